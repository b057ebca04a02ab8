/*
 * Holds one chapter's focus-area results as read from JSON by Gson, with every value kept as a
 * String. Seven fields are mapped from snake_case JSON keys through @SerializedName. ideal_time
 * and time_taken have no annotation, so Gson matches them by their field names. Because the class
 * has a no-argument constructor, those two start as "" and stay "" when the JSON lacks them, while
 * the annotated fields stay null. It implements Serializable, so it can be written with Java
 * serialization.
 */
package com.Mivinex.Sysavan.Practice_Test.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class KeyFocusAreaModel implements Serializable {

    @SerializedName("correct_questions")
    private String correctQuestions;

    @SerializedName("chapter_id")
    private String chapterId;

    @SerializedName("total_question")
    private String totalQuestion;

    @SerializedName("chapter_name")
    private String chapterName;

    /**
     * Kept as text, so a caller must parse it before doing any arithmetic. It may be null if the
     * key is missing.
     */
    @SerializedName("performance_percentage")
    private String performancePercentage;

    @SerializedName("marks_obtained")
    private String marksObtained;

    @SerializedName("total_marks")
    private String totalMarks;

    /**
     * Defaults to "" rather than null, so callers can test length() without a null check.
     */
    private String ideal_time="";
    private String time_taken="";

    public void setIdeal_time(String ideal_time) {
        this.ideal_time = ideal_time;
    }

    public String getIdeal_time() {
        return ideal_time;
    }
    public void setTime_taken(String time_taken) {
        this.time_taken = time_taken;
    }

    public String getTime_taken() {
        return time_taken;
    }


    public void setTotalMarks(String totalMarks) {
        this.totalMarks = totalMarks;
    }

    public String getTotalMarks() {
        return totalMarks;
    }

    public void setMarksObtained(String marksObtained) {
        this.marksObtained = marksObtained;
    }

    public String getMarksObtained() {
        return marksObtained;
    }

    public void setPerformancePercentage(String performancePercentage) {
        this.performancePercentage = performancePercentage;
    }

    public String getPerformancePercentage() {
        return performancePercentage;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setTotalQuestion(String totalQuestion) {
        this.totalQuestion = totalQuestion;
    }

    public String getTotalQuestion() {
        return totalQuestion;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setCorrectQuestions(String correctQuestions) {
        this.correctQuestions = correctQuestions;
    }

    public String getCorrectQuestions() {
        return correctQuestions;
    }

}
