/*
 * Holds one row of the link between a content item, a question and a media item, with an optional
 * PaperServiceDetailBean attached to it; it implements Serializable so it can be passed whole
 * between components.
 */
package com.Mivinex.Sysavan.dataservice;

import java.io.Serializable;

public class ContentQuestionMediaBean implements Serializable {

	private static final long serialVersionUID = -6928184501012962137L;
	
	/**
	 * All four ids start at -1 and stay -1 until a setter runs, so a caller can tell a field that
	 * was never filled from a real id.
	 */
	private int content_question_media = -1;
	private int content_id = -1;
	private int question_id = -1;
	private int media_id = -1;
	/**
	 * Null until setObjPaperServiceDetailBean is called.
	 */
	private PaperServiceDetailBean objPaperServiceDetailBean =null;
	public int getContent_question_media() {
		return content_question_media;
	}
	public void setContent_question_media(int content_question_media) {
		this.content_question_media = content_question_media;
	}
	public int getContent_id() {
		return content_id;
	}
	public void setContent_id(int content_id) {
		this.content_id = content_id;
	}
	public int getQuestion_id() {
		return question_id;
	}
	public void setQuestion_id(int question_id) {
		this.question_id = question_id;
	}
	public int getMedia_id() {
		return media_id;
	}
	public void setMedia_id(int media_id) {
		this.media_id = media_id;
	}
	public PaperServiceDetailBean getObjPaperServiceDetailBean() {
		return objPaperServiceDetailBean;
	}
	public void setObjPaperServiceDetailBean(
			PaperServiceDetailBean objPaperServiceDetailBean) {
		this.objPaperServiceDetailBean = objPaperServiceDetailBean;
	}
}
