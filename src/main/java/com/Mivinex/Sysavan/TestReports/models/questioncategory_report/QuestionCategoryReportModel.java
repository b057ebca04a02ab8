/*
 * Top level of the question-category report: status, user, assignment and paper strings plus a
 * list of per-section DifficultyLevelQuestionDetail objects, which hold QuestionDetail and then
 * Optiondata. Gson builds it from JSON through the public no-argument constructor. Android
 * rebuilds it from a Parcel through CREATOR, with each nested level unparcelling its own fields in
 * the order it wrote them. The parcel must be read from its start with the same field order on the
 * writing and reading sides.
 */
package com.Mivinex.Sysavan.TestReports.models.questioncategory_report;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionCategoryReportModel implements Parcelable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("assign_auto_id")
    @Expose
    private String assignAutoId;
    @SerializedName("paper_id")
    @Expose
    private String paperId;
    @SerializedName("paper_name")
    @Expose
    private String paperName;
    @SerializedName("paper_type")
    @Expose
    private String paperType;
    @SerializedName("difficulty_level_question_detail")
    @Expose
    private List<DifficultyLevelQuestionDetail> difficultyLevelQuestionDetail = null;

    /**
     * Gson uses this constructor. Every field stays null until Gson or a setter fills it.
     */
    public QuestionCategoryReportModel() {
    }

    /**
     * Reads the six strings in the order writeToParcel writes them: status, userId, assignAutoId,
     * paperId, paperName, paperType, then the section list.
     */
    public QuestionCategoryReportModel(Parcel in) {
        status = in.readString();
        userId = in.readString();
        assignAutoId = in.readString();
        paperId = in.readString();
        paperName = in.readString();
        paperType = in.readString();
        // A null section list is written by writeTypedList as a length of -1 and comes back here
        // as null. getDifficultyLevelQuestionDetail can therefore return null as well as an empty
        // list.
        difficultyLevelQuestionDetail = in.createTypedArrayList(DifficultyLevelQuestionDetail.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(userId);
        dest.writeString(assignAutoId);
        dest.writeString(paperId);
        dest.writeString(paperName);
        dest.writeString(paperType);
        // Each section is written through DifficultyLevelQuestionDetail.writeToParcel, which
        // writes its own questions and their options in turn. This one call therefore serializes
        // the whole nested report.
        dest.writeTypedList(difficultyLevelQuestionDetail);
    }

    public static final Creator<QuestionCategoryReportModel> CREATOR = new Creator<QuestionCategoryReportModel>() {
        @Override
        public QuestionCategoryReportModel createFromParcel(Parcel in) {
            return new QuestionCategoryReportModel(in);
        }

        @Override
        public QuestionCategoryReportModel[] newArray(int size) {
            return new QuestionCategoryReportModel[size];
        }
    };

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAssignAutoId() {
        return assignAutoId;
    }

    public void setAssignAutoId(String assignAutoId) {
        this.assignAutoId = assignAutoId;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public String getPaperType() {
        return paperType;
    }

    public void setPaperType(String paperType) {
        this.paperType = paperType;
    }

    public List<DifficultyLevelQuestionDetail> getDifficultyLevelQuestionDetail() {
        return difficultyLevelQuestionDetail;
    }

    public void setDifficultyLevelQuestionDetail(List<DifficultyLevelQuestionDetail> difficultyLevelQuestionDetail) {
        this.difficultyLevelQuestionDetail = difficultyLevelQuestionDetail;
    }

    /**
     * Returns 0 because no field at any nested level holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
