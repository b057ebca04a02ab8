/*
 * Holds one question of a paper as a serializable record: paper and question ids, year, question
 * text, type and marks. Each id is kept twice, as an int behind getPaperID and getQuestionID and
 * as a String behind getPaper_ID and getQuestion_ID, and the two forms are stored in separate
 * fields.
 */
package com.com.em.bean;

import java.io.Serializable;

public class PaperDetailBean_IITJEE implements Serializable {

  public int paper_id;
  public int paper_year;
  public int question_id;
  public String question;
  public String question_type;
  public int ques_marks;

  /**
   * These String ids are separate from paper_id and question_id. Setting one form never changes
   * the other, so a caller that fills only the ints gets null from getPaper_ID and getQuestion_ID.
   */
  public String paperID;
  public String questionID;

  public String getQuestion() {
    return question;
  }

  public void setQuestion(String question) {
    this.question = question;
  }

  public String getQuestion_type() {
    return question_type;
  }

  public void setQuestion_type(String question_type) {
    this.question_type = question_type;
  }

  public int getQues_marks() {
    return ques_marks;
  }

  public void setQues_marks(int ques_marks) {
    this.ques_marks = ques_marks;
  }

  /**
   * Reads the int field paper_id, not the String field paperID, even though that field's name
   * matches this getter.
   */
  public int getPaperID() {
    return paper_id;
  }

  public void setPaperID(int paperID) {
    this.paper_id = paperID;
  }

  public int getPaperYear() {
    return paper_year;
  }

  public void setPaperYear(int paperYear) {
    this.paper_year = paperYear;
  }

  public int getQuestionID() {
    return question_id;
  }

  public void setQuestionID(int questionID) {
    this.question_id = questionID;
  }


  public String getQuestion_ID() {
    return questionID;
  }

  public void setQuestion_ID(String question_ID) {
    this.questionID = question_ID;
  }

  public String getPaper_ID() {
    return paperID;
  }

  public void setPaper_ID(String paper_ID) {
    this.paperID = paper_ID;
  }
}
