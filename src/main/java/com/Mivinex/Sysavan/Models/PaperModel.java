/*
 * Serializable grouping of one exam's name and numeric id with its list of Papers. Serializing it
 * serializes the list as well, which works because Papers is Serializable too.
 */
package com.Mivinex.Sysavan.Models;

import java.io.Serializable;
import java.util.ArrayList;

public class PaperModel implements Serializable {

	private String exam_name;
	private int examId;
	private ArrayList<Papers> al_papers;
	public String getExam_name() {
		return exam_name;
	}
	public void setExam_name(String exam_name) {
		this.exam_name = exam_name;
	}
	public int getExamId() {
		return examId;
	}
	public void setExamId(int examId) {
		this.examId = examId;
	}
	public ArrayList<Papers> getAl_papers() {
		return al_papers;
	}
	public void setAl_papers(ArrayList<Papers> al_papers) {
		this.al_papers = al_papers;
	}
	
}
