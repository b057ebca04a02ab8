/*
 * Holds one lecture row for display, with its category id and title, subject and session ids, a
 * UserProfile creator, a picture URL, a download status and an isFirstElement flag set by callers.
 * Items sort by start time alone, by parsing startTime through DateUtils2. Each getter returns its
 * field unchanged.
 */
package com.privitia.lecturecapturelib.models;

import androidx.annotation.Keep;

import app.util.DateUtils2;

@Keep
public class FlippedLectureItem implements Comparable<FlippedLectureItem> {
    private int type;
    /**
     * Package-private, so same-package code can set it without setVideoId.
     */
    long videoId;
    /**
     * Typed as UserProfile, unlike FlippedLecture's FC_CreatedBy creator, so copying a creator
     * from one class to the other needs a conversion step.
     */
    private UserProfile createdBy;
    private String professorName;
    private String topic;
    private String startTime;
    private String publishDate;
    private int views;

    private String filePath;

    private float actualDuration;
    private float lastPosition;
    private int tapNToggle;
    private int status;
    private int downloadStatus;
    private String picUrl;

    /**
     * The explicit false is the Java default, so no row counts as first until
     * setIsFirstElement(true) is called.
     */
    private boolean isFirstElement = false;
    private String filePath2;
    /**
     * These ids default to 0. DownloadInfo starts its subject and session ids at -1, so the two
     * classes mark an unset id differently.
     */
    int subjectId, sessionId, categoryId;
    String categoryTitle;

    public float getActualDuration() {
        return actualDuration;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public UserProfile getCreatedBy() {
        return createdBy;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFilePath2() {
        return filePath2;
    }

    public float getLastPosition() {
        return lastPosition;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getProfessorName() {
        return professorName;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public int getSessionId() {
        return sessionId;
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

    public int getTapNToggle() {
        return tapNToggle;
    }

    public String getTopic() {
        return topic;
    }

    public int getType() {
        return type;
    }

    public long getVideoId() {
        return videoId;
    }

    public int getViews() {
        return views;
    }

    public boolean isFirstElement() {
        return isFirstElement;
    }

    public void setActualDuration( float actualDuration ) {
        this.actualDuration = actualDuration;
    }

    public void setCategoryId( int categoryId ) {
        this.categoryId = categoryId;
    }

    public void setCategoryTitle( String categoryTitle ) {
        this.categoryTitle = categoryTitle;
    }

    public void setCreatedBy( UserProfile createdBy ) {
        this.createdBy = createdBy;
    }

    public void setDownloadStatus( int downloadStatus ) {
        this.downloadStatus = downloadStatus;
    }

    public void setFilePath( String filePath ) {
        this.filePath = filePath;
    }

    public void setFilePath2( String filePath2 ) {
        this.filePath2 = filePath2;
    }

    public void setIsFirstElement( boolean isFirstElement ) {
        this.isFirstElement = isFirstElement;
    }

    public void setLastPosition( float lastPosition ) {
        this.lastPosition = lastPosition;
    }

    public void setPicUrl( String picUrl ) {
        this.picUrl = picUrl;
    }

    public void setProfessorName( String professorName ) {
        this.professorName = professorName;
    }

    public void setPublishDate( String publishDate ) {
        this.publishDate = publishDate;
    }

    public void setSessionId( int sessionId ) {
        this.sessionId = sessionId;
    }

    public void setStartTime( String startTime ) {
        this.startTime = startTime;
    }

    public void setStatus( int status ) {
        this.status = status;
    }

    public void setSubjectId( int subjectId ) {
        this.subjectId = subjectId;
    }

    public void setTapNToggle( int tapNToggle ) {
        this.tapNToggle = tapNToggle;
    }

    public void setTopic( String topic ) {
        this.topic = topic;
    }

    public void setType( int type ) {
        this.type = type;
    }

    public void setVideoId( long videoId ) {
        this.videoId = videoId;
    }

    public void setViews( int views ) {
        this.views = views;
    }
    
    /**
     * Orders items by parsed start time only, so two rows with equal start times compare as 0
     * whatever their other fields are. Both items need a startTime that DateUtils2.parseDateTime
     * can handle, because unlike CourseChild there is no null branch here.
     */
    @Override
    public int compareTo( FlippedLectureItem item ) {
        return DateUtils2.parseDateTime( getStartTime() ).compareTo( DateUtils2.parseDateTime( item.getStartTime() ) );
    }
}
