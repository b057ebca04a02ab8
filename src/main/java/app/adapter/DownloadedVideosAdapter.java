/*
 * Shows a list of Lecture objects as cards in a RecyclerView and opens LectureActivity for the
 * card that is tapped. onCreateViewHolder inflates the shared video item layout, and the holder
 * looks up its views once. onBindViewHolder fills those views from the Lecture at that position,
 * chooses the thumbnail path by ttid and loads it with Glide from the stored server address. A tap
 * logs a view_item analytics event and then starts the activity with the video id.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppContext;
import app.image.CacheStrategies;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.privitia.lecturecapturelib.activities.LectureActivity;
import com.privitia.lecturecapturelib.models.Lecture;
import com.privitia.lecturecapturelib.utils.PrivitiaTextView;
import app.resources2.LayoutIds2;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.util.AppPrefs;
import app.util.DateUtils2;

import java.util.List;

public class DownloadedVideosAdapter extends RecyclerView.Adapter<DownloadedVideosAdapter.DownloadedVideoViewHolder> {

    /**
     * The caller's list is stored as given, not copied. It must not be null, because getItemCount
     * reads its size.
     */
    List<Lecture> lectures;
    /**
     * Overwritten with the card's context on every bind. The click listener reads this field when
     * tapped, so it uses the context from the latest bind.
     */
    private Context context;

    /**
     * Created once per adapter from the application context and shared by every card's click
     * listener.
     */
    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(AppContext.get());

    public DownloadedVideosAdapter(List<Lecture> lectures) {
        this.lectures = lectures;
    }

    @Override
    public void onBindViewHolder(DownloadedVideoViewHolder holder, int position) {
        context = holder.card.getContext();
        String thumbUrl;
        // The shared item layout has a status area that this list does not use, so it is hidden on
        // every bind, including rebinds of recycled holders.
        holder.statusView.setVisibility(View.GONE);
        holder.statusLayout.setVisibility(View.GONE);
        final String topic = lectures.get(position).getTopic();
        final String professor = lectures.get(position).getProfessorName();
        final String time = lectures.get(position).getStartTime();
        final String subject = lectures.get(position).getSubjectName();
        final int ttid = lectures.get(position).getTtid();
        final long videoId = lectures.get(position).getVideoId();
        lectures.get(position).getSessionId();
        lectures.get(position).getSubjectId();

        // assign values
        holder.subjectView.setText(subject);
        holder.professorView.setText(professor);
        // A positive ttid gives a numbered title, a date with the day, and a thumbnail named by
        // the id. For example, ttid 42 and seqNo 3 give the prefix string + "3: " + topic and the
        // path /download1/embedded/thumbnails/42.jpg. Zero or a negative ttid gives the plain
        // topic, a day-only date and the lecture's own thumbnail path.
        if (ttid > 0) {
            holder.topicView.setText(context.getString(StringIds.lectureNumberPrefix) + lectures.get(position).getSeqNo() + ": " + topic);
            holder.timeView.setText(DateUtils2.formatDateTimeWithDay(time));
            thumbUrl = "/download1/embedded/thumbnails/" + ttid + ".jpg";
        } else {
            holder.topicView.setText(topic);
            holder.timeView.setText(DateUtils2.formatDateTimeDayOnly(time));
            thumbUrl = lectures.get(position).getThumbnailUrl();
        }
        ImageView thumbImageView = holder.thumbnail;

        // Both branches produce a path relative to the server, and the stored server address is
        // prefixed here.
        String url = AppPrefs.getServerIp(AppContext.get()) + thumbUrl;
        // Glide skips its memory cache, so each bind loads through the CacheStrategies.IMAGE disk
        // strategy or the network.
        Glide.with(context).load(url).skipMemoryCache(true).diskCacheStrategy(CacheStrategies.IMAGE).into(thumbImageView);

        // on play video
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // videoId and topic were captured during this bind, so the event reports the
                // lecture shown on this card. The event is logged before the activity starts.
                Bundle bundle = new Bundle();
                bundle.putString("Institute", AppPrefs.getInstituteId(AppContext.get()));
                bundle.putString("UserType", AppPrefs.getUserType(AppContext.get()));
                bundle.putString("item_id", String.valueOf(videoId));
                bundle.putString("item_name", topic);
                bundle.putString("content_type", "video");
                bundle.putString("From", "Downloaded-Videos");
                analytics.logEvent("view_item", bundle);

                Intent intent = new Intent(context, LectureActivity.class);
                // The id is passed as a long extra under the key video_id.
                intent.putExtra("video_id", videoId);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public DownloadedVideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                LayoutIds2.videoItem, parent, false);
        return new DownloadedVideoViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.lectures.size();
    }

    public static class DownloadedVideoViewHolder extends RecyclerView.ViewHolder {

        CardView card;
        PrivitiaTextView topicView, subjectView, professorView, timeView;
        LinearLayout statusLayout;
        View statusView;
        ImageView thumbnail;

        DownloadedVideoViewHolder(View view) {
            super(view);
            // Views are looked up once per holder, so each bind only assigns values.
            card = (CardView) view.findViewById(ViewIds.card);
            professorView = (PrivitiaTextView) view.findViewById(ViewIds.professorName);
            timeView = (PrivitiaTextView) view.findViewById(ViewIds.startTime);
            thumbnail = (ImageView) view.findViewById(ViewIds.thumbnail);
            topicView = (PrivitiaTextView) view.findViewById(ViewIds.topic);
            subjectView = (PrivitiaTextView) view.findViewById(ViewIds.subjectName);
            statusView = view.findViewById(ViewIds.statusIndicator);
            statusLayout = (LinearLayout) view.findViewById(ViewIds.statusLayout);
        }
    }
}
