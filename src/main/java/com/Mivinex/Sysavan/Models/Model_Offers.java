/*
 * Carries one offer's id, code, media type and data as strings and can travel between Android
 * components through a Parcel, for example as an Intent extra.
 */
package com.Mivinex.Sysavan.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class Model_Offers implements Parcelable {

    private String offer_id = "", offer_code = "", offer_media_type = "", offer_data = "";

    /**
     * Reads the four strings in the exact order writeToParcel writes them. Changing one order
     * without the other shifts values between fields.
     */
    protected Model_Offers(Parcel in) {
        this.offer_id = in.readString();
        this.offer_code = in.readString();
        this.offer_media_type = in.readString();
        this.offer_data = in.readString();
    }

    /**
     * Android uses this creator to rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Creator<Model_Offers> CREATOR = new Creator<Model_Offers>() {
        @Override
        public Model_Offers createFromParcel(Parcel in) {
            return new Model_Offers(in);
        }

        @Override
        public Model_Offers[] newArray(int size) {
            return new Model_Offers[size];
        }
    };

    public String getOffer_id() {
        return offer_id;
    }

    public void setOffer_id(String offer_id) {
        this.offer_id = offer_id;
    }

    public String getOffer_code() {
        return offer_code;
    }

    public void setOffer_code(String offer_code) {
        this.offer_code = offer_code;
    }

    public String getOffer_media_type() {
        return offer_media_type;
    }

    public void setOffer_media_type(String offer_media_type) {
        this.offer_media_type = offer_media_type;
    }

    public String getOffer_data() {
        return offer_data;
    }

    public void setOffer_data(String offer_data) {
        this.offer_data = offer_data;
    }


    public Model_Offers() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.offer_id);
        dest.writeString(this.offer_code);
        dest.writeString(this.offer_media_type);
        dest.writeString(this.offer_data);
    }

    @Override
    public int describeContents() {
        // Zero because the object holds only strings and no file descriptors.
        return 0;
    }
}
