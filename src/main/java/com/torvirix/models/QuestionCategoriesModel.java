package com.torvirix.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A question category (section) of a paper: its name, time, number of questions, instruction,
 * marks and whether it is time-bound or locks section changes.
 */
public class QuestionCategoriesModel implements Parcelable {

    private String categoryId;
    private String categoryName;
    private String categoryTime;
    private String categoryTotalQuestion;
    private String categoryInstruction;
    private String categoryTotalMarks;
    private String categoryIsBound;
    private String categoryDisableSectionChange;

    public QuestionCategoriesModel() {
    }

    protected QuestionCategoriesModel(Parcel in) {
        categoryId = in.readString();
        categoryName = in.readString();
        categoryTime = in.readString();
        categoryTotalQuestion = in.readString();
        categoryInstruction = in.readString();
        categoryTotalMarks = in.readString();
        categoryIsBound = in.readString();
        categoryDisableSectionChange = in.readString();
    }

    public static final Creator<QuestionCategoriesModel> CREATOR = new Creator<QuestionCategoriesModel>() {
        @Override
        public QuestionCategoriesModel createFromParcel(Parcel in) {
            return new QuestionCategoriesModel(in);
        }

        @Override
        public QuestionCategoriesModel[] newArray(int size) {
            return new QuestionCategoriesModel[size];
        }
    };

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryTime() {
        return categoryTime;
    }

    public void setCategoryTime(String categoryTime) {
        this.categoryTime = categoryTime;
    }

    public String getCategoryTotalQuestion() {
        return categoryTotalQuestion;
    }

    public void setCategoryTotalQuestion(String categoryTotalQuestion) {
        this.categoryTotalQuestion = categoryTotalQuestion;
    }

    public String getCategoryInstruction() {
        return categoryInstruction;
    }

    public void setCategoryInstruction(String categoryInstruction) {
        this.categoryInstruction = categoryInstruction;
    }

    public String getCategoryTotalMarks() {
        return categoryTotalMarks;
    }

    public void setCategoryTotalMarks(String categoryTotalMarks) {
        this.categoryTotalMarks = categoryTotalMarks;
    }

    public String getCategoryIsBound() {
        return categoryIsBound;
    }

    public void setCategoryIsBound(String categoryIsBound) {
        this.categoryIsBound = categoryIsBound;
    }

    public String getCategoryDisableSectionChange() {
        return categoryDisableSectionChange;
    }

    public void setCategoryDisableSectionChange(String categoryDisableSectionChange) {
        this.categoryDisableSectionChange = categoryDisableSectionChange;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categoryId);
        dest.writeString(categoryName);
        dest.writeString(categoryTime);
        dest.writeString(categoryTotalQuestion);
        dest.writeString(categoryInstruction);
        dest.writeString(categoryTotalMarks);
        dest.writeString(categoryIsBound);
        dest.writeString(categoryDisableSectionChange);
    }
}
