/*
 * Binds a list of chat entries to RecyclerView rows: each row shows message text or a leaf rack
 * name, a 12-hour time, a star marker and an attachment image. The image is either a random icon
 * from a fixed pool (for thumbnail URLs containing ".htm") or a Picasso load of the thumbnail URL,
 * with the screen size folder inserted. A long press on the attachment marks its position in
 * selectedItems. A later tap clears that mark; a tap on an unmarked row copies the entry into a
 * ChatModel and passes it to TextActivity.onItemClick. Tapping the star clears the entry's
 * feedback flag in place and saves it through TextActivity.savemsg with mode 0, and the dialog
 * method sets or clears it, saving with mode 2 or 0. State shared between binds and listeners is
 * the list itself, selectedItems keyed by position, and the static TextActivity.position_select.
 */
package com.Mivinex.Sysavan.SearchModule.chatbot;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.Mivinex.Sysavan.SearchModule.chatbot.db.ChatModel;
import com.Mivinex.Sysavan.SearchModule.chatbot.db.ChatMultiDataModelDetails;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.util.LogEm;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Objects;
import java.util.Random;

/**
 * Each listener is created during onBindViewHolder and keeps the position and holder of that bind,
 * so any list change must be followed by a rebind before those listeners are used again.
 */
public class ChatBotInnerAdapter extends RecyclerView.Adapter<ChatBotInnerAdapter.ViewHolder> {

    /**
     * Stored as passed, without a copy. The star handlers change feedback flags on these elements
     * and then rebind, so the caller's list sees the same changes.
     */
    private List<ChatMultiDataModelDetails> arr_recent;
    private Context context;
    /**
     * Highest position animated so far by setAnimation. It starts at -1, so position 0 is the
     * first to animate.
     */
    private int lastPosition = -1;
    private TextActivity textActivity;
    private GlobalAppClass appLevel;
    private ArrayList<ModelSubjectList> al_BoardClassBean;
    /**
     * Written as _id into every ChatModel built by the star handlers, in place of the row's own
     * _id. The attachment tap uses the row's _id instead.
     */
    long id;


    /**
     * Keyed by adapter position, not by entry, so inserting into or removing from arr_recent makes
     * marks apply to whatever row now holds that position.
     */
    private SparseBooleanArray selectedItems = new SparseBooleanArray();

    /**
     * textActivity may be null, and the attachment tap checks for that. The star handlers cast
     * context to TextActivity, so context must be that activity or those taps throw
     * ClassCastException.
     */
    public ChatBotInnerAdapter(long id,List<ChatMultiDataModelDetails> arr_recent, Context context,TextActivity textActivity) {
        this.arr_recent = arr_recent;
        this.id = id;
        this.context = context;
        this.textActivity = textActivity;
        appLevel = GlobalAppClass.getInstance();
    }

    @Override
    public ChatBotInnerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false so the row takes layout params from the parent, while RecyclerView
        // itself adds the view.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.chatbot_inner_row_view, parent, false);

        return new ChatBotInnerAdapter.ViewHolder(itemView);

    }

    /**
     * Pool of six drawables for .htm thumbnails. A new random pick is made on every bind, so the
     * same row can show a different icon after notifyDataSetChanged.
     */
    Integer[] allIcos = {R.drawable.animation_service_icon,R.drawable.concept_adventure_icon,
            R.drawable.fun_with_knowlly_icon,R.drawable.knowlly_lingo_icon,R.drawable.lesson_icon,R.drawable.mind_map_icon};


    @Override
    public void onBindViewHolder(ChatBotInnerAdapter.ViewHolder holder, final int position) {

        final ChatMultiDataModelDetails chatMultiDataModelDetails = arr_recent.get(position);
        // Only a feedback flag of 1 shows the star. INVISIBLE keeps its space, so the row does not
        // reflow when the star toggles.
        if(chatMultiDataModelDetails.getFeedback_set() ==1){
            holder.img_star.setVisibility(View.VISIBLE);
        }else {
            holder.img_star.setVisibility(View.INVISIBLE);
        }

        // For group names "Practice" or "Test", compared case-insensitively, the leaf rack name is
        // shown. A null group name falls through to the message text.
        if(chatMultiDataModelDetails.getGroup_name()!=null&&(chatMultiDataModelDetails.getGroup_name().equalsIgnoreCase("Practice")|| chatMultiDataModelDetails.getGroup_name().equalsIgnoreCase("Test"))){
            holder.txtMessage.setText(chatMultiDataModelDetails.getLeaf_rack_name());
        }else {
            holder.txtMessage.setText(chatMultiDataModelDetails.getMessageText());
        }
        // For example, a timestamp at 13:05 local time shows as " 1:05 PM".
        holder.txtTimeStamp.setText(timeFromMillies(chatMultiDataModelDetails.getTimeStamp()));


        if (arr_recent != null && arr_recent.size() == 1) {
            holder.cardChat.setBackgroundResource(R.drawable.background_selector);
        } else {
                holder.cardChat.setBackgroundResource(R.drawable.background_selector);
        }

        // The cast needs the parent layout of topLayoutData to supply MarginLayoutParams. The 40
        // is in pixels and is written into the existing params object on each bind.
        ViewGroup.MarginLayoutParams params =
                (ViewGroup.MarginLayoutParams) holder.topLayoutData.getLayoutParams();
        params.topMargin = 40;


        // Any exception in image handling is swallowed here, so the row keeps its text and time
        // but may keep an image from an earlier bind of the recycled view.
        try {
            // A null thumbnail skips this branch and reaches the split below, where the inner
            // catch handles the NullPointerException.
            if (chatMultiDataModelDetails.getMediaUrlThumb() != null && chatMultiDataModelDetails.getMediaUrlThumb().contains(".htm")) {
                holder.layoutThin.setVisibility(View.GONE);
                holder.img1.setVisibility(View.GONE);
                holder.img2.setVisibility(View.GONE);
                holder.video_play.setVisibility(View.GONE);
                Random rand = new Random();
                // nextInt(6) returns 0 through 5, so every result indexes allIcos.
                int upperbound = allIcos.length;
                int int_random = rand.nextInt(upperbound);
                holder.imgAttachment.setImageResource(allIcos[int_random]);
            } else {
                String formatedImage="";
                try{
                    // split takes a regex, but the token has no special characters. For example,
                    // "a/ess_icons/b.png" splits into "a/" and "/b.png", and with SCREEN_SIZE S it
                    // becomes "a/ess_icons/S/b.png". If the token ends the URL, split drops the
                    // trailing empty piece and splitImage[1] throws, and the catch below falls
                    // back to the raw URL.
                    String splitImage[]  =chatMultiDataModelDetails.getMediaUrlThumb().split("ess_icons");
                    // When SCREEN_SIZE contains "unknown", the thumbnail URL is used unchanged
                    // even if it holds the token.
                    if (!PPUConstants.SCREEN_SIZE.contains("unknown")) {
                        if(chatMultiDataModelDetails.getMediaUrlThumb().contains("ess_icons")){
                            formatedImage = splitImage[0]+"ess_icons/"+PPUConstants.SCREEN_SIZE+splitImage[1];
                        }else {
                            formatedImage =chatMultiDataModelDetails.getMediaUrlThumb();
                        }
                    }else {
                        formatedImage =chatMultiDataModelDetails.getMediaUrlThumb();
                    }

                }catch (Exception e){
                    // Fallback for any failure while building the URL: the raw thumbnail URL,
                    // which is null if the thumbnail was null.
                    formatedImage =chatMultiDataModelDetails.getMediaUrlThumb();

                }
                LogEm.e("chatbot image url:::", formatedImage);
                // The same drawable serves as the placeholder while loading and as the image on
                // error, so a failed load looks like a pending one.
                Picasso.with(context)
                        .load(formatedImage)
                        .placeholder(R.drawable.place_holder_for_alex)
                        .error(R.drawable.place_holder_for_alex)
                        .into(holder.imgAttachment);
            }
        } catch (Exception e) {
        }


        // Unstar only. It always clears the flag, and it runs only when the star is visible,
        // meaning the flag was 1 at bind time.
        holder.img_star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is cleared in the shared list before saving, so the rebind below hides
                // the star.
                arr_recent.get(position).setFeedback_set(0);

                // Copies the row's fields one by one into a new ChatModel. _id comes from the
                // adapter's id, not the row.
                ChatModel chatModel = new ChatModel();
                chatModel.set_id(id);
                chatModel.setBoard_id(arr_recent.get(position).getBoard_id());
                chatModel.setChatDataType(arr_recent.get(position).getChatDataType());
                chatModel.setChatGroupId(arr_recent.get(position).getChatGroupId());
                chatModel.setClass_id(arr_recent.get(position).getClass_id());
                chatModel.setUserId(arr_recent.get(position).getUserId());
                chatModel.setTitleName(arr_recent.get(position).getTitleName());
                chatModel.setTimeStamp(arr_recent.get(position).getTimeStamp());
                chatModel.setSubject_name(arr_recent.get(position).getSubject_name());
                chatModel.setSubject_id(arr_recent.get(position).getSubject_id());
                chatModel.setService_type(arr_recent.get(position).getService_type());
                chatModel.setService_name(arr_recent.get(position).getService_name());
                chatModel.setService_id(arr_recent.get(position).getService_id());
                chatModel.setMessageType(arr_recent.get(position).getMessageType());
                chatModel.setMessageText(arr_recent.get(position).getMessageText());
                chatModel.setMessageId(arr_recent.get(position).getMessageId());
                chatModel.setMediaUrlThumb(arr_recent.get(position).getMediaUrlThumb());
                chatModel.setMediaUrl(arr_recent.get(position).getMediaUrl());
                chatModel.setLeaf_rack_name(arr_recent.get(position).getLeaf_rack_name());
                chatModel.setGroup_name(arr_recent.get(position).getGroup_name());
                chatModel.setGroup_id(arr_recent.get(position).getGroup_id());
                chatModel.setExtraData3(arr_recent.get(position).getExtraData3());
                chatModel.setExtraData2(arr_recent.get(position).getExtraData2());
                chatModel.setExtraData1(arr_recent.get(position).getExtraData1());
                chatModel.setCustom_board_id(arr_recent.get(position).getCustom_board_id());
                chatModel.setContent_type(arr_recent.get(position).getContent_type());
                chatModel.setContent_id(arr_recent.get(position).getContent_id());
                chatModel.setContainer_id(arr_recent.get(position).getContainer_id());
                chatModel.setClass_name(arr_recent.get(position).getClass_name());


                ((TextActivity) context).savemsg(chatModel,0);
                // Runs after savemsg with mode 0. It rebinds every row, which also re-picks random
                // icons and reapplies selection from selectedItems.
                notifyDataSetChanged();

            }
        });



        // Returning true consumes the long press, so the click listener below does not also fire
        // for the same gesture.
        holder.imgAttachment.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                selectedItems.put(position, true);
                holder.cardChat.setSelected(true);

                // The rebind applies the mark through selectedItems, because rows bound later read
                // their highlight from it.
                notifyDataSetChanged();
                return true;
            }
        });

        holder.imgAttachment.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // A marked row only loses its mark on tap, and onItemClick is not called. No
                // rebind follows; the holder's view is updated directly.
                if (selectedItems.get(position, false)) {
                    selectedItems.delete(position);
                    holder.cardChat.setSelected(false);
                } else {

                    // Unlike the star handlers, this ChatModel carries the row's own _id.
                    ChatModel chatModel = new ChatModel();
                    chatModel.set_id(chatMultiDataModelDetails.get_id());
                    chatModel.setBoard_id(chatMultiDataModelDetails.getBoard_id());
                    chatModel.setChatDataType(chatMultiDataModelDetails.getChatDataType());
                    chatModel.setChatGroupId(chatMultiDataModelDetails.getChatGroupId());
                    chatModel.setClass_id(chatMultiDataModelDetails.getClass_id());
                    chatModel.setUserId(chatMultiDataModelDetails.getUserId());
                    chatModel.setTitleName(chatMultiDataModelDetails.getTitleName());
                    chatModel.setTimeStamp(chatMultiDataModelDetails.getTimeStamp());
                    chatModel.setSubject_name(chatMultiDataModelDetails.getSubject_name());
                    chatModel.setSubject_id(chatMultiDataModelDetails.getSubject_id());
                    chatModel.setService_type(chatMultiDataModelDetails.getService_type());
                    chatModel.setService_name(chatMultiDataModelDetails.getService_name());
                    chatModel.setService_id(chatMultiDataModelDetails.getService_id());
                    chatModel.setMessageType(chatMultiDataModelDetails.getMessageType());
                    chatModel.setMessageText(chatMultiDataModelDetails.getMessageText());
                    chatModel.setMessageId(chatMultiDataModelDetails.getMessageId());
                    chatModel.setMediaUrlThumb(chatMultiDataModelDetails.getMediaUrlThumb());
                    chatModel.setMediaUrl(chatMultiDataModelDetails.getMediaUrl());
                    chatModel.setLeaf_rack_name(chatMultiDataModelDetails.getLeaf_rack_name());
                    chatModel.setGroup_name(chatMultiDataModelDetails.getGroup_name());
                    chatModel.setGroup_id(chatMultiDataModelDetails.getGroup_id());
                    chatModel.setExtraData3(chatMultiDataModelDetails.getExtraData3());
                    chatModel.setExtraData2(chatMultiDataModelDetails.getExtraData2());
                    chatModel.setExtraData1(chatMultiDataModelDetails.getExtraData1());
                    chatModel.setCustom_board_id(chatMultiDataModelDetails.getCustom_board_id());
                    chatModel.setContent_type(chatMultiDataModelDetails.getContent_type());
                    chatModel.setContent_id(chatMultiDataModelDetails.getContent_id());
                    chatModel.setContainer_id(chatMultiDataModelDetails.getContainer_id());
                    chatModel.setClass_name(chatMultiDataModelDetails.getClass_name());


                    // Action code 3 with an empty string, the built model and the bound position.
                    if (textActivity != null) {
                        textActivity.onItemClick(3,"",chatModel,position);

                    }
                }




            }
        });


        System.out.println("ChatBotInnerAdapter.onBindViewHolder " + TextActivity.position_select);

        // TextActivity.position_select is a one-shot static flag. Any value other than -1 marks
        // the row now being bound as selected, then the flag is reset, so only one bind consumes
        // it. Otherwise the row's highlight follows its entry in selectedItems on every rebind.
        if (TextActivity.position_select != -1) {
            selectedItems.put(position, true);
            holder.cardChat.setSelected(true);

            TextActivity.position_select = -1;
        } else {
            holder.cardChat.setSelected(selectedItems.get(position, false));
        }

        // A new callback per bind, so the text selection menu on txtMessage gets this bind's
        // position, the shared list and the adapter id.
        CustomActionModeCallback act = new CustomActionModeCallback(textActivity, holder.txtMessage, null, arr_recent, 1, position, id);
        holder.txtMessage.setCustomSelectionActionModeCallback(act);

    }

    /**
     * Formats in the device's default time zone as h:mm AM/PM. Hour 0 becomes 12, hours below 10
     * get a leading space, and minutes below 10 get a leading zero, so 00:30 gives "12:30 AM".
     * Every result is 8 characters, matching the buffer size.
     */
    public static String timeFromMillies(long l)
    {
        //Timestamping string buffer
        StringBuffer answer = new StringBuffer(8);

        int i;

        //Converting timestamp to calendar
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTime(new Date(l));

        //Appending hour
        i = cal.get(Calendar.HOUR);
        // Calendar.HOUR runs 0 to 11, so 0 stands for 12 on the clock.
        if (i == 0) i = 12;
        if (i < 10) answer.append(" ");
        answer.append(i);
        answer.append(":");

        //Appending minutes
        i = cal.get(Calendar.MINUTE);
        if (i < 10) answer.append("0");
        answer.append(i);
        answer.append(" ");

        //Appending AM / PM
        answer.append(cal.get(Calendar.AM_PM) == 0 ? "AM" : "PM");

        //Returning answer
        return answer.toString();
    }

    @Override
    public int getItemCount() {

        // A null list ends up in the catch, so no rows are shown instead of the call failing.
        try {
            return arr_recent.size();
        } catch (Exception e) {
            return 0;
        }
    }


    /**
     * Looks up the row's views once per inflated row, so binds reuse them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtMessage;
        TextView txtTimeStamp;
        SquareImageView imgAttachment;
        public RelativeLayout row_container;
        LinearLayout topLayoutData, layoutThin;
        ImageView img1, img2, video_play;
        LinearLayout cardChat;
        ImageView img_star;


        public ViewHolder(View itemView) {
            super(itemView);
            txtMessage = (TextView) itemView.findViewById(R.id.txtTextContent);
            txtTimeStamp = (TextView) itemView.findViewById(R.id.txtTimeStampContent);
            imgAttachment = (SquareImageView) itemView.findViewById(R.id.imgQuestion);
            topLayoutData = (LinearLayout) itemView.findViewById(R.id.topLayoutData);
            layoutThin = (LinearLayout) itemView.findViewById(R.id.layoutThin);
            img1 = (ImageView) itemView.findViewById(R.id.img1);
            img2 = (ImageView) itemView.findViewById(R.id.img2);
            video_play = (ImageView) itemView.findViewById(R.id.video_play);
            cardChat = itemView.findViewById(R.id.cardChat);
            img_star = itemView.findViewById(R.id.img_star);

            // Makes the message text selectable, which the selection callback set during each bind
            // depends on.
            txtMessage.setTextIsSelectable(true);
        }


    }


    /**
     * Animates only positions beyond the highest one seen, so scrolling back up does not replay
     * the slide for rows already shown.
     */
    private void setAnimation(final View viewToAnimate, final int position) {

        if (position > lastPosition) {

            final Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            // Raising the mark here means each position slides in at most once for the adapter's
            // lifetime.
            lastPosition = position;

        }

    }


    /**
     * The parameter arr_recent shadows the field. Flags are written through the parameter, while
     * the Unstar branch reads fields through ChatBotInnerAdapter.this, so both need to be the same
     * list for the saved model to match the change.
     */
    private void openAlertDialogType2(final List<ChatMultiDataModelDetails> arr_recent, final int position, final ViewHolder holder) {


        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requireNonNull throws if the dialog has no window. The transparent background lets the
        // custom layout's own shape show.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Cancelable means back press or an outside touch cancels the dialog, which triggers the
        // cancel listener below.
        dialog.setCancelable(true);

        dialog.setContentView(R.layout.dialog_copy_stared);

        final RelativeLayout layoutCopy, layoutStar;
        layoutCopy = (RelativeLayout) dialog.findViewById(R.id.rel_copy);
        layoutStar = (RelativeLayout) dialog.findViewById(R.id.rel_star);
        final ImageView starIcon = dialog.findViewById(R.id.img_star);
        final TextView tvstar = dialog.findViewById(R.id.tvstar);



        // Only the star action is offered; the copy row is hidden.
        layoutCopy.setVisibility(View.GONE);
        // The label and icon show the action a tap will take: a flag of 1 offers Unstar, any other
        // value offers Star.
        if(ChatBotInnerAdapter.this.arr_recent.get(position).getFeedback_set() == 1){
            tvstar.setText("Unstar");
            starIcon.setBackgroundDrawable(context.getResources()
                    .getDrawable(R.drawable.star_new_off));
        }else {
            tvstar.setText("Star");
            starIcon.setBackgroundDrawable(context.getResources()
                    .getDrawable(R.drawable.star_new));
        }

        layoutStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The branch is chosen from the label set above, compared case-insensitively,
                // rather than by reading the flag again.
                if(tvstar.getText().toString().equalsIgnoreCase("star")){
                        // Setting the flag to 1 before rebinding makes onBindViewHolder show the
                        // star.
                        arr_recent.get(position).setFeedback_set(1);

                        ChatModel chatModel = new ChatModel();
                        chatModel.set_id(id);
                        chatModel.setBoard_id(arr_recent.get(position).getBoard_id());
                        chatModel.setChatDataType(arr_recent.get(position).getChatDataType());
                        chatModel.setChatGroupId(arr_recent.get(position).getChatGroupId());
                        chatModel.setClass_id(arr_recent.get(position).getClass_id());
                        chatModel.setUserId(arr_recent.get(position).getUserId());
                    // Only the dialog paths attach the whole list to the model.
                    chatModel.setChatMultiDataModelDetails(arr_recent);
                        chatModel.setTitleName(arr_recent.get(position).getTitleName());
                        chatModel.setTimeStamp(arr_recent.get(position).getTimeStamp());
                        chatModel.setSubject_name(arr_recent.get(position).getSubject_name());
                        chatModel.setSubject_id(arr_recent.get(position).getSubject_id());
                        chatModel.setService_type(arr_recent.get(position).getService_type());
                        chatModel.setService_name(arr_recent.get(position).getService_name());
                        chatModel.setService_id(arr_recent.get(position).getService_id());
                        chatModel.setMessageType(arr_recent.get(position).getMessageType());
                        chatModel.setMessageText(arr_recent.get(position).getMessageText());
                        chatModel.setMessageId(arr_recent.get(position).getMessageId());
                        chatModel.setMediaUrlThumb(arr_recent.get(position).getMediaUrlThumb());
                        chatModel.setMediaUrl(arr_recent.get(position).getMediaUrl());
                        chatModel.setLeaf_rack_name(arr_recent.get(position).getLeaf_rack_name());
                        chatModel.setGroup_name(arr_recent.get(position).getGroup_name());
                        chatModel.setGroup_id(arr_recent.get(position).getGroup_id());
                        chatModel.setExtraData3(arr_recent.get(position).getExtraData3());
                        chatModel.setExtraData2(arr_recent.get(position).getExtraData2());
                        chatModel.setExtraData1(arr_recent.get(position).getExtraData1());
                        chatModel.setCustom_board_id(arr_recent.get(position).getCustom_board_id());
                        chatModel.setContent_type(arr_recent.get(position).getContent_type());
                        chatModel.setContent_id(arr_recent.get(position).getContent_id());
                        chatModel.setContainer_id(arr_recent.get(position).getContainer_id());
                        chatModel.setClass_name(arr_recent.get(position).getClass_name());


                        ((TextActivity) context).savemsg(chatModel,2);
                        // Runs after savemsg with mode 2, the starring mode, so every row rebinds
                        // and shows the new flag.
                        notifyDataSetChanged();

                    }else {
                    // Unstar path: the same copy as the star tap, saved with mode 0.
                    arr_recent.get(position).setFeedback_set(0);

                    ChatModel chatModel = new ChatModel();
                    chatModel.set_id(id);
                    chatModel.setBoard_id(ChatBotInnerAdapter.this.arr_recent.get(position).getBoard_id());
                    chatModel.setChatDataType(ChatBotInnerAdapter.this.arr_recent.get(position).getChatDataType());
                    chatModel.setChatGroupId(ChatBotInnerAdapter.this.arr_recent.get(position).getChatGroupId());
                    chatModel.setClass_id(ChatBotInnerAdapter.this.arr_recent.get(position).getClass_id());
                    chatModel.setUserId(ChatBotInnerAdapter.this.arr_recent.get(position).getUserId());
                    chatModel.setChatMultiDataModelDetails(arr_recent);
                    chatModel.setTitleName(ChatBotInnerAdapter.this.arr_recent.get(position).getTitleName());
                    chatModel.setTimeStamp(ChatBotInnerAdapter.this.arr_recent.get(position).getTimeStamp());
                    chatModel.setSubject_name(ChatBotInnerAdapter.this.arr_recent.get(position).getSubject_name());
                    chatModel.setSubject_id(ChatBotInnerAdapter.this.arr_recent.get(position).getSubject_id());
                    chatModel.setService_type(ChatBotInnerAdapter.this.arr_recent.get(position).getService_type());
                    chatModel.setService_name(ChatBotInnerAdapter.this.arr_recent.get(position).getService_name());
                    chatModel.setService_id(ChatBotInnerAdapter.this.arr_recent.get(position).getService_id());
                    chatModel.setMessageType(ChatBotInnerAdapter.this.arr_recent.get(position).getMessageType());
                    chatModel.setMessageText(ChatBotInnerAdapter.this.arr_recent.get(position).getMessageText());
                    chatModel.setMessageId(ChatBotInnerAdapter.this.arr_recent.get(position).getMessageId());
                    chatModel.setMediaUrlThumb(ChatBotInnerAdapter.this.arr_recent.get(position).getMediaUrlThumb());
                    chatModel.setMediaUrl(ChatBotInnerAdapter.this.arr_recent.get(position).getMediaUrl());
                    chatModel.setLeaf_rack_name(ChatBotInnerAdapter.this.arr_recent.get(position).getLeaf_rack_name());
                    chatModel.setGroup_name(ChatBotInnerAdapter.this.arr_recent.get(position).getGroup_name());
                    chatModel.setGroup_id(ChatBotInnerAdapter.this.arr_recent.get(position).getGroup_id());
                    chatModel.setExtraData3(ChatBotInnerAdapter.this.arr_recent.get(position).getExtraData3());
                    chatModel.setExtraData2(ChatBotInnerAdapter.this.arr_recent.get(position).getExtraData2());
                    chatModel.setExtraData1(ChatBotInnerAdapter.this.arr_recent.get(position).getExtraData1());
                    chatModel.setCustom_board_id(ChatBotInnerAdapter.this.arr_recent.get(position).getCustom_board_id());
                    chatModel.setContent_type(ChatBotInnerAdapter.this.arr_recent.get(position).getContent_type());
                    chatModel.setContent_id(ChatBotInnerAdapter.this.arr_recent.get(position).getContent_id());
                    chatModel.setContainer_id(ChatBotInnerAdapter.this.arr_recent.get(position).getContainer_id());
                    chatModel.setClass_name(ChatBotInnerAdapter.this.arr_recent.get(position).getClass_name());


                    ((TextActivity) context).savemsg(chatModel,0);
                    // Hides the star on this holder at once. The rebind that follows reaches the
                    // same result from the cleared flag.
                    holder.img_star.setVisibility(View.INVISIBLE);
                    notifyDataSetChanged();
                }



                // unselect the item..here.
                if (selectedItems.get(position, false)) {
                    // No rebind is needed for the mark here, since both branches above already
                    // called notifyDataSetChanged.
                    selectedItems.delete(position);
                    holder.cardChat.setSelected(false);

                }
                // dismiss does not trigger the cancel listener, so the deselect above is the only
                // cleanup on this path.
                dialog.dismiss();
            }
        });


        // Runs only on cancel, such as a back press or an outside touch. It clears the long-press
        // mark and rebinds only when this position was marked.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // unselect the item..here.
                if (selectedItems.get(position, false)) {
                    selectedItems.delete(position);

                    holder.cardChat.setSelected(false);

                    notifyDataSetChanged();
                }

            }
        });


        // show returns immediately; all changes happen later in the listeners.
        dialog.show();


    }

}
