/*
 * Holds one subject of a package: its numeric id, thumbnail, name and a list of chapters. Gson
 * fills it from JSON. It is Parcelable so that PackageDetails can write and read a list of these
 * through writeList and readList. The Parcel constructor reads id, thumbnail, name and chapters in
 * the same order writeToParcel writes them.
 */
package com.Mivinex.indonesia.indo_lpt.lptbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is used for fetching Subject details.
 */
public class SubjectDetail implements Parcelable {
    public static final Creator<SubjectDetail> CREATOR = new Creator<SubjectDetail>() {
        @Override
        public SubjectDetail createFromParcel(Parcel in) {
            return new SubjectDetail(in);
        }

        @Override
        public SubjectDetail[] newArray(int size) {
            return new SubjectDetail[size];
        }
    };
    /**
     * Starts empty so that readList in the Parcel constructor has a list to append into, and so
     * that the getter returns an empty list until the field is replaced.
     */
    @Expose
    @SerializedName("chapter_list")
    private List<ChapterList_Indo> chapterList = new ArrayList<>();
    @Expose
    @SerializedName("subject_id")
    private int subjectId;
    @Expose
    @SerializedName("subject_Thumbnail")
    private String subjectThumbnail;
    @Expose
    @SerializedName("subject_name")
    private String subjectName;

    public SubjectDetail() {
    }

    protected SubjectDetail(Parcel in) {
        // writeToParcel boxes the int subjectId into an Integer through writeValue, so readValue
        // returns an Integer here and the cast unboxes it. A primitive is never written as null,
        // so the unboxing always has a value.
        subjectId = (Integer) in.readValue(int.class.getClassLoader());
        subjectThumbnail = (String) in.readValue(String.class.getClassLoader());
        subjectName = (String) in.readValue(String.class.getClassLoader());
        // The ChapterList_Indo class loader lets readList resolve each element written by
        // writeList.
        in.readList(chapterList, ChapterList_Indo.class.getClassLoader());
    }

    /**
     * @return The subjectId
     */
    public int getSubjectId() {
        return subjectId;
    }

    /**
     * @param subjectId The subject_id
     */
    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    /**
     * @return The subjectThumbnail
     */
    public String getSubjectThumbnail() {
        return subjectThumbnail;
    }

    /**
     * @param subjectThumbnail The subject_Thumbnail
     */
    public void setSubjectThumbnail(String subjectThumbnail) {
        this.subjectThumbnail = subjectThumbnail;
    }

    /**
     * @return The subjectName
     */
    public String getSubjectName() {
        return subjectName;
    }

    /**
     * @param subjectName The subject_name
     */
    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * @return The chapterList
     */
    public List<ChapterList_Indo> getChapterList() {
        return chapterList;
    }

    /**
     * @param chapterList The chapter_list
     */
    public void setChapterList(List<ChapterList_Indo> chapterList) {
        this.chapterList = chapterList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(subjectId);
        dest.writeValue(subjectThumbnail);
        dest.writeValue(subjectName);
        dest.writeList(chapterList);
    }
}
