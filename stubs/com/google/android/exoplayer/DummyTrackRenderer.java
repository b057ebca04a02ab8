/* Stand-in for ExoPlayer 1.x: the renderer that fills a slot that has no track. */
package com.google.android.exoplayer;

public final class DummyTrackRenderer extends TrackRenderer {
}
