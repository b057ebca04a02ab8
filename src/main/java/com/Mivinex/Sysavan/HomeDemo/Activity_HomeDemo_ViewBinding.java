/*
 * Connects each view field of Activity_HomeDemo to the view with its resource id, searched under a
 * given root or the window's decor view, and in unbind sets all those fields back to null. One
 * instance serves one activity: the constructor fills the fields, and unbind can succeed only
 * once.
 */
package com.Mivinex.Sysavan.HomeDemo;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.R;
import com.google.android.material.textfield.TextInputLayout;

public class Activity_HomeDemo_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which clears it to mark the bindings as released.
   */
  private Activity_HomeDemo target;

  /**
   * Uses the window's decor view as the root, so the layout must already be set on the activity,
   * as onCreate does before ButterKnife.bind.
   */
  public Activity_HomeDemo_ViewBinding(Activity_HomeDemo target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup finds the view by id under source and casts it to the given class; Utils throws
   * IllegalStateException naming the field when the id is absent or the view has another type, so
   * one missing view stops construction.
   */
  public Activity_HomeDemo_ViewBinding(Activity_HomeDemo target, View source) {
    this.target = target;

    target.mBackButton = Utils.findRequiredViewAsType(source, R.id.bck_img_btn_back, "field 'mBackButton'", ImageView.class);
    target.txt_heading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'txt_heading'", TextView.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", TextView.class);
    target.txt_request_type = Utils.findRequiredViewAsType(source, R.id.txt_request_type, "field 'txt_request_type'", TextView.class);
    target.name_edt = Utils.findRequiredViewAsType(source, R.id.name_edt, "field 'name_edt'", EditText.class);
    target.address_edt = Utils.findRequiredViewAsType(source, R.id.address_edt, "field 'address_edt'", EditText.class);
    target.city_edt = Utils.findRequiredViewAsType(source, R.id.city_edt, "field 'city_edt'", AutoCompleteTextView.class);
    target.area_edt = Utils.findRequiredViewAsType(source, R.id.area_edt, "field 'area_edt'", AutoCompleteTextView.class);
    target.date_mobile = Utils.findRequiredViewAsType(source, R.id.date_mobile, "field 'date_mobile'", EditText.class);
    target.dob_edt = Utils.findRequiredViewAsType(source, R.id.dob_edt, "field 'dob_edt'", EditText.class);
    target.main_content = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'main_content'", CoordinatorLayout.class);
    target.name_layout1 = Utils.findRequiredViewAsType(source, R.id.name_layout1, "field 'name_layout1'", LinearLayout.class);
    target.email_layout1 = Utils.findRequiredViewAsType(source, R.id.email_layout1, "field 'email_layout1'", LinearLayout.class);
    target.dob_ = Utils.findRequiredViewAsType(source, R.id.dob_, "field 'dob_'", RelativeLayout.class);
    target.lay_city_area = Utils.findRequiredViewAsType(source, R.id.lay_city_area, "field 'lay_city_area'", RelativeLayout.class);
    target.progress_area = Utils.findRequiredViewAsType(source, R.id.progress_area, "field 'progress_area'", ProgressBar.class);
    target.imgViewLogoBanner = Utils.findRequiredViewAsType(source, R.id.imgViewLogoBanner, "field 'imgViewLogoBanner'", ImageView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.name_edt1 = Utils.findRequiredViewAsType(source, R.id.name_edt1, "field 'name_edt1'", TextInputLayout.class);
    // These two fields take their views from the ids gender_edt1 and email_edt1.
    target.mobile_edt_tl = Utils.findRequiredViewAsType(source, R.id.gender_edt1, "field 'mobile_edt_tl'", TextInputLayout.class);
    target.address_tl = Utils.findRequiredViewAsType(source, R.id.email_edt1, "field 'address_tl'", TextInputLayout.class);
    target.city_edt1_wrapper = Utils.findRequiredViewAsType(source, R.id.city_edt1_wrapper, "field 'city_edt1_wrapper'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    Activity_HomeDemo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views; any use of these fields
    // after unbind gets null.
    target.mBackButton = null;
    target.txt_heading = null;
    target.btn_submit = null;
    target.txt_request_type = null;
    target.name_edt = null;
    target.address_edt = null;
    target.city_edt = null;
    target.area_edt = null;
    target.date_mobile = null;
    target.dob_edt = null;
    target.main_content = null;
    target.name_layout1 = null;
    target.email_layout1 = null;
    target.dob_ = null;
    target.lay_city_area = null;
    target.progress_area = null;
    target.imgViewLogoBanner = null;
    target.progress_bar = null;
    target.name_edt1 = null;
    target.mobile_edt_tl = null;
    target.address_tl = null;
    target.city_edt1_wrapper = null;
  }
}
