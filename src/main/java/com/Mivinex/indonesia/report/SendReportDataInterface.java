/*
 * Single callback asking an implementer to refresh its user interface.
 */
package com.Mivinex.indonesia.report;

public interface SendReportDataInterface {
    void updateUi();
}
