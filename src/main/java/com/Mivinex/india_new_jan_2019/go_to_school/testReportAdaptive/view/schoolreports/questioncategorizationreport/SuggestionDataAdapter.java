/*
 * Shows a horizontal row of topic cards, each with a topic name and a thumbnail loaded by Picasso
 * when a URL is present. A tap toggles the card's content through one isShow flag and the last
 * clickedPosition. It then tells the listener whether to show or hide and rebinds all cards with
 * notifyDataSetChanged. The listener is the SuggestionAdapter row holder passed to the
 * constructor.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.view.schoolreports.questioncategorizationreport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.AdaptiveTestReportActivity;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.SuggestionData;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SuggestionDataAdapter extends RecyclerView.Adapter<SuggestionDataAdapter.MyViewHolder> {

    private Context mContext;
    private ArrayList<SuggestionData> suggestionDataList;
    private SuggestionItemClickListener suggestionItemClickListener;
    /**
     * This is one flag for the whole adapter, not one per card. After one tap shows content, the
     * next tap on the same card sends showContent false; a tap on another card shows its content.
     */
    private boolean isShow;
    /**
     * -1 means no card has been tapped yet, so the first tap always counts as a tap on another
     * card.
     */
    private int clickedPosition = -1;


    /**
     * The listener parameter is typed as SuggestionAdapter's holder, which implements
     * SuggestionItemClickListener.
     */
    public SuggestionDataAdapter(Context mContext, ArrayList<SuggestionData> suggestionsList, SuggestionAdapter.MyViewHolder suggestionItemClickListener) {
        this.mContext = mContext;
        this.suggestionItemClickListener = suggestionItemClickListener;
        AdaptiveTestReportActivity activity = (AdaptiveTestReportActivity) mContext;
        this.suggestionDataList = suggestionsList;
    }

    @Override
    public SuggestionDataAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suggestion_data_adapter, parent, false);
        return new SuggestionDataAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tvTopicName.setText(suggestionDataList.get(position).getTopicName());

        try {
            String url = suggestionDataList.get(position).getChapterTopicThumb();
            final int pos = clickedPosition;

            // A new click listener is attached on each bind, and the rebind that
            // notifyDataSetChanged triggers replaces it.
            holder.llSuggestionDataAdapter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // position is the bind-time index captured by this listener, not looked up at
                    // click time.
                    SuggestionData suggestionData = suggestionDataList.get(position);
                    // Example: tapping card 2 first, with clickedPosition at -1, shows it; tapping
                    // card 2 again finds isShow true and no other card, so it hides; tapping card
                    // 0 next shows card 0 because the position changed.
                    boolean otherCard = clickedPosition != position;
                    clickedPosition = position;
                    // toggles between showing and hiding the content of the clicked item
                    if (!isShow || otherCard) {
                        isShow = true;

                        suggestionItemClickListener.onItemClick(suggestionData, true);


                    } else {

                        isShow = false;

                        suggestionItemClickListener.onItemClick(suggestionData, false);
                    }

                    // Rebinds every card, which also reattaches click listeners with their current
                    // positions.
                    notifyDataSetChanged();

                }
            });


            // With a null or empty URL, Picasso is not called and the image view keeps whatever
            // drawable it already had, which on a recycled holder may be another card's image.
            if (url != null && !url.isEmpty()) {
                Picasso.with(mContext)
                        .load(url)
                        .placeholder(R.mipmap.img_placeholder_alonegirl)
                        .error(R.mipmap.img_placeholder_alonegirl)
                        .into(holder.ivSuggestionSubjectImage, new Callback() {
                            // Both callbacks are empty, so success and failure need no handling
                            // beyond the placeholder and error image.
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError() {

                            }

                        });

            }

        } catch (Exception e) {
            // Any exception here is printed and swallowed, leaving the rest of this card's binding
            // undone.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return suggestionDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout suggestionCard, llSuggestionDataAdapter;
        TextView tvTopicName;
        ImageView ivSuggestionSubjectImage;

        public MyViewHolder(View view) {
            super(view);

            suggestionCard = (LinearLayout) view.findViewById(R.id.card_suggestion);
            llSuggestionDataAdapter = (LinearLayout) view.findViewById(R.id.llSuggestionDataAdapter);
            ivSuggestionSubjectImage = (ImageView) view.findViewById(R.id.ivSuggestionSubjectImage);
            tvTopicName = (TextView) view.findViewById(R.id.tvTopicName);
        }

    }


    public interface SuggestionDataListener {
        void onSuggestionChapterClicked(SuggestionData suggestionData);
    }

    /**
     * Implemented by SuggestionAdapter.MyViewHolder; showContent is true to load and show content
     * and false to hide it.
     */
    public interface SuggestionItemClickListener {
        void onItemClick(SuggestionData suggestionData, boolean showContent);
    }
}
