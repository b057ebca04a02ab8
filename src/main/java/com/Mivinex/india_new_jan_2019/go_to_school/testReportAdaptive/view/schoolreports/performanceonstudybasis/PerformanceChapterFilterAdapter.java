/*
 * Shows chapters as a list of checkboxes and keeps a process-wide count of checked chapters in
 * PPUConstants.selectedPerformanceChaptersCount, refusing a new check once three are counted. The
 * constructor adds already-selected items to that count. Binding sets each box from the model in
 * one of two modes chosen by flag_all_check. Each holder's checkbox listener changes the count,
 * writes the new state back into list_data and reports the position to the hosting activity. The
 * count only changes in the constructor and that listener, so binding detaches the listener where
 * a change must not be counted.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.view.schoolreports.performanceonstudybasis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.AdaptiveTestReportActivity;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.ChapterFilter;

import java.util.ArrayList;

public class PerformanceChapterFilterAdapter extends RecyclerView.Adapter<PerformanceChapterFilterAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Set from the context, so the hosting activity itself receives every selection callback.
     */
    private ChapterFilterClickListener chapterFilterClickListener;
    public ArrayList<ChapterFilter> list_data;
    /**
     * Chooses the binding mode: true also reports each bound row to the listener and forces row 0
     * checked; false only restores the saved check state.
     */
    private boolean flag_all_check;

    public interface ChapterFilterClickListener {
        void onPerformanceChapterSelected(int position, boolean flag_check);
    }

    public PerformanceChapterFilterAdapter(Context mContext, ArrayList<ChapterFilter> list_data, boolean flag_all_check) {
        this.mContext = mContext;

        // The context must be an AdaptiveTestReportActivity; any other context makes this cast
        // throw ClassCastException when the adapter is built.
        this.chapterFilterClickListener = (AdaptiveTestReportActivity) mContext;
        this.list_data = list_data;
        // The count is static and is only added to here, not reset, so it builds on whatever value
        // it held before this adapter was created.
        this.flag_all_check = flag_all_check;
        // The rows that come selected are counted here, as binding checks them without the listener.
        for (ChapterFilter chapterFilter : list_data)
            if (chapterFilter.isSelected())
                PPUConstants.selectedPerformanceChaptersCount++;
    }

    @Override
    public int getItemCount() {
        return list_data.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_efficiency_chapters_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.cbChapter.setText(list_data.get(position).getChaterName());

        // Check state is set here on every bind; listener calls are made only when flag_all_check
        // is true. Position 0 is always checked in that mode, even if its item is not selected.
        if (flag_all_check)
        {
            if (list_data.get(position).isSelected()) {
                // The row is already counted, so its check state is set without this holder's own
                // listener. Elsewhere setChecked runs that listener whenever the state actually
                // changes, and that listener also updates the shared count and list_data.
                holder.cbChapter.setOnCheckedChangeListener(null);
                holder.cbChapter.setChecked(true);
                holder.cbChapter.setOnCheckedChangeListener(holder);
                // Runs on every bind, so the activity hears about a row again each time it scrolls
                // back into view.
                chapterFilterClickListener.onPerformanceChapterSelected(position, true);
            } else if (position == 0) {
                // The listener stays attached here, so if the box was unchecked onCheckedChanged
                // runs first: it counts the row, reports it and marks the item selected, or, with
                // three already counted, shows the toast and unchecks it again.
                holder.cbChapter.setChecked(true);
                chapterFilterClickListener.onPerformanceChapterSelected(position, true);

            } else {
                // With the listener attached, a recycled box that was checked runs
                // onCheckedChanged, which lowers the count by one and marks this item unselected.
                holder.cbChapter.setChecked(false);
                chapterFilterClickListener.onPerformanceChapterSelected(position, false);

            }
        }
        else
        {
            // Detached so that restoring saved state, for example binding a selected row into a
            // box that was unchecked, does not count the row a second time.
            holder.cbChapter.setOnCheckedChangeListener(null);
            holder.cbChapter.setChecked(list_data.get(position).isSelected());
            holder.cbChapter.setOnCheckedChangeListener(holder);
        }

    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {

        CheckBox cbChapter;

        public MyViewHolder(View view) {
            super(view);

            cbChapter = (CheckBox) view.findViewById(R.id.cbChapterItem);

            // Registered once per holder; binding detaches and reattaches it around the updates it
            // must not count.
            cbChapter.setOnCheckedChangeListener(this);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            // Example: with chapters A, B and C checked the count is 3, so checking D shows the
            // toast and unchecks D; with only A and B checked, checking C raises the count to 3.
            if (isChecked && PPUConstants.selectedPerformanceChaptersCount == 3) {
                Toast.makeText(mContext, "You can select maximum  upto 3 topics", Toast.LENGTH_SHORT).show();
                // revert without running this listener, so the selected count stays unchanged
                cbChapter.setOnCheckedChangeListener(null);
                cbChapter.setChecked(false);
                cbChapter.setOnCheckedChangeListener(this);
            } else {
                if (isChecked)
                {
                    PPUConstants.selectedPerformanceChaptersCount++;

                    chapterFilterClickListener.onPerformanceChapterSelected(getAdapterPosition(), true);
                }
                else {
                    PPUConstants.selectedPerformanceChaptersCount--;

                    chapterFilterClickListener.onPerformanceChapterSelected(getAdapterPosition(), false);
                }

                // Writing isChecked back into list_data lets a later bind restore the same state
                // for this row.
                cbChapter.setSelected(isChecked);
                list_data.get(getAdapterPosition()).setSelected(isChecked);
            }
        }
    }
}
