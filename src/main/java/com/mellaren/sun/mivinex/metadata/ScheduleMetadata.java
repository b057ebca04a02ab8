/*
 * Mutable holder for one schedule entry: plan, event, date and time range, status, suggestion,
 * package usage, owner, subject and sync flags. Almost every value, including the flags and dates,
 * is kept as a String, and the only int is subject_rack_id. Setters store what they are given with
 * no parsing or validation, so the format of dates, times and flags is decided by whoever fills
 * and reads the object.
 */
package com.mellaren.sun.mivinex.metadata;

public class ScheduleMetadata 
{
	/**
	 * The flags use two text conventions: isCompleted and isStarted default to "0", while
	 * isReminded defaults to "false". Code that tests them must compare against the matching
	 * literal.
	 */
	private String planID = "", isCompleted = "0", isReminded ="false", isStarted = "0";
	/**
	 * status starts as "1" and the other fields here start as empty strings, so none of them is
	 * null on a new object.
	 */
	private String event= "" , startDate = "", endDate = "", status = "1" ,startTime = "", endTime="";
	/**
	 * scheduleFor and createdOn have no initializer, unlike their neighbours, so their getters
	 * return null until set. suggestion defaults to "0".
	 */
	private String scheduleFor, createdOn, suggestion = "0", suggestionBy = "", packageUsageId = "";
	/**
	 * userID also starts null. isRowSync and isRowUpdated hold the text "false" by default rather
	 * than a boolean.
	 */
	private String userID, isRowSync = "false", isRowUpdated = "false", uuid = "", modifiedOn = "";
	private String subjectId = "";
	/**
	 * The only int field here; it reads 0 until set.
	 */
	private int subject_rack_id=0;
	
	
	public int getSubject_rack_id() {
		return subject_rack_id;
	}
	public void setSubject_rack_id(int subject_rack_id) {
		this.subject_rack_id = subject_rack_id;
	}
	public String getModifiedOn() {
		return modifiedOn;
	}
	public void setModifiedOn(String modifiedOn) {
		this.modifiedOn = modifiedOn;
	}
	public String getPlanID() {
		return planID;
	}
	public String getIsCompleted() {
		return isCompleted;
	}
	public void setIsCompleted(String isCompleted) {
		this.isCompleted = isCompleted;
	}
	public String getIsReminded() {
		return isReminded;
	}
	public void setIsReminded(String isReminded) {
		this.isReminded = isReminded;
	}
	public String getIsStarted() {
		return isStarted;
	}
	public void setIsStarted(String isStarted) {
		this.isStarted = isStarted;
	}
	
		
	public String getIsRowSync() {
		return isRowSync;
	}
	public void setIsRowSync(String isRowSync) {
		this.isRowSync = isRowSync;
	}
	public void setPlanID(String planID) {
		this.planID = planID;
	}
	public String getEvent() {
		return event;
	}
	public void setEvent(String event) {
		this.event = event;
	}
	public String getStartDate() {
		return startDate;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public String getEndDate() {
		return endDate;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getStartTime() {
		return startTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public String getScheduleFor() {
		return scheduleFor;
	}
	public void setScheduleFor(String scheduleFor) {
		this.scheduleFor = scheduleFor;
	}
	public String getCreatedOn() {
		return createdOn;
	}
	public void setCreatedOn(String createdOn) {
		this.createdOn = createdOn;
	}
	public String getSuggestion() {
		return suggestion;
	}
	public void setSuggestion(String suggestion) {
		this.suggestion = suggestion;
	}
	public String getSuggestionBy() {
		return suggestionBy;
	}
	public void setSuggestionBy(String suggestionBy) {
		this.suggestionBy = suggestionBy;
	}
	public String getPackageUsageId() {
		return packageUsageId;
	}
	public void setPackageUsageId(String packageUsageId) {
		this.packageUsageId = packageUsageId;
	}
	public String getUserID() {
		return userID;
	}
	public void setUserID(String userID) {
		this.userID = userID;
	}
	public String getIsRowUpdated() {
		return isRowUpdated;
	}
	public void setIsRowUpdated(String isRowUpdated) {
		this.isRowUpdated = isRowUpdated;
	}
	public String getUuid() {
		return uuid;
	}
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	public String getSubjectId() {
		return subjectId;
	}
	public void setSubjectId(String subjectId) {
		this.subjectId = subjectId;
	}
	public String getSuperSubject() {
		return superSubject;
	}
	public void setSuperSubject(String superSubject) {
		this.superSubject = superSubject;
	}
	/**
	 * Declared below its accessors, but field initializers run at construction regardless of
	 * position, so getSuperSubject returns "" rather than null on a new object.
	 */
	private String superSubject = "";
	public String getAssignType() {
		return assignType;
	}
	public void setAssignType(String assignType) {
		this.assignType = assignType;
	}
	/**
	 * Same as superSubject: it is initialized to "" when the object is created, even though it is
	 * declared after its accessors.
	 */
	private String assignType = "";
	
	
	

}
