/*
 * Holds one tutorial video's id, title, source and thumbnail, with plain accessors and no checks.
 */
package com.Mivinex.Sysavan.Models.PNG;

public class TutorialsItem {

    private String videoSrc;

    /**
     * The only underscore-named field; its accessors are getVideo_thumb and setVideo_thumb, so
     * code that finds properties by getter name sees it as video_thumb.
     */
    private String video_thumb;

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

    public String getVideo_thumb() {
        return video_thumb;
    }

    public void setVideo_thumb(String video_thumb) {
        this.video_thumb = video_thumb;
    }
}
