package com.mellaren.sun.mivinex.db.beans;

import com.com.em.bean.AnswerDetailsBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable holder for one question and its answer options. Changing serialVersionUID makes
 * instances serialized earlier fail to deserialize.
 */
public class QuestionTypeQuestionsDetailsBean implements Serializable {


    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 5302023707772610112L;
    /**
     * Every int defaults to -1 and every string to empty, so an untouched field reads -1 or "".
     */
    private int question_id = -1;
    private int media_id = -1;
    private int is_sub_question = -1;
    private int ques_marks = -1;
    private int question_type_master_id = -1;
    private String question_text = "";
    private int status_master_id = -1;
    private int difficulty_master_id = -1;
    /**
     * These two are ints here, while QuestionsBean stores values of the same names as strings.
     */
    private int knowledge_and_understanding = -1;
    private int skill_and_application = -1;
    /**
     * A string kept apart from the int question_type_master_id; nothing here keeps the two in
     * step.
     */
    private String question_tye = "";
    private String question_teacher_desc = "";
    private String strSelectedQuestionDetails = "";

    /**
     * Package-private, unlike the other fields, so classes in this package can reach the list
     * directly. The ArrayList serializes with the bean only if its elements do as well.
     */
    ArrayList<AnswerDetailsBean> arrQuestOptions = new ArrayList<AnswerDetailsBean>();
    /**
     * A fresh AnswerDetailsBean is created per instance, so the getter returns null only after a
     * setter stores null.
     */
    private AnswerDetailsBean objAnswerDetailsBean = new AnswerDetailsBean();


    /**
     * @return the question_id
     */
    public int getQuestion_id() {
        return question_id;
    }

    /**
     * @param question_id the question_id to set
     */
    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    /**
     * @return the media_id
     */
    public int getMedia_id() {
        return media_id;
    }

    /**
     * @param media_id the media_id to set
     */
    public void setMedia_id(int media_id) {
        this.media_id = media_id;
    }

    /**
     * @return the is_sub_question
     */
    public int getIs_sub_question() {
        return is_sub_question;
    }

    /**
     * @param is_sub_question the is_sub_question to set
     */
    public void setIs_sub_question(int is_sub_question) {
        this.is_sub_question = is_sub_question;
    }

    /**
     * @return the ques_marks
     */
    public int getQues_marks() {
        return ques_marks;
    }

    /**
     * @param ques_marks the ques_marks to set
     */
    public void setQues_marks(int ques_marks) {
        this.ques_marks = ques_marks;
    }

    /**
     * @return the question_type_master_id
     */
    public int getQuestion_type_master_id() {
        return question_type_master_id;
    }

    /**
     * @param question_type_master_id the question_type_master_id to set
     */
    public void setQuestion_type_master_id(int question_type_master_id) {
        this.question_type_master_id = question_type_master_id;
    }

    /**
     * @return the question_text
     */
    public String getQuestion_text() {
        return question_text;
    }

    /**
     * @param question_text the question_text to set
     */
    public void setQuestion_text(String question_text) {
        this.question_text = question_text;
    }

    /**
     * @return the status_master_id
     */
    public int getStatus_master_id() {
        return status_master_id;
    }

    /**
     * @param status_master_id the status_master_id to set
     */
    public void setStatus_master_id(int status_master_id) {
        this.status_master_id = status_master_id;
    }

    /**
     * @return the difficulty_master_id
     */
    public int getDifficulty_master_id() {
        return difficulty_master_id;
    }

    /**
     * @param difficulty_master_id the difficulty_master_id to set
     */
    public void setDifficulty_master_id(int difficulty_master_id) {
        this.difficulty_master_id = difficulty_master_id;
    }

    /**
     * @return the knowledge_and_understanding
     */
    public int getKnowledge_and_understanding() {
        return knowledge_and_understanding;
    }

    /**
     * @param knowledge_and_understanding the knowledge_and_understanding to set
     */
    public void setKnowledge_and_understanding(int knowledge_and_understanding) {
        this.knowledge_and_understanding = knowledge_and_understanding;
    }

    /**
     * @return the skill_and_application
     */
    public int getSkill_and_application() {
        return skill_and_application;
    }

    /**
     * @param skill_and_application the skill_and_application to set
     */
    public void setSkill_and_application(int skill_and_application) {
        this.skill_and_application = skill_and_application;
    }

    /**
     * @return the question_tye
     */
    public String getQuestion_tye() {
        return question_tye;
    }

    /**
     * @param question_tye the question_tye to set
     */
    public void setQuestion_tye(String question_tye) {
        this.question_tye = question_tye;
    }

    /**
     * @return the arrQuestOptions
     */
    public ArrayList<AnswerDetailsBean> getArrQuestOptions() {
        // Returns the live list, not a copy; changes made through it change this bean.
        return arrQuestOptions;
    }

    /**
     * @param arrQuestOptions the arrQuestOptions to set
     */
    public void setArrQuestOptions(ArrayList<AnswerDetailsBean> arrQuestOptions) {
        // Keeps the caller's list reference without copying, so later edits to that list show up
        // here.
        this.arrQuestOptions = arrQuestOptions;

    }

    public String getQuestion_teacher_desc() {
        return question_teacher_desc;
    }

    public void setQuestion_teacher_desc(String question_teacher_desc) {
        this.question_teacher_desc = question_teacher_desc;
    }

    /**
     * @return the strSelectedQuestionDetails
     */
    public String getStrSelectedQuestionDetails() {
        return strSelectedQuestionDetails;
    }

    /**
     * @param strSelectedQuestionDetails the strSelectedQuestionDetails to set
     */
    public void setStrSelectedQuestionDetails(String strSelectedQuestionDetails) {
        this.strSelectedQuestionDetails = strSelectedQuestionDetails;
    }

    /**
     * @return the objAnswerDetailsBean
     */
    public AnswerDetailsBean getObjAnswerDetailsBean() {
        return objAnswerDetailsBean;
    }

    /**
     * @param objAnswerDetailsBean the objAnswerDetailsBean to set
     */
    public void setObjAnswerDetailsBean(AnswerDetailsBean objAnswerDetailsBean) {
        this.objAnswerDetailsBean = objAnswerDetailsBean;
    }
}
