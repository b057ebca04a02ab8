package com.Mivinex.india_new_jan_2019.eyse.eyseReport.models;

/**
 * A question category of the descriptive analysis chart (correct, incorrect, skipped, accuracy,
 * time): its id and shown name.
 */
public class QuestionCategory {

    private String questionCategoryId;
    private String questionCategoryName;

    public QuestionCategory(String questionCategoryId, String questionCategoryName) {
        this.questionCategoryId = questionCategoryId;
        this.questionCategoryName = questionCategoryName;
    }

    public String getQuestionCategoryId() {
        return questionCategoryId;
    }

    public String getQuestionCategoryName() {
        return questionCategoryName;
    }
}
