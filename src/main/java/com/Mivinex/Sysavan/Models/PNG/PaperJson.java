/*
 * Combines one Quesdata object with a list of SectionListItem and a list of SectionPreListItem in
 * a single container. Nothing links the lists to each other or to the Quesdata, so setting one
 * leaves the others unchanged.
 */
package com.Mivinex.Sysavan.Models.PNG;

import java.util.List;

public class PaperJson{
	private Quesdata quesdata;
	private List<SectionListItem> sectionList;
	private List<SectionPreListItem> sectionPreList;

	public void setQuesdata(Quesdata quesdata){
		this.quesdata = quesdata;
	}

	public Quesdata getQuesdata(){
		return quesdata;
	}

	public void setSectionList(List<SectionListItem> sectionList){
		this.sectionList = sectionList;
	}

	public List<SectionListItem> getSectionList(){
		return sectionList;
	}

	public void setSectionPreList(List<SectionPreListItem> sectionPreList){
		this.sectionPreList = sectionPreList;
	}

	public List<SectionPreListItem> getSectionPreList(){
		return sectionPreList;
	}
}
