package com.com.em.api.model;

/**
 * A group of the previous year paper list: one paper, shown under its year name, with its
 * maximum time.
 */
public class PreviousYearGroupModel {

	private int paper_id;
	private String year_name;
	private String max_time;

	public int getPaper_id() {
		return paper_id;
	}

	public void setPaper_id(int paper_id) {
		this.paper_id = paper_id;
	}

	public String getYear_name() {
		return year_name;
	}

	public void setYear_name(String year_name) {
		this.year_name = year_name;
	}

	public String getMax_time() {
		return max_time;
	}

	public void setMax_time(String max_time) {
		this.max_time = max_time;
	}
}
