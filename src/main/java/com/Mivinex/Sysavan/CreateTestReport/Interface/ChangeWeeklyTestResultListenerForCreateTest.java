/*
 * Callback that hands a list of subject-wise report models for a created test to its listener.
 */
package com.Mivinex.Sysavan.CreateTestReport.Interface;

import com.Mivinex.Sysavan.TestReports.models.ModelReportSubjectWiseForCreateTest;

import java.util.ArrayList;

public interface ChangeWeeklyTestResultListenerForCreateTest {
    void changeWeeklySubjectwiseReport(ArrayList<ModelReportSubjectWiseForCreateTest> modelReportSubjectWiseList);
}
