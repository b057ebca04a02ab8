/*
 * Holds one subject's key-focus figures, read from JSON by Gson. Each @SerializedName gives the
 * JSON key for its field, and @Expose matters only to a Gson built to skip fields without it.
 * Every value is kept as a String, numbers included, so callers parse them. In_KeyFocus_Weekly
 * reads the subject name, performance percentage and target score this way. A key missing from the
 * JSON leaves its field null.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KeyFocusArea {


    /**
     * Can hold either integer or decimal text, for example "60" or "72.5". In_KeyFocus_Weekly
     * accepts both forms.
     */
    @SerializedName("performance_percentage")
    @Expose
    private String performancePercentage;
    @SerializedName("marks_obtained")
    @Expose
    private String marksObtained;

    @SerializedName("total_marks")
    @Expose
    private String totalMarks;

    /**
     * Kept as text and shown as-is. It is also parsed as the divisor for the progress bar, where a
     * null, empty or zero value gives an empty bar.
     */
    @SerializedName("target_score")
    @Expose
    private String targetScore;


    @SerializedName("total_questions")
    @Expose
    private String totalQuestions;
    @SerializedName("correct_questions")
    @Expose
    private String correctQuestions;

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    @SerializedName("subject_id")
    @Expose
    private String subjectId;
    @SerializedName("subject_name")
    @Expose
    private String subjectName;

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * Returns the raw string with no parsing, so it may be null or empty, and callers check for
     * both before they parse.
     */
    public String getPerformancePercentage() {
        return performancePercentage;
    }



    public void setPerformancePercentage(String performancePercentage) {
        this.performancePercentage = performancePercentage;
    }

    public String getMarksObtained() {
        return marksObtained;
    }

    public void setMarksObtained(String marksObtained) {
        this.marksObtained = marksObtained;
    }

    public String getTotalMarks() {
        return totalMarks;
    }

    public void setTotalMarks(String totalMarks) {
        this.totalMarks = totalMarks;
    }

    public String getTotalQuestions() {
        return totalQuestions;
    }

    public void setTotalQuestions(String totalQuestions) {
        this.totalQuestions = totalQuestions;
    }

    public String getCorrectQuestions() {
        return correctQuestions;
    }

    public void setCorrectQuestions(String correctQuestions) {
        this.correctQuestions = correctQuestions;
    }

    /**
     * Returns the raw text. In_KeyFocus_Weekly shows a null value as empty text.
     */
    public String getTargetScore() {
        return targetScore;
    }

    public void setTargetScore(String targetScore) {
        this.targetScore = targetScore;
    }
}
