/*
 * Shows answer key items as cards that are all marked missed, each with the question number, the
 * user's answer and the correct answer, using labels from Constants. Unlike the IRT adapters, it
 * inflates the non-IRT item layout, sets font families on the text when each holder is created,
 * and opens FragmentAdaptiveAnswerDetails on tablets. Phones start AdaptiveAnswerDetailsActivity
 * with the question number. No row opens by itself.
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

import com.Mivinex.Sysavan.Fragment.FragmentAdaptiveAnswerDetails;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.indonesia.indo_lpt.adaptive_test.AdaptiveAnswerDetailsActivity;
import com.Mivinex.indonesia.indo_lpt.adaptive_test.model.AnswerKeyDataItem;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;

import java.util.List;

public class MissedAnswerKeysAdapter extends RecyclerView.Adapter<MissedAnswerKeysAdapter.MyViewHolder> {

    private FragmentActivity activity;
    private List<AnswerKeyDataItem> answerKeyDataItemList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_value, txt_progress_val, txt_myans, txt__correctans;
        public ImageView thumbnail;
        LinearLayout linmain;
        public  CardView card_view;


        /**
         * Fonts are applied once per holder rather than on every bind, so recycled rows keep them.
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
            GenericFontManager.setFontFamily(view.getContext(),txt_myans,2);
            GenericFontManager.setFontFamily(view.getContext(),txt_value,1);
            GenericFontManager.setFontFamily(view.getContext(),txt__correctans,3);
           }
    }

    /**
     * The list is stored by reference, not copied. Changes to it show only after the adapter is
     * notified.
     */
    public MissedAnswerKeysAdapter(FragmentActivity activity, List<AnswerKeyDataItem> answerKeyDataItemList) {
        this.activity=activity;
        this.answerKeyDataItemList = answerKeyDataItemList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inflater_answer_key_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // There is no try/catch here, so a missing item or a null field throws out of the bind.
        final AnswerKeyDataItem answerKeyDataItem = answerKeyDataItemList.get(position);

        holder.txt_progress_val.setText(answerKeyDataItem.getQuestionNumber());
        // if tablet, show the full question label, else the short one
        if (Device_info.isTablet(activity)) {
            holder.txt_value.setText(Constants.txt_question);
        } else {
            holder.txt_value.setText(Constants.questionShort);
        }
        holder.txt_myans.setText(Constants.txt_youranswer+": "+answerKeyDataItem.getGivenAnswer());
        holder.txt__correctans.setText(Constants.txt_CorrectAnswer+": "+answerKeyDataItem.getCorrectAnswer());
        // Every row gets the missed icon whatever the given answer is, so the list passed in
        // decides which items count as missed.
        holder.thumbnail.setImageResource(R.drawable.missed_indo_ans);
        holder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Tablets swap the detail fragment into the host's fragmentContainer. Phones open
                // a separate screen that receives the question number as "Question_Number".
                if (Device_info.isTablet(activity)) {


                    FragmentTransaction fm = activity.getSupportFragmentManager().beginTransaction();

                    fm.replace(R.id.fragmentContainer, FragmentAdaptiveAnswerDetails.newInstance(answerKeyDataItem.getQuestionNumber()));
                    // commit is asynchronous, and committing after the activity has saved its
                    // state throws.
                    fm.commit();
                } else {
                    Intent intent = new Intent(activity, AdaptiveAnswerDetailsActivity.class);
                    intent.putExtra("Question_Number", answerKeyDataItem.getQuestionNumber());
                    activity.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty, so the adapter can be built before its data exists.
        return  (answerKeyDataItemList!=null && answerKeyDataItemList.size()>0)? answerKeyDataItemList.size() : 0;
    }


}
