/*
 * Holds one adaptive-practice question as a plain mutable record: text fields for the question,
 * its grouping under a parent question, difficulty, service and container ids, chapter, subject
 * and attempt time, plus a list of options and a list of right answers. Nothing is computed or
 * checked; each getter returns what the matching setter last stored, so callers fill an instance
 * field by field and read it back.
 */
package com.com.adaptivepractice;

import java.util.ArrayList;

public class Model_for_AdaptiveQuestions  {
	/**
	 * Every text field starts as an empty string, so a new instance returns "" rather than null
	 * until a setter runs; setters store whatever they get, null included. Marks and difficulty
	 * stay as text and are not parsed or range-checked.
	 */
	private String questionid="",questiontype="",questionmarks="",explanatation="",parent_question="",parent_question_id="",ques_difficulty="",
			difficulty_category="",que_service_id="",que_container_id="",repo_service_id="",que_service_name="",question="",
			chapter_name="",subject_name="",attemptedon="";
	
	/**
	 * Starts as an empty list; getOption_list hands out this same list, so adding to the returned
	 * list changes the model directly.
	 */
	private ArrayList<ModelMcqOptionData> option_list = new ArrayList<ModelMcqOptionData>();
	/**
	 * Kept apart from option_list, and nothing here ties an answer entry to an option entry or
	 * checks that the two lists agree.
	 */
	private ArrayList<Model_RightAnswerData> right_ans_list = new ArrayList<Model_RightAnswerData>();
	
	public String getQuestionid() {
		return questionid;
	}
	public void setQuestionid(String questionid) {
		this.questionid = questionid;
	}
	public String getQuestiontype() {
		return questiontype;
	}
	public void setQuestiontype(String questiontype) {
		this.questiontype = questiontype;
	}
	public String getQuestionmarks() {
		return questionmarks;
	}
	public void setQuestionmarks(String questionmarks) {
		this.questionmarks = questionmarks;
	}
	public String getExplanatation() {
		return explanatation;
	}
	public void setExplanatation(String explanatation) {
		this.explanatation = explanatation;
	}
	public String getParent_question() {
		return parent_question;
	}
	public void setParent_question(String parent_question) {
		this.parent_question = parent_question;
	}
	public String getParent_question_id() {
		return parent_question_id;
	}
	public void setParent_question_id(String parent_question_id) {
		this.parent_question_id = parent_question_id;
	}
	public String getQues_difficulty() {
		return ques_difficulty;
	}
	public void setQues_difficulty(String ques_difficulty) {
		this.ques_difficulty = ques_difficulty;
	}
	public String getDifficulty_category() {
		return difficulty_category;
	}
	public void setDifficulty_category(String difficulty_category) {
		this.difficulty_category = difficulty_category;
	}
	public String getQue_service_id() {
		return que_service_id;
	}
	public void setQue_service_id(String que_service_id) {
		this.que_service_id = que_service_id;
	}
	public String getQue_container_id() {
		return que_container_id;
	}
	public void setQue_container_id(String que_container_id) {
		this.que_container_id = que_container_id;
	}
	public String getRepo_service_id() {
		return repo_service_id;
	}
	public void setRepo_service_id(String repo_service_id) {
		this.repo_service_id = repo_service_id;
	}
	public String getQue_service_name() {
		return que_service_name;
	}
	public void setQue_service_name(String que_service_name) {
		this.que_service_name = que_service_name;
	}
	public String getQuestion() {
		return question;
	}
	public void setQuestion(String question) {
		this.question = question;
	}
	public String getChapter_name() {
		return chapter_name;
	}
	public void setChapter_name(String chapter_name) {
		this.chapter_name = chapter_name;
	}
	public String getSubject_name() {
		return subject_name;
	}
	public void setSubject_name(String subject_name) {
		this.subject_name = subject_name;
	}
	public String getAttemptedon() {
		return attemptedon;
	}
	public void setAttemptedon(String attemptedon) {
		this.attemptedon = attemptedon;
	}
	public ArrayList<ModelMcqOptionData> getOption_list() {
		return option_list;
	}
	/**
	 * Stores the caller's list reference, so later edits to that list show up here; a null
	 * argument makes getOption_list return null.
	 */
	public void setOption_list(ArrayList<ModelMcqOptionData> option_list) {
		this.option_list = option_list;
	}
	public ArrayList<Model_RightAnswerData> getRight_ans_list() {
		return right_ans_list;
	}
	public void setRight_ans_list(ArrayList<Model_RightAnswerData> right_ans_list) {
		this.right_ans_list = right_ans_list;
	}
	
	
}
