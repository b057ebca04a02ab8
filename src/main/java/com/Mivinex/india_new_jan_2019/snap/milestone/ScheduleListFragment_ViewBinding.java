/*
 * Lets ButterKnife bind ScheduleListFragment: the constructor looks up both views by id in source
 * and writes them into the fragment's fields, and unbind sets those fields back to null.
 */
package com.Mivinex.india_new_jan_2019.snap.milestone;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.R;

public class ScheduleListFragment_ViewBinding implements Unbinder {
  private ScheduleListFragment target;

  public ScheduleListFragment_ViewBinding(ScheduleListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or if the view is not of the
    // requested type.
    target.scheduleRv = Utils.findRequiredViewAsType(source, R.id.schedule_rv, "field 'scheduleRv'", RecyclerView.class);
    target.milestoneTargetTv = Utils.findRequiredViewAsType(source, R.id.milestone_target_tv, "field 'milestoneTargetTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ScheduleListFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scheduleRv = null;
    target.milestoneTargetTv = null;
  }
}
