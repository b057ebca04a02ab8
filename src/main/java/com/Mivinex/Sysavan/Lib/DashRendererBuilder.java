package com.Mivinex.Sysavan.Lib;

import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import com.google.android.exoplayer.audio.AudioCapabilities;
import com.google.android.exoplayer.drm.MediaDrmCallback;
import com.google.android.exoplayer.extractor.ExtractorSampleSource;
import com.google.android.exoplayer.util.Util;

/**
 * Renderers for a DASH stream whose keys (Widevine) come through drmCallback. Protected content
 * needs the platform's DRM, which came with API 18.
 */
public class DashRendererBuilder implements DemoPlayer.RendererBuilder {

    private final Context context;
    private final String userAgent;
    private final String url;
    private final MediaDrmCallback drmCallback;
    private final TextView debugTextView;
    private final AudioCapabilities audioCapabilities;

    public DashRendererBuilder(Context context, String userAgent, String url, MediaDrmCallback drmCallback,
                               TextView debugTextView, AudioCapabilities audioCapabilities) {
        this.context = context;
        this.userAgent = userAgent;
        this.url = url;
        this.drmCallback = drmCallback;
        this.debugTextView = debugTextView;
        this.audioCapabilities = audioCapabilities;
    }

    @Override
    public void buildRenderers(DemoPlayer player, DemoPlayer.RendererBuilderCallback callback) {
        if (drmCallback != null && Util.SDK_INT < 18) {
            callback.onRenderersError(new UnsupportedDrmException(UnsupportedDrmException.REASON_NO_DRM));
            return;
        }
        callback.onRenderers(url, null, ExtractorRendererBuilder.renderers(new ExtractorSampleSource(Uri.parse(url), null)));
    }
}
