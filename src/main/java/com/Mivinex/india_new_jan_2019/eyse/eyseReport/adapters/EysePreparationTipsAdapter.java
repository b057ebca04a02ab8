/*
 * Shows a list of preparation tips as rows holding only the tip's title, and opens the tip's video
 * when a row is tapped. The constructor keeps the caller's list and context and reads a user id
 * from shared preferences. Each bind attaches a click listener that calls Playrecordedlecture with
 * that row's tip. A tip whose video source matches PPUConstants.Eyse_Video_Source goes to
 * YoutubeSessionPlayerActivity with an id cut from its URL. Any other tip goes to
 * VideoPlayerForDetail with its URL as the intent data.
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
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.models.TipsTrick;

import java.util.List;

public class EysePreparationTipsAdapter extends RecyclerView.Adapter<EysePreparationTipsAdapter.MyViewHolder> {

    private List<TipsTrick> tipsTrickModelList;
    private Context context;
    private String userId;

    /**
     * The context is kept for starting activities and must be an Activity for the non-YouTube
     * branch; the user id defaults to an empty string when no value is stored.
     */
    public EysePreparationTipsAdapter(Context context, List<TipsTrick> tipsTrickModelList) {
        this.context = context;
        this.tipsTrickModelList = tipsTrickModelList;
        this.userId = SharedPrefrences.getPreferences(context).getString(PPUConstants.USERID, "");
    }

    @NonNull
    @Override
    public EysePreparationTipsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.eyse_preparation_tips_trick_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final EysePreparationTipsAdapter.MyViewHolder holder, final int position) {
        // Any exception while binding is printed and the row keeps whatever the recycled view last
        // showed; a null list leaves the row unbound.
        try {
            if (tipsTrickModelList != null) {
                final TipsTrick tipsTrick = tipsTrickModelList.get(position);

                String tipstricks = tipsTrick.getTitle();
                holder.chapter_name.setText(tipstricks);
                // The tip is captured per bind, so a recycled holder always opens the tip bound to
                // it last; enableMute is passed as true and isAutoPlay as false.
                holder.root_layout.setOnClickListener(v -> Playrecordedlecture(tipsTrick, true, false));
            }
        } catch (Exception E) {
            E.printStackTrace();

        }
    }

    private void Playrecordedlecture(TipsTrick tipsTrickModel, Boolean enableMute, boolean isAutoPlay) {
        if (tipsTrickModel != null) {

            // The source check is case-insensitive; every source that does not match falls through
            // to the local player in the else branch.
            if (tipsTrickModel.getVideoSource().equalsIgnoreCase(PPUConstants.Eyse_Video_Source)) {
                String video_id = tipsTrickModel.getVideoUrl();
                if (video_id != null && video_id.contains("=")) {
                    // Keeps only the text between the first and second '=', up to any '&'. For
                    // example, "watch?v=abcdefghijk&t=30" gives "abcdefghijk".
                    String parts[] = video_id.split("=");
                    video_id = parts[1].split("&")[0];
                    Intent intent = new Intent(context, YoutubeSessionPlayerActivity.class);
                    intent.putExtra(PPUConstants.Session_title, tipsTrickModel.getTitle());
                    intent.putExtra(PPUConstants.Session_subject, tipsTrickModel.getSubjectName());
                    intent.putExtra(PPUConstants.Session_video_id, video_id);
                    context.startActivity(intent);
                } else if (video_id != null && video_id.length() >= 11) {
                    video_id = video_id.substring(video_id.length() - 11);
                    Intent intent = new Intent(context, YoutubeSessionPlayerActivity.class);
                    intent.putExtra(PPUConstants.Session_title, tipsTrickModel.getTitle());
                    intent.putExtra(PPUConstants.Session_subject, tipsTrickModel.getSubjectName());
                    intent.putExtra(PPUConstants.Session_video_id, video_id);
                    context.startActivity(intent);
                }

            } else {
                // The video URL is passed as the intent's data Uri rather than as an extra, and
                // "screen_name" is sent as a boolean true.
                Intent intent = new Intent(context, VideoPlayerForDetail.class);
                intent.setData(Uri.parse(tipsTrickModel.getVideoUrl()));
                intent.putExtra("screen_name", true);
                ((Activity) context).startActivityForResult(intent, 1);
            }


        }

    }


    @Override
    public int getItemCount() {
        // Reads the list directly, so the list passed to the constructor must not be null even
        // though binding checks for null.
        return tipsTrickModelList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView chapter_name;
        private RelativeLayout root_layout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            chapter_name = itemView.findViewById(R.id.chapter_name);
            // root_layout is looked up through com.torvirix.R, not the app's own R class used for
            // chapter_name.
            root_layout = itemView.findViewById(com.torvirix.R.id.root_layout);
        }
    }
}
