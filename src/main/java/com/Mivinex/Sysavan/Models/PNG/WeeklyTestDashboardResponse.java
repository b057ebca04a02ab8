/*
 * Gathers what a weekly-test dashboard returns for one user: test title and detail, a weekly test
 * type id, a monthly count of tests taken, mentor and PngQuizData blocks, and two untyped info
 * lists. It only stores and returns these values.
 */
package com.Mivinex.Sysavan.Models.PNG;

import java.util.List;

public class WeeklyTestDashboardResponse{

	private PngQuizData pngQuizData;

	/**
	 * Elements are plain Object, so readers must check types with instanceof or cast them, and a
	 * wrong cast fails with ClassCastException at runtime.
	 */
	private List<Object> schoolAtHomeInfo;

	private String testTitle;

	private List<Object> goToSchoolInfo;

	private Mentor mentor;

	private String testDetail;

	private String userId;

	/**
	 * A count kept as text; nothing here resets or increments it.
	 */
	private String totalTestsTakenThisMonth;

	private String weeklytestTypeId;

	public void setTotalTestsTakenThisMonth(String totalTestsTakenThisMonth) {
		this.totalTestsTakenThisMonth = totalTestsTakenThisMonth;
	}

	public String getTotalTestsTakenThisMonth() {
		return totalTestsTakenThisMonth;
	}

	public void setWeeklytestTypeId(String weeklytestTypeId) {
		this.weeklytestTypeId = weeklytestTypeId;
	}

	public String getWeeklytestTypeId() {
		return weeklytestTypeId;
	}

	public void setGoToSchoolInfo(List<Object> goToSchoolInfo){
		this.goToSchoolInfo = goToSchoolInfo;
	}

	public List<Object> getGoToSchoolInfo(){
		return goToSchoolInfo;
	}

	public void setMentor(Mentor mentor){
		this.mentor = mentor;
	}

	public Mentor getMentor(){
		return mentor;
	}

	public void setTestDetail(String testDetail){
		this.testDetail = testDetail;
	}

	public String getTestDetail(){
		return testDetail;
	}

	public void setUserId(String userId){
		this.userId = userId;
	}

	public String getUserId(){
		return userId;
	}

	public void setTestTitle(String testTitle){
		this.testTitle = testTitle;
	}

	public String getTestTitle(){
		return testTitle;
	}

	public void setSchoolAtHomeInfo(List<Object> schoolAtHomeInfo){
		this.schoolAtHomeInfo = schoolAtHomeInfo;
	}

	public List<Object> getSchoolAtHomeInfo(){
		return schoolAtHomeInfo;
	}

	public void setPngQuizData(PngQuizData pngQuizData){
		this.pngQuizData = pngQuizData;
	}

	public PngQuizData getPngQuizData(){
		return pngQuizData;
	}

}
