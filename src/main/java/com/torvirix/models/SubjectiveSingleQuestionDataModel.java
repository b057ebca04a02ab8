/*
 * Holds one subjective answer for a test question, with two time counters, the answer text and an
 * attached file given as a name, Base64 image text and a path, and lets it pass between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel form a pair that must move
 * the six fields in the same order.
 */
package com.torvirix.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SubjectiveSingleQuestionDataModel implements Parcelable {
    /**
     * Android uses CREATOR to rebuild instances from a Parcel, and it hands that work to the
     * Parcel constructor.
     */
    public static final Creator<SubjectiveSingleQuestionDataModel> CREATOR = new Creator<SubjectiveSingleQuestionDataModel>() {
        @Override
        public SubjectiveSingleQuestionDataModel createFromParcel(Parcel source) {
            return new SubjectiveSingleQuestionDataModel(source);
        }

        @Override
        public SubjectiveSingleQuestionDataModel[] newArray(int size) {
            return new SubjectiveSingleQuestionDataModel[size];
        }
    };

    private long takenTime;
    private long remainingTme;
    private String answer;
    /**
     * name, imageBase64 and filePath start as empty strings, while answer stays null until it is
     * set.
     */
    private String name = "";
    private String imageBase64 = "";
    private String filePath = "";

    public SubjectiveSingleQuestionDataModel() {

    }

    /**
     * Reads back in exactly writeToParcel's order: two longs, then four strings. A new field has
     * to be added at the same position in both methods.
     */
    public SubjectiveSingleQuestionDataModel(Parcel in) {
        this.takenTime = in.readLong();
        this.remainingTme = in.readLong();
        this.answer = in.readString();
        this.name = in.readString();
        this.imageBase64 = in.readString();
        this.filePath = in.readString();
    }

    public long getRemainingTme() {
        return remainingTme;
    }

    public void setRemainingTme(long remainingTme) {
        this.remainingTme = remainingTme;
    }

    public long getTakenTime() {
        return takenTime;
    }

    public void setTakenTime(long takenTime) {
        this.takenTime = takenTime;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageBase64() {
        return imageBase64;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.takenTime);
        dest.writeLong(this.remainingTme);
        dest.writeString(answer);
        dest.writeString(name);
        dest.writeString(imageBase64);
        dest.writeString(filePath);
    }
}
