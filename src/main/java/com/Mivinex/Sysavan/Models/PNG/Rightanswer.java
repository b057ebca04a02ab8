/*
 * Holds one correct answer's text, id and order, all as strings with plain accessors; because
 * order is text, sorting by it compares lexically unless parsed ("10" sorts before "2").
 */
package com.Mivinex.Sysavan.Models.PNG;

public class Rightanswer{

	private String answer;

	private String answerid;

	private String order;

	public void setAnswerid(String answerid){
		this.answerid = answerid;
	}

	public String getAnswerid(){
		return answerid;
	}

	public void setAnswer(String answer){
		this.answer = answer;
	}

	public String getAnswer(){
		return answer;
	}

	public void setOrder(String order){
		this.order = order;
	}

	public String getOrder(){
		return order;
	}

}
