/*
 * Describes one answered question in a report. It holds the question's number, id and text, its
 * marks, the time taken, its efficiency category, the attempted and correct answers in two forms
 * each, an explanation, and a nested ChapterDetail for its topic. Instances come either from Gson,
 * which maps the annotated keys to fields, or from an Android Parcel through CREATOR. Every value
 * except topicDetail is stored as a String, numbers included.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestionDetails implements Parcelable {

    @SerializedName("question_number")
    @Expose
    private String questionNumber;
    @SerializedName("question_id")
    @Expose
    private String questionId;
    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("marks_obtain")
    @Expose
    private String marks_obtain;

    @SerializedName("correct_answer")
    @Expose
    private String correctAnswer;
    /**
     * The JSON key "consume_time" fills timeTaken, which is read through getTimeTaken.
     */
    @SerializedName("consume_time")
    @Expose
    private String timeTaken;
    @SerializedName("efficiency_category_id")
    @Expose
    private String efficiency_catogery_id;
    @SerializedName("explanation")
    @Expose
    private String explanation;
    @SerializedName("efficiency_category_name")
    @Expose
    private String efficiency_catogery_name;
    @SerializedName("attempted_answer")
    @Expose
    private String attemptedAnswer;

    @SerializedName("attempted_answer_option")
    @Expose
    private String attempted_answer_option;
    @SerializedName("correct_answer_option")
    @Expose
    private String correct_answer_option;

    @SerializedName("marks")
    @Expose
    private String marks;

    /**
     * writeToParcel and the Parcel constructor pass this object through as a Parcelable, so
     * ChapterDetail has to implement Parcelable.
     */
    @SerializedName("topic_detail")
    @Expose
    private ChapterDetail topicDetail;

    /**
     * Static accessor for the same CREATOR instance declared below.
     */
    public static Creator<QuestionDetails> getCREATOR() {
        return CREATOR;
    }

    public String getMarks_obtain() {
        return marks_obtain;
    }

    public void setMarks_obtain(String marks_obtain) {
        this.marks_obtain = marks_obtain;
    }

    /**
     * Rebuilds a question by reading values in exactly the order writeToParcel wrote them, which
     * is not the field declaration order. Parcel values carry no names, so one swapped read shifts
     * values into the wrong fields. For example, reading timeTaken before marks_obtain would put
     * the time into the marks field.
     */
    protected QuestionDetails(Parcel in) {
        questionNumber = in.readString();
        questionId = in.readString();
        question = in.readString();
        marks_obtain= in.readString();
        timeTaken= in.readString();
        efficiency_catogery_id= in.readString();
        efficiency_catogery_name= in.readString();
        attempted_answer_option= in.readString();
        correct_answer_option= in.readString();
        attemptedAnswer = in.readString();
        correctAnswer = in.readString();
        explanation = in.readString();
        marks = in.readString();
        // Passing the ChapterDetail class loader lets the nested object's class be found while
        // unparcelling. A null written on the other side reads back as null.
        topicDetail = in.readParcelable(ChapterDetail.class.getClassLoader());
    }

    public String getAttempted_answer_option() {
        return attempted_answer_option;
    }

    public void setAttempted_answer_option(String attempted_answer_option) {
        this.attempted_answer_option = attempted_answer_option;
    }

    public String getCorrect_answer_option() {
        return correct_answer_option;
    }

    public void setCorrect_answer_option(String correct_answer_option) {
        this.correct_answer_option = correct_answer_option;
    }

    /**
     * Android calls this to recreate instances from a Parcel. newArray returns an array of the
     * given size with every slot null.
     */
    public static final Creator<QuestionDetails> CREATOR = new Creator<QuestionDetails>() {
        @Override
        public QuestionDetails createFromParcel(Parcel in) {
            return new QuestionDetails(in);
        }

        @Override
        public QuestionDetails[] newArray(int size) {
            return new QuestionDetails[size];
        }
    };

    public String getQuestionNumber() {
        return questionNumber;
    }

    public void setQuestionNumber(String questionNumber) {
        this.questionNumber = questionNumber;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAttemptedAnswer() {
        return attemptedAnswer;
    }

    public void setAttemptedAnswer(String attemptedAnswer) {
        this.attemptedAnswer = attemptedAnswer;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public String getTimeTaken() {
        return timeTaken;
    }

    public void setTimeTaken(String timeTaken) {
        this.timeTaken = timeTaken;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public String getMarks() {
        return marks;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }

    public ChapterDetail getTopicDetail() {
        return topicDetail;
    }

    public void setTopicDetail(ChapterDetail topicDetail) {
        this.topicDetail = topicDetail;
    }

    /**
     * Returning 0 means the parcelled content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor mirrors. A new field must go
     * at the same position in both methods, or every later value is read into the wrong field.
     * writeString accepts null, so missing strings survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(questionNumber);
        dest.writeString(questionId);
        dest.writeString(question);
        dest.writeString(marks_obtain);
        dest.writeString(timeTaken);
        dest.writeString(efficiency_catogery_id);
        dest.writeString(efficiency_catogery_name);
        dest.writeString(attempted_answer_option);
        dest.writeString(correct_answer_option);
        dest.writeString(attemptedAnswer);
        dest.writeString(correctAnswer);
        dest.writeString(explanation);
        dest.writeString(marks);
        // The caller's flags are passed on so the nested object is written under the same
        // conditions as this one.
        dest.writeParcelable(topicDetail, flags);
    }

    public String getEfficiency_catogery_id() {
        return efficiency_catogery_id;
    }

    public void setEfficiency_catogery_id(String efficiency_catogery_id) {
        this.efficiency_catogery_id = efficiency_catogery_id;
    }

    public String getEfficiency_catogery_name() {
        return efficiency_catogery_name;
    }

    public void setEfficiency_catogery_name(String efficiency_catogery_name) {
        this.efficiency_catogery_name = efficiency_catogery_name;
    }
}
