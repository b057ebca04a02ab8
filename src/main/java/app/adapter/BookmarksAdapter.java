/*
 * Shows a list of bookmarked video ranges, held in a JSONArray, as cards with name, topic,
 * formatted start time, clip duration and a thumbnail fetched from the configured server. Tapping
 * a card logs a "view_item" analytics event and starts playback of that video at the bookmark's
 * start position. The array is given once in the constructor and read by position on every bind.
 */
package app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.LayoutIds2;
import app.resources2.ViewIds;
import app.util.AppPrefs;
import app.util.DateUtils2;
import app.util.VideoUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.privitia.lecturecapturelib.utils.PrivitiaTextView;
import app.core.AppContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookmarksAdapter extends RecyclerView.Adapter<BookmarksAdapter.BookmarkViewHolder> {
    private JSONArray bookmarks;
    /**
     * Written by each BookmarkViewHolder constructor with its card's context, so it holds the
     * context of the most recently created holder and is set before any bind.
     */
    Context context;
    FirebaseAnalytics analytics;

    public class BookmarkViewHolder extends RecyclerView.ViewHolder {
        CardView card;
        PrivitiaTextView bookmarkName;
        PrivitiaTextView topic;
        PrivitiaTextView startTime;
        PrivitiaTextView duration;
        ImageView thumbnail;

        public BookmarkViewHolder(View v) {
            super(v);
            card = (CardView) v.findViewById(ViewIds.cardView);
            bookmarkName = (PrivitiaTextView) v.findViewById(ViewIds.bookmarkName);
            topic = (PrivitiaTextView) v.findViewById(ViewIds.topic);
            startTime = (PrivitiaTextView) v.findViewById(ViewIds.startTime);
            duration = (PrivitiaTextView) v.findViewById(ViewIds.duration);
            thumbnail = (ImageView) v.findViewById(ViewIds.thumbnail);
            context = card.getContext();
        }
    }


    /**
     * The bookmarks array is kept by reference and must not be null, since getItemCount reads its
     * length.
     */
    public BookmarksAdapter(JSONArray bookmarks) {
        this.analytics = FirebaseAnalytics.getInstance(AppContext.getContext());
        this.bookmarks = bookmarks;
    }

    @Override
    public void onBindViewHolder(BookmarkViewHolder holder, int position) {
        try {
            final JSONObject bookmark = (JSONObject) bookmarks.get(position);
            // An empty name hides the name line; the other branch makes it visible again, because
            // a recycled holder may have hidden it.
            if (bookmark.getString("bookmarkName").isEmpty())
                holder.bookmarkName.setVisibility(View.GONE);
            else {
                holder.bookmarkName.setVisibility(View.VISIBLE);
                String bookmarkName = bookmark.getString("bookmarkName");
                holder.bookmarkName.setText(bookmarkName);
            }
            holder.topic.setText(bookmark.getString("topic"));
            String startDate = bookmark.getString("startTime");
            String formattedDate = DateUtils2.formatDateTimeWithDay(startDate);
            holder.startTime.setText(formattedDate);

            // startPos and endPos are in seconds and are scaled to milliseconds before formatting:
            // startPos 30 and endPos 150 give 120, formatted from 120000.
            Long duration = bookmark.getLong("endPos") - bookmark.getLong("startPos");
            holder.duration.setText(DateUtils2.formatDuration(duration * 1000));

            int ttid = bookmark.getInt("ttid");
            // A positive ttid selects that thumbnail's image; zero or negative falls back to the
            // image named 0.jpg on the same path.
            String thumbnailUrl = ttid > 0 ? "/download1/embedded/thumbnails/" + ttid + ".jpg" : "/download1/embedded/thumbnails/0.jpg";
            ImageView thumbnailImageView = holder.thumbnail;
            String discomootUrl = AppPrefs.getServerIp(AppContext.getContext());
            Glide.with(context).load(discomootUrl + thumbnailUrl)
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(thumbnailImageView);
            // The listener captures this bookmark's object, so each bind replaces the one left by
            // a previous bookmark.
            holder.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The event bundle records institute, user type, video id, topic, content
                        // type and the screen the play came from, and it is sent before playback
                        // starts.
                        Bundle bundle = new Bundle();
                        bundle.putString("Institute", AppPrefs.getInstituteId(AppContext.getContext()));
                        bundle.putString("UserType", AppPrefs.getUserType(AppContext.getContext()));
                        bundle.putString("item_id", bookmark.getString("videoId"));
                        bundle.putString("item_name", (bookmark.getString("topic")));
                        bundle.putString("content_type", "video");
                        bundle.putString("From", "Subject-Bookmarks");
                        analytics.logEvent("view_item", bundle);
                        // Playback starts at startPos, read as an int, while the analytics bundle
                        // carries the same videoId as a string.
                        VideoUtils.playVideo(context, bookmark.getLong("videoId"), bookmark.getInt("startPos"));
                    } catch (JSONException e) {
                        Log.e("SubjectBookmarksAdapter", e.getMessage());
                    }
                }
            });
        } catch (JSONException e) {
            // A missing key aborts the bind after logging, leaving the rest of the card as it was.
            Log.e("SubjectBookmarksAdapter", e.getMessage());
        }
    }

    @Override
    public BookmarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds2.bookmarkItem, parent, false);
        return new BookmarkViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return bookmarks.length();
    }
}
