/*
 * Groups the formulas of one chapter: a name and id, a rack type id and name, a formula count kept
 * as text, the chapter's FormulaModel list, and a list of Model_Topic entries, all reached through
 * plain accessors.
 */
package com.Mivinex.Sysavan.Models;

import java.io.Serializable;
import java.util.ArrayList;

public class Formula_Chapter_Model implements Serializable {

    private String chapter_name;
    private String chapter_id;
    private String chapter_rack_type_id;
    /**
     * formula_count is a String here but an int in Formula_Subject_Model, so adding chapter counts
     * into a subject count means parsing each one first.
     */
    private String formula_count;
    private String rack_type_name;
    private ArrayList<FormulaModel> chapter_arr_formulas;
    /**
     * topic_list starts as an empty list, while chapter_arr_formulas starts null, so on a new
     * instance only the topic list can be iterated without a null check; serializing this object
     * also serializes the elements of topic_list.
     */
    ArrayList<Model_Topic> topic_list = new ArrayList<>();

    public ArrayList<Model_Topic> getTopic_list() {
        return topic_list;
    }

    public void setTopic_list(ArrayList<Model_Topic> topic_list) {
        this.topic_list = topic_list;
    }

    public String getRack_type_name() {
        return rack_type_name;
    }

    public void setRack_type_name(String rack_type_name) {
        this.rack_type_name = rack_type_name;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public ArrayList<FormulaModel> getChapter_arr_formulas() {
        return chapter_arr_formulas;
    }

    public void setChapter_arr_formulas(
            ArrayList<FormulaModel> chapter_arr_formulas) {
        this.chapter_arr_formulas = chapter_arr_formulas;
    }

    public String getFormula_count() {
        return formula_count;
    }

    public void setFormula_count(String formula_count) {
        this.formula_count = formula_count;
    }

    public String getChapter_rack_type_id() {
        return chapter_rack_type_id;
    }

    public void setChapter_rack_type_id(String chapter_rack_type_id) {
        this.chapter_rack_type_id = chapter_rack_type_id;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

}
