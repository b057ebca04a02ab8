/*
 * Holds the app's shared configuration and global state as public static fields on a single class.
 * Beside fixed codes, key names, server and local addresses, storage paths, SQL schema text, HTML
 * style snippets and UI strings, it keeps mutable values such as the selected board and class,
 * license details, schedule values and screen flags. Any class can read or overwrite the non-final
 * fields, so they act as process-wide shared state with no synchronization. Several fields are
 * computed once when the class is first loaded, from fields declared above them or from the
 * device, and later changes to those inputs do not reach them.
 */
package com.Mivinex.Sysavan.dataservice;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;

import com.Mivinex.Sysavan.Models.EMTestPrepExamModel;

public class Constants
{
	/**
	 * The key's value is the same text as the constant's own name.
	 */
	public static final String IS_FIRST_TIME = "IS_FIRST_TIME";

	// Action codes
	public static final int ACTION_SUCCESSFULL_PWD_RESET = 551;
	public static final int ACTION_FORGOT_PWD_LINK = 552;
	public static final int ACTION_SUCCESSFULL_REGISTRATION = 553;
	public static final int ACTION_JOIN_LINK = 554;
	public static final int ACTION_SUCCESSFULL_LOGIN = 555;
	public static final int ACTION_SUCCESSFULL_BOARD_CLASS_RETRIVAL = 556;
	/**
	 * Last of the consecutive action codes 551 to 557; every value differs, so a receiver can tell
	 * the actions apart by the code alone.
	 */
	public static final int ACTION_LANG_SELECTED = 557;

	// DataBase Related
	public static int BOARD_ID=0;
	/**
	 * BOARD_ID and CLASS_ID start at 0 until a selection is written here, and like every mutable
	 * static they keep the last value written for the life of the process.
	 */
	public static int CLASS_ID=0;
	/**
	 * Fixed at 1 and final, unlike the string db_version further down, which is a separate value.
	 */
	public static final int DATABASE_VERSION=1;
	public static int Tempresponsecode=200;
	/**
	 * Starts at -1, where the response code above starts at 200; neither changes unless some code
	 * assigns it.
	 */
	public static int Tempcountmindmap=-1;
	public static String BOARD_NAME=" ";
	/**
	 * A path with no host that ends in a query parameter name and "=", so it needs a server
	 * prefix, and the project name is appended straight after it, as in CHECK_FOR_UPDATES + "X"
	 * ending in "project_name=X".
	 */
	public static final String CHECK_FOR_UPDATES="/schoolerp/soap/ctp/public/api/embedded/get/?project_name=";
	public static String CLASS_NAME="";
	public static String DATA_SYNC_PATH = "";
	public static String DATA_SYNC_REG_PATH = "https://www.vendor.example/user/tablet-user/?";
	public static String DB_NAME="";
	
	// Ids for DialogClickListener
	public static final int DIALOG_INDEX_ZERO_BUTTON_CLICK = -444;
	/**
	 * The dialog button ids count down by one per button index: index zero is -444, the first is
	 * -445 and the second is -446.
	 */
	public static final int DIALOG_INDEX_FIRST_BUTTON_CLICK = -445;
	public static final int DIALOG_INDEX_SECOND_BUTTON_CLICK = -446;

	public static String GOOGLE_TOOLBAR="";
	public static String LICENSE_ACTIVATION_BASE_URL = "http://developer.vendor.example/api/v1.2/tabletregistration";
	public static String SERVER_BASE_URL = "http://developer.vendor.example";
	/**
	 * Left uninitialized, so it holds 0.0f until assigned; the string field below starts at "0"
	 * and is not linked to it, so assigning one does not update the other.
	 */
	public static float MIN_ANDROID_VERSION;
	public static String MIN_ANDROID_VERSIONs="0";
	public static String REPORT_BY_EMAIL = "";
	public static String SALTKEY = "";
	public static String STR_LIC_EXP_DATE="http://tablic.vendor.example/tablet/activate.php?";
	public static String STR_TABLET_REG = "http://beta.vendor.example/user/tablet-register/?";
	public static String SKIN_NAME = "skins/skin_blue/drawable/";
	public static String TABLET_REG = "http://10.1.10.76/schoollms/public/api/v1.1/tabletregistration";
	public static String TABLET_REG_NEW = "http://developer.vendor.example/api/v1.1/tabletregistration";
	public static String TABLET_REG_NEW_API = "";
	public static String TAB_CHECK_INTERNET_CONN = "http://tablic.vendor.example";
	public static String TAB_MAC_ID = "";
	/**
	 * Defaults to false because it has no initializer.
	 */
	public static boolean BOOL_GOOGLE_TOOLBAR;

	public static String BASE_URL_FOR_PROFILE="http://developer.vendor.example";
	public static String BASE_URL_FOR_PROFILEPIC="http://developer.vendor.example";
	public static boolean BOOL_ENC_ANS;
	/**
	 * Holds whatever Bundle reference was last stored here, and null before that.
	 */
	public static Bundle savedInstanceState;
	public static boolean mTab_UI_ENABLE;
	/**
	 * Null until an exam model is assigned, so readers must check for null.
	 */
	public static EMTestPrepExamModel eGlobalExamModelDetails;
	
	public static String str_click_modul="";
	//Selection screen static values
	public static String BASE_URL = "http://localhost:8086/";
	/**
	 * A separate local address; nothing in this class derives from it.
	 */
	public static String hostpath = "http://localhost:8087/";
	/**
	 * Evaluated once at class load from the external storage directory, with a trailing separator
	 * so file names can be appended directly. It does not follow later changes to
	 * SDCARD_ROOT_FOLDER_NAME.
	 */
	public static String sdCard_Path = Environment.getExternalStorageDirectory().toString()+"/MiviNex/";
	public static String content_path ="";
	public static String swfFileName ="";
	public static String template_path="";
	/**
	 * Only a file name; callers join it to a directory themselves.
	 */
	public static String tempPdfFile = "temp.pdf";
	public static boolean isBackfromQuizResult;

	/**
	 * Holds an Activity reference until it is set back to null.
	 */
	public static Activity globalMenu_context=null;
	public static boolean isWritingText=true;

	//skip question
	public static boolean isFromResultContinue=false;

	public static boolean isSelectionCalledByCapter=true;
	public static final String LICENSE_KEY_SD_CARD_ID = "sd_card_id";
	
	public static boolean isSQLiteEncrypted = false;
	public static boolean fullScreenModeFlag = false;
	/**
	 * Starts as null while the other license strings start as "", so readers need a null check
	 * here.
	 */
	public static String licensestartdate = null;
	public static boolean restart=false;
	public static String lastlaunch;
	public static boolean isfromlogolinking = false;
	
	//math ml
    public static String htmlQuesScript = "<style type=\"text/css\"> .ques_css, .ques_css *, .ques_css strong *, .ques_css font *, .ques_css spanxx *, font, strong, spanxx, table, tr, td, body, font *, strong *, spanxx *, .GramE, spanxx.GramE, spanxx.GramE *, .ques_css spanxx.GramE { font-size:18px !important;font-family:verdana !important; verticalx-align:middle !important; font-weight: formula_activity !important; margin:0;padding:5px; color:#000000; } </style>";
    /**
     * Same rules as htmlQuesScript, with a white background color added.
     */
    public static String  htmlQuesScripts = "<style type=\"text/css\"> .ques_css, .ques_css *, .ques_css strong *, .ques_css font *, .ques_css spanxx *, font, strong, spanxx, table, tr, td, body, font *, strong *, spanxx *, .GramE, spanxx.GramE, spanxx.GramE *, .ques_css spanxx.GramE { font-size:18px !important;font-family:verdana !important; verticalx-align:middle !important; font-weight: formula_activity !important; margin:0;padding:5px; color:#000000;background-color:#FFFFFF; } </style>";
    /**
     * Targets the answer-option class rather than the question class and sets padding to 0 where
     * the question styles use 5px.
     */
    public static String htmlAnsScript = "<style type=\"text/css\"> .ques_option_css, .ques_option_css *, .ques_option_css strong *, .ques_option_css font *, .ques_option_css spanxx *, font, strong, spanxx, table, tr, td, font *, strong *, spanxx *, .GramE, spanxx.GramE, spanxx.GramE *, .ques_option_css spanxx.GramE { font-size:18px !important;font-family:verdana !important; verticalx-align:middle !important; font-weight: formula_activity !important; margin:0;padding:0; color:#000000;} </style>";
    
    
	//Global Value
	public static Activity context=null;
	/**
	 * Each license field below starts as an empty string, or 0 for bufferDays, until license data
	 * is written into it.
	 */
	public static String status ="";
	public static String licenseId ="";
	public static String licenseKey ="";
	public static String startDate ="";
	public static String expiryDate ="";
	public static String projectName ="";
	public static String projectName_fromxml ="";
	public static String tabletId ="";
	public static String email ="";
	public static String userid ="";
	public static String projectId="2018";
	public static String phoneNumber ="";
	public static int bufferDays =0;
	public static String renewalId ="";
	public static String renewalKey ="";
	public static String renewalDate ="";
	public static String renewalValidity ="";
	public static String renewalLotName ="";
	public static String sd_card_id = "";
	
	/**
	 * A string version kept apart from the int DATABASE_VERSION; changing one does not change the
	 * other.
	 */
	public static String db_version ="1.0";
	public static String schoolServerIP ="";
	public static String bufferExpiryDate ="";
	public static String deleteOnExpiryDate ="";
	public static String expiryDateTime ="";
	public static String isLicenseinBufferDays ="";
	public static String isSDCardLock ="";
	public static String licenseAvailableDaysCount="";
	
	// Api Urls 
	public static String HTTP_GET_ISACTIVATED = (Constants.BASE_URL + "HTTP_GET_ISACTIVATED");
	/**
	 * Each endpoint is BASE_URL followed by its own field name, so HTTP_START_SERVER ends in
	 * "HTTP_START_SERVER" after the base address's slash.
	 */
	public static String HTTP_START_SERVER = (Constants.BASE_URL + "HTTP_START_SERVER");
	public static String HTTP_ACTIVATE_LICENSE = (Constants.BASE_URL + "HTTP_ACTIVATE_LICENSE");
	public static String HTTP_GET_ACTIVATION_STATUS = (Constants.BASE_URL + "HTTP_GET_ACTIVATION_STATUS");
	public static String HTTP_RENEW_LICENSE = (Constants.BASE_URL + "HTTP_RENEW_LICENSE");
	public static String HTTP_RENEW_LICENSE_STATUS = (Constants.BASE_URL + "HTTP_RENEW_LICENSE_STATUS");
	public static String HTTP_IS_CONTENT_UPGRADE_AVAILABLE = (Constants.BASE_URL + "HTTP_IS_CONTENT_UPGRADE_AVAILABLE");
	
	public static String HTTP_CONTENT_UPGRADE = (Constants.BASE_URL + "HTTP_CONTENT_UPGRADE");
	public static String HTTP_CONTENT_UPGRADE_STATUS = (Constants.BASE_URL + "HTTP_CONTENT_UPGRADE_STATUS");
	public static String HTTP_APPLY_CONTENT_UPGRADE = (Constants.BASE_URL + "HTTP_APPLY_CONTENT_UPGRADE");
	
	public static String HTTP_APP_UPGRADE = (Constants.BASE_URL + "HTTP_APP_UPGRADE");
	public static String HTTP_APP_UPGRADE_STATUS = (Constants.BASE_URL + "HTTP_APP_UPGRADE_STATUS");
	
	public static String HTTP_GET_LIC_INFO = (Constants.BASE_URL + "HTTP_GET_LIC_INFO");
	
	
	// License key values
	public static String LICENSE_KEY_STATUS ="lic_status";
	/**
	 * Key names for license values. They are not final and can be reassigned, unlike
	 * LICENSE_KEY_SD_CARD_ID above.
	 */
	public static String LICENSE_KEY_LICENSE_ID ="license_id";
	public static String LICENSE_KEY_START_DATE ="lic_start_date";
	public static String LICENSE_KEY_EXPIRY_DATE ="lic_expiry_date";
	public static String LICENSE_KEY_PROJECT_NAME ="project_name";
	public static String LICENSE_KEY_TABLET_ID ="tablet_id";
	public static String LICENSE_KEY_EMAIL_ID ="email";
	public static String LICENSE_KEY_USER_ID ="user_id";
	public static String LICENSE_KEY_PHONE_NUMBER ="PhoneNumber";
	public static String LICENSE_KEY_BUFFER_DATE ="buffer_expiry_date";
	public static String LICENSE_KEY_RENEWAL_ID ="RenewalId";
	public static String LICENSE_KEY_RENEWAL_KEY ="RenewalKey";
	public static String LICENSE_KEY_RENEWAL_DATE ="RenewalDate";
	public static String LICENSE_KEY_RENEWAL__VALIDITY ="RenewalValidity";
	public static String LICENSE_KEY_RENEWAL_LOT_NAME ="RenewalLotName";


	public static int userId =0;
	public static int paperSettingId=0;

	/**
	 * A SimpleDateFormat pattern with a 24-hour HH field, giving 19-character text in the same
	 * layout SQLite uses for CURRENT_TIMESTAMP in the DATETIME defaults below.
	 */
	public static  String DATE_FORMAT_NOW = "yyyy-MM-dd HH:mm:ss";
	public static  String inTimeDate = "";
	public static  String outTimeDate = "";
	public static  String previousModuleName = "";

	public static String regURL				="";

	/**
	 * Label text, held in mutable fields.
	 */
	public static String choose_single_chapter = "Choose Single Chapter";
	public static String choose_multiple_chapter = "Choose Multiple Chapter";

	public static String bundleTitle ="";

	/**
	 * Screen flags; each keeps its default until code assigns it.
	 */
	public static boolean ckechBoxEnable=false;
	public static boolean isFirst=true;
	public static boolean isSingleClassAvailable=false;
	public static boolean isBackPressedOnDB=false;
	public static boolean isMultiClassexist=false;
	public static boolean isLongPressed = true;
	public static boolean mdmflag=false;
	// Data Export table create 
	public static String local_answer_create_table="CREATE TABLE IF NOT EXISTS local_answer_table (\"id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\"sync_status\" INTEGER DEFAULT 0, " +
			"\"question_number\" TEXT NOT NULL, \"question_id\" TEXT NOT NULL, \"question_text\" TEXT NOT NULL, \"selected_answer_id\" TEXT NOT NULL, \"answer_text\" TEXT NOT NULL, " +
			"\"difficulty_level\" TEXT NOT NULL, \"marks\" TEXT NOT NULL, \"skipped_question_id\" TEXT NOT NULL, \"alloted_time\" TEXT NOT NULL, \"time_taken\" TEXT NOT NULL, \"left_time\" TEXT NOT NULL, " +
			"\"score\" TEXT NOT NULL, \"selected_answer_idn\" INTEGER DEFAULT 0);";

	/**
	 * Because of IF NOT EXISTS, running this again on a device that already has the table does
	 * nothing, so a column added here will not appear in tables created earlier. Rows inserted
	 * without sync_status get 0, and both timestamps default to the insert time.
	 */
	public static String local_event_tracking_table = "CREATE TABLE IF NOT EXISTS \"event_tracking\" (\"id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
			+" \"sync_status\" INTEGER DEFAULT 0, \"project_name\" VARCHAR, \"class_name\" VARCHAR, \"subject_name\" VARCHAR, \"chapter_name\" VARCHAR,"
			+" \"module_name\" VARCHAR, \"in_date_time\" DATETIME DEFAULT (CURRENT_TIMESTAMP), \"out_date_time\" DATETIME DEFAULT (CURRENT_TIMESTAMP));";

	/**
	 * The counts and the percentage are VARCHAR, so text ordering applies: "10" sorts before "9"
	 * unless the values are cast to numbers.
	 */
	public static String local_result_logs_table = "CREATE TABLE IF NOT EXISTS \"result_logs\" (\"id\" INTEGER PRIMARY KEY AUTOINCREMENT , \"breadcrumb\" VARCHAR,"
			+"\"sync_status\" INTEGER DEFAULT 0, \"total_ques\" VARCHAR, \"right_ques\" VARCHAR, \"wrong_ques\" VARCHAR, \"attempted\" VARCHAR,"
			+" \"un_attempted\" VARCHAR, \"no_response\" VARCHAR, \"percentage\" VARCHAR, \"date_time\" DATETIME DEFAULT (CURRENT_TIMESTAMP),"
			+" \"allotedTime\" VARCHAR, \"minCountdownTime\" VARCHAR);";
	
	//new table created for quiz_result_logs	
	public static String local_quiz_result_logs_table = "CREATE TABLE IF NOT EXISTS \"quiz_result_logs\" (\"id\" INTEGER PRIMARY KEY AUTOINCREMENT , \"breadcrumb\" VARCHAR,"
			+"\"sync_status\" INTEGER DEFAULT 0, \"total_ques\" VARCHAR, \"right_ans\" VARCHAR, \"total_percentage\" VARCHAR,"
			+" \"right_answers_in_first_attempt\" VARCHAR, \"right_answers_in_sec_attempt\" VARCHAR, \"total_wrong_answers\" VARCHAR, \"wrong_answers_in_first_attempt\" VARCHAR,"
			+" \"date_time\" DATETIME DEFAULT (CURRENT_TIMESTAMP), \"wrong_answers_in_second_attempt\" VARCHAR, \"finalQuestionsId\" VARCHAR, \"allquestionvalues\" VARCHAR);";
	

	/**
	 * Both creation_date and expiration_date default to CURRENT_TIMESTAMP, so a row inserted
	 * without an expiration gets the same time for both.
	 */
	public static String local_user_paper_settings_table = "CREATE TABLE IF NOT EXISTS \"user_paper_settings\" (\"paper_setting_id\" INTEGER INTEGER PRIMARY KEY,"
			+"\"user_id\" INTEGER, \"ques_paper_name\" VARCHAR, \"container_ids\" VARCHAR, \"container_type\" INTEGER, \"question_ids\" VARCHAR, \"test_based\" VARCHAR,"
			+" \"test_level\" VARCHAR, \"total_ques\" INTEGER, \"total_taken_ques\" INTEGER, \"total_time_question\" INTEGER, \"get_time\" INTEGER,"
			+" \"performance\" TEXT, \"pd_status\" VARCHAR, \"nf_status\" VARCHAR, \"pdc_status\" VARCHAR, \"set_status\" VARCHAR, \"challenge\" VARCHAR,"
			+" \"challange_set_id\" INTEGER, \"test_type\" VARCHAR, \"creation_date\" DATETIME DEFAULT (CURRENT_TIMESTAMP),"
			+" \"expiration_date\" DATETIME DEFAULT (CURRENT_TIMESTAMP), \"sync_status\" INTEGER DEFAULT 0);";

	/**
	 * test_ans_id is an INTEGER PRIMARY KEY and therefore aliases SQLite's rowid; inserting null
	 * there assigns the next id automatically.
	 */
	public static String local_user_test_answers_table = "CREATE TABLE IF NOT EXISTS \"user_test_answers\" (\"test_ans_id\" INTEGER PRIMARY KEY ,"
			+" \"user_id\" INTEGER,\"paper_setting_id\" INTEGER, \"question_id\" INTEGER, \"answer_id\" INTEGER,"
			+" \"ans_status\" VARCHAR, \"creation_date\" DATETIME DEFAULT (CURRENT_TIMESTAMP), \"sync_status\" INTEGER DEFAULT 0);";
	

	// DashBoardScreen... Application... Activities Menu
	public static boolean IS_HTML_CONTENT_ENC = false;
	public static int ebook =0;
	public static String checkchapter ="";
	public static String loliPopUridata = "";

	// Utils of the Application
	public static int CURRENT_DEVICE_SDK_VER = Build.VERSION.SDK_INT;

	// Absent 1 st time run ... Pop Up Levels Description Message
	public static String level_desc1			="Level one comprises of easy questions. A learner is expected to score at least 60% to qualify for the next level.";
	/**
	 * All three level descriptions state 60%, but only as display text; no field here holds that
	 * threshold as a number.
	 */
	public static String level_desc2			="Level two comprises of easy & difficult questions in equal proportions. A learner is expected to score at least 60% to qualify for the next level.";
	public static String level_desc3			="Level three comprises of difficult questions. A learner is expected to score at least 60% to qualify for the practice tests.";

	/**
	 * These focus indexes start at -1, which no list position can equal.
	 */
	public static int 				tempFocusedClass		=-1;
	public static int 				tempFocusedSubject		=-1;
	public static int 				tempFocusedChapter		=-1;


	/**
	 * These arrays start with zero length rather than null, so reading them before assignment
	 * gives length 0 instead of a NullPointerException.
	 */
	public static byte 			key[]					= {};
	public static char 			chr[]					={};
	public static byte[] 		iv						= {};
	public static String 		STR_API_KEY				= "";
	public static String 		STR_API_SALT			= "";

	/**
	 * 160 matches Android's baseline density (DisplayMetrics.DENSITY_DEFAULT) and applies until a
	 * measured value is stored.
	 */
	public static int		 	DEVICE_DENSITY			= 160;
	public static int 			STR_FULL_SCREEN_SIZE	= 22;
	public static String 		COLOR_CODE				=""; // For User Selected Background Color ..

	public static String		SUBJECT_NAME			= "default";

	//Constants 4 DEMO TAB
	public static int			ISDEMOTAB				=0;
	public static String		SCHEDULFOR				=""; 
	public static int			ISDEMOTEST				=0;
	/**
	 * ISDEMOFLAG starts at 1, while the other demo-tab ints start at 0.
	 */
	public static int			ISDEMOFLAG				=1;
	public static int			ISENCRYPT				=0;
	public static boolean		DEBUGGABLE				= true;

	public static int demoTabButton=0;
	/**
	 * Held as the string "0" rather than an int, so comparisons must use string equality.
	 */
	public static String manageActivationFromDb="0";
	public static String manageActivationFromTabDb="0";
	public static int rackIdForTital=0;

	//New Directory for Interactive Content and App Resources  
	public static String 	SDCARD_ROOT_FOLDER_NAME			="Mivinex";
	public static String 	SDCARD_ADDITIONAL_FILES_PATH	="Additional Files";
	/**
	 * Copies SDCARD_ROOT_FOLDER_NAME once at class load; reassigning the root folder name later
	 * does not change this value.
	 */
	public static String 	SDCARD_DB_SCRIPT_PATH			=SDCARD_ROOT_FOLDER_NAME;

	/**
	 * Built once at class load as external storage directory + "/" + root folder + "/".
	 */
	public static String		sdCard_Path_App_Res	= Environment.getExternalStorageDirectory().toString()+"/"+(SDCARD_ROOT_FOLDER_NAME)+"/";


	///// GLOBAL VARIABLES USED ON OTHER SCREEN REGISTRATION ////////
	public static String COLOR_1						="";
	/**
	 * The fifteen color slots all start empty until they are assigned.
	 */
	public static String COLOR_2						="";
	public static String COLOR_3						="";
	public static String COLOR_4						="";
	public static String COLOR_5						="";
	public static String COLOR_6						="";
	public static String COLOR_7						="";
	public static String COLOR_8						="";
	public static String COLOR_9						="";
	public static String COLOR_10						="";
	public static String COLOR_11						="";
	public static String COLOR_12						="";
	public static String COLOR_13						="";
	public static String COLOR_14						="";
	public static String COLOR_15						="";
	/////////////////////////////////////////// 


	public static byte 			SCREEN_CODE					= 1;

	public static String 	APPLICATION_DISPLAY_NAME	= "Mivinex Live";

	/**
	 * Paired with a 3000 ms delay, which is three seconds, held as a long.
	 */
	public static final int 	MSG_SPLASH					= 1000;
	public static final long 	DELAY_SPLASH_SCREEN			= 3000;

	
	//donot open fast 
	public static final long DELAY_CLICK_EVENT = 300;//milisecond
	
	//Schedule values
	public static String scheduleStringValue = "";
	/**
	 * Held as the string "0", not a number.
	 */
	public static String scheduleServiceType = "0";
	public static String scheduleStringBreadCrumbValue = "";
	public static String scheduleStringChapterValue = "";
	public static String classNameWhenAttemptSchedule = "";
	//For ExamPrep Quiz on TP TAB
	public static String 	testLevel			="Test Level";
	/**
	 * Four entries, so valid indexes run from 0 to 3; any other index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static String[] 	difficulty_level	={"Difficulty Level 1 (Take level 1 to test your knowledge.)","Difficulty Level 2 (Solve these arduous questions and know how well prepared you are!)","Knowledge/Understanding (Solve these arduous questions and know how well prepared you are!)","Skills/Application (Test you skills/application knowledge.)"};

	/**
	 * Starts at -1 until a service id is stored.
	 */
	public static int			mServiceIdFromConstant = -1;

	/**
	 * Both quiz-activity flags start as false.
	 */
	public static boolean isqgrpquizactive 	= false;
	public static boolean ismcqactive 		= false;
	
}
