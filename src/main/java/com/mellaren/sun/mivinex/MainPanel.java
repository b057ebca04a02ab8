/*
 * The main activity of the app. On creation it records the screen size, wires five buttons and
 * starts a local background load with the task id "initialization". In processBackgroundTask, the
 * first run copies a bundled SQLite database from the assets. That step then reads the user's
 * board, class and subject list, saves them to preferences and loads the notifications.
 * onProcessComplete shows a notification badge, builds one header tab per subject and puts the
 * scheduler fragment in containerMp. Buttons swap fragments and the Update button starts a server
 * sync whose response triggers another local load. Callers must run getNotifications before
 * onProcessComplete or the notification button read notificationMDArrayList.
 */
package com.mellaren.sun.mivinex;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mellaren.sun.mivinex.adapter.AdapterNotification;
import com.mellaren.sun.mivinex.backgroundtask.GetLocalData;
import com.mellaren.sun.mivinex.backgroundtask.GetServerData;
import com.mellaren.sun.mivinex.backgroundtask.NetworkResponseHandler;
import com.mellaren.sun.mivinex.backgroundtask.NetworkResponseModel;
import com.mellaren.sun.mivinex.db.CommentsDataSource;
import com.mellaren.sun.mivinex.db.LoliPopCommentDataSource;
import com.mellaren.sun.mivinex.fragmentHelper.FragmentHelper;
import com.mellaren.sun.mivinex.httputility.APIConstant;
import com.mellaren.sun.mivinex.httputility.APIEnum;
import com.mellaren.sun.mivinex.httputility.Constants_Hindi;
import com.mellaren.sun.mivinex.metadata.SchProTestAllSubjectInformation;
import com.mellaren.sun.mivinex.metadata.SchProTestNotificationMetaData;
import com.mellaren.sun.mivinex.metadata.SchProTestUserInformation;
import com.mellaren.sun.mivinex.utility.ConstantFragment;
import com.mellaren.sun.mivinex.utility.DateUtility;
import com.mellaren.sun.mivinex.utility.NetworkConnection;
import com.mellaren.sun.mivinex.utility.Utility;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Serves as its own local-load listener, button click listener, network response handler and
 * notification-row click listener, so every callback lands in this one instance.
 */
public class MainPanel extends FragmentActivity implements GetLocalData.OnLocalLoadListener, View.OnClickListener, NetworkResponseHandler, AdapterNotification.OnNotificationClickListener{

	Button btnSchedular;
	Button btnProgress;
	Button btnUpdate;
	Button btnNotification;
	Button btnTestInMainPanel;
	
	/**
	 * fragmentTransaction is replaced with a fresh transaction by each launch method before use,
	 * because a committed transaction cannot be reused.
	 */
	private FragmentManager fragmentManager;
	private FragmentTransaction fragmentTransaction;

	TextView txtBoardAndClassName;
	TextView txtNoOfNotification;
    private ListView listNotification;

	/**
	 * Public static so its visibility can be switched from anywhere: it is hidden for progress and
	 * test history and shown for the scheduler.
	 */
	public static LinearLayout layoutSubjectHeader;
	View subjectSelectedFooter;
	
	/**
	 * Filled during initialization; element 0 is the default subject handed to the scheduler, so
	 * the list must be non-empty when onProcessComplete or launchSchedularFragment run.
	 */
	private ArrayList<SchProTestAllSubjectInformation> arrayListAllsubjectsInfo;
	
	/**
	 * Screen size in pixels, set in onCreate and used to size the subject tabs and the
	 * notification popup.
	 */
	public static int deviceHeight;
	public static int deviceWidth;
	/**
	 * Set true on the first subject tab click and not reset in this class; it is passed to the
	 * scheduler's callBackMethod.
	 */
	private boolean isSubjectChanged=false;
	public static String apiKey = "YOUR_API_KEY";
	/**
	 * Key for the user-info and notification queries in this class, also written into the
	 * "userInfo" preferences.
	 */
	public static String userId = "939721";
	
	/**
	 * The activity itself, stored in onCreate and used as the Context for data sources, dialogs
	 * and toasts.
	 */
	public static MainPanel applicationContext;
    SharedPreferences.Editor editor;
    /**
     * The "prefMivinex" file holds the boolean "key", which marks a finished first initialization
     * and gates the asset copy, plus the "syncTimeStamp" string.
     */
    SharedPreferences prefences;
	private PopupWindow popupWindow;
	private  ArrayList<SchProTestNotificationMetaData> notificationMDArrayList;
	SchProTestUserInformation schProTestUserInformation;
    public static String userClasssName ;
    public static String userDisplayName ;
    public static String userBoardName;
    private GetServerData serverData;
    /**
     * False on launch; true after Update is pressed while online. It decides whether
     * onNetworkResponse reloads with "initialization" or "isDataRefreshed".
     */
    private boolean sink = false;

   /**
    * The "userInfo" file receives board, class, display name and userId on each initialization.
    */
   SharedPreferences sharedPrefUserInfo;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test_main_panel);
		// Assigned before GetLocalData starts, because every later callback uses it as the
		// Context.
		applicationContext = this;
		prefences = getSharedPreferences("prefMivinex", MODE_PRIVATE);
		sharedPrefUserInfo = getSharedPreferences("userInfo", MODE_PRIVATE);

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		deviceHeight = metrics.heightPixels;
		deviceWidth = metrics.widthPixels;
		System.out.println("dim:::::::::::"+deviceWidth+"::::::::::::"+deviceHeight);

		btnSchedular = (Button) findViewById(R.id.btnMpSchedular);
		btnProgress = (Button) findViewById(R.id.btnMpProgress);
		btnUpdate = (Button) findViewById(R.id.btnUpdate);
		btnNotification= (Button) findViewById(R.id.btnMpNotification);
		btnTestInMainPanel = (Button) findViewById(R.id.btnMpTest);

		layoutSubjectHeader = (LinearLayout) findViewById(R.id.layoutMpSubjectHeader);
		subjectSelectedFooter = (View) findViewById(R.id.viewMpSubjectSelectedFooter);
		txtBoardAndClassName = (TextView) findViewById(R.id.txtMpBoardAndClassName);
		txtNoOfNotification = (TextView)findViewById(R.id.txtMpNoOfNotification);
		fragmentManager = getSupportFragmentManager();

		btnProgress.setOnClickListener(this);
		btnSchedular.setOnClickListener(this);
		btnTestInMainPanel.setOnClickListener(this);
		btnNotification.setOnClickListener(this);
		btnUpdate.setOnClickListener(this);
		// Reset so the load below is not treated as a manual sync.
		sink = false;

		// The task id "initialization" sends both processBackgroundTask and onProcessComplete into
		// their first-run branches.
		new GetLocalData(applicationContext,this, "", "initialization");
	}
	
	String DB_PATH="";
	/**
	 * Set when opening the asset or the output file throws FileNotFoundException;
	 * onProcessComplete then shows a blocking dialog and finishes the activity.
	 */
	boolean isExternalBDatabaseNotFound=false;
	/**
	 * Aims DB_PATH at the app's databases directory and copies the asset there; a missing file
	 * only sets the flag, and other IO errors are printed and ignored.
	 */
	private void DataTestInsertion(){
		DB_PATH = "/data/data/com.mellaren.sun.mivinex/databases/mivinex_db.sqlite";
		try {
			copyDataBase();
		} catch (FileNotFoundException e) {
			isExternalBDatabaseNotFound = true;
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	// Copies the bundled database from the assets into DB_PATH
	private void copyDataBase() throws IOException{

		OutputStream myOutput;
		InputStream myInput;

		// Copies in 1 KB chunks: a 2500-byte asset takes reads of 1024, 1024 and 452 bytes, and
		// the loop stops when read returns -1.
		byte[] buffer = new byte[1024];
		int length;
			myInput = applicationContext.getAssets().open("mivinex_db.sqlite");
			try {
				// Creates the databases directory if it does not exist so FileOutputStream can
				// open the path; an existing file at DB_PATH is overwritten.
				new File(DB_PATH).getParentFile().mkdirs();
				myOutput = new FileOutputStream(DB_PATH);
				try {
					while ((length = myInput.read(buffer)) > 0) {
						myOutput.write(buffer, 0, length);
					}

					myOutput.flush();
				} finally {
					myOutput.close();
				}
			} finally {
				myInput.close();
			}
	}

	
	

	/**
	 * Asks for confirmation before exiting only when the fragment in containerMp carries the
	 * scheduler tag; any other fragment gets default back handling. A tagged fragment must be
	 * present in the container.
	 */
	@Override
	public void onBackPressed() {
		Fragment fr = fragmentManager.findFragmentById(R.id.containerMp);
		String tagName = fr.getTag();
		System.out.println("TagName::::::::::::::::"+tagName);
		if(tagName.equalsIgnoreCase(ConstantFragment.getInstance().getSchedularFragment())){
			
			AlertDialog.Builder builder1 = new AlertDialog.Builder(applicationContext);
			builder1.setMessage("Do you want to exit ?");
			builder1.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					finish();
				}
			});
			builder1.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});

			AlertDialog alert11 = builder1.create();
			alert11.show();

		}else{
			super.onBackPressed();
		}
	}

	/**
	 * On "initialization" the asset copy runs only while the "key" preference is still false. It
	 * then loads user info, saves it to the "userInfo" file with commit, which writes
	 * synchronously, and loads the subjects by rack id. Any exception is printed and swallowed, so
	 * onProcessComplete may see partly filled state.
	 */
	@Override
	public void processBackgroundTask(String taskUuid) {
		try{
			if(taskUuid.equalsIgnoreCase("initialization")){
                boolean testflag = prefences.getBoolean("key", false);
			    System.out.println("testfalg mainbpannel==="+testflag);
                if(!testflag){
                DataTestInsertion();
                }
				CommentsDataSource dataSource = new CommentsDataSource(applicationContext);
				schProTestUserInformation = dataSource.getUserBoardAndSubjectContainerId(userId);

                userBoardName = schProTestUserInformation.getBoardName();
                userClasssName = schProTestUserInformation.getClassName();
                userDisplayName = schProTestUserInformation.getDisplayName();

				SharedPreferences.Editor editor = sharedPrefUserInfo.edit();
				editor.putString("userBoardName",userBoardName);
				editor.putString("userClassName",userClasssName);
				editor.putString("userDisplayName", userDisplayName);
				editor.putString("userId", userId);
				editor.commit();

				if (schProTestUserInformation != null) {
					// getting all subjects information
					arrayListAllsubjectsInfo = new CommentsDataSource(applicationContext).getAllSubjectsInformation(schProTestUserInformation.getSubjectContainerRackId());
				}
			}


			// Runs for every task id, including "isDataRefreshed", so the badge count reflects the
			// current notification rows.
			getNotifications();
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * A failed database copy shows a non-cancelable dialog whose OK finishes the activity, and the
	 * return skips all fragment setup. Otherwise the badge shows the count, for example "3" for
	 * three notifications, and is hidden when there are none.
	 */
	@Override
	public void onProcessComplete(String taskUuid) {
		if(isExternalBDatabaseNotFound){
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("External database should be in sdcard/Mivinex/extramark_db.sqlite path");
			builder.setCancelable(false);
			builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog,
						int which) {
					dialog.cancel();
					finish();
				}
			});
            AlertDialog alert = builder.create();
            alert.show();
            return;
		}
		if(notificationMDArrayList.size() > 0){
			txtNoOfNotification.setVisibility(View.VISIBLE);
			txtNoOfNotification.setText(""+notificationMDArrayList.size());
		}else{
			txtNoOfNotification.setText("");
			txtNoOfNotification.setVisibility(View.GONE);
		}

		fragmentTransaction = fragmentManager.beginTransaction();
		// The first run builds the tabs and takes the SchedulerFragment already in containerMp,
		// casting it, so the layout must place one there. It gives that fragment subject 0's rack
		// id and name and shows board and class joined by a hyphen.
		if(taskUuid.equalsIgnoreCase("initialization")){
				inflateSubjects(layoutSubjectHeader);
				SchedulerFragment fr = (SchedulerFragment) fragmentManager.findFragmentById(R.id.containerMp);

				String tagName = ConstantFragment.getInstance().getSchedularFragment();
				Bundle b1 = new Bundle();
				b1.putString("subjectRackId", arrayListAllsubjectsInfo.get(0).getRackId());
				b1.putString("subjectName", arrayListAllsubjectsInfo.get(0).getSubjectName());
				fr.setArguments(b1);
				
				//setting user board and class
				
				txtBoardAndClassName.setText(userBoardName+"-"+userClasssName);

				// Once this flag is true, processBackgroundTask and syncDatabase skip the asset
				// copy on every later run, including after a restart, since preferences persist.
				editor = prefences.edit();
				editor.putBoolean("key", true);
				editor.commit();

				FragmentHelper.initFragment(fr, R.id.containerMp,fragmentTransaction, tagName);
		}
		else{
			// Any other task id refreshes whichever fragment is currently showing.
			fragmentTransaction = fragmentManager.beginTransaction();
			Fragment currentFragment = fragmentManager.findFragmentById(R.id.containerMp);
			updateCurrentFragment(currentFragment);
		}
	}
	
	
	/**
	 * Dispatches on the current fragment's tag; a null tag returns early, and a tag matching none
	 * of the three constants does nothing.
	 */
	private void updateCurrentFragment(Fragment fragment){
		System.out.println("Current fragment::::::::::::::::"+fragment.getTag());
		if(fragment.getTag() == null){
			return;
		}
		if(fragment.getTag().equalsIgnoreCase(ConstantFragment.getInstance().getSchedularFragment())){
			launchSchedularFragment(fragment);
		}else if(fragment.getTag().equalsIgnoreCase(ConstantFragment.getInstance().getSubjectProgressFragment())){
			launchSubjectProgressFragment(fragment);
		}else if(fragment.getTag().equalsIgnoreCase(ConstantFragment.getInstance().getTesthistoryfragment())){
			launchTestHistoryFragment(fragment);
		}
	}
	
	private void launchSubjectProgressFragment(Fragment fragment){
		
	}
	
	/**
	 * Does nothing if test history is already showing; otherwise it replaces the container with a
	 * new instance and hides the subject header.
	 */
	private void launchTestHistoryFragment(Fragment fragment){
		fragmentTransaction = fragmentManager.beginTransaction();
		String tagName = ConstantFragment.getInstance().getTesthistoryfragment();
		String currentFragTag = fragment.getTag();
		if(currentFragTag.equalsIgnoreCase(tagName)){
			return;
		}else{
			TestHistoryFragment fr = TestHistoryFragment.newInstance();
			FragmentHelper.replaceFragment(fragmentManager, fr, R.id.containerMp,fragmentTransaction, tagName);
			layoutSubjectHeader.setVisibility(View.GONE);
		}
	}

	/**
	 * Reuses the current fragment if it is already the scheduler, otherwise it creates one. Either
	 * way it resets the arguments to subject 0, so pressing Scheduler always returns to the first
	 * subject with the header visible.
	 */
	private void launchSchedularFragment(Fragment fragment){
		fragmentTransaction = fragmentManager.beginTransaction();
		String tagName = ConstantFragment.getInstance().getSchedularFragment();
		if(!tagName.equalsIgnoreCase(fragment.getTag())){
			fragment = SchedulerFragment.newInstance(this, SchedulerFragment.mhandler);
		}
		Bundle b = new Bundle();
		b.putString("subjectRackId", arrayListAllsubjectsInfo.get(0).getRackId());
		b.putString("subjectName", arrayListAllsubjectsInfo.get(0).getSubjectName());
		fragment.setArguments(b);
		FragmentHelper.replaceFragment(fragmentManager, fragment, R.id.containerMp,fragmentTransaction, tagName);
		layoutSubjectHeader.setVisibility(View.VISIBLE);
	}
	
	 /**
	  * Adds one tab per subject, colored by Color.parseColor on the subject's color string. Each
	  * tab is deviceWidth/5+5 wide with integer division, so a 1080-pixel screen gives 216+5 = 221
	  * pixels. An exception such as an unparsable color stops further tabs and is only printed.
	  */
	 public void inflateSubjects(LinearLayout layoutSubjectHeader){
		try{
			for(int i=0;i<arrayListAllsubjectsInfo.size();i++){
				SchProTestAllSubjectInformation subjectSD1 = arrayListAllsubjectsInfo.get(i);
				View view = getLayoutInflater().inflate(R.layout.view_subjects_design, null);
				View viewSubjectNameDes = view.findViewById(R.id.layoutViewSubDesSubject);
				viewSubjectNameDes.setBackgroundColor(Color.parseColor(subjectSD1.getColor()));
				viewSubjectNameDes.getLayoutParams().width = deviceWidth/5+5;
				TextView textViewSubjectName = (TextView) view
						.findViewById(R.id.txtViewSubDesSubjectName);
				textViewSubjectName.setText(subjectSD1.getSubjectName());
				
				// The tag stores the list index so the shared click logic can find the tapped
				// subject.
				view.setTag(i);
				
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Closes any open notification popup before switching subject.
						inflateNotificationPopupWindow(null);

						int selectedpostion = (Integer) v.getTag();
						
						subjectSelectedFooter.setBackgroundColor(Color.parseColor(arrayListAllsubjectsInfo.get(selectedpostion).getColor()));
						String subjectContainerId = arrayListAllsubjectsInfo.get(selectedpostion).getRackId();
						String subName = arrayListAllsubjectsInfo.get(selectedpostion).getSubjectName();
						
						isSubjectChanged = true;
						
						// Only reaches the scheduler if one is registered under its tag; otherwise
						// the click just recolors the footer.
						updateSchedulerFragment(subjectContainerId,subName);
					}
					
				});
				
				layoutSubjectHeader.addView(view);
			}
			// Before any tap, the footer takes subject 0's color to match the default subject
			// given to the scheduler.
			subjectSelectedFooter.setBackgroundColor(Color.parseColor(arrayListAllsubjectsInfo.get(0).getColor()));
		}
		
	catch(Exception e){
		e.printStackTrace();
	}
	}

	/**
	 * Returns true only for MEDIA_MOUNTED, so a read-only or removed card counts as absent.
	 */
	public boolean checkExternalStorage(){
		boolean sDCardPresent = false;
		
		String sDCardStatus = Environment.getExternalStorageState();
		// check if sdcard is present or not
		if (sDCardStatus.equals(Environment.MEDIA_MOUNTED)) {
			sDCardPresent = true;
		}else{
			sDCardPresent = false;
		}
		System.out.println("is sd card avialable or not:::::::"+sDCardPresent);
		return sDCardPresent;
		
	}

	/**
	 * The dialog cannot be cancelled by back or outside taps; its OK button finishes the activity.
	 */
	public void showAlertDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("SD card not found");
		builder.setCancelable(false);
		builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog,
					int which) {
				dialog.cancel();
				finish();
			}
		});
		
		AlertDialog alert = builder.create();
		alert.show();
		
	}
	
	
	@Override
	protected void onResume() {
		
		super.onResume();
	}
	
	/**
	 * Looks the fragment up by tag rather than container id, and silently does nothing when no
	 * scheduler is registered.
	 */
	private void updateSchedulerFragment(String rackId,String subName){
		SchedulerFragment fragment = (SchedulerFragment) getSupportFragmentManager().findFragmentByTag(ConstantFragment.getInstance().getSchedularFragment());
		if(fragment != null){
			fragment.callBackMethod(rackId,subName,isSubjectChanged);
		}
	}


	/**
	 * Buttons are matched by reference to the stored fields. The navigation buttons first close
	 * the popup by passing null. Update syncs only when NetworkConnection reports the device
	 * online and shows a toast otherwise.
	 */
	@Override
	public void onClick(View view) {
		if(view == btnProgress){
			inflateNotificationPopupWindow(null);
			launchSubjectProgressFragment(fragmentManager.findFragmentById(R.id.containerMp));
			layoutSubjectHeader.setVisibility(View.GONE);
		}else if(view == btnSchedular){
			inflateNotificationPopupWindow(null);
			launchSchedularFragment(fragmentManager.findFragmentById(R.id.containerMp));
		}else if(view == btnTestInMainPanel){
			inflateNotificationPopupWindow(null);
			launchTestHistoryFragment(fragmentManager.findFragmentById(R.id.containerMp));
		}else if(view == btnUpdate){
        	NetworkConnection commonUtility=new NetworkConnection();
        	if(commonUtility.isOnLine(applicationContext)){
                // Set before syncing so onNetworkResponse follows up with an "isDataRefreshed"
                // load instead of a full reinitialization.
                sink = true;
                inflateNotificationPopupWindow(null);
        		syncDatabase();
        	}
        	else{
        		Toast.makeText(applicationContext, Constants_Hindi.txt_network_prblm, Toast.LENGTH_SHORT).show();
        	}
		}
		else if(view == btnNotification){
			if(notificationMDArrayList.size()> 0){
				// Passing the button anchors the popup at its bottom-right corner; a second press
				// dismisses it, because the popup method toggles.
				inflateNotificationPopupWindow(view);
			}else{
				Toast.makeText(applicationContext, Constants_Hindi.txt_no_pending_notification, Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Runs the asset copy if first-run setup never finished, then sends the schedule request with
	 * JSON Accept and Content-Type headers; the result comes back through onNetworkResponse.
	 */
	public void syncDatabase(){
		boolean testflag = prefences.getBoolean("key", false);
		Log.e("Test","Call function");
		if(!testflag){
			DataTestInsertion();
		}
	serverData=new GetServerData(applicationContext,this,APIEnum.ADD_SCHEDULE_API,APIConstant.ADD_SCHEDULE_URL,"","","","",APIConstant.licenceid,0, APIConstant.BASE_URL);
	HashMap<String,String> headers= new HashMap<String,String>();
	headers.put("Accept", "application/json");
	headers.put("Content-Type", "application/json");
	serverData.fetchData(headers, null);
}

	/**
	 * A responseCode of 0 counts as success: it stores a sync timestamp and, for a non-manual
	 * sync, reruns the full initialization load. Any other code shows a dialog whose OK finishes
	 * the activity. In both cases a manual sync then starts an "isDataRefreshed" load, and the
	 * method always returns false.
	 */
	@Override
	public boolean onNetworkResponse(int requestCode, NetworkResponseModel responseModel) {
		System.out.println("On net response:::::::::::::"+responseModel.responseCode);
		if(responseModel.responseCode == 0){
			
			SharedPreferences.Editor editor=prefences.edit();
			editor.putString("syncTimeStamp", DateUtility.getCurrentTimeStamp());
			editor.commit();
			if(!sink){
			new GetLocalData(applicationContext,this, "", "initialization");
			}
			
		}
else{
    AlertDialog.Builder builder = new AlertDialog.Builder(applicationContext);
        builder.setMessage("!Syncronization problem");
        builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                MainPanel.this.finish();
            }
        });
        builder.show();


}


	if(sink)
	{
		new GetLocalData(applicationContext,this, "", "isDataRefreshed");
	}
		return false;
	}



	/**
	 * A null parent only closes an open popup. A non-null parent toggles: an open popup is closed,
	 * otherwise a new one is built. Width is deviceWidth-256 above 1024 pixels, so 1280 gives
	 * 1024, and full width otherwise. Height is deviceHeight-70, so 800 gives 730.
	 */
	public void inflateNotificationPopupWindow(View parent) {
		if (parent == null) {
			if(popupWindow != null){
				popupWindow.dismiss();
				System.out.println(":::::::::::::");
				popupWindow = null;
			}
			return;
			
		}

		if (popupWindow != null) {
			popupWindow.dismiss();
			System.out.println(":::::::::::::");
			popupWindow = null;
			return;
		}

		LayoutInflater li = LayoutInflater.from(getApplicationContext());
		final View popupView = li.inflate(R.layout.row_notification_pop_up,null);
		
		listNotification = (ListView) popupView.findViewById(R.id.listMpNotification);
		
		if (deviceWidth > 1024) {
			// The false argument creates the popup without focus, so key events such as back go to
			// the activity.
			popupWindow = new PopupWindow(popupView, deviceWidth - 256, deviceHeight-70, false);
		} else {
			popupWindow = new PopupWindow(popupView, deviceWidth, deviceHeight-70, false);
		}
		
		Rect locationOfViewOnScreen = locateView(parent);
		int xForPopUpWindow = locationOfViewOnScreen.right;
		int yForPopUpWindow = locationOfViewOnScreen.bottom;

		// locateView returns screen coordinates, which suits TOP|LEFT gravity; the popup's
		// top-left corner sits at the anchor's bottom-right.
		popupWindow.showAtLocation(parent, Gravity.TOP | Gravity.LEFT, xForPopUpWindow, yForPopUpWindow);

		// Tapping the popup's background closes it through the null-parent path.
		popupView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				inflateNotificationPopupWindow(null);
			}
		});
		AdapterNotification adapterNotification = new AdapterNotification(applicationContext, notificationMDArrayList, this);
		listNotification.setAdapter(adapterNotification);
	}


	/**
	 * Gives a view's bounds in screen coordinates: a 120x60 view at (40,100) yields right 160 and
	 * bottom 160. A null view, or a NullPointerException while locating it, returns null.
	 */
	public static Rect locateView(View v) {
		int[] location = new int[2];
		if (v == null)
			return null;
		Rect rect = null;
		try {
			v.getLocationOnScreen(location);
		} catch (NullPointerException npe) {

			return rect;
		}
		rect = new Rect();
		rect.left = location[0];
		rect.top = location[1];
		rect.right = location[0] + v.getWidth();
		rect.bottom = location[1] + v.getHeight();
		return rect;
	}

	
	
	/**
	 * Clearing the old list also empties it for any adapter still holding that object, before the
	 * field is pointed at the list the data source returns. Osname() equal to 1 picks
	 * LoliPopCommentDataSource with the licence id; any other value picks CommentsDataSource.
	 * Either source must return a non-null list, since its size is read next.
	 */
	public void getNotifications(){
		if (notificationMDArrayList != null) {
			notificationMDArrayList.clear();
		} else {
			notificationMDArrayList = new ArrayList<SchProTestNotificationMetaData>();
		}
		
		if (1== Utility.Osname()) {
			LoliPopCommentDataSource dataSource = new LoliPopCommentDataSource(applicationContext);
			notificationMDArrayList=dataSource.getAllNotifications(userId,APIConstant.licenceid);
		}
		else{
		CommentsDataSource dataSource = new CommentsDataSource(applicationContext);
		notificationMDArrayList = dataSource.getAllNotifications(userId);
		}
		System.out.println("Notification list size:::::::::::"+notificationMDArrayList.size());
	}

	
	/**
	 * Builds a titleless dialog with a transparent background. Its OK button dismisses it and
	 * deletes that notification by uuid, which also refreshes the badge. The texts are filled
	 * after show, and errors while filling them are only printed.
	 */
	public void showSelectedNotification(final SchProTestNotificationMetaData notificationMD){
		final Dialog dialog = new Dialog(applicationContext);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setContentView(R.layout.row_notification_desc);
		TextView mActionTitle = (TextView) dialog.findViewById(R.id.txtRowNotDescNotificationText);
		TextView txtScheduleOn = (TextView) dialog.findViewById(R.id.txtRowNotDescScheduleOn);
		Button  mActionMsg = (Button) dialog.findViewById(R.id.btnRowNotDescOk);
		
		dialog.show();
		mActionMsg.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
				deleteNotification(notificationMD.getNotificationUuid());
			}
		});

		try{
			mActionTitle.setText(notificationMD.getNotificationText());
			txtScheduleOn.setText("Schedule for "+notificationMD.getCreatedDate());
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Picks the data source by the same Osname() test as getNotifications, then reloads the list
	 * and sets the badge; with no rows left the badge is hidden.
	 */
	public void deleteNotification(String notificationUuid){
		if (1== Utility.Osname()) {
			LoliPopCommentDataSource dataSource = new LoliPopCommentDataSource(applicationContext);
			dataSource.deleteNotification(notificationUuid);
		}else{
		CommentsDataSource dataSource = new CommentsDataSource(applicationContext);
		dataSource.deleteNotification(notificationUuid);
		}
		getNotifications();
		if(notificationMDArrayList.size() > 0){
			txtNoOfNotification.setVisibility(View.VISIBLE);
			txtNoOfNotification.setText(""+notificationMDArrayList.size());
		}else{
			txtNoOfNotification.setText(" ");
			txtNoOfNotification.setVisibility(View.GONE);
		}
		
	}

	/**
	 * The index is a position in notificationMDArrayList, so it must lie within its current size;
	 * the popup is then closed and cleared.
	 */
	@Override
	public void onNotificationClick(int index) {
		SchProTestNotificationMetaData notifiMetaData = notificationMDArrayList.get(index);
		if (popupWindow != null) {
			popupWindow.dismiss();
			popupWindow = null;
		}
	}
}
