package com.com.em.bean;

/**
 * One entry of the lesson plan schedule: subject rack, lesson and super subject names, date and time.
 */
public class SchedulerCalenderBean {

	private String planId;
	private String UUId;
	private String rackId;
	private String subjectName;
	private String superSubjectName;
	private String scheduleStartDate;
	private String scheduleStartTime;
	private String scheduleType;

	public void setPlanId(String planId) {
		this.planId = planId;
	}

	public void setUUId(String UUId) {
		this.UUId = UUId;
	}

	public String getRackId() {
		return rackId;
	}

	public void setRackId(String rackId) {
		this.rackId = rackId;
	}

	public String getSubjectName() {
		return subjectName;
	}

	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}

	public String getSuperSubjectName() {
		return superSubjectName;
	}

	public void setSuperSubjectName(String superSubjectName) {
		this.superSubjectName = superSubjectName;
	}

	public String getScheduleStartDate() {
		return scheduleStartDate;
	}

	public void setScheduleStartDate(String scheduleStartDate) {
		this.scheduleStartDate = scheduleStartDate;
	}

	public String getScheduleStartTime() {
		return scheduleStartTime;
	}

	public void setScheduleStartTime(String scheduleStartTime) {
		this.scheduleStartTime = scheduleStartTime;
	}

	public String getScheduleType() {
		return scheduleType;
	}
}
