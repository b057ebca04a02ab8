/*
 * Carries one question row between callers: ids, text, answer, explanation, source, unit,
 * difficulty, marks, flags, status and several date strings, with no logic beyond storing and
 * returning each value. Each field starts non-null, with ints at 0 and Strings at the empty
 * string, so a fresh instance can be read or concatenated without null checks until a setter
 * passes null.
 */
package com.com.em.bean;

public class QuestionTableBean {
	
	/**
	 * 0 is the starting value for every int id here, so a caller cannot tell an id that was never
	 * set from one really set to 0.
	 */
	private int ques_id = 0;
	private String question = "";
	private String answer = "";
	private int answer_id = 0;
	private int content_id = 0;
	private int question_type = 0;
	private String level = "";
	private String ques_exp = "";
	private String test_stu = "";
	private String ques_source = "";
	
	private String ques_unit = "";
	private String difficulty_level = "";
	/**
	 * marks is a plain int with no range check, so zero or negative values are stored as given.
	 */
	private int marks = 0;
	private String add_to_paper = "";
	/**
	 * The flags are free-form Strings, and nothing here limits them to particular values.
	 */
	private String mq_flag = "";
	
	private String qc_flag = "";
	private String status = "";
	/**
	 * Dates are kept as plain Strings with no parsing or format check, so any ordering or
	 * comparison is up to the caller and, done on the Strings, follows character order only.
	 */
	private String mq_date = "";
	private String qc_date = "";
	private String creation_date = "";
	private String updation_date = "";
	
	/**
	 * Each setter stores its argument as is, so passing null replaces the empty-string default and
	 * later reads return null.
	 */
	public String getAnswer() {
		return answer;
	}
	public void setAnswer(String answer) {
		this.answer = answer;
	}
	public int getQues_id() {
		return ques_id;
	}
	public void setQues_id(int ques_id) {
		this.ques_id = ques_id;
	}
	public String getQuestion() {
		return question;
	}
	public void setQuestion(String question) {
		this.question = question;
	}
	public int getAnswer_id() {
		return answer_id;
	}
	public void setAnswer_id(int answer_id) {
		this.answer_id = answer_id;
	}
	public int getContent_id() {
		return content_id;
	}
	public void setContent_id(int content_id) {
		this.content_id = content_id;
	}
	public int getQuestion_type() {
		return question_type;
	}
	public void setQuestion_type(int question_type) {
		this.question_type = question_type;
	}
	public String getLevel() {
		return level;
	}
	public void setLevel(String level) {
		this.level = level;
	}
	public String getQues_exp() {
		return ques_exp;
	}
	public void setQues_exp(String ques_exp) {
		this.ques_exp = ques_exp;
	}
	public String getTest_stu() {
		return test_stu;
	}
	public void setTest_stu(String test_stu) {
		this.test_stu = test_stu;
	}
	public String getQues_source() {
		return ques_source;
	}
	public void setQues_source(String ques_source) {
		this.ques_source = ques_source;
	}
	public String getQues_unit() {
		return ques_unit;
	}
	public void setQues_unit(String ques_unit) {
		this.ques_unit = ques_unit;
	}
	public String getDifficulty_level() {
		return difficulty_level;
	}
	public void setDifficulty_level(String difficulty_level) {
		this.difficulty_level = difficulty_level;
	}
	public int getMarks() {
		return marks;
	}
	public void setMarks(int marks) {
		this.marks = marks;
	}
	public String getAdd_to_paper() {
		return add_to_paper;
	}
	public void setAdd_to_paper(String add_to_paper) {
		this.add_to_paper = add_to_paper;
	}
	public String getMq_flag() {
		return mq_flag;
	}
	public void setMq_flag(String mq_flag) {
		this.mq_flag = mq_flag;
	}
	public String getQc_flag() {
		return qc_flag;
	}
	public void setQc_flag(String qc_flag) {
		this.qc_flag = qc_flag;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getMq_date() {
		return mq_date;
	}
	public void setMq_date(String mq_date) {
		this.mq_date = mq_date;
	}
	public String getCreation_date() {
		return creation_date;
	}
	public void setCreation_date(String creation_date) {
		this.creation_date = creation_date;
	}
	public String getQc_date() {
		return qc_date;
	}
	public void setQc_date(String qc_date) {
		this.qc_date = qc_date;
	}
	public String getUpdation_date() {
		return updation_date;
	}
	public void setUpdation_date(String updation_date) {
		this.updation_date = updation_date;
	}
	

}
