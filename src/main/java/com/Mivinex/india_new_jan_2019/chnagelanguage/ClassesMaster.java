package com.Mivinex.india_new_jan_2019.chnagelanguage;

/**
 * One class option of a board: rack id, rack name, rack type id and the enable flag, all kept as
 * the strings the server sends.
 */
public class ClassesMaster {
    private String rackId;
    private String rackName;
    private String rackTypeId;
    private String enable;

    public String getRackId() {
        return rackId;
    }

    public void setRackId(String rackId) {
        this.rackId = rackId;
    }

    public String getRackName() {
        return rackName;
    }

    public void setRackName(String rackName) {
        this.rackName = rackName;
    }

    public String getRackTypeId() {
        return rackTypeId;
    }

    public void setRackTypeId(String rackTypeId) {
        this.rackTypeId = rackTypeId;
    }

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }
}
