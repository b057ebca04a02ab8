/*
 * Describes one test paper by its id, name, start time, end time and duration, all kept as
 * strings, together with the subjects it covers, and parcels the whole subtree. It is the middle
 * layer of the parcel tree. WeeklyTestScheduleModel holds a list of these, and each one holds
 * WeeklYTestInfoSubjectModel entries, which hold chapters, which hold topics. Writing and reading
 * follow one fixed order: the five strings first, then the typed subject list. Changing that order
 * on one side only corrupts every field after the change.
 */
package com.Mivinex.Sysavan.CreateTestWeeklytestseries.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WeeklYTestInfoModel implements Parcelable {
    public static final Creator<WeeklYTestInfoModel> CREATOR = new Creator<WeeklYTestInfoModel>() {
        @Override
        public WeeklYTestInfoModel createFromParcel(Parcel in) {
            return new WeeklYTestInfoModel(in);
        }

        @Override
        public WeeklYTestInfoModel[] newArray(int size) {
            return new WeeklYTestInfoModel[size];
        }
    };
    private String                         paperId;
    private String                         paperName;
    /**
     * The start time, end time and duration are kept as raw strings and never parsed here. Their
     * format is whatever the setter or the parcel supplied.
     */
    private String                         paper_start_time;
    private String                         paper_end_time;
    private String                         paper_duration;
    private List<WeeklYTestInfoSubjectModel> list;

    public WeeklYTestInfoModel() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them. The subject list must stay
     * last.
     */
    protected WeeklYTestInfoModel(Parcel in) {
        paperId = in.readString();
        paperName = in.readString();
        paper_start_time = in.readString();
        paper_end_time = in.readString();
        paper_duration = in.readString();
        // createTypedArrayList calls the subject CREATOR directly, so no class names are read from
        // the parcel. A list written as null by writeTypedList comes back as null, not as an empty
        // list.
        list = in.createTypedArrayList(WeeklYTestInfoSubjectModel.CREATOR);
    }

    public List<WeeklYTestInfoSubjectModel> getList() {
        return list;
    }

    public void setList(List<WeeklYTestInfoSubjectModel> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paperId);
        dest.writeString(paperName);
        dest.writeString(paper_start_time);
        dest.writeString(paper_end_time);
        dest.writeString(paper_duration);
        // writeTypedList writes each subject without its class name. The reading side must
        // therefore already know the element type, which the constructor supplies through the
        // subject CREATOR.
        dest.writeTypedList(list);
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public String getPaper_start_time() {
        return paper_start_time;
    }

    public void setPaper_start_time(String paper_start_time) {
        this.paper_start_time = paper_start_time;
    }

    public String getPaper_end_time() {
        return paper_end_time;
    }

    public void setPaper_end_time(String paper_end_time) {
        this.paper_end_time = paper_end_time;
    }

    public String getPaper_duration() {
        return paper_duration;
    }

    public void setPaper_duration(String paper_duration) {
        this.paper_duration = paper_duration;
    }
}
