/*
 * Holds the app's process-wide settings and screen text as public static fields. A few are final
 * compile-time codes and key names; the rest are mutable values that other classes read and
 * overwrite while the app runs. One static initializer at the end runs once, when the class is
 * first touched. It runs after the field initializers above it, so it can build server addresses
 * from SERVER_HOST and BASE_URL and then fill in the texts, paths, SQL schemas and flags. Derived
 * URL fields are plain strings, so a later change to SERVER_HOST, BASE_URL or DEPLOYMENT_MODE does
 * not reach them. Any field the initializer never assigns keeps its Java default of null, 0 or
 * false.
 */
package com.com.em.util;

import android.app.Activity;
import android.os.Bundle;

import com.com.em.api.model.CardDatamodel;
import com.com.em.bean.HeaderJsonModel;
import com.com.em.bean.MentorPaperDetailsBean;

import java.util.ArrayList;
import java.util.HashMap;
import android.os.Build;
import android.os.Environment;

/**
 * Shared constants and static state of the application: action codes, URLs, keys, flags,
 * license details and display strings.
 */
public class Constants {

    /**
     * As a static final field with a constant initializer, this is a compile-time constant. javac
     * copies its value into every class that reads it, so changing it means rebuilding those
     * classes, not just this one. The same holds for every other final int, long and String in
     * this class.
     */
    public static final int DATABASE_VERSION = 1;
    /**
     * This and the next two path and name fields start as empty strings in the static block. Code
     * that needs a real value must check for that state before use.
     */
    public static String EXT_LSDCARD_ANDROID_FOLDER_PATH;
    public static String DATA_SYNC_PATH;
    public static String CLASS_NAME;
    /**
     * Never assigned in this class, so it reads 0 until some caller stores a value.
     */
    public static int FROMTESTSCREEN;
    public static final String QUESTION = "Question";
    /**
     * Typed long, like the splash delay below, to match delay parameters such as the one in
     * Handler.postDelayed without a cast. The click delay is a tenth of the splash delay.
     */
    public static final long DELAY_CLICK_EVENT = 300;
    public static final long DELAY_SPLASH_SCREEN = 3000;
    /**
     * The ACTION_* codes below run from 551 to 557 without gaps, so a new code taking 558 stays
     * distinct from them. This first code sits apart at 2.
     */
    public static final int ACTION_USER_PERMISSION_GRANTED = 2;
    public static final int ACTION_SUCCESSFULL_PWD_RESET = 551;
    public static final int ACTION_FORGOT_PWD_LINK = 552;
    public static final int ACTION_SUCCESSFULL_REGISTRATION = 553;
    public static final int ACTION_JOIN_LINK = 554;
    public static final int ACTION_SUCCESSFULL_LOGIN = 555;
    public static final int ACTION_SUCCESSFULL_BOARD_CLASS_RETRIVAL = 556;
    public static final int ACTION_LANG_SELECTED = 557;

    /**
     * The three dialog codes are negative, so a button-click result can never equal a zero-based
     * list position or any of the positive ACTION_* codes. They step down by one, from zero to
     * first to second button.
     */
    public static final int DIALOG_INDEX_ZERO_BUTTON_CLICK = -444;
    public static final int DIALOG_INDEX_FIRST_BUTTON_CLICK = -445;
    public static final int DIALOG_INDEX_SECOND_BUTTON_CLICK = -446;

    public static final int GALLERY_REQUEST = 2;

    /**
     * A relative path with no scheme or host, ending in "project_name=". A caller must put a host
     * in front and append the project name after it. An appended name containing spaces or "&"
     * must be URL-encoded first, or it changes the query.
     */
    public static final String CHECK_FOR_UPDATES = "/schoolerp/soap/ctp/public/api/embedded/get/?project_name=";

    /**
     * Both this and isSyncUrl become SERVER_HOST plus one "/" in the static block. That restores
     * the single slash that SERVER_HOST's own initializer strips off.
     */
    public static String CARD_SYNC_URL;
    public static String isSyncUrl;

    public static String choose_single_chapter;

    public static String choose_multiple_chapter;
    /**
     * Set to false explicitly in the static block. That matches the default a boolean field
     * already has.
     */
    public static boolean ckechBoxEnable;

    public static final int MSG_SPLASH = 1000;


    /**
     * Never assigned here, so it stays false until a caller sets it. Note the separate
     * isSingleClassAvailable and isMultiClassexist fields further down, which the static block
     * does set.
     */
    public static boolean isIsSingleClass;
    /**
     * The online and offline modes are kept as the strings "0" and "1", not as booleans or ints.
     * Compare them with equals(), since == on Strings tests identity and not content.
     */
    public static final String OFFLINE = "0";
    public static final String ONLINE = "1";

    /**
     * The static block sets this to true. The int and String selection fields after it start at 0,
     * null or " " unless a caller changes them.
     */
    public static boolean isSelectionCalledByCapter;
    /**
     * Never assigned in this class, so it is 0 until set.
     */
    public static int isSubServiceSelected;
    public static int BOARD_ID;
    public static int CLASS_ID;
    /**
     * The static block sets this to a single space rather than an empty string. isEmpty() is
     * therefore false before any board is chosen, and an "unset" test needs trim() first.
     */
    public static String BOARD_NAME;
    /**
     * All three tempFocused* fields start at -1 in the static block. No zero-based position can
     * take that value, so "nothing focused yet" stays distinct from focus on item 0.
     */
    public static int tempFocusedClass;
    public static int tempFocusedSubject;
    public static int tempFocusedChapter;
    public static final String API_KEY_NAME = "YOUR_API_KEY";
    /**
     * Never created here, so it is null until a caller stores a bean. Reading its properties first
     * throws NullPointerException.
     */
    public static MentorPaperDetailsBean mentorPaperDetails;
    /**
     * The static block sets this to the same relative path as ADD_MENTOR_DETAILS plus a trailing
     * "?", so query parameters can be appended directly. Neither path has a leading slash, so the
     * base joined in front of either must end with "/".
     */
    public static String MENTOR_PAPER;
    public static String ADD_MENTOR_DETAILS = "api/v1.0/mentorrequest";
    /**
     * selectedSubjectId starts as an empty string, and selectedLanguageIds is set to 2 in the
     * static block.
     */
    public static String selectedSubjectId;
    public static int selectedLanguageIds;

    /**
     * Final like the codes above: a key name whose text equals the field name.
     */
    public static final String IS_FIRST_TIME = "IS_FIRST_TIME";


    /**
     * Initialized before the static block runs. The block builds thirteen HTTP_* endpoints from
     * it: each is BASE_URL followed by the field's own name, so HTTP_START_SERVER ends in
     * "/HTTP_START_SERVER". Because the strings are built once, reassigning BASE_URL later does
     * not change them.
     */
    public static String BASE_URL = "http://localhost:8086/";

    /**
     * Scheme, host and port of the app's server without the closing "/", from the system property
     * sysavan.server (default http://127.0.0.1:8090/). The server URLs set below append their paths.
     */
    public static String SERVER_HOST = System.getProperty("sysavan.server", "http://127.0.0.1:8090/").replaceAll("/+$", "");

    /**
     * Set to "Revise" in the static block. The field is non-final, so callers may replace the
     * label.
     */
    public static String Revised;

    /**
     * A static Bundle that is never assigned here. It is null until a caller stores one, and it
     * lives as long as the class stays loaded.
     */
    public static Bundle savedInstanceState;

    /**
     * Never created in this class, so it is null until a caller assigns a map. Its keys are
     * Integer, so an int argument to get() is autoboxed, and a key that is missing returns null.
     */
    public static HashMap<Integer, HeaderJsonModel> subjectHeaderJsonData;

    /**
     * The static block sets this to true. The two encryption flags that follow are never assigned
     * here and stay false.
     */
    public static boolean isEmbeddedDebug;

    public static boolean IS_HTML_ENC;
    public static boolean BOOL_ENC_ANS;

    /**
     * Neither list is created in this class. Calling add() or size() on them before some caller
     * assigns a list throws NullPointerException.
     */
    public static ArrayList<CardDatamodel> missmatched_sync_data;
    public static ArrayList<CardDatamodel> serverurl_sync_data;

    /**
     * MIN_ANDROID_VERSION (a float, default 0.0) and MIN_ANDROID_VERSIONs (a String, set to "0" in
     * the static block) are separate fields. Updating one does not update the other, so code that
     * changes the minimum must set both.
     */
    public static float MIN_ANDROID_VERSION;

    public static String MIN_ANDROID_VERSIONs;


    /**
     * Filled in the static block along with the other message and path strings that follow.
     */
    public static String ENETR_NAME_MSG;

    public static String REPORT_BY_EMAIL;

    /**
     * A relative folder path ending in "/". A file name appended to it needs no separator:
     * SKIN_NAME + "bg.png" gives a path ending in "drawable/bg.png".
     */
    public static String SKIN_NAME;


    /**
     * The flags from here to isSQLiteEncrypted start false, except isWritingText, which the static
     * block sets to true.
     */
    public static boolean restart;

    public static String leafNodeName;


    public static boolean isMcqQuestion;
    public static boolean ismcqactive;
    public static boolean isqgrpquizactive;

    public static String str_click_modul;

    /**
     * The static block sets Tempresponsecode to 200, the HTTP success status, and Tempcountmindmap
     * to -1.
     */
    public static int Tempresponsecode;
    public static int Tempcountmindmap;

    public static boolean isBackfromQuizResult;

    public static boolean fullScreenModeFlag;

    public static boolean isFromResultContinue;

    public static boolean inEmbeddedMode;

    public static boolean isWritingText;

    public static boolean isLendYourEarAudio;
    public static boolean isLendYourEarDoubleAudio;
    public static boolean isVersionCode18OrLower;
    public static boolean isVersionCode18OrLowerDualAudio;

    public static boolean isSQLiteEncrypted;

    /**
     * Never assigned in this class, so it still holds 0 when the static block tests it. The block
     * reads it only once, during class initialization, so setting it later does not switch the
     * URLs the block already built.
     */
    public static int DEPLOYMENT_MODE;
    public static String MIVINEX_STUDEND;
    public static String GOOGLE_TOOLBAR;
    public static String INTERNALDBNAME;
    public static String emuickTest;
    /**
     * Unlike startDate and expiryDate, lastlaunch and licensestartdate are not given an empty
     * string in the static block. They read null until a caller sets them.
     */
    public static String lastlaunch;
    public static String licensestartdate;

    /**
     * The only license key name declared final. The other LICENSE_KEY_* names further down are
     * mutable fields that the static block fills in.
     */
    public static final String LICENSE_KEY_SD_CARD_ID = "sd_card_id";

    /**
     * Two request codes, 100 and 1003, that are distinct from each other and from GALLERY_REQUEST.
     * A result handler can therefore tell which request returned by comparing codes.
     */
    public static final int REQUEST_CAPTURE_IMAGE = 100;
    public static final int SEARCH_REQUEST = 1003;

    public static boolean isfromlogolinking;


    /**
     * Starts false. TAB_MAC_ID after it starts as an empty string in the static block.
     */
    public static boolean mTab_UI_ENABLE;

    public static String TAB_MAC_ID;

    /**
     * STR_TABLET_REG is built from SERVER_HOST and ends in "?", so the registration query string
     * is appended straight after it. TABLET_REG is a full SERVER_HOST-based path with no query
     * mark. TABLET_REG_NEW_API starts empty.
     */
    public static String STR_TABLET_REG;
    public static String TABLET_REG;
    public static String TABLET_REG_NEW_API;

    /**
     * All thirteen HTTP_* endpoints are built in the static block from BASE_URL, as it stands at
     * class initialization.
     */
    public static String HTTP_GET_ISACTIVATED;
    public static String HTTP_START_SERVER;
    public static String HTTP_ACTIVATE_LICENSE;
    public static String HTTP_GET_ACTIVATION_STATUS;
    public static String HTTP_RENEW_LICENSE;
    public static String HTTP_RENEW_LICENSE_STATUS;
    public static String HTTP_IS_CONTENT_UPGRADE_AVAILABLE;
    public static String HTTP_CONTENT_UPGRADE;
    public static String HTTP_CONTENT_UPGRADE_STATUS;
    public static String HTTP_APPLY_CONTENT_UPGRADE;
    public static String HTTP_APP_UPGRADE;
    public static String HTTP_APP_UPGRADE_STATUS;
    public static String HTTP_GET_LIC_INFO;

    /**
     * Never assigned here, so both flags stay false until set.
     */
    public static boolean STREAMINGMODE;
    public static boolean BOOL_GOOGLE_TOOLBAR;

    public static boolean isCAPS;

    /**
     * Starts as an empty string. A name must be stored here before it is used to open a database.
     */
    public static String DB_NAME;

    public static String testLevel;

    public static boolean isLongPressed;

    /**
     * Filled in the static block with exactly four descriptions, indexes 0 to 3. For example,
     * index 2 gives the Knowledge/Understanding entry, and index 4 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String[] difficulty_level;

    /**
     * Each of these holds a full SQLite CREATE TABLE IF NOT EXISTS statement, set in the static
     * block. Running one again after its table exists does nothing. So editing a column list here
     * does not change a table already created on a device; that needs an ALTER TABLE or a rebuild.
     */
    public static String local_answer_create_table;
    public static String local_event_tracking_table;
    public static String local_result_logs_table;
    public static String local_quiz_result_logs_table;
    public static String local_user_paper_settings_table;
    public static String local_user_test_answers_table;
    /**
     * Built once at class initialization from the external storage directory, with "/EMlog/"
     * appended.
     */
    public static String sdCard_Path;
    /**
     * Despite its name, the statement stored here creates a table named subject_data.
     */
    public static String local_table_syllabus;
    /**
     * A second local base URL, on a different port from BASE_URL. The HTTP_* endpoints are built
     * from BASE_URL, not from this field.
     */
    public static String hostpath;
    public static String content_path;
    public static String swfFileName;
    public static String template_path;
    /**
     * Set to the fixed name "temp.pdf". Every write that uses this name in the same folder
     * replaces the earlier file.
     */
    public static String tempPdfFile;
    /**
     * Each of these holds a complete <style> element, set in the static block, for placing in
     * front of question or answer HTML before it is rendered.
     */
    public static String htmlQuesScript;
    public static String htmlQuesScripts;
    public static String htmlAnsScript;

    public static String str_sdcard_path;
    public static String str_project_path;


    /**
     * Both Activity references are set to null in the static block. A read before some caller
     * assigns one gets null.
     */
    public static Activity context;
    public static Activity globalMenu_context;


    /**
     * In the static block the license detail fields start as empty strings, with three exceptions.
     * email starts as the word "Email", db_version as "1.0", and bufferDays as 0. An isEmpty()
     * test for "not loaded" would therefore treat email as filled.
     */
    public static String status;
    public static String licenseId;
    public static String licenseKey;
    public static String startDate;
    public static String expiryDate;
    public static String projectName;
    public static String projectName_fromxml;
    public static String tabletId;
    public static String email;
    public static String userid;
    public static String projectId;
    public static String phoneNumber;
    public static int bufferDays;
    public static String renewalId;
    public static String renewalKey;
    public static String renewalDate;
    public static String renewalValidity;
    public static String renewalLotName;
    public static String sd_card_id;
    public static String db_version;
    public static String schoolServerIP;
    public static String licenceClasses;
    public static String licenseStatus;
    public static String bufferExpiryDate;
    public static String deleteOnExpiryDate;
    public static String expiryDateTime;
    public static String isLicenseinBufferDays;
    public static String isSDCardLock;
    public static String licenseAvailableDaysCount;

    /**
     * The LICENSE_KEY_* fields hold the key names under which license values are stored or read,
     * and the static block sets them. They mix snake_case and CamelCase ("lic_status",
     * "PhoneNumber"), so each lookup must match its name exactly.
     */
    public static String LICENSE_ID;
    public static String LICENSE_KEY;
    public static String LICENSE_KEY_STATUS;
    public static String LICENSE_KEY_LICENSE_ID;
    public static String LICENSE_KEY_START_DATE;
    public static String LICENSE_KEY_EXPIRY_DATE;
    public static String LICENSE_KEY_PROJECT_NAME;
    public static String LICENSE_KEY_TABLET_ID;
    public static String LICENSE_KEY_EMAIL_ID;
    public static String LICENSE_KEY_USER_ID;
    public static String LICENSE_KEY_PHONE_NUMBER;
    public static String LICENSE_KEY_BUFFER_DATE;
    public static String LICENSE_KEY_RENEWAL_ID;
    public static String LICENSE_KEY_RENEWAL_KEY;
    public static String LICENSE_KEY_RENEWAL_DATE;
    public static String LICENSE_KEY_RENEWAL__VALIDITY;
    public static String LICENSE_KEY_RENEWAL_LOT_NAME;

    public static int paperSettingId;

    /**
     * The static block sets the SimpleDateFormat pattern "yyyy-MM-dd HH:mm:ss". Here MM is the
     * month (mm would be minutes) and HH is the 0 to 23 hour, so a formatted value is always 19
     * characters long.
     */
    public static String DATE_FORMAT_NOW;
    public static String inTimeDate;
    public static String outTimeDate;
    public static String previousModuleName;
    public static String regURL;
    public static String bundleTitle;

    /**
     * Both activation flags are the strings "0" or "1", not ints, so compare them with equals().
     */
    public static String manageActivationFromDb;

    public static String manageActivationFromTabDb;

    public static int rackIdForTital;

    /**
     * Neither list is created in this class, so both are null until a caller assigns them.
     */
    public static ArrayList<Integer> arrReposContainerId;
    public static ArrayList<Integer> arrReposServiceId;

    public static String topicIdsForAnimation;

    public static boolean mdmflag;
    public static boolean IS_HTML_CONTENT_ENC;

    public static int demoTabButton;

    public static String STR_API_KEY;
    public static String STR_API_SALT;
    /**
     * Captured once at class initialization from Build.VERSION.SDK_INT. The device API level does
     * not change while the process runs, so the value stays correct.
     */
    public static int CURRENT_DEVICE_SDK_VER;
    /**
     * Three level descriptions set in the static block. The 60% pass mark appears in them only as
     * text, so any change to a pass threshold in code needs this wording changed too.
     */
    public static String level_desc1;
    public static String level_desc2;
    public static String level_desc3;
    public static byte[] key;
    public static char[] chr;
    public static byte[] iv;
    /**
     * Starts at 160, Android's baseline density (DisplayMetrics.DENSITY_DEFAULT), where one dp
     * equals one pixel. At that value 48dp maps to 48px, until the real density is stored here.
     */
    public static int DEVICE_DENSITY;
    public static int STR_FULL_SCREEN_SIZE;

    /**
     * Starts as "#00000000". Color.parseColor reads eight hex digits as ARGB, so the alpha of 00
     * makes this fully transparent.
     */
    public static String COLOR_CODE;
    public static String SUBJECT_NAME;

    /**
     * The static block sets ISDEMOFLAG to 1 and the other demo and encryption ints here to 0. Code
     * that branches on them reads these starting values until a caller changes them.
     */
    public static int ISDEMOTAB;
    public static int ISDEMOTEST;
    public static String SCHEDULFOR;
    public static int ISDEMOFLAG;
    public static int ISENCRYPT;
    public static int ebook;
    public static String checkchapter;
    public static String loliPopUridata;

    /**
     * The static block sets SDCARD_ROOT_FOLDER_NAME before it builds sdCard_Path_App_Res from it.
     * Swapping those two steps would put the text "null" into the path.
     */
    public static String SDCARD_ROOT_FOLDER_NAME;
    public static String SDCARD_ADDITIONAL_FILES_PATH;
    public static String SDCARD_DB_SCRIPT_PATH;
    public static String sdCard_Path_App_Res;

    /**
     * The fifteen color fields start empty in the static block. They must be filled with real
     * color strings before anything parses them.
     */
    public static String COLOR_1;
    public static String COLOR_2;
    public static String COLOR_3;
    public static String COLOR_4;
    public static String COLOR_5;
    public static String COLOR_6;
    public static String COLOR_7;
    public static String COLOR_8;
    public static String COLOR_9;
    public static String COLOR_10;
    public static String COLOR_11;
    public static String COLOR_12;
    public static String COLOR_13;
    public static String COLOR_14;
    public static String COLOR_15;

    /**
     * A byte field, set to 1 in the static block. Assigning it an int expression requires a cast
     * to byte.
     */
    public static byte SCREEN_CODE;
    public static int FROM_OFFLINE;

    public static String APPLICATION_DISPLAY_NAME;

    /**
     * Schedule state: the strings start empty, scheduleServiceType starts as the string "0", and
     * mServiceIdFromConstant starts at -1, a value no zero-based id position takes.
     */
    public static String scheduleStringValue;
    public static String scheduleServiceType;
    public static String scheduleStringBreadCrumbValue;
    public static String scheduleStringChapterValue;
    public static int mServiceIdFromConstant;
    public static String classNameWhenAttemptSchedule;


    public static boolean isBackPressedOnDB;

    public static boolean isMultiClassexist;

    public static boolean isSingleClassAvailable;

    public static String mfilepathForOpen;

    public static int startMode;

    /**
     * Set to true in the static block. Most other flags in this group start false.
     */
    public static boolean isVersionCodefieldthenRunNewQuery;

    public static boolean isPlayerJsEncrypted;
    public static int languageCode;
    public static int isNoteAttachment;
    public static int isLanguageOptionEnabled;
    public static int isVideoStreamingEnabled;
    public static int isUnitFlowStatus;


    /**
     * Assigned in the static block next to the note messages. Where it sits in that block does not
     * matter, because nothing else there reads it.
     */
    public static String confirmation_cancel_download;

    public static boolean isFirst;

    /**
     * The e-book state is kept as strings. isEbookManagemetSystem starts as "0" and
     * isEbookManagemetSystemStatus as "1", so compare them with equals().
     */
    public static String isEbookManagemetSystem;

    public static String isEbookManagemetSystemStatus;

    public static String isEbookManagemetSystemFinalPath;

    public static String lptSelected;

    public static String isReportGenerate;

    public static boolean isCheatCode;
    /**
     * From here on, most fields are English labels and messages that the static block assigns.
     * They are non-final, so they can be overwritten at run time. A screen shows whatever value
     * the field holds when it reads it, so a screen that already read a label keeps the old text.
     */
    public static String title_term_and_condition;

    public static String title_select_class;
    public static String title_class;

    //For Navigation drawer and global menu
    public static String actionsettings;
    /**
     * These navigation labels and titles are assigned in the static block, in the same order as
     * their declarations.
     */
    public static String title_messages;
    public static String action_search;
    public static String action_notification;

    public static String drawer_open;
    public static String drawer_close;
    public static String nav_item_home;
    public static String nav_item_notes;
    public static String nav_item_reports;
    public static String nav_item_schedule;
    public static String nav_item_mentor;
    public static String nav_item_parent;
    public static String nav_item_settings;
    public static String nav_item_notifications;
    public static final String TAKE_ADAPTIVE_TEST = " Adaptive Test";
    public static String title_message;
    public static String title_home;
    public static String title_notes;
    public static String title_reports;
    public static String title_shedule;
    public static String view_calender;
    public static String title_mentor;
    public static String title_parent;
    public static String title_settings;
    public static String title_select_subject;
    public static String title_select_sub_subject;
    public static String title_select_chapter;
    public static String title_select_topic;
    public static String title_select_service;
    public static String title_no_subject;
    public static String title_setting;
    public static String title_myaccount;
    public static String title_upgrade;
    public static String title_abouttab;
    public static String title_select_language;
    public static String title_help;
    public static String title_renewanddeactive;
    public static String title_sync;
    public static String title_sync_now;
    public static String title_ebookUpdate;
    public static String title_mentor_details;
    public static String title_my_profile;

    /**
     * Section labels such as "QUICK ACCESS" and "SUBJECTS" are stored in upper case as literal
     * text, not converted when read.
     */
    public static String txt_logout;
    public static String txt_quick_access;
    public static String txt_subjects;
    public static String txt_learn;
    public static String txt_practice;
    public static String txt_test;

    //Notes
    public static String title_all_notes;
    public static String title_select_date;
    public static String title_attachment;
    public static String title_add_note;
    public static String title_edit_note;
    public static String title_edit_desc;
    public static String title_edit_title;

    //My_Profile Screen
    public static String title_name;
    public static String title_gender;
    public static String title_country;
    public static String title_state;
    public static String title_city;
    public static String title_pincode;
    public static String title_mobile;
    public static String title_email;
    public static String title_board;
    public static String title_classname;
    public static String title_school;

    //days and months
    public static String txt_day_one;
    public static String txt_day_two;
    public static String txt_day_three;
    public static String txt_day_four;
    public static String txt_day_five;
    public static String txt_day_six;
    public static String txt_day_seven;

    /**
     * Declared in calendar order. java.util.Calendar numbers months from 0, so Calendar.MONTH
     * value n matches the (n+1)-th of these twelve fields, January for 0.
     */
    public static String txt_jan;
    public static String txt_feb;
    public static String txt_mar;
    public static String txt_apr;
    public static String txt_may;
    public static String txt_jun;
    public static String txt_jul;
    public static String txt_aug;
    public static String txt_sept;
    public static String txt_oct;
    public static String txt_nov;
    public static String txt_dec;

    //add schedular
    public static String txt_start_date;
    public static String txt_end_date;
    public static String txt_start_time;
    public static String txt_end_time;

    public static String title_add_schedule;
    public static String title_edit_schedule;

    //Renew_license

    public static String txt_msg_project_name;
    public static String txt_msg_licence_id;
    public static String txt_msg_licence_key;
    public static String txt_msg_licence_status;
    public static String txt_msg_licence_startdatetime;
    public static String txt_msg_licence_exprdatetime;
    public static String txt_msg_user_id;
    public static String txt_msg_check_update;
    public static String txt_msg_renew;
    public static String txt_msg_deactivation;
    public static String txt_msg_license_details;
    public static String txt_msg_renew_details;

    public static String txt_msg_enter_renewal_id;
    public static String txt_msg_enter_renewal_key;
    public static String txt_msg_reset;
    public static String txt_msg_cancel;
    public static String txt_msg_cancel2;

    public static String txt_msg_your_email_id;
    public static String txt_msg_your_license_id;
    public static String txt_msg_your_license_key;
    public static String txt_msg_save_chages;
    public static String txt_msg_skip;
    public static String txt_msg_choose_your_pref_lang;

    public static String txt_msg_device_name;
    public static String txt_msg_operating_system;
    public static String txt_msg_manufacturer;
    public static String txt_msg_model;
    public static String txt_msg_application_version;
    public static String txt_msg_resolution;
    public static String txt_msg_build_number;
    public static String txt_msg_sql_database;

    public static String txt_msg_deactivate;
    public static String txt_msg_download_update;
    public static String txt_msg_pause;
    public static String txt_msg_resume;
    public static String txt_msg_stop;

    /**
     * Messages for missing storage, database, network and license conditions. Many start or end
     * with spaces, so joining them to other text already gives spacing.
     */
    public static String TeacherTabValue;
    public static String str_sdcard_mesg_extramark_dir;
    public static String confirmation;
    public static String str_sdcard_mesg;
    public static String str_sdcard_mesg_path;
    public static String str_sdcard_info;
    public static String str_db_message;
    public static String str_is_teachertab;
    public static String str_player_installer_message;
    public static String str_db_mesg;
    public static String str_user_log_db_mesg;
    public static String str_wifi_enable_mesg;
    public static String str_db_inxml_mesg;
    public static String str_dbscript_mesg_;
    public static String str_android_version_mesg;
    public static String str_checklist_mesg;
    public static String str_xml_mesg;
    public static String str_school_server_ip;
    public static String str_project_name_match;
    public static String str_lic_exp_msg;
    public static String expire_msg;
    public static String str_start_server_tampered;
    public static String wifi_gprs;
    public static String wifi_status;
    public static String sim_ntwrk;
    public static String xml_directory_not_found;
    /**
     * The note and schedule confirmations. The save and delete prompts end with " ? " or a
     * trailing space, which is part of the stored text.
     */
    public static String NOTE_SAVE;
    public static String NOTE_UPDATE;
    public static String NOTE_DELETE;
    public static String SAVE_ALERT;
    public static String SAVE_ALERT_EDIT;
    public static String WITHOUT_SAVE;
    public static String DELETE_ATTACHMENT;
    public static String WITHOUT_SAVE_Schedule;
    public static String sch_str_schedular_end_time_must_be_greater_than_start_time;
    public static String sch_str_schedular_should_end_on_today_and_after;
    public static String sch_str_event_has_been_created_successfully;
    public static String starttime_msg;
    public static String startdate_msg;
    public static String tital_msg;
    public static String txt_msg_ok;
    public static String txt_msg_exit;
    public static String txt_msg_sync;
    public static String txt_msg_search;
    public static String txt_msg_close;
    public static String txt_notification;
    public static String txt_sync_server_message;
    public static String txt_no_notes_found;
    public static String txt_no_attachements;
    public static String txt_yes;
    public static String txt_ok;
    public static String txt_no;
    public static String txt_notes_updated;
    public static String txt_select_subsubject;
    public static String txt_select_topic;
    public static String txt_select_chapter;
    public static String txt_select_subject;
    public static String txt_note_description;
    public static String txt_error_occured_while_editing;
    public static String txt_delete_msg_notes;
    public static String txt_note;
    public static String sch_str_note_has_been_created_successfully;


    /**
     * Profile validation messages. Each field has its own message, so a new check needs a new
     * field and an assignment in the static block.
     */
    public static String txt_end_test;
    public static String txt_active;
    public static String txt_deactive;
    public static String txt_profile_error;
    public static String txt_profile_updated;
    public static String txt_update_profile;
    public static String txt_profile_name;
    public static String txt_profile_city_name;
    public static String txt_profile_pincode;
    public static String txt_profile_valid_mobile_no;
    public static String txt_valid_email_id;
    public static String txt_school_name;
    public static String txt_country_name;
    public static String txt_select_state;
    public static String txt_select_gender;
    public static String txt_profile_userid;
    public static String txt_profile_discrepancy;
    public static String txt_profile_cloud_profile;
    public static String txt_profile_device_profile;
    public static String txt_profile_diff_choose;
    public static String txt_media_items;
    public static String txt_clear_level;
    public static String txt_unlock_level;
    public static String txt_unavailable;
    public static String txt_filetypenotsupported;
    public static String txt_unabletodownload;
    public static String txt_rqstnotcomplete;
    public static String txt_Renewal_not_empty;
    public static String txt_Renewal_key_not_empty;
    public static String txt_valid_Renewal_id;
    public static String txt_select_class_first;
    public static String txt_validpassword;
    public static String txt_login;
    public static String txt_video_file;
    public static String txt_internet_connected;
    public static String txt_netwrk_unavailable;
    public static String txt_no_update;
    public static String txt_network_error;
    public static String txt_check_connectivity;
    public static String txt_ebook_updated;
    public static String txt_select_class;
    public static String txt_error_occurs;
    public static String txt_toast_select_start_date;
    public static String txt_toast_select_start_time;
    public static String txt_toast_select_end_date;
    public static String txt_toast_select_end_time;
    public static String test_sechedule;
    public static String test_file_not_found;
    public static String test_enter_license_user_name;
    public static String test_enter_license_id;
    public static String test_enter_serial_key;
    public static String test_enter_license_key;
    public static String test_valid_license_id;
    public static String test_accept_terms_condition;
    public static String test_valid_activation;
    public static String test_activated_success;
    public static String test_license_shld_not_be_empty;
    public static String test_activation_shld_not_be_empty;
    public static String test_autofil_unsuccessful;
    public static String test_file_not_readable;
    public static String test_expand_screen;
    public static String test_Alert;
    public static String str_pdf_download_comp;
    public static String str_pdf_unable_download;
    public static String test_clcik_again_dwnld;
    public static String test_internal_Server_error;
    public static String test_no_notification;
    public static String test_search_Action_select;
    public static String test_notification_selected;
    public static String test_plz_try_later;
    public static String test_comm_with_server;
    public static String test_sync;
    public static String test_already_selected;
    public static String test_no_ebook;
    public static String test_valid_renewal_id;
    public static String test_error_while_communicating_with_service;
    public static String test_during_datasync;
    public static String test_no_data_found_for_sync;
    public static String test_not_writeable;
    public static String test_log_db_nt_found;
    public static String test_server_error;
    public static String test_service_destroyed;
    public static String test_no_app_to_view_pdf;
    public static String test_exception;
    public static String test_and_line_no;
    public static String test_file_saved_success;
    public static String test_default_language;
    public static String test_na;
    public static String test_notes_subject;
    public static String test_notes_chapter;
    public static String test_notes_SubSubject;
    public static String test_notes_Topic;
    public static String test_updation_cancelled;

    /**
     * Sync and profile labels. The sync messages tell the user to press sync now, so they depend
     * on a sync control existing on the same screen.
     */
    public static String txt_completed;
    public static String txt_help_guide;
    public static String txt_android;
    public static String txt_syncing_now;
    public static String txt_Last_synced;
    public static String txt_tap_to_sync;
    public static String txt_tap_to_sync_card;
    public static String txt_tap_to_sync_card_feature;
    public static String txt_tap_to_select_language;
    public static String txt_skip_lang;
    public static String txt_save_profile;
    public static String txt_profile_connection;

    public static String txt_edit;
    public static String txt_gender;
    public static String txt_country;
    public static String txt_state;
    public static String txt_gallery;
    public static String txt_camera;
    public static String txt_avatars;
    public static String txt_remove;
    public static String txt_time_remaining;

    /**
     * Labels for the test timer and the question navigation. txtend is stored in upper case while
     * textnext and textprevious are not.
     */
    public static String txt_textshowtimeduration;
    public static String txt_answered;
    public static String txt_skipped;
    public static String textUnanswered;
    public static String textcurrent;
    public static String textprevious;
    public static String textnext;
    public static String txtend;
    public static String txttotaltime;
    public static String txt_marks;
    public static String txt_mark;
    public static String txt_review;
    public static String txt_continue;
    public static String txt_close;
    public static String txt_review_test;


    public static String answer_detail;

    public static String next_question;
    public static String previous_question;

    public static String expert_answer;
    public static String view_answer;

    public static String second_correct_question;

    public static String no_connection_message1;
    public static String no_connection_message2;
    public static String no_connection_message3;

    public static String few_insights;

    public static String connect_with_mentor;

    public static String offlene;

    public static String oops_seems_query_out;

    public static String already_connected;

    public static String still_have_doubt;


    public static String find_solution_looking_for;

    public static String your_feedback_help;

    public static String skip_step;

    public static String daubt_instruction_one;

    public static String i_have_trouble;
    public static String crop_whole_equation;
    public static String crop_only_at_time;
    public static String if_clicking_photo;
    public static String hope_you_have;


    public static String question_mentor;

    public static String student_mentor_application;

    public static String achieve_sma_instruction;

    public static String achieve_features;

    public static String work_sheet;
    public static String homework;

    public static String shedule_call_mentor;
    public static String daubt_clearing;
    public static String know_more_;
    public static String call_now_;
    public static String homework_overlay;
    public static String doubt_overlay;
    public static String worksheet_overlay;

    public static String submitted;
    public static String evaluated;
    public static String whoops;
    public static String no_work_sheet_assigned;
    public static String no_mock_test_assigned;
    public static String upload_overlay;
    public static String download_overlay;
    public static String download_overlay_homework;
    public static String home_assignment;
    public static String no_homework_assigned;
    public static String Reupload;
    public static String view_feedback;
    public static String view;
    public static String upload;
    public static String date_;
    public static String not_select_image_five;
    public static String  checked;
    public static String unchecked;
    public static String not_submitted;
    public static String download;
    public static String notattempted;
    public static String under_evaluation;
    public static String report_awaited;

    /**
     * The sma_* labels for the worksheet, homework and milestone screens. Several repeat text
     * stored in other fields, such as "Worksheet" and "Homework".
     */
    public static String ssma_worksheet_title;
    public static String sma_select_subject;
    public static String sma_worksheet_assigned;
    public static String sma_worksheet_result;
    public static String sma_worksheet_status;
    public static String sma_attempted;
    public static String sma_not_attempted;
    public static String sma_view;

    public static String sma_worksheet;
    public static String sma_homework;
    public static String sma_milestone;

    public static String sma_doubt;

    public static String sma_calendar;
    public static String sma_filter_success_message;
    public static String sma_filter_validation_message;
    public static String select_all;
    public static String text_instruction;
    public static String mct_instruction;

    public static String start_from_where;
    public static String personalized_mode;
    public static String library_mode;
    public static String start_journey;
    public static String educate_screen_instruction;
    public static String Orange;

    public static String orange_color_desc;

    public static String Grey;

    public static String gray_color_desc;
    public static String lock_desc;

   /**
    * A few declarations from here are indented differently. Indentation has no effect in Java; all
    * of them are ordinary static String fields.
    */
   public static String hey;
    public static String personalized_desc;
   public static String need_improvement;
   public static String good_learner;
   public static String good_learner_desc;
   public static String expert_desc;
   public static String lets_get_start;
   public static String lets_pick_from;
   public static String need_focus_more;


    public static String change_profile_class_info_message_alex;
   public static String rate_us_instruction_one_alex;
   public static String get_in_touch_call_back_alex;
   public static String purchaseSuccessHeading_alex;
   public static String Valid_;
   public static String days;
   public static String refrence_number;
   public static String order_date;
   public static String expiry_date_;
   public static String cost;
   public static String payment_mode;
   public static String grade_;
   public static String your_learning_analytics;
   public static String your_learning_analytics_;
   public static String have_a_look;
   public static String view_performance_analysis;
   public static String achieve_dashboard;
   public static String connect_parent;
   public static String parent_number;
   public static String buy;
   public static String enter_city;
   public static String current_location;
   public static String other_cities;
   public static String type_own_city;
   public static String buy_pkg_dialog_ins;
    public static String term_condition_buy_pkg;
    public static String term_condition;
    public static String select_payment_mode;
    public static String voucher_applied_successfully;

    public static String voucher_not_applied_successfully;

    public static String term_condition_ins;
    public static String buy_pkg_payment_ins;
    public static String worksheet_not_assigned;
    public static String buy_pkg_sma;

    public static String enter_parents_no;

    public static String enter_valid_parents_no;
    public static String enter_valid_email;
    public static String enter_valid_emails;
    public static String enter_your_city;

    public static String captcha_ins;

  /**
   * The chatbot and quiz labels. quizTextMessage, assigned later, contains a <b> tag, so it only
   * shows bold if it is rendered as HTML.
   */
  public  static String continue_learning;
    public  static String take_test_evaluate_learning;
   public  static String i_have_practice_paper_for_you;
   public  static String lets_try_solving_this;
public  static String recentSearche_chatbot;
public  static String clear_all;
public  static String search_here;
public  static String endQuiz;
public  static String nextQuestion;
public  static String quizTextMessage;
public  static String gotItMessage;
public  static String chatBotRank;
public  static String chatBotScore;
public  static String message_copied;
    public  static String for_valuable_feedback;
    public  static String questionTxt;

    public static String just_a_moment_loader;
    public static String capturing_video_better_understanding;
    public static String engaging_animation_video;
    public static String insightful_content;
    public static String enhancing_word_power;
    public static String visually_appealing_modules;
    public static String objective_question_access;
    public static String graphical_representation;
    public static String precise_meaning_ful;
    public static String chapterwise_question_answer;
    public static String a_measurment_tool;
    public static String creative_task_based;
    public static String learn_lesson_through;
    public static String complete_your_quick_test;
    public static String on_boarding;
    public static String on_boarding_ins_sma;
    public static String steps_for;
    public static String onboarding;
    public static String pre_onboardind_achieve;
    public static String pre_on_boarding_ins;
    public static String  hi;
    public static String your_mentor;
    public static String schedule_a_call;
    public static String PARENT_DETAILS;
    public static String class_teacher_name;
    public static String select_age;

    public static String new_user;
    public static String sign_up;
    public static String already_registered;
    public static String create_account;
    public static String enter_parents_mobile_no;
    public static String enter_parents_email_id;
    public static String enter_mobile_no;
    public static String enter_mobile_no_email_id;


    /**
     * The sign-up and login prompts set in the static block. The validation messages name the
     * field the user has to fix.
     */
    public static String gts_msg_1;
    public static String gts_msg_2;
    public static String please_select_class;
    public static String complete_previous_step;
    public static String Conditions;
    public static String terms;
    public static String login_caps;
    public static String signup_already;

    public static String enter_valid_mobile_no;
    public static String accept_term_condition;
    public static String enter_your_name;
    public static String please_select_age;
    public static String please_enter_mobile_no;

    public static String enter_desired_details;

    public static String enter_your_password_first;
    public static String your_account_verified_first;
    public static String wait;
    public static String choose_your_board_class;
    public static String lets_select_stream;
    public static String hide;

    public static String create_new_password;
    public static String ins_create_password;

    public static String enter_new_password;
    public static String please_enter_password_to_proceed;

    public static String mobile_number_enter_signup_to_proceed;

    public static String select_date_range;
    public static String reupload;
    public static String correct_answers;
    public static String min;

    public static String billed_monthly;

    public static String billed_half_yearly;

    public static String billed_annualy;

    public static String billed_quaterly;

    public static String month;

    public static String answered_correctly;

    public static String statics;

    public static String correct_answer_small;
    public static String correct_answers_small;

    public static String please_select_any_sub;
    public static String multiple_chapter_test;
    public static String went_wrong_something;
    public static String do_you_want_quit_boardPaper;
    public static String unable_to_communicate;
    public static String time_up;
    public static String dialog_lock_journy_ins;

    /**
     * Feedback sentences for answer speed and accuracy. They are assigned as plain text; nothing
     * in this class picks among them.
     */
    public static String you_got_that_right_ins;
    public static String nick_in_ins;
    public static String great_you_put_ins;
    public static String little_slow_but_ins;
    public static String that_was_great;
    public static String it_seems_you_put_great;
    public static String bravo_was_quick;
    public static String swift_move;
    public static String smashing_perfect_ans;
    public static String well_done_just_what_ins;
    public static String smart_moves_ins;
    public static String that_was_right_shot;
    public static String you_scored;
    public static String expert;
    public static String excellent;
    public static String beginner;
    public static String skilled;
    public static String average_mt;

    public static String personalized_quicktest_ins;

    public static String hours_txt;
    public static String seconds_txt;

    public static String just_moment_ins;
    public static String alex_intro_dashboard;
    public static String alex_intro_dashboard1;
    public static String alex_intro_dashboard2;
    public static String alex_intro_dashboard3;
    public static String alex_intro_dashboard4;
    public static String alex_intro_dashboard5;
    public static String i_have_doubt;
    public static String type_your_doubt;
    public static String buttonstatus;

    public static String testsTaken;
    public static String total_ques_test;
    public static String do_yoy_want_to;

    public static String lets_begin_personalized_journey;
    public static String alex_ins_change_journey;

    public static String please_enter_your_name;
    public static String type_to_search_school;
    public static String please_enter_valid_email;
    public static String please_enter_your_name_first;

    public static String you_have_not_select_any_city;
    public static String your_city_not_found_please_select_others;

    public static String we_have_cancelled_your_em_pkg;

    public static String subscription_cancelled_successfully;

    public static String camera_permission_required;
    public static String image_not_captured;
    public static String prob_fetching_image;
    public static String image_resolution_low;

    public static String Solution;
    public static String view_solution;

    public static String still_have_doubt_solution;
    public static String Ques;

    public static String right_answer;
    public static String ans;

    public static String please_wait_data_sync_server;

    public static String chapter_name;

    public static String previous_ques_caps;

    public static String Marks;

    public static String next_ques_caps;

    public static String there_is_no_adaptive_test;

    public static String Explanation;

    public static String no_test_schedule_current_week;

    public static String we_are_expecting_slow_internett;

    public static String upload_files;

    public static String view_homework;

    public static String upload_homework;

    public static String evaluated_homework;

    public static String your_response;

    public static String download_errer;

    public static String image_not_fatched;

    public static String view_more;

    public static String maximum_three_number_selected;

    public static String result_challenge_ins;

    public static String your_points_will_add;

    public static String no_annual_pack_available;

    public static String pkg_already_purchesed;

    public static String averageOnly;
    public static String show_more;

    public static String mobile_no_exist;
    public static String previous_week;
    public static String whats_app_not_installed;
    public static String email_not_installed;
    public static String facebook_not_installed;
    public static String twitter_not_installed;
    public static String crop_your_image;
    public static String rotate;
    public static String your_mentor_has;
    public static String to;
    public static String start_learning_visual;
    public static String give_small_test;
    public static String practice_these_ques;
    public static String you_are_fast_learner;
    public static String you_are_on_time;
    public static String seems_as_if_u;
    public static String thats_great_that;
    public static String alex_is_typing;

    public static String click_photo_choose_from_gallery;
    public static String goOnline;
    public static String notOnline;
    public static String conceptLearning;
    public static String learnVisually;

    public static String Subscribed;
    public static String free_trial;
    public static String unlimited_access_ninty_days;
    public static String data_available_last;
    public static String quiz_require_working_internett;
    public static String sorry_i_didnot_get;
    public static String about_pc;
    public static String enter_otp_proceed;
    public static String enable_disable_alex;
    public static String please_select_board_first;
    public static String sec;
    public static String caps_submit;
    public static String next_time;
    public static String passwared_not_matched;
    public static String passwared_created_successfully;
    public static String enter_your_email;
    public static String search_country;
    public static String enjoyFreeTrial2;

    public static String payment_success;
    public static String parents_mobile_no;
    public static String Alex;
    public static String journey_mode;
    public static String Success;
    public static String successfully;
    public static String global;
    public static String play_daily_quiz;
    public static String search;

    public static String credit_debi;

    public static String left;

    public static String Lesson;

    public static String Animation;

    public static String ncert_solution;

    public static String hot;

    public static String qa;

    public static String add_parent;

    public static String achieve_new_ins;

    public static String personalized_guidence;

    public static String interactive_learning;

    public static String doubt_clearing_session;

    public static String complete_performance_analysis;

    public static String weekly_test;

    public static String how_it_helps;

    public static String access_potential;

    public static String directs_efforts;

    public static String improve_performance;

    public static String help_achieve_academic_goals;

    public static String key_features;

    public static String create_your_test;

    public static String create_your_test_sub_title;

    public static String customize_your_test;

    public static String check_your_preparedness;

    public static String no_predefined_test_available;

    public static String no_predefined_test_available_text;

    public static String select_chapter_topic;

    public static String create_new_test;

    public static String select_difficulty_level;

    public static String customize_difficulty_level;

    public static String select_test;

    public static String available_coupons;

    public static String personalized_guidance;

    public static String test_progress;

    public static String oh_you_lose;

    public static String push_limits_a_little;

    public static String well_done;

    public static String you_have_done_great_job;

    public static String score_card;

    public static String school_added_successfully;

    public static String yesterday;

    public static String wrongAnwers;
    public static String sorry_try_again;
    public static String guardian;
    public static String hello_welcome_back;
    public static String name_enter;

     /**
      * The result and leaderboard labels. Several are in another language, and several are
      * upper-case twins of labels elsewhere, so choose the field matching the screen's casing.
      */
     public static String END_TEST_MESSAGE;
     public static String CORRECT_ANS_SMALL;
     public static String WRONG_ANS_SMALL;
     public static String SKIPPED_QUES;
     public static String RESULT_SMALL;
     public static String HASIL_TEST;
     public static String MENIT;
     public static String SOAL_JAM;
     public static String MINUTES_PER_QUES;
     public static String BENAR;
     public static String Dijawab;
     public static String mudah;
     public static String medium;
     public static String sulit;
     public static String benar;
     public static String salah;
     public static String dilewati;
     public static String waktu;
     public static String Pertanyaan;
     public static String Lamanya;
     public static String LEVEL_1;
     public static String PLS_TRY_AGN;
     public static String ELG_NXT_LEV;
     public static String NOT_PASSED;
     public static String CLEARED_TEST;
     public static String LEVEL_SMALL;
     public static String ANSWER_KEYS;
     public static String ANSWER_KEY;
     public static String HOUR;

     public static String SECONDS;
     public static String SECONDS_small;
     public static String SECONDS_PER_SOAL;
     public static String LEADER_BORAD;
     public static String GLOBAL_RANK;
     public static String STATE_WISE;
     public static String SCHOOL_WISE;
     public static String Global_Rank;
     public static String POINTS;
     public static String TODAY;
     public static String THIS_WEEK;
     public static String LAST_WEEK;
     public static String NO_DATA_FOUND;
     public static String VIEW_FULL_LIST;
     public static String RANK;
     public static String YOUR_RANK;
     public static String PTS;
     public static String SECONDS_PER_QUES;
     public static String MARKS;
     public static String TAKE_QUIZ;
     public static String UPDATE_PROFILE;
     public static String NOT_TAKEN_QUIZ;
     public static String UNABLE_TO_SHW_CTY_RNK;
     public static String UNABLE_TO_SHW_STATE_RNK;
     public static String NO_DATA_AV;
     public static String GLOBAL;
     public static String QUIZ_DATA_NOT_AVAILABLE;
     public static String FRIENDS;
     public static String HISTORY;
     public static String INVITE_FRIEND;
     public static String INVITE_TO_PLAY;
     public static String WHATSAPP_INVITE;
     public static String EMAIL_INVITE;
     public static String TEXT_INVITE;
     public static String SHARE_SOCIAL;
     public static String FACEBOOK;
     public static String TWITTER;
     public static String CHALLENGE;
     public static String CHLLNGE_RANDOM_PLAYER;
     public static String NO_FRIEND_TEXT;
     public static String SIGN_UP_RECC;
     public static String NO_CHALLENGE;
     public static String OVERVIEW;
     public static String DETAILED_ANALYSIS;
     public static String INSIGHTS;
     public static String SCORE_COMP;
     public static String ME;
     public static String TOTAL_TEST_TAKEN;
     public static String TEST_SCORE;
     public static String VIEW_SUB_SCORE;
     public static String CONTENT_CONSUMPTION;
     public static String PROGRESS;
     public static String KEY_FOCUS_AREA;
     public static String SORT_BY;
     public static String NEWEST;
     public static String OLDEST;
     public static String HIGHEST_SCORE;
     public static String LOWEST_SCORE;
     public static String ALL_CHAPTER;
     public static String APPLY_FILTER;
     public static String applyCoupons;
     public static String SELECT_SUB_SUBJECT;
     public static String NO_QUIZ_DATA;
     public static String SUBMITTING_QUIZ;
     public static String BIRTHDAY;
     public static String UPDATE_PASSWORD;
     public static String RETYPE_NEW_PASS;
     public static String LICENCE_ID;
     public static String ACTIVATION_KEY;
     public static String CITY_NEAR_LOC;
     public static String TYPE_NEW_PASS;
     public static String SELECT_YOUR_GEN;
     public static String MALE;
     public static String FEMALE;
     public static String UDATE_YOUR_PROFILE;
     public static String DONE;
     public static String ENTER_EMAIL;
     public static String ENTER_MOBILE_NO;
     public static String TRYING_CHNG_TXT;
     public static String MSG_ENT_PASS;
     public static String MSG_MIN_PASS;
     public static String MSG_RENTER_PASS;
     public static String MSG_PASS_SAME;
     public static String MSG_PASS_CHANGE;
     public static String CHANGE_AVATAR;
     public static String MIN_SIX_CHAR;
     public static String CHANGE_CLASS_MSG;
     public static String REQ_CALL_BACK;
     public static String OR;
     public static String CALL_NOW;
     public static String EM_MESSAGE;
     public static String POINT_GAIN;
     public static String PLAY_AGAIN;
     public static String YES_SMALL;
     public static String NO_SMALL;
     public static String EXIT_MSG;
     public static String SEARCH_HINT;
     public static String TAKE_ANY_TEST_MSG;
     public static String FEEDBACK_THANKS;
     public static String VALID_TXT;
     public static String EXPIRED;
     public static String PACKAGE_DETAILS;
     public static String ACTIVATION_KEY_WC;
     public static String LICENSE_ID_WC;
     public static String EXPIRY_DATE;
     public static String GRADE;

     public static String CANCEL_CAMEL;
     public static String DO_IT_LATER;
     public static String DONT_HAVE_FRND;
     public static String SELECT_FRIEND;
     public static String SELECT_SORT_ORD_MSG;
     public static String OTP_VERIFICATION;
     public static String VERIFY_EMAIL_ADDRESS;
     public static String VERIFY;
     public static String SMS_CODE_MSG;
     public static String SMS_CODE_MSG_NEW;
     public static String CODE_EMAIL_MSG;
     public static String SENT_VIA_EMAIL_MOB;
     public static String Login_with_OTP;
     public static String CHANGE_EMAIL;
     public static String RESEND_CODE;
     public static String ENTER_OTP_CODE;
     public static String DID_NT_REC_OTP;
     public static String OFFLINE_ACTIVATE;
     public static String KNOW_MORE;
     public static String CALL_BACK_MSG;
    /**
     * Holds the key text "is_license_active", not a flag. Compare its contents with equals(), not
     * as a boolean.
     */
    public static String islicenseactive;
    public static String re_activate;
    public static String username_offline;
    public static String FEEDBACK;
    public static String NATIONAL_LEVEL_WEEKLY_TEST_SCHEDULE;
    public static String NATIONAL_LEVEL_WEEKLY_TEST;
    public static String HOMEWORK_TEST;
    public static String WORKSHEET_TEST;
    public static String No_Connection;
    public static String No_internet_Connection_found;
    public static String TRY_AGAIN;
    public static String days_voucher;
    public static String One_Day_Voucher;
    public static String voucher_validity_na;
    public static String   Review_Adaptive_Test;
    public static String   Review_mct;

    public static String Stream_info_list;
    public static String Stream_info_Subject;

    public static String Change_Password;

    public static String Search_Filter;

    public static String Select_title_category;

    public static String txt_more;

    public static String Request_for_free_counselling_session;

    public static String rate_us_instruction_two_new;

    public static String thank_you_valuable_feedback;

    public static String how_was_your_exp_with_us;

    public static String waitForCouponApplying;

    public static String Achievement_Graph;

    public static String recorded_classes;

    public static String txt_sample_paper;
    public static String txt_sample_paper_info;
    public static String txt_year;
    public static String txt_view_paper;
    public static String txt_answer_key;
    public static String txt_paper;
    public static String txt_viewed;
    public static String Average_Percentage_Of_All;

    /**
     * classIdValue starts at 0, and classNameValue, boardNameValue and licenceid start as empty
     * strings in the static block.
     */
    public static int classIdValue ;
    public  static String classNameValue;
    public static String boardNameValue;
    public static int IS_STREAMING;
    public static String licenceid;
    public static int DirectData;

    /**
     * A long field set to 0L in the static block, so it holds sizes past the int range without
     * overflow.
     */
    public static long FILEJSSIZE;

    /**
     * The static block sets these feature flags. isAnimationOrdering starts true; the others start
     * false.
     */
    public static boolean isTopicRemoveStatus;

    public static boolean isBackFromOther;

    public static boolean isAnimationOrdering;

    public static boolean isOrderingDisabled;

    public static boolean DisableCustomAudio;

    public static boolean HideAdaptiveTest;

    public static String change_language;

    public static String change_language_l;

    public static String change_language_setting;


    public static String entry_test;

    public static String Already_taken;

    public static String Already_entry_taken;

    public static String CONTINUE_TEST;

    public static String review_entry_test;

    public static String Subject_Wise_Graph;

    public static String Chapter_Wise_Graph;

    /**
     * The freemium messages. Their limits ("1 out of 1", 60%) are written into the text, so a
     * changed limit needs the text edited as well.
     */
    public static String starred;
    public static String starred_msg;
    public static String freemiumMsg1;
    public static String freemiumMsg2;
    public static String freemiumMsg3;

    public static String freemium4;

    public static String freemiummsg5;

    public static String freemiummsg6;

    public static String freemiummsg7;
    public static String freemiummsg8;
    public static String freemiumMsg7;
    public static String freemiumMsg8;
    public static String freemiumMsg9;
    public static String freemiumMsg10;
    public static String freemiumMsg11;
    public static String freemiumMsg12;
    public static String freemiumMsg13;
    public static String freemiumMsg14;
    public static String freemiumMsg15;

    public static String freemiumMsg16;
    public static String freemiumMsg17;

    /**
     * The mock-test, review and analysis labels. Many near-identical fields exist per exam type
     * (for example review_mock_test_*), and each must be edited on its own.
     */
    public static String you_can_select_the_multiple_subjects;

    public static String predefined_test;

    public static String previously_attempted_test;

    public static String parent_assigned_test;

    public static String no_test_schedule;

    public static String analyze;

    public static String start_test;

    public static String active;

    public static String not_visited;

    public static String mark_for_review_text;

    public static String mark_for_review;

    public static String save_for_for_review;

    public static String question_text;

    public static String minutes_text;

    public static String min_text;

    public static String instruction_text;

    public static String predefined_text;

    public static String my_text;

    public static String mock_test_neet;

    public static String jee_main;

    public static String jee_advanced;

    public static String neet;

    public static String previous_year_papers_tittle;

    public static String no_mock_test_found;

    public static String prev;

    public static String topic_test_result_analysis;

    public static String review_mock_test_jee_main;

    public static String review_mock_test_neet;

    public static String review_mock_test_aiims;

    public static String review_mock_test_jee_advanced;

    public static String review_weekly_test_jee_main;

    public static String review_weekly_test_neet;

    public static String review_weekly_test_aiims;

    public static String review_my_test_;

    public static String review_weekly_test_jee_advanced;
    public static String submit;
    public static String are_you_sure_you_want_to_end_the_test;


    public static String yes;
    public static String no;
    public static String marks;
    public static String time_out;
    public static String answered_marked_for_review;
    public static String test_paused;
    public static String you_have_question_pending_in_review_stage_are_you_want_to_submit_the_test;
    public static String review_tittle;
    public static String number_of_question;
    public static String marked_for_review;
    public static String topic_test_summary;
    public static String mock_test_main_summary;
    public static String mock_test_neet_summary;
    public static String mock_test_advance_summary;
    public static String weekly_test_neet_summary;
    public static String multiple_choice;
    public static String comprehension_type;
    public static String integer_type;
    public static String paragraph_type;
    public static String match_the_column_type;
    public static String single_choice;
    public static String can_be_used_to_mark_any_question_in_review;
    public static String select_your_subject;
    public static String mock_test_result_analysis;
    public static String weekly_test_result_analysis;
    public static String homework_result_analysis;
    public static String worksheet_result_analysis;

    public static String subject_wise_analysis;
    public static String summary_suggestions;
    public static String rank;
    public static String percentile;
    public static String view_detailed_subject_analysis;
    public static String partial_answer;
    public static String click_to_chaeck_performance;
    public static String chapter_weightage_analysis;
    public static String chapter_priority;
    public static String weightage_percentage;
    public static String chapter;
    public static String view_question_wise_analysis;
    public static String mastery;
    public static String incorrect;
    public static String based_on_chapter_weightage_in_jee_and_your_performance_in_test;
    public static String based_on_chapter_weightage_in_neet_and_your_performance_in_test;
    public static String weightage;
    public static String your_rank_and_percentile_will_be_generated_at_the_end_of_the_test;
    public static String view_less;
    public static String overall;
    public static String rank_info_detail_after_complete_test;
    public static String your_score;
    public static String target;
    public static String previous_year_paper_result_analysis;
    public static String my_performance_jee_main;
    public static String my_performance_neet;
    public static String my_performance_jee_advance;
    public static String test_result_analysis;
    public static String my_performance;
    public static String my_test_result_analysis;
    public static String result_analysis;

    /**
     * Labels for the create-test and chapter analysis screens. moderate_ is "Medium" while
     * moderate is "Moderate", so the two are not interchangeable.
     */
    public static String select_time_;
    public static String easy_;
    public static String moderate_;
    public static String selectchapter;
    public static String end_test_createtest;
    public static String review_createtest;
    public static String reset_createtest;
    public static String next_createtest;
    public static String moderate;

    public static String learning_analysis;
    public static String view_your_chapter;
    public static String learning_analysis_mastery;
    public static String no_chaptr_select_;
    public static String difficult;
    public static String create_new_test_;
    public static String targetDate;

    public static String chatbot_freemium;
    public static String mentorAssign;
    public static String pre_on_boarding_ins2;
    public static String avg_time_taken;
    public static String avg_speed;
    public static String studnet_info;
    public static String parent_info;
    public static String entry_info;
    public static String analysis_info;
    public static String callTOMentor_info;
    public static String enterCoupon;
    public static String buyNow;
    public static String invalidCaptcha;
    public static String got_it;
    public static String all_set;
    public static String start_learn;
    public static String check_Box;
    public static String learn_practice;
    public static String rich_animated;
    public static String conceptual_learning;
    public static String detailedl_earning;
    public static String quick_learning;
    public static String unlimited_QuestionBank;
    public static String qna;
    public static String previous_year_paper;
    public static String personalized_test;
    public static String adaptive_test;
    public static String national_level_weekly_test;
    public static String quiz_edu;
    public static String Change;
    public static String Change_small;
    public static String mcq_edu;

    public static String subscribe_now;

    public static String practice;
    public static String intelligent_analytics;
    public static String overall_performance_calculation;
    public static String view_peers;
    public static String blooms_taxonomy;
    public static String analyze_skills;
    public static String content_consumption;
    public static String check_consumption_report;
    public static String comparative_intelligent_analytics;
    public static String indicates_rank;
    public static String introduction_alex;
    public static String alex_detail;
    public static String edu_screen1_intro_detail;
    public static String edu_screen1_intro_detail1;
    public static String edu_screen1_intro_detail2;
    public static String edu_screen1_intro_detail3;
    public static String edu_screen1_intro_detail4;
    public static String edu_screen1_intro_detail5;
    public static String edu_screen1_intro_detail6;
    public static String personalized_alex;

    public static String switch_mode;
    public static String tap_mode;

    public static String know_your_paths;
    public static String orange_edu;
    public static String covered_path;
    public static String grey_edu;
    public static String take_test_to;
    public static String unlock_next;
    public static String personalized_path_suggestions;
    public static String paths_to_be_covered;
    public static String create_new_path;
    public static String ask_a_doubt;
    public static String type_away;
    public static String doubt_still;
    public static String simple_type;
    public static String click_and_ask;
    public static String take_a_picture;
    public static String view_a_solution;
    public static String doubt_still_not;
    public static String connect_to_mentor;
    public static String personal_academice;
    public static String onboarding_com;
    public static String just_help;
    public static String worksheet_cal;

    public static String solve_worksheet;
    public static String achieve_milestone;
    public static String your_mentor_edu;

    /**
     * The free-trial feature limits are stated only in the text, such as five doubts per day or
     * one adaptive test a week.
     */
    public static String exclusive;
    public static String seven_days;
    public static String all_access;
    public static String free_trial_edu;
    public static String five_doubt;
    public static String adaptive_week;
    public static String weekly_month;
    public static String challenge_edu;

    /**
     * The personalized_msg* texts. personalized_msg2 and personalized_msg5 are assigned identical
     * text, so editing one does not change the other.
     */
    public static String personalized_msg1;
    public static String personalized_msg2;
    public static String personalized_msg3;
    public static String personalized_msg4;
    public static String personalized_msg5;
    public static String personalized_msg6;

    public static String chapters_text;

    public static String improvedChapters;
    public static String syllabusCovered_tittle;

    public static String best_OnLPT;
    public static String coverage_inLPT;

    public static String year;

    public static String abort_camel;
    public static String end_camel;

    public static String play_again_camel;
    public static String pj_vfx;
    public static String pj_anim;

    public static String correct_answer_s;
    public static String incorrect_answer_s;
    public static String question_skipped_s;


    public static String chapterTest;
    public static String ConceptTest;
    public static String subjectnameHeader;
    public static String notAttemptedAnyTest;
    public static String quickTest;
    public static String chpt;
    public static String level_info;
    public static String tvlevelCleared;
    public static String tvlevelAttempted;
    public static String tvTestTaken;
    public static String your_school_not_found_please_select_others;
    public static String please_type_school_first;
    public static String search_school;
    public static String type_your_own_school;
    public static String school;
    public static String other_schools;
    public static String languagePreference;
    public static String personalDetails;
    public static String schoolDetails;
    public static String parentDetails;
    public static String selectBoardclass;
    public static String launch_dashboard;
    public static String change_language_other_board;
    public static String no_chapter_assigned_for_revision;
    public static String enter_parent_mobile_no;
    public static String enter_parent_mobile_no_new;
    public static String ai_enabled_personalized;
    public static String login_via_otp;
    public static String enter_age;
    public static String customize_your_difficulty;
    public static String douts_asks_week;
    public static String douts_consumed_out_off;
    public static String douts_consumed_this_week;
    public static String critical;
    public static String recommended;
    public static String optional;
    public static String go_to_chapter;

    public static String no_recommented;
    public static String no_critical;
    public static String no_optional_nswer;
    public static String complete_milestones;
    public static String incomplete_milestones;
    public static String correct_heading;
    public static String correct_attempted;
    public static String wrong_attempted;
    public static String correct_attempted_ins;
    public static String wrong_attempted_ins;

    public static String my_progess_heading;
    public static String precentile_label;

    public static String precentage_label;
    public static String score_label;
    public static String suggestions_heading;
    public static String efficiency_level_heading;

    /**
     * Labels for the question-categorization and efficiency reports. The three categories
     * critical, recommended and optional each have a label, a description and an instruction
     * field.
     */
    public static String txt_all;
    public static String txt_question_categorization;
    public static String txt_unattempted_count;
    public static String txt_overtime_correct;
    public static String txt_overtime_incorrect;
    public static String txt_perfect_speed_correct;
    public static String txt_perfect_speed_incorrect;
    public static String txt_moderate_speed_correct;
    public static String txt_moderate_speed_incorrect;
    public static String txt_fast_speed_correct;
    public static String txt_fast_speed_incorrect;

    public static String txt_evaluation;
    public static String txt_minutes_per_ques;

    public static String txt_question_categorization_report;
    public static String txt_critical;
    public static String txt_recommended;
    public static String txt_optional;
    public static String txt_category;
    public static String txt_count;
    public static String txt_critical_description;
    public static String txt_recommended_description;
    public static String txt_optional_description;
    public static String txt_questions2;

    public static String txt_difficulty_time_correlation;
    public static String txt_correct;
    public static String txt_incorrect;
    public static String txt_difficult;
    public static String txt_medium;
    public static String txt_easy;

    public static String txt_study_wise_performance;
    public static String txt_performance_in_test;
    public static String txt_no_of_hrs_studied;
    public static String txt_peer_performance;
    public static String txt_cohort_analysis;
    public static String txt_test_1;
    public static String txt_test_2;
    public static String txt_test_3;
    public static String txt_test_4;
    public static String txt_peer_comparison;
    public static String txt_correct_attempted;
    public static String txt_wrong_attempted;
    public static String txt_options;
    public static String txt_no_of_questions;

    /**
     * The batch, subscription and renewal labels. recurring_msg_one and recurring_msg_new wrap a
     * month count: the first ends with "every", and the second starts with a space.
     */
    public static String header_text_attempted_tests;
    public static String header_text_school_reports;
    public static String content_consumption_out;
    public static String content_per_day;
    public static String select_batch;
    public static String start_date;
    public static String your_batch;
    public static String schedule_summary;
    public static String frequency;
    public static String session;
    public static String duration_buy;
    public static String kindly_select_batch;
    public static String recurring_msg;
    public static String recurring_msg_one;
    public static String recurring_msg_new;
    public static String one_time_msg_first;
    public static String one_time_msg_sec;
    public static String select_batch_type;
    public static String debit_from;
    public static String available_rewards;
    public static String check_redeem;
    public static String enrolment_fee;

    public static String one_time_fee;
    public static String monthly;
    public static String quart;
    public static String half_year;
    public static String cancel_sub;
    public static String renew_sub;
    public static String txt_renew;
    public static String txt_renew_success;
    public static String days_left;
    public static String day_left;
    public static String renew_text;

    public static String question_catogory_report;
    public static String question_catogory_report_header;
    public static String performance_basis_header;
    public static String study_hours;
    public static String performance_in_test;
    public static String and;
    public static String peers_average_performance;
    public static String more_session_on;
    public static String downloaded;
    public static String xyz;
    public static String cohort_analysis;
    public static String cohort_analysis_header;
    public static String sma_intro_personalized_guide_1;
    public static String sma_intro_personalized_guide_2;
    public static String sma_intro_personalized_guide_3;
    public static String sma_intro_personalized_guide_4;
    public static String sma_intro_doubt_clearing_session1;
    public static String sma_intro_doubt_clearing_session2;
    public static String sma_intro_doubt_clearing_session3;
    public static String sma_intro_comple_performance_analysis1;
    public static String sma_intro_comple_performance_analysis2;
    public static String sma_intro_comple_performance_analysis3;
    public static String sma_intro_weekly_test1;
    public static String sma_intro_weekly_test2;
    public static String sma_intro_weekly_test3;
    public static String sma_intro_customized_worksheets1;
    public static String sma_intro_customized_worksheets2;
    public static String sma_intro_pre_achivement_assessment1;
    public static String sma_intro_pre_achivement_assessment2;
    public static String sma_intro_pre_achivement_assessment3;
    public static String sec_question;
    public static String nextQuesCaps;
    public static String question_;

    /**
     * The expiry and OTP texts. invalid_otp and enter_otp_proceed are separate fields set in the
     * static block.
     */
    public static String expire_ins;
    public static String Subscribe;
    public static String small_by;
    public static String Mivinex;

    public static String your_class_go_live_in;
    public static String batch_start_from;
    public static String Social_Science;

    public static String enter_password_again;
    public static String continue_without_otp;
    public static String already_account_login;
    public static String sbs_policy_ins;
    public static String invalid_otp;
    public static String Checked;
    public static String testandanalyze;
    public static String question_time;
    public static String live_now_adaptive;
    public static String question_time_bound;
    public static String correct_answer_adptive;
    public static String correct_attempted_adptive;
    public static String incorrect_attempted_adptive;
    public static String question_Number;
    public static String answer_Option;

    /**
     * The peer, cohort and efficiency-level instructions. Each one describes a chart that reads a
     * matching label field elsewhere in this class.
     */
    public static String correct_ins_peer;
    public static String correct_attempted_peer;
    public static String incorrect_attempted_peer;
    public static String topic_wise;
    public static String cohort_ins_chapter;
    public static String cohort_ins_overall;
    public static String study_hour_ins;
    public static String performance_test_ins;
    public static String peers_average_performance_ins;
    public static String easy_ins;
    public static String medium_ins;
    public static String difficult_ins;
    public static String critical_ins;
    public static String recommended_ins;
    public static String optional_ins;

    public static String critical_description;
    public static String recommended_description;
    public static String optional_description;

    public static String overtimeCorrectEfficientyLevelInfo;
    public static String overtimeInCorrectEfficientyLevelInfo;
    public static String perfectSpeedCorrectEfficientyLevelInfo;
    public static String perfectSpeedInCorrectEfficientyLevelInfo;

    public static String new_feature_preier_liagua;
    public static String premier_liagua_ins1;
    public static String premier_liagua_ins2;
    public static String premier_liagua_ins3;

    public static String get;
    public static String Rs;
    public static String for_refering;
    public static String frd_gets_additional;
    public static String months;
    public static String subscription_for_free;
    public static String frd_gets_ins;


    /**
     * Review titles and location notices, followed by URL fields. The last group from
     * STR_LIC_EXP_DATE on is assigned twice in the static block, and the later value is the one
     * kept.
     */
    public static String weekly_test_review;
    public static String chapter_test_review;
    public static String instant_test_review;
    public static String assessment_test_review;
    public static String practice_test_review;
    public static String location_text;
    public static String location_text2;
    public static String STR_LIC_EXP_DATE;
    public static String TAB_CHECK_INTERNET_CONN;
    public static String DATA_SYNC_REG_PATH;
    public static String LICENSE_ACTIVATION_BASE_URL;
    public static String TABLET_REG_NEW;
    public static String SALTKEY;
    public static String BASE_URL_FOR_PROFILE;
    public static String BASE_URL_FOR_PROFILEPIC;
    public static String Subjects_Test;
    public static String Peer_Comparison;

    public static String Correct_Attempted;
    public static String Correct;
    public static String Wrong_Attempt;
    public static String No_of_Question;
    public static String Suggestions;
    public static String Options;
    public static String no_question_found;
    public static String Take_Test_Report;
    public static String profile_editing_disable;

    /**
     * The live-class and schedule labels. your_mivinex_session_will_go ends with a space, so a
     * time value can follow it directly.
     */
    public static String go_to_school_txt;
    public static String by;
    public static String live_cap;
    public static String liveon;
    public static String minutes_txt;
    public static String hour_txt;
    public static String day_txt;
    public static String days_txt;
    public static String ok;
    public static String next_session;
    public static String not_register;
    public static String class_txt;
    public static String Section_txt;
    public static String batch_txt;
    public static String affiliated;
    public static String your_mivinex_session_is;
    public static String your_mivinex_session_will_go;
    public static String please_install_google_chrome;
    public static String please_install_browser;
    public static String Upcoming_classes;

    public static String no_homework_assigned_txt;
    public static String no_work_sheet_assigned_txt;
    public static String no_mock_assigned_txt;

    public static String test_type;
    public static String select_subject_to_continue;
    public static String all_test;
    public static String attempt;
    public static String missed_test_txt;
    public static String starts_in;
    public static String left_to_join_txt;
    public static String weekly_test_series;
    public static String instant_test;
    public static String chapter_test;
    public static String test_attemted_txt;
    public static String seccorrect_question;
    public static String paper_date_txt;
    public static String date_to_be_announced_txt;
    public static String date_to_be_announced_txt_weekly;
    public static String date_to_be_announced_txt_adaptive;
    public static String weekly_test_series_instruction;
    public static String resetAll_txt;
    public static String txt_search_by;
    public static String live_sessions_txt;
    public static String doubt_sessions_txt;
    public static String date_txt;


    public static String pending_submissions_txt;
    public static String view_recorded_session_txt;
    public static String no_live_session_txt_erro;
    public static String no_recorded_session_txt;
    public static String recorded_txt;
    public static String school_at_home_txt;
    public static String schedule_txt;
    public static String live_class_txt;
    public static String upcoming_class_txt;
    public static String recorded_class_txt;
    public static String session_start_in;
    public static String session_in;
    public static String homework_error_txt;
    public static String worksheet_error_txt;
    public static String mock_error_txt;
    public static String no_recorded_txt;
    public static String dowload_answer_sheet;
    public static String answer_sheet;
    public static String lecture_notes;
    public static String lecture_notes_error;
    public static String unsupprted_file_error;
    public static String storage_permission_requires;

    /**
     * The referral, reward and batch-switching labels. The reward amount appears only in
     * how_it_works_3's text.
     */
    public static String track_your_friend;
    public static String total_rewards;
    public static String referral_accepted;
    public static String friends_signed_up;
    public static String redeem_txt;
    public static String registered;
    public static String signed_up;
    public static String purchased;
    public static String amount_txt;
    public static String otp_verification_info_txt;
    public static String generate_otp_txt;
    public static String redeem_amount_with_package;
    public static String redeem_msg;
    public static String redeem_now_txt;
    public static String congratulations_txt;
    public static String proceed_txt;
    public static String note_txt;
    public static String how_it_works_1;
    public static String how_it_works_2;
    public static String how_it_works_3;
    public static String how_it_works_4;
    public static String how_it_works_note_1;
    public static String how_it_works_note_2;
    public static String referral_history_txt;
    public static String select_option_txt;
    public static String how_it_works;
    public static String feeling_lucky;
    public static String batch_start_date;
    public static String learn_from_home;
    public static String by_mivinex_faculty;
    public static String select_batch_txt;
    public static String select_reason_txt;
    public static String select_batch_start_date;
    public static String batch_sucess_txt;
    public static String batch_sucess_foundation_txt;
    public static String switch_batch_txt;
    public static String starting_from_txt;
    public static String batch_schedule_Summary_txt;
    public static String subjects_txt;
    public static String frequency_txt;
    public static String days_batch_txt;
    public static String total_session_txt;
    public static String duaration_session_txt;
    public static String day_session_txt;
    public static String select_atleast_txt;
    public static String select_same_txt;
    public static String download_overlay_answer_sheet;

    /**
     * The notice and live-class labels. Several (submit_by, starts_at, live_at) read as prefixes
     * for a time or date shown after them.
     */
    public static String txt_unread;
    public static String txt_notice;
    public static String txt_attachment;
    public static String txt_teacher_name;
    public static String live_class;
    public static String yrs;
    public static String revise_before_class;
    public static String revise;
    public static String join_now;
    public static String liveIn;
    public static String live_at;
    public static String starts_at;
    public static String submit_by;
    public static String day_wise_schedule;
    public static String downloading;
    public static String notice_appear_here;
    public static String filters;
    public static String no_notice_found;
    public static String no_schedule_found;
    public static String weeklyTestSchedule;
    public static String adaptiveTestSchedule;
    public static String overall_score;
    public static String test_report;
    public static String submit_request;
    public static String bridge_course_mock_test;
    public static String Mock_test;

    public static String txt_day_sun;
    public static String txt_day_mon;
    public static String txt_day_tues;
    public static String txt_day_wed;
    public static String txt_day_thur;
    public static String txt_day_fri;
    public static String txt_day_sat;
    public static String txt_day_week;

    /**
     * These fields split free-trial banner sentences into pieces (your_free_trial, expires_soon,
     * now, and_get) so parts can be styled separately. Each piece must keep its own spacing.
     */
    public static String your_free_trial;
    public static String your_free_trial_;
    public static String expires_soon;
    public static String now;
    public static String and_get;
    public static String special_discount;
    public static String to_continue_learning;
    public static String sub;
    public static String to_our_pack;
    public static String your_free_trial_about;
    public static String expire;
    public static String expired;
    public static String single_chapter;

    public static String about_get_set;
    public static String Choose_to;
    public static String about_get_setDetail;
    public static String hurray;
    public static String your_correct_text;

    public static String your_text;

    public static String correct_text;
    public static String wrong_text;

    public static String try_again;

    public static String your_wrong_text;
    public static String buy_new;
    public static String payment_instruction;
    public static String getSetGoSubmitTest;

    public static String TAKE_A_MOVEMENT;
    public static String HOW_YOU_FELL;
    public static String WE_WOULD_LIKE;
    public static String LETS_START;

    public static String increase_duration;
    public static String pack;
    public static String coupon_not_applicable;
    public static String pack_cancellation_text;
    public static String confirm_cancellation;
    public static String hear_from_you;
    public static String take_a_moment;
    public static String tell_us_more;
    public static String proceed_to_payment;
    public static String select_method;
    public static String pay_rupee;
    public static String pay_only;

    public static String pay_now;
    public static String congrats;
    public static String success_enrolled_txt;
    public static String webinar_txt;
    public static String txt_start_prep;
    public static String start_learning_eyse;
    public static String free;
    public static String enter_coupon_code;
    public static String coupon_applied_successfully;
    public static String payment_transection_failed;
    public static String payment_transection_cancel;
    public static String are_you_sure_you_want_to_submit_the_test_no_changes_will_be_allowed_after_submission;
    public static String adaptive_reports_heading;
    public static String BLOOMS_ANALYSIS;
    public static String BLOOMS_ANALYSIS_DESCRIPTION;
    public static String BOOL_NO_DATA_FOUND;
    public static String Session;
    public static String youtube_error_initialize;
    public static String txt_eyse_title;
    public static String view_paper;
    public static String answer_key;
    public static String txt_prev_paper;
    public static String txt_tips_track;
    public static String txt_doubt_solving_session;
    public static String txt_title_seems;
    public static String txt_title_might;
    public static String txt_oops;
    public static String leave_test;
    public static String test_submitted_successfully;
    public static String all_the_best;
    public static String duration_over;
    public static String automatically_submitted;
    public static String school_at_home_free_txt;
    public static String txt_save;
    public static String month_small;
    public static String free_trial_for;
    public static String is_active_now;
    public static String choose_continue_txt;
    public static String free_trial_expires_txt;
    public static String free_trial_expires_txt_new;
    public static String free_trial_has_expired_txt_new;
    public static String sma_worksheet_title;
    public static String sma_start_date;
    public static String sma_end_date;
    public static String sma_attempted_date;
    public static String sma_checked_date;
    public static String sma_submission_date;
    public static String assigned_date;
    public static String upload_date;
    public static String submitted_date;
    public static String checked_date;
    public static String completion_date;


    /**
     * The order and subscription status labels. Expired, Deactive, Canceled, Inactive and Pending
     * are display text, not status codes to compare against.
     */
    public static String SUBSCRIPTION_TEXT;
    public static String EMI_DETAILS;
    public static String VIEW_DETAILS_TEXT;
    public static String ORDER_ID_TEXT;
    public static String DATE_OF_PURCHASE_TEXT;
    public static String MY_SUBSCRIPTION_TEXT;
    public static String Order_Details;
    public static String Invoice;
    public static String Order_ID;
    public static String Total_Amount;
    public static String Paid_Amount;

    public static String mocktest_result_analysis;

    public static String Total_EMI;
    public static String Payment_Details;
    public static String Next_EMI;
    public static String Expired;
    public static String Deactive;
    public static String Canceled;
    public static String Inactive;
    public static String Pending;
    public static String DONE_TEXT;
    public static String CANCLE_POPUP_DESCRIPTION;

    public static String mocktest_objective_question;

    /**
     * Set in the static block below.
     */
    public static String txt_q_no;
    /**
     * Labels for the test result and MCQ screens. Several (txt_total_time_alloted,
     * mcq_pract_total_alloted_time) end in a colon, ready for a value to follow.
     */
    public static String txt_question;
    public static String txt_youranswer;
    public static String txt_submit;
    public static String txt_mcq_review;
    public static String txt_multiple_chapter_review;
    public static String txt_practive_paper_review;
    public static String txt_results;
    public static String txt_mcq_test_result;
    public static String txt_chart;
    public static String txt_tabular;
    public static String txt_my_performance;
    public static String txt_total_result;
    public static String txt_knowledge_proficiency;
    public static String txt_skill_application_proficiency;
    public static String mcq_tag_total_questions;
    public static String txt_attempted_question;
    public static String txt_CorrectAnswer;
    public static String txt_WrongAnswer;
    public static String txt_textview_SkippedQuestions;
    public static String txt_no_response;
    public static String txt_details;
    public static String txt_total_question;
    public static String txt_questions;
    public static String txt_your_performance;
    public static String txt_excellent_performance_new;
    public static String txt_is_excellent;
    public static String txt_continue_nxt_level;
    public static String txt_retake;
    public static String txt_performance_needs;
    public static String txt_improvement;
    public static String txt_retake_test;
    public static String txt_result_for_test;
    public static String txt_response;
    public static String txt_result;
    public static String txt_total_time_alloted;
    public static String txt_time_alloted;
    public static String txt_mcq_level_footer_message;
    public static String txtx_mcq;
    public static String txt_Congratulation;
    public static String txt_level;
    public static String txt_qualified;
    public static String select_level;
    public static String mcq_answers;
    public static String back;
    public static String practice_paper;
    public static String mcq_pract_total_alloted_time;
    public static String total_marks;
    public static String Practice_Paper;
    public static String previous_test;
    public static String no_test;
    public static String text_S_No;
    public static String Date;
    public static String Time;
    public static String Time_in_seconds;
    public static String Percentage_obtained;
    public static String mct_chapter;
    /**
     * Error and status messages for services, licensing and upgrades. cannot_run_app and
     * current_memory are written to wrap two numbers between them.
     */
    public static String service_unavailable;
    public static String concept_mct;
    public static String service;
    public static String no_ques_selected_service;
    public static String no_data_selected_service;
    public static String alert;
    public static String file_not_found;
    public static String mentor_delete;
    public static String no_level;
    public static String no_service_found_in_available_grp;
    public static String unable_to_activate;
    public static String error_occured_in_checking_for_upgrades;
    public static String error_occured_upgrade;
    public static String register_Student;
    public static String activation_status;
    public static String AlertStatus;
    public static String activated;
    public static String Renewal_status;
    public static String no_section_found;
    public static String no_service_available;
    public static String no_updation_on_server;
    public static String updation_success;
    public static String db_updated_success;
    public static String app_db_update;
    public static String str_adobe_player_not_found;
    public static String str_lic_service_not_found;
    public static String cannot_run_app;
    public static String current_memory;
    public static String new_sdcard;
    public static String license_service_apk;
    public static String inst_chk;
    public static String minimum_required;
    public static String Exit;
    public static String license_service_not_ready;
    public static String license_service;
    public static String em_player_not_found;
    public static String json_Activity;
    public static String invalid_url;
    public static String sign_In;
    public static String wrong;
    public static String mct_please_select_chap;
    public static String please_select_one_topic;
    public static String no_level_found_for_this_chapter;
    public static String no_ques_available_for_this_chap;
    public static String ex_test;
    public static String time_complete;
    public static String close_test;
    public static String license_active;
    public static String success_register;
    public static String success_register_new;
    public static String username;
    public static String pwd;
    public static String wrng_pwd;
    public static String not_available_in_demo;
    public static String no_chapter_found;
    public static String no_internet_connected;
    public static String status_msg;
    public static String upgrade_not_available;
    public static String user_log_db_not_writeable;
    public static String txt_userid;
    public static String buffer_msg_days_prefix;
    public static String buffer_msg_days_postfix;
    public static String str_lic_validation_mesg;
    public static String service_template_not_created;
    public static String no_service_type_found;
    public static String select_any_option;
    public static String no_preview_available;
    public static String coming_soon;
    public static String empty_msg;
    public static String s_r_not_found;
    public static String CARD_INVALID;
    public static String registered_successfully;
    public static String line_no;
    public static String selected_service_not_supported;
    public static String renew;
    public static String sync;
    public static String city_profile;
    public static String pin_profile;
    public static String mobile_profile;
    public static String school_profile;
    public static String txt_view;
    public static String Select;
    public static String title_search_data_not_found;
    public static String search_result_for;
    public static String Chapters;
    public static String Search;
    public static String enter_userid_pwd;
    public static String select_grade;
    public static String no_items_found;
    public static String deactivate;
    public static String loading;
    public static String please_wait;
    public static String deacivate_app;
    public static String checking_internet_conn;
    public static String pdf_downloading;
    public static String profile_update;
    public static String binding_user_data;
    public static String saActivationMessage;
    public static String saActivationRenewMessage;
    public static String validating_pwd;
    public static String check_user_registration;
    public static String chck_fr_update;
    public static String provide_valid_email;
    public static String click_ok_or_cancel;
    public static String take_test;
    public static String resume_test;
    public static String practice_test;
    public static String mct;
    public static String multiple_chapter;
    public static String product_tour;
    public static String long_demo;
    public static String start_learning;
    public static String Reading_Autofilling;
    /**
     * A boolean among the strings; the static block sets it to true.
     */
    public static boolean START_NEW_ACTIVATION_SCREEN;
    public static String str_apk_npt_found;
    public static String msgforonetapintent;
    public static String msg_for_success_activation;
    /**
     * An int flag set to 0 in the static block.
     */
    public static int IsAndroidAudioPlayerEnabled;
    public static String universal_annotation;
    public static String str_board_container_id;
    public static String board_service_id;
    public static String subjectContainerIdMocke;
    public static String board_service_Type;
    public static String testChapterName;
    public static String exam_info_title1;
    public static String exam_info_title2;
    public static String exam_info_title3;
    public static String SALT_NAME;
    /**
     * State fields mixed in with the labels. isAppSA starts false, and the ints start at 0 except
     * overrideFlagModeForPlayerJS at -1 and ApplicationMode at 1.
     */
    public static boolean isAppSA;
    public static int IspringFileMode;
    public static int overrideFlagModeForPlayerJS;
    public static String selectedSubjectColor;
    public static String selectedLeafNode;
    public static int isLicenseActivated;
    public static int ApplicationMode;
    public static int launch_index;
    public static int CUSTOM_BOARD_ID;
    /**
     * A long set to 1200000L in the static block. isTimerRunning, next to it, starts true.
     */
    public static long totalTime;
    public static boolean isTimerRunning;
    public static boolean isClassFragment;
    public static boolean isForceUpdate;
    public static int isClassSelectedIndex;
    public static String diagnostic_test;
    public static String sync_now;
    public static String update_card;
    /**
     * Starts true in the static block, unlike most flags here.
     */
    public static boolean isSubscriptionCall;
    public static String tittle_attemptcreatetxtTitle;
    public static String tittle_attempt_create_test;
    public static String assigned_txtTitle_attempt;
    public static String adapter_custom_test;
    public static String adapter_total_question;
    public static String adapter_tv_take_test;
    public static String adapter_tv_analyze;
    public static String filter_tab_tv_reset;
    public static String poor;
    public static String learning_app;
    public static String login;
    public static String mobile_number;
    public static String or;
    public static String continue_with;
    public static String login_with_activation_key;
    public static String next;
    public static String enter_password;
    public static String password_validation_message;
    public static String show;
    public static String forgot_password;
    public static String name;
    public static String from;
    public static String enter_name;
    public static String Enter_License_id;
    public static String enter_license_id;
    public static String Enter_Activation_Key;
    public static String enter_activation_key;
    public static String city;
    public static String locality;
    public static String others;
    public static String i_agree_to;
    public static String terms_n_conditions;
    public static String privacy_policy;
    public static String mivinex;
    public static String email_id;
    public static String email_id_or_license_id;
    public static String Phone_Number;
    public static String Password;
    public static String Change_Class;
    /**
     * The profile, class and stream texts. change_profile_class_info_message and CHANGE_CLASS_MSG
     * are assigned identical text.
     */
    public static String change_profile_class_info_message;
    public static String CBSE;
    public static String ICSE;
    public static String Profile;
    public static String CONTINUE;
    public static String choose_optional_subject_info_message;
    public static String Optional_Subjects;
    public static String Choose_Your_Own_Subjects;
    public static String Please_select_any_subject_first;
    public static String Select_Your_Stream;
    public static String Please_wait;
    public static String no_selection_subject_message;
    public static String no_internet_connection_message;
    public static String no_selection_class_message;
    public static String Last_Used;
    public static String Select_Avatar;
    public static String SELECT_FROM_GALLERY;
    public static String TAKE_PICTURE;
    public static String Something_went_wrong_message;
    public static String big_image_size_error_message;
    public static String Profile_Update_Successfully;
    public static String Class_Update_Successfully;
    public static String Your_Trial_Expired;
    public static String Unlimited_Access_for_next;
    public static String Profile_Details;
    public static String Account_Details;
    public static String PROFILE_DETAILS;
    public static String ACCOUNT_DETAILS;
    public static String endTest;
    public static String avatar_text;
    public static String i_am_ready;
    public static String SELECT_USER;
    public static String SELECT_USEr_LOGIN;
    /**
     * Four messages in this group are format strings with a %s slot: freeTrialMessage,
     * enjoyFreeTrial, valid and validTill. purchaseComplete further down also has one. Each must
     * go through String.format with one argument, or the "%s" shows literally.
     */
    public static String freeTrialMessage;
    public static String enjoyFreeTrial;
    public static String notSubscribedMessage;
    public static String myPackages;
    public static String buyPackages;
    public static String activePackages;
    public static String inactivePackages;
    public static String online;
    public static String offline;
    public static String internetNotAvailable;
    public static String noOfflinePackage;
    public static String keepLearning;
    public static String valid;
    public static String subjects;
    public static String chooseSubjects;
    public static String packDetails;
    public static String uniqueFeatures;
    public static String proceedToBuy;
    public static String payment;
    public static String paytm;
    public static String validTill;
    public static String validTill_bangla;
    public static String invalidCoupon;
    public static String paymentDetail;
    public static String totalPrice;
    public static String discount;
    public static String totalPayment;
    public static String inputVoucherCode;
    public static String apply;
    public static String paymentOption;
    public static String netBankingCard;
    public static String checkout;
    public static String invalidCoupon2;
    public static String couponSuccess;
    public static String purchaseComplete;
    public static String purchaseSuccessHeading;
    public static String transactionSuccess1;
    public static String transactionSuccess2;
    public static String redeemVoucher;
    public static String enterVoucher;
    public static String voucher;
    public static String validUpto;
    public static String redeemFor;
    public static String dataAboveCorrect;
    public static String redeem;
    public static String serviceDesc;
    /**
     * The timer and adaptive-test texts. adaptiveExitWarn2 has a %s slot for the action word.
     */
    public static String timerTextLabel;
    public static String totalTimerTextLabel;
    public static String testTimerTextLabel;
    public static String timeUp;
    public static String qaInstruction1;
    public static String qaInstruction2;
    public static String questions;
    public static String instructions;
    public static String submittedSuccessfully;
    public static String practiceSuccessfully;
    public static String adaptiveInstruction1;
    public static String adaptiveInstruction2;
    public static String adaptiveInstruction3;
    public static String submitTest;
    public static String swipeLeft;
    public static String gotIt;
    public static String reviewCaps;
    public static String submitTestCaps;
    public static String abortTest;
    public static String testPaused;
    public static String timeOut;
    public static String adaptiveExitWarn;
    public static String adaptiveSubmitSuccess;
    public static String adaptiveExitWarn2;
    public static String adaptiveExitWarn3;
    public static String adaptiveExitWarn4;
    public static String quitTest;
    public static String quit;
    public static String noAdaptiveTest;
    public static String noAttempt;
    public static String adaptiveSuccess;
    public static String adaptiveFail;
    public static String adaptiveSuccessMsg;
    public static String adaptiveFailMsg;
    public static String yourScore;
    public static String quesSkipped;
    public static String adaptiveResult;
    public static String duration;
    public static String correct;
    public static String seeStats;
    public static String doOthers;
    public static String correctCaps;
    public static String wrongCaps;
    public static String skippedCaps;
    public static String questionShort;
    public static String noRightAns;
    public static String noWrongAns;
    public static String noSkippedQues;
    /**
     * The three MCQ level texts. They repeat the level_desc* wording but with \n line breaks, so
     * keep both sets in step when editing.
     */
    public static String mcq_msg1;
    public static String mcq_msg2;
    public static String mcq_msg3;
    public static String levelNotPassed;
    public static String lastScore;
    public static String levelPassed;
    public static String allLevelsPassed;
    public static String noMcqAvailable;
    public static String offlinePackageDeactivateMsg;
    public static String quesUnattempted;
    public static String noUnattemptedQues;
    public static String dialogLoading;
    public static String syllabusCoverage;
    public static String progress;
    public static String noReportError;
    public static String average;
    public static String statistics;
    public static String testPerformance;
    public static String me;
    public static String ansKeys1;
    public static String topUser;
    public static String averageUser;
    public static String averageUserPerformance;
    public static String myPerformance;
    public static String subjectWisePerformance;
    public static String accuracyLevel;
    public static String correctResponseTime;
    public static String totalLearning;
    public static String compareToaverage;
    public static String highestScoreSubject;
    public static String lowestScoreSubject;
    public static String shortSummary;
    public static String minuts;
    public static String quesPerMin;
    public static String recentlyTakenTest;
    public static String score;
    public static String performance;
    public static String learningProgress;
    public static String userAverage;
    public static String you;
    public static String bestUser;
    public static String details;
    public static String syllabusCovered;
    public static String bestOnLPT;
    public static String totalConsuption;
    public static String hours;
    public static String timeTaken;
    public static String correctAns;
    public static String wrongAns;
    public static String skipped;
    public static String skipped_;
    public static String studyNow;
    public static String scoreProgress;
    public static String averageTestDuration;
    public static String ansSpeed;
    public static String accuracy;
    public static String viewTestAttempts;
    public static String improvedChapter;
    public static String testTaken;
    public static String lastFiveMonthPerformance;
    public static String timeSpent;
    public static String excercise;
    public static String video;
    public static String testMinuts;
    public static String testMinuts_;
    public static String percentage;
    public static String yAxis;
    public static String scoreDetails;
    public static String attempedTest;
    public static String sort;
    public static String filter;
    public static String mcq1;
    public static String mcq2;
    public static String mcq3;
    public static String emAdaptive;
    public static String ansKeys;
    public static String mcqLevel;
    public static String quizLevel;
    public static String results;
    public static String evaluation;
    public static String test_correct_response;
    public static String test_wise_difficulty;
    public static String all;
    public static String internetConnectionIsRequired;
    /**
     * seeResultsFor takes a %s argument and resultsFound takes %d. resultsFound therefore needs an
     * integer: formatting it with 5 gives "5 Results Found", and passing a String throws
     * IllegalFormatConversionException.
     */
    public static String seeResultsFor;
    public static String resultsFound;
    public static String txt_adaptive;
    public static String allLevelsDone;
    public static String clearPreviousLevel;
    public static String noResultFound;
    public static String useOtherKeywords;
    public static String recentSearches;
    public static String popularSearches;
    public static String plzChooseSubjects;
    public static String enterCouponCode;
    public static String enterValidEmail;
    public static String enterValidMobile;
    public static String enterAddress;
    public static String enterPostalCode;
    public static String plzEnterCity;
    public static String profileUpdateSuccess;
    public static String imageUploadFail;
    public static String invalidUrl;
    public static String invalidCode;
    /**
     * Difficulty labels in two styles, a prefix letter ("(e) Easy") and a suffix letter ("Easy
     * (E)"), for different screens.
     */
    public static String labelEasy;
    public static String labelMedium;
    public static String labelDifficult;
    public static String labelEasy_weekly;
    public static String labelMedium_weekly;
    public static String labelDifficult_weekly;
    public static String time;
    public static String Setting;
    public static String ABOUT_PC;
    public static String IT_HELP_SETTING;
    public static String Language_preferences;
    public static String Choose_language;
    public static String About_device;
    public static String Select_language;
    public static String language_submitted_successfully;
    public static String endTest2;
    public static String submitTest2;
    public static String my_progress;
    public static String lets_start_learning;
    public static String over_all_progress;
    public static String over_all_score;
    public static String test_taken;
    public static String tests_taken;
    public static String correct_answer;
    public static String correct_answeres;
    public static String incorrect_answers;
    public static String incorrect_answer;
    public static String question_skipped;
    public static String tests_attempted;
    public static String hello;
    public static String diffculty_level;
    public static String time_Taken;
    public static String question_type;
    public static String buy_package;
    public static String my_package;
    public static String quiz;
    public static String quiz_leaderboard;
    public static String redeem_voucher;
    public static String refer_a_friend;
    public static String rate_us;
    public static String em_achieve;
    public static String my_download;
    public static String contact_us;
    public static String sync_card;
    public static String select_your_chapter;
    public static String select_your_topic;
    public static String select_your_subsubject;
    public static String challenge_friends;
    public static String leader_board;
    public static String lets_start_quizzing;
    public static String select_chapter;
    public static String select_topic;
    public static String end_quiz;
    public static String end;
    public static String abort;
    public static String end_quiz_dialog_instruction;
    public static String start_quiz;
    public static String start_quiz2;
    public static String do_you_want_quit_qa;
    public static String do_you_want_quit;
    public static String resume;
    public static String your_exp_matters;
    /**
     * The rating and feedback texts. rate_us_instruction_two contains a \n line break.
     */
    public static String rate_us_instruction_one;
    public static String rate_us_instruction_two;
    public static String not_now;
    public static String feedback;
    public static String never;
    public static String may_be_later;
    public static String send_feedback;
    public static String enter_feedback;
    public static String thanks_for_feedback;
    public static String please_enter_feedback;
    public static String refer_friend;
    public static String invite;
    public static String invite_friend;
    public static String refer_and_earn;
    /**
     * The referral instructions state the friend count and trial days in text only, so keep them
     * consistent with each other when changing one.
     */
    public static String refer_your_friends;
    public static String refer_your_friend_instruction;
    public static String your_friends_earn;
    public static String your_frd_earn_instruction;
    public static String you_earn_too;
    public static String you_earn_too_instruction;
    public static String term_condition_rf;
    public static String term_condition_instruction_rf;
    public static String invite_friends;
    public static String search_frd_ply_with;
    public static String no_contact_found;
    public static String send_request;
    public static String select_subject;
    public static String no_data_found;
    public static String challenge;
    public static String start_quiz_win_challenge;
    public static String single_player_challenge_ins;
    public static String abort_challenge;
    public static String abort_instruction_one;
    public static String abort_instruction_two;
    public static String you_won;
    public static String result_pending;
    public static String aborted;
    public static String aborted_caps;
    public static String waiting;
    public static String you_lose;
    public static String its_tie;
    public static String information;
    public static String ok_caps;
    public static String waiting_for_opponent;
    public static String multi_player_ins;
    public static String start_learnings;
    public static String national_weekely_test_series;
    public static String last_seen;
    public static String whats_trending;
    public static String introducing_weekly_test;
    public static String weekly_test_overview;
    public static String take_tests;
    public static String live_test;
    public static String total_test_attemted;
    public static String next_week_test;
    public static String attempted;
    public static String not_attempted;
    public static String weekly_test_list;
    public static String trial_pkg_expired;
    public static String no_test_this_week;
    public static String not_cannected_to_internett;
    public static String instruction;
    public static String question;
    public static String minutes;
    public static String minute;
    public static String minutes_small;
    public static String minute_small;
    /**
     * The scoring rules (+4 right, -1 wrong) are stated in text only; nothing here computes marks.
     */
    public static String you_will_score_plus_four;
    public static String there_will_negative_marks;
    public static String overview_small;
    public static String out_of;
    public static String ans_keys;
    public static String question_wise_analysis;
    public static String chapter_wise_analysis;
    public static String difficulty_wise_analysis;
    public static String revise_chapter;
    public static String not_taken_any_test;
    public static String avarage_performance;
    public static String total_test_taken;
    public static String you_are_average_score;
    public static String show_details;
    public static String key_focus_area;
    public static String need_improve_performance_area;
    public static String test_attempted;
    public static String test_wise_analysis;
    public static String pre_achive_test;
    public static String weekly_test_report;
    public static String quick_test_report;
    public static String adaptive_test_report;
    public static String mcq_test_report;
    public static String all_report;
    public static String correct_response;
    public static String test_total_question;
    public static String test_not_available;
    public static String start_caps;
    public static String ended_test_before_time;
    public static String note;
    public static String weekly_test_description;
    public static String submit_small;
    public static String time_caps;
    public static String review;
    public static String end_test;
    public static String oops_time_up;
    public static String oops_time_up_description;
    public static String view_report;
    public static String cancel;
    public static String start;
    public static String cancel_createtest;
    public static String start_createtest;
    public static String submit_test_before_time;
    public static String buy_package_caps;
    public static String have_voucher_code;
    public static String no_frd_online;
    public static String do_it_later;
    public static String license_activation_title;
    public static String request_free_home_demo;
    public static String request_call_back;
    public static String solution;
    public static String we_are_fatching_your_information;
    public static String class_small;
    public static String thank_you;
    public static String offers;
    public static String quick_update;
    public static String update_profile;
    public static String request_free_counselling_session;
    public static String remaining_time;
    public static String remaining_time_;
    public static String review_weekly_test;
    public static String review_homework_test;
    public static String review_worksheet_test;
    public static String topic_wise_analysis;
    public static String view_analysis;
    public static String result;
    public static String i_have;
    public static String a;
    public static String voucher_code;
    /**
     * The two heading texts for the call-back and home-demo screens. The home-demo one contains
     * <br> tags, which become line breaks only when the text is rendered as HTML.
     */
    public static String heading_text_call_back;
    public static String heading_text_request_home_demo;
    public static String Phone;
    public static String Address;
    public static String choose_demo_date;
    public static String recent;
    public static String earlier;
    public static String total_challenge;
    public static String please_enter_your_city;
    public static String please_enter_your_address;
    public static String please_select_demo_first;
    public static String overall_performance;
    public static String view_all;
    public static String free_trial_expired_please_buy;
    public static String unlimited_access_for_next;
    public static String show_less;
    public static String you_have_already_purchesed_package;
    public static String please_select_another_package;
    public static String syncing_contact_please_wait;
    public static String select_contact_to_invite;
    public static String package_details;
    public static String submitting_quiz;
    public static String multiplayer_challenge_result_ins_one;
    public static String multiplayer_challenge_result_ins_two;
    public static String points;
    public static String Novice;
    public static String Below;
    public static String Default;
    public static String Proficient;
    public static String Enthusiast;
    public static String know_it_all;
    public static String Expert;
    public static String Geek;
    public static String badges;
    public static String updating_score_wait;
    public static String for_every_quiz_you_will_earn;
    public static String on_the_below_mentioned_criteria;
    public static String you_can_now_earn;
    public static String as_per_below_mentioned_criteria;
    public static String please_enter_valid_gender;
    public static String highest_scored_subject;
    public static String lowest_scored_subject;
    public static String target_score;
    public static String Target;
    public static String attempted_answer;
    public static String explanation;
    public static String call_expert_free_home_demo;
    public static String your_answer;
    public static String request_submitted;
    public static String get_in_touch_call_back;
    public static String average_score;
    public static String CORRECT;
    public static String WRONG;
    public static String SKIPPED;
    public static String not_select_subject_class;
    public static String something_went_wrong;
    public static String full_access;
    public static String Deactivate;
    public static String Renew_License;
    public static String extended_validity_license;
    public static String submitted_successfully;
    public static String second_question;
    public static String sync_now_instruction;
    public static String start_demo;
    public static String welcome_feedback;
    public static String help_improve_exp;
    public static String no_thanks;
    public static String give_feedback;
    public static String other_student_learning;
    public static String txt_sync_with_server;
    public static String license_deactivation;
    public static String Deactivating;
    public static String license_deactivated_successfully;
    public static String subject_taken;
    public static String create_password;
    public static String create_password_instruction;
    public static String retype_password;
    public static String oops_please_check_errer;

    static {
        // Runs once at class initialization, after the field initializers above. Eight fields get
        // a provisional value early in this block and are assigned again near its end:
        // BASE_URL_FOR_PROFILE, BASE_URL_FOR_PROFILEPIC, DATA_SYNC_REG_PATH,
        // LICENSE_ACTIVATION_BASE_URL, SALTKEY, STR_LIC_EXP_DATE, TABLET_REG_NEW and
        // TAB_CHECK_INTERNET_CONN. The later value is the one that stays.
        BASE_URL_FOR_PROFILE = "";
        BASE_URL_FOR_PROFILEPIC = "";
        // A single space, not an empty string, as noted at the declaration.
        BOARD_NAME = " ";
        // SERVER_HOST's initializer removed every trailing slash with the pattern "/+$", so adding
        // one "/" here always gives exactly one. A property value ending in "//" or in no slash at
        // all still produces a single slash.
        CARD_SYNC_URL = SERVER_HOST + "/";
        CLASS_NAME = "";
        DATA_SYNC_PATH = "";
        DATA_SYNC_REG_PATH = "";
        DB_NAME = "";
        ENETR_NAME_MSG = "Please enter your name";
        MIVINEX_STUDEND = "Brightpath Student";
        EXT_LSDCARD_ANDROID_FOLDER_PATH = "";
        GOOGLE_TOOLBAR = "";
        INTERNALDBNAME = "EmDataBackup";
        LICENSE_ACTIVATION_BASE_URL = "";
        // The trailing "?" lets query parameters follow directly. ADD_MENTOR_DETAILS, set by its
        // initializer, keeps the same path without it.
        MENTOR_PAPER = "api/v1.0/mentorrequest?";
        // Parsed with Float.parseFloat, this gives 0.0, the same value MIN_ANDROID_VERSION holds
        // by default.
        MIN_ANDROID_VERSIONs = "0";
        REPORT_BY_EMAIL = "";
        Revised = "Revise";
        SALTKEY = "";
        SKIN_NAME = "skins/skin_blue/drawable/";
        STR_LIC_EXP_DATE = "";
        // Ends in "?", so the registration parameters are appended straight after it.
        STR_TABLET_REG = SERVER_HOST + "/user/tablet-register/?";
        // The path starts with "/" because SERVER_HOST carries no trailing slash.
        TABLET_REG = SERVER_HOST + "/schoollms/public/api/v1.1/tabletregistration";
        TABLET_REG_NEW = "";
        TABLET_REG_NEW_API = "";
        TAB_CHECK_INTERNET_CONN = "";
        TAB_MAC_ID = "";
        Tempcountmindmap = -1;
        Tempresponsecode = 200;
        emuickTest = "Quick Test";
        isEmbeddedDebug = true;
        isSelectionCalledByCapter = true;
        // Holds the same value as CARD_SYNC_URL but is a separate field, so reassigning one leaves
        // the other unchanged.
        isSyncUrl = SERVER_HOST + "/";
        isWritingText = true;
        leafNodeName = "";
        selectedLanguageIds = 2;
        selectedSubjectId = "";
        str_click_modul = "";
        str_project_path = "";
        str_sdcard_path = "";
        tempFocusedChapter = -1;
        tempFocusedClass = -1;
        tempFocusedSubject = -1;
        topicIdsForAnimation = "";
        // Each endpoint reads BASE_URL as it is at this moment, and each path segment is spelled
        // like its field name. Renaming a field here does not rename the path, and the reverse is
        // also true.
        HTTP_GET_ISACTIVATED = BASE_URL + "HTTP_GET_ISACTIVATED";
        HTTP_START_SERVER = BASE_URL + "HTTP_START_SERVER";
        HTTP_ACTIVATE_LICENSE = BASE_URL + "HTTP_ACTIVATE_LICENSE";
        HTTP_GET_ACTIVATION_STATUS = BASE_URL + "HTTP_GET_ACTIVATION_STATUS";
        HTTP_RENEW_LICENSE = BASE_URL + "HTTP_RENEW_LICENSE";
        HTTP_RENEW_LICENSE_STATUS = BASE_URL + "HTTP_RENEW_LICENSE_STATUS";
        HTTP_IS_CONTENT_UPGRADE_AVAILABLE = BASE_URL + "HTTP_IS_CONTENT_UPGRADE_AVAILABLE";
        HTTP_CONTENT_UPGRADE = BASE_URL + "HTTP_CONTENT_UPGRADE";
        HTTP_CONTENT_UPGRADE_STATUS = BASE_URL + "HTTP_CONTENT_UPGRADE_STATUS";
        HTTP_APPLY_CONTENT_UPGRADE = BASE_URL + "HTTP_APPLY_CONTENT_UPGRADE";
        HTTP_APP_UPGRADE = BASE_URL + "HTTP_APP_UPGRADE";
        HTTP_APP_UPGRADE_STATUS = BASE_URL + "HTTP_APP_UPGRADE_STATUS";
        HTTP_GET_LIC_INFO = BASE_URL + "HTTP_GET_LIC_INFO";
        choose_single_chapter = "Choose Single Chapter";
        choose_multiple_chapter = "Choose Multiple Chapter";
        ckechBoxEnable = false;
        testLevel = "Test Level";
        // The array literal fixes the length at four. Adding a level means adding an element here,
        // and any code indexing by level must stay within the new bounds.
        difficulty_level = new String[]{"Difficulty Level 1 (Take level 1 to test your knowledge.)",
                "Difficulty Level 2 (Solve these arduous questions and know how well prepared you are!)",
                "Knowledge/Understanding (Solve these arduous questions and know how well prepared you are!)",
                "Skills/Application (Test you skills/application knowledge.)"};
        // Every column except id, sync_status and selected_answer_idn is TEXT NOT NULL. An insert
        // must therefore supply all of them, or SQLite rejects the row with a constraint error.
        // sync_status and selected_answer_idn default to 0.
        local_answer_create_table = "CREATE TABLE IF NOT EXISTS local_answer_table (\"id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\"sync_status\" INTEGER DEFAULT 0, \"question_number\" TEXT NOT NULL, \"question_id\" TEXT NOT NULL, \"question_text\" TEXT NOT NULL, \"selected_answer_id\" TEXT NOT NULL, \"answer_text\" TEXT NOT NULL, \"difficulty_level\" TEXT NOT NULL, \"marks\" TEXT NOT NULL, \"skipped_question_id\" TEXT NOT NULL, \"alloted_time\" TEXT NOT NULL, \"time_taken\" TEXT NOT NULL, \"left_time\" TEXT NOT NULL, \"score\" TEXT NOT NULL, \"selected_answer_idn\" INTEGER DEFAULT 0);";
        // Both date columns default to SQLite's CURRENT_TIMESTAMP. That is UTC text in the same
        // "yyyy-MM-dd HH:mm:ss" layout as DATE_FORMAT_NOW, while SimpleDateFormat uses the
        // device's time zone by default. Mixing the two can shift times by the zone offset.
        local_event_tracking_table = "CREATE TABLE IF NOT EXISTS \"event_tracking\" (\"id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \"sync_status\" INTEGER DEFAULT 0, \"project_name\" VARCHAR, \"class_name\" VARCHAR, \"subject_name\" VARCHAR, \"chapter_name\" VARCHAR, \"module_name\" VARCHAR, \"in_date_time\" DATETIME DEFAULT (CURRENT_TIMESTAMP), \"out_date_time\" DATETIME DEFAULT (CURRENT_TIMESTAMP));";
        // The count and percentage columns are VARCHAR, which SQLite stores with text affinity.
        // Sorting or comparing them is done as text, so "9" sorts after "10" unless the query
        // casts them to numbers.
        local_result_logs_table = "CREATE TABLE IF NOT EXISTS \"result_logs\" (\"id\" INTEGER PRIMARY KEY AUTOINCREMENT , \"breadcrumb\" VARCHAR,\"sync_status\" INTEGER DEFAULT 0, \"total_ques\" VARCHAR, \"right_ques\" VARCHAR, \"wrong_ques\" VARCHAR, \"attempted\" VARCHAR, \"un_attempted\" VARCHAR, \"no_response\" VARCHAR, \"percentage\" VARCHAR, \"date_time\" DATETIME DEFAULT (CURRENT_TIMESTAMP), \"allotedTime\" VARCHAR, \"minCountdownTime\" VARCHAR);";
        // The first- and second-attempt counts are VARCHAR like those in result_logs, so they also
        // compare as text. date_time defaults to the insert time in UTC.
        local_quiz_result_logs_table = "CREATE TABLE IF NOT EXISTS \"quiz_result_logs\" (\"id\" INTEGER PRIMARY KEY AUTOINCREMENT , \"breadcrumb\" VARCHAR,\"sync_status\" INTEGER DEFAULT 0, \"total_ques\" VARCHAR, \"right_ans\" VARCHAR, \"total_percentage\" VARCHAR, \"right_answers_in_first_attempt\" VARCHAR, \"right_answers_in_sec_attempt\" VARCHAR, \"total_wrong_answers\" VARCHAR, \"wrong_answers_in_first_attempt\" VARCHAR, \"date_time\" DATETIME DEFAULT (CURRENT_TIMESTAMP), \"wrong_answers_in_second_attempt\" VARCHAR, \"finalQuestionsId\" VARCHAR, \"allquestionvalues\" VARCHAR);";
        // creation_date and expiration_date both default to the insert time. An expiry that
        // differs from creation must be written explicitly, or the two will be equal.
        local_user_paper_settings_table = "CREATE TABLE IF NOT EXISTS \"user_paper_settings\" (\"paper_setting_id\" INTEGER INTEGER PRIMARY KEY,\"user_id\" INTEGER, \"ques_paper_name\" VARCHAR, \"container_ids\" VARCHAR, \"container_type\" INTEGER, \"question_ids\" VARCHAR, \"test_based\" VARCHAR, \"test_level\" VARCHAR, \"total_ques\" INTEGER, \"total_taken_ques\" INTEGER, \"total_time\" INTEGER, \"get_time\" INTEGER, \"performance\" TEXT, \"pd_status\" VARCHAR, \"nf_status\" VARCHAR, \"pdc_status\" VARCHAR, \"set_status\" VARCHAR, \"challenge\" VARCHAR, \"challange_set_id\" INTEGER, \"test_type\" VARCHAR, \"creation_date\" DATETIME DEFAULT (CURRENT_TIMESTAMP), \"expiration_date\" DATETIME DEFAULT (CURRENT_TIMESTAMP), \"sync_status\" INTEGER DEFAULT 0);";
        // test_ans_id is an INTEGER PRIMARY KEY without AUTOINCREMENT. When an insert omits it,
        // SQLite uses one more than the current largest id, and it may reuse the id of a deleted
        // last row. The AUTOINCREMENT tables above never do that.
        local_user_test_answers_table = "CREATE TABLE IF NOT EXISTS \"user_test_answers\" (\"test_ans_id\" INTEGER PRIMARY KEY , \"user_id\" INTEGER,\"paper_setting_id\" INTEGER, \"question_id\" INTEGER, \"answer_id\" INTEGER, \"ans_status\" VARCHAR, \"creation_date\" DATETIME DEFAULT (CURRENT_TIMESTAMP), \"sync_status\" INTEGER DEFAULT 0);";
        // Computed once, here. getExternalStorageDirectory() returns a File, toString() gives its
        // path, and "/EMlog/" adds slashes on both sides, so a file name can be appended directly.
        sdCard_Path = Environment.getExternalStorageDirectory().toString() + "/EMlog/";
        // Creates subject_data. Like local_answer_table, every column but id, subject_id and
        // selected_answer_idn is TEXT NOT NULL and must be supplied on insert.
        local_table_syllabus = "CREATE TABLE IF NOT EXISTS subject_data (\"id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\"subject_id\" INTEGER DEFAULT 0, \"learn_average\" TEXT NOT NULL, \"practice_average\" TEXT NOT NULL, \"test_average\" TEXT NOT NULL, \"chapter_count\" TEXT NOT NULL, \"userID\" TEXT NOT NULL, \"syllabusID\" TEXT NOT NULL, \"marks\" TEXT NOT NULL, \"skipped_question_id\" TEXT NOT NULL, \"alloted_time\" TEXT NOT NULL, \"time_taken\" TEXT NOT NULL, \"left_time\" TEXT NOT NULL, \"score\" TEXT NOT NULL, \"selected_answer_idn\" INTEGER DEFAULT 0);";
        hostpath = "http://localhost:8087/";
        content_path = "";
        swfFileName = "";
        template_path = "";
        // Only a file name, with no folder. The caller decides which directory it goes in.
        tempPdfFile = "temp.pdf";
        // The !important on each rule outranks inline styles in the question markup, so every
        // matching element is forced to 18px Verdana, black, normal weight, with 5px padding. body
        // is in the selector list, so the page itself gets the same font.
        htmlQuesScript = "<style type=\"text/css\"> .ques_css, .ques_css *, .ques_css strong *, .ques_css font *, .ques_css spanxx *, font, strong, spanxx, table, tr, td, body, font *, strong *, spanxx *, .GramE, spanxx.GramE, spanxx.GramE *, .ques_css spanxx.GramE { font-size:18px !important;font-family:verdana !important; verticalx-align:middle !important; font-weight: normal !important; margin:0;padding:5px; color:#000000; } </style>";
        // Identical to htmlQuesScript except for the white background-color. A change to the font
        // rules must be made in both strings.
        htmlQuesScripts = "<style type=\"text/css\"> .ques_css, .ques_css *, .ques_css strong *, .ques_css font *, .ques_css spanxx *, font, strong, spanxx, table, tr, td, body, font *, strong *, spanxx *, .GramE, spanxx.GramE, spanxx.GramE *, .ques_css spanxx.GramE { font-size:18px !important;font-family:verdana !important; verticalx-align:middle !important; font-weight: normal !important; margin:0;padding:5px; color:#000000;background-color:#FFFFFF; } </style>";
        // Targets the ques_option_css class instead, with padding 0, and leaves body out of its
        // selector list. So it styles option content without resetting the page body.
        htmlAnsScript = "<style type=\"text/css\"> .ques_option_css, .ques_option_css *, .ques_option_css strong *, .ques_option_css font *, .ques_option_css spanxx *, font, strong, spanxx, table, tr, td, font *, strong *, spanxx *, .GramE, spanxx.GramE, spanxx.GramE *, .ques_option_css spanxx.GramE { font-size:18px !important;font-family:verdana !important; verticalx-align:middle !important; font-weight: normal !important; margin:0;padding:0; color:#000000;} </style>";
        // Set to null explicitly, which is also their default. Code reading these Activities must
        // handle null.
        context = null;
        globalMenu_context = null;
        status = "";
        licenseId = "";
        licenseKey = "";
        startDate = "";
        expiryDate = "";
        projectName = "";
        projectName_fromxml = "";
        tabletId = "";
        // Starts as the word "Email", not empty, as noted at the declaration.
        email = "Email";
        userid = "";
        projectId = "";
        phoneNumber = "";
        bufferDays = 0;
        renewalId = "";
        renewalKey = "";
        renewalDate = "";
        renewalValidity = "";
        renewalLotName = "";
        sd_card_id = "";
        // The string "1.0", kept separately from the int DATABASE_VERSION. Changing one does not
        // change the other.
        db_version = "1.0";
        schoolServerIP = "";
        licenceClasses = "";
        licenseStatus = "";
        bufferExpiryDate = "";
        deleteOnExpiryDate = "";
        expiryDateTime = "";
        isLicenseinBufferDays = "";
        isSDCardLock = "";
        licenseAvailableDaysCount = "";
        LICENSE_ID = "";
        LICENSE_KEY = "";
        // The key names use mixed casing ("lic_status" versus "RenewalId"). Stored data written
        // under one spelling is not found under the other.
        LICENSE_KEY_STATUS = "lic_status";
        LICENSE_KEY_LICENSE_ID = "license_id";
        LICENSE_KEY_START_DATE = "lic_start_date";
        LICENSE_KEY_EXPIRY_DATE = "lic_expiry_date";
        LICENSE_KEY_PROJECT_NAME = "project_name";
        LICENSE_KEY_TABLET_ID = "tablet_id";
        LICENSE_KEY_EMAIL_ID = "email";
        LICENSE_KEY_USER_ID = "user_id";
        LICENSE_KEY_PHONE_NUMBER = "PhoneNumber";
        LICENSE_KEY_BUFFER_DATE = "buffer_expiry_date";
        LICENSE_KEY_RENEWAL_ID = "RenewalId";
        LICENSE_KEY_RENEWAL_KEY = "RenewalKey";
        LICENSE_KEY_RENEWAL_DATE = "RenewalDate";
        LICENSE_KEY_RENEWAL__VALIDITY = "RenewalValidity";
        LICENSE_KEY_RENEWAL_LOT_NAME = "RenewalLotName";
        paperSettingId = 0;
        // Pair this pattern with SimpleDateFormat. That class is not thread-safe, so each thread
        // needs its own instance built from this pattern.
        DATE_FORMAT_NOW = "yyyy-MM-dd HH:mm:ss";
        inTimeDate = "";
        outTimeDate = "";
        previousModuleName = "";
        regURL = "";
        bundleTitle = "";
        // isFirst and isLongPressed start true; the class-selection and back-press flags start
        // false.
        isFirst = true;
        isSingleClassAvailable = false;
        isBackPressedOnDB = false;
        isMultiClassexist = false;
        isLongPressed = true;
        STR_API_KEY = "";
        STR_API_SALT = "";
        // Build.VERSION.SDK_INT is read once here, at class initialization.
        CURRENT_DEVICE_SDK_VER = Build.VERSION.SDK_INT;
        // The three level_desc* texts state the 60% pass mark. The mcq_msg* fields further down
        // repeat them with line breaks.
        level_desc1 = "This level comprises of easy questions. Minimum 60% score is required to qualify for the next level.";
        level_desc2 = "This level comprises of moderately difficult questions. Minimum 60% score is required to qualify for the next level.";
        level_desc3 = "This level comprises of very difficult questions. Minimum 60% score is required to qualify for Practice Tests.";
        key = new byte[]{};
        chr = new char[]{};
        iv = new byte[]{};
        // See the note at the declaration: 160 is Android's baseline density, where one dp equals
        // one pixel.
        DEVICE_DENSITY = 160;
        STR_FULL_SCREEN_SIZE = 22;
        COLOR_CODE = "#00000000";
        SUBJECT_NAME = "default";
        ISDEMOTAB = 0;
        ISDEMOTEST = 0;
        SCHEDULFOR = "";
        // ISDEMOFLAG is the only demo int in this group that starts at 1.
        ISDEMOFLAG = 1;
        ISENCRYPT = 0;
        ebook = 0;
        checkchapter = "";
        loliPopUridata = "";
        mdmflag = false;
        IS_HTML_CONTENT_ENC = false;
        demoTabButton = 0;
        // String flags "0", so test them with equals("0") or equals("1").
        manageActivationFromDb = "0";
        manageActivationFromTabDb = "0";
        rackIdForTital = 0;
        // Must be assigned before sdCard_Path_App_Res is built below. Java reads a static field's
        // current value at that point, and an unassigned String would insert "null" into the path.
        SDCARD_ROOT_FOLDER_NAME = "Mivinex";
        SDCARD_ADDITIONAL_FILES_PATH = "Additional Files";
        SDCARD_DB_SCRIPT_PATH = "Mivinex";
        // Joins the external storage path, "/", the root folder name and "/". The result is a
        // folder path that a file name can be appended to directly.
        sdCard_Path_App_Res = Environment.getExternalStorageDirectory().toString() + "/" + SDCARD_ROOT_FOLDER_NAME + "/";
        COLOR_1 = "";
        COLOR_2 = "";
        COLOR_3 = "";
        COLOR_4 = "";
        COLOR_5 = "";
        COLOR_6 = "";
        COLOR_7 = "";
        COLOR_8 = "";
        COLOR_9 = "";
        COLOR_10 = "";
        COLOR_11 = "";
        COLOR_12 = "";
        COLOR_13 = "";
        COLOR_14 = "";
        COLOR_15 = "";
        // A byte literal fits without a cast because 1 is within byte's range of -128 to 127.
        SCREEN_CODE = 1;
        FROM_OFFLINE = 0;
        APPLICATION_DISPLAY_NAME = "Brightpath";
        scheduleStringValue = "";
        // The service type is the string "0" while mServiceIdFromConstant is the int -1, so each
        // needs its own kind of comparison.
        scheduleServiceType = "0";
        scheduleStringBreadCrumbValue = "";
        scheduleStringChapterValue = "";
        mServiceIdFromConstant = -1;
        classNameWhenAttemptSchedule = "";
        // Both e-book flags are strings; see the declarations.
        isEbookManagemetSystem = "0";
        isEbookManagemetSystemStatus = "1";
        isEbookManagemetSystemFinalPath = "";
        mfilepathForOpen = "";
        lptSelected = "";
        isReportGenerate = "";
        isCAPS = false;
        startMode = 0;
        isVersionCodefieldthenRunNewQuery = true;
        isPlayerJsEncrypted = false;
        languageCode = 0;
        isNoteAttachment = 0;
        isLanguageOptionEnabled = 0;
        isVideoStreamingEnabled = 0;
        isUnitFlowStatus = 0;
        // From here to the end of the block, almost every line assigns an English label. Their
        // order follows the declarations only loosely, and order does not matter for plain
        // literals.
        title_term_and_condition = "I Agree to Terms and Conditions";
        title_select_class = "SELECT CLASS";
        title_class = "CLASS";
        actionsettings = "Settings";
        title_messages = "Main";
        action_search = "Search";
        action_notification = "Notification";
        drawer_open = "Open";
        drawer_close = "Close";
        nav_item_home = "Home";
        nav_item_notes = "Notes";
        nav_item_reports = "Reports";
        nav_item_schedule = "Schedule";
        nav_item_mentor = "My Mentor";
        nav_item_parent = "My Parent";
        nav_item_settings = "Settings";
        nav_item_notifications = "";
        title_message = "Message";
        title_home = "Home";
        title_notes = "Notes";
        title_reports = "Report";
        title_shedule = "Schedule";
        view_calender = "View Calender";
        title_mentor = "My Mentor";
        title_parent = "My Parent";
        title_settings = "Settings";
        title_select_subject = "Select Subject";
        title_select_sub_subject = "Select Sub-Subject";
        title_select_chapter = "Select Chapter";
        title_select_topic = "Select Topic";
        title_select_service = "Select Service";
        title_no_subject = "No Name";
        title_setting = "Settings";
        title_myaccount = "My Account";
        title_upgrade = "Upgrade";
        title_abouttab = "About Tab";
        title_select_language = "Language Selection";
        title_help = "Help";
        title_renewanddeactive = "License  Renew / Deactivate";
        title_sync = "Sync Reports/Schedule/Notes";
        title_sync_now = "Sync Now";
        title_ebookUpdate = "Ebook Update";
        title_mentor_details = "Mentor Details";
        title_my_profile = "My Profile";
        txt_logout = "Logout";
        txt_quick_access = "QUICK ACCESS";
        txt_subjects = "SUBJECTS";
        txt_learn = "Learn";
        txt_practice = "Practice";
        txt_test = "Test";
        title_all_notes = "ALL NOTES";
        title_select_date = "Select Date";
        title_attachment = "Attachments";
        title_add_note = "Add Note";
        title_edit_note = "Edit Note";
        title_edit_desc = "Description";
        title_edit_title = "Title";
        title_name = "Name";
        title_gender = "Gender";
        title_country = "Country";
        title_state = "State";
        title_city = "City";
        title_pincode = "Pincode";
        title_mobile = "Mobile No.";
        title_email = "Email";
        title_board = "Board";
        title_classname = "Class";
        title_school = "School";
        txt_day_one = "";
        txt_day_two = "";
        txt_day_three = "";
        txt_day_four = "";
        txt_day_five = "";
        txt_day_six = "";
        txt_day_seven = "";
        txt_jan = "January";
        txt_feb = "February";
        txt_mar = "March";
        txt_apr = "April";
        txt_may = "May";
        txt_jun = "June";
        txt_jul = "July";
        txt_aug = "August";
        txt_sept = "September";
        txt_oct = "October";
        txt_nov = "November";
        txt_dec = "December";
        txt_start_date = "Start date";
        txt_end_date = "End date";
        txt_start_time = "Start time";
        txt_end_time = "End time";
        title_add_schedule = "Add Schedule";
        title_edit_schedule = "Edit Schedule";
        txt_msg_project_name = "Project Name";
        txt_msg_licence_id = "License ID";
        txt_msg_licence_key = "License Key";
        txt_msg_licence_status = "License Status";
        txt_msg_licence_startdatetime = "License Start Date- Time";
        txt_msg_licence_exprdatetime = "License Expiry Date- Time";
        txt_msg_user_id = "User's Email ID";
        txt_msg_check_update = "Check for updates";
        txt_msg_renew = "RENEW";
        txt_msg_deactivation = "DEACTIVATION";
        txt_msg_license_details = "LICENCE DETAILS";
        txt_msg_renew_details = "RENEWAL DETAILS";
        txt_msg_enter_renewal_id = "Enter Renewal ID";
        txt_msg_enter_renewal_key = "Enter Renewal Key";
        txt_msg_reset = "RESET";
        txt_msg_cancel = "CANCEL";
        txt_msg_cancel2 = "Cancel";
        txt_msg_your_email_id = "Your Email Id";
        txt_msg_your_license_id = "Your License Id";
        txt_msg_your_license_key = "Your License Key";
        txt_msg_save_chages = "Save Changes";
        txt_msg_skip = "Skip";
        txt_msg_choose_your_pref_lang = "Choose preferred language";
        txt_msg_device_name = "Device Name";
        txt_msg_operating_system = "Operating System";
        txt_msg_manufacturer = "Manufacturer";
        txt_msg_model = "Model";
        txt_msg_application_version = "Application Version";
        txt_msg_resolution = "Resolution";
        txt_msg_build_number = "Build Number";
        txt_msg_sql_database = "SQL Database";
        txt_msg_deactivate = "DEACTIVATE";
        // The surrounding spaces are part of the stored text and widen the button label.
        txt_msg_download_update = "    Download updates    ";
        txt_msg_pause = "Pause";
        txt_msg_resume = "Resume";
        txt_msg_stop = "Stop";
        TeacherTabValue = "";
        str_sdcard_mesg_extramark_dir = " Brightpath dir not found ";
        confirmation = " Do you want to exit the Application ? ";
        str_sdcard_mesg = " sd card not found ";
        str_sdcard_mesg_path = " sd card not found ";
        str_sdcard_info = " sd card details not found!";
        str_db_message = " Database is not available! ";
        str_is_teachertab = " Not a teacher Tab! ";
        str_player_installer_message = " Adobe Flash Player Installer ";
        str_db_mesg = " DB file not found ";
        str_user_log_db_mesg = " User logs db file not found ";
        // Names the "Enable Wifi" and "Exit" buttons in its text. If those button labels change,
        // this message has to change with them.
        str_wifi_enable_mesg = " Your wifi is disabled. Click 'Enable Wifi' to proceed to the application or click 'Exit' to exit the application ";
        str_db_inxml_mesg = "  DB name not found in xml setting file ";
        str_dbscript_mesg_ = " DBScript dir not found ";
        // Ends with ": " so the required Android version can be appended directly.
        str_android_version_mesg = " Current application version is not compatible with Android : ";
        str_checklist_mesg = " checklist.xml not found ";
        str_xml_mesg = " xml directory not found ";
        str_school_server_ip = " Project name is not available! ";
        str_project_name_match = " Project name does not exist ";
        str_lic_exp_msg = "Your licence is not activated or has expired. Click Ok to input licence details. ";
        expire_msg = " Your licence has expired. Please contact Brightpath customer support.";
        str_start_server_tampered = "System clock is tampered. Please check your device date and time.";
        wifi_gprs = " WIFI is not available! ";
        wifi_status = " WIFI is available but internet not accessible! ";
        sim_ntwrk = " SIM and Network are not available! ";
        xml_directory_not_found = "Brightpath dir not found ";
        NOTE_SAVE = "Note added successfully.";
        NOTE_UPDATE = "Note updated successfully.";
        NOTE_DELETE = "Note deleted successfully.";
        SAVE_ALERT = "Are you sure you want to save the note ? ";
        SAVE_ALERT_EDIT = "Are you sure you want to update the note ? ";
        WITHOUT_SAVE = "Note will not be saved. Press OK to Exit, Cancel to Stay";
        DELETE_ATTACHMENT = "Are you sure you want to delete the attachment ? ";
        confirmation_cancel_download = " Update will be cancelled. Are you sure you want to cancel update process.";
        WITHOUT_SAVE_Schedule = "Schedule will not be saved. Press OK to Exit, Cancel to Stay";
        sch_str_schedular_end_time_must_be_greater_than_start_time = "Schedular end time must be greater than start time.";
        sch_str_schedular_should_end_on_today_and_after = "Scheduler should start on today or after the today date.";
        sch_str_event_has_been_created_successfully = "Schedule has been created successfully";
        starttime_msg = "Please select valid start time";
        startdate_msg = "Please Enter Valid Start Date";
        tital_msg = "Please Enter Title";
        txt_msg_ok = "";
        txt_msg_exit = "CANCEL";
        txt_msg_sync = "SYNC NOW";
        txt_msg_search = "Search";
        txt_msg_close = "Close";
        txt_notification = "Notifications";
        txt_sync_server_message = "We're sorry that your sync is interrupted due to connectivity issues. Please press sync now to update your data.";
        txt_no_notes_found = "Sorry, no notes found! Please add notes";
        txt_no_attachements = "No attachments";
        txt_yes = "YES";
        txt_ok = "";
        txt_no = "";
        txt_notes_updated = "Note has been updated successfully";
        txt_select_subsubject = "Please Select Subsubject";
        txt_select_topic = "Please Select Topic";
        txt_select_chapter = "Please Select Chapter";
        txt_select_subject = "Please Select Subject";
        txt_note_description = "Please Enter Description";
        txt_error_occured_while_editing = "Error occur while Editing..";
        // Ends with a space so a noun such as txt_note can be appended to complete the question.
        txt_delete_msg_notes = "Are you sure you want to delete ";
        txt_note = "note";
        sch_str_note_has_been_created_successfully = "Note has been created successfully";
        txt_end_test = "Are you sure you want to end this test?";
        txt_active = "Active";
        txt_deactive = "Deactivated";
        txt_profile_error = "Oops! error";
        txt_profile_updated = "Profile updated successfully on device";
        txt_update_profile = "update";
        txt_profile_name = "Please enter valid name";
        txt_profile_city_name = "Please enter valid name of city";
        txt_profile_pincode = "Please enter valid pincode";
        txt_profile_valid_mobile_no = "Please enter valid mobile number";
        txt_valid_email_id = "Please enter valid email id";
        txt_school_name = "Please enter valid school name";
        txt_country_name = "Please select country";
        txt_select_state = "Please select state";
        txt_select_gender = "Please select gender";
        txt_profile_userid = "User id is null";
        txt_profile_discrepancy = "Oops! - Discrepancy in profile details, Please choose correct one";
        txt_profile_cloud_profile = "Cloud Profile";
        txt_profile_device_profile = "Device Profile";
        txt_profile_diff_choose = "Choose";
        // The limit of 10 appears only in the text.
        txt_media_items = "Can't attach more than 10 media items";
        // txt_clear_level and txt_unlock_level are written to surround a level name: "Please clear
        // level" + name + "to unlock this level". The caller supplies the spaces, since neither
        // string has one at the joining end.
        txt_clear_level = "Please clear level";
        txt_unlock_level = "to unlock this level";
        txt_unavailable = "Not available in demo/test version";
        txt_filetypenotsupported = "Selected file type not supported!";
        txt_unabletodownload = "Unable to download file...";
        txt_rqstnotcomplete = "Request not completed please contact to customer support";
        txt_Renewal_not_empty = "Renewal Id should not be empty!";
        txt_Renewal_key_not_empty = "Renewal key should not be empty!";
        txt_valid_Renewal_id = "Enter valid renewal key!";
        txt_select_class_first = "Please select Class first!!";
        txt_validpassword = "Please enter valid password";
        txt_login = "Sucessfully Login";
        txt_video_file = "Video file does not exist";
        txt_internet_connected = "Internet not connected.";
        txt_netwrk_unavailable = "Network Not Available";
        txt_no_update = "No Updates Available.";
        txt_network_error = "Network Error";
        txt_check_connectivity = "Network Error!! Please Check Network Connectivity";
        txt_ebook_updated = "Ebooks Updated!";
        txt_select_class = "Please select class";
        txt_error_occurs = "Error occured!";
        txt_toast_select_start_date = "Please Choose Start Date ";
        txt_toast_select_start_time = "Please Choose Start Time";
        txt_toast_select_end_date = "Please Choose End Date";
        txt_toast_select_end_time = "Please Choose End Time";
        test_sechedule = "Test service can be scheduled for a single session only";
        test_file_not_found = "File not found !!!";
        test_enter_license_user_name = "Please enter name";
        test_enter_license_id = "Please enter a valid license id";
        test_enter_serial_key = "Please enter a valid serial key";
        test_enter_license_key = "Please enter a valid license key";
        test_valid_license_id = "Please enter valid license key";
        test_accept_terms_condition = "Please accept terms & conditions to proceed license activation.";
        test_valid_activation = "Enter Valid Activation Key";
        test_activated_success = "License Activated Successfully..";
        test_license_shld_not_be_empty = "License Id should not be empty!";
        test_activation_shld_not_be_empty = "Activation key should not be empty!";
        test_autofil_unsuccessful = "Autofill unsuccessfull. License File not foud. Please fill the details manually.";
        test_file_not_readable = "Autofill unsuccessfull. License File not readable. Please fill the details manually.";
        test_expand_screen = "Please click on Full Screen button to view this activity";
        test_Alert = "Alert";
        str_pdf_download_comp = "Pdf Downloading Completed";
        str_pdf_unable_download = "Unable to download file...";
        test_clcik_again_dwnld = "Network not found, Please click again to downloads";
        test_internal_Server_error = "Internal Server Error";
        test_no_notification = "No notifications for you now";
        test_search_Action_select = "Search action is selected!";
        test_notification_selected = "Notification action is selected!";
        test_plz_try_later = "Sorry unable to connect to internet.please retry later..";
        test_comm_with_server = "Error in communication with server";
        test_sync = "The synchronization with Brightpath servers is in process. Please do not disconnect. You will be notified on completion.";
        test_already_selected = "It has already been selected";
        test_no_ebook = "No ebooks available!";
        test_valid_renewal_id = "Enter Valid Renewal id and key!";
        test_error_while_communicating_with_service = "Error Occured while communicating with licensing service.";
        test_during_datasync = "Error occur during data sync!";
        test_no_data_found_for_sync = "No data found for Sync to Server!";
        test_not_writeable = "Sd Card is not writable";
        test_log_db_nt_found = "User logs db not found";
        test_server_error = "Server Error!";
        test_service_destroyed = "Service is Destroyed";
        test_no_app_to_view_pdf = "No Application Available to View PDF";
        // test_exception and test_and_line_no frame a class or method name and a line number in an
        // error text. line_no, assigned later, holds the same wording.
        test_exception = "Exception in";
        test_and_line_no = "and line number:";
        test_file_saved_success = "File saved successfully!";
        test_default_language = "Oops! Error.Your default language set";
        test_na = "Not Available";
        test_notes_subject = "Subject";
        test_notes_chapter = "Chapter";
        test_notes_SubSubject = "Sub Subject";
        test_notes_Topic = "Topic";
        test_updation_cancelled = "Updation cancelled..";
        txt_completed = "Complete";
        txt_help_guide = "Click to view detailed User Guide for this product.";
        txt_android = "Android";
        txt_syncing_now = "Syncing now...";
        txt_Last_synced = "Last synced : ";
        txt_tap_to_sync = "Tap on Sync Now to sync your data on website.You could switch ON to enabled automatic Sync";
        txt_tap_to_sync_card = "Tap on Sync Card to update mismatch files.";
        txt_tap_to_sync_card_feature = "Feature not supported.";
        txt_tap_to_select_language = "Tap to select language for your application";
        txt_skip_lang = "* You could Skip and select the language later from settings.";
        txt_save_profile = "save";
        txt_profile_connection = "Note : You are not connected to internet. All the changes will be saved locally.";
        txt_edit = "Edit";
        txt_gender = "Select Gender";
        txt_country = "Select Country";
        txt_state = "Select State";
        txt_gallery = "Gallery";
        txt_camera = "Camera";
        txt_avatars = "Avatars";
        txt_remove = "Remove";
        txt_time_remaining = "Time Remaining :";
        txt_textshowtimeduration = "Duration :";
        txt_answered = "Answered";
        txt_skipped = "Skipped";
        textUnanswered = "Unanswered";
        textcurrent = "Current";
        textprevious = "Previous";
        textnext = "Next";
        txtend = "END";
        txttotaltime = "Total Time";
        txt_marks = "MARKS";
        txt_mark = "Mark";
        txt_review = "Review";
        txt_continue = "Continue";
        txt_close = "Close";
        txt_review_test = "Review Test";
        txt_q_no = "";
        txt_question = "Question";
        txt_youranswer = "Your Answer";
        txt_submit = "Submit";
        txt_mcq_review = "MCQ Reviews";
        txt_multiple_chapter_review = "Multiple Chapters Review";
        txt_practive_paper_review = "Practice Paper Review";
        txt_results = "Results";
        txt_mcq_test_result = "MCQ Test Results";
        txt_chart = "Chart";
        txt_tabular = "Tabular";
        txt_my_performance = "MY PERFORMANCE";
        txt_total_result = "Total Result";
        txt_knowledge_proficiency = "Knowledge/Understanding Proficiency";
        txt_skill_application_proficiency = "Skill/Apllication Proficiency";
        mcq_tag_total_questions = "Total Number of Questions";
        txt_attempted_question = "Attempted Questions";
        txt_CorrectAnswer = "Correct Answer";
        txt_WrongAnswer = "Wrong Answer";
        txt_textview_SkippedQuestions = "Skipped Questions";
        txt_no_response = "No MasteryModel";
        txt_details = "Details";
        txt_total_question = "Total Question";
        txt_questions = "QUESTION";
        txt_your_performance = "Your Performance";
        txt_excellent_performance_new = "Your Performance is excellent. Please continue to the next level";
        txt_is_excellent = "is excellent.";
        txt_continue_nxt_level = "Please continue to the next level";
        txt_retake = "Your performance needs improvement. Please retake the test";
        txt_performance_needs = "Your performance needs";
        txt_improvement = "improvement";
        txt_retake_test = "Please retake the test";
        txt_result_for_test = "Your result for the test";
        txt_response = "RESPONSE";
        txt_result = "RESULT";
        txt_total_time_alloted = "Total Time Alloted :";
        txt_time_alloted = "Time Taken                 ";
        txt_mcq_level_footer_message = "Note: You will be able to view the result after attempting the last question";
        txtx_mcq = "";
        txt_Congratulation = "Congratulation!!";
        txt_level = "LEVEL";
        txt_qualified = "is qualified with a score of";
        select_level = "Select Level";
        mcq_answers = "MCQ Details";
        back = "Back";
        practice_paper = "Practice Papers";
        mcq_pract_total_alloted_time = "Total Time Allotted  :";
        total_marks = "Total Marks: ";
        Practice_Paper = "Take New Practice Paper";
        previous_test = "Previous tests taken:";
        no_test = "You have not taken any test yet.";
        text_S_No = "";
        Date = "Date";
        Time = "Time";
        Time_in_seconds = "Time (In Seconds)";
        Percentage_obtained = "Percentage Obtained";
        mct_chapter = "Choose Chapters";
        service_unavailable = "Service not available";
        concept_mct = "Concept- based questions from multiple chapters to evaluate the objective comprehension of the subject.To unlock MCT, first clear all 3 levels of MCQs of more than 1 chapter.";
        service = "This type of service not supported!";
        no_ques_selected_service = "No question selected service!";
        no_data_selected_service = "No data found selected service!";
        alert = "Alert";
        file_not_found = "File not found!";
        mentor_delete = "Do you want to delete mentor";
        no_level = "No level found selected service!";
        no_service_found_in_available_grp = "No Service found in available groups";
        unable_to_activate = "Unable to Activate. Error Code :01";
        error_occured_in_checking_for_upgrades = "Error occurred in checking for upgrades";
        error_occured_upgrade = "Error occrred in upgrading";
        register_Student = "Register student";
        activation_status = "Activation Status:";
        AlertStatus = "AlertStatus";
        activated = "ACTIVATED";
        Renewal_status = "Renewal status";
        no_section_found = "No Section found in selected level";
        no_service_available = "No service available for selected item";
        no_updation_on_server = "No Project Updated On Server";
        updation_success = "Application Updated Successfully";
        db_updated_success = "Database Updated Successfully";
        app_db_update = "Application and Database Updated Successfully!!";
        str_adobe_player_not_found = " Adobe_Flash_Player.apk not found on Sdcard! ";
        str_lic_service_not_found = " LicensingService not installed! ";
        // cannot_run_app and current_memory are written to wrap a size value and then a measured
        // memory figure.
        cannot_run_app = "Cannot run application as the device memory should be greater than";
        current_memory = "( which is db size).Current Avaliable Memory is:";
        new_sdcard = "New sd card found please restart application";
        license_service_apk = "Licensing_Service.apk not found on Sdcard";
        inst_chk = " Brightpath: Installation Check ";
        minimum_required = " minimum required :";
        Exit = "Exit";
        license_service_not_ready = "License service is not ready";
        license_service = "License service :";
        em_player_not_found = "EM_ACTIVITY_PLAYER.apk not found on Sdcard!";
        json_Activity = "JSON ACTIVITY";
        invalid_url = "Invalid file url..";
        sign_In = "Please Sign In";
        wrong = "Wrong";
        mct_please_select_chap = "Please select at least one chapter";
        please_select_one_topic = "Please select at least one topic";
        no_level_found_for_this_chapter = "No level found for Chapter";
        no_ques_available_for_this_chap = "No questions are available for this chapter";
        ex_test = "Brightpath Test:";
        time_complete = " Time Up";
        close_test = "Are you sure you want to close this test?";
        license_active = "License Activation";
        success_register = "You have been successfully registered. Your details are";
        success_register_new = "You have been successfully registered.";
        username = "Username :";
        pwd = "Password :";
        wrng_pwd = "Wrong Password";
        not_available_in_demo = "Not available in Demo Version";
        no_chapter_found = " No chapter found";
        no_internet_connected = "Internet connection not available";
        status_msg = "Status";
        upgrade_not_available = "Upgrade not available";
        user_log_db_not_writeable = "user_logs db is not in writable mode";
        txt_userid = "Userid:";
        // The prefix ends and the postfix starts with spaces, so a day count placed between them
        // stays separated.
        buffer_msg_days_prefix = " Your license is expired, please renew the license  ";
        buffer_msg_days_postfix = " to continue using Brightpath application. ";
        str_lic_validation_mesg = " We are unable to get the license status due to some technical error. Please try again ";
        service_template_not_created = "Sorry, Unable to create service template!!";
        no_service_type_found = "No service type found";
        select_any_option = "Please select any option ";
        no_preview_available = "No preview available";
        coming_soon = "Coming Soon!";
        empty_msg = " Field should not be empty! ";
        s_r_not_found = " Result not found! ";
        CARD_INVALID = "Sd card invalid";
        registered_successfully = "You have been successfully registered. Your details are:";
        line_no = "and line number:";
        selected_service_not_supported = "selected service not supported currently";
        renew = "RENEW";
        sync = "Sync to server";
        city_profile = "Enter City";
        pin_profile = "Enter Pincode";
        mobile_profile = "Enter mobile no.";
        school_profile = "Enter School Name";
        txt_view = "View";
        Select = "Select";
        title_search_data_not_found = "Sorry, No matching results found!!";
        search_result_for = "Search Results for ";
        Chapters = "Chapters";
        Search = "Search by Subject";
        enter_userid_pwd = "ENTER USER ID AND PASSWORD";
        select_grade = "Select Grade";
        no_items_found = "No items found...";
        deactivate = "Do you want to Deactivate Application ? ";
        loading = "Loading...";
        please_wait = "Please wait...";
        deacivate_app = "Deactivating Application...";
        checking_internet_conn = "Checking internet connection...";
        pdf_downloading = "Please wait pdf files downloading...";
        profile_update = "Please wait profile update!";
        binding_user_data = "Please wait,binding Tablet with web user Account...";
        saActivationMessage = "The activation is in process. This may take about a minute. DO NOT close this window or go back";
        saActivationRenewMessage = "The renew update is in process. This may take about a minute. DO NOT close this window or go back";
        validating_pwd = "Please wait, validating password...";
        check_user_registration = "Checking user registration...";
        chck_fr_update = "Checking for update...";
        provide_valid_email = "Please provide a valid E-mail!";
        click_ok_or_cancel = "Click OK to enter e-mail or Cancel to proceed.";
        take_test = "Take Test";
        resume_test = "Resume Test";
        practice_test = "Practice Test";
        mct = "";
        multiple_chapter = "Multiple Chapters";
        product_tour = "Product Tour";
        long_demo = "Long Demo";
        start_learning = "Start Learning";
        Reading_Autofilling = "Reading and Autofilling License info. Please Wait..";
        START_NEW_ACTIVATION_SCREEN = true;
        str_apk_npt_found = "Additional Support Files not found";
        msgforonetapintent = "Please launch scanner again to scan the barcode !";
        msg_for_success_activation = "Congratulations! Your License has been activated succesfully.";
        IsAndroidAudioPlayerEnabled = 0;
        universal_annotation = "Annotations";
        str_board_container_id = "";
        board_service_id = "";
        subjectContainerIdMocke = "";
        board_service_Type = "";
        testChapterName = "";
        exam_info_title1 = "Exam Details";
        exam_info_title2 = "Syllabus";
        exam_info_title3 = "Exam Pattern";
        SALT_NAME = "";
        isAppSA = false;
        IspringFileMode = 0;
        overrideFlagModeForPlayerJS = -1;
        selectedSubjectColor = "";
        selectedLeafNode = "";
        isLicenseActivated = 0;
        ApplicationMode = 1;
        launch_index = 0;
        CUSTOM_BOARD_ID = 0;
        totalTime = 1200000L;
        isTimerRunning = true;
        isClassFragment = false;
        isForceUpdate = false;
        isClassSelectedIndex = 0;
        diagnostic_test = "Diagnostic Test";
        sync_now = "Sync Now";
        update_card = "Update Card";
        isSubscriptionCall = true;
        tittle_attemptcreatetxtTitle = "Attempt Create Test";
        tittle_attempt_create_test = "Parent Tests & Reports";
        assigned_txtTitle_attempt = "Assigned Test & Reports";
        adapter_custom_test = "Custom Test";
        adapter_total_question = "Total Questions : 10 140 mins";
        adapter_tv_take_test = "Take Test";
        adapter_tv_analyze = "Analyze";
        filter_tab_tv_reset = "Reset all";
        poor = "Poor";
        learning_app = "The Learing App";
        login = "Login";
        mobile_number = "Mobile number";
        or = "";
        continue_with = "Continue with";
        login_with_activation_key = "Login with Activation Key";
        next = "Next";
        enter_password = "Enter Password";
        password_validation_message = "Please enter password.";
        show = "Show";
        forgot_password = "Forgot Password?";
        name = "Name";
        from = "from";
        enter_name = "Enter Child's name";
        Enter_License_id = "Enter Licence ID";
        enter_license_id = "Enter licence ID";
        Enter_Activation_Key = "Enter Activation Key";
        enter_activation_key = "Enter activation key";
        city = "City";
        locality = "Locality";
        others = "Others";
        i_agree_to = "I agree to";
        terms_n_conditions = "Terms & Conditions";
        privacy_policy = "Privacy Policy";
        mivinex = "Brightpath";
        email_id = "Email ID";
        email_id_or_license_id = "Email ID/License ID";
        Phone_Number = "Phone Number";
        Password = "Password";
        Change_Class = "Change Class";
        change_profile_class_info_message = "Choose your board and class here. Basis your selection, the data and package details will be shown. You will also be able to view packages bought for other classes.";
        CBSE = "CBSE";
        ICSE = "ICSE";
        Profile = "Profile";
        CONTINUE = "Continue";
        choose_optional_subject_info_message = "You can choose upto 5 subjects";
        Optional_Subjects = "Optional Subjects";
        Choose_Your_Own_Subjects = "Choose Your Own Subjects";
        Please_select_any_subject_first = "Please select any subject first.";
        Select_Your_Stream = "Select Your Stream";
        Please_wait = "Please wait...";
        no_selection_subject_message = "You did not select any subject. Please select any subject or another class.";
        no_internet_connection_message = "Please check your internet connection.";
        no_selection_class_message = "Please select any class first.";
        Last_Used = "Last Used";
        Select_Avatar = "Select Avatar";
        SELECT_FROM_GALLERY = "SELECT FROM GALLERY";
        TAKE_PICTURE = "TAKE PICTURE";
        Something_went_wrong_message = "Something went wrong, please try again.";
        big_image_size_error_message = "Image size is too big please select other.";
        Profile_Update_Successfully = "Profile Update Successfully.";
        Class_Update_Successfully = "Class Update Successfully.";
        Your_Trial_Expired = "Your Trial Expired";
        Unlimited_Access_for_next = "Unlimited Access for next";
        Profile_Details = "Profile Details";
        Account_Details = "Account Details";
        PROFILE_DETAILS = "PROFILE DETAILS";
        ACCOUNT_DETAILS = "ACCOUNT DETAILS";
        endTest = "End test";
        avatar_text = " Let's have fun in this learning journey of Brightpath";
        i_am_ready = "Yes, I am Ready";
        SELECT_USER = "Select User";
        SELECT_USEr_LOGIN = "Select user to login:";
        // Format strings: String.format(freeTrialMessage, "7 days") gives "You are on 7 days free
        // trial package". Without format, the "%s" is shown as-is.
        freeTrialMessage = "You are on %s free trial package";
        enjoyFreeTrial = "Enjoy your free trial with Brightpath %s left";
        notSubscribedMessage = "You have not subscribed to any package.";
        myPackages = "My Packages";
        buyPackages = "Buy Packages";
        activePackages = "Active Packages";
        inactivePackages = "Inactive Packages";
        online = "Online";
        offline = "Offline";
        internetNotAvailable = "Unable to connect to Brightpath. Please check your connection.";
        noOfflinePackage = "No offline packages available";
        keepLearning = "Keep learning from our packages";
        // Has a trailing space after the %s slot, which stays part of the formatted output.
        valid = "Validity: %s ";
        subjects = "Subjects";
        chooseSubjects = "Choose Subjects";
        packDetails = "Pack Details";
        uniqueFeatures = "Unique Features";
        proceedToBuy = "Proceed To Buy";
        payment = "Payment";
        paytm = "  Paytm";
        validTill = "Valid till %s";
        // Holds the same %s slot as validTill, so the same format argument fills either one.
        validTill_bangla = "\u0985\u09ac\u09a7\u09bf \u09ac\u09c8\u09a7 %s";
        invalidCoupon = "Invalid coupon code";
        paymentDetail = "Payment Detail";
        totalPrice = "Total Price";
        discount = "Discount";
        totalPayment = "Total Payment";
        inputVoucherCode = "Enter Coupon Code";
        apply = "Apply";
        paymentOption = "Payment Option";
        netBankingCard = "Netbanking/Credit/Debit Card";
        checkout = "Checkout";
        invalidCoupon2 = "Coupon/Activation Code is not valid";
        couponSuccess = "Coupon/Activation Code applied successfully.";
        purchaseComplete = "Purchase Complete. Package will expired after %s. Have a fun learning experience!";
        purchaseSuccessHeading = "You have successfully subscribed to Brightpath package";
        transactionSuccess1 = "Your transaction has been processed successfully. Your transaction id is ";
        transactionSuccess2 = "Your transaction has been processed successfully. ";
        redeemVoucher = "Redeem Voucher";
        enterVoucher = "Enter Voucher Code";
        voucher = "Voucher";
        validUpto = "Valid Upto";
        redeemFor = "Redeem For";
        dataAboveCorrect = "The data above is correct";
        redeem = "REDEEM";
        serviceDesc = "";
        timerTextLabel = "Time : ";
        totalTimerTextLabel = "Total Time : ";
        testTimerTextLabel = "Test Time : ";
        timeUp = "Time's up!";
        qaInstruction1 = "Please give the explanation for the answer wherever applicable.";
        qaInstruction2 = "To view correct answer choose your answer first.";
        questions = "Questions";
        instructions = "Instructions";
        submittedSuccessfully = "Completed Successfully";
        practiceSuccessfully = "Practice completed successfully!";
        adaptiveInstruction1 = "The test moved from Simple to Complex level for the learner to attempt";
        adaptiveInstruction2 = "The learner will attempt the questions based on his understandings";
        adaptiveInstruction3 = "The learners will not be able to re-attempt the questions once answered/skipped";
        submitTest = "Submit Test";
        swipeLeft = "Swipe left to next questions";
        gotIt = "Got It";
        reviewCaps = "Review";
        submitTestCaps = "Submit Test";
        abortTest = "Abort Test";
        testPaused = "Test Paused";
        timeOut = "Time Out";
        adaptiveExitWarn = "Quit now? All your progress will not be submitted";
        adaptiveSubmitSuccess = " Adaptive test has been successfully submitted";
        // The %s takes the action word: formatting with "submit" gives "Are you sure you wish to
        // submit the Adaptive Test ?".
        adaptiveExitWarn2 = "Are you sure you wish to %s the Adaptive Test ?";
        adaptiveExitWarn3 = "Submit Test? You still have time for this test";
        adaptiveExitWarn4 = "End and submit? You still have time for this test";
        quitTest = "Quit Test";
        quit = "Quit";
        noAdaptiveTest = "There is no adaptive test service available for this chapter";
        noAttempt = "Sorry, you have not attempted any question.";
        adaptiveSuccess = "Congratulations!";
        adaptiveFail = "Sorry! You need to give it another try";
        adaptiveSuccessMsg = "You have successfully cleared this test.";
        adaptiveFailMsg = "You have to score a minimum of 60% to clear this test.";
        yourScore = "Your Score";
        quesSkipped = "Questions Skipped";
        adaptiveResult = "Adaptive Test Result";
        duration = "Duration";
        correct = "Correct";
        seeStats = "See Statistics";
        doOthers = "Do the other tests";
        correctCaps = "Correct";
        wrongCaps = "Wrong";
        skippedCaps = "Skipped";
        questionShort = "Ques.";
        noRightAns = "No Right Answers";
        noWrongAns = "No incorrect Answer";
        noSkippedQues = "No Skipped Questions";
        // The \n in each of these forces a line break where a text view shows the message.
        mcq_msg1 = "This level comprises of easy questions. Minimum 60% score is required to qualify for \nthe next level. ";
        mcq_msg2 = "This level comprises of moderately difficult questions. Minimum 60% score is \n required to qualify for the next level. ";
        mcq_msg3 = "This level comprises of very difficult questions. Minimum 60% score is required to  qualify for Practice Tests.";
        levelNotPassed = "Level has not been passed";
        lastScore = "Last score:";
        levelPassed = "The level has been passed. Please go to next level.";
        allLevelsPassed = "All levels have been cleared.";
        noMcqAvailable = "There is no MCQ Service is available for this chapter";
        offlinePackageDeactivateMsg = "You would no more be able to access the \ncontent offline for this class.\nAre you sure you want to deactivate?";
        quesUnattempted = "Unattempted Questions";
        noUnattemptedQues = "No Unattempted Questions";
        dialogLoading = "Loading";
        syllabusCoverage = "Syllabus Coverage";
        progress = "PROGRESS";
        noReportError = "No Report Found";
        average = "Max Score";
        statistics = "Statistics";
        testPerformance = "Test Performance";
        me = "";
        ansKeys1 = "Answer Keys";
        topUser = "Top User";
        averageUser = "Average User";
        averageUserPerformance = "Average User Performance";
        myPerformance = "My Performance";
        subjectWisePerformance = "Subject Wise Performance";
        accuracyLevel = "Accuracy Level";
        correctResponseTime = "Correct Response Time";
        totalLearning = "Total Learning Time (Learn+Practice)";
        compareToaverage = "*Compared to users average";
        highestScoreSubject = "Highest Scored Subject";
        lowestScoreSubject = "Lowest Score Subject";
        shortSummary = "Short Summary";
        minuts = " Minutes";
        quesPerMin = " Questions/min";
        recentlyTakenTest = "Recently Taken Test";
        score = "Score";
        performance = "Performance";
        learningProgress = "Learning Progress";
        userAverage = "User Average";
        you = "You";
        bestUser = "Best User";
        details = "Detail";
        syllabusCovered = "Syllabus covered from Learn and Practice";
        bestOnLPT = "Based on LPT settlement";
        totalConsuption = "Total Consumption: ";
        hours = " Hours";
        timeTaken = "Time Taken";
        correctAns = " Correct Answer";
        wrongAns = "Wrong Answer";
        skipped = "Skipped";
        skipped_ = "Skipped";
        studyNow = "Study Now";
        scoreProgress = "Test Score Progress";
        averageTestDuration = "Average Test Duration";
        ansSpeed = "Answer Speed";
        accuracy = "Accuracy";
        viewTestAttempts = "View Test Attempts";
        improvedChapter = "Chapter that need to be improved";
        testTaken = " Test Taken";
        lastFiveMonthPerformance = "Last 5 months performance";
        timeSpent = "Total time spent";
        excercise = " Exercises";
        video = " Video";
        testMinuts = " minutes/test";
        testMinuts_ = "min/test";
        percentage = "Percentage(%)";
        yAxis = "Axis Y";
        scoreDetails = "Score Detail";
        attempedTest = "Attempted Tests";
        sort = "Sort";
        filter = "Filter";
        mcq1 = "MCQ Level 1";
        mcq2 = "MCQ Level 2";
        mcq3 = "MCQ Level 3";
        emAdaptive = "Brightpath Adaptive Test";
        ansKeys = "Answer Key";
        mcqLevel = "MCQ - Level";
        quizLevel = "Quiz";
        results = "Results";
        evaluation = "Evaluation";
        test_correct_response = "Correct Responses";
        test_wise_difficulty = "Test Wise Difficulty Analysis";
        all = "All";
        internetConnectionIsRequired = "Internet Connection is Required";
        seeResultsFor = "See Results for %s";
        // %d accepts only integer types. Formatting with 5 gives "5 Results Found", and a String
        // argument throws IllegalFormatConversionException.
        resultsFound = "%d Results Found";
        txt_adaptive = "Adaptive";
        allLevelsDone = "You have completed all the levels";
        clearPreviousLevel = "Please clear previous level to take test";
        noResultFound = "No Result Found";
        useOtherKeywords = "Try using other keywords";
        recentSearches = "Recent Searches";
        popularSearches = "Popular Searches";
        plzChooseSubjects = "Please choose your Subjects";
        enterCouponCode = "Please enter your Coupon/Activation code";
        enterValidEmail = "Please Enter Valid email id";
        enterValidMobile = "Please enter your 10 digits valid mobile number";
        enterAddress = "Please enter your address first.";
        enterPostalCode = "Please enter your postal code first.";
        plzEnterCity = "Please enter your city first.";
        profileUpdateSuccess = "Profile updated successfully!";
        imageUploadFail = "Sorry, unable to upload image to server, try again.";
        invalidUrl = "Sorry, invalid url";
        invalidCode = "Invalid code. Enter again.";
        labelEasy = "(e) Easy";
        labelMedium = "(m) Medium";
        labelDifficult = "(d) Difficult";
        labelEasy_weekly = "Easy (E)";
        labelMedium_weekly = "Medium (M)";
        labelDifficult_weekly = "Difficult (D)";
        time = "Time";
        Setting = "Setting";
        ABOUT_PC = "About PC";
        IT_HELP_SETTING = "It helps in replacing damaged tablets";
        Language_preferences = "Language Preferences";
        Choose_language = "Choose Language";
        About_device = "About Device";
        Select_language = "Select Language";
        language_submitted_successfully = "Language has been updated successfully!";
        endTest2 = "End Test";
        submitTest2 = "Submit Test";
        my_progress = "My Progress";
        lets_start_learning = "Let's Start Learning";
        over_all_progress = "Overall Progress";
        over_all_score = "Overall Score";
        test_taken = "Test Taken";
        tests_taken = "Tests Taken";
        correct_answer = "Correct Answers";
        correct_answeres = "Correct Answer";
        incorrect_answers = "Incorrect Answers";
        incorrect_answer = "Incorrect Answer";
        question_skipped = "Questions Skipped";
        tests_attempted = "Tests Attempted";
        hello = "Hello";
        diffculty_level = "Diffculty Level";
        time_Taken = "Time Taken";
        question_type = "Question Type";
        buy_package = "Buy Package";
        my_package = "My Packages";
        quiz = "Quiz";
        quiz_leaderboard = "Quiz Leaderboard";
        redeem_voucher = "Redeem Voucher";
        refer_a_friend = "Refer a Friend";
        rate_us = "Rate Us";
        em_achieve = "Acheive Dashboard";
        my_download = "My Downloads";
        contact_us = "Contact Us";
        sync_card = "Sync Card";
        select_your_chapter = "Select Your Chapter";
        select_your_topic = "Select Your Topic";
        select_your_subsubject = "Select Your Sub Subject";
        challenge_friends = "Challenge Friends";
        leader_board = "Leaderboard";
        lets_start_quizzing = "Let's Start Quizzing";
        select_chapter = "Select Chapter";
        select_topic = "Select Topic";
        end_quiz = "End quiz";
        end = "END";
        abort = "ABORT";
        end_quiz_dialog_instruction = "Do you really wish to end quiz ?";
        start_quiz = "Start Quiz";
        start_quiz2 = "Start Quiz";
        do_you_want_quit_qa = "Do you want to quit Q & A";
        do_you_want_quit = "Do you want to quit ";
        resume = "RESUME";
        your_exp_matters = "YOUR EXPERIENCE MATTERS";
        rate_us_instruction_one = "We'd love to hear what you think about our app.Take a moment to rate us on the Play Store";
        rate_us_instruction_two = "Enjoying Learning! \n Tap a star to rate it on Play store";
        not_now = "Not Now";
        feedback = "Feedback";
        never = "Never";
        may_be_later = "May be later";
        send_feedback = "Send Feedback";
        enter_feedback = "Enter Feedback";
        thanks_for_feedback = "Thanks for your valuable feedback!";
        please_enter_feedback = "Please enter your feedback and rating.";
        refer_friend = "Refer a Friend";
        invite = "Invite";
        invite_friend = "Invite Friend";
        refer_and_earn = "Refer your friends & earn cashback";
        refer_your_friends = "Refer your friends";
        // The \n in these referral texts breaks the line in the middle of the sentence.
        refer_your_friend_instruction = "Invite your 5 friends to use \n Brightpath- The Learning App.";
        your_friends_earn = "Your friends earn";
        your_frd_earn_instruction = "Once they download and sign up by clicking on the link shared, they will get 7 days free trial.";
        you_earn_too = "You earn too!";
        you_earn_too_instruction = "After your all 5 friends sign up, you'll receive additional 7 days free access.\n So start sharing!";
        term_condition_rf = "* Terms and Conditions:";
        term_condition_instruction_rf = "# You are entitled to get extended 7 days free access only once after referring 5 friends.";
        invite_friends = "Invite Friends";
        search_frd_ply_with = "Search a friend to play with";
        no_contact_found = "No contact found";
        send_request = "SEND REQUEST";
        select_subject = "Select Subject";
        no_data_found = "No data found";
        challenge = "Challenge";
        start_quiz_win_challenge = "Start the quiz to win this challenge";
        single_player_challenge_ins = "You can start without the opponent. They can accept the challenge later.";
        abort_challenge = "Abort Challenge";
        abort_instruction_one = "Do you really wish to abort this challenge?";
        abort_instruction_two = "Leaving the quiz will be considered as a loss \n  and the opponent will be declared as a winner";
        you_won = "";
        result_pending = "RESULT PENDING!";
        aborted = "Aborted";
        aborted_caps = "ABORTED!";
        waiting = "Waiting";
        you_lose = "YOU LOSE!";
        its_tie = "";
        information = "Information";
        ok_caps = "";
        waiting_for_opponent = "Waiting for opponent";
        multi_player_ins = "You can start without the opponent. They can accept the challenge later.";
        start_learnings = "Start Learning!";
        national_weekely_test_series = "National Level Weekly Test Series";
        last_seen = "Last Seen";
        whats_trending = "What's Trending";
        introducing_weekly_test = "Introducing weekly test";
        weekly_test_overview = "Weekly Test Overview";
        take_tests = "Take Test";
        live_test = "Live Test";
        total_test_attemted = "Total test attempted";
        next_week_test = "Next Week Test";
        attempted = "Attempted";
        not_attempted = "Not Attempted";
        weekly_test_list = "Weekly Test List";
        trial_pkg_expired = "Your free trail has expired. Please subscribe to Brightpath Packages.";
        no_test_this_week = "No tests for this week.";
        not_cannected_to_internett = "Seems like you are not connected to the Internet";
        instruction = "Instructions";
        question = "Question";
        minutes = "Minutes";
        minute = "Minute";
        minutes_small = "minutes";
        minute_small = "minute";
        you_will_score_plus_four = "You will score +4 for each right answer";
        there_will_negative_marks = "There will be negative marks ie-1 for each wrong answer.";
        overview_small = "Overview";
        out_of = "out of";
        ans_keys = "Answer Key";
        question_wise_analysis = "Question Wise Analysis";
        chapter_wise_analysis = "Chapter Wise Analysis";
        difficulty_wise_analysis = "Difficulty Wise Analysis";
        revise_chapter = "Revise Chapter";
        not_taken_any_test = "You have not taken any test yet";
        avarage_performance = "Average Performance";
        total_test_taken = "Total Tests Taken - ";
        you_are_average_score = "You are the average score";
        show_details = "Show Details";
        key_focus_area = "Key Focus Areas";
        need_improve_performance_area = "You need to improve your performance in these subjects";
        test_attempted = "Test Attempted";
        test_wise_analysis = "Test Wise Analysis";
        pre_achive_test = "Pre Achieve Assessment Report";
        weekly_test_report = "Weekly Test Report";
        quick_test_report = "Quick Test Report";
        adaptive_test_report = "Adaptive Test Report";
        mcq_test_report = "MCQ Report";
        all_report = "Reports";
        correct_response = "Correct Responses";
        test_total_question = "Test (Total Question)";
        test_not_available = "Test is not available...";
        start_caps = "Start";
        ended_test_before_time = "You've ended the test before time.";
        note = "Note : ";
        weekly_test_description = "Your peer rank and detailed performance will be available upon completion of total test time.";
        submit_small = "Submit";
        time_caps = "Time";
        review = "Review";
        end_test = "End Test";
        oops_time_up = "Oops! Time up!";
        oops_time_up_description = "Your detailed performance report is now ready.";
        view_report = "View Report";
        cancel = "Cancel";
        start = "Start";
        cancel_createtest = "Cancel";
        start_createtest = "Start";
        submit_test_before_time = "Are you sure you want to submit the test ?";
        buy_package_caps = "BUY PACKAGE";
        have_voucher_code = " I have a Voucher Code";
        no_frd_online = "You do not have any friend Online.";
        do_it_later = "Do It Later";
        license_activation_title = " License Activation";
        request_free_home_demo = "   Request a Free Home Demo";
        request_call_back = "   Request a Call Back";
        solution = "Solution";
        we_are_fatching_your_information = "We are fetching your information. Please wait...";
        class_small = "Class";
        thank_you = "Thank You";
        offers = "Offers";
        quick_update = "Quick Update";
        update_profile = "Complete profile for convenience access of Brightpath account";
        request_free_counselling_session = "REQUEST A FREE COUNSELLING SESSION";
        remaining_time = "Remaining Time:- ";
        remaining_time_ = "Remaining Time: ";
        review_weekly_test = "Review Weekly Test ";
        review_homework_test = "Review Homework Test ";
        review_worksheet_test = "Review Worksheet Test ";
        topic_wise_analysis = "Topic Wise Analysis";
        view_analysis = "View Analysis";
        result = "Result";
        i_have = "I have";
        a = "";
        voucher_code = "Voucher Code";
        heading_text_call_back = "We are changing the way how students think about education. For students who choose to learn with us our app presents a flexible unique of Video based Learning. ";
        // The <br><br> becomes a blank line only when the text goes through an HTML renderer such
        // as Html.fromHtml. Plain setText shows the tags literally.
        heading_text_request_home_demo = "Brightpath is here with its unique visual learning solutions based on the holistic pedagogy of Learn-Practice-Test.<br><br>Call our expert counsellors home and gain valuable insights through a free and personalised interaction with them!";
        Phone = "Phone";
        Address = "Address";
        choose_demo_date = "Choose Demo Date";
        recent = "Recent";
        earlier = "Earlier";
        total_challenge = "Total Challenge :";
        please_enter_your_city = "Please enter your city  first";
        please_enter_your_address = "Please enter your address first";
        please_select_demo_first = "Please select demo date  first";
        overall_performance = "Overall Performance";
        view_all = "View all";
        free_trial_expired_please_buy = "Free trial expired. Please Buy";
        unlimited_access_for_next = "Unlimited access for next";
        show_less = "Show less";
        you_have_already_purchesed_package = "You have already purchased this package, please select another package.";
        please_select_another_package = "You have already purchased this package, please select another package.";
        syncing_contact_please_wait = "Syncing contacts. Please wait...";
        select_contact_to_invite = "Please select a contact to send invite";
        package_details = "Package Details";
        submitting_quiz = "Submitting quiz...";
        multiplayer_challenge_result_ins_one = "For every quiz you take, you will earn points on the below mentioned criteria";
        multiplayer_challenge_result_ins_two = "You can now earn badges as per below mentioned criteria for Quiz";
        points = "points";
        Novice = "Novice";
        Below = "Below";
        Default = "Default";
        Proficient = "Proficient";
        Enthusiast = "Enthusiast";
        know_it_all = "";
        Expert = "Expert";
        Geek = "Geek";
        badges = "badges";
        updating_score_wait = "Updating score, Please wait..";
        for_every_quiz_you_will_earn = "For every quiz you take, you will earn";
        on_the_below_mentioned_criteria = "on the below mentioned criteria";
        you_can_now_earn = "You can now earn";
        as_per_below_mentioned_criteria = "as per below mentioned criteria for Quiz";
        please_enter_valid_gender = "Please enter valid gender either Male or Female.";
        highest_scored_subject = "Highest Scored Subject";
        lowest_scored_subject = "Lowest Scored Subject";
        target_score = "Target Score";
        Target = "Target";
        attempted_answer = "Attempted Answer";
        explanation = "Explanation";
        call_expert_free_home_demo = "Call our expert counsellors home and gain valuable insights through a free and personalised interaction with them!";
        your_answer = "Your Answer";
        request_submitted = "Request Submitted";
        get_in_touch_call_back = "Get in touch with us to make your learning journey more fun, exciting and engaging!";
        average_score = "Average Score";
        CORRECT = "CORRECT";
        WRONG = "WRONG";
        SKIPPED = "Skipped";
        not_select_subject_class = "You did not select any subject. Please select any subject\n or another class.";
        something_went_wrong = "Something went wrong, please try again later.";
        full_access = "Full Access";
        Deactivate = "Deactivate";
        Renew_License = "Renew License";
        extended_validity_license = "Extended the validity of license";
        submitted_successfully = "Submitted Successfully";
        second_question = "Seconds / Question";
        sync_now_instruction = "We're sorry that your sync is interrupted due to connectivity issues.Please press sync now to update your data.";
        start_demo = "Start Demo";
        welcome_feedback = "We welcome your feedback";
        help_improve_exp = "Help us improve your experience by taking our short surveys";
        no_thanks = "No Thanks";
        give_feedback = "Give Feedback";
        other_student_learning = "Other Students are Learning";
        txt_sync_with_server = "Successfully synced with server!";
        license_deactivation = "License Deactivation";
        Deactivating = "Deactivating , ";
        license_deactivated_successfully = "License has been deactivated successfully";
        subject_taken = "Subject Taken";
        create_password = "Create Password";
        create_password_instruction = "Input password that easy to remember but not easy to guess";
        retype_password = "Retype Password";
        oops_please_check_errer = "Oops, please check your intrnet connection!";
        answer_detail = "Answer Detail";
        next_question = "Next Question";
        previous_question = "Previous Question";
        expert_answer = "EXPERT ANSWER";
        view_answer = "View Answer";
        second_correct_question = "Seconds/Correct question";
        no_connection_message1 = "I am unable to connect to the internet";
        no_connection_message2 = "Wi-Fi & mobile data are unavailable.";
        no_connection_message3 = "Please check your connection";
        few_insights = "Here I have few insights for you";
        connect_with_mentor = "Connect with Mentor";
        offlene = "Offline";
        oops_seems_query_out = "Oops! This query seems to be out of your syllabus. Please connect with your mentor for instant resolution.";
        already_connected = "Already Connected";
        still_have_doubt = "Still have doubt";
        find_solution_looking_for = "Did you find the solution you were looking for?";
        your_feedback_help = "Your feedback will help us to serve you better";
        skip_step = "Skip this Step";
        daubt_instruction_one = "Ask me your doubts and I will answer them for you in no time! Incase I am unable to answer your question, I will forward it to your mentor and get him to answer it for you as soon as possible! But keep in mind,";
        i_have_trouble = "I have trouble understanding handwritten questions.";
        crop_whole_equation = "Crop the whole question.";
        crop_only_at_time = "Crop only one question at a time.";
        if_clicking_photo = "If clicking a photo is not an option, type out your doubt.";
        hope_you_have = "Hope you have subscribed to achieve to connect your mentor.";
        question_mentor = "I have received your question and your mentor will connect you shortly to help you out.";
        student_mentor_application = "Achieve Dashboard";
        achieve_sma_instruction = "Achieve is a service which provides  real time doubt resolution,problem solving,and complete mentorship programme,where Brightpath'teachers use SNAAP(Student Needs Analysis and Academic Profile)to ensure that you do well in your academic journey by providing real time support.";
        achieve_features = "Achieve Features";
        work_sheet = "Worksheet";
        homework = "Homework";
        shedule_call_mentor = "Schedule a call with Mentor";
        daubt_clearing = "Doubt Clearing";
        know_more_ = "";
        call_now_ = "Call now 1800-000-0000";
        homework_overlay = "Hello! Your mentor has created and assigned homework to you. Download, finish and upload it back soon!";
        doubt_overlay = "Ask your doubts and queries, and get instant resolution with the help of Alex and your mentor! ";
        worksheet_overlay = "Hey! Your mentor has specially created these worksheets and assigned them to you. Download, attempt and upload to test your concept clarity.";
        submitted = "Submitted";
        evaluated = "Evaluated";
        whoops = "Whoops!";
        no_work_sheet_assigned = "No worksheet is assigned";
        no_mock_test_assigned = "No mock test is assigned";
        upload_overlay = "Here, you can upload your answer sheet in either an image or a pdf format.";
        download_overlay = "This will download the worksheet assigned to you by your mentor.";
        download_overlay_homework = "This will download the homework assigned to you by your mentor.";
        home_assignment = "Home Assignment";
        no_homework_assigned = "No homework is assigned.";
        Reupload = "Reupload";
        view_feedback = "View Feedback";
        view = "View";
        upload = "Upload";
        date_ = "Date";
        not_select_image_five = "You can not select more than five images at a time";
        checked = "Checked";
        unchecked = "Unchecked";
        not_submitted = "Not Submitted";
        download = "Download";
        notattempted = "Not Attempted";
        under_evaluation = "Under Evaluation";
        report_awaited = "Reports Awaited";
        ssma_worksheet_title = "Worksheet";
        sma_select_subject = "Select Subject";
        sma_worksheet_assigned = "Assigned";
        sma_worksheet_result = "Result";
        sma_worksheet_status = "Status";
        sma_attempted = "Attempted";
        sma_not_attempted = "Not Attempted";
        sma_view = "View";
        sma_worksheet = "Worksheet";
        sma_homework = "Homework";
        sma_milestone = "Milestone Tracking";
        sma_doubt = "Doubt Clearing";
        sma_calendar = "Calendar";
        sma_filter_success_message = "Filter applied successfully.";
        sma_filter_validation_message = "Please select at least one subject.";
        select_all = "Select All";
        text_instruction = "Test Instruction";
        mct_instruction = "60% is the minimum marks that must be obtained.";
        start_from_where = "Start from where you left off!";
        personalized_mode = "Personalized Mode";
        library_mode = "Library Mode";
        start_journey = "Start Journey";
        educate_screen_instruction = "Eager to know when the journey switched modes? Observe the different path colors to find out!";
        Orange = "Orange";
        orange_color_desc = "Depicts the covered average path.";
        Grey = "Grey";
        gray_color_desc = "Depicts the uncovered path.";
        lock_desc = "This depicts the unlocked items in the journey.Study to get each concept unlocked.The first is unlocked for you!";
        hey = "";
        personalized_desc = "Just a moment! I am creating the best learning path for you.";
        need_improvement = "Need Improvement";
        good_learner = "Good Learner";
        good_learner_desc = "Your  performance need little more attention. we have created a fresh path for you based on your Scores.";
        expert_desc = "You are doing good. Based on your knowledge level calculations  we have created a fresh path for you.";
        lets_get_start = "Let's get Started";
        lets_pick_from = "Let\u2019s pick from where you left. Continue learning!";
        need_focus_more = "You need to focus more!  we have created a fresh path for you based on your last performance.";
        change_profile_class_info_message_alex = "Changing your class will show all data as available as per your board class including packages. You will be able to view bought packages for other classes.";
        rate_us_instruction_one_alex = "While we are busy getting best learning experience to you, please share your app experience or tell us how to improve";
        get_in_touch_call_back_alex = "Sit Tight and We Will Get In Touch";
        purchaseSuccessHeading_alex = "You have succeed  subscribe to Brightpath package";
        Valid_ = "Valid";
        days = "Days";
        refrence_number = "Reference Number";
        order_date = "Order Date";
        expiry_date_ = "Expiry Date";
        cost = "Cost";
        payment_mode = "Payment Mode";
        grade_ = "Grade";
        your_learning_analytics = "Your detailed subject and chapter wise analystics";
        your_learning_analytics_ = "Your detailed subject and chapter wise analystics";
        have_a_look = "Have a look on your subject wise percentage";
        view_performance_analysis = "View your performance analysis";
        achieve_dashboard = "Achieve Dashboard";
        connect_parent = "Connect Parent";
        parent_number = "Enter Parent's Number";
        buy = "BUY";
        enter_city = "Enter City..";
        current_location = "Current Location";
        other_cities = "Others cities";
        type_own_city = "Type your own city";
        buy_pkg_dialog_ins = "One Chapter of each subject is available during free trial. Please subscribe to Brightpath Packages.";
        term_condition_buy_pkg = "I agree with all the ";
        term_condition = "Terms and Conditions ";
        select_payment_mode = "Please select payment mode ";
        voucher_applied_successfully = "Voucher applied successfully ";
        voucher_not_applied_successfully = "Voucher not applied successfully ";
        term_condition_ins = "Please check terms and conditions before proceeding. ";
        buy_pkg_payment_ins = "Your payment method will be applied to your next billing cycle.This monthly subscription is automatically billed on the first day of each billing period";
        worksheet_not_assigned = "Worksheet not assigned";
        buy_pkg_sma = "It seems that your free trial has expired and you aren't subscribed to the product. Subscribe now to continue learning with me!";
        enter_parents_no = "Please Enter Your Parent's Number .";
        enter_valid_parents_no = "Please Enter Valid Parent's Number .";
        enter_valid_email = "Please enter your valid email address first.";
        enter_valid_emails = "Please enter Parents valid email address first.";
        enter_your_city = "Please enter your city.";
        captcha_ins = "Hey Brightpath user, Before you proceed help me here.";
        continue_learning = "Continue Learning.";
        take_test_evaluate_learning = "Take a small test , evaluate the learning.";
        i_have_practice_paper_for_you = "I have some more practice questions for you.";
        lets_try_solving_this = "Let's try solving this.";
        recentSearche_chatbot = "Recent Search";
        clear_all = "Clear all";
        search_here = "Search here";
        endQuiz = "End Quiz";
        nextQuestion = "Next Question";
        // The <b> tags bold the welcome phrase only when the text is rendered as HTML.
        quizTextMessage = "<b>Welcome to Quiz !</b> This quiz will test your knowledge of all the subjects.Explore the quiz and Enjoy Learning.";
        gotItMessage = "Got it";
        chatBotRank = "Rank";
        chatBotScore = "Score";
        message_copied = "Message Copied";
        for_valuable_feedback = "Thank you for your valuable feedback.";
        questionTxt = "Question";
        just_a_moment_loader = "Just a moment! I am creating the best learning path for you.";
        capturing_video_better_understanding = "Captivating videos for better understanding.";
        engaging_animation_video = "Engaging animations and videos for impactful learning experience.";
        insightful_content = "Insightful content for interdisciplinary learning.";
        enhancing_word_power = "Enhancing word power through etymology and pronunciation.";
        visually_appealing_modules = "Visually appealing modules with multimedia and impactful voice overs.";
        objective_question_access = "Objective questions to assess in-depth knowledge of the lesson.";
        graphical_representation = "Graphical representation highlighting important concepts.";
        precise_meaning_ful = "Precise and meaningful answers to textbook questions.";
        chapterwise_question_answer = "Chapter wise question-answers for practice and exam preparation.";
        a_measurment_tool = "A measurement tool to assess learning.";
        creative_task_based = "Creative tasks based on chapter wise themes.";
        learn_lesson_through = "Learn the lesson through activities and animations.";
        complete_your_quick_test = "Complete your quick test.";
        on_boarding = "On - Boarding";
        on_boarding_ins_sma = "! Before we begin, let\u2019s create your profile by following these simple steps.";
        steps_for = "STEPS FOR";
        onboarding = "";
        pre_onboardind_achieve = "Pre On-Boarding Achieve Assessment ";
        pre_on_boarding_ins = "Hello! This test will evaluate and analyse your performance in class ";
        hi = "";
        your_mentor = "Your Mentor";
        schedule_a_call = "Schedule a Call";
        PARENT_DETAILS = "Parent Details";
        class_teacher_name = "Class Teacher Name";
        select_age = "Select Age";
        new_user = "New User";
        sign_up = "Sign Up";
        already_registered = "Already Registered";
        create_account = "Create Account";
        enter_parents_mobile_no = "Enter Parent's Mobile number";
        enter_parents_email_id = "Enter Parent's Email Id";
        enter_mobile_no = "Enter Mobile Number";
        enter_mobile_no_email_id = "Enter Email ID/Mobile Number";
        gts_msg_1 = "If you or your school would like to sign up for Go To School product, reach us at ";
        gts_msg_2 = "or Dial";
        please_select_class = "Please Select Class\u200b";
        complete_previous_step = "Please complete previous step\u200b";
        Conditions = "Conditions";
        terms = "Terms";
        login_caps = "Login";
        signup_already = "SignUp";
        enter_valid_mobile_no = "Please enter a valid mobile number.";
        accept_term_condition = "Please accept Terms & Conditions.";
        enter_your_name = "Please enter your name.";
        please_select_age = "Please enter valid age.";
        please_enter_mobile_no = "Please enter your mobile number";
        enter_desired_details = "Please enter desired details";
        enter_your_password_first = "Please enter your password first.";
        your_account_verified_first = "Your account is not verified ,please verify your account first.";
        wait = "wait";
        choose_your_board_class = "Choose Your Board and Class";
        lets_select_stream = "Let's select stream for you";
        hide = "Hide";
        create_new_password = "Create new Password";
        ins_create_password = "Input password that easy to remember but not easy to guess";
        enter_new_password = "Enter new Password";
        please_enter_password_to_proceed = "Please enter password to proceed";
        mobile_number_enter_signup_to_proceed = "This mobile number that you have entered is new.Sign Up to proceed.";
        select_date_range = "Select your date range";
        reupload = "Reupload";
        correct_answers = "Correct Answers";
        min = "min";
        billed_monthly = "Billed Monthly";
        billed_half_yearly = "Billed Half Yearly";
        billed_annualy = "Billed Annually";
        billed_quaterly = "Billed Quarterly";
        month = "Month";
        answered_correctly = "answered correctly";
        statics = "Statics";
        correct_answer_small = "correct answer";
        correct_answers_small = "correct answers";
        please_select_any_sub = "Please select any subject.";
        multiple_chapter_test = "Multiple Chapter Test";
        went_wrong_something = "Something Went Wrong";
        do_you_want_quit_boardPaper = "Do you want to quit ";
        unable_to_communicate = "Unable to Communicate with Server";
        time_up = "TIME UP!";
        dialog_lock_journy_ins = "Complete studing previous concept to move to next concept.";
        you_got_that_right_ins = "You got that right. Just in time.";
        nick_in_ins = "That was in the very nick of time!";
        great_you_put_ins = "Great! You put in lot of hard work. ";
        little_slow_but_ins = "Little slow but marked a right shot!";
        that_was_great = "That was great!";
        it_seems_you_put_great = "It seems you put a great logic!";
        bravo_was_quick = "Bravo that was quick.";
        swift_move = "Swift move take a bow.";
        smashing_perfect_ans = "Smashing perfect answer. ";
        well_done_just_what_ins = "Well Done! Just what you needed.";
        smart_moves_ins = "Great! It was a smart move";
        that_was_right_shot = "Well done! That was a right shot.";
        you_scored = "You Scored";
        expert = "EXPERT";
        excellent = "Excellent";
        beginner = "Beginner";
        skilled = "Skilled";
        average_mt = "Average";
        personalized_quicktest_ins = "Based on your performance, we have added some elements to your learning journey. Hop onto them and improve your learning outcomes.";
        hours_txt = "Hours";
        seconds_txt = "seconds";
        just_moment_ins = "Just a moment! I am creating the best learning path for you.";
        alex_intro_dashboard = "My name is Alex and i am here to assist you in your learning journey. Ask me any and everything related to your chapters,subjects,or the learning flow. Click a picture or type out your question, but remember, you can ask only one doubt at a time, Happy learning!";
        alex_intro_dashboard1 = "My name is Alex and I am your learning buddy.";
        alex_intro_dashboard2 = "  I will help you navigate the app.";
        alex_intro_dashboard3 = " Resolve all your doubts,One doubt at a time.";
        alex_intro_dashboard4 = "Be your companion on your personalized learning journey.";
        alex_intro_dashboard5 = " Enjoy learning with Brightpath!";
        i_have_doubt = "I have a doubt";
        type_your_doubt = "Type your doubt";
        buttonstatus = "Status";
        testsTaken = " Tests Taken";
        total_ques_test = "Test (Total Question)";
        do_yoy_want_to = "Do you wish to switch to";
        lets_begin_personalized_journey = " Let's begin your personalized learning journey!";
        alex_ins_change_journey = "Hi I am Alex, and I am your companion in this learning journey. I will keep on adding the visual modules, tests and practice questions based on your performance throughout the journey.";
        please_enter_your_name = "Please enter your name";
        type_to_search_school = " Type to Search school/code";
        please_enter_valid_email = "Please enter valid email.";
        please_enter_your_name_first = "Please enter your name first.";
        you_have_not_select_any_city = "You have not selected any city";
        your_city_not_found_please_select_others = " Your city is not found please select from others";
        we_have_cancelled_your_em_pkg = "We have cancelled your brightpath subscription. You have access to the learning content until....";
        subscription_cancelled_successfully = "Subscription Cancel Successfully";
        camera_permission_required = "Camera Permission is Required";
        image_not_captured = " Image not captured.";
        prob_fetching_image = "Problem while fetching image";
        image_resolution_low = "Image resolution very low";
        Solution = "Solution";
        view_solution = "View Solution";
        still_have_doubt_solution = " Still have doubt";
        Ques = "Ques";
        right_answer = "Right Answer";
        ans = "";
        please_wait_data_sync_server = "Please wait until data sync to server.";
        chapter_name = " Chapter name";
        previous_ques_caps = "PREVIOUS QUESTION";
        Marks = "Marks";
        next_ques_caps = "NEXT QUESTION";
        there_is_no_adaptive_test = "There is no Adaptive test Service is availabe for this chapter";
        Explanation = " Explanation";
        no_test_schedule_current_week = "No test is scheduled in the current week. Sit Back, relax and revise !Click to view Analysis of previous tests taken.";
        we_are_expecting_slow_internett = "We are experiencing slow internet connectivity. Please try again later...";
        upload_files = "Upload Files";
        view_homework = "View Homework";
        upload_homework = "Upload Homework";
        evaluated_homework = "Evaluated Homework";
        your_response = "Your Response";
        download_errer = "Download error";
        image_not_fatched = "Image not fetched";
        view_more = "View more";
        maximum_three_number_selected = "Maximum 3 friends can be selected.";
        result_challenge_ins = "Hey there! I am using Brightpath Learning app to take quiz and check my preparation for Exams. Download \u201c Brightpath Learning app\u201d to take quiz and assess your preparation level against your peers";
        your_points_will_add = "Your points will add to leaderboard rank";
        no_annual_pack_available = "No annual package available.";
        pkg_already_purchesed = "Package already purchased.";
        averageOnly = "Average";
        show_more = "Show More";
        mobile_no_exist = "Mobile number already exists.";
        previous_week = "Previous Week";
        whats_app_not_installed = "WhatsApp is not installed !";
        email_not_installed = "Email application is not installed !";
        facebook_not_installed = "Facebook is not installed !";
        twitter_not_installed = "Twitter is not installed !";
        crop_your_image = "Crop your image";
        rotate = "ROTATE";
        your_mentor_has = "Your mentor has scheduled to complete the chapter from ";
        to = "";
        start_learning_visual = "Start learning the visual module and clear the concept.";
        give_small_test = "Give a small test and evaluate the performance.";
        practice_these_ques = "Practice these questions and getter a better understanding of the concept.";
        you_are_fast_learner = "You are a fast learner. Keep it up!";
        you_are_on_time = "You are on time";
        seems_as_if_u = "Seems as if you have not yet started studying the assigned concept.";
        thats_great_that = "That's great that you have already completed the concept. Revise and complete your scheduled tasks.";
        alex_is_typing = "Alex is typing";
        click_photo_choose_from_gallery = "Click photo or choose from gallery.";
        goOnline = "You need to go online to use this feature";
        notOnline = "You're not Online";
        conceptLearning = "Concept Learning";
        learnVisually = "Learn your concepts visually";
        Subscribed = "Subscribed";
        free_trial = "Free Trial";
        unlimited_access_ninty_days = "Unlimited access free for 90 Days";
        data_available_last = "Data available is of last";
        quiz_require_working_internett = "Quiz requires a working internet connection. Please check your that you are connected to the internet and try again.";
        sorry_i_didnot_get = "Sorry, I didn\u2019t get that. Can you tell me that again!";
        about_pc = "About PC";
        enter_otp_proceed = "Please enter otp to proceed";
        enable_disable_alex = "Enable or disable ALEX";
        please_select_board_first = "Please select board first.";
        sec = "sec";
        caps_submit = "SUBMIT";
        next_time = "Next time";
        passwared_not_matched = "Entered password did not match.";
        passwared_created_successfully = "Password created successfully.";
        enter_your_email = "Enter Your Email";
        search_country = "Search country";
        enjoyFreeTrial2 = "Enjoy your free trial with Brightpath ";
        payment_success = "Success! You are now registered to your brightpath account.";
        parents_mobile_no = "Parent's Phone Number ";
        Alex = "Alex";
        journey_mode = "Journey mode";
        Success = "Success";
        successfully = "successfully";
        global = "GLOBAL";
        play_daily_quiz = "Play Daily Quiz";
        search = "Search";
        credit_debi = "Credit Card/Debit Card";
        left = "left";
        Lesson = "Lesson";
        Animation = "Animation";
        ncert_solution = "NCRT Sloutions";
        hot = "HOT";
        qa = "";
        add_parent = "Add Parent";
        achieve_new_ins = "Achieve is a scientific learning process developed at Brightpath to ensure academic success for each student.";
        personalized_guidence = "Personalized Guidance";
        interactive_learning = "Interactive learning";
        doubt_clearing_session = "Doubt Clearing Session";
        complete_performance_analysis = "Complete Performance Analysis";
        weekly_test = "Weekly Test";
        how_it_helps = "How it helps?";
        access_potential = "Access \n Potential";
        directs_efforts = "Directs \n Efforts";
        improve_performance = "Improves\nPerformance";
        help_achieve_academic_goals = "Helps Achieve \n Academic Goals";
        key_features = "Key Features";
        create_your_test = "Create Your Test";
        create_your_test_sub_title = "Customize test based on chapter preparation and difficulty level.";
        customize_your_test = "Check Your Preparedness";
        check_your_preparedness = "Check Your Preparedness";
        no_predefined_test_available = "You can create your own test basis on your preparation level.";
        no_predefined_test_available_text = "No Predefined Test Available";
        select_chapter_topic = "Select Chapter & Topic";
        create_new_test = "Create New Test";
        select_difficulty_level = "Select Difficulty Level";
        customize_difficulty_level = "Customize Difficulty Level";
        select_test = "Select Test";
        available_coupons = "Available Coupons";
        personalized_guidance = "Personalized Guidance";
        test_progress = "Test Progress";
        oh_you_lose = "Oh You Lose!";
        push_limits_a_little = "Push your limits a little more. Try harder next time!";
        well_done = "Well-Done!";
        you_have_done_great_job = "You have done a great job. Keep it up.";
        score_card = "Scorecard";
        school_added_successfully = "School added successfully.";
        yesterday = "Yesterday";
        wrongAnwers = "Wrong Answers";
        sorry_try_again = "Sorry! Please try again.";
        guardian = "Guardian";
        hello_welcome_back = "Hello,\nWelcome Back";
        name_enter = "Enter Name";
        END_TEST_MESSAGE = "Are you sure you wish to End the test";
        CORRECT_ANS_SMALL = "Correct Answer";
        WRONG_ANS_SMALL = "Wrong Answer";
        SKIPPED_QUES = "Question Skipped";
        RESULT_SMALL = "Result";
        HASIL_TEST = "Hasil Test";
        MENIT = "Menit";
        SOAL_JAM = "";
        MINUTES_PER_QUES = "minutes/question";
        BENAR = "Benar";
        Dijawab = "Dijawab";
        mudah = "";
        medium = "(m) medium";
        sulit = "(s) sulit";
        benar = "benar";
        salah = "salah";
        dilewati = "dilewati";
        waktu = "";
        Pertanyaan = "Pertanyaan";
        Lamanya = "Lamanya";
        LEVEL_1 = "Level 1";
        PLS_TRY_AGN = "Please try again";
        ELG_NXT_LEV = "Eligible for next level";
        NOT_PASSED = "You have not passed minimum score for this test";
        CLEARED_TEST = "Congrats! You have cleared this test";
        LEVEL_SMALL = "Level";
        ANSWER_KEYS = "Answer Keys";
        ANSWER_KEY = "Answer Key";
        HOUR = "Hour";
        SECONDS = "Seconds";
        SECONDS_small = "seconds";
        SECONDS_PER_SOAL = "Seconds/Soal";
        LEADER_BORAD = "Leaderboard";
        GLOBAL_RANK = "Global Rank";
        STATE_WISE = "STATE WISE";
        SCHOOL_WISE = "SCHOOL WISE";
        Global_Rank = "Global Rank";
        POINTS = "Points";
        TODAY = "Today";
        THIS_WEEK = "";
        LAST_WEEK = "";
        NO_DATA_FOUND = "No data found";
        VIEW_FULL_LIST = "View Full List";
        RANK = "RANK";
        YOUR_RANK = "YOUR RANK";
        PTS = "";
        SECONDS_PER_QUES = "Seconds/Ques";
        MARKS = "Marks";
        TAKE_QUIZ = "Take Quiz";
        UPDATE_PROFILE = "Update My Profile";
        NOT_TAKEN_QUIZ = "You have not taken any Quiz.";
        UNABLE_TO_SHW_CTY_RNK = "Sorry we are unable to show your rank city wise. Please update your city details in \"My Profile\" section.";
        UNABLE_TO_SHW_STATE_RNK = "Sorry we are unable to show your rank state wise. Please update your country, state and city details in \"My Profile\" section.";
        NO_DATA_AV = "No Data Available";
        GLOBAL = "Global";
        QUIZ_DATA_NOT_AVAILABLE = "Quiz Data not available.";
        FRIENDS = "Friends";
        HISTORY = "History";
        INVITE_FRIEND = "Invite Friends";
        INVITE_TO_PLAY = "Invite to play quiz against your friends";
        WHATSAPP_INVITE = "Whatsapp Invite";
        EMAIL_INVITE = "Email Invite";
        TEXT_INVITE = "Text Invite";
        SHARE_SOCIAL = "Share On Social Media";
        FACEBOOK = "Facebook";
        TWITTER = "Twitter";
        CHALLENGE = "Challenge";
        CHLLNGE_RANDOM_PLAYER = "Challenge Random Player";
        NO_FRIEND_TEXT = "Currently you have no friends. Invite friends to challenge them in a quiz.";
        SIGN_UP_RECC = "We recommend sign up by facebook or google+ to play against your friends";
        NO_CHALLENGE = "No challenges found.";
        OVERVIEW = "Overview";
        DETAILED_ANALYSIS = "Detailed Analysis";
        INSIGHTS = "Insights";
        SCORE_COMP = "Scores Comparison";
        ME = "";
        TOTAL_TEST_TAKEN = "Total Test Taken";
        TEST_SCORE = "Test Score";
        VIEW_SUB_SCORE = "View this subject score detail";
        CONTENT_CONSUMPTION = "Content Consumption";
        PROGRESS = "Progress";
        KEY_FOCUS_AREA = "Key Focus Area";
        SORT_BY = "Sort by";
        NEWEST = "Newest";
        OLDEST = "Oldest";
        HIGHEST_SCORE = "Highest Score";
        LOWEST_SCORE = "Lowest Score";
        ALL_CHAPTER = "All Chapter";
        APPLY_FILTER = "Apply Filter";
        applyCoupons = "Apply Coupons";
        SELECT_SUB_SUBJECT = "Select Sub Subject";
        NO_QUIZ_DATA = "No quiz data available !";
        SUBMITTING_QUIZ = "Submitting quiz...";
        BIRTHDAY = "Birthday";
        UPDATE_PASSWORD = "Update Password";
        RETYPE_NEW_PASS = "Retype New Password";
        LICENCE_ID = "License Id :";
        ACTIVATION_KEY = "Activation key :";
        CITY_NEAR_LOC = "City";
        TYPE_NEW_PASS = "Type new password";
        SELECT_YOUR_GEN = "Select your gender";
        MALE = "Male";
        FEMALE = "Female";
        UDATE_YOUR_PROFILE = "Update Your Profile";
        DONE = "DONE";
        ENTER_EMAIL = "Enter valid email Id";
        ENTER_MOBILE_NO = "Enter mobile number";
        TRYING_CHNG_TXT = "You are trying to change the country, kindly use the newly updated number/email for login";
        MSG_ENT_PASS = "Please enter your password.";
        // The minimum length of six appears in the text only; MIN_SIX_CHAR below repeats it.
        MSG_MIN_PASS = "Please enter minimum 6 digit";
        MSG_RENTER_PASS = "Please re-enter your password.";
        MSG_PASS_SAME = "Both password should be same.";
        MSG_PASS_CHANGE = "Password successfully\nchanged";
        CHANGE_AVATAR = "Change Avatar";
        MIN_SIX_CHAR = "6 characters minimum";
        CHANGE_CLASS_MSG = "Choose your board and class here. Basis your selection, the data and package details will be shown. You will also be able to view packages bought for other classes.";
        REQ_CALL_BACK = "Request call back";
        OR = "";
        CALL_NOW = "Call now 1800-000-0000";
        EM_MESSAGE = "Achieve is a scientific learning process developed at Brightpath to ensure academic success for each student. The first level of the process is to capture the academic profile and academic needs of every student.  This enables us to create a customized roadmap suitable for each student. SNAAP involves assessing student-level and capturing their needs. Subsequently,  academic milestones are set, tracking is enabled. Increasing interest and engagement of the student ensures performance throughout the academic year. Overall SNAAP is like the Snapshot of the student academic situation at any point in time using which the learning journey is personalised for the student all along their learning journey.";
        POINT_GAIN = "Points Gained";
        PLAY_AGAIN = "PLAY AGAIN";
        YES_SMALL = "Yes";
        NO_SMALL = "";
        EXIT_MSG = "Are you sure you want to exit?";
        SEARCH_HINT = "What are you looking for ?";
        TAKE_ANY_TEST_MSG = "Please take any test to view this analysis";
        FEEDBACK_THANKS = "Thanks, We want to hear more from you.\nSend Feedback";
        VALID_TXT = "Valid till";
        EXPIRED = "Expired";
        PACKAGE_DETAILS = "Package Details";
        ACTIVATION_KEY_WC = "Activation Key";
        LICENSE_ID_WC = "License Id";
        EXPIRY_DATE = "Expiry Date";
        GRADE = "Grade";
        CANCEL_CAMEL = "Cancel";
        DO_IT_LATER = "Do it Later!";
        DONT_HAVE_FRND = "You do not have any friend";
        SELECT_FRIEND = "Please select atleast one friend";
        SELECT_SORT_ORD_MSG = "Please select sorting order";
        OTP_VERIFICATION = "OTP Verification";
        VERIFY_EMAIL_ADDRESS = "Verify Email Address";
        VERIFY = "Verify";
        // The six-digit code length is stated in four message variants, each a separate field.
        SMS_CODE_MSG = "6 digits code has been sent via sms to";
        SMS_CODE_MSG_NEW = "6 digit code has been sent via SMS to";
        CODE_EMAIL_MSG = "6 digits code has been sent via email to";
        SENT_VIA_EMAIL_MOB = "6 digits code has been sent via email/mobile number to";
        Login_with_OTP = "Login with OTP";
        CHANGE_EMAIL = "Change email";
        RESEND_CODE = "Resend Code";
        ENTER_OTP_CODE = "Enter OTP Code";
        DID_NT_REC_OTP = "Didn't receive the OTP?";
        OFFLINE_ACTIVATE = "You can now access Brightpath Learning content for ";
        KNOW_MORE = "";
        CALL_BACK_MSG = "We will get back to you shortly on your registered mobile number";
        islicenseactive = "is_license_active";
        re_activate = "Reactivate";
        username_offline = "Brightpath user";
        FEEDBACK = "Feedback";
        NATIONAL_LEVEL_WEEKLY_TEST_SCHEDULE = "National Level Weekly Test Series ";
        NATIONAL_LEVEL_WEEKLY_TEST = "National Level Weekly Test ";
        HOMEWORK_TEST = "Homework Test ";
        WORKSHEET_TEST = "Worksheet Test ";
        No_Connection = "No Connection";
        No_internet_Connection_found = "No internet connection found check your connection or try again.";
        TRY_AGAIN = "TRY AGAIN";
        days_voucher = "days voucher";
        One_Day_Voucher = "1 Day Voucher";
        voucher_validity_na = "Voucher Validity : N/A";
        Review_Adaptive_Test = "Review Adaptive Test";
        Review_mct = "Review MCT Test";
        Stream_info_list = "You can choose upto";
        Stream_info_Subject = " subjects";
        Change_Password = "Change Password";
        Search_Filter = "Search Filter";
        Select_title_category = "Select Category";
        txt_more = "More";
        Request_for_free_counselling_session = "Request for free counselling session";
        rate_us_instruction_two_new = "Enjoying Learning! \n";
        thank_you_valuable_feedback = "Thank you for your valuable feedback";
        how_was_your_exp_with_us = "How was your experience with us";
        waitForCouponApplying = "Wait for your applying coupon";
        Achievement_Graph = "Achievement Graph";
        recorded_classes = "Recorded Classes";
        txt_sample_paper = "Sample Paper";
        txt_sample_paper_info = "Prepare for the Board Exams by practising Sample Papers";
        txt_year = "Year";
        txt_view_paper = "View Paper";
        txt_answer_key = "Answer key";
        txt_paper = "Paper";
        txt_viewed = "View";
        Average_Percentage_Of_All = "Average Percentage of all";
        boardNameValue = "";
        classNameValue = "";
        licenceid = "";
        classIdValue = 0;
        IS_STREAMING = 0;
        DirectData = 0;
        FILEJSSIZE = 0L;
        isTopicRemoveStatus = false;
        isBackFromOther = false;
        isAnimationOrdering = true;
        isOrderingDisabled = false;
        DisableCustomAudio = false;
        HideAdaptiveTest = false;
        change_language = "Choose Language";
        change_language_l = "Choose your preferred language";
        change_language_setting = "* You can change it from setting anytime *";
        entry_test = "Pre Acheive Assessment Test";
        Already_taken = "Already completed this step.";
        Already_entry_taken = "Already completed this entry test";
        Subject_Wise_Graph = "Subject Wise Graph";
        Chapter_Wise_Graph = "Chapter Wise Graph";
        // States the three MCQ levels in text; it must match the number of levels actually
        // offered.
        CONTINUE_TEST = "Good job! You have completed all 3 level of MCQ. Here is the Adaptive Test which will build your concepts even more!";
        review_entry_test = "Review Pre Achieve Assessment Test";
        starred = "Starred Messages";
        starred_msg = " Tap and hold on any message in any chat to star it, so you can easily find it later.";
        freemiumMsg1 = "Uhh-oh! Too-quick! You\u2019ve consumed today\u2019s content. More interesting lessons await you. To unlock more interesting lessons, subscribe to our monthly package.";
        freemiumMsg2 = "You\u2019re going great! Here are some options for you to continue your learning journey.";
        freemiumMsg3 = "Q&A gives you access to unlimited questions on different topics and chapters. Subscribe to our monthly package to practice and revise learnt concepts.";
        freemium4 = " Get a minimum Score of 60% in Level 1 to move to the next level.";
        freemiummsg5 = " Level 2 Multiple Choice Questions are trickier and further test your learnt concepts. Attempt them by subscribing to our monthly package!";
        freemiummsg6 = " Level 3 Multiple Choice Questions have advanced difficulty level questions. Try these to assess your level of comprehension and exam readiness. Subscribe to our packages to gain access to Level 3 MCQs.";
        freemiummsg7 = "Revise Recently Learned Content";
        freemiummsg8 = "Try out NCERT Solutions ";
        freemiumMsg7 = "Make learning more enjoyable by challenging your friends on single or multiple rounds of quizzing by subscribing to our monthly subscription pack.";
        freemiumMsg8 = "Challenge friend played for the week!";
        freemiumMsg9 = "Try out again next week. Till Then";
        freemiumMsg10 = "1 out of 1 Weekly Test taken this Session!";
        freemiumMsg11 = "Try Subscription";
        freemiumMsg12 = "1 out of 1 quiz played for the week!";
        freemiumMsg13 = "Hey there! You\u2019ve already taken the available tests this month. To attempt more tests every month, subscribe to our monthly package.";
        freemiumMsg14 = "1 out of 1 Adaptive Test taken this week!";
        freemiumMsg15 = "Hey! You\u2019re done for the week. Subscribe to our monthly package to attempt more tests and be exam ready!";
        freemiumMsg16 = "Try our monthly subscription pack to play more quizzes and get an opportunity to win exciting prizes.";
        freemiumMsg17 = "free visual modules consumed!";
        you_can_select_the_multiple_subjects = "Multiple subjects can be selected.";
        predefined_test = "Predefined Test";
        previously_attempted_test = "Previously Attempted Test";
        parent_assigned_test = "Parent Assigned Test";
        no_test_schedule = "No Test Schedule";
        analyze = "Analyze";
        start_test = "Start Test";
        active = "Active";
        not_visited = "Not Visited";
        mark_for_review_text = "Marked for review";
        mark_for_review = "Marked For Review";
        save_for_for_review = "Save & Mark For Review";
        question_text = "Questions";
        minutes_text = "Minutes";
        min_text = "Min";
        instruction_text = "Instructions";
        predefined_text = "Predefined Test";
        my_text = "My Test";
        mock_test_neet = "Mock Test";
        jee_main = "Learning App";
        jee_advanced = "Learning App";
        neet = "Learning App";
        previous_year_papers_tittle = "Previous Year Papers";
        no_mock_test_found = "No Mock Test Found";
        prev = "Prev";
        topic_test_result_analysis = "Topic Test Result Analyis";
        review_mock_test_jee_main = "Review Mock Test ";
        review_mock_test_neet = "Review Mock Test ";
        review_mock_test_aiims = "Review Mock Test ";
        review_mock_test_jee_advanced = "Review Mock Test ";
        review_weekly_test_jee_main = "Review Weekly Test";
        review_weekly_test_neet = "Review Weekly Test ";
        review_weekly_test_aiims = "Review Weekly Test ";
        review_my_test_ = "My Test Review";
        review_weekly_test_jee_advanced = "Review Weekly Test";
        submit = "Submit";
        are_you_sure_you_want_to_end_the_test = "Are you sure, you want to end the test? No changes will be allowed after submission.";
        no = "";
        yes = "Yes";
        time_out = "Time Out";
        answered_marked_for_review = "Answered & Marked for Review";
        mock_test_main_summary = "Mock Test Summary";
        mock_test_neet_summary = "Mock Test Summary";
        mock_test_advance_summary = "Mock Test Summary";
        weekly_test_neet_summary = "Weekly Test Summary";
        test_paused = "Test Paused";
        you_have_question_pending_in_review_stage_are_you_want_to_submit_the_test = " You have questions pending in review stage.Are you sure you want to submit the test?";
        review_tittle = "Review Paper";
        number_of_question = "No. of Questions";
        marked_for_review = "Marked for Review";
        topic_test_summary = "Topic Test Summary";
        multiple_choice = "Multiple Choice";
        comprehension_type = "Comprehension Type";
        integer_type = "Integer Type";
        paragraph_type = "Paragraph Type";
        match_the_column_type = "Match the column type";
        single_choice = "Single Choice";
        can_be_used_to_mark_any_question_in_review = "Can be used to mark any question in review.";
        select_your_subject = "Select Your Subject";
        mock_test_result_analysis = "Mock Test Result Analysis";
        weekly_test_result_analysis = "Weekly Test Result Analysis";
        homework_result_analysis = "Homework Result Analysis";
        worksheet_result_analysis = "Worksheet Result Analysis";
        subject_wise_analysis = "Subject Wise Analysis";
        summary_suggestions = "Summary & Suggestions";
        rank = "Rank";
        percentile = "Percentile";
        view_detailed_subject_analysis = "View Detailed Subject Analysis";
        partial_answer = "Partial Answers";
        click_to_chaeck_performance = "Click to check performance in each subject.";
        chapter_weightage_analysis = "Performance Analysis";
        chapter_priority = "Chapter Priority";
        weightage_percentage = "Weightage(%)";
        chapter = "Chapter";
        view_question_wise_analysis = "View Question Wise Analysis";
        mastery = "Mastery";
        incorrect = "Incorrect";
        based_on_chapter_weightage_in_jee_and_your_performance_in_test = "(Based on chapter weightage in Learning App and your performance in test.)";
        based_on_chapter_weightage_in_neet_and_your_performance_in_test = "Based on chapter weightage in Learning App and your performance in this test.)";
        weightage = "Weightage";
        your_rank_and_percentile_will_be_generated_at_the_end_of_the_test = "Your rank and percentile will be generated at the end of the test.";
        view_less = "View Less";
        overall = "Overall";
        rank_info_detail_after_complete_test = "Your performance metrics might have changed since your last visit.";
        your_score = "Your Score";
        target = "Target";
        previous_year_paper_result_analysis = "Previous Year Paper Result Analysis";
        my_performance_jee_main = "My Performance";
        my_performance_neet = "My Performance ";
        my_performance_jee_advance = "My Performance ";
        test_result_analysis = " Test Result Analysis";
        my_performance = "My Performance";
        my_test_result_analysis = "My Test Result Analysis";
        result_analysis = "Result Analysis";
        select_time_ = "Select Time";
        easy_ = "Easy";
        selectchapter = "Select Chapter";
        end_test_createtest = "End Test";
        review_createtest = "Review";
        reset_createtest = "Reset";
        next_createtest = "Next";
        learning_analysis = "This analysis is created after calculating the weightage of each Chapter in Subject over the years and comparing your Chapter-wise performance to it. This will help you understand the priority of each Chapter and planning preparation accordingly.";
        view_your_chapter = "View your chapter-wise test performance.";
        learning_analysis_mastery = "The expert in anything was once a beginner.Keeping in mind the same quote, now you can easily understand your mastery level in each Chapter which were included in the test you have attempted.The report tells you how much effort you still need to put in each Chapter by comparing your performance with the weightage of that Chapter in Subject";
        no_chaptr_select_ = "No chapter selected!";
        moderate_ = "Medium";
        moderate = "Moderate";
        difficult = "Difficult";
        create_new_test_ = "Create New Test";
        targetDate = "Target Date:";
        chatbot_freemium = "Uhoh! You cannot ask anymore doubts this week. To continue resolving unlimited doubts, subscribe to our monthly package!";
        mentorAssign = "The mentor did not assign the task even";
        pre_on_boarding_ins2 = ", and help in building your learning journey for class ";
        avg_time_taken = "Average Time Taken";
        avg_speed = "Average Answer Speed";
        studnet_info = "This form has to be filled by the student with his/her accurate details. / his/her details to move ahead.";
        parent_info = "This form needs to be filled by the parent to proceed with Achieve.";
        entry_info = "This test will evaluate and analyse the student\u2019s performance in the previous class, to help build a custom learning journey for the current class.";
        analysis_info = "A snapshot of the performance in the Pre-Assessment Test can be viewed here. For detailed performance analysis, the student/parent can connect with the mentor.";
        callTOMentor_info = "Click here to schedule a call with your mentor.";
        enterCoupon = "Enter Coupon Code";
        buyNow = "Buy Now";
        invalidCaptcha = "Invalid Captcha";
        got_it = "Got It";
        all_set = "Now you\u2019re all set to begin.";
        start_learn = "Let\u2019s start learning!";
        check_Box = "Show tips on startup";
        learn_practice = "Learn \u2013 Practice \u2013 Test";
        rich_animated = "Concept learning through rich animated lessons";
        conceptual_learning = "Conceptual learning";
        detailedl_earning = "Detailed learning";
        quick_learning = "Quick learning";
        unlimited_QuestionBank = "Unlimited Question Bank";
        qna = "Mock Tests";
        previous_year_paper = "Previous Year Papers";
        personalized_test = "Evaluate and Assess your Progress";
        adaptive_test = "Adaptive Test";
        national_level_weekly_test = "National Level Weekly Test Series";
        quiz_edu = "Quiz";
        mcq_edu = "";
        practice = "Practice! Practice! Practice!";
        intelligent_analytics = "Analytics and Reports";
        overall_performance_calculation = "Overall Performance Calculation";
        view_peers = "View how you, your peers and top students are performing.";
        blooms_taxonomy = "Bloom\u2019s Taxonomy";
        analyze_skills = "We analyze your skills in parameters like knowledge, understanding, analysis and so on.";
        content_consumption = "Content Consumption";
        check_consumption_report = "Now assess your content consumption report with this graph.";
        comparative_intelligent_analytics = "Comparative Intelligent Analytics";
        indicates_rank = "This indicates the rank you hold based on your performance on a particular subject.";
        introduction_alex = "Introduction to Alex";
        alex_detail = "Hi! I am Alex, your learning companion. I am here to help you out with anything and everything. I can help you navigate your way through the app, create a personalised journey for you according to your needs or help you resolve your problems and unlimited doubts. I am glad to be a part of your learning. Endeavors. Happy learning!";
        edu_screen1_intro_detail = "";
        edu_screen1_intro_detail1 = "I am Alex, your learning companion.";
        edu_screen1_intro_detail2 = "You can ask me everything!";
        edu_screen1_intro_detail3 = "I can help you navigate your way through the app.";
        edu_screen1_intro_detail4 = "I will travel along your personalized learning app";
        edu_screen1_intro_detail5 = "I will help you resolve all your doubts.";
        edu_screen1_intro_detail6 = "Happy learning!";
        personalized_alex = "Personalised Learning with Alex";
        switch_mode = "Switch to personalize mode";
        tap_mode = "Tap here to experience a personalized journey based on your learning pace. ";
        know_your_paths = "Know your Paths";
        orange_edu = "Orange";
        covered_path = "Covered path";
        grey_edu = "Grey";
        take_test_to = "Take Test To";
        unlock_next = "unlock next concept";
        personalized_path_suggestions = "Personalized Path suggestions";
        paths_to_be_covered = "Paths to be covered";
        create_new_path = "We create a new path for each concept after analyzing the performance.";
        ask_a_doubt = "Ask a Doubt";
        type_away = "Type away your doubts";
        simple_type = "Simply type your doubts and get resolutions instantly.";
        click_and_ask = "Click and upload your doubts";
        take_a_picture = "Take a picture, crop your doubt and upload to get your doubts resolved in real time.";
        view_a_solution = "View Solutions";
        doubt_still = "You can also view solutions to your questions by simply clicking on it.";
        connect_to_mentor = "Connect to Mentor";
        doubt_still_not = "Still have doubts? Not to worry! Tap on \u201cConnect to Mentor\u201d and get all your doubts cleared.";
        personal_academice = "Personal Academic Guru with Achieve";
        onboarding_com = "Complete your onboarding";
        just_help = "Just help us with your basic details and connect with mentor for personal guidance.";
        worksheet_cal = "Worksheet and Calendar";
        solve_worksheet = "Solve customised worksheets and create a calendar to keep a track of your performance.";
        achieve_milestone = "Achieve Milestones";
        your_mentor_edu = "Your mentor would create a milestone for you to help you achieve your academic goals.";
        exclusive = "Exclusive Access";
        seven_days = "7 days free access";
        all_access = "Now access all the content for free for 7 days.";
        free_trial_edu = "Free trial expired? Not to worry!";
        five_doubt = "Ask 5 doubts per day.";
        adaptive_week = "Take an adaptive test once in a week.";
        weekly_month = "Take the National Level Weekly Test once a month.";
        challenge_edu = "Challenge a friend once a week.";
        personalized_msg1 = "In Achieve an individual \u2018Academic Mentor\u2019 is assigned to every student. Purpose of assigning an individual academic mentor to each student is to establish a student rapport (personalized bond with the student) so that there is clarity/ transparency between the student and the Academic Mentor and student does not feel hesitant while asking queries. This Academic Mentor not only clarifies the doubts and concepts but also motivates the student time to time.";
        personalized_msg2 = "Interactive learning is the need of the hour, since students often lose interest during clich\u00e9d lecture-style teaching. Interactive learning makes learning interesting which creates an atmosphere of attention and facilitates the learning.";
        personalized_msg3 = "We strongly believe that doubts should be cleared as soon as they arise without any delay. In whichever subject students come across doubts while going about the schedule the assigned academic mentor will be there to help them via chat/mail/call until they are clarified.";
        personalized_msg4 = "Achieve is a premium \u2018student-centric\u2019 mentoring program which aims at smoothing the academic journey of a student by providing regular guidance, schedules, worksheets, performance analysis reports, emphasizing self- study and clarifying doubts and concepts. The assigned mentor does 360 degree analysis of student\u2019s academic performance.\nStudent performance analysis reports are readily available for the students and parents. After completion of all the stages the detailed report of the student performance is shared with the parent through mail or call.\u00a0\nTest analysis report would be generated with the parent through mail or call. Chapter wise report would be shared. Improvement report and graph would be made and shared with parents.";
        personalized_msg5 = "Interactive learning is the need of the hour, since students often lose interest during clich\u00e9d lecture-style teaching. Interactive learning makes learning interesting which creates an atmosphere of attention and facilitates the learning.";
        personalized_msg6 = "Once the assigned academic mentor gets assurance that the student has completed the given schedule, he/she provides the student with the customized worksheets and tests depending on the level of preparedness. Academic mentor assesses student\u2019s worksheets and tests thoroughly and identifies the weak areas. After identification of weak areas their rectification/ eradication strategy is discussed.";
        improvedChapters = "Chapters that need improvement";
        syllabusCovered_tittle = "Chapter wise Syllabus Coverage";
        best_OnLPT = "Based on Learn and Practice";
        coverage_inLPT = " Coverage In Learn And Practice";
        abort_camel = "Abort";
        end_camel = "End";
        play_again_camel = "Play Again";
        pj_vfx = "EdFlix";
        pj_anim = "Animation";
        correct_answer_s = "Correct Answers ";
        incorrect_answer_s = "Incorrect Answers";
        question_skipped_s = "Skipped Questions";
        Change = "CHANGE";
        Change_small = "Change";
        chapterTest = "Chapter Test";
        ConceptTest = "Concept Test";
        subjectnameHeader = "Following chapters were included in your test:";
        notAttemptedAnyTest = "You have not attempted any test yet";
        quickTest = "Quick Test";
        chpt = "";
        level_info = "Level information";
        tvlevelCleared = "This indicates that a level has been cleared.";
        tvlevelAttempted = "This indicates that a level has been attempted.";
        tvTestTaken = "Indicates that the test has been taken.";
        your_school_not_found_please_select_others = " Your school is not found. Please select from others";
        please_type_school_first = "Please enter your school name first.";
        search_school = "Type to search School";
        type_your_own_school = "Type your own School";
        school = "School";
        other_schools = "Other School";
        languagePreference = "Change Board Language Preference";
        personalDetails = "Personal Details";
        schoolDetails = "School Details";
        parentDetails = "Parent Details";
        selectBoardclass = "Select Board and Class";
        launch_dashboard = "Launch Dashboard";
        change_language_other_board = "Change Language for other Boards";
        no_chapter_assigned_for_revision = "No chapter assigned for revision";
        enter_parent_mobile_no = "Enter Parent's Mobile Number";
        enter_parent_mobile_no_new = "Please Enter Parent's Mobile Number";
        ai_enabled_personalized = "AI Enabled Personalized Learning";
        login_via_otp = "Login via OTP ";
        enter_age = "Enter Age";
        customize_your_difficulty = "Customize Your Difficulty";
        douts_asks_week = "doubts asked this week!";
        douts_consumed_out_off = "Doubts consumed out of";
        douts_consumed_this_week = "doubts of the week !";
        critical = "Critical";
        recommended = "Recommended";
        optional = "Optional";
        go_to_chapter = "Go to the chapter";
        no_recommented = "No recommended answers";
        no_critical = "No critical answers";
        no_optional_nswer = "No optional answers";
        complete_milestones = "Completed Milestones";
        incomplete_milestones = "Incompleted Milestones";
        correct_heading = "Correct";
        correct_attempted = "Correct Attempted";
        wrong_attempted = "Wrong Attempted";
        correct_attempted_ins = "Correct Attempted";
        wrong_attempted_ins = "Wrong Attempted";
        my_progess_heading = "My Progress";
        precentile_label = "Percentile";
        precentage_label = "Percentage";
        score_label = "You Scored";
        suggestions_heading = "Suggestions :";
        efficiency_level_heading = "Efficiency Level";
        chapters_text = "Chapters";
        txt_all = "All";
        txt_question_categorization = "Question Categorization";
        txt_unattempted_count = "Unattempted Count";
        txt_overtime_correct = "Overtime Correct";
        txt_overtime_incorrect = "Overtime Incorrect";
        txt_perfect_speed_correct = "Perfect Speed Correct";
        txt_perfect_speed_incorrect = "Perfect Speed Incorrect";
        txt_moderate_speed_correct = "Moderate Speed Correct";
        txt_moderate_speed_incorrect = "Moderate Speed Incorrect";
        txt_fast_speed_correct = "Fast Correct";
        txt_fast_speed_incorrect = "Fast Incorrect";
        txt_evaluation = "Evaluation";
        txt_minutes_per_ques = "Minutes/Question";
        txt_question_categorization_report = "Question Categorization Report";
        txt_critical = "Critical";
        txt_recommended = "Recommended";
        txt_optional = "Optional";
        txt_category = "Category";
        txt_count = "Count";
        txt_critical_description = "Must revisit the critical question without any exception.";
        txt_recommended_description = "Important to revisit but priority is lower than critical.";
        txt_optional_description = "Answered correctly, so revisiting these questions is optional.";
        txt_questions2 = "Questions";
        txt_difficulty_time_correlation = "Difficulty Time Correlation Analysis";
        txt_correct = "Correct";
        txt_incorrect = "Incorrect";
        txt_difficult = "Difficult";
        txt_medium = "Medium";
        txt_easy = "Easy";
        txt_study_wise_performance = "Performance on the basis of Study";
        txt_performance_in_test = "Performance in Test";
        txt_no_of_hrs_studied = "No. of Hours Studied";
        txt_peer_performance = "Peers Average Performance";
        txt_cohort_analysis = "Cohort Analysis";
        txt_test_1 = "Test 1";
        txt_test_2 = "Test 2";
        txt_test_3 = "Test 3";
        txt_test_4 = "Test 4";
        txt_peer_comparison = "Peer Comparison";
        txt_correct_attempted = "Correct Attempted";
        txt_wrong_attempted = "Wrong Attempted";
        txt_options = "Options";
        txt_no_of_questions = "No. of Questions";
        header_text_attempted_tests = "Attempted Tests";
        header_text_school_reports = "School Reports";
        content_consumption_out = "Content consumed out of";
        content_per_day = "content / day !";
        select_batch = "Select Batch";
        start_date = "Start Date";
        your_batch = "You batch will be start on";
        schedule_summary = "Schedule Summary";
        frequency = "Frequency of Class:";
        session = "Total Session Per Week:";
        duration_buy = "Duration of each session:";
        kindly_select_batch = "Kindly select active batch";
        // recurring_msg is the fixed monthly wording. recurring_msg_one and recurring_msg_new
        // instead wrap a month count between them.
        recurring_msg = "The payment would automatically be deducted on the same date of every month until the subscription is cancelled.";
        recurring_msg_one = " The payment would automatically be deducted on the same date after every";
        recurring_msg_new = " month until the subscription is cancelled.";
        one_time_msg_first = "This is a one-time payment of";
        one_time_msg_sec = "A link would be send 3 days before expiry to renew again.";
        select_batch_type = "Batch Type";
        debit_from = "Debit From";
        available_rewards = "Available Rewards Points";
        check_redeem = "Kindly check Rewards Points";
        enrolment_fee = "Enrolment Fees";
        one_time_fee = "This is a one time Fee";
        monthly = "Monthly";
        quart = "Quarterly";
        half_year = "Half Yearly";
        year = "Yearly";
        cancel_sub = "Cancel Subscription";
        renew_sub = "Renew Subscription";
        txt_renew = "Subscription renewed";
        txt_renew_success = "successfully";
        days_left = "days left";
        day_left = "day left";
        renew_text = "Renew";
        question_catogory_report = "Question Categorization Report";
        question_catogory_report_header = "The Questions are categorized in the three different categories for the given test :";
        performance_basis_header = "Performance on the basis of Study";
        study_hours = "Study Hours";
        performance_in_test = "Performance in Test";
        and = "&";
        peers_average_performance = "Peers Average Performance";
        more_session_on = "More Sessions on";
        downloaded = "Downloaded";
        xyz = "Overall Test Performance";
        cohort_analysis = "Cohort Analysis";
        cohort_analysis_header = "The Questions are categorized in the three different categories for the given test :";
        sma_intro_personalized_guide_1 = "A unique, personalized learning journey is created for each child based on the Entry Test.";
        sma_intro_personalized_guide_2 = "A personal academic Guru is assigned to each child.";
        sma_intro_personalized_guide_3 = "Personalized milestones and goals are set for the student, which are pursued under the guidance of the mentor.";
        sma_intro_personalized_guide_4 = "Homeworks and custom worksheets are provided to help students achieve the milestones.";
        sma_intro_doubt_clearing_session1 = "Clarify unlimited doubts by connecting with your academic Guru.";
        sma_intro_doubt_clearing_session2 = "You can chat/mail/call your mentor for resolving the doubts.";
        sma_intro_doubt_clearing_session3 = "Your doubts can be study related, performance related or test related.";
        sma_intro_comple_performance_analysis1 = "Detailed reports and analytics are generated basis the student performance in various tests.";
        sma_intro_comple_performance_analysis2 = "These reports focus on subject/chapter/topic-wise mastery and suggests areas of improvement.";
        sma_intro_comple_performance_analysis3 = "The reports are routinely mailed to parents to keep them abreast of their child's performance.";
        sma_intro_weekly_test1 = "An all india live test is conducted to test the preparedness of students each week.";
        sma_intro_weekly_test2 = "These tests covers all subjects and simulate  real exam environment.";
        sma_intro_weekly_test3 = "Instant reports and peer ranks are generated post these tests to help students understand where they stand among their academic peers.";
        sma_intro_customized_worksheets1 = "Academic Guru custom create worksheets for each student.";
        sma_intro_customized_worksheets2 = "These worksheets are created based on previous test performance, and focus on area of improvement for the student.";
        sma_intro_pre_achivement_assessment1 = "The learning potential of each child is assessed on the basis of an Entry Test.";
        sma_intro_pre_achivement_assessment2 = "This test helps determine the learning needs and gaps for the student.";
        sma_intro_pre_achivement_assessment3 = "A personal learning journey is curated for each students based on the results of this test.";
        sec_question = "Sec / Question";
        nextQuesCaps = "Next Question";
        expire_ins = "Get access to Live Classes by India's top teachers,worksheet,weekly tests and much more!";
        subscribe_now = "Subscribe Now";
        Subscribe = "Subscribe";
        small_by = "";
        Mivinex = "Brightpath!";
        your_class_go_live_in = "Your class will go live in";
        enter_password_again = "Please enter password again";
        continue_without_otp = "Continue Without OTP";
        already_account_login = "It seems that you already have an account. \n Please Login";
        sbs_policy_ins = "All services in this app are based on subscription payment model. However, you would be able to access one or more learning modules for free daily.";
        invalid_otp = "Invalid OTP";
        Checked = "Checked";
        testandanalyze = "Test & Analyze";
        question_time = "Question Time";
        live_now_adaptive = "Test is live now";
        question_time_bound = "Remaining Question Time";
        correct_answer_adptive = "Correct Answer";
        correct_attempted_adptive = "Correct Attempted";
        incorrect_attempted_adptive = "Incorrect Attempted";
        question_Number = "Question Number";
        answer_Option = "Answer Option";
        correct_ins_peer = "Upon clicking the answer option on the graph, student will see correct answer specific to the question.";
        correct_attempted_peer = "Upon clicking the answer option on the graph, you\u2019ll see the correct answer for the question attempted correctly.";
        incorrect_attempted_peer = "Upon clicking the answer option on the graph, you\u2019ll see the correct answer for the question attempted incorrectly.";
        topic_wise = "Topic Wise Performance";
        cohort_ins_chapter = "Check out topic specific details in your latest and old tests and evaluate your performance.";
        cohort_ins_overall = "Check out test-wise comparison of your latest and old tests and evaluate your performance.";
        study_hour_ins = "Check out how much time you devoted to particular topic.";
        performance_test_ins = "Determine your topic specific performance now..";
        peers_average_performance_ins = "Check out topic specific peer average performance.";
        easy_ins = "View time taken by you to answer incorrect and correct easy questions.";
        medium_ins = "Check out how much time you took to answer medium level incorrect and correct questions.";
        difficult_ins = "See how much time you took to answer difficult-level incorrect and correct questions.";
        critical_ins = "View critical questions that most of your peers attempted right.";
        recommended_ins = "View recommended questions that majority of your peers attempted wrong.";
        optional_ins = "View how many questions you attempted were right.";
        critical_description = "View questions incorrectly answered by you, but correctly attempted by over 90% of your peers. Review, revisit and revise without exception.";
        recommended_description = "View questions which were answered correctly by your peers on average, but you missed out on getting them right. It is important to revisit and revise these questions.";
        optional_description = "View questions correctly attempted by you! Revising and revisiting them is optional.";
        overtimeCorrectEfficientyLevelInfo = "Check out your correct answers that you attempted in more than the ideal time.";
        overtimeInCorrectEfficientyLevelInfo = "Check out your incorrect answers that you attempted in more than the ideal time.";
        perfectSpeedCorrectEfficientyLevelInfo = "See how many questions you attempted in ideal time that were accurate.";
        perfectSpeedInCorrectEfficientyLevelInfo = "See how many questions you attempted in ideal time that were inaccurate.";
        new_feature_preier_liagua = "New feature on the Learning App \n Brightpath Premier League";
        premier_liagua_ins1 = "Answer fun cricketing questions and score runs.";
        premier_liagua_ins2 = "Increase your score by answering questions daily and check your leaderboard ranks.";
        premier_liagua_ins3 = "Top ranks will win exciting rewards and goodies.";
        get = "Get";
        Rs = "";
        for_refering = "for referring";
        frd_gets_additional = "Your friend gets additional";
        months = "month ";
        subscription_for_free = "subscription for free";
        frd_gets_ins = "Your friend gets additional 1 month free subscription.";
        weekly_test_review = "Weekly Test Review";
        chapter_test_review = "Chapter Test Review";
        instant_test_review = "Instant Test Review";
        assessment_test_review = "Assessment Test Review";
        practice_test_review = "Practice Test Review";
        location_text = "Your location is being captured to facilitate content as per your child\u2019s Board and curriculum.";
        location_text2 = "We are capturing your location to facilitate home demos.";
        // These three final URL assignments replace the empty strings set at the top of the block.
        // They are built from SERVER_HOST, so each path starts with "/".
        STR_LIC_EXP_DATE = SERVER_HOST + "/tablet/activate.php?";
        TAB_CHECK_INTERNET_CONN = SERVER_HOST;
        DATA_SYNC_REG_PATH = SERVER_HOST + "/user/tablet-user/?";
        // Server endpoints depend on the deployment mode
        if (DEPLOYMENT_MODE == 0) {
            // Both branches give LICENSE_ACTIVATION_BASE_URL, SALTKEY and the two profile bases
            // the same values. They differ only in TABLET_REG_NEW, which gets the lower-numbered
            // registration path in this branch.
            LICENSE_ACTIVATION_BASE_URL = SERVER_HOST + "/api/v1.2/tabletregistration";
            TABLET_REG_NEW = SERVER_HOST + "/api/v1.1/tabletregistration";
            SALTKEY = "";
            // BASE_URL_FOR_PROFILE ends with "/" and BASE_URL_FOR_PROFILEPIC does not. A relative
            // path appended to the first must not start with "/", and one appended to the second
            // must.
            BASE_URL_FOR_PROFILE = SERVER_HOST + "/";
            BASE_URL_FOR_PROFILEPIC = SERVER_HOST;
        } else {
            // In this branch TABLET_REG_NEW ends up equal to LICENSE_ACTIVATION_BASE_URL.
            LICENSE_ACTIVATION_BASE_URL = SERVER_HOST + "/api/v1.2/tabletregistration";
            SALTKEY = "";
            TABLET_REG_NEW = SERVER_HOST + "/api/v1.2/tabletregistration";
            BASE_URL_FOR_PROFILE = SERVER_HOST + "/";
            BASE_URL_FOR_PROFILEPIC = SERVER_HOST;
        }
        // Label assignments resume after the branch. Their position relative to the URL logic does
        // not affect their values.
        Subjects_Test = "Science Test";
        Peer_Comparison = "Peer Comparison";
        Correct_Attempted = "Correct Attempted";
        Correct = "Correct";
        Wrong_Attempt = "Wrong Attempt";
        No_of_Question = "No. of Question";
        // Social_Science is declared much earlier but assigned here. Placement inside the block
        // does not matter, because no earlier line reads it.
        Social_Science = "Social Science";
        Suggestions = "Suggestions:";
        Options = "Options";
        no_question_found = "No question found in this category";
        Take_Test_Report = "Total Questions";
        profile_editing_disable = "Profile editing disabled.";
        go_to_school_txt = "Go-to-School";
        by = "";
        live_cap = "LIVE";
        liveon = "Live on ";
        minutes_txt = "minutes";
        hour_txt = "Hour";
        day_txt = "day";
        days_txt = "days";
        ok = "";
        next_session = "Next Session";
        not_register = "Contact your school admin to access the feature";
        class_txt = "Class";
        Section_txt = "Section";
        batch_txt = "Batch";
        affiliated = "Affiliated to";
        your_mivinex_session_is = "Your class is";
        your_mivinex_session_will_go = "Your class will go live in ";
        please_install_google_chrome = "Please install or update google Chrome ";
        please_install_browser = "Please install or update browser ";
        Upcoming_classes = "Upcoming classes";
        no_homework_assigned_txt = "No homework in this category.";
        no_work_sheet_assigned_txt = "No worksheet in this category.";
        no_mock_assigned_txt = "No mock test in this category.";
        test_type = "Test Type";
        select_subject_to_continue = "Select subject to continue";
        all_test = "All Test";
        attempt = "Attempt";
        missed_test_txt = "You have missed the test.";
        starts_in = "Starts in";
        left_to_join_txt = "left to join the test";
        weekly_test_series = "Weekly Test Series";
        instant_test = "Instant Test";
        chapter_test = "Chapter Test";
        test_attemted_txt = "Test Attempted";
        seccorrect_question = "seconds/ correct question";
        paper_date_txt = "Paper Date";
        date_to_be_announced_txt = "Date for next live session to be announced soon!";
        date_to_be_announced_txt_weekly = "Date for next test to be announced soon!";
        date_to_be_announced_txt_adaptive = "Date for next adaptive test to be announced soon!";
        weekly_test_series_instruction = "Test your preparedness by attempting these papers designed by your teachers.";
        resetAll_txt = "Reset All";
        txt_search_by = "Search by";
        live_sessions_txt = "Live Sessions";
        doubt_sessions_txt = "Doubt Sessions";
        date_txt = "Date";
        pending_submissions_txt = "Pending submissions";
        view_recorded_session_txt = "View Recorded Session";
        no_live_session_txt_erro = "No Live Session";
        no_recorded_session_txt = "No Recorded Session";
        recorded_txt = "Recorded";
        school_at_home_txt = "";
        schedule_txt = "Schedule";
        live_class_txt = "Live Classes";
        upcoming_class_txt = "Upcoming Classes";
        recorded_class_txt = "Recorded Classes";
        session_start_in = "session starts in";
        session_in = "session is";
        homework_error_txt = "No homework is assigned.";
        worksheet_error_txt = "No workseet is assigned.";
        mock_error_txt = "No mock test is assigned.";
        batch_start_from = "Batch start from";
        no_recorded_txt = "No Recorded Classes";
        dowload_answer_sheet = "Download Answer Sheet";
        answer_sheet = "Answer Sheet";
        lecture_notes = "Lecture Notes";
        lecture_notes_error = "No Lecture Notes present";
        unsupprted_file_error = "Unsupported file extension";
        storage_permission_requires = "Storage Permission is Required";
        track_your_friend = "Track Your Friend";
        total_rewards = "Total Rewards";
        referral_accepted = "Referral accepted";
        friends_signed_up = "Friends Signed Up";
        redeem_txt = "Redeem";
        registered = "Referral accepted and Registered";
        signed_up = "User has Logged in the application";
        purchased = "Purchased";
        amount_txt = "Amount";
        otp_verification_info_txt = "Please enter your contact details for redeeming the amount.";
        generate_otp_txt = "Generate OTP";
        redeem_amount_with_package = "You can redeem points by buying your package.";
        redeem_msg = "Let us know where you would like the reward money to be credited.";
        redeem_now_txt = "Redeem Now";
        congratulations_txt = "Congratulations!!";
        proceed_txt = "Proceed";
        note_txt = "Note";
        how_it_works_1 = "Invited friends must join through your invite link.";
        how_it_works_2 = "Invited friends must install the app, login and purchase package.";
        // The reward amount is written into this sentence. A different amount needs this text
        // changed.
        how_it_works_3 = "Get Rs. 500 for referring! Your friend gets additional 1 month free subscription.";
        how_it_works_4 = "You can get the reward added in your PayTM account or you can get adjusted in your next subscription.";
        how_it_works_note_1 = "Any fraudulent installation will invite disqualification.";
        how_it_works_note_2 = "You should have a valid KYC approved PayTm number to get cash rewards.";
        referral_history_txt = "Referral History";
        select_option_txt = "Please select the option to proceed.";
        how_it_works = "How It Works";
        feeling_lucky = "I'm feeling happy";
        batch_start_date = "Batch Start Date";
        learn_from_home = "Learn from the comfort of Home";
        by_mivinex_faculty = "by Brightpath expert faculty";
        select_batch_txt = "Select the batch and switch to the new batch";
        select_reason_txt = "Please tell a reason for switching the batch";
        select_batch_start_date = "Select Batch Start Date";
        switch_batch_txt = "Switch Batch";
        starting_from_txt = "Starting from";
        batch_schedule_Summary_txt = "Batch Schedule Summary";
        subjects_txt = "Subjects";
        frequency_txt = "Frequency of class";
        days_batch_txt = "Days";
        total_session_txt = "Total Session per week";
        duaration_session_txt = "Duration of each session";
        day_session_txt = "Day wise time table";
        select_atleast_txt = "Please select batch ";
        select_same_txt = "Already Selected batch , Please select another ";
        batch_sucess_txt = "Your Batch has been switched Successfully ";
        batch_sucess_foundation_txt = "Successfully enroll for the batch ";
        download_overlay_answer_sheet = "This will download your answer sheet provided by mentor.";
        txt_day_sun = "Sunday";
        txt_day_mon = "Monday";
        txt_day_tues = "Tuesday";
        txt_day_wed = "Wednesday";
        txt_day_thur = "Thursday";
        txt_day_fri = "Friday";
        txt_day_sat = "Saturday";
        txt_day_week = "";
        assigned_date = "Assigned Date";
        upload_date = "Upload Date";
        submitted_date = "Submitted Date";
        checked_date = "Checked Date";
        completion_date = "Completion Date";
        sma_start_date = "Start Date";
        sma_end_date = "End Date";
        sma_attempted_date = "Attempted Date";
        sma_checked_date = "Checked Date";
        sma_submission_date = "Submission Date";
        your_free_trial = "Your free trial";
        your_free_trial_ = "Your free trial has";
        expires_soon = "expires soon!";
        now = "NOW";
        and_get = "and get";
        special_discount = "SPECIAL DISCOUNT.";
        to_continue_learning = "To continue learning with Brightpath,";
        sub = "subscribe";
        to_our_pack = "to our packages.";
        your_free_trial_about = "Your free trial is about to";
        expire = "expire!";
        expired = "expired!";
        single_chapter = "Single Chapter";
        about_get_set = "About Get Set Go";
        Choose_to = "Choose one to continue";
        about_get_setDetail = "Welcome children, to a great way of testing your knowledge and refreshing your memory. As the name suggests 'Get Set Go'. is a race to solve a set of multiple choice questions. These will enable you to recall and reinforce learning and understanding of the main concepts in a topic, in a fun manner. The test will allow a quick but comprehensive revision of the entire topic and at the same time you get to assess you performance, So put on your thinking caps and.... Get..Set...Go!";
        hurray = "Hurray!";
        your_correct_text = "Your answer is correct!";
        your_text = "Your answer :";
        correct_text = "Correct answer :";
        wrong_text = "Wrong!";
        try_again = "Try Again!";
        your_wrong_text = "Your answer is wrong!";
        buy_new = "Buy";
        payment_instruction = "By saving your card details, you agree to our Terms & Conditions, and if you user it to pay for a Subscription, you authorise your card to be charged on a recurring basis until you cancel.";
        getSetGoSubmitTest = "Submit Test? Are you sure you want to submit test";
        TAKE_A_MOVEMENT = "Take a moment to share your feedback.";
        HOW_YOU_FELL = "Tell us how you fell.";
        WE_WOULD_LIKE = "We would like to understand your experience with us.";
        LETS_START = "Let's Start";
        increase_duration = "Increase duration of";
        pack = "pack";
        coupon_not_applicable = "This coupon is not applicable for this category";
        pack_cancellation_text = "Cancelling the subscription will immediately stop recurring payments, but you will be able to access the services of the Learning App until the end of the current billing period. Are you sure you want to cancel your subscription?";
        confirm_cancellation = "Confirm Cancellation";
        hear_from_you = "We want to hear from you!";
        take_a_moment = "Please take a moment and share with us your experience of Live Classes.";
        tell_us_more = "Tell us more";
        proceed_to_payment = "Proceed to Payment";
        select_method = "Select a payment method";
        pay_rupee = "";
        pay_only = "Only";
        pay_now = "Pay Now";
        congrats = "Congratulations!";
        success_enrolled_txt = "You have successfully enrolled for EYSE 2020 to be held on";
        webinar_txt = "You will get the webinar and counselling sessions link on your mail and mobile number shortly.";
        txt_start_prep = "Start Preparing for the test!";
        start_learning_eyse = "Start Learning";
        free = "FREE";
        enter_coupon_code = "Enter Coupon Code";
        coupon_applied_successfully = "Coupon Code applied successfully!";
        payment_transection_failed = "Payment Transaction Failed: ";
        payment_transection_cancel = "Payment Transaction Cancel";
        question_ = "Question";
        marks = "Marks";
        are_you_sure_you_want_to_submit_the_test_no_changes_will_be_allowed_after_submission = "Are you sure you want to submit the test? No changes will be allowed after submission.";
        adaptive_reports_heading = "Adaptive Test Report";
        BLOOMS_ANALYSIS = "Blooms Analysis";
        BLOOMS_ANALYSIS_DESCRIPTION = "This indicates correct out of total questions for a bloom\u2019s parameter";
        BOOL_NO_DATA_FOUND = "No questions in this category.";
        Session = "Session";
        // Uses the positional slot %1$s, so String.format fills it with the first argument even if
        // the text is reordered.
        youtube_error_initialize = "There was an error initializing the YouTubePlayer (%1$s) ";
        txt_eyse_title = "EYSE Preparation Material";
        view_paper = "View Paper";
        answer_key = "Answer Key";
        txt_prev_paper = "Sample Paper";
        txt_tips_track = "EYSE Preparation Tips & Tricks";
        txt_doubt_solving_session = "Subject wise Doubt Solving Sessions";
        txt_title_seems = "It seems like you are trying to leave the screen.";
        txt_title_might = "Doing this might end your test.";
        leave_test = "Leave Test";
        test_submitted_successfully = "Your test has been successfully submitted";
        all_the_best = "All the Best for your Results!";
        txt_oops = "Oops!";
        duration_over = "Your test duration is over";
        automatically_submitted = "The test has been submitted automatically";
        school_at_home_free_txt = "Your free trial has expired";
        txt_save = "You Save";
        month_small = "month";
        free_trial_for = "Your FREE trial for";
        is_active_now = "is active now";
        choose_continue_txt = "You can choose to continue in the same batch";
        free_trial_expires_txt = "Your FREE trial expires in ";
        free_trial_expires_txt_new = "FREE trial expires in ";
        free_trial_has_expired_txt_new = "Your FREE trial has expired ";
        live_class = "Live Class";
        yrs = "";
        revise_before_class = "Revise before Class";
        revise = "Revise";
        join_now = "Join Now";
        liveIn = "Live in";
        live_at = "Live at";
        starts_at = "Starts at";
        submit_by = "Submit by";
        day_wise_schedule = "Day wise Schedule";
        downloading = "Downloading";
        notice_appear_here = "Notices will appear here";
        txt_notice = "Notices";
        txt_attachment = "Attachment";
        txt_unread = "Unread";
        txt_teacher_name = "Teacher Name";
        filters = "Filters";
        no_notice_found = "You have no new notice";
        no_schedule_found = "No schedule found for this date!";
        weeklyTestSchedule = "Weekly Test Series";
        adaptiveTestSchedule = "Adaptive Test";
        overall_score = "Overall Score";
        test_report = "Test Report";
        submit_request = "Submit Request";
        bridge_course_mock_test = "Bridge Course Mock Test";
        Mock_test = "Mock Test";
        mocktest_result_analysis = "Mock Test Result Analysis";
        mocktest_objective_question = "Mock Test Objective Question";
        sma_worksheet_title = "Worksheet";
        SUBSCRIPTION_TEXT = "Subscription";
        EMI_DETAILS = "EMI Details";
        VIEW_DETAILS_TEXT = "View Details";
        ORDER_ID_TEXT = "Order ID";
        DATE_OF_PURCHASE_TEXT = "Date of Purchase";
        MY_SUBSCRIPTION_TEXT = "My Subscription";
        Order_Details = "Order Details";
        Invoice = "Invoice";
        Order_ID = "Order ID#";
        Total_Amount = "Total Amount";
        Paid_Amount = "Paid Amount";
        Total_EMI = "Total EMI";
        Payment_Details = "Payment Details";
        Next_EMI = "";
        Expired = "Expired";
        Deactive = "Deactive";
        Canceled = "Cancelled";
        Inactive = "Inactive";
        Pending = "Pending";
        DONE_TEXT = "Done";
        // The block's last assignment. Any field not assigned by this point keeps its Java
        // default: null, 0 or false.
        CANCLE_POPUP_DESCRIPTION = "Are you sure you want to cancel the subscription ?";
    }

}
