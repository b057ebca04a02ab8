/*
 * Collects user-facing message text as the constants of one interface: note and schedule prompts,
 * license and activation statuses, media and download errors, upgrade progress, and sync and data
 * notices. Every field is implicitly public, static and final, and each initializer is a literal,
 * so these are compile-time constants that the compiler copies into each class that reads them.
 * Editing a text therefore means rebuilding those callers. A class can implement the interface to
 * use the names unqualified or read them as AlertMessage.NAME.
 */
package com.com.em.util;

/**
 * The interface declares no methods, so implementing it adds only these constant names to a class.
 */
public interface AlertMessage {

	/**
	 * SAVE_ALERT and SAVE_ALERT_EDIT ask before saving a new or edited note, and NOTE_SAVE and
	 * NOTE_UPDATE word the matching results.
	 */
	public String SAVE_ALERT = "Are you sure you want to save the note ? ";
	/**
	 * The text refers to both OK and Cancel, so whatever shows it needs both choices;
	 * WITHOUT_SAVE_Schedule below uses the same wording for schedules.
	 */
	public String WITHOUT_SAVE = "Note will not be saved. Press OK to Exit, Cancel to Stay";
	public String NOTE_SAVE = "Note added successfully.";
	public String NOTE_DELETE = "Note deleted successfully.";
	public String SAVE_ALERT_EDIT = "Are you sure you want to update the note ? ";
	public String NOTE_UPDATE = "Note updated successfully.";
	/**
	 * The error code is part of the literal text, not a separate value.
	 */
	public String DEV_ERROR = "Unable to Activate. Error Code :01";
	public String DELETE_ATTACHMENT = "Are you sure you want to delete the attachment ? ";
	public String WITHOUT_SAVE_Schedule ="Schedule will not be saved. Press OK to Exit, Cancel to Stay";
	/**
	 * The note creation text here says much the same as NOTE_SAVE in different words, so both
	 * exist as separate fields.
	 */
	public String sch_str_event_has_been_created_successfully ="Schedule has been created successfully";
	public String sch_str_note_has_been_created_successfully ="Note has been created successfully";
	/**
	 * These two texts state the schedule input rules: the end time must be later than the start
	 * time, and the start date must be the current date or later.
	 */
	public String sch_str_schedular_end_time_must_be_greater_than_start_time ="Schedular end time must be greater than start time.";
	public String sch_str_schedular_should_end_on_today_and_after ="Scheduler should start on today or after the today date.";

	/**
	 * Unlike most entries further down, these three have no surrounding spaces.
	 */
	public String startdate_msg = "Please Enter Valid Start Date";
	public String starttime_msg = "Please select valid start time";
	public String tital_msg = "Please Enter Title";
	
	/**
	 * Most strings from here on start and end with a space, which pads them inside any text they
	 * are joined into.
	 */
	public String str_flashplayer_mesg = " Flash is not installed, please install flash player! ";	
	// Search Screen	 
	public String s_r_not_found = " Result not found! ";
	
	/**
	 * This has the same text as str_adobe_message, so editing one of the two leaves the other
	 * unchanged.
	 */
	public String str_adobe_player_not_found = " Adobe_Flash_Player.apk not found on Sdcard! ";
	public String str_lic_service_installer_message= " License Installer ";
	public String str_lic_service_not_found= " LicensingService not installed! ";
	public String str_adobe_message= " Adobe_Flash_Player.apk not found on Sdcard! ";
	public String str_lic_service_message= " Licensing_Service.apk not found on Sdcard! ";	
	//Alert Msg
	public String buffer_msg = " Your license is expired, please renew the license by today to continue using Brightpath application. ";
	public String info = " Please select any option ";
	public String buffer_msg_days_prefix =" Your license is expired, please renew the license  ";
	public String buffer_msg_days_postfix =" to continue using Brightpath application. ";
	public String licence_title = " License Validity ";
	// Alert msg
	public String cls_not_avi = " Class is not available! ";
	public String subject_msg = " Please select subject! ";		
	public String chapter_msg = " Please select chapter! ";	
	public String single_chapter_msg = " Please select atleast one chapter ! ";
	public String ans_message = " Please select answer ! ";
	public String already_message = " Already selected !  ";
	public String empty_msg = " Field should not be empty! ";
	
	//Title
	public String title = " Brightpath Test: ";
	public String skin_selection = " Brightpath: Skin Selection ";
	public String db_copy = " Database not copied! ";
	public String inst_chk = " Brightpath: Installation Check ";
	public String pdf_title = " Brightpath: PDF ";

	public String not_avai = " Not avaliable. ";
	
	//media constants
	public String no_preview=" No preview available! ";	
	/**
	 * file_not_found_INDISK and file_not_found are separate texts, and only the second mentions
	 * the disc.
	 */
	public String file_not_found_INDISK = " File not found! ";
	public String file_not_found = " File not found on disc! ";
	public String file_not_playable = " Unable to play file! ";
	public String cnt_not_fnd = " Content not found ";
	
	//validation	
	public String categories=" No categories are available for this chapter! ";
	
	/**
	 * The three no-question texts differ by scope: a single chapter, the chosen chapters taken
	 * together, or one category.
	 */
	public String not_available=" No questions are available for this chapter! ";
	public String not_enough_questions_avai=" Not enough questions are available for the chosen chapter(s)! ";
	public String no_qoestion_avai = " No questions are available for this category! ";
	public String str_no_question_attemped = " NO question attemped ";
	//test
	public String diff_1 = " No questions are available for Difficulty level 1 ! ";
	public String diff_2 = " No questions are available for Difficulty level 2 ! ";
	public String diff_3 = " No questions are available for Knowledge/Understanding level! ";
	public String diff_4 = " No questions are available for Skills/Application level! ";

	/**
	 * time_complete is a plain statement, whereas test_complete asks for confirmation.
	 */
	public String time_complete = " Time Up";
	public String test_complete = " Are you sure you want to end this test ? ";
	public String testlevel = " Please select test level! ";
	
	public String mct_please_select_chap = "Please select at least one chapter";
	//Validation Error message

	public String str_db_dbscript_mesg = "  DB notfound in DBScript dir with the name as in xml settings " ;
	/**
	 * License statuses from here on each have their own message. Some pairs differ only slightly,
	 * such as str_is_activated and str_activated by one capital letter, so a lookup must use the
	 * exact field.
	 */
	public String str_error = " Error occured in reading license file. ";
	public String str_process_error = " Error occured in processing request. ";
	public String str_lic_validation_mesg = " We are unable to get the license status due to some technical error. Please try again " ;
	public String str_status_consumed = " License Already Consumed. ";
	public String str_status_expired = "License is already expired.";
	public String str_status_error = "Error occurred in communicating with web service.Please check the Wifi connection and try again.";
	public String str_sdcard_message = " SD Card not found ";
	public String str_inprogress = " License Activation is in progress. ";
	public String str_status_error_invalid_proj = " Invalid Project. ";
	public String str_ren_lic_in_progress = " License Renewal is in progress ";
	public String str_start_server_not_initiated = " License is not initiated. ";
	public String str_start_server_error_server = " Error occured in starting Decryption Server. ";
	public String str_start_server_lic_expired = " License is expired. ";
	public String str_start_server_valid = " License is valid. ";
	/**
	 * The text itself states a required call order: HTTP_START_SERVER must come before the call
	 * that reports this status.
	 */
	public String str_status_lic_not_validated = " License is not validated.  Please call HTTP_START_SERVER API before this API. ";
	/**
	 * str_status_false covers an invalid license id and activation key together, and the _l and _a
	 * variants cover each one alone.
	 */
	public String str_status_false = " Invalid LicenseId and Activation Key. ";
	public String str_status_false_l = " Invalid LicenseId. ";
	public String str_status_false_a = " Invalid Activation Key. ";
	public String str_status_invalid_date = " Current Date time is invalid. ";
	public String str_status_error_lic = " Error occured in parsing server response in Licensing Service. ";
	public String str_status_error_lic_file = " Error occurred while updating in license in license file. ";
	public String str_start_server_contents_not_found = " Contents not found. ";
	public String str_start_server_invalid_project = " Invalid project contents found. ";
	public String str_start_server_file_not_found = " License File Not Found. ";
	public String str_is_activated = " License is activated. ";
	public String str_not_activated = " License is not activated. ";
	public String str_activated = " License is Activated. ";
	public String str_invalid_media = " Invalid Sd Card. ";
	public String str_invalid_tablet = " Invalid Tablet. ";
	public String str_sd_card_not_found = " External SD Card Not Found. ";
	public String str_error_act_lic = " Error occured in activating License. ";
	public String str_invalid_contents = " configuration.xml file not found or Error occurred in reading configuration.xml. ";
	/**
	 * Blank-input checks come in three forms (id, key or both), and the renewal id and key
	 * messages below repeat the same pattern.
	 */
	public String str_blank_lic_id = " License id can not be blank. ";
	public String str_blank_act_key = " Activation key can  not be blank. ";
	public String str_blank_lic_id_act_key = " License Id and Activation key can not be blank. ";
	public String str_act_way = " Invalid activation way. ";
	/**
	 * This matches str_invalid_contents except that it has no final full stop.
	 */
	public String str_ren_lic_in_contents = " configuration.xml file not found or Error occurred in reading configuration.xml ";
	public String str_ren_lic_blank_reid = " Renewal id can not be blank ";
	public String str_ren_lic_blank_rekey = " Renewal key can  not be blank ";
	public String str_ren_lic_blank_reid_key = " Renewal Id and Renewal key can not be blank. ";
	public String str_ren_lic_blank_reway = " Invalid Renewal Way ";
	public String str_web_error = " Error occurred in parsing data in web service. ";
	public String str_webdata_error = " Error occurred within web service while communicating with Database server. ";
	public String str_invalid_sd_card = " Invalid SdCard. ";
	public String str_subject_message = " No subject found ";
	public String str_class_name = " Class name is not available! ";
	public String str_chapter_mesg = " No chapter found ";
	public String str_skins_dir = " Skins folder is not available! ";
	public String str_dwn_upgrade_error_message = " Error in Downloading upgrade ";
	public String str_memory_mesg = " Insufficient space in SDCard, please make ";
	public String str_upgrade_ava = "  Upgrade Available.  " ;
	public String str_upgrade_not_ava = "  Upgrade Not Available.  ";
	public String str_down_in_prog = " Download process is already in progress. ";
	public String str_down_downloaded = " Upgrades are downloaded. ";
	public String str_down_error = " Error occurred while downloading. ";
	public String str_down_connect_error = " Unable to connect to ftp site. ";
	public String str_upgrade_inpro = " Upgrade is in progress. ";
	/**
	 * The embedded newline splits this message onto two lines wherever it is shown.
	 */
	public String str_upgrade_error = " Error occured while communicating with webservice.\nPlease check the internet connectivity.. ";
	public String str_upgrade_error_web = " Error occured in webservice. ";
	public String str_sync_start_message = " The synchronization with Brightpath servers is in process. Please do not disconnect. You will be notified on completion. ";
	public String str_db = " Database is not available! ";
	public String str_service_restart= " There is a problem with the License-Service. Please restart the application by clicking on Restart Button ";
	public String str_service_notrunning= " Licensing service not responding ";
	public String str_enc_server_errror= "  Encryption server not responding ";
	public String str_status_already_downdd= "  Upgrades are already downloaded.  ";
	/**
	 * The upgrade texts follow the order download in progress, download completed and apply
	 * started, apply in progress, then done or error.
	 */
	public String str_update_mesg = " Apply done successfully ";
	public String str_update_down_mesg = " Download in progress ";
	public String str_update_down_comp_mesg = " Download Completed, apply started ";
	public String str_update_apply_mesg = " Apply in progress ";
	public String str_update_apply_error_mesg = " Error in Apply ";
	public String str_update_in_progress_message = " Upgrade in Progress ";
	public String str_dow_update_message = " Download Started: The new upgrade will be applied next time the application is started ";
	public String str_update_internal_error_message = " Some internal error while upgrading ";
	public String str_update_sql_script_message = " Error in upgrade sql script ";
	/**
	 * The apply-upgrade results cover nothing downloaded, contents missing, a corrupted download,
	 * failure and success.
	 */
	public String str_apply_upgrade_no_ver_download =" No version is downloaded to apply. ";
	public String str_service_mesg = " No service available for selected item!";
	public String str_checklistissue = " Checklist XML is not in proper format! ";
	public String str_apply_upgrade_c_not_found = " Main contents not found. ";
	public String str_apply_upgrade_c_corrupted = " Downloaded version is corrupted. ";
	public String str_apply_upgrade_aply_error = " Error occurred while applying upgrade. ";
	public String str_apply_upgrade_success = " Contents applied sucessfully. ";
	
	/**
	 * Like the three below, this PDF download text has no surrounding spaces, unlike most fields.
	 */
	public String str_pdf_download_comp = "Pdf Downloading Completed";
	public String str_pdf_download_comp_wait = "Pdf Downloading. Please wait...";
	public String str_pdf_download = "Pdf Downloading...";
	public String str_pdf_unable_download = "Unable to download file...";
	
	//DataBaseAlert Message
	public String str_project_name=" Project name is not available! ";
	public String str_user_log_db_mesg_ready_only=" User logs db Read-only file";
	
	
	/**
	 * The sync texts cover a missing sync url, a missing registration url, a failure during sync
	 * and nothing to upload.
	 */
	public String sync_url=" Sync Url is not available! ";
	public String sync_url_reg=" User registration url is not available! ";
	public String sync_error=" Error occur during data sync! ";
	public String sync_no_data_found=" No data found for Sync to Server! ";
	public String comming_soon=" Coming Soon! ";
	public String communicating_licensing=" Error Occured while communicating with licensing service. ";
	
	public String str_media_null=" Unable to retrieve TabletId credentials. ";
	
	public String confirmation_cancel_download=" Update will be cancelled. Are you sure you want to cancel update process.";
	
	public String net_conn=" Internet connection ";
	public String net_conn_mesg=" Internet Not available ";
	
	public String server_connection ="Connection Issue! Server not found!";
	
	/**
	 * data_available holds a "not available" text although its name reads positively, so choose by
	 * text, not by name.
	 */
	public String data_available = " Data is not available! ";
	public String data_not_found = " No data Found! ";
}
