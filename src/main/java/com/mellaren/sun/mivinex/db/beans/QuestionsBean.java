/*
 * Holds a question id with its knowledge-and-understanding and skill-and-application values as
 * strings.
 */
package com.mellaren.sun.mivinex.db.beans;

public class QuestionsBean {


    public String questionId = "";
    public String knowledgeAndUnderstanding = "";
    public String skillAndApplication = "";
}
