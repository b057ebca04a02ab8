/*
 * Holds four strings for one answered question and implements Android's Parcelable so instances
 * can be written to a Parcel and rebuilt from it. The Parcel constructor must read the fields in
 * the same order that writeToParcel writes them: question ID, difficulty, time to answer, then
 * answer status.
 */
package com.Mivinex.indonesia.report.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TestResultBarModel implements Parcelable {
    private String questionID, difficulty, timeToanswer, answerStatus;

    public String getQuestionID() {
        return questionID;
    }

    public void setQuestionID(String questionID) {
        this.questionID = questionID;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public String getTimeToanswer() {
        return timeToanswer;
    }

    public void setTimeToanswer(String timeToanswer) {
        this.timeToanswer = timeToanswer;
    }

    public String getAnswerStatus() {
        return answerStatus;
    }

    public void setAnswerStatus(String answerStatus) {
        this.answerStatus = answerStatus;
    }

    /**
     * Parameter order (ID, difficulty, time, status) matches the parcel order, even though the
     * assignments below run in a different order.
     */
    public TestResultBarModel(String questionID, String difficulty, String timeToanswer, String answerStatus) {
        this.questionID = questionID;
        this.answerStatus = answerStatus;
        this.difficulty = difficulty;
        this.timeToanswer = timeToanswer;
    }

    /**
     * Reads the four strings in exactly the order writeToParcel wrote them, so reordering either
     * side alone would shift values into the wrong fields.
     */
    protected TestResultBarModel(Parcel in) {
        questionID = in.readString();
        difficulty = in.readString();
        timeToanswer = in.readString();
        answerStatus = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(questionID);
        dest.writeString(difficulty);
        dest.writeString(timeToanswer);
        dest.writeString(answerStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up a public static field with exactly this name when unparceling, so renaming
     * it would stop the class from being read back.
     */
    public static final Creator<TestResultBarModel> CREATOR = new Creator<TestResultBarModel>() {
        @Override
        public TestResultBarModel createFromParcel(Parcel in) {
            return new TestResultBarModel(in);
        }

        @Override
        public TestResultBarModel[] newArray(int size) {
            return new TestResultBarModel[size];
        }
    };
}
