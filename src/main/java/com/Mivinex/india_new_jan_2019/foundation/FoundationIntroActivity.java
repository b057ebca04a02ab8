/*
 * Shows an introduction screen for a course module and fills it from two background requests.
 * onCreate loads the layout, locks orientation, blocks screen capture, reads shared preferences,
 * binds the views, applies fonts and then starts both tasks. A JSON string arrives through
 * itemListener and becomes the about text plus lists of courses, faculty and batches, each shown
 * in its own RecyclerView or hidden when empty. Live classes arrive as a ready list through
 * itemlistner. The batch list filled by itemListener also decides what the free trial button does
 * in onClick, and a scroll listener swaps the large header for a gradient toolbar.
 */
package com.Mivinex.india_new_jan_2019.foundation;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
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

import com.Mivinex.india_new_jan_2019.go_to_school.LeactureNoteWebPlayerActivity;
import com.Mivinex.Sysavan.BuyModel.Buy_Pager;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.india_new_jan_2019.foundation.Adapter.FoundationBatchAdapter;
import com.Mivinex.india_new_jan_2019.foundation.Adapter.FoundationCourseAdapter;
import com.Mivinex.india_new_jan_2019.foundation.Adapter.FoundationInfoFacultyAdapter;
import com.Mivinex.india_new_jan_2019.foundation.Adapter.FoundationInfoLiveClassAdapter;
import com.Mivinex.india_new_jan_2019.foundation.Model.FoundationCourseModel;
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
 * Serves as the click listener for its own buttons and as the callback target for both tasks,
 * which get this instance as their listener. Both callbacks change views, so Android requires them
 * to arrive on the UI thread.
 */
public class FoundationIntroActivity extends AppCompatActivity implements
        View.OnClickListener, GetResponse, GetSessionByClassListener {
    /**
     * Created in getDatafromServer and hidden only at the end of itemListener. itemlistner never
     * touches it, so its lifetime depends on the JSON callback alone.
     */
    private Dialog progress;
    private TextView txt_foundation_course, txt_foundation_course_info;

    private TextView txt_foundation_features, foundation_live_classes_header,
            foundation_live_classes_text, foundation_worksheet_header,
            foundation_worksheet_text, foundation_homework_header,
            foundation_homework_text, foundation_weeklyTest_header,
            foundation_weeklyTest_text, txt_foundation_learn_faculty,
            txt_foundation_learn_faculty_detail, txt_foundation_expirence_live,
            txt_foundation_available, txt_foundation_available_txt,
            txt_foundation_expirence, txt_foundation_enroll_now, txt_foundation_courses;

    private RecyclerView recyler_foundation_courses, recyler_foundation_demoFaculty,
            recyler_foundation_liveClass, recyler_foundation_batch;
    /**
     * Set to a new empty list in getDatafromServer before the tasks start. itemListener only
     * appends to it and never clears it.
     */
    private ArrayList<FoundationCourseModel> foundationCourseModelArrayList;
    private TextView txt_start_trail, txt_readmore, subToolbarfoundation;


    /**
     * Stays null until a response carries foundation_info.about_foundation. Null or empty hides
     * the info text in itemListener.
     */
    private String about_foundation;
    private ArrayList<FoundationInfoFacultyDetailsModel> facultyDetailsModels;
    /**
     * Filled from batch_data in itemListener. onClick also reads it, so until that response
     * arrives a free trial tap from a user who is not enrolled opens nothing.
     */
    private ArrayList<BatchModel> batchModelArrayList;
    /**
     * itemlistner appends each list it receives with addAll, so the items from every call build up
     * here rather than replace earlier ones.
     */
    private ArrayList<FoundationInfoLiveClasses> foundationInfoLiveClasses;
    private LinearLayout linear_free_trail;
    private LinearLayout linear_dummy_live_class;
    /**
     * Read once in onCreate and passed to UtilCommon.logFireBaseEvents from onClick.
     */
    private SharedPreferences pref;
    private RelativeLayout toolbar_foundation;
    private ImageView img_foundation_header, img_foundation_img;
    /**
     * Rebuilt by the scroll listener on each scroll event in its range and then set as the toolbar
     * background.
     */
    private GradientDrawable drawable1, drawable2;
    /**
     * Reassigned at the start of every scroll callback before the gradients are built.
     */
    private int colorForGradient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initView, because every findViewById call there
        // depends on it.
        setContentView(R.layout.activity_foundation_course);
        Util.setOrientation(this);
        new PreventScreenCapture(this);
        // Preferences are loaded before any click can arrive, because the logging calls in onClick
        // need them.
        pref = SharedPrefrences.getPreferences(this);
        // Order matters: initView binds the views, setfont needs them to be non-null, and
        // getDatafromServer runs last because its callbacks write into those views and into lists
        // it creates.
        initView();
        setfont();
        getDatafromServer();
    }

    /**
     * Binds every view, connects the click handlers, sets the read-more visibility, makes the
     * window draw under the status bar, sizes the header and installs the scroll listener that
     * moves between the header and the toolbar.
     */
    private void initView() {
        txt_foundation_course = (TextView) findViewById(R.id.txt_foundation_course);
        txt_foundation_course_info = (TextView) findViewById(R.id.txt_foundation_course_info);
        recyler_foundation_courses = (RecyclerView) findViewById(R.id.recyler_foundation_courses);
        recyler_foundation_demoFaculty = (RecyclerView) findViewById(R.id.recyler_foundation_demoFaculty);
        recyler_foundation_liveClass = (RecyclerView) findViewById(R.id.recyler_foundation_liveClass);
        recyler_foundation_batch = (RecyclerView) findViewById(R.id.recyler_foundation_batch);
        txt_foundation_courses = findViewById(R.id.txt_foundation_courses);

        txt_foundation_features = (TextView) findViewById(R.id.txt_foundation_features);
        foundation_live_classes_header = (TextView) findViewById(R.id.foundation_live_classes_header);
        foundation_live_classes_text = (TextView) findViewById(R.id.foundation_live_classes_text);
        foundation_worksheet_text = (TextView) findViewById(R.id.foundation_worksheet_text);
        foundation_worksheet_header = (TextView) findViewById(R.id.foundation_worksheet_header);
        foundation_homework_header = (TextView) findViewById(R.id.foundation_homework_header);
        foundation_homework_text = (TextView) findViewById(R.id.foundation_homework_text);
        foundation_weeklyTest_header = (TextView) findViewById(R.id.foundation_weeklyTest_header);
        foundation_weeklyTest_text = (TextView) findViewById(R.id.foundation_weeklyTest_text);


        // Both back views go to onBackPressed. back_img_btn is also captured by the scroll
        // listener below, which hides and shows it.
        ImageView back_img_btn = (ImageView) findViewById(R.id.back_img_btn_foundation);
        ImageView backBtn = (ImageView) findViewById(R.id.backBtnfoundation);

        toolbar_foundation   = (RelativeLayout) findViewById(R.id.toolbar_foundation);
        img_foundation_header = (ImageView)findViewById(R.id.img_foundation_header);
        img_foundation_img  = (ImageView)findViewById(R.id.img_foundation_img);
        subToolbarfoundation= (TextView)findViewById(R.id.subToolbarfoundation);



        txt_start_trail = (TextView) findViewById(R.id.txt_start_trail);
        txt_foundation_enroll_now = (TextView) findViewById(R.id.txt_foundation_enroll_now);
        txt_foundation_learn_faculty = (TextView) findViewById(R.id.txt_foundation_learn_faculty);
        txt_foundation_learn_faculty_detail = (TextView) findViewById(R.id.txt_foundation_learn_faculty_detail);
        txt_foundation_expirence_live = (TextView) findViewById(R.id.txt_foundation_expirence_live);
        txt_foundation_available = (TextView) findViewById(R.id.txt_foundation_available);
        txt_foundation_expirence = (TextView) findViewById(R.id.txt_foundation_expirence);
        txt_foundation_available_txt = (TextView) findViewById(R.id.txt_foundation_available_txt);
        txt_readmore = (TextView) findViewById(R.id.txt_readmore);

        linear_dummy_live_class = (LinearLayout) findViewById(R.id.linear_dummy_live_class);
        linear_free_trail = (LinearLayout) findViewById(R.id.linear_free_trail);

        back_img_btn.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        txt_readmore.setOnClickListener(this);
        linear_free_trail.setOnClickListener(this);

        // This visibility check uses the same condition as the txt_readmore branch in onClick, so
        // the link only shows when a URL exists to open.
        if ((PPUConstants.foundation_read_more_url != null)
                && (!PPUConstants.foundation_read_more_url.isEmpty())) {
            txt_readmore.setVisibility(View.VISIBLE);
        } else {
            txt_readmore.setVisibility(View.GONE);
        }

        ImageView back_Img = (ImageView) findViewById(R.id.header_bg_foundation);
        final NestedScrollView nestedScrollViewSubject = (NestedScrollView) findViewById(R.id.nestedScrollViewFoundation);
        // Posting the scroll runs it after the pending layout pass, when the content has been
        // measured. The direct scrollTo further down runs at once, before that pass.
        nestedScrollViewSubject.post(new Runnable() {
            @Override
            public void run() {
                nestedScrollViewSubject.scrollTo(0, 0);
            }
        });

        // Draw behind a transparent status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Util.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // LAYOUT_STABLE together with LAYOUT_FULLSCREEN lets the content extend under the
            // status bar without insets jumping when the system bars change.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later the translucent flag set for KitKat is cleared, and the status
            // bar is given a transparent color instead, so the header still shows through.
            Util.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        nestedScrollViewSubject.scrollTo(0, 0);
        // Header height depends on the screen resolution
        if (Device_info.getScreenResolution(this) < 1400) {
            back_Img.getLayoutParams().height = 450;
        } else if (Device_info.getScreenResolution(this) >= 1400 &&
                Device_info.getScreenResolution(this) < 1920) {
            back_Img.getLayoutParams().height = 620;
        } else if (Device_info.getScreenResolution(this) >=1920 ) {
            back_Img.getLayoutParams().height = 650;
        } else {
            back_Img.getLayoutParams().height =620;
        }

        // Up to a scrollY of 5 px the header images and back button show
        // and the toolbar is hidden. From 6 to 299 the toolbar shows a gradient at 0.5 alpha, and
        // from 300 on at 0.9 alpha. For example, a scroll Y of 150 gives the 0.5 gradient and a
        // scroll Y of 400 gives the 0.9 one.
        nestedScrollViewSubject.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Every scroll event first resets this field to a fixed color parsed from a hex
                // string, so the gradient color does not carry over from earlier events.
                colorForGradient = Color.parseColor("#306DE3");

                // Each event inside a range creates a new GradientDrawable, even when the previous
                // event already used the same range.
                if (scrollY > 5 && scrollY < 300) {
                    toolbar_foundation.setVisibility(View.VISIBLE);
                    back_img_btn.setVisibility(View.GONE);
                    img_foundation_header.setVisibility(View.GONE);
                    img_foundation_img.setVisibility(View.GONE);

                    if (colorForGradient == 0) {
                        drawable1 = new GradientDrawable(
                                GradientDrawable.Orientation.RIGHT_LEFT,
                                new int[]{getResources().getColor(R.color.color_foundation_green), Color_Gradient_Runtime.getColorWithAlpha(getResources().getColor(R.color.color_foundation), 0.5f)});
                    } else {
                        // The gradient runs right to left, from the color_foundation resource to
                        // colorForGradient with its alpha scaled to 0.5.
                        drawable1 = new GradientDrawable(
                                GradientDrawable.Orientation.RIGHT_LEFT,
                                new int[]{getResources().getColor(R.color.color_foundation), Color_Gradient_Runtime.getColorWithAlpha((colorForGradient), 0.5f)});
                    }

                    // setBackground only exists from API 16, so older devices use
                    // setBackgroundDrawable.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        toolbar_foundation.setBackgroundDrawable(drawable1);
                    } else {
                        toolbar_foundation.setBackground(drawable1);
                    }
                } else if (scrollY >= 300) {
                    toolbar_foundation.setVisibility(View.VISIBLE);
                    back_img_btn.setVisibility(View.GONE);
                    img_foundation_header.setVisibility(View.GONE);
                    img_foundation_img.setVisibility(View.GONE);

                    if (colorForGradient == 0) {
                        drawable2 = new GradientDrawable(
                                GradientDrawable.Orientation.RIGHT_LEFT,
                                new int[]{getResources().getColor(R.color.color_foundation_green), Color_Gradient_Runtime.getColorWithAlpha(getResources().getColor(R.color.color_foundation), 0.9f)});
                    } else {
                        // This is the same gradient as the middle range, but with 0.9 alpha for
                        // the second color, which makes the toolbar more solid once scrolling goes
                        // further.
                        drawable2 = new GradientDrawable(
                                GradientDrawable.Orientation.RIGHT_LEFT,
                                new int[]{getResources().getColor(R.color.color_foundation), Color_Gradient_Runtime.getColorWithAlpha((colorForGradient), 0.9f)});
                    }
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        toolbar_foundation.setBackgroundDrawable(drawable2);
                    } else {
                        toolbar_foundation.setBackground(drawable2);
                    }


                } else {
                    // This branch covers a scrollY from 0 to 5, and any value below 0. It restores
                    // the large header and hides the toolbar again.
                    toolbar_foundation.setVisibility(View.GONE);
                    back_img_btn.setVisibility(View.VISIBLE);
                    img_foundation_header.setVisibility(View.VISIBLE);
                    img_foundation_img.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Applies style codes 1, 2 or 3 through GenericFontManager to groups of the views bound in
     * initView. It must run after initView, because a null view here would fail.
     */
    private void setfont() {
        GenericFontManager.setFontFamily(this, txt_foundation_course, 1);
        GenericFontManager.setFontFamily(this, txt_foundation_features, 1);
        GenericFontManager.setFontFamily(this, foundation_live_classes_header, 1);
        GenericFontManager.setFontFamily(this, foundation_worksheet_header, 1);
        GenericFontManager.setFontFamily(this, foundation_homework_header, 1);
        GenericFontManager.setFontFamily(this, foundation_weeklyTest_header, 1);
        GenericFontManager.setFontFamily(this, txt_foundation_learn_faculty, 1);
        GenericFontManager.setFontFamily(this, txt_foundation_expirence_live, 1);
        GenericFontManager.setFontFamily(this, txt_foundation_available, 1);
        GenericFontManager.setFontFamily(this,subToolbarfoundation,2);
        GenericFontManager.setFontFamily(this, txt_start_trail, 2);
        GenericFontManager.setFontFamily(this, txt_foundation_enroll_now, 2);
        GenericFontManager.setFontFamily(this, txt_readmore, 2);
        // The underline flag is combined with OR so the paint flags already on the view are kept.
        txt_readmore.setPaintFlags(txt_readmore.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        GenericFontManager.setFontFamily(this, txt_foundation_course_info, 3);
        GenericFontManager.setFontFamily(this, txt_foundation_courses, 3);
        GenericFontManager.setFontFamily(this, foundation_live_classes_text, 3);
        GenericFontManager.setFontFamily(this, foundation_worksheet_text, 3);
        GenericFontManager.setFontFamily(this, foundation_homework_text, 3);
        GenericFontManager.setFontFamily(this, foundation_weeklyTest_text, 3);
        GenericFontManager.setFontFamily(this, txt_foundation_learn_faculty_detail, 3);
        GenericFontManager.setFontFamily(this, txt_foundation_expirence, 3);
        GenericFontManager.setFontFamily(this, txt_foundation_available_txt, 3);
    }

    /**
     * Creates the progress dialog and four new empty lists, then starts the two tasks. The lists
     * must exist before either task starts, because the callbacks append to them. The string and
     * number arguments are passed to the tasks as they stand.
     */
    private void getDatafromServer() {
        progress = Util.CustomIndoProgress(this);
        foundationCourseModelArrayList = new ArrayList<>();
        batchModelArrayList = new ArrayList<>();
        foundationInfoLiveClasses = new ArrayList<>();
        facultyDetailsModels = new ArrayList<>();
        new GetBatchDetailTask(this, "demo", 1, this).execute();
        new GetSessionByClassTask(this, "Foundation", this).execute();
    }
    @Override
    public void onClick(View view) {
        Intent intent;
        // The view id decides the action. Ids not listed here fall through the switch and do
        // nothing.
        switch (view.getId()) {
            case R.id.backBtnfoundation:
            case R.id.back_img_btn_foundation:
                onBackPressed();

                break;
            case R.id.linear_free_trail:
                // The event is logged before the branch, so every tap counts even when no screen
                // opens afterwards.
                UtilCommon.logFireBaseEvents(this,pref,"foundation_enrol_now","","","");
                // Both the enrolled class id and the enrolled board id must be non-null and
                // non-empty to show the dialog. If either one is missing, the code falls to the
                // batch screen path.
                if ((PPUConstants.foundation_enrolled_class_id != null) && !PPUConstants.foundation_enrolled_class_id.isEmpty()
                        && (PPUConstants.foundation_enrolled_board_id != null) && !PPUConstants.foundation_enrolled_board_id.isEmpty()) {

                    BatchSwitchConfirmationDialog dialog = new BatchSwitchConfirmationDialog();
                    // The enrolled class name is shown in the dialog. The callback ignores its
                    // paid argument and opens Buy_Pager in every case.
                    dialog.showAlreadyAcessFreeTrailDialog(FoundationIntroActivity.this,  PPUConstants.foundation_enrolled_class_name,
                            1,
                            new DialogCallbackListener() {
                                @Override
                                public void proceedtobuy(Boolean paid) {
                                    Intent intent = new Intent(FoundationIntroActivity.this, Buy_Pager.class);
                                    startActivity(intent);
                                }
                            });

                } else {
                    // An empty list, because no response has come yet or the response had no
                    // batch_data, means the tap only logs the event.
                    if (batchModelArrayList != null && batchModelArrayList.size() > 0) {
                        intent = new Intent(this, FoundationCouseBatchActivity.class);
                        // The section and batch ids are "0" and the type is "demo", the same
                        // string given to GetBatchDetailTask. The mode constant is the same one
                        // passed to the adapters in itemListener.
                        intent.putExtra("section_id", "0");
                        intent.putExtra("batch_id", "0");
                        intent.putExtra("batchForCase", PPUConstants.FoundationModuleMode);
                        intent.putExtra("batchType", "demo");
                        startActivity(intent);
                        // Applies the slide animation to the activity just started, so it has to
                        // follow startActivity.
                        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    }
                }

                break;
            case R.id.txt_readmore:
                // The URL is checked again on tap, because the click listener is attached even
                // when the view is hidden.
                if ((PPUConstants.foundation_read_more_url != null) && !PPUConstants.foundation_read_more_url.isEmpty()) {
                    UtilCommon.logFireBaseEvents(this,pref,"foundation_know_more","","","");
                    intent = new Intent(this, LeactureNoteWebPlayerActivity.class);
                    // The URL and a fixed header title go to LeactureNoteWebPlayerActivity under
                    // the extra keys it reads.
                    intent.putExtra("leture_path", PPUConstants.foundation_read_more_url);
                    intent.putExtra("leture_header", "Foundation Courses");
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Parses the JSON response into the about text and the course, faculty and batch lists, then
     * updates the matching sections. The UI update after the try block runs for every response,
     * even a null, empty or failed one, so the progress dialog is always hidden here.
     */
    @Override
    public void itemListener(String response) {
        if (response != null && !response.isEmpty()) {
            try {
                JSONObject responseObject = new JSONObject(response);
                // optString gives "" when status is missing, so equalsIgnoreCase cannot throw. Any
                // status other than "1" skips parsing, but the sections are still updated from
                // whatever the lists already hold.
                if (responseObject.optString("status").equalsIgnoreCase("1")) {
                    if (responseObject.has("foundation_info")) {
                        // Courses and the about text sit inside a nested foundation_info object.
                        // Faculty and batches are read from the top level of the response.
                        JSONObject subObj = responseObject.optJSONObject("foundation_info");
                        if (subObj != null) {
                            if (subObj.has("about_foundation")) {
                                about_foundation = subObj.optString("about_foundation");
                            }
                            if (subObj.has("offered_courses")) {
                                JSONArray subArray = subObj.optJSONArray("offered_courses");
                                if (subArray != null && subArray.length() > 0) {
                                    for (int i = 0; i < subArray.length(); i++) {
                                        // getJSONObject throws when an element is not an object.
                                        // The outer catch then stops all later parsing, but items
                                        // added before that point stay in the lists and are still
                                        // shown.
                                        JSONObject subObj1 = subArray.getJSONObject(i);
                                        if (subObj1 != null) {
                                            FoundationCourseModel courseModel = new FoundationCourseModel();
                                            // Each optString returns "" for a missing key, so a
                                            // course with no icon or brochure is still added with
                                            // empty fields.
                                            courseModel.setCourse_name(subObj1.optString("course_name"));
                                            courseModel.setCourse_id(subObj1.optString("course_id"));
                                            courseModel.setCourse_icon(subObj1.optString("course_icon"));
                                            courseModel.setCourse_brochure(subObj1.optString("course_brochure"));
                                            foundationCourseModelArrayList.add(courseModel);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    if (responseObject.has("faculty_details")) {
                        JSONArray subArray = responseObject.optJSONArray("faculty_details");
                        if (subArray != null && subArray.length() > 0) {
                            for (int i = 0; i < subArray.length(); i++) {
                                // As with courses, one element that is not an object stops parsing
                                // here, and the batch_data section below is never read.
                                JSONObject subObj = subArray.getJSONObject(i);
                                if (subObj != null) {
                                    FoundationInfoFacultyDetailsModel infoFacultyDetailsModel = new FoundationInfoFacultyDetailsModel();
                                    infoFacultyDetailsModel.setFaculty_user_id(subObj.optString("faculty_user_id"));
                                    infoFacultyDetailsModel.setFaculty_name(subObj.optString("faculty_name"));
                                    infoFacultyDetailsModel.setFaculty_profile_pic(subObj.optString("faculty_profile_pic"));
                                    infoFacultyDetailsModel.setTeaching_experience(subObj.optString("teaching_experience"));
                                    infoFacultyDetailsModel.setHighest_qualification(subObj.optString("highest_qualification"));
                                    facultyDetailsModels.add(infoFacultyDetailsModel);
                                }
                            }
                        }
                    }

                    if (responseObject.has("batch_data")) {
                        JSONArray subarray = responseObject.optJSONArray("batch_data");
                        if (subarray != null && subarray.length() > 0) {
                            for (int i = 0; i < subarray.length(); i++) {
                                // Unlike the course and faculty loops, optJSONObject skips
                                // elements that are not objects instead of throwing. Empty objects
                                // are skipped too.
                                JSONObject subarrayObj = subarray.optJSONObject(i);
                                if (subarrayObj != null && subarrayObj.length() > 0) {
                                    BatchModel batch = new BatchModel();

                                    // Every parsed batch starts collapsed.
                                    batch.setExpanded_batch(false);

                                    batch.setBatch_home_school_id(subarrayObj.optString("home_school_id"));
                                    batch.setBatch_home_section_id(subarrayObj.optString("home_section_id"));
                                    batch.setBatchID(subarrayObj.optString("batch_id"));
                                    // is_filling_fast is set only when the key is present. Missing
                                    // keys elsewhere in this batch get "" from optString.
                                    if(subarrayObj.has("is_filling_fast")){
                                        batch.setIs_filling_fast(subarrayObj.optString("is_filling_fast"));
                                    }
                                    batch.setBatch_home_section_name(subarrayObj.optString("home_section_name"));
                                    batch.setBatch_language(subarrayObj.optString("batch_language"));
                                    batch.setBatch_start_msg(subarrayObj.optString("batch_start_msg"));
                                    batch.setBatch_section_end_date(subarrayObj.optString("section_end_date"));
                                    batch.setBatch_subjects(subarrayObj.optString("subjects"));
                                    batch.setBatch_frequency_of_classes(subarrayObj.optString("frequency_of_classes"));
                                    batch.setBatch_days(subarrayObj.optString("days"));
                                    batch.setBatch_total_sessions_per_week(subarrayObj.optString("total_sessions_per_week"));
                                    batch.setBatch_per_session_duration_mins(subarrayObj.optString("per_session_duration_mins"));
                                    // Builds a list of days, each holding a list of timings. For
                                    // example, time_table
                                    // [{"day_index":"1","timings":[{...},{...}]}] gives one
                                    // BatchTimeTableModel with two BatchTimeTableDetailModel
                                    // entries.
                                    ArrayList<BatchTimeTableModel> timeTableModels = new ArrayList<>();

                                    if (subarrayObj.has("time_table")) {
                                        JSONArray time_table_arrayobj = subarrayObj.optJSONArray("time_table");
                                        if (time_table_arrayobj != null && time_table_arrayobj.length() > 0) {
                                            for (int c = 0; c < time_table_arrayobj.length(); c++) {
                                                JSONObject table_object = time_table_arrayobj.optJSONObject(c);
                                                if (table_object != null && table_object.length() > 0) {
                                                    BatchTimeTableModel timeTableModel = new BatchTimeTableModel();
                                                    timeTableModel.setDay_index(table_object.optString("day_index"));
                                                    ArrayList<BatchTimeTableDetailModel> tableDetailModelArrayList = new ArrayList<>();
                                                    if (table_object.has("timings")) {
                                                        JSONArray timings_ArrayObj = table_object.optJSONArray("timings");
                                                        if (timings_ArrayObj != null && timings_ArrayObj.length() > 0) {
                                                            for (int k = 0; k < timings_ArrayObj.length(); k++) {
                                                                JSONObject timings_OBj = timings_ArrayObj.optJSONObject(k);
                                                                if (timings_OBj != null && timings_OBj.length() > 0) {
                                                                    BatchTimeTableDetailModel tableDetail = new BatchTimeTableDetailModel();
                                                                    tableDetail.setClass_start_time(timings_OBj.optString("class_start_time"));
                                                                    tableDetail.setClass_end_time(timings_OBj.optString("class_end_time"));
                                                                    tableDetail.setClass_subject(timings_OBj.optString("subject"));
                                                                    tableDetailModelArrayList.add(tableDetail);
                                                                }
                                                            }
                                                            // The timing list is attached only when the timings
                                                            // array is non-empty. A day with no timings is still
                                                            // added, but without a detail list.
                                                            timeTableModel.setTableDetailModelArrayList(tableDetailModelArrayList);
                                                        }
                                                    }
                                                    timeTableModels.add(timeTableModel);
                                                }

                                            }
                                        }

                                        // The time table list is attached whenever the time_table
                                        // key exists, even if no day objects were valid and the
                                        // list is empty.
                                        batch.setTimeTableModelArrayList(timeTableModels);
                                    }


                                    batchModelArrayList.add(batch);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Only the exception message is logged. Whatever was parsed before the failure is
                // kept and shown below.
                LogEm.e("EM", e.getMessage());
            }
        }

        // Runs after parsing whether or not it succeeded. A null or empty about text hides the
        // info view.
        if (about_foundation != null && !about_foundation.isEmpty()) {
            txt_foundation_course_info.setText(about_foundation);
        } else {
            txt_foundation_course_info.setVisibility(View.GONE);
        }
        if (foundationCourseModelArrayList != null && foundationCourseModelArrayList.size() > 0) {
            txt_foundation_courses.setVisibility(View.VISIBLE);
            FoundationCourseAdapter adtaer = new FoundationCourseAdapter(FoundationIntroActivity.this, foundationCourseModelArrayList);
            recyler_foundation_courses.setAdapter(adtaer);
            // Nested scrolling is turned off on each list so the enclosing NestedScrollView
            // handles vertical scrolling. The course row scrolls horizontally.
            recyler_foundation_courses.setLayoutManager(new LinearLayoutManager(FoundationIntroActivity.this, LinearLayoutManager.HORIZONTAL, false));
            recyler_foundation_courses .setNestedScrollingEnabled(false);

        }else {
            txt_foundation_courses.setVisibility(View.GONE);
        }
        // The faculty heading, its detail text and the list are shown or hidden together, based on
        // whether any faculty entry was parsed.
        if (facultyDetailsModels != null && facultyDetailsModels.size() > 0) {
            FoundationInfoFacultyAdapter facultyAdapter = new FoundationInfoFacultyAdapter(FoundationIntroActivity.this, facultyDetailsModels,
                    PPUConstants.FoundationModuleMode);
            recyler_foundation_demoFaculty.setAdapter(facultyAdapter);
            recyler_foundation_demoFaculty.setLayoutManager(new LinearLayoutManager(FoundationIntroActivity.this, LinearLayoutManager.HORIZONTAL, false));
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
            // The batch adapter gets the same "0" ids used for the batch screen intent in onClick,
            // along with the module mode. Batches are listed vertically.
            FoundationBatchAdapter foundationBatchAdapter = new FoundationBatchAdapter(FoundationIntroActivity.this, batchModelArrayList,"0","0",false,PPUConstants.FoundationModuleMode,null);
            recyler_foundation_batch.setAdapter(foundationBatchAdapter);
            recyler_foundation_batch.setLayoutManager(new LinearLayoutManager(FoundationIntroActivity.this, LinearLayoutManager.VERTICAL, false));
            recyler_foundation_batch.setNestedScrollingEnabled(false);
            txt_foundation_available.setVisibility(View.VISIBLE);
            txt_foundation_available_txt.setVisibility(View.VISIBLE);

        }else{
            txt_foundation_available.setVisibility(View.GONE);
            txt_foundation_available_txt.setVisibility(View.GONE);
        }
        // The only place the progress dialog created in getDatafromServer is hidden.
        Util.hideProgressDialog(progress);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void itemlistner(ArrayList<FoundationInfoLiveClasses> foundationSessionListModelsList) {
        if (foundationSessionListModelsList != null && foundationSessionListModelsList.size() > 0) {
            foundationInfoLiveClasses.addAll(foundationSessionListModelsList);
            if (foundationInfoLiveClasses != null && foundationInfoLiveClasses.size() > 0) {
                FoundationInfoLiveClassAdapter foundationInfoLiveClassAdapter = new FoundationInfoLiveClassAdapter(FoundationIntroActivity.this, foundationInfoLiveClasses,
                        PPUConstants.FoundationModuleMode);
                recyler_foundation_liveClass.setAdapter(foundationInfoLiveClassAdapter);
                // The live class row scrolls horizontally, and nested scrolling is turned off so
                // the outer NestedScrollView keeps vertical scrolling.
                recyler_foundation_liveClass.setLayoutManager(new LinearLayoutManager(FoundationIntroActivity.this, LinearLayoutManager.HORIZONTAL, false));
                recyler_foundation_liveClass.setNestedScrollingEnabled(false);
                linear_dummy_live_class.setVisibility(View.VISIBLE);
            } else {
                linear_dummy_live_class.setVisibility(View.GONE);
            }
        } else {
            linear_dummy_live_class.setVisibility(View.GONE);
        }
    }
}
