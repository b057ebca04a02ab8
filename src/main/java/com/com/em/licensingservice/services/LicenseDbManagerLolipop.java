/*
 * Wraps SQLite access to the license_info and renewal_info tables through DataBaseHelperLoliPop. A
 * caller must run openDatabase first, and each query, insert, update or delete then closes both
 * the database and the helper, so every operation needs its own openDatabase beforehand. Most
 * methods key rows on the shared static Constants.sd_card_id, while getLicenseInfo takes the card
 * id as an argument and publishes the user id back into Constants.
 */
package com.com.em.licensingservice.services;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.com.em.bean.GetRenewDetails;
import com.com.em.db.DataBaseHelperLoliPop;
import com.com.em.util.Constants;

import java.util.ArrayList;
import java.util.HashMap;

public class LicenseDbManagerLolipop
{
	
	private DataBaseHelperLoliPop db_helper;
	/**
	 * Null until openDatabase assigns it from the helper.
	 */
	private SQLiteDatabase db;
	private Context context;
	
	public LicenseDbManagerLolipop(Context context_param){
		context = context_param;
		db_helper = new DataBaseHelperLoliPop(context);
	}
	
	
	public void openDatabase() throws SQLiteException{
		 db = db_helper.getWritableDatabase();
		
	}
	
	public void closeDatabaseHelper() {
		if (db_helper != null) {
			db_helper.close();
		}
	}

	/**
	 * Inserts one row, then closes the database and the helper; the row id or -1 from insert is
	 * discarded, and the method returns false whatever the insert did.
	 */
	public boolean insertIntoLicenseInfo(ContentValues insertInfo) {
		db.insert("license_info", null, insertInfo);
		db.close();
		closeDatabaseHelper();
		return false;

	}
	
	public boolean insertIntoRenewalInfo(ContentValues insertInfo) {
		db.insert("renewal_info", null, insertInfo);
		db.close();
		closeDatabaseHelper();
		return false;

	}
	
	/**
	 * Logs each license_info row; columns are read by position from select *, so which value each
	 * label shows depends on the table's column order. The close calls run only when no exception
	 * occurs, and an exception is logged and swallowed.
	 */
	public void getAllLicenseData(){
		Log.e("EM","------> Read License info table <----------");
		try{
			String[] cols = {"sd_card_id","project_name","lic_status","license_id","lic_start_date","lic_expiry_date","tablet_id",
					"email","buffer_expiry_date","lastlaunchtime"};
			
			
			Cursor crs = db.rawQuery("select * from license_info",null);
			
			if(crs.moveToFirst()){
				do{
					Log.e("EM","****************************************************");
					Log.e("EM","KEY_SD_CARD_ID:::"+crs.getString(0));
					Log.e("EM","KEY_PROJECT_NAME :"+crs.getString(1));
					Log.e("EM","KEY_LIC_STATUS::"+crs.getString(2));
					Log.e("EM","KEY_LIC_ID:::"+crs.getString(3));
					Log.e("EM","KEY_LIC_EXPIRY_DATE:::"+crs.getString(4));
					Log.e("EM","KEY_Last_Launch:::"+crs.getString(9));
					Log.e("EM","****************************************************");
				}while(crs.moveToNext());
			}
			
			db.close();
			closeDatabaseHelper();
		}
		catch(Exception e){
			Log.e("EM","Exception is:::"+e);
		}
	}
	
	
	/**
	 * Selects renewal rows for the card held in Constants.sd_card_id; each bean receives columns
	 * 0, 1, 2 and 4 in the order of cols. Returns an empty list when no row matches or when the
	 * query throws.
	 */
	public ArrayList<GetRenewDetails> getrenewalDetails(){
		ArrayList<GetRenewDetails> renewalArrayList = new ArrayList<GetRenewDetails>();
		Log.e("EM","------> getrenewalDetails <----------");
		try{
			String[] cols= {"ren_license_id",
								"lic_start_date",
								"lic_expiry_date",
								"buffer_expiry_date","ren_license_key"};
			
			String strWhere = new String("sd_card_id= ?");
			String[] stringWhere = new String[] {Constants.sd_card_id};

			Cursor crs = db.query("renewal_info", cols, strWhere, stringWhere, null, null, null);
			
			if(crs.moveToFirst()){
				do{
					GetRenewDetails renewDetails = new GetRenewDetails();
					renewDetails.setStr_RenewalId(crs.getString(0));
					renewDetails.setStr_RenewalDate(crs.getString(1));
					renewDetails.setStr_RenewalValidity(crs.getString(2));
					renewDetails.setStr_RenewalKey(crs.getString(4));
					renewalArrayList.add(renewDetails);
				}while(crs.moveToNext());
			}
			
			db.close();
			closeDatabaseHelper();
		}
		catch(Exception e){
			Log.e("EM","Exception is:::"+e);
		}
		return renewalArrayList;
	}
	
	
	
	/**
	 * Fills one map keyed by column name from the rows matching both card id and project; with
	 * several matches the last row's values win, and with none the map is empty. This runs outside
	 * any try, so a query failure propagates before the close calls.
	 */
	public HashMap<String,String> getLicenseInfo(String Sd_Card_id,String projectName){
		
		HashMap<String,String> licenseInfoHash = new HashMap<String,String>();
		
		String[] cols = {"sd_card_id","project_name","lic_status","license_id","lic_start_date","lic_expiry_date","tablet_id",
				"email","buffer_expiry_date","lastlaunchtime","user_id"};
		
		String strWhere = new String("sd_card_id= ? AND project_name= ?");
		String[] stringWhere = new String[] {Sd_Card_id,projectName};
	
		Cursor crs = db.query("license_info", cols, strWhere, stringWhere, null, null, null);
		
		if(crs.moveToFirst()){

			do{
				licenseInfoHash.put("sd_card_id",crs.getString(0));
				licenseInfoHash.put("project_name",crs.getString(1));
				licenseInfoHash.put("lic_status",crs.getString(2));
				licenseInfoHash.put("license_id",crs.getString(3));
				licenseInfoHash.put("lic_start_date",crs.getString(4));
				licenseInfoHash.put("lic_expiry_date",crs.getString(5));
				licenseInfoHash.put("tablet_id",crs.getString(6));
				licenseInfoHash.put("email",crs.getString(7));
				licenseInfoHash.put("buffer_expiry_date",crs.getString(8));
				licenseInfoHash.put("lastlaunchtime", crs.getString(9));
				licenseInfoHash.put("user_id", crs.getString(10));
				
				String valuesOfSdCardId = crs.getString(0);
				String ValuesOfProjectName = crs.getString(1);
				String ValuesOfLicenseId = crs.getString(3);
				
				Log.e("EM","Card Id :::"+valuesOfSdCardId);
				Log.e("EM","Project Name:::"+ValuesOfProjectName);
				Log.e("EM","License Id :"+ValuesOfLicenseId);
				Log.e("EM","lic Expiry date:::"+crs.getString(5));
				Log.e("EM","lic start date:::"+crs.getString(4));
				Log.e("EM","lic last Launch:::"+crs.getString(9));
				Log.e("EM","lic Emial id Launch:::"+crs.getString(7));
				Log.e("EM","User id:::"+crs.getString(10));
				
				// Side effect: publishes the user id globally, using "-1" when the column is null.
				if (crs.getString(10) != null) {
					
				Constants.userid =crs.getString(10);
				
				}else{
					Constants.userid = "-1";
				}
					
				
				
			}while(crs.moveToNext());
		}

		db.close();
		closeDatabaseHelper();
		
		return licenseInfoHash;
	}
	
		
	/**
	 * Stores the timestamp as its decimal text, so 12345 becomes "12345", on every license_info
	 * row for Constants.sd_card_id regardless of project.
	 */
	public void updateLaunchTime(long LaunchTime){
	String Update_Query = "update license_info set lastlaunchtime = ?  WHERE sd_card_id = ?;";
			Log.e("EM", "Update Query::::" + Update_Query);
			db.execSQL(Update_Query, new Object[]{String.valueOf(LaunchTime), Constants.sd_card_id});
			db.close();
			closeDatabaseHelper();

		}
		
	/**
	 * Overwrites both the expiry and the buffer expiry date on all rows of the current card; the
	 * values are bound as arguments, not concatenated into the SQL.
	 */
	public void updateLicDetails(String expDat, String modExpDat){
		String Update_Query = "update license_info"
						+ " set lic_expiry_date = ?"
						+ ", buffer_expiry_date = ?"
						+ " WHERE "
						+ "sd_card_id = ?;";
		db.execSQL(Update_Query, new Object[]{expDat, modExpDat, Constants.sd_card_id});
		db.close();
		closeDatabaseHelper();
	}
	
	/**
	 * Removes every license_info row of the current card; renewal_info rows are left untouched.
	 */
	public void deleteLicRecord(){
		String[] whereArgs = new String[]{String.valueOf(Constants.sd_card_id)};

		db.delete("license_info", "sd_card_id=?", whereArgs);
	   
		db.close();
		closeDatabaseHelper();
	}



	/**
	 * Same pattern as updateLaunchTime, setting user_id on the current card's rows.
	 */
	public void updateUserId(String userId) {

		String Update_Query = "update license_info set user_id = ?  WHERE sd_card_id = ?;";
		Log.e("EM", "Update Query::::" + Update_Query);
		db.execSQL(Update_Query, new Object[]{userId, Constants.sd_card_id});
		db.close();
		closeDatabaseHelper();
	}
}
