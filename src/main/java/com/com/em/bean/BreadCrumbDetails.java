/*
 * Holds the state of one breadcrumb step: a rack type, the selected entry's index and name, the
 * name of the next section, and a list of subject models. Values are stored and returned exactly
 * as given.
 */
package com.com.em.bean;

import java.util.ArrayList;

public class BreadCrumbDetails {
	/**
	 * Both ints start at -1, which is not a valid list index, so an untouched bean stays
	 * distinguishable from one whose index or type was set to 0.
	 */
	private int rack_type_id = -1;
	private int selected_index = -1;
	private String selected_name = "";
	private String next_section_name = "";
	/**
	 * Null until setArrBoardClassSubjectBean is called; the getter hands back the stored list
	 * itself, not a copy.
	 */
	private ArrayList<SubjectModel> arrBoardClassSubjectBean;
	
	public int getRack_type_id() {
		return rack_type_id;
	}
	public void setRack_type_id(int rack_type_id) {
		this.rack_type_id = rack_type_id;
	}
	public String getSelected_name() {
		return selected_name;
	}
	public void setSelected_name(String selected_name) {
		this.selected_name = selected_name;
	}
	public String getNext_section_name() {
		return next_section_name;
	}
	public void setNext_section_name(String next_section_name) {
		this.next_section_name = next_section_name;
	}
	public int getSelected_index() {
		return selected_index;
	}
	public void setSelected_index(int selected_index) {
		this.selected_index = selected_index;
	}
	
	public ArrayList<SubjectModel> getArrBoardClassSubjectBean() {
		return arrBoardClassSubjectBean;
	}
	public void setArrBoardClassSubjectBean(
			ArrayList<SubjectModel> arrBoardClassSubjectBean) {
		this.arrBoardClassSubjectBean = arrBoardClassSubjectBean;
	}

	
}
