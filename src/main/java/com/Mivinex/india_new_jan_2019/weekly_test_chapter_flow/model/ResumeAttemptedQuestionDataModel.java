/*
 * Holds one answered question from a resumable test: question id, chosen option id, index, seconds
 * spent, record id and creation stamp, all as strings. ResumeTestData fills instances by hand from
 * JSON, and ResumeDataModel carries them in a typed list. Through Parcelable they are written and
 * read field by field in a fixed order, so the Parcel constructor and writeToParcel must change
 * together. Every field starts as null, and null strings survive the parcel round trip as null.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResumeAttemptedQuestionDataModel implements Parcelable {

    /**
     * Used by ResumeDataModel's createTypedArrayList to rebuild each list element from the parcel.
     */
    public static final Parcelable.Creator< ResumeAttemptedQuestionDataModel > CREATOR
            = new Parcelable.Creator< ResumeAttemptedQuestionDataModel > () {
        public ResumeAttemptedQuestionDataModel createFromParcel ( Parcel source ) {
            return new ResumeAttemptedQuestionDataModel ( source );
        }

        public ResumeAttemptedQuestionDataModel[] newArray ( int size ) {
            return new ResumeAttemptedQuestionDataModel[ size ];
        }
    };
    @SerializedName("question_id")
    @Expose
    private String questionId = null;
    @SerializedName("option_id")
    @Expose
    private String optionId = null;
    @SerializedName("question_index")
    @Expose
    private String questionIndex = null;
    @SerializedName("attempt_time_sec")
    @Expose
    private String attemptTimeSec = null;
    @SerializedName("_id")
    @Expose
    private String _id = null;
    @SerializedName("created_on")
    @Expose
    private String created_on = null;

    /**
     * Public no-argument constructor, needed because ResumeTestData creates empty instances and
     * fills them with setters.
     */
    public ResumeAttemptedQuestionDataModel () {

    }

    /**
     * Six reads in the same order as the six writes in writeToParcel; swapping two would silently
     * exchange their values.
     */
    protected ResumeAttemptedQuestionDataModel ( Parcel in ) {
        this.questionId = in.readString ();
        this.optionId = in.readString ();
        this.questionIndex = in.readString ();
        this.attemptTimeSec = in.readString ();
        this._id = in.readString ();
        this.created_on = in.readString ();
    }

    public String getQuestionId () {
        return questionId;
    }

    public void setQuestionId ( String questionId ) {
        this.questionId = questionId;
    }

    public String getOptionId () {
        return optionId;
    }

    public void setOptionId ( String optionId ) {
        this.optionId = optionId;
    }

    public String getQuestionIndex () {
        return questionIndex;
    }

    public void setQuestionIndex ( String questionIndex ) {
        this.questionIndex = questionIndex;
    }

    public String getAttemptTimeSec () {
        return attemptTimeSec;
    }

    public void setAttemptTimeSec ( String attemptTimeSec ) {
        this.attemptTimeSec = attemptTimeSec;
    }

    public String get_id () {
        return _id;
    }

    public void set_id ( String _id ) {
        this._id = _id;
    }

    public String getCreated_on () {
        return created_on;
    }

    public void setCreated_on ( String created_on ) {
        this.created_on = created_on;
    }

    @Override
    public int describeContents () {
        return 0;
    }

    /**
     * Must mirror the Parcel constructor's read order field for field.
     */
    @Override
    public void writeToParcel ( Parcel dest, int flags ) {
        dest.writeString ( this.questionId );
        dest.writeString ( this.optionId );
        dest.writeString ( this.questionIndex );
        dest.writeString ( this.attemptTimeSec );
        dest.writeString ( this._id );
        dest.writeString ( this.created_on );
    }
}
