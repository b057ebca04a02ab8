/*
 * Holds one payment entry made of an amount and a source, both kept as strings. Gson fills the
 * fields from JSON through their serialized names, and the class is a Parcelable so Android
 * components can pass it to each other.
 */
package com.Mivinex.Sysavan.my_subscription_new.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PaymentModeItem implements Parcelable {


    @SerializedName("amount")
    private String amount;

    @SerializedName("source")
    private String source;


    public String getAmount() {
        return amount;
    }

    public String getSource() {
        return source;
    }

    public static final Creator<PaymentModeItem> CREATOR = new Creator<PaymentModeItem>() {
        @Override
        public PaymentModeItem createFromParcel(Parcel in) {
            return new PaymentModeItem(in);
        }

        @Override
        public PaymentModeItem[] newArray(int size) {
            return new PaymentModeItem[size];
        }
    };

    /**
     * Reads amount before source, the same order that writeToParcel writes them. Changing the
     * order on only one side would swap the two values.
     */
    protected PaymentModeItem(Parcel in) {
        amount = in.readString();
        source = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(amount);
        parcel.writeString(source);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
