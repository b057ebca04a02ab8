/*
 * Attaches SmaMilestoneActivity's rcvMilestoneList field to the view with that id and later clears
 * it. Binding throws if the view is missing or is not a RecyclerView. unbind may run once; a
 * second call throws IllegalStateException.
 */
package com.Mivinex.Sysavan.sma.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.R;

public class SmaMilestoneActivity_ViewBinding implements Unbinder {
  private SmaMilestoneActivity target;

  public SmaMilestoneActivity_ViewBinding(SmaMilestoneActivity target) {
    // Searches the whole window, so this form only finds the view after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SmaMilestoneActivity_ViewBinding(SmaMilestoneActivity target, View source) {
    this.target = target;

    target.rcvMilestoneList = Utils.findRequiredViewAsType(source, R.id.rcvMilestoneList, "field 'rcvMilestoneList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SmaMilestoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMilestoneList = null;
  }
}
