/*
 * Holds a paper's ids, marks, time, name, instruction text, type and its list of
 * PaperSectionDetailsBean sections through plain getters and setters. There is no explicit
 * constructor; the field initializers supply the defaults.
 */
package com.com.em.bean;

import java.util.ArrayList;

/*
 * Class Name : PaperDetailBean
 * Description : This class holds paper details
 */
public class PaperDetailBean {
	/**
	 * Ids and max_marks start at -1 rather than 0, so code testing for an unset value must compare
	 * with -1.
	 */
	private int paper_id = -1, content_id = -1, max_marks = -1;
	private String max_time = "", str_paper_name = "",
			str_paper_instruction = "", str_paper_type = "";
	/**
	 * Null until setArrPaperSectionDetailsBeans runs, and the setter keeps the given list by
	 * reference, so callers must check for null before iterating.
	 */
	private ArrayList<PaperSectionDetailsBean> arrPaperSectionDetailsBeans = null;

	public int getPaper_id() {
		return paper_id;
	}

	public void setPaper_id(int paper_id) {
		this.paper_id = paper_id;
	}

	public int getContent_id() {
		return content_id;
	}

	public void setContent_id(int content_id) {
		this.content_id = content_id;
	}

	public int getMax_marks() {
		return max_marks;
	}

	public void setMax_marks(int max_marks) {
		this.max_marks = max_marks;
	}

	public String getMax_time() {
		return max_time;
	}

	public void setMax_time(String max_time) {
		this.max_time = max_time;
	}

	public String getStr_paper_name() {
		return str_paper_name;
	}

	public void setStr_paper_name(String str_paper_name) {
		this.str_paper_name = str_paper_name;
	}

	public String getStr_paper_instruction() {
		return str_paper_instruction;
	}

	public void setStr_paper_instruction(String str_paper_instruction) {
		this.str_paper_instruction = str_paper_instruction;
	}

	public String getStr_paper_type() {
		return str_paper_type;
	}

	public void setStr_paper_type(String str_paper_type) {
		this.str_paper_type = str_paper_type;
	}

	public ArrayList<PaperSectionDetailsBean> getArrPaperSectionDetailsBeans() {
		return arrPaperSectionDetailsBeans;
	}

	public void setArrPaperSectionDetailsBeans(
			ArrayList<PaperSectionDetailsBean> arrPaperSectionDetailsBeans) {
		this.arrPaperSectionDetailsBeans = arrPaperSectionDetailsBeans;
	}

}
