package com.com.em.api.model;

/**
 * A previous year paper available on the card: its id, name and maximum time.
 */
public class PYP {

	private int paper_id;
	private String paper_name;
	private String time;

	public int getPaper_id() {
		return paper_id;
	}

	public void setPaper_id(int paper_id) {
		this.paper_id = paper_id;
	}

	public String getPaper_name() {
		return paper_name;
	}

	public void setPaper_name(String paper_name) {
		this.paper_name = paper_name;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
