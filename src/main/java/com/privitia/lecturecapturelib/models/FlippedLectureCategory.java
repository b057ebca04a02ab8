/*
 * Groups FlippedLecture entries under a category id and title. The list is null until set and is
 * returned as the same reference, so edits made through the getter change this category.
 */
package com.privitia.lecturecapturelib.models;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public class FlippedLectureCategory {

    int categoryId;
    String categoryTitle;
    ArrayList<FlippedLecture> lectures;

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public ArrayList<FlippedLecture> getLectures() {
        return lectures;
    }

    public void setCategoryId( int categoryId ) {
        this.categoryId = categoryId;
    }

    public void setCategoryTitle( String categoryTitle ) {
        this.categoryTitle = categoryTitle;
    }

    public void setLectures( ArrayList<FlippedLecture> lectures ) {
        this.lectures = lectures;
    }
}
