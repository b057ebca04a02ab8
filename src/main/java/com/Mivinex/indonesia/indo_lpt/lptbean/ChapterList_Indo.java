/*
 * Chapter with an ID, a name and its topic list, filled by Gson from JSON and passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor handle the same
 * three values in the same order: ID, name, topics. If the orders differ, the read side casts a
 * value to the wrong type.
 */
package com.Mivinex.indonesia.indo_lpt.lptbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ChapterList_Indo implements Parcelable {

    @SerializedName("chapter_id")
    @Expose
    private int chapterId;
    @SerializedName("chapter_name")
    @Expose
    private String chapterName;
    /**
     * Starts as an empty list, so it is non-null before the Parcel constructor fills it through
     * readList.
     */
    @SerializedName("topic_details")
    @Expose
    private List<TopicList_N_IN> topicDetails = new ArrayList<>();

    public ChapterList_Indo() {
    }

    protected ChapterList_Indo(Parcel in) {
        // writeValue boxed the ID as an Integer and the cast unboxes it; int.class has no class
        // loader, and null is enough for built-in types.
        chapterId = (int) in.readValue(int.class.getClassLoader());
        chapterName = (String) in.readValue(String.class.getClassLoader());
        in.readList(topicDetails, TopicList_N_IN.class.getClassLoader());
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public List<TopicList_N_IN> getTopicDetails() {
        return topicDetails;
    }

    public void setTopicDetails(List<TopicList_N_IN> topicDetails) {
        this.topicDetails = topicDetails;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(chapterId);
        dest.writeValue(chapterName);
        dest.writeList(topicDetails);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ChapterList_Indo> CREATOR = new Parcelable.Creator<ChapterList_Indo>() {
        @Override
        public ChapterList_Indo createFromParcel(Parcel in) {
            return new ChapterList_Indo(in);
        }

        @Override
        public ChapterList_Indo[] newArray(int size) {
            return new ChapterList_Indo[size];
        }

    };
}
