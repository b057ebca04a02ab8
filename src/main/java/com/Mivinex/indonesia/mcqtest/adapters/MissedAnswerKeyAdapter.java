/*
 * Lists the unanswered questions, one card per AnswerKeyDataItem. Every row gets the missed-answer
 * icon no matter what the item holds, so the caller must pass only the items that belong here. The
 * label texts come from Constants, with a long or short question label chosen by whether
 * Device_info reports a tablet. Tapping a card shows that question's details. On a tablet it swaps
 * FragmentMCQAnswerDetails into the activity's fragmentContainer, and on a phone it starts
 * MCQAnswerDetailsActivity.
 */
package com.Mivinex.indonesia.mcqtest.adapters;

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

import com.Mivinex.Sysavan.Fragment.FragmentMCQAnswerDetails;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.indonesia.mcqtest.activities.MCQAnswerDetailsActivity;
import com.Mivinex.indonesia.mcqtest.beans.AnswerKeyDataItem;
import com.com.em.util.Constants;

import java.util.List;

public class MissedAnswerKeyAdapter extends RecyclerView.Adapter<MissedAnswerKeyAdapter.MyViewHolder> {


    private List<AnswerKeyDataItem> answerKeyDataItemList;
    /**
     * This has to be a FragmentActivity rather than a plain Context, because the tablet branch
     * uses its support fragment manager.
     */
    private FragmentActivity activity;

    public MissedAnswerKeyAdapter(FragmentActivity activity, List<AnswerKeyDataItem> answerKeyDataItemList) {
        this.activity=activity;
        this.answerKeyDataItemList=answerKeyDataItemList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_value,txt_progress_val,txt_myans,txt__correctans;
        public ImageView thumbnail;
        LinearLayout linmain;
        public CardView card_view;

        public MyViewHolder(View view) {
            super(view);
            txt_value = (TextView) view.findViewById(R.id.txt_value);
            txt_progress_val = (TextView) view.findViewById(R.id.txt_progress_val);
            txt_myans = (TextView) view.findViewById(R.id.txt_myans);
            txt__correctans = (TextView) view.findViewById(R.id.txt__correctans);
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            linmain = (LinearLayout) view.findViewById(R.id.linmain);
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
        final AnswerKeyDataItem answerKeyDataItem = answerKeyDataItemList.get(position);
        holder.txt_progress_val.setText(answerKeyDataItem.getQuestionNumber());
        // The check runs on every bind, so the label follows the device class at bind time.
        // Tablets get the full question label and phones the short one.
        if(Device_info.isTablet(activity))
            holder.txt_value.setText(Constants.txt_question);
        else
            holder.txt_value.setText(Constants.questionShort);

        // The label prefixes come from Constants rather than fixed text, and the item's answer is
        // appended after a colon and a space.
        holder.txt_myans.setText(Constants.txt_youranswer+": "+answerKeyDataItem.getGivenAnswer());
        holder.txt__correctans.setText(Constants.txt_CorrectAnswer+": "+answerKeyDataItem.getCorrectAnswer());
        // The icon is fixed because every row in this list is a missed question, so no answers are
        // compared here.
        holder.thumbnail.setImageResource(R.drawable.missed_indo_ans);
        holder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Device_info.isTablet(activity)){
                    // replace, not add, leaves one details fragment in the container per tap
                    // instead of stacking them. On tablets the activity layout must contain an
                    // R.id.fragmentContainer view. commit schedules the change rather than running
                    // it at once.
                    FragmentTransaction fragmentTransaction=activity.getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.fragmentContainer, FragmentMCQAnswerDetails.newInstance(answerKeyDataItem.getQuestionNumber()));
                    fragmentTransaction.commit();
                }
                else {
                    Intent intent=new Intent(activity,MCQAnswerDetailsActivity.class);
                    // This is the same "Question_Number" key the other answer-key adapters use,
                    // and the details activity must read it under that name.
                    intent.putExtra("Question_Number", answerKeyDataItem.getQuestionNumber());
                    activity.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return answerKeyDataItemList.size();
    }
}
