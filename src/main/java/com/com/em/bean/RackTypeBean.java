/*
 * Pairs a rack type's int id with its name. Both fields are public, so direct access and the
 * getters and setters are interchangeable.
 */
package com.com.em.bean;

public class RackTypeBean {

	public int rack_type_id;
	public String rack_type_name;
	
	public int getRack_type_id() {
		return rack_type_id;
	}
	public void setRack_type_id(int rack_type_id) {
		this.rack_type_id = rack_type_id;
	}
	public String getRack_type_name() {
		return rack_type_name;
	}
	public void setRack_type_name(String rack_type_name) {
		this.rack_type_name = rack_type_name;
	}
}
