/*
 * Opens emtabletDb.db when constructed, in the folder named by Constants_Hindi.INTERNALDBNAME on
 * external storage, and creates it if needed. Any failure is printed and leaves the handle null.
 * The getters reopen the stored path and replace the shared handle; only getWritableDatabase
 * closes the old handle first. str_db_path() rebuilds the path from a saved preference and
 * overwrites the field, so later getter calls open that other file.
 */
package com.mellaren.sun.mivinex.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.mellaren.sun.mivinex.httputility.Constants_Hindi;

import java.io.File;

public class LoliPopWriteHelper {

    private SQLiteDatabase database;
    private Context context;
    private String str_db_path;
    private static final String LOLIPOPDB_NAME = "emtabletDb"+".db";
    private String str_db_name = "tablet_emb_enc_db"+".db";
    /**
     * Appended straight after the stored sdcard_path with no separator, so that preference needs
     * its own trailing slash.
     */
    private String down_part_path = "DBScript/tablet_emb_enc_db.db";
    private static final String TAG = "DatabaseHelper";
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "tablet_emb_enc_db"+".db";

    public LoliPopWriteHelper(Context context) {
        try {

            this.context = context;
            str_db_path = Environment.getExternalStorageDirectory()
                    + "/"
                    + Constants_Hindi.INTERNALDBNAME
                    + "/"
                    + LOLIPOPDB_NAME;

			File f = new File(str_db_path);

            // CREATE_IF_NECESSARY alone still opens read-write, since OPEN_READWRITE is the zero
            // flag.
            database = SQLiteDatabase.openDatabase(str_db_path, null, SQLiteDatabase.CREATE_IF_NECESSARY);

        } catch (Exception sq) {
            sq.printStackTrace();
        }

    }

    public String str_db_path() {

        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "app_data_temp", Context.MODE_PRIVATE);
        String sdcard_path = sharedPreferences
                .getString("sdcard_path", null);
        System.out.println("sdcard path======" + sdcard_path);

        // Example: sdcard_path "/storage/emulated/0/" gives
        // "/storage/emulated/0/DBScript/tablet_emb_enc_db.db". A missing preference is null, and
        // string concatenation then yields a path starting with "null".
        str_db_path = sdcard_path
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
        if (database != null) {
            database.close();
        }
    }


    /**
     * Opens a new read-only handle without closing the current one and replaces the field with it.
     */
    public SQLiteDatabase getReadableDatabase() {
        database = SQLiteDatabase.openDatabase(str_db_path, null,
                SQLiteDatabase.OPEN_READONLY);
        return database;
    }

    public SQLiteDatabase getWritableDatabase() {
        // Reopens only when a handle already exists; if the constructor left it null, this returns
        // null.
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
