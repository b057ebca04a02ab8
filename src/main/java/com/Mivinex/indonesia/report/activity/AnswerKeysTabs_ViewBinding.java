/*
 * Connects the fields of an AnswerKeysTabs screen to their views by id through ButterKnife's
 * Utils, and clears them again in unbind. Each instance serves one target, so the constructor must
 * run before unbind, and unbind can succeed only once.
 */
package com.Mivinex.indonesia.report.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.R;
import com.google.android.material.tabs.TabLayout;

public class AnswerKeysTabs_ViewBinding implements Unbinder {
  private AnswerKeysTabs target;

  /**
   * Uses the window's decor view as the search root, so each id is looked up across the whole
   * activity layout. The activity must already have its content view set, or the lookups below
   * find nothing.
   */
  public AnswerKeysTabs_ViewBinding(AnswerKeysTabs target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnswerKeysTabs_ViewBinding(AnswerKeysTabs target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view is not of
    // the given class. A layout missing any of these thirteen views therefore cannot be bound.
    target.ivIndoMCQBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'ivIndoMCQBack'", ImageView.class);
    target.header_text = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'header_text'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.rel1 = Utils.findRequiredViewAsType(source, R.id.rel1, "field 'rel1'", RelativeLayout.class);
    target.rel2 = Utils.findRequiredViewAsType(source, R.id.rel2, "field 'rel2'", RelativeLayout.class);
    target.rel3 = Utils.findRequiredViewAsType(source, R.id.rel3, "field 'rel3'", RelativeLayout.class);
    target.txt_correct = Utils.findRequiredViewAsType(source, R.id.txt_correct, "field 'txt_correct'", TextView.class);
    target.txt_circle_correct = Utils.findRequiredViewAsType(source, R.id.txt_circle_correct, "field 'txt_circle_correct'", TextView.class);
    target.txt_wrong = Utils.findRequiredViewAsType(source, R.id.txt_wrong, "field 'txt_wrong'", TextView.class);
    target.txt_circle_wrong = Utils.findRequiredViewAsType(source, R.id.txt_circle_wrong, "field 'txt_circle_wrong'", TextView.class);
    target.txt_missed = Utils.findRequiredViewAsType(source, R.id.txt_missed, "field 'txt_missed'", TextView.class);
    target.txt_circle_missed = Utils.findRequiredViewAsType(source, R.id.txt_circle_missed, "field 'txt_circle_missed'", TextView.class);
  }

  @Override
  public void unbind() {
    AnswerKeysTabs target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means any later call to unbind finds null and throws.
    this.target = null;

    // Nulling each bound field releases the activity's references to the views found in the
    // constructor.
    target.ivIndoMCQBack = null;
    target.header_text = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.rel1 = null;
    target.rel2 = null;
    target.rel3 = null;
    target.txt_correct = null;
    target.txt_circle_correct = null;
    target.txt_wrong = null;
    target.txt_circle_wrong = null;
    target.txt_missed = null;
    target.txt_circle_missed = null;
  }
}
