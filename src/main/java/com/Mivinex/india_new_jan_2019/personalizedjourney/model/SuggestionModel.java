package com.Mivinex.india_new_jan_2019.personalizedjourney.model;

import java.io.Serializable;

/**
 * A content the quick test report suggests for the journey (one entry of suggestions). Serializable: it travels in the report Intent.
 */
public class SuggestionModel implements Serializable {

    private int content_id;
    private String serviceId;
    private String serviceName;
    private String title;
    private String enable;
    private String lpt_status;
    private String icon_path;
    private String url;
    private String file_type;
    private String color;
    private int access_status;
    private String learning_mode;
    private int is_content_vfx;

    public int getContent_id() {
        return content_id;
    }

    public void setContent_id(int content_id) {
        this.content_id = content_id;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public void setLpt_status(String lpt_status) {
        this.lpt_status = lpt_status;
    }

    public String getIcon_path() {
        return icon_path;
    }

    public void setIcon_path(String icon_path) {
        this.icon_path = icon_path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getAccess_status() {
        return access_status;
    }

    public void setAccess_status(int access_status) {
        this.access_status = access_status;
    }

    public void setLearning_mode(String learning_mode) {
        this.learning_mode = learning_mode;
    }

    public int getIs_content_vfx() {
        return is_content_vfx;
    }

    public void setIs_content_vfx(int is_content_vfx) {
        this.is_content_vfx = is_content_vfx;
    }

}
