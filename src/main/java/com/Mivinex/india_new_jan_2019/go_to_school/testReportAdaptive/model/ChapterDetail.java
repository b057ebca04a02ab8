package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The topic a report question belongs to ("topic_detail"), carried along with the question when it
 * is parcelled. Nothing reads its fields.
 */
public class ChapterDetail implements Parcelable {

    public ChapterDetail() {
    }

    protected ChapterDetail(Parcel in) {
    }

    public static final Creator<ChapterDetail> CREATOR = new Creator<ChapterDetail>() {
        @Override
        public ChapterDetail createFromParcel(Parcel in) {
            return new ChapterDetail(in);
        }

        @Override
        public ChapterDetail[] newArray(int size) {
            return new ChapterDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
