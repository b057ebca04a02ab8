/*
 * Binds the views of a TestResultChatBotQuiz screen to that object's fields in ButterKnife style,
 * and clears them again. A constructor looks up each required view by resource id under a root
 * view and stores it, cast to the field's type, on the target; unbind later sets every one of
 * those fields back to null and detaches the target. Binding must happen after the target's layout
 * is in place, and unbind may succeed only once per binding object, because the second call finds
 * the target gone and throws.
 */
package com.Mivinex.Sysavan.SearchModule.chatbot;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieChart;
import com.Mivinex.Sysavan.R;
import com.github.lzyzsd.circleprogress.DonutProgress;

/**
 * Implements ButterKnife's Unbinder, so callers keep the returned object and call unbind on it
 * when the bound views should be released.
 */
public class TestResultChatBotQuiz_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; its being null is the only record that
     * the bindings were cleared.
     */
    private TestResultChatBotQuiz target;

    @Override // butterknife.Unbinder
    public void unbind() {
        // Read into a local so the fields can still be cleared through it after the target field
        // itself is set to null.
        TestResultChatBotQuiz testResultChatBotQuiz = this.target;
        if (testResultChatBotQuiz != null) {
            // Cleared before the view fields so that any later unbind on this object takes the
            // throwing path.
            this.target = null;
            // Setting each field to null drops the target's references to views of its layout, so
            // the views are no longer reachable through it after unbind.
            testResultChatBotQuiz.img_back = null;
            testResultChatBotQuiz.header_text = null;
            testResultChatBotQuiz.txt_subject_name = null;
            testResultChatBotQuiz.txt_subject_vcontent = null;
            testResultChatBotQuiz.txt_subject_icontent = null;
            testResultChatBotQuiz.tvSeeAnswerKey = null;
            testResultChatBotQuiz.txt_total_time_val = null;
            testResultChatBotQuiz.txt_total_time = null;
            testResultChatBotQuiz.txt_Akurasi_val = null;
            testResultChatBotQuiz.piechart_progress = null;
            testResultChatBotQuiz.img_menjawab = null;
            testResultChatBotQuiz.img_practice = null;
            testResultChatBotQuiz.barChart = null;
            testResultChatBotQuiz.txt_keceptan_val = null;
            testResultChatBotQuiz.tvMCQReportYourScore = null;
            testResultChatBotQuiz.txt_overallprogress = null;
            testResultChatBotQuiz.tvOverallProgressPercentage = null;
            testResultChatBotQuiz.llTestScoreValue = null;
            testResultChatBotQuiz.tvMCQReportCongratesMessage = null;
            testResultChatBotQuiz.tvReportCongratulateLabel = null;
            testResultChatBotQuiz.tvReportRightAnswerCount = null;
            testResultChatBotQuiz.tvReportWrongAnswerCount = null;
            testResultChatBotQuiz.tvReportSkippedAnswerCount = null;
            testResultChatBotQuiz.tvReportRightAnswer = null;
            testResultChatBotQuiz.tvReportWrongAnswer = null;
            testResultChatBotQuiz.tvReportSkippedAnswer = null;
            testResultChatBotQuiz.ivRightAnswer = null;
            testResultChatBotQuiz.ivWrongAnswer = null;
            testResultChatBotQuiz.ivSkippedAnswer = null;
            testResultChatBotQuiz.txt_statiks = null;
            testResultChatBotQuiz.txt_Akurasi = null;
            testResultChatBotQuiz.txt_keceptan = null;
            testResultChatBotQuiz.myProgress = null;
            testResultChatBotQuiz.tvAccuracyProgress = null;
            testResultChatBotQuiz.txt_answeres = null;
            // This field and txt_Correct_n further down differ only in letter case; they are
            // separate fields bound to separate ids.
            testResultChatBotQuiz.txt_correct_n = null;
            testResultChatBotQuiz.txt_easy = null;
            testResultChatBotQuiz.txt_medium = null;
            testResultChatBotQuiz.txt_difficult = null;
            testResultChatBotQuiz.txt_Correct_n = null;
            testResultChatBotQuiz.txt_Wrong_n = null;
            testResultChatBotQuiz.txt_Skipped_n = null;
            testResultChatBotQuiz.txt_time = null;
            testResultChatBotQuiz.txt_que = null;
            testResultChatBotQuiz.txt_duration = null;
            testResultChatBotQuiz.txt_answered = null;
            testResultChatBotQuiz.txt_crct = null;
            testResultChatBotQuiz.header_text2 = null;
            testResultChatBotQuiz.tvAccuracyLabel = null;
            testResultChatBotQuiz.show_report_graph = null;
            testResultChatBotQuiz.circle_learn = null;
            testResultChatBotQuiz.circle_practice = null;
            // Last field cleared; it mirrors the last lookup in the two-argument constructor.
            testResultChatBotQuiz.skippedLayout = null;
            return;
        }
        // Reached only when target is already null, that is on a second unbind of the same
        // binding.
        throw new IllegalStateException("Bindings already cleared.");
    }

    /**
     * Uses the target's window decor view as the root, so each id below is searched in the whole
     * window's view tree; the content view must already be set or the first lookup fails.
     */
    public TestResultChatBotQuiz_ViewBinding(TestResultChatBotQuiz testResultChatBotQuiz) {
        this(testResultChatBotQuiz, testResultChatBotQuiz.getWindow().getDecorView());
    }

    /**
     * The target is stored before any lookup; if a lookup throws, the fields assigned before it
     * stay set and the caller gets no binding object to unbind.
     */
    public TestResultChatBotQuiz_ViewBinding(TestResultChatBotQuiz testResultChatBotQuiz, View view) {
        this.target = testResultChatBotQuiz;
        // findRequiredViewAsType finds the view with the id under the root and casts it to the
        // given class; a missing view or a wrong type throws IllegalStateException, with the
        // quoted field description in its message. The lookups run in order, so the first failure
        // stops all later ones.
        testResultChatBotQuiz.img_back = Utils.findRequiredViewAsType(view, R.id.img_back, "field 'img_back'", ImageView.class);
        testResultChatBotQuiz.header_text = Utils.findRequiredViewAsType(view, R.id.header_text, "field 'header_text'", TextView.class);
        testResultChatBotQuiz.txt_subject_name = Utils.findRequiredViewAsType(view, R.id.txt_subject_name, "field 'txt_subject_name'", TextView.class);
        testResultChatBotQuiz.txt_subject_vcontent = Utils.findRequiredViewAsType(view, R.id.txt_subject_vcontent, "field 'txt_subject_vcontent'", TextView.class);
        testResultChatBotQuiz.txt_subject_icontent = Utils.findRequiredViewAsType(view, R.id.txt_subject_icontent, "field 'txt_subject_icontent'", TextView.class);
        testResultChatBotQuiz.tvSeeAnswerKey = Utils.findRequiredViewAsType(view, R.id.tvSeeAnswerKey, "field 'tvSeeAnswerKey'", TextView.class);
        testResultChatBotQuiz.txt_total_time_val = Utils.findRequiredViewAsType(view, R.id.txt_total_time_val, "field 'txt_total_time_val'", TextView.class);
        testResultChatBotQuiz.txt_total_time = Utils.findRequiredViewAsType(view, R.id.txt_total_time, "field 'txt_total_time'", TextView.class);
        testResultChatBotQuiz.txt_Akurasi_val = Utils.findRequiredViewAsType(view, R.id.txt_Akurasi_val, "field 'txt_Akurasi_val'", TextView.class);
        // The view under piechart_progress must be the project's own PieChart class or a subclass,
        // or the lookup throws.
        testResultChatBotQuiz.piechart_progress = Utils.findRequiredViewAsType(view, R.id.piechart_progress, "field 'piechart_progress'", PieChart.class);
        testResultChatBotQuiz.img_menjawab = Utils.findRequiredViewAsType(view, R.id.img_menjawab, "field 'img_menjawab'", ImageView.class);
        testResultChatBotQuiz.img_practice = Utils.findRequiredViewAsType(view, R.id.img_practice, "field 'img_practice'", ImageView.class);
        // The field name and the id differ here: the id chart1 is looked up, but the message text
        // names 'barChart', and the view must be a RecyclerView.
        testResultChatBotQuiz.barChart =  Utils.findRequiredViewAsType(view, R.id.chart1, "field 'barChart'",  RecyclerView.class);
        testResultChatBotQuiz.txt_keceptan_val = Utils.findRequiredViewAsType(view, R.id.txt_keceptan_val, "field 'txt_keceptan_val'", TextView.class);
        testResultChatBotQuiz.tvMCQReportYourScore = Utils.findRequiredViewAsType(view, R.id.tvMCQReportYourScore, "field 'tvMCQReportYourScore'", TextView.class);
        testResultChatBotQuiz.txt_overallprogress = Utils.findRequiredViewAsType(view, R.id.txt_overallprogress, "field 'txt_overallprogress'", TextView.class);
        testResultChatBotQuiz.tvOverallProgressPercentage = Utils.findRequiredViewAsType(view, R.id.tvOverallProgressPercentage, "field 'tvOverallProgressPercentage'", TextView.class);
        // A layout container rather than a text view; the element under this id must be a
        // LinearLayout or subclass.
        testResultChatBotQuiz.llTestScoreValue = Utils.findRequiredViewAsType(view, R.id.llTestScoreValue, "field 'llTestScoreValue'", LinearLayout.class);
        testResultChatBotQuiz.tvMCQReportCongratesMessage = Utils.findRequiredViewAsType(view, R.id.tvMCQReportCongratesMessage, "field 'tvMCQReportCongratesMessage'", TextView.class);
        testResultChatBotQuiz.tvReportCongratulateLabel = Utils.findRequiredViewAsType(view, R.id.tvReportCongratulateLabel, "field 'tvReportCongratulateLabel'", TextView.class);
        // The right, wrong and skipped views come as parallel sets of counts, labels and icons,
        // and unbind clears them in the same order.
        testResultChatBotQuiz.tvReportRightAnswerCount = Utils.findRequiredViewAsType(view, R.id.tvReportRightAnswerCount, "field 'tvReportRightAnswerCount'", TextView.class);
        testResultChatBotQuiz.tvReportWrongAnswerCount = Utils.findRequiredViewAsType(view, R.id.tvReportWrongAnswerCount, "field 'tvReportWrongAnswerCount'", TextView.class);
        testResultChatBotQuiz.tvReportSkippedAnswerCount = Utils.findRequiredViewAsType(view, R.id.tvReportSkippedAnswerCount, "field 'tvReportSkippedAnswerCount'", TextView.class);
        testResultChatBotQuiz.tvReportRightAnswer = Utils.findRequiredViewAsType(view, R.id.tvReportRightAnswer, "field 'tvReportRightAnswer'", TextView.class);
        testResultChatBotQuiz.tvReportWrongAnswer = Utils.findRequiredViewAsType(view, R.id.tvReportWrongAnswer, "field 'tvReportWrongAnswer'", TextView.class);
        testResultChatBotQuiz.tvReportSkippedAnswer = Utils.findRequiredViewAsType(view, R.id.tvReportSkippedAnswer, "field 'tvReportSkippedAnswer'", TextView.class);
        // Icons for the three answer outcomes are bound as ImageView, so any ImageView subclass in
        // the layout also passes the cast.
        testResultChatBotQuiz.ivRightAnswer = Utils.findRequiredViewAsType(view, R.id.ivRightAnswer, "field 'ivRightAnswer'", ImageView.class);
        testResultChatBotQuiz.ivWrongAnswer = Utils.findRequiredViewAsType(view, R.id.ivWrongAnswer, "field 'ivWrongAnswer'", ImageView.class);
        testResultChatBotQuiz.ivSkippedAnswer = Utils.findRequiredViewAsType(view, R.id.ivSkippedAnswer, "field 'ivSkippedAnswer'", ImageView.class);
        testResultChatBotQuiz.txt_statiks = Utils.findRequiredViewAsType(view, R.id.txt_statiks, "field 'txt_statiks'", TextView.class);
        testResultChatBotQuiz.txt_Akurasi = Utils.findRequiredViewAsType(view, R.id.txt_Akurasi, "field 'txt_Akurasi'", TextView.class);
        testResultChatBotQuiz.txt_keceptan = Utils.findRequiredViewAsType(view, R.id.txt_keceptan, "field 'txt_keceptan'", TextView.class);
        // Bound as a plain ProgressBar; the layout may hold any ProgressBar subclass under
        // myProgress.
        testResultChatBotQuiz.myProgress = Utils.findRequiredViewAsType(view, R.id.myProgress, "field 'myProgress'", ProgressBar.class);
        testResultChatBotQuiz.tvAccuracyProgress = Utils.findRequiredViewAsType(view, R.id.tvAccuracyProgress, "field 'tvAccuracyProgress'", TextView.class);
        testResultChatBotQuiz.txt_answeres = Utils.findRequiredViewAsType(view, R.id.txt_answeres, "field 'txt_answeres'", TextView.class);
        testResultChatBotQuiz.txt_correct_n = Utils.findRequiredViewAsType(view, R.id.txt_correct_n, "field 'txt_correct_n'", TextView.class);
        testResultChatBotQuiz.txt_easy = Utils.findRequiredViewAsType(view, R.id.txt_easy, "field 'txt_easy'", TextView.class);
        testResultChatBotQuiz.txt_medium = Utils.findRequiredViewAsType(view, R.id.txt_medium, "field 'txt_medium'", TextView.class);
        testResultChatBotQuiz.txt_difficult = Utils.findRequiredViewAsType(view, R.id.txt_difficult, "field 'txt_difficult'", TextView.class);
        // Capital-C counterpart of txt_correct_n; the two ids must both exist in the layout for
        // binding to get past this line.
        testResultChatBotQuiz.txt_Correct_n = Utils.findRequiredViewAsType(view, R.id.txt_Correct_n, "field 'txt_Correct_n'", TextView.class);
        testResultChatBotQuiz.txt_Wrong_n = Utils.findRequiredViewAsType(view, R.id.txt_Wrong_n, "field 'txt_Wrong_n'", TextView.class);
        testResultChatBotQuiz.txt_Skipped_n = Utils.findRequiredViewAsType(view, R.id.txt_Skipped_n, "field 'txt_Skipped_n'", TextView.class);
        testResultChatBotQuiz.txt_time = Utils.findRequiredViewAsType(view, R.id.txt_time, "field 'txt_time'", TextView.class);
        testResultChatBotQuiz.txt_que = Utils.findRequiredViewAsType(view, R.id.txt_que, "field 'txt_que'", TextView.class);
        testResultChatBotQuiz.txt_duration = Utils.findRequiredViewAsType(view, R.id.txt_duration, "field 'txt_duration'", TextView.class);
        testResultChatBotQuiz.txt_answered = Utils.findRequiredViewAsType(view, R.id.txt_answered, "field 'txt_answered'", TextView.class);
        // These text fields follow the same rule as the rest: each id must be present and hold a
        // TextView or subclass.
        testResultChatBotQuiz.txt_crct = Utils.findRequiredViewAsType(view, R.id.txt_crct, "field 'txt_crct'", TextView.class);
        testResultChatBotQuiz.header_text2 = Utils.findRequiredViewAsType(view, R.id.header_text2, "field 'header_text2'", TextView.class);
        testResultChatBotQuiz.tvAccuracyLabel = Utils.findRequiredViewAsType(view, R.id.tvAccuracyLabel, "field 'tvAccuracyLabel'", TextView.class);
        testResultChatBotQuiz.show_report_graph = Utils.findRequiredViewAsType(view, R.id.show_report_graph, "field 'show_report_graph'", TextView.class);
        // Both circle views come from the circleprogress library's DonutProgress class and must be
        // declared as that type in the layout.
        testResultChatBotQuiz.circle_learn = Utils.findRequiredViewAsType(view, R.id.circle_learn, "field 'circle_learn'", DonutProgress.class);
        testResultChatBotQuiz.circle_practice = Utils.findRequiredViewAsType(view, R.id.circle_practice, "field 'circle_practice'", DonutProgress.class);
        // Last lookup; the constructor returns a usable binding only once this one also succeeds.
        testResultChatBotQuiz.skippedLayout = Utils.findRequiredViewAsType(view, R.id.skippedLayout, "field 'skippedLayout'", LinearLayout.class);
    }
}
