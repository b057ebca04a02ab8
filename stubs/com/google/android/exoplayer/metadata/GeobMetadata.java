/* Stand-in for ExoPlayer 1.x: the ID3 GEOB frame, named by its type (ID3 parsing is part of the engine, not rebuilt). */
package com.google.android.exoplayer.metadata;

public final class GeobMetadata {

    public static final String TYPE = "GEOB";
}
