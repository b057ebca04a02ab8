/*
 * One content-usage row decoded by Gson: an id, a name, a colour value and two time values, all
 * kept as strings. The no-argument constructor serves Gson, and the five-argument one builds rows
 * directly in code.
 */
package com.Mivinex.indonesia.report.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContentConsumption {

    @SerializedName("service_id")
    @Expose
    private String serviceId;

    @SerializedName("service_name")
    @Expose
    private String serviceName;

    /**
     * Kept as the raw JSON string with no format check here, so code that renders it must parse it
     * and cope with bad or null text.
     */
    @SerializedName("service_color")
    @Expose
    private String serviceColor;

    /**
     * Nothing here relates serviceTime to serviceTotalTime. Neither is checked to be within the
     * other.
     */
    @SerializedName("service_time")
    @Expose
    private String serviceTime;

    @SerializedName("service_total_time")
    @Expose
    private String serviceTotalTime;

    /**
     * Parameters follow the field order. All five are String, so swapping the two time arguments
     * still compiles.
     */
    public ContentConsumption(String serviceId, String serviceName, String serviceColor, String serviceTime, String serviceTotalTime) {
        this.serviceId = serviceId;
        this.serviceName = serviceName;
        this.serviceColor = serviceColor;
        this.serviceTime = serviceTime;
        this.serviceTotalTime = serviceTotalTime;
    }

    public ContentConsumption() {
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceColor() {
        return serviceColor;
    }

    public void setServiceColor(String serviceColor) {
        this.serviceColor = serviceColor;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getServiceTotalTime() {
        return serviceTotalTime;
    }

    public void setServiceTotalTime(String serviceTotalTime) {
        this.serviceTotalTime = serviceTotalTime;
    }
}
