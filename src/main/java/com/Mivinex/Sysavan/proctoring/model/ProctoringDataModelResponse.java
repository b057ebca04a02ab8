/*
 * Carries the whole state of one proctored paper attempt between components. That state covers
 * paper timing and identity, student and teacher ids, the launch mode, the remaining timer, the
 * TestEngineModel and two instruction lists. It implements Parcelable: writeToParcel and the
 * Parcel constructor each handle all 25 fields, in one fixed and matching order. CREATOR rebuilds
 * instances through that constructor. Apart from that, the class is getters and setters over the
 * fields.
 */
package com.Mivinex.Sysavan.proctoring.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvirix.interfaces.TestEngineMode;
import com.torvirix.models.TestEngineModel;

import java.util.ArrayList;

public class ProctoringDataModelResponse implements  Parcelable {

    /**
     * Times are kept as Strings here. Any parsing is left to the callers.
     */
    private String paperEndTime;
    private String teacherId;
    private String subjectName;
    private String subjectId;
    private String isProctoring;
    private String paperName;
    /**
     * Durations, ids and flags below are primitives, so an unset value reads as 0 and not as null.
     */
    private int paperDurationTime;
    private String paperStartTime;
    private String studenType;
    private String studentId;
    private String assignAutoId;
    private String isSubjectiveType;
    private String isQuestionTimeBound;
    private String currentTime;
    private int attemptStatusId;
    private int paperId;
    private int checkShowTotalTime;
    /**
     * Parcelled by enum name and restored with valueOf. It must be set before writeToParcel,
     * because name() is called on it.
     */
    private TestEngineMode lunchMode;
    /**
     * A long, and so written with writeLong. Reading it with any other Parcel method would shift
     * every field after it.
     */
    private long remainingTimer;
    private int position;
    private TestEngineModel testEngineModel;
    /**
     * Both lists are written with writeList and read back with readArrayList(null). They hold
     * Strings, which need no custom class loader.
     */
    private ArrayList<String> instructionList;
    private ArrayList<String> proctoringInstructionList;
    private String studentName;
    /**
     * Parcelled as a long near the end of the sequence, between checkShowTotalTime and paperId.
     */
    private long durationOfRequest;

    public long getDurationOfRequest() {
        return durationOfRequest;
    }

    public void setDurationOfRequest(long durationOfRequest) {
        this.durationOfRequest = durationOfRequest;
    }

    public int getCheckShowTotalTime() {
        return checkShowTotalTime;
    }

    public void setCheckShowTotalTime(int checkShowTotalTime) {
        this.checkShowTotalTime = checkShowTotalTime;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getIsProctoring() {
        return isProctoring;
    }

    public void setIsProctoring(String isProctoring) {
        this.isProctoring = isProctoring;
    }

    /**
     * No-argument constructor for building an instance field by field with the setters.
     */
    public ProctoringDataModelResponse(){

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field in only one of the two methods would make every later value read from the wrong
     * slot.
     */
    protected ProctoringDataModelResponse(Parcel in) {
        paperEndTime = in.readString();
        paperName = in.readString();
        paperStartTime = in.readString();
        isSubjectiveType = in.readString();
        currentTime = in.readString();
        studentName = in.readString();
        studenType = in.readString();
        remainingTimer = in.readLong();
        position = in.readInt();
        // Needs TestEngineModel's class loader so the nested Parcelable can be found and rebuilt.
        testEngineModel = in.readParcelable(TestEngineModel.class.getClassLoader());
        // Throws if the stored string is not the name of a TestEngineMode constant. A name written
        // by writeToParcel always matches.
        lunchMode = TestEngineMode.valueOf(in.readString());
        instructionList = in.readArrayList(null);
        proctoringInstructionList = in.readArrayList(null);
        isProctoring = in.readString();
        assignAutoId = in.readString();
        studentId = in.readString();
        subjectName =in.readString();
        subjectId = in.readString();
        isQuestionTimeBound = in.readString();
        teacherId = in.readString();
        checkShowTotalTime = in.readInt();
        durationOfRequest = in.readLong();
        // The last three ints (paperId, paperDurationTime, attemptStatusId) are read in the same
        // order as they are written at the end of writeToParcel.
        paperId = in.readInt();
        paperDurationTime = in.readInt();
        attemptStatusId = in.readInt();

    }

    /**
     * Used by the Android framework to rebuild instances from a Parcel. newArray only allocates an
     * array of nulls of the requested size.
     */
    public static final Creator<ProctoringDataModelResponse> CREATOR = new Creator<ProctoringDataModelResponse>() {
        @Override
        public ProctoringDataModelResponse createFromParcel(Parcel in) {
            return new ProctoringDataModelResponse(in);
        }

        @Override
        public ProctoringDataModelResponse[] newArray(int size) {
            return new ProctoringDataModelResponse[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the contents contain no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paperEndTime);
        dest.writeString(paperName);
        dest.writeString(paperStartTime);
        dest.writeString(isSubjectiveType);
        dest.writeString(currentTime);
        dest.writeString(studentName);
        dest.writeString(studenType);
        dest.writeLong(remainingTimer);
        dest.writeInt(position);
        // The flags from the caller are passed on to the nested TestEngineModel.
        dest.writeParcelable(testEngineModel, flags);
        // Written as a name string, which the Parcel constructor turns back into an enum.
        dest.writeString(lunchMode.name());
        dest.writeList(instructionList);
        dest.writeList(proctoringInstructionList);
        dest.writeString(isProctoring);
        dest.writeString(assignAutoId);
        dest.writeString(studentId);
        dest.writeString(subjectName);
        dest.writeString(subjectId);
        dest.writeString(isQuestionTimeBound);
        dest.writeString(teacherId);
        dest.writeInt(checkShowTotalTime);
        dest.writeLong(durationOfRequest);
        dest.writeInt(paperId);
        dest.writeInt(paperDurationTime);
        // Matches the final read of the Parcel constructor, which closes the 25-field sequence.
        dest.writeInt(attemptStatusId);

    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public TestEngineMode getLunchMode() {
        return lunchMode;
    }

    public void setLunchMode(TestEngineMode lunchMode) {
        this.lunchMode = lunchMode;
    }

    public TestEngineModel getTestEngineModel() {
        return testEngineModel;
    }

    public void setTestEngineModel(TestEngineModel testEngineModel) {
        this.testEngineModel = testEngineModel;
    }

    public String getStudenType() {
        return studenType;
    }

    public void setStudenType(String studenType) {
        this.studenType = studenType;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public int getAttemptStatusId() {
        return attemptStatusId;
    }

    public void setAttemptStatusId(int attemptStatusId) {
        this.attemptStatusId = attemptStatusId;
    }

    public long getRemainingTimer() {
        return remainingTimer;
    }

    public void setRemainingTimer(long remainingTimer) {
        this.remainingTimer = remainingTimer;
    }

    public String getIsSubjectiveType() {
        return isSubjectiveType;
    }

    public void setIsSubjectiveType(String isSubjectiveType) {
        this.isSubjectiveType = isSubjectiveType;
    }

    public String getIsQuestionTimeBound() {
        return isQuestionTimeBound;
    }

    public void setIsQuestionTimeBound(String isQuestionTimeBound) {
        this.isQuestionTimeBound = isQuestionTimeBound;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public int getPaperId() {
        return paperId;
    }

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public String getPaperStartTime() {
        return paperStartTime;
    }

    public void setPaperStartTime(String paperStartTime) {
        this.paperStartTime = paperStartTime;
    }

    public String getAssignAutoId() {
        return assignAutoId;
    }

    public void setAssignAutoId(String assignAutoId) {
        this.assignAutoId = assignAutoId;
    }

    public int getPaperDurationTime() {
        return paperDurationTime;
    }

    public void setPaperDurationTime(int paperDurationTime) {
        this.paperDurationTime = paperDurationTime;
    }

    public ArrayList<String> getInstructionList() {
        return instructionList;
    }

    public void setInstructionList(ArrayList<String> instructionList) {
        this.instructionList = instructionList;
    }

    public ArrayList<String> getProctoringInstructionList() {
        return proctoringInstructionList;
    }

    public void setProctoringInstructionList(ArrayList<String> proctoringInstructionList) {
        this.proctoringInstructionList = proctoringInstructionList;
    }

    public String getPaperEndTime() {
        return paperEndTime;
    }

    public void setPaperEndTime(String paperEndTime) {
        this.paperEndTime = paperEndTime;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

}
