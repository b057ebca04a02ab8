/*
 * Holds one schedule entry as plain fields: string values plus a nested EyseEnrollmentInfoModel,
 * each exposed by a getter and setter pair. Setters store what they are given with no checks or
 * conversion, and every getter returns null until its setter has been called. The class has no
 * behaviour of its own.
 */
package com.Mivinex.india_new_jan_2019.eyse;

public class EyseScheduleModel {
    private String eyse_enrollment_session_id;
    private String eyse_status;
    private String student_status;
    /**
     * The only non-string field. It stays null until set, so callers reading through it must check
     * for null first.
     */
    private EyseEnrollmentInfoModel eyse_enrollment_info;
    /**
     * Attempt and end times are kept as raw strings; no parsing, and no ordering between them, is
     * enforced here.
     */
    private String user_paper_attempt_time;
    private String user_paper_end_time;
    private String assign_auto_id;
    /**
     * The certificate, webinar and survey values are stored exactly as given, with no format check
     * on these strings.
     */
    private String certificate_pdf;
    private String webinar_url;
    private String reward_message;
    private String voucher_code;
    private String survey_url;
    /**
     * Like the paper times, the webinar dates are unparsed strings, and nothing here requires the
     * start to come before the end.
     */
    private String webinar_start_date;
    private String webinar_end_date;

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

    /**
     * Stores the reference it is given, so later changes to that object show through the getter.
     */
    public void setEyse_enrollment_info(EyseEnrollmentInfoModel eyse_enrollment_info) {
        this.eyse_enrollment_info = eyse_enrollment_info;
    }

    public String getUser_paper_attempt_time() {
        return user_paper_attempt_time;
    }

    public void setUser_paper_attempt_time(String user_paper_attempt_time) {
        this.user_paper_attempt_time = user_paper_attempt_time;
    }

    public String getUser_paper_end_time() {
        return user_paper_end_time;
    }

    public void setUser_paper_end_time(String user_paper_end_time) {
        this.user_paper_end_time = user_paper_end_time;
    }

    public String getAssign_auto_id() {
        return assign_auto_id;
    }

    public void setAssign_auto_id(String assign_auto_id) {
        this.assign_auto_id = assign_auto_id;
    }

    public String getCertificate_pdf() {
        return certificate_pdf;
    }

    public void setCertificate_pdf(String certificate_pdf) {
        this.certificate_pdf = certificate_pdf;
    }

    public String getWebinar_url() {
        return webinar_url;
    }

    public void setWebinar_url(String webinar_url) {
        this.webinar_url = webinar_url;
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

    public String getWebinar_start_date() {
        return webinar_start_date;
    }

    public void setWebinar_start_date(String webinar_start_date) {
        this.webinar_start_date = webinar_start_date;
    }

    public String getWebinar_end_date() {
        return webinar_end_date;
    }

    public void setWebinar_end_date(String webinar_end_date) {
        this.webinar_end_date = webinar_end_date;
    }
}
