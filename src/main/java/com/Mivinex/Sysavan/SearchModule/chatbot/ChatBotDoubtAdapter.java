/*
 * Shows chat answer rows in a RecyclerView, each with HTML text stripped of image tags, a 12-hour
 * time, a star marker and two action buttons. Selection is tracked per adapter position in a
 * SparseBooleanArray: a long press adds the row, a tap removes it, and a static position flag on
 * TextActivity can select one row when it is next bound. Star, solution and connect taps copy the
 * row's fields into a new ChatModel and pass it to TextActivity, either through savemsg with a
 * numeric code or through onItemClick with code 5 and a tag string. A dialog method offers copying
 * the message to the clipboard and toggling its star, then clears the row's selection. The static
 * timeFromMillies helper formats the timestamps.
 */
package com.Mivinex.Sysavan.SearchModule.chatbot;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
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

/**
 * The star handlers cast the constructor's Context to TextActivity to call savemsg, so the adapter
 * has to be built with that activity as its context; the separate textActivity reference is used
 * for onItemClick and the selection callback.
 */
public class ChatBotDoubtAdapter extends RecyclerView.Adapter<ChatBotDoubtAdapter.ViewHolder> {

    /**
     * Star handlers change feedback_set on these objects in place, and the same list is handed to
     * every CustomActionModeCallback, so all of them see one shared set of rows.
     */
    private List<ChatMultiDataModelDetails> items;
    private Context context;
    private GlobalAppClass appLevel;
    SharedPreferences pref;
    private ArrayList<ModelSubjectList> al_BoardClassBean;

    /**
     * Receives onItemClick from the solution and connect buttons and hosts each
     * CustomActionModeCallback built during bind.
     */
    private TextActivity textActivity;
    Integer[] allIcos = {R.drawable.animation_service_icon, R.drawable.concept_adventure_icon, R.drawable.fun_with_knowlly_icon, R.drawable.knowlly_lingo_icon, R.drawable.lesson_icon, R.drawable.mind_map_icon};
    /**
     * Chat id given at construction. The dialog's star paths write it as the ChatModel _id,
     * whereas the row tap handlers use each row's own _id; it is also passed to every
     * CustomActionModeCallback.
     */
    long id;
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on its first bind.
     */
    private int lastPosition = -1;

    /**
     * Keys are adapter positions; a selected row maps to true and deselection deletes the key, so
     * get(position, false) is the membership test. Because keys are positions rather than message
     * ids, inserting or removing items shifts which message a stored key refers to.
     */
    private SparseBooleanArray selectedItems = new SparseBooleanArray();

    /**
     * Stores the list by reference without copying it, so later changes to it by the caller appear
     * only after the caller notifies the adapter.
     */
    public ChatBotDoubtAdapter(long id, List<ChatMultiDataModelDetails> items, Context context, TextActivity textActivity) {
        this.items = items;
        this.context = context;
        this.id = id;
        this.textActivity = textActivity;
        appLevel = GlobalAppClass.getInstance();
    }

    /**
     * Animates a row only when its position exceeds every position passed in before. Example:
     * after positions 0, 1 and 2, lastPosition is 2; binding 1 again while scrolling back does
     * nothing, while binding 3 slides it in and raises lastPosition to 3.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }

    }

    /**
     * Returns 0 for a null or empty list and the list size otherwise, so a null list shows no rows
     * instead of throwing.
     */
    @Override
    public int getItemCount() {
        int value = 0;
        try {
            if ((items != null) && (items.size() > 0)) {
                value = items.size();
            }
        } catch (Exception e) {

        }
        return value;
    }


    /**
     * One layout serves every row, so viewType is not consulted; attachToRoot is false because
     * RecyclerView adds the view to parent itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view, which defines the UI of the list item
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.chatbot_doubt_row_view, parent, false);
        return new ChatBotDoubtAdapter.ViewHolder(view);
    }

    /**
     * Binding reads the item at position and wires listeners that capture that position; those
     * listeners point at the right item only while the row is rebound after any change to items.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {



        // One try wraps the whole bind, so any exception, such as an index past the end or a view
        // id missing from the layout, is printed and binding stops at that step, leaving the row
        // with only the settings applied before it.
        try {
            if ((items != null) && (items.size() > 0)) {
                ChatMultiDataModelDetails mChatMultiDataModelDetails = items.get(position);

                // Only feedback_set 1 shows the star; INVISIBLE rather than GONE keeps its space,
                // so the row layout does not shift when the star state changes.
                if (mChatMultiDataModelDetails.getFeedback_set() == 1)
                    holder.img_star.setVisibility(View.VISIBLE);
                else
                    holder.img_star.setVisibility(View.INVISIBLE);

                if ((items != null) && (items.size() == 1)) {
                    holder.cardChat.setBackgroundResource(R.drawable.background_selector);
                } else {
                    holder.cardChat.setBackgroundResource(R.drawable.background_selector);
                }
                // The row shows extraData1, not messageText. With the regex below, "<p>a<img
                // src=x>b</img></p>" becomes "<p>ab</p>": the lazy .+? ends each opening tag at
                // its first '>', and since . does not match a line break, an img tag split across
                // lines is kept.
                String txt = mChatMultiDataModelDetails.getExtraData1();
                // strips image tags before rendering the HTML
                String regex = "(</img>)|(<img.+?>)";
                // On null text the view is cleared, so a recycled row shows no earlier text.
                if (txt != null)
                    holder.txtMessage.setText(Html.fromHtml(txt.replaceAll(regex, "")));
                else
                    holder.txtMessage.setText("");
                // For a stamp at 14:05 local time this yields " 2:05 PM"; timeFromMillies explains
                // the padding.
                String format = timeFromMillies(mChatMultiDataModelDetails.getTimeStamp());
                if (format != null)
                    holder.txtTimeStamp.setText(format);

                // Returning true consumes the long press, so the click listener below does not
                // also run for the same gesture.
                holder.cardChat.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {

                        selectedItems.put(position, true);
                        holder.cardChat.setSelected(true);
                        return true;
                    }
                });

                // A tap only deselects; tapping a row that is not selected does nothing here.
                holder.cardChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (selectedItems.get(position, false)) {
                            selectedItems.delete(position);
                            holder.cardChat.setSelected(false);


                        }
                    }
                });

                // position_select is a static flag owned by TextActivity. Its value is
                // compared with position. The row at that position takes the selection when
                // bound and resets the flag, so only one bind consumes it.
                if (TextActivity.position_select == position) {
                    selectedItems.put(position, true);
                    holder.cardChat.setSelected(true);
                    TextActivity.position_select = -1;

                } else {
                    // Selection is reapplied on every bind because a recycled view keeps the
                    // selected state of the row it showed before.
                    holder.cardChat.setSelected(selectedItems.get(position, false));
                }

                // The star is visible only when feedback_set was 1 at bind time, so this tap
                // unstars: it clears the flag, saves a copy of the row with code 0, and rebinds.
                // Unlike the solution and connect handlers, it reads items.get(position) at click
                // time rather than the object captured during bind.
                holder.img_star.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Changing the in-memory item first is what makes the rebind below hide
                        // the star, since bind reads feedback_set from this list.
                        items.get(position).setFeedback_set(0);
                        ChatModel mChatModel = new ChatModel();
                        // The copy carries the row's own _id, whereas the dialog's star paths use
                        // the adapter-wide id.
                        mChatModel.set_id(items.get(position).get_id());
                        mChatModel.setBoard_id(items.get(position).getBoard_id());
                        mChatModel.setChatDataType(items.get(position).getChatDataType());
                        mChatModel.setChatGroupId(items.get(position).getChatGroupId());
                        mChatModel.setClass_id(items.get(position).getClass_id());
                        mChatModel.setUserId(items.get(position).getUserId());

                        mChatModel.setTitleName(items.get(position).getTitleName());
                        mChatModel.setTimeStamp(items.get(position).getTimeStamp());
                        mChatModel.setSubject_name(items.get(position).getSubject_name());
                        mChatModel.setSubject_id(items.get(position).getSubject_id());
                        mChatModel.setService_type(items.get(position).getService_type());
                        mChatModel.setService_name(items.get(position).getService_name());
                        mChatModel.setService_id(items.get(position).getService_id());
                        mChatModel.setMessageType(items.get(position).getMessageType());
                        mChatModel.setMessageText(items.get(position).getMessageText());
                        mChatModel.setMessageId(items.get(position).getMessageId());
                        mChatModel.setMediaUrlThumb(items.get(position).getMediaUrlThumb());
                        mChatModel.setMediaUrl(items.get(position).getMediaUrl());

                        mChatModel.setLeaf_rack_name(items.get(position).getLeaf_rack_name());
                        mChatModel.setGroup_name(items.get(position).getGroup_name());
                        mChatModel.setGroup_id(items.get(position).getGroup_id());
                        mChatModel.setExtraData3(items.get(position).getExtraData3());
                        mChatModel.setExtraData2(items.get(position).getExtraData2());
                        mChatModel.setExtraData1(items.get(position).getExtraData1());
                        mChatModel.setCustom_board_id(items.get(position).getCustom_board_id());

                        mChatModel.setContent_type(items.get(position).getContent_type());
                        mChatModel.setContent_id(items.get(position).getContent_id());
                        mChatModel.setContainer_id(items.get(position).getContainer_id());
                        mChatModel.setClass_name(items.get(position).getClass_name());
                        ((TextActivity)context).savemsg(mChatModel, 0);
                        // Rebinds every row, refreshing star visibility and reapplying selection
                        // from selectedItems.
                        notifyDataSetChanged();

                    }
                });

                holder.viewSolution.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Copies the row captured at bind time field by field into a fresh
                        // ChatModel, so TextActivity receives a separate object rather than the
                        // list item itself.
                        ChatModel mChatModel = new ChatModel();
                        mChatModel.set_id(mChatMultiDataModelDetails.get_id());
                        mChatModel.setBoard_id(mChatMultiDataModelDetails.getBoard_id());
                        mChatModel.setChatDataType(mChatMultiDataModelDetails.getChatDataType());
                        mChatModel.setChatGroupId(mChatMultiDataModelDetails.getChatGroupId());
                        mChatModel.setClass_id(mChatMultiDataModelDetails.getClass_id());
                        mChatModel.setUserId(mChatMultiDataModelDetails.getUserId());

                        mChatModel.setTitleName(mChatMultiDataModelDetails.getTitleName());
                        mChatModel.setTimeStamp(mChatMultiDataModelDetails.getTimeStamp());
                        mChatModel.setSubject_name(mChatMultiDataModelDetails.getSubject_name());
                        mChatModel.setSubject_id(mChatMultiDataModelDetails.getSubject_id());
                        mChatModel.setService_type(mChatMultiDataModelDetails.getService_type());
                        mChatModel.setService_name(mChatMultiDataModelDetails.getService_name());
                        mChatModel.setService_id(mChatMultiDataModelDetails.getService_id());
                        mChatModel.setMessageType(mChatMultiDataModelDetails.getMessageType());
                        mChatModel.setMessageText(mChatMultiDataModelDetails.getMessageText());
                        mChatModel.setMessageId(mChatMultiDataModelDetails.getMessageId());
                        mChatModel.setMediaUrlThumb(mChatMultiDataModelDetails.getMediaUrlThumb());
                        mChatModel.setMediaUrl(mChatMultiDataModelDetails.getMediaUrl());

                        mChatModel.setLeaf_rack_name(mChatMultiDataModelDetails.getLeaf_rack_name());
                        mChatModel.setGroup_name(mChatMultiDataModelDetails.getGroup_name());
                        mChatModel.setGroup_id(mChatMultiDataModelDetails.getGroup_id());
                        mChatModel.setExtraData3(mChatMultiDataModelDetails.getExtraData3());
                        mChatModel.setExtraData2(mChatMultiDataModelDetails.getExtraData2());
                        mChatModel.setExtraData1(mChatMultiDataModelDetails.getExtraData1());
                        mChatModel.setCustom_board_id(mChatMultiDataModelDetails.getCustom_board_id());

                        mChatModel.setContent_type(mChatMultiDataModelDetails.getContent_type());
                        mChatModel.setContent_id(mChatMultiDataModelDetails.getContent_id());
                        mChatModel.setContainer_id(mChatMultiDataModelDetails.getContainer_id());
                        mChatModel.setClass_name(mChatMultiDataModelDetails.getClass_name());
                        // Code 5 with an empty tag; the connect handler below builds the same copy
                        // and differs only in passing "mentor", so that string is the only
                        // argument telling the two actions apart.
                        textActivity.onItemClick(5, "", mChatModel, position);

                    }
                });

                holder.viewConnect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ChatModel mChatModel = new ChatModel();
                        mChatModel.set_id(mChatMultiDataModelDetails.get_id());
                        mChatModel.setBoard_id(mChatMultiDataModelDetails.getBoard_id());
                        mChatModel.setChatDataType(mChatMultiDataModelDetails.getChatDataType());
                        mChatModel.setChatGroupId(mChatMultiDataModelDetails.getChatGroupId());
                        mChatModel.setClass_id(mChatMultiDataModelDetails.getClass_id());
                        mChatModel.setUserId(mChatMultiDataModelDetails.getUserId());

                        mChatModel.setTitleName(mChatMultiDataModelDetails.getTitleName());
                        mChatModel.setTimeStamp(mChatMultiDataModelDetails.getTimeStamp());
                        mChatModel.setSubject_name(mChatMultiDataModelDetails.getSubject_name());
                        mChatModel.setSubject_id(mChatMultiDataModelDetails.getSubject_id());
                        mChatModel.setService_type(mChatMultiDataModelDetails.getService_type());
                        mChatModel.setService_name(mChatMultiDataModelDetails.getService_name());
                        mChatModel.setService_id(mChatMultiDataModelDetails.getService_id());
                        mChatModel.setMessageType(mChatMultiDataModelDetails.getMessageType());
                        mChatModel.setMessageText(mChatMultiDataModelDetails.getMessageText());
                        mChatModel.setMessageId(mChatMultiDataModelDetails.getMessageId());
                        mChatModel.setMediaUrlThumb(mChatMultiDataModelDetails.getMediaUrlThumb());
                        mChatModel.setMediaUrl(mChatMultiDataModelDetails.getMediaUrl());

                        mChatModel.setLeaf_rack_name(mChatMultiDataModelDetails.getLeaf_rack_name());
                        mChatModel.setGroup_name(mChatMultiDataModelDetails.getGroup_name());
                        mChatModel.setGroup_id(mChatMultiDataModelDetails.getGroup_id());
                        mChatModel.setExtraData3(mChatMultiDataModelDetails.getExtraData3());
                        mChatModel.setExtraData2(mChatMultiDataModelDetails.getExtraData2());
                        mChatModel.setExtraData1(mChatMultiDataModelDetails.getExtraData1());
                        mChatModel.setCustom_board_id(mChatMultiDataModelDetails.getCustom_board_id());

                        mChatModel.setContent_type(mChatMultiDataModelDetails.getContent_type());
                        mChatModel.setContent_id(mChatMultiDataModelDetails.getContent_id());
                        mChatModel.setContainer_id(mChatMultiDataModelDetails.getContainer_id());
                        mChatModel.setClass_name(mChatMultiDataModelDetails.getClass_name());
                        textActivity.onItemClick(5, "mentor", mChatModel, position);

                    }
                });

                // A new callback is built on each bind so its position and list match the row the
                // recycled view now shows; it takes effect because the ViewHolder makes the text
                // selectable.
                CustomActionModeCallback mCustomActionModeCallback = new CustomActionModeCallback(textActivity, holder.txtMessage, null, this.items, 1, position, id);
                holder.txtMessage.setCustomSelectionActionModeCallback(mCustomActionModeCallback);


            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Field initializers run after super(view) has set itemView, so the lookups below see the
     * inflated row; a view id absent from the layout leaves its field null, and the constructor's
     * setText calls would then throw.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtMessage = (TextView) itemView.findViewById(R.id.txtMessageReceive);
        TextView txtTimeStamp = (TextView) itemView.findViewById(R.id.txtTimeStampreceive);
        LinearLayout topLayoutData = (LinearLayout) itemView.findViewById(R.id.topLayoutData);
        LinearLayout cardChat = (LinearLayout) itemView.findViewById(R.id.cardChat);
        LinearLayout viewConnect = (LinearLayout) itemView.findViewById(R.id.viewConnect);
        LinearLayout viewSolution = (LinearLayout) itemView.findViewById(R.id.viewSolution);
        ImageView img_star = (ImageView) itemView.findViewById(R.id.img_star);
        TextView still_have_doubt = (TextView) itemView.findViewById(R.id.still_have_doubt);
        TextView view_solution = (TextView) itemView.findViewById(R.id.view_solution);


        /**
         * Constructor of Class ViewHolder.
         * <p>
         * Creates a new instance of
         * {@link ViewHolder}.
         *
         * @param view View
         */
        public ViewHolder(View view) {
            super(view);
            // Labels are set once per holder at creation, not per bind, so a later change to these
            // Constants reaches only holders created afterwards.
            view_solution.setText(Constants.view_solution);
            still_have_doubt.setText(Constants.still_have_doubt_solution);
            // Selectable text is what lets the CustomActionModeCallback installed during bind run
            // when the user selects part of the message.
            txtMessage.setTextIsSelectable(true);
        }
    }


    /**
     * Index i is used in both arr_recent and items: the copy action and the star branch read
     * arr_recent, while the label choice and the unstar branch read items, so the two lists should
     * hold the same row at i. mViewHolder should be the holder showing row i, since its selection
     * and star are reset directly.
     */
    private void openAlertDialogType2(final List<ChatMultiDataModelDetails> arr_recent, final int i, ViewHolder mViewHolder) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requireNonNull turns a missing window into an immediate NullPointerException; the
        // transparent background leaves only the inflated layout drawn.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_copy_stared);

        RelativeLayout relativeLayout_copy = (RelativeLayout) dialog.findViewById(R.id.rel_copy);
        RelativeLayout relativeLayout_star = (RelativeLayout) dialog.findViewById(R.id.rel_star);
        ImageView image_star = (ImageView) dialog.findViewById(R.id.img_star);
        TextView txt_star = (TextView) dialog.findViewById(R.id.tvstar);

        relativeLayout_copy.setVisibility(View.VISIBLE);
        final ClipboardManager myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        relativeLayout_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the plain messageText, not the HTML extraData1 that the row displays.
                ClipData copCl = ClipData.newPlainText("Source Text", arr_recent.get(i).getMessageText());
                myClipboard.setPrimaryClip(copCl);
                Toast.makeText(context, "Message Coppied", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                // The list is refreshed only when the row was selected; otherwise copying leaves
                // the adapter untouched.
                if (selectedItems.get(i, false)) {
                    selectedItems.delete(i);
                    mViewHolder.cardChat.setSelected(false);
                    notifyDataSetChanged();
                }

            }
        });

        // The label reflects the current flag: 1 offers "Unstar" with the star_new_off drawable,
        // any other value offers "Star".
        if (items.get(i).getFeedback_set() == 1) {
            txt_star.setText("Unstar");
            image_star.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.star_new_off));
        } else {
            txt_star.setText("Star");
            image_star.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.star_new));
        }

        relativeLayout_star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch follows the label set above: "Star" equals "star" ignoring case and
                // stars the row, while "Unstar" does not match and falls to the unstar branch.
                if (txt_star.getText().toString().equalsIgnoreCase("star")) {
                    arr_recent.get(i).setFeedback_set(1);
                    ChatModel mChatModel = new ChatModel();
                    // Uses the adapter's id rather than the row's _id and attaches the whole
                    // arr_recent list; the save goes out with code 3, against code 0 for
                    // unstarring.
                    mChatModel.set_id(id);
                    mChatModel.setBoard_id(arr_recent.get(i).getBoard_id());
                    mChatModel.setChatDataType(arr_recent.get(i).getChatDataType());
                    mChatModel.setChatGroupId(arr_recent.get(i).getChatGroupId());
                    mChatModel.setClass_id(arr_recent.get(i).getClass_id());
                    mChatModel.setUserId(arr_recent.get(i).getUserId());
                    mChatModel.setChatMultiDataModelDetails(arr_recent);
                    mChatModel.setTitleName(arr_recent.get(i).getTitleName());
                    mChatModel.setTimeStamp(arr_recent.get(i).getTimeStamp());
                    mChatModel.setSubject_name(arr_recent.get(i).getSubject_name());
                    mChatModel.setSubject_id(arr_recent.get(i).getSubject_id());
                    mChatModel.setService_type(arr_recent.get(i).getService_type());
                    mChatModel.setService_name(arr_recent.get(i).getService_name());
                    mChatModel.setService_id(arr_recent.get(i).getService_id());
                    mChatModel.setMessageType(arr_recent.get(i).getMessageType());
                    mChatModel.setMessageText(arr_recent.get(i).getMessageText());
                    mChatModel.setMessageId(arr_recent.get(i).getMessageId());
                    mChatModel.setMediaUrlThumb(arr_recent.get(i).getMediaUrlThumb());
                    mChatModel.setMediaUrl(arr_recent.get(i).getMediaUrl());

                    mChatModel.setLeaf_rack_name(arr_recent.get(i).getLeaf_rack_name());
                    mChatModel.setGroup_name(arr_recent.get(i).getGroup_name());
                    mChatModel.setGroup_id(arr_recent.get(i).getGroup_id());
                    mChatModel.setExtraData3(arr_recent.get(i).getExtraData3());
                    mChatModel.setExtraData2(arr_recent.get(i).getExtraData2());
                    mChatModel.setExtraData1(arr_recent.get(i).getExtraData1());
                    mChatModel.setCustom_board_id(arr_recent.get(i).getCustom_board_id());

                    mChatModel.setContent_type(arr_recent.get(i).getContent_type());
                    mChatModel.setContent_id(arr_recent.get(i).getContent_id());
                    mChatModel.setContainer_id(arr_recent.get(i).getContainer_id());
                    mChatModel.setClass_name(arr_recent.get(i).getClass_name());
                    ((TextActivity)context).savemsg(mChatModel, 3);
                    notifyDataSetChanged();
                } else {
                    arr_recent.get(i).setFeedback_set(0);
                    ChatModel mChatModel = new ChatModel();
                    mChatModel.set_id(id);
                    mChatModel.setBoard_id(items.get(i).getBoard_id());
                    mChatModel.setChatDataType(items.get(i).getChatDataType());
                    mChatModel.setChatGroupId(items.get(i).getChatGroupId());
                    mChatModel.setClass_id(items.get(i).getClass_id());
                    mChatModel.setUserId(items.get(i).getUserId());
                    mChatModel.setChatMultiDataModelDetails(arr_recent);
                    mChatModel.setTitleName(items.get(i).getTitleName());
                    mChatModel.setTimeStamp(items.get(i).getTimeStamp());
                    mChatModel.setSubject_name(items.get(i).getSubject_name());
                    mChatModel.setSubject_id(items.get(i).getSubject_id());
                    mChatModel.setService_type(items.get(i).getService_type());
                    mChatModel.setService_name(items.get(i).getService_name());
                    mChatModel.setService_id(items.get(i).getService_id());
                    mChatModel.setMessageType(items.get(i).getMessageType());
                    mChatModel.setMessageText(items.get(i).getMessageText());
                    mChatModel.setMessageId(items.get(i).getMessageId());
                    mChatModel.setMediaUrlThumb(items.get(i).getMediaUrlThumb());
                    mChatModel.setMediaUrl(items.get(i).getMediaUrl());

                    mChatModel.setLeaf_rack_name(items.get(i).getLeaf_rack_name());
                    mChatModel.setGroup_name(items.get(i).getGroup_name());
                    mChatModel.setGroup_id(items.get(i).getGroup_id());
                    mChatModel.setExtraData3(items.get(i).getExtraData3());
                    mChatModel.setExtraData2(items.get(i).getExtraData2());
                    mChatModel.setExtraData1(items.get(i).getExtraData1());
                    mChatModel.setCustom_board_id(items.get(i).getCustom_board_id());

                    mChatModel.setContent_type(items.get(i).getContent_type());
                    mChatModel.setContent_id(items.get(i).getContent_id());
                    mChatModel.setContainer_id(items.get(i).getContainer_id());
                    mChatModel.setClass_name(items.get(i).getClass_name());
                    ((TextActivity)context).savemsg(mChatModel, 0);
                    // Hidden directly as well as through the rebind, so the holder passed in shows
                    // the change at once.
                    mViewHolder.img_star.setVisibility(View.INVISIBLE);
                    notifyDataSetChanged();
                }
                // Selection is cleared in either branch after saving; no extra notify is needed
                // because each branch has already requested a full rebind.
                if (selectedItems.get(i, false)) {
                    selectedItems.delete(i);
                    mViewHolder.cardChat.setSelected(false);
                }
                dialog.dismiss();
            }
        });

        // Runs only when the dialog is cancelled, by back or an outside touch since it is
        // cancelable; dismiss() from the copy and star actions does not trigger it, which is why
        // those actions clear the selection themselves.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (selectedItems.get(i, false)) {
                    selectedItems.delete(i);
                    mViewHolder.cardChat.setSelected(false);
                    notifyDataSetChanged();
                }


            }

        });
        dialog.show();

    }

    /**
     * Formats epoch milliseconds as an 8-character 12-hour time in the default time zone.
     * Examples: 00:07 gives "12:07 AM", 09:30 gives " 9:30 AM", 13:45 gives " 1:45 PM". The
     * initial buffer capacity of 8 fits that width.
     */
    public static String timeFromMillies(long l_time) {
        String s_currentTime = null;
        int h = 0;
        GregorianCalendar gc = new GregorianCalendar();

        StringBuffer sb = new StringBuffer(8);

        gc.setTime(new Date(l_time));

        // Calendar.HOUR runs 0 to 11, so both midnight and noon read 0 and are mapped to 12 below;
        // AM_PM then tells them apart.
        h = gc.get(Calendar.HOUR);

        if (h == 0) {
            h = 12;
        }

        // A space, not a zero, pads one-digit hours so times line up in width: 9 becomes " 9".
        if (h < 10) {
            sb.append(" ");
        }

        sb.append(h);

        int minutes = gc.get(Calendar.MINUTE);
        sb.append(":");
        // Minutes are zero-padded: 5 becomes "05".
        if (minutes < 10) {
            sb.append("0");
        }

        sb.append(minutes);

        sb.append(" ");
        // AM_PM is 0 for Calendar.AM and 1 for Calendar.PM.
        int AM_PM = gc.get(Calendar.AM_PM);
        if (AM_PM == 0) {
            sb.append("AM");
        } else {
            sb.append("PM");
        }
        s_currentTime = sb.toString();

        return s_currentTime;
    }

}
