/*
 * Binds a list of flipped-lecture model objects to cards. Each card shows topic, professor, day,
 * watch progress, duration, view count and status icons, plus a Glide thumbnail. Cards whose item
 * reports isFirstElement also show the category title as a header, and all other cards hide it, so
 * a flat list reads as grouped. Binding derives watch progress from the last playback position and
 * the actual duration. A card tap logs a Firebase VIEW_ITEM event and then plays the video from
 * the start. setLectures must run before the RecyclerView asks for the item count.
 */
package app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.privitia.lecturecapturelib.models.FlippedLectureItem;
import com.privitia.lecturecapturelib.utils.PrivitiaTextView;

import java.util.List;

import app.core.AppContext;
import app.resources2.DrawableRes;
import app.resources2.LayoutIds2;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.util.AppPrefs;
import app.util.DateUtils2;
import app.util.StringUtils;
import app.util.VideoUtils;

public class FlippedLecturesAdapter extends RecyclerView.Adapter<FlippedLecturesAdapter.FlippedLectureViewHolder> {

    private List<FlippedLectureItem> lectures;

    public void setLectures(List<FlippedLectureItem> lectures) {
        this.lectures = lectures;
    }

    @Override
    public FlippedLectureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The analytics instance is refetched on every holder creation. The click listeners read
        // it through this shared field.
        analytics= FirebaseAnalytics.getInstance(AppContext.get());
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds2.flippedLectureItem, parent, false);
        return new FlippedLectureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FlippedLectureViewHolder holder, int position) {

        // The bound card's context is stored in a field that the click listener reads later. The
        // field therefore holds the context of the card bound most recently.
        context = holder.card.getContext();
        int categoryId = lectures.get(position).getCategoryId();
        final String categoryName = lectures.get(position).getCategoryTitle();
        final String topic = lectures.get(position).getTopic();
        String professorName = lectures.get(position).getProfessorName();
        final String startTime = lectures.get(position).getStartTime();
        final String thumbnail = lectures.get(position).getPicUrl();
        final int sessionId = lectures.get(position).getSessionId();
        final int subjectId = lectures.get(position).getSubjectId();
        final long videoId = lectures.get(position).getVideoId();
        int status = lectures.get(position).getStatus();
        String dayTimeString = DateUtils2.formatDateTimeDayOnly(startTime);
        float actualDuration = lectures.get(position).getActualDuration();
        float resumeDuration = lectures.get(position).getLastPosition();
        float previouslyWatchedPercentage = 0;
        // Progress is the last position as a percentage of the actual duration. For example, 300
        // of 1200 gives 25.0, which rounds to 25 on the bar. A zero duration leaves the value at 0
        // rather than producing NaN or Infinity from the division.
        if (actualDuration != 0) {
            previouslyWatchedPercentage = (resumeDuration * 100f) / actualDuration;
        }
        // Holders are recycled, so the header is explicitly hidden in the else branch. Otherwise a
        // header from an earlier row could stay visible.
        if (lectures.get(position).isFirstElement()) {
            holder.categoryHeader.setVisibility(View.VISIBLE);
            holder.categoryHeader.setText(StringUtils.toTitleCase(categoryName));
        }
        else{
            holder.categoryHeader.setVisibility(View.GONE);
        }
        holder.topicText.setText(topic);

        holder.professorText.setText(professorName);
        holder.startTimeText.setText(dayTimeString);
        holder.progressBar.setProgress(Math.round(previouslyWatchedPercentage));
        // The float duration is truncated to whole seconds before being converted to milliseconds.
        // For example, 90.7 becomes 90 and then 90000 ms.
        holder.durationText.setText(DateUtils2.formatDuration(Float.valueOf(actualDuration).longValue() * 1000));
        holder.lessonTag.setVisibility(View.GONE);
        // Shows the raw view count followed by the localized suffix string.
        holder.viewsText.setText(lectures.get(position).getViews() + context.getString(StringIds.viewsSuffix));
        // The tap icon appears only when getTapNToggle returns more than 1. Both branches set
        // visibility because views are reused.
        if(lectures.get(position).getTapNToggle()>1) {
            holder.tapIcon.setVisibility(View.VISIBLE);
        }
        else{
            holder.tapIcon.setVisibility(View.GONE);
        }
        // Only the status value -6 shows the badge, and every other value hides it.
        if(status == -6) {
            holder.statusBadge.setVisibility(View.VISIBLE);
        }
        else{
            holder.statusBadge.setVisibility(View.GONE);
        }
        // The download icon appears only for download status 2.
        if(lectures.get(position).getDownloadStatus()==2){
            holder.downloadIcon.setVisibility(View.VISIBLE);
        }
        else {
            holder.downloadIcon.setVisibility(View.GONE);
        }
        ImageView imageView = holder.thumbnail;
        String iconUrl = null;
        String serverIp = AppPrefs.getServerIp(AppContext.get());
        // A null picture URL clears any pending Glide request on this reused ImageView before
        // setting the default drawable. This keeps a late-loading image from an earlier row from
        // replacing the default.
        if (thumbnail != null) {
            iconUrl = thumbnail;
            Glide.with(context)
                    .load(serverIp + iconUrl)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        } else {
            Glide.with(context).clear(imageView);
            imageView.setImageResource(DrawableRes.defaultThumbnail);
        }

        // videoId and topic are final locals captured at bind time, so the event and playback use
        // the values this row was bound with.
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(videoId));
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, topic);
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "video");
                bundle.putString("Institute", AppPrefs.getInstituteId(AppContext.get()));
                bundle.putString("UserType", AppPrefs.getUserType(AppContext.get()));
                bundle.putString("From","Flipped-Lectures");
                analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
                // The last argument 0 starts playback at the beginning, even though a resume
                // position is known for the progress bar.
                VideoUtils.playVideo(context, videoId, 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        return lectures.size();
    }

    /**
     * Caches the views of one lecture card. Several of them are looked up by ids whose names
     * differ from the field names.
     */
    public static class FlippedLectureViewHolder extends RecyclerView.ViewHolder {

        CardView card;
        PrivitiaTextView categoryHeader;
        PrivitiaTextView topicText;
        PrivitiaTextView professorText;
        PrivitiaTextView viewsText;
        PrivitiaTextView startTimeText;
        PrivitiaTextView statusBadge;
        ImageView tapIcon;
        PrivitiaTextView lessonTag;
        ProgressBar progressBar;
        PrivitiaTextView durationText;
        ImageView thumbnail;
        ImageView downloadIcon;

        FlippedLectureViewHolder(View itemView) {
            super(itemView);
            card = itemView.findViewById(ViewIds.card);
            categoryHeader = itemView.findViewById(ViewIds.labelText);
            // The topic goes into the view whose id is titleText.
            topicText = itemView.findViewById(ViewIds.titleText);
            professorText = itemView.findViewById(ViewIds.professorText);
            startTimeText = itemView.findViewById(ViewIds.startTimeText);
            statusBadge = itemView.findViewById(ViewIds.statusBadge);
            thumbnail = itemView.findViewById(ViewIds.thumbnail);
            viewsText = itemView.findViewById(ViewIds.viewsText);
            tapIcon = itemView.findViewById(ViewIds.tapIcon);
            // lessonTag is found by the topicText id and is hidden on every bind.
            lessonTag = itemView.findViewById(ViewIds.topicText);
            progressBar = itemView.findViewById(ViewIds.progressBar);
            durationText = itemView.findViewById(ViewIds.durationText);
            downloadIcon = itemView.findViewById(ViewIds.downloadIcon);
        }
    }

    private Context context;
    FirebaseAnalytics analytics;

}
