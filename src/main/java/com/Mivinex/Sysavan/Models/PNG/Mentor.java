/*
 * Holds a set of mutable values: a list of recent assignments, two unread counts, a status number
 * and several string identifiers. Each is read and written through a plain getter and setter pair,
 * with no checks and no derived values.
 */
package com.Mivinex.Sysavan.Models.PNG;

import java.util.List;

public class Mentor{
	/**
	 * Typed as List<Object>, so elements carry no compile-time type and callers must cast. The
	 * setter keeps the caller's list reference, so later changes to that list show through the
	 * getter.
	 */
	private List<Object> recentAssignments;
	/**
	 * Boxed and null until set; unboxing a null count into an int throws NullPointerException.
	 */
	private Integer unreadWorkSheetCount;
	private Integer unreadHomeWorkCount;
	private Integer snaapStatus;
	private String worksheetServiceId;
	private String moduleName;
	private String moduleExtraParam;
	private String homeworkServiceId;

	public void setRecentAssignments(List<Object> recentAssignments){
		this.recentAssignments = recentAssignments;
	}

	public List<Object> getRecentAssignments(){
		return recentAssignments;
	}

	public void setUnreadWorkSheetCount(Integer unreadWorkSheetCount){
		this.unreadWorkSheetCount = unreadWorkSheetCount;
	}

	public Integer getUnreadWorkSheetCount(){
		return unreadWorkSheetCount;
	}

	public void setUnreadHomeWorkCount(Integer unreadHomeWorkCount){
		this.unreadHomeWorkCount = unreadHomeWorkCount;
	}

	public Integer getUnreadHomeWorkCount(){
		return unreadHomeWorkCount;
	}

	public void setSnaapStatus(Integer snaapStatus){
		this.snaapStatus = snaapStatus;
	}

	public Integer getSnaapStatus(){
		return snaapStatus;
	}

	public void setWorksheetServiceId(String worksheetServiceId){
		this.worksheetServiceId = worksheetServiceId;
	}

	public String getWorksheetServiceId(){
		return worksheetServiceId;
	}

	public void setModuleName(String moduleName){
		this.moduleName = moduleName;
	}

	public String getModuleName(){
		return moduleName;
	}

	public void setModuleExtraParam(String moduleExtraParam){
		this.moduleExtraParam = moduleExtraParam;
	}

	public String getModuleExtraParam(){
		return moduleExtraParam;
	}

	public void setHomeworkServiceId(String homeworkServiceId){
		this.homeworkServiceId = homeworkServiceId;
	}

	public String getHomeworkServiceId(){
		return homeworkServiceId;
	}
}
