/*
 * Lists chapter test attempts as "Attempt N" rows with correct over total answers, a score bar and
 * the test date. Tapping a row opens TestResultIndo with that attempt's test id and the chapter
 * name. The three-argument constructor supplies the list that getItemCount and every bind read, so
 * the adapter needs that list before it is attached.
 */
package com.Mivinex.indonesia.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.indonesia.report.ChapterTest;
import com.Mivinex.indonesia.report.TestDetails;
import com.Mivinex.indonesia.report.activity.TestResultIndo;

import java.util.List;

public class ChapterTestDetailAdapter extends RecyclerView.Adapter<ChapterTestDetailAdapter.MyViewHolder> {

    private List<TestDetails> testDetails;
    private Context mContext;
    private String chapterName;

    public ChapterTestDetailAdapter(Context mContext, List<TestDetails> testDetails, String chapterName) {
        this.mContext = mContext;
        this.testDetails = testDetails;
        this.chapterName = chapterName;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_test_date,txt_chapter_name,txt_progress_val,txt_total_question,txt_total_correct;
        ProgressBar progress;
        public LinearLayout expandable_view;
        public MyViewHolder(View view) {
            super(view);
            txt_test_date = (TextView) view.findViewById(R.id.txt_test_date);
            txt_chapter_name = (TextView) view.findViewById(R.id.txt_chapter_name);
            progress=(ProgressBar)view.findViewById(R.id.progress);
            expandable_view=(LinearLayout)view.findViewById(R.id.linmain);
            txt_progress_val=(TextView)view.findViewById(R.id.txt_progress_val);
            txt_total_correct=(TextView)view.findViewById(R.id.txt_total_correct);
            txt_total_question=(TextView)view.findViewById(R.id.txt_total_question);
        }
    }

    ChapterTest chapterTest;



    public ChapterTestDetailAdapter(ChapterTest chapterTest) {

        this.chapterTest = chapterTest;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.test_detail_list_row, parent, false);

        return new MyViewHolder(itemView);
    }
    /**
     * Indexed by month number minus one.
     */
    public static String[] monthsFULLName = {"January", "February",
            "March", "April", "May", "June", "July", "August",
            "September", "October", "November", "December"};

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Both counts are set without null checks; a null total is concatenated as "/null".
        holder.txt_total_correct.setText(testDetails.get(position).getTotalCorrect());
        holder.txt_total_question.setText("/"+testDetails.get(position).getTotalQuestion());
        holder.txt_chapter_name.setText("Attempt "+(position+1));
        // Empty and "0.0" scores reset the bar to 0. The cast truncates, so "48.6" shows as
        // 48.
        if(testDetails.get(position).getScorePercantage()!=null&&!testDetails.get(position).getScorePercantage().equalsIgnoreCase("")&&!testDetails.get(position).getScorePercantage().equalsIgnoreCase("0.0")){
            holder.progress.setProgress((int)Float.parseFloat(testDetails.get(position).getScorePercantage()));
        }else{
            holder.progress.setProgress(0);
        }

        // A null date or one without "YYYY-MM-DD" parts is caught, and the date view has its
        // text cleared.
        try{


            // Takes the part before the first space and reorders its "YYYY-MM-DD" parts as day,
            // full month name, year; a month part of "12" gives monthsFULLName[11], "December".
            String date = testDetails.get(position).getTestDate().split(" ")[0];
            String[] datesplit=date.split("-");
            int month=Integer.parseInt(datesplit[1]);
            holder.txt_test_date.setText(datesplit[2]+" "+monthsFULLName[month-1]+" "+datesplit[0]);


        }catch (Exception e){
            holder.txt_test_date.setText("");
            e.printStackTrace();
        }

        // The tap sends only test_id and subject_name, with no testType extra.
        holder.expandable_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                Intent intent = new Intent(mContext, TestResultIndo.class);
                intent.putExtra("test_id", testDetails.get(position).getTestId());

                intent.putExtra("subject_name",chapterName);
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return testDetails.size();
    }


}
