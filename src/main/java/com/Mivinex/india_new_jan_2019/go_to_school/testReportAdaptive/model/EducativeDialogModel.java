package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What an explanation dialog of the adaptive test report shows: a header and up to three
 * instructions, each with its explanation and picture. Passed to the dialog as a Parcelable.
 */
public class EducativeDialogModel implements Parcelable {

    private String headerText;
    private String instruction1;
    private String instruction2;
    private String instruction3;
    private String explanation1;
    private String explanation2;
    private String explanation3;
    private int imageResource1;
    private int imageResource2;
    private int imageResource3;

    public EducativeDialogModel() {
    }

    protected EducativeDialogModel(Parcel in) {
        headerText = in.readString();
        instruction1 = in.readString();
        instruction2 = in.readString();
        instruction3 = in.readString();
        explanation1 = in.readString();
        explanation2 = in.readString();
        explanation3 = in.readString();
        imageResource1 = in.readInt();
        imageResource2 = in.readInt();
        imageResource3 = in.readInt();
    }

    public static final Creator<EducativeDialogModel> CREATOR = new Creator<EducativeDialogModel>() {
        @Override
        public EducativeDialogModel createFromParcel(Parcel in) {
            return new EducativeDialogModel(in);
        }

        @Override
        public EducativeDialogModel[] newArray(int size) {
            return new EducativeDialogModel[size];
        }
    };

    public String getHeaderText() {
        return headerText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public String getInstruction1() {
        return instruction1;
    }

    public void setInstruction1(String instruction1) {
        this.instruction1 = instruction1;
    }

    public String getInstruction2() {
        return instruction2;
    }

    public void setInstruction2(String instruction2) {
        this.instruction2 = instruction2;
    }

    public String getInstruction3() {
        return instruction3;
    }

    public void setInstruction3(String instruction3) {
        this.instruction3 = instruction3;
    }

    public String getExplanation1() {
        return explanation1;
    }

    public void setExplanation1(String explanation1) {
        this.explanation1 = explanation1;
    }

    public String getExplanation2() {
        return explanation2;
    }

    public void setExplanation2(String explanation2) {
        this.explanation2 = explanation2;
    }

    public String getExplanation3() {
        return explanation3;
    }

    public void setExplanation3(String explanation3) {
        this.explanation3 = explanation3;
    }

    public int getImageResource1() {
        return imageResource1;
    }

    public void setImageResource1(int imageResource1) {
        this.imageResource1 = imageResource1;
    }

    public int getImageResource2() {
        return imageResource2;
    }

    public void setImageResource2(int imageResource2) {
        this.imageResource2 = imageResource2;
    }

    public int getImageResource3() {
        return imageResource3;
    }

    public void setImageResource3(int imageResource3) {
        this.imageResource3 = imageResource3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(headerText);
        dest.writeString(instruction1);
        dest.writeString(instruction2);
        dest.writeString(instruction3);
        dest.writeString(explanation1);
        dest.writeString(explanation2);
        dest.writeString(explanation3);
        dest.writeInt(imageResource1);
        dest.writeInt(imageResource2);
        dest.writeInt(imageResource3);
    }
}
