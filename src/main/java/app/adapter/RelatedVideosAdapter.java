/*
 * Shows a mixed list of related videos from a JSONArray in a RecyclerView, picking one of two card
 * layouts for each item from its "videoType" field. getItemViewType maps each item to 0 or 1,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills that
 * holder from the same JSON object and sets a tap handler. A tap on a lecture card logs an
 * analytics view event and plays the video through VideoUtils. A tap on any other card opens
 * VideoPlayerActivity with the item's key and id. The array given to setItems is the only data
 * source and is read again on every bind and on lecture-card taps.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.privitia.lecturecapturelib.utils.PrivitiaTextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.AppContext;
import app.catalog.VideoPlayerActivity;
import app.resources2.LayoutIds2;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.util.AppPrefs;
import app.util.DateUtils2;
import app.util.VideoUtils;

public class RelatedVideosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference as passed in; while it is null getItemCount reports 0, so nothing is
     * bound.
     */
    private JSONArray items;
    /**
     * Obtained once per adapter from the application context and shared by every lecture card's
     * tap handler.
     */
    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(AppContext.getContext());

    /**
     * Does not notify the RecyclerView, so the caller has to refresh the list after replacing the
     * array.
     */
    public void setItems(JSONArray items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.length() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 1 only when videoType is exactly "youtube". Any other string, or a missing key
        // or out-of-range position (JSONException), falls back to 0, the lecture layout.
        try {
            String videoType = ((JSONObject) items.get(position)).getString("videoType");
            if (videoType.equals("privitia")) {
                return 0;
            } else if (videoType.equals("youtube")) {
                return 1;
            }
        } catch (JSONException e) {

        }
        return 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        try {
            // The holder's class, chosen by onCreateViewHolder from the view type, decides which
            // branch binds.
            if (holder instanceof LectureVideoViewHolder) {
                final LectureVideoViewHolder viewHolder = (LectureVideoViewHolder) holder;
                final Context context = viewHolder.card.getContext();
                final String publicServerUrl = AppPrefs.getServerIp(context);

                // Both badges are hidden first because holders are recycled; without this a card
                // could keep a badge from its previous item.
                viewHolder.tapNToggleIcon.setVisibility(View.GONE);
                viewHolder.slideCountIcon.setVisibility(View.GONE);
                // Any failure here, such as a missing key or a value that is not an Integer, is
                // logged and leaves the badges hidden without stopping the rest of the bind.
                try {
                    if(((Integer) ((JSONObject) this.items.get(position)).get("tapNToggle")) > 0){
                        viewHolder.tapNToggleIcon.setVisibility(View.VISIBLE);
                    }
                    if(((Integer) ((JSONObject) this.items.get(position)).get("slideCount")) > 0){
                        viewHolder.slideCountIcon.setVisibility(View.VISIBLE);
                    }
                }catch (Exception e){
                    Log.e("RelatedVideosAdapter",e.getMessage());
                }

                // actualDuration is multiplied by 1000 before formatDuration, so 95 becomes 95000.
                // A missing key throws JSONException, which ends the whole bind at the outer
                // catch.
                Long videoDuration = ((Integer) ((JSONObject) this.items.get(position)).get("actualDuration")) * 1000L;
                viewHolder.durationText.setText(DateUtils2.formatDuration(videoDuration.intValue()));

                viewHolder.subjectText.setText(((JSONObject) this.items.get(position)).get("subjectName").toString());
                viewHolder.professorText.setText(((JSONObject) this.items.get(position)).get("professorName").toString());

                Number actualDuration = ((Number) ((JSONObject) this.items.get(position)).get("actualDuration"));

                String imagePrefix = null;
                // A nonzero ttid selects a thumbnail named after it, a full date-time and a topic
                // prefixed with the sequence number. For example, ttid 42 and seqNo 3 give
                // thumbnailPath + "42.jpg" and "<sequenceLabel> 3: <topic>".
                if (((Integer) ((JSONObject) this.items.get(position)).get("ttid")) != 0) {
                    imagePrefix = AppContext.getContext().getString(StringIds.thumbnailPath) + ((JSONObject) this.items.get(position)).get("ttid").toString() + ".jpg";
                    viewHolder.timeText.setText(DateUtils2.formatDateTime(((JSONObject) this.items.get(position)).get("startTime").toString()));
                    viewHolder.topicText.setText(AppContext.getContext().getString(StringIds.sequenceLabel) + " " + ((JSONObject) this.items.get(position)).get("seqNo").toString() + ": " + ((JSONObject) this.items.get(position)).get("topic").toString());
                    // Without a ttid, the thumbnail is looked up by fcid instead.
                } else {
                    // For example, fcid 7 gives thumbnailPath + "fc7.jpg"; this branch shows only
                    // the date and the bare topic.
                    imagePrefix = AppContext.getContext().getString(StringIds.thumbnailPath) + "fc" + ((JSONObject) this.items.get(position)).get("fcid").toString() + ".jpg";
                    viewHolder.timeText.setText(DateUtils2.formatDate(((JSONObject) this.items.get(position)).get("startTime").toString()));
                    viewHolder.topicText.setText(((JSONObject) this.items.get(position)).get("topic").toString());

                }

                viewHolder.viewsText.setText(((JSONObject) this.items.get(position)).get("views").toString() + " " +AppContext.getContext().getString(StringIds.viewsLabel));

                if (imagePrefix != null) {
                    // The full URL is the server address from AppPrefs followed by the path, e.g.
                    // server + thumbnailPath + "fc7.jpg"; the memory cache is skipped while every
                    // result is kept on disk.
                    Glide
                            .with(context)
                            .load(publicServerUrl + imagePrefix)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                            .into(viewHolder.thumbnail);
                }

                // The listener captures this bind's position and reads the item again when tapped.
                // It logs a VIEW_ITEM event tagged with institute, user type and the source
                // "Related-Videos", then passes the integer videoId as a long to
                // VideoUtils.playVideo.
                viewHolder.card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A missing videoId or topic throws JSONException, which is logged, and in
                        // that case no event is sent and nothing plays.
                        try {
                            Bundle bundle = new Bundle();
                            bundle.putString("Institute", AppPrefs.getInstituteId(AppContext.getContext()));
                            bundle.putString("UserType", AppPrefs.getUserType(AppContext.getContext()));
                            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(((JSONObject) items.get(position)).getString("videoId")));
                            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, ((JSONObject) items.get(position)).getString("topic"));
                            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "video");
                            bundle.putString("From", "Related-Videos");
                            analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM,bundle);
                            VideoUtils.playVideo(context, ((Integer) ((JSONObject) items.get(position)).get("videoId")).longValue(), 0);
                        } catch (JSONException e) {
                            Log.e("RelatedVideosAdapter", e.getMessage());
                        }
                    }
                });

            } else if (holder instanceof YoutubeVideoViewHolder) {
                // Its own try logs the exception with toString, so a missing title, description or
                // hqthumbnail stops this bind before it reaches the outer catch.
                try {
                    final YoutubeVideoViewHolder viewHolder = (YoutubeVideoViewHolder) holder;
                    final JSONObject video = (JSONObject) items.get(position);
                    final Context context = viewHolder.card.getContext();

                   viewHolder.titleText.setText(video.getString("title"));
                   viewHolder.descriptionText.setText(video.getString("description"));

                    // channel is optional: when it is absent the text view is hidden, and it is
                    // shown again when a recycled card gets an item that has one.
                    if (video.has("channel")) {
                        viewHolder.channelText.setText(video.getString("channel"));
                        viewHolder.channelText.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.channelText.setVisibility(View.GONE);
                    }

                   // hqthumbnail is loaded as given, without the server prefix that lecture
                   // thumbnails get.
                   Glide
                            .with(context)
                            .load(video.getString("hqthumbnail"))
                            .skipMemoryCache(true)
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                            .into(viewHolder.thumbnail);

                    // The item object is captured at bind time. A tap passes its videoId as the
                    // string extra "videoKey" and its numeric id as "videoKeyId"; if either is
                    // missing, the error is logged and no activity starts.
                    viewHolder.card.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                Intent intent = new Intent(context, VideoPlayerActivity.class);
                                intent.putExtra("videoKey", video.getString("videoId"));
                                intent.putExtra("videoKeyId", video.getInt("id"));
                                context.startActivity(intent);
                            } catch (JSONException e) {
                                Log.e("RelatedVideosAdapter", e.getMessage());
                            }
                        }
                    });
                } catch (JSONException e) {
                    Log.e("RelatedVideosAdapter", e.toString());
                }

            }
        } catch(JSONException e) {
            Log.e("RelatedVideosAdapter", e.getMessage());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // View type 0 inflates the lecture layout and every other value inflates the second
        // layout, so this has to stay in step with getItemViewType.
        if (viewType == 0) {
            final View layoutView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds2.itemLectureVideo, parent, false);
            viewHolder = new LectureVideoViewHolder(layoutView);
        } else {
            final View layoutView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds2.itemYoutubeVideo, parent, false);
            viewHolder = new YoutubeVideoViewHolder(layoutView);
        }
        return viewHolder;
    }

    /**
     * Holds the views of one lecture card, looked up once when the holder is created so that each
     * bind only sets their content.
     */
    public static class LectureVideoViewHolder extends RecyclerView.ViewHolder {
        CardView card;
        ImageView thumbnail;
        ImageView tapNToggleIcon;
        ImageView slideCountIcon;
        PrivitiaTextView subjectText;
        PrivitiaTextView professorText;
        PrivitiaTextView topicText;
        PrivitiaTextView timeText;
        PrivitiaTextView viewsText;
        PrivitiaTextView durationText;

        public LectureVideoViewHolder(View itemView) {
            super(itemView);
            card = itemView.findViewById(ViewIds.cardView);
            thumbnail = itemView.findViewById(ViewIds.thumbnail);
            tapNToggleIcon = itemView.findViewById(ViewIds.tapNToggleIcon);
            slideCountIcon = itemView.findViewById(ViewIds.slideIcon);
            ProgressBar watchedProgress = itemView.findViewById(ViewIds.watchedProgress);
            durationText = itemView.findViewById(ViewIds.durationText);
            topicText = itemView.findViewById(ViewIds.topicText);
            subjectText = itemView.findViewById(ViewIds.subjectText);
            professorText = itemView.findViewById(ViewIds.professorText);
            timeText = itemView.findViewById(ViewIds.timeText);
            viewsText = itemView.findViewById(ViewIds.viewsText);
        }
    }

    /**
     * Holds the views of one card for the second video type; its thumbnail comes from the
     * videoThumbnail id rather than the lecture layout's thumbnail id.
     */
    public static class YoutubeVideoViewHolder extends RecyclerView.ViewHolder {
        CardView card;
        ImageView thumbnail;
        PrivitiaTextView titleText;
        PrivitiaTextView descriptionText;
        PrivitiaTextView channelText;

        YoutubeVideoViewHolder(View itemView) {
            super(itemView);

            card = itemView.findViewById(ViewIds.cardView);
            thumbnail = itemView.findViewById(ViewIds.videoThumbnail);
            titleText = itemView.findViewById(ViewIds.titleText);
            descriptionText = itemView.findViewById(ViewIds.descriptionText);
            channelText = itemView.findViewById(ViewIds.channelText);
        }
    }
}
