/* Stand-in for ExoPlayer 1.x: a renderer of one kind of track, handed to ExoPlayer.prepare (the decoding engine is not rebuilt). */
package com.google.android.exoplayer;

public abstract class TrackRenderer implements ExoPlayer.ExoPlayerComponent {

    public void handleMessage(int messageType, Object message) throws ExoPlaybackException {
    }
}
