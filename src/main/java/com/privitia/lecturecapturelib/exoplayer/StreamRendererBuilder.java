package com.privitia.lecturecapturelib.exoplayer;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer.audio.AudioCapabilities;
import com.google.android.exoplayer.extractor.ExtractorSampleSource;
import com.google.android.exoplayer.extractor.ts.TsExtractor;

/**
 * Renderers for an HLS stream (its MPEG-TS segments), online or downloaded to the device
 * (offline), at the given start speed when the player has none.
 */
public class StreamRendererBuilder implements ExoPlayerHolder.RendererBuilder {

    private final Context context;
    private final String userAgent;
    private final String url;
    private final float speed;
    private final boolean offline;

    public StreamRendererBuilder(Context context, String userAgent, String url, float speed, boolean offline) {
        this.context = context;
        this.userAgent = userAgent;
        this.url = url;
        this.speed = speed;
        this.offline = offline;
    }

    @Override
    public void buildRenderers(ExoPlayerHolder player) {
        AudioCapabilities audioCapabilities = new AudioCapabilities(new int[]{android.media.AudioFormat.ENCODING_PCM_16BIT}, 2);
        player.onRenderers(Renderers.of(player,
                new ExtractorSampleSource(Uri.parse(url), new TsExtractor(0, audioCapabilities)), true, audioCapabilities, speed));
    }
}
