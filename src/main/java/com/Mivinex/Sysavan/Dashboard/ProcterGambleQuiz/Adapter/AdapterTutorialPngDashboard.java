/*
 * Lists tutorial videos on a dashboard, showing at most count rows, and opens a video player when
 * a row is tapped. onCreateViewHolder inflates a row, and MyViewHolder caches its title and icon
 * views. onBindViewHolder sets the title and a click listener that passes the row's item and
 * position to redirect_to_player. That method writes shared playback state into the Singleton
 * instance, stops any picture-in-picture playback, and starts one of two player activities chosen
 * by PPUConstants.Exoplayer2.
 */
package com.Mivinex.Sysavan.Dashboard.ProcterGambleQuiz.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetail;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetailOld;
import com.Mivinex.Sysavan.Models.PNG.TutorialsItem;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utils;

import java.util.ArrayList;

public class AdapterTutorialPngDashboard extends RecyclerView.Adapter<AdapterTutorialPngDashboard.MyViewHolder> {

    private Context context;
    private ArrayList<TutorialsItem> tutorialsItems;
    /**
     * Upper bound on the number of rows; getItemCount compares it with the list size.
     */
    private int count;


    public AdapterTutorialPngDashboard(Context mContext, ArrayList<TutorialsItem> tutorialsItems, int count) {
        this.context = mContext;
        this.tutorialsItems = tutorialsItems;
        this.count = count;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTutorialtext;
        public ImageView ivTutorialIcon;

        public MyViewHolder(View view) {
            super(view);

            tvTutorialtext = view.findViewById(R.id.tvTutorialtext);
            ivTutorialIcon = view.findViewById(R.id.ivTutorialIcon);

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

            // The position is captured when the row is bound, so a tap opens whatever item sits at
            // that index of the list when it fires.
            holder.itemView.setOnClickListener(v -> redirect_to_player(tutorialsItems.get(position), position));

            holder.tvTutorialtext.setText(tutorialsItems.get(position).getVideoTitle());


        } catch (Exception e) {
            // Any exception while binding is only printed, so the row keeps any listener or text
            // that was set before the failure.
            e.printStackTrace();
        }

    }


    @Override
    public int getItemCount() {
        // Returns the smaller of count and the list size. With 7 items and count 4 it gives 4,
        // with 2 items and count 4 it gives 2, and an empty list gives 0 for any positive count.
        return tutorialsItems.size() >= count ? count : tutorialsItems.size() > 0 ? tutorialsItems.size() : 0;
    }


    private void redirect_to_player(TutorialsItem videoTutorialsItems, int video_postion) {
        if (videoTutorialsItems != null) {

            Singleton.getInstance().context = context;
            Singleton.getInstance().lpt_statsus = "1,1,1";

            String videoSrc = "";
            // A null or empty source leaves videoSrc as an empty string, so Uri.parse below never
            // receives null.
            if (videoTutorialsItems.getVideoSrc() != null && videoTutorialsItems.getVideoSrc().length() > 0) {
                videoSrc = videoTutorialsItems.getVideoSrc();
            }


            // Stop any video playing in picture-in-picture mode before opening the detail player
            Utils.stopMainVideoPlayerinPip(context);
            // Both branches add the same extras and differ only in the activity class. The key
            // content_id is put twice, and the later put replaces the earlier one, so the intent
            // carries the item's video id under that key.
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

            // These Singleton fields are written before startActivity. The chapter and subject
            // names and the chapter id are cleared, the position is the tapped row's adapter
            // position, and the service name is fixed.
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
