/*
 * Binds a list of Lecture models to card rows showing topic, professor, formatted start time,
 * views, sequence number, duration, watch progress and flag icons, and loads each row's thumbnail
 * from the server. Tapping a card logs an analytics view event and starts playback of that
 * lecture's video. The list is held by reference and getItemCount reads its size directly, so a
 * caller that changes the list must notify the adapter itself.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.core.AppContext;
import app.util.AppPrefs;
import app.util.DateUtils2;
import app.util.VideoUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.privitia.lecturecapturelib.models.Lecture;
import com.privitia.lecturecapturelib.utils.PrivitiaTextView;

import java.util.List;

public class LectureAdapter extends RecyclerView.Adapter<LectureAdapter.LectureViewHolder> {


    /**
     * Refreshed from the holder on every bind and then read by the click listener, so it is null
     * until the first row has been bound.
     */
    private Context context;
    List<Lecture> lectures;
    /**
     * One analytics instance per adapter, obtained with the application context rather than a
     * view's context.
     */
    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(AppContext.getContext());

    public LectureAdapter(List<Lecture> lectures) {
        this.lectures = lectures;
    }

    @NonNull
    @Override
    public LectureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lecture, parent, false);
        return new LectureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LectureViewHolder holder, @SuppressLint("RecyclerView") int position) {

        context = holder.card.getContext();

        String topic = lectures.get(position).getTopic();
        String professorName = lectures.get(position).getProfessorName();
        String startTime = lectures.get(position).getStartTime();
        lectures.get(position).getSessionId();
        lectures.get(position).getSubjectId();
        int ttid = lectures.get(position).getTtid();
        final long videoId = lectures.get(position).getVideoId();
        int status = lectures.get(position).getStatus();
        float actualDuration = lectures.get(position).getActualDuration();
        float lastPosition = lectures.get(position).getLastPosition();
        // Percent of the lecture watched; it stays 0 when the duration is 0, which avoids a float
        // division that would give infinity or NaN. Example: lastPosition 30 and actualDuration
        // 120 give 25, drawn as progress 25.
        float watched = 0;

        if(actualDuration != 0)
            watched = (lastPosition * 100) / actualDuration;

        String formattedStartTime = DateUtils2.formatDateTimeWithDay(startTime);

        holder.topicText.setText(topic);
        holder.professorText.setText(professorName);
        holder.startTimeText.setText(formattedStartTime);
        holder.viewsText.setText(lectures.get(position).getViews() + context.getString(R.string.views));
        holder.seqNoText.setText(context.getString(R.string.lecture_number) + lectures.get(position).getSeqNo());
        // The cast applies to actualDuration before the multiply, so fractional seconds are
        // dropped first: 90.7 becomes 90, then 90000 milliseconds.
        holder.durationText.setText(DateUtils2.formatDuration((long) actualDuration * 1000));
        // Math.round(float) yields an int, so 33.5 becomes 34.
        holder.progressBar.setProgress(Math.round(watched));

        // Every flag sets visibility in both branches because holders are recycled; setting only
        // VISIBLE would leave a previous row's icon on this one. Only download status 2 shows the
        // download icon.
        if(lectures.get(position).getDownloadStatus() == 2) {
            holder.downloadIcon.setVisibility(View.VISIBLE);
        } else {
            holder.downloadIcon.setVisibility(View.GONE);
        }

        if(lectures.get(position).getDocumentCount() != 0) {
            holder.documentIcon.setVisibility(View.VISIBLE);
        } else {
            holder.documentIcon.setVisibility(View.GONE);
        }

        if(lectures.get(position).getNoaudio() != 0) {
            holder.audioIcon.setVisibility(View.VISIBLE);
        } else {
            holder.audioIcon.setVisibility(View.GONE);
        }

        if(lectures.get(position).getSlideCount() != 0) {
            holder.slideIcon.setVisibility(View.VISIBLE);
        } else {
            holder.slideIcon.setVisibility(View.GONE);
        }

        // Unlike the other counts, tap-and-toggle needs a value above 1, so a value of 1 keeps the
        // icon hidden.
        if(lectures.get(position).getTapNToggle() > 1) {
            holder.tapIcon.setVisibility(View.VISIBLE);
        } else {
            holder.tapIcon.setVisibility(View.GONE);
        }

        // Only status -6 reveals the status text; every other status hides it.
        if(status == -6) {
            holder.statusText.setVisibility(View.VISIBLE);
        } else {
            holder.statusText.setVisibility(View.GONE);
        }

        // The thumbnail address is built from the stored server address plus the lecture's ttid,
        // not its videoId.
        String url = AppPrefs.getServerIp(AppContext.getContext()) + "/download1/embedded/thumbnails/" + ttid + ".jpg";
        // The memory cache is skipped while the disk cache keeps all data, so each bind loads from
        // disk or from the network.
        Glide.with(context)
                .load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.thumbnail);

        // A new listener is set on every bind, replacing the one left by the holder's previous
        // row; videoId and topic are captured for the click.
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                bundle.putString("Institute", AppPrefs.getInstituteId(AppContext.getContext()));
                bundle.putString("UserType", AppPrefs.getUserType(AppContext.getContext()));
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID,  String.valueOf(videoId));
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, topic);
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "video");
                bundle.putString("From", "Lectures");
                // The event is logged before playback starts, tagged with institute, user type and
                // a fixed source of "Lectures".
                analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);

                VideoUtils.playVideo(context, videoId, 0);

            }
        });
    }

    @Override
    public int getItemCount() {
        return lectures.size();
    }

    /**
     * Caches the row's child views once per inflated layout so binding avoids repeated
     * findViewById lookups.
     */
    public static class LectureViewHolder extends RecyclerView.ViewHolder {
        CardView card;
        PrivitiaTextView topicText;
        PrivitiaTextView professorText;
        PrivitiaTextView startTimeText;
        PrivitiaTextView statusText;
        PrivitiaTextView viewsText;
        PrivitiaTextView seqNoText;
        PrivitiaTextView durationText;
        ImageView thumbnail;
        ImageView documentIcon;
        ImageView slideIcon;
        ImageView audioIcon;
        ImageView tapIcon;
        ImageView downloadIcon;
        ProgressBar progressBar;


        LectureViewHolder(View itemView) {
            super(itemView);
            // The casts assume item_lecture declares each id with these view types; a mismatch
            // fails here with ClassCastException when the row is created.
            card = (CardView)itemView.findViewById(R.id.card_view);
            topicText = (PrivitiaTextView)itemView.findViewById(R.id.lecture_topic);
            professorText = (PrivitiaTextView)itemView.findViewById(R.id.user_name);
            startTimeText = (PrivitiaTextView)itemView.findViewById(R.id.lecture_start_time);
            statusText = (PrivitiaTextView)itemView.findViewById(R.id.lecture_status);
            thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
            viewsText = (PrivitiaTextView) itemView.findViewById(R.id.views_count);
            documentIcon = (ImageView) itemView.findViewById(R.id.document_icon);
            slideIcon = (ImageView) itemView.findViewById(R.id.slide_icon);
            audioIcon = (ImageView) itemView.findViewById(R.id.no_audio_icon);
            tapIcon = (ImageView) itemView.findViewById(R.id.tap_n_toggle_icon);
            seqNoText = (PrivitiaTextView)itemView.findViewById(R.id.seq_no);
            progressBar = (ProgressBar)itemView.findViewById(R.id.watch_progress);
            ProgressBar downloadProgress = (ProgressBar)itemView.findViewById(R.id.download_progress);
            downloadIcon = (ImageView)itemView.findViewById(R.id.download_icon);
            durationText = (PrivitiaTextView)itemView.findViewById(R.id.duration);

        }
    }
}
