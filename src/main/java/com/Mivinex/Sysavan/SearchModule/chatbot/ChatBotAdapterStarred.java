/*
 * Shows a list of starred chat messages in a RecyclerView, with one row layout for each message
 * type. setChat supplies the list and rebinds every row. getItemViewType maps each message's type
 * number to a view-type constant, onCreateViewHolder inflates the matching starred layout and
 * holder, and onBindViewHolder fills that holder from the ChatModel at the same position. Most row
 * taps cast the context to StarredActivity and call scrolltoposition with the message id. Rows
 * with several sub-items build a horizontal nested list from only the details whose feedback_set
 * is 1.
 */
package com.Mivinex.Sysavan.SearchModule.chatbot;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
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
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.SearchModule.chatbot.db.ChatModel;
import com.Mivinex.Sysavan.SearchModule.chatbot.db.ChatMultiDataModelDetails;
import com.Mivinex.Sysavan.Widgets.CircleImageView;
import com.com.em.util.LogEm;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The adapter is registered as a View.OnClickListener, but the rows bind their own anonymous
 * listeners instead of this one.
 */
public class ChatBotAdapterStarred extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Each view-type constant equals the message type number that getItemViewType maps to it, so
     * message type 3 becomes CHAT_IMAGE_RECEIVE. The only values used are 0 to 7, plus -1 for any
     * other type.
     */
    static final int CHAT_DEMO = 6;
    static final int CHAT_DOUBT_RECEIVE = 5;
    static final int CHAT_IMAGE_RECEIVE = 3;
    static final int CHAT_IMAGE_SEND = 2;
    static final int CHAT_MENTER_RPLY = 7;
    static final int CHAT_MENTOR = 4;
    static final int CHAT_RECEIVE = 0;
    static final int CHAT_SENT = 1;
    /**
     * Read only by the adapter-level onClick further down.
     */
    private ChatModel clickedItem;
    private Context context;
    /**
     * Null until setChat is called; getItemCount treats null as an empty list.
     */
    private List<ChatModel> items;
    Integer[] allIcos = {R.drawable.animation_service_icon, R.drawable.concept_adventure_icon,
            R.drawable.fun_with_knowlly_icon, R.drawable.knowlly_lingo_icon, R.drawable.lesson_icon,
            R.drawable.mind_map_icon};
    private SparseBooleanArray selectedItems = new SparseBooleanArray();
    /**
     * Preferences opened in the constructor; binding reads USER_IMAGE for the sender avatar and
     * USERNAME for mentor-reply rows.
     */
    SharedPreferences pref;
    private StarredActivity starredActivity;

    /**
     * The context is what the click handlers cast and call. starredActivity is only handed on to
     * the nested starred adapters.
     */
    public ChatBotAdapterStarred(Context context, StarredActivity starredActivity) {
        this.context = context;
        this.starredActivity = starredActivity;
        this.pref = SharedPrefrences.getPreferences(context);
    }

    /**
     * Formats a millisecond timestamp as a 12-hour clock string in the device's default time zone.
     * Example: 14:05 local time gives hour 2 and AM_PM 1, producing " 2:05 PM". 00:30 gives hour
     * 0, which becomes 12, producing "12:30 AM".
     */
    public static String timeFromMillies(long millis) {
        String amPm;
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        // The capacity of 8 only sizes the buffer at the start; "12:30 AM" is exactly 8
        // characters, and the buffer grows if more are needed.
        StringBuffer stringBuffer = new StringBuffer(8);
        gregorianCalendar.setTime(new Date(millis));
        // Calendar.HOUR runs 0 to 11, so midnight and noon both read 0 and are shown as 12.
        int hour = gregorianCalendar.get(Calendar.HOUR);
        if (hour == 0) {
            hour = 12;
        }
        // A space pads single-digit hours, so " 9:07 AM" has the same width as "10:07 AM".
        if (hour < 10) {
            stringBuffer.append(" ");
        }
        stringBuffer.append(hour);
        stringBuffer.append(":");
        // Minutes under 10 get a zero so 9 minutes reads "09".
        int minute = gregorianCalendar.get(Calendar.MINUTE);
        if (minute < 10) {
            stringBuffer.append("0");
        }
        stringBuffer.append(minute);
        stringBuffer.append(" ");
        // Calendar.AM_PM is 0 before noon.
        if (gregorianCalendar.get(Calendar.AM_PM) == 0) {
            amPm = "AM";
        } else {
            amPm = "PM";
        }
        stringBuffer.append(amPm);
        return stringBuffer.toString();
    }

    /**
     * Each comparison returns the constant with the same number, so types 0 to 7 map straight
     * through. Any other type returns -1, which both onCreateViewHolder and onBindViewHolder send
     * to their default branch, a plain receive row.
     */
    @Override
    public int getItemViewType(int position) {
        if (this.items.get(position).getMessageType() == 0) {
            return CHAT_RECEIVE;
        }
        if (this.items.get(position).getMessageType() == 1) {
            return CHAT_SENT;
        }
        if (this.items.get(position).getMessageType() == 2) {
            return CHAT_IMAGE_SEND;
        }
        if (this.items.get(position).getMessageType() == 3) {
            return CHAT_IMAGE_RECEIVE;
        }
        if (this.items.get(position).getMessageType() == 4) {
            return CHAT_MENTOR;
        }
        if (this.items.get(position).getMessageType() == 5) {
            return CHAT_DOUBT_RECEIVE;
        }
        if (this.items.get(position).getMessageType() == 6) {
            return CHAT_DEMO;
        }
        return this.items.get(position).getMessageType() == 7 ? CHAT_MENTER_RPLY : -1;
    }

    /**
     * Each view type gets its own starred layout and holder class. The holder constructors look up
     * their child views by id once, here, so binding never has to search the view tree.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolderImage;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        switch (viewType) {
            case CHAT_RECEIVE:
                // attachToRoot is false because the RecyclerView adds the row view itself.
                viewHolderImage = new ViewHolderReceive(inflater.inflate(R.layout.chat_view_recieve_starred, viewGroup, false));
                break;
            case CHAT_SENT:
                viewHolderImage = new SendViewHolder(inflater.inflate(R.layout.chat_view_send_starred, viewGroup, false));
                break;
            case CHAT_IMAGE_SEND:
                viewHolderImage = new ViewHolderImage(inflater.inflate(R.layout.chat_view_image_starred, viewGroup, false));
                break;
            case CHAT_IMAGE_RECEIVE:
                viewHolderImage = new ViewHolderImageContent(inflater.inflate(R.layout.chat_image_content_starred, viewGroup, false));
                break;
            case CHAT_MENTOR:
                viewHolderImage = new ViewHolderMentor(inflater.inflate(R.layout.chat_result_failure_starred, viewGroup, false));
                break;
            case CHAT_DOUBT_RECEIVE:
                viewHolderImage = new ViewHolderDoubt(inflater.inflate(R.layout.chat_view_recieve_doubt_starred, viewGroup, false));
                break;
            case CHAT_DEMO:
                viewHolderImage = new ViewHolderDemo(inflater.inflate(R.layout.chat_view_recieve_demo, viewGroup, false));
                break;
            case CHAT_MENTER_RPLY:
                viewHolderImage = new ViewHolderMenter(inflater.inflate(R.layout.chat_view_mentor_starred, viewGroup, false));
                break;
            default:
                // Type -1 lands here and uses the same layout and holder as CHAT_RECEIVE; the
                // default bind branch relies on this when it casts to ViewHolderReceive.
                viewHolderImage = new ViewHolderReceive(inflater.inflate(R.layout.chat_view_recieve_starred, viewGroup, false));
                break;
        }
        return viewHolderImage;
    }

    @Override
    public int getItemCount() {
        // Returns 0 before setChat has been called.
        List<ChatModel> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    /**
     * Keeps the caller's list object itself. Changes made to that list later only appear after
     * another notify call, and notifyDataSetChanged rebinds every row without per-item animation.
     */
    public void setChat(List<ChatModel> list) {
        this.items = list;
        notifyDataSetChanged();
    }

    /**
     * Switches on the view type that RecyclerView stored from getItemViewType; each branch fills
     * its holder and returns. The click listeners capture the bound position and call
     * items.get(position) again when tapped, so the id they pass comes from whatever list is
     * current at that moment.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (viewHolder.getItemViewType()) {
            case CHAT_RECEIVE:
                ViewHolderReceive viewHolderReceive = (ViewHolderReceive) viewHolder;
                // Received text is parsed as HTML, and LinkMovementMethod makes any links in it
                // tappable.
                viewHolderReceive.txtMessage.setText(Html.fromHtml(this.items.get(position).getMessageText()));
                viewHolderReceive.txtTimeStamp.setText(timeFromMillies(this.items.get(position).getTimeStamp()));
                viewHolderReceive.txtMessage.setMovementMethod(LinkMovementMethod.getInstance());
                if (position == 0) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewHolderReceive.topLayoutData.getLayoutParams();
                }
                // The message, time and card listeners all scroll StarredActivity to this
                // message's id. The context must be a StarredActivity or the cast throws
                // ClassCastException.
                viewHolderReceive.txtMessage.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        ((StarredActivity) ChatBotAdapterStarred.this.context).scrolltoposition(ChatBotAdapterStarred.this.items.get(position).get_id());
                    }
                });
                viewHolderReceive.txtTimeStamp.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        ((StarredActivity) ChatBotAdapterStarred.this.context).scrolltoposition(ChatBotAdapterStarred.this.items.get(position).get_id());
                    }
                });
                viewHolderReceive.cardChat.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        ((StarredActivity) ChatBotAdapterStarred.this.context).scrolltoposition(ChatBotAdapterStarred.this.items.get(position).get_id());
                    }
                });
                return;
            case CHAT_SENT:
                SendViewHolder sendViewHolder = (SendViewHolder) viewHolder;
                // Sent text is set as plain text, without HTML parsing.
                sendViewHolder.txtMessage.setText(this.items.get(position).getMessageText());
                sendViewHolder.txtTimeStamp.setText(timeFromMillies(this.items.get(position).getTimeStamp()));
                if (position == 0) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) sendViewHolder.topLayoutData.getLayoutParams();
                }
                sendViewHolder.txtMessage.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        ((StarredActivity) ChatBotAdapterStarred.this.context).scrolltoposition(ChatBotAdapterStarred.this.items.get(position).get_id());
                    }
                });
                sendViewHolder.txtTimeStamp.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        ((StarredActivity) ChatBotAdapterStarred.this.context).scrolltoposition(ChatBotAdapterStarred.this.items.get(position).get_id());
                    }
                });
                sendViewHolder.cardChat.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        ((StarredActivity) ChatBotAdapterStarred.this.context).scrolltoposition(ChatBotAdapterStarred.this.items.get(position).get_id());
                    }
                });
                // With an empty or missing preference, setImage does nothing, and the avatar keeps
                // whatever image the layout or an earlier bind left there.
                setImage(this.pref.getString(PPUConstants.USER_IMAGE, ""), sendViewHolder.imgAlex);
                return;
            case CHAT_IMAGE_SEND:
                ViewHolderImage viewHolderImage = (ViewHolderImage) viewHolder;
                // The caption text, time and listeners are set the same way as on the sent row;
                // only the attachment differs.
                viewHolderImage.txtMessage.setText(this.items.get(position).getMessageText());
                viewHolderImage.txtTimeStamp.setText(timeFromMillies(this.items.get(position).getTimeStamp()));
                if (position == 0) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewHolderImage.topLayoutData.getLayoutParams();
                }
                // The thumbnail is a local file path and is decoded only if the file exists. Any
                // failure, such as a null path making the File constructor throw, is swallowed and
                // the image view stays cleared.
                viewHolderImage.imgAttachment.setImageDrawable(null);
                try {
                    File file = new File(this.items.get(position).getMediaUrlThumb());
                    if (file.exists()) {
                        viewHolderImage.imgAttachment.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
                    }
                } catch (Exception e) {
                }
                // The avatar comes from the same stored user image as on sent rows.
                setImage(this.pref.getString(PPUConstants.USER_IMAGE, ""), viewHolderImage.imgAlex);
                viewHolderImage.txtMessage.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        ((StarredActivity) ChatBotAdapterStarred.this.context).scrolltoposition(ChatBotAdapterStarred.this.items.get(position).get_id());
                    }
                });
                viewHolderImage.txtTimeStamp.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        ((StarredActivity) ChatBotAdapterStarred.this.context).scrolltoposition(ChatBotAdapterStarred.this.items.get(position).get_id());
                    }
                });
                viewHolderImage.cardChat.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        ((StarredActivity) ChatBotAdapterStarred.this.context).scrolltoposition(ChatBotAdapterStarred.this.items.get(position).get_id());
                    }
                });
                return;
            case CHAT_IMAGE_RECEIVE:
                ViewHolderImageContent viewHolderImageContent = (ViewHolderImageContent) viewHolder;
                // A null or empty detail list clears the nested list of this row.
                if (this.items.get(position).getChatMultiDataModelDetails() != null && this.items.get(position).getChatMultiDataModelDetails().size() > 0) {
                    // Logs the full detail count, taken before filtering.
                    LogEm.e("EM", ":::::::::::::Chat Received Total Size::::::::::::" + this.items.get(position).getChatMultiDataModelDetails().size());
                    // The sub-items scroll sideways inside the row.
                    viewHolderImageContent.mLayoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false);
                    viewHolderImageContent.mRecyclerView.setLayoutManager(viewHolderImageContent.mLayoutManager);
                    viewHolderImageContent.mRecyclerView.setVisibility(View.VISIBLE);
                    // Only details with feedback_set equal to 1 are kept. Five details flagged 1,
                    // 0, 1, 0, 0 give a nested list of two. If none are flagged, an empty adapter
                    // is still attached and the nested list stays visible but empty.
                    List<ChatMultiDataModelDetails> starredDetails = new ArrayList<>();
                    for (int j = 0; j < this.items.get(position).getChatMultiDataModelDetails().size(); j++) {
                        if (this.items.get(position).getChatMultiDataModelDetails().get(j).getFeedback_set() == 1) {
                            starredDetails.add(this.items.get(position).getChatMultiDataModelDetails().get(j));
                        }
                    }
                    // A new layout manager and adapter are built on every bind, so a recycled row
                    // never shows the previous message's sub-items. The nested adapter receives
                    // the parent message id along with the filtered list.
                    viewHolderImageContent.mAdapter = new ChatBotInnerAdapterStared(this.items.get(position).get_id(), starredDetails, this.context, this.starredActivity);
                    viewHolderImageContent.mRecyclerView.setAdapter(viewHolderImageContent.mAdapter);
                    return;
                }
                // Clears the nested list without changing its visibility, which stays as an
                // earlier bind left it.
                viewHolderImageContent.mRecyclerView.setAdapter(null);
                return;
            case CHAT_MENTOR:
                ViewHolderMentor viewHolderMentor = (ViewHolderMentor) viewHolder;
                // A null or empty message falls back to a fixed out-of-syllabus text.
                if (this.items.get(position).getMessageText() == null || this.items.get(position).getMessageText().length() <= 0) {
                    viewHolderMentor.txtMessage.setText("Oops! This query seems to be out of your syllabus. Please connect with your mentor for instant resolution.");
                } else {
                    viewHolderMentor.txtMessage.setText(this.items.get(position).getMessageText());
                }
                // isMenter_click marks a message that is already connected, so its button is
                // disabled and relabelled. Both cases set enabled and text explicitly because
                // holders are reused across rows.
                if (this.items.get(position).isMenter_click()) {
                    viewHolderMentor.txtConnectMentor.setEnabled(false);
                    viewHolderMentor.txtConnectMentor.setText("Already Connected");
                } else {
                    viewHolderMentor.txtConnectMentor.setEnabled(true);
                    viewHolderMentor.txtConnectMentor.setText("Connect with Mentor");
                }
                viewHolderMentor.txtTimeStamp.setText(timeFromMillies(this.items.get(position).getTimeStamp()));
                viewHolderMentor.txtMessage.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        ((StarredActivity) ChatBotAdapterStarred.this.context).scrolltoposition(ChatBotAdapterStarred.this.items.get(position).get_id());
                    }
                });
                // Here the connect button does the same as the other parts of the row: it calls
                // scrolltoposition with the message id.
                viewHolderMentor.txtConnectMentor.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        ((StarredActivity) ChatBotAdapterStarred.this.context).scrolltoposition(ChatBotAdapterStarred.this.items.get(position).get_id());
                    }
                });
                viewHolderMentor.txtTimeStamp.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        ((StarredActivity) ChatBotAdapterStarred.this.context).scrolltoposition(ChatBotAdapterStarred.this.items.get(position).get_id());
                    }
                });
                viewHolderMentor.cardChat.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        ((StarredActivity) ChatBotAdapterStarred.this.context).scrolltoposition(ChatBotAdapterStarred.this.items.get(position).get_id());
                    }
                });
                return;
            case CHAT_DOUBT_RECEIVE:
                ViewHolderDoubt viewHolderDoubt = (ViewHolderDoubt) viewHolder;
                // Same filtering as the image-content row: null or empty details clear the nested list, and
                // only entries with feedback_set equal to 1 are shown.
                if (this.items.get(position).getChatMultiDataModelDetails() != null && this.items.get(position).getChatMultiDataModelDetails().size() > 0) {
                    LogEm.e("EM", ":::::::::::::Chat Received Total Size::::::::::::" + this.items.get(position).getChatMultiDataModelDetails().size());
                    viewHolderDoubt.mLayoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false);
                    viewHolderDoubt.mRecyclerView.setLayoutManager(viewHolderDoubt.mLayoutManager);
                    viewHolderDoubt.mRecyclerView.setVisibility(View.VISIBLE);
                    List<ChatMultiDataModelDetails> starredDetails = new ArrayList<>();
                    for (int j = 0; j < this.items.get(position).getChatMultiDataModelDetails().size(); j++) {
                        if (this.items.get(position).getChatMultiDataModelDetails().get(j).getFeedback_set() == 1) {
                            starredDetails.add(this.items.get(position).getChatMultiDataModelDetails().get(j));
                        }
                    }
                    // The doubt row uses ChatBotDoubtAdapterStared for its nested list instead of
                    // the inner adapter used by image-content rows, with the same arguments.
                    viewHolderDoubt.mAdapter = new ChatBotDoubtAdapterStared(this.items.get(position).get_id(), starredDetails, this.context, this.starredActivity);
                    viewHolderDoubt.mRecyclerView.setAdapter(viewHolderDoubt.mAdapter);
                    return;
                }
                // Clears the nested list without changing its visibility.
                viewHolderDoubt.mRecyclerView.setAdapter(null);
                return;
            case CHAT_DEMO:
                ((ViewHolderDemo) viewHolder).topLayoutData.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                    }
                });
                return;
            case CHAT_MENTER_RPLY:
                ViewHolderMenter viewHolderMenter = (ViewHolderMenter) viewHolder;
                // The name line shows the stored user name, or an empty string when none is saved.
                StringBuilder sb = new StringBuilder();
                sb.append("");
                sb.append(this.pref.getString(PPUConstants.USERNAME, ""));
                viewHolderMenter.txtName.setText(sb.toString());
                // Image tags are stripped before the HTML is rendered
                viewHolderMenter.txtMenter.setText(Html.fromHtml(this.items.get(position).getExtraData2().replaceAll("(<(/)img>)|(<img.+?>)", "")));
                // The pattern removes each img tag up to its first closing bracket, plus any
                // closing img tag, so "Hi<img src=x>there" renders as "Hithere". Extra data 1 and
                // 2 must be non-null, or replaceAll throws NullPointerException.
                viewHolderMenter.txtMessage.setText(Html.fromHtml(this.items.get(position).getExtraData1().replaceAll("(<(/)img>)|(<img.+?>)", "")));
                // The image view is hidden when there is no image URL, and shown and loaded
                // otherwise.
                if (this.items.get(position).getExtraData3() == null || this.items.get(position).getExtraData3().length() <= 0) {
                    viewHolderMenter.imgQuestion.setVisibility(View.GONE);
                } else {
                    viewHolderMenter.imgQuestion.setVisibility(View.VISIBLE);
                    // Picasso shows the same placeholder drawable while loading and when the load
                    // fails.
                    Picasso.with(this.context).load(this.items.get(position).getExtraData3()).placeholder(R.drawable.place_holder_for_alex).error(R.drawable.place_holder_for_alex).into(viewHolderMenter.imgQuestion);
                }
                // The name, reply, message and top layout all scroll to this message's id when
                // tapped.
                viewHolderMenter.txtName.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        ((StarredActivity) ChatBotAdapterStarred.this.context).scrolltoposition(ChatBotAdapterStarred.this.items.get(position).get_id());
                    }
                });
                viewHolderMenter.txtMenter.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        ((StarredActivity) ChatBotAdapterStarred.this.context).scrolltoposition(ChatBotAdapterStarred.this.items.get(position).get_id());
                    }
                });
                viewHolderMenter.txtMessage.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        ((StarredActivity) ChatBotAdapterStarred.this.context).scrolltoposition(ChatBotAdapterStarred.this.items.get(position).get_id());
                    }
                });
                viewHolderMenter.topLayoutData.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        ((StarredActivity) ChatBotAdapterStarred.this.context).scrolltoposition(ChatBotAdapterStarred.this.items.get(position).get_id());
                    }
                });
                return;
            // Reached only for view type -1, a message type outside 0 to 7. It shows plain text
            // and the time, with no click listeners.
            default:
                ViewHolderReceive fallbackHolder = (ViewHolderReceive) viewHolder;
                fallbackHolder.txtMessage.setText(this.items.get(position).getMessageText());
                fallbackHolder.txtTimeStamp.setText(timeFromMillies(this.items.get(position).getTimeStamp()));
                return;
        }
    }

    /**
     * Formats as "hh:mm a" in the default locale, using the time zone looked up by the ID "IST".
     * It then upper-cases lowercase am and pm markers that some locales produce. Unlike
     * timeFromMillies, it pads the hour with a zero, as in "02:05 PM".
     */
    public String stringFormat(long millis) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("IST"));
        return simpleDateFormat.format(new Date(millis)).replace("am", "AM").replace("pm", "PM");
    }

    /**
     * Loads the URL into the circular view through Picasso, using chat_user_demo as both the
     * placeholder and the error image. A null or empty URL skips the load entirely.
     */
    public void setImage(String imageUrl, CircleImageView circleImageView) {
        if (imageUrl != null && imageUrl.length() > 0) {
            Picasso.with(this.context).load(imageUrl).placeholder(R.drawable.chat_user_demo).error(R.drawable.chat_user_demo).into(circleImageView);
        }
    }

    /**
     * Adapter-level handler that scrolls to the id of clickedItem. No row in this class registers
     * the adapter itself as its listener.
     */
    @Override
    public void onClick(View view) {
        ((StarredActivity) this.context).scrolltoposition(this.clickedItem.get_id());
    }

    /**
     * Holds the mentor-reply row's views, looked up once. onBindViewHolder fills the name, both
     * HTML texts and the question image, and sets listeners on them and on the top layout.
     */
    public class ViewHolderMenter extends RecyclerView.ViewHolder {
        LinearLayout cardChat;
        ImageView imgQuestion;
        ImageView img_star;
        TextView txtMenter;
        TextView txtMessage;
        TextView txtName;
        TextView txtTimeStamp;
        LinearLayout topLayoutData;

        public ViewHolderMenter(View view) {
            super(view);
            this.txtMessage = (TextView) view.findViewById(R.id.txtMessageReceive);
            this.txtTimeStamp = (TextView) view.findViewById(R.id.txtTimeStampreceive);
            this.topLayoutData = (LinearLayout) view.findViewById(R.id.topLayoutData);
            this.txtName = (TextView) view.findViewById(R.id.txtName);
            this.txtMenter = (TextView) view.findViewById(R.id.txtMenter);
            this.imgQuestion = (ImageView) view.findViewById(R.id.imgQuestion);
            this.cardChat = (LinearLayout) view.findViewById(R.id.cardChat);
            this.img_star = (ImageView) view.findViewById(R.id.img_star);
        }
    }

    /**
     * Demo row holder; binding touches only topLayoutData.
     */
    public class ViewHolderDemo extends RecyclerView.ViewHolder {
        LinearLayout cardChat;
        TextView txtMessage;
        LinearLayout topLayoutData;

        public ViewHolderDemo(View view) {
            super(view);
            this.txtMessage = (TextView) view.findViewById(R.id.txtMessageReceive);
            this.topLayoutData = (LinearLayout) view.findViewById(R.id.topLayoutData);
            this.cardChat = (LinearLayout) view.findViewById(R.id.cardChat);
        }
    }

    /**
     * Wraps a nested RecyclerView whose layout manager and adapter are replaced on every bind.
     * setHasFixedSize(true) tells RecyclerView that adapter changes don't alter the nested list's
     * own size, so it can skip a relayout.
     */
    public class ViewHolderDoubt extends RecyclerView.ViewHolder {
        private RecyclerView.Adapter mAdapter;
        private RecyclerView.LayoutManager mLayoutManager;
        private RecyclerView mRecyclerView;
        LinearLayout cardChat;

        public ViewHolderDoubt(View view) {
            super(view);
            this.mRecyclerView = (RecyclerView) view.findViewById(R.id.my_recycler_view);
            this.mRecyclerView.setHasFixedSize(true);
            this.cardChat = (LinearLayout) view.findViewById(R.id.cardChat);
        }
    }

    /**
     * Sent image row; imgAttachment is looked up by the id imgQuestion and shows the local
     * thumbnail.
     */
    public class ViewHolderImage extends RecyclerView.ViewHolder {
        LinearLayout cardChat;
        CircleImageView imgAlex;
        ImageView imgAttachment;
        ImageView img_star;
        TextView txtMessage;
        TextView txtTimeStamp;
        LinearLayout topLayoutData;

        public ViewHolderImage(View view) {
            super(view);
            this.txtMessage = (TextView) view.findViewById(R.id.txtTextImage);
            this.txtTimeStamp = (TextView) view.findViewById(R.id.txtTimeStampImage);
            this.imgAttachment = (ImageView) view.findViewById(R.id.imgQuestion);
            this.topLayoutData = (LinearLayout) view.findViewById(R.id.topLayoutData);
            this.imgAlex = (CircleImageView) view.findViewById(R.id.imgAlex);
            this.cardChat = (LinearLayout) view.findViewById(R.id.cardChat);
            this.img_star = (ImageView) view.findViewById(R.id.img_star);
        }
    }

    /**
     * Same nested-list structure as ViewHolderDoubt, used for received image-content rows.
     */
    public class ViewHolderImageContent extends RecyclerView.ViewHolder {
        LinearLayout cardChat;
        private RecyclerView.Adapter mAdapter;
        private RecyclerView.LayoutManager mLayoutManager;
        private RecyclerView mRecyclerView;

        public ViewHolderImageContent(View view) {
            super(view);
            this.mRecyclerView = (RecyclerView) view.findViewById(R.id.my_recycler_view);
            this.mRecyclerView.setHasFixedSize(true);
            this.cardChat = (LinearLayout) view.findViewById(R.id.cardChat);
        }
    }

    /**
     * Mentor row holder; txtConnectMentor is the button whose enabled state and label follow
     * isMenter_click.
     */
    public class ViewHolderMentor extends RecyclerView.ViewHolder {
        LinearLayout cardChat;
        ImageView img_star;
        TextView txtConnectMentor;
        TextView txtMessage;
        TextView txtTimeStamp;
        LinearLayout topLayoutData;

        public ViewHolderMentor(View view) {
            super(view);
            this.txtMessage = (TextView) view.findViewById(R.id.txtMessageMentor);
            this.txtTimeStamp = (TextView) view.findViewById(R.id.txtTimeStampMentor);
            this.txtConnectMentor = (TextView) view.findViewById(R.id.txtConnectMentor);
            this.topLayoutData = (LinearLayout) view.findViewById(R.id.topLayoutData);
            this.cardChat = (LinearLayout) view.findViewById(R.id.cardChat);
            this.img_star = (ImageView) view.findViewById(R.id.img_star);
        }
    }

    /**
     * Sent text row holder; imgAlex shows the user avatar loaded from preferences.
     */
    public class SendViewHolder extends RecyclerView.ViewHolder {
        LinearLayout cardChat;
        CircleImageView imgAlex;
        ImageView img_star;
        TextView txtMessage;
        TextView txtTimeStamp;
        LinearLayout topLayoutData;

        public SendViewHolder(View view) {
            super(view);
            this.txtMessage = (TextView) view.findViewById(R.id.txtMsgSend);
            this.txtTimeStamp = (TextView) view.findViewById(R.id.txtTimeStampSend);
            this.topLayoutData = (LinearLayout) view.findViewById(R.id.topLayoutData);
            this.imgAlex = (CircleImageView) view.findViewById(R.id.imgAlex);
            this.cardChat = (LinearLayout) view.findViewById(R.id.cardChat);
            this.img_star = (ImageView) view.findViewById(R.id.img_star);
        }
    }

    /**
     * Received text row holder, also built for unknown types through the default branches.
     */
    public class ViewHolderReceive extends RecyclerView.ViewHolder {
        LinearLayout cardChat;
        ImageView img_star;
        TextView txtMessage;
        TextView txtTimeStamp;
        LinearLayout topLayoutData;

        public ViewHolderReceive(View view) {
            super(view);
            this.txtMessage = (TextView) view.findViewById(R.id.txtMessageReceive);
            this.txtTimeStamp = (TextView) view.findViewById(R.id.txtTimeStampreceive);
            this.topLayoutData = (LinearLayout) view.findViewById(R.id.topLayoutData);
            this.cardChat = (LinearLayout) view.findViewById(R.id.cardChat);
            this.img_star = (ImageView) view.findViewById(R.id.img_star);
        }
    }
}
