/*
 * Shows the result of a test: onCreate binds the views, styles the status bar and sends a report
 * request through Retrofit for the test id kept in Singleton. The board, class and user ids for
 * that request come from the shared preferences that onCreate reads, so pref_user must be set
 * before api_call runs. When a successful response with a body arrives, the callback fills the
 * time, score, answer-count and accuracy labels. TestProgressSetup then draws the correct, wrong
 * and skipped pie chart and the subject details. The buttons close the screen or open the answer
 * key and statistics screens.
 */
package com.Mivinex.indonesia.indo_lpt.adaptive_test;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.Easing;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.MPPointF;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PercentFormatter;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieChart;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieData;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieDataSet;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieEntry;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.McqModule.GenrateMcq_Result;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.language.LanguageConstants;
import com.Mivinex.indonesia.api.ApiClient;
import com.Mivinex.indonesia.api.ApiInterface;
import com.Mivinex.indonesia.indo_lpt.adaptive_test.model.AdaptiveReport;
import com.Mivinex.indonesia.report.activity.AnswerKeyIndoActivity;
import com.Mivinex.indonesia.report.activity.StaticsActivity;
import com.github.lzyzsd.circleprogress.DonutProgress;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own click listener, so one onClick serves the back, answer key and graph
 * buttons, told apart by view id.
 */
public class Indo_Report_Test_Result extends AppCompatActivity implements View.OnClickListener {

    /**
     * These fields are package-private because Indo_Report_Test_Result_ViewBinding writes them
     * directly. They stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.header_text)
    TextView header_text2;
    @BindView(R.id.txt_subject_name)
    TextView txt_subject_name;
    @BindView(R.id.txt_subject_vcontent)
    TextView txt_subject_vcontent;
    @BindView(R.id.txt_subject_icontent)
    TextView txt_subject_icontent;
    @BindView(R.id.txt_correctans)
    TextView txt_correctans;
    @BindView(R.id.txt_wrongans)
    TextView txt_wrongans;
    @BindView(R.id.txt_unanswered)
    TextView txt_unanswered;
    @BindView(R.id.show_report_indo)
    TextView show_report_indo;
    @BindView(R.id.txt_total_time_val)
    TextView txt_total_time_val;
    @BindView(R.id.txt_Akurasi_val)
    TextView txt_Akurasi_val;
    @BindView(R.id.piechart_progress)
    PieChart piechart_progress;
    @BindView(R.id.txt_keceptan_val)
    TextView txt_keceptan_val;
    @BindView(R.id.txt_overallprogress)
    TextView txt_overallprogress;
    @BindView(R.id.show_report_graph)
    TextView show_report_graph;
    @BindView(R.id.circle_learn)
    DonutProgress circle_learn;
    @BindView(R.id.circle_practice)
    DonutProgress circle_practice;
    int correct_answer, wrong_answer, skip_question, attend_question, btn_pos, not_attempt_ques;
    GenrateMcq_Result mcq_result;
    /**
     * Holds the stored user ids; onCreate assigns it just before api_call reads it.
     */
    SharedPreferences pref_user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_result_indo);
        new PreventScreenCapture(this);
        // Binding has to come before setonClick, which dereferences img_back and the two report
        // buttons; in the other order those fields are still null.
        ButterKnife.bind(this);
        setonClick();
        setStatusBarGradiant(Indo_Report_Test_Result.this);
        // api_call reads pref_user straight away, so it must be assigned on the line before.
        pref_user = SharedPrefrences.getPreferences(this);
        api_call();

        header_text2.setText("Hasil Test");
    }


    private void api_call() {
        // Only builds the service and enqueues the request; nothing here waits, and the views are
        // filled later in onResponse.
        ApiInterface apiInterface = ApiClient.getClient(Indo_Report_Test_Result.this).create(ApiInterface.class);
        String key = "YOUR_PRODUCT_KEY";
        // The ids are stored as strings. A missing or non-numeric entry makes Integer.parseInt
        // throw NumberFormatException, which nothing here catches, so the screen fails during
        // onCreate.
        int boardid = Integer.parseInt(pref_user.getString(PPUConstants.USER_BOARD_ID, ""));
        int classid = Integer.parseInt(pref_user.getString(PPUConstants.USER_CLASS_ID, ""));
        int userid = Integer.parseInt(pref_user.getString(PPUConstants.USERID, ""));
        int subscriptionCode = Integer.parseInt(pref_user.getString(PPUConstants.USERID, ""));
        int subjectid = 1;

        key = WebUtils.getMD5EncryptedString(key + ":" + boardid + ":" + classid + ":"
                + subjectid + ":" + userid + ":" + "syllabus_coverage" + ":" + PPUConstants.SALT);

        String sessionId = pref_user.getString(PPUConstants.SESSION_ID,"");

        String PoductkeyExpList = "YOUR_PRODUCT_KEY";

        // The set id of the adaptive test just taken, which the test screen keeps.
        String testID = Singleton.getInstance().set_id;
        // Sent as the raw string stored under the subject-id key, without parsing, unlike the ids
        // above.
        String gradeId = pref_user.getString(PPUConstants.USER_SUBJECT_ID, "");

        // Fixed request flags, sent unchanged on every call.
        String paralleltraffic = "1";
        String isItwebCall = "test_details";
        String mKey = "YOUR_API_KEY";

        // Arguments follow the parameter order of getReportAdaptive. On Android, Retrofit runs
        // these callbacks on the main thread, so onResponse may update the views directly.
        apiInterface.getReportAdaptive(userid, classid,gradeId,testID,paralleltraffic,isItwebCall,PoductkeyExpList,boardid,mKey).enqueue(new Callback<AdaptiveReport>() {
            @Override
            public void onResponse(Call<AdaptiveReport> call, Response<AdaptiveReport> response) {
                // A non-2xx status or an empty body leaves every label and the chart at their
                // layout defaults.
                if (response.isSuccessful()){
                    if (response.body()!=null){
                        // Any exception here, for example a null evaluation object, is only
                        // logged. Labels set before the failing line keep their new text; later
                        // ones are not updated.
                        try {
                            AdaptiveReport report = response.body();

                            // Each value is concatenated with an empty string to make text. A null
                            // from a getter therefore shows as the word null.
                            txt_total_time_val.setText(report.getEvaluation().getTotalTime()+"");
                            txt_overallprogress.setText(report.getScorePercantage()+"");
                            txt_correctans.setText(report.getCorrectQuestionCount()+"");
                            txt_wrongans.setText(report.getWrongAnswer()+"");
                            txt_unanswered.setText(report.getSkipped()+"");
                            txt_keceptan_val.setText(report.getEvaluation().getConceptAccuracy()+"");
                            txt_Akurasi_val.setText(report.getEvaluation().getTotalAccuracy()+"");

                            // Counts are passed as correct, skipped, wrong to match the parameters
                            // correctans, unanswered and wronganswer; the pie then orders them as
                            // correct, wrong, skipped.
                            TestProgressSetup(report.getCorrectQuestionCount(),report.getSkipped(),report.getWrongAnswer(),report.getEvaluation().getConceptAccuracy(),report.getEvaluation().getTotalAccuracy());

                            if (report.getAnswerKeys().getAll() != null && report.getAnswerKeys().getAll().size() > 0) {
                                report.getAnswerKeys();


                            }

                        }catch(Exception ex) {
                            ex.printStackTrace();

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AdaptiveReport> call, Throwable t) {

            }
        });


    }




    private void setonClick() {
        img_back.setOnClickListener(this);
        show_report_indo.setOnClickListener(this);
        show_report_graph.setOnClickListener(this);
    }

    /**
     * Static and takes any Activity. Below API 21 it does nothing. With
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and a transparent status bar, the gradient window
     * background shows behind the status bar.
     */
    public static void setStatusBarGradiant(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.linear_gradient_drawable);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    @Override
    public void onClick(View v) {
        // The intents carry no extras, so the answer key and statistics screens receive no data
        // from this one.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.show_report_indo:
                startActivity(new Intent(Indo_Report_Test_Result.this, AnswerKeyIndoActivity.class));
                break;
            case R.id.show_report_graph:
                startActivity(new Intent(Indo_Report_Test_Result.this, StaticsActivity.class));
                break;
        }
    }

    /**
     * Configures and fills the result pie chart. Each count string is parsed with Float.valueOf; a
     * null or non-numeric count throws, the catch below logs it, and the chart keeps only the
     * settings made before the failure.
     */
    private void TestProgressSetup(String correctans, String unanswered,String wronganswer,String keceptan,String akurasi) {

        try{

            piechart_progress.setUsePercentValues(true);
            piechart_progress.getDescription().setEnabled(false);
            piechart_progress.setExtraOffsets(5, 10, 5, 5);

            piechart_progress.setDragDecelerationFrictionCoef(0.95f);

            piechart_progress.setDrawCenterText(false);

            piechart_progress.setDrawHoleEnabled(true);
            piechart_progress.setHoleColor(Color.TRANSPARENT);

            piechart_progress.setTransparentCircleColor(Color.TRANSPARENT);
            piechart_progress.setTransparentCircleAlpha(110);

            piechart_progress.setHoleRadius(90f);
            piechart_progress.setTransparentCircleRadius(90f);

            piechart_progress.setDrawCenterText(false);

            piechart_progress.setRotationAngle(0);
            // This is the Android View rotation, turning the whole widget 270 degrees clockwise.
            // It is separate from the chart's own start angle set just above and from the touch
            // rotation enabled below.
            piechart_progress.setRotation(270);
            // enable rotation of the chart by touch
            piechart_progress.setRotationEnabled(true);
            piechart_progress.setHighlightPerTapEnabled(true);


            // The subject name and content counts come from static PPUConstants fields, not from
            // the report.
            txt_subject_name.setText(PPUConstants.Indo_SubjectName);

            txt_subject_vcontent.setText(PPUConstants.Indo_AnimationCount+" Videos");
            txt_subject_icontent.setText(PPUConstants.Indo_TestCount+" "+LanguageConstants.indo_tes_count);

            // Entry order fixes slice order: correct, wrong, skipped. Slices are proportional to
            // the counts, so 6, 3 and 1 take 216, 108 and 36 degrees.
            ArrayList<PieEntry> param = new ArrayList<>();
            param.add(new PieEntry(Float.valueOf(correctans).floatValue()));
            param.add(new PieEntry(Float.valueOf(wronganswer).floatValue()));
            param.add(new PieEntry(Float.valueOf(unanswered).floatValue()));

            PieDataSet dataSet = new PieDataSet(param, "");

            dataSet.setDrawIcons(false);

            dataSet.setSliceSpace(3f);
            dataSet.setIconsOffset(new MPPointF(0, 40));
            dataSet.setSelectionShift(5f);

            // Colours are matched to entries by index: the first to correct, the second to wrong,
            // the third to skipped.
            ArrayList<Integer> colors = new ArrayList<>();
            colors.add(Color.parseColor("#ed6871"));
            colors.add(Color.parseColor("#20b8e1"));
            colors.add(Color.parseColor("#f89f48"));

            dataSet.setColors(colors);

            PieData data = new PieData(dataSet);
            data.setValueFormatter(new PercentFormatter());
            // Values are not drawn, so the percent formatter takes effect only if value drawing is
            // switched on.
            data.setDrawValues(false);

            piechart_progress.setData(data);

            // undo all highlights
            piechart_progress.highlightValues(null);

            // Requests a redraw with the new data; animateY then animates the chart over 1400 ms
            // with ease-in-out.
            piechart_progress.invalidate();

            piechart_progress.animateY(1400, Easing.EaseInOutQuad);

            piechart_progress.getLegend().setEnabled(false);


            piechart_progress.setDrawEntryLabels(false);
            piechart_progress.setEntryLabelColor(Color.BLACK);
            piechart_progress.setEntryLabelTextSize(12f);

            circle_learn.setProgress(50);
            circle_practice.setProgress(19);

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent e) {
        // The back key closes the screen directly; every other key keeps the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            finish();
            return false;

        }
        return super.onKeyDown(keyCode, e);
    }

}
