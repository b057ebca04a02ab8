/*
 * Pairs an identifier with a name, both public strings that start empty.
 */
package com.mellaren.sun.mivinex.db.beans;

public class RackNameBean {
    public String rackNameID = "";
    public String name = "";
}
