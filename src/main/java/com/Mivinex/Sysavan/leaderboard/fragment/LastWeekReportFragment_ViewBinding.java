/*
 * Binds LastWeekReportFragment's tab layout and view pager fields to views found by id under the
 * given root, and clears them again in unbind. Utils.findRequiredViewAsType fails if a view is
 * missing or has the wrong type. unbind works once; a second call throws IllegalStateException
 * because target has already been set to null.
 */
package com.Mivinex.Sysavan.leaderboard.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.R;
import com.google.android.material.tabs.TabLayout;

public class LastWeekReportFragment_ViewBinding implements Unbinder {
  private LastWeekReportFragment target;

  public LastWeekReportFragment_ViewBinding(LastWeekReportFragment target, View source) {
    this.target = target;

    // The quoted field name is only used in the error message when the lookup fails.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_subjects, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LastWeekReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
