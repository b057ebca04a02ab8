/*
 * Shows chapters as checkboxes for a multi-select filter capped at three checked items. The
 * checked count lives in the static PPUConstants.selectedEfficiencyChaptersCount, while each
 * item's own selected flag lives on its ChapterFilter. Binding sets the checkbox from the item's
 * flag. User toggles go through onCheckedChanged, which updates the count, the item flag and the
 * hosting AdaptiveTestReportActivity listener together.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.view.schoolreports.efficiencylevel;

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

public class EfficiencyChapterFilterAdapter extends RecyclerView.Adapter<EfficiencyChapterFilterAdapter.MyViewHolder> {

    public ArrayList<ChapterFilter> list_data;
    private Context mContext;
    private ChapterFilterClickListener chapterFilterClickListener;
    /**
     * When true, binding reports every bound row's state to the listener and forces row 0 to
     * checked.
     */
    private boolean flag_all_check;

    /**
     * The context must be an AdaptiveTestReportActivity, otherwise the cast throws
     * ClassCastException.
     */
    public EfficiencyChapterFilterAdapter(Context mContext, ArrayList<ChapterFilter> list, boolean flag_all_check) {
        this.mContext = mContext;
        chapterFilterClickListener = (AdaptiveTestReportActivity) this.mContext;
        this.list_data = list;
        this.flag_all_check = flag_all_check;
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
        // Binding drives the checkbox from the item's selected state. When flag_all_check is set,
        // row 0 is checked even if its item is not marked selected; it is then marked and counted
        // once. The listener is detached while binding, so rebinding does not move the shared count.
        holder.cbChapter.setOnCheckedChangeListener(null);
        if (flag_all_check) {
            if (list_data.get(position).isSelected()) {
                holder.cbChapter.setChecked(true);
                // Rows whose item is already selected are reported without touching the count,
                // because they were counted when they became selected.
                chapterFilterClickListener.onEfficiencyChapterSelected(position, true);
            } else {
                if (position == 0) {
                    holder.cbChapter.setChecked(true);
                    list_data.get(position).setSelected(true);
                    PPUConstants.selectedEfficiencyChaptersCount++;
                    chapterFilterClickListener.onEfficiencyChapterSelected(position, true);
                } else {
                    holder.cbChapter.setChecked(false);
                    // Unselected rows are still reported as false, so in this mode the listener
                    // hears about every bound row.
                    chapterFilterClickListener.onEfficiencyChapterSelected(position, false);
                }
            }
        } else {
            // Without flag_all_check, the listener and the count are left untouched and the
            // checkbox just mirrors the item.
            holder.cbChapter.setChecked(list_data.get(position).isSelected());
        }
        holder.cbChapter.setOnCheckedChangeListener(holder);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {
        CheckBox cbChapter;

        public MyViewHolder(View itemView) {
            super(itemView);
            cbChapter = (CheckBox) itemView.findViewById(R.id.cbChapterItem);
            // Attached here so a fresh holder reacts to taps; onBindViewHolder removes it and puts
            // it back on each bind.
            cbChapter.setOnCheckedChangeListener(this);

        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The cap is checked only when a box is being checked, so unchecking always goes
            // through. Example: with the count at 3, a fourth tap shows the toast and reverts the
            // box; with the count at 2, the tap raises it to 3 and reports true.
            if (isChecked && PPUConstants.selectedEfficiencyChaptersCount == 3) {
                Toast.makeText(mContext, "You can select maximum  upto 3 topics", Toast.LENGTH_SHORT).show();
                // The listener is detached so this reset does not re-enter onCheckedChanged.
                cbChapter.setOnCheckedChangeListener(null);
                cbChapter.setChecked(false);
                cbChapter.setOnCheckedChangeListener(this);
            } else {
                if (isChecked) {
                    PPUConstants.selectedEfficiencyChaptersCount++;
                    chapterFilterClickListener.onEfficiencyChapterSelected(getAdapterPosition(), true);
                } else {
                    PPUConstants.selectedEfficiencyChaptersCount--;
                    chapterFilterClickListener.onEfficiencyChapterSelected(getAdapterPosition(), false);
                }
                // The view's selected state and the model flag both follow the checkbox, so a
                // later rebind restores the same checked state from list_data.
                cbChapter.setSelected(isChecked);
                list_data.get(getAdapterPosition()).setSelected(isChecked);
            }
        }
    }

    /**
     * Implemented by the host activity; isChecked is the row's new checked state.
     */
    public interface ChapterFilterClickListener {
        public void onEfficiencyChapterSelected(int adapterPosition, boolean isChecked);
    }
}
