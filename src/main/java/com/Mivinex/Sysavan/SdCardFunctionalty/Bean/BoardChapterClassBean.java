/*
 * Holds one chapter record as a mutable bean: two integer ids, a chapter name, a font type, a
 * status, creation and update date strings, and a subject colour and image name. The constructor
 * gives every field a non-null default, so a fresh bean can be read or concatenated before any
 * setter runs.
 */
package com.Mivinex.Sysavan.SdCardFunctionalty.Bean;

public class BoardChapterClassBean {
	private int bcsc_id;
	private int bcs_id;
	private String chapter_name;
	private String font_type;
	private String status;
	private String creation_date;
	private String updation_date;
	/**
	 * The constructor assigns this same default again, and it runs after this initializer, so
	 * changing the value in only one of the two places leaves the constructor's value in effect.
	 */
	private String subject_color = "#0066CC";

	private String subject_img = "science";


	/**
	 * Both ids start at zero and the text fields at the empty string, so an unset id reads the
	 * same as an id of zero.
	 */
	public BoardChapterClassBean() {
		super();
		bcsc_id = 0;
		bcs_id = 0;
		chapter_name = "";
		font_type = "";
		status = "";
		creation_date = "";
		updation_date = "";
		subject_color = "#0066CC";
		subject_img = "science";
	}


	public String getSubject_color() {
		return subject_color;
	}


	public void setSubject_color(String subject_color) {
		this.subject_color = subject_color;
	}


	public String getSubject_img() {
		return subject_img;
	}


	public void setSubject_img(String subject_img) {
		this.subject_img = subject_img;
	}


	public int getBcsc_id() {
		return bcsc_id;
	}


	public void setBcsc_id(int bcsc_id) {
		this.bcsc_id = bcsc_id;
	}


	public int getBcs_id() {
		return bcs_id;
	}


	public void setBcs_id(int bcs_id) {
		this.bcs_id = bcs_id;
	}


	public String getChapter_name() {
		return chapter_name;
	}


	public void setChapter_name(String chapter_name) {
		this.chapter_name = chapter_name;
	}


	public String getFont_type() {
		return font_type;
	}


	public void setFont_type(String font_type) {
		this.font_type = font_type;
	}


	public String getStatus() {
		return status;
	}


	public void setStatus(String status) {
		this.status = status;
	}


	public String getCreation_date() {
		return creation_date;
	}


	public void setCreation_date(String creation_date) {
		this.creation_date = creation_date;
	}


	public String getUpdation_date() {
		return updation_date;
	}


	public void setUpdation_date(String updation_date) {
		this.updation_date = updation_date;
	}


}
