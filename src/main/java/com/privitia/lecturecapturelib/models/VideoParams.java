/*
 * Carries the data for one lecture video. It holds positions, timing text, file paths and a key,
 * plus lists of slides, notes, bookmarks, backpacks and editing coordinates, a Rating and several
 * int flags. Each field has a getter and setter that pass values straight through. Every field
 * except downloadId is marked @Expose, so an expose-only Gson round-trips the object through JSON
 * while leaving downloadId out. Under Gson's default naming the field names are the JSON keys,
 * including capitalised ones such as NumberOfSlides and Rating, and @Keep stops shrinking from
 * renaming them.
 */
package com.privitia.lecturecapturelib.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

@Keep
public class VideoParams {
    /**
     * startpos, endpos and pos are independent ints. No code here keeps pos between startpos and
     * endpos, or keeps startpos below endpos.
     */
    @Expose
    private int startpos;

    @Expose
    private int multiview;

    @Expose
    private String subject;

    @Expose
    private long professorid;

    @Expose
    private String starttime;

    @Expose
    private int ad;

    /**
     * The capital first letter is part of the JSON key. Renaming the field to numberOfSlides would
     * stop it matching NumberOfSlides in incoming data, leaving the count at 0.
     */
    @Expose
    private int NumberOfSlides;

    @Expose
    private int SlideVideoAvailable;

    /**
     * List fields stay null until set or present in the input, so callers must check for null
     * before iterating.
     */
    @Expose
    private ArrayList<Backpack> backpacks;

    @Expose
    private ArrayList<EditingCoord> editingcoords;

    @Expose
    private int livestream;

    @Expose
    private ArrayList<Slides> slides;

    /**
     * filePathLocal, filepath and filepath2 are three separate Strings, and filekey is a fourth;
     * nothing here derives one from another.
     */
    @Expose
    private String filePathLocal;

    @Expose
    private int EditingEnabled;

    @Expose
    private String type;

    @Expose
    private int endpos;

    private long downloadId;

    @Expose
    private ArrayList<Notepad> notes;

    @Expose
    private ArrayList<Notepad> bookmarks;

    @Expose
    private long fcid;

    @Expose
    private String endtime;

    @Expose
    private String classroom;

    @Expose
    private String professor;

    @Expose
    private long id;

    @Expose
    private String filepath;

    @Expose
    private String lecturetopic;

    @Expose
    private long subjectid;

    @Expose
    private long vid;

    @Expose
    private int pos;

    @Expose
    private int tapntoggle;
    /**
     * The field shares its name with its type. Inside this class the bare name Rating in getRating
     * and setRating refers to the field, which is why the setter can assign without "this.".
     */
    @Expose
    private Rating Rating;

    @Expose
    private String title;

    @Expose
    private String description;
    @Expose
    private int ttid;
    /**
     * fileLength is a long, so values above 2,147,483,647, the int limit, fit.
     */
    @Expose
    private long fileLength;
    @Expose
    private String filepath2;

    @Expose
    private int sessionid;

    @Expose
    private int instituteid;

    /**
     * isDownloaded is an int here, matching VideoDownloadInfo but not the boolean in Video.
     */
    @Expose
    private int isDownloaded;

    @Expose
    private String filekey;

    public int getAd() {
        return ad;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from it changes this
     * object's data.
     */
    public ArrayList<Backpack> getBackpacks() {
        return backpacks;
    }

    public ArrayList<Notepad> getBookmarks() {
        return bookmarks;
    }

    public String getClassroom() {
        return classroom;
    }

    public String getDescription() {
        return description;
    }

    public long getDownloadId() {
        return downloadId;
    }

    public int getEditingEnabled() {
        return EditingEnabled;
    }

    public ArrayList<EditingCoord> getEditingcoords() {
        return editingcoords;
    }

    public int getEndpos() {
        return endpos;
    }

    public String getEndtime() {
        return endtime;
    }

    public long getFcid() {
        return fcid;
    }

    public long getFileLength() {
        return fileLength;
    }

    public String getFilePathLocal() {
        return filePathLocal;
    }

    public String getFilekey() {
        return filekey;
    }

    public String getFilepath() {
        return filepath;
    }

    public String getFilepath2() {
        return filepath2;
    }

    public long getId() {
        return id;
    }

    public int getInstituteid() {
        return instituteid;
    }

    public int getIsDownloaded() {
        return isDownloaded;
    }

    public String getLecturetopic() {
        return lecturetopic;
    }

    /**
     * The accessor names use a capital S where the field livestream does not. Gson serialises by
     * field, so the JSON key stays livestream whatever the accessors are called.
     */
    public int getLiveStream() {
        return livestream;
    }

    public int getMultiview() {
        return multiview;
    }

    public ArrayList<Notepad> getNotes() {
        return notes;
    }

    public int getNumberOfSlides() {
        return NumberOfSlides;
    }

    public int getPos() {
        return pos;
    }

    public String getProfessor() {
        return professor;
    }

    public long getProfessorid() {
        return professorid;
    }

    public Rating getRating() {
        return Rating;
    }

    /**
     * Likewise the JSON key is the field name sessionid, not sessionId.
     */
    public int getSessionId() {
        return sessionid;
    }

    public int getSlideVideoAvailable() {
        return SlideVideoAvailable;
    }

    public ArrayList<Slides> getSlides() {
        return slides;
    }

    public int getStartpos() {
        return startpos;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getSubject() {
        return subject;
    }

    public long getSubjectid() {
        return subjectid;
    }

    public int getTapntoggle() {
        return tapntoggle;
    }

    public String getTitle() {
        return title;
    }

    public int getTtid() {
        return ttid;
    }

    public String getType() {
        return type;
    }

    public long getVid() {
        return vid;
    }

    public void setAd(int ad) {
        this.ad = ad;
    }

    /**
     * Stores the caller's list reference, so later changes made by the caller show up here and in
     * any JSON written from this object.
     */
    public void setBackpacks(ArrayList<Backpack> backpacks) {
        this.backpacks = backpacks;
    }

    public void setBookmarks(ArrayList<Notepad> bookmarks) {
        this.bookmarks = bookmarks;
    }

    public void setClassroom(String classroom) {
        this.classroom = classroom;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    public void setEditingEnabled(int editingEnabled) {
        // No "this." prefix is needed because the parameter name differs in case from the field
        // EditingEnabled.
        EditingEnabled = editingEnabled;
    }

    public void setEditingcoords(ArrayList<EditingCoord> editingcoords) {
        this.editingcoords = editingcoords;
    }

    public void setEndpos(int endpos) {
        this.endpos = endpos;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setFcid(long fcid) {
        this.fcid = fcid;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    public void setFilePathLocal(String filePathLocal) {
        this.filePathLocal = filePathLocal;
    }

    public void setFilekey(String filekey) {
        this.filekey = filekey;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public void setFilepath2(String filepath2) {
        this.filepath2 = filepath2;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInstituteid(int instituteid) {
        this.instituteid = instituteid;
    }

    public void setIsDownloaded(int isDownloaded) {
        this.isDownloaded = isDownloaded;
    }

    public void setLecturetopic(String lecturetopic) {
        this.lecturetopic = lecturetopic;
    }

    public void setLiveStream(int livestream) {
        this.livestream = livestream;
    }

    public void setMultiview(int multiview) {
        this.multiview = multiview;
    }

    public void setNotes(ArrayList<Notepad> notes) {
        this.notes = notes;
    }

    public void setNumberOfSlides(int numberOfSlides) {
        NumberOfSlides = numberOfSlides;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setProfessor(String professor) {
        this.professor = professor;
    }

    public void setProfessorid(long professorid) {
        this.professorid = professorid;
    }

    public void setRating(Rating rating) {
        Rating = rating;
    }

    public void setSessionId(int sessionid) {
        this.sessionid = sessionid;
    }

    public void setSlideVideoAvailable(int slideVideoAvailable) {
        SlideVideoAvailable = slideVideoAvailable;
    }

    public void setSlides(ArrayList<Slides> slides) {
        this.slides = slides;
    }

    public void setStartpos(int startpos) {
        this.startpos = startpos;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSubjectid(long subjectid) {
        this.subjectid = subjectid;
    }

    public void setTapntoggle(int tapntoggle) {
        this.tapntoggle = tapntoggle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTtid(int ttid) {
        this.ttid = ttid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVid(long vid) {
        this.vid = vid;
    }
}
