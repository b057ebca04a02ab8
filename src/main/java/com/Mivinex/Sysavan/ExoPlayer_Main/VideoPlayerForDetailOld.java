package com.Mivinex.Sysavan.ExoPlayer_Main;

/**
 * The video screen opened when the app is not set to its newer player (PPUConstants.Exoplayer2
 * false): it plays and closes the same way as VideoPlayerForDetail.
 */
public class VideoPlayerForDetailOld extends VideoPlayerForDetail {
}
