/*
 * Fills the dashboard grid with component cards, or with shimmering skeleton cards while no data
 * has arrived. getItemCount returns the real size once the list has items, and otherwise 4
 * placeholder rows, or 6 on a tablet. Each bind checks the list size again to choose between
 * content and skeleton, and updateList swaps in new data and rebinds everything. Card taps only
 * log the position stored in the card's tag.
 */
package com.Mivinex.Sysavan.Adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.CustomView.ShimmerLayout;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.ComponentModel;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.SetImage;
import com.appeaser.imagetransitionlibrary.TransitionImageView;

import java.util.ArrayList;

public class Adapter_Dashboard_ComponetnList extends RecyclerView.Adapter<Adapter_Dashboard_ComponetnList.ViewHolder> {

    private Context mContext;
    private ArrayList<ComponentModel> list_data;
    Intent intent;
    /**
     * Set only through updateList.
     */
    private String class_id;
    SharedPreferences pref;
    int lastPosition = -1;
    SetImage setImage;

    public Adapter_Dashboard_ComponetnList(Context mContext, ArrayList<ComponentModel> list_data, String class_id) {
        this.mContext = mContext;
        this.pref = SharedPrefrences.getPreferences(mContext);
        this.list_data = list_data;
        this.setImage = new SetImage();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_video_count, txt_package_title;
        RelativeLayout tvTitle, tvTitle1;
        TransitionImageView img;
        ImageView user_back;
        CardView parent_card;
        ShimmerLayout shimmer_layout;
        ProgressBar seekBar_test;

        public ViewHolder(View view) {
            super(view);
            this.txt_package_title = (TextView) view.findViewById(R.id.txt_package_title);
            this.img = (TransitionImageView) view.findViewById(R.id.user_pic_editor);
            this.user_back = (ImageView) view.findViewById(R.id.user_back);
            this.txt_video_count = (TextView) view.findViewById(R.id.txt_video_count);
            this.parent_card = (CardView) view.findViewById(R.id.parent_card);
            this.seekBar_test = (ProgressBar) view.findViewById(R.id.seekBar_test);
            this.tvTitle = (RelativeLayout) view.findViewById(R.id.tvTitle);
            this.tvTitle1 = (RelativeLayout) view.findViewById(R.id.tvTitle1);
            this.shimmer_layout = (ShimmerLayout) view.findViewById(R.id.shimmer_layout);
            // Every new holder starts shimmering, so it looks like it is loading until a bind with
            // data stops the shimmer.
            this.shimmer_layout.startShimmerAnimation();
            // The listener is attached once per holder and reads the position from the tag at tap
            // time, so it stays correct after the holder is recycled.
            this.parent_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Log.e("EM", "Item Clicked--->Adapter_Dashboard_ComponentList");
                        // A card that was never bound with data has no tag, so getTag() is null;
                        // the exception is swallowed and only the first line is logged.
                        Log.e("EM", "Item Clicked--->Adapter_Dashboard_ComponentList:::" + Integer.parseInt(v.getTag().toString()));
                    } catch (Exception e) {
                    }
                }
            });
        }

        public void clearAnimation() {
            this.itemView.clearAnimation();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflt_dashboard_subject, parent, false);
        // Stores the view type, which is 0 because no other view types are declared.
        itemView.setTag(Integer.valueOf(viewType));
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // With an empty list, every row is a skeleton, whichever position is bound.
        if (this.list_data.size() > 0) {
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.shimmer_layout.setVisibility(View.GONE);
            holder.shimmer_layout.stopShimmerAnimation();
            holder.txt_package_title.setText(this.list_data.get(position).getComponent_name());
            // The background drawable is built by SetImage from the component name and the model's
            // color.
            holder.user_back.setImageDrawable(this.setImage.getRandomColorDrawable(this.list_data.get(position).getComponent_name(), this.list_data.get(position).getColor()));
            holder.img.setImageResource(this.list_data.get(position).getResource_id());
            holder.txt_video_count.setText("55 Videos");
            // The progress bar stays hidden on content cards.
            holder.seekBar_test.setVisibility(View.GONE);

            // The tag is the position that the click listener parses.
            holder.parent_card.setTag(Integer.valueOf(position));
        }
        else {
            // The title block is hidden, so only the shimmer shows in skeleton rows.
            holder.tvTitle.setVisibility(View.GONE);
            holder.shimmer_layout.setVisibility(View.VISIBLE);
            holder.shimmer_layout.startShimmerAnimation();
        }
        // Records the most recently bound position on every bind, whether the row shows content or
        // a skeleton.
        this.lastPosition = position;
    }

    @Override
    public int getItemCount() {
        // With an empty list a phone shows 4 skeleton cards and a tablet 6, while a list of 3
        // items shows exactly 3.
        int count = 4;
        if (Device_info.isTablet(this.mContext)) {
            count = 6;
        }
        return this.list_data.size() > 0 ? this.list_data.size() : count;
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        // Stops any running animation when a card leaves the window, so a recycled card starts
        // clean.
        holder.clearAnimation();
    }

    private void setAnimation(View viewToAnimate, int position) {
        if (position > this.lastPosition) {
            viewToAnimate.startAnimation(AnimationUtils.loadAnimation(this.mContext, android.R.anim.slide_in_left));
            this.lastPosition = position;
        }
    }

    /**
     * Keeps the passed list itself rather than a copy, then rebinds every row, which turns
     * skeleton cards into content once the list has items.
     */
    public void updateList(ArrayList<ComponentModel> list_data, String class_id) {
        this.list_data = list_data;
        this.class_id = class_id;
        notifyDataSetChanged();
    }
}
