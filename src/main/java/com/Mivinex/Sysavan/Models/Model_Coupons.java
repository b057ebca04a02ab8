/*
 * Carries one coupon's id, code, thumbnail and message strings, and passes them between Android
 * components through a Parcel in a fixed four-string order shared by writeToParcel and the Parcel
 * constructor.
 */
package com.Mivinex.Sysavan.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class Model_Coupons implements Parcelable {
    public static final Creator<Model_Coupons> CREATOR = new Creator<Model_Coupons>() {
        @Override
        public Model_Coupons createFromParcel(Parcel in) {
            return new Model_Coupons(in);
        }

        @Override
        public Model_Coupons[] newArray(int size) {
            return new Model_Coupons[size];
        }
    };
    /**
     * Each field starts as "", so a coupon built by the no-arg constructor returns "" rather than
     * null until a setter stores a different value.
     */
    private String coupon_id = "";
    private String coupon_code = "";
    private String coupon_thumb = "";
    private String messages = "";

    public Model_Coupons() {

    }

    /**
     * Reads the four strings in the order writeToParcel writes them. A null written on the other
     * side comes back as null, not "".
     */
    protected Model_Coupons(Parcel in) {
        coupon_id = in.readString();
        coupon_code = in.readString();
        coupon_thumb = in.readString();
        messages = in.readString();
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getCoupon_code() {
        return coupon_code;
    }

    public void setCoupon_code(String coupon_code) {
        this.coupon_code = coupon_code;
    }

    public String getCoupon_thumb() {
        return coupon_thumb;
    }

    public void setCoupon_thumb(String coupon_thumb) {
        this.coupon_thumb = coupon_thumb;
    }

    public String getMessages() {
        return messages;
    }

    public void setMessages(String messages) {
        this.messages = messages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(coupon_id);
        dest.writeString(coupon_code);
        dest.writeString(coupon_thumb);
        dest.writeString(messages);
    }
}
