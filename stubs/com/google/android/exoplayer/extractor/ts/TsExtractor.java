/* Stand-in for ExoPlayer 1.x: the MPEG-TS extractor (the parsing engine is not rebuilt); keeps what it is built with. */
package com.google.android.exoplayer.extractor.ts;

import com.google.android.exoplayer.audio.AudioCapabilities;
import com.google.android.exoplayer.extractor.Extractor;

public final class TsExtractor implements Extractor {

    private final long firstSampleTimestampUs;
    private final AudioCapabilities audioCapabilities;

    public TsExtractor(long firstSampleTimestampUs, AudioCapabilities audioCapabilities) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
        this.audioCapabilities = audioCapabilities;
    }
}
