/*
 * Copies string values out of a JSON object into static fields of Constants, where other code can
 * read them after the call. parseLang is the only method: for each key it asks obj.has and, only
 * when the key is present, overwrites the Constants field of the same spelling with obj.getString.
 * Keys the object lacks leave their field as it was, so a partial object updates some fields on
 * top of earlier values, and keys with no block here are ignored. Every block sits inside one try
 * whose catch does nothing, so how far a call gets depends on where the first exception, if any,
 * is thrown.
 */
package com.Mivinex.Sysavan.langconversion;

import com.com.em.util.Constants;

import org.json.JSONObject;

/**
 * Declares no fields and no constructor of its own. Its whole effect is the static parseLang call,
 * whose only output is the set of Constants fields it overwrites, so callers see the result by
 * reading Constants once the call has returned.
 */
public class UtilLang3
{
  /**
   * Takes an already-parsed JSON object and returns nothing, so a caller cannot tell whether every
   * key was applied or the run stopped partway. A null obj makes the first has call throw a
   * NullPointerException, which the catch at the end absorbs, leaving every Constants field
   * unchanged. An empty object is also harmless: every has check is false, so no field is written.
   */
  public static void  parseLang(JSONObject obj) {
    // A single try wraps every block, so on failure the blocks do not act independently. If, say,
    // the getString for languagePreference threw, create_account, chapterTest and ConceptTest
    // would already hold new values. languagePreference and every field after it would keep their
    // old ones, and the caller would get no signal that anything was skipped.
    try
    {
      // has runs before getString because org.json's getString throws a JSONException when the key
      // is absent. Without this guard, an object lacking even one of these keys would end the
      // whole update at that point through the catch. Every later block repeats this pattern, with
      // the key spelled identically in both calls.
      if (obj.has("create_account")) {
        Constants.create_account = obj.getString("create_account");
      }
      
      // Keys are matched as whole, case-sensitive strings. This block reacts only to chapterTest
      // with a capital T; a JSON key spelled chaptertest would be ignored and the field would keep
      // its earlier value.
      if (obj.has("chapterTest")) {
        Constants.chapterTest = obj.getString("chapterTest");
      }
      
      // ConceptTest begins with a capital letter, unlike most keys here, so the JSON producer has
      // to use exactly that casing for this field to change.
      if (obj.has("ConceptTest")) {
        Constants.ConceptTest = obj.getString("ConceptTest");
      }
      
      // Worked example: for obj = {"languagePreference": "X", "somethingElse": "Y"}, this block
      // stores "X" in Constants.languagePreference. No block asks for somethingElse, so it is
      // ignored, and every other field keeps the value it had before the call.
      if (obj.has("languagePreference")) {
        Constants.languagePreference = obj.getString("languagePreference");
      }
      
      // The string from getString goes straight into the field with no trimming, length check or
      // fallback. Later readers of the field get exactly the text the object carried under this
      // key.
      if (obj.has("pj_vfx")) {
        Constants.pj_vfx = obj.getString("pj_vfx");
      }
      
      if (obj.has("pj_anim")) {
        Constants.pj_anim = obj.getString("pj_anim");
      }
      
      // Blocks run in source order. On success that order has no visible effect, because each
      // assignment reads only obj and writes only its own field. Order matters only in deciding
      // which fields were already written when an exception stopped the run.
      if (obj.has("personalDetails")) {
        Constants.personalDetails = obj.getString("personalDetails");
      }
      
      if (obj.has("schoolDetails")) {
        Constants.schoolDetails = obj.getString("schoolDetails");
      }
      
      if (obj.has("parentDetails")) {
        Constants.parentDetails = obj.getString("parentDetails");
      }
      
      // When adding or renaming a key, change both string literals together. If has checks one
      // spelling and getString asks for another, the check can pass while getString throws for the
      // absent key, and every block after that point is skipped.
      if (obj.has("selectBoardclass")) {
        Constants.selectBoardclass = obj.getString("selectBoardclass");
      }
      
      if (obj.has("launch_dashboard")) {
        Constants.launch_dashboard = obj.getString("launch_dashboard");
      }
      
      // Nothing here synchronizes with code that reads Constants. A reader on another thread while
      // parseLang is running can see some fields already replaced and others still holding their
      // previous values.
      if (obj.has("hello_welcome_back")) {
        Constants.hello_welcome_back = obj.getString("hello_welcome_back");
      }
      
      if (obj.has("name_enter")) {
        Constants.name_enter = obj.getString("name_enter");
      }
      
      if (obj.has("change_language_other_board")) {
        Constants.change_language_other_board = obj.getString("change_language_other_board");
      }
      
      if (obj.has("enter_parent_mobile_no")) {
        Constants.enter_parent_mobile_no = obj.getString("enter_parent_mobile_no");
      }
      
      // enter_parent_mobile_no and enter_parent_mobile_no_new are separate keys feeding separate
      // fields. An object that supplies only one of them updates only that field; nothing here
      // copies one value into the other.
      if (obj.has("enter_parent_mobile_no_new")) {
        Constants.enter_parent_mobile_no_new = obj.getString("enter_parent_mobile_no_new");
      }
      
      if (obj.has("ai_enabled_personalized")) {
        Constants.ai_enabled_personalized = obj.getString("ai_enabled_personalized");
      }
      
      if (obj.has("login_via_otp")) {
        Constants.login_via_otp = obj.getString("login_via_otp");
      }
      
      if (obj.has("school")) {
        Constants.school = obj.getString("school");
      }
      
      if (obj.has("other_schools")) {
        Constants.other_schools = obj.getString("other_schools");
      }
      
      if (obj.has("enter_age")) {
        Constants.enter_age = obj.getString("enter_age");
      }
      
      if (obj.has("guardian")) {
        Constants.guardian = obj.getString("guardian");
      }
      
      if (obj.has("sorry_try_again")) {
        Constants.sorry_try_again = obj.getString("sorry_try_again");
      }
      
      if (obj.has("customize_your_difficulty")) {
        Constants.customize_your_difficulty = obj.getString("customize_your_difficulty");
      }
      
      // Keys such as douts_asks_week are used exactly as spelled, and the field name matches.
      // Changing the spelling in only the literal or only the field name breaks the link, and the
      // value stops arriving.
      if (obj.has("douts_asks_week")) {
        Constants.douts_asks_week = obj.getString("douts_asks_week");
      }
      
      if (obj.has("douts_consumed_out_off")) {
        Constants.douts_consumed_out_off = obj.getString("douts_consumed_out_off");
      }
      
      if (obj.has("douts_consumed_this_week")) {
        Constants.douts_consumed_this_week = obj.getString("douts_consumed_this_week");
      }
      
      // critical, recommended and optional are separate from txt_critical, txt_recommended and
      // txt_optional further down. The two sets are filled independently, from whichever of those
      // keys the object contains.
      if (obj.has("critical")) {
        Constants.critical = obj.getString("critical");
      }
      
      if (obj.has("recommended")) {
        Constants.recommended = obj.getString("recommended");
      }
      
      if (obj.has("optional")) {
        Constants.optional = obj.getString("optional");
      }
      
      if (obj.has("time_Taken")) {
        Constants.time_Taken = obj.getString("time_Taken");
      }
      
      if (obj.has("go_to_chapter")) {
        Constants.go_to_chapter = obj.getString("go_to_chapter");
      }
      
      if (obj.has("no_recommented")) {
        Constants.no_recommented = obj.getString("no_recommented");
      }
      
      if (obj.has("no_critical")) {
        Constants.no_critical = obj.getString("no_critical");
      }
      
      if (obj.has("no_optional_nswer")) {
        Constants.no_optional_nswer = obj.getString("no_optional_nswer");
      }
      
      // has compares whole keys, so a key that is a prefix of another is still its own entry.
      // Supplying question_catogory_report_header does not touch question_catogory_report, and the
      // reverse also holds.
      if (obj.has("question_catogory_report")) {
        Constants.question_catogory_report = obj.getString("question_catogory_report");
      }
      
      if (obj.has("question_catogory_report_header")) {
        Constants.question_catogory_report_header = obj.getString("question_catogory_report_header");
      }
      
      if (obj.has("xyz")) {
        Constants.xyz = obj.getString("xyz");
      }
      
      if (obj.has("cohort_analysis")) {
        Constants.cohort_analysis = obj.getString("cohort_analysis");
      }
      
      if (obj.has("peers_average_performance")) {
        Constants.peers_average_performance = obj.getString("peers_average_performance");
      }
      
      if (obj.has("peers_average_performance_ins")) {
        Constants.peers_average_performance_ins = obj.getString("peers_average_performance_ins");
      }
      
      if (obj.has("more_session_on")) {
        Constants.more_session_on = obj.getString("more_session_on");
      }
      
      if (obj.has("performance_in_test")) {
        Constants.performance_in_test = obj.getString("performance_in_test");
      }
      
      if (obj.has("performance_basis_header")) {
        Constants.performance_basis_header = obj.getString("performance_basis_header");
      }
      
      if (obj.has("study_hours")) {
        Constants.study_hours = obj.getString("study_hours");
      }
      
      if (obj.has("enter_parents_email_id")) {
        Constants.enter_parents_email_id = obj.getString("enter_parents_email_id");
      }
      
      if (obj.has("tittle_attemptcreatetxtTitle")) {
        Constants.tittle_attemptcreatetxtTitle = obj.getString("tittle_attemptcreatetxtTitle");
      }
      
      if (obj.has("tittle_attempt_create_test")) {
        Constants.tittle_attempt_create_test = obj.getString("tittle_attempt_create_test");
      }
      
      if (obj.has("assigned_txtTitle_attempt")) {
        Constants.assigned_txtTitle_attempt = obj.getString("assigned_txtTitle_attempt");
      }
      
      if (obj.has("adapter_custom_test")) {
        Constants.adapter_custom_test = obj.getString("adapter_custom_test");
      }
      
      // If getString throws for the value stored under this key, for instance because of its JSON
      // type, the catch ends the run here. adapter_total_question and every field after it then
      // keep their previous values, while everything above has already been replaced.
      if (obj.has("adapter_total_question")) {
        Constants.adapter_total_question = obj.getString("adapter_total_question");
      }
      
      if (obj.has("adapter_tv_take_test")) {
        Constants.adapter_tv_take_test = obj.getString("adapter_tv_take_test");
      }
      
      if (obj.has("adapter_tv_analyze")) {
        Constants.adapter_tv_analyze = obj.getString("adapter_tv_analyze");
      }
      
      if (obj.has("filter_tab_tv_reset")) {
        Constants.filter_tab_tv_reset = obj.getString("filter_tab_tv_reset");
      }
      
      if (obj.has("poor")) {
        Constants.poor = obj.getString("poor");
      }
      
      // Values written by an earlier call stay in place between calls. This field therefore holds
      // the text from the most recent object that contained my_progess_heading, which need not be
      // the object passed to the most recent call.
      if (obj.has("my_progess_heading")) {
        Constants.my_progess_heading = obj.getString("my_progess_heading");
      }
      
      if (obj.has("precentile_label")) {
        Constants.precentile_label = obj.getString("precentile_label");
      }
      
      if (obj.has("score_label")) {
        Constants.score_label = obj.getString("score_label");
      }
      
      if (obj.has("suggestions_heading")) {
        Constants.suggestions_heading = obj.getString("suggestions_heading");
      }
      
      if (obj.has("efficiency_level_heading")) {
        Constants.efficiency_level_heading = obj.getString("efficiency_level_heading");
      }
      
      if (obj.has("chapters_text")) {
        Constants.chapters_text = obj.getString("chapters_text");
      }
      
      if (obj.has("txt_all")) {
        Constants.txt_all = obj.getString("txt_all");
      }
      
      if (obj.has("txt_question_categorization")) {
        Constants.txt_question_categorization = obj.getString("txt_question_categorization");
      }
      
      if (obj.has("txt_unattempted_count")) {
        Constants.txt_unattempted_count = obj.getString("txt_unattempted_count");
      }
      
      // The overtime, perfect, moderate and fast speed entries come in correct/incorrect pairs,
      // but each half is its own key. An object with txt_overtime_correct and no
      // txt_overtime_incorrect updates the first field and leaves the second with its earlier
      // text.
      if (obj.has("txt_overtime_correct")) {
        Constants.txt_overtime_correct = obj.getString("txt_overtime_correct");
      }
      
      if (obj.has("txt_overtime_incorrect")) {
        Constants.txt_overtime_incorrect = obj.getString("txt_overtime_incorrect");
      }
      
      if (obj.has("txt_perfect_speed_correct")) {
        Constants.txt_perfect_speed_correct = obj.getString("txt_perfect_speed_correct");
      }
      
      if (obj.has("txt_perfect_speed_incorrect")) {
        Constants.txt_perfect_speed_incorrect = obj.getString("txt_perfect_speed_incorrect");
      }
      
      if (obj.has("txt_moderate_speed_correct")) {
        Constants.txt_moderate_speed_correct = obj.getString("txt_moderate_speed_correct");
      }
      
      if (obj.has("txt_moderate_speed_incorrect")) {
        Constants.txt_moderate_speed_incorrect = obj.getString("txt_moderate_speed_incorrect");
      }
      
      if (obj.has("txt_fast_speed_correct")) {
        Constants.txt_fast_speed_correct = obj.getString("txt_fast_speed_correct");
      }
      
      if (obj.has("txt_fast_speed_incorrect")) {
        Constants.txt_fast_speed_incorrect = obj.getString("txt_fast_speed_incorrect");
      }
      
      if (obj.has("txt_evaluation")) {
        Constants.txt_evaluation = obj.getString("txt_evaluation");
      }
      
      if (obj.has("txt_minutes_per_ques")) {
        Constants.txt_minutes_per_ques = obj.getString("txt_minutes_per_ques");
      }
      
      if (obj.has("txt_question_categorization_report")) {
        Constants.txt_question_categorization_report = obj.getString("txt_question_categorization_report");
      }
      
      if (obj.has("txt_critical")) {
        Constants.txt_critical = obj.getString("txt_critical");
      }
      
      if (obj.has("txt_recommended")) {
        Constants.txt_recommended = obj.getString("txt_recommended");
      }
      
      if (obj.has("txt_optional")) {
        Constants.txt_optional = obj.getString("txt_optional");
      }
      
      if (obj.has("txt_category")) {
        Constants.txt_category = obj.getString("txt_category");
      }
      
      if (obj.has("txt_count")) {
        Constants.txt_count = obj.getString("txt_count");
      }
      
      if (obj.has("txt_critical_description")) {
        Constants.txt_critical_description = obj.getString("txt_critical_description");
      }
      
      if (obj.has("txt_recommended_description")) {
        Constants.txt_recommended_description = obj.getString("txt_recommended_description");
      }
      
      if (obj.has("txt_optional_description")) {
        Constants.txt_optional_description = obj.getString("txt_optional_description");
      }
      
      if (obj.has("txt_questions2")) {
        Constants.txt_questions2 = obj.getString("txt_questions2");
      }
      
      if (obj.has("txt_difficulty_time_correlation")) {
        Constants.txt_difficulty_time_correlation = obj.getString("txt_difficulty_time_correlation");
      }
      
      // txt_correct and txt_incorrect are distinct from correct_text, wrong_text and
      // incorrect_answer further down. Each has its own key and field, and none is derived from
      // another here.
      if (obj.has("txt_correct")) {
        Constants.txt_correct = obj.getString("txt_correct");
      }
      
      if (obj.has("txt_incorrect")) {
        Constants.txt_incorrect = obj.getString("txt_incorrect");
      }
      
      if (obj.has("txt_difficult")) {
        Constants.txt_difficult = obj.getString("txt_difficult");
      }
      
      if (obj.has("txt_medium")) {
        Constants.txt_medium = obj.getString("txt_medium");
      }
      
      if (obj.has("txt_easy")) {
        Constants.txt_easy = obj.getString("txt_easy");
      }
      
      if (obj.has("txt_study_wise_performance")) {
        Constants.txt_study_wise_performance = obj.getString("txt_study_wise_performance");
      }
      
      if (obj.has("txt_performance_in_test")) {
        Constants.txt_performance_in_test = obj.getString("txt_performance_in_test");
      }
      
      if (obj.has("txt_no_of_hrs_studied")) {
        Constants.txt_no_of_hrs_studied = obj.getString("txt_no_of_hrs_studied");
      }
      
      if (obj.has("txt_peer_performance")) {
        Constants.txt_peer_performance = obj.getString("txt_peer_performance");
      }
      
      if (obj.has("txt_cohort_analysis")) {
        Constants.txt_cohort_analysis = obj.getString("txt_cohort_analysis");
      }
      
      // The numbered txt_test keys are separate literals, not produced by a loop. Supporting a
      // txt_test_5 would need its own has/getString block and its own field in Constants.
      if (obj.has("txt_test_1")) {
        Constants.txt_test_1 = obj.getString("txt_test_1");
      }
      
      if (obj.has("txt_test_2")) {
        Constants.txt_test_2 = obj.getString("txt_test_2");
      }
      
      if (obj.has("txt_test_3")) {
        Constants.txt_test_3 = obj.getString("txt_test_3");
      }
      
      if (obj.has("txt_test_4")) {
        Constants.txt_test_4 = obj.getString("txt_test_4");
      }
      
      if (obj.has("txt_peer_comparison")) {
        Constants.txt_peer_comparison = obj.getString("txt_peer_comparison");
      }
      
      if (obj.has("txt_correct_attempted")) {
        Constants.txt_correct_attempted = obj.getString("txt_correct_attempted");
      }
      
      if (obj.has("txt_wrong_attempted")) {
        Constants.txt_wrong_attempted = obj.getString("txt_wrong_attempted");
      }
      
      if (obj.has("txt_options")) {
        Constants.txt_options = obj.getString("txt_options");
      }
      
      if (obj.has("txt_no_of_questions")) {
        Constants.txt_no_of_questions = obj.getString("txt_no_of_questions");
      }
      
      if (obj.has("chapterTest")) {
        Constants.chapterTest = obj.getString("chapterTest");
      }
      
      if (obj.has("ConceptTest")) {
        Constants.ConceptTest = obj.getString("ConceptTest");
      }
      
      if (obj.has("subjectnameHeader")) {
        Constants.subjectnameHeader = obj.getString("subjectnameHeader");
      }
      
      if (obj.has("notAttemptedAnyTest")) {
        Constants.notAttemptedAnyTest = obj.getString("notAttemptedAnyTest");
      }
      
      if (obj.has("quickTest")) {
        Constants.quickTest = obj.getString("quickTest");
      }
      
      if (obj.has("chpt")) {
        Constants.chpt = obj.getString("chpt");
      }
      
      if (obj.has("level_info")) {
        Constants.level_info = obj.getString("level_info");
      }
      
      if (obj.has("tvlevelCleared")) {
        Constants.tvlevelCleared = obj.getString("tvlevelCleared");
      }
      
      if (obj.has("tvlevelAttempted")) {
        Constants.tvlevelAttempted = obj.getString("tvlevelAttempted");
      }
      
      if (obj.has("tvTestTaken")) {
        Constants.tvTestTaken = obj.getString("tvTestTaken");
      }
      
      if (obj.has("and")) {
        Constants.and = obj.getString("and");
      }
      
      if (obj.has("complete_previous_step")) {
        Constants.complete_previous_step = obj.getString("complete_previous_step");
      }
      
      if (obj.has("content_consumption_out")) {
        Constants.content_consumption_out = obj.getString("content_consumption_out");
      }
      
      if (obj.has("content_per_day")) {
        Constants.content_per_day = obj.getString("content_per_day");
      }
      
      if (obj.has("mcq3")) {
        Constants.mcq3 = obj.getString("mcq3");
      }
      
      if (obj.has("attempt")) {
        Constants.attempt = obj.getString("attempt");
      }
      
      if (obj.has("test_type")) {
        Constants.test_type = obj.getString("test_type");
      }
      
      if (obj.has("all_test")) {
        Constants.all_test = obj.getString("all_test");
      }
      
      if (obj.has("by")) {
        Constants.by = obj.getString("by");
      }
      
      if (obj.has("live_cap")) {
        Constants.live_cap = obj.getString("live_cap");
      }
      
      // Worked example of repeated calls: a first call with {"minutes_txt": "m1", "hour_txt":
      // "h1"} sets both fields. A second call with {"minutes_txt": "m2"} changes minutes_txt to
      // "m2" and leaves hour_txt at "h1", because the second object has no hour_txt key.
      if (obj.has("minutes_txt")) {
        Constants.minutes_txt = obj.getString("minutes_txt");
      }
      
      if (obj.has("hour_txt")) {
        Constants.hour_txt = obj.getString("hour_txt");
      }
      
      // day_txt and days_txt are both stored whenever present. Nothing here picks between them;
      // any choice between the two is left to the code that reads the fields.
      if (obj.has("day_txt")) {
        Constants.day_txt = obj.getString("day_txt");
      }
      
      if (obj.has("days_txt")) {
        Constants.days_txt = obj.getString("days_txt");
      }
      
      if (obj.has("ok")) {
        Constants.ok = obj.getString("ok");
      }
      
      if (obj.has("not_register")) {
        Constants.not_register = obj.getString("not_register");
      }
      
      if (obj.has("class_txt")) {
        Constants.class_txt = obj.getString("class_txt");
      }
      
      // Section_txt starts with a capital S while the neighbouring keys are lower case. The object
      // must use that exact casing, or this field is left unchanged.
      if (obj.has("Section_txt")) {
        Constants.Section_txt = obj.getString("Section_txt");
      }
      
      if (obj.has("affiliated")) {
        Constants.affiliated = obj.getString("affiliated");
      }
      
      if (obj.has("your_mivinex_session_is")) {
        Constants.your_mivinex_session_is = obj.getString("your_mivinex_session_is");
      }
      
      if (obj.has("your_mivinex_session_will_go")) {
        Constants.your_mivinex_session_will_go = obj.getString("your_mivinex_session_will_go");
      }
      
      if (obj.has("please_install_google_chrome")) {
        Constants.please_install_google_chrome = obj.getString("please_install_google_chrome");
      }
      
      // Upcoming_classes and upcoming_class_txt further down differ in case and suffix and are
      // unrelated as far as this method goes. Supplying one never fills the other.
      if (obj.has("Upcoming_classes")) {
        Constants.Upcoming_classes = obj.getString("Upcoming_classes");
      }
      
      if (obj.has("no_homework_assigned_txt")) {
        Constants.no_homework_assigned_txt = obj.getString("no_homework_assigned_txt");
      }
      
      if (obj.has("no_work_sheet_assigned_txt")) {
        Constants.no_work_sheet_assigned_txt = obj.getString("no_work_sheet_assigned_txt");
      }
      
      if (obj.has("missed_test_txt")) {
        Constants.missed_test_txt = obj.getString("missed_test_txt");
      }
      
      if (obj.has("starts_in")) {
        Constants.starts_in = obj.getString("starts_in");
      }
      
      if (obj.has("left_to_join_txt")) {
        Constants.left_to_join_txt = obj.getString("left_to_join_txt");
      }
      
      if (obj.has("weekly_test_series")) {
        Constants.weekly_test_series = obj.getString("weekly_test_series");
      }
      
      if (obj.has("test_attemted_txt")) {
        Constants.test_attemted_txt = obj.getString("test_attemted_txt");
      }
      
      if (obj.has("paper_date_txt")) {
        Constants.paper_date_txt = obj.getString("paper_date_txt");
      }
      
      if (obj.has("date_to_be_announced_txt")) {
        Constants.date_to_be_announced_txt = obj.getString("date_to_be_announced_txt");
      }
      
      if (obj.has("weekly_test_series_instruction")) {
        Constants.weekly_test_series_instruction = obj.getString("weekly_test_series_instruction");
      }
      
      // resetAll_txt is a different key from filter_tab_tv_reset above. Both are read
      // independently, and an object can update either one without the other.
      if (obj.has("resetAll_txt")) {
        Constants.resetAll_txt = obj.getString("resetAll_txt");
      }
      
      if (obj.has("txt_search_by")) {
        Constants.txt_search_by = obj.getString("txt_search_by");
      }
      
      if (obj.has("live_sessions_txt")) {
        Constants.live_sessions_txt = obj.getString("live_sessions_txt");
      }
      
      if (obj.has("doubt_sessions_txt")) {
        Constants.doubt_sessions_txt = obj.getString("doubt_sessions_txt");
      }
      
      if (obj.has("date_txt")) {
        Constants.date_txt = obj.getString("date_txt");
      }
      
      if (obj.has("pending_submissions_txt")) {
        Constants.pending_submissions_txt = obj.getString("pending_submissions_txt");
      }
      
      if (obj.has("view_recorded_session_txt")) {
        Constants.view_recorded_session_txt = obj.getString("view_recorded_session_txt");
      }
      
      if (obj.has("no_recorded_session_txt")) {
        Constants.no_recorded_session_txt = obj.getString("no_recorded_session_txt");
      }
      
      if (obj.has("recorded_txt")) {
        Constants.recorded_txt = obj.getString("recorded_txt");
      }
      
      if (obj.has("school_at_home_txt")) {
        Constants.school_at_home_txt = obj.getString("school_at_home_txt");
      }
      
      if (obj.has("live_class_txt")) {
        Constants.live_class_txt = obj.getString("live_class_txt");
      }
      
      if (obj.has("go_to_school_txt")) {
        Constants.go_to_school_txt = obj.getString("go_to_school_txt");
      }
      
      if (obj.has("expire_ins")) {
        Constants.expire_ins = obj.getString("expire_ins");
      }
      
      if (obj.has("subscribe_now")) {
        Constants.subscribe_now = obj.getString("subscribe_now");
      }
      
      // Subscribe, capitalized, is a separate key and field from subscribe_now just above. A JSON
      // key written as subscribe would match neither block.
      if (obj.has("Subscribe")) {
        Constants.Subscribe = obj.getString("Subscribe");
      }
      
      if (obj.has("small_by")) {
        Constants.small_by = obj.getString("small_by");
      }
      
      if (obj.has("Mivinex")) {
        Constants.Mivinex = obj.getString("Mivinex");
      }
      
      if (obj.has("select_batch")) {
        Constants.select_batch = obj.getString("select_batch");
      }
      
      if (obj.has("start_date")) {
        Constants.start_date = obj.getString("start_date");
      }
      
      if (obj.has("your_batch")) {
        Constants.your_batch = obj.getString("your_batch");
      }
      
      if (obj.has("schedule_summary")) {
        Constants.schedule_summary = obj.getString("schedule_summary");
      }
      
      if (obj.has("frequency")) {
        Constants.frequency = obj.getString("frequency");
      }
      
      // session here and Session further down are two different keys and two different fields. An
      // object supplying only the lowercase key updates only Constants.session.
      if (obj.has("session")) {
        Constants.session = obj.getString("session");
      }
      
      if (obj.has("duration_buy")) {
        Constants.duration_buy = obj.getString("duration_buy");
      }
      
      if (obj.has("kindly_select_batch")) {
        Constants.kindly_select_batch = obj.getString("kindly_select_batch");
      }
      
      // recurring_msg, recurring_msg_one and recurring_msg_new are read by separate blocks. The
      // base key does not stand in for the suffixed ones, nor they for it.
      if (obj.has("recurring_msg")) {
        Constants.recurring_msg = obj.getString("recurring_msg");
      }
      
      if (obj.has("one_time_msg_first")) {
        Constants.one_time_msg_first = obj.getString("one_time_msg_first");
      }
      
      if (obj.has("one_time_msg_sec")) {
        Constants.one_time_msg_sec = obj.getString("one_time_msg_sec");
      }
      
      if (obj.has("select_batch_type")) {
        Constants.select_batch_type = obj.getString("select_batch_type");
      }
      
      if (obj.has("your_class_go_live_in")) {
        Constants.your_class_go_live_in = obj.getString("your_class_go_live_in");
      }
      
      if (obj.has("enter_password_again")) {
        Constants.enter_password_again = obj.getString("enter_password_again");
      }
      
      if (obj.has("continue_without_otp")) {
        Constants.continue_without_otp = obj.getString("continue_without_otp");
      }
      
      if (obj.has("customize_your_test")) {
        Constants.customize_your_test = obj.getString("customize_your_test");
      }
      
      if (obj.has("check_your_preparedness")) {
        Constants.check_your_preparedness = obj.getString("check_your_preparedness");
      }
      
      if (obj.has("create_your_test_sub_title")) {
        Constants.create_your_test_sub_title = obj.getString("create_your_test_sub_title");
      }
      
      if (obj.has("already_account_login")) {
        Constants.already_account_login = obj.getString("already_account_login");
      }
      
      if (obj.has("sbs_policy_ins")) {
        Constants.sbs_policy_ins = obj.getString("sbs_policy_ins");
      }
      
      if (obj.has("enter_otp_proceed")) {
        Constants.enter_otp_proceed = obj.getString("enter_otp_proceed");
      }
      
      if (obj.has("invalid_otp")) {
        Constants.invalid_otp = obj.getString("invalid_otp");
      }
      
      if (obj.has("track_your_friend")) {
        Constants.track_your_friend = obj.getString("track_your_friend");
      }
      
      if (obj.has("total_rewards")) {
        Constants.total_rewards = obj.getString("total_rewards");
      }
      
      if (obj.has("referral_accepted")) {
        Constants.referral_accepted = obj.getString("referral_accepted");
      }
      
      if (obj.has("friends_signed_up")) {
        Constants.friends_signed_up = obj.getString("friends_signed_up");
      }
      
      if (obj.has("redeem_txt")) {
        Constants.redeem_txt = obj.getString("redeem_txt");
      }
      
      if (obj.has("registered")) {
        Constants.registered = obj.getString("registered");
      }
      
      if (obj.has("signed_up")) {
        Constants.signed_up = obj.getString("signed_up");
      }
      
      if (obj.has("purchased")) {
        Constants.purchased = obj.getString("purchased");
      }
      
      // Values such as amount_txt are stored as strings only. Nothing here parses, formats or
      // checks numbers, so text that looks like an amount reaches the field unchanged.
      if (obj.has("amount_txt")) {
        Constants.amount_txt = obj.getString("amount_txt");
      }
      
      if (obj.has("otp_verification_info_txt")) {
        Constants.otp_verification_info_txt = obj.getString("otp_verification_info_txt");
      }
      
      if (obj.has("generate_otp_txt")) {
        Constants.generate_otp_txt = obj.getString("generate_otp_txt");
      }
      
      if (obj.has("redeem_amount_with_package")) {
        Constants.redeem_amount_with_package = obj.getString("redeem_amount_with_package");
      }
      
      if (obj.has("redeem_msg")) {
        Constants.redeem_msg = obj.getString("redeem_msg");
      }
      
      if (obj.has("redeem_now_txt")) {
        Constants.redeem_now_txt = obj.getString("redeem_now_txt");
      }
      
      if (obj.has("congratulations_txt")) {
        Constants.congratulations_txt = obj.getString("congratulations_txt");
      }
      
      if (obj.has("proceed_txt")) {
        Constants.proceed_txt = obj.getString("proceed_txt");
      }
      
      if (obj.has("note_txt")) {
        Constants.note_txt = obj.getString("note_txt");
      }
      
      if (obj.has("leader_board")) {
        Constants.leader_board = obj.getString("leader_board");
      }
      
      // The how_it_works steps and the how_it_works_note entries are separate keys read one by
      // one. An object carrying only some of the numbered steps leaves the rest showing whatever
      // text they held before.
      if (obj.has("how_it_works_1")) {
        Constants.how_it_works_1 = obj.getString("how_it_works_1");
      }
      
      if (obj.has("how_it_works_2")) {
        Constants.how_it_works_2 = obj.getString("how_it_works_2");
      }
      
      if (obj.has("how_it_works_3")) {
        Constants.how_it_works_3 = obj.getString("how_it_works_3");
      }
      
      if (obj.has("how_it_works_4")) {
        Constants.how_it_works_4 = obj.getString("how_it_works_4");
      }
      
      if (obj.has("how_it_works_note_1")) {
        Constants.how_it_works_note_1 = obj.getString("how_it_works_note_1");
      }
      
      if (obj.has("how_it_works_note_2")) {
        Constants.how_it_works_note_2 = obj.getString("how_it_works_note_2");
      }
      
      if (obj.has("debit_from")) {
        Constants.debit_from = obj.getString("debit_from");
      }
      
      if (obj.has("available_rewards")) {
        Constants.available_rewards = obj.getString("available_rewards");
      }
      
      if (obj.has("check_redeem")) {
        Constants.check_redeem = obj.getString("check_redeem");
      }
      
      if (obj.has("enrolment_fee")) {
        Constants.enrolment_fee = obj.getString("enrolment_fee");
      }
      
      if (obj.has("one_time_fee")) {
        Constants.one_time_fee = obj.getString("one_time_fee");
      }
      
      if (obj.has("upcoming_class_txt")) {
        Constants.upcoming_class_txt = obj.getString("upcoming_class_txt");
      }
      
      if (obj.has("recorded_class_txt")) {
        Constants.recorded_class_txt = obj.getString("recorded_class_txt");
      }
      
      if (obj.has("session_start_in")) {
        Constants.session_start_in = obj.getString("session_start_in");
      }
      
      if (obj.has("session_in")) {
        Constants.session_in = obj.getString("session_in");
      }
      
      if (obj.has("homework_error_txt")) {
        Constants.homework_error_txt = obj.getString("homework_error_txt");
      }
      
      if (obj.has("worksheet_error_txt")) {
        Constants.worksheet_error_txt = obj.getString("worksheet_error_txt");
      }
      
      if (obj.has("batch_start_from")) {
        Constants.batch_start_from = obj.getString("batch_start_from");
      }
      
      if (obj.has("no_recorded_txt")) {
        Constants.no_recorded_txt = obj.getString("no_recorded_txt");
      }
      
      if (obj.has("dowload_answer_sheet")) {
        Constants.dowload_answer_sheet = obj.getString("dowload_answer_sheet");
      }
      
      if (obj.has("answer_sheet")) {
        Constants.answer_sheet = obj.getString("answer_sheet");
      }
      
      if (obj.has("lecture_notes")) {
        Constants.lecture_notes = obj.getString("lecture_notes");
      }
      
      if (obj.has("lecture_notes_error")) {
        Constants.lecture_notes_error = obj.getString("lecture_notes_error");
      }
      
      if (obj.has("unsupprted_file_error")) {
        Constants.unsupprted_file_error = obj.getString("unsupprted_file_error");
      }
      
      if (obj.has("storage_permission_requires")) {
        Constants.storage_permission_requires = obj.getString("storage_permission_requires");
      }
      
      // monthly, quart, half_year and year are independent entries. A partial object can replace
      // some period labels and leave others from an earlier call.
      if (obj.has("monthly")) {
        Constants.monthly = obj.getString("monthly");
      }
      
      if (obj.has("quart")) {
        Constants.quart = obj.getString("quart");
      }
      
      if (obj.has("half_year")) {
        Constants.half_year = obj.getString("half_year");
      }
      
      if (obj.has("year")) {
        Constants.year = obj.getString("year");
      }
      
      if (obj.has("referral_history_txt")) {
        Constants.referral_history_txt = obj.getString("referral_history_txt");
      }
      
      if (obj.has("feeling_lucky")) {
        Constants.feeling_lucky = obj.getString("feeling_lucky");
      }
      
      if (obj.has("cancel_sub")) {
        Constants.cancel_sub = obj.getString("cancel_sub");
      }
      
      if (obj.has("renew_sub")) {
        Constants.renew_sub = obj.getString("renew_sub");
      }
      
      if (obj.has("txt_renew")) {
        Constants.txt_renew = obj.getString("txt_renew");
      }
      
      if (obj.has("txt_renew_success")) {
        Constants.txt_renew_success = obj.getString("txt_renew_success");
      }
      
      // days_left and day_left both reach Constants whenever present. This method makes no
      // singular/plural choice between them.
      if (obj.has("days_left")) {
        Constants.days_left = obj.getString("days_left");
      }
      
      if (obj.has("day_left")) {
        Constants.day_left = obj.getString("day_left");
      }
      
      if (obj.has("renew_text")) {
        Constants.renew_text = obj.getString("renew_text");
      }
      
      if (obj.has("batch_start_date")) {
        Constants.batch_start_date = obj.getString("batch_start_date");
      }
      
      if (obj.has("learn_from_home")) {
        Constants.learn_from_home = obj.getString("learn_from_home");
      }
      
      if (obj.has("by_mivinex_faculty")) {
        Constants.by_mivinex_faculty = obj.getString("by_mivinex_faculty");
      }
      
      if (obj.has("select_batch_txt")) {
        Constants.select_batch_txt = obj.getString("select_batch_txt");
      }
      
      if (obj.has("select_reason_txt")) {
        Constants.select_reason_txt = obj.getString("select_reason_txt");
      }
      
      // The seven txt_day keys are read one at a time. An object that supplies only txt_day_mon,
      // for example, changes that one field and leaves the other six days with their previous
      // text.
      if (obj.has("txt_day_sun")) {
        Constants.txt_day_sun = obj.getString("txt_day_sun");
      }
      
      if (obj.has("txt_day_mon")) {
        Constants.txt_day_mon = obj.getString("txt_day_mon");
      }
      
      if (obj.has("txt_day_tues")) {
        Constants.txt_day_tues = obj.getString("txt_day_tues");
      }
      
      if (obj.has("txt_day_wed")) {
        Constants.txt_day_wed = obj.getString("txt_day_wed");
      }
      
      if (obj.has("txt_day_thur")) {
        Constants.txt_day_thur = obj.getString("txt_day_thur");
      }
      
      if (obj.has("txt_day_fri")) {
        Constants.txt_day_fri = obj.getString("txt_day_fri");
      }
      
      if (obj.has("txt_day_sat")) {
        Constants.txt_day_sat = obj.getString("txt_day_sat");
      }
      
      if (obj.has("switch_batch_txt")) {
        Constants.switch_batch_txt = obj.getString("switch_batch_txt");
      }
      
      if (obj.has("batch_schedule_Summary_txt")) {
        Constants.batch_schedule_Summary_txt = obj.getString("batch_schedule_Summary_txt");
      }
      
      if (obj.has("starting_from_txt")) {
        Constants.starting_from_txt = obj.getString("starting_from_txt");
      }
      
      if (obj.has("duaration_session_txt")) {
        Constants.duaration_session_txt = obj.getString("duaration_session_txt");
      }
      
      if (obj.has("day_session_txt")) {
        Constants.day_session_txt = obj.getString("day_session_txt");
      }
      
      if (obj.has("select_atleast_txt")) {
        Constants.select_atleast_txt = obj.getString("select_atleast_txt");
      }
      
      if (obj.has("batch_sucess_txt")) {
        Constants.batch_sucess_txt = obj.getString("batch_sucess_txt");
      }
      
      if (obj.has("download_overlay_answer_sheet")) {
        Constants.download_overlay_answer_sheet = obj.getString("download_overlay_answer_sheet");
      }
      
      if (obj.has("days_batch_txt")) {
        Constants.days_batch_txt = obj.getString("days_batch_txt");
      }
      
      if (obj.has("frequency_txt")) {
        Constants.frequency_txt = obj.getString("frequency_txt");
      }
      
      if (obj.has("subjects_txt")) {
        Constants.subjects_txt = obj.getString("subjects_txt");
      }
      
      if (obj.has("total_session_txt")) {
        Constants.total_session_txt = obj.getString("total_session_txt");
      }
      
      if (obj.has("single_chapter")) {
        Constants.single_chapter = obj.getString("single_chapter");
      }
      if (obj.has("about_get_set")) {
        Constants.about_get_set = obj.getString("about_get_set");
      }
      
      if (obj.has("Choose_to")) {
        Constants.Choose_to = obj.getString("Choose_to");
      }
      
      if (obj.has("about_get_setDetail")) {
        Constants.about_get_setDetail = obj.getString("about_get_setDetail");
      }
      if (obj.has("hurray")) {
        Constants.hurray = obj.getString("hurray");
      }
      
      if (obj.has("your_correct_text")) {
        Constants.your_correct_text = obj.getString("your_correct_text");
      }
      
      if (obj.has("your_text")) {
        Constants.your_text = obj.getString("your_text");
      }
      
      if (obj.has("correct_text")) {
        Constants.correct_text = obj.getString("correct_text");
      }
      
      if (obj.has("wrong_text")) {
        Constants.wrong_text = obj.getString("wrong_text");
      }
      
      // try_again is separate from sorry_try_again near the top. Supplying one leaves the other
      // untouched.
      if (obj.has("try_again")) {
        Constants.try_again = obj.getString("try_again");
      }
      
      if (obj.has("your_wrong_text")) {
        Constants.your_wrong_text = obj.getString("your_wrong_text");
      }
            
      if (obj.has("recurring_msg_one")) {
        Constants.recurring_msg_one = obj.getString("recurring_msg_one");
      }
            
      if (obj.has("recurring_msg_new")) {
        Constants.recurring_msg_new = obj.getString("recurring_msg_new");
      }
            
      if (obj.has("buy_new")) {
        Constants.buy_new = obj.getString("buy_new");
      }
            
      if (obj.has("payment_instruction")) {
        Constants.payment_instruction = obj.getString("payment_instruction");
      }
            
      if (obj.has("getSetGoSubmitTest")) {
        Constants.getSetGoSubmitTest = obj.getString("getSetGoSubmitTest");
      }
            
      if (obj.has("increase_duration")) {
        Constants.increase_duration = obj.getString("increase_duration");
      }
            
      if (obj.has("pack")) {
        Constants.pack = obj.getString("pack");
      }
            
      if (obj.has("pack_cancellation_text")) {
        Constants.pack_cancellation_text = obj.getString("pack_cancellation_text");
      }
            
      if (obj.has("confirm_cancellation")) {
        Constants.confirm_cancellation = obj.getString("confirm_cancellation");
      }
            
      if (obj.has("coupon_not_applicable")) {
        Constants.coupon_not_applicable = obj.getString("coupon_not_applicable");
      }
            
      if (obj.has("hear_from_you")) {
        Constants.hear_from_you = obj.getString("hear_from_you");
      }
            
      if (obj.has("take_a_moment")) {
        Constants.take_a_moment = obj.getString("take_a_moment");
      }
            
      if (obj.has("tell_us_more")) {
        Constants.tell_us_more = obj.getString("tell_us_more");
      }
            
      if (obj.has("select_option_txt")) {
        Constants.select_option_txt = obj.getString("select_option_txt");
      }
            
      if (obj.has("proceed_to_payment")) {
        Constants.proceed_to_payment = obj.getString("proceed_to_payment");
      }
            
      if (obj.has("select_method")) {
        Constants.select_method = obj.getString("select_method");
      }
            
      if (obj.has("pay_rupee")) {
        Constants.pay_rupee = obj.getString("pay_rupee");
      }
            
      if (obj.has("pay_only")) {
        Constants.pay_only = obj.getString("pay_only");
      }
            
      if (obj.has("pay_now")) {
        Constants.pay_now = obj.getString("pay_now");
      }
            
      if (obj.has("congrats")) {
        Constants.congrats = obj.getString("congrats");
      }
            
      if (obj.has("success_enrolled_txt")) {
        Constants.success_enrolled_txt = obj.getString("success_enrolled_txt");
      }
            
      if (obj.has("webinar_txt")) {
        Constants.webinar_txt = obj.getString("webinar_txt");
      }
      if (obj.has("txt_start_prep")) {
        Constants.txt_start_prep = obj.getString("txt_start_prep");
      }
      if (obj.has("start_learning_eyse")) {
        Constants.start_learning_eyse = obj.getString("start_learning_eyse");
      }
      if (obj.has("free")) {
        Constants.free = obj.getString("free");
      }
      if (obj.has("enter_coupon_code")) {
        Constants.enter_coupon_code = obj.getString("enter_coupon_code");
      }
      if (obj.has("coupon_applied_successfully")) {
        Constants.coupon_applied_successfully = obj.getString("coupon_applied_successfully");
      }
      if (obj.has("payment_transection_failed")) {
        Constants.payment_transection_failed = obj.getString("payment_transection_failed");
      }
      if (obj.has("payment_transection_cancel")) {
        Constants.payment_transection_cancel = obj.getString("payment_transection_cancel");
      }
      // The key question_ includes its trailing underscore. has compares the full string, so a
      // JSON key of question would not match and this field would keep its old value.
      if (obj.has("question_")) {
        Constants.question_ = obj.getString("question_");
      }

      if (obj.has("marks")) {
        Constants.marks = obj.getString("marks");
      }

      // Session, capitalized, is a separate key and field from session earlier in the method. Only
      // a JSON key with the capital S updates Constants.Session.
      if (obj.has("Session")) {
        Constants.Session = obj.getString("Session");
      }
      
      if (obj.has("youtube_error_initialize")) {
        Constants.youtube_error_initialize = obj.getString("youtube_error_initialize");
      }
      if (obj.has("txt_eyse_title")) {
        Constants.txt_eyse_title = obj.getString("txt_eyse_title");
      }
      if (obj.has("view_paper")) {
        Constants.view_paper = obj.getString("view_paper");
      }
      if (obj.has("answer_key")) {
        Constants.answer_key = obj.getString("answer_key");
      }
      if (obj.has("txt_prev_paper")) {
        Constants.txt_prev_paper = obj.getString("txt_prev_paper");
      }
      if (obj.has("txt_tips_track")) {
        Constants.txt_tips_track = obj.getString("txt_tips_track");
      }
      if (obj.has("txt_doubt_solving_session")) {
        Constants.txt_doubt_solving_session = obj.getString("txt_doubt_solving_session");
      }
      if (obj.has("txt_title_seems")) {
        Constants.txt_title_seems = obj.getString("txt_title_seems");
      }
      if (obj.has("txt_title_might")) {
        Constants.txt_title_might = obj.getString("txt_title_might");
      }
      if (obj.has("leave_test")) {
        Constants.leave_test = obj.getString("leave_test");
      }
      if (obj.has("test_submitted_successfully")) {
        Constants.test_submitted_successfully = obj.getString("test_submitted_successfully");
      }
      if (obj.has("all_the_best")) {
        Constants.all_the_best = obj.getString("all_the_best");
      }
      if (obj.has("txt_oops")) {
        Constants.txt_oops = obj.getString("txt_oops");
      }
      if (obj.has("duration_over")) {
        Constants.duration_over = obj.getString("duration_over");
      }
      if (obj.has("automatically_submitted")) {
        Constants.automatically_submitted = obj.getString("automatically_submitted");
      }
      if (obj.has("live_class")) {
        Constants.live_class = obj.getString("live_class");
      }
      // From here to day_wise_schedule the if statements have no braces, so each guards only the
      // single assignment after it. A second statement added under one of these ifs would run on
      // every call, whether or not the key is present.
      if (obj.has("yrs"))
        Constants.yrs = obj.getString("yrs");
      if (obj.has("revise_before_class"))
        Constants.revise_before_class = obj.getString("revise_before_class");
      if (obj.has("revise"))
        Constants.revise = obj.getString("revise");
      if (obj.has("join_now"))
        Constants.join_now = obj.getString("join_now");
      if (obj.has("liveIn"))
        Constants.liveIn = obj.getString("liveIn");
      if (obj.has("live_at"))
        Constants.live_at = obj.getString("live_at");
      if (obj.has("starts_at"))
        Constants.starts_at = obj.getString("starts_at");
      if (obj.has("submit_by"))
        Constants.submit_by = obj.getString("submit_by");
      if (obj.has("day_wise_schedule"))
        Constants.day_wise_schedule = obj.getString("day_wise_schedule");
      // new_feature_preier_liagua and the premier_liagua_ins keys use these exact spellings. The
      // numbered instruction keys are separate literals, so an ins4 would need its own block and
      // field.
      if (obj.has("new_feature_preier_liagua")) {
        Constants.new_feature_preier_liagua = obj.getString("new_feature_preier_liagua");
      }
      if (obj.has("premier_liagua_ins1")) {
        Constants.premier_liagua_ins1 = obj.getString("premier_liagua_ins1");
      }
      if (obj.has("premier_liagua_ins2")) {
        Constants.premier_liagua_ins2 = obj.getString("premier_liagua_ins2");
      }
      if (obj.has("premier_liagua_ins3")) {
        Constants.premier_liagua_ins3 = obj.getString("premier_liagua_ins3");
      }

      if (obj.has("get")) {
        Constants.get = obj.getString("get");
      }
      if (obj.has("Rs")) {
        Constants.Rs = obj.getString("Rs");
      }
      if (obj.has("for_refering")) {
        Constants.for_refering = obj.getString("for_refering");
      }
      if (obj.has("frd_gets_additional")) {
        Constants.frd_gets_additional = obj.getString("frd_gets_additional");
      }
      // months is a different key from monthly above. Each fills its own field, and neither falls
      // back to the other.
      if (obj.has("months")) {
        Constants.months = obj.getString("months");
      }
      if (obj.has("subscription_for_free")) {
        Constants.subscription_for_free = obj.getString("subscription_for_free");
      }
      if (obj.has("frd_gets_ins")) {
        Constants.frd_gets_ins = obj.getString("frd_gets_ins");
      }
      
      if (obj.has("frd_gets_additional")) {
        Constants.frd_gets_additional = obj.getString("frd_gets_additional");
      }
      if (obj.has("refer_and_earn")) {
        Constants.refer_and_earn = obj.getString("refer_and_earn");
      }
      
      // This is the last block, so a getString failure here affects only incorrect_answer; every
      // earlier field has already been written by the time it runs.
      if (obj.has("incorrect_answer")) {
        // The first closing brace on this line ends the if. The next brace on its own line ends
        // the try, whose catch takes any Exception without logging or rethrowing, so parseLang
        // returns normally even after a failure.
        Constants.incorrect_answer = obj.getString("incorrect_answer");}
      }
            
      catch (Exception e) {}
      
    }
}
