package com.Mivinex.Sysavan.SdCardFunctionalty.Bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * This type is stored as a field of PaperMasterBean, so it must stay Serializable; otherwise
 * serialising that bean fails with NotSerializableException.
 */
public class PaperServiceDetailBean implements Serializable
{
	
	/**
	 * A fixed serialVersionUID keeps earlier serialised instances readable. Change it only when
	 * old stored forms may be rejected.
	 */
	private static final long serialVersionUID = 7867016293382745278L;
	/**
	 * Starts as an empty list, so the getter returns null only after
	 * setRepository_service_id(null). The getter returns the live list, so adding to it changes
	 * this bean.
	 */
	private ArrayList<Integer> repository_service_id = new ArrayList<>();
	/**
	 * Ids default to -1 as the not-set value, and strings default to empty.
	 */
	private int mBoard_Service_Id=-1;
	private String mService_Name="";
	private String mService_Type="";
	private String mContent_Folder_Name="";
	private int mTemplate_Id=-1;
    /**
     * Defaults to empty like the other text fields. Its setter replaces the value as given.
     */
    private String htmlPathforLMS = "";
	private String mLangType="";
	 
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
	public String getHtmlPathforLMS() {
		return htmlPathforLMS;
	}
	public void setHtmlPathforLMS(String htmlPathforLMS) {
		this.htmlPathforLMS = htmlPathforLMS;
	}
	
}
