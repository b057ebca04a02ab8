/*
 * Records the state of one download: its download id, local file path and done flag. It also
 * records which subject, session, video or stored file entry the download belongs to.
 */
package com.privitia.lecturecapturelib.models;

import androidx.annotation.Keep;

@Keep
public class DownloadInfo {

    private long downloadId;
    private boolean isDownloaded;
    private String filepathLocal;

    /**
     * These three ids start at -1. backpackId and downloadId start at the Java default 0, so an
     * unset value reads as -1 for the first three and as 0 for the other two.
     */
    private int subjectId = -1;
    private int sessionId = -1;
    private long videoId = -1;
    /**
     * An int, while videoId is a long; it matches the int id type used by Backpack.
     */
    private int backpackId;

    public int getBackpackId() {
        return backpackId;
    }

    public long getDownloadId() {
        return downloadId;
    }

    public String getFilepathLocal() {
        return filepathLocal;
    }

    public int getSessionId() {
        return sessionId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public long getVideoId() {
        return videoId;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public void setBackpackId( int backpackId ) {
        this.backpackId = backpackId;
    }

    public void setDownloadId( long downloadId ) {
        this.downloadId = downloadId;
    }

    public void setFilepathLocal( String filepathLocal ) {
        this.filepathLocal = filepathLocal;
    }

    public void setIsDownloaded( boolean isDownloaded ) {
        this.isDownloaded = isDownloaded;
    }

    public void setSessionId( int sessionId ) {
        this.sessionId = sessionId;
    }

    public void setSubjectId( int subjectId ) {
        this.subjectId = subjectId;
    }

    public void setVideoId( long videoId ) {
        this.videoId = videoId;
    }
}
