/*
 * Binds twelve views of the VoucherCodeDetails_N_IN screen to that object's fields through
 * ButterKnife's Utils lookups, and clears those fields again in unbind. The constructor that takes
 * only the screen searches its window's decor view, while the second constructor does the lookups
 * under whatever root view it is given. The binding must be built before the screen reads its view
 * fields, and it can be unbound only once.
 */
package com.Mivinex.Sysavan.subscription;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.R;

import fr.ganfra.materialspinner.MaterialSpinner;

public class VoucherCodeDetails_N_IN_ViewBinding implements Unbinder {
    /**
     * The bound screen, kept so unbind can clear its fields; null after unbind, which marks the
     * binding as used up.
     */
    private VoucherCodeDetails_N_IN target;

    /**
     * Uses the window's decor view as the search root, so the layout must already be set, or the
     * required lookups below throw.
     */
    public VoucherCodeDetails_N_IN_ViewBinding(VoucherCodeDetails_N_IN voucherCodeDetails_n_in) {
        this(voucherCodeDetails_n_in, voucherCodeDetails_n_in.getWindow().getDecorView());
    }

    /**
     * Each lookup searches this view's subtree and throws if the id is absent or the view has
     * another type; the quoted text names the field in that error. Field and id names differ in
     * places: spinner2 comes from R.id.spinner, and txtVoucherId from R.id.text_voucher_code.
     */
    public VoucherCodeDetails_N_IN_ViewBinding(VoucherCodeDetails_N_IN voucherCodeDetails_n_in, View view) {
        this.target = voucherCodeDetails_n_in;
        voucherCodeDetails_n_in.spinner1 = (MaterialSpinner) Utils.findRequiredViewAsType(view, R.id.spinner1, "field 'spinner1'", MaterialSpinner.class);
        voucherCodeDetails_n_in.txtVoucherId = (TextView) Utils.findRequiredViewAsType(view, R.id.text_voucher_code, "field 'txtVoucherId'", TextView.class);
        voucherCodeDetails_n_in.txtDetails = (TextView) Utils.findRequiredViewAsType(view, R.id.text_voucher_detail, "field 'txtDetails'", TextView.class);
        voucherCodeDetails_n_in.txtValid = (TextView) Utils.findRequiredViewAsType(view, R.id.text_voucher_activation_val, "field 'txtValid'", TextView.class);
        voucherCodeDetails_n_in.spinner2 = (MaterialSpinner) Utils.findRequiredViewAsType(view, R.id.spinner, "field 'spinner2'", MaterialSpinner.class);
        voucherCodeDetails_n_in.rlContent = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
        voucherCodeDetails_n_in.img_back = (ImageView) Utils.findRequiredViewAsType(view, R.id.img_back, "field 'img_back'", ImageView.class);
        voucherCodeDetails_n_in.img_condition = (CheckBox) Utils.findRequiredViewAsType(view, R.id.img_condition, "field 'img_condition'", CheckBox.class);
        voucherCodeDetails_n_in.txt_next = (TextView) Utils.findRequiredViewAsType(view, R.id.txt_next, "field 'txt_next'", TextView.class);
        voucherCodeDetails_n_in.textValidity = (TextView) Utils.findRequiredViewAsType(view, R.id.text_voucher_validity, "field 'textValidity'", TextView.class);
        voucherCodeDetails_n_in.textGrade = (TextView) Utils.findRequiredViewAsType(view, R.id.text_grade, "field 'textGrade'", TextView.class);
        voucherCodeDetails_n_in.header_text = (TextView) Utils.findRequiredViewAsType(view, R.id.header_text, "field 'header_text'", TextView.class);
    }

    @Override
    public void unbind() {
        // A second call finds target null and throws, so unbinding twice is an error. Clearing the
        // fields below drops the screen's references to the views.
        VoucherCodeDetails_N_IN voucherCodeDetails_n_in = this.target;
        if (voucherCodeDetails_n_in == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        voucherCodeDetails_n_in.spinner1 = null;
        voucherCodeDetails_n_in.txtVoucherId = null;
        voucherCodeDetails_n_in.txtDetails = null;
        voucherCodeDetails_n_in.txtValid = null;
        voucherCodeDetails_n_in.spinner2 = null;
        voucherCodeDetails_n_in.rlContent = null;
        voucherCodeDetails_n_in.img_back = null;
        voucherCodeDetails_n_in.img_condition = null;
        voucherCodeDetails_n_in.txt_next = null;
        voucherCodeDetails_n_in.textValidity = null;
        voucherCodeDetails_n_in.textGrade = null;
        voucherCodeDetails_n_in.header_text = null;
    }
}
