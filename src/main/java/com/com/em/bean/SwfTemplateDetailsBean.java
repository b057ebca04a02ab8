package com.com.em.bean;

/**
 * An SWF template: id, name and path.
 */
public class SwfTemplateDetailsBean {

	private int template_id;
	private String template_name;
	private String template_path;

	public void setTemplate_id(int template_id) {
		this.template_id = template_id;
	}

	public void setTemplate_name(String template_name) {
		this.template_name = template_name;
	}

	public void setTemplate_path(String template_path) {
		this.template_path = template_path;
	}
}
