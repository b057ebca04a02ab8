/*
 * Lists multiple-chapter test attempts, each with correct over total questions, a score bar, an
 * attempt label that includes the chapter count, and a formatted date. Tapping a row opens
 * MCTTestResult. onBindViewHolder reads the entry at the given position from the list given to the
 * constructor. getItemCount returns that list's size.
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
import com.Mivinex.indonesia.report.MultipleChapterTestList;
import com.Mivinex.indonesia.report.activity.MCTTestResult;

import java.util.List;

public class MultipleChapterTestAdapter extends RecyclerView.Adapter<MultipleChapterTestAdapter.MyViewHolder> {

    private Context mContext;
    private List<MultipleChapterTestList> mct;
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
        public TextView txt_chapter_name,txt_test_date,txt_total_correct,txt_total_question;
        ProgressBar progress;
        LinearLayout linmain;
        public MyViewHolder(View view) {
            super(view);
            txt_chapter_name = (TextView) view.findViewById(R.id.txt_chapter_name);
            txt_test_date = (TextView) view.findViewById(R.id.txt_test_date);
            txt_total_correct = (TextView) view.findViewById(R.id.txt_total_correct);
            txt_total_question = (TextView) view.findViewById(R.id.txt_total_question);
            progress = (ProgressBar) view.findViewById(R.id.progress);
            linmain = (LinearLayout) view.findViewById(R.id.linmain);
        }
    }


    public MultipleChapterTestAdapter(Context mContext, List<MultipleChapterTestList> mct) {
        this.mContext = mContext;
        this.mct = mct;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.multiple_test_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        int mon;
        // Rows are read by position from mct, and getItemCount returns mct.size(), so position
        // stays in range.
        holder.txt_total_correct.setText(mct.get(position).getTotalCorrect());
        holder.txt_total_question.setText("/"+mct.get(position).getTotalQuestions());

        // Empty and "0.0" scores show an empty bar. Others are truncated: "45.7" sets 45.
        holder.progress.setProgress(0);
        if (mct.get(position).getScorePercantage() != null)
        {
            // A score that passes both checks must parse as a float, because this parse is not
            // caught.
            if (!mct.get(position).getScorePercantage().equalsIgnoreCase("") && !mct.get(position).getScorePercantage().equalsIgnoreCase("0.0"))

            {
                holder.progress.setProgress((int) Float.parseFloat(mct.get(position).getScorePercantage()));
            }
        }

        // Position 0 with a chapter count of 3 reads "Attempt 1 (3 Chapters)".
        holder.txt_chapter_name.setText("Attempt " + (position+1)+" ("+mct.get(position).getChapterCount()+" Chapters)");



        try {
            // Expects "year-month-day" before the first space. Month "12" gives index 11,
            // "December". On failure the date view is cleared.
            String date[] = mct.get(position).getTestDate().split(" ")[0].split("-");
            mon = Integer.parseInt(date[1]);
            holder.txt_test_date.setText(date[2] + " " + monthsFULLName[mon - 1] + " " + date[0]);

        } catch (Exception e) {
            e.printStackTrace();
            // The date is not cleared before parsing, so clearing it here keeps a failed parse
            // from showing the date of the row this holder displayed before.
            holder.txt_test_date.setText("");
        }

        holder.linmain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is read when the row is tapped, using the position captured at bind
                // time.
                String chapter=mct.get(position).getChapterName();
                Intent intent = new Intent(mContext, MCTTestResult.class);
                intent.putExtra("test_id", mct.get(position).getTestId());
                // The chapter name goes under the key "subject_namee", not the "subject_name" key
                // the level adapters use.
                intent.putExtra("subject_namee", chapter);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mct.size();
    }
}
