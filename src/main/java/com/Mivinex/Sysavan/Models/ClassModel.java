/*
 * Carries a rack id, name, type id and type name, a board id and name, a user id, and three int
 * flags: is_preffered, isTest and is_selected. Rack ids are strings while board and user ids are
 * ints, so comparing them needs a conversion; the int fields start at 0 and the strings at null.
 */
package com.Mivinex.Sysavan.Models;

public class ClassModel {

	private String rack_id;
	private String rack_name;
	private String rack_type_id;
	private String rack_type_name;
	/**
	 * These flags are ints, not booleans, and this class sets no allowed range, so what 0 or any
	 * other value means is left to callers.
	 */
	private int is_preffered;
	private int isTest;
	private int userId;
	private int is_selected;
	private int board_id;
	private String board_name;

	public int getIsTest() {
		return isTest;
	}
	public void setIsTest(int isTest) {
		this.isTest = isTest;
	}

	public int getIs_selected() {
		return is_selected;
	}

	public void setIs_selected(int is_selected) {
		this.is_selected = is_selected;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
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

	public String getRack_type_name() {
		return rack_type_name;
	}

	public void setRack_type_name(String rack_type_name) {
		this.rack_type_name = rack_type_name;
	}

	public int getIs_preffered() {
		return is_preffered;
	}
	public void setIs_preffered(int is_preffered) {
		this.is_preffered = is_preffered;
	}

	public int getBoard_id() {
		return board_id;
	}

	public void setBoard_id(int board_id) {
		this.board_id = board_id;
	}

	public String getBoard_name() {
		return board_name;
	}

	public void setBoard_name(String board_name) {
		this.board_name = board_name;
	}
}
