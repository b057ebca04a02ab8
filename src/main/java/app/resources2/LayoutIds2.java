/*
 * Maps layout names to int ids in two ways. The first block writes each number as a literal, which
 * makes the field a compile-time constant that Java copies into every caller, so a changed value
 * reaches callers only when they are recompiled. The later blocks take their values from the
 * same-package R.layout class instead, so they follow whatever numbers are written there. The
 * class has only static fields, with no methods, shared state or call order to respect. Across the
 * literal block no number repeats, and within each naming group the values rise with the letter
 * but skip numbers, so no id can be worked out from a neighbour by arithmetic.
 */
package app.resources2;

public class LayoutIds2 {
    /**
     * Constant variable: javac puts 2131558471 straight into any code that reads layoutIdA, so
     * editing it here leaves already compiled callers with the old number.
     */
    public static final int layoutIdA = 2131558471;
    /**
     * The 0-suffixed capital names form their own rising run, from 2131558593 here to 2131558792
     * at layoutIdZ0. The distance from each plain name is not fixed: A0 minus A is 122, but F0
     * minus F is 2131558600 minus 2131558480, which is 120.
     */
    public static final int layoutIdA0 = 2131558593;
    /**
     * layoutIdA1 is the only capital name with a 1 variant. Its value, 2131558878, is one above
     * layoutIdLowerZ1 at the top of the lowercase 1 run, not inside the capital runs.
     */
    public static final int layoutIdA1 = 2131558878;
    public static final int layoutIdB = 2131558472;
    public static final int layoutIdB0 = 2131558594;
    public static final int layoutIdC = 2131558473;
    public static final int layoutIdC0 = 2131558595;
    /**
     * Runs skip numbers: layoutIdC is 2131558473 but layoutIdD is 2131558475. Stepping from one
     * letter to the next by adding 1 yields 2131558474, which no field here holds.
     */
    public static final int layoutIdD = 2131558475;
    public static final int layoutIdD0 = 2131558597;
    public static final int layoutIdE = 2131558478;
    public static final int layoutIdE0 = 2131558599;
    public static final int layoutIdF = 2131558480;
    public static final int layoutIdF0 = 2131558600;
    public static final int layoutIdG = 2131558481;
    public static final int layoutIdG0 = 2131558602;
    public static final int layoutIdH = 2131558482;
    public static final int layoutIdH0 = 2131558609;
    public static final int layoutIdI = 2131558483;
    public static final int layoutIdI0 = 2131558610;
    public static final int layoutIdJ = 2131558484;
    public static final int layoutIdJ0 = 2131558614;
    public static final int layoutIdK = 2131558485;
    /**
     * The 0 run jumps from 2131558614 at J0 to 2131558685 here, so sorting by letter and sorting
     * by value agree, but the spacing between neighbours varies widely.
     */
    public static final int layoutIdK0 = 2131558685;
    public static final int layoutIdL = 2131558488;
    public static final int layoutIdL0 = 2131558686;
    public static final int layoutIdM = 2131558489;
    public static final int layoutIdM0 = 2131558687;
    public static final int layoutIdN = 2131558490;
    public static final int layoutIdN0 = 2131558690;
    public static final int layoutIdO = 2131558491;
    public static final int layoutIdO0 = 2131558691;
    public static final int layoutIdP = 2131558492;
    public static final int layoutIdP0 = 2131558692;
    public static final int layoutIdQ = 2131558493;
    public static final int layoutIdQ0 = 2131558693;
    public static final int layoutIdR = 2131558494;
    public static final int layoutIdR0 = 2131558715;
    public static final int layoutIdS = 2131558495;
    public static final int layoutIdS0 = 2131558722;
    public static final int layoutIdT = 2131558497;
    public static final int layoutIdT0 = 2131558756;
    public static final int layoutIdU = 2131558498;
    public static final int layoutIdU0 = 2131558757;
    public static final int layoutIdV = 2131558499;
    public static final int layoutIdV0 = 2131558787;
    public static final int layoutIdW = 2131558500;
    public static final int layoutIdW0 = 2131558788;
    public static final int layoutIdX = 2131558501;
    public static final int layoutIdX0 = 2131558790;
    public static final int layoutIdY = 2131558502;
    public static final int layoutIdY0 = 2131558791;
    /**
     * Ends the plain capital run at 2131558503; the lowercase 0 run begins at the very next
     * number, 2131558504.
     */
    public static final int layoutIdZ = 2131558503;
    public static final int layoutIdZ0 = 2131558792;
    /**
     * Lowercase names use three runs: plain from 2131558430 to 2131558469, 0-suffixed from
     * 2131558504 to 2131558588, and 1-suffixed from 2131558796 to 2131558877. Each run lies wholly
     * below, between or above the capital runs, which is why no lowercase id equals a capital one.
     */
    public static final int layoutIdLowerA = 2131558430;
    /**
     * 2131558504 is one above layoutIdZ, so this run sits directly after the plain capital run and
     * below the capital 0 run that starts at 2131558593.
     */
    public static final int layoutIdLowerA0 = 2131558504;
    public static final int layoutIdLowerA1 = 2131558796;
    public static final int layoutIdLowerB = 2131558432;
    public static final int layoutIdLowerB0 = 2131558515;
    public static final int layoutIdLowerB1 = 2131558797;
    public static final int layoutIdLowerC = 2131558433;
    public static final int layoutIdLowerC0 = 2131558516;
    public static final int layoutIdLowerC1 = 2131558798;
    public static final int layoutIdLowerD = 2131558434;
    public static final int layoutIdLowerD0 = 2131558535;
    public static final int layoutIdLowerD1 = 2131558799;
    public static final int layoutIdLowerE = 2131558436;
    public static final int layoutIdLowerE0 = 2131558536;
    public static final int layoutIdLowerE1 = 2131558800;
    public static final int layoutIdLowerF = 2131558439;
    public static final int layoutIdLowerF0 = 2131558538;
    public static final int layoutIdLowerF1 = 2131558804;
    public static final int layoutIdLowerG = 2131558440;
    public static final int layoutIdLowerG0 = 2131558540;
    public static final int layoutIdLowerG1 = 2131558805;
    public static final int layoutIdLowerH = 2131558441;
    public static final int layoutIdLowerH0 = 2131558542;
    public static final int layoutIdLowerH1 = 2131558814;
    public static final int layoutIdLowerI = 2131558442;
    public static final int layoutIdLowerI0 = 2131558543;
    public static final int layoutIdLowerI1 = 2131558815;
    public static final int layoutIdLowerJ = 2131558445;
    public static final int layoutIdLowerJ0 = 2131558544;
    public static final int layoutIdLowerJ1 = 2131558816;
    public static final int layoutIdLowerK = 2131558448;
    public static final int layoutIdLowerK0 = 2131558545;
    public static final int layoutIdLowerK1 = 2131558817;
    public static final int layoutIdLowerL = 2131558449;
    public static final int layoutIdLowerL0 = 2131558546;
    public static final int layoutIdLowerL1 = 2131558818;
    /**
     * The 1 run jumps here from 2131558818 at L1 to 2131558835 at M1. Only the order is kept, not
     * the step size.
     */
    public static final int layoutIdLowerM = 2131558450;
    public static final int layoutIdLowerM0 = 2131558547;
    public static final int layoutIdLowerM1 = 2131558835;
    public static final int layoutIdLowerN = 2131558451;
    public static final int layoutIdLowerN0 = 2131558548;
    public static final int layoutIdLowerN1 = 2131558836;
    public static final int layoutIdLowerO = 2131558453;
    public static final int layoutIdLowerO0 = 2131558549;
    public static final int layoutIdLowerO1 = 2131558837;
    public static final int layoutIdLowerP = 2131558454;
    public static final int layoutIdLowerP0 = 2131558567;
    public static final int layoutIdLowerP1 = 2131558838;
    public static final int layoutIdLowerQ = 2131558455;
    public static final int layoutIdLowerQ0 = 2131558569;
    public static final int layoutIdLowerQ1 = 2131558839;
    public static final int layoutIdLowerR = 2131558456;
    public static final int layoutIdLowerR0 = 2131558571;
    public static final int layoutIdLowerR1 = 2131558840;
    public static final int layoutIdLowerS = 2131558457;
    public static final int layoutIdLowerS0 = 2131558573;
    public static final int layoutIdLowerS1 = 2131558859;
    public static final int layoutIdLowerT = 2131558461;
    public static final int layoutIdLowerT0 = 2131558576;
    public static final int layoutIdLowerT1 = 2131558869;
    public static final int layoutIdLowerU = 2131558464;
    public static final int layoutIdLowerU0 = 2131558577;
    public static final int layoutIdLowerU1 = 2131558871;
    public static final int layoutIdLowerV = 2131558465;
    public static final int layoutIdLowerV0 = 2131558578;
    public static final int layoutIdLowerV1 = 2131558872;
    public static final int layoutIdLowerW = 2131558466;
    public static final int layoutIdLowerW0 = 2131558579;
    public static final int layoutIdLowerW1 = 2131558873;
    public static final int layoutIdLowerX = 2131558467;
    public static final int layoutIdLowerX0 = 2131558586;
    public static final int layoutIdLowerX1 = 2131558875;
    public static final int layoutIdLowerY = 2131558468;
    public static final int layoutIdLowerY0 = 2131558587;
    public static final int layoutIdLowerY1 = 2131558876;
    public static final int layoutIdLowerZ = 2131558469;
    public static final int layoutIdLowerZ0 = 2131558588;
    /**
     * Closes the literal block. A new literal must not reuse any number above, because nothing
     * here checks for clashes, and two names with one value would be indistinguishable to any code
     * comparing ids.
     */
    public static final int layoutIdLowerZ1 = 2131558877;

    /**
     * Layouts named in code; their numbers are the ones aapt gives.
     */
    public static final int permissionItem = R.layout.layout_ids2_permission_item;
    /**
     * R has no import, so it resolves to app.resources2.R. Each field reads R.layout.layout_ids2_
     * followed by its own name in lower snake case; for example, participantItem reads
     * layout_ids2_participant_item. A new field must have a matching R.layout entry, or this class
     * will not compile.
     */
    public static final int participantItem = R.layout.layout_ids2_participant_item;
    public static final int remoteViewItem = R.layout.layout_ids2_remote_view_item;
    public static final int handoutItem = R.layout.layout_ids2_handout_item;
    public static final int studentPollOptionItem = R.layout.layout_ids2_student_poll_option_item;
    /**
     * activityVc and activityVcNative read separate entries, layout_ids2_activity_vc and
     * layout_ids2_activity_vc_native. Their values therefore come from two distinct R fields and
     * need not match.
     */
    public static final int activityVc = R.layout.layout_ids2_activity_vc;
    public static final int activityVcNative = R.layout.layout_ids2_activity_vc_native;

    /**
     * Named in the lecture-capture screens; their numbers are the ones aapt gives.
     */
    public static final int activityLecture = R.layout.layout_ids2_activity_lecture;
    /**
     * The Java name is kept as written; the R entry it reads still follows the
     * prefix-plus-snake-case rule, giving layout_ids2_activity_post.
     */
    public static final int activity_post = R.layout.layout_ids2_activity_post;
    public static final int annotationDialog = R.layout.layout_ids2_annotation_dialog;
    public static final int answerItem = R.layout.layout_ids2_answer_item;
    public static final int autoLoginLayout = R.layout.layout_ids2_auto_login_layout;
    public static final int bookmarkItem = R.layout.layout_ids2_bookmark_item;
    public static final int catalogItem = R.layout.layout_ids2_catalog_item;
    public static final int chatMessage = R.layout.layout_ids2_chat_message;
    /**
     * chatMessageWithName reads its own entry, layout_ids2_chat_message_with_name, rather than
     * sharing chatMessage's value. Code that picks one of the two by id sees two separate numbers.
     */
    public static final int chatMessageWithName = R.layout.layout_ids2_chat_message_with_name;
    public static final int commentDialog = R.layout.layout_ids2_comment_dialog;
    public static final int commentItem = R.layout.layout_ids2_comment_item;
    public static final int dialogDelete = R.layout.layout_ids2_dialog_delete;
    public static final int dialogError = R.layout.layout_ids2_dialog_error;
    public static final int digestItem = R.layout.layout_ids2_digest_item;
    public static final int digestLectureItem = R.layout.layout_ids2_digest_lecture_item;
    public static final int downloadedLectures = R.layout.layout_ids2_downloaded_lectures;
    public static final int flippedLectureItem = R.layout.layout_ids2_flipped_lecture_item;
    /**
     * Fragment layouts follow the same rule as item layouts: fragmentLiveLecture reads
     * layout_ids2_fragment_live_lecture. Nothing in this class separates screens from list rows.
     */
    public static final int fragmentLiveLecture = R.layout.layout_ids2_fragment_live_lecture;
    public static final int fragmentSubjectList = R.layout.layout_ids2_fragment_subject_list;
    public static final int fragmentTopicList = R.layout.layout_ids2_fragment_topic_list;
    public static final int globalSearch = R.layout.layout_ids2_global_search;
    public static final int itemLectureVideo = R.layout.layout_ids2_item_lecture_video;
    public static final int itemSchedule = R.layout.layout_ids2_item_schedule;
    public static final int itemYoutubeVideo = R.layout.layout_ids2_item_youtube_video;
    /**
     * The prefix is added even when the name itself starts with layout, giving
     * layout_ids2_layout_item_deleted, not a shortened form.
     */
    public static final int layout_item_deleted = R.layout.layout_ids2_layout_item_deleted;
    public static final int lectureItem = R.layout.layout_ids2_lecture_item;
    public static final int lectureListFragment = R.layout.layout_ids2_lecture_list_fragment;
    public static final int lessonPlanFragment = R.layout.layout_ids2_lesson_plan_fragment;
    public static final int lessonPlanTopicItem = R.layout.layout_ids2_lesson_plan_topic_item;
    public static final int loginLayout = R.layout.layout_ids2_login_layout;
    public static final int moduleListFragment = R.layout.layout_ids2_module_list_fragment;
    /**
     * myDigest and digestItem read different entries, layout_ids2_my_digest and
     * layout_ids2_digest_item. Renaming either field means renaming its R entry to match.
     */
    public static final int myDigest = R.layout.layout_ids2_my_digest;
    public static final int progressItem = R.layout.layout_ids2_progress_item;
    public static final int ratingDialog = R.layout.layout_ids2_rating_dialog;
    public static final int relatedVideosFragment = R.layout.layout_ids2_related_videos_fragment;
    public static final int scheduleActivity = R.layout.layout_ids2_schedule_activity;
    public static final int searchResultItem = R.layout.layout_ids2_search_result_item;
    public static final int selectableStringItem = R.layout.layout_ids2_selectable_string_item;
    public static final int selectedItemsFragment = R.layout.layout_ids2_selected_items_fragment;
    /**
     * sessionTopicsFragment reads layout_ids2_session_topics_fragment. The plural in the Java name
     * carries through unchanged into the R entry name.
     */
    public static final int sessionTopicsFragment = R.layout.layout_ids2_session_topics_fragment;
    public static final int slideItem = R.layout.layout_ids2_slide_item;
    public static final int slidePageItem = R.layout.layout_ids2_slide_page_item;
    public static final int slidesFragment = R.layout.layout_ids2_slides_fragment;
    public static final int subjectVideosFragment = R.layout.layout_ids2_subject_videos_fragment;
    public static final int subscriberItem = R.layout.layout_ids2_subscriber_item;
    public static final int toggleGridItem = R.layout.layout_ids2_toggle_grid_item;
    public static final int topicTagItem = R.layout.layout_ids2_topic_tag_item;
    public static final int unitItem = R.layout.layout_ids2_unit_item;
    public static final int videoItem = R.layout.layout_ids2_video_item;
    /**
     * questionItem comes after videoItem, out of alphabetical order. Position in this block has no
     * effect, because each field reads only its own R entry and none depends on another.
     */
    public static final int questionItem = R.layout.layout_ids2_question_item;
}
