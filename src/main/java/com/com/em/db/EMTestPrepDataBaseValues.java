/*
 * Name and version that MyDataBaseManager_PPU passes to SQLiteOpenHelper.
 */
package com.com.em.db;

public class EMTestPrepDataBaseValues {
	public static int DB_VERSION = 1;

	public static String DB_NAME = "Payperuse";

}
