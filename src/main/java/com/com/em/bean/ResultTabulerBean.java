/*
 * Holds one question's result row: response option, current option, result status, marks and
 * question id. All are Strings that the constructor sets to the empty string, so none is null
 * until a setter passes null.
 */
package com.com.em.bean;

public class ResultTabulerBean {
	
	private String responseOption;
	private String currentOption;
	private String resultStatus;
	private String questionMarks;
	private String questionId;
	
	
	public ResultTabulerBean(){
		
		
		 responseOption="";
		 currentOption="";
		 resultStatus="";
		 questionMarks="";
		 questionId="";
		
	}
	
	
	public String getresponseOption() {
		return responseOption;
	}

	public void setresponseOption(String responseOption) {
		this.responseOption =responseOption;
	}

	public String getcurrentOption() {
		return currentOption;
	}

	public void setcurrentOption(String currentOption) {
		this.currentOption =currentOption;
	}
	
	public String getresultStatus() {
		return resultStatus;
	}

	public void setresultStatus(String resultStatus) {
		this.resultStatus =resultStatus;
	}
	
	public String getquestionMarks() {
		return questionMarks;
	}

	public void setquestionMarks(String questionMarks) {
		this.questionMarks =questionMarks;
	}
	

	/**
	 * questionId is a String, so callers matching it against int ids must convert one side.
	 */
	public String getQuestionId() {
		return questionId;
	}

	public void setQuestionId(String questionId) {
		this.questionId =questionId;
	}
}
