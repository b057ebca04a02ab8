/*
 * Holds one string value, null until set, behind a getter and setter.
 */
package com.Mivinex.Sysavan.Models.PNG;

public class PaperLanguageArr{
	private String jsonMember1;

	public void setJsonMember1(String jsonMember1){
		this.jsonMember1 = jsonMember1;
	}

	public String getJsonMember1(){
		return jsonMember1;
	}
}
