package com.com.em.bean;

/**
 * A row of the main content table: the content of a container and service with its title, type and font.
 */
public class MainContentBean {

	private int content_id;
	private int container_id;
	private int container_type;
	private int service_id;
	private String content_title;
	private String content_type;
	private String font_type;
	private int status;
	private String creation_date;
	private String updation_date;

	public void setContent_id(int content_id) {
		this.content_id = content_id;
	}

	public void setContainer_id(int container_id) {
		this.container_id = container_id;
	}

	public void setContainer_type(int container_type) {
		this.container_type = container_type;
	}

	public void setService_id(int service_id) {
		this.service_id = service_id;
	}

	public void setContent_title(String content_title) {
		this.content_title = content_title;
	}

	public void setContent_type(String content_type) {
		this.content_type = content_type;
	}

	public void setFont_type(String font_type) {
		this.font_type = font_type;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setCreation_date(String creation_date) {
		this.creation_date = creation_date;
	}

	public void setUpdation_date(String updation_date) {
		this.updation_date = updation_date;
	}
}
