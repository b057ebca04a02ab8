package com.com.em.bean;

/**
 * A row of the users table: the licence holder of the tablet.
 */
public class UsersBean {

	private int user_id;
	private String license_id;
	private String tablet_id;
	private String email;
	private String mobile;
	private String projectName;
	private int status;
	private String creation_date;
	private String updation_date;
	private String expiration_date;

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public String getLicense_id() {
		return license_id;
	}

	public void setLicense_id(String license_id) {
		this.license_id = license_id;
	}

	public void setTablet_id(String tablet_id) {
		this.tablet_id = tablet_id;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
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

	public void setExpiration_date(String expiration_date) {
		this.expiration_date = expiration_date;
	}
}
