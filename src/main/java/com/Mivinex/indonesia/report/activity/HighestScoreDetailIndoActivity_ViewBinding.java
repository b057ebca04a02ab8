/*
 * Wires the views of HighestScoreDetailIndoActivity to its fields and later releases them. A
 * constructor looks up each view by its resource id inside a root view and stores it, cast to the
 * field's declared widget type, into the matching field of the activity. unbind() then clears the
 * same fields and drops the link to the activity. Every lookup is required, so the constructors
 * must run after the activity's layout is set, and unbind() may run only once per binder.
 */
package com.Mivinex.indonesia.report.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.R;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.highsoft.highcharts.core.HIChartView;

public class HighestScoreDetailIndoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; the constructor sets it and unbind() clears it, and unbind() uses
   * null here to detect a second call.
   */
  private HighestScoreDetailIndoActivity target;

  /**
   * Uses the window's decor view as the search root, so every view in the activity's content can
   * be reached; setContentView must have run first or the required lookups fail.
   */
  public HighestScoreDetailIndoActivity_ViewBinding(HighestScoreDetailIndoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call finds the view with the given id under source and casts it to
   * the class passed. Butter Knife throws IllegalStateException if the view is absent or not of
   * that class, and the quoted text names the field in the message. The assignments are
   * independent of one another, but the first failure stops the rest.
   */
  public HighestScoreDetailIndoActivity_ViewBinding(HighestScoreDetailIndoActivity target, View source) {
    this.target = target;

    target.header_text = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'header_text'", TextView.class);
    target.header_text2 = Utils.findRequiredViewAsType(source, R.id.header_text2, "field 'header_text2'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.lin_jumlah_kamu = Utils.findRequiredViewAsType(source, R.id.lin_jumlah_kamu, "field 'lin_jumlah_kamu'", LinearLayout.class);
    target.lin_nilaiuser = Utils.findRequiredViewAsType(source, R.id.lin_nilaiuser, "field 'lin_nilaiuser'", LinearLayout.class);
    target.lin_jumlah_user = Utils.findRequiredViewAsType(source, R.id.lin_jumlah_user, "field 'lin_jumlah_user'", LinearLayout.class);
    target.lin_nilaikamu = Utils.findRequiredViewAsType(source, R.id.lin_nilaikamu, "field 'lin_nilaikamu'", LinearLayout.class);
    target.txt_total_time_val = Utils.findRequiredViewAsType(source, R.id.txt_total_time_val, "field 'txt_total_time_val'", TextView.class);
    target.txt_Akurasi_val = Utils.findRequiredViewAsType(source, R.id.txt_Akurasi_val, "field 'txt_Akurasi_val'", TextView.class);
    target.txt_keceptan_val = Utils.findRequiredViewAsType(source, R.id.txt_keceptan_val, "field 'txt_keceptan_val'", TextView.class);
    // circle_learn and circle_practice are DonutProgress rings from the circleprogress library,
    // and hcReportSummary below is a Highcharts chart view; a layout that uses another widget
    // class for these ids fails the cast at bind time.
    target.circle_learn = Utils.findRequiredViewAsType(source, R.id.circle_learn, "field 'circle_learn'", DonutProgress.class);
    target.circle_practice = Utils.findRequiredViewAsType(source, R.id.circle_practice, "field 'circle_practice'", DonutProgress.class);
    target.img_menjawab = Utils.findRequiredViewAsType(source, R.id.img_menjawab, "field 'img_menjawab'", ImageView.class);
    target.img_rata = Utils.findRequiredViewAsType(source, R.id.img_rata, "field 'img_rata'", ImageView.class);
    target.img_info = Utils.findRequiredViewAsType(source, R.id.img_info, "field 'img_info'", ImageView.class);
    target.txt_jumlah_kamu = Utils.findRequiredViewAsType(source, R.id.txt_jumlah_kamu, "field 'txt_jumlah_kamu'", TextView.class);
    target.txt_jumlah_user = Utils.findRequiredViewAsType(source, R.id.txt_jumlah_user, "field 'txt_jumlah_user'", TextView.class);
    target.txt_linai_kamu = Utils.findRequiredViewAsType(source, R.id.txt_linai_kamu, "field 'txt_linai_kamu'", TextView.class);
    target.txt_linai_user = Utils.findRequiredViewAsType(source, R.id.txt_linai_user, "field 'txt_linai_user'", TextView.class);
    target.txt_subject_name = Utils.findRequiredViewAsType(source, R.id.txt_subject_name, "field 'txt_subject_name'", TextView.class);
    target.txt_test_grade = Utils.findRequiredViewAsType(source, R.id.txt_test_grade, "field 'txt_test_grade'", TextView.class);
    target.txt_test_taken = Utils.findRequiredViewAsType(source, R.id.txt_test_taken, "field 'txt_test_taken'", TextView.class);
    target.txt_avg_user = Utils.findRequiredViewAsType(source, R.id.txt_avg_user, "field 'txt_avg_user'", TextView.class);
    target.txt_total_time = Utils.findRequiredViewAsType(source, R.id.txt_total_time, "field 'txt_total_time'", TextView.class);
    target.txt_keceptan = Utils.findRequiredViewAsType(source, R.id.txt_keceptan, "field 'txt_keceptan'", TextView.class);
    target.txt_Akurasi = Utils.findRequiredViewAsType(source, R.id.txt_Akurasi, "field 'txt_Akurasi'", TextView.class);
    target.txt_user = Utils.findRequiredViewAsType(source, R.id.txt_user, "field 'txt_user'", TextView.class);
    target.txt_statiks = Utils.findRequiredViewAsType(source, R.id.txt_statiks, "field 'txt_statiks'", TextView.class);
    target.hcReportSummary = Utils.findRequiredViewAsType(source, R.id.hcReportSummary, "field 'hcReportSummary'", HIChartView.class);
  }

  @Override
  public void unbind() {
    HighestScoreDetailIndoActivity target = this.target;
    // The local copy lets the field be cleared before the views are, so a second unbind() finds
    // null here and throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references to its views; any code that reads
    // these fields after unbind() gets null.
    target.header_text = null;
    target.header_text2 = null;
    target.img_back = null;
    target.lin_jumlah_kamu = null;
    target.lin_nilaiuser = null;
    target.lin_jumlah_user = null;
    target.lin_nilaikamu = null;
    target.txt_total_time_val = null;
    target.txt_Akurasi_val = null;
    target.txt_keceptan_val = null;
    target.circle_learn = null;
    target.circle_practice = null;
    target.img_menjawab = null;
    target.img_rata = null;
    target.img_info = null;
    target.txt_jumlah_kamu = null;
    target.txt_jumlah_user = null;
    target.txt_linai_kamu = null;
    target.txt_linai_user = null;
    target.txt_subject_name = null;
    target.txt_test_grade = null;
    target.txt_test_taken = null;
    target.txt_avg_user = null;
    target.txt_total_time = null;
    target.txt_keceptan = null;
    target.txt_Akurasi = null;
    target.txt_user = null;
    target.txt_statiks = null;
    target.hcReportSummary = null;
  }
}
