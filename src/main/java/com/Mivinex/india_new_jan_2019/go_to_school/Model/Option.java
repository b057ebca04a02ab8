package com.Mivinex.india_new_jan_2019.go_to_school.Model;

/**
 * One answer option of a test question as the paper JSON gives it.
 */
public class Option {

    private String answerOrder;
    private String optionId;
    private String optionText1;
    private String optionText2;

    public void setAnswerOrder(String answerOrder) {
        this.answerOrder = answerOrder;
    }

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

    public String getOptionText2() {
        return optionText2;
    }

    public void setOptionText2(String optionText2) {
        this.optionText2 = optionText2;
    }
}
