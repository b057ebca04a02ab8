/*
 * Shows lecture slide thumbnails with 1-based page numbers and highlights the selected one. Each
 * bind loads the image from the downloaded video's local slides folder when that file exists, and
 * otherwise from the server. Tapping a thumbnail moves the highlight, redraws all items and
 * reports the position to a SlideSelectListener. The context used for binding comes from
 * onCreateViewHolder, so binding relies on at least one holder having been created first.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.resources2.AppColors;
import app.resources2.DrawableRes;
import app.resources2.LayoutIds2;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.util.AppPrefs;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.privitia.lecturecapturelib.models.Slides;
import com.privitia.lecturecapturelib.models.VideoDownloadInfo;
import com.privitia.lecturecapturelib.utils.PrivitiaTextView;
import app.core.AppContext;

import java.io.File;
import java.util.List;

public class SlidesAdapter extends RecyclerView.Adapter<SlidesAdapter.SlideViewHolder> {
    private List<Slides> slides;
    private VideoDownloadInfo videoInfo;
    private SlideSelectListener listener;
    Context context;
    /**
     * -1 means no slide is highlighted; positions are 0-based.
     */
    int selectedPosition = -1;
    private long folderId;

    @Override
    public void onBindViewHolder(SlideViewHolder holder, final int position) {
        String serverIp = AppPrefs.getServerIp(AppContext.getContext());
        RequestBuilder<Drawable> glide;
        // Local images are tried only when download info exists and isDownloaded() returns 1; in
        // every other case the server URL is used.
        if (videoInfo != null && videoInfo.isDownloaded() == 1) {
            // The slides folder sits next to the downloaded file: the local path up to its last
            // slash, then slides_<folderId>/img_<embedId>.png.
            String url = videoInfo.getFilepathLocal().substring(0, videoInfo.getFilepathLocal().lastIndexOf("/") + 1)
                    + "slides_"+folderId+ File.separator +"img_" + slides.get(position).getEmbed_id() + ".png";
            // For an HLS playlist the directory is first stripped of a trailing "<folderId>/":
            // with local path /v/42/index.m3u8 and folderId 42, /v/42/ becomes /v/ and the image
            // is /v/slides_42/img_7.png for embed id 7.
            if (videoInfo.getFilepathLocal().endsWith(".m3u8")) {
                String dir = videoInfo.getFilepathLocal().substring(0, videoInfo.getFilepathLocal().lastIndexOf("/") + 1);
                String segment = folderId + "/";
                if (dir.endsWith("/" + segment) || dir.equals(segment))
                    dir = dir.substring(0, dir.length() - segment.length());
                url = dir + "slides_"+folderId+ File.separator +"img_" + slides.get(position).getEmbed_id() + ".png";
            }
            File localFile = new File(url);
            // The file is loaded directly when present; otherwise the remote URL is used even
            // though the video is downloaded.
            if (localFile.exists()) {
                glide = Glide.with(context).load(localFile);
            } else {
                // The remote URL is the server address, the slides path string, the file id, then
                // /img_<embedId>.png; the image is cached on disk and a placeholder shows while it
                // loads.
                serverIp += context.getString(StringIds.slidesPath) + slides.get(position).getFileid() + "/img_" + slides
                        .get(position).getEmbed_id() + ".png";
                glide = Glide.with(holder.thumbnail.getContext()).load(serverIp).placeholder(DrawableRes.slidePlaceholder).diskCacheStrategy(DiskCacheStrategy.ALL);
            }
        } else {
            serverIp += context.getString(StringIds.slidesPath) + slides.get(position).getFileid() + "/img_" + slides
                    .get(position).getEmbed_id() + ".png";
            glide = Glide.with(holder.thumbnail.getContext()).load(serverIp).placeholder(DrawableRes.slidePlaceholder).diskCacheStrategy(DiskCacheStrategy.ALL);
        }
        glide.into(holder.thumbnail);
        // Both branches set the background and the selected state, because holders are reused and
        // would otherwise keep another slide's highlight.
        if (position == selectedPosition) {
            holder.thumbnail.setSelected(true);
            holder.container.setBackgroundColor(context.getResources().getColor(AppColors.colorSelected));
        } else {
            holder.container.setBackgroundColor(context.getResources().getColor(AppColors.colorDefault));
            holder.thumbnail.setSelected(false);
        }
        int pageNumber = position + 1;
        holder.pageNumber.setText(String.valueOf(pageNumber));
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new selection redraws every item so the old highlight is cleared; reselecting
                // the same slide skips the redraw but still notifies the listener.
                if (selectedPosition != position) {
                    selectedPosition = position;
                    notifyDataSetChanged();
                }
                listener.onSlideSelected(position);
            }
        });
    }

    public interface SlideSelectListener {
        void onSlideSelected(int position);
    }

    public SlidesAdapter(SlideSelectListener listener, List<Slides> slides, VideoDownloadInfo videoInfo, long folderId) {
        this.listener = listener;
        this.slides = slides;
        this.videoInfo = videoInfo;
        this.folderId = folderId;
    }

    @Override
    public SlidesAdapter.SlideViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds2.slideItem, parent, false);
        SlidesAdapter.SlideViewHolder vh = new SlidesAdapter.SlideViewHolder(v);
        // Stores the context of the newly created item view; onBindViewHolder reads this field for
        // strings, colors and local Glide loads.
        context = v.getContext();
        return vh;
    }

    @Override
    public int getItemCount() {
        return slides.size();
    }

    /**
     * Only stores the position without redrawing; the caller must refresh the adapter for the
     * highlight to move.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public static class SlideViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        PrivitiaTextView pageNumber;
        LinearLayout container;

        public SlideViewHolder(View v) {
            super(v);
            thumbnail = (ImageView) v.findViewById(ViewIds.slideThumbnail);
            pageNumber = (PrivitiaTextView) v.findViewById(ViewIds.slideNumber);
            container = (LinearLayout) v.findViewById(ViewIds.slideContainer);
        }
    }
}
