package com.mellaren.sun.mivinex.metadata;

/**
 * A subject of the user's class as the main panel shows it: its rack, name and colour code.
 */
public class SchProTestAllSubjectInformation {

	private String rackId = "", subjectName = "", color = "";

	public String getRackId() {
		return rackId;
	}

	public void setRackId(String rackId) {
		this.rackId = rackId;
	}

	public String getSubjectName() {
		return subjectName;
	}

	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}
}
