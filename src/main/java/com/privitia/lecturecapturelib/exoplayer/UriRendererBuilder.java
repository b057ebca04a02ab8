package com.privitia.lecturecapturelib.exoplayer;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer.extractor.ExtractorSampleSource;
import com.google.android.exoplayer.extractor.mp4.Mp4Extractor;

/**
 * Renderers for a plain MP4 file at an address: video and audio over its samples.
 */
public class UriRendererBuilder implements ExoPlayerHolder.RendererBuilder {

    private final Context context;
    private final String userAgent;
    private final Uri uri;
    private final float speed;

    public UriRendererBuilder(Context context, String userAgent, Uri uri, float speed) {
        this.context = context;
        this.userAgent = userAgent;
        this.uri = uri;
        this.speed = speed;
    }

    @Override
    public void buildRenderers(ExoPlayerHolder player) {
        player.onRenderers(Renderers.of(player, new ExtractorSampleSource(uri, new Mp4Extractor()), true, null, speed));
    }
}
