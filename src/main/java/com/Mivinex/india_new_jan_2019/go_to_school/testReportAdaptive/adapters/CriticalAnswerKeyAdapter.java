/*
 * Binds each QuestionDetails to a row holding a WebView that shows one HTML page: the question,
 * the attempted and correct answers with option letters, the efficiency category, the time taken
 * and the explanation. onCreateViewHolder inflates row_critical_answer. onBindViewHolder builds
 * the HTML through ConvertHtml and loads it against the content domain base URL from PPUConstants.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.ConvertHtml;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.QuestionDetails;

import java.util.List;

public class CriticalAnswerKeyAdapter extends RecyclerView.Adapter<CriticalAnswerKeyAdapter.MyViewHolder> {
    /**
     * Stored by reference, not copied, so changes the caller makes to this list appear in the rows
     * once the adapter is notified.
     */
    private List<QuestionDetails> albumList;
    private Context mContext;
    private String questionId;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        WebView txt__expl_val;

        public MyViewHolder(View view) {
            super(view);
            txt__expl_val = view.findViewById(R.id.txt__expl_val);
        }
    }

    public CriticalAnswerKeyAdapter(Context index_, List<QuestionDetails> testReportList) {
        this.mContext = index_;
        this.albumList = testReportList;
        this.questionId = questionId;
    }

    /**
     * Maps "1" to "4" onto "A" to "D". Any other string, or a null option, gives an empty string.
     */
    protected String convertRightAnswer(String ansOption) {
        if (ansOption == null) {
            return "";
        }
        if (ansOption.equalsIgnoreCase("1")) {
            return "A";
        } else if (ansOption.equalsIgnoreCase("2")) {
            return "B";
        } else if (ansOption.equalsIgnoreCase("3")) {
            return "C";
        } else if (ansOption.equalsIgnoreCase("4")) {
            return "D";
        } else {
            return "";
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_critical_answer, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        String htmlViewData = null;
        try {
            // Option numbers become letters before rendering, so an attempted option "2" and a
            // correct option "4" show as B and D; the time gets a " Seconds" suffix, so 42 becomes
            // "42 Seconds".
            htmlViewData = ConvertHtml.getHtmlAdaptiveAnswerNew(
                    albumList.get(position).getQuestionNumber(),
                    albumList.get(position).getQuestion(),
                    albumList.get(position).getAttemptedAnswer(),
                    convertRightAnswer(albumList.get(position).getAttempted_answer_option()),
                    albumList.get(position).getCorrectAnswer(),
                    convertRightAnswer(albumList.get(position).getCorrect_answer_option()),
                    albumList.get(position).getEfficiency_catogery_name(),
                    albumList.get(position).getTimeTaken() + " Seconds",
                    albumList.get(position).getExplanation());
            // The content domain prefix is used as the base URL, so relative image and link paths
            // in the HTML resolve against it.
            holder.txt__expl_val.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(mContext), htmlViewData, "text/html", "UTF-8", "");
        } catch (Exception e) {
            // On failure the recycled WebView is cleared so it does not show an earlier row.
            e.printStackTrace();
            holder.txt__expl_val.loadDataWithBaseURL(null, "", "text/html", "UTF-8", null);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        if (albumList != null && albumList.size() > 0) {
            return albumList.size();
        }

        return 0;
    }
}
