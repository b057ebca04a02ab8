/*
 * Holds the server's reply for resuming a test: status, user and assignment ids, the last
 * attempted question and its id, a creation stamp and the list of attempted answers.
 * ResumeTestData builds it from the response and passes it to the question screen as the
 * "resume_data" extra. Parcelable support writes the six strings and then the typed list, and
 * reads them back in that same order. The list uses ResumeAttemptedQuestionDataModel's CREATOR, so
 * both classes' parcel layouts must stay in step.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeDataModel implements Parcelable {

    /**
     * Static CREATOR that Android looks up when reading the "resume_data" extra; it calls the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator< ResumeDataModel > CREATOR
            = new Parcelable.Creator< ResumeDataModel > () {
        public ResumeDataModel createFromParcel ( Parcel source ) {
            return new ResumeDataModel ( source );
        }

        public ResumeDataModel[] newArray ( int size ) {
            return new ResumeDataModel[ size ];
        }
    };
    @SerializedName("status")
    @Expose
    private String status = null;
    @SerializedName("user_id")
    @Expose
    private String userId = null;
    /**
     * Unlike its neighbours this field has no explicit initialiser, but as an object field it
     * still starts as null.
     */
    @SerializedName("assign_auto_id")
    @Expose
    private String assignAutoId;
    @SerializedName("last_attempted_question")
    @Expose
    private String lastAttemptedQuestion = null;
    @SerializedName("last_attempted_question_id")
    @Expose
    private String lastAttemptedQuestionId = null;
    @SerializedName("created_on")
    @Expose
    private String created_on = null;
    /**
     * Stays null until set; ResumeTestData only sets it when the reply has status "1", so readers
     * must allow for null.
     */
    @SerializedName("attempted_question_data")
    @Expose
    private List< ResumeAttemptedQuestionDataModel > attemptedQuestionData = null;

    /**
     * Public empty constructor used by ResumeTestData before filling the fields through setters.
     */
    public ResumeDataModel () {
    }

    /**
     * Reads the six strings and then the list, in writeToParcel's order.
     */
    protected ResumeDataModel ( Parcel in ) {
        this.status = in.readString ();
        this.userId = in.readString ();
        this.assignAutoId = in.readString ();
        this.lastAttemptedQuestion = in.readString ();
        this.lastAttemptedQuestionId = in.readString ();
        this.created_on = in.readString ();
        // If writeTypedList was given a null list, createTypedArrayList gives back null rather
        // than an empty list, so null survives the round trip.
        this.attemptedQuestionData = in.createTypedArrayList ( ResumeAttemptedQuestionDataModel.CREATOR );
    }

    public String getStatus () {
        return status;
    }

    public void setStatus ( String status ) {
        this.status = status;
    }

    public String getUserId () {
        return userId;
    }

    public void setUserId ( String userId ) {
        this.userId = userId;
    }

    public String getAssignAutoId () {
        return assignAutoId;
    }

    public void setAssignAutoId ( String assignAutoId ) {
        this.assignAutoId = assignAutoId;
    }

    public String getLastAttemptedQuestion () {
        return lastAttemptedQuestion;
    }

    public void setLastAttemptedQuestion ( String lastAttemptedQuestion ) {
        this.lastAttemptedQuestion = lastAttemptedQuestion;
    }

    public String getLastAttemptedQuestionId () {
        return lastAttemptedQuestionId;
    }

    public void setLastAttemptedQuestionId ( String lastAttemptedQuestionId ) {
        this.lastAttemptedQuestionId = lastAttemptedQuestionId;
    }

    public String getCreated_on () {
        return created_on;
    }

    public void setCreated_on ( String created_on ) {
        this.created_on = created_on;
    }

    public List< ResumeAttemptedQuestionDataModel > getAttemptedQuestionData () {
        return attemptedQuestionData;
    }

    public void setAttemptedQuestionData ( List< ResumeAttemptedQuestionDataModel > attemptedQuestionData ) {
        this.attemptedQuestionData = attemptedQuestionData;
    }


    @Override
    public int describeContents () {
        return 0;
    }

    @Override
    public void writeToParcel ( Parcel dest, int flags ) {
        dest.writeString ( this.status );
        dest.writeString ( this.userId );
        dest.writeString ( this.assignAutoId );
        dest.writeString ( this.lastAttemptedQuestion );
        dest.writeString ( this.lastAttemptedQuestionId );
        dest.writeString ( this.created_on );
        // The list is written last, matching the constructor, which reads it after the six
        // strings.
        dest.writeTypedList ( this.attemptedQuestionData );
    }
}
