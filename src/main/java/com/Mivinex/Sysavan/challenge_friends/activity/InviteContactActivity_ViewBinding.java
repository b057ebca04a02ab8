package com.Mivinex.Sysavan.challenge_friends.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.R;

/**
 * Assigns the annotated view fields of InviteContactActivity. findRequiredViewAsType throws if an
 * id is missing from the layout or has a different view type.
 */
public class InviteContactActivity_ViewBinding implements Unbinder {
  private InviteContactActivity target;

  public InviteContactActivity_ViewBinding(InviteContactActivity target) {
    // Binds against the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public InviteContactActivity_ViewBinding(InviteContactActivity target, View source) {
    this.target = target;

    target.mBackButton = Utils.findRequiredViewAsType(source, R.id.img_btn_back, "field 'mBackButton'", ImageView.class);
    target.mContactsList = Utils.findRequiredViewAsType(source, R.id.contact_list, "field 'mContactsList'", RecyclerView.class);
    target.mSendInvite = Utils.findRequiredViewAsType(source, R.id.send_invite, "field 'mSendInvite'", TextView.class);
    target.mNoContactFound = Utils.findRequiredViewAsType(source, R.id.no_contact, "field 'mNoContactFound'", TextView.class);
    target.mSearchET = Utils.findRequiredViewAsType(source, R.id.search_contact, "field 'mSearchET'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteContactActivity target = this.target;
    // Can run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackButton = null;
    target.mContactsList = null;
    target.mSendInvite = null;
    target.mNoContactFound = null;
    target.mSearchET = null;
    target.tvTitle = null;
  }
}
