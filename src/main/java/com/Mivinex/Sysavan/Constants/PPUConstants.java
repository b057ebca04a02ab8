package com.Mivinex.Sysavan.Constants;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ActionMode;
import android.widget.Toast;

import com.Mivinex.Play_hub.Activity.Map.MAPIRespPlayhubBaloon;
import com.Mivinex.Sysavan.Models.ServeyAnytimeAnywhereModel;
import com.Mivinex.Sysavan.Models.ServeyModel;
import com.Mivinex.Sysavan.Models.SurveyModel;
import com.Mivinex.Sysavan.Models.Model_Lpt_Updated;
import com.Mivinex.Sysavan.Models.Model_classData;
import com.Mivinex.Sysavan.Models.WebGateModel;
import com.Mivinex.Sysavan.Practice_Test.Models.Model_Main_Dashboard;
import com.Mivinex.Sysavan.language.model.LanguageModel;
import com.Mivinex.india_new_jan_2019.freemium_model.Freemium_Model;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.W_Test_Detail;
import com.Mivinex.indonesia.report.ChapterTestList;
import com.Mivinex.indonesia.report.MultipleChapterTestList;
import com.Mivinex.indonesia.indo_lpt.lptbean.ModelServiceList;
import com.Mivinex.indonesia.report.QuickTestList;
import com.Mivinex.indonesia.report.bean.All;
import com.Mivinex.indonesia.report.bean.TestList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Constants of the online app: server URLs, preference and extra keys, checksum salts, messages,
 * and the run-time state that the screens share through static fields.
 *
 * <p>Server URLs. Every address of the app's server comes from ONE setting, the Java system
 * property {@code sysavan.server} (default {@code http://127.0.0.1:8090/}), read once when this
 * class loads. With S = the setting (ending in "/") and H = S without its last "/":
 * <ul>
 * <li>{@code ServerUrl} = S; {@code DOMAIN_NAME} = {@code SERVER_NAME} = H (callers append
 *     "/api/v1.0/...", "/api/v1.1/...");</li>
 * <li>{@code Fetch_Prefixdomainname(ctx)} = D + "/", {@code Fetch_domain_WithoutVersion(ctx)} = D,
 *     {@code Fetch_domainname(ctx)} = D + "/api/v1.0/", {@code Fetch_domainname_forBoardClass_list(ctx)}
 *     = D + "/api/v1.1/", where D is the server the location lookup named (CheckLocation stores its
 *     "serverName" under LOCATION_SERVERNAME) or H before any lookup; {@code setContentDomainPrefix(ctx)}
 *     is the lookup's "contentServerName", else H;</li>
 * <li>the location lookup itself: {@code DYNAMO_AWS_BASE_URL} = S + "dynamo/iplocation"
 *     (its backup is H + "/api/v1.0/iplocationapi");</li>
 * <li>the school LMS API: S + "school_lms/public/api/v1.0/" + weekly, weeklyv2 (the test engine
 *     appends "/take_test_detail", "/submit_weekly_test"), jeeadvance, entryTest, adaptivereport,
 *     irttest, irt, eyse, eysepreparation, epl (+ "/epl_dashboard_master"); learningBaseURL is that
 *     folder (+ "/emat-test"); WEEKLY_TEST_URL_V3 = S + "school_lms/public/" (+ "api/v1.0/png");</li>
 * <li>S + "mongoEyse", S + "api/v1.0/samplepaperdashboard", S + "api/v1.0/" (+ "update_notice_status"),
 *     S + "cdn/" (base of relative content links), S + "files/onboarding/..." (onboarding videos).</li>
 * </ul>
 * The server answers on the last segment of each path.
 */
public class PPUConstants {

    /** The setting, always ending in "/". */
    private static final String SERVER = serverSetting();
    /** The setting without its last "/". */
    private static final String SERVER_HOST = SERVER.substring(0, SERVER.length() - 1);

    private static String serverSetting() {
        String server = System.getProperty("sysavan.server", "http://127.0.0.1:8090/");
        return server.endsWith("/") ? server : server + "/";
    }

    // ---------------------------------------------------------------- server URLs
    public static final String ServerUrl = SERVER;
    public static final String DOMAIN_NAME = SERVER_HOST;
    public static final String SERVER_NAME = SERVER_HOST;
    public static String Latest_DOMAIN_NAME = SERVER;
    public static final String WEEKLY_TEST_URL = SERVER + "school_lms/public/api/v1.0/weekly";
    public static final String WEEKLY_TEST_URL_V2 = SERVER + "school_lms/public/api/v1.0/weeklyv2";
    public static final String WEEKLY_TEST_URL_V3 = SERVER + "school_lms/public/";
    public static final String CUSTOM_TEST_BASE_URL = SERVER + "school_lms/public/api/v1.0/jeeadvance";
    public static final String ENTRY_TEST_URL = SERVER + "school_lms/public/api/v1.0/entryTest";
    public static final String ADAPTIVE_REPORT_URL = SERVER + "school_lms/public/api/v1.0/adaptivereport";
    public static final String IRTTESTURL = SERVER + "school_lms/public/api/v1.0/irttest";
    public static final String IRT_DOMAIN = SERVER + "school_lms/public/api/v1.0/irt";
    public static final String learningBaseURL = SERVER + "school_lms/public/api/v1.0";
    public static final String EYSE_URL = SERVER + "school_lms/public/api/v1.0/eyse";
    public static final String EYSE_PREPARATION = SERVER + "school_lms/public/api/v1.0/eysepreparation";
    public static String Dyanamo_Eyse_Url = SERVER + "mongoEyse";
    public static final String EPL_BASE_URL = SERVER + "school_lms/public/api/v1.0/epl";
    public static final String EPL_TEST_URL = SERVER;
    public static final String SAMPLE_PAPER = SERVER + "api/v1.0/samplepaperdashboard";
    public static final String SCHOOL_AT_HOME_NOTICES_URL = SERVER + "api/v1.0/";
    public static final String DYNAMO_AWS_BASE_URL = SERVER + "api/v1.0/iplocation";
    public static final String CDN_BASE_URL = SERVER + "cdn/";
    public static final String OnboardingUrlMobile = SERVER + "files/onboarding/onboarding_mobile.mp4";
    public static final String OnboardingUrlTab = SERVER + "files/onboarding/onboarding_tab.mp4";

    /**
     * The server of this user's region: the "serverName" that the location lookup returned
     * (CheckLocation keeps it in the location preferences), or the setting's server before any
     * lookup. No trailing "/".
     */
    private static String regionServer(Context context, String key) {
        String name = null;
        if (context != null) {
            SharedPreferences location = context.getSharedPreferences(LOCATION_PREFEREANCES, Context.MODE_PRIVATE);
            name = location.getString(key, null);
        }
        if (name == null || name.trim().isEmpty()) {
            return SERVER_HOST;
        }
        return name.trim().replaceAll("/+$", "");
    }

    public static String Fetch_Prefixdomainname(Context context) {
        return regionServer(context, LOCATION_SERVERNAME) + "/";
    }

    /** The same server, as the URL the WebView cookies are set for. */
    public static String Fetch_Prefixdomainname_DUP(Context context) {
        return regionServer(context, LOCATION_SERVERNAME) + "/";
    }

    public static String Fetch_domain_WithoutVersion(Context context) {
        return regionServer(context, LOCATION_SERVERNAME);
    }

    public static String Fetch_domainname(Context context) {
        return regionServer(context, LOCATION_SERVERNAME) + "/api/v1.0/";
    }

    public static String Fetch_domainname_forBoardClass_list(Context context) {
        return regionServer(context, LOCATION_SERVERNAME) + "/api/v1.1/";
    }

    /** Base URL of the question content (images, MathJax) shown in WebViews. */
    public static String setContentDomainPrefix(Context context) {
        return regionServer(context, LOCATION_CONTENT_SERVERNAME);
    }

    /** Short country code the location lookup stored ("IN", "ZA", "AE" ...), "" before any lookup. */
    public static String FetchCounterName(Context context) {
        if (context == null) {
            return "";
        }
        String country = context.getSharedPreferences(LOCATION_PREFEREANCES, Context.MODE_PRIVATE).getString(LOCATION_COUNTRY, "");
        return country == null ? "" : country;
    }

    /**
     * A Go-To-School user: one the dashboard recorded a school and a section for.
     */
    public static boolean IsGtsUser(Context context) {
        return School_id != null && !School_id.isEmpty() && Section_id != null && !Section_id.isEmpty();
    }

    public static void noConnection(Context context) {
        if (context != null) {
            Toast.makeText(context, errtitle_internet_not_available, Toast.LENGTH_LONG).show();
        }
    }

    /** True for the classes listed in class_id_quiz: the lower classes, which get no quiz. */
    public static boolean quizHide(String classId) {
        return classId != null && Arrays.asList(class_id_quiz).contains(classId);
    }

    /** Quiz and MCT access of a class: any class the quiz is not hidden for. */
    public static boolean isClassAccess(String classId) {
        return classId != null && !classId.isEmpty() && !quizHide(classId);
    }

    /** Boards the offline engine lists: every real board id ("0" stands for all boards). */
    public static boolean isSupportedBoard(String boardId) {
        return boardId != null && !boardId.trim().isEmpty() && !boardId.trim().equals("0");
    }

    public static boolean isInClasskTo5(String className) {
        int number = classNumber(className);
        return number >= 0 && number <= 5;
    }

    public static boolean isInClass6To12(String className) {
        int number = classNumber(className);
        return number >= 6 && number <= 12;
    }

    public static boolean isInClass9To12(String className) {
        int number = classNumber(className);
        return number >= 9 && number <= 12;
    }

    /**
     * The number of a class name as the server names classes: "VIII", "Class 8", "Grade 8", "8",
     * "KG"/"LKG"/"UKG"/"Nursery" (0). -1 when the name holds no class number.
     */
    private static int classNumber(String className) {
        if (className == null) {
            return -1;
        }
        String name = className.trim().toUpperCase(Locale.ROOT).replaceAll("^(CLASS|GRADE|STD\\.?|STANDARD)\\s*", "");
        if (name.isEmpty()) {
            return -1;
        }
        if (name.matches("(K|KG|LKG|UKG|PRE-?KG|NURSERY)\\b.*")) {
            return 0;
        }
        Matcher digits = Pattern.compile("^(\\d{1,2})\\b").matcher(name);
        if (digits.find()) {
            return Integer.parseInt(digits.group(1));
        }
        Matcher roman = Pattern.compile("^(XII|XI|X|IX|VIII|VII|VI|V|IV|III|II|I)\\b").matcher(name);
        if (roman.find()) {
            String[] numerals = {"I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X", "XI", "XII"};
            return Arrays.asList(numerals).indexOf(roman.group(1)) + 1;
        }
        return -1;
    }

    // ---------------------------------------------------------------- preference, extra and file keys
    public static final String ADDRESS = "address";
    public static final String ALEXDETAILS = "alexdetails";
    public static final String ANSWER_JSON = "answer_json";
    public static final String APP_DURATION_DATA = "app_duration_data";
    public static final String ARRAY_LPT_FRAG = "array_lpt_frag";
    public static final String BANNER_DATA = "banner_data";
    public static final String BATCH_ID = "batch_id";
    public static final String BATCH_NAME = "batch_name";
    public static final String BODY = "body";
    public static final String CENTER_ID = "center_id";
    public static final String CHALLENGE_FRIEND_TYPE = "challenge_friend_type";
    public static final String CHALLENGE_ID = "challenge_id";
    public static final String CHALLENGE_RESULT = "challenge_result";
    public static final String CHALLENGE_STATUS = "challenge_status";
    public static final String CHAPTER_ID = "chapter_id";
    public static final String CHAPTER_TITLE = "chapter_title";
    public static final String CHILD_USER_ID = "child_user_id";
    public static final String CITY_FRIEND_QUIZ = "city_friend_quiz";
    public static final String CLASS_POSITION = "class_position";
    public static final String CLASSTEACHER_NAME = "classteacher_name";
    public static final String CLICK_ACTION = "click_action";
    public static final String CLICK_PREFEREANCES = "click_prefereances";
    public static final String COUNTRY = "country";
    public static String country_short_name = "country_short_name";
    public static final String COUNTRYSHORT_NAME = "countryshort_name";
    public static final String COUNTRYSHORT_NAME_GOOGLE_PLACES = "countryshort_name_google_places";
    public static final String COUNTY_CODE = "county_code";
    public static final String COUNTY_ID = "county_id";
    public static final String DASHBOARD_INSTRUCTION = "dashboard_instruction";
    public static final String DIGITALDISCOUNT_DATA = "digitaldiscount_data";
    public static final String DOB = "dob";
    public static final String EYSE_EDUCATIVE_SCR = "eyse_educative_scr";
    public static final String Eyse_Survey_TakeTest_Url = "eyse_survey_taketest_url";
    public static final String FREEMIUM_DIALOG_SHOW_COUNT = "freemium_dialog_show_count";
    public static final String FRIEND = "friend";
    public static final String FRIEND_BOARD_ID = "friend_board_id";
    public static final String FRIEND_CLASS_ID = "friend_class_id";
    public static final String FRIEND_ID = "friend_id";
    public static final String FRIEND_ID_QUIZ = "friend_id_quiz";
    public static final String FRIEND_NAME = "friend_name";
    public static final String FRIEND_NAME_QUIZ = "friend_name_quiz";
    public static final String FRIEND_PIC = "friend_pic";
    public static final String FRIEND_USE_PHOTO_QUIZ = "friend_use_photo_quiz";
    public static final String HOMEWORKINTRO = "homeworkintro";
    public static final String IBALL_90_DAYS_PACKAGE_CLASS_ID = "iball_90_days_package_class_id";
    public static final String IBALL_POPUPCOUNT = "iball_popupcount";
    public static final String ICON_COLOR = "icon_color";
    public static final String IMG_UPDATE = "img_update";
    public static final String IS90DAYSIBALL_USER = "is90daysiball_user";
    public static final String IS_7DAYSIBALL_USER = "is_7daysiball_user";
    public static final String IS_EXISTING_USER = "is_existing_user";
    public static final String IS_FIRST_TIME_ADAPTIVE = "is_first_time_adaptive";
    public static final String IS_FIRST_TIME_CUSTOM_TEST_SUBJECT_SELECTION = "is_first_time_custom_test_subject_selection";
    public static final String IS_FIRST_TIME_MCQ = "is_first_time_mcq";
    public static final String IS_FIRST_TIME_ON_ADAPTIVE_TEST_PAGE = "is_first_time_on_adaptive_test_page";
    public static final String IS_FIRST_TIME_ON_PRACTICE_PAGE = "is_first_time_on_practice_page";
    public static final String IS_FIRST_TIME_ON_QNA_PAGE = "is_first_time_on_qna_page";
    public static final String IS_FIRST_TIME_PYW = "is_first_time_pyw";
    public static final String IS_FIRST_TIME_QUIZ = "is_first_time_quiz";
    public static final String IS_FIRST_TIME_SAH = "is_first_time_sah";
    public static final String IS_FIRST_TIME_WEEKLY_TEST_SUBJECT_SELECTION = "is_first_time_weekly_test_subject_selection";
    public static final String IS_LOGIN = "is_login";
    public static final String IS_OTP_VARIFAI = "is_otp_varifai";
    public static final String IS_USERRATE_APP = "is_userrate_app";
    public static final String ISACTIVEPACKAGE = "isactivepackage";
    public static final String ISACTIVEPACKAGE_MESSAGE = "isactivepackage_message";
    public static final String ISCITY_UPDATED = "iscity_updated";
    public static final String IsgamoogaNotifcationKey = "isgamooganotifcationkey";
    public static final String ISIBALL_USER = "isiball_user";
    public static final String ISPROFILE_PASS = "isprofile_pass";
    public static final String isSubscribePackActive = "issubscribepackactive";
    public static final String ISTLE_PROFILE = "istle_profile";
    public static final String ISUSERFIRSTTIME = "isuserfirsttime";
    public static final String LANGUAGE_DATA = "language_data";
    public static final String languageCode = "languagecode";
    public static final String LEAD_ID = "lead_id";
    public static final String LOCATION_CONTENT_CITY_NAME = "location_content_city_name";
    public static final String LOCATION_CONTENT_SERVERNAME = "location_content_servername";
    public static final String LOCATION_COUNTRY = "location_country";
    public static final String LOCATION_PREFEREANCES = "location_prefereances";
    public static final String LOCATION_SERVERNAME = "location_servername";
    public static final String LOCATION_SOCKET_IP = "location_socket_ip";
    public static final String LOG_ID = "log_id";
    public static final String LOG_TYPE = "log_type";
    public static final String LOGIN_PREFEREANCES = "login_prefereances";
    public static final String MOBILE_NU = "mobile_nu";
    public static final String MOBILE_NUMBER = "mobile_number";
    public static final String ModuleMode = "modulemode";
    public static final String ModulePaperName = "modulepapername";
    public static final String NEW_LOGO_PREFEREANCES = "new_logo_prefereances";
    public static final String NEW_PASS = "new_pass";
    public static final String NOTI_WEB_URL = "noti_web_url";
    public static final String NOTICE_PREFEREANCES = "notice_prefereances";
    public static final String OtherArea = "otherarea";
    public static final String OTP_ACTION = "otp_action";
    public static final String PARENT_DETAIL_INFO = "parent_detail_info";
    public static final String parent_qrcode_url = "parent_qrcode_url";
    public static final String PASSWORD = "password";
    public static final String paymnt_status = "paymnt_status";
    public static final String POSTAL_CODE = "postal_code";
    public static final String PREFRENCE_IS_NTSEE_ENABLE = "prefrence_is_ntsee_enable";
    public static final String PREFRENCE_NTSEE_BANNER_URL = "prefrence_ntsee_banner_url";
    public static final String PREFRENCE_NTSEE_WEBURL_ = "prefrence_ntsee_weburl_";
    public static final String PREFRENCE_NTSEE_WEBURL_KNOWMOREE_ = "prefrence_ntsee_weburl_knowmoree_";
    public static final String QUESTIONS = "questions";
    public static final String QUIZ = "quiz";
    public static final String RATING_ATTEMPT_TEST_COUNT = "rating_attempt_test_count";
    public static final String RATING_ATTEMPT_VIDEOCOUNT = "rating_attempt_videocount";
    public static final String REFER_FRIEND = "refer_friend";
    public static final String REGISTERED_DATE = "registered_date";
    public static final String RIGHT_ANSWERS = "right_answers";
    public static final String SAMPLE_PAPER_PREFEREANCES = "sample_paper_prefereances";
    public static String schedule_attendee_url = "schedule_attendee_url";
    public static String schedule_id_notificaton = "schedule_id_notificaton";
    public static final String SCHOOL_CODE = "school_code";
    public static final String SCHOOL_ID_KEY = "school_id_key";
    public static final String SCHOOL_NAME = "school_name";
    public static final String SELECTED_ANSWERS = "selected_answers";
    public static final String SESSION_ID = "session_id";
    public static final String Session_subject = "session_subject";
    public static final String Session_title = "session_title";
    public static final String Session_video_id = "session_video_id";
    public static final String SHOW_CASE = "show_case";
    public static String sma_call_status_notificaton = "sma_call_status_notificaton";
    public static String sma_mentor_name_notificaton = "sma_mentor_name_notificaton";
    public static String sma_ringtone_notificaton = "sma_ringtone_notificaton";
    public static final String SP_IS_EMSCC_USER = "sp_is_emscc_user";
    public static final String SUBJECT_ID = "subject_id";
    public static final String SUBJECT_TITLE = "subject_title";
    public static final String SUBSCRIPTION_MESSAGE = "subscription_message";
    public static final String SUBSCRIPTION_PACKAGENAME = "subscription_packagename";
    public static final String SUBSCRIPTION_PREFEREANCES = "subscription_prefereances";
    public static final String SUBSCRIPTION_SERVERYDTAE = "subscription_serverydtae";
    public static final String SUBSCRIPTION_STATUS = "subscription_status";
    public static final String SUBSCRIPTION_VALIDITYDTAE = "subscription_validitydtae";
    public static final String TAB_BARCODE_URL = "tab_barcode_url";
    public static final String TEMP_AVATAR = "temp_avatar";
    public static final String TEMP_PREFERENCES = "temp_preferences";
    public static final String TEST_REPORT_PREFEREANCES = "test_report_prefereances";
    public static final String TEST_SERVICE_TYPE = "test_service_type";
    public static final String TITLE = "title";
    public static final String TLE_PROFILE_TYPE = "tle_profile_type";
    public static final String TLE_PROFILETYPE = "tle_profiletype";
    public static final String TOTAL_POINTS_FRIEND_QUIZ = "total_points_friend_quiz";
    public static final String TOTAL_QUESTION_CHALLENGE = "total_question_challenge";
    public static final String USER_AREA = "user_area";
    public static final String USER_AREA_ID = "user_area_id";
    public static final String USER_BOARD_ID = "user_board_id";
    public static final String USER_BOARD_NAME = "user_board_name";
    public static final String USER_CATEGORY_ID_BANK_PO = "user_category_id_bank_po";
    public static final String USER_CHAPTER_ID = "user_chapter_id";
    public static String USER_CHAPTER_NAME = "user_chapter_name";
    public static final String USER_CITY = "user_city";
    public static final String USER_CITY_ID = "user_city_id";
    public static final String USER_CLASS_ID = "user_class_id";
    public static final String USER_CLASS_NAME = "user_class_name";
    public static final String USER_COUNTRY_ID = "user_country_id";
    public static final String USER_COUNTRY_NAME = "user_country_name";
    public static final String USER_DASHBOARD = "user_dashboard";
    public static final String USER_EMAIL = "user_email";
    public static final String USER_GENDER = "user_gender";
    public static final String USER_ID = "user_id";
    public static final String USER_IMAGE = "user_image";
    public static final String USER_LEVEL = "user_level";
    public static final String USER_MOBILE_NUMBER = "user_mobile_number";
    public static final String USER_ORIGIN = "user_origin";
    public static final String USER_SCHOOL_ID = "user_school_id";
    public static final String USER_SECTION_ID = "user_section_id";
    public static final String USER_STATE = "user_state";
    public static final String USER_STATE_ID = "user_state_id";
    public static final String USER_STUDENT_SECTION = "user_student_section";
    public static final String USER_SUBJECT_ID = "user_subject_id";
    public static final String USER_SUBJECT_NAME = "user_subject_name";
    public static final String USER_TOPIC_ID = "user_topic_id";
    public static final String USER_TOTAL_POINTS = "user_total_points";
    public static final String USER_TYPE = "user_type";
    public static final String USERAGE = "userage";
    public static final String USERID = "userid";
    public static final String USERNAME = "username";
    public static final String USERNAME_ACCOUNT = "username_account";
    public static final String VERSION_PREFEREANCES = "version_prefereances";
    public static final String WORKSHEET_INTR0 = "worksheet_intr0";

    // ---------------------------------------------------------------- app constants, messages, switches
    public static final String ACCESS_CONTENT_CONSTANT = "access_content";
    public static final String action_broadcast_cityarea = "com.Mivinex.Sysavan.CITY_AREA";
    public static final String ACTION_FOR_START_TEST_REPORT = "start_test_report";
    public static final String amplitute_key = "YOUR_AMPLITUDE_KEY";
    public static final String ANYTIME_ANYWHERE_DASHBOARD = "anytime_anywhere_dashboard";
    public static final String anytime_anywhere_sah = "anytime_anywhere_sah";
    public static final String APP_LINK_SMART_STUDY = "https://play.google.com/store/apps/details?id=com.Mivinex.Sysavan";
    public static final String APP_LINK_SMART_STUDY_IOS = "https://apps.apple.com/app/id0000000000";
    public static final String app_tag_name = "sysavan";
    public static final int APPLICATION_CODE = 0;
    public static final int BridgeCourseModuleMode = 3;
    public static final String choose_lang = "Choose Language";
    public static final String[] class_id_quiz = {};
    public static final String CONNECTION_TIME_OUT = "connection_time_out";
    public static final String CUSTOM_UI_UPDATE_INTENT_FILTER = "com.Mivinex.Sysavan.CUSTOM_UI_UPDATE";
    public static final int DEPLOYMENT_MODE = 1;
    public static final int EMIModuleMode = 4;
    public static final String EMP_SALT = "YOUR_EMP_SALT";
    public static final boolean ENABLE_PIP = true;
    public static final String errtitle_internet_not_available = "Internet connection not available. Please check your connection and try again.";
    public static final boolean Exoplayer2 = true;
    public static final boolean EYSE_PAYMENT = false;
    public static final String Eyse_Video_Source = "youtube";
    public static final String FIREBASE_ENDTEST_BUTTON = "end_test_button";
    public static final String FIREBASE_REVIEW_BUTTON = "review_button";
    public static final String FIREBASE_STARTTEST_BUTTON = "start_test_button";
    public static final String FIREBASE_SUBMIT_BUTTON = "submit_button";
    public static final String FIREBASE_TAKETEST_BUTTON = "take_test_button";
    public static final String FIREBASE_WEEKLY_QUESTION_SCREEN = "weekly_question_screen";
    public static final int FoundationModuleMode = 1;
    public static final int FREE_COUNT = 1;
    public static final int FREE_PACKAGE_FOR_TESTING = 0;
    public static final int FREEMIUM_MODEl = 1;
    public static final String FREEMIUM_SURVEY_CONSTANT = "freemium";
    public static final int GoToSchoolModuleMode = 2;
    public static final String IIT_APP_BASE_CODE = "sysavan_iit";
    public static final boolean IS_SURVEY_MONKEY_ENABLE_OR_NOT = true;
    public static final boolean isAvoidUnableTOCommunicat = true;
    public static final boolean isDebug = false;
    public static final boolean isSelectLanguageDialog = false;
    public static final boolean isServiceGroupImprove = true;
    public static final boolean isServiceImplementation = false;
    public static final boolean isSimplePaperAvailable = true;
    public static boolean isStreamSelection;
    public static final boolean isWebRTCFLOW = true;
    public static final String LIVE_SESSION_CONSTANT = "live_session";
    public static final String LOG_TYPE_SalesForce = "salesforce";
    public static final String login_first = "Please login first";
    public static final String ModuleHomework = "homework";
    public static final String ModulePracticeTest = "practice_test";
    public static final String ModuleWeeklyPaper = "weekly_paper";
    public static final String ModuleWorksheet = "worksheet";
    public static final String NCRT_DATA_ACCESS_CONTENT = "ncert_data_access_content";
    public static final String network_error = "Network error. Please try again.";
    public static final String no_result_fount = "No result found";
    public static final String OTP_VERIFICATION_REQUIRED = "1";
    public static final String PACKAGE_EXPIRY_CONSTANT = "package_expiry";
    public static final String PAID_PACKAGE_EXPIRY_CONSTANT = "paid_package_expiry";
    public static final String PATCHVERSION = "1";
    public static final int PJWebgateCode = 502;
    public static final String Post_fix_url = "&app_name=" + "sysavan";
    public static final String prefix_txt = "Join me on the learning app: ";
    public static final boolean quickLearning = true;
    public static final String SALT = "YOUR_SALT";
    public static final String SALT_EMSCC = "YOUR_SALT_EMSCC";
    public static final String SALT_EMSCC_DASHBOARD = "YOUR_SALT_EMSCC_DASHBOARD";
    public static final String SALT_NAME = "YOUR_SALT_NAME";
    public static final boolean SCHOOL_AT_HOME_SURVEY_MONKEY_LOCAL_WEBGATE = false;
    public static final int SchoolAtHomeModuleMode = 0;
    public static final String Sdcard_path = "/Sysavan/";
    public static final String server_error = "Something went wrong on the server. Please try again.";
    public static final String SERVER_MESSAGE = "Unable to reach the server. Please try again later.";
    public static final int SessionWebGateCode = 501;
    public static final boolean showNewChapter_Instant_Test = true;
    public static final boolean showNewTestFlow = true;
    public static final String status_check_faculty = "1";
    public static final String status_uncheck_faculty = "0";
    public static final String STHots = "hots";
    public static final String STLesson = "lesson";
    public static final String STMindMap = "mindmap";
    public static final String TEST_PREP_SALT = "YOUR_TEST_PREP_SALT";

    // ---------------------------------------------------------------- state the screens share
    public static android.view.ActionMode actionModeChat;
    public static int adaptive_freemium_count;
    public static int adaptive_freemium_count_out;
    public static String ADAPTIVE_PAPER_TEST = "";
    public static HashMap<String, String> adjustEventMapping = new HashMap<>();
    public static boolean alreadyParse;
    public static boolean alreadyProcessingSubjectClick;
    public static String APP_UPDATE_IS_FORCE_UPDATE = "";
    public static ArrayList<Freemium_Model> arr_freemium = new ArrayList<>();
    public static String Assessment_Test_Type = "";
    public static String assestmentModule = "";
    public static String AVAIL_FREE_DAYS = "";
    public static String BARCODE_URL = "";
    public static ArrayList<String> board_class_subscrip_list = new ArrayList<>();
    public static int board_class_subscription;
    public static String board_idd = "";
    public static String Board_name = "";
    public static String bridge_batch_langauge = "";
    public static String bridge_batch_start_date = "";
    public static String bridge_batchState = "";
    public static String bridge_batchValidation = "";
    public static String bridge_info_starting_from = "";
    public static String bridge_info_webinar_end_date = "";
    public static String bridge_info_webinar_link = "";
    public static String bridge_info_webinar_start_date = "";
    public static HashMap<String, Integer> bridge_package_status = new HashMap<>();
    public static String bridge_school_id = "";
    public static String bridge_section_id = "";
    public static String bridge_section_name = "";
    public static String calenderBoardId = "";
    public static String calenderClassId = "";
    public static boolean CALL_PERFORMANCE_API;
    public static String chapter_id = "";
    public static String chapter_name = "";
    public static boolean CHECK_LIVE_LECTURE__CONSTANT;
    public static String city_area = "";
    public static String city_area_id = "";
    public static String city_id = "";
    public static String city_name = "";
    public static int city_val;
    public static String class_idd = "";
    public static String class_name = "";
    public static int class_name_Position;
    public static String class_select = "Class";
    public static String ClassIdGts = "";
    public static String ClassNameGts = "";
    public static String CLEAN_CITY_A_B_MODE = "";
    public static String color_code = "";
    public static int colorForGradient;
    public static String complete_step = "";
    public static String content_min_playback_time = "";
    public static String country_name = "";
    public static String country_short_name_new = "";
    public static String countryCode = "";
    public static int countryId;
    public static String countryShortCode = "";
    public static String current_server_time = "";
    public static String Date_Txt = "";
    public static String EntryTestId = "";
    public static int eyseCurrentPos;
    public static String Faculty_Name = "";
    public static String feedback_status = "";
    public static boolean feedbackDismiss;
    public static String FILE_EXIST = "";
    public static boolean filterApplied;
    public static String formatted_address = "";
    public static String foundation_batch_languageg = "";
    public static String foundation_batch_package_id = "";
    public static String foundation_batch_start_date = "";
    public static String foundation_batchState = "";
    public static String foundation_batchType = "";
    public static String foundation_batchValidation = "";
    public static String foundation_display_status = "";
    public static String foundation_enrolled_board_id = "";
    public static String foundation_enrolled_class_id = "";
    public static String foundation_enrolled_class_name = "";
    public static HashMap<String, Integer> foundation_package_status = new HashMap<>();
    public static String foundation_read_more_url = "";
    public static String foundation_school_id = "";
    public static String foundation_section_id = "";
    public static String foundation_section_name = "";
    public static String foundation_total_allowed_switch = "";
    public static String foundationBatchBuyPackageDate = "";
    public static String FREE_BOARD_ID = "";
    public static String FREE_CLASS_ID = "";
    public static int freemium_content_count;
    public static int freemium_content_count_fix;
    public static int freemium_content_total_count;
    public static int freemium_count;
    public static int freemium_total_count;
    public static int fremiumchallengefriendcount;
    public static boolean FROM_BUY_PAGER_SCREEN;
    public static int FROM_FACEBOOK;
    public static String from_l_v_n = "";
    public static boolean from_notice_detail;
    public static int FROM_WEEKLY_TEST;
    public static String fromAssessment = "";
    public static boolean FromFoundationDashboard;
    public static boolean fromHome;
    public static String FROMLOGOUT = "";
    public static boolean FromProfile;
    public static boolean FromSchoolAtHomeDashboard;
    public static int fromScreenWeCome;
    public static String GOOGLE_PLACE_API_VER = "";
    public static String GTS_CODE = "";
    public static String GTSStudent_section = "";
    public static String homework_notification;
    public static String homework_service_id = "";
    public static String hub_url = "";
    public static String iconColor2 = "";
    public static String imgUrl = "";
    public static String In_AnimationCount = "";
    public static String In_Header_bg = "";
    public static String In_TestCount = "";
    public static String Indo_AnimationCount = "";
    public static String Indo_ChapterName = "";
    public static int Indo_IconColor_int;
    public static String Indo_serviceIcon = "";
    public static String Indo_serviceName = "";
    public static String Indo_SubjectName = "";
    public static String Indo_TestCount = "";
    public static boolean INTERNETCONNECTIVITYPOPUP;
    public static boolean IS_FROM_PIP;
    public static String IS_LPT_OFFLINE = "";
    public static int IS_PASSWORD;
    public static boolean IsAdminCheck;
    public static boolean isAlreadyRingtonePlay;
    public static boolean isBridgeCourseMode;
    public static boolean isEyseSubmit;
    public static boolean IsFirebaseEnable;
    public static boolean isFoundationMode;
    public static boolean IsFromHomeWork;
    public static boolean isFromMilestone;
    public static String IsFullSyllabusCvered = "";
    public static boolean IsgamoogaNotifcationKey_value;
    public static boolean isGoToSchoolMode;
    public static boolean isGTSCapture;
    public static String isGtsChapterTestActive = "";
    public static String isGtsHomeWorkActive = "";
    public static String isGtsInstantTestActive = "";
    public static String isGtsLiveClassActive = "";
    public static String isGtsPracticeTestActive = "";
    public static String isGtsRecordedActive = "";
    public static String isGtsSchoolAdaptiveTestActive = "";
    public static String isGtsWeeklyTestActive = "";
    public static String isGtsWorkSheetActive = "";
    public static boolean isInstantChapterTest;
    public static boolean isInstantTest;
    public static boolean isMCQLevelLoad;
    public static boolean isOTPConfigurable;
    public static boolean isPassWordCall;
    public static boolean isPracticeTestHandle;
    public static String isProctoring = "";
    public static boolean isProfileUpdateCall;
    public static boolean isQuizScreen;
    public static boolean isSchoolAdaptiveTest;
    public static boolean isSchoolAtHomeMode;
    public static boolean IsSecureLogineEnable;
    public static boolean isSubjectLayerTestVisibel;
    public static boolean IsSurveyComplete;
    public static boolean IsSurveyDoneForApplicationLifeCycle;
    public static boolean IsSurveyMonkeyDisplayStatusZeroOrOne;
    public static boolean isTestNotAvailable;
    public static String lang_name = "";
    public static String langCode = "01";
    public static String languageCode_new = "01";
    public static ArrayList<LanguageModel> languageModels = new ArrayList<>();
    /** The answer key of the test whose result is open, shared by the result screen and its answer-key tabs. */
    public static List<All> all_questionList = new ArrayList<>();
    /** The weekly tests of the subjects (one pager page each), shared by the weekly test screens. */
    public static ArrayList<W_Test_Detail> test_details;
    /** The chapter's practice and test services, shared by the chapter screens and the service player. */
    public static ArrayList<Model_Lpt_Updated> modelPractice;
    public static ArrayList<Model_Lpt_Updated> modelTest;
    public static ArrayList<Model_Lpt_Updated> boucherPlanBeanList_temp;
    /** The service sequence of the open subject (from the licence database), shared by the chapter screens. */
    public static ArrayList<ModelServiceList> modelServiceListList;
    public static String last_url = "";
    public static double latitude;
    public static int LEARNING_MODE = 0;
    public static String lecture_file_path = "";
    public static String live_masterId = "";
    public static String Log_id_value = "";
    public static String Log_type_value = "";
    public static String login_via_otp = "";
    public static String LOGINTYPE = "";
    public static String LogoutUserId = "";
    public static double longitude;
    public static String LPT_status = "";
    public static boolean mChromeBackPress;
    public static int MENTOR_ASSIGNED;
    public static String MENTOR_STATUS = "";
    public static String mobile = "";
    public static Model_Main_Dashboard model_main_dashboardGlobal;
    public static String name = "";
    public static boolean NotRequiredValidation;
    public static String other_area = "";
    public static String OtherData = "";
    public static String otp_policy = "";
    public static String otp_trace = "";
    public static int OVERALL_PROGRESS;
    public static int PACKAGE_EXPIRY_TIME;
    public static int pag;
    public static String pagerSubjectId = "";
    public static String PJChapterProgress = "";
    public static String place_id = "";
    public static MAPIRespPlayhubBaloon PlayhubBaloon;
    public static String PNG_AUTO_ID = "";
    public static String PNG_PAPER_DURATION = "";
    public static String PNG_PAPER_ID = "";
    public static String PNG_PAPER_NAME = "";
    public static String PNG_PAPER_START_TIME = "";
    public static String PNG_RANK = "";
    public static String PNG_SCORE = "";
    public static int pos_hw_ws;
    public static int position_new;
    public static String postal_code = "";
    public static String PROCTROING_MODEL_RESPONSE = "";
    public static int quickTestTotalCount;
    public static int quiz_challenge_this_week_attempted_count;
    public static int quiz_isBoardPaperAvailable;
    public static int quiz_isNcetAvailable;
    public static String quiz_service_id = "";
    public static String referral_status = "";
    public static boolean RELOAD_LPT_DATA;
    public static String REPORT_MODE = "";
    public static String RESULT_AWAITED = "";
    public static String REWARD_IMAGE = "";
    public static String REWARD_MESSAGE = "";
    public static String REWARD_SUB_MESSAGE = "";
    public static int sah_live_session_seen_count;
    public static HashMap<String, Integer> sah_package_status = new HashMap<>();
    public static String school_at_home_batch_languageg = "";
    public static String school_at_home_batch_package_id = "";
    public static String school_at_home_batch_start_date = "";
    public static String school_at_home_batch_state = "";
    public static String school_at_home_batch_total_allowed_switch = "";
    public static String school_at_home_batch_validation = "";
    public static String school_at_home_batchID = "";
    public static String school_at_home_batchType = "";
    public static String school_at_home_display_status = "";
    public static String school_at_home_enrolled_board_id = "";
    public static String school_at_home_enrolled_class_id = "";
    public static String school_at_home_enrolled_class_name = "";
    public static String school_at_home_package_status = "";
    public static String school_at_home_school_id = "";
    public static String school_at_home_section_id = "";
    public static String school_at_home_section_name = "";
    public static String school_go_to_school_teamsPassword = "";
    public static String school_go_to_school_teamsUsernmae = "";
    public static String School_id = "";
    public static String school_name = "";
    public static android.app.Activity schoolInfo;
    /**
     * The running sign-in (Sign_In_New), sign-up step one (Sign_in_new_main), profile (Profile_New_Activity)
     * and dashboard (BaseActivity_Dashboard) screens, which register themselves here: the board-and-class
     * sheet hands them the chosen board and class, profile and password updates reload the dashboard's
     * stream. Typed by what is called on them, so that these constants do not depend on the screens.
     */
    public static MasterDataScreen sign_in_new;
    public static MasterDataScreen sign_in_new_main;
    public static MasterDataScreen profile_new_activity;
    public static StreamScreen baseActivitydashboardGlobal;

    /** A screen that takes the language, board and class chosen in the board-and-class sheet. */
    public interface MasterDataScreen {
        void setMasterData(String languageFilePath, String languageName, String languageCode, String boardId, String boardName,
                           String classId, String className, boolean classChanged);
    }

    /** The dashboard, which reloads the learner's stream (after the profile or password changed). */
    public interface StreamScreen {
        void setStream();
    }
    public static int SCREEN_CODE;
    public static String SCREEN_SIZE = "";
    public static String Section_id = "";
    public static int seek_time;
    public static String select_board = "Select Board";
    public static String select_board_lang = "Select Board Language";
    public static ArrayList<TestList> selected_filter = new ArrayList<>();
    public static ArrayList<ChapterTestList> selected_filter_ = new ArrayList<>();
    public static ArrayList<String> selected_filter_level = new ArrayList<>();
    public static ArrayList<MultipleChapterTestList> selected_filter_m = new ArrayList<>();
    public static ArrayList<ChapterTestList> selected_filter_n = new ArrayList<>();
    public static ArrayList<QuickTestList> selected_filter_q = new ArrayList<>();
    public static int selectedEfficiencyChaptersCount;
    public static int selectedInstantChaptersCount;
    public static int selectedPerformanceChaptersCount;
    public static String ser_name = "";
    public static String serch_ChapterId = "";
    public static String serch_ChapterName = "";
    public static String serch_subjectId = "";
    public static String serch_subjectName = "";
    public static String service_type = "";
    public static boolean SESSION_ENABLED;
    public static boolean SESSION_POP_UP_SHOWN;
    public static String sessionPayment = "";
    public static String sessionTests = "";
    public static int setID;
    public static boolean showDialogOnce;
    public static boolean SHOWPOPUP;
    public static String SIGN_UP_AB_TEST_MODE = "";
    public static String SINGLE_PARENT_ID = "";
    public static String SMA_BASE_URL = "";
    public static String SNAAP_STATUS = "";
    public static long startTime;
    public static String state_name = "";
    public static String step_1 = "";
    public static String step_2 = "";
    public static String STREAM_SUBJECT_ID = "";
    public static String stud_choice = "";
    public static String Student_section = "";
    public static String subject_id = "";
    public static String subject_name = "";
    public static String subjectColor = "";
    public static String subjectId = "";
    public static String subjectId_weekly = "";
    public static String SUBJECTIDSWITHCOMMAS = "";
    public static String subjectname_weekly = "";
    public static String SUBJECTNAMEWITHCOMMAS = "";
    public static boolean success;
    public static int suggestion_position;
    public static HashMap<String, ServeyAnytimeAnywhereModel> surveyAnytimeAnywhereListHashMap = new HashMap<>();
    public static HashMap<String, ServeyModel> surveyListHashMap = new HashMap<>();
    public static ArrayList<SurveyModel> surveyModels = new ArrayList<>();
    /** Feature gates of the user by feature code, loaded from the licence database. */
    public static HashMap<Integer, WebGateModel> webGateModelHashMap = new HashMap<>();
    /** Classes of the board picked on the school screen. */
    public static ArrayList<Model_classData> list_class = new ArrayList<>();
    public static String test_type_id = "";
    public static String test_type_id_message = "";
    public static int Theme_M_E_N;
    public static int TOTAL_CORRECT;
    public static int TOTAL_SKIPPED;
    public static int TOTAL_TESTS;
    public static int TOTAL_WRONG;
    public static int totalQuestion;
    public static int TOTALUNREADMSGALEX;
    public static int twenty_four_subscription;
    public static String txtSAMobile_Number = "";
    public static int UNREAD_NOTICE;
    public static String user_age = "";
    public static String user_enroll_board_id = "";
    public static String user_enroll_class_id = "";
    public static String user_enrool_assingID = "";
    public static String user_enrool_attemptTime = "";
    public static String user_enrool_currentTime = "";
    public static String user_enrool_endTime = "";
    public static String user_package_id = "";
    public static String user_registration_level = "";
    public static String user_subect_list = "";
    public static String USERID_C = "";
    public static boolean view_more_video_click;
    public static int viewPagerPos;
    public static String WEEKLY_PAPER = "";
    public static String WEEKLY_SUBSCRIBE_LIST = "";
    public static int WEEKLY_TEST_TAKEN_COUNT;
    public static String WEEKLY_TEST_TOPIC = "";
    public static int weeklyfreemiumcount;
    public static String weeklytest_type_id = "";
    public static String WORKSHEET_Notification;
    public static String WORKSHEET_SERVICEID = "";

    // ---------------------------------------------------------------- Indonesia screens
    /** The report filters: the chosen test types. */
    public static ArrayList<com.Mivinex.indonesia.report.TestType> selected_filter_level_ = new ArrayList<>();
}
