/*
 * Mutable holder for one paper setting record: two int ids default to 0, and every other field is
 * a String defaulting to "", including counts, times and dates, so numeric or date handling is
 * left to callers. Each setter assigns its argument directly with no checks.
 */
package com.com.em.bean;

public class UserPaperSettingBean {
	
	/**
	 * Both ids default to 0, so a bean that was never filled reports 0 for them; paper_setting_id
	 * and user_id have the same int type in UserTestAnswerBean, so the two can be matched
	 * directly.
	 */
	private int paper_setting_id = 0, user_id = 0;
	private String ques_paper_name = "",container_id = "", container_type = "";
	/**
	 * Counts are kept as text: total_ques "20" gives 20 through Integer.parseInt, but the ""
	 * default makes parseInt throw NumberFormatException, so an unset count must be handled before
	 * parsing.
	 */
	private String question_id = "", test_based = "",test_level = "", total_ques = "";
	private String total_taken_ques = "",total_time = "", get_time = "",performance = "";
	/**
	 * Status values are free text; the setters accept any string, null included, and nothing here
	 * restricts them to a fixed set.
	 */
	private String pd_status = "",nf_status="",pdc_status = "",set_staus = "";
	private String challenge = "",challenge_set_id = "",test_type = "";
	/**
	 * Dates are plain strings, so compareTo orders them by characters, which matches date order
	 * only for fixed-width year-first text.
	 */
	private String creation_date = "", expiration_date = "";
	
	
	public int getUser_id() {
		return user_id;
	}
	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}
	
	
	public int getPaper_setting_id() {
		return paper_setting_id;
	}
	public void setPaper_setting_id(int paper_setting_id) {
		this.paper_setting_id = paper_setting_id;
	}

	
	public String getQues_paper_name() {
		return ques_paper_name;
	}
	public void setQues_paper_name(String ques_paper_name) {
		this.ques_paper_name = ques_paper_name;
	}
	
	public String getTest_based() {
		return test_based;
	}

	public void setTest_based(String test_based) {
		this.test_based = test_based;
	}
	public String getTest_level() {
		return test_level;
	}
	public void setTest_level(String test_level) {
		this.test_level = test_level;
	}
	
	
	public String getCreation_date() {
		return creation_date;
	}
	public void setCreation_date(String creation_date) {
		this.creation_date = creation_date;
	}
	
	public String getContainer_id() {
		return container_id;
	}
	public void setContainer_id(String container_id) {
		this.container_id = container_id;
	}
	public String getContainer_type() {
		return container_type;
	}
	public void setContainer_type(String container_type) {
		this.container_type = container_type;
	}
	/**
	 * question_id is a String here while UserTestAnswerBean stores question_id as an int, so
	 * moving a value between the two needs a conversion.
	 */
	public String getQuestion_id() {
		return question_id;
	}
	public void setQuestion_id(String question_id) {
		this.question_id = question_id;
	}
	public String getTotal_ques() {
		return total_ques;
	}
	public void setTotal_ques(String total_ques) {
		this.total_ques = total_ques;
	}
	public String getTotal_taken_ques() {
		return total_taken_ques;
	}
	public void setTotal_taken_ques(String total_taken_ques) {
		this.total_taken_ques = total_taken_ques;
	}
	public String getTotal_time() {
		return total_time;
	}
	public void setTotal_time(String total_time) {
		this.total_time = total_time;
	}
	public String getGet_time() {
		return get_time;
	}
	public void setGet_time(String get_time) {
		this.get_time = get_time;
	}
	public String getPerformance() {
		return performance;
	}
	public void setPerformance(String performance) {
		this.performance = performance;
	}
	public String getPd_status() {
		return pd_status;
	}
	public void setPd_status(String pd_status) {
		this.pd_status = pd_status;
	}
	public String getNf_status() {
		return nf_status;
	}
	public void setNf_status(String nf_status) {
		this.nf_status = nf_status;
	}
	public String getPdc_status() {
		return pdc_status;
	}
	public void setPdc_status(String pdc_status) {
		this.pdc_status = pdc_status;
	}
	public String getSet_staus() {
		return set_staus;
	}
	public void setSet_staus(String set_staus) {
		this.set_staus = set_staus;
	}
	public String getChallenge() {
		return challenge;
	}
	public void setChallenge(String challenge) {
		this.challenge = challenge;
	}
	public String getChallenge_set_id() {
		return challenge_set_id;
	}
	public void setChallenge_set_id(String challenge_set_id) {
		this.challenge_set_id = challenge_set_id;
	}
	public String getTest_type() {
		return test_type;
	}
	public void setTest_type(String test_type) {
		this.test_type = test_type;
	}
	public String getExpiration_date() {
		return expiration_date;
	}
	public void setExpiration_date(String expiration_date) {
		this.expiration_date = expiration_date;
	}
	
	
}
