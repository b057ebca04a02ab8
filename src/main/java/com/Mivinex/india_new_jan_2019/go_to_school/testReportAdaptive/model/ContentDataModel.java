/*
 * Holds one study content item as fifteen String fields, each with a setter and a getter: video
 * ids, title, faculty id and name, lecture time, rating, type, five file paths, language and like
 * status. Nothing is parsed, checked or converted; each value is stored and returned exactly as
 * given and is null until set. ChapterwiseDatum keeps a list of these items for each chapter.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model;

public class ContentDataModel{

    private String master_video_id;
    private String video_id;
    private String content_title;
    private String faculty_id;
    private String faculty_name;
    /**
     * The lecture time is kept as a raw string; no date parsing happens here, so any formatting or
     * comparison is left to the caller.
     */
    private String lecture_date_time;
    /**
     * The rating is a String, so a caller must parse it before doing any arithmetic with it.
     */
    private String video_rating;
    private String video_type;
    /**
     * Five separate paths are kept: general, PDF, web, mobile and tablet. This class does not
     * choose between them or fall back from one to another when a path is null.
     */
    private String file_path;
    private String pdf_path;
    private String web_file_path;
    private String mob_file_path;
    private String tab_file_path;
    private String language_id;
    /**
     * The like status is a String, not a boolean, so callers compare it against whatever text
     * values the source sends.
     */
    private String like_status;
    public void setMaster_video_id(String master_video_id){
        this.master_video_id = master_video_id;
    }
    public String getMaster_video_id(){
        return master_video_id;
    }
    public void setVideo_id(String video_id){
        this.video_id = video_id;
    }
    public String getVideo_id(){
        return video_id;
    }
    public void setContent_title(String content_title){
        this.content_title = content_title;
    }
    public String getContent_title(){
        return content_title;
    }
    public void setFaculty_id(String faculty_id){
        this.faculty_id = faculty_id;
    }
    public String getFaculty_id(){
        return faculty_id;
    }
    public void setFaculty_name(String faculty_name){
        this.faculty_name = faculty_name;
    }
    public String getFaculty_name(){
        return faculty_name;
    }
    public void setLecture_date_time(String lecture_date_time){
        this.lecture_date_time = lecture_date_time;
    }
    public String getLecture_date_time(){
        return lecture_date_time;
    }
    public void setVideo_rating(String video_rating){
        this.video_rating = video_rating;
    }
    public String getVideo_rating(){
        return video_rating;
    }
    public void setVideo_type(String video_type){
        this.video_type = video_type;
    }
    public String getVideo_type(){
        return video_type;
    }
    public void setFile_path(String file_path){
        this.file_path = file_path;
    }
    public String getFile_path(){
        return file_path;
    }
    public void setPdf_path(String pdf_path){
        this.pdf_path = pdf_path;
    }
    public String getPdf_path(){
        return pdf_path;
    }
    public void setWeb_file_path(String web_file_path){
        this.web_file_path = web_file_path;
    }
    public String getWeb_file_path(){
        return web_file_path;
    }
    public void setMob_file_path(String mob_file_path){
        this.mob_file_path = mob_file_path;
    }
    public String getMob_file_path(){
        return mob_file_path;
    }
    public void setTab_file_path(String tab_file_path){
        this.tab_file_path = tab_file_path;
    }
    public String getTab_file_path(){
        return tab_file_path;
    }
    public void setLanguage_id(String language_id){
        this.language_id = language_id;
    }
    public String getLanguage_id(){
        return language_id;
    }
    public void setLike_status(String like_status){
        this.like_status = like_status;
    }
    public String getLike_status(){
        return like_status;
    }
}
