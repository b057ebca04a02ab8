/*
 * Holds a topic's id and name, taken from the JSON keys topic_id and topic_name. The fields and
 * accessors use chapter naming anyway. It is Parcelable and uses writeString and readString in the
 * fixed order id then name, so both sides must keep that order.
 */
package com.Mivinex.indonesia.indo_lpt.lptbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class is used for fetching Chapter list in Indonesian Market.
 */
public class TopicList_N_IN implements Parcelable {
    public static final Creator<TopicList_N_IN> CREATOR = new Creator<TopicList_N_IN>() {
        @Override
        public TopicList_N_IN createFromParcel(Parcel in) {
            return new TopicList_N_IN(in);
        }

        @Override
        public TopicList_N_IN[] newArray(int size) {
            return new TopicList_N_IN[size];
        }
    };
    /**
     * Gson fills chapterId from the JSON key topic_id, so getChapterId returns the topic id.
     */
    @Expose
    @SerializedName("topic_id")
    private String chapterId;
    @Expose
    @SerializedName("topic_name")
    private String chapterName;

    public TopicList_N_IN() {
    }

    /**
     * readString returns null for a string that writeString wrote as null, so null fields survive
     * the round trip.
     */
    protected TopicList_N_IN(Parcel in) {
        chapterId = in.readString();
        chapterName = in.readString();
    }

    /**
     * @return The chapterId
     */
    public String getChapterId() {
        return chapterId;
    }

    /**
     * @param chapterId The topic_id
     */
    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    /**
     * @return The chapterName
     */
    public String getChapterName() {
        return chapterName;
    }

    /**
     * @param chapterName The topic_name
     */
    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(chapterId);
        dest.writeString(chapterName);
    }
}
