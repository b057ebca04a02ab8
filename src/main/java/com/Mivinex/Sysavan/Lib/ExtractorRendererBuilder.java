package com.Mivinex.Sysavan.Lib;

import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.TrackRenderer;
import com.google.android.exoplayer.extractor.Extractor;
import com.google.android.exoplayer.extractor.ExtractorSampleSource;

/**
 * Renderers for a plain media file (mp4, mp3, webm, ts, adts) read with the given extractor: one
 * video and one audio renderer over the file's samples.
 */
public class ExtractorRendererBuilder implements DemoPlayer.RendererBuilder {

    private final Context context;
    private final String userAgent;
    private final Uri uri;
    private final TextView debugTextView;
    private final Extractor extractor;

    public ExtractorRendererBuilder(Context context, String userAgent, Uri uri, TextView debugTextView, Extractor extractor) {
        this.context = context;
        this.userAgent = userAgent;
        this.uri = uri;
        this.debugTextView = debugTextView;
        this.extractor = extractor;
    }

    @Override
    public void buildRenderers(DemoPlayer player, DemoPlayer.RendererBuilderCallback callback) {
        callback.onRenderers(String.valueOf(uri), null, renderers(new ExtractorSampleSource(uri, extractor)));
    }

    /** The player's renderers, by type: video and audio over one source, no text or metadata. */
    static TrackRenderer[] renderers(ExtractorSampleSource sampleSource) {
        TrackRenderer[] renderers = new TrackRenderer[DemoPlayer.RENDERER_COUNT];
        renderers[DemoPlayer.TYPE_VIDEO] = new MediaCodecVideoTrackRenderer(sampleSource);
        renderers[DemoPlayer.TYPE_AUDIO] = new MediaCodecAudioTrackRenderer(sampleSource, null, true, null, null, null);
        return renderers;
    }
}
