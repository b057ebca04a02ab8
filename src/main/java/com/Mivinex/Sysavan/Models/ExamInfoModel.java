/*
 * Holds one exam information entry as an id, a type, detail text and a url, with plain accessors
 * and no logic.
 */
package com.Mivinex.Sysavan.Models;

public class ExamInfoModel {
    private int info_id;
    private String info_type;
    private String info_details;
    private String info_url;

    /**
     * Every field gets a non-null default, with an id of 0 and empty strings, so getters on a new
     * instance never return null.
     */
    public ExamInfoModel() {
        info_id = 0;
        info_type = "";
        info_details = "";
        info_url = "";
    }

    public int getInfo_id() {
        return info_id;
    }

    public void setInfo_id(int info_id) {
        this.info_id = info_id;
    }

    public String getExamInfoType() {
        return info_type;
    }

    public void setExamInfoType(String info_type) {
        this.info_type = info_type;
    }

    public String getExamInfoDetails() {
        return info_details;
    }

    public void setExamInfoDetails(String info_details) {
        this.info_details = info_details;
    }

    public String getExamInfoUrl() {
        return info_url;
    }

    public void setExamInfoUrl(String info_url) {
        this.info_url = info_url;
    }

}
