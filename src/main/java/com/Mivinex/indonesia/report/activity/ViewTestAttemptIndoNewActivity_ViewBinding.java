/*
 * Links the activity's five annotated view fields to views found by id under a root view, by
 * default the window's decor view. unbind nulls them again and may run only once.
 */
package com.Mivinex.indonesia.report.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.R;
import com.google.android.material.tabs.TabLayout;

public class ViewTestAttemptIndoNewActivity_ViewBinding implements Unbinder {
  private ViewTestAttemptIndoNewActivity target;

  public ViewTestAttemptIndoNewActivity_ViewBinding(ViewTestAttemptIndoNewActivity target) {
    // Uses the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public ViewTestAttemptIndoNewActivity_ViewBinding(ViewTestAttemptIndoNewActivity target,
      View source) {
    this.target = target;

    // Each lookup fails when the id is missing or the view has another type, and the message names
    // the field.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.header_text = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'header_text'", TextView.class);
    target.header_text2 = Utils.findRequiredViewAsType(source, R.id.header_text2, "field 'header_text2'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ViewTestAttemptIndoNewActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.header_text = null;
    target.header_text2 = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
