package com.Mivinex.mbg;

/**
 * The time spent on one node of a mind map (its id, type, name and link), reported with the
 * time spent on the service.
 */
public class MindMapTimeSpentModel {
    private String time;
    private String node_id;
    private String node_type;
    private String name;
    private String link_id;

    public void setTime(String time) {
        this.time = time;
    }

    public void setNode_id(String node_id) {
        this.node_id = node_id;
    }

    public void setNode_type(String node_type) {
        this.node_type = node_type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLink_id(String link_id) {
        this.link_id = link_id;
    }
}
