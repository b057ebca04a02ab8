/*
 * Leaf of the weekly test parcel tree: a topic identified by id, name, rack type id and rack type
 * name, with no child list. It reaches a parcel through the chapter's writeList, which tags it
 * with its class name before calling writeToParcel.
 */
package com.Mivinex.Sysavan.CreateTestWeeklytestseries.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WeeklYTestInfoTopicModel implements Parcelable {
    public static final Creator<WeeklYTestInfoTopicModel> CREATOR = new Creator<WeeklYTestInfoTopicModel>() {
        @Override
        public WeeklYTestInfoTopicModel createFromParcel(Parcel in) {
            return new WeeklYTestInfoTopicModel(in);
        }

        @Override
        public WeeklYTestInfoTopicModel[] newArray(int size) {
            return new WeeklYTestInfoTopicModel[size];
        }
    };
    private String containerId;
    private String containerName;
    private String rackTypeID;
    private String rackTypeName;

    /**
     * Reads the four strings in exactly the order writeToParcel writes them.
     */
    protected WeeklYTestInfoTopicModel(Parcel in) {
        containerId = in.readString();
        containerName = in.readString();
        rackTypeID = in.readString();
        rackTypeName = in.readString();
    }

    /**
     * Leaves every field null. writeString accepts null, and readString returns null for it, so an
     * empty topic round-trips unchanged.
     */
    public WeeklYTestInfoTopicModel() {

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(containerId);
        dest.writeString(containerName);
        dest.writeString(rackTypeID);
        // A topic has no children, so its parcel ends after these four strings.
        dest.writeString(rackTypeName);
    }
}
