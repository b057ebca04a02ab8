/*
 * Shows a weekly timetable as one row per BatchTimeTableModel day. Each row has a day-name label,
 * taken from Global_Date.getDayName for the day index, and a nested RecyclerView that lists that
 * day's sessions through a new BatchDayDetailsAdapter. The module mode and from string given at
 * construction pick the row layout and the label background. Both values are passed unchanged to
 * each nested adapter, so the two levels are styled alike. The nested grid's column count depends
 * on how many sessions the day has, on the mode, and on whether Device_info reports a tablet.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.Global_Date;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.BatchTimeTableDetailModel;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.BatchTimeTableModel;
import com.com.em.managers.GenericFontManager;

import java.util.ArrayList;

public class BatchDaysAdapter extends RecyclerView.Adapter<BatchDaysAdapter.BatchViewHolder> {
    private Context context;
    private ArrayList<BatchTimeTableModel> batchTimeTableList;
    private int batchForCase;
    /**
     * Matched ignoring case against "switch" in School at Home mode and forwarded to
     * BatchDayDetailsAdapter, so it must not be null in that mode.
     */
    private String from = "";

    public BatchDaysAdapter(Context context, ArrayList<BatchTimeTableModel> batchTimeTableList, int batchForCase, String from) {
        this.context = context;
        this.batchTimeTableList = batchTimeTableList;
        this.batchForCase = batchForCase;
        this.from = from;
    }

    @NonNull
    @Override
    public BatchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        if (batchForCase == PPUConstants.BridgeCourseModuleMode) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_batch_day_bridge, parent, false);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_batch_day, parent, false);
        }
        return new BatchViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull BatchViewHolder holder, int position) {
        // In modes other than the three checked here, the day label keeps the background of the
        // inflated layout.
        if (batchForCase == PPUConstants.FoundationModuleMode) {
            holder.txt_batch_day.setBackgroundResource(R.drawable.half_rectangle_foundation_corner);
        } else if (batchForCase == PPUConstants.SchoolAtHomeModuleMode) {
            if (from.equalsIgnoreCase("switch")) {
                holder.txt_batch_day.setBackgroundResource(R.drawable.half_rectangle_corner);
            } else {
                holder.txt_batch_day.setBackgroundResource(R.drawable.half_rectangle_corner_batch);
            }
        } else if (batchForCase == PPUConstants.BridgeCourseModuleMode) {
            holder.txt_batch_day.setBackgroundResource(R.drawable.half_rectangle_bridge_corner);
        }
        holder.txt_batch_day.setText(Global_Date.getDayName(batchTimeTableList.get(position).getDay_index()));
        // Days with a null or empty session list get no nested adapter.
        if (batchTimeTableList.get(position).getTableDetailModelArrayList() != null && batchTimeTableList.get(position).getTableDetailModelArrayList().size() > 0) {
            // The ArrayList copy constructor gives the nested adapter its own list, separate from
            // the model's list.
            ArrayList<BatchTimeTableDetailModel> childList = new ArrayList<>(batchTimeTableList.get(position).getTableDetailModelArrayList());
            // One or two sessions: Bridge Course uses a 2-column grid and the other modes a single
            // vertical list. Three or more sessions: 4 columns on a tablet and 2 otherwise, so 5
            // sessions on a phone fill rows of 2, 2 and 1.
            if (batchTimeTableList.get(position).getTableDetailModelArrayList().size() > 0 && batchTimeTableList.get(position).getTableDetailModelArrayList().size() <= 2) {
                if (batchForCase == PPUConstants.BridgeCourseModuleMode) {
                    holder.recycler_batch_day_details.setLayoutManager(new GridLayoutManager(context, 2, RecyclerView.VERTICAL, false));
                } else {
                    holder.recycler_batch_day_details.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                }
            } else {
                if (Device_info.isTablet(context)) {
                    holder.recycler_batch_day_details.setLayoutManager(new GridLayoutManager(context, 4, RecyclerView.VERTICAL, false));
                } else {
                    holder.recycler_batch_day_details.setLayoutManager(new GridLayoutManager(context, 2, RecyclerView.VERTICAL, false));
                }
            }
            // A new nested adapter and layout manager are created on every bind, so a recycled row
            // never keeps the sessions of the day it showed before.
            BatchDayDetailsAdapter batchDayDetailsAdapter = new BatchDayDetailsAdapter(context, childList, batchForCase, from);
            holder.recycler_batch_day_details.setAdapter(batchDayDetailsAdapter);
            batchDayDetailsAdapter.notifyDataSetChanged();
        } else {
            // Removing the adapter stops a recycled row from still showing a previous day's
            // sessions; the old layout manager stays in place.
            holder.recycler_batch_day_details.setAdapter(null);
        }
    }

    @Override
    public int getItemCount() {
        return batchTimeTableList != null && batchTimeTableList.size() > 0 ? batchTimeTableList.size() : 0;
    }

    class BatchViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recycler_batch_day_details;
        TextView txt_batch_day;

        private BatchViewHolder(@NonNull View itemView) {
            super(itemView);
            recycler_batch_day_details = itemView.findViewById(R.id.recycler_batch_day_details);
            txt_batch_day = itemView.findViewById(R.id.txt_batch_day);
            // The day label font is set once per holder, while its background is set on each bind
            // because it depends on the mode.
            GenericFontManager.setFontFamily(context, txt_batch_day, 3);
        }
    }
}
