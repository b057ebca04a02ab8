package com.Mivinex.Sysavan.Models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A quiz set: its settings (kept as text) and its questions, one QuizData each.
 */
public class Quiz implements Serializable {
    private String title;
    private String type;
    private String testType;
    private String level;
    private String services;
    private String setID;
    private String session;
    private String instructions;
    private String timeDuration;
    private String friendScore;
    private ArrayList<QuizData> quizDataList;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTestType(String testType) {
        this.testType = testType;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setServices(String services) {
        this.services = services;
    }

    public String getSetID() {
        return setID;
    }

    public void setSetID(String setID) {
        this.setID = setID;
    }

    public String getSession() {
        return session;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public String getTimeDuration() {
        return timeDuration;
    }

    public void setTimeDuration(String timeDuration) {
        this.timeDuration = timeDuration;
    }

    public String getFriendScore() {
        return friendScore;
    }

    public void setFriendScore(String friendScore) {
        this.friendScore = friendScore;
    }

    public ArrayList<QuizData> getQuizDataList() {
        return quizDataList;
    }

    public void setQuizDataList(ArrayList<QuizData> quizDataList) {
        this.quizDataList = quizDataList;
    }
}
