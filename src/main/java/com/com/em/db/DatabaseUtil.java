package com.com.em.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * Helpers shared by the database helpers of the content databases.
 */
public class DatabaseUtil {

	/**
	 * Closes the database if it is open; a null or already closed handle is left alone.
	 */
	public static void closeDataBase(SQLiteDatabase database) {
		if (database != null && database.isOpen()) {
			database.close();
		}
	}
}
