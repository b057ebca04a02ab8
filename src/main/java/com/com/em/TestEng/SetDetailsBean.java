/*
 * Holds a flat set of values about a paper, its container and a service, so they can be passed
 * around together and serialized as one object. Each field has a plain getter and setter that
 * store or return the value without checks, so any number, including a negative one, and any
 * String, including null, is kept as given. Unset fields read as zero, an empty string, or the
 * string "0".
 */
package com.com.em.TestEng;

import java.io.Serializable;

public class SetDetailsBean implements Serializable {
    /**
     * Fields prefixed paper hold the paper's own values; all start at zero until a setter is
     * called.
     */
    private int paperId = 0;
    private int papercontainer_id = 0;
    private int paperservice_id = 0;
    private int papertotal_questions = 0;
    /**
     * This is the only float field, so a total such as 12.5 can be stored, unlike the int marks
     * fields below.
     */
    private float papertotal_marks = 0;

    /**
     * Fields prefixed container follow; no unit or range is enforced for the time or question
     * count.
     */
    private int containercontainer_id = 0;
    private int  containercontainer_time = 0;
    private int  containerno_of_questions = 0;
    /**
     * This starts as an empty string rather than null, though setpaperName will store a null if
     * given one.
     */
    private String paperName = "";


    /**
     * This is kept as a String with default "0", so a caller that needs a number must parse it,
     * while the other service fields are ints.
     */
    private String servicepartial_marks = "0";
    private int servicerepository_service_id = 0;
    private int serviceno_of_questions = 0;
    private int servicemarks = 0;
    private int serviceneg_marks = 0;

    public int getpaperId() {
        return paperId;
    }

    public void setpaperId(int paperId) {
        this.paperId = paperId;
    }

    public int getpapercontainer_id() {
        return papercontainer_id;
    }

    public void setpapercontainer_id(int papercontainer_id) {
        this.papercontainer_id = papercontainer_id;
    }

    public int getpaperservice_id() {
        return paperservice_id;
    }

    public void setpaperservice_id(int paperservice_id) {
        this.paperservice_id = paperservice_id;
    }

    public int getpapertotal_questions() {
        return papertotal_questions;
    }

    public void setpapertotal_questions(int papertotal_questions) {
        this.papertotal_questions = papertotal_questions;
    }

    public float getpapertotal_marks() {
        return papertotal_marks;
    }

    public void setpapertotal_marks(float papertotal_marks) {
        this.papertotal_marks = papertotal_marks;
    }

    public int getcontainercontainer_id() {
        return containercontainer_id;
    }

    public void setcontainercontainer_id(int containercontainer_id) {
        this.containercontainer_id = containercontainer_id;
    }

    public int getcontainercontainer_time() {
        return containercontainer_time;
    }

    public void setcontainercontainer_time(int containercontainer_time) {
        this.containercontainer_time = containercontainer_time;
    }

    public int getcontainerno_of_questions() {
        return containerno_of_questions;
    }

    public void setcontainerno_of_questions(int containerno_of_questions) {
        this.containerno_of_questions = containerno_of_questions;
    }
    public String getpaperName() {
        return paperName;
    }

    public void setpaperName(String paperName) {
        this.paperName = paperName;
    }

    public String getservicepartial_marks() {
        return servicepartial_marks;
    }

    public void setservicepartial_marks(String servicepartial_marks) {
        this.servicepartial_marks = servicepartial_marks;
    }

    public int getservicerepository_service_id() {
        return servicerepository_service_id;
    }

    public void setservicerepository_service_id(int servicerepository_service_id) {
        this.servicerepository_service_id = servicerepository_service_id;
    }

    public int getserviceno_of_questions() {
        return serviceno_of_questions;
    }

    public void setserviceno_of_questions(int serviceno_of_questions) {
        this.serviceno_of_questions = serviceno_of_questions;
    }

    public int getservicemarks() {
        return servicemarks;
    }

    public void setservicemarks(int servicemarks) {
        this.servicemarks = servicemarks;
    }

    public int getserviceneg_marks() {
        return serviceneg_marks;
    }

    public void setserviceneg_marks(int serviceneg_marks) {
        this.serviceneg_marks = serviceneg_marks;
    }
}
