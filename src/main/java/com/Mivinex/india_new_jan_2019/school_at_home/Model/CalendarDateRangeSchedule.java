/*
 * Gson-mapped entry for one schedule date that groups that day's live classes, weekly tests,
 * worksheets and homework into four lists. It implements neither Serializable nor Parcelable, so
 * it is built only from JSON or through setters and can't be put directly into an Intent extra.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CalendarDateRangeSchedule {

    /**
     * The date is kept as the raw string from the payload.
     */
    @SerializedName("schedule_date")
    @Expose
    private String scheduleDate;
    /**
     * The four lists start null. A key missing from the JSON leaves its list null, while an empty
     * JSON array yields an empty list, so callers must handle both cases.
     */
    @SerializedName("live_class_data")
    @Expose
    private List<LiveClassData> liveClassData = null;
    @SerializedName("weekly_test_data")
    @Expose
    private List<WeeklyTestData> weeklyTestData = null;
    @SerializedName("work_sheet_data")
    @Expose
    private List<WorkSheetData> workSheetData = null;
    @SerializedName("homework_data")
    @Expose
    private List<HomeworkData> homeworkData = null;

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public List<LiveClassData> getLiveClassData() {
        return liveClassData;
    }

    public void setLiveClassData(List<LiveClassData> liveClassData) {
        this.liveClassData = liveClassData;
    }

    public List<WeeklyTestData> getWeeklyTestData() {
        return weeklyTestData;
    }

    public void setWeeklyTestData(List<WeeklyTestData> weeklyTestData) {
        this.weeklyTestData = weeklyTestData;
    }

    public List<WorkSheetData> getWorkSheetData() {
        return workSheetData;
    }

    public void setWorkSheetData(List<WorkSheetData> workSheetData) {
        this.workSheetData = workSheetData;
    }

    public List<HomeworkData> getHomeworkData() {
        return homeworkData;
    }

    public void setHomeworkData(List<HomeworkData> homeworkData) {
        this.homeworkData = homeworkData;
    }

}
