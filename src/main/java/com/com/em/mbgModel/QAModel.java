package com.com.em.mbgModel;

/**
 * Time spent on one question of a Q&A service: the question number and the seconds spent, both
 * as text, as they go into the progress report.
 */
public class QAModel
{
    private String questionNumber;
    private String timeSpent;

    public QAModel(String questionNumber, String timeSpent)
    {
        this.questionNumber = questionNumber;
        this.timeSpent = timeSpent;
    }

    public String getQuestionNumber()
    {
        return questionNumber;
    }

    public String getTimeSpent()
    {
        return timeSpent;
    }
}
