/*
 * Describes one board by name, id and userType, with a list of ClassDetailsItem entries, each of
 * which lists its own sections and subjects.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.Model;

import java.util.List;

public class BoardDetailsItem
{
	private String boardName;

	private String userType;

	private String boardId;

	/**
	 * Null until setClassDetails is called; the getter returns the stored list itself, not a copy.
	 */
	private List<ClassDetailsItem> classDetails;

	public String getBoardName(){
		return boardName;
	}

	public List<ClassDetailsItem> getClassDetails(){
		return classDetails;
	}

	public String getUserType(){
		return userType;
	}

	public String getBoardId(){
		return boardId;
	}

	public void setBoardName(String boardName) {
		this.boardName = boardName;
	}

	public void setClassDetails(List<ClassDetailsItem> classDetails) {
		this.classDetails = classDetails;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public void setBoardId(String boardId) {
		this.boardId = boardId;
	}
}
