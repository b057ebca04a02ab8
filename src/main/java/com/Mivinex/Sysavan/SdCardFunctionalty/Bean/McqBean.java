/*
 * Holds one chapter's test record as five plain strings with getters and setters; none of them is
 * parsed or checked, so a date or a level is kept exactly as it was given.
 */
package com.Mivinex.Sysavan.SdCardFunctionalty.Bean;

import java.io.Serializable;

public class McqBean implements Serializable
{

	/**
	 * No field has an initializer, so each getter returns null until its setter has run, and
	 * callers must check before using the text.
	 */
	private String mChapterId;
	private String mChapterName;
	private String mChapterTestDate;
	private String mMaxLevel;
	private String mStatus;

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
