/*
 * Holds one board record's ids, path, depth, status values, name, language, timestamp and update
 * flag as plain fields with getters and setters. Ids and status values are ints, while the
 * timestamp and update flag are Strings kept as given. No method reads one field to set another,
 * so callers must keep related values such as the parent path and depth consistent themselves.
 */
package com.com.em.bean;

/**
 * Class Name : MasterBoardBean.java Description : This pojo class contains
 * the master board variables
 */
public class MasterBoardBean {
	/**
	 * The constructor does not assign this field, unlike the other ids, so it holds Java's default
	 * 0 until setmCustom_BoardId runs; its starting value still matches the others.
	 */
	private int mCustom_BoardId;
	private int mRank_id;
	private int mRank_type_id;
	private int mRank_container_id;
	private int mRank_name_id;
	private int mUser_id;
	private String mParent_path;
	private int mDepth;
	private int mCode;
	private int mStatus;
	private int mClient_status;
	private String mBoard_name;
	private String mLanguage;
	private String mTimeStamp;
	/**
	 * Kept as a String rather than a boolean, so checks against it compare text; it starts as "".
	 */
	private String mUpdate_flg;

	/**
	 * Zeros every int except mCustom_BoardId and sets every String to "", so getters return
	 * non-null Strings until a setter passes null.
	 */
	public MasterBoardBean() {
		this.mRank_id = 0;
		this.mRank_type_id = 0;
		this.mRank_container_id = 0;
		this.mRank_name_id = 0;
		this.mUser_id = 0;
		this.mParent_path = "";
		this.mDepth = 0;
		this.mCode = 0;
		this.mStatus = 0;
		this.mClient_status = 0;
		this.mBoard_name = "";
		this.mLanguage = "";
		this.mTimeStamp = "";
		this.mUpdate_flg = "";

	}

	public int getmClient_status() {
		return mClient_status;
	}

	public void setmClient_status(int mClient_status) {
		this.mClient_status = mClient_status;
	}

	public int getmCustom_BoardId() {
		return mCustom_BoardId;
	}

	public void setmCustom_BoardId(int mCustom_BoardId) {
		this.mCustom_BoardId = mCustom_BoardId;
	}

	public String getmUpdate_flg() {
		return mUpdate_flg;
	}

	public void setmUpdate_flg(String mUpdate_flg) {
		this.mUpdate_flg = mUpdate_flg;
	}

	public String getmTimeStamp() {
		return mTimeStamp;
	}

	public void setmTimeStamp(String mTimeStamp) {
		this.mTimeStamp = mTimeStamp;
	}

	public int getmRank_id() {
		return mRank_id;
	}

	public void setmRank_id(int mRank_id) {
		this.mRank_id = mRank_id;
	}

	public int getmRank_type_id() {
		return mRank_type_id;
	}

	public void setmRank_type_id(int mRank_type_id) {
		this.mRank_type_id = mRank_type_id;
	}

	public int getmRank_container_id() {
		return mRank_container_id;
	}

	public void setmRank_container_id(int mRank_container_id) {
		this.mRank_container_id = mRank_container_id;
	}

	public int getmRank_name_id() {
		return mRank_name_id;
	}

	public void setmRank_name_id(int mRank_name_id) {
		this.mRank_name_id = mRank_name_id;
	}

	public int getmUser_id() {
		return mUser_id;
	}

	public void setmUser_id(int mUser_id) {
		this.mUser_id = mUser_id;
	}

	public String getmParent_path() {
		return mParent_path;
	}

	public void setmParent_path(String mParent_path) {
		this.mParent_path = mParent_path;
	}

	public int getmDepth() {
		return mDepth;
	}

	public void setmDepth(int mDepth) {
		this.mDepth = mDepth;
	}

	public int getmCode() {
		return mCode;
	}

	public void setmCode(int mCode) {
		this.mCode = mCode;
	}

	public int getmStatus() {
		return mStatus;
	}

	public void setmStatus(int mStatus) {
		this.mStatus = mStatus;
	}

	public String getmBoard_name() {
		return mBoard_name;
	}

	public void setmBoard_name(String mBoard_name) {
		this.mBoard_name = mBoard_name;
	}

	public String getmLanguage() {
		return mLanguage;
	}

	public void setmLanguage(String mLanguage) {
		this.mLanguage = mLanguage;
	}
}
