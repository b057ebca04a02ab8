/*
 * Builds the answer-key list for every question, one card per AnswerKeyDataItem, showing the
 * question number, the given answer and the correct answer. onCreateViewHolder inflates the shared
 * answer-key row layout, and MyViewHolder caches that row's views. onBindViewHolder fills the
 * views, then picks a number color and an icon by comparing the given answer with the correct one.
 * Unlike the other answer-key adapters, it has no tablet branch: tapping a card opens
 * MCQAnswerDetailsActivity for that question.
 */
package com.Mivinex.indonesia.mcqtest.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.indonesia.mcqtest.activities.MCQAnswerDetailsActivity;
import com.Mivinex.indonesia.mcqtest.beans.AnswerKeyDataItem;

import java.util.List;

public class AllAnswerKeyAdapter extends RecyclerView.Adapter<AllAnswerKeyAdapter.MyViewHolder> {


    /**
     * Only the reference is stored, so the caller's list decides the rows. getItemCount reads its
     * size on each call, and changes to the list show only after a RecyclerView notify call.
     */
    private List<AnswerKeyDataItem> answerKeyDataItemList;
    private Context mContext;

    public AllAnswerKeyAdapter(Context mContext, List<AnswerKeyDataItem> answerKeyDataItemList) {
        this.mContext=mContext;
        this.answerKeyDataItemList=answerKeyDataItemList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_value,txt_progress_val,txt_myans,txt__correctans;
        public ImageView thumbnail;
        public CardView card_view;

        /**
         * Each view is looked up once, when the row is inflated, so later binds only set text,
         * color and image on the cached references.
         */
        public MyViewHolder(View view) {
            super(view);
            txt_value = (TextView) view.findViewById(R.id.txt_value);
            txt_progress_val = (TextView) view.findViewById(R.id.txt_progress_val);
            txt_myans = (TextView) view.findViewById(R.id.txt_myans);
            txt__correctans = (TextView) view.findViewById(R.id.txt__correctans);
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            card_view = (CardView) view.findViewById(R.id.card_view);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inflater_answer_key_item_irt, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Holders are recycled, so each bind must reset the whole row. For that reason every
        // branch below sets both the number color and the icon.
        final AnswerKeyDataItem answerKeyDataItem = answerKeyDataItemList.get(position);
        holder.txt_progress_val.setText(answerKeyDataItem.getQuestionNumber());
        holder.txt_value.setText("Ques.");
        holder.txt_myans.setText("Your Answer: "+answerKeyDataItem.getGivenAnswer());
        holder.txt__correctans.setText("Correct Answer: "+answerKeyDataItem.getCorrectAnswer());

        // The match check runs before the missed check, so a given answer equal to the correct one
        // counts as right even if both are "-". Case is ignored, so "b" against "B" counts as
        // right.
        if(answerKeyDataItem.getGivenAnswer().equalsIgnoreCase(answerKeyDataItem.getCorrectAnswer())){
            holder.txt_progress_val.setTextColor(Color.parseColor("#325DC0"));
            holder.thumbnail.setImageResource(R.drawable.city_true);
        }
        else if(answerKeyDataItem.getGivenAnswer().equalsIgnoreCase("N/A") || answerKeyDataItem.getGivenAnswer().equalsIgnoreCase("-")){
            holder.txt_progress_val.setTextColor(Color.parseColor("#CBCBCB"));
            holder.thumbnail.setImageResource(R.drawable.missed_indo_ans);
        }
        else {
            holder.txt_progress_val.setTextColor(Color.parseColor("#F5984E"));
            holder.thumbnail.setImageResource(R.drawable.wrong_ans_indo);
        }
        holder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The question number travels under the "Question_Number" extra key, and the
                // details activity must read it under that same name.
                Intent intent=new Intent(mContext,MCQAnswerDetailsActivity.class);
                intent.putExtra("Question_Number", answerKeyDataItem.getQuestionNumber());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return answerKeyDataItemList.size();
    }



}
