/*
 * Holds one video's id, title and source. It has the same fields as TutorialsItem minus the
 * thumbnail, but the two types are unrelated, so neither can be passed where the other is
 * expected.
 */
package com.Mivinex.Sysavan.Models.PNG;

public class VideosItem {

    private String videoSrc;

    private String videoId;

    private String videoTitle;

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoSrc(String videoSrc) {
        this.videoSrc = videoSrc;
    }

    public String getVideoSrc() {
        return videoSrc;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoId() {
        return videoId;
    }
}
