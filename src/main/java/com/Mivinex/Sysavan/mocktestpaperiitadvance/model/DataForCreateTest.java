/*
 * Pairs one question's data with its options as a single entry, with both references null until
 * their setters run, so a caller can find either one missing.
 */
package com.Mivinex.Sysavan.mocktestpaperiitadvance.model;

import java.util.HashMap;
import java.util.Map;

public class DataForCreateTest {

    private QuestionDataForCreateTest questionData;
    private OptionDataForCreateTest optionData;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public QuestionDataForCreateTest getQuestionData() {
        return questionData;
    }

    public void setQuestionData(QuestionDataForCreateTest questionData) {
        this.questionData = questionData;
    }

    public OptionDataForCreateTest getOptionData() {
        return optionData;
    }

    public void setOptionData(OptionDataForCreateTest optionData) {
        this.optionData = optionData;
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
