package com.com.em.bean;

/**
 * A subject of a class with its search status.
 */
public class ClassWiseSubjectBean {

	private String subjectId;
	private String subjectName;
	private int subjectSearchStatus;

	public String getSubjectId() {
		return subjectId;
	}

	public void setSubjectId(String subjectId) {
		this.subjectId = subjectId;
	}

	public String getSubjectName() {
		return subjectName;
	}

	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}

	public void setSubjectSearchStatus(int subjectSearchStatus) {
		this.subjectSearchStatus = subjectSearchStatus;
	}
}
