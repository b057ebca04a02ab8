/* Stand-in for ExoPlayer 1.x: a media container parser. The parsing engine is not rebuilt; the extractors only name the format. */
package com.google.android.exoplayer.extractor;

public interface Extractor {
}
