package com.com.em.bean;

/**
 * A PDF file of a content: content id, file id and path.
 */
public class AllPdfPathDetailsBean {

	private int contentId;
	private int fileId;
	private String filePath;

	public int getContentId() {
		return contentId;
	}

	public void setContentId(int contentId) {
		this.contentId = contentId;
	}

	public int getFileId() {
		return fileId;
	}

	public void setFileId(int fileId) {
		this.fileId = fileId;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
}
