/*
 * Shows one answer-review card per question. Each row's WebView gets an HTML page built by
 * ConvertHtml.getHtmlAdaptiveAnswerNew from the question number and text, the attempted and
 * correct answers with their option letters, the efficiency category, the time taken and the
 * explanation. Option numbers become letters through convertRightAnswer before the HTML is built.
 * The page is loaded against the content domain prefix from PPUConstants.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.ConvertHtml;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.QuestionDetails;

import java.util.ArrayList;
import java.util.List;

public class SchoolAnsDetailAdapter extends RecyclerView.Adapter<SchoolAnsDetailAdapter.MyViewHolder> {

    private String questionId;
    private Context mContext;
    private List<QuestionDetails> albumList;

    // Maps the option number ("1".."4") to its letter; anything else, or a null option, gives an
    // empty string.
    protected String convertRightAnswer(String correctAns) {
        // Checked first because the equalsIgnoreCase calls below would fail on a null receiver;
        // for example "3" gives "C".
        if (correctAns == null) {
            return "";
        }
        if (correctAns.equalsIgnoreCase("1")) {
            return "A";
        } else if (correctAns.equalsIgnoreCase("2")) {
            return "B";
        } else if (correctAns.equalsIgnoreCase("3")) {
            return "C";
        } else if (correctAns.equalsIgnoreCase("4")) {
            return "D";
        } else {
            return "";
        }
    }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_critical_answer_adaptive, parent, false);
            return new MyViewHolder(view);
        }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        try {
            // Both the attempted and correct options go through convertRightAnswer, so an
            // unmatched value shows as empty. Time taken gets " Seconds" appended, e.g. 42 gives "42
            // Seconds".
            String myHtmlString = ConvertHtml.getHtmlAdaptiveAnswerNew(albumList.get(position).getQuestionNumber(), albumList.get(position).getQuestion(), albumList.get(position).getAttemptedAnswer(), convertRightAnswer(albumList.get(position).getAttempted_answer_option()), albumList.get(position).getCorrectAnswer(), convertRightAnswer(albumList.get(position).getCorrect_answer_option()), albumList.get(position).getEfficiency_catogery_name(), albumList.get(position).getTimeTaken() + " Seconds", albumList.get(position).getExplanation());

            // Loaded with a base URL from PPUConstants.setContentDomainPrefix, so relative paths
            // in the generated HTML resolve against that prefix.
            holder.txt__expl_val.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(mContext), myHtmlString, "text/html", "UTF-8", "");

        } catch (Exception e) {
            // Failures are printed, and the recycled WebView is cleared so it shows no stale
            // content.
            e.printStackTrace();
            holder.txt__expl_val.loadDataWithBaseURL(null, "", "text/html", "UTF-8", null);
        }

    }

    @Override
        public int getItemCount() {
            // A null list gives 0 rows instead of failing, so the adapter can be attached before
            // any data is set.
            if (albumList != null && albumList.size() > 0) {
                return albumList.size();
            }

            return 0;
        }

    /**
     * Each row holds only the WebView; all question text, answers and explanation are inside the
     * HTML it loads.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        WebView txt__expl_val;

        public MyViewHolder(View view) {
            super(view);
            txt__expl_val = view.findViewById(R.id.txt__expl_val);

        }
    }

    /**
     * The list is kept by reference, so changes the caller makes to it appear once the adapter is
     * notified.
     */
    public SchoolAnsDetailAdapter(Context applicationContext,
                                  ArrayList<QuestionDetails> albumList) {
        this.mContext = applicationContext;
        this.albumList = albumList;
        this.questionId = questionId;
    }
}
