/*
 * Shows recently watched videos from a JSONArray of JSON objects as cards with a watch-progress
 * bar, and plays the video that is tapped. setItems only stores the array, and getItemCount
 * reports zero until an array is set. onBindViewHolder reads the fields for its position, derives
 * the progress and duration, chooses a thumbnail path by ttid and loads it with Glide from the
 * stored server address. A tap reads the same position again from the current array, logs a
 * view_item event and passes the video id to VideoUtils.playVideo.
 */
package app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppContext;
import app.image.CacheStrategies;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.privitia.lecturecapturelib.utils.PrivitiaTextView;
import app.resources2.LayoutIds2;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.util.AppPrefs;
import app.util.DateUtils2;
import app.util.VideoUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecentlyWatchedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setItems is called. Every bind and every tap reads from whichever array is stored
     * at that moment.
     */
    private JSONArray items;

    /**
     * Created once per adapter from the application context and shared by every card's click
     * listener.
     */
    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(AppContext.get());

    /**
     * Only replaces the reference. The caller must notify the adapter so that rows are bound
     * again.
     */
    public void setItems(JSONArray items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        if(items != null)
            return items.length();
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        String thumbUrl;
        final Context context;
        try {
            // This cast holds because onCreateViewHolder only ever creates
            // RecentlyWatchedViewHolder.
            context = ((RecentlyWatchedViewHolder) holder).card.getContext();
            String ip = AppPrefs.getServerIp(context);
            ((RecentlyWatchedViewHolder) holder).subjectView.setText(((JSONObject) items.get(position)).get("subjectName").toString());
            ((RecentlyWatchedViewHolder) holder).professorView.setText(((JSONObject) items.get(position)).get("professorName").toString());
            // Both values are read as Number and used through intValue, which drops any fraction.
            // A duration of 1200.9 counts as 1200.
            Number lastPosition = (Number) ((JSONObject) items.get(position)).get("lastPosition");
            Number actualDuration = (Number) ((JSONObject) items.get(position)).get("actualDuration");
            ((RecentlyWatchedViewHolder) holder).viewsView.setText(((JSONObject) items.get(position)).getString("views") + context.getString(StringIds.viewsSuffix));
            ((RecentlyWatchedViewHolder) holder).timeView.setText(DateUtils2.formatDateTimeWithDay(((JSONObject) items.get(position)).getString("startTime")));

            // This guards the division. With actualDuration 0 or less, the progress bar is reset
            // and the duration text cleared. Example: lastPosition 300 and actualDuration 1200 give
            // 25.0, shown as 25. The int product actualDuration * 1000 stays in range only while
            // actualDuration is below 2147484.
            if (actualDuration.intValue() > 0) {
                // calculate progress percentage
                float progress = lastPosition.intValue() * 100.0f / actualDuration.intValue();
                ((RecentlyWatchedViewHolder) holder).progressBar.setProgress((int) progress);
                ((RecentlyWatchedViewHolder) holder).durationView.setText(DateUtils2.formatDuration(actualDuration.intValue() * 1000));
            } else {
                ((RecentlyWatchedViewHolder) holder).progressBar.setProgress(0);
                ((RecentlyWatchedViewHolder) holder).durationView.setText("");
            }

            // The ttid value is cast to Integer and compared with zero. A nonzero ttid, for
            // example 42 with seqNo 3, gives thumbnailPath + "42.jpg" and a title of the lecture
            // label + " 3: " + topic. Zero switches to "fc" plus fcid, so fcid 7 gives
            // thumbnailPath + "fc7.jpg", and the title is the bare topic.
            if (((Integer) ((JSONObject) items.get(position)).get("ttid")) != 0) {
                thumbUrl = AppContext.get().getString(StringIds.thumbnailPath) + ((JSONObject) items.get(position)).get("ttid").toString() + ".jpg";
                ((RecentlyWatchedViewHolder) holder).topicView.setText(AppContext.get().getString(StringIds.lectureLabel) + " " + ((JSONObject) items.get(position)).get("seqNo").toString() + ": " + ((JSONObject) items.get(position)).get("topic").toString());
            } else {
                thumbUrl = AppContext.get().getString(StringIds.thumbnailPath) + "fc" + ((JSONObject) items.get(position)).get("fcid").toString() + ".jpg";
                ((RecentlyWatchedViewHolder) holder).topicView.setText(((JSONObject) items.get(position)).get("topic").toString());
            }

            // download and show thumbnail image
            if (thumbUrl != null) {
                // The stored server address is prefixed to the resource path. The memory cache is
                // skipped, so caching is left to the CacheStrategies.IMAGE disk strategy.
                Glide.with(context).load(ip + thumbUrl).skipMemoryCache(true).diskCacheStrategy(CacheStrategies.IMAGE).into(((RecentlyWatchedViewHolder) holder).thumbnail);
            }

            // on play video
            ((RecentlyWatchedViewHolder) holder).card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is fixed at bind time, but the item is fetched from items when the
                    // card is tapped. If the array was replaced, the tap uses the new array's
                    // entry at that index. A missing videoId or topic throws before logEvent, so
                    // neither the event nor playback happens; only the error is logged.
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString("Institute", AppPrefs.getInstituteId(AppContext.get()));
                        bundle.putString("UserType", AppPrefs.getUserType(AppContext.get()));
                        bundle.putString("item_id", String.valueOf(((JSONObject) items.get(position)).getString("videoId")));
                        bundle.putString("item_name", ((JSONObject) items.get(position)).getString("topic"));
                        bundle.putString("content_type", "video");
                        bundle.putString("From", "Recently-Watched");
                        analytics.logEvent("view_item", bundle);

                        // The id is read here as an Integer and widened to long for playback. The
                        // analytics id above reads the same field as a string.
                        VideoUtils.playVideo(context, ((Integer) ((JSONObject) items.get(position)).get("videoId")).longValue(), 0);
                    } catch (JSONException e) {
                        Log.e("RecentlyWatchedAdapter", e.getMessage());
                    }
                }
            });
        } catch (JSONException e) {
            // A missing field ends the bind at that point; the row is cleared and the error logged.
            RecentlyWatchedViewHolder h = (RecentlyWatchedViewHolder) holder;
            // Every view is reset, not only those after the failing field. A recycled holder would
            // otherwise keep an earlier item's text, progress, thumbnail and click listener.
            h.topicView.setText("");
            h.subjectView.setText("");
            h.professorView.setText("");
            h.timeView.setText("");
            h.viewsView.setText("");
            h.durationView.setText("");
            h.progressBar.setProgress(0);
            // Cancels any pending Glide load into this thumbnail and clears the image.
            Glide.with(h.card.getContext()).clear(h.thumbnail);
            // With the listener removed, tapping this failed row does nothing.
            h.card.setOnClickListener(null);
            Log.e("RecentlyWatchedAdapter", e.getMessage());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every position gets the same holder and the same videoItem
        // layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                LayoutIds2.videoItem, parent, false);
        RecentlyWatchedViewHolder viewHolder = new RecentlyWatchedViewHolder(view);
        return viewHolder;
    }

    public static class RecentlyWatchedViewHolder extends RecyclerView.ViewHolder {

        CardView card;
        PrivitiaTextView topicView, subjectView, professorView, timeView, viewsView, durationView;
        ImageView thumbnail;
        ProgressBar progressBar;

        public RecentlyWatchedViewHolder(View view) {
            super(view);
            // Views are looked up once per holder, so each bind only assigns values.
            card = (CardView) view.findViewById(ViewIds.card);
            thumbnail = (ImageView) view.findViewById(ViewIds.thumbnail);
            progressBar = (ProgressBar) view.findViewById(ViewIds.progressBar);
            topicView = (PrivitiaTextView) view.findViewById(ViewIds.topic);
            subjectView = (PrivitiaTextView) view.findViewById(ViewIds.subjectName);
            professorView = (PrivitiaTextView) view.findViewById(ViewIds.professorName);
            viewsView = (PrivitiaTextView) view.findViewById(ViewIds.viewCount);
            timeView = (PrivitiaTextView) view.findViewById(ViewIds.startTime);
            durationView = (PrivitiaTextView) view.findViewById(ViewIds.duration);
        }
    }
}
