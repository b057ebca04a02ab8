/*
 * One question of a report section, made of twenty string fields and an Optiondata holding
 * attempted and right options. Gson fills it from the JSON keys named in the annotations, and it
 * moves between Android components through a Parcel. DifficultyLevelQuestionDetail writes and
 * reads lists of these through CREATOR. This class writes its Optiondata as a nested Parcelable,
 * which in turn writes its two option lists. Every value is held as a string, including marks,
 * times and percentages, so any numeric use has to parse it and allow for null.
 */
package com.Mivinex.Sysavan.TestReports.models.questioncategory_report;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestionDetail implements Parcelable {

    /**
     * Gson matches JSON keys by the exact SerializedName text, so these keys mix camelCase and
     * snake_case as the JSON delivers them. Renaming a Java field is harmless, but editing an
     * annotation value changes which key fills it.
     */
    @SerializedName("questionServiceId")
    @Expose
    private String questionServiceId;

    /**
     * parentQuestionFlag, parentQuestionId and the parent text fields are separate strings.
     * Nothing in this class checks that they agree with each other.
     */
    @SerializedName("parentQuestionFlag")
    @Expose
    private String parentQuestionFlag;

    /**
     * question_number is a string, so comparing or sorting it as text puts "10" before "2".
     */
    @SerializedName("question_number")
    @Expose
    private String questionNumber;
    @SerializedName("question_type_master_id")
    @Expose
    private String questionTypeMasterId;
    @SerializedName("question_id")
    @Expose
    private String questionId;
    @SerializedName("parent_question_id")
    @Expose
    private String parentQuestionId;
    @SerializedName("question_marks")
    @Expose
    private String questionMarks;

    /**
     * The key spellings "parentExplanatation1" and "explanatation1" must stay exactly as they are,
     * because Gson fills a field only when the key matches character for character.
     */
    @SerializedName("parentExplanatation1")
    @Expose
    private String parentExplanatation1;

    @SerializedName("parentQuestion1")
    @Expose
    private String parentQuestion1;

    @SerializedName("parentQuestionInstruction1")
    @Expose
    private String parentQuestionInstruction1;

    @SerializedName("question1")
    @Expose
    private String question1;

    @SerializedName("explanatation1")
    @Expose
    private String explanatation1;
    @SerializedName("questionInstruction1")
    @Expose
    private String questionInstruction1;
    /**
     * Stored as given; no set of allowed values is checked here.
     */
    @SerializedName("question_status")
    @Expose
    private String questionStatus;
    /**
     * averageTime, takenTime and peerCorrectPercentage are not parsed here. A missing key leaves
     * the field null, and a number keeps whatever format the JSON held.
     */
    @SerializedName("average_time")
    @Expose
    private String averageTime;
    @SerializedName("taken_time")
    @Expose
    private String takenTime;
    @SerializedName("peer_correct_percentage")
    @Expose
    private String peerCorrectPercentage;
    @SerializedName("container_id")
    @Expose
    private String containerId;
    @SerializedName("container_name")
    @Expose
    private String containerName;
    /**
     * questionType and questionTypeMasterId come from separate keys, and neither is derived from
     * the other.
     */
    @SerializedName("question_type")
    @Expose
    private String questionType;
    /**
     * This is a single nested object, not a list. When the key is absent it stays null, and
     * writeParcelable and readParcelable carry that null through.
     */
    @SerializedName("optiondata")
    @Expose
    private Optiondata optiondata;

    /**
     * Reads twenty strings, then the option data, in exactly the order
     * writeToParcel writes them. Parcel values carry no
     * names, so a field inserted at a different position in one method shifts every later value,
     * for example takenTime would receive peerCorrectPercentage.
     */
    protected QuestionDetail(Parcel in) {
        questionServiceId = in.readString();
        parentQuestionFlag = in.readString();
        questionNumber = in.readString();
        questionTypeMasterId = in.readString();
        questionId = in.readString();
        parentQuestionId = in.readString();
        questionMarks = in.readString();
        parentExplanatation1 = in.readString();
        parentQuestion1 = in.readString();
        parentQuestionInstruction1 = in.readString();
        question1 = in.readString();
        explanatation1 = in.readString();
        questionInstruction1 = in.readString();
        questionStatus = in.readString();
        averageTime = in.readString();
        takenTime = in.readString();
        peerCorrectPercentage = in.readString();
        containerId = in.readString();
        containerName = in.readString();
        questionType = in.readString();
        // readParcelable needs a class loader to find Optiondata by the class name that
        // writeParcelable stored before its fields. It returns null when null was written.
        optiondata = in.readParcelable(Optiondata.class.getClassLoader());
    }

    /**
     * DifficultyLevelQuestionDetail passes this to createTypedArrayList, which calls
     * createFromParcel once for each non-null list item.
     */
    public static final Creator<QuestionDetail> CREATOR = new Creator<QuestionDetail>() {
        @Override
        public QuestionDetail createFromParcel(Parcel in) {
            return new QuestionDetail(in);
        }

        @Override
        public QuestionDetail[] newArray(int size) {
            return new QuestionDetail[size];
        }
    };

    public String getQuestionServiceId() {
        return questionServiceId;
    }

    public void setQuestionServiceId(String questionServiceId) {
        this.questionServiceId = questionServiceId;
    }

    public String getParentQuestionFlag() {
        return parentQuestionFlag;
    }

    public void setParentQuestionFlag(String parentQuestionFlag) {
        this.parentQuestionFlag = parentQuestionFlag;
    }

    public String getQuestionNumber() {
        return questionNumber;
    }

    public void setQuestionNumber(String questionNumber) {
        this.questionNumber = questionNumber;
    }

    public String getQuestionTypeMasterId() {
        return questionTypeMasterId;
    }

    public void setQuestionTypeMasterId(String questionTypeMasterId) {
        this.questionTypeMasterId = questionTypeMasterId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getParentQuestionId() {
        return parentQuestionId;
    }

    public void setParentQuestionId(String parentQuestionId) {
        this.parentQuestionId = parentQuestionId;
    }

    public String getQuestionMarks() {
        return questionMarks;
    }

    public void setQuestionMarks(String questionMarks) {
        this.questionMarks = questionMarks;
    }

    public String getParentExplanatation1() {
        return parentExplanatation1;
    }

    public void setParentExplanatation1(String parentExplanatation1) {
        this.parentExplanatation1 = parentExplanatation1;
    }

    public String getParentQuestion1() {
        return parentQuestion1;
    }

    public void setParentQuestion1(String parentQuestion1) {
        this.parentQuestion1 = parentQuestion1;
    }

    public String getParentQuestionInstruction1() {
        return parentQuestionInstruction1;
    }

    public void setParentQuestionInstruction1(String parentQuestionInstruction1) {
        this.parentQuestionInstruction1 = parentQuestionInstruction1;
    }

    public String getQuestion1() {
        return question1;
    }

    public void setQuestion1(String question1) {
        this.question1 = question1;
    }

    public String getExplanatation1() {
        return explanatation1;
    }

    public void setExplanatation1(String explanatation1) {
        this.explanatation1 = explanatation1;
    }

    public String getQuestionInstruction1() {
        return questionInstruction1;
    }

    public void setQuestionInstruction1(String questionInstruction1) {
        this.questionInstruction1 = questionInstruction1;
    }

    public String getQuestionStatus() {
        return questionStatus;
    }

    public void setQuestionStatus(String questionStatus) {
        this.questionStatus = questionStatus;
    }

    /**
     * The getter and setter hand out and store the same Optiondata object, so changes made through
     * a returned reference show up in this question.
     */
    public Optiondata getOptiondata() {
        return optiondata;
    }

    public void setOptiondata(Optiondata optiondata) {
        this.optiondata = optiondata;
    }

    public String getAverageTime() {
        return averageTime;
    }

    public void setAverageTime(String averageTime) {
        this.averageTime = averageTime;
    }

    public String getTakenTime() {
        return takenTime;
    }

    public void setTakenTime(String takenTime) {
        this.takenTime = takenTime;
    }

    public String getPeerCorrectPercentage() {
        return peerCorrectPercentage;
    }

    public void setPeerCorrectPercentage(String peerCorrectPercentage) {
        this.peerCorrectPercentage = peerCorrectPercentage;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public String getContainerName() {
        return containerName;
    }

    public void setContainerName(String containerName) {
        this.containerName = containerName;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    /**
     * Returns 0 because no field holds a file descriptor, and the nested Optiondata also returns
     * 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Twenty strings, then the option data, in the order the Parcel constructor
     * reads them. writeString accepts null,
     * and the reader gets null back for that slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(questionServiceId);
        dest.writeString(parentQuestionFlag);
        dest.writeString(questionNumber);
        dest.writeString(questionTypeMasterId);
        dest.writeString(questionId);
        dest.writeString(parentQuestionId);
        dest.writeString(questionMarks);
        dest.writeString(parentExplanatation1);
        dest.writeString(parentQuestion1);
        dest.writeString(parentQuestionInstruction1);
        dest.writeString(question1);
        dest.writeString(explanatation1);
        dest.writeString(questionInstruction1);
        dest.writeString(questionStatus);
        dest.writeString(averageTime);
        dest.writeString(takenTime);
        dest.writeString(peerCorrectPercentage);
        dest.writeString(containerId);
        dest.writeString(containerName);
        dest.writeString(questionType);
        // writeParcelable writes the class name ahead of Optiondata's own fields, which is why the
        // reader needs a class loader. The flags are passed on unchanged.
        dest.writeParcelable(optiondata, flags);
    }
}
