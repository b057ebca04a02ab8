/*
 * Lists doubt-solving sessions by title and subject and plays one when its row is tapped.
 * Playrecordedlecture picks the player by the session's video source: a source equal, ignoring
 * case, to PPUConstants.Eyse_Video_Source opens YoutubeSessionPlayerActivity with the title,
 * subject and a video id cut from the URL. Any other source opens VideoPlayerForDetail with the
 * URL as intent data. That second path casts the context to Activity, so the adapter must be built
 * with an Activity context.
 */
package com.Mivinex.india_new_jan_2019.eyse.eyseReport.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetail;
import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.eyse.YoutubeSessionPlayerActivity;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.models.DoubtSolvingSession;

import java.util.List;

public class EysePreparationDoubtSolvingAdapter extends RecyclerView.Adapter<EysePreparationDoubtSolvingAdapter.MyViewHolder> {

    private Context context;
    private List<DoubtSolvingSession> doubtSessionModelList;
    private String userId;

    public EysePreparationDoubtSolvingAdapter(Context context, List<DoubtSolvingSession> imageModelList) {
        this.context = context;
        this.doubtSessionModelList = imageModelList;
        userId = SharedPrefrences.getPreferences(context).getString(PPUConstants.USERID, "");
    }

    @NonNull
    @Override
    public EysePreparationDoubtSolvingAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.eyse_preparation_doubt_solving, parent, false);

        return new EysePreparationDoubtSolvingAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final EysePreparationDoubtSolvingAdapter.MyViewHolder holder, final int position) {


        // Exceptions during binding are printed and swallowed, so a row that fails, for example on
        // a position past the list end, keeps whatever its recycled holder showed before instead
        // of crashing the list.
        try {
            if (doubtSessionModelList != null) {

                final DoubtSolvingSession model = doubtSessionModelList.get(position);

                String chapterName = model.getTitle();
                String subjectName = model.getSubjectName();

                holder.chapter_name.setText(chapterName);
                holder.subject_name.setText(subjectName);

                // The model is captured per bind, so a recycled row plays the session it currently
                // shows.
                holder.root_layout.setOnClickListener(view -> {
                    Playrecordedlecture(model, true, false);
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void Playrecordedlecture(DoubtSolvingSession youtubeVideoModel, Boolean isLive, boolean chat_ready) {
        if (youtubeVideoModel != null) {
            // getVideoSource must be non-null, since equalsIgnoreCase is called on it.
            if (youtubeVideoModel.getVideoSource().equalsIgnoreCase(PPUConstants.Eyse_Video_Source)) {
                // The video id is the text after the first "=" up to any "&", so "watch?v=abc123"
                // gives "abc123". A URL with no "=" uses its last path segment, or the whole text.
                String videoUrl = youtubeVideoModel.getVideoUrl();
                int eqIndex = videoUrl.indexOf('=');
                String videoId = eqIndex >= 0 ? videoUrl.substring(eqIndex + 1) : Uri.parse(videoUrl).getLastPathSegment();
                if (videoId == null) videoId = videoUrl;
                int ampIndex = videoId.indexOf('&');
                if (ampIndex >= 0) videoId = videoId.substring(0, ampIndex);
                // The extracted id travels under PPUConstants.Session_video_id alongside title and
                // subject; no other part of the URL is passed.
                Intent intent = new Intent(context, YoutubeSessionPlayerActivity.class);
                intent.putExtra(PPUConstants.Session_title, youtubeVideoModel.getTitle());
                intent.putExtra(PPUConstants.Session_subject, youtubeVideoModel.getSubjectName());
                intent.putExtra(PPUConstants.Session_video_id, videoId);
                context.startActivity(intent);
            } else {
                // Other sources send the full URL as the intent data with screen_name set to true,
                // and start the player for a result with request code 1, which comes back to the
                // hosting Activity's onActivityResult.
                Intent intent = new Intent(context, VideoPlayerForDetail.class);
                intent.setData(Uri.parse(youtubeVideoModel.getVideoUrl()));
                intent.putExtra("screen_name", true);
                ((Activity) context).startActivityForResult(intent, 1);
            }
        }
    }


    @Override
    public int getItemCount() {
        // The list must be non-null here; it is read without a check.
        return doubtSessionModelList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView subject_name;
        private TextView chapter_name;
        private RelativeLayout root_layout;

        public MyViewHolder(View view) {
            super(view);

            subject_name = view.findViewById(R.id.subject_name);
            chapter_name = view.findViewById(R.id.chapter_name);

            // root_layout is found with an id from com.torvirix.R, not the app's R; this view is
            // the tap target set in onBindViewHolder.
            root_layout = view.findViewById(com.torvirix.R.id.root_layout);
        }

    }
}
