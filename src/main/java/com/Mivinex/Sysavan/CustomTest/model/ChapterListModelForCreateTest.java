/*
 * Describes one chapter in the custom-test builder: its identity and display data, the topics
 * under it, the difficulty modes it offers, and the user's current choice of mode, question count
 * and selection. Serializable, like the chapter mode entries it holds. Every field is a plain
 * mutable property with no checks.
 */
package com.Mivinex.Sysavan.CustomTest.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ChapterListModelForCreateTest implements Serializable {

  /**
   * Both lists stay null until set, and the getters return the stored list itself. Callers must
   * null-check, and any change they make to a returned list is seen by this chapter.
   */
  private ArrayList<TopicListModelForCreateTest> topicList;
  private ArrayList<ChapterAvailableModeForCreateTest> available_modes_chapter;
  private String chapterId;
  private String rackTypeId;
  private String chapterName;
  /**
   * Order is kept as a String, so ordering chapters by it compares text unless the caller parses
   * it: "10" sorts before "9".
   */
  private String chapterOrder;
  private String chapterIcon;
  private String colorCode;
  private String rackTypeName;
  /**
   * Defaults to false; the subject model keeps its own separate flag, and nothing here keeps the
   * two in step.
   */
  private boolean isSelected;

  /**
   * The chosen mode id and question count are stored apart from available_modes_chapter. Nothing
   * here checks that modeId matches one of those entries or that questionCount stays within that
   * entry's total_count.
   */
  private String modeId;
  private int questionCount;


  public ArrayList<TopicListModelForCreateTest> getTopicList() {
    return topicList;
  }

  public void setTopicList(ArrayList<TopicListModelForCreateTest> topicList) {
    this.topicList = topicList;
  }

  public String getModeId() {
    return modeId;
  }

  public void setModeId(String modeId) {
    this.modeId = modeId;
  }

  public int getQuestionCount() {
    return questionCount;
  }

  public void setQuestionCount(int questionCount) {
    this.questionCount = questionCount;
  }

  public ArrayList<ChapterAvailableModeForCreateTest> getAvailable_modes_chapter() {
    return available_modes_chapter;
  }

  public void setAvailable_modes_chapter(ArrayList<ChapterAvailableModeForCreateTest> modes_chapter) {
    this.available_modes_chapter = modes_chapter;
  }

  public String getChapterId() {
    return chapterId;
  }

  public void setChapterId(String chapterId) {
    this.chapterId = chapterId;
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

  public String getChapterName() {
    return chapterName;
  }

  public void setChapterName(String chapterName) {
    this.chapterName = chapterName;
  }

  public String getColorCode() {
    return colorCode;
  }

  public void setColorCode(String colorCode) {
    this.colorCode = colorCode;
  }

  public String getChapterIcon() {
    return chapterIcon;
  }

  public void setChapterIcon(String chapterIcon) {
    this.chapterIcon = chapterIcon;
  }

  public String getChapterOrder() {
    return chapterOrder;
  }

  public void setChapterOrder(String chapterOrder) {
    this.chapterOrder = chapterOrder;
  }

  public boolean isSelected() {
    return isSelected;
  }

  public void setSelected(boolean selected) {
    isSelected = selected;
  }
}
