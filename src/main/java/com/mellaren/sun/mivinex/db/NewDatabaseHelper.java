/*
 * Builds the path of tablet_emb_db.db from two saved preferences, a storage root and a project
 * folder name, and opens or creates that file when constructed. Any failure is printed. The
 * getters reopen that path read-only or read-write and replace the shared handle. The writable
 * getter closes the old handle first.
 */
package com.mellaren.sun.mivinex.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;

public class NewDatabaseHelper {

    private SQLiteDatabase database;
    private Context context;
    private String str_db_path= "";
    private String str_db_name = "tablet_emb_db"+".db";
    /**
     * Field initializers run in order, so str_db_name is already set here and this becomes
     * "DBScript/tablet_emb_db.db".
     */
    private String down_part_path = "DBScript/" + str_db_name;
    private static final String TAG = "DatabaseHelper";

    private static final String LOLIPOPDB_NAME = "etabletDb"+".db";

    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "tablet_emb_db"+".db";


    public NewDatabaseHelper(Context context) {
        try {
            // Must come before str_db_path(), which reads the preferences through this context.
            this.context = context;
            str_db_path = str_db_path();

            File f = new File(str_db_path);

            database = SQLiteDatabase.openOrCreateDatabase(str_db_path, null);

        } catch (Exception sq) {
            sq.printStackTrace();
        }

    }

    public String str_db_path() {

        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "app_data_temp", Context.MODE_PRIVATE);
        String sdcard_path = sharedPreferences
                .getString("sdcard_path", null);
        String rootFolderName = sharedPreferences
                .getString("project_name", null);

        System.out.println("sdcard path======" + sdcard_path);


        // Example: sdcard_path "/sdcard/" and project_name "Demo" give
        // "/sdcard/Demo/DBScript/tablet_emb_db.db". sdcard_path needs its own trailing slash, and
        // a missing preference shows up as "null" in the path.
        str_db_path = sdcard_path + rootFolderName + "/"
                + down_part_path;

        System.out.println("final path======" + str_db_path);
        return str_db_path;
    }

    public void createTables(SQLiteDatabase mydatabase, String script) {
        try {
            mydatabase.execSQL(script);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    public void close() {
        database.close();
    }

    public SQLiteDatabase getReadableDatabase() {
        // Logs the path at error level on each call, then opens read-only without closing the
        // previous handle.
        Log.e("EM", ":::::::::DataBase Path:::::"+str_db_path);
        database = SQLiteDatabase.openDatabase(str_db_path, null,
                SQLiteDatabase.OPEN_READONLY);
        return database;
    }

    public SQLiteDatabase getWritableDatabase() {
        // With no handle from the constructor, nothing is opened and null is returned.
        if (database != null) {
            if (!database.isOpen()) {
                database = SQLiteDatabase.openDatabase(str_db_path, null,
                        SQLiteDatabase.OPEN_READWRITE);
            } else {
                database.close();
                database = SQLiteDatabase.openDatabase(str_db_path, null,
                        SQLiteDatabase.OPEN_READWRITE);
            }
        }
        return database;
    }
}
