/*
 * Shows a single-choice list of chapter names, painting the chosen row light orange and every
 * other row white. The adapter keeps the selected index itself, starting at row 0. On each tap it
 * first reports the tapped position to a listener, then records it and rebinds all rows so the
 * highlight moves. The listener is the hosting activity, picked in the constructor from the report
 * type and the instant-test flag.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.view.schoolreports.cohortanalysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.eyse.InstantTestReport;
import com.Mivinex.india_new_jan_2019.go_to_school.PeerInstantReportActivity;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.AdaptiveTestReportActivity;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.ChapterFilter;
import com.com.em.managers.GenericFontManager;

import java.util.ArrayList;

public class CohortChapterFilterAdapter extends RecyclerView.Adapter<CohortChapterFilterAdapter.MyViewHolder> {

    /**
     * Index of the highlighted row; starting at 0 means the first chapter is highlighted before
     * any tap.
     */
    private int selectedPosition = 0;
    public ArrayList<ChapterFilter> list_data;
    private Context mContext;
    private ChapterFilterClickListener chapterFilterClickListener;

    public interface ChapterFilterClickListener {
        public void onCohortChapterSelected(int adapterPosition);
    }

    /**
     * The context must be the activity that matches the chosen branch, or the cast throws
     * ClassCastException. bundleReportType must not be null, since equalsIgnoreCase is called on
     * it. A "peerReport" type takes precedence, so a peer report with isInstantTest true still
     * uses PeerInstantReportActivity.
     */
    public CohortChapterFilterAdapter(Context mContext, ArrayList<ChapterFilter> list, boolean isInstantTest, String bundleReportType) {
        this.mContext = mContext;
        if (bundleReportType.equalsIgnoreCase("peerReport")) {
            chapterFilterClickListener = (PeerInstantReportActivity) this.mContext;
        } else if (isInstantTest) {
            chapterFilterClickListener = (InstantTestReport) this.mContext;
        } else {
            chapterFilterClickListener = (AdaptiveTestReportActivity) this.mContext;
        }
        this.list_data = list;
    }

    @Override
    public int getItemCount() {
        return list_data.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.cbChapter.setText(list_data.get(position).getChaterName());
        // Only one row matches selectedPosition; for example, after a tap on row 2, row 2 is
        // orange and rows 0, 1 and 3 are white.
        if (selectedPosition == position) {
            holder.cbChapter.setBackgroundColor(mContext.getResources().getColor(R.color.light_orange));
        } else {
            holder.cbChapter.setBackgroundColor(mContext.getResources().getColor(com.torvirix.R.color.white));
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chapters_adapter, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView cbChapter;

        public MyViewHolder(View itemView) {
            super(itemView);
            cbChapter = (TextView) itemView.findViewById(R.id.cbChapterItem);
            cbChapter.setOnClickListener(this);
            GenericFontManager.setFontFamily(mContext, cbChapter, 3);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cbChapterItem:
                    // Skips taps while the holder has no adapter position; otherwise -1 would
                    // reach the listener and selectedPosition.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    chapterFilterClickListener.onCohortChapterSelected(getAdapterPosition());
                    // The listener sees the new position before selectedPosition changes.
                    // notifyDataSetChanged then rebinds every row, so the old row turns white and
                    // the new one orange.
                    selectedPosition = getAdapterPosition();
                    notifyDataSetChanged();
                    break;
            }
        }
    }
}
