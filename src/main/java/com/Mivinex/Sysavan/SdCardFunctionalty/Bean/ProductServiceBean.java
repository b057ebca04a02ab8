package com.Mivinex.Sysavan.SdCardFunctionalty.Bean;

import java.io.Serializable;
import java.util.ArrayList;

/*
 * this is a bean class for collecting the repository container Id and Repository service ID.
 */
        
public class ProductServiceBean implements Serializable
{
	/**
	 * A fixed serialVersionUID keeps earlier serialised instances readable. Every type held in the
	 * fields below must stay Serializable, or serialising this bean fails.
	 */
	private static final long serialVersionUID = 2542563473417148291L; 
    /**
     * A primitive that defaults to false. Its accessor is getmServiceStatus, not an is-prefixed
     * name.
     */
    private boolean mServiceStatus;
    /**
     * Null until set, so check it before iterating.
     */
    private ArrayList<PaperMasterBean> arrPaperMasterBeans;
    /**
     * This field shares its type's name. In the setter the bare name resolves to this field only
     * because the parameter starts with a lowercase letter.
     */
    private PaperServiceDetailBean PaperServiceDetailBean;
	/**
	 * Both id lists start empty rather than null. The getters return the live lists, so callers
	 * can add to them directly.
	 */
	private ArrayList<Integer> repository_container_id = new ArrayList<>();
	private ArrayList<Integer> repository_service_id = new ArrayList<>();
	/**
	 * Null until set, unlike the neighbouring lists.
	 */
	private ArrayList<ContentIdsBean> objContentIds = null;
	/**
	 * Starts empty and holds nested ProductServiceBean entries, so a service can carry a tree of
	 * sub-services. The setter replaces the whole list.
	 */
	private ArrayList<ProductServiceBean> arrSubServicesList = new ArrayList<>();
	/**
	 * These ids default to -1 as the not-set value, and the strings default to empty.
	 */
	private int mBoard_Service_Id=-1;
	private String mService_Name="";
	private String mService_Type="";
	private String mContent_Folder_Name="";
	private int mTemplate_Id=-1;
	private String mLangType="";
	//Integer variable for storing content ID.
	private int Content_id=0;
    private String paper_name = "";
	 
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
	public void setPaperServiceDetailBean(
			PaperServiceDetailBean paperServiceDetailBean) {
		PaperServiceDetailBean = paperServiceDetailBean;
	}
	public int getContent_id() {
		return Content_id;
	}
	public void setContent_id(int content_id) {
		// Assigned without "this." because the field name differs from the parameter only by its
		// capital letter.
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
	public void setArrSubServicesList(
			ArrayList<ProductServiceBean> arrSubServicesList) {
		this.arrSubServicesList = arrSubServicesList;
	}
	
	/**
	 * @return the mBoard_Service_Id
	 */
	public int getmBoard_Service_Id() {
		return mBoard_Service_Id;
	}
	/**
	 * @param mBoard_Service_Id the mBoard_Service_Id to set
	 */
	public void setmBoard_Service_Id(int mBoard_Service_Id) {
		this.mBoard_Service_Id = mBoard_Service_Id;
	}
	/**
	 * @return the mService_Name
	 */
	public String getmService_Name() {
		return mService_Name;
	}
	/**
	 * @param mService_Name the mService_Name to set
	 */
	public void setmService_Name(String mService_Name) {
		this.mService_Name = mService_Name;
	}
	/**
	 * @return the mService_Type
	 */
	public String getmService_Type() {
		return mService_Type;
	}
	/**
	 * @param mService_Type the mService_Type to set
	 */
	public void setmService_Type(String mService_Type) {
		this.mService_Type = mService_Type;
	}
	/**
	 * @return the mContent_Folder_Name
	 */
	public String getmContent_Folder_Name() {
		return mContent_Folder_Name;
	}
	/**
	 * @param mContent_Folder_Name the mContent_Folder_Name to set
	 */
	public void setmContent_Folder_Name(String mContent_Folder_Name) {
		this.mContent_Folder_Name = mContent_Folder_Name;
	}
	/**
	 * @return the mTemplate_Id
	 */
	public int getmTemplate_Id() {
		return mTemplate_Id;
	}
	/**
	 * @param mTemplate_Id the mTemplate_Id to set
	 */
	public void setmTemplate_Id(int mTemplate_Id) {
		this.mTemplate_Id = mTemplate_Id;
	}
	/**
	 * @return the objContentIds
	 */
	public ArrayList<ContentIdsBean> getObjContentIds() {
		return objContentIds;
	}
	/**
	 * @param objContentIds the objContentIds to set
	 */
	public void setObjContentIds(ArrayList<ContentIdsBean> objContentIds) {
		this.objContentIds = objContentIds;
	}
	
	/**
	 * @return the repository_container_id
	 */
	public ArrayList<Integer> getRepository_container_id() {
		return repository_container_id;
	}
	/**
	 * @param repository_container_id the repository_container_id to set
	 */
	public void setRepository_container_id(
			ArrayList<Integer> repository_container_id) {
		this.repository_container_id = repository_container_id;
	}
	/**
	 * @return the repository_service_id
	 */
	public ArrayList<Integer> getRepository_service_id() {
		return repository_service_id;
	}
	/**
	 * @param repository_service_id the repository_service_id to set
	 */
	public void setRepository_service_id(ArrayList<Integer> repository_service_id) {
		this.repository_service_id = repository_service_id;
	}
	/**
	 * @return the mLangType
	 */
	public String getmLangType() {
		return mLangType;
	}
	/**
	 * @param mLangType the mLangType to set
	 */
	public void setmLangType(String mLangType) {
		this.mLangType = mLangType;
	}
	/**
	 * @return the serialversionuid
	 */
	public static long getSerialversionuid() {
		// Returns the constant above. It does not depend on any instance.
		return serialVersionUID;
	}
	
}
