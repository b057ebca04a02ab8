/*
 * Carries one question's comparison of a user's answer with the correct answer, plus an AnsStatus
 * result and two integer values for the question. Every field is read and written through plain
 * accessors with no checks, so callers fill it field by field and read it back later.
 */
package com.mellaren.sun.mivinex.db.beans;

import com.mellaren.sun.mivinex.enm.AnsStatus;

public class CompareAnsStatusBean {

    private String questionid = "";

    /**
     * Defaults to the text NA rather than empty, so a question whose user answer is never set
     * reads NA.
     */
    private String userAns = "NA";
    private String userAnsId = "";
    private String correctAns = "";
    /**
     * Null until setAnsStatus is called, so code that reads it first must handle null.
     */
    private AnsStatus ansStatus;
    /**
     * Both integer fields have no initializer, so they start at 0.
     */
    private int knowledgeAndUnderstandingQuestion;
    private int skillAndApplicationProQuestion;

    /**
     * Reads and writes the field questionid; the accessor name differs from the field only in
     * case.
     */
    public String getQuestionId() {
        return questionid;
    }

    public void setQuestionId(String questionid) {
        this.questionid = questionid;
    }


    public String getUserAns() {
        return userAns;
    }

    public void setUserAns(String userAns) {
        this.userAns = userAns;
    }

    public String getUserAnsId() {
        return userAnsId;
    }

    public void setUserAnsId(String userAnsId) {
        this.userAnsId = userAnsId;
    }

    public AnsStatus getAnsStatus() {
        return ansStatus;
    }

    public void setAnsStatus(AnsStatus ansStatus) {
        this.ansStatus = ansStatus;
    }

    public String getCorrectAns() {
        return correctAns;
    }

    public void setCorrectAns(String correctAns) {
        this.correctAns = correctAns;
    }


    /**
     * @return the knowledgeAndUnderstandingQuestion
     */
    public int getKnowledgeAndUnderstandingQuestion() {
        return knowledgeAndUnderstandingQuestion;
    }

    /**
     * @param knowledgeAndUnderstandingQuestion the knowledgeAndUnderstandingQuestion to set
     */
    public void setKnowledgeAndUnderstandingQuestion(int knowledgeAndUnderstandingQuestion) {
        this.knowledgeAndUnderstandingQuestion = knowledgeAndUnderstandingQuestion;
    }

    /**
     * @return the skillAndApplicationProQuestion
     */
    public int getSkillAndApplicationProQuestion() {
        return skillAndApplicationProQuestion;
    }

    /**
     * @param skillAndApplicationProQuestion the skillAndApplicationProQuestion to set
     */
    public void setSkillAndApplicationProQuestion(int skillAndApplicationProQuestion) {
        this.skillAndApplicationProQuestion = skillAndApplicationProQuestion;
    }
}
