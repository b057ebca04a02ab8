/*
 * Lists question categories by name and reports a tapped category to a listener, with the category
 * id, the name and the integer recyclerViewCategory given at construction. That integer is sent
 * back unchanged on every tap, so one listener can serve several of these lists and tell them
 * apart. The click handler is set once per view holder and looks up the row at tap time, so it
 * follows the holder through recycling.
 */
package com.Mivinex.india_new_jan_2019.eyse.eyseReport.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.models.QuestionCategory;

import java.util.ArrayList;

public class QuestionCategoryAdapter extends RecyclerView.Adapter<QuestionCategoryAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<QuestionCategory> questionCategoryList;
    private QuestionCategoryListener listener;
    private int recyclerViewCategory;

    public QuestionCategoryAdapter(Context context, ArrayList<QuestionCategory> questionCategoryList, QuestionCategoryListener listener, int recyclerViewCategory) {
        this.context = context;
        this.questionCategoryList = questionCategoryList;
        this.listener = listener;
        this.recyclerViewCategory = recyclerViewCategory;
    }

    @NonNull
    @Override
    public QuestionCategoryAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_descriptive_analysis_question_category, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionCategoryAdapter.MyViewHolder holder, int position) {
        // Binding only sets the text; the click behaviour lives in the view holder so it is not
        // reattached on each bind.
        QuestionCategory model = questionCategoryList.get(position);
        holder.tvQuestionCategory.setText(model.getQuestionCategoryName());
    }

    @Override
    public int getItemCount() {
        return questionCategoryList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvQuestionCategory;
        RelativeLayout rootLayout;

        MyViewHolder(View itemView) {
            super(itemView);
            tvQuestionCategory = itemView.findViewById(R.id.tvQuestionCategory);
            rootLayout = itemView.findViewById(R.id.rootLayout);
            // getAdapterPosition is read when the tap happens, so the id and name sent always
            // belong to the row currently shown in this holder.
            rootLayout.setOnClickListener(view -> {
                // The category name is passed as tabHeading, so listeners receive the same text
                // that the row shows.
                listener.onQuestionCategorySelected(questionCategoryList.get(getAdapterPosition()).getQuestionCategoryId(),
                        recyclerViewCategory, questionCategoryList.get(getAdapterPosition()).getQuestionCategoryName());
            });
        }
    }

    public interface QuestionCategoryListener {
        void onQuestionCategorySelected(String questionCategoryId, int recyclerViewCategory, String tabHeading);
    }
}
