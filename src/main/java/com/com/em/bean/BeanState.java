package com.com.em.bean;

/**
 * A state shown by its description.
 */
public class BeanState {

	private String description;

	public String getDescription() {
		return description;
	}
}
