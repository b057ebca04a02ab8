package com.Mivinex.india_new_jan_2019.personalizedjourney.model;

/**
 * One element of a topic's "quick_test_data" array, read with Gson, so the field names are the JSON
 * keys: the topic's quick test service and whether the learner may open it (access_status 1).
 */
public class QuickTestData {

    private String topic_id;
    private String topic_name;
    private String service_id;
    private String service_name;
    private String service_icon;
    private String color;
    private int learning_mode;
    private int access_status;

    public String getTopic_id() {
        return topic_id;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public String getService_id() {
        return service_id;
    }

    public String getService_name() {
        return service_name;
    }

    public String getService_icon() {
        return service_icon;
    }

    public String getColor() {
        return color;
    }

    public int getLearning_mode() {
        return learning_mode;
    }

    public int getAccess_status() {
        return access_status;
    }
}
