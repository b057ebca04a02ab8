/*
 * Supplies a fixed two-row list, with a worksheet row at position 0 and a homework row at position
 * 1, and reports taps through the OnAdditionalGoalClick callback passed to the constructor. Titles
 * and icons are loaded from the supplied context, while rows are inflated with the parent's
 * context.
 */
package com.Mivinex.india_new_jan_2019.snap.milestone;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;

public class AdditionalGoalsAdapter extends RecyclerView.Adapter<AdditionalGoalsAdapter.AdditionalViewHolder> {

    Context context;
    OnAdditionalGoalClick callback;

    public AdditionalGoalsAdapter(Context context, OnAdditionalGoalClick callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public AdditionalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.additional_goals_item_view, parent, false);
        return new AdditionalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdditionalViewHolder holder, int position) {
        // Any position other than 0 gets the homework title and icon, so only the first row is the
        // worksheet.
        if (position == 0) {
            holder.titleTv.setText(context.getString(R.string.worksheet));
            holder.iconIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.worksheet_icon));
        } else {
            holder.titleTv.setText(context.getString(R.string.homework));
            holder.iconIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sma_homework));
        }
    }

    @Override
    public int getItemCount() {
        // Fixed count; the activity's click handling treats position 0 as the worksheet and every
        // other position as homework.
        return 2;
    }

    public class AdditionalViewHolder extends RecyclerView.ViewHolder {

        TextView titleTv;
        ImageView iconIv;

        public AdditionalViewHolder(View itemView) {
            super(itemView);

            iconIv = (ImageView) itemView.findViewById(R.id.goal_iv);
            titleTv = (TextView) itemView.findViewById(R.id.goal_title_tv);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the row's current position as laid out, which the callback maps to a
                    // screen.
                    callback.onAdditionalGoalClick(getLayoutPosition());
                }
            });
        }
    }

    public interface OnAdditionalGoalClick {
        void onAdditionalGoalClick(int pos);
    }
}
