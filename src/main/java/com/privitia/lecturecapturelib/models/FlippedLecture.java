/*
 * Holds one lecture entry as found in a FlippedLectureCategory's list. It carries a video id, an
 * fcid, an FC_CreatedBy creator, topic and professor name, start and publish time strings, two
 * file paths, and playback values. Unlike FlippedLectureItem it has no ordering, and its creator
 * uses FC_CreatedBy rather than UserProfile. Every field changes only through its setter, and each
 * getter returns the stored value unchanged.
 */
package com.privitia.lecturecapturelib.models;

import androidx.annotation.Keep;

@Keep
public class FlippedLecture {
    private long videoId;
    private long fcid;
    /**
     * A nested object that is null until set, so callers must check it before reading the
     * creator's fields.
     */
    private FC_CreatedBy createdBy;
    private String topic;
    private String professorName;
    /**
     * Both times stay as raw strings here. Any parsing, such as the DateUtils2 call
     * FlippedLectureItem uses for sorting, happens outside this class.
     */
    private String startTime;
    private String publishDate;
    private String filePath;
    /**
     * A second path kept next to filePath with no rule here linking the two; either one may be
     * null on its own.
     */
    private String filePath2;
    private int status;
    private int views;
    private int tapNToggle;
    /**
     * Both are floats with no unit fixed in this class. Any ratio such as lastPosition /
     * actualDuration must guard against an actualDuration of 0.
     */
    private float lastPosition;
    private float actualDuration;
    /**
     * An int whose values this class does not define; it defaults to 0 until set.
     */
    private int type;

    public float getActualDuration() {
        return actualDuration;
    }

    public FC_CreatedBy getCreatedBy() {
        return createdBy;
    }

    public long getFcid() {
        return fcid;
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

    public String getProfessorName() {
        return professorName;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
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

    public void setActualDuration( float actualDuration ) {
        this.actualDuration = actualDuration;
    }

    public void setCreatedBy( FC_CreatedBy createdBy ) {
        this.createdBy = createdBy;
    }

    public void setFcid( long fcid ) {
        this.fcid = fcid;
    }

    public void setFilePath( String filePath ) {
        this.filePath = filePath;
    }

    public void setFilePath2( String filePath2 ) {
        this.filePath2 = filePath2;
    }

    public void setLastPosition( float lastPosition ) {
        this.lastPosition = lastPosition;
    }

    public void setProfessorName( String professorName ) {
        this.professorName = professorName;
    }

    public void setPublishDate( String publishDate ) {
        this.publishDate = publishDate;
    }

    public void setStartTime( String startTime ) {
        this.startTime = startTime;
    }

    public void setStatus( int status ) {
        this.status = status;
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

}
