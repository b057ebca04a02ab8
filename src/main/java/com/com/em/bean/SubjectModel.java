/*
 * Serializable holder for one node record: its ids and counters default to 0, most of its strings
 * default to "", and its three list fields start as null. Each setter assigns its argument
 * directly, so a list passed in is shared with the caller rather than copied, and later changes on
 * either side are seen by both. getmRank_id and getmRack_id are two getters over the same mRank_id
 * field.
 */
package com.com.em.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SubjectModel implements Serializable {

	/**
	 * Pinned serial version: Java checks it on deserialization, so changing it makes previously
	 * serialized objects fail to load with InvalidClassException.
	 */
	private static final long serialVersionUID = -7837463784167292733L;
	
	private int mRank_id = 0,mRank_container_id = 0, mRank_type_id = 0,mRank_name_id = 0,mClient_status = 0,mOrder = 0,mStatus = 0,mUser_id = 0,mDepth = 0;
	private String mParent_path = "",mTimestamp="",mUpdate_flg="",mName="",mLanguage = "",mIcon="",mCode="";
    /**
     * Nested models of this same type, null until set; when non-null, serializing this object also
     * serializes every element, and each element must be serializable or writeObject throws
     * NotSerializableException.
     */
    private ArrayList<SubjectModel> allLevelDetials;
    /**
     * Defaults to -1 rather than 0, so an untouched value can be told apart from the 0 default of
     * the other int ids.
     */
    private int selected_sub_rack_name_id = -1;
    
    
    private ArrayList<ProgressMapperBean> progressReport;
    
    private ArrayList<SubjectModel> breadcrumb_for_search;
    /**
     * Unlike the other String fields, this one starts as null, so callers must check for null
     * before using it.
     */
    private String breadcrumb_search = null;    
    private String mColor="";
    
   
 	public ArrayList<SubjectModel> getAllLevelDetials() {
		return allLevelDetials;
	}
	public void setAllLevelDetials(ArrayList<SubjectModel> allLevelDetials) {
		this.allLevelDetials = allLevelDetials;
	}
	
	public ArrayList<ProgressMapperBean> getProgressReport() {
		return progressReport;
	}
	public void setProgressReport(ArrayList<ProgressMapperBean> progressReport) {
		this.progressReport = progressReport;
	}
	
	public ArrayList<SubjectModel> getBreadcrumb_for_search() {
		return breadcrumb_for_search;
	}
	public void setBreadcrumb_for_search(
			ArrayList<SubjectModel> breadcrumb_for_search) {
		this.breadcrumb_for_search = breadcrumb_for_search;
	}
	public String getBreadcrumb_search() {
		return breadcrumb_search;
	}
	public void setBreadcrumb_search(String breadcrumb_search) {
		this.breadcrumb_search = breadcrumb_search;
	}


	public int getmRank_id() {
		return mRank_id;
	}

	/**
	 * Writes mRank_id despite the parameter name, so getmRank_id and getmRack_id both return the
	 * value stored here.
	 */
	public void setmRank_id(int mRack_id) {
		this.mRank_id = mRack_id;
	}

	public int getmRack_id() {
		return mRank_id;
	}

	public int getmRank_container_id() {
		return mRank_container_id;
	}

	public void setmRank_container_id(int mRack_tree_id) {
		this.mRank_container_id = mRack_tree_id;
	}

	public int getmRank_type_id() {
		return mRank_type_id;
	}

	public void setmRank_type_id(int mRack_tree_type_id) {
		this.mRank_type_id = mRack_tree_type_id;
	}
	

	public int getmRank_name_id() {
		return mRank_name_id;
	}
	public void setmRank_name_id(int mRack_name_id) {
		this.mRank_name_id = mRack_name_id;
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
	/**
	 * Stores into mName; passing null replaces the "" default, so getmName can then return null.
	 */
	public void setmName(String mRack_name) {
		this.mName = mRack_name;
	}
	
	public String getmCode() {
		return mCode;
	}
	public void setmCode(String mCode) {
		this.mCode = mCode;
	}
	public String getmLanguage() {
		return mLanguage;
	}
	public void setmLanguage(String mLanguage) {
		this.mLanguage = mLanguage;
	}
	public String getmIcon() {
		return mIcon;
	}
	public void setmIcon(String mIcon) {
		this.mIcon = mIcon;
	}
	public String getmColor() {
		return mColor;
	}
	public void setmColor(String mColor) {
		this.mColor = mColor;
	}

	public int getSelected_sub_rack_name_id() {
		return selected_sub_rack_name_id;
	}
	public void setSelected_sub_rack_name_id(int selected_sub_rack_name_id) {
		this.selected_sub_rack_name_id = selected_sub_rack_name_id;
	}
	/**
	 * Static accessor for the constant serial version, callable without an instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
    
}
