/* Stand-in for ExoPlayer 1.x: the samples of a media file read with an extractor (the loading engine is not rebuilt). It keeps what it reads from. */
package com.google.android.exoplayer.extractor;

import android.net.Uri;
import com.google.android.exoplayer.SampleSource;

public final class ExtractorSampleSource implements SampleSource {

    private final Uri uri;
    private final Extractor extractor;

    public ExtractorSampleSource(Uri uri, Extractor extractor) {
        this.uri = uri;
        this.extractor = extractor;
    }
}
