/*
 * Shows proctoring chat messages in a RecyclerView with two row layouts. Messages whose user type
 * is "teacher" use the other-message layout with the image stored under "EMP_PROFILE_IMAGE"; all
 * others use the own-message layout with the user's image. getItemViewType picks the layout and
 * onBindViewHolder fills it. Each list change scrolls the held RecyclerView to the last row and
 * then refreshes the whole list.
 */
package com.Mivinex.Sysavan.proctoring.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Widgets.CircleImageView;
import com.Mivinex.Sysavan.proctoring.model.ChatMessageResponse;
import com.com.em.util.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatViewHolder> {
    private Context mContext;
    private ArrayList<ChatMessageResponse> messageList;
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private int MY_MESSAGE = 1;
    private int OTHER_MESSAGE = 2;
    private RecyclerView mRvChat;
    private SharedPreferences pref;

    /**
     * Starts with an empty list; the RecyclerView is kept only so list changes can scroll it to
     * the newest row.
     */
    public ChatAdapter(Context mContext, RecyclerView chat) {
        this.mContext = mContext;
        this.messageList = new ArrayList<ChatMessageResponse>();
        this.mRvChat = chat;
        pref= SharedPrefrences.getPreferences(mContext);
    }


    @NonNull
    @Override
    public ChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType only returns MY_MESSAGE or OTHER_MESSAGE, so one of the branches below
        // always inflates a view.
        View view = null;
        if (viewType == MY_MESSAGE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_message_layout, parent, false);
        } else if (viewType == OTHER_MESSAGE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.other_message_layout, parent, false);
        }
        return new ChatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChatViewHolder holder, int position) {

        // Formatted fresh on each bind, so "now" is judged against the minute at bind time: with
        // currentTime "14:05", a last item whose time text contains "14:05" shows "now", while
        // earlier items always show their stored time.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm",Locale.getDefault());
        String currentTime = sdf.format(new Date());
        Log.d("currentTime","currentTime "+currentTime+"    position    "+position);

        // Messages from the teacher use the "other" layout; the last message sent this minute shows "now"
        if (messageList.get(position).getUserType() != null &&
                messageList.get(position).getUserType().equals("teacher")) {
            holder.mTvOtherMessage.setText(messageList.get(position).getMessage());
            Util.setImage(mContext, pref.getString("EMP_PROFILE_IMAGE", ""), holder.mCivOtherImage);
            Log.d("currentTime","getTime "+messageList.get(position).getTime());
            if(messageList.get(position).getTime().contains(currentTime) &&
                    position==messageList.size()-1  ){
                holder.mTvOtherMessageTime.setText(mContext.getString(R.string.now));
            }else{
                holder.mTvOtherMessageTime.setText(messageList.get(position).getTime());
            }
        } else {
            holder.mTvMyMessage.setText(messageList.get(position).getMessage());
            Util.setImage(mContext, pref.getString(PPUConstants.USER_IMAGE, ""), holder.mCivMyImage);
            Log.d("currentTime","getTime "+messageList.get(position).getTime());
            if(messageList.get(position).getTime().contains(currentTime) &&
                    position==messageList.size()-1  ){
                holder.mTvMyMessageTime.setText(mContext.getString(R.string.now));
            }else{
                holder.mTvMyMessageTime.setText(messageList.get(position).getTime());
            }
        }

    }


    @Override
    public int getItemCount() {
        return messageList.size() > 0 ? messageList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {

        // A null or any non-"teacher" user type counts as the user's own message.
        if (messageList.get(position).getUserType() != null &&
                messageList.get(position).getUserType().equals("teacher")) {
            return OTHER_MESSAGE;
        } else {
            return MY_MESSAGE;
        }
    }



    /**
     * Keeps the caller's list object itself, so later addMessage calls append to that same list.
     */
    public void updateList(ArrayList<ChatMessageResponse> listLog) {
        messageList = listLog;
        mRvChat.scrollToPosition(messageList.size() - 1);
        notifyDataSetChanged();
    }

    /**
     * Appends, scrolls to the new last row and redraws every row, so the previous last row loses
     * its "now" label.
     */
    public void addMessage(ChatMessageResponse mChatMessageResponse) {
        messageList.add(mChatMessageResponse);

        mRvChat.scrollToPosition(messageList.size() - 1);

        notifyDataSetChanged();
    }

    /**
     * Scrolls to the last row and refreshes without touching the list itself.
     */
    public void customNotifyDataSetChanged(){

        mRvChat.scrollToPosition(messageList.size() - 1);

        notifyDataSetChanged();
    }

    public class ChatViewHolder extends RecyclerView.ViewHolder {
        TextView mTvMyMessage, mTvOtherMessage,mTvMyMessageTime,mTvOtherMessageTime;
        CircleImageView mCivMyImage, mCivOtherImage;

        /**
         * Looks up the views of both layouts; onBindViewHolder only uses the set that matches the
         * row's view type.
         */
        public ChatViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvMyMessage = itemView.findViewById(R.id.tv_my_message);
            mTvMyMessageTime=itemView.findViewById(R.id.tv_mymessage_time);
            mCivMyImage = itemView.findViewById(R.id.civ_my_image);
            mCivOtherImage = itemView.findViewById(R.id.civ_other_image);
            mTvOtherMessage = itemView.findViewById(R.id.tv_other_message);
            mTvOtherMessageTime=itemView.findViewById(R.id.tv_other_message_time);

        }
    }
}
