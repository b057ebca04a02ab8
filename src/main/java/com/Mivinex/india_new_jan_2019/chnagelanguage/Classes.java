/*
 * Holds one language-selection entry as read from JSON by Gson (label, parent, child and a list of
 * OptionLanguage options) and lets it travel in an Android Parcel. writeToParcel and the Parcel
 * constructor must stay in step: label, parent, a null flag for child, then the options list.
 */
package com.Mivinex.india_new_jan_2019.chnagelanguage;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Classes implements Parcelable {
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("parent")
    @Expose
    private String parent;
    @SerializedName("child")
    @Expose
    private Integer child;
    @SerializedName("options")
    @Expose
    private List<OptionLanguage> options = new ArrayList<>();

    /**
     * Rebuilds an entry from a Parcel written by writeToParcel, reading fields in exactly the
     * order they were written; any change to one side must be mirrored on the other.
     */
    protected Classes(Parcel in) {
        label = in.readString();
        parent = in.readString();
        // A flag byte of 0 means child was null when written, so no int follows; any other value
        // means the next int is the child.
        if (in.readByte() == 0) {
            child = null;
        } else {
            child = in.readInt();
        }
        // Items are appended to the list created by the field initializer, which runs before this
        // body, so options is never null here.
        in.readList(options, OptionLanguage.class.getClassLoader());
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public Integer getChild() {
        return child;
    }

    public void setChild(Integer child) {
        this.child = child;
    }

    public List<OptionLanguage> getOptions() {
        return options;
    }

    public void setOptions(List<OptionLanguage> options) {
        this.options = options;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(parent);
        // Integer cannot be written directly when null, so a 0 or 1 byte is written first; for
        // example, child = 3 is written as byte 1 followed by int 3.
        if (child == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(child);
        }
        dest.writeList(options);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild Classes objects, and arrays of them, from a Parcel.
     */
    public static final Creator<Classes> CREATOR = new Creator<Classes>() {
        @Override
        public Classes createFromParcel(Parcel in) {
            return new Classes(in);
        }

        @Override
        public Classes[] newArray(int size) {
            return new Classes[size];
        }
    };
}
