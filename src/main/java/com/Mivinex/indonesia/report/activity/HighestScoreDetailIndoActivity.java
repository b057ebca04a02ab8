/*
 * Shows a report for one subject, either the highest- or the lowest-scoring one, chosen by the
 * "higher" intent extra. onCreate inflates the layout, binds the annotated views, loads
 * preferences and styles the texts, then calls setValue. setValue reads the report that
 * BriefReportIndoFragment holds in a static field, logs an analytics event, fills the header and
 * feeds test counts and scores to a Highcharts chart. It then hands the report to a get_Progress
 * overload, which fills the time and accuracy texts and turns accuracy and average duration into
 * dial progress and needle angles.
 */
package com.Mivinex.indonesia.report.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.StringHandler;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.utility.HighChartsUtil;
import com.Mivinex.indonesia.report.BriefReportIndoFragment;
import com.Mivinex.indonesia.report.bean.HighestValue;
import com.Mivinex.indonesia.report.bean.LowestValue;
import com.Mivinex.indonesia.report.bean.NilaiTes;
import com.Mivinex.indonesia.report.bean.NilaiTes_;
import com.Mivinex.indonesia.report.bean.NoOfTests;
import com.Mivinex.indonesia.report.bean.NoOfTests_;
import com.Mivinex.indonesia.report.bean.QuestionBaseAnalysis;
import com.Mivinex.indonesia.report.bean.QuestionBaseAnalysis_;
import com.Mivinex.indonesia.report.bean.ShortReport;
import com.Mivinex.indonesia.report.bean.ShortReport_;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.highsoft.highcharts.common.hichartsclasses.HIOptions;
import com.highsoft.highcharts.core.HIChartView;

public class HighestScoreDetailIndoActivity extends AppCompatActivity implements View.OnClickListener
{
    @BindView(R.id.img_rata)
    ImageView img_rata;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_info)
    ImageView img_info;
    @BindView(R.id.lin_nilaiuser)
    LinearLayout lin_nilaiuser;
    @BindView(R.id.txt_jumlah_user)
    TextView txt_jumlah_user;
    @BindView(R.id.txt_linai_user)
    TextView txt_linai_user;
    @BindView(R.id.lin_jumlah_user)
    LinearLayout lin_jumlah_user;
    @BindView(R.id.txt_total_time_val)
    TextView txt_total_time_val;
    @BindView(R.id.txt_Akurasi_val)
    TextView txt_Akurasi_val;
    @BindView(R.id.txt_keceptan_val)
    TextView txt_keceptan_val;
    @BindView(R.id.lin_jumlah_kamu)
    LinearLayout lin_jumlah_kamu;
    @BindView(R.id.lin_nilaikamu)
    LinearLayout lin_nilaikamu;
    @BindView(R.id.txt_subject_name)
    TextView txt_subject_name;
    @BindView(R.id.txt_test_taken)
    TextView txt_test_taken;
    @BindView(R.id.txt_test_grade)
    TextView txt_test_grade;
    @BindView(R.id.txt_total_time)
    TextView txt_total_time;
    @BindView(R.id.txt_statiks)
    TextView txt_statiks;
    @BindView(R.id.txt_Akurasi)
    TextView txt_Akurasi;
    @BindView(R.id.txt_keceptan)
    TextView txt_keceptan;
    @BindView(R.id.txt_user)
    TextView txt_user;
    @BindView(R.id.txt_avg_user)
    TextView txt_avg_user;
    @BindView(R.id.txt_linai_kamu)
    TextView txt_linai_kamu;
    @BindView(R.id.txt_jumlah_kamu)
    TextView txt_jumlah_kamu;
    @BindView(R.id.hcReportSummary)
    HIChartView hcReportSummary;
    @BindView(R.id.header_text)
    TextView header_text;
    @BindView(R.id.header_text2)
    TextView header_text2;
    @BindView(R.id.img_menjawab)
    ImageView img_menjawab;
    @BindView(R.id.circle_learn)
    DonutProgress circle_learn;
    @BindView(R.id.circle_practice)
    DonutProgress circle_practice;
    /**
     * Loaded in onCreate before setValue, which passes it to each analytics call.
     */
    SharedPreferences pref;
    private String subscriptionSubjects;
    private String worksheetServiceId;
    private String sma_title;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Any exception in these steps is printed and every later step is skipped, so the screen
        // keeps whatever was set up to that point. Examples are a failed bind or a number that
        // cannot be parsed in setValue.
        try
        {
            Util.setOrientation(HighestScoreDetailIndoActivity.this);
            // The content view must be set before ButterKnife.bind, because binding looks up views
            // in it. The font, click and value steps that follow all rely on the bound fields.
            setContentView(R.layout.activity_highest_score_indo);
            new PreventScreenCapture(HighestScoreDetailIndoActivity.this);
            ButterKnife.bind(this);
            pref = SharedPrefrences.getPreferences(this);
            setCustomFont();
            setonClick();
            // This title is only a default: setValue replaces it with the highest or lowest
            // subject heading when a report is present.
            header_text.setText(Constants.title_reports);
            img_info.setImageResource(R.drawable.ic_action_search);
            setStatusBarGradiant(HighestScoreDetailIndoActivity.this);
            setValue();
            header_text2.setVisibility(View.VISIBLE);

            // These labels are set after setValue, so they apply whichever branch ran, including
            // the lowest branch's early return.
            txt_user.setText(Constants.ME);
            txt_avg_user.setText(Constants.averageUser);
            txt_test_taken.setText(Constants.TOTAL_TEST_TAKEN);
            txt_test_grade.setText(Constants.TEST_SCORE);
            txt_total_time.setText(Constants.timeSpent);
            txt_keceptan.setText(Constants.averageTestDuration);
            txt_Akurasi.setText(Constants.accuracyLevel);
            txt_statiks.setText(Constants.statistics);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    private void setCustomFont()
    {
        // Views given the same number share a font family: the two header lines get 2, and the
        // other texts are split between 1 and 3.
        GenericFontManager.setFontFamily(this, header_text, 2);
        GenericFontManager.setFontFamily(this, header_text2, 2);
        GenericFontManager.setFontFamily(this, txt_subject_name, 1);
        GenericFontManager.setFontFamily(this, txt_test_taken, 1);
        GenericFontManager.setFontFamily(this, txt_test_grade, 1);
        GenericFontManager.setFontFamily(this, txt_total_time, 1);
        GenericFontManager.setFontFamily(this, txt_total_time_val, 1);
        GenericFontManager.setFontFamily(this, txt_statiks, 1);
        GenericFontManager.setFontFamily(this, txt_user, 3);
        GenericFontManager.setFontFamily(this, txt_avg_user, 3);
        GenericFontManager.setFontFamily(this, txt_Akurasi_val, 3);
        GenericFontManager.setFontFamily(this, txt_keceptan_val, 3);
        GenericFontManager.setFontFamily(this, txt_Akurasi, 3);
        GenericFontManager.setFontFamily(this, txt_keceptan, 3);

    }

    private void setValue()
    {

        // The extra must be present, since getStringExtra returns null otherwise and this call
        // throws into onCreate's catch. "higher" in any case, e.g. "Higher", takes this branch;
        // any other value, e.g. "lower", takes the lowest-score branch.
        if (getIntent().getStringExtra("higher").equalsIgnoreCase("higher"))
        {
            UtilCommon.logFireBaseEvents(this,pref,"insight_highest_score",
                    subscriptionSubjects, worksheetServiceId, sma_title );
            // Reads the report shared through a static field of BriefReportIndoFragment. If it or its
            // short report is null, the chart and dials stay unset and the header keeps the
            // reports title.
            HighestValue score = BriefReportIndoFragment.highestValue;
            if (score != null && score.getShortReport() != null)
            {
                ShortReport shortreport = score.getShortReport();
                txt_subject_name.setText(Constants.SCORE_COMP);
                NoOfTests noOfTests = shortreport.getNoOfTests();
                NilaiTes nilaiTes = shortreport.getNilaiTes();

                header_text.setText(Constants.highest_scored_subject);
                header_text2.setText(shortreport.getSubjectName());

                double anotherUser, yourTest, anotherUserScore, yourScore;
                // Each count or score arrives as a string. One that StringHandler reports as
                // holding data is parsed as a double; otherwise 0 is used. For example,
                // yourTestCount "5", yourScore "72" and blank values for the other user give data1
                // {5.0, 72.0} and data2 {0.0, 0.0}. A non-numeric string throws
                // NumberFormatException out of setValue.
                anotherUser = StringHandler.doesStringContainData(noOfTests.getAnotherUserScore()) ?
                        Double.parseDouble(noOfTests.getAnotherUserScore()) : 0;
                yourTest = StringHandler.doesStringContainData(noOfTests.getYourTestCount()) ?
                        Double.parseDouble(noOfTests.getYourTestCount()) : 0;
                anotherUserScore = StringHandler.doesStringContainData(nilaiTes.getOtherScore()) ?
                        Double.parseDouble(nilaiTes.getOtherScore()) : 0;
                yourScore = StringHandler.doesStringContainData(nilaiTes.getYourScore()) ?
                        Double.parseDouble(nilaiTes.getYourScore()) : 0;

                // The first array is this user's series and the second the other users'. Each
                // holds the test count first and the score second, in the same order as the two
                // labels passed to the chart options.
                Double[] data1 = {yourTest, yourScore};
                Double[] data2 = {anotherUser, anotherUserScore};

                HIOptions reportSummaryHIOptions = HighChartsUtil.getReportSummaryHIOptions(Constants.TOTAL_TEST_TAKEN, Constants.TEST_SCORE, data1, data2);
                hcReportSummary.setOptions(reportSummaryHIOptions);
                // Requests a redraw of the chart view so the new options are shown.
                hcReportSummary.postInvalidate();
                // Progress is filled only when the short report exists. Otherwise the time,
                // accuracy and dial views keep what the layout gave them.
                get_Progress(score);
            }
            // The legend dots are set outside the null check, so they appear even when no report
            // is available.
            txt_user.setCompoundDrawablesWithIntrinsicBounds(R.drawable.orange_dot_new, 0, 0, 0);
            txt_avg_user.setCompoundDrawablesWithIntrinsicBounds(R.drawable.orange_dot_light, 0, 0, 0);
        }
        else
        {
            UtilCommon.logFireBaseEvents(this,pref,"insight_lowest_score",
                    subscriptionSubjects, worksheetServiceId, sma_title );
            LowestValue score = BriefReportIndoFragment.lowestValue;
            // Unlike the highest branch, this one returns early, but it sets the legend dots
            // first, so both branches leave the legend alike.
            if (score == null || score.getShortReport() == null)
            {
                txt_user.setCompoundDrawablesWithIntrinsicBounds(R.drawable.orange_dot_new, 0, 0, 0);
                txt_avg_user.setCompoundDrawablesWithIntrinsicBounds(R.drawable.orange_dot_light, 0, 0, 0);
                return;
            }
            ShortReport_ shortreport = score.getShortReport();
            txt_subject_name.setText(Constants.SCORE_COMP);
            NoOfTests_ noOfTests = shortreport.getNoOfTests();
            NilaiTes_ nilaiTes = shortreport.getNilaiTes();

            header_text.setText(Constants.lowest_scored_subject);
            header_text2.setText(shortreport.getSubjectName());

            double anotherUser, yourTest, anotherUserScore, yourScore;

            // Same empty-to-zero parsing as the highest branch, applied to the lowest-score bean
            // types ShortReport_, NoOfTests_ and NilaiTes_.
            anotherUser = StringHandler.doesStringContainData(noOfTests.getAnotherUserTestCount()) ?
                    Double.parseDouble(noOfTests.getAnotherUserTestCount()) : 0;

            yourTest = StringHandler.doesStringContainData(noOfTests.getYourTestCount()) ?
                    Double.parseDouble(noOfTests.getYourTestCount()) : 0;

            anotherUserScore = StringHandler.doesStringContainData(nilaiTes.getOtherScore()) ?
                    Double.parseDouble(nilaiTes.getOtherScore()) : 0;

            yourScore = StringHandler.doesStringContainData(nilaiTes.getYourScore()) ?
                    Double.parseDouble(nilaiTes.getYourScore()) : 0;

            Double[] data1 = {yourTest, yourScore};
            Double[] data2 = {anotherUser, anotherUserScore};

            HIOptions reportSummaryHIOptions = HighChartsUtil.getReportSummaryHIOptions(Constants.TOTAL_TEST_TAKEN, Constants.TEST_SCORE, data1, data2);
            hcReportSummary.setOptions(reportSummaryHIOptions);
            hcReportSummary.postInvalidate();
            txt_user.setCompoundDrawablesWithIntrinsicBounds(R.drawable.orange_dot_new, 0, 0, 0);
            txt_avg_user.setCompoundDrawablesWithIntrinsicBounds(R.drawable.orange_dot_light, 0, 0, 0);
            get_Progress(score);
        }
    }

    /**
     * Needs a non-null short report, which setValue checks, and a QuestionBaseAnalysis whose
     * accuracy and average duration parse as floats. Otherwise it throws into onCreate's catch
     * before the dials are set.
     */
    private void get_Progress(HighestValue score)
    {

        QuestionBaseAnalysis questionBaseAnalysis = score.getShortReport().getQuestionBaseAnalysis();
        // Minutes and average duration are shown exactly as received, followed by a space and the
        // unit text from Constants.
        txt_total_time_val.setText(questionBaseAnalysis.getTotalMinutes() + " " + Constants.minutes);
        txt_keceptan_val.setText(questionBaseAnalysis.getAverageTestDuration() + " " + Constants.testMinuts_);

        // With this license and mode combination, accuracy is rounded to two decimals using the
        // default locale's separator. So "87.456" shows as "87.46%", or "87,46%" in a locale that
        // uses commas. In every other case the raw string is shown as "87.456%".
        if(Constants.isLicenseActivated == 1 && Constants.ApplicationMode == 2){
            float val = Float.parseFloat(questionBaseAnalysis.getTotalAccuracy());
            txt_Akurasi_val.setText(String.format("%.02f",  val) + "%");
        }else {
            txt_Akurasi_val.setText(questionBaseAnalysis.getTotalAccuracy() + "%");
        }

        // Parsed again apart from the display text, so the dials get the numeric value in every
        // mode.
        float total_acoung = Float.parseFloat(questionBaseAnalysis.getTotalAccuracy());
        float aver_time = Float.parseFloat(questionBaseAnalysis.getAverageTestDuration());

        // 3.6 maps a 0-100 value to degrees of the circle
        circle_practice.setProgress((int) (aver_time * 3.6));
        // The int cast truncates: accuracy 87.5 gives 315.0 and progress 315, while 87.49 gives
        // about 314.96 and progress 314.
        circle_learn.setProgress((int) (total_acoung * 3.6));

        // Each needle rests 10 degrees past its progress angle. Accuracy 50 gives 180 + 10 = 190
        // degrees, and an average duration of 25 gives 90 + 10 = 100. addAnimation then animates
        // the needle.
        img_menjawab.setRotation((float) (total_acoung * 3.6 + 10));
        addAnimation(img_menjawab);
        img_rata.setRotation((float) (aver_time * 3.6 + 10));
        addAnimation(img_rata);

    }

    /**
     * Same steps and numbers as the HighestValue overload, reading QuestionBaseAnalysis_ from the
     * lowest-score report instead.
     */
    private void get_Progress(LowestValue score)
    {

        QuestionBaseAnalysis_ questionBaseAnalysis = score.getShortReport().getQuestionBaseAnalysis();
        txt_total_time_val.setText(questionBaseAnalysis.getTotalMinutes() + " " + Constants.minutes);
        txt_keceptan_val.setText(questionBaseAnalysis.getAverageTestDuration() + " " + Constants.testMinuts_);

        if(Constants.isLicenseActivated == 1 && Constants.ApplicationMode == 2){
            float val = Float.parseFloat(questionBaseAnalysis.getTotalAccuracy());
            txt_Akurasi_val.setText(String.format("%.02f",   val) + "%");
        }else {
            txt_Akurasi_val.setText(questionBaseAnalysis.getTotalAccuracy() + "%");
        }

        float total_acoung = Float.parseFloat(questionBaseAnalysis.getTotalAccuracy());
        float aver_time = Float.parseFloat(questionBaseAnalysis.getAverageTestDuration());

        circle_practice.setProgress((int) (aver_time * 3.6));
        circle_learn.setProgress((int) (total_acoung * 3.6));

        img_menjawab.setRotation((float) (total_acoung * 3.6 + 10));
        addAnimation(img_menjawab);
        img_rata.setRotation((float) (aver_time * 3.6 + 10));
        addAnimation(img_rata);

    }

    /**
     * Only the back image is given this activity as its listener.
     */
    private void setonClick()
    {
        img_back.setOnClickListener(this);
    }

    /**
     * Being static, it takes the activity to style as a parameter. On API 21 and above it makes
     * the status bar transparent and sets the gradient drawable as the window background, which
     * then shows behind the bar. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor
     * to take effect. Below API 21 nothing changes.
     */
    public static void setStatusBarGradiant(Activity activity)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.linear_gradient_drawable);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    @Override
    public void onClick(View view)
    {
        // Only the back image is registered, so any other id falls through and nothing happens.
        if (view.getId() == R.id.img_back)
        {
            finish();
        }
    }

    /**
     * Scales by display density and rounds to the nearest pixel, so 10 dp at density 2.75 gives
     * 27.5, which rounds to 28 px.
     */
    public int dpToPx(int dp)
    {
        float density = getResources().getDisplayMetrics().density;
        return Math.round((float) dp * density);
    }

    private void addAnimation(ImageView hand)
    {
        // The animation is loaded fresh on each call, so the two needles get separate instances.
        // It runs as a view animation on top of the rotation set just before the call.
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_clockwise);
        hand.startAnimation(animation);
    }
}
