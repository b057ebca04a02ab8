/*
 * Connects the barChart field of Adaptive_Report_Activity_Em to the RecyclerView with id chart1,
 * and clears that field again on unbind.
 */
package com.com.em.adapativepractice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.R;

public class Adaptive_Report_Activity_Em_ViewBinding implements Unbinder {
  private Adaptive_Report_Activity_Em target;

  @UiThread
  public Adaptive_Report_Activity_Em_ViewBinding(Adaptive_Report_Activity_Em target) {
    // When only the activity is given, views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Adaptive_Report_Activity_Em_ViewBinding(Adaptive_Report_Activity_Em target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if chart1 is missing or is not a RecyclerView, and the quoted
    // text names the field in that error.
    target.barChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'barChart'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adaptive_Report_Activity_Em target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barChart = null;
  }
}
