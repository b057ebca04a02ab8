package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import java.util.ArrayList;

/**
 * A subject's weekly test list: its attempted and not attempted tests and how many tests are allowed.
 */
public class Model_TestList {

    private String status;
    private String message;
    private String allowed_test_count;
    private String currentTime;
    private ArrayList<AttemptedTest> attemptedTestArrayList;
    private ArrayList<AttemptedTest> notAttemptedArrayList;

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAllowed_test_count() {
        return allowed_test_count;
    }

    public void setAllowed_test_count(String allowed_test_count) {
        this.allowed_test_count = allowed_test_count;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public ArrayList<AttemptedTest> getAttemptedTestArrayList() {
        return attemptedTestArrayList;
    }

    public void setAttemptedTestArrayList(ArrayList<AttemptedTest> attemptedTestArrayList) {
        this.attemptedTestArrayList = attemptedTestArrayList;
    }

    public ArrayList<AttemptedTest> getNotAttemptedArrayList() {
        return notAttemptedArrayList;
    }

    public void setNotAttemptedArrayList(ArrayList<AttemptedTest> notAttemptedArrayList) {
        this.notAttemptedArrayList = notAttemptedArrayList;
    }

}
