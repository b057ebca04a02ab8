/*
 * Lists proctoring warnings and announcements, each row numbered from 1 with the warning message
 * and a side label. Items marked new show a "new" label in one colour; the others show the
 * warning's time in another. updateList swaps in a new list and redraws every row.
 */
package com.Mivinex.Sysavan.proctoring.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.proctoring.model.ProctoringWarningAndAnnouncementModelResponse;

import java.util.ArrayList;

public class ProcWarningAndAnnoucementAdapter extends RecyclerView.Adapter<ProcWarningAndAnnoucementAdapter.ProcWarningAndAnnoucementViewHolder> {

    Context mContext;
    ArrayList<ProctoringWarningAndAnnouncementModelResponse> mProctoringWarningAndAnnouncementModelArraylist;

    public ProcWarningAndAnnoucementAdapter(Context context) {
        this.mContext = context;
        mProctoringWarningAndAnnouncementModelArraylist = new ArrayList<>();
    }

    @NonNull
    @Override
    public ProcWarningAndAnnoucementViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_proc_warning_and_annoucement, parent, false);
        return new ProcWarningAndAnnoucementViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProcWarningAndAnnoucementViewHolder holder, int position) {
        // Numbering is 1-based: position 0 with message "Camera off" shows "1. Camera off".
        holder.mWarningAndAnnocement.setText((position + 1) + ". " + mProctoringWarningAndAnnouncementModelArraylist.get(position).getWarning().getMessage());
        // Both branches set text and colour because rows are recycled; setting only one would
        // leave a previous row's colour in place.
        if (mProctoringWarningAndAnnouncementModelArraylist.get(position).isNew()) {
            holder.mWarningAndAnnocementTime.setText(mContext.getString(R.string.new_string));
            holder.mWarningAndAnnocementTime.setTextColor(mContext.getResources().getColor(R.color.color_1492E6));
        }else {
            holder.mWarningAndAnnocementTime.setText(mProctoringWarningAndAnnouncementModelArraylist.get(position).getWarning().getTime());
            holder.mWarningAndAnnocementTime.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }

    }

    @Override
    public int getItemCount() {
        // A null list passed to updateList counts as zero rows.
        return mProctoringWarningAndAnnouncementModelArraylist != null ? mProctoringWarningAndAnnouncementModelArraylist.size() : 0;
    }

    public class ProcWarningAndAnnoucementViewHolder extends RecyclerView.ViewHolder {
        TextView mWarningAndAnnocementTime, mWarningAndAnnocement;

        public ProcWarningAndAnnoucementViewHolder(@NonNull View itemView) {
            super(itemView);
            mWarningAndAnnocementTime = itemView.findViewById(R.id.tv_time);
            mWarningAndAnnocement = itemView.findViewById(R.id.tv_warning_and_annoucement);
        }
    }

    /**
     * Keeps the caller's list rather than a copy.
     */
    public void updateList(ArrayList<ProctoringWarningAndAnnouncementModelResponse> mModelArrayList) {
        this.mProctoringWarningAndAnnouncementModelArraylist = mModelArrayList;
        notifyDataSetChanged();
    }
}
