/*
 * Shows a weekly test dashboard: an average-performance ring and pie chart, per-subject rows, and
 * a test list or two-tab pager chosen by a status code from a server response. onCreate binds
 * views in setId, then inItView wires listeners and setCustomFont styles text, so setId must run
 * first. Each onResume calls api_call, which starts a WeekLyTest_List task when the network is up.
 * The task posts the body from submit_data_object in the background, then on the main thread
 * parses the test arrays, stores parse_performance_data's result in the static
 * model_performance_info, renders it through manageData and switches layouts on test_status.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.CircularRoundedProgress.CircularProgressIndicator;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.Easing;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.MPPointF;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PercentFormatter;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieChart;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieData;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieDataSet;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieEntry;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Practice_Test.Dashboard_Report_Adapter;
import com.Mivinex.Sysavan.Practice_Test.Models.Model_Dashboard_Component;
import com.Mivinex.Sysavan.Practice_Test.Models.Model_Performance_Info;
import com.Mivinex.Sysavan.Practice_Test.Models.Model_Subject_Performance_Info;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.materialshowcaseview.MaterialShowcaseSequence;
import com.Mivinex.Sysavan.materialshowcaseview.MaterialShowcaseView;
import com.Mivinex.Sysavan.materialshowcaseview.ShowcaseConfig;
import com.Mivinex.Sysavan.materialshowcaseview.UtilShow;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.tooltip.Tooltip;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class In_Weekly_Test extends AppCompatActivity implements View.OnClickListener {


    /**
     * Built in manageData from the subject list of model_performance_info and attached to
     * recycler_view_subject; it is rebuilt on each successful load.
     */
    Dashboard_Report_Adapter dashboard_report_adapter;
    public static ArrayList<Model_Dashboard_Component> dashboard_components_list = new ArrayList<>();
    LinearLayoutManager linearLayoutManager;
    public static Model_Dashboard_Component modelDashboardComponent_weekly = new Model_Dashboard_Component();
    /**
     * Static, so one instance is shared by every instance of this activity. onPostExecute replaces
     * it with the freshly parsed result before calling manageData, which reads it throughout.
     */
    static Model_Performance_Info model_performance_info = new Model_Performance_Info();
    private PieChart piechart_progress;
    ViewPager viewpager_list;
    LinearLayout li_main;
    CardView cv_test;
    TextView sitback_message;
    LinearLayout relax;
    RecyclerView rv_weekly_test;
    LinearLayout li_live, li_p_n;
    TextView tv_live, tv_p_n;
    View view_live, view_p_n;
    ImageView p_info;
    FrameLayout frame_layout;
    FrameLayout container;
    ImageView img_back;
    TextView txt_title;
    NestedScrollView scrollView;
    RelativeLayout rel_prev;
    SharedPreferences pref;
    /**
     * Starts true and is set to true again at the end of every parse_performance_data call,
     * whether or not parsing succeeded.
     */
    boolean is_get_dashboard_perf = true;
    /**
     * Progress dialog created in WeekLyTest_List.onPreExecute and hidden first thing in
     * onPostExecute; each new task overwrites the reference.
     */
    private Dialog dialog;
    private String subscriptionSubjects;
    private String worksheetServiceId;
    private String sma_title;
    ImageButton overall_Report;
    /**
     * Filled from preferences with the user's class id in doInBackground, on the background
     * thread.
     */
    String class_id = "";
    TextView avg_perf_txt1;
    TextView weekly_test;
    TextView tvWeeklyTestOverview;
    TextView avg_perf_txt2;
    /**
     * tvTakeTest is bound in setId and given its text and font there and in setCustomFont.
     */
    TextView test_attempted_txt, tvTakeTest;
    /**
     * Looked up in manageData rather than setId, so it is null until the first successful response
     * has been handled.
     */
    CircularProgressIndicator circular_progress;
    /**
     * Also bound inside manageData; pieChartSetup animates it, so it must be assigned before
     * pieChartSetup runs, which manageData does by looking it up first.
     */
    RecyclerView recycler_view_subject;
    LinearLayout recycler_layout, layoutHideShow;
    TextView txtMore;
    ImageView imgUpDown;
    /**
     * Expand state of the subject list toggle: 0 means collapsed to a fixed height, 1 means
     * expanded to wrap its content. It survives across reloads because it is an activity field.
     */
    int isUpDown = 0;
    int overlay_count = -1;
    /**
     * Holds the most recent tooltip built when p_info is tapped; a new one is built on each tap.
     */
    Tooltip tooltip;


    /**
     * Runs the runnable once, during the next pre-draw pass of the view's tree, when layout has
     * finished and on-screen positions are valid. The listener removes itself after the first call
     * so the runnable does not repeat on later frames, and returning true lets that frame draw
     * normally.
     */
    public static void runJustBeforeBeingDrawn(final View view, final Runnable runnable) {
        final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                runnable.run();
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        };

        view.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PreventScreenCapture(In_Weekly_Test.this);
        Util.setOrientation(this);
        // All setup shares one try block, so an exception in setId skips inItView, setCustomFont
        // and the window flags and leaves later fields null; onResume still runs afterwards.
        try {
            setContentView(R.layout.in_weekly_chpter_flow);
            PPUConstants.success = true;
            // Order matters: inItView and setCustomFont both dereference views that setId assigns.
            setId();
            inItView();
            setCustomFont();

            // On KitKat only (API 19 and 20) the status bar is made translucent; from Lollipop on,
            // that flag is cleared again below and a colour is used instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                Indo_Activity_Chapter.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Lets the layout draw behind the status bar while keeping insets stable.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            // This runs after inItView, so on API 21 and up the transparent colour set here
            // replaces the colour SetActionBarColor applied moments earlier.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Indo_Activity_Chapter.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The last argument selects a font family from GenericFontManager; three distinct values are
     * used, grouping the labels into three styles.
     */
    private void setCustomFont() {
        GenericFontManager.setFontFamily(this, tvWeeklyTestOverview, 1);
        GenericFontManager.setFontFamily(this, avg_perf_txt1, 1);
        GenericFontManager.setFontFamily(this, tv_live, 1);
        GenericFontManager.setFontFamily(this, tv_p_n, 1);
        GenericFontManager.setFontFamily(this, tvTakeTest, 1);
        GenericFontManager.setFontFamily(this, sitback_message, 1);
        GenericFontManager.setFontFamily(this, txt_title, 2);
        GenericFontManager.setFontFamily(this, avg_perf_txt2, 3);
        GenericFontManager.setFontFamily(this, test_attempted_txt, 3);
        GenericFontManager.setFontFamily(this, txtMore, 3);
    }

    @Override
    protected void onResume() {
        super.onResume();
        api_call();
    }

    /**
     * Each call creates a fresh task, because an AsyncTask instance can only be executed once;
     * nothing cancels a task still running from an earlier resume.
     */
    private void api_call() {
        if (Check_Connection.isNetworkConnected(this)) {
            new WeekLyTest_List().execute();
        } else {
            Toast.makeText(this, PPUConstants.errtitle_internet_not_available, Toast.LENGTH_LONG).show();
        }
    }


    private void setId() {
        piechart_progress = (PieChart) findViewById(R.id.piechart_progress);
        overall_Report = (ImageButton) findViewById(R.id.view_overall_report);
        viewpager_list = (ViewPager) findViewById(R.id.viewpager_list);
        li_main = (LinearLayout) findViewById(R.id.li_main);
        cv_test = (CardView) findViewById(R.id.cv_test);
        sitback_message = (TextView) findViewById(R.id.sitback_message);
        relax = (LinearLayout) findViewById(R.id.relax);
        rv_weekly_test = (RecyclerView) findViewById(R.id.rv_weekly_test);
        li_live = (LinearLayout) findViewById(R.id.li_live);
        tv_live = (TextView) findViewById(R.id.tv_live);
        view_live = findViewById(R.id.view_live);
        li_p_n = (LinearLayout) findViewById(R.id.li_p_n);
        tv_p_n = (TextView) findViewById(R.id.tv_p_n);
        p_info = (ImageView) findViewById(R.id.p_info);
        view_p_n = findViewById(R.id.view_p_n);
        // container and scrollView are looked up with ids from other resource classes, but still
        // in this activity's own layout.
        container = (FrameLayout) findViewById(com.android.em.process.R.id.container);
        img_back = (ImageView) findViewById(R.id.img_back);
        txt_title = (TextView) findViewById(R.id.txt_title);
        frame_layout = (FrameLayout) findViewById(R.id.frame_layout);
        frame_layout.setOnClickListener(this);
        rel_prev = (RelativeLayout) findViewById(R.id.rel_prev);
        scrollView = (NestedScrollView) findViewById(com.facebook.R.id.scrollView);
        tvWeeklyTestOverview = (TextView) findViewById(R.id.performance_txt);
        tvTakeTest = (TextView) findViewById(R.id.take_test);
        avg_perf_txt2 = (TextView) findViewById(R.id.avg_perf_txt2);
        test_attempted_txt = (TextView) findViewById(R.id.test_attempted_txt);
        avg_perf_txt1 = (TextView) findViewById(R.id.avg_perf_txt1);
        recycler_layout = (LinearLayout) findViewById(R.id.recycler_layout);
        layoutHideShow = (LinearLayout) findViewById(R.id.layoutHideShow);
        txtMore = (TextView) findViewById(R.id.txtMore);
        imgUpDown = (ImageView) findViewById(R.id.imgUpDown);

        // Tab and button labels come from the shared Constants text, set before any data arrives.
        tv_live.setText(Constants.live_test);
        tv_p_n.setText(Constants.next_week_test);
        tvTakeTest.setText(Constants.take_tests);


        // Language code "01" gets a fixed English heading; any other code uses the text in
        // Constants.
        if (PPUConstants.languageCode_new.equalsIgnoreCase("01")) {
            tvWeeklyTestOverview.setText("Weekly Test Overview");
        } else {
            tvWeeklyTestOverview.setText(Constants.weekly_test_overview);
        }
        avg_perf_txt2.setText(Constants.avarage_performance);
        // weekly_test is only bound on tablets, so it stays null on phones and may only be touched
        // behind the same check.
        if (Device_info.isTablet(In_Weekly_Test.this)) {
            weekly_test = (TextView) findViewById(R.id.weekly_test);
            if (PPUConstants.languageCode_new.equalsIgnoreCase("01")) {
                weekly_test.setText("Take Test");
            } else {
                weekly_test.setText(Constants.weekly_test_list);
            }
        }


    }

    private void inItView() {
        overall_Report.setOnClickListener(this);
        li_live.setOnClickListener(this);
        li_p_n.setOnClickListener(this);
        p_info.setOnClickListener(this);
        // pref must be set here before any onResume, because WeekLyTest_List reads it in
        // doInBackground and SelectTab reads it when the second tab opens.
        pref = SharedPrefrences.getPreferences(this);
        txt_title.setText(Constants.national_weekely_test_series);
        // Sets the status bar colour on API 21 and up; onCreate later overrides it with a
        // transparent colour.
        SetActionBarColor(Color.parseColor("#6380EB"));
        img_back.setOnClickListener(this);
        // Shared global flag set each time this screen wires its views.
        PPUConstants.FROM_WEEKLY_TEST = 1;
        // Swiping the pager keeps the tab labels and underline views in step by routing the new
        // page through SelectTab, the same method the tab taps use.
        viewpager_list.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // positionOffset means in latter case how much this page/tab is offseted
                // e.g., if you are in 0th page/tab & if you drag little bit towards 1st page/tab, this is how much 0th page/tab is offset

            }

            @Override
            public void onPageSelected(int position) {
                SelectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Analytics logging is wrapped so a failure there cannot stop the screen from opening; the
        // last three arguments are fields not assigned in this class and so are passed as null.
        try {
            UtilCommon.logFireBaseEvents(this, pref, "weekly_test_dashboard", subscriptionSubjects, worksheetServiceId,
                    sma_title);

            UtilCommon.logFireBaseEvents(this, pref, "national_level_weekly_test_series_screen", subscriptionSubjects, worksheetServiceId,
                    sma_title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Key for both the showcase sequence built in showButtonThree and the single-use reset in
     * SelectTab, so the two must match.
     */
    private static final String SHOWCASE_ID = "sub sequence example";
    MaterialShowcaseSequence sequence;

    /**
     * Below API 21 this does nothing. Drawing system bar backgrounds must be enabled for
     * setStatusBarColor to take effect.
     */
    public void SetActionBarColor(int color) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }


    @Override
    public void onBackPressed() {
        // Screen code 1231 resets the title and clears the shared code to 0 before leaving; both
        // branches finish the activity.
        if (PPUConstants.SCREEN_CODE == 1231) {
            txt_title.setText(Constants.national_weekely_test_series);
            PPUConstants.SCREEN_CODE = 0;
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // One listener serves the back arrow, the overall report button, both tab headers and the
        // info icon, told apart by view id.
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.view_overall_report:
                // Opens the overall performance screen; manageData hides this button when there is
                // no non-zero average or no attempted test.
                Intent i = new Intent(this, Weekly_Overall_Performance.class);
                startActivity(i);
                break;
            case R.id.li_live:
                SelectTab(0);
                break;
            case R.id.li_p_n:
                SelectTab(1);
                break;
            case R.id.p_info:
                // Anchors a cancelable tooltip to the info icon with a corner radius and padding
                // from dimension resources, shown immediately.
                tooltip = new Tooltip.Builder(p_info)
                        .setText("These test would be repeated in next week")
                        .setCornerRadius(getResources().getDimension(com.torvirix.R.dimen.dimen_10_dp))
                        .setPadding(getResources().getDimension(com.torvirix.R.dimen.dimen_10_dp))
                        .setCancelable(true)
                        .setTextColor(getResources().getColor(com.android.em.process.R.color.solid_white))
                        .show();
                break;
        }
    }


    /**
     * Builds the JSON body for the test list request. The subject list comes from the launching
     * intent's extras and is also copied into the global PPUConstants.user_subect_list; with no
     * extras or no such key it stays an empty string. Board and class ids are read from globals
     * that doInBackground fills just before calling this, and a JSONException only prints its
     * trace, returning the object as far as it was filled.
     */
    public JSONObject submit_data_object(String checksum_data, String userId, String type, String type1, String testType) {
        JSONObject jsonObject = new JSONObject();
        String user_subject_list = "";
        Bundle extras = getIntent().getExtras();
        try {
            if (extras != null) {
                if (extras.containsKey("user_subject_list")) {
                    user_subject_list = extras.getString("user_subject_list");
                    PPUConstants.user_subect_list = user_subject_list;
                }
            }
            // The action is fixed to test_subject_list here, matching the action name hashed into
            // the checksum in doInBackground; the type1 argument does not reach this body.
            jsonObject.put("student_id", userId);
            jsonObject.put("student_type", type);
            jsonObject.put("board_id", PPUConstants.board_idd);
            jsonObject.put("class_id", PPUConstants.class_idd);
            jsonObject.put("action", "test_subject_list");
            jsonObject.put("paper_type", testType);
            jsonObject.put("subject_list", user_subject_list);
            jsonObject.put("language_code", PPUConstants.languageCode_new);
            jsonObject.put("checksum", checksum_data);

            // The label in this log text contains a non-breaking space, not an ordinary space.
            System.out.println("weekly\u00a0jsonObject " + jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds the report variant of the request: it uses user_id instead of student_id, a fixed
     * dashboard type, the action taken from type1, user_subject_list as the subject key, and no
     * language code. Unlike submit_data_object it does not write the subject list to any global.
     */
    public JSONObject submit_data_object_report(String checksum_data, String userId, String type, String type1, String testType) {
        JSONObject jsonObject = new JSONObject();
        String user_subject_list = "";
        Bundle extras = getIntent().getExtras();
        try {
            if (extras != null) {
                if (extras.containsKey("user_subject_list")) {
                    user_subject_list = extras.getString("user_subject_list");
                }
            }
            jsonObject.put("user_id", userId);
            jsonObject.put("student_type", type);
            jsonObject.put("type", "dashboard");
            jsonObject.put("board_id", PPUConstants.board_idd);
            jsonObject.put("class_id", PPUConstants.class_idd);
            jsonObject.put("action", type1);
            jsonObject.put("paper_type", testType);
            jsonObject.put("user_subject_list", user_subject_list);
            jsonObject.put("checksum", checksum_data);

            System.out.println("weekly\u00a0jsonObject " + jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * Parses the performance block of a response. Missing keys become empty strings through
     * optString, and the subject list is attached only when the array has at least one entry.
     * Malformed JSON leaves an empty model, which is still returned, so callers always get a
     * non-null object.
     */
    public Model_Performance_Info parse_performance_data(String response) {
        // This local shadows the static model_performance_info; onPostExecute assigns the returned
        // value to the static field.
        Model_Performance_Info model_performance_info = new Model_Performance_Info();
        ArrayList<Model_Subject_Performance_Info> subject_performance_infos_list = new ArrayList<>();

        JSONObject obj = null;
        try {
            obj = new JSONObject(response);
            model_performance_info = new Model_Performance_Info();

            //for performance info data.
            try {
                // An inner try catches errors in one subject entry, such as a non-object element
                // making getJSONObject throw, so the top-level fields already set are kept while
                // the list is dropped.
                JSONObject performance_info = obj.optJSONObject("performance_info");
                if (performance_info != null && performance_info.length() > 0) {
                    String total_test_attempted = performance_info.optString("total_test_attempted");
                    String total_average_percentage = performance_info.optString("total_average_percentage");
                    String percentage_title = performance_info.optString("percentage_title");
                    model_performance_info.setTotal_test_attempted(total_test_attempted);
                    model_performance_info.setTotal_Average_percentage(total_average_percentage);
                    model_performance_info.setPercentage_title(percentage_title);
                    JSONArray subjects_performance_info = performance_info.optJSONArray("subjects_performance_info");
                    if (subjects_performance_info != null && subjects_performance_info.length() > 0) {
                        subject_performance_infos_list = new ArrayList<>();
                        for (int i = 0; i < subjects_performance_info.length(); i++) {
                            JSONObject jsonObject_subject = subjects_performance_info.getJSONObject(i);
                            Model_Subject_Performance_Info model_subject_performance_info = new Model_Subject_Performance_Info();
                            String subject_id = jsonObject_subject.optString("subject_id");
                            String subject_name = jsonObject_subject.optString("subject_name");
                            String subject_icon = jsonObject_subject.optString("subject_icon");
                            String subject_percentage = jsonObject_subject.optString("subject_percentage");
                            String colorr_code = jsonObject_subject.optString("color_code");
                            model_subject_performance_info.setSubject_id(subject_id);
                            model_subject_performance_info.setSubject_name(subject_name);
                            model_subject_performance_info.setSubject_icon(subject_icon);
                            model_subject_performance_info.setSubject_Percentage(subject_percentage);
                            model_subject_performance_info.setSubject_color(colorr_code);
                            subject_performance_infos_list.add(model_subject_performance_info);
                        }
                        model_performance_info.setSubject_performance_infos_list(subject_performance_infos_list);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        is_get_dashboard_perf = true;
        return model_performance_info;
    }

    /**
     * Draws a two-slice ring: the achieved share in one colour and the remaining share in grey.
     * Both arguments are parsed as floats, so a non-numeric string throws and the whole setup is
     * abandoned inside the catch. For an average of "72.5", manageData passes "72.5" and "27.5",
     * and the ring shows a 72.5 to 27.5 split.
     */
    private void pieChartSetup(String achived, String remaining) {
        try {
            piechart_progress.setUsePercentValues(true);
            piechart_progress.getDescription().setEnabled(false);
            piechart_progress.setExtraOffsets(5, 10, 5, 5);
            piechart_progress.setDragDecelerationFrictionCoef(0.95f);
            piechart_progress.setDrawCenterText(false);

            piechart_progress.setDrawHoleEnabled(true);
            piechart_progress.setHoleColor(Color.TRANSPARENT);

            piechart_progress.setTransparentCircleColor(Color.TRANSPARENT);
            piechart_progress.setTransparentCircleAlpha(110);

            // Hole and transparent circle at 90 percent of the radius leave only a thin ring of
            // slice colour.
            piechart_progress.setHoleRadius(90);
            piechart_progress.setTransparentCircleRadius(90);

            piechart_progress.setDrawCenterText(false);

            piechart_progress.setRotationAngle(0);
            // setRotation turns the whole view by 270 degrees, separate from the chart's internal
            // rotation angle set just above.
            piechart_progress.setRotation(270);
            // enable rotation of the chart by touch
            piechart_progress.setRotationEnabled(true);
            piechart_progress.setHighlightPerTapEnabled(true);

            ArrayList<PieEntry> entries = new ArrayList<>();
            entries.add(new PieEntry(Float.valueOf(achived)));
            entries.add(new PieEntry(Float.valueOf(remaining)));
            PieDataSet dataSet = new PieDataSet(entries, "");
            dataSet.setDrawIcons(false);
            dataSet.setSliceSpace(3f);
            dataSet.setIconsOffset(new MPPointF(0, 40));
            dataSet.setSelectionShift(5f);
            ArrayList<Integer> colors = new ArrayList<>();
            colors.add(Color.parseColor("#1b00d2"));
            colors.add(Color.parseColor("#969696"));

            dataSet.setColors(colors);

            PieData data = new PieData(dataSet);
            // With percent values on, the chart converts the two entries to shares of their sum,
            // so inputs need not add to 100, but value labels are switched off anyway.
            data.setValueFormatter(new PercentFormatter());
            data.setDrawValues(false);
            piechart_progress.setData(data);

            // undo all highlights
            piechart_progress.highlightValues(null);

            piechart_progress.invalidate();
            // The ring animation and the subject list slide-in both last 1400 ms so they play
            // together.
            piechart_progress.animateY(1400, Easing.EaseInOutQuad);
            AnimateGraphView(recycler_view_subject, 1400);

            piechart_progress.getLegend().setEnabled(false);
            piechart_progress.setDrawEntryLabels(false);
            piechart_progress.setEntryLabelColor(Color.BLACK);
            piechart_progress.setEntryLabelTextSize(12f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Loads the slide-in-left animation and overrides its duration with the given value before
     * starting it on the view.
     */
    private void AnimateGraphView(View view, int duration) {
        Animation slidein = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        slidein.setDuration(duration);
        view.startAnimation(slidein);
    }

    /**
     * Renders model_performance_info: the show-more toggle, the progress ring and pie chart, the
     * attempted count, the rounded average and the subject list. Each check treats null, empty and
     * the literal "null" alike as no data and falls back to zeros and a hidden report button.
     */
    private void manageData() {
        txtMore.setText(Constants.show_details);
        if (model_performance_info != null) {
            try {
                if (model_performance_info.getSubject_performance_infos_list() != null && model_performance_info.getSubject_performance_infos_list().size() > 0) {
                    // The toggle appears only for more than three subjects; with one to three it
                    // is hidden and the list keeps its layout height.
                    if (model_performance_info.getSubject_performance_infos_list().size() > 3) {
                        layoutHideShow.setVisibility(View.VISIBLE);
                        // A new listener replaces the old one on each load, and isUpDown is not
                        // reset, so the toggle keeps its last expanded or collapsed state across
                        // reloads while txtMore is reset to the show-details text above.
                        layoutHideShow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (isUpDown == 0) {
                                    txtMore.setText(Constants.show_less);
                                    imgUpDown.setImageResource(R.drawable.ic_expand_less);
                                    isUpDown = 1;
                                    ViewGroup.LayoutParams params = recycler_layout.getLayoutParams();
                                    if (Device_info.isTablet(In_Weekly_Test.this)) {
                                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                    } else {
                                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                    }
                                    recycler_layout.setLayoutParams(params);

                                } else {
                                    txtMore.setText(Constants.show_details);
                                    imgUpDown.setImageResource(R.drawable.ic_expand_more);
                                    isUpDown = 0;
                                    ViewGroup.LayoutParams params = recycler_layout.getLayoutParams();
                                    if (Device_info.isTablet(In_Weekly_Test.this)) {
                                        // Collapsed heights are raw pixel values, 280 on tablets
                                        // and 500 on phones, since LayoutParams heights are in
                                        // pixels.
                                        params.height = 280;
                                    } else {
                                        params.height = 500;
                                    }
                                    recycler_layout.setLayoutParams(params);
                                }
                            }
                        });
                    } else {
                        layoutHideShow.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
            }
        }

        // Ring and subject list views are looked up here each time rather than in setId, and
        // pieChartSetup relies on recycler_view_subject being bound by this point.
        circular_progress = (CircularProgressIndicator) findViewById(R.id.circular_progress);
        circular_progress.setMaxProgress(100);
        circular_progress.setProgressStrokeWidthDp(8);


        recycler_view_subject = (RecyclerView) findViewById(R.id.recycler_view_subject);
        linearLayoutManager = new LinearLayoutManager(this);
        recycler_view_subject.setLayoutManager(linearLayoutManager);

        if (model_performance_info != null) {
            try {
                if (model_performance_info.getTotal_Average_percentage() != null && model_performance_info.getTotal_Average_percentage().length() > 0 && !model_performance_info.getTotal_Average_percentage().equalsIgnoreCase("null")) {

                    // Three cases: a positive value, the exact string "0", and a value starting
                    // with "-". A string like "0.0" is not equal to "0", so it takes the first
                    // case and shows the report button.
                    if (!model_performance_info.getTotal_Average_percentage().startsWith("-")) {
                        if (!model_performance_info.getTotal_Average_percentage().equalsIgnoreCase("0")) {
                            double total_average_percent = 100.0;
                            double v = 0.0;
                            double v1 = 0.0;
                            try {
                                // here setup progress
                                total_average_percent = Double.parseDouble(model_performance_info.getTotal_Average_percentage());
                                // For "72.5", v is 72.5 and v1 is 27.5, so the ring is at 72.5 of
                                // 100 and the pie splits 72.5 to 27.5.
                                v = total_average_percent;
                                v1 = 100.0 - total_average_percent;
                                circular_progress.setDotWidthDp(8);
                                circular_progress.setCurrentProgress(total_average_percent);
                                pieChartSetup(String.valueOf(v), String.valueOf(v1));
                                overall_Report.setVisibility(View.VISIBLE);
                            } catch (Exception nfe) {
                                nfe.printStackTrace();
                            }
                        } else {
                            double total_average_percent = 0.0;
                            double v = 0.0;
                            double v1 = 0.0;
                            try {
                                // here setup progress
                                total_average_percent = Double.parseDouble(model_performance_info.getTotal_Average_percentage());
                                v = total_average_percent;
                                v1 = 100.0 - total_average_percent;
                                circular_progress.setDotWidthDp(8);
                                circular_progress.setCurrentProgress(total_average_percent);
                                pieChartSetup(String.valueOf(v), String.valueOf(v1));
                                overall_Report.setVisibility(View.GONE);
                            } catch (Exception nfe) {
                                nfe.printStackTrace();
                            }
                        }

                    } else {
                        try {
                            // A negative average is shown as zero progress with no dot and an
                            // all-grey ring, and the report button is hidden.
                            circular_progress.setDotWidthDp(0);
                            circular_progress.setCurrentProgress(0.0);
                            pieChartSetup(String.valueOf(0), String.valueOf(100));
                            overall_Report.setVisibility(View.GONE);
                        } catch (Exception nfe) {
                            nfe.printStackTrace();
                        }
                    }

                }
                else {
                    try {
                        // Same fallback as for a negative value: empty ring, no dot, no report
                        // button.
                        circular_progress.setDotWidthDp(0);
                        circular_progress.setCurrentProgress(0.0);
                        pieChartSetup(String.valueOf(0), String.valueOf(100));
                        overall_Report.setVisibility(View.GONE);
                    } catch (Exception nfe) {
                        nfe.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            if (model_performance_info.getTotal_test_attempted() != null && model_performance_info.getTotal_test_attempted().length() > 0 && !model_performance_info.getTotal_test_attempted().equalsIgnoreCase("null")) {
                // Any count other than "0" shows the report button with the count; "0" hides it,
                // and a missing count displays 0. These settings run after the average checks, so
                // the count decides the button's final visibility.
                if (!model_performance_info.getTotal_test_attempted().equalsIgnoreCase("0")) {
                    if (model_performance_info.getTotal_test_attempted().equalsIgnoreCase("0") && model_performance_info.getTotal_test_attempted().equalsIgnoreCase("1")) {
                        overall_Report.setVisibility(View.VISIBLE);
                        test_attempted_txt.setText(Constants.total_test_attemted + " - " + model_performance_info.getTotal_test_attempted());
                    } else {
                        overall_Report.setVisibility(View.VISIBLE);
                        test_attempted_txt.setText(Constants.total_test_attemted + " - " + model_performance_info.getTotal_test_attempted());
                    }
                } else {
                    overall_Report.setVisibility(View.GONE);
                    test_attempted_txt.setText(Constants.total_test_attemted + " - " + model_performance_info.getTotal_test_attempted());
                }
            } else {
                overall_Report.setVisibility(View.GONE);
                test_attempted_txt.setText(Constants.total_test_attemted + " - 0");
            }

            model_performance_info.getTotal_Average_percentage();
            try {
                if (model_performance_info.getTotal_Average_percentage() != null && model_performance_info.getTotal_Average_percentage().length() > 0 && !model_performance_info.getTotal_Average_percentage().equalsIgnoreCase("null")) {
                    try {
                        // Rounds half up for display, so "72.5" shows as 73 and "72.4" as 72; a
                        // non-numeric value is shown as the raw string.
                        double v = Double.parseDouble(model_performance_info.getTotal_Average_percentage());
                        avg_perf_txt1.setText(String.valueOf(Math.round(v)));
                    } catch (Exception e) {
                        e.printStackTrace();
                        avg_perf_txt1.setText(model_performance_info.getTotal_Average_percentage());
                    }
                } else {
                    avg_perf_txt1.setText("0");
                }

                // A non-empty title leaves avg_perf_txt2 as set in setId; only a missing one
                // resets it to the default label.
                if (model_performance_info.getPercentage_title() != null && model_performance_info.getPercentage_title().length() > 0 && !model_performance_info.getPercentage_title().equalsIgnoreCase("null")) {
                } else {
                    avg_perf_txt2.setText(Constants.avarage_performance);
                }

            } catch (Exception e) {
                e.printStackTrace();
                test_attempted_txt.setText(Constants.total_test_attemted + " - 0");
                avg_perf_txt1.setText("0");
                avg_perf_txt2.setText(Constants.avarage_performance);
                overall_Report.setVisibility(View.GONE);
            }

        } else {
            // This branch uses a fixed English label instead of the Constants text used in the
            // other branches.
            test_attempted_txt.setText("Total test attempted - 0");
            avg_perf_txt1.setText("0");
            avg_perf_txt2.setText(Constants.avarage_performance);
            overall_Report.setVisibility(View.GONE);
        }

        // The adapter is rebuilt on each load with a non-empty list; with an empty list the
        // recycler layout's visibility and adapter stay as they were.
        if (model_performance_info.getSubject_performance_infos_list() != null && model_performance_info.getSubject_performance_infos_list().size() > 0) {
            recycler_layout.setVisibility(View.VISIBLE);
            dashboard_report_adapter = new Dashboard_Report_Adapter(In_Weekly_Test.this, model_performance_info.getSubject_performance_infos_list());
            recycler_view_subject.setAdapter(dashboard_report_adapter);
        }
    }

    /**
     * Switches tabs by recolouring the two labels, showing only the chosen underline and moving
     * the pager. It is reached from tab taps and from the pager's page change callback.
     */
    public void SelectTab(int position) {
        switch (position) {
            case 0:
                tv_live.setTextColor(getResources().getColor(com.android.em.process.R.color.colorPrimary));
                tv_p_n.setTextColor(getResources().getColor(R.color.light_gray));
                view_p_n.setVisibility(View.GONE);
                view_live.setVisibility(View.VISIBLE);
                viewpager_list.setCurrentItem(0);
                break;
            case 1:
                // The one-time hint runs only when the second tab's label contains "Previous" and
                // the stored flag is still 0. The flag is written with commit, synchronously,
                // before the hint shows, so it is shown once per install even if the screen closes
                // during it.
                if (tv_p_n.getText().toString().contains("Previous") && pref.getInt(PPUConstants.IS_FIRST_TIME_PYW, 0) == 0) {
                    SharedPreferences.Editor edit = SharedPrefrences.setPreferences(In_Weekly_Test.this);
                    edit.putInt(PPUConstants.IS_FIRST_TIME_PYW, 1);
                    edit.commit();
                    // Clears the single-use record for SHOWCASE_ID so the sequence can display
                    // even if it was marked as shown.
                    MaterialShowcaseView.resetSingleUse(In_Weekly_Test.this, SHOWCASE_ID, false);
                    // Phones scroll the test card into view first; tablets skip the scroll.
                    if (!Device_info.isTablet(this)) {
                        scrollToView();
                    }
                    showButtonThree();
                }
                tv_live.setTextColor(getResources().getColor(R.color.light_gray));
                tv_p_n.setTextColor(getResources().getColor(com.android.em.process.R.color.colorPrimary));
                view_p_n.setVisibility(View.VISIBLE);
                view_live.setVisibility(View.GONE);
                viewpager_list.setCurrentItem(1);
                break;
        }
    }

    /**
     * Fades the second tab label from 0.2 to full opacity over one second and only then builds and
     * adds the showcase item, so the highlight targets li_p_n after the fade ends.
     */
    private void showButtonThree() {
        final AssetManager assets = getAssets();
        ShowcaseConfig config = new ShowcaseConfig();
        // The typeface file is resolved as font/ plus the string resource value plus .ttf from the
        // app assets; a missing file makes createFromAsset throw here.
        config.setTypeface(Typeface.createFromAsset(assets, "font/" + getResources().getString(R.string.font_regular) + ".ttf"));

        if (UtilShow.isZhCN()) {
            config.setContentTextSize(16);
            config.setButtonTextSize(18);
        } else {
            config.setContentTextSize(16);
            config.setButtonTextSize(18);
        }
        // Mask colour is ARGB with alpha BF, about 75 percent opaque black.
        config.setMaskColor(Color.parseColor("#BF000000"));
        Log.e("MASTERY", "MASTERRRRRRRRRRRRRRR ");
        sequence = new MaterialShowcaseSequence(this, SHOWCASE_ID);
        sequence.setConfig(config);


        final AlphaAnimation animation = new AlphaAnimation(0.2f, 1.0f);
        animation.setDuration(1000);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                MaterialShowcaseView revealShowCaseView = new MaterialShowcaseView.Builder(In_Weekly_Test.this)
                        .setTarget(li_p_n)
                        .setContentText("These test would be repeated in next week")
                        .setUseAutoRadius(true)
                        .build();

                sequence.addSequenceItem(revealShowCaseView);
                sequence.connectToSubSequence();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        animation.setInterpolator(new AccelerateInterpolator());
        tv_p_n.startAnimation(animation);
    }


    /**
     * Waits until cv_test is about to be drawn, then sets the scroll position to the gap between
     * the card's top on screen and the scroll view's y. With the card's top at 900 and the scroll
     * view's y at 100, it scrolls to 800.
     */
    private void scrollToView() {
        runJustBeforeBeingDrawn(cv_test, new Runnable() {
            @Override
            public void run() {
                scrollView.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                // scroll so that the test card's top reaches the top of the scroll view
                int top = 0;
                int locationCultureTextView[] = new int[2];
                cv_test.getLocationOnScreen(locationCultureTextView);
                top = (int) (locationCultureTextView[1] - scrollView.getY());
                scrollView.setScrollY(top);

                // The nested scroll calls report the same distance to any nested scrolling parent,
                // wrapped between start and stop.
                scrollView.dispatchNestedPreScroll(0, top, null, null);
                scrollView.dispatchNestedScroll(0, 0, 0, top, null);
                scrollView.stopNestedScroll();
            }
        });
    }

    /**
     * One-shot loader: shows a progress dialog, posts the request in the background and renders
     * everything in onPostExecute. The lists are instance fields, so each execution starts with
     * empty lists and adds only that response's entries.
     */
    private class WeekLyTest_List extends AsyncTask<String, Void, String> {
        String response = "";
        ArrayList<W_Test_Detail> al_liveTest = new ArrayList<>();
        ArrayList<W_Test_Detail> al_previousTest = new ArrayList<>();
        ArrayList<W_Test_Detail> al_previouslive = new ArrayList<>();
        ArrayList<W_Test_Detail> al_nextTest = new ArrayList<>();
        ArrayList<Model_W_TestList> model_w_testLists = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                // Assigns the activity-level dialog that onPostExecute later hides.
                dialog = Util.CustomIndoProgress(In_Weekly_Test.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected String doInBackground(String... params) {
            // Board and class ids are copied from preferences into globals here, on the background
            // thread, because submit_data_object reads them from those globals.
            class_id = pref.getString(PPUConstants.USER_CLASS_ID, "");
            PPUConstants.board_idd = pref.getString(PPUConstants.USER_BOARD_ID, "");
            PPUConstants.class_idd = pref.getString(PPUConstants.USER_CLASS_ID, "");
            LogEm.e("EM", ":::::::::CLass Id and Board Id::::::::::" + PPUConstants.class_idd + "::::::" + PPUConstants.board_idd);
            // The checksum input joins the user id, student type 2, board id, class id, the action
            // name, paper type 10 and salt values with colons, uppercases the whole string, then
            // hashes it. The same user id, type 2 and paper type 10 are passed to
            // submit_data_object below, so a change to one must be made in both places.
            String IndoViewChkSum = WebUtils.getMD5EncryptedString((pref.getString(PPUConstants.USERID, "") + ":2" + ":" + PPUConstants.board_idd + ":" + PPUConstants.class_idd + ":test_subject_list" + ":" + "10" + ":" + PPUConstants.SALT_EMSCC_DASHBOARD + ":YOUR_CHECKSUM_SALT").toUpperCase());
            String url = PPUConstants.WEEKLY_TEST_URL_V2;
            Log.e("weekly url ", url);
            JSONObject object_weekly_test = submit_data_object(IndoViewChkSum, pref.getString(PPUConstants.USERID, ""), "2", "dashboard", "10");
            Log.e("weekly_post_request", "weekly_post_request:::" + object_weekly_test);
            // The result is kept in the response field rather than returned, since this method
            // returns null and onPostExecute reads the field.
            response = WebUtils.getPostResponce_dup(In_Weekly_Test.this, object_weekly_test, url);
            Log.e("weekly_response11 ", response);
            Log.e("weekly_response2 ", url);
            Log.e("weekly_response13 ", String.valueOf(object_weekly_test));
            return null;
        }

        @Override
        protected void onPostExecute(String o) {
            super.onPostExecute(o);
            // The scroll view is revealed before parsing, so it shows even when the response is
            // empty or fails to parse.
            if (scrollView.getVisibility() == View.GONE) {
                scrollView.setVisibility(View.VISIBLE);
            }
            try {
                Util.hideProgressDialog(dialog);
                // An empty response skips all rendering; the dialog is already hidden above.
                if (response != null && response.length() > 0) {
                    JSONObject obj = new JSONObject(response);
                    Model_W_TestList model_w_testList = new Model_W_TestList();
                    String user_id = obj.optString("user_id");
                    String test_status = obj.optString("test_status");
                    String test_message = obj.optString("test_message");
                    model_w_testList.setUser_id(user_id);
                    model_w_testList.setTest_status(test_status);
                    model_w_testList.setTest_message(test_message);
                    // Status "0" with session_out "0" opens a non-cancelable session dialog, only
                    // when sessions are enabled and only once while the global shown flag stays
                    // true.
                    if (obj.has("status") && (obj.optString("status").equals("0"))) {
                        if (obj.has("session_out") && obj.optString("session_out").equalsIgnoreCase("0")) {
                            if (PPUConstants.SESSION_ENABLED) {
                                if (!PPUConstants.SESSION_POP_UP_SHOWN) {
                                    PPUConstants.SESSION_POP_UP_SHOWN = true;
                                    SessionFragment sessionFragment = new SessionFragment();
                                    sessionFragment.setCancelable(false);
                                    sessionFragment.show(getSupportFragmentManager(), sessionFragment.getTag());
                                }
                            }
                        }
                    }

                    //for live test
                    if (obj.has("live_test")) {
                        // getJSONArray throws if the key holds a non-array value; the outer catch
                        // then skips all remaining parsing and rendering for this response.
                        JSONArray json_live_test = obj.getJSONArray("live_test");
                        if (json_live_test != null && json_live_test.length() > 0) {
                            for (int i = 0; i < json_live_test.length(); i++) {
                                JSONObject json_live = json_live_test.getJSONObject(i);
                                W_Test_Detail l_test_detail = new W_Test_Detail();
                                String subject_name = json_live.optString("subject_name");
                                String color_code = json_live.optString("color_code");
                                String subject_icon = json_live.optString("subject_icon");
                                String test_type_id = json_live.optString("test_type_id");
                                String subject_id = json_live.optString("subject_id");
                                l_test_detail.setSubject_name(subject_name);
                                l_test_detail.setColor_code(color_code);
                                l_test_detail.setSubject_icon(subject_icon);
                                l_test_detail.setTest_type_id(test_type_id);
                                l_test_detail.setSubject_id(subject_id);
                                al_liveTest.add(l_test_detail);
                            }
                        }
                        model_w_testList.setLiveTestDetails(al_liveTest);
                    }

                    //for Next week test
                    if (obj.has("next_week_tests")) {
                        JSONArray json_next_test = obj.getJSONArray("next_week_tests");
                        if (json_next_test != null && json_next_test.length() > 0) {
                            for (int i = 0; i < json_next_test.length(); i++) {
                                JSONObject json_live = json_next_test.getJSONObject(i);
                                W_Test_Detail l_test_detail = new W_Test_Detail();
                                String subject_name = json_live.optString("subject_name");
                                String color_code = json_live.optString("color_code");
                                String subject_icon = json_live.optString("subject_icon");
                                String test_type_id = json_live.optString("test_type_id");
                                String subject_id = json_live.optString("subject_id");
                                l_test_detail.setSubject_name(subject_name);
                                l_test_detail.setColor_code(color_code);
                                l_test_detail.setSubject_icon(subject_icon);
                                l_test_detail.setTest_type_id(test_type_id);
                                l_test_detail.setSubject_id(subject_id);
                                al_nextTest.add(l_test_detail);
                            }
                        }
                        model_w_testList.setNextTestDetails(al_nextTest);
                    }

                    //for Previous week test
                    if (obj.has("previous_week_tests")) {
                        JSONArray json_pervious_test = obj.getJSONArray("previous_week_tests");
                        if (json_pervious_test != null && json_pervious_test.length() > 0) {
                            for (int i = 0; i < json_pervious_test.length(); i++) {
                                JSONObject json_previous = json_pervious_test.getJSONObject(i);
                                W_Test_Detail l_test_detail = new W_Test_Detail();
                                String subject_name = json_previous.optString("subject_name");
                                String color_code = json_previous.optString("color_code");
                                String subject_icon = json_previous.optString("subject_icon");
                                String test_type_id = json_previous.optString("test_type_id");
                                String subject_id = json_previous.optString("subject_id");
                                l_test_detail.setSubject_name(subject_name);
                                l_test_detail.setColor_code(color_code);
                                l_test_detail.setSubject_icon(subject_icon);
                                l_test_detail.setTest_type_id(test_type_id);
                                l_test_detail.setSubject_id(subject_id);
                                al_previousTest.add(l_test_detail);
                            }
                        }
                        model_w_testList.setPreviousTestDetails(al_previousTest);
                    }

                    // get Average Report Data
                    model_performance_info = parse_performance_data(response);
                    // display avg data
                    manageData();

                    model_w_testLists.add(model_w_testList);
                    // test_status comes from optString, so it is an empty string, never null, when
                    // absent, and then no case matches and no test list is set up.
                    switch (model_w_testList.getTest_status()) {
                        // Status "01" shows the single card with the server message and the live
                        // tests, hiding the pager.
                        case "01":
                            li_main.setVisibility(View.GONE);
                            viewpager_list.setVisibility(View.GONE);
                            cv_test.setVisibility(View.VISIBLE);
                            relax.setVisibility(View.GONE);
                            if (model_w_testList.getTest_message() != null) {
                                sitback_message.setText(model_w_testList.getTest_message());
                            }
                            if (al_liveTest != null && al_liveTest.size() > 0) {
                                PPUConstants.test_type_id = "01";
                                rv_weekly_test.setNestedScrollingEnabled(false);
                                Adapter_LiveTest adapter = new Adapter_LiveTest(In_Weekly_Test.this, al_liveTest, "live");
                                rv_weekly_test.setLayoutManager(new LinearLayoutManager(In_Weekly_Test.this, LinearLayoutManager.VERTICAL, false));
                                rv_weekly_test.setItemAnimator(new DefaultItemAnimator());
                                rv_weekly_test.setAdapter(adapter);
                            }
                            break;

                        // Status "02" shows the two-tab pager; previous week tests take priority
                        // over next week tests for the second tab, and with neither no pager
                        // adapter is set.
                        case "02":
                            li_main.setVisibility(View.VISIBLE);
                            viewpager_list.setVisibility(View.VISIBLE);
                            cv_test.setVisibility(View.GONE);
                            relax.setVisibility(View.GONE);
                            if (al_previousTest != null && al_previousTest.size() > 0) {
                                PPUConstants.test_type_id = "02";
                                tv_p_n.setText(Constants.previous_week);
                                p_info.setVisibility(View.VISIBLE);
                                // Both pager variants receive the whole model list; the last
                                // argument selects previous ("P") or next ("N") tests for the
                                // second page.
                                In_Weekly_Pager adapter = new In_Weekly_Pager(getSupportFragmentManager(), In_Weekly_Test.this, model_w_testLists, "P");
                                viewpager_list.setAdapter(adapter);
                            } else if (al_nextTest != null && al_nextTest.size() > 0) {
                                PPUConstants.test_type_id = "03";
                                tv_p_n.setText(Constants.next_week_test);
                                p_info.setVisibility(View.INVISIBLE);
                                In_Weekly_Pager adapter = new In_Weekly_Pager(getSupportFragmentManager(), In_Weekly_Test.this, model_w_testLists, "N");
                                viewpager_list.setAdapter(adapter);
                            }
                            break;

                        // Status "03" shows the card. CBSE boards list previous tests, falling
                        // back to live tests; other boards list only previous tests.
                        // test_type_id_message takes the type id of the first listed test.
                        case "03":
                            if (pref.getString(PPUConstants.USER_BOARD_NAME, "").equals("CBSE")) {
                                li_main.setVisibility(View.GONE);
                                viewpager_list.setVisibility(View.GONE);
                                cv_test.setVisibility(View.VISIBLE);
                                if (al_previousTest != null && al_previousTest.size() > 0) {
                                    PPUConstants.test_type_id = "02";
                                    PPUConstants.test_type_id_message = al_previousTest.get(0).getTest_type_id();
                                    rv_weekly_test.setNestedScrollingEnabled(false);
                                    Adapter_LiveTest adapter = new Adapter_LiveTest(In_Weekly_Test.this, al_previousTest, "previous");
                                    rv_weekly_test.setLayoutManager(new LinearLayoutManager(In_Weekly_Test.this, LinearLayoutManager.VERTICAL, false));
                                    rv_weekly_test.setItemAnimator(new DefaultItemAnimator());
                                    rv_weekly_test.setAdapter(adapter);
                                } else if (al_liveTest != null && al_liveTest.size() > 0) {
                                    PPUConstants.test_type_id = "01";
                                    rv_weekly_test.setNestedScrollingEnabled(false);
                                    Adapter_LiveTest adapter = new Adapter_LiveTest(In_Weekly_Test.this, al_liveTest, "live");
                                    rv_weekly_test.setLayoutManager(new LinearLayoutManager(In_Weekly_Test.this, LinearLayoutManager.VERTICAL, false));
                                    rv_weekly_test.setItemAnimator(new DefaultItemAnimator());
                                    rv_weekly_test.setAdapter(adapter);
                                    PPUConstants.test_type_id_message = al_liveTest.get(0).getTest_type_id();
                                }
                            } else {
                                li_main.setVisibility(View.GONE);
                                viewpager_list.setVisibility(View.GONE);
                                cv_test.setVisibility(View.VISIBLE);
                                if (al_previousTest != null && al_previousTest.size() > 0) {
                                    PPUConstants.test_type_id_message = al_previousTest.get(0).getTest_type_id();
                                    PPUConstants.test_type_id = "02";
                                    rv_weekly_test.setNestedScrollingEnabled(false);
                                    Adapter_LiveTest adapter = new Adapter_LiveTest(In_Weekly_Test.this, al_previousTest, "previous");
                                    rv_weekly_test.setLayoutManager(new LinearLayoutManager(In_Weekly_Test.this, LinearLayoutManager.VERTICAL, false));
                                    rv_weekly_test.setItemAnimator(new DefaultItemAnimator());
                                    rv_weekly_test.setAdapter(adapter);
                                }
                            }
                            // The relax section and sitback message show only when the global
                            // weeklytest_type_id is "02"; otherwise both are hidden.
                            if (PPUConstants.weeklytest_type_id.equalsIgnoreCase("02")) {
                                relax.setVisibility(View.VISIBLE);
                                if (model_w_testList.getTest_message() != null) {
                                    sitback_message.setText(model_w_testList.getTest_message());
                                    sitback_message.setVisibility(View.VISIBLE);
                                }
                            } else {
                                relax.setVisibility(View.GONE);
                                sitback_message.setVisibility(View.GONE);
                            }
                            break;

                        // Status "04" shows the card with the message. CBSE boards list the live
                        // tests, tagging type "02" when there are any and "01" when there are
                        // none; other boards list previous tests with type "02", or live tests
                        // with type "01" when there are no previous ones.
                        case "04":
                            if (pref.getString(PPUConstants.USER_BOARD_NAME, "").equals("CBSE")) {
                                li_main.setVisibility(View.GONE);
                                viewpager_list.setVisibility(View.GONE);
                                cv_test.setVisibility(View.VISIBLE);
                                relax.setVisibility(View.GONE);
                                if (model_w_testList.getTest_message() != null) {
                                    sitback_message.setText(model_w_testList.getTest_message());
                                }
                                if (al_liveTest != null && al_liveTest.size() > 0) {
                                    PPUConstants.test_type_id = "02";
                                    rv_weekly_test.setNestedScrollingEnabled(false);
                                    Adapter_LiveTest adapter = new Adapter_LiveTest(In_Weekly_Test.this, al_liveTest, "live");
                                    rv_weekly_test.setLayoutManager(new LinearLayoutManager(In_Weekly_Test.this, LinearLayoutManager.VERTICAL, false));
                                    rv_weekly_test.setItemAnimator(new DefaultItemAnimator());
                                    rv_weekly_test.setAdapter(adapter);
                                } else {
                                    PPUConstants.test_type_id = "01";
                                    rv_weekly_test.setNestedScrollingEnabled(false);
                                    Adapter_LiveTest adapter = new Adapter_LiveTest(In_Weekly_Test.this, al_liveTest, "live");
                                    rv_weekly_test.setLayoutManager(new LinearLayoutManager(In_Weekly_Test.this, LinearLayoutManager.VERTICAL, false));
                                    rv_weekly_test.setItemAnimator(new DefaultItemAnimator());
                                    rv_weekly_test.setAdapter(adapter);
                                }
                            } else {
                                li_main.setVisibility(View.GONE);
                                viewpager_list.setVisibility(View.GONE);
                                cv_test.setVisibility(View.VISIBLE);
                                relax.setVisibility(View.GONE);
                                if (model_w_testList.getTest_message() != null) {
                                    sitback_message.setText(model_w_testList.getTest_message());
                                }
                                if (al_previousTest != null && al_previousTest.size() > 0) {
                                    PPUConstants.test_type_id = "02";
                                    rv_weekly_test.setNestedScrollingEnabled(false);
                                    Adapter_LiveTest adapter = new Adapter_LiveTest(In_Weekly_Test.this, al_previousTest, "previous");
                                    rv_weekly_test.setLayoutManager(new LinearLayoutManager(In_Weekly_Test.this, LinearLayoutManager.VERTICAL, false));
                                    rv_weekly_test.setItemAnimator(new DefaultItemAnimator());
                                    rv_weekly_test.setAdapter(adapter);
                                } else {
                                    PPUConstants.test_type_id = "01";
                                    rv_weekly_test.setNestedScrollingEnabled(false);
                                    Adapter_LiveTest adapter = new Adapter_LiveTest(In_Weekly_Test.this, al_liveTest, "live");
                                    rv_weekly_test.setLayoutManager(new LinearLayoutManager(In_Weekly_Test.this, LinearLayoutManager.VERTICAL, false));
                                    rv_weekly_test.setItemAnimator(new DefaultItemAnimator());
                                    rv_weekly_test.setAdapter(adapter);
                                }
                            }
                            break;
                    }
                }
            } catch (Exception e) {
                // Any parse or view error here only prints its trace, leaving the screen as far as
                // it was updated.
                e.printStackTrace();
            }
        }
    }
}
