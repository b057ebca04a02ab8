package com.Mivinex.indonesia.report.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One question of a test's answer key: the question with its options, the learner's answer against
 * the right one, its status ("Right", "Wrong", "Skipped"), the time taken and the teacher's
 * explanation; for subjective questions also the marks, the written answer and the images of the
 * answer and of the explanation. Filled by Gson from "answer_keys", by the answer-key screens from
 * their JSON, or built by the report screens from the local database.
 */
public class All implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("subject_name")
    @Expose
    private String subject_name;
    @SerializedName("question_id")
    @Expose
    private String questionId;
    @SerializedName("question_number")
    @Expose
    private String question_number;
    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("question_difficulty")
    @Expose
    private String questionDifficulty;
    @SerializedName("options")
    @Expose
    private List<Option> options;
    @SerializedName("your_answer")
    @Expose
    private String yourAnswer;
    @SerializedName("right_answer")
    @Expose
    private String rightAnswer;
    @SerializedName("right_answer_id")
    @Expose
    private String rightAnswerId;
    @SerializedName("attempt_option_text")
    @Expose
    private String attemptOptionText;
    @SerializedName("right_option_text")
    @Expose
    private String rightOtpionText;
    @SerializedName("teacher_description")
    @Expose
    private String teacherDescription;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("time_taken")
    @Expose
    private String timeTaken;
    @SerializedName("ideal_time")
    @Expose
    private String idealTime;
    @SerializedName("container_name")
    @Expose
    private String container_name;
    @SerializedName("question_marks")
    @Expose
    private String question_marks;
    @SerializedName("mark_obtain")
    @Expose
    private String mark_obtain;
    @SerializedName("parent_pattern_name")
    @Expose
    private String parent_pattern_name;
    @SerializedName("parent_question")
    @Expose
    private String parent_question;
    @SerializedName("question_type_master_id")
    @Expose
    private String question_type_master_id;
    @SerializedName("attempted_text")
    @Expose
    private String attempted_text;
    @SerializedName("attempted_image")
    @Expose
    private ArrayList<AttemptedImage> attemptedImageArrayList;
    @SerializedName("teacher_desc_image")
    @Expose
    private ArrayList<AttemptedImage> teacher_desc_imageArraylist;

    public All() {
    }

    /** A question of the local database: its text, explanation, difficulty id and four options. */
    public All(String questionId, String question, String teacherDescription, String questionDifficulty, List<Option> options) {
        this.questionId = questionId;
        this.question = question;
        this.teacherDescription = teacherDescription;
        this.questionDifficulty = questionDifficulty;
        this.options = options;
    }

    /** The learner's result on a question of the local database. */
    public All(String status, String yourAnswer, String rightAnswer, String rightAnswerId, String timeTaken) {
        this.status = status;
        this.yourAnswer = yourAnswer;
        this.rightAnswer = rightAnswer;
        this.rightAnswerId = rightAnswerId;
        this.timeTaken = timeTaken;
    }

    /** A question joined with the learner's result on it. */
    public All(String subject_name, String questionId, String question, String questionDifficulty, List<Option> options,
               String yourAnswer, String rightAnswer, String rightAnswerId, String teacherDescription, String status,
               String timeTaken, String idealTime) {
        this.subject_name = subject_name;
        this.questionId = questionId;
        this.question = question;
        this.questionDifficulty = questionDifficulty;
        this.options = options;
        this.yourAnswer = yourAnswer;
        this.rightAnswer = rightAnswer;
        this.rightAnswerId = rightAnswerId;
        this.teacherDescription = teacherDescription;
        this.status = status;
        this.timeTaken = timeTaken;
        this.idealTime = idealTime;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestion_number() {
        return question_number;
    }

    public void setQuestion_number(String question_number) {
        this.question_number = question_number;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getQuestionDifficulty() {
        return questionDifficulty;
    }

    public List<Option> getOptions() {
        return options;
    }

    public String getYourAnswer() {
        return yourAnswer;
    }

    public void setYourAnswer(String yourAnswer) {
        this.yourAnswer = yourAnswer;
    }

    public String getRightAnswer() {
        return rightAnswer;
    }

    public void setRightAnswer(String rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    public String getRightAnswerId() {
        return rightAnswerId;
    }

    public String getAttemptOptionText() {
        return attemptOptionText;
    }

    public void setAttemptOptionText(String attemptOptionText) {
        this.attemptOptionText = attemptOptionText;
    }

    public String getRightOtpionText() {
        return rightOtpionText;
    }

    public void setRightOtpionText(String rightOtpionText) {
        this.rightOtpionText = rightOtpionText;
    }

    public String getTeacherDescription() {
        return teacherDescription;
    }

    public void setTeacherDescription(String teacherDescription) {
        this.teacherDescription = teacherDescription;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTimeTaken() {
        return timeTaken;
    }

    public void setTimeTaken(String timeTaken) {
        this.timeTaken = timeTaken;
    }

    public String getContainer_name() {
        return container_name;
    }

    public void setContainer_name(String container_name) {
        this.container_name = container_name;
    }

    public String getQuestion_marks() {
        return question_marks;
    }

    public void setQuestion_marks(String question_marks) {
        this.question_marks = question_marks;
    }

    public String getMark_obtain() {
        return mark_obtain;
    }

    public void setMark_obtain(String mark_obtain) {
        this.mark_obtain = mark_obtain;
    }

    public String getParent_pattern_name() {
        return parent_pattern_name;
    }

    public void setParent_pattern_name(String parent_pattern_name) {
        this.parent_pattern_name = parent_pattern_name;
    }

    public String getParent_question() {
        return parent_question;
    }

    public void setParent_question(String parent_question) {
        this.parent_question = parent_question;
    }

    public String getQuestion_type_master_id() {
        return question_type_master_id;
    }

    public String getAttempted_text() {
        return attempted_text;
    }

    public ArrayList<AttemptedImage> getAttemptedImageArrayList() {
        return attemptedImageArrayList;
    }

    public ArrayList<AttemptedImage> getTeacher_desc_imageArraylist() {
        return teacher_desc_imageArraylist;
    }
}
