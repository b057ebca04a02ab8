/*
 * Looks up the activity's views by resource ID under a root view, checks each one's type, and
 * stores it in the matching field of a TestwiseAnalysisActivity. The constructor does all the
 * lookups in one pass, and unbind later sets the same fields back to null. The activity's layout
 * has to be inflated before construction, or the lookups fail. The two calls run in order, once
 * each: unbind works only while target is set, and it clears target so that a second call throws.
 */
package com.Mivinex.india_new_jan_2019.snap;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.ChartLib.view.LineChartView;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieChart;
import com.Mivinex.Sysavan.CustomView.PieView;
import com.Mivinex.Sysavan.R;
import com.github.lzyzsd.circleprogress.DonutProgress;

/**
 * Holds one activity instance between binding and unbinding; the Unbinder interface lets callers
 * release the views without knowing the concrete field list.
 */
public class TestwiseAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses null here as the marker that
   * the bindings are already cleared.
   */
  private TestwiseAnalysisActivity target;

  /**
   * Uses the window's decor view as the root, so every ID is searched across the whole activity
   * window; call it after setContentView, since the IDs exist only once the content is inflated.
   */
  public TestwiseAnalysisActivity_ViewBinding(TestwiseAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches source for the ID, casts the result to the given class and writes it
   * straight into the activity's field. The quoted "field '...'" text is used only in the error
   * message when a view is missing or has the wrong type.
   */
  public TestwiseAnalysisActivity_ViewBinding(TestwiseAnalysisActivity target, View source) {
    this.target = target;

    // If a required ID is absent or of another type, Utils throws IllegalStateException at that
    // line, so fields assigned above keep their new views and fields below keep whatever they held
    // before.
    target.txtSubject = Utils.findRequiredViewAsType(source, R.id.txt_subject, "field 'txtSubject'", TextView.class);
    // The field name and the ID differ here: chart_progress reads piechart_progress and must be a
    // PieChart.
    target.chart_progress = Utils.findRequiredViewAsType(source, R.id.piechart_progress, "field 'chart_progress'", PieChart.class);
    // pieView comes from pie_container, so the view carrying that ID must itself be a PieView, not
    // a plain container.
    target.pieView = Utils.findRequiredViewAsType(source, R.id.pie_container, "field 'pieView'", PieView.class);
    target.tvAverageScore = Utils.findRequiredViewAsType(source, R.id.tv_average_score, "field 'tvAverageScore'", TextView.class);
    target.txtOverallprogress = Utils.findRequiredViewAsType(source, R.id.txt_overallprogress, "field 'txtOverallprogress'", TextView.class);
    target.txtTesttaken2 = Utils.findRequiredViewAsType(source, R.id.txt_testtaken2, "field 'txtTesttaken2'", TextView.class);
    target.ivRightAnswer = Utils.findRequiredViewAsType(source, R.id.ivRightAnswer, "field 'ivRightAnswer'", ImageView.class);
    target.txtCorrectans = Utils.findRequiredViewAsType(source, R.id.txt_correctans, "field 'txtCorrectans'", TextView.class);
    target.txtCorrect = Utils.findRequiredViewAsType(source, R.id.txt_correct, "field 'txtCorrect'", TextView.class);
    target.ivWrongAnswer = Utils.findRequiredViewAsType(source, R.id.ivWrongAnswer, "field 'ivWrongAnswer'", ImageView.class);
    target.txtWrongans = Utils.findRequiredViewAsType(source, R.id.txt_wrongans, "field 'txtWrongans'", TextView.class);
    target.txtWrong = Utils.findRequiredViewAsType(source, R.id.txt_wrong, "field 'txtWrong'", TextView.class);
    target.ivSkippedAnswer = Utils.findRequiredViewAsType(source, R.id.ivSkippedAnswer, "field 'ivSkippedAnswer'", ImageView.class);
    target.txtUnanswered = Utils.findRequiredViewAsType(source, R.id.txt_unanswered, "field 'txtUnanswered'", TextView.class);
    target.txtUnanswer = Utils.findRequiredViewAsType(source, R.id.txt_unanswer, "field 'txtUnanswer'", TextView.class);
    target.txtMsg = Utils.findRequiredViewAsType(source, R.id.txt_msg, "field 'txtMsg'", TextView.class);
    target.txtMsg2 = Utils.findRequiredViewAsType(source, R.id.txt_msg2, "field 'txtMsg2'", TextView.class);
    target.txtAccuracy = Utils.findRequiredViewAsType(source, R.id.txt_accuracy, "field 'txtAccuracy'", TextView.class);
    target.progressYourScore = Utils.findRequiredViewAsType(source, R.id.progress_your_score, "field 'progressYourScore'", ProgressBar.class);
    // performanceData is typed RelativeLayout; changing that view's tag in the layout to another
    // ViewGroup breaks the cast at bind time.
    target.performanceData = Utils.findRequiredViewAsType(source, R.id.performanceData, "field 'performanceData'", RelativeLayout.class);
    target.showReportIndo = Utils.findRequiredViewAsType(source, R.id.show_report_indo, "field 'showReportIndo'", TextView.class);
    target.layoutShowReportBtn = Utils.findRequiredViewAsType(source, R.id.layoutShowReportBtn, "field 'layoutShowReportBtn'", LinearLayout.class);
    target.cvProgress = Utils.findRequiredViewAsType(source, R.id.cv_progress, "field 'cvProgress'", CardView.class);
    target.txtStatiks = Utils.findRequiredViewAsType(source, R.id.txt_statiks, "field 'txtStatiks'", TextView.class);
    target.txtTotalTime = Utils.findRequiredViewAsType(source, R.id.txt_total_time, "field 'txtTotalTime'", TextView.class);
    target.txtTotalTimeVal = Utils.findRequiredViewAsType(source, R.id.txt_total_time_val, "field 'txtTotalTimeVal'", TextView.class);
    // Uses the untyped lookup, so any View subclass under the ID view is accepted and no cast
    // check happens.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // circleLearn and circlePractice below are both DonutProgress widgets from the circleprogress
    // library, so their IDs must point at that widget class.
    target.circleLearn = Utils.findRequiredViewAsType(source, R.id.circle_learn, "field 'circleLearn'", DonutProgress.class);
    target.imgMenjawab = Utils.findRequiredViewAsType(source, R.id.img_menjawab, "field 'imgMenjawab'", ImageView.class);
    target.frameLearn = Utils.findRequiredViewAsType(source, R.id.frame_learn, "field 'frameLearn'", FrameLayout.class);
    target.txtKecepton = Utils.findRequiredViewAsType(source, R.id.txt_Kecepton, "field 'txtKecepton'", TextView.class);
    target.txtKeceptonVal = Utils.findRequiredViewAsType(source, R.id.txt_Kecepton_val, "field 'txtKeceptonVal'", TextView.class);
    target.relLearn = Utils.findRequiredViewAsType(source, R.id.rel_learn, "field 'relLearn'", RelativeLayout.class);
    target.circlePractice = Utils.findRequiredViewAsType(source, R.id.circle_practice, "field 'circlePractice'", DonutProgress.class);
    target.imgDurasiTest = Utils.findRequiredViewAsType(source, R.id.img_durasi_test, "field 'imgDurasiTest'", ImageView.class);
    target.framePractice = Utils.findRequiredViewAsType(source, R.id.frame_practice, "field 'framePractice'", FrameLayout.class);
    target.txtDurasi = Utils.findRequiredViewAsType(source, R.id.txt_durasi, "field 'txtDurasi'", TextView.class);
    target.txtDurasiVal = Utils.findRequiredViewAsType(source, R.id.txt_durasi_val, "field 'txtDurasiVal'", TextView.class);
    target.relPractice = Utils.findRequiredViewAsType(source, R.id.rel_practice, "field 'relPractice'", RelativeLayout.class);
    target.relStatisk = Utils.findRequiredViewAsType(source, R.id.rel_statisk, "field 'relStatisk'", RelativeLayout.class);
    target.txtQue = Utils.findRequiredViewAsType(source, R.id.txt_que, "field 'txtQue'", TextView.class);
    // barChart is bound from chart1 and typed as a RecyclerView, so the layout must place a
    // RecyclerView under chart1.
    target.barChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'barChart'", RecyclerView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtCorrectN = Utils.findRequiredViewAsType(source, R.id.txt_Correct_n, "field 'txtCorrectN'", TextView.class);
    target.txtWrongN = Utils.findRequiredViewAsType(source, R.id.txt_Wrong_n, "field 'txtWrongN'", TextView.class);
    target.txtSkippedN = Utils.findRequiredViewAsType(source, R.id.txt_Skipped_n, "field 'txtSkippedN'", TextView.class);
    target.txtEasy = Utils.findRequiredViewAsType(source, R.id.txt_easy, "field 'txtEasy'", TextView.class);
    target.txtMedium = Utils.findRequiredViewAsType(source, R.id.txt_medium, "field 'txtMedium'", TextView.class);
    target.txtDifficult = Utils.findRequiredViewAsType(source, R.id.txt_difficult, "field 'txtDifficult'", TextView.class);
    target.cardViewDuration = Utils.findRequiredViewAsType(source, R.id.cardViewDuration, "field 'cardViewDuration'", CardView.class);
    target.txtgraph = Utils.findRequiredViewAsType(source, R.id.txt_graph, "field 'txtgraph'", TextView.class);
    // chart reads the ID chart and must be a LineChartView, which is separate from chart1 bound
    // above.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChartView.class);
    // relHeaderNew is typed ImageView even though its ID suggests a layout, so the view under
    // rel_header_new must be an ImageView.
    target.relHeaderNew = Utils.findRequiredViewAsType(source, R.id.rel_header_new, "field 'relHeaderNew'", ImageView.class);
    target.zerograph = Utils.findRequiredViewAsType(source, R.id.zerograph, "field 'zerograph'", ImageView.class);
    target.txtZeroReport = Utils.findRequiredViewAsType(source, R.id.txt_zero_report, "field 'txtZeroReport'", TextView.class);
    // rl_graphview1 is bound as a FrameLayout, so the view under rl_graphview1 must be a
    // FrameLayout.
    target.rl_graphview1 = Utils.findRequiredViewAsType(source, R.id.rl_graphview1, "field 'rl_graphview1'", FrameLayout.class);
    target.relGraph = Utils.findRequiredViewAsType(source, R.id.rel_graph, "field 'relGraph'", RelativeLayout.class);
    target.card_view_graph = Utils.findRequiredViewAsType(source, R.id.card_view_graph, "field 'card_view_graph'", CardView.class);
    target.comprehensiveSkillScoreTv = Utils.findRequiredViewAsType(source, R.id.comprehensive_skill_score_tv, "field 'comprehensiveSkillScoreTv'", TextView.class);
    target.comprehensiveSkillLl = Utils.findRequiredViewAsType(source, R.id.comprehensive_skill_ll, "field 'comprehensiveSkillLl'", LinearLayout.class);
    target.txtUser = Utils.findRequiredViewAsType(source, R.id.txt_user, "field 'txtUser'", TextView.class);
    target.txtAvgUser = Utils.findRequiredViewAsType(source, R.id.txt_avg_user, "field 'txtAvgUser'", TextView.class);
    // After this line every field is set; the constructor returns only if all the lookups
    // succeeded.
    target.cv_progress3 = Utils.findRequiredViewAsType(source, R.id.cv_progress3, "field 'cv_progress3'", CardView.class);
  }

  /**
   * Releases the view references so the activity does not keep them after its views are gone.
   */
  @Override
  public void unbind() {
    // Copies target into a local first, because the field is cleared before the per-view fields
    // are nulled.
    TestwiseAnalysisActivity target = this.target;
    // A second unbind, or one after a failed clear, finds target already null and throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes, so the binding object itself stops referencing the activity
    // even while it goes on setting that activity's fields to null.
    this.target = null;

    // From here each bound field is set to null in the constructor's order; code in the activity
    // that reads these fields after unbind gets null.
    target.txtSubject = null;
    target.chart_progress = null;
    target.pieView = null;
    target.tvAverageScore = null;
    target.txtOverallprogress = null;
    target.txtTesttaken2 = null;
    target.ivRightAnswer = null;
    target.txtCorrectans = null;
    target.txtCorrect = null;
    target.ivWrongAnswer = null;
    target.txtWrongans = null;
    target.txtWrong = null;
    target.ivSkippedAnswer = null;
    target.txtUnanswered = null;
    target.txtUnanswer = null;
    target.txtMsg = null;
    target.txtMsg2 = null;
    target.txtAccuracy = null;
    target.progressYourScore = null;
    target.performanceData = null;
    target.showReportIndo = null;
    target.layoutShowReportBtn = null;
    target.cvProgress = null;
    target.txtStatiks = null;
    target.txtTotalTime = null;
    target.txtTotalTimeVal = null;
    target.view = null;
    target.circleLearn = null;
    target.imgMenjawab = null;
    target.frameLearn = null;
    target.txtKecepton = null;
    target.txtKeceptonVal = null;
    target.relLearn = null;
    target.circlePractice = null;
    target.imgDurasiTest = null;
    target.framePractice = null;
    target.txtDurasi = null;
    target.txtDurasiVal = null;
    target.relPractice = null;
    target.relStatisk = null;
    target.txtQue = null;
    target.barChart = null;
    target.txtTime = null;
    target.txtCorrectN = null;
    target.txtWrongN = null;
    target.txtSkippedN = null;
    target.txtEasy = null;
    target.txtMedium = null;
    target.txtDifficult = null;
    target.cardViewDuration = null;
    target.txtgraph = null;
    target.chart = null;
    target.relHeaderNew = null;
    target.zerograph = null;
    target.txtZeroReport = null;
    // rl_graphview1 is cleared like the rest; nulling has no type check, so the FrameLayout rule
    // matters only when binding.
    target.rl_graphview1 = null;
    target.relGraph = null;
    target.card_view_graph = null;
    target.comprehensiveSkillScoreTv = null;
    target.comprehensiveSkillLl = null;
    target.txtUser = null;
    target.txtAvgUser = null;
    // This is the last field bound in the constructor, so every view assigned there has now been
    // released.
    target.cv_progress3 = null;
  }
}
