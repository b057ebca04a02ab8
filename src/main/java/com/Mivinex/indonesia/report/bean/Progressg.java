/*
 * Groups the parts of one progress view decoded by Gson: lists of KeyFocusArea and TestAdaptive, a
 * SubjectDetail, a Statics_new read from "statics", and a StudyNow. Nothing here links these
 * parts. Any of them is null when its key is missing, and each list may be empty.
 */
package com.Mivinex.indonesia.report.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Progressg {


    @SerializedName("key_focus_area")
    @Expose
    private List<KeyFocusArea> keyFocusArea = null;

    @SerializedName("test_adaptive")
    @Expose
    private List<TestAdaptive> testAdaptive = null;
    @SerializedName("subject_detail")
    @Expose
    private SubjectDetail subjectDetail;

    /**
     * The key "statics" is read into Statics_new here, while BriefReport reads the same key into
     * Statics. The two blocks use different classes for it.
     */
    @SerializedName("statics")
    @Expose
    private Statics_new statics;

    @SerializedName("study_now")
    @Expose
    private StudyNow studyNow;


    public Progressg() {
    }

    /**
     * Argument order is subjectDetail, keyFocusArea, statics, testAdaptive, studyNow, which
     * differs from field order. The parameter types differ, so a misplaced argument fails to
     * compile.
     */
    public Progressg(SubjectDetail subjectDetail, List<KeyFocusArea> keyFocusArea, Statics_new statics, List<TestAdaptive> testAdaptive, StudyNow studyNow) {
        this.subjectDetail = subjectDetail;
        this.keyFocusArea = keyFocusArea;
        this.statics = statics;
        this.testAdaptive = testAdaptive;
        this.studyNow =studyNow;
    }


    public SubjectDetail getSubjectDetail() {
        return subjectDetail;
    }

    public void setSubjectDetail(SubjectDetail subjectDetail) {
        this.subjectDetail = subjectDetail;
    }


    public List<KeyFocusArea> getKeyFocusArea() {
        return keyFocusArea;
    }

    public void setKeyFocusArea(List<KeyFocusArea> keyFocusArea) {
        this.keyFocusArea = keyFocusArea;
    }

    public Statics_new getStatics() {
        return statics;
    }

    public void setStatics(Statics_new statics) {
        this.statics = statics;
    }

    public List<TestAdaptive> getTestAdaptive() {
        return testAdaptive;
    }

    public void setTestAdaptive(List<TestAdaptive> testAdaptive) {
        this.testAdaptive = testAdaptive;
    }

    public StudyNow getStudyNow() {
        return studyNow;
    }

    public void setStudyNow(StudyNow studyNow) {
        this.studyNow = studyNow;
    }
}
