/*
 * Turns video download status broadcasts into listener calls for a non-empty video id. Status 1
 * reports a progress percentage and status 2 reports a finished download.
 */
package com.Mivinex.Sysavan.BroadCastReciever_;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.Mivinex.Sysavan.Interface.VideoProgressListener;

public class VideoDownloadStatusBroadcastReceiver extends BroadcastReceiver {

    private VideoProgressListener videoProgressListener;

    /**
     * The listener may be null, and the onReceive checks then drop every event.
     */
    public VideoDownloadStatusBroadcastReceiver(VideoProgressListener videoProgressListener) {
        this.videoProgressListener = videoProgressListener;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // Only intents with the download status action are handled, and all others are ignored.
        if (intent != null && "com.mivinex.VideoDownloadStatus".equals(intent.getAction())) {
            // A missing status extra defaults to 0, which matches neither branch.
            int isDownloadSuccess = intent.getIntExtra("download_video_status", 0);
            String videoId = intent.getStringExtra("download_video_id");

            if (isDownloadSuccess == 1) {
                // A missing percentage is reported as 0.
                int percentage = intent.getIntExtra("percentage", 0);
                if (videoProgressListener != null && videoId != null && !videoId.isEmpty()) {
                    videoProgressListener.setPercentage(videoId, percentage);
                }
            }
            else if (isDownloadSuccess == 2){
                if (videoProgressListener != null && videoId != null && !videoId.isEmpty()) {
                    videoProgressListener.handleVideoDownloadSuccess(videoId);
                }
            }
        }

    }
}
