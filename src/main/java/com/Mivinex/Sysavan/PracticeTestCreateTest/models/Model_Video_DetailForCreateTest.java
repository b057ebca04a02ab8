package com.Mivinex.Sysavan.PracticeTestCreateTest.models;

import java.io.Serializable;

/**
 * A suggested lecture of the expert advice.
 */
public class Model_Video_DetailForCreateTest implements Serializable {

    private String faculty_id;
    private String faculty_name;
    private String title;
    private String lecture_date_time;
    private String video_path;

    public void setFaculty_id(String faculty_id) {
        this.faculty_id = faculty_id;
    }

    public void setFaculty_name(String faculty_name) {
        this.faculty_name = faculty_name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLecture_date_time(String lecture_date_time) {
        this.lecture_date_time = lecture_date_time;
    }

    public void setVideo_path(String video_path) {
        this.video_path = video_path;
    }
}
