package com.Mivinex.Sysavan.Models.PNG;

import java.util.ArrayList;

public class TutorialsDataItem {
    private String subjectId;
    private String subjectName;
    private ArrayList<TutorialsItem> videos;

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setVideos(ArrayList<TutorialsItem> videos) {
        this.videos = videos;
    }
}
