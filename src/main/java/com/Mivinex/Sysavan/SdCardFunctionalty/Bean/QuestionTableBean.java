/*
 * Holds one question record as plain mutable fields: numeric ids, type and marks as int, and text,
 * flags and dates as String. Every field starts at 0 or the empty string, so a bean filled only in
 * part still returns non-null values from its getters unless a setter was handed null. The setters
 * store whatever they receive without checks, so range and format rules belong to the code that
 * fills and reads the bean.
 */
package com.Mivinex.Sysavan.SdCardFunctionalty.Bean;

public class QuestionTableBean {

	/**
	 * An id never set reads back as 0, which cannot be told apart from a stored id of 0.
	 */
	private int ques_id = 0;
	private String question = "";

	private int answer_id = 0;
	private int content_id = 0;

	/**
	 * question_type and marks are plain int with no range check, so a negative or unknown type is
	 * stored as given.
	 */
	private int question_type = 0;
	private String level = "";

	private String ques_exp = "";
	private String test_stu = "";

	private String ques_source = "";
	private String ques_unit = "";

	private  String difficulty_level = "";
	private int marks = 0;
	private String add_to_paper = "";
	/**
	 * The flag and status fields are free text; nothing here limits them to a fixed set of values,
	 * so comparisons against them must match the exact strings the filling code used.
	 */
	private String mq_flag = "";
	private String qc_flag = "";
	private String status = "";
	/**
	 * The date fields are free text. Nothing here parses them or checks their order, so treating
	 * them as dates needs parsing by the caller.
	 */
	private String mq_date = "";
	private String qc_date = "";
	private String creation_date = "";
	private String updation_date = "";
	/**
	 * answer holds answer text, kept apart from the int answer_id; setting one leaves the other
	 * unchanged.
	 */
	private String answer = "";
	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	/**
	 * Does nothing beyond Object's constructor; the defaults come from the field initializers
	 * above, which run before this body.
	 */
	public QuestionTableBean() {
		super();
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
	public void setMq_flag(String mq_flag){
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
