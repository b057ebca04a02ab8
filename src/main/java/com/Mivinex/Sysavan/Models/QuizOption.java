/*
 * Serializable holder for one answer option of a quiz question, with its id, type, order and text
 * all kept as strings. Because optionorder is text, sorting on it directly would put "10" before
 * "2" unless the caller parses it first.
 */
package com.Mivinex.Sysavan.Models;

import java.io.Serializable;

public class QuizOption implements Serializable {
	
	private String anstype;
	private String optionid;
	private String optionorder;
	private String optiontext;
	
	public String getOptionid() {
		return optionid;
	}
	public void setOptionid(String optionid) {
		this.optionid = optionid;
	}
	public String getAnstype() {
		return anstype;
	}
	public void setAnstype(String anstype) {
		this.anstype = anstype;
	}
	public String getOptionorder() {
		return optionorder;
	}
	public void setOptionorder(String optionorder) {
		this.optionorder = optionorder;
	}
	public String getOptiontext() {
		return optiontext;
	}
	public void setOptiontext(String optiontext) {
		this.optiontext = optiontext;
	}

}
