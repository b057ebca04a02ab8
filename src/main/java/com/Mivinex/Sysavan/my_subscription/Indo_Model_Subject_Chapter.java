/*
 * Holds one subject and its chapter list. Gson fills it from the JSON keys named in
 * @SerializedName, and as a Parcelable it can be passed between Android components. writeToParcel
 * and the Parcel constructor move the five fields in the same fixed order, and CREATOR is what
 * Android uses to rebuild an instance from a Parcel.
 */
package com.Mivinex.Sysavan.my_subscription;

import android.os.Parcel;
import android.os.Parcelable;

import com.Mivinex.indonesia.bean.ChapterList;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Indo_Model_Subject_Chapter implements Parcelable {

public static final Creator<Indo_Model_Subject_Chapter> CREATOR = new Creator<Indo_Model_Subject_Chapter>() {
    @Override
    public Indo_Model_Subject_Chapter createFromParcel(Parcel in) {
        return new Indo_Model_Subject_Chapter(in);
    }

    @Override
    public Indo_Model_Subject_Chapter[] newArray(int size) {
        return new Indo_Model_Subject_Chapter[size];
    }
};
@SerializedName("subject_id")
@Expose
private String subjectId;
@SerializedName("subject_name")
@Expose
private String subjectName;
@SerializedName("subject_icon")
@Expose
private String subjectIcon;

public String getNo_of_chapter() {
    return no_of_chapter;
}

public void setNo_of_chapter(String no_of_chapter) {
    this.no_of_chapter = no_of_chapter;
}

/**
 * getNo_of_chapter/setNo_of_chapter and getPackageValidity/setPackageValidity both read and write
 * this one field.
 */
@SerializedName("no_of_chapter")
@Expose
private String no_of_chapter;
/**
 * Starts as an empty list so the Parcel constructor has a list for readList to append into. The
 * five-argument constructor and the setter can replace it, including with null.
 */
@SerializedName("chapter_list")
@Expose
private List<ChapterList> chapterList = new ArrayList<>();

public Indo_Model_Subject_Chapter() {
}

/**
 * Reads must follow writeToParcel's order exactly: subjectId, subjectName, subjectIcon,
 * no_of_chapter, then the list. Swapping any two would put values into the wrong fields.
 */
protected Indo_Model_Subject_Chapter(Parcel in) {
    subjectId = in.readString();
    subjectName = in.readString();
    subjectIcon = in.readString();
    no_of_chapter = in.readString();
    in.readList(chapterList, ChapterList.class.getClassLoader());
}

public Indo_Model_Subject_Chapter(String subjectId, String subjectName, String subjectIcon, String no_of_chapter, List<ChapterList> chapterList) {
    this.subjectId = subjectId;
    this.subjectName = subjectName;
    this.subjectIcon = subjectIcon;
    this.no_of_chapter = no_of_chapter;
    this.chapterList = chapterList;
}

public String getSubjectId() {
    return subjectId;
}

public void setSubjectId(String subjectId) {
    this.subjectId = subjectId;
}

public String getSubjectName() {
    return subjectName;
}

public void setSubjectName(String subjectName) {
    this.subjectName = subjectName;
}

public String getSubjectIcon() {
    return subjectIcon;
}

public void setSubjectIcon(String subjectIcon) {
    this.subjectIcon = subjectIcon;
}

public String getPackageValidity() {
    return no_of_chapter;
}

public void setPackageValidity(String no_of_chapter) {
    this.no_of_chapter = no_of_chapter;
}

public List<ChapterList> getChapterList() {
    return chapterList;
}

public void setChapterList(List<ChapterList> chapterList) {
    this.chapterList = chapterList;
}

@Override
public int describeContents() {
    // Zero because no field holds a file descriptor.
    return 0;
}

@Override
public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(subjectId);
    parcel.writeString(subjectName);
    parcel.writeString(subjectIcon);
    parcel.writeString(no_of_chapter);
    parcel.writeList(chapterList);
}
}
