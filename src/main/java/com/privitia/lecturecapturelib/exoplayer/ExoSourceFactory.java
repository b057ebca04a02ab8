package com.privitia.lecturecapturelib.exoplayer;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.exoplayer.SampleSource;
import com.google.android.exoplayer.extractor.ExtractorSampleSource;
import com.google.android.exoplayer.extractor.mp3.Mp3Extractor;

import java.io.File;

/**
 * The samples of an audio file: the local file at the given path when there is one, else the
 * address the player was given.
 */
public class ExoSourceFactory {

    private final String path;

    public ExoSourceFactory(String path) {
        this.path = path;
    }

    public SampleSource createSource(Uri uri) {
        Uri source = TextUtils.isEmpty(path) ? uri : Uri.fromFile(new File(path));
        return new ExtractorSampleSource(source, new Mp3Extractor());
    }
}
