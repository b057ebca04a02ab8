/*
 * Stores and reads this app's local SQLite data through one LicenseDbHelper. That data covers
 * license and renewal rows keyed by SD card id, the user profile, activated classes, feature gate
 * scores, dashboard and offline lesson JSON, report JSON, language board lists and downloaded
 * lecture bookkeeping. Every method works on the shared db field, and most public ones close it
 * before returning. A caller therefore needs a fresh manager from the opening constructor, or must
 * call openDatabase again, before the next operation; only a few methods reopen the handle
 * themselves. Some reads copy row values into static fields of Constants and PPUConstants, and
 * several queries take Constants.sd_card_id or Constants.userid as their key, so those statics
 * must be set first.
 */
package com.com.em.licensingservice.services;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Models.ModelSubjectList;
import com.Mivinex.Sysavan.Models.WebGateModel;
import com.Mivinex.india_new_jan_2019.chnagelanguage.BoardsClassDetailMaster;
import com.Mivinex.india_new_jan_2019.chnagelanguage.ClassesMaster;
import com.Mivinex.india_new_jan_2019.chnagelanguage.LanguageMasterBean;
import com.Mivinex.india_new_jan_2019.download.DownloadUtil.VideoDownloadPreference;
import com.Mivinex.india_new_jan_2019.download.Model.DownloadedDataModel;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.SchoolSubjectRecorded;
import com.com.em.bean.ClassModel;
import com.com.em.bean.GetRenewDetails;
import com.com.em.bean.ProfileBean;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LicenseDbManager {


    private Context context;
    /**
     * The one handle every query uses. After a method that ends with db.close() or
     * closeDatabaseHelper it refers to a closed database, and the next query on it throws unless
     * openDatabase runs first.
     */
    private SQLiteDatabase db;
    /**
     * Owns the connection. openDatabase and closeDatabaseHelper both go through it, and its
     * getWritableDatabase/getReadableDatabase calls open a new connection when the previous one
     * was closed.
     */
    private LicenseDbHelper db_helper;

    /**
     * Opens the database at once, so a manager built this way can serve exactly one closing call
     * before it needs openDatabase again. A SQLiteException from opening propagates out of the
     * constructor.
     */
    public LicenseDbManager(Context ctx) {
        this.context = ctx;
        db_helper = new LicenseDbHelper(ctx);
        openDatabase();
    }

    /**
     * Does not open the database: db stays null until openDatabase is called, and any query method
     * used before that throws a NullPointerException (getDashboardStatusData excepted, which
     * checks for null).
     */
    public LicenseDbManager(Context context, boolean b) {
        this.context = context;
        db_helper = new LicenseDbHelper(context);

    }


    /**
     * Replaces db with the helper's writable database. The helper creates or upgrades the schema
     * on first use, and returns its cached connection when that one is still open.
     */
    public void openDatabase() throws SQLiteException {
        db = db_helper.getWritableDatabase();
    }

    /**
     * False both before the first open (db is null) and after any method has closed the handle.
     * checkIsVideoExists uses this to decide whether to reopen.
     */
    public boolean isDbOpen(){
        if (db != null && db.isOpen()){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Asks the helper for a readable database, which reopens it when the previous handle was
     * already closed, and then closes whatever it got. Either way db ends up pointing at a closed
     * database and the helper holds no open connection.
     */
    public void closeDatabaseHelper() {
        // Reassigning db here is what makes the close below reach the helper's current connection,
        // even if the old handle was closed directly just before.
        db = db_helper.getReadableDatabase();
        if (db != null && db.isOpen()) {
            db.close();
        }
    }

    /**
     * Inserts one license_info row whose ContentValues keys must be column names, then closes both
     * the handle and the helper's connection. The returned boolean is the literal false, not the
     * insert outcome.
     */
    public boolean insertIntoLicenseInfo(ContentValues values) {
        db.insert("license_info", null, values);
        db.close();
        closeDatabaseHelper();
        return false;
    }

    /**
     * Same pattern as insertIntoLicenseInfo, for one renewal_info row; the insert's row id is not
     * passed back.
     */
    public boolean insertIntoRenewalInfo(ContentValues contentValues) {
        db.insert("renewal_info", null, contentValues);
        db.close();
        closeDatabaseHelper();
        return false;
    }

    /**
     * Upserts the profile row keyed by Constants.userid. The method reopens the database itself,
     * looks the row up, and either rewrites all sixteen data columns or inserts a new row with
     * userid as NEW_KEY_PROFILE_ID. The image is stored as a byte array in a blob column. Both
     * branches close the cursor, the handle and the helper before returning.
     */
    public long insertintoProfileInfo(byte[] image, String name, String gender, String country, String state, String city, String pin,
                                      String mobile, String email, String board, String Class, String school, String boardname, String Classname
            ,String country_id,String state_id) {
        long value = -1;
        openDatabase();
        String selectQuery = "select * from NEW_TABLE_PROFILE_INFO where NEW_KEY_PROFILE_ID = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(Constants.userid)});
        // A row already exists for this user, so its fields are overwritten in place instead of
        // adding a second row for the same id.
        if (cursor.moveToFirst()) {
            // The placeholders in this statement must line up one for one with the bind array
            // below. For example image is the fourth placeholder and the fourth array element, and
            // the user id that selects the row is last.
            String updatequery = "update NEW_TABLE_PROFILE_INFO set NEW_KEY_NAME_PROFILE = ?, NEW_KEY_GENDER_PROFILE = ? ,NEW_KEY_COUNTRY_PROFILE = ?"
                    + ", NEW_KEY_IMAGE_PROFILE = ?, NEW_KEY_STATE_PROFILE = ?"
                    + ", NEW_KEY_CITY_PROFILE = ? ,NEW_KEY_PINCODE_PROFILE = ?"
                    + ",NEW_KEY_MOBILENO_PROFILE = ? ,NEW_KEY_EMAIL_PROFILE = ?"
                    + ", NEw_KEY_BOARD_PROFILE = ?,NEW_KEY_CLASS_PROFILE = ?, NEW_KEY_SCHOOL_PROFILE = ?, NEw_KEY_BOARD_NAME_PROFILE = ?"
                    + ", NEW_KEY_CLASS_NAME_PROFILE = ?, country_id = ?, state_id = ?"
                    + "  WHERE NEW_KEY_PROFILE_ID = ?";

            Log.e("EM", "Update Query::::" + updatequery);
            // User-entered values are bound, not concatenated
            db.execSQL(updatequery, new Object[]{name, gender, country, image, state, city, pin, mobile, email,
                    board, Class, school, boardname, Classname, country_id, state_id, Constants.userid});
            cursor.close();
            db.close();
            closeDatabaseHelper();
            // The update branch reports the constant 1, while the insert branch below reports the
            // new row id, or -1 when SQLiteDatabase.insert fails.
            return 1;
        } else {
            // No row for this user yet: every field is put under its column name, together with
            // Constants.userid as the key column.
            ContentValues values = new ContentValues();
            values.put("NEW_KEY_PROFILE_ID", Constants.userid);
            values.put("NEW_KEY_IMAGE_PROFILE", image);
            values.put("NEW_KEY_NAME_PROFILE", name);
            values.put("NEW_KEY_GENDER_PROFILE", gender);
            values.put("NEW_KEY_COUNTRY_PROFILE", country);
            values.put("NEW_KEY_STATE_PROFILE", state);
            values.put("NEW_KEY_CITY_PROFILE", city);
            values.put("NEW_KEY_PINCODE_PROFILE", pin);
            values.put("NEW_KEY_MOBILENO_PROFILE", mobile);
            values.put("NEW_KEY_EMAIL_PROFILE", email);
            values.put("NEw_KEY_BOARD_PROFILE", board);
            values.put("NEW_KEY_CLASS_PROFILE", Class);
            values.put("NEW_KEY_SCHOOL_PROFILE", school);
            values.put("NEw_KEY_BOARD_NAME_PROFILE", boardname);
            values.put("NEW_KEY_CLASS_NAME_PROFILE", Classname);
            values.put("country_id", country_id);
            values.put("state_id", state_id);
            // SQLiteDatabase.insert signals failure by returning -1 instead of throwing, so value
            // is either the new row id or -1.
            value = db.insert("NEW_TABLE_PROFILE_INFO", null, values);
            Log.e("Em", ":::::::::value of y:::::::::" + value);
            cursor.close();
            db.close();
            closeDatabaseHelper();
            return value;
        }
    }

    /**
     * Writes every license_info row to the log and returns nothing. Any exception is caught and
     * only logged; in that case the close calls at the end of the try are skipped and db stays
     * open.
     */
    public void getAllLicenseData() {
        Log.e("EM", "------> Read License info table <----------");
        try {
            String selectFrom[] = {"sd_card_id", "project_name", "lic_status",
                    "license_id", "lic_start_date", "lic_expiry_date", "tablet_id", "email",
                    "buffer_expiry_date", "lastlaunchtime", "license_key"};

            // Because this is select *, the positional reads below depend on the physical column
            // order of license_info, not on the column list declared above.
            String selectQuery = "select * from license_info";
            Cursor cursor = db.rawQuery(selectQuery, null);

            if (cursor.moveToFirst()) {
                do {
                    Log.e("EM", "****************************************************");
                    Log.e("EM", "KEY_SD_CARD_ID:::" + cursor.getString(0));
                    Log.e("EM", "KEY_PROJECT_NAME :" + cursor.getString(1));
                    Log.e("EM", "KEY_LIC_STATUS::" + cursor.getString(2));
                    Log.e("EM", "KEY_LIC_ID:::" + cursor.getString(3));
                    Log.e("EM", "KEY_LIC_EXPIRY_DATE:::" + cursor.getString(4));
                    Log.e("EM", "KEY_Last_Launch:::" + cursor.getString(9));
                    Log.e("EM", "****************************************************");
                } while (cursor.moveToNext());
            }
            db.close();
            closeDatabaseHelper();
        } catch (Exception e) {


            Log.e("EM", "Exception is:::" + e);
        }

    }

    /**
     * Builds one GetRenewDetails per renewal_info row for Constants.sd_card_id. The result is an
     * empty list when no row matches or when any exception is caught and logged.
     */
    public ArrayList<GetRenewDetails> getrenewalDetails() {
        ArrayList<GetRenewDetails> detailsArrayList=new ArrayList<>();
        Log.e("EM", "------> getrenewalDetails <----------");
        try {
            // The positional reads below follow this array: 0 renewal id, 1 start date, 2 expiry
            // date, 3 buffer expiry, 4 key. Position 3 is fetched but not copied into the bean.
            String selectFrom[] = {"ren_license_id", "lic_start_date", "lic_expiry_date",
                    "buffer_expiry_date", "ren_license_key"};
            String selectCondition = "sd_card_id= ?";
            String args[] = {Constants.sd_card_id};

            Cursor cursor = db.query("renewal_info", selectFrom,
                    selectCondition, args,
                    null, null, null);
            if (cursor.moveToFirst()) {
                do {
                    GetRenewDetails renewDetails=new GetRenewDetails();
                  // Start date goes into the RenewalDate field and expiry date into
                  // RenewalValidity.
                  renewDetails.setStr_RenewalId(cursor.getString(0));
                  renewDetails.setStr_RenewalDate(cursor.getString(1));
                  renewDetails.setStr_RenewalValidity(cursor.getString(2));
                  renewDetails.setStr_RenewalKey(cursor.getString(4));


                   detailsArrayList.add(renewDetails);


                } while (cursor.moveToNext());
            }
            db.close();
            closeDatabaseHelper();
        } catch (Exception e) {


            Log.e("EM", "Exception is:::" + e);
        }


    return  detailsArrayList;

    }


    /**
     * Returns the license_info row for this card and project as a map keyed by column name, or an
     * empty map when none matches. As a side effect it publishes email, license id, key, tablet id
     * and user id into Constants statics. If several rows match, each pass overwrites the map and
     * the statics, so the last row wins.
     */
    public HashMap<String, String> getLicenseInfo(String str_sdCardId, String project_Name) {
        HashMap<String, String> licenseInfoData = new HashMap<>();

        // Cursor positions 0 to 12 below follow this array order, for example 10 is user_id and 12
        // is license_key.
        String selectFrom[] = {"sd_card_id", "project_name", "lic_status",
                "license_id", "lic_start_date", "lic_expiry_date", "tablet_id", "email",
                "buffer_expiry_date", "lastlaunchtime", "user_id", "additional", "license_key"};
        String selectCondition = "sd_card_id= ? AND project_name= ?";
        // A null card id is bound as the empty string because Android's query binding rejects null
        // arguments with an IllegalArgumentException.
        String args[] = {str_sdCardId == null ? "" : str_sdCardId, project_Name};

        Cursor cursor = db.query("license_info", selectFrom,
                selectCondition, args,
                null, null, null);
        if (cursor.moveToFirst()) {
            do {
                licenseInfoData.put("sd_card_id", cursor.getString(0));
                licenseInfoData.put("project_name", cursor.getString(1));
                licenseInfoData.put("lic_status", cursor.getString(2));
                licenseInfoData.put("license_id", cursor.getString(3));
                licenseInfoData.put("lic_start_date", cursor.getString(4));
                licenseInfoData.put("lic_expiry_date", cursor.getString(5));
                licenseInfoData.put("tablet_id", cursor.getString(6));
                licenseInfoData.put("email", cursor.getString(7));
                licenseInfoData.put("buffer_expiry_date", cursor.getString(8));
                licenseInfoData.put("lastlaunchtime", cursor.getString(9));
                licenseInfoData.put("user_id", cursor.getString(10));
                licenseInfoData.put("additional", cursor.getString(11));
                licenseInfoData.put("license_key", cursor.getString(12));
                String str_CardId = cursor.getString(0);
                String str_ProjectName = cursor.getString(1);
                String str_LicenseId = cursor.getString(3);
                Log.e("EM", "Card Id :::" + str_CardId);
                Log.e("EM", "Project Name:::" + str_ProjectName);
                Log.e("EM", "License Id :" + cursor.getString(3));
                Log.e("EM", "lic Expiry date:::" + cursor.getString(5));
                Log.e("EM", "lic start date:::" + cursor.getString(4));
                Log.e("EM", "lic last Launch:::" + cursor.getString(9));
                Log.e("EM", "lic Emial id Launch:::" + cursor.getString(7));
                // These static assignments are what other code reads afterwards, so this method
                // has to run before anything that relies on Constants.licenseId, licenseKey,
                // tabletId or userid.
                Constants.email=cursor.getString(7);
                Log.e("EM", "User id:::" + cursor.getString(10));
                Log.e("EM", "Additional File Value:::" + cursor.getString(11));
                Constants.licenseId = cursor.getString(3);
                Constants.licenseKey = cursor.getString(12);
                Constants.tabletId = cursor.getString(6);
                // If reading the user_id column throws, userid falls back to "-1" instead of
                // keeping a stale value from an earlier call.
                try {
                    Constants.userid = cursor.getString(10);
                } catch (Exception exe) {
                    Constants.userid = "-1";
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        closeDatabaseHelper();
        return licenseInfoData;
    }

    /**
     * Same mapping and same Constants side effects as getLicenseInfo, but matching the card id
     * alone, so a row of any project qualifies and the last matching row wins. Unlike
     * getLicenseInfo, a null card id is passed to the binding unchanged.
     */
    public HashMap<String, String> getLicenseInfoForManageActivation(String str_sdCardId) {
        HashMap<String, String> licenseInfoData = new HashMap<>();

        String selectFrom[] = {"sd_card_id", "project_name", "lic_status",
                "license_id", "lic_start_date", "lic_expiry_date", "tablet_id", "email",
                "buffer_expiry_date", "lastlaunchtime", "user_id", "additional", "license_key"};
        String selectCondition = "sd_card_id= ? ";
        String args[] = {str_sdCardId};

        Cursor cursor = db.query("license_info", selectFrom,
                selectCondition, args,
                null, null, null);
        if (cursor.moveToFirst()) {
            do {
                licenseInfoData.put("sd_card_id", cursor.getString(0));
                licenseInfoData.put("project_name", cursor.getString(1));
                licenseInfoData.put("lic_status", cursor.getString(2));
                licenseInfoData.put("license_id", cursor.getString(3));
                licenseInfoData.put("lic_start_date", cursor.getString(4));
                licenseInfoData.put("lic_expiry_date", cursor.getString(5));
                licenseInfoData.put("tablet_id", cursor.getString(6));
                licenseInfoData.put("email", cursor.getString(7));
                licenseInfoData.put("buffer_expiry_date", cursor.getString(8));
                licenseInfoData.put("lastlaunchtime", cursor.getString(9));
                licenseInfoData.put("user_id", cursor.getString(10));
                licenseInfoData.put("additional", cursor.getString(11));
                licenseInfoData.put("license_key", cursor.getString(12));
                String str_CardId = cursor.getString(0);
                String str_ProjectName = cursor.getString(1);
                String str_LicenseId = cursor.getString(3);
                Log.e("EM", "Card Id :::" + str_CardId);
                Log.e("EM", "Project Name:::" + str_ProjectName);
                Log.e("EM", "License Id :" + cursor.getString(3));
                Log.e("EM", "lic Expiry date:::" + cursor.getString(5));
                Log.e("EM", "lic start date:::" + cursor.getString(4));
                Log.e("EM", "lic last Launch:::" + cursor.getString(9));
                Log.e("EM", "lic Emial id Launch:::" + cursor.getString(7));
                Constants.email=cursor.getString(7);
                Log.e("EM", "User id:::" + cursor.getString(10));
                Constants.licenseId = cursor.getString(3);
                Constants.licenseKey = cursor.getString(12);
                Constants.tabletId = cursor.getString(6);
                try {
                    Constants.userid = cursor.getString(10);
                } catch (Exception exe) {
                    Constants.userid = "-1";
                }
            } while (cursor.moveToNext());
        }
        db.close();
        closeDatabaseHelper();
        return licenseInfoData;
    }

    /**
     * Stores the launch time as decimal text on the license_info rows of Constants.sd_card_id; for
     * example 1234567 becomes "1234567". With no matching row the update changes nothing and
     * raises no error.
     */
    public void updateLaunchTime(long lastLaunchTime) {
        String updateQuery = "update license_info set lastlaunchtime = ?  WHERE sd_card_id = ?;";
        Log.e("EM", "Update Query::::" + updateQuery);
        db.execSQL(updateQuery, new Object[]{String.valueOf(lastLaunchTime), String.valueOf(Constants.sd_card_id)});
        db.close();
        closeDatabaseHelper();
    }

    /**
     * Rewrites both expiry columns for Constants.sd_card_id. String.valueOf on a null String
     * yields the text "null", so a null argument is stored as that four-letter string, not as SQL
     * NULL.
     */
    public void updateLicDetails(String lic_expiry_date, String bufferExpiryDate) {
        String updateQuery = "update license_info set lic_expiry_date = ?, " +
                "buffer_expiry_date = ? WHERE sd_card_id = ?;";
        db.execSQL(updateQuery, new Object[]{String.valueOf(lic_expiry_date), String.valueOf(bufferExpiryDate),
                String.valueOf(Constants.sd_card_id)});
        db.close();
        closeDatabaseHelper();
    }

    /**
     * Removes every license_info row for Constants.sd_card_id, whatever its project.
     */
    public void deleteLicRecord() {
        String selection = "sd_card_id=?";

        String[] selectionArgs = {String.valueOf(Constants.sd_card_id)};
        db.delete("license_info", selection, selectionArgs);
        db.close();
        closeDatabaseHelper();
    }
    /**
     * Empties class_activated_info completely; the delete has no WHERE clause, so it is not
     * limited to one card or licence.
     */
    public void deleteLicRecordClass() {
        db.execSQL("delete  from class_activated_info");
        db.close();
        closeDatabaseHelper();
    }

    /**
     * Sets user_id on the license_info rows of Constants.sd_card_id. A null userId is stored as
     * the text "null" because of String.valueOf.
     */
    public void updateUserId(String userId) {
        String updateQuery = "update license_info set user_id = ?  WHERE sd_card_id = ?;";
        Log.e("EM", "Update Query::::" + updateQuery);
        db.execSQL(updateQuery, new Object[]{String.valueOf(userId), String.valueOf(Constants.sd_card_id)});
        db.close();
        closeDatabaseHelper();
    }

    /**
     * Reopens the database itself, then updates image, name and class on the profile row of
     * Constants.userid. With no such row the update affects nothing, and the method still returns
     * true.
     */
    public boolean UpdateProfile(int id, String image, String name, String Class) {
        openDatabase();
        String updatequery = "update NEW_TABLE_PROFILE_INFO set NEW_KEY_IMAGE_PROFILE = ?, " +
                "NEW_KEY_NAME_PROFILE = ?, NEW_KEY_CLASS_PROFILE = ?  WHERE NEW_KEY_PROFILE_ID = ?;";
        db.execSQL(updatequery, new Object[]{image, name, Class, Constants.userid});
        Log.e("EM", "Update Query::::" + updatequery);
        db.close();
        closeDatabaseHelper();
        return true;
    }

    /**
     * Reopens the database, counts the profile rows that carry this email, and writes the count to
     * the log before closing.
     */
    public boolean Email(String email) {
        openDatabase();
        String selectQuery = " select * from NEW_TABLE_PROFILE_INFO where NEW_KEY_EMAIL_PROFILE = ?;";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(email)});
        Log.e("Em", "cursor.getcount() " + cursor.getCount());
        cursor.close();
        db.close();
        closeDatabaseHelper();

        return true;

    }

    /**
     * Reopens the database and returns a list holding at most one ProfileBean, built from the
     * first profile row of Constants.userid, or an empty list when there is none. Reads go by
     * column name, so the table's column order does not matter here.
     */
    public ArrayList<ProfileBean> getinfoforprofile() {
        openDatabase();
        ArrayList<ProfileBean> pro_arraylist = new ArrayList<>();

        String query = "SELECT * FROM NEW_TABLE_PROFILE_INFO where NEW_KEY_PROFILE_ID = ?;";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(Constants.userid)});
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                ProfileBean profileBean = new ProfileBean();
                profileBean.setId(cursor.getString(cursor.getColumnIndex("NEW_KEY_PROFILE_ID")));
                // The image is read with getBlob, matching the byte array written by
                // insertintoProfileInfo.
                profileBean.setImage(cursor.getBlob(cursor.getColumnIndex("NEW_KEY_IMAGE_PROFILE")));
                profileBean.setName(cursor.getString(cursor.getColumnIndex("NEW_KEY_NAME_PROFILE")));
                profileBean.setGender(cursor.getString(cursor.getColumnIndex("NEW_KEY_GENDER_PROFILE")));
                profileBean.setCountry(cursor.getString(cursor.getColumnIndex("NEW_KEY_COUNTRY_PROFILE")));
                profileBean.setState(cursor.getString(cursor.getColumnIndex("NEW_KEY_STATE_PROFILE")));
                profileBean.setCity(cursor.getString(cursor.getColumnIndex("NEW_KEY_CITY_PROFILE")));
                profileBean.setPincode(cursor.getString(cursor.getColumnIndex("NEW_KEY_PINCODE_PROFILE")));
                profileBean.setMobileno(cursor.getString(cursor.getColumnIndex("NEW_KEY_MOBILENO_PROFILE")));
                profileBean.setEmail(cursor.getString(cursor.getColumnIndex("NEW_KEY_EMAIL_PROFILE")));
                profileBean.setBoard(cursor.getString(cursor.getColumnIndex("NEw_KEY_BOARD_PROFILE")));
                profileBean.setStudentClass(cursor.getString(cursor.getColumnIndex("NEW_KEY_CLASS_PROFILE")));
                profileBean.setSchool(cursor.getString(cursor.getColumnIndex("NEW_KEY_SCHOOL_PROFILE")));
                profileBean.setBoardName(cursor.getString(cursor.getColumnIndex("NEw_KEY_BOARD_NAME_PROFILE")));
                profileBean.setClassName(cursor.getString(cursor.getColumnIndex("NEW_KEY_CLASS_NAME_PROFILE")));
                profileBean.setCountyId(cursor.getString(cursor.getColumnIndex("country_id")));
                profileBean.setStateId(cursor.getString(cursor.getColumnIndex("state_id")));

                pro_arraylist.add(profileBean);

            }
            cursor.close();
        }
        db.close();
        closeDatabaseHelper();

        return pro_arraylist;
    }


    /**
     * Returns license_id from the first license_info row of this card, or "" when there is none.
     * On an empty result moveToFirst fails, getString throws CursorIndexOutOfBoundsException, that
     * is caught, and licenceId keeps its initial "".
     */
    public String getLicenceId(String str_sdCardId) {
        String licenceId = "";
        try {
            String updateQuery = "select  license_id from license_info  WHERE sd_card_id = ?";
            Log.e("EM", "Update Query::::" + updateQuery);

            Cursor lastLaunchTimeDb = db.rawQuery(updateQuery, new String[]{String.valueOf(str_sdCardId)});
            if (lastLaunchTimeDb != null) {
                lastLaunchTimeDb.moveToFirst();
                try {
                    licenceId = lastLaunchTimeDb.getString(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            db.close();
            closeDatabaseHelper();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return licenceId;
    }

  /**
   * Runs the caller's complete SQL with no bind arguments and returns column 0 of the first row,
   * or "" when no row comes back. It does not close db, so the caller decides when the handle is
   * released.
   */
  public String getLevelStatus(String query){
    Cursor cursor = db.rawQuery(query,null);
    String levelstatus = "";
    if(cursor!=null && cursor.moveToFirst()){
        levelstatus = cursor.getString(0);
        cursor.close();
    }
    return levelstatus;
}



    /**
     * True when any class_activated_info row carries this licence id. The handle and helper are
     * closed only on that true path; after a false result db is still open for a follow-up insert.
     */
    public boolean isAvailable(String activated_licence_id) {
        boolean isDataExixts=false;
        String selectQuery = " select * from class_activated_info where class_activated_licence_id = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(activated_licence_id)});
        if (cursor != null && cursor.moveToNext()) {
            Log.e("Em", "cursor.getcount() " + cursor.getCount());
            isDataExixts= true;
            db.close();
            closeDatabaseHelper();
        }
        return isDataExixts;
    }

    /**
     * Sets the class id, stored as text (7 becomes "7"), on every class_activated_info row of the
     * licence. Returns true even when no row matched.
     */
    public boolean updateClassUpdate(String licenceId, int classId) {

        String updateQuery = " update class_activated_info set class_activated_class_id = ?"
                + "   where class_activated_licence_id = ?";
        db.execSQL(updateQuery, new Object[]{String.valueOf(classId), String.valueOf(licenceId)});
        db.close();
        closeDatabaseHelper();
        return true;
    }

    /**
     * Inserts one class_activated_info row and closes the handle and helper; the boolean returned
     * is the literal false.
     */
    public boolean insertClassActivatedInfo(ContentValues values){
        db.insert( "class_activated_info", null, values );
        db.close();
        closeDatabaseHelper();
        return false;
    }
    /**
     * Returns one ClassModel per class_activated_info row: the board id is read as an int, and the
     * class id column goes into the rack id field. Exceptions are caught and logged, and the list
     * built so far is returned.
     */
    public ArrayList<ClassModel> getAllActivatedClass() {
        ArrayList<ClassModel> classModelArrayList=new ArrayList<>();
        Log.e("EM", "------> Read License info table <----------");
        try {
            String selectQuery = "select * from class_activated_info";
            Cursor cursor = db.rawQuery(selectQuery, null);

            if (cursor.moveToFirst()) {
                do {
                    Log.e("EM", "****************************************************");
                    ClassModel model=new ClassModel();
                    model.setmBoard_id(cursor.getInt(cursor.getColumnIndex("class_activated_board_id")));
                    model.setmRack_id(cursor.getInt(cursor.getColumnIndex("class_activated_class_id")));
                    classModelArrayList.add(model);
                    Log.e("EM", "****************************************************");
                } while (cursor.moveToNext());
            }
            db.close();
            closeDatabaseHelper();
        } catch (Exception e) {

            Log.e("EM", "Exception is:::" + e);
        }
        return classModelArrayList;
    }
    /**
     * Updates only lic_expiry_date for Constants.sd_card_id; buffer_expiry_date in the table is
     * left as it was.
     */
    public void updateLicDetailsRenew(String lic_expiry_date, String bufferExpiryDate) {
        String updateQuery = "update license_info set lic_expiry_date = ?  WHERE sd_card_id = ?;";
        db.execSQL(updateQuery, new Object[]{String.valueOf(lic_expiry_date), String.valueOf(Constants.sd_card_id)});
        db.close();
        closeDatabaseHelper();
    }

    /**
     * Returns a list holding at most one WebGateModel, built from the first webGate_info row with
     * this feature code, or an empty list when the query finds nothing.
     */
    public ArrayList<WebGateModel> getWebGateStatus(String featureCode){
        ArrayList<WebGateModel> gateModelArrayList = new ArrayList<>();
        String query = "SELECT * FROM webGate_info where featureCode = ?;";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(featureCode)});
        if(cursor!=null){
            if(cursor.moveToFirst()){
                WebGateModel webGateModel = new WebGateModel();
                webGateModel.setId(cursor.getInt(cursor.getColumnIndex("id")));
                webGateModel.setFeatureId(cursor.getString(cursor.getColumnIndex("featureId")));
                webGateModel.setFeatureScoreServer(cursor.getInt(cursor.getColumnIndex("featureScoreServer")));
                webGateModel.setFeatureScoreClient(cursor.getInt(cursor.getColumnIndex("featureScoreClient")));
                webGateModel.setFeatureName(cursor.getString(cursor.getColumnIndex("featureName")));
                webGateModel.setFeatureCode(cursor.getString(cursor.getColumnIndex("featureCode")));
                gateModelArrayList.add(webGateModel);
            }
            cursor.close();
            db.close();
        }
        db.close();
        closeDatabaseHelper();
        return gateModelArrayList;
    }

    /**
     * Reads all webGate_info rows into a list and at the same time rebuilds
     * PPUConstants.webGateModelHashMap, keyed by the numeric feature code. The cursor, handle and
     * helper are closed in finally even when reading fails.
     */
    public ArrayList<WebGateModel> getWebGateAllData() {

        ArrayList<WebGateModel> gateModelArrayList = new ArrayList<>();
        String query = "SELECT * FROM webGate_info";
        Cursor cursor = db.rawQuery(query,null);
        // The static map is replaced before any row is read, so callers see an empty map when the
        // table is empty, and a partly filled one if a later row throws.
        PPUConstants.webGateModelHashMap=new HashMap<Integer,WebGateModel>();

        try {
        if(cursor!=null && cursor.moveToFirst()){
                do {
                    WebGateModel webGateModel = new WebGateModel();
                    webGateModel.setId(cursor.getInt(cursor.getColumnIndex("id")));
                    webGateModel.setFeatureId(cursor.getString(cursor.getColumnIndex("featureId")));
                    webGateModel.setFeatureScoreServer(cursor.getInt(cursor.getColumnIndex("featureScoreServer")));
                    webGateModel.setFeatureScoreClient(cursor.getInt(cursor.getColumnIndex("featureScoreClient")));
                    webGateModel.setFeatureName(cursor.getString(cursor.getColumnIndex("featureName")));
                    webGateModel.setFeatureCode(cursor.getString(cursor.getColumnIndex("featureCode")));
                    gateModelArrayList.add(webGateModel);

                    String featureCode = cursor.getString(cursor.getColumnIndex("featureCode"));
                    // The text code is parsed as an int key, so "15" maps to 15. A non-numeric
                    // code throws NumberFormatException out of the method after finally runs. When
                    // two rows share a code, the later row replaces the earlier one in the map,
                    // while the list keeps both.
                    PPUConstants.webGateModelHashMap.put(Integer.parseInt(featureCode),webGateModel);

               }while(cursor.moveToNext()) ;
        }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
            closeDatabaseHelper();
        }
        return gateModelArrayList;
    }


    /**
     * Inserts one webGate_info row, closes the handle and helper, and returns the literal false.
     */
    public boolean insertWebGate(ContentValues values){
        db.insert( "webGate_info", null, values );
        db.close();
        closeDatabaseHelper();
        return false;
    }


    /**
     * Updates every webGate_info row with this feature code to the given values. It returns true
     * even when no row matched.
     */
    public boolean updateFeature(ContentValues values,String featureCode) {
        String whereClause = "featureCode = ?";
        String[] whereArgs = {featureCode};
        Log.e("EM","::::::::::Update  Feature score:::::::::"+featureCode);
        /* Performing Update Operation */
        db.update("webGate_info", values, whereClause, whereArgs);
        db.close();
        closeDatabaseHelper();
        return true;
    }


    /**
     * Deletes every webGate_info row with this feature code; a code with no rows is not an error.
     */
    public void deleteWebGate(String featureCode) {
        String query = "DELETE FROM webGate_info where featureCode = ?;";
        db.execSQL(query, new Object[]{String.valueOf(featureCode)});
        db.close();
        closeDatabaseHelper();
    }

    /**
     * Inserts one dashBoardInfo row and closes the handle and helper. The status logged and
     * returned is the constant true, not the insert result.
     */
    public boolean insertDashBoardData(ContentValues values){
        db.insert( "dashBoardInfo", null, values );
        db.close();
        LogEm.e("EM",":::::::::::Dashboard:::::::::::Insert Status:::::::"+true);
        closeDatabaseHelper();
        return true;
    }

    /**
     * Inserts one lptoffline row with the same close-and-return-true pattern as
     * insertDashBoardData.
     */
    public boolean insertLPTDataOffline(ContentValues values){
        db.insert( "lptoffline", null, values );
        db.close();
        LogEm.e("EM",":::::::::::Dashboard:::::::::::Insert Status:::::::"+true);
        closeDatabaseHelper();
        return true;
    }


    /**
     * Updates every dashBoardInfo row of this board and class, which means every subject row of
     * that class at once.
     */
    public boolean updateDashBoardData(ContentValues values,String csboard_id,String class_id){
        String whereClause = "board_id=? and class_id = ?";
        String[] whereArgs = {csboard_id,class_id};
        Log.e("EM","::::::::::Update  Application id:::::::::"+class_id);
        /* Performing Update Operation */
        db.update("dashBoardInfo", values, whereClause, whereArgs);
        db.close();
        closeDatabaseHelper();
        return true;
    }

 /**
  * Narrows the dashboard update to a single subject of the board and class.
  */
 public boolean updateDashBoardDataSubjectData(ContentValues values,String csboard_id,String class_id,String subject_id){
        String whereClause = "board_id=? and class_id = ? and subject_id = ?";
        String[] whereArgs = {csboard_id,class_id,subject_id};
        Log.e("EM","::::::::::Update  Application id:::::::::"+class_id);
        /* Performing Update Operation */
        db.update("dashBoardInfo", values, whereClause, whereArgs);
        db.close();
        closeDatabaseHelper();
        return true;
    }

    /**
     * Updates every lptoffline row of this chapter, whatever its patch_version.
     */
    public boolean updateDashLPTOfflineData(ContentValues values,String chapter_id){
        String whereClause = "chapter_id=? ";
        String[] whereArgs = {chapter_id};
        /* Performing Update Operation */
        db.update("lptoffline", values, whereClause, whereArgs);
        db.close();
        closeDatabaseHelper();
        return true;
    }

    /**
     * Same update as updateDashBoardData, but the close calls sit in finally, so the handle is
     * released even when the update throws; the exception itself still propagates.
     */
    public void updateDashBoardStatusData(ContentValues values, String csboardId, String class_id) {
        try {
            String whereClause = "board_id = ? and class_id = ?";
            String[] whereArgs = {csboardId, class_id};
            Log.e("EM", "::::::::::Update  Application id:::::::::" + class_id);
            /* Performing Update Operation */
            db.update("dashBoardInfo", values, whereClause, whereArgs);

        } finally {
            db.close();
            closeDatabaseHelper();
        }
    }

    /**
     * True when dashBoardInfo has a row for this board and class. When PPUConstants.PATCHVERSION
     * is set, the row must also carry that patch version. The handle and helper are closed only
     * when a row is found.
     */
    public boolean isAvailableSubjects(String boardId,String classId){
        boolean status=false;
        String selectQuery="";
        String[] selectionArgs;
        // With PATCHVERSION "3", for example, a row stored under another patch version is reported
        // as absent. With PATCHVERSION null or empty, any row for the board and class counts.
        if(PPUConstants.PATCHVERSION!=null && PPUConstants.PATCHVERSION.length()>0) {
            selectQuery = " select * from dashBoardInfo where board_id = ? and class_id = ?"
                    +" and patch_version = ?";
            selectionArgs = new String[]{String.valueOf(boardId), String.valueOf(classId), PPUConstants.PATCHVERSION};
        } else {
            selectQuery = " select * from dashBoardInfo where board_id = ? and class_id = ?";
            selectionArgs = new String[]{String.valueOf(boardId), String.valueOf(classId)};
        }

        Cursor cursor = db.rawQuery(selectQuery, selectionArgs);
        if (cursor != null && cursor.moveToNext()) {
            Log.e("Em", "cursor.getcount() " + cursor.getCount());
            status=true;
            cursor.close();
            db.close();
            closeDatabaseHelper();
        }else{
            status=false;
        }
        LogEm.e("EM",":::::::::::Dashboard:::::::::::Status:::::::"+status);
        return status;
    }
    /**
     * Same patch-version rule as isAvailableSubjects, applied to lptoffline rows of one chapter.
     * The handle is closed only when a row is found.
     */
    public boolean isAvailableLPTOFFline(String chapterId){
        boolean status=false;
        String selectQuery="";
        String[] selectionArgs;
        if(PPUConstants.PATCHVERSION!=null && PPUConstants.PATCHVERSION.length()>0) {
            selectQuery = " select * from lptoffline where chapter_id = ?"
                    +" and patch_version = ?";
            selectionArgs = new String[]{String.valueOf(chapterId), PPUConstants.PATCHVERSION};
        } else {
            selectQuery = " select * from lptoffline where chapter_id = ?";
            selectionArgs = new String[]{String.valueOf(chapterId)};
        }

        Cursor cursor = db.rawQuery(selectQuery, selectionArgs);
        if (cursor != null && cursor.moveToNext()) {
            Log.e("Em", "cursor.getcount() " + cursor.getCount());
            status=true;
            cursor.close();
            db.close();
            closeDatabaseHelper();
        }else{
            status=false;
        }
        LogEm.e("EM",":::::::::::Dashboard:::::::::::Status:::::::"+status);
        return status;
    }

    /**
     * Subject-level existence check on dashBoardInfo without any patch-version filter; it closes
     * the helper, cursor and handle only when a row exists.
     */
    public boolean isAvailableSubjectsAvailabe(String boardId,String classId,String subject_id){
        boolean status=false;
        String selectQuery = " select * from dashBoardInfo where board_id = ? and class_id = ?"
                +" and subject_id = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(boardId), String.valueOf(classId),
                String.valueOf(subject_id)});
        if (cursor != null && cursor.moveToNext()) {
            Log.e("Em", "cursor.getcount() " + cursor.getCount());
            status=true;
            closeDatabaseHelper();
            cursor.close();
            db.close();

        }else{
            status=false;
        }
        LogEm.e("EM",":::::::::::Dashboard:::::::::::Status:::::::"+status);
        return status;
    }

    /**
     * Returns subject_json_data from the first row for this board and class that has non-empty
     * JSON, or "" when none does. It closes the handle but does not call closeDatabaseHelper.
     */
    public String getDashboardData(String boardId,String classId){
        String board_json_data="";
        String selectQuery = " select subject_json_data from dashBoardInfo where "
                        + "board_id = ?"
                        + " and class_id = ?"
                        + " and subject_json_data !=''";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(boardId), String.valueOf(classId)});
        if(cursor!=null && cursor.moveToFirst()){

            board_json_data=cursor.getString(cursor.getColumnIndex("subject_json_data"));
            LogEm.e("EM",":::::::::::Dashboard:::::::::::Json:::::::"+board_json_data);
            cursor.close();
        }
        db.close();
        return board_json_data;
    }

    /**
     * Returns chapter_json_data from the first row for this board, class and subject, or "" when
     * there is none; only the handle is closed afterwards.
     */
    public String getSubjectChaptersData(String boardId,String classId,String subject_id){
        String chapter_json_data="";
        String selectQuery = " select chapter_json_data from dashBoardInfo where "
                + "board_id = ?"
                + " and class_id = ?"
                + " and subject_id = ?";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(boardId), String.valueOf(classId),
                String.valueOf(subject_id)});
        if(cursor!=null && cursor.moveToFirst()){
            chapter_json_data=cursor.getString(cursor.getColumnIndex("chapter_json_data"));
            LogEm.e("EM",":::::::::::Dashboard:::::::::::Json:::::::"+chapter_json_data);
            cursor.close();
        }
        db.close();
        return chapter_json_data;
    }

    /**
     * Returns extra_filed_1 from the first row for this board and class, or "". The null check
     * lets a manager built without opening return "" instead of throwing, and finally closes the
     * handle even if the query fails.
     */
    public String getDashboardStatusData(String boardId,String classId){
        String status_json="";
        try {
            String selectQuery = " select extra_filed_1 from dashBoardInfo where "
                    + "board_id = ?"
                    + " and class_id = ?";

            if (db != null) {
                Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(boardId), String.valueOf(classId)});
                if (cursor != null && cursor.moveToFirst()) {
                    status_json = cursor.getString(cursor.getColumnIndex("extra_filed_1"));
                    LogEm.e("EM", ":::::::::::Dashboard:::::::::::Json:::::::" + status_json);
                    cursor.close();
                }
            }
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return status_json;
    }

    /**
     * Returns dashboard_level_service from the first matching subject row, or "" when there is
     * none; only the handle is closed afterwards.
     */
    public String getChaptersLevelServiceData(String boardId,String classId,String subject_id){
        String level_service_json="";
        String selectQuery = " select dashboard_level_service from dashBoardInfo where "
                + "board_id = ?"
                + " and class_id = ?"
                + " and subject_id = ?";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(boardId), String.valueOf(classId),
                String.valueOf(subject_id)});
        if(cursor!=null && cursor.moveToFirst()){
            level_service_json=cursor.getString(cursor.getColumnIndex("dashboard_level_service"));
            LogEm.e("EM",":::::::::::Dashboard:::::::::::Json:::::::"+level_service_json);
            cursor.close();
        }
        db.close();
        return level_service_json;
    }
    /**
     * Returns the lpt_data_learn JSON of the first lptoffline row for the chapter, or "" when
     * there is none.
     */
    public String getLPTOfflineDataLearn(String chapter_id){
        String lpt_data_learn="";
        String selectQuery = " select lpt_data_learn from lptoffline where "
                + "chapter_id = ?";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(chapter_id)});
        if(cursor!=null && cursor.moveToFirst()){
            lpt_data_learn=cursor.getString(cursor.getColumnIndex("lpt_data_learn"));
            LogEm.e("EM",":::::::::::Dashboard:::::::::::Json:::::::"+lpt_data_learn);
            cursor.close();
        }
        db.close();
        return lpt_data_learn;
    }
    /**
     * Returns the lpt_data_practice JSON of the first lptoffline row for the chapter, or "" when
     * there is none.
     */
    public String getLPTOfflineDataPractice(String chapter_id){
        String lpt_data_practice="";
        String selectQuery = " select lpt_data_practice from lptoffline where "
                + "chapter_id = ?";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(chapter_id)});
        if(cursor!=null && cursor.moveToFirst()){
            lpt_data_practice=cursor.getString(cursor.getColumnIndex("lpt_data_practice"));
            LogEm.e("EM",":::::::::::Dashboard:::::::::::Json:::::::"+lpt_data_practice);
            cursor.close();
        }
        db.close();
        return lpt_data_practice;
    }

    /**
     * Returns the lpt_data_test JSON of the first lptoffline row for the chapter, or "" when there
     * is none.
     */
    public String getLPTOfflineDataTest(String chapter_id){
        String lpt_data_test="";
        String selectQuery = " select lpt_data_test from lptoffline where "
                + "chapter_id = ?";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(chapter_id)});
        if(cursor!=null && cursor.moveToFirst()){
            lpt_data_test=cursor.getString(cursor.getColumnIndex("lpt_data_test"));
            LogEm.e("EM",":::::::::::Dashboard:::::::::::Json:::::::"+lpt_data_test);
            cursor.close();
        }
        db.close();
        return lpt_data_test;
    }

    /**
     * Returns one ModelSubjectList per distinct subject_name for this board and class.
     */
    public ArrayList<ModelSubjectList> getSubjectModels(String boardId,String classId){
        String selectQuery = " select * from dashBoardInfo where "
                + "board_id = ?"
                + " and class_id = ?"
                + " group by subject_name";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(boardId), String.valueOf(classId)});
        ArrayList<ModelSubjectList>  modelSubjectLists = new ArrayList<>();
        if(cursor!=null){
            if(cursor.moveToFirst()){
                do {
                    ModelSubjectList modelSubjectList = new ModelSubjectList();
                    String subjectid = cursor.getString(cursor.getColumnIndex("subject_id"));
                    String subjectName = cursor.getString(cursor.getColumnIndex("subject_name"));

                    modelSubjectList.setSubject_id(subjectid);
                    modelSubjectList.setSubject_name(subjectName);
                    modelSubjectList.setColor(cursor.getString(cursor.getColumnIndex("color")));
                    modelSubjectList.setColor_for_gradient(cursor.getString(cursor.getColumnIndex("color_2")));
                    modelSubjectList.setIcon(cursor.getString(cursor.getColumnIndex("icon")));
                    modelSubjectList.setIcon_lpt(cursor.getString(cursor.getColumnIndex("icon_lpt")));
                    modelSubjectList.setIs_purchase(cursor.getString(cursor.getColumnIndex("is_purchase")));
                    modelSubjectList.setSubjectHeaderImage(cursor.getString(cursor.getColumnIndex("header_bg")));
                    modelSubjectList.setIs_optional(cursor.getString(cursor.getColumnIndex("is_optional")));
                    modelSubjectList.setOptional_id(cursor.getString(cursor.getColumnIndex("optional_id")));
                    modelSubjectLists.add(modelSubjectList);
                    
                }while (cursor.moveToNext());
                

            }
            cursor.close();
        }
        db.close();
        closeDatabaseHelper();
         return modelSubjectLists;
    }

    /**
     * Fills PPUConstants.SUBJECTNAMEWITHCOMMAS and SUBJECTIDSWITHCOMMAS with comma-joined subject
     * names and ids for the board and class. For example, rows Maths/1 and Science/2 give
     * "Maths,Science" and "1,2". Nothing is returned.
     */
    public void getSubjectNameIdsWithCommaisSeperated(String boardId,String classId){
        String selectQuery = " select GROUP_CONCAT(subject_name) as subject,GROUP_CONCAT(subject_id) as subjectids from dashBoardInfo where "
                + "board_id = ?"
                + " and class_id = ?";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(boardId), String.valueOf(classId)});
        // Reset first so that values from a previous board or class never survive a failed query.
        // An aggregate query still returns one row when nothing matches, and GROUP_CONCAT yields
        // NULL then, so both statics end up null in that case.
        PPUConstants.SUBJECTNAMEWITHCOMMAS="";
        PPUConstants.SUBJECTIDSWITHCOMMAS="";
        if (cursor != null&&cursor.moveToFirst()) {
            PPUConstants.SUBJECTNAMEWITHCOMMAS=cursor.getString(cursor.getColumnIndex("subject"));
            PPUConstants.SUBJECTIDSWITHCOMMAS=cursor.getString(cursor.getColumnIndex("subjectids"));
            LogEm.e("EM",":::::::::::SUBJECTNAMEWITHCOMMAS:::::::::::"+PPUConstants.SUBJECTNAMEWITHCOMMAS+"::::SUBJECTIDSWITHCOMMAS:::"+PPUConstants.SUBJECTIDSWITHCOMMAS);

            cursor.close();
        }
        db.close();

    }


    /**
     * Inserts one boardClassInfo row and closes the handle and helper; the status logged and
     * returned is the constant true.
     */
    public boolean insertBoardClassData(ContentValues values){
        db.insert( "boardClassInfo", null, values );
        db.close();
        LogEm.e("EM",":::::::::::Data Added:::::::::::Insert Status:::::::"+true);
        closeDatabaseHelper();
        return true;
    }
    /**
     * Despite its parameter name, this update selects rows by boardclass_lang_code, so the caller
     * passes a language code.
     */
    public boolean updateBoardClassData(ContentValues values,String csboard_id){
        String whereClause = "boardclass_lang_code=?";
        String[] whereArgs = {csboard_id};
        Log.e("EM","::::::::::Update  Application id:::::::::"+csboard_id);
        /* Performing Update Operation */
        db.update("boardClassInfo", values, whereClause, whereArgs);
        db.close();
        closeDatabaseHelper();
        return true;
    }

    /**
     * True when boardClassInfo holds a row for this language code. The handle, cursor and helper
     * are closed only on that true path.
     */
    public boolean isAvailableLaunguage(String langCode) {
        boolean status = false;
        String selectQuery = " select * from boardClassInfo where boardclass_lang_code = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(langCode)});
        if (cursor != null && cursor.moveToNext()) {
            Log.e("Em", "cursor.getcount() " + cursor.getCount());
            status = true;
            db.close();
            cursor.close();
            closeDatabaseHelper();

        } else {
            status = false;
        }
        LogEm.e("EM", ":::::::::::Dashboard:::::::::::Status:::::::" + status);
        return status;
    }
    /*
    * Overall Report Api
    * */
    public boolean insertOrUpdateOverviewJson(String boardId, String classId, String string) {
        // Replaces the overview JSON for a board and class, but only when the web gate check
        // passes. status is true whenever no exception is thrown, including when the gate check
        // declines and nothing is written. finally always runs closeDatabaseHelper.
        boolean status = false;
        try {
            if (Util.checkWebGatePermission(532,"LicenseDbManager")) {
                ContentValues values = new ContentValues();
                values.put("board_id", boardId);
                values.put("class_id", classId);
                values.put("overview_json", string);

                // An existing overview causes three deletes: the OverallReportInfo row, plus the
                // DetailedAnalysisInfo and TestDetails rows of every subject of this board and
                // class. detailed_analysis_json lives in the same deleted row, so it must be
                // written after the overview, never before.
                if (isDataAvailableInOverallReport(boardId, classId)) {
                    deleteFromOverallReportTable(boardId, classId);
                    /*
                    * Remove old detailed analysis and test details data*/
                    deleteFromDetailedAnalysisTable(boardId, classId);
                    deleteFromTestDetailsTable(boardId, classId);
                }

                // Inserts a fresh row holding only the board, class and overview columns; other
                // JSON columns start empty until their own upserts run.
                db.insert("OverallReportInfo", null, values);
            }
            status = true;
        } catch (Exception e) {
            status = false;
        }finally {
            closeDatabaseHelper();
        }
        LogEm.e("EM", ":::::::::::insertOrUpdateOverviewJson:::::::::::Insert Status:::::::" + status);
        return status;
    }

    /**
     * Returns overview_json for the board and class, or "" when the gate check declines or no row
     * exists; closeDatabaseHelper runs in finally.
     */
    public String getOverviewJsonData(String boardId, String classId) {
        String str = "";
        try {
            if (Util.checkWebGatePermission(532,"LicenseDbManager")) {
                String selectQuery = "select overview_json from OverallReportInfo"
                        + " where board_id = ? and class_id = ?";

                Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(boardId), String.valueOf(classId)});
                if (cursor != null && cursor.moveToFirst()) {
                    str = cursor.getString(cursor.getColumnIndex("overview_json"));
                    LogEm.e("EM", ":::::::::::Overview:::::::::::Json:::::::" + str);
                    cursor.close();
                }
            }
        }finally {
            closeDatabaseHelper();}
        return str;
    }

    /**
     * Upserts detailed_analysis_json on the OverallReportInfo row for the board and class without
     * deleting anything. status follows the same rule as insertOrUpdateOverviewJson.
     */
    public boolean insertOrUpdateDetailedAnalysisJson(String boardId, String classId, String string) {
        boolean status = false;
        try {
            if (Util.checkWebGatePermission(532,"LicenseDbManager")) {

                ContentValues values = new ContentValues();
                values.put("board_id", boardId);
                values.put("class_id", classId);
                values.put("detailed_analysis_json", string);

                if (!isDataAvailableInOverallReport(boardId, classId)) {
                    db.insert("OverallReportInfo", null, values);
                } else {
                    String whereClause = "board_id = ? and class_id = ?";
                    String[] whereArgs = {boardId, classId};
                    // An update writes only the three columns in values, so an existing
                    // overview_json in the row is kept.
                    db.update("OverallReportInfo", values, whereClause, whereArgs);
                }
            }
            status = true;
        } catch (Exception e) {
            status = false;
        }finally {
            closeDatabaseHelper();
        }
        LogEm.e("EM", ":::::::::::insertOrUpdateDetailedAnalysisJson:::::::::::Insert Status:::::::" + status);
        return status;
    }

    /**
     * Returns detailed_analysis_json for the board and class, or "" when the gate check declines
     * or no row exists.
     */
    public String getDetailedAnalysisJsonData(String boardId, String classId) {
        String str = "";
        try {
            if (Util.checkWebGatePermission(532,"LicenseDbManager")) {
                String selectQuery = "select detailed_analysis_json from OverallReportInfo"
                        + " where board_id = ? and class_id = ?";

                Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(boardId), String.valueOf(classId)});
                if (cursor != null && cursor.moveToFirst()) {
                    str = cursor.getString(cursor.getColumnIndex("detailed_analysis_json"));
                    LogEm.e("EM", ":::::::::::getDetailedAnalysisJsonData:::::::::::Json:::::::" + str);
                    cursor.close();
                }
            }
        } finally {   closeDatabaseHelper();
        }
        return str;
    }

    /**
     * Returns the number of rows removed. Like the other delete helpers below it leaves db open,
     * because it is called in the middle of a composite upsert.
     */
    public int deleteFromOverallReportTable(String boardId, String classId) {
        String whereClause = "board_id = ? and class_id = ?";
        String[] whereArgs = {boardId, classId};
        int updatedRows = db.delete("OverallReportInfo", whereClause, whereArgs);
        return updatedRows;
    }

    public int deleteFromDetailedAnalysisTable(String boardId, String classId) {
        String whereClause = "board_id = ? and class_id = ?";
        String[] whereArgs = {boardId, classId};
        int updatedRows = db.delete("DetailedAnalysisInfo", whereClause, whereArgs);
        return updatedRows;
    }

    /**
     * Subject-scoped variant, used when one subject's coverage JSON is replaced.
     */
    public int deleteFromDetailedAnalysisTable(String boardId, String classId, String subjectId) {
        String whereClause = "board_id = ? and class_id = ? and subject_id = ?";
        String[] whereArgs = {boardId, classId, subjectId};
        int updatedRows = db.delete("DetailedAnalysisInfo", whereClause, whereArgs);
        return updatedRows;
    }

    /**
     * Removes the TestDetails rows of every subject and test of the board and class.
     */
    public int deleteFromTestDetailsTable(String boardId, String classId) {
        String whereClause = "board_id = ? and class_id = ?";
        String[] whereArgs = {boardId, classId};
        int updatedRows = db.delete("TestDetails", whereClause, whereArgs);
        return updatedRows;
    }

    /**
     * Removes the TestDetails rows of one subject, covering all of its tests.
     */
    public int deleteFromTestDetailsTable(String boardId, String classId, String subjectId) {
        String whereClause = "board_id = ? and class_id = ? and subject_id = ?";
        String[] whereArgs = {boardId, classId, subjectId};
        int updatedRows = db.delete("TestDetails", whereClause, whereArgs);
        return updatedRows;
    }

    /**
     * True when OverallReportInfo has any row for the board and class. The cursor is closed on
     * both paths and db is left open for the write that follows.
     */
    public boolean isDataAvailableInOverallReport(String boardId, String classId) {
        boolean status = false;
        String selectQuery = "select * from OverallReportInfo where board_id = ?"
                + " and class_id = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(boardId), String.valueOf(classId)});
        if (cursor != null && cursor.moveToNext()) {
            status = true;
        }
        if (cursor != null) {
            cursor.close();
        }
        return status;
    }

    /**
     * True when DetailedAnalysisInfo has a row for the board, class and subject. It leaves db open
     * for the following insert or update.
     */
    public boolean isDataAvailableInDetailedAnalysis(String boardId, String classId, String subjectId) {
        boolean status = false;
        String selectQuery = "select * from DetailedAnalysisInfo where board_id = ?"
                + " and class_id = ? and subject_id = ?";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(boardId), String.valueOf(classId),
                String.valueOf(subjectId)});
        if (cursor != null && cursor.moveToNext()) {
            status = true;
            cursor.close();
        }
        return status;
    }

    /**
     * True when TestDetails holds a row matching all four ids; db stays open for the upsert that
     * follows.
     */
    public boolean isDataAvailableInTestDetails(String boardId, String classId, String subjectId, String testId) {
        boolean status = false;
        String selectQuery = "select * from TestDetails where board_id = ?"
                + " and class_id = ? and subject_id = ?"
                + " and test_id = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(boardId), String.valueOf(classId),
                String.valueOf(subjectId), String.valueOf(testId)});
        if (cursor != null && cursor.moveToNext()) {
            status = true;
            cursor.close();
        }
        return status;
    }

    /*
     * Detailed Analysis api
     * */
    public boolean insertOrUpdateSyllabusCoverageJson(String boardId, String classId, String subjectId, String string) {
        // Replaces the syllabus coverage JSON of one subject when the gate check passes. status is
        // true whenever no exception is thrown, and finally closes the helper.
        boolean status = false;
        try {
            if (Util.checkWebGatePermission(532,"LicenseDbManager")) {

                ContentValues values = new ContentValues();
                values.put("board_id", boardId);
                values.put("class_id", classId);
                values.put("subject_id", subjectId);
                values.put("detailed_analysis_coverage_json", string);

                // An existing row is deleted together with that subject's TestDetails rows. This
                // also discards the performance and test list JSON stored in the same row, so
                // coverage has to be written before those two.
                if (isDataAvailableInDetailedAnalysis(boardId, classId, subjectId)) {
                    deleteFromDetailedAnalysisTable(boardId, classId, subjectId);
                    deleteFromTestDetailsTable(boardId, classId, subjectId);
                }

                db.insert("DetailedAnalysisInfo", null, values);
            }
            status = true;
        } catch (Exception e) {
            status = false;
        }finally {
            closeDatabaseHelper();
        }
        LogEm.e("EM", ":::::::::::insertOrUpdateSyllabusCoverageJson:::::::::::Insert Status:::::::" + status);
        return status;
    }

    public String getSyllabusCoverageJsonData(String boardId, String classId, String subjectId) {
        String str = "";
        try {
            if (Util.checkWebGatePermission(532,"LicenseDbManager")) {
                String selectQuery = "select detailed_analysis_coverage_json from DetailedAnalysisInfo"
                        + " where board_id = ? and class_id = ?"
                        + " and subject_id = ?";

                Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(boardId), String.valueOf(classId),
                        String.valueOf(subjectId)});
                if (cursor != null && cursor.moveToFirst()) {
                    str = cursor.getString(cursor.getColumnIndex("detailed_analysis_coverage_json"));
                    LogEm.e("EM", ":::::::::::getSyllabusCoverageJsonData:::::::::::Json:::::::" + str);
                    cursor.close();
                }
            }
        }finally {
            closeDatabaseHelper();
        }
        return str;
    }

    /**
     * Upserts the performance JSON of one subject. Unlike coverage, an existing row is updated in
     * place, so coverage and test list columns survive.
     */
    public boolean insertOrUpdatePerformanceJson(String boardId, String classId, String subjectId, String string) {
        boolean status = false;
        try {
            if (Util.checkWebGatePermission(532,"LicenseDbManager")) {
                ContentValues values = new ContentValues();
                values.put("board_id", boardId);
                values.put("class_id", classId);
                values.put("subject_id", subjectId);
                values.put("detailed_analysis_performance_json", string);

                if (!isDataAvailableInDetailedAnalysis(boardId, classId, subjectId)) {
                    db.insert("DetailedAnalysisInfo", null, values);
                } else {
                    String whereClause = "board_id = ? and class_id = ? and subject_id = ?";
                    String[] whereArgs = {boardId, classId, subjectId};
                    db.update("DetailedAnalysisInfo", values, whereClause, whereArgs);
                }
            }
            status = true;
        }catch (Exception e){
            status = false;
        }finally {
            closeDatabaseHelper();
        }
        LogEm.e("EM", ":::::::::::insertOrUpdatePerformanceJson:::::::::::Insert Status:::::::" + status);
        return status;
    }

    /**
     * Returns detailed_analysis_performance_json for the subject, or "" when the gate check
     * declines or no row exists.
     */
    public String getPerformanceJsonData(String boardId, String classId, String subjectId) {
        String str = "";
        try {
            if (Util.checkWebGatePermission(532,"LicenseDbManager")) {
                String selectQuery = "select detailed_analysis_performance_json from DetailedAnalysisInfo"
                        + " where board_id = ? and class_id = ?"
                        + " and subject_id = ?";

                Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(boardId), String.valueOf(classId),
                        String.valueOf(subjectId)});
                if (cursor != null && cursor.moveToFirst()) {
                    str = cursor.getString(cursor.getColumnIndex("detailed_analysis_performance_json"));
                    LogEm.e("EM", ":::::::::::getPerformanceJsonData:::::::::::Json:::::::" + str);
                    cursor.close();
                }
            }
        } finally {
            closeDatabaseHelper();    }
        return str;
    }

    /**
     * Upserts the test list JSON of one subject in place, keeping the other detailed-analysis
     * columns of that row.
     */
    public boolean insertOrUpdateTestListJson(String boardId, String classId, String subjectId, String string) {
        boolean status = false;
        try {
            if (Util.checkWebGatePermission(532,"LicenseDbManager")) {
                ContentValues values = new ContentValues();
                values.put("board_id", boardId);
                values.put("class_id", classId);
                values.put("subject_id", subjectId);
                values.put("detailed_analysis_test_list_json", string);

                if (!isDataAvailableInDetailedAnalysis(boardId, classId, subjectId)) {
                    db.insert("DetailedAnalysisInfo", null, values);
                } else {
                    String whereClause = "board_id = ? and class_id = ? and subject_id = ?";
                    String[] whereArgs = {boardId, classId, subjectId};
                    db.update("DetailedAnalysisInfo", values, whereClause, whereArgs);
                }
            }
            status = true;
        }catch (Exception e) {
            status = false;
        }finally {
            closeDatabaseHelper();
        }
        LogEm.e("EM", ":::::::::::insertOrUpdateTestListJson:::::::::::Insert Status:::::::" + status);
        return status;
    }

    /**
     * Returns detailed_analysis_test_list_json for the subject, or "" when the gate check declines
     * or no row exists.
     */
    public String getTestListJsonData(String boardId, String classId, String subjectId) {
        String str = "";
        try {
            if (Util.checkWebGatePermission(532,"LicenseDbManager")) {
                String selectQuery = "select detailed_analysis_test_list_json from DetailedAnalysisInfo"
                        + " where board_id = ? and class_id = ?"
                        + " and subject_id = ?";

                Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(boardId), String.valueOf(classId),
                        String.valueOf(subjectId)});
                if (cursor != null && cursor.moveToFirst()) {
                    str = cursor.getString(cursor.getColumnIndex("detailed_analysis_test_list_json"));
                    LogEm.e("EM", ":::::::::::getTestListJsonData:::::::::::Json:::::::" + str);
                    cursor.close();
                }
            }
        } finally {
            closeDatabaseHelper();
        }
        return str;
    }

    /*
     * Test Details API
     * */
    public boolean insertOrUpdateTestDetailsJson(String boardId, String classId, String subjectId, String testId, String string) {
        // Upserts one test's details JSON, keyed by board, class, subject and test id together.
        // status is true whenever no exception is thrown, and finally closes the helper.
        boolean status = false;
        try {
            if (Util.checkWebGatePermission(532,"LicenseDbManager")) {
                ContentValues values = new ContentValues();
                values.put("board_id", boardId);
                values.put("class_id", classId);
                values.put("subject_id", subjectId);
                values.put("test_id", testId);
                values.put("test_details_json", string);

                if (!isDataAvailableInTestDetails(boardId, classId, subjectId, testId)) {
                    db.insert("TestDetails", null, values);
                } else {
                    String whereClause = "board_id = ? and class_id = ? and subject_id = ?"
                            + " and test_id = ?";
                    String[] whereArgs = {boardId, classId, subjectId, testId};
                    db.update("TestDetails", values, whereClause, whereArgs);
                }
            }
            status = true;
        }catch (Exception e) {
            status = false;
        }finally {
            closeDatabaseHelper();
        }
        LogEm.e("EM", ":::::::::::insertOrUpdateTestDetailsJson:::::::::::Insert Status:::::::" + status);
        return status;
    }

    /**
     * Returns test_details_json for the four ids, or "" when the gate check declines or no row
     * matches.
     */
    public String getTestDetailsJsonData(String boardId, String classId, String subjectId, String testId) {
        String str = "";
        try {
            if (Util.checkWebGatePermission(532,"LicenseDbManager")) {
                String selectQuery = "select test_details_json from TestDetails"
                        + " where board_id = ? and class_id = ?"
                        + " and subject_id = ? and test_id = ?";

                Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(boardId), String.valueOf(classId),
                        String.valueOf(subjectId), String.valueOf(testId)});
                if (cursor != null && cursor.moveToFirst()) {
                    str = cursor.getString(cursor.getColumnIndex("test_details_json"));
                    LogEm.e("EM", ":::::::::::getTestDetailsJsonData:::::::::::Json:::::::" + str);
                    cursor.close();
                }
            }
        } finally {
            closeDatabaseHelper();
        }
        return str;
    }

    /**
     * Builds one LanguageMasterBean per boardClassInfo row, attaching the boards parsed from that
     * row's JSON that PPUConstants.isSupportedBoard accepts. A JSON problem in one row is caught
     * and printed, and the bean keeps the boards parsed before the failure.
     */
    public ArrayList<LanguageMasterBean> getLanguageInfo() {
        ArrayList<LanguageMasterBean> lists=new ArrayList<>();
        String selectQuery=" select * from boardClassInfo";
        Cursor cursor=db.rawQuery(selectQuery,null);
        if(cursor!=null && cursor.moveToFirst()){
            do {
                LanguageMasterBean bean=new LanguageMasterBean();
                bean.setLanguage_code(cursor.getString(cursor.getColumnIndex("boardclass_lang_code")));
                bean.setLanguage_icon(cursor.getString(cursor.getColumnIndex("boardclass_lang_icon")));
                bean.setLanguageName(cursor.getString(cursor.getColumnIndex("boardclass_lang_name")));
                bean.setLanguageFilePath(cursor.getString(cursor.getColumnIndex("boardclass_lang_file_path")));
                List<BoardsClassDetailMaster> Board_ClassDetails = new ArrayList<BoardsClassDetailMaster>();
                try{
                    // Expected shape: an array of objects such as
                    // {"id":..,"title":..,"classes":{"options":[{"rack_id":..,"rack_name":..,"rack_type_id":..,"enable":..}]}}.
                    JSONArray array = new JSONArray(cursor.getString(cursor.getColumnIndex("boardclass_json_data")));
                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject JsonBoardData = array.getJSONObject(i);
                            if (PPUConstants.isSupportedBoard(JsonBoardData.optString("id"))) {
                                BoardsClassDetailMaster BoardClassDetail = new BoardsClassDetailMaster();
                                BoardClassDetail.setId(JsonBoardData.optString("id"));
                                BoardClassDetail.setTitle(JsonBoardData.optString("title"));

                                // If a board has no "classes" object, optJSONObject returns null
                                // and the next call throws a NullPointerException. The catch then
                                // stops parsing the remaining boards of this row.
                                JSONObject optDataObject = JsonBoardData.optJSONObject("classes");
                                JSONArray optDataArray = optDataObject.optJSONArray("options");
                                List<ClassesMaster> classesMasters = new ArrayList<>();
                                // When "options" is absent or empty, setAllClasses is not called
                                // and the board is still added with its class list left at
                                // whatever BoardsClassDetailMaster defaults to.
                                if (optDataArray != null && optDataArray.length() > 0) {
                                    for (int j = 0; j < optDataArray.length(); j++) {
                                        JSONObject classData = optDataArray.getJSONObject(j);
                                        ClassesMaster classesMaster = new ClassesMaster();
                                        // getString throws JSONException when one of these four
                                        // keys is missing, which aborts the rest of the row the
                                        // same way.
                                        classesMaster.setRackId(classData.getString("rack_id"));
                                        classesMaster.setRackName(classData.getString("rack_name"));
                                        classesMaster.setRackTypeId(classData.getString("rack_type_id"));
                                        classesMaster.setEnable(classData.getString("enable"));

                                        classesMasters.add(classesMaster);
                                    }
                                    BoardClassDetail.setAllClasses(classesMasters);
                                }
                                Board_ClassDetails.add(BoardClassDetail);
                            }
                        }
                    }
                }catch (Exception e){e.printStackTrace();}
                bean.setBoardsClassDetail(Board_ClassDetails);
                lists.add(bean);
            }while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        db.close();
        closeDatabaseHelper();
        return lists;
    }

    //New Download Method Start

    private boolean checkIsSubjectExists(String dbValue, String dbValue_uid) {
        // True when download_subject_tbl already has a row for this subject and user; false on no
        // row or on any exception. It does not close db.
        try {
            String SELECT_SQL = "Select * from download_subject_tbl where "
                    + "download_subject_id = ? AND "
                    + "download_subject_userID = ?";
            Cursor cursor = db.rawQuery(SELECT_SQL, new String[]{String.valueOf(dbValue), String.valueOf(dbValue_uid)});
            if (cursor.getCount() <= 0) {
                cursor.close();
                return false;
            } else {
                cursor.close();
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Rewrites name, board, class and custom-rack flag on the subject row of this subject and
     * user; the key columns themselves are unchanged and db stays open.
     */
    private void updateLectureSubject(String db_subject, String db_subject_title, String db_boardid, String db_classid, int iscustomrack, String userid) {
        LogEm.e("EM", "DB updateLectureSubject called sub_id " + db_subject + " sub_name " + db_subject_title);
        ContentValues values = new ContentValues();
        values.put("download_subject_name", db_subject_title);
        values.put("download_subject_boardID", db_boardid);
        values.put("download_subject_classID", db_classid);
        values.put("download_subject_IsCustomRack", iscustomrack);
        db.update("download_subject_tbl", values, "download_subject_id = ? AND "
                + "download_subject_userID = ?", new String[]{db_subject, userid});
    }

    /**
     * Upserts a downloaded-subject row keyed by subject id plus user id, so the same subject may
     * exist once per user. Errors are only logged, and db is left open.
     */
    public void insertLectureSubject(String db_subject, String db_subject_title, int db_iscustomrack, String db_boardid, String db_classid, String db_user_id) {
        try {
            if (checkIsSubjectExists(db_subject, db_user_id)) {
                LogEm.e("EM", "DB db_subject Value exists");
                updateLectureSubject(db_subject, db_subject_title, db_boardid, db_classid, db_iscustomrack, db_user_id);
            } else {
                ContentValues initialValues = new ContentValues();
                initialValues.put("download_subject_id", db_subject);
                initialValues.put("download_subject_name", db_subject_title);
                initialValues.put("download_subject_boardID", db_boardid);
                initialValues.put("download_subject_classID", db_classid);
                initialValues.put("download_subject_userID", db_user_id);
                initialValues.put("download_subject_IsCustomRack", db_iscustomrack);

                if (db.insert("download_subject_tbl", null, initialValues) != -1) {
                    LogEm.e("EM", "DB db_subject inserted");
                } else {
                    LogEm.e("EM", "DB db_subject  Not inserted");
                }
            }
        } catch (Exception ex) {
            LogEm.e("EM", "DB db_subject  Error  " + ex.getMessage());
        }
    }

    /**
     * Returns one SchoolSubjectRecorded per downloaded subject of this board, class and user;
     * IsCustomRack is read as text. db is left open.
     */
    public ArrayList<SchoolSubjectRecorded> fetchDownloadedVideoSubjectList(String boardId, String classId, String user_id) {
        ArrayList<SchoolSubjectRecorded> schoolSubjectRecordedArrayList = new ArrayList<>();
        try {
            Cursor cursor = getDownloadedVideoSubjectCursor(boardId, classId, user_id);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    SchoolSubjectRecorded recorded = new SchoolSubjectRecorded(cursor.getString(cursor.getColumnIndex("download_subject_name")),
                            cursor.getString(cursor.getColumnIndex("download_subject_id")),
                            cursor.getString(cursor.getColumnIndex("download_subject_IsCustomRack"))
                    );
                    schoolSubjectRecordedArrayList.add(recorded);
                    cursor.moveToNext();
                }
                cursor.close();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return schoolSubjectRecordedArrayList;
    }

    /**
     * Returns the open cursor for the caller to read and close, or null when rawQuery throws.
     */
    private Cursor getDownloadedVideoSubjectCursor(String boardID, String classID, String user_id) {
        Cursor cursor = null;
        try {
            String SELECT_SQL = "select * from download_subject_tbl where "
                    + "download_subject_boardID=? AND download_subject_classID=? AND "
                    + "download_subject_userID=?";
            cursor = db.rawQuery(SELECT_SQL, new String[]{String.valueOf(boardID), String.valueOf(classID),
                    String.valueOf(user_id)});

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return cursor;
    }

    // Video download table
    public void insertDownloadedLecture(String db_video, String db_title, String db_date, String db_speaker, String db_speaker_name, String db_subject, String db_user_id,
                                        String db_rate, String db_id, String db_lang, String db_langcode, int db_isPlaylist, String db_offlinepath,
                                        String db_mimetype, String db_playerSec, String db_playedModifiedDate,
                                        String videoStatus, long downloadedBytes, String subjectTitle,int isCustomRack, String dbPdf, String dbUrl) {
        // Upserts a download_video_tbl row keyed by video id plus user id. checkIsVideoExists may
        // reopen a closed handle first. Only the insert path closes db; the update path leaves it
        // open.
        if (checkIsVideoExists(db_video, db_user_id)) {
            LogEm.e("EM", "DB db_video exists");
            update_lecture_detail(db_video, db_title, db_date, db_speaker, db_speaker_name, db_subject, db_user_id, db_rate, db_id,
                    db_lang, db_langcode, db_isPlaylist, db_offlinepath, db_mimetype, db_playerSec, db_playedModifiedDate,
                    videoStatus, downloadedBytes, subjectTitle,isCustomRack,dbPdf,dbUrl);

        } else {
            ContentValues initialValues = new ContentValues();
            initialValues.put("download_video_id", db_video);
            initialValues.put("download_video_title", db_title);
            initialValues.put("download_video_date", db_date);
            initialValues.put("download_video_faculty_id", db_speaker);
            initialValues.put("download_video_faculty_name", db_speaker_name);
            initialValues.put("download_video_subject_id", db_subject);
            initialValues.put("download_video_subject_name", subjectTitle);

            initialValues.put("download_video_url", dbUrl);
            initialValues.put("download_video_is_custom_rack", isCustomRack);
            initialValues.put("download_video_pdf_path", dbPdf);
            // The same db_mimetype value fills both download_video_pdf_extension and
            // download_lecture_extension.
            initialValues.put("download_video_pdf_extension", db_mimetype);

            initialValues.put("download_video_user_id", db_user_id);
            initialValues.put("download_video_rating", db_rate);
            initialValues.put("download_video_master_id", db_id);
            initialValues.put("download_video_langauge", db_lang);
            initialValues.put("download_video_langauge_code", db_langcode);
            initialValues.put("download_video_content_type", db_isPlaylist);
            initialValues.put("download_lecture_file_name", db_offlinepath);
            initialValues.put("download_lecture_extension", db_mimetype);
            initialValues.put("download_video_played_sec", db_playerSec);
            initialValues.put("download_video_played_date", db_playedModifiedDate);
            initialValues.put("download_video_download_status", videoStatus);
            initialValues.put("download_video_downloaded_bytes", downloadedBytes);


            // insert returns -1 on failure instead of throwing, so only the log line tells success
            // from failure.
            if (db.insert("download_video_tbl", null, initialValues) != -1) {
                LogEm.e("EM", "DB db_video inserted");
            } else {
                LogEm.e("EM", "DB db_video Not inserted");
            }
            db.close();
        }
    }

    /**
     * Reopens the handle when an earlier method closed it, which is why the download methods can
     * run after a closing call. Returns false on no row or on any exception.
     */
    public boolean checkIsVideoExists(String dbVideoValue, String dbUserIdValue) {
        try {

            String SELECT_SQL = "Select * from download_video_tbl where "
                    + "download_video_id = ? AND "
                    + "download_video_user_id = ?";
            if (!isDbOpen()){
                openDatabase();
            }
            Cursor cursor = db.rawQuery(SELECT_SQL, new String[]{String.valueOf(dbVideoValue), String.valueOf(dbUserIdValue)});
            if (cursor.getCount() <= 0) {
                cursor.close();
                return false;
            } else {
                cursor.close();
                return  true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Writes the same columns as the insert path except the video id; the user id is rewritten
     * with the value that also selects the row.
     */
    private void update_lecture_detail(String db_video, String db_title, String db_date, String db_speaker, String db_speaker_name, String db_subject, String db_user_id,
                                       String db_rate, String db_id, String db_lang, String db_langcode, int db_isPlaylist, String db_offlinepath, String db_mimetype,
                                       String db_playerSec, String db_playedModifiedDate, String videoStatus,
                                       long downloadedBytes, String subjectTitle,int isCustomRack, String dbPdf, String dbUrl) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("download_video_title", db_title);
        initialValues.put("download_video_date", db_date);
        initialValues.put("download_video_faculty_id", db_speaker);
        initialValues.put("download_video_faculty_name", db_speaker_name);
        initialValues.put("download_video_subject_id", db_subject);
        initialValues.put("download_video_subject_name", subjectTitle);

        initialValues.put("download_video_url", dbUrl);
        initialValues.put("download_video_is_custom_rack", isCustomRack);
        initialValues.put("download_video_pdf_path", dbPdf);
        initialValues.put("download_video_pdf_extension", db_mimetype);

        initialValues.put("download_video_user_id", db_user_id);
        initialValues.put("download_video_rating", db_rate);
        initialValues.put("download_video_master_id", db_id);
        initialValues.put("download_video_langauge", db_lang);
        initialValues.put("download_video_langauge_code", db_langcode);
        initialValues.put("download_video_content_type", db_isPlaylist);
        initialValues.put("download_lecture_file_name", db_offlinepath);
        initialValues.put("download_lecture_extension", db_mimetype);
        initialValues.put("download_video_played_sec", db_playerSec);
        initialValues.put("download_video_played_date", db_playedModifiedDate);
        initialValues.put("download_video_download_status", videoStatus);
        initialValues.put("download_video_downloaded_bytes", downloadedBytes);
        db.update("download_video_tbl", initialValues, "download_video_id = ? AND "
                + "download_video_user_id = ?", new String[]{db_video, db_user_id});
    }

    // Fetch Downloadeddata

    public ArrayList<DownloadedDataModel> fetchdownloaddata(String user_id, String Subject_id) {
        // Returns one DownloadedDataModel per fully downloaded video of this user and subject. The
        // cursor is closed on every path shown, and db stays open.
        ArrayList<DownloadedDataModel> downloadedDataModels = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = getDownloadeddata(user_id, Subject_id);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    // The arguments must stay in DownloadedDataModel's constructor order. Content
                    // type and custom-rack flag are read as ints and the byte count as a long.
                    DownloadedDataModel downloadedData = new DownloadedDataModel(cursor.getString(cursor.getColumnIndex("download_video_id")),
                            cursor.getString(cursor.getColumnIndex("download_video_title")),
                            cursor.getString(cursor.getColumnIndex("download_video_date")),
                            cursor.getString(cursor.getColumnIndex("download_video_faculty_id")),
                            cursor.getString(cursor.getColumnIndex("download_video_faculty_name")),
                            cursor.getString(cursor.getColumnIndex("download_video_subject_id")),
                            cursor.getString(cursor.getColumnIndex("download_video_rating")),
                            cursor.getString(cursor.getColumnIndex("download_video_master_id")),
                            cursor.getString(cursor.getColumnIndex("download_video_langauge")),
                            cursor.getString(cursor.getColumnIndex("download_video_langauge_code")),
                            cursor.getInt(cursor.getColumnIndex("download_video_content_type")),
                            cursor.getString(cursor.getColumnIndex("download_lecture_file_name")),
                            cursor.getString(cursor.getColumnIndex("download_lecture_extension")),
                            cursor.getString(cursor.getColumnIndex("download_video_played_sec")),
                            cursor.getString(cursor.getColumnIndex("download_video_played_date")),
                            cursor.getString(cursor.getColumnIndex("download_video_download_status")),
                            cursor.getLong(cursor.getColumnIndex("download_video_downloaded_bytes")),
                            cursor.getString(cursor.getColumnIndex("download_video_url")),
                            cursor.getString(cursor.getColumnIndex("download_video_pdf_path")),
                            cursor.getString(cursor.getColumnIndex("download_video_pdf_extension")),
                            cursor.getString(cursor.getColumnIndex("download_video_subject_name")),
                            cursor.getInt(cursor.getColumnIndex("download_video_is_custom_rack"))
                    );
                    downloadedDataModels.add(downloadedData);
                    cursor.moveToNext();
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            if (cursor != null)
                cursor.close();
        }
        return downloadedDataModels;


    }

    /**
     * Only rows whose status is exactly 'Downloaded' are returned, so partial or queued downloads
     * are excluded.
     */
    private Cursor getDownloadeddata(String userId, String subjectId) {
        Cursor cursor = null;
        try {
            String SELECT_SQL = "select * from download_video_tbl where "
                    + "download_video_user_id=?"
                    + " AND download_video_subject_id=? AND "
                    + "download_video_download_status='Downloaded'";
            cursor = db.rawQuery(SELECT_SQL, new String[]{String.valueOf(userId), String.valueOf(subjectId)});

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return cursor;

    }

    /**
     * Returns the rows of one video for this user regardless of status. finally closes the cursor
     * even when reading throws.
     */
    public ArrayList<DownloadedDataModel> getPendingDownloadsData(String userId, String videoId) {
        ArrayList<DownloadedDataModel> downloadedDataModels = new ArrayList<>();
        Cursor cursor = null;
        try {
            String SELECT_SQL = "select * from download_video_tbl where "
                    + "download_video_user_id=?"
                    + " AND download_video_id=?";
            cursor = db.rawQuery(SELECT_SQL, new String[]{String.valueOf(userId), String.valueOf(videoId)});
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    DownloadedDataModel downloadedData = new DownloadedDataModel(cursor.getString(cursor.getColumnIndex("download_video_id")),
                            cursor.getString(cursor.getColumnIndex("download_video_title")),
                            cursor.getString(cursor.getColumnIndex("download_video_date")),
                            cursor.getString(cursor.getColumnIndex("download_video_faculty_id")),
                            cursor.getString(cursor.getColumnIndex("download_video_faculty_name")),
                            cursor.getString(cursor.getColumnIndex("download_video_subject_id")),
                            cursor.getString(cursor.getColumnIndex("download_video_rating")),
                            cursor.getString(cursor.getColumnIndex("download_video_master_id")),
                            cursor.getString(cursor.getColumnIndex("download_video_langauge")),
                            cursor.getString(cursor.getColumnIndex("download_video_langauge_code")),
                            cursor.getInt(cursor.getColumnIndex("download_video_content_type")),
                            cursor.getString(cursor.getColumnIndex("download_lecture_file_name")),
                            cursor.getString(cursor.getColumnIndex("download_lecture_extension")),
                            cursor.getString(cursor.getColumnIndex("download_video_played_sec")),
                            cursor.getString(cursor.getColumnIndex("download_video_played_date")),
                            cursor.getString(cursor.getColumnIndex("download_video_download_status")),
                            cursor.getLong(cursor.getColumnIndex("download_video_downloaded_bytes")),
                            cursor.getString(cursor.getColumnIndex("download_video_url")),
                            cursor.getString(cursor.getColumnIndex("download_video_pdf_path")),
                            cursor.getString(cursor.getColumnIndex("download_video_pdf_extension")),
                            cursor.getString(cursor.getColumnIndex("download_video_subject_name")),
                            cursor.getInt(cursor.getColumnIndex("download_video_is_custom_rack"))
                    );
                    downloadedDataModels.add(downloadedData);
                    cursor.moveToNext();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return downloadedDataModels;
    }

    /**
     * Returns the stored byte count for this user's video and copies it into
     * VideoDownloadPreference. For example, a row holding 524288 records 524288 in the preference
     * map and returns it. With no row or an error it returns 0 and leaves the map untouched.
     */
    public long getDownloadedBytes(String userId, String videoId) {
        long videoResumePosition = 0;
        Cursor cursor = null;
        try {

            String SELECT_SQL = "select download_video_downloaded_bytes from download_video_tbl where "
                    + "download_video_user_id=?"
                    + " AND download_video_id=?";
            cursor = db.rawQuery(SELECT_SQL, new String[]{String.valueOf(userId), String.valueOf(videoId)});
            if (cursor != null && cursor.moveToFirst()) {
                videoResumePosition = cursor.getLong(cursor.getColumnIndex("download_video_downloaded_bytes"));
                VideoDownloadPreference.getInstance().setDownloadedBytesVideoMap(videoId, videoResumePosition);
                return videoResumePosition;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0;
    }

    public void updateLastVideoPlayed(String VideoId, String userId, String playedSeconds, String playedModifiedDate) {

    }

    /**
     * Deletes this user's row for the video, but only after confirming in sqlite_master that the
     * table exists and that the row exists. The delete is issued through rawQuery, and the
     * cursor's count only decides which log line is written.
     */
    public void deletelecture(String vid, String id) {
        if (doesTableExist("download_video_tbl")){
            if (checkIsVideoExists(vid,id)){
                String deletequery = "delete from download_video_tbl where "
                        + "download_video_id=? and "
                        + "download_video_user_id=?";

                Cursor cursor = db.rawQuery(deletequery, new String[]{String.valueOf(vid), String.valueOf(id)});
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        cursor.close();
                        LogEm.e("EM", "DB deletelecture Deleted sucess");
                    } else {
                        LogEm.e("EM", "DB deletelecture not Deleted ");
                        cursor.close();
                    }
                }
            }else {
                LogEm.e("EM", "DB entry  not exits for " + vid + " user " + id);
            }
        }else {
            LogEm.e("EM", "DB Tabel not exits download_video_tbl");
        }
    }

    /**
     * Removes the subject row for this user only when no download_video_tbl row of that user and
     * subject remains, whatever its status. While videos remain, nothing is deleted and only the
     * count is logged.
     */
    public void deleteSubject(String subject_id,String uid){
        LogEm.e("EM", "DB deleteSubject subjectID " + subject_id);
        LogEm.e("EM", "DB deleteSubject UserID " + uid);
        Cursor cursor_VideoID = null;
        Cursor cursor = null;
        try {
            cursor_VideoID = getDownloadeddataVideoId(uid, subject_id);
            if (cursor_VideoID != null) {
                if (cursor_VideoID.getCount() > 0) {
                    LogEm.e("EM", "DB deleteSubject VideoID Count  "+cursor_VideoID.getCount());
                } else {
                    LogEm.e("EM", "DB deleteSubject VideoID Count  0 ");
                    String deletequery = "delete from download_subject_tbl where "
                            + "download_subject_id=? and "
                            + "download_subject_userID=?";

                    cursor = db.rawQuery(deletequery, new String[]{String.valueOf(subject_id), String.valueOf(uid)});
                    if (cursor != null) {
                        if (cursor.getCount() > 0) {
                            cursor.close();
                            LogEm.e("EM", "DB deleteSubject Deleted sucess");
                        } else {
                            LogEm.e("EM", "DB deleteSubject not Deleted ");
                            cursor.close();
                        }
                    }
                }
            }
        } catch (Exception ex) {
            LogEm.e("EM", "DB deleteSubject " + ex.getMessage());
        } finally {
            if (cursor_VideoID != null) {
                cursor_VideoID.close();
            }
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * Looks the name up in sqlite_master, so it is true for any schema entry with this tbl_name.
     * It returns false on no match or on any exception.
     */
    private boolean doesTableExist(String tableName) {
        try {
            Cursor cursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = ?", new String[]{String.valueOf(tableName)});
            if(cursor!=null) {
                if (cursor.getCount() > 0) {
                    cursor.close();
                    return true;
                }
                cursor.close();
            }
            return false;
        }catch (Exception ex){ex.printStackTrace();}
        return false;
    }

    /**
     * Returns the video id cursor for this user and subject across every download status, or null
     * when the query throws; deleteSubject closes it.
     */
    private Cursor getDownloadeddataVideoId(String userId, String sub_id) {
        Cursor cursor = null;
        try {
            String SELECT_SQL = "select download_video_id from download_video_tbl where "
                    + "download_video_user_id=?"
                    + " AND download_video_subject_id=?";
            cursor = db.rawQuery(SELECT_SQL, new String[]{String.valueOf(userId), String.valueOf(sub_id)});

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return cursor;
    }
}
