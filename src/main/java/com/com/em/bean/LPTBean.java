/*
 * Holds one level's name, colour, image and id as plain getter and setter fields. The constructor
 * sets the three Strings to "" and the id to 0, so no getter returns null unless a setter was
 * passed null.
 */
package com.com.em.bean;

public class LPTBean {

	private String ltp_level_name;
	private String ltp_level_color;
	private String ltp_level_image;
	private int ltp_level_id;

	public LPTBean() {
		this.ltp_level_name = "";
		this.ltp_level_color = "";
		this.ltp_level_image = "";
		this.ltp_level_id = 0;
	}

	public String getLtp_level_name() {
		return ltp_level_name;
	}

	public void setLtp_level_name(String ltp_level_name) {
		this.ltp_level_name = ltp_level_name;
	}

	public String getLtp_level_color() {
		return ltp_level_color;
	}

	public void setLtp_level_color(String ltp_level_color) {
		this.ltp_level_color = ltp_level_color;
	}

	public String getLtp_level_image() {
		return ltp_level_image;
	}

	public void setLtp_level_image(String ltp_level_image) {
		this.ltp_level_image = ltp_level_image;
	}

	public int getLtp_level_id() {
		return ltp_level_id;
	}

	public void setLtp_level_id(int ltp_level_id) {
		this.ltp_level_id = ltp_level_id;
	}

}
