package com.com.em.bean;

/**
 * A mentor of the student: name, mail, board, class, subjects and status.
 */
public class MentorDetailsBean {

	private int id;
	private int mentorId;
	private String mentorName;
	private String mentorMail;
	private int boardId;
	private String boardName;
	private int classId;
	private String className;
	private String subjectAllIds;
	private String subjectAllNames;
	private String inisiatorIds;
	private int status;

	public void setId(int id) {
		this.id = id;
	}

	public int getMentorId() {
		return mentorId;
	}

	public void setMentorId(int mentorId) {
		this.mentorId = mentorId;
	}

	public String getMentorName() {
		return mentorName;
	}

	public void setMentorName(String mentorName) {
		this.mentorName = mentorName;
	}

	public String getMentorMail() {
		return mentorMail;
	}

	public void setMentorMail(String mentorMail) {
		this.mentorMail = mentorMail;
	}

	public int getBoardId() {
		return boardId;
	}

	public void setBoardId(int boardId) {
		this.boardId = boardId;
	}

	public String getBoardName() {
		return boardName;
	}

	public void setBoardName(String boardName) {
		this.boardName = boardName;
	}

	public int getClassId() {
		return classId;
	}

	public void setClassId(int classId) {
		this.classId = classId;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getSubjectAllIds() {
		return subjectAllIds;
	}

	public void setSubjectAllIds(String subjectAllIds) {
		this.subjectAllIds = subjectAllIds;
	}

	public String getSubjectAllNames() {
		return subjectAllNames;
	}

	public void setSubjectAllNames(String subjectAllNames) {
		this.subjectAllNames = subjectAllNames;
	}

	public String getInisiatorIds() {
		return inisiatorIds;
	}

	public void setInisiatorIds(String inisiatorIds) {
		this.inisiatorIds = inisiatorIds;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
