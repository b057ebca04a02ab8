package com.com.em.util;

import android.app.Activity;
import android.os.Bundle;

import com.com.em.api.model.CardDatamodel;
import com.com.em.bean.HeaderJsonModel;
import com.com.em.bean.MentorPaperDetailsBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shared constants and static state of the application: action codes, URLs, keys, flags,
 * license details and display strings.
 */
public class Constants {

    /**
     * Static final fields with constant values are copied into the classes that read them. A
     * changed value reaches those classes only when they are recompiled as well.
     */
    public static final int DATABASE_VERSION = 1;
    /**
     * Fields without an initialiser start as null, 0 or false and keep that value until some code
     * assigns them. A read that runs earlier sees the default.
     */
    public static String EXT_LSDCARD_ANDROID_FOLDER_PATH;
    public static String DATA_SYNC_PATH;
    public static String CLASS_NAME;
    public static int FROMTESTSCREEN;
    public static final String QUESTION = "Question";
    /**
     * DELAY_SPLASH_SCREEN is ten times this value (3000 = 10 × 300), so both are in the same unit.
     */
    public static final long DELAY_CLICK_EVENT = 300;
    public static final long DELAY_SPLASH_SCREEN = 3000;
    /**
     * Shares the value 2 with GALLERY_REQUEST. A handler that can receive both kinds of code can
     * tell them apart only by where the code came from, not by the number.
     */
    public static final int ACTION_USER_PERMISSION_GRANTED = 2;
    /**
     * Action codes run consecutively from 551 to 557. A new code placed after 557 keeps them all
     * distinct.
     */
    public static final int ACTION_SUCCESSFULL_PWD_RESET = 551;
    public static final int ACTION_FORGOT_PWD_LINK = 552;
    public static final int ACTION_SUCCESSFULL_REGISTRATION = 553;
    public static final int ACTION_JOIN_LINK = 554;
    public static final int ACTION_SUCCESSFULL_LOGIN = 555;
    public static final int ACTION_SUCCESSFULL_BOARD_CLASS_RETRIVAL = 556;
    public static final int ACTION_LANG_SELECTED = 557;

    /**
     * These values are negative, so they never equal the positive action and request codes in this
     * class. Button index n maps to -444 - n: index 0 gives -444 and index 2 gives -446.
     */
    public static final int DIALOG_INDEX_ZERO_BUTTON_CLICK = -444;
    public static final int DIALOG_INDEX_FIRST_BUTTON_CLICK = -445;
    public static final int DIALOG_INDEX_SECOND_BUTTON_CLICK = -446;

    public static final int GALLERY_REQUEST = 2;

    /**
     * Ends with "project_name=", so the project name is appended directly as the query value, e.g.
     * "abc" gives "...?project_name=abc". A name containing spaces, '&' or '=' must be URL-encoded
     * first, or it changes the meaning of the query.
     */
    public static final String CHECK_FOR_UPDATES = "/schoolerp/soap/ctp/public/api/embedded/get/?project_name=";

    public static String CARD_SYNC_URL;
    public static String isSyncUrl;

    public static String choose_single_chapter;

    public static String choose_multiple_chapter;
    public static boolean ckechBoxEnable;

    public static final int MSG_SPLASH = 1000;


    public static boolean isIsSingleClass;
    /**
     * Kept as strings, so compare them with equals(). Using == compares references and can be
     * false even for equal text.
     */
    public static final String OFFLINE = "0";
    public static final String ONLINE = "1";

    public static boolean isSelectionCalledByCapter;
    public static int isSubServiceSelected;
    public static int BOARD_ID;
    public static int CLASS_ID;
    public static String BOARD_NAME;
    public static int tempFocusedClass;
    public static int tempFocusedSubject;
    public static int tempFocusedChapter;
    public static final String API_KEY_NAME = "YOUR_API_KEY";
    public static MentorPaperDetailsBean mentorPaperDetails;
    public static String MENTOR_PAPER;
    public static String ADD_MENTOR_DETAILS = "api/v1.0/mentorrequest";
    public static String selectedSubjectId;
    public static int selectedLanguageIds;

    public static final String IS_FIRST_TIME = "IS_FIRST_TIME";


    /**
     * Ends with "/". The field is not final, so reassigning it affects only URLs built afterwards;
     * strings already built keep the old host.
     */
    public static String BASE_URL = "http://localhost:8086/";

    public static String Revised;

    /**
     * Being static, this field holds a single Bundle for the whole process. A later assignment
     * replaces the Bundle stored for an earlier screen.
     */
    public static Bundle savedInstanceState;

    /**
     * This HashMap and the ArrayLists below are not synchronized, so use from more than one thread
     * needs outside locking. The map is keyed by Integer, so an int key is autoboxed on lookup.
     */
    public static HashMap<Integer, HeaderJsonModel> subjectHeaderJsonData;

    public static boolean isEmbeddedDebug;

    public static boolean IS_HTML_ENC;
    public static boolean BOOL_ENC_ANS;

    public static ArrayList<CardDatamodel> missmatched_sync_data;
    public static ArrayList<CardDatamodel> serverurl_sync_data;

    /**
     * The float and the String form are separate fields. Assigning one leaves the other unchanged.
     */
    public static float MIN_ANDROID_VERSION;

    public static String MIN_ANDROID_VERSIONs;


    public static String ENETR_NAME_MSG;

    public static String REPORT_BY_EMAIL;

    public static String SKIN_NAME;


    public static boolean restart;

    public static String leafNodeName;


    public static boolean isMcqQuestion;
    public static boolean ismcqactive;
    public static boolean isqgrpquizactive;

    public static String str_click_modul;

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

    public static int DEPLOYMENT_MODE;
    public static String MIVINEX_STUDEND;
    public static String GOOGLE_TOOLBAR;
    public static String INTERNALDBNAME;
    public static String emuickTest;
    public static String lastlaunch;
    public static String licensestartdate;

    public static final String LICENSE_KEY_SD_CARD_ID = "sd_card_id";

    /**
     * Request codes 2, 100 and 1003 differ from one another, so a returned result can be matched
     * to its request by code alone.
     */
    public static final int REQUEST_CAPTURE_IMAGE = 100;
    public static final int SEARCH_REQUEST = 1003;

    public static boolean isfromlogolinking;


    public static boolean mTab_UI_ENABLE;

    public static String TAB_MAC_ID;

    public static String STR_TABLET_REG;
    public static String TABLET_REG;
    public static String TABLET_REG_NEW_API;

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

    public static boolean STREAMINGMODE;
    public static boolean BOOL_GOOGLE_TOOLBAR;

    public static boolean isCAPS;

    public static String DB_NAME;

    public static String testLevel;

    public static boolean isLongPressed;

    /**
     * This array is null until assigned. Indexing it or reading its length before then throws
     * NullPointerException.
     */
    public static String[] difficulty_level;

    public static String local_answer_create_table;
    public static String local_event_tracking_table;
    public static String local_result_logs_table;
    public static String local_quiz_result_logs_table;
    public static String local_user_paper_settings_table;
    public static String local_user_test_answers_table;
    public static String sdCard_Path;
    public static String local_table_syllabus;
    public static String hostpath;
    public static String content_path;
    public static String swfFileName;
    public static String template_path;
    public static String tempPdfFile;
    public static String htmlQuesScript;
    public static String htmlQuesScripts;
    public static String htmlAnsScript;

    public static String str_sdcard_path;
    public static String str_project_path;


    /**
     * A static Activity reference keeps that activity and its views reachable for the life of the
     * process, until the field is overwritten or set to null.
     */
    public static Activity context;
    public static Activity globalMenu_context;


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
    /**
     * The count is held as text, so it must be parsed before any arithmetic. A non-numeric value
     * makes Integer.parseInt throw NumberFormatException.
     */
    public static String licenseAvailableDaysCount;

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

    public static String DATE_FORMAT_NOW;
    public static String inTimeDate;
    public static String outTimeDate;
    public static String previousModuleName;
    public static String regURL;
    public static String bundleTitle;

    public static String manageActivationFromDb;

    public static String manageActivationFromTabDb;

    public static int rackIdForTital;

    /**
     * The element type is Integer, so remove(int) removes by position while
     * remove(Integer.valueOf(x)) removes by value. Mixing the two up removes the wrong entry or
     * throws IndexOutOfBoundsException.
     */
    public static ArrayList<Integer> arrReposContainerId;
    public static ArrayList<Integer> arrReposServiceId;

    public static String topicIdsForAnimation;

    public static boolean mdmflag;
    public static boolean IS_HTML_CONTENT_ENC;

    public static int demoTabButton;

    public static String STR_API_KEY;
    public static String STR_API_SALT;
    public static int CURRENT_DEVICE_SDK_VER;
    public static String level_desc1;
    public static String level_desc2;
    public static String level_desc3;
    /**
     * Arrays are held by reference. Changing an element through one reader changes it for every
     * other reader of the same field.
     */
    public static byte[] key;
    public static char[] chr;
    public static byte[] iv;
    public static int DEVICE_DENSITY;
    public static int STR_FULL_SCREEN_SIZE;

    public static String COLOR_CODE;
    public static String SUBJECT_NAME;

    public static int ISDEMOTAB;
    public static int ISDEMOTEST;
    public static String SCHEDULFOR;
    public static int ISDEMOFLAG;
    public static int ISENCRYPT;
    public static int ebook;
    public static String checkchapter;
    public static String loliPopUridata;

    public static String SDCARD_ROOT_FOLDER_NAME;
    public static String SDCARD_ADDITIONAL_FILES_PATH;
    public static String SDCARD_DB_SCRIPT_PATH;
    public static String sdCard_Path_App_Res;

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
     * A byte holds only -128 to 127. A larger int cast into it wraps, e.g. (byte) 200 is -56.
     */
    public static byte SCREEN_CODE;
    public static int FROM_OFFLINE;

    public static String APPLICATION_DISPLAY_NAME;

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

    public static boolean isVersionCodefieldthenRunNewQuery;

    public static boolean isPlayerJsEncrypted;
    public static int languageCode;
    public static int isNoteAttachment;
    public static int isLanguageOptionEnabled;
    public static int isVideoStreamingEnabled;
    public static int isUnitFlowStatus;


    public static String confirmation_cancel_download;

    public static boolean isFirst;

    public static String isEbookManagemetSystem;

    public static String isEbookManagemetSystemStatus;

    public static String isEbookManagemetSystemFinalPath;

    public static String lptSelected;

    public static String isReportGenerate;

    public static boolean isCheatCode;
    public static String title_term_and_condition;

    public static String title_select_class;
    public static String title_class;

    //For Navigation drawer and global menu
    public static String actionsettings;
    /**
     * Display strings below are null until assigned. Concatenating one before then inserts the
     * text "null", e.g. "Title: " + title_messages gives "Title: null".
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
    /**
     * Starts with a space so it can follow a word directly: "Maths" + TAKE_ADAPTIVE_TEST gives
     * "Maths Adaptive Test".
     */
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
}
