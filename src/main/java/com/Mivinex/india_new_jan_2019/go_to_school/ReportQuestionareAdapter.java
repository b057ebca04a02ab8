/*
 * Shows each ReportQuestionare's text as a tappable row in a RecyclerView. A tap copies the row's
 * text, passes it to the ReportQuestionareListener, records the row as selected and rebinds every
 * row. On rebind, only the selected row gets the highlight background. The constructor also
 * publishes the list through the static list_data field.
 */
package com.Mivinex.india_new_jan_2019.go_to_school;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;

import java.util.ArrayList;

public class ReportQuestionareAdapter extends RecyclerView.Adapter<ReportQuestionareAdapter.MyViewHolder> {
    private Context mContext;

    private boolean checkForSelectedText = false;
    /**
     * list_data is static and is replaced by each new adapter; every instance reads its own list
     * from mListData.
     */
    public static ArrayList<ReportQuestionare> list_data;
    private final ArrayList<ReportQuestionare> mListData;
    public String studentReportQuestionareText = "";
    /**
     * A value of -1 means nothing is selected, so every row binds with the blank background until
     * the first tap.
     */
    int selectedPosition = -1;

    ReportQuestionareListener questionareReportListener;

    public ReportQuestionareAdapter(Context context, ArrayList<ReportQuestionare> list_data, ReportQuestionareListener questionareReportListener) {
        this.mContext = context;
        ReportQuestionareAdapter.list_data = list_data;
        this.mListData = list_data;
        this.questionareReportListener = questionareReportListener;
    }

    @Override
    public int getItemCount() {
        // For any list, this returns the list size; an empty list gives 0 either way.
        return (mListData.size() > 0) ? mListData.size() : 0;
    }

    @Override
    public void onBindViewHolder(ReportQuestionareAdapter.MyViewHolder holder, final int position) {
        ReportQuestionare mSubjectBaseFloodingStatusModel = mListData.get(position);

        holder.report_questionare_text.setText(mListData.get(position).getReportquestionare_content_data());
        // The listener captures the position at bind time; notifyDataSetChanged rebinds every row,
        // so the captured positions are refreshed after each tap.
        holder.report_questionare_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                studentReportQuestionareText = (String) holder.report_questionare_text.getText();
                questionareReportListener.getUserQuestionareText(studentReportQuestionareText);
                selectedPosition = position;
                ReportQuestionareAdapter.this.notifyDataSetChanged();
            }
        });
        // Both branches set a background, so a recycled view never keeps the highlight of the row
        // it showed before.
        if (selectedPosition == position)
        {
            holder.report_questionare_text.setBackgroundResource(R.drawable.subject_wise_analysis_btn_bg);
        }
        else
        {
            holder.report_questionare_text.setBackgroundResource(com.mellaren.sun.mivinex.R.drawable.blank);
        }

    }

    @Override
    public ReportQuestionareAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nd_spinner_item_report_questionare, parent, false);
        return new MyViewHolder(itemView);
    }


    /**
     * Overridden with an empty body, so detaching a row from the window triggers nothing here.
     */
    @Override
    public void onViewDetachedFromWindow(MyViewHolder holder) {
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView report_questionare_text;

        public MyViewHolder(View view) {
            super(view);

            report_questionare_text = view.findViewById(R.id.report_questionare_text);
        }
    }

    /**
     * Receives the text of whichever row the user tapped last.
     */
    public interface ReportQuestionareListener {
        public void getUserQuestionareText(String selectedText);
    }

}
