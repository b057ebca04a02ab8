package com.com.em.bean;

/**
 * The type of a content: content id, type ids and description.
 */
public class ContentTypesBean {

	private int content_id;
	private int content_type_id;
	private int type_id;
	private String desc;

	public void setContent_id(int content_id) {
		this.content_id = content_id;
	}

	public void setContent_type_id(int content_type_id) {
		this.content_type_id = content_type_id;
	}

	public void setType_id(int type_id) {
		this.type_id = type_id;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
}
