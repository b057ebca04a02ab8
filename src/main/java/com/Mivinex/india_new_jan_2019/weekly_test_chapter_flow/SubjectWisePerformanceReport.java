/*
 * Shows one subject's performance report, loaded from the server and drawn as a donut chart, lists
 * and a tabbed chart pager. onCreate binds the views and sets their label text and fonts first,
 * then starts one asynchronous request only when a network connection is present, because the
 * request callback and the font setup write into those bound views. The response fills each
 * section independently: overall counts and accuracy feed the donut chart, key focus areas and
 * test-wise results feed RecyclerViews, and the test-wise list is capped at five rows behind a
 * show-more link. Question-wise data drives a three-tab ViewPager that a Timer advances every few
 * seconds through a main-thread Handler. The timer field ties that auto-scroll to onDestroy, which
 * cancels it.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.ChartLib.listener.LineChartOnValueSelectListener;
import com.Mivinex.Sysavan.ChartLib.model.PointValue;
import com.Mivinex.Sysavan.ChartLib.model.ValueShape;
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
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.adapter.QuestionWiseAdapter;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.model.DifficultQuestions_;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.model.EasyQuestions_;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.model.KeyFocusArea_;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.model.OverallPerformance_;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.model.QuestionWiseAnalysi_;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.model.SubjectWisePerformance;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.model.TestWiseAnalysi_;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.subject_wise.ChartPagerAdapter;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.subject_wise.KeyFocus_Weekly;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.subject_wise.TestWiseAdapter;
import com.Mivinex.indonesia.api.OverallProgres;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the tab selection listener once the question-wise pager is set up, so the
 * three tab callbacks below resize and recolour each tab's custom view as the selection moves.
 */
public class SubjectWisePerformanceReport extends AppCompatActivity implements TabLayout.OnTabSelectedListener {
    private TextView txt_overallprogress, totalscore, txt_testtaken,
            txt_correctans, txt_wrongans, txt_unanswered;
    TextView txt_show_more;
    CardView rel_statisk, cardViewDuration;
    RecyclerView test_wise_analysis, rv_key;
    RelativeLayout rel_key_focus;
    PieChart piechart_progress;
    Paint circlePaint;
    RecyclerView barChart, rv_chart1;
    ProgressBar progress_your_score;
    ImageView img_back;
    SharedPreferences preferences;
    Dialog pDialog;
    QuestionWiseAdapter adapter_focus;
    private ArrayList<TestWiseAnalysi_> questionAnalysis;
    private ArrayList<EasyQuestions_> easyQuestionsArrayList;
    private ArrayList<DifficultQuestions_> difficultQuestions_arrayList;
    private ArrayList<TestWiseAnalysi_> testWiseAnalyses;
    int new_score = 10;
    final long DELAY_MS = 500;//delay in milliseconds before task is to be executed
    final long PERIOD_MS = 3000; // time in milliseconds between successive task executions. 3 second == 3000 milisecond
    /**
     * Created by autoScrollChart and kept in a field so onDestroy can cancel it; stays null when
     * no question-wise data arrived.
     */
    Timer timer;
    /**
     * Index of the next page the auto-scroll shows; it wraps back to 0 once it reaches the
     * adapter's page count.
     */
    int currentPage = 0;
    private TabLayout tabLayout;
    private TextView tvOverview, tvYourScore, tvAccuracy, tvTestWiseAnalysis, test_wise_difficulty,
            tvCorrectResponse, tvTestTotalQuestion, tvQuestionwiseAnalysis,
            tvNotTakenTest, txt_correct, txt_wrong, txt_unanswer,
            txt_accuracy, txt_msg2, txt_easy, txt_difficult, txtHeader, txt_zero_report;
    TextView tvKeyFocusAreas, tvNeedImproveperformance, test_que;
    private ValueShape shape = ValueShape.CIRCLE;
    private ViewPager viewPager;
    /**
     * Written after every auto-scroll step with the already incremented index, so it holds the
     * page after the one just shown. For example, with 3 pages, showing page 2 sets it to 3.
     */
    public static int pagePosition;
    /**
     * Starts as an empty list and is replaced by the response's question-wise list before that
     * list is handed to the chart pager adapter.
     */
    ArrayList<QuestionWiseAnalysi_> getQuestionWiseAnalysis = new ArrayList<QuestionWiseAnalysi_>();
    int veritcal_diffrence_const = 0, finalHeight = 0, finalWidth = 0;
    private boolean isFilled = false;
    private boolean hasLabels = false;
    private boolean isCubic = false;
    private boolean hasLabelForSelected = false;
    private ValueShape strokeshape = ValueShape.STROKE_CIRCLE;
    private boolean hasAxes = true;
    private boolean hasAxesNames = true;
    private boolean hasLines = true;
    private boolean hasGradientToTransparent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setId, since every findViewById there looks up views in this layout.
        setContentView(R.layout.subject_wise_weekly);

        // Any exception during setup is only printed, so the screen keeps whatever was bound and
        // labelled before the failure and no request is sent.
        try {
            new PreventScreenCapture(SubjectWisePerformanceReport.this);
            Util.setOrientation(SubjectWisePerformanceReport.this);
            // Order matters: setId binds the views that setCustomFont and the response callback
            // write to, so it has to run first.
            setId();
            init();
            setCustomFont();
            // When offline, the screen shows a toast and makes no request and no later retry, so
            // every section keeps its layout defaults.
            if (Check_Connection.isNetworkConnected(SubjectWisePerformanceReport.this)) {
                getReportForServer();

            } else {
                Toast.makeText(SubjectWisePerformanceReport.this, Constants.internetNotAvailable, Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only loads the preferences; getReportForServer fetches them again before reading user and
     * class values.
     */
    private void init() {
        preferences = SharedPrefrences.getPreferences(SubjectWisePerformanceReport.this);

    }

    /**
     * Applies font style index 1 to headings and values, 2 to the smaller labels and header, and 3
     * to the show-more link and improvement text; every view named here must already be bound by
     * setId.
     */
    private void setCustomFont() {
        GenericFontManager.setFontFamily(SubjectWisePerformanceReport.this, tvOverview, 1);
        GenericFontManager.setFontFamily(SubjectWisePerformanceReport.this, tvYourScore, 1);
        GenericFontManager.setFontFamily(SubjectWisePerformanceReport.this, txt_overallprogress, 1);
        GenericFontManager.setFontFamily(SubjectWisePerformanceReport.this, totalscore, 1);
        GenericFontManager.setFontFamily(SubjectWisePerformanceReport.this, txt_correctans, 1);
        GenericFontManager.setFontFamily(SubjectWisePerformanceReport.this, txt_wrongans, 1);
        GenericFontManager.setFontFamily(SubjectWisePerformanceReport.this, txt_unanswered, 1);
        GenericFontManager.setFontFamily(SubjectWisePerformanceReport.this, tvAccuracy, 1);
        GenericFontManager.setFontFamily(SubjectWisePerformanceReport.this, txt_msg2, 1);
        GenericFontManager.setFontFamily(SubjectWisePerformanceReport.this, txt_accuracy, 1);
        GenericFontManager.setFontFamily(SubjectWisePerformanceReport.this, tvTestWiseAnalysis, 1);
        GenericFontManager.setFontFamily(SubjectWisePerformanceReport.this, test_wise_difficulty, 1);
        GenericFontManager.setFontFamily(SubjectWisePerformanceReport.this, tvQuestionwiseAnalysis, 1);
        GenericFontManager.setFontFamily(SubjectWisePerformanceReport.this, tvKeyFocusAreas, 1);
        GenericFontManager.setFontFamily(SubjectWisePerformanceReport.this, tvTestTotalQuestion, 1);
        GenericFontManager.setFontFamily(SubjectWisePerformanceReport.this, tvCorrectResponse, 1);

        GenericFontManager.setFontFamily(SubjectWisePerformanceReport.this, txt_correct, 2);
        GenericFontManager.setFontFamily(SubjectWisePerformanceReport.this, txt_wrong, 2);
        GenericFontManager.setFontFamily(SubjectWisePerformanceReport.this, txt_unanswer, 2);
        GenericFontManager.setFontFamily(SubjectWisePerformanceReport.this, txt_easy, 2);
        GenericFontManager.setFontFamily(SubjectWisePerformanceReport.this, txt_difficult, 2);
        GenericFontManager.setFontFamily(SubjectWisePerformanceReport.this, tvNotTakenTest, 2);
        GenericFontManager.setFontFamily(SubjectWisePerformanceReport.this, txtHeader, 2);


        GenericFontManager.setFontFamily(SubjectWisePerformanceReport.this, txt_show_more, 3);
        GenericFontManager.setFontFamily(SubjectWisePerformanceReport.this, tvNeedImproveperformance, 3);


    }

    /**
     * Reads the subject from the launching intent, builds a signed request and sends it through
     * the shared API manager; the result is handled only in the callback below.
     */
    private void getReportForServer() {
        // Stays empty when the intent has no subject_id extra, and the empty value is then sent
        // and signed like any other id.
        String subjectId = "";

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("subject_id")) {
                subjectId = extras.getString("subject_id");
            }
            if (extras.containsKey("subject_name")) {
                String subjectName = extras.getString("subject_name");
                // The header is set only when subject_name is present; otherwise it keeps its
                // layout text.
                txtHeader.setText("" + subjectName);
            }
        }
        // Every onResponse path hides this dialog first; onFailure dismisses it and shows a
        // message.
        pDialog = Util.CustomIndoProgress(SubjectWisePerformanceReport.this);

        preferences = SharedPrefrences.getPreferences(SubjectWisePerformanceReport.this);
        // Each id falls back to an empty string when it was never stored, and the empty value
        // still goes into the signature and request.
        String boardId = preferences.getString(PPUConstants.USER_BOARD_ID, "");
        String classId = preferences.getString(PPUConstants.USER_CLASS_ID, "");
        String user_id = preferences.getString(PPUConstants.USERID, "");
        // This log prints the static class_idd and board_idd constants, not the classId and
        // boardId just read from preferences.
        LogEm.e("EM", ":::::::::CLass Id and Board Id::::::::::" + PPUConstants.class_idd + "::::::" + PPUConstants.board_idd);
        String salt = PPUConstants.SALT_EMSCC_DASHBOARD;
        String reportAnalyseId = "subject_wise_performance_analysis";
        // The signature joins user id, the literals "2" and "10", board, class, report id, subject
        // id and salt with colons, plus a fixed final segment. The same "2", "10" and ids are
        // passed to OverallProgres, so the string and the request body have to change together.
        String encriptong_url = user_id + ":2:" + boardId + ":" + classId + ":" + reportAnalyseId + ":10:" + subjectId + ":" + salt + ":YOUR_API_SECRET";

        // The string is upper-cased before the MD5 digest, so ids that differ only in letter case
        // give the same hash.
        encriptong_url = encriptong_url.toUpperCase();
        encriptong_url = WebUtils.getMD5EncryptedString(encriptong_url);
        LogEm.e("before parse", "111111111111");
        // The request body carries the same fields as the signature, plus the hash itself and the
        // current language code.
        OverallProgres overallProgress = new OverallProgres(user_id, "2", boardId, classId, reportAnalyseId, "10", encriptong_url, subjectId, PPUConstants.languageCode_new);

        Gson gson = new Gson();
        // This JSON is only logged; the API call below is given the object, not this string.
        String json = gson.toJson(overallProgress);
        LogEm.e("Json url body", json);
        String sesionId = preferences.getString(PPUConstants.SESSION_ID, "");
        // Retrofit on Android runs these callbacks on the main thread, which is why they update
        // views directly.
        GlobalAppClass.apiManager.createSubjectWise(overallProgress, new Callback<SubjectWisePerformance>() {
            @Override
            public void onResponse(Call<SubjectWisePerformance> call, Response<SubjectWisePerformance> response) {
                Util.hideProgressDialog(pDialog);
                LogEm.e("before parse", "22222222222");

                if (response.body() != null) {
                    // A status of "0" means the report is not shown; the only action taken then is
                    // the session-expired dialog, and every other section is left untouched.
                    if (response.body().getStatus().equals("0")) {
                        // The null check comes before the comparison because comparing the Integer
                        // with 0 unboxes it and would throw on null.
                        if (response.body().getSession_out() != null && response.body().getSession_out() == 0) {
                            if (PPUConstants.SESSION_ENABLED) {
                                // The global flag makes sure only one session dialog is shown,
                                // even if several screens get a session-out response.
                                if (!PPUConstants.SESSION_POP_UP_SHOWN) {
                                    PPUConstants.SESSION_POP_UP_SHOWN = true;
                                    SessionFragment newFragment = new SessionFragment();
                                    // Not cancelable, so the user cannot dismiss it with back or
                                    // an outside tap and has to act inside the dialog.
                                    newFragment.setCancelable(false);
                                    newFragment.show(getSupportFragmentManager(),
                                            newFragment.getTag());
                                }
                            }
                        }

                    } else {
                        if (response.body().getOverallPerformance() != null) {
                            LogEm.e("before parse", "22222222222:::111");

                            OverallPerformance_ overallPerformance = response.body().getOverallPerformance();
                            if (overallPerformance != null) {
                                try {
                                    LogEm.e("before parse", "22222222222:::222");

                                    // An exception from the chart or count setup is caught here,
                                    // so the key focus, test-wise and question-wise sections below
                                    // are still filled.
                                    TestProgressSetup(overallPerformance);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    LogEm.e("before parse", "22222222222:::333" + e);

                                }
                            }

                        }

                        if (response.body().getKeyFocusArea() != null) {
                            ArrayList<KeyFocusArea_> keyFocusArea_arrayList = response.body().getKeyFocusArea();
                            // The section is shown only for a non-empty list; both a null list and
                            // an empty list hide it.
                            if (keyFocusArea_arrayList != null && keyFocusArea_arrayList.size() > 0) {
                                rel_key_focus.setVisibility(View.VISIBLE);
                                // With nested scrolling off, the list does not run its own scroll
                                // and moves along with the page around it.
                                rv_key.setNestedScrollingEnabled(false);
                                rv_key.setLayoutManager(new LinearLayoutManager(SubjectWisePerformanceReport.this, LinearLayoutManager.VERTICAL, false));
                                rv_key.setItemAnimator(new DefaultItemAnimator());
                                KeyFocus_Weekly mAdapter = new KeyFocus_Weekly(SubjectWisePerformanceReport.this, keyFocusArea_arrayList);
                                rv_key.setAdapter(mAdapter);

                            } else {
                                rel_key_focus.setVisibility(View.GONE);
                            }

                        } else {
                            rel_key_focus.setVisibility(View.GONE);
                        }


                        if (response.body().getTestWiseAnalyses() != null) {
                            // Kept in a field because the show-more click later passes this full
                            // list to the adapter.
                            testWiseAnalyses = response.body().getTestWiseAnalyses();
                            if (testWiseAnalyses != null && testWiseAnalyses.size() > 0) {

                                try {
                                    rel_statisk.setVisibility(View.VISIBLE);
                                    test_wise_analysis.setNestedScrollingEnabled(false);
                                    test_wise_analysis.setLayoutManager(new LinearLayoutManager(SubjectWisePerformanceReport.this, LinearLayoutManager.VERTICAL, false));
                                    test_wise_analysis.setItemAnimator(new DefaultItemAnimator());
                                    TestWiseAdapter mAdapter = new TestWiseAdapter(SubjectWisePerformanceReport.this, testWiseAnalyses);
                                    test_wise_analysis.setAdapter(mAdapter);


                                    // Each entry's easy and difficult objects are replaced by new
                                    // copies holding the same correct, total and wrong values. A
                                    // null easy or difficult object throws, and the outer catch
                                    // then skips the question-wise card.
                                    for (TestWiseAnalysi_ q : testWiseAnalyses) {

                                        // These lists are made again on every pass, so after the
                                        // loop each holds only the last entry; questionAnalysis is
                                        // therefore non-empty exactly when the loop ran at least
                                        // once.
                                        easyQuestionsArrayList = new ArrayList<>();
                                        difficultQuestions_arrayList = new ArrayList<>();
                                        questionAnalysis = new ArrayList<>();


                                        EasyQuestions_ easyQuestions_ = new EasyQuestions_();
                                        easyQuestions_.setCorrect(q.getEasyQuestions().getCorrect());
                                        easyQuestions_.setTotal(q.getEasyQuestions().getTotal());
                                        easyQuestions_.setWrong(q.getEasyQuestions().getWrong());
                                        easyQuestionsArrayList.add(easyQuestions_);
                                        q.setEasyQuestions(easyQuestions_);

                                        DifficultQuestions_ difficultQuestions_ = new DifficultQuestions_();
                                        difficultQuestions_.setCorrect(q.getDifficultQuestions().getCorrect());
                                        difficultQuestions_.setTotal(q.getDifficultQuestions().getTotal());
                                        difficultQuestions_.setWrong(q.getDifficultQuestions().getWrong());
                                        difficultQuestions_arrayList.add(difficultQuestions_);
                                        q.setDifficultQuestions(difficultQuestions_);

                                        questionAnalysis.add(q);
                                    }

                                    if (questionAnalysis != null && questionAnalysis.size() > 0) {
                                        try {
                                            cardViewDuration.setVisibility(View.VISIBLE);
                                            rv_chart1.setHasFixedSize(true);
                                            rv_chart1.setLayoutManager(new LinearLayoutManager(SubjectWisePerformanceReport.this, LinearLayoutManager.VERTICAL, false));
                                            rv_chart1.setItemAnimator(new DefaultItemAnimator());


                                            // Only the first five tests are shown at first. For
                                            // example, with 8 tests, 5 rows appear and show-more
                                            // swaps in all 8; with exactly 5, all of them appear
                                            // and the link stays hidden.
                                            if (testWiseAnalyses.size() > 5) {
                                                ArrayList<TestWiseAnalysi_> questionAnalysisList = new ArrayList<>();
                                                for (int i = 0; i < 5; i++) {
                                                    questionAnalysisList.add(i, testWiseAnalyses.get(i));
                                                }
                                                adapter_focus = new QuestionWiseAdapter(SubjectWisePerformanceReport.this, questionAnalysisList);
                                                rv_chart1.setAdapter(adapter_focus);
                                                txt_show_more.setVisibility(View.VISIBLE);
                                            } else {
                                                // The field's own list is passed on, not a copy, so
                                                // it is the same list the show-more click would
                                                // pass.
                                                ArrayList<TestWiseAnalysi_> questionAnalysisList = testWiseAnalyses;
                                                adapter_focus = new QuestionWiseAdapter(SubjectWisePerformanceReport.this, questionAnalysisList);
                                                rv_chart1.setAdapter(adapter_focus);
                                            }


                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    } else {
                                        cardViewDuration.setVisibility(View.GONE);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            } else {
                                rel_statisk.setVisibility(View.GONE);

                            }

                        } else {
                            rel_statisk.setVisibility(View.GONE);

                        }
                        LogEm.e("before parse", "333333333" + response.body().getKeyFocusArea());

                        // With no question-wise data there is no else branch, so the pager keeps
                        // no adapter, no tab listener is set and no auto-scroll timer starts.
                        if (response.body().getQuestionWiseAnalysis() != null && response.body().getQuestionWiseAnalysis().size() > 0) {
                            try {

                                getQuestionWiseAnalysis = response.body().getQuestionWiseAnalysis();
                                // The tab count here is 3, from the tabs added in setId, and the
                                // literal 1 is passed as the last argument.
                                ChartPagerAdapter adapter = new ChartPagerAdapter(getSupportFragmentManager(),
                                        tabLayout.getTabCount(), SubjectWisePerformanceReport.this, getQuestionWiseAnalysis, 1);
                                viewPager.setAdapter(adapter);
                                // setupWithViewPager rebuilds the tabs from the adapter. That is
                                // why custom views are set after it. If fewer than three tabs
                                // exist, getTabAt returns null, the exception is caught below, and
                                // the listener and auto-scroll are skipped.
                                tabLayout.setupWithViewPager(viewPager);
                                for (int i = 0; i < 3; i++) {
                                    tabLayout.getTabAt(i).setCustomView(getTabView(i));
                                }
                                // Attached only after every tab has a custom view, because the
                                // callbacks read getCustomView and would fail on a tab without
                                // one.
                                tabLayout.setOnTabSelectedListener(SubjectWisePerformanceReport.this);
                                // Started only after the pager has its adapter, because each step
                                // reads getAdapter().getCount().
                                autoScrollChart();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }


                    }

                }
            }

            @Override
            public void onFailure(Call<SubjectWisePerformance> call, Throwable t) {
                // Unlike onResponse, which hides the dialog through Util, the failure path
                // dismisses it directly.
                pDialog.dismiss();
                // The same no-internet text is shown for every failure cause, including server and
                // parsing errors.
                Toast.makeText(SubjectWisePerformanceReport.this, Constants.internetNotAvailable, Toast.LENGTH_LONG).show();
            }
        });


    }

    /**
     * The Timer runs on its own background thread and only posts Update to a Handler made on the
     * calling thread. That is the main thread here, since this is called from the response
     * callback, so the ViewPager is changed only on the main thread. The first step runs after
     * DELAY_MS, then one runs every PERIOD_MS.
     */
    private void autoScrollChart() {
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                // Wraps around before moving. With 3 pages the order is 0, 1, 2, then currentPage
                // reaches 3 and goes back to 0.
                if (currentPage == viewPager.getAdapter().getCount()) {
                    currentPage = 0;
                }
                // Shows currentPage with a smooth scroll and then increments it; since the pager
                // is linked to the tabs, each step also fires the tab selection callbacks.
                viewPager.setCurrentItem(currentPage++, true);
                pagePosition = currentPage;
            }
        };

        timer = new Timer(); // This will create a new Thread
        timer.schedule(new TimerTask() { // task to be scheduled

            @Override
            public void run() {
                handler.post(Update);
            }
        }, DELAY_MS, PERIOD_MS);
    }

    /**
     * Builds the custom view for one of the three tabs: green, red and grey circle drawables for
     * positions 0, 1 and 2. Only tab 0 starts enlarged and with a blue background, matching the
     * tab selected at first; the others keep the size set in the layout.
     */
    public View getTabView(int position) {
        View v = LayoutInflater.from(SubjectWisePerformanceReport.this).inflate(R.layout.question_tab_layout, null);
        ImageView circle = (ImageView) v.findViewById(R.id.chart_circle);
        LinearLayout chart_selecter_tab = (LinearLayout) v.findViewById(R.id.chart_selecter_tab);
        switch (position) {
            case 0:
                circle.setBackground(getResources().getDrawable(R.drawable.circle_correct));
                ViewGroup.LayoutParams params = circle.getLayoutParams();
                // The size scales 35 by the screen's physical horizontal dpi over 160. For
                // example, xdpi 320 gives 320 / 160 * 35 = 70 pixels.
                params.width = Math.round((getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT * 35));
                params.height = Math.round((getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT * 35));
                // The layout params were changed in place, so requestLayout is needed for the new
                // size to take effect.
                circle.requestLayout();
                chart_selecter_tab.setBackground(getResources().getDrawable(R.drawable.blue_background));
                break;
            case 1:
                circle.setBackground(getResources().getDrawable(R.drawable.circle_red));
                break;

            case 2:
                circle.setBackground(getResources().getDrawable(R.drawable.circle_grey));
                break;
        }
        return v;
    }

    /**
     * Binds every view, writes label text from Constants, adds three empty tabs and wires the back
     * and show-more clicks; it must run before any other method here touches a view.
     */
    private void setId() {
        rel_statisk = findViewById(R.id.rel_statisk);
        test_wise_analysis = findViewById(R.id.rv_test_wise);
        rel_key_focus = findViewById(R.id.rel_key_focus);
        rv_key = findViewById(R.id.rv_key);
        txt_overallprogress = findViewById(R.id.txt_overallprogress);
        txt_testtaken = findViewById(R.id.txt_testtaken2);
        txt_correctans = findViewById(R.id.txt_correctans);
        txt_correct = findViewById(R.id.txt_correct);
        txt_wrong = findViewById(R.id.txt_wrong);
        txt_unanswer = findViewById(R.id.txt_unanswer);
        txt_wrongans = findViewById(R.id.txt_wrongans);
        txt_unanswered = findViewById(R.id.txt_unanswered);
        piechart_progress = findViewById(R.id.piechart_progress);
        totalscore = findViewById(R.id.totalscore);
        txt_accuracy = findViewById(R.id.txt_accuracy);
        txt_msg2 = findViewById(R.id.txt_msg2);
        progress_your_score = findViewById(R.id.progress_your_score);
        txt_easy = findViewById(R.id.txt_easy);
        txt_difficult = findViewById(R.id.txt_difficult);
        // Uses the same id as rv_chart1 below, so barChart and rv_chart1 refer to one
        // RecyclerView.
        barChart = findViewById(R.id.chart1);
        txtHeader = findViewById(R.id.txtHeader);
        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        txt_show_more = findViewById(R.id.txt_show_more);
        test_wise_difficulty = findViewById(R.id.test_wise_difficulty);
        test_wise_difficulty.setText(Constants.test_wise_difficulty);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Three tabs are added here so getTabCount() already returns 3 when the pager adapter is
        // built in the response callback.
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());


        txt_show_more.setText(Constants.show_more);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        viewPager = (ViewPager) findViewById(R.id.pager);
        txt_zero_report = findViewById(R.id.txt_zero_report);
        tvOverview = findViewById(R.id.tvMCQReportCongratesLabel);
        tvYourScore = findViewById(R.id.tv_your_score);
        tvAccuracy = findViewById(R.id.txt_msg);
        tvTestWiseAnalysis = findViewById(R.id.test_wise);
        tvCorrectResponse = findViewById(R.id.test_correct_response);
        tvTestTotalQuestion = findViewById(R.id.txt_que);

        SpannableString ss1 = new SpannableString(Constants.total_ques_test);
        // Bolds and blackens the first four characters; the text must be at least four characters
        // long, or setSpan throws and onCreate's catch skips the rest of setup and the request.
        ss1.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss1.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTestTotalQuestion.setText(ss1);
        tvQuestionwiseAnalysis = findViewById(R.id.question_wise);
        tvKeyFocusAreas = findViewById(R.id.key_focus);
        tvNeedImproveperformance = findViewById(R.id.analysis_txt);
        tvNotTakenTest = findViewById(R.id.tvNorecent);


        tvOverview.setText(Constants.overview_small);
        tvYourScore.setText(Constants.yourScore);
        tvAccuracy.setText(Constants.accuracy);
        tvTestWiseAnalysis.setText(Constants.test_wise_analysis);
        tvCorrectResponse.setText(Constants.correct_response);

        tvQuestionwiseAnalysis.setText(Constants.question_wise_analysis);
        tvKeyFocusAreas.setText(Constants.key_focus_area);
        tvNeedImproveperformance.setText(Constants.need_improve_performance_area);
        tvNotTakenTest.setText(Constants.not_taken_any_test);
        txt_easy.setText(Constants.labelEasy);
        txt_difficult.setText(Constants.labelDifficult);


        cardViewDuration = findViewById(R.id.rel_duration);
        rv_chart1 = findViewById(R.id.chart1);

        // The link is made visible only in the branch that also assigns adapter_focus. Clicking it
        // passes the full test-wise list to the adapter and hides the link for good.
        txt_show_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter_focus.setData(testWiseAnalyses);
                txt_show_more.setVisibility(View.GONE);
            }
        });


    }

    /**
     * Works out the counts from the string fields. Attempted is correct plus wrong, and the total
     * adds skipped. For example, 7 correct, 3 wrong and 2 skipped give 10 attempted, 12 total, "7
     * out of 12" and accuracy 70. The chart is then configured whether or not parsing succeeded.
     */
    private void TestProgressSetup(OverallPerformance_ result) {
        try {
            LogEm.e("before parse", "22222222222:::444");


            // A null or non-numeric count throws here and jumps to the catch, leaving the score
            // texts unset, but chart setup after the catch still runs.
            int correctAnswerse = Integer.parseInt(result.getTotalCorrect());
            int totalWrong = Integer.parseInt(result.getTotal_wrong());
            int totalSkipped = Integer.parseInt(result.getTotal_skipped());
            int attempted = correctAnswerse + totalWrong;
            int totalQuestions = attempted + totalSkipped;
            txt_msg2.setText(correctAnswerse + " " + Constants.out_of + " " + totalQuestions + " " + Constants.correct_answers);
            LogEm.e("before parse", "22222222222:::555");
            // With nothing attempted, the accuracy text and progress bar keep their previous
            // values, which also avoids dividing by zero.
            if (attempted != 0) {
                // The float cast avoids integer division, and the cast back to int truncates: 2
                // correct out of 3 gives 66, not 67.
                int accuracy = (int) (((float) correctAnswerse / (float) attempted) * 100);
                txt_accuracy.setText(accuracy + "");
                progress_your_score.setProgress(accuracy);
                LogEm.e("before parse", "22222222222:::666");
            }

            totalscore.setText("/" + totalQuestions);

        } catch (Exception e) {
            e.printStackTrace();
        }

        LogEm.e("before parse", "22222222222:::777");

        piechart_progress.setUsePercentValues(true);
        piechart_progress.getDescription().setEnabled(false);
        piechart_progress.setExtraOffsets(5, 10, 5, 5);

        piechart_progress.setDragDecelerationFrictionCoef(0.95f);

        piechart_progress.setDrawCenterText(false);

        piechart_progress.setDrawHoleEnabled(true);
        piechart_progress.setHoleColor(Color.TRANSPARENT);

        piechart_progress.setTransparentCircleColor(Color.GRAY);
        piechart_progress.setTransparentCircleAlpha(110);

        // A 90 percent hole leaves only a thin outer ring, so the chart reads as a progress ring.
        piechart_progress.setHoleRadius(90f);
        piechart_progress.setTransparentCircleRadius(90f);
        piechart_progress.setDrawCenterText(false);
        // With no score, or a score of "0", the whole view is rotated 270 degrees while its single
        // grey slice is drawn.
        if (result.getTotalScore() == null || result.getTotalScore().equalsIgnoreCase("0")) {
            piechart_progress.setRotationAngle(0);
            piechart_progress.setRotation(270);


        } else {
            piechart_progress.setRotationAngle(0);

        }

        piechart_progress.setRotationEnabled(true);
        piechart_progress.setHighlightPerTapEnabled(true);

        // The data is loaded before animateY so the animation plays on the new slices. An
        // exception in setData is not caught in this method and goes to the caller's catch, which
        // skips the rest of the chart setup.
        setData(result);
        piechart_progress.animateY(1400, Easing.EaseInOutQuad);


        piechart_progress.getLegend().setEnabled(false);

        piechart_progress.setDrawEntryLabels(false);
        piechart_progress.setEntryLabelColor(Color.BLACK);
        piechart_progress.setEntryLabelTextSize(12f);
    }


    /**
     * Writes the three counts to their labels and fills the pie with correct, wrong and skipped
     * slices in that order, or with one grey full slice when the total score is null or "0".
     */
    private void setData(OverallPerformance_ result) {

        // Each text is written only when its field is non-null; a null field leaves the layout's
        // text in place.
        if (result.getScoreObtained() != null) {
            txt_overallprogress.setText(result.getScoreObtained() + "");
        }

        if (result.getTotalCorrect() != null) {
            if (result.getTotalCorrect().equalsIgnoreCase("0") || result.getTotalCorrect().equalsIgnoreCase("1")) {
                txt_correctans.setText("" + result.getTotalCorrect());
                txt_correct.setText(Constants.correct_answer);

            } else {
                txt_correctans.setText("" + result.getTotalCorrect());
                txt_correct.setText(Constants.correct_answer);

            }
        }
        if (result.getTotal_wrong() != null) {

            if (result.getTotal_wrong().equalsIgnoreCase("0") || result.getTotal_wrong().equalsIgnoreCase("1")) {
                txt_wrongans.setText("" + result.getTotal_wrong());
                txt_wrong.setText(Constants.incorrect_answers);

            } else {
                txt_wrongans.setText("" + result.getTotal_wrong());
                txt_wrong.setText(Constants.incorrect_answers);
            }

        }
        if (result.getTotal_skipped() != null) {
            if (result.getTotal_skipped().equalsIgnoreCase("0") || result.getTotal_skipped().equalsIgnoreCase("1")) {
                txt_unanswered.setText("" + result.getTotal_skipped());
                txt_unanswer.setText(Constants.question_skipped);

            } else {
                txt_unanswered.setText("" + result.getTotal_skipped());
                txt_unanswer.setText(Constants.question_skipped);

            }

        }


        ArrayList<PieEntry> entries = new ArrayList<>();
        // Percent values are on, so slice sizes are shares of the sum. For example, 7, 3 and 2
        // give about 58.3, 25 and 16.7 percent. A null count here with a non-zero score throws
        // while parsing.
        if (result.getTotalScore() != null && !result.getTotalScore().equalsIgnoreCase("0")) {
            entries.add(new PieEntry(Float.parseFloat(result.getTotalCorrect()), ""));
            entries.add(new PieEntry(Float.parseFloat(result.getTotal_wrong()), ""));
            entries.add(new PieEntry(Float.parseFloat(result.getTotal_skipped()), ""));


        } else {
            // One slice of any value fills the whole ring, so 100 is used just to draw a full grey
            // circle.
            entries.add(new PieEntry(100, ""));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // Colours are matched to entries by index, so this order (correct, wrong, skipped) has to
        // stay the same as the entries above.
        if (result.getTotalScore() != null && !result.getTotalScore().equalsIgnoreCase("0")) {
            colors.add(Color.parseColor("#36f4ca"));
            colors.add(Color.parseColor("#ed6871"));
            colors.add(Color.parseColor("#969696"));

        } else {
            colors.add(getResources().getColor(R.color.colorGray));
        }
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setDrawValues(false);

        piechart_progress.setHoleColor(Color.TRANSPARENT);
        piechart_progress.setData(data);
        // Clears any slice highlighted by an earlier tap before the new data is drawn.
        piechart_progress.highlightValues(null);
        piechart_progress.invalidate();
        piechart_progress.setVisibility(View.VISIBLE);

        LogEm.e("before parse", "22222222222:::888");

    }

    /**
     * Puts a vertical linear layout on barChart, the same view as rv_chart1, with fixed size and
     * nested scrolling off; it sets no adapter.
     */
    private void generateBarChart(ArrayList<QuestionWiseAnalysi_> questionWiseAnalysi_arrayList) {
        barChart.setHasFixedSize(true);
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(SubjectWisePerformanceReport.this);
        barChart.setLayoutManager(layoutManager);
        barChart.setNestedScrollingEnabled(false);
    }

    /**
     * Maps 0 to 11 to month names in the default locale, for example 0 to January in English. Any
     * other value, including 12, returns the literal "wrong".
     */
    String getMonthForInt(int num) {
        String month = "wrong";
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] months = dfs.getMonths();
        if (num >= 0 && num <= 11) {
            month = months[num];
        }
        return month;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the Timer thread from posting more page changes after the activity is
        // gone; timer is null when auto-scroll never started.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Makes the selected tab's circle 35 units and its background yellow. For example, at xdpi 480
     * that is 480 / 160 * 35 = 105 pixels. Tab 0's first blue background is replaced once it is
     * selected again.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ViewGroup.LayoutParams params = tab.getCustomView().findViewById(R.id.chart_circle).getLayoutParams();
        params.width = Math.round((getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT * 35));
        params.height = Math.round((getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT * 35));
        tab.getCustomView().findViewById(R.id.chart_circle).requestLayout();
        tab.getCustomView().findViewById(R.id.chart_selecter_tab).setBackground(getResources().getDrawable(R.drawable.yellow_background));
    }

    /**
     * Shrinks the circle to 25 units and puts back the grey background, 75 pixels at xdpi 480, so
     * only the current tab stands out.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        ViewGroup.LayoutParams params = tab.getCustomView().findViewById(R.id.chart_circle).getLayoutParams();
        params.width = Math.round((getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT * 25));
        params.height = Math.round((getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT * 25));
        tab.getCustomView().findViewById(R.id.chart_circle).requestLayout();
        tab.getCustomView().findViewById(R.id.chart_selecter_tab).setBackground(getResources().getDrawable(R.drawable.gray_round_corner_gradient_bg));
    }

    /**
     * Reselecting applies the same size and yellow background as selecting, so a tab stays
     * highlighted when tapped again.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        ViewGroup.LayoutParams params = tab.getCustomView().findViewById(R.id.chart_circle).getLayoutParams();
        params.width = Math.round((getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT * 35));
        params.height = Math.round((getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT * 35));
        tab.getCustomView().findViewById(R.id.chart_circle).requestLayout();
        tab.getCustomView().findViewById(R.id.chart_selecter_tab).setBackground(getResources().getDrawable(R.drawable.yellow_background));
    }

    /**
     * Both callbacks do nothing, so selecting or deselecting a line-chart point has no effect
     * wherever this listener is attached.
     */
    private class ValueTouchListener implements LineChartOnValueSelectListener {

        @Override
        public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
        }

        @Override
        public void onValueDeselected() {

        }
    }
}
