package com.com.em.TestEng;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;

import java.util.ArrayList;

/**
 * The strip of question numbers of a test screen: one numbered cell per question, its background
 * telling whether it is the current question, attempted (right or wrong), skipped or not yet
 * attempted.
 */
public class QuestionNumberView extends RecyclerView.Adapter<QuestionNumberView.ViewHolder> {
    public Context context;
    private ArrayList<Question_Details> questions;
    private Activity testActivity;
    private int currentQquestionNumber;

    public QuestionNumberView(ArrayList<Question_Details> questions, Context context, Activity testActivity, int currentQquestionNumber) {
        this.questions = questions;
        this.context = context;
        this.testActivity = testActivity;
        this.currentQquestionNumber = currentQquestionNumber;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.question_view_row_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int pos) {
        Question_Details question = questions.get(pos);
        viewHolder.txtInfo.setText("" + (pos + 1));
        String status = question.getAnswerStatus() == null ? "" : question.getAnswerStatus();
        if (currentQquestionNumber == pos) {
            viewHolder.row_container.setBackgroundResource(R.drawable.bg_mcq_header_active);
        } else if (status.equalsIgnoreCase("R") || status.equalsIgnoreCase("W")) {
            viewHolder.row_container.setBackgroundResource(R.drawable.bg_mcq_header_attempted);
        } else if (status.equalsIgnoreCase("S")) {
            viewHolder.row_container.setBackgroundResource(R.drawable.bg_mcq_header_skipped);
        } else {
            viewHolder.row_container.setBackgroundResource(R.drawable.bg_mcq_header_yettoattempt_new);
        }
    }

    @Override
    public int getItemCount() {
        return questions == null ? 0 : questions.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtInfo;
        public LinearLayout row_container;

        public ViewHolder(View itemView) {
            super(itemView);
            row_container = (LinearLayout) itemView.findViewById(R.id.row_container);
            txtInfo = (TextView) itemView.findViewById(R.id.txtInfo);
        }
    }
}
