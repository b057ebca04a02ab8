package com.Mivinex.Sysavan.ExoPlayer_Main;

/**
 * One video opened from the search results (the chapter, subject and service set in Singleton
 * by the caller): VideoPlayerForDetail, with no list to go through.
 */
public class PlayerActivity_For_Single_Video extends VideoPlayerForDetail {
}
