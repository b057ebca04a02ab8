/*
 * Holds the app's user-facing text as public static String fields of one class, with no methods
 * and no logic of its own, so other code reads a field by name and shows or concatenates its
 * value. Every field except videos is static but not final, so any code can assign it a new value,
 * and each later read anywhere in the same process sees that new value. The initializers run in
 * source order when the class is first initialized, and none refers to another field, so their
 * order has no effect on the values. Many values are fragments with deliberate leading or trailing
 * spaces, line breaks or HTML markup, so their exact characters decide how joined or rendered text
 * comes out.
 */
package com.Mivinex.Sysavan.language;

/**
 * Declares no constructor, so Java supplies a public no-argument one, but an instance holds
 * nothing of its own: every field is static and shared by all readers.
 */
public class LanguageConstants
{
    /**
     * Same text as syllabus_coverage further down, but Java names are case sensitive, so these are
     * two independent fields; assigning one leaves the other unchanged. The "\n" splits the label
     * into two lines in any view that honours newlines.
     */
    public static String SYLLABUS_COVERAGE="SYLLABUS\nCOVERAGE";
    
    /**
     * Identical to summary_lvl2; each field can be reassigned separately, so keeping them equal is
     * up to whoever changes them.
     */
    public static String _10_question_20_00_min = "(10 Question | 20:00 Min)";
    /**
     * Six separate fields hold the same word "Settings": this one, nav_item_settings,
     * action_settings, title_settings, menu_settings and title_setting. Changing the word in one
     * place does not change the others.
     */
    public static String actionsettings = "Settings";
    public static String Accuracy = "Accuracy";
    public static String Attempts = "Attempts";
    public static String FRIENDS = "FRIENDS";
    public static String HISTORY = "HISTORY";
    /**
     * These five category labels overlap other fields: QUESTION_CATEGORY_NAME_ACCURACY matches
     * Accuracy, the correct and skipped labels match mcq_tag_correct_ans, correct_answers,
     * mcq_tag_skipped_ans and skipped_questions. Every one of them is still its own field.
     */
    public static String QUESTION_CATEGORY_NAME_CORRECT = "Correct Answers";
    public static String QUESTION_CATEGORY_NAME_INCORRECT = "Incorrect Answers";
    public static String QUESTION_CATEGORY_NAME_ACCURACY = "Accuracy";
    public static String QUESTION_CATEGORY_NAME_SKIPPED = "Skipped Questions";
    public static String QUESTION_CATEGORY_NAME_TIME = "Average Time";
    public static String Average_score = "Average score";
    public static String Overall_Average_Score = "Overall Average Score";
    /**
     * Ends with "is" and no space or colon, so a caller must add the separator itself:
     * aggregate_percenatge + " " + 72 + "%" gives "Your aggregate score percentage is 72%", while
     * leaving out the " " would run the words into "is72%".
     */
    public static String aggregate_percenatge = "Your aggregate score percentage is";
    /**
     * Five ten-point bands, from 51–60 up to 91–100, held only as display text. Nothing here maps
     * a score to a band, so the caller has to use its own bounds: a score of 74 satisfies 71 ≤ 74
     * ≤ 80 and takes seventy_percent_range.
     */
    public static String fifty_percent_range = "51% - 60%";
    public static String sixty_percent_range = "61% - 70%";
    public static String seventy_percent_range = "71% - 80%";
    public static String eighty_percent_range = "81% - 90%";
    public static String ninety_percent_range = "91% - 100%";
    /**
     * Point milestones in rising order: 100, 500, 1000, 2500 and 5000. They are text only.
     * Comparing a score with them means using the caller's own numbers, because parsing "100
     * points" would first need the " points" suffix removed.
     */
    public static String hundred_pts = "100 points";
    public static String five_hundred_pts = "500 points";
    public static String thousand_pts = "1000 points";
    public static String two_thousand_five_hndrd_pts = "2500 points";
    public static String five_thousand_pts = "5000 points";
    public static String default_pts = "Default";
    public static String zero_pt = "0 points";
    /**
     * Each of the five bonus labels reads plus sign, space, digit, space and the plural "points",
     * so the 1 case reads "+ 1 points". zero_pt above has no plus sign. Nothing here indexes them,
     * so a caller with a count from 0 to 5 must pick the matching field by hand.
     */
    public static String one_pt = "+ 1 points";
    public static String two_pts = "+ 2 points";
    public static String three_pts = "+ 3 points";
    public static String four_pts = "+ 4 points";
    public static String five_pts = "+ 5 points";
    public static String action_notification = "Notification";
    public static String app_id_facebook = "YOUR_FACEBOOK_APP_ID";
    public static String app_name = "Learning App";
    public static String dismiss = "DISMISS";
    /**
     * Longer forms of the drawer labels. close_drawer and open_drawer, and also drawer_close and
     * drawer_open, hold just "Close" and "Open".
     */
    public static String navigation_drawer_close = "Close navigation drawer";
    public static String navigation_drawer_open = "Open navigation drawer";
    
    
    public static String y = "Y";
    public static String abort = "Abort";
    public static String basic_geomatrical_ideas = "Basic Geomatrical Ideas";
    public static String board = "Board";
    public static String bullet = "\u2022";
    public static String card_number = "Card Number";
    public static String card_sync = "Update Card";
    public static String class_txt = "Class";
    public static String click = "Click";
    public static String ok = "OK";
    /**
     * The square brackets are part of the values, so "[on]" and "[off]" show with them unless a
     * caller strips them.
     */
    public static String off = "[off]";
    public static String on = "[on]";
    public static String completed_level_first = "Please complete your previous level first.";
    public static String confirm_pwd = "Confirm password";
    public static String content_title = "Your download is in progress";
    public static String cvv = "CVV";
    public static String data_pckg_change_info = "Data and package details in the app  will automatically change with the change in selected class from 'My Profile'";
    public static String details_to_personalize = "We need few details to personalize your experience";
    public static String details_to_personalize_dashboard = "The following details are required to help us personalize your dashboard as per your needs";
    public static String email_id = "Email ID";
    public static String enter_mobile_no_nd_tap_request_code = "Please enter your mobile number and tap on request code";
    public static String enter_new_password = "Enter new password";
    public static String enter_your_password = "Enter your password";
    public static String gender = "Gender";
    public static String get_tarted = "Let's get Started";
    public static String go_set_go_result_screen_close = "Close";
    public static String go_set_go_result_screen_header = "Test Results";
    public static String go_set_go_select_option_img = "Selected Option Status";
    /**
     * Each "\n" here is followed by a run of spaces that belongs to the string. A view that does
     * not trim lines shows them as indentation at the start of the second and third paragraphs.
     */
    public static String go_set_go_welcome_screen = "Welcome children, to a great way of testing your knowledge and refreshing your memory. As the name suggests 'Get Set Go', is a race to solve a set of multiple choice questions.\n       These will enable you to recall and reinforce learning and understanding of the main concepts in a topic, in a fun manner. The test will allow a quick but comprehensive revision of the\n       entire topic and at the same time you get to assess your performance. So put on your thinking caps and....Get..Set...Go! ";
    public static String go_set_go_welcome_screen_header = "Mivinex Get Set Go";
    public static String go_set_go_welcome_screen_start_test = "MCT";
    /**
     * The leading space lets the value follow another word directly, e.g. "Option 2" +
     * go_set_go_wrong_option reads "Option 2 Wrong Answer".
     */
    public static String go_set_go_wrong_option = " Wrong Answer";
    public static String got_it = "GOT IT";
    public static String Please_enter_your_feedback_and_rating = "Please enter your feedback and rating.";
    public static String Thanks_for_your_valuable_feedback = "Thanks for your valuable feedback!";
    public static String Aborted = "Aborted";
    public static String skip_quiz = "Skip";
    public static String Submit = "Submit";
    public static String abort_challenge_alert_msg = "Do you really wish to abort this challenge?";
    public static String back_button_text = "Back";
    public static String continueButton_button_text = "Continue";
    public static String country = "Country";
    public static String create = "CREATE";
    public static String create_password = "Create Password";
    public static String credit_card = " Credit Card";
    /**
     * Holds only a space and a unit letter, so the number comes from the caller: "3" + days_ago
     * gives "3 D". weeks_ago and week_ago hold " W" the same way, while a_hour_ago carries its own
     * "1".
     */
    public static String days_ago = " D";
    public static String dob = "DOB";
    public static String done = "Done";
    public static String email_address = "Email Address";
    public static String email_address_optional = "Email Address (Optional)";
    /**
     * Same texts as drm_error_not_supported and drm_error_unsupported_scheme below. They are
     * separate fields, so callers using different names can end up showing different wording after
     * one is reassigned.
     */
    public static String error_drm_not_supported = "Protected content not supported on API levels below 18";
    public static String error_drm_unsupported_scheme = "This device does not support the required DRM scheme";
    public static String error_field_required = "This field is required";
    public static String error_incorrect_password = "This password is incorrect";
    public static String error_invalid_email = "This email address is invalid";
    public static String error_invalid_password = "This password is too short";
    public static String expiry = "Expiry";
    /**
     * The trailing space is part of the value and shows up in any concatenation, e.g.
     * forgot_password + "?" gives "Forgot Password ?".
     */
    public static String forgot_password = "Forgot Password ";
    public static String have_login_password = "I have Login / Password";
    public static String in_learn = "LEARN";
    public static String in_pass_min = "6 characters minimum";
    public static String in_practice = "PRACTICE";
    public static String in_test = "TEST";
    public static String login = "LOGIN";
    public static String mct = "MCT";
    public static String or_sign_up_using = "OR SIGN UP USING";
    public static String other_products = "OTHER PRODUCTS";
    public static String package_includes_full_access = "Package includes full access :";
    public static String packet_free = "Paket Free Trial ";
    public static String password = "Password";
    public static String payment_failure_message = "The order has been cancelled";
    public static String phone_no = "Phone No.";
    public static String please_retake_test = "Please retake the test.";
    public static String please_verify_it = "Please verify it.";
    public static String prompt_email = "Email";
    public static String prompt_password = "Password";
    public static String proficient = "Proficient";
    public static String purchased = "PURCHASED";
    public static String question = "Question";
    public static String quiz = "Quiz";
    /**
     * The items are separated by <br> tags, so the lines break only when the text is rendered as
     * HTML; quiz_rules holds the same list with "\n" and tabs for plain views. The timing adds up:
     * 20 questions × 10 s = 200 s = 3 min 20 s ≈ 3.33 min, and that figure sits on its own line
     * after item 3.
     */
    public static String quiz_instruction = "1. Quiz will be played chapter wise.<br> 2. No. of questions: 20. <br>3. Duration: 10 sec for each question <br>3.33 mins for each quiz. <br> 4. You will not allowed to re-attempt a question.";
    /**
     * The six "\t" characters indent the "3.33 mins" continuation under item 3. How wide they look
     * depends on the view's tab width, so the alignment is not fixed.
     */
    public static String quiz_rules = "1. Quiz will be played chapter wise\n2. Number of questions : 20\n3. Duration : 10 sec for each question\n\t\t\t\t\t\t 3.33 mins for each quiz.\n4. You will not allowed to reattempt a question.";
    /**
     * The leading space separates the label from whatever comes before it in a concatenation, such
     * as an icon glyph or other text.
     */
    public static String resend_code = " Resend Code";
    public static String show = "show";
    public static String show_pwd = "show password";
    public static String sign_in = "Sign In";
    public static String subject = "Subject";
    public static String submit_assessment = "Submit Assessment";
    public static String swipe = "Swipe";
    /**
     * "&amp;" is an HTML entity. It shows as "&" only where the text passes through an HTML
     * parser; elsewhere the five characters appear as written.
     */
    public static String swipe_left_and_right_to_learn = "Swipe to slide left/ right to view\nLearn, Practice &amp; Test";
    public static String swipe_left_and_right_to_view_questions = "Swipe left and right to view questions";
    public static String swipe_left_to_view = "Swipe left to view ";
    public static String swipe_right_to_view = "Swipe right to view ";
    public static String swipe_right_to_view_questions = "Swipe right to view questions";
    public static String syllabus_coverage = "SYLLABUS\nCOVERAGE";
    /**
     * The "\n" stacks the two words, giving "Take" over "Test".
     */
    public static String take_ntest = "Take\nTest";
    public static String tap_to_retry = "Tap to Retry";
    public static String test = "Test";
    public static String title_activity_pager__my_package = "Pager_MyPackage";
    public static String title_exam_info = "Exam Info";
    public static String title_message = "Message";
    public static String title_messages = "Main";
    public static String title_no_subject = "No Name";
    public static String title_notes = "Notes";
    public static String title_pyp = "Previous Year Papers";
    /**
     * Trailing space after the colon, ready for a value: valid + 30 + " " + days gives "Valid: 30
     * Days". validity has a space before its colon and none after, and valid_till has no
     * punctuation, so each one needs different joining.
     */
    public static String valid = "Valid: ";
    public static String validity = "Validity :";
    public static String version = "Version :";
    public static String verify_number = "Verify Number";
    public static String please_wait_verifying = "Please wait...Verifying";
    public static String Em_APP = "The Learning App";
    public static String whatsapp_invite_friend_text = "Whatsapp Invite";
    public static String email_invite_friend_text = "Email Invite";
    public static String text_invite_friend_text = "Text Invite";
    public static String invite_friend_text = "Invite to play quiz against your friends";
    public static String Mivinex_Challeneg_Friends_quiz = "Hey there! I am using Mivinex Learning app to take quiz and check my preparation for Exams. Download “ Mivinex Learning app” to take quiz and assess your preparation level against your peers";
    public static String search_contact_string = "Search a friend to play with";
    public static String select_any_subject = "SELECT ANY SUBJECT";
    /**
     * The "\n" is followed by four spaces that are part of the text, so the second line starts
     * indented in views that do not trim.
     */
    public static String selected_any_subject = "You did not select any subject. Please select any subject\n    or another class.";
    public static String x = "X";
    public static String valid_till = "Valid till";
    public static String account_details = "ACCOUNT DETAILS";
    public static String attempted = "Attempted";
    public static String right = "Right";
    public static String wrong = "Wrong";
    public static String unanswered = "Unanswered";
    public static String skipped = "Skipped";
    public static String Points = "Points";
    public static String expert = "Expert";
    public static String proceed_to_buy = "PROCEED TO BUY";
    public static String enthusiast = "Enthusiast";
    public static String geek = "Geek";
    public static String know_it_all = "Know-it-all";
    public static String new_series = "New series";
    public static String already_a_member = "Already a member";
    public static String proceed = "Proceed";
    /**
     * Ends with three spaces after the colon, so a number appended directly keeps a gap:
     * mcq_questions + 20 gives "Questions :   20".
     */
    public static String mcq_questions = "Questions :   ";
    /**
     * The value is the String "20", not a number. Arithmetic needs Integer.parseInt(mcq_marks),
     * which returns 20, because mcq_marks + 5 joins the text into "205".
     */
    public static String mcq_marks = "20";
    public static String mcq_tag_correct_ans = "Correct Answers";
    public static String mcq_tag_wrong_ans = "Wrong Answers";
    public static String mcq_tag_skipped_ans = "Skipped Questions";
    public static String It_helps_in_replacing_damaged_tablets = "It helps in replacing damaged tablets.";
    public static String smart_study_embedded_tablet = "Smart study App Embedded Tablet";
    public static String mivinex_tablet_specs = "Mivinex Tablet Specs";
    public static String no_data_found_text = "No data found";
    /**
     * Ends with "of" and no trailing space, as do congtatulation_level_1 and
     * congtatulation_level_3, so the caller adds the gap: congtatulation_level_2 + " " + 70 gives
     * "...Score of 70".
     */
    public static String congtatulation_level_2 = "Congratulation!! Level 2 is qualified with a Score of";
    public static String mobile_number = "Mobile Number";
    public static String report_card = "Report Card";
    public static String name = "Name";
    public static String performance_needs = "Your performance needs";
    public static String Refer_a_Friend = "Refer a Friend";
    public static String mcq_previous = "Previous tests taken:";
    public static String mcq_title_practpaper_in = "Practice Papers";
    public static String mct_pract_message_1 = "You have not taken any test yet.";
    public static String logging_normal = "Normal";
    public static String finish_practice = "Finish Practice";
    public static String Submitting_quiz = "Submitting quiz...";
    public static String attempted_questions = "Attempted Questions";
    public static String Yes = "Yes";
    public static String mobile_no_or_email_add = "Mobile Number/Email Address";
    public static String city = "City";
    public static String Leaderboard = "Leaderboard";
    public static String Total_Challenges = "Total Challenges";
    public static String Point_Gained = "Point Gained";
    public static String Global_Rank = "Global Rank";
    public static String Your_Experience_Matters = "Your Experience Matters";
    public static String YOU_WON = "YOU WON!";
    public static String Play = "Play";
    public static String you = "You";
    public static String Result_Pending = "Result Pending!";
    public static String invite_five_friends = "Invite your 5 friends to use \nMivinex- The Learning App.";
    public static String Refer_your_friends = "Refer your friends";
    public static String Your_friends_earn = "Your friends earn";
    public static String please_enter_your_mobile_number_and_password_then_tap_on_request_code = "Please enter your mobile number and password then tap on request code";
    public static String request_code = "Request Code";
    public static String Add_Tablet_Barcode = "Add Tablet Barcode";
    public static String Score = "Score";
    public static String changing_the_way_how_students = "We are changing the way how students think about education. For students who choose to learn with us our app presents a flexible unique of Video based Learning.\nRequest a free demo and will send our experts to help you choose Learning path best suited to your needs";
    /**
     * request_a_call_back differs only in the case of its name but holds "Request a Call Back".
     * Picking the wrong case picks different capitalization.
     */
    public static String Request_a_call_back = "Request a call back";
    public static String receive_home_demo_call_msg = "You will receive a call from our expert to schedule Free Home Demo";
    public static String Choose_Demo_Date = "Choose Demo Date";
    public static String close = "Close";
    public static String Please_select_demo_date_first = "Please select demo date  first";
    public static String Choose_Your_Subject = "Choose Your Subject";
    
    /**
     * Drawer item labels. nav_item_notes duplicates title_notes, and nav_item_home duplicates
     * title_home, each as its own field.
     */
    public static String nav_item_home = "Home";
    public static String nav_item_schedule = "Schedule";
    public static String nav_item_mentor = "My Mentor";
    public static String nav_item_parent = "My Parent";
    public static String nav_item_notes = "Notes";
    public static String nav_item_reports = "Reports";
    public static String nav_item_settings = "Settings";
    public static String mcq_chapter_lst = "MCQ Chapter List";
    public static String request_a_call_back = "Request a Call Back";
    public static String Please_wait = "Please wait..";
    public static String list_of_subject = "List of Subjects";
    public static String renew_header_text = "Renewal Screen";
    public static String txt_lic_id_text = "Enter Renewal id:";
    public static String tabular_view = "Tabular View";
    public static String grid_view = "Grid View";
    public static String chart_view = "Chart View";
    public static String view_more = "View More...";
    public static String Test_Report_Summary = "Test Report Summary";
    public static String enable_background_audio = "Play in background";
    /**
     * The only final field. Its value is a constant expression, so it is a constant variable:
     * javac copies "Videos" into every class that reads it. Reading it does not trigger this
     * class's initialization, and a changed literal reaches other classes only after they are
     * recompiled. No assignment can replace it at run time.
     */
    public static final String videos = "Videos";
    
    public static String audio = "Audio";
    public static String text = "Text";
    public static String mcq_title_singlechapter = "Single Chapter";
    public static String mcq_title_chaptermode = "Select Mode";
    public static String mcq_title_chaptername = "Chapter Name";
    /**
     * Matches min_duration and the 20-minute duration in single_chapter_rules and
     * practice_papers_rules. Changing one does not change the others.
     */
    public static String mcq_title_mins = "20 mins";
    public static String mcq_title_practpaper = "Practice Paper";
    public static String mcq_select_level = "Select Level";
    public static String level_1 = "Level 1";
    public static String level_2 = "Level 2";
    public static String level_3 = "";
    /**
     * Both operands are literals, so javac folds the sum into the single value "Total Time
     * Allotted  :  ", with two spaces on each side of the colon. total_time_allotted holds the
     * same words with no separator.
     */
    public static String mcq_pract_total_alloted_time = "Total Time Allotted" + "  :  ";
    public static String mct_continue = "Continue";
    public static String days = "Days";
    /**
     * Identical to text_status_three; they are two fields kept equal only by their initial values.
     */
    public static String level_three_comprises_of_difficult_questions_a_learner_is_expected_to_score_at_least_60_to_qualify_for_the_practice_tests = "Level three comprises of difficult questions. A learner is expected to score at least 60% to qualify for the practice tests.";
    public static String level_compeleted = "This level has been completed Please go to next level.";
    public static String choose_any = "Choose any ";
    public static String mcq_total_marks = "Total Marks:";
    public static String mcq_total_ques = "Total Number of Questions:";
    public static String you_have_completed_all_level = "You have completed all the level.";
    public static String instructions = "Instructions";
    public static String you_will_not_be_allowed_to_reattempt_a_question = "You will not be allowed to reattempt a question.";
    public static String you_scored_caps = "YOU SCORED";
    public static String no_internet_quiz = "Quiz requires a working internet connection. Please check your that you are connected to the internet and try again.";
    public static String Time_s_up = "Time's up!";
    public static String total_questions = "Total Questions";
    
    /**
     * Same texts as error_drm_not_supported and error_drm_unsupported_scheme above, held again
     * under a different prefix.
     */
    public static String drm_error_not_supported = "Protected content not supported on API levels below 18";
    public static String drm_error_unsupported_scheme = "This device does not support the required DRM scheme";
    public static String storage_permission_denied = "Permission to access storage was denied";
    public static String close_drawer = "Close";
    public static String open_drawer = "Open";
    
    public static String mcq_pract_paper = "MCQ";
    public static String paymnet_product_id = "Your Product id is:";
    public static String mct_back = "Back";
    /**
     * The leading space sits between a caller's number and the words: 5 + mins_ago gives "5
     * minutes ago". a_min_ago carries its own "1" and uses the singular.
     */
    public static String mins_ago = " minutes ago";
    public static String weeks_ago = " W";
    /**
     * Read with single_chapter_rules (10 questions, 10 marks), the 60% threshold means 6 correct
     * answers: 6 / 10 = 60% qualifies and 5 / 10 = 50% does not. For level two, "equal
     * proportions" of 10 means 5 easy and 5 difficult.
     */
    public static String text_status_one = "Level one comprises of easy questions. A learner is expected to score at least 60% to qualify for the next level.";
    public static String text_status_two = "Level two comprises of easy and difficult questions in equal proportions. A learner is expected to score at least 60% to qualify for the next level.";
    public static String text_status_three = "Level three comprises of difficult questions. A learner is expected to score at least 60% to qualify for the practice tests.";
    public static String friend = "Friend";
    public static String me = "Me";
    /**
     * Twice min_duration: 40 minutes against 20. Both are full sentences with the number built in,
     * so changing a duration means editing the text.
     */
    public static String max_duration = "Duration: 40 Minutes";
    public static String min_duration = "Duration: 20 Minutes";
    public static String mcq_level_footer_message = "Note: You will be able to view the result after attempting the last question";
    public static String minutes = "Minutes";
    public static String mcq_result = "MCQ Test Results";
    public static String summary_lvl2 = "(10 Question | 20:00 Min)";
    /**
     * The two names differ only in case, yet the values differ: "Redeem Voucher" here and "Redeem
     * Offer" in redeem_voucher. The case of the name decides which one a caller gets.
     */
    public static String Redeem_Voucher = "Redeem Voucher";
    public static String redeem_voucher = "Redeem Offer";
    
    public static String practice_papers = "Practice Papers:";
    public static String single_chapter_test = "Single Chapter Test:";
    /**
     * Practice papers give 20 marks for 20 questions in 20 minutes, one mark and one minute per
     * question. Single-chapter levels give 10 marks for 10 questions in 20 minutes, two minutes
     * per question. Each " \n" leaves a trailing space before the break, and the dash in
     * single_chapter_rules is a literal non-ASCII character, so it depends on the source encoding.
     */
    public static String practice_papers_rules = "(a) Clear all levels of Single Chapter test for a chapter and you become eligible to take practice papers for that chapter \n(b) Paper duration: 20 minutes \n(c) Total Questions: 20 \n(d) Total Marks: 20";
    public static String single_chapter_rules = "(a) Clear one level and you become eligible to take the next level (Pass percentage – 60%) \n(b) Paper duration: 20 minutes for each level \n(c) Total Questions: 10 \n(d) Total Marks: 10";
    public static String congtatulation_level_1 = "Congratulation!! Level 1 is qualified with a Score of";
    public static String congtatulation_level_3 = "Congratulation!! Level 3 is qualified with a Score of";
    
    public static String total_time_allotted = "Total Time Allotted";
    public static String time_taken_caps = "TIME TAKEN";
    /**
     * Holds <b> and <font> markup around a word with a trailing space. The tags only turn into
     * bold coloured text in an HTML-rendering view; elsewhere they appear as written.
     */
    public static String improvement = "<b><font color='#37CA57'>improvement </font></b>";
    public static String Please_wait_to_load_data = "Please wait to load data";
    
    
    /**
     * The "\n" is followed by a space, so the second line starts with a blank in views that keep
     * it.
     */
    public static String no_connection_found = "No internet connection found. \n Check your connection or try again.";
    public static String no_friends_text = "Currently you have no friends. Invite friends to challenge them in a quiz.";
    public static String no_contact_found = "No contact found";
    public static String You_do_not_have_any_friend_Online = "You do not have any friend Online.";
    
    public static String test_prep_app_des = "Get the best Test prep app for iit- jee and other engineering exam.";
    
    public static String select_class = "Select Class";
    
    /**
     * In a Java string the "<![CDATA[" and "]]>" markers are ordinary characters; only an XML
     * parser gives them meaning. The \" escapes put plain double quotes into the value.
     * terms_amp_condition wraps its text the same way.
     */
    public static String test_string = "<![CDATA[<font color=\"#000000\"><b>\"Progress\"</b></font>]]>";
    
    public static String select_subject = "Select Subject for Quiz";
    
    public static String this_week = "This Week";
    public static String last_week = "Last Week";
    
    public static String start_quiz_to_win_challenge = "Start the quiz to win this challenge";
    public static String total_questions_caps = "TOTAL QUESTIONS";
    public static String end_quiz = "End Quiz";
    public static String option1 = "Option 1";
    public static String option2 = "Option 2";
    public static String option3 = "Option 3";
    public static String Choose_your_language = "Choose your language.";
    
    public static String points_gained = "Points Gained";
    public static String waiting = "Waiting";
    
    public static String Congrats_You_Won = "Congrats! You Won!";
    public static String thank_you = "Thank you";
    public static String leaving_challenge_alert_msg = "Leaving the quiz will be considered as loss and the opponent will be declared as winner";
    /**
     * Same text as Leaderboard, in a separate field whose name differs only in case.
     */
    public static String leaderboard = "Leaderboard";
    public static String buy_packages = "Buy Packages";
    public static String Congratulation = "Congratulation !";
    
    public static String you_have_run_out_of_time = "You have run out of time";
    public static String video = "Video";
    public static String retake_quiz = "Take Again";
    public static String view_full_list = "VIEW FULL LIST";
    public static String start_challenge = "Start Challenge";
    public static String quiz_leaderboard = "Quiz Leaderboard";
    public static String your_point_will_add_to_the_leader_board_rank = "Your point will add to the leader board rank";
    public static String add_my_schedule = "Add My Schedule";
    
    public static String _4_digit_code_has_been_sent_to_n_9876543210 = "4 Digit code has been sent to  9876543210";
    public static String otp_has_been_sent_to = "Otp has been sent to your mobile number ";
    public static String numbers = "140523xxxx";
    public static String Address = "Address";
    public static String edit = "Edit";
    public static String area = "Area";
    public static String state = "State";
    public static String Please_select_any_class_first = "Please select any class first.";
    public static String Area_Check = "Please enter your area  first";
    public static String Please_enter_your_address_first = "Please enter your address first";
    public static String Please_enter_your_password = "Please enter your password.";
    public static String password_didnot_match = "Entered password did not match.";
    public static String Please_enter_your_mobile_number = "Please enter your mobile number.";
    public static String Please_select_language_first = "Please select any language to change language";
    public static String change_password = "Change Password";
    public static String Data_available_is_of_last = "Data available is of last";
    public static String we_are_fetching_your_information_nplease_wait = "We are fetching your information. Please wait...";
    public static String query = "QUERY";
    public static String mcq_answers = "MCQ Details";
    public static String your_answer = "Your Answer";
    public static String correct_answer = "Correct Answer";
    public static String explanation = "Explanation";
    public static String retry = "Retry";
    public static String my_packages = "My Packages";
    public static String challenge_friend = "Challenge Friend";
    public static String challenge_friends = "Challenge Friends";
    public static String multiple_chapter = "Multiple Chapters";
    public static String subjects_list = "Subjects List";
    public static String start_time = "Start Time";
    public static String welcome_back = "";
    
    public static String level_very_easy = "Level: Very Easy";
    
    public static String diagnostic_test = "Diagnostic Test";
    public static String are_busy_getting_best_learning = "While we are busy getting best learning experience to you, please share your app experience or tell us how to improve";
    public static String time_taken = "Time Taken";
    
    public static String choose_your_package = "Choose Your Package";
    
    public static String action_settings = "Settings";
    public static String mivinex_adaptive_test = "Mivinex Adaptive Test";
    public static String action_search = "Search";
    public static String application_name = "ExoPlayer Demo";
    public static String error_querying_decoders = "Unable to query device decoders";
    public static String logging = "Logging";
    public static String welcome = "Welcome!";
    public static String hostname = "EBS";
    public static String title_shedule = "Schedule";
    public static String title_activity_main = "MainActivity";
    public static String title_home = "Home";
    public static String hello_blank_fragment = "Hello blank fragment";
    public static String title_reports = "Report";
    public static String title_settings = "Settings";
    public static String next = "Next";
    public static String previous = "Previous";
    public static String today = "Today";
    public static String yesterday = "Yesterday";
    public static String Sorry_no_data_found = "Sorry, no data found.";
    public static String test_paused = "Test Paused";
    public static String dear_user_you_have_used_all_the_limted_data = "Dear user, you have used all the limted data.";
    public static String text_UserEmailID = "Not Available";
    public static String something_went_wrong_text = "Something went wrong, please try again later.";
    public static String facebook = "Facebook";
    public static String twitter = "Twitter";
    public static String failed = "Playback failed";
    public static String drm_error_unknown = "An unknown DRM error occurred";
    
    public static String sub_subject = "Sub-Subject";
    
    public static String rank = "Rank";
    
    public static String lets_start_quizing = "Let's Start Quizzing";
    public static String earn_points_info = "For every quiz you take, you will earn points on the below mentioned criteria";
    public static String earn_badges_info = "You can now earn badges as per below mentioned criteria for Quiz";
    public static String novice = "Novice";
    public static String lets_start_learning = "Let's Start Learning";
    public static String abort_test = "Abort Test";
    public static String end_test = "END TEST";
    public static String end_assessment = "End Assessment";
    public static String correct = "Correct";
    public static String review_test = "Review Test";
    public static String review_adaptive_test = "Review Adaptive Test";
    /**
     * This value is in Indonesian, while Your_Trial_Expired holds an English message of the same
     * kind. Which one a reader gets depends only on which field it names.
     */
    public static String trial_expired = "Masa uji coba Anda berakhir";
    public static String thank_you_for_your_interest_we_will_get_in_touch_with_you_shortly = "Thank you for your interest. We will get in touch with you shortly.";
    public static String result = "Result";
    public static String review = "REVIEW";
    public static String UserEmailID = "Users Email ID";
    public static String Project_Name = "Project Name";
    public static String License_Status = "License Status";
    public static String License_ExpiryDtae = "License Expiry Date-Time";
    public static String LicenseServiceVersion = "Licenese Service Version";
    public static String text_LicenseServiceVersion = "1.0";
    public static String text_License_id_Start_Date_time = "04-02-15 10:15am";
    public static String License_id = "License id";
    public static String License_id_Start_Date_time = "04-02-15 10:15am";
    public static String numbers_license = "1000011";
    public static String numbers_license_key = "AAAA-BBBB-CCCC-DDDD";
    public static String numbers_license_status = "Activated";
    public static String numbers_license_LicenseExpiryDtae = "04-02-15 10:15am";
    /**
     * Per these messages, each invited friend starts with a 7-day trial, and the referrer gets 7
     * more days once all 5 have signed up. entitled_to_get_extended limits that extra 7 days to a
     * single time.
     */
    public static String Once_they_download_and_sign_up = "Once they download and sign up by clicking on the link shared, they will get 7 days free trial.";
    public static String 	After_you_all_friends = "After your all 5 friends sign up, you'll receive additional 7 days free access.\nSo start sharing!";
    public static String Start_referring_now = "Start referring now!";
    
    public static String invite_friends = "Invite Friends";
    
    public static String marks = "Marks";
    public static String take_test = "TAKE TEST";

    /**
     * No_Mcq_available and no_mcq_available are different fields whose texts differ in one word's
     * spelling, so an equality check between them returns false.
     */
    public static String No_Mcq_available = "There is no MCQ Service is availabe for this chapter";

    public static String my_performance_level = "My Performance Level-";
    public static String no_exam_today = "No Exam Today";
    public static String Random_Player = "Random Player";
    /**
     * Holds "Please wait..", the same text as Please_wait, under an unrelated name.
     */
    public static String explore_learning = "Please wait..";
    public static String Mivinex_IIT_JEE_App = "Mivinex IIT - JEE App";
    public  static String level_three_compromises_of_difficult_ques_ntions_a_learner_is_expected_to_score_at_nleast_60_to_qualify_for_the_practice_ntests = "";


    public static String select_board = "Select Board";

    public static String title_seelect_subject = "Select Subject";

    public static String gsg_multi_level = "Multiple Level";


    public static String my_prof = "My Profile";
    public static String change_class = "Change Your Class";


    /**
     * Uses a plain "&", unlike start_qa, which writes the &amp; entity.
     */
    public static String Do_you_want_quit = "Do you want quit Q&A ?";

    public static String correct_answers = "Correct Answers";
    public static String Avg_Speed = "Avg Speed";

    public static String Attempted_Test_History = "Attempted Test History";
    public static String CHANGE = "CHANGE";
    public static String CLICK_HERE_TO_SUBSCRIBE = "CLICK HERE TO SUBSCRIBE";
    public static String City_check = "Please enter your city  first";
    public static String Email_application_is_not_installed = "Email application is not installed !";
    public static String Enter_your_code = "Enter your code";
    public static String Extend_Your_Free_Trial = "Extend Your Free Trial";
    public static String Mivinex = "Mivinex";
    public static String Facebook_is_not_installed = "Facebook is not installed !";
    public static String Field_cannot_be_empty = "Field cannot be empty!";
    public static String Invitation_for_Challenge_Friends = "Invitation for Challenge Friends";
    public static String Language_Preferences = "Language Preferences";
    public static String License_Key = "LICENSE KEY";
    public static String No_offline_content_found = "No offline content found";
    public static String No_quiz_data_available = "No quiz data available !";
    public static String Not_Now = "Not Now";
    public static String Notifications = "Notifications";
    public static String Novoice = "Novoice";
    public static String Other_Students_are_Learning = "Other Students are Learning";
    /**
     * Starts with a space and has "\n" followed by four spaces, so both lines begin with blanks
     * unless the view trims them.
     */
    public static String Password_Successfully_Changed = " Password Successfully\n    Changed";
    public static String Phone = "Phone";
    public static String Please_select_atleast_one_friend = "Please select atleast one friend.";
    public static String Request_a_Free_Home_Demo = "Request a Free Home Demo";
    /**
     * Padded with spaces on both sides, which widens the label where it is drawn. Calling trim()
     * on it removes the padding; login_with_otp is padded the same way.
     */
    public static String START_REFERRING = "   START REFERRING    ";
    public static String Save = "Save";
    public static String Success_Submit = "You have successfully submitted.";
    public static String TIME_SPENT = "TIME SPENT";
    public static String Take_Quiz = "Take Quiz";
    public static String Terms_and_Conditions = "* Terms and Conditions:";
    public static String Twitter_is_not_installed = "Twitter is not installed !";
    public static String Unlimited_Access_for_next = "Unlimited Access for next";
    public static String Update_My_Profile = "Update My Profile";
    public static String What_class_are_you_from = "What class are you from?";
    public static String What_exam_preparing = "What exam are you preparing?";
    public static String WhatsApp_is_not_installed = "WhatsApp is not installed !";
    public static String Whats_your_board = "Whats your board?";
    public static String You_earn_too = "You earn too!";
    public static String Your_Trial_Expired = "Your Trial Expired";
    public static String Your_opponent_won = "Your opponent won.";
    /**
     * Unlike days_ago, this value already includes its number, so it is used as is, not appended
     * after a count.
     */
    public static String a_hour_ago = "1 H";
    public static String a_min_ago = "1 minute ago";
    public static String abort_challenge = "Abort Challenge";
    public static String action_sign_in = "Sign in or register";
    public static String action_sign_in_short = "Sign in";
    public static String active = "Active";
    public static String adaptive_test = "Adaptive Test";
    public static String adaptive_test_result = "Adaptive Test Result";
    public static String adaptive_test_result_analysis = "Adaptive Test Result Analysis";
    public static String add = "Add";
    public static String add_values = "Add values to the chart";
    public static String all_subjects = "All Subjects";
    public static String allredy_puchased_package = "You have already purchased this package, please select another package.";
    public static String app_name_dup = "ESSA";
    public static String apply = "APPLY";
    public static String apply_coupon = "Apply Coupon";
    public static String below_50 = "Below 50%";
    public static String btn_multiple_chapter_test = "Multiple Chapter Test";
    public static String buy = "BUY";
    public static String buy_a_tablet = "Buy a Tablet";
    public static String buy_study_package_offline = "Buy Study Package offline";
    public static String call = "Call";
    public static String cancel = "Cancel";
    public static String cart = "Cart";
    public static String challenge = "Challenge";
    public static String chat = "Chat";
    public static String choose_your_chapter = "Choose Your Chapter";
    public static String continue_practice = "Continue Q&A";
    public static String continue_quiz = "Continue Quiz";
    public static String continue_to_payment = "Continue to Payment";
    /**
     * No trailing space, so an amount needs one added: currency + " " + 499 gives "Rs. 499".
     */
    public static String currency = "Rs.";
    public static String custom = "Custom";
    public static String day = "Day";
    public static String debit_card = " Debit Card";
    public static String do_it_later_from_profile = "Do it later from My Profile section";
    public static String dont_have_account = "Don't have an account?";
    public static String download_app_now = "Download the app now!";
    public static String download_ticker = "Downloading pdf";
    /**
     * Same "Close" and "Open" as close_drawer and open_drawer; navigation_drawer_close and
     * navigation_drawer_open hold longer forms.
     */
    public static String drawer_close = "Close";
    public static String drawer_open = "Open";
    public static String end = "End";
    public static String end_date = "End Date";
    public static String end_quiz_alert_msg = "Do you really wish to end quiz ? ";
    public static String end_test_confirmation = "Are you sure to end the test?";
    public static String entitled_to_get_extended = "# You are entitled to get extended 7 days free access only once after referring 5 friends.";
    public static String feedback = "Feedback";
    public static String free_taril_expired = "Your 7 days free trial has been expired.";
    public static String free_trial = "free trial";
    public static String get_started = "GET STARTED";
    public static String gsg_continue = "Continue";
    /**
     * Lines are broken with "\n" followed by indenting spaces. The text from "Practise hard to get
     * a perfect score" onward repeats word for word in gsg_single_level_msg, but editing one does
     * not change the other.
     */
    public static String gsg_multi_level_msg = "Select multiple chapters from a particular subject on which you would like to test yourself. Choose the chapters and start the\n       quiz. This will eventually help you in improving your chances of fetching valuable marks in the coming exam season.\n       Select multiple chapters from a particular subject on which you would like to assess your understanding and memory.\n       Practise hard to get a perfect score. GET SET GO can be taken as an individual revision exercise or as a group activity,\n       where each group is allocated one question. If the answer given by the first group is incorrect, the second group gets a\n       chance. If the answer is still incorrect, then the correct answer will appear automatically.  ";
    public static String gsg_single_level = "Single Level";
    public static String gsg_single_level_msg = "Make your choice by selecting a particular chapter from any of the subjects to test your preparation level. Practice hard to get a perfect score.\n       Start the GET SET GO, by selecting a particular chapter from any of the subjects to assess your understanding and memory.\n       Practise hard to get a perfect score. GET SET GO can be taken as an individual revision exercise or as a group activity,\n       where each group is allocated one question. If the answer given by the first group is incorrect, the second group gets a\n       chance. If the answer is still incorrect, then the correct answer will appear automatically.  ";
    /**
     * Its first two sentences match changing_the_way_how_students, but this one uses <br> and <b>
     * instead of "\n", so it lays out as intended only under HTML rendering.
     */
    public static String heading_text_call_back = "We are changing the way how students think about education. For students who choose to learn with us our app presents a flexible unique of Video based Learning.<br><b>Request a call back</b> and will send our experts to help you choose Learning path best suited to your needs.";
    public static String heading_text_home_demo = "Mivinex is revolutionizing the way students think about education. We help you gain concept clarity through a variety of visual, engaging and fun lessons. Now personalize your learning journey by talking to our experts by booking a <b>FREE COUNSELLING SESSION</b> right away.?";
    /**
     * Indonesian counterparts of nearby English labels. indo_pass_min matches in_pass_min, and
     * indo_days starts with a space like days_ago, so 7 + indo_days gives "7 Hari".
     */
    public static String indo_class = "Kelas";
    public static String indo_days = " Hari";
    public static String indo_no_data = "Tidak ada data yang tersedia.";
    public static String indo_pass_min = "minimal 6 karakter";
    public static String indo_pass_valid = "Masukkan 6 digit kata sandi";
    public static String indo_privacy = "Kebijakan Privasi";
    public static String indo_submit_tes = "KIRIM TES";
    public static String indo_tc = "Sayarat dan Ketentuan";
    public static String indo_tes_count = "Latihan Soal";
    public static String indo_valid_email = "Silakan masukkan alamat email Anda yang valid terlebih dahulu.";
    public static String interested = "Interested";
    public static String just_now = "Just now";
    public static String learn = "Learn";
    public static String learn_at_your_own_pace_with_adaptive_test = "Learn at your own pace with Adaptive test";
    public static String lets_play = "Let's Play";
    public static String login_small_caps = "Login";
    public static String login_to_view_package = "Please login to view package";
    public static String login_with_otp = "   Login with OTP  ";
    public static String login_with_otp_or_pwd = "Login with OTP or Password";
    public static String logout = "Logout";
    public static String mcq_tag_attempted_questions = "Attempted Questions";
    public static String mcq_tag_total_questions = "Total Number of Questions";
    public static String mct_choosechapters = "Choose Chapters";
    public static String menu_settings = "Settings";
    public static String my_downloads = "My Downloads";
    public static String name_on_card = "Name on Card";
    public static String no_challenge_text = "No challenges found.";
    public static String no_connection = "No Connection";
    public static String no_mcq_available = "There is no MCQ Service is available for this chapter";
    public static String not_subscribed_package = "You have not subscribed to any study online packages. Study online packages provide long term validity.";
    public static String not_subscribed_subject_packages = "You have not subscribed to any subject based packages. Subject based packages provide long term validity.";
    public static String not_taken_any_Quiz = "You have not taken any Quiz.";
    public static String open = "Open";
    public static String otp_code = "Otp Code";
    public static String package_details = "PACKAGE DETAILS";
    public static String paymnet_success = "Thanks for your shopping!";
    public static String performance_excellent_all_levels = "Your Performance is excellent. You have completed all levels.";
    public static String performance_excellent_next_level = "Your Performance is excellent. Please continue to the next level.";
    public static String permission_rationale = "Contacts permissions are needed for providing email completions.";
    public static String practice = "Practice";
    public static String printButton_button_text = "Print";
    public static String privacy_policy = "Privacy Policy";
    public static String product_description = "Product Description";
    public static String profile_completeness = "Profile Completeness ";
    public static String profile_details = "PROFILE DETAILS";
    public static String progres = "PROGRESS";
    /**
     * Holds "Report Card", the same as report_card, while progres, one letter shorter, holds
     * "PROGRESS".
     */
    public static String progress = "Report Card";
    public static String promotions = "Promotions";
    public static String questions = "Questions";
    /**
     * The "\n" splits the prompt into two lines.
     */
    public static String rate_star_app_store = "Enjoying Learning!\nTap a star to rate it on Play store";
    public static String rate_us = "Rate Us";
    public static String refer_add_friend = "Refer/ Add a friend";
    public static String report_an_error = "Report An Error";
    public static String school = "School";
    public static String school_wise = "SCHOOL WISE";
    public static String select_chapter = "Select Chapter";
    public static String select_country = "Select Country";
    public static String select_language_text = "Select Language of your choice";
    public static String select_payment_option = "Select Payment option";
    public static String select_the_level_of_test = "Select the level of Test";
    public static String send_invite = "SEND INVITE";
    public static String service = "Service";
    public static String session_line1 = "Multiple Accounts Login";
    public static String session_line2 = "An active session is detected on another device. You have been logged out from this device. Please login again.";
    public static String session_relogin_button = "Okay, Got It";
    public static String share_on_social_media = "Share on social media";
    public static String share_using = "Share using";
    public static String sign_up = "SIGN UP";
    public static String single_chapter = "Single Chapter";
    public static String skip_quiz_alert_msg = "Are you sure you want to skip these details. Skipping these details will not capture your rank, country, state and school wise on leader boards.";
    public static String skipped_questions = "Skipped Questions";
    /**
     * The \" escapes put literal double quotes around My Profile in the message, and
     * sorry_not_to_show_rank does the same.
     */
    public static String sorry_not_found_city_rank = "Sorry we are unable to show your rank city wise. Please update your city details in \"My Profile\" section.";
    public static String sorry_not_to_show_rank = "Sorry we are unable to show your rank state wise. Please update your country, state and city details in \"My Profile\" section.";
    public static String start = "START";
    public static String startTest_button_text = "Start Test";
    public static String start_challenge_text = "You can start without the opponent. They can accept the challenge later.";
    public static String start_date = "Start Date";
    public static String start_practice = "Start Practice";
    /**
     * Like swipe_left_and_right_to_learn, the "&amp;" here reads as "&" only under HTML rendering.
     */
    public static String start_qa = "Start Q &amp; A";
    public static String start_quiz = "Start Quiz";
    public static String start_test = "Start Test";
    public static String state_wise = "STATE WISE";
    public static String subject_based = "SUBJECT BASED";
    public static String subscription_text = "Unlimited Access for 10 Days";
    public static String terms_amp_condition = "<![CDATA[Terms & Conditions]]>";
    public static String the_best_learning_experience = "We constantly improve our content to give you the best learning experience.";
    public static String the_learner_will_attempt_the_questions_based_on_his_understanding = "The learner will attempt the questions based on his understanding.";
    public static String the_learners_will_not_be_able_to_re_attempt_the_questions_once_answered_skipped = "The learners will not be able to re-attempt the questions once answered / skipped.";
    public static String the_learning_app = "The Learning App";
    public static String the_test_moved_from_simple_to_complex_level_for_the_learner_to_attempt = "The test moved from Simple to Complex level for the learner to attempt.";
    /**
     * Ends with a colon and no trailing space, so appending a time directly gives "Time Remaining
     * :05:00"; the caller adds the space.
     */
    public static String time_remaining = "Time Remaining :";
    public static String title = "Title";
    public static String title_activity_base_fragment = "Explore Learning";
    public static String title_fav_formula_booklet = "Favourite Formulas";
    public static String title_formula_booklet = "Formulas";
    public static String title_sel_exam = "Select Exam";
    public static String title_select_class = "SELECT CLASS";
    public static String title_select_grade = "PLEASE SELECT THE GRADE TO ACTIVATE";
    public static String title_setting = "Settings";
    public static String to_extend_free_taril = "To extend your free trial, refer your 5 friends.";
    public static String topic = "Topic";
    public static String try_again = "Try Again!";
    public static String try_again_btn = "TRY AGAIN";
    public static String update_city = "Update City";
    public static String verify = "Verify";
    public static String view_analysis = "VIEW ANALYSIS";
    public static String waiting_for_opponent = "Waiting for opponent";
    /**
     * Same " W" as weeks_ago; two names for one value, each reassignable on its own.
     */
    public static String week_ago = " W";
    public static String welcome_to_quiz = "Welcome to Mivinex TLA Quiz";
    public static String welecome_to_mivinex_the_learning_app = "Welecome to Mivinex \u2013 The Learning App";
    public static String wrong_answers = "Wrong Answers";
    public static String your_existing_SD_card = "Update your existing SD card";
}
