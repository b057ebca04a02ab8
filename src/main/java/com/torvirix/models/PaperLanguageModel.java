package com.torvirix.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A language a paper is offered in.
 */
public class PaperLanguageModel implements Parcelable {

    private long language_id;
    private String language_name;

    public PaperLanguageModel() {
    }

    protected PaperLanguageModel(Parcel in) {
        language_id = in.readLong();
        language_name = in.readString();
    }

    public static final Creator<PaperLanguageModel> CREATOR = new Creator<PaperLanguageModel>() {
        @Override
        public PaperLanguageModel createFromParcel(Parcel in) {
            return new PaperLanguageModel(in);
        }

        @Override
        public PaperLanguageModel[] newArray(int size) {
            return new PaperLanguageModel[size];
        }
    };

    public long getLanguage_id() {
        return language_id;
    }

    public void setLanguage_id(long language_id) {
        this.language_id = language_id;
    }

    public String getLanguage_name() {
        return language_name;
    }

    public void setLanguage_name(String language_name) {
        this.language_name = language_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(language_id);
        dest.writeString(language_name);
    }
}
