/*
 * Serializable, tree-shaped record of a product service. It carries the same service fields as
 * PaperServiceDetailBean plus content-id and paper fields, and it can hold child services of its
 * own type. There is no logic beyond getters and setters.
 */
package com.Mivinex.Sysavan.dataservice;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductServiceBean implements Serializable {

    private static final long serialVersionUID = 2542563473417148291L;
    /**
     * Starts empty, and the getter hands out this list itself, so ids are added in place.
     */
    private ArrayList<Integer> repository_container_id = new ArrayList<>();
    private ArrayList<Integer> repository_service_id = new ArrayList<>();
    /**
     * Unlike the other lists this one starts null, so callers must check for null before
     * iterating. If it is set, ContentIdsBean must be Serializable or serializing this bean fails
     * with NotSerializableException.
     */
    private ArrayList<ContentIdsBean> objContentIds = null;
    /**
     * Child services of the same type. Serializing a bean writes its whole subtree, and each child
     * may carry children of its own.
     */
    private ArrayList<ProductServiceBean> arrSubServicesList = new ArrayList<ProductServiceBean>();
    /**
     * -1 means unset for the ids, and "" for the text fields.
     */
    private int mBoard_Service_Id = -1;       //board_service_id
    private String mService_Name = "";        //service_name
    private String mService_Type = "";    //service_type
    private String mContent_Folder_Name = "";  //content_folder_name
    private int mTemplate_Id = -1;     //template_id
    private String mLangType = "";

    /**
     * The default here is 0 rather than -1, so 0 is what an unset content id reads as.
     */
    private int Content_id=0;
    private String paper_name="";

    public int getContent_id() {
        return Content_id;
    }

    public void setContent_id(int content_id) {
        Content_id = content_id;
    }

    public String getPaper_name() {
        return paper_name;
    }

    public void setPaper_name(String paper_name) {
        this.paper_name = paper_name;
    }

    public ArrayList<ProductServiceBean> getArrSubServicesList() {
        return arrSubServicesList;
    }

    /**
     * Replaces the whole child list; passing null makes later calls to getArrSubServicesList
     * return null.
     */
    public void setArrSubServicesList(ArrayList<ProductServiceBean> arrSubServicesList) {
        this.arrSubServicesList = arrSubServicesList;
    }

    public int getmBoard_Service_Id() {
        return mBoard_Service_Id;
    }

    public void setmBoard_Service_Id(int mBoard_Service_Id) {
        this.mBoard_Service_Id = mBoard_Service_Id;
    }

    public String getmService_Name() {
        return mService_Name;
    }

    public void setmService_Name(String mService_Name) {
        this.mService_Name = mService_Name;
    }

    public String getmService_Type() {
        return mService_Type;
    }

    public void setmService_Type(String mService_Type) {
        this.mService_Type = mService_Type;
    }

    public String getmContent_Folder_Name() {
        return mContent_Folder_Name;
    }

    public void setmContent_Folder_Name(String mContent_Folder_Name) {
        this.mContent_Folder_Name = mContent_Folder_Name;
    }

    public int getmTemplate_Id() {
        return mTemplate_Id;
    }

    public void setmTemplate_Id(int mTemplate_Id) {
        this.mTemplate_Id = mTemplate_Id;
    }

    public ArrayList<ContentIdsBean> getObjContentIds() {
        return objContentIds;
    }

    /**
     * Stores the list itself, so any later change by the caller is visible through
     * getObjContentIds.
     */
    public void setObjContentIds(ArrayList<ContentIdsBean> objContentIds) {
        this.objContentIds = objContentIds;
    }

    public ArrayList<Integer> getRepository_container_id() {
        return repository_container_id;
    }

    public void setRepository_container_id(ArrayList<Integer> repository_container_id) {
        this.repository_container_id = repository_container_id;
    }

    public ArrayList<Integer> getRepository_service_id() {
        return repository_service_id;
    }

    public void setRepository_service_id(ArrayList<Integer> repository_service_id) {
        this.repository_service_id = repository_service_id;
    }

    public String getmLangType() {
        return mLangType;
    }

    public void setmLangType(String mLangType) {
        this.mLangType = mLangType;
    }

    /**
     * Static accessor for the fixed serialization UID above.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }
}
