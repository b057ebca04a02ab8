package com.Mivinex.indonesia.indo_lpt.lptbean;

import java.io.Serializable;

/**
 * A service of a chapter (lesson, practice, test ...) with how many of its contents a free user may open.
 */
public class ModelServiceList implements Serializable {

    private String freemium_allowed_count;
    private String service_id;
    private String service_name;

    public String getFreemium_allowed_count() {
        return freemium_allowed_count;
    }

    public void setFreemium_allowed_count(String freemium_allowed_count) {
        this.freemium_allowed_count = freemium_allowed_count;
    }

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }
}
