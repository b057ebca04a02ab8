/*
 * Plain holder for one service entry: rack id, board service id, total time, total sitting count,
 * service name, and the dashboard group id and name it belongs to. Values are stored as given,
 * with no checks.
 */
package com.mellaren.sun.mivinex.metadata;

public class ServiceMetaData
{
	/**
	 * The int fields default to 0 and the String fields to null, so an unset service reads as id 0
	 * with a null name and time.
	 */
	int rackId;
	public int getRackId() {
		return rackId;
	}

	public void setRackId(int rackId) {
		this.rackId = rackId;
	}

	int boardServiceId;
	/**
	 * Kept as text while totalSitting is an int. Nothing here parses or converts it.
	 */
	String totalTime;
	int totalSitting;
	String serviceName;

	int dashboardGroupId;
	String groupName;

	public int getBoardServiceId() {
		return boardServiceId;
	}

	public void setBoardServiceId(int boardServiceId) 
	{
		this.boardServiceId = boardServiceId;
	}

	public String getTotalTime() {
		return totalTime;
	}

	public void setTotalTime(String totalTime) 
	{
		this.totalTime = totalTime;
	}

	public int getTotalSitting() 
	{
		return totalSitting;
	}

	public void setTotalSitting(int totalSitting) {
		this.totalSitting = totalSitting;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public int getDashboardGroupId() {
		return dashboardGroupId;
	}

	public void setDashboardGroupId(int dashboardGroupId) {
		this.dashboardGroupId = dashboardGroupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}


}
