/*
 * Holds one stored file or link entry: its session and subject names, file name, date, path, MIME
 * type, thumbnail and size, who created it, and where it sits in a video (videoId, timepoint).
 * Fields marked @Expose are the ones Gson reads and writes when its instance is built to skip
 * unexposed fields. The unmarked fields (downloadId, filepathLocal, isDownloaded, updatedDate,
 * urlTitle, urlDescription) then take no part in JSON and change only through their setters. Every
 * getter returns its field as is, except the two name getters, which turn null into "".
 */
package com.privitia.lecturecapturelib.models;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;

@Keep
public class Backpack {

    @Expose
    String doctype;
    /**
     * Stored as a double, so a fractional position such as 12.5 round-trips through JSON without
     * being cut to a whole number.
     */
    @Expose
    private double timepoint;
    @Expose
    private int id;
    @Expose
    private int createdById;
    @Expose
    private int shared;
    @Expose
    private long ttid;
    @Expose
    private long videoId;
    @Expose
    private String sessionName;
    @Expose
    private String subjectName;
    @Expose
    private String fileName;
    @Expose
    private String fileDate;
    @Expose
    private String filePath;
    @Expose
    private String description;
    @Expose
    private String createdby;
    @Expose
    private String mimetype;
    @Expose
    private String thumbnail;
    @Expose
    private long fileLength;
    private long downloadId;
    private String filepathLocal;
    private boolean isDownloaded;
    /**
     * These three package-private strings are also unexposed; they start as null and hold whatever
     * a setter or same-package code puts in them.
     */
    String updatedDate;
    String urlTitle;
    String urlDescription;

    public String getCreatedBy() {
        return createdby;
    }

    public int getCreatedById() {
        return createdById;
    }

    public String getDescription() {
        return description;
    }

    public String getDoctype() {
        return doctype;
    }

    public long getDownloadId() {
        return downloadId;
    }

    public String getFileDate() {
        return fileDate;
    }

    public long getFileLength() {
        return fileLength;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFilepathLocal() {
        return filepathLocal;
    }

    public int getId() {
        return id;
    }

    public String getMimetype() {
        return mimetype;
    }

    public String getSessionName() {
        // TextUtils.isEmpty is true for both null and a zero-length string, so callers never get
        // null here. For example, a null sessionName returns "", and "Week 1" returns "Week 1".
        return ( TextUtils.isEmpty( sessionName ) ) ? "" : sessionName;
    }

    public int getShared() {
        return shared;
    }

    public String getSubjectName() {
        // Applies the same null-to-empty rule as getSessionName. A subjectName of null or "" both
        // return "".
        return ( TextUtils.isEmpty( subjectName ) ) ? "" : subjectName;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public double getTimepoint() {
        return timepoint;
    }

    public long getTtid() {
        return ttid;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public String getUrlDescription() {
        return urlDescription;
    }

    public String getUrlTitle() {
        return urlTitle;
    }

    public long getVideoId() {
        return videoId;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    /**
     * The accessor pair is named CreatedBy, but the field, and so the default Gson JSON key, is
     * the lower-case "createdby".
     */
    public void setCreatedBy( String createdby ) {
        this.createdby = createdby;
    }

    public void setCreatedById( int createdById ) {
        this.createdById = createdById;
    }

    public void setDescription( String description ) {
        this.description = description;
    }

    public void setDoctype( String doctype ) {
        this.doctype = doctype;
    }

    public void setDownloadId( long downloadId ) {
        this.downloadId = downloadId;
    }

    public void setFileDate( String fileDate ) {
        this.fileDate = fileDate;
    }

    public void setFileLength( long fileLength ) {
        this.fileLength = fileLength;
    }

    public void setFileName( String fileName ) {
        this.fileName = fileName;
    }

    public void setFilePath( String filePath ) {
        this.filePath = filePath;
    }

    public void setFilepathLocal( String filepathLocal ) {
        this.filepathLocal = filepathLocal;
    }

    public void setId( int id ) {
        this.id = id;
    }

    /**
     * Paired with isDownloaded() rather than a getIsDownloaded getter; both work on the same
     * unexposed flag.
     */
    public void setIsDownloaded( boolean isDownloaded ) {
        this.isDownloaded = isDownloaded;
    }

    public void setMimetype( String mimetype ) {
        this.mimetype = mimetype;
    }

    public void setSessionName( String sessionName ) {
        this.sessionName = sessionName;
    }

    public void setShared( int shared ) {
        this.shared = shared;
    }

    public void setSubjectName( String subjectName ) {
        this.subjectName = subjectName;
    }

    public void setThumbnail( String thumbnail ) {
        this.thumbnail = thumbnail;
    }

    public void setTimepoint( double timepoint ) {
        this.timepoint = timepoint;
    }

    public void setTtid( long ttid ) {
        this.ttid = ttid;
    }

    public void setUpdatedDate( String updatedDate ) {
        this.updatedDate = updatedDate;
    }

    public void setUrlDescription( String urlDescription ) {
        this.urlDescription = urlDescription;
    }

    public void setUrlTitle( String urlTitle ) {
        this.urlTitle = urlTitle;
    }

    public void setVideoId( long videoId ) {
        this.videoId = videoId;
    }
}
