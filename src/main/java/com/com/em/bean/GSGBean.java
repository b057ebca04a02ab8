/*
 * Represents one chapter entry with id, name, maximum level, status and test date, all kept as
 * strings, plus a selection flag. Implements Serializable, so instances can pass through Java
 * object streams.
 */
package com.com.em.bean;

import java.io.Serializable;

public class GSGBean implements Serializable {

	/**
	 * These strings have no initializers, so each getter returns null until its setter runs;
	 * isSelected alone starts with an explicit false.
	 */
	private String mChapterId;
	private String mChapterName;
	private String mMaxLevel ;
	private String mStatus ;
	private String mChapterTestDate;
	private boolean isSelected = false;
	
	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public String getmChapterTestDate() {
		return mChapterTestDate;
	}

	public void setmChapterTestDate(String mChapterTestDate) {
		this.mChapterTestDate = mChapterTestDate;
	}

	public String getmChapterName() {
		return mChapterName;
	}

	public void setmChapterName(String mChapterName) {
		this.mChapterName = mChapterName;
	}

	public String getmChapterId() {
		return mChapterId;
	}

	public void setmChapterId(String mChapterId) {
		this.mChapterId = mChapterId;
	}

	public String getmMaxLevel() {
		return mMaxLevel;
	}

	public void setmMaxLevel(String mMaxLevel) {
		this.mMaxLevel = mMaxLevel;
	}

	public String getmStatus() {
		return mStatus;
	}

	public void setmStatus(String mStatus) {
		this.mStatus = mStatus;
	}
	
}
