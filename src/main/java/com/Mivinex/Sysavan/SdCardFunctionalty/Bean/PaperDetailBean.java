/*
 * Describes one paper and sits at the top of a three-level tree: its list of
 * PaperSectionDetailsBean entries, each holding PaperTypeQuestionsDetailsBean entries. Ids and
 * marks start at -1 and strings at empty, and a getter returns these values until its setter runs.
 * Unlike PaperMasterBean, it does not implement Serializable.
 */
package com.Mivinex.Sysavan.SdCardFunctionalty.Bean;

import java.util.ArrayList;

public class PaperDetailBean{
	private int paper_id =-1;
	private int content_id=-1;
	private int max_marks =-1;
	/**
	 * Kept as a string, so its unit and format are whatever the caller stores; it defaults to
	 * empty.
	 */
	private String max_time ="";
	
	private String str_paper_name = "";
	private String str_paper_instruction = "";
	private String str_paper_type = "";
	
	/**
	 * Stays null until setArrPaperSectionDetailsBeans runs, so callers must check before
	 * iterating. The setter stores the given list reference and the getter returns it, so a change
	 * made through either side shows in this bean.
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
