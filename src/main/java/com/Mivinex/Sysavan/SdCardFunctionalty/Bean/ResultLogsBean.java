/*
 * Holds one result log entry: an id, a breadcrumb, question counts, a percentage, a date and time,
 * and allotted and countdown times. Every value but id is kept as String and starts empty, so the
 * bean does no arithmetic. Totals and the percentage are stored exactly as the caller computed and
 * formatted them, and reading them as numbers needs parsing.
 */
package com.Mivinex.Sysavan.SdCardFunctionalty.Bean;

public class ResultLogsBean {
	private int id = 0;
	private String breadcrumb = "";
	/**
	 * The counts are text, so comparing them compares strings: "10" sorts before "9" because '1'
	 * comes before '9'.
	 */
	private String total_question = "";

	private String right_question = "";
	private String wrong_question = "";
	private String attempted = "";
	private String un_attempted = "";
	private String no_response = "";
	private String percentage = "";
	private String date_time = ""; 
	/**
	 * Both times are text and start empty. Nothing here checks that minCountdownTime fits within
	 * allotedTime.
	 */
	private String allotedTime="",minCountdownTime="";
	public String getAllotedTime() {
		return allotedTime;
	}
	public void setAllotedTime(String allotedTime) {
		this.allotedTime = allotedTime;
	}
	public String getMinCountdownTime() {
		return minCountdownTime;
	}
	public void setMinCountdownTime(String minCountdownTime) {
		this.minCountdownTime = minCountdownTime;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getBreadcrumb() {
		return breadcrumb;
	}
	public void setBreadcrumb(String breadcrumb) {
		this.breadcrumb = breadcrumb;
	}
	public String getTotal_question() {
		return total_question;
	}
	public void setTotal_question(String total_question) {
		this.total_question = total_question;
	}
	public String getRight_question() {
		return right_question;
	}
	public void setRight_question(String right_question) {
		this.right_question = right_question;
	}
	public String getWrong_question() {
		return wrong_question;
	}
	public void setWrong_question(String wrong_question) {
		this.wrong_question = wrong_question;
	}
	public String getAttempted() {
		return attempted;
	}
	public void setAttempted(String attempted) {
		this.attempted = attempted;
	}
	public String getUn_attempted() {
		return un_attempted;
	}
	public void setUn_attempted(String un_attempted) {
		this.un_attempted = un_attempted;
	}
	public String getNo_response() {
		return no_response;
	}
	public void setNo_response(String no_response) {
		this.no_response = no_response;
	}
	public String getPercentage() {
		return percentage;
	}
	public void setPercentage(String percentage) {
		this.percentage = percentage;
	}
	public String getDate_time() {
		return date_time;
	}
	public void setDate_time(String date_time) {
		this.date_time = date_time;
	}
}
