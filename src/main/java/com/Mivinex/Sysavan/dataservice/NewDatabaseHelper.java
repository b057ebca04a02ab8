/*
 * Opens a fixed SQLite file on external storage read-only as soon as the helper is built, then
 * hands out that one SQLiteDatabase field. The getters reopen it read-only or read-write when
 * needed. Errors while opening are printed and swallowed, so either getter can return null when
 * the file cannot be opened.
 */
package com.Mivinex.Sysavan.dataservice;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.Mivinex.Sysavan.Utility.Singleton;
import com.com.em.db.DatabaseUtil;

import java.io.File;

public class NewDatabaseHelper
{
    private static final String TAG = "DatabaseHelper";
    private SQLiteDatabase database = null;
    private String str_db_name = Constants.DB_NAME;
    /**
     * The getters reopen from this path; the constructor passes the same text as a literal.
     */
    private String str_db_path = "/storage/AED5-F74A/Mivinex/CBSE_testCard_18_2/DBScript/tablet_emb_db.db";

    public String str_db_path() {
        return str_db_path;
    }

    public NewDatabaseHelper(Context context) {
        try {
            File dbFile = new File(str_db_path);

            // Cleared before the open is tried, so it is false even when the open fails.
            Singleton.getInstance().isopen_first = false;
            database = SQLiteDatabase.openDatabase("/storage/AED5-F74A/Mivinex/CBSE_testCard_18_2/DBScript/tablet_emb_db.db",
                    null, SQLiteDatabase.OPEN_READONLY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the database passed in, not on the field. A SQLException is printed and swallowed,
     * so the caller gets no sign of failure.
     */
    public void createTables(SQLiteDatabase database, String sql) {
        try {
            database.execSQL(sql);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void close() {
        DatabaseUtil.closeDataBase(database);
    }

    public SQLiteDatabase getReadableDatabase() {
        try {
            // Keeps any handle that is open, including a read-write one, so after
            // getWritableDatabase this returns the writable handle.
            if (null == database || !database.isOpen()) {
                database = SQLiteDatabase.openDatabase(str_db_path, null,
                        SQLiteDatabase.OPEN_READONLY);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return database;
    }

    public SQLiteDatabase getWritableDatabase() {
        try {
            // A read-only handle is replaced by one opened read-write on the same path.
            if (null == database || !database.isOpen() || database.isReadOnly()) {
                database = SQLiteDatabase.openDatabase(str_db_path, null,
                        SQLiteDatabase.OPEN_READWRITE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return database;
    }

}
