package com.Mivinex.Sysavan.TestReports.Tasks;

import com.Mivinex.Sysavan.TestReports.models.questioncategory_report.QuestionCategoryReportModel;

/**
 * It is object of interface to return model which is received from API which used for difficulty
 * wise test report advance information.
 */
public interface IfDifficultyWiseAdvanceForCreateTest {

    /**
     * Gets the parsed report, or null when the status is not 1 or the response is not valid JSON.
     */
    void returnModel(QuestionCategoryReportModel questionCategoryReportModel);
}
