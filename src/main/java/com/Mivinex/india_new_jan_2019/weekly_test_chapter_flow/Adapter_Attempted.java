package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;

import java.util.ArrayList;

/**
 * The weekly tests the student has taken: name, chapters and marks, and "view report", which opens
 * the test's report.
 */
public class Adapter_Attempted extends RecyclerView.Adapter<Adapter_Attempted.MyViewHolder> {

    private ArrayList<AttemptedTest> attemptedTests;
    private Context mContext;

    public Adapter_Attempted(Context mContext, ArrayList<AttemptedTest> attemptedTests) {
        this.mContext = mContext;
        this.attemptedTests = attemptedTests;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView test_name, chapter_name, marks, view_report;

        public MyViewHolder(View view) {
            super(view);
            test_name = view.findViewById(R.id.test_name);
            chapter_name = view.findViewById(R.id.chapter_name);
            marks = view.findViewById(R.id.marks);
            view_report = view.findViewById(R.id.view_report);
            GenericFontManager.setFontFamily(mContext, test_name, 3);
            GenericFontManager.setFontFamily(mContext, chapter_name, 3);
            GenericFontManager.setFontFamily(mContext, marks, 3);
            GenericFontManager.setFontFamily(mContext, view_report, 3);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.in_attempted_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        AttemptedTest test = attemptedTests.get(position);
        holder.test_name.setText(test.getPaper_name());
        holder.chapter_name.setText(test.getChapter_list());
        holder.chapter_name.setSelected(true);
        holder.marks.setText(test.getMarks());
        holder.view_report.setText(Constants.view_report);
        holder.view_report.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, WeeklyTestReportsActivity.class);
            intent.putExtra("week_auto_id", test.getAssign_auto_id());
            intent.putExtra("which_module", "weekly_test");
            intent.putExtra("from", "weekly_test");
            intent.putExtra("paper_name", test.getPaper_name());
            mContext.startActivity(intent);
            ((Activity) mContext).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        });
    }

    @Override
    public int getItemCount() {
        return attemptedTests != null ? attemptedTests.size() : 0;
    }
}
