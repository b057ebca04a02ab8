/*
 * A serializable bean for one content entry: its id, language, service name and type, folder,
 * template, and type, paper and course details, plus a list of ProductServiceBean sub-services.
 * Ints default to -1 and strings to "", so an unset value can be told apart from a real one. Each
 * getter returns the stored field and each setter overwrites it, with no checks.
 */
package com.Mivinex.Sysavan.dataservice;

import java.io.Serializable;
import java.util.ArrayList;

public class ContentIdsBean implements Serializable
{

    /**
     * Fixed so that serialized instances keep deserializing; changing it makes earlier serialized
     * forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = 4279080686945369009L;

    /**
     * A -1 here, as in the other int fields, marks a value that has not been set.
     */
    private int                    mContentId               = -1;
    private String                 mLangType                = "";
    private String                 mServiceName             = "";
    private String                 mContentFolderName       = "";
    private String                 mServiceType             = "";
    private int                    mTemplateId              = -1;
    private String type_details_desc 				= "";
    private int type_details_type_id 				= -1;
    private String paper_master_paper_name 			= "";
    private int paper_master_pm_status 				= -1;
    private int paper_master_paper_id = -1;
    private String crs_master_crs_title="";
    private int crs_master_cm_status = -1;
    private int content_crs_cc_status = -1;

    /**
     * Starts as an empty list, so the getter returns a non-null list unless the setter is passed
     * null. Serializing this bean also serializes each element, which throws
     * NotSerializableException if an element's class is not serializable.
     */
    private ArrayList<ProductServiceBean> arrSubServicesList       = new ArrayList<ProductServiceBean>();

    public int getPaper_master_paper_id() {
        return paper_master_paper_id;
    }

    public void setPaper_master_paper_id(int paper_master_paper_id) {
        this.paper_master_paper_id = paper_master_paper_id;
    }

    public int getPaper_master_pm_status() {
        return paper_master_pm_status;
    }

    public void setPaper_master_pm_status(int paper_master_pm_status) {
        this.paper_master_pm_status = paper_master_pm_status;
    }

    public int getContent_crs_cc_status() {
        return content_crs_cc_status;
    }

    public void setContent_crs_cc_status(int content_crs_cc_status) {
        this.content_crs_cc_status = content_crs_cc_status;
    }

    public int getCrs_master_cm_status() {
        return crs_master_cm_status;
    }

    public void setCrs_master_cm_status(int crs_master_cm_status) {
        this.crs_master_cm_status = crs_master_cm_status;
    }

    public String getCrs_master_crs_title() {
        return crs_master_crs_title;
    }

    public void setCrs_master_crs_title(String crs_master_crs_title) {
        this.crs_master_crs_title = crs_master_crs_title;
    }



    public String getPaper_master_paper_name() {
        return paper_master_paper_name;
    }

    public void setPaper_master_paper_name(String paper_master_paper_name) {
        this.paper_master_paper_name = paper_master_paper_name;
    }

    public int getType_details_type_id() {
        return type_details_type_id;
    }

    public void setType_details_type_id(int type_details_type_id) {
        this.type_details_type_id = type_details_type_id;
    }

    public String getType_details_desc() {
        return type_details_desc;
    }

    public void setType_details_desc(String type_details_desc) {
        this.type_details_desc = type_details_desc;
    }

    public String getmServiceName() {
        return mServiceName;
    }

    public void setmServiceName(String mServiceName) {
        this.mServiceName = mServiceName;
    }

    public String getmServiceType() {
        return mServiceType;
    }

    public void setmServiceType(String mServiceType) {
        this.mServiceType = mServiceType;
    }

    public String getmContentFolderName() {
        return mContentFolderName;
    }

    public void setmContentFolderName(String mContentFolderName) {
        this.mContentFolderName = mContentFolderName;
    }

    public int getmContentId() {
        return mContentId;
    }

    public void setmContentId(int mContentId) {
        this.mContentId = mContentId;
    }

    public String getmLangType() {
        return mLangType;
    }

    public void setmLangType(String mLangType) {
        this.mLangType = mLangType;
    }

    public int getmTemplateId() {
        return mTemplateId;
    }

    public void setmTemplateId(int mTemplateId) {
        this.mTemplateId = mTemplateId;
    }

    /**
     * Returns the live list rather than a copy, so adding or removing items changes this bean's
     * contents.
     */
    public ArrayList<ProductServiceBean> getArrSubServicesList()
    {
        return arrSubServicesList;
    }

    public void setArrSubServicesList(ArrayList<ProductServiceBean> arrSubServicesList)
    {
        // Stores the given list reference as is, with no copy, so later changes the caller makes
        // to that list show up here; null is accepted as well.
        this.arrSubServicesList = arrSubServicesList;
    }
}
