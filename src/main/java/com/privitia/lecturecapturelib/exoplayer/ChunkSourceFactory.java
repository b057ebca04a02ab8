package com.privitia.lecturecapturelib.exoplayer;

import android.net.Uri;

import com.google.android.exoplayer.SampleSource;
import com.google.android.exoplayer.extractor.ExtractorSampleSource;
import com.google.android.exoplayer.extractor.mp4.Mp4Extractor;

/**
 * The samples of content delivered in MP4 chunks.
 */
public class ChunkSourceFactory {

    public SampleSource createSource(Uri uri) {
        return new ExtractorSampleSource(uri, new Mp4Extractor());
    }
}
