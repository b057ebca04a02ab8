package com.Mivinex.indonesia.indo_lpt.lptbean;

/**
 * One service of a subject's or chapter's service sequence (learn, practice, test ...): its id and
 * name, and for the MCT service the number of free attempts.
 */
public class ModelServiceList {

    private String service_id;
    private String service_name;
    private String freemium_allowed_count;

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

    public String getFreemium_allowed_count() {
        return freemium_allowed_count;
    }

    public void setFreemium_allowed_count(String freemium_allowed_count) {
        this.freemium_allowed_count = freemium_allowed_count;
    }
}
