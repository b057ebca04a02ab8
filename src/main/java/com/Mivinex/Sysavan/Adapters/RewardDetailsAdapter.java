/*
 * Shows each RewardDetail as a row with the friend's name and the rupee amount of the referral
 * reward. onBindViewHolder reads the item at the row's position and fills both texts. The holder
 * applies fonts once, when it is created.
 */
package com.Mivinex.Sysavan.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Models.webservice.RewardDetail;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.StringHandler;
import com.Mivinex.Sysavan.Utils;
import com.com.em.managers.GenericFontManager;

import java.util.List;

public class RewardDetailsAdapter extends RecyclerView.Adapter<RewardDetailsAdapter.RewardDetailsViewHolder> {

    private List<RewardDetail> rewardDetailList;
    private Context context;

    public RewardDetailsAdapter(Context context, List<RewardDetail> rewardDetailList) {

        this.context = context;
        this.rewardDetailList = rewardDetailList;
    }

    @NonNull
    @Override
    public RewardDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reward_detail, parent, false);
        return new RewardDetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RewardDetailsViewHolder holder, int position) {

        RewardDetail rewardDetail = rewardDetailList.get(position);
        holder.tvFriendsName.setText(rewardDetail.getFriendsName());
        // An empty amount clears the value text. Otherwise "500" shows as the rupee
        // sign, a space and "500".
        if( StringHandler.doesStringContainData( rewardDetail.getReferralAmountInr() ) ) {
            holder.tvTotalRewardsValue.setText("\u20b9 " + rewardDetail.getReferralAmountInr());
        } else {
            // Clearing matters because a recycled row would otherwise keep the amount of the item
            // it showed before.
            holder.tvTotalRewardsValue.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows when Utils.doesCollectionContainData fails, otherwise the list size.
        return Utils.doesCollectionContainData(rewardDetailList) ? rewardDetailList.size() : 0;
    }


     /**
      * Inner rather than static, so the constructor can use the adapter's context for fonts.
      */
     class RewardDetailsViewHolder extends RecyclerView.ViewHolder {

        TextView tvFriendsName, tvTotalRewardsValue;

         RewardDetailsViewHolder(@NonNull View itemView) {
            super(itemView);

            tvFriendsName = itemView.findViewById(R.id.tvFriendsName);
            tvTotalRewardsValue = itemView.findViewById(R.id.tvTotalRewardsValue);
            // Selected so the name can scroll if its layout sets marquee ellipsizing.
            tvFriendsName.setSelected(true);

            // Both texts use font value 3.
            GenericFontManager.setFontFamily( context,tvFriendsName, 3 );
            GenericFontManager.setFontFamily( context,tvTotalRewardsValue, 3 );
        }
    }
}
