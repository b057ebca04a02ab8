package com.Mivinex.Sysavan.ExoPlayer_Main;

import com.google.android.exoplayer.drm.MediaDrmCallback;

/** Where the DRM session of a Widevine-protected video gets its keys: the video's id names them. */
public class WidevineTestMediaDrmCallback implements MediaDrmCallback {

    private final String videoId;

    public WidevineTestMediaDrmCallback(String videoId) {
        this.videoId = videoId;
    }
}
