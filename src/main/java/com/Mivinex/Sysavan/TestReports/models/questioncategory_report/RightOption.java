/*
 * One right option's id, text and order as strings, read from JSON by Gson and carried in an
 * Android Parcel inside Optiondata's rightOption list. Its JSON id key is lowercase "optionid",
 * while AttemptedOption maps "optionId". Gson matches keys exactly, so each class reads only its
 * own spelling.
 */
package com.Mivinex.Sysavan.TestReports.models.questioncategory_report;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RightOption implements Parcelable {

    @SerializedName("optionid")
    @Expose
    private String optionid;
    @SerializedName("optionText1")
    @Expose
    private String optionText1;
    @SerializedName("order")
    @Expose
    private String order;

    /**
     * Reads the three strings in the same order writeToParcel writes them. A null that was written
     * comes back as null.
     */
    protected RightOption(Parcel in) {
        optionid = in.readString();
        optionText1 = in.readString();
        order = in.readString();
    }

    /**
     * Optiondata uses this with createTypedArrayList to rebuild the right-option list.
     */
    public static final Creator<RightOption> CREATOR = new Creator<RightOption>() {
        @Override
        public RightOption createFromParcel(Parcel in) {
            return new RightOption(in);
        }

        @Override
        public RightOption[] newArray(int size) {
            return new RightOption[size];
        }
    };

    public String getOptionid() {
        return optionid;
    }

    public void setOptionid(String optionid) {
        this.optionid = optionid;
    }

    public String getOptionText1() {
        return optionText1;
    }

    public void setOptionText1(String optionText1) {
        this.optionText1 = optionText1;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(optionid);
        dest.writeString(optionText1);
        dest.writeString(order);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
