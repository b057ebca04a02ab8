/*
 * Serializable holder for a paper service record with plain getters and setters and no logic; the
 * trailing comments name the database columns the fields mirror.
 */
package com.Mivinex.Sysavan.dataservice;

import java.io.Serializable;
import java.util.ArrayList;

public class PaperServiceDetailBean implements Serializable {

    /**
     * A fixed UID keeps objects that were already serialized readable after compatible changes to
     * the class.
     */
    private static final long serialVersionUID = 7867016293382745278L;

    private String mLangType = "";
    /**
     * Starts empty. The getter returns this same list, so callers add ids in place; the setter
     * replaces it and accepts null.
     */
    private ArrayList<Integer> repository_service_id = new ArrayList<>();
    /**
     * -1 and "" serve as the unset values for the numeric and text fields.
     */
    private int mBoard_Service_Id = -1;       //board_service_id
    private String mService_Name = "";        //service_name
    private String mService_Type = "";    //service_type
    private String mContent_Folder_Name = "";  //content_folder_name
    private int mTemplate_Id = -1;     //template_id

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

    public String getmLangType() {
        return mLangType;
    }

    public void setmLangType(String mLangType) {
        this.mLangType = mLangType;
    }

    /**
     * Returns the live list, not a copy; changes through it alter this bean.
     */
    public ArrayList<Integer> getRepository_service_id() {
        return repository_service_id;
    }

    /**
     * Stores the given list itself, so later changes by the caller show up here.
     */
    public void setRepository_service_id(ArrayList<Integer> repository_service_id) {
        this.repository_service_id = repository_service_id;
    }
}
