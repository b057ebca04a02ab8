/*
 * Fills eight view fields of a Dialog_CityArea by resource id and clears them again, following
 * ButterKnife's Unbinder contract. The one-argument constructor looks the views up in the dialog
 * window's decor view, and the two-argument one looks them up in any root view it is given. unbind
 * nulls the stored target before the fields, so a second call finds null and throws
 * IllegalStateException instead of clearing twice.
 */
package com.Mivinex.Sysavan.CustomView;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.R;

public class Dialog_CityArea_ViewBinding implements Unbinder {
  private Dialog_CityArea target;

  public Dialog_CityArea_ViewBinding(Dialog_CityArea target) {
    // Calls getWindow() on the dialog, so its window must already exist when the binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_CityArea_ViewBinding(Dialog_CityArea target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.city_edt = Utils.findRequiredViewAsType(source, R.id.city_edt, "field 'city_edt'", AutoCompleteTextView.class);
    target.area_edt = Utils.findRequiredViewAsType(source, R.id.area_edt, "field 'area_edt'", AutoCompleteTextView.class);
    target.txt_skip = Utils.findRequiredViewAsType(source, R.id.txt_skip, "field 'txt_skip'", TextView.class);
    target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", TextView.class);
    target.progress_area = Utils.findRequiredViewAsType(source, R.id.progress_area, "field 'progress_area'", ProgressBar.class);
    target.progress_upload = Utils.findRequiredViewAsType(source, R.id.progress_upload, "field 'progress_upload'", ProgressBar.class);
    target.lay_city_area = Utils.findRequiredViewAsType(source, R.id.lay_city_area, "field 'lay_city_area'", LinearLayout.class);
    target.cordinatelayout = Utils.findRequiredViewAsType(source, R.id.cordinatelayout, "field 'cordinatelayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    Dialog_CityArea target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.city_edt = null;
    target.area_edt = null;
    target.txt_skip = null;
    target.btn_ok = null;
    target.progress_area = null;
    target.progress_upload = null;
    target.lay_city_area = null;
    target.cordinatelayout = null;
  }
}
