/*
 * Serializable record of one question as it is placed in a paper section: question id, order and
 * marks within the section, media id, sub-question marker, base marks, type id, text, teacher
 * description, language and a found flag. Every int field starts at -1 and every String field
 * starts empty, so a value that was never set reads back as -1 or "".
 */
package com.com.em.bean;

import java.io.Serializable;

public class PaperTypeQuestionsDetailsBean implements Serializable {

    private int question_id = -1;

    /**
     * Position of the question inside its section. It stays -1 if no order was stored.
     */
    private int section_question_order = -1;

    /**
     * Marks for the question within this section. This field is kept apart from ques_marks, and
     * the two are set independently.
     */
    private int section_question_makrs = -1;

    private int media_id = -1;

    /**
     * Stored as an int rather than a boolean, so it holds whatever value a caller stores and stays
     * -1 until then.
     */
    private int is_sub_question = -1;

    private int ques_marks = -1;

    private int question_type_master_id = -1;

    private String question_text = "";

    /**
     * Starts false, so a question counts as not found until a caller sets the flag.
     */
    private boolean isQuestionFound = false;

    private String question_teacher_desc = "";

    private String question_Lang = "";

    public int getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public int getSection_question_order() {
        return section_question_order;
    }

    public void setSection_question_order(int section_question_order) {
        this.section_question_order = section_question_order;
    }

    public int getSection_question_makrs() {
        return section_question_makrs;
    }

    public void setSection_question_makrs(int section_question_makrs) {
        this.section_question_makrs = section_question_makrs;
    }

    public int getMedia_id() {
        return media_id;
    }

    public void setMedia_id(int media_id) {
        this.media_id = media_id;
    }

    public int getIs_sub_question() {
        return is_sub_question;
    }

    public void setIs_sub_question(int is_sub_question) {
        this.is_sub_question = is_sub_question;
    }

    public int getQues_marks() {
        return ques_marks;
    }

    public void setQues_marks(int ques_marks) {
        this.ques_marks = ques_marks;
    }

    public int getQuestion_type_master_id() {
        return question_type_master_id;
    }

    public void setQuestion_type_master_id(int question_type_master_id) {
        this.question_type_master_id = question_type_master_id;
    }

    public String getQuestion_text() {
        return question_text;
    }

    public void setQuestion_text(String question_text) {
        this.question_text = question_text;
    }

    public String getQuestion_Lang() {
        return question_Lang;
    }

    public void setQuestion_Lang(String question_Lang) {
        this.question_Lang = question_Lang;
    }

    public String getQuestion_teacher_desc() {
        return question_teacher_desc;
    }

    public void setQuestion_teacher_desc(String question_teacher_desc) {
        this.question_teacher_desc = question_teacher_desc;
    }

    public boolean isQuestionFound() {
        return isQuestionFound;
    }

    public void setQuestionFound(boolean isQuestionFound) {
        this.isQuestionFound = isQuestionFound;
    }

}
