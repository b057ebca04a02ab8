/*
 * Holds the settings of one sub-category (id, name, time, question and mark totals, instructions
 * and two flag strings) and keeps any further named values in a map. Fixed fields are set and read
 * through plain accessors. Extra values go in one at a time through setAdditionalProperty and come
 * out together as the map.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.Model;

import java.util.HashMap;
import java.util.Map;

public class SubCategoryDetail {

    private String subCategoryId;

    private String subCategoryName;

    private String subCategoryTime;

    /**
     * Boxed Long, so it is null until set; unboxing it into a long before then throws
     * NullPointerException.
     */
    private Long subCategoryTotalQuestion;

    private Long subCategoryTotalMarks;

    private String subCategoryInstruction;

    private String subCategoryIsBound;

    private String subCategoryDisableSectionChange;

    /**
     * A HashMap, so iteration order is not kept and null names or values are accepted.
     */
    private Map<String, Object> additionalProperties = new HashMap<>();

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

    /**
     * Returns the map itself, not a copy, so changes made by the caller show up in this object.
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {

        // put replaces any value already stored under the same name, so the last call for a name
        // wins.
        this.additionalProperties.put(name, value);
        
    }
}
