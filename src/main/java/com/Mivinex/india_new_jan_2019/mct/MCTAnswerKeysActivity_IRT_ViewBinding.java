/*
 * Binds the answer key activity's annotated view fields to views in a given view hierarchy, and
 * clears them again. The constructors look up each view by id and cast it to the field's type.
 * unbind sets the same fields to null and works only once per instance.
 */
package com.Mivinex.india_new_jan_2019.mct;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.R;
import com.google.android.material.tabs.TabLayout;

public class MCTAnswerKeysActivity_IRT_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private MCTAnswerKeysActivity_IRT target;

  public MCTAnswerKeysActivity_IRT_ViewBinding(MCTAnswerKeysActivity_IRT target) {
    // The activity form searches the window's decor view, which contains the layout set with
    // setContentView, so that layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every field is required. findRequiredViewAsType throws an IllegalStateException naming the
   * field when the id is missing from source or the view has another type. A layout change that
   * drops or retypes one of these ids therefore fails here rather than at first use.
   */
  public MCTAnswerKeysActivity_IRT_ViewBinding(MCTAnswerKeysActivity_IRT target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.ivIndoMCQBack = Utils.findRequiredViewAsType(source, R.id.ivIndoMCQBack, "field 'ivIndoMCQBack'", ImageView.class);
    target.tvMCQTestTitle = Utils.findRequiredViewAsType(source, R.id.tvMCQTestTitle, "field 'tvMCQTestTitle'", TextView.class);
    target.llChapterLayout = Utils.findRequiredViewAsType(source, R.id.llChapterLayout, "field 'llChapterLayout'", LinearLayout.class);
    target.rlAnswerKeyMCQLevel = Utils.findRequiredViewAsType(source, R.id.rlAnswerKeyMCQLevel, "field 'rlAnswerKeyMCQLevel'", RelativeLayout.class);
    target.tvMCQAnswerKeyChapterTitle = Utils.findRequiredViewAsType(source, R.id.tvMCQAnswerKeyChapterTitle, "field 'tvMCQAnswerKeyChapterTitle'", TextView.class);
    target.tvTestType = Utils.findRequiredViewAsType(source, R.id.tvTestType, "field 'tvTestType'", TextView.class);
    target.tvTestLevel = Utils.findRequiredViewAsType(source, R.id.tvTestLevel, "field 'tvTestLevel'", TextView.class);
    // Here the id and field names differ: tabs maps to tabLayout, and viewpager maps to viewPager.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.rel1 = Utils.findRequiredViewAsType(source, R.id.rel1, "field 'rel1'", RelativeLayout.class);
    target.rel2 = Utils.findRequiredViewAsType(source, R.id.rel2, "field 'rel2'", RelativeLayout.class);
    target.txt_correct = Utils.findRequiredViewAsType(source, R.id.txt_correct, "field 'txt_correct'", TextView.class);
    target.txt_circle_correct = Utils.findRequiredViewAsType(source, R.id.txt_circle_correct, "field 'txt_circle_correct'", TextView.class);
    target.txt_wrong = Utils.findRequiredViewAsType(source, R.id.txt_wrong, "field 'txt_wrong'", TextView.class);
    target.txt_circle_wrong = Utils.findRequiredViewAsType(source, R.id.txt_circle_wrong, "field 'txt_circle_wrong'", TextView.class);
    target.txt_missed = Utils.findRequiredViewAsType(source, R.id.txt_missed, "field 'txt_missed'", TextView.class);
    target.txt_circle_missed = Utils.findRequiredViewAsType(source, R.id.txt_circle_missed, "field 'txt_circle_missed'", TextView.class);
  }

  @Override
  public void unbind() {
    MCTAnswerKeysActivity_IRT target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivIndoMCQBack = null;
    target.tvMCQTestTitle = null;
    target.llChapterLayout = null;
    target.rlAnswerKeyMCQLevel = null;
    target.tvMCQAnswerKeyChapterTitle = null;
    target.tvTestType = null;
    target.tvTestLevel = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.rel1 = null;
    target.rel2 = null;
    target.txt_correct = null;
    target.txt_circle_correct = null;
    target.txt_wrong = null;
    target.txt_circle_wrong = null;
    target.txt_missed = null;
    target.txt_circle_missed = null;
  }
}
