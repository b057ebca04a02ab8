/*
 * Gson-mapped holder for a server reply that lists attempted tests. Each field takes the JSON key
 * named in its annotation, and the getters and setters read and write those fields without any
 * checks.
 */
package com.Mivinex.Sysavan.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReportAllTestResponse{

	@SerializedName("response_code")
	private int responseCode;

	@SerializedName("total_attempted_tests")
	private int totalAttemptedTests;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private int status;

	/**
	 * Stays null when the reply has no "paper_list" key, so callers must null-check it before
	 * iterating.
	 */
	@SerializedName("paper_list")
	private List<PaperListItem> paperList;

	/**
	 * Unlike the other fields, this one keeps the JSON key's underscore spelling in its accessor
	 * names. Because it is a primitive, it reads 0 when the key is absent.
	 */
	@SerializedName("session_out")
	private int session_out;

	public int getSession_out() {
		return session_out;
	}

	public void setSession_out(int session_out) {
		this.session_out = session_out;
	}

	public void setResponseCode(int responseCode){
		this.responseCode = responseCode;
	}

	public int getResponseCode(){
		return responseCode;
	}

	public void setTotalAttemptedTests(int totalAttemptedTests){
		this.totalAttemptedTests = totalAttemptedTests;
	}

	public int getTotalAttemptedTests(){
		return totalAttemptedTests;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	public void setStatus(int status){
		this.status = status;
	}

	public int getStatus(){
		return status;
	}

	public void setPaperList(List<PaperListItem> paperList){
		this.paperList = paperList;
	}

	public List<PaperListItem> getPaperList(){
		return paperList;
	}

	@Override
 	public String toString(){
		return 
			"Response{" + 
			"response_code = '" + responseCode + '\'' + 
			",total_attempted_tests = '" + totalAttemptedTests + '\'' + 
			",message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			",paper_list = '" + paperList + '\'' + 
			"}";
		}
}
