/*
 * Holds one answer option as three strings (an id, its text and its order), each set and read
 * through plain accessors.
 */
package com.Mivinex.Sysavan.SdCardFunctionalty.Bean;

import java.io.Serializable;

/**
 * model_class for Right_answer data
 */
public class Model_RightAnswerData implements Serializable {
	/**
	 * Each field starts as an empty string, not null, and is package-private, so code in the same
	 * package can read it without the getters.
	 */
	String answer_optionid="";
	String answer_optiontext = "";
	String answer_order="";
	public String getAnswer_optionid() {
		return answer_optionid;
	}
	public void setAnswer_optionid(String answer_optionid) {
		this.answer_optionid = answer_optionid;
	}
	public String getAnswer_optiontext() {
		return answer_optiontext;
	}
	public void setAnswer_optiontext(String answer_optiontext) {
		this.answer_optiontext = answer_optiontext;
	}
	public String getAnswer_order() {
		return answer_order;
	}
	public void setAnswer_order(String answer_order) {
		this.answer_order = answer_order;
	}

	
	
}
