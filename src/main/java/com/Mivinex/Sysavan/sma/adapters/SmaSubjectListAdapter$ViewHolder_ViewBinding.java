/*
 * Binds the SmaSubjectListAdapter.ViewHolder fields to child views of a row, in the form
 * ButterKnife uses for @BindView fields. The constructor looks up each id in the source view, and
 * findRequiredViewAsType fails if a view is missing or has the wrong type. unbind nulls every
 * field so the holder drops its views.
 */
package com.Mivinex.Sysavan.sma.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.R;

public class SmaSubjectListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SmaSubjectListAdapter.ViewHolder target;

  public SmaSubjectListAdapter$ViewHolder_ViewBinding(SmaSubjectListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivSubjectIcon = Utils.findRequiredViewAsType(source, R.id.ivSubjectIcon, "field 'ivSubjectIcon'", ImageView.class);
    target.tvSubjectTitle = Utils.findRequiredViewAsType(source, R.id.tvSubjectTitle, "field 'tvSubjectTitle'", TextView.class);
    target.llSmaSubjectLayout = Utils.findRequiredViewAsType(source, R.id.llSmaSubjectLayout, "field 'llSmaSubjectLayout'", LinearLayout.class);
    target.new_homework_icon = Utils.findRequiredViewAsType(source, R.id.new_homework_icon, "field 'new_homework_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    SmaSubjectListAdapter.ViewHolder target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSubjectIcon = null;
    target.tvSubjectTitle = null;
    target.llSmaSubjectLayout = null;
    target.new_homework_icon = null;
  }
}
