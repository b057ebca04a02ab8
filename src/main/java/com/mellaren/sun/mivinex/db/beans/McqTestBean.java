/*
 * Describes one MCQ test set: chapter question id, question count, level id, set date, the user's
 * time taken, set status and set id. Each field is exposed through a plain getter and setter with
 * no checks.
 */
package com.mellaren.sun.mivinex.db.beans;

/**
 * POJO CLASS McqTest
 */
public class McqTestBean {
    private String chapterQuesId = "";
    /**
     * Has no initializer, so it starts at 0, the same as levelId.
     */
    private int totalQues;
    private int levelId = 0;
    private String setDate = "";
    /**
     * This field, setStatus and set_id have no initializer, so they stay null until their setters
     * run. The string fields above start empty instead.
     */
    private String userTimeTaken;
    private String setStatus;
    private String set_id;

    public String getChapterQuesId() {
        return chapterQuesId;
    }

    public void setChapterQuesId(String chapterQuesId) {
        this.chapterQuesId = chapterQuesId;
    }

    public int getTotalQues() {
        return totalQues;
    }

    public void setTotalQues(int totalQues) {
        this.totalQues = totalQues;
    }

    public int getLevelId() {
        return levelId;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public String getSetDate() {
        return setDate;
    }

    public void setSetDate(String setDate) {
        this.setDate = setDate;
    }

    /**
     * @return the userTimeTaken
     */
    public String getUserTimeTaken() {
        return userTimeTaken;
    }

    /**
     * @param userTimeTaken the userTimeTaken to set
     */
    public void setUserTimeTaken(String userTimeTaken) {
        this.userTimeTaken = userTimeTaken;
    }

    /**
     * @return the setStatus
     */
    public String getSetStatus() {
        return setStatus;
    }

    /**
     * @param setStatus the setStatus to set
     */
    public void setSetStatus(String setStatus) {
        this.setStatus = setStatus;
    }

    /**
     * @return the set_id
     */
    public String getSetId() {
        return set_id;
    }

    /**
     * @param set_id the set_id to set
     */
    public void setSetId(String set_id) {
        this.set_id = set_id;
    }
}
