/*
 * Lists every answer key item of an adaptive test as a card showing the question number, the
 * user's answer and the correct answer. Each card is coloured and given an icon as correct, missed
 * or wrong. Tapping a card opens that question's IRT answer details: on tablets by replacing the
 * fragment in the host's fragmentContainer, and on phones by starting
 * AdaptiveAnswerDetailsActivity with the question number. The first time row 0 is bound, the
 * adapter taps that card itself, so a detail view opens without any user action.
 */
package com.Mivinex.indonesia.indo_lpt.adaptive_test.adapters;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Fragment.FragmentAdaptiveAnswerDetails_IRT;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.indonesia.indo_lpt.adaptive_test.AdaptiveAnswerDetailsActivity;
import com.Mivinex.indonesia.indo_lpt.adaptive_test.model.AnswerKeyDataItem;

import java.util.List;

public class AllAnswerKeysAdapter extends RecyclerView.Adapter<AllAnswerKeysAdapter.MyViewHolder> {

    private FragmentActivity activity;
    private List<AnswerKeyDataItem> answerKeyDataItemList;
    /**
     * Kept per adapter instance, so a newly created adapter opens row 0 again.
     */
    private boolean firstItemOpened = false;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_value,txt_progress_val,txt_myans,txt__correctans;
        public ImageView thumbnail;
        public CardView card_view;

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



    /**
     * The list is stored by reference, not copied. Changes to it show only after the adapter is
     * notified.
     */
    public AllAnswerKeysAdapter(FragmentActivity activity,List<AnswerKeyDataItem> answerKeyDataItemList) {
        this.activity=activity;
        this.answerKeyDataItemList = answerKeyDataItemList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inflater_answer_key_item_irt, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        try {


            // Any bind error, such as a null given answer, is caught and printed. The row then
            // keeps whatever the recycled holder showed before.
            final AnswerKeyDataItem answerKeyDataItem = answerKeyDataItemList.get(position);

            holder.txt_progress_val.setText(answerKeyDataItem.getQuestionNumber());
            // if tablet, show “Question” else “Ques.”
            if (Device_info.isTablet(activity)) {
                holder.txt_value.setText("Question");
            } else {
                holder.txt_value.setText("Ques.");
            }
            holder.txt_myans.setText("Your Answer: "+answerKeyDataItem.getGivenAnswer());
            holder.txt__correctans.setText("Correct Answer: "+answerKeyDataItem.getCorrectAnswer());
            // The checks run in order. A case-insensitive match counts first, so a given "b"
            // against a correct "B" shows the check icon. Otherwise "N/A" or "-" counts as missed,
            // and any other answer counts as wrong.
            if(answerKeyDataItem.getGivenAnswer().equalsIgnoreCase(answerKeyDataItem.getCorrectAnswer())){
                holder.txt_progress_val.setTextColor(Color.parseColor("#325DC0"));
                holder.thumbnail.setImageResource(R.drawable.ic_check_circle_green_500_36dp);

            }else if(answerKeyDataItem.getGivenAnswer().equalsIgnoreCase("N/A") || answerKeyDataItem.getGivenAnswer().equalsIgnoreCase("-")) {
                holder.txt_progress_val.setTextColor(Color.parseColor("#CBCBCB"));
                holder.thumbnail.setImageResource(R.drawable.missed_indo_ans);
            }else {
                holder.txt_progress_val.setTextColor(Color.parseColor("#F5984E"));
                holder.thumbnail.setImageResource(R.drawable.wrong_ans_indo);
            }

            holder.card_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Device type is checked at click time. The host activity must have a
                    // fragmentContainer view for the replace to work.
                    if (Device_info.isTablet(activity)) {


                        FragmentTransaction fm = activity.getSupportFragmentManager().beginTransaction();

                        fm.replace(R.id.fragmentContainer, FragmentAdaptiveAnswerDetails_IRT.newInstance(answerKeyDataItem.getQuestionNumber()));
                        // commit is asynchronous, so the fragment appears on a later main-thread
                        // pass. Committing after the activity has saved its state throws.
                        fm.commit();
                    } else {
                        Intent intent = new Intent(activity, AdaptiveAnswerDetailsActivity.class);
                        intent.putExtra("Question_Number", answerKeyDataItem.getQuestionNumber());
                        activity.startActivity(intent);
                    }
                }
            });

            // The first binding of position 0 simulates a tap, so the first question's details open
            // on their own. Later bindings of row 0, such as scrolling it back into view, do not.
            if(position==0 && !firstItemOpened){
                firstItemOpened = true;
                holder.card_view.performClick();
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty, so the adapter can be built before its data exists.
        return  (answerKeyDataItemList!=null && answerKeyDataItemList.size()>0)? answerKeyDataItemList.size() : 0;
    }


}
