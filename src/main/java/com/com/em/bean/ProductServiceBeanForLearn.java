/*
 * Serializable record of a service used for learning content. It carries the same service fields
 * as ProductServiceBean, plus values flattened into fields prefixed paper_master_, crs_master_,
 * content_crs_ and type_details_, an HTML content path and a language-country id. Several values
 * exist twice under different spellings, such as mService_Name and mServiceName, mTemplate_Id and
 * mTemplateId, and Content_id and mContentId. Each of these is stored separately with its own
 * getter and setter, so a caller must read back the one it wrote. Ints start at -1 except
 * Content_id at 0, Strings start empty, the repository id lists start empty and objContentIds
 * starts null.
 */
package com.com.em.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductServiceBeanForLearn implements Serializable {

  /**
   * Matches the value in ProductServiceBean, but the two classes are still distinct types to Java
   * serialization, so a stream written from one cannot be read back as the other.
   */
  private static final long serialVersionUID = 2542563473417148291L;

  private ArrayList<Integer> repository_container_id = new ArrayList<Integer>();

  private ArrayList<Integer> repository_service_id = new ArrayList<Integer>();

  /**
   * Stays null until set, while the two repository id lists above start empty, so only this list
   * needs a null check before use.
   */
  private ArrayList<ContentIdsBean> objContentIds = null;

  private int mBoard_Service_Id = -1;

  private String mService_Name = "";

  private String mService_Type = "";

  private String mContent_Folder_Name = "";

  private int mTemplate_Id = -1;

  private String mLangType = "";

  /**
   * Starts at 0, while mContentId starts at -1. An unset record therefore reads 0 through
   * getContent_id and -1 through getmContentId.
   */
  private int Content_id = 0;

  private String paper_name = "";

  private ProductServiceBeanForLearn PaperServiceDetailBean;

  private ArrayList<PaperMasterBean> arrPaperMasterBeans;

  /**
   * Holds a single ContentIdsBean, kept apart from the objContentIds list, and stays null until
   * set.
   */
  private ContentIdsBean unicContentIds = null;

  private boolean mServiceStatus;

  /**
   * A second content id, written only by setmContentId. setContent_id never touches it.
   */
  private int mContentId = -1;

  /**
   * Kept apart from mService_Name. setmService_Name and setmServiceName each write only their own
   * field, and the same holds for the type and content folder pairs below.
   */
  private String mServiceName = "";

  private String mContentFolderName = "";

  private String mServiceType = "";

  /**
   * Kept apart from mTemplate_Id. Both start at -1, and neither is ever copied into the other.
   */
  private int mTemplateId = -1;

  private ArrayList<ProductServiceBean> arrSubServicesList = new ArrayList<ProductServiceBean>();

  private String type_details_desc = "";

  private int type_details_type_id = -1;

  /**
   * These flattened paper values sit beside paper_name and arrPaperMasterBeans, and nothing in
   * this class copies values between them.
   */
  private String paper_master_paper_name = "";

  /**
   * This status int and the others below start at -1, so an unset status reads differently from
   * any stored 0.
   */
  private int paper_master_pm_status = -1;

  private int paper_master_paper_id = -1;

  private String crs_master_crs_title = "";

  private int crs_master_cm_status = -1;

  private int content_crs_cc_status = -1;

  private String htmlParhforLmsContent = "";

  /**
   * Stays -1 until setLanguage_country_id stores a value.
   */
  private int language_country_id = -1;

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

  public int getContent_id() {
    return Content_id;
  }

  public void setContent_id(int content_id) {
    this.Content_id = content_id;
  }

  public String getPaper_name() {
    return paper_name;
  }

  public void setPaper_name(String paper_name) {
    this.paper_name = paper_name;
  }

  /**
   * Static, so it is called on the class. It returns the same value declared in
   * ProductServiceBean.
   */
  public static long getSerialversionuid() {
    return serialVersionUID;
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

  /**
   * Returns the stored list itself, not a copy, so changes made through the result show in this
   * bean.
   */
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

  public int getLanguage_country_id() {
    return language_country_id;
  }

  public void setLanguage_country_id(int language_country_id) {
    this.language_country_id = language_country_id;
  }

  public String getHtmlParhforLmsContent() {
    return htmlParhforLmsContent;
  }

  public void setHtmlParhforLmsContent(String htmlParhforLmsContent) {
    this.htmlParhforLmsContent = htmlParhforLmsContent;
  }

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

  public int getmTemplateId() {
    return mTemplateId;
  }

  public void setmTemplateId(int mTemplateId) {
    this.mTemplateId = mTemplateId;
  }

}
