/*
 * Shows answer-key cards with a check icon in a RecyclerView, using the IRT row layout. Each card
 * shows the question number, a label sized for tablet or phone, and the given and correct answers.
 * Taps go to FragmentAdaptiveAnswerDetails_IRT in the fragmentContainer on a tablet, or to
 * AdaptiveAnswerDetailsActivity on a phone. On tablets position 0 clicks itself on its first bind
 * so its details open straight away.
 */
package com.Mivinex.indonesia.indo_lpt.adaptive_test.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Fragment.FragmentAdaptiveAnswerDetails_IRT;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.indonesia.indo_lpt.adaptive_test.AdaptiveAnswerDetailsActivity;
import com.Mivinex.indonesia.indo_lpt.adaptive_test.model.AnswerKeyDataItem;
import com.com.em.util.Constants;

import java.util.List;

public class RightAnswerKeysAdapter_IRT extends RecyclerView.Adapter<RightAnswerKeysAdapter_IRT.MyViewHolder> {
    /**
     * Assigned as passed, so later changes to the caller's list show up only after the adapter is
     * notified.
     */
    private List<AnswerKeyDataItem> answerKeyDataItemList;
    /**
     * Supplies the tablet check, the support FragmentManager and the context for the phone intent.
     */
    private FragmentActivity activity;
    /**
     * Starts false by Java default. It is set before the automatic click, so that click can run
     * only once per adapter instance.
     */
    private boolean firstItemShown;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_value;
        public TextView txt_progress_val;
        public TextView txt_myans;
        public TextView txt__correctans;
        public ImageView thumbnail;

        LinearLayout linmain;

        public CardView card_view;

        public MyViewHolder(View view) {
            super(view);
            txt_value = view.findViewById(R.id.txt_value);
            txt_progress_val = view.findViewById(R.id.txt_progress_val);
            txt_myans = view.findViewById(R.id.txt_myans);
            txt__correctans = view.findViewById(R.id.txt__correctans);
            thumbnail = view.findViewById(R.id.thumbnail);
            linmain = view.findViewById(R.id.linmain);
            // No font family is applied here, so the text keeps whatever the IRT layout declares.
            card_view = view.findViewById(R.id.card_view);
        }
    }

    public RightAnswerKeysAdapter_IRT(FragmentActivity activity, List<AnswerKeyDataItem> answerKeyDataItemList) {
        this.activity = activity;
        this.answerKeyDataItemList = answerKeyDataItemList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows inflate inflater_answer_key_item_irt, so that layout must contain every id looked
        // up in MyViewHolder.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflater_answer_key_item_irt, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Exceptions from the data access or the view setters are printed and dropped, and the row
        // may be left half filled.
        try {
            final AnswerKeyDataItem answerKeyDataItem = answerKeyDataItemList.get(position);
            holder.txt_progress_val.setText(answerKeyDataItem.getQuestionNumber());

            if (Device_info.isTablet(activity)) {
                holder.txt_value.setText(Constants.txt_question);
            } else {
                holder.txt_value.setText(Constants.questionShort);
            }
            holder.txt_myans.setText(Constants.txt_youranswer + ": " + answerKeyDataItem.getGivenAnswer());
            holder.txt__correctans.setText(Constants.txt_CorrectAnswer + ": " + answerKeyDataItem.getCorrectAnswer());

            // The same check drawable is set for every row, whatever the item holds.
            holder.thumbnail.setImageResource(R.drawable.ic_check_circle_green_500_36dp);

            // The listener is replaced on each bind, so a recycled card always opens the item it
            // currently shows.
            holder.card_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Device_info.isTablet(activity)) {
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        // The IRT details fragment replaces the current pane without a back-stack
                        // entry, so each tap swaps the details in place.
                        transaction.replace(R.id.fragmentContainer, FragmentAdaptiveAnswerDetails_IRT.newInstance(answerKeyDataItem.getQuestionNumber()));
                        transaction.commit();
                    } else {
                        // Phones go to the same AdaptiveAnswerDetailsActivity as the non-IRT
                        // adapters, passing only the question number.
                        Intent intent = new Intent(activity, AdaptiveAnswerDetailsActivity.class);
                        intent.putExtra("Question_Number", answerKeyDataItem.getQuestionNumber());
                        activity.startActivity(intent);
                    }
                }
            });

            // On tablets the first item's details are shown right away
            if (Device_info.isTablet(activity) && position == 0 && !firstItemShown) {
                // This must come after the listener is set, or the click reaches an old listener
                // or none. It runs only on the first bind of position 0, so rebinding the first row
                // keeps the details already shown.
                firstItemShown = true;
                // Because this click comes from inside onBindViewHolder, any exception it throws
                // lands in the catch below.
                holder.card_view.performClick();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, otherwise the size, for example 3 for three items.
        if (answerKeyDataItemList != null && answerKeyDataItemList.size() > 0) {
            return answerKeyDataItemList.size();
        } else {
            return 0;
        }
    }
}
