package com.privitia.lecturecapturelib.models;

import androidx.annotation.Keep;

/**
 * A recorded lecture of a subject and session: its video, professor, timing and viewing state, as stored in the Lectures table.
 */
@Keep
public class Lecture implements Comparable<Lecture> {
    private int ttid;
    private int active;
    private int status;
    private long videoId;
    private int subjectId;
    private String subjectName;
    private int sessionId;
    private String sessionName;
    private String topic;
    private int professorId;
    private String professorName;
    private String professorImageUrl;
    private int departmentId;
    private String department;
    private int instituteId;
    private String institute;
    private String startTime;
    private String endTime;
    private float actualDuration;
    private int tapNToggle;
    private int slideCount;
    private int noaudio;
    private int views;
    private int documentCount;
    private int seqNo;
    private float lastPosition;
    private int downloadStatus;
    private String thumbnailUrl;

    public int getTtid() {
        return ttid;
    }

    public void setTtid( int ttid ) {
        this.ttid = ttid;
    }

    public int getActive() {
        return active;
    }

    public void setActive( int active ) {
        this.active = active;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus( int status ) {
        this.status = status;
    }

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId( long videoId ) {
        this.videoId = videoId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId( int subjectId ) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName( String subjectName ) {
        this.subjectName = subjectName;
    }

    public int getSessionId() {
        return sessionId;
    }

    public void setSessionId( int sessionId ) {
        this.sessionId = sessionId;
    }

    public String getSessionName() {
        return sessionName;
    }

    public void setSessionName( String sessionName ) {
        this.sessionName = sessionName;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic( String topic ) {
        this.topic = topic;
    }

    public int getProfessorId() {
        return professorId;
    }

    public void setProfessorId( int professorId ) {
        this.professorId = professorId;
    }

    public String getProfessorName() {
        return professorName;
    }

    public void setProfessorName( String professorName ) {
        this.professorName = professorName;
    }

    public String getProfessorImageUrl() {
        return professorImageUrl;
    }

    public void setProfessorImageUrl( String professorImageUrl ) {
        this.professorImageUrl = professorImageUrl;
    }

    public int getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId( int departmentId ) {
        this.departmentId = departmentId;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment( String department ) {
        this.department = department;
    }

    public int getInstituteId() {
        return instituteId;
    }

    public void setInstituteId( int instituteId ) {
        this.instituteId = instituteId;
    }

    public String getInstitute() {
        return institute;
    }

    public void setInstitute( String institute ) {
        this.institute = institute;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime( String startTime ) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime( String endTime ) {
        this.endTime = endTime;
    }

    public float getActualDuration() {
        return actualDuration;
    }

    public void setActualDuration( float actualDuration ) {
        this.actualDuration = actualDuration;
    }

    public int getTapNToggle() {
        return tapNToggle;
    }

    public void setTapNToggle( int tapNToggle ) {
        this.tapNToggle = tapNToggle;
    }

    public int getSlideCount() {
        return slideCount;
    }

    public void setSlideCount( int slideCount ) {
        this.slideCount = slideCount;
    }

    public int getNoaudio() {
        return noaudio;
    }

    public void setNoaudio( int noaudio ) {
        this.noaudio = noaudio;
    }

    public int getViews() {
        return views;
    }

    public void setViews( int views ) {
        this.views = views;
    }

    public int getDocumentCount() {
        return documentCount;
    }

    public void setDocumentCount( int documentCount ) {
        this.documentCount = documentCount;
    }

    public int getSeqNo() {
        return seqNo;
    }

    public void setSeqNo( int seqNo ) {
        this.seqNo = seqNo;
    }

    public float getLastPosition() {
        return lastPosition;
    }

    public void setLastPosition( float lastPosition ) {
        this.lastPosition = lastPosition;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus( int downloadStatus ) {
        this.downloadStatus = downloadStatus;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl( String thumbnailUrl ) {
        this.thumbnailUrl = thumbnailUrl;
    }

    /**
     * Lectures order by their sequence number in the subject, so a reversed sort puts the latest
     * first.
     */
    @Override
    public int compareTo( Lecture other ) {
        return Integer.compare(seqNo, other.seqNo);
    }
}
