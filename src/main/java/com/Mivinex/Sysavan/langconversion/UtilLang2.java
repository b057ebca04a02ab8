/*
 * Copies text values out of one JSON object into the static String fields of Constants, taking
 * each value from the key spelled the same as the field it fills. The single method returns
 * nothing; its only effect is on those shared fields, which other code reads after it has run.
 * Most keys are read only after a has check, so an absent key leaves its field with whatever text
 * it held before, while a block of keys near the top is read with a bare getString that throws
 * when the key is missing. Any such throw lands in the outer catch and ends the run, so fields
 * before the missing key get the new text and fields after it keep the old. A small inner try
 * around the voucher and heading keys is the one place where a failure is absorbed and parsing
 * carries on.
 */
package com.Mivinex.Sysavan.langconversion;

import android.util.Log;

import com.com.em.util.Constants;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields and needs no instance; everything it changes lives in Constants, so its effect
 * is visible to any code that reads those statics after parseLang returns.
 */
public class UtilLang2 {

    /**
     * The argument must be non-null: with null, the very first has call throws a
     * NullPointerException, the outer catch absorbs it, and no field changes. Calling this twice
     * with two different objects does not reset anything between calls, so a guarded key that the
     * second object lacks keeps the text the first object supplied. The caller gets no return
     * value and no exception, so it cannot tell a full update from one that stopped partway.
     */
    public static void parseLang(JSONObject jsonObject){
        // This try spans the whole body, so no exception ever reaches the caller; the cost is that
        // the first exception also skips every assignment below the point where it was thrown.
        try {
            // Guarded pattern used for most keys: has is true only when the exact key exists, and
            // only then is getString called. For example, with {"start_learnings":"Start"} the
            // field becomes "Start", while with {} the check is false, nothing is read, and the
            // field keeps its earlier value, which may be its declared default or text from an
            // earlier call.
            if(jsonObject.has("start_learnings"))
            {
                // getString turns a non-string JSON value into text, so a number such as 7 under
                // this key reaches the field as "7" rather than failing; an empty string "" is
                // present, passes the has check, and is stored as an empty field.
                Constants.start_learnings = jsonObject.getString("start_learnings");
            }
            // Each guarded check stands alone: missing national_weekely_test_series affects only
            // that one field, and the next has check still runs.
            if(jsonObject.has("national_weekely_test_series"))
            {
                // The string literal and the field name are spelled identically, letter for
                // letter; renaming only one side makes the field stop updating without any error,
                // because a missing key is simply skipped by the guard.
                Constants.national_weekely_test_series = jsonObject.getString("national_weekely_test_series");
            }
            if(jsonObject.has("last_seen"))
            {
                Constants.last_seen = jsonObject.getString("last_seen");
            }
            if(jsonObject.has("whats_trending"))
            {
                Constants.whats_trending = jsonObject.getString("whats_trending");
            }
            if(jsonObject.has("introducing_weekly_test"))
            {
                Constants.introducing_weekly_test = jsonObject.getString("introducing_weekly_test");
            }
            if(jsonObject.has("weekly_test_overview"))
            {
                Constants.weekly_test_overview = jsonObject.getString("weekly_test_overview");
            }
            if(jsonObject.has("take_tests"))
            {
                Constants.take_tests = jsonObject.getString("take_tests");
            }
            if(jsonObject.has("live_test"))
            {
                Constants.live_test = jsonObject.getString("live_test");
            }
            // Key matching is exact and case-sensitive, so total_test_attemted here and
            // total_test_taken a few keys below are two separate entries with two separate fields;
            // supplying one never fills the other.
            if(jsonObject.has("total_test_attemted"))
            {
                Constants.total_test_attemted = jsonObject.getString("total_test_attemted");
            }
            if(jsonObject.has("next_week_test"))
            {
                Constants.next_week_test = jsonObject.getString("next_week_test");
            }
            // attempted and not_attempted are independent keys, and so is notattempted further
            // down; a payload that carries only one of the three changes only that field.
            if(jsonObject.has("attempted"))
            {
                Constants.attempted = jsonObject.getString("attempted");
            }
            if(jsonObject.has("not_attempted"))
            {
                Constants.not_attempted = jsonObject.getString("not_attempted");
            }
            if(jsonObject.has("weekly_test_list"))
            {
                Constants.weekly_test_list = jsonObject.getString("weekly_test_list");
            }
            if(jsonObject.has("trial_pkg_expired"))
            {
                Constants.trial_pkg_expired = jsonObject.getString("trial_pkg_expired");
            }
            if(jsonObject.has("no_test_this_week"))
            {
                Constants.no_test_this_week = jsonObject.getString("no_test_this_week");
            }
            if(jsonObject.has("not_cannected_to_internett"))
            {
                Constants.not_cannected_to_internett = jsonObject.getString("not_cannected_to_internett");
            }
            if(jsonObject.has("instruction"))
            {
                Constants.instruction = jsonObject.getString("instruction");
            }
            // question is one of several separate keys with similar names, alongside
            // question_text, questionTxt and Ques later on; each fills only its own field.
            if(jsonObject.has("question"))
            {
                Constants.question = jsonObject.getString("question");
            }
            // minutes, minutes_text and min are three distinct keys, each read into a field of the
            // same name.
            if(jsonObject.has("minutes"))
            {
                Constants.minutes = jsonObject.getString("minutes");
            }
            if(jsonObject.has("you_will_score_plus_four"))
            {
                Constants.you_will_score_plus_four = jsonObject.getString("you_will_score_plus_four");
            }
            if(jsonObject.has("there_will_negative_marks"))
            {
                Constants.there_will_negative_marks = jsonObject.getString("there_will_negative_marks");
            }
            if(jsonObject.has("overview_small"))
            {
                Constants.overview_small = jsonObject.getString("overview_small");
            }
            if(jsonObject.has("out_of"))
            {
                Constants.out_of = jsonObject.getString("out_of");
            }
            // ans_keys and ansKeys1 differ in spelling and case, so they are separate lookups with
            // separate fields.
            if(jsonObject.has("ans_keys"))
            {
                Constants.ans_keys = jsonObject.getString("ans_keys");
            }
            if(jsonObject.has("question_wise_analysis"))
            {
                Constants.question_wise_analysis = jsonObject.getString("question_wise_analysis");
            }
            if(jsonObject.has("chapter_wise_analysis"))
            {
                Constants.chapter_wise_analysis = jsonObject.getString("chapter_wise_analysis");
            }
            if(jsonObject.has("difficulty_wise_analysis"))
            {
                Constants.difficulty_wise_analysis = jsonObject.getString("difficulty_wise_analysis");
            }
            if(jsonObject.has("revise_chapter"))
            {
                Constants.revise_chapter = jsonObject.getString("revise_chapter");
            }
            if(jsonObject.has("not_taken_any_test"))
            {
                Constants.not_taken_any_test = jsonObject.getString("not_taken_any_test");
            }
            if(jsonObject.has("avarage_performance"))
            {
                Constants.avarage_performance = jsonObject.getString("avarage_performance");
            }
            if(jsonObject.has("total_test_taken"))
            {
                Constants.total_test_taken = jsonObject.getString("total_test_taken");
            }
            if(jsonObject.has("you_are_average_score"))
            {
                Constants.you_are_average_score = jsonObject.getString("you_are_average_score");
            }
            if(jsonObject.has("show_details"))
            {
                Constants.show_details = jsonObject.getString("show_details");
            }
            if(jsonObject.has("key_focus_area"))
            {
                Constants.key_focus_area = jsonObject.getString("key_focus_area");
            }
            if(jsonObject.has("need_improve_performance_area"))
            {
                Constants.need_improve_performance_area = jsonObject.getString("need_improve_performance_area");
            }
            if(jsonObject.has("test_attempted"))
            {
                Constants.test_attempted = jsonObject.getString("test_attempted");
            }
            if(jsonObject.has("test_wise_analysis"))
            {
                Constants.test_wise_analysis = jsonObject.getString("test_wise_analysis");
            }
            if(jsonObject.has("correct_response"))
            {
                Constants.correct_response = jsonObject.getString("correct_response");
            }
            if(jsonObject.has("test_total_question"))
            {
                Constants.test_total_question = jsonObject.getString("test_total_question");
            }
            if(jsonObject.has("test_not_available"))
            {
                Constants.test_not_available = jsonObject.getString("test_not_available");
            }
            if(jsonObject.has("ended_test_before_time"))
            {
                Constants.ended_test_before_time = jsonObject.getString("ended_test_before_time");
            }
            // Short keys such as note are matched whole; a key like note_text in the payload would
            // not satisfy this check.
            if(jsonObject.has("note"))
            {
                Constants.note = jsonObject.getString("note");
            }
            if(jsonObject.has("weekly_test_description"))
            {
                Constants.weekly_test_description = jsonObject.getString("weekly_test_description");
            }
            if(jsonObject.has("submit_small"))
            {
                Constants.submit_small = jsonObject.getString("submit_small");
            }
            if(jsonObject.has("time_caps"))
            {
                Constants.time_caps = jsonObject.getString("time_caps");
            }
            // review here and review_createtest and review_tittle later are distinct keys; the
            // check for one never reads another.
            if(jsonObject.has("review"))
            {
                Constants.review = jsonObject.getString("review");
            }
            if(jsonObject.has("end_test"))
            {
                Constants.end_test = jsonObject.getString("end_test");
            }
            if(jsonObject.has("oops_time_up"))
            {
                Constants.oops_time_up = jsonObject.getString("oops_time_up");
            }
            if(jsonObject.has("oops_time_up_description"))
            {
                Constants.oops_time_up_description = jsonObject.getString("oops_time_up_description");
            }
            if(jsonObject.has("view_report"))
            {
                Constants.view_report = jsonObject.getString("view_report");
            }
            if(jsonObject.has("submit_test_before_time"))
            {
                Constants.submit_test_before_time = jsonObject.getString("submit_test_before_time");
            }
            if(jsonObject.has("buy_package_caps"))
            {
                Constants.buy_package_caps = jsonObject.getString("buy_package_caps");
            }
            if(jsonObject.has("have_voucher_code"))
            {
                Constants.have_voucher_code = jsonObject.getString("have_voucher_code");
            }
            if(jsonObject.has("no_frd_online"))
            {
                Constants.no_frd_online = jsonObject.getString("no_frd_online");
            }
            if(jsonObject.has("do_it_later"))
            {
                Constants.do_it_later = jsonObject.getString("do_it_later");
            }
            if(jsonObject.has("request_free_home_demo"))
            {
                Constants.request_free_home_demo = jsonObject.getString("request_free_home_demo");
            }
            if(jsonObject.has("request_call_back"))
            {
                Constants.request_call_back = jsonObject.getString("request_call_back");
            }
            // Last of the opening run of guarded reads. Up to here every key is optional, so an
            // empty object passes through this stretch with no change and no exception.
            if (jsonObject.has("license_activation_title")) {
                Constants.license_activation_title = jsonObject.getString("license_activation_title");
            }
            // First bare read. If we_are_fatching_your_information is missing, getString throws a
            // JSONException, control jumps to the outer catch, and every assignment below is
            // skipped, including guarded ones whose keys are present. From here down to
            // next_question, the payload must carry each bare key for parsing to reach the end.
            Constants.we_are_fatching_your_information = jsonObject.getString("we_are_fatching_your_information");
            // Worked case: with the first key present and class_small present but offers absent,
            // the two fields are updated, the read of offers throws, and update_profile,
            // quick_update and every later field keep their previous text.
            Constants.class_small = jsonObject.getString("class_small");
            Constants.offers = jsonObject.getString("offers");
            Constants.update_profile = jsonObject.getString("update_profile");
            Constants.quick_update = jsonObject.getString("quick_update");
            Constants.request_free_counselling_session = jsonObject.getString("request_free_counselling_session");
            // Each bare read in this run throws on a missing key; none of them has a fallback
            // value, so a field never ends up empty because its key was absent, it only keeps its
            // old value.
            Constants.start_caps = jsonObject.getString("start_caps");
            Constants.remaining_time = jsonObject.getString("remaining_time");
            Constants.topic_wise_analysis = jsonObject.getString("topic_wise_analysis");
            Constants.view_analysis = jsonObject.getString("view_analysis");
            Constants.result = jsonObject.getString("result");
            Constants.i_have = jsonObject.getString("i_have");
            // Inner try: a JSONException thrown here is caught just below, so a missing voucher or
            // heading key stops only the rest of this small block, and parsing resumes at the
            // Phone check.
            try{
                // Optional even inside the inner block; when a is absent the block goes straight
                // on to voucher_code.
                if (jsonObject.has("a")){
                    Constants.a = jsonObject.getString("a");
                }
                // Bare reads in fixed order. If voucher_code is missing, both heading keys below
                // are skipped as well; if only heading_text_call_back is missing, voucher_code is
                // already updated and heading_text_request_home_demo is skipped.
                Constants.voucher_code = jsonObject.getString("voucher_code");
                Constants.heading_text_call_back = jsonObject.getString("heading_text_call_back");
                Constants.heading_text_request_home_demo = jsonObject.getString("heading_text_request_home_demo");
            }catch (JSONException e){
                e.printStackTrace();
            }
            // Back outside the inner try: from here a throw again goes to the outer catch and ends
            // the whole method.
            if (jsonObject.has("Phone")){
                Constants.Phone = jsonObject.getString("Phone");
            }
            // Address is read bare and outside the inner try, so unlike voucher_code a missing
            // Address aborts everything after it.
            Constants.Address = jsonObject.getString("Address");
            Constants.choose_demo_date = jsonObject.getString("choose_demo_date");
            // Optional key between two bare reads; its absence is harmless, while a missing
            // choose_demo_date just before it would already have ended the run.
            if(jsonObject.has("submit_request")) {
                Constants.submit_request = jsonObject.getString("submit_request");
            }
            // Another run of bare reads. Worked case: a payload lacking recent updates every field
            // up to submit_request, throws at recent, and leaves earlier, total_challenge and all
            // later fields, even guarded ones such as hi or rank, unchanged.
            Constants.recent = jsonObject.getString("recent");
            Constants.earlier = jsonObject.getString("earlier");
            Constants.total_challenge = jsonObject.getString("total_challenge");
            Constants.please_enter_your_city = jsonObject.getString("please_enter_your_city");
            Constants.please_enter_your_address = jsonObject.getString("please_enter_your_address");
            Constants.please_select_demo_first = jsonObject.getString("please_select_demo_first");
            Constants.overall_performance = jsonObject.getString("overall_performance");
            Constants.view_all = jsonObject.getString("view_all");
            Constants.free_trial_expired_please_buy = jsonObject.getString("free_trial_expired_please_buy");
            Constants.unlimited_access_for_next = jsonObject.getString("unlimited_access_for_next");
            Constants.show_less = jsonObject.getString("show_less");
            Constants.you_have_already_purchesed_package = jsonObject.getString("you_have_already_purchesed_package");
            Constants.please_select_another_package = jsonObject.getString("please_select_another_package");
            // submitTest2 and total_ques_test are optional, but the bare reads on either side
            // still require their keys.
            if(jsonObject.has("submitTest2")) {
                Constants.submitTest2 = jsonObject.getString("submitTest2");
            }
            if(jsonObject.has("total_ques_test")) {
                Constants.total_ques_test = jsonObject.getString("total_ques_test");
            }
            Constants.package_details = jsonObject.getString("package_details");
            Constants.submitting_quiz = jsonObject.getString("submitting_quiz");
            // quesUnattempted and noUnattemptedQues differ in word order and case, so they are
            // separate optional keys.
            if(jsonObject.has("quesUnattempted")) {
                Constants.quesUnattempted = jsonObject.getString("quesUnattempted");
            }
            if(jsonObject.has("noUnattemptedQues")) {
                Constants.noUnattemptedQues = jsonObject.getString("noUnattemptedQues");
            }
            // Bare reads resume; syncing_contact_please_wait and select_contact_to_invite must be
            // present for parsing to continue past here.
            Constants.syncing_contact_please_wait = jsonObject.getString("syncing_contact_please_wait");
            Constants.select_contact_to_invite = jsonObject.getString("select_contact_to_invite");
            Constants.package_details = jsonObject.getString("package_details");
            Constants.submitting_quiz = jsonObject.getString("submitting_quiz");
            // The two multiplayer keys differ only by their _one and _two suffix; each must be
            // present, and each fills its own field.
            Constants.multiplayer_challenge_result_ins_one = jsonObject.getString("multiplayer_challenge_result_ins_one");
            Constants.multiplayer_challenge_result_ins_two = jsonObject.getString("multiplayer_challenge_result_ins_two");
            Constants.points = jsonObject.getString("points");
            // Novice is optional, but Below, Default, Proficient, Enthusiast, know_it_all, Expert
            // and Geek right after it are read bare, so each of those must exist.
            if(jsonObject.has("Novice")) {
                Constants.Novice = jsonObject.getString("Novice");
            }
            // Keys here start with a capital letter and are matched case-sensitively; a payload
            // with below or expert in lower case would not match and would throw. The lower-case
            // expert key is read later into its own field.
            Constants.Below = jsonObject.getString("Below");
            Constants.Default = jsonObject.getString("Default");
            Constants.Proficient = jsonObject.getString("Proficient");
            Constants.Enthusiast = jsonObject.getString("Enthusiast");
            Constants.know_it_all = jsonObject.getString("know_it_all");
            Constants.Expert = jsonObject.getString("Expert");
            Constants.Geek = jsonObject.getString("Geek");
            Constants.badges = jsonObject.getString("badges");
            // Bare reads continue; any one missing stops all remaining assignments, including
            // every guarded key further down.
            Constants.updating_score_wait = jsonObject.getString("updating_score_wait");
            Constants.for_every_quiz_you_will_earn = jsonObject.getString("for_every_quiz_you_will_earn");
            Constants.on_the_below_mentioned_criteria = jsonObject.getString("on_the_below_mentioned_criteria");
            Constants.you_can_now_earn = jsonObject.getString("you_can_now_earn");
            Constants.as_per_below_mentioned_criteria = jsonObject.getString("as_per_below_mentioned_criteria");
            // please_enter_valid_gender is required here, while the similar
            // please_enter_valid_email further down is optional.
            Constants.please_enter_valid_gender = jsonObject.getString("please_enter_valid_gender");
            Constants.highest_scored_subject = jsonObject.getString("highest_scored_subject");
            Constants.lowest_scored_subject = jsonObject.getString("lowest_scored_subject");
            Constants.target_score = jsonObject.getString("target_score");
            // Target with a capital T is a separate key from the lower-case target read near the
            // end, and each fills its own field.
            if(jsonObject.has("Target")) {
                Constants.Target = jsonObject.getString("Target");
            }
            // Required again from attempted_answer onwards; explanation here is lower case and
            // distinct from the optional Explanation read later.
            Constants.attempted_answer = jsonObject.getString("attempted_answer");
            Constants.explanation = jsonObject.getString("explanation");
            Constants.call_expert_free_home_demo = jsonObject.getString("call_expert_free_home_demo");
            Constants.your_answer = jsonObject.getString("your_answer");
            Constants.request_submitted = jsonObject.getString("request_submitted");
            Constants.get_in_touch_call_back = jsonObject.getString("get_in_touch_call_back");
            // CORRECT, WRONG and SKIPPED are upper-case keys, so correct or Correct in the payload
            // would not match and would throw.
            Constants.CORRECT = jsonObject.getString("CORRECT");
            Constants.WRONG = jsonObject.getString("WRONG");
            Constants.SKIPPED = jsonObject.getString("SKIPPED");
            // not_select_subject_class and something_went_wrong must be present;
            // went_wrong_something, read later, is a different and optional key.
            Constants.not_select_subject_class = jsonObject.getString("not_select_subject_class");
            Constants.something_went_wrong = jsonObject.getString("something_went_wrong");
            Constants.average_score = jsonObject.getString("average_score");
            // subject_taken is optional, so a payload without it moves straight on to the password
            // keys.
            if(jsonObject.has("subject_taken")) {
                Constants.subject_taken = jsonObject.getString("subject_taken");
            }

            // Required password strings; create_password here is a separate key from
            // create_new_password and ins_create_password later on.
            Constants.create_password = jsonObject.getString("create_password");
            Constants.create_password_instruction = jsonObject.getString("create_password_instruction");
            Constants.retype_password = jsonObject.getString("retype_password");
            Constants.oops_please_check_errer = jsonObject.getString("oops_please_check_errer");
            Constants.answer_detail = jsonObject.getString("answer_detail");
            // next_question is the last bare read in the method. Once parsing gets past this
            // point, no missing key can end it early.
            Constants.next_question = jsonObject.getString("next_question");
            // From here to the end every read is guarded by has, so a sparse payload fills only
            // the keys it carries and leaves the rest as they were.
            if(jsonObject.has("previous_question")) {
                Constants.previous_question = jsonObject.getString("previous_question");
            }

            // expert_answer, view_answer and second_correct_question are each optional and
            // independent of one another.
            if(jsonObject.has("expert_answer")) {
                Constants.expert_answer = jsonObject.getString("expert_answer");
            }
            if(jsonObject.has("view_answer")) {
                Constants.view_answer = jsonObject.getString("view_answer");
            }
            if(jsonObject.has("second_correct_question")) {
                Constants.second_correct_question = jsonObject.getString("second_correct_question");
            }
            // The numbered keys no_connection_message1 to no_connection_message3 are read one by
            // one; no loop is involved, so adding a fourth needs its own check and field.
            if(jsonObject.has("no_connection_message1")) {
                Constants.no_connection_message1 = jsonObject.getString("no_connection_message1");
            }
            if(jsonObject.has("no_connection_message2")) {
                Constants.no_connection_message2 = jsonObject.getString("no_connection_message2");
            }
            if(jsonObject.has("no_connection_message3")) {
                Constants.no_connection_message3 = jsonObject.getString("no_connection_message3");
            }
            if(jsonObject.has("few_insights")) {
                Constants.few_insights = jsonObject.getString("few_insights");
            }
            if(jsonObject.has("connect_with_mentor")) {
                Constants.connect_with_mentor = jsonObject.getString("connect_with_mentor");
            }
            // The key offlene is matched exactly as written, like every other key here.
            if(jsonObject.has("offlene")) {
                Constants.offlene = jsonObject.getString("offlene");
            }
            if(jsonObject.has("oops_seems_query_out")) {
                Constants.oops_seems_query_out = jsonObject.getString("oops_seems_query_out");
            }
            if(jsonObject.has("already_connected")) {
                Constants.already_connected = jsonObject.getString("already_connected");
            }
            if(jsonObject.has("still_have_doubt")) {
                Constants.still_have_doubt = jsonObject.getString("still_have_doubt");
            }
            // Solution with a capital S and solution further down are two keys with two fields; a
            // payload carrying only the lower-case one leaves this field unchanged.
            if(jsonObject.has("Solution")) {
                Constants.Solution = jsonObject.getString("Solution");
            }
            if(jsonObject.has("find_solution_looking_for")) {
                Constants.find_solution_looking_for = jsonObject.getString("find_solution_looking_for");
            }
            if(jsonObject.has("your_feedback_help")) {
                Constants.your_feedback_help = jsonObject.getString("your_feedback_help");
            }
            if(jsonObject.has("skip_step")) {
                Constants.skip_step = jsonObject.getString("skip_step");
            }
            // daubt_instruction_one is read as written; its value is stored without change, unlike
            // daubt_clearing below.
            if(jsonObject.has("daubt_instruction_one")) {
                Constants.daubt_instruction_one = jsonObject.getString("daubt_instruction_one");
            }
            if(jsonObject.has("i_have_trouble")) {
                Constants.i_have_trouble = jsonObject.getString("i_have_trouble");
            }
            if(jsonObject.has("crop_whole_equation")) {
                Constants.crop_whole_equation = jsonObject.getString("crop_whole_equation");
            }
            if(jsonObject.has("crop_only_at_time")) {
                Constants.crop_only_at_time = jsonObject.getString("crop_only_at_time");
            }
            if(jsonObject.has("if_clicking_photo")) {
                Constants.if_clicking_photo = jsonObject.getString("if_clicking_photo");
            }
            if(jsonObject.has("hope_you_have")) {
                Constants.hope_you_have = jsonObject.getString("hope_you_have");
            }
            if(jsonObject.has("question_mentor")) {
                Constants.question_mentor = jsonObject.getString("question_mentor");
            }
            // student_mentor_application and achieve_sma_instruction are separate optional keys.
            if(jsonObject.has("student_mentor_application")) {
                Constants.student_mentor_application = jsonObject.getString("student_mentor_application");
            }
            if(jsonObject.has("achieve_sma_instruction")) {
                Constants.achieve_sma_instruction = jsonObject.getString("achieve_sma_instruction");
            }
            if(jsonObject.has("achieve_features")) {
                Constants.achieve_features = jsonObject.getString("achieve_features");
            }
            if(jsonObject.has("work_sheet")) {
                Constants.work_sheet = jsonObject.getString("work_sheet");
            }
            if(jsonObject.has("homework")) {
                Constants.homework = jsonObject.getString("homework");
            }
            if(jsonObject.has("shedule_call_mentor")) {
                Constants.shedule_call_mentor = jsonObject.getString("shedule_call_mentor");
            }
            // This is the one value altered before storage.
            if(jsonObject.has("daubt_clearing")) {
                // replace changes every occurrence of the exact text Dau to Dou, case-sensitively,
                // before the value is stored. For example "Daubt Clearing" becomes "Doubt
                // Clearing", "dau" in lower case is left alone, and a value with no Dau is stored
                // unchanged.
                Constants.daubt_clearing = jsonObject.getString("daubt_clearing").replace("Dau","Dou");
            }
            if(jsonObject.has("know_more_")) {
                Constants.know_more_ = jsonObject.getString("know_more_");
            }
            if(jsonObject.has("call_now_")) {
                Constants.call_now_ = jsonObject.getString("call_now_");
            }
            // The three overlay keys are independent; one can be present without the others.
            if(jsonObject.has("homework_overlay")) {
                Constants.homework_overlay = jsonObject.getString("homework_overlay");
            }
            if(jsonObject.has("doubt_overlay")) {
                Constants.doubt_overlay = jsonObject.getString("doubt_overlay");
            }
            if(jsonObject.has("worksheet_overlay")) {
                Constants.worksheet_overlay = jsonObject.getString("worksheet_overlay");
            }
            // submitted and evaluated are plain keys here, distinct from submitted_date and
            // evaluated_homework read later.
            if(jsonObject.has("submitted")) {
                Constants.submitted = jsonObject.getString("submitted");
            }
            if(jsonObject.has("evaluated")) {
                Constants.evaluated = jsonObject.getString("evaluated");
            }
            if(jsonObject.has("whoops")) {
                Constants.whoops = jsonObject.getString("whoops");
            }

            // no_work_sheet_assigned and worksheet_not_assigned, read later, are different keys
            // that fill different fields.
            if(jsonObject.has("no_work_sheet_assigned")) {
                Constants.no_work_sheet_assigned = jsonObject.getString("no_work_sheet_assigned");
            }
            if(jsonObject.has("upload_overlay")) {
                Constants.upload_overlay = jsonObject.getString("upload_overlay");
            }
            if(jsonObject.has("download_overlay")) {
                Constants.download_overlay = jsonObject.getString("download_overlay");
            }
            if(jsonObject.has("download_overlay_homework")) {
                Constants.download_overlay_homework = jsonObject.getString("download_overlay_homework");
            }
            if(jsonObject.has("home_assignment")) {
                Constants.home_assignment = jsonObject.getString("home_assignment");
            }
            if(jsonObject.has("no_homework_assigned")) {
                Constants.no_homework_assigned = jsonObject.getString("no_homework_assigned");
            }
            if(jsonObject.has("assigned_date")) {
                Constants.assigned_date = jsonObject.getString("assigned_date");
            }
            if(jsonObject.has("view_feedback")) {
                Constants.view_feedback = jsonObject.getString("view_feedback");
            }
            // Reupload with a capital R and reupload further down are separate keys with separate
            // fields.
            if(jsonObject.has("Reupload")) {
                Constants.Reupload = jsonObject.getString("Reupload");
            }
            if(jsonObject.has("upload_date")) {
                Constants.upload_date = jsonObject.getString("upload_date");
            }
            if(jsonObject.has("submitted_date")) {
                Constants.submitted_date = jsonObject.getString("submitted_date");
            }
            if(jsonObject.has("checked_date")) {
                Constants.checked_date = jsonObject.getString("checked_date");
            }
            if(jsonObject.has("completion_date")) {
                Constants.completion_date = jsonObject.getString("completion_date");
            }
            if(jsonObject.has("upload")) {
                Constants.upload = jsonObject.getString("upload");
            }
            // The trailing underscore is part of the key, so date_ does not match a plain date
            // key.
            if(jsonObject.has("date_")) {
                Constants.date_ = jsonObject.getString("date_");
            }
            if(jsonObject.has("solution")) {
                Constants.solution = jsonObject.getString("solution");
            }
            if(jsonObject.has("not_select_image_five")) {
                Constants.not_select_image_five = jsonObject.getString("not_select_image_five");
            }
            // checked and unchecked are separate lookups; a payload with only checked leaves
            // unchecked unchanged.
            if(jsonObject.has("checked")) {
                Constants.checked = jsonObject.getString("checked");
            }
            if(jsonObject.has("unchecked")) {
                Constants.unchecked = jsonObject.getString("unchecked");
            }

            if(jsonObject.has("not_submitted")) {
                Constants.not_submitted = jsonObject.getString("not_submitted");
            }

            // download and downloaded are matched whole, so the shorter key never matches the
            // longer one.
            if(jsonObject.has("download")) {
                Constants.download = jsonObject.getString("download");
            }
            if(jsonObject.has("downloaded")) {
                Constants.downloaded = jsonObject.getString("downloaded");
            }
            if(jsonObject.has("notattempted")) {
                Constants.notattempted = jsonObject.getString("notattempted");
            }
            if(jsonObject.has("under_evaluation")) {
                Constants.under_evaluation = jsonObject.getString("under_evaluation");
            }
            // The sma_ prefix is part of each key; a payload without the prefix, such as
            // worksheet_title, does not match.
            if(jsonObject.has("sma_worksheet_title")) {
                Constants.sma_worksheet_title = jsonObject.getString("sma_worksheet_title");
            }
            if(jsonObject.has("sma_select_subject")) {
                Constants.sma_select_subject = jsonObject.getString("sma_select_subject");
            }
            if(jsonObject.has("sma_worksheet_assigned")) {
                Constants.sma_worksheet_assigned = jsonObject.getString("sma_worksheet_assigned");
            }
            if(jsonObject.has("sma_worksheet_result")) {
                Constants.sma_worksheet_result = jsonObject.getString("sma_worksheet_result");
            }
            if(jsonObject.has("sma_worksheet_status")) {
                Constants.sma_worksheet_status = jsonObject.getString("sma_worksheet_status");
            }
            if(jsonObject.has("sma_start_date")) {
                Constants.sma_start_date = jsonObject.getString("sma_start_date");
            }
            if(jsonObject.has("sma_end_date")) {
                Constants.sma_end_date = jsonObject.getString("sma_end_date");
            }
            if(jsonObject.has("sma_attempted_date")) {
                Constants.sma_attempted_date = jsonObject.getString("sma_attempted_date");
            }
            if(jsonObject.has("sma_checked_date")) {
                Constants.sma_checked_date = jsonObject.getString("sma_checked_date");
            }
            if(jsonObject.has("sma_submission_date")) {
                Constants.sma_submission_date = jsonObject.getString("sma_submission_date");
            }
            if(jsonObject.has("sma_attempted")) {
                Constants.sma_attempted = jsonObject.getString("sma_attempted");
            }
            if(jsonObject.has("sma_not_attempted")) {
                Constants.sma_not_attempted = jsonObject.getString("sma_not_attempted");
            }

            if(jsonObject.has("sma_worksheet_status")) {
                Constants.sma_worksheet_status = jsonObject.getString("sma_worksheet_status");
            }
            if(jsonObject.has("sma_start_date")) {
                Constants.sma_start_date = jsonObject.getString("sma_start_date");
            }
            if(jsonObject.has("sma_end_date")) {
                Constants.sma_end_date = jsonObject.getString("sma_end_date");
            }
            if(jsonObject.has("sma_attempted_date")) {
                Constants.sma_attempted_date = jsonObject.getString("sma_attempted_date");
            }
            if(jsonObject.has("sma_checked_date")) {
                Constants.sma_checked_date = jsonObject.getString("sma_checked_date");
            }
            if(jsonObject.has("sma_submission_date")) {
                Constants.sma_submission_date = jsonObject.getString("sma_submission_date");
            }
            if(jsonObject.has("sma_attempted")) {
                Constants.sma_attempted = jsonObject.getString("sma_attempted");
            }
            if(jsonObject.has("sma_not_attempted")) {
                Constants.sma_not_attempted = jsonObject.getString("sma_not_attempted");
            }
            // sma_view, sma_worksheet, sma_homework, sma_milestone, sma_doubt and sma_calendar are
            // read into their own fields, distinct from worksheet, homework and the other
            // unprefixed keys.
            if(jsonObject.has("sma_view")) {
                Constants.sma_view = jsonObject.getString("sma_view");
            }
            if(jsonObject.has("sma_worksheet")) {
                Constants.sma_worksheet = jsonObject.getString("sma_worksheet");
            }
            if(jsonObject.has("sma_homework")) {
                Constants.sma_homework = jsonObject.getString("sma_homework");
            }
            if(jsonObject.has("sma_milestone")) {
                Constants.sma_milestone = jsonObject.getString("sma_milestone");
            }
            if(jsonObject.has("sma_doubt")) {
                Constants.sma_doubt = jsonObject.getString("sma_doubt");
            }
            if(jsonObject.has("sma_calendar")) {
                Constants.sma_calendar = jsonObject.getString("sma_calendar");
            }
            if(jsonObject.has("sma_filter_success_message")) {
                Constants.sma_filter_success_message = jsonObject.getString("sma_filter_success_message");
            }
            if(jsonObject.has("sma_filter_validation_message")) {
                Constants.sma_filter_validation_message = jsonObject.getString("sma_filter_validation_message");
            }
            // select_all and text_instruction are optional; absent keys leave the fields as they
            // were.
            if(jsonObject.has("select_all")) {
                Constants.select_all = jsonObject.getString("select_all");
            }
            if(jsonObject.has("text_instruction")) {
                Constants.text_instruction = jsonObject.getString("text_instruction");
            }
            if(jsonObject.has("mct_instruction")) {
                Constants.mct_instruction = jsonObject.getString("mct_instruction");
            }
            if(jsonObject.has("start_from_where")) {
                Constants.start_from_where = jsonObject.getString("start_from_where");
            }
            if(jsonObject.has("personalized_mode")) {
                Constants.personalized_mode = jsonObject.getString("personalized_mode");
            }
            if(jsonObject.has("library_mode")) {
                Constants.library_mode = jsonObject.getString("library_mode");
            }
            if(jsonObject.has("start_journey")) {
                Constants.start_journey = jsonObject.getString("start_journey");
            }
            if(jsonObject.has("educate_screen_instruction")) {
                Constants.educate_screen_instruction = jsonObject.getString("educate_screen_instruction");
            }
            // Orange and Grey start with a capital letter; orange_edu and grey_edu near the end
            // are different keys.
            if(jsonObject.has("Orange")) {
                Constants.Orange = jsonObject.getString("Orange");
            }
            if(jsonObject.has("orange_color_desc")) {
                Constants.orange_color_desc = jsonObject.getString("orange_color_desc");
            }
            if(jsonObject.has("Grey")) {
                Constants.Grey = jsonObject.getString("Grey");
            }
            if(jsonObject.has("gray_color_desc")) {
                Constants.gray_color_desc = jsonObject.getString("gray_color_desc");
            }
            if(jsonObject.has("tests_taken")) {
                Constants.tests_taken = jsonObject.getString("tests_taken");
            }
            if(jsonObject.has("lock_desc")) {
                Constants.lock_desc = jsonObject.getString("lock_desc");
            }
            // hey here and hi further down are separate short keys, each with its own field.
            if(jsonObject.has("hey")) {
                Constants.hey = jsonObject.getString("hey");
            }
            if(jsonObject.has("personalized_desc")) {
                Constants.personalized_desc = jsonObject.getString("personalized_desc");
            }
            if(jsonObject.has("need_improvement")) {
                Constants.need_improvement = jsonObject.getString("need_improvement");
            }
            if(jsonObject.has("good_learner")) {
                Constants.good_learner = jsonObject.getString("good_learner");
            }
            if(jsonObject.has("good_learner_desc")) {
                Constants.good_learner_desc = jsonObject.getString("good_learner_desc");
            }
            if(jsonObject.has("expert_desc")) {
                Constants.expert_desc = jsonObject.getString("expert_desc");
            }
            if(jsonObject.has("lets_get_start")) {
                Constants.lets_get_start = jsonObject.getString("lets_get_start");
            }
            if(jsonObject.has("lets_pick_from")) {
                Constants.lets_pick_from = jsonObject.getString("lets_pick_from");
            }
            if(jsonObject.has("need_focus_more")) {
                Constants.need_focus_more = jsonObject.getString("need_focus_more");
            }
            // The _alex suffix makes each of these a different key; get_in_touch_call_back_alex is
            // optional, while plain get_in_touch_call_back was read bare earlier and required.
            if(jsonObject.has("change_profile_class_info_message_alex")) {
                Constants.change_profile_class_info_message_alex = jsonObject.getString("change_profile_class_info_message_alex");
            }
            if(jsonObject.has("rate_us_instruction_one_alex")) {
                Constants.rate_us_instruction_one_alex = jsonObject.getString("rate_us_instruction_one_alex");
            }
            if(jsonObject.has("get_in_touch_call_back_alex")) {
                Constants.get_in_touch_call_back_alex = jsonObject.getString("get_in_touch_call_back_alex");
            }
            if(jsonObject.has("purchaseSuccessHeading_alex")) {
                Constants.purchaseSuccessHeading_alex = jsonObject.getString("purchaseSuccessHeading_alex");
            }
            // Valid_ includes its trailing underscore and capital V in the key.
            if(jsonObject.has("Valid_")) {
                Constants.Valid_ = jsonObject.getString("Valid_");
            }
            // A numeric value such as 30 under days is stored as the text "30", since getString
            // converts it.
            if(jsonObject.has("days")) {
                Constants.days = jsonObject.getString("days");
            }
            if(jsonObject.has("refrence_number")) {
                Constants.refrence_number = jsonObject.getString("refrence_number");
            }
            if(jsonObject.has("order_date")) {
                Constants.order_date = jsonObject.getString("order_date");
            }
            if(jsonObject.has("expiry_date_")) {
                Constants.expiry_date_ = jsonObject.getString("expiry_date_");
            }
            if(jsonObject.has("cost")) {
                Constants.cost = jsonObject.getString("cost");
            }
            if(jsonObject.has("payment_mode")) {
                Constants.payment_mode = jsonObject.getString("payment_mode");
            }
            if(jsonObject.has("grade_")) {
                Constants.grade_ = jsonObject.getString("grade_");
            }
            // Besides storing the value, this writes it to the log at error level under the given
            // tag every time the key is present; the key is read a second time for the log call.
            if(jsonObject.has("your_learning_analytics")) {
                Constants.your_learning_analytics = jsonObject.getString("your_learning_analytics");
                Log.e("hindi lang issue",jsonObject.getString("your_learning_analytics"));
            }
            // Same store-then-log step for the key with the trailing underscore, which is a
            // separate key from the one just above.
            if(jsonObject.has("your_learning_analytics_")) {
                Constants.your_learning_analytics_ = jsonObject.getString("your_learning_analytics_");
                Log.e("hindi lang issue",jsonObject.getString("your_learning_analytics_"));
            }
            if(jsonObject.has("have_a_look")) {
                Constants.have_a_look = jsonObject.getString("have_a_look");
            }
            if(jsonObject.has("view_performance_analysis")) {
                Constants.view_performance_analysis = jsonObject.getString("view_performance_analysis");
            }
            if(jsonObject.has("achieve_dashboard")) {
                Constants.achieve_dashboard = jsonObject.getString("achieve_dashboard");
            }
            // parent_number, enter_parents_no and parents_mobile_no are three separate optional
            // keys.
            if(jsonObject.has("parent_number")) {
                Constants.parent_number = jsonObject.getString("parent_number");
            }
            if(jsonObject.has("buy")) {
                Constants.buy = jsonObject.getString("buy");
            }
            if(jsonObject.has("buy_pkg_dialog_ins")) {
                Constants.buy_pkg_dialog_ins = jsonObject.getString("buy_pkg_dialog_ins");
            }
            if(jsonObject.has("enter_city")) {
                Constants.enter_city = jsonObject.getString("enter_city");
            }
            if(jsonObject.has("current_location")) {
                Constants.current_location = jsonObject.getString("current_location");
            }
            if(jsonObject.has("other_cities")) {
                Constants.other_cities = jsonObject.getString("other_cities");
            }
            if(jsonObject.has("type_own_city")) {
                Constants.type_own_city = jsonObject.getString("type_own_city");
            }
            // term_condition_buy_pkg, term_condition and term_condition_ins are matched whole, so
            // each fills only its own field.
            if(jsonObject.has("term_condition_buy_pkg")) {
                Constants.term_condition_buy_pkg = jsonObject.getString("term_condition_buy_pkg");
            }
            if(jsonObject.has("term_condition")) {
                Constants.term_condition = jsonObject.getString("term_condition");
            }
            if(jsonObject.has("select_payment_mode")) {
                Constants.select_payment_mode = jsonObject.getString("select_payment_mode");
            }
            if(jsonObject.has("voucher_applied_successfully")) {
                Constants.voucher_applied_successfully = jsonObject.getString("voucher_applied_successfully");
            }
            if(jsonObject.has("voucher_not_applied_successfully")) {
                Constants.voucher_not_applied_successfully = jsonObject.getString("voucher_not_applied_successfully");
            }
            if(jsonObject.has("term_condition_ins")) {
                Constants.term_condition_ins = jsonObject.getString("term_condition_ins");
            }
            if(jsonObject.has("buy_pkg_payment_ins")) {
                Constants.buy_pkg_payment_ins = jsonObject.getString("buy_pkg_payment_ins");
            }
            if(jsonObject.has("worksheet_not_assigned")) {
                Constants.worksheet_not_assigned = jsonObject.getString("worksheet_not_assigned");
            }
            if(jsonObject.has("buy_pkg_sma")) {
                Constants.buy_pkg_sma = jsonObject.getString("buy_pkg_sma");
            }
            if(jsonObject.has("enter_parents_no")) {
                Constants.enter_parents_no = jsonObject.getString("enter_parents_no");
            }
            if(jsonObject.has("enter_valid_parents_no")) {
                Constants.enter_valid_parents_no = jsonObject.getString("enter_valid_parents_no");
            }
            if(jsonObject.has("enter_valid_email")) {
                Constants.enter_valid_email = jsonObject.getString("enter_valid_email");
            }
            if(jsonObject.has("enter_your_city")) {
                Constants.enter_your_city = jsonObject.getString("enter_your_city");
            }
            // captcha_ins is optional and distinct from invalidCaptcha read later.
            if(jsonObject.has("captcha_ins")) {
                Constants.captcha_ins = jsonObject.getString("captcha_ins");
            }
            if(jsonObject.has("continue_learning")) {
                Constants.continue_learning = jsonObject.getString("continue_learning");
            }
            if(jsonObject.has("take_test_evaluate_learning")) {
                Constants.take_test_evaluate_learning = jsonObject.getString("take_test_evaluate_learning");
            }
            if(jsonObject.has("i_have_practice_paper_for_you")) {
                Constants.i_have_practice_paper_for_you = jsonObject.getString("i_have_practice_paper_for_you");
            }
            if(jsonObject.has("lets_try_solving_this")) {
                Constants.lets_try_solving_this = jsonObject.getString("lets_try_solving_this");
            }
            if(jsonObject.has("recentSearche_chatbot")) {
                Constants.recentSearche_chatbot = jsonObject.getString("recentSearche_chatbot");
            }
            if(jsonObject.has("clear_all")) {
                Constants.clear_all = jsonObject.getString("clear_all");
            }
            if(jsonObject.has("search_here")) {
                Constants.search_here = jsonObject.getString("search_here");
            }
            // endQuiz is a separate key from end_test and end_test_createtest; each goes to its
            // own field.
            if(jsonObject.has("endQuiz")) {
                Constants.endQuiz = jsonObject.getString("endQuiz");
            }
            if(jsonObject.has("nextQuestion")) {
                Constants.nextQuestion = jsonObject.getString("nextQuestion");
            }
            if(jsonObject.has("quizTextMessage")) {
                Constants.quizTextMessage = jsonObject.getString("quizTextMessage");
            }
            if(jsonObject.has("gotItMessage")) {
                Constants.gotItMessage = jsonObject.getString("gotItMessage");
            }
            if(jsonObject.has("chatBotRank")) {
                Constants.chatBotRank = jsonObject.getString("chatBotRank");
            }
            if(jsonObject.has("chatBotScore")) {
                Constants.chatBotScore = jsonObject.getString("chatBotScore");
            }
            if(jsonObject.has("message_copied")) {
                Constants.message_copied = jsonObject.getString("message_copied");
            }
            if(jsonObject.has("for_valuable_feedback")) {
                Constants.for_valuable_feedback = jsonObject.getString("for_valuable_feedback");
            }
            // just_a_moment_loader and just_moment_ins are different keys despite their similar
            // names.
            if(jsonObject.has("just_a_moment_loader")) {
                Constants.just_a_moment_loader = jsonObject.getString("just_a_moment_loader");
            }
            if(jsonObject.has("capturing_video_better_understanding")) {
                Constants.capturing_video_better_understanding = jsonObject.getString("capturing_video_better_understanding");
            }
            if(jsonObject.has("engaging_animation_video")) {
                Constants.engaging_animation_video = jsonObject.getString("engaging_animation_video");
            }
            if(jsonObject.has("insightful_content")) {
                Constants.insightful_content = jsonObject.getString("insightful_content");
            }
            if(jsonObject.has("enhancing_word_power")) {
                Constants.enhancing_word_power = jsonObject.getString("enhancing_word_power");
            }
            if(jsonObject.has("visually_appealing_modules")) {
                Constants.visually_appealing_modules = jsonObject.getString("visually_appealing_modules");
            }
            if(jsonObject.has("objective_question_access")) {
                Constants.objective_question_access = jsonObject.getString("objective_question_access");
            }
            if(jsonObject.has("graphical_representation")) {
                Constants.graphical_representation = jsonObject.getString("graphical_representation");
            }
            if(jsonObject.has("precise_meaning_ful")) {
                Constants.precise_meaning_ful = jsonObject.getString("precise_meaning_ful");
            }
            if(jsonObject.has("chapterwise_question_answer")) {
                Constants.chapterwise_question_answer = jsonObject.getString("chapterwise_question_answer");
            }
            if(jsonObject.has("a_measurment_tool")) {
                Constants.a_measurment_tool = jsonObject.getString("a_measurment_tool");
            }
            if(jsonObject.has("creative_task_based")) {
                Constants.creative_task_based = jsonObject.getString("creative_task_based");
            }
            if(jsonObject.has("learn_lesson_through")) {
                Constants.learn_lesson_through = jsonObject.getString("learn_lesson_through");
            }
            if(jsonObject.has("complete_your_quick_test")) {
                Constants.complete_your_quick_test = jsonObject.getString("complete_your_quick_test");
            }

            // on_boarding, onboarding and onboarding_com differ by an underscore or suffix, so
            // they are three separate lookups.
            if(jsonObject.has("on_boarding")) {
                Constants.on_boarding = jsonObject.getString("on_boarding");
            }
            if(jsonObject.has("on_boarding_ins_sma")) {
                Constants.on_boarding_ins_sma = jsonObject.getString("on_boarding_ins_sma");
            }
            if(jsonObject.has("steps_for")) {
                Constants.steps_for = jsonObject.getString("steps_for");
            }
            if(jsonObject.has("onboarding")) {
                Constants.onboarding = jsonObject.getString("onboarding");
            }
            if(jsonObject.has("pre_onboardind_achieve")) {
                Constants.pre_onboardind_achieve = jsonObject.getString("pre_onboardind_achieve");
            }
            if(jsonObject.has("pre_on_boarding_ins")) {
                Constants.pre_on_boarding_ins = jsonObject.getString("pre_on_boarding_ins");
            }
            // hi is optional; its absence leaves the field unchanged rather than empty.
            if(jsonObject.has("hi")) {
                Constants.hi = jsonObject.getString("hi");
            }
            if(jsonObject.has("your_mentor")) {
                Constants.your_mentor = jsonObject.getString("your_mentor");
            }
            if(jsonObject.has("schedule_a_call")) {
                Constants.schedule_a_call = jsonObject.getString("schedule_a_call");
            }
            if(jsonObject.has("select_age")) {
                Constants.select_age = jsonObject.getString("select_age");
            }
            if(jsonObject.has("new_user")) {
                Constants.new_user = jsonObject.getString("new_user");
            }
            if(jsonObject.has("sign_up")) {
                Constants.sign_up = jsonObject.getString("sign_up");
            }
            if(jsonObject.has("already_registered")) {
                Constants.already_registered = jsonObject.getString("already_registered");
            }
            if(jsonObject.has("enter_parents_mobile_no")) {
                Constants.enter_parents_mobile_no = jsonObject.getString("enter_parents_mobile_no");
            }
            if(jsonObject.has("enter_mobile_no")) {
                Constants.enter_mobile_no = jsonObject.getString("enter_mobile_no");
            }
            // Conditions and terms are stored as two separate fields; nothing here combines them.
            if(jsonObject.has("Conditions")) {
                Constants.Conditions = jsonObject.getString("Conditions");
            }
            if(jsonObject.has("terms")) {
                Constants.terms = jsonObject.getString("terms");
            }
            if(jsonObject.has("login_caps")) {
                Constants.login_caps = jsonObject.getString("login_caps");
            }
            if(jsonObject.has("signup_already")) {
                Constants.signup_already = jsonObject.getString("signup_already");
            }
            if(jsonObject.has("complete_previous_step")) {
                Constants.complete_previous_step = jsonObject.getString("complete_previous_step");
            }
            if(jsonObject.has("enter_valid_mobile_no")) {
                Constants.enter_valid_mobile_no = jsonObject.getString("enter_valid_mobile_no");
            }
            // Single-word keys such as and and to are matched whole, like longer ones.
            if(jsonObject.has("and")) {
                Constants.and = jsonObject.getString("and");
            }
            if(jsonObject.has("accept_term_condition")) {
                Constants.accept_term_condition = jsonObject.getString("accept_term_condition");
            }
            if(jsonObject.has("enter_your_name")) {
                Constants.enter_your_name = jsonObject.getString("enter_your_name");
            }
            if(jsonObject.has("please_select_age")) {
                Constants.please_select_age = jsonObject.getString("please_select_age");
            }
            if(jsonObject.has("please_enter_mobile_no")) {
                Constants.please_enter_mobile_no = jsonObject.getString("please_enter_mobile_no");
            }
            if(jsonObject.has("enter_desired_details")) {
                Constants.enter_desired_details = jsonObject.getString("enter_desired_details");
            }
            if(jsonObject.has("enter_your_password_first")) {
                Constants.enter_your_password_first = jsonObject.getString("enter_your_password_first");
            }
            if(jsonObject.has("your_account_verified_first")) {
                Constants.your_account_verified_first = jsonObject.getString("your_account_verified_first");
            }
            if(jsonObject.has("wait")) {
                Constants.wait = jsonObject.getString("wait");
            }
            if(jsonObject.has("choose_your_board_class")) {
                Constants.choose_your_board_class = jsonObject.getString("choose_your_board_class");
            }
            if(jsonObject.has("lets_select_stream")) {
                Constants.lets_select_stream = jsonObject.getString("lets_select_stream");
            }
            if(jsonObject.has("hide")) {
                Constants.hide = jsonObject.getString("hide");
            }
            if(jsonObject.has("create_new_password")) {
                Constants.create_new_password = jsonObject.getString("create_new_password");
            }
            if(jsonObject.has("ins_create_password")) {
                Constants.ins_create_password = jsonObject.getString("ins_create_password");
            }
            if(jsonObject.has("enter_new_password")) {
                Constants.enter_new_password = jsonObject.getString("enter_new_password");
            }
            if(jsonObject.has("please_enter_password_to_proceed")) {
                Constants.please_enter_password_to_proceed = jsonObject.getString("please_enter_password_to_proceed");
            }
            if(jsonObject.has("mobile_number_enter_signup_to_proceed")) {
                Constants.mobile_number_enter_signup_to_proceed = jsonObject.getString("mobile_number_enter_signup_to_proceed");
            }
            if(jsonObject.has("select_date_range")) {
                Constants.select_date_range = jsonObject.getString("select_date_range");
            }
            if(jsonObject.has("reupload")) {
                Constants.reupload = jsonObject.getString("reupload");
            }
            if(jsonObject.has("correct_answers")) {
                Constants.correct_answers = jsonObject.getString("correct_answers");
            }
            // min is a separate key from minutes and minutes_text.
            if(jsonObject.has("min")) {
                Constants.min = jsonObject.getString("min");
            }
            // Each billed_ key is optional and independent; the four fields are not filled from
            // one another.
            if(jsonObject.has("billed_monthly")) {
                Constants.billed_monthly = jsonObject.getString("billed_monthly");
            }
            if(jsonObject.has("billed_half_yearly")) {
                Constants.billed_half_yearly = jsonObject.getString("billed_half_yearly");
            }
            if(jsonObject.has("billed_annualy")) {
                Constants.billed_annualy = jsonObject.getString("billed_annualy");
            }
            if(jsonObject.has("billed_quaterly")) {
                Constants.billed_quaterly = jsonObject.getString("billed_quaterly");
            }
            if(jsonObject.has("month")) {
                Constants.month = jsonObject.getString("month");
            }
            if(jsonObject.has("payment_instruction")) {
                Constants.payment_instruction = jsonObject.getString("payment_instruction");
            }
            if(jsonObject.has("statics")) {
                Constants.statics = jsonObject.getString("statics");
            }
            if(jsonObject.has("correct_answer_small")) {
                Constants.correct_answer_small = jsonObject.getString("correct_answer_small");
            }
            if(jsonObject.has("please_select_any_sub")) {
                Constants.please_select_any_sub = jsonObject.getString("please_select_any_sub");
            }
            // Guarded the same way as its neighbours; the spacing after if has no effect.
            if (jsonObject.has("multiple_chapter_test")) {
                Constants.multiple_chapter_test = jsonObject.getString("multiple_chapter_test");
            }
            if(jsonObject.has("went_wrong_something")) {
                Constants.went_wrong_something = jsonObject.getString("went_wrong_something");
            }
            if(jsonObject.has("do_you_want_quit_boardPaper")) {
                Constants.do_you_want_quit_boardPaper = jsonObject.getString("do_you_want_quit_boardPaper");
            }
            if(jsonObject.has("unable_to_communicate")) {
                Constants.unable_to_communicate = jsonObject.getString("unable_to_communicate");
            }
            // time_up, oops_time_up and time_out are distinct keys, each read into its own field.
            if(jsonObject.has("time_up")) {
                Constants.time_up = jsonObject.getString("time_up");
            }
            if(jsonObject.has("dialog_lock_journy_ins")) {
                Constants.dialog_lock_journy_ins = jsonObject.getString("dialog_lock_journy_ins");
            }
            if(jsonObject.has("you_got_that_right_ins")) {
                Constants.you_got_that_right_ins = jsonObject.getString("you_got_that_right_ins");
            }
            if(jsonObject.has("nick_in_ins")) {
                Constants.nick_in_ins = jsonObject.getString("nick_in_ins");
            }
            if(jsonObject.has("great_you_put_ins")) {
                Constants.great_you_put_ins = jsonObject.getString("great_you_put_ins");
            }
            if(jsonObject.has("little_slow_but_ins")) {
                Constants.little_slow_but_ins = jsonObject.getString("little_slow_but_ins");
            }
            if(jsonObject.has("that_was_great")) {
                Constants.that_was_great = jsonObject.getString("that_was_great");
            }
            if(jsonObject.has("it_seems_you_put_great")) {
                Constants.it_seems_you_put_great = jsonObject.getString("it_seems_you_put_great");
            }
            if(jsonObject.has("bravo_was_quick")) {
                Constants.bravo_was_quick = jsonObject.getString("bravo_was_quick");
            }
            if(jsonObject.has("swift_move")) {
                Constants.swift_move = jsonObject.getString("swift_move");
            }
            if(jsonObject.has("smashing_perfect_ans")) {
                Constants.smashing_perfect_ans = jsonObject.getString("smashing_perfect_ans");
            }
            if(jsonObject.has("well_done_just_what_ins")) {
                Constants.well_done_just_what_ins = jsonObject.getString("well_done_just_what_ins");
            }
            if(jsonObject.has("smart_moves_ins")) {
                Constants.smart_moves_ins = jsonObject.getString("smart_moves_ins");
            }
            if(jsonObject.has("that_was_right_shot")) {
                Constants.that_was_right_shot = jsonObject.getString("that_was_right_shot");
            }
            // Lower-case expert is a separate key from Expert, which was read bare earlier.
            if(jsonObject.has("you_scored")) {
                Constants.you_scored = jsonObject.getString("you_scored");
            }
            if(jsonObject.has("expert")) {
                Constants.expert = jsonObject.getString("expert");
            }
            if(jsonObject.has("excellent")) {
                Constants.excellent = jsonObject.getString("excellent");
            }
            if(jsonObject.has("beginner")) {
                Constants.beginner = jsonObject.getString("beginner");
            }
            if(jsonObject.has("skilled")) {
                Constants.skilled = jsonObject.getString("skilled");
            }
            // average_mt, average_score and averageOnly are different keys with different fields.
            if(jsonObject.has("average_mt")) {
                Constants.average_mt = jsonObject.getString("average_mt");
            }
            if(jsonObject.has("personalized_quicktest_ins")) {
                Constants.personalized_quicktest_ins = jsonObject.getString("personalized_quicktest_ins");
            }
            if(jsonObject.has("hours_txt")) {
                Constants.hours_txt = jsonObject.getString("hours_txt");
            }
            if(jsonObject.has("seconds_txt")) {
                Constants.seconds_txt = jsonObject.getString("seconds_txt");
            }
            if(jsonObject.has("just_moment_ins")) {
                Constants.just_moment_ins = jsonObject.getString("just_moment_ins");
            }
            // The alex_intro_dashboard keys run from the unnumbered one through 5, each with its
            // own check.
            if(jsonObject.has("alex_intro_dashboard")) {
                Constants.alex_intro_dashboard = jsonObject.getString("alex_intro_dashboard");
            }
            if(jsonObject.has("alex_intro_dashboard1")) {
                Constants.alex_intro_dashboard1 = jsonObject.getString("alex_intro_dashboard1");
            }
            if(jsonObject.has("alex_intro_dashboard2")) {
                Constants.alex_intro_dashboard2 = jsonObject.getString("alex_intro_dashboard2");
            }
            if(jsonObject.has("alex_intro_dashboard3")) {
                Constants.alex_intro_dashboard3 = jsonObject.getString("alex_intro_dashboard3");
            }
            if(jsonObject.has("alex_intro_dashboard4")) {
                Constants.alex_intro_dashboard4 = jsonObject.getString("alex_intro_dashboard4");
            }
            if(jsonObject.has("alex_intro_dashboard5")) {
                Constants.alex_intro_dashboard5 = jsonObject.getString("alex_intro_dashboard5");
            }
            if(jsonObject.has("i_have_doubt")) {
                Constants.i_have_doubt = jsonObject.getString("i_have_doubt");
            }
            if(jsonObject.has("type_your_doubt")) {
                Constants.type_your_doubt = jsonObject.getString("type_your_doubt");
            }
            // If the payload stores buttonstatus as a JSON boolean, getString still succeeds and
            // stores "true" or "false" as text.
            if(jsonObject.has("buttonstatus")) {
                Constants.buttonstatus = jsonObject.getString("buttonstatus");
            }
            // testsTaken and tests_taken differ in case and underscore, so they are two keys and
            // two fields.
            if(jsonObject.has("testsTaken")) {
                Constants.testsTaken = jsonObject.getString("testsTaken");
            }
            if(jsonObject.has("total_ques_test")) {
                Constants.total_ques_test = jsonObject.getString("total_ques_test");
            }
            if(jsonObject.has("do_yoy_want_to")) {
                Constants.do_yoy_want_to = jsonObject.getString("do_yoy_want_to");
            }
            if(jsonObject.has("lets_begin_personalized_journey")) {
                Constants.lets_begin_personalized_journey = jsonObject.getString("lets_begin_personalized_journey");
            }
            if(jsonObject.has("alex_ins_change_journey")) {
                Constants.alex_ins_change_journey = jsonObject.getString("alex_ins_change_journey");
            }

            // please_enter_your_name and please_enter_your_name_first are matched whole, so one
            // never fills the other.
            if(jsonObject.has("please_enter_your_name")) {
                Constants.please_enter_your_name = jsonObject.getString("please_enter_your_name");
            }
            if(jsonObject.has("type_to_search_school")) {
                Constants.type_to_search_school = jsonObject.getString("type_to_search_school");
            }
            if(jsonObject.has("please_enter_valid_email")) {
                Constants.please_enter_valid_email = jsonObject.getString("please_enter_valid_email");
            }
            if(jsonObject.has("please_enter_your_name_first")) {
                Constants.please_enter_your_name_first = jsonObject.getString("please_enter_your_name_first");
            }
            if(jsonObject.has("you_have_not_select_any_city")) {
                Constants.you_have_not_select_any_city = jsonObject.getString("you_have_not_select_any_city");
            }
            if(jsonObject.has("your_city_not_found_please_select_others")) {
                Constants.your_city_not_found_please_select_others = jsonObject.getString("your_city_not_found_please_select_others");
            }
            if(jsonObject.has("we_have_cancelled_your_em_pkg")) {
                Constants.we_have_cancelled_your_em_pkg = jsonObject.getString("we_have_cancelled_your_em_pkg");
            }
            if(jsonObject.has("subscription_cancelled_successfully")) {
                Constants.subscription_cancelled_successfully = jsonObject.getString("subscription_cancelled_successfully");
            }

            // Each image-related key here is optional and independent of the others.
            if(jsonObject.has("camera_permission_required")) {
                Constants.camera_permission_required = jsonObject.getString("camera_permission_required");
            }
            if(jsonObject.has("image_not_captured")) {
                Constants.image_not_captured = jsonObject.getString("image_not_captured");
            }
            if(jsonObject.has("prob_fetching_image")) {
                Constants.prob_fetching_image = jsonObject.getString("prob_fetching_image");
            }
            if(jsonObject.has("image_resolution_low")) {
                Constants.image_resolution_low = jsonObject.getString("image_resolution_low");
            }
            if(jsonObject.has("Solution")) {
                Constants.Solution = jsonObject.getString("Solution");
            }
            if(jsonObject.has("view_solution")) {
                Constants.view_solution = jsonObject.getString("view_solution");
            }

            if(jsonObject.has("still_have_doubt_solution")) {
                Constants.still_have_doubt_solution = jsonObject.getString("still_have_doubt_solution");
            }
            // Ques and ans are short, case-sensitive keys.
            if(jsonObject.has("Ques")) {
                Constants.Ques = jsonObject.getString("Ques");
            }
            if(jsonObject.has("ans")) {
                Constants.ans = jsonObject.getString("ans");
            }
            if(jsonObject.has("please_wait_data_sync_server")) {
                Constants.please_wait_data_sync_server = jsonObject.getString("please_wait_data_sync_server");
            }
            if(jsonObject.has("chapter_name")) {
                Constants.chapter_name = jsonObject.getString("chapter_name");
            }
            if(jsonObject.has("previous_ques_caps")) {
                Constants.previous_ques_caps = jsonObject.getString("previous_ques_caps");
            }
            // Marks starts with a capital letter; marks in lower case would not match.
            if(jsonObject.has("Marks")) {
                Constants.Marks = jsonObject.getString("Marks");
            }
            if(jsonObject.has("next_ques_caps")) {
                Constants.next_ques_caps = jsonObject.getString("next_ques_caps");
            }
            if(jsonObject.has("there_is_no_adaptive_test")) {
                Constants.there_is_no_adaptive_test = jsonObject.getString("there_is_no_adaptive_test");
            }
            if(jsonObject.has("right_answer")) {
                Constants.right_answer = jsonObject.getString("right_answer");
            }
            // Explanation with a capital E is optional and separate from the bare explanation read
            // earlier.
            if(jsonObject.has("Explanation")) {
                Constants.Explanation = jsonObject.getString("Explanation");
            }
            if(jsonObject.has("no_test_schedule_current_week")) {
                Constants.no_test_schedule_current_week = jsonObject.getString("no_test_schedule_current_week");
            }
            if(jsonObject.has("we_are_expecting_slow_internett")) {
                Constants.we_are_expecting_slow_internett = jsonObject.getString("we_are_expecting_slow_internett");
            }
            if(jsonObject.has("upload_files")) {
                Constants.upload_files = jsonObject.getString("upload_files");
            }
            if(jsonObject.has("view_homework")) {
                Constants.view_homework = jsonObject.getString("view_homework");
            }
            if(jsonObject.has("upload_homework")) {
                Constants.upload_homework = jsonObject.getString("upload_homework");
            }
            if(jsonObject.has("evaluated_homework")) {
                Constants.evaluated_homework = jsonObject.getString("evaluated_homework");
            }
            if(jsonObject.has("your_response")) {
                Constants.your_response = jsonObject.getString("your_response");
            }

            // download_errer is read as written.
            if(jsonObject.has("download_errer")) {
                Constants.download_errer = jsonObject.getString("download_errer");
            }

            if(jsonObject.has("image_not_fatched")) {
                Constants.image_not_fatched = jsonObject.getString("image_not_fatched");
            }

            if(jsonObject.has("view_more")) {
                Constants.view_more = jsonObject.getString("view_more");
            }
            // ansKeys1 is independent of ans_keys.
            if(jsonObject.has("ansKeys1")) {
                Constants.ansKeys1 = jsonObject.getString("ansKeys1");
            }
            if(jsonObject.has("averageOnly")) {
                Constants.averageOnly = jsonObject.getString("averageOnly");
            }
            if(jsonObject.has("maximum_three_number_selected")) {
                Constants.maximum_three_number_selected = jsonObject.getString("maximum_three_number_selected");
            }
            if(jsonObject.has("result_challenge_ins")) {
                Constants.result_challenge_ins = jsonObject.getString("result_challenge_ins");
            }
            if(jsonObject.has("your_points_will_add")) {
                Constants.your_points_will_add = jsonObject.getString("your_points_will_add");
            }

            // Optional; absence leaves the field unchanged.
            if(jsonObject.has("no_annual_pack_available")) {
                Constants.no_annual_pack_available = jsonObject.getString("no_annual_pack_available");
            }


            if(jsonObject.has("pkg_already_purchesed")) {
                Constants.pkg_already_purchesed = jsonObject.getString("pkg_already_purchesed");
            }
            if(jsonObject.has("averageOnly")) {
                Constants.averageOnly = jsonObject.getString("averageOnly");
            }
            if(jsonObject.has("show_more")) {
                Constants.show_more = jsonObject.getString("show_more");
            }
            if(jsonObject.has("mobile_no_exist")) {
                Constants.mobile_no_exist = jsonObject.getString("mobile_no_exist");
            }

            if(jsonObject.has("previous_week")) {
                Constants.previous_week = jsonObject.getString("previous_week");
            }

            // Each of these keys fills its own field; none is derived from another.
            if(jsonObject.has("whats_app_not_installed")) {
                Constants.whats_app_not_installed = jsonObject.getString("whats_app_not_installed");
            }

            if(jsonObject.has("email_not_installed")) {
                Constants.email_not_installed = jsonObject.getString("email_not_installed");
            }
            if(jsonObject.has("facebook_not_installed")) {
                Constants.facebook_not_installed = jsonObject.getString("facebook_not_installed");
            }
            if(jsonObject.has("twitter_not_installed")) {
                Constants.twitter_not_installed = jsonObject.getString("twitter_not_installed");
            }
            if(jsonObject.has("crop_your_image")) {
                Constants.crop_your_image = jsonObject.getString("crop_your_image");
            }
            if(jsonObject.has("rotate")) {
                Constants.rotate = jsonObject.getString("rotate");
            }
            if(jsonObject.has("your_mentor_has")) {
                Constants.your_mentor_has = jsonObject.getString("your_mentor_has");
            }
            if(jsonObject.has("to")) {
                Constants.to = jsonObject.getString("to");
            }
            if(jsonObject.has("start_learning_visual")) {
                Constants.start_learning_visual = jsonObject.getString("start_learning_visual");
            }
            if(jsonObject.has("give_small_test")) {
                Constants.give_small_test = jsonObject.getString("give_small_test");
            }
            if(jsonObject.has("practice_these_ques")) {
                Constants.practice_these_ques = jsonObject.getString("practice_these_ques");
            }
            if(jsonObject.has("you_are_fast_learner")) {
                Constants.you_are_fast_learner = jsonObject.getString("you_are_fast_learner");
            }
            if(jsonObject.has("you_are_on_time")) {
                Constants.you_are_on_time = jsonObject.getString("you_are_on_time");
            }
            if(jsonObject.has("seems_as_if_u")) {
                Constants.seems_as_if_u = jsonObject.getString("seems_as_if_u");
            }
            if(jsonObject.has("thats_great_that")) {
                Constants.thats_great_that = jsonObject.getString("thats_great_that");
            }
            if(jsonObject.has("alex_is_typing")) {
                Constants.alex_is_typing = jsonObject.getString("alex_is_typing");
            }
            if(jsonObject.has("click_photo_choose_from_gallery")) {
                Constants.click_photo_choose_from_gallery = jsonObject.getString("click_photo_choose_from_gallery");
            }
            // questionTxt and totalTimerTextLabel use camel case in both key and field.
            if(jsonObject.has("questionTxt")) {
                Constants.questionTxt = jsonObject.getString("questionTxt");
            }
            if(jsonObject.has("totalTimerTextLabel")) {
                Constants.totalTimerTextLabel = jsonObject.getString("totalTimerTextLabel");
            }
            // thank_you, thank_you_valuable_feedback and for_valuable_feedback are three separate
            // keys.
            if(jsonObject.has("thank_you")) {
                Constants.thank_you = jsonObject.getString("thank_you");
            }
            if(jsonObject.has("goOnline ")) {
                Constants.goOnline = jsonObject.getString("goOnline ");
            }
            if(jsonObject.has("notOnline ")) {
                Constants.notOnline = jsonObject.getString("notOnline ");
            }
            if(jsonObject.has("conceptLearning ")) {
                Constants.conceptLearning = jsonObject.getString("conceptLearning ");
            }
            if(jsonObject.has("learnVisually ")) {
                Constants.learnVisually = jsonObject.getString("learnVisually ");
            }
            if(jsonObject.has("Subscribed ")) {
                Constants.Subscribed = jsonObject.getString("Subscribed ");
            }
            if(jsonObject.has("free_trial ")) {
                Constants.free_trial = jsonObject.getString("free_trial ");
            }
            if(jsonObject.has("unlimited_access_ninty_days ")) {
                Constants.unlimited_access_ninty_days = jsonObject.getString("unlimited_access_ninty_days ");
            }
            if(jsonObject.has("data_available_last ")) {
                Constants.data_available_last = jsonObject.getString("data_available_last ");
            }
            if(jsonObject.has("quiz_require_working_internett ")) {
                Constants.quiz_require_working_internett = jsonObject.getString("quiz_require_working_internett ");
            }
            if(jsonObject.has("sorry_i_didnot_get ")) {
                Constants.sorry_i_didnot_get = jsonObject.getString("sorry_i_didnot_get ");
            }
            if(jsonObject.has("rate_us_instruction_two_new ")) {
                Constants.rate_us_instruction_two_new = jsonObject.getString("rate_us_instruction_two_new ");
            }
            if(jsonObject.has("thank_you_valuable_feedback")) {
                Constants.thank_you_valuable_feedback = jsonObject.getString("thank_you_valuable_feedback");
            }
            if(jsonObject.has("how_was_your_exp_with_us ")) {
                Constants.how_was_your_exp_with_us = jsonObject.getString("how_was_your_exp_with_us ");
            }
            if(jsonObject.has("change_language ")) {
                Constants.change_language = jsonObject.getString("change_language ");
            }
            if(jsonObject.has("change_language_l ")) {
                Constants.change_language_l = jsonObject.getString("change_language_l ");
            }
            if(jsonObject.has("change_language_setting ")) {
                Constants.change_language_setting = jsonObject.getString("change_language_setting ");
            }
            // enable_disable_alex and please_select_board_first are optional.
            if(jsonObject.has("enable_disable_alex")) {
                Constants.enable_disable_alex = jsonObject.getString("enable_disable_alex");
            }
            if(jsonObject.has("please_select_board_first")) {
                Constants.please_select_board_first = jsonObject.getString("please_select_board_first");
            }
            // sec here and seconds_txt earlier are separate keys.
            if(jsonObject.has("sec")) {
                Constants.sec = jsonObject.getString("sec");
            }
            // never, may_be_later and next_time are independent optional keys.
            if(jsonObject.has("never")) {
                Constants.never = jsonObject.getString("never");
            }
            if(jsonObject.has("may_be_later")) {
                Constants.may_be_later = jsonObject.getString("may_be_later");
            }
            if(jsonObject.has("caps_submit")) {
                Constants.caps_submit = jsonObject.getString("caps_submit");
            }
            if(jsonObject.has("next_time")) {
                Constants.next_time = jsonObject.getString("next_time");
            }
            // Both passwared_ keys are read as written.
            if(jsonObject.has("passwared_not_matched")) {
                Constants.passwared_not_matched = jsonObject.getString("passwared_not_matched");
            }
            if(jsonObject.has("passwared_created_successfully")) {
                Constants.passwared_created_successfully = jsonObject.getString("passwared_created_successfully");
            }
            if(jsonObject.has("enter_your_email")) {
                Constants.enter_your_email = jsonObject.getString("enter_your_email");
            }
            // entry_test and review_entry_test are separate keys.
            if(jsonObject.has("entry_test")) {
                Constants.entry_test = jsonObject.getString("entry_test");
            }
            if(jsonObject.has("review_entry_test")) {
                Constants.review_entry_test = jsonObject.getString("review_entry_test");
            }
            // Already_taken and Already_entry_taken keep their capital A in the key.
            if(jsonObject.has("Already_taken")) {
                Constants.Already_taken = jsonObject.getString("Already_taken");
            }
            if(jsonObject.has("Already_entry_taken")) {
                Constants.Already_entry_taken = jsonObject.getString("Already_entry_taken");
            }
            if(jsonObject.has("Subject_Wise_Graph")) {
                Constants.Subject_Wise_Graph = jsonObject.getString("Subject_Wise_Graph");
            }
            if(jsonObject.has("Chapter_Wise_Graph")) {
                Constants.Chapter_Wise_Graph = jsonObject.getString("Chapter_Wise_Graph");
            }
            // CONTINUE_TEST is upper case in both key and field.
            if(jsonObject.has("CONTINUE_TEST")) {
                Constants.CONTINUE_TEST = jsonObject.getString("CONTINUE_TEST");
            }
            if(jsonObject.has("starred")) {
                Constants.starred = jsonObject.getString("starred");
            }
            if(jsonObject.has("starred_msg")) {
                Constants.starred_msg = jsonObject.getString("starred_msg");
            }
            // The freemium keys vary in case and wording, and each is an exact match: freemiumMsg1
            // never matches freemiumMsg10, freemium4 has no Msg, and freemiummsg7 and freemiumMsg7
            // below are two different keys with two fields.
            if(jsonObject.has("freemiumMsg1")) {
                Constants.freemiumMsg1 = jsonObject.getString("freemiumMsg1");
            }
            if(jsonObject.has("freemiumMsg2")) {
                Constants.freemiumMsg2 = jsonObject.getString("freemiumMsg2");
            }
            if(jsonObject.has("freemiumMsg3")) {
                Constants.freemiumMsg3 = jsonObject.getString("freemiumMsg3");
            }
            if(jsonObject.has("freemium4")) {
                Constants.freemium4 = jsonObject.getString("freemium4");
            }
            if(jsonObject.has("freemiummsg5")) {
                Constants.freemiummsg5 = jsonObject.getString("freemiummsg5");
            }
            if(jsonObject.has("freemiummsg6")) {
                Constants.freemiummsg6 = jsonObject.getString("freemiummsg6");
            }
            if(jsonObject.has("freemiummsg7")) {
                Constants.freemiummsg7 = jsonObject.getString("freemiummsg7");
            }
            if(jsonObject.has("freemiummsg8")) {
                Constants.freemiummsg8 = jsonObject.getString("freemiummsg8");
            }
            // Camel-case freemiumMsg7 to freemiumMsg9 fill fields separate from the lower-case
            // freemiummsg keys just above.
            if(jsonObject.has("freemiumMsg7")) {
                Constants.freemiumMsg7 = jsonObject.getString("freemiumMsg7");
            }
            if(jsonObject.has("freemiumMsg8")) {
                Constants.freemiumMsg8 = jsonObject.getString("freemiumMsg8");
            }
            if(jsonObject.has("freemiumMsg9")) {
                Constants.freemiumMsg9 = jsonObject.getString("freemiumMsg9");
            }
            if(jsonObject.has("full_access")) {
                Constants.full_access = jsonObject.getString("full_access");
            }
            if(jsonObject.has("search_country")) {
                Constants.search_country = jsonObject.getString("search_country");
            }
            if(jsonObject.has("enjoyFreeTrial2")) {
                Constants.enjoyFreeTrial2 = jsonObject.getString("enjoyFreeTrial2");
            }
            if(jsonObject.has("payment_success")) {
                Constants.payment_success = jsonObject.getString("payment_success");
            }
            if(jsonObject.has("parents_mobile_no")) {
                Constants.parents_mobile_no = jsonObject.getString("parents_mobile_no");
            }
            // Alex with a capital A is its own key.
            if(jsonObject.has("Alex")) {
                Constants.Alex = jsonObject.getString("Alex");
            }
            if(jsonObject.has("journey_mode")) {
                Constants.journey_mode = jsonObject.getString("journey_mode");
            }
            // Success and successfully are distinct keys.
            if(jsonObject.has("Success")) {
                Constants.Success = jsonObject.getString("Success");
            }
            if(jsonObject.has("successfully")) {
                Constants.successfully = jsonObject.getString("successfully");
            }
            if(jsonObject.has("global ")) {
                Constants.global = jsonObject.getString("global ");
            }
            if(jsonObject.has("play_daily_quiz")) {
                Constants.play_daily_quiz = jsonObject.getString("play_daily_quiz");
            }
            if(jsonObject.has("search")) {
                Constants.search = jsonObject.getString("search");
            }
            if(jsonObject.has("credit_debi ")) {
                Constants.credit_debi = jsonObject.getString("credit_debi ");
            }
            if(jsonObject.has("welcome_feedback ")) {
                Constants.welcome_feedback = jsonObject.getString("welcome_feedback ");
            }
            if(jsonObject.has("help_improve_exp")) {
                Constants.help_improve_exp = jsonObject.getString("help_improve_exp");
            }
            if(jsonObject.has("give_feedback")) {
                Constants.give_feedback = jsonObject.getString("give_feedback");
            }
            if(jsonObject.has("no_thanks")) {
                Constants.no_thanks = jsonObject.getString("no_thanks");
            }
            if(jsonObject.has("left")) {
                Constants.left = jsonObject.getString("left");
            }
            // Lesson and Animation keep their capitals in the key.
            if(jsonObject.has("Lesson")) {
                Constants.Lesson = jsonObject.getString("Lesson");
            }
            if(jsonObject.has("Animation")) {
                Constants.Animation = jsonObject.getString("Animation");
            }
            if(jsonObject.has("ncert_solution")) {
                Constants.ncert_solution = jsonObject.getString("ncert_solution");
            }
            if(jsonObject.has("hot")) {
                Constants.hot = jsonObject.getString("hot");
            }
            if(jsonObject.has("qa")) {
                Constants.qa = jsonObject.getString("qa");
            }
            if(jsonObject.has("achieve_new_ins")) {
                Constants.achieve_new_ins = jsonObject.getString("achieve_new_ins");
            }
            if(jsonObject.has("personalized_guidence")) {
                Constants.personalized_guidence = jsonObject.getString("personalized_guidence");
            }
            if(jsonObject.has("interactive_learning")) {
                Constants.interactive_learning = jsonObject.getString("interactive_learning");
            }
            if(jsonObject.has("doubt_clearing_session")) {
                Constants.doubt_clearing_session = jsonObject.getString("doubt_clearing_session");
            }
            if(jsonObject.has("complete_performance_analysis")) {
                Constants.complete_performance_analysis = jsonObject.getString("complete_performance_analysis");
            }
            // weekly_test is matched whole and does not fill weekly_test_list or
            // weekly_test_overview.
            if(jsonObject.has("weekly_test")) {
                Constants.weekly_test = jsonObject.getString("weekly_test");
            }
            if(jsonObject.has("how_it_helps")) {
                Constants.how_it_helps = jsonObject.getString("how_it_helps");
            }
            if(jsonObject.has("access_potential")) {
                Constants.access_potential = jsonObject.getString("access_potential");
            }
            if(jsonObject.has("directs_efforts")) {
                Constants.directs_efforts = jsonObject.getString("directs_efforts");
            }
            if(jsonObject.has("improve_performance")) {
                Constants.improve_performance = jsonObject.getString("improve_performance");
            }
            if(jsonObject.has("help_achieve_academic_goals")) {
                Constants.help_achieve_academic_goals = jsonObject.getString("help_achieve_academic_goals");
            }
            if(jsonObject.has("key_features")) {
                Constants.key_features = jsonObject.getString("key_features");
            }
            if(jsonObject.has("Achievement_Graph")) {
                Constants.Achievement_Graph = jsonObject.getString("Achievement_Graph");
            }
            if(jsonObject.has("Average_Percentage_Of_All")) {
                Constants.Average_Percentage_Of_All = jsonObject.getString("Average_Percentage_Of_All");
            }
            // freemiumMsg10 to freemiumMsg13 each need their own exact key; freemiumMsg1 is not
            // reused for them.
            if(jsonObject.has("freemiumMsg10")) {
                Constants.freemiumMsg10 = jsonObject.getString("freemiumMsg10");
            }
            if(jsonObject.has("freemiumMsg11")) {
                Constants.freemiumMsg11 = jsonObject.getString("freemiumMsg11");
            }
            if(jsonObject.has("freemiumMsg12")) {
                Constants.freemiumMsg12 = jsonObject.getString("freemiumMsg12");
            }
            if(jsonObject.has("freemiumMsg13")) {
                Constants.freemiumMsg13 = jsonObject.getString("freemiumMsg13");
            }
            if(jsonObject.has("predefined_test")) {
                Constants.predefined_test = jsonObject.getString("predefined_test");
            }
            if(jsonObject.has("previously_attempted_test")) {
                Constants.previously_attempted_test = jsonObject.getString("previously_attempted_test");
            }
            if(jsonObject.has("no_test_schedule")) {
                Constants.no_test_schedule = jsonObject.getString("no_test_schedule");
            }
            if(jsonObject.has("analyze")) {
                Constants.analyze = jsonObject.getString("analyze");
            }
            if(jsonObject.has("start_test")) {
                Constants.start_test = jsonObject.getString("start_test");
            }
            if(jsonObject.has("active")) {
                Constants.active = jsonObject.getString("active");
            }
            if(jsonObject.has("not_visited")) {
                Constants.not_visited = jsonObject.getString("not_visited");
            }
            // mark_for_review_text, mark_for_review and marked_for_review are separate keys, each
            // with its own field.
            if(jsonObject.has("mark_for_review_text")) {
                Constants.mark_for_review_text = jsonObject.getString("mark_for_review_text");
            }
            if(jsonObject.has("mark_for_review")) {
                Constants.mark_for_review = jsonObject.getString("mark_for_review");
            }
            if(jsonObject.has("save_for_for_review")) {
                Constants.save_for_for_review = jsonObject.getString("save_for_for_review");
            }
            if(jsonObject.has("question_text")) {
                Constants.question_text = jsonObject.getString("question_text");
            }
            if(jsonObject.has("minutes_text")) {
                Constants.minutes_text = jsonObject.getString("minutes_text");
            }
            if(jsonObject.has("instruction_text")) {
                Constants.instruction_text = jsonObject.getString("instruction_text");
            }
            if(jsonObject.has("predefined_text")) {
                Constants.predefined_text = jsonObject.getString("predefined_text");
            }
            if(jsonObject.has("my_text")) {
                Constants.my_text = jsonObject.getString("my_text");
            }
            // The mock test and exam-name keys are independent optional lookups.
            if(jsonObject.has("mock_test_neet")) {
                Constants.mock_test_neet = jsonObject.getString("mock_test_neet");
            }
            if(jsonObject.has("jee_main")) {
                Constants.jee_main = jsonObject.getString("jee_main");
            }
            if(jsonObject.has("jee_advanced")) {
                Constants.jee_advanced = jsonObject.getString("jee_advanced");
            }
            if(jsonObject.has("neet")) {
                Constants.neet = jsonObject.getString("neet");
            }
            if(jsonObject.has("avatar_text")) {
                Constants.avatar_text = jsonObject.getString("avatar_text");
            }
            if(jsonObject.has("connect_parent")) {
                Constants.connect_parent = jsonObject.getString("connect_parent");
            }
            if(jsonObject.has("i_am_ready")) {
                Constants.i_am_ready = jsonObject.getString("i_am_ready");
            }
            if(jsonObject.has("previous_year_papers_tittle")) {
                Constants.previous_year_papers_tittle = jsonObject.getString("previous_year_papers_tittle");
            }
            if(jsonObject.has("no_mock_test_found")) {
                Constants.no_mock_test_found = jsonObject.getString("no_mock_test_found");
            }
            if(jsonObject.has("prev")) {
                Constants.prev = jsonObject.getString("prev");
            }
            if(jsonObject.has("topic_test_result_analysis")) {
                Constants.topic_test_result_analysis = jsonObject.getString("topic_test_result_analysis");
            }
            if(jsonObject.has("review_mock_test_jee_main")) {
                Constants.review_mock_test_jee_main = jsonObject.getString("review_mock_test_jee_main");
            }
            if(jsonObject.has("review_mock_test_neet")) {
                Constants.review_mock_test_neet = jsonObject.getString("review_mock_test_neet");
            }
            if(jsonObject.has("review_mock_test_aiims")) {
                Constants.review_mock_test_aiims = jsonObject.getString("review_mock_test_aiims");
            }
            if(jsonObject.has("review_mock_test_jee_advanced")) {
                Constants.review_mock_test_jee_advanced = jsonObject.getString("review_mock_test_jee_advanced");
            }
            // submit is separate from submit_small, caps_submit and submitTest2.
            if(jsonObject.has("submit")) {
                Constants.submit = jsonObject.getString("submit");
            }
            // no and yes are short optional keys; absence leaves the fields as they were.
            if(jsonObject.has("no")) {
                Constants.no = jsonObject.getString("no");
            }
            if(jsonObject.has("yes")) {
                Constants.yes = jsonObject.getString("yes");
            }
            if(jsonObject.has("time_out")) {
                Constants.time_out = jsonObject.getString("time_out");
            }
            if(jsonObject.has("answered_marked_for_review")) {
                Constants.answered_marked_for_review = jsonObject.getString("answered_marked_for_review");
            }
            if(jsonObject.has("mock_test_main_summary")) {
                Constants.mock_test_main_summary = jsonObject.getString("mock_test_main_summary");
            }
            if(jsonObject.has("mock_test_neet_summary")) {
                Constants.mock_test_neet_summary = jsonObject.getString("mock_test_neet_summary");
            }
            if(jsonObject.has("mock_test_advance_summary")) {
                Constants.mock_test_advance_summary = jsonObject.getString("mock_test_advance_summary");
            }
            if(jsonObject.has("weekly_test_neet_summary")) {
                Constants.weekly_test_neet_summary = jsonObject.getString("weekly_test_neet_summary");
            }
            if(jsonObject.has("test_paused")) {
                Constants.test_paused = jsonObject.getString("test_paused");
            }
            // This long key must match the payload's key character for character, since lookup is
            // exact.
            if(jsonObject.has("you_have_question_pending_in_review_stage_are_you_want_to_submit_the_test")) {
                Constants.you_have_question_pending_in_review_stage_are_you_want_to_submit_the_test = jsonObject.getString("you_have_question_pending_in_review_stage_are_you_want_to_submit_the_test");
            }
            if(jsonObject.has("review_tittle")) {
                Constants.review_tittle = jsonObject.getString("review_tittle");
            }
            if(jsonObject.has("number_of_question")) {
                Constants.number_of_question = jsonObject.getString("number_of_question");
            }
            if(jsonObject.has("marked_for_review")) {
                Constants.marked_for_review = jsonObject.getString("marked_for_review");
            }
            if(jsonObject.has("topic_test_summary")) {
                Constants.topic_test_summary = jsonObject.getString("topic_test_summary");
            }
            if(jsonObject.has("multiple_choice")) {
                Constants.multiple_choice = jsonObject.getString("multiple_choice");
            }
            if(jsonObject.has("comprehension_type")) {
                Constants.comprehension_type = jsonObject.getString("comprehension_type");
            }
            if(jsonObject.has("integer_type")) {
                Constants.integer_type = jsonObject.getString("integer_type");
            }
            if(jsonObject.has("paragraph_type")) {
                Constants.paragraph_type = jsonObject.getString("paragraph_type");
            }
            if(jsonObject.has("match_the_column_type")) {
                Constants.match_the_column_type = jsonObject.getString("match_the_column_type");
            }
            if(jsonObject.has("single_choice")) {
                Constants.single_choice = jsonObject.getString("single_choice");
            }
            if(jsonObject.has("can_be_used_to_mark_any_question_in_review")) {
                Constants.can_be_used_to_mark_any_question_in_review = jsonObject.getString("can_be_used_to_mark_any_question_in_review");
            }
            if(jsonObject.has("select_your_subject")) {
                Constants.select_your_subject = jsonObject.getString("select_your_subject");
            }
            if(jsonObject.has("mock_test_result_analysis")) {
                Constants.mock_test_result_analysis = jsonObject.getString("mock_test_result_analysis");
            }
            if(jsonObject.has("weekly_test_result_analysis")) {
                Constants.weekly_test_result_analysis = jsonObject.getString("weekly_test_result_analysis");
            }
            if(jsonObject.has("subject_wise_analysis")) {
                Constants.subject_wise_analysis = jsonObject.getString("subject_wise_analysis");
            }
            if(jsonObject.has("summary_suggestions")) {
                Constants.summary_suggestions = jsonObject.getString("summary_suggestions");
            }
            // rank and percentile are read separately; one can be present without the other.
            if(jsonObject.has("rank")) {
                Constants.rank = jsonObject.getString("rank");
            }
            if(jsonObject.has("percentile")) {
                Constants.percentile = jsonObject.getString("percentile");
            }
            if(jsonObject.has("view_detailed_subject_analysis")) {
                Constants.view_detailed_subject_analysis = jsonObject.getString("view_detailed_subject_analysis");
            }
            if(jsonObject.has("partial_answer")) {
                Constants.partial_answer = jsonObject.getString("partial_answer");
            }
            if(jsonObject.has("click_to_chaeck_performance")) {
                Constants.click_to_chaeck_performance = jsonObject.getString("click_to_chaeck_performance");
            }
            if(jsonObject.has("chapter_weightage_analysis")) {
                Constants.chapter_weightage_analysis = jsonObject.getString("chapter_weightage_analysis");
            }
            if(jsonObject.has("chapter_priority")) {
                Constants.chapter_priority = jsonObject.getString("chapter_priority");
            }
            if(jsonObject.has("weightage_percentage")) {
                Constants.weightage_percentage = jsonObject.getString("weightage_percentage");
            }
            // chapter is separate from chapter_name read earlier.
            if(jsonObject.has("chapter")) {
                Constants.chapter = jsonObject.getString("chapter");
            }
            if(jsonObject.has("mastery")) {
                Constants.mastery = jsonObject.getString("mastery");
            }
            if(jsonObject.has("incorrect")) {
                Constants.incorrect = jsonObject.getString("incorrect");
            }
            if(jsonObject.has("based_on_chapter_weightage_in_jee_and_your_performance_in_test")) {
                Constants.based_on_chapter_weightage_in_jee_and_your_performance_in_test = jsonObject.getString("based_on_chapter_weightage_in_jee_and_your_performance_in_test");
            }
            if(jsonObject.has("based_on_chapter_weightage_in_neet_and_your_performance_in_test")) {
                Constants.based_on_chapter_weightage_in_neet_and_your_performance_in_test = jsonObject.getString("based_on_chapter_weightage_in_neet_and_your_performance_in_test");
            }
            if(jsonObject.has("weightage")) {
                Constants.weightage = jsonObject.getString("weightage");
            }
            if(jsonObject.has("your_rank_and_percentile_will_be_generated_at_the_end_of_the_test")) {
                Constants.your_rank_and_percentile_will_be_generated_at_the_end_of_the_test = jsonObject.getString("your_rank_and_percentile_will_be_generated_at_the_end_of_the_test");
            }
            if(jsonObject.has("view_less")) {
                Constants.view_less = jsonObject.getString("view_less");
            }
            if(jsonObject.has("overall")) {
                Constants.overall = jsonObject.getString("overall");
            }
            if(jsonObject.has("rank_info_detail_after_complete_test")) {
                Constants.rank_info_detail_after_complete_test = jsonObject.getString("rank_info_detail_after_complete_test");
            }
            if(jsonObject.has("your_score")) {
                Constants.your_score = jsonObject.getString("your_score");
            }
            // Lower-case target here is independent of Target read earlier.
            if(jsonObject.has("target")) {
                Constants.target = jsonObject.getString("target");
            }
            if(jsonObject.has("previous_year_paper_result_analysis")) {
                Constants.previous_year_paper_result_analysis = jsonObject.getString("previous_year_paper_result_analysis");
            }
            if(jsonObject.has("my_performance_jee_main")) {
                Constants.my_performance_jee_main = jsonObject.getString("my_performance_jee_main");
            }
            if(jsonObject.has("my_performance_neet")) {
                Constants.my_performance_neet = jsonObject.getString("my_performance_neet");
            }
            if(jsonObject.has("my_performance_jee_advance")) {
                Constants.my_performance_jee_advance = jsonObject.getString("my_performance_jee_advance");
            }
            if(jsonObject.has("test_result_analysis")) {
                Constants.test_result_analysis = jsonObject.getString("test_result_analysis");
            }
            if(jsonObject.has("my_performance")) {
                Constants.my_performance = jsonObject.getString("my_performance");
            }
            if(jsonObject.has("my_test_result_analysis")) {
                Constants.my_test_result_analysis = jsonObject.getString("my_test_result_analysis");
            }
            if(jsonObject.has("result_analysis")) {
                Constants.result_analysis = jsonObject.getString("result_analysis");
            }
            // The trailing underscores in select_time_, easy_ and moderate_ are part of those
            // keys.
            if(jsonObject.has("select_time_")) {
                Constants.select_time_ = jsonObject.getString("select_time_");
            }
            if(jsonObject.has("easy_")) {
                Constants.easy_ = jsonObject.getString("easy_");
            }
            if(jsonObject.has("selectchapter")) {
                Constants.selectchapter = jsonObject.getString("selectchapter");
            }
            if(jsonObject.has("end_test_createtest")) {
                Constants.end_test_createtest = jsonObject.getString("end_test_createtest");
            }
            if(jsonObject.has("review_createtest")) {
                Constants.review_createtest = jsonObject.getString("review_createtest");
            }
            if(jsonObject.has("next_createtest")) {
                Constants.next_createtest = jsonObject.getString("next_createtest");
            }
            if(jsonObject.has("learning_analysis")) {
                Constants.learning_analysis = jsonObject.getString("learning_analysis");
            }
            if(jsonObject.has("learning_analysis_mastery")) {
                Constants.learning_analysis_mastery = jsonObject.getString("learning_analysis_mastery");
            }
            if(jsonObject.has("no_chaptr_select_")) {
                Constants.no_chaptr_select_ = jsonObject.getString("no_chaptr_select_");
            }
            if(jsonObject.has("moderate_")) {
                Constants.moderate_ = jsonObject.getString("moderate_");
            }
            if(jsonObject.has("difficult")) {
                Constants.difficult = jsonObject.getString("difficult");
            }
            // targetDate is optional and read in camel case.
            if(jsonObject.has("targetDate")) {
                Constants.targetDate = jsonObject.getString("targetDate");
            }
            if(jsonObject.has("chatbot_freemium")) {
                Constants.chatbot_freemium = jsonObject.getString("chatbot_freemium");
            }

            if(jsonObject.has("mentorAssign")) {
                Constants.mentorAssign = jsonObject.getString("mentorAssign");
            }
            if(jsonObject.has("pre_on_boarding_ins2")) {
                Constants.pre_on_boarding_ins2 = jsonObject.getString("pre_on_boarding_ins2");
            }
            if(jsonObject.has("avg_time_taken")) {
                Constants.avg_time_taken = jsonObject.getString("avg_time_taken");
            }
            if(jsonObject.has("avg_speed")) {
                Constants.avg_speed = jsonObject.getString("avg_speed");
            }
            if(jsonObject.has("studnet_info")) {
                Constants.studnet_info = jsonObject.getString("studnet_info");
            }
            if(jsonObject.has("parent_info")) {
                Constants.parent_info = jsonObject.getString("parent_info");
            }
            if(jsonObject.has("entry_info")) {
                Constants.entry_info = jsonObject.getString("entry_info");
            }
            if(jsonObject.has("analysis_info")) {
                Constants.analysis_info = jsonObject.getString("analysis_info");
            }
            if(jsonObject.has("callTOMentor_info")) {
                Constants.moderate_ = jsonObject.getString("callTOMentor_info");
            }
            // enterCoupon is independent of the other coupon keys.
            if(jsonObject.has("enterCoupon")) {
                Constants.enterCoupon = jsonObject.getString("enterCoupon");
            }

            if(jsonObject.has("targetDate")) {
                Constants.targetDate = jsonObject.getString("targetDate");
            }
            if(jsonObject.has("chatbot_freemium")) {
                Constants.chatbot_freemium = jsonObject.getString("chatbot_freemium");
            }
            if(jsonObject.has("mentorAssign")) {
                Constants.mentorAssign = jsonObject.getString("mentorAssign");
            }
            if(jsonObject.has("pre_on_boarding_ins2")) {
                Constants.pre_on_boarding_ins2 = jsonObject.getString("pre_on_boarding_ins2");
            }
            if(jsonObject.has("avg_time_taken")) {
                Constants.avg_time_taken = jsonObject.getString("avg_time_taken");
            }
            if(jsonObject.has("avg_speed")) {
                Constants.avg_speed = jsonObject.getString("avg_speed");
            }
            if(jsonObject.has("studnet_info")) {
                Constants.studnet_info = jsonObject.getString("studnet_info");
            }
            if(jsonObject.has("parent_info")) {
                Constants.parent_info = jsonObject.getString("parent_info");
            }
            if(jsonObject.has("entry_info")) {
                Constants.entry_info = jsonObject.getString("entry_info");
            }
            if(jsonObject.has("analysis_info")) {
                Constants.analysis_info = jsonObject.getString("analysis_info");
            }
            if(jsonObject.has("moderate_")) {
                Constants.moderate_ = jsonObject.getString("moderate_");
            }
            if(jsonObject.has("enterCoupon")) {
                Constants.enterCoupon = jsonObject.getString("enterCoupon");
            }
            // buyNow and invalidCaptcha are optional camel-case keys.
            if(jsonObject.has("buyNow")) {
                Constants.buyNow = jsonObject.getString("buyNow");
            }
            if(jsonObject.has("invalidCaptcha")) {
                Constants.invalidCaptcha = jsonObject.getString("invalidCaptcha");
            }

            if(jsonObject.has("got_it")) {
                Constants.got_it = jsonObject.getString("got_it");
            }
            if(jsonObject.has("all_set")) {
                Constants.all_set = jsonObject.getString("all_set");
            }
            if(jsonObject.has("start_learn")) {
                Constants.start_learn = jsonObject.getString("start_learn");
            }
            // check_Box has a capital B in both key and field.
            if(jsonObject.has("check_Box")) {
                Constants.check_Box = jsonObject.getString("check_Box");
            }
            if(jsonObject.has("learn_practice")) {
                Constants.learn_practice = jsonObject.getString("learn_practice");
            }
            if(jsonObject.has("rich_animated")) {
                Constants.rich_animated = jsonObject.getString("rich_animated");
            }
            if(jsonObject.has("conceptual_learning")) {
                Constants.conceptual_learning = jsonObject.getString("conceptual_learning");
            }
            if(jsonObject.has("detailedl_earning")) {
                Constants.detailedl_earning = jsonObject.getString("detailedl_earning");
            }
            if(jsonObject.has("how_it_works")) {
                Constants.how_it_works = jsonObject.getString("how_it_works");
            }
            if(jsonObject.has("quick_learning")) {
                Constants.quick_learning = jsonObject.getString("quick_learning");
            }
            if(jsonObject.has("unlimited_QuestionBank")) {
                Constants.unlimited_QuestionBank = jsonObject.getString("unlimited_QuestionBank");
            }
            // qna is separate from qa read earlier.
            if(jsonObject.has("qna")) {
                Constants.qna = jsonObject.getString("qna");
            }
            if(jsonObject.has("previous_year_paper")) {
                Constants.previous_year_paper = jsonObject.getString("previous_year_paper");
            }
            if(jsonObject.has("personalized_test")) {
                Constants.personalized_test = jsonObject.getString("personalized_test");
            }
            if(jsonObject.has("adaptive_test")) {
                Constants.adaptive_test = jsonObject.getString("adaptive_test");
            }
            if(jsonObject.has("national_level_weekly_test")) {
                Constants.national_level_weekly_test = jsonObject.getString("national_level_weekly_test");
            }
            if(jsonObject.has("quiz_edu")) {
                Constants.quiz_edu = jsonObject.getString("quiz_edu");
            }
            if(jsonObject.has("mcq_edu")) {
                Constants.mcq_edu = jsonObject.getString("mcq_edu");
            }
            if(jsonObject.has("practice")) {
                Constants.practice = jsonObject.getString("practice");
            }
            if(jsonObject.has("intelligent_analytics")) {
                Constants.intelligent_analytics = jsonObject.getString("intelligent_analytics");
            }
            if(jsonObject.has("overall_performance_calculation")) {
                Constants.overall_performance_calculation = jsonObject.getString("overall_performance_calculation");
            }
            if(jsonObject.has("view_peers")) {
                Constants.view_peers = jsonObject.getString("view_peers");
            }
            if(jsonObject.has("blooms_taxonomy")) {
                Constants.blooms_taxonomy = jsonObject.getString("blooms_taxonomy");
            }
            if(jsonObject.has("analyze_skills")) {
                Constants.analyze_skills = jsonObject.getString("analyze_skills");
            }
            if(jsonObject.has("content_consumption")) {
                Constants.content_consumption = jsonObject.getString("content_consumption");
            }
            if(jsonObject.has("check_consumption_report")) {
                Constants.check_consumption_report = jsonObject.getString("check_consumption_report");
            }
            if(jsonObject.has("comparative_intelligent_analytics")) {
                Constants.comparative_intelligent_analytics = jsonObject.getString("comparative_intelligent_analytics");
            }
            if(jsonObject.has("indicates_rank")) {
                Constants.indicates_rank = jsonObject.getString("indicates_rank");
            }
            if(jsonObject.has("introduction_alex")) {
                Constants.introduction_alex = jsonObject.getString("introduction_alex");
            }
            if(jsonObject.has("alex_detail")) {
                Constants.alex_detail = jsonObject.getString("alex_detail");
            }
            // Each numbered edu_screen1_intro_detail key is checked on its own; a gap in the
            // numbers leaves only that field unchanged.
            if(jsonObject.has("edu_screen1_intro_detail")) {
                Constants.edu_screen1_intro_detail = jsonObject.getString("edu_screen1_intro_detail");
            }
            if(jsonObject.has("edu_screen1_intro_detail1")) {
                Constants.edu_screen1_intro_detail1 = jsonObject.getString("edu_screen1_intro_detail1");
            }
            if(jsonObject.has("edu_screen1_intro_detail2")) {
                Constants.edu_screen1_intro_detail2 = jsonObject.getString("edu_screen1_intro_detail2");
            }
            if(jsonObject.has("edu_screen1_intro_detail3")) {
                Constants.edu_screen1_intro_detail3 = jsonObject.getString("edu_screen1_intro_detail3");
            }
            if(jsonObject.has("edu_screen1_intro_detail4")) {
                Constants.edu_screen1_intro_detail4 = jsonObject.getString("edu_screen1_intro_detail4");
            }
            if(jsonObject.has("edu_screen1_intro_detail5")) {
                Constants.edu_screen1_intro_detail5 = jsonObject.getString("edu_screen1_intro_detail5");
            }
            if(jsonObject.has("edu_screen1_intro_detail6")) {
                Constants.edu_screen1_intro_detail6 = jsonObject.getString("edu_screen1_intro_detail6");
            }
            if(jsonObject.has("personalized_alex")) {
                Constants.personalized_alex = jsonObject.getString("personalized_alex");
            }
            if(jsonObject.has("switch_mode")) {
                Constants.switch_mode = jsonObject.getString("switch_mode");
            }
            if(jsonObject.has("tap_mode")) {
                Constants.tap_mode = jsonObject.getString("tap_mode");
            }
            if(jsonObject.has("know_your_paths")) {
                Constants.know_your_paths = jsonObject.getString("know_your_paths");
            }
            // orange_edu and grey_edu are separate from Orange and Grey.
            if(jsonObject.has("orange_edu")) {
                Constants.orange_edu = jsonObject.getString("orange_edu");
            }
            if(jsonObject.has("covered_path")) {
                Constants.covered_path = jsonObject.getString("covered_path");
            }
            if(jsonObject.has("grey_edu")) {
                Constants.grey_edu = jsonObject.getString("grey_edu");
            }
            if(jsonObject.has("take_test_to")) {
                Constants.take_test_to = jsonObject.getString("take_test_to");
            }
            if(jsonObject.has("unlock_next")) {
                Constants.unlock_next = jsonObject.getString("unlock_next");
            }
            if(jsonObject.has("personalized_path_suggestions")) {
                Constants.personalized_path_suggestions = jsonObject.getString("personalized_path_suggestions");
            }
            if(jsonObject.has("paths_to_be_covered")) {
                Constants.paths_to_be_covered = jsonObject.getString("paths_to_be_covered");
            }
            if(jsonObject.has("create_new_path")) {
                Constants.create_new_path = jsonObject.getString("create_new_path");
            }
            // Each doubt-related key here is optional and independent.
            if(jsonObject.has("ask_a_doubt")) {
                Constants.ask_a_doubt = jsonObject.getString("ask_a_doubt");
            }
            if(jsonObject.has("type_away")) {
                Constants.type_away = jsonObject.getString("type_away");
            }
            if(jsonObject.has("simple_type")) {
                Constants.simple_type = jsonObject.getString("simple_type");
            }
            if(jsonObject.has("click_and_ask")) {
                Constants.click_and_ask = jsonObject.getString("click_and_ask");
            }
            if(jsonObject.has("take_a_picture")) {
                Constants.take_a_picture = jsonObject.getString("take_a_picture");
            }
            if(jsonObject.has("view_a_solution")) {
                Constants.view_a_solution = jsonObject.getString("view_a_solution");
            }
            if(jsonObject.has("doubt_still")) {
                Constants.doubt_still = jsonObject.getString("doubt_still");
            }
            if(jsonObject.has("connect_to_mentor")) {
                Constants.connect_to_mentor = jsonObject.getString("connect_to_mentor");
            }
            if(jsonObject.has("doubt_still_not")) {
                Constants.doubt_still_not = jsonObject.getString("doubt_still_not");
            }
            if(jsonObject.has("personal_academice")) {
                Constants.personal_academice = jsonObject.getString("personal_academice");
            }
            if(jsonObject.has("onboarding_com")) {
                Constants.onboarding_com = jsonObject.getString("onboarding_com");
            }
            if(jsonObject.has("just_help")) {
                Constants.just_help = jsonObject.getString("just_help");
            }
            if(jsonObject.has("worksheet_cal")) {
                Constants.worksheet_cal = jsonObject.getString("worksheet_cal");
            }
            if(jsonObject.has("solve_worksheet")) {
                Constants.solve_worksheet = jsonObject.getString("solve_worksheet");
            }
            if(jsonObject.has("achieve_milestone")) {
                Constants.achieve_milestone = jsonObject.getString("achieve_milestone");
            }
            if(jsonObject.has("your_mentor_edu")) {
                Constants.your_mentor_edu = jsonObject.getString("your_mentor_edu");
            }
            // exclusive, seven_days, all_access and free_trial_edu are each read into their own
            // field.
            if(jsonObject.has("exclusive")) {
                Constants.exclusive = jsonObject.getString("exclusive");
            }
            if(jsonObject.has("seven_days")) {
                Constants.seven_days = jsonObject.getString("seven_days");
            }
            if(jsonObject.has("all_access")) {
                Constants.all_access = jsonObject.getString("all_access");
            }
            if(jsonObject.has("free_trial_edu")) {
                Constants.free_trial_edu = jsonObject.getString("free_trial_edu");
            }

            if(jsonObject.has("five_doubt")) {
                Constants.five_doubt = jsonObject.getString("five_doubt");
            }
            if(jsonObject.has("adaptive_week")) {
                Constants.adaptive_week = jsonObject.getString("adaptive_week");
            }
            if(jsonObject.has("weekly_month")) {
                Constants.weekly_month = jsonObject.getString("weekly_month");
            }
            if(jsonObject.has("challenge_edu")) {
                Constants.challenge_edu = jsonObject.getString("challenge_edu");
            }
            // freemiumMsg14 to freemiumMsg17 continue the camel-case series, each with its own
            // check.
            if(jsonObject.has("freemiumMsg14")) {
                Constants.freemiumMsg14 = jsonObject.getString("freemiumMsg14");
            }
            if(jsonObject.has("freemiumMsg15")) {
                Constants.freemiumMsg15 = jsonObject.getString("freemiumMsg15");
            }
            if(jsonObject.has("freemiumMsg16")) {
                Constants.freemiumMsg16 = jsonObject.getString("freemiumMsg16");
            }
            if(jsonObject.has("freemiumMsg17")) {
                Constants.freemiumMsg17 = jsonObject.getString("freemiumMsg17");
            }
            if(jsonObject.has("class_teacher_name")) {
                Constants.class_teacher_name = jsonObject.getString("class_teacher_name");
            }
            // PARENT_DETAILS is upper case in both key and field.
            if(jsonObject.has("PARENT_DETAILS")) {
                Constants.PARENT_DETAILS = jsonObject.getString("PARENT_DETAILS");
            }
            if(jsonObject.has("applyCoupons ")) {
                Constants.applyCoupons = jsonObject.getString("applyCoupons ");
            }


            // select_difficulty_level and customize_difficulty_level are separate optional keys.
            if(jsonObject.has("select_difficulty_level")) {
                Constants.select_difficulty_level = jsonObject.getString("select_difficulty_level");
            }
            if(jsonObject.has("customize_difficulty_level")) {
                Constants.customize_difficulty_level = jsonObject.getString("customize_difficulty_level");
            }
            if(jsonObject.has("select_test")) {
                Constants.select_test = jsonObject.getString("select_test");
            }
            if(jsonObject.has("available_coupons")) {
                Constants.available_coupons = jsonObject.getString("available_coupons");
            }
            if(jsonObject.has("personalized_guidance")) {
                Constants.personalized_guidance = jsonObject.getString("personalized_guidance");
            }
            if(jsonObject.has("test_progress")) {
                Constants.test_progress = jsonObject.getString("test_progress");
            }
            // Each of these keys is optional; a payload with only well_done changes only that
            // field.
            if(jsonObject.has("oh_you_lose")) {
                Constants.oh_you_lose = jsonObject.getString("oh_you_lose");
            }
            if(jsonObject.has("push_limits_a_little")) {
                Constants.push_limits_a_little = jsonObject.getString("push_limits_a_little");
            }
            if(jsonObject.has("well_done")) {
                Constants.well_done = jsonObject.getString("well_done");
            }
            if(jsonObject.has("you_have_done_great_job")) {
                Constants.you_have_done_great_job = jsonObject.getString("you_have_done_great_job");
            }
            if(jsonObject.has("score_card")) {
                Constants.score_card = jsonObject.getString("score_card");
            }
            if(jsonObject.has("school_added_successfully")) {
                Constants.school_added_successfully = jsonObject.getString("school_added_successfully");
            }
            if(jsonObject.has("yesterday")) {
                Constants.yesterday = jsonObject.getString("yesterday");
            }
            if(jsonObject.has("wrongAnwers")) {
                Constants.wrongAnwers = jsonObject.getString("wrongAnwers");
            }
            // Change and Change_small are separate keys.
            if(jsonObject.has("Change")) {
                Constants.Change = jsonObject.getString("Change");
            }
            if(jsonObject.has("Change_small")) {
                Constants.Change_small = jsonObject.getString("Change_small");
            }
            if(jsonObject.has("improvedChapters")) {
                Constants.improvedChapters = jsonObject.getString("improvedChapters");
            }
            if(jsonObject.has("syllabusCovered_tittle")) {
                Constants.syllabusCovered_tittle = jsonObject.getString("syllabusCovered_tittle");
            }
            if(jsonObject.has("best_OnLPT")) {
                Constants.best_OnLPT = jsonObject.getString("best_OnLPT");
            }
            if(jsonObject.has("coverage_inLPT")) {
                Constants.coverage_inLPT = jsonObject.getString("coverage_inLPT");
            }
            // personalized_msg1 to personalized_msg6 are read one by one, each with its own check.
            if(jsonObject.has("personalized_msg1")) {
                Constants.personalized_msg1 = jsonObject.getString("personalized_msg1");
            }
            if(jsonObject.has("personalized_msg2")) {
                Constants.personalized_msg2 = jsonObject.getString("personalized_msg2");
            }
            if(jsonObject.has("personalized_msg3")) {
                Constants.personalized_msg3 = jsonObject.getString("personalized_msg3");
            }
            if(jsonObject.has("personalized_msg4")) {
                Constants.personalized_msg4 = jsonObject.getString("personalized_msg4");
            }
            if(jsonObject.has("personalized_msg5")) {
                Constants.personalized_msg5 = jsonObject.getString("personalized_msg5");
            }
            if(jsonObject.has("personalized_msg6")) {
                Constants.personalized_msg6 = jsonObject.getString("personalized_msg6");
            }
            // The school-search keys are each optional and fill only their own fields.
            if(jsonObject.has("your_school_not_found_please_select_others")) {
                Constants.your_school_not_found_please_select_others = jsonObject.getString("your_school_not_found_please_select_others");
            }
            if(jsonObject.has("please_type_school_first")) {
                Constants.please_type_school_first = jsonObject.getString("please_type_school_first");
            }
            if(jsonObject.has("search_school")) {
                Constants.search_school = jsonObject.getString("search_school");
            }
            if(jsonObject.has("type_your_own_school")) {
                Constants.type_your_own_school = jsonObject.getString("type_your_own_school");
            }
            if(jsonObject.has("no_chapter_assigned_for_revisio")) {
                Constants.no_chapter_assigned_for_revision = jsonObject.getString("no_chapter_assigned_for_revisio");
            }
        } catch (Exception e) {
            // The trace is only printed; no flag is set and nothing is rethrown, so callers cannot
            // tell a partial update from a full one.
            e.printStackTrace();
        }
    }

}
