package com.Mivinex.india_new_jan_2019.go_to_school.Model;

import org.json.JSONObject;

/**
 * One question of a test paper with its category, marks and texts in two languages.
 */
public class QuestionData {

    private String containerId;
    private String difficultyMasterId;
    private String explanatation1;
    private String explanatation2;
    private JSONObject multiLingualQuestionCategoryInstruction;
    private JSONObject multiLingualQuestionCategoryName;
    private String negativeMarks;
    private String parentExplanatation1;
    private String parentExplanatation2;
    private String parentQuestion1;
    private String parentQuestion2;
    private long parentQuestionFlag;
    private String parentQuestionId;
    private String parentQuestionInstruction1;
    private String parentQuestionInstruction2;
    private String parentQuestionMarks;
    private String parentQuestionType;
    private long parentQuestionTypeId;
    private long partialMarks;
    private String qStatus;
    private String question1;
    private String question2;
    private String questionCategoryId;
    private String questionCategoryName;
    private long questionChapterId;
    private String questionChapterName;
    private String questionId;
    private String questionInstruction1;
    private String questionInstruction2;
    private String questionMarks;
    private String questionServiceId;
    private String questionSubCategoryId;
    private String questionSubCategoryName;
    private long questionSubjectId;
    private String questionSubjectName;
    private String questionTemplateId;
    private String questionType;
    private String questionTypeId;
    private String service;
    private String studentCategoryId;
    private String subSubjectName;

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public void setDifficultyMasterId(String difficultyMasterId) {
        this.difficultyMasterId = difficultyMasterId;
    }

    public void setExplanatation1(String explanatation1) {
        this.explanatation1 = explanatation1;
    }

    public void setExplanatation2(String explanatation2) {
        this.explanatation2 = explanatation2;
    }

    public void setMultiLingualQuestionCategoryInstruction(JSONObject multiLingualQuestionCategoryInstruction) {
        this.multiLingualQuestionCategoryInstruction = multiLingualQuestionCategoryInstruction;
    }

    public void setMultiLingualQuestionCategoryName(JSONObject multiLingualQuestionCategoryName) {
        this.multiLingualQuestionCategoryName = multiLingualQuestionCategoryName;
    }

    public void setNegativeMarks(String negativeMarks) {
        this.negativeMarks = negativeMarks;
    }

    public void setParentExplanatation1(String parentExplanatation1) {
        this.parentExplanatation1 = parentExplanatation1;
    }

    public void setParentExplanatation2(String parentExplanatation2) {
        this.parentExplanatation2 = parentExplanatation2;
    }

    public String getParentQuestion1() {
        return parentQuestion1;
    }

    public void setParentQuestion1(String parentQuestion1) {
        this.parentQuestion1 = parentQuestion1;
    }

    public void setParentQuestion2(String parentQuestion2) {
        this.parentQuestion2 = parentQuestion2;
    }

    public void setParentQuestionFlag(long parentQuestionFlag) {
        this.parentQuestionFlag = parentQuestionFlag;
    }

    public void setParentQuestionId(String parentQuestionId) {
        this.parentQuestionId = parentQuestionId;
    }

    public void setParentQuestionInstruction1(String parentQuestionInstruction1) {
        this.parentQuestionInstruction1 = parentQuestionInstruction1;
    }

    public void setParentQuestionInstruction2(String parentQuestionInstruction2) {
        this.parentQuestionInstruction2 = parentQuestionInstruction2;
    }

    public void setParentQuestionMarks(String parentQuestionMarks) {
        this.parentQuestionMarks = parentQuestionMarks;
    }

    public void setParentQuestionType(String parentQuestionType) {
        this.parentQuestionType = parentQuestionType;
    }

    public void setParentQuestionTypeId(long parentQuestionTypeId) {
        this.parentQuestionTypeId = parentQuestionTypeId;
    }

    public void setPartialMarks(long partialMarks) {
        this.partialMarks = partialMarks;
    }

    public void setQStatus(String qStatus) {
        this.qStatus = qStatus;
    }

    public String getQuestion1() {
        return question1;
    }

    public void setQuestion1(String question1) {
        this.question1 = question1;
    }

    public void setQuestion2(String question2) {
        this.question2 = question2;
    }

    public String getQuestionCategoryId() {
        return questionCategoryId;
    }

    public void setQuestionCategoryId(String questionCategoryId) {
        this.questionCategoryId = questionCategoryId;
    }

    public String getQuestionCategoryName() {
        return questionCategoryName;
    }

    public void setQuestionCategoryName(String questionCategoryName) {
        this.questionCategoryName = questionCategoryName;
    }

    public void setQuestionChapterId(long questionChapterId) {
        this.questionChapterId = questionChapterId;
    }

    public void setQuestionChapterName(String questionChapterName) {
        this.questionChapterName = questionChapterName;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestionInstruction1(String questionInstruction1) {
        this.questionInstruction1 = questionInstruction1;
    }

    public void setQuestionInstruction2(String questionInstruction2) {
        this.questionInstruction2 = questionInstruction2;
    }

    public String getQuestionMarks() {
        return questionMarks;
    }

    public void setQuestionMarks(String questionMarks) {
        this.questionMarks = questionMarks;
    }

    public String getQuestionServiceId() {
        return questionServiceId;
    }

    public void setQuestionServiceId(String questionServiceId) {
        this.questionServiceId = questionServiceId;
    }

    public String getQuestionSubCategoryId() {
        return questionSubCategoryId;
    }

    public void setQuestionSubCategoryId(String questionSubCategoryId) {
        this.questionSubCategoryId = questionSubCategoryId;
    }

    public void setQuestionSubCategoryName(String questionSubCategoryName) {
        this.questionSubCategoryName = questionSubCategoryName;
    }

    public void setQuestionSubjectId(long questionSubjectId) {
        this.questionSubjectId = questionSubjectId;
    }

    public void setQuestionSubjectName(String questionSubjectName) {
        this.questionSubjectName = questionSubjectName;
    }

    public void setQuestionTemplateId(String questionTemplateId) {
        this.questionTemplateId = questionTemplateId;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setQuestionTypeId(String questionTypeId) {
        this.questionTypeId = questionTypeId;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getStudentCategoryId() {
        return studentCategoryId;
    }

    public void setStudentCategoryId(String studentCategoryId) {
        this.studentCategoryId = studentCategoryId;
    }

    public void setSubSubjectName(String subSubjectName) {
        this.subSubjectName = subSubjectName;
    }
}
