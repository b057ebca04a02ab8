package com.mellaren.sun.mivinex.db;

import android.content.Context;

public class NewDatabaseHelperSingletonEnum {
    /**
     * Double-checked locking. volatile makes the assigned helper visible to all threads.
     */
    private static volatile NewDatabaseHelper ndbHelper = null;

    // Private constructor will prevent instantiation from other classes
    private NewDatabaseHelperSingletonEnum() {}

    // getting new connection for ndb if new connection is not created
    public static NewDatabaseHelper getInstance(Context context) {

        if(ndbHelper == null) {
            synchronized (NewDatabaseHelperSingletonEnum.class){
                if(ndbHelper == null)
            {
                // Keeps the application context of the first caller. Contexts passed later are
                // ignored.
                ndbHelper = new NewDatabaseHelper(context.getApplicationContext());
            }
            }
        }

        return ndbHelper;
    }

}
