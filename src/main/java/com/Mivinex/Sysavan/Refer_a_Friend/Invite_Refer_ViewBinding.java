package com.Mivinex.Sysavan.Refer_a_Friend;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.R;

/**
 * Binds the annotated views of Invite_Refer and clears them again on unbind.
 */
public class Invite_Refer_ViewBinding implements Unbinder {
	private Invite_Refer target;

	public Invite_Refer_ViewBinding(Invite_Refer target ) {
		// Looks up views from the window's decor view, so setContentView must already have run.
		this( target, target.getWindow().getDecorView() );
	}

	public Invite_Refer_ViewBinding( Invite_Refer target, View source ) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing or the view has a different type.
		target.mBackButton = Utils.findRequiredViewAsType( source, R.id.img_btn_back, "field 'mBackButton'", ImageView.class );
		target.mContactsList = Utils.findRequiredViewAsType( source, R.id.contact_list, "field 'mContactsList'", RecyclerView.class );
		target.mSendInvite = Utils.findRequiredViewAsType( source, R.id.send_invite, "field 'mSendInvite'", TextView.class );
		target.mNoContactFound = Utils.findRequiredViewAsType( source, R.id.no_contact, "field 'mNoContactFound'", TextView.class );
		target.mSearchET = Utils.findRequiredViewAsType( source, R.id.search_contact, "field 'mSearchET'", EditText.class );
	}

	@Override
	public void unbind() {
		Invite_Refer  target = this.target;
		// A second unbind throws.
		if ( target == null )
			throw new IllegalStateException( "Bindings already cleared." );

		// Cleared before the fields so the guard above catches any repeat call.
		this.target = null;

		target.mBackButton = null;
		target.mContactsList = null;
		target.mSendInvite = null;
		target.mNoContactFound = null;
		target.mSearchET = null;
	}
	}
