/* Stand-in for ExoPlayer 1.x: the MP3 extractor (the parsing engine is not rebuilt). */
package com.google.android.exoplayer.extractor.mp3;

import com.google.android.exoplayer.extractor.Extractor;

public final class Mp3Extractor implements Extractor {
}
