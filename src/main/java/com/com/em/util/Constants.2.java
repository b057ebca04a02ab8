package com.com.em.util;

/**
 * Holder for process-wide values that other classes read and write by name. Despite the class
 * name, no field is final and none has an initializer, so each field holds whatever was last
 * assigned to it. Until something assigns it, a String field reads null, an int or long reads 0,
 * and a boolean reads false. Every field is public and static, so one assignment is seen by every
 * reader in the same class loader. Adding final to a field would make the compiler reject any
 * later assignment to it.
 */
public class Constants {

    /**
     * No String here starts with a value, so a reader that runs before assignment gets null.
     * String concatenation turns a null field into the four letters "null" rather than throwing.
     * Code that calls a method on the field, such as length() or equals(), throws
     * NullPointerException instead.
     */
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
    /**
     * This is a separate field from KNOW_MORE. Java names are case-sensitive and the trailing
     * underscore is part of the name, so assigning one leaves the other unchanged.
     */
    public static String know_more_;
    /**
     * This is a separate field from CALL_NOW. Each one has to be assigned on its own.
     */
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
    /**
     * Reupload and reupload are two distinct fields that differ only in the case of the first
     * letter. An assignment to one is never seen through the other.
     */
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
   /**
    * your_learning_analytics and your_learning_analytics_ are two separate fields. The trailing
    * underscore makes a different name, so each needs its own assignment.
    */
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

    /**
     * correct_answer_small, correct_answers_small and CORRECT_ANS_SMALL are three independent
     * fields. Filling one does not fill the others.
     */
    public static String correct_answer_small;
    public static String correct_answers_small;

    public static String please_select_any_sub;
    public static String multiple_chapter_test;
    public static String went_wrong_something;
    public static String do_you_want_quit_boardPaper;
    public static String unable_to_communicate;
    public static String time_up;
    public static String dialog_lock_journy_ins;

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

    /**
     * Marks and MARKS are different fields because Java names are case-sensitive. A reader of one
     * sees null until that exact field is assigned.
     */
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
    /**
     * global, GLOBAL and Global_Rank are three separate fields, and so are GLOBAL_RANK and
     * Global_Rank. Renaming or merging any of them changes which assignment a reader picks up.
     */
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
      * The upper-case names from here on follow the same rules as the fields above. They are
      * mutable, start as null, and are not compile-time constants, so the compiler does not inline
      * them into other classes. Readers always fetch the current value at run time.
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

     /**
      * SECONDS, SECONDS_small, SECONDS_PER_SOAL and SECONDS_PER_QUES are four distinct fields.
      * Each holds its own value and is null until assigned.
      */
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
     * The fields from here down are primitives and booleans, not text. Before assignment
     * classIdValue, IS_STREAMING and DirectData read 0, FILEJSSIZE reads 0L, and every boolean
     * reads false. A reader cannot tell an unassigned field from one explicitly set to 0 or false.
     */
    public static int classIdValue ;
    /**
     * classNameValue, boardNameValue and licenceid are Strings, so they read null until assigned.
     * That differs from the int fields around them, which start at 0.
     */
    public  static String classNameValue;
    public static String boardNameValue;
    public static int IS_STREAMING;
    public static String licenceid;
    public static int DirectData;

    /**
     * A long is 64 bits, so values beyond the int range fit here without wrapping. Assigning it
     * from an int expression that has already overflowed still stores the wrapped number.
     */
    public static long FILEJSSIZE;

    /**
     * This boolean and the ones below start false. If code only ever sets a flag to true and never
     * resets it, the flag keeps that value for the rest of the process.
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

    public static String starred;
    public static String starred_msg;
    public static String freemiumMsg1;
    public static String freemiumMsg2;
    public static String freemiumMsg3;

    /**
     * freemium4 has no "Msg" in its name, so it is unrelated to any freemiumMsg field. Searching
     * for freemiumMsg4 finds nothing.
     */
    public static String freemium4;

    public static String freemiummsg5;

    public static String freemiummsg6;

    /**
     * freemiummsg7 and freemiumMsg7 are different fields, and so are freemiummsg8 and
     * freemiumMsg8. Only the case of one letter differs. Assigning the lower-case spelling does
     * not change what a reader of the camel-case spelling sees.
     */
    public static String freemiummsg7;
    public static String freemiummsg8;
    /**
     * The freemiumMsg numbering here runs from 7 to 17. It is independent of the lower-case
     * freemiummsg5 to freemiummsg8 fields above. The two sets share no storage.
     */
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

    /**
     * review_weekly_test_jee_advanced is separate from review_mock_test_jee_advanced. Likewise,
     * each weekly-test review field is distinct from its mock-test counterpart with the same
     * suffix.
     */
    public static String review_weekly_test_jee_advanced;
    public static String submit;
    public static String are_you_sure_you_want_to_end_the_test;

     }
