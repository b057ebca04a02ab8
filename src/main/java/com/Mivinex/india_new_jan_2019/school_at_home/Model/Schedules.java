/*
 * Describes one schedule day, with three String fields keyed day_index_month, day_index_week and
 * day_week and four int fields keyed live_class, weekly_test, worksheet and homework. Gson fills
 * it from JSON. It is Parcelable so it can be carried as an element of MonthlySchedules' list,
 * which rebuilds each entry through CREATOR.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Schedules implements Parcelable {
    @SerializedName("day_index_month")
    @Expose
    private String dayIndexMonth;
    @SerializedName("day_index_week")
    @Expose
    private String dayIndexWeek;
    @SerializedName("day_week")
    @Expose
    private String dayWeek;
    /**
     * The four int fields default to 0 when their keys are missing from the JSON, so an absent key
     * and a JSON 0 look the same.
     */
    @SerializedName("live_class")
    @Expose
    private int liveClass;
    @SerializedName("weekly_test")
    @Expose
    private int weeklyTest;
    @SerializedName("worksheet")
    @Expose
    private int worksheet;
    @SerializedName("homework")
    @Expose
    private int homework;

    /**
     * Reads three strings and then four ints in exactly writeToParcel's order; any mismatch in
     * count or type shifts every later field. The constructor is protected, so code outside the
     * package and subclasses goes through CREATOR.
     */
    protected Schedules(Parcel in) {
        dayIndexMonth = in.readString();
        dayIndexWeek = in.readString();
        dayWeek = in.readString();
        liveClass = in.readInt();
        weeklyTest = in.readInt();
        worksheet = in.readInt();
        homework = in.readInt();
    }

    public static final Creator<Schedules> CREATOR = new Creator<Schedules>() {
        @Override
        public Schedules createFromParcel(Parcel in) {
            return new Schedules(in);
        }

        @Override
        public Schedules[] newArray(int size) {
            return new Schedules[size];
        }
    };

    public String getDayIndexMonth() {
        return dayIndexMonth;
    }

    public void setDayIndexMonth(String dayIndexMonth) {
        this.dayIndexMonth = dayIndexMonth;
    }

    public String getDayIndexWeek() {
        return dayIndexWeek;
    }

    public void setDayIndexWeek(String dayIndexWeek) {
        this.dayIndexWeek = dayIndexWeek;
    }

    public String getDayWeek() {
        return dayWeek;
    }

    public void setDayWeek(String dayWeek) {
        this.dayWeek = dayWeek;
    }

    public int getLiveClass() {
        return liveClass;
    }

    public void setLiveClass(int liveClass) {
        this.liveClass = liveClass;
    }

    public int getWeeklyTest() {
        return weeklyTest;
    }

    public void setWeeklyTest(int weeklyTest) {
        this.weeklyTest = weeklyTest;
    }

    public int getWorksheet() {
        return worksheet;
    }

    public void setWorksheet(int worksheet) {
        this.worksheet = worksheet;
    }

    public int getHomework() {
        return homework;
    }

    public void setHomework(int homework) {
        this.homework = homework;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the order the Parcel constructor reads. Each int field needs writeInt here and
     * readInt there, and each String needs writeString and readString.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dayIndexMonth);
        dest.writeString(dayIndexWeek);
        dest.writeString(dayWeek);
        dest.writeInt(liveClass);
        dest.writeInt(weeklyTest);
        dest.writeInt(worksheet);
        dest.writeInt(homework);
    }
}
