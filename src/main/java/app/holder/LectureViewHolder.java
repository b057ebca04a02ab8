package app.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.resources2.ViewIds;

/**
 * A lecture (child) row of the lesson plan: its topic line, and the lecture's name, number,
 * professor, date, views, duration, how much was watched, and the icons of what it carries.
 */
public class LectureViewHolder extends RecyclerView.ViewHolder {

    public TextView topicText;
    public View lectureLayout;
    public TextView lectureNameText;
    public TextView lectureNumText;
    public TextView profNameText;
    public TextView lastUpdateText;
    public TextView viewsText;
    public TextView durationText;
    public TextView statusText;
    public ProgressBar watchProgress;
    public ImageView downloadedIcon;
    public ImageView documentsIcon;
    public ImageView noAudioIcon;
    public ImageView slidesIcon;
    public ImageView tapNToggleIcon;
    public ImageView thumbnail;

    public LectureViewHolder(View itemView) {
        super(itemView);
        topicText = itemView.findViewById(ViewIds.topicText);
        lectureLayout = itemView.findViewById(R.id.lecture_layout);
        lectureNameText = itemView.findViewById(R.id.lecture_name_text);
        lectureNumText = itemView.findViewById(R.id.lecture_num_text);
        profNameText = itemView.findViewById(R.id.prof_name_text);
        lastUpdateText = itemView.findViewById(R.id.last_update_text);
        viewsText = itemView.findViewById(ViewIds.viewsText);
        durationText = itemView.findViewById(ViewIds.durationText);
        statusText = itemView.findViewById(ViewIds.statusText);
        watchProgress = itemView.findViewById(ViewIds.watchedProgress);
        downloadedIcon = itemView.findViewById(R.id.downloaded_icon);
        documentsIcon = itemView.findViewById(R.id.documents_icon);
        noAudioIcon = itemView.findViewById(R.id.no_audio_icon);
        slidesIcon = itemView.findViewById(R.id.slides_icon);
        tapNToggleIcon = itemView.findViewById(ViewIds.tapNToggleIcon);
        thumbnail = itemView.findViewById(ViewIds.thumbnail);
    }
}
