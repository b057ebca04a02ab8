/*
 * Holds one subject record as a mutable, serializable value object: plain getters and setters over
 * integer identifiers, text attributes and two optional lists, with no validation or logic between
 * them. The breadcrumb list holds further SubjectModel instances, so one object can carry a chain
 * of others. Serializing it writes that whole chain along with any progress entries.
 */
package com.Mivinex.Sysavan.SdCardFunctionalty.Bean;

import java.io.Serializable;

public class SubjectModel implements Serializable {

    /**
     * Set explicitly so that serialized instances stay readable after the class is recompiled;
     * changing it makes streams written earlier fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -7837463784167292733L;
    /**
     * Has no initializer, so this list is null until setProgressReport is called and readers must
     * check for null. When the object is serialized the list's elements are written too, so their
     * class has to be serializable.
     */
    private java.util.ArrayList<ProgressMapperBean> progressReport;
    /**
     * Also null until set. Its elements are SubjectModel objects that may each hold their own
     * breadcrumb list, so serialization follows that nesting as deep as it goes.
     */
    private java.util.ArrayList<SubjectModel> breadcrumb_for_search;
    /**
     * The int fields start at 0, which cannot be told apart from a value explicitly set to 0.
     */
    private int mRank_id = 0;
    private int mRank_container_id = 0;
    private int mRank_type_id = 0;
    private int mRank_name_id = 0;
    private int mClient_status = 0;
    private int mOrder = 0;
    private int mStatus = 0;
    private int mUser_id = 0;
    /**
     * Text fields start as the empty string rather than null, so a new object returns "" from
     * their getters; the setters still accept null and store it unchanged.
     */
    private java.lang.String mParent_path = "";
    private int mDepth = 0;
    private java.lang.String mTimestamp = "";
    private java.lang.String mUpdate_flg = "";
    private java.lang.String mName = "";
    private java.lang.String mCode = "";
    private java.lang.String mLanguage = "";
    private java.lang.String mIcon = "";
    /**
     * Starts at -1 instead of 0, unlike the other int fields, so a result of -1 means the setter
     * was never called or was passed -1.
     */
    private int selected_sub_rack_name_id = -1;
    /**
     * Unlike the other strings this starts as null, so callers must null-check
     * getBreadcrumb_search before using the result.
     */
    private java.lang.String breadcrumb_search = null;
    private java.lang.String mColor = "";

    /**
     * Returns the stored list itself, not a copy, so changes made through the result alter this
     * object's state.
     */
    public java.util.ArrayList<ProgressMapperBean> getProgressReport() {
        return this.progressReport;
    }

    public void setProgressReport(
            java.util.ArrayList<ProgressMapperBean> progressReport) {
        // Keeps the caller's list by reference; later edits to that list show through this object.
        this.progressReport = progressReport;
    }

    public java.util.ArrayList<SubjectModel> getBreadcrumb_for_search() {
        return this.breadcrumb_for_search;
    }

    public void setBreadcrumb_for_search(
            java.util.ArrayList<SubjectModel> breadcrumb_for_search) {
        this.breadcrumb_for_search = breadcrumb_for_search;
    }

    public java.lang.String getBreadcrumb_search() {
        return this.breadcrumb_search;
    }

    public void setBreadcrumb_search(java.lang.String breadcrumb_search) {
        this.breadcrumb_search = breadcrumb_search;
    }

    public int getmRank_id() {
        return mRank_id;
    }

    /**
     * Reads the same field as getmRank_id, with no separate field or setter behind it, so
     * setmRank_id changes both results.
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

    public java.lang.String getmParent_path() {
        return mParent_path;
    }

    public void setmParent_path(java.lang.String mParent_path) {
        this.mParent_path = mParent_path;
    }

    public int getmDepth() {
        return mDepth;
    }

    public void setmDepth(int mDepth) {
        this.mDepth = mDepth;
    }

    public java.lang.String getmTimestamp() {
        return mTimestamp;
    }

    public void setmTimestamp(java.lang.String mTimestamp) {
        this.mTimestamp = mTimestamp;
    }

    public java.lang.String getmUpdate_flg() {
        return mUpdate_flg;
    }

    public void setmUpdate_flg(java.lang.String mUpdate_flg) {
        this.mUpdate_flg = mUpdate_flg;
    }

    public java.lang.String getmName() {
        return mName;
    }

    public void setmName(java.lang.String mName) {
        this.mName = mName;
    }

    public java.lang.String getmCode() {
        return mCode;
    }

    public void setmCode(java.lang.String mCode) {
        this.mCode = mCode;
    }

    public java.lang.String getmLanguage() {
        return mLanguage;
    }

    public void setmLanguage(java.lang.String mLanguage) {
        this.mLanguage = mLanguage;
    }

    public java.lang.String getmIcon() {
        return mIcon;
    }

    public void setmIcon(java.lang.String mIcon) {
        this.mIcon = mIcon;
    }

    public java.lang.String getmColor() {
        return mColor;
    }

    public void setmColor(java.lang.String mColor) {
        this.mColor = mColor;
    }

    public int getSelected_sub_rack_name_id() {
        return selected_sub_rack_name_id;
    }

    /**
     * No range check, so any int, including -1, is stored as given.
     */
    public void setSelected_sub_rack_name_id(int selected_sub_rack_name_id) {
        this.selected_sub_rack_name_id = selected_sub_rack_name_id;
    }

    /**
     * @return the serialVersionUID
     */
    public static long getSerialversionuid() {
        // Static accessor for the constant above; it does not depend on any instance.
        return serialVersionUID;
    }

}
