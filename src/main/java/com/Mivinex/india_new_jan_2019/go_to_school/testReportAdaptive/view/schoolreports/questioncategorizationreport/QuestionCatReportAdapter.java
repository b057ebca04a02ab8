/*
 * Lists question labels and forwards a tap on one to the hosting activity with the question's
 * position, its id and the from value the adapter was built with.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.view.schoolreports.questioncategorizationreport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.AdaptiveTestReportActivity;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.Questions;

import java.util.ArrayList;

public class QuestionCatReportAdapter extends RecyclerView.Adapter<QuestionCatReportAdapter.MyViewHolder> {

    private Context mContext;
    public ArrayList<Questions> questionsList;
    /**
     * Stored from the constructor and passed back unchanged as the third argument of every
     * onQuestionClicked call.
     */
    private int from;


    public QuestionCatReportAdapter(Context mContext, ArrayList<Questions> suggestionsList, int from) {
        this.mContext = mContext;
        this.questionsList = suggestionsList;
        this.from = from;
    }

    @Override
    public int getItemCount() {
        return questionsList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The label is "Q" plus the question number, so a question numbered 7 shows as "Q7".
        String questionName = "Q" + questionsList.get(position).getQuestionNumber();
        holder.tvCategorizationQuestion.setText(questionName);


    }

    @Override
    public QuestionCatReportAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_categorization_questions_report, parent, false);
        return new QuestionCatReportAdapter.MyViewHolder(view);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvCategorizationQuestion;

        public MyViewHolder(View view) {
            super(view);
            tvCategorizationQuestion = (TextView) view.findViewById(R.id.tvCategorizationQuestion);

            // Only the label text view takes clicks, not the whole row.
            tvCategorizationQuestion.setOnClickListener(this);
        }

        /**
         * The context must be an AdaptiveTestReportActivity or the cast throws; getAdapterPosition
         * gives the row's current position, used both as the reported position and to look up the
         * question id.
         */
        @Override
        public void onClick(View view) {
            ((AdaptiveTestReportActivity) mContext).onQuestionClicked(getAdapterPosition(), questionsList.get(getAdapterPosition()).getQuestionId(), from);
        }


    }

    /**
     * Its method has the same shape as the activity call made in onClick, which casts to the
     * activity rather than going through this type.
     */
    public interface QuestionCategorizationReportListener {
        void onQuestionClicked(int position, String question_id, int type);
    }


}
