/*
 * A content item made of an id, title, type, thumbnail and file path. Gson fills it from JSON
 * through @SerializedName, and it implements Parcelable so Android can pass it between components.
 * writeToParcel writes the five strings in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. A Parcel keeps values by position, not by
 * name, so the two sequences must stay in step.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class ContentData implements Parcelable {

    /**
     * The JSON key "lecture_id" is stored as contentId.
     */
    @SerializedName("lecture_id")
    private String contentId;

    @SerializedName("content_title")
    private String contentTitle;

    @SerializedName("content_type")
    private String contentType;

    @SerializedName("content_thumb")
    private String contentThumb;

    @SerializedName("file_path")
    private String filePath;

    public ContentData(String contentId, String contentTitle, String contentType, String contentThumb, String filePath) {
        this.contentId = contentId;
        this.contentTitle = contentTitle;
        this.contentType = contentType;
        this.contentThumb = contentThumb;
        this.filePath = filePath;
    }

    /**
     * The reads must follow writeToParcel's order exactly. If two lines were swapped, the values
     * would be exchanged without any error; for example, the title would end up in contentType.
     * Null strings survive the trip because writeString and readString accept null.
     */
    protected ContentData(Parcel in) {
        contentId = in.readString();
        contentTitle = in.readString();
        contentType = in.readString();
        contentThumb = in.readString();
        filePath = in.readString();
    }

    /**
     * Android finds this field by reflection when it unparcels the object, so it must stay public,
     * static, final and named CREATOR. newArray lets Android build arrays of this type.
     */
    public static final Creator<ContentData> CREATOR = new Creator<ContentData>() {
        @Override
        public ContentData createFromParcel(Parcel in) {
            return new ContentData(in);
        }

        @Override
        public ContentData[] newArray(int size) {
            return new ContentData[size];
        }
    };

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentThumb() {
        return contentThumb;
    }

    public void setContentThumb(String contentThumb) {
        this.contentThumb = contentThumb;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(contentId);
        dest.writeString(contentTitle);
        dest.writeString(contentType);
        dest.writeString(contentThumb);
        dest.writeString(filePath);
    }
}
