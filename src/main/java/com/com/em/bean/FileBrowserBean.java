package com.com.em.bean;

import android.graphics.Bitmap;

/**
 * One file attached to a note: path, name, thumbnail and whether it is selected.
 */
public class FileBrowserBean {

	private String filePath;
	private String fileName;
	private Bitmap fileBitMap;
	private int fileSelectedStatus;
	private String imageUrl;
	private int noteAttachmentId;
	private int noteAttachmentIdServer;

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public Bitmap getFileBitMap() {
		return fileBitMap;
	}

	public void setFileBitMap(Bitmap fileBitMap) {
		this.fileBitMap = fileBitMap;
	}

	public int getFileSelectedStatus() {
		return fileSelectedStatus;
	}

	public void setFileSelectedStatus(int fileSelectedStatus) {
		this.fileSelectedStatus = fileSelectedStatus;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public int getNoteAttachmentId() {
		return noteAttachmentId;
	}

	public void setNoteAttachmentId(int noteAttachmentId) {
		this.noteAttachmentId = noteAttachmentId;
	}

	public int getNoteAttachmentIdServer() {
		return noteAttachmentIdServer;
	}

	public void setNoteAttachmentIdServer(int noteAttachmentIdServer) {
		this.noteAttachmentIdServer = noteAttachmentIdServer;
	}
}
