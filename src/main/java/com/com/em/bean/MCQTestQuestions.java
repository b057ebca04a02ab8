/*
 * Describes one test question by id, difficulty text, type text and marks through plain getters
 * and setters.
 */
package com.com.em.bean;

public class MCQTestQuestions {
	private int question_id;
	private String str_def_level;
	private String str_question_type;

	private int question_marks;

	/**
	 * Marks default to 1, so summing marks over questions that were never given a value yields
	 * their count; the two Strings stay null and question_id stays 0 until set.
	 */
	public MCQTestQuestions() {
		this.question_marks = 1;

	}

	public int getQuestion_id() {
		return question_id;
	}

	public void setQuestion_id(int question_id) {
		this.question_id = question_id;
	}

	public String getStr_def_level() {
		return str_def_level;
	}

	public void setStr_def_level(String str_def_level) {
		this.str_def_level = str_def_level;
	}

	public String getStr_question_type() {
		return str_question_type;
	}

	public void setStr_question_type(String str_question_type) {
		this.str_question_type = str_question_type;
	}

	public int getQuestion_marks() {
		return question_marks;
	}

	public void setQuestion_marks(int question_marks) {
		this.question_marks = question_marks;
	}

}
