/*
 * Shows subjects as checkboxes whose state is stored in each SubjectiveAnalysisSubjectModel. A tap
 * flips the model's checked flag, sets the box to match and redraws the row, so the models, not
 * the views, hold the selection. updateSubjectModelArrayList swaps in a new list and redraws
 * everything. Callers read the chosen subjects from the models in the list they passed in.
 */
package com.Mivinex.india_new_jan_2019.eyse.eyseReport.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.models.SubjectiveAnalysisSubjectModel;

import java.util.ArrayList;

public class SubjectiveAnalysisSubjectAdapter extends RecyclerView.Adapter<SubjectiveAnalysisSubjectAdapter.MyViewHolder> {

    private Context context;
    /**
     * Held by reference, so changes made by taps show up in the caller's list.
     */
    private ArrayList<SubjectiveAnalysisSubjectModel> subjectModelArrayList;

    public SubjectiveAnalysisSubjectAdapter(Context context, ArrayList<SubjectiveAnalysisSubjectModel> subjectModelArrayList) {
        this.context = context;
        this.subjectModelArrayList = subjectModelArrayList;
    }

    @NonNull
    @Override
    public SubjectiveAnalysisSubjectAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.eyse_report_chapter_selection_item_layout, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubjectiveAnalysisSubjectAdapter.MyViewHolder holder, int position) {
        String modelString = subjectModelArrayList.get(position).getSubjectName();
        holder.subject_checkbox.setText(modelString);
        // Both states are set on every bind because recycled holders would otherwise keep the last
        // row's tick.
        if (subjectModelArrayList.get(position).isChecked()) {
            holder.subject_checkbox.setChecked(true);
        } else {
            holder.subject_checkbox.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return subjectModelArrayList.size();
    }

    public void updateSubjectModelArrayList(ArrayList<SubjectiveAnalysisSubjectModel> subjectModelArrayList) {
        // The old list is dropped and every row is bound again from the new one.
        this.subjectModelArrayList = subjectModelArrayList;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        CheckBox subject_checkbox;

        MyViewHolder(View itemView) {
            super(itemView);
            subject_checkbox = itemView.findViewById(R.id.chapter_checkbox);
            // The listener is set once per holder and reads the row position at tap time.
            subject_checkbox.setOnClickListener(view1 -> onSubjectSelected());
        }

        private void onSubjectSelected() {
            // The new state comes from the model, not from the toggle the CheckBox already made on
            // the click, so view and model stay in step.
            if (subjectModelArrayList.get(getAdapterPosition()).isChecked()) {
                subject_checkbox.setChecked(false);
                (subjectModelArrayList.get(getAdapterPosition())).setChecked(false);
            } else {
                subject_checkbox.setChecked(true);
                (subjectModelArrayList.get(getAdapterPosition())).setChecked(true);

            }
            // Rebinds the row so its display is redrawn from the updated model.
            notifyItemChanged(getAdapterPosition());
        }
    }
}
