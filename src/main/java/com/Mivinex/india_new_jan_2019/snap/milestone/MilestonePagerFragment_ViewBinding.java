/*
 * Binds a MilestonePagerFragment's tabLayout and viewPager to views found by id in the source
 * view. Utils.findRequiredViewAsType throws if a view is missing or has the wrong type. unbind
 * clears both fields, and a second call throws IllegalStateException.
 */
package com.Mivinex.india_new_jan_2019.snap.milestone;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.R;
import com.google.android.material.tabs.TabLayout;

public class MilestonePagerFragment_ViewBinding implements Unbinder {
  private MilestonePagerFragment target;

  public MilestonePagerFragment_ViewBinding(MilestonePagerFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayoutWorksheet, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPagerWorksheet, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MilestonePagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
