/*
 * Keeps a learner's selected board and class, each by id and name, along with a map of rack types
 * and a list of ResourceRackIdentifier entries used as a back stack. The map and list start empty,
 * while the four String fields start null until they are set.
 */
package com.Mivinex.Sysavan.SdCardFunctionalty.Bean;

import java.util.ArrayList;
import java.util.HashMap;

public class StudentSessionBean {

	public  HashMap<String, String> rack_type_hs = new HashMap<String, String>();
	/**
	 * Public with no accessors, so callers read and change this list directly; each new bean
	 * starts with its own empty list.
	 */
	public  ArrayList<ResourceRackIdentifier>  resource_rack_back_stack_navigator = new ArrayList<ResourceRackIdentifier>();


	private String selected_board_id;
	private String selected_board_name;

	private String selected_class;
	private String selected_class_id;


	public HashMap<String, String> getRack_type_hs() {
		return rack_type_hs;
	}

	public void setRack_type_hs(HashMap<String, String> rack_type_hs) {
		this.rack_type_hs = rack_type_hs;
	}

	public StudentSessionBean() {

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


	/**
	 * Returns selected_class, the value given to setSelected_class; the getter and setter names
	 * differ.
	 */
	public String getSelected_class_name() {
		return selected_class;
	}


	public void setSelected_class(String selected_class) {
		this.selected_class = selected_class;
	}

	public String getSelected_class_id() {
		return selected_class_id;
	}


	public void setSelected_class_id(String selected_class_id) {
		this.selected_class_id = selected_class_id;
	}
}
