/*
 * Connects the activity's three view fields to views found by id, under the window's decor view or
 * a given root, and clears them on unbind. A required view that is missing or of another type
 * makes findRequiredViewAsType throw, with the field named in the message.
 */
package com.Mivinex.indonesia;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.R;

public class TermAndConditionActivity_ViewBinding implements Unbinder {
  private TermAndConditionActivity target;

  @UiThread
  public TermAndConditionActivity_ViewBinding(TermAndConditionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TermAndConditionActivity_ViewBinding(TermAndConditionActivity target, View source) {
    this.target = target;

    target.mBackButton = Utils.findRequiredViewAsType(source, R.id.bck_img_btn_back, "field 'mBackButton'", ImageView.class);
    target.txt_heading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'txt_heading'", WebView.class);
    target.txt_request_type = Utils.findRequiredViewAsType(source, R.id.txt_request_type, "field 'txt_request_type'", TextView.class);
  }

  @Override
  public void unbind() {
    TermAndConditionActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackButton = null;
    target.txt_heading = null;
    target.txt_request_type = null;
  }
}
