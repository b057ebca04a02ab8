/*
 * Holds a test id, a paper id and a list of Category objects. Gson fills it from the annotated
 * keys, or it is rebuilt from an Android Parcel through CREATOR. The Parcel constructor and
 * writeToParcel must handle the three fields in the same order: two strings, then the typed list.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SchoolAnsDetailModel implements Parcelable {


    @SerializedName("test_id")
    @Expose
    private String testId;
    @SerializedName("paper_id")
    @Expose
    private String paperId;
    @SerializedName("categories")
    @Expose
    private List<Category> categories;

    protected SchoolAnsDetailModel(Parcel in) {
        testId = in.readString();
        paperId = in.readString();
        // Reading with Category.CREATOR pairs with writeTypedList below. A null list written out
        // reads back as null, and a present list comes back as a new ArrayList.
        categories = in.createTypedArrayList(Category.CREATOR);
    }

    public static final Creator<SchoolAnsDetailModel> CREATOR = new Creator<SchoolAnsDetailModel>() {
        @Override
        public SchoolAnsDetailModel createFromParcel(Parcel in) {
            return new SchoolAnsDetailModel(in);
        }

        @Override
        public SchoolAnsDetailModel[] newArray(int size) {
            return new SchoolAnsDetailModel[size];
        }
    };

    public String getTestId() {
        return testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(testId);
        dest.writeString(paperId);
        // Each Category in the list writes itself through its own writeToParcel.
        dest.writeTypedList(categories);
    }
}
