/*
 * Lists every attempt of one chapter inside a parent card. Each row shows correct and total
 * counts, an "Attempt N" label numbered by list position, a progress bar from the score percentage
 * and a formatted test date. The list is the one QuickTestAdapter has already sorted, so the
 * positions and labels follow that sort mode. Tapping a row opens TestResultIndo with that
 * attempt's test id and the chapter name.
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
import com.Mivinex.indonesia.report.QuickTestDetails;
import com.Mivinex.indonesia.report.activity.TestResultIndo;

import java.util.List;

public class QuickTestDetailAdapter extends RecyclerView.Adapter<QuickTestDetailAdapter.MyViewHolder> {

    /**
     * Passed to the results screen as "subject_name".
     */
    private String chapterName;
    /**
     * Stored as given, so this is the same list object the parent adapter sorted in place.
     */
    private List<QuickTestDetails> testDetails;
    private Context mContext;
    public static String[] monthsFULLName = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};

    public QuickTestDetailAdapter(Context mContext, List<QuickTestDetails> testDetails, String chapterName) {
        this.mContext = mContext;
        this.testDetails = testDetails;
        this.chapterName = chapterName;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_test_date, txt_chapter_name, txt_progress_val, txt_total_correct, txt_total_question;
        public LinearLayout expandable_view;
        ProgressBar progress;

        public MyViewHolder(View view) {
            super(view);

            txt_test_date = (TextView) view.findViewById(R.id.txt_test_date);
            txt_chapter_name = (TextView) view.findViewById(R.id.txt_chapter_name);
            progress = (ProgressBar) view.findViewById(R.id.progress);
            // The whole row found under R.id.linmain is the tap target that gets wired below.
            expandable_view = (LinearLayout) view.findViewById(R.id.linmain);
            txt_progress_val = (TextView) view.findViewById(R.id.txt_progress_val);
            txt_total_correct = (TextView) view.findViewById(R.id.txt_total_correct);
            txt_total_question = (TextView) view.findViewById(R.id.txt_total_question);
        }


    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.quick_test_detail_list_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.txt_total_correct.setText(testDetails.get(position).getTotalCorrect());
        holder.txt_total_question.setText("/" + testDetails.get(position).getTotalQuestion());
        // Numbered from the position, so the first row in sorted order reads "Attempt 1".
        holder.txt_chapter_name.setText("Attempt " + (position + 1));
        // Same guard and truncation as the inline bar: null, empty and "0.0" show an empty
        // bar.
        if (testDetails.get(position).getScorePercantage() != null && !testDetails.get(position).getScorePercantage().equalsIgnoreCase("") && !testDetails.get(position).getScorePercantage().equalsIgnoreCase("0.0")) {
            holder.progress.setProgress((int) Float.parseFloat(testDetails.get(position).getScorePercantage()));
        } else {
            holder.progress.setProgress(0);
        }
        try {
            // Expects "yyyy-MM-dd" before the first space and shows day, full month name and year,
            // so month "04" becomes "April". A missing part or a month outside 1..12 throws here.
            // The exception is caught, and the date text is cleared.
            String[] date_time = testDetails.get(position).getTestDate().split(" ")[0].split("-");
            int month = Integer.parseInt(date_time[1]);
            // The day and year are copied as written, so a leading zero in the day stays.
            holder.txt_test_date.setText(date_time[2] + " " + monthsFULLName[month - 1] + " " + date_time[0]);
        } catch (Exception e) {
            e.printStackTrace();
            // Holders are reused, so without clearing, a bad date would keep showing the previous
            // row's date.
            holder.txt_test_date.setText("");
        }
        holder.expandable_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(mContext, TestResultIndo.class);
                // No testType extra is added here, unlike the single-attempt path in
                // QuickTestAdapter.
                i.putExtra("test_id", testDetails.get(position).getTestId());
                i.putExtra("subject_name", chapterName);
                mContext.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row for each attempt in the list.
        return testDetails.size();
    }
}
