package com.Mivinex.Sysavan.Assesment;

/**
 * One answer option of a question: its id and its text (HTML).
 */
public class OptionData {

    private String optionId;
    private String optionText;

    public String getOptionId() {
        return optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public String getOptionText() {
        return optionText;
    }

    public void setOptionText(String optionText) {
        this.optionText = optionText;
    }
}
