package com.privitia.lecturecapturelib.exoplayer;

import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.SampleSource;
import com.google.android.exoplayer.TrackRenderer;
import com.google.android.exoplayer.audio.AudioCapabilities;
import com.privitia.lecturecapturelib.play.SpeedAudioRenderer;

/**
 * The renderers every builder hands the player: video (unless the content is audio only) and an
 * audio renderer whose speed the player's speed provider sets.
 */
final class Renderers {

    private Renderers() {
    }

    static TrackRenderer[] of(ExoPlayerHolder player, SampleSource source, boolean withVideo, AudioCapabilities audioCapabilities,
                                 float defaultSpeed) {
        TrackRenderer[] renderers = new TrackRenderer[ExoPlayerHolder.RENDERER_COUNT];
        if (withVideo) {
            renderers[ExoPlayerHolder.TYPE_VIDEO] = new MediaCodecVideoTrackRenderer(source);
        }
        renderers[ExoPlayerHolder.TYPE_AUDIO] = new SpeedAudioRenderer(source, null, true,
                player.getMainHandler(), player, audioCapabilities, player.getSpeed(defaultSpeed));
        return renderers;
    }
}
