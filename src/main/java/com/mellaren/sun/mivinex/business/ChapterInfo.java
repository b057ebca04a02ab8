package com.mellaren.sun.mivinex.business;

import java.util.ArrayList;

/**
 * A chapter (or sub-subject, rack type 7) of a subject: its rack, its name, its rack type, its
 * status and the services of the chapter with their usage, from which its progress is worked out.
 */
public class ChapterInfo {

    private String rack_id = "";
    private String rack_name_id = "";
    private String name = "";
    private String rack_type_id = "";
    private String status = "";
    private ArrayList<ServiceInfo> services = new ArrayList<>();

    public String getRack_id() {
        return rack_id;
    }

    public void setRack_id(String rack_id) {
        this.rack_id = rack_id;
    }

    public String getRack_name_id() {
        return rack_name_id;
    }

    public void setRack_name_id(String rack_name_id) {
        this.rack_name_id = rack_name_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRack_type_id() {
        return rack_type_id;
    }

    public void setRack_type_id(String rack_type_id) {
        this.rack_type_id = rack_type_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<ServiceInfo> getServices() {
        return services;
    }

    public void setServices(ArrayList<ServiceInfo> services) {
        this.services = services;
    }
}
