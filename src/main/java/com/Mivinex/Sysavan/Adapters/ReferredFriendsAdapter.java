/*
 * Lists referred friends by name, each row with a collapsible track panel for three steps:
 * registered, signed up and purchased. Binding sets the name and colours the step markers from the
 * ReferralDetail statuses. A step is coloured only when its own status and every earlier one equal
 * "2". Tapping the name row logs an analytics event and flips the item's arrowDown flag, which
 * decides whether the panel shows and how the arrow is rotated. The view holder is an inner class
 * so it can reach the adapter's context and list.
 */
package com.Mivinex.Sysavan.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Models.webservice.ReferralDetail;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utils;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;

import java.util.List;

public class ReferredFriendsAdapter extends RecyclerView.Adapter<ReferredFriendsAdapter.ReferredFriendsViewHolder> {

    private List<ReferralDetail> referralDetailList;
    private Context context;

    public ReferredFriendsAdapter(Context context, List<ReferralDetail> referredFriendsList) {

        this.context = context;
        this.referralDetailList = referredFriendsList;
    }

    @NonNull
    @Override
    public ReferredFriendsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_referred_friends, parent, false);
        return new ReferredFriendsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReferredFriendsViewHolder holder, int position) {

        ReferralDetail referralDetail = referralDetailList.get(position);
        holder.tvFriendsName.setText(referralDetail.getFriendsName());
        setStepsCompletionStatus( holder, referralDetail );
    }

    private void setStepsCompletionStatus( ReferredFriendsViewHolder holder, ReferralDetail referralDetail ) {

        // A step counts as done only for the status "2", compared ignoring case; a null status
        // counts as not done.
        String referredStepCompleted = "2";
        // The checks nest, so a friend with link sent and purchase done but signup not done gets
        // only the register marker coloured.
        if( referralDetail.getLinkSent() != null && referralDetail.getLinkSent().equalsIgnoreCase( referredStepCompleted ) ) {
            holder.viewRegister.setBackgroundResource( R.drawable.refer_friend_track_status_bg_register );
            if( referralDetail.getSignUpStatus() != null && referralDetail.getSignUpStatus().equalsIgnoreCase( referredStepCompleted ) ) {
                holder.viewSignup.setBackgroundResource( R.drawable.refer_friend_track_status_bg_signup );
                if( referralDetail.getPurchaseStatus() != null && referralDetail.getPurchaseStatus().equalsIgnoreCase( referredStepCompleted ) ) {
                    holder.viewPurchased.setBackgroundResource( R.drawable.refer_friend_track_status_bg_purchased );
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Reports the list size only when Utils.doesCollectionContainData passes, otherwise zero
        // rows.
        return Utils.doesCollectionContainData( referralDetailList ) ? referralDetailList.size() : 0;
    }


    /**
     * Holds one row's views and handles taps; the expanded or collapsed state is kept on the
     * ReferralDetail, not in the holder.
     */
    class ReferredFriendsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvFriendsName;
        ImageView ivDropDownArrow;
        LinearLayout llFriendsTrackStatus;
        RelativeLayout rlFriendsName;
        View viewRegister, viewSignup, viewPurchased;
        TextView tvRegistered, tvSignup, tvPurchased;

        ReferredFriendsViewHolder(@NonNull View itemView) {
            super(itemView);

            tvFriendsName = itemView.findViewById( R.id.tvFriendsName );
            ivDropDownArrow = itemView.findViewById( R.id.ivDropDownArrow );
            llFriendsTrackStatus = itemView.findViewById( R.id.llFriendsTrackStatus );
            rlFriendsName = itemView.findViewById( R.id.rlFriendsName );

            viewRegister = itemView.findViewById( R.id.viewRegister );
            viewSignup = itemView.findViewById( R.id.viewSignup );
            viewPurchased = itemView.findViewById( R.id.viewPurchased );

            tvRegistered = itemView.findViewById( R.id.tvRegistered );
            tvSignup = itemView.findViewById( R.id.tvSignup );
            tvPurchased = itemView.findViewById( R.id.tvPurchased );

            // Only rlFriendsName gets this listener, and onClick checks for that id before acting.
            rlFriendsName.setOnClickListener( this );

            // A TextView set to marquee ellipsizing scrolls only while it is selected, so these
            // labels are marked selected.
            tvRegistered.setSelected( true );
            tvSignup.setSelected( true );

            // Labels and fonts are applied once per holder here rather than on each bind, since
            // they are the same for every item.
            setTextsAndFonts();
        }

        private void setTextsAndFonts() {

            tvRegistered.setText( Constants.registered );
            tvSignup.setText( Constants.signed_up );
            tvPurchased.setText( Constants.purchased );

            // The friend's name uses font value 2 and the three step labels use value 3.
            GenericFontManager.setFontFamily( context,tvFriendsName, 2 );
            GenericFontManager.setFontFamily( context,tvRegistered, 3 );
            GenericFontManager.setFontFamily( context,tvSignup, 3 );
            GenericFontManager.setFontFamily( context,tvPurchased, 3 );

        }

        @Override
        public void onClick(View v) {

            int id = v.getId();

            if( id == R.id.rlFriendsName ) {
                // The logging call sits in its own try, so an exception from it is printed and the
                // toggle below still runs.
                try {
                    UtilCommon.logFireBaseEvents( context, "tap_referred_user", "", "", "");
                } catch ( Exception e ) {
                    e.printStackTrace();
                }
                // getAdapterPosition gives the item's current position in the adapter, which can
                // differ from the position it was bound at.
                ReferralDetail referralDetail = referralDetailList.get( getAdapterPosition() );

                // arrowDown true means collapsed: a tap then shows the panel with rotation 360 and
                // clears the flag; otherwise it hides the panel, rotates to 180 and sets the flag.
                if( referralDetail.isArrowDown() ) {
                    referralDetail.setArrowDown( false );
                    ivDropDownArrow.setRotation( 360 );
                    llFriendsTrackStatus.setVisibility( View.VISIBLE );
                } else {
                    referralDetail.setArrowDown( true );
                    ivDropDownArrow.setRotation( 180 );
                    llFriendsTrackStatus.setVisibility( View.GONE );
                }
            }
        }
    }
}
