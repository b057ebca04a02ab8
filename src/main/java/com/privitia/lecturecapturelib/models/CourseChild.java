/*
 * Holds one lecture row in a course list, with its id, name, topic, professor, rating, counts,
 * durations and download status. Instances sort by topic id first and then by the lastUpdate
 * string, which is parsed through DateUtils2 only when both items have one. The isFirstElement and
 * isTopicSame flags are plain booleans set by callers and never read or derived here. No field is
 * marked for JSON, and all of them change only through the setters.
 */
package com.privitia.lecturecapturelib.models;

import androidx.annotation.Keep;

import app.util.DateUtils2;

/**
 * Implements Comparable but does not override equals. Two distinct items with the same topic and
 * the same parsed lastUpdate compare as 0, so a sorted set keyed on this order keeps only one of
 * them.
 */
@Keep
public class CourseChild implements Comparable<CourseChild> {
    private double averageRating;
    private int slideCount;
    private int tapNToggle;
    private int views;
    private long lectureId;
    private long realLectureId;
    private String lectureName;
    private String lastUpdate;
    private int topicId;
    private String topicName;
    private String profName;
    private float actualDuration;
    private float lastPosition;
    private int noaudio;
    private int lectureNum;
    private int documentCount;
    private int status;
    private int downloadStatus;
    /**
     * The explicit false matches the Java default, so a new item is never marked first until
     * setIsFirstElement(true) is called.
     */
    private boolean isFirstElement = false;
    private boolean isTopicSame;

    @Override
    public int compareTo( CourseChild compareProduct ) {
        int result = 0;
        final String lastupdate = getLastUpdate();
        // Topic order is always applied first; within one topic an item with no lastUpdate sorts
        // before items that have one, and two such items compare equal.
        // Ids are compared with < and > rather than subtracted, so large or negative ids cannot
        // overflow the result.
        if ( getTopicId() > compareProduct.getTopicId() ) {
            result = 1;
        } else if ( getTopicId() < compareProduct.getTopicId() ) {
            result = -1;
        } else if ( lastupdate == null || compareProduct.getLastUpdate() == null ) {// getTopicId() == compareProduct.getTopicId()
            // Only an actual null counts as missing here; an empty string is not null and falls
            // through to the date-parsing branch. Worked case: this item null and the other set
            // gives 0 - 1 = -1, and the reverse gives 1 - 0 = 1.
            result = ( lastupdate == null ? 0 : 1 ) - ( compareProduct.getLastUpdate() == null ? 0 : 1 );
        } else {
            // This branch runs only when both strings are non-null. Both must be in a form
            // DateUtils2.parseDateTime accepts, and the sign of the result follows the natural
            // order of the parsed values.
            result = DateUtils2.parseDateTime( getLastUpdate() ).compareTo( DateUtils2.parseDateTime( compareProduct.getLastUpdate() ) );
        }
        return result;

    }

    public float getActualDuration() {
        return actualDuration;
    }

    public double getAverageRating() {
        return averageRating;
    }

    public int getDocumentCount() {
        return documentCount;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public float getLastPosition() {
        return lastPosition;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public long getLectureId() {
        return lectureId;
    }

    public String getLectureName() {
        return lectureName;
    }

    public int getLectureNum() {
        return lectureNum;
    }

    public int getNoaudio() {
        return noaudio;
    }

    public String getProfName() {
        return profName;
    }

    public long getRealLectureId() {
        return realLectureId;
    }

    public int getSlideCount() {
        return slideCount;
    }

    public int getStatus() {
        return status;
    }

    public int getTapNToggle() {
        return tapNToggle;
    }

    public int getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public int getViews() {
        return views;
    }

    public boolean isFirstElement() {
        return isFirstElement;
    }

    /**
     * This flag is stored and returned as is. Nothing in this class derives it from topicId or
     * compares it against neighbouring items.
     */
    public boolean isTopicSame() {
        return isTopicSame;
    }

    public void setActualDuration( float actualDuration ) {
        this.actualDuration = actualDuration;
    }

    public void setAverageRating( double averageRating ) {
        this.averageRating = averageRating;
    }

    public void setDocumentCount( int documentCount ) {
        this.documentCount = documentCount;
    }

    public void setDownloadStatus( int downloadStatus ) {
        this.downloadStatus = downloadStatus;
    }

    public void setIsFirstElement( boolean isFirstElement ) {
        this.isFirstElement = isFirstElement;
    }

    public void setIsTopicSame( boolean isTopicSame ) {
        this.isTopicSame = isTopicSame;
    }

    public void setLastPosition( float lastPosition ) {
        this.lastPosition = lastPosition;
    }

    public void setLastUpdate( String lastUpdate ) {
        this.lastUpdate = lastUpdate;
    }

    public void setLectureId( long lectureId ) {
        this.lectureId = lectureId;
    }

    public void setLectureName( String lectureName ) {
        this.lectureName = lectureName;
    }

    public void setLectureNum( int lectureNum ) {
        this.lectureNum = lectureNum;
    }

    public void setNoaudio( int noaudio ) {
        this.noaudio = noaudio;
    }

    public void setProfName( String profName ) {
        this.profName = profName;
    }

    public void setRealLectureId( long realLectureId ) {
        this.realLectureId = realLectureId;
    }

    public void setSlideCount( int slideCount ) {
        this.slideCount = slideCount;
    }

    public void setStatus( int status ) {
        this.status = status;
    }

    public void setTapNToggle( int tapNToggle ) {
        this.tapNToggle = tapNToggle;
    }

    public void setTopicId( int topicId ) {
        this.topicId = topicId;
    }

    public void setTopicName( String topicName ) {
        this.topicName = topicName;
    }

    public void setViews( int views ) {
        this.views = views;
    }
}
