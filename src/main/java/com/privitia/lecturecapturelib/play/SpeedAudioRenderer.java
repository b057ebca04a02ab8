/*
 * Extends the ExoPlayer MediaCodec audio renderer only to carry a playback speed factor, given at
 * construction and replaced through setSpeed; nothing in this class reads the value itself.
 */
package com.privitia.lecturecapturelib.play;

import android.os.Handler;

import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.SampleSource;
import com.google.android.exoplayer.audio.AudioCapabilities;
import com.google.android.exoplayer.drm.DrmSessionManager;
import com.privitia.lecturecapturelib.exoplayer.ExoPlayerHolder;

public class SpeedAudioRenderer extends MediaCodecAudioTrackRenderer {

    /**
     * Package-private so VideoPlaybackView can read it directly in getAudioSpeed; the view writes
     * values from 0.5 to 2.0 through setSpeed when its speed spinner changes.
     */
    float speed;

    /**
     * @param source        The upstream source of media samples.
     * @param eventListener An {@link ExoPlayerHolder} to receive events related to the renderer.
     */
    public SpeedAudioRenderer(SampleSource source, DrmSessionManager drmSessionManager,
                              boolean playClearSamplesWithoutKeys, Handler eventHandler,
                              ExoPlayerHolder eventListener, AudioCapabilities audioCapabilities, float speed) {
        super(source, drmSessionManager, playClearSamplesWithoutKeys, eventHandler, eventListener, audioCapabilities);
        this.speed = speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

}
