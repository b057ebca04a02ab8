/*
 * Connects the views of the MCTTestResult screen to its fields and releases them again. The
 * constructor searches a root view for each resource id and stores the widget it finds, cast to
 * the field's declared type, into the activity. unbind() later nulls those same fields and forgets
 * the activity. Every lookup is required and all but one are typed, so a layout that lacks any of
 * these ids, or uses another widget class for one, makes construction throw. Binding must follow
 * setContentView, and unbind() works only once per instance.
 */
package com.Mivinex.indonesia.report.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieChart;
import com.Mivinex.Sysavan.R;
import com.github.lzyzsd.circleprogress.DonutProgress;

public class MCTTestResult_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is non-null from construction until unbind(), which treats null as
   * already cleared.
   */
  private MCTTestResult target;

  /**
   * Delegates with the activity window's decor view as the root, so the lookups see the whole
   * content hierarchy set by setContentView.
   */
  public MCTTestResult_ViewBinding(MCTTestResult target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view that contains every id below. The fields are filled in the order
   * listed, and the first missing or mistyped view throws, so the fields before it are set and the
   * ones after it are not.
   */
  public MCTTestResult_ViewBinding(MCTTestResult target, View source) {
    this.target = target;

    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.header_text = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'header_text'", TextView.class);
    target.txt_subject_name = Utils.findRequiredViewAsType(source, R.id.txt_subject_name, "field 'txt_subject_name'", TextView.class);
    target.txt_subject_vcontent = Utils.findRequiredViewAsType(source, R.id.txt_subject_vcontent, "field 'txt_subject_vcontent'", TextView.class);
    target.txt_subject_icontent = Utils.findRequiredViewAsType(source, R.id.txt_subject_icontent, "field 'txt_subject_icontent'", TextView.class);
    target.tvSeeAnswerKey = Utils.findRequiredViewAsType(source, R.id.tvSeeAnswerKey, "field 'tvSeeAnswerKey'", TextView.class);
    target.test_list_header = Utils.findRequiredViewAsType(source, R.id.test_list_header, "field 'test_list_header'", TextView.class);
    target.txt_total_time_val = Utils.findRequiredViewAsType(source, R.id.txt_total_time_val, "field 'txt_total_time_val'", TextView.class);
    target.txt_total_time = Utils.findRequiredViewAsType(source, R.id.txt_total_time, "field 'txt_total_time'", TextView.class);
    target.txt_Akurasi_val = Utils.findRequiredViewAsType(source, R.id.txt_Akurasi_val, "field 'txt_Akurasi_val'", TextView.class);
    // piechart_progress is typed as the app's own PieChart class from its CustomView package, so
    // the layout must declare that exact view type for this id.
    target.piechart_progress = Utils.findRequiredViewAsType(source, R.id.piechart_progress, "field 'piechart_progress'", PieChart.class);
    target.img_menjawab = Utils.findRequiredViewAsType(source, R.id.img_menjawab, "field 'img_menjawab'", ImageView.class);
    target.img_practice = Utils.findRequiredViewAsType(source, R.id.img_practice, "field 'img_practice'", ImageView.class);
    // The field name and the id differ here: barChart is filled from R.id.chart1 and typed as a
    // RecyclerView, so renaming either side must keep this pairing. The description string names
    // the field, not the id, in any error.
    target.barChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'barChart'", RecyclerView.class);
    target.txt_keceptan_val = Utils.findRequiredViewAsType(source, R.id.txt_keceptan_val, "field 'txt_keceptan_val'", TextView.class);
    target.tvMCQReportYourScore = Utils.findRequiredViewAsType(source, R.id.tvMCQReportYourScore, "field 'tvMCQReportYourScore'", TextView.class);
    target.txt_overallprogress = Utils.findRequiredViewAsType(source, R.id.txt_overallprogress, "field 'txt_overallprogress'", TextView.class);
    target.tvOverallProgressPercentage = Utils.findRequiredViewAsType(source, R.id.tvOverallProgressPercentage, "field 'tvOverallProgressPercentage'", TextView.class);
    target.llTestScoreValue = Utils.findRequiredViewAsType(source, R.id.llTestScoreValue, "field 'llTestScoreValue'", LinearLayout.class);
    target.tvMCQReportCongratesMessage = Utils.findRequiredViewAsType(source, R.id.tvMCQReportCongratesMessage, "field 'tvMCQReportCongratesMessage'", TextView.class);
    target.tvReportCongratulateLabel = Utils.findRequiredViewAsType(source, R.id.tvReportCongratulateLabel, "field 'tvReportCongratulateLabel'", TextView.class);
    // The right, wrong and skipped results are bound as separate count, label and icon views, nine
    // in all across these lines, each to its own id.
    target.tvReportRightAnswerCount = Utils.findRequiredViewAsType(source, R.id.tvReportRightAnswerCount, "field 'tvReportRightAnswerCount'", TextView.class);
    target.tvReportWrongAnswerCount = Utils.findRequiredViewAsType(source, R.id.tvReportWrongAnswerCount, "field 'tvReportWrongAnswerCount'", TextView.class);
    target.tvReportSkippedAnswerCount = Utils.findRequiredViewAsType(source, R.id.tvReportSkippedAnswerCount, "field 'tvReportSkippedAnswerCount'", TextView.class);
    target.tvReportRightAnswer = Utils.findRequiredViewAsType(source, R.id.tvReportRightAnswer, "field 'tvReportRightAnswer'", TextView.class);
    target.tvReportWrongAnswer = Utils.findRequiredViewAsType(source, R.id.tvReportWrongAnswer, "field 'tvReportWrongAnswer'", TextView.class);
    target.tvReportSkippedAnswer = Utils.findRequiredViewAsType(source, R.id.tvReportSkippedAnswer, "field 'tvReportSkippedAnswer'", TextView.class);
    target.ivRightAnswer = Utils.findRequiredViewAsType(source, R.id.ivRightAnswer, "field 'ivRightAnswer'", ImageView.class);
    target.ivWrongAnswer = Utils.findRequiredViewAsType(source, R.id.ivWrongAnswer, "field 'ivWrongAnswer'", ImageView.class);
    target.ivSkippedAnswer = Utils.findRequiredViewAsType(source, R.id.ivSkippedAnswer, "field 'ivSkippedAnswer'", ImageView.class);
    target.txt_statiks = Utils.findRequiredViewAsType(source, R.id.txt_statiks, "field 'txt_statiks'", TextView.class);
    target.txt_Akurasi = Utils.findRequiredViewAsType(source, R.id.txt_Akurasi, "field 'txt_Akurasi'", TextView.class);
    target.txt_keceptan = Utils.findRequiredViewAsType(source, R.id.txt_keceptan, "field 'txt_keceptan'", TextView.class);
    // StaticsActivity_ViewBinding binds the same R.id constants for myProgress and
    // tvAccuracyProgress. R ids are global, so each binding matches by id within whichever layout
    // its activity inflates.
    target.myProgress = Utils.findRequiredViewAsType(source, R.id.myProgress, "field 'myProgress'", ProgressBar.class);
    target.tvAccuracyProgress = Utils.findRequiredViewAsType(source, R.id.tvAccuracyProgress, "field 'tvAccuracyProgress'", TextView.class);
    target.txt_answeres = Utils.findRequiredViewAsType(source, R.id.txt_answeres, "field 'txt_answeres'", TextView.class);
    target.txt_correct_n = Utils.findRequiredViewAsType(source, R.id.txt_correct_n, "field 'txt_correct_n'", TextView.class);
    target.txt_easy = Utils.findRequiredViewAsType(source, R.id.txt_easy, "field 'txt_easy'", TextView.class);
    target.txt_medium = Utils.findRequiredViewAsType(source, R.id.txt_medium, "field 'txt_medium'", TextView.class);
    target.txt_difficult = Utils.findRequiredViewAsType(source, R.id.txt_difficult, "field 'txt_difficult'", TextView.class);
    // txt_Correct_n differs from txt_correct_n above only in letter case; they are two distinct
    // fields bound to two distinct ids, so edits must keep the case exact.
    target.txt_Correct_n = Utils.findRequiredViewAsType(source, R.id.txt_Correct_n, "field 'txt_Correct_n'", TextView.class);
    target.txt_Wrong_n = Utils.findRequiredViewAsType(source, R.id.txt_Wrong_n, "field 'txt_Wrong_n'", TextView.class);
    target.txt_Skipped_n = Utils.findRequiredViewAsType(source, R.id.txt_Skipped_n, "field 'txt_Skipped_n'", TextView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
    target.txt_que = Utils.findRequiredViewAsType(source, R.id.txt_que, "field 'txt_que'", TextView.class);
    target.txt_duration = Utils.findRequiredViewAsType(source, R.id.txt_duration, "field 'txt_duration'", TextView.class);
    target.txt_answered = Utils.findRequiredViewAsType(source, R.id.txt_answered, "field 'txt_answered'", TextView.class);
    target.txt_crct = Utils.findRequiredViewAsType(source, R.id.txt_crct, "field 'txt_crct'", TextView.class);
    target.header_text2 = Utils.findRequiredViewAsType(source, R.id.header_text2, "field 'header_text2'", TextView.class);
    target.tvAccuracyLabel = Utils.findRequiredViewAsType(source, R.id.tvAccuracyLabel, "field 'tvAccuracyLabel'", TextView.class);
    target.show_report_graph = Utils.findRequiredViewAsType(source, R.id.show_report_graph, "field 'show_report_graph'", TextView.class);
    // circle_learn and circle_practice are DonutProgress rings from the circleprogress library; a
    // layout with another widget class for these ids fails the cast here.
    target.circle_learn = Utils.findRequiredViewAsType(source, R.id.circle_learn, "field 'circle_learn'", DonutProgress.class);
    target.circle_practice = Utils.findRequiredViewAsType(source, R.id.circle_practice, "field 'circle_practice'", DonutProgress.class);
    // The field subject_namee is filled from R.id.subject_name, so the field and id names do not
    // match. subject_name_header on the next line is a RelativeLayout container, not a text view.
    target.subject_namee = Utils.findRequiredViewAsType(source, R.id.subject_name, "field 'subject_namee'", TextView.class);
    target.subject_name_header = Utils.findRequiredViewAsType(source, R.id.subject_name_header, "field 'subject_name_header'", RelativeLayout.class);
    target.view_more = Utils.findRequiredViewAsType(source, R.id.view_more, "field 'view_more'", TextView.class);
    // vieww uses findRequiredView, which still fails on a missing id but does no cast, so any View
    // subclass in the layout is accepted for it.
    target.vieww = Utils.findRequiredView(source, R.id.vieww, "field 'vieww'");
    // rv_chapter_wise is an androidx RecyclerView and cv_chapterwise_progress is an androidx
    // CardView; both ids are required, like every other lookup here.
    target.rv_chapter_wise = Utils.findRequiredViewAsType(source, R.id.rv_chapter_wise, "field 'rv_chapter_wise'", RecyclerView.class);
    target.cv_chapterwise_progress = Utils.findRequiredViewAsType(source, R.id.cv_chapterwise_progress, "field 'cv_chapterwise_progress'", CardView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before the views are cleared means a
    // repeated unbind() hits the null check and throws IllegalStateException.
    MCTTestResult target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, including barChart, subject_namee and
    // vieww, so the activity keeps no view references; reading these fields afterwards yields
    // null.
    target.img_back = null;
    target.header_text = null;
    target.txt_subject_name = null;
    target.txt_subject_vcontent = null;
    target.txt_subject_icontent = null;
    target.tvSeeAnswerKey = null;
    target.test_list_header = null;
    target.txt_total_time_val = null;
    target.txt_total_time = null;
    target.txt_Akurasi_val = null;
    target.piechart_progress = null;
    target.img_menjawab = null;
    target.img_practice = null;
    target.barChart = null;
    target.txt_keceptan_val = null;
    target.tvMCQReportYourScore = null;
    target.txt_overallprogress = null;
    target.tvOverallProgressPercentage = null;
    target.llTestScoreValue = null;
    target.tvMCQReportCongratesMessage = null;
    target.tvReportCongratulateLabel = null;
    target.tvReportRightAnswerCount = null;
    target.tvReportWrongAnswerCount = null;
    target.tvReportSkippedAnswerCount = null;
    target.tvReportRightAnswer = null;
    target.tvReportWrongAnswer = null;
    target.tvReportSkippedAnswer = null;
    target.ivRightAnswer = null;
    target.ivWrongAnswer = null;
    target.ivSkippedAnswer = null;
    target.txt_statiks = null;
    target.txt_Akurasi = null;
    target.txt_keceptan = null;
    target.myProgress = null;
    target.tvAccuracyProgress = null;
    target.txt_answeres = null;
    target.txt_correct_n = null;
    target.txt_easy = null;
    target.txt_medium = null;
    target.txt_difficult = null;
    target.txt_Correct_n = null;
    target.txt_Wrong_n = null;
    target.txt_Skipped_n = null;
    target.txt_time = null;
    target.txt_que = null;
    target.txt_duration = null;
    target.txt_answered = null;
    target.txt_crct = null;
    target.header_text2 = null;
    target.tvAccuracyLabel = null;
    target.show_report_graph = null;
    target.circle_learn = null;
    target.circle_practice = null;
    target.subject_namee = null;
    target.subject_name_header = null;
    target.view_more = null;
    target.vieww = null;
    target.rv_chapter_wise = null;
    target.cv_chapterwise_progress = null;
  }
}
