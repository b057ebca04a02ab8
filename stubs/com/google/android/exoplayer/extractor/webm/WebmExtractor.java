/* Stand-in for ExoPlayer 1.x: the WebM extractor (the parsing engine is not rebuilt). */
package com.google.android.exoplayer.extractor.webm;

import com.google.android.exoplayer.extractor.Extractor;

public final class WebmExtractor implements Extractor {
}
