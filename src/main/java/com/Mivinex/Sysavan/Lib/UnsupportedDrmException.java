package com.Mivinex.Sysavan.Lib;

/**
 * Protected content that this device cannot play: reason REASON_NO_DRM (0) when the platform has
 * no DRM (before API 18), REASON_UNSUPPORTED_SCHEME (1) when it lacks the content's scheme.
 */
public class UnsupportedDrmException extends Exception {

    public static final int REASON_NO_DRM = 0;
    public static final int REASON_UNSUPPORTED_SCHEME = 1;

    public final int reason;

    public UnsupportedDrmException(int reason) {
        this.reason = reason;
    }
}
