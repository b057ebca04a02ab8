/*
 * Lists the chapters of a subject report, one row per chapter. A chapter with topics hides its
 * summary card and fills a nested list with ExpertAdviceSummarySubjectWiseAdapterForCreateTest,
 * feeding it the topics and a matching list that repeats the chapter name once per topic. A
 * chapter without topics clears the nested list and shows its own title, score, target and
 * progress bar on the card. The chapterNameList and adviceSummarySubjectWiseAdapter fields are
 * replaced on every bind, so they only hold the data of the row bound most recently.
 */
package com.Mivinex.Sysavan.PracticeTestCreateTest.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.PracticeTestCreateTest.models.Model_Chapter_DetailForCreateTest;
import com.Mivinex.Sysavan.Practice_Test.GetPercentage;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.TestReports.models.ModelReportSubjectWiseForCreateTest;
import com.com.em.managers.GenericFontManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class SummarySubjectWiseAdapterForCreateTest extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The Activity is used both for the nested LinearLayoutManager and for font setup in the view
     * holder.
     */
    private Activity context;
    private ArrayList<Model_Chapter_DetailForCreateTest> chapter_details_list;
    private LinkedHashMap<String, HashMap<String, String>> subject_summary_arraylist;

    private ModelReportSubjectWiseForCreateTest subjectWise;
    /**
     * Overwritten on each bind that has topics; each nested list keeps its own adapter instance,
     * so this field is not tied to any one row.
     */
    private ExpertAdviceSummarySubjectWiseAdapterForCreateTest adviceSummarySubjectWiseAdapter;
    private List<String> chapterNameList  = new ArrayList<>();

    public SummarySubjectWiseAdapterForCreateTest(ArrayList<Model_Chapter_DetailForCreateTest> chapter_details_list, ModelReportSubjectWiseForCreateTest subjectWise, Activity context) {
        this.context = context;
        this.chapter_details_list = chapter_details_list;
        this.subjectWise = subjectWise;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout holds both the summary card and the nested topic list, and binding
        // chooses which one is shown.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.expert_advice_recyclerview, parent, false);
        return new MySummaryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast always holds because onCreateViewHolder only ever creates MySummaryViewHolder.
        initTestLayoutOne(((MySummaryViewHolder) holder), position);

    }


    /**
     * This Method initializes values in adapter for given position for generic view.
     */
    private void initTestLayoutOne(MySummaryViewHolder v, int position) {
        Model_Chapter_DetailForCreateTest model = chapter_details_list.get(position);
        // A new list is made instead of clearing the old one, because an earlier row's inner
        // adapter still holds the previous list, and clearing it would empty that row's chapter
        // names.
        chapterNameList = new ArrayList<>();

        if (model.getModel_topic_details() != null) {
            // Adds one copy of the chapter name per topic, so index i in both lists refers to the
            // same topic; three topics give three identical entries.
            for (int i=0;i<model.getModel_topic_details().size();i++){
                chapterNameList.add(model.getChapter_name());
            }
        }

        if (model.getModel_topic_details() != null && model.getModel_topic_details().size() > 0) {

            v.suggesionCard.setVisibility(View.GONE);

            // A fresh inner adapter and layout manager are set on every bind, so a recycled row
            // never keeps topics from another chapter.
            adviceSummarySubjectWiseAdapter = new ExpertAdviceSummarySubjectWiseAdapterForCreateTest(model.getModel_topic_details(),chapterNameList,context);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            v.recyclerView.setLayoutManager(linearLayoutManager);

            v.recyclerView.setAdapter(adviceSummarySubjectWiseAdapter);

        } else {
            v.suggesionCard.setVisibility(View.VISIBLE);
            // Removing the adapter stops a recycled row from still listing the topics of a chapter
            // bound to it earlier.
            v.recyclerView.setAdapter(null);

            v.tv_title.setText(model.getChapter_name());
            try {
                // Parsing then casting truncates, so "72.6" shows "72%"; a value that fails to
                // parse, such as "NA", falls back to the raw text "NA%", and null shows "null%".
                int score = (int) Float.parseFloat(model.getYour_score());
                v.tv_score_value.setText(score + "%");
            } catch (Exception ignored) {
                ignored.printStackTrace();
                v.tv_score_value.setText(model.getYour_score() + "%");

            }
            try {
                int score = (int) Float.parseFloat(model.getTarget());
                v.tv_target_value.setText(score + "%");
            } catch (Exception ignored) {
                ignored.printStackTrace();
                v.tv_target_value.setText(model.getTarget() + "%");

            }
            GetPercentage percentage = new GetPercentage();

            float progressPercent = 0;
            try {
                // Progress stays 0 if either value fails to parse, so the bar is empty rather than
                // the bind failing.
                progressPercent = percentage.getPercentage(Double.parseDouble(model.getYour_score()), Double.parseDouble(model.getTarget()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            v.progressBar.setScaleY(1f);

            // Truncated like the score text, so 64.8 becomes progress 64.
            v.progressBar.setProgress((int) progressPercent);
        }
    }

    @Override
    public int getItemCount() {
        // One row per chapter, whether it shows the card or the nested list.
        return chapter_details_list.size();
    }


    public class MySummaryViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout suggesionCard;

        private TextView tv_title, tv_score_value, tv_score, tv_target_value, tv_target;

        private ProgressBar progressBar;
        private RecyclerView recyclerView;

        public MySummaryViewHolder(View itemView) {
            super(itemView);

            suggesionCard = itemView.findViewById(R.id.suggestion_card);

            progressBar = itemView.findViewById(R.id.progressBar);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_score_value = itemView.findViewById(R.id.tv_score_value);
            tv_score = itemView.findViewById(R.id.tv_score);
            tv_target_value = itemView.findViewById(R.id.tv_target_value);
            tv_target = itemView.findViewById(R.id.tv_target);

            recyclerView = itemView.findViewById(R.id.summary_topic_recyclerview);

            setCustomFont();
        }

        private void setCustomFont() {
            // The title here gets style index 2, unlike the topic rows, whose title gets 1.
            GenericFontManager.setFontFamily(context, tv_title, 2);
            GenericFontManager.setFontFamily(context, tv_score_value, 2);
            GenericFontManager.setFontFamily(context, tv_target_value, 2);
            GenericFontManager.setFontFamily(context, tv_score, 3);
            GenericFontManager.setFontFamily(context, tv_target, 3);

        }
    }

}
