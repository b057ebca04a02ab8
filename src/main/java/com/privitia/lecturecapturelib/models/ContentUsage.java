/*
 * Holds one playback record: the content id, a duration, a position, a view number, a date-time
 * string and an audio speed. It also carries a rowId and a synced flag that the full constructor
 * leaves untouched, so they must be set separately.
 */
package com.privitia.lecturecapturelib.models;

import androidx.annotation.Keep;

/**
 * Kept through code shrinking so reflection-based readers still see these fields and accessors.
 */
@Keep
public class ContentUsage {
    private long contentid;
    private float duration;
    private int position;
    private int viewNum;
    private String dttm;
    private float audioSpeed;
    /**
     * Neither rowId nor synced is set by the six-argument constructor, so a new record starts with
     * rowId 0 and synced false until the setters run.
     */
    private int rowId;
    private boolean synced;

    public boolean isSynced() {
        return synced;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public int getRowId() {

        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    /**
     * Leaves every field at its Java default: 0 for the numbers, null for dttm and false for
     * synced.
     */
    public ContentUsage(){}

    /**
     * The pos argument goes into the field named position. It is read back through getPos and
     * setPos, not a getPosition pair.
     */
    public ContentUsage(long contentid, float duration, int pos, int viewNum, String dttm, float audioSpeed) {
        this.contentid = contentid;
        this.duration = duration;
        this.position = pos;
        this.viewNum = viewNum;
        this.dttm = dttm;
        this.audioSpeed = audioSpeed;
    }

    public float getAudioSpeed() {
        return audioSpeed;
    }

    public void setAudioSpeed(float audioSpeed) {
        this.audioSpeed = audioSpeed;
    }

    public long getContentid() {
        return contentid;
    }

    public void setContentid(long contentid) {
        this.contentid = contentid;
    }

    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public int getPos() {
        return position;
    }

    public void setPos(int pos) {
        this.position = pos;
    }

    public int getViewNum() {
        return viewNum;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }

    public String getDttm() {
        return dttm;
    }

    public void setDttm(String dttm) {
        this.dttm = dttm;
    }
}
