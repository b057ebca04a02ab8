/*
 * Describes one subcategory inside a question category: id, name, time, instruction and two string
 * settings, totals of questions and marks as nullable Longs, and a map for extra named values.
 * Values are kept exactly as set, with nothing derived or validated.
 */
package com.Mivinex.Sysavan.mocktestpaperiitadvance.model;

import java.util.HashMap;
import java.util.Map;

public class SubCategoryDetailForCreateTest {

    private String subCategoryId;
    private String subCategoryName;
    /**
     * Unlike categoryTime, which is a Long in QuestioncategoryForCreateTest, subCategoryTime is a
     * String, so code summing subcategory times must parse each one.
     */
    private String subCategoryTime;
    /**
     * Boxed Long totals read null when unset; unboxing that null to long throws
     * NullPointerException.
     */
    private Long subCategoryTotalQuestion;
    private Long subCategoryTotalMarks;
    private String subCategoryInstruction;
    /**
     * These two settings are plain strings with no parsing, matching the category-level ones.
     */
    private String subCategoryIsBound;
    private String subCategoryDisableSectionChange;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public String getSubCategoryId() {
        return subCategoryId;
    }

    public void setSubCategoryId(String subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public void setSubCategoryName(String subCategoryName) {
        this.subCategoryName = subCategoryName;
    }

    public String getSubCategoryTime() {
        return subCategoryTime;
    }

    public void setSubCategoryTime(String subCategoryTime) {
        this.subCategoryTime = subCategoryTime;
    }

    public Long getSubCategoryTotalQuestion() {
        return subCategoryTotalQuestion;
    }

    public void setSubCategoryTotalQuestion(Long subCategoryTotalQuestion) {
        this.subCategoryTotalQuestion = subCategoryTotalQuestion;
    }

    public Long getSubCategoryTotalMarks() {
        return subCategoryTotalMarks;
    }

    public void setSubCategoryTotalMarks(Long subCategoryTotalMarks) {
        this.subCategoryTotalMarks = subCategoryTotalMarks;
    }

    public String getSubCategoryInstruction() {
        return subCategoryInstruction;
    }

    public void setSubCategoryInstruction(String subCategoryInstruction) {
        this.subCategoryInstruction = subCategoryInstruction;
    }

    public String getSubCategoryIsBound() {
        return subCategoryIsBound;
    }

    public void setSubCategoryIsBound(String subCategoryIsBound) {
        this.subCategoryIsBound = subCategoryIsBound;
    }

    public String getSubCategoryDisableSectionChange() {
        return subCategoryDisableSectionChange;
    }

    public void setSubCategoryDisableSectionChange(String subCategoryDisableSectionChange) {
        this.subCategoryDisableSectionChange = subCategoryDisableSectionChange;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Writes into the map created with the instance and returned by getAdditionalProperties; a
     * repeated name replaces the earlier value.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
