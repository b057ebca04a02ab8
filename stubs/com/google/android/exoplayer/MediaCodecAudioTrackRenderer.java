/*
 * Stand-in for ExoPlayer 1.x: the audio renderer, a part of the player's decoding engine, which is not
 * rebuilt. It keeps what it is built with.
 */
package com.google.android.exoplayer;

import android.os.Handler;
import com.google.android.exoplayer.audio.AudioCapabilities;
import com.google.android.exoplayer.drm.DrmSessionManager;

public class MediaCodecAudioTrackRenderer extends TrackRenderer {

    protected final SampleSource source;
    protected final DrmSessionManager drmSessionManager;
    protected final boolean playClearSamplesWithoutKeys;
    protected final Handler eventHandler;
    protected final EventListener eventListener;
    protected final AudioCapabilities audioCapabilities;

    public MediaCodecAudioTrackRenderer(SampleSource source, DrmSessionManager drmSessionManager,
                                        boolean playClearSamplesWithoutKeys, Handler eventHandler,
                                        EventListener eventListener, AudioCapabilities audioCapabilities) {
        this.source = source;
        this.drmSessionManager = drmSessionManager;
        this.playClearSamplesWithoutKeys = playClearSamplesWithoutKeys;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
        this.audioCapabilities = audioCapabilities;
    }

    /** Receives the renderer's events. */
    public interface EventListener {
    }
}
