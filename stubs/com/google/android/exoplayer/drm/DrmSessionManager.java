/* Stand-in for ExoPlayer 1.x: the DRM session manager handed to a renderer (the DRM engine is not rebuilt). */
package com.google.android.exoplayer.drm;

public interface DrmSessionManager {
}
