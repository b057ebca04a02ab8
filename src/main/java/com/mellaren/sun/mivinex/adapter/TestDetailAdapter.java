/*
 * A RecyclerView adapter that lists a test's questions, one row per Tabularbean in the testdetail
 * list. Each bind shows the 1-based question number, the given response, the correct answer, a
 * mark of 1 or 0 and a right or wrong icon. The mark comes from comparing the response option with
 * the current option. The answer map and answer list passed to the constructor are stored and
 * written to the log.
 */
package com.mellaren.sun.mivinex.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mellaren.sun.mivinex.R;
import com.com.em.bean.AnswerListBean;
import com.mellaren.sun.mivinex.db.beans.Tabularbean;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class TestDetailAdapter extends RecyclerView.Adapter<TestDetailAdapter.TestDetailViewHolder> {

    ArrayList<Tabularbean> testdetail;
    ArrayList<AnswerListBean> answerListValues;
    private LinkedHashMap<Integer, String> answerArray;
    Context context;


    public TestDetailAdapter(Context context, ArrayList<Tabularbean> testdetail, LinkedHashMap<Integer, String> answerArray, ArrayList<AnswerListBean> answerListValues) {
        this.context = context;
        this.testdetail = testdetail;
        this.answerArray = answerArray;
        this.answerListValues = answerListValues;

        Log.e("Em", "TestDetailAdapter has been called");
        Log.e("Em", "answerArray in adapter " + this.answerArray);
        // answerListValues must not be null, because its size is logged here.
        Log.e("Em", "answerListValues " + answerListValues.size());
    }

    @Override
    public int getItemCount() {
        Log.e("Em", "testdetail.size() " + testdetail.size());
        return testdetail.size();

    }

    @Override
    public TestDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, and viewType is not consulted.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.test_detail_recycler, parent, false);
        TestDetailViewHolder holder = new TestDetailViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(TestDetailViewHolder holder, int position) {
        Tabularbean tabularbean = testdetail.get(position);
        try {

            Log.e("Em", "tabularbean.getresponseOption() " + tabularbean.getresponseOption());
            // Order matters: an exact match is tested first, so a correct response containing "NA"
            // still scores 1. A null response, or one containing "NA" or "notanswered", scores 0
            // and shows "--". An exception here makes the catch below skip the question number
            // and the correct answer.
            if (tabularbean.getresponseOption() != null && tabularbean.getresponseOption().equals(tabularbean.getcurrentOption())) {
                holder.textview_marks.setText("1");
                holder.textview_response.setText(tabularbean.getresponseOption());
                holder.result.setImageResource(R.drawable.new_right);
            } else if (tabularbean.getresponseOption() == null || tabularbean.getresponseOption().contains("NA")) {
                Log.e("Em", "tabularbean.getresponseOption()==null " + tabularbean.getresponseOption());
                holder.textview_marks.setText("0");
                holder.result.setImageResource(R.drawable.new_wrong);
                holder.textview_response.setText("--");
            } else if (tabularbean.getresponseOption().contains("notanswered")) {
                Log.e("Em", "!=null " + tabularbean.getresponseOption());
                holder.textview_response.setText(tabularbean.getresponseOption());
                holder.textview_marks.setText("0");
                holder.result.setImageResource(R.drawable.new_wrong);
                holder.textview_response.setText("--");
            } else if (!tabularbean.getresponseOption().equals(tabularbean.getcurrentOption())) {

                holder.textview_response.setText(tabularbean.getresponseOption());
                holder.textview_marks.setText("0");
                holder.result.setImageResource(R.drawable.new_wrong);
            }
            // Positions start at 0, so the first row is labelled "1".
            holder.textview_questions.setText(Integer.toString(position + 1));

            holder.textview_corect_answers.setText(tabularbean.getcurrentOption());


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Looks up the five row views once per inflated row. onBindViewHolder then only sets their
     * text and images.
     */
    public static class TestDetailViewHolder extends RecyclerView.ViewHolder {
        public TextView textview_marks;
        public TextView textview_questions;
        public TextView textview_corect_answers;
        public TextView textview_response;

        public ImageView result;


        public TestDetailViewHolder(View itemView) {
            super(itemView);

            textview_marks = (TextView) itemView.findViewById(R.id.textview_marks_recycler);
            textview_questions = (TextView) itemView.findViewById(R.id.textview_questions_recycler);
            textview_response = (TextView) itemView.findViewById(R.id.textview_response_recycler);
            result = (ImageView) itemView.findViewById(R.id.result_recycler);
            textview_corect_answers = (TextView) itemView.findViewById(R.id.textview_corect_answers_recycler);

        }
    }
}
