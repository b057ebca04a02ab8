/*
 * Carries one subject's performance summary as plain data set and read through accessors:
 * identifiers, display color and icon, a percentage kept as text, an improvement message and
 * status, and a list of improvement-area entries. Every string and the list start empty, and no
 * method validates or converts what it stores. The class does not implement Serializable, so Java
 * object serialization rejects it with NotSerializableException.
 */
package com.Mivinex.Sysavan.TestReports.models;

import com.Mivinex.Sysavan.Practice_Test.Models.Model_ImprovementArea;

import java.util.ArrayList;

public class Model_Subject_Performance_InfoForCreateTest {

    /**
     * Several field names begin with a capital letter. Setters such as setSubject_id can therefore
     * assign without this., because each parameter differs from its field only in case.
     */
    String Subject_id = "";
    String Subject_name = "";
    String Subject_Percentage = "";
    String subject_color = "";
    String subject_icon = "";

    public String getSubject_icon() {
        return subject_icon;
    }

    public void setSubject_icon(String subject_icon) {
        this.subject_icon = subject_icon;
    }

    String Improve_message = "";
    String Improve_status = "";
    /**
     * The getter returns this list by reference, so callers that add to it change this object's
     * list.
     */
    ArrayList<Model_ImprovementArea> modelImprovementAreas_list = new ArrayList<>();

    public String getSubject_id() {
        return Subject_id;
    }

    public void setSubject_id(String subject_id) {
        Subject_id = subject_id;
    }

    public String getSubject_name() {
        return Subject_name;
    }

    public void setSubject_name(String subject_name) {
        Subject_name = subject_name;
    }

    public String getSubject_Percentage() {
        return Subject_Percentage;
    }

    public void setSubject_Percentage(String subject_Percentage) {
        Subject_Percentage = subject_Percentage;
    }

    public String getSubject_color() {
        return subject_color;
    }

    public void setSubject_color(String subject_color) {
        this.subject_color = subject_color;
    }

    public String getImprove_message() {
        return Improve_message;
    }

    public void setImprove_message(String improve_message) {
        Improve_message = improve_message;
    }

    public String getImprove_status() {
        return Improve_status;
    }

    public void setImprove_status(String improve_status) {
        Improve_status = improve_status;
    }

    public ArrayList<Model_ImprovementArea> getModelImprovementAreas_list() {
        return modelImprovementAreas_list;
    }

    public void setModelImprovementAreas_list(ArrayList<Model_ImprovementArea> modelImprovementAreas_list) {
        this.modelImprovementAreas_list = modelImprovementAreas_list;
    }
}
