package com.mellaren.sun.mivinex.db.beans;

/**
 * POJO CLASS QuizAnsBean
 */
public class QuizAnsBean {
    /**
     * The first five fields default to empty; ansTime, optionSelected and rightOption stay null
     * until set.
     */
    public String quizSetChapterQuesId = "";
    public String userAns = "";
    public String ansStatus = "";
    public String testAnsID = "";
    public String testAnsStatus = "";
    /**
     * These three are public and also have accessors; both routes read and write the same field.
     */
    public String ansTime;
    public String optionSelected;
    public String rightOption;

    /**
     * @return the ansTime
     */
    public String getAnsTime() {
        return ansTime;
    }

    /**
     * @param ansTime the ansTime to set
     */
    public void setAnsTime(String ansTime) {
        this.ansTime = ansTime;
    }

    /**
     * @return the optionSelected
     */
    public String getOptionSelected() {
        return optionSelected;
    }

    /**
     * @param optionSelected the optionSelected to set
     */
    public void setOptionSelected(String optionSelected) {
        this.optionSelected = optionSelected;
    }

    public String getRightOption() {
        return rightOption;
    }

    public void setRightOption(String rightOption) {
        this.rightOption = rightOption;
    }
}
