/*
 * Holds every attribute of one question: ids, type, marks, category and subcategory, subject and
 * chapter, its text, instruction and explanation, a matching set of parent question fields, and
 * the option position picked for it. Values are stored as given with no parsing or checks. The
 * types are mixed, with most ids and marks as strings but partialMarks, the subject, chapter and
 * parent type ids and parentQuestionFlag as Long, so callers must convert each the right way.
 * Every object field starts null except the extra-values map, and selectedOptionPostion starts at
 * -1.
 */
package com.Mivinex.Sysavan.mocktestpaperiitadvance.model;

import java.util.HashMap;
import java.util.Map;

public class QuestionDataForCreateTest {

    /**
     * Ids here are strings and compare as text, so "07" and "7" count as different ids.
     */
    private String questionId;
    private String questionType;
    private String questionTypeId;
    /**
     * Marks and negative marks are strings that scoring code must parse, for example "4" and "1"
     * to 4 and 1, while partialMarks below is a Long that can be null.
     */
    private String questionMarks;
    private String negativeMarks;
    private Long partialMarks;
    /**
     * Category and subcategory ids and names are separate strings; nothing here checks that a name
     * matches its id.
     */
    private String questionCategoryId;
    private String questionCategoryName;
    private String questionSubCategoryId;
    private String questionSubCategoryName;
    private String difficultyMasterId;
    private String questionServiceId;
    private String questionTemplateId;
    /**
     * Boxed Long, so getParentQuestionFlag returns null when unset, and unboxing that null to long
     * throws NullPointerException.
     */
    private Long parentQuestionFlag;
    private String question1;
    private String questionInstruction1;
    private String explanatation1;
    private String containerId;
    /**
     * Its accessors are getQStatus and setQStatus; by JavaBeans rules the property name from them
     * is QStatus, since a name whose first two letters are capitals is not decapitalized.
     */
    private String qStatus;
    private String subSubjectName;
    /**
     * Subject and chapter ids are Long while their names are strings; both ids stay null until
     * set.
     */
    private Long questionSubjectId;
    private String questionSubjectName;
    private Long questionChapterId;
    private String questionChapterName;
    /**
     * Created once per instance and never replaced, as the class has no setter for the whole map.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();
    /**
     * Parent fields mirror the question's own but differ in type: parentQuestionTypeId is a Long
     * where questionTypeId is a String.
     */
    private String parentQuestionId;
    private String parentQuestionType;
    private Long parentQuestionTypeId;
    private String parentQuestionMarks;
    /**
     * Sits beside questionServiceId with no link between the two; each is set on its own.
     */
    private String service;


    /**
     * Parent text, instruction and explanation mirror question1, questionInstruction1 and
     * explanatation1 and stay null when their setters are never called.
     */
    private String parentQuestion1;
    private String parentQuestionInstruction1;
    private String parentExplanatation1;


    /*int selectedOptionPostion is used for the attempted answer*/
    private int selectedOptionPostion = -1;

    public Long getParentQuestionFlag() {
        return parentQuestionFlag;
    }

    public void setParentQuestionFlag(Long parentQuestionFlag) {
        this.parentQuestionFlag = parentQuestionFlag;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getQuestionTypeId() {
        return questionTypeId;
    }

    public void setQuestionTypeId(String questionTypeId) {
        this.questionTypeId = questionTypeId;
    }

    public String getQuestionMarks() {
        return questionMarks;
    }

    public void setQuestionMarks(String questionMarks) {
        this.questionMarks = questionMarks;
    }

    public String getNegativeMarks() {
        return negativeMarks;
    }

    public void setNegativeMarks(String negativeMarks) {
        this.negativeMarks = negativeMarks;
    }

    public Long getPartialMarks() {
        return partialMarks;
    }

    /**
     * Accepts null, which the getter then returns as is.
     */
    public void setPartialMarks(Long partialMarks) {
        this.partialMarks = partialMarks;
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

    public String getQuestionSubCategoryId() {
        return questionSubCategoryId;
    }

    public void setQuestionSubCategoryId(String questionSubCategoryId) {
        this.questionSubCategoryId = questionSubCategoryId;
    }

    public String getQuestionSubCategoryName() {
        return questionSubCategoryName;
    }

    public void setQuestionSubCategoryName(String questionSubCategoryName) {
        this.questionSubCategoryName = questionSubCategoryName;
    }

    public String getDifficultyMasterId() {
        return difficultyMasterId;
    }

    public void setDifficultyMasterId(String difficultyMasterId) {
        this.difficultyMasterId = difficultyMasterId;
    }

    public String getQuestionServiceId() {
        return questionServiceId;
    }

    public void setQuestionServiceId(String questionServiceId) {
        this.questionServiceId = questionServiceId;
    }

    public String getQuestionTemplateId() {
        return questionTemplateId;
    }

    public void setQuestionTemplateId(String questionTemplateId) {
        this.questionTemplateId = questionTemplateId;
    }

    public String getQuestion1() {
        return question1;
    }

    public void setQuestion1(String question1) {
        this.question1 = question1;
    }

    public String getQuestionInstruction1() {
        return questionInstruction1;
    }

    public void setQuestionInstruction1(String questionInstruction1) {
        this.questionInstruction1 = questionInstruction1;
    }

    public String getExplanatation1() {
        return explanatation1;
    }

    public void setExplanatation1(String explanatation1) {
        this.explanatation1 = explanatation1;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public String getQStatus() {
        return qStatus;
    }

    public void setQStatus(String qStatus) {
        this.qStatus = qStatus;
    }

    public String getSubSubjectName() {
        return subSubjectName;
    }

    public void setSubSubjectName(String subSubjectName) {
        this.subSubjectName = subSubjectName;
    }

    public Long getQuestionSubjectId() {
        return questionSubjectId;
    }

    public void setQuestionSubjectId(Long questionSubjectId) {
        this.questionSubjectId = questionSubjectId;
    }

    public String getQuestionSubjectName() {
        return questionSubjectName;
    }

    public void setQuestionSubjectName(String questionSubjectName) {
        this.questionSubjectName = questionSubjectName;
    }

    public Long getQuestionChapterId() {
        return questionChapterId;
    }

    public void setQuestionChapterId(Long questionChapterId) {
        this.questionChapterId = questionChapterId;
    }

    public String getQuestionChapterName() {
        return questionChapterName;
    }

    public void setQuestionChapterName(String questionChapterName) {
        this.questionChapterName = questionChapterName;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * A repeated name overwrites the earlier value, and the getter returns this same map, so
     * entries are shared.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    public String getParentQuestionId() {
        return parentQuestionId;
    }

    public void setParentQuestionId(String parentQuestionId) {
        this.parentQuestionId = parentQuestionId;
    }

    public String getParentQuestionType() {
        return parentQuestionType;
    }

    public void setParentQuestionType(String parentQuestionType) {
        this.parentQuestionType = parentQuestionType;
    }

    public Long getParentQuestionTypeId() {
        return parentQuestionTypeId;
    }

    public void setParentQuestionTypeId(Long parentQuestionTypeId) {
        this.parentQuestionTypeId = parentQuestionTypeId;
    }

    public String getParentQuestionMarks() {
        return parentQuestionMarks;
    }

    public void setParentQuestionMarks(String parentQuestionMarks) {
        this.parentQuestionMarks = parentQuestionMarks;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getParentQuestion1() {
        return parentQuestion1;
    }

    public void setParentQuestion1(String parentQuestion1) {
        this.parentQuestion1 = parentQuestion1;
    }

    public String getParentQuestionInstruction1() {
        return parentQuestionInstruction1;
    }

    public void setParentQuestionInstruction1(String parentQuestionInstruction1) {
        this.parentQuestionInstruction1 = parentQuestionInstruction1;
    }

    public String getParentExplanatation1() {
        return parentExplanatation1;
    }

    public void setParentExplanatation1(String parentExplanatation1) {
        this.parentExplanatation1 = parentExplanatation1;
    }

    /**
     * Returns -1 until setSelectedOptionPostion is called, so a caller can tell an unset position
     * apart from position 0.
     */
    public int getSelectedOptionPostion() {
        return selectedOptionPostion;
    }

    /**
     * Stores any int with no range check; nothing here ties it to the size of an options list, so
     * a caller must check it before indexing.
     */
    public void setSelectedOptionPostion(int selectedOptionPostion) {
        this.selectedOptionPostion = selectedOptionPostion;
    }


}
