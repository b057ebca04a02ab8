package com.Mivinex.Sysavan.Models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One quiz question with its options and right answers.
 */
public class QuizData implements Serializable {
    private QuizQuestion quizQuestion;
    private ArrayList<QuizOption> quizOptionList;
    private ArrayList<QuizAnswer> quizAnswerList;

    public QuizQuestion getQuizQuestion() {
        return quizQuestion;
    }

    public void setQuizQuestion(QuizQuestion quizQuestion) {
        this.quizQuestion = quizQuestion;
    }

    public ArrayList<QuizOption> getQuizOptionList() {
        return quizOptionList;
    }

    public void setQuizOptionList(ArrayList<QuizOption> quizOptionList) {
        this.quizOptionList = quizOptionList;
    }

    public ArrayList<QuizAnswer> getQuizAnswerList() {
        return quizAnswerList;
    }

    public void setQuizAnswerList(ArrayList<QuizAnswer> quizAnswerList) {
        this.quizAnswerList = quizAnswerList;
    }
}
