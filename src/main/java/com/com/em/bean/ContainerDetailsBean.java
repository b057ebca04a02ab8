/*
 * Pairs a column key with a value under a container detail id and a rack id, acting as one
 * key-value row; both ids start at -1 and both strings are empty until set.
 */
package com.com.em.bean;

public class ContainerDetailsBean {
	private int container_detail_id = -1;
	private int rack_id = -1;
	private String col_key = "";
	private String value = "";
	
	public int getContainer_detail_id() {
		return container_detail_id;
	}

	public void setContainer_detail_id(int container_detail_id) {
		this.container_detail_id = container_detail_id;
	}
	
	public int getRack_id() {
		return rack_id;
	}
	
	public void setRack_id(int rack_id) {
		this.rack_id = rack_id;
	}
	
	public String getCol_key() {
		return col_key;
	}
	
	public void setCol_key(String col_key) {
		this.col_key = col_key;
	}
	
	public String getValue() {
		return value;
	}
	
	public void setValue(String value) {
		this.value = value;
	}
}
