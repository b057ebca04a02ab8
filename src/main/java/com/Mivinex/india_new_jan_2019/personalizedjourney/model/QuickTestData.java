package com.Mivinex.india_new_jan_2019.personalizedjourney.model;

/**
 * The quick test of a topic in the journey's content list (key quick_test_data, read by Gson by field name).
 */
public class QuickTestData {

    private int access_status;
    private String color;
    private int learning_mode;
    private String service_icon;
    private String service_id;
    private String service_name;
    private String topic_id;
    private String topic_name;

    public int getAccess_status() {
        return access_status;
    }

    public String getColor() {
        return color;
    }

    public int getLearning_mode() {
        return learning_mode;
    }

    public String getService_icon() {
        return service_icon;
    }

    public String getService_id() {
        return service_id;
    }

    public String getService_name() {
        return service_name;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public String getTopic_name() {
        return topic_name;
    }

}
