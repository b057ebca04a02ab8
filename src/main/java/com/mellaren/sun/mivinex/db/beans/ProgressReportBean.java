/*
 * Holds one progress report row keyed by board container, class, subject, service and user, with
 * total time, sittings and dates as strings.
 */
package com.mellaren.sun.mivinex.db.beans;

public class ProgressReportBean {
    public String boardContainerID = "";
    public String classId = "";
    public String Subject_id = "";
    public String boardServiceId = "";
    public String userId = "";
    public String totalTime = "";
    public String totalSittings = "";
    public String createdDate = "";
    public String modifiedDate = "";
    public String serviceName = "";
    public String uuId = "";
    public String id = "";
    /**
     * These two flags default to the text 0, while every other field defaults to empty.
     */
    public String isRowSync = "0";
    public String isUpdate = "0";
}
