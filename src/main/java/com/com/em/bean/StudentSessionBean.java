/*
 * Holds a student's chosen board, class and custom board as Strings, plus a String-to-String map
 * for rack types and a list of ResourceRackIdentifier entries. The Strings start null, while the
 * map and the list are created with the instance and are public, so callers can change them
 * directly.
 */
package com.com.em.bean;

import java.util.ArrayList;
import java.util.HashMap;

public class StudentSessionBean 
{
	private String selected_board_id;
	private String selected_board_name;
	private String selected_class;
	private String selected_class_id;
	private String selected_custom_board_id;
	
	
	
	public HashMap<String, String> rack_type_hs = new HashMap<String, String>();
	
	/**
	 * This list has no accessor, so callers use the public field, and nothing here limits its size
	 * or order.
	 */
	public ArrayList<ResourceRackIdentifier> resource_rack_back_stack_navigator =new ArrayList<ResourceRackIdentifier>();
	
	public HashMap<String, String> getRack_type_hs()
	{
		return rack_type_hs;
	}
	public void setRack_type_hs(HashMap<String, String> rack_type_hs)
	{
		this.rack_type_hs=rack_type_hs;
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
	 * This getter pairs with setSelected_class, and both use the selected_class field.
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
	public String getSelected_custom_board_id() {
		return selected_custom_board_id;
	}
	public void setSelected_custom_board_id(String selected_custom_board_id) {
		this.selected_custom_board_id = selected_custom_board_id;
	}
	
}
