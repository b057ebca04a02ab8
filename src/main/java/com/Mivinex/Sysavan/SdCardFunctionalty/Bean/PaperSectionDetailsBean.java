/*
 * Describes one section of a paper and sits between PaperDetailBean and its questions. It carries
 * its own paper_id and a list of PaperTypeQuestionsDetailsBean entries. Its ints start at -1 and
 * its name at empty, and these values come back from the getters until the matching setters run.
 */
package com.Mivinex.Sysavan.SdCardFunctionalty.Bean;

import java.util.ArrayList;

public class PaperSectionDetailsBean{

	private int paper_section_id = -1;
	private int paper_id = -1;
	private int sub_grp = -1;
	private String section_name = "";
	
	/**
	 * Null until the setter runs, so callers iterating it must check first. The same list
	 * reference is stored and returned, so edits through either side are shared.
	 */
	private ArrayList<PaperTypeQuestionsDetailsBean> arrPaperTypeQuestionsDetailsBean = null;

	public int getPaper_section_id() {
		return paper_section_id;
	}

	public void setPaper_section_id(int paper_section_id) {
		this.paper_section_id = paper_section_id;
	}

	public int getPaper_id() {
		return paper_id;
	}

	public void setPaper_id(int paper_id) {
		this.paper_id = paper_id;
	}

	public int getSub_grp() {
		return sub_grp;
	}

	public void setSub_grp(int sub_grp) {
		this.sub_grp = sub_grp;
	}

	public String getSection_name() {
		return section_name;
	}

	public void setSection_name(String section_name) {
		this.section_name = section_name;
	}

	public ArrayList<PaperTypeQuestionsDetailsBean> getArrPaperTypeQuestionsDetailsBean() {
		return arrPaperTypeQuestionsDetailsBean;
	}

	public void setArrPaperTypeQuestionsDetailsBean(
			ArrayList<PaperTypeQuestionsDetailsBean> arrPaperTypeQuestionsDetailsBean) {
		this.arrPaperTypeQuestionsDetailsBean = arrPaperTypeQuestionsDetailsBean;
	}
}
