/*
 * Holds one subject's display strings and its chapter list, which
 * BusinessUtility.getSubjectProgress walks to average chapter progress.
 */
package com.mellaren.sun.mivinex.business;

import java.util.ArrayList;

/**
 * This class is used to get and set the subjectwise details
 */
public class SubjectInfo {

    /**
     * Starts as null, unlike the other string fields; getSubjectProgress passes it to the
     * average-score lookup.
     */
    private String rackId;
    private String rack_name_id = "";
    private String subject_name = "";
    private String color_code = "";
    private String subIcon = "";

    public ArrayList<ChapterInfo> getChapters() {
        return chapters;
    }

    public void setChapters(ArrayList<ChapterInfo> chapters) {
        this.chapters = chapters;
    }

    /**
     * Starts as an empty list. getSubjectProgress divides by its size, so an empty list gives NaN
     * progress, and a null set through setChapters makes that method throw.
     */
    private ArrayList<ChapterInfo> chapters = new ArrayList<>();

    public String getSubIcon() {
        return subIcon;
    }

    public void setSubIcon(String subIcon) {

        this.subIcon = subIcon;
    }


    public String getRack_name_id() {
        return rack_name_id;
    }

    public void setRack_name_id(String rack_name_id) {
        this.rack_name_id = rack_name_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getColor_code() {
        return color_code;
    }

    public void setColor_code(String color_code) {
        this.color_code = color_code;
    }


    public String getRackId() {
        return rackId;
    }

    public void setRackId(String rackId) {
        this.rackId = rackId;
    }

}
