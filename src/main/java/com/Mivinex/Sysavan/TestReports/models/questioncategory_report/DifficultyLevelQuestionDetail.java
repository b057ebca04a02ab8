/*
 * Groups a section's name and question count with its list of QuestionDetail entries, as Gson
 * reads them from JSON and as an Android Parcel carries them. The Parcel constructor and
 * writeToParcel keep the same order: name, count, then the list. Each list item is written and
 * rebuilt through QuestionDetail's own writeToParcel and CREATOR, so the nested questions and
 * their options travel inside this object's parcel data.
 */
package com.Mivinex.Sysavan.TestReports.models.questioncategory_report;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DifficultyLevelQuestionDetail implements Parcelable {

    @SerializedName("section_name")
    @Expose
    private String sectionName;
    /**
     * The count arrives as a string and is never compared with the size of questionDetails, so the
     * two can disagree.
     */
    @SerializedName("section_question_count")
    @Expose
    private String sectionQuestionCount;
    @SerializedName("question_details")
    @Expose
    private List<QuestionDetail> questionDetails = null;

    protected DifficultyLevelQuestionDetail(Parcel in) {
        sectionName = in.readString();
        sectionQuestionCount = in.readString();
        // createTypedArrayList returns null when writeTypedList was given null, so the list can be
        // null after unparcelling, just as it is after JSON that lacks the key.
        questionDetails = in.createTypedArrayList(QuestionDetail.CREATOR);
    }

    public static final Creator<DifficultyLevelQuestionDetail> CREATOR = new Creator<DifficultyLevelQuestionDetail>() {
        @Override
        public DifficultyLevelQuestionDetail createFromParcel(Parcel in) {
            return new DifficultyLevelQuestionDetail(in);
        }

        @Override
        public DifficultyLevelQuestionDetail[] newArray(int size) {
            return new DifficultyLevelQuestionDetail[size];
        }
    };

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getSectionQuestionCount() {
        return sectionQuestionCount;
    }

    public void setSectionQuestionCount(String sectionQuestionCount) {
        this.sectionQuestionCount = sectionQuestionCount;
    }

    public List<QuestionDetail> getQuestionDetails() {
        return questionDetails;
    }

    public void setQuestionDetails(List<QuestionDetail> questionDetails) {
        this.questionDetails = questionDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sectionName);
        dest.writeString(sectionQuestionCount);
        dest.writeTypedList(questionDetails);
    }
}
