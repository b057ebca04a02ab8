/*
 * Builds and drives a side menu for a host activity, which must implement FullScreenListener. One
 * constructor reads service id lists from preferences. The other flattens product groups into
 * header and service rows. menuListLoad must run after the host's layout is set, because it looks
 * up the home, zoom, full-screen, mute and list views by id and attaches their handlers. Picking a
 * new service finishes the other tracked sub-activities, sends the choice to the dashboard as a
 * local broadcast, and closes the host; the list is kept unclickable while a pick is being
 * handled.
 */
package com.com.slider;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.emannotate.DashboardActivity;
import com.com.em.listeners.FullScreenListener;
import com.com.em.util.Constants;
import com.com.em.util.ServiceTypeEnum;
import com.com.em.util.Util;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class MultiDirectionSlidingDrawer {

	/**
	 * Canonical class name, used as the log tag for the menu click handler.
	 */
	private static String STR_TAG = MultiDirectionSlidingDrawer.class.getCanonicalName();
	private Context context;
	private Activity activity;
	/**
	 * The host activity cast to its listener; both constructors cast it, so a host that does not
	 * implement FullScreenListener throws ClassCastException during construction.
	 */
	private FullScreenListener mFullScreenListener;
	/**
	 * Flattened menu rows handed to the list adapter; only the second constructor fills it, so
	 * after the first constructor it is still null when menuListLoad passes it on.
	 */
	private ArrayList<FlyingSliderServices> arrFlyingSliderServices;

	private WeakReference<ArrayList<ProductGroupsBean>> weakarrobjProductGroups;

	/**
	 * Id of the service the host is already showing; the list click handler compares each pick
	 * against it, and -1 stays in place for the first constructor.
	 */
	private int clicked_service_id = -1;

	/**
	 * myInfoPrefs ("myPrefs") holds the menu_open and mute_btn_status strings; mSharedPrefes
	 * ("dashboard_lpt_services") holds the dash-separated service id lists read by the first
	 * constructor.
	 */
	private SharedPreferences mSharedPrefes, myInfoPrefs;
	SharedPreferences.Editor infoPrefsEditor;

	/**
	 * Service ids parsed from the for_learn, for_practice and for_test preferences;
	 * arr_all_service_list joins them, with a marker value in front of each non-empty section.
	 */
	ArrayList<Integer> arr_learn;
	ArrayList<Integer> arr_practice;
	ArrayList<Integer> arr_test;
	ArrayList<Integer> arr_all_service_list;

	ListView module_list;
	String[] listItem;
	ArrayList<String> moduleArrayList;
	
	
	AudioManager audio;

	/**
	 * Builds the service lists from the "dashboard_lpt_services" preferences.
	 * 
	 * @param activity
	 *            reference of the Activity from which the methods are called
	 * **/
	public MultiDirectionSlidingDrawer(Context context, Activity activity) {
		// Unmutes the system stream each time, before menuListLoad applies the stored mute choice.
		super();
		this.context = context;
		this.activity = activity;
		mFullScreenListener = (FullScreenListener) activity;

		arr_learn = new ArrayList<Integer>();
		arr_practice = new ArrayList<Integer>();
		arr_test = new ArrayList<Integer>();
		arr_all_service_list = new ArrayList<Integer>();
		
		((AudioManager)context.getSystemService(Context.AUDIO_SERVICE)).setStreamMute(AudioManager.STREAM_SYSTEM,false);
		audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

		myInfoPrefs = context.getSharedPreferences("myPrefs",
				Context.MODE_PRIVATE);
		mSharedPrefes = this.context.getSharedPreferences("dashboard_lpt_services",
				Context.MODE_PRIVATE);
		
		
		// Each list key holds ids joined by dashes, e.g. "3-5"; a missing or empty key leaves its
		// list empty, and a non-numeric piece such as the empty one in "3--5" makes
		// Integer.parseInt throw out of the constructor.
		if(mSharedPrefes.contains("for_learn"))
		{
			String str =  mSharedPrefes.getString("for_learn", "");
			
			if(!str.equals(""))
			{
				String str_array[] = str.split("-");
				
				for (int i = 0; i < str_array.length; i++) 
				{
					arr_learn.add(Integer.parseInt(str_array[i]));
				}	
			}
			else
			{
				arr_learn.clear();
			}
		}
		else
		{
			arr_learn.clear();
		}	
		
		
		if(mSharedPrefes.contains("for_practice"))
		{
			String str =  mSharedPrefes.getString("for_practice", "");
			
			if(!str.equals(""))
			{
				String str_array[] = str.split("-");
				
				for (int i = 0; i < str_array.length; i++) 
				{
					// Any piece whose text contains "36" is stored as 29 instead of being parsed,
					// so "12-36" gives [12, 29].
					if(str_array[i].contains("36"))
					{
						arr_practice.add(Integer.parseInt("29"));
					}
					else
					{
						arr_practice.add(Integer.parseInt(str_array[i]));
					}
				}	
			}
			else
			{
				arr_practice.clear();
			}	
		}
		else
		{
			arr_practice.clear();
		}
		
		
		if(mSharedPrefes.contains("for_test"))
		{
			String str =  mSharedPrefes.getString("for_test", "");
			
			if(!str.equals(""))
			{
				String str_array[] = str.split("-");
				
				for (int i = 0; i < str_array.length; i++) 
				{
					arr_test.add(Integer.parseInt(str_array[i]));
				}	
			}
			else
			{
				arr_test.clear();
			}
		}
		else
		{
			arr_test.clear();
		}	
		
		// Sections join in learn, practice, test order, each led by 0, -1 or -2 and left out when
		// empty; for_learn "3-5", empty for_practice and for_test "7" give [0, 3, 5, -2, 7].
		if(arr_learn.size() > 0)
		{
			arr_all_service_list.add(0);
			arr_all_service_list.addAll(arr_learn);
		}	
		
		if(arr_practice.size() > 0)
		{
			arr_all_service_list.add(-1);
			arr_all_service_list.addAll(arr_practice);
		}
		
		if(arr_test.size() > 0)
		{
			arr_all_service_list.add(-2);
			arr_all_service_list.addAll(arr_test);
		}	
		
		
	}

	/**
	 * Builds the menu items from the given <code>ProductGroups</code>.
	 * 
	 * @param activity
	 *            reference of the Activity from which the methods are called
	 * @param weakarrobjProductGroups
	 *            <code>ArrayList</code> of available <code>ProductGroups</code>
	 */
	public MultiDirectionSlidingDrawer(
			final Context context,
			final Activity activity,
			WeakReference<ArrayList<ProductGroupsBean>> weakarrobjProductGroups,
			int clicked_service_id) {
		super();
		// Resets the dashboard's static click flag each time this constructor runs.
		DashboardActivity.isserviceClickHandlerExecuting = false;
		this.context = context;
		this.activity = activity;
		this.clicked_service_id = clicked_service_id;
		mFullScreenListener = (FullScreenListener) activity;

		this.weakarrobjProductGroups = weakarrobjProductGroups;

		arr_learn = new ArrayList<Integer>();
		arr_practice = new ArrayList<Integer>();
		arr_test = new ArrayList<Integer>();
		arr_all_service_list = new ArrayList<Integer>();

		myInfoPrefs = context.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
		
		((AudioManager)context.getSystemService(Context.AUDIO_SERVICE)).setStreamMute(AudioManager.STREAM_SYSTEM,false);
		audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		arrFlyingSliderServices = new ArrayList<MultiDirectionSlidingDrawer.FlyingSliderServices>();
		
		// The weak reference is dereferenced on every pass, so the group list must stay strongly
		// reachable elsewhere; once it is cleared, get() returns null and the loop throws
		// NullPointerException.
		for (int i = 0; i < this.weakarrobjProductGroups.get().size(); i++)
		{
			ProductGroupsBean mProductGroupsBean = this.weakarrobjProductGroups.get().get(i);
			
			// Only groups flagged by ismIsLPTAva get rows: one header row with service_pos -2,
			// then one row per service. Groups A (2 services), B (unflagged) and C (1 service)
			// give A header, A0, A1, C header, C0, with C keeping group_pos 2.
			if(mProductGroupsBean.ismIsLPTAva() == true)
			{
				ArrayList<ProductServiceBean> arrobjProductService = mProductGroupsBean.getmProductGroupServiceBean();
				
				FlyingSliderServices mFlyingSliderServices = new FlyingSliderServices();
				mFlyingSliderServices.setClicked_service_group_id(mProductGroupsBean.getmDashboardGroupId());
				mFlyingSliderServices.setClicked_group_name(mProductGroupsBean.getmGroupName());
				// group_pos is the index in the full group list, unflagged groups included. The
				// click handler uses it to index GlobalAppClass's arrobjProductGroups, so both
				// lists need the same order.
				mFlyingSliderServices.setClicked_group_pos(i);
				mFlyingSliderServices.setClicked_service_pos(-2);
				
				arrFlyingSliderServices.add(mFlyingSliderServices);
				
				for (int j = 0; j < arrobjProductService.size(); j++)
				{
					FlyingSliderServices mFlyingSliderServices1 = new FlyingSliderServices();
					mFlyingSliderServices1.setClicked_service_group_id(mProductGroupsBean.getmDashboardGroupId());
					mFlyingSliderServices1.setClicked_group_name(mProductGroupsBean.getmGroupName());
					mFlyingSliderServices1.setClicked_service_name(arrobjProductService.get(j).getmService_Name());
					mFlyingSliderServices1.setClicked_service_id(arrobjProductService.get(j).getmBoard_Service_Id());
					mFlyingSliderServices1.setClicked_service_pos(j);
					mFlyingSliderServices1.setClicked_group_pos(i);
					
					arrFlyingSliderServices.add(mFlyingSliderServices1);
				}	
			}
		}
	}

	// Class for storing menu item
	public class FlyingSliderServices
	{
		private int clicked_service_pos = -1;
		private int clicked_group_pos = -1;
		private int clicked_service_group_id = -1;
		private String clicked_group_name = "";
		private String clicked_service_name = "";
		private int clicked_service_id = -1;
		
		public int getClicked_group_pos() {
			return clicked_group_pos;
		}
		public void setClicked_group_pos(int clicked_group_pos) {
			this.clicked_group_pos = clicked_group_pos;
		}
		public int getClicked_service_pos() {
			return clicked_service_pos;
		}
		public void setClicked_service_pos(int clicked_service_pos) {
			this.clicked_service_pos = clicked_service_pos;
		}
		public int getClicked_service_group_id() {
			return clicked_service_group_id;
		}
		public void setClicked_group_name(String clicked_group_name) {
			this.clicked_group_name = clicked_group_name;
		}
		public String getClicked_group_name() {
			return clicked_group_name;
		}
		public void setClicked_service_group_id(int clicked_service_group_id) {
			this.clicked_service_group_id = clicked_service_group_id;
		}
		public int getClicked_service_id() {
			return clicked_service_id;
		}
		public void setClicked_service_id(int clicked_service_id) {
			this.clicked_service_id = clicked_service_id;
		}
		public String getClicked_service_name() {
			return clicked_service_name;
		}
		public void setClicked_service_name(String clicked_service_name) {
			this.clicked_service_name = clicked_service_name;
		}
	};
	
	
	int listSize = 0;
	String tempList[] = null;
	int clickcount = 0;
	private Button relativeLayoutFullScreen;
	ImageView relativeLayoutHome;
	private Button buttonzoominout;


	// Load the menu list on the Sliding drawer
	public void menuListLoad() {

		
		relativeLayoutHome = (ImageView) activity.findViewById(R.id.homeImage);
		buttonzoominout = (Button) activity.findViewById(R.id.zoominoutbtn);
		
		
		relativeLayoutFullScreen = (Button) activity
				.findViewById(R.id.fullScreenImage);
		
		
		// Home finishes every tracked sub-activity whose class differs from the host's, finishes
		// the host, and starts the dashboard; any exception on the way is swallowed, so a failure
		// leaves the screen as it was.
		relativeLayoutHome.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) {
				try 
				{
					// If getSubActivityStack returns null, the loop's NullPointerException is
					// caught and only the host is finished.
					WeakReference<ArrayList<Activity>> acivityList = new WeakReference<ArrayList<Activity>>(GlobalAppClass.getInstance().getSubActivityStack());
					
					try {
						for (Activity mActivity : acivityList.get()) {
							if (mActivity != null) {
								try {
									// Class names are compared ignoring case, so other instances
									// of the host's own class stay open.
									if (!mActivity
											.getClass()
											.getCanonicalName()
											.equalsIgnoreCase(
													MultiDirectionSlidingDrawer.this.activity
															.getClass()
															.getCanonicalName())) {
										mActivity.finish();
									}
								} catch (NullPointerException e) {

								}
							}
						}
					} catch (NullPointerException e) 
					{
						
					}

					if (module_list != null) {
						module_list.setClickable(true);
					}
					
					acivityList.clear();
					MultiDirectionSlidingDrawer.this.activity.finish();
					Intent mDashboardActivity = new Intent(
							MultiDirectionSlidingDrawer.this.activity,
							DashboardActivity.class);
					MultiDirectionSlidingDrawer.this.activity.startActivity(mDashboardActivity);
				} catch (Exception e) 
				{
					
				}

			}
		});
		
		
		
			try
			{
				// setzoomenabled decides whether zoom is offered at all. When it is, the global
				// zoom status picks the icon, and disablezoombtn greys the button out only while
				// zoom is off.
				if(GlobalAppClass.setzoomenabled)
				{
					buttonzoominout.setEnabled(true);
					if(GlobalAppClass.getInstance().getZoomStatus()==true)
					{
						buttonzoominout.setBackgroundResource(R.drawable.zoominout_selector);
					}
					else
					{
						if(GlobalAppClass.disablezoombtn)
						{
							buttonzoominout.setEnabled(false);
							buttonzoominout.setBackgroundResource(R.drawable.zoom_disabled);
						}
						else
						{
							buttonzoominout.setBackgroundResource(R.drawable.zoominout_selected_selector);
						}
					}
				}
				else
				{
					buttonzoominout.setEnabled(false);
					buttonzoominout.setBackgroundResource(R.drawable.zoom_3rd_froms_icon);
				}
				
			}
			catch(Exception e)
			{
				
			}	
	
			
			// Flips the global zoom status, updates the icon to match, and sends the new value as
			// the "zoom_status" boolean extra on a STR_ZOOM_STATUS broadcast through
			// Context.sendBroadcast, not the local manager.
			buttonzoominout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v)
				{
					try
					{
						if(GlobalAppClass.getInstance().getZoomStatus())
						{
							GlobalAppClass.getInstance().setZoomStatus(false);
							
							buttonzoominout.setBackgroundResource(R.drawable.zoominout_selected_selector);
							Intent mIntent = new Intent();
							mIntent.setAction(GlobalAppClass.STR_ZOOM_STATUS);
							mIntent.putExtra("zoom_status", false);
							v.getContext().sendBroadcast(mIntent);
						}
						else
						{
							GlobalAppClass.getInstance().setZoomStatus(true);
							buttonzoominout.setBackgroundResource(R.drawable.zoominout_selector);
							Intent mIntent = new Intent();
							mIntent.setAction(GlobalAppClass.STR_ZOOM_STATUS);
							mIntent.putExtra("zoom_status", true);
							v.getContext().sendBroadcast(mIntent);
						}
					}catch(Exception e)
					{
						
					}	
				}
			});

		
		Bitmap fullscnpressed = Util
				.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME
						+ "min_screen_pressed.png");
		Bitmap fullscn = Util
				.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME
						+ "min_screen.png");
		StateListDrawable stateListDrawableSpinnersheet = new StateListDrawable();
		stateListDrawableSpinnersheet.addState(new int[] { android.R.attr.state_pressed },
						new BitmapDrawable(relativeLayoutFullScreen.getResources(), fullscnpressed));
		stateListDrawableSpinnersheet.addState(new int[] { android.R.attr.state_focused },
						new BitmapDrawable(relativeLayoutFullScreen.getResources(), fullscnpressed));
		stateListDrawableSpinnersheet.addState(new int[] {},
						new BitmapDrawable(relativeLayoutFullScreen.getResources(), fullscn));
		
	
		Bitmap fullscnpressed1 = Util
				.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME
						+ "full_screen_pressed.png");
		Bitmap fullscn1 = Util
				.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME
						+ "full_screen.png");
		StateListDrawable stateListDrawableSpinnersheet1 = new StateListDrawable();
		stateListDrawableSpinnersheet1.addState(new int[] { android.R.attr.state_pressed },
						new BitmapDrawable(relativeLayoutFullScreen.getResources(), fullscnpressed1));
		stateListDrawableSpinnersheet1.addState(new int[] { android.R.attr.state_focused },
						new BitmapDrawable(relativeLayoutFullScreen.getResources(), fullscnpressed1));
		stateListDrawableSpinnersheet1.addState(new int[] {},
						new BitmapDrawable(relativeLayoutFullScreen.getResources(), fullscn1));
		
		// The label and icon follow the static full-screen flag, so they match the state the last
		// screen left behind.
		if (Constants.fullScreenModeFlag == true) {
			TextView fullScreenText = (TextView) activity
					.findViewById(R.id.fullScreenText);
			fullScreenText.setText("Min Screen");
			 relativeLayoutFullScreen
			 .setBackgroundDrawable(activity.getResources().getDrawable(
			 R.drawable.min_screen));
		} else {
			TextView fullScreenText = (TextView) activity
					.findViewById(R.id.fullScreenText);
			fullScreenText.setText("Full Screen");
			relativeLayoutFullScreen
			.setBackgroundDrawable(activity.getResources().getDrawable(
			R.drawable.full_screen));
		}

		
		relativeLayoutFullScreen.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View vw)
			{
				// The flag is flipped before the listener is called, so onFullScreenClick sees the
				// new mode.
				if (Constants.fullScreenModeFlag == false)
				{
					Constants.fullScreenModeFlag = true;
					TextView fullScreenText = (TextView) activity.findViewById(R.id.fullScreenText);
					fullScreenText.setText("Min Screen ");
					 relativeLayoutFullScreen.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.min_screen_pressed));
				} 
				else 
				{
					Constants.fullScreenModeFlag = false;
					TextView fullScreenText = (TextView) activity.findViewById(R.id.fullScreenText);
					fullScreenText.setText("Full Screen");
					relativeLayoutFullScreen.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.full_screen));
				}
				mFullScreenListener.onFullScreenClick();
			}
		});

		
		

		TextView muteText = (TextView) activity.findViewById(R.id.muteText);
		infoPrefsEditor = myInfoPrefs.edit();

		// menu_open flips on every call: "false" becomes "true", anything else becomes "false",
		// and a missing key is written as "false". It is saved by the commit after the mute setup.
		if (myInfoPrefs.contains("menu_open")) {
			if (myInfoPrefs.getString("menu_open", "false").equals("false")) {
				infoPrefsEditor.putString("menu_open", "true");
			} else {
				infoPrefsEditor.putString("menu_open", "false");
			}
		} else {
			infoPrefsEditor.putString("menu_open", "false");
		}
		

		final ImageView im = (ImageView) activity.findViewById(R.id.muteImage);

		// Restores the saved mute choice to the icon, the label and GlobalAppClass. A missing key
		// defaults to UnMute and is written, so the click handler below always finds the key
		// afterwards.
		if (myInfoPrefs.contains("mute_btn_status")) {
			if (myInfoPrefs.getString("mute_btn_status", "UnMute").equals(
					"Mute")) {
				im.setBackgroundResource(R.drawable.mute_icon);
				muteText.setText("Mute");
				infoPrefsEditor.putString("mute_btn_status", "Mute");
				try
				{
					GlobalAppClass.getInstance().setMute();
				}
				catch(Exception e)
				{
					
				}	
			} else {
				im.setBackgroundResource(R.drawable.volume_icon);
				((TextView) activity.findViewById(R.id.muteText))
						.setText("UnMute");
				infoPrefsEditor.putString("mute_btn_status", "UnMute");
				try
				{
					GlobalAppClass.getInstance().setUnMute();
				}
				catch(Exception e)
				{
					
				}	
			}
		} 
		else {
			im.setBackgroundResource(R.drawable.volume_icon);
			((TextView) activity.findViewById(R.id.muteText))
					.setText("UnMute");
			infoPrefsEditor.putString("mute_btn_status", "UnMute");
			try
			{
				GlobalAppClass.getInstance().setUnMute();
			}
			catch(Exception e)
			{
				
			}	
		}

		/** Commit your preferences changes back from the Editor.*/
		infoPrefsEditor.commit();

		// Toggles between mute and unmute and stores the new state
		im.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				infoPrefsEditor = myInfoPrefs.edit();
				if (myInfoPrefs.contains("mute_btn_status"))
				{
					if (myInfoPrefs.getString("mute_btn_status", "UnMute").equals("Mute"))
					{
						try
						{
							GlobalAppClass.getInstance().setUnMute();
						}
						catch(Exception e)
						{
							
						}
						im.setBackgroundResource(R.drawable.volume_icon);
						((TextView) activity.findViewById(R.id.muteText))
								.setText("UnMute");
						infoPrefsEditor.putString("mute_btn_status", "UnMute");
					}
					else
					{
						try
						{
							GlobalAppClass.getInstance().setMute();
						}
						catch(Exception e)
						{
							
						}
						im.setBackgroundResource(R.drawable.mute_icon);
						((TextView) activity.findViewById(R.id.muteText))
								.setText("Mute");
						infoPrefsEditor = myInfoPrefs.edit();
						infoPrefsEditor.putString("mute_btn_status", "Mute");
					}
				}
				infoPrefsEditor.commit();
			}
		});

		// Cache colour hint 0 and no dividers; the adapter gets the flattened rows and the current
		// service id.
		module_list = (ListView) activity.findViewById(R.id.module_list);
		module_list.setClickable(true);
		module_list.setCacheColorHint(0);
		module_list.setDivider(null);
		module_list.setDividerHeight(0);
		
		module_list.setAdapter(new GlobalMenuadapter(Constants.context, arrFlyingSliderServices, clicked_service_id));
		module_list.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The list is made unclickable at once so repeated taps are ignored while a pick
				// is handled; every branch below turns it back on, either directly, after a delay,
				// or in sendDataToDashBoard.
				module_list.setClickable(false);
				FlyingSliderServices mFlyingSliderServices = (FlyingSliderServices) module_list.getAdapter().getItem(position);

				// Group header rows carry service_pos -2 and are not selectable.
				if(mFlyingSliderServices.getClicked_service_pos() == -2)
				{
					Log.d(STR_TAG, "Do Nothing....");
					module_list.setClickable(true);
				}
				else
				{
					if(clicked_service_id != mFlyingSliderServices.getClicked_service_id())
					{
						// The bean is found again from the row's group and service positions, and
						// its service type is read from it.
						ProductGroupsBean mProductGroupsBean = GlobalAppClass.getInstance().arrobjProductGroups.get(mFlyingSliderServices.getClicked_group_pos());
						ProductServiceBean mProductServiceBean = mProductGroupsBean.getmProductGroupServiceBean().get(mFlyingSliderServices.getClicked_service_pos());
						String clicked_service_type = mProductServiceBean.getmService_Type();
						
						// Services whose type matches ServiceTypeEnum.SIX get a "not supported"
						// alert and stay on the current screen.
						if(clicked_service_type != null && clicked_service_type.equalsIgnoreCase(ServiceTypeEnum.SIX.toString()))
						{
							showAlertMessage(Constants.alert, Constants.selected_service_not_supported);
							module_list.setClickable(true);
						}
						else
						{
							Log.e(STR_TAG, "service id :: "+mFlyingSliderServices.getClicked_service_id());
							
							// The bundle carries the service name, group id and both positions for
							// the dashboard to act on.
							Bundle mBundle = new Bundle();
							mBundle.putString("service_name", mFlyingSliderServices.getClicked_service_name());
							mBundle.putInt("service_group_id", mFlyingSliderServices.getClicked_service_group_id());
							mBundle.putInt("service_pos", mFlyingSliderServices.getClicked_service_pos());
							mBundle.putInt("group_pos", mFlyingSliderServices.getClicked_group_pos());
							
							sendDataToDashBoard(mBundle);
						}
					}
					else
					{
						// Tapping the service already shown does nothing, and clicking is turned
						// back on after 300 ms so a quick second tap is still ignored.
						Handler mHandler = new Handler();
						mHandler.postDelayed(new Runnable() 
						{
							
							@Override
							public void run() 
							{
								try 
								{
									module_list.setClickable(true);
								}catch(NullPointerException e)
								{
									
								}	
							}
						},300);	
					}	
				}	
			}

		});
	}

	

	/**
	 * Shows a modal message with one button. The title bar is turned off, the text gets a leading
	 * space, and the "no" button is hidden, so the "yes" button is the only way out once
	 * setCancelable(false) takes effect.
	 */
	public void showAlertMessage(String title,String message) 
	{
		final Dialog alertDialog = new Dialog(activity);
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.setContentView(R.layout.alertboxdialog);
		alertDialog.setTitle(title);

		TextView content = (TextView) alertDialog.findViewById(R.id.txt_title);
		content.setText(" "+ message);
		Button button_yes = (Button) alertDialog.findViewById(R.id.btn_yes);
		Button button_no = (Button) alertDialog.findViewById(R.id.btn_no);
		button_no.setVisibility(View.GONE);

		button_yes.setBackgroundResource(R.drawable.oka_btn_selector);

		// if button is clicked, close the custom dialog
		button_yes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try
				{
					alertDialog.dismiss();
				}catch(Exception e)
				{
					
				}	
			}
		});
		alertDialog.show();
		alertDialog.setCancelable(false);

	}

	
	/**
	 * Finishes the other tracked sub-activities, sends the chosen service to the dashboard, then
	 * closes the host. LocalBroadcastManager only reaches receivers registered with it in this
	 * process, so the dashboard must have registered for SERVICE_CLICK_ACTION to get the "data"
	 * bundle.
	 */
	private void sendDataToDashBoard(Bundle mBundle)
	{
		
		WeakReference<ArrayList<Activity>> acivityList = new WeakReference<ArrayList<Activity>>(GlobalAppClass.getInstance().getSubActivityStack());
				
		try {
			for (Activity mActivity : acivityList.get()) {
				if (mActivity != null) {
					try {
						if (!mActivity
								.getClass()
								.getCanonicalName()
								.equalsIgnoreCase(
										MultiDirectionSlidingDrawer.this.activity
												.getClass()
												.getCanonicalName())) {
							mActivity.finish();
						}
					} catch (NullPointerException e) {

					}
				}
			}
		} catch (NullPointerException e) 
		{
			
		}
		
			
		Log.d("sender", "Broadcasting message");
			
		Intent intent = new Intent("com.em.emannotate.SERVICE_CLICK_ACTION");
		intent.putExtra("data", mBundle);
			
		// Sending local broadcast
		LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

		// Clicking is turned back on before the host finishes, since this object's list is shared
		// with the click handler.
		if (module_list != null)
		{
			module_list.setClickable(true);
		}
		
		acivityList.clear();
				
		// finishing activity
		activity.finish();
	
	}
	
	/**
	 * Finishes every activity in GlobalAppClass's full activity stack whose class differs from the
	 * class of the given activity; if the stack is null, the NullPointerException is caught and
	 * nothing is finished.
	 */
	private void clearActivityStack(Activity mClasstype) {
		ArrayList<Activity> acivityList = GlobalAppClass.getInstance()
				.getActivityStack();

		try {
			for (Activity mActivity : acivityList) {
				if (mActivity != null) {
					try {
						if (!mActivity
								.getClass()
								.getCanonicalName()
								.equalsIgnoreCase(
										mClasstype.getClass()
												.getCanonicalName())) {
							mActivity.finish();
						}
					} catch (NullPointerException e) {

					}
				}
			}
		} catch (NullPointerException e) {

		}

	}
	
}
