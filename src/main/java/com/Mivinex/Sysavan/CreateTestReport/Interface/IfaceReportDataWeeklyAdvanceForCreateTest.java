/*
 * Callback that delivers one weekly report list model for a created test to its implementer.
 */
package com.Mivinex.Sysavan.CreateTestReport.Interface;

import com.Mivinex.Sysavan.TestReports.models.ReportListWeeklyTestModelForCreateTest;

public interface IfaceReportDataWeeklyAdvanceForCreateTest {
    void getReportListWeeklyModel(ReportListWeeklyTestModelForCreateTest reportListWeeklyModel);
}
