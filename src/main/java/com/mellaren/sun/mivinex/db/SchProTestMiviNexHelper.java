/*
 * Opens the SQLite file tablet_emb_db.db at version 1 through SQLiteOpenHelper. If opening it for
 * writing throws SQLiteException, a new in-memory database is set up the same way and returned
 * instead. onCreate and onUpgrade have empty bodies, so neither path creates any tables.
 */
package com.mellaren.sun.mivinex.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

public class SchProTestMiviNexHelper extends SQLiteOpenHelper {

	public String query;
	public String [] arguments,argType;
	public SchProTestMiviNexHelper(Context context) {
		super(context, "tablet_emb_db.db", null, 1);
	}
	@Override
	
	public synchronized SQLiteDatabase getWritableDatabase(){
		try{
			return super.getWritableDatabase();
		}catch(SQLiteException ex){
			// fall back to an in-memory database when the file cannot be opened
			final SQLiteDatabase db = SQLiteDatabase.create(null);
			// A new in-memory database reports version 0, so the onCreate branch runs inside the
			// transaction before the version is set to 1.
			final int version = db.getVersion();
			if (version != 1) {
				db.beginTransaction();
				try {
					if (version == 0) {
						onCreate(db);
					} else {
						onUpgrade(db, version, 1);
					}
					db.setVersion(1);
					db.setTransactionSuccessful();
				} finally {
					db.endTransaction();
				}
			}
			return db;
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}	

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
