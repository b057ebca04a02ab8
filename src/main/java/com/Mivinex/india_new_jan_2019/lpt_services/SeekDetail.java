/*
 * Maps one seek record between JSON and Java through Gson. Each @SerializedName names the JSON key
 * for its field. @Expose only matters when Gson is built to skip fields without it. The times are
 * kept as raw strings with no parsing. serviceId is an Integer, so a missing or null service_id
 * key reads back as null rather than 0.
 */
package com.Mivinex.india_new_jan_2019.lpt_services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeekDetail {



    @SerializedName("animation_id")
    @Expose
    private String animationId;
    /**
     * Boxed type: callers that unbox getServiceId() must handle null.
     */
    @SerializedName("service_id")
    @Expose
    private Integer serviceId;
    @SerializedName("seek_time")
    @Expose
    private String seekTime;


    @SerializedName("container_id")
    @Expose
    private String container_id;


    @SerializedName("total_time")
    @Expose
    private String total_time;

    public String getContainer_id() {
        return container_id;
    }

    public void setContainer_id(String container_id) {
        this.container_id = container_id;
    }

    public String getTotal_time() {
        return total_time;
    }

    public void setTotal_time(String total_time) {
        this.total_time = total_time;
    }


    public String getAnimationId() {
        return animationId;
    }

    public void setAnimationId(String animationId) {
        this.animationId = animationId;
    }

    public Integer getServiceId() {
        return serviceId;
    }

    public void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }

    public String getSeekTime() {
        return seekTime;
    }

    public void setSeekTime(String seekTime) {
        this.seekTime = seekTime;
    }
}
