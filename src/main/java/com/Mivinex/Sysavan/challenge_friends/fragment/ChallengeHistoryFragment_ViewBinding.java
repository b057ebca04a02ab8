/*
 * ButterKnife binding for ChallengeHistoryFragment. The constructor looks up each of the six
 * annotated views in the inflated layout and writes them into the fragment's fields. unbind sets
 * those fields back to null. ButterKnife.bind creates this object, and the fragment keeps it as
 * its Unbinder.
 */
package com.Mivinex.Sysavan.challenge_friends.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.R;

public class ChallengeHistoryFragment_ViewBinding implements Unbinder {
  private ChallengeHistoryFragment target;

  public ChallengeHistoryFragment_ViewBinding(ChallengeHistoryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type, so a layout mismatch surfaces at bind time.
    target.challengeListRecyclerView = Utils.findRequiredViewAsType(source, R.id.challenge_list, "field 'challengeListRecyclerView'", RecyclerView.class);
    target.mNoChallengeTxt = Utils.findRequiredViewAsType(source, R.id.no_challenge_text, "field 'mNoChallengeTxt'", TextView.class);
    target.mTotalChallengeTxt = Utils.findRequiredViewAsType(source, R.id.total_challenges, "field 'mTotalChallengeTxt'", TextView.class);
    target.mWonChallengeTxt = Utils.findRequiredViewAsType(source, R.id.won_challenges, "field 'mWonChallengeTxt'", TextView.class);
    target.mLostChallengeTxt = Utils.findRequiredViewAsType(source, R.id.lost_challenges, "field 'mLostChallengeTxt'", TextView.class);
    target.tv_total_challenge = Utils.findRequiredViewAsType(source, R.id.tv_total_challenge_one, "field 'tv_total_challenge'", TextView.class);
  }

  @Override
  public void unbind() {
    ChallengeHistoryFragment target = this.target;
    // The target is cleared on the first call, so a second unbind throws; after that the
    // fragment's view fields read null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.challengeListRecyclerView = null;
    target.mNoChallengeTxt = null;
    target.mTotalChallengeTxt = null;
    target.mWonChallengeTxt = null;
    target.mLostChallengeTxt = null;
    target.tv_total_challenge = null;
  }
}
