/*
 * Holds one student's current selections as a single object that callers fill in and read back:
 * board, class, custom board, user, leaf node, chapter, language code and a ModelSubjectList of
 * subject details. Every field is private, with a matching getter and setter and no other logic.
 */
package com.com.em.bean;

import com.Mivinex.Sysavan.Models.ModelSubjectList;

public class StudentObjSessionBean 
{
	/**
	 * Ids are kept as Strings that start empty, so numeric use needs the caller to parse them, and
	 * Integer.parseInt rejects the empty default.
	 */
	private String selected_board_id = "";
	private String selected_board_name = "";

	private String selected_class_name = "";
	private String selected_class_id = "";
	private String selected_custom_board_id = "";
	private String selected_user_id = "";
	private String selected_user_name = "";
	private String selected_leaf_node_id = "";
	private String selected_leaf_node_name = "";
	private String selected_chapter_id = "";
	/**
	 * Unlike the Strings above, this field has no initializer, so it reads null rather than the
	 * empty string until set.
	 */
	private String selected_languageCode;

	/**
	 * This field also starts null. Only the reference is stored, so changes made to the returned
	 * object are seen by every holder of this bean.
	 */
	private ModelSubjectList selected_subject_details;

	public ModelSubjectList getSelected_subject_details() {
		return selected_subject_details;
	}
	public void setSelected_subject_details(
			ModelSubjectList selected_subject_details) {
		this.selected_subject_details = selected_subject_details;
	}
	public String getSelected_user_id() {
		return selected_user_id;
	}
	public void setSelected_user_id(String selected_user_id) {
		this.selected_user_id = selected_user_id;
	}
	public String getSelected_board_id() {
		return selected_board_id;
	}
	public void setSelected_board_id(String selected_board_id) {
		this.selected_board_id = selected_board_id;
	}
	public String getSelected_board_name() {
		return selected_board_name;
	}
	public void setSelected_board_name(String selected_board_name) {
		this.selected_board_name = selected_board_name;
	}
	public String getSelected_class_name() {
		return selected_class_name;
	}
	public void setSelected_class_name(String selected_class_name) {
		this.selected_class_name = selected_class_name;
	}
	public String getSelected_class_id() {
		return selected_class_id;
	}
	public void setSelected_class_id(String selected_class_id) {
		this.selected_class_id = selected_class_id;
	}
	public String getSelected_custom_board_id() {
		return selected_custom_board_id;
	}
	public void setSelected_custom_board_id(String selected_custom_board_id) {
		this.selected_custom_board_id = selected_custom_board_id;
	}
	public String getSelected_languageCode() {
		return selected_languageCode;
	}
	public void setSelected_languageCode(String selected_languageCode) {
		this.selected_languageCode = selected_languageCode;
	}
	public String getSelected_user_name() {
		return selected_user_name;
	}
	public void setSelected_user_name(String selected_user_name) {
		this.selected_user_name = selected_user_name;
	}
	public String getSelected_leaf_node_id() {
		return selected_leaf_node_id;
	}
	public void setSelected_leaf_node_id(String selected_leaf_node_id) {
		this.selected_leaf_node_id = selected_leaf_node_id;
	}
	public String getSelected_leaf_node_name() {
		return selected_leaf_node_name;
	}
	public void setSelected_leaf_node_name(String selected_leaf_node_name) {
		this.selected_leaf_node_name = selected_leaf_node_name;
	}
	public String getSelected_chapter_id() {
		return selected_chapter_id;
	}
	public void setSelected_chapter_id(String selected_chapter_id) {
		this.selected_chapter_id = selected_chapter_id;
	}

	
}
