/*
 * Holds the data for one question as plain fields: identifiers, text, marks and allowed time,
 * difficulty values, answer details, container and parent links, a list of ModelMcqOptionData
 * options, and counts of correct, wrong and skipped answers. The class only stores values; callers
 * set and read them through getters and setters that do no checks or parsing. A new instance has
 * every String field empty, every count at zero and isSkipped true.
 */
package com.Mivinex.Sysavan.Models;

import java.util.ArrayList;

public class Model_mcq2 {
    /**
     * Values that look numeric, such as marks and allowed time, are kept as Strings, so callers
     * must parse them before doing arithmetic.
     */
    private String questionid = "",questiontype="" ,questionmarks = "",questionallowtime = "";
    private String knowledgeAndUnderstanding = "", skillAndApplication = "", explanatation = "";
    private String repo_service_id = "",service_name = "";
    private String question = "", ques_difficulty = "", difficulty_category = "";
    private String answerType = "", answerid = "", answer = "",order = "",jee_id = "",jee_key="",
            subject_name = "", chapter_name = "",parent_question_id = "";
    private String Que_container_id = "";
    private String time = "";
    private String ansPOs = "";
    /**
     * Counts start at 0. The setters accept any int, negatives included, and nothing in the class
     * updates them from the answer fields.
     */
    private int skippedCount=0;

    public int getSkippedCount() {
        return skippedCount;
    }

    public void setSkippedCount(int skippedCount) {
        this.skippedCount = skippedCount;
    }

    public int getWrongCount() {
        return wrongCount;
    }

    public void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    /**
     * correctCount and wrongCount rely on Java's default int value of 0, which matches
     * skippedCount's explicit starting value.
     */
    private int correctCount,wrongCount;
    /**
     * Defaults to true, so a question counts as skipped until a caller passes false to setSkipped.
     */
    private boolean isSkipped=true;
    /**
     * Starts as an empty list, so getList_option_data returns null only if a caller has passed
     * null to the setter.
     */
    private ArrayList<ModelMcqOptionData> list_option_data = new ArrayList<>();

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getParent_question_id() {
        return parent_question_id;
    }

    public boolean isSkipped() {
        return isSkipped;
    }

    public void setSkipped(boolean skipped) {
        isSkipped = skipped;
    }

    public void setParent_question_id(String parent_question_id) {
        this.parent_question_id = parent_question_id;
    }

    public String getAnsPOs() {
        return ansPOs;
    }

    public void setAnsPOs(String ansPOs) {
        this.ansPOs = ansPOs;
    }

    public String getQue_container_id() {
        return Que_container_id;
    }

    public void setQue_container_id(String que_container_id) {
        // The parameter differs from the field only in letter case, so the assignment needs no
        // this. prefix.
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
     * Returns the stored list itself, not a copy, so adding or removing options through the result
     * changes this question's options.
     */
    public ArrayList<ModelMcqOptionData> getList_option_data() {
        return list_option_data;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show up
     * here.
     */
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
