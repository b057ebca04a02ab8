/*
 * Opens the SQLite file at the public str_db_path and returns handles to it. The path is read
 * again on every getReadableDatabase or getWritableDatabase call, so a later path change, such as
 * the one NewDatabaseHelperSingletonEnum makes, takes effect there. The handle opened by the
 * constructor keeps the first path.
 */
package com.com.em.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.com.em.util.Constants;

import java.io.File;

public class NewDatabaseHelper {
	private static final String TAG = "DatabaseHelper";
	private String str_db_name =Constants.DB_NAME;
	public String str_db_path = Constants.sdCard_Path_App_Res + Constants.projectName_fromxml + "/DBScript/" + str_db_name;
	private SQLiteDatabase database;

	public NewDatabaseHelper(Context context) {
		try {
				new File(str_db_path);
				try {
					// Opens read-only; a missing file or any other failure is printed and leaves
					// database null.
					database = SQLiteDatabase.openDatabase(str_db_path, null, SQLiteDatabase.OPEN_READONLY);
				} catch (Exception e) {
					e.printStackTrace();
				}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {}

	}

	public String str_db_path() {		
		return str_db_path;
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
		try {
			database = SQLiteDatabase.openDatabase(str_db_path, null,SQLiteDatabase.OPEN_READONLY);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If opening fails, the handle held before the call is returned.
		return database;
	}

	public SQLiteDatabase getWritableDatabase() {
		try {
			if (null == database || !database.isOpen()) {
				database = SQLiteDatabase.openDatabase(str_db_path, null,SQLiteDatabase.OPEN_READWRITE);
			} else {
				DatabaseUtil.closeDataBase(database);
				database = SQLiteDatabase.openDatabase(str_db_path, null,SQLiteDatabase.OPEN_READWRITE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// On failure this also returns whatever database held before, which may be null.
		return database;
	}

}
