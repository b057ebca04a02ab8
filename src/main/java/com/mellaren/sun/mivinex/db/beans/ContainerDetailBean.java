/*
 * Holds a rack id, a column key and a value as strings.
 */
package com.mellaren.sun.mivinex.db.beans;

public class ContainerDetailBean {
    public String rackID = "";
    public String colKey = "";
    public String value = "";
}
