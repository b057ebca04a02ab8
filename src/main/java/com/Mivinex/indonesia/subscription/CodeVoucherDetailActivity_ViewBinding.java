/*
 * Links the activity's five view fields to views in its layout by resource ID, and clears them
 * again on unbind. Once unbind has run, this binding can't be used a second time.
 */
package com.Mivinex.indonesia.subscription;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.R;

import fr.ganfra.materialspinner.MaterialSpinner;

public class CodeVoucherDetailActivity_ViewBinding implements Unbinder {
  private CodeVoucherDetailActivity target;

  public CodeVoucherDetailActivity_ViewBinding(CodeVoucherDetailActivity target) {
    // Searches the activity's whole window by starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CodeVoucherDetailActivity_ViewBinding(CodeVoucherDetailActivity target, View source) {
    this.target = target;

    // Throws if a view with this ID is missing or has a different type; the quoted field name
    // appears in that error message.
    target.spinner1 = Utils.findRequiredViewAsType(source, R.id.spinner1, "field 'spinner1'", MaterialSpinner.class);
    target.spinner2 = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner2'", MaterialSpinner.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.img_condition = Utils.findRequiredViewAsType(source, R.id.img_condition, "field 'img_condition'", ImageView.class);
    target.txt_next = Utils.findRequiredViewAsType(source, R.id.txt_next, "field 'txt_next'", TextView.class);
  }

  @Override
  public void unbind() {
    CodeVoucherDetailActivity target = this.target;
    // A second call to unbind fails here, because target was already set to null by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner1 = null;
    target.spinner2 = null;
    target.img_back = null;
    target.img_condition = null;
    target.txt_next = null;
  }
}
