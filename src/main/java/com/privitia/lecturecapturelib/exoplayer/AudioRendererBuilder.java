package com.privitia.lecturecapturelib.exoplayer;

import android.content.Context;
import android.net.Uri;

/**
 * Renderers for an audio-only lecture: one audio renderer over the factory's source.
 */
public class AudioRendererBuilder implements ExoPlayerHolder.RendererBuilder {

    private final Context context;
    private final String userAgent;
    private final String url;
    private final ExoSourceFactory sourceFactory;

    public AudioRendererBuilder(Context context, String userAgent, String url, ExoSourceFactory sourceFactory) {
        this.context = context;
        this.userAgent = userAgent;
        this.url = url;
        this.sourceFactory = sourceFactory;
    }

    @Override
    public void buildRenderers(ExoPlayerHolder player) {
        player.onRenderers(Renderers.of(player, sourceFactory.createSource(Uri.parse(url)), false, null, 1.0f));
    }
}
