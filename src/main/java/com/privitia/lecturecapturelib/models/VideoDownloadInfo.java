/*
 * Tracks one video's download through plain accessors: a download id, its local file path, a
 * percentage, a view count and an int downloaded marker.
 */
package com.privitia.lecturecapturelib.models;

import androidx.annotation.Keep;

@Keep
public class VideoDownloadInfo {
    private String filepathLocal;
    private long downloadId;
    private long videoid;
    /**
     * These initializers run in the implicit no-arg constructor, which Gson uses. A JSON object
     * lacking percentage or views therefore leaves them at 0 and 1; for {"ttid":5}, getViews()
     * returns 1.
     */
    private int percentage = 0;
    private int views = 1;
    private int ttid;
    private int isDownloaded;

    public long getDownloadId() {
        return downloadId;
    }

    public String getFilepathLocal() {
        return filepathLocal;
    }

    public int getPercentage() {
        return percentage;
    }

    public int getTtid() {
        return ttid;
    }

    public long getVideoid() {
        return videoid;
    }

    public int getViews() {
        return views;
    }

    public int isDownloaded() {
        return isDownloaded;
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    public void setFilepathLocal(String filepathLocal) {
        this.filepathLocal = filepathLocal;
    }

    public void setIsDownloaded(int isDownloaded) {
        this.isDownloaded = isDownloaded;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public void setTtid(int ttid) {
        this.ttid = ttid;
    }

    public void setVideoid(long videoid) {
        this.videoid = videoid;
    }

    public void setViews(int views) {
        this.views = views;
    }
}
