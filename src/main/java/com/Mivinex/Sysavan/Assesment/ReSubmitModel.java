/*
 * Carries one answer's state for a resubmission: the answer text, two timings and a list of
 * uploaded images. It has no logic of its own. The list reference is stored and returned as given
 * and is null until set.
 */
package com.Mivinex.Sysavan.Assesment;

import java.util.ArrayList;

public class ReSubmitModel {

    private String your_answer;
    /**
     * Both timings are plain longs with no unit fixed here, and both start at 0.
     */
    private long takenTime, remainingTme;
    private ArrayList<MultipleUploadImage> multipleUploadImageArrayList;

    public long getRemainingTme() {
        return remainingTme;
    }

    public void setRemainingTme(long remainingTme) {
        this.remainingTme = remainingTme;
    }

    public long getTakenTime() {
        return takenTime;
    }

    public void setTakenTime(long takenTime) {
        this.takenTime = takenTime;
    }

    public String getYour_answer() {
        return your_answer;
    }

    public void setYour_answer(String your_answer) {
        this.your_answer = your_answer;
    }

    public ArrayList<MultipleUploadImage> getMultipleUploadImageArrayList() {
        return multipleUploadImageArrayList;
    }

    public void setMultipleUploadImageArrayList(ArrayList<MultipleUploadImage> multipleUploadImageArrayList) {
        this.multipleUploadImageArrayList = multipleUploadImageArrayList;
    }
}
