/*
 * Lists the five states a test question can be in, and makes them Parcelable so a state can be put
 * into a Parcel or Bundle. A state is written as its ordinal and read back by indexing values().
 */
package com.torvirix.interfaces;

import android.os.Parcel;
import android.os.Parcelable;

public enum QuestionState implements Parcelable {

    QUESTION_CURRENT,
    QUESTION_ATTEMPTED,
    QUESTION_SKIPPED,
    QUESTION_NOT_VISITED,
    QUESTION_MARKED_FOR_REVIEW;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes by ordinal, so QUESTION_SKIPPED is written as 2; reordering the constants would
        // change what values already written mean when they are read back.
        dest.writeInt(this.ordinal());
    }

    public static final Creator<QuestionState> CREATOR = new Creator<QuestionState>() {
        @Override
        public QuestionState createFromParcel(Parcel in) {
            // An int outside 0 to 4 throws ArrayIndexOutOfBoundsException.
            return QuestionState.values()[in.readInt()];
        }

        @Override
        public QuestionState[] newArray(int size) {
            return new QuestionState[size];
        }
    };
}
