/*
 * Holds a dashboard group's id, name and created and modified dates.
 */
package com.mellaren.sun.mivinex.db.beans;

public class DashboardGroupBean {

    public String dashboardGroupID = "";
    public String groupName = "";
    public String createdDate = "";
    public String modifiedDate = "";

}
