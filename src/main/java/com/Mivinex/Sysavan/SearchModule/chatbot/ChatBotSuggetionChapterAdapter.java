/*
 * Binds chapter models to the same suggestion row layout used for subjects, showing each chapter
 * title beside a fixed default drawable instead of a downloaded icon. Tapping a row passes the
 * chapter model and its position to TextActivity.onSuggestionChapterItemClick.
 */
package com.Mivinex.Sysavan.SearchModule.chatbot;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.CustomView.CircularImage;
import com.Mivinex.Sysavan.Models.ModelChapterList;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;

import java.util.ArrayList;

public class ChatBotSuggetionChapterAdapter extends RecyclerView.Adapter<ChatBotSuggetionChapterAdapter.ViewHolder> {

    private Context context;
    /**
     * Read by position in onBindViewHolder; a null list yields zero rows through the catch in
     * getItemCount.
     */
    private ArrayList<ModelChapterList> al_BoardClassBean;
    private GlobalAppClass appLevel;
    private TextActivity textActivity;
    /**
     * Highest position animated so far; -1 lets position 0 animate on first display.
     */
    private int lastPosition = -1;

    public ChatBotSuggetionChapterAdapter(ArrayList<ModelChapterList> al_BoardClassBean, Context context, TextActivity textActivity) {
        this.al_BoardClassBean = al_BoardClassBean;
        this.context = context;
        this.textActivity = textActivity;
        appLevel = GlobalAppClass.getInstance();
    }

    @Override
    public ChatBotSuggetionChapterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chatbot_sugg_row_view, parent, false);
        return new ChatBotSuggetionChapterAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        try {
            return al_BoardClassBean.size();
        } catch (Exception e) {
            return 0;
        }
    }

    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            // Storing the position keeps rows that are rebound while scrolling back from sliding
            // in again.
            lastPosition = position;
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ModelChapterList ref_boardClass = al_BoardClassBean.get(position);

        holder.txtHeader.setText("  " + ref_boardClass.getChapterTitle());
        // Setting the drawable on every bind overwrites whatever a recycled holder showed for an
        // earlier row.
        holder.img_subject.setImageResource(R.drawable.chapter_name_default);
        // Each rebind installs a new listener bound to this row's model and position, replacing
        // the previous one.
        holder.row_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textActivity.onSuggestionChapterItemClick(ref_boardClass, position);
            }
        });
    }

    /**
     * Holds the row container, title and icon views from chatbot_sugg_row_view, looked up once per
     * inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout row_container;
        public TextView txtHeader;
        CircularImage img_subject;
        public ViewHolder(View v) {
            super(v);

            txtHeader = (TextView) v.findViewById(R.id.firstLine);
            img_subject = (CircularImage) v.findViewById(R.id.img_subject);
            row_container = (RelativeLayout) itemView
                    .findViewById(R.id.rel_class_row);
        }
    }
}
