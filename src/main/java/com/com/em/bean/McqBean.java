/*
 * Holds one chapter test entry, with its date, name, id, level and status stored as Strings, plus
 * an isSelected flag with an accessor pair. Implementing Serializable lets the whole bean go
 * through Java serialization, and every field is a String or a boolean, both of which serialize.
 */
package com.com.em.bean;

import java.io.Serializable;

/*
 * Class Name : McqBean.java
 * Description : This class has get and set methods for the MCQ chapter test values
 */

public class McqBean implements Serializable {

	private String mChapterTestDate;
	private String mChapterName;
	private String mChapterId;
	private String mMaxLevel;
	private String mStatus;
	private boolean isSelected;

	/**
	 * Assigns only isSelected, to false; the String fields stay null until their setters run.
	 */
	public McqBean() {

		this.isSelected = false;
	}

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
