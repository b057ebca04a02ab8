/*
 * Opens the user log SQLite file by a storage path and hands out its handle. Each
 * getReadableDatabase or getWritableDatabase call closes any open handle before reopening in the
 * requested mode, so a handle returned earlier is closed by the next call.
 */
package com.com.em.db;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.com.em.util.Constants;
import com.com.em.util.Util;

public class DatabaseHelper {
	private static final String TAG = DatabaseHelper.class.getSimpleName();

	private SQLiteDatabase database;
	private String str_db_name = "user_logs";
	/**
	 * Set in the field initializer, before the constructor runs, so the Constants values must
	 * already be in place.
	 */
	private String str_db_path = Constants.sdCard_Path_App_Res
			+ Constants.projectName_fromxml + "/DBScript/" + str_db_name;

	private static final String TRACKS_TABLE_CREATE = "create table if not exists casecategory (_id INTEGER primary key autoincrement, "
			+ "category_name TEXT not null);";

	public DatabaseHelper() {
		try {
			// A result of 1 from Util.Osname() moves the file under the external storage
			// directory.
			if (1 == Util.Osname()) {
				str_db_path = Environment.getExternalStorageDirectory() + "/"
						+ Constants.INTERNALDBNAME + "/" + str_db_name;
			}
			// Creates the file when it is absent, so the later openDatabase calls find it; on
			// failure the exception is caught and database stays null.
			database = SQLiteDatabase.openOrCreateDatabase(str_db_path, null);

		} catch (Exception e) {
		} finally {

		}

	}

	public void createTables(SQLiteDatabase dbs, String sql) {
		try {
			dbs.execSQL(sql);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void close() {
		DatabaseUtil.closeDataBase(database);

	}

	public SQLiteDatabase getReadableDatabase() {
		if (database != null && database.isOpen()) {
			database.close();
		}
		database = SQLiteDatabase.openDatabase(str_db_path, null,
				SQLiteDatabase.OPEN_READONLY);
		return database;
	}

	public SQLiteDatabase getWritableDatabase() {

		if (database == null || !database.isOpen()) {
			database = SQLiteDatabase.openDatabase(str_db_path, null,
					SQLiteDatabase.OPEN_READWRITE);
		}
		else{
			database.close();
			database = SQLiteDatabase.openDatabase(str_db_path, null,
					SQLiteDatabase.OPEN_READWRITE);
		}
		return database;
	}

}
