/*
 * Links a dashboard group id to a service id, with created and modified dates as strings.
 */
package com.mellaren.sun.mivinex.db.beans;

public class MappedDashboardGroupBean {
    public String dashboardGroupID = "";
    public String serviceId = "";
    public String createdDate = "";
    public String modifiedDate = "";

}
