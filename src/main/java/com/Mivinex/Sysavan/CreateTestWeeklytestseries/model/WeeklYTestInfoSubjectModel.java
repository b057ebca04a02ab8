/*
 * Represents one subject of a paper: its id, name, rack type id, rack type name and a subjectOrder
 * value, plus the chapters under it. Its parcel layout is the chapter layout with subjectOrder
 * added after the four shared strings, followed by a typed chapter list. Reading a subject
 * rebuilds its chapters, and each chapter in turn rebuilds its topics, so one call restores the
 * whole subject subtree.
 */
package com.Mivinex.Sysavan.CreateTestWeeklytestseries.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WeeklYTestInfoSubjectModel implements Parcelable {
    public static final Creator<WeeklYTestInfoSubjectModel> CREATOR = new Creator<WeeklYTestInfoSubjectModel>() {
        @Override
        public WeeklYTestInfoSubjectModel createFromParcel(Parcel in) {
            return new WeeklYTestInfoSubjectModel(in);
        }

        @Override
        public WeeklYTestInfoSubjectModel[] newArray(int size) {
            return new WeeklYTestInfoSubjectModel[size];
        }
    };
    private String containerId;
    private String containerName;
    private String rackTypeID;
    private String rackTypeName;
    /**
     * subjectOrder is stored as a string. Nothing in this class compares or sorts by it.
     */
    private String subjectOrder;
    private List<WeeklYTestInfoChapterModel> list;

    public WeeklYTestInfoSubjectModel() {
    }

    /**
     * Reads the same order writeToParcel writes: four shared strings, then subjectOrder, then
     * chapters.
     */
    protected WeeklYTestInfoSubjectModel(Parcel in) {
        containerId = in.readString();
        containerName = in.readString();
        rackTypeID = in.readString();
        rackTypeName = in.readString();
        subjectOrder = in.readString();
        // Each chapter is built through its own CREATOR, whose Parcel constructor then reads that
        // chapter's topic list from the same parcel position.
        list = in.createTypedArrayList(WeeklYTestInfoChapterModel.CREATOR);
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public String getContainerName() {
        return containerName;
    }

    public void setContainerName(String containerName) {
        this.containerName = containerName;
    }

    public String getRackTypeID() {
        return rackTypeID;
    }

    public void setRackTypeID(String rackTypeID) {
        this.rackTypeID = rackTypeID;
    }

    public String getRackTypeName() {
        return rackTypeName;
    }

    public void setRackTypeName(String rackTypeName) {
        this.rackTypeName = rackTypeName;
    }

    public String getSubjectOrder() {
        return subjectOrder;
    }

    public void setSubjectOrder(String subjectOrder) {
        this.subjectOrder = subjectOrder;
    }

    public List<WeeklYTestInfoChapterModel> getList() {
        return list;
    }

    public void setList(List<WeeklYTestInfoChapterModel> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(containerId);
        dest.writeString(containerName);
        dest.writeString(rackTypeID);
        dest.writeString(rackTypeName);
        dest.writeString(subjectOrder);
        // The chapter list must stay the last write, to match the constructor, which reads it
        // last.
        dest.writeTypedList(list);
    }
}
