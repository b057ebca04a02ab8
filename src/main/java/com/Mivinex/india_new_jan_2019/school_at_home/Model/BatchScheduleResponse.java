/*
 * Top-level reply holding a student's identifiers, the section, the server's date string, one
 * nested BatchSchedule and a list of YearlySchedules, with each field tied to a JSON key through
 * SerializedName. It is also Parcelable: writeToParcel flattens the eight strings, then the nested
 * schedule, then the list. The protected constructor reads them back in that same order and hands
 * the nested objects to the parceling code of BatchSchedule and YearlySchedules.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The only declared constructor takes a Parcel and is protected, so code in other packages that
 * isn't a subclass can't call it directly.
 */
public class BatchScheduleResponse implements Parcelable {

    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("student_type")
    @Expose
    private String studentType;
    @SerializedName("board_id")
    @Expose
    private String boardId;
    @SerializedName("class_id")
    @Expose
    private String classId;
    @SerializedName("school_id")
    @Expose
    private String schoolId;
    @SerializedName("section_id")
    @Expose
    private String sectionId;
    @SerializedName("section_name")
    @Expose
    private String sectionName;
    @SerializedName("server_date")
    @Expose
    private String serverDate;
    @SerializedName("batch_schedule")
    @Expose
    private BatchSchedule batchSchedule;
    /**
     * The JSON key is spelled yearly_schecules, and the payload must use that exact spelling for
     * this list to be filled; otherwise the list stays null.
     */
    @SerializedName("yearly_schecules")
    @Expose
    private List<YearlySchedules> yearlySchedulesList;

    protected BatchScheduleResponse(Parcel in) {
        userId = in.readString();
        studentType = in.readString();
        boardId = in.readString();
        classId = in.readString();
        schoolId = in.readString();
        sectionId = in.readString();
        sectionName = in.readString();
        serverDate = in.readString();
        // readParcelable needs a class loader to find the concrete class whose name
        // writeParcelable stored; a batchSchedule that was null when written comes back as null.
        batchSchedule = in.readParcelable(BatchSchedule.class.getClassLoader());
        // Pairs with writeTypedList: a list written as null is read back as null, and an empty
        // list comes back as an empty ArrayList.
        yearlySchedulesList = in.createTypedArrayList(YearlySchedules.CREATOR);
    }

    public static final Creator<BatchScheduleResponse> CREATOR = new Creator<BatchScheduleResponse>() {
        @Override
        public BatchScheduleResponse createFromParcel(Parcel in) {
            return new BatchScheduleResponse(in);
        }

        @Override
        public BatchScheduleResponse[] newArray(int size) {
            return new BatchScheduleResponse[size];
        }
    };

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStudentType() {
        return studentType;
    }

    public void setStudentType(String studentType) {
        this.studentType = studentType;
    }

    public String getBoardId() {
        return boardId;
    }

    public void setBoardId(String boardId) {
        this.boardId = boardId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getServerDate() {
        return serverDate;
    }

    public void setServerDate(String serverDate) {
        this.serverDate = serverDate;
    }

    public BatchSchedule getBatchSchedule() {
        return batchSchedule;
    }

    public void setBatchSchedule(BatchSchedule batchSchedule) {
        this.batchSchedule = batchSchedule;
    }

    public List<YearlySchedules> getYearlySchedulesList() {
        return yearlySchedulesList;
    }

    public void setYearlySchedulesList(List<YearlySchedules> yearlySchedulesList) {
        this.yearlySchedulesList = yearlySchedulesList;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(studentType);
        dest.writeString(boardId);
        dest.writeString(classId);
        dest.writeString(schoolId);
        dest.writeString(sectionId);
        dest.writeString(sectionName);
        dest.writeString(serverDate);
        // Passes the caller's flags through to the nested schedule's writeToParcel.
        dest.writeParcelable(batchSchedule, flags);
        dest.writeTypedList(yearlySchedulesList);
    }
}
