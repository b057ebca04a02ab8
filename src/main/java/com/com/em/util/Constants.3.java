package com.com.em.util;

/**
 * Holds only static String fields with no initializers, so the class carries no per-instance
 * state. The compiler still supplies a public no-arg constructor, but an instance adds nothing,
 * because every field is reached through the class name. Each field is public and non-final, so
 * any code can read or reassign it at any time. Renaming or removing one changes what every caller
 * compiles against.
 */
public class Constants {

    /**
     * None of these fields has an initializer, so each one reads as null until some code assigns
     * it. Calling a method on an unassigned field throws NullPointerException. String
     * concatenation with one yields the literal text "null" rather than an error.
     */
    public static String yes;
    public static String no;
    public static String marks;
    /**
     * The fields are neither final nor volatile. Under the Java memory model, a value written on
     * one thread is guaranteed visible on another only after a happens-before link, such as a
     * shared lock or a thread start that follows the write.
     */
    public static String time_out;
    public static String answered_marked_for_review;
    public static String test_paused;
    /**
     * Long names like this one are ordinary identifiers and carry no value by themselves. The text
     * a screen shows comes only from whatever is assigned to the field.
     */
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
    /**
     * Change and Change_small are two separate fields. Java identifiers are case-sensitive and
     * suffix-sensitive, so assigning one never fills the other.
     */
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
    /**
     * This unsuffixed field is distinct from the numbered edu_screen1_intro_detail1 through
     * edu_screen1_intro_detail6 below it. That makes seven separate fields in all.
     */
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

    public static String exclusive;
    public static String seven_days;
    public static String all_access;
    public static String free_trial_edu;
    public static String five_doubt;
    public static String adaptive_week;
    public static String weekly_month;
    public static String challenge_edu;

    /**
     * personalized_msg1 through personalized_msg6 are six independent fields, not an array. Adding
     * a seventh means declaring a new field and updating every place that reads the set, because
     * nothing can index or loop over them.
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
    /**
     * critical, recommended and optional are separate from txt_critical, txt_recommended and
     * txt_optional further down. They are also separate from the _ins and _description variants.
     * Assigning one spelling leaves the others null.
     */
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
    /**
     * correct_attempted is one of several look-alike fields. Others include txt_correct_attempted,
     * Correct_Attempted, correct_attempted_adptive and correct_attempted_peer. Each is its own
     * storage slot, so the field a reader names must be the exact one that was assigned.
     */
    public static String correct_attempted;
    public static String wrong_attempted;
    public static String correct_attempted_ins;
    public static String wrong_attempted_ins;

    /**
     * The names my_progess_heading and precentile_label are used exactly as spelled. Referring to
     * a corrected spelling would name a field that does not exist here and fail to compile.
     */
    public static String my_progess_heading;
    public static String precentile_label;

    public static String precentage_label;
    public static String score_label;
    public static String suggestions_heading;
    public static String efficiency_level_heading;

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
    /**
     * txt_critical_description is a different field from critical_description declared further
     * down. The same holds for the recommended and optional pairs.
     */
    public static String txt_critical_description;
    public static String txt_recommended_description;
    public static String txt_optional_description;
    public static String txt_questions2;

    public static String txt_difficulty_time_correlation;
    /**
     * txt_correct and txt_incorrect are distinct from Correct, incorrect and correct_text. Which
     * one a caller reads decides whether it sees an assigned value or null.
     */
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
    /**
     * txt_test_1 through txt_test_4 are four fixed fields. A fifth test label needs a new
     * declaration, not an index.
     */
    public static String txt_test_1;
    public static String txt_test_2;
    public static String txt_test_3;
    public static String txt_test_4;
    public static String txt_peer_comparison;
    /**
     * txt_correct_attempted and txt_wrong_attempted differ from correct_attempted and
     * wrong_attempted declared earlier only by the prefix. Both pairs exist side by side.
     */
    public static String txt_correct_attempted;
    public static String txt_wrong_attempted;
    /**
     * txt_options is separate from Options, declared later with a capital letter.
     */
    public static String txt_options;
    public static String txt_no_of_questions;

    public static String header_text_attempted_tests;
    public static String header_text_school_reports;
    public static String content_consumption_out;
    public static String content_per_day;
    public static String select_batch;
    public static String start_date;
    public static String your_batch;
    public static String schedule_summary;
    public static String frequency;
    /**
     * session is distinct from Session declared near the subscription fields. The two differ only
     * in the case of the first letter.
     */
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
    /**
     * days_left and day_left differ by a single letter and are independent fields. Assigning
     * either one leaves the other unchanged.
     */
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

    public static String expire_ins;
    /**
     * Subscribe is separate from subscribe_now and from any lowercase form. The capital letter is
     * part of the identifier.
     */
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
    /**
     * Checked is a field name, not a keyword or boolean. Like every other field here, it holds a
     * String and starts as null.
     */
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


    public static String weekly_test_review;
    public static String chapter_test_review;
    public static String instant_test_review;
    public static String assessment_test_review;
    public static String practice_test_review;
    public static String location_text;
    public static String location_text2;
    /**
     * These upper-case names follow constant-style naming but are declared exactly like the rest:
     * static, non-final and without initializers. They start as null and can be reassigned by any
     * caller like any other field in this class.
     */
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

    /**
     * Correct_Attempted, Correct, Wrong_Attempt and No_of_Question are capitalized variants. They
     * sit alongside similarly named lower-case or prefixed fields and share no storage with them.
     */
    public static String Correct_Attempted;
    public static String Correct;
    public static String Wrong_Attempt;
    public static String No_of_Question;
    /**
     * Suggestions is a different field from suggestions_heading and from summary_suggestions.
     */
    public static String Suggestions;
    /**
     * Options is a different field from txt_options and select_option_txt.
     */
    public static String Options;
    public static String no_question_found;
    public static String Take_Test_Report;
    public static String profile_editing_disable;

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
    /**
     * Mock_test is distinct from the mock_test_* summary fields and from mocktest_result_analysis.
     * It is also distinct from bridge_course_mock_test.
     */
    public static String Mock_test;

    public static String txt_day_sun;
    public static String txt_day_mon;
    public static String txt_day_tues;
    public static String txt_day_wed;
    public static String txt_day_thur;
    public static String txt_day_fri;
    public static String txt_day_sat;
    public static String txt_day_week;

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
    /**
     * expired, expire and Expired are three separate fields. Only the one that was assigned holds
     * text; the others read as null.
     */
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
    /**
     * Session is separate from the lower-case session field and from the session_* fields.
     */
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


    public static String SUBSCRIPTION_TEXT;
    public static String EMI_DETAILS;
    public static String VIEW_DETAILS_TEXT;
    public static String ORDER_ID_TEXT;
    public static String DATE_OF_PURCHASE_TEXT;
    public static String MY_SUBSCRIPTION_TEXT;
    public static String Order_Details;
    public static String Invoice;
    /**
     * Order_ID and ORDER_ID_TEXT are two fields that a reader could take for one. Each must be
     * assigned on its own.
     */
    public static String Order_ID;
    public static String Total_Amount;
    public static String Paid_Amount;

    public static String mocktest_result_analysis;

    public static String Total_EMI;
    public static String Payment_Details;
    public static String Next_EMI;
    /**
     * Expired, Deactive, Canceled, Inactive and Pending are plain String fields, not enum
     * constants. Comparing them requires equals on their current values, and any of them may still
     * be null.
     */
    public static String Expired;
    public static String Deactive;
    public static String Canceled;
    public static String Inactive;
    public static String Pending;
    public static String DONE_TEXT;
    public static String CANCLE_POPUP_DESCRIPTION;

    /**
     * mocktest_objective_question is declared separately from the other mocktest_ and mock_test_
     * fields. Assigning those does not set this one.
     */
    public static String mocktest_objective_question;
}
