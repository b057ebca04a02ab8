/*
 * Holds one user's weekly test listing split into three lists (live, previous and next tests),
 * plus a user id, a status string and a message string. Every field starts non-null, with the
 * lists empty and the strings empty, so each getter returns a non-null value until a setter is
 * passed null.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import java.util.ArrayList;

public class Model_W_TestList {

    ArrayList<W_Test_Detail> liveTestDetails = new ArrayList<>();
    ArrayList<W_Test_Detail> previousTestDetails = new ArrayList<>();
    ArrayList<W_Test_Detail> nextTestDetails = new ArrayList<>();
    String user_id="";
    String test_status="";
    String test_message="";

    public ArrayList<W_Test_Detail> getLiveTestDetails() {
        return liveTestDetails;
    }

    /**
     * Stores the caller's list reference itself, not a copy, so later changes to that list show
     * through getLiveTestDetails. The other two list setters work the same way.
     */
    public void setLiveTestDetails(ArrayList<W_Test_Detail> liveTestDetails) {
        this.liveTestDetails = liveTestDetails;
    }

    public ArrayList<W_Test_Detail> getPreviousTestDetails() {
        return previousTestDetails;
    }

    public void setPreviousTestDetails(ArrayList<W_Test_Detail> previousTestDetails) {
        this.previousTestDetails = previousTestDetails;
    }

    public ArrayList<W_Test_Detail> getNextTestDetails() {
        return nextTestDetails;
    }

    public void setNextTestDetails(ArrayList<W_Test_Detail> nextTestDetails) {
        this.nextTestDetails = nextTestDetails;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTest_status() {
        return test_status;
    }

    public void setTest_status(String test_status) {
        this.test_status = test_status;
    }

    public String getTest_message() {
        return test_message;
    }

    public void setTest_message(String test_message) {
        this.test_message = test_message;
    }
}
