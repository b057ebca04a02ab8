/*
 * Fills the three view fields of NoInternetConnectionActivity from a root view by id and clears
 * them again on unbind. Once unbind runs, the binding cannot be used again.
 */
package com.Mivinex.Sysavan;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NoInternetConnectionActivity_ViewBinding implements Unbinder {
  private NoInternetConnectionActivity target;

  @UiThread
  public NoInternetConnectionActivity_ViewBinding(NoInternetConnectionActivity target) {
    // When no root view is given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoInternetConnectionActivity_ViewBinding(NoInternetConnectionActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name is used in that error.
    target.noInternetIV = Utils.findRequiredViewAsType(source, R.id.no_internet, "field 'noInternetIV'", ImageView.class);
    target.mCloseButton = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'mCloseButton'", ImageView.class);
    target.mTryAgainBtn = Utils.findRequiredViewAsType(source, R.id.try_again_btn, "field 'mTryAgainBtn'", Button.class);
  }

  @Override
  public void unbind() {
    NoInternetConnectionActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noInternetIV = null;
    target.mCloseButton = null;
    target.mTryAgainBtn = null;
  }
}
