/* Stand-in for ExoPlayer 1.x: the video renderer, a part of the player's decoding engine, which is not rebuilt. It keeps its source. */
package com.google.android.exoplayer;

public class MediaCodecVideoTrackRenderer extends TrackRenderer {

    public static final int MSG_SET_SURFACE = 1;

    protected final SampleSource source;

    public MediaCodecVideoTrackRenderer(SampleSource source) {
        this.source = source;
    }
}
