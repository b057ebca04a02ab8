/* Stand-in for ExoPlayer 1.x: the file data source (the loading engine is not rebuilt) and the error it reports. */
package com.google.android.exoplayer.upstream;

import java.io.IOException;

public final class FileDataSource {

    public static class FileDataSourceException extends IOException {
        public FileDataSourceException(IOException cause) {
            super(cause);
        }
    }
}
