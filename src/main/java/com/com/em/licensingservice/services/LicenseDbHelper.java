/*
 * Defines the on-device SQLite schema for license, renewal, profile, class activation, dashboard,
 * report and download data, and opens it through Android's SQLiteOpenHelper. Every table and
 * column name is a string constant, and the CREATE TABLE and ALTER TABLE statements are built from
 * those constants. Other code that names columns with the same constants therefore stays in step
 * with the schema. The constructor creates nothing. The first getReadableDatabase or
 * getWritableDatabase call opens the file, and the helper then runs onCreate for a new file or
 * onUpgrade when the stored version is below DATABASE_VERSION.
 */
package com.com.em.licensingservice.services;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.com.em.util.LogEm;

/**
 * Every statement this class runs names its tables and columns only through the public constants
 * below, so a query written elsewhere must use those same strings to hit the same columns.
 */
public class LicenseDbHelper extends SQLiteOpenHelper {

    /**
     * This is only a file name; SQLiteOpenHelper places it in the app's database directory, so a
     * different name makes the helper create and use a fresh, empty file.
     */
    private static final String DB_NAME = "licenseInfoDb.db";


    /**
     * The start date, expiry date, buffer expiry, email and sd card names are also used as columns
     * of the renewal table, so renaming one of them changes both tables.
     */
    public static final String TABLE_LICENSE_INFO = "license_info";
    public static final String KEY_LIC_ID = "license_id";
    public static final String KEY_LAST_LAUNCH = "lastlaunchtime";
    public static final String KEY_LIC_STATUS = "lic_status";

    public static final String KEY_ADDITIONAL = "additional";
    public static final String KEY_LIC_INFO_ID = "lic_info_id";
    public static final String KEY_LIC_START_DATE = "lic_start_date";
    public static final String KEY_LIC_EXPIRY_DATE = "lic_expiry_date";
    public static final String KEY_BUFFER_EXPIRY_DATE = "buffer_expiry_date";
    public static final String KEY_EMAIL = "email";

    public static final String KEY_SD_CARD_ID = "sd_card_id";
    public static final String KEY_PROJECT_NAME = "project_name";
    public static final String KEY_TABLET_ID = "tablet_id";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_LIC_KEY = "license_key";


    /**
     * Kept in the file's user_version. When an installed file holds a lower number, the next open
     * runs onUpgrade. A higher number makes the helper call onDowngrade, whose SQLiteOpenHelper
     * default throws. Raising this value is what makes existing installs run onUpgrade.
     */
    private static final int DATABASE_VERSION = 23;

    private SQLiteDatabase db;

    /**
     * There is no primary key, so the table accepts duplicate rows, which are told apart only by
     * SQLite's implicit rowid. Under SQLite's type rules the VARCHAR columns get TEXT affinity and
     * no length limit. The dates are declared INTEGER. The license key column is part of this
     * statement, so a newly created file already has it.
     */
    private static final String CREATE_TABLE_LIC_INFO = "CREATE TABLE IF NOT EXISTS "
            + TABLE_LICENSE_INFO + "(" + KEY_SD_CARD_ID + "  VARCHAR ," + KEY_PROJECT_NAME
            + " VARCHAR ," + KEY_LIC_STATUS + " INTEGER ," + KEY_LIC_ID + " INTEGER,"
            + KEY_LIC_START_DATE + " INTEGER,"
            + KEY_LIC_EXPIRY_DATE + " INTEGER," + KEY_TABLET_ID + " VARCHAR,"
            + KEY_EMAIL + " VARCHAR," + KEY_BUFFER_EXPIRY_DATE + " INTEGER, " + KEY_LAST_LAUNCH
            + " INTEGER, " + KEY_USER_ID + " VARCHAR, " + KEY_ADDITIONAL + " VARCHAR, " + KEY_LIC_KEY + " VARCHAR "
            + " )";

    public static final String TABLE_RENEWAL_INFO = "renewal_info";
    public static final String KEY_REN_LIC_ID = "ren_license_id";
    public static final String KEY_REN_LIC_KEY = "ren_license_key";
    public static final String KEY_PARENT_LICENSE_ID = "parent_license_id";
    /**
     * Eight columns and no primary key. ren_license_key is INTEGER while license_key in the
     * license table is VARCHAR. Under INTEGER affinity, text that is a well-formed integer is
     * stored as a number, so '00123' comes back as 123.
     */
    public static final String CREATE_TABLE_LIC_RENEWAL = "CREATE TABLE IF NOT EXISTS "
            + TABLE_RENEWAL_INFO + "(" + KEY_SD_CARD_ID + "  VARCHAR ," + KEY_REN_LIC_ID
            + " INTEGER," + KEY_REN_LIC_KEY + " INTEGER," + KEY_LIC_START_DATE + " INTEGER,"
            + KEY_LIC_EXPIRY_DATE + " INTEGER," + KEY_EMAIL + " VARCHAR,"
            + KEY_BUFFER_EXPIRY_DATE + " INTEGER," + KEY_PARENT_LICENSE_ID + " INTEGER"
             + " )";

    /**
     * The subject table declares its VARCHAR subject id as primary key not null. Inserting an id
     * that is already stored fails with a constraint error unless the insert names another
     * conflict rule.
     */
    public static final String DOWNLOAD_SUBJECT_TABLE_NAME = "download_subject_tbl";
    public static final String DOWNLOAD_SUBJECT_ID = "download_subject_id";
    public static final String DOWNLOAD_SUBJECT_NAME = "download_subject_name";
    public static final String DOWNLOAD_SUBJECT_BOARDID = "download_subject_boardID";
    public static final String DOWNLOAD_SUBJECT_CLASSID = "download_subject_classID";
    public static final String DOWNLOAD_SUBJECT_USERID = "download_subject_userID";
    public static final String DOWNLOAD_SUBJECT_IsCustomRack = "download_subject_IsCustomRack";
    public static final String DOWNLOAD_VIDEO_TABLE_NAME = "download_video_tbl";
    public static final String DOWNLOAD_VIDEO_FACULTY_NAME = "download_video_faculty_name";
    public static final String DOWNLOAD_VIDEO_AUTO_ID = "download_video_auto_id";
    public static final String DOWNLOAD_VIDEO_ID = "download_video_id";
    public static final String DOWNLOAD_VIDEO_TITLE = "download_video_title";
    public static final String DOWNLOAD_VIDEO_SAVED_DATE = "download_video_date";
    public static final String DOWNLOAD_VIDEO_USER_ID = "download_video_user_id";
    public static final String DOWNLOAD_VIDEO_PDF_PATH = "download_video_pdf_path";
    public static final String DOWNLOAD_VIDEO_PDF_EXTENSION = "download_video_pdf_extension";
    public static final String DOWNLOAD_VIDEO_RATING = "download_video_rating";
    public static final String DOWNLOAD_VIDEO_LANGAUGE = "download_video_langauge";
    public static final String DOWNLOAD_VIDEO_FACULTY_ID = "download_video_faculty_id";
    public static final String DOWNLOAD_VIDEO_SUBJECT_ID = "download_video_subject_id";
    public static final String DOWNLOAD_VIDEO_MASTER_ID = "download_video_master_id";
    public static final String DOWNLOAD_VIDEO_CONTENT_TYPE = "download_video_content_type";
    public static final String DOWNLOAD_VIDEO_LECTURE_FILE_NAME = "download_lecture_file_name";
    public static final String DOWNLOAD_VIDEO_LECTURE_EXTENSION = "download_lecture_extension";
    public static final String DOWNLOAD_VIDEO_PLAYED_SEC = "download_video_played_sec";
    public static final String DOWNLOAD_VIDEO_PLAYED_DATE = "download_video_played_date";
    public static final String DOWNLOAD_VIDEO_SUBJECT_NAME = "download_video_subject_name";
    public static final String DOWNLOAD_VIDEO_URL = "download_video_url";
    public static final String DOWNLOAD_VIDEO_IS_CUSTOM_RACK = "download_video_is_custom_rack";
    public static final String DOWNLOAD_VIDEO_DOWNLOAD_STATUS = "download_video_download_status";
    public static final String DOWNLOAD_VIDEO_LANGAUGE_CODE = "download_video_langauge_code";
    public static final String DOWNLOAD_VIDEO_DOWNLOADED_BYTES = "download_video_downloaded_bytes";

    // CREATE statements for the download tables
    private final String TABLE_DOWNLOAD_SUBJECT = "CREATE TABLE IF NOT EXISTS "
            + DOWNLOAD_SUBJECT_TABLE_NAME + "(" + DOWNLOAD_SUBJECT_ID + " VARCHAR primary key not null ,"
            + DOWNLOAD_SUBJECT_NAME + " VARCHAR ,"
            + DOWNLOAD_SUBJECT_BOARDID + " VARCHAR ,"
            + DOWNLOAD_SUBJECT_CLASSID + " VARCHAR ,"
            + DOWNLOAD_SUBJECT_USERID + " VARCHAR ,"
            + DOWNLOAD_SUBJECT_IsCustomRack + " INTEGER "
            + " )";
    /**
     * Keyed by an AUTOINCREMENT integer, so the video id column is not unique and one video id can
     * appear in several rows. The downloaded-bytes column is declared LONG, which SQLite's type
     * rules give NUMERIC affinity, so whole byte counts are stored as integers. This statement
     * already holds every column that onUpgrade adds to this table with ALTER TABLE.
     */
    private final String TABLE_DOWNLOAD_DATA = "CREATE TABLE IF NOT EXISTS "
            + DOWNLOAD_VIDEO_TABLE_NAME + "(" + DOWNLOAD_VIDEO_AUTO_ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
            + DOWNLOAD_VIDEO_ID + " VARCHAR ,"
            + DOWNLOAD_VIDEO_TITLE + " VARCHAR ,"
            + DOWNLOAD_VIDEO_SAVED_DATE + " VARCHAR ,"
            + DOWNLOAD_VIDEO_FACULTY_ID + " VARCHAR ,"
            + DOWNLOAD_VIDEO_FACULTY_NAME + " VARCHAR ,"
            + DOWNLOAD_VIDEO_SUBJECT_ID + " VARCHAR ,"
            + DOWNLOAD_VIDEO_SUBJECT_NAME + " VARCHAR ,"
            + DOWNLOAD_VIDEO_URL + " VARCHAR ,"
            + DOWNLOAD_VIDEO_IS_CUSTOM_RACK + " INTEGER ,"
            + DOWNLOAD_VIDEO_PDF_PATH + " VARCHAR ,"
            + DOWNLOAD_VIDEO_PDF_EXTENSION + " VARCHAR ,"
            + DOWNLOAD_VIDEO_USER_ID + " VARCHAR ,"
            + DOWNLOAD_VIDEO_RATING + " VARCHAR ,"
            + DOWNLOAD_VIDEO_MASTER_ID + " VARCHAR ,"
            + DOWNLOAD_VIDEO_LANGAUGE + " VARCHAR ,"
            + DOWNLOAD_VIDEO_LANGAUGE_CODE + " VARCHAR ,"
            + DOWNLOAD_VIDEO_CONTENT_TYPE + " INTEGER ,"
            + DOWNLOAD_VIDEO_LECTURE_FILE_NAME + " VARCHAR ,"
            + DOWNLOAD_VIDEO_LECTURE_EXTENSION + " VARCHAR ,"
            + DOWNLOAD_VIDEO_PLAYED_SEC + " VARCHAR ,"
            + DOWNLOAD_VIDEO_PLAYED_DATE + " VARCHAR ,"
            + DOWNLOAD_VIDEO_DOWNLOAD_STATUS + " VARCHAR ,"
            + DOWNLOAD_VIDEO_DOWNLOADED_BYTES + " LONG "
            + " )";

    /**
     * SQLite matches identifiers in SQL without regard to case, so the mixed case of these values
     * does not change which column a statement reaches.
     */
    public static final String NEW_TABLE_PROFILE_INFO = "NEW_TABLE_PROFILE_INFO";
    public static final String NEW_KEY_PROFILE_ID = "NEW_KEY_PROFILE_ID";
    public static final String NEW_KEY_IMAGE_PROFILE = "NEW_KEY_IMAGE_PROFILE";
    public static final String NEW_KEY_NAME_PROFILE = "NEW_KEY_NAME_PROFILE";
    public static final String NEW_KEY_GENDER_PROFILE = "NEW_KEY_GENDER_PROFILE";
    public static final String NEW_KEY_COUNTRY_PROFILE = "NEW_KEY_COUNTRY_PROFILE";
    public static final String NEW_KEY_STATE_PROFILE = "NEW_KEY_STATE_PROFILE";
    public static final String NEW_KEY_CITY_PROFILE = "NEW_KEY_CITY_PROFILE";
    public static final String NEW_KEY_PINCODE_PROFILE = "NEW_KEY_PINCODE_PROFILE";
    public static final String NEW_KEY_MOBILENO_PROFILE = "NEW_KEY_MOBILENO_PROFILE";
    public static final String NEW_KEY_EMAIL_PROFILE = "NEW_KEY_EMAIL_PROFILE";
    public static final String NEW_KEY_BOARD_PROFILE = "NEw_KEY_BOARD_PROFILE";
    public static final String NEW_KEY_CLASS_PROFILE = "NEW_KEY_CLASS_PROFILE";
    public static final String NEW_KEY_SCHOOL_PROFILE = "NEW_KEY_SCHOOL_PROFILE";
    public static final String NEW_KEY_BOARD_NAME_PROFILE = "NEw_KEY_BOARD_NAME_PROFILE";

    public static final String NEW_KEY_CLASS_NAME_PROFILE = "NEW_KEY_CLASS_NAME_PROFILE";
    public static final String NEW_KEY_COUNTRY_ID_NAME_PROFILE = "country_id";
    public static final String NEW_KEY_STATE_ID_NAME_PROFILE = "state_id";
    private Context context;


    /**
     * The profile id is a plain, non-unique integer with no primary key. The image column is a
     * BLOB, so the picture bytes live inside the row itself.
     */
    public static final String CREATE_NEW_TABLE_PROFILE_INFO = "CREATE TABLE IF NOT EXISTS "
            + NEW_TABLE_PROFILE_INFO + "(" + NEW_KEY_PROFILE_ID + " INTEGER, "
            + NEW_KEY_IMAGE_PROFILE + " BLOB, " + NEW_KEY_NAME_PROFILE + " VARCHAR, "
            + NEW_KEY_GENDER_PROFILE + " VARCHAR, " + NEW_KEY_COUNTRY_PROFILE + " VARCHAR, "
            + NEW_KEY_STATE_PROFILE + " VARCHAR, " + NEW_KEY_CITY_PROFILE + " VARCHAR, "
            + NEW_KEY_PINCODE_PROFILE + " VARCHAR, " + NEW_KEY_MOBILENO_PROFILE + " VARCHAR, "
            + NEW_KEY_EMAIL_PROFILE + " VARCHAR, " + NEW_KEY_BOARD_PROFILE + " VARCHAR, "
            +NEW_KEY_CLASS_PROFILE + " VARCHAR, " +NEW_KEY_SCHOOL_PROFILE + " VARCHAR, " +
            NEW_KEY_BOARD_NAME_PROFILE + " VARCHAR, " + NEW_KEY_CLASS_NAME_PROFILE + " VARCHAR, " +
            NEW_KEY_COUNTRY_ID_NAME_PROFILE + " VARCHAR, " + NEW_KEY_STATE_ID_NAME_PROFILE + " VARCHAR "
            + " )";

    public static final String TABLE_CLASS_ACTIVATED = "class_activated_info";
    public static final String KEY_CLASS_ACTIVATED_ID = "class_activated_info_id";
    public static final String KEY_CLASS_ACTIVATED_LICENCE_ID = "class_activated_licence_id";
    public static final String KEY_CLASS_ACTIVATED_CLASS_ID = "class_activated_class_id";
    public static final String KEY_CLASS_ACTIVATED_BOARD_ID = "class_activated_board_id";
    public static final String KEY_CLASS_ACTIVATED_BOARD_STATUS = "class_activated_board_status";

    /**
     * Each row gets its own AUTOINCREMENT id. License, class and board ids are plain integers, so
     * nothing in the schema links them to the license table or stops the same combination from
     * being stored twice.
     */
    public static final String CREATE_TABLE_CLASS_ACTIVATED = "CREATE TABLE IF NOT EXISTS "
            + TABLE_CLASS_ACTIVATED + "(" + KEY_CLASS_ACTIVATED_ID + "  " +
            "INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," + KEY_CLASS_ACTIVATED_LICENCE_ID
            + " INTEGER," + KEY_CLASS_ACTIVATED_CLASS_ID + " INTEGER," +
            KEY_CLASS_ACTIVATED_BOARD_ID + " INTEGER," + KEY_CLASS_ACTIVATED_BOARD_STATUS + " INTEGER "
            + " )";

    public static final String TABLE_WEB_GATE = "webGate_info";
    public static final String WEB_AUTO_ID = "autoids";
    public static final String WEB_ID = "id";
    public static final String WEB_STATUS = "status";
    public static final String WEB_FEATURESCORESERVER = "featureScoreServer";
    public static final String WEB_FEATURESCORECLIENT = "featureScoreClient";
    public static final String WEB_FEATUREID = "featureId";
    public static final String WEB_FEATURE_CODE = "featureCode";
    public static final String WEB_USER_ID = "userId";
    public static final String WEB_CREATEDATE = "createdDate";
    public static final String WEB_REMOVESTATUS = "removeStatus";
    public static final String WEB_FEATURENAME = "featureName";
    public static final String WEB_APPNAME = "appName";

    private String createdDate;
    private int removeStatus;
    private String featureName;
    private String appName;
    private int id;
    private int status;
    private int featureScoreServer;
    private int featureScoreClient;
    private String featureId;
    private String featureCode;
    private String userId;

    /**
     * autoids is the AUTOINCREMENT key. The separate id column is a plain integer, so the same id
     * value can be stored in several rows.
     */
    public static final String CREATE_TABLE_WEBGATE = "CREATE TABLE IF NOT EXISTS "
            + TABLE_WEB_GATE + "(" + WEB_AUTO_ID + "  " +
            "INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + WEB_ID
            + " INTEGER," + WEB_STATUS + " INTEGER," +
            WEB_FEATURESCORESERVER + " INTEGER," + WEB_FEATURESCORECLIENT + " INTEGER," + WEB_FEATUREID + " VARCHAR," +
            WEB_FEATURE_CODE + " VARCHAR," + WEB_USER_ID + " VARCHAR," + WEB_CREATEDATE + " VARCHAR," +
            WEB_REMOVESTATUS + " INTEGER," + WEB_FEATURENAME + " VARCHAR," + WEB_APPNAME + " VARCHAR"
            + " )";

    public final static String TABLE_DASHBOARD = "dashBoardInfo";
    public static final String DASHBOARD_ID = "dashboard_id";
    public static final String DASHBOARD_BOARD_ID = "board_id";
    public static final String DASHBOARD_CLASS_ID = "class_id";
    public static final String DASHBOARD_SUBJECT_ID = "subject_id";
    public static final String DASHBOARD_SUBJECT_NAME = "subject_name";
    public static final String DASHBOARD_COLOR = "color";
    public static final String DASHBOARD_COLOR_2 = "color_2";
    public static final String DASHBOARD_ICON = "icon";

    public static final String DASHBOARD_HEADER_BG = "header_bg";

    public static final String DASHBOARD_IS_OPTIONAL = "is_optional";
    public static final String DASHBOARD_OPTIONAL_ID = "optional_id";
    public static final String DASHBOARD_IS_PURCHASE = "is_purchase";
    public static final String DASHBOARD_ICON_LPT = "icon_lpt";

    public static final String DASHBOARD_SUBJECTS_JSONDATA = "subject_json_data";
    public static final String DASHBOARD_CHAPTER_JSONDATA = "chapter_json_data";
    public static final String DASHBOARD_OTHER_COMPO_JSONDATA = "other_componant_json_data";
    public static final String DASHBOARD_UPDATE_DATE = "dashboard_update_date";
    public static final String DASHBOARD_UPDATE_STATUS = "dashboard_update_status";
    public static final String DASHBOARD_STATUS = "dashboard_status";
    public static final String DASHBOARD_LEVEL_SERVICE = "dashboard_level_service";
    public static final String DASHBOARD_CHAPTER_ID = "chapter_id";

    public static final String DASHBOARD_LPT_DATA_LEARN = "lpt_data_learn";
    public static final String DASHBOARD_LPT_DATA_PRACTICE = "lpt_data_practice";
    public static final String DASHBOARD_LPT_DATA_TEST = "lpt_data_test";
    public static final String TABLE_LPT_OFFLINE = "lptoffline";


    public static final String DASHBOARD_PATCH_VER = "patch_version";

    public static final String DASHBOARD_EXTRA1 = "extra_filed_1";
    public static final String DASHBOARD_EXTRA2 = "extra_filed_2";
    public static final String DASHBOARD_EXTRA3 = "extra_filed_3";
    public static final String DASHBOARD_EXTRA4 = "extra_filed_4";
    public static final String DASHBOARD_EXTRA5 = "extra_filed_5";

    /**
     * This table also has a removeStatus column, named by the web gate constant, so that name has
     * to stay the same for both tables. Subject, chapter and other-component JSON is stored whole
     * in TEXT columns. The five extra columns are spare VARCHAR slots whose names recur in the
     * LPT, report and analysis tables.
     */
    public static final String CREATE_TABLE_DASHBOARD_GROUP = "CREATE TABLE IF NOT EXISTS "
            + TABLE_DASHBOARD + "(" + DASHBOARD_ID + "  INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ,"
            + DASHBOARD_BOARD_ID + " INTEGER," + DASHBOARD_CLASS_ID + " INTEGER,"
            + DASHBOARD_SUBJECT_ID + " INTEGER," + DASHBOARD_SUBJECT_NAME + " TEXT,"
            + DASHBOARD_COLOR + " VARCHAR," + DASHBOARD_COLOR_2 + " VARCHAR," + DASHBOARD_ICON + " TEXT,"
            + DASHBOARD_IS_PURCHASE + " TEXT,"
            + DASHBOARD_ICON_LPT + " TEXT,"
            + DASHBOARD_HEADER_BG + " TEXT,"
            + DASHBOARD_IS_OPTIONAL + " VARCHAR,"
            + DASHBOARD_OPTIONAL_ID + " VARCHAR,"
            + DASHBOARD_SUBJECTS_JSONDATA + " TEXT,"
            + DASHBOARD_CHAPTER_JSONDATA + " TEXT," + DASHBOARD_OTHER_COMPO_JSONDATA + " TEXT,"
            + DASHBOARD_UPDATE_DATE + " VARCHAR," + WEB_REMOVESTATUS + " INTEGER,"
            + DASHBOARD_UPDATE_STATUS + " INTEGER," + DASHBOARD_STATUS + " INTEGER, " + DASHBOARD_LEVEL_SERVICE + " VARCHAR," + DASHBOARD_EXTRA1 + " VARCHAR,"
            + DASHBOARD_EXTRA2 + " VARCHAR," + DASHBOARD_EXTRA3 + " VARCHAR,"
            + DASHBOARD_EXTRA4 + " VARCHAR," + DASHBOARD_EXTRA5 + " VARCHAR,"
            + DASHBOARD_PATCH_VER + " VARCHAR )";

    /**
     * Reuses the dashboard column names, including dashboard_id as this table's own AUTOINCREMENT
     * key, so the two tables share names but not rows. The learn, practice and test data for a
     * board, class, subject and chapter are kept as three separate TEXT values in one row.
     */
    public static final String CREATE_TABLE_LPT_GROUP = "CREATE TABLE IF NOT EXISTS " + TABLE_LPT_OFFLINE + "("
            + DASHBOARD_ID + "  INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ,"
            + DASHBOARD_BOARD_ID + " INTEGER," +
            DASHBOARD_CLASS_ID + " INTEGER,"
            + DASHBOARD_SUBJECT_ID + " INTEGER,"
            + DASHBOARD_CHAPTER_ID + " INTEGER,"
            + DASHBOARD_LPT_DATA_LEARN + " TEXT,"
            + DASHBOARD_LPT_DATA_PRACTICE + " TEXT,"
            + DASHBOARD_LPT_DATA_TEST + " TEXT,"
            + DASHBOARD_EXTRA1 + " VARCHAR,"
            + DASHBOARD_EXTRA2 + " VARCHAR,"
            + DASHBOARD_EXTRA3 + " VARCHAR,"
            + DASHBOARD_EXTRA4 + " VARCHAR,"
            + DASHBOARD_EXTRA5 + " VARCHAR,"
            + DASHBOARD_PATCH_VER + " VARCHAR )";

    public static final String TABLE_BOARD_CLASS = "boardClassInfo";
    public static final String BOARDCLASS_AUTO_ID = "boardclass_auto_id";
    public static final String BOARDCLASS_LANG_CODE = "boardclass_lang_code";
    public static final String BOARDCLASS_LANG_NAME = "boardclass_lang_name";
    public static final String BOARDCLASS_LANG_ICON = "boardclass_lang_icon";
    public static final String BOARDCLASS_FILE_PATH = "boardclass_lang_file_path";
    public static final String BOARDCLASS_CLASS_DATA = "boardclass_json_data";
    /**
     * These extra names hold the same strings as the dashboard extras, so either set of constants
     * reaches the same columns in any table that has them.
     */
    public static final String BOARDCLASS_EXTRA1 = "extra_filed_1";
    public static final String BOARDCLASS_EXTRA2 = "extra_filed_2";
    public static final String BOARDCLASS_EXTRA3 = "extra_filed_3";
    public static final String BOARDCLASS_EXTRA4 = "extra_filed_4";
    public static final String BOARDCLASS_EXTRA5 = "extra_filed_5";

    public static final String TABLE_OVERALL_REPORT = "OverallReportInfo";
    public static final String OVERALL_REPORT_ID = "overall_report_id";
    public static final String OVERALL_REPORT_OVERVIEW_JSON = "overview_json";
    public static final String OVERALL_REPORT_DETAILED_ANALYSIS = "detailed_analysis_json";
    /**
     * The board and class columns come from the dashboard constants. The overview and
     * detailed-analysis JSON sit in VARCHAR columns, which SQLite treats as TEXT with no declared
     * length enforced.
     */
    public static final String CREATE_TABLE_OVERALL_REPORT = "CREATE TABLE IF NOT EXISTS "
            + TABLE_OVERALL_REPORT + "(" + OVERALL_REPORT_ID + "  " +
            "INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + DASHBOARD_BOARD_ID + " INTEGER,"
            + DASHBOARD_CLASS_ID + " INTEGER," +
            OVERALL_REPORT_OVERVIEW_JSON + " VARCHAR," + OVERALL_REPORT_DETAILED_ANALYSIS + " VARCHAR,"
            + DASHBOARD_EXTRA1 + " VARCHAR," + DASHBOARD_EXTRA2 + " VARCHAR,"
            + DASHBOARD_EXTRA3 + " VARCHAR )";

    /**
     * The language code is not a key or unique, so one language can appear in several rows, each
     * with its own AUTOINCREMENT id.
     */
    public static final String TABLE_BOARD_CLASS_DETAILS = "CREATE TABLE IF NOT EXISTS "
            + TABLE_BOARD_CLASS + "(" + BOARDCLASS_AUTO_ID + "  " +
            "INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ,"
            + BOARDCLASS_LANG_CODE + " VARCHAR,"
            + BOARDCLASS_LANG_NAME + " VARCHAR,"
            + BOARDCLASS_LANG_ICON + " TEXT,"
            + BOARDCLASS_FILE_PATH + " TEXT,"
            + BOARDCLASS_CLASS_DATA + " TEXT,"
            + BOARDCLASS_EXTRA1 + " VARCHAR,"
            + BOARDCLASS_EXTRA2 + " VARCHAR,"
            + BOARDCLASS_EXTRA3 + " VARCHAR,"
            + BOARDCLASS_EXTRA4 + " VARCHAR,"
            + BOARDCLASS_EXTRA5 + " VARCHAR )";

    public static final String TABLE_DETAILED_ANALYSIS = "DetailedAnalysisInfo";
    public static final String DETAILED_ANALYSIS_ID = "detailed_analysis_id";
    public static final String DETAILED_ANALYSIS_COVERAGE_JSON =
            "detailed_analysis_coverage_json";
    public static final String DETAILED_ANALYSIS_PERFORMANCE_JSON =
            "detailed_analysis_performance_json";
    public static final String DETAILED_ANALYSIS_TEST_LIST_JSON =
            "detailed_analysis_test_list_json";
    /**
     * Board, class and subject use the dashboard names and the extras use the board-class names.
     * Because those strings match, this table's columns line up with the same-named columns
     * elsewhere.
     */
    public static final String CREATE_TABLE_DETAILED_ANALYSIS = "CREATE TABLE IF NOT EXISTS "
            + TABLE_DETAILED_ANALYSIS + "(" + DETAILED_ANALYSIS_ID + "  INTEGER"
            + " PRIMARY KEY AUTOINCREMENT NOT NULL" + " ," + DASHBOARD_BOARD_ID + " INTEGER,"
            + DASHBOARD_CLASS_ID + " INTEGER," + DASHBOARD_SUBJECT_ID + " INTEGER,"
            + DETAILED_ANALYSIS_COVERAGE_JSON + " VARCHAR,"
            + DETAILED_ANALYSIS_PERFORMANCE_JSON + " VARCHAR,"
            + DETAILED_ANALYSIS_TEST_LIST_JSON + " VARCHAR,"
            + BOARDCLASS_EXTRA1 + " VARCHAR," + BOARDCLASS_EXTRA2 + " VARCHAR,"
            + BOARDCLASS_EXTRA3 + " VARCHAR )";

    public static final String TABLE_TEST_DETAILS = "TestDetails";
    public static final String TEST_DETAILS_ID = "test_details_id";
    public static final String TEST_ID = "test_id";
    public static final String TEST_DETAILS_JSON = "test_details_json";
    /**
     * One row per stored test JSON. The test id is a plain integer, so the same test id can be
     * inserted again as a separate row.
     */
    public static final String CREATE_TABLE_TEST_DETAILS = "CREATE TABLE IF NOT EXISTS "
            + TABLE_TEST_DETAILS + "(" + TEST_DETAILS_ID + "  INTEGER"
            + " PRIMARY KEY AUTOINCREMENT NOT NULL" + " ," + DASHBOARD_BOARD_ID + " INTEGER,"
            + DASHBOARD_CLASS_ID + " INTEGER," + DASHBOARD_SUBJECT_ID + " INTEGER,"
            + TEST_ID + " INTEGER,"
            + TEST_DETAILS_JSON + " VARCHAR,"
            + BOARDCLASS_EXTRA1 + " VARCHAR," + BOARDCLASS_EXTRA2 + " VARCHAR,"
            + BOARDCLASS_EXTRA3 + " VARCHAR )";

    /**
     * Constructor takes and keeps a reference of the passed context.
     */
    public LicenseDbHelper(Context context) {
        // A null cursor factory makes SQLite use its default cursor. This call only records the
        // name and version; nothing is opened until a get-database call.
        super(context, DB_NAME, null, DATABASE_VERSION);
        this.context = context;

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The helper calls this only for a file with no version yet, inside the transaction it
        // opens around this method, and then stores DATABASE_VERSION. Upgrades never pass through
        // here, so a table added in this method reaches existing installs only if onUpgrade also
        // creates it. None of the statements refers to another table, so their order does not
        // matter.
        db.execSQL(CREATE_TABLE_LIC_INFO);
        db.execSQL(CREATE_TABLE_LIC_RENEWAL);
        db.execSQL(CREATE_NEW_TABLE_PROFILE_INFO);
        db.execSQL(CREATE_TABLE_CLASS_ACTIVATED);
        db.execSQL(CREATE_TABLE_WEBGATE);
        db.execSQL(CREATE_TABLE_DASHBOARD_GROUP);
        db.execSQL(CREATE_TABLE_LPT_GROUP);
        db.execSQL(TABLE_BOARD_CLASS_DETAILS);
        db.execSQL(CREATE_TABLE_OVERALL_REPORT);
        db.execSQL(CREATE_TABLE_DETAILED_ANALYSIS);
        db.execSQL(CREATE_TABLE_TEST_DETAILS);
        db.execSQL(TABLE_DOWNLOAD_SUBJECT);
        db.execSQL(TABLE_DOWNLOAD_DATA);
        // These statements are logged at error level under the EM tag so that the exact SQL shows
        // in logcat even when lower log levels are filtered out.
        Log.e("EM", "createTable:licenseInfo::" + CREATE_TABLE_LIC_INFO);
        Log.e("EM", "createTable Renewal:::" + CREATE_TABLE_LIC_RENEWAL);
        Log.e("EM", "createTable Renewal:::" + CREATE_NEW_TABLE_PROFILE_INFO);
        Log.e("EM", "createTable class activated:::" + CREATE_TABLE_CLASS_ACTIVATED);
        Log.e("EM", "Dashboard:::" + CREATE_TABLE_DASHBOARD_GROUP);

    }

    /**
     * getReadableDatabase opens the file if it is not yet open, which can run onCreate or
     * onUpgrade just before the close. The instance it returns is the one the helper caches and
     * shares with getWritableDatabase, so closing it ends that handle for every caller until the
     * next get call reopens it.
     */
    public  void closeDB() {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        if (sqLiteDatabase != null && sqLiteDatabase.isOpen())
            sqLiteDatabase.close();
    }

    /**
     * Runs for any stored version from 1 to 22 with the same fixed list of steps. oldVersion and
     * newVersion are not read, so every step is attempted no matter which version the file came
     * from.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // All steps sit in one try, in this order. The first statement that throws, such as an ADD
        // COLUMN for a column the table already has, skips every step after it. Because the
        // exception is only printed, onUpgrade returns normally and the helper still records
        // version 23, so skipped steps do not run again on later opens.
        try {
            LogEm.e("EM", "<--------------------ON UPGRADE DATABASE------------------->");

            // CREATE TABLE IF NOT EXISTS leaves an existing table and its columns untouched. That
            // is why columns missing from older tables are added with ALTER TABLE below, and why
            // running the same create again has no further effect.
            db.execSQL(CREATE_TABLE_DASHBOARD_GROUP);


            db.execSQL(TABLE_BOARD_CLASS_DETAILS);
            // SQLite requires a non-null default when ADD COLUMN declares NOT NULL. Existing
            // renewal rows get 0 as their parent license id.
            db.execSQL("ALTER TABLE  " + TABLE_RENEWAL_INFO + "  ADD COLUMN " + KEY_PARENT_LICENSE_ID
                    + " INTEGER NOT NULL  DEFAULT 0");

            // Existing license rows read the default 0 as their key until a value is written. A
            // file made by onCreate already has this column, since the create statement includes
            // it.
            db.execSQL("ALTER TABLE  " + TABLE_LICENSE_INFO + "  ADD COLUMN " + KEY_LIC_KEY
                    + " VARCHAR NOT NULL  DEFAULT 0");

            // From here on, each statement is the same one onCreate runs, so a table missing from
            // an upgraded file ends up with the same layout as in a new file.
            db.execSQL(CREATE_TABLE_WEBGATE);

            db.execSQL(CREATE_TABLE_DASHBOARD_GROUP);
            db.execSQL(CREATE_TABLE_LPT_GROUP);

            db.execSQL(TABLE_BOARD_CLASS_DETAILS);

            db.execSQL(CREATE_TABLE_OVERALL_REPORT);
            db.execSQL(CREATE_TABLE_DETAILED_ANALYSIS);
            db.execSQL(CREATE_TABLE_TEST_DETAILS);
            db.execSQL(TABLE_DOWNLOAD_SUBJECT);
            db.execSQL(TABLE_DOWNLOAD_DATA);
            // These additions bring an older download video table up to the columns of its create
            // statement, and existing rows get 0 in each. If the create just above made the table
            // during this upgrade, the table already has these columns, so this ALTER throws and
            // the catch skips the remaining additions.
            db.execSQL("ALTER TABLE " + DOWNLOAD_VIDEO_TABLE_NAME + " ADD COLUMN " + DOWNLOAD_VIDEO_PLAYED_SEC
                    + " VARCHAR DEFAULT 0");
            db.execSQL("ALTER TABLE " + DOWNLOAD_VIDEO_TABLE_NAME + " ADD COLUMN " + DOWNLOAD_VIDEO_PLAYED_DATE
                    + " VARCHAR DEFAULT 0");
            db.execSQL("ALTER TABLE " + DOWNLOAD_VIDEO_TABLE_NAME + " ADD COLUMN " + DOWNLOAD_VIDEO_SUBJECT_NAME
                    + " VARCHAR DEFAULT 0");
            db.execSQL("ALTER TABLE " + DOWNLOAD_VIDEO_TABLE_NAME + " ADD COLUMN " + DOWNLOAD_VIDEO_URL
                    + " VARCHAR DEFAULT 0");
            db.execSQL("ALTER TABLE " + DOWNLOAD_VIDEO_TABLE_NAME + " ADD COLUMN " + DOWNLOAD_VIDEO_IS_CUSTOM_RACK
                    + " INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE " + DOWNLOAD_VIDEO_TABLE_NAME + " ADD COLUMN " + DOWNLOAD_VIDEO_PDF_PATH
                    + " VARCHAR DEFAULT 0");
            db.execSQL("ALTER TABLE " + DOWNLOAD_VIDEO_TABLE_NAME + " ADD COLUMN " + DOWNLOAD_VIDEO_PDF_EXTENSION
                    + " VARCHAR DEFAULT 0");
            db.execSQL("ALTER TABLE " + DOWNLOAD_VIDEO_TABLE_NAME + " ADD COLUMN " + DOWNLOAD_VIDEO_DOWNLOAD_STATUS
                    + " VARCHAR DEFAULT 0");
            // LONG gives the new column NUMERIC affinity, and existing rows start with 0
            // downloaded bytes.
            db.execSQL("ALTER TABLE " + DOWNLOAD_VIDEO_TABLE_NAME + " ADD COLUMN " + DOWNLOAD_VIDEO_DOWNLOADED_BYTES
                    + " LONG DEFAULT 0");
        } catch (Exception e) {
            // Only the stack trace is printed. The caller of getReadableDatabase or
            // getWritableDatabase receives an open database with no sign of which steps did not
            // run.
            e.printStackTrace();
        }
    }
}
