/*
 * Shows a weekly-test overall performance report. On creation the screen binds its views, sets
 * their labels and fonts, and, if a network is available, asks the server for the report through
 * the shared `apiManager`. The asynchronous response fills each section on its own: the subject
 * score strip, the key focus list, the test count and message, and the average-score ring chart.
 * When the response also has trend data, `manageData` builds the subject trend list from a
 * performance model held statically in `In_Weekly_Test`. All view fields are set in `setId` and
 * must be set before the response arrives, since the callback writes to them directly.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.Easing;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.MPPointF;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PercentFormatter;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieChart;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieData;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieDataSet;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieEntry;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Practice_Test.Models.Model_Performance_Info;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.model.ModelWeeklyOverall;
import com.Mivinex.indonesia.api.OverallProgres;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * View and adapter fields are filled in `setId`, `manageData` and the network callback. The list
 * fields start empty and are replaced by the server's lists when those are present.
 */
public class Weekly_Overall_Performance extends AppCompatActivity {
    TextView txtMore;
    private String worksheetServiceId;
    private String subscriptionSubjects;
    private String sma_title;
    TextView test_attempted_txt, performance_txt2;
    TextView tvTestAttemted, tvOverview, tvSeeAnswerKey, avg_perf_txt1, avg_perf_txt2, chapter_test_txt, analysis_txt, tvTitle;
    ImageView img_back;
    LinearLayoutManager linearLayoutManager;
    RecyclerView recycler_view_subject, rv_key,rv_subjects;
    Weekly_Report_Adapter dashboard_report_adapter;
    Report_subjectAdapter report_subjectAdapter;
    LinearLayout recycler_layout,layoutHideShow;
    LinearLayout pager_layout;
    ArrayList<Trend> trendsArray = new ArrayList<>();
    ImageView imgUpDown;
    ArrayList<SubjectWiseScore> subjectWiseScore = new ArrayList<>();
    ArrayList<KeyFocusArea> keyFocusArea = new ArrayList<>();
    In_KeyFocus_Weekly adapter_focus;
    PieChart piechart_progress;
    ImageView p_info;
    /**
     * Expand state of the subject trend list: 0 means collapsed, 1 means expanded. It starts at 0,
     * so the first tap on the toggle expands the list.
     */
    int isUpDown = 0;
    /**
     * Starts as an empty model, then is replaced in the callback by the static instance from
     * `In_Weekly_Test` just before `manageData` runs.
     */
    Model_Performance_Info model_performance_info = new Model_Performance_Info();
    SharedPreferences preferences;
    /**
     * The progress dialog is created in `getReportForServer` and closed by either callback, so it
     * spans exactly one request.
     */
    Dialog pDialog;

    /**
     * Works only on API 21 and above; older versions return without change. It asks the window to
     * draw system bar backgrounds, makes the status bar colour transparent, and sets the gradient
     * drawable as the window background so the drawable shows through the status bar.
     */
    public static void setStatusBarGradiant(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(
                    R.drawable.non_gradient_bg_right_to_left);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(
                    android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must be set before `setId`, because `findViewById` returns null for
        // views not yet inflated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.overall_performance);
        // Any exception during setup is only printed, so a failure here leaves the screen partly
        // set up rather than closing it.
        try {
            // The instance is built with this activity and not kept.
            PreventScreenCapture preventScreenCapture = new PreventScreenCapture(this);
            Util.setOrientation(this);
            // `setId` must run before `setCustomFont` and before the request, because both work on
            // the view fields it assigns, `tvTitle` among them.
            setId();

            setCustomFont();

            // With no connection the request is skipped and a toast is shown, so every report
            // section keeps the content from the layout file.
            if (Check_Connection.isNetworkConnected(this)) {
                getReportForServer();
            } else {
                Toast toast = Toast.makeText(this, Constants.internetNotAvailable, Toast.LENGTH_LONG);
                toast.show();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                Indo_Activity_Chapter.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Indo_Activity_Chapter.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The last argument picks a font style. Headings use 1, the title uses 2, and values and small
     * labels use 3.
     */
    private void setCustomFont() {
        GenericFontManager.setFontFamily(this, tvTestAttemted, 1);
        GenericFontManager.setFontFamily(this, tvOverview, 1);
        GenericFontManager.setFontFamily(this, tvSeeAnswerKey, 1);
        GenericFontManager.setFontFamily(this, performance_txt2, 1);
        GenericFontManager.setFontFamily(this, chapter_test_txt, 1);
        GenericFontManager.setFontFamily(this, tvTitle, 2);
        GenericFontManager.setFontFamily(this, avg_perf_txt1, 3);
        GenericFontManager.setFontFamily(this, avg_perf_txt2, 3);
        GenericFontManager.setFontFamily(this, test_attempted_txt, 3);
        GenericFontManager.setFontFamily(this, txtMore, 3);
        GenericFontManager.setFontFamily(this, analysis_txt, 3);
    }

    /**
     * Binds the views and sets their fixed labels from `Constants`. Views that depend on data,
     * such as the counts and the chart, are filled later by the callback.
     */
    private void setId() {
        test_attempted_txt = (TextView) findViewById(R.id.test_attempted_txt);
        tvSeeAnswerKey = (TextView) findViewById(R.id.tvSeeAnswerKey);
        recycler_view_subject = (RecyclerView) findViewById(R.id.recycler_view_subject);
        piechart_progress = findViewById(R.id.piechart_progress);
        avg_perf_txt1 = (TextView) findViewById(R.id.avg_perf_txt1);
        rv_key = findViewById(R.id.rv_key);
        rv_subjects = findViewById(R.id.rv_subjects);
        img_back = (ImageView) findViewById(R.id.img_back);
        // The back image closes the activity and does not start another screen.
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        performance_txt2 = (TextView) findViewById(R.id.performance_txt2);
        chapter_test_txt = (TextView) findViewById(R.id.chapter_test_txt);
        analysis_txt = (TextView) findViewById(R.id.analysis_txt);
        avg_perf_txt2 = (TextView) findViewById(R.id.avg_perf_txt2);
        pager_layout = (LinearLayout) findViewById(R.id.pager_layout);

        // The field names do not match the view IDs: `tvTestAttemted` binds `performance_txt22`
        // and `tvOverview` binds `performance_txt`.
        tvTestAttemted = (TextView) findViewById(R.id.performance_txt22);
        tvOverview = (TextView) findViewById(R.id.performance_txt);
        tvTestAttemted.setText(Constants.test_attempted);
        tvOverview.setText(Constants.overview_small);
        avg_perf_txt2.setText(Constants.avarage_performance);
        tvSeeAnswerKey.setText(Constants.you_are_average_score);
        performance_txt2.setText(Constants.subjectWisePerformance);
        chapter_test_txt.setText(Constants.key_focus_area);
        analysis_txt.setText(Constants.need_improve_performance_area);
        tvTitle = (TextView) findViewById(R.id.txt_title);
        txtMore = (TextView) findViewById(R.id.txtMore);
        tvTitle.setText(Constants.overall_performance);
    }

    /**
     * Opens the progress dialog, builds a signed request from the saved user, board and class IDs,
     * and sends it asynchronously. Results are applied to the views on the callback.
     */
    private void getReportForServer() {
        pDialog = Util.CustomIndoProgress(this);
        preferences = SharedPrefrences.getPreferences(this);
        UtilCommon.logFireBaseEvents(this, preferences, "weekly_test_overall_report", subscriptionSubjects, worksheetServiceId, sma_title);
        // Missing preferences fall back to an empty string, so the request is still sent and the
        // hash is built over the empty fields.
        String board_id = preferences.getString(PPUConstants.USER_BOARD_ID, "");
        String class_id = preferences.getString(PPUConstants.USER_CLASS_ID, "");
        String userid = preferences.getString(PPUConstants.USERID, "");
        LogEm.e("EM", ":::::::::CLass Id and Board Id::::::::::" + PPUConstants.class_idd + "::::::" + PPUConstants.board_idd);
        // The hash input joins the user ID, "2", board ID, class ID, the action name, "10" and two
        // salt parts with colons. The same first six values go into `OverallProgres` in the same
        // order, so a change to one literal must be made in both places or the hash and the fields
        // will disagree.
        String intend = userid + ":" + "2" + ":" + board_id + ":" + class_id + ":" + "overall_performance_analysis" + ":" + "10" + ":" + PPUConstants.SALT_EMSCC_DASHBOARD + ":YOUR_DASHBOARD_SALT";
        // The whole joined string, salts included, is upper-cased before MD5 hashing. For example,
        // a user ID "ab12" is hashed as "AB12".
        String encrypted_string = WebUtils.getMD5EncryptedString(intend.toUpperCase());
        OverallProgres all = new OverallProgres(userid, "2", board_id, class_id, "overall_performance_analysis", "10", encrypted_string, PPUConstants.languageCode_new);

        String session_id = preferences.getString(PPUConstants.SESSION_ID, "");
        GlobalAppClass.apiManager.createUser2(all, new Callback<OverAllPerformance>() {
            @Override
            public void onResponse(Call<OverAllPerformance> call, Response<OverAllPerformance> response) {
                // The dialog is hidden and the pager layout is shown before the body is checked.
                // So even an empty response removes the spinner and shows the container.
                Util.hideProgressDialog(pDialog);
                LogEm.e("Json url", response.raw().request().url().toString());
                pager_layout.setVisibility(View.VISIBLE);
                if (response.body() == null) {
                    return;
                }
                ModelWeeklyOverall s = response.body().getOverallPerformance();
                // Status "0" opens the session dialog, at most once while the static flag stays
                // true. In that case none of the report is shown, even if data came back.
                if (response.body().getStatus().equals("0")) {
                    if (PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN) {
                        PPUConstants.SESSION_POP_UP_SHOWN = true;
                        SessionFragment newFragment = new SessionFragment();
                        newFragment.setCancelable(false);
                        newFragment.show(getSupportFragmentManager(), newFragment.getTag());
                    }

                } else {
                    if (s != null) {
                        WeeklyTestAnalysis weeklyTestAnalysis = s.getWeeklyTestAnalysis();
                        if (weeklyTestAnalysis != null) {
                            // Each part of the analysis is checked separately. A missing part
                            // leaves its views, and its list field, as they were before the
                            // response.
                            if (weeklyTestAnalysis.getTrend() != null) {
                                trendsArray = weeklyTestAnalysis.getTrend();
                            }
                            if (weeklyTestAnalysis.getSubjectWiseScore() != null) {
                                subjectWiseScore = weeklyTestAnalysis.getSubjectWiseScore();
                                // A non-empty subject score list appears as a horizontal strip. An
                                // empty list hides both the strip and its heading.
                                if (subjectWiseScore != null && subjectWiseScore.size() > 0) {
                                    performance_txt2.setVisibility(View.VISIBLE);
                                    rv_subjects.setVisibility(View.VISIBLE);
                                    rv_subjects.setLayoutManager(new LinearLayoutManager(Weekly_Overall_Performance.this, LinearLayoutManager.HORIZONTAL, false));
                                    rv_subjects.setItemAnimator(new DefaultItemAnimator());
                                    report_subjectAdapter = new Report_subjectAdapter(Weekly_Overall_Performance.this, subjectWiseScore);
                                    rv_subjects.setAdapter(report_subjectAdapter);
                                } else {
                                    performance_txt2.setVisibility(View.GONE);
                                    rv_subjects.setVisibility(View.GONE);

                                }
                            }
                            if (weeklyTestAnalysis.getKeyFocusArea() != null) {
                                keyFocusArea = weeklyTestAnalysis.getKeyFocusArea();
                                if (keyFocusArea != null && keyFocusArea.size() > 0) {
                                    chapter_test_txt.setVisibility(View.VISIBLE);
                                    analysis_txt.setVisibility(View.VISIBLE);
                                    rv_key.setVisibility(View.VISIBLE);
                                    // With nested scrolling turned off, this vertical list scrolls
                                    // along with its parent instead of on its own.
                                    rv_key.setNestedScrollingEnabled(false);
                                    rv_key.setLayoutManager(new LinearLayoutManager(Weekly_Overall_Performance.this, LinearLayoutManager.VERTICAL, false));
                                    rv_key.setItemAnimator(new DefaultItemAnimator());
                                    adapter_focus = new In_KeyFocus_Weekly(Weekly_Overall_Performance.this, keyFocusArea);
                                    rv_key.setAdapter(adapter_focus);

                                } else {
                                    rv_key.setVisibility(View.GONE);
                                    chapter_test_txt.setVisibility(View.GONE);
                                    analysis_txt.setVisibility(View.GONE);
                                }
                            }
                            if (weeklyTestAnalysis.getTestStatus() != null) {
                                if (weeklyTestAnalysis.getTestStatus().getTotalTestsTaken() != null) {
                                    // The label is the total-tests text followed by the raw count
                                    // string from the server, for example the text plus "3".
                                    if (weeklyTestAnalysis.getTestStatus().getTotalTestsTaken().equalsIgnoreCase("0") || weeklyTestAnalysis.getTestStatus().getTotalTestsTaken().equalsIgnoreCase("1")) {
                                        test_attempted_txt.setText(Constants.total_test_taken + weeklyTestAnalysis.getTestStatus().getTotalTestsTaken());
                                    } else {
                                        test_attempted_txt.setText(Constants.total_test_taken + weeklyTestAnalysis.getTestStatus().getTotalTestsTaken());

                                    }
                                }
                                // The server's user message replaces the fixed text set in
                                // `setId`. If the message is missing, the view is hidden.
                                if (weeklyTestAnalysis.getTestStatus().getUserMessage() != null) {
                                    tvSeeAnswerKey.setVisibility(View.VISIBLE);
                                    tvSeeAnswerKey.setText(weeklyTestAnalysis.getTestStatus().getUserMessage());
                                } else {
                                    tvSeeAnswerKey.setVisibility(View.GONE);
                                }
                                if (weeklyTestAnalysis.getTestStatus().getAveragePercentage() != null) {
                                    // The average is cut to a whole number only to work out the
                                    // remaining slice. For "72.6", `a` is 72, so the chart gets
                                    // 72.6 and "28". A value that is not numeric throws here, and
                                    // nothing in this callback catches it.
                                    int a = (int) Double.parseDouble(weeklyTestAnalysis.getTestStatus().getAveragePercentage());
                                    pieChartSetup(weeklyTestAnalysis.getTestStatus().getAveragePercentage(), String.valueOf(100 - a));
                                }
                                if (weeklyTestAnalysis.getTestStatus().getUserPerformanceCategory() != null) {
                                    avg_perf_txt2.setText(Constants.avarage_performance);

                                } else {
                                    avg_perf_txt2.setText(Constants.avarage_performance);
                                }
                                // `manageData` reads `trendsArray`, which was set above from this
                                // same response, so it must run after that assignment.
                                if (weeklyTestAnalysis.getTrend() != null && weeklyTestAnalysis.getTrend().size() > 0) {

                                    if (weeklyTestAnalysis.getTrend() != null && weeklyTestAnalysis.getTrend().size() > 0) {
                                        model_performance_info = In_Weekly_Test.model_performance_info;
                                        manageData();

                                    }
                                }
                            }

                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<OverAllPerformance> call, Throwable t) {
                pDialog.dismiss();
                Log.e("error", "error ****" + call.request().url());

            }
        });

    }

    /**
     * Builds a two-slice ring: the score and the remainder. Percent mode shows each slice as its
     * share of the total, so 72.6 and 28 fill the ring even though they add up to 100.6. Any
     * exception is printed, and the chart is left as it was.
     */
    private void pieChartSetup(String score, String unatttemted_score) {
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
            // A hole radius of 90 percent leaves only a thin ring, and the centre text is off.
            piechart_progress.setHoleRadius(90f);
            piechart_progress.setTransparentCircleRadius(90f);
            piechart_progress.setDrawCenterText(false);
            piechart_progress.setRotationAngle(0);
            // Rotating the view by 270 degrees makes the score slice start at the top rather than
            // at the right.
            piechart_progress.setRotation(270f);
            piechart_progress.setRotationEnabled(true);
            piechart_progress.setHighlightPerTapEnabled(true);
            ArrayList<PieEntry> entries = new ArrayList<>();
            entries.add(new PieEntry(Float.valueOf(score)));
            entries.add(new PieEntry(Float.valueOf(unatttemted_score)));
            try {
                // The centre label shows the rounded score, so "72.6" appears as 73. If the text
                // cannot be parsed, the raw string is shown instead.
                avg_perf_txt1.setText("" + Math.round(Float.parseFloat(score)));
            } catch (Exception e) {
                e.printStackTrace();
                avg_perf_txt1.setText("" + score);

            }

            PieDataSet dataSet = new PieDataSet(entries, "");
            dataSet.setDrawIcons(false);
            dataSet.setSliceSpace(3f);
            dataSet.setIconsOffset(new MPPointF(0, 40));
            dataSet.setSelectionShift(5f);
            // The colours follow the order of the entries: the first is for the score slice and
            // the second is for the remainder.
            ArrayList<Integer> colors = new ArrayList<>();
            colors.add(Color.parseColor("#1b00d2"));
            colors.add(Color.parseColor("#969696"));

            dataSet.setColors(colors);

            PieData data = new PieData(dataSet);
            data.setValueFormatter(new PercentFormatter());

            // Slice values and entry labels are both turned off. So the label text settings at the
            // end of this method have no visible effect while those flags stay off.
            data.setDrawValues(false);
            piechart_progress.setData(data);
            piechart_progress.highlightValues(null);
            piechart_progress.invalidate();
            piechart_progress.animateY(1400, Easing.EaseInOutQuad);
            // The subject trend list slides in over the same 1400 ms as the chart animation, so
            // the two move together.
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
     * Loads the slide-in animation, sets its length to the given milliseconds and starts it on the
     * view right away.
     */
    private void AnimateGraphView(View view, int time) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        animation.setDuration(time);
        view.startAnimation(animation);
    }

    /**
     * Finds the container views that `setId` does not bind. It adds an expand/collapse toggle when
     * there are more than three subjects, then fills the vertical trend list from the static model
     * and `trendsArray`.
     */
    private void manageData() {

        avg_perf_txt1 = (TextView) findViewById(R.id.avg_perf_txt1);
        avg_perf_txt2 = (TextView) findViewById(R.id.avg_perf_txt2);
        recycler_layout = (LinearLayout) findViewById(R.id.recycler_layout);
        layoutHideShow = (LinearLayout) findViewById(R.id.layoutHideShow);
        imgUpDown = (ImageView) findViewById(R.id.imgUpDown);

        if (model_performance_info != null) {
            try {
                if (model_performance_info.getSubject_performance_infos_list() != null && model_performance_info.getSubject_performance_infos_list().size() > 0) {
                    // With three or fewer subjects the toggle is hidden, and the container keeps
                    // its height from the layout file.
                    if(model_performance_info.getSubject_performance_infos_list().size() > 3){
                        layoutHideShow.setVisibility(View.VISIBLE);
                        layoutHideShow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // From the collapsed state a tap makes the container wrap its
                                // content and switches the label and icon to "less". From the
                                // expanded state a tap sets the height back to 440, which layout
                                // params read as pixels.
                                if (isUpDown == 0) {
                                    txtMore.setText(Constants.show_less);
                                    imgUpDown.setImageResource(R.drawable.ic_expand_less);
                                    isUpDown = 1;
                                    ViewGroup.LayoutParams params = recycler_layout.getLayoutParams();
                                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                    recycler_layout.setLayoutParams(params);
                                } else {
                                    txtMore.setText(Constants.show_details);
                                    imgUpDown.setImageResource(R.drawable.ic_expand_more);
                                    isUpDown = 0;
                                    ViewGroup.LayoutParams params = recycler_layout.getLayoutParams();
                                    params.height = 440;
                                    recycler_layout.setLayoutParams(params);
                                }
                            }
                        });
                    }else {
                        layoutHideShow.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {

            }
        }

        // The list is given a layout manager even when there are no subjects. The adapter, and a
        // vertical manager that replaces the first one, are set only when the subject list has
        // items.
        recycler_view_subject = (RecyclerView) findViewById(R.id.recycler_view_subject);
        linearLayoutManager = new LinearLayoutManager(this);
        recycler_view_subject.setLayoutManager(linearLayoutManager);
        if (model_performance_info.getSubject_performance_infos_list() != null && model_performance_info.getSubject_performance_infos_list().size() > 0) {
            // The adapter gets two lists: the trend entries from the response and the subject
            // infos from the static model.
            dashboard_report_adapter = new Weekly_Report_Adapter(this, trendsArray, model_performance_info.getSubject_performance_infos_list());
            recycler_view_subject.setVisibility(View.VISIBLE);
            recycler_view_subject.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recycler_view_subject.setItemAnimator(new DefaultItemAnimator());
            recycler_view_subject.setAdapter(dashboard_report_adapter);

        }

    }

}
