/*
 * Carries one question-wise analysis block: a title and the total, attempted, correct, wrong and
 * skipped question counts. All of them are kept as the strings Gson reads from the JSON keys named
 * in the annotations. It implements Parcelable so instances can be passed between Android
 * components. writeToParcel flattens the six strings, and CREATOR rebuilds an object through the
 * Parcel constructor.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestionWiseAnalysi implements Parcelable {
    @Expose
    @SerializedName("total_question")
    private String totalQuestion;
    @SerializedName("attempted_question")
    @Expose
    private String attemptedQuestion;
    @SerializedName("correct_question")
    @Expose
    private String correctQuestion;
    /**
     * Gson fills this field only from a key spelled exactly wrong_questions, in the plural, unlike
     * the singular correct_question key above; skipped_questions below is plural too.
     */
    @SerializedName("wrong_questions")
    @Expose
    private String wrongQuestion;
    @SerializedName("skipped_questions")
    @Expose
    private String skippedQuestion;
    @SerializedName("title")
    @Expose
    private String title;

    /**
     * Reads the strings in the same order writeToParcel writes them: total, attempted, title,
     * correct, wrong, skipped, which differs from the field order. Both methods must change
     * together; swapping any two reads would put, for example, the title text into
     * attemptedQuestion.
     */
    protected QuestionWiseAnalysi(Parcel in) {
        totalQuestion = in.readString();
        attemptedQuestion = in.readString();
        title = in.readString();
        correctQuestion = in.readString();
        wrongQuestion = in.readString();
        skippedQuestion = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(totalQuestion);
        dest.writeString(attemptedQuestion);
        dest.writeString(title);
        dest.writeString(correctQuestion);
        dest.writeString(wrongQuestion);
        dest.writeString(skippedQuestion);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only strings and no file descriptors.
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field to unmarshal the class, and newArray only
     * allocates an empty typed array of the requested size.
     */
    public static final Creator<QuestionWiseAnalysi> CREATOR = new Creator<QuestionWiseAnalysi>() {
        @Override
        public QuestionWiseAnalysi createFromParcel(Parcel in) {
            return new QuestionWiseAnalysi(in);
        }

        @Override
        public QuestionWiseAnalysi[] newArray(int size) {
            return new QuestionWiseAnalysi[size];
        }
    };

    public String getCorrectQuestion() {
        return correctQuestion;
    }

    public void setCorrectQuestion(String correctQuestion) {
        this.correctQuestion = correctQuestion;
    }

    public String getWrongQuestion() {
        return wrongQuestion;
    }

    public void setWrongQuestion(String wrongQuestion) {
        this.wrongQuestion = wrongQuestion;
    }

    public String getSkippedQuestion() {
        return skippedQuestion;
    }

    public void setSkippedQuestion(String skippedQuestion) {
        this.skippedQuestion = skippedQuestion;
    }


    public String getTotalQuestion() {
        return totalQuestion;
    }

    public void setTotalQuestion(String totalQuestion) {
        this.totalQuestion = totalQuestion;
    }

    public String getAttemptedQuestion() {
        return attemptedQuestion;
    }

    public void setAttemptedQuestion(String attemptedQuestion) {
        this.attemptedQuestion = attemptedQuestion;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
