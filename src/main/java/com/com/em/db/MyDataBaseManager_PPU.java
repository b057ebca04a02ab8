/*
 * Opens the database named in EMTestPrepDataBaseValues through SQLiteOpenHelper. onCreate only
 * prints a line and onUpgrade does nothing, so a new file gets no tables and a raised DB_VERSION
 * changes no schema.
 */
package com.com.em.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyDataBaseManager_PPU  extends SQLiteOpenHelper {

	SQLiteDatabase sqLiteDatabase;
	SharedPreferences pref ;
	
	public MyDataBaseManager_PPU(Context context) {
		super(context, 
				EMTestPrepDataBaseValues.DB_NAME, 
				null, 
				EMTestPrepDataBaseValues.DB_VERSION);
		
		
	}
	
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		System.out.println("essa--onCreate ");
	}

	
	

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

	
	
	
}
