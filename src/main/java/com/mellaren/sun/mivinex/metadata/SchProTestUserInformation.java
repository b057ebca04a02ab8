package com.mellaren.sun.mivinex.metadata;

/**
 * The signed-in user of the scheduler: display name, board, class and the rack that holds the
 * class's subjects.
 */
public class SchProTestUserInformation {

	private String displayName = "", boardName = "", className = "", subjectContainerRackId = "";

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getBoardName() {
		return boardName;
	}

	public void setBoardName(String boardName) {
		this.boardName = boardName;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getSubjectContainerRackId() {
		return subjectContainerRackId;
	}

	public void setSubjectContainerRackId(String subjectContainerRackId) {
		this.subjectContainerRackId = subjectContainerRackId;
	}
}
