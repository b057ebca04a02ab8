/*
 * Lists the attempts at a level-three test for one chapter. Each row shows correct answers over
 * total questions, "Attempt" with a number counted from 1, a score bar and a formatted date.
 * Tapping a row opens TestResultIndo with skipping enabled. On each bind the ChapterTestAdapter
 * passed to the constructor gets a state through updateLevelInfo: "l3" once any bound attempt has
 * scored 60 or more, otherwise "l3_1", tracked by the shared count field. The row count is the
 * size argument given to the constructor.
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
import com.Mivinex.indonesia.report.ChapterTest;
import com.Mivinex.indonesia.report.McqLevelThreeTestDetails;
import com.Mivinex.indonesia.report.activity.TestResultIndo;

import java.util.List;

public class McqLevelThreeTestDetailsAdapter extends RecyclerView.Adapter<McqLevelThreeTestDetailsAdapter.MyViewHolder> {

    private Context mContext;
    private List<McqLevelThreeTestDetails> testDetails;
    private String chapterName;
    ChapterTest chapterTest;
    int size;
    private ChapterTestAdapter chapterTestAdapter;
    /**
     * Latches to 1 and is never reset, so after any bind of an attempt scoring 60 or more, every
     * later bind reports "l3", whatever that row's score.
     */
    private int count = 0;
    public static String[] monthsFULLName = new String[]{
            "January",
            "February",
            "March",
            "April",
            "May",
            "June",
            "July",
            "August",
            "September",
            "October",
            "November",
            "December"
    };


    /**
     * This layout's holder has no score-label view, unlike the level-one row, and sets no text
     * when it is created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_test_date, txt_total_correct, txt_total_question, txt_progress_val,txt_chapter_name;
        public LinearLayout expandable_view;
        ProgressBar progress;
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


    public McqLevelThreeTestDetailsAdapter(Context mContext, List<McqLevelThreeTestDetails> testDetails, String chapterName, int size, ChapterTestAdapter chapterTestAdapter) {
        this.mContext = mContext;
        this.testDetails = testDetails;
        this.chapterName = chapterName;
        this.size=size;
        this.chapterTestAdapter = chapterTestAdapter;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mcq_levelthree_test_detail_list_row, parent, false);


        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        int mon;

        holder.txt_total_correct.setText(testDetails.get(position).getTotalCorrect());
        holder.txt_total_question.setText("/" + testDetails.get(position).getTotalQuestion());
        // The attempt number is the position plus one, so the first row reads "Attempt 1".
        holder.txt_chapter_name.setText("Attempt " + (position+1));

        // Missing, empty and "0.0" scores show an empty bar. Other scores are truncated,
        // so "80.5" sets 80.
        holder.progress.setProgress(0);
        if (testDetails.get(position).getScorePercantage() != null) {
            if (!testDetails.get(position).getScorePercantage().equalsIgnoreCase("") && !testDetails.get(position).getScorePercantage().equalsIgnoreCase("0.0")) {
                holder.progress.setProgress((int) Float.parseFloat(testDetails.get(position).getScorePercantage()));
            }
        }

        // This check accepts "0.0", which then stays below the threshold. Exactly 60 passes. A
        // non-numeric score throws here, since the parse is not caught.
        if (testDetails.get(position).getScorePercantage() != null && !testDetails.get(position).getScorePercantage().equalsIgnoreCase("")){
            if(Float.parseFloat(testDetails.get(position).getScorePercantage()) >=60){
                count = 1;
            }
        }


        // Reported on every bind, so the chapter adapter receives the current latched value each
        // time any row is bound.
        if (count==1){
            chapterTestAdapter.updateLevelInfo("l3");
        } else {
            chapterTestAdapter.updateLevelInfo("l3_1");
        }


        // Clearing first means a failed parse below leaves the date empty instead of keeping text
        // from a recycled row.
        holder.txt_test_date.setText("");
        try {
            // The date part before the first space is split on '-' into year, month and day. Month
            // "01" gives "January". If parsing fails, the date view is left empty.
            String date[] = testDetails.get(position).getTestDate().split(" ")[0].split("-");
            mon = Integer.parseInt(date[1]);
            holder.txt_test_date.setText(date[2] + " " + monthsFULLName[mon - 1] + " " + date[0]);

        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.expandable_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TestResultIndo.class);
                // The bind-time position is captured, and the listener is replaced on every bind,
                // so a reused holder opens its current attempt.
                intent.putExtra("test_id", testDetails.get(position).getTestId());
                intent.putExtra("subject_name", chapterName);
                intent.putExtra("isSkippEnable", true);
                mContext.startActivity(intent);
            }
        });



    }

    @Override
    public int getItemCount() {
        // Uses the constructor's size rather than testDetails.size(). Since binds read testDetails
        // by position, size must not exceed the list length.
        return size;
    }
}
