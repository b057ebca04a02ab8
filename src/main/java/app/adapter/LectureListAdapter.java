/*
 * Binds an expandable list in which units are parent rows and lectures are child rows. Parent rows
 * show the unit name. Child rows show either a topic heading alone, for placeholder entries, or a
 * lecture card with progress, duration, status icons and a server thumbnail. Lecture taps go to
 * the LectureClickListener set through setClickListener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.privitia.lecturecapturelib.models.CourseChild;
import com.privitia.lecturecapturelib.models.CourseParent;

import java.util.List;

import app.core.AppContext;
import app.expandable.ExpandableRecyclerAdapter;
import app.expandable.model.ExpandableItem;
import app.holder.LectureViewHolder;
import app.holder.UnitViewHolder;
import app.image.CacheStrategies;
import app.resources2.Resources2;
import app.util.AppPrefs;
import app.util.DateUtils2;

public class LectureListAdapter extends ExpandableRecyclerAdapter<UnitViewHolder, LectureViewHolder> {


    public interface LectureClickListener {
        void onLectureClick(CourseChild courseChild);
    }
/**
 * Must be set before any lecture row is tapped, because the click handler calls it without a
 * check.
 */
LectureClickListener clickListener;
    LayoutInflater inflater;
    /**
     * Default constructor.
     *
     * @param context         The activity context.
     * @param itemList The items to be displayed.
     */
    public LectureListAdapter(Context context, List<ExpandableItem> itemList) {
        super(context, itemList);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindChildViewHolder(LectureViewHolder holder, int flatPosition, Object expandable) {
        // Child items are CourseChild models and parent items are CourseParent; any other type
        // fails these casts.
        final CourseChild lecture = (CourseChild) expandable;


        // The heading is a prefix, the topic id, a separator and the topic name, with prefix and
        // separator taken from string resources.
        holder.topicText.setText(context.getString(Resources2.StringIds.topicPrefix) + lecture.getTopicId() + context.getString(Resources2.StringIds.topicSeparator) + lecture.getTopicName());

        // A lecture id of 0 marks a topic-only entry, so only the heading shows.
        if(lecture.getLectureId()==0) {
            holder.lectureLayout.setVisibility(View.GONE);
            holder.topicText.setVisibility(View.VISIBLE);
        }
        else {
            // Among real lectures, the heading shows only on the first lecture of a topic, so each
            // topic is labeled once.
            if(lecture.isFirstElement())
                holder.topicText.setVisibility(View.VISIBLE);
            else
                holder.topicText.setVisibility(View.GONE);
            holder.lectureLayout.setVisibility(View.VISIBLE);
            holder.lectureNameText.setText(lecture.getLectureName());
            holder.lectureNumText.setText(context.getString(Resources2.StringIds.lectureNumberPrefix) + lecture.getLectureNum());
            holder.profNameText.setText(lecture.getProfName());
            holder.lastUpdateText.setText(DateUtils2.formatDateTimeWithDay(lecture.getLastUpdate()));
            holder.viewsText.setText(lecture.getViews() + context.getString(Resources2.StringIds.viewsLabel));
            float totalDuration = lecture.getActualDuration();
            float watchedDuration = lecture.getLastPosition();
            // Progress is the watched share in percent: 150 of 600 seconds gives 25. With zero
            // duration it stays 0 instead of dividing by zero.
            float percentWatched = 0;
            if(totalDuration != 0)
                percentWatched = (watchedDuration*100) / totalDuration;
            // Status 2 shows the downloaded icon. Both branches set visibility because rows are
            // reused.
            if(lecture.getDownloadStatus() == 2) {
                holder.downloadedIcon.setVisibility(View.VISIBLE);
            } else {
                holder.downloadedIcon.setVisibility(View.GONE);
            }
            holder.watchProgress.setProgress(Math.round(percentWatched));
            // The float is cast to long before scaling to milliseconds, so 600.7 seconds becomes
            // 600000.
            holder.durationText.setText(DateUtils2.formatDuration((long)totalDuration * 1000));

            if(lecture.getDocumentCount() != 0) {
                holder.documentsIcon.setVisibility(View.VISIBLE);
            } else {
                holder.documentsIcon.setVisibility(View.GONE);
            }
            if(lecture.getNoaudio() != 0) {
                holder.noAudioIcon.setVisibility(View.VISIBLE);
            } else {
                holder.noAudioIcon.setVisibility(View.GONE);
            }
            if(lecture.getSlideCount() != 0) {
                holder.slidesIcon.setVisibility(View.VISIBLE);
            } else {
                holder.slidesIcon.setVisibility(View.GONE);
            }
            // This icon needs a value above 1, while the other icons need any non-zero value.
            if(lecture.getTapNToggle() > 1) {
                holder.tapNToggleIcon.setVisibility(View.VISIBLE);
            } else {
                holder.tapNToggleIcon.setVisibility(View.GONE);
            }
            // The status label shows only for status -6.
            if(lecture.getStatus() != -6) {
                holder.statusText.setVisibility(View.GONE);
            } else {
                holder.statusText.setVisibility(View.VISIBLE);
            }
        }
        // This local context, taken from the row's own view, replaces the field of the same name
        // for the click handler and image load below.
        final Context context = holder.lectureLayout.getContext();
        // The listener is also set on topic-only rows, where the layout is hidden and cannot be
        // tapped.
        holder.lectureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onLectureClick(lecture);
            }
        });

        final ImageView thumbnail = holder.thumbnail;
        String serverIp = AppPrefs.getServerIp(AppContext.getInstance());
        // The thumbnail path uses the real lecture id, not getLectureId. It is requested for every
        // child row, including topic-only ones.
        Glide.with(context).load(serverIp + "/" + "download1/embedded/thumbnails/" + lecture.getRealLectureId() + ".jpg")
                .skipMemoryCache(true)
                .diskCacheStrategy(CacheStrategies.DEFAULT)
                .into(thumbnail);

    }

    @Override
    public void onBindParentViewHolder(UnitViewHolder holder, int flatPosition, Object expandable) {
        final CourseParent parent = (CourseParent) expandable;
        holder.unitNameText.setText(parent.getUnitName());
    }

    @Override
    public LectureViewHolder onCreateChildViewHolder(ViewGroup viewGroup) {
        View view = inflater.inflate(Resources2.LayoutIds2.lectureItem, viewGroup, false);
        return new LectureViewHolder(view);
    }

    @Override
    public UnitViewHolder onCreateParentViewHolder(ViewGroup viewGroup) {
        View view = inflater.inflate(Resources2.LayoutIds2.unitItem, viewGroup, false);
        return new UnitViewHolder(view);
    }

    public void setClickListener(LectureClickListener clk)
    {
        clickListener = clk;
    }

    public void onItemMove(int i, int i1) {

    }
}
