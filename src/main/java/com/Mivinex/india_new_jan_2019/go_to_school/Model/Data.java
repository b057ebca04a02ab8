/*
 * Pairs a QuestionData with an OptionData and keeps a map of extra named values; nothing checks
 * that both parts are set.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.Model;

import java.util.HashMap;
import java.util.Map;

public class Data {

    private QuestionData questionData;
    private OptionData optionData;
    /**
     * Non-null from construction; setAdditionalProperty replaces the value of an existing key,
     * since HashMap.put overwrites it.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public QuestionData getQuestionData() {
        return questionData;
    }

    public void setQuestionData(QuestionData questionData) {
        this.questionData = questionData;
    }

    public OptionData getOptionData() {
        return optionData;
    }

    public void setOptionData(OptionData optionData) {
        this.optionData = optionData;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
