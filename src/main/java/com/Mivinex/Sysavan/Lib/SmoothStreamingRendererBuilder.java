package com.Mivinex.Sysavan.Lib;

import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import com.google.android.exoplayer.drm.MediaDrmCallback;
import com.google.android.exoplayer.extractor.ExtractorSampleSource;
import com.google.android.exoplayer.util.Util;

/**
 * Renderers for a SmoothStreaming stream whose keys (PlayReady) come through drmCallback.
 * Protected content needs the platform's DRM, which came with API 18.
 */
public class SmoothStreamingRendererBuilder implements DemoPlayer.RendererBuilder {

    private final Context context;
    private final String userAgent;
    private final String url;
    private final MediaDrmCallback drmCallback;
    private final TextView debugTextView;

    public SmoothStreamingRendererBuilder(Context context, String userAgent, String url,
                                          MediaDrmCallback drmCallback, TextView debugTextView) {
        this.context = context;
        this.userAgent = userAgent;
        this.url = url;
        this.drmCallback = drmCallback;
        this.debugTextView = debugTextView;
    }

    @Override
    public void buildRenderers(DemoPlayer player, DemoPlayer.RendererBuilderCallback callback) {
        if (drmCallback != null && Util.SDK_INT < 18) {
            callback.onRenderersError(new UnsupportedDrmException(UnsupportedDrmException.REASON_NO_DRM));
            return;
        }
        // The stream's manifest lies under the URL's "/Manifest".
        String manifestUrl = url.endsWith("/Manifest") ? url : url + "/Manifest";
        callback.onRenderers(manifestUrl, null, ExtractorRendererBuilder.renderers(new ExtractorSampleSource(Uri.parse(manifestUrl), null)));
    }
}
