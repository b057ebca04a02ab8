/*
 * Serializable holder for the single text of one report-questionnaire option, which
 * ReportQuestionareAdapter shows as a selectable row.
 */
package com.Mivinex.india_new_jan_2019.go_to_school;

import java.io.Serializable;

public class ReportQuestionare implements Serializable {
    private String reportquestionare_content_data;

    public String getReportquestionare_content_data() {
        return reportquestionare_content_data;
    }

    public void setReportquestionare_content_data(String reportquestionare_content_data) {
        this.reportquestionare_content_data = reportquestionare_content_data;
    }
}
