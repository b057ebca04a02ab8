/*
 * Builds an outer two-row list whose rows each host a nested RecyclerView. Row 0 shows study
 * progress from the list passed in, and row 1 shows recently watched items that the constructor
 * loads once from the local database for the user. The holder hides or shows the row titles by
 * view type, and bind attaches a new nested adapter each time. When the progress list is empty the
 * outer list shows no rows, so the watched items are not shown either.
 */
package com.Mivinex.Sysavan.Adapters;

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
import com.Mivinex.Sysavan.Models.Model_Last_Watched_Item;
import com.Mivinex.Sysavan.Models.Model_StudyProgress;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.SetImage;

import java.util.ArrayList;

public class Adapter_Nested_Progress_Syllabus extends RecyclerView.Adapter<Adapter_Nested_Progress_Syllabus.ViewHolder> {

    private Context mContext;
    int lastPosition =-1;
    ArrayList<Model_StudyProgress> list_data=new ArrayList<Model_StudyProgress>();
    SetImage setImage;
    Intent intent;
    String user_id;
    MyDataBaseManager_PPU dbhlpr;
    SharedPreferences pref;
    /**
     * Maps adapter position straight to view type; getItemCount never exceeds 2, so only types 0
     * and 1 are reached.
     */
    int [] list_type={0,1,2};
    Adapter_Dashboard_watchedVideo adapter_roww;
    /**
     * Starts empty, so row 1 gets an empty list when the database returns no rows.
     */
    ArrayList<Model_Last_Watched_Item> list_data_watched =new ArrayList<Model_Last_Watched_Item>();
    public Adapter_Nested_Progress_Syllabus(Context context,ArrayList<Model_StudyProgress> list,String user_id)
    {
        this.mContext =context;
        this.list_data=list;
         setImage =new SetImage();
        this.user_id =user_id;
        dbhlpr = new MyDataBaseManager_PPU(mContext);
        pref = SharedPrefrences.getPreferences(mContext);
        // Each cursor row's "recent_watched_data" text is parsed by fetchList, and the result
        // replaces list_data_watched, so after the loop it holds the list from the last row. The
        // cursor is closed once reading ends.
        Cursor cr = dbhlpr.getRecetWatchedVide(user_id);
        if (cr != null && cr.getCount()>0) {
            cr.moveToFirst();
            while (cr.isAfterLast() == false) {
                Model_Last_Watched_Item model_last_watched_item = new Model_Last_Watched_Item();
                 list_data_watched = model_last_watched_item.fetchList(cr.getString(cr.getColumnIndex("recent_watched_data")),
                        mContext,user_id);
                cr.moveToNext();
            }
        }
        if (cr != null) {
            cr.close();
        }
    }
    /**
     * Types 0 and 1 use the same row layout; the holder changes only which titles show.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        if (viewType == 0) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_layout_row, parent, false);
            v.setTag(Integer.valueOf(viewType));
        } else if(viewType == 1) {

             v = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_layout_row, parent, false);
            v.setTag(Integer.valueOf(viewType));
            return new ViewHolder(v,viewType);
        }
        return new ViewHolder(v,viewType);
          }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A new nested adapter is created on every bind of position 0 or 1, so the inner list
        // always reflects the current data fields.
        if(position == 0) {

            Adapter_Study_Progress adapter_study_progress = new Adapter_Study_Progress(mContext,list_data);
            // Disabling nested scrolling makes the inner list move with the outer one instead of
            // scrolling on its own.
            holder.rec1.setNestedScrollingEnabled(false);
            holder.rec1.setAdapter(adapter_study_progress);
        }
        else if(position == 1) {
            Adapter_Last_Watched_Video adapter_last_watched_video = new Adapter_Last_Watched_Video(mContext,list_data_watched);
            holder.rec1.setNestedScrollingEnabled(false);
            holder.rec1.setAdapter(adapter_last_watched_video);
        }


        // lastPosition is then set to this position even when it is lower, so after binding 1 then
        // 0, binding 1 again animates once more.
        setAnimation(holder.itemView, position);
        lastPosition=position;
    }

    @Override
    public int getItemCount() {
        // Two rows when there is any study progress, otherwise zero.
        return list_data.size() > 0 ? 2 : 0;
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        holder.clearAnimation();

    }

    @Override
    public int getItemViewType(int position) {
        // The position is used as an index into list_type.
        return list_type[position];
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView item_sub,itemTitle_two;
        RecyclerView rec1;
        ImageView img;
        public ViewHolder(View v,  int viewType){
            super(v);
            rec1 = (RecyclerView) v.findViewById(R.id.recycler1);
            itemTitle_two = (TextView) v.findViewById(R.id.itemTitle_two);
            item_sub = (TextView) v.findViewById(R.id.item_sub);
            // Type 0 hides both titles; type 1 shows " Recently learnt chapters" only when watched
            // items were loaded, checked once when the holder is created.
            if (viewType == 0) {
                item_sub.setVisibility(View.GONE);
                itemTitle_two.setVisibility(View.GONE);
            } else if(viewType == 1) {
                if(list_data_watched !=null && list_data_watched.size() >0 ){ itemTitle_two.setVisibility(View.VISIBLE);}
                else {itemTitle_two.setVisibility(View.GONE);}
                item_sub.setVisibility(View.GONE);
                itemTitle_two.setText(" Recently learnt chapters");
                itemTitle_two.setTypeface(null, Typeface.BOLD);
                // Adds 10 pixels of top padding to separate the title from the row above.
                itemTitle_two.setPadding(0,10,0,0);

            }
            else if(viewType == 2) {
                img = (ImageView) v.findViewById(R.id.img_func_fact);
            }
            // Each holder's nested list gets a vertical LinearLayoutManager before any adapter is
            // set in bind.
            rec1.setLayoutManager(new LinearLayoutManager(mContext));
            rec1.setItemAnimator(new DefaultItemAnimator());

        }

        public void clearAnimation()
        {
            itemView.clearAnimation();
        }



        @Override
        public void onClick(View v) {

        }
    }
    /**
     * Slides the row in from the left only when its position is above lastPosition.
     */
    private void setAnimation(View viewToAnimate, int position)
    {
        if (position > lastPosition)
        {
            Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }
}
