/*
 * Holds one answered question of an essay result as plain text: the question and its id, the
 * user's answer and the right answer with their ids, time taken, question number and marks. Every
 * value, numeric-looking ones included, is a String, and each getter returns exactly what its
 * setter last stored, or null if nothing was set. Nothing here parses, validates or compares
 * values, so any arithmetic on time or marks must parse them first.
 */
package com.Mivinex.indonesia.essay.beans;

public class ModelEssayResultQuestions {
    private String question_id;
    private String question;
    private String user_answer_id;
    private String user_answer;
    private String right_answer_id;
    private String right_answer;
    private String timetaken;
    private String question_number;
    private String question_marks;



    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getUser_answer_id() {
        return user_answer_id;
    }

    public void setUser_answer_id(String user_answer_id) {
        this.user_answer_id = user_answer_id;
    }

    public String getUser_answer() {
        return user_answer;
    }

    public void setUser_answer(String user_answer) {
        this.user_answer = user_answer;
    }

    public String getRight_answer_id() {
        return right_answer_id;
    }

    public void setRight_answer_id(String right_answer_id) {
        this.right_answer_id = right_answer_id;
    }

    public String getRight_answer() {
        return right_answer;
    }

    public void setRight_answer(String right_answer) {
        this.right_answer = right_answer;
    }

    public String getTimetaken() {
        return timetaken;
    }

    public void setTimetaken(String timetaken) {
        this.timetaken = timetaken;
    }

    public String getQuestion_number() {
        return question_number;
    }

    public void setQuestion_number(String question_number) {
        this.question_number = question_number;
    }

    public String getQuestion_marks() {
        return question_marks;
    }

    public void setQuestion_marks(String question_marks) {
        this.question_marks = question_marks;
    }
}
