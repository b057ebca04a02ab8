/*
 * Shows a list of chapters or subjects as checkboxes and reports each check change to the host
 * screen through ChapterFilterClickListener, with the row position, the new state and the isFrom
 * tag. The host Context is cast to the listener: PeerInstantReportActivity for the two peer tags,
 * InstantTestReport otherwise. The tag also sets the check rules: chapter tags share the static
 * count in PPUConstants and refuse a fifth check, while subject tags have no limit. Binding either
 * restores each row from its model's selected flag or, in select-all and all-check modes, forces
 * states and reports them.
 */
package com.Mivinex.india_new_jan_2019.eyse.eyseReport;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.eyse.InstantTestReport;
import com.Mivinex.india_new_jan_2019.go_to_school.PeerInstantReportActivity;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.ChapterFilter;
import com.com.em.managers.GenericFontManager;

import java.util.ArrayList;

public class InstantReportFilterAdapter extends RecyclerView.Adapter<InstantReportFilterAdapter.MyViewHolder> {

    /**
     * Public and shared with the caller: onCheckedChanged writes each row's checked state into its
     * model's selected flag, and binds in restore mode read it back.
     */
    public ArrayList<ChapterFilter> list_data;
    private Context mContext;
    private ChapterFilterClickListener chapterFilterClickListener;

    /**
     * selectAll forces rows checked, and flag_all_check keeps the model flags but forces row 0 on;
     * when both are false, rows are only restored from their models.
     */
    private boolean selectAll;
    private boolean flag_all_check;
    private String isFrom;
    private boolean isFirstTime;

    public InstantReportFilterAdapter(Context context, ArrayList<ChapterFilter> models, boolean is_all_check, boolean is_all_select, String isFrom, boolean isFirstTime) {
        this.mContext = context;
        // isFrom must be non-null, and the Context must be the activity that matches its tag, or
        // the cast throws ClassCastException.
        if (isFrom.equalsIgnoreCase("peerChapterReport") || isFrom.equalsIgnoreCase("peersubjectListAdapter"))
            chapterFilterClickListener = (PeerInstantReportActivity) this.mContext;
        else
            chapterFilterClickListener = (InstantTestReport) this.mContext;

        this.isFirstTime = isFirstTime;
        this.list_data = models;
        this.isFrom = isFrom;
        this.selectAll = is_all_select;
        this.flag_all_check = is_all_check;
        // Rows are bound from the models' flags, which the listener keeps. A flag the caller set
        // is cleared, so every row starts unchecked until it is checked and reported.
        if (!is_all_select && !is_all_check) {
            for (ChapterFilter model : models) model.setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        return list_data.size();
    }

    @NonNull
    @Override
    public InstantReportFilterAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_efficiency_chapters_adapter, viewGroup, false);
        return new InstantReportFilterAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final InstantReportFilterAdapter.MyViewHolder holder, final int position) {
        holder.cbChapter.setText(list_data.get(position).getChaterName());
        // The listener is detached while the saved state is applied, so setChecked on a recycled
        // row does not run onCheckedChanged, which would move the shared chapter count and report
        // a change nobody made.
        if (!selectAll && !flag_all_check) {
            boolean selected = list_data.get(position).isSelected();
            holder.cbChapter.setOnCheckedChangeListener(null);
            holder.cbChapter.setChecked(selected);
            holder.cbChapter.setTextColor(Color.parseColor(selected ? holder.black : holder.grayNew));
            holder.cbChapter.setOnCheckedChangeListener(holder);
        }
        // Every bind in this mode reports all positions as selected, so with 10 rows and 3 rows
        // bound the listener gets 30 calls; only subject tags set the box here.
        if (selectAll) {
            if (isFrom.equalsIgnoreCase("subjectListAdapter") || isFrom.equalsIgnoreCase("peersubjectListAdapter")) {
                holder.cbChapter.setChecked(true);
            }
            holder.cbChapter.setTextColor(Color.parseColor(holder.black));
            for (int i = 0; i < list_data.size(); i++) {
                chapterFilterClickListener.onInstantItemSelected(i, true, isFrom);
            }
        }
        // The holder's listener is attached here, so if row 0 was unchecked this setChecked also
        // runs onCheckedChanged, which may count the chapter in
        // PPUConstants.selectedInstantChaptersCount and report position 0 before the call below
        // reports it again.
        if (isFrom.equalsIgnoreCase("chapterListAdapter") && isFirstTime && (position == 0)) {
            holder.cbChapter.setChecked(true);
            holder.cbChapter.setTextColor(Color.parseColor(holder.black));
            chapterFilterClickListener.onInstantItemSelected(0, true, isFrom);
        }

        // Rows follow their model flags except row 0, which is always checked: flags false, true,
        // false give checked, checked, unchecked, and each bound row's state is reported.
        if (flag_all_check) {
            if (list_data.get(position).isSelected()) {
                holder.cbChapter.setChecked(true);
                chapterFilterClickListener.onInstantItemSelected(position, true, isFrom);
            } else {
                if (position == 0) {
                    holder.cbChapter.setChecked(true);
                    chapterFilterClickListener.onInstantItemSelected(position, true, isFrom);
                } else {
                    holder.cbChapter.setChecked(false);
                    chapterFilterClickListener.onInstantItemSelected(position, false, isFrom);
                }
            }
        }
    }


    /**
     * pos is the row's adapter position and isVisible its new checked state.
     */
    public interface ChapterFilterClickListener {
        void onInstantItemSelected(int pos, boolean isVisible, String isFrom);
    }

    /**
     * Inner class, so it reads the adapter's isFrom, list_data, listener and mContext; it listens
     * to its own checkbox for its whole life.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {
        CheckBox cbChapter;
        String grayNew = "#AAAAAA";
        String black = "#333333";

        public MyViewHolder(View view) {
            super(view);
            cbChapter = view.findViewById(R.id.cbChapterItem);
            cbChapter.setTextColor(Color.parseColor("#AAAAAA"));
            cbChapter.setOnCheckedChangeListener(this);
            GenericFontManager.setFontFamily(mContext, cbChapter, 3);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isFrom.equalsIgnoreCase("chapterListAdapter") || isFrom.equalsIgnoreCase("peerChapterReport")) {
                // The limit is shared by every chapter adapter through the static count: with 4
                // already checked, a fifth check shows the toast and reverts the box with the
                // listener detached, so the revert neither decrements the count nor reports.
                if (isChecked && PPUConstants.selectedInstantChaptersCount == 4) {
                    Toast.makeText(mContext, "You can select maximum  upto 4 chapters", Toast.LENGTH_SHORT).show();
                    cbChapter.setOnCheckedChangeListener(null);
                    cbChapter.setChecked(false);
                    cbChapter.setOnCheckedChangeListener(this);
                } else {
                    if (isChecked) {
                        cbChapter.setTextColor(Color.parseColor(black));
                        PPUConstants.selectedInstantChaptersCount++;
                        chapterFilterClickListener.onInstantItemSelected(getAdapterPosition(), true, isFrom);
                    } else {
                        cbChapter.setTextColor(Color.parseColor(grayNew));
                        PPUConstants.selectedInstantChaptersCount--;
                        chapterFilterClickListener.onInstantItemSelected(getAdapterPosition(), false, isFrom);
                    }
                    cbChapter.setSelected(isChecked);
                    list_data.get(getAdapterPosition()).setSelected(isChecked);
                }
            } else if (isFrom.equalsIgnoreCase("subjectListAdapter") || isFrom.equalsIgnoreCase("peersubjectListAdapter")) {
                if (isChecked) {
                    cbChapter.setTextColor(Color.parseColor(black));
                    chapterFilterClickListener.onInstantItemSelected(getAdapterPosition(), true, isFrom);
                } else {
                    cbChapter.setTextColor(Color.parseColor(grayNew));
                    chapterFilterClickListener.onInstantItemSelected(getAdapterPosition(), false, isFrom);
                }
                cbChapter.setSelected(isChecked);
                list_data.get(getAdapterPosition()).setSelected(isChecked);
            }
        }
    }
}
