/*
 * Holds a voucher's id and redeem date as strings, filled by Gson from voucher_id and reedem_date.
 * It is Parcelable so that PackageDetails can nest it with writeValue. The Parcel constructor
 * reads voucherId then reedemDate, the same order writeToParcel writes them.
 */
package com.Mivinex.indonesia.indo_lpt.lptbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VoucherDetails implements Parcelable {
    public static final Creator<VoucherDetails> CREATOR = new Creator<VoucherDetails>() {
        @Override
        public VoucherDetails createFromParcel(Parcel in) {
            return new VoucherDetails(in);
        }

        @Override
        public VoucherDetails[] newArray(int size) {
            return new VoucherDetails[size];
        }
    };
    @Expose
    @SerializedName("voucher_id")
    private String voucherId;
    /**
     * The serialized key is spelled reedem_date and must match the JSON exactly. Changing the
     * annotation value leaves the field null after parsing.
     */
    @Expose
    @SerializedName("reedem_date")
    private String reedemDate;

    /**
     * Each readValue pairs with a writeValue in writeToParcel. Null strings come back as null
     * because writeValue records a type tag.
     */
    protected VoucherDetails(Parcel in) {
        voucherId = (String) in.readValue(String.class.getClassLoader());
        reedemDate = (String) in.readValue(String.class.getClassLoader());
    }

    public VoucherDetails() {
    }

    /**
     * @return The voucherId
     */
    public String getVoucherId() {
        return voucherId;
    }

    /**
     * @param voucherId The voucher_id
     */
    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }

    /**
     * @return The reedemDate
     */
    public String getReedemDate() {
        return reedemDate;
    }

    /**
     * @param reedemDate The reedem_date
     */
    public void setReedemDate(String reedemDate) {
        this.reedemDate = reedemDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. The write order must stay voucherId, then reedemDate.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(voucherId);
        dest.writeValue(reedemDate);
    }
}
