/*
 * Lists the attempts at a level-one test for one chapter, with correct answers over total
 * questions, a numbered attempt label, a score bar and a formatted date. Tapping a row opens
 * TestResultIndo with skipping enabled. Each bind also reports a state to the ChapterTestAdapter
 * passed to the constructor. The shared count field latches to 1 once any bound attempt scores 60
 * or more, and from then on updateLevelInfo receives "l1"; before that it receives "l1_1". The row
 * count comes from the constructor's size argument, not from the list.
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
import com.Mivinex.indonesia.report.McqLevelOneTestDetails;
import com.Mivinex.indonesia.report.activity.TestResultIndo;
import com.com.em.util.Constants;

import java.util.List;

public class McqLevelOneTestDetailsAdapter extends RecyclerView.Adapter<McqLevelOneTestDetailsAdapter.MyViewHolder> {

    private Context mContext;
    private List<McqLevelOneTestDetails> testDetails;
    private String chapterName;
    ChapterTest chapterTest;
    int size;
    private ChapterTestAdapter chapterTestAdapter;
    /**
     * Shared by all binds and never reset. After one attempt scoring 60 or more has been bound,
     * every later bind reports "l1", even for rows with lower scores.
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


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_test_date, txt_total_correct, txt_total_question, txt_progress_val,txt_chapter_name,txt_value;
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
            txt_value = (TextView) view.findViewById(R.id.txt_value);
            // The label comes from Constants and is the same for every row, so it is set once per
            // holder instead of on each bind.
            txt_value.setText(Constants.score);
        }
    }


    public McqLevelOneTestDetailsAdapter(Context mContext, List<McqLevelOneTestDetails> testDetails, String chapterName, int size, ChapterTestAdapter chapterTestAdapter) {
        this.mContext = mContext;
        this.testDetails = testDetails;
        this.chapterName = chapterName;
        this.size=size;
        this.chapterTestAdapter = chapterTestAdapter;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.test_detail_list_row, parent, false);


        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        int mon;

        holder.txt_total_correct.setText(testDetails.get(position).getTotalCorrect());
        holder.txt_total_question.setText("/" + testDetails.get(position).getTotalQuestion());
        // Position 0 is labelled as attempt 1, so the label counts up in list order.
        holder.txt_chapter_name.setText(Constants.attempt+" " + (position+1));

        // Empty and "0.0" scores skip setProgress, so the bar stays at 0. The cast
        // truncates: "59.8" sets 59.
        holder.progress.setProgress(0);
        if (testDetails.get(position).getScorePercantage() != null) {
            if (!testDetails.get(position).getScorePercantage().equalsIgnoreCase("") && !testDetails.get(position).getScorePercantage().equalsIgnoreCase("0.0")) {
                holder.progress.setProgress((int) Float.parseFloat(testDetails.get(position).getScorePercantage()));
            }
        }

        // Unlike the bar check, this one lets "0.0" through, and it then fails the threshold. A
        // score of exactly 60 counts as reaching it. Non-numeric text would throw here, since this
        // parse is not caught.
        if (testDetails.get(position).getScorePercantage() != null && !testDetails.get(position).getScorePercantage().equalsIgnoreCase("")){
            if(Float.parseFloat(testDetails.get(position).getScorePercantage()) >=60){
                count = 1;
            }
        }


        // updateLevelInfo runs on every bind, so the chapter adapter gets the current latched
        // value each time a row is bound.
        if (count==1){
            chapterTestAdapter.updateLevelInfo("l1");
        } else {
            chapterTestAdapter.updateLevelInfo("l1_1");
        }


        // The date is cleared before parsing, so a row whose date cannot be parsed does not show
        // the date of the row this holder displayed before.
        holder.txt_test_date.setText("");
        try {
            // Expects "year-month-day" before the first space. Month "11" maps to index 10,
            // "November". On any parse failure, txt_test_date stays empty, since it is
            // cleared beforehand.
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
                // The final position is captured at bind time, and the listener is replaced on
                // each bind, so a recycled holder opens the attempt it currently shows.
                intent.putExtra("test_id", testDetails.get(position).getTestId());
                intent.putExtra("subject_name", chapterName);
                intent.putExtra("isSkippEnable", true);
                mContext.startActivity(intent);
            }
        });



    }

    @Override
    public int getItemCount() {
        // Returns the size from the constructor, not testDetails.size(). Binds index testDetails
        // by position, so size must not exceed the list length.
        return size;
    }
}
