/*
 * Holds one question as placed in a paper section: ids, order and marks as ints; text, teacher
 * description and language as strings; and a found flag. It is the leaf of the PaperDetailBean to
 * PaperSectionDetailsBean tree. It implements Serializable without declaring a serialVersionUID,
 * so Java computes one from the class shape.
 */
package com.Mivinex.Sysavan.SdCardFunctionalty.Bean;

import java.io.Serializable;

public class PaperTypeQuestionsDetailsBean
            implements
                Serializable
{
	/**
	 * Every int field starts at -1, which its getter returns until the matching setter runs, so an
	 * unset value stays distinct from a real zero.
	 */
	private int question_id = -1;
	private int section_question_order = -1;
	/**
	 * Marks for the question within its section, kept apart from ques_marks below. The bean stores
	 * both and never derives one from the other.
	 */
	private int section_question_makrs = -1;
	private int media_id = -1;
	/**
	 * Typed int rather than boolean and starting at -1, so besides whatever values callers store
	 * it has a separate unset state.
	 */
	private int is_sub_question = -1;
	private int ques_marks = -1;
	private int question_type_master_id = -1;
	private String question_text = "";
	/**
	 * Starts false and changes only through setQuestionFound. Its getter uses the boolean
	 * is-prefix style rather than get.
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
	public void setQuestion_Lang(String question_lang) {
		this.question_Lang = question_lang;
	}

	public boolean isQuestionFound() {
		return isQuestionFound;
	}
	public void setQuestionFound(boolean isQuestionFound) {
		this.isQuestionFound = isQuestionFound;
	}

    public String getQuestion_teacher_desc() {
        return question_teacher_desc;
    }

    public void setQuestion_teacher_desc(String question_teacher_desc) {
        this.question_teacher_desc = question_teacher_desc;
    }
}
