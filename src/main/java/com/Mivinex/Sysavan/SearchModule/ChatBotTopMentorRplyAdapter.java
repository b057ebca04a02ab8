/*
 * Shows a list of chat reply entries as RecyclerView rows, each with HTML message text (images
 * stripped), a 12-hour time, a star marker and two tappable action areas. Taps on the star and on
 * the action areas copy the row's fields into a new ChatModel and pass it to the hosting
 * TextActivity, through savemsg or onItemClick. Row selection is kept in a SparseBooleanArray
 * keyed by adapter position. A long-press or the static TextActivity.position_select flag sets it,
 * and a tap or a later rebind clears it. The adapter holds the caller's list by reference, so
 * feedback_set changes made here land in the caller's objects.
 */
package com.Mivinex.Sysavan.SearchModule;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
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
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Models.ModelSubjectList;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.SearchModule.chatbot.CustomActionModeCallback;
import com.Mivinex.Sysavan.SearchModule.chatbot.TextActivity;
import com.Mivinex.Sysavan.SearchModule.chatbot.db.ChatModel;
import com.Mivinex.Sysavan.SearchModule.chatbot.db.ChatMultiDataModelDetails;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.util.Constants;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Objects;

public class ChatBotTopMentorRplyAdapter extends RecyclerView.Adapter<ChatBotTopMentorRplyAdapter.ViewHolder> {

    private Context context;
    SharedPreferences pref;
    /**
     * Rows to show, shared with the caller; listeners read it again by position at click time.
     */
    private List<ChatMultiDataModelDetails> items;
    private ArrayList<ModelSubjectList> al_BoardClassBean;
    private int lastPosition = -1;
    /**
     * Passed to each row's CustomActionModeCallback.
     */
    long id;
    Integer[] allIcos = {
            R.drawable.animation_service_icon,
            R.drawable.concept_adventure_icon,
            R.drawable.fun_with_knowlly_icon,
            R.drawable.knowlly_lingo_icon,
            R.drawable.lesson_icon,
            R.drawable.mind_map_icon
    };
    private GlobalAppClass appLevel;
    /**
     * Adapter positions currently marked selected; a missing key reads as false, and deleting the
     * key is how a row is unselected.
     */
    private SparseBooleanArray selectedItems = new SparseBooleanArray();
    /**
     * Receives the onItemClick calls from the two action areas and is passed to the selection
     * callback; the star path instead casts context to TextActivity.
     */
    private TextActivity textActivity;


    /**
     * The list is stored without copying, so later changes the caller makes to it show up after
     * the next notify call.
     */
    public ChatBotTopMentorRplyAdapter(long id, List<ChatMultiDataModelDetails> items, Context context,
                                       TextActivity textActivity) {
        this.items = items;
        this.context = context;
        this.id = id;
        this.textActivity = textActivity;
        appLevel = GlobalAppClass.getInstance();
    }

    /**
     * Formats epoch milliseconds in the device's default time zone as a fixed-width 12-hour time,
     * e.g. 21:05 gives " 9:05 PM" and 12:30 gives "12:30 PM".
     */
    public static String timeFromMillies(long millies) {
        StringBuffer date = new StringBuffer(8);
        GregorianCalendar mCal = new GregorianCalendar();
        mCal.setTime(new Date(millies));
        // Calendar.HOUR runs 0 to 11, so noon and midnight both read 0 here.
        int hr = mCal.get(Calendar.HOUR);
        // Maps the 0 hour to 12, so 00:15 prints as "12:15 AM" rather than "0:15 AM".
        if (hr == 0) hr = 12;
        // One-digit hours get a leading space, so every result has the same 8-character width.
        if (hr < 10)
            date.append(" ");
        date.append(hr).append(":");
        int min = mCal.get(Calendar.MINUTE);
        // Pads minutes to two digits, so 7 minutes prints as "07".
        if (min < 10)
            date.append("0");
        date.append(min).append(" ");
        // Calendar.AM is 0 and Calendar.PM is 1.
        date.append(mCal.get(Calendar.AM_PM) == 0 ? "AM" : "PM");
        return date.toString();
    }

    @Override
    public ChatBotTopMentorRplyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are resolved.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chatbot_top_menter_row_view, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ChatBotTopMentorRplyAdapter.ViewHolder holder, int position) {
        // Captured at bind time; the action-area listeners below copy from this object, while the
        // star listener reads items.get(position) again when tapped.
        final ChatMultiDataModelDetails chatModel = items.get(position);

        if (items != null && items.size() > 0) {
            // INVISIBLE rather than GONE keeps the star's space, so row layout does not shift when
            // a message is starred or unstarred.
            if (chatModel.getFeedback_set() == 1) {

                holder.img_star.setVisibility(View.VISIBLE);
            } else {

                holder.img_star.setVisibility(View.INVISIBLE);
            }
            if (items == null || items.size() != 1) {

                holder.cardChat.setBackgroundResource(R.drawable.background_selector);

            } else {

                holder.cardChat.setBackgroundResource(R.drawable.background_selector);
            }


            // The regex removes each opening img tag, matched lazily up to its first '>', and each
            // closing </img>, so Html.fromHtml never sees images; "a<img src='x'>b" renders as
            // "ab".
            holder.txtMessage.setText(Html.fromHtml(chatModel.getExtraData1().replaceAll("(<(/)img>)|(<img.+?>)", "")));

            holder.txtTimeStamp.setText(timeFromMillies(chatModel.getTimeStamp()));

            // Returning true consumes the long-press, so the click listener below does not also
            // fire and undo the selection at once.
            holder.cardChat.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    // Uses the position from this bind; this works because notifyDataSetChanged
                    // rebinds every row and installs new listeners with fresh positions.
                    selectedItems.put(position, true);
                    holder.cardChat.setSelected(true);
                    return true;
                }
            });
            // A tap only unselects a row that is already selected; on an unselected row it does
            // nothing.
            holder.cardChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (selectedItems.get(position, false)) {

                        selectedItems.delete(position);
                        holder.cardChat.setSelected(false);
                    }
                }
            });
            // TextActivity.position_select is a static one-shot flag. While it is not -1, the row
            // whose position equals it is marked selected when it binds and the flag is reset to
            // -1, so only one bind consumes it.
            if (TextActivity.position_select == position) {
                selectedItems.put(position, true);
                holder.cardChat.setSelected(true);
                TextActivity.position_select = -1;
            } else {

                // Any row that does not match the pending flag loses its stored selection on every
                // rebind, so a long-press selection lasts only until that row is bound again.
                if (selectedItems.get(position, false)) {

                    selectedItems.delete(position);
                    holder.cardChat.setSelected(false);
                }
                // Forces the unselected state even when no entry existed, because a recycled view
                // may still be marked selected from another position.
                holder.cardChat.setSelected(false);
            }

            // Tapping the visible star unstars the message: the in-memory item is changed first,
            // then the copy is saved, then every row is rebound so the star hides.
            holder.img_star.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Changed before the copy is made, although ChatModel does not get
                    // feedback_set here; the in-memory value is what the next bind reads to hide
                    // the star.
                    items.get(position).setFeedback_set(0);

                    // Copies the row field by field into a fresh ChatModel; any new field added to
                    // the model must be added to this and the other copy blocks, or savemsg will
                    // not receive it.
                    ChatModel chatModel1 = new ChatModel();
                    chatModel1.set_id(items.get(position).get_id());
                    chatModel1.setBoard_id(items.get(position).getBoard_id());
                    chatModel1.setChatDataType(items.get(position).getChatDataType());
                    chatModel1.setChatGroupId(items.get(position).getChatGroupId());
                    chatModel1.setClass_id(items.get(position).getClass_id());
                    chatModel1.setUserId(items.get(position).getUserId());
                    chatModel1.setTitleName(items.get(position).getTitleName());
                    chatModel1.setTimeStamp(items.get(position).getTimeStamp());
                    chatModel1.setSubject_name(items.get(position).getSubject_name());
                    chatModel1.setSubject_id(items.get(position).getSubject_id());
                    chatModel1.setService_type(items.get(position).getService_type());
                    chatModel1.setService_name(items.get(position).getService_name());
                    chatModel1.setService_id(items.get(position).getService_id());
                    chatModel1.setMessageType(items.get(position).getMessageType());
                    chatModel1.setMessageText(items.get(position).getMessageText());
                    chatModel1.setMessageId(items.get(position).getMessageId());
                    chatModel1.setMediaUrlThumb(items.get(position).getMediaUrlThumb());
                    chatModel1.setMediaUrl(items.get(position).getMediaUrl());
                    chatModel1.setLeaf_rack_name(items.get(position).getLeaf_rack_name());
                    chatModel1.setGroup_name(items.get(position).getGroup_name());
                    chatModel1.setGroup_id(items.get(position).getGroup_id());
                    chatModel1.setExtraData3(items.get(position).getExtraData3());
                    chatModel1.setExtraData2(items.get(position).getExtraData2());
                    chatModel1.setExtraData1(items.get(position).getExtraData1());
                    chatModel1.setCustom_board_id(items.get(position).getCustom_board_id());
                    chatModel1.setContent_type(items.get(position).getContent_type());
                    chatModel1.setContent_id(items.get(position).getContent_id());
                    chatModel1.setContainer_id(items.get(position).getContainer_id());
                    chatModel1.setClass_name(items.get(position).getClass_name());
                    ((TextActivity) context).savemsg(chatModel1, 0);
                    // Rebinds all rows rather than one, which also resets each row's selection
                    // through the else branch above.
                    notifyDataSetChanged();
                }
            });

            // Hands a copy of the bind-time row to TextActivity.onItemClick with code 10 and an
            // empty tag; the viewConnect listener differs only in passing "mentor".
            holder.viewSolution.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ChatModel chatModel1 = new ChatModel();
                    chatModel1.set_id(chatModel.get_id());
                    chatModel1.setBoard_id(chatModel.getBoard_id());
                    chatModel1.setChatDataType(chatModel.getChatDataType());
                    chatModel1.setChatGroupId(chatModel.getChatGroupId());
                    chatModel1.setClass_id(chatModel.getClass_id());
                    chatModel1.setUserId(chatModel.getUserId());
                    chatModel1.setTitleName(chatModel.getTitleName());
                    chatModel1.setTimeStamp(chatModel.getTimeStamp());
                    chatModel1.setSubject_name(chatModel.getSubject_name());
                    chatModel1.setSubject_id(chatModel.getSubject_id());
                    chatModel1.setService_type(chatModel.getService_type());
                    chatModel1.setService_name(chatModel.getService_name());
                    chatModel1.setService_id(chatModel.getService_id());
                    chatModel1.setMessageType(chatModel.getMessageType());
                    chatModel1.setMessageText(chatModel.getMessageText());
                    chatModel1.setMessageId(chatModel.getMessageId());
                    chatModel1.setMediaUrlThumb(chatModel.getMediaUrlThumb());
                    chatModel1.setMediaUrl(chatModel.getMediaUrl());
                    chatModel1.setLeaf_rack_name(chatModel.getLeaf_rack_name());
                    chatModel1.setGroup_name(chatModel.getGroup_name());
                    chatModel1.setGroup_id(chatModel.getGroup_id());
                    chatModel1.setExtraData3(chatModel.getExtraData3());
                    chatModel1.setExtraData2(chatModel.getExtraData2());
                    chatModel1.setExtraData1(chatModel.getExtraData1());
                    chatModel1.setCustom_board_id(chatModel.getCustom_board_id());
                    chatModel1.setContent_type(chatModel.getContent_type());
                    chatModel1.setContent_id(chatModel.getContent_id());
                    chatModel1.setContainer_id(chatModel.getContainer_id());
                    chatModel1.setClass_name(chatModel.getClass_name());

                    // The position passed here is the adapter position from this bind.
                    textActivity.onItemClick(10, "", chatModel1, position);


                }
            });
            // Same copy as viewSolution; the "mentor" string is the only thing TextActivity gets
            // to tell the two actions apart.
            holder.viewConnect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ChatModel chatModel1 = new ChatModel();
                    chatModel1.set_id(chatModel.get_id());
                    chatModel1.setBoard_id(chatModel.getBoard_id());
                    chatModel1.setChatDataType(chatModel.getChatDataType());
                    chatModel1.setChatGroupId(chatModel.getChatGroupId());
                    chatModel1.setClass_id(chatModel.getClass_id());
                    chatModel1.setUserId(chatModel.getUserId());
                    chatModel1.setTitleName(chatModel.getTitleName());
                    chatModel1.setTimeStamp(chatModel.getTimeStamp());
                    chatModel1.setSubject_name(chatModel.getSubject_name());
                    chatModel1.setSubject_id(chatModel.getSubject_id());
                    chatModel1.setService_type(chatModel.getService_type());
                    chatModel1.setService_name(chatModel.getService_name());
                    chatModel1.setService_id(chatModel.getService_id());
                    chatModel1.setMessageType(chatModel.getMessageType());
                    chatModel1.setMessageText(chatModel.getMessageText());
                    chatModel1.setMessageId(chatModel.getMessageId());
                    chatModel1.setMediaUrlThumb(chatModel.getMediaUrlThumb());
                    chatModel1.setMediaUrl(chatModel.getMediaUrl());
                    chatModel1.setLeaf_rack_name(chatModel.getLeaf_rack_name());
                    chatModel1.setGroup_name(chatModel.getGroup_name());
                    chatModel1.setGroup_id(chatModel.getGroup_id());
                    chatModel1.setExtraData3(chatModel.getExtraData3());
                    chatModel1.setExtraData2(chatModel.getExtraData2());
                    chatModel1.setExtraData1(chatModel.getExtraData1());
                    chatModel1.setCustom_board_id(chatModel.getCustom_board_id());
                    chatModel1.setContent_type(chatModel.getContent_type());
                    chatModel1.setContent_id(chatModel.getContent_id());
                    chatModel1.setContainer_id(chatModel.getContainer_id());
                    chatModel1.setClass_name(chatModel.getClass_name());

                    textActivity.onItemClick(10, "mentor", chatModel1, position);


                }
            });


            // A new callback is built on every bind so it carries this row's current position, the
            // shared list and the adapter id.
            CustomActionModeCallback btnSetCallback = new CustomActionModeCallback(textActivity, holder.txtMessage, null, items, 1, position, id);

            // Replaces the text-selection action menu; this menu only appears because the
            // ViewHolder makes txtMessage selectable.
            holder.txtMessage.setCustomSelectionActionModeCallback(btnSetCallback);

        }
    }



    @Override
    public int getItemCount() {
        // Reports 0 for a null or empty list; any exception while reading the size also gives 0
        // rather than propagating.
        try {

            return items != null && items.size() > 0 ? items.size() : 0;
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

    /**
     * The field initializers run after super(itemView) has set itemView, so every findViewById
     * here sees the inflated row; each lookup happens once per holder, not on each bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtMessage = itemView.findViewById(R.id.txtMessageReceive);
        TextView txtTimeStamp = itemView.findViewById(R.id.txtTimeStampreceive);
        LinearLayout topLayoutData = itemView.findViewById(R.id.topLayoutData);
        LinearLayout cardChat = itemView.findViewById(R.id.cardChat);
        LinearLayout viewConnect = itemView.findViewById(R.id.viewConnect);
        LinearLayout viewSolution = itemView.findViewById(R.id.viewSolution);
        ImageView img_star = itemView.findViewById(R.id.img_star);
        TextView still_have_doubt = itemView.findViewById(R.id.still_have_doubt);
        TextView view_solution = itemView.findViewById(R.id.view_solution);


        public ViewHolder(View itemView) {
            super(itemView);
            // These labels are set once when the holder is created and stay the same across
            // recycling, since onBindViewHolder does not change them.
            view_solution.setText(Constants.view_solution);
            still_have_doubt.setText(Constants.still_have_doubt_solution);
            // Makes the message text selectable, so a long-press on the text starts selection and
            // opens the custom action mode set during binding.
            txtMessage.setTextIsSelectable(true);
        }

    }


    private void openAlertDialogType2(final List<ChatMultiDataModelDetails> arr_recent, final int position, ViewHolder holder) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_copy_stared);
        RelativeLayout rel_copy = (RelativeLayout) dialog.findViewById(R.id.rel_copy);
        RelativeLayout rel_star = (RelativeLayout) dialog.findViewById(R.id.rel_star);
        ImageView img_star = (ImageView) dialog.findViewById(R.id.img_star);
        TextView tvstar = (TextView) dialog.findViewById(R.id.tvstar);

        rel_copy.setVisibility(View.VISIBLE);

        final ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        rel_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ClipData clip = ClipData.newPlainText("Source Text", arr_recent.get(position).getMessageText());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context, "Message Coppied", Toast.LENGTH_SHORT).show();
                dialog.dismiss();

                if (selectedItems.get(position, false)) {

                    selectedItems.delete(position);
                    holder.cardChat.setSelected(false);
                    notifyDataSetChanged();
                }
            }
        });

        if (items.get(position).getFeedback_set() == 1) {

            tvstar.setText("Unstar");
            img_star.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.star_new_off));

        } else {

            tvstar.setText("Star");
            img_star.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.star_new));
        }

        rel_star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (tvstar.getText().toString().equalsIgnoreCase("star")) {

                    arr_recent.get(position).setFeedback_set(1);

                    ChatModel chatModel = new ChatModel();
                    chatModel.set_id(id);
                    chatModel.setBoard_id(arr_recent.get(position).getBoard_id());
                    chatModel.setChatDataType(arr_recent.get(position).getChatDataType());
                    chatModel.setChatGroupId(arr_recent.get(position).getChatGroupId());
                    chatModel.setClass_id(arr_recent.get(position).getClass_id());
                    chatModel.setUserId(arr_recent.get(position).getUserId());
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
                    ((TextActivity) context).savemsg(chatModel, 3);
                    notifyDataSetChanged();

                } else {

                    items.get(position).setFeedback_set(0);

                    ChatModel chatModel = new ChatModel();
                    chatModel.set_id(id);
                    chatModel.setBoard_id(items.get(position).getBoard_id());
                    chatModel.setChatDataType(items.get(position).getChatDataType());
                    chatModel.setChatGroupId(items.get(position).getChatGroupId());
                    chatModel.setClass_id(items.get(position).getClass_id());
                    chatModel.setUserId(items.get(position).getUserId());
                    chatModel.setChatMultiDataModelDetails(arr_recent);
                    chatModel.setTitleName(items.get(position).getTitleName());
                    chatModel.setTimeStamp(items.get(position).getTimeStamp());
                    chatModel.setSubject_name(items.get(position).getSubject_name());
                    chatModel.setSubject_id(items.get(position).getSubject_id());
                    chatModel.setService_type(items.get(position).getService_type());
                    chatModel.setService_name(items.get(position).getService_name());
                    chatModel.setService_id(items.get(position).getService_id());
                    chatModel.setMessageType(items.get(position).getMessageType());
                    chatModel.setMessageText(items.get(position).getMessageText());
                    chatModel.setMessageId(items.get(position).getMessageId());
                    chatModel.setMediaUrlThumb(items.get(position).getMediaUrlThumb());
                    chatModel.setMediaUrl(items.get(position).getMediaUrl());
                    chatModel.setLeaf_rack_name(items.get(position).getLeaf_rack_name());
                    chatModel.setGroup_name(items.get(position).getGroup_name());
                    chatModel.setGroup_id(items.get(position).getGroup_id());
                    chatModel.setExtraData3(items.get(position).getExtraData3());
                    chatModel.setExtraData2(items.get(position).getExtraData2());
                    chatModel.setExtraData1(items.get(position).getExtraData1());
                    chatModel.setCustom_board_id(items.get(position).getCustom_board_id());
                    chatModel.setContent_type(items.get(position).getContent_type());
                    chatModel.setContent_id(items.get(position).getContent_id());
                    chatModel.setContainer_id(items.get(position).getContainer_id());
                    chatModel.setClass_name(items.get(position).getClass_name());
                    ((TextActivity) context).savemsg(chatModel, 0);
                    holder.img_star.setVisibility(View.INVISIBLE);
                    notifyDataSetChanged();

                }

                if (selectedItems.get(position, false)) {

                    selectedItems.delete(position);
                    holder.cardChat.setSelected(false);
                }

                dialog.dismiss();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

                if (selectedItems.get(position, false)) {

                    selectedItems.delete(position);
                    holder.cardChat.setSelected(false);
                    notifyDataSetChanged();
                }
            }

        });

        dialog.show();
    }

}
