/*
 * Binds chat message records (ChatMultiDataModelDetails) into chatbot_doubt_row_view rows of a
 * RecyclerView shown in StarredActivity. onCreateViewHolder inflates a row, onBindViewHolder fills
 * it from the record at that position, and timeFromMillies turns the record's timestamp into a
 * clock string. A tap on a row's card, message or time calls the hosting activity's
 * scrolltoposition with the one id passed to the constructor, so the Context given here must be a
 * StarredActivity or the cast fails on the first tap.
 */
package com.Mivinex.Sysavan.SearchModule.chatbot;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Models.ModelSubjectList;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.SearchModule.chatbot.db.ChatMultiDataModelDetails;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class ChatBotDoubtAdapterStared extends RecyclerView.Adapter<ChatBotDoubtAdapter.ViewHolder> {

    private List<ChatMultiDataModelDetails> items;
    private Context context;
    private ArrayList<ModelSubjectList> al_BoardClassBean;
    Integer[] allIcos = new Integer[]{R.drawable.animation_service_icon, R.drawable.concept_adventure_icon, R.drawable.fun_with_knowlly_icon,
            R.drawable.knowlly_lingo_icon, R.drawable.lesson_icon, R.drawable.mind_map_icon};
    SharedPreferences pref;
    /**
     * Highest position animated so far by setAnimation. It starts at -1 so position 0 qualifies,
     * and it only grows, so scrolling back up never replays the animation.
     */
    private int lastPosition = -1;
    private SparseBooleanArray selectedItems = new SparseBooleanArray();
    private StarredActivity starredActivity;
    private GlobalAppClass appLevel;

    /**
     * Adapter-wide id that every tap hands to scrolltoposition; it is not read from the row's
     * record.
     */
    long id;
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtMessage = itemView.findViewById(R.id.txtMessageReceive);
        TextView txtTimeStamp = itemView.findViewById(R.id.txtTimeStampreceive);
        LinearLayout topLayoutData = itemView.findViewById(R.id.topLayoutData);
        LinearLayout cardChat = itemView.findViewById(R.id.cardChat);
        LinearLayout viewConnect = itemView.findViewById(R.id.viewConnect);
        LinearLayout viewSolution = itemView.findViewById(R.id.viewSolution);
        ImageView img_star = itemView.findViewById(R.id.img_star);

        public ViewHolder(View itemView) {
            super(itemView);

        }
    }

    /**
     * Builds a 12-hour clock string in the device's default time zone, with a space-padded hour
     * and a zero-padded minute. For example, 13:05 gives HOUR 1 and so " 1:05 PM", while 00:07
     * gives HOUR 0, which prints as "12:07 AM".
     */
    public static String timeFromMillies(long timemillis ) {
        GregorianCalendar time = new GregorianCalendar();
        StringBuffer buf = new StringBuffer(8);
        time.setTime(new Date(timemillis));


        int hour = time.get(Calendar.HOUR); // Gets hour
        if (hour == 0) hour = 12; //<-- Fix 12 o'clock
        if (hour<10) buf.append(" ");
        buf.append(hour);
        buf.append(":");
        int minute = time.get(Calendar.MINUTE);
        if (minute<10) buf.append("0");
        buf.append(minute);
        buf.append(" ");
        buf.append((time.get(Calendar.AM_PM) == Calendar.AM)?"AM":"PM");

        return buf.toString();

    }

    public ChatBotDoubtAdapterStared(final long id, List<ChatMultiDataModelDetails> items, Context context0, StarredActivity activity) {
        super();

        this.items = items;
        context = context0;
        this.id = id;
        starredActivity = activity;
        appLevel = GlobalAppClass.getInstance();
    }

    @Override
    public ChatBotDoubtAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.chatbot_doubt_row_view,
                viewGroup,
                false
        );


        // The holder is ChatBotDoubtAdapter.ViewHolder, the type this adapter is declared over, so
        // the inflated layout must contain the ids that holder looks up.
        return new ChatBotDoubtAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ChatBotDoubtAdapter.ViewHolder viewHolder, int i) {
        final ChatMultiDataModelDetails data = items.get(i);
        if (items != null && items.size() > 0) {
            // Only rows with feedback_set 1 get their text and time set. Every other row has its
            // star hidden and its text and time cleared.
            if (data.getFeedback_set() == 1) {
                // The star stays invisible in both branches, so no row of this list shows it.
                viewHolder.img_star.setVisibility(View.INVISIBLE);
                if (items != null && items.size() == 1) {
                    viewHolder.cardChat.setBackgroundResource(R.drawable.background_selector);
                } else {
                    viewHolder.cardChat.setBackgroundResource(R.drawable.background_selector);
                }
                // The shown text comes from getExtraData1, not the message text. The pattern
                // strips each <img ...> tag (non-greedy up to its first '>') and each </img> tag
                // before Html.fromHtml renders the rest, so "<b>Hi</b><img src=a>" shows a bold
                // "Hi" with no image.
                viewHolder.txtMessage.setText(Html.fromHtml(data.getExtraData1().replaceAll("(<(/)img>)|(<img.+?>)", "")));
                viewHolder.txtTimeStamp.setText(timeFromMillies(data.getTimeStamp()));
            }else{
                // Both fields are blanked because recycled rows would otherwise keep a previous
                // record's text.
                viewHolder.img_star.setVisibility(View.INVISIBLE);
                viewHolder.txtMessage.setText("");
                viewHolder.txtTimeStamp.setText("");
            }

            // The same listener is set on the card and on both text views, so a tap on any of them
            // calls scrolltoposition with the same id.
            viewHolder.cardChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((StarredActivity) context).scrolltoposition(id);
                }
            });
            viewHolder.txtMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((StarredActivity) context).scrolltoposition(id);
                }
            });
            viewHolder.txtTimeStamp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((StarredActivity) context).scrolltoposition(id);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when items is null or empty, otherwise its size.
        int size = 0;
        try {
            if (items != null && items.size() > 0) {
                size = items.size();
            }
        } catch (Exception e) {

        }
        return size;
    }


    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }


}
