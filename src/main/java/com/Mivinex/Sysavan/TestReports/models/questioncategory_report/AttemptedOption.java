/*
 * Holds one attempted option's id, text and order, all as strings. Gson fills it from the JSON
 * keys in the annotations, and it is copied through an Android Parcel field by field. The Parcel
 * constructor and writeToParcel must handle the three strings in the same order, because parcel
 * values carry no names.
 */
package com.Mivinex.Sysavan.TestReports.models.questioncategory_report;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttemptedOption implements Parcelable {

    @SerializedName("optionId")
    @Expose
    private String optionId;
    @SerializedName("optionText1")
    @Expose
    private String optionText1;
    @SerializedName("order")
    @Expose
    private String order;

    /**
     * Reads optionId, optionText1 and order in the order writeToParcel writes them. A null that
     * was written there comes back as null.
     */
    protected AttemptedOption(Parcel in) {
        optionId = in.readString();
        optionText1 = in.readString();
        order = in.readString();
    }

    /**
     * Optiondata passes this to createTypedArrayList to rebuild its attempted-option list, one
     * createFromParcel call per non-null item.
     */
    public static final Creator<AttemptedOption> CREATOR = new Creator<AttemptedOption>() {
        @Override
        public AttemptedOption createFromParcel(Parcel in) {
            return new AttemptedOption(in);
        }

        @Override
        public AttemptedOption[] newArray(int size) {
            return new AttemptedOption[size];
        }
    };

    public String getOptionId() {
        return optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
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
        dest.writeString(optionId);
        dest.writeString(optionText1);
        dest.writeString(order);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
