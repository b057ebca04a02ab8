/*
 * Creates and opens one local SQLite file holding a single table of test-rack rows, each tagged
 * with user and board columns. The table is built only in onCreate, which SQLiteOpenHelper runs
 * the first time the file is opened; onUpgrade only logs, so raising the version leaves the
 * existing table as it is.
 */
package com.Mivinex.Sysavan.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Description: Developer can use this class to access the test prep database.
 * 
 */
public class TestPrepDatabaseHelper extends SQLiteOpenHelper {

    /** DataBase Name. */
    private static final String DB_NAME = "testprep.db";

    /** Table Name of Test Prep Info Table. */
    public static final String TABLE_TEST_PREP_INFO = "test_prep_info";

    /** KEY USER ID field. */
    public static final String KEY_USER_ID = "user_id";

    /**  KEY TEST RACK ID DIEL. */
    public static final String KEY_TEST_RACK_ID = "test_rack_id";



    public static final String KEY_TEST_RACK_NAME = "test_rack_name";

    public static final String KEY_TEST_RACK_TYPE_ID = "test_rack_type_id";
    public static final String KEY_TEST_RACK_TYPE_NAME = "test_rack_type_name";
    public static final String KEY_TEST_PREFERENCE_STATUS = "test_preference_status";
    public static final String KEY_TEST_CURRENTLY_SELECTED_STATUS = "test_dashboard__selected_status";
    public static final String KEY_BOARD_ID = "board_id";
    public static final String KEY_BOARD_NAME = "board_name";
    public static final String KEY_TEST_REMARK = "test_remark";


    /** Database version. */
    private static final int DATABASE_VERSION = 1;

    /** Database object. */
    private SQLiteDatabase db;

    private Context context;

    /**
     * IF NOT EXISTS makes a repeated run harmless; with no primary key or unique column, the same
     * rack can be stored more than once.
     */
    private static final String CREATE_TABLE_TEST_PREP_INFO =

            "CREATE TABLE IF NOT EXISTS " + TABLE_TEST_PREP_INFO + "(" +
                    KEY_USER_ID + "  INTEGER ," +
                    KEY_TEST_RACK_ID + " INTEGER ," +
                    KEY_TEST_RACK_NAME + " VARCHAR ," +
                    KEY_TEST_RACK_TYPE_ID + " INTEGER," +
                    KEY_TEST_RACK_TYPE_NAME + " VARCHAR," +
                    KEY_TEST_PREFERENCE_STATUS + " INTEGER," +
                    KEY_TEST_CURRENTLY_SELECTED_STATUS + " INTEGER,"
                    + KEY_BOARD_ID + " INTEGER,"
                    + KEY_BOARD_NAME + " VARCHAR,"
                    + KEY_TEST_REMARK + " VARCHAR )";

    /**
     * Constructor to initialize super class.
     * 
     * @param context
     */
    public TestPrepDatabaseHelper(Context context) {
        // A null cursor factory uses the default cursors; nothing is opened here, since the file
        // is opened or created on the first getReadableDatabase or getWritableDatabase call.
        super(context, DB_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * Overrided method to create database table on application new
     * installation.
     * 
     * @param database
     *            , SQLiteDatabase.
     * 
     */
    @Override
    public void onCreate(SQLiteDatabase database) {
        // Runs only when the database file does not yet exist, not on every launch.
        database.execSQL(CREATE_TABLE_TEST_PREP_INFO);

        Log.e("EM" , "createTable:licenseInfo::"+CREATE_TABLE_TEST_PREP_INFO);
    }

    /**
     * Method to close current database.
     * 
     */
    public void closeDB() {
        // If the database is not open yet, getReadableDatabase opens it, creating the file and
        // table first when needed, just to close it again.
        SQLiteDatabase db = this.getReadableDatabase();
        if (db != null && db.isOpen()) {
            db.close();
        }
    }


    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Called only when DATABASE_VERSION is higher than the stored version, so it never runs
        // while both are 1.
        try {
            Log.e("EM", "<--------------------ON UPGRADE DATABASE------------------->");
        } catch (Exception e) {
        }
    }


}
