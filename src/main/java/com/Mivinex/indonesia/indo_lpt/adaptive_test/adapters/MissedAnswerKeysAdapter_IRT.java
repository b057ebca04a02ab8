/*
 * Shows answer key items as cards that are all marked missed, each with the question number, the
 * user's answer and the correct answer, using labels from Constants. It uses the IRT item layout
 * and, on tablets, puts FragmentAdaptiveAnswerDetails_IRT into the host's fragmentContainer.
 * Phones start AdaptiveAnswerDetailsActivity with the question number. Binding is wrapped in a
 * try/catch, no fonts are set, and no row opens by itself.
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
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Fragment.FragmentAdaptiveAnswerDetails_IRT;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.indonesia.indo_lpt.adaptive_test.AdaptiveAnswerDetailsActivity;
import com.Mivinex.indonesia.indo_lpt.adaptive_test.model.AnswerKeyDataItem;
import com.com.em.util.Constants;

import java.util.List;

public class MissedAnswerKeysAdapter_IRT extends RecyclerView.Adapter<MissedAnswerKeysAdapter_IRT.MyViewHolder> {

    private FragmentActivity activity;
    private List<AnswerKeyDataItem> answerKeyDataItemList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_value, txt_progress_val, txt_myans, txt__correctans;
        public ImageView thumbnail;
        LinearLayout linmain;
        public  CardView card_view;


        /**
         * linmain is looked up here, but nothing in this adapter reads it.
         */
        public MyViewHolder(View view) {
            super(view);
            txt_value = (TextView) view.findViewById(R.id.txt_value);
            txt_progress_val = (TextView) view.findViewById(R.id.txt_progress_val);
            txt_myans = (TextView) view.findViewById(R.id.txt_myans);
            txt__correctans = (TextView) view.findViewById(R.id.txt__correctans);
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            linmain = (LinearLayout) view.findViewById(R.id.linmain);
            card_view=(CardView)view.findViewById(R.id.card_view);
        }
    }

    /**
     * The list is stored by reference, not copied. Changes to it show only after the adapter is
     * notified.
     */
    public MissedAnswerKeysAdapter_IRT(FragmentActivity activity, List<AnswerKeyDataItem> answerKeyDataItemList) {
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
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // A failure while binding is printed, and the row keeps the views from its previous use.
        try {
            final AnswerKeyDataItem answerKeyDataItem = answerKeyDataItemList.get(position);

            holder.txt_progress_val.setText(answerKeyDataItem.getQuestionNumber());
            // if tablet, show the full question label, else the short one
            if (Device_info.isTablet(activity)) {
                holder.txt_value.setText(Constants.txt_question);
            } else {
                holder.txt_value.setText(Constants.questionShort);
            }
            holder.txt_myans.setText(Constants.txt_youranswer + ": " + answerKeyDataItem.getGivenAnswer());
            holder.txt__correctans.setText(Constants.txt_CorrectAnswer + ": " + answerKeyDataItem.getCorrectAnswer());
            // Every row gets the missed icon whatever the given answer is, so the list passed in
            // decides which items count as missed.
            holder.thumbnail.setImageResource(R.drawable.missed_indo_ans);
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
