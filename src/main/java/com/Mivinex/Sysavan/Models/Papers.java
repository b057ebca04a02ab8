/*
 * Serializable record of one paper: its title, year, the addresses of the paper and its solution,
 * and several id strings. The title and id fields start as empty strings, while paper_url and
 * paper_solution_url start as null. A caller testing for a missing address must therefore check
 * for null, not for an empty string.
 */
package com.Mivinex.Sysavan.Models;

import java.io.Serializable;

public class Papers implements Serializable {

	private String paper_title = "";
	private String sub_service_id = "";
	/**
	 * As an int it has no empty state: it reads 0 until setYear is called, so 0 is the only sign
	 * that no year was set.
	 */
	private int year;
	private String paper_url;
	private String paper_solution_url;
	private String paper_id = "";
	private String board_container_id = "";
	private String main_service_id = "";
	private String content_id = "";


	public String getPaper_title() {
		return paper_title;
	}

	public void setPaper_title(String paper_title) {
		this.paper_title = paper_title;
	}

	public String getSub_service_id() {
		return sub_service_id;
	}

	public void setSub_service_id(String sub_service_id) {
		this.sub_service_id = sub_service_id;
	}

	public String getPaper_id() {
		return paper_id;
	}

	public void setPaper_id(String paper_id) {
		this.paper_id = paper_id;
	}

	public String getBoard_container_id() {
		return board_container_id;
	}

	public void setBoard_container_id(String board_container_id) {
		this.board_container_id = board_container_id;
	}

	public String getMain_service_id() {
		return main_service_id;
	}

	public void setMain_service_id(String main_service_id) {
		this.main_service_id = main_service_id;
	}

	public String getContent_id() {
		return content_id;
	}

	public void setContent_id(String content_id) {
		this.content_id = content_id;
	}

	public int getYear() {
		return year;
	}
	public void setYear(int year) {
		this.year = year;
	}
	public String getPaper_url() {
		return paper_url;
	}
	public void setPaper_url(String paper_url) {
		this.paper_url = paper_url;
	}
	public String getPaper_solution_url() {
		return paper_solution_url;
	}
	public void setPaper_solution_url(String paper_solution_url) {
		this.paper_solution_url = paper_solution_url;
	}
}
