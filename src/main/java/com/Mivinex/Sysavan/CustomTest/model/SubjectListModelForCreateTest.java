/*
 * Describes one subject in the custom-test builder: its identity, display data, selection state
 * and the chapters beneath it. Together with the chapter model it forms a
 * subject-to-chapter-to-topic tree. Serializable, so a subject can be written out along with its
 * chapter list.
 */
package com.Mivinex.Sysavan.CustomTest.model;

import java.io.Serializable;
import java.util.ArrayList;

public class SubjectListModelForCreateTest implements Serializable {

  /**
   * Null until setChapterList is called. getChapterList returns the same list object, so a caller
   * that edits it changes this subject's chapters directly.
   */
  private ArrayList<ChapterListModelForCreateTest> chapterList;

  private String subjectId;
  private String rackTypeId;
  private String subjectName;
  private String colorCode;
  private String subjectIcon;
  private String rackTypeName;
  /**
   * Stored as text, so ordering subjects by it without parsing puts "10" ahead of "2".
   */
  private String subjectOrder;
  /**
   * Selection is stored per subject and separately in each chapter; nothing here updates one when
   * the other changes.
   */
  private boolean isSelected;

  public String getSubjectId() {
    return subjectId;
  }

  public void setSubjectId(String subjectId) {
    this.subjectId = subjectId;
  }

  public String getRackTypeId() {
    return rackTypeId;
  }

  public void setRackTypeId(String rackTypeId) {
    this.rackTypeId = rackTypeId;
  }

  public String getRackTypeName() {
    return rackTypeName;
  }

  public void setRackTypeName(String rackTypeName) {
    this.rackTypeName = rackTypeName;
  }

  public String getSubjectName() {
    return subjectName;
  }

  public void setSubjectName(String subjectName) {
    this.subjectName = subjectName;
  }

  public String getColorCode() {
    return colorCode;
  }

  public void setColorCode(String colorCode) {
    this.colorCode = colorCode;
  }

  public String getSubjectIcon() {
    return subjectIcon;
  }

  public void setSubjectIcon(String subjectIcon) {
    this.subjectIcon = subjectIcon;
  }

  public String getSubjectOrder() {
    return subjectOrder;
  }

  public void setSubjectOrder(String subjectOrder) {
    this.subjectOrder = subjectOrder;
  }

  public ArrayList<ChapterListModelForCreateTest> getChapterList() {
    return chapterList;
  }

  public boolean isSelected() {
    return isSelected;
  }

  public void setSelected(boolean selected) {
    isSelected = selected;
  }

  public void setChapterList(ArrayList<ChapterListModelForCreateTest> chapterList) {
    this.chapterList = chapterList;
  }
}
