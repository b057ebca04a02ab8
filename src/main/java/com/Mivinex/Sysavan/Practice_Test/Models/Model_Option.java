/*
 * Holds one answer option with an id, display text and an order value, all Strings starting as "".
 * It implements Serializable.
 */
package com.Mivinex.Sysavan.Practice_Test.Models;

import java.io.Serializable;

public class Model_Option implements Serializable {

  String optionid="";
  String optiontext="";
  /**
   * Compared as strings, "10" would sort before "2". A numeric ordering needs the value parsed
   * first.
   */
  String order="";

  public String getOptionid() {
    return optionid;
  }

  public void setOptionid(String optionid) {
    this.optionid = optionid;
  }

  public String getOptiontext() {
    return optiontext;
  }

  public void setOptiontext(String optiontext) {
    this.optiontext = optiontext;
  }

  public String getOrder() {
    return order;
  }

  public void setOrder(String order) {
    this.order = order;
  }
}
