/*
 * Mutable holder for one question submission. All ten values are Strings, including index and
 * times, and each starts as "" rather than null. SubmitQuestionTask reads all ten into its JSON
 * body and three of them into its checksum. So every value should be set before that task is
 * constructed, since the task submits from its constructor. Setters store whatever they receive,
 * null included, without checks.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.model;

public class SubmmitSingleQuestion{
    /**
     * Read twice by SubmitQuestionTask: copied in its constructor for the body, and read again for
     * the checksum.
     */
    private String action="";
    private String assign_auto_id="";
    private String user_id="";
    private String question_id="";
    private String next_question_id="";
    private String option_id="";
    /**
     * Kept as text; the caller decides its format, and it is sent unchanged.
     */
    private String question_index="";
    /**
     * The unit and format are whatever the caller stores; the value goes into the body as a
     * String.
     */
    private String attempt_time_sec="";
    private String question_status="";
    private String remaining_time="";

    /**
     * No-arg constructor leaves every field at its "" default until the setters are called.
     */
    public SubmmitSingleQuestion() {
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAssign_auto_id() {
        return assign_auto_id;
    }

    public void setAssign_auto_id(String assign_auto_id) {
        this.assign_auto_id = assign_auto_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getNext_question_id() {
        return next_question_id;
    }

    public void setNext_question_id(String next_question_id) {
        this.next_question_id = next_question_id;
    }

    public String getOption_id() {
        return option_id;
    }

    public void setOption_id(String option_id) {
        this.option_id = option_id;
    }

    public String getQuestion_index() {
        return question_index;
    }

    public void setQuestion_index(String question_index) {
        this.question_index = question_index;
    }

    public String getAttempt_time_sec() {
        return attempt_time_sec;
    }

    public void setAttempt_time_sec(String attempt_time_sec) {
        this.attempt_time_sec = attempt_time_sec;
    }

    public String getQuestion_status() {
        return question_status;
    }

    public void setQuestion_status(String question_status) {
        this.question_status = question_status;
    }

    /**
     * Sent unchanged as "remaining_time". It is not part of the checksum, so changing it does not
     * change the hash.
     */
    public String getRemaining_time() {
        return remaining_time;
    }

    public void setRemaining_time(String remaining_time) {
        this.remaining_time = remaining_time;
    }
}
