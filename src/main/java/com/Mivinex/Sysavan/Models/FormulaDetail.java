/*
 * Carries one formula together with the chapter and subject it belongs to and an integer favorite
 * marker, as a serializable record. Its fields are public and are also reachable through getters
 * and setters. There is no constructor, so strings start null and ints start 0 until something
 * sets them.
 */
package com.Mivinex.Sysavan.Models;

import java.io.Serializable;

public class FormulaDetail implements Serializable {

	/**
	 * Because the fields are public, code can bypass the setters; the accessors add no checks or
	 * conversion, so both routes store the same value.
	 */
	public String chapter_id;
	public String chapter_name;
	public String subject_id;
	public String subject_name;
	/**
	 * is_favorite is an int, whereas FormulaModel.isFav is a boolean, so copying between the two
	 * needs an explicit conversion in the calling code.
	 */
	public int is_favorite;

	public int formula_id;
	public String formula_name;
	public String formula_teacher_desc;
	public String formula_data_type;
	public int formula_data_type_id;
	public String formula_data;
	
	
	
	public String getSubject_id() {
		return subject_id;
	}
	public void setSubject_id(String subject_id) {
		this.subject_id = subject_id;
	}
	public String getSubject_name() {
		return subject_name;
	}
	public void setSubject_name(String subject_name) {
		this.subject_name = subject_name;
	}
	/**
	 * chapter_id and subject_id are held as Strings here, while formula_id and
	 * formula_data_type_id are ints.
	 */
	public String getChapter_id() {
		return chapter_id;
	}
	public void setChapter_id(String chapter_id) {
		this.chapter_id = chapter_id;
	}
	public String getChapter_name() {
		return chapter_name;
	}
	public void setChapter_name(String chapter_name) {
		this.chapter_name = chapter_name;
	}
	public int getIs_favorite() {
		return is_favorite;
	}
	public void setIs_favorite(int is_favorite) {
		this.is_favorite = is_favorite;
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
	
}
