/*
 * Shows chapters as checkboxes whose checked state lives in each ChapterWiseAnalysisModel's
 * selected flag, so whoever holds the same models reads the user's picks from them. Binding copies
 * the flag to the box, a click flips both, and updateChapterListModel swaps in a new list.
 */
package com.Mivinex.india_new_jan_2019.eyse.eyseReport.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.models.ChapterWiseAnalysisModel;

import java.util.List;

public class ChapterSelectionAdapter extends RecyclerView.Adapter<ChapterSelectionAdapter.ViewHolder> {

    private List<ChapterWiseAnalysisModel> chapterList;

    public ChapterSelectionAdapter(List<ChapterWiseAnalysisModel> chapterList) {
        this.chapterList = chapterList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.eyse_report_chapter_selection_item_layout, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final ChapterWiseAnalysisModel model = chapterList.get(position);
        holder.chapter_checkbox.setText(chapterList.get(position).getChapter_name());
        // Set on every bind because a recycled holder still shows the previous row's check.
        if (model.isSelected()) {
            holder.chapter_checkbox.setChecked(true);
        } else {
            holder.chapter_checkbox.setChecked(false);
        }
        // A click listener, not a checked-change one, so the setChecked calls made during binding
        // never touch the model. The box has already toggled by the time this runs; the handler
        // then sets it from the flipped flag, so flag false, click, gives flag and box true.
        holder.chapter_checkbox.setOnClickListener(view -> {
            if(model.isSelected()) {
                holder.chapter_checkbox.setChecked(false);
                model.setSelected(false);
            }
            else {
                model.setSelected(true);
                holder.chapter_checkbox.setChecked(true);
            }
        });

    }

    /**
     * Replaces the reference without copying and redraws every row.
     */
    public void updateChapterListModel(List<ChapterWiseAnalysisModel> list) {
        chapterList = list;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return chapterList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private CheckBox chapter_checkbox;

        public ViewHolder(View itemView) {
            super(itemView);
            chapter_checkbox = itemView.findViewById(R.id.chapter_checkbox);
        }
    }

}
