/*
 * Stand-in for the YouTube Android Player API's YouTubePlayerView (the API is served by no
 * registry here). The real view draws a player run by the YouTube app's service; a player is a
 * device, so this one only keeps the player's state (video, position, playing, style) and reports
 * the events a loaded, playing video reports, on the main thread. It shows no picture.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    private final Handler main = new Handler(Looper.getMainLooper());

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        YouTubePlayer player = new Player();
        main.post(() -> listener.onInitializationSuccess(this, player, false));
    }

    private class Player implements YouTubePlayer {
        String videoId;
        int positionMillis;
        boolean playing, released;
        PlayerStyle style = PlayerStyle.DEFAULT;
        PlaylistEventListener playlistListener;
        PlayerStateChangeListener stateListener;
        PlaybackEventListener playbackListener;

        private void check() {
            if (released) throw new IllegalStateException("This YouTubePlayer has been released");
        }

        @Override
        public void loadVideo(String videoId, int timeMillis) {
            check();
            this.videoId = videoId;
            positionMillis = timeMillis;
            playing = true;
            main.post(() -> {
                if (stateListener != null) {
                    stateListener.onLoading();
                    stateListener.onLoaded(videoId);
                    stateListener.onVideoStarted();
                }
                if (playbackListener != null) playbackListener.onPlaying();
            });
        }

        @Override
        public void play() {
            check();
            playing = true;
            main.post(() -> {
                if (playbackListener != null) playbackListener.onPlaying();
            });
        }

        @Override
        public void release() {
            released = true;
            playing = false;
        }

        @Override
        public void setPlayerStyle(PlayerStyle style) {
            check();
            this.style = style;
        }

        @Override
        public void setPlaylistEventListener(PlaylistEventListener listener) {
            playlistListener = listener;
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            stateListener = listener;
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            playbackListener = listener;
        }
    }
}
