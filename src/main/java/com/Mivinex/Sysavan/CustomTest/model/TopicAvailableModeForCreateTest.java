/*
 * Holds one difficulty mode offered for a topic: its id, display name and question count.
 * Field-for-field it is the same as the chapter mode class, but it is its own Serializable type,
 * so the two cannot be swapped for each other.
 */
package com.Mivinex.Sysavan.CustomTest.model;

import java.io.Serializable;

public class TopicAvailableModeForCreateTest implements Serializable {

  private String difficulty_master_id;
  private String mode_name;
  private int total_count;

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

  public int getTotal_count() {
    return total_count;
  }

  public void setTotal_count(int total_count) {
    this.total_count = total_count;
  }
}
