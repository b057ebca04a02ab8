/*
 * Shows each difficulty category as a tappable row and passes the tapped row's
 * DifficultyWiseAnalysisModel to the DifficultyClickListener given at construction; the adapter
 * keeps no selection of its own, so the listener decides what a tap does.
 */
package com.Mivinex.india_new_jan_2019.eyse.eyseReport.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.models.DifficultyWiseAnalysisModel;

import java.util.List;

public class DifficultySelectionAdapter extends RecyclerView.Adapter<DifficultySelectionAdapter.ViewHolder> {

    private List<DifficultyWiseAnalysisModel> difficultyLevelList;
    private DifficultyClickListener listener;

    public DifficultySelectionAdapter(List<DifficultyWiseAnalysisModel> difficultyLevelList, DifficultyClickListener listener) {
        this.difficultyLevelList = difficultyLevelList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.eyse_report_selection_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final DifficultyWiseAnalysisModel model = difficultyLevelList.get(position);
        holder.subject_name.setText(model.getDifficulty_category());

        // Set anew on each bind so the lambda captures this position's model; a recycled holder
        // then reports its current row, not the one it showed before.
        holder.itemView.setOnClickListener(view -> {
            listener.onDifficultLevelClickListener(model);
        });
    }

    @Override
    public int getItemCount() {
        // Reads the list without a null check, so it must be non-null.
        return difficultyLevelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView subject_name;

        public ViewHolder(View itemView) {
            super(itemView);
            subject_name = itemView.findViewById(R.id.subject_name);
        }
    }

    /**
     * Implemented by the host; it receives the very model object held in the adapter's list, not a
     * copy.
     */
    public interface DifficultyClickListener {
        void onDifficultLevelClickListener(DifficultyWiseAnalysisModel model);
    }
}
