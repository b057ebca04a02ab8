/*
 * Carries the details of one downloaded video or lecture note in a Serializable bean: identity and
 * labels, the lecture file name and extension, playback and download progress, and storage paths.
 * Each field is private and has its own getter and setter, with no validation or derived values,
 * so whatever a caller stores is returned unchanged. No serialVersionUID is declared, so Java
 * derives one from the class shape; adding, removing or retyping a field changes it, and instances
 * serialized before the change then fail to deserialize.
 */
package com.Mivinex.india_new_jan_2019.download.Model;

import java.io.Serializable;

/**
 *   Serializable details of a downloaded video or lecture note
 */
public class DownloadedDataModel implements Serializable {
    /*++++++++++++  GENERAL DETAILS ++++++++++++++
    * */

    private String video_title;
    private String video_downloaded_date;
    private String video_id;
    private String faculty_id;
    private String faculty_name;
    private String subject_id;
    private String dow_video_rating;
    private String video_master_id;
    private String video_langauge;
    private String video_langauge_code;
    /**
     * An int, so an instance built through the no-arg constructor holds 0 here until set, as do
     * is_custom_rack and downloadedBytes; every String field starts as null.
     */
    private int download_video_content_type;

    /*++++++++++++  FILE DETAILS ++++++++++++++
    * */
    private String lecture_file_name;
    /**
     * Kept apart from lecture_file_name; nothing in this class joins the two into a file name, so
     * that is left to the caller.
     */
    private String lecture_extension;

    /*++++++++++++  Video Details   ++++++++++++++
    * */

    private String video_played_sec; // to check last video play seen
    private String video_played_date; // to set last seen played date when to save
    private String downloadStatus;
    /**
     * A long, so byte counts past Integer.MAX_VALUE (about 2 GB) fit without overflow.
     */
    private long downloadedBytes;
    private String videoPath;

    /*++++++++++   pdf Details  ++++++++++++++
    * */

    private String pdfPath;

    /*++++++  Extra Details   ++++++++++++++++
    * */
    private String pdf_path_extension;
    private String subject_name;

    private int is_custom_rack;





    /**
     * Leaves every field at its Java default for filling through the setters. Java deserialization
     * does not run it, because it calls only the no-arg constructor of the nearest
     * non-serializable superclass, here Object.
     */
    public DownloadedDataModel() {

    }

    /**
     * Takes video_id first, ahead of video_title and video_downloaded_date, while all other
     * parameters follow field order. With this many adjacent String parameters, swapping two still
     * compiles, so check the order when adding a field. Every value is stored as passed, nulls
     * included.
     */
    public DownloadedDataModel(String video_id, String video_title, String video_downloaded_date, String faculty_id, String faculty_name, String subject_id, String dow_video_rating,
                               String video_master_id, String video_langauge, String video_langauge_code, int download_video_content_type, String lecture_file_name, String lecture_extension,
                               String video_played_sec, String video_played_date, String downloadStatus, long downloadedBytes, String videoPath, String pdfPath, String pdf_path_extension,
                               String subject_name, int is_custom_rack) {
        this.video_title = video_title;
        this.video_downloaded_date = video_downloaded_date;
        this.video_id = video_id;
        this.faculty_id = faculty_id;
        this.faculty_name = faculty_name;
        this.subject_id = subject_id;
        this.dow_video_rating = dow_video_rating;
        this.video_master_id = video_master_id;
        this.video_langauge = video_langauge;
        this.video_langauge_code = video_langauge_code;
        this.download_video_content_type = download_video_content_type;
        this.lecture_file_name = lecture_file_name;
        this.lecture_extension = lecture_extension;
        this.video_played_sec = video_played_sec;
        this.video_played_date = video_played_date;
        this.downloadStatus = downloadStatus;
        this.downloadedBytes = downloadedBytes;
        this.videoPath = videoPath;
        this.pdfPath = pdfPath;
        this.pdf_path_extension = pdf_path_extension;
        this.subject_name = subject_name;
        this.is_custom_rack = is_custom_rack;
    }

    public String getVideo_langauge_code() {
        return video_langauge_code;
    }

    public void setVideo_langauge_code(String video_langauge_code) {
        this.video_langauge_code = video_langauge_code;
    }

    public String getVideo_langauge() {
        return video_langauge;
    }

    public void setVideo_langauge(String video_langauge) {
        this.video_langauge = video_langauge;
    }

    public String getVideo_master_id() {
        return video_master_id;
    }

    public void setVideo_master_id(String video_master_id) {
        this.video_master_id = video_master_id;
    }

    public String getFaculty_name() {
        return faculty_name;
    }

    public void setFaculty_name(String faculty_name) {
        this.faculty_name = faculty_name;
    }

    public String getDow_video_rating() {
        return dow_video_rating;
    }

    public void setDow_video_rating(String dow_video_rating) {
        this.dow_video_rating = dow_video_rating;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getFaculty_id() {
        return faculty_id;
    }

    public void setFaculty_id(String faculty_id) {
        this.faculty_id = faculty_id;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getVideo_title() {
        return video_title;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }

    public String getVideo_downloaded_date() {
        return video_downloaded_date;
    }

    public void setVideo_downloaded_date(String video_downloaded_date) {
        this.video_downloaded_date = video_downloaded_date;
    }

    public int getDownload_video_content_type() {
        return download_video_content_type;
    }

    public void setDownload_video_content_type(int download_video_content_type) {
        this.download_video_content_type = download_video_content_type;
    }

    public String getLecture_extension() {
        return lecture_extension;
    }

    public void setLecture_extension(String lecture_extension) {
        this.lecture_extension = lecture_extension;
    }

    public String getLecture_file_name() {
        return lecture_file_name;
    }

    public void setLecture_file_name(String lecture_file_name) {
        this.lecture_file_name = lecture_file_name;
    }

    public String getVideo_played_sec() {
        return video_played_sec;
    }

    public void setVideo_played_sec(String video_played_sec) {
        this.video_played_sec = video_played_sec;
    }

    public String getVideo_played_date() {
        return video_played_date;
    }

    public void setVideo_played_date(String video_played_date) {
        this.video_played_date = video_played_date;
    }

    public String getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(String downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public long getDownloadedBytes() {
        return downloadedBytes;
    }

    public void setDownloadedBytes(long downloadedBytes) {
        this.downloadedBytes = downloadedBytes;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getPdfPath() {
        return pdfPath;
    }

    public void setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
    }

    public String getPdf_path_extension() {
        return pdf_path_extension;
    }

    public void setPdf_path_extension(String pdf_path_extension) {
        this.pdf_path_extension = pdf_path_extension;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public int getIs_custom_rack() {
        return is_custom_rack;
    }

    public void setIs_custom_rack(int is_custom_rack) {
        this.is_custom_rack = is_custom_rack;
    }
}
