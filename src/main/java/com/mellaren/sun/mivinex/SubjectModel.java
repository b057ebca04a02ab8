/*
 * Holds one subject entry as a plain serializable bean: numeric ids, order, status and depth, a
 * parent path, display strings such as name, code, language, icon and color, plus two optional
 * lists, one of breadcrumb subjects and one of progress rows. Each field is set and read only
 * through its own accessor, with no checks or derived values, so what a caller stores comes back
 * unchanged. Serializing an instance also serializes both lists, so their elements must be
 * serializable at that point.
 */
package com.mellaren.sun.mivinex;

import com.mellaren.sun.mivinex.utility.ProgressMapperBean;

import java.io.Serializable;
import java.util.ArrayList;

public class SubjectModel implements Serializable {

	/**
	 * Fixed version id, so serialized instances can be read back as long as the field layout stays
	 * compatible.
	 */
	private static final long serialVersionUID = -7837463784167292733L;

	/**
	 * Numeric fields default to 0 and string fields to the empty string, so an instance built but
	 * never filled returns 0 or "" rather than null.
	 */
	private int mRank_id=0;
	private int mRank_container_id=0;
	private int mRank_type_id=0;
	private int mRank_name_id=0;
	private int mClient_status=0;
	private int mOrder=0;
	private int mStatus=0;
	private int mUser_id=0;
	private String mParent_path="";
	private int mDepth=0;
	private String mTimestamp="";
	private String mUpdate_flg="";

	private String mName="";
	private String mCode="";
	private String mLanguage="";
	private String mIcon="";
	private String mColor="";
	/**
	 * Defaults to -1, unlike the other ints, so a value of 0 does not mean the unset state.
	 */
	private int selected_sub_rack_name_id=-1;

	/**
	 * Unlike the string fields above, this starts as null, as do both lists below until their
	 * setters run.
	 */
	private String breadcrumb_search=null;
	private ArrayList<SubjectModel> breadcrumb_for_search;

	private ArrayList<ProgressMapperBean> progressReport;


	public ArrayList<ProgressMapperBean> getProgressReport() {
		return progressReport;
	}

	/**
	 * Stores the list reference itself, so later changes to the caller's list show through the
	 * getter.
	 */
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
	 * Returns the same mRank_id as getmRank_id; there is no separate field behind it.
	 */
	public int getmRack_id() {
		return mRank_id;
	}
	public void setmRank_id(int mRank_id) {
		this.mRank_id = mRank_id;
	}
	public int getmRank_container_id() {
		return mRank_container_id;
	}
	public void setmRank_container_id(int mRank_container_id) {
		this.mRank_container_id = mRank_container_id;
	}
	public int getmRank_type_id() {
		return mRank_type_id;
	}
	public void setmRank_type_id(int mRank_type_id) {
		this.mRank_type_id = mRank_type_id;
	}

	public int getmRank_name_id() {
		return mRank_name_id;
	}
	public void setmRank_name_id(int mRank_name_id) {
		this.mRank_name_id = mRank_name_id;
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
	 * Static accessor for the serialization constant above; it needs no instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
