/*
 * Gson model for one subject offered in a package: its id, name, icon, price, price unit, validity
 * and the chapters it covers. It is Parcelable so it can be passed between Android components. The
 * Parcel constructor and writeToParcel must handle the six strings and then the chapter list in
 * the same order. Each chapter element is itself a ChapterList Parcelable, which is written and
 * read inside the list.
 */
package com.Mivinex.indonesia.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class PackageSubjectOption implements Parcelable {

    @SerializedName("subject_id")
    @Expose
    private String subjectId;
    @SerializedName("subject_name")
    @Expose
    private String subjectName;
    @SerializedName("subject_icon")
    @Expose
    private String subjectIcon;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("price_unit")
    @Expose
    private String priceUnit;
    @SerializedName("package_validity")
    @Expose
    private String packageValidity;
    /**
     * Starts as an empty list because the Parcel constructor calls readList, which appends into an
     * existing list. Field initializers run before the constructor body, so the list exists by
     * then. Gson or setChapterList can replace it with another list.
     */
    @SerializedName("chapter_list")
    @Expose
    private List<ChapterList> chapterList = new ArrayList<>();

    /**
     * Protected, so outside code builds instances through CREATOR, Gson or a subclass. The reads
     * follow the field order in writeToParcel exactly; inserting a field on only one side shifts
     * every later value.
     */
    protected PackageSubjectOption(Parcel in) {
        subjectId = in.readString();
        subjectName = in.readString();
        subjectIcon = in.readString();
        price = in.readString();
        priceUnit = in.readString();
        packageValidity = in.readString();
        // Uses ChapterList's class loader so that each element can be rebuilt through
        // ChapterList.CREATOR. Elements are added to the list created by the field initializer.
        in.readList(chapterList, ChapterList.class.getClassLoader());
    }

    /**
     * Required static factory for Parcelable. newArray only allocates an array of null slots of
     * the requested size.
     */
    public static final Creator<PackageSubjectOption> CREATOR = new Creator<PackageSubjectOption>() {
        @Override
        public PackageSubjectOption createFromParcel(Parcel in) {
            return new PackageSubjectOption(in);
        }

        @Override
        public PackageSubjectOption[] newArray(int size) {
            return new PackageSubjectOption[size];
        }
    };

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getPackageValidity() {
        return packageValidity;
    }

    public void setPackageValidity(String packageValidity) {
        this.packageValidity = packageValidity;
    }

    public List<ChapterList> getChapterList() {
        return chapterList;
    }

    /**
     * Replaces the list reference rather than copying it, so later changes the caller makes to the
     * passed list show up here.
     */
    public void setChapterList(List<ChapterList> chapterList) {
        this.chapterList = chapterList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subjectId);
        dest.writeString(subjectName);
        dest.writeString(subjectIcon);
        dest.writeString(price);
        dest.writeString(priceUnit);
        dest.writeString(packageValidity);
        // The list goes last and has to stay last to match the constructor. writeList writes each
        // ChapterList element through its own writeToParcel.
        dest.writeList(chapterList);
    }
}
