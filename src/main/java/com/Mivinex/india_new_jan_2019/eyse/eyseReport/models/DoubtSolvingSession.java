package com.Mivinex.india_new_jan_2019.eyse.eyseReport.models;

/**
 * A doubt solving session video of the exam preparation screen.
 */
public class DoubtSolvingSession {

    private String videoUrl;
    private String videoSource;
    private String subjectName;
    private String title;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoSource() {
        return videoSource;
    }

    public void setVideoSource(String videoSource) {
        this.videoSource = videoSource;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
