/*
 * Carries one question through an attempt: its text, ids, type, marks and allowed time, the
 * options shown, the right answers, the learner's answer and status, the time taken, and totals of
 * right, wrong and skipped answers with marks and negative marks. Because the class implements
 * Serializable, an instance can be written out and read back whole, including its three lists. A
 * question can hold other Question_Details in allQuestionWithType, so one object can act as a
 * group over child questions. The accessors hand out the live list objects, so a change made
 * through a getter shows up in every holder of this bean.
 */
package com.Mivinex.Sysavan.SdCardFunctionalty.Bean;

import com.Mivinex.Sysavan.Models.ModelMcqOptionData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding, removing or
 * renaming fields changes it and makes instances serialized earlier fail to read back.
 */
public class Question_Details implements Serializable {

	/**
	 * seckbarValue starts at 22 and is reached through getSeekBarValue and setSeekBarValue.
	 * numberOfChapterCount is reached through getChapterCount and setChapterCount, so a search by
	 * field name will not find these accessors.
	 */
	private int seckbarValue = 22,numberOfChapterCount=0;
	/**
	 * The totals are int and start at 0. Nothing here derives totalMarks from the right, wrong or
	 * negative counts, so each one holds only what a caller last set.
	 */
	private int totalRight = 0, totalWrong = 0, totalSkip = 0, totalMarks = 0, negMarks = 0;
	/**
	 * Number, id, type, marks and allowed time are all kept as String, with the empty string as
	 * the unset value. Any numeric use, such as summing questionmarks, needs parsing by the
	 * caller.
	 */
	private String questionNumber = "", questionid = "", questiontype = "", questionmarks = "", questionallowtime = "";
	/**
	 * questionTimeTaken starts as the text 00:00 rather than empty, so a question that was never
	 * timed still reports that value.
	 */
	private String questionTimeTaken = "00:00",knowledgeAndUnderstanding = "", skillAndApplication = "";
	private String explanatation = "", repo_service_id = "", service_name = "",serviceId = "",containerId="";
	private String question = "",questionParent="";
	private String ques_difficulty = "", difficulty_category = "";
	/**
	 * answerStatus starts as N while the other answer fields start empty, so a fresh question
	 * reports status N until setAnswerStatus replaces it.
	 */
	private String answerType = "", answerid = "", answer="",answerStatus="N";
	private String order = "";
	private String jee_id = "", jee_key = "";
	private String subject_name = "", chapter_name = "";
	private String parent_question_id = "";
	private String Que_container_id = "";
	/**
	 * Each instance creates its own empty lists, so two beans share a list only if a setter hands
	 * the same list to both. Serializing succeeds only if ModelMcqOptionData and
	 * Model_RightAnswerData are themselves Serializable, because ArrayList writes out each
	 * element.
	 */
	private ArrayList<ModelMcqOptionData> list_option_data = new ArrayList<ModelMcqOptionData>();
	private ArrayList<Model_RightAnswerData> list_right_answer_data = new ArrayList<Model_RightAnswerData>();
	/**
	 * Holds children of the same type. It starts empty, so building one instance does not build
	 * another, and the depth of nesting is only what callers add; serializing walks the whole
	 * tree.
	 */
	private ArrayList<Question_Details> allQuestionWithType = new ArrayList<Question_Details>();

	
	public int getNegMarks() {
		return negMarks;
	}

	public void setNegMarks(int negMarks) {
		this.negMarks = negMarks;
	}

	public int getChapterCount() {
		return numberOfChapterCount;
	}

	public void setChapterCount(int numberOfChapterCount) {
		this.numberOfChapterCount = numberOfChapterCount;
	}

	public int getTotalRight() {
		return totalRight;
	}

	public void setTotalRight(int totalRight) {
		this.totalRight = totalRight;
	}

	public int getTotalWrong() {
		return totalWrong;
	}

	public void setTotalWrong(int totalWrong) {
		this.totalWrong = totalWrong;
	}

	public int getTotalSkip() {
		return totalSkip;
	}

	public void setTotalSkip(int totalSkip) {
		this.totalSkip = totalSkip;
	}

	public int getTotalMarks() {
		return totalMarks;
	}

	public void setTotalMarks(int totalMarks) {
		this.totalMarks = totalMarks;
	}
	public String getQuestionParent() {
		return questionParent;
	}

	public void setQuestionParent(String questionParent) {
		this.questionParent = questionParent;
	}
	
	public String getContainerId() {
		return containerId;
	}

	public void setContainerId(String containerId) {
		this.containerId = containerId;
	}
	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}
	/**
	 * Returns the field itself, not a copy, so adding to the returned list changes this bean.
	 */
	public ArrayList<Question_Details> getAllQuestionWithQuestionType() {
		return allQuestionWithType;
	}

	/**
	 * Replaces the list reference. A null argument makes the getter return null from then on.
	 */
	public void setAllQuestionWithQuestionType(
			ArrayList<Question_Details> allQuestionWithType) {
		this.allQuestionWithType = allQuestionWithType;
	}
	public String getQuestionNumber() {
		return questionNumber;
	}

	public void setQuestionNumber(String questionNumber) {
		this.questionNumber = questionNumber;
	}

	public String getQuestionTimeTaken() {
		return questionTimeTaken;
	}

	public void setQuestionTimeTaken(String questionTimeTaken) {
		this.questionTimeTaken = questionTimeTaken;
	}

	public String getAnswerStatus() {
		return answerStatus;
	}

	public void setAnswerStatus(String answerStatus) {
		this.answerStatus = answerStatus;
	}

	public int getSeekBarValue() {
		return seckbarValue;
	}

	public void setSeekBarValue(int seckbarValue) {
		this.seckbarValue = seckbarValue;
	}

	/**
	 * Returns the stored list itself, so a caller that clears or adds to it changes this bean's
	 * right answers.
	 */
	public ArrayList<Model_RightAnswerData> getList_right_answer_data() {
		return list_right_answer_data;
	}

	public void setList_right_answer_data(
			ArrayList<Model_RightAnswerData> list_right_answer_data) {
		this.list_right_answer_data = list_right_answer_data;
	}

	public String getParent_question_id() {
		return parent_question_id;
	}

	public void setParent_question_id(String parent_question_id) {
		this.parent_question_id = parent_question_id;
	}

	public String getQue_container_id() {
		return Que_container_id;
	}

	public void setQue_container_id(String que_container_id) {
		Que_container_id = que_container_id;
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

	public String getQuestionallowtime() {
		return questionallowtime;
	}

	public void setQuestionallowtime(String questionallowtime) {
		this.questionallowtime = questionallowtime;
	}

	public String getRepo_service_id() {
		return repo_service_id;
	}

	public void setRepo_service_id(String repo_service_id) {
		this.repo_service_id = repo_service_id;
	}

	public String getKnowledgeAndUnderstanding() {
		return knowledgeAndUnderstanding;
	}

	public void setKnowledgeAndUnderstanding(String knowledgeAndUnderstanding) {
		this.knowledgeAndUnderstanding = knowledgeAndUnderstanding;
	}

	public String getSkillAndApplication() {
		return skillAndApplication;
	}

	public void setSkillAndApplication(String skillAndApplication) {
		this.skillAndApplication = skillAndApplication;
	}

	public String getExplanatation() {
		return explanatation;
	}

	public void setExplanatation(String explanatation) {
		this.explanatation = explanatation;
	}

	public String getService_name() {
		return service_name;
	}

	public void setService_name(String service_name) {
		this.service_name = service_name;
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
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

	public String getAnswerType() {
		return answerType;
	}

	public void setAnswerType(String answerType) {
		this.answerType = answerType;
	}

	public String getAnswerid() {
		return answerid;
	}

	public void setAnswerid(String answerid) {
		this.answerid = answerid;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	/**
	 * Returns the live option list, so reordering it changes the order seen by every other holder
	 * of this bean.
	 */
	public ArrayList<ModelMcqOptionData> getList_option_data() {
		return list_option_data;
	}

	public void setList_option_data(ArrayList<ModelMcqOptionData> list_option_data) {
		this.list_option_data = list_option_data;
	}

	public String getJee_id() {
		return jee_id;
	}

	public void setJee_id(String jee_id) {
		this.jee_id = jee_id;
	}

	public String getJee_key() {
		return jee_key;
	}

	public void setJee_key(String jee_key) {
		this.jee_key = jee_key;
	}
}
