/*
 * Connects the two fields of MilestoneListAdapter.ViewHolder to views in a row and clears them
 * again, in the form ButterKnife uses for @BindView fields.
 */
package com.Mivinex.Sysavan.sma.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.R;

public class MilestoneListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MilestoneListAdapter.ViewHolder target;

  @UiThread
  public MilestoneListAdapter$ViewHolder_ViewBinding(MilestoneListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of the wrong type, and
    // names the field in the message.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.ivSubjectIcon = Utils.findRequiredViewAsType(source, R.id.ivSubjectIcon, "field 'ivSubjectIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MilestoneListAdapter.ViewHolder target = this.target;
    // A second unbind fails at once instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.ivSubjectIcon = null;
  }
}
