package com.mellaren.sun.mivinex.db.beans;

/**
 *
 * Bean Class of Question  Table .
 */
public class QuestionTableBean {

    /**
     * The int fields default to 0 and the strings to empty; setters store values as given, so null
     * or negative input replaces these defaults without any check.
     */
    private int ques_id = 0;
    private String question = "";
    private int answer_id = 0;
    private int content_id = 0;
    private int question_type = 0;
    /**
     * level and difficulty_level are separate strings, and nothing here keeps them consistent.
     */
    private String level = "";
    private String ques_exp = "";
    private String test_stu = "";
    private String ques_source = "";
    private String ques_unit = "";
    private String difficulty_level = "";
    /**
     * marks is an int here, unlike Local_AnswerBean, where marks is a string.
     */
    private int marks = 0;
    private String add_to_paper = "";
    private String mq_flag = "";
    private String qc_flag = "";
    private String status = "";
    /**
     * The review dates and the creation and updation dates are plain strings; no format is parsed
     * or checked here.
     */
    private String mq_date = "";
    private String qc_date = "";
    private String creation_date = "";
    private String updation_date = "";
    /**
     * Holds answer text separately from the int answer_id.
     */
    private String answer = "";

    /**
     * Answer text accessor; it is not kept in step with answer_id, so setting one leaves the other
     * unchanged.
     */
    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * @return the ques_id
     */
    public int getQues_id() {
        return ques_id;
    }

    /**
     * @param ques_id the ques_id to set
     */
    public void setQues_id(int ques_id) {
        this.ques_id = ques_id;
    }

    /**
     * @return the question
     */
    public String getQuestion() {
        return question;
    }

    /**
     * @param question the question to set
     */
    public void setQuestion(String question) {
        this.question = question;
    }

    /**
     * @return the answer_id
     */
    public int getAnswer_id() {
        return answer_id;
    }

    /**
     * @param answer_id the answer_id to set
     */
    public void setAnswer_id(int answer_id) {
        this.answer_id = answer_id;
    }

    /**
     * @return the content_id
     */
    public int getContent_id() {
        return content_id;
    }

    /**
     * @param content_id the content_id to set
     */
    public void setContent_id(int content_id) {
        this.content_id = content_id;
    }

    /**
     * @return the question_type
     */
    public int getQuestion_type() {
        return question_type;
    }

    /**
     * @param question_type the question_type to set
     */
    public void setQuestion_type(int question_type) {
        this.question_type = question_type;
    }

    /**
     * @return the level
     */
    public String getLevel() {
        return level;
    }

    /**
     * @param level the level to set
     */
    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * @return the ques_exp
     */
    public String getQues_exp() {
        return ques_exp;
    }

    /**
     * @param ques_exp the ques_exp to set
     */
    public void setQues_exp(String ques_exp) {
        this.ques_exp = ques_exp;
    }

    /**
     * @return the test_stu
     */
    public String getTest_stu() {
        return test_stu;
    }

    /**
     * @param test_stu the test_stu to set
     */
    public void setTest_stu(String test_stu) {
        this.test_stu = test_stu;
    }

    /**
     * @return the ques_source
     */
    public String getQues_source() {
        return ques_source;
    }

    /**
     * @param ques_source the ques_source to set
     */
    public void setQues_source(String ques_source) {
        this.ques_source = ques_source;
    }

    /**
     * @return the ques_unit
     */
    public String getQues_unit() {
        return ques_unit;
    }

    /**
     * @param ques_unit the ques_unit to set
     */
    public void setQues_unit(String ques_unit) {
        this.ques_unit = ques_unit;
    }

    /**
     * @return the difficulty_level
     */
    public String getDifficulty_level() {
        return difficulty_level;
    }

    /**
     * @param difficulty_level the difficulty_level to set
     */
    public void setDifficulty_level(String difficulty_level) {
        this.difficulty_level = difficulty_level;
    }

    /**
     * @return the marks
     */
    public int getMarks() {
        return marks;
    }

    /**
     * @param marks the marks to set
     */
    public void setMarks(int marks) {
        this.marks = marks;
    }

    /**
     * @return the add_to_paper
     */
    public String getAdd_to_paper() {
        return add_to_paper;
    }

    /**
     * @param add_to_paper the add_to_paper to set
     */
    public void setAdd_to_paper(String add_to_paper) {
        this.add_to_paper = add_to_paper;
    }

    /**
     * @return the mq_flag
     */
    public String getMq_flag() {
        return mq_flag;
    }

    /**
     * @param mq_flag the mq_flag to set
     */
    public void setMq_flag(String mq_flag) {
        this.mq_flag = mq_flag;
    }

    /**
     * @return the qc_flag
     */
    public String getQc_flag() {
        return qc_flag;
    }

    /**
     * @param qc_flag the qc_flag to set
     */
    public void setQc_flag(String qc_flag) {
        this.qc_flag = qc_flag;
    }

    /**
     * @return the status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return the mq_date
     */
    public String getMq_date() {
        return mq_date;
    }

    /**
     * @param mq_date the mq_date to set
     */
    public void setMq_date(String mq_date) {
        this.mq_date = mq_date;
    }

    /**
     * @return the creation_date
     */
    public String getCreation_date() {
        return creation_date;
    }

    /**
     * @param creation_date the creation_date to set
     */
    public void setCreation_date(String creation_date) {
        this.creation_date = creation_date;
    }

    /**
     * @return the qc_date
     */
    public String getQc_date() {
        return qc_date;
    }

    /**
     * @param qc_date the qc_date to set
     */
    public void setQc_date(String qc_date) {
        this.qc_date = qc_date;
    }

    /**
     * @return the updation_date
     */
    public String getUpdation_date() {
        return updation_date;
    }

    /**
     * @param updation_date the updation_date to set
     */
    public void setUpdation_date(String updation_date) {
        this.updation_date = updation_date;
    }

}
