/*
 * Binds the challenge activity's title TextView and back ImageView by resource id, and clears both
 * references again on unbind.
 */
package com.Mivinex.Sysavan.challenge_friends.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.R;

public class ChallengeActivity_ViewBinding implements Unbinder {
  private ChallengeActivity target;

  public ChallengeActivity_ViewBinding(ChallengeActivity target) {
    // With no view given, lookups run against the window's decor view, which covers the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChallengeActivity_ViewBinding(ChallengeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must provide both ids.
    target.mTitleTxt = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTitleTxt'", TextView.class);
    target.mBackButton = Utils.findRequiredViewAsType(source, R.id.img_btn_back, "field 'mBackButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChallengeActivity target = this.target;
    // Clearing target first means a second unbind call throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTxt = null;
    target.mBackButton = null;
  }
}
