/*
 * Carries one live-class record that Gson builds from a JSON object, matching each field to its
 * @SerializedName key. The getters and setters only read and write fields, with no checks or
 * derived values. Nested lists hold LeafRackInfo and QualificationsHighestLowest entries. Several
 * keys are typed Object or List<Object>, so their runtime types depend on what Gson found in the
 * JSON. Implementing Serializable lets a whole record be written with Java serialization, which
 * also walks the nested lists. Fields declared after the getters still map by key, because their
 * position in the class does not matter to Gson.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LiveClassData implements Serializable {

    /**
     * status is a primitive int, so a record whose JSON lacks "status" reads as 0, the same as an
     * explicit 0; alarmStatus follows the same rule.
     */
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("subject_id")
    @Expose
    private String subjectId;
    @SerializedName("subject_name")
    @Expose
    private String subjectName;
    /**
     * Stays null when the JSON has no "leaf_rack_info" key or carries null there, so callers of
     * getLeafRackInfo must handle null as well as an empty list.
     */
    @SerializedName("leaf_rack_info")
    @Expose
    private List<LeafRackInfo> leafRackInfo = null;
    @SerializedName("color")
    @Expose
    private String color;
    @SerializedName("is_custom_rack")
    @Expose
    private String isCustomRack;
    @SerializedName("master_class_id")
    @Expose
    private String masterClassId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("date_time")
    @Expose
    private String dateTime;
    @SerializedName("duration")
    @Expose
    private String duration;
    @SerializedName("faculty_name")
    @Expose
    private String facultyName;
    @SerializedName("faculty_code")
    @Expose
    private String facultyCode;
    @SerializedName("faculty_profile_pic")
    @Expose
    private String facultyProfilePic;
    @SerializedName("faculty_experience_years")
    @Expose
    private String facultyExperienceYears;
    /**
     * The same null rule as leafRackInfo applies when "qualifications_highest_lowest" is missing
     * or null.
     */
    @SerializedName("qualifications_highest_lowest")
    @Expose
    private List<QualificationsHighestLowest> qualificationsHighestLowest = null;
    @SerializedName("video_source")
    @Expose
    private String videoSource;
    /**
     * Because this field is typed Object, Gson stores whatever JSON value arrives. A string
     * becomes a String, a number becomes a Double (so 42 reads back as 42.0), true or false
     * becomes a Boolean, an object becomes a map and an array becomes a list. youtubeUrl and
     * youtubeObsKey follow the same rule.
     */
    @SerializedName("video_id")
    @Expose
    private Object videoId;
    @SerializedName("youtube_url")
    @Expose
    private Object youtubeUrl;
    @SerializedName("youtube_obs_key")
    @Expose
    private Object youtubeObsKey;
    @SerializedName("inhouse_teacher_url")
    @Expose
    private String inhouseTeacherUrl;
    @SerializedName("inhouse_student_url")
    @Expose
    private String inhouseStudentUrl;
    @SerializedName("inhouse_domain")
    @Expose
    private String inhouseDomain;
    @SerializedName("room_id")
    @Expose
    private String roomId;
    @SerializedName("icon")
    @Expose
    private String icon;
    /**
     * Kept as the raw text the server sent, like dateTime and duration; nothing here parses it
     * into a time, so any comparison between them has to parse first.
     */
    @SerializedName("current_server_time")
    @Expose
    private String currentServerTime;
    /**
     * The extension is stored apart from lectureNotes, and nothing in this class derives one from
     * the other, so the two are set independently.
     */
    @SerializedName("lecture_notes_extension")
    @Expose
    private String lectureNotesExtension;
    @SerializedName("alarm_status")
    @Expose
    private int alarmStatus;
    @SerializedName("session_type")
    @Expose
    private String sessionType;
    @SerializedName("session_id")
    @Expose
    private String sessionId;
    @SerializedName("wiziq_session_type")
    @Expose
    private String wiziqSessionType;

    @SerializedName("recording_url")
    @Expose
    private String recordingUrl;

    /**
     * A method may read presenterUrl even though the field is declared below; in Java, declaration
     * order only matters between field initializers.
     */
    public String getPresenterUrl() {
        return presenterUrl;
    }

    public void setPresenterUrl(String presenterUrl) {
        this.presenterUrl = presenterUrl;
    }

    @SerializedName("presenter_url")
    @Expose
    private String presenterUrl;

    public String getLecturePath() {
        return lecturePath;
    }

    public void setLecturePath(String lecturePath) {
        this.lecturePath = lecturePath;
    }

    @SerializedName("lecture_path")
    @Expose
    private String lecturePath;

    public String getLectureNotes() {
        return lectureNotes;
    }

    public void setLectureNotes(String lectureNotes) {
        this.lectureNotes = lectureNotes;
    }

    @SerializedName("lecture_notes")
    @Expose
    private String lectureNotes;

    public String getRecordingUrl() {
        return recordingUrl;
    }

    public void setRecordingUrl(String recordingUrl) {
        this.recordingUrl = recordingUrl;
    }

    public String getLectureNotesExtension() {
        return lectureNotesExtension;
    }

    public void setLectureNotesExtension(String lectureNotesExtension) {
        this.lectureNotesExtension = lectureNotesExtension;
    }

    /**
     * Each element follows the Object rule above, so a JSON array of objects comes back as a list
     * of maps, not as typed objects; the list is null when the key is absent.
     */
    public List<Object> getSessionDetail() {
        return sessionDetail;
    }

    public void setSessionDetail(List<Object> sessionDetail) {
        this.sessionDetail = sessionDetail;
    }

    @SerializedName("session_detail")
    @Expose
    private List<Object> sessionDetail = null;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * Returns the held list itself, so adding or removing entries through it changes this record.
     */
    public List<LeafRackInfo> getLeafRackInfo() {
        return leafRackInfo;
    }

    /**
     * Stores the caller's list without copying, so later changes to that list show through this
     * record.
     */
    public void setLeafRackInfo(List<LeafRackInfo> leafRackInfo) {
        this.leafRackInfo = leafRackInfo;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getIsCustomRack() {
        return isCustomRack;
    }

    public void setIsCustomRack(String isCustomRack) {
        this.isCustomRack = isCustomRack;
    }

    public String getMasterClassId() {
        return masterClassId;
    }

    public void setMasterClassId(String masterClassId) {
        this.masterClassId = masterClassId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getFacultyName() {
        return facultyName;
    }

    public void setFacultyName(String facultyName) {
        this.facultyName = facultyName;
    }

    public String getFacultyCode() {
        return facultyCode;
    }

    public void setFacultyCode(String facultyCode) {
        this.facultyCode = facultyCode;
    }

    public String getFacultyProfilePic() {
        return facultyProfilePic;
    }

    public void setFacultyProfilePic(String facultyProfilePic) {
        this.facultyProfilePic = facultyProfilePic;
    }

    public String getFacultyExperienceYears() {
        return facultyExperienceYears;
    }

    public void setFacultyExperienceYears(String facultyExperienceYears) {
        this.facultyExperienceYears = facultyExperienceYears;
    }

    public List<QualificationsHighestLowest> getQualificationsHighestLowest() {
        return qualificationsHighestLowest;
    }

    public void setQualificationsHighestLowest(List<QualificationsHighestLowest> qualificationsHighestLowest) {
        this.qualificationsHighestLowest = qualificationsHighestLowest;
    }

    public String getVideoSource() {
        return videoSource;
    }

    public void setVideoSource(String videoSource) {
        this.videoSource = videoSource;
    }

    public Object getVideoId() {
        return videoId;
    }

    public void setVideoId(Object videoId) {
        this.videoId = videoId;
    }

    public Object getYoutubeUrl() {
        return youtubeUrl;
    }

    public void setYoutubeUrl(Object youtubeUrl) {
        this.youtubeUrl = youtubeUrl;
    }

    public Object getYoutubeObsKey() {
        return youtubeObsKey;
    }

    public void setYoutubeObsKey(Object youtubeObsKey) {
        this.youtubeObsKey = youtubeObsKey;
    }

    public String getInhouseTeacherUrl() {
        return inhouseTeacherUrl;
    }

    public void setInhouseTeacherUrl(String inhouseTeacherUrl) {
        this.inhouseTeacherUrl = inhouseTeacherUrl;
    }

    public String getInhouseStudentUrl() {
        return inhouseStudentUrl;
    }

    public void setInhouseStudentUrl(String inhouseStudentUrl) {
        this.inhouseStudentUrl = inhouseStudentUrl;
    }

    public String getInhouseDomain() {
        return inhouseDomain;
    }

    public void setInhouseDomain(String inhouseDomain) {
        this.inhouseDomain = inhouseDomain;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCurrentServerTime() {
        return currentServerTime;
    }

    public void setCurrentServerTime(String currentServerTime) {
        this.currentServerTime = currentServerTime;
    }

    /**
     * 0 here can mean either a JSON 0 or a missing "alarm_status" key, since the primitive field
     * defaults to 0.
     */
    public int getAlarmStatus() {
        return alarmStatus;
    }

    public void setAlarmStatus(int alarmStatus) {
        this.alarmStatus = alarmStatus;
    }

    public String getSessionType() {
        return sessionType;
    }

    public void setSessionType(String sessionType) {
        this.sessionType = sessionType;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getWiziqSessionType() {
        return wiziqSessionType;
    }

    public void setWiziqSessionType(String wiziqSessionType) {
        this.wiziqSessionType = wiziqSessionType;
    }
}
