package com.Mivinex.Sysavan.Models;

import java.io.Serializable;

public class Model_classData implements Serializable {
    private String id;
    private String rack_id;
    private String rack_name;
    private String rack_type_id;
    private String enable;
    private boolean selected;
    private String boardIdData;
    private String boardNameData;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRack_id() {
        return rack_id;
    }

    public void setRack_id(String rack_id) {
        this.rack_id = rack_id;
    }

    public String getRack_name() {
        return rack_name;
    }

    public void setRack_name(String rack_name) {
        this.rack_name = rack_name;
    }

    public String getRack_type_id() {
        return rack_type_id;
    }

    public void setRack_type_id(String rack_type_id) {
        this.rack_type_id = rack_type_id;
    }

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getBoardIdData() {
        return boardIdData;
    }

    public void setBoardIdData(String boardIdData) {
        this.boardIdData = boardIdData;
    }

    public String getBoardNameData() {
        return boardNameData;
    }

    public void setBoardNameData(String boardNameData) {
        this.boardNameData = boardNameData;
    }
}
