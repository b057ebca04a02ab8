/* Stand-in for ExoPlayer 1.x: the ADTS extractor (the parsing engine is not rebuilt). */
package com.google.android.exoplayer.extractor.ts;

import com.google.android.exoplayer.extractor.Extractor;

public final class AdtsExtractor implements Extractor {
}
