/*
 * Plain data holder that pairs a difficulty master id with a mode name. Both stay null until they
 * are set, and nothing here checks or converts them.
 */
package com.Mivinex.Sysavan.doubtsession.models;

public class TopicAvailableMode {

    private String difficulty_master_id;
    private String mode_name;

    public String getDifficulty_master_id() {
        return difficulty_master_id;
    }

    public void setDifficulty_master_id(String difficulty_master_id) {
        this.difficulty_master_id = difficulty_master_id;
    }

    public String getMode_name() {
        return mode_name;
    }

    public void setMode_name(String mode_name) {
        this.mode_name = mode_name;
    }
}
