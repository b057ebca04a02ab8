/*
 * Shows one card per chapter and topic quick-test summary, with a rounded average score, a donut
 * progress and either an inline result for one attempt or a nested list of attempts drawn by
 * QuickTestDetailAdapter. The newest mode given to the constructor picks one of the four
 * comparators. That comparator sorts each row's attempt list in place before the list goes to the
 * nested adapter, so the "Attempt N" numbers there follow the chosen order. Tapping the arrow area
 * either opens the results screen for a lone attempt or toggles the nested list using the row
 * model's clicked flag.
 */
package com.Mivinex.indonesia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.indonesia.report.QuickTestDetails;
import com.Mivinex.indonesia.report.QuickTestList;
import com.Mivinex.indonesia.report.activity.TestResultIndo;
import com.com.em.util.Constants;
import com.github.lzyzsd.circleprogress.DonutProgress;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class QuickTestAdapter extends RecyclerView.Adapter<QuickTestAdapter.MyViewHolder> {

    /**
     * Row models indexed by adapter position; getItemCount returns the size of this list.
     */
    private List<QuickTestList> quickTestLists;
    private Context mContext;
    private QuickTestDetailAdapter adapter;
    /**
     * Reassigned on every bind to the bound row's attempt list, so it holds the list of whichever
     * row was bound last; the click listener below reads this shared field.
     */
    private List<QuickTestDetails> quickTestDetails;
    /**
     * Full month names, where index 0 is month 1.
     */
    public static String[] monthsFULLName = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    /**
     * Sort mode, matched ignoring case against "new", "old", "low" and "high". Any other value
     * leaves each attempt list in its given order. A null value throws when a row with more than
     * one attempt is bound.
     */
    private String newest;
    public static Comparator<QuickTestDetails> StringDescComparator = new Comparator<QuickTestDetails>() {

        @Override
        public int compare(QuickTestDetails productLine1, QuickTestDetails productLine2) {
            // Case-insensitive lexical order of the date strings, earliest string first; this
            // comparator is selected for "old".
            return (productLine1.getTestDate())
                    .compareToIgnoreCase(productLine2.getTestDate());
        }
    };
    public static Comparator<QuickTestDetails> StringAscComparator = new Comparator<QuickTestDetails>() {

        @Override
        public int compare(QuickTestDetails productLine1, QuickTestDetails productLine2) {
            // The arguments are swapped, so the latest date string comes first; this comparator is
            // selected for "new".
            int i = (productLine2.getTestDate())
                    .compareToIgnoreCase(productLine1.getTestDate());
            return i;
        }
    };

    /**
     * Compares score percentages as numbers, in ascending order. Used for "low".
     */
    public static Comparator<QuickTestDetails> StringScrComparator = new Comparator<QuickTestDetails>() {

        @Override
        public int compare(QuickTestDetails productLine1, QuickTestDetails productLine2) {
            int i = ChapterTestAdapter.compareScores(productLine1.getScorePercantage(),
                    productLine2.getScorePercantage());
            return i;
        }
    };

    /**
     * Reverse of the score order above. Used for "high".
     */
    public static Comparator<QuickTestDetails> StringScrrComparator = new Comparator<QuickTestDetails>() {

        @Override
        public int compare(QuickTestDetails productLine1, QuickTestDetails productLine2) {
            int i = ChapterTestAdapter.compareScores(productLine2.getScorePercantage(),
                    productLine1.getScorePercantage());
            return i;
        }
    };

    public QuickTestAdapter(Context mContext, List<QuickTestList> quickTestLists, String newest) {
        this.mContext = mContext;
        this.quickTestLists = quickTestLists;
        this.newest = newest;
    }

    /**
     * Looks up every view of one quick_test_list_row once, so a rebind of a recycled holder only
     * sets values.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_total_correct, txt_total_question, txt_chapter_name;
        public RecyclerView recycle_test_detail;
        public LinearLayout lay_arrow, lay_arrow1, ll_layout,linmain;
        public ImageView arrow;
        public RelativeLayout rr_layout;
        public TextView score_text, txt_level_cleared, txt_concept_name, txt_topic_name;
        public DonutProgress circle_learn;
        public View vview;
        public ProgressBar progress_;

        public MyViewHolder(View view) {
            super(view);
            txt_total_correct = (TextView) view.findViewById(R.id.txt_total_correct);
            txt_total_question = (TextView) view.findViewById(R.id.txt_total_question);
            txt_chapter_name = (TextView) view.findViewById(R.id.txt_chapter_name);
            recycle_test_detail = (RecyclerView) view.findViewById(R.id.recycle_test_detail);
            lay_arrow = (LinearLayout) view.findViewById(R.id.lay_arrow);
            arrow = (ImageView) view.findViewById(R.id.arrow);
            circle_learn = (DonutProgress) view.findViewById(R.id.circle_learn);
            ll_layout = (LinearLayout) view.findViewById(R.id.ll_layout);
            rr_layout = (RelativeLayout) view.findViewById(R.id.rr_layout);
            score_text = (TextView) view.findViewById(R.id.score_text);
            txt_level_cleared = (TextView) view.findViewById(R.id.txt_level_cleared);
            txt_concept_name = (TextView) view.findViewById(R.id.txt_concept_name);
            vview = view.findViewById(R.id.vview);
            progress_ = (ProgressBar) view.findViewById(R.id.progress_);
            lay_arrow1 = (LinearLayout) view.findViewById(R.id.lay_arrow1);
            txt_topic_name = (TextView) view.findViewById(R.id.txt_topic_name);

        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.quick_test_list_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // This is the same list object the row model holds, so the sort below reorders the model's
        // own list.
        quickTestDetails = quickTestLists.get(position).getTestDetails();

        // Math.round gives the nearest whole number, so "72.5" shows "73". A null or non-numeric
        // average throws here.
        double roundOff = Math.round(Float.parseFloat(quickTestLists.get(position).getAveragePerformance()));
        holder.score_text.setText(String.valueOf((int) roundOff));
        holder.txt_level_cleared.setText(Constants.quickTest);
        holder.txt_chapter_name.setText(Constants.chapters_text + " : " + quickTestLists.get(position).getChapterName());
        // Selection is what starts marquee scrolling, if the row layout sets the text to ellipsize
        // as a marquee.
        holder.txt_chapter_name.setSelected(true);
        holder.txt_topic_name.setText(quickTestLists.get(position).getTopicName());
        System.out.println("quickTestDetails: " + quickTestLists.get(position).getTestDetails().size());
        // With more than one attempt, the nested list block is shown and the single-result block
        // is hidden. One attempt, or none, takes the else branch.
        if (quickTestDetails.size() > 1) {
            holder.rr_layout.setVisibility(View.VISIBLE);
            holder.ll_layout.setVisibility(View.GONE);
            holder.vview.setVisibility(View.GONE);
            if (newest.equalsIgnoreCase("new")) {
                Collections.sort(quickTestDetails, StringAscComparator);
            } else if (newest.equalsIgnoreCase("old")) {
                Collections.sort(quickTestDetails, StringDescComparator);
            } else if (newest.equalsIgnoreCase("low")) {
                Collections.sort(quickTestDetails, StringScrComparator);
            } else if (newest.equalsIgnoreCase("high")) {
                Collections.sort(quickTestDetails, StringScrrComparator);
            }
            // A new nested adapter is built on each bind, so a recycled holder shows this row's
            // freshly sorted list.
            adapter = new QuickTestDetailAdapter(mContext, quickTestDetails, quickTestLists.get(position).getChapterName());
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            holder.recycle_test_detail.setLayoutManager(manager);
            holder.recycle_test_detail.setAdapter(adapter);
            holder.recycle_test_detail.setHasFixedSize(true);
            // With nested scrolling off, the inner list moves with the outer list instead of
            // scrolling on its own.
            holder.recycle_test_detail.setNestedScrollingEnabled(false);
            // Holders are reused, so without this check each rebind would stack one more divider
            // on the same inner list.
            if (holder.recycle_test_detail.getItemDecorationCount() == 0) {
                holder.recycle_test_detail.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
            }
        } else {
            holder.ll_layout.setVisibility(View.VISIBLE);
            holder.rr_layout.setVisibility(View.GONE);
            holder.vview.setVisibility(View.VISIBLE);
            // Assumes at least one attempt: an empty list also reaches this branch, and get(0)
            // then throws.
            holder.txt_total_correct.setText(quickTestDetails.get(0).getTotalCorrect());
            holder.txt_total_question.setText("/" + quickTestDetails.get(0).getTotalQuestion());
            // Null, empty and "0.0" show an empty bar. The cast truncates, so "72.9" gives
            // 72.
            if (quickTestDetails.get(0).getScorePercantage() != null && !quickTestDetails.get(0).getScorePercantage().equalsIgnoreCase("") && !quickTestDetails.get(0).getScorePercantage().equalsIgnoreCase("0.0")) {
                holder.progress_.setProgress((int) Float.parseFloat(quickTestDetails.get(0).getScorePercantage()));
            } else {
                holder.progress_.setProgress(0);
            }
            // Resets any rotation that a recycled holder carries over from a toggled multi-attempt
            // row.
            holder.arrow.setRotation(0);

        }

        // The cast truncates, so "72.9" gives 72 on the donut while score_text above rounds the
        // same value to 73.
        final double rounded = Double.parseDouble(quickTestLists.get(position).getAveragePerformance());
        holder.circle_learn.setProgress((int) rounded);

        // The position is captured at bind time, and the listener uses it until the holder is
        // bound again.
        holder.lay_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                System.out.println("quickTestDetails1: " + quickTestLists.get(position).getTestDetails().size());
                // The size is read from the model at click time, not from the shared field.
                if (quickTestLists.get(position).getTestDetails().size() == 1) {
                    Intent i = new Intent(mContext, TestResultIndo.class);
                    // Only the first attempt's id is passed, with "quick" as the test type.
                    i.putExtra("test_id", quickTestLists.get(position).getTestDetails().get(0).getTestId());
                    i.putExtra("subject_name", quickTestLists.get(position).getChapterName());
                    i.putExtra("testType", "quick");
                    mContext.startActivity(i);
                } else {
                    // When clicked is true, the list is shown with the arrow at 270 degrees and
                    // the flag is then cleared. When it is false, the list is hidden at 90 degrees
                    // and the flag is set, so taps alternate.
                    boolean isExpandable = quickTestLists.get(position).isClicked();
                    // Checks the shared quickTestDetails field, which is the list of the row bound
                    // last and not necessarily this row's.
                    if (quickTestDetails != null && quickTestDetails.size() > 0) {
                        if (isExpandable) {
                            holder.arrow.setRotation(270);
                            holder.recycle_test_detail.setVisibility(View.VISIBLE);
                        } else {
                            holder.arrow.setRotation(90);
                            holder.recycle_test_detail.setVisibility(View.GONE);
                        }
                    } else {
                        holder.recycle_test_detail.setVisibility(View.GONE);
                    }
                    // The flag flips after the views are updated, so it records which action the
                    // next tap will take.
                    if (isExpandable) {
                        quickTestLists.get(position).setClicked(false);
                    } else {
                        quickTestLists.get(position).setClicked(true);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One card for each row model.
        return quickTestLists.size();
    }


}
