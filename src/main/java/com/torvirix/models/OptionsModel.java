package com.torvirix.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One answer option of a question: its id, its text (HTML) and its order.
 */
public class OptionsModel implements Parcelable {

    private String optionId;
    private String optionText1;
    private String answerOrder;

    public OptionsModel() {
    }

    protected OptionsModel(Parcel in) {
        optionId = in.readString();
        optionText1 = in.readString();
        answerOrder = in.readString();
    }

    public static final Creator<OptionsModel> CREATOR = new Creator<OptionsModel>() {
        @Override
        public OptionsModel createFromParcel(Parcel in) {
            return new OptionsModel(in);
        }

        @Override
        public OptionsModel[] newArray(int size) {
            return new OptionsModel[size];
        }
    };

    public String getOptionId() {
        return optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public String getOptionText1() {
        return optionText1;
    }

    public void setOptionText1(String optionText1) {
        this.optionText1 = optionText1;
    }

    public String getAnswerOrder() {
        return answerOrder;
    }

    public void setAnswerOrder(String answerOrder) {
        this.answerOrder = answerOrder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(optionId);
        dest.writeString(optionText1);
        dest.writeString(answerOrder);
    }
}
