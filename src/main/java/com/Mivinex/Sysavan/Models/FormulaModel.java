/*
 * Represents one formula with its data, a favorite flag, the rack it sits in, and a list of
 * FormulaDetail entries in arr_fd. Fields are public and mirrored by accessors with no added
 * logic. Java serialization of an instance also writes arr_fd and each FormulaDetail in it, and
 * that works because FormulaDetail implements Serializable too.
 */
package com.Mivinex.Sysavan.Models;

import java.io.Serializable;
import java.util.ArrayList;

public class FormulaModel implements Serializable {
    public int formula_id;
    public String formula_name;
    public String formula_teacher_desc;
    public String formula_data_type;
    public int formula_data_type_id;
    public String formula_data;
    /**
     * isFav is the only field given an explicit start value; arr_fd and the rack strings begin
     * null, and formula_id begins at 0.
     */
    public boolean isFav = false;
    public String rack_id;
    public String rack_name;
    public String rack_type_id;
    public ArrayList<FormulaDetail> arr_fd;

    /**
     * Uses the isX and setX naming for a boolean, so a JavaBeans-style reader sees this as a
     * property named fav.
     */
    public boolean isFav() {
        return isFav;
    }

    public void setFav(boolean isFav) {
        this.isFav = isFav;
    }

    /**
     * Returns the stored list or null, never a copy, so a caller that adds to it changes this
     * model.
     */
    public ArrayList<FormulaDetail> getArr_fd() {
        return arr_fd;
    }

    public void setArr_fd(ArrayList<FormulaDetail> arr_fd) {
        this.arr_fd = arr_fd;
    }

    public int getFormula_id() {
        return formula_id;
    }

    public void setFormula_id(int formula_id) {
        this.formula_id = formula_id;
    }

    public String getFormula_name() {
        return formula_name;
    }

    public void setFormula_name(String formula_name) {
        this.formula_name = formula_name;
    }

    public String getFormula_teacher_desc() {
        return formula_teacher_desc;
    }

    public void setFormula_teacher_desc(String formula_teacher_desc) {
        this.formula_teacher_desc = formula_teacher_desc;
    }

    public String getFormula_data_type() {
        return formula_data_type;
    }

    public void setFormula_data_type(String formula_data_type) {
        this.formula_data_type = formula_data_type;
    }

    public int getFormula_data_type_id() {
        return formula_data_type_id;
    }

    public void setFormula_data_type_id(int formula_data_type_id) {
        this.formula_data_type_id = formula_data_type_id;
    }

    public String getFormula_data() {
        return formula_data;
    }

    public void setFormula_data(String formula_data) {
        this.formula_data = formula_data;
    }

    public String getRack_id() {
        return rack_id;
    }

    public void setRack_id(String rack_id) {
        this.rack_id = rack_id;
    }

    public String getRack_name() {
        return rack_name;
    }

    public void setRack_name(String rack_name) {
        this.rack_name = rack_name;
    }

    public String getRack_type_id() {
        return rack_type_id;
    }

    public void setRack_type_id(String rack_type_id) {
        this.rack_type_id = rack_type_id;
    }

}
