/*
 * Holds the app's process-wide configuration and state as public static fields. These cover server
 * endpoint strings built from one base host, fixed user-interface text, storage paths, SQLite
 * table definitions, request and result codes, and mutable session, license and navigation values
 * that any class can read or overwrite. Java runs the static initializers once, in declaration
 * order, the first time the class is used, so every derived string (server URLs, storage paths,
 * the SDK level) is fixed at that moment. A later assignment to a base field such as SERVER_HOST
 * or BASE_URL does not flow into strings already built from it, and nothing here synchronizes
 * access.
 */
package com.galmenix.em.util;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;

/**
 * Every member is static, so the class acts as a global namespace. It mixes true constants (static
 * final with constant initializers, which the compiler copies into callers) with ordinary mutable
 * statics that only start at the values written here. Because initializers run top to bottom, a
 * field derived from another must be declared after it; otherwise it would read null and build
 * text such as "null/...".
 */
public class Constants {
    /**
     * Scheme, host and port of the app's server without the closing "/", from the system property
     * sysavan.server (default http://127.0.0.1:8090/). The server URLs below append their paths.
     */
    public static String SERVER_HOST = System.getProperty("sysavan.server", "http://127.0.0.1:8090/").replaceAll("/+$", "");
    // Constant when runs in dev Mode
    public static boolean DEBUGGABLE = true;
    /**
     * Activation switches are kept as the string "0" rather than as booleans. Compare them with
     * equals, since == on strings tests identity and a value built at runtime would not match the
     * literal.
     */
    public static String manageActivationFromDb = "0";
    public static String manageActivationFromTabDb = "0";
    public static int rackIdForTital = 0;
    // Folder name of the application root folder in SD card
    public static String SDCARD_ROOT_FOLDER_NAME = "Lernova";
    // Folder name of "Additional Files" folder in the application root folder in SD card
    public static String SDCARD_ADDITIONAL_FILES_PATH = "Additional Files";
    // Path where DB are saved in SD card
    public static String SDCARD_DB_SCRIPT_PATH = "Lernova";
    // Path where all the application specific files are stored
    public static String sdCard_Path_App_Res = Environment.getExternalStorageDirectory().toString() + "/"
            + SDCARD_ROOT_FOLDER_NAME + "/";
    /**
     * Empty until assigned at runtime; unlike the URL fields further down, it is not derived from
     * SERVER_HOST.
     */
    public static String TABLET_REG_NEW_API = "";
    /**
     * Fifteen colour slots, COLOR_1 to COLOR_15, all start as empty strings and hold no colour
     * until something assigns them.
     */
    public static String COLOR_1 = "";
    public static String COLOR_2 = "";
    public static String COLOR_3 = "";
    public static String COLOR_4 = "";
    public static String COLOR_5 = "";
    public static String COLOR_6 = "";
    public static String COLOR_7 = "";
    public static String COLOR_8 = "";
    public static String COLOR_9 = "";
    public static String COLOR_10 = "";
    public static String COLOR_11 = "";
    public static String COLOR_12 = "";
    public static String COLOR_13 = "";
    public static String COLOR_14 = "";
    public static String COLOR_15 = "";
    public static byte SCREEN_CODE = 0x01;
    public static String MIVINEX_STUDEND = "Lernova Student";
    public static boolean isfromlogolinking = false;
    public static String APPLICATION_DISPLAY_NAME = "Lernova";
    public static int mServiceIdFromConstant = -1;
    public static String lptSelected = "";
    public static boolean restart = false;
    public static boolean isWritingText = true;
    /**
     * The Android version threshold is kept twice, as a float and as a string, both starting at
     * zero. They are separate fields, so setting one leaves the other unchanged.
     */
    public static float MIN_ANDROID_VERSION = 0.0f;
    public static String MIN_ANDROID_VERSIONs = "0";
    public static String BOARD_NAME = " ";
    public static String CLASS_NAME = "";
    public static boolean BOOL_ENC_ANS = false;
    public static boolean ismcqactive = false;
    public static boolean isqgrpquizactive = false;
    /**
     * For google tool bar start
     */
    public static boolean BOOL_GOOGLE_TOOLBAR = false;
    public static String GOOGLE_TOOLBAR = "";
    /**
     * For google tool bar end
     */

    public static String title_select_class = "SELECT CLASS";
    public static String title_class = "CLASS";
    /**
     * BOARD_ID and CLASS_ID have no initializer, so Java gives them 0 until something assigns
     * them.
     */
    public static int BOARD_ID;
    public static int CLASS_ID;
    public static int languageCode = 0;
    public static String actionsettings = "Settings";
    public static String title_messages = "Main";
    public static String action_search = "Search";
    public static String action_notification = "Notification";

    public static String drawer_open = "Open";
    public static String drawer_close = "Close";
    /**
     * Integer switches rather than booleans; both start at 0.
     */
    public static int isNoteAttachment = 0;
    public static int isLanguageOptionEnabled = 0;
    /* Navigation drawer list item names*/
    public static String nav_item_home = "Home";
    public static String nav_item_notes = "Notes";
    public static String nav_item_reports = "Reports";
    public static String nav_item_schedule = "Schedule";
    public static String nav_item_mentor = "My Mentor";
    public static String nav_item_parent = "My Parent";
    public static String nav_item_settings = "Settings";
    /**
     * The only navigation label in this group left empty; the others carry fixed text.
     */
    public static String nav_item_notifications = "";
    /* Bundle Title*/
    public static String title_message = "Message";
    public static String title_home = "Home";
    public static String title_notes = "Notes";
    public static String title_reports = "Report";
    public static String title_shedule = "Schedule";
    public static String title_mentor = "My Mentor";
    public static String title_parent = "My Parent";
    public static String title_settings = "Settings";
    public static String title_select_subject = "Select Subject";
    public static String title_select_sub_subject = "Select Sub-Subject";
    public static String title_select_chapter = "Select Chapter";
    public static String title_select_topic="Select Topic";
    public static String title_select_service = "Select Service";
    public static String title_no_subject = "No Name";
    /*Bundle titles for settings*/
    public static String title_setting = "Settings";
    public static String title_myaccount = "My Account";
    public static String title_upgrade = "Upgrade";
    public static String title_abouttab = "About Tab";
    public static String title_select_language = "Language Selection";
    public static String title_help = "Help";
    public static String title_renewanddeactive = "License  Renew / Deactivate";
    public static String title_sync = "Sync Reports/Schedule";
    public static String title_ebookUpdate = "Ebook Update";
    public static String title_mentor_details = "Mentor Details";
    public static String title_my_profile = "My Profile";
    public static boolean isCAPS = false;
    public static int startMode = 0;

    /*Common Text used in application ex. Button text*/
    public static String txt_logout = "Logout";
    public static String txt_quick_access = "QUICK ACCESS";
    public static String txt_subjects = "SUBJECTS";
    public static String txt_learn = "Learn";
    public static String txt_practice = "Practice";
    public static String txt_test = "Test";
    /* Notes Module Text*/
    public static String title_all_notes = "ALL NOTES";
    public static String title_select_date = "Select Date";
    public static String title_attachment = "Attachments";
    public static String title_add_note = "Add Note";
    public static String title_edit_note = "Edit Note";
    public static String title_edit_desc = "Description";
    public static String title_edit_title = "Title";
    /* Profile field titles*/
    public static String title_name = "Name";
    public static String title_gender = "Gender";
    public static String title_country = "Country";
    public static String title_state = "State";
    public static String title_city = "City";
    public static String title_pincode = "Pincode";
    public static String title_mobile = "Mobile No.";
    public static String title_email = "Email";
    public static String title_board = "Board";
    public static String title_classname = "Class";
    public static String title_school = "School";
    /* Schedule Text*/
    public static String txt_day_one = "";
    /**
     * txt_day_two through txt_day_seven start empty like txt_day_one, unlike the month names
     * below, which are filled in.
     */
    public static String txt_day_two = "";
    public static String txt_day_three = "";
    public static String txt_day_four = "";
    public static String txt_day_five = "";
    public static String txt_day_six = "";
    public static String txt_day_seven = "";
    /**
     * Month names are twelve separate fields in calendar order, not an array, so code that maps a
     * month number to a name must pick the field itself. For example, month index 0 in
     * java.util.Calendar corresponds to txt_jan and index 11 to txt_dec.
     */
    public static String txt_jan = "January";
    public static String txt_feb = "February";
    public static String txt_mar = "March";
    public static String txt_apr = "April";
    public static String txt_may = "May";
    public static String txt_jun = "June";
    public static String txt_jul = "July";
    public static String txt_aug = "August";
    public static String txt_sept = "September";
    public static String txt_oct = "October";
    public static String txt_nov = "November";
    public static String txt_dec = "December";
    public static String txt_start_date = "Start date";
    public static String txt_end_date = "End date";
    public static String txt_start_time = "Start time";
    public static String txt_end_time = "End time";
    public static String title_add_schedule = "Add Schedule";
    public static String title_edit_schedule = "Edit Schedule";
    /* license module text*/
    public static String txt_msg_project_name = "Project Name";
    public static String txt_msg_licence_id = "License ID";
    public static String txt_msg_licence_key = "License Key";
    public static String txt_msg_licence_status = "License Status";
    public static String txt_msg_licence_startdatetime = "License Start Date- Time";
    public static String txt_msg_licence_exprdatetime = "License Expiry Date- Time";
    public static String txt_msg_user_id = "User's Email ID";
    public static String txt_msg_check_update = "Check for updates";
    public static String txt_msg_renew = "RENEW";
    public static String txt_msg_deactivation = "DEACTIVATION";
    public static String txt_msg_license_details = "LICENCE DETAILS";
    public static String txt_msg_renew_details = "RENEWAL DETAILS";
    public static String txt_msg_enter_renewal_id = "Enter Renewal ID";
    public static String txt_msg_enter_renewal_key = "Enter Renewal Key";
    public static String txt_msg_reset = "RESET";
    public static String txt_msg_cancel = "CANCEL";
    public static String txt_msg_your_email_id = "Your Email Id";
    public static String txt_msg_your_license_id = "Your License Id";
    public static String txt_msg_your_license_key = "Your License Key";
    public static String txt_msg_save_chages = "Save Changes";
    /* select language text*/
    public static String txt_msg_skip = "Skip";
    public static String txt_msg_choose_your_pref_lang = "Choose Your Preferred Language";
    // Device information labels
    public static String txt_msg_device_name = "Device Name";
    public static String txt_msg_operating_system = "Operating System";
    public static String txt_msg_manufacturer = "Manufacturer";
    public static String txt_msg_model = "Model";
    public static String txt_msg_application_version = "Application Version";
    public static String txt_msg_resolution = "Resolution";
    public static String txt_msg_build_number = "Build Number";
    public static String txt_msg_sql_database = "SQL Database";
    public static String txt_msg_deactivate = "DEACTIVATE";
    // ApkUpdate
    public static String txt_msg_download_update = "    Download updates    ";
    public static String txt_msg_pause = "Pause";
    public static String txt_msg_resume = "Resume";
    public static String txt_msg_stop = "Stop";

    /**
     * Many alert messages from here on carry leading and trailing spaces as literal padding, so
     * any equality check against one must include those spaces exactly.
     */
    public static String str_sdcard_mesg_extramark_dir = " Lernova dir not found ";
    public static String confirmation = " Do you want to exit the Application ? ";
    public static String str_sdcard_mesg = " sd card not found ";
    public static String str_sdcard_mesg_path = " sd card not found ";
    public static String str_sdcard_info = " sd card details not found!";
    public static String str_db_message = " Database is not available! ";
    public static String str_player_installer_message = " Adobe Flash Player Installer ";
    public static String str_db_mesg = " DB file not found ";
    public static String str_user_log_db_mesg = " User logs db file not found ";
    public static String str_wifi_enable_mesg = " Your wifi is disabled. Click 'Enable Wifi' to proceed to the application or click 'Exit' to exit the application ";
    public static String str_db_inxml_mesg = "  DB name not found in xml setting file ";
    public static String str_dbscript_mesg_ = " DBScript dir not found ";
    /**
     * Ends with a colon and a space so a version value can be appended directly after it.
     */
    public static String str_android_version_mesg = " Current application version is not compatible with Android : ";
    public static String str_checklist_mesg = " checklist.xml not found ";
    public static String str_xml_mesg = " xml directory not found ";
    public static String str_school_server_ip = " Project name is not available! ";
    public static String str_project_name_match = " Project name does not exist ";
    public static String str_lic_exp_msg = " License is not activated or has expired. Click Ok to input license details. ";
    public static String expire_msg = " Your license has expired. Please contact Lernova customer support.";
    public static String str_start_server_tampered = "System clock is tampered. Please check your device date and time.";
    public static String wifi_gprs = " WIFI is not available! ";
    public static String wifi_status = " WIFI is available but internet not accessible! ";
    public static String sim_ntwrk = " SIM and Network are not available! ";
    public static String xml_directory_not_found = "Lernova dir not found ";
    public static String sch_str_note_has_been_created_successfully = "Note has been created successfully";
    public static String NOTE_SAVE = "Note added successfully.";
    public static String NOTE_UPDATE = "Note updated successfully.";
    public static String NOTE_DELETE = "Note deleted successfully.";
    public static String SAVE_ALERT = "Are you sure you want to save the note ? ";
    public static String SAVE_ALERT_EDIT = "Are you sure you want to update the note ? ";
    public static String WITHOUT_SAVE = "Note will not be saved. Press OK to Exit, Cancel to Stay";
    public static String DELETE_ATTACHMENT = "Are you sure you want to delete the attachment ? ";
    public static String confirmation_cancel_download = " Update will be cancelled. Are you sure you want to cancel update process.";
    public static String WITHOUT_SAVE_Schedule = "Schedule will not be saved. Press OK to Exit, Cancel to Stay";
    public static String sch_str_schedular_end_time_must_be_greater_than_start_time = "Schedular end time must be greater than start time.";
    public static String sch_str_schedular_should_end_on_today_and_after = "Scheduler should start on today or after the today date.";
    public static String sch_str_event_has_been_created_successfully = "Schedule has been created successfully";
    public static String starttime_msg = "Please select valid start time";
    public static String startdate_msg = "Please Enter Valid Start Date";
    public static String tital_msg = "Please Enter Title";
    /**
     * The OK label starts empty here, while its neighbour txt_msg_exit already reads Cancel.
     */
    public static String txt_msg_ok = "";
    public static String txt_msg_exit = "Cancel";
    public static String txt_msg_sync = "SYNC NOW";
    public static String txt_msg_search = "Search";
    public static String txt_msg_close = "Close";
    /**
     * A relative asset folder that ends in a slash, so a drawable file name can be appended
     * directly.
     */
    public static String SKIN_NAME = "skins/skin_blue/drawable/";
    /**
     * Built from SERVER_HOST once at class load. The property's trailing slashes were already
     * stripped, so each path here supplies its own leading slash. For example, a property of
     * "host//" gives SERVER_HOST "host" and this field "host/tablet/activate.php?". The trailing
     * "?" lets query parameters be appended with no separator.
     */
    public static String STR_LIC_EXP_DATE = SERVER_HOST + "/tablet/activate.php?";
    public static String STR_TABLET_REG = SERVER_HOST + "/user/tablet-register/?";
    public static String DATA_SYNC_REG_PATH = SERVER_HOST + "/user/tablet-user/?";
    /**
     * Empty, and not derived from SERVER_HOST like the two fields above it.
     */
    public static String DATA_SYNC_PATH = "";
    /**
     * licensestartdate and lastlaunch have no initializer, so they are null, not empty. Until they
     * are assigned, concatenating one yields the text "null" and calling a method on it throws
     * NullPointerException.
     */
    public static String licensestartdate;
    public static String lastlaunch;
    // to store mac id for the tablet according to this in checking data for
    // download
    public static String TAB_MAC_ID = "";
    /**
     * The bare server root, with no trailing slash because SERVER_HOST had it removed.
     */
    public static String TAB_CHECK_INTERNET_CONN = SERVER_HOST;

    // To set Boll response code for Mindmap
    public static int Tempcountmindmap = -1;
    /**
     * The default 200 equals the HTTP OK status code, while Tempcountmindmap above starts at -1.
     */
    public static int Tempresponsecode = 200;
    // Base URL
    public static String BASE_URL = "http://localhost:8086/";
    /**
     * The two profile bases differ only in the trailing slash: this one ends in "/" and the next
     * does not. A relative path must therefore be joined to the base that matches its own leading
     * character.
     */
    public static String BASE_URL_FOR_PROFILE = SERVER_HOST + "/";
    public static String BASE_URL_FOR_PROFILEPIC = SERVER_HOST;
    /**
     * The three registration endpoints differ in path prefix and API version segment. All share
     * SERVER_HOST, so pointing the system property at another server moves all three together.
     */
    public static String TABLET_REG = SERVER_HOST + "/schoollms/public/api/v1.1/tabletregistration";
    public static String TABLET_REG_NEW = SERVER_HOST + "/api/v1.1/tabletregistration";
    public static String LICENSE_ACTIVATION_BASE_URL = SERVER_HOST + "/api/v1.2/tabletregistration";
    /**
     * Relative paths with no leading slash and no host. They only form a URL when prefixed by a
     * base that ends in "/", such as BASE_URL_FOR_PROFILE. MENTOR_PAPER adds a trailing "?" for
     * query parameters.
     */
    public static String ADD_MENTOR_DETAILS = "api/v1.0/mentorrequest";
    public static String MENTOR_PAPER = "api/v1.0/mentorrequest?";

    // Boolean for save data in database key or not
    public static boolean isSQLiteEncrypted = false;
    public static boolean isPlayerJsEncrypted = false;
    /**
     * These are static final with constant initializers, so the compiler copies the values into
     * every class that reads them. Changing one takes effect only after those classes are
     * recompiled too. 3 * 1000 folds to 3000 at compile time.
     */
    public static final long DELAY_SPLASH_SCREEN = 3 * 1000;
    public static final long DELAY_CLICK_EVENT = 300;

    /**
     * No initializer, so false until set.
     */
    public static boolean mTab_UI_ENABLE;
    // Application database combine directory path where mp3, swf and jpg file
    // are
    // listed
    public static String sdCard_Path = Environment
            .getExternalStorageDirectory().toString()
            + "/LerNova/";
    public static String mfilepathForOpen = "";
    // HTTP_SERVER PORT
    public static String hostpath = "http://localhost:8087/";
    /**
     * content_path, swfFileName and template_path start empty and are set at runtime. hostpath
     * above is a fixed local address that does not depend on SERVER_HOST.
     */
    public static String content_path = "";
    public static String swfFileName = "";
    public static String template_path = "";
    /**
     * A final string literal, so it is also inlined into callers. It starts with "/" and ends with
     * "project_name=", so it goes after a host with no trailing slash and has the project name
     * appended last.
     */
    public static final String CHECK_FOR_UPDATES = "/schoolerp/soap/ctp/public/api/embedded/get/?project_name=";
    public static String choose_single_chapter="Choose Single Chapter";
    public static String choose_multiple_chapter="Choose Multiple Chapter";
    public static boolean ckechBoxEnable =false;
    public static String testLevel="Test Level";
    /**
     * Four entries read by position: indices 0 and 1 are the two numbered levels, and 2 and 3 are
     * the knowledge and skills categories. Inserting or reordering entries shifts what any stored
     * index points to.
     */
    public static String[] difficulty_level = new String[]{"Difficulty Level 1 (Take level 1 to test your knowledge.)","Difficulty Level 2 (Solve these arduous questions and know how well prepared you are!)","Knowledge/Understanding (Solve these arduous questions and know how well prepared you are!)",  "Skills/Application (Test you skills/application knowledge.)"};
    // Name of Temporary pdf File
    public static String tempPdfFile = "temp.pdf";
    // Style blocks injected into question and answer HTML
    public static String htmlQuesScript = "<style type=\"text/css\"> .ques_css, .ques_css *, .ques_css strong *, .ques_css font *, .ques_css spanxx *, font, strong, spanxx, table, tr, td, body, font *, strong *, spanxx *, .GramE, spanxx.GramE, spanxx.GramE *, .ques_css spanxx.GramE { font-size:18px !important;font-family:verdana !important; verticalx-align:middle !important; font-weight: normal !important; margin:0;padding:5px; color:#000000; } </style>";
    /**
     * The same style block as htmlQuesScript above with one extra rule, a white background-color.
     * Use this variant where the question must render on white.
     */
    public static String htmlQuesScripts = "<style type=\"text/css\"> .ques_css, .ques_css *, .ques_css strong *, .ques_css font *, .ques_css spanxx *, font, strong, spanxx, table, tr, td, body, font *, strong *, spanxx *, .GramE, spanxx.GramE, spanxx.GramE *, .ques_css spanxx.GramE { font-size:18px !important;font-family:verdana !important; verticalx-align:middle !important; font-weight: normal !important; margin:0;padding:5px; color:#000000;background-color:#FFFFFF; } </style>";
    /**
     * Targets the ques_option_css class used for answer options. It uses padding 0 instead of 5px
     * and leaves body out of its selector list, so it does not restyle the page body.
     */
    public static String htmlAnsScript = "<style type=\"text/css\"> .ques_option_css, .ques_option_css *, .ques_option_css strong *, .ques_option_css font *, .ques_option_css spanxx *, font, strong, spanxx, table, tr, td, font *, strong *, spanxx *, .GramE, spanxx.GramE, spanxx.GramE *, .ques_option_css spanxx.GramE { font-size:18px !important;font-family:verdana !important; verticalx-align:middle !important; font-weight: normal !important; margin:0;padding:0; color:#000000;} </style>";

    /**
     * Activity and Bundle references held in static fields stay reachable for as long as they are
     * assigned; setting them back to null lets the activity be collected.
     */
    public static Activity context = null;
    public static Bundle savedInstanceState = null;
    public static Activity globalMenu_context = null;
    /**
     * Session and license values. Every String here starts empty except projectId and db_version,
     * and bufferDays is an int starting at 0. Each is a single plain field, so it holds only the
     * latest value written by any caller.
     */
    public static String status = "";
    public static String licenseId = "";
    public static String licenseKey = "";
    public static String startDate = "";
    public static String expiryDate = "";
    public static String projectName = "";
    public static String projectName_fromxml = "";
    public static String tabletId = "";
    public static String email = "";
    public static String userid = "";
    public static String projectId = "2018";
    public static String phoneNumber = "";
    public static int bufferDays = 0;
    public static String renewalId = "";
    public static String renewalKey = "";
    public static String renewalDate = "";
    public static String renewalValidity = "";
    public static String renewalLotName = "";
    public static String sd_card_id = "";
    public static String db_version = "1.0";
    public static String schoolServerIP = "";
    public static String bufferExpiryDate = "";
    public static String deleteOnExpiryDate = "";
    public static String expiryDateTime = "";
    /**
     * These are kept as strings even though they read as flags or counts.
     * licenseAvailableDaysCount must be parsed before any arithmetic, and Integer.parseInt on its
     * empty start value throws NumberFormatException.
     */
    public static String isLicenseinBufferDays = "";
    public static String isSDCardLock = "";
    public static String licenseAvailableDaysCount="";
    /**
     * Key names, not values. Changing one of these strings changes the key under which the related
     * data is stored and looked up, so data saved under the old key is no longer found. The names
     * mix snake_case and CamelCase, so copy each exactly.
     */
    public static String LICENSE_KEY_STATUS = "lic_status";
    public static String LICENSE_KEY_LICENSE_ID = "license_id";
    public static String LICENSE_KEY_START_DATE = "lic_start_date";
    public static String LICENSE_KEY_EXPIRY_DATE = "lic_expiry_date";
    public static String LICENSE_KEY_PROJECT_NAME = "project_name";
    public static String LICENSE_KEY_TABLET_ID = "tablet_id";
    public static String LICENSE_KEY_EMAIL_ID = "email";
    public static String LICENSE_KEY_USER_ID = "user_id";
    public static String LICENSE_KEY_PHONE_NUMBER = "PhoneNumber";
    public static String LICENSE_KEY_BUFFER_DATE = "buffer_expiry_date";
    public static String LICENSE_KEY_RENEWAL_ID = "RenewalId";
    public static String LICENSE_KEY_RENEWAL_KEY = "RenewalKey";
    public static String LICENSE_KEY_RENEWAL_DATE = "RenewalDate";
    public static String LICENSE_KEY_RENEWAL__VALIDITY = "RenewalValidity";
    public static String LICENSE_KEY_RENEWAL_LOT_NAME = "RenewalLotName";
    public static int paperSettingId = 0;
    // Constant for initial tag of SD card
    public static final String LICENSE_KEY_SD_CARD_ID = "sd_card_id";
    public static boolean isFirst = true;
    public static String DB_NAME = "";
    /**
     * The schema version is an int here, while db_version above is a separate string; updating one
     * does not update the other.
     */
    public static final int DATABASE_VERSION = 1;
    public static final int MSG_SPLASH = 1000;
    public static boolean isSingleClassAvailable = false;
    public static boolean isBackPressedOnDB = false;
    public static boolean isMultiClassexist = false;
    public static final int ACTION_USER_PERMISSION_GRANTED = 2;
    public static final String IS_FIRST_TIME = "IS_FIRST_TIME";
    public static boolean isSelectionCalledByCapter = true;
    public static boolean isLongPressed = true;
    /**
     * The focused class, subject and chapter positions start at -1, below every valid list index
     * of 0 and up.
     */
    public static int tempFocusedClass = -1;
    public static int tempFocusedSubject = -1;
    public static int tempFocusedChapter = -1;
    public static String REPORT_BY_EMAIL = "";
    public static String STR_API_KEY = "";
    public static String STR_API_SALT = "";
    public static String SALTKEY = "";

    /** Tablet Activity Result **/
    public static final int ACTION_SUCCESSFULL_PWD_RESET = 551;
    /**
     * Result codes run consecutively from 551 to 557 and must stay distinct, since a receiver can
     * only tell the outcomes apart by value. As final ints they are also inlined into callers.
     */
    public static final int ACTION_FORGOT_PWD_LINK = 552;
    public static final int ACTION_SUCCESSFULL_REGISTRATION = 553;
    public static final int ACTION_JOIN_LINK = 554;
    public static final int ACTION_SUCCESSFULL_LOGIN = 555;
    public static final int ACTION_SUCCESSFULL_BOARD_CLASS_RETRIVAL = 556;
    public static final int ACTION_LANG_SELECTED = 557;

    /**
     * Read once from Build.VERSION.SDK_INT at class load. The field is not final, so code can
     * overwrite it, and after that it no longer reflects the running device.
     */
    public static int CURRENT_DEVICE_SDK_VER = Build.VERSION.SDK_INT;
    public static boolean fullScreenModeFlag = false;

    /**
     * The 60% threshold in these texts is display copy only; nothing in this class checks a score
     * against it.
     */
    public static String level_desc1 = "Level one comprises of easy questions. A learner is expected to score at least 60% to qualify for the next level.";
    public static String level_desc2 = "Level two comprises of easy & difficult questions in equal proportions. A learner is expected to score at least 60% to qualify for the next level.";
    public static String level_desc3 = "Level three comprises of difficult questions. A learner is expected to score at least 60% to qualify for the practice tests.";

    // This set of variables are used for ORM encryption...
    public static byte[] key = {};
    /**
     * chr and iv, like key above, are zero-length arrays here. They carry no material until they
     * are replaced with new arrays.
     */
    public static char[] chr = {};
    public static byte[] iv = {};
    /**
     * 160 is Android's baseline density, the value of DisplayMetrics.DENSITY_DEFAULT.
     */
    public static int DEVICE_DENSITY = 160;
    public static int STR_FULL_SCREEN_SIZE = 22;
    public static String COLOR_CODE = "";

    public static String SUBJECT_NAME = "default";

    /**
     * Demo and encryption switches held as ints; ISDEMOFLAG alone starts at 1 and the rest at 0.
     */
    public static int ISDEMOTAB = 0;
    public static int ISDEMOTEST = 0;
    public static String SCHEDULFOR = "";
    public static int ISDEMOFLAG = 1;
    public static int ISENCRYPT = 0;

    // Flags for Ebook Content
    public static int ebook = 0;
    public static String checkchapter = "";

    public static String loliPopUridata = "";

    public static boolean mdmflag = false;
    /**
     * E-book management state is kept as the strings "0" and "1" rather than as booleans, and the
     * final path stays empty until set; compare these with equals.
     */
    public static String isEbookManagemetSystem = "0";
    public static String isEbookManagemetSystemStatus = "1";
    public static String isEbookManagemetSystemFinalPath = "";
    // Change for editing text of content
    public static boolean IS_HTML_CONTENT_ENC = false;
    public static int demoTabButton = 0;
    public static String str_click_modul = "";
    public static String isReportGenerate = "";
    // Schedule alarm manager values
    public static String scheduleStringValue = "";
    public static String scheduleStringBreadCrumbValue = "";
    public static String scheduleStringChapterValue = "";
    public static String classNameWhenAttemptSchedule = "";

    /**
     * A SimpleDateFormat pattern with a 24-hour clock and zero-padded fields, giving fixed
     * 19-character text. This is the same layout SQLite uses for CURRENT_TIMESTAMP in the table
     * defaults below, and fixed-width text of this form sorts in time order.
     */
    public static String DATE_FORMAT_NOW = "yyyy-MM-dd HH:mm:ss";
    public static boolean isFromResultContinue = false;
    public static boolean isBackfromQuizResult = false;
    /**
     * inTimeDate and outTimeDate start empty. The event_tracking table below has in_date_time and
     * out_date_time columns that default to the insert time when omitted.
     */
    public static String inTimeDate = "";
    public static String outTimeDate = "";
    public static String previousModuleName = "";

    public static String regURL = "";
    public static String bundleTitle = "";

    public static String scheduleServiceType = "0";
    public static boolean isVersionCodefieldthenRunNewQuery = false;

    /**
     * IF NOT EXISTS makes running this statement on every start harmless, but it also means a
     * column added to this text never reaches a table that already exists. Every column from
     * question_number to score is TEXT NOT NULL, so an insert that omits any of them fails;
     * sync_status and selected_answer_idn default to 0.
     */
    public static String local_answer_create_table = "CREATE TABLE IF NOT EXISTS local_answer_table "
            + "("
            + "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
            + "\"sync_status\" INTEGER DEFAULT 0, "
            + "\"question_number\" TEXT NOT NULL, "
            + "\"question_id\" TEXT NOT NULL, "
            + "\"question_text\" TEXT NOT NULL, "
            + "\"selected_answer_id\" TEXT NOT NULL, "
            + "\"answer_text\" TEXT NOT NULL, "
            + "\"difficulty_level\" TEXT NOT NULL, "
            + "\"marks\" TEXT NOT NULL, "
            + "\"skipped_question_id\" TEXT NOT NULL, "
            + "\"alloted_time\" TEXT NOT NULL, "
            + "\"time_taken\" TEXT NOT NULL, "
            + "\"left_time\" TEXT NOT NULL, "
            + "\"score\" TEXT NOT NULL, "
            + "\"selected_answer_idn\" INTEGER DEFAULT 0"
            + ");";

    /*
    query for create a event_tracking table with required fields.
     */
    public static String local_event_tracking_table = "CREATE TABLE IF NOT EXISTS \"event_tracking\"" +
            " (\"id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
            " \"sync_status\" INTEGER DEFAULT 0," +
            " \"project_name\" VARCHAR," +
            " \"class_name\" VARCHAR," +
            " \"subject_name\" VARCHAR, " +
            "\"chapter_name\" VARCHAR," +
            " \"module_name\" VARCHAR," +
            " \"in_date_time\" DATETIME DEFAULT (CURRENT_TIMESTAMP)," +
            " \"out_date_time\" DATETIME DEFAULT (CURRENT_TIMESTAMP));";


    /**
     * Counts and percentage are VARCHAR, which SQLite stores with text affinity, so ORDER BY on
     * them sorts as text and "10" comes before "9". date_time fills itself with the insert time
     * when omitted, and sync_status starts at 0.
     */
    public static String local_result_logs_table = "CREATE TABLE IF NOT EXISTS \"result_logs\"" +
            " (\"id\" INTEGER PRIMARY KEY AUTOINCREMENT , " +
            "\"breadcrumb\" VARCHAR," +
            "\"sync_status\" INTEGER DEFAULT 0," +
            " \"total_ques\" VARCHAR," +
            " \"right_ques\" VARCHAR," +
            " \"wrong_ques\" VARCHAR," +
            " \"attempted\" VARCHAR, " +
            "\"un_attempted\" VARCHAR," +
            " \"no_response\" VARCHAR," +
            " \"percentage\" VARCHAR," +
            " \"date_time\" DATETIME DEFAULT (CURRENT_TIMESTAMP)," +
            " \"allotedTime\" VARCHAR," +
            " \"minCountdownTime\" VARCHAR);";

    /**
     * Follows the result_logs layout for quiz attempts. date_time sits in the middle of the column
     * list, so an INSERT without an explicit column list must supply values in exactly this
     * declared order.
     */
    public static String local_quiz_result_logs_table = "CREATE TABLE IF NOT EXISTS \"quiz_result_logs\"" +
            " (\"id\" INTEGER PRIMARY KEY AUTOINCREMENT , " +
            "\"breadcrumb\" VARCHAR," +
            "\"sync_status\" INTEGER DEFAULT 0,"+
            " \"total_ques\" VARCHAR,"+
            " \"right_ans\" VARCHAR,"+
            " \"total_percentage\" VARCHAR,"+
            " \"right_answers_in_first_attempt\" VARCHAR, " +
            "\"right_answers_in_sec_attempt\" VARCHAR,"+
            " \"total_wrong_answers\" VARCHAR,"+
            " \"wrong_answers_in_first_attempt\" VARCHAR,"+
            " \"date_time\" DATETIME DEFAULT (CURRENT_TIMESTAMP)," +
            " \"wrong_answers_in_second_attempt\" VARCHAR,"+
            " \"finalQuestionsId\" VARCHAR,"+
            " \"allquestionvalues\" VARCHAR);";

    /**
     * creation_date and expiration_date both default to the insert time, so a row inserted without
     * an expiration date gets one equal to its creation date. sync_status starts at 0 here as in
     * the other tables.
     */
    public static String local_user_paper_settings_table = "CREATE TABLE IF NOT EXISTS \"user_paper_settings\"" +
            " (\"paper_setting_id\" INTEGER INTEGER PRIMARY KEY," +
            "\"user_id\" INTEGER," +
            " \"ques_paper_name\" VARCHAR," +
            " \"container_ids\" VARCHAR," +
            " \"container_type\" INTEGER," +
            " \"question_ids\" VARCHAR, " +
            "\"test_based\" VARCHAR," +
            " \"test_level\" VARCHAR," +
            " \"total_ques\" INTEGER," +
            " \"total_taken_ques\" INTEGER," +
            " \"total_time\" INTEGER, " +
            "\"get_time\" INTEGER," +
            " \"performance\" TEXT," +
            " \"pd_status\" VARCHAR, " +
            "\"nf_status\" VARCHAR, " +
            "\"pdc_status\" VARCHAR, " +
            "\"set_status\" VARCHAR," +
            " \"challenge\" VARCHAR," +
            " \"challange_set_id\" INTEGER," +
            " \"test_type\" VARCHAR," +
            " \"creation_date\" DATETIME DEFAULT (CURRENT_TIMESTAMP)," +
            " \"expiration_date\" DATETIME DEFAULT (CURRENT_TIMESTAMP)," +
            " \"sync_status\" INTEGER DEFAULT 0" +
            ");";

    /**
     * test_ans_id is an INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite makes it the rowid.
     * When it is inserted as NULL it gets one more than the current largest, which means deleting
     * the highest row lets its id be reused. The user, paper and question ids are plain integers
     * with no foreign key constraint.
     */
    public static String local_user_test_answers_table = "CREATE TABLE IF NOT EXISTS \"user_test_answers\"" +
            " (\"test_ans_id\" INTEGER PRIMARY KEY , " +
            "\"user_id\" INTEGER," +
            "\"paper_setting_id\" INTEGER," +
            " \"question_id\" INTEGER," +
            " \"answer_id\" INTEGER," +
            " \"ans_status\" VARCHAR," +
            " \"creation_date\" DATETIME DEFAULT (CURRENT_TIMESTAMP)," +
            " \"sync_status\" INTEGER DEFAULT 0" +
            ");";

    /**
     * Three distinct negative codes counting down from -444; they must stay different from each
     * other.
     */
    public static final int DIALOG_INDEX_ZERO_BUTTON_CLICK = -444;
    public static final int DIALOG_INDEX_FIRST_BUTTON_CLICK = -445;
    public static final int DIALOG_INDEX_SECOND_BUTTON_CLICK = -446;

    /**
     * BASE_URL is a fixed local address ending in "/" that does not depend on SERVER_HOST. Each
     * endpoint here is that address plus the field's own name, for example BASE_URL followed by
     * HTTP_START_SERVER. These are built once at class load, so assigning BASE_URL later leaves
     * them pointing at the old address.
     */
    public static String HTTP_GET_ISACTIVATED = BASE_URL + "HTTP_GET_ISACTIVATED";
    public static String HTTP_START_SERVER = BASE_URL + "HTTP_START_SERVER";
    public static String HTTP_ACTIVATE_LICENSE = BASE_URL
            + "HTTP_ACTIVATE_LICENSE";
    public static String HTTP_GET_ACTIVATION_STATUS = BASE_URL
            + "HTTP_GET_ACTIVATION_STATUS";
    public static String HTTP_RENEW_LICENSE = BASE_URL + "HTTP_RENEW_LICENSE";
    public static String HTTP_RENEW_LICENSE_STATUS = BASE_URL
            + "HTTP_RENEW_LICENSE_STATUS";
    public static String HTTP_IS_CONTENT_UPGRADE_AVAILABLE = BASE_URL
            + "HTTP_IS_CONTENT_UPGRADE_AVAILABLE";
    public static String HTTP_CONTENT_UPGRADE = BASE_URL
            + "HTTP_CONTENT_UPGRADE";
    public static String HTTP_CONTENT_UPGRADE_STATUS = BASE_URL
            + "HTTP_CONTENT_UPGRADE_STATUS";
    public static String HTTP_APPLY_CONTENT_UPGRADE = BASE_URL
            + "HTTP_APPLY_CONTENT_UPGRADE";

    public static String HTTP_APP_UPGRADE = BASE_URL
            + "HTTP_APP_UPGRADE";
    public static String HTTP_APP_UPGRADE_STATUS = BASE_URL
            + "HTTP_APP_UPGRADE_STATUS";
    public static String HTTP_GET_LIC_INFO = BASE_URL + "HTTP_GET_LIC_INFO";

    public static int APP_CONSTANT = 2;

}
