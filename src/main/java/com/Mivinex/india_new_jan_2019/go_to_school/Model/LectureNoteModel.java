package com.Mivinex.india_new_jan_2019.go_to_school.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * A recent lecture of the Go-to-School dashboard: the recorded class with its subject, faculty and
 * date, where its video plays from, and its lecture notes.
 */
public class LectureNoteModel {

    private String subject_id;
    private String subject_name;
    private String color;
    private String is_custom_rack;
    private String master_video_id;
    private String container_video_id;
    private String video_id;
    private String title;
    private String faculty_id;
    private String faculty_name;
    private String lecture_date_time;
    private String lecture_date_time_ios;
    private String video_rating;
    private String video_type;
    private String video_path;
    private String content_type;
    private String web_file_path;
    private String mob_file_path;
    private String tab_file_path;
    private String language_id;
    private String language_name;
    private ArrayList<LectureNoteFileModel> fileModels;

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setIs_custom_rack(String is_custom_rack) {
        this.is_custom_rack = is_custom_rack;
    }

    public String getMaster_video_id() {
        return master_video_id;
    }

    public void setMaster_video_id(String master_video_id) {
        this.master_video_id = master_video_id;
    }

    public String getContainer_video_id() {
        return container_video_id;
    }

    public void setContainer_video_id(String container_video_id) {
        this.container_video_id = container_video_id;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFaculty_id(String faculty_id) {
        this.faculty_id = faculty_id;
    }

    public String getFaculty_name() {
        return faculty_name;
    }

    public void setFaculty_name(String faculty_name) {
        this.faculty_name = faculty_name;
    }

    public String getLecture_date_time() {
        return lecture_date_time;
    }

    public void setLecture_date_time(String lecture_date_time) {
        this.lecture_date_time = lecture_date_time;
    }

    public String getLecture_date_time_ios() {
        return lecture_date_time_ios;
    }

    public void setLecture_date_time_ios(String lecture_date_time_ios) {
        this.lecture_date_time_ios = lecture_date_time_ios;
    }

    public void setVideo_rating(String video_rating) {
        this.video_rating = video_rating;
    }

    public void setVideo_type(String video_type) {
        this.video_type = video_type;
    }

    public String getVideo_path() {
        return video_path;
    }

    public void setVideo_path(String video_path) {
        this.video_path = video_path;
    }

    public String getContent_type() {
        return content_type;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public void setWeb_file_path(String web_file_path) {
        this.web_file_path = web_file_path;
    }

    public void setMob_file_path(String mob_file_path) {
        this.mob_file_path = mob_file_path;
    }

    public void setTab_file_path(String tab_file_path) {
        this.tab_file_path = tab_file_path;
    }

    public void setLanguage_id(String language_id) {
        this.language_id = language_id;
    }

    public void setLanguage_name(String language_name) {
        this.language_name = language_name;
    }

    public ArrayList<LectureNoteFileModel> getFileModels() {
        return fileModels;
    }

    public void setFileModels(ArrayList<LectureNoteFileModel> fileModels) {
        this.fileModels = fileModels;
    }
}
