/*
 * Describes one sample paper: its name, title, id, year, and the paths of the paper and of its
 * answer key, all held as strings. The class is Parcelable so a list of them can travel inside
 * SamplePaperSubject. The parcel order is name, paper path, answer key path, year, id, title,
 * which is not the order the fields are declared in. Only the read side and the write side need to
 * agree with each other.
 */
package com.Mivinex.india_new_jan_2019.sample_paper.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class SampleSubjectData implements Parcelable {
    private String sample_paper_name;
    private String sample_paper_title;
    private String paper_id;
    private String paper_path;
    private String answer_key_path;
    private String year;

    public String getSample_paper_title() {
        return sample_paper_title;
    }

    public void setSample_paper_title(String sample_paper_title) {
        this.sample_paper_title = sample_paper_title;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    public String getSample_paper_name() {
        return sample_paper_name;
    }

    public void setSample_paper_name(String sample_paper_name) {
        this.sample_paper_name = sample_paper_name;
    }

    public String getPaper_path() {
        return paper_path;
    }

    public void setPaper_path(String paper_path) {
        this.paper_path = paper_path;
    }

    public String getAnswer_key_path() {
        return answer_key_path;
    }

    public void setAnswer_key_path(String answer_key_path) {
        this.answer_key_path = answer_key_path;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * Android calls this when rebuilding each list element. createFromParcel hands the Parcel to
     * the private constructor.
     */
    public static final Creator<SampleSubjectData> CREATOR = new Creator<SampleSubjectData>() {
        @Override
        public SampleSubjectData createFromParcel(Parcel source) {
            return new SampleSubjectData(source);
        }

        @Override
        public SampleSubjectData[] newArray(int size) {
            return new SampleSubjectData[size];
        }
    };

    public static Creator<SampleSubjectData> getCREATOR() {
        return CREATOR;
    }

    /**
     * The reads follow writeToParcel's order, not the field order. For example, the fifth string
     * read is paper_id, because paper_id is the fifth string written.
     */
    private SampleSubjectData(Parcel data) {
        sample_paper_name = data.readString();
        paper_path = data.readString();
        answer_key_path = data.readString();
        year = data.readString();
        paper_id = data.readString();
        sample_paper_title = data.readString();
    }

    /**
     * All six fields stay null until the setters are called.
     */
    public SampleSubjectData() {

    }
    //method to specify content description
    @Override
    public int describeContents() {
        // No file descriptors are among the written values.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // This sequence defines the parcel layout, so adding a field means appending it here and
        // appending the matching read in the constructor.
        dest.writeString(sample_paper_name);
        dest.writeString(paper_path);
        dest.writeString(answer_key_path);
        dest.writeString(year);
        dest.writeString(paper_id);
        dest.writeString(sample_paper_title);
    }


}
