/*
 * Binds a list of SchedulerCalenderBean items to RecyclerView rows, each showing a combined
 * super-subject and subject name and a start time passed through Util.convert24To12hourFormate.
 * RecyclerView calls onCreateViewHolder to inflate a row, whose ViewHolder caches its two text
 * views and container, then calls onBindViewHolder for each position. Each bind also runs
 * setAnimation, which slides a row in from the left only when its position is higher than any
 * animated before, tracked in lastPosition across all binds.
 */
package com.com.em.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.com.em.bean.SchedulerCalenderBean;
import com.com.em.util.Util;

import java.util.ArrayList;

public class CalenderScheduleAdapter extends RecyclerView.Adapter<CalenderScheduleAdapter.ViewHolder> {

    public byte screenCode;

    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on its first bind.
     */
    private int lastPosition = -1;
    /**
     * Kept by reference from the constructor, so the caller's later edits to the list show up only
     * once RecyclerView is notified.
     */
    private ArrayList<SchedulerCalenderBean> al_BoardClassSubjectBean;
    private Context context;

    public CalenderScheduleAdapter(ArrayList<SchedulerCalenderBean> al_BoardClassSubjectBean, Context context) {
        Log.e("EM", "SubjectsAdapter ::Const");
        this.al_BoardClassSubjectBean = al_BoardClassSubjectBean;
        this.context = context;
        this.screenCode = screenCode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.e("EM", "SubjectsAdapter ::onCreateViewHolder");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.scheduler_row_view, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;

    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Log.e("EM", "SubjectsAdapter ::onBindViewHolder");
        SchedulerCalenderBean currentMeal = al_BoardClassSubjectBean.get(position);
        // Title is built as "<super subject> : <subject>", e.g. "Science" and "Physics" give
        // "Science : Physics".
        holder.schedule_name.setText(currentMeal.getSuperSubjectName() + " : " + currentMeal.getSubjectName());
        holder.schedule_date.setText(Util.convert24To12hourFormate(currentMeal.getScheduleStartTime()));
        setAnimation(holder.row_container, position);
    }


    @Override
    public int getItemCount() {
        Log.e("EM", "CalenderscheduleAdapter ::getItemCount  " + al_BoardClassSubjectBean.size());
        // Read on every call, so the list must be non-null from construction on.
        return al_BoardClassSubjectBean.size();

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView schedule_name;
        public TextView schedule_date;
        public LinearLayout row_container;

        public ViewHolder(View view) {
            super(view);
            schedule_name = (TextView) view.findViewById(R.id.sch_name);
            schedule_date = (TextView) view.findViewById(R.id.sch_date);
            row_container = (LinearLayout) view.findViewById(R.id.rel_subject_background);
        }
    }


    /**
     * Rows bound at 0, 1, 2 each animate, but rebinding 1 after scrolling back does not, since 1
     * is not above lastPosition 2.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * getIdentifier returns 0 when no resource matches; -1 comes back only when the lookup throws.
     */
    public int getResourceId(String pVariableName, String pResorceType, String pPackageName) {
        try {
            return context.getResources().getIdentifier(pVariableName,
                    pResorceType, pPackageName);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
}
