/*
 * Lists subjects by name and passes the tapped subject's name to a SubjectClickListener. Only the
 * name is sent, so listeners find the subject by name, not by position or id.
 */
package com.Mivinex.india_new_jan_2019.eyse.eyseReport.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.models.SubjectDetailAnalysisModel;

import java.util.List;

public class SubjectSelectionAdapter extends RecyclerView.Adapter<SubjectSelectionAdapter.ViewHolder> {

    private List<SubjectDetailAnalysisModel> subjectList;
    private SubjectClickListener listener;

    public SubjectSelectionAdapter(List<SubjectDetailAnalysisModel> subjectList, SubjectClickListener listener) {
        this.subjectList = subjectList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public SubjectSelectionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.eyse_report_selection_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SubjectSelectionAdapter.ViewHolder holder, final int position) {
        final SubjectDetailAnalysisModel subjectModel = subjectList.get(position);
        holder.subject_name.setText(subjectModel.getSubject_name());
        // The click listener is set again on each bind and captures that row's model, so a
        // recycled holder reports the subject bound to it last.
        holder.itemView.setOnClickListener(v -> listener.onSubjectClickListener(subjectModel.getSubject_name()));
    }

    @Override
    public int getItemCount() {
        // The list is read directly and must not be null.
        return subjectList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView subject_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            subject_name = itemView.findViewById(R.id.subject_name);
        }
    }

    /**
     * Receives the subject name exactly as the row shows it.
     */
    public interface SubjectClickListener {
        void onSubjectClickListener(String subjectName);
    }
}
