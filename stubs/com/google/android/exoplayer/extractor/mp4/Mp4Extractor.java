/* Stand-in for ExoPlayer 1.x: the MP4 extractor (the parsing engine is not rebuilt). */
package com.google.android.exoplayer.extractor.mp4;

import com.google.android.exoplayer.extractor.Extractor;

public final class Mp4Extractor implements Extractor {
}
