/*
 * Shows a performance screen as two stacked rows, each holding its own nested vertical list. Row 0
 * lists the performance report items passed in, and row 1 lists recently taken tests, read from
 * the database once in the constructor for the given user. Both rows are shown only while the
 * performance list is non-empty. Each row slides in from the left on its first bind, tracked
 * through lastPosition, and the slide is cleared when the row's view leaves the window.
 */
package com.com.em.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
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

import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.Model_Performance_Report;
import com.Mivinex.Sysavan.Models.Model_Recently_Test;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.SetImage;

import java.util.ArrayList;

public class Adapter_Fragment_Performance extends RecyclerView.Adapter<Adapter_Fragment_Performance.ViewHolder> {


    Intent intent;

    SetImage setImage;

    /**
     * Highest position animated so far; starting at -1 lets row 0 animate on its first bind.
     */
    int lastPosition = -1;
    String user_id;
    private Context mContext;
    SharedPreferences pref;
    ArrayList<Model_Performance_Report> list_data;
    MyDataBaseManager_PPU dbhlpr;
    /**
     * Maps a position to a view type: position 0 gives type 0 and position 1 gives type 1.
     * getItemCount never exceeds 2, so index 2 is not reached through it.
     */
    int list_type[] = {0, 1, 2};

    /**
     * Starts empty, so the size check in onBindViewHolder still works when the constructor finds
     * no rows or fails.
     */
    private ArrayList<Model_Recently_Test> list_data_recent_test = new ArrayList<>();

    public Adapter_Fragment_Performance(Context context, ArrayList<Model_Performance_Report> data, String user_id) {
        this.mContext = context;
        pref = SharedPrefrences.getPreferences(mContext);
        this.list_data = data;
        setImage = new SetImage();
        this.user_id = user_id;
        dbhlpr = new MyDataBaseManager_PPU(mContext);
        Cursor cursor = null;
        try {
            cursor = dbhlpr.getRecentTakenTest(user_id);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    Model_Recently_Test model_recently_test_obj = new Model_Recently_Test();
                    // Each cursor row replaces the whole list with the tests parsed from its
                    // recent_taken_test__data column, so with several rows only the last row's
                    // tests remain.
                    list_data_recent_test = model_recently_test_obj.getRecentlyTestReport(cursor.getString(cursor.getColumnIndex("recent_taken_test__data")), mContext, user_id);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
        } finally {
            // Reached whether loading finished or threw. An exception ends the loop early and
            // leaves the list as it was last assigned, and the cursor is closed in either case.
            if (cursor != null) {
                cursor.close();
            }
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHholder = null;
        View view = null;
        // Both types inflate the same row layout and tag the view with its type; the ViewHolder
        // then styles the heading according to that type.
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
            Adapter_Performance_Progress_Report progress_adapter = new Adapter_Performance_Progress_Report(mContext, list_data);
            holder.rec1.setNestedScrollingEnabled(false);
            holder.rec1.setAdapter(progress_adapter);
        } else if (position == 1) {
            // Row 1's heading is hidden when there are no recent tests, so an empty row shows no
            // title.
            if (list_data_recent_test != null && list_data_recent_test.size() > 0) {
                holder.itemTitle_two.setVisibility(View.VISIBLE);
                holder.rec1.setNestedScrollingEnabled(false);
                Adapter_Recent_Test adapter_recent = new Adapter_Recent_Test(mContext, list_data_recent_test);
                holder.rec1.setAdapter(adapter_recent);

            } else {
                holder.itemTitle_two.setVisibility(View.GONE);
            }
        }

        setAnimation(holder.itemView, position);
        // Like setAnimation, this only raises lastPosition. For example, binding 1 and then 0
        // leaves it at 1, so binding 1 again does not slide it in again.
        lastPosition = Math.max(lastPosition, position);

    }

    @Override
    public int getItemCount() {
        // Returns two fixed rows whenever there is performance data and none otherwise, so recent
        // tests are not shown when the performance list is empty.
        return list_data.size() > 0 ? 2 : 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RecyclerView rec1;
        TextView itemTitle_two, item_sub;
        ImageView img;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            rec1 = (RecyclerView) itemView.findViewById(R.id.recycler1);
            itemTitle_two = (TextView) itemView.findViewById(R.id.itemTitle_two);
            item_sub = (TextView) itemView.findViewById(R.id.item_sub);


            // Type 0 hides both headings, type 1 shows the fixed bold heading, and type 2 only
            // looks up an image view.
            if (viewType == 0) {
                item_sub.setVisibility(View.GONE);
                itemTitle_two.setVisibility(View.GONE);
            } else if (viewType == 1) {
                item_sub.setVisibility(View.GONE);
                itemTitle_two.setVisibility(View.VISIBLE);
                itemTitle_two.setText("Recently Taken Tests");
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

        @Override
        public void onClick(View v) {

        }
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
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
