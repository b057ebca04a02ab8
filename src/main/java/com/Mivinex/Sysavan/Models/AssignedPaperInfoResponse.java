/*
 * Holds one server reply about assigned papers, which Gson fills by matching each field's
 * @SerializedName key against the JSON, so a Java field name may differ from its key. Getters and
 * setters only copy values, with no checks and no defaults beyond Java's 0 and null.
 */
package com.Mivinex.Sysavan.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssignedPaperInfoResponse {

	/**
	 * Uses the same snake_case name as its JSON key, unlike the other fields, and it is left out
	 * of toString.
	 */
	@SerializedName("session_out")
	private int session_out;

	@SerializedName("response_code")
	private int responseCode;



	@SerializedName("user_id")
	private String userId;

	@SerializedName("message")
	private String message;

	@SerializedName("paper_info")
	private List<PaperInfoItem> paperInfo;

	@SerializedName("paper_id")
	private String paperId;

	@SerializedName("status")
	private int status;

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

	public void setUserId(String userId){
		this.userId = userId;
	}

	public String getUserId(){
		return userId;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	public void setPaperInfo(List<PaperInfoItem> paperInfo){
		this.paperInfo = paperInfo;
	}

	public List<PaperInfoItem> getPaperInfo(){
		return paperInfo;
	}

	public void setPaperId(String paperId){
		this.paperId = paperId;
	}

	public String getPaperId(){
		return paperId;
	}

	public void setStatus(int status){
		this.status = status;
	}

	public int getStatus(){
		return status;
	}

	@Override
 	public String toString(){
		// Quotes every value, so a null message or list prints as 'null' rather than failing, and
		// the list prints through its own toString.
		return 
			"Response{" + 
			"response_code = '" + responseCode + '\'' + 
			",user_id = '" + userId + '\'' + 
			",message = '" + message + '\'' + 
			",paper_info = '" + paperInfo + '\'' + 
			",paper_id = '" + paperId + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
