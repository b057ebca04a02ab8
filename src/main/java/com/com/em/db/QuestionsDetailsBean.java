/*
 * Holds one question row's fields as plain values with getters and setters. Nothing here reads or
 * writes a database, and the setters store any value without checks.
 */
package com.com.em.db;

public class QuestionsDetailsBean {
	/**
	 * Every int field starts at -1 and question starts as the empty string, so a getter called
	 * before its setter returns -1 rather than 0. This lets callers tell an unset id or mark from
	 * a stored zero.
	 */
	private int question_id = -1;
	private int question_type_master_id = -1;
	private String question = "";
	/**
	 * is_sub_question is an int rather than a boolean, and nothing here ties it to
	 * parent_question_id, so callers must keep the two consistent.
	 */
	private int is_sub_question = -1;
	private int parent_question_id = -1;
	private int status_master_id = -1;
	private int ques_marks = -1;
	private int difficulty_master_id = -1;
	private int knowledge_and_understanding = -1;
	private int skill_and_application = -1;
	
	
	public int getQuestion_id() {
		return this.question_id ;
	}
	public void setQuestion_id(int question_id) {
		this.question_id = question_id;
	}
	public int getQuestion_type_master_id() {
		return this.question_type_master_id ;
	}
	public void setQuestion_type_master_id(int question_type_master_id) {
		this.question_type_master_id = question_type_master_id;
	}
	public String getQuestion() {
		return this.question ;
	}
	public void setQuestion(String question) {
		this.question = question;
	}
	public int getIs_sub_question() {
		return this.is_sub_question ;
	}
	public void setIs_sub_question(int is_sub_question) {
		this.is_sub_question = is_sub_question;
	}
	
	public int getParent_question_id() {
		return this.parent_question_id ;
	}
	public void setParent_question_id(int parent_question_id) {
		this.parent_question_id = parent_question_id;
	}
	public int getStatus_master_id() {
		return this.status_master_id ;
	}
	public void setStatus_master_id(int status_master_id) {
		this.status_master_id = status_master_id;
	}
	public int getQues_marks() {
		return this.ques_marks ;
	}
	public void setQues_marks(int ques_marks) {
		this.ques_marks = ques_marks;
	}
	public int getDifficulty_master_id() {
		return this.difficulty_master_id ;
	}
	public void setDifficulty_master_id(int difficulty_master_id) {
		this.difficulty_master_id = difficulty_master_id;
	}

	public int getKnowledge_and_understanding() {
		return this.knowledge_and_understanding ;
	}
	
	public void setKnowledge_and_understanding(int knowledge_and_understanding) {
		this.knowledge_and_understanding = knowledge_and_understanding;
	}
	
	public int getSkill_and_application() {
		return this.skill_and_application ;
	}
	public void setSkill_and_application(int skill_and_application) {
		this.skill_and_application = skill_and_application;
	}
	
}
