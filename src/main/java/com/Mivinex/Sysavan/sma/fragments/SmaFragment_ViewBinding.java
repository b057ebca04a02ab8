/*
 * Connects the views of a SmaFragment layout to that fragment's fields, and later disconnects
 * them. The constructor looks up each of seven views by id in the given root view and assigns it
 * to the matching field. unbind sets the same seven fields back to null.
 */
package com.Mivinex.Sysavan.sma.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.R;

public class SmaFragment_ViewBinding implements Unbinder {
  private SmaFragment target;

  /**
   * Each lookup fails with an exception, rather than leaving the field null, if the id is absent
   * from source or the view is of another type.
   */
  public SmaFragment_ViewBinding(SmaFragment target, View source) {
    this.target = target;

    target.ivWorkSheet = Utils.findRequiredViewAsType(source, R.id.ivWorkSheet, "field 'ivWorkSheet'", ImageView.class);
    target.ivMilestoneTracking = Utils.findRequiredViewAsType(source, R.id.ivMilestoneTracking, "field 'ivMilestoneTracking'", ImageView.class);
    target.tvWorkSheet = Utils.findRequiredViewAsType(source, R.id.tvWorkSheet, "field 'tvWorkSheet'", TextView.class);
    target.tvHomeWork = Utils.findRequiredViewAsType(source, R.id.tvHomeWork, "field 'tvHomeWork'", TextView.class);
    target.tvMilestoneTracking = Utils.findRequiredViewAsType(source, R.id.tvMilestoneTracking, "field 'tvMilestoneTracking'", TextView.class);
    target.tvDoubtClearing = Utils.findRequiredViewAsType(source, R.id.tvDoubtClearing, "field 'tvDoubtClearing'", TextView.class);
    target.tvCalendar = Utils.findRequiredViewAsType(source, R.id.tvCalendar, "field 'tvCalendar'", TextView.class);
  }

  @Override
  public void unbind() {
    SmaFragment target = this.target;
    // Clearing target first makes unbind usable once; a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWorkSheet = null;
    target.ivMilestoneTracking = null;
    target.tvWorkSheet = null;
    target.tvHomeWork = null;
    target.tvMilestoneTracking = null;
    target.tvDoubtClearing = null;
    target.tvCalendar = null;
  }
}
