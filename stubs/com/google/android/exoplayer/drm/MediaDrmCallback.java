/* Stand-in for ExoPlayer 1.x: what a DRM session asks for provisioning and keys (the DRM engine is not rebuilt, so nothing asks). */
package com.google.android.exoplayer.drm;

public interface MediaDrmCallback {
}
