/*
 * Serializable record of a dashboard group: its group, parent and product board ids, status, name,
 * an LPT flag and the list of ProductServiceBean entries it holds. The ids and status start at -1,
 * the name starts empty and the flag starts false, so fields that were never set can be
 * recognised.
 */
package com.com.em.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductGroupsBean implements Serializable {

  private static final long serialVersionUID = 8662690627811536622L;

  private int mDashboardGroupId = -1;

  /**
   * Stays -1 until setmParentId stores a value, which separates a group with no parent recorded
   * from any stored id.
   */
  private int mParentId = -1;

  private int mProductBoardId = -1;

  private int mStatus = -1;

  private String mGroupName = "";

  private boolean mIsLPTAva = false;

  /**
   * Stays null until set, unlike the lists in ProductServiceBean that start empty, so callers must
   * check it before iterating.
   */
  private ArrayList<ProductServiceBean> mProductGroupServiceBean = null;

  public int getmDashboardGroupId() {
    return mDashboardGroupId;
  }

  public void setmDashboardGroupId(int mDashboardGroupId) {
    this.mDashboardGroupId = mDashboardGroupId;
  }

  public int getmParentId() {
    return mParentId;
  }

  public void setmParentId(int mParentId) {
    this.mParentId = mParentId;
  }

  public int getmProductBoardId() {
    return mProductBoardId;
  }

  public void setmProductBoardId(int mProductBoardId) {
    this.mProductBoardId = mProductBoardId;
  }

  public int getmStatus() {
    return mStatus;
  }

  public void setmStatus(int mStatus) {
    this.mStatus = mStatus;
  }

  public String getmGroupName() {
    return mGroupName;
  }

  public void setmGroupName(String mGroupName) {
    this.mGroupName = mGroupName;
  }

  public boolean ismIsLPTAva() {
    return mIsLPTAva;
  }

  public void setmIsLPTAva(boolean mIsLPTAva) {
    this.mIsLPTAva = mIsLPTAva;
  }

  public ArrayList<ProductServiceBean> getmProductGroupServiceBean() {
    return mProductGroupServiceBean;
  }

  public void setmProductGroupServiceBean(ArrayList<ProductServiceBean> mProductGroupServiceBean) {
    this.mProductGroupServiceBean = mProductGroupServiceBean;
  }

}
