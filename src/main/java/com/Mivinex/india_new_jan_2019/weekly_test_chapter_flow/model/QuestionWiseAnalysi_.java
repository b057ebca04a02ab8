/*
 * Holds one taxonomy's question counts (total, correct, wrong, skipped and correct_question) as
 * strings read through Gson. It also implements Parcelable so it can travel in an Intent or
 * Bundle. The Parcel constructor and writeToParcel handle the six fields in the same order, and
 * the CREATOR rebuilds instances through that constructor. Any field added, removed or reordered
 * has to change in both methods, or values land in the wrong fields.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestionWiseAnalysi_ implements Parcelable {
    /**
     * Android finds this static CREATOR by name when unparcelling; it calls the protected Parcel
     * constructor and sizes arrays for typed lists.
     */
    public static final Parcelable.Creator< QuestionWiseAnalysi_ > CREATOR
            = new Parcelable.Creator< QuestionWiseAnalysi_ > () {
        public QuestionWiseAnalysi_ createFromParcel ( Parcel source ) {
            return new QuestionWiseAnalysi_ ( source );
        }

        public QuestionWiseAnalysi_[] newArray ( int size ) {
            return new QuestionWiseAnalysi_[ size ];
        }
    };
    @SerializedName("taxonomy_title")
    @Expose
    private String taxonomyTitle;
    @SerializedName("total_questions")
    @Expose
    private String totalQuestions;
    @SerializedName("correct")
    @Expose
    private String correct;
    /**
     * The Java names drop the plural of their JSON keys (wrong_questions, skipped_questions), so
     * the SerializedName values, not the field names, must match the payload.
     */
    @SerializedName("wrong_questions")
    @Expose
    private String wrongQuestion;
    @SerializedName("skipped_questions")
    @Expose
    private String skippedQuestion;
    /**
     * correct and correct_question are two separate JSON keys, each stored in its own field.
     */
    @SerializedName("correct_question")
    @Expose
    private String correctQuestion;

    /**
     * Reads strings in exactly the order writeToParcel writes them; a null written there comes
     * back as null here.
     */
    protected QuestionWiseAnalysi_ ( Parcel in ) {
        this.taxonomyTitle = in.readString ();
        this.totalQuestions = in.readString ();
        this.correct = in.readString ();
        this.wrongQuestion = in.readString ();
        this.skippedQuestion = in.readString ();
        this.correctQuestion = in.readString ();
    }

    public String getWrongQuestion () {
        return wrongQuestion;
    }

    public void setWrongQuestion ( String wrongQuestion ) {
        this.wrongQuestion = wrongQuestion;
    }

    public String getSkippedQuestion () {
        return skippedQuestion;
    }

    public void setSkippedQuestion ( String skippedQuestion ) {
        this.skippedQuestion = skippedQuestion;
    }

    public String getCorrectQuestion () {
        return correctQuestion;
    }

    public void setCorrectQuestion ( String correctQuestion ) {
        this.correctQuestion = correctQuestion;
    }

    public String getTaxonomyTitle () {
        return taxonomyTitle;
    }

    public void setTaxonomyTitle ( String taxonomyTitle ) {
        this.taxonomyTitle = taxonomyTitle;
    }

    public String getTotalQuestions () {
        return totalQuestions;
    }

    public void setTotalQuestions ( String totalQuestions ) {
        this.totalQuestions = totalQuestions;
    }

    public String getCorrect () {
        return correct;
    }

    public void setCorrect ( String correct ) {
        this.correct = correct;
    }

    /**
     * Returns 0 because the parcel carries only strings and no file descriptors.
     */
    @Override
    public int describeContents () {
        return 0;
    }

    /**
     * Write order must stay in step with the Parcel constructor's read order.
     */
    @Override
    public void writeToParcel ( Parcel dest, int flags ) {
        dest.writeString ( this.taxonomyTitle );
        dest.writeString ( this.totalQuestions );
        dest.writeString ( this.correct );
        dest.writeString ( this.wrongQuestion );
        dest.writeString ( this.skippedQuestion );
        dest.writeString ( this.correctQuestion );
    }
}
