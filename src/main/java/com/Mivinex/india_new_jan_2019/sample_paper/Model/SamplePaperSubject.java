/*
 * Models a sample-paper response: status, response code, message, the class and subject
 * identifiers, the list of papers for that subject, and the list of subjects that can be picked.
 * It is Parcelable. writeToParcel writes seven strings and then two lists. The private constructor
 * reads them in the same order. Each list element is itself Parcelable, and for such elements
 * writeList records the element's class name. Reading a list therefore needs a class loader that
 * can load SampleSubjectData or SampleAvailableSubject.
 */
package com.Mivinex.india_new_jan_2019.sample_paper.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SamplePaperSubject implements Parcelable {
    private String status;
    private String response_code;
    private String message;
    private String class_id;
    private String class_name;
    private String subject_id;
    private String subject_name;
    /**
     * Papers belonging to the subject named by subject_id and subject_name.
     */
    private ArrayList<SampleSubjectData> subject_data;
    /**
     * Subjects offered alongside the current one, for example for switching subjects.
     */
    private ArrayList<SampleAvailableSubject> available_subjects;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getResponse_code() {
        return response_code;
    }

    public void setResponse_code(String response_code) {
        this.response_code = response_code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public ArrayList<SampleSubjectData> getSubject_data() {
        return subject_data;
    }

    public void setSubject_data(ArrayList<SampleSubjectData> subject_data) {
        this.subject_data = subject_data;
    }

    public ArrayList<SampleAvailableSubject> getAvailable_subjects() {
        return available_subjects;
    }

    public void setAvailable_subjects(ArrayList<SampleAvailableSubject> available_subjects) {
        this.available_subjects = available_subjects;
    }


    /**
     * Found by Android through reflection when unparcelling. Both methods simply build instances
     * or arrays of the requested size.
     */
    public static final Creator<SamplePaperSubject> CREATOR = new Creator<SamplePaperSubject>() {
        @Override
        public SamplePaperSubject createFromParcel(Parcel source) {
            return new SamplePaperSubject(source);
        }

        @Override
        public SamplePaperSubject[] newArray(int size) {
            return new SamplePaperSubject[size];
        }
    };

    public static Creator<SamplePaperSubject> getCREATOR() {
        return CREATOR;
    }

    /**
     * Mirrors writeToParcel: the seven strings are read first and the two lists last. Any change
     * to the order must be made on both sides.
     */
    private SamplePaperSubject(Parcel data) {
        status = data.readString();
        response_code = data.readString();
        message = data.readString();
        class_id = data.readString();
        class_name = data.readString();
        subject_id = data.readString();
        subject_name = data.readString();
        // the app's class loader is needed to find the list items' Parcelable classes
        subject_data = data.readArrayList(SampleSubjectData.class.getClassLoader());
        // Uses the same class-loader reasoning as the line above, applied to the available-subject
        // items.
        available_subjects = data.readArrayList(SampleAvailableSubject.class.getClassLoader());

    }

    /**
     * Leaves every field, including both lists, null until the setters fill them.
     */
    public SamplePaperSubject() {

    }

    //method to specify content description
    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(status);
        dest.writeString(response_code);
        dest.writeString(message);
        dest.writeString(class_id);
        dest.writeString(class_name);
        dest.writeString(subject_id);
        dest.writeString(subject_name);
        // When the list field is null, writeList marks it as null and readArrayList later returns
        // null. A missing list therefore stays null rather than becoming empty.
        dest.writeList(subject_data);
        // Must stay the last write, because the constructor reads available_subjects after
        // subject_data.
        dest.writeList(available_subjects);

    }
}
