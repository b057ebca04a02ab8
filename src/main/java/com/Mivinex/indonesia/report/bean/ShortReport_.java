/*
 * Mirrors ShortReport with the same four JSON keys, but its nested members are the underscore
 * types NoOfTests_, NilaiTes_ and QuestionBaseAnalysis_. The two report classes therefore cannot
 * be mixed. Gson fills it through the empty constructor, and missing keys leave members null. The
 * constructor stores the references it receives as they are.
 */
package com.Mivinex.indonesia.report.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShortReport_ {

    @SerializedName("subject_name")
    @Expose
    private String subjectName;
    @SerializedName("no_of_tests")
    @Expose
    private NoOfTests_ noOfTests;
    @SerializedName("nilai_tes")
    @Expose
    private NilaiTes_ nilaiTes;
    @SerializedName("question_base_analysis")
    @Expose
    private QuestionBaseAnalysis_ questionBaseAnalysis;

    public ShortReport_() {
    }

    /**
     * The argument order is name, tests, nilai, analysis. Each parameter has a distinct type, so
     * passing the nested objects in the wrong order fails to compile rather than silently swapping
     * values.
     */
    public ShortReport_(String subjectName, NoOfTests_ NoOfTests,
                        NilaiTes_ NilaiTes, QuestionBaseAnalysis_ questionBaseAnalysis) {
        this.subjectName = subjectName;
        this.noOfTests = NoOfTests;
        this.nilaiTes = NilaiTes;
        this.questionBaseAnalysis = questionBaseAnalysis;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public NoOfTests_ getNoOfTests() {
        return noOfTests;
    }

    public void setNoOfTests(NoOfTests_ noOfTests) {
        this.noOfTests = noOfTests;
    }

    public NilaiTes_ getNilaiTes() {
        return nilaiTes;
    }

    public void setNilaiTes(NilaiTes_ nilaiTes) {
        this.nilaiTes = nilaiTes;
    }

    public QuestionBaseAnalysis_ getQuestionBaseAnalysis() {
        return questionBaseAnalysis;
    }

    public void setQuestionBaseAnalysis(QuestionBaseAnalysis_ questionBaseAnalysis) {
        this.questionBaseAnalysis = questionBaseAnalysis;
    }

}
