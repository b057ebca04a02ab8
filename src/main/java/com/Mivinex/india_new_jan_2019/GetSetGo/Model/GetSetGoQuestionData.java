/*
 * Holds the details of one question as plain fields with getters and setters, and is marked
 * Serializable. It can also be built from an Android Parcel through the protected constructor,
 * which reads the fields back in a fixed order. getSetGoData uses the public no-argument
 * constructor and sets only the id, marks, explanation, question text and difficulty. On objects
 * built that way, the other fields keep their Java defaults: null, 0 or false.
 */
package com.Mivinex.india_new_jan_2019.GetSetGo.Model;

import android.os.Parcel;

import java.io.Serializable;

public class GetSetGoQuestionData implements Serializable{

    private String questionid;
    private String backGroundPath;
    private String questiontype;
    private String questionmarks;
    private int questionallowtime;
    private String explanatation;
    private String language;
    private boolean knowledge_and_understanding;
    private boolean skill_and_application;
    private String template_name;
    private String question;
    private String ques_difficulty;

    /**
     * Reads must follow exactly the order in which the values were written: four strings, the int,
     * five more strings, then the two flags. Each flag is read as a byte, and any nonzero value
     * means true. Reading out of order would shift every later field.
     */
    protected GetSetGoQuestionData(Parcel in) {
        questionid = in.readString();
        backGroundPath = in.readString();
        questiontype = in.readString();
        questionmarks = in.readString();
        questionallowtime = in.readInt();
        explanatation = in.readString();
        language = in.readString();
        template_name = in.readString();
        question = in.readString();
        ques_difficulty = in.readString();
        knowledge_and_understanding = in.readByte() != 0;
        skill_and_application = in.readByte() != 0;
    }

    public void setQuestionid(String questionid) {
        this.questionid = questionid;
    }

    public String getQuestionid() {
        return questionid;
    }

    public void setBackGroundPath(String  backGroundPath) {
        this. backGroundPath =  backGroundPath;
    }

    public String getBackGroundPath() {
        return  backGroundPath;
    }

    public void setQuestiontype(String questiontype) {
        this.questiontype = questiontype;
    }

    public String getQuestiontype() {
        return questiontype;
    }

    public void setQuestionmarks(String questionmarks) {
        this.questionmarks = questionmarks;
    }

    public String getQuestionmarks() {
        return questionmarks;
    }

    public void setQuestionallowtime(int questionallowtime) {
        this.questionallowtime = questionallowtime;
    }

    public int getQuestionallowtime() {
        return questionallowtime;
    }

    public void setExplanatation(String explanatation) {
        this.explanatation = explanatation;
    }

    public String getExplanatation() {
        return explanatation;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }


    public void setTemplate_name(String template_name) {
        this.template_name = template_name;
    }

    public String getTemplate_name() {
        return template_name;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getQuestion() {
        return question;
    }

    public void setQues_difficulty(String ques_difficulty) {
        this.ques_difficulty = ques_difficulty;
    }

    public String getQues_difficulty() {
        return ques_difficulty;
    }

    public void setKnowledge_and_understanding(boolean knowledge_and_understanding) {
        this.knowledge_and_understanding = knowledge_and_understanding;
    }

    public boolean getKnowledge_and_understanding() {
        return knowledge_and_understanding;
    }

    public void setSkill_and_application(boolean skill_and_application) {
        this.skill_and_application = skill_and_application;
    }

    public boolean getSkill_and_application() {
        return skill_and_application;
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit default constructor, so this one is
     * needed for the new GetSetGoQuestionData() call in getSetGoData.
     */
    public GetSetGoQuestionData() {
    }

}
