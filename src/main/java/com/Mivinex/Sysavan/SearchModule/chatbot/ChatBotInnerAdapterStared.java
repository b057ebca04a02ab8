/*
 * Binds chat message records into chatbot_inner_row_view rows for StarredActivity, adding a
 * thumbnail image to the text and time. For records with feedback_set 1, onBindViewHolder picks
 * the label by group name and sets the time and top margin. It then shows either a random bundled
 * icon for .htm thumbnails or a screen-size-specific thumbnail loaded through Picasso. Other
 * records get blank text and time. Taps on the card, text, time or image all call the hosting
 * activity's scrolltoposition with the one id passed to the constructor, so the Context must be a
 * StarredActivity.
 */
package com.Mivinex.Sysavan.SearchModule.chatbot;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Models.ModelSubjectList;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.SearchModule.chatbot.db.ChatMultiDataModelDetails;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Random;

public class ChatBotInnerAdapterStared extends RecyclerView.Adapter<ChatBotInnerAdapter.ViewHolder> {

    private List<ChatMultiDataModelDetails> items;
    private Context context;
    private ArrayList<ModelSubjectList> al_BoardClassBean;
    /**
     * Icons drawn at random for .htm thumbnails; any entry can be picked, so adding one here
     * widens the choice with no other change.
     */
    Integer[] allIcos = new Integer[]{R.drawable.animation_service_icon, R.drawable.concept_adventure_icon, R.drawable.fun_with_knowlly_icon,
            R.drawable.knowlly_lingo_icon, R.drawable.lesson_icon, R.drawable.mind_map_icon};
    /**
     * Highest position animated by setAnimation. Starting at -1 lets position 0 animate, and each
     * later position animates only when it passes this mark.
     */
    private int lastPosition = -1;
    private SparseBooleanArray selectedItems = new SparseBooleanArray();
    private StarredActivity starredActivity;
    private GlobalAppClass appLevel;

    long id;
    public static class ViewHolder extends RecyclerView.ViewHolder {


        public RelativeLayout row_container;

        TextView txtMessage = itemView.findViewById(R.id.txtTextContent);
        TextView txtTimeStamp = itemView.findViewById(R.id.txtTimeStampContent);
        SquareImageView imgAttachment = (SquareImageView) itemView.findViewById(R.id.imgQuestion);

        LinearLayout topLayoutData = itemView.findViewById(R.id.topLayoutData);

        LinearLayout layoutThin = itemView.findViewById(R.id.layoutThin);
        ImageView img1 = itemView.findViewById(R.id.img1);
        ImageView img2 = itemView.findViewById(R.id.img2);
        ImageView video_play = itemView.findViewById(R.id.video_play);
        LinearLayout cardChat = itemView.findViewById(R.id.cardChat);

        ImageView img_star = itemView.findViewById(R.id.img_star);

        public ViewHolder(View itemView) {
            super(itemView);

        }
    }

    /**
     * Builds a 12-hour clock string in the default time zone: 13:05 gives " 1:05 PM" with a
     * space-padded hour, and 00:07, whose HOUR is 0, gives "12:07 AM".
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

    public ChatBotInnerAdapterStared(final long id, List<ChatMultiDataModelDetails> items, Context context0, StarredActivity activity) {
        super();

        this.items = items;
        context = context0;
        this.id = id;
        starredActivity = activity;
        appLevel = GlobalAppClass.getInstance();
    }

    @Override
    public ChatBotInnerAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.chatbot_inner_row_view,
                viewGroup,
                false
        );
        // The holder is ChatBotInnerAdapter.ViewHolder, the type this adapter is declared over, so
        // the inflated layout must contain the ids that holder finds.
        return new ChatBotInnerAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ChatBotInnerAdapter.ViewHolder viewHolder, int i) {
        final ChatMultiDataModelDetails data = items.get(i);




        if (data.getFeedback_set() == 1) {
            viewHolder.img_star.setVisibility(View.INVISIBLE);
            // Practice and Test rows, matched case-insensitively, show the leaf rack name. A null
            // group name or any other group falls through to the message text.
            if (data.getGroup_name()!=null&&(data.getGroup_name().equalsIgnoreCase("Practice")||data.getGroup_name().equalsIgnoreCase("Test"))) {
                viewHolder.txtMessage.setText(data.getLeaf_rack_name());
            }else{
                viewHolder.txtMessage.setText(data.getMessageText());
            }
            viewHolder.txtTimeStamp.setText(timeFromMillies(data.getTimeStamp()));
            if (items != null && items.size() == 1) {
                viewHolder.cardChat.setBackgroundResource(R.drawable.background_selector);
            } else {
                viewHolder.cardChat.setBackgroundResource(R.drawable.background_selector);
            }
            // The layout params object is changed in place, and MarginLayoutParams margins are in
            // pixels, so 40 is a pixel value, not dp.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewHolder.topLayoutData.getLayoutParams();
            layoutParams.topMargin = 40;
            try {
                // contains(".htm") also matches ".html" and any URL holding that text anywhere,
                // not only at its end.
                if (data.getMediaUrlThumb() != null && data.getMediaUrlThumb().contains(".htm")) {
                    viewHolder.layoutThin.setVisibility(View.GONE);
                    viewHolder.img1.setVisibility(View.GONE);
                    viewHolder.img2.setVisibility(View.GONE);
                    viewHolder.video_play.setVisibility(View.GONE);
                    Random rand = new Random();
                    // nextInt(6) yields 0 to 5, so each bind may pick a different icon for the
                    // same record.
                    viewHolder.imgAttachment.setImageResource(allIcos[rand.nextInt(allIcos.length)]);
                }else{
                    String url = "";
                    try {
                        // Splitting on the marker rewrites the path. With SCREEN_SIZE "S",
                        // "a/ess_icons/b.png" splits into "a/" and "/b.png" and becomes
                        // "a/ess_icons/S/b.png". A marker with nothing after it leaves only one
                        // piece, so urls[1] throws and the catch keeps the raw thumbnail URL; a
                        // null thumbnail takes the same catch.
                        String urls[] = data.getMediaUrlThumb().split("ess_icons");
                        // A SCREEN_SIZE containing "unknown" keeps the URL unchanged; this check
                        // runs before the marker test.
                        if (PPUConstants.SCREEN_SIZE.contains("unknown")) {
                            url = data.getMediaUrlThumb();

                        } else if (data.getMediaUrlThumb().contains("ess_icons")) {
                            url = urls[0] + "ess_icons/" + PPUConstants.SCREEN_SIZE + urls[1];
                        } else {
                            url = data.getMediaUrlThumb();
                        }
                    } catch (Exception e) {
                        url = data.getMediaUrlThumb();

                    }

                    try {
                        // The same drawable serves as the placeholder while loading and as the
                        // image on failure. Any exception from the load is swallowed, so binding
                        // continues.
                        Picasso.with(context).load(url).placeholder(R.drawable.place_holder_for_alex).error(R.drawable.place_holder_for_alex).into(viewHolder.imgAttachment);
                    } catch (Exception e) {

                    }
                }

            } catch (Exception e) {
            }


        }else{
            // Only the text and time are cleared here, and the star stays invisible for every row.
            viewHolder.img_star.setVisibility(View.INVISIBLE);
            viewHolder.txtMessage.setText("");
            viewHolder.txtTimeStamp.setText("");
        }

        // Every listener passes the adapter-wide id rather than anything from data, so all rows of
        // one adapter scroll to the same place.
        viewHolder.cardChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((StarredActivity)context).scrolltoposition(id);
            }
        });

        viewHolder.cardChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((StarredActivity)context).scrolltoposition(id);
            }
        });

        viewHolder.txtMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((StarredActivity)context).scrolltoposition(id);
            }
        });
        viewHolder.txtTimeStamp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((StarredActivity)context).scrolltoposition(id);
            }
        });
        viewHolder.imgAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((StarredActivity)context).scrolltoposition(id);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null items list throws inside the try and is reported as 0 rows.
        try {
            return items.size();
        } catch (Exception e) {
            return 0;
        }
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
