package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One answer category of a school test's answer report (1 optional, 2 recommended, 3 critical)
 * with the questions in it. Parcelled in SchoolAnsDetailModel's list: the id, then the questions.
 */
public class Category implements Parcelable {

    @SerializedName("category_id")
    @Expose
    private int categoryId;
    @SerializedName("question_details")
    @Expose
    private List<QuestionDetails> questionDetails;

    protected Category(Parcel in) {
        categoryId = in.readInt();
        questionDetails = in.createTypedArrayList(QuestionDetails.CREATOR);
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    public int getCategoryId() {
        return categoryId;
    }

    public List<QuestionDetails> getQuestionDetails() {
        return questionDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(categoryId);
        dest.writeTypedList(questionDetails);
    }
}
