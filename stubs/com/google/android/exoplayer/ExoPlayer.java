/*
 * Stand-in for ExoPlayer 1.x (com.google.android.exoplayer, served by no registry here; ExoPlayer 2 is a
 * different API). A player is a device: this holds only the playback states that the code reads.
 */
package com.google.android.exoplayer;

public interface ExoPlayer {

    int STATE_IDLE = 1;
    int STATE_PREPARING = 2;
    int STATE_BUFFERING = 3;
    int STATE_READY = 4;
    int STATE_ENDED = 5;
}
