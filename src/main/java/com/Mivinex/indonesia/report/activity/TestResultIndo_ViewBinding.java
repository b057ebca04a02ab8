/*
 * Binds the TestResultIndo report screen's layout views into the activity's fields and releases
 * them again, using Butter Knife's Unbinder contract. The one-argument constructor takes the
 * activity's window decor view and passes it to the two-argument constructor. That constructor
 * looks up each view by resource id, checks its class and stores it in the matching activity
 * field. The binding keeps the activity as its target until unbind() is called, which nulls every
 * bound field. A second unbind() call throws, so each binding can be released only once.
 */
package com.Mivinex.indonesia.report.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieChart;
import com.Mivinex.Sysavan.R;
import com.github.lzyzsd.circleprogress.DonutProgress;

/**
 * Links one TestResultIndo instance to its views. All lookups run at once in the constructor, so
 * it must be created after the activity's layout is inflated.
 */
public class TestResultIndo_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is non-null from construction until unbind() sets
     * it to null, and that null is how a repeated unbind is detected.
     */
    private TestResultIndo target;

    /**
     * Uses the window's decor view as the search root, so every id below must exist somewhere in
     * the activity's whole view tree. If the content view has not been set yet, the lookups that
     * follow fail.
     */
    public TestResultIndo_ViewBinding(TestResultIndo testResultIndo) {
        this(testResultIndo, testResultIndo.getWindow().getDecorView());
    }

    /**
     * Binds against an explicit root view, so the same lookups can run on any inflated hierarchy
     * that holds these ids. The target is stored first, then each lookup either assigns its field
     * or throws IllegalStateException. A failure partway leaves the earlier fields already set on
     * the activity and the binding still holding its target.
     */
    public TestResultIndo_ViewBinding(TestResultIndo testResultIndo, View view) {
        this.target = testResultIndo;
        // findRequiredViewAsType calls findViewById on the root and fails if the result is null.
        // It then casts to the given class and fails if the view is of another type. The quoted
        // string is used only in those error messages, so it names the field rather than the id.
        testResultIndo.img_back = Utils.findRequiredViewAsType(view, R.id.img_back, "field 'img_back'", ImageView.class);
        // The class check is a cast, so subclasses are accepted too; for example, a Button
        // satisfies a TextView field.
        testResultIndo.header_text = Utils.findRequiredViewAsType(view, R.id.header_text, "field 'header_text'", TextView.class);
        testResultIndo.txt_subject_name = Utils.findRequiredViewAsType(view, R.id.txt_subject_name, "field 'txt_subject_name'", TextView.class);
        testResultIndo.txt_subject_vcontent = Utils.findRequiredViewAsType(view, R.id.txt_subject_vcontent, "field 'txt_subject_vcontent'", TextView.class);
        testResultIndo.txt_subject_icontent = Utils.findRequiredViewAsType(view, R.id.txt_subject_icontent, "field 'txt_subject_icontent'", TextView.class);
        testResultIndo.tvSeeAnswerKey = Utils.findRequiredViewAsType(view, R.id.tvSeeAnswerKey, "field 'tvSeeAnswerKey'", TextView.class);
        testResultIndo.test_list_header = Utils.findRequiredViewAsType(view, R.id.test_list_header, "field 'test_list_header'", TextView.class);
        testResultIndo.txt_total_time_val = Utils.findRequiredViewAsType(view, R.id.txt_total_time_val, "field 'txt_total_time_val'", TextView.class);
        testResultIndo.txt_total_time = Utils.findRequiredViewAsType(view, R.id.txt_total_time, "field 'txt_total_time'", TextView.class);
        testResultIndo.txt_Akurasi_val = Utils.findRequiredViewAsType(view, R.id.txt_Akurasi_val, "field 'txt_Akurasi_val'", TextView.class);
        // PieChart is the project's own custom view class, so the layout element with this id must
        // be that view, not a chart from another library.
        testResultIndo.piechart_progress = Utils.findRequiredViewAsType(view, R.id.piechart_progress, "field 'piechart_progress'", PieChart.class);
        testResultIndo.img_menjawab = Utils.findRequiredViewAsType(view, R.id.img_menjawab, "field 'img_menjawab'", ImageView.class);
        testResultIndo.img_practice = Utils.findRequiredViewAsType(view, R.id.img_practice, "field 'img_practice'", ImageView.class);
        // The field barChart is filled from id chart1 and typed as a RecyclerView, so the layout
        // element with that id has to be a RecyclerView. A failure message names barChart, not
        // chart1.
        testResultIndo.barChart = Utils.findRequiredViewAsType(view, R.id.chart1, "field 'barChart'", RecyclerView.class);
        testResultIndo.txt_keceptan_val = Utils.findRequiredViewAsType(view, R.id.txt_keceptan_val, "field 'txt_keceptan_val'", TextView.class);
        testResultIndo.tvMCQReportYourScore = Utils.findRequiredViewAsType(view, R.id.tvMCQReportYourScore, "field 'tvMCQReportYourScore'", TextView.class);
        testResultIndo.txt_overallprogress = Utils.findRequiredViewAsType(view, R.id.txt_overallprogress, "field 'txt_overallprogress'", TextView.class);
        testResultIndo.tvOverallProgressPercentage = Utils.findRequiredViewAsType(view, R.id.tvOverallProgressPercentage, "field 'tvOverallProgressPercentage'", TextView.class);
        testResultIndo.llTestScoreValue = Utils.findRequiredViewAsType(view, R.id.llTestScoreValue, "field 'llTestScoreValue'", LinearLayout.class);
        testResultIndo.tvMCQReportCongratesMessage = Utils.findRequiredViewAsType(view, R.id.tvMCQReportCongratesMessage, "field 'tvMCQReportCongratesMessage'", TextView.class);
        testResultIndo.tvReportCongratulateLabel = Utils.findRequiredViewAsType(view, R.id.tvReportCongratulateLabel, "field 'tvReportCongratulateLabel'", TextView.class);
        testResultIndo.tvReportRightAnswerCount = Utils.findRequiredViewAsType(view, R.id.tvReportRightAnswerCount, "field 'tvReportRightAnswerCount'", TextView.class);
        testResultIndo.tvReportWrongAnswerCount = Utils.findRequiredViewAsType(view, R.id.tvReportWrongAnswerCount, "field 'tvReportWrongAnswerCount'", TextView.class);
        testResultIndo.tvReportSkippedAnswerCount = Utils.findRequiredViewAsType(view, R.id.tvReportSkippedAnswerCount, "field 'tvReportSkippedAnswerCount'", TextView.class);
        testResultIndo.tvReportRightAnswer = Utils.findRequiredViewAsType(view, R.id.tvReportRightAnswer, "field 'tvReportRightAnswer'", TextView.class);
        testResultIndo.tvReportWrongAnswer = Utils.findRequiredViewAsType(view, R.id.tvReportWrongAnswer, "field 'tvReportWrongAnswer'", TextView.class);
        testResultIndo.tvReportSkippedAnswer = Utils.findRequiredViewAsType(view, R.id.tvReportSkippedAnswer, "field 'tvReportSkippedAnswer'", TextView.class);
        testResultIndo.ivRightAnswer = Utils.findRequiredViewAsType(view, R.id.ivRightAnswer, "field 'ivRightAnswer'", ImageView.class);
        testResultIndo.ivWrongAnswer = Utils.findRequiredViewAsType(view, R.id.ivWrongAnswer, "field 'ivWrongAnswer'", ImageView.class);
        testResultIndo.ivSkippedAnswer = Utils.findRequiredViewAsType(view, R.id.ivSkippedAnswer, "field 'ivSkippedAnswer'", ImageView.class);
        testResultIndo.txt_statiks = Utils.findRequiredViewAsType(view, R.id.txt_statiks, "field 'txt_statiks'", TextView.class);
        testResultIndo.txt_Akurasi = Utils.findRequiredViewAsType(view, R.id.txt_Akurasi, "field 'txt_Akurasi'", TextView.class);
        testResultIndo.txt_keceptan = Utils.findRequiredViewAsType(view, R.id.txt_keceptan, "field 'txt_keceptan'", TextView.class);
        // myProgress must be a ProgressBar or a subclass of it; a different widget with this id
        // fails the cast check.
        testResultIndo.myProgress = Utils.findRequiredViewAsType(view, R.id.myProgress, "field 'myProgress'", ProgressBar.class);
        testResultIndo.tvAccuracyProgress = Utils.findRequiredViewAsType(view, R.id.tvAccuracyProgress, "field 'tvAccuracyProgress'", TextView.class);
        testResultIndo.txt_answeres = Utils.findRequiredViewAsType(view, R.id.txt_answeres, "field 'txt_answeres'", TextView.class);
        // txt_correct_n here and txt_Correct_n below are separate fields bound to separate ids
        // that differ only in letter case. Renaming either one means changing the layout id, the
        // activity field and both places in this class.
        testResultIndo.txt_correct_n = Utils.findRequiredViewAsType(view, R.id.txt_correct_n, "field 'txt_correct_n'", TextView.class);
        testResultIndo.txt_easy = Utils.findRequiredViewAsType(view, R.id.txt_easy, "field 'txt_easy'", TextView.class);
        testResultIndo.txt_medium = Utils.findRequiredViewAsType(view, R.id.txt_medium, "field 'txt_medium'", TextView.class);
        testResultIndo.txt_difficult = Utils.findRequiredViewAsType(view, R.id.txt_difficult, "field 'txt_difficult'", TextView.class);
        testResultIndo.txt_Correct_n = Utils.findRequiredViewAsType(view, R.id.txt_Correct_n, "field 'txt_Correct_n'", TextView.class);
        testResultIndo.txt_Wrong_n = Utils.findRequiredViewAsType(view, R.id.txt_Wrong_n, "field 'txt_Wrong_n'", TextView.class);
        testResultIndo.txt_Skipped_n = Utils.findRequiredViewAsType(view, R.id.txt_Skipped_n, "field 'txt_Skipped_n'", TextView.class);
        testResultIndo.txt_time = Utils.findRequiredViewAsType(view, R.id.txt_time, "field 'txt_time'", TextView.class);
        testResultIndo.txt_que = Utils.findRequiredViewAsType(view, R.id.txt_que, "field 'txt_que'", TextView.class);
        testResultIndo.txt_duration = Utils.findRequiredViewAsType(view, R.id.txt_duration, "field 'txt_duration'", TextView.class);
        testResultIndo.txt_answered = Utils.findRequiredViewAsType(view, R.id.txt_answered, "field 'txt_answered'", TextView.class);
        testResultIndo.txt_crct = Utils.findRequiredViewAsType(view, R.id.txt_crct, "field 'txt_crct'", TextView.class);
        testResultIndo.header_text2 = Utils.findRequiredViewAsType(view, R.id.header_text2, "field 'header_text2'", TextView.class);
        testResultIndo.tvAccuracyLabel = Utils.findRequiredViewAsType(view, R.id.tvAccuracyLabel, "field 'tvAccuracyLabel'", TextView.class);
        testResultIndo.show_report_graph = Utils.findRequiredViewAsType(view, R.id.show_report_graph, "field 'show_report_graph'", TextView.class);
        // DonutProgress comes from the circleprogress library, so both circle_learn and
        // circle_practice must be that widget in the layout.
        testResultIndo.circle_learn = Utils.findRequiredViewAsType(view, R.id.circle_learn, "field 'circle_learn'", DonutProgress.class);
        testResultIndo.circle_practice = Utils.findRequiredViewAsType(view, R.id.circle_practice, "field 'circle_practice'", DonutProgress.class);
        // The field subject_namee reads id subject_name; the field name and the id differ here and
        // must be kept matched by hand.
        testResultIndo.subject_namee = Utils.findRequiredViewAsType(view, R.id.subject_name, "field 'subject_namee'", TextView.class);
        // subject_name_header is bound as a RelativeLayout, so switching that layout element to
        // another container type breaks binding.
        testResultIndo.subject_name_header = Utils.findRequiredViewAsType(view, R.id.subject_name_header, "field 'subject_name_header'", RelativeLayout.class);
        testResultIndo.view_more = Utils.findRequiredViewAsType(view, R.id.view_more, "field 'view_more'", TextView.class);
        // vieww uses findRequiredView with no type, so any View satisfies it and only a missing id
        // fails.
        testResultIndo.vieww = Utils.findRequiredView(view, R.id.vieww, "field 'vieww'");
        // skippedLayout is the last lookup; once it succeeds, every field listed above is non-null
        // on the activity.
        testResultIndo.skippedLayout = Utils.findRequiredViewAsType(view, R.id.skippedLayout, "field 'skippedLayout'", LinearLayout.class);
    }

    /**
     * Drops the activity's references to its views. Call it exactly once, after which this binding
     * cannot be reused.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
        TestResultIndo testResultIndo = this.target;
        // A null target means unbind() already ran, so a double release throws here instead of
        // silently passing.
        if (testResultIndo == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before the fields marks the binding as spent. Any later unbind()
        // call then hits the check above, even though the activity object itself may still be
        // alive.
        this.target = null;
        // Each field set in the constructor is reset here. A field added to one list must also be
        // added to the other, or a stale view reference stays on the activity after unbinding.
        testResultIndo.img_back = null;
        testResultIndo.header_text = null;
        testResultIndo.txt_subject_name = null;
        testResultIndo.txt_subject_vcontent = null;
        testResultIndo.txt_subject_icontent = null;
        testResultIndo.tvSeeAnswerKey = null;
        testResultIndo.test_list_header = null;
        testResultIndo.txt_total_time_val = null;
        testResultIndo.txt_total_time = null;
        testResultIndo.txt_Akurasi_val = null;
        testResultIndo.piechart_progress = null;
        testResultIndo.img_menjawab = null;
        testResultIndo.img_practice = null;
        testResultIndo.barChart = null;
        testResultIndo.txt_keceptan_val = null;
        testResultIndo.tvMCQReportYourScore = null;
        testResultIndo.txt_overallprogress = null;
        testResultIndo.tvOverallProgressPercentage = null;
        testResultIndo.llTestScoreValue = null;
        testResultIndo.tvMCQReportCongratesMessage = null;
        testResultIndo.tvReportCongratulateLabel = null;
        testResultIndo.tvReportRightAnswerCount = null;
        testResultIndo.tvReportWrongAnswerCount = null;
        testResultIndo.tvReportSkippedAnswerCount = null;
        testResultIndo.tvReportRightAnswer = null;
        testResultIndo.tvReportWrongAnswer = null;
        testResultIndo.tvReportSkippedAnswer = null;
        testResultIndo.ivRightAnswer = null;
        testResultIndo.ivWrongAnswer = null;
        testResultIndo.ivSkippedAnswer = null;
        testResultIndo.txt_statiks = null;
        testResultIndo.txt_Akurasi = null;
        testResultIndo.txt_keceptan = null;
        testResultIndo.myProgress = null;
        testResultIndo.tvAccuracyProgress = null;
        testResultIndo.txt_answeres = null;
        testResultIndo.txt_correct_n = null;
        testResultIndo.txt_easy = null;
        testResultIndo.txt_medium = null;
        testResultIndo.txt_difficult = null;
        testResultIndo.txt_Correct_n = null;
        testResultIndo.txt_Wrong_n = null;
        testResultIndo.txt_Skipped_n = null;
        testResultIndo.txt_time = null;
        testResultIndo.txt_que = null;
        testResultIndo.txt_duration = null;
        testResultIndo.txt_answered = null;
        testResultIndo.txt_crct = null;
        testResultIndo.header_text2 = null;
        testResultIndo.tvAccuracyLabel = null;
        testResultIndo.show_report_graph = null;
        testResultIndo.circle_learn = null;
        testResultIndo.circle_practice = null;
        testResultIndo.subject_namee = null;
        testResultIndo.subject_name_header = null;
        testResultIndo.view_more = null;
        testResultIndo.vieww = null;
        // After this line all the activity's bound view fields are null, so any code that runs
        // after unbind, such as a late callback, must not use them.
        testResultIndo.skippedLayout = null;
    }
}
