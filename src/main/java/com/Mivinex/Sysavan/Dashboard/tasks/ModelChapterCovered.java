package com.Mivinex.Sysavan.Dashboard.tasks;

import java.util.ArrayList;

/**
 * The syllabus a test covers in one subject: the subject name and its chapters.
 */
public class ModelChapterCovered {
    private String subject_name;
    private ArrayList<ModelChapterList> chapterLists = new ArrayList<>();

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public ArrayList<ModelChapterList> getChapterLists() {
        return chapterLists;
    }

    public void setChapterLists(ArrayList<ModelChapterList> chapterLists) {
        this.chapterLists = chapterLists;
    }
}
