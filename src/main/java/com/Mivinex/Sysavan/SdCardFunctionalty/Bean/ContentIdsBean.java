/*
 * Carries the identifiers and labels for one content item across layers. These are a content id, a
 * language type, a service name, type and folder, a template id, type-detail, paper and course
 * values with their status codes, an HTML path, and a list of sub-service beans. It implements
 * Serializable with a fixed serialVersionUID. The constructor puts every field in a non-null
 * state, with -1 for ids and status codes and empty strings for text.
 */
package com.Mivinex.Sysavan.SdCardFunctionalty.Bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ContentIdsBean implements Serializable 
{

	/**
	 * Java serialization checks this value when reading an object back. Changing it makes
	 * previously serialized instances fail to deserialize with InvalidClassException.
	 */
	private	static final long serialVersionUID = 4279080686945369009L;
	
	private	int		mContentId ;	
	private	String 	mLangType;
	private	String	mServiceName;
	private	String 	mContentFolderName;
	private	String 	mServiceType;
	private int 	mTemplateId;
	private String  type_details_desc;
	private int     type_details_type_id;
	private String  paper_master_paper_name;
	private int     paper_master_pm_status;
	private int     paper_master_paper_id;
	
	private String  crs_master_crs_title;
	private int     crs_master_cm_status;
	
	private int     content_crs_cc_status;
	private String htmlParhforLmsContent ;
	
	/**
	 * Serializing this bean also serializes every ProductServiceBean in the list. Each element's
	 * class must therefore implement Serializable, or writeObject throws NotSerializableException.
	 */
	private ArrayList<ProductServiceBean> arrSubServicesList;
	
	
	public ContentIdsBean()
	{
		
		// The content id, template id, every other id and every status code start at -1, and text
		// starts empty. A getter on a fresh bean therefore returns null only if a setter has
		// stored null.
		mContentId			= -1;
		mLangType			= "";
		mServiceName		= "";
		mContentFolderName	= "";
		mServiceType		= "";
		mTemplateId			= -1;
		type_details_desc   = "";
		type_details_type_id = -1;
		paper_master_paper_name = "";
		paper_master_pm_status  = -1;
		paper_master_paper_id  = -1;
		crs_master_crs_title = "";
		crs_master_cm_status = -1;
		content_crs_cc_status = -1;
		htmlParhforLmsContent = "";
		// The list starts empty rather than null, so callers can add to the result of
		// getArrSubServicesList or iterate it without a null check.
		arrSubServicesList = new ArrayList<ProductServiceBean>();
		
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
	public String 	getmServiceName() {
		return mServiceName;
	}
	public void 	setmServiceName(String mServiceName) {
		this.mServiceName = mServiceName;
	}
	public String 	getmServiceType() {
		return mServiceType;
	}
	public void 	setmServiceType(String mServiceType) {
		this.mServiceType = mServiceType;
	}
	public String 	getmContentFolderName() {
		return mContentFolderName;
	}
	public void 	setmContentFolderName(String mContentFolderName) {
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

	public ArrayList<ProductServiceBean> getArrSubServicesList() {
		return arrSubServicesList;
	}

	/**
	 * Replaces the list reference outright. Passing null removes the empty-list default, and
	 * callers that then iterate the getter's result throw NullPointerException.
	 */
	public void setArrSubServicesList(
			ArrayList<ProductServiceBean> arrSubServicesList) {
		this.arrSubServicesList = arrSubServicesList;
	}
					
}
