/*
 * Holds one subject's dashboard performance: id, name, percentage, color, icon, an improve message
 * and status, plus a list of improvement areas. Strings start as "" and the list as an empty
 * ArrayList, and setters store references exactly as given. Unlike the report models in this
 * package, it does not implement Serializable.
 */
package com.Mivinex.Sysavan.Practice_Test.Models;

import java.util.ArrayList;

public class Model_Subject_Performance_Info {

    /**
     * Several fields begin with a capital letter, so their setters assign them without this, and
     * each parameter name differs from its field only in the case of the first letter.
     */
    String Subject_id="",Subject_name="", Subject_Percentage="", subject_color="", subject_icon="",Improve_message="", Improve_status="";
    ArrayList<Model_ImprovementArea> modelImprovementAreas_list = new ArrayList<>();

    public String getSubject_icon() {
        return subject_icon;
    }

    public void setSubject_icon(String subject_icon) {
        this.subject_icon = subject_icon;
    }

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

    /**
     * Returns the stored list itself, so edits to the result change this object.
     */
    public ArrayList<Model_ImprovementArea> getModelImprovementAreas_list() {
        return modelImprovementAreas_list;
    }

    public void setModelImprovementAreas_list(ArrayList<Model_ImprovementArea> modelImprovementAreas_list) {
        this.modelImprovementAreas_list = modelImprovementAreas_list;
    }
}
