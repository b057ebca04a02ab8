/*
 * Shows a study screen as two stacked rows, each holding its own nested vertical list. Row 0 lists
 * the study progress items passed in, and row 1 lists offline watched videos for the session's
 * selected class. Both rows appear only while the progress list is non-empty. Each row slides in
 * from the left on its first bind, tracked by lastPosition, and the slide is cleared when the
 * row's view is detached.
 */
package com.com.em.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Adapters.Adapter_Dashboard_watchedVideo;
import com.Mivinex.Sysavan.Adapters.Adapter_Last_Watched_Video;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.Model_Last_Watched_Item;
import com.Mivinex.Sysavan.Models.Model_StudyProgress;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.SetImage;
import com.com.em.db.LoliPopCommentsDataSource;

import java.util.ArrayList;

public class Adapter_Fragment_Study extends RecyclerView.Adapter<Adapter_Fragment_Study.ViewHolder> {

    Adapter_Dashboard_watchedVideo adapter_roww;

    /**
     * Highest position animated so far; starting at -1 lets row 0 animate on its first bind.
     */
    int lastPosition = -1;
    /**
     * Maps a position to a view type, so positions 0 and 1 give types 0 and 1. getItemCount never
     * returns more than 2, so index 2 is not reached through it.
     */
    int list_type[] = {0, 1, 2};

    SetImage setImage;

    ArrayList<Model_Last_Watched_Item> list_data_watched = new ArrayList<>();
    String user_id;


    private Context mContext;
    SharedPreferences pref;
    ArrayList<Model_StudyProgress> list_data;
    MyDataBaseManager_PPU dbhlpr;

    /**
     * Only stores references and creates helpers; nothing is queried here, because row 1 loads its
     * data when it is bound.
     */
    public Adapter_Fragment_Study(Context context, ArrayList<Model_StudyProgress> data, String user_id) {
        this.mContext = context;
        this.list_data = data;
        setImage = new SetImage();
        this.user_id = user_id;
        dbhlpr = new MyDataBaseManager_PPU(mContext);
        pref = SharedPrefrences.getPreferences(mContext);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHholder = null;
        View view = null;
        // Both types inflate the same row layout and tag the view with its type; the ViewHolder
        // then picks the heading style from that type.
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_layout_row, parent, false);
            view.setTag(viewType);
        } else if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_layout_row, parent, false);
            view.setTag(viewType);
        }
        viewHholder = new ViewHolder(view, viewType);

        return viewHholder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (position == 0) {
            // A new nested adapter over the same progress list is built on every bind of row 0.
            Adapter_Study_Progress_Report progress_adapter = new Adapter_Study_Progress_Report(mContext, list_data);
            holder.rec1.setNestedScrollingEnabled(false);
            holder.rec1.setAdapter(progress_adapter);
        } else if (position == 1) {
            // Row 1 opens the data source and queries offline watched videos for the selected
            // class on every bind, then closes it. Any exception is logged and the heading is
            // hidden, as when there are no watched videos.
            try {
                LoliPopCommentsDataSource commentsDataSource = new LoliPopCommentsDataSource(mContext, "", "");
                commentsDataSource.open();
                // The class id is read from the shared static session bean, so that bean must be
                // set before row 1 binds. If it is null, the resulting exception is caught below
                // and the heading is hidden.
                ArrayList<Model_Last_Watched_Item> watchedItemArrayList = commentsDataSource.getAllOfflineWatchVideo(GlobalAppClass.studentSessionBean.getSelected_class_id());
                commentsDataSource.close();
                if (watchedItemArrayList != null && watchedItemArrayList.size() > 0) {
                    holder.itemTitle_two.setVisibility(View.VISIBLE);
                    Adapter_Last_Watched_Video adapter_roww = new Adapter_Last_Watched_Video(mContext, watchedItemArrayList);
                    holder.rec1.setNestedScrollingEnabled(false);
                    holder.rec1.setAdapter(adapter_roww);

                } else {
                    holder.itemTitle_two.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // The exception is logged under this class's name, and the row stays without a
                // heading.
                Log.e("Adapter_Fragment_Study", "Could not load watched videos", e);
                holder.itemTitle_two.setVisibility(View.GONE);
            }
        }

        setAnimation(holder.itemView, position);
        // Like setAnimation, this only raises lastPosition. For example, binding 1 and then 0
        // does not make row 1 slide in again on its next bind.
        lastPosition = Math.max(lastPosition, position);

    }

    @Override
    public int getItemCount() {
        // Returns two fixed rows whenever there is progress data and none otherwise, so watched
        // videos are not shown when the progress list is empty.
        return list_data.size() > 0 ? 2 : 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rec1;
        TextView itemTitle_two, item_sub;
        ImageView img;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            rec1 = (RecyclerView) itemView.findViewById(R.id.recycler1);
            itemTitle_two = (TextView) itemView.findViewById(R.id.itemTitle_two);
            item_sub = (TextView) itemView.findViewById(R.id.item_sub);


            // Type 0 hides both headings, type 1 shows the bold fixed heading (its text begins
            // with a space as written), and type 2 only looks up an image view.
            if (viewType == 0) {
                item_sub.setVisibility(View.GONE);
                itemTitle_two.setVisibility(View.GONE);
            } else if (viewType == 1) {
                item_sub.setVisibility(View.GONE);
                itemTitle_two.setVisibility(View.VISIBLE);
                itemTitle_two.setText(" Recently learnt chapters");
                itemTitle_two.setTypeface(null, Typeface.BOLD);
                itemTitle_two.setPadding(0, 10, 0, 0);
            } else if (viewType == 2) {
                img = (ImageView) itemView.findViewById(R.id.img_func_fact);
            }


            // The layout manager and animator are set once per holder, so each bind only swaps the
            // nested adapter.
            rec1.setLayoutManager(new LinearLayoutManager(mContext));
            rec1.setItemAnimator(new DefaultItemAnimator());


        }

        public void clearAnimation() {
            itemView.clearAnimation();
        }

    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        // Cancels any running slide-in when a row's view leaves the window, so the view is not
        // left mid-animation when it returns.
        holder.clearAnimation();
    }

    @Override
    public int getItemViewType(int position) {
        return list_type[position];
    }

    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            // Example: on first layout, row 0 binds with lastPosition -1 and slides in, leaving 0.
            // Row 1 then slides in, leaving 1, and later binds of either row are not animated.
            Animation animation_left = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation_left);
            lastPosition = position;
        }
    }
}
