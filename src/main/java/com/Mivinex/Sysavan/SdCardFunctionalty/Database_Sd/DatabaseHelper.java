/*
 * Opens one SQLite file at a path built from Constants, or under external storage when
 * Device_info.Osname() returns 1, and hands out handles to it. The constructor opens or creates
 * the file. The two getters close the held handle and reopen the same path in their mode, so only
 * the latest returned handle stays usable.
 */
package com.Mivinex.Sysavan.SdCardFunctionalty.Database_Sd;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.Mivinex.Sysavan.Utility.Device_info;
import com.com.em.db.DatabaseUtil;
import com.com.em.util.Constants;

public class DatabaseHelper {

    private static final String TRACKS_TABLE_CREATE = "create table if not exists casecategory (_id INTEGER primary key autoincrement, category_name TEXT not null);";
    private static final String TAG = "DatabaseHelper";

    private SQLiteDatabase database;
    private String str_db_name = "user_logs";
    private String str_db_path = Constants.sdCard_Path_App_Res + Constants.projectName_fromxml + "/DBScript/"
            + str_db_name;

    public DatabaseHelper() {

        // Any failure here, such as an unwritable path, is swallowed, so database can stay null;
        // getWritableDatabase then opens the path itself.
        try {
            if (1 == Device_info.Osname()) {
                str_db_path = Environment.getExternalStorageDirectory() + "/"
                        + Constants.INTERNALDBNAME + "/" + str_db_name;
            }

            database = SQLiteDatabase.openOrCreateDatabase(str_db_path, null);

		} catch (Exception e) {
		}

	}

    /**
     * SQL errors are printed and not rethrown, so a caller cannot tell a failed statement from a
     * successful one.
     */
    public void createTables(SQLiteDatabase database, String strQuery) {
        try {
            database.execSQL(strQuery);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void close() {
        DatabaseUtil.closeDataBase(database);
    }

    public SQLiteDatabase getReadableDatabase() {

        // Closing first means a handle returned earlier by either getter stops working once this
        // runs.
        if (database != null && database.isOpen()) {
            database.close();
        }
        database = SQLiteDatabase.openDatabase(str_db_path, null,
                SQLiteDatabase.OPEN_READONLY);

        return database;
    }

	
	 /**
	  * Always ends with a new read-write handle. An open handle is closed first, so handles
	  * returned earlier stop working. A missing handle is opened here.
	  */
	 public SQLiteDatabase getWritableDatabase() { if (database == null || !database.isOpen()) {
	  database = SQLiteDatabase.openDatabase(str_db_path, null,
	  SQLiteDatabase.OPEN_READWRITE); } else { database.close(); database =
	  SQLiteDatabase.openDatabase(str_db_path, null,
	  SQLiteDatabase.OPEN_READWRITE); } return database; }
}
