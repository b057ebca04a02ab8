/*
 * Pairs an option id with its text as two strings; both start null, and the setters accept any
 * value unchecked.
 */
package com.Mivinex.Sysavan.Models.PNG;

public class OptionsItem{
	private String optionid;
	private String optiontext;

	public void setOptionid(String optionid){
		this.optionid = optionid;
	}

	public String getOptionid(){
		return optionid;
	}

	public void setOptiontext(String optiontext){
		this.optiontext = optiontext;
	}

	public String getOptiontext(){
		return optiontext;
	}
}
