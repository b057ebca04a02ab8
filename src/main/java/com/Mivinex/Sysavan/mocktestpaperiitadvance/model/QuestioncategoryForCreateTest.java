/*
 * Describes one question category: id, name, instruction and two string settings, its time,
 * question, mark and subsection counts as nullable Longs, and the list of
 * SubCategoryDetailForCreateTest entries under it, plus a map for extra named values. No totals
 * are computed; categoryTotalQuestion and categoryTotalMarks are stored as set and are never
 * checked against the subcategory entries.
 */
package com.Mivinex.Sysavan.mocktestpaperiitadvance.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestioncategoryForCreateTest implements Serializable {

    private String categoryId;
    private String categoryName;
    /**
     * Time and counts are boxed Long, so each getter returns null when unset, and unboxing that
     * null to long throws NullPointerException.
     */
    private Long categoryTime;
    private Long categoryTotalQuestion;
    private Long categoryTotalMarks;
    /**
     * Set apart from subCategoryDetail, so the two can disagree, for example 3 here with a list of
     * 2 entries.
     */
    private Long noOfSubSection;
    private String categoryInstruction;
    /**
     * These two settings are kept as strings with no parsing.
     */
    private String categoryIsBound;
    private String categoryDisableSectionChange;
    /**
     * Null until setSubCategoryDetail runs, so callers must check before iterating.
     */
    private List<SubCategoryDetailForCreateTest> subCategoryDetail = null;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Long getCategoryTime() {
        return categoryTime;
    }

    public void setCategoryTime(Long categoryTime) {
        this.categoryTime = categoryTime;
    }

    public Long getCategoryTotalQuestion() {
        return categoryTotalQuestion;
    }

    public void setCategoryTotalQuestion(Long categoryTotalQuestion) {
        this.categoryTotalQuestion = categoryTotalQuestion;
    }

    public Long getCategoryTotalMarks() {
        return categoryTotalMarks;
    }

    public void setCategoryTotalMarks(Long categoryTotalMarks) {
        this.categoryTotalMarks = categoryTotalMarks;
    }

    public Long getNoOfSubSection() {
        return noOfSubSection;
    }

    public void setNoOfSubSection(Long noOfSubSection) {
        this.noOfSubSection = noOfSubSection;
    }

    public String getCategoryInstruction() {
        return categoryInstruction;
    }

    public void setCategoryInstruction(String categoryInstruction) {
        this.categoryInstruction = categoryInstruction;
    }

    public String getCategoryIsBound() {
        return categoryIsBound;
    }

    public void setCategoryIsBound(String categoryIsBound) {
        this.categoryIsBound = categoryIsBound;
    }

    public String getCategoryDisableSectionChange() {
        return categoryDisableSectionChange;
    }

    public void setCategoryDisableSectionChange(String categoryDisableSectionChange) {
        this.categoryDisableSectionChange = categoryDisableSectionChange;
    }

    public List<SubCategoryDetailForCreateTest> getSubCategoryDetail() {
        return subCategoryDetail;
    }

    public void setSubCategoryDetail(List<SubCategoryDetailForCreateTest> subCategoryDetail) {
        this.subCategoryDetail = subCategoryDetail;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Adds to the map created with the instance; a repeated name replaces the earlier value.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
