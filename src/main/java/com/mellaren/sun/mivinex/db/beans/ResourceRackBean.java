/*
 * Plain record of eight public string fields, all starting empty; even the order value is held as
 * text.
 */
package com.mellaren.sun.mivinex.db.beans;

public class ResourceRackBean {
    public String rackID = "";
    public String rackTypeID = "";
    public String rackContainerID = "";
    public String rackNameID = "";
    public String order = "";
    public String status = "";
    public String userID = "";
    public String timeStamp = "";
}
