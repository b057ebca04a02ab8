/*
 * Gson model for one package as the server sends it, with each field mapped through
 * @SerializedName. It holds the package's name, dates and day count as raw strings, plus the list
 * of subject options that belong to the package. It does no parsing or validation. Unlike the
 * other beans it is not Parcelable, so it cannot be put into an Intent as it stands.
 */
package com.Mivinex.indonesia.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class Package {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("package_name")
    @Expose
    private String packageName;
    @SerializedName("subject_added")
    @Expose
    private String subjectAdded;
    /**
     * Kept as the raw string from the JSON. Nothing here converts it to a date, so any comparison
     * is up to callers.
     */
    @SerializedName("valid_till")
    @Expose
    private String validTill;
    @SerializedName("valid_date")
    @Expose
    private String validDate;
    /**
     * A string, not a number. Callers must parse it themselves before doing arithmetic.
     */
    @SerializedName("days")
    @Expose
    private String days;
    /**
     * Stays null unless the JSON carries the package_subject_options key, so callers should check
     * for null before iterating.
     */
    @SerializedName("package_subject_options")
    @Expose
    private List<PackageSubjectOption> packageSubjectOptions = null;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getSubjectAdded() {
        return subjectAdded;
    }

    public void setSubjectAdded(String subjectAdded) {
        this.subjectAdded = subjectAdded;
    }

    public String getValidTill() {
        return validTill;
    }

    public void setValidTill(String validTill) {
        this.validTill = validTill;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public List<PackageSubjectOption> getPackageSubjectOptions() {
        return packageSubjectOptions;
    }

    public void setPackageSubjectOptions(List<PackageSubjectOption> packageSubjectOptions) {
        this.packageSubjectOptions = packageSubjectOptions;
    }

}
