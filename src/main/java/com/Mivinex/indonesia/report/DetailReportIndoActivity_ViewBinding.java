/*
 * Looks up four required views by id and assigns them to the activity's tab layout, pager, header
 * text and back-image fields. unbind sets those fields back to null.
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

public class DetailReportIndoActivity_ViewBinding implements Unbinder {
  private DetailReportIndoActivity target;

  public DetailReportIndoActivity_ViewBinding(DetailReportIndoActivity target) {
    // This constructor searches the window's decor view, so the activity's content view must be
    // set before it is called.
    this(target, target.getWindow().getDecorView());
  }

  public DetailReportIndoActivity_ViewBinding(DetailReportIndoActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.header_text = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'header_text'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    DetailReportIndoActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.header_text = null;
    target.img_back = null;
  }
}
