/*
 * Holds one subject's progress row. Six fields come from JSON keys; learn, practice and colorCode
 * carry no annotations. All nine strings can also travel between Android components as a
 * Parcelable: writeToParcel flattens them in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. Gson uses the empty constructor, and code
 * can build a full row with the nine-argument one.
 */
package com.Mivinex.indonesia.report.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubjectWiseProgress_ implements Parcelable {

    @SerializedName("subject_name")
    @Expose
    private String subjectName;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("progress")
    @Expose
    private String progress;
    @SerializedName("other_user_average")
    @Expose
    private String otherUserAverage;
    /**
     * The JSON key is icon, but the field and its accessors are named subjectIcon.
     */
    @SerializedName("icon")
    @Expose
    private String subjectIcon;
    @SerializedName("user_avg_performance")
    @Expose
    private String userAvgPerformance;

    private String learn;
    private String practice;
    private String colorCode;

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public String getLearn() {
        return learn;
    }

    public SubjectWiseProgress_() {
    }

    public void setLearn(String learn) {
        this.learn = learn;
    }

    public String getPractice() {
        return practice;
    }

    public void setPractice(String practice) {
        this.practice = practice;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getOtherUserAverage() {
        return otherUserAverage;
    }

    public void setOtherUserAverage(String otherUserAverage) {
        this.otherUserAverage = otherUserAverage;
    }

    public String getSubjectIcon() {
        return subjectIcon;
    }

    public void setSubjectIcon(String subjectIcon) {
        this.subjectIcon = subjectIcon;
    }

    public String getUserAvgPerformance() {
        return userAvgPerformance;
    }

    public void setUserAvgPerformance(String userAvgPerformance) {
        this.userAvgPerformance = userAvgPerformance;
    }

    /**
     * The eighth argument, practiceTest, is stored in practice. Every parameter is a String, so
     * the order subjectName, id, progress, otherUserAverage, subjectIcon, userAvgPerformance,
     * learn, practiceTest, colorCode must be kept by callers; the compiler cannot catch a swap.
     */
    public SubjectWiseProgress_(String subjectName, String id, String progress, String otherUserAverage
            , String subjectIcon, String userAvgPerformance, String learn, String practiceTest,String colorCode) {
        this.subjectName = subjectName;
        this.id = id;
        this.progress = progress;
        this.otherUserAverage = otherUserAverage;
        this.subjectIcon = subjectIcon;
        this.userAvgPerformance = userAvgPerformance;
        this.learn = learn;
        this.practice = practiceTest;
        this.colorCode = colorCode;
    }

    /**
     * Reads the nine strings in exactly the order writeToParcel writes them. Parcel values carry
     * no names, so reordering or dropping one read shifts every later value into the wrong field.
     * Any new field must be added at the same position in both methods.
     */
    protected SubjectWiseProgress_(Parcel in) {
        subjectName = in.readString();
        id = in.readString();
        progress = in.readString();
        otherUserAverage = in.readString();
        subjectIcon = in.readString();
        userAvgPerformance = in.readString();
        learn = in.readString();
        practice = in.readString();
        colorCode = in.readString();
    }

    /**
     * writeString accepts null and readString returns null for it, so null fields survive the
     * round trip. flags is not used because every field is a plain string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subjectName);
        dest.writeString(id);
        dest.writeString(progress);
        dest.writeString(otherUserAverage);
        dest.writeString(subjectIcon);
        dest.writeString(userAvgPerformance);
        dest.writeString(learn);
        dest.writeString(practice);
        dest.writeString(colorCode);
    }

    /**
     * Returns 0 because the flattened data contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up a public static field named exactly CREATOR to rebuild Parcelable objects,
     * so renaming it breaks unparcelling.
     */
    public static final Creator<SubjectWiseProgress_> CREATOR = new Creator<SubjectWiseProgress_>() {
        @Override
        public SubjectWiseProgress_ createFromParcel(Parcel in) {
            return new SubjectWiseProgress_(in);
        }

        @Override
        public SubjectWiseProgress_[] newArray(int size) {
            // Returns an array of the requested size holding only nulls; the framework fills it.
            return new SubjectWiseProgress_[size];
        }
    };
}
