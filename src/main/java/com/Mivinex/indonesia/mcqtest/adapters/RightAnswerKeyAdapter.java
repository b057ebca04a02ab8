/*
 * Lists the correctly answered questions, one card per AnswerKeyDataItem, always with the
 * ic_check_circle_green_500_36dp icon and without comparing answers. The caller must therefore
 * pass only right answers. Rows are filled as in the missed and wrong lists: Constants labels, a
 * tablet or phone question label, and a tap that shows FragmentMCQAnswerDetails on a tablet or
 * starts MCQAnswerDetailsActivity on a phone. This list differs from those in two ways. Its holder
 * applies GenericFontManager fonts to the row text. On a tablet, the first bind of row 0 clicks
 * that row's card, so the details pane fills as soon as the list appears.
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
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;

import java.util.List;

public class RightAnswerKeyAdapter extends RecyclerView.Adapter<RightAnswerKeyAdapter.MyViewHolder> {


    private List<AnswerKeyDataItem> answerKeyDataItemList;
    private FragmentActivity activity;
    /**
     * Starts false and is set once, and nothing here clears it, so the automatic click happens at
     * most once per adapter instance. A new adapter, for example after the list is rebuilt, opens
     * the first item again.
     */
    private boolean initialDetailsShown;

    public RightAnswerKeyAdapter(FragmentActivity activity,List<AnswerKeyDataItem> answerKeyDataItemList) {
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

            // Fonts are set once per inflated row rather than per bind, since they do not vary by
            // item. The two answer lines get family code 2, and the label and the number get code
            // 3.
            GenericFontManager.setFontFamily(view.getContext(), txt__correctans, 2);
            GenericFontManager.setFontFamily(view.getContext(), txt_myans, 2);

            GenericFontManager.setFontFamily(view.getContext(), txt_value, 3);
            GenericFontManager.setFontFamily(view.getContext(), txt_progress_val, 3);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inflater_answer_key_item_irt, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * On a tablet, the first bind of position 0 clicks its card. Later rebinds of the first row,
     * such as scrolling back to it, leave the details pane alone.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final AnswerKeyDataItem answerKeyDataItem = answerKeyDataItemList.get(position);
        holder.txt_progress_val.setText(answerKeyDataItem.getQuestionNumber());
        if(Device_info.isTablet(activity))
            holder.txt_value.setText(Constants.txt_question);
        else
            holder.txt_value.setText(Constants.questionShort);
        holder.txt_myans.setText(Constants.txt_youranswer+": "+answerKeyDataItem.getGivenAnswer());
        holder.txt__correctans.setText(Constants.txt_CorrectAnswer+": "+answerKeyDataItem.getCorrectAnswer());
        // The icon is fixed for every row, which relies on the caller passing only correctly
        // answered items.
        holder.thumbnail.setImageResource(R.drawable.ic_check_circle_green_500_36dp);
        // The listener must be attached before the automatic click below, because performClick
        // runs only a listener that is already set. If that block moved above this line, the
        // details pane would stay empty.
        holder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Device_info.isTablet(activity)) {
                    FragmentTransaction fragmentTransaction=activity.getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.fragmentContainer, FragmentMCQAnswerDetails.newInstance(answerKeyDataItem.getQuestionNumber()));
                    fragmentTransaction.commit();
                }else {
                    Intent intent=new Intent(activity,MCQAnswerDetailsActivity.class);
                    intent.putExtra("Question_Number", answerKeyDataItem.getQuestionNumber());
                    activity.startActivity(intent);
                }
            }
        });
        // On tablets, show the details of the first item right away
        if(position==0 && Device_info.isTablet(activity) && !initialDetailsShown) {
            // The flag is set before performClick, so it is already true whatever the click goes
            // on to trigger.
            initialDetailsShown = true;
            holder.card_view.performClick();
        }
    }

    @Override
    public int getItemCount() {
        return answerKeyDataItemList.size();
    }



}
