/*
 * Summarises one subject: its name plus three nested objects, NoOfTests, NilaiTes and
 * QuestionBaseAnalysis, read from the keys subject_name, no_of_tests, nilai_tes and
 * question_base_analysis. Gson fills it through the empty constructor and leaves any member whose
 * key is missing null. The four-argument constructor assembles one in code and keeps the
 * references it is given rather than copying the nested objects.
 */
package com.Mivinex.indonesia.report.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShortReport {

    @SerializedName("subject_name")
    @Expose
    private String subjectName;
    @SerializedName("no_of_tests")
    @Expose
    private NoOfTests noOfTests;
    @SerializedName("nilai_tes")
    @Expose
    private NilaiTes nilaiTes;
    @SerializedName("question_base_analysis")
    @Expose
    private QuestionBaseAnalysis questionBaseAnalysis;

    public ShortReport() {
    }

    /**
     * The parameters reuse the type names NoOfTests and NilaiTes. Inside this body those names
     * refer to the parameters, which is why the assignments compile.
     */
    public ShortReport(String subjectName, NoOfTests NoOfTests, NilaiTes NilaiTes, QuestionBaseAnalysis questionBaseAnalysis) {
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

    public NoOfTests getNoOfTests() {
        return noOfTests;
    }

    public void setNoOfTests(NoOfTests noOfTests) {
        this.noOfTests = noOfTests;
    }

    public NilaiTes getNilaiTes() {
        return nilaiTes;
    }

    public void setNilaiTes(NilaiTes nilaiTes) {
        this.nilaiTes = nilaiTes;
    }

    public QuestionBaseAnalysis getQuestionBaseAnalysis() {
        return questionBaseAnalysis;
    }

    public void setQuestionBaseAnalysis(QuestionBaseAnalysis questionBaseAnalysis) {
        this.questionBaseAnalysis = questionBaseAnalysis;
    }

}
