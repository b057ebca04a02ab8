/*
 * Copies the tab bar, pager, header text and back image out of an inflated layout into the
 * matching fields of one activity, and nulls those fields again on unbind. Each lookup goes
 * through Butter Knife's required-view helper, so a missing id or a view of the wrong type fails
 * at bind time instead of leaving a null field.
 */
package com.Mivinex.indonesia.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.R;
import com.google.android.material.tabs.TabLayout;

public class Report_Main_Activity_Indo_New_ViewBinding implements Unbinder {
  private Report_Main_Activity_Indo_New target;

  public Report_Main_Activity_Indo_New_ViewBinding(Report_Main_Activity_Indo_New rmain) {
    this(rmain, rmain.getWindow().getDecorView());
  }

  public Report_Main_Activity_Indo_New_ViewBinding(Report_Main_Activity_Indo_New target,
      View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.header_text = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'header_text'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    Report_Main_Activity_Indo_New target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.header_text = null;
    target.img_back = null;
  }
}
