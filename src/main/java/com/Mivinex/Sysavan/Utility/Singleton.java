/*
 * Holds one process-wide object whose public fields carry selections, flags, lists and purchase
 * details between screens: one screen writes a field and a later one reads it through getInstance.
 * The instance is created eagerly when the class loads and can be swapped with setInstance. The
 * static fields belong to the class, so they keep their values across such a swap while the
 * instance fields do not. No method here reads or writes any field, so every value is set and read
 * only by callers, and object fields without an initializer stay null until a caller assigns them.
 */
package com.Mivinex.Sysavan.Utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.Mivinex.Sysavan.Models.FriendModel;
import com.Mivinex.Sysavan.Models.MediaData;
import com.Mivinex.Sysavan.Models.ModelChapterList;
import com.Mivinex.Sysavan.Models.ModelChieldSubData;
import com.Mivinex.Sysavan.Models.ModelMost_WatchedVideos;
import com.Mivinex.Sysavan.Models.ModelSubjectList;
import com.Mivinex.Sysavan.Models.Model_Chapter_PriceList;
import com.Mivinex.Sysavan.Models.Model_Content_data;
import com.Mivinex.Sysavan.Models.Model_Last_Watched_Item;
import com.Mivinex.Sysavan.Models.Model_Topic;
import com.Mivinex.Sysavan.Models.Model_classData;
import com.Mivinex.Sysavan.Models.Model_paymentGaetway;
import com.Mivinex.Sysavan.Models.UserRank;
import com.Mivinex.Sysavan.QrCode_Package.Model_carousel;
import com.Mivinex.Sysavan.TakeTest.models.ModelReviewQuestionForCreateTest;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.SubjectVideo;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class Singleton {
    /**
     * Built during class initialization, so getInstance never returns null unless setInstance is
     * later given null.
     */
    private static Singleton instance = new Singleton();
    public boolean is_from_class;
    /**
     * Several int positions share one declaration; as primitive fields they start at 0 rather than
     * null, so a reader cannot tell an unset position from position 0.
     */
    public int Current_pos, stream_position, theme_color, class_position, video_postion, from_where, vid_pos;
    public double latitude;
    public double longitude;
    public int icon_color;
    public int dup_current_pos;
    public int ebs_transaction_discount;
    public boolean isImageUploaded;
    public FriendModel friendModel;

    public Bitmap send_crop_image;

    /**
     * Maps like this one are created with the instance, so callers can put into them without a
     * null check; lists declared without an initializer, such as content_data just below, start as
     * null and must be assigned before use.
     */
    public HashMap<String, String> has_subject_id = new HashMap<>();
    public ArrayList<Model_Content_data> content_data;
    public ArrayList<ModelChieldSubData> content_data_chield_sub;
    public ArrayList<Model_Content_data> list_data_detail;
    public ArrayList<Model_paymentGaetway> list_data_getway;
    public ArrayList<String> arr_lpt_frgmnt = new ArrayList<>();
    public ArrayList<String> arr_lpt_nav = new ArrayList<>();

    public ArrayList<Model_Topic> topic_list;
    public AppBarLayout appbar;
    public ArrayList<FriendModel> selected_friend_list = new ArrayList<FriendModel>();
    public HashMap<String, String> has_subject_id_higer = new HashMap<>();
    public long last_play_position, last_play_position2;
    public ArrayList<Model_carousel> offer_list = new ArrayList<>();
    public int chart_index;
    public List<MediaData> mediaDataList = new ArrayList<>();
    public List<SubjectVideo> school_at_home_mediadata = new ArrayList<>();

    /**
     * Static members are shared by every Singleton object and reachable without getInstance, so
     * replacing the instance through setInstance leaves these values in place.
     */
    public static String Service_url = "", Service_name = "";
    public static long Service_content_id = 0;
    public static int Service_icon_color = 0;
    public static String Service_id_board = "";
    public static String Service_name_board = "";
    public static String Service_id = "";
    public static boolean is_from_PlayerActivity = false;
    public static boolean is_from_Learn_video = false;
    public String package_subject_idtle;
    /**
     * coupun_id starts empty but package_id, declared in the same statement, has no initializer
     * and starts as null.
     */
    public String coupun_id = "", package_id;
    /**
     * All of these static strings start empty rather than null, so calling length or equals on
     * them before any assignment does not throw.
     */
    public static String ebs_transaction_discount_eyse = "", ebs_transaction_amount_eyse = "", ebs_email_eyse = "", eyse_package_amount = "", eyse_coupon_code = "", eyse_coupon_id = "",
            eyse_school_name = "", eyse_school_id = "",
            open_slot_start_date = "", open_slot_start_time = "";
    public String email_id = "";
    public String order_id = "";
    public String checkSumHash = "";
    public String otp_value = "";
    public String package_subject_id = "";
    public String tle_subject_id = "";
    public String multiplesubject_idtle = "";
    public String set_id = "";
    /**
     * Only chapter_id_ppu in this declaration has no initializer, so it starts as null while its
     * neighbours start as empty strings.
     */
    public String video_chapter_name = "", chapter_id_ppu, video_subject_name = "";
    public String QR_CODE = "";
    public String board_id;
    public String buy_subject_id;
    public String buy_chapter_id;
    public String buy_topic_id;
    /**
     * Of the flags declared in this statement only is_showcart starts true; every other one starts
     * false.
     */
    public boolean from_forgot_pass_lay = false, from_practise = false, isupdate = false,
            isclick = false, user_pic = false, is_edittext_empty = false, edit_profile_btn_click = false,
            isendTest = false, isend = false, isFromEndTest = false, is_register = false, is_showcart = true, is_recent_watched_update = false;
    public boolean isarrow_up = false;
    public boolean isImageUpdate = false, img_update = false;
    public boolean is_class_selected = false, ispurchased = false, is_boardSelected = false, ischapterenable = false, is_register_2 = false;
    public boolean is_practice = false, is_erp_app = false, isFromLogoutAct = false, is_stream_selected = false, isFrom_profile = false, isFromAssessmentResult = false;
    public boolean isPassedLevel = false;

    /**
     * lpt_count starts at 3, while mcq_level_percentage, declared alongside it, starts at 0.
     */
    public int lpt_count = 3, mcq_level_percentage;
    public String county_name = "";
    public String package_valid_till = "";
    public String package_orginal_price = "";
    public String allowed_subject_count = "";
    public String package_price = "";
    public String package_amount = "";
    public String mcq_level = "";
    public String nameAndId = "";
    public String package_days = "";
    public String package_name = "", service_continer = "", lpt_statsus = "", service_name = "", subject_is_for_ppu = "", category_ppu = "",
            dummy_board_id = "", dummy_class_id = "", dummy_class_name = "", dummy_board_name = "";
    public ArrayList<ModelMost_WatchedVideos> video_list;
    public ArrayList<UserRank> usersRankList;
    public ArrayList<UserRank> quiz_lis;
    public String service_id = "", contain_id = "", service_id_practice = "", verify_email_mobile_no = "", practice_content_id = "";
    public Model_Chapter_PriceList price_json;
    /**
     * is_purchased_status starts as the three-part comma-separated string "1,1,1" rather than
     * empty; the other strings in this statement start empty.
     */
    public String profile_url = "", set_id_adaptive = "", updated_package_amount = "", is_purchased_status = "1,1,1", package_class_id = "", ebs_class_name = "";
    public String rackId;
    /**
     * Color.parseColor turns the hex string into a packed ARGB int once, when the instance is
     * built; with no alpha digits given, the colour is fully opaque.
     */
    public int loading_color_ = Color.parseColor("#3F51B5");
    public Context context;
    /**
     * is_chapter_visable has no initializer but, as a primitive boolean, still starts false.
     */
    public boolean isAdaptive_taken_isZero = false, is_chapter_visable;
    // iit jee parms
    public String test_Service_Id = "", iit_service_id = "", iit_containerId = "", iit_paperId = "", iit_testType = "", iit_jee_multiple_chapter_id = "";
    public boolean isfromAdaptiveLoadAssesm = false;
    public String content_level_lpt_status = "";
    public HashMap<String, String> city_id = new HashMap<>();
    public HashMap<String, String> city_targetable = new HashMap<>();
    public String feedback_status = "";
    public HashMap<String, String> city_locality_id = new HashMap<>();
    public String city_selected_id = "", city_locality_id_selected_id = "";
    public HashMap<String, String> state_id = new HashMap<>();
    public String state_selected_id = "";
    public int selectedPosition;
    public ArrayList<Model_Last_Watched_Item> last_watch_videos_list;
    public boolean isquiz_lower_classes = false;
    public String subject_name = "";
    public String chapter_name = "", subject_id = "", chapter_id = "", subject_icon = "";
    /**
     * isopen_first starts true, unlike the flags around it.
     */
    public boolean isopen_first = true;
    public String package_image = "", mock_test_report_content = "", offline_package_des = "", uniquefeatures = "";

    public String ebs_transaction_amount = "";
    public String ebs_USER_CLASS_ID = "",
            ebs_board_id = "",
            ebs_subject_id = "",
            ebs_mobile_nu = "",
            ebs_email = "",
            ebs_address = "",
            ebs_user_id = "",
            ebs_coupon_code = "",
            ebs_coupun_id = "",
            ebsunique_package_id = "",
            ebs_user_name = "",
            select_batch_date = "", used_reedem_amount = "",
            enrol_amount = "", enrolment_consumed = "", renew_validity_months = "", mcq_icon_offline = "";
    public String stream_name_slection = "";
    public String service_type = "";
    public int offline_video_pos = 0;
    public ArrayList<ModelChapterList> offline_chapter = new ArrayList<>();
    public ArrayList<Model_Content_data> LearningObjectiveList = new ArrayList<>();
    public ArrayList<String> list_data_subject_id = new ArrayList<>();
    public ArrayList<ModelSubjectList> list_data_unsubscribed = new ArrayList<>();
    public ArrayList<Model_classData> list_icse;
    public String school_name = "";
    public ArrayList<Model_classData> list;
    public boolean tigger_rate_review_pushnotifaction = false;
    public boolean is_class_select = false;

    /**
     * A fixed array of six place-name strings created with each instance; its length cannot
     * change, only its entries can be reassigned.
     */
    public  String [] traget_area = {"Noida","Ghaziabad","Delhi,","faridabad","gurgaon","Bangalore"};


    public HashMap<String, Boolean> riviewStatus = new HashMap<>();
    /**
     * Declared as HashMap but built as LinkedHashMap, so iterating these question maps returns
     * entries in the order their integer keys were first inserted; putting an existing key again
     * replaces its value without moving it.
     */
    public HashMap<Integer, String> attempted_question_id = new LinkedHashMap<>();
    public HashMap<Integer, String> attempted_question_id_for_previous = new LinkedHashMap<>();
    public HashMap<Integer, String> visited_Question=new LinkedHashMap<>();
    public HashMap<Integer, String> attempted_review_question = new LinkedHashMap<>();
    public boolean previousSelection = false;
    /**
     * Also a LinkedHashMap keyed by integer, so stored review questions iterate in insertion
     * order.
     */
    public HashMap<Integer, ModelReviewQuestionForCreateTest> modelReviewQuestionArrayList = new LinkedHashMap<>();
    public String test_services = "", test_class_name = "",getGradient_color="";
    public String weekly_test_paper_idd = "";

    public boolean fromChapter = false, fromTopic = false;
    public boolean fromEmAchieveDeepLink = false;
    public boolean changeTab = false;
    public int changeTabNo = 0;


    /**
     * Private, so no other class can construct a Singleton; the only object created here comes
     * from the static initializer.
     */
    private Singleton() {

    }

    /**
     * Returns whatever object the static field holds at the time of the call, so a caller that
     * keeps the result keeps the old object after setInstance runs.
     */
    public static Singleton getInstance() {
        return instance;
    }

    /**
     * Replaces the shared object for every later getInstance call, and passing null makes those
     * calls return null; static fields are unaffected.
     */
    public static void setInstance(Singleton instance) {
        Singleton.instance = instance;
    }
}
