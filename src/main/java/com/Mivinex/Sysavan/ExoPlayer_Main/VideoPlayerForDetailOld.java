package com.Mivinex.Sysavan.ExoPlayer_Main;

/**
 * The learn screens' player when PPUConstants.Exoplayer2 is off. Both players play through the
 * same DemoPlayer here, so this is VideoPlayerForDetail under its other name (finishTask included).
 */
public class VideoPlayerForDetailOld extends VideoPlayerForDetail {
}
