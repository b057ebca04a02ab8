/*
 * Copies display text from a JSON object into the static String fields of Constants, where the
 * rest of the program reads its labels, titles and messages. The one static method, parseLang,
 * walks a fixed list of keys in source order. For each key the object holds, it reads the value
 * with getString and stores it in the Constants field spelled the same way. For each key the
 * object lacks, it leaves that field as it was. Constants is the only state touched, so every call
 * lays new text over whatever earlier calls or the field initialisers left there.
 */
package com.Mivinex.Sysavan.langconversion;

import com.com.em.util.Constants;
import com.com.em.util.LogEm;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class has no fields and no instance methods, so callers never need an instance of it. It
 * only reads from the JSONObject it is given and writes into Constants, and it keeps nothing
 * between calls. Calling parseLang twice with the same object therefore leaves Constants exactly
 * as one call would.
 */
public class Util_Lang1 {

    /**
     * Applies every listed key that json contains, in the order the blocks appear, and returns
     * nothing. A null json throws a NullPointerException at the first has call; the final catch
     * prints it, and no field changes. An empty object makes every has return false, so the method
     * returns with no field changed and nothing logged. A missing key never clears a field. So
     * after loading one language object and then a smaller one, every key the second object omits
     * still shows the first object's text.
     */
    public static void parseLang(JSONObject json) {
        // A single try wraps the whole walk, so a failing read ends the method here instead of
        // passing an exception to the caller. The update is not all-or-nothing: assignments made
        // before the failing key stay in place. For example, if reading txt_login throws,
        // txt_validpassword and every field assigned above it already hold the new text.
        // txt_video_file and every field below it keep their old values.
        try {

            // Every block uses the same two steps: has tests for the key, and only then does
            // getString read it. Without the has guard, getString on an absent key throws
            // JSONException, which jumps to the outer catch and skips every later key. With the
            // guard, an absent key just means the field keeps its current value. Example: for
            // {"title_class":"Class"}, the only block that assigns anything is the one for
            // title_class.
            if (json.has("title_term_and_condition")) {
                Constants.title_term_and_condition = json.getString("title_term_and_condition");
            }

            // The key literal and the Constants field name are spelled identically in every block.
            // Adding a translatable label therefore means adding a String field to Constants and
            // one more has/getString pair using that same name. If the key literal does not match
            // the JSON, has returns false and the field keeps its old text with no error. A
            // mistyped field name, by contrast, fails to compile unless it happens to name another
            // existing field.
            if (json.has("title_select_class")) {
                Constants.title_select_class = json.getString("title_select_class");
            }
            if (json.has("title_class")) {
                Constants.title_class = json.getString("title_class");
            }
            if (json.has("title_messages")) {
                Constants.title_messages = json.getString("title_messages");
            }
            // drawer_open and drawer_close are looked up separately. An object may supply one
            // without the other, and the one left out keeps its previous text rather than
            // following its partner.
            if (json.has("drawer_open")) {
                Constants.drawer_open = json.getString("drawer_open");
            }
            if (json.has("drawer_close")) {
                Constants.drawer_close = json.getString("drawer_close");
            }
            if (json.has("txt_quick_access")) {
                Constants.txt_quick_access = json.getString("txt_quick_access");
            }
            if (json.has("txt_subjects")) {
                Constants.txt_subjects = json.getString("txt_subjects");
            }
            // The method never loops over the object's own keys; it only asks for the names
            // written here. Extra entries in the JSON that have no block are therefore ignored and
            // cause no error. A misspelled key in the JSON behaves the same as a missing one.
            if (json.has("txt_learn")) {
                Constants.txt_learn = json.getString("txt_learn");
            }
            if (json.has("txt_practice")) {
                Constants.txt_practice = json.getString("txt_practice");
            }
            if (json.has("txt_test")) {
                Constants.txt_test = json.getString("txt_test");
            }
            // title_message and the plural title_messages are different keys feeding different
            // fields. has compares the whole key, so supplying one does not change the other.
            if (json.has("title_message")) {
                Constants.title_message = json.getString("title_message");
            }
            if (json.has("title_home")) {
                Constants.title_home = json.getString("title_home");
            }
            if (json.has("title_notes")) {
                Constants.title_notes = json.getString("title_notes");
            }
            if (json.has("title_reports")) {
                Constants.title_reports = json.getString("title_reports");
            }
            if (json.has("title_shedule")) {
                Constants.title_shedule = json.getString("title_shedule");
            }
            if (json.has("quick_learning")) {
                Constants.quick_learning = json.getString("quick_learning");
            }
            if (json.has("title_mentor")) {
                Constants.title_mentor = json.getString("title_mentor");
            }
            if (json.has("title_parent")) {
                Constants.title_parent = json.getString("title_parent");
            }
            if (json.has("title_settings")) {
                Constants.title_settings = json.getString("title_settings");
                // The log runs only when the key is present, and only after the field is set, so
                // the message shows the text that was just stored. It is written as the literal
                // "xx" followed by that text, so even an empty value still produces a visible log
                // line. An absent key produces no line at all: a missing log entry means the key
                // was not in the object.
                LogEm.e("eclipse setting", "xx" + Constants.title_settings);
            }
            if (json.has("title_select_subject")) {
                Constants.title_select_subject = json.getString("title_select_subject");
            }
            if (json.has("title_select_sub_subject")) {
                Constants.title_select_sub_subject = json.getString("title_select_sub_subject");
            }
            if (json.has("title_select_chapter")) {
                Constants.title_select_chapter = json.getString("title_select_chapter");
            }
            if (json.has("title_select_topic")) {
                Constants.title_select_topic = json.getString("title_select_topic");
            }
            if (json.has("title_select_service")) {
                Constants.title_select_service = json.getString("title_select_service");
            }
            if (json.has("txt_msg_search")) {
                Constants.txt_msg_search = json.getString("txt_msg_search");
            }
            // has only tests whether the key exists, so a key whose JSON value is null still
            // passes the guard and reaches getString. The guard filters out absent keys, not empty
            // or null values. An empty string in the JSON is stored as an empty string, replacing
            // the previous text.
            if (json.has("txt_ok")) {
                Constants.txt_ok = json.getString("txt_ok");
            }
            if (json.has("txt_note_description")) {
                Constants.txt_note_description = json.getString("txt_note_description");
            }
            if (json.has("title_no_subject")) {
                Constants.title_no_subject = json.getString("title_no_subject");
            }
            if (json.has("title_myaccount")) {
                Constants.title_myaccount = json.getString("title_myaccount");
            }
            // The method does not know which language the object holds; it copies whatever text
            // the keys carry. Switching the interface to another language is just calling it with
            // that language's object. Any key that object lacks keeps the text of the language
            // loaded before.
            if (json.has("title_select_language")) {
                Constants.title_select_language = json.getString("title_select_language");
            }
            if (json.has("title_upgrade")) {
                Constants.title_upgrade = json.getString("title_upgrade");
            }
            if (json.has("title_abouttab")) {
                Constants.title_abouttab = json.getString("title_abouttab");
            }
            // Without braces, the if governs only the single assignment after it. A second
            // statement added beneath it, such as a log like the one for title_settings, would run
            // on every call whether or not the key exists. title_setting, title_settings and the
            // later Setting are three separate keys with three separate fields.
            if (json.has("title_setting"))
                Constants.title_setting = json.getString("title_setting");
            if (json.has("title_help")) {
                Constants.title_help = json.getString("title_help");
            }
            if (json.has("title_ebookUpdate")) {
                Constants.title_ebookUpdate = json.getString("title_ebookUpdate");
            }
            if (json.has("title_renewanddeactive")) {
                Constants.title_renewanddeactive = json.getString("title_renewanddeactive");
            }
            if (json.has("title_sync")) {
                Constants.title_sync = json.getString("title_sync");

            }
            // has matches the whole key, not a prefix. The presence of txt_tap_to_sync_card does
            // not make txt_tap_to_sync or txt_tap_to_sync_card_feature count as present. Each of
            // the three is looked up and stored on its own.
            if (json.has("txt_tap_to_sync_card")) {
                Constants.txt_tap_to_sync_card = json.getString("txt_tap_to_sync_card");

            }
            if (json.has("txt_tap_to_sync_card_feature")) {
                Constants.txt_tap_to_sync_card_feature = json.getString("txt_tap_to_sync_card_feature");

            }
            if (json.has("confirmation_cancel_download")) {
                Constants.confirmation_cancel_download = json.getString("confirmation_cancel_download");

            }
            if (json.has("success_register_new")) {
                Constants.success_register_new = json.getString("success_register_new");

            }
            if (json.has("title_mentor_details")) {
                Constants.title_mentor_details = json.getString("title_mentor_details");

            }
            if (json.has("title_my_profile")) {
                Constants.title_my_profile = json.getString("title_my_profile");

            }
            // The nav_item_ keys are separate from the title_ keys above, for example
            // nav_item_home versus title_home and nav_item_settings versus title_settings. An
            // object that supplies only the title_ set leaves the nav_item_ fields on their
            // previous text. Both sets must be present in the JSON for both groups of fields to
            // change.
            if (json.has("nav_item_home")) {
                Constants.nav_item_home = json.getString("nav_item_home");

            }
            if (json.has("nav_item_notes")) {
                Constants.nav_item_notes = json.getString("nav_item_notes");

            }
            if (json.has("nav_item_reports")) {
                Constants.nav_item_reports = json.getString("nav_item_reports");

            }
            if (json.has("nav_item_schedule")) {
                Constants.nav_item_schedule = json.getString("nav_item_schedule");

            }
            if (json.has("nav_item_mentor")) {
                Constants.nav_item_mentor = json.getString("nav_item_mentor");

            }
            if (json.has("nav_item_parent")) {
                Constants.nav_item_parent = json.getString("nav_item_parent");

            }
            if (json.has("nav_item_settings")) {
                Constants.nav_item_settings = json.getString("nav_item_settings");

            }
            if (json.has("action_search")) {
                Constants.action_search = json.getString("action_search");

            }
            // This key is actionsettings with no separator, unlike action_search and
            // action_notification around it. The JSON must use exactly this spelling, because has
            // compares keys character by character.
            if (json.has("actionsettings"))
                Constants.actionsettings = json.getString("actionsettings");

            if (json.has("action_notification"))
                Constants.action_notification = json.getString("action_notification");

            if (json.has("title_all_notes"))
                Constants.title_all_notes = json.getString("title_all_notes");

            if (json.has("title_select_date"))
                Constants.title_select_date = json.getString("title_select_date");

            if (json.has("title_attachment"))
                Constants.title_attachment = json.getString("title_attachment");


            if (json.has("txt_tap_to_sync"))
                Constants.txt_tap_to_sync = json.getString("txt_tap_to_sync");

            if (json.has("test_enter_serial_key"))
                Constants.test_enter_serial_key = json.getString("test_enter_serial_key");


            if (json.has("test_enter_license_user_name"))
                Constants.test_enter_license_user_name = json.getString("test_enter_license_user_name");


            // Keys are case-sensitive. NOTE_DELETE here, and NOTE_SAVE and NOTE_UPDATE further
            // down, must appear in upper case in the JSON. A lower-case note_delete entry would
            // make has return false, and Constants.NOTE_DELETE would keep its old value.
            if (json.has("NOTE_DELETE"))
                Constants.NOTE_DELETE = json.getString("NOTE_DELETE");


            if (json.has("NOTE_SAVE"))
                Constants.NOTE_SAVE = json.getString("NOTE_SAVE");

            if (json.has("txt_logout")) {
                Constants.txt_logout = json.getString("txt_logout");
                // This log has the same shape as the one for title_settings: the "xx" prefix
                // followed by the stored text. Only the fixed tag literal differs, so each logged
                // key can be picked out of the log by its own tag.
                LogEm.e("eclipse logout", "xx" + Constants.txt_logout);
            }

            if (json.has("title_sync_now"))
                Constants.title_sync_now = json.getString("title_sync_now");

            if (json.has("title_add_note"))
                Constants.title_add_note = json.getString("title_add_note");


            if (json.has("title_edit_note"))
                Constants.title_edit_note = json.getString("title_edit_note");


            if (json.has("title_edit_title"))
                Constants.title_edit_title = json.getString("title_edit_title");


            if (json.has("title_edit_desc"))
                Constants.title_edit_desc = json.getString("title_edit_desc");


            // No block reads a field that an earlier block set, so reordering the blocks does not
            // change the final stored values. Order matters in only one way: it decides which
            // fields are already updated when a later read throws and sends control to the outer
            // catch.
            if (json.has("title_name"))
                Constants.title_name = json.getString("title_name");


            if (json.has("title_gender"))
                Constants.title_gender = json.getString("title_gender");


            if (json.has("title_country"))
                Constants.title_country = json.getString("title_country");


            if (json.has("title_state"))
                Constants.title_state = json.getString("title_state");


            if (json.has("title_city"))
                Constants.title_city = json.getString("title_city");


            if (json.has("title_pincode"))
                Constants.title_pincode = json.getString("title_pincode");


            if (json.has("title_mobile"))
                Constants.title_mobile = json.getString("title_mobile");


            if (json.has("title_email"))
                Constants.title_email = json.getString("title_email");


            if (json.has("title_board"))
                Constants.title_board = json.getString("title_board");


            if (json.has("title_classname")) {
                Constants.title_classname = json.getString("title_classname");
                // title_classname and title_class are distinct keys. This log fires only for
                // title_classname, so seeing it in the log says nothing about whether title_class
                // was also present.
                LogEm.e("eclipse class", "xx" + Constants.title_classname);
            }


            if (json.has("title_school"))
                Constants.title_school = json.getString("title_school");


            // The seven day names are seven independent lookups, and nothing checks that all of
            // them arrived. An object supplying only txt_day_one to txt_day_three leaves
            // txt_day_four to txt_day_seven on their previous text, which may come from another
            // language loaded earlier.
            if (json.has("txt_day_one"))
                Constants.txt_day_one = json.getString("txt_day_one");


            if (json.has("txt_day_two"))
                Constants.txt_day_two = json.getString("txt_day_two");


            if (json.has("txt_day_three"))
                Constants.txt_day_three = json.getString("txt_day_three");


            if (json.has("txt_day_four"))
                Constants.txt_day_four = json.getString("txt_day_four");


            if (json.has("txt_day_five"))
                Constants.txt_day_five = json.getString("txt_day_five");


            if (json.has("txt_day_six"))
                Constants.txt_day_six = json.getString("txt_day_six");


            if (json.has("txt_day_seven"))
                Constants.txt_day_seven = json.getString("txt_day_seven");


            // The month keys follow the same rule: twelve separate lookups with no completeness
            // check. The September key is txt_sept, with four letters, while the others such as
            // txt_jan and txt_oct use three. An entry named with the three-letter pattern would
            // not be found, and Constants.txt_sept would keep its earlier text.
            if (json.has("txt_jan"))
                Constants.txt_jan = json.getString("txt_jan");


            if (json.has("txt_feb"))
                Constants.txt_feb = json.getString("txt_feb");


            if (json.has("txt_mar"))
                Constants.txt_mar = json.getString("txt_mar");


            if (json.has("txt_apr"))
                Constants.txt_apr = json.getString("txt_apr");


            if (json.has("txt_may"))
                Constants.txt_may = json.getString("txt_may");


            if (json.has("txt_jun"))
                Constants.txt_jun = json.getString("txt_jun");


            if (json.has("txt_jul"))
                Constants.txt_jul = json.getString("txt_jul");


            if (json.has("txt_aug"))
                Constants.txt_aug = json.getString("txt_aug");


            if (json.has("txt_sept"))
                Constants.txt_sept = json.getString("txt_sept");


            if (json.has("txt_oct"))
                Constants.txt_oct = json.getString("txt_oct");


            if (json.has("txt_nov"))
                Constants.txt_nov = json.getString("txt_nov");


            if (json.has("txt_dec"))
                Constants.txt_dec = json.getString("txt_dec");


            if (json.has("txt_start_date"))
                Constants.txt_start_date = json.getString("txt_start_date");


            if (json.has("txt_end_date"))
                Constants.txt_end_date = json.getString("txt_end_date");


            if (json.has("txt_start_time"))
                Constants.txt_start_time = json.getString("txt_start_time");


            if (json.has("txt_end_time"))
                Constants.txt_end_time = json.getString("txt_end_time");


            if (json.has("title_add_schedule"))
                Constants.title_add_schedule = json.getString("title_add_schedule");


            if (json.has("title_edit_schedule"))
                Constants.title_edit_schedule = json.getString("title_edit_schedule");


            // Date is capitalised both as the key and as the field. A lower-case date entry in the
            // JSON would not match, because has is case-sensitive.
            if (json.has("Date"))
                Constants.Date = json.getString("Date");


            // The keys in this run spell the word as licence (txt_msg_licence_id,
            // txt_msg_licence_key), while keys further down such as txt_msg_your_license_id and
            // txt_msg_license_details spell it license. Each field changes only when the JSON uses
            // that key's own spelling.
            if (json.has("txt_msg_project_name"))
                Constants.txt_msg_project_name = json.getString("txt_msg_project_name");


            if (json.has("txt_msg_licence_id"))
                Constants.txt_msg_licence_id = json.getString("txt_msg_licence_id");


            if (json.has("txt_msg_licence_key"))
                Constants.txt_msg_licence_key = json.getString("txt_msg_licence_key");


            if (json.has("txt_msg_licence_status"))
                Constants.txt_msg_licence_status = json.getString("txt_msg_licence_status");


            if (json.has("txt_msg_licence_startdatetime"))
                Constants.txt_msg_licence_startdatetime = json.getString("txt_msg_licence_startdatetime");


            if (json.has("txt_msg_licence_exprdatetime"))
                Constants.txt_msg_licence_exprdatetime = json.getString("txt_msg_licence_exprdatetime");


            if (json.has("txt_msg_user_id"))
                Constants.txt_msg_user_id = json.getString("txt_msg_user_id");


            if (json.has("txt_msg_check_update"))
                Constants.txt_msg_check_update = json.getString("txt_msg_check_update");


            if (json.has("txt_msg_renew"))
                Constants.txt_msg_renew = json.getString("txt_msg_renew");


            if (json.has("txt_msg_deactivation"))
                Constants.txt_msg_deactivation = json.getString("txt_msg_deactivation");


            if (json.has("txt_msg_license_details"))
                Constants.txt_msg_license_details = json.getString("txt_msg_license_details");


            if (json.has("txt_msg_renew_details"))
                Constants.txt_msg_renew_details = json.getString("txt_msg_renew_details");


            if (json.has("txt_msg_enter_renewal_id"))
                Constants.txt_msg_enter_renewal_id = json.getString("txt_msg_enter_renewal_id");


            if (json.has("txt_msg_enter_renewal_key"))
                Constants.txt_msg_enter_renewal_key = json.getString("txt_msg_enter_renewal_key");


            if (json.has("txt_msg_reset"))
                Constants.txt_msg_reset = json.getString("txt_msg_reset");


            if (json.has("txt_msg_cancel"))
                Constants.txt_msg_cancel = json.getString("txt_msg_cancel");


            if (json.has("txt_msg_your_email_id"))
                Constants.txt_msg_your_email_id = json.getString("txt_msg_your_email_id");


            if (json.has("txt_msg_your_license_id"))
                Constants.txt_msg_your_license_id = json.getString("txt_msg_your_license_id");


            if (json.has("txt_msg_your_license_key"))
                Constants.txt_msg_your_license_key = json.getString("txt_msg_your_license_key");


            // Keys are matched exactly as they stand here, including txt_msg_save_chages, and
            // further down tital_msg, deacivate_app, test_clcik_again_dwnld and str_apk_npt_found.
            // A JSON file must carry these same spellings for the corresponding fields to be
            // updated.
            if (json.has("txt_msg_save_chages"))
                Constants.txt_msg_save_chages = json.getString("txt_msg_save_chages");


            if (json.has("txt_msg_skip"))
                Constants.txt_msg_skip = json.getString("txt_msg_skip");


            if (json.has("txt_msg_choose_your_pref_lang"))
                Constants.txt_msg_choose_your_pref_lang = json.getString("txt_msg_choose_your_pref_lang");


            if (json.has("txt_msg_device_name"))
                Constants.txt_msg_device_name = json.getString("txt_msg_device_name");


            if (json.has("txt_msg_operating_system"))
                Constants.txt_msg_operating_system = json.getString("txt_msg_operating_system");


            if (json.has("txt_msg_manufacturer"))
                Constants.txt_msg_manufacturer = json.getString("txt_msg_manufacturer");


            if (json.has("txt_msg_model"))
                Constants.txt_msg_model = json.getString("txt_msg_model");


            if (json.has("txt_msg_application_version"))
                Constants.txt_msg_application_version = json.getString("txt_msg_application_version");


            if (json.has("txt_msg_resolution"))
                Constants.txt_msg_resolution = json.getString("txt_msg_resolution");


            if (json.has("txt_msg_build_number"))
                Constants.txt_msg_build_number = json.getString("txt_msg_build_number");


            if (json.has("txt_msg_sql_database"))
                Constants.txt_msg_sql_database = json.getString("txt_msg_sql_database");


            if (json.has("txt_msg_deactivate"))
                Constants.txt_msg_deactivate = json.getString("txt_msg_deactivate");


            if (json.has("txt_msg_download_update"))
                Constants.txt_msg_download_update = json.getString("txt_msg_download_update");


            if (json.has("txt_msg_pause"))
                Constants.txt_msg_pause = json.getString("txt_msg_pause");


            if (json.has("txt_msg_resume"))
                Constants.txt_msg_resume = json.getString("txt_msg_resume");


            if (json.has("txt_msg_stop"))
                Constants.txt_msg_stop = json.getString("txt_msg_stop");


            if (json.has("str_sdcard_mesg_extramark_dir"))
                Constants.str_sdcard_mesg_extramark_dir = json.getString("str_sdcard_mesg_extramark_dir");


            if (json.has("confirmation"))
                Constants.confirmation = json.getString("confirmation");


            if (json.has("str_sdcard_mesg"))
                Constants.str_sdcard_mesg = json.getString("str_sdcard_mesg");


            if (json.has("str_sdcard_info"))
                Constants.str_sdcard_info = json.getString("str_sdcard_info");


            if (json.has("str_is_teachertab"))
                Constants.str_is_teachertab = json.getString("str_is_teachertab");


            if (json.has("NOTE_UPDATE"))
                Constants.NOTE_UPDATE = json.getString("NOTE_UPDATE");


            if (json.has("str_sdcard_mesg_path"))
                Constants.str_sdcard_mesg_path = json.getString("str_sdcard_mesg_path");


            if (json.has("str_db_message"))
                Constants.str_db_message = json.getString("str_db_message");


            if (json.has("str_player_installer_message"))
                Constants.str_player_installer_message = json.getString("str_player_installer_message");


            if (json.has("str_user_log_db_mesg"))
                Constants.str_user_log_db_mesg = json.getString("str_user_log_db_mesg");


            if (json.has("str_wifi_enable_mesg"))
                Constants.str_wifi_enable_mesg = json.getString("str_wifi_enable_mesg");


            if (json.has("str_db_mesg"))
                Constants.str_db_mesg = json.getString("str_db_mesg");


            if (json.has("str_db_inxml_mesg"))
                Constants.str_db_inxml_mesg = json.getString("str_db_inxml_mesg");


            // This key ends with a trailing underscore. The JSON entry must end with one too, or
            // has returns false and the field is left unchanged.
            if (json.has("str_dbscript_mesg_"))
                Constants.str_dbscript_mesg_ = json.getString("str_dbscript_mesg_");


            if (json.has("str_android_version_mesg"))
                Constants.str_android_version_mesg = json.getString("str_android_version_mesg");


            if (json.has("str_checklist_mesg"))
                Constants.str_checklist_mesg = json.getString("str_checklist_mesg");


            if (json.has("str_xml_mesg"))
                Constants.str_xml_mesg = json.getString("str_xml_mesg");


            if (json.has("xml_directory_not_found"))
                Constants.xml_directory_not_found = json.getString("xml_directory_not_found");


            if (json.has("str_project_name_match"))
                Constants.str_project_name_match = json.getString("str_project_name_match");


            if (json.has("str_lic_exp_msg"))
                Constants.str_lic_exp_msg = json.getString("str_lic_exp_msg");

            if (json.has("expire_msg"))
                Constants.expire_msg = json.getString("expire_msg");


            if (json.has("str_start_server_tampered"))
                Constants.str_start_server_tampered = json.getString("str_start_server_tampered");


            if (json.has("wifi_gprs"))
                Constants.wifi_gprs = json.getString("wifi_gprs");


            if (json.has("wifi_status"))
                Constants.wifi_status = json.getString("wifi_status");


            if (json.has("sim_ntwrk"))
                Constants.sim_ntwrk = json.getString("sim_ntwrk");


            if (json.has("WITHOUT_SAVE"))
                Constants.WITHOUT_SAVE = json.getString("WITHOUT_SAVE");


            if (json.has("SAVE_ALERT_EDIT"))
                Constants.SAVE_ALERT_EDIT = json.getString("SAVE_ALERT_EDIT");

            if (json.has("SAVE_ALERT"))
                Constants.SAVE_ALERT = json.getString("SAVE_ALERT");


            if (json.has("WITHOUT_SAVE_Schedule"))
                Constants.WITHOUT_SAVE_Schedule = json.getString("WITHOUT_SAVE_Schedule");


            // Even this long identifier is used whole as the JSON key. There is no shortening or
            // mapping table between key and field, so the object must contain the entire name.
            if (json.has("sch_str_schedular_end_time_must_be_greater_than_start_time"))
                Constants.sch_str_schedular_end_time_must_be_greater_than_start_time = json.getString("sch_str_schedular_end_time_must_be_greater_than_start_time");


            if (json.has("sch_str_schedular_should_end_on_today_and_after"))
                Constants.sch_str_schedular_should_end_on_today_and_after = json.getString("sch_str_schedular_should_end_on_today_and_after");


            if (json.has("sch_str_event_has_been_created_successfully"))
                Constants.sch_str_event_has_been_created_successfully = json.getString("sch_str_event_has_been_created_successfully");


            if (json.has("starttime_msg"))
                Constants.starttime_msg = json.getString("starttime_msg");

            if (json.has("startdate_msg"))
                Constants.startdate_msg = json.getString("startdate_msg");


            if (json.has("tital_msg"))
                Constants.tital_msg = json.getString("tital_msg");


            if (json.has("txt_msg_ok"))
                Constants.txt_msg_ok = json.getString("txt_msg_ok");


            if (json.has("txt_msg_exit"))
                Constants.txt_msg_exit = json.getString("txt_msg_exit");


            // Every value, including this one, is read with getString and stored exactly as
            // returned. Nothing in the method trims, validates, parses or converts it, so any
            // format rule must be applied wherever the field is later used.
            if (json.has("str_school_server_ip"))
                Constants.str_school_server_ip = json.getString("str_school_server_ip");


            if (json.has("txt_no"))
                Constants.txt_no = json.getString("txt_no");


            if (json.has("txt_notification")) {
                Constants.txt_notification = json.getString("txt_notification");
                // This log uses the same "xx"-prefixed message as the other logged keys. It fires
                // only when txt_notification is present, after the field has been assigned.
                LogEm.e("eclipse notification", "xx" + Constants.txt_notification);
            }


            if (json.has("txt_msg_close"))
                Constants.txt_msg_close = json.getString("txt_msg_close");


            if (json.has("txt_sync_server_message"))
                Constants.txt_sync_server_message = json.getString("txt_sync_server_message");


            if (json.has("txt_msg_sync"))
                Constants.txt_msg_sync = json.getString("txt_msg_sync");


            if (json.has("txt_no_notes_found"))
                Constants.txt_no_notes_found = json.getString("txt_no_notes_found");


            if (json.has("txt_no_attachements"))
                Constants.txt_no_attachements = json.getString("txt_no_attachements");


            if (json.has("txt_yes"))
                Constants.txt_yes = json.getString("txt_yes");


            if (json.has("txt_no"))
                Constants.txt_no = json.getString("txt_no");


            if (json.has("txt_notes_updated"))
                Constants.txt_notes_updated = json.getString("txt_notes_updated");


            if (json.has("txt_select_subsubject"))
                Constants.txt_select_subsubject = json.getString("txt_select_subsubject");


            if (json.has("txt_select_topic"))
                Constants.txt_select_topic = json.getString("txt_select_topic");


            if (json.has("txt_select_chapter"))
                Constants.txt_select_chapter = json.getString("txt_select_chapter");


            if (json.has("txt_select_subject"))
                Constants.txt_select_subject = json.getString("txt_select_subject");


            if (json.has("txt_error_occured_while_editing"))
                Constants.txt_error_occured_while_editing = json.getString("txt_error_occured_while_editing");


            if (json.has("txt_delete_msg_notes"))
                Constants.txt_delete_msg_notes = json.getString("txt_delete_msg_notes");


            if (json.has("txt_note"))
                Constants.txt_note = json.getString("txt_note");


            if (json.has("sch_str_note_has_been_created_successfully"))
                Constants.sch_str_note_has_been_created_successfully = json.getString("sch_str_note_has_been_created_successfully");


            if (json.has("txt_end_test"))
                Constants.txt_end_test = json.getString("txt_end_test");


            if (json.has("txt_active"))
                Constants.txt_active = json.getString("txt_active");


            if (json.has("txt_deactive"))
                Constants.txt_deactive = json.getString("txt_deactive");


            if (json.has("txt_profile_error"))
                Constants.txt_profile_error = json.getString("txt_profile_error");


            if (json.has("txt_profile_updated"))
                Constants.txt_profile_updated = json.getString("txt_profile_updated");


            if (json.has("txt_update_profile"))
                Constants.txt_update_profile = json.getString("txt_update_profile");


            if (json.has("txt_profile_name"))
                Constants.txt_profile_name = json.getString("txt_profile_name");


            if (json.has("txt_profile_city_name"))
                Constants.txt_profile_city_name = json.getString("txt_profile_city_name");


            if (json.has("txt_profile_pincode"))
                Constants.txt_profile_pincode = json.getString("txt_profile_pincode");


            if (json.has("txt_profile_valid_mobile_no"))
                Constants.txt_profile_valid_mobile_no = json.getString("txt_profile_valid_mobile_no");


            if (json.has("txt_valid_email_id"))
                Constants.txt_valid_email_id = json.getString("txt_valid_email_id");


            if (json.has("txt_school_name"))
                Constants.txt_school_name = json.getString("txt_school_name");


            if (json.has("txt_country_name"))
                Constants.txt_country_name = json.getString("txt_country_name");


            if (json.has("txt_select_state"))
                Constants.txt_select_state = json.getString("txt_select_state");


            if (json.has("txt_select_gender"))
                Constants.txt_select_gender = json.getString("txt_select_gender");


            if (json.has("txt_profile_userid"))
                Constants.txt_profile_userid = json.getString("txt_profile_userid");


            if (json.has("txt_profile_discrepancy"))
                Constants.txt_profile_discrepancy = json.getString("txt_profile_discrepancy");


            if (json.has("txt_profile_cloud_profile"))
                Constants.txt_profile_cloud_profile = json.getString("txt_profile_cloud_profile");


            if (json.has("txt_profile_device_profile"))
                Constants.txt_profile_device_profile = json.getString("txt_profile_device_profile");


            if (json.has("txt_profile_diff_choose"))
                Constants.txt_profile_diff_choose = json.getString("txt_profile_diff_choose");


            if (json.has("DELETE_ATTACHMENT"))
                Constants.DELETE_ATTACHMENT = json.getString("DELETE_ATTACHMENT");


            if (json.has("txt_media_items"))
                Constants.txt_media_items = json.getString("txt_media_items");


            if (json.has("txt_clear_level"))
                Constants.txt_clear_level = json.getString("txt_clear_level");


            if (json.has("txt_unlock_level"))
                Constants.txt_unlock_level = json.getString("txt_unlock_level");


            if (json.has("txt_unavailable"))
                Constants.txt_unavailable = json.getString("txt_unavailable");


            if (json.has("txt_filetypenotsupported"))
                Constants.txt_filetypenotsupported = json.getString("txt_filetypenotsupported");


            if (json.has("txt_unabletodownload"))
                Constants.txt_unabletodownload = json.getString("txt_unabletodownload");


            if (json.has("txt_rqstnotcomplete"))
                Constants.txt_rqstnotcomplete = json.getString("txt_rqstnotcomplete");


            // Mixed case inside a key counts too. txt_Renewal_not_empty and txt_valid_Renewal_id
            // need the capital R, while test_valid_renewal_id further down is a different,
            // all-lower-case key with its own field.
            if (json.has("txt_Renewal_not_empty"))
                Constants.txt_Renewal_not_empty = json.getString("txt_Renewal_not_empty");


            if (json.has("txt_Renewal_key_not_empty"))
                Constants.txt_Renewal_key_not_empty = json.getString("txt_Renewal_key_not_empty");


            if (json.has("txt_valid_Renewal_id"))
                Constants.txt_valid_Renewal_id = json.getString("txt_valid_Renewal_id");


            if (json.has("txt_select_class_first"))
                Constants.txt_select_class_first = json.getString("txt_select_class_first");


            if (json.has("txt_validpassword"))
                Constants.txt_validpassword = json.getString("txt_validpassword");


            if (json.has("txt_login"))
                Constants.txt_login = json.getString("txt_login");


            if (json.has("txt_video_file"))
                Constants.txt_video_file = json.getString("txt_video_file");


            if (json.has("txt_internet_connected"))
                Constants.txt_internet_connected = json.getString("txt_internet_connected");


            if (json.has("txt_netwrk_unavailable"))
                Constants.txt_netwrk_unavailable = json.getString("txt_netwrk_unavailable");


            if (json.has("txt_no_update"))
                Constants.txt_no_update = json.getString("txt_no_update");


            if (json.has("txt_network_error"))
                Constants.txt_network_error = json.getString("txt_network_error");


            if (json.has("txt_check_connectivity"))
                Constants.txt_check_connectivity = json.getString("txt_check_connectivity");


            if (json.has("txt_ebook_updated"))
                Constants.txt_ebook_updated = json.getString("txt_ebook_updated");


            if (json.has("txt_select_class"))
                Constants.txt_select_class = json.getString("txt_select_class");


            if (json.has("txt_error_occurs"))
                Constants.txt_error_occurs = json.getString("txt_error_occurs");


            if (json.has("txt_toast_select_start_date"))
                Constants.txt_toast_select_start_date = json.getString("txt_toast_select_start_date");


            if (json.has("txt_toast_select_start_time"))
                Constants.txt_toast_select_start_time = json.getString("txt_toast_select_start_time");


            if (json.has("txt_toast_select_end_date"))
                Constants.txt_toast_select_end_date = json.getString("txt_toast_select_end_date");


            if (json.has("txt_toast_select_end_time"))
                Constants.txt_toast_select_end_time = json.getString("txt_toast_select_end_time");


            if (json.has("txt_toast_select_start_date"))
                Constants.txt_toast_select_start_date = json.getString("txt_toast_select_start_date");


            if (json.has("txt_toast_select_start_time"))
                Constants.txt_toast_select_start_time = json.getString("txt_toast_select_start_time");


            if (json.has("txt_toast_select_end_date"))
                Constants.txt_toast_select_end_date = json.getString("txt_toast_select_end_date");


            if (json.has("txt_toast_select_end_time"))
                Constants.txt_toast_select_end_time = json.getString("txt_toast_select_end_time");


            if (json.has("test_sechedule"))
                Constants.test_sechedule = json.getString("test_sechedule");


            if (json.has("test_file_not_found"))
                Constants.test_file_not_found = json.getString("test_file_not_found");


            if (json.has("Time"))
                Constants.Time = json.getString("Time");


            if (json.has("test_enter_license_id"))
                Constants.test_enter_license_id = json.getString("test_enter_license_id");


            if (json.has("test_enter_license_key"))
                Constants.test_enter_license_key = json.getString("test_enter_license_key");


            if (json.has("test_valid_license_id"))
                Constants.test_valid_license_id = json.getString("test_valid_license_id");


            if (json.has("test_accept_terms_condition"))
                Constants.test_accept_terms_condition = json.getString("test_accept_terms_condition");


            if (json.has("test_valid_activation"))
                Constants.test_valid_activation = json.getString("test_valid_activation");


            if (json.has("test_activated_success"))
                Constants.test_activated_success = json.getString("test_activated_success");


            if (json.has("test_license_shld_not_be_empty"))
                Constants.test_license_shld_not_be_empty = json.getString("test_license_shld_not_be_empty");


            if (json.has("test_activation_shld_not_be_empty"))
                Constants.test_activation_shld_not_be_empty = json.getString("test_activation_shld_not_be_empty");


            if (json.has("test_autofil_unsuccessful"))
                Constants.test_autofil_unsuccessful = json.getString("test_autofil_unsuccessful");


            if (json.has("test_file_not_readable"))
                Constants.test_file_not_readable = json.getString("test_file_not_readable");


            if (json.has("test_expand_screen"))
                Constants.test_expand_screen = json.getString("test_expand_screen");


            if (json.has("test_Alert"))
                Constants.test_Alert = json.getString("test_Alert");


            if (json.has("str_pdf_download_comp"))
                Constants.str_pdf_download_comp = json.getString("str_pdf_download_comp");


            if (json.has("str_pdf_unable_download"))
                Constants.str_pdf_unable_download = json.getString("str_pdf_unable_download");


            if (json.has("test_clcik_again_dwnld"))
                Constants.test_clcik_again_dwnld = json.getString("test_clcik_again_dwnld");


            if (json.has("test_internal_Server_error"))
                Constants.test_internal_Server_error = json.getString("test_internal_Server_error");


            if (json.has("test_no_notification"))
                Constants.test_no_notification = json.getString("test_no_notification");


            if (json.has("test_search_Action_select"))
                Constants.test_search_Action_select = json.getString("test_search_Action_select");


            if (json.has("test_notification_selected"))
                Constants.test_notification_selected = json.getString("test_notification_selected");


            if (json.has("test_plz_try_later"))
                Constants.test_plz_try_later = json.getString("test_plz_try_later");


            if (json.has("test_comm_with_server"))
                Constants.test_comm_with_server = json.getString("test_comm_with_server");


            if (json.has("test_sync"))
                Constants.test_sync = json.getString("test_sync");


            if (json.has("test_already_selected"))
                Constants.test_already_selected = json.getString("test_already_selected");


            if (json.has("test_no_ebook"))
                Constants.test_no_ebook = json.getString("test_no_ebook");


            if (json.has("test_valid_renewal_id"))
                Constants.test_valid_renewal_id = json.getString("test_valid_renewal_id");


            if (json.has("test_error_while_communicating_with_service"))
                Constants.test_error_while_communicating_with_service = json.getString("test_error_while_communicating_with_service");


            if (json.has("test_during_datasync"))
                Constants.test_during_datasync = json.getString("test_during_datasync");


            if (json.has("test_no_data_found_for_sync"))
                Constants.test_no_data_found_for_sync = json.getString("test_no_data_found_for_sync");


            if (json.has("test_not_writeable"))
                Constants.test_not_writeable = json.getString("test_not_writeable");


            if (json.has("test_log_db_nt_found"))
                Constants.test_log_db_nt_found = json.getString("test_log_db_nt_found");


            if (json.has("test_server_error"))
                Constants.test_server_error = json.getString("test_server_error");

            if (json.has("test_service_destroyed"))
                Constants.test_service_destroyed = json.getString("test_service_destroyed");

            if (json.has("test_no_app_to_view_pdf"))
                Constants.test_no_app_to_view_pdf = json.getString("test_no_app_to_view_pdf");

            if (json.has("test_exception"))
                Constants.test_exception = json.getString("test_exception");

            // test_and_line_no and the later line_no are distinct keys. Supplying one leaves the
            // other at its previous text.
            if (json.has("test_and_line_no"))
                Constants.test_and_line_no = json.getString("test_and_line_no");

            if (json.has("test_file_saved_success"))
                Constants.test_file_saved_success = json.getString("test_file_saved_success");

            if (json.has("test_default_language"))
                Constants.test_default_language = json.getString("test_default_language");

            if (json.has("test_na"))
                Constants.test_na = json.getString("test_na");

            if (json.has("test_notes_subject"))
                Constants.test_notes_subject = json.getString("test_notes_subject");

            if (json.has("test_notes_chapter"))
                Constants.test_notes_chapter = json.getString("test_notes_chapter");

            if (json.has("test_notes_SubSubject"))
                Constants.test_notes_SubSubject = json.getString("test_notes_SubSubject");

            if (json.has("test_notes_Topic"))
                Constants.test_notes_Topic = json.getString("test_notes_Topic");

            if (json.has("test_updation_cancelled"))
                Constants.test_updation_cancelled = json.getString("test_updation_cancelled");

            // Each present key is looked up twice, once by has and once by getString, and an
            // absent key once. For an object holding n of the listed keys, the cost is one lookup
            // per block plus n more. The method does no other work per key apart from the few
            // logged ones.
            if (json.has("txt_completed"))
                Constants.txt_completed = json.getString("txt_completed");


            if (json.has("txt_help_guide"))
                Constants.txt_help_guide = json.getString("txt_help_guide");


            if (json.has("txt_android"))
                Constants.txt_android = json.getString("txt_android");


            if (json.has("txt_syncing_now"))
                Constants.txt_syncing_now = json.getString("txt_syncing_now");


            if (json.has("txt_Last_synced"))
                Constants.txt_Last_synced = json.getString("txt_Last_synced");


            if (json.has("txt_tap_to_select_language"))
                Constants.txt_tap_to_select_language = json.getString("txt_tap_to_select_language");


            if (json.has("txt_skip_lang"))
                Constants.txt_skip_lang = json.getString("txt_skip_lang");


            if (json.has("txt_save_profile"))
                Constants.txt_save_profile = json.getString("txt_save_profile");


            if (json.has("txt_profile_connection"))
                Constants.txt_profile_connection = json.getString("txt_profile_connection");


            if (json.has("txt_edit"))
                Constants.txt_edit = json.getString("txt_edit");


            if (json.has("txt_gender"))
                Constants.txt_gender = json.getString("txt_gender");


            if (json.has("txt_country"))
                Constants.txt_country = json.getString("txt_country");


            if (json.has("txt_state"))
                Constants.txt_state = json.getString("txt_state");


            if (json.has("txt_gallery"))
                Constants.txt_gallery = json.getString("txt_gallery");


            if (json.has("txt_camera"))
                Constants.txt_camera = json.getString("txt_camera");


            if (json.has("txt_avatars"))
                Constants.txt_avatars = json.getString("txt_avatars");


            if (json.has("txt_remove"))
                Constants.txt_remove = json.getString("txt_remove");


            if (json.has("txt_time_remaining"))
                Constants.txt_time_remaining = json.getString("txt_time_remaining");


            if (json.has("txt_textshowtimeduration"))
                Constants.txt_textshowtimeduration = json.getString("txt_textshowtimeduration");


            if (json.has("txt_answered"))
                Constants.txt_answered = json.getString("txt_answered");


            if (json.has("txt_skipped"))
                Constants.txt_skipped = json.getString("txt_skipped");


            if (json.has("textUnanswered"))
                Constants.textUnanswered = json.getString("textUnanswered");


            if (json.has("textcurrent"))
                Constants.textcurrent = json.getString("textcurrent");


            if (json.has("textprevious"))
                Constants.textprevious = json.getString("textprevious");


            if (json.has("textnext"))
                Constants.textnext = json.getString("textnext");


            if (json.has("txtend"))
                Constants.txtend = json.getString("txtend");


            if (json.has("txttotaltime"))
                Constants.txttotaltime = json.getString("txttotaltime");


            // Because has compares whole keys, txt_mark and txt_marks are separate. An object
            // holding only txt_marks updates that field alone, and txt_mark keeps its previous
            // text.
            if (json.has("txt_marks"))
                Constants.txt_marks = json.getString("txt_marks");


            if (json.has("txt_mark"))
                Constants.txt_mark = json.getString("txt_mark");


            if (json.has("txt_review"))
                Constants.txt_review = json.getString("txt_review");


            if (json.has("txt_continue"))
                Constants.txt_continue = json.getString("txt_continue");


            if (json.has("txt_close"))
                Constants.txt_close = json.getString("txt_close");


            if (json.has("txt_review_test"))
                Constants.txt_review_test = json.getString("txt_review_test");


            if (json.has("txt_q_no"))
                Constants.txt_q_no = json.getString("txt_q_no");


            if (json.has("txt_question"))
                Constants.txt_question = json.getString("txt_question");


            if (json.has("txt_youranswer"))
                Constants.txt_youranswer = json.getString("txt_youranswer");


            if (json.has("txt_submit"))
                Constants.txt_submit = json.getString("txt_submit");


            if (json.has("txt_mcq_review"))
                Constants.txt_mcq_review = json.getString("txt_mcq_review");


            if (json.has("txt_multiple_chapter_review"))
                Constants.txt_multiple_chapter_review = json.getString("txt_multiple_chapter_review");


            if (json.has("txt_practive_paper_review"))
                Constants.txt_practive_paper_review = json.getString("txt_practive_paper_review");


            if (json.has("txt_results"))
                Constants.txt_results = json.getString("txt_results");


            if (json.has("txt_mcq_test_result"))
                Constants.txt_mcq_test_result = json.getString("txt_mcq_test_result");


            if (json.has("txt_chart"))
                Constants.txt_chart = json.getString("txt_chart");


            if (json.has("txt_tabular"))
                Constants.txt_tabular = json.getString("txt_tabular");


            if (json.has("txt_my_performance"))
                Constants.txt_my_performance = json.getString("txt_my_performance");


            if (json.has("txt_total_result"))
                Constants.txt_total_result = json.getString("txt_total_result");


            if (json.has("txt_knowledge_proficiency"))
                Constants.txt_knowledge_proficiency = json.getString("txt_knowledge_proficiency");


            if (json.has("txt_skill_application_proficiency"))
                Constants.txt_skill_application_proficiency = json.getString("txt_skill_application_proficiency");


            if (json.has("mcq_tag_total_questions"))
                Constants.mcq_tag_total_questions = json.getString("mcq_tag_total_questions");


            if (json.has("txt_attempted_question"))
                Constants.txt_attempted_question = json.getString("txt_attempted_question");


            if (json.has("txt_CorrectAnswer"))
                Constants.txt_CorrectAnswer = json.getString("txt_CorrectAnswer");


            if (json.has("txt_WrongAnswer"))
                Constants.txt_WrongAnswer = json.getString("txt_WrongAnswer");


            if (json.has("txt_textview_SkippedQuestions"))
                Constants.txt_textview_SkippedQuestions = json.getString("txt_textview_SkippedQuestions");


            if (json.has("txt_no_response"))
                Constants.txt_no_response = json.getString("txt_no_response");


            if (json.has("txt_details"))
                Constants.txt_details = json.getString("txt_details");


            if (json.has("txt_total_question"))
                Constants.txt_total_question = json.getString("txt_total_question");


            if (json.has("txt_questions"))
                Constants.txt_questions = json.getString("txt_questions");


            if (json.has("txt_your_performance"))
                Constants.txt_your_performance = json.getString("txt_your_performance");


            if (json.has("txt_excellent_performance_new"))
                Constants.txt_excellent_performance_new = json.getString("txt_excellent_performance_new");


            if (json.has("txt_is_excellent"))
                Constants.txt_is_excellent = json.getString("txt_is_excellent");


            if (json.has("txt_continue_nxt_level"))
                Constants.txt_continue_nxt_level = json.getString("txt_continue_nxt_level");


            if (json.has("txt_retake"))
                Constants.txt_retake = json.getString("txt_retake");


            if (json.has("txt_performance_needs"))
                Constants.txt_performance_needs = json.getString("txt_performance_needs");


            if (json.has("txt_improvement"))
                Constants.txt_improvement = json.getString("txt_improvement");


            if (json.has("txt_retake_test"))
                Constants.txt_retake_test = json.getString("txt_retake_test");


            if (json.has("txt_result_for_test"))
                Constants.txt_result_for_test = json.getString("txt_result_for_test");


            if (json.has("txt_response"))
                Constants.txt_response = json.getString("txt_response");


            if (json.has("txt_result"))
                Constants.txt_result = json.getString("txt_result");


            if (json.has("txt_total_time_alloted"))
                Constants.txt_total_time_alloted = json.getString("txt_total_time_alloted");


            if (json.has("txt_time_alloted"))
                Constants.txt_time_alloted = json.getString("txt_time_alloted");


            if (json.has("txt_mcq_level_footer_message"))
                Constants.txt_mcq_level_footer_message = json.getString("txt_mcq_level_footer_message");


            if (json.has("txtx_mcq"))
                Constants.txtx_mcq = json.getString("txtx_mcq");


            if (json.has("txt_Congratulation"))
                Constants.txt_Congratulation = json.getString("txt_Congratulation");


            if (json.has("txt_level"))
                Constants.txt_level = json.getString("txt_level");


            if (json.has("txt_qualified"))
                Constants.txt_qualified = json.getString("txt_qualified");


            if (json.has("select_level"))
                Constants.select_level = json.getString("select_level");


            if (json.has("mcq_answers"))
                Constants.mcq_answers = json.getString("mcq_answers");


            if (json.has("back"))
                Constants.back = json.getString("back");


            if (json.has("practice_paper"))
                Constants.practice_paper = json.getString("practice_paper");

            if (json.has("mcq_pract_total_alloted_time"))
                Constants.mcq_pract_total_alloted_time = json.getString("mcq_pract_total_alloted_time");

            if (json.has("total_marks"))
                Constants.total_marks = json.getString("total_marks");

            // Practice_Paper differs from the earlier practice_paper only in case. They are two
            // keys and two fields, so the JSON needs both entries to change both.
            if (json.has("Practice_Paper"))
                Constants.Practice_Paper = json.getString("Practice_Paper");

            if (json.has("previous_test"))
                Constants.previous_test = json.getString("previous_test");

            if (json.has("no_test"))
                Constants.no_test = json.getString("no_test");

            if (json.has("text_S_No"))
                Constants.text_S_No = json.getString("text_S_No");

            if (json.has("Date"))
                Constants.Date = json.getString("Date");

            if (json.has("Time"))
                Constants.Time = json.getString("Time");

            if (json.has("Percentage_obtained"))
                Constants.Percentage_obtained = json.getString("Percentage_obtained");

            if (json.has("mct_chapter"))
                Constants.mct_chapter = json.getString("mct_chapter");

            if (json.has("service_unavailable"))
                Constants.service_unavailable = json.getString("service_unavailable");

            if (json.has("concept_mct"))
                Constants.concept_mct = json.getString("concept_mct");

            if (json.has("service"))
                Constants.service = json.getString("service");

            if (json.has("no_ques_selected_service"))
                Constants.no_ques_selected_service = json.getString("no_ques_selected_service");

            if (json.has("no_data_selected_service"))
                Constants.no_data_selected_service = json.getString("no_data_selected_service");

            if (json.has("alert"))
                Constants.alert = json.getString("alert");

            if (json.has("file_not_found"))
                Constants.file_not_found = json.getString("file_not_found");

            if (json.has("mentor_delete"))
                Constants.mentor_delete = json.getString("mentor_delete");

            if (json.has("no_level"))
                Constants.no_level = json.getString("no_level");

            if (json.has("no_service_found_in_available_grp"))
                Constants.no_service_found_in_available_grp = json.getString("no_service_found_in_available_grp");

            if (json.has("unable_to_activate"))
                Constants.unable_to_activate = json.getString("unable_to_activate");

            if (json.has("error_occured_in_checking_for_upgrades"))
                Constants.error_occured_in_checking_for_upgrades = json.getString("error_occured_in_checking_for_upgrades");

            if (json.has("error_occured_upgrade"))
                Constants.error_occured_upgrade = json.getString("error_occured_upgrade");

            if (json.has("register_Student"))
                Constants.register_Student = json.getString("register_Student");

            if (json.has("activation_status"))
                Constants.activation_status = json.getString("activation_status");

            if (json.has("AlertStatus"))
                Constants.AlertStatus = json.getString("AlertStatus");

            if (json.has("activated"))
                Constants.activated = json.getString("activated");

            if (json.has("Renewal_status"))
                Constants.Renewal_status = json.getString("Renewal_status");

            if (json.has("no_section_found"))
                Constants.no_section_found = json.getString("no_section_found");

            if (json.has("no_service_available"))
                Constants.no_service_available = json.getString("no_service_available");

            if (json.has("no_updation_on_server"))
                Constants.no_updation_on_server = json.getString("no_updation_on_server");

            if (json.has("updation_success"))
                Constants.updation_success = json.getString("updation_success");


            if (json.has("db_updated_success"))
                Constants.db_updated_success = json.getString("db_updated_success");


            if (json.has("app_db_update"))
                Constants.app_db_update = json.getString("app_db_update");


            if (json.has("str_adobe_player_not_found"))
                Constants.str_adobe_player_not_found = json.getString("str_adobe_player_not_found");

            if (json.has("str_lic_service_not_found"))
                Constants.str_lic_service_not_found = json.getString("str_lic_service_not_found");

            if (json.has("cannot_run_app"))
                Constants.cannot_run_app = json.getString("cannot_run_app");


            if (json.has("current_memory"))
                Constants.current_memory = json.getString("current_memory");


            if (json.has("new_sdcard"))
                Constants.new_sdcard = json.getString("new_sdcard");


            if (json.has("license_service_apk"))
                Constants.license_service_apk = json.getString("license_service_apk");


            if (json.has("inst_chk"))
                Constants.inst_chk = json.getString("inst_chk");


            if (json.has("minimum_required"))
                Constants.minimum_required = json.getString("minimum_required");


            // Exit is its own key, apart from txt_msg_exit and from quit further down. Each is
            // stored in its own field and none is derived from another.
            if (json.has("Exit"))
                Constants.Exit = json.getString("Exit");


            if (json.has("license_service_not_ready"))
                Constants.license_service_not_ready = json.getString("license_service_not_ready");


            if (json.has("license_service"))
                Constants.license_service = json.getString("license_service");


            if (json.has("em_player_not_found"))
                Constants.em_player_not_found = json.getString("em_player_not_found");


            if (json.has("json_Activity"))
                Constants.json_Activity = json.getString("json_Activity");


            if (json.has("invalid_url"))
                Constants.invalid_url = json.getString("invalid_url");


            if (json.has("sign_In"))
                Constants.sign_In = json.getString("sign_In");


            if (json.has("wrong"))
                Constants.wrong = json.getString("wrong");


            if (json.has("mct_please_select_chap"))
                Constants.mct_please_select_chap = json.getString("mct_please_select_chap");


            if (json.has("no_level_found_for_this_chapter"))
                Constants.no_level_found_for_this_chapter = json.getString("no_level_found_for_this_chapter");

            if (json.has("no_ques_available_for_this_chap"))
                Constants.no_ques_available_for_this_chap = json.getString("no_ques_available_for_this_chap");


            if (json.has("ex_test"))
                Constants.ex_test = json.getString("ex_test");


            if (json.has("time_complete"))
                Constants.time_complete = json.getString("time_complete");


            if (json.has("close_test"))
                Constants.close_test = json.getString("close_test");


            if (json.has("license_active"))
                Constants.license_active = json.getString("license_active");


            if (json.has("success_register"))
                Constants.success_register = json.getString("success_register");


            if (json.has("username"))
                Constants.username = json.getString("username");


            if (json.has("pwd")) {
                Constants.pwd = json.getString("pwd");
                // Like the other logged blocks, this writes "xx" followed by the stored text
                // through LogEm.e, under a fixed tag. The line appears only when the pwd key is
                // present in the object.
                LogEm.e("eclipse pwd", "xx" + Constants.pwd);
            }


            if (json.has("wrng_pwd"))
                Constants.wrng_pwd = json.getString("wrng_pwd");


            if (json.has("not_available_in_demo"))
                Constants.not_available_in_demo = json.getString("not_available_in_demo");


            if (json.has("no_chapter_found"))
                Constants.no_chapter_found = json.getString("no_chapter_found");


            if (json.has("no_internet_connected"))
                Constants.no_internet_connected = json.getString("no_internet_connected");


            if (json.has("status_msg"))
                Constants.status_msg = json.getString("status_msg");


            if (json.has("upgrade_not_available"))
                Constants.upgrade_not_available = json.getString("upgrade_not_available");


            if (json.has("user_log_db_not_writeable"))
                Constants.user_log_db_not_writeable = json.getString("user_log_db_not_writeable");


            if (json.has("txt_userid"))
                Constants.txt_userid = json.getString("txt_userid");


            // The prefix and postfix are two independent optional keys. If only one is supplied,
            // the other keeps its previous text, so any reader that places the two fields together
            // may get one new value and one old one.
            if (json.has("buffer_msg_days_prefix"))
                Constants.buffer_msg_days_prefix = json.getString("buffer_msg_days_prefix");


            if (json.has("buffer_msg_days_postfix"))
                Constants.buffer_msg_days_postfix = json.getString("buffer_msg_days_postfix");


            if (json.has("str_lic_validation_mesg"))
                Constants.str_lic_validation_mesg = json.getString("str_lic_validation_mesg");


            if (json.has("service_template_not_created"))
                Constants.service_template_not_created = json.getString("service_template_not_created");


            if (json.has("no_service_type_found"))
                Constants.no_service_type_found = json.getString("no_service_type_found");


            if (json.has("select_any_option"))
                Constants.select_any_option = json.getString("select_any_option");


            if (json.has("coming_soon"))
                Constants.coming_soon = json.getString("coming_soon");


            if (json.has("empty_msg"))
                Constants.empty_msg = json.getString("empty_msg");


            if (json.has("s_r_not_found"))
                Constants.s_r_not_found = json.getString("s_r_not_found");


            if (json.has("CARD_INVALID"))
                Constants.CARD_INVALID = json.getString("CARD_INVALID");


            if (json.has("registered_successfully"))
                Constants.registered_successfully = json.getString("registered_successfully");


            if (json.has("line_no"))
                Constants.line_no = json.getString("line_no");


            if (json.has("selected_service_not_supported"))
                Constants.selected_service_not_supported = json.getString("selected_service_not_supported");


            if (json.has("renew"))
                Constants.renew = json.getString("renew");


            if (json.has("sync"))
                Constants.sync = json.getString("sync");


            if (json.has("city_profile"))
                Constants.city_profile = json.getString("city_profile");


            if (json.has("pin_profile"))
                Constants.pin_profile = json.getString("pin_profile");


            if (json.has("mobile_profile"))
                Constants.mobile_profile = json.getString("mobile_profile");


            if (json.has("school_profile"))
                Constants.school_profile = json.getString("school_profile");


            if (json.has("txt_view"))
                Constants.txt_view = json.getString("txt_view");


            if (json.has("Select"))
                Constants.Select = json.getString("Select");


            if (json.has("title_search_data_not_found"))
                Constants.title_search_data_not_found = json.getString("title_search_data_not_found");


            if (json.has("search_result_for"))
                Constants.search_result_for = json.getString("search_result_for");


            if (json.has("Chapters"))
                Constants.Chapters = json.getString("Chapters");


            if (json.has("Search"))
                Constants.Search = json.getString("Search");


            if (json.has("enter_userid_pwd"))
                Constants.enter_userid_pwd = json.getString("enter_userid_pwd");


            if (json.has("select_grade"))
                Constants.select_grade = json.getString("select_grade");


            if (json.has("no_items_found"))
                Constants.no_items_found = json.getString("no_items_found");


            if (json.has("deactivate"))
                Constants.deactivate = json.getString("deactivate");


            if (json.has("loading"))
                Constants.loading = json.getString("loading");


            if (json.has("deacivate_app"))
                Constants.deacivate_app = json.getString("deacivate_app");


            if (json.has("checking_internet_conn"))
                Constants.checking_internet_conn = json.getString("checking_internet_conn");


            if (json.has("please_wait"))
                Constants.please_wait = json.getString("please_wait");


            if (json.has("profile_update"))
                Constants.profile_update = json.getString("profile_update");


            if (json.has("binding_user_data"))
                Constants.binding_user_data = json.getString("binding_user_data");


            if (json.has("validating_pwd"))
                Constants.validating_pwd = json.getString("validating_pwd");


            if (json.has("check_user_registration"))
                Constants.check_user_registration = json.getString("check_user_registration");

            if (json.has("chck_fr_update"))
                Constants.chck_fr_update = json.getString("chck_fr_update");


            if (json.has("provide_valid_email"))
                Constants.provide_valid_email = json.getString("provide_valid_email");


            if (json.has("click_ok_or_cancel"))
                Constants.click_ok_or_cancel = json.getString("click_ok_or_cancel");


            if (json.has("take_test"))
                Constants.take_test = json.getString("take_test");


            if (json.has("practice_test"))
                Constants.practice_test = json.getString("practice_test");


            if (json.has("mct"))
                Constants.mct = json.getString("mct");


            if (json.has("multiple_chapter"))
                Constants.multiple_chapter = json.getString("multiple_chapter");


            if (json.has("product_tour"))
                Constants.product_tour = json.getString("product_tour");


            if (json.has("long_demo"))
                Constants.long_demo = json.getString("long_demo");


            if (json.has("start_learning"))
                Constants.start_learning = json.getString("start_learning");


            if (json.has("Reading_Autofilling"))
                Constants.Reading_Autofilling = json.getString("Reading_Autofilling");


            if (json.has("pdf_downloading"))
                Constants.pdf_downloading = json.getString("pdf_downloading");


            if (json.has("saActivationMessage"))
                Constants.saActivationMessage = json.getString("saActivationMessage");


            if (json.has("saActivationRenewMessage"))
                Constants.saActivationRenewMessage = json.getString("saActivationRenewMessage");

            if (json.has("str_apk_npt_found"))
                Constants.str_apk_npt_found = json.getString("str_apk_npt_found");

            if (json.has("msgforonetapintent"))
                Constants.msgforonetapintent = json.getString("msgforonetapintent");

            if (json.has("msg_for_success_activation"))
                Constants.msg_for_success_activation = json.getString("msg_for_success_activation");

            if (json.has("universal_annotation"))
                Constants.universal_annotation = json.getString("universal_annotation");

            if (json.has("sync_now"))
                Constants.sync_now = json.getString("sync_now");
            if (json.has("update_card"))
                Constants.update_card = json.getString("update_card");

            if (json.has("learning_app"))
                Constants.learning_app = json.getString("learning_app");

            if (json.has("login"))
                Constants.login = json.getString("login");

            if (json.has("mobile_number"))
                Constants.mobile_number = json.getString("mobile_number");

            if (json.has("or"))
                Constants.or = json.getString("or");

            if (json.has("continue_with"))
                Constants.continue_with = json.getString("continue_with");

            if (json.has("login_with_activation_key"))
                Constants.login_with_activation_key = json.getString("login_with_activation_key");

            if (json.has("next"))
                Constants.next = json.getString("next");

            if (json.has("enter_password"))
                Constants.enter_password = json.getString("enter_password");

            if (json.has("password_validation_message"))
                Constants.password_validation_message = json.getString("password_validation_message");

            if (json.has("show"))
                Constants.show = json.getString("show");

            if (json.has("forgot_password"))
                Constants.forgot_password = json.getString("forgot_password");


            if (json.has("name"))
                Constants.name = json.getString("name");

            if (json.has("enter_name"))
                Constants.enter_name = json.getString("enter_name");

            // Enter_License_id and enter_license_id differ only in case, and so do
            // Enter_Activation_Key and enter_activation_key just below. Each pair feeds two
            // separate fields, and supplying one spelling leaves the other field untouched.
            if (json.has("Enter_License_id"))
                Constants.Enter_License_id = json.getString("Enter_License_id");

            if (json.has("enter_license_id"))
                Constants.enter_license_id = json.getString("enter_license_id");

            if (json.has("Enter_Activation_Key"))
                Constants.Enter_Activation_Key = json.getString("Enter_Activation_Key");

            if (json.has("enter_activation_key"))
                Constants.enter_activation_key = json.getString("enter_activation_key");

            if (json.has("city"))
                Constants.city = json.getString("city");

            if (json.has("locality"))
                Constants.locality = json.getString("locality");

            if (json.has("others"))
                Constants.others = json.getString("others");

            if (json.has("i_agree_to"))
                Constants.i_agree_to = json.getString("i_agree_to");

            if (json.has("terms_n_conditions"))
                Constants.terms_n_conditions = json.getString("terms_n_conditions");

            if (json.has("privacy_policy"))
                Constants.privacy_policy = json.getString("privacy_policy");


            if (json.has("mivinex"))
                Constants.mivinex = json.getString("mivinex");

            if (json.has("email_id"))
                Constants.email_id = json.getString("email_id");

            if (json.has("email_id_or_license_id"))
                Constants.email_id_or_license_id = json.getString("email_id_or_license_id");

            if (json.has("Phone_Number"))
                Constants.Phone_Number = json.getString("Phone_Number");

            if (json.has("Password"))
                Constants.Password = json.getString("Password");

            if (json.has("Change_Class"))
                Constants.Change_Class = json.getString("Change_Class");

            if (json.has("change_profile_class_info_message"))
                Constants.change_profile_class_info_message = json.getString("change_profile_class_info_message");

            if (json.has("CBSE"))
                Constants.CBSE = json.getString("CBSE");

            if (json.has("ICSE"))
                Constants.ICSE = json.getString("ICSE");

            if (json.has("Profile"))
                Constants.Profile = json.getString("Profile");

            // CONTINUE is separate from txt_continue. Upper-case keys here never fall back to, or
            // fill in, their lower-case or prefixed counterparts.
            if (json.has("CONTINUE"))
                Constants.CONTINUE = json.getString("CONTINUE");

            if (json.has("choose_optional_subject_info_message"))
                Constants.choose_optional_subject_info_message = json.getString("choose_optional_subject_info_message");

            if (json.has("Optional_Subjects"))
                Constants.Optional_Subjects = json.getString("Optional_Subjects");

            if (json.has("Choose_Your_Own_Subjects"))
                Constants.Choose_Your_Own_Subjects = json.getString("Choose_Your_Own_Subjects");

            if (json.has("Please_select_any_subject_first"))
                Constants.Please_select_any_subject_first = json.getString("Please_select_any_subject_first");

            if (json.has("Select_Your_Stream"))
                Constants.Select_Your_Stream = json.getString("Select_Your_Stream");

            // Please_wait, with a capital P, is a different key from the earlier please_wait. Both
            // must be present in the JSON for both fields to change.
            if (json.has("Please_wait"))
                Constants.Please_wait = json.getString("Please_wait");

            if (json.has("no_selection_subject_message"))
                Constants.no_selection_subject_message = json.getString("no_selection_subject_message");

            if (json.has("no_internet_connection_message"))
                Constants.no_internet_connection_message = json.getString("no_internet_connection_message");

            if (json.has("no_selection_class_message"))
                Constants.no_selection_class_message = json.getString("no_selection_class_message");

            if (json.has("Last_Used"))
                Constants.Last_Used = json.getString("Last_Used");

            if (json.has("Select_Avatar"))
                Constants.Select_Avatar = json.getString("Select_Avatar");

            if (json.has("SELECT_FROM_GALLERY")) {
                Constants.SELECT_FROM_GALLERY = json.getString("SELECT_FROM_GALLERY");
                // Unlike the "xx"-prefixed logs, this one passes the stored text itself as the
                // message. An empty value therefore produces an empty message under this tag.
                LogEm.e("eclipse select from gall", Constants.SELECT_FROM_GALLERY);
            }

            if (json.has("TAKE_PICTURE"))
                Constants.TAKE_PICTURE = json.getString("TAKE_PICTURE");

            if (json.has("Something_went_wrong_message"))
                Constants.Something_went_wrong_message = json.getString("Something_went_wrong_message");

            if (json.has("big_image_size_error_message"))
                Constants.big_image_size_error_message = json.getString("big_image_size_error_message");

            if (json.has("Profile_Update_Successfully"))
                Constants.Profile_Update_Successfully = json.getString("Profile_Update_Successfully");

            if (json.has("Your_Trial_Expired"))
                Constants.Your_Trial_Expired = json.getString("Your_Trial_Expired");

            if (json.has("Class_Update_Successfully"))
                Constants.Class_Update_Successfully = json.getString("Class_Update_Successfully");

            if (json.has("Unlimited_Access_for_next"))
                Constants.Unlimited_Access_for_next = json.getString("Unlimited_Access_for_next");

            if (json.has("Profile_Details"))
                Constants.Profile_Details = json.getString("Profile_Details");

            if (json.has("Account_Details"))
                Constants.Account_Details = json.getString("Account_Details");

            // PROFILE_DETAILS and ACCOUNT_DETAILS are distinct from Profile_Details and
            // Account_Details just above. Case alone separates them, so each of the four keys
            // needs its own JSON entry.
            if (json.has("PROFILE_DETAILS"))
                Constants.PROFILE_DETAILS = json.getString("PROFILE_DETAILS");

            if (json.has("ACCOUNT_DETAILS"))
                Constants.ACCOUNT_DETAILS = json.getString("ACCOUNT_DETAILS");

            if (json.has("endTest"))
                Constants.endTest = json.getString("endTest");

            if (json.has("freeTrialMessage"))
                Constants.freeTrialMessage = json.getString("freeTrialMessage");

            if (json.has("enjoyFreeTrial"))
                Constants.enjoyFreeTrial = json.getString("enjoyFreeTrial");

            if (json.has("notSubscribedMessage"))
                Constants.notSubscribedMessage = json.getString("notSubscribedMessage");

            if (json.has("myPackages"))
                Constants.myPackages = json.getString("myPackages");

            if (json.has("activePackages"))
                Constants.activePackages = json.getString("activePackages");

            if (json.has("inactivePackages"))
                Constants.inactivePackages = json.getString("inactivePackages");

            if (json.has("online"))
                Constants.online = json.getString("online");

            if (json.has("offline"))
                Constants.offline = json.getString("offline");

            if (json.has("internetNotAvailable"))
                Constants.internetNotAvailable = json.getString("internetNotAvailable");

            if (json.has("noOfflinePackage"))
                Constants.noOfflinePackage = json.getString("noOfflinePackage");

            if (json.has("keepLearning"))
                Constants.keepLearning = json.getString("keepLearning");

            if (json.has("valid"))
                Constants.valid = json.getString("valid");

            if (json.has("subjects"))
                Constants.subjects = json.getString("subjects");

            if (json.has("chooseSubjects"))
                Constants.chooseSubjects = json.getString("chooseSubjects");

            if (json.has("packDetails"))
                Constants.packDetails = json.getString("packDetails");

            if (json.has("uniqueFeatures"))
                Constants.uniqueFeatures = json.getString("uniqueFeatures");

            if (json.has("proceedToBuy"))
                Constants.proceedToBuy = json.getString("proceedToBuy");

            if (json.has("payment"))
                Constants.payment = json.getString("payment");

            if (json.has("paytm"))
                Constants.paytm = json.getString("paytm");

            if (json.has("validTill"))
                Constants.validTill = json.getString("validTill");

            if (json.has("invalidCoupon"))
                Constants.invalidCoupon = json.getString("invalidCoupon");

            if (json.has("paymentDetail"))
                Constants.paymentDetail = json.getString("paymentDetail");

            if (json.has("totalPrice"))
                Constants.totalPrice = json.getString("totalPrice");

            if (json.has("discount"))
                Constants.discount = json.getString("discount");

            if (json.has("totalPayment"))
                Constants.totalPayment = json.getString("totalPayment");

            if (json.has("inputVoucherCode"))
                Constants.inputVoucherCode = json.getString("inputVoucherCode");

            if (json.has("apply"))
                Constants.apply = json.getString("apply");

            if (json.has("paymentOption"))
                Constants.paymentOption = json.getString("paymentOption");

            if (json.has("netBankingCard"))
                Constants.netBankingCard = json.getString("netBankingCard");

            if (json.has("checkout"))
                Constants.checkout = json.getString("checkout");

            // invalidCoupon2 is a separate key from invalidCoupon. A numeric suffix makes a new
            // key, not a variant that falls back to the base name.
            if (json.has("invalidCoupon2"))
                Constants.invalidCoupon2 = json.getString("invalidCoupon2");

            if (json.has("couponSuccess"))
                Constants.couponSuccess = json.getString("couponSuccess");

            if (json.has("purchaseComplete"))
                Constants.purchaseComplete = json.getString("purchaseComplete");

            if (json.has("purchaseSuccessHeading"))
                Constants.purchaseSuccessHeading = json.getString("purchaseSuccessHeading");

            if (json.has("transactionSuccess1"))
                Constants.transactionSuccess1 = json.getString("transactionSuccess1");

            if (json.has("transactionSuccess2"))
                Constants.transactionSuccess2 = json.getString("transactionSuccess2");

            if (json.has("redeemVoucher"))
                Constants.redeemVoucher = json.getString("redeemVoucher");

            if (json.has("enterVoucher"))
                Constants.enterVoucher = json.getString("enterVoucher");

            if (json.has("voucher"))
                Constants.voucher = json.getString("voucher");

            if (json.has("validUpto"))
                Constants.validUpto = json.getString("validUpto");

            if (json.has("redeemFor"))
                Constants.redeemFor = json.getString("redeemFor");

            if (json.has("dataAboveCorrect"))
                Constants.dataAboveCorrect = json.getString("dataAboveCorrect");

            if (json.has("redeem"))
                Constants.redeem = json.getString("redeem");

            if (json.has("timerTextLabel"))
                Constants.timerTextLabel = json.getString("timerTextLabel");

            if (json.has("timeUp"))
                Constants.timeUp = json.getString("timeUp");

            if (json.has("qaInstruction1"))
                Constants.qaInstruction1 = json.getString("qaInstruction1");

            if (json.has("qaInstruction2"))
                Constants.qaInstruction2 = json.getString("qaInstruction2");

            if (json.has("questions"))
                Constants.questions = json.getString("questions");

            if (json.has("instructions"))
                Constants.instructions = json.getString("instructions");

            if (json.has("submittedSuccessfully"))
                Constants.submittedSuccessfully = json.getString("submittedSuccessfully");

            if (json.has("adaptiveInstruction1"))
                Constants.adaptiveInstruction1 = json.getString("adaptiveInstruction1");

            if (json.has("adaptiveInstruction2"))
                Constants.adaptiveInstruction2 = json.getString("adaptiveInstruction2");

            if (json.has("adaptiveInstruction3"))
                Constants.adaptiveInstruction3 = json.getString("adaptiveInstruction3");

            if (json.has("submitTest"))
                Constants.submitTest = json.getString("submitTest");

            if (json.has("swipeLeft"))
                Constants.swipeLeft = json.getString("swipeLeft");

            if (json.has("gotIt"))
                Constants.gotIt = json.getString("gotIt");

            if (json.has("reviewCaps"))
                Constants.reviewCaps = json.getString("reviewCaps");

            if (json.has("nextQuesCaps"))
                Constants.nextQuesCaps = json.getString("nextQuesCaps");

            if (json.has("submitTestCaps"))
                Constants.submitTestCaps = json.getString("submitTestCaps");

            if (json.has("abortTest"))
                Constants.abortTest = json.getString("abortTest");

            if (json.has("testPaused"))
                Constants.testPaused = json.getString("testPaused");

            if (json.has("timeOut"))
                Constants.timeOut = json.getString("timeOut");

            if (json.has("adaptiveExitWarn"))
                Constants.adaptiveExitWarn = json.getString("adaptiveExitWarn");

            if (json.has("adaptiveSubmitSuccess"))
                Constants.adaptiveSubmitSuccess = json.getString("adaptiveSubmitSuccess");

            if (json.has("adaptiveExitWarn2"))
                Constants.adaptiveExitWarn2 = json.getString("adaptiveExitWarn2");

            if (json.has("adaptiveExitWarn3"))
                Constants.adaptiveExitWarn3 = json.getString("adaptiveExitWarn3");

            if (json.has("adaptiveExitWarn4"))
                Constants.adaptiveExitWarn4 = json.getString("adaptiveExitWarn4");

            if (json.has("quitTest"))
                Constants.quitTest = json.getString("quitTest");

            if (json.has("quit"))
                Constants.quit = json.getString("quit");

            if (json.has("noAdaptiveTest"))
                Constants.noAdaptiveTest = json.getString("noAdaptiveTest");

            if (json.has("noAttempt"))
                Constants.noAttempt = json.getString("noAttempt");

            if (json.has("adaptiveSuccess"))
                Constants.adaptiveSuccess = json.getString("adaptiveSuccess");

            if (json.has("adaptiveFail"))
                Constants.adaptiveFail = json.getString("adaptiveFail");

            if (json.has("adaptiveSuccessMsg"))
                Constants.adaptiveSuccessMsg = json.getString("adaptiveSuccessMsg");

            if (json.has("adaptiveFailMsg"))
                Constants.adaptiveFailMsg = json.getString("adaptiveFailMsg");

            if (json.has("yourScore"))
                Constants.yourScore = json.getString("yourScore");

            if (json.has("quesSkipped"))
                Constants.quesSkipped = json.getString("quesSkipped");

            if (json.has("adaptiveResult"))
                Constants.adaptiveResult = json.getString("adaptiveResult");

            if (json.has("duration"))
                Constants.duration = json.getString("duration");

            if (json.has("correct")) {
                Constants.correct = json.getString("correct");
                // This log also passes the stored text without a prefix. The key correct is
                // separate from correctCaps, correctAns, correct_answer and CORRECT_ANS_SMALL, and
                // each of those five fields changes only when its own key is present.
                LogEm.e("eclipse correct", Constants.correct);
            }

            if (json.has("seeStats"))
                Constants.seeStats = json.getString("seeStats");

            if (json.has("doOthers"))
                Constants.doOthers = json.getString("doOthers");

            if (json.has("correctCaps"))
                Constants.correctCaps = json.getString("correctCaps");

            if (json.has("wrongCaps"))
                Constants.wrongCaps = json.getString("wrongCaps");

            if (json.has("skippedCaps"))
                Constants.skippedCaps = json.getString("skippedCaps");

            if (json.has("questionShort"))
                Constants.questionShort = json.getString("questionShort");

            if (json.has("noRightAns"))
                Constants.noRightAns = json.getString("noRightAns");

            if (json.has("noWrongAns"))
                Constants.noWrongAns = json.getString("noWrongAns");

            if (json.has("noSkippedQues"))
                Constants.noSkippedQues = json.getString("noSkippedQues");

            if (json.has("mcq_msg1"))
                Constants.mcq_msg1 = json.getString("mcq_msg1");

            if (json.has("mcq_msg2"))
                Constants.mcq_msg2 = json.getString("mcq_msg2");

            if (json.has("mcq_msg3"))
                Constants.mcq_msg3 = json.getString("mcq_msg3");

            if (json.has("levelNotPassed"))
                Constants.levelNotPassed = json.getString("levelNotPassed");

            if (json.has("lastScore"))
                Constants.lastScore = json.getString("lastScore");

            if (json.has("levelPassed"))
                Constants.levelPassed = json.getString("levelPassed");

            if (json.has("allLevelsPassed"))
                Constants.allLevelsPassed = json.getString("allLevelsPassed");

            if (json.has("noMcqAvailable"))
                Constants.noMcqAvailable = json.getString("noMcqAvailable");

            if (json.has("offlinePackageDeactivateMsg"))
                Constants.offlinePackageDeactivateMsg = json.getString("offlinePackageDeactivateMsg");

            if (json.has("dialogLoading"))
                Constants.dialogLoading = json.getString("dialogLoading");

            if (json.has("syllabusCoverage"))
                Constants.syllabusCoverage = json.getString("syllabusCoverage");

            if (json.has("progress"))
                Constants.progress = json.getString("progress");

            if (json.has("noReportError"))
                Constants.noReportError = json.getString("noReportError");

            if (json.has("average"))
                Constants.average = json.getString("average");

            if (json.has("statistics"))
                Constants.statistics = json.getString("statistics");

            if (json.has("testPerformance"))
                Constants.testPerformance = json.getString("testPerformance");

            // me and the later ME are different keys, as are progress and PROGRESS. has does not
            // fold case, so the JSON needs both spellings to update both fields.
            if (json.has("me"))
                Constants.me = json.getString("me");

            if (json.has("topUser"))
                Constants.topUser = json.getString("topUser");

            if (json.has("averageUser"))
                Constants.averageUser = json.getString("averageUser");

            if (json.has("averageUserPerformance"))
                Constants.averageUserPerformance = json.getString("averageUserPerformance");

            if (json.has("myPerformance"))
                Constants.myPerformance = json.getString("myPerformance");

            if (json.has("subjectWisePerformance"))
                Constants.subjectWisePerformance = json.getString("subjectWisePerformance");

            if (json.has("accuracyLevel"))
                Constants.accuracyLevel = json.getString("accuracyLevel");

            if (json.has("correctResponseTime"))
                Constants.correctResponseTime = json.getString("correctResponseTime");

            if (json.has("totalLearning"))
                Constants.totalLearning = json.getString("totalLearning");

            if (json.has("compareToaverage"))
                Constants.compareToaverage = json.getString("compareToaverage");

            if (json.has("highestScoreSubject"))
                Constants.highestScoreSubject = json.getString("highestScoreSubject");

            if (json.has("lowestScoreSubject"))
                Constants.lowestScoreSubject = json.getString("lowestScoreSubject");

            if (json.has("shortSummary"))
                Constants.shortSummary = json.getString("shortSummary");

            if (json.has("minuts"))
                Constants.minuts = json.getString("minuts");

            if (json.has("quesPerMin"))
                Constants.quesPerMin = json.getString("quesPerMin");

            if (json.has("recentlyTakenTest"))
                Constants.recentlyTakenTest = json.getString("recentlyTakenTest");

            if (json.has("score"))
                Constants.score = json.getString("score");

            if (json.has("performance"))
                Constants.performance = json.getString("performance");

            if (json.has("learningProgress"))
                Constants.learningProgress = json.getString("learningProgress");

            if (json.has("userAverage"))
                Constants.userAverage = json.getString("userAverage");

            if (json.has("you"))
                Constants.you = json.getString("you");

            if (json.has("bestUser"))
                Constants.bestUser = json.getString("bestUser");

            if (json.has("details"))
                Constants.details = json.getString("details");

            if (json.has("syllabusCovered"))
                Constants.syllabusCovered = json.getString("syllabusCovered");

            if (json.has("bestOnLPT"))
                Constants.bestOnLPT = json.getString("bestOnLPT");

            if (json.has("totalConsuption"))
            {
                Constants.totalConsuption = json.getString("totalConsuption");
                // The opening brace sits on its own line and the closing brace ends the log line,
                // but both statements are inside the block. The log therefore runs only when
                // totalConsuption is present, right after the assignment.
                LogEm.e("eclipse total consumption", Constants.totalConsuption);}

            if (json.has("hours"))
                Constants.hours = json.getString("hours");

            if (json.has("timeTaken"))
                Constants.timeTaken = json.getString("timeTaken");

            if (json.has("correctAns"))
                Constants.correctAns = json.getString("correctAns");

            if (json.has("wrongAns"))
                Constants.wrongAns = json.getString("wrongAns");

            if (json.has("skipped"))
                Constants.skipped = json.getString("skipped");

            if (json.has("studyNow"))
                Constants.studyNow = json.getString("studyNow");

            if (json.has("scoreProgress"))
                Constants.scoreProgress = json.getString("scoreProgress");

            if (json.has("averageTestDuration"))
                Constants.averageTestDuration = json.getString("averageTestDuration");

            if (json.has("ansSpeed"))
                Constants.ansSpeed = json.getString("ansSpeed");

            if (json.has("accuracy"))
                Constants.accuracy = json.getString("accuracy");

            if (json.has("viewTestAttempts"))
                Constants.viewTestAttempts = json.getString("viewTestAttempts");

            if (json.has("improvedChapter"))
                Constants.improvedChapter = json.getString("improvedChapter");

            if (json.has("testTaken"))
                Constants.testTaken = json.getString("testTaken");

            if (json.has("lastFiveMonthPerformance"))
                Constants.lastFiveMonthPerformance = json.getString("lastFiveMonthPerformance");

            if (json.has("timeSpent"))
                Constants.timeSpent = json.getString("timeSpent");

            if (json.has("excercise"))
                Constants.excercise = json.getString("excercise");

            if (json.has("video"))
                Constants.video = json.getString("video");

            if (json.has("testMinuts"))
                Constants.testMinuts = json.getString("testMinuts");

            if (json.has("percentage"))
                Constants.percentage = json.getString("percentage");

            if (json.has("yAxis"))
                Constants.yAxis = json.getString("yAxis");

            if (json.has("scoreDetails"))
                Constants.scoreDetails = json.getString("scoreDetails");

            if (json.has("attempedTest"))
                Constants.attempedTest = json.getString("attempedTest");

            if (json.has("sort"))
                Constants.sort = json.getString("sort");

            if (json.has("filter"))
                Constants.filter = json.getString("filter");

            if (json.has("mcq1"))
                Constants.mcq1 = json.getString("mcq1");

            if (json.has("mcq2"))
                Constants.mcq2 = json.getString("mcq2");

            if (json.has("emAdaptive"))
                Constants.emAdaptive = json.getString("emAdaptive");

            if (json.has("ansKeys"))
                Constants.ansKeys = json.getString("ansKeys");

            if (json.has("mcqLevel"))
                Constants.mcqLevel = json.getString("mcqLevel");

            if (json.has("results"))
                Constants.results = json.getString("results");

            if (json.has("evaluation"))
                Constants.evaluation = json.getString("evaluation");

            if (json.has("Setting"))
                Constants.Setting = json.getString("Setting");

            if (json.has("ABOUT_PC"))
                Constants.ABOUT_PC = json.getString("ABOUT_PC");

            if (json.has("IT_HELP_SETTING"))
                Constants.IT_HELP_SETTING = json.getString("IT_HELP_SETTING");

            if (json.has("Language_preferences"))
                Constants.Language_preferences = json.getString("Language_preferences");

            if (json.has("Choose_language"))
                Constants.Choose_language = json.getString("Choose_language");

            if (json.has("About_device"))
                Constants.About_device = json.getString("About_device");

            if (json.has("Select_language"))
                Constants.Select_language = json.getString("Select_language");

            if (json.has("language_submitted_successfully"))
                Constants.language_submitted_successfully = json.getString("language_submitted_successfully");

            if (json.has("all"))
                Constants.all = json.getString("all");

            if (json.has("internetConnectionIsRequired"))
                Constants.internetConnectionIsRequired = json.getString("internetConnectionIsRequired");

            if (json.has("seeResultsFor"))
                Constants.seeResultsFor = json.getString("seeResultsFor");

            if (json.has("resultsFound"))
                Constants.resultsFound = json.getString("resultsFound");

            if (json.has("txt_adaptive"))
                Constants.txt_adaptive = json.getString("txt_adaptive");

            if (json.has("allLevelsDone"))
                Constants.allLevelsDone = json.getString("allLevelsDone");

            if (json.has("clearPreviousLevel"))
                Constants.clearPreviousLevel = json.getString("clearPreviousLevel");

            if (json.has("noResultFound"))
                Constants.noResultFound = json.getString("noResultFound");

            if (json.has("useOtherKeywords"))
                Constants.useOtherKeywords = json.getString("useOtherKeywords");

            if (json.has("recentSearches"))
                Constants.recentSearches = json.getString("recentSearches");

            if (json.has("popularSearches"))
                Constants.popularSearches = json.getString("popularSearches");

            if (json.has("plzChooseSubjects"))
                Constants.plzChooseSubjects = json.getString("plzChooseSubjects");

            if (json.has("enterCouponCode"))
                Constants.enterCouponCode = json.getString("enterCouponCode");

            if (json.has("enterValidEmail"))
                Constants.enterValidEmail = json.getString("enterValidEmail");

            if (json.has("enterValidMobile"))
                Constants.enterValidMobile = json.getString("enterValidMobile");

            if (json.has("enterAddress"))
                Constants.enterAddress = json.getString("enterAddress");

            if (json.has("enterPostalCode"))
                Constants.enterPostalCode = json.getString("enterPostalCode");

            if (json.has("plzEnterCity"))
                Constants.plzEnterCity = json.getString("plzEnterCity");

            if (json.has("profileUpdateSuccess"))
                Constants.profileUpdateSuccess = json.getString("profileUpdateSuccess");

            if (json.has("imageUploadFail"))
                Constants.imageUploadFail = json.getString("imageUploadFail");

            if (json.has("invalidUrl"))
                Constants.invalidUrl = json.getString("invalidUrl");

            if (json.has("invalidCode"))
                Constants.invalidCode = json.getString("invalidCode");

            if (json.has("labelEasy"))
                Constants.labelEasy = json.getString("labelEasy");

            if (json.has("labelMedium"))
                Constants.labelMedium = json.getString("labelMedium");

            if (json.has("labelDifficult"))
                Constants.labelDifficult = json.getString("labelDifficult");

            if (json.has("my_progress"))
                Constants.my_progress = json.getString("my_progress");

            if (json.has("lets_start_learning"))
                Constants.lets_start_learning = json.getString("lets_start_learning");

            if (json.has("over_all_progress")) {
                Constants.over_all_progress = json.getString("over_all_progress");
                // This log also runs inside the braces, after the assignment, with the "xx"
                // prefix. The closing brace on the same line does not change that.
                LogEm.e("eclipse over_all_progress", "xx" + Constants.over_all_progress);}

            // This is the only block with its own try. If reading test_taken throws, this catch
            // prints the trace and the walk continues with correct_answer; anywhere else, the same
            // failure would end the method at the outer catch. Example: with a failing test_taken
            // and a good correct_answer, Constants.test_taken keeps its old text and
            // Constants.correct_answer still gets the new one.
            try {
                if (json.has("test_taken"))
                    Constants.test_taken = json.getString("test_taken");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // From here on, a failing read again goes to the outer catch and stops the walk. Only
            // the test_taken lookup is shielded.
            if (json.has("correct_answer"))
                Constants.correct_answer = json.getString("correct_answer");

            if (json.has("incorrect_answers"))
                Constants.incorrect_answers = json.getString("incorrect_answers");

            if (json.has("question_skipped"))
                Constants.question_skipped = json.getString("question_skipped");

            if (json.has("hello"))
                Constants.hello = json.getString("hello");

            if (json.has("my_package"))
                Constants.my_package = json.getString("my_package");

            if (json.has("buy_package"))
                Constants.buy_package = json.getString("buy_package");

            if (json.has("quiz"))
                Constants.quiz = json.getString("quiz");

            if (json.has("quiz_leaderboard"))
                Constants.quiz_leaderboard = json.getString("quiz_leaderboard");

            if (json.has("redeem_voucher"))
                Constants.redeem_voucher = json.getString("redeem_voucher");

            if (json.has("refer_a_friend"))
                Constants.refer_a_friend = json.getString("refer_a_friend");

            if (json.has("rate_us"))
                Constants.rate_us = json.getString("rate_us");

            if (json.has("em_achieve"))
                Constants.em_achieve = json.getString("em_achieve");


            if (json.has("my_download"))
                Constants.my_download = json.getString("my_download");


            if (json.has("select_your_chapter"))
                Constants.select_your_chapter = json.getString("select_your_chapter");


            if (json.has("select_your_topic"))
                Constants.select_your_topic = json.getString("select_your_topic");

            if (json.has("select_your_subsubject"))
                Constants.select_your_subsubject = json.getString("select_your_subsubject");


            if (json.has("challenge_friends"))
                Constants.challenge_friends = json.getString("challenge_friends");


            if (json.has("lets_start_quizzing"))
                Constants.lets_start_quizzing = json.getString("lets_start_quizzing");

            if (json.has("select_chapter"))
                Constants.select_chapter = json.getString("select_chapter");


            if (json.has("do_you_want_quit_qa"))
                Constants.do_you_want_quit_qa = json.getString("do_you_want_quit_qa");

            if (json.has("resume"))
                Constants.resume = json.getString("resume");

            if (json.has("END_TEST_MESSAGE"))
                Constants.END_TEST_MESSAGE = json.getString("END_TEST_MESSAGE");

            if (json.has("CORRECT_ANS_SMALL"))
                Constants.CORRECT_ANS_SMALL = json.getString("CORRECT_ANS_SMALL");

            if (json.has("WRONG_ANS_SMALL"))
                Constants.WRONG_ANS_SMALL = json.getString("WRONG_ANS_SMALL");

            if (json.has("SKIPPED_QUES"))
                Constants.SKIPPED_QUES = json.getString("SKIPPED_QUES");

            if (json.has("RESULT_SMALL"))
                Constants.RESULT_SMALL = json.getString("RESULT_SMALL");

            if (json.has("select_chapter"))
                Constants.select_chapter = json.getString("select_chapter");

            if (json.has("HASIL_TEST"))
                Constants.HASIL_TEST = json.getString("HASIL_TEST");

            if (json.has("MENIT"))
                Constants.MENIT = json.getString("MENIT");

            if (json.has("SOAL_JAM"))
                Constants.SOAL_JAM = json.getString("SOAL_JAM");

            if (json.has("MINUTES_PER_QUES"))
                Constants.MINUTES_PER_QUES = json.getString("MINUTES_PER_QUES");

            // BENAR and the later benar are distinct keys because of case. Each is stored in its
            // own field, and supplying one does not change the other.
            if (json.has("BENAR"))
                Constants.BENAR = json.getString("BENAR");

            if (json.has("Dijawab"))
                Constants.Dijawab = json.getString("Dijawab");

            if (json.has("mudah"))
                Constants.mudah = json.getString("mudah");

            if (json.has("medium"))
                Constants.medium = json.getString("medium");

            if (json.has("sulit"))
                Constants.sulit = json.getString("sulit");

            if (json.has("benar"))
                Constants.benar = json.getString("benar");

            if (json.has("salah"))
                Constants.salah = json.getString("salah");

            if (json.has("waktu"))
                Constants.waktu = json.getString("waktu");

            if (json.has("Pertanyaan"))
                Constants.Pertanyaan = json.getString("Pertanyaan");

            if (json.has("Lamanya"))
                Constants.Lamanya = json.getString("Lamanya");

            if (json.has("LEVEL_1"))
                Constants.LEVEL_1 = json.getString("LEVEL_1");

            if (json.has("PLS_TRY_AGN"))
                Constants.PLS_TRY_AGN = json.getString("PLS_TRY_AGN");

            if (json.has("ELG_NXT_LEV"))
                Constants.ELG_NXT_LEV = json.getString("ELG_NXT_LEV");

            if (json.has("NOT_PASSED"))
                Constants.NOT_PASSED = json.getString("NOT_PASSED");

            if (json.has("CLEARED_TEST"))
                Constants.CLEARED_TEST = json.getString("CLEARED_TEST");

            if (json.has("LEVEL_SMALL"))
                Constants.LEVEL_SMALL = json.getString("LEVEL_SMALL");

            if (json.has("ANSWER_KEYS"))
                Constants.ANSWER_KEYS = json.getString("ANSWER_KEYS");

            if (json.has("HOUR"))
                Constants.HOUR = json.getString("HOUR");

            if (json.has("SECONDS"))
                Constants.SECONDS = json.getString("SECONDS");

            // SECONDS_PER_SOAL and the later SECONDS_PER_QUES are separate keys, and both are
            // separate from SECONDS. Each field changes only when its exact key is present.
            if (json.has("SECONDS_PER_SOAL"))
                Constants.SECONDS_PER_SOAL = json.getString("SECONDS_PER_SOAL");

            if (json.has("LEADER_BORAD"))
                Constants.LEADER_BORAD = json.getString("LEADER_BORAD");

            if (json.has("STATE_WISE"))
                Constants.STATE_WISE = json.getString("STATE_WISE");

            if (json.has("SCHOOL_WISE"))
                Constants.SCHOOL_WISE = json.getString("SCHOOL_WISE");

            if (json.has("Global_Rank"))
                Constants.Global_Rank = json.getString("Global_Rank");

            if (json.has("POINTS"))
                Constants.POINTS = json.getString("POINTS");

            if (json.has("TODAY"))
                Constants.TODAY = json.getString("TODAY");

            if (json.has("THIS_WEEK"))
                Constants.THIS_WEEK = json.getString("THIS_WEEK");

            if (json.has("LAST_WEEK"))
                Constants.LAST_WEEK = json.getString("LAST_WEEK");

            if (json.has("your_exp_matters"))
                Constants.your_exp_matters = json.getString("your_exp_matters");

            if (json.has("rate_us_instruction_one"))
                Constants.rate_us_instruction_one = json.getString("rate_us_instruction_one");

            if (json.has("rate_us_instruction_two"))
                Constants.rate_us_instruction_two = json.getString("rate_us_instruction_two");

            if (json.has("not_now"))
                Constants.not_now = json.getString("not_now");

            if (json.has("feedback"))
                Constants.feedback = json.getString("feedback");

            if (json.has("send_feedback"))
                Constants.send_feedback = json.getString("send_feedback");

            if (json.has("enter_feedback"))
                Constants.enter_feedback = json.getString("enter_feedback");

            if (json.has("thanks_for_feedback"))
                Constants.thanks_for_feedback = json.getString("thanks_for_feedback");

            if (json.has("please_enter_feedback"))
                Constants.please_enter_feedback = json.getString("please_enter_feedback");

            if (json.has("refer_friend"))
                Constants.refer_friend = json.getString("refer_friend");

            if (json.has("invite"))
                Constants.invite = json.getString("invite");

            if (json.has("invite_friend"))
                Constants.invite_friend = json.getString("invite_friend");

            if (json.has("refer_your_friends"))
                Constants.refer_your_friends = json.getString("refer_your_friends");

            if (json.has("refer_your_friend_instruction"))
                Constants.refer_your_friend_instruction = json.getString("refer_your_friend_instruction");

            if (json.has("your_friends_earn"))
                Constants.your_friends_earn = json.getString("your_friends_earn");

            if (json.has("your_frd_earn_instruction"))
                Constants.your_frd_earn_instruction = json.getString("your_frd_earn_instruction");

            if (json.has("you_earn_too"))
                Constants.you_earn_too = json.getString("you_earn_too");

            if (json.has("you_earn_too_instruction"))
                Constants.you_earn_too_instruction = json.getString("you_earn_too_instruction");

            if (json.has("term_condition_rf"))
                Constants.term_condition_rf = json.getString("term_condition_rf");

            if (json.has("term_condition_instruction_rf"))
                Constants.term_condition_instruction_rf = json.getString("term_condition_instruction_rf");

            if (json.has("invite_friends"))
                Constants.invite_friends = json.getString("invite_friends");

            if (json.has("search_frd_ply_with"))
                Constants.search_frd_ply_with = json.getString("search_frd_ply_with");

            if (json.has("no_contact_found"))
                Constants.no_contact_found = json.getString("no_contact_found");

            if (json.has("send_request"))
                Constants.send_request = json.getString("send_request");

            if (json.has("select_subject"))
                Constants.select_subject = json.getString("select_subject");

            if (json.has("no_data_found"))
                Constants.no_data_found = json.getString("no_data_found");

            if (json.has("challenge"))
                Constants.challenge = json.getString("challenge");

            if (json.has("start_quiz_win_challenge"))
                Constants.start_quiz_win_challenge = json.getString("start_quiz_win_challenge");

            if (json.has("single_player_challenge_ins"))
                Constants.single_player_challenge_ins = json.getString("single_player_challenge_ins");

            if (json.has("abort_challenge"))
                Constants.abort_challenge = json.getString("abort_challenge");

            if (json.has("abort_instruction_one"))
                Constants.abort_instruction_one = json.getString("abort_instruction_one");

            if (json.has("abort_instruction_two"))
                Constants.abort_instruction_two = json.getString("abort_instruction_two");

            if (json.has("you_won"))
                Constants.you_won = json.getString("you_won");

            if (json.has("result_pending"))
                Constants.result_pending = json.getString("result_pending");

            if (json.has("aborted"))
                Constants.aborted = json.getString("aborted");

            if (json.has("aborted_caps"))
                Constants.aborted_caps = json.getString("aborted_caps");

            if (json.has("waiting"))
                Constants.waiting = json.getString("waiting");

            if (json.has("you_lose"))
                Constants.you_lose = json.getString("you_lose");

            if (json.has("its_tie"))
                Constants.its_tie = json.getString("its_tie");

            if (json.has("information"))
                Constants.information = json.getString("information");

            // ok_caps is independent of txt_ok and txt_msg_ok. Translating one of them in the JSON
            // leaves the other two on their previous text.
            if (json.has("ok_caps"))
                Constants.ok_caps = json.getString("ok_caps");

            if (json.has("waiting_for_opponent"))
                Constants.waiting_for_opponent = json.getString("waiting_for_opponent");

            if (json.has("multi_player_ins"))
                Constants.multi_player_ins = json.getString("multi_player_ins");

            // NO_DATA_FOUND is a different key from the earlier lower-case no_data_found, and both
            // differ from NO_DATA_AV. Each needs its own entry.
            if (json.has("NO_DATA_FOUND"))
                Constants.NO_DATA_FOUND = json.getString("NO_DATA_FOUND");

            if (json.has("VIEW_FULL_LIST"))
                Constants.VIEW_FULL_LIST = json.getString("VIEW_FULL_LIST");

            if (json.has("RANK"))
                Constants.RANK = json.getString("RANK");

            if (json.has("YOUR_RANK"))
                Constants.YOUR_RANK = json.getString("YOUR_RANK");

            if (json.has("PTS"))
                Constants.PTS = json.getString("PTS");

            if (json.has("SECONDS_PER_QUES"))
                Constants.SECONDS_PER_QUES = json.getString("SECONDS_PER_QUES");

            if (json.has("MARKS"))
                Constants.MARKS = json.getString("MARKS");

            if (json.has("TAKE_QUIZ"))
                Constants.TAKE_QUIZ = json.getString("TAKE_QUIZ");

            if (json.has("UPDATE_PROFILE"))
                Constants.UPDATE_PROFILE = json.getString("UPDATE_PROFILE");

            if (json.has("NOT_TAKEN_QUIZ"))
                Constants.NOT_TAKEN_QUIZ = json.getString("NOT_TAKEN_QUIZ");

            if (json.has("UNABLE_TO_SHW_CTY_RNK"))
                Constants.UNABLE_TO_SHW_CTY_RNK = json.getString("UNABLE_TO_SHW_CTY_RNK");

            if (json.has("UNABLE_TO_SHW_STATE_RNK"))
                Constants.UNABLE_TO_SHW_STATE_RNK = json.getString("UNABLE_TO_SHW_STATE_RNK");

            if (json.has("NO_DATA_AV"))
                Constants.NO_DATA_AV = json.getString("NO_DATA_AV");

            if (json.has("GLOBAL"))
                Constants.GLOBAL = json.getString("GLOBAL");

            if (json.has("QUIZ_DATA_NOT_AVAILABLE"))
                Constants.QUIZ_DATA_NOT_AVAILABLE = json.getString("QUIZ_DATA_NOT_AVAILABLE");

            if (json.has("FRIENDS"))
                Constants.FRIENDS = json.getString("FRIENDS");

            if (json.has("HISTORY"))
                Constants.HISTORY = json.getString("HISTORY");

            if (json.has("INVITE_FRIEND"))
                Constants.INVITE_FRIEND = json.getString("INVITE_FRIEND");

            if (json.has("INVITE_TO_PLAY"))
                Constants.INVITE_TO_PLAY = json.getString("INVITE_TO_PLAY");

            if (json.has("WHATSAPP_INVITE"))
                Constants.WHATSAPP_INVITE = json.getString("WHATSAPP_INVITE");

            if (json.has("EMAIL_INVITE"))
                Constants.EMAIL_INVITE = json.getString("EMAIL_INVITE");

            if (json.has("TEXT_INVITE"))
                Constants.TEXT_INVITE = json.getString("TEXT_INVITE");

            if (json.has("SHARE_SOCIAL"))
                Constants.SHARE_SOCIAL = json.getString("SHARE_SOCIAL");

            if (json.has("FACEBOOK"))
                Constants.FACEBOOK = json.getString("FACEBOOK");

            if (json.has("TWITTER"))
                Constants.TWITTER = json.getString("TWITTER");

            if (json.has("CHALLENGE"))
                Constants.CHALLENGE = json.getString("CHALLENGE");

            if (json.has("CHLLNGE_RANDOM_PLAYER"))
                Constants.CHLLNGE_RANDOM_PLAYER = json.getString("CHLLNGE_RANDOM_PLAYER");

            if (json.has("NO_FRIEND_TEXT"))
                Constants.NO_FRIEND_TEXT = json.getString("NO_FRIEND_TEXT");

            if (json.has("SIGN_UP_RECC"))
                Constants.SIGN_UP_RECC = json.getString("SIGN_UP_RECC");

            if (json.has("NO_CHALLENGE"))
                Constants.NO_CHALLENGE = json.getString("NO_CHALLENGE");

            if (json.has("OVERVIEW"))
                Constants.OVERVIEW = json.getString("OVERVIEW");

            if (json.has("DETAILED_ANALYSIS"))
                Constants.DETAILED_ANALYSIS = json.getString("DETAILED_ANALYSIS");

            if (json.has("INSIGHTS"))
                Constants.INSIGHTS = json.getString("INSIGHTS");

            if (json.has("SCORE_COMP"))
                Constants.SCORE_COMP = json.getString("SCORE_COMP");

            if (json.has("ME"))
                Constants.ME = json.getString("ME");

            if (json.has("TOTAL_TEST_TAKEN"))
                Constants.TOTAL_TEST_TAKEN = json.getString("TOTAL_TEST_TAKEN");

            if (json.has("TEST_SCORE"))
                Constants.TEST_SCORE = json.getString("TEST_SCORE");

            if (json.has("VIEW_SUB_SCORE"))
                Constants.VIEW_SUB_SCORE = json.getString("VIEW_SUB_SCORE");

            if (json.has("CONTENT_CONSUMPTION"))
                Constants.CONTENT_CONSUMPTION = json.getString("CONTENT_CONSUMPTION");

            if (json.has("PROGRESS"))
                Constants.PROGRESS = json.getString("PROGRESS");

            if (json.has("KEY_FOCUS_AREA"))
                Constants.KEY_FOCUS_AREA = json.getString("KEY_FOCUS_AREA");

            if (json.has("SORT_BY")) {
                Constants.SORT_BY = json.getString("SORT_BY");
                // Same "xx"-prefixed log as the other logged keys, written only when SORT_BY is
                // present.
                LogEm.e("eclipse sort by", "xx" + Constants.SORT_BY);
            }

            if (json.has("NEWEST"))
                Constants.NEWEST = json.getString("NEWEST");

            if (json.has("OLDEST"))
                Constants.OLDEST = json.getString("OLDEST");

            if (json.has("HIGHEST_SCORE"))
                Constants.HIGHEST_SCORE = json.getString("HIGHEST_SCORE");

            if (json.has("LOWEST_SCORE"))
                Constants.LOWEST_SCORE = json.getString("LOWEST_SCORE");

            if (json.has("ALL_CHAPTER"))
                Constants.ALL_CHAPTER = json.getString("ALL_CHAPTER");

            if (json.has("APPLY_FILTER"))
            {
                // Both statements share one line but sit inside the braces, so the log runs only
                // when APPLY_FILTER is present. Removing the braces would leave only the
                // assignment guarded and make the log run on every call.
                Constants.APPLY_FILTER = json.getString("APPLY_FILTER");LogEm.e("eclipse apply filter","xx"+ Constants.APPLY_FILTER);
            }

            if (json.has("No_Connection"))
                Constants.No_Connection = json.getString("No_Connection");

            if (json.has("No_internet_Connection_found"))
                Constants.No_internet_Connection_found = json.getString("No_internet_Connection_found");

            if (json.has("TRY_AGAIN"))
                Constants.TRY_AGAIN = json.getString("TRY_AGAIN");

            if (json.has("NATIONAL_LEVEL_WEEKLY_TEST_SCHEDULE"))
                Constants.NATIONAL_LEVEL_WEEKLY_TEST_SCHEDULE = json.getString("NATIONAL_LEVEL_WEEKLY_TEST_SCHEDULE");

            if (json.has("NATIONAL_LEVEL_WEEKLY_TEST"))
                Constants.NATIONAL_LEVEL_WEEKLY_TEST = json.getString("NATIONAL_LEVEL_WEEKLY_TEST");

            if (json.has("days_voucher"))
                Constants.days_voucher = json.getString("days_voucher");

            if (json.has("One_Day_Voucher"))
                Constants.One_Day_Voucher = json.getString("One_Day_Voucher");

            if (json.has("voucher_validity_na"))
                Constants.voucher_validity_na = json.getString("voucher_validity_na");

            if (json.has("Review_Adaptive_Test"))
                Constants.Review_Adaptive_Test = json.getString("Review_Adaptive_Test");

            if (json.has("Stream_info_list"))
                Constants.Stream_info_list = json.getString("Stream_info_list");

            if (json.has("Stream_info_Subject"))
                Constants.Stream_info_Subject = json.getString("Stream_info_Subject");

            if (json.has("Change_Password"))
                Constants.Change_Password = json.getString("Change_Password");

            if (json.has("Search_Filter"))
                Constants.Search_Filter = json.getString("Search_Filter");

            if (json.has("Select_title_category"))
                Constants.Select_title_category = json.getString("Select_title_category");

            if (json.has("txt_more"))
                Constants.txt_more = json.getString("txt_more");

            if (json.has("Request_for_free_counselling_session"))
                Constants.Request_for_free_counselling_session = json.getString("Request_for_free_counselling_session");

            if (json.has("test_wise_difficulty"))
                Constants.test_wise_difficulty = json.getString("test_wise_difficulty");

            if (json.has("end_quiz"))
                Constants.end_quiz = json.getString("end_quiz");

            if (json.has("endTest2"))
                Constants.endTest2 = json.getString("endTest2");

            if (json.has("diagnostic_test"))
                Constants.diagnostic_test = json.getString("diagnostic_test");

            if (json.has("start"))
                Constants.start = json.getString("start");

            if (json.has("cancel"))
                Constants.cancel = json.getString("cancel");

            if (json.has("start_quiz"))
                Constants.start_quiz = json.getString("start_quiz");

            if (json.has("abort"))
                Constants.abort = json.getString("abort");

            if (json.has("end"))
                Constants.end = json.getString("end");

            if (json.has("end_quiz_dialog_instruction"))
                Constants.end_quiz_dialog_instruction = json.getString("end_quiz_dialog_instruction");

            if (json.has("POINT_GAIN"))
                Constants.POINT_GAIN = json.getString("POINT_GAIN");

            if (json.has("PLAY_AGAIN"))
                Constants.PLAY_AGAIN = json.getString("PLAY_AGAIN");

            if (json.has("level_desc1"))
                Constants.level_desc1 = json.getString("level_desc1");

            if (json.has("level_desc2"))
                Constants.level_desc2 = json.getString("level_desc2");

            if (json.has("start_quiz2"))
                Constants.start_quiz2 = json.getString("start_quiz2");

            if (json.has("level_desc3"))
                Constants.level_desc3 = json.getString("level_desc3");

            if (json.has("ENETR_NAME_MSG"))
                Constants.ENETR_NAME_MSG = json.getString("ENETR_NAME_MSG");

            if (json.has("DONT_HAVE_FRND"))
                Constants.DONT_HAVE_FRND = json.getString("DONT_HAVE_FRND");

            if (json.has("SELECT_FRIEND"))
                Constants.SELECT_FRIEND = json.getString("SELECT_FRIEND");

            if (json.has("SELECT_SORT_ORD_MSG"))
                Constants.SELECT_SORT_ORD_MSG = json.getString("SELECT_SORT_ORD_MSG");

            if (json.has("OTP_VERIFICATION"))
                Constants.OTP_VERIFICATION = json.getString("OTP_VERIFICATION");

            if (json.has("VERIFY_EMAIL_ADDRESS"))
                Constants.VERIFY_EMAIL_ADDRESS = json.getString("VERIFY_EMAIL_ADDRESS");

            if (json.has("VERIFY"))
                Constants.VERIFY = json.getString("VERIFY");

            if (json.has("SMS_CODE_MSG"))
                Constants.SMS_CODE_MSG = json.getString("SMS_CODE_MSG");

            if (json.has("SMS_CODE_MSG_NEW"))
                Constants.SMS_CODE_MSG_NEW = json.getString("SMS_CODE_MSG_NEW");

            if (json.has("CODE_EMAIL_MSG"))
                Constants.CODE_EMAIL_MSG = json.getString("CODE_EMAIL_MSG");

            if (json.has("SENT_VIA_EMAIL_MOB"))
                Constants.SENT_VIA_EMAIL_MOB = json.getString("SENT_VIA_EMAIL_MOB");

            if (json.has("Login_with_OTP"))
                Constants.Login_with_OTP = json.getString("Login_with_OTP");

            if (json.has("CHANGE_EMAIL"))
                Constants.CHANGE_EMAIL = json.getString("CHANGE_EMAIL");

            if (json.has("RESEND_CODE"))
                Constants.RESEND_CODE = json.getString("RESEND_CODE");

            if (json.has("ENTER_OTP_CODE"))
                Constants.ENTER_OTP_CODE = json.getString("ENTER_OTP_CODE");

            if (json.has("DID_NT_REC_OTP"))
                Constants.DID_NT_REC_OTP = json.getString("DID_NT_REC_OTP");

            if (json.has("KNOW_MORE"))
                Constants.KNOW_MORE = json.getString("KNOW_MORE");

            if (json.has("CALL_BACK_MSG"))
                Constants.CALL_BACK_MSG = json.getString("CALL_BACK_MSG");

            if (json.has("SELECT_SUB_SUBJECT"))
                Constants.SELECT_SUB_SUBJECT = json.getString("SELECT_SUB_SUBJECT");

            if (json.has("NO_QUIZ_DATA"))
            {
                // This log uses "dd" as its prefix instead of "xx". The prefix is only part of the
                // logged message and has no effect on the stored value.
                Constants.NO_QUIZ_DATA = json.getString("NO_QUIZ_DATA");LogEm.e("eclipse noquizdata","dd"+ Constants.NO_QUIZ_DATA);
            }

            if (json.has("SUBMITTING_QUIZ"))
                Constants.SUBMITTING_QUIZ = json.getString("SUBMITTING_QUIZ");

            if (json.has("BIRTHDAY"))
            {
                // Same "dd"-prefixed logging as for NO_QUIZ_DATA. It runs only when BIRTHDAY is
                // present, after the field is set.
                Constants.BIRTHDAY = json.getString("BIRTHDAY");LogEm.e("eclipse birthday","dd"+ Constants.BIRTHDAY);
            }

            if (json.has("UPDATE_PASSWORD"))
                Constants.UPDATE_PASSWORD = json.getString("UPDATE_PASSWORD");

            if (json.has("RETYPE_NEW_PASS"))
                Constants.RETYPE_NEW_PASS = json.getString("RETYPE_NEW_PASS");

            if (json.has("LICENCE_ID"))
                Constants.LICENCE_ID = json.getString("LICENCE_ID");

            if (json.has("ACTIVATION_KEY"))
                Constants.ACTIVATION_KEY = json.getString("ACTIVATION_KEY");

            if (json.has("CITY_NEAR_LOC"))
                Constants.CITY_NEAR_LOC = json.getString("CITY_NEAR_LOC");

            if (json.has("TYPE_NEW_PASS"))
                Constants.TYPE_NEW_PASS = json.getString("TYPE_NEW_PASS");

            if (json.has("SELECT_YOUR_GEN"))
                Constants.SELECT_YOUR_GEN = json.getString("SELECT_YOUR_GEN");

            if (json.has("MALE"))
                Constants.MALE = json.getString("MALE");

            if (json.has("FEMALE"))
                Constants.FEMALE = json.getString("FEMALE");

            // UDATE_YOUR_PROFILE is matched exactly as spelled. It is separate from UPDATE_PROFILE
            // and txt_update_profile, so each of the three needs its own JSON entry.
            if (json.has("UDATE_YOUR_PROFILE"))
                Constants.UDATE_YOUR_PROFILE = json.getString("UDATE_YOUR_PROFILE");

            if (json.has("DONE"))
                Constants.DONE = json.getString("DONE");

            if (json.has("ENTER_EMAIL"))
                Constants.ENTER_EMAIL = json.getString("ENTER_EMAIL");

            if (json.has("ENTER_MOBILE_NO"))
                Constants.ENTER_MOBILE_NO = json.getString("ENTER_MOBILE_NO");

            if (json.has("TRYING_CHNG_TXT"))
                Constants.TRYING_CHNG_TXT = json.getString("TRYING_CHNG_TXT");

            if (json.has("MSG_ENT_PASS"))
                Constants.MSG_ENT_PASS = json.getString("MSG_ENT_PASS");

            if (json.has("MSG_MIN_PASS"))
                Constants.MSG_MIN_PASS = json.getString("MSG_MIN_PASS");

            if (json.has("MSG_RENTER_PASS"))
                Constants.MSG_RENTER_PASS = json.getString("MSG_RENTER_PASS");

            if (json.has("MSG_PASS_SAME"))
                Constants.MSG_PASS_SAME = json.getString("MSG_PASS_SAME");

            if (json.has("MSG_PASS_CHANGE"))
                Constants.MSG_PASS_CHANGE = json.getString("MSG_PASS_CHANGE");

            if (json.has("CHANGE_AVATAR"))
                Constants.CHANGE_AVATAR = json.getString("CHANGE_AVATAR");

            // Whatever the key name suggests, the method stores only the text held under it. No
            // length or count rule is applied here.
            if (json.has("MIN_SIX_CHAR"))
                Constants.MIN_SIX_CHAR = json.getString("MIN_SIX_CHAR");

            if (json.has("CHANGE_CLASS_MSG"))
                Constants.CHANGE_CLASS_MSG = json.getString("CHANGE_CLASS_MSG");

            if (json.has("REQ_CALL_BACK"))
                Constants.REQ_CALL_BACK = json.getString("REQ_CALL_BACK");

            if (json.has("CALL_NOW"))
                Constants.CALL_NOW = json.getString("CALL_NOW");

            if (json.has("EM_MESSAGE"))
                Constants.EM_MESSAGE = json.getString("EM_MESSAGE");

            if (json.has("EXPIRY_DATE"))
                Constants.EXPIRY_DATE = json.getString("EXPIRY_DATE");

            if (json.has("GRADE"))
                Constants.GRADE = json.getString("GRADE");

            if (json.has("LICENSE_ID_WC"))
                Constants.LICENSE_ID_WC = json.getString("LICENSE_ID_WC");

            if (json.has("ACTIVATION_KEY_WC"))
                Constants.ACTIVATION_KEY_WC = json.getString("ACTIVATION_KEY_WC");

            if (json.has("PACKAGE_DETAILS"))
                Constants.PACKAGE_DETAILS = json.getString("PACKAGE_DETAILS");

            if (json.has("EXPIRED"))
                Constants.EXPIRED = json.getString("EXPIRED");

            if (json.has("VALID_TXT"))
                Constants.VALID_TXT = json.getString("VALID_TXT");

            if (json.has("FEEDBACK_THANKS"))
                Constants.FEEDBACK_THANKS = json.getString("FEEDBACK_THANKS");

            if (json.has("TAKE_ANY_TEST_MSG"))
                Constants.TAKE_ANY_TEST_MSG = json.getString("TAKE_ANY_TEST_MSG");

            if (json.has("SEARCH_HINT"))
                Constants.SEARCH_HINT = json.getString("SEARCH_HINT");

            if (json.has("EXIT_MSG"))
                Constants.EXIT_MSG = json.getString("EXIT_MSG");

            if (json.has("NO_SMALL"))
                Constants.NO_SMALL = json.getString("NO_SMALL");

            if (json.has("YES_SMALL"))
                Constants.YES_SMALL = json.getString("YES_SMALL");

            if (json.has("TAKE_ANY_TEST_MSG"))
                Constants.TAKE_ANY_TEST_MSG = json.getString("TAKE_ANY_TEST_MSG");

            if (json.has("FEEDBACK_THANKS"))
                Constants.FEEDBACK_THANKS = json.getString("FEEDBACK_THANKS");

            if (json.has("VALID_TXT"))
                Constants.VALID_TXT = json.getString("VALID_TXT");

            if (json.has("EXPIRED"))
                Constants.EXPIRED = json.getString("EXPIRED");

            if (json.has("PACKAGE_DETAILS"))
                Constants.PACKAGE_DETAILS = json.getString("PACKAGE_DETAILS");

            if (json.has("ACTIVATION_KEY_WC"))
                Constants.ACTIVATION_KEY_WC = json.getString("ACTIVATION_KEY_WC");

            if (json.has("LICENSE_ID_WC"))
                Constants.LICENSE_ID_WC = json.getString("LICENSE_ID_WC");

            if (json.has("EXPIRY_DATE"))
                Constants.EXPIRY_DATE = json.getString("EXPIRY_DATE");

            if (json.has("GRADE"))
                Constants.GRADE = json.getString("GRADE");

            if (json.has("DO_IT_LATER"))
                Constants.DO_IT_LATER = json.getString("DO_IT_LATER");

            // CANCEL_CAMEL is separate from the earlier cancel and txt_msg_cancel keys, and each
            // of the three is stored in its own field.
            if (json.has("CANCEL_CAMEL"))
                Constants.CANCEL_CAMEL = json.getString("CANCEL_CAMEL");

            // This is the last key. After it the try block ends and the method returns with no
            // summary log, so the only sign of a successful call is the LogEm lines for the few
            // logged keys.
            if (json.has("Review_mct"))
                Constants.Review_mct = json.getString("Review_mct");




        } catch (JSONException e) {
            // This catch handles JSONException from the org.json calls; the catch that follows
            // takes any other Exception, such as the NullPointerException from a null json. Both
            // only print the stack trace and return normally. The caller gets no return value or
            // flag, so it cannot learn from this method whether every present key was applied.
            e.printStackTrace();
        }catch (Exception e)
        {e.printStackTrace();}
    }
}
