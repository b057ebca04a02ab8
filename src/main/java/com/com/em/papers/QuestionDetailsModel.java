/*
 * A serializable record for one exam question: its text, type, marks, time limit and time taken,
 * answer state, option list, right-answer list and a list of nested entries of the same type. The
 * object travels between screens as an intent extra, so every field and list element must be
 * serializable for it to survive a Bundle. ViewAnswerQuestionIITJEE reads the options, right
 * answers, question text, explanation and marks to build its answer page. String fields start as
 * empty strings or fixed defaults rather than null, but the setters store whatever they are given,
 * null included.
 */
package com.com.em.papers;

import java.io.Serializable;
import java.util.ArrayList;

public class QuestionDetailsModel implements Serializable {

    /**
     * Read and written through getSeekBarValue and setSeekBarValue; the field starts at 22 until a
     * setter changes it.
     */
    private int seckbarValue = 22;
    /**
     * The int fields start at 0, and the two id fields are reached through getPaperSectionId and
     * getPaperId, not through names that begin with "is".
     */
    private int isSectionStatus = 0;
    private int isPaperSectionId = 0;
    private int isPaperId = 0;
    /**
     * Exposed as getSectionName and setSectionName.
     */
    private String paperSectionName = "";
    private String questionNumber = "";
    private String questionid = "";
    private String questiontype = "";
    /**
     * Kept as a string and starts at "0"; ViewAnswerQuestionIITJEE puts it into its marks label
     * unchanged, so a question with no marks set shows "( 0 Mark )".
     */
    private String questionmarks = "0";
    private String questionallowtime = "";
    /**
     * Starts at "00:00" in minutes and seconds form.
     */
    private String questionTimeTaken = "00:00";
    private String knowledgeAndUnderstanding = "";
    private String skillAndApplication = "";
    private String explanatation = "";

    private String repo_service_id = "";
    private String service_name = "";
    private String question = "";
    private String ques_difficulty = "";

    private String difficulty_category = "";
    private String answerType = "";
    private String answerid = "";
    private String answer = "";
    /**
     * Starts at "N" until setAnswerStatus stores another value.
     */
    private String answerStatus = "N";
    private String order = "";
    private String jee_id = "";
    private String jee_key = "";
    private String subject_name = "";
    private String chapter_name = "";
    private String parent_question_id = "";
    /**
     * The name starts with a capital letter, so its setter assigns it without "this.", because the
     * parameter name differs in case.
     */
    private String Que_container_id = "";
    /**
     * Options in display order; ViewAnswerQuestionIITJEE turns a matched index of 0 to 3 into a
     * letter from (A) to (D), so this order decides which letter is shown.
     */
    private ArrayList<AllOptionDataModel> list_option_data = new ArrayList<AllOptionDataModel>();

    /**
     * Correct options, matched against list_option_data by option id without regard to case.
     */
    private ArrayList<RightOptionAnswerModel> list_right_answer_data = new ArrayList<RightOptionAnswerModel>();

    /**
     * Holds entries of this same type, so one instance can carry the questions of a whole section;
     * it is reached through getQuestionAllSectionQuestion.
     */
    private ArrayList<QuestionDetailsModel> allSectionQuestions = new ArrayList<QuestionDetailsModel>();

    public int getPaperSectionId() {
        return isPaperSectionId;
    }

    public void setPaperSectionId(int isPaperSectionId) {
        this.isPaperSectionId = isPaperSectionId;
    }

    public int getPaperId() {
        return isPaperId;
    }

    public void setPaperId(int isPaperId) {
        this.isPaperId = isPaperId;
    }

    public String getSectionName() {
        return paperSectionName;
    }

    public void setSectionName(String paperSectionName) {
        this.paperSectionName = paperSectionName;
    }

    public int getIsSectionStatus() {
        return isSectionStatus;
    }

    public void setIsSectionStatus(int isSectionStatus) {
        this.isSectionStatus = isSectionStatus;
    }

    /**
     * Returns the field itself, so a caller that adds to or removes from the list changes this
     * object.
     */
    public ArrayList<QuestionDetailsModel> getQuestionAllSectionQuestion() {
        return allSectionQuestions;
    }

    /**
     * Stores the reference it is passed, so later changes the caller makes to that list show up
     * here.
     */
    public void setQuestionAllSectionQuestion(
            ArrayList<QuestionDetailsModel> allSectionQuestion) {
        this.allSectionQuestions = allSectionQuestion;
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
     * Returns the live list; callers that change it change this question's answer key.
     */
    public ArrayList<RightOptionAnswerModel> getList_right_answer_data() {
        return list_right_answer_data;
    }

    public void setList_right_answer_data(
            ArrayList<RightOptionAnswerModel> list_right_answer_data) {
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
     * Returns the live list; ViewAnswerQuestionIITJEE indexes into it directly, including fixed
     * position 1.
     */
    public ArrayList<AllOptionDataModel> getList_option_data() {
        return list_option_data;
    }

    public void setList_option_data(
            ArrayList<AllOptionDataModel> list_option_data) {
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
