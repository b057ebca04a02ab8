/*
 * Describes one content item under a chapter: container, service, chapter, subject and board
 * identifiers, a URL and file type, names, an integer access status and a feedback status, plus a
 * list of Model_Content_data. It implements Parcelable so it can be placed in Android Intents or
 * Bundles. writeToParcel writes twelve strings, then one int, then one more string, and the Parcel
 * constructor reads them back in the same order, reached through CREATOR. All string fields start
 * as "" and the list starts empty.
 */
package com.Mivinex.Sysavan.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ModelChieldSubData implements Parcelable {

    String containerId = "" ;
    String serviceType = "" ;
    String serviceId = "" ;
    String serviceName = "" ;
    String chapter_name = "" ;
    String subject_id = "" ;
    String board_id = "" ;
    String chapter_id = "" ;
    String url_ = "" ;
    String file_type = "" ;
    String subject_name = "";
    String content_id = "";
    String title = "";
    /**
     * An int rather than a string, so it is parcelled with writeInt and readInt; it defaults to 0.
     */
    int access_status = 0;
    String content_feedback_status = "";

    public ArrayList<Model_Content_data> getModel_content_data() {
        return model_content_data;
    }

    public void setModel_content_data(ArrayList<Model_Content_data> model_content_data) {
        this.model_content_data = model_content_data;
    }

    /**
     * Initialised here, so getModel_content_data does not return null unless a caller passes null
     * to the setter.
     */
    private ArrayList<Model_Content_data> model_content_data = new ArrayList<>();

    public ModelChieldSubData(){
        super();
    }

    /**
     * Reads must mirror writeToParcel exactly. Parcel values carry no names, so adding, removing
     * or reordering a field on one side only shifts every later value into the wrong field, or
     * makes readInt consume string data.
     */
    protected ModelChieldSubData(Parcel in) {
        containerId = in.readString();
        serviceType = in.readString();
        serviceId = in.readString();
        serviceName = in.readString();
        chapter_name = in.readString();
        subject_id = in.readString();
        board_id = in.readString();
        chapter_id = in.readString();
        url_ = in.readString();
        file_type = in.readString();
        subject_name = in.readString();
        content_id = in.readString();
        // The int sits between content_id and content_feedback_status, matching its position in
        // writeToParcel; moving it on one side only misaligns the final string.
        access_status = in.readInt();
        content_feedback_status = in.readString();
    }

    public int getAccess_status() {
        return access_status;
    }

    public void setAccess_status(int access_status) {
        this.access_status = access_status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Android requires a static field named CREATOR to unparcel this type. createFromParcel
     * delegates to the Parcel constructor, and newArray supplies typed arrays for parcelled arrays
     * and lists.
     */
    public static final Creator<ModelChieldSubData> CREATOR = new Creator<ModelChieldSubData>() {
        @Override
        public ModelChieldSubData createFromParcel(Parcel in) {
            return new ModelChieldSubData(in);
        }

        @Override
        public ModelChieldSubData[] newArray(int size) {
            return new ModelChieldSubData[size];
        }
    };

    /**
     * Returns the same shared CREATOR instance for code that prefers a getter.
     */
    public static Creator<ModelChieldSubData> getCREATOR() {
        return CREATOR;
    }

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public String getContent_feedback_status() {
        return content_feedback_status;
    }

    public void setContent_feedback_status(String content_feedback_status) {
        this.content_feedback_status = content_feedback_status;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getBoard_id() {
        return board_id;
    }

    public void setBoard_id(String board_id) {
        this.board_id = board_id;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getUrl_() {
        return url_;
    }

    public void setUrl_(String url_) {
        this.url_ = url_;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    /**
     * Zero means the parcel carries no file descriptors, which holds because only strings and an
     * int are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored and each value is written unconditionally, so a null string set through a
     * setter is written as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(containerId);
        dest.writeString(serviceType);
        dest.writeString(serviceId);
        dest.writeString(serviceName);
        dest.writeString(chapter_name);
        dest.writeString(subject_id);
        dest.writeString(board_id);
        dest.writeString(chapter_id);
        dest.writeString(url_);
        dest.writeString(file_type);
        dest.writeString(subject_name);
        dest.writeString(content_id);
        dest.writeInt(access_status);
        dest.writeString(content_feedback_status);
    }
}
