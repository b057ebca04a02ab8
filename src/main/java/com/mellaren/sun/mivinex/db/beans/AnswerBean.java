/*
 * Holds one answer row's ids, type, order and dates as public strings that start empty.
 */
package com.mellaren.sun.mivinex.db.beans;

public class AnswerBean {


    public String answerId = "";
    public String questionId = "";
    public String ansType = "";
    public String ansOrder = "";
    public String creationDate = "";
    public String updationDate = "";


}
