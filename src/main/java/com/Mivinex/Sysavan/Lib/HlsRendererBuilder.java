package com.Mivinex.Sysavan.Lib;

import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import com.google.android.exoplayer.audio.AudioCapabilities;
import com.google.android.exoplayer.extractor.ExtractorSampleSource;

/** Renderers for an HLS stream: the playlist at the URL is the source of the video and audio renderers. */
public class HlsRendererBuilder implements DemoPlayer.RendererBuilder {

    private final Context context;
    private final String userAgent;
    private final String url;
    private final TextView debugTextView;
    private final AudioCapabilities audioCapabilities;

    public HlsRendererBuilder(Context context, String userAgent, String url, TextView debugTextView,
                              AudioCapabilities audioCapabilities) {
        this.context = context;
        this.userAgent = userAgent;
        this.url = url;
        this.debugTextView = debugTextView;
        this.audioCapabilities = audioCapabilities;
    }

    @Override
    public void buildRenderers(DemoPlayer player, DemoPlayer.RendererBuilderCallback callback) {
        callback.onRenderers(url, null, ExtractorRendererBuilder.renderers(new ExtractorSampleSource(Uri.parse(url), null)));
    }
}
