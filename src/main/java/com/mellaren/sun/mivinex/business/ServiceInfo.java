/*
 * Holds one service's usage record as plain strings; BusinessUtility reads its time and group name
 * to compute progress.
 */
package com.mellaren.sun.mivinex.business;

/**
 * The class to get and set the service related status against a subject and chapter
 */
public class ServiceInfo {

    private String boardServiceId; //board-Service-Id
    private String rackId; // rack-id
    /**
     * BusinessUtility splits this on ':' and reads the parts as hours, minutes and seconds. A null
     * or short value makes that service add nothing to the chapter totals.
     */
    private String totalTime; // total taken
    private String totalSitting; // total sittings
    private String serviceName; // service-name
    private String dashboardGroupId; // dashboard-group-id
    /**
     * Compared case-insensitively with LEARN and PRACTICE; any other value, or null, counts the
     * service in neither group.
     */
    private String groupName; // group-name

    public String getBoardServiceId() {
        return boardServiceId;
    }

    public void setBoardServiceId(String boardServiceId) {
        this.boardServiceId = boardServiceId;
    }

    public String getRackId() {
        return rackId;
    }

    public void setRackId(String rackId) {
        this.rackId = rackId;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getTotalSitting() {
        return totalSitting;
    }

    public void setTotalSitting(String totalSitting) {
        this.totalSitting = totalSitting;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getDashboardGroupId() {
        return dashboardGroupId;
    }

    public void setDashboardGroupId(String dashboardGroupId) {
        this.dashboardGroupId = dashboardGroupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }


}
