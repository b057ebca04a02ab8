/*
 * Carries one board record: rank, type, container and name ids, a user id, a parent path, a depth,
 * a code, status and client status, the board name, a language, a timestamp and an update flag.
 * The constructor gives every int zero and every string the empty string, so getters never return
 * null on a fresh bean. It shares most fields with ClassModel but uses the mRank spelling for both
 * fields and accessors, and has no board id field.
 */
package com.Mivinex.Sysavan.SdCardFunctionalty.Bean;

public class MasterBoardBean {
	/**
	 * Zero is both the default and a valid stored value, so an unset rank id cannot be told apart
	 * from a record whose id is zero by value alone.
	 */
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
	private String mUpdate_flg;

    public MasterBoardBean()
    {
        mRank_id = 0;
        mRank_type_id = 0;
        mRank_container_id = 0;
        mRank_name_id = 0;
        mUser_id = 0;
        mParent_path = "";
        mDepth = 0;
        mCode = 0;
        mStatus = 0;
        mClient_status = 0;
        mBoard_name = "";
        mLanguage = "";
        mTimeStamp = "";
        mUpdate_flg = "";
    }
    public int getmClient_status() {
        return mClient_status;
    }

    public void setmClient_status(int mClient_status) {
        this.mClient_status = mClient_status;
    }

    public String getmUpdate_flg() {
		return mUpdate_flg;
	}

	public void setmUpdate_flg(String mUpdate_flg) {
		this.mUpdate_flg = mUpdate_flg;
	}

	/**
	 * The timestamp is plain text with no parsing or format check, so comparing two of them as
	 * strings orders them correctly only when both use the same fixed-width format.
	 */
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
