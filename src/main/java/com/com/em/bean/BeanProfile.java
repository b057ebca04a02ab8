package com.com.em.bean;

/**
 * An id and its description, one item of a profile choice list.
 */
public class BeanProfile {

	private String id;
	private String description;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
