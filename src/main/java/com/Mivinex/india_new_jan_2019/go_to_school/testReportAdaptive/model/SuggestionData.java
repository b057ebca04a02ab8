/*
 * Carries one suggested chapter or topic: its subject, chapter and topic ids and names, a
 * thumbnail value and its content items. Gson fills it from the JSON keys in the SerializedName
 * annotations, and it is passed between Android components as a Parcelable. A Parcel holds values
 * by position with no keys, so the Parcel constructor and writeToParcel must handle the fields in
 * exactly the same order. A new field must be added at the same position in both.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SuggestionData implements Parcelable {

    @SerializedName("subject_id")
    private String subject_id;

    @SerializedName("subject_name")
    private String subject_name;
    @SerializedName("chapter_id")
    private String chapterId;
    @SerializedName("chapter_name")
    private String chapterName;
    @SerializedName("topic_id")
    private String topicId;
    @SerializedName("topic_name")
    private String topicName;

    @SerializedName("chapter_topic_thumb")
    private String chapterTopicThumb;
    /**
     * Stays null when the JSON has no content_data key. Because the list is written with
     * Parcel.writeList, each element must be a type that writeList can write.
     */
    @SerializedName("content_data")
    private ArrayList<ContentData> contentDataList;

    public SuggestionData() {
    }

    /**
     * Reads the seven strings in the order writeToParcel wrote them, then the list. The
     * ContentData class loader is passed so that readArrayList can rebuild the ContentData
     * elements.
     */
    protected SuggestionData(Parcel in) {
        subject_id = in.readString();
        subject_name = in.readString();
        chapterId = in.readString();
        chapterName = in.readString();
        topicId = in.readString();
        topicName = in.readString();
        chapterTopicThumb = in.readString();
        contentDataList=in.readArrayList(ContentData.class.getClassLoader());
    }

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

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topic_id) {
        this.topicId = topic_id;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topic_name) {
        this.topicName = topic_name;
    }

    public String getChapterTopicThumb() {
        return chapterTopicThumb;
    }

    public void setChapterTopicThumb(String chapterTopicThumb) {
        this.chapterTopicThumb = chapterTopicThumb;
    }

    public ArrayList<ContentData> getContentDataList() {
        return contentDataList;
    }

    public void setContentDataList(ArrayList<ContentData> contentDataList) {
        this.contentDataList = contentDataList;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }


    /**
     * Parcelable requires this static CREATOR field. createFromParcel delegates to the Parcel
     * constructor, so the read order is kept in one place.
     */
    public static final Creator<SuggestionData> CREATOR = new Creator<SuggestionData>() {
        @Override
        public SuggestionData createFromParcel(Parcel in) {
            return new SuggestionData(in);
        }

        @Override
        public SuggestionData[] newArray(int size) {
            return new SuggestionData[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero tells the platform that no field holds a special object such as a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subject_id);
        dest.writeString(subject_name);
        dest.writeString(chapterId);
        dest.writeString(chapterName);
        dest.writeString(topicId);
        dest.writeString(topicName);
        dest.writeString(chapterTopicThumb);
        // Written last to match the read at the end of the Parcel constructor. A null list is
        // written as a null marker and read back as null.
        dest.writeList(contentDataList);
    }
}
