/* Stand-in for ExoPlayer 1.x: the source of media samples handed to a renderer (the decoding engine is not rebuilt). */
package com.google.android.exoplayer;

public interface SampleSource {
}
