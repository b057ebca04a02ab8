/*
 * Links a question id to an answer id under its own question-answer id.
 */
package com.mellaren.sun.mivinex.db.beans;

public class QuestionAnswerBean {


    public String questionAnswerId = "";
    public String questionId = "";
    public String answerId = "";
}
