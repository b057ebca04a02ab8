/*
 * Binds the report activity's barChart field to the RecyclerView with id chart1 and clears it on
 * unbind, with the same one-shot pattern as the answer key binding.
 */
package com.Mivinex.india_new_jan_2019.mct;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.R;

public class MCTReportActivity_IRT_ViewBinding implements Unbinder {
  private MCTReportActivity_IRT target;

  public MCTReportActivity_IRT_ViewBinding(MCTReportActivity_IRT target) {
    this(target, target.getWindow().getDecorView());
  }

  public MCTReportActivity_IRT_ViewBinding(MCTReportActivity_IRT target, View source) {
    this.target = target;

    // Throws if chart1 is missing from source or is not a RecyclerView.
    target.barChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'barChart'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MCTReportActivity_IRT target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barChart = null;
  }
}
