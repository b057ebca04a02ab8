package com.Mivinex.Sysavan.ExoPlayer_Main;

import com.google.android.exoplayer.drm.MediaDrmCallback;

/** Where the DRM session of a PlayReady-protected SmoothStreaming video gets its keys (the licence URL in the stream's own key request). */
public class SmoothStreamingTestMediaDrmCallback implements MediaDrmCallback {
}
