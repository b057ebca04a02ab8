/*
 * Carries the criteria for one search: a key, a value, a subject id, a status and a subject
 * initiator. The constructor starts both Strings at the empty string, searchSubjectId at -1 and
 * the other two ints at 0, so the subject id alone uses -1 as its unset value.
 */
package com.com.em.bean;

public class SeachDataBean {
	
	private String searchKey;
	private String searchvalue;
	private int searchSubjectId;
	private int status;
	private int subjectInitiator;
	
	public SeachDataBean() {
		searchKey = "";
		searchvalue = "";
		searchSubjectId = -1;
		status = 0;
		subjectInitiator=0;
		
	}
	
	public String getSearchKey() {
		return searchKey;
	}
	public void setSearchKey(String searchKey) {
		this.searchKey = searchKey;
	}
	
	/**
	 * These accessors read and write the field named searchvalue, despite the difference in case.
	 */
	public String getSearchValue() {
		return searchvalue;
	}
	public void setSearchValue(String searchvalue) {
		this.searchvalue = searchvalue;
	}
	
	public int getSearchSubjectId() {
		return searchSubjectId;
	}
	public void setSearchSubjectId(int searchSubjectId) {
		this.searchSubjectId = searchSubjectId;
	}
	
	public int getstatus() {
		return status;
	}
	
	public void setstatus(int status) {
		this.status =status;
	}
	

	public int getSubjectInitiator() {
		return subjectInitiator;
	}
	
	public void setSubjectInitiator(int subjectInitiator) {
		this.subjectInitiator = subjectInitiator;
	}
	
	
}
