/*
 * Holds one mock-test trend point: a test name with the user's performance and the peer average,
 * all as Strings starting as "". It implements Serializable.
 */
package com.Mivinex.Sysavan.Practice_Test.Models;

import java.io.Serializable;

public class Model_Mock_Test_Trends implements Serializable {
  String test_name = "";
  /**
   * Stored as text, so plotting or comparing against the peer average needs a parse first.
   */
  String user_performance = "";
  String peer_average_performance = "";

  public String getTest_name() {
    return test_name;
  }

  public void setTest_name(String test_name) {
    this.test_name = test_name;
  }

  public String getUser_performance() {
    return user_performance;
  }

  public void setUser_performance(String user_performance) {
    this.user_performance = user_performance;
  }

  public String getPeer_average_performance() {
    return peer_average_performance;
  }

  public void setPeer_average_performance(String peer_average_performance) {
    this.peer_average_performance = peer_average_performance;
  }
}
