/*
 * Describes one recorded lecture as a mutable bean holding identifying numbers and display text.
 * It also holds local state: a file path, a downloaded flag and a last-sync time. Each field has a
 * getter and setter and there is no other logic. Values pass in and out unchecked, so every rule
 * about valid values lives with the callers. No field carries Gson @Expose, and @Keep guards the
 * class and its field names against shrinking, which keeps name-based JSON mapping stable. On
 * construction every String is null, the flag is false and every number is zero.
 */
package com.privitia.lecturecapturelib.models;

import androidx.annotation.Keep;

@Keep
public class Video {
    /**
     * filePath, isDownloaded and lastSyncTimeInMillis are separate from the catalogue fields
     * below, and nothing here keeps them consistent. Setting isDownloaded to true leaves filePath
     * null unless it is set as well.
     */
    private String filePath;
    private boolean isDownloaded;
    /**
     * Stored as a long and zero until set, so a zero value cannot be told apart from a sync time
     * that was never recorded.
     */
    private long lastSyncTimeInMillis;
    private int videoId;
    private int ttid;
    private String sessionName;
    private int classroomId;
    private int sessionId;
    private String classroomName;
    /**
     * startTime and endTime are kept as raw Strings; this class neither parses them nor checks
     * their order, so any comparison or duration math must parse them first.
     */
    private String startTime;
    private String topic;
    private String institute;
    /**
     * active, noaudio, tapNToggle and status are ints with no range checks; whatever the source
     * provides, including negatives, is stored as given.
     */
    private int active;
    private String endTime;
    private int averageRating;
    private String professorName;
    private int noaudio;
    private int slideCount;
    /**
     * actualDuration and slideCount are plain ints that nothing here checks against startTime,
     * endTime or each other.
     */
    private int actualDuration;
    private String department;
    private int instituteId;
    private int professorId;
    private int views;
    private String subjectName;
    private int subjectId;
    private int seqNo;
    private int departmentId;
    private int tapNToggle;
    private int status;


    public int getActive() {
        return active;
    }

    public int getActualDuration() {
        return actualDuration;
    }

    public int getAverageRating() {
        return averageRating;
    }

    public int getClassroomId() {
        return classroomId;
    }

    public String getClassroomName() {
        return classroomName;
    }

    public String getDepartment() {
        return department;
    }

    public int getDepartmentId() {
        return departmentId;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getInstitute() {
        return institute;
    }

    public int getInstituteId() {
        return instituteId;
    }

    public long getLastSyncTimeInMillis() {
        return lastSyncTimeInMillis;
    }

    public int getNoaudio() {
        return noaudio;
    }

    public int getProfessorId() {
        return professorId;
    }

    public String getProfessorName() {
        return professorName;
    }

    public int getSeqNo() {
        return seqNo;
    }

    public int getSessionId() {
        return sessionId;
    }

    public String getSessionName() {
        return sessionName;
    }

    public int getSlideCount() {
        return slideCount;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public int getTapNToggle() {
        return tapNToggle;
    }

    public String getTopic() {
        return topic;
    }

    public int getTtid() {
        return ttid;
    }

    public int getVideoId() {
        return videoId;
    }

    public int getViews() {
        return views;
    }

    /**
     * The getter drops the "get" prefix while the setter is setIsDownloaded. Gson still uses the
     * field name isDownloaded as the JSON key, not either accessor name.
     */
    public boolean isDownloaded() {
        return isDownloaded;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public void setActualDuration(int actualDuration) {
        this.actualDuration = actualDuration;
    }

    public void setAverageRating(int averageRating) {
        this.averageRating = averageRating;
    }

    public void setClassroomId(int classroomId) {
        this.classroomId = classroomId;
    }

    public void setClassroomName(String classroomName) {
        this.classroomName = classroomName;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setInstitute(String institute) {
        this.institute = institute;
    }

    public void setInstituteId(int instituteId) {
        this.instituteId = instituteId;
    }

    /**
     * Stores a boolean, unlike the int isDownloaded in VideoDownloadInfo and VideoParams, so
     * moving the value between those classes needs an explicit int-to-boolean mapping.
     */
    public void setIsDownloaded(boolean isDownloaded) {
        this.isDownloaded = isDownloaded;
    }

    public void setLastSyncTimeInMillis(long lastSyncTimeInMillis) {
        this.lastSyncTimeInMillis = lastSyncTimeInMillis;
    }

    public void setNoaudio(int noaudio) {
        this.noaudio = noaudio;
    }

    public void setProfessorId(int professorId) {
        this.professorId = professorId;
    }

    public void setProfessorName(String professorName) {
        this.professorName = professorName;
    }

    public void setSeqNo(int seqNo) {
        this.seqNo = seqNo;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    public void setSlideCount(int slideCount) {
        this.slideCount = slideCount;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTapNToggle(int tapNToggle) {
        this.tapNToggle = tapNToggle;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setTtid(int ttid) {
        this.ttid = ttid;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setViews(int views) {
        this.views = views;
    }
}
