package com.com.em.bean;

/**
 * One entry of a project details or template XML list: its name, flag and value, all as read from the XML text.
 */
public class CheckListBean {

	private String name;
	private String flag;
	private String values;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getValues() {
		return values;
	}

	public void setValues(String values) {
		this.values = values;
	}
}
