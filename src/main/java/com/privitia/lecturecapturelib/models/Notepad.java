package com.privitia.lecturecapturelib.models;

import androidx.annotation.Keep;
import com.google.gson.annotations.Expose;

/**
 * A note or bookmark on a lecture video: a point (endpos 0) or a span of it in seconds, its text and who wrote it.
 * They order by when they were last changed ("yyyy-MM-dd HH:mm:ss").
 */
@Keep
public class Notepad implements Comparable<Notepad> {
    @Expose
    private int videoId;
    @Expose
    private float startpos;
    @Expose
    private float endpos;
    @Expose
    private String code;
    @Expose
    private String description;
    @Expose
    private int shared;
    @Expose
    private String updatedDate;
    @Expose
    private UserProfile createdBy;

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId( int videoId ) {
        this.videoId = videoId;
    }

    public float getStartPos() {
        return startpos;
    }

    public void setStartPos( float startpos ) {
        this.startpos = startpos;
    }

    public float getEndPos() {
        return endpos;
    }

    public void setEndPos( float endpos ) {
        this.endpos = endpos;
    }

    public String getCODE() {
        return code;
    }

    public void setCODE( String code ) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription( String description ) {
        this.description = description;
    }

    public int getShared() {
        return shared;
    }

    public void setShared( int shared ) {
        this.shared = shared;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate( String updatedDate ) {
        this.updatedDate = updatedDate;
    }

    public UserProfile getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy( UserProfile createdBy ) {
        this.createdBy = createdBy;
    }

    @Override
    public int compareTo(Notepad other) {
        return String.valueOf(updatedDate).compareTo(String.valueOf(other.updatedDate));
    }
}
