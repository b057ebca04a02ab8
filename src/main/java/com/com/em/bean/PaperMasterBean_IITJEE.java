package com.com.em.bean;

/**
 * One previous-year paper of a chapter: content, paper, service name and type, status.
 */
public class PaperMasterBean_IITJEE {

	private int contentID;
	private int paperID;
	private String serviceName;
	private String serviceType;
	private int paperStatus;

	public void setContentID(int contentID) {
		this.contentID = contentID;
	}

	public int getPaperID() {
		return paperID;
	}

	public void setPaperID(int paperID) {
		this.paperID = paperID;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public void setPaperStatus(int paperStatus) {
		this.paperStatus = paperStatus;
	}
}
