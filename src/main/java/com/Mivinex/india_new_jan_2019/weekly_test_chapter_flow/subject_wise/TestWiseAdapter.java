/*
 * Shows one row per TestWiseAnalysi_ entry, with the test name followed by its chapter names in
 * parentheses. A whole-number percentage is shown both as text and as progress bar fill. The
 * percentage arrives as a string and is rounded up on bind, and a missing or empty value shows as
 * 0%.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.subject_wise;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.model.TestWiseAnalysi_;
import com.com.em.managers.GenericFontManager;

import java.util.ArrayList;
import java.util.List;

// Adapter listing each test with its chapters and percentage
public class TestWiseAdapter extends RecyclerView.Adapter<TestWiseAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Stored by reference, not copied, so the row count follows the caller's list.
     */
    private List<TestWiseAnalysi_> albumList;

    //constructor
    public TestWiseAdapter(Context mContext, ArrayList<TestWiseAnalysi_> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.topic_adapter_subject_weekly, parent, false);
        return new MyViewHolder(itemView);
    }
//onBindviewholder
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        try {
            TestWiseAnalysi_ album = albumList.get(position);
            // A null chapter list is shown as the text "null" inside the parentheses.
            holder.topic_question.setText(album.getTestName() + "(" + album.getChapterNames() + ")");
            // Stays 0 when the percentage is null or empty.
            int percentage = 0;
            if (album.getPercentage() != null && !album.getPercentage().equalsIgnoreCase("")) {
                // Rounded up: "72.3" gives 73, shown as "73%" and progress 73; a non-numeric
                // string throws here, so marks and progress are not set for this bind.
                percentage = (int) Math.ceil(Float.parseFloat(album.getPercentage()));
            }
            holder.marks.setText(percentage + "%");
            holder.progressBar.setProgress(percentage);
        } catch (Exception e) {
            // The exception is printed; the title set above stays in place.
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        return albumList.size(); //check count
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView topic_question, marks;
        ProgressBar progressBar;

        public MyViewHolder(View view) {
            super(view);
            topic_question = (TextView) view.findViewById(R.id.topic_question);
            marks = (TextView) view.findViewById(R.id.marks);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            // Both text views get font style 3 from GenericFontManager.
            GenericFontManager.setFontFamily(mContext, topic_question, 3);
            GenericFontManager.setFontFamily(mContext, marks, 3);
        }
    }
}
