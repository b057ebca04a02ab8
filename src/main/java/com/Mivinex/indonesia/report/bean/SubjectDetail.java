/*
 * Carries per-subject test results: a name, a boxed average score, string counts of tests and of
 * correct, wrong and missed answers, an accuracy string, and exercise and video counts. Nine
 * fields map to JSON keys. subjectId carries no annotation, so whether Gson touches it depends on
 * how the Gson instance is configured. Nothing here computes or validates the values: the
 * ten-argument constructor and the setters store them as given, and the getters return them
 * unchanged.
 */
package com.Mivinex.indonesia.report.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubjectDetail {

    /**
     * With no annotations, this field is skipped in both directions when Gson is built with
     * excludeFieldsWithoutExposeAnnotation, so it is set only through the constructor or
     * setSubjectId. A default Gson instance would map it to the JSON key subjectId.
     */
    private String subjectId;
    @SerializedName("subject_name")
    @Expose
    private String subjectName;
    /**
     * Boxed Double, so it stays null when average_score is absent or null. Assigning a null value
     * to a double unboxes it and throws NullPointerException. Gson parses a JSON number such as
     * 72.5 into this field.
     */
    @SerializedName("average_score")
    @Expose
    private Double averageScore;
    /**
     * The counts are kept as strings. Gson's string adapter also accepts a bare JSON number, so 12
     * arrives as "12", and callers must parse it before doing arithmetic.
     */
    @SerializedName("number_of_test_taken")
    @Expose
    private String numberOfTestTaken;
    @SerializedName("correct_answer")
    @Expose
    private String correctAnswer;
    @SerializedName("wrong_answer")
    @Expose
    private String wrongAnswer;
    @SerializedName("missed_answer")
    @Expose
    private String missedAnswer;
    /**
     * Kept as text. No range or format is enforced, so "85" and "85%" would both be stored
     * unchanged.
     */
    @SerializedName("accuracy")
    @Expose
    private String accuracy;
    /**
     * The JSON key must be spelled no_of_excersice_of_subject exactly for Gson to fill this field.
     */
    @SerializedName("no_of_excersice_of_subject")
    @Expose
    private String noOfExcersiceOfSubject;
    @SerializedName("no_of_video_of_subject")
    @Expose
    private String noOfVideoOfSubject;

    /**
     * The argument order must follow the declared fields: subjectId, subjectName, averageScore,
     * then the seven strings. Eight of these parameters are String, so swapping any two of them
     * compiles and silently stores values in the wrong fields.
     */
    public SubjectDetail(String subjectId, String subjectName, Double averageScore,
                         String numberOfTestTaken, String correctAnswer, String wrongAnswer, String missedAnswer,
                         String accuracy, String noOfExcersiceOfSubject, String noOfVideoOfSubject) {
        this.subjectId = subjectId;
        this.subjectName = subjectName;
        this.averageScore = averageScore;
        this.numberOfTestTaken = numberOfTestTaken;
        this.correctAnswer = correctAnswer;
        this.wrongAnswer = wrongAnswer;
        this.missedAnswer = missedAnswer;
        this.accuracy = accuracy;
        this.noOfExcersiceOfSubject = noOfExcersiceOfSubject;
        this.noOfVideoOfSubject = noOfVideoOfSubject;
    }

    /**
     *
     * @return
     * The subjectId
     */
    public String getSubjectId() {
        return subjectId;
    }

    /**
     * No args constructor for use in serialization
     *
     */
    public SubjectDetail() {
    }

    /**
     *
     * @param subjectId
     * The subjectId
     */
    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    /**
     *
     * @return
     * The subjectName
     */
    public String getSubjectName() {
        return subjectName;
    }

    /**
     *
     * @param subjectName
     * The subject_name
     */
    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     *
     * @return
     * The averageScore
     */
    public Double getAverageScore() {
        // Returns the boxed value unchanged, null included.
        return averageScore;
    }

    /**
     *
     * @param averageScore
     * The average_score
     */
    public void setAverageScore(Double averageScore) {
        this.averageScore = averageScore;
    }

    /**
     *
     * @return
     * The numberOfTestTaken
     */
    public String getNumberOfTestTaken() {
        return numberOfTestTaken;
    }

    /**
     *
     * @param numberOfTestTaken
     * The number_of_test_taken
     */
    public void setNumberOfTestTaken(String numberOfTestTaken) {
        this.numberOfTestTaken = numberOfTestTaken;
    }

    /**
     *
     * @return
     * The correctAnswer
     */
    public String getCorrectAnswer() {
        return correctAnswer;
    }

    /**
     *
     * @param correctAnswer
     * The correct_answer
     */
    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    /**
     *
     * @return
     * The wrongAnswer
     */
    public String getWrongAnswer() {
        return wrongAnswer;
    }

    /**
     *
     * @param wrongAnswer
     * The wrong_answer
     */
    public void setWrongAnswer(String wrongAnswer) {
        this.wrongAnswer = wrongAnswer;
    }

    /**
     *
     * @return
     * The missedAnswer
     */
    public String getMissedAnswer() {
        return missedAnswer;
    }

    /**
     *
     * @param missedAnswer
     * The missed_answer
     */
    public void setMissedAnswer(String missedAnswer) {
        this.missedAnswer = missedAnswer;
    }

    /**
     *
     * @return
     * The accuracy
     */
    public String getAccuracy() {
        return accuracy;
    }

    /**
     *
     * @param accuracy
     * The accuracy
     */
    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    /**
     *
     * @return
     * The noOfExcersiceOfSubject
     */
    public String getNoOfExcersiceOfSubject() {
        return noOfExcersiceOfSubject;
    }

    /**
     *
     * @param noOfExcersiceOfSubject
     * The no_of_excersice_of_subject
     */
    public void setNoOfExcersiceOfSubject(String noOfExcersiceOfSubject) {
        this.noOfExcersiceOfSubject = noOfExcersiceOfSubject;
    }

    /**
     *
     * @return
     * The noOfVideoOfSubject
     */
    public String getNoOfVideoOfSubject() {
        return noOfVideoOfSubject;
    }

    /**
     *
     * @param noOfVideoOfSubject
     * The no_of_video_of_subject
     */
    public void setNoOfVideoOfSubject(String noOfVideoOfSubject) {
        this.noOfVideoOfSubject = noOfVideoOfSubject;
    }

}
