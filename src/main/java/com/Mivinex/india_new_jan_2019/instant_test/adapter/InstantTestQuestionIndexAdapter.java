/*
 * Fills a RecyclerView with numbered circles, one per question and labelled from 1, whose
 * background and text colour show each question's state. The row count comes from the
 * totalQuestion string, not from the list size. In adaptive mode each row's look depends only on
 * currentIndex, which the caller moves with updateAdapterPosition before asking the view to
 * rebind. Otherwise each row reads the QuestionState of the ModernDataModel at its position. A tap
 * on any row reports that row's adapter position to the OnRowItemClickListener.
 */
package com.Mivinex.india_new_jan_2019.instant_test.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.torvirix.interfaces.QuestionState;
import com.torvirix.models.ModernDataModel;
import com.torvirix.utils.UtilsFunction;

import java.util.List;

public class InstantTestQuestionIndexAdapter extends RecyclerView.Adapter<InstantTestQuestionIndexAdapter.QuestionIndexViewHolder> {
    private int lastPosition = -1;
    private Context context;
    private int totalQuestion = 0;
    private List<ModernDataModel> dataModelList;

    private OnRowItemClickListener listener;

    private boolean isAdaptive;

    private int currentIndex = 0;

    public InstantTestQuestionIndexAdapter(Context context, String totalQuestion, List<ModernDataModel> dataModelList, OnRowItemClickListener listener, boolean isAdaptive, int currentIndex) {
        this.context = context;
        // A null or empty count gives an empty list. Any other text must parse as an integer, or
        // the constructor throws NumberFormatException.
        this.totalQuestion = (totalQuestion != null && totalQuestion.length() > 0) ? Integer.parseInt(totalQuestion) : 0;
        this.dataModelList = dataModelList;
        this.listener = listener;
        this.isAdaptive = isAdaptive;
        this.currentIndex = currentIndex;
    }

    @NonNull
    @Override
    public QuestionIndexViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_question_index_item_layout, viewGroup, false);
        return new QuestionIndexViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionIndexViewHolder viewHolder, int position) {
        // Positions are zero-based and labels one-based, so position 0 shows "1".
        viewHolder.questionIndex.setText(String.valueOf(position+1));
        if(isAdaptive){
            // currentIndex is one-based here. With currentIndex 3, position 2 (label 3) is yellow
            // and animated, positions 0 and 1 are light blue, and positions 3 onward keep the
            // plain circle. With currentIndex 0 every row is plain.
            if((currentIndex-1)==position){
                viewHolder.questionIndex.setBackgroundResource(R.drawable.circle_yellow);
                viewHolder.questionIndex.setTextColor(Color.WHITE);
                UtilsFunction.setAnimation(viewHolder.questionIndex,position,lastPosition,context);
            }else if(currentIndex>position){
                viewHolder.questionIndex.setBackgroundResource(com.torvirix.R.drawable.circle_blue_light);
                viewHolder.questionIndex.setTextColor(Color.WHITE);
            }else {
                // Rows are recycled, so both colour and background are set on every branch.
                // Otherwise a reused holder would keep an earlier row's yellow or blue look.
                viewHolder.questionIndex.setTextColor(Color.BLACK);
                viewHolder.questionIndex.setBackgroundResource(R.drawable.question_index_circle_bg);

            }

        }else {
            // This branch needs an entry in dataModelList for every position counted by
            // totalQuestion.
            ModernDataModel model = dataModelList.get(position);
            if (model.getQuestionState() == QuestionState.QUESTION_CURRENT) {
                viewHolder.questionIndex.setBackgroundResource( R.drawable.circle_yellow);
                viewHolder.questionIndex.setTextColor(Color.WHITE);
                UtilsFunction.setAnimation(viewHolder.questionIndex,position,lastPosition,context);
            } else if (model.getQuestionState() == QuestionState.QUESTION_ATTEMPTED) {
                viewHolder.questionIndex.setBackgroundResource(com.torvirix.R.drawable.circle_blue_light);
                viewHolder.questionIndex.setTextColor(Color.WHITE);
            } else if (model.getQuestionState() == QuestionState.QUESTION_SKIPPED) {
                viewHolder.questionIndex.setBackgroundResource( R.drawable.circle_gray);
                viewHolder.questionIndex.setTextColor(Color.WHITE);
            } else {
                viewHolder.questionIndex.setTextColor(Color.BLACK);
                viewHolder.questionIndex.setBackgroundResource(R.drawable.question_index_circle_bg);

            }

        }
    }

    /**
     * Only stores the value. Rows already on screen keep their colours until the adapter is told
     * to rebind them.
     */
    public void updateAdapterPosition( int currentIndex){
           this.currentIndex=currentIndex;

    }

    @Override
    public int getItemCount() {
        return totalQuestion;
    }

    public class QuestionIndexViewHolder extends RecyclerView.ViewHolder {
        private TextView questionIndex;

        public QuestionIndexViewHolder(@NonNull View itemView) {
            super(itemView);
            questionIndex = itemView.findViewById(R.id.question_index_text_view);
            // getAdapterPosition is read at click time, so the listener gets the holder's current
            // position. That can be RecyclerView.NO_POSITION while the row is being removed.
            itemView.setOnClickListener(view -> listener.onItemClick(getAdapterPosition()));
        }
    }

    public interface OnRowItemClickListener {
        void onItemClick(int position);
    }
}
