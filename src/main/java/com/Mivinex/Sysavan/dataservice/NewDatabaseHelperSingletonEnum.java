/*
 * Lazily creates one shared NewDatabaseHelper with double-checked locking on this class. Because
 * the field is volatile, other threads see the fully built helper.
 */
package com.Mivinex.Sysavan.dataservice;

import android.content.Context;

public class NewDatabaseHelperSingletonEnum {

    private volatile static NewDatabaseHelper ndbHelper;

    private NewDatabaseHelperSingletonEnum() {

    }
    public static NewDatabaseHelper getInstance(Context context) {
        if (ndbHelper == null) {
            synchronized (NewDatabaseHelperSingletonEnum.class) {
                if (ndbHelper == null) {
                    // Built from the application context; the context passed on later calls is
                    // ignored.
                    ndbHelper = new NewDatabaseHelper(context.getApplicationContext());
                }
            }
        }
        return ndbHelper;
    }

}
