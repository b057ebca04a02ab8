/*
 * Holds one chapter's id and name, filled by Gson from the chapter_id and chapter_name JSON keys
 * and passed between Android components as a Parcelable. The parcel constructor reads the two
 * strings in the same order that writeToParcel writes them.
 */
package com.Mivinex.indonesia.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ChapterList implements Parcelable {

    @SerializedName("chapter_id")
    @Expose
    private String chapterId;
    @SerializedName("chapter_name")
    @Expose
    private String chapterName;

    public ChapterList(String chapterId, String chapterName) {
        this.chapterId = chapterId;
        this.chapterName = chapterName;
    }


    /**
     * Reads chapterId and then chapterName, matching the write order in writeToParcel. Swapping
     * either side would put each value into the other field.
     */
    public ChapterList(Parcel in) {
        chapterId = in.readString();
        chapterName = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays from a Parcel. It delegates
     * to the Parcel constructor.
     */
    public static final Creator<ChapterList> CREATOR = new Creator<ChapterList>() {
        @Override
        public ChapterList createFromParcel(Parcel in) {
            return new ChapterList(in);
        }

        @Override
        public ChapterList[] newArray(int size) {
            return new ChapterList[size];
        }
    };

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are allowed here, and readString returns them as null on the other side.
        dest.writeString(chapterId);
        dest.writeString(chapterName);
    }
}
