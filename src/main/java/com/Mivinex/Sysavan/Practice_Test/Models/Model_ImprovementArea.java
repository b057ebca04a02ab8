/*
 * Holds one improvement-area chapter as a name and an id, both Strings starting as "". The setters
 * assign the capitalized fields directly.
 */
package com.Mivinex.Sysavan.Practice_Test.Models;

/**
 * ******************************************************************************
 * Purpose: Model file for AreaofImprovement
 * ****************************************************************************
 */

public class Model_ImprovementArea {

  /**
   * The capital first letter means the setter's lower-case parameter does not shadow this field.
   */
  String Chapter_Name = "";
  String Chapter_id = "";

  public String getChapter_Name() {
    return Chapter_Name;
  }

  public void setChapter_Name(String chapter_Name) {
    Chapter_Name = chapter_Name;
  }

  public String getChapter_id() {
    return Chapter_id;
  }

  public void setChapter_id(String chapter_id) {
    Chapter_id = chapter_id;
  }
}
