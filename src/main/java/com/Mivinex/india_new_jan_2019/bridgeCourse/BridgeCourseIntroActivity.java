/*
 * Builds an Android screen that introduces a course. It lays out a scrolling page with a
 * collapsing coloured toolbar and two-colour headings, and shows a webinar card based on shared
 * values in PPUConstants. It then starts two background tasks. Their callbacks, itemListener with
 * a JSON string and itemlistner with a list of live classes, fill the faculty, batch, feature and
 * upcoming-class lists. The callbacks need onCreate to have run initView and getDatafromServer
 * first, because they write to views and lists that those methods set up.
 */
package com.Mivinex.india_new_jan_2019.bridgeCourse;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.BuyModel.Buy_Pager;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.india_new_jan_2019.bridgeCourse.Adapter.BridgeBatchAdapter;
import com.Mivinex.india_new_jan_2019.bridgeCourse.Adapter.BridgeFeatureAdapter;
import com.Mivinex.india_new_jan_2019.bridgeCourse.Model.BridgeFeatureModel;
import com.Mivinex.india_new_jan_2019.foundation.Adapter.FoundationInfoFacultyAdapter;
import com.Mivinex.india_new_jan_2019.foundation.Adapter.FoundationInfoLiveClassAdapter;
import com.Mivinex.india_new_jan_2019.foundation.Model.FoundationInfoFacultyDetailsModel;
import com.Mivinex.india_new_jan_2019.foundation.Model.FoundationInfoLiveClasses;
import com.Mivinex.india_new_jan_2019.go_to_school.Tasks.GetResponse;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.Global_Date;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.BatchModel;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.BatchTimeTableDetailModel;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.BatchTimeTableModel;
import com.Mivinex.india_new_jan_2019.school_at_home.task.GetBatchDetailTask;
import com.Mivinex.india_new_jan_2019.school_at_home.task.GetSessionByClassListener;
import com.Mivinex.india_new_jan_2019.school_at_home.task.GetSessionByClassTask;
import com.Mivinex.indonesia.indo_lpt.GlobalAccess.Color_Gradient_Runtime;
import com.mellaren.sun.mivinex.utility.DateUtility;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.text.ParseException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own click handler and as the listener for both background tasks, so every callback
 * and click lands back on this instance.
 */
public class BridgeCourseIntroActivity extends AppCompatActivity implements View.OnClickListener, GetResponse, GetSessionByClassListener {

    private RecyclerView rv_bridge_upcoming,rv_bridge_faculty,rv_enroll_bridge,rv_feature_bridge;
    private RelativeLayout toolbar_foundation;
    /**
     * Reassigned to a fixed blue on every scroll event before the toolbar gradient is built.
     */
    private int colorForGradient;
    /**
     * Rebuilt on each scroll event: the light gradient between 5 and 300 pixels of scroll, the
     * dark one from 300 on.
     */
    private GradientDrawable lightGradient, darkGradient;
    private ImageView img_foundation_header,img_foundation_img,im_link;
    private TextView txt_foundation_course,txt_foundation_courses,txt_feature_bridge;
    private SharedPreferences pref;

    private TextView tv_bridge_batch_Startdate, tv_webinardate_time,tv_link_txt;
    private CardView cv_bridge_webinar;

    private TextView txt_upcoming_bridge,txt_faculty_bridge,txt_enroll_bridge;

    private RelativeLayout rel_free_trail;
    private Dialog progress;
    /**
     * Created empty in getDatafromServer and filled only by itemListener while it parses the
     * response.
     */
    private ArrayList<BatchModel> batchModelArrayList;
    /**
     * Filled by itemlistner from the session task's result list.
     */
    private ArrayList<FoundationInfoLiveClasses> foundationInfoLiveClasses;
    private ArrayList<FoundationInfoFacultyDetailsModel> facultyDetailsModels;
    /**
     * Built from the "classroom_highlights" array of the JSON response and shown in the feature
     * list.
     */
    private ArrayList<BridgeFeatureModel> bridgeFeatureModelArrayList;
    private LinearLayout lv_bridge_upcoming_class,lv_bridge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       // Any exception in setup is only printed, so a failure can leave the screen with views that
       // are not wired or lists that were never created.
       try {
           setContentView(R.layout.activity_bridge_course_intro);
           Util.setOrientation(this);
           PreventScreenCapture psc = new PreventScreenCapture(this);
           // Read before the views are set up and kept for logging the link-copy event in onClick.
           pref = SharedPrefrences.getPreferences(this);

           // The order matters: initText writes into views that initView looks up, and the task
           // callbacks started by getDatafromServer expect both to be done.
           initView();
           initText();
           getDatafromServer();
       }catch (Exception e){
           e.printStackTrace();
       }
    }

    private void initView(){
        tv_bridge_batch_Startdate = findViewById(R.id.tv_bridge_batch_Startdate);
        tv_webinardate_time = findViewById(R.id.tv_webinardate_time);
        lv_bridge_upcoming_class = findViewById(R.id.lv_bridge_upcoming_class);
        txt_foundation_courses = findViewById(R.id.txt_foundation_courses);
        lv_bridge = findViewById(R.id.lv_bridge);
        rv_bridge_upcoming = findViewById(R.id.rv_bridge_upcoming);
        rv_bridge_faculty = findViewById(R.id.rv_bridge_faculty);
        rv_enroll_bridge = findViewById(R.id.rv_enroll_bridge);
        rv_feature_bridge = findViewById(R.id.rv_feature_bridge);
        txt_foundation_course = findViewById(R.id.txt_foundation_course);
        rel_free_trail = findViewById(R.id.rel_free_trail);
        txt_enroll_bridge = findViewById(R.id.txt_enroll_bridge);
        txt_upcoming_bridge = findViewById(R.id.txt_upcoming_bridge);
        txt_faculty_bridge = findViewById(R.id.txt_faculty_bridge);
        txt_feature_bridge = findViewById(R.id.txt_feature_bridge);
        toolbar_foundation = findViewById(R.id.toolbar_foundation);
        img_foundation_header = findViewById(R.id.img_foundation_header);
        img_foundation_img = findViewById(R.id.img_foundation_img);
        im_link=findViewById(R.id.im_link);
        cv_bridge_webinar=findViewById(R.id.cv_bridge_webinar);

        // Both back controls are routed to onClick, which treats them the same and calls
        // onBackPressed.
        ImageView imageView_back = findViewById(R.id.back_img_btn_foundation);
        ImageView textView_back_text = findViewById(R.id.backBtnfoundation);
        imageView_back.setOnClickListener(this);
        textView_back_text.setOnClickListener(this);
        rel_free_trail.setOnClickListener(this);
        im_link.setOnClickListener(this);
        tv_link_txt=findViewById(R.id.tv_link_txt);
        // A TextView has to be selected for a marquee to scroll, if the layout sets one up for the
        // link text.
        tv_link_txt.setSelected(true);

        ImageView headerImage = findViewById(R.id.header_bg_foundation);
        final NestedScrollView nestedScrollViewSubject = findViewById(R.id.nestedScrollViewFoundation);

        // Posting the scroll defers it until after the first layout pass, because a scrollTo
        // before layout can be lost; the direct call further down covers the case where layout is
        // already done.
        nestedScrollViewSubject.post(new Runnable() {
            @Override
            public void run() {
                nestedScrollViewSubject.scrollTo(0, 0);
            }
        });


        // On KitKat only, the status bar is made translucent so the header image can show behind
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Util.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // With stable and fullscreen layout flags, content is drawn under the status bar from
            // KitKat on.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // From Lollipop on, the translucent flag is cleared and the status bar colour is set to
        // transparent instead, which keeps the full-bleed header without the grey scrim.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Util.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        nestedScrollViewSubject.scrollTo(0, 0);

        // Sets the header height in pixels from the value Device_info.getScreenResolution returns.
        // For example, 1500 gives 620 and 2000 gives 650. The value is read again for each
        // comparison.
        if (Device_info.getScreenResolution(this) < 1400 ) {
            headerImage.getLayoutParams().height = 450;
        } else if ( (Device_info.getScreenResolution(this) >= 1400
                && Device_info.getScreenResolution(this) < 1920)) {
            headerImage.getLayoutParams().height = 620;
        }else if (Device_info.getScreenResolution(this) >=1920){
            headerImage.getLayoutParams().height = 650;
        }
        else {
            headerImage.getLayoutParams().height = 620;
        }

        nestedScrollViewSubject.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Because colorForGradient is set to a non-zero colour here, the else branches
                // below are the ones that build the gradients.
                colorForGradient = Color.parseColor("#2B84C6");
                // A scroll of 6 to 299 pixels, for example 150, shows the toolbar with a
                // half-transparent gradient and hides the floating back button and header images.
                if (scrollY > 5 && scrollY < 300) {
                    toolbar_foundation.setVisibility(View.VISIBLE);
                    imageView_back.setVisibility(View.GONE);
                    img_foundation_header.setVisibility(View.GONE);
                    img_foundation_img.setVisibility(View.GONE);
                    if (colorForGradient == 0) {
                        lightGradient = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{getResources().getColor(R.color.color_bridge_gradient),
                                Color_Gradient_Runtime.getColorWithAlpha(getResources().getColor(R.color.color_bridge), 0.5f)});
                    } else {
                        lightGradient = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{getResources().getColor(R.color.color_bridge),
                                Color_Gradient_Runtime.getColorWithAlpha(colorForGradient, 0.5f)});
                    }
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        toolbar_foundation.setBackgroundDrawable(lightGradient);
                    } else {
                        toolbar_foundation.setBackground(lightGradient);
                    }
                } else if (scrollY >= 300) {
                    toolbar_foundation.setVisibility(View.VISIBLE);
                    imageView_back.setVisibility(View.GONE);
                    img_foundation_header.setVisibility(View.GONE);
                    img_foundation_img.setVisibility(View.GONE);
                    if (colorForGradient == 0) {
                        darkGradient = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{getResources().getColor(R.color.color_bridge_gradient),
                                Color_Gradient_Runtime.getColorWithAlpha(getResources().getColor(R.color.color_bridge), 0.9f)});
                    } else {
                        darkGradient = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{getResources().getColor(R.color.color_bridge),
                                Color_Gradient_Runtime.getColorWithAlpha(colorForGradient, 0.9f)});
                    }
                    // setBackground exists only from API 16 (Jelly Bean) on; older devices use the
                    // deprecated setBackgroundDrawable.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        toolbar_foundation.setBackgroundDrawable(darkGradient);
                    } else {
                        toolbar_foundation.setBackground(darkGradient);
                    }
                } else {
                    // At 5 pixels or less, including exactly 5, the toolbar is hidden and the back
                    // button and header images come back.
                    toolbar_foundation.setVisibility(View.GONE);
                    imageView_back.setVisibility(View.VISIBLE);
                    img_foundation_header.setVisibility(View.VISIBLE);
                    img_foundation_img.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    private void initText(){
        // Each heading is made of two spans set on the same TextView: a dark grey first part from
        // setText, then a blue part added with append. The second string starts with a space so
        // the two words are separated.
        Spannable spannable1 = new SpannableString("About");
        spannable1.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, spannable1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt_foundation_course.setText(spannable1);

        Spannable spannable11 = new SpannableString(" Bridge Course");
        spannable11.setSpan(new ForegroundColorSpan(Color.parseColor("#2B84C6")), 0, spannable11.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt_foundation_course.append(spannable11);

        Spannable spannable = new SpannableString("Features of");
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt_feature_bridge.setText(spannable);

        Spannable spannable2 = new SpannableString(" Bridge Course");
        spannable2.setSpan(new ForegroundColorSpan(Color.parseColor("#2B84C6")), 0, spannable2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt_feature_bridge.append(spannable2);


        Spannable spannablefaculty = new SpannableString("Learn from the");
        spannablefaculty.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, spannablefaculty.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt_faculty_bridge.setText(spannablefaculty);

        Spannable spannablefaculty2 = new SpannableString(" Best Faculty");
        spannablefaculty2.setSpan(new ForegroundColorSpan(Color.parseColor("#2B84C6")), 0, spannablefaculty2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt_faculty_bridge.append(spannablefaculty2);


        Spannable spannable3 = new SpannableString("Upcoming");
        spannable3.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, spannable3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt_upcoming_bridge.setText(spannable3);

        Spannable spannable4 = new SpannableString(" LIVE Classes");
        spannable4.setSpan(new ForegroundColorSpan(Color.parseColor("#2B84C6")), 0, spannable4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt_upcoming_bridge.append(spannable4);


        Spannable spannablebatch = new SpannableString("View Batch");
        spannablebatch.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, spannablebatch.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt_enroll_bridge.setText(spannablebatch);

        Spannable spannablebatch2 = new SpannableString(" Details");
        spannablebatch2.setSpan(new ForegroundColorSpan(Color.parseColor("#2B84C6")), 0, spannablebatch2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt_enroll_bridge.append(spannablebatch2);


        try {
            // The webinar card is shown only when the start date, end date, server time and link
            // are all non-null and non-empty; if any one is missing, the card is hidden.
            if (PPUConstants.bridge_info_webinar_start_date != null && !PPUConstants.bridge_info_webinar_start_date.isEmpty() &&
                    PPUConstants.bridge_info_webinar_end_date != null && !PPUConstants.bridge_info_webinar_end_date.isEmpty() &&
                    PPUConstants.current_server_time != null && !PPUConstants.current_server_time.isEmpty() &&
                    PPUConstants.bridge_info_webinar_link != null && !PPUConstants.bridge_info_webinar_link.isEmpty()) {

                // Even with all values present, IsShowWebinar hides the card once the server time
                // is past the webinar end time, and it also returns false on any error.
                boolean webiar_option = IsShowWebinar();
                if (webiar_option) {
                    tv_link_txt.setText(" Link : " + PPUConstants.bridge_info_webinar_link);
                    // Tapping the link text opens the webinar link through
                    // Util.OpenSessionsLiveInBrowser; the copy icon, handled in onClick, puts the
                    // same link on the clipboard.
                    tv_link_txt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Util.OpenSessionsLiveInBrowser(BridgeCourseIntroActivity.this,PPUConstants.bridge_info_webinar_link);
                        }
                    });
                    String lstr = "";
                    // Tablets get a full sentence with the date range in bold, while other devices
                    // get only the formatted range; both are parsed as HTML by Html.fromHtml.
                    if (Device_info.isTablet(this)) {
                        lstr = "To get Course overview , join webinar with your parent on : <b>" + DateUtility.dateFormatTimeMonthBridgeCourse2(PPUConstants.bridge_info_webinar_start_date, PPUConstants.bridge_info_webinar_end_date) + " </b>";
                        tv_webinardate_time.setText(Html.fromHtml(lstr));
                    } else {
                        lstr = DateUtility.dateFormatTimeMonthBridgeCourse2(PPUConstants.bridge_info_webinar_start_date, PPUConstants.bridge_info_webinar_end_date) + " </b>";
                        tv_webinardate_time.setText(Html.fromHtml(lstr));
                    }
                } else {
                    cv_bridge_webinar.setVisibility(View.GONE);
                }
            } else {
                cv_bridge_webinar.setVisibility(View.GONE);
            }
        }catch (ParseException e ){
            e.printStackTrace();
        }


        try {
            // Any exception from parsing the batch start date, including a null value, hides the
            // start-date line instead of showing wrong text.
            String tv_bridge_date = DateUtility.parseDateformate2(PPUConstants.bridge_info_starting_from);
            tv_bridge_batch_Startdate.setText("Starting from : " + tv_bridge_date);
        }catch (Exception e){
            e.printStackTrace();
            tv_bridge_batch_Startdate.setVisibility(View.GONE);
        }
    }

    private void getDatafromServer(){

        // The progress dialog reference is kept so that itemListener can hide it when the JSON
        // response has been handled.
        progress = Util.CustomIndoProgress(this);
        // The lists must exist before either task starts, because the callbacks append to them
        // rather than replace them.
        batchModelArrayList = new ArrayList<>();
        foundationInfoLiveClasses=new ArrayList<>();
        facultyDetailsModels = new ArrayList<>();
        bridgeFeatureModelArrayList = new ArrayList<>();
        // Both tasks are started one after the other without waiting, so their two callbacks can
        // arrive in either order; each one fills only its own sections.
        GetBatchDetailTask batchDetailTask=new GetBatchDetailTask(this,"live", PPUConstants.BridgeCourseModuleMode,this);
        batchDetailTask.execute();

        GetSessionByClassTask classTask=new GetSessionByClassTask(this,"Bridge",this);
        classTask.execute();
    }

    @Override
    public void onClick(View v) {
        // Both back controls share one case and call onBackPressed.
        switch (v.getId()) {
            case R.id.back_img_btn_foundation:
            case R.id.backBtnfoundation:
                onBackPressed();
                break;
            case R.id.im_link:
                // The copy does nothing when there is no link. Clipboard, toast and analytics
                // errors are only printed, so a failed copy gives the user no message.
                if(PPUConstants.bridge_info_webinar_link !=null && !PPUConstants.bridge_info_webinar_link.isEmpty()){
                    try {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Copied Text", PPUConstants.bridge_info_webinar_link);
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(this, "Link Copied", Toast.LENGTH_SHORT).show();
                        // The "bridge_course_webinar" event is logged only after the link has been
                        // put on the clipboard.
                        UtilCommon.logFireBaseEvents(BridgeCourseIntroActivity.this, pref, "bridge_course_webinar","","","");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                break;

            case R.id.rel_free_trail:
                // Opens the purchase pager and closes this screen, so pressing back from the pager
                // does not return here.
                startActivity(new Intent(this, Buy_Pager.class));
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void itemListener(String extra) {

        // A null or empty response skips parsing, but the code after it still runs. It hides the
        // empty sections and dismisses the progress dialog, so the spinner never stays up.
        if(extra !=null && !extra.isEmpty()) {
            try {
                JSONArray knowledgeArray;
                JSONArray callenderArray;
                JSONObject json = new JSONObject(extra);
                // Only a "status" of "1" (any case) is parsed. optString returns an empty string
                // when the key is missing, so a response without a status is skipped without
                // error.
                if (json.optString("status").equalsIgnoreCase("1")) {

                    if (json.has("info")) {
                        JSONObject dataObject = json.optJSONObject("info");
                        if(dataObject !=null) {
                            String foundation_courses = dataObject.optString("about_live_class");
                            // The about text replaces the layout's default text only when the
                            // server sends a non-empty value.
                            if(foundation_courses !=null && !foundation_courses.isEmpty()){
                                txt_foundation_courses.setText(foundation_courses);
                            }
                        }
                    }

                    if (json.has("classroom_highlights")) {
                        JSONArray featureArray = json.optJSONArray("classroom_highlights");
                        if(featureArray != null && featureArray.length() > 0) {
                            for (int i=0;i<featureArray.length();i++){
                                // getJSONObject throws on any element that is not an object. That
                                // ends the whole parse in the catch below and leaves later
                                // sections unfilled; the batch loop uses optJSONObject and skips
                                // such elements instead.
                                JSONObject featurejsonObject = featureArray.getJSONObject(i);
                                if(featurejsonObject !=null){
                                    BridgeFeatureModel bridgeFeatureModel=new BridgeFeatureModel();
                                    bridgeFeatureModel.setTitle(featurejsonObject.optString("title"));
                                    bridgeFeatureModel.setSubtitle(featurejsonObject.optString("subtitle"));
                                    bridgeFeatureModel.setIcon(featurejsonObject.optString("icon"));
                                    bridgeFeatureModelArrayList.add(bridgeFeatureModel);
                                }
                            }
                        }
                    }

                    if (json.has("faculty_details")) {
                        JSONArray facultyArray = json.optJSONArray("faculty_details");
                        if(facultyArray != null && facultyArray.length() > 0) {
                            for (int i=0;i<facultyArray.length();i++){
                                JSONObject facultyJsonObject = facultyArray.getJSONObject(i);
                                if(facultyJsonObject !=null){
                                    FoundationInfoFacultyDetailsModel facultyDetailsModel=new FoundationInfoFacultyDetailsModel();
                                    facultyDetailsModel.setFaculty_user_id(facultyJsonObject.optString("faculty_user_id"));
                                    facultyDetailsModel.setFaculty_name(facultyJsonObject.optString("faculty_name"));
                                    facultyDetailsModel.setFaculty_profile_pic(facultyJsonObject.optString("faculty_profile_pic"));
                                    facultyDetailsModel.setTeaching_experience(facultyJsonObject.optString("teaching_experience"));
                                    facultyDetailsModel.setHighest_qualification(facultyJsonObject.optString("highest_qualification"));
                                    facultyDetailsModel.setSubject_name(facultyJsonObject.optString("subject_name"));
                                    facultyDetailsModel.setLanguage(facultyJsonObject.optString("language"));
                                    // Models are appended, so if this callback ran twice, the
                                    // faculty, feature and batch lists would hold each entry
                                    // twice.
                                    facultyDetailsModels.add(facultyDetailsModel);
                                }
                            }
                        }
                    }

                    if (json.has("batch_data")) {
                        JSONArray batch_data = json.optJSONArray("batch_data");


                        if (batch_data != null && batch_data.length() > 0) {
                            for (int i = 0; i < batch_data.length(); i++) {
                                JSONObject batchJsonObject = batch_data.optJSONObject(i);
                                if (batchJsonObject != null && batchJsonObject.length() > 0) {
                                    BatchModel batchModel = new BatchModel();
                                    // Each batch starts collapsed in the batch list.
                                    batchModel.setExpanded_batch(false);
                                    batchModel.setBatch_home_school_id(batchJsonObject.optString("home_school_id"));
                                    batchModel.setBatch_home_section_id(batchJsonObject.optString("home_section_id"));
                                    batchModel.setBatchID(batchJsonObject.optString("batch_id"));
                                    // is_filling_fast is set only when the key exists, so the
                                    // model keeps its default value when the server leaves it out.
                                    if(batchJsonObject.has("is_filling_fast")) {
                                        batchModel.setIs_filling_fast(batchJsonObject.optString("is_filling_fast"));
                                    }
                                    batchModel.setBatch_home_section_name(batchJsonObject.optString("home_section_name"));
                                    batchModel.setBatch_language(batchJsonObject.optString("batch_language"));
                                    batchModel.setBatch_start_msg(batchJsonObject.optString("batch_start_msg"));
                                    batchModel.setBatch_section_end_date(batchJsonObject.optString("section_end_date"));
                                    batchModel.setBatch_subjects(batchJsonObject.optString("subjects"));


                                    batchModel.setBatch_frequency_of_classes(batchJsonObject.optString("frequency_of_classes"));
                                    batchModel.setBatch_days(batchJsonObject.optString("days"));
                                    batchModel.setBatch_total_sessions_per_week(batchJsonObject.optString("total_sessions_per_week"));
                                    batchModel.setBatch_per_session_duration_mins(batchJsonObject.optString("per_session_duration_mins"));

                                    ArrayList<BatchTimeTableModel> batchTimeTableModels = new ArrayList<>();
                                    // The time table is set on the batch only when the
                                    // "time_table" key exists, and then always set, even as an
                                    // empty list. Without the key, the batch keeps whatever
                                    // default time table its model has.
                                    if (batchJsonObject.has("time_table")) {
                                        callenderArray = batchJsonObject.optJSONArray("time_table");
                                        if (callenderArray != null && callenderArray.length() > 0) {

                                            for (int z = 0; z < callenderArray.length(); z++) {
                                                JSONObject timeTableObject = callenderArray.optJSONObject(z);
                                                // Empty or non-object entries in the time table or
                                                // timings arrays are skipped, so those lists can be
                                                // shorter than the arrays they come from.
                                                if (timeTableObject != null && timeTableObject.length() > 0) {
                                                    BatchTimeTableModel timeTableModel = new BatchTimeTableModel();
                                                    timeTableModel.setDay_index(timeTableObject.optString("day_index"));

                                                    ArrayList<BatchTimeTableDetailModel> batchTimeTableDetailModels = new ArrayList<>();
                                                    if (timeTableObject.has("timings")) {
                                                        knowledgeArray = timeTableObject.optJSONArray("timings");

                                                        if (knowledgeArray != null && knowledgeArray.length() > 0) {
                                                            for (int k = 0; k < knowledgeArray.length(); k++) {
                                                                JSONObject knowledgeObject = knowledgeArray.optJSONObject(k);
                                                                if (knowledgeObject != null && knowledgeObject.length() > 0) {
                                                                    BatchTimeTableDetailModel timeTableDetailModel = new BatchTimeTableDetailModel();
                                                                    timeTableDetailModel.setClass_start_time(knowledgeObject.optString("class_start_time"));
                                                                    timeTableDetailModel.setClass_end_time(knowledgeObject.optString("class_end_time"));
                                                                    timeTableDetailModel.setClass_subject(knowledgeObject.optString("subject"));

                                                                    batchTimeTableDetailModels.add(timeTableDetailModel);
                                                                }
                                                            }
                                                            // The detail list is attached only when "timings" is
                                                            // a non-empty array; otherwise the day entry keeps
                                                            // the model's default detail list.
                                                            timeTableModel.setTableDetailModelArrayList(batchTimeTableDetailModels);
                                                        }
                                                    }
                                                    batchTimeTableModels.add(timeTableModel);
                                                }
                                            }
                                        }

                                        batchModel.setTimeTableModelArrayList(batchTimeTableModels);
                                    }

                                    batchModelArrayList.add(batchModel);

                                }
                            }
                        }
                    }

                }
            } catch (Exception exception) {
                // Parse errors are only logged; whatever was parsed before the error is still
                // shown by the code below.
                LogEm.e("EM", exception.getMessage());
            }
        }

        // Each section is shown only when it has at least one entry and is hidden otherwise. The
        // faculty and upcoming lists scroll sideways, the batch and feature lists run down the
        // page, and nested scrolling is off so the outer scroll view handles it.
        if(facultyDetailsModels !=null && facultyDetailsModels.size() > 0){
            FoundationInfoFacultyAdapter facultyAdapter=new FoundationInfoFacultyAdapter(this,facultyDetailsModels, PPUConstants.BridgeCourseModuleMode);
            rv_bridge_faculty.setAdapter(facultyAdapter);
            rv_bridge_faculty.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
            rv_bridge_faculty.setNestedScrollingEnabled(false);
            txt_faculty_bridge.setVisibility(View.VISIBLE);
            rv_bridge_faculty.setVisibility(View.VISIBLE);
        }else {
            txt_faculty_bridge.setVisibility(View.GONE);
            rv_bridge_faculty.setVisibility(View.GONE);
        }

        if(batchModelArrayList !=null && batchModelArrayList.size() > 0){
            // The "0", "0", false and null arguments are passed as fixed values for this screen;
            // how BridgeBatchAdapter uses them is decided inside that adapter.
            BridgeBatchAdapter batchAdapter=new BridgeBatchAdapter(this,batchModelArrayList,"0","0",false, PPUConstants.BridgeCourseModuleMode,null);
            rv_enroll_bridge.setAdapter(batchAdapter);
            rv_enroll_bridge.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
            rv_enroll_bridge.setNestedScrollingEnabled(false);
            lv_bridge.setVisibility(View.VISIBLE);
        }else {
            lv_bridge.setVisibility(View.GONE);
        }

        if(bridgeFeatureModelArrayList !=null && bridgeFeatureModelArrayList.size() > 0){
            txt_feature_bridge.setVisibility(View.VISIBLE);
            rv_feature_bridge.setVisibility(View.VISIBLE);
            BridgeFeatureAdapter featureAdapter=new BridgeFeatureAdapter(this,bridgeFeatureModelArrayList);
            rv_feature_bridge.setAdapter(featureAdapter);
            rv_feature_bridge.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
            rv_feature_bridge.setNestedScrollingEnabled(false);
        }else {
            txt_feature_bridge.setVisibility(View.GONE);
            rv_feature_bridge.setVisibility(View.GONE);
        }

        // The progress dialog is hidden only here, after the JSON has been handled; itemlistner
        // does not touch it.
        Util.hideProgressDialog(progress);

    }

    @Override
    public void itemlistner(ArrayList<FoundationInfoLiveClasses> lst) {
        // A null or empty result hides the upcoming-class section; otherwise the classes are added
        // to the running list and shown in a horizontal list.
        if (lst !=null && lst.size() > 0){
            this.foundationInfoLiveClasses.addAll(lst);

            if(foundationInfoLiveClasses != null && foundationInfoLiveClasses.size() > 0){
                FoundationInfoLiveClassAdapter classAdapter=new FoundationInfoLiveClassAdapter(this,foundationInfoLiveClasses, PPUConstants.BridgeCourseModuleMode);
                rv_bridge_upcoming.setAdapter(classAdapter);
                rv_bridge_upcoming.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
                rv_bridge_upcoming.setNestedScrollingEnabled(false);
                lv_bridge_upcoming_class.setVisibility(View.VISIBLE);
            }else {
                lv_bridge_upcoming_class.setVisibility(View.GONE);
            }
        }else {
            lv_bridge_upcoming_class.setVisibility(View.GONE);
        }
    }

    // Shows the webinar while the server time has not passed the webinar end time
    private boolean IsShowWebinar() {
        try {
            // Both times are converted to text and compared as strings. The result is
            // chronological only if Global_Date.convertDateTimeYear gives text that sorts in time
            // order.
            String getCurrentDateTime = Global_Date.convertDateTimeYear(PPUConstants.current_server_time);
            String getMyTime = Global_Date.convertDateTimeYear(PPUConstants.bridge_info_webinar_end_date);

            Log.d("EM", " getCurrentDateTime " + getCurrentDateTime);
            Log.d("EM", " getMyTime " + getMyTime);

            // compareTo returns zero or less when the current time is at or before the end time,
            // so the card still shows at the exact end moment.
            if (getCurrentDateTime.compareTo(getMyTime) <= 0) {
                Log.d("EM", "getCurrentDateTime older than getMyTime ");
                return true;
            } else {
                Log.d("EM", "getMyTime older than getCurrentDateTime ");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A failed conversion or a null result is caught above and hides the webinar card.
        return false;
    }

}
