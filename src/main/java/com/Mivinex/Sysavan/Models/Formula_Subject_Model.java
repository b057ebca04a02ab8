/*
 * Collects one subject's formulas in three forms: a list of chapter groups, a second list of
 * chapter groups under a favourite name, and a flat list of FormulaDetail records. These sit
 * alongside the subject's name, id, rack type data and an integer count. Nothing here fills the
 * lists or keeps them consistent with one another; each list is set and read as a whole.
 */
package com.Mivinex.Sysavan.Models;

import java.io.Serializable;
import java.util.ArrayList;

public class Formula_Subject_Model implements Serializable {

	private String subject_name;
	/**
	 * formula_count is stored separately and is never derived from the lists here, so whatever
	 * code sets the lists must also set this count if the two are to agree.
	 */
	private int formula_count;
	private String subject_id;
	private String rack_type_name;
	private String subject_rack_type_id;
	/**
	 * All three lists start null, and their getters return the stored reference, so a caller must
	 * set a list before iterating it, and any change to a returned list changes this object.
	 */
	private ArrayList<Formula_Chapter_Model> subject_arr_chapter_formulas;

	private ArrayList<Formula_Chapter_Model> subject_arr_chapter_favourite_formulas;

	private ArrayList<FormulaDetail> all_chapter_arr_formulas;

	public ArrayList<Formula_Chapter_Model> getSubject_arr_chapter_favourite_formulas() {
		return subject_arr_chapter_favourite_formulas;
	}
	public void setSubject_arr_chapter_favourite_formulas(
			ArrayList<Formula_Chapter_Model> subject_arr_chapter_favourite_formulas) {
		this.subject_arr_chapter_favourite_formulas = subject_arr_chapter_favourite_formulas;
	}
	public ArrayList<FormulaDetail> getAll_chapter_arr_formulas() {
		return all_chapter_arr_formulas;
	}
	public void setAll_chapter_arr_formulas(ArrayList<FormulaDetail> all_chapter_arr_formulas) {
		this.all_chapter_arr_formulas = all_chapter_arr_formulas;
	}
	public int getFormula_count() {
		return formula_count;
	}
	public void setFormula_count(int formula_count) {
		this.formula_count = formula_count;
	}
	public String getRack_type_name() {
		return rack_type_name;
	}
	public void setRack_type_name(String rack_type_name) {
		this.rack_type_name = rack_type_name;
	}
	public String getSubject_name() {
		return subject_name;
	}
	public void setSubject_name(String subject_name) {
		this.subject_name = subject_name;
	}
	public String getSubject_id() {
		return subject_id;
	}
	public void setSubject_id(String subject_id) {
		this.subject_id = subject_id;
	}
	public String getSubject_rack_type_id() {
		return subject_rack_type_id;
	}
	public void setSubject_rack_type_id(String subject_rack_type_id) {
		this.subject_rack_type_id = subject_rack_type_id;
	}
	public ArrayList<Formula_Chapter_Model> getSubject_arr_chapter_formulas() {
		return subject_arr_chapter_formulas;
	}
	public void setSubject_arr_chapter_formulas(
			ArrayList<Formula_Chapter_Model> subject_arr_chapter_formulas) {
		this.subject_arr_chapter_formulas = subject_arr_chapter_formulas;
	}

}
