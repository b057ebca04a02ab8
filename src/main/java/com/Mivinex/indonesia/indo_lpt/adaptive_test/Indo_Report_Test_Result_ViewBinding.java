/*
 * Connects Indo_Report_Test_Result to its layout for ButterKnife, which finds this class by its
 * _ViewBinding suffix. The constructor looks up each view by id under a root view and writes it
 * into the activity's fields, and unbind clears those fields again. Binding has to happen after
 * setContentView so the ids exist in the view tree.
 */
package com.Mivinex.indonesia.indo_lpt.adaptive_test;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieChart;
import com.Mivinex.Sysavan.R;
import com.github.lzyzsd.circleprogress.DonutProgress;

public class Indo_Report_Test_Result_ViewBinding implements Unbinder {
  private Indo_Report_Test_Result target;

  /**
   * Uses the window's decor view as root, so ids anywhere in the activity's content are found; the
   * activity's layout must already be set.
   */
  public Indo_Report_Test_Result_ViewBinding(Indo_Report_Test_Result target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws IllegalStateException, naming the field through the description
   * string, when an id is absent under source or its view is not of the stated class. A layout
   * change that drops one of these ids therefore fails at bind time.
   */
  public Indo_Report_Test_Result_ViewBinding(Indo_Report_Test_Result target, View source) {
    // Kept so that unbind clears the same activity.
    this.target = target;

    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.header_text2 = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'header_text2'", TextView.class);
    target.txt_subject_name = Utils.findRequiredViewAsType(source, R.id.txt_subject_name, "field 'txt_subject_name'", TextView.class);
    target.txt_subject_vcontent = Utils.findRequiredViewAsType(source, R.id.txt_subject_vcontent, "field 'txt_subject_vcontent'", TextView.class);
    target.txt_subject_icontent = Utils.findRequiredViewAsType(source, R.id.txt_subject_icontent, "field 'txt_subject_icontent'", TextView.class);
    target.txt_correctans = Utils.findRequiredViewAsType(source, R.id.txt_correctans, "field 'txt_correctans'", TextView.class);
    target.txt_wrongans = Utils.findRequiredViewAsType(source, R.id.txt_wrongans, "field 'txt_wrongans'", TextView.class);
    target.txt_unanswered = Utils.findRequiredViewAsType(source, R.id.txt_unanswered, "field 'txt_unanswered'", TextView.class);
    target.show_report_indo = Utils.findRequiredViewAsType(source, R.id.show_report_indo, "field 'show_report_indo'", TextView.class);
    target.txt_total_time_val = Utils.findRequiredViewAsType(source, R.id.txt_total_time_val, "field 'txt_total_time_val'", TextView.class);
    target.txt_Akurasi_val = Utils.findRequiredViewAsType(source, R.id.txt_Akurasi_val, "field 'txt_Akurasi_val'", TextView.class);
    target.piechart_progress = Utils.findRequiredViewAsType(source, R.id.piechart_progress, "field 'piechart_progress'", PieChart.class);
    target.txt_keceptan_val = Utils.findRequiredViewAsType(source, R.id.txt_keceptan_val, "field 'txt_keceptan_val'", TextView.class);
    target.txt_overallprogress = Utils.findRequiredViewAsType(source, R.id.txt_overallprogress, "field 'txt_overallprogress'", TextView.class);
    target.show_report_graph = Utils.findRequiredViewAsType(source, R.id.show_report_graph, "field 'show_report_graph'", TextView.class);
    target.circle_learn = Utils.findRequiredViewAsType(source, R.id.circle_learn, "field 'circle_learn'", DonutProgress.class);
    target.circle_practice = Utils.findRequiredViewAsType(source, R.id.circle_practice, "field 'circle_practice'", DonutProgress.class);
  }

  @Override
  public void unbind() {
    Indo_Report_Test_Result target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first and each field is then nulled; after unbind the activity's
    // view fields read null.
    this.target = null;

    target.img_back = null;
    target.header_text2 = null;
    target.txt_subject_name = null;
    target.txt_subject_vcontent = null;
    target.txt_subject_icontent = null;
    target.txt_correctans = null;
    target.txt_wrongans = null;
    target.txt_unanswered = null;
    target.show_report_indo = null;
    target.txt_total_time_val = null;
    target.txt_Akurasi_val = null;
    target.piechart_progress = null;
    target.txt_keceptan_val = null;
    target.txt_overallprogress = null;
    target.show_report_graph = null;
    target.circle_learn = null;
    target.circle_practice = null;
  }
}
