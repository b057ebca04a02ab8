/*
 * Stand-in for ExoPlayer 1.x (com.google.android.exoplayer, served by no registry here; ExoPlayer 2 is a
 * different API). A player is a device: this holds only the playback state that the code reads and sets
 * (states, play-when-ready, the position sought to); it decodes and renders nothing, so the position
 * stays where it was sought to and the duration is unknown.
 */
package com.google.android.exoplayer;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.CopyOnWriteArrayList;

public interface ExoPlayer {

    int STATE_IDLE = 1;
    int STATE_PREPARING = 2;
    int STATE_BUFFERING = 3;
    int STATE_READY = 4;
    int STATE_ENDED = 5;

    long UNKNOWN_TIME = -1;

    interface Listener {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onPlayWhenReadyCommitted();

        void onPlayerError(ExoPlaybackException error);
    }

    /** What a player sends messages to, such as a renderer. */
    interface ExoPlayerComponent {
        void handleMessage(int messageType, Object message) throws ExoPlaybackException;
    }

    final class Factory {

        private Factory() {
        }

        public static ExoPlayer newInstance(int rendererCount, int minBufferMs, int minRebufferMs) {
            return new StatePlayer();
        }
    }

    void addListener(Listener listener);

    void removeListener(Listener listener);

    /** Prepares the renderers: the player goes to STATE_PREPARING, then (on the calling thread's looper) to STATE_READY. */
    void prepare(TrackRenderer... renderers);

    void setRendererEnabled(int index, boolean enabled);

    void sendMessage(ExoPlayerComponent target, int messageType, Object message);

    void blockingSendMessage(ExoPlayerComponent target, int messageType, Object message);

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    int getPlaybackState();

    void seekTo(long positionMs);

    long getCurrentPosition();

    long getDuration();

    int getBufferedPercentage();

    void stop();

    void release();

    /** The player's state, as the device reports it. */
    final class StatePlayer implements ExoPlayer {

        private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
        private final Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        private int state = STATE_IDLE;
        private boolean playWhenReady;
        private long positionMs;
        private int preparation;

        public void addListener(Listener listener) {
            listeners.add(listener);
        }

        public void removeListener(Listener listener) {
            listeners.remove(listener);
        }

        public void prepare(TrackRenderer... renderers) {
            final int thisPreparation = ++preparation;
            setState(STATE_PREPARING);
            handler.post(new Runnable() {
                public void run() {
                    if (thisPreparation == preparation && state == STATE_PREPARING) {
                        setState(STATE_READY);
                    }
                }
            });
        }

        /** Nothing is rendered here, so a renderer being on or off changes nothing. */
        public void setRendererEnabled(int index, boolean enabled) {
        }

        /** There is no playback thread here: the message is handled at once. */
        public void sendMessage(ExoPlayerComponent target, int messageType, Object message) {
            blockingSendMessage(target, messageType, message);
        }

        public void blockingSendMessage(ExoPlayerComponent target, int messageType, Object message) {
            try {
                target.handleMessage(messageType, message);
            } catch (ExoPlaybackException e) {
                for (Listener listener : listeners) {
                    listener.onPlayerError(e);
                }
            }
        }

        public void setPlayWhenReady(boolean playWhenReady) {
            if (this.playWhenReady != playWhenReady) {
                this.playWhenReady = playWhenReady;
                for (Listener listener : listeners) {
                    listener.onPlayerStateChanged(playWhenReady, state);
                }
            }
            for (Listener listener : listeners) {
                listener.onPlayWhenReadyCommitted();
            }
        }

        public boolean getPlayWhenReady() {
            return playWhenReady;
        }

        public int getPlaybackState() {
            return state;
        }

        public void seekTo(long positionMs) {
            this.positionMs = Math.max(0, positionMs);
        }

        public long getCurrentPosition() {
            return positionMs;
        }

        public long getDuration() {
            return UNKNOWN_TIME;
        }

        public int getBufferedPercentage() {
            return 0;
        }

        public void stop() {
            preparation++;
            setState(STATE_IDLE);
        }

        public void release() {
            preparation++;
            listeners.clear();
            state = STATE_IDLE;
        }

        private void setState(int state) {
            if (this.state != state) {
                this.state = state;
                for (Listener listener : listeners) {
                    listener.onPlayerStateChanged(playWhenReady, state);
                }
            }
        }
    }
}
