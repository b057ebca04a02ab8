/*
 * Pairs an identifier with a type name, both public strings starting empty.
 */
package com.mellaren.sun.mivinex.db.beans;

public class RackTypeBean {
    public String rackTypeId = "";
    public String typeName = "";
}
