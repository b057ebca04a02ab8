/*
 * Serializable record of one paper: its content and paper ids, name, an attached
 * PaperServiceDetailBean and a single-level flag. Both ids start at -1 and the name starts empty,
 * so a record that was never filled can be told apart from one whose id is 0.
 */
package com.com.em.bean;

import java.io.Serializable;

public class PaperMasterBean implements Serializable {

  private static final long serialVersionUID = 2377668865495133039L;
  private int content_id = -1;
  private String paper_name = "";
  private int paper_id = -1;
  /**
   * Stays null until setObjPaperServiceDetailBean is called, so callers must check it before
   * reading service details through it.
   */
  private PaperServiceDetailBean objPaperServiceDetailBean = null;
  /**
   * Starts true, so a record counts as single-level unless a caller clears the flag.
   */
  private boolean isSingleLevelFound = true;

  public int getContent_id() {
      return content_id;
  }

  public void setContent_id(int content_id) {
      this.content_id = content_id;
  }

  public String getPaper_name() {
      return paper_name;
  }

  public void setPaper_name(String paper_name) {
      this.paper_name = paper_name;
  }

  public PaperServiceDetailBean getObjPaperServiceDetailBean() {
      return objPaperServiceDetailBean;
  }

  public void setObjPaperServiceDetailBean(
          PaperServiceDetailBean objPaperServiceDetailBean) {
      this.objPaperServiceDetailBean = objPaperServiceDetailBean;
  }

  public boolean isSingleLevelFound() {
      return isSingleLevelFound;
  }

  public void setSingleLevelFound(boolean isSingleLevelFound) {
      this.isSingleLevelFound = isSingleLevelFound;
  }

  public int getPaper_id() {
      return paper_id;
  }

  public void setPaper_id(int paper_id) {
      this.paper_id = paper_id;
  }
}
