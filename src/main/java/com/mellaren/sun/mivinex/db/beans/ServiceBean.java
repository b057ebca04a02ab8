/*
 * Plain record of four public string fields, all starting empty, with no methods.
 */
package com.mellaren.sun.mivinex.db.beans;

public class ServiceBean {
    public String serviceID = "";
    public String serviceName = "";
    public String creationDate = "";
    public String updationDate = "";
}
