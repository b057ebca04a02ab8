/*
 * Displays recorded chat messages from a JSONArray in two row layouts chosen by sender, showing
 * each message either as an image or as HTML-formatted text. getItemViewType compares each
 * message's userid with currentUserId, onCreateViewHolder maps the resulting type to a layout and
 * holder class, and onBindViewHolder fills whichever holder it receives. setMessages and
 * setCurrentUserId only store values. View types use whatever currentUserId holds when rows are
 * laid out, which is 0 until it is set.
 */
package app.adapter;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.image.CacheStrategies;
import com.bumptech.glide.Glide;
import com.privitia.lecturecapturelib.utils.PrivitiaTextView;
import app.resources2.LayoutIds2;
import app.resources2.ViewIds;
import app.util.DateUtils2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecordedChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setMessages is called, in which case getItemCount returns 0.
     */
    private JSONArray messages;
    /**
     * Stays 0 until setCurrentUserId is called, so only messages with userid 0 get type 1 before
     * then.
     */
    private int currentUserId;

    public void setMessages(JSONArray messages) {
        this.messages = messages;
    }

    @Override
    public int getItemCount() {
        if(messages != null)
            return messages.length();
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 1 when the message's userid equals currentUserId. Every other case returns 0,
        // including a missing or non-numeric userid that makes getInt throw.
        try {
            int userId = ((JSONObject) messages.get(position)).getInt("userid");
            if (userId == currentUserId) {
                return 1;
            }
        } catch (JSONException e) {
            return 0;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The branch follows the holder class. The first branch also fills and shows the sender
        // name, because only that holder has a name view.
        if (holder instanceof OwnMessageViewHolder) {
            try {
                Context context = ((OwnMessageViewHolder) holder).card.getContext();
                ((OwnMessageViewHolder) holder).nameView.setVisibility(View.VISIBLE);
                ((OwnMessageViewHolder) holder).nameView.setText(((JSONObject) messages.get(position)).getString("name"));
                // The time field is read as a long epoch value and formatted by DateUtils2.
                String time = DateUtils2.formatEpochTime(((JSONObject) messages.get(position)).getLong("time"));
                ((OwnMessageViewHolder) holder).timeView.setText(time);
                String msg = ((JSONObject) messages.get(position)).getString("text");
                if (msg.startsWith("https://") && (msg.endsWith(".png") || msg.endsWith(".jpg") || msg.endsWith(".jpeg"))) {
                    ((OwnMessageViewHolder) holder).messageView.setVisibility(View.GONE);
                    ((OwnMessageViewHolder) holder).imageView.setVisibility(View.VISIBLE);
                    // The image loads straight from the message text with no server prefix, and
                    // the memory cache is skipped.
                    Glide.with(context).load(msg).skipMemoryCache(true).diskCacheStrategy(CacheStrategies.IMAGE).into(((OwnMessageViewHolder) holder).imageView);
                } else {
                    ((OwnMessageViewHolder) holder).imageView.setVisibility(View.GONE);
                    ((OwnMessageViewHolder) holder).messageView.setVisibility(View.VISIBLE);
                    ((OwnMessageViewHolder) holder).messageView.setText(Html.fromHtml(msg));
                }
            } catch (JSONException e) {
                // When a field is missing, views not yet set keep whatever this recycled holder
                // showed before.
                Log.e("RecordedChatAdapter", e.getMessage());
            }
        } else if (holder instanceof OtherMessageViewHolder) {
            try {
                Context context = ((OtherMessageViewHolder) holder).card.getContext();
                // Same steps as the branch above, without the sender name.
                String time = DateUtils2.formatEpochTime(((JSONObject) messages.get(position)).getLong("time"));
                ((OtherMessageViewHolder) holder).timeView.setText(time);
                String msg = ((JSONObject) messages.get(position)).getString("text");
                if (msg.startsWith("https://") && (msg.endsWith(".png") || msg.endsWith(".jpg") || msg.endsWith(".jpeg"))) {
                    ((OtherMessageViewHolder) holder).messageView.setVisibility(View.GONE);
                    ((OtherMessageViewHolder) holder).imageView.setVisibility(View.VISIBLE);
                    Glide.with(context).load(msg).skipMemoryCache(true).diskCacheStrategy(CacheStrategies.IMAGE).into(((OtherMessageViewHolder) holder).imageView);
                } else {
                    ((OtherMessageViewHolder) holder).imageView.setVisibility(View.GONE);
                    ((OtherMessageViewHolder) holder).messageView.setVisibility(View.VISIBLE);
                    ((OtherMessageViewHolder) holder).messageView.setText(Html.fromHtml(msg));
                }
            } catch (JSONException e) {
                // As above, a failure leaves any unset views showing earlier content.
                Log.e("RecordedChatAdapter", e.getMessage());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Type 0 comes from messages whose userid differs from currentUserId or cannot be read,
        // and it gets the layout with a name and OwnMessageViewHolder. Type 1 gets the layout
        // without a name and OtherMessageViewHolder.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    LayoutIds2.chatMessageWithName, parent, false);
            viewHolder = new OwnMessageViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    LayoutIds2.chatMessage, parent, false);
            viewHolder = new OtherMessageViewHolder(view);
        }
        return viewHolder;
    }

    /**
     * Must be set before rows are laid out for the two layouts to split by sender as intended.
     */
    public void setCurrentUserId(int currentUserId) {
        this.currentUserId = currentUserId;
    }

    /**
     * Holder for the layout that includes a sender name. onCreateViewHolder creates it for view
     * type 0.
     */
    public static class OwnMessageViewHolder extends RecyclerView.ViewHolder {

        CardView card;
        PrivitiaTextView nameView, timeView, messageView;
        ImageView imageView;

        OwnMessageViewHolder(View view) {
            super(view);
            card = (CardView) view.findViewById(ViewIds.card);
            imageView = (ImageView) view.findViewById(ViewIds.chatImage);
            nameView = (PrivitiaTextView) view.findViewById(ViewIds.senderName);
            timeView = (PrivitiaTextView) view.findViewById(ViewIds.messageTime);
            messageView = (PrivitiaTextView) view.findViewById(ViewIds.messageText);
        }
    }

    /**
     * Holder for the layout with no name, created for view type 1. Binding sets only its time and
     * content.
     */
    public static class OtherMessageViewHolder extends RecyclerView.ViewHolder {

        CardView card;
        PrivitiaTextView timeView, messageView;
        ImageView imageView;


        OtherMessageViewHolder(View view) {
            super(view);
            card = (CardView) view.findViewById(ViewIds.card);
            imageView = (ImageView) view.findViewById(ViewIds.chatImage);
            timeView = (PrivitiaTextView) view.findViewById(ViewIds.messageTime);
            messageView = (PrivitiaTextView) view.findViewById(ViewIds.messageText);
        }
    }
}
