/*
 * Shows an introduction page for the School @ Home offer: a greeting, a feature list, demo
 * faculty, available batches and sample live classes, under a header that turns into a tinted
 * toolbar as the page scrolls. onCreate binds and styles the views, then getDatafromServer creates
 * empty lists and starts two background tasks, passing the activity as the callback to both.
 * itemListener parses a JSON string into faculty and batch models and binds them to their lists,
 * and itemlistner appends live-class models and binds them to a third list. The shared lists must
 * exist before either task reports back. The progress dialog created before the tasks start is
 * hidden only in itemListener.
 */
package com.Mivinex.india_new_jan_2019.school_at_home;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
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
import com.Mivinex.india_new_jan_2019.foundation.Adapter.FoundationBatchAdapter;
import com.Mivinex.india_new_jan_2019.foundation.Adapter.FoundationInfoFacultyAdapter;
import com.Mivinex.india_new_jan_2019.foundation.Adapter.FoundationInfoLiveClassAdapter;
import com.Mivinex.india_new_jan_2019.foundation.FoundationCouseBatchActivity;
import com.Mivinex.india_new_jan_2019.foundation.Model.FoundationInfoFacultyDetailsModel;
import com.Mivinex.india_new_jan_2019.foundation.Model.FoundationInfoLiveClasses;
import com.Mivinex.india_new_jan_2019.go_to_school.Tasks.GetResponse;
import com.Mivinex.india_new_jan_2019.school_at_home.Dialog_Sheet.BatchSwitchConfirmationDialog;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.BatchModel;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.BatchTimeTableDetailModel;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.BatchTimeTableModel;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DialogCallbackListener;
import com.Mivinex.india_new_jan_2019.school_at_home.task.GetBatchDetailTask;
import com.Mivinex.india_new_jan_2019.school_at_home.task.GetSessionByClassListener;
import com.Mivinex.india_new_jan_2019.school_at_home.task.GetSessionByClassTask;
import com.Mivinex.indonesia.indo_lpt.GlobalAccess.Color_Gradient_Runtime;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the back buttons and the free-trial row, and as the callback
 * target for both background tasks started in getDatafromServer.
 */
public class SchoolAtHomeIntoActivity extends AppCompatActivity implements View.OnClickListener, GetResponse, GetSessionByClassListener {
    /**
     * Bound in initView and styled in setfont; the faculty and batch headings among them are shown
     * or hidden by itemListener depending on whether any data came back.
     */
    private TextView txt_info_home1, txt_info_home2, subToolbarfoundation, foundation_homework_text,
            foundation_weeklyTest_text, foundation_worksheet_text, foundation_live_classes_text, txt_foundation_enroll_now,
            txt_foundation_learn_faculty, txt_foundation_learn_faculty_detail, txt_foundation_expirence_live,
            txt_foundation_available, txt_foundation_expirence, txt_foundation_available_txt, txt_foundation_features,
            foundation_live_classes_header, foundation_worksheet_header, foundation_homework_header, foundation_weeklyTest_header,
            txt_start_trail;
    /**
     * Adapters are attached only once data arrives: faculty and live classes scroll horizontally,
     * batches vertically, all with nested scrolling off so the outer NestedScrollView handles the
     * scrolling.
     */
    private RecyclerView recyler_foundation_liveClass, recyler_foundation_demoFaculty, recyler_foundation_batch;
    /**
     * Wraps the live-class section; itemlistner makes it visible only when it receives at least
     * one class.
     */
    private LinearLayout linear_dummy_live_class;
    /**
     * Created in getDatafromServer just before the tasks start and dismissed at the end of
     * itemListener.
     */
    private Dialog progress;
    /**
     * Rebuilt on every scroll event; drawable1 is used while scrollY is from 6 to 299 and
     * drawable2 from 300 up.
     */
    private GradientDrawable drawable1, drawable2;
    /**
     * These three lists are created in getDatafromServer and only appended to by the callbacks,
     * never cleared, so a second response would add to the first.
     */
    private ArrayList<FoundationInfoLiveClasses> foundationInfoLiveClasses;
    private ArrayList<FoundationInfoFacultyDetailsModel> facultyDetailsModels;
    private ArrayList<BatchModel> batchModelArrayList;
    private ImageView img_foundation_header;
    /**
     * Reassigned at the start of every scroll event, before either gradient is built from it.
     */
    private int colorForGradient;
    private RelativeLayout toolbar_foundation;
    /**
     * Read in onClick for the analytics event, so it must be assigned before initView wires the
     * click listeners.
     */
    private SharedPreferences pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated before initView, because every findViewById there depends on
        // it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_at_home_into);
        Util.setOrientation(this);
        // Constructed only for its effect on this activity; the reference is not kept.
        new PreventScreenCapture(this);
        // Assigned ahead of initView so the field is ready by the time a click can reach onClick.
        pref = SharedPrefrences.getPreferences(this);
        initView();
        // Fonts need the view references, so this must follow initView.
        setfont();
        // Runs last because the callbacks write into recycler views and headings that initView has
        // already bound.
        getDatafromServer();
    }

    private void initView() {
        // This local copy shadows the field and is used here only to read the user name for the
        // greeting.
        SharedPreferences pref = SharedPrefrences.getPreferences(this);
        txt_info_home1 = (TextView) findViewById(R.id.txt_info_home1);
        txt_info_home2 = (TextView) findViewById(R.id.txt_info_home2);
        recyler_foundation_demoFaculty = (RecyclerView) findViewById(R.id.recyler_foundation_demoFaculty);
        recyler_foundation_liveClass = (RecyclerView) findViewById(R.id.recyler_foundation_liveClass);
        recyler_foundation_batch = (RecyclerView) findViewById(R.id.recyler_foundation_batch);
        txt_foundation_features = (TextView) findViewById(R.id.txt_foundation_features);
        foundation_live_classes_header = (TextView) findViewById(R.id.foundation_live_classes_header);
        foundation_live_classes_text = (TextView) findViewById(R.id.foundation_live_classes_text);
        foundation_worksheet_text = (TextView) findViewById(R.id.foundation_worksheet_text);
        foundation_worksheet_header = (TextView) findViewById(R.id.foundation_worksheet_header);
        foundation_homework_header = (TextView) findViewById(R.id.foundation_homework_header);
        foundation_homework_text = (TextView) findViewById(R.id.foundation_homework_text);
        foundation_weeklyTest_header = (TextView) findViewById(R.id.foundation_weeklyTest_header);
        foundation_weeklyTest_text = (TextView) findViewById(R.id.foundation_weeklyTest_text);
        ImageView back_img_btn = (ImageView) findViewById(R.id.back_img_btn_foundation);
        ImageView backBtn = findViewById(R.id.backBtnfoundation);
        toolbar_foundation = (RelativeLayout) findViewById(R.id.toolbar_foundation);
        img_foundation_header = (ImageView) findViewById(R.id.img_foundation_header);
        subToolbarfoundation = (TextView) findViewById(R.id.subToolbarfoundation);
        txt_start_trail = (TextView) findViewById(R.id.txt_start_trail);
        txt_foundation_enroll_now = (TextView) findViewById(R.id.txt_foundation_enroll_now);
        txt_foundation_learn_faculty = (TextView) findViewById(R.id.txt_foundation_learn_faculty);
        txt_foundation_learn_faculty_detail = (TextView) findViewById(R.id.txt_foundation_learn_faculty_detail);
        txt_foundation_expirence_live = (TextView) findViewById(R.id.txt_foundation_expirence_live);
        txt_foundation_available = (TextView) findViewById(R.id.txt_foundation_available);
        txt_foundation_expirence = (TextView) findViewById(R.id.txt_foundation_expirence);
        txt_foundation_available_txt = (TextView) findViewById(R.id.txt_foundation_available_txt);
        linear_dummy_live_class = (LinearLayout) findViewById(R.id.linear_dummy_live_class);
        LinearLayout linear_free_trail = (LinearLayout) findViewById(R.id.linear_free_trail);
        // Both back controls share one click case, and only one of them is visible at a time,
        // depending on scroll position.
        back_img_btn.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        linear_free_trail.setOnClickListener(this);
        ImageView header_bg_foundation = (ImageView) findViewById(R.id.header_bg_foundation);
        NestedScrollView nestedScrollViewSubject = (NestedScrollView) findViewById(R.id.nestedScrollViewFoundation);
        // Posting defers the reset to the main message queue, so it runs after the current setup
        // work rather than in the middle of onCreate.
        nestedScrollViewSubject.post(new Runnable() {
            public void run() {
                nestedScrollViewSubject.scrollTo(0, 0);
            }
        });
        String user_name = "";
        // Reads the stored user name for the greeting; the given default is used when none has
        // been saved.
        user_name = pref.getString(PPUConstants.USERNAME, "");
        txt_info_home1.setText("Hey " + user_name + "!");
        txt_info_home2.setText("You are eligible for FREE 7 days trial of School @ Home");
        // Html.fromHtml turns the bold tag into a styled span, so the text from the tag onward is
        // shown in bold.
        txt_foundation_features.setText(Html.fromHtml("School@Home is providing classes at your home. Check out the <b>exciting features!"));
        // Only API 19 and 20 fall in this range; they get a translucent status bar, since the
        // transparent status bar colour below needs API 21.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT
                && Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            Util.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // From API 19 on, content is laid out behind the status bar, so the header image can
            // reach the top edge of the screen.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above the translucent flag is cleared and the bar is made transparent,
            // which gives the same edge-to-edge look with no dimming.
            Util.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        nestedScrollViewSubject.scrollTo(0, 0);
        // The header height is set in pixels from the value Device_info reports. For example, a
        // value of 1600 fails the first test, meets 1400 <= 1600 < 1920, and gets 620; a value of
        // 1920 or more gets 650.
        if (Device_info.getScreenResolution(this) < 1400) {
            header_bg_foundation.getLayoutParams().height = 450;
        } else if (Device_info.getScreenResolution(this) >= 1400 && Device_info.getScreenResolution(this) < 1920) {
            header_bg_foundation.getLayoutParams().height = 620;
        } else if (Device_info.getScreenResolution(this) >= 1920) {
            header_bg_foundation.getLayoutParams().height = 650;
        } else {
            header_bg_foundation.getLayoutParams().height = 620;
        }
        // The scroll offset picks one of three bands: 0 to 5 shows the large header and the back
        // image; 6 to 299 shows the toolbar with a half-opaque gradient; 300 and above shows it
        // with a 90 percent opaque gradient. For example, scrollY 150 lands in the middle band and
        // uses drawable1.
        nestedScrollViewSubject.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            colorForGradient = Color.parseColor("#306DE3");
            if (scrollY > 5 && scrollY < 300) {
                toolbar_foundation.setVisibility(View.VISIBLE);
                back_img_btn.setVisibility(View.GONE);
                img_foundation_header.setVisibility(View.GONE);
                // Picks the gradient's second colour: the dark orange resource when
                // colorForGradient is 0, otherwise colorForGradient itself, each at 50 percent
                // alpha.
                if (colorForGradient == 0) {
                    drawable1 = new GradientDrawable(
                            GradientDrawable.Orientation.RIGHT_LEFT,
                            new int[]{getResources().getColor(R.color.color_dark_orange), Color_Gradient_Runtime.getColorWithAlpha(getResources().getColor(R.color.color_dark_orange), 0.50f)}
                    );
                } else {
                    drawable1 = new GradientDrawable(
                            GradientDrawable.Orientation.RIGHT_LEFT,
                            new int[]{getResources().getColor(R.color.color_dark_orange), Color_Gradient_Runtime.getColorWithAlpha(colorForGradient, 0.50f)}
                    );
                }
                // setBackground exists only from API 16, so older devices use the earlier
                // setBackgroundDrawable call.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    toolbar_foundation.setBackgroundDrawable(drawable1);
                } else {

                    toolbar_foundation.setBackground(drawable1);
                }
            } else if (scrollY >= 300) {
                toolbar_foundation.setVisibility(View.VISIBLE);
                back_img_btn.setVisibility(View.GONE);
                img_foundation_header.setVisibility(View.GONE);
                // Same choice as the middle band, but at 90 percent alpha, so the toolbar becomes
                // more solid once the page has scrolled further.
                if (colorForGradient == 0) {
                    drawable2 = new GradientDrawable(
                            GradientDrawable.Orientation.RIGHT_LEFT,
                            new int[]{getResources().getColor(R.color.color_dark_orange), Color_Gradient_Runtime.getColorWithAlpha(getResources().getColor(R.color.color_dark_orange), 0.90f)}
                    );
                } else {
                    drawable2 = new GradientDrawable(
                            GradientDrawable.Orientation.RIGHT_LEFT,
                            new int[]{getResources().getColor(R.color.color_dark_orange), Color_Gradient_Runtime.getColorWithAlpha(colorForGradient, 0.90f)}
                    );
                }
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    toolbar_foundation.setBackgroundDrawable(drawable2);
                } else {

                    toolbar_foundation.setBackground(drawable2);
                }
            } else {
                // Near the top the toolbar is hidden again and the large header image and floating
                // back image come back.
                toolbar_foundation.setVisibility(View.GONE);
                back_img_btn.setVisibility(View.VISIBLE);
                img_foundation_header.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The last argument is a style code passed to GenericFontManager: section headers share code
     * 1, the toolbar title, trial button, enroll text and greeting share code 2, and body text
     * shares code 3.
     */
    private void setfont() {
        GenericFontManager.setFontFamily(this, txt_foundation_features, 3);
        GenericFontManager.setFontFamily(this, foundation_live_classes_header, 1);
        GenericFontManager.setFontFamily(this, foundation_worksheet_header, 1);
        GenericFontManager.setFontFamily(this, foundation_homework_header, 1);
        GenericFontManager.setFontFamily(this, foundation_weeklyTest_header, 1);
        GenericFontManager.setFontFamily(this, txt_foundation_learn_faculty, 1);
        GenericFontManager.setFontFamily(this, txt_foundation_expirence_live, 1);
        GenericFontManager.setFontFamily(this, txt_foundation_available, 1);
        GenericFontManager.setFontFamily(this, subToolbarfoundation, 2);
        GenericFontManager.setFontFamily(this, txt_start_trail, 2);
        GenericFontManager.setFontFamily(this, txt_foundation_enroll_now, 2);
        GenericFontManager.setFontFamily(this, txt_info_home1, 2);
        GenericFontManager.setFontFamily(this, txt_info_home2, 3);
        GenericFontManager.setFontFamily(this, foundation_live_classes_text, 3);
        GenericFontManager.setFontFamily(this, foundation_worksheet_text, 3);
        GenericFontManager.setFontFamily(this, foundation_homework_text, 3);
        GenericFontManager.setFontFamily(this, foundation_weeklyTest_text, 3);
        GenericFontManager.setFontFamily(this, txt_foundation_learn_faculty_detail, 3);
        GenericFontManager.setFontFamily(this, txt_foundation_expirence, 3);
        GenericFontManager.setFontFamily(this, txt_foundation_available_txt, 3);
    }

    /**
     * The lists are created before either task starts, because the callbacks add to them directly
     * and would fail on null lists.
     */
    private void getDatafromServer() {
        progress = Util.CustomIndoProgress(this);
        batchModelArrayList = new ArrayList<>();
        foundationInfoLiveClasses = new ArrayList<>();
        facultyDetailsModels = new ArrayList<>();
        // Passes the activity as the listener, so the response comes back through one of the
        // callback methods below.
        GetBatchDetailTask getBatchDetailTask = new GetBatchDetailTask(this, "demo", 0, this);
        getBatchDetailTask.execute();
        // Started right after the batch task without waiting for it, so the two callbacks can
        // arrive in either order.
        GetSessionByClassTask task = new GetSessionByClassTask(this, "School", this);
        task.execute();
    }

    @Override
    public void onClick(View v) {
        // Each case matches a view whose click listener was set in initView.
        switch (v.getId()) {
            case R.id.back_img_btn_foundation:
            case R.id.backBtnfoundation:
                onBackPressed();
                break;
            case R.id.linear_free_trail:
                // The analytics event is logged before any branching, so every tap on the
                // free-trial row is recorded, whichever path follows.
                UtilCommon.logFireBaseEvents(this, pref, "school_at_home_click_free_trial", "", "", "");
                // Counts as already enrolled only when both the class and board IDs in
                // PPUConstants are non-null and non-empty; in that case a dialog naming the
                // enrolled class is shown instead of the batch list.
                if (PPUConstants.school_at_home_enrolled_class_id != null && !PPUConstants.school_at_home_enrolled_class_id.isEmpty() && PPUConstants.school_at_home_enrolled_board_id != null && !PPUConstants.school_at_home_enrolled_board_id.isEmpty()) {
                    new BatchSwitchConfirmationDialog().showAlreadyAcessFreeTrailDialog(this, PPUConstants.school_at_home_enrolled_class_name, 0, new DialogCallbackListener() {
                        @Override
                        public void proceedtobuy(Boolean apply) {
                            // The dialog callback opens Buy_Pager without reading the apply flag.
                            Intent buy = new Intent(SchoolAtHomeIntoActivity.this, Buy_Pager.class);
                            startActivity(buy);
                        }
                    });
                } else {
                    // Without enrollment, the batch chooser opens only after at least one batch
                    // has been parsed; a tap made before itemListener has filled the list, or when
                    // it came back empty, does nothing after the analytics event.
                    if (batchModelArrayList != null && batchModelArrayList.size() > 0) {
                        Intent intent = new Intent(SchoolAtHomeIntoActivity.this, FoundationCouseBatchActivity.class);
                        // Section and batch IDs are sent as "0", and the batch type is "demo", the
                        // same value the batch task was started with.
                        intent.putExtra("section_id", "0");
                        intent.putExtra("batch_id", "0");
                        intent.putExtra("batchForCase", PPUConstants.SchoolAtHomeModuleMode);
                        intent.putExtra("batchType", "demo");
                        startActivity(intent);
                        // The custom slide animation replaces the default transition and must be
                        // called right after startActivity to take effect.
                        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                    }
                }
                break;

        }
    }

    @Override
    public void itemListener(String codeBlock) {
        // A null or empty response skips parsing, but the code below still runs, so both sections
        // are hidden and the progress dialog is dismissed.
        if (codeBlock != null && !codeBlock.isEmpty()) {
            try {
                JSONObject object = new JSONObject(codeBlock);
                // Models are built only when status equals "1", compared ignoring case; any other
                // status leaves the lists empty and both sections hidden.
                if (object.optString("status").equalsIgnoreCase("1")) {
                    if (object.has("faculty_details")) {
                        JSONArray faculty_details = object.optJSONArray("faculty_details");
                        if (faculty_details != null && faculty_details.length() > 0) {
                            for (int i = 0; i < faculty_details.length(); i++) {
                                // getJSONObject throws when an element is not an object; the catch
                                // below then ends parsing, so later faculty entries and all batch
                                // data are skipped.
                                JSONObject facultyObject = faculty_details.getJSONObject(i);
                                if (facultyObject != null) {
                                    FoundationInfoFacultyDetailsModel facultyModel = new FoundationInfoFacultyDetailsModel();
                                    facultyModel.setFaculty_user_id(facultyObject.optString("faculty_user_id"));
                                    facultyModel.setFaculty_name(facultyObject.optString("faculty_name"));
                                    facultyModel.setFaculty_profile_pic(facultyObject.optString("faculty_profile_pic"));
                                    facultyModel.setTeaching_experience(facultyObject.optString("teaching_experience"));
                                    facultyModel.setHighest_qualification(facultyObject.optString("highest_qualification"));
                                    facultyDetailsModels.add(facultyModel);
                                }
                            }
                        }
                    }
                    if (object.has("batch_data")) {
                        JSONArray batch_data = object.optJSONArray("batch_data");
                        if (batch_data != null && batch_data.length() > 0) {
                            for (int i = 0; i < batch_data.length(); i++) {
                                // optJSONObject returns null for elements that are not objects, so
                                // these entries and empty objects are skipped silently instead of
                                // stopping the loop.
                                JSONObject batchObject = batch_data.optJSONObject(i);
                                if (batchObject != null && batchObject.length() > 0) {
                                    BatchModel batchModel = new BatchModel();
                                    // Each batch starts collapsed; the adapter reads this flag to
                                    // decide what to show for the row.
                                    batchModel.setExpanded_batch(false);
                                    batchModel.setBatch_home_school_id(batchObject.optString("home_school_id"));
                                    batchModel.setBatch_home_section_id(batchObject.optString("home_section_id"));
                                    batchModel.setBatchID(batchObject.optString("batch_id"));
                                    // Set only when the key is present, so batches without it keep
                                    // the model's default.
                                    if (batchObject.has("is_filling_fast")) {
                                        batchModel.setIs_filling_fast(batchObject.optString("is_filling_fast"));
                                    }
                                    batchModel.setBatch_home_section_name(batchObject.optString("home_section_name"));
                                    batchModel.setBatch_language(batchObject.optString("batch_language"));
                                    batchModel.setBatch_start_msg(batchObject.optString("batch_start_msg"));
                                    batchModel.setBatch_section_end_date(batchObject.optString("section_end_date"));
                                    batchModel.setBatch_subjects(batchObject.optString("subjects"));
                                    batchModel.setBatch_frequency_of_classes(batchObject.optString("frequency_of_classes"));
                                    batchModel.setBatch_days(batchObject.optString("days"));
                                    batchModel.setBatch_total_sessions_per_week(batchObject.optString("total_sessions_per_week"));
                                    batchModel.setBatch_per_session_duration_mins(batchObject.optString("per_session_duration_mins"));
                                    // A batch's time table is nested three levels deep: days with
                                    // a day_index, each holding timings with start, end and
                                    // subject.
                                    ArrayList<BatchTimeTableModel> arrayList_TimeTable = new ArrayList<>();
                                    if (batchObject.has("time_table")) {
                                        JSONArray time_table = batchObject.optJSONArray("time_table");
                                        if (time_table != null && time_table.length() > 0) {
                                            for (int j = 0; j < time_table.length(); j++) {
                                                JSONObject timeobject = time_table.optJSONObject(j);
                                                if (timeobject != null && timeobject.length() > 0) {
                                                    BatchTimeTableModel timeTableModel = new BatchTimeTableModel();
                                                    timeTableModel.setDay_index(timeobject.optString("day_index"));
                                                    ArrayList<BatchTimeTableDetailModel> arrayList = new ArrayList<>();
                                                    if (timeobject.has("timings")) {
                                                        JSONArray timings = timeobject.optJSONArray("timings");
                                                        if (timings != null && timings.length() > 0) {
                                                            for (int k = 0; k < timings.length(); k++) {
                                                                JSONObject jsonObject = timings.optJSONObject(k);
                                                                if (jsonObject != null && jsonObject.length() > 0) {
                                                                    BatchTimeTableDetailModel dtailModel = new BatchTimeTableDetailModel();
                                                                    dtailModel.setClass_start_time(jsonObject.optString("class_start_time"));
                                                                    dtailModel.setClass_end_time(jsonObject.optString("class_end_time"));
                                                                    dtailModel.setClass_subject(jsonObject.optString("subject"));
                                                                    arrayList.add(dtailModel);
                                                                }
                                                            }
                                                            // The timings list is attached only when the array
                                                            // is non-empty, so a day with no timings keeps the
                                                            // model's default rather than an empty list.
                                                            timeTableModel.setTableDetailModelArrayList(arrayList);
                                                        }
                                                    }
                                                    arrayList_TimeTable.add(timeTableModel);
                                                }
                                            }
                                        }
                                        // Attached whenever the time_table key exists, even if
                                        // every day was skipped, in which case the batch gets an
                                        // empty list.
                                        batchModel.setTimeTableModelArrayList(arrayList_TimeTable);
                                    }
                                    // Added after its nested data is built, so a parse error
                                    // inside one batch drops that batch and all later ones, while
                                    // earlier batches stay in the list.
                                    batchModelArrayList.add(batchModel);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Errors are only logged; whatever was added before the failure is still bound
                // below, and the progress dialog is still hidden.
                LogEm.e("EM", e.getMessage());
            }
        }
        // The faculty heading, its detail text and the list are shown or hidden together, so the
        // section never shows a heading over an empty list.
        if (facultyDetailsModels != null && facultyDetailsModels.size() > 0) {
            FoundationInfoFacultyAdapter adapter = new FoundationInfoFacultyAdapter(SchoolAtHomeIntoActivity.this, facultyDetailsModels, PPUConstants.SchoolAtHomeModuleMode);
            recyler_foundation_demoFaculty.setAdapter(adapter);
            recyler_foundation_demoFaculty.setLayoutManager(new LinearLayoutManager(SchoolAtHomeIntoActivity.this, LinearLayoutManager.HORIZONTAL, false));
            recyler_foundation_demoFaculty.setNestedScrollingEnabled(false);
            txt_foundation_learn_faculty.setVisibility(View.VISIBLE);
            txt_foundation_learn_faculty_detail.setVisibility(View.VISIBLE);
            recyler_foundation_demoFaculty.setVisibility(View.VISIBLE);
        } else {
            txt_foundation_learn_faculty.setVisibility(View.GONE);
            txt_foundation_learn_faculty_detail.setVisibility(View.GONE);
            recyler_foundation_demoFaculty.setVisibility(View.GONE);
        }
        if (batchModelArrayList != null && batchModelArrayList.size() > 0) {
            // Only the batch headings are toggled here; the recycler's own visibility is left as
            // the layout defines it.
            FoundationBatchAdapter adapter = new FoundationBatchAdapter(SchoolAtHomeIntoActivity.this, batchModelArrayList, "0", "0", false, PPUConstants.SchoolAtHomeModuleMode, null);
            recyler_foundation_batch.setAdapter(adapter);
            recyler_foundation_batch.setLayoutManager(new LinearLayoutManager(SchoolAtHomeIntoActivity.this, LinearLayoutManager.VERTICAL, false));
            recyler_foundation_batch.setNestedScrollingEnabled(false);
            txt_foundation_available.setVisibility(View.VISIBLE);
            txt_foundation_available_txt.setVisibility(View.VISIBLE);
        } else {
            txt_foundation_available.setVisibility(View.GONE);
            txt_foundation_available_txt.setVisibility(View.GONE);
        }
        // Hidden only here, so the dialog goes away when this response arrives, whether or not the
        // live-class callback has run.
        Util.hideProgressDialog(progress);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void itemlistner(ArrayList<FoundationInfoLiveClasses> arrayList) {
        if (arrayList != null && arrayList.size() > 0) {
            foundationInfoLiveClasses.addAll(arrayList);
            if (foundationInfoLiveClasses != null && foundationInfoLiveClasses.size() > 0) {
                FoundationInfoLiveClassAdapter adapter = new FoundationInfoLiveClassAdapter(SchoolAtHomeIntoActivity.this, foundationInfoLiveClasses, PPUConstants.SchoolAtHomeModuleMode);
                recyler_foundation_liveClass.setAdapter(adapter);
                recyler_foundation_liveClass.setLayoutManager(new LinearLayoutManager(SchoolAtHomeIntoActivity.this, LinearLayoutManager.HORIZONTAL, false));
                recyler_foundation_liveClass.setNestedScrollingEnabled(false);
                // The section becomes visible only after its adapter and layout manager are set,
                // so it never appears without content.
                linear_dummy_live_class.setVisibility(View.VISIBLE);
            } else {
                linear_dummy_live_class.setVisibility(View.GONE);
            }
        } else {
            linear_dummy_live_class.setVisibility(View.GONE);
        }
    }
}
