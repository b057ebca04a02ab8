/*
 * Holds one chapter's id, name, rack type id and rack type name, plus the topics under it, and
 * carries them between Android components through a Parcel. The CREATOR rebuilds an instance
 * through the Parcel constructor, so writeToParcel and that constructor must agree field for
 * field. Subjects and papers use typed lists. The topic list here goes through the generic
 * writeList and readArrayList pair instead, so each topic is written with its class name and read
 * back with the topic class's loader.
 */
package com.Mivinex.Sysavan.CreateTestWeeklytestseries.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WeeklYTestInfoChapterModel implements Parcelable {
    /**
     * Android finds this static field by name when it unmarshals the class, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<WeeklYTestInfoChapterModel> CREATOR = new Creator<WeeklYTestInfoChapterModel>() {
        @Override
        public WeeklYTestInfoChapterModel createFromParcel(Parcel in) {
            return new WeeklYTestInfoChapterModel(in);
        }

        @Override
        public WeeklYTestInfoChapterModel[] newArray(int size) {
            return new WeeklYTestInfoChapterModel[size];
        }
    };
    private String               containerId;
    private String               containerName;
    private String               rackTypeID;
    private String               rackTypeName;
    /**
     * The topics belonging to this chapter. A null list survives a round trip as null, because
     * writeList records a negative length for null and readArrayList returns null for it.
     */
    private List<WeeklYTestInfoTopicModel> list;

    public WeeklYTestInfoChapterModel() {
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them. Reordering either side
     * without the other makes fields land in the wrong slots.
     */
    protected WeeklYTestInfoChapterModel(Parcel in) {
        containerId = in.readString();
        containerName = in.readString();
        rackTypeID = in.readString();
        rackTypeName = in.readString();
        // The class loader is needed here because writeList tags each topic with its class name,
        // and readArrayList must load that class to call its CREATOR.
        list = in.readArrayList(WeeklYTestInfoTopicModel.class.getClassLoader());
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

    public List<WeeklYTestInfoTopicModel> getList() {
        return list;
    }

    public void setList(List<WeeklYTestInfoTopicModel> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        // Zero means the written content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is containerId, containerName, rackTypeID, rackTypeName, list. The Parcel
        // constructor reads in this same order.
        dest.writeString(containerId);
        dest.writeString(containerName);
        dest.writeString(rackTypeID);
        dest.writeString(rackTypeName);
        dest.writeList(list);
    }
}
