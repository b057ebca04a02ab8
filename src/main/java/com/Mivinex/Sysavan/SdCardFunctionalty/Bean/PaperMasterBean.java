/*
 * Holds one paper entry: its content and paper ids, its name, a PaperServiceDetailBean reference
 * and a flag. It is Serializable with a fixed serialVersionUID, and the nested
 * PaperServiceDetailBean is Serializable too, so the whole object graph can be written out.
 */
package com.Mivinex.Sysavan.SdCardFunctionalty.Bean;

import java.io.Serializable;

public class PaperMasterBean  implements Serializable
{
	private static final long serialVersionUID = 2377668865495133039L;
	private int content_id =-1;
	private int paper_id =-1;
	private String paper_name= "";   
	private PaperServiceDetailBean objPaperServiceDetailBean = null;
	/**
	 * Defaults to true, unlike the other fields' -1, empty or null defaults. It stays true unless
	 * setSingleLevelFound(false) is called.
	 */
	private boolean isSingleLevelFound = true;
	
	public int getContent_id() {
		return content_id;
	}
	public void setContent_id(int content_id) {   
		this.content_id = content_id;
	} 
	public String getPaper_name() {
		return paper_name;
	}
	public void setPaper_name(String paper_name) {   
		this.paper_name = paper_name;
	}   
	public PaperServiceDetailBean getObjPaperServiceDetailBean() {   
		return objPaperServiceDetailBean;
	}
	public void setObjPaperServiceDetailBean(
			PaperServiceDetailBean objPaperServiceDetailBean) {
		this.objPaperServiceDetailBean = objPaperServiceDetailBean;
	}
	public boolean isSingleLevelFound() {
		return isSingleLevelFound;
	}
	public void setSingleLevelFound(boolean isSingleLevelFound) {
		this.isSingleLevelFound = isSingleLevelFound;
	}
	public int getPaper_id() {
		return paper_id;
	}
	public void setPaper_id(int paper_id) {    
		this.paper_id = paper_id;    
	}   
	
}
