/*
 * Describes one class by className and classId, with its SectionDetailsItem and SubjectDetailsItem
 * lists; it sits under a BoardDetailsItem and is filled and read through plain setters and
 * getters.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.Model;

import java.util.List;

public class ClassDetailsItem
{
	/**
	 * Both lists start null and are stored by reference, so edits made through a getter change
	 * this item.
	 */
	private List<SectionDetailsItem> sectionDetails;

	private List<SubjectDetailsItem> subjectDetails;

	private String className;

	private String classId;

	public String getClassId(){
		return classId;
	}

	public List<SectionDetailsItem> getSectionDetails(){
		return sectionDetails;
	}

	public String getClassName(){
		return className;
	}

	public List<SubjectDetailsItem> getSubjectDetails(){
		return subjectDetails;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public void setSectionDetails(List<SectionDetailsItem> sectionDetails) {
		this.sectionDetails = sectionDetails;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public void setSubjectDetails(List<SubjectDetailsItem> subjectDetails) {
		this.subjectDetails = subjectDetails;
	}
}
