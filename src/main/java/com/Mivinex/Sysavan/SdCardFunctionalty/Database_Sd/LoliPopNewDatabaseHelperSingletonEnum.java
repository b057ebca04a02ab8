/*
 * Creates one DataBaseHelperLoliPop lazily with double-checked locking on the class. The volatile
 * field lets other threads see the fully built instance, and the application context is stored
 * instead of the caller's context.
 */
package com.Mivinex.Sysavan.SdCardFunctionalty.Database_Sd;

import android.content.Context;

/**
*
* This holds one instance of the database
**/
public class LoliPopNewDatabaseHelperSingletonEnum {

    private static volatile DataBaseHelperLoliPop ndbHelper;

    private LoliPopNewDatabaseHelperSingletonEnum(){};

    public static DataBaseHelperLoliPop getInstance(Context context) {
        if (ndbHelper == null) {
            synchronized (LoliPopNewDatabaseHelperSingletonEnum.class) {
                if (ndbHelper == null) {
                    ndbHelper = new DataBaseHelperLoliPop(context.getApplicationContext());
                }
            }
        }
        return ndbHelper;

    }
}
