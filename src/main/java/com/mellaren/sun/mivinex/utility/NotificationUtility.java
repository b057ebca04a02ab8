/*
 * Shows a popup list of the user's stored notifications next to an anchor view. The constructor
 * reads the screen size, stores the user id and writes the licence id into the shared
 * APIConstant.licenceid. It then loads the notifications and either opens the popup or shows a
 * toast when there are none. Tapping a row closes the popup and starts GetLocalData with this
 * object as listener and the row's uuid. processBackgroundTask updates the notification table for
 * a given uuid. The context must be an Activity, because it is cast to one.
 */
package com.mellaren.sun.mivinex.utility;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.mellaren.sun.mivinex.R;
import com.mellaren.sun.mivinex.adapter.AdapterNotification;
import com.mellaren.sun.mivinex.backgroundtask.GetLocalData;
import com.mellaren.sun.mivinex.db.CommentsDataSource;
import com.mellaren.sun.mivinex.db.LoliPopCommentDataSource;
import com.mellaren.sun.mivinex.httputility.APIConstant;
import com.mellaren.sun.mivinex.httputility.Constants_Hindi;
import com.mellaren.sun.mivinex.metadata.SchProTestNotificationMetaData;

import java.util.ArrayList;

public class NotificationUtility  implements AdapterNotification.OnNotificationClickListener,GetLocalData.OnLocalLoadListener{
    private int deviceHeight,deviceWidth;
    private Context mContext;
    private ArrayList<SchProTestNotificationMetaData> notificationMDArrayList;
    private ListView listNotification;
    private PopupWindow popupWindow;
    private String userId = "";
     public NotificationUtility(Context mContext,View anchor,String user,View anchorPanel,String lico) {
        this.mContext = mContext;
        System.out.println("context===="+this.mContext);
        // getDeviceHeightWidth is read twice; index 0 is taken as the height and index 1 as the
        // width.
        deviceHeight = Utility.getDeviceHeightWidth((Activity) this.mContext)[0];
        deviceWidth = Utility.getDeviceHeightWidth((Activity) this.mContext)[1];
        this.userId = user;
        // This is written before getNotifications runs, because the LoliPop query reads the
        // licence id from this static field.
        APIConstant.licenceid  = lico;
        getNotifications();
        // A null or empty list leads to the toast, and no popup is shown.
        if ((notificationMDArrayList != null) && (notificationMDArrayList.size() > 0)) 
        {
            inflateNotificationPopupWindow(anchor);
        } 
        else 
        {
            Toast.makeText(mContext, Constants_Hindi.txt_no_notification, Toast.LENGTH_LONG).show();
        }
        
    }
      /**
       * Works as a toggle. A null anchor only closes an open popup, and a non-null anchor closes
       * an open popup and returns, so a new popup is built only when none is open.
       */
      public void inflateNotificationPopupWindow(View anchor) {
        if (anchor == null) {
            if (popupWindow != null) {
                popupWindow.dismiss();
                System.out.println(":::::::::::::");
                popupWindow = null;
            }
            return;
        } else {
            if (popupWindow != null) {
                popupWindow.dismiss();
                System.out.println(":::::::::::::");
                popupWindow = null;
                return;
            }
        }
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.row_notification_pop_up, null);
        listNotification = (ListView) contentView.findViewById(R.id.listMpNotification);
        // Screens wider than 1024 get a popup 256 narrower and 75 shorter than the screen;
        // otherwise the popup spans the full width and is 70 shorter. For a 1280 x 800 screen that
        // is 1024 x 725. The popup is not focusable.
        if(deviceWidth >1024){
        	popupWindow = new PopupWindow(contentView,deviceWidth-256,(deviceHeight - 75), false);
        }else{
        popupWindow = new PopupWindow(contentView,deviceWidth,(deviceHeight - 70), false);
        }
        Rect rect = NotificationUtility.locateView(anchor);
        // The popup's top-left corner is placed at the anchor's bottom-right corner in screen
        // coordinates.
        popupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.LEFT, rect.right, rect.bottom);
        // Tapping the popup's content view calls back with a null anchor, which only closes the
        // popup.
        contentView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                inflateNotificationPopupWindow(null);
            }
        });
        // The adapter gets this object as its click listener, so row taps arrive in
        // onNotificationClick.
        AdapterNotification adapterNotification = new AdapterNotification(mContext, notificationMDArrayList, this);
        listNotification.setAdapter(adapterNotification);
    }

    /**
     * calculated the actual postion of the view on the screen.
     * 
     * @param v the view to locate
     * @return the view's bounds on screen, or null if it cannot be located
     */
    public static Rect locateView(View v) {
        int location[] = new int[2];
        if (v == null)
            return null;
        Rect rect = null;
        // getLocationOnScreen fills location with x, then y; a NullPointerException from it yields
        // null instead of a rect.
        try {
            v.getLocationOnScreen(location);
        } catch (NullPointerException npe) {
            return rect;
        }
        rect = new Rect();
        rect.left = location[0];
        rect.top = location[1];
        // For a view at (100, 50) that is 40 wide and 30 tall, the rect is left 100, top 50, right
        // 140, bottom 80.
        rect.right = location[0] + v.getWidth();
        rect.bottom = location[1] + v.getHeight();
        return rect;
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
    	// Osname() equal to 1 selects the LoliPop source, which also takes APIConstant.licenceid;
    	// other values query CommentsDataSource by user id only. Either result replaces the list
    	// cleared above.
    	if(1 == Utility.Osname())
    		notificationMDArrayList = new LoliPopCommentDataSource(mContext).getAllNotifications(userId, APIConstant.licenceid);
    	else
    		notificationMDArrayList = new CommentsDataSource(mContext).getAllNotifications(userId);
    	System.out.println("Notification list size:::::::::::"+notificationMDArrayList.size());
    	}
    @Override
    public void onNotificationClick(int postion) {
    	System.out.println("on notification click");
    	// The popup is closed before the uuid is looked up.
    	if (popupWindow != null) {
    		popupWindow.dismiss();
    		popupWindow = null;
    	}
    	// Only emptiness is checked, so postion must be a valid index of the current list.
    	if ((notificationMDArrayList != null)&&(notificationMDArrayList.size() > 0)) 
    	{
    		Log.d("Notificatiob cklick", "uuid--"+notificationMDArrayList.get(postion).getNotificationUuid());
    		new GetLocalData(mContext, this, "",notificationMDArrayList.get(postion).getNotificationUuid()) ;

    	}
        
    }
	@Override
	public void onProcessComplete(String result) {
		
	}
	@Override
	public void processBackgroundTask(String notificationUuid) {
		// A null or empty uuid is ignored. Otherwise the same Osname() choice as in
		// getNotifications decides which data source updates the notification table.
		if ((notificationUuid != null)	&& (notificationUuid.length() > 0)) 
        {
            if(1 == Utility.Osname())
            	new LoliPopCommentDataSource(mContext).updatedNotificatioTable(notificationUuid);
            else
            	new CommentsDataSource(mContext).updatedNotificatioTable(notificationUuid);
        }
		
	}
}
