/*
 * Keeps one SQLiteDatabase handle for a database file at a fixed path under the SD card's DB2
 * folder. The constructor tries a read-only open. The two getters hand the current handle to
 * DatabaseUtil.closeDataBase if it is open, then reopen the file in the requested mode into the
 * same field. Errors are printed and not thrown, so callers must handle a null handle.
 */
package com.com.em.SDCardSyn;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.com.em.db.DatabaseUtil;
import com.com.em.emannotate.ExternalStorage;
import com.com.em.util.Constants;

import java.io.File;

public class NewDatabaseHelperForLocal{

    private SQLiteDatabase database;
    private static final String TAG = "DatabaseHelper";
    private String str_db_name = Constants.DB_NAME;
    /**
     * Built once, when the object is created, from the SD card path and the configured database
     * name.
     */
    public String str_db_path = ExternalStorage.getSdCardPath()+"DB2"+"/" +Constants.DB_NAME;

    public String str_db_path() {
        return str_db_path;
    }

    public NewDatabaseHelperForLocal(Context context) {
        try {
            try {
                new File(str_db_path);
                try {
                    // A failed open leaves the field null; the exception is only printed.
                    database = SQLiteDatabase.openDatabase(str_db_path, null,
                            SQLiteDatabase.OPEN_READONLY);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } finally {
        }
    }

    /**
     * Runs the statement on the database passed in, not on the field; an SQLException is printed
     * and swallowed.
     */
    public void createTables(SQLiteDatabase is, String query) {
        try {
            is.execSQL(query);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    // Method to close Database

    public void close() {
        DatabaseUtil.closeDataBase(database);
    }

    // Returns database instance:

    public SQLiteDatabase getReadableDatabase() {
        try {
            // Any handle given out earlier is passed to closeDataBase before the field is
            // replaced, so callers should not keep using it.
            if (database != null && database.isOpen()) {
                DatabaseUtil.closeDataBase(database);
            }
            database = SQLiteDatabase.openDatabase(str_db_path, null,
                    SQLiteDatabase.OPEN_READONLY);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure returns whatever the field holds: null if it was never opened, or the
            // handle just passed to closeDataBase.
            return database;
        } finally {
        }
        return database;
    }

    // Returns writable database
    public SQLiteDatabase getWritableDatabase() {

        try {
            if (database != null && database.isOpen()) {
                DatabaseUtil.closeDataBase(database);
            }
            // Read-write open, with the same replace-and-close rule as the read-only getter.
            database = SQLiteDatabase.openDatabase(str_db_path, null,
                    SQLiteDatabase.OPEN_READWRITE);
        } catch (Exception e) {
            e.printStackTrace();
            return database;
        }

        return database;
    }
}
