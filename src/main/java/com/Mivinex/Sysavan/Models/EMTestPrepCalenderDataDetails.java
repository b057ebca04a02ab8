/*
 * Groups one month's data: a month id, month and year labels, two int resource values and a list
 * of EMTestPrepExamModel items, all passed straight through accessors without checks.
 */
package com.Mivinex.Sysavan.Models;

import java.util.ArrayList;

public class EMTestPrepCalenderDataDetails 
{
	/**
	 * monthId and resource_downloadable start at -1 and resource_type_id at 0, so reading -1 means
	 * the setter never ran, unless a caller stored -1 itself.
	 */
	private int monthId = -1;
	private int resource_type_id = 0;
	private int resource_downloadable = -1;
	/**
	 * Spelled maonthName but exposed as getMonthName and setMonthName; it starts as "".
	 */
	private String maonthName = "";
	private String yearName = "";
	private ArrayList<EMTestPrepExamModel> emTestPrepExamModels;
	
	public int getMonthId()
	{
		return monthId;
	}

	public void setMonthId(int month_id) 
	{
		this.monthId = month_id;
	}

	public String getMonthName() 
	{
		return maonthName;
	}

	public void setMonthName(String month_name) 
	{
		this.maonthName = month_name;
	}

	public String getYearName() 
	{
		return yearName;
	}

	public void setYearName(String year) 
	{
		this.yearName = year;
	}

	public int getResourceTypeId() 
	{
		return resource_type_id;
	}

	public void setResourceTypeId(int resourceTypeId)
	{
		this.resource_type_id = resourceTypeId;
	}

	public int getResourceDownloadable() 
	{
		return resource_downloadable;
	}

	public void setResourceDownloadable(int resourceDownloadable)
	{
		this.resource_downloadable = resourceDownloadable;
	}
	
	public ArrayList<EMTestPrepExamModel> getEmTestPrepExamDetails() 
	{
		return emTestPrepExamModels;
	}

	public void setEmTestPrepExamDetails(ArrayList<EMTestPrepExamModel> emTestPrepExamDetails)
	{
		this.emTestPrepExamModels = emTestPrepExamDetails;
	}
}
