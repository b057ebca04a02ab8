/*
 * Maps one video entry from JSON onto Java fields for Gson, together with a few fields the app
 * fills in itself. Each annotated field names its JSON key with @SerializedName. @Expose matters
 * only when Gson is built with excludeFieldsWithoutExposeAnnotation; in that case the unannotated
 * download status, percentage, subject name, subject id and custom-rack fields are skipped on both
 * reading and writing. Without that setting, Gson matches those fields by their Java names.
 * Everything else is plain getters and setters with no checks.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubjectVideo {
    /**
     * Not annotated; as an int it reads 0 until set, and Gson leaves it at 0 when the JSON has no
     * matching key.
     */
    private int downloadVideoStatus;
    /**
     * Like downloadVideoStatus, an int that stays 0 until set, with no range check, so values
     * outside 0 to 100 are stored as given.
     */
    private int percentage;
    /**
     * Starts null, and Gson leaves it null when other_language is missing from the JSON, so
     * getOtherLanguage can return null.
     */
    @SerializedName("other_language")
    @Expose
    private List<OtherLanguage> otherLanguage = null;
    @SerializedName("master_video_id")
    @Expose
    private String masterVideoId;
    @SerializedName("container_video_id")
    @Expose
    private String containerVideoId;
    @SerializedName("video_id")
    @Expose
    private String videoId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("faculty_id")
    @Expose
    private String facultyId;
    @SerializedName("faculty_name")
    @Expose
    private String facultyName;
    /**
     * Kept as the raw text from JSON; no date parsing happens here, and lecture_date_time_ios is a
     * separate field that is not derived from this one.
     */
    @SerializedName("lecture_date_time")
    @Expose
    private String lectureDateTime;
    @SerializedName("video_rating")
    @Expose
    private String videoRating;
    @SerializedName("video_type")
    @Expose
    private String videoType;
    /**
     * Several path fields are kept side by side; this class does not choose between them, so
     * callers pick the one they need.
     */
    @SerializedName("video_path")
    @Expose
    private String videoPath;
    @SerializedName("pdf_path")
    @Expose
    private String pdfPath;
    /**
     * The Java name is in snake case like its JSON key, so its accessors are getPdf_path_extension
     * and setPdf_path_extension.
     */
    @SerializedName("pdf_path_extension")
    @Expose
    private String pdf_path_extension;
    @SerializedName("web_file_path")
    @Expose
    private String webFilePath;
    @SerializedName("mob_file_path")
    @Expose
    private String mobFilePath;
    @SerializedName("tab_file_path")
    @Expose
    private String tabFilePath;
    @SerializedName("language_id")
    @Expose
    private String languageId;
    @SerializedName("language_name")
    @Expose
    private String languageName;
    @SerializedName("lecture_date_time_ios")
    @Expose
    private String lecture_date_time_ios;

    private String subject_name;
    private String subject_id;
    @SerializedName("entry_status")
    @Expose
    private String entry_status;
    @SerializedName("joined_at")
    @Expose
    private String joined_at;


    /**
     * An int here, starting at 0, while SchoolSubjectRecorded and SchoolSubjectSession keep a
     * field of the same name as a String, so copying between them needs a conversion.
     */
    private int is_custom_rack=0;

    public int getDownloadVideoStatus() {
        return downloadVideoStatus;
    }

    public void setDownloadVideoStatus(int downloadVideoStatus) {
        this.downloadVideoStatus = downloadVideoStatus;
    }

    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public String getMasterVideoId() {
        return masterVideoId;
    }

    public void setMasterVideoId(String masterVideoId) {
        this.masterVideoId = masterVideoId;
    }

    public String getContainerVideoId() {
        return containerVideoId;
    }

    public void setContainerVideoId(String containerVideoId) {
        this.containerVideoId = containerVideoId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFacultyId() {
        return facultyId;
    }

    public void setFacultyId(String facultyId) {
        this.facultyId = facultyId;
    }

    public String getFacultyName() {
        return facultyName;
    }

    public void setFacultyName(String facultyName) {
        this.facultyName = facultyName;
    }

    public String getLectureDateTime() {
        return lectureDateTime;
    }

    public void setLectureDateTime(String lectureDateTime) {
        this.lectureDateTime = lectureDateTime;
    }

    public String getVideoRating() {
        return videoRating;
    }

    public void setVideoRating(String videoRating) {
        this.videoRating = videoRating;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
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

    public String getWebFilePath() {
        return webFilePath;
    }

    public void setWebFilePath(String webFilePath) {
        this.webFilePath = webFilePath;
    }

    public String getMobFilePath() {
        return mobFilePath;
    }

    public void setMobFilePath(String mobFilePath) {
        this.mobFilePath = mobFilePath;
    }

    public String getTabFilePath() {
        return tabFilePath;
    }

    public void setTabFilePath(String tabFilePath) {
        this.tabFilePath = tabFilePath;
    }

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    /**
     * Returns the stored list itself, which may be null; see the field.
     */
    public List<OtherLanguage> getOtherLanguage() {
        return otherLanguage;
    }

    public String getLecture_date_time_ios() {
        return lecture_date_time_ios;
    }

    public void setLecture_date_time_ios(String lecture_date_time_ios) {
        this.lecture_date_time_ios = lecture_date_time_ios;
    }

    public void setOtherLanguage(List<OtherLanguage> otherLanguage) {
        this.otherLanguage = otherLanguage;
    }


    public String getPdf_path_extension() {
        return pdf_path_extension;
    }

    public void setPdf_path_extension(String pdf_path_extension) {
        this.pdf_path_extension = pdf_path_extension;
    }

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

    public int getIs_custom_rack() {
        return is_custom_rack;
    }

    public void setIs_custom_rack(int is_custom_rack) {
        this.is_custom_rack = is_custom_rack;
    }

    /**
     * Raw text from the entry_status key; no set of allowed values is checked here.
     */
    public String getEntry_status() {
        return entry_status;
    }

    public void setEntry_status(String entry_status) {
        this.entry_status = entry_status;
    }

    public String getJoined_at() {
        return joined_at;
    }

    public void setJoined_at(String joined_at) {
        this.joined_at = joined_at;
    }
}
