/*
 * Pairs a question's right options with its attempted options as two lists that Gson fills from
 * JSON and that an Android Parcel carries inside a QuestionDetail. Each element is written and
 * rebuilt by RightOption or AttemptedOption, so the string order inside those classes must stay
 * matched as well.
 */
package com.Mivinex.Sysavan.TestReports.models.questioncategory_report;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Optiondata implements Parcelable {

    @SerializedName("right_option")
    @Expose
    private List<RightOption> rightOption = null;
    @SerializedName("attempted_option")
    @Expose
    private List<AttemptedOption> attemptedOption = null;

    /**
     * Must read exactly what writeToParcel writes, which is the attempted-option list followed by
     * the right-option list. A list written as null comes back null.
     */
    protected Optiondata(Parcel in) {
        attemptedOption = in.createTypedArrayList(AttemptedOption.CREATOR);
        rightOption = in.createTypedArrayList(RightOption.CREATOR);
    }

    public static final Creator<Optiondata> CREATOR = new Creator<Optiondata>() {
        @Override
        public Optiondata createFromParcel(Parcel in) {
            return new Optiondata(in);
        }

        @Override
        public Optiondata[] newArray(int size) {
            return new Optiondata[size];
        }
    };

    public List<RightOption> getRightOption() {
        return rightOption;
    }

    public void setRightOption(List<RightOption> rightOption) {
        this.rightOption = rightOption;
    }

    public List<AttemptedOption> getAttemptedOption() {
        return attemptedOption;
    }

    public void setAttemptedOption(List<AttemptedOption> attemptedOption) {
        this.attemptedOption = attemptedOption;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // rightOption is declared first but written second. Swapping these two lines without
        // swapping the reads would fill each list from the other's elements without any error,
        // because both element types read exactly three strings.
        dest.writeTypedList(attemptedOption);
        dest.writeTypedList(rightOption);
    }
}
