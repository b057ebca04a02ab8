/*
 * Holds one rack entry's identifiers, order, status, path, depth, naming and board fields as plain
 * values, each exposed through a getter and setter that store and return it unchanged. Numeric
 * fields default to 0 except the board id, which starts at -1; text fields default to an empty
 * string except customBoardId, which stays null until set.
 */
package com.com.em.bean;

public class ClassModel {

	private int mRack_id=0; //--It is RACK_ID 
	/**
	 * This field and the next two are reached through accessors spelled with Rank, such as
	 * getmRank_type_id, while the fields themselves use Rack, so a search for either spelling
	 * misses the other.
	 */
	private int mRack_container_id = 0; //--It is RACK_CONTAINER_ID
	private int mRack_type_id = 0; //It is RACK_TYPE_ID
	private int mRack_name_id = 0; //It is RACK_NAME_ID
	
	private int mClient_status=0; 
	private int mOrder = 0;
	private int mStatus = 0; 
	private int mUser_id = 0;
	/**
	 * Kept as a plain string; nothing here parses or checks it, so its format is whatever the
	 * caller stores.
	 */
	private String mParent_path = ""; 
	private int mDepth = 0;
	private String mTimestamp = "";
	private String mUpdate_flg = ""; 
	private String mName = ""; 
	private int mCode = 0;
	private String mLanguage = ""; 
	/**
	 * -1 marks that no board id has been stored, so a stored 0 stays distinguishable from the
	 * unset state.
	 */
	private int mBoard_id = -1;
	private String mBoard_Name = "";
	/**
	 * Has no initializer, so getCustomBoardId returns null, not an empty string, until
	 * setCustomBoardId runs.
	 */
	private String customBoardId;
	
	
	
	public int getmRack_id() {
		return mRack_id;
	}
	public void setmRack_id(int mRack_id) {
		this.mRack_id = mRack_id;
	}
	public int getmRank_container_id() {
		return mRack_container_id;
	}
	public void setmRank_container_id(int mRack_container_id) {
		this.mRack_container_id = mRack_container_id;
	}
	public int getmRank_type_id() {
		return mRack_type_id;
	}
	public void setmRank_type_id(int mRack_type_id) {
		this.mRack_type_id = mRack_type_id;
	}
	public int getmRank_name_id() {
		return mRack_name_id;
	}
	public void setmRank_name_id(int mRack_name_id) {
		this.mRack_name_id = mRack_name_id;
	}
	public int getmClient_status() {
		return mClient_status;
	}
	public void setmClient_status(int mClient_status) {
		this.mClient_status = mClient_status;
	}
	public int getmOrder() {
		return mOrder;
	}
	public void setmOrder(int mOrder) {
		this.mOrder = mOrder;
	}
	public int getmStatus() {
		return mStatus;
	}
	public void setmStatus(int mStatus) {
		this.mStatus = mStatus;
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
	public String getmTimestamp() {
		return mTimestamp;
	}
	public void setmTimestamp(String mTimestamp) {
		this.mTimestamp = mTimestamp;
	}
	public String getmUpdate_flg() {
		return mUpdate_flg;
	}
	public void setmUpdate_flg(String mUpdate_flg) {
		this.mUpdate_flg = mUpdate_flg;
	}
	public String getmName() {
		return mName;
	}
	public void setmName(String mName) {
		this.mName = mName;
	}
	public int getmCode() {
		return mCode;
	}
	public void setmCode(int mCode) {
		this.mCode = mCode;
	}
	public String getmLanguage() {
		return mLanguage;
	}
	public void setmLanguage(String mLanguage) {
		this.mLanguage = mLanguage;
	}
	public int getmBoard_id() {
		return mBoard_id;
	}
	public void setmBoard_id(int mBoard_id) {
		this.mBoard_id = mBoard_id;
	}
	public String getmBoard_Name() {
		return mBoard_Name;
	}
	public void setmBoard_Name(String mBoard_Name) {
		this.mBoard_Name = mBoard_Name;
	}
	public String getCustomBoardId() {
		return customBoardId;
	}
	public void setCustomBoardId(String customBoardId) {
		this.customBoardId = customBoardId;
	}
}
