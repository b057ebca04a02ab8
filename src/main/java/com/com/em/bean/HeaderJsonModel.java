/*
 * Receives header values parsed from JSON by Gson, with each @SerializedName annotation mapping a
 * snake_case JSON key to a camelCase field. All nine fields are Strings, including the ids and
 * colours, so numeric ids arrive as text. No field is initialized, so a key missing from the JSON
 * leaves its field null.
 */
package com.com.em.bean;

import com.google.gson.annotations.SerializedName;

/**
* Class Name : HeaderJsonModel.java
* Description : This Pojo class contains the header data parsed from JSON
*/

public class HeaderJsonModel {

	/**
	 * Gson can build the object through this no-argument constructor; it only calls super(), so no
	 * field gets a default value.
	 */
	public HeaderJsonModel() {
		super();
	}

	/**
	 * Renaming a Java field is harmless while its annotation stays, but changing the quoted key
	 * stops it matching the incoming JSON key.
	 */
	@SerializedName("subject_color_1")
	private String subjectColor1;

	@SerializedName("subject_color_2")
	private String subjectColor2;

	@SerializedName("class_name")
	private String className;

	@SerializedName("subject_id")
	private String subjectId;

	@SerializedName("class_id")
	private String classId;

	@SerializedName("header_img")
	private String headerImg;

	@SerializedName("subject_name")
	private String subjectName;

	@SerializedName("board_rack_id")
	private String boardRackId;

	@SerializedName("board_name")
	private String boardName;

	public void setBoardName(String boardName) {
		this.boardName = boardName;
	}

	public String getBoardName() {
		return boardName;
	}

	public void setSubjectId(String subjectId) {
		this.subjectId = subjectId;
	}

	public String getSubjectId() {
		return subjectId;
	}

	public void setSubjectColor1(String subjectColor1) {
		this.subjectColor1 = subjectColor1;
	}

	public String getSubjectColor1() {
		return subjectColor1;
	}

	public void setHeaderImg(String headerImg) {
		this.headerImg = headerImg;
	}

	public String getHeaderImg() {
		return headerImg;
	}

	public void setSubjectColor2(String subjectColor2) {
		this.subjectColor2 = subjectColor2;
	}

	public String getSubjectColor2() {
		return subjectColor2;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public String getClassId() {
		return classId;
	}

	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}

	public String getSubjectName() {
		return subjectName;
	}

	public void setBoardRackId(String boardRackId) {
		this.boardRackId = boardRackId;
	}

	public String getBoardRackId() {
		return boardRackId;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getClassName() {
		return className;
	}

}
