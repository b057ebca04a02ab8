/*
 * Fills the activity's six view fields by looking up their ids, failing if any view is missing or
 * of the wrong type, and nulls them again on unbind.
 */
package com.Mivinex.indonesia.subscription;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.R;

public class VoucherCodeActivationActivity_ViewBinding implements Unbinder {
  private VoucherCodeActivationActivity target;

  public VoucherCodeActivationActivity_ViewBinding(VoucherCodeActivationActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public VoucherCodeActivationActivity_ViewBinding(VoucherCodeActivationActivity target,
      View source) {
    this.target = target;

    target.edt_voucher_code = Utils.findRequiredViewAsType(source, R.id.edt_voucher_code, "field 'edt_voucher_code'", EditText.class);
    target.header_text = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'header_text'", TextView.class);
    target.btn_clear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btn_clear'", ImageView.class);
    target.txt_next = Utils.findRequiredViewAsType(source, R.id.txt_next, "field 'txt_next'", TextView.class);
    target.text_message1 = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'text_message1'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    VoucherCodeActivationActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_voucher_code = null;
    target.header_text = null;
    target.btn_clear = null;
    target.txt_next = null;
    target.text_message1 = null;
    target.img_back = null;
  }
}
