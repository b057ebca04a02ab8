/*
 * Shows a chat conversation as a RecyclerView list built from ChatModel rows: getItemViewType maps
 * each row's message type to a view-type constant, onCreateViewHolder inflates the matching layout
 * and holder, and onBindViewHolder fills it and wires its listeners. Highlighting is shared state:
 * selectedItems records highlighted positions, and the static TextActivity.position_select asks
 * for one position to be highlighted the next time it is bound. Taps are passed back to
 * TextActivity through onItemClick with a numeric code, savemsg, or moduleClickAction. Several
 * listeners cast the adapter's context to TextActivity, so the adapter must be created with that
 * activity as context. setChat has to supply the list before any row can appear.
 */
package com.Mivinex.Sysavan.SearchModule.chatbot;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetail;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetailOld;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.SearchModule.ChatBotTopMentorRplyAdapter;
import com.Mivinex.Sysavan.SearchModule.chatbot.db.ChatModel;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utils;
import com.Mivinex.Sysavan.Widgets.CircleImageView;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Holders are typed as the generic RecyclerView.ViewHolder, so each bind case casts to a concrete
 * holder class. The cast matches because onCreateViewHolder and onBindViewHolder switch on the
 * same view-type value.
 */
public class ChatBotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setChat runs. The adapter keeps the caller's list reference rather than its own
     * copy, so the caller's later changes to that list show only after a notify call.
     */
    private List<ChatModel> items;
    /**
     * Each constant equals the ChatModel message type it is chosen for, so getItemViewType maps
     * 0–10 to the same numbers. Any other type becomes -1, which both switches send to their
     * default branch.
     */
    static final int CHAT_RECEIVE = 0, CHAT_SENT = 1, CHAT_IMAGE_SEND = 2,
            CHAT_IMAGE_RECEIVE = 3,
            CHAT_MENTOR = 4,
            CHAT_DOUBT_RECEIVE = 5,
            CHAT_DEMO = 6,
            CHAT_MENTER_RPLY = 7,
            CHAT_QUIZ = 8,
            FREEMIUM = 9,
            CHAT_TOP_MENTOR_RPLY = 10;
    /**
     * Handed to CustomActionModeCallback and to the nested adapters, and receives onItemClick
     * calls. The star, freemium and revised-video listeners use the context field instead, cast to
     * TextActivity.
     */
    private TextActivity textActivity;
Integer[] allIcos={
        R.drawable.animation_service_icon,
        R.drawable.concept_adventure_icon,
        R.drawable.fun_with_knowlly_icon,
        R.drawable.knowlly_lingo_icon,
        R.drawable.lesson_icon,
        R.drawable.mind_map_icon
};

    /**
     * Keyed by adapter position, not by message, with true meaning the card is highlighted. It is
     * set by a matching TextActivity.position_select during bind or by a long-press on an
     * image-send card. A tap on the card clears it, and so does any later bind of that position.
     * setChat leaves it as it is, so after a new list is set an entry still points at the same
     * index.
     */
    private SparseBooleanArray selectedItems;

    /**
     * "hh" is the 1–12 hour, so 21:05 formats as "09:05 PM". The time zone
     * is fixed to "IST" whatever the device zone is. Locales that print a lowercase marker get it
     * uppercased by the two replaces.
     */
    public String stringFormat(long val) {
        String date = null;
        SimpleDateFormat df = new SimpleDateFormat("hh:mm a",
                Locale.getDefault());
        // The zone comes from the ID "IST", not from the device, so the result is the same on
        // every device zone.
        df.setTimeZone(TimeZone.getTimeZone("IST"));
        date = df.format(new Date(val));
        date = date.replace("am", "AM");
        date = date.replace("pm", "PM");
        return date;
    }

    private Context context;
    /**
     * Read on each bind for the user's avatar URL and user name, rather than cached in fields.
     */
    SharedPreferences pref;

    /**
     * Creates selectedItems empty and loads the preferences once. items stays null here, so
     * getItemCount reports 0 until setChat is called.
     */
    public ChatBotAdapter(Context context, TextActivity textActivity) {
        selectedItems = new SparseBooleanArray();
        this.context = context;
        this.textActivity = textActivity;
        pref = SharedPrefrences.getPreferences(context);
    }

    @Override
    public int getItemViewType(int position) {

        // Compares the message type against 0–10 in turn. For example, type 7 returns
        // CHAT_MENTER_RPLY, which onCreateViewHolder inflates from chat_view_mentor. A type
        // outside 0–10 falls through to -1.
        if (items.get(position).getMessageType() == 0) {
            return CHAT_RECEIVE;
        } else if (items.get(position).getMessageType() == 1) {
            return CHAT_SENT;
        } else if (items.get(position).getMessageType() == 2) {
            return CHAT_IMAGE_SEND;
        } else if (items.get(position).getMessageType() == 3) {
            return CHAT_IMAGE_RECEIVE;
        } else if (items.get(position).getMessageType() == 4) {
            return CHAT_MENTOR;
        } else if (items.get(position).getMessageType() == 5) {
            return CHAT_DOUBT_RECEIVE;
        } else if (items.get(position).getMessageType() == 6) {
            return CHAT_DEMO;
        } else if (items.get(position).getMessageType() == 7) {
            return CHAT_MENTER_RPLY;
        } else if (items.get(position).getMessageType() == 8) {
            return CHAT_QUIZ;
        } else if (items.get(position).getMessageType() == 9) {
            return FREEMIUM;
        } else if (items.get(position).getMessageType() == 10) {
            return CHAT_TOP_MENTOR_RPLY;
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolderChat = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Each view type gets its own layout and holder class. Receive and unknown types share
        // chat_view_recieve with ViewHolderReceive.
        switch (viewType) {
            case CHAT_SENT:
                View v1 = inflater.inflate(R.layout.chat_view_send, parent, false);
                viewHolderChat = new SendViewHolder(v1);
                break;
            case CHAT_RECEIVE:
                View v2 = inflater.inflate(R.layout.chat_view_recieve, parent, false);
                viewHolderChat = new ViewHolderReceive(v2);
                break;

            case CHAT_IMAGE_SEND:
                View v3 = inflater.inflate(R.layout.chat_view_image, parent, false);
                viewHolderChat = new ViewHolderImage(v3);
                break;

            case CHAT_IMAGE_RECEIVE:
                View v4 = inflater.inflate(R.layout.chat_image_content, parent, false);
                viewHolderChat = new ViewHolderImageContent(v4);
                break;

            case CHAT_MENTOR:
                View v5 = inflater.inflate(R.layout.chat_result_failure, parent, false);
                viewHolderChat = new ViewHolderMentor(v5);
                break;

            case CHAT_DOUBT_RECEIVE:
                View v6 = inflater.inflate(R.layout.chat_view_recieve_doubt, parent, false);
                viewHolderChat = new ViewHolderDoubt(v6);
                break;
            // Uses the same layout as CHAT_DOUBT_RECEIVE but a different holder class. Only the
            // holder class decides, at bind time, which nested adapter fills the list.
            case CHAT_TOP_MENTOR_RPLY:
                View v11 = inflater.inflate(R.layout.chat_view_recieve_doubt, parent, false);
                viewHolderChat = new ViewHolderTopMentor(v11);
                break;

            case CHAT_DEMO:
                View v7 = inflater.inflate(R.layout.chat_view_recieve_demo, parent, false);
                viewHolderChat = new ViewHolderDemo(v7);
                break;

            case CHAT_MENTER_RPLY:
                View v9 = inflater.inflate(R.layout.chat_view_mentor, parent, false);
                viewHolderChat = new ViewHolderMenter(v9);
                break;

            case CHAT_QUIZ:
                View v8 = inflater.inflate(R.layout.chat_view_quiz, parent, false);
                viewHolderChat = new ViewHolderQuiz(v8);
                break;

            case FREEMIUM:
                View v10 = inflater.inflate(R.layout.dialog_freemium_model_chatbot, parent, false);
                viewHolderChat = new ViewHolderChatFreemium(v10);
                break;

            // Reached for the -1 that getItemViewType returns for unknown message types, so those
            // rows still get a plain received-text card.
            default:
                View v = inflater.inflate(R.layout.chat_view_recieve, parent, false);
                viewHolderChat = new ViewHolderReceive(v);
                break;
        }
        return viewHolderChat;
    }

    // Formats the time as a 12-hour clock, e.g. " 9:05 AM"
    public static String timeFromMillies(long milliSeconds) {
        // Uses the device's default time zone, unlike stringFormat, which fixes its zone.
        GregorianCalendar cal = new GregorianCalendar();
        StringBuffer sb = new StringBuffer(8);
        cal.setTime(new Date(milliSeconds));
        // Calendar.HOUR counts 0–11. For example, 13:07 gives 1, and the result is " 1:07 PM".
        int hour = cal.get(Calendar.HOUR);
        // Noon and midnight both read 0 here and are shown as 12.
        if (hour == 0) {
            hour = 12;
        }
        // A leading space pads one-digit hours so the result is always 8 characters wide, e.g. "
        // 9:05 AM" against "11:05 PM".
        if (hour < 10) {
            sb.append(" ");
        }
        sb.append(hour);
        sb.append(":");
        int minute = cal.get(Calendar.MINUTE);
        // Zero-pads minutes, so 9:05 does not print as 9:5.
        if (minute < 10) {
            sb.append("0");
        }

        sb.append(minute);

        sb.append(" ");
        // Calendar.AM_PM is 0 before noon and 1 after, and that alone picks the marker. The text
        // is fixed English, not taken from the locale.
        int amPmConstant = ((cal.get(Calendar.AM_PM) == 0) ? 0 : 1);
        sb.append((amPmConstant == 0) ? "AM" : "PM");

        return sb.toString();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView makes no bind calls before setChat.
        return items != null ? items.size() : 0;
    }

    public void setChat(List<ChatModel> chatModelList) {
        this.items = chatModelList;
        // Full refresh: every visible row is rebound, and that also clears any highlight that
        // position_select does not renew.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ViewHolderChatFreemium freemium;

        // Switches on the holder's type, not the row's, so the branch always matches the holder
        // that onCreateViewHolder built. Listeners capture the bind-time position but read
        // items.get(position) when clicked, so they see whatever row sits at that index in the
        // current list.
        switch (holder.getItemViewType()) {
            case CHAT_RECEIVE:
                final ViewHolderReceive vh1 = (ViewHolderReceive) holder;
                vh1.cardChat.setSelected(false);
                // Received text is parsed as HTML, and the link movement method makes its links
                // tappable. Sent text, by contrast, is set as plain text.
                vh1.txtMessage.setText(Html.fromHtml(items.get(position).getMessageText()));
                vh1.txtTimeStamp.setText(timeFromMillies(items.get(position).getTimeStamp()));
                vh1.txtMessage.setMovementMethod(LinkMovementMethod.getInstance());

                if (position == 0) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) vh1.topLayoutData.getLayoutParams();
                }
                // Tapping the message or its surrounding layout only removes a highlight. Nothing
                // in this case adds one on tap.
                vh1.txtMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (selectedItems.get(position, false)) {
                            selectedItems.delete(position);
                            vh1.cardChat.setSelected(false);
                        }
                    }
                });

                vh1.topLayoutData.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (selectedItems.get(position, false)) {
                            selectedItems.delete(position);
                            vh1.cardChat.setSelected(false);
                        }
                    }
                });

                // A feed_back_done value of 1 shows the star. INVISIBLE rather than GONE keeps the
                // star's space, so the card does not change width between rows.
                if (items.get(position).getFeed_back_done() == 1) {
                    vh1.img_star.setVisibility(View.VISIBLE);
                } else {
                    vh1.img_star.setVisibility(View.INVISIBLE);
                }

                vh1.img_star.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((TextActivity) context).savemsg(items.get(position), 0);
                    }
                });

                // position_select is a one-shot request. The first bind of that position
                // highlights it and resets the value to -1. For example, with position_select at
                // 5, binding row 5 sets selectedItems[5] and highlights it. Scrolling away and
                // back rebinds row 5, which then takes the else branch and clears the highlight.
                if (position == TextActivity.position_select) {
                    selectedItems.put(position, true);
                    vh1.cardChat.setSelected(true);
                    TextActivity.position_select = -1;
                } else if (selectedItems.get(position, false)) {
                    selectedItems.delete(position);
                    vh1.cardChat.setSelected(false);
                }
                // setTextIsSelectable in the holder's constructor enables selection on the
                // message. This callback then supplies the selection menu for this row's
                // ChatModel, and every text case passes the same trailing arguments.
                CustomActionModeCallback textcallback1 = new CustomActionModeCallback(textActivity, vh1.txtMessage, items.get(position), null, 0, -1, -1);
                //we assign the CustomActionModeCallback to the TextView:
                vh1.txtMessage.setCustomSelectionActionModeCallback(textcallback1);
                break;

            case CHAT_SENT:
                final SendViewHolder vhSend = (SendViewHolder) holder;
                vhSend.cardChat.setSelected(false);
                if (position == 0) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) vhSend.topLayoutData.getLayoutParams();
                }

                // Plain text: HTML tags in a sent message are shown as typed.
                vhSend.txtMessage.setText(items.get(position).getMessageText());
                vhSend.txtTimeStamp.setText(timeFromMillies(items.get(position).getTimeStamp()));

                // In this case the tap listener is on the card itself rather than on the message
                // or its layout.
                vhSend.cardChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (selectedItems.get(position, false)) {
                            selectedItems.delete(position);
                            vhSend.cardChat.setSelected(false);
                        }
                    }
                });

                if (items.get(position).getFeed_back_done() == 1) {
                    vhSend.img_star.setVisibility(View.VISIBLE);
                } else {
                    vhSend.img_star.setVisibility(View.INVISIBLE);
                }

                vhSend.img_star.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((TextActivity) context).savemsg(items.get(position), 0);
                    }
                });
                if (position == TextActivity.position_select) {
                    selectedItems.put(position, true);
                    vhSend.cardChat.setSelected(true);
                    TextActivity.position_select = -1;
                } else if (selectedItems.get(position, false)) {
                    selectedItems.delete(position);
                    vhSend.cardChat.setSelected(false);
                }
                CustomActionModeCallback textcallback = new CustomActionModeCallback(textActivity, vhSend.txtMessage, items.get(position), null, 0, -1, -1);
                //we assign the CustomActionModeCallback to the TextView:
                vhSend.txtMessage.setCustomSelectionActionModeCallback(textcallback);

                // The avatar comes from the stored user image URL. With an empty URL, setImage
                // loads nothing, and a recycled avatar view keeps the image it already held.
                setImage(pref.getString(PPUConstants.USER_IMAGE, ""), vhSend.imgAlex);
                break;

            case CHAT_IMAGE_SEND:
                final ViewHolderImage vhImage = (ViewHolderImage) holder;
                vhImage.cardChat.setSelected(false);
                if (position == 0) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) vhImage.topLayoutData.getLayoutParams();
                }

                vhImage.txtMessage.setText(items.get(position).getMessageText());
                vhImage.txtTimeStamp.setText(timeFromMillies(items.get(position).getTimeStamp()));

                // The thumbnail is a local file path. A missing file leaves the attachment view
                // cleared. A null path makes the File constructor throw, and that exception is
                // swallowed here along with decode failures.
                vhImage.imgAttachment.setImageDrawable(null);
                try {
                    String path = items.get(position).getMediaUrlThumb();
                    File f = new File(path);
                    if (f.exists()) {
                        Bitmap myBitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
                        vhImage.imgAttachment.setImageBitmap(myBitmap);
                    }
                } catch (Exception ex) {
                }

                setImage(pref.getString(PPUConstants.USER_IMAGE, ""), vhImage.imgAlex);

                // The only place where a long-press highlights a card. Returning true consumes the
                // press, so the card's tap listener does not also run and clear it.
                vhImage.cardChat.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        selectedItems.put(position, true);
                        vhImage.cardChat.setSelected(true);
                        return true;
                    }
                });

                vhImage.cardChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (selectedItems.get(position, false)) {
                            selectedItems.delete(position);
                            vhImage.cardChat.setSelected(false);
                        }

                    }
                });

                if (position == TextActivity.position_select) {
                    selectedItems.put(position, true);
                    vhImage.cardChat.setSelected(true);
                    TextActivity.position_select = -1;
                } else if (selectedItems.get(position, false)) {
                    selectedItems.delete(position);
                    vhImage.cardChat.setSelected(false);
                }
                if (items.get(position).getFeed_back_done() == 1) {
                    vhImage.img_star.setVisibility(View.VISIBLE);
                } else {
                    vhImage.img_star.setVisibility(View.INVISIBLE);
                }
                vhImage.img_star.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((TextActivity) context).savemsg(items.get(position), 0);
                    }
                });

                CustomActionModeCallback imagecallback = new CustomActionModeCallback(textActivity, vhImage.txtMessage, items.get(position), null, 0, -1, -1);
                //we assign the CustomActionModeCallback to the TextView:
                vhImage.txtMessage.setCustomSelectionActionModeCallback(imagecallback);
                break;

            case CHAT_IMAGE_RECEIVE:
                final ViewHolderImageContent vh4 = (ViewHolderImageContent) holder;

                // The nested horizontal list is built only when there are detail items, and a new
                // inner adapter is created on every bind. With no details, the list is hidden.
                if (items.get(position).getChatMultiDataModelDetails() != null && items.get(position).getChatMultiDataModelDetails().size() > 0) {
                    // Logs the number of detail items for each bind of this row type.
                    LogEm.e("EM", ":::::::::::::Chat Received Total Size::::::::::::" + items.get(position).getChatMultiDataModelDetails().size());
                    vh4.mLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                    vh4.mRecyclerView.setLayoutManager(vh4.mLayoutManager);
                    vh4.mRecyclerView.setVisibility(View.VISIBLE);
                    // The nested adapter gets the row id as well as its detail list, so the row
                    // can be identified from inside the nested list.
                    vh4.mAdapter = new ChatBotInnerAdapter(items.get(position).get_id(), items.get(position).getChatMultiDataModelDetails(), context, textActivity);
                    vh4.mRecyclerView.setAdapter(vh4.mAdapter);
                } else {
                    vh4.mRecyclerView.setVisibility(View.GONE);
                }

                break;

            case CHAT_MENTOR:
                final ViewHolderMentor vhImageMentor = (ViewHolderMentor) holder;
                vhImageMentor.cardChat.setSelected(false);

                // An empty or null message is replaced by the fixed Constants.oops_seems_query_out
                // text.
                if (items.get(position).getMessageText() != null && items.get(position).getMessageText().length() > 0) {
                    vhImageMentor.txtMessage.setText(items.get(position).getMessageText());
                } else {
                    vhImageMentor.txtMessage.setText(Constants.oops_seems_query_out);
                }
                // A getMenter_clickNew value of 1 disables the connect button and relabels it. Any
                // other value re-enables it, which matters because holders are reused between
                // rows.
                if (items.get(position).getMenter_clickNew() == 1) {
                    vhImageMentor.txtConnectMentor.setEnabled(false);
                    vhImageMentor.txtConnectMentor.setText(Constants.already_connected);
                } else {
                    vhImageMentor.txtConnectMentor.setEnabled(true);
                    vhImageMentor.txtConnectMentor.setText(Constants.connect_with_mentor);
                }
                vhImageMentor.txtTimeStamp.setText(timeFromMillies(items.get(position).getTimeStamp()));
                vhImageMentor.txtConnectMentor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Code 4 tells TextActivity the connect button of this row was pressed.
                        textActivity.onItemClick(4, "", items.get(position), position);
                    }
                });

                if (position == TextActivity.position_select) {
                    selectedItems.put(position, true);
                    vhImageMentor.cardChat.setSelected(true);
                    TextActivity.position_select = -1;
                } else if (selectedItems.get(position, false)) {
                    selectedItems.delete(position);
                    vhImageMentor.cardChat.setSelected(false);
                }

                vhImageMentor.cardChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (selectedItems.get(position, false)) {
                            selectedItems.delete(position);
                            vhImageMentor.cardChat.setSelected(false);
                        }

                    }
                });

                if (items.get(position).getFeed_back_done() == 1) {
                    vhImageMentor.img_star.setVisibility(View.VISIBLE);
                } else {
                    vhImageMentor.img_star.setVisibility(View.INVISIBLE);
                }

                // setOnClickListener keeps one listener per view, so the next call replaces this
                // one and the star click ends up saving the message.
                vhImageMentor.img_star.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

                vhImageMentor.img_star.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((TextActivity) context).savemsg(items.get(position), 0);
                    }
                });

                CustomActionModeCallback imageMentorcallback = new CustomActionModeCallback(textActivity, vhImageMentor.txtMessage, items.get(position), null, 0, -1, -1);
                //we assign the CustomActionModeCallback to the TextView:
                vhImageMentor.txtMessage.setCustomSelectionActionModeCallback(imageMentorcallback);

                break;

            case CHAT_TOP_MENTOR_RPLY:
                ViewHolderTopMentor vhTopRply = (ViewHolderTopMentor) holder;

                // Same pattern as the image-content case, but filled by
                // ChatBotTopMentorRplyAdapter.
                if (items.get(position).getChatMultiDataModelDetails() != null && items.get(position).getChatMultiDataModelDetails().size() > 0) {
                    LogEm.e("EM", ":::::::::::::Chat Received Total Size::::::::::::" + items.get(position).getChatMultiDataModelDetails().size());
                    vhTopRply.mLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                    vhTopRply.mRecyclerView.setLayoutManager(vhTopRply.mLayoutManager);
                    vhTopRply.mRecyclerView.setVisibility(View.VISIBLE);
                    vhTopRply.mAdapter = new ChatBotTopMentorRplyAdapter(items.get(position).get_id(), items.get(position).getChatMultiDataModelDetails(), context, textActivity);
                    vhTopRply.mRecyclerView.setAdapter(vhTopRply.mAdapter);
                } else {
                    vhTopRply.mRecyclerView.setVisibility(View.GONE);
                }
                break;

            case CHAT_DOUBT_RECEIVE:
                final ViewHolderDoubt vh6 = (ViewHolderDoubt) holder;

                // Same pattern again, filled by ChatBotDoubtAdapter. When there are no detail
                // items, the whole nested list is hidden.
                if (items.get(position).getChatMultiDataModelDetails() != null && items.get(position).getChatMultiDataModelDetails().size() > 0) {
                    LogEm.e("EM", ":::::::::::::Chat Received Total Size::::::::::::" + items.get(position).getChatMultiDataModelDetails().size());
                    vh6.mLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                    vh6.mRecyclerView.setLayoutManager(vh6.mLayoutManager);
                    vh6.mRecyclerView.setVisibility(View.VISIBLE);
                    vh6.mAdapter = new ChatBotDoubtAdapter(items.get(position).get_id(), items.get(position).getChatMultiDataModelDetails(), context, textActivity);
                    vh6.mRecyclerView.setAdapter(vh6.mAdapter);
                } else {
                    vh6.mRecyclerView.setVisibility(View.GONE);
                }
                break;

            case CHAT_DEMO:
                final ViewHolderDemo vh7 = (ViewHolderDemo) holder;
                // The demo card binds no data, only a tap on its layout that sends code 6 to
                // TextActivity.
                vh7.topLayoutData.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        textActivity.onItemClick(6, "", items.get(position), position);
                    }
                });
                break;

            case CHAT_MENTER_RPLY:
                final ViewHolderMenter viewHolderMenter = (ViewHolderMenter) holder;
                viewHolderMenter.cardChat.setSelected(false);

                // The name shown is the signed-in user's stored name, not a value from the row.
                viewHolderMenter.txtName.setText("" + pref.getString(PPUConstants.USERNAME, ""));
                // img tags are stripped before the HTML is shown
                String clean = items.get(position).getExtraData2().replaceAll("(<(/)img>)|(<img.+?>)", "");
                viewHolderMenter.txtMenter.setText(Html.fromHtml(clean));
                // getExtraData1 holds the question and getExtraData2 the reply, and both must be
                // non-null because replaceAll is called on them directly. For example, "a<img
                // src='q.png'>b</img>" becomes "ab".
                String qesClen = items.get(position).getExtraData1().replaceAll("(<(/)img>)|(<img.+?>)", "");
                viewHolderMenter.txtMessage.setText(Html.fromHtml(qesClen));
                // getExtraData3 holds an image URL. When it is present, Picasso loads it and shows
                // the placeholder while loading and on error. When it is empty, the image view is
                // removed from the layout.
                if (items.get(position).getExtraData3() != null && items.get(position).getExtraData3().length() > 0) {
                    viewHolderMenter.imgQuestion.setVisibility(View.VISIBLE);
                    Picasso.with(context).load(items.get(position).getExtraData3()).placeholder(R.drawable.place_holder_for_alex).error(R.drawable.place_holder_for_alex).into(viewHolderMenter.imgQuestion);
                } else {
                    viewHolderMenter.imgQuestion.setVisibility(View.GONE);
                }

                // A tap sends code 7 to TextActivity first, and only then clears any highlight on
                // the card.
                viewHolderMenter.topLayoutData.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        textActivity.onItemClick(7, "", items.get(position), position);
                        if (selectedItems.get(position, false)) {
                            selectedItems.delete(position);
                            viewHolderMenter.cardChat.setSelected(false);
                        }
                    }
                });

                if (position == TextActivity.position_select) {
                    selectedItems.put(position, true);
                    viewHolderMenter.cardChat.setSelected(true);
                    TextActivity.position_select = -1;
                } else if (selectedItems.get(position, false)) {
                    selectedItems.delete(position);
                    viewHolderMenter.cardChat.setSelected(false);
                }

                if (items.get(position).getFeed_back_done() == 1) {
                    viewHolderMenter.img_star.setVisibility(View.VISIBLE);
                } else {
                    viewHolderMenter.img_star.setVisibility(View.INVISIBLE);
                }

                viewHolderMenter.img_star.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((TextActivity) context).savemsg(items.get(position), 0);
                    }
                });

                CustomActionModeCallback viewHolderMenterCusmCall = new CustomActionModeCallback(textActivity, viewHolderMenter.txtMessage, items.get(position), null, 0, -1, -1);
                //we assign the CustomActionModeCallback to the TextView:
                viewHolderMenter.txtMessage.setCustomSelectionActionModeCallback(viewHolderMenterCusmCall);
                break;

            case CHAT_QUIZ:
                final ViewHolderQuiz vh8 = (ViewHolderQuiz) holder;
                // The quiz message is HTML, like received text, but has no link movement method,
                // so links are not tappable.
                vh8.txtMessage.setText(Html.fromHtml(items.get(position).getMessageText()));
                vh8.txtTimeStamp.setText(timeFromMillies(items.get(position).getTimeStamp()));

                vh8.txtName.setText(Constants.score_card);

                // getExtraData2 holds the rank and getExtraData3 the score, each shown after its
                // label. An empty or null value shows 0, so "12" displays as chatBotRank + " :
                // 12".
                if (items.get(position).getExtraData2() != null && items.get(position).getExtraData2().length() > 0) {
                    vh8.txtMenter.setText(Constants.chatBotRank + " : " + items.get(position).getExtraData2());
                } else {
                    vh8.txtMenter.setText(Constants.chatBotRank + " : 0");
                }

                if (items.get(position).getExtraData3() != null && items.get(position).getExtraData3().length() > 0) {
                    vh8.txtScore.setText(Constants.chatBotScore + " : " + items.get(position).getExtraData3());
                } else {
                    vh8.txtScore.setText(Constants.chatBotScore + " : 0");
                }

                // A tap anywhere on the card sends code 8 to TextActivity.
                vh8.cardChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        textActivity.onItemClick(8, "", items.get(position), position);
                    }
                });
                break;

            case FREEMIUM:
                freemium = (ViewHolderChatFreemium) holder;

                // The "revised" option appears only when a service video URL is stored in
                // Singleton. The null check comes first, so equalsIgnoreCase is never called on
                // null here.
                if (Singleton.Service_url != null && !Singleton.Service_url.equalsIgnoreCase(""))
                    freemium.txt_revised.setVisibility(View.VISIBLE);
                else
                    freemium.txt_revised.setVisibility(View.GONE);

                // The previous-papers option appears only when the static flag is exactly 1.
                if (PPUConstants.quiz_isBoardPaperAvailable == 1)
                    freemium.txt_previous.setVisibility(View.VISIBLE);
                else
                    freemium.txt_previous.setVisibility(View.GONE);


                // Repeats the label already set in the holder's constructor, so it is present on
                // every bind.
                freemium.txt_NCERT.setText(Constants.freemiumMsg8);

                // Opens the module named "ncert" through TextActivity.
                freemium.txt_NCERT.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TextActivity ta = ((TextActivity) context);
                        ta.moduleClickAction("ncert");
                    }
                });

                // Opens the module named "previous" through TextActivity.
                freemium.txt_previous.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((TextActivity) context).moduleClickAction("previous");
                    }
                });

                freemium.txt_revised.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Stops any picture-in-picture main player before a new player can
                                // open.
                                Utils.stopMainVideoPlayerinPip(context);
                                // Service_url is read again when the tap happens because it is a
                                // static Singleton field and may have changed since bind. With an
                                // empty URL the tap does nothing after stopping the player.
                                if (!Singleton.Service_url.equalsIgnoreCase("")) {

                                    // PPUConstants.Exoplayer2 chooses the player activity. Both
                                    // intents carry the same data URI and extras, taken from the
                                    // Singleton service fields when the tap happens.
                                    if (PPUConstants.Exoplayer2) {
                                        Intent intent = new Intent(context, VideoPlayerForDetail.class).setData(Uri.parse(Singleton.Service_url)).putExtra("content_id", 3).putExtra("content_id", Singleton.Service_content_id).putExtra("which_screen_lpt", "new_learn_flow").putExtra("service_id", Singleton.Service_id).putExtra("icon_color", Singleton.Service_icon_color).putExtra("anim_service_id", Singleton.Service_id).putExtra("feedback_status", Singleton.getInstance().feedback_status
                                        ).putExtra("content_type", 3);
                                        context.startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(context, VideoPlayerForDetailOld.class).setData(Uri.parse(Singleton.Service_url)).putExtra("content_id", 3).putExtra("content_id", Singleton.Service_content_id).putExtra("which_screen_lpt", "new_learn_flow").putExtra("service_id", Singleton.Service_id).putExtra("icon_color", Singleton.Service_icon_color).putExtra("anim_service_id", Singleton.Service_id).putExtra("feedback_status", Singleton.getInstance().feedback_status
                                        ).putExtra("content_type", 3);
                                        context.startActivity(intent);
                                    }

                                }
                            }
                        });

                break;

            default:
                // Reached only for the -1 view type. It sets plain text and time and attaches no
                // listeners, highlight or star handling.
                ViewHolderReceive vhDefault = (ViewHolderReceive) holder;
                vhDefault.txtMessage.setText(items.get(position).getMessageText());
                vhDefault.txtTimeStamp.setText(timeFromMillies(items.get(position).getTimeStamp()));
                break;
        }
    }

    /**
     * Holder for sent text. The message is made selectable so that the action-mode callback set at
     * bind can act on a selection.
     */
    public class SendViewHolder extends RecyclerView.ViewHolder {

        TextView txtMessage, txtTimeStamp;
        LinearLayout topLayoutData, cardChat;
        CircleImageView imgAlex;
        ImageView img_star;

        public SendViewHolder(View customView) {

            super(customView);
            txtMessage = (TextView) customView.findViewById(R.id.txtMsgSend);
            txtTimeStamp = (TextView) customView.findViewById(R.id.txtTimeStampSend);
            topLayoutData = (LinearLayout) customView.findViewById(R.id.topLayoutData);
            imgAlex = (CircleImageView) customView.findViewById(R.id.imgAlex);
            cardChat = (LinearLayout) customView.findViewById(R.id.cardChat);
            img_star = (ImageView) customView.findViewById(R.id.img_star);
            txtMessage.setTextIsSelectable(true);
        }
    }

    /**
     * Holder for the quiz score card. It reads the same message, time and name ids as the
     * mentor-reply layout.
     */
    public class ViewHolderQuiz extends RecyclerView.ViewHolder {

        TextView txtMessage, txtTimeStamp, txtName, txtMenter, txtScore, txtRankData;
        LinearLayout topLayoutData, cardChat;
        ImageView imgQuestion, img_star;

        public ViewHolderQuiz(View customView) {
            super(customView);
            txtMessage = (TextView) customView.findViewById(R.id.txtMessageReceive);
            txtTimeStamp = (TextView) customView.findViewById(R.id.txtTimeStampreceive);
            topLayoutData = (LinearLayout) customView.findViewById(R.id.topLayoutData);
            txtName = (TextView) customView.findViewById(R.id.txtName);
            txtMenter = (TextView) customView.findViewById(R.id.txtMenter);
            txtScore = (TextView) customView.findViewById(R.id.txtScore);
            imgQuestion = (ImageView) customView.findViewById(R.id.imgQuestion);
            cardChat = (LinearLayout) customView.findViewById(R.id.cardChat);
            img_star = (ImageView) customView.findViewById(R.id.img_star);
        }
    }

    /**
     * Holder for the freemium options panel. Its NCERT and revised labels are set once when the
     * holder is created.
     */
    public class ViewHolderChatFreemium extends RecyclerView.ViewHolder {
        TextView txt_revised, txt_NCERT, txtFreemium, txt_previous;

        public ViewHolderChatFreemium(View customView) {
            super(customView);
            txt_revised = (TextView) customView.findViewById(R.id.txt_revised);
            txt_NCERT = (TextView) customView.findViewById(R.id.txt_NCERT);
            txt_previous = (TextView) customView.findViewById(R.id.txt_previous);
            txtFreemium = (TextView) customView.findViewById(R.id.txtcreate);

            txt_NCERT.setText(Constants.freemiumMsg8);
            txt_revised.setText(Constants.freemiummsg7);
        }
    }

    /**
     * Holder for a mentor reply. The question text is selectable for the action-mode callback, and
     * imgQuestion shows the question's image.
     */
    public class ViewHolderMenter extends RecyclerView.ViewHolder {

        TextView txtMessage, txtTimeStamp, txtName, txtMenter;
        LinearLayout topLayoutData, cardChat;
        ImageView imgQuestion, img_star;

        public ViewHolderMenter(View customView) {
            super(customView);
            txtMessage = (TextView) customView.findViewById(R.id.txtMessageReceive);
            txtTimeStamp = (TextView) customView.findViewById(R.id.txtTimeStampreceive);
            topLayoutData = (LinearLayout) customView.findViewById(R.id.topLayoutData);
            txtName = (TextView) customView.findViewById(R.id.txtName);
            txtMenter = (TextView) customView.findViewById(R.id.txtMenter);
            imgQuestion = (ImageView) customView.findViewById(R.id.imgQuestion);
            cardChat = (LinearLayout) customView.findViewById(R.id.cardChat);
            img_star = (ImageView) customView.findViewById(R.id.img_star);
            txtMessage.setTextIsSelectable(true);
        }
    }

    /**
     * Holder for received text. It is used both for message type 0 and for unknown types.
     */
    public class ViewHolderReceive extends RecyclerView.ViewHolder {

        TextView txtMessage, txtTimeStamp;
        LinearLayout topLayoutData, cardChat;
        ImageView img_star;

        public ViewHolderReceive(View customView) {
            super(customView);
            txtMessage = (TextView) customView.findViewById(R.id.txtMessageReceive);
            txtTimeStamp = (TextView) customView.findViewById(R.id.txtTimeStampreceive);
            topLayoutData = (LinearLayout) customView.findViewById(R.id.topLayoutData);
            cardChat = (LinearLayout) customView.findViewById(R.id.cardChat);
            img_star = (ImageView) customView.findViewById(R.id.img_star);
            txtMessage.setTextIsSelectable(true);
        }
    }

    /**
     * Holder for the demo card, whose layout is only used as a tap target at bind.
     */
    public class ViewHolderDemo extends RecyclerView.ViewHolder {

        TextView txtMessage;
        LinearLayout topLayoutData, cardChat;

        public ViewHolderDemo(View customView) {
            super(customView);
            txtMessage = (TextView) customView.findViewById(R.id.txtMessageReceive);
            topLayoutData = (LinearLayout) customView.findViewById(R.id.topLayoutData);
            cardChat = (LinearLayout) customView.findViewById(R.id.cardChat);
        }
    }

    /**
     * Holder for a sent image. The attachment is the layout's imgQuestion view, filled from a
     * local thumbnail file.
     */
    public class ViewHolderImage extends RecyclerView.ViewHolder {

        TextView txtMessage, txtTimeStamp;
        ImageView imgAttachment;
        LinearLayout topLayoutData, cardChat;
        CircleImageView imgAlex;
        ImageView img_star;

        public ViewHolderImage(View customView) {
            super(customView);
            txtMessage = (TextView) customView.findViewById(R.id.txtTextImage);
            txtTimeStamp = (TextView) customView.findViewById(R.id.txtTimeStampImage);
            imgAttachment = (ImageView) customView.findViewById(R.id.imgQuestion);
            topLayoutData = (LinearLayout) customView.findViewById(R.id.topLayoutData);
            imgAlex = (CircleImageView) customView.findViewById(R.id.imgAlex);
            cardChat = (LinearLayout) customView.findViewById(R.id.cardChat);
            img_star = (ImageView) customView.findViewById(R.id.img_star);
        }
    }

    /**
     * Holder for a doubt reply, shown as a nested horizontal list. The layout manager and adapter
     * fields are replaced on each bind, not kept from creation.
     */
    public class ViewHolderDoubt extends RecyclerView.ViewHolder {
        private RecyclerView mRecyclerView;
        private RecyclerView.Adapter mAdapter;
        private RecyclerView.LayoutManager mLayoutManager;
        LinearLayout cardChat;

        public ViewHolderDoubt(View itemView) {
            super(itemView);
            mRecyclerView = (RecyclerView) itemView.findViewById(R.id.my_recycler_view);
            // Fixed size lets the nested list skip re-measuring itself when its own items change.
            mRecyclerView.setHasFixedSize(true);
            cardChat = (LinearLayout) itemView.findViewById(R.id.cardChat);
        }
    }


    /**
     * Holder for a top-mentor reply, shown as a nested horizontal list filled by
     * ChatBotTopMentorRplyAdapter at bind.
     */
    public class ViewHolderTopMentor extends RecyclerView.ViewHolder {
        private RecyclerView mRecyclerView;
        private RecyclerView.Adapter mAdapter;
        private RecyclerView.LayoutManager mLayoutManager;
        LinearLayout cardChat;

        public ViewHolderTopMentor(View itemView) {
            super(itemView);
            mRecyclerView = (RecyclerView) itemView.findViewById(R.id.my_recycler_view);
            mRecyclerView.setHasFixedSize(true);
            cardChat = (LinearLayout) itemView.findViewById(R.id.cardChat);
        }
    }

    /**
     * Holder for received image content, shown as a nested horizontal list filled by
     * ChatBotInnerAdapter at bind.
     */
    public class ViewHolderImageContent extends RecyclerView.ViewHolder {
        private RecyclerView mRecyclerView;
        private RecyclerView.Adapter mAdapter;
        private RecyclerView.LayoutManager mLayoutManager;
        LinearLayout cardChat;

        public ViewHolderImageContent(View itemView) {
            super(itemView);
            mRecyclerView = (RecyclerView) itemView.findViewById(R.id.my_recycler_view);
            mRecyclerView.setHasFixedSize(true);
            cardChat = (LinearLayout) itemView.findViewById(R.id.cardChat);
        }
    }

    /**
     * Holder for the no-result mentor card. Its connect button is enabled or disabled at bind from
     * the row's click state.
     */
    public class ViewHolderMentor extends RecyclerView.ViewHolder {

        TextView txtMessage, txtTimeStamp, txtConnectMentor;
        LinearLayout topLayoutData, cardChat;
        ImageView img_star;

        public ViewHolderMentor(View customView) {
            super(customView);
            txtMessage = (TextView) customView.findViewById(R.id.txtMessageMentor);
            txtTimeStamp = (TextView) customView.findViewById(R.id.txtTimeStampMentor);
            txtConnectMentor = (TextView) customView.findViewById(R.id.txtConnectMentor);
            topLayoutData = (LinearLayout) customView.findViewById(R.id.topLayoutData);
            cardChat = (LinearLayout) customView.findViewById(R.id.cardChat);
            img_star = (ImageView) customView.findViewById(R.id.img_star);
            txtMessage.setTextIsSelectable(true);
        }
    }


    /**
     * Loads a user avatar with Picasso only when the URL is non-null and non-empty, with
     * chat_user_demo shown while loading and on error. With no URL the view is left untouched.
     */
    public void setImage(String url, CircleImageView imgView) {

        if (url != null && url.length() > 0) {
            Picasso.with(context).load(url).placeholder(R.drawable.chat_user_demo).error(R.drawable.chat_user_demo).into(imgView);
        }

    }
}
