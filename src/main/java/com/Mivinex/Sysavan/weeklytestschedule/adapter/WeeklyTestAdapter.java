package com.Mivinex.Sysavan.weeklytestschedule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.weeklytestschedule.OnItemClickListener;
import com.Mivinex.Sysavan.weeklytestschedule.model.WeeklyTestModel;
import com.com.em.managers.GenericFontManager;

import java.util.ArrayList;

/**
 * Top level of a three-level nested list: each row shows one weekly test's name, a full-syllabus
 * label and a nested list of chapters. Binding a row creates a ChapterAdapter for that test, which
 * in turn creates a TopicAdapter per chapter. The single OnItemClickListener given here is passed
 * down through both levels. The schedule list arrives through updateList.
 */
public class WeeklyTestAdapter extends RecyclerView.Adapter<WeeklyTestAdapter.WeeklyTestViewHolder> {
    private OnItemClickListener onItemClickListener;
    private ArrayList<WeeklyTestModel.Schedule> mWeeklyTestList;
    Context mContext;

    /**
     * Empty list at start, so getItemCount is 0 until updateList is called.
     */
    public WeeklyTestAdapter(Context context, OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
        mContext = context;
        mWeeklyTestList = new ArrayList<>();
    }
    @NonNull
    @Override
    public WeeklyTestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WeeklyTestViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.weekly_test_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WeeklyTestViewHolder holder, int position) {
        holder.mTvTestName.setText(mWeeklyTestList.get(position).getTestName());
        // A fresh chapter adapter per bind, so a recycled row never keeps the chapters of the test
        // it showed before.
        ChapterAdapter chapterAdapter = new ChapterAdapter(mContext,onItemClickListener);
        holder.mRvWeeklyChapterName.setLayoutManager(new LinearLayoutManager(mContext));
        holder.mRvWeeklyChapterName.setAdapter(chapterAdapter);
        // The flag must be non-null. Only "1" in any letter case shows the label; any other value,
        // such as "0", hides it. Both branches set visibility because a recycled holder keeps the
        // visibility from its previous bind.
        if (mWeeklyTestList.get(position).getIs_paper_full_syllabus().equalsIgnoreCase("1")) {
            holder.tvFullSyllabusTest.setVisibility(View.VISIBLE);
        } else {
            holder.tvFullSyllabusTest.setVisibility(View.GONE);
        }
        // Chapters are loaded after the nested adapter is attached and its label visibility is
        // set.
        chapterAdapter.updateList(mWeeklyTestList.get(position).getChaptersCovered());
    }

    @Override
    public int getItemCount() {
        // Guards against updateList(null), which would otherwise make getItemCount throw.
        return mWeeklyTestList != null ? mWeeklyTestList.size() : 0;
    }

    public void updateList(ArrayList<WeeklyTestModel.Schedule> weeklyTestModel) {
        // The caller's list is kept without copying, and the whole list is redrawn.
        mWeeklyTestList = weeklyTestModel;
        notifyDataSetChanged();
    }


    public class WeeklyTestViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mTvTestName;
        TextView tvFullSyllabusTest;
        RecyclerView mRvWeeklyChapterName;
        /**
         * Inner class so it can reach mContext to apply fonts to both text views.
         */
        public WeeklyTestViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvTestName = (TextView) itemView.findViewById(R.id.tv_test_name);
            tvFullSyllabusTest = (TextView) itemView.findViewById(R.id.tvFullSyllabusTest);
            mRvWeeklyChapterName = (RecyclerView) itemView.findViewById(R.id.rv_weekly_chapter_name);
            GenericFontManager.setFontFamily(mContext, mTvTestName, 2);
            GenericFontManager.setFontFamily(mContext, tvFullSyllabusTest, 2);
        }
        @Override
        public void onClick(View view) {
            switch (view.getId()) {

            }
        }

    }
}
