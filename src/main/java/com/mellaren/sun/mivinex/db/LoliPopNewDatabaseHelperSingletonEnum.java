package com.mellaren.sun.mivinex.db;

import android.content.Context;

public class LoliPopNewDatabaseHelperSingletonEnum {
    private static volatile LoliPopWriteHelper ldbHelper = null;

    // Private constructor will prevent instantiation from other classes
    private LoliPopNewDatabaseHelperSingletonEnum() {}

    // getting new connection for loliDB if new connection is not created
    public static LoliPopWriteHelper getInstance(Context context) {

        // Double-checked locking. The field is volatile, so other threads see the fully built
        // helper once it is assigned.
        if (ldbHelper == null) {
            synchronized (LoliPopNewDatabaseHelperSingletonEnum.class) {
                if (ldbHelper == null) {
                    // Only the first caller's context counts. Its application context is kept, so
                    // the long-lived helper holds no Activity.
                    ldbHelper = new LoliPopWriteHelper(context.getApplicationContext());
                }
            }
        }

        return ldbHelper;
    }

}
