package com.com.em.TestEng;

import java.io.Serializable;

/**
 * Serializable so it can be put in a Bundle or Intent. The field tatalQuestion backs
 * getTotalQuestion and setTotalQuestion, and every field starts empty or zero.
 */
public class PaperDetailsBean implements Serializable {

    String paperName = "";
    int paperId = 0;
    int tatalQuestion = 0;
    int totalMarks = 0;
    int containerId = 0;
    int serviceId = 0;

    public int getTotalQuestion() {
        return tatalQuestion;
    }

    public void setTotalQuestion(int totalQuestion) {
        this.tatalQuestion = totalQuestion;
    }

    public int getTotalMarks() {
        return totalMarks;
    }

    public void setTotalMarks(int totalMarks) {
        this.totalMarks = totalMarks;
    }

    public int getPaperId() {
        return paperId;
    }

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }

    public int getContainerId() {
        return containerId;
    }

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }
}
