/*
 * Lists adaptive test attempts as "Attempt N" rows, each showing correct over total answers, a
 * score bar and the test date. Tapping a row opens TestResultIndo for that attempt. Each bind also
 * reports a level state to the owning ChapterTestAdapter: "adaptive" once any bound attempt has
 * scored 60 percent or more, otherwise "adaptiveL". The row count comes from the size given to the
 * constructor rather than from the list, so size must not exceed the list's length.
 */
package com.Mivinex.indonesia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.indonesia.report.AdaptiveTestDetails;
import com.Mivinex.indonesia.report.ChapterTest;
import com.Mivinex.indonesia.report.activity.TestResultIndo;

import java.util.List;

public class AdaptiveTestDetailsAdapter extends RecyclerView.Adapter<AdaptiveTestDetailsAdapter.MyViewHolder> {

    private List<AdaptiveTestDetails> testDetails;
    private Context mContext;
    private String chapterName;
    int size;
    private ChapterTestAdapter chapterTestAdapter;

    /**
     * size becomes getItemCount; chapterTestAdapter receives an updateLevelInfo call from every
     * bind.
     */
    public AdaptiveTestDetailsAdapter(Context mContext, List<AdaptiveTestDetails> testDetails, String chapterName, int size, ChapterTestAdapter chapterTestAdapter) {
        this.mContext = mContext;
        this.testDetails = testDetails;
        this.chapterName = chapterName;
        this.size = size;
        this.chapterTestAdapter = chapterTestAdapter;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_test_date, txt_chapter_name, txt_progress_val, txt_total_question, txt_total_correct;
        ProgressBar progress;
        public LinearLayout expandable_view;

        public MyViewHolder(View view) {
            super(view);
            txt_test_date = (TextView) view.findViewById(R.id.txt_test_date);
            txt_chapter_name = (TextView) view.findViewById(R.id.txt_chapter_name);
            progress = (ProgressBar) view.findViewById(R.id.progress);
            expandable_view = (LinearLayout) view.findViewById(R.id.linmain);
            txt_progress_val = (TextView) view.findViewById(R.id.txt_progress_val);
            txt_total_correct = (TextView) view.findViewById(R.id.txt_total_correct);
            txt_total_question = (TextView) view.findViewById(R.id.txt_total_question);

        }
    }

    ChapterTest chapterTest;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mcq_levelthree_test_detail_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    public static String[] monthsFULLName = {"January", "February",
            "March", "April", "May", "June", "July", "August",
            "September", "October", "November", "December"};
    /**
     * The first bound row scoring 60 or more sets this to 1, and nothing in this class resets it.
     * Every row bound after that also reports "adaptive", whatever its own score.
     */
    int count = 0;
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Each count is written only when present. With both null, the correct view shows "NA" and
        // the total view keeps the text it already had, which may come from a recycled row.
        String totalCorrectScore = testDetails.get(position).getTotalCorrect();
        String totalQuestions = testDetails.get(position).getTotalQuestion();

        if (totalCorrectScore != null) {
            holder.txt_total_correct.setText(testDetails.get(position).getTotalCorrect());
        }
        if (totalQuestions != null) {
            holder.txt_total_question.setText("/" + testDetails.get(position).getTotalQuestion());
        }
        holder.txt_chapter_name.setText("Attempt " + (position + 1));

        if (totalCorrectScore == null && totalQuestions == null) {
            holder.txt_total_correct.setText("NA");
        }

        // Empty and "0.0" scores show an empty bar. The cast truncates, so "72.9" shows as
        // 72.
        holder.progress.setProgress(0);
        if (testDetails.get(position).getScorePercantage() != null && !testDetails.get(position).getScorePercantage().equalsIgnoreCase("") && !testDetails.get(position).getScorePercantage().equalsIgnoreCase("0.0")) {
            holder.progress.setProgress((int) Float.parseFloat(testDetails.get(position).getScorePercantage()));
        }

        // a score of 60 percent or more unlocks the next level
        if(testDetails.get(position).getScorePercantage() != null && !testDetails.get(position).getScorePercantage().equalsIgnoreCase("") && Float.parseFloat(testDetails.get(position).getScorePercantage()) >= 60){
            count = 1;
        }

        if(count == 1){
            chapterTestAdapter.updateLevelInfo("adaptive");
        }
        else{
            chapterTestAdapter.updateLevelInfo("adaptiveL");
        }

        // A missing or malformed date leaves the date view empty.
        holder.txt_test_date.setText("");
        try {
            if (testDetails.get(position).getTestDate() != null) {
                // Only the part before the first space is used, and its "YYYY-MM-DD" parts are
                // reordered as day, full month name, year; month "04" maps to monthsFULLName[3],
                // "April".
                String date = testDetails.get(position).getTestDate().split(" ")[0];
                String[] datesplit = date.split("-");
                int month = Integer.parseInt(datesplit[1]);
                holder.txt_test_date.setText(datesplit[2] + " " + monthsFULLName[month - 1] + " " + datesplit[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The listener reads testDetails at the bound position when tapped. It sends testType
        // "adaptive" along with the test id and chapter name.
        holder.expandable_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TestResultIndo.class);
                intent.putExtra("test_id", testDetails.get(position).getTestId());

                intent.putExtra("subject_name", chapterName);
                intent.putExtra("testType", "adaptive");
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return size;
    }


}
