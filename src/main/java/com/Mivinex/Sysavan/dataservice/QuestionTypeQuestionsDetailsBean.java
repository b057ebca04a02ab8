/*
 * Serializable record of one question with getters and setters only. It holds numeric ids and
 * marks, the question and teacher texts, a list of option beans and one answer bean.
 */
package com.Mivinex.Sysavan.dataservice;

import com.com.em.bean.AnswerDetailsBean;

import java.io.Serializable;
import java.util.ArrayList;

public class QuestionTypeQuestionsDetailsBean implements Serializable {

    /**
     * A fixed UID keeps objects that were already serialized readable after compatible changes to
     * the class.
     */
    private static final long serialVersionUID = 5302023707772610112L;
    /**
     * Each int field starts at -1, which marks it unset, so 0 can be a real stored value.
     */
    private int question_id = -1;
    private int media_id = -1;
    /**
     * Stored as an int rather than a boolean, so it has three readings: -1 when unset, and
     * whatever values callers store.
     */
    private int is_sub_question = -1;
    private int ques_marks = -1;
    private int question_type_master_id = -1;
    private String question_text = "";
    private int status_master_id = -1;
    private int difficulty_master_id = -1;
    private int knowledge_and_understanding = -1;
    private int skill_and_application = -1;
    /**
     * The accessors keep this field's spelling, so callers use getQuestion_tye and
     * setQuestion_tye.
     */
    private String question_tye = "";
    private String question_teacher_desc = "";
    private String strSelectedQuestionDetails = "";
    /**
     * Package-private, unlike the other fields, so classes in this package can reach the list
     * directly as well as through the getter. It starts empty.
     */
    ArrayList<AnswerDetailsBean> arrQuestOptions = new ArrayList<>();
    /**
     * Starts as a fresh AnswerDetailsBean, so the getter does not return null unless null is set.
     * Serializing requires AnswerDetailsBean to be Serializable, since both this field and the
     * option list hold it.
     */
    private AnswerDetailsBean objAnswerDetailsBean = new AnswerDetailsBean();


    public int getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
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

    public int getStatus_master_id() {
        return status_master_id;
    }

    public void setStatus_master_id(int status_master_id) {
        this.status_master_id = status_master_id;
    }

    public int getDifficulty_master_id() {
        return difficulty_master_id;
    }

    public void setDifficulty_master_id(int difficulty_master_id) {
        this.difficulty_master_id = difficulty_master_id;
    }

    public int getKnowledge_and_understanding() {
        return knowledge_and_understanding;
    }

    public void setKnowledge_and_understanding(int knowledge_and_understanding) {
        this.knowledge_and_understanding = knowledge_and_understanding;
    }

    public int getSkill_and_application() {
        return skill_and_application;
    }

    public void setSkill_and_application(int skill_and_application) {
        this.skill_and_application = skill_and_application;
    }

    public String getQuestion_tye() {
        return question_tye;
    }

    public void setQuestion_tye(String question_tye) {
        this.question_tye = question_tye;
    }

    public String getQuestion_teacher_desc() {
        return question_teacher_desc;
    }

    public void setQuestion_teacher_desc(String question_teacher_desc) {
        this.question_teacher_desc = question_teacher_desc;
    }

    /**
     * Returns the live list; options added through it become part of this bean.
     */
    public ArrayList<AnswerDetailsBean> getArrQuestOptions() {
        return arrQuestOptions;
    }

    /**
     * Stores the given list itself, without copying; null is accepted and then returned by the
     * getter.
     */
    public void setArrQuestOptions(ArrayList<AnswerDetailsBean> arrQuestOptions) {
        this.arrQuestOptions = arrQuestOptions;
    }

    public String getStrSelectedQuestionDetails() {
        return strSelectedQuestionDetails;
    }

    public void setStrSelectedQuestionDetails(String strSelectedQuestionDetails) {
        this.strSelectedQuestionDetails = strSelectedQuestionDetails;
    }

    /**
     * Returns the same instance each time, so changes made through it alter this bean.
     */
    public AnswerDetailsBean getObjAnswerDetailsBean() {
        return objAnswerDetailsBean;
    }

    /**
     * Replaces the answer bean; passing null makes the getter return null.
     */
    public void setObjAnswerDetailsBean (AnswerDetailsBean objAnswerDetailsBean) {
        this.objAnswerDetailsBean = objAnswerDetailsBean;
    }

}
