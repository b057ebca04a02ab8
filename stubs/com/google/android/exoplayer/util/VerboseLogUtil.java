/* Replacement for ExoPlayer 1.x's VerboseLogUtil (served by no registry here): the switch for the player's verbose logs. */
package com.google.android.exoplayer.util;

public final class VerboseLogUtil {

    private static volatile boolean enableAllTags;

    public static void setEnableAllTags(boolean enable) {
        enableAllTags = enable;
    }

    public static boolean areAllTagsEnabled() {
        return enableAllTags;
    }
}
