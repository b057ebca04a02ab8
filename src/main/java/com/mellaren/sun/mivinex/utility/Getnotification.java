/*
 * Loads the notifications stored locally for a user, choosing between two data sources by the
 * value of Utility.Osname(). Both query methods reset the list field, replace it with the source's
 * result and print its size; getval also returns that size as text. The two listener callbacks do
 * nothing.
 */
package com.mellaren.sun.mivinex.utility;

import android.content.Context;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.mellaren.sun.mivinex.backgroundtask.GetLocalData;
import com.mellaren.sun.mivinex.db.CommentsDataSource;
import com.mellaren.sun.mivinex.db.LoliPopCommentDataSource;
import com.mellaren.sun.mivinex.httputility.APIConstant;
import com.mellaren.sun.mivinex.metadata.SchProTestNotificationMetaData;

import java.util.ArrayList;

public class Getnotification implements GetLocalData.OnLocalLoadListener{
    
	
	 private int deviceHeight,deviceWidth;
	    private Context mContext;
	 private ArrayList<SchProTestNotificationMetaData> notificationMDArrayList;
	 private ListView listNotification;
	 private PopupWindow popupWindow;
	 private String userId = "";

/**
 * Returns the count as a decimal string, for example "3" for three notifications. The LoliPop
 * branch takes its licence id from APIConstant.licenceid.
 */
public String getval(String licence_id) {
        
	    	if (notificationMDArrayList != null) {
	    		notificationMDArrayList.clear();
	    	} else {
	    		notificationMDArrayList = new ArrayList<SchProTestNotificationMetaData>();
	    	}
	    	// When Osname() returns 1, the LoliPop source is queried with the shared licence id;
	    	// any other value queries CommentsDataSource by user id alone.
	    	if(1 == Utility.Osname())
	    		notificationMDArrayList = new LoliPopCommentDataSource(mContext).getAllNotifications(userId, APIConstant.licenceid);
	    	else
	    		notificationMDArrayList = new CommentsDataSource(mContext).getAllNotifications(userId);
	    	System.out.println("Notification list size:::::::::::"+notificationMDArrayList.size());
return String.valueOf(notificationMDArrayList.size());
		}
	 /**
	     * Refresh data for fetching the notifications
	     */
	  public void getNotifications() {
	    	if (notificationMDArrayList != null) {
	    		notificationMDArrayList.clear();
	    	} else {
	    		notificationMDArrayList = new ArrayList<SchProTestNotificationMetaData>();
	    	}
	    	if(1 == Utility.Osname())
	    		notificationMDArrayList = new LoliPopCommentDataSource(mContext).getAllNotifications(userId, APIConstant.licenceid);
	    	else
	    		notificationMDArrayList = new CommentsDataSource(mContext).getAllNotifications(userId);
	    	System.out.println("Notification list size:::::::::::"+notificationMDArrayList.size());
	    	}

	@Override
	public void onProcessComplete(String flavourid) {
		
	}
	@Override
	public void processBackgroundTask(final String notificationUuid) {
		
	}

}
