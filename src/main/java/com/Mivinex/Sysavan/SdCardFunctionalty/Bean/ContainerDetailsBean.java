/*
 * Stores one key-value detail attached to a rack: a detail id, the owning rack id, a column key
 * and its text value. The constructor sets both ids to -1 and both strings to empty, so an entry
 * that has not been filled in reads -1 for its ids rather than zero.
 */
package com.Mivinex.Sysavan.SdCardFunctionalty.Bean;

public class ContainerDetailsBean {
	private int container_detail_id;
	private int rack_id;
	private String col_key;
	private String value;
	
	public ContainerDetailsBean() {
		super();
		container_detail_id = -1;
		rack_id = -1;
		col_key = "";
		value = "";
	}
	
	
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
