package com.torvirix.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A paper as the take-test request returns it: the request's status, the assignment and paper
 * ids, the server's current time, when the student started it, and the paper itself.
 */
public class TestEngineModel implements Parcelable {

    private String status;
    private String assign_auto_id;
    private String paper_id;
    private String currentTime;
    private String bankPoEngine;
    private String paperAttemptedTime;
    private PaperJsonModel paperJsonModel;

    public TestEngineModel() {
    }

    protected TestEngineModel(Parcel in) {
        status = in.readString();
        assign_auto_id = in.readString();
        paper_id = in.readString();
        currentTime = in.readString();
        bankPoEngine = in.readString();
        paperAttemptedTime = in.readString();
        paperJsonModel = in.readParcelable(PaperJsonModel.class.getClassLoader());
    }

    public static final Creator<TestEngineModel> CREATOR = new Creator<TestEngineModel>() {
        @Override
        public TestEngineModel createFromParcel(Parcel in) {
            return new TestEngineModel(in);
        }

        @Override
        public TestEngineModel[] newArray(int size) {
            return new TestEngineModel[size];
        }
    };

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAssign_auto_id() {
        return assign_auto_id;
    }

    public void setAssign_auto_id(String assign_auto_id) {
        this.assign_auto_id = assign_auto_id;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getBankPoEngine() {
        return bankPoEngine;
    }

    public void setBankPoEngine(String bankPoEngine) {
        this.bankPoEngine = bankPoEngine;
    }

    public String getPaperAttemptedTime() {
        return paperAttemptedTime;
    }

    public void setPaperAttemptedTime(String paperAttemptedTime) {
        this.paperAttemptedTime = paperAttemptedTime;
    }

    public PaperJsonModel getPaperJsonModel() {
        return paperJsonModel;
    }

    public void setPaperJsonModel(PaperJsonModel paperJsonModel) {
        this.paperJsonModel = paperJsonModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(assign_auto_id);
        dest.writeString(paper_id);
        dest.writeString(currentTime);
        dest.writeString(bankPoEngine);
        dest.writeString(paperAttemptedTime);
        dest.writeParcelable(paperJsonModel, flags);
    }
}
