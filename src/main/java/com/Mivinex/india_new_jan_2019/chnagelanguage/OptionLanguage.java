/*
 * Holds one rack option inside a Classes entry, mapped from JSON keys rack_id, rack_name,
 * rack_type_id and enable by Gson, and makes it parcelable so it can cross Android component
 * boundaries. The three Integer fields may be null, so each is written as a presence byte followed
 * by the int only when present. writeToParcel and the Parcel constructor must use the same field
 * order: rackId, rackName, rackTypeId, enable.
 */
package com.Mivinex.india_new_jan_2019.chnagelanguage;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OptionLanguage implements Parcelable {
    @SerializedName("rack_id")
    @Expose
    private Integer rackId;
    @SerializedName("rack_name")
    @Expose
    private String rackName;
    @SerializedName("rack_type_id")
    @Expose
    private Integer rackTypeId;
    @SerializedName("enable")
    @Expose
    private Integer enable;

    /**
     * Reads fields back in writeToParcel's order; reading them in a different order would shift
     * every later value.
     */
    protected OptionLanguage(Parcel in) {
        // Each flag byte of 0 restores null without reading an int; for example, bytes 1, int 7
        // restore rackId = 7.
        if (in.readByte() == 0) {
            rackId = null;
        } else {
            rackId = in.readInt();
        }
        rackName = in.readString();
        if (in.readByte() == 0) {
            rackTypeId = null;
        } else {
            rackTypeId = in.readInt();
        }
        if (in.readByte() == 0) {
            enable = null;
        } else {
            enable = in.readInt();
        }
    }

    public Integer getRackId() {
        return rackId;
    }

    public void setRackId(Integer rackId) {
        this.rackId = rackId;
    }

    public String getRackName() {
        return rackName;
    }

    public void setRackName(String rackName) {
        this.rackName = rackName;
    }

    public Integer getRackTypeId() {
        return rackTypeId;
    }

    public void setRackTypeId(Integer rackTypeId) {
        this.rackTypeId = rackTypeId;
    }

    public Integer getEnable() {
        return enable;
    }

    public void setEnable(Integer enable) {
        this.enable = enable;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (rackId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(rackId);
        }
        dest.writeString(rackName);
        if (rackTypeId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(rackTypeId);
        }
        if (enable == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(enable);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Parcel.readList in Classes to recreate each option through the protected
     * constructor.
     */
    public static final Creator<OptionLanguage> CREATOR = new Creator<OptionLanguage>() {
        @Override
        public OptionLanguage createFromParcel(Parcel in) {
            return new OptionLanguage(in);
        }

        @Override
        public OptionLanguage[] newArray(int size) {
            return new OptionLanguage[size];
        }
    };
}
