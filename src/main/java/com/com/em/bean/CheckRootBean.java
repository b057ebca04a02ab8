/*
 * Keeps one shared instance, created lazily by getInstanceof, whose list accumulates check list
 * entries until it is cleared.
 */
package com.com.em.bean;

import java.util.ArrayList;

public class CheckRootBean
{
	public static CheckRootBean checkRootBean = null;
	private ArrayList<CheckListBean> checkListArrayList = new ArrayList<CheckListBean>();
	
	
	public static CheckRootBean getInstanceof()
	{
		if(checkRootBean ==null)
			checkRootBean = new CheckRootBean();
				
		return checkRootBean;
	}
	
	
	public ArrayList<CheckListBean> getCheckListArrayList() {
		return checkListArrayList;
	}
	/**
	 * Appends rather than replaces, so repeated calls grow the list; call clearCheckListArrayList
	 * to start over.
	 */
	public void setCheckListArrayList(CheckListBean checkListbeen) {
		checkListArrayList.add(checkListbeen);
	}
	public void clearCheckListArrayList()
	{
		if(checkListArrayList!=null)
		{
			checkListArrayList.clear();
		}
	}

	
	
	
}
