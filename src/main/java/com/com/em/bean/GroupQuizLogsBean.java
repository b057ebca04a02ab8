/*
 * Holds one group quiz result record as plain fields with matching getters and setters, and does
 * no computation of its own. Every count, the percentage and the date are kept as Strings exactly
 * as a caller supplies them, so any arithmetic or comparison needs the caller to parse them first.
 * The id is the only int field.
 */
package com.com.em.bean;

/**
 * Class Name : GroupQuizLogsBean.java
 * Description : This is a BEAN class of GROUP QUIZ RESULT
 */
public class GroupQuizLogsBean {

	/**
	 * Starts at 0 from the constructor, and no method other than setId assigns it.
	 */
	private int id;
	private String breadcrumb;
	private String sync_status;
	/**
	 * Counts such as this one and the answer totals below are Strings, so a value like "10" must
	 * be parsed before use; parsing the constructor default "" with Integer.parseInt throws
	 * NumberFormatException.
	 */
	private String total_ques;
	private String right_ans;
	/**
	 * Stored as given, not computed from right_ans and total_ques, so a caller recording 7 right
	 * out of 10 must also set this field itself; the bean does not keep the three consistent.
	 */
	private String total_percentage;
	private String right_answers_in_first_attempt;
	private String right_answers_in_sec_attempt;
	private String total_wrong_answers;
	private String wrong_answers_in_first_attempt;
	private String date_time;
	private String wrong_answers_in_second_attempt;
	private String str_questionsids;
	private String str_allquestionvalues;

	/**
	 * Sets every String field to "" rather than leaving it null, so getters return a non-null
	 * value unless a setter is later given null; id starts at 0.
	 */
	public GroupQuizLogsBean() {
		this.id = 0;
		this.breadcrumb = "";
		this.sync_status = "";
		this.total_ques = "";
		this.right_ans = "";
		this.total_percentage = "";
		this.right_answers_in_first_attempt = "";
		this.right_answers_in_sec_attempt = "";
		this.total_wrong_answers = "";
		this.wrong_answers_in_first_attempt = "";
		this.date_time = "";
		this.wrong_answers_in_second_attempt = "";
		this.str_questionsids = "";
		this.str_allquestionvalues = "";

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

	public String getSync_status() {
		return sync_status;
	}

	public void setSync_status(String sync_status) {
		this.sync_status = sync_status;
	}

	public String getTotal_ques() {
		return total_ques;
	}

	public void setTotal_ques(String total_ques) {
		this.total_ques = total_ques;
	}

	public String getRight_ans() {
		return right_ans;
	}

	public void setRight_ans(String right_ans) {
		this.right_ans = right_ans;
	}

	public String getTotal_percentage() {
		return total_percentage;
	}

	public void setTotal_percentage(String total_percentage) {
		this.total_percentage = total_percentage;
	}

	public String getRight_answers_in_first_attempt() {
		return right_answers_in_first_attempt;
	}

	public void setRight_answers_in_first_attempt(
			String right_answers_in_first_attempt) {
		this.right_answers_in_first_attempt = right_answers_in_first_attempt;
	}

	public String getRight_answers_in_sec_attempt() {
		return right_answers_in_sec_attempt;
	}

	public void setRight_answers_in_sec_attempt(
			String right_answers_in_sec_attempt) {
		this.right_answers_in_sec_attempt = right_answers_in_sec_attempt;
	}

	public String getTotal_wrong_answers() {
		return total_wrong_answers;
	}

	public void setTotal_wrong_answers(String total_wrong_answers) {
		this.total_wrong_answers = total_wrong_answers;
	}

	public String getWrong_answers_in_first_attempt() {
		return wrong_answers_in_first_attempt;
	}

	public void setWrong_answers_in_first_attempt(
			String wrong_answers_in_first_attempt) {
		this.wrong_answers_in_first_attempt = wrong_answers_in_first_attempt;
	}

	public String getDate_time() {
		return date_time;
	}

	public void setDate_time(String date_time) {
		this.date_time = date_time;
	}

	public String getWrong_answers_in_second_attempt() {
		return wrong_answers_in_second_attempt;
	}

	public void setWrong_answers_in_second_attempt(
			String wrong_answers_in_second_attempt) {
		this.wrong_answers_in_second_attempt = wrong_answers_in_second_attempt;
	}

	public String getStr_allquestionvalues() {
		return str_allquestionvalues;
	}

	public void setStr_allquestionvalues(String str_allquestionvalues) {
		this.str_allquestionvalues = str_allquestionvalues;
	}

	public String getStr_questionsids() {
		return str_questionsids;
	}

	public void setStr_questionsids(String str_questionsids) {
		this.str_questionsids = str_questionsids;
	}

}
