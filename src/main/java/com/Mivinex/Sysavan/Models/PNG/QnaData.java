/*
 * Wraps a single Questiondata reference; the getter returns exactly what the setter stored.
 */
package com.Mivinex.Sysavan.Models.PNG;

public class QnaData{
	private Questiondata questiondata;

	public void setQuestiondata(Questiondata questiondata){
		this.questiondata = questiondata;
	}

	public Questiondata getQuestiondata(){
		return questiondata;
	}
}
