/*
 * Connects AnswerKeyIndoActivity's view fields to the views with matching ids under a root view,
 * and later clears them. The one-argument constructor uses the activity window's decor view as
 * that root, so it must run after the layout is set. Unbind may be called once; after it the
 * activity holds no references to these views.
 */
package com.Mivinex.indonesia.report.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.R;

public class AnswerKeyIndoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; set to null by unbind so a second call can be detected.
   */
  private AnswerKeyIndoActivity target;

  public AnswerKeyIndoActivity_ViewBinding(AnswerKeyIndoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnswerKeyIndoActivity_ViewBinding(AnswerKeyIndoActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.header_text = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'header_text'", TextView.class);
    target.txt_subject_vcontent = Utils.findRequiredViewAsType(source, R.id.txt_subject_vcontent, "field 'txt_subject_vcontent'", TextView.class);
    target.txt_subject_name = Utils.findRequiredViewAsType(source, R.id.txt_subject_name, "field 'txt_subject_name'", TextView.class);
    target.rel1 = Utils.findRequiredViewAsType(source, R.id.rel1, "field 'rel1'", RelativeLayout.class);
    target.rel2 = Utils.findRequiredViewAsType(source, R.id.rel2, "field 'rel2'", RelativeLayout.class);
    target.rel3 = Utils.findRequiredViewAsType(source, R.id.rel3, "field 'rel3'", RelativeLayout.class);
    target.txt_correct = Utils.findRequiredViewAsType(source, R.id.txt_correct, "field 'txt_correct'", TextView.class);
    target.txt_circle_correct = Utils.findRequiredViewAsType(source, R.id.txt_circle_correct, "field 'txt_circle_correct'", TextView.class);
    target.txt_wrong = Utils.findRequiredViewAsType(source, R.id.txt_wrong, "field 'txt_wrong'", TextView.class);
    target.txt_circle_wrong = Utils.findRequiredViewAsType(source, R.id.txt_circle_wrong, "field 'txt_circle_wrong'", TextView.class);
    target.txt_missed = Utils.findRequiredViewAsType(source, R.id.txt_missed, "field 'txt_missed'", TextView.class);
    target.txt_circle_missed = Utils.findRequiredViewAsType(source, R.id.txt_circle_missed, "field 'txt_circle_missed'", TextView.class);
    // Optional: mLlTab is left null when the layout has no ll_tab view, so code using it must
    // check for null.
    target.mLlTab = Utils.findOptionalViewAsType(source, R.id.ll_tab, "field 'mLlTab'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.rel_header = Utils.findRequiredViewAsType(source, R.id.rel_header, "field 'rel_header'", RelativeLayout.class);
    // The rel_bck field is bound to the view whose id is rel.
    target.rel_bck = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel_bck'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AnswerKeyIndoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to these views.
    target.img_back = null;
    target.header_text = null;
    target.txt_subject_vcontent = null;
    target.txt_subject_name = null;
    target.rel1 = null;
    target.rel2 = null;
    target.rel3 = null;
    target.txt_correct = null;
    target.txt_circle_correct = null;
    target.txt_wrong = null;
    target.txt_circle_wrong = null;
    target.txt_missed = null;
    target.txt_circle_missed = null;
    target.mLlTab = null;
    target.viewPager = null;
    target.rel_header = null;
    target.rel_bck = null;
  }
}
