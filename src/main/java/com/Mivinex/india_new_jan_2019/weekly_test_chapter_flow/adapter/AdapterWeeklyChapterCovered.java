/*
 * Binds the chapters-covered card: a subject heading plus a nested vertical list of that subject's
 * chapters from AdapterWeeklyTopic, which in turn nests AdapterWeeklySubTopic for topics. The
 * result is a three-level list. Whether the full-syllabus label shows comes from the static
 * PPUConstants.IsFullSyllabusCvered flag, read when each holder is created.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Dashboard.tasks.ModelChapterCovered;
import com.Mivinex.Sysavan.Dashboard.tasks.ModelChapterList;
import com.Mivinex.Sysavan.R;

import java.util.ArrayList;

public class AdapterWeeklyChapterCovered extends RecyclerView.Adapter<AdapterWeeklyChapterCovered.MyViewHolder> {
    private Context mContext;
    private ArrayList<ModelChapterCovered> chapterCovereds;
    private String from;
    /**
     * Third constructor argument. "predefined", ignoring case, hides the subject heading. A null
     * value makes equalsIgnoreCase throw inside the try, so the row is left unbound.
     */
    private String comingFrom;

    public AdapterWeeklyChapterCovered(Context mContext, ArrayList<ModelChapterCovered> chapterCovereds, String weekly_topic) {
        this.mContext = mContext;
        this.chapterCovereds = chapterCovereds;
        this.comingFrom = weekly_topic;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_chapters_covered, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        try {
            if (comingFrom.equalsIgnoreCase("predefined")) {
                holder.tv_testname.setVisibility(View.GONE);
            } else {
                holder.tv_testname.setText(chapterCovereds.get(position).getSubject_name());
            }
            // A new layout manager and nested adapter are set on every bind, replacing those of a
            // reused holder.
            holder.rv_chapter_topic_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            holder.rv_chapter_topic_list.setItemAnimator(new DefaultItemAnimator());
            // A null chapter list gives the nested adapter zero rows.
            ArrayList<ModelChapterList> modelChapterLists = chapterCovereds.get(position).getChapterLists();
            AdapterWeeklyTopic adapterWeeklyChapterList = new AdapterWeeklyTopic(mContext, modelChapterLists);
            holder.rv_chapter_topic_list.setAdapter(adapterWeeklyChapterList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Returns at most one row whatever the list size. For example, 3 entries give a count of
        // 1, so only index 0 is bound, and a null or empty list gives 0.
        return (chapterCovereds != null && chapterCovereds.size() > 0) ? 1 : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_testname, tvFullSyllabusTest;
        RecyclerView rv_chapter_topic_list;

        public MyViewHolder(View view) {
            super(view);
            tv_testname = (TextView) view.findViewById(R.id.tv_testname);
            tvFullSyllabusTest = (TextView) view.findViewById(R.id.tvFullSyllabusTest);
            rv_chapter_topic_list = (RecyclerView) view.findViewById(R.id.rv_chapter_topic_list);

            // The flag must be non-null here, and only "1" (any case) shows the label. Because it
            // is read once per holder, a later change to the flag does not reach holders already
            // created.
            if (PPUConstants.IsFullSyllabusCvered.equalsIgnoreCase("1")) {
                tvFullSyllabusTest.setVisibility(View.VISIBLE);
            } else
                tvFullSyllabusTest.setVisibility(View.GONE);

        }
    }
}
