package com.privitia.lecturecapturelib.exoplayer;

import android.content.Context;
import android.net.Uri;

/**
 * Renderers for chunked content: video and audio over the factory's source.
 */
public class ChunkRendererBuilder implements ExoPlayerHolder.RendererBuilder {

    private final Context context;
    private final String userAgent;
    private final String url;
    private final ChunkSourceFactory sourceFactory;

    public ChunkRendererBuilder(Context context, String userAgent, String url, ChunkSourceFactory sourceFactory) {
        this.context = context;
        this.userAgent = userAgent;
        this.url = url;
        this.sourceFactory = sourceFactory;
    }

    @Override
    public void buildRenderers(ExoPlayerHolder player) {
        player.onRenderers(Renderers.of(player, sourceFactory.createSource(Uri.parse(url)), true, null, 1.0f));
    }
}
