/*
 * Describes one practice-test service entry with an id, name, icon, tagline and two further
 * service ids, each a String defaulting to "". It has only plain accessors and implements
 * Serializable.
 */
package com.Mivinex.Sysavan.Practice_Test.Models;

import java.io.Serializable;

public class Model_Practice_Test_Services implements Serializable {

    /**
     * The capitalized fields are set without a this prefix, which works because each parameter
     * name differs from its field in case.
     */
    String Service_id = "";
    String Service_name = "";
    String Service_icon = "";
    String Service_tagline = "";
    /**
     * sct_service_id and mct_service_id are stored separately from Service_id, and no accessor
     * links them.
     */
    String sct_service_id = "";
    String mct_service_id = "";

    public String getSct_service_id() {
        return sct_service_id;
    }

    public void setSct_service_id(String sct_service_id) {
        this.sct_service_id = sct_service_id;
    }

    public String getMct_service_id() {
        return mct_service_id;
    }

    public void setMct_service_id(String mct_service_id) {
        this.mct_service_id = mct_service_id;
    }

    public String getService_id() {
        return Service_id;
    }

    public void setService_id(String service_id) {
        Service_id = service_id;
    }

    public String getService_name() {
        return Service_name;
    }

    public void setService_name(String service_name) {
        Service_name = service_name;
    }

    public String getService_icon() {
        return Service_icon;
    }

    public void setService_icon(String service_icon) {
        Service_icon = service_icon;
    }

    public String getService_tagline() {
        return Service_tagline;
    }

    public void setService_tagline(String service_tagline) {
        Service_tagline = service_tagline;
    }
}
