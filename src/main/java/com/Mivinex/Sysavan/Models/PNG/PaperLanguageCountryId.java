package com.Mivinex.Sysavan.Models.PNG;

/**
 * Separate from MivinexLanguageCountryId even though both hold one string, so they are not
 * interchangeable.
 */
public class PaperLanguageCountryId{
	private String jsonMember1;

	public void setJsonMember1(String jsonMember1){
		this.jsonMember1 = jsonMember1;
	}

	public String getJsonMember1(){
		return jsonMember1;
	}
}
