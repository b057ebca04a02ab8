/*
 * Top-level response of the report request: Gson maps the chapter test, quick test and "mct"
 * arrays plus two integer flags.
 */
package com.Mivinex.indonesia.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReportListNew {

    /**
     * These are primitive ints, so a missing "session_out" or "status" key reads as 0, the same as
     * an explicit 0.
     */
    @SerializedName("session_out")
    @Expose
    private int session_out;
    @SerializedName("status")
    @Expose
    private int status;
    /**
     * Each list stays null, not empty, when its key is absent from the JSON.
     */
    @SerializedName("chapter_test")
    @Expose
    private List<ChapterTestList> testList = null;
    @SerializedName("quick_test")
    @Expose
    private List<QuickTestList> quickTest = null;
    @SerializedName("mct")
    @Expose
    private List<MultipleChapterTestList> mct = null;

    public int getSession_out() {
        return session_out;
    }

    public void setSession_out(int session_out) {
        this.session_out = session_out;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<ChapterTestList> getTestList() {
        return testList;
    }

    public void setTestList(List<ChapterTestList> testList) {
        this.testList = testList;
    }
    public List<QuickTestList> getQuickTest() {
        return quickTest;
    }

    public void setQuickTest(List<QuickTestList> quickTest) {
        this.quickTest = quickTest;
    }

    public List<MultipleChapterTestList> getMct() {
        return mct;
    }

    public void setMct(List<MultipleChapterTestList> mct) {
        this.mct = mct;
    }

}
