/*
 * Holds one answer option as three strings, an id, a text and an answer order, with a map for
 * extra named values.
 */
package com.Mivinex.Sysavan.mocktestpaperiitadvance.model;

import java.util.HashMap;
import java.util.Map;

public class OptionForCreateTest {

    private String optionId;
    private String optionText1;
    /**
     * Stored as text with no parsing; if sorted as text, "10" comes before "2", so parse it first
     * to order numerically.
     */
    private String answerOrder;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public String getOptionId() {
        return optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public String getOptionText1() {
        return optionText1;
    }

    public void setOptionText1(String optionText1) {
        this.optionText1 = optionText1;
    }

    public String getAnswerOrder() {
        return answerOrder;
    }

    public void setAnswerOrder(String answerOrder) {
        this.answerOrder = answerOrder;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * A repeated name overwrites the earlier value in the HashMap.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
