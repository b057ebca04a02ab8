/*
 * Draws a row of numbered circles used to navigate a test's questions. The number of circles comes
 * from the parsed totalQuestion string, not from the list's size. In adaptive mode a circle's
 * colour depends only on its position relative to the 1-based currentIndex. Otherwise the colour
 * follows the QuestionState of the model at that position. The caller moves the highlight with
 * updateAdapterPosition and then has to refresh the adapter itself. Taps report the tapped
 * position to the listener.
 */
package com.torvirix.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirix.R;
import com.torvirix.interfaces.QuestionState;
import com.torvirix.models.ModernDataModel;
import com.torvirix.utils.UtilsFunction;

import java.util.List;

public class TestQuestionIndexAdapter extends RecyclerView.Adapter<TestQuestionIndexAdapter.QuestionIndexViewHolder> {

    /**
     * A null or empty string gives 0 rows; text that is not a number makes Integer.parseInt throw
     * NumberFormatException in the constructor.
     */
    private int totalQuestion;
    private List<ModernDataModel> dataModelList;
    private Context context;
    private OnRowItemClickListener listener;
    /**
     * Only ever set here, so every call to setAnimation in this class receives -1.
     */
    private int lastPosition = -1;
    private boolean isAdaptive;
    /**
     * 1-based: with currentIndex 3, position 2 is yellow, positions 0 and 1 are blue, and
     * positions 3 and later use the default style.
     */
    private int currentIndex = 0;

    public TestQuestionIndexAdapter(Context context, String totalQuestion, List<ModernDataModel> questionList, OnRowItemClickListener onRowItemClickListener, boolean isAdaptive, int index) {
        this.context = context;
        this.totalQuestion = (totalQuestion != null && totalQuestion.length() > 0) ? Integer.parseInt(totalQuestion) : 0;
        this.dataModelList = questionList;
        this.listener = onRowItemClickListener;
        this.isAdaptive = isAdaptive;
        currentIndex = index;
    }

    @Override
    public QuestionIndexViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_question_index_item_layout, parent, false);

        return new QuestionIndexViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QuestionIndexViewHolder holder, final int position) {
        // Labels start at 1, so position 0 shows "1".
        holder.questionIndex.setText(String.valueOf(position + 1));
        if (isAdaptive) {

            // Each branch sets both the background and the text colour, so a recycled holder never
            // keeps the previous row's style.
            if (currentIndex - 1 == position) {

                holder.questionIndex.setBackgroundResource(R.drawable.circle_yellow);
                holder.questionIndex.setTextColor(Color.WHITE);
                UtilsFunction.setAnimation(holder.questionIndex, position, lastPosition, context);
            } else if (currentIndex > position) {

                holder.questionIndex.setBackgroundResource(R.drawable.circle_blue);
                holder.questionIndex.setTextColor(Color.WHITE);
            } else {
                //default
                holder.questionIndex.setTextColor(Color.BLACK);
                holder.questionIndex.setBackgroundResource(R.drawable.question_index_circle_bg);

            }

        } else {

            // The list is indexed by position for up to totalQuestion rows, so in this mode it
            // must hold at least that many models.
            ModernDataModel modernDataModel = dataModelList.get(position);
            if (modernDataModel.getQuestionState() == QuestionState.QUESTION_CURRENT) {

                holder.questionIndex.setBackgroundResource(R.drawable.circle_yellow);
                holder.questionIndex.setTextColor(Color.WHITE);
                UtilsFunction.setAnimation(holder.questionIndex, position, lastPosition, context);
            } else if (modernDataModel.getQuestionState() == QuestionState.QUESTION_ATTEMPTED) {

                holder.questionIndex.setBackgroundResource(R.drawable.circle_blue_);
                holder.questionIndex.setTextColor(Color.WHITE);
            } else if (modernDataModel.getQuestionState() == QuestionState.QUESTION_SKIPPED) {

                holder.questionIndex.setBackgroundResource(R.drawable.circle_gray);
                holder.questionIndex.setTextColor(Color.WHITE);
            } else {

                //default
                holder.questionIndex.setTextColor(Color.BLACK);
                // QUESTION_NOT_VISITED and QUESTION_MARKED_FOR_REVIEW both fall through to this
                // default style.
                holder.questionIndex.setBackgroundResource(R.drawable.question_index_circle_bg);
            }

        }

    }

    public void updateAdapterPosition(int index) {
        // Stores the index only; rows show the new highlight after the caller notifies the adapter
        // of the change.
        this.currentIndex = index;
    }

    @Override
    public int getItemCount() {
        // Taken from the parsed total, so it can be larger or smaller than dataModelList.size().
        return totalQuestion;
    }

    public class QuestionIndexViewHolder extends RecyclerView.ViewHolder {

        private TextView questionIndex;

        public QuestionIndexViewHolder(View view) {
            super(view);
            questionIndex = view.findViewById(R.id.question_index_text_view);
            view.setOnClickListener(v -> {
                listener.onItemClick(getAdapterPosition());
            });
        }
    }


    public interface OnRowItemClickListener {
        public void onItemClick(int position);
    }
}
