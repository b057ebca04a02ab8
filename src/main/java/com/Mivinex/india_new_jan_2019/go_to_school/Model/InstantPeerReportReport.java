package com.Mivinex.india_new_jan_2019.go_to_school.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * The instant-test peer comparison reply: its status and the subject-wise comparisons.
 */
public class InstantPeerReportReport {

    private String status;
    private ArrayList<SubjectWisePeerReport> arr_subjectwisePeerReport;

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<SubjectWisePeerReport> getArr_subjectwisePeerReport() {
        return arr_subjectwisePeerReport;
    }

    public void setArr_subjectwisePeerReport(ArrayList<SubjectWisePeerReport> arr_subjectwisePeerReport) {
        this.arr_subjectwisePeerReport = arr_subjectwisePeerReport;
    }
}
