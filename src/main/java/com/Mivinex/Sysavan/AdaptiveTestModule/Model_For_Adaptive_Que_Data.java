/*
 * Holds one question's review data for an adaptive test: chapter name, question, user and right
 * answers, marks, explanation, question and answer order, and difficulty category. Every field is
 * a String that starts as "", and each getter and setter pair stores or returns the value with no
 * checks or conversion.
 */
package com.Mivinex.Sysavan.AdaptiveTestModule;

public class Model_For_Adaptive_Que_Data {
    /**
     * Starting each field at "" means a getter returns "" rather than null unless a setter was
     * passed null.
     */
    String chapter_name="",question="",user_answer="",right_answer="",question_marks="",explanation="",question_order="",answer_order="",difficulty_category="";

    public String getDifficulty_category() {
        return difficulty_category;
    }

    public void setDifficulty_category(String difficulty_category) {
        this.difficulty_category = difficulty_category;
    }

    public String getQuestion_order() {
        return question_order;
    }

    public void setQuestion_order(String question_order) {
        this.question_order = question_order;
    }

    public String getAnswer_order() {
        return answer_order;
    }

    public void setAnswer_order(String answer_order) {
        this.answer_order = answer_order;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getUser_answer() {
        return user_answer;
    }

    public void setUser_answer(String user_answer) {
        this.user_answer = user_answer;
    }

    public String getRight_answer() {
        return right_answer;
    }

    public void setRight_answer(String right_answer) {
        this.right_answer = right_answer;
    }

    public String getQuestion_marks() {
        return question_marks;
    }

    public void setQuestion_marks(String question_marks) {
        this.question_marks = question_marks;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }
}
