/*
 * Holds one note (its id, chapter or topic id, title, text, date and subject) plus a list of
 * FileBrowserBean attachments and a single file's name, path, type, bitmap and selection status.
 * writeToParcel packs only the three file Strings into an Android Parcel, so it does not carry the
 * note fields or the bitmap.
 */
package com.com.em.bean;

import android.graphics.Bitmap;
import android.os.Parcel;

import java.util.ArrayList;

/*
 * Class Name : NotesDetailsBean.java
 * Description : This class has get and set methods for note details and their attachments
 */
public class NotesDetailsBean {
	private int noteId;
	private int chapterTopic_Id;
	private String createdDate;
	private String noteTital;
	/**
	 * The constructor does not set this, so getAllAttachment returns null until setAllAttachment
	 * stores a list; the list is kept by reference, not copied.
	 */
	private ArrayList<FileBrowserBean> fBrowserBean;
	private String noteTxt;
	/**
	 * Holds the Bitmap object itself, so every bean kept alive also keeps its bitmap in memory.
	 */
	private Bitmap bitmapData;
	private int fileSelectedStatus;
	private String fileType;
	private String subjectName;
	private String chapterOrTopicName;

	/**
	 * fileName, filePath and fileType stay null after construction, unlike the note Strings, which
	 * start as "".
	 */
	private String fileName;
	private String filePath;

	public NotesDetailsBean() {
		this.fileSelectedStatus = 0;
		this.noteId = 0;
		this.chapterTopic_Id = 0;
		this.subjectName = "";
		this.chapterOrTopicName = "";
		this.createdDate = "";
		this.noteTital = "";
		this.noteTxt = "";
	}

	public int getChapterTopicId() {
		return chapterTopic_Id;
	}

	public void setChapterTopicId(int chapterTopic_Id) {
		this.chapterTopic_Id = chapterTopic_Id;
	}

	public ArrayList<FileBrowserBean> getAllAttachment() {
		return fBrowserBean;
	}

	public void setAllAttachment(ArrayList<FileBrowserBean> fBrowserBean) {
		this.fBrowserBean = fBrowserBean;
	}

	public String getNotetital() {
		return noteTital;
	}

	public void setNotetital(String noteTital) {
		this.noteTital = noteTital;
	}

	public String getNoteTxt() {
		return noteTxt;
	}

	public void setNoteTxt(String noteTxt) {
		this.noteTxt = noteTxt;
	}

	public String getSubjectName() {
		return subjectName;
	}

	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}

	public String getChapteORTopicName() {
		return chapterOrTopicName;
	}

	public void setChapteORTopicName(String chapterOrTopicName) {
		this.chapterOrTopicName = chapterOrTopicName;
	}

	public String getCreatedate() {
		return createdDate;
	}

	public void setCreatedate(String createdDate) {
		this.createdDate = createdDate;
	}

	public int getNoteId() {
		return noteId;
	}

	public void setNoteId(int noteId) {
		this.noteId = noteId;
	}

	public Bitmap getFileBitMap() {
		return bitmapData;
	}

	public void setFileBitMap(Bitmap bitmapData) {
		this.bitmapData = bitmapData;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public int getFileSelectedStatus() {
		return fileSelectedStatus;
	}

	public void setFileSelectedStatus(int fileSelectedStatus) {
		this.fileSelectedStatus = fileSelectedStatus;
	}

	/**
	 * Writes fileName, then filePath, then fileType; any code reading them back from the Parcel
	 * must call readString three times in that same order. The index argument is not used.
	 */
	public void writeToParcel(Parcel parcel, int index) {
		parcel.writeString(fileName);
		parcel.writeString(filePath);
		parcel.writeString(fileType);

	}

	/**
	 * Returns 0, meaning the written content holds no file descriptors.
	 */
	public int describeContents() {
		return 0;
	}

}
