/*
 * Opens one SQLite file, user_logs under MiviNex/BScript on external storage, in the constructor
 * and keeps the handle in a single field. getReadableDatabase and getWritableDatabase each close
 * that handle if it is open and reopen the same path in the mode asked for. A handle returned by
 * an earlier call is therefore closed by the next call to either getter. createTables runs its
 * script on whatever database the caller passes, not on the field.
 */
package com.mellaren.sun.mivinex.db;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

public class DatabaseHelper {

    private SQLiteDatabase database;
    private static final String TRACKS_TABLE_CREATE = "create table if not exists casecategory (_id INTEGER primary key autoincrement, category_name TEXT not null);";
    private static final String TAG = "DatabaseHelper";
    /**
     * Set once in the constructor; both getters reopen this exact path.
     */
    private String str_db_path;
    private String str_db_name = "user_logs";

    public DatabaseHelper() {

        // Example: with storage root /sdcard the path is /sdcard/MiviNex/BScript/user_logs, a
        // file with no extension.
        String File_Path = Environment.getExternalStorageDirectory().toString()
                + "/MiviNex/BScript/"
                + str_db_name;
        str_db_path = File_Path;

        try {
            // Creates the file if it is absent. If this throws, the exception is dropped and
            // database stays null, and the getters then open the path afresh.
            database = SQLiteDatabase.openOrCreateDatabase(File_Path, null);
        } catch(Exception o) {
        }
    }

    public void createTables(SQLiteDatabase mydatabase, String script) {
        try {
            mydatabase.execSQL(script);

        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    public void close() {
    }

    public SQLiteDatabase getReadableDatabase() {
        if (database != null && database.isOpen()) {
            database.close();
        }
        // Read-only mode does not create the file, so it must already exist here.
        database = SQLiteDatabase.openDatabase(str_db_path, null,
                SQLiteDatabase.OPEN_READONLY);
        return database;
    }

    public SQLiteDatabase getWritableDatabase() {
        if (database == null || !database.isOpen()) {
            database = SQLiteDatabase.openDatabase(str_db_path, null,
                    SQLiteDatabase.OPEN_READWRITE);
        } else {
            database.close();
            database = SQLiteDatabase.openDatabase(str_db_path, null,
                    SQLiteDatabase.OPEN_READWRITE);
        }

        return database;
    }
}
