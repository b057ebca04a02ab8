package com.Mivinex.Sysavan.SdCardFunctionalty.Bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A dashboard group and its services. The fixed serialVersionUID keeps earlier serialised groups
 * readable, and ProductServiceBean must stay Serializable for a group to serialise.
 */
public class ProductGroupsBean implements Serializable{
	
	private static final long serialVersionUID = 8662690627811536622L;
	/**
	 * Ids and status default to -1 as the not-set value.
	 */
	private int mDashboardGroupId = -1;
	private int mParentId = -1;
	private int mProductBoardId=-1;
	private int mStatus=-1;
	private String mGroupName="";
	/**
	 * Starts false. Its accessor is ismIsLPTAva, following the field name as it stands.
	 */
	private boolean mIsLPTAva = false;
	/**
	 * Null until set, unlike the lists in ProductServiceBean, so callers must check it before
	 * iterating.
	 */
	private ArrayList<ProductServiceBean> mProductGroupServiceBean = null;
	
	/**
	 * @return the mDashboardGroupId
	 */
	public int getmDashboardGroupId() {
		return mDashboardGroupId;
	}
	/**
	 * @param mDashboardGroupId the mDashboardGroupId to set
	 */
	public void setmDashboardGroupId(int mDashboardGroupId) {
		this.mDashboardGroupId = mDashboardGroupId;
	}
	/**
	 * @return the mParentId
	 */
	public int getmParentId() {
		return mParentId;
	}
	/**
	 * @param mParentId the mParentId to set
	 */
	public void setmParentId(int mParentId) {
		this.mParentId = mParentId;
	}
	/**
	 * @return the mProductBoardId
	 */
	public int getmProductBoardId() {
		return mProductBoardId;
	}
	/**
	 * @param mProductBoardId the mProductBoardId to set
	 */
	public void setmProductBoardId(int mProductBoardId) {
		this.mProductBoardId = mProductBoardId;
	}
	/**
	 * @return the mStatus
	 */
	public int getmStatus() {
		return mStatus;
	}
	/**
	 * @param mStatus the mStatus to set
	 */
	public void setmStatus(int mStatus) {
		this.mStatus = mStatus;
	}
	/**
	 * @return the mGroupName
	 */
	public String getmGroupName() {
		return mGroupName;
	}
	/**
	 * @param mGroupName the mGroupName to set
	 */
	public void setmGroupName(String mGroupName) {
		this.mGroupName = mGroupName;
	}
	/**
	 * @return the mIsLPTAva
	 */
	public boolean ismIsLPTAva() {
		return mIsLPTAva;
	}
	/**
	 * @param mIsLPTAva the mIsLPTAva to set
	 */
	public void setmIsLPTAva(boolean mIsLPTAva) {
		this.mIsLPTAva = mIsLPTAva;
	}
	
	/**
	 * @return the mProductGroupServiceBean
	 */
	public ArrayList<ProductServiceBean> getmProductGroupServiceBean() {
		return mProductGroupServiceBean;
	}
	/**
	 * @param mProductGroupServiceBean the mProductGroupServiceBean to set
	 */
	public void setmProductGroupServiceBean(
			ArrayList<ProductServiceBean> mProductGroupServiceBean) {
		this.mProductGroupServiceBean = mProductGroupServiceBean;
	}
	
}
