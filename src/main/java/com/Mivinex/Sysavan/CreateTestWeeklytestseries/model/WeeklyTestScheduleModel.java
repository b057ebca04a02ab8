/*
 * Top-level wrapper that holds the list of test papers for a schedule and parcels the entire paper
 * → subject → chapter → topic tree as a single typed list. Writing one instance writes every
 * nested level in turn.
 */
package com.Mivinex.Sysavan.CreateTestWeeklytestseries.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WeeklyTestScheduleModel implements Parcelable {
    public static final Creator<WeeklyTestScheduleModel> CREATOR = new Creator<WeeklyTestScheduleModel>() {
        @Override
        public WeeklyTestScheduleModel createFromParcel(Parcel in) {
            return new WeeklyTestScheduleModel(in);
        }

        @Override
        public WeeklyTestScheduleModel[] newArray(int size) {
            return new WeeklyTestScheduleModel[size];
        }
    };
    private List<WeeklYTestInfoModel> weeklYTestInfoModelList;

    public WeeklyTestScheduleModel() {
    }

    protected WeeklyTestScheduleModel(Parcel in) {
        // Rebuilds each paper through its CREATOR. A null list written by writeTypedList comes
        // back as null.
        weeklYTestInfoModelList = in.createTypedArrayList(WeeklYTestInfoModel.CREATOR);
    }

    public List<WeeklYTestInfoModel> getWeeklYTestInfoModelList() {
        return weeklYTestInfoModelList;
    }

    public void setWeeklYTestInfoModelList(List<WeeklYTestInfoModel> weeklYTestInfoModelList) {
        this.weeklYTestInfoModelList = weeklYTestInfoModelList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is the only field, so the parcel holds nothing else at this level.
        dest.writeTypedList(weeklYTestInfoModelList);
    }
}
