/*
 * Wraps one string value behind a getter and setter; it starts as null.
 */
package com.Mivinex.Sysavan.Models.PNG;

public class MivinexLanguageCountryId{
	private String jsonMember1;

	public void setJsonMember1(String jsonMember1){
		this.jsonMember1 = jsonMember1;
	}

	public String getJsonMember1(){
		return jsonMember1;
	}
}
