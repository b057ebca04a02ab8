package com.Mivinex.Sysavan.ExoPlayer_Main;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The recording of a scheduled live class, played as live: it starts where the class is now
 * ("start_time", yyyy-MM-dd HH:mm:ss, is when the class began) and cannot be sought; it pauses
 * and plays like the other players.
 */
public class VideoPlayerForDetailWithoutControl extends VideoPlayerForDetail {

    @Override
    protected boolean hasSeekControls() {
        return false;
    }

    @Override
    protected long startPosition(long savedPosition) {
        if (savedPosition > 0) {
            return savedPosition;
        }
        String startTime = getIntent().getStringExtra("start_time");
        if (startTime == null || startTime.isEmpty()) {
            return 0;
        }
        try {
            long started = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(startTime).getTime();
            return Math.max(0, System.currentTimeMillis() - started);
        } catch (ParseException e) {
            return 0;
        }
    }
}
