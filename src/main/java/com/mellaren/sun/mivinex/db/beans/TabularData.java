/*
 * Holds a question identifier, a current option and a user response as private strings that start
 * empty. The response is read through getUserOption and written through setuser_resonse, and the
 * other two use matching getter and setter pairs.
 */
package com.mellaren.sun.mivinex.db.beans;

public class TabularData {
    private String questionId = "", CurrentOption = "", user_response = "";

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getCurrentOption() {
        return CurrentOption;
    }

    public void setCurrentOption(String currentOption) {
        this.CurrentOption = currentOption;
    }

    public String getUserOption() {
        return user_response;
    }

    public void setuser_resonse(String user_response) {
        this.user_response = user_response;
    }
}
