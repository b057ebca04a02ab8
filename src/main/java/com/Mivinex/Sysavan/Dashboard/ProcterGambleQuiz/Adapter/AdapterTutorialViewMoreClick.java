/*
 * Shows a full list of tutorial videos and opens a video player when a row is tapped. It inflates
 * the same row layout as the dashboard list, hides the teacher name and time views, and binds only
 * the title. A tap passes the row's item and position to redirect_to_player. That method records
 * playback state in the Singleton instance, stops picture-in-picture playback, and starts the
 * player activity chosen by PPUConstants.Exoplayer2.
 */
package com.Mivinex.Sysavan.Dashboard.ProcterGambleQuiz.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetail;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetailOld;
import com.Mivinex.Sysavan.Models.PNG.VideosItem;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utils;

import java.util.ArrayList;

public class AdapterTutorialViewMoreClick extends RecyclerView.Adapter<AdapterTutorialViewMoreClick.MyViewHolder> {

    private Context context;

    /**
     * Backing list for the rows. Unlike the dashboard adapter, no count cap is applied to it.
     */
    ArrayList<VideosItem> videoTutorialsItems;


    public AdapterTutorialViewMoreClick(Context context, ArrayList<VideosItem> videoTutorialsItems) {
        this.context = context;
        this.videoTutorialsItems = videoTutorialsItems;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTeacherName, tvTime;
        public TextView tvTutorialtext;

        public MyViewHolder(View view) {
            super(view);
            tvTeacherName = view.findViewById(R.id.tvTeacherName);
            tvTime = view.findViewById(R.id.tvTime);
            tvTutorialtext = view.findViewById(R.id.tvTutorialtext);

            // These views are hidden with GONE once per holder, so they take no space in any row
            // this adapter creates.
            tvTeacherName.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);

        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_png_tutorial, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        try {

            // The position is fixed at bind time, and the item is looked up from the list when the
            // tap happens.
            holder.itemView.setOnClickListener(v -> redirect_to_player(videoTutorialsItems.get(position), position));

            holder.tvTutorialtext.setText(videoTutorialsItems.get(position).getVideoTitle());


        } catch (Exception e) {
            // Any exception while binding is only printed; parts already set on the row stay as
            // they are.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // Equivalent to the list size, so an empty list gives 0 rows.
        return videoTutorialsItems.size() > 0 ? videoTutorialsItems.size() : 0;
    }


    /**
     * Inside this method the parameter shadows the field of the same name, so videoTutorialsItems
     * here is the single tapped item, not the list.
     */
    private void redirect_to_player(VideosItem videoTutorialsItems, int video_postion) {
        if (videoTutorialsItems != null) {

            Singleton.getInstance().context = context;
            Singleton.getInstance().lpt_statsus = "1,1,1";

            String videoSrc = "";
            // A missing or empty source leaves an empty string, so Uri.parse never receives null.
            if (videoTutorialsItems.getVideoSrc() != null && videoTutorialsItems.getVideoSrc().length() > 0) {
                videoSrc = videoTutorialsItems.getVideoSrc();
            }


            // Stop any video playing in picture-in-picture mode before opening the detail player
            Utils.stopMainVideoPlayerinPip(context);
            // Both branches differ only in the activity class. The second content_id put replaces
            // the first, so the receiver gets the item's video id under that key.
            Intent intent = PPUConstants.Exoplayer2 ? new Intent(context, VideoPlayerForDetail.class).setData(Uri.parse(videoSrc)).putExtra("content_id", 3)
                    .putExtra("content_id", videoTutorialsItems.getVideoId())
                    .putExtra("is_recorded_session", true)
                    .putExtra("which_screen_lpt", "new_learn_flow")
                    .putExtra("icon_color", "")
                    .putExtra("content_type", 3) : new Intent(context, VideoPlayerForDetailOld.class)
                    .setData(Uri.parse(videoSrc))
                    .putExtra("content_id", 3)
                    .putExtra("content_id", videoTutorialsItems.getVideoId())
                    .putExtra("is_recorded_session", true)
                    .putExtra("which_screen_lpt", "new_learn_flow")
                    .putExtra("icon_color", "")
                    .putExtra("content_type", 3);

            // These Singleton fields are set before the activity starts. The names and chapter id
            // are cleared, the position is the tapped row's adapter position, and the
            // recent-watched flag is raised.
            Singleton.getInstance().video_chapter_name = "";
            Singleton.getInstance().video_postion = video_postion;
            Singleton.getInstance().video_subject_name = "";
            Singleton.getInstance().is_recent_watched_update = true;
            Singleton.getInstance().chapter_id = "";
            Singleton.getInstance().service_name = "Animation";
            Singleton.getInstance().subject_name = "";
            Singleton.getInstance().chapter_name = "";


            context.startActivity(intent);
        }
    }

}
