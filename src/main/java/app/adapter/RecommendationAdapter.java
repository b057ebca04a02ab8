/*
 * Lists recommended videos held in a JSONArray as cards that show subject, professor, views, date,
 * duration and progress, and plays a video when its card is tapped. The array is supplied through
 * setItems, and an adapter with no array reports no rows. Each bind derives a progress percentage
 * and a formatted duration from the item's numbers, chooses the thumbnail path by ttid and loads
 * it through Glide from the stored server address. The tap handler reads the item again by
 * position, logs a view_item event tagged Recommendation and starts playback through VideoUtils.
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

public class RecommendationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as null. Binds and taps both read this array by position at the time they run.
     */
    private JSONArray items;

    /**
     * A single analytics instance, built from the application context and used by all card
     * listeners.
     */
    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(AppContext.get());

    /**
     * Stores the reference only. Nothing here tells the RecyclerView to refresh.
     */
    public void setItems(JSONArray items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        if (items != null)
            return items.length();
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        String thumbUrl;

        try {
            // The cast to RecommendationViewHolder is sound because onCreateViewHolder builds no
            // other holder type.
            final Context context = ((RecommendationViewHolder) holder).card.getContext();
            String ip = AppPrefs.getServerIp(context);
            ((RecommendationViewHolder) holder).subjectView.setText(((JSONObject) items.get(position)).get("subjectName").toString());
            ((RecommendationViewHolder) holder).professorView.setText(((JSONObject) items.get(position)).get("professorName").toString());
            // Taken as Number, then truncated by intValue. A lastPosition of 450.7 is used as 450.
            Number lastPosition = (Number) ((JSONObject) items.get(position)).get("lastPosition");
            Number actualDuration = (Number) ((JSONObject) items.get(position)).get("actualDuration");
            ((RecommendationViewHolder) holder).viewsView.setText(((JSONObject) items.get(position)).getString("views") + context.getString(StringIds.viewsSuffix));
            ((RecommendationViewHolder) holder).timeView.setText(DateUtils2.formatDateTimeWithDay(((JSONObject) items.get(position)).getString("startTime")));

            // Skipping non-positive durations avoids dividing by zero, and in that case the
            // progress bar and duration text are cleared. Example: lastPosition 450 of
            // actualDuration 900 gives 50. The int product actualDuration * 1000 overflows once
            // actualDuration reaches 2147484.
            if (actualDuration.intValue() > 0) {
                // calculate progress percentage
                float progress = lastPosition.intValue() * 100.0f / actualDuration.intValue();
                ((RecommendationViewHolder) holder).progressBar.setProgress((int)progress);
                ((RecommendationViewHolder) holder).durationView.setText(DateUtils2.formatDuration(actualDuration.intValue()*1000));
            } else {
                ((RecommendationViewHolder) holder).progressBar.setProgress(0);
                ((RecommendationViewHolder) holder).durationView.setText("");
            }

            // Casting ttid to Integer and checking it against zero selects the branch. ttid 15
            // with seqNo 2 yields thumbnailPath + "15.jpg" and the lecture label + " 2: " + topic.
            // ttid 0 yields thumbnailPath + "fc" + fcid + ".jpg", for example fc9.jpg for fcid 9,
            // with only the topic as the title.
            if (((Integer) ((JSONObject) items.get(position)).get("ttid")) != 0) {
                thumbUrl = AppContext.get().getString(StringIds.thumbnailPath) + ((JSONObject) items.get(position)).get("ttid").toString() + ".jpg";
                ((RecommendationViewHolder) holder).topicView.setText(AppContext.get().getString(StringIds.lectureLabel) + " " + ((JSONObject) items.get(position)).get("seqNo").toString() + ": " + ((JSONObject) items.get(position)).get("topic").toString());
            } else {
                thumbUrl = AppContext.get().getString(StringIds.thumbnailPath) + "fc" + ((JSONObject) items.get(position)).get("fcid").toString() + ".jpg";
                ((RecommendationViewHolder) holder).topicView.setText(((JSONObject) items.get(position)).get("topic").toString());
            }

            // download and show thumbnail image
            if (thumbUrl != null) {
                // The resource path is appended to the server address read from AppPrefs. Skipping
                // the memory cache leaves caching to the disk strategy in CacheStrategies.IMAGE.
                Glide.with(context).load(ip + thumbUrl).skipMemoryCache(true).diskCacheStrategy(CacheStrategies.IMAGE).into(((RecommendationViewHolder) holder).thumbnail);
            }

            // on play video
            ((RecommendationViewHolder) holder).card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only position is captured, so the tap fetches the entry at that index from
                    // the array current at tap time. If videoId or topic is missing, the exception
                    // comes before logEvent and playback, and only a log line results.
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString("Institute", AppPrefs.getInstituteId(AppContext.get()));
                        bundle.putString("UserType", AppPrefs.getUserType(AppContext.get()));
                        bundle.putString("item_id", String.valueOf(((JSONObject) items.get(position)).getString("videoId")));
                        bundle.putString("item_name", ((JSONObject) items.get(position)).getString("topic"));
                        bundle.putString("content_type", "video");
                        bundle.putString("From", "Recommendation");
                        analytics.logEvent("view_item", bundle);

                        // Playback receives videoId cast to Integer and widened to long. The
                        // analytics bundle holds the same value read as text.
                        VideoUtils.playVideo(context, ((Integer) ((JSONObject) items.get(position)).get("videoId")).longValue(),0);
                    } catch (JSONException e) {
                        Log.e("RecommendationAdapter", e.getMessage());
                    }
                }
            });
        } catch (JSONException e) {
            // Missing fields stop the bind where they occur; the row is cleared and the error logged.
            RecommendationViewHolder h = (RecommendationViewHolder) holder;
            // All views are reset because holders are reused. Without this, an earlier item's
            // text, progress bar, image and listener would remain on the failed row.
            h.topicView.setText("");
            h.subjectView.setText("");
            h.professorView.setText("");
            h.timeView.setText("");
            h.viewsView.setText("");
            h.durationView.setText("");
            h.progressBar.setProgress(0);
            // Stops any Glide request still targeting this thumbnail and empties it.
            Glide.with(h.card.getContext()).clear(h.thumbnail);
            // Dropping the listener makes a tap on this row do nothing.
            h.card.setOnClickListener(null);
            Log.e("RecommendationAdapter", e.getMessage());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // The viewType argument is not consulted, so all rows share the videoItem layout and one
        // holder class.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                LayoutIds2.videoItem, parent, false);
        RecommendationViewHolder viewHolder = new RecommendationViewHolder(view);
        return viewHolder;
    }

    public static class RecommendationViewHolder extends RecyclerView.ViewHolder {

        CardView card;
        PrivitiaTextView topicView, subjectView, professorView, timeView, viewsView, durationView;
        ImageView thumbnail;
        ProgressBar progressBar;

        public RecommendationViewHolder(View view) {
            super(view);
            // Each view is found once when the holder is created, and binds reuse these
            // references.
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
