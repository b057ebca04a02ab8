/*
 * Shows one piece of course content in a WebView, chosen from the PaperMasterBean that the
 * launching intent's bundle carries. onCreate passes the content id to SqlQueryExecuter, and each
 * later step starts the next one from onPostExecute on the UI thread: loadTypeFileInViewContainer,
 * then IsServiceIsRunning, then CheckIsFileAvaOnServer. The path's template type then picks one of
 * three ways to show the content: a generated embed page, a direct URL load, or a video page whose
 * requests are answered from files on storage, with video decrypted as it is read. A progress
 * dialog opened in onCreate stays up until a page finishes loading or a branch dismisses it. The
 * screen also drives custom zoom buttons, breadcrumb navigation through the shared stacks in
 * GlobalAppClass and a full-screen toggle, and it records a progress-report row with the visit
 * time when it is destroyed.
 */
package com.com.em.emannotate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.AsyncTask.Status;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings.PluginState;
import android.webkit.WebSettings.RenderPriority;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.SlidingDrawer.OnDrawerCloseListener;
import android.widget.SlidingDrawer.OnDrawerOpenListener;
import android.widget.TextView;
import android.widget.Toast;

import com.Mivinex.Sysavan.R;
import com.android.em.process.VideoEnabledWebView;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.mellaren.sun.mivinex.db.CommentsDataSource;
import com.mellaren.sun.mivinex.db.LoliPopCommentDataSource;
import com.mellaren.sun.mivinex.db.beans.ProgressReportBean;
import com.mellaren.sun.mivinex.httputility.APIConstant;
import com.mellaren.sun.mivinex.utility.Utility;
import com.com.em.bean.BreadCrumbDetails;
import com.com.em.bean.ContentFileMediaBean;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.PaperServiceDetailBean;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.bean.ResourceRackIdentifier;
import com.com.em.dataservice.GenericDataServer;
import com.Mivinex.Sysavan.dataservice.GenericDataServerListener;
import com.com.em.licensingservice.EmCryptoService;
import com.com.em.listeners.FullScreenListener;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.PlayAudioInterface;
import com.com.em.util.PrefUtils;
import com.com.em.util.ServiceTypeEnum;
import com.com.em.util.SharedPreferenceKeys;
import com.com.em.util.TempleteTypeEnum;
import com.com.em.util.Util;
import com.com.em.util.views.BreadcrumbsView;
import com.com.slider.MultiDirectionSlidingDrawer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.lang3.time.DurationFormatUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Also serves as the full-screen listener, whose click runs the resize sequence below, and as the
 * data-server listener, whose two callbacks leave the screen unchanged.
 */
public class DisplayCRSTypeService extends Activity implements FullScreenListener,GenericDataServerListener{

	/**
	 * Static, so the last value written by setZoomControls or by the zoom-status receiver is
	 * shared by every instance of this screen; setzoomenabled reads it to switch WebView zoom on
	 * or off.
	 */
	private static boolean is_zoom_enabled = true;
	private static String STR_TAG = DisplayCRSTypeService.class.getName();
	private VideoEnabledWebView webView;
	/**
	 * Static flags readable from outside this class; onKeyDown needs both to be true before the
	 * back key leaves video full screen instead of closing the screen, and onCreate resets both.
	 */
	public static boolean onbackpressvideo;
	public static boolean isfullscreenebaled;
	/**
	 * Full-screen helper bound to this activity; onKeyDown calls its onHideCustomView. While
	 * loading, it scales page progress from 0–100 into the window progress range of 0–10000, so 45
	 * becomes 4500, and at 100 the title returns to the app name.
	 */
	Fullscreen_old showFullScreen = new Fullscreen_old(this) {

		@Override
		public void onProgressChanged(WebView view, int progress) {
			isfullscreenebaled ^= true;
			DisplayCRSTypeService.this.setTitle("Loading.....");
			DisplayCRSTypeService.this.setProgress(progress * 100);
			if (progress == 100) {
				DisplayCRSTypeService.this.setTitle(com.razorpay.R.string.app_name);
			}
		}
	};
	/**
	 * User-agent string that displayHtmlUrl sets in place of the WebView's default before loading
	 * a page URL.
	 */
	private final String DESKTOP_USERAGENT="Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10_5_7; en-us) AppleWebKit/530.17 (KHTML, like Gecko) Version/4.0 Safari/530.17";
	/**
	 * Decrypted local-server URL of the current content; it stays empty until
	 * loadTypeFileInViewContainer fills it, and dismissProgDialog checks it for .swf or .docx to
	 * decide whether to show the hint popup.
	 */
	private String str_full_file_path = "";
	private RelativeLayout relativeLayoutHeader;
	private RelativeLayout nonVideoLayout;
	private TextView txtheaderChapterText;

	@SuppressWarnings("deprecation")
	AlertDialog.Builder builder;
	@SuppressWarnings("deprecation")
	AlertDialog alertDialog;
	private LinearLayout optionControler;
	String str_service_pac_name = "";
	private Util mUtil;

	/**
	 * Created in onCreate only when storage exists; the lookup restart runnable and both
	 * full-screen runnables are posted through it.
	 */
	private Handler mHandler;
	String str_doubleclick = "";
	ArrayList<HashMap<String, String>> arr_tabletsdetails;
	/**
	 * Rebuilt each time prevantDoubleClick runs, and cleared by dispose.
	 */
	private WeakReference<ArrayList<HashMap<String, String>>> weakarrTabletsDetails;
	private ProgressDialog pDialog;
	private LinearLayout breadcrumb;
	private String str_servicetype = "";
	private BreadcrumbsView objBreadCrumbsView;
	/**
	 * Set from the bundle's "data" entry and cleared by dispose; its service detail bean supplies
	 * the service type, name, board service id and content folder that the URL and menu code use.
	 */
	private PaperMasterBean weakobjPaperMasterBean;
	private WeakReference<ArrayList<ProductGroupsBean>> weakarrobjProductGroups;
	private PaperServiceDetailBean weakobjPaperServiceDetailBean;
	/**
	 * Holds the content lookup task so that onCreate can tell whether a run is still active;
	 * dispose clears it.
	 */
	private WeakReference<SqlQueryExecuter> weakobjSqlQueryExecuter;
	private Button btn_refresh;
	private Button btn_zoomout;
	private Button btn_zoomin;
	private Button annotation;
	private LinearLayout zoominout_layout;
	private Button btn_help;
	/**
	 * Set once the file-not-found dialog is shown; from then on onPause and onResume skip pausing
	 * and resuming the WebView.
	 */
	private boolean isAlertIsShowing;
	/**
	 * Keeps a second full-screen click from starting another toggle until mRunnableDismissDialog
	 * finishes the current one.
	 */
	private boolean isFullScreenClicked;
	/**
	 * Taken at the end of onCreate; getVistTimeDuration subtracts it from the time senddata runs.
	 */
	private long startTime = 0;
	MultiDirectionSlidingDrawer sliding_contents;
	private SlidingDrawer slidingDrawer;
	private MediaPlayer mediaPlayer;
	private SharedPreferences myInfoPrefs;
	private String folderPathForMp4 = "crsemr/public/resources/video";
	/**
	 * Written by IsServiceIsRunning in the background and read in its onPostExecute to choose
	 * between loading the content and showing the restart dialog.
	 */
	private boolean isservicerunning = false;

	/**
	 * Registers the screen, shows the blocking progress dialog and, when the storage root exists,
	 * reads the bundle and starts the content lookup before wiring breadcrumbs, zoom, help and
	 * logo. Any path that cannot load content either dismisses the dialog or finishes the screen.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isFullScreenClicked=false;
		// Entered in both global stacks so that the storage dialog, the logo handler and the
		// breadcrumb handler can finish or clear this screen along with the others.
		GlobalAppClass.getInstance().addActivityToStack(DisplayCRSTypeService.this);
		GlobalAppClass.getInstance().addSubActivityToStack(DisplayCRSTypeService.this);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		GlobalAppClass.setzoomenabled = true;
		mediaPlayer = new MediaPlayer();
		GlobalAppClass.zoomin_count = 0;
		GlobalAppClass.zoomout_count = 0;
		isAlertIsShowing = false;
		Log.e("EM","::::::::::::::DisplayCRSTypeService::::::::::");
		onbackpressvideo = false;
		isfullscreenebaled = false;
		mUtil = new Util();
		
		// The dialog must be up before any task starts, because the paths through the loading
		// chain end in dismissProgDialog.
		showProgressDialog();
		
		this.setContentView(R.layout.displayfiletypeservies);
		annotation = (Button)findViewById(R.id.annotation);
		optionControler = (LinearLayout)findViewById(R.id.optionControler); 
		optionControler.setVisibility(View.GONE);
		
		// Without the storage root nothing can be played, so all remaining setup is skipped,
		// including preferences, handler and zoom receiver; startTime below is still taken.
		if (!new File(Constants.sdCard_Path).exists()) {
			dismissProgDialog();
			showDialog_SDCARD_Not_Found("Lernova", " SD Card not found ");
		} else {
		
			// Must be read before setZoomControls and prevantDoubleClick, because both read this
			// preferences file.
			myInfoPrefs=getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
		relativeLayoutHeader=(RelativeLayout)findViewById(R.id.headerlayout);
		txtheaderChapterText=(TextView)findViewById(R.id.headerChapterText);
		nonVideoLayout=(RelativeLayout)findViewById(R.id.nonVideoLayout);
		Bundle paperbundle = getIntent().getBundleExtra("bundle");
		
		setZoomControls();

		mHandler = new Handler();

		if (paperbundle != null) {

			if (paperbundle.containsKey("data")) {
				weakobjPaperMasterBean = (PaperMasterBean) paperbundle.getSerializable("data");
				weakarrobjProductGroups = new WeakReference<ArrayList<ProductGroupsBean>>(GlobalAppClass.getInstance().arrobjProductGroups);
				weakobjPaperServiceDetailBean = weakobjPaperMasterBean.getObjPaperServiceDetailBean();
				str_servicetype = weakobjPaperServiceDetailBean.getmService_Type();
				// Stored globally so the help button can open help for this board service id.
				GlobalAppClass.onhelpbuttonclickservice = String.valueOf(weakobjPaperServiceDetailBean.getmBoard_Service_Id());

				// On a fresh create the reference is null, so the lookup starts at once with the
				// content id. If an earlier lookup is still running, it is cancelled and runnable
				// starts a new one 100 ms later.
				if (weakobjSqlQueryExecuter == null) {
					weakobjSqlQueryExecuter = new WeakReference<SqlQueryExecuter>(new SqlQueryExecuter());
					weakobjSqlQueryExecuter.get().execute(weakobjPaperMasterBean.getContent_id());
				} else if (weakobjSqlQueryExecuter.get().getStatus() == Status.RUNNING) {
					weakobjSqlQueryExecuter.get().cancel(true);
					mHandler.postDelayed(runnable, 100);
				}

				/********************************** Bread Crumb block starts********************************************/

				try{addBreadCrumb();}catch (NullPointerException e) {e.printStackTrace();}

				/********************************** Bread Crumb block ends************************************************/

			}else{
				// A bundle without "data" only closes the dialog and leaves the screen open; a
				// missing bundle, below, also finishes it.
				try {
					dismissProgDialog();
				} catch (NullPointerException e) {}
			}

		} else {
			try {
				dismissProgDialog();
			} catch (NullPointerException e) {}
			finish();
		}

		// Runs on every path where storage exists, so the zoom receiver it registers is always
		// there for onDestroy to unregister.
		customZoomControlsSettings();

		/***********************************HELP BUTTON**************************/
		btn_help = (Button) findViewById(R.id.helpbtnn);
		btn_help.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				new Util().helpAlertBox(DisplayCRSTypeService.this,GlobalAppClass.onhelpbuttonclickservice);
			}
		});
		// The button is wired to the help dialog but kept hidden.
		btn_help.setVisibility(View.GONE);
		/***********************************HELP BUTTON ENDS**********************/

		/*****************LOGO CLICK EVENT **********************************/
		ImageView mivinex_logo = (ImageView) findViewById(R.id.mivinex_logo);
		mivinex_logo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				Constants.isfromlogolinking = true;
				DashboardActivity.subjectIndex = 0;
				
				// With a single class the logo returns to subject selection at index 0; otherwise
				// it returns to class selection. Both branches first clear the shared breadcrumb,
				// board-container and sub-activity stacks so that the next screen starts a fresh
				// trail.
				if (GlobalAppClass.getInstance().isSingleClass) {
					Intent mDashBoard = new Intent(DisplayCRSTypeService.this,SubjectSelectionView.class);
					mDashBoard.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_SINGLE_TOP);
					Bundle b = new Bundle();
					b.putInt("subjectIndex", 0);
					mDashBoard.putExtra("bundle", b);
					GlobalAppClass.hmCustomStack.clear();
					GlobalAppClass.getInstance().mCustomStack.clear();
					GlobalAppClass.getInstance().lhm_board_container_id.clear();
					GlobalAppClass.getInstance().getSubActivityStack().clear();
					startActivity(mDashBoard);
					DisplayCRSTypeService.this.finish();
				} else {
					Intent mIntent = null;
					GlobalAppClass.hmCustomStack.clear();
					GlobalAppClass.getInstance().mCustomStack.clear();
					GlobalAppClass.getInstance().lhm_board_container_id.clear();
					GlobalAppClass.getInstance().getSubActivityStack().clear();
					mIntent = new Intent(DisplayCRSTypeService.this, ClassSelectionActivity.class);
					// The WebView is torn down before dispose drops the content references; this
					// screen finishes after the new one starts.
					stopWebview();
		            dispose();
		            startActivity(mIntent);
					DisplayCRSTypeService.this.finish();
				}
			}
		});

		/***************************LOGO CLICK EVENT END HERE ************/
		
		}
		startTime = System.currentTimeMillis();
	}

	/**
	 * Shows a one-button dialog that back and outside touches cannot close. Its button finishes
	 * every non-null activity in the global activity stack and then this screen, so all tracked
	 * screens close.
	 */
	@SuppressWarnings("deprecation")
	public void showDialog_SDCARD_Not_Found(String title, String message) {

		final Dialog dialog = new Dialog(DisplayCRSTypeService.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.alertboxdialog);
		dialog.setTitle(title);
		TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
		txt_title.setText(" " + message);
		Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);
		Button btn_no = (Button) dialog.findViewById(R.id.btn_no);
		btn_no.setVisibility(View.GONE);

		btn_yes.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				try{
					dialog.dismiss();
					ArrayList<Activity> arr_subStack = GlobalAppClass.getInstance().getActivityStack();
					// A failure to finish one activity is ignored so that the loop still reaches
					// the rest.
					try{
					for(Activity activity : arr_subStack)
					{
						if(activity!=null){
						try {
							activity.finish();
						} catch (Exception e) {}
						}
					}

					}catch (NullPointerException e) {}
					DisplayCRSTypeService.this.finish();

				}catch (NullPointerException e) {}

			}
		});

		dialog.show();
		dialog.setCancelable(false);
	}
	/**
	 * Builds one crumb view for each entry of the shared breadcrumb stack, in the stack's
	 * iteration order. Each crumb goes to breadCrumbclick, which reads the crumb's tag as a rack
	 * type id.
	 */
	private void addBreadCrumb(){
		try{
			breadcrumb = (LinearLayout)findViewById(R.id.breadcrumb);
			objBreadCrumbsView = new BreadcrumbsView();
			
			for(BreadCrumbDetails details : GlobalAppClass.getInstance().mCustomStack){
				
				View view = objBreadCrumbsView.addBreadCrumb(DisplayCRSTypeService.this, details.getRack_type_id(), details.getSelected_name(), breadcrumb,true);
				view.setOnClickListener(breadCrumbclick);
			}

			// The last crumb stands for the current screen, so it is hidden but keeps its space.
			// With no crumbs, getChildAt(-1) returns null and nothing is hidden.
			View breadcrumblivevclass = breadcrumb.getChildAt(breadcrumb.getChildCount()-1);

			if(breadcrumblivevclass != null){
				breadcrumblivevclass.setVisibility(View.INVISIBLE);
			}

		}catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Resets the global zoom flags and sends all three zoom buttons to one listener. The button
	 * row shows only if the global zoom status allows it, and the registered receiver lets later
	 * status broadcasts update the row and the WebView.
	 */
	@SuppressWarnings("deprecation")
	private void customZoomControlsSettings() {
		GlobalAppClass.setzoomenabled = true;
		GlobalAppClass.disablezoombtn = false;

		zoominout_layout = (LinearLayout) findViewById(R.id.zoominoutcontrols);
		btn_zoomin = (Button) findViewById(R.id.btn_zoomin);
		btn_zoomout = (Button) findViewById(R.id.btn_zoomout);
		btn_refresh = (Button) findViewById(R.id.btn_zoomrefesh);

		btn_zoomin.setOnClickListener(customZoomBtnsClickListener);
		btn_zoomout.setOnClickListener(customZoomBtnsClickListener);
		btn_refresh.setOnClickListener(customZoomBtnsClickListener);

		// If the status cannot be read, the row keeps the visibility set by the layout.
		try {
			boolean zoomenabled = GlobalAppClass.getInstance().getZoomStatus();
			if (zoomenabled) {
				zoominout_layout.setVisibility(View.VISIBLE);
			} else {
				zoominout_layout.setVisibility(View.GONE);
			}
		} catch (Exception e) {
		}

		IntentFilter zoomintent = new IntentFilter(GlobalAppClass.STR_ZOOM_STATUS);
		registerReceiver(getzoomstatus, zoomintent);

	}

	/**
	 * Neither the back key nor an outside touch closes this dialog. Only dismissProgDialog,
	 * mRunnableDismissDialog or onDestroy can remove it.
	 */
	private void showProgressDialog() {

			pDialog = new ProgressDialog(this);
			pDialog.setCancelable(false);
			pDialog.setCanceledOnTouchOutside(false);
			pDialog.setMessage("Loading...");
			pDialog.show();


	}

	/**
	 * Besides closing the dialog, for content whose path contains .swf or .docx in any letter case
	 * (so "Clip.SWF" counts), this shows the expand-screen hint and posts mesg_Runnable to close
	 * it after 3000 ms. Several callers reach this method, so showJuniorToast first closes any
	 * hint still showing.
	 */
	private void dismissProgDialog() {

		if (pDialog != null && pDialog.isShowing())
			pDialog.dismiss();
		if(str_full_file_path.toLowerCase().contains(".swf") || str_full_file_path.toLowerCase().contains(".docx")){
			showJuniorToast();
			messageHandler = new Handler();
			messageHandler.postDelayed(mesg_Runnable, 3000);
		}
	}
	/**
	 * Builds the sliding content menu from the product groups and the board service id, so
	 * weakobjPaperServiceDetailBean must already be set. The drawer itself stays hidden, and its
	 * handle switches between open and close art as the drawer moves.
	 */
	private void flyMenuSlider() {
		
			sliding_contents = new MultiDirectionSlidingDrawer(this, this,weakarrobjProductGroups, weakobjPaperServiceDetailBean.getmBoard_Service_Id());
			sliding_contents.menuListLoad();
			slidingDrawer = (SlidingDrawer) findViewById(R.id.drawer);
			slidingDrawer.setVisibility(View.GONE);

			final ImageView img_handler = (ImageView) findViewById(R.id.handle);
			slidingDrawer.setOnDrawerCloseListener(new OnDrawerCloseListener() {

				@Override
				public void onDrawerClosed() {
					img_handler.setImageResource(R.drawable.open_pull_part);
				}
			});

			slidingDrawer.setOnDrawerOpenListener(new OnDrawerOpenListener() {

				@Override
				public void onDrawerOpened() {
					img_handler.setImageResource(R.drawable.close_pull_part);

				}
			});


	}

	
	/**
	 * Repeats the storage check, so storage that was removed while the screen was away brings up
	 * the dialog on return. The restart receiver is registered on each resume and unregistered in
	 * onStop.
	 */
	@Override
	protected void onResume() {
		if (!new File(Constants.sdCard_Path).exists()) {
			dismissProgDialog();
			showDialog_SDCARD_Not_Found("Lernova", " SD Card not found ");
		} else {
			// Resuming is skipped while the file-not-found dialog is up, which matches onPause.
			if (isAlertIsShowing == false)
				try {
					callHiddenWebViewMethod("onResume");
				} catch (Exception e) {}

			IntentFilter intentfillternew = new IntentFilter("RESTART_APPLICATION_EM");
			registerReceiver(broadcastresrestart, intentfillternew);
		}
		super.onResume();
	}

	/**
	 * Pauses the WebView through reflection unless the file-not-found dialog is showing.
	 */
	@Override
	protected void onPause() {

		if (isAlertIsShowing == false) {
			try {
				callHiddenWebViewMethod("onPause");
			} catch (Exception e) {}

		}
		super.onPause();

	}

	/**
	 * Looks up a public no-argument WebView method by name through reflection and calls it on the
	 * current WebView. With no WebView yet nothing happens, and a missing method or a failed call
	 * is only logged.
	 */
	private void callHiddenWebViewMethod(String name) {
		if (webView != null) {
			try {
				Method method = WebView.class.getMethod(name);
				method.invoke(webView);
			} catch (NoSuchMethodException e) {
				e.printStackTrace();

			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * If onResume took the storage-missing branch, the receiver was never registered, and the
	 * IllegalArgumentException from unregisterReceiver is caught.
	 */
	@Override
	protected void onStop() {
		try{unregisterReceiver(broadcastresrestart);}catch (NullPointerException e) { }catch (IllegalArgumentException e) { }
		super.onStop();
	}
	/**
	 * Compares canonical paths, so ".." segments and symbolic links are resolved before the prefix
	 * test. The separator appended to the base keeps a sibling folder with a longer name out: with
	 * base "/sd/Proj", "/sd/Proj/a.mp4" passes and "/sd/Proj2/a.mp4" fails. Canonicalising can
	 * throw IOException, which both callers catch.
	 */
	private static boolean isInsideFolder(File baseFolder, File file) throws IOException {
		String basePath = baseFolder.getCanonicalPath();
		if (!basePath.endsWith(File.separator)) {
			basePath = basePath + File.separator;
		}
		return file.getCanonicalPath().startsWith(basePath);
	}

	/**
	 * Decrypts the stored path, then removes every character outside printable ASCII (\p{Print}
	 * without the Unicode flag). For example, control characters left in the decrypted text are
	 * dropped, and so are non-ASCII letters.
	 */
	private String decryptFilePath(String str) {
		String filePath = EmCryptoService.decryptString(str);
		Log.e("EM","::::::DisplayCRSTypeService::::decryptFilePath():::::");
		filePath = filePath.replaceAll("[^\\p{Print}]", "");
		return filePath;
	}

	/**
	 * The preference "if_disabled" gives a first value, but whenever the global zoom status can be
	 * read it decides the final value; if reading it throws, zoom ends up off.
	 */
	private void setZoomControls() {
		if (myInfoPrefs.contains("if_disabled")){
			String str_prefs=myInfoPrefs.getString("if_disabled", "non");
			if (str_prefs.contains("yes")) {
				is_zoom_enabled=true;
			}else if (str_prefs.equals("non")) {
				is_zoom_enabled = true;
			} else {
				is_zoom_enabled = false;
			}
		}else{
			is_zoom_enabled = true;
		}
		try {
			is_zoom_enabled = GlobalAppClass.getInstance().getZoomStatus();
		} catch (Exception e) {
			is_zoom_enabled = false;
		}
	}

	/**
	 * Shared listener for the three zoom buttons. The zoom counters live in GlobalAppClass and
	 * onCreate resets both to 0.
	 */
	private OnClickListener customZoomBtnsClickListener = new OnClickListener() {

		public void onClick(View v) {

			btn_zoomin = (Button) findViewById(R.id.btn_zoomin);
			btn_zoomout = (Button) findViewById(R.id.btn_zoomout);
			btn_refresh = (Button) findViewById(R.id.btn_zoomrefesh);
			switch (v.getId()) {
			case R.id.btn_zoomin:
				// Zooming in is capped at three steps, and each step raises both counters, so
				// after two zoom-ins both hold 2.
				if (GlobalAppClass.zoomin_count < 3 && webView != null) {
					webView.zoomIn();
					GlobalAppClass.zoomin_count += 1;
					GlobalAppClass.zoomout_count += 1;

				}

				break;
			case R.id.btn_zoomout:
				// Each zoom-out lowers both counters by one, but once zoomout_count is 0 both stay
				// at 0: from 2 and 2, one click gives 1 and 1.
				if (GlobalAppClass.zoomout_count >= 0 && webView != null) {

					webView.zoomOut();
					if (GlobalAppClass.zoomout_count == 0) {
						GlobalAppClass.zoomin_count = 0;
						GlobalAppClass.zoomout_count = 0;
					} else {
						GlobalAppClass.zoomin_count -= 1;
						GlobalAppClass.zoomout_count -= 1;
					}

				}
				break;
			case R.id.btn_zoomrefesh:
				if (webView != null) {
					// Reset: initial scale 0 hands scaling back to the WebView default, eight
					// zoom-out steps follow, the counters return to 0 and the page scrolls to the
					// top. A URL containing "mind_map" is also reloaded first.
					webView.setInitialScale(0);
					webView.refreshDrawableState();
					for (int i = 0; i < 8; i++) {
						webView.zoomOut();
					}
					GlobalAppClass.zoomin_count = 0;
					GlobalAppClass.zoomout_count = 0;
					webView.getSettings().setLoadWithOverviewMode(false);
					webView.getSettings().setUseWideViewPort(true);
					if(webView.getUrl().contains("mind_map")){
						webView.reload();
						webView.pageUp(true);
					}
					webView.pageUp(true);
				}
				break;

			default:
				break;
			}
		}
	};

	public static String changeFileExtensionToLower(String filepath) {
		int pos = filepath.lastIndexOf(".");
		String extension = "";
		if (0 < pos && pos < filepath.length() - 1) { // If '.' is not the first or last character.
			extension = filepath.substring(pos + 1);

		}
		String replstr = "." + extension.toLowerCase();
		filepath = filepath.replace("." + extension, replstr);

		return filepath;
	}

	
	/**
	 * Runs on the UI thread with the lookup result. It builds the playable URL, then either starts
	 * the service check or shows a file-not-found dialog.
	 */
	private void loadTypeFileInViewContainer(ContentFileMediaBean contentfilemediabean) {
		txtheaderChapterText.setText(weakobjPaperServiceDetailBean.getmService_Name());
		str_full_file_path = decryptFilePath(contentfilemediabean.getFile_path());
		str_full_file_path = prepareServicePlayUrl(str_full_file_path);
		templateId=contentfilemediabean.getTempId();
		
		
		// A content folder name of null becomes "/null/" through string concatenation in
		// prepareServicePlayUrl. An empty string, which prepareServicePlayUrl returns when the URI
		// cannot be built, gives the invalid-URL dialog.
		if (!str_full_file_path.equals("") && !str_full_file_path.contains("/null/")) {
			try{
				new IsServiceIsRunning().execute("");
			}catch (Exception e) {
				e.printStackTrace();
			}

		} else if(!str_full_file_path.contains("/null/")) {
			showDialog_File_Not_Found("Alert", "Invalid file url..");
		}
		else{
			showDialog_File_Not_Found("Alert", "Content path found found!" );
		}

	
	}
	private String prepareServicePlayUrl(String relativePath)
	{
		String serverUrl   = "localhost";
		int 	serverPort = 8087; 
		String baseDir = weakobjPaperServiceDetailBean.getmContent_Folder_Name();
		String servicePlayPath = null;
		
		URI uri = null;
		try
		{
			if("crs".equals(weakobjPaperServiceDetailBean.getmService_Type())) {
				uri = new URI("http", null, serverUrl, serverPort, "/crsemr/public/resources/video/" + relativePath, null, null);
			} else {
				uri = new URI("http", null, serverUrl, serverPort, "/" + baseDir + "/" + relativePath, null, null);
			}
		}
		catch(URISyntaxException e)
		{
			e.printStackTrace();
			return "";
		}					
		servicePlayPath = uri.toASCIIString().trim();	
		servicePlayPath = changeFileExtensionToLower(servicePlayPath);
		
		return servicePlayPath;
	}
	
	/**
	 * Adds the dashboard activity to the global stack and finishes every tracked activity whose
	 * class name lacks "DisplayFileTypeService". It then broadcasts RESTART_APPLICATION_EM, which
	 * broadcastresrestart, registered while a screen is resumed, answers by relaunching the
	 * package.
	 */
	private void restartApplication() {
		GlobalAppClass.getInstance().addActivityToStack(DashboardActivity.activity);
		ArrayList<Activity> arr_stack = GlobalAppClass.getInstance().getActivityStack();
		try{
			for(Activity activity : arr_stack)
			{
				if(activity!=null){
					try {
						if(!activity.getClass().getName().contains("DisplayFileTypeService")){
							activity.finish();
						}
					} catch (Exception e) {}
				}
			}
			Intent i = new Intent();
			i.setAction("RESTART_APPLICATION_EM");
			sendBroadcast(i);
		}catch (Exception e) {}
	}

	/**
	 * Returns the first of the five template names, checked ONE to FIVE, that occurs in the
	 * lowercased extension after the last dot. A null path or one without a usable dot gives "",
	 * which CheckIsFileAvaOnServer treats as file not found. Because matching uses contains, the
	 * check order decides when one name occurs inside another.
	 */
	private String getHTMLTempleteType(String str_path) {
		String extension = "";
		if (str_path != null) {
			int pos = str_path.lastIndexOf(".");
			if (0 < pos && pos < str_path.length() - 1) { // If '.' is not the
				// first or last
				// character.


				extension = str_path.substring(pos + 1);

			}
			if (extension.toLowerCase().contains(TempleteTypeEnum.ONE.toString())) {
				return TempleteTypeEnum.ONE.toString();
			} else if (extension.toLowerCase().contains(TempleteTypeEnum.TWO.toString())) {
				return TempleteTypeEnum.TWO.toString();
			} else if (extension.toLowerCase().contains(TempleteTypeEnum.THREE.toString())) {
				return TempleteTypeEnum.THREE.toString();
			} else if (extension.toLowerCase().contains(TempleteTypeEnum.FOUR.toString())) {
				return TempleteTypeEnum.FOUR.toString();
			} else if (extension.toLowerCase().contains(TempleteTypeEnum.FIVE.toString())) {
				return TempleteTypeEnum.FIVE.toString();
			} else {
				return "";
			}
		} else {
			return "";
		}

	}

	/**
	 * Asks the system to start the service named by this action, then shows a one-button dialog
	 * that cannot be cancelled; its button calls restartApplication. The dialog text is fixed, so
	 * the message argument is not shown.
	 */
	@SuppressWarnings("deprecation")
	public void showDialog_ServiceNotRunning(Context context, String title,
			String message) {

		Intent i = new Intent();
		i.setAction("www.LicensingService.com.LicensingService");
		startService(i);

		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.alertboxdialog);
		dialog.setTitle(title);
		Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);
		TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
		txt_title.setText(" " + "" + " Licensing service not responding " + "" + " ");
		Button btn_no = (Button) dialog.findViewById(R.id.btn_no);
		btn_no.setVisibility(View.GONE);

		btn_yes.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {


				dialog.dismiss();
				restartApplication();

			}
		});

		dialog.show();
		dialog.setCancelable(false);
	}
	/**
	 * One-button dialog whose button finishes this screen. Setting isAlertIsShowing before the
	 * dialog shows keeps the lifecycle methods from resuming the WebView behind it.
	 */
	@SuppressWarnings("deprecation")
	public void showDialog_File_Not_Found(String title, String message) {

		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.alertboxdialog);
		dialog.setTitle(title);
		TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
		txt_title.setText(" " + message);
		Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);
		Button btn_no = (Button) dialog.findViewById(R.id.btn_no);
		btn_no.setVisibility(View.GONE);
		btn_yes.setBackgroundResource(R.drawable.oka_btn_selector);

		btn_yes.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try{
					dialog.dismiss();
					finish();
				}catch (Exception e) {}
			}
		});
		isAlertIsShowing = true;
		dialog.show();
		dialog.setCancelable(false);
	}

	/**
	 * HTML page embedding the given SWF file
	 * 
	 * @param str_file_path - file path
	 * @return html format data
	 */
	private StringBuilder htmlForNonTempSwf(String str_file_path) {
		
		// The page defines fullScreen and minScreen, which the full-screen runnables call through
		// javascript: URLs; both size the object to 95%. The touch script from prevantDoubleClick
		// goes into the head, and relative script paths resolve against the base URL given in
		// displayWebData.
		StringBuilder strBuilderHtmlfomat = new StringBuilder();
		strBuilderHtmlfomat.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//EN"
						+ "http://www.w3.org/TR/html4/strict.dtd\">"
						+ "<html lang=\"en-us\"><head>"
						+ "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\">"
						+ "<title>Lernova Player Service</title>"
						+ "<script type=\"text/javascript\" src=\"/js/jquery-1.3.2.min.js\" charset=\"utf-8\"></script>"
						+ "<script type=\"text/javascript\">"
						+ "   function fullScreen() {"
						+ "   document.getElementById(\"swf_object\").style.width=\"95%\";"
						+ "   document.getElementById(\"swf_object\").style.height=\"95%\";"
						+ "}"
						+ "   function minScreen() {"
						+ "   document.getElementById(\"swf_object\").style.width=\"95%\";"
						+ "   document.getElementById(\"swf_object\").style.height=\"95%\";"
						+ "}</script>"
						+ "<style type=\"text/css\"> * {"
						+ "-webkit-tap-highlight-color: rgba(0, 0, 0, 0);"
						+ "}</style>"+prevantDoubleClick()+"</head>"
						+ "<body><div>"
						+ "<object id=\"swf_object\" classid=\"clsid:D27CDB6E-AE6D-11cf-96B8-444553540000\""
						+ " codebase=\"http://download.macromedia.com/pub/shockwave/cabs/flash/swflash.cab#version=9,0,28,0\""
						+ " width=\"95%\" height=\"95%\"><param name=\"movie\" value=\""
						+ str_file_path
						+ "\">"
						+ "<param name=\"quality\" value=\"high\">"
						+ "<param name=\"wmode\" value=\"opaque\">"
						+ "<embed id=\"embed_obj\" src=\""
						+ str_file_path
						+ "\" quality=\"high\" wmode=\"opaque\" align=\"middle\" allowFullScreen=\"true"
						+ "\" "
						+ "pluginspage=\"http://www.adobe.com/shockwave/download/download.cgi?P1_Prod_Version=ShockwaveFlash\""
						+ " type=\"application/x-shockwave-flash\" "
						+ "width=\"95%\" "
						+ "height=\"95%\" ></embed>"
						+ "</object>"
						+ "</div></body></html>");
		return strBuilderHtmlfomat;

	}

	/**
	 * Returns either "" or a script that calls preventDefault on every touchstart, and stores the
	 * result in str_doubleclick. Without the "doubleclickbugfix" preference, or when parsing or
	 * any key lookup fails, the script is returned. Otherwise each "Tablets" entry is compared
	 * with the lowercased device manufacturer and model, and the loop keeps going after each
	 * entry, so the last entry visited decides. The one exception is a matching non-samsung entry
	 * whose doubleclickfix_value is "false", which stops the loop with "".
	 */
	private String prevantDoubleClick() {
		String str_json = myInfoPrefs.getString("doubleclickbugfix", "non");
		
		arr_tabletsdetails = new ArrayList<HashMap<String, String>>();
		weakarrTabletsDetails = new WeakReference<ArrayList<HashMap<String, String>>>(arr_tabletsdetails);
		

		String manufacturer= (Build.MANUFACTURER).toLowerCase();
		String modelname= (Build.MODEL).toLowerCase();
		if(!str_json.equals("non")){
			try {

				JSONObject jsonResponse = new JSONObject(str_json);
				JSONArray array = jsonResponse.getJSONArray("Tablets");
				for (int i = 0; i < array.length(); i++) {

					JSONObject obj = array.getJSONObject(i);
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("Name", obj.getString("Name"));
					map.put("size", obj.getString("size"));
					map.put("dpi", obj.getString("dpi"));
					map.put("method", obj.getString("method"));
					map.put("value", obj.getString("value"));
					map.put("MANUFACTURER", obj.getString("MANUFACTURER"));
					map.put("MODEL", obj.getString("MODEL"));
					map.put("doubleclickfix_value", obj.getString("doubleclickfix_value"));
					arr_tabletsdetails.add(map);
				}

				for(int i=0;i<arr_tabletsdetails.size();i++){
					// An entry matches when its MANUFACTURER text contains the device's
					// manufacturer; an entry that does not match sets the script.
					if(arr_tabletsdetails.get(i).get("MANUFACTURER").toLowerCase().contains(manufacturer)){
						if(arr_tabletsdetails.get(i).get("MANUFACTURER").toLowerCase().contains("samsung")){
							// Samsung entries must also match the model. A matching model with
							// value "false" gives "", but the loop does not stop, so a later entry
							// can put the script back.
							if(arr_tabletsdetails.get(i).get("MODEL").toLowerCase().contains(modelname)){
								if(arr_tabletsdetails.get(i).get("doubleclickfix_value").toLowerCase().equals("false")){
									str_doubleclick="";
								}else{
									str_doubleclick="<script type=\"text/javascript\">" +
											"document.addEventListener('touchstart', function(event) {event.preventDefault();}, false);" +
											"</script>";
								}


							}else{
								str_doubleclick="<script type=\"text/javascript\">" +
										"document.addEventListener('touchstart', function(event) {event.preventDefault();}, false);" +
										"</script>";
								continue;
							}
						}else{
							// Example: on a device made by "acme", an entry with MANUFACTURER
							// "ACME" and value "false" gives "" and ends the loop, so earlier
							// non-matching entries have no effect.
							if(arr_tabletsdetails.get(i).get("doubleclickfix_value").toLowerCase().equals("false")){
								str_doubleclick="";
								break;
							}else{
								str_doubleclick="<script type=\"text/javascript\">" +
										"document.addEventListener('touchstart', function(event) {event.preventDefault();}, false);" +
										"</script>";
								continue;
							}
						}

					}else{
						str_doubleclick="<script type=\"text/javascript\">" +
								"document.addEventListener('touchstart', function(event) {event.preventDefault();}, false);" +
								"</script>";
						continue;
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
				str_doubleclick="<script type=\"text/javascript\">" +
						"document.addEventListener('touchstart', function(event) {event.preventDefault();}, false);" +
						"</script>";
			}
		}else{
			str_doubleclick="<script type=\"text/javascript\">" +
					"document.addEventListener('touchstart', function(event) {event.preventDefault();}, false);" +
					"</script>";
		}
		
		return str_doubleclick;

	}

	/**
	 * The crumb's tag holds a rack type id; a tag that is not numeric raises
	 * NumberFormatException, which is caught, and the click does nothing.
	 */
	private View.OnClickListener breadCrumbclick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try{
				int request_rack_type_id = Integer.parseInt(v.getTag().toString());

				if (request_rack_type_id != 0) {
					// Popping and pushing straight back reads the top crumb without changing the
					// stack; clicking the crumb already on top does nothing.
					BreadCrumbDetails breadCrumbDetails = GlobalAppClass.getInstance().mCustomStack.pop();
					GlobalAppClass.getInstance().mCustomStack.push(breadCrumbDetails);
					BreadCrumbDetails previousBreadCrumbDetails = null;

					// Example: with stack [1, 3, 5] from bottom to top, a click on 1 pops 5 and 3,
					// then finds 1 and pushes 1 and 3 back, leaving [1, 3]. If the id is never
					// found, the stack ends up empty.
					if (breadCrumbDetails.getRack_type_id() != request_rack_type_id) {
						// Unwind the stack down to the clicked crumb, keeping the one above it
						while (!GlobalAppClass.getInstance().mCustomStack.empty()) {
							BreadCrumbDetails breadCrumbDetailsnew = GlobalAppClass.getInstance().mCustomStack.pop();
							if (breadCrumbDetailsnew.getRack_type_id() == request_rack_type_id) {
								GlobalAppClass.getInstance().mCustomStack.push(breadCrumbDetailsnew);
								GlobalAppClass.getInstance().mCustomStack.push(previousBreadCrumbDetails);
								break;
							}
							previousBreadCrumbDetails = breadCrumbDetailsnew;

						}
						try{
							stopWebview();
						}catch (NullPointerException e) {}
						Intent intent_Subject_Selection = new Intent(DisplayCRSTypeService.this, SubjectSelectionView.class);
						// With NEW_TASK, CLEAR_TASK clears the existing task, so subject selection
						// opens alone at the subject last clicked.
						intent_Subject_Selection.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent_Subject_Selection.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent_Subject_Selection.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
						Bundle bundle_subject = new Bundle();
						bundle_subject.putInt("subjectIndex", GlobalAppClass.getInstance().prev_clicked_subject);
						intent_Subject_Selection.putExtra("bundle",bundle_subject);
						startActivity(intent_Subject_Selection);
						DisplayCRSTypeService.this.finish();
						return;
					}
				} else if (request_rack_type_id == 0 && !GlobalAppClass.getInstance().isSingleClass) {
					GlobalAppClass.hmCustomStack.clear();
					GlobalAppClass.getInstance().mCustomStack.clear();
					GlobalAppClass.getInstance().getSubActivityStack().clear();
					Intent mIntent = new Intent(DisplayCRSTypeService.this, ClassSelectionActivity.class);
					stopWebview();
		            dispose();
					startActivity(mIntent);
					DisplayCRSTypeService.this.finish();
				}
			}catch (NumberFormatException e) {}
		}
	};

	
	/**
	 * Shared setup for the three load paths. Plugins, JavaScript and file access are on, pages
	 * open zoomed out to fit the wide viewport, and zoom support starts off until setzoomenabled
	 * or the zoom buttons act.
	 */
	private void prepareWebView(VideoEnabledWebView mWebView) {
		mWebView.setScrollbarFadingEnabled(false);
		mWebView.setHorizontalScrollBarEnabled(false);
		mWebView.setPadding(0, 0, 0, 0);
		mWebView.getSettings().setRenderPriority(RenderPriority.HIGH);
		mWebView.getSettings().setPluginState(PluginState.ON);
		mWebView.getSettings().setUseWideViewPort(true);
		mWebView.getSettings().setLoadWithOverviewMode(true);
		mWebView.getSettings().setAllowFileAccess(true);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setSupportZoom(false);
		mWebView.getSettings().setBuiltInZoomControls(true);
		mWebView.setHorizontalScrollBarEnabled(false);

		// The WebView itself cannot take focus, so key events such as back reach the activity.
		mWebView.setFocusable(false);
		mWebView.setFocusableInTouchMode(false);
		mWebView.requestFocus();
	}

	Handler messageHandler;
	View popupView = null;
	PopupWindow popupWindow = null;

	/**
	 * Shows the expand-screen hint centred in a popup, after closing any popup still up so that
	 * only one is shown; mesg_Runnable closes it.
	 */
	public void showJuniorToast() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		popupView = getLayoutInflater().inflate(R.layout.junior_toast, null);

		popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		TextView txt_partial = (TextView) popupView.findViewById(com.mellaren.sun.mivinex.R.id.textView1);
		txt_partial.setText(Constants.test_expand_screen);
		popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
	}

	/**
	 * Removes its own pending callback and closes the hint; errors from a window that is already
	 * gone are ignored.
	 */
	Runnable mesg_Runnable = new Runnable() {

		public void run() {
			try {
				messageHandler.removeCallbacks(mesg_Runnable);
				if (popupWindow != null)
					popupWindow.dismiss();

			} catch (Exception e) {}
		}
	};



	/**
	 * Builds a page that loads jQuery and the player factory script from the local server,
	 * attaches a video player for the given path to the #em-big-image div, and calls play 10000 ms
	 * after the document is ready.
	 */
	private String mp4Template(String str_file_path) {

		String player_script_block = "<script type=\"text/javascript\">"
		+ "var $player;"
		+ "var $PlayerFactory;"

		+ "$(document).ready(function() {"
		+ "$PlayerFactory = new EmPlayerFactory(\"http://localhost:8087/em_player/\");"
		+ "$player = $PlayerFactory.createGenericVideoPlayer();"
		+ "$player.attachPDVideoPlayer(\""+str_file_path+"\",\"#em-big-image\",null,null,false);"
		+ "setTimeout(function(){"
		+ "console.log('test  dsfsgfs sdfsdfs sdfsdf test');"
		+ "$player.play();"
		+ "},10000);"
		+ "});</script>";

		Log.i("TAGTAG", "mp4Template str_file_path :: " + str_file_path);
		String htmlCode = "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//EN"
			+ "http://www.w3.org/TR/html4/strict.dtd\">"
			+ "<html lang=\"en-us\"><head>"
			+ "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\">"
			+ "<title>Lernova Player Service</title>"

			+ "<script src=\"http://localhost:8087/em_player/js/libs_tab/jquery/jquery.js\""
			+ " type=\"text/javascript\"></script>"

			+ "<script src=\"http://localhost:8087/em_player/js/libs_tab/em/em_player_factory.js\""
			+ " type=\"text/javascript\"></script>"

			+ "<style type=\"text/css\"> * {"
			+ "-webkit-tap-highlight-color: rgba(0, 0, 0, 0);"
			+ "}</style>"

			+ "<style>"
				+ ".big-image{ "
				+ "margin: 0px;"
				+ "padding: 0px; "
				+ "position: absolute; "
				+ "height: 94%; "
				+ "width: 97%;  "
				+ "background-color: #000;"
				+ "align: center;"
				+ "}"
			+ "</style>"

			+ player_script_block
			+ "</head>"

			+ "<body >"
			+ "<div align='center'>"

			+ "<div  class=\"big-image\" id=\"em-big-image\"></div>"
			+ "</div></body></html>";

		Log.i("TAGTAG", "mp4Template htmlCode htmlCode :: " + htmlCode);

		return htmlCode;
	}

	/**
	 * Loads the generated video page with a WebViewClient that answers every request from files in
	 * the project folder on storage. Videos are decrypted while streaming; other files are served
	 * as they are.
	 */
	@SuppressLint("NewApi")
	private void playMp4UsingEmPlayer(String str_file_pathMp4) {
		Log.e("EM",":::DisplayCRSTypeService:::::PlayMP4 using Emplayer");
		// The data server gets this activity as its context before the page starts requesting
		// files.
		GenericDataServer.getInstance().setContext(this);
		webView = (VideoEnabledWebView) findViewById(R.id.offlinewebview);
		prepareWebView(webView);

		webView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Toast.makeText(getApplicationContext(), "click", Toast.LENGTH_SHORT).show();
			}
		});
		webView.setWebChromeClient(new WebChromeClient());
		webView.setWebViewClient(new WebViewClient() {
			public void onPageFinished(WebView view, final String url) {
				view.scrollTo(0, 0);
				try{
					dismissProgDialog();
				}catch (NullPointerException e) {}



			}

			public void onScaleChanged(WebView view, float oldScale,float newScale) {
				if(view!=null){
					view.invalidate();
				}
			}

			// Runs for each request the page makes; returning null lets the WebView load the URL
			// itself.
			@Override
			public WebResourceResponse shouldInterceptRequest(WebView view, String url)
			{
				Log.e("EM", "<---------------IN-shouldIntercept------------>" + url);

				WebResourceResponse returnResponse = null;
				String relativeFilePath = url.substring(url.indexOf("8087/") + 5).trim(); //remove the static part of serve URL & trim it
				
				// Any path containing "mp4" anywhere, including in a folder name, is sent to the
				// decrypting branch.
				boolean is_mp4 = (relativeFilePath.contains("mp4"));
				String mimeType = "video/mp4";
				String encoding = "";
				
				
			
					if (is_mp4)
					{
						Log.e("EM", "Delivering MP44444444444444444444444444444444444444444:::::::::::::::::::::::: ::");
						
						String str = null;
						 InputStream inputStreamfileoriginal = null;
						 	try{
						
						   str = Util.getStorageDirectories()+"/Mivinex/" + Constants.projectName + "/" + relativeFilePath;

					    Log.e("EM","DisplayCRSTitleType:>>>>>>>:::::"+str);
					   
					   File fZipFile = new File(str);
					    
					   // A path that resolves outside the project folder, for example through
					   // "../", raises IOException, and the request gets no response.
					   if (!isInsideFolder(new File(Util.getStorageDirectories()+"/Mivinex/" + Constants.projectName), fZipFile)) {
						   throw new IOException("File outside content folder: " + str);
					   }
					   inputStreamfileoriginal = new FileInputStream(fZipFile);
						// AES in CBC mode with the key and IV from Constants. CipherInputStream
						// decrypts as the WebView reads, so no decrypted copy is written to
						// storage.
						SecretKeySpec sks =new SecretKeySpec(Constants.key, "AES");
				     	 
					    IvParameterSpec iVParameterSpec=new IvParameterSpec(Constants.iv);
					    Cipher decryptionCipher= Cipher.getInstance("AES/CBC/PKCS7Padding");  
					    decryptionCipher.init(Cipher.DECRYPT_MODE,sks, iVParameterSpec);
					    CipherInputStream cipherInputStream1 = new CipherInputStream(inputStreamfileoriginal, decryptionCipher);
					    returnResponse =new WebResourceResponse( "video/mp4", "", cipherInputStream1);
					   
					 	}catch (Exception e) {
					 		Log.e("EM","Exception :::"+e);
					 	}
					 	finally{
					    Log.e("EM","Delivered ::"+str);
					 	}
						
					}
					
					else
					{
						// The MIME type is chosen by substring anywhere in the path, tested in
						// this order, so the first listed match wins; "images/a.png" gets
						// image/png.
						if (relativeFilePath.contains("jpg")) {
							mimeType = "image/jpg";
						} else if (relativeFilePath.contains("png")) {
							mimeType = "image/png";
						} else if (relativeFilePath.contains("swf")) {
							mimeType = "application/x-shockwave-flash";
						} else if (relativeFilePath.contains("mp4")) {
							mimeType = "video/mp4";
							relativeFilePath = relativeFilePath.substring(0,relativeFilePath.indexOf('?'));
						} else if (relativeFilePath.contains("js")) {
							mimeType = "application/javascript";
							// Only scripts get an encoding; other types pass an empty one.
							encoding = "UTF8";
						} else {
							mimeType = "";
						}

						String str = null;
					 InputStream inputStreamfileoriginal = null;
					 	try{
					
					   str = Util.getStorageDirectories()+"/Mivinex/" + Constants.projectName + "/" + relativeFilePath;

				    Log.e("EM","DisplayCRSTitleType:>>>>>>>:::::"+str);
				   
				   File fZipFile = new File(str);
				    
				   if (!isInsideFolder(new File(Util.getStorageDirectories()+"/Mivinex/" + Constants.projectName), fZipFile)) {
					   throw new IOException("File outside content folder: " + str);
				   }
				   inputStreamfileoriginal = new FileInputStream(fZipFile);
				   returnResponse =new WebResourceResponse( mimeType, encoding , inputStreamfileoriginal);
				    
				 	}catch (Exception e) {
				 		Log.e("EM","Exception :::"+e);
				 	}
				 	finally{
				    Log.e("EM","Delivered ::"+str);
				 	}
				    return returnResponse;

						
					}

					

				return returnResponse;
			}
			public void onLoadResource(WebView view, String url) {

				super.onLoadResource(view, url);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url){
				return super.shouldOverrideUrlLoading(view, url);
			}
		});




		webView.getSettings().setBuiltInZoomControls(true);
		String html = mp4Template(str_file_pathMp4);
		Log.e("EM","HTML::::::>"+html);
		// The base URL is the local server, so the page's script and player requests carry the
		// "8087/" marker that shouldInterceptRequest strips.
		webView.loadDataWithBaseURL("http://localhost:8087", html, TEXT_HTML, "UTF-8","about:blank");
		DisplayCRSTypeService.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}

	/**
	 * Loads the content URL straight into the WebView. This client intercepts no requests, so
	 * every resource is fetched from the URL as given.
	 */
	@SuppressWarnings(value = { "all", "all" })
	private void displayHtmlUrl(String str_file_path) {

		webView = (VideoEnabledWebView) findViewById(R.id.offlinewebview);
		prepareWebView(webView);
		webView.getSettings().setUserAgentString(DESKTOP_USERAGENT);
		// Page scripts can reach PlayAudioInterface as "Android"; it shares this activity's
		// MediaPlayer, which onDestroy releases.
		webView.addJavascriptInterface(new PlayAudioInterface(this, mediaPlayer), "Android");

		webView.setWebViewClient(new WebViewClient() {
			public void onPageFinished(WebView view, String url) {
				view.scrollTo(0, 0);
				try{
					dismissProgDialog();
				}catch (NullPointerException e) {}

			}

			public void onScaleChanged(WebView view, float oldScale,float newScale) {
				if(view!=null){
					view.invalidate();
				}
			}
		});
		webView.getSettings().setBuiltInZoomControls(true);
		webView.loadUrl(str_file_path);
		DisplayCRSTypeService.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

	}

	/**
	 * Loads generated HTML against the local-server base URL and closes the progress dialog when
	 * the page finishes.
	 */
	@SuppressWarnings(value = { "all", "all" })
	@SuppressLint("SetJavaScriptEnabled")
	private void displayWebData(StringBuilder strBuilderBuff) {

		String html = strBuilderBuff.toString();
		webView = (VideoEnabledWebView) findViewById(R.id.offlinewebview);
		prepareWebView(webView);

		webView.setWebViewClient(new WebViewClient() {
			public void onPageFinished(WebView view, String url) {
				view.scrollTo(0, 0);
				try{
					dismissProgDialog();
					// The builder is emptied once the page has loaded.
					strBuilderBuff.delete(0, strBuilderBuff.length());
					strBuilderBuff.setLength(0);
				}catch (NullPointerException e) {}
			}

			public void onScaleChanged(WebView view, float oldScale,float newScale) {
				if(view!=null){
					view.invalidate();
				}
			}
		});

		webView.getSettings().setBuiltInZoomControls(true);
		webView.loadDataWithBaseURL("http://localhost:8087", html, TEXT_HTML, "UTF-8","about:blank");
		DisplayCRSTypeService.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}

	/**
	 * Set zoom in or out control
	 */
	private void setzoomenabled(WebView webView) {
		// The platform zoom buttons stay hidden in both branches, so only the custom button row is
		// shown; pinch zoom follows is_zoom_enabled.
		if (is_zoom_enabled == false) {
			webView.getSettings().setDisplayZoomControls(false);
			webView.getSettings().setBuiltInZoomControls(false);
			webView.getSettings().setSupportZoom(false);
		} else {
			webView.getSettings().setDisplayZoomControls(false);
			webView.getSettings().setBuiltInZoomControls(true);
			webView.getSettings().setSupportZoom(true);
			webView.requestFocus();
			webView.setHorizontalScrollBarEnabled(false);

		}
	}

	/**
	 * Hides the header and breadcrumbs, calls the page's fullScreen script and sizes the WebView
	 * 100 px smaller than the display each way, so a 1280×800 display gives 1180×700.
	 */
	private void defaultWebViewSize() {
		relativeLayoutHeader.setVisibility(View.GONE);
		breadcrumb.setVisibility(View.GONE);
		webView.loadUrl("javascript:fullScreen()");
		ViewGroup.LayoutParams params = webView.getLayoutParams();

		// Get the height of the Device......
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = metrics.heightPixels;
		int width = metrics.widthPixels;

		params.height = height - 100;
		params.width = width - 100;
		webView.setLayoutParams(params);
		webView.invalidate();
		nonVideoLayout.invalidate();
	}

	/**
	 * Step three of the loading chain. doInBackground sets the shared flag to 0 and returns it,
	 * and onPostExecute reads the field rather than the result: 0 leads to the template dispatch,
	 * 1 to "Unable to play file", and any other value to the invalid-URL dialog.
	 */
	private class CheckIsFileAvaOnServer extends AsyncTask<String, String, Integer> {

		@Override
		protected Integer doInBackground(String... params) {
			contentFoundFlag = 0;
			return contentFoundFlag;
		}
		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			if (contentFoundFlag == 0) {
				// ONE builds the embed page. TWO loads the URL, except that a path containing
				// "index.htm" only closes the dialog. THREE plays video through the intercepting
				// page. FOUR and FIVE only close the dialog, and no match shows file not found.
				String str_path_type = getHTMLTempleteType(str_full_file_path);

				if (str_path_type.toLowerCase().contains(TempleteTypeEnum.ONE.toString())) {
					StringBuilder strbHtml = htmlForNonTempSwf(str_full_file_path);
					displayWebData(strbHtml);
				} else if (str_path_type.toLowerCase().contains(TempleteTypeEnum.TWO.toString())) {
					if (str_full_file_path.contains("index.htm")) {
						dismissProgDialog();
					} else {
						displayHtmlUrl(str_full_file_path);
					}

				} else if (str_path_type.toLowerCase().contains(TempleteTypeEnum.THREE.toString())) {
					playMp4UsingEmPlayer(str_full_file_path);
				} else if (str_path_type.toLowerCase().contains(TempleteTypeEnum.FOUR.toString())) {
					dismissProgDialog();

				} else if (str_path_type.toLowerCase().contains(TempleteTypeEnum.FIVE.toString())) {
					dismissProgDialog();

				} else {
					dismissProgDialog();
					showDialog_File_Not_Found("Alert", " File not found! ");
				}

			} else if (contentFoundFlag == 1) {
				dismissProgDialog();
				showDialog_File_Not_Found("Alert", " Unable to play file! ");
			} else {
				dismissProgDialog();
				showDialog_File_Not_Found("Alert", "Invalid file url..");
			}

		}

	}

	/**
	 * Step one of the loading chain: looks up the content record for the content id off the UI
	 * thread. ServiceTypeEnum ONE uses getSelectedFilePath, TWO and THREE use getSelectedCrsPath,
	 * and any other type gives null.
	 */
	private class SqlQueryExecuter extends AsyncTask<Integer, Void, ContentFileMediaBean> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected ContentFileMediaBean doInBackground(Integer... params) {
			if (str_servicetype.equalsIgnoreCase(ServiceTypeEnum.ONE.toString())) {
				return mUtil.getSelectedFilePath(DisplayCRSTypeService.this, params[0], str_servicetype);
				
			} else if (str_servicetype.equalsIgnoreCase(ServiceTypeEnum.TWO.toString())) {
				return mUtil.getSelectedCrsPath(DisplayCRSTypeService.this, params[0], str_servicetype);
				
			} else if (str_servicetype.equalsIgnoreCase(ServiceTypeEnum.THREE.toString())) {
				return mUtil.getSelectedCrsPath(DisplayCRSTypeService.this, params[0], str_servicetype);
				
			}
			
			return null;
		}


		/**
		 * A null result, from an unknown service type or a failed lookup, closes the progress
		 * dialog and shows "No service type found".
		 */
		@Override
		protected void onPostExecute(ContentFileMediaBean result) {
			super.onPostExecute(result);
			if(result != null){
				loadTypeFileInViewContainer(result);
			}
			else{
				try {
					dismissProgDialog();
				} catch (NullPointerException e) {}
				showDialog_File_Not_Found("Alert", "No service type found");
			}
		}
	}

	/**
	 * Shows the progress dialog and pauses the WebView, then switches layouts 100 ms later through
	 * mRunnable. mRunnable posts mRunnableDismissDialog 800 ms after that, which shows the WebView
	 * again and clears the guard.
	 */
	@Override
	public void onFullScreenClick() {
		
		if(!isFullScreenClicked){
			isFullScreenClicked=true;
		showProgressDialog();
		callHiddenWebViewMethod("onPause");
		mHandler.postDelayed(mRunnable, 100);
		}

	}

	/**
	 * Step two of the loading chain; its result only decides between CheckIsFileAvaOnServer and
	 * the restart dialog.
	 */
	private class IsServiceIsRunning extends AsyncTask<String, Integer, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		/**
		 * Sets isservicerunning to true, so onPostExecute moves on to the file check.
		 */
		@Override
		protected String doInBackground(String... params) {

			try {
				isservicerunning = true;
			} catch (Exception localException) {
				localException.printStackTrace();
				isservicerunning = false;
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			if (isservicerunning) {
				new CheckIsFileAvaOnServer().execute(str_full_file_path);

			} else {
				dismissProgDialog();
				showDialog_ServiceNotRunning(DisplayCRSTypeService.this,
						"Restart Service", " There is a problem" + " with the" + "" + " License-Service. Please restart the application by clicking on Restart Button ");
			}
			super.onPostExecute(result);
		}

	}
	/**
	 * Back first leaves video full screen when both static flags are set, returning false so the
	 * key is not consumed. Otherwise it tears down the WebView, finishes the screen and consumes
	 * the key. Other keys go to the default handling.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				if (isfullscreenebaled == true && onbackpressvideo) {

					showFullScreen.onHideCustomView();
					isfullscreenebaled = false;
					onbackpressvideo = false;
					return false;

				} else {
					try{
					stopWebview();
					finish();
					}catch (NullPointerException e) {}
				}
			} catch (NullPointerException e) {}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Undoes the setup from onCreate, then records the visit through senddata before dispose drops
	 * the content references.
	 */
	@Override
	protected void onDestroy() {
		try {
			// On the storage-missing path this receiver was never registered, so the
			// IllegalArgumentException is caught.
			if (getzoomstatus != null)
				unregisterReceiver(getzoomstatus);
		} catch (IllegalArgumentException e) {

		}

		try {
			if (pDialog != null && pDialog.isShowing()) {
				pDialog.dismiss();
			}
		} catch (NullPointerException e) {}
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}

		// stop the web view and its playback
		if (webView != null) {
			try {
				stopWebview();
			} catch (Exception e) {}
		}
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		// Runs on each destroy, so each visit that reaches this point adds one progress row.
		senddata();
        finish();
		dispose();
		super.onDestroy();

	}

	/**
	 * Stops loading, detaches the WebView from its parent and pauses it through reflection, then
	 * clears and destroys it. Setting the field to null makes later null checks skip it, so
	 * repeated calls do nothing; any exception is swallowed.
	 */
	public void stopWebview() {
		try {
			if (webView != null) {
				webView.stopLoading();

				ViewGroup wvGroup = (ViewGroup) webView.getParent();
				if (wvGroup != null)
					wvGroup.removeView(webView);
				webView.removeAllViews();

				Class.forName("android.webkit.WebView").getMethod("onPause", (Class[]) null).invoke(webView, (Object[]) null);
				webView.loadUrl("");
				webView.reload();
				webView.destroy();
				webView = null;
			}
		} catch (Exception e) {}
	}

	/**
	 * Starts a fresh lookup with the same content id, 100 ms after onCreate cancelled a running
	 * one.
	 */
	private Runnable runnable = new Runnable() {

		@Override
		public void run() {
			weakobjSqlQueryExecuter = new WeakReference<SqlQueryExecuter>(new SqlQueryExecuter());
			weakobjSqlQueryExecuter.get().execute(weakobjPaperMasterBean.getContent_id());
		}
	};

	/**
	 * Copied from the content record by loadTypeFileInViewContainer.
	 */
	int templateId = 0;
	/**
	 * Starts at 2, the invalid-URL case; CheckIsFileAvaOnServer sets it to 0 before reading it.
	 */
	private int contentFoundFlag = 2;

	/**
	 * Clears the full-screen guard and drops every content reference, so later code must not
	 * expect the beans or the lookup task to exist.
	 */
	private void dispose() {
		isFullScreenClicked=false;
		
		if(weakarrobjProductGroups != null){
			weakarrobjProductGroups.clear();
		}
		weakarrobjProductGroups = null;
		if(weakobjSqlQueryExecuter != null){
			weakobjSqlQueryExecuter.clear();
		}
		weakobjSqlQueryExecuter = null;
		weakobjPaperServiceDetailBean = null;
		weakobjPaperMasterBean = null;
		if(weakarrTabletsDetails != null){
			weakarrTabletsDetails.clear();
		}
		weakarrTabletsDetails = null;
	}

	/**
	 * A visible header means the normal layout is showing, so the first branch goes full screen.
	 * The WebView is hidden while it is resized and the page's script adjusts the object. On a
	 * 1280×800 display, full screen is 1180×700 and normal is 1080×680 (width minus 200, height
	 * minus 120).
	 */
	private Runnable mRunnable=new Runnable() {
		
		public void run() {
			
			if (relativeLayoutHeader.getVisibility() == View.VISIBLE) {
				relativeLayoutHeader.setVisibility(View.GONE);
				breadcrumb.setVisibility(View.GONE);
				webView.setVisibility(View.INVISIBLE);
				webView.loadUrl("javascript:fullScreen()");
				ViewGroup.LayoutParams params = webView.getLayoutParams();

				// Get the height of the Device......
				DisplayMetrics metrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(metrics);
				int height = metrics.heightPixels;
				int width = metrics.widthPixels;

				params.height = height - 100;
				params.width = width - 100;
				webView.setLayoutParams(params);
				webView.invalidate();
				nonVideoLayout.invalidate();
			} else {
				relativeLayoutHeader.setVisibility(View.VISIBLE);
				breadcrumb.setVisibility(View.VISIBLE);
				webView.setVisibility(View.INVISIBLE);
				webView.loadUrl("javascript:minScreen()");
				// Get the params for the webView
				ViewGroup.LayoutParams params = webView.getLayoutParams();

				// Get the height of the Device......
				DisplayMetrics metrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(metrics);
				int height = metrics.heightPixels;
				int width = metrics.widthPixels;

				params.height = height - 120;
				params.width = width - 200;
				webView.setLayoutParams(params);
				webView.invalidate();
				nonVideoLayout.invalidate();
			}

			mHandler.postDelayed(mRunnableDismissDialog, 800);
		}
	};
	
	/**
	 * Second half of the full-screen toggle: shows and resumes the WebView, closes the dialog and
	 * allows the next click.
	 */
	private Runnable mRunnableDismissDialog=new Runnable() {
		
		public void run() {
			
			webView.setVisibility(View.VISIBLE);
			callHiddenWebViewMethod("onResume");
						if (pDialog != null && pDialog.isShowing())
							pDialog.dismiss();
						
						 isFullScreenClicked = false;
		}
	};
	
	
    /**
     * Builds one progress-report row and hands it to the data source. The container id is the rack
     * id of the first back-stack entry with rack type "5", or "" if there is none. Sittings are
     * the stored value plus one, so "4" becomes "5". A non-numeric count or any other exception
     * only prints a stack trace, and no row is saved.
     */
    public void senddata(){
    	try {
		// Stops here when the stored level data is not valid JSON
		new JSONObject(PrefUtils.getFromPrefs(getApplicationContext(), SharedPreferenceKeys.TYPE_LEVEL.getPrefKey(), ""));
		ArrayList<ProgressReportBean> arr = new ArrayList<ProgressReportBean>();
		ProgressReportBean bean = new ProgressReportBean();
			ArrayList<Integer> arrKey = new ArrayList<Integer>(GlobalAppClass.getInstance().lhm_board_container_id.keySet());
			String nThLevelID = "";
			for(int i = 0; i < GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size(); i++){
				ResourceRackIdentifier resourcerackidentifier = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(i);
				if("5".equals(resourcerackidentifier.getRack_type_id())){
					nThLevelID = resourcerackidentifier.getRack_id();
					LogEm.e("EM", "******************chapterId***************>"+nThLevelID);
					break;
				}
			}
			System.out.println("nThLevelID====="+nThLevelID);
		bean.boardContainerID = nThLevelID;
		bean.boardServiceId = Constants.mServiceIdFromConstant+"";
		bean.createdDate = getCurrentDate();
		bean.modifiedDate = "0";
		int totalSittingsInt = Integer.parseInt(getTotalSittingFromDb(nThLevelID, Constants.mServiceIdFromConstant+""));
		bean.totalSittings = (totalSittingsInt+1)+"";
		bean.totalTime = getVistTimeDuration();
		bean.userId = APIConstant.userId;
		bean.uuId = Utility.getUUID();
		bean.isRowSync = "0";
		arr.add(bean);
		// Util.Osname() returning 1 chooses the data source that also takes the licence id;
		// otherwise the older source is used.
		if(1 == Util.Osname()){
			new LoliPopCommentDataSource(this).syncProgressReportTable(arr , false, Constants.licenseId);
		}
		else{
			CommentsDataSource progressReportTable = new CommentsDataSource(this);
			progressReportTable.syncProgressReportTable(arr , false);
		}
	} catch (Exception e) {
		e.printStackTrace();
	}
    }
	/**
	 * Formats the time since onCreate as HH:mm:ss and caps anything of one hour or more at
	 * "00:59:58". For example, 125000 ms gives "00:02:05", while 3725000 ms, which formats as
	 * "01:02:05", is stored as "00:59:58". Any failure returns "".
	 */
	private String getVistTimeDuration() {
		
		try{
		String giveString = DurationFormatUtils.formatDuration(endTime()-startTime, "HH:mm:ss");
		long total_hour = Integer.parseInt(giveString.split(":")[0]);
		if(1<=total_hour){
			LogEm.e("Em", ":::::Tag 8:::::::Total time:::::00:59:00");
			giveString = "00:59:58";
		}else{
			LogEm.e("Em", ":::::Tag 8:::::::Total time:::::"+giveString);
			
		}
		return giveString;
		}catch (Exception e) {
			e.printStackTrace();
		}return "";
		
	}
	
	private long endTime() {
		return System.currentTimeMillis();
	}
	  /**
	   * Formats the current time in the default time zone as "yyyy-MM-dd HH:mm:ss", for example
	   * "2000-01-31 14:05:09"; a failure returns "".
	   */
	  private String getCurrentDate(){

		  String formattedDate="";  
		  try{
		  Calendar c = Calendar.getInstance();
			System.out.println("Current time => " + c.getTime());

			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			 formattedDate = df.format(c.getTime());
			System.out.println("formated date====="+formattedDate);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return formattedDate;
		  
  }
	/**
	 * Asks the chosen data source for total_sittings of rows with this container and service id,
	 * highest first, and returns its text, or "0" on any exception. String.valueOf turns a null id
	 * into "null" instead of throwing, and an id such as 7'1 is sent as 7''1.
	 */
	private String getTotalSittingFromDb(String boardConatinerId,String serviceId) {

		try{
		// Quotes are doubled so the values stay inside their SQL string literals
		String sql = "select  total_sittings from progress_report where board_container_id ='"+String.valueOf(boardConatinerId).replace("'", "''")+"' and board_service_id ='"+String.valueOf(serviceId).replace("'", "''")+"' ORDER BY total_sittings DESC";
		System.out.println("query===="+sql);
		
		String SittingsReport = "";
		if(1 == Util.Osname()){
			LoliPopCommentDataSource mCommentsDataSource = new LoliPopCommentDataSource(this);
			SittingsReport = mCommentsDataSource.getTotalSittingsReport(sql);
		}
		else{
			CommentsDataSource mCommentsDataSource = new CommentsDataSource(this);
			SittingsReport = mCommentsDataSource.getTotalSittingsReport(sql);
		}
		
		System.out.println("total siitings from db===="+SittingsReport);
		
		return SittingsReport;
		}catch (Exception e) {
			e.printStackTrace();
		}
		return "0";
	}
	/**
	 * Posts an empty runnable to the UI thread, so a delivery failure leaves the screen unchanged.
	 */
	@Override
	public void onDataDeliveryFailed(String errorMsg) {
		runOnUiThread(new Runnable() {
			
			public void run() {
			}
		});

		
	}

	@Override
	public void onDataDelivered() {
		
		
	}

	/**
	 * Relaunches the app's launch activity with NEW_TASK and CLEAR_TOP when restartApplication
	 * broadcasts, and finishes this screen first.
	 */
	private BroadcastReceiver broadcastresrestart = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				if (intent.getAction().equals("RESTART_APPLICATION_EM")) {
					Intent i = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName() );
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					finish();
					startActivity(i);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	};
	
	/**
	 * Applies zoom-status broadcasts. The "zoom_status" extra defaults to true, shows or hides the
	 * custom button row and, when a WebView exists, switches its zoom through setzoomenabled.
	 */
	private BroadcastReceiver getzoomstatus = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				if (intent.getAction().equals(GlobalAppClass.STR_ZOOM_STATUS)) {

					is_zoom_enabled = intent.getBooleanExtra("zoom_status",true);

					if (is_zoom_enabled) {
						if (zoominout_layout != null)
							zoominout_layout.setVisibility(View.VISIBLE);
					} else {
						if (zoominout_layout != null)
							zoominout_layout.setVisibility(View.GONE);
					}
					if (webView != null) {
						setzoomenabled(webView);
					}
					
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	
	/**
	 * MIME type passed to both loadDataWithBaseURL calls.
	 */
	private static final String TEXT_HTML = "text/html";
}
