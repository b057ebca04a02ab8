/*
 * Opens the local SQLite database named in EMTestPrepDataBaseKeyValues and, on first creation,
 * builds three tables: exam resource notifications, exams and lesson plans. SQLiteOpenHelper calls
 * onCreate only when the database does not exist yet, and onUpgrade when the stored version is
 * below DATABASE_VERSION. Table and column names come from the key-value constants, so the two
 * classes must agree.
 */
package com.Mivinex.Sysavan.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class EMTestPrepDataBaseHelper extends SQLiteOpenHelper {
    /**
     * Lesson plan schema. plan_id auto-increments, created_on and modified_on default to the
     * current timestamp, and the sync flags and several text fields default to 0. Unlike the other
     * two statements it has no IF NOT EXISTS and relies on onCreate running only for a new
     * database.
     */
    private static String T_LESSION_PLAN_TABLE_CREATE = "CREATE TABLE "+ EMTestPrepDataBaseKeyValues.T_LESSION_PLAN+" (`plan_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"+
            "for_google_calender VARCHAR,`created_on` DATETIME DEFAULT CURRENT_TIMESTAMP,"+
            "`modified_on` DATETIME DEFAULT CURRENT_TIMESTAMP,`is_completed` INTEGER,`is_reminded` INTEGER,`is_started` INTEGER,"+
            "`plan_date` DATE,`end_date` DATE, `subject_rack_id` INTEGER,`node_id` INTEGER,`user_id` INTEGER,"+
            "`package_usage_id` INTEGER,`lesson_name` VARCHAR,`type` VARCHAR,`uuid` VARCHAR,`status` INTEGER,"+
            "`plan_time` TEXT,`end_time` TEXT,`assign_user_id` INTEGER,`assign_type` VARCHAR,`is_row_sync` VARCHAR DEFAULT 0,"+
            "`is_row_updated` VARCHAR DEFAULT 0, color_code VARCHAR DEFAULT 0,"+
            "`license_id` VARCHAR DEFAULT 0,`chapter_id` INTEGER,chapter_name VARCHAR DEFAULT 0,"+
            "`subject_id` VARCHAR DEFAULT 0,subject_name VARCHAR DEFAULT 0)";

    /**
     * Each resource row gets its own auto-increment key, and resource_downloadable defaults to 0.
     */
    private static final String CREATE_TABLE_RESOURCE_NOTIFICATION = "CREATE TABLE IF NOT EXISTS "+
            EMTestPrepDataBaseKeyValues.NOTIFICATION_RESOURCE+"("+
            EMTestPrepDataBaseKeyValues.AUTO_RESOURCE_ID +" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ,"+
            EMTestPrepDataBaseKeyValues.RESOURCE_ID+" INTEGER , "+
            EMTestPrepDataBaseKeyValues.EXAM_OR_ADDMISION_ID +" INTEGER , "+
            EMTestPrepDataBaseKeyValues.APPLCATION_ID+" INTEGER , "+
            EMTestPrepDataBaseKeyValues.RESOURCE_TYPE_ID +" INTEGER , "+
            EMTestPrepDataBaseKeyValues.RESOURCE_TYPE+" VARCHAR, "+
            EMTestPrepDataBaseKeyValues.RESOURCE_PATH+" TEXT, "+
            EMTestPrepDataBaseKeyValues.RESOURCE_LOCAL_PATH+" TEXT, "+
            EMTestPrepDataBaseKeyValues.RESOURCE_DOWNLOADABLE+" INTEGER DEFAULT 0 )";

    /**
     * The exam, application and month/year dates are stored as VARCHAR text, not SQLite date
     * types; details_type defaults to 0.
     */
    private static final String CREATE_TABLE_EXAM = "CREATE TABLE IF NOT EXISTS "+
            EMTestPrepDataBaseKeyValues.EXAM_TABLE+"("+
            EMTestPrepDataBaseKeyValues.AUTO_EXAM_ID+" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ,"+
            EMTestPrepDataBaseKeyValues.EXAM_ID+" INTEGER , "+
            EMTestPrepDataBaseKeyValues.EXAM_TYPE_ID+" INTEGER , "+
            EMTestPrepDataBaseKeyValues.APPLICATION_TYPE_ID+" INTEGER , "+
            EMTestPrepDataBaseKeyValues.APPLICATION_ID+" INTEGER , "+
            EMTestPrepDataBaseKeyValues.EXAM_TYPE+" VARCHAR, "+
            EMTestPrepDataBaseKeyValues.EXAM_TITLE+" TEXT, "+
            EMTestPrepDataBaseKeyValues.EXAM_INFO+" TEXT, "+
            EMTestPrepDataBaseKeyValues.APPLICATION_TYPE+" VARCHAR, "+
            EMTestPrepDataBaseKeyValues.EXAM_CLIENT_STATUS+" INTEGER, "+
            EMTestPrepDataBaseKeyValues.APPLICATION_SUBMIT_STATUS+" INTEGER, "+
            EMTestPrepDataBaseKeyValues.EXAM_DATE+" VARCHAR, "+
            EMTestPrepDataBaseKeyValues.APPLICATION_START_DATE+" VARCHAR, "+
            EMTestPrepDataBaseKeyValues.APPLICATION_END_DATE+" VARCHAR, "+
            EMTestPrepDataBaseKeyValues.MONTH_FIELD+" VARCHAR, "+
            EMTestPrepDataBaseKeyValues.YEAR_FIELD+" VARCHAR, "+
            EMTestPrepDataBaseKeyValues.MONTH_NAME+" VARCHAR, "+
            EMTestPrepDataBaseKeyValues.DETAILS_TYPE +" INTEGER DEFAULT 0 )";




    private SQLiteDatabase db = null;
    private Context context = null;

    public EMTestPrepDataBaseHelper(Context context) {
        // The name and version passed here decide which file is opened and whether onUpgrade runs.
        super(context, EMTestPrepDataBaseKeyValues.DB_NAME, null, EMTestPrepDataBaseKeyValues.DATABASE_VERSION);
        this.context = context;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {



        // The tables are created in this order during the first open. The log line after them
        // prints only the notification statement.
        db.execSQL(CREATE_TABLE_RESOURCE_NOTIFICATION);
        db.execSQL(CREATE_TABLE_EXAM);
        db.execSQL(T_LESSION_PLAN_TABLE_CREATE);
        Log.e("EM","createTable:licenseInfo::"+CREATE_TABLE_RESOURCE_NOTIFICATION);

    }


    public void closeDB() {
        // getReadableDatabase opens the database if it is not already open before it is closed
        // here. If the file is missing, it creates it and runs onCreate.
        SQLiteDatabase db = this.getReadableDatabase();
        if (db != null && db.isOpen())
            db.close();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // On a version change only this log line runs; existing tables and rows stay as they
            // are, and any exception is swallowed.
            Log.e("EM", "<--------------------ON UPGRADE DATABASE------------------->");
        } catch (Exception e) {
        }

    }


}
