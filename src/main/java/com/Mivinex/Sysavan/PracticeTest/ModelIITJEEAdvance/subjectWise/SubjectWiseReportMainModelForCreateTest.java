/*
 * Top-level report for one assigned paper. It holds status, ids, paper fields, headings and info
 * text as strings, plus the list of per-subject reports. The single constructor makes the caller
 * supply all ten values. The list is stored by reference and handed back as-is by its getter.
 */
package com.Mivinex.Sysavan.PracticeTest.ModelIITJEEAdvance.subjectWise;

import java.io.Serializable;
import java.util.ArrayList;

public class SubjectWiseReportMainModelForCreateTest implements Serializable {
    /**
     * Identifiers such as user_id, assign_auto_id and paper_id are kept as text, so no numeric
     * conversion or check happens here.
     */
    private String status, user_id, assign_auto_id, paper_id, paper_name, paper_type, graph_title, info_text, sub_heading;

    /**
     * Takes nine strings followed by the list; because all nine are strings, a call that swaps,
     * say, paper_id and paper_name compiles and stores them crosswise.
     */
    public SubjectWiseReportMainModelForCreateTest(String status, String user_id, String assign_auto_id, String paper_id, String paper_name, String paper_type, String graph_title, String info_text, String sub_heading, ArrayList<SubjectWiseReportModelForCreateTest> subjectWiseReportModels) {
        this.status = status;
        this.user_id = user_id;
        this.assign_auto_id = assign_auto_id;
        this.paper_id = paper_id;
        this.paper_name = paper_name;
        this.paper_type = paper_type;
        this.graph_title = graph_title;
        this.info_text = info_text;
        this.sub_heading = sub_heading;
        this.subjectWiseReportModels = subjectWiseReportModels;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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

    public String getPaper_name() {
        return paper_name;
    }

    public void setPaper_name(String paper_name) {
        this.paper_name = paper_name;
    }

    public String getPaper_type() {
        return paper_type;
    }

    public void setPaper_type(String paper_type) {
        this.paper_type = paper_type;
    }

    public String getGraph_title() {
        return graph_title;
    }

    public void setGraph_title(String graph_title) {
        this.graph_title = graph_title;
    }

    public String getInfo_text() {
        return info_text;
    }

    public void setInfo_text(String info_text) {
        this.info_text = info_text;
    }

    public String getSub_heading() {
        return sub_heading;
    }

    public void setSub_heading(String sub_heading) {
        this.sub_heading = sub_heading;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object, and null
     * comes back if null was passed in.
     */
    public ArrayList<SubjectWiseReportModelForCreateTest> getSubjectWiseReportModels() {
        return subjectWiseReportModels;
    }

    public void setSubjectWiseReportModels(ArrayList<SubjectWiseReportModelForCreateTest> subjectWiseReportModels) {
        this.subjectWiseReportModels = subjectWiseReportModels;
    }

    private ArrayList<SubjectWiseReportModelForCreateTest> subjectWiseReportModels;
}
