/*
 * Lists the sessions of one timetable day, one row per BatchTimeTableDetailModel, each showing the
 * subject and a start-end time label. The module mode given at construction picks the row layout
 * in onCreateViewHolder and the time label's font and colours in onBindViewHolder. The from string
 * matters only in the School at Home mode, where the value "switch" (compared ignoring case)
 * selects a second colour pair. BatchDaysAdapter builds one of these adapters for each day row and
 * passes on its own mode and from values.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.BatchTimeTableDetailModel;
import com.com.em.managers.GenericFontManager;

import java.util.ArrayList;

public class BatchDayDetailsAdapter extends RecyclerView.Adapter<BatchDayDetailsAdapter.BatchViewHolder> {
    private Context context;
    private ArrayList<BatchTimeTableDetailModel> batchTimeTableDetailList;
    /**
     * Module mode compared against PPUConstants values: only BridgeCourseModuleMode changes the
     * layout, while FoundationModuleMode and SchoolAtHomeModuleMode change the time label styling.
     */
    private int batchForCase;
    /**
     * Must be non-null when the mode is SchoolAtHomeModuleMode, because bind calls
     * equalsIgnoreCase on it.
     */
    private String from = "";

    public BatchDayDetailsAdapter(Context context, ArrayList<BatchTimeTableDetailModel> batchTimeTableDetailList, int batchForCase, String from) {
        this.context = context;
        this.batchTimeTableDetailList = batchTimeTableDetailList;
        this.batchForCase = batchForCase;
        this.from = from;
    }

    @NonNull
    @Override
    public BatchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        if (batchForCase == PPUConstants.BridgeCourseModuleMode) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_batch_day_details_bridge, parent, false);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_batch_day_details, parent, false);
        }
        return new BatchViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull BatchViewHolder holder, int position) {
        // In modes other than Foundation and School at Home, the time label keeps the font and
        // colours of the inflated layout. Since the mode is fixed for the adapter, every row is
        // styled the same way.
        if (batchForCase == PPUConstants.FoundationModuleMode) {
            GenericFontManager.setFontFamily(context, holder.txt_session_time, 3);
            holder.txt_session_time.setBackgroundColor(Color.parseColor("#FFDEEEF8"));
            holder.txt_session_time.setTextColor(Color.parseColor("#029EB2"));
        } else if (batchForCase == PPUConstants.SchoolAtHomeModuleMode) {
            GenericFontManager.setFontFamily(context, holder.txt_session_time, 3);
            if (from.equalsIgnoreCase("switch")) {
                holder.txt_session_time.setBackgroundColor(Color.parseColor("#FEF2DC"));
                holder.txt_session_time.setTextColor(Color.parseColor("#FE5256"));
            } else {
                holder.txt_session_time.setBackgroundColor(Color.parseColor("#FFFFFF"));
                holder.txt_session_time.setTextColor(Color.parseColor("#1A70AF"));
            }
        }
        holder.txt_session_subject.setText(batchTimeTableDetailList.get(position).getClass_subject());
        // Joins the two strings with a hyphen and no other formatting, so a start of "10:00" and
        // an end of "11:00" give "10:00-11:00".
        holder.txt_session_time.setText(batchTimeTableDetailList.get(position).getClass_start_time() + "-" + batchTimeTableDetailList.get(position).getClass_end_time());
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0, so a null list shows no rows instead of
        // failing.
        return batchTimeTableDetailList != null && batchTimeTableDetailList.size() > 0 ? batchTimeTableDetailList.size() : 0;
    }

    class BatchViewHolder extends RecyclerView.ViewHolder {
        TextView txt_session_subject, txt_session_time;

        private BatchViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_session_subject = itemView.findViewById(R.id.txt_session_subject);
            txt_session_time = itemView.findViewById(R.id.txt_session_time);
            // The subject font does not depend on the mode, so it is set once per holder here; the
            // time label font is set during binding.
            GenericFontManager.setFontFamily(context, txt_session_subject, 3);
        }
    }
}
