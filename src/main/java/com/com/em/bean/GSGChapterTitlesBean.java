package com.com.em.bean;

import java.io.Serializable;

public class GSGChapterTitlesBean implements Serializable
{
	
	private static final long serialVersionUID = -4317896908087394263L;
	
	/**
	 * @return the rackId
	 */
	public int getRackId()
	{
		return rackId;
	}
	/**
	 * @param rackId the rackId to set
	 */
	public void setRackId(int rackId)
	{
		this.rackId = rackId;
	}
	/**
	 * @return the strRackName
	 */
	public String getStrRackName()
	{
		return strRackName;
	}
	/**
	 * @param strRackName the strRackName to set
	 */
	public void setStrRackName(String strRackName)
	{
		this.strRackName = strRackName;
	}
	
	
	/**
	 * rackId reads -1 until set, and strRackName reads "".
	 */
	private int rackId = -1;
	private String strRackName = "";
}
