/*
 * Describes one content file or media item: paths, names, ids, a type name and description, a file
 * type id, a template id, and a list of related beans of the same type. Accessors store and return
 * values unchanged, and template name and path start as null rather than empty.
 */
package com.com.em.bean;

import java.util.ArrayList;

public class ContentFileMediaBean {
	private String file_path = "";
	private String media_name = "";
	private String template_name;
	private String template_path;
	/**
	 * -1 is the starting value for both ids here, while file_type_id and tempId start at 0.
	 */
	private int file_id = -1;
	private int crs_id = -1;
	private String type_name = "";
	/**
	 * getCode_Desc and setCode_Desc read and write this capital-D field, not code_desc below.
	 */
	private String code_Desc;
	private String code_desc;
	private int file_type_id = 0;
	private int tempId = 0;
	/**
	 * Null until setAllLangContent stores a list; the getter returns that same list, so edits
	 * through it change this bean.
	 */
	private ArrayList<ContentFileMediaBean> allLangCantent;
	
	
	public int getFile_id() {
		return file_id;
	}
	public void setFile_id(int file_id) {
		this.file_id = file_id;
	}
	public String getFile_path() {
		return file_path;
	}
	public void setFile_path(String file_path) {
		this.file_path = file_path;
	}
	public String getMedia_name() {
		return media_name;
	}
	public void setMedia_name(String media_name) {
		this.media_name = media_name;
	}
	public int getCrs_id() {
		return crs_id;
	}
	public void setCrs_id(int crs_id) {
		this.crs_id = crs_id;
	}
	public String getType_name() {
		return type_name;
	}
	public void setType_name(String type_name) {
		this.type_name = type_name;
	}
	public String getCode_Desc() {
		return code_Desc;
	}
	public void setCode_Desc(String code_Desc) {
		this.code_Desc = code_Desc;
	}
	public String getTemplate_name() {
		return template_name;
	}
	public void setTemplate_name(String template_name) {
		this.template_name = template_name;
	}
	public String getTemplate_path() {
		return template_path;
	}
	public void setTemplate_path(String template_path) {
		this.template_path = template_path;
	}
	public int getTempId() {
		return tempId;
	}
	public void setTempId(int tempId) {
		this.tempId = tempId;
	}
	public void setFileTypeId(int fileTypeId){
		this.file_type_id = fileTypeId;
	}
	
	public int getFileTypeId(){
		return file_type_id;
	}
	
	public void setAllLangContent(ArrayList<ContentFileMediaBean> list){
		this.allLangCantent = list;
	}
	
	public ArrayList<ContentFileMediaBean> getAllLangContent(){
		return allLangCantent;
	}	
	
}
