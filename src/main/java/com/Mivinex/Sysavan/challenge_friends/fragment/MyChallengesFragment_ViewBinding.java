/*
 * Binds the challenge list and the empty-list text from the inflated layout into a
 * MyChallengesFragment's fields, and clears them again; the constructor does the binding and
 * unbind may run only once after it.
 */
package com.Mivinex.Sysavan.challenge_friends.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.R;

public class MyChallengesFragment_ViewBinding implements Unbinder {
  private MyChallengesFragment target;

  public MyChallengesFragment_ViewBinding(MyChallengesFragment target, View source) {
    this.target = target;

    target.challengeListRecyclerView = Utils.findRequiredViewAsType(source, R.id.challenge_list, "field 'challengeListRecyclerView'", RecyclerView.class);
    target.mNoChallengesTxt = Utils.findRequiredViewAsType(source, R.id.no_challenge_text, "field 'mNoChallengesTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    MyChallengesFragment target = this.target;
    // A second call finds target already null and throws, so each binding is released just once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.challengeListRecyclerView = null;
    target.mNoChallengesTxt = null;
  }
}
