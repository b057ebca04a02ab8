/*
 * Serializable record of one product service: board service id, name, type, content folder,
 * template id, language type and status, plus the content and paper data linked to it. It can
 * nest, since arrSubServicesList holds child ProductServiceBean entries. It also carries a
 * PaperServiceDetailBean, a list of PaperMasterBean and ContentIdsBean values. The two repository
 * id lists and the sub-service list start empty, while objContentIds, arrPaperMasterBeans,
 * unicContentIds and the paper detail bean start null.
 */
package com.com.em.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductServiceBean implements Serializable {
    private static final long serialVersionUID = 2542563473417148291L;
    /**
     * Has no initialiser, so the status is false until setmServiceStatus is called.
     */
    private boolean mServiceStatus;
    private ArrayList<Integer> repository_container_id = new ArrayList<Integer>();

    private ArrayList<Integer> repository_service_id = new ArrayList<Integer>();

    private ArrayList<ContentIdsBean> objContentIds = null;

    /**
     * Starts empty, so a service without children has an empty list rather than null. The setter
     * replaces the list by reference, and a null argument ends that guarantee.
     */
    private ArrayList<ProductServiceBean> arrSubServicesList = new ArrayList<ProductServiceBean>();

    private int mBoard_Service_Id = -1;

    private String mService_Name = "";

    private String mService_Type = "";

    private String mContent_Folder_Name = "";

    private int mTemplate_Id = -1;

    private String mLangType = "";

    /**
     * Starts at 0, unlike the -1 used for the other ids in this class, so an unset content id
     * reads back as 0.
     */
    private int Content_id = 0;

    private String paper_name = "";

    /**
     * This field is named like its type and capitalised. Where the bare name
     * PaperServiceDetailBean is used as a value in this class, it resolves to this field, as in
     * the setter below.
     */
    private PaperServiceDetailBean PaperServiceDetailBean;

    private ArrayList<PaperMasterBean> arrPaperMasterBeans;

    /**
     * Holds a single ContentIdsBean, separate from the objContentIds list, and stays null until
     * set.
     */
    private ContentIdsBean unicContentIds = null;

    private int dataFrom = 0;

    public int getDataFrom() {
        return dataFrom;
    }

    // The value is ignored; dataFrom keeps its initial value.
    public void setDataFrom(int dataFrom) {
    }

    public ContentIdsBean getUnicContentIds() {
        return unicContentIds;
    }

    public void setUnicContentIds(ContentIdsBean unicContentIds) {
        this.unicContentIds = unicContentIds;
    }

    public boolean getmServiceStatus() {
        return mServiceStatus;
    }

    public void setmServiceStatus(boolean mServiceStatus) {
        this.mServiceStatus = mServiceStatus;
    }

    public ArrayList<PaperMasterBean> getArrPaperMasterBeans() {
        return arrPaperMasterBeans;
    }

    public void setArrPaperMasterBeans(ArrayList<PaperMasterBean> arrPaperMasterBeans) {
        this.arrPaperMasterBeans = arrPaperMasterBeans;
    }

    public PaperServiceDetailBean getPaperServiceDetailBean() {
        return PaperServiceDetailBean;
    }

    public int getContent_id() {
        return Content_id;
    }

    public void setContent_id(int content_id) {
        this.Content_id = content_id;
    }

    /**
     * Assigns the field without a this. prefix. That works because the parameter starts with a
     * lowercase letter and so does not hide the field.
     */
    public void setPaperServiceDetailBean(PaperServiceDetailBean paperServiceDetailBean) {
        PaperServiceDetailBean = paperServiceDetailBean;
    }

    public String getPaper_name() {
        return paper_name;
    }

    public void setPaper_name(String paper_name) {
        this.paper_name = paper_name;
    }

    /**
     * Static, so it is called on the class. It returns the same value declared in
     * ProductServiceBeanForLearn.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public ArrayList<ProductServiceBean> getArrSubServicesList() {
        return arrSubServicesList;
    }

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

}
