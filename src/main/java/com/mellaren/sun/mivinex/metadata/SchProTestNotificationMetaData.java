package com.mellaren.sun.mivinex.metadata;

/**
 * Holder for one notification row of the scheduler (notification table): its ids, text, user,
 * type, status, creation date and whether the row is synced with the server.
 */
public class SchProTestNotificationMetaData {

	private String notificationId = "", notificationText = "", userId = "", typeId = "";
	private String isRowSync = "0", notificationStatus = "", createdDate = "", notificationUuid = "";

	public String getNotificationId() {
		return notificationId;
	}

	public void setNotificationId(String notificationId) {
		this.notificationId = notificationId;
	}

	public String getNotificationText() {
		return notificationText;
	}

	public void setNotificationText(String notificationText) {
		this.notificationText = notificationText;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getIsRowSync() {
		return isRowSync;
	}

	public void setIsRowSync(String isRowSync) {
		this.isRowSync = isRowSync;
	}

	public String getNotificationStatus() {
		return notificationStatus;
	}

	public void setNotificationStatus(String notificationStatus) {
		this.notificationStatus = notificationStatus;
	}

	public String getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public String getNotificationUuid() {
		return notificationUuid;
	}

	public void setNotificationUuid(String notificationUuid) {
		this.notificationUuid = notificationUuid;
	}
}
