/*
 * Plain record of public string fields with no methods.
 */
package com.mellaren.sun.mivinex.db.beans;

public class ScheduleBeans {
    public String planID = "";
    /**
     * userID, type and createdOn have no initializer and stay null until assigned, unlike the
     * other fields, which start empty or as "0".
     */
    public String userID;
    public String type;
    public String isCompleted = "0";
    public String isReminded = "0";
    public String isStarted = "0";
    public String event = "";
    public String startDate = "";
    public String endDate = "";
    public String status = "";
    public String startTime = "";
    public String endTime = "";
    public String suggestion = "0";
    public String suggestionBy = "";
    public String packageUsageId = "";
    public String createdOn;


}
