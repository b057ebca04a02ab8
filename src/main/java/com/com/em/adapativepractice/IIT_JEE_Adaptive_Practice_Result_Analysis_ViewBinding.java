/*
 * Binds the views of the result-analysis activity's layout into that activity's fields and later
 * releases them. The constructor searches a source view for each layout id, casts the match to the
 * expected widget type and stores it in the matching field of the target. unbind() reverses this
 * by nulling every one of those fields. It also drops the stored target, so the binding can be
 * released only once.
 */
package com.com.em.adapativepractice;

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

public class IIT_JEE_Adaptive_Practice_Result_Analysis_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled; unbind() sets it to null and uses that null to
   * detect a repeat call.
   */
  private IIT_JEE_Adaptive_Practice_Result_Analysis target;

  public IIT_JEE_Adaptive_Practice_Result_Analysis_ViewBinding(
      IIT_JEE_Adaptive_Practice_Result_Analysis target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this constructor runs, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public IIT_JEE_Adaptive_Practice_Result_Analysis_ViewBinding(
      IIT_JEE_Adaptive_Practice_Result_Analysis target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view or the view is not of the
    // requested class; the quoted string names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.ivIndoMCQBack = Utils.findRequiredViewAsType(source, R.id.ivIndoMCQBack, "field 'ivIndoMCQBack'", ImageView.class);
    target.tvMCQTestTitle = Utils.findRequiredViewAsType(source, R.id.tvMCQTestTitle, "field 'tvMCQTestTitle'", TextView.class);
    target.llChapterLayout = Utils.findRequiredViewAsType(source, R.id.llChapterLayout, "field 'llChapterLayout'", LinearLayout.class);
    target.tvMCQAnswerKeyChapterTitle = Utils.findRequiredViewAsType(source, R.id.tvMCQAnswerKeyChapterTitle, "field 'tvMCQAnswerKeyChapterTitle'", TextView.class);
    target.tvTestType = Utils.findRequiredViewAsType(source, R.id.tvTestType, "field 'tvTestType'", TextView.class);
    target.tvTestLevel = Utils.findRequiredViewAsType(source, R.id.tvTestLevel, "field 'tvTestLevel'", TextView.class);
    // The field names do not always match the layout ids: tabLayout is bound from id tabs, and
    // viewPager from id viewpager.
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
    IIT_JEE_Adaptive_Practice_Result_Analysis target = this.target;
    // A second call to unbind() ends here with an exception rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means any later unbind() call hits the check above.
    this.target = null;

    target.toolbar = null;
    target.ivIndoMCQBack = null;
    target.tvMCQTestTitle = null;
    target.llChapterLayout = null;
    target.tvMCQAnswerKeyChapterTitle = null;
    target.tvTestType = null;
    target.tvTestLevel = null;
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
