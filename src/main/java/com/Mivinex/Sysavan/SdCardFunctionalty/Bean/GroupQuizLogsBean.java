/*
 * Records one group quiz log as text fields: a breadcrumb, a sync status, question and
 * right-answer counts, a percentage, first- and second-attempt right and wrong counts, a
 * date-time, and strings of question ids and all question values. Only the row id is an int. Every
 * count and the percentage are kept as strings, so callers must parse them before doing arithmetic
 * and format them before setting. The constructor makes all strings empty and the id zero, so no
 * getter returns null on a fresh bean.
 */
package com.Mivinex.Sysavan.SdCardFunctionalty.Bean;

public class GroupQuizLogsBean {

	private int id;
	private String breadcrumb;
	private String sync_status;
	/**
	 * Counts are stored as strings, and the empty default makes Integer.parseInt throw
	 * NumberFormatException. Parse these only after they have been set, or guard for the empty
	 * case.
	 */
	private String total_ques;
	private String right_ans;
	private String total_percentage;
	private String right_answers_in_first_attempt;
	/**
	 * This field spells "sec" while the matching wrong-answer field spells out "second", and each
	 * accessor follows its own field's spelling.
	 */
	private String right_answers_in_sec_attempt;
	private String total_wrong_answers;
	private String wrong_answers_in_first_attempt;
	/**
	 * Kept as free text with no format check. Ordering logs by comparing these strings works only
	 * if every writer uses the same fixed-width format.
	 */
	private String date_time;
	private String wrong_answers_in_second_attempt;
	private String str_questionsids;
	private String str_allquestionvalues;
	
	public GroupQuizLogsBean()
	{
		super();
		id = 0;
		breadcrumb = "";
		sync_status = "";
		total_ques = "";
		right_ans = "";
		total_percentage = "";
		right_answers_in_first_attempt = "";
		right_answers_in_sec_attempt = "";
		total_wrong_answers = "";
		wrong_answers_in_first_attempt = "";
		date_time = "";
		wrong_answers_in_second_attempt = "";
		str_questionsids = "";
		str_allquestionvalues = "";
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

	public void setRight_answers_in_sec_attempt(String right_answers_in_sec_attempt) {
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
