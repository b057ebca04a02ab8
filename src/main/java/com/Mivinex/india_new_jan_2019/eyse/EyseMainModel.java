/*
 * Groups top-level status strings, a voucher code and a survey URL with an
 * EyseEnrollmentInfoModel, an EnrolledPaperInfoModel and an EyseScheduleModel. Unlike the first
 * two of those, this class does not implement Serializable, so it cannot be put in an Intent as a
 * serializable extra, though those nested models can. All fields start null, and the accessors
 * only store and return references, so a returned nested model is the same object the caller set,
 * and changes to it are seen through both.
 */
package com.Mivinex.india_new_jan_2019.eyse;

public class EyseMainModel
{
    private String eyse_enrollment_session_id;

    private String eyse_status;

    private String student_status;

    /**
     * This is the same type that EyseEnrollActivity receives as its eyse_enrollment_info extra.
     */
    private EyseEnrollmentInfoModel eyse_enrollment_info;

    private String reward_message;

    private String voucher_code;

    private String survey_url;

    /**
     * This field and eyseScheduleModel use camelCase names while the rest use underscores, so
     * anything that maps fields by name must match each spelling exactly.
     */
    private EnrolledPaperInfoModel enrolledPaperInfoModel;

    private EyseScheduleModel eyseScheduleModel;

    public EyseScheduleModel getEyseScheduleModel() {
        return eyseScheduleModel;
    }

    public void setEyseScheduleModel(EyseScheduleModel eyseScheduleModel) {
        this.eyseScheduleModel = eyseScheduleModel;
    }

    public EnrolledPaperInfoModel getEnrolledPaperInfoModel() {
        return enrolledPaperInfoModel;
    }

    public void setEnrolledPaperInfoModel(EnrolledPaperInfoModel enrolledPaperInfoModel) {
        this.enrolledPaperInfoModel = enrolledPaperInfoModel;
    }

    public String getEyse_enrollment_session_id() {
        return eyse_enrollment_session_id;
    }

    public void setEyse_enrollment_session_id(String eyse_enrollment_session_id) {
        this.eyse_enrollment_session_id = eyse_enrollment_session_id;
    }

    public String getEyse_status() {
        return eyse_status;
    }

    public void setEyse_status(String eyse_status) {
        this.eyse_status = eyse_status;
    }

    public String getStudent_status() {
        return student_status;
    }

    public void setStudent_status(String student_status) {
        this.student_status = student_status;
    }

    public EyseEnrollmentInfoModel getEyse_enrollment_info() {
        return eyse_enrollment_info;
    }

    public void setEyse_enrollment_info(EyseEnrollmentInfoModel eyse_enrollment_info) {
        this.eyse_enrollment_info = eyse_enrollment_info;
    }

    public String getReward_message() {
        return reward_message;
    }

    public void setReward_message(String reward_message) {
        this.reward_message = reward_message;
    }

    public String getVoucher_code() {
        return voucher_code;
    }

    public void setVoucher_code(String voucher_code) {
        this.voucher_code = voucher_code;
    }

    public String getSurvey_url() {
        return survey_url;
    }

    public void setSurvey_url(String survey_url) {
        this.survey_url = survey_url;
    }
}
