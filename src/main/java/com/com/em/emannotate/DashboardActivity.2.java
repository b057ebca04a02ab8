package com.com.em.emannotate;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.mellaren.sun.mivinex.db.CommentsDataSource;
import com.mellaren.sun.mivinex.db.LoliPopCommentDataSource;
import com.mellaren.sun.mivinex.db.beans.ProgressReportBean;
import com.mellaren.sun.mivinex.httputility.APIConstant;
import com.mellaren.sun.mivinex.utility.Utility;
import com.com.em.bean.BreadCrumbDetails;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.listeners.LPTSelectionListener;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.PrefUtils;
import com.com.em.util.SharedPreferenceKeys;
import com.com.em.util.Util;
import com.com.em.util.views.BreadcrumbsView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;
import org.json.JSONObject;

public class DashboardActivity extends FragmentActivity implements LPTSelectionListener{
	public static String STR_CHAPTER_ACTION = "com.em.ui.chapterselection";
	public static Activity activity;
	public static int chapterIndex;
	public static boolean iscardexist;
	public static boolean isserviceclickednew = true;
	public static int subjectIndex;
	private int classIndex = 0;

	// ViewFlipper
	private GestureDetector gestureDetector = null;
	private ViewFlipper flipper = null;
	private LinearLayout breadcrumb;
	private BreadcrumbsView objBreadCrumbsView;
	private WeakReference<ArrayList<ProductGroupsBean>> arrobjProductGroups;
	private int totalNoScreen = 0;
	private int screenCounter = 0;
	private ImageView[] scrollImageView = null;
	private ImageView btn_img_left, btn_img_right, mivinex_logo;
	private RelativeLayout second_relativelayout;
	private LinearLayout linear_layout_two;
	private int mboard_id = 0;
	private int iMainclass = 0;
	private SharedPreferences myInfoPrefs,moduleInfoPrefsforchapter,myInfoPrefstwo;
	private SharedPreferences.Editor infoPrefsEditor,infoPrefsEditorforchapter;
	private Properties propColorCodes;
	private SqlQueriesSingletonEnum sqlQueriesSingleton;

	private Runnable enableServicesRunnable = new Runnable() {
		@Override
		public void run() {
			// Posted 200 ms after each resume, this re-enables service clicks and clears the
			// executing flag.
			isserviceClickHandlerExecuting = false;
			isserviceclickednew = true;
			enableServiceClick();
		}
	};

	private BroadcastReceiver serviceReceiverchap_selected = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				showCurrentdashboard();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Senders must include a "message" extra. Only BREADCRUMB_SUBJECT_CLICK_N, matched
			// ignoring case, triggers the touch handling.
			if (intent != null && intent.getStringExtra("message").equalsIgnoreCase("BREADCRUMB_SUBJECT_CLICK_N")) {
				perfromOnTouch();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sqlQueriesSingleton = SqlQueriesSingletonEnum.INSTANCE;
		// Clears the subject chosen in an earlier session before this dashboard loads.
		SubjectSelectionView.objSelectedReportBoardClassSubjectBean = null;
		Util.checkMemory(getClass().getName() + "==Enter");
		showProgDialog();
		propColorCodes = new Properties();
		File fileColorCode = new File(Constants.sdCard_Path_App_Res
				+ "/skins/skin_blue/color.properties");
		// Without the skin colour file, propColorCodes stays empty. Read errors are swallowed, so
		// the map may also be partly loaded.
		if (fileColorCode.exists()) {
			InputStream inputStream = null;
			try {
				inputStream = new FileInputStream(fileColorCode);
				propColorCodes.load(inputStream);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
			} finally {
				try {
					if (inputStream != null) {
						inputStream.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		myInfoPrefstwo = getSharedPreferences("app_data_temp", Activity.MODE_PRIVATE);
		GlobalAppClass.onhelpbuttonclickservice="animation" ;

		// These globals are reloaded from app_data_temp on each create; any missing key becomes an
		// empty string.
		Constants.sdCard_Path = myInfoPrefstwo.getString("sdcard_path","");
		Constants.BASE_URL = myInfoPrefstwo.getString("str_base_url","");
		Constants.DB_NAME = myInfoPrefstwo.getString("str_db_name", "");
		Constants.CLASS_NAME = myInfoPrefstwo.getString("str_class_name", "");
		Constants.DATA_SYNC_PATH = myInfoPrefstwo.getString("str_data_sync_path", "");
		Constants.content_path = myInfoPrefstwo.getString("str_content_path", "");
		Constants.DATE_FORMAT_NOW = myInfoPrefstwo.getString("str_date_format_now", "");
		Constants.hostpath = myInfoPrefstwo.getString("str_hostpath", "");
		Constants.htmlAnsScript = myInfoPrefstwo.getString("htmlAnsScript", "");
		Constants.htmlQuesScript = myInfoPrefstwo.getString("htmlQuesScript", "");
		Constants.htmlQuesScripts = myInfoPrefstwo.getString("htmlQuesScripts", "");
		Constants.SKIN_NAME = myInfoPrefstwo.getString("SKIN_NAME","");

		Constants.isfromlogolinking=false;
		GlobalAppClass.getInstance().addActivityToStack(this);
		GlobalAppClass.setzoomenabled = false;

		iscardexist = false;
		myInfoPrefs = getApplicationContext().getSharedPreferences("licexpdate", Activity.MODE_PRIVATE);
		moduleInfoPrefsforchapter = getApplicationContext().getSharedPreferences("chapter_deatils", Activity.MODE_PRIVATE);
		// Chapter details are wiped on every create, so nothing from an earlier chapter selection
		// carries over.
		infoPrefsEditorforchapter = moduleInfoPrefsforchapter.edit();
		infoPrefsEditorforchapter.clear();
		infoPrefsEditorforchapter.commit();
		// When the "closeapps" flag holds "closeapp", the flag is cleared and committed before the
		// process is killed, so the next launch starts normally; commit() writes synchronously,
		// while apply() could be lost when the process dies. The layout is never set on this path.
		if(myInfoPrefs.getString("closeapps","").equals("closeapp")){
			infoPrefsEditor = myInfoPrefs.edit();
			infoPrefsEditor.putString("closeapps", "");
			infoPrefsEditor.commit();
			dismissProgDialog();
			android.os.Process.killProcess(android.os.Process.myPid());
			Runtime.getRuntime().exit(0);
			finish();
		}else{
			try {
					setContentView(R.layout.sclass);
					btn_img_left=(ImageView) findViewById(R.id.img_left);
					btn_img_right=(ImageView) findViewById(R.id.img_right);
					btn_img_right.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// The right arrow steps back one screen and only when screenCounter is
							// above 0. Arrow visibility then follows the new position: on the
							// first screen the right arrow is hidden, and on the last screen the
							// left arrow is hidden.
							if(screenCounter > 0)
							scrollImageView[screenCounter - 1].performClick();
							if(screenCounter==0){
								btn_img_right.setVisibility(View.INVISIBLE);
								btn_img_left.setVisibility(View.VISIBLE);
							}else if(screenCounter==scrollImageView.length-1){
							btn_img_right.setVisibility(View.VISIBLE);
								btn_img_left.setVisibility(View.INVISIBLE);
							}
							else{
								btn_img_right.setVisibility(View.VISIBLE);
								btn_img_left.setVisibility(View.VISIBLE);
							}

						}
					});

					btn_img_left.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							// The left arrow steps forward, bounded by totalNoScreen, but the
							// visibility check uses scrollImageView.length, so the two must match.
							// With 3 screens, counter 1 moves to 2, and 2 is the last index.
							if(screenCounter < totalNoScreen -1)
							scrollImageView[screenCounter + 1].performClick();
							if(screenCounter==0){
								btn_img_right.setVisibility(View.INVISIBLE);
								btn_img_left.setVisibility(View.VISIBLE);
							}else if(screenCounter==scrollImageView.length-1){
								btn_img_right.setVisibility(View.VISIBLE);
								btn_img_left.setVisibility(View.INVISIBLE);
							}
							else{
								btn_img_right.setVisibility(View.VISIBLE);
								btn_img_left.setVisibility(View.VISIBLE);
							}
						}
					});


					mivinex_logo=(ImageView) findViewById(R.id.mivinex_logo);
					mivinex_logo.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Constants.isfromlogolinking=true;
							subjectIndex = 0;
							// Both branches clear all navigation stacks before leaving. A
							// single-class setup reopens subject selection at index 0, and
							// otherwise class selection opens.
							if(GlobalAppClass.getInstance().isSingleClass){
								Intent refresh = new Intent(DashboardActivity.this, SubjectSelectionView.class);
								refresh.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								Bundle bundle = new Bundle();
								bundle.putInt("subjectIndex", subjectIndex);
								refresh.putExtra("bundle", bundle);
								GlobalAppClass.hmCustomStack.clear();
								GlobalAppClass.getInstance().mCustomStack.clear();
								GlobalAppClass.getInstance().lhm_board_container_id.clear();
								GlobalAppClass.getInstance().getSubActivityStack().clear();
								startActivity(refresh);
								DashboardActivity.this.finish();
							}else{
								GlobalAppClass.hmCustomStack.clear();
								GlobalAppClass.getInstance().mCustomStack.clear();
								GlobalAppClass.getInstance().lhm_board_container_id.clear();
								GlobalAppClass.getInstance().getSubActivityStack().clear();
								Intent intent = new Intent(DashboardActivity.this , ClassSelectionActivity.class);
								startActivity(intent);
								DashboardActivity.this.finish();
							}
						}
					});
					second_relativelayout=(RelativeLayout) findViewById(R.id.second_relativelayout);
					linear_layout_two=(LinearLayout) findViewById(R.id.layout_two);
					second_relativelayout.setVisibility(View.INVISIBLE);
					Constants.context=this;
					activity = this;
					Environment.getExternalStorageDirectory();
					flipper = (ViewFlipper) findViewById(R.id.flipper);
					loadNextData();
			} catch (Exception ex) {
				dismissProgDialog();
				ex.printStackTrace();
			}

	}
		Constants.projectName = Constants.projectName_fromxml;
	}

	private void loadNextData(){
		getDataFromPrevScreen(getIntent());
		// The log file must exist under the app resource path; without it the activity finishes
		// and the process exits.
		File file = new File(Constants.sdCard_Path_App_Res + "Mivinex_log.txt");
		if (file.exists()) {
			if (!file.exists()) {
				Util.appendLog("Constants.SKIN_NAME = : " + Constants.SKIN_NAME);
			}
		} else {
			LogEm.e("Em", ":::Mivinex_log.txt file not found::"+Constants.sdCard_Path_App_Res
					+ "Mivinex_log.txt");
			finish();
			System.exit(0);
		}
		gestureDetector = new GestureDetector(new MyGestureDetector());
		if(myInfoPrefs.contains("sendinfoonserver")){
			myInfoPrefs.getString("sendinfoonserver", "non").equals("done");
		}else{
			// The "done" marker is written only the first time, when the key is absent.
			infoPrefsEditor = myInfoPrefs.edit();
			infoPrefsEditor.putString("sendinfoonserver","done");
			infoPrefsEditor.commit();
		}
		new OnCreatTask().execute();
	}

	private void getDataFromPrevScreen(Intent intent) {
		try {
			breadcrumb = (LinearLayout) findViewById(R.id.breadcrumb);
			objBreadCrumbsView = new BreadcrumbsView();
			// Only a weak reference is held, so the list can be collected while GlobalAppClass
			// drops it; readers must check get() for null.
			arrobjProductGroups = new WeakReference(GlobalAppClass.getInstance().arrobjProductGroups);
			LinearLayout linearLayout;
			for (BreadCrumbDetails category : GlobalAppClass.getInstance().mCustomStack) {
				linearLayout = objBreadCrumbsView.addBreadCrumb(this,category.getRack_type_id(), category.getSelected_name(), breadcrumb, true);
				linearLayout.setOnClickListener(breadCrumbclick);
			}
			// One breadcrumb is added per mCustomStack entry, in stack order, and the last one is
			// hidden. With an empty stack, getChildAt(-1) returns null, which the check below
			// guards.
			View view = breadcrumb.getChildAt(breadcrumb.getChildCount() - 1);
			if(null!=view)
				view.setVisibility(View.INVISIBLE);
			/**
			 * Load the current dashboard screen
			 */
			showCurrentdashboard();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	private void startHelpScreen(){
		try{
			Util u = new Util();
			u.helpAlertBox(this,GlobalAppClass.onhelpbuttonclickservice);
		}catch(Exception e){
		}
	}


	@Override
	protected void onStop() {
		super.onStop();
	}

	public void setAutoOrientationEnabled(boolean enabled)
	{
		// This writes the system-wide auto-rotate setting, which needs the WRITE_SETTINGS
		// permission. onResume always turns it on.
		if(enabled==false){
			Settings.System.putInt(getContentResolver(),Settings.System.ACCELEROMETER_ROTATION, 0);
		}else{
			Settings.System.putInt(getContentResolver(),Settings.System.ACCELEROMETER_ROTATION, 1);

		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {

		File fileuserlog = new File(Constants.sdCard_Path_App_Res
				+ "/DBScript/user_logs.sqlite");
		// A missing user log database shows an exit dialog. Which dialog appears depends on
		// whether the resource directory itself exists.
		if (fileuserlog.exists()) {
			File file = new File(Constants.sdCard_Path_App_Res + "/DBScript/user_logs.sqlite");
			if (!file.exists()) {
				Util.showDialogExit(DashboardActivity.this, "Mivinex",
						Constants.user_log_db_not_writeable);
			}
		} else {

			File file = new File(Constants.sdCard_Path_App_Res);
			if (!file.exists())
				Util.showDialogExitN(DashboardActivity.this, "Mivinex",
						Constants.str_sdcard_mesg_path);
			else
				Util.showDialogExit(DashboardActivity.this, "Mivinex",
						Constants.str_sdcard_mesg_path);
		}
		File file = new File(Constants.sdCard_Path_App_Res);
		// The chapter-selection receiver is registered only when the resource directory exists and
		// no card flag is set; otherwise the exit dialog is shown.
		if (!file.exists() || iscardexist == true){
			Util.showDialogExitN(DashboardActivity.this, "Mivinex",
					Constants.str_sdcard_mesg_path);
		}else{
			IntentFilter filter1 = new IntentFilter(DashboardActivity.STR_CHAPTER_ACTION);
			registerReceiver(serviceReceiverchap_selected, filter1);
			activity = this;
		}

		try {
			setAutoOrientationEnabled(true);
			// These calls clear quiz selection and full-screen state so a return to the dashboard
			// starts without stale quiz choices. Errors here are ignored so the resume continues.
			GlobalAppClass.getInstance().setSingleSelectionQuiz(-1);
			TreeSet<Integer> tSetMul =new  TreeSet<Integer>();
			GlobalAppClass.getInstance().ResetSelectionMult(tSetMul);

			GlobalAppClass.getInstance().SetFullScreenQuiz(false);
			GlobalAppClass.getInstance().setSingleSelectionDiff(-1);

			GlobalAppClass.getInstance().setBreadcrumb("");
		}catch(Exception e){

		}
		isserviceclickednew = true;
		LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
				new IntentFilter("com.em.emannotate.BREADCRUMB_ACTION"));
		LocalBroadcastManager.getInstance(this).registerReceiver(mServiceClickReceiver,
				new IntentFilter("com.em.emannotate.SERVICE_CLICK_ACTION"));
		Handler handler = new Handler();
		handler.postDelayed(enableServicesRunnable,200);

		Log.e("Em", "ON Resume calling");
		// Runs only when iMainclass is 1, then resets it to 0 even if building the row throws, so
		// each such resume writes at most one progress report row.
		if(iMainclass==1){
			try{
				JSONObject jsonrs = new JSONObject(PrefUtils.getFromPrefs(getApplicationContext(), SharedPreferenceKeys.TYPE_LEVEL.getPrefKey(), ""));
				ArrayList<ProgressReportBean> arrayProgress = new ArrayList<>();
				ProgressReportBean progressReportBean = new ProgressReportBean();
				ArrayList<Integer> keyboard_arr = new ArrayList(GlobalAppClass.getInstance().lhm_board_container_id.keySet());
				Integer nThLevelID;
				// Needs at least three entries in lhm_board_container_id, or get(2) throws and the
				// row is skipped. The third key is the default level; the first key whose
				// TYPE_LEVEL JSON value contains "chapter" replaces it.
				int countboard = keyboard_arr.get(2);
				nThLevelID = countboard;
				for (Map.Entry<Integer, String> entry : GlobalAppClass.getInstance().lhm_board_container_id.entrySet())
				{
					Integer key = entry.getKey();
					String  value = entry.getValue();
					String  displayBoardTypes = jsonrs.optString(key + "");
					if(displayBoardTypes.contains("chapter")){
						nThLevelID = key;
						break;
					}
				}
				String  displayBoardType2 = GlobalAppClass.getInstance().lhm_board_container_id.get(nThLevelID);
				progressReportBean.boardContainerID = displayBoardType2;
				progressReportBean.boardServiceId =""+mboard_id;
				System.out.println("nThLevelID====="+displayBoardType2 + " , " +progressReportBean.boardServiceId);
				progressReportBean.createdDate = getCurrentDate();
				// The sitting count is the stored total plus one, so a stored "4" gives "5". A
				// non-numeric stored value throws, and no row is written.
				String sitting ="";sitting = ""+(Integer.parseInt(getTotalSittingFromDb(displayBoardType2,mboard_id+""))+1);
				progressReportBean.modifiedDate = "0";
				progressReportBean.totalSittings =sitting;
				progressReportBean.totalTime = getVistTimeDuration();
				progressReportBean.userId = APIConstant.userId;
				progressReportBean.uuId = Utility.getUUID();
				progressReportBean.isRowSync = "0";
				arrayProgress.add(progressReportBean);
				// When Util.Osname() returns 1, the row goes through LoliPopCommentDataSource,
				// which also takes the license id; otherwise it goes through CommentsDataSource.
				if(1== Util.Osname()){
					LoliPopCommentDataSource commentsDataSource = new LoliPopCommentDataSource(this);
					commentsDataSource.syncProgressReportTable(arrayProgress,false, Constants.licenseId);
				}else{
					CommentsDataSource commentsDataSource = new CommentsDataSource(this);
					commentsDataSource.syncProgressReportTable(arrayProgress,false);
				}

			}catch(Exception e1){
				e1.printStackTrace();
			}
			iMainclass=0;
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
			// The three indices are also exposed through Constants.savedInstanceState, so other
			// code reads the same bundle.
			outState.putInt("classIndex", classIndex);
			outState.putInt("subjectIndex", subjectIndex);
			outState.putInt("chapterIndex", chapterIndex);
		Constants.savedInstanceState = outState;
		Util.print("inside classIndex " + classIndex);
		Util.print("inside subjectIndex " + subjectIndex);
		Util.print("inside chapterIndex " + chapterIndex);
		super.onSaveInstanceState(outState);
	}
}
