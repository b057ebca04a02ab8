/*
 * Lists videos from a JSON array and pages in more as the user scrolls. The constructor attaches a
 * scroll listener when the RecyclerView uses a LinearLayoutManager. When the last visible row
 * comes within threshold of the end, the listener calls the LoadMoreListener once and sets
 * loading, which blocks further calls until resetLoading. Each card shows title, description, an
 * optional channel and a thumbnail, and a tap opens VideoPlayerActivity with the video's key and
 * numeric id.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.privitia.lecturecapturelib.utils.PrivitiaTextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.catalog.VideoPlayerActivity;
import app.image.CacheStrategies;
import app.resources2.Resources2;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private JSONArray videos;

    private LoadMoreListener loadMoreListener;
    /**
     * threshold is how many rows from the end trigger loading; totalCount and lastVisible are
     * refreshed on every scroll.
     */
    private int totalCount, threshold = 1, lastVisible;
    private boolean loading;

    @Override
    public int getItemCount() {
        // videos must be set through setVideos before the list lays out, since its length is read
        // directly here.
        return videos.length();
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type, so every holder is a VideoViewHolder.
        return 1;
    }

    public void setVideos(JSONArray videos) {
        this.videos = videos;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        try {
            final VideoViewHolder viewHolder = (VideoViewHolder)holder;
            final JSONObject video = (JSONObject)videos.get(position);
            final Context context = viewHolder.cardView.getContext();
            // title, description and hqthumbnail are required. If one is missing, the catch below
            // aborts the rest of this row's binding.
            viewHolder.titleView.setText(video.getString("title"));
            viewHolder.descriptionView.setText(video.getString("description"));
            if(video.has("channel")) {
                ((VideoViewHolder) holder).channelView.setText(video.getString("channel"));
                viewHolder.channelView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.channelView.setVisibility(View.GONE);
            }

            // The thumbnail value is a full address and is loaded as is, with no server prefix.
            Glide.with(context).load(video.getString("hqthumbnail"))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(CacheStrategies.DEFAULT)
                    .into(((VideoViewHolder) holder).thumbnail);
            viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(context, VideoPlayerActivity.class);
                        // Passes the string key and the numeric id; if either is missing, the tap
                        // is only logged.
                        intent.putExtra("videoKey", video.getString("videoId"));
                        intent.putExtra("videoKeyId", video.getInt("id"));
                        context.startActivity(intent);
                    } catch(JSONException jsE) {
                        Log.e("YoutubeAdapter", jsE.getMessage());
                    }
                }
            });
        } catch(JSONException jsE) {
            Log.e("YoutubeAdapter", jsE.toString());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(Resources2.LayoutIds2.videoItem, parent, false);
        return new VideoViewHolder(v);
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbnail;
        PrivitiaTextView titleView, descriptionView, channelView;
        CardView cardView;

        VideoViewHolder(View itemView) {
            super(itemView);
            cardView = (CardView) itemView.findViewById(Resources2.ViewIds.cardView);
            thumbnail = (ImageView)itemView.findViewById(Resources2.ViewIds.thumbnailImage);
            titleView = (PrivitiaTextView) itemView.findViewById(Resources2.ViewIds.titleText);
            descriptionView = (PrivitiaTextView) itemView.findViewById(Resources2.ViewIds.descriptionText);
            channelView = (PrivitiaTextView) itemView.findViewById(Resources2.ViewIds.channelText);
        }
    }

    /**
     * Call once a page has loaded; until then the scroll listener will not request more.
     */
    public void resetLoading() {
        loading = false;
    }

    public VideoAdapter(RecyclerView recyclerView) {

        // With any other layout manager no listener is attached, and paging never starts.
        if(recyclerView.getLayoutManager() instanceof LinearLayoutManager){

            final LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    totalCount = manager.getItemCount();
                    lastVisible = manager.findLastVisibleItemPosition();

                    // Loading triggers when the end is within threshold: with 20 items and the
                    // last visible at index 19, 20 <= 19+1 holds. loading is set even when no
                    // listener is registered, so resetLoading is still needed before the next
                    // request.
                    if (!loading && totalCount <= (lastVisible+threshold))
                    {
                        if (loadMoreListener!= null)
                            loadMoreListener.onLoadMore();
                        loading = true;
                    }
                }
            });
        }
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener){
        this.loadMoreListener = loadMoreListener;
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }
}
