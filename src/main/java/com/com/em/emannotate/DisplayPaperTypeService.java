package com.com.em.emannotate;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseArray;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.mellaren.sun.mivinex.db.LoliPopCommentDataSource;
import com.mellaren.sun.mivinex.db.beans.ProgressReportBean;
import com.mellaren.sun.mivinex.httputility.APIConstant;
import com.mellaren.sun.mivinex.utility.Utility;
import com.com.em.TestEng.ModelMcqOptionData;
import com.com.em.bean.AnswerDetailsBean;
import com.com.em.bean.BreadCrumbDetails;
import com.com.em.bean.PaperDetailBean;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.PaperSectionDetailsBean;
import com.com.em.bean.PaperServiceDetailBean;
import com.com.em.bean.PaperTypeQuestionsDetailsBean;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.bean.ResourceRackIdentifier;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.listeners.FullScreenListener;
import com.com.em.util.Constants;
import com.com.em.util.LayoutWrapContentUpdater;
import com.com.em.util.LogEm;
import com.com.em.util.Logger;
import com.com.em.util.PrefUtils;
import com.com.em.util.QuestionTypeMasterEnum;
import com.com.em.util.SharedPreferenceKeys;
import com.com.em.util.Util;
import com.com.em.util.views.BreadcrumbsView;
import com.com.slider.MultiDirectionSlidingDrawer;

import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DurationFormatUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DisplayPaperTypeService extends Activity implements FullScreenListener {

	private static String STR_TAG = "com.com.em.emannotate.DisplayPaperTypeService";
	private WebView mWebView;
	/**
	 * Reference to the loader task; onCreate starts a new one when it is null, and the runnable
	 * field restarts one after a cancel.
	 */
	private WeakReference<SqlQueryExecuter> weakobjSqlQueryExecuter;
	/**
	 * Shutter sound created in onCreate and released and cleared in onDestroy.
	 */
	private MediaPlayer mp;
	// menu animation
	Animation righttocenter, centertoleft, lefttocenter, centertoright;
	private BreadcrumbsView objBreadCrumbsView;
	private LinearLayout breadcrumb;
	public static boolean isViewAnswerClicked;
	/**
	 * Paper taken from the intent bundle; its paper id is the only argument passed to
	 * SqlQueryExecuter.execute.
	 */
	private PaperMasterBean weakobjPaperMasterBean;
	/**
	 * Wraps the global product-group list; flyMenuSlider passes it to the sliding menu.
	 */
	private WeakReference<ArrayList<ProductGroupsBean>> weakarrobjProductGroups;
	private RelativeLayout relativeLayoutHeader;
	private TextView txtheaderChapterText;
	/**
	 * Loading dialog; the success path dismisses it in onPageFinished, and error paths,
	 * messageReceiver and mRunnableDismissDialog also dismiss it.
	 */
	private ProgressDialog pDialog;
	/**
	 * Kept so showDialog_SDCARD_Not_Found can return early while one such dialog is showing,
	 * because onResume may ask for it on every resume.
	 */
	private Dialog sdCardDialog;
	/**
	 * Source of the language, the header title, the help id and the banner text at the top of the
	 * rendered paper; when it is null, no loading starts.
	 */
	private PaperServiceDetailBean objPaperServiceDetailBean;
	/**
	 * Read only by setZoomControls, so onCreate must assign it before calling that method.
	 */
	private SharedPreferences myInfoPrefs;
	private FrameLayout container_body;
	private MultiDirectionSlidingDrawer sliding_contents;
	/**
	 * Set while a full-screen toggle is pending so onFullScreenClick ignores further taps;
	 * mRunnableDismissDialog and dispose clear it.
	 */
	private boolean isFullScreenClicked = false;
	private SlidingDrawer slidingDrawer;

	/**
	 * Maps question id to the JSON string built for that question during loading; the JavaScript
	 * bridge reads it to fill the answer screen's extras. A later question with the same id
	 * replaces the earlier entry.
	 */
	private SparseArray<String> arrQuestionDetails = new SparseArray<String>();
	/**
	 * Holds every question of the sections processed so far, including the current one, so
	 * checkQuestions can count how often an id appears across the paper.
	 */
	ArrayList<PaperTypeQuestionsDetailsBean> objPaperTypeQuestionsDetailsBeanTemp;
	private Button btn_zoomin, btn_zoomout,btn_refresh,btn_help;
	private boolean isScheduleOpenStatus = true;
	/**
	 * Set in onCreate from the display size; paperQuestionTemplate uses them to size the View
	 * Answer button.
	 */
	private int screen_width, screen_height;
	/**
	 * Main-thread handler that runs the delayed restart and full-screen runnables.
	 */
	private Handler mHandler;
	/**
	 * Starts as the service's language, or stays empty without one. doInBackground overwrites it
	 * with each rendered question's language, so the option queries that follow and the stored
	 * JSON use that language.
	 */
	private String strLang = "";
	private LinearLayout main_layout_layout, zoominout_layout;
	/**
	 * Static, so the value is shared by every instance; setZoomControls and the getzoomstatus
	 * receiver write it, and setzoomenabled reads it.
	 */
	private static boolean is_zoom_enabled = true;
	/**
	 * Option labels a. to f., rebuilt by each option builder and indexed by option position;
	 * get(i) throws IndexOutOfBoundsException for a seventh option, so at most six options per
	 * question fit.
	 */
	ArrayList<String> arrOptionList;

	private ResourceRackIdentifier rr = null;
	private String servicename = "";
	private Button complaintsubmit;
	CommentsDataSource datasource = null;
	ImageView btn_open, btn_toolbar, zoomControl;

	/**
	 * Turns the drawing cache on only around the capture of the root view, then turns it off again
	 * after the Bitmap is made from it.
	 */
	private Bitmap getScreenShot(View view) {
		View screenView = view.getRootView();
		screenView.setDrawingCacheEnabled(true);
		Bitmap bitmap = Bitmap.createBitmap(screenView.getDrawingCache());
		Log.e("Em", "screenshot 515 " + bitmap);

		screenView.setDrawingCacheEnabled(false);
		return bitmap;
	}

	/**
	 * Sets the flag back to true whenever a started activity returns, then defers to the
	 * framework.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		isScheduleOpenStatus = true;
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Adds one crumb per entry of the global custom stack to the breadcrumb layout, each wired to
	 * breadCrumbclick. The last crumb is made invisible. ViewGroup.getChildAt returns null for
	 * index -1 on an empty layout, so an empty stack passes the null check without hiding
	 * anything.
	 */
	private void addBreadCrumb() {
		try {
			objBreadCrumbsView = new BreadcrumbsView();
			for (BreadCrumbDetails objBreadCrumbDeatils : GlobalAppClass.getInstance().mCustomStack) {
				objBreadCrumbsView.addBreadCrumb(this, objBreadCrumbDeatils.getRack_type_id(),
						objBreadCrumbDeatils.getSelected_name(), breadcrumb, true).setOnClickListener(breadCrumbclick);

			}
			View childView = (View) breadcrumb.getChildAt(breadcrumb.getChildCount() - 1);
			if (childView != null) {
				childView.setVisibility(View.INVISIBLE);

			}

		} catch (NullPointerException e) {
			e.printStackTrace();
		}

	}

	/**
	 * When zoom is off, every zoom setting is disabled. When it is on, pinch zoom is allowed but
	 * the built-in on-screen controls stay hidden, because the layout supplies its own zoom
	 * buttons.
	 */
	private void setzoomenabled(WebView mWebView) {

		if (!is_zoom_enabled) {
			mWebView.getSettings().setDisplayZoomControls(false);
			mWebView.getSettings().setBuiltInZoomControls(false);
			mWebView.getSettings().setSupportZoom(false);

		} else {
			mWebView.getSettings().setDisplayZoomControls(false);
			mWebView.getSettings().setBuiltInZoomControls(true);
			mWebView.getSettings().setSupportZoom(true);
			mWebView.requestFocus();
			mWebView.setHorizontalScrollBarEnabled(false);
		}
	}

	/**
	 * Reset state, check that storage exists, then read the paper from the intent and start the
	 * loader; each failure path dismisses the loading dialog and shows an alert whose OK button
	 * finishes the activity.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		isFullScreenClicked = false;
		// The zoom counters are static and shared, so they are reset here; the zoom-in limit of
		// three steps then counts from this page's starting scale.
		GlobalAppClass.zoomin_count = 0;
		GlobalAppClass.zoomout_count = 0;
		// Window features must be requested before setContentView, otherwise the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		GlobalAppClass.setzoomenabled = true;

		mHandler = new Handler();
		Log.e("DisplayPaperTypeSer", ":::::::::22222:::DisplayPaperTypeService:::::::::4444444::::::");
		GlobalAppClass.getInstance().addActivityToStack(DisplayPaperTypeService.this);
		setContentView(R.layout.papertypeservices);
		try {
			// The dialog stays up until onPageFinished or an error path dismisses it.
			showProgressDialog();
		} catch (Exception e) {
			e.printStackTrace();
		}
		mp = MediaPlayer.create(DisplayPaperTypeService.this, R.raw.shuttersound);

		// ANIMATION START
		righttocenter = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.right_to_center);
		centertoleft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.center_to_left);
		lefttocenter = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.left_to_center);
		centertoright = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.center_to_right);
		// ANIMATION END
		java.io.File file = null;
		Display display = getWindowManager().getDefaultDisplay();

		// Get the screen resolution
		Point size = new Point();

		// to get the exact screen resolution:
		display.getSize(size);
		screen_width = size.x;
		screen_height = size.y;
		Log.e("EM", "----->" + screen_width + "   Height--->" + screen_height);

		// Everything below, including the loader and the zoom receiver, runs only when this
		// storage path exists.
		file = new File(Constants.sdCard_Path);
		if (file.exists()) {
			myInfoPrefs = getSharedPreferences("myPrefs", MODE_PRIVATE);
			mWebView = (WebView) findViewById(R.id.webview);
			relativeLayoutHeader = (RelativeLayout) findViewById(R.id.headerlayout);
			main_layout_layout = (LinearLayout) findViewById(R.id.main_layout);
			txtheaderChapterText = (TextView) findViewById(R.id.headerText);
			breadcrumb = (LinearLayout) findViewById(R.id.breadcrumb);
			// Starts with the header and breadcrumb hidden; onFullScreenClick toggles them later.
			defaultWebViewSize();
			setZoomControls();
			Bundle extend_bundle = getIntent().getBundleExtra("bundle");

			if (extend_bundle != null) {
				if (extend_bundle.containsKey("data")) {
					weakobjPaperMasterBean = (PaperMasterBean) extend_bundle.getSerializable("data");
					weakarrobjProductGroups = new WeakReference<>(GlobalAppClass.getInstance().arrobjProductGroups);
					objPaperServiceDetailBean = weakobjPaperMasterBean.getObjPaperServiceDetailBean();
					// Keeps the empty default when the service detail is missing.
					strLang = objPaperServiceDetailBean != null ? objPaperServiceDetailBean.getmLangType() : strLang;
					Log.i(STR_TAG, "strLang strLang :: " + strLang);

					if (objPaperServiceDetailBean != null) {
						txtheaderChapterText.setText(objPaperServiceDetailBean.getmService_Name());
						// The help button's listener reads this global id.
						GlobalAppClass.onhelpbuttonclickservice = (String.valueOf(objPaperServiceDetailBean.getmBoard_Service_Id()));
						// A new activity instance starts with a null reference, so this branch
						// starts the loader. If a reference exists and its task is running, the
						// task is cancelled and runnable starts a fresh one 100 ms later.
						if (weakobjSqlQueryExecuter == null) {
							weakobjSqlQueryExecuter = new WeakReference<>(new SqlQueryExecuter());
							weakobjSqlQueryExecuter.get().execute(weakobjPaperMasterBean.getPaper_id());
						} else if (weakobjSqlQueryExecuter.get().getStatus() == AsyncTask.Status.RUNNING) {
							weakobjSqlQueryExecuter.get().cancel(true);
							mHandler.postDelayed(runnable, 100);
						}
						// Lets other components dismiss the loading dialog by sending
						// ACTION_DISSMISS_ALERT through the local broadcast manager; dispose
						// unregisters it.
						LocalBroadcastManager.getInstance(DisplayPaperTypeService.this).registerReceiver(messageReceiver,
								new IntentFilter(ACTION_DISSMISS_ALERT));
						try {
							addBreadCrumb();
						} catch (NullPointerException npe) {
							npe.printStackTrace();
						}
					} else {
						// Without service detail nothing is loaded, so the dialog is dismissed and
						// the alert ends the activity when OK is pressed.
						dismissProgDialog();
						showDialog_File_Not_Found("Alert", "No question found in selected section!");
					}

				} else {
					showDialog_File_Not_Found("Alert", "No question found in selected section!");
					dismissProgDialog();
				}
			} else {
				dismissProgDialog();
				showDialog_File_Not_Found("Alert", "No question found in selected section!");
			}
			btn_help = (Button) findViewById(R.id.helpbtnn);
			btn_help.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					new Util().helpAlertBox(DisplayPaperTypeService.this,
							GlobalAppClass.onhelpbuttonclickservice);
				}
			});
			// The listener is attached but the button is hidden.
			btn_help.setVisibility(View.GONE);

			ImageView img = (ImageView) findViewById(R.id.mivinex_logo);
			img.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					finish();
					// Finishes this screen first, then calls the home activity through its global
					// reference.
					GlobalAppClass.HomeActRef.onTitleLogoClicked();
				}
			});
			// Runs only when storage exists, so getzoomstatus is registered only in this branch;
			// onDestroy therefore ignores the IllegalArgumentException that unregistering an
			// unregistered receiver throws.
			customZoomControlsSettings();
		} else {
			dismissProgDialog();
			showDialog_SDCARD_Not_Found("Examplesoft", " SD Card not found ");
		}

		// Start of the visit; getVistTimeDuration measures from here when onDestroy records
		// progress.
		startTime = System.currentTimeMillis();
	}

	
	/**
	 * Wires the three custom zoom buttons to one listener and shows their layout according to the
	 * global zoom status. If reading the status throws, the layout keeps its XML visibility. It
	 * then registers getzoomstatus for later status broadcasts.
	 */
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
		try {
			if (GlobalAppClass.getInstance().getZoomStatus()) {
				zoominout_layout.setVisibility(View.VISIBLE);
			} else {
				zoominout_layout.setVisibility(View.GONE);
			}
		} catch (Exception e) {
		}
		IntentFilter intentFilter = new IntentFilter(GlobalAppClass.STR_ZOOM_STATUS);
		registerReceiver(getzoomstatus, intentFilter);
	}
	
	/**
	 * From the preference, "yes" anywhere in the value or exactly "non" gives true, any other
	 * value gives false, and a missing key gives true. The try block below then replaces that
	 * result with the global zoom status, or with false if reading it throws.
	 */
	private void setZoomControls() {
		if (myInfoPrefs.contains("if_disabled")) {

			String if_disablebtn = myInfoPrefs.getString("if_disabled", "non");
			final boolean containsIfdisable = if_disablebtn.contains("yes");
			final boolean containsnon = if_disablebtn.equals("non");

			if (containsIfdisable) {
				is_zoom_enabled = true;

			} else {
				is_zoom_enabled = containsnon;

			}
		} else {

			is_zoom_enabled = true;

		}
		try {
			is_zoom_enabled = GlobalAppClass.getInstance().getZoomStatus();
		} catch (Exception e) {
			is_zoom_enabled = false;

		}
	}

	/**
	 * Builds the multi-direction menu from the product groups and the board service id, loads its
	 * list, and hides the plain SlidingDrawer while swapping its handle icon on open and close. It
	 * needs objPaperServiceDetailBean and weakarrobjProductGroups to be set first.
	 */
	private void flyMenuSlider() {
		sliding_contents = new MultiDirectionSlidingDrawer(DisplayPaperTypeService.this, DisplayPaperTypeService.this,
				weakarrobjProductGroups, objPaperServiceDetailBean.getmBoard_Service_Id());
		sliding_contents.menuListLoad();
		slidingDrawer = (SlidingDrawer) findViewById(R.id.drawer);
		slidingDrawer.setVisibility(View.GONE);
		final ImageView img_handler = (ImageView) findViewById(R.id.handle);

		slidingDrawer.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {
			@Override
			public void onDrawerClosed() {
				img_handler.setImageResource(R.drawable.open_pull_part);
			}
		});

		slidingDrawer.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {

			@Override
			public void onDrawerOpened() {
				img_handler.setImageResource(R.drawable.close_pull_part);
			}
		});
	}

	/**
	 * Called from onPostExecute just before the page loads. JavaScript must be on for the
	 * template's scripts and the AndroidMsgBridge interface, and zoom starts unsupported until
	 * getzoomstatus applies setzoomenabled.
	 */
	private void prepareWebView() {

		mWebView.setHorizontalScrollBarEnabled(false);
		mWebView.setWebChromeClient(new WebChromeClient());

		mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.requestFocus();
		mWebView.getSettings().setSupportZoom(false);
		mWebView.getSettings().setBuiltInZoomControls(true);
		mWebView.getSettings().setDisplayZoomControls(false);
		// The name must match the AndroidMsgBridge object called by the onViewAnswerClick script
		// in paperQuestionTemplate.
		mWebView.addJavascriptInterface(new WebAppInterface(this), "AndroidMsgBridge");
		mWebView.setWebViewClient(new WebViewClient() {
			// On success, this is where the loading dialog goes away, after the page is scrolled
			// back to the top.
			public void onPageFinished(WebView view, String url) {
				view.scrollTo(0, 0);

				try {
					super.onPageFinished(view, url);
					dismissProgDialog();
				} catch (NullPointerException e) {
				}
			}

			// Forces a redraw after each scale change so content is painted at the new zoom.
			@Override
			public void onScaleChanged(WebView view, float oldScale, float newScale) {
				if (view != null)
					view.invalidate();

			}

			@Override
			public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

				java.io.FileInputStream fis = null;

				String subpath = url.substring(url.indexOf("8087/") + "8087/".length()).trim();
				String mimeType = "";
				String encoding = "";
				// The first matching substring decides the type and may appear anywhere in the
				// path, so "jpg_dir/a.png" is served as image/jpg; anything unmatched is sent as
				// JavaScript with UTF8 encoding.
				if (subpath.contains("jpg")) {
					mimeType = "image/jpg";

				} else if (subpath.contains("png")) {
					mimeType = "image/png";

				} else if (subpath.contains("swf")) {
					mimeType = "application/x-shockwave-flash";

				} else if (subpath.contains("mp4")) {
					mimeType = "video/mp4";
				} else {
					mimeType = "application/javascript";
					encoding = "UTF8";
				}

				try {
					// Only the %20 escape is turned back into a space; other percent escapes stay
					// in the file name.
					String path = Util.getStorageDirectories() + "/Mivinex" + "/" + Constants.projectName + "/" + subpath;
					Log.e("EM", "DisplayQuestionTypeservice path:::::" + path);
					String path_withoutSpace = path.replaceAll("%20", " ");
					File pathFile = new File(path_withoutSpace);
					File baseDir = new File((Util.getStorageDirectories() + "/Mivinex" + "/" + Constants.projectName).replaceAll("%20", " "));
					// Returning null lets the WebView handle the request itself, which happens for
					// any subpath that resolves outside the project folder, such as one containing
					// "../".
					if (!isInsideDirectory(baseDir, pathFile)) {
						return null;
					}
					fis = new FileInputStream(pathFile);
					Log.e("EM", "File ji:::" + pathFile.getAbsolutePath());
					// Decrypt the file while it is streamed to the WebView
					SecretKeySpec sks = new SecretKeySpec(Constants.key, "AES");
					IvParameterSpec ivSpec = new IvParameterSpec(Constants.iv);
					Cipher cpher = Cipher.getInstance("AES/CBC/PKCS7Padding");
					cpher.init(Cipher.DECRYPT_MODE, sks, ivSpec);
					CipherInputStream cis = new CipherInputStream(fis, cpher);
					WebResourceResponse stream = new WebResourceResponse(mimeType, encoding, cis);
					return stream;

				} catch (Exception e) {
					// Any failure, such as a missing file, an unavailable cipher or an IOException
					// from path resolution, ends here and falls through to return null.
					Log.e("EM", "Exception aa gaya hai ji:::" + e);

				}

				return null;
			}

		});
	}

	/**
	 * Canonical paths resolve "..", "." and symbolic links before the compare. The trailing
	 * separator stops a sibling such as "/s/P2/a" from matching base "/s/P". The base itself does
	 * not count as inside, because "/s/P" does not start with "/s/P/".
	 */
	private static boolean isInsideDirectory(File baseDir, File file) throws java.io.IOException {
		String basePath = baseDir.getCanonicalPath();
		String filePath = file.getCanonicalPath();
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		return filePath.startsWith(prefix);
	}

	/**
	 * Builds a two-column table with a label and the cleaned text of each answer, in the list's
	 * order; callers shuffle the list first, so labels follow the shuffled order.
	 */
	private StringBuilder prepareAllQuestionOptions(ArrayList<AnswerDetailsBean> question_answer) {

		arrOptionList = new ArrayList<>();
		arrOptionList.add("a.");
		arrOptionList.add("b.");
		arrOptionList.add("c.");
		arrOptionList.add("d.");
		arrOptionList.add("e.");
		arrOptionList.add("f.");

		StringBuilder str = new StringBuilder();
		str.append("<table style=\"width:100%,border-collapse: collapse;\">");
		int i = 0;
		for (AnswerDetailsBean objAnswerDetailsBean : question_answer) {

			// In Java regex, \p{Print} is printable ASCII, so every non-ASCII character is removed
			// here. HTML entities such as "&eacute;" survive this step because they are ASCII, and
			// they are decoded next.
			String str_answer = objAnswerDetailsBean.getAnswer().replaceAll("[^\\p{Print}]", "");
			// The printable filter above already removed raw non-ASCII characters, so any
			// non-ASCII text after this call comes from decoded entities, such as an encoded
			// replacement character.
			str_answer = StringEscapeUtils.unescapeHtml4(str_answer);

			Log.e("EM", "DisplayPaperTypeService:::::str_answer:::::" + str_answer);

			// This second pass handles double-escaped text. For example, "&amp;lt;b&amp;gt;"
			// becomes "&lt;b&gt;" after unescaping and "<b>" after this step. A backslash-quote
			// becomes a plain quote.
			str_answer = StringUtils.replaceEach(str_answer, new String[] { "&amp;", "&quot;", "&lt;", "&gt;", "\\\"", " §Ù " ,"\uFFFD" }, new String[] { "&", "\"", "<", ">", "\"", "" ," " });

			str.append("<tr>");

			// The label index i matches the position the caller uses when it records answer ids,
			// so the HTML and the JSON assign the same letter to each answer.
			str.append("<td style='padding:0; margin:0;width:5%;vertical-align:top;'>" + arrOptionList.get(i) + " </td>");
			str.append("<td style='padding:0; margin:0;'>" + str_answer + "</td>");
			str.append("</tr>");

			i++;
		}
		str.append("</table>");
		return str;
	}

	/**
	 * Used by onPostExecute when nothing can be shown; the alert's OK button finishes the
	 * activity.
	 */
	private void dissmissDialogAndShowAlert() {
		dismissProgDialog();
		showDialog_File_Not_Found(Constants.alert, Constants.no_section_found);
	}

	/**
	 * Each call opens its own data source on the option query, reads the options in the current
	 * strLang and closes the source before returning.
	 */
	private ArrayList<AnswerDetailsBean> getQuestionOptions(int question_id) {

		String query = SqlQueriesSingletonEnum.INSTANCE.getQueries().getQuestionOptions(question_id);
		CommentsDataSource ds = new CommentsDataSource(DisplayPaperTypeService.this, query, "answers");
		ds.open();
		ArrayList<AnswerDetailsBean> arrData = ds.getQuestionOptionDetailsBeans(strLang);
		ds.close();
		return arrData;
	}

	/**
	 * Called with a descriptive question's id, not a section id; returns that question's
	 * sub-questions in strLang.
	 */
	private ArrayList<PaperTypeQuestionsDetailsBean> getSectionQuestionsForType3(int master_section_container_id) {

		String query = SqlQueriesSingletonEnum.INSTANCE.getQueries().getAllPaperSectionQuestionsDiscript(master_section_container_id);
		CommentsDataSource ds = new CommentsDataSource(DisplayPaperTypeService.this, query, "questions");
		ds.open();
		ArrayList<PaperTypeQuestionsDetailsBean> arrReturn = ds.getPaperTypeQuestionsDetailsBeanDiscriptive(strLang);
		ds.close();
		return arrReturn;
	}

	private StringBuilder prepareAllQuestionOptionsIIT(ArrayList<ModelMcqOptionData> question_answer) {
		arrOptionList = new ArrayList<>();
		arrOptionList.add("a.");
		arrOptionList.add("b.");
		arrOptionList.add("c.");
		arrOptionList.add("d.");
		arrOptionList.add("e.");
		arrOptionList.add("f.");

		StringBuilder str = new StringBuilder();
		str.append("<table style=\"width:100%,border-collapse: collapse;\">");

		int i = 0;
		for (ModelMcqOptionData objModelMcqOptionData : question_answer) {

			String str_answer = objModelMcqOptionData.getOptiontext().replaceAll("[^\\p{Print}]", "");
			str_answer = StringEscapeUtils.unescapeHtml4(str_answer);
			Log.e("EM", "DisplayPaperTypeService:::::str_answer:::::" + str_answer);

			str_answer = StringUtils.replaceEach(str_answer, new String[] { "&amp;", "&quot;", "&lt;", "&gt;", "\\\"", " §Ù ", "\uFFFD", "\u0091" }, new String[] { "&", "\"", "<", ">", "\"", "", " ", "&#39;" });

			str.append("<tr>");
			str.append("<td style='padding:0; margin:0;width:5%;vertical-align:top;'>" + arrOptionList.get(i) + " </td>");
			str.append("<td style='padding:0; margin:0;'>" + str_answer + "</td>");
			str.append("</tr>");

			i++;

		}
		str.append("</table>");
		return str;

	}

	/**
	 * Wraps the built rows in a complete XHTML page with the question script, the image-link
	 * script, the bridge function and the MathML data. The body's onload runs prepareLinks, and
	 * Util.replaceSpecialCharacter is applied to the whole finished page.
	 */
	private String paperQuestionTemplate(StringBuilder strBuilder) {

		StringBuilder resultVal = new StringBuilder();

		String viewQuestionAnsPressedImageName;
		viewQuestionAnsPressedImageName = "view_ans_btn_pressed.png";

		String view_ans_btn_width_height = "<style type=\"text/css\" media=\"screen\">";

		// Both limits must be exceeded: a 2560x1600 screen gets the 230x60 button and a 1920x1200
		// screen gets 120x35. The #button rule applies to every View Answer button, because each
		// one is given id "button".
		if (screen_height > 1400 && screen_width > 2000) {
			view_ans_btn_width_height += "#button{cursor:pointer;display:inline-block;border-width:0px;padding:0px;width:230px;height:60px;background: url(file:///android_asset/view_ans_btn_unpressed.png) no-repeat;-webkit-tap-highlight-color: rgba(0,0,0,0);-webkit-tap-highlight-color: transparent;}";
		} else {
			view_ans_btn_width_height += "#button{cursor:pointer;display:inline-block;border-width:0px;padding:0px;width:120px;height:35px;background: url(file:///android_asset/view_ans_btn_unpressed.png) no-repeat;-webkit-tap-highlight-color: rgba(0,0,0,0);-webkit-tap-highlight-color: transparent;}";
		}

		view_ans_btn_width_height += "#button:hover {background: url(file:///android_asset/" + viewQuestionAnsPressedImageName + ") no-repeat;}";
		view_ans_btn_width_height += "</style>";

		resultVal.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">");
		resultVal.append("<html xmlns=\"http://www.w3.org/1999/xhtml\">");
		resultVal.append("<head>");
		resultVal.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />");
		resultVal.append("<title>Examplesoft</title>");

		resultVal.append(Constants.htmlQuesScript);
		resultVal.append("<style>p{ clear:both;}</style>");

		resultVal.append("<style>* {-webkit-user-select: none;}</style>");
		resultVal.append(view_ans_btn_width_height);
		
		resultVal.append(onImageClickRefresh());
		resultVal.append("<script type=\"text/javascript\" language=\"Javascript\">");
		
		resultVal.append("function onViewAnswerClick(clicked_id)" + "{");
		resultVal.append("AndroidMsgBridge.onViewAnswerClick(clicked_id);");
		resultVal.append("}");

		resultVal.append("</script>");
		resultVal.append(Util.getMathMlData());
		resultVal.append("</head>");
		resultVal.append("<body onload=\"prepareLinks();\">");
		// Overall div applied
		resultVal.append("<div width=\"100%\">");

		resultVal.append(strBuilder);

		resultVal.append("</div>");
		resultVal.append("</body>");
		resultVal.append("</html>");

		return Util.replaceSpecialCharacter(resultVal.toString());
	}

	/**
	 * Shows a dialog with only an OK button, which dismisses it and finishes the activity.
	 * setCancelable(false) means back cannot close it, so leaving always goes through OK.
	 */
	private void showDialog_File_Not_Found(String title, String msg) {
		final Dialog alertDialog = new Dialog(DisplayPaperTypeService.this);
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.setContentView(R.layout.alertboxdialog);
		alertDialog.setTitle(title);

		TextView txt_title = (TextView) alertDialog.findViewById(R.id.txt_title);
		txt_title.setText(" " + msg);
		Button btn_yes = (Button) alertDialog.findViewById(R.id.btn_yes);

		Button btn_no = (Button) alertDialog.findViewById(R.id.btn_no);
		btn_no.setVisibility(View.GONE);
		btn_yes.setBackgroundResource(R.drawable.oka_btn_selector);

		btn_yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg1) {
				try {
					alertDialog.dismiss();
					finish();
				} catch (Exception e) {
				}
			}
		});

		alertDialog.show();
		alertDialog.setCancelable(false);
	}

	/**
	 * Unless the text carries the Word conditional marker, spaces are normalised: leading and
	 * trailing spaces go and inner runs become one space. Runs of empty lines are shortened, so
	 * "a\n\n\nb" becomes "a\n\nb". Text without <p> then gets <br /> for each line break.
	 * paper_instruct must not be null, because contains is called on it first.
	 */
	private StringBuilder addPaperInstructions(String paper_instruct, int max_marks, String timer) {

		if (!paper_instruct.contains("<!--[if gte mso 9]")) {

			paper_instruct = paper_instruct.trim().replaceAll("(?m)(^ *| +(?= |$))", "").replaceAll("(?m)^$([\r\n]+?)(^$[\r\n]+?^)+", "$1");
			if (!paper_instruct.contains("<p>")) {
				paper_instruct = paper_instruct.replaceAll("(\r\n|\n)", "<br />");
			}

		}
		String paper_instruction = StringEscapeUtils.unescapeHtml4(paper_instruct);

		paper_instruction = StringUtils.replaceEach(paper_instruction, new String[] { "&amp;", "&quot;", "&lt;", "&gt;", "\\\"" }, new String[] { "&", "\"", "<", ">", "\"" });
		String strMarks = "";
		// Zero or negative marks show nothing, 1 shows "Maximum Mark: 1" and 5 shows "Maximum
		// Marks: 5".
		if (max_marks <= 0) {
			strMarks = "";
		} else if (max_marks == 1) {
			strMarks = "Maximum Mark: " + max_marks;
		} else {
			strMarks = "Maximum Marks: " + max_marks;
		}

		String strMaxtime = "";

		// A timer of one character, such as "5", is left out; "30" or longer is shown.
		if (timer != null && timer.length() > 1) {
			strMaxtime = "Max Time:" + timer;
		}

		StringBuilder resultString = new StringBuilder();
		resultString.append("<div width=\"100%\" style=\"text-align: left;background-color: #FFFFFF;\">");
		resultString.append("<span style=\"color:black;font-weight:bold;margin: 0px auto; text-align: left;padding-top:10px;\">" + paper_instruction + "</span>");
		resultString.append("</div>" + "<br/>" + "<table style=\"width:100%;\"><tr><td align=\"left\">" + strMarks + "</td><td align=\"right\">" + strMaxtime + "</td></tr></table>" + "<br/>");

		return resultString;
	}

	/**
	 * Decodes entities, maps leftover encoded characters, and removes every "/%22", the same
	 * sequence prepareLinks strips from image sources. If a step throws, the text as processed up
	 * to that point is returned.
	 */
	private String formatText(String str_text) {
		String unescapeHtml4 = str_text;
		try {
			unescapeHtml4 = StringEscapeUtils.unescapeHtml4(str_text);

			unescapeHtml4 = StringUtils.replaceEach(unescapeHtml4, new String[] { "&amp;", "&quot;", "&lt;", "&gt;", "\\\"", " §Ù " ,"\uFFFD" }, new String[] { "&", "\"", "<", ">", "\"", "" , " " });

			unescapeHtml4 = unescapeHtml4.replaceAll("/%22", "");

		} catch (Exception e) {
			e.printStackTrace();
		}
		return unescapeHtml4;
	}

	/**
	 * Blue full-width banner; used for the service name at the top of the paper and for each
	 * section heading.
	 */
	private StringBuilder addPaperSection(String section_name) {
		StringBuilder strBuilder = new StringBuilder();
		strBuilder.append("<div width=\"100%\" style=\"text-align: center;background-color: #3463bf;\">");
		strBuilder.append("<span style=\"color:white;font-weight:bold;display: block; text-align: center;height:25px;padding-top:10px;\">" + " " + section_name + "</span>");
		strBuilder.append("</div>" + "<br/>");
		return strBuilder;
	}

	/**
	 * Renders an OR alternative in the same table layout as a numbered question but with an empty
	 * number cell, lowercased image extensions and an unconditional View Answer button.
	 */
	private StringBuilder paperQustSectionSame(int ques_number, int marks, String qustText, int ques_id) {
		String marksWithBrackets = "";
		if (marks <= 0) {
			marksWithBrackets = "";
		} else if (marks == 1) {
			marksWithBrackets = "( " + marks + " Mark )";
		} else {
			marksWithBrackets = "( " + marks + " Marks )";

		}
		String unescapeHtml = StringEscapeUtils.unescapeHtml4(qustText);
		unescapeHtml = StringUtils.replaceEach(unescapeHtml, new String[] { "&amp;", "&quot;", "&lt;", "&gt;", "\\\"" }, new String[] { "&", "\"", "<", ">", "\"" });

		StringBuilder quesBuilder = new StringBuilder();

		quesBuilder.append("<table id=\"" + ques_id + "\" width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">");
		quesBuilder.append("<tr style=\"font-weight:bold;\">");
		quesBuilder.append("<td  width=\"8%\" align=\"left\" valign=\"top\">");
		quesBuilder.append("</td>");

		quesBuilder.append("<td  width=\"73%\" align=\"left\" valign=\"top\">");
		
		LogEm.e("EM", ":::::::::::create my test4 :::::::::" +applySettingOnText(unescapeHtml));
		try {
			// The alternative's HTML is appended as it is, so its images and markup stay on the
			// page.
			quesBuilder.append(applySettingOnText(unescapeHtml));
		} catch (Exception e) {
			e.printStackTrace();
		}
		quesBuilder.append("</td>" +

				"<td width=\"20%\" font-weight:normal; align=\"right\" valign=\"top\">" + marksWithBrackets + "</td>" + "</tr>"
				+ "</table>");

		quesBuilder
				.append("<table id=\"" + ques_id + "\" width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">" + "<tr style=\"font-weight:bold;\">" + "<td  width=\"100%\" align=\"left\" valign=\"top\">" +

				"<button id=\"button\" name=\"" + ques_id + "\" onclick=\"onViewAnswerClick(this.name);\">" +

				"</button>" + "</td>" + "</tr>"

				+ "</table>");

		return quesBuilder;
	}

	/**
	 * The number argument receives currentQuestionNum after it has been incremented, so the first
	 * question shows "Q. 1". The middle cell holds the question text followed by its option table.
	 */
	private StringBuilder paperQuestionRow(int zero_indexed_ques_number, int marks, String qustText, int ques_id, String optionText, int isexams) {

		if (qustText != null && !qustText.equals("")) {
			qustText = formatText(qustText);
		}

		String marksWithBrackets = "";
		if (marks <= 0) {
			marksWithBrackets = "";
		} else if (marks == 1) {
			marksWithBrackets = "( " + marks + " Mark )";
		} else {
			marksWithBrackets = "( " + marks + " Marks )";

		}

		StringBuilder strBuilder = new StringBuilder();

		strBuilder.append("<div>");// Start Div
		// Start Question Txt
		strBuilder.append("<table id=\"" + ques_id + "\" width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">");

		strBuilder.append("<tr>");

		strBuilder.append("<td  width=\"8%\" align=\"left\" style=\"font-weight:bold;\" valign=\"top\">");
		strBuilder.append("<span style=\"font-weight:bold;\">Q. " + zero_indexed_ques_number + "</span></td>");

		strBuilder.append("<td  width=\"72%\" align=\"left\" valign=\"top\">");
		strBuilder.append(qustText + optionText);
		strBuilder.append("</td>");

		strBuilder.append("<td width=\"20%\" font-weight:normal; align=\"right\" valign=\"top\">" + marksWithBrackets + "</td>" + "</tr>"

		);
		strBuilder.append("</table>");
		// End Question Txt

		try {
			// The intent extra overrides the caller: "view_answer_visible" in any case shows the
			// button and any other value hides it. When the intent has no extras, getExtras
			// returns null, the exception is swallowed and the argument stands.
			if (getIntent().getExtras().containsKey("isViewAnswerVisible")) {
				String isViewAnswerVisible = getIntent().getStringExtra("isViewAnswerVisible");
				if (isViewAnswerVisible.equalsIgnoreCase("view_answer_visible")) {
					isexams = 0;
				} else {
					isexams = 1;
				}
			}
		} catch (Exception e) {

		}

		// A value of 1 means no View Answer button; doInBackground passes 1 for descriptive
		// parents, whose sub-questions carry their own buttons.
		if (isexams != 1) {
			strBuilder.append("<table id=\"" + ques_id + "\" width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">");
			strBuilder.append("<tr style=\"font-weight:bold;\">");
			strBuilder.append("<td  width=\"100%\" align=\"left\" valign=\"top\">");
			strBuilder.append("<button id=\"button\" name=\"" + ques_id + "\" onclick=\"onViewAnswerClick(this.name);\">");
			strBuilder.append("</button>");
			strBuilder.append("</td>");
			strBuilder.append("</tr>");
			strBuilder.append("</table>");
		}
		return strBuilder;
	}

	/**
	 * Sub-question row: numbered without the "Q." prefix, and it always ends with a View Answer
	 * button that passes the sub-question id to the bridge.
	 */
	private StringBuilder paperQuestionRowForDiscriptionTypeQuestion(int zero_indexed_ques_number, int marks, String qustText, int ques_id, String optionText) {

		if (qustText != null && !qustText.equals("")) {
			qustText = formatText(qustText);
		}

		String marksWithBrackets = "";
		if (marks <= 0) {
			marksWithBrackets = "";
		} else if (marks == 1) {
			marksWithBrackets = "( " + marks + " Mark )";
		} else {
			marksWithBrackets = "( " + marks + " Marks )";

		}

		StringBuilder strBuilder = new StringBuilder();

		strBuilder.append("<div>");// Start Div
		// Start Question Txt
		strBuilder.append("<table id=\"" + ques_id + "\" width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">");

		strBuilder.append("<tr>");

		strBuilder.append("<td  width=\"8%\" align=\"left\" style=\"font-weight:bold;\" valign=\"top\">");
		strBuilder.append("<span style=\"font-weight:bold;\"> " + zero_indexed_ques_number + "</span></td>");

		strBuilder.append("<td  width=\"72%\" align=\"left\" valign=\"top\">");
		strBuilder.append(qustText + optionText);
		strBuilder.append("</td>");

		strBuilder.append("<td width=\"20%\" font-weight:normal; align=\"right\" valign=\"top\">" + marksWithBrackets + "</td>" + "</tr>");
		strBuilder.append("</table>");
		// End Question Txt

		strBuilder.append("<table id=\"" + ques_id + "\" width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">");
		strBuilder.append("<tr style=\"font-weight:bold;\">");
		strBuilder.append("<td  width=\"100%\" align=\"left\" valign=\"top\">");
		strBuilder.append("<button id=\"button\" name=\"" + ques_id + "\" onclick=\"onViewAnswerClick(" + ques_id + ");\">");
		strBuilder.append("</button>");
		strBuilder.append("</td>");
		strBuilder.append("</tr>");
		strBuilder.append("</table>");

		return strBuilder;
	}

	/**
	 * Counts how often an id appears in the accumulated question list. Because the current section
	 * is added before its loop, an id seen once in the whole paper counts 1. An id already shown
	 * in an earlier section counts 2 in the later one, and an id repeated within one section
	 * counts 2 at both places.
	 */
	public int checkQuestions(int question_id) {
		int counter = 0;
		if (objPaperTypeQuestionsDetailsBeanTemp != null && objPaperTypeQuestionsDetailsBeanTemp.size() > 0) {
			for (int i = 0; i < objPaperTypeQuestionsDetailsBeanTemp.size(); i++) {
				int id = objPaperTypeQuestionsDetailsBeanTemp.get(i).getQuestion_id();

				if (id == question_id) {
					counter++;
				}
			}
		}
		return counter;
	}

	/**
	 * Handles one extension per call in the order JPG, GIF, PNG: text with both .JPG and .PNG only
	 * has .JPG changed. shouldInterceptRequest picks the mime type from lowercase "jpg" and "png".
	 */
	private String applySettingOnText(String str_question_text) {
		if (str_question_text.contains(".JPG")) {

			str_question_text = str_question_text.replaceAll(".JPG", ".jpg");

		} else if (str_question_text.contains(".GIF")) {

			str_question_text = str_question_text.replaceAll(".GIF", ".gif");

		} else if (str_question_text.contains(".PNG")) {
			str_question_text = str_question_text.replaceAll(".PNG", ".png");

		}

		return str_question_text;
	}
	/**
	 * Defines prepareLinks, which removes each "/%22" from every img src when the body loads and
	 * gives each image a click handler that reassigns its own src and logs it.
	 */
	private StringBuilder onImageClickRefresh() {
		StringBuilder strBuilder = new StringBuilder();
		strBuilder.append("<script type=\"text/javascript\" language=\"Javascript\">");
		strBuilder.append("function prepareLinks() {"); 
		strBuilder.append("var imgs = document.getElementsByTagName(\"img\");");
		strBuilder.append("for(var i = 0; i < imgs.length; i++) {");
		strBuilder.append("var currentimg = imgs[i];");
		strBuilder.append("var img_src = currentimg.src;"
				+ "img_src=img_src.replace(/\\/\\%22/g, '');"
				+ "currentimg.src=img_src;"
				+ "img_src = currentimg.src;");
		strBuilder.append("currentimg.onclick = function(){var img_src = this.src;");
		strBuilder.append("this.src=img_src;");
		strBuilder.append(" console.log(\"imgs. img_src :: \"+img_src);");
		strBuilder.append("};");
		strBuilder.append("}");
		strBuilder.append("}");
		strBuilder.append("</script>");
		return strBuilder;
	}

	/**
	 * Returns early while an earlier instance is showing. OK finishes every activity in the global
	 * stack and then this one.
	 */
	private void showDialog_SDCARD_Not_Found(String title, String msg) {
		if (sdCardDialog != null && sdCardDialog.isShowing()) {
			return;
		}
		final Dialog alertDialog = new Dialog(DisplayPaperTypeService.this);
		sdCardDialog = alertDialog;
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.setContentView(R.layout.alertboxdialog);
		alertDialog.setTitle(title);

		TextView txt_title = (TextView) alertDialog.findViewById(R.id.txt_title);
		txt_title.setText(" " + msg);
		Button btn_yes = (Button) alertDialog.findViewById(R.id.btn_yes);

		Button btn_no = (Button) alertDialog.findViewById(R.id.btn_no);
		btn_no.setVisibility(View.GONE);
		btn_yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg1) {
				try {
					alertDialog.dismiss();
					ArrayList<Activity> activityStack = GlobalAppClass.getInstance().getActivityStack();
					try {
						for (Activity mActivity : activityStack) {

							if (mActivity != null) {
								try {
									mActivity.finish();

								} catch (Exception e) {
								}
							}
						}
					} catch (NullPointerException e) {
					}

					finish();

				} catch (NullPointerException e) {
				}
			}
		});

		alertDialog.show();
		alertDialog.setCancelable(false);
	}

	/**
	 * Runs the section query for the given section ids string and returns its questions in
	 * strLang.
	 */
	private ArrayList<PaperTypeQuestionsDetailsBean> getSectionQuestions(String master_section_container_id) {

		String query = SqlQueriesSingletonEnum.INSTANCE.getQueries().getAllPaperSectionQuestions(master_section_container_id);
		CommentsDataSource ds = new CommentsDataSource(DisplayPaperTypeService.this, query, "paper_section_questions");
		ds.open();
		ArrayList<PaperTypeQuestionsDetailsBean> arrReturn = ds.getPaperTypeQuestionsDetailsBean(strLang);
		ds.close();

		return arrReturn;
	}

	/**
	 * Runs two queries on separate data sources: the paper's detail row, then its sections, which
	 * are attached to the detail bean. The first query must return a bean, since
	 * setArrPaperSectionDetailsBeans is called on it.
	 */
	private PaperDetailBean getSelectedLevelPaperDetails(int paper_id) {

		String query = SqlQueriesSingletonEnum.INSTANCE.getQueries().getPaperTypeServiceDetails(paper_id);
		CommentsDataSource ds = new CommentsDataSource(DisplayPaperTypeService.this, query, "paper_master");
		ds.open();
		PaperDetailBean objPaperDetailBean = ds.getPaperTypeServiceDetails();
		ds.close();

		String sql = SqlQueriesSingletonEnum.INSTANCE.getQueries().getAllPaperSectionNew(paper_id);
		LogEm.e("EM", "---------->GetAll Sections:::::" + sql);
		ds = new CommentsDataSource(DisplayPaperTypeService.this, sql, "paper_master");
		ds.open();

		objPaperDetailBean.setArrPaperSectionDetailsBeans(ds.getPaperSectionDetailsNew(paper_id));
		ds.close();
		return objPaperDetailBean;
	}

	/**
	 * Each call creates a new dialog and overwrites pDialog, so dismissProgDialog reaches only the
	 * newest one.
	 */
	private void showProgressDialog() {
		try {
			pDialog = new ProgressDialog(DisplayPaperTypeService.this);
			pDialog.setCancelable(false);
			pDialog.setCanceledOnTouchOutside(false);
			pDialog.setMessage(Constants.loading);
			pDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Safe to call repeatedly; it acts only while the current dialog is showing.
	 */
	private void dismissProgDialog() {
		if (pDialog != null && pDialog.isShowing()) {
			pDialog.dismiss();
		}

	}

	/**
	 * Sends a synthetic ACTION_DOWN at the WebView's top-left corner on each resume, without a
	 * following ACTION_UP, then checks storage again.
	 */
	@Override
	protected void onResume() {
		if (mWebView != null) {
			MotionEvent motionEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis() + 100, MotionEvent.ACTION_DOWN, 0, 0, 0);
			mWebView.dispatchTouchEvent(motionEvent);
		}
		File file = new File(Constants.sdCard_Path);
		if (!file.exists()) {
			showDialog_SDCARD_Not_Found("Examplesoft", " SD Card not found ");
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Records one progress row before tearing down. The container id is the rack id of the first
	 * navigator entry with rack type "5", or empty when there is none. Sittings are the stored
	 * total plus one, so "3" gives "4" and the lookup's default "0" gives "1". Any exception skips
	 * the whole report.
	 */
	@Override
	protected void onDestroy() {
		// This is for inserting progress report in db
		try {
			
			
			// The preference default is an empty string, and new JSONObject("") throws
			// JSONException, so a missing preference skips the report through the catch below.
			JSONObject e_levelJsonObject = new JSONObject(PrefUtils.getFromPrefs(getApplicationContext(), SharedPreferenceKeys.TYPE_LEVEL.getPrefKey(), ""));
			
			
			ArrayList<ProgressReportBean> arrprogressreportbean =new ArrayList<ProgressReportBean>();
			
			ProgressReportBean objProgressReportBean = new ProgressReportBean();
			new ArrayList<>(GlobalAppClass.getInstance().lhm_board_container_id.keySet());
		
			// parent id of the selected service
			String e_nThLevelID ="";
			
			for(int i =0 ;i<GlobalAppClass.studentSessionBean. resource_rack_back_stack_navigator.size() ;i++){
				if("5".equals(GlobalAppClass.studentSessionBean. resource_rack_back_stack_navigator.get(i).getRack_type_id())){
					e_nThLevelID = GlobalAppClass.studentSessionBean. resource_rack_back_stack_navigator.get(i).getRack_id();
					
					LogEm.e("EM","******************chapterId***************>"+e_nThLevelID);
					break;
				}
				
			}
			
			System.out.println("nThLevelID====="+e_nThLevelID);
			
			
			
			objProgressReportBean.boardContainerID = e_nThLevelID;
		
			objProgressReportBean.boardServiceId = "" + Constants.mServiceIdFromConstant;
			objProgressReportBean.createdDate = getCurrentDate();
			objProgressReportBean.modifiedDate = "0";
			
			String sittings = "" + (Integer.parseInt(getTotalSittingFromDb(e_nThLevelID, "" + Constants.mServiceIdFromConstant)) + 1);
			objProgressReportBean.totalSittings = sittings;
			
			
			objProgressReportBean.totalTime = getVistTimeDuration();
			objProgressReportBean.userId = APIConstant.userId;
			objProgressReportBean.uuId = Utility.getUUID();
			objProgressReportBean.isRowSync = "0";
			arrprogressreportbean.add(objProgressReportBean);
			
			
			
			// Util.Osname() equal to 1 selects the other data source for the insert; the same test
			// is used in getTotalSittingFromDb.
			if( 1 == Util.Osname())  {
				LoliPopCommentDataSource lds222 = new LoliPopCommentDataSource(this);
				lds222.syncProgressReportTable(arrprogressreportbean, false,Constants.licenseId);
				
			}
			else {
				
				com.mellaren.sun.mivinex.db.CommentsDataSource lds = new com.mellaren.sun.mivinex.db.CommentsDataSource(this);
				lds.syncProgressReportTable(arrprogressreportbean, false);
				
			}


		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Unregisters the local receiver before the zoom receiver and the media player are
		// released.
		dispose();
		
		try {
			if (getzoomstatus != null) {
				unregisterReceiver(getzoomstatus);
			}
		} catch (IllegalArgumentException ie) {
		}
		if (mp != null) {
			mp.release();
			mp = null;
		}
		super.onDestroy();
		
		
		
	}

	/**
	 * Applies zoom status broadcasts: the extra defaults to true, the static flag is updated, the
	 * custom zoom buttons are shown or hidden, and the WebView zoom settings are reapplied.
	 */
	private BroadcastReceiver getzoomstatus = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				if (intent.getAction().equals(GlobalAppClass.STR_ZOOM_STATUS)) {
					boolean status = intent.getBooleanExtra("zoom_status", true);
					is_zoom_enabled = status;
					if (is_zoom_enabled) {
						if (zoominout_layout != null) {
							zoominout_layout.setVisibility(View.VISIBLE);
						}
					} else {
						if (zoominout_layout != null) {
							zoominout_layout.setVisibility(View.GONE);
						}
					}
					if (mWebView != null) {
						setzoomenabled(mWebView);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * Javascript interface exposed to the question page.
	 */

	public class WebAppInterface {
		public WebAppInterface(DisplayPaperTypeService con) {
		}

		@JavascriptInterface
		public void onViewAnswerClick(String clicked_id) {

			if (clicked_id != null && clicked_id.length() > 0) {

				LogEm.e("EM", "Message from JS: " + clicked_id);

				Intent openViewAnswer = new Intent(DisplayPaperTypeService.this, ViewAnswerQuestion.class);
				openViewAnswer.putExtra("question_id", clicked_id);
				// The id arrives as the button's name, which is the numeric question id; a
				// non-numeric id throws NumberFormatException, and an id with no entry makes
				// SparseArray.get return null as the extra.
				openViewAnswer.putExtra("questionDetails", arrQuestionDetails.get(Integer.parseInt(clicked_id)));
				openViewAnswer.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(openViewAnswer);

			}

		}
	}

	/**
	 * Builds the paper's HTML off the main thread and fills arrQuestionDetails; strBuilder is the
	 * same object that doInBackground returns, and onPostExecute checks its length.
	 */
	private class SqlQueryExecuter extends AsyncTask<Integer, Void, StringBuilder> {
		private boolean isNotSingleSection = true;
		private boolean isQuestionFoundInAnySection = false;
		StringBuilder strBuilder;

		protected void onPreExecute() {
			super.onPreExecute();

		}

		/**
		 * Flow: paper details, then per section its questions, each rendered according to its
		 * question type, with OR alternatives grouped by section question order and a JSON record
		 * stored per rendered question.
		 */
		protected StringBuilder doInBackground(Integer... params) {
			Logger.TAG = "EM";
			strBuilder = new StringBuilder();
			PaperDetailBean objPaperDetailBean = getSelectedLevelPaperDetails(params[0]);
			// With no sections only an empty builder comes back; isQuestionFoundInAnySection stays
			// false and onPostExecute shows the alert.
			if (objPaperDetailBean.getArrPaperSectionDetailsBeans().size() > 0) {
				strBuilder.append(addPaperSection(objPaperServiceDetailBean.getmService_Name()));// service
																								// name
				strBuilder.append(addPaperInstructions(objPaperDetailBean.getStr_paper_instruction(), objPaperDetailBean.getMax_marks(), objPaperDetailBean.getMax_time()));
				// Section headings appear only when there are two or more sections and the section
				// name contains "Section".
				isNotSingleSection = objPaperDetailBean.getArrPaperSectionDetailsBeans().size() > 1 ? true : false;
				// Check section size and iterate through all sections.
				if (objPaperDetailBean.getArrPaperSectionDetailsBeans().size() > 0) {
					objPaperTypeQuestionsDetailsBeanTemp = new ArrayList<>();
					// Declared outside the section loop, so numbering continues across sections:
					// if the first section has three question groups, the next section starts at
					// Q. 4.
					int currentQuestionNum = 0;
					for (int section_counter = 0; section_counter < objPaperDetailBean.getArrPaperSectionDetailsBeans().size(); section_counter++) {
						PaperSectionDetailsBean objPaperSectionDetailsBean = (PaperSectionDetailsBean) objPaperDetailBean.getArrPaperSectionDetailsBeans().get(section_counter);
						StringBuilder ques_discriptiveTypeBuilder = null;
						ArrayList<PaperTypeQuestionsDetailsBean> arrQuestions = getSectionQuestions(objPaperSectionDetailsBean.getSection_Ids());
						// Added before the inner loop so checkQuestions sees the current section
						// too.
						objPaperTypeQuestionsDetailsBeanTemp.addAll(arrQuestions);
						if (arrQuestions.size() > 0) {

							if (isNotSingleSection) {

								if (objPaperSectionDetailsBean.getSection_name().contains("Section")) {

									strBuilder.append(addPaperSection(objPaperSectionDetailsBean.getSection_name()));
								}

							}

							JSONObject objJsonObject = new JSONObject();

							JSONArray jsonArrAnswer = new JSONArray();

							// Questions in a row that share a section question order form one
							// group, shown as a numbered question followed by OR alternatives.
							int last_section_question_order = -1;
							int marks = 0;
							int counter = 0;
							int temp_section_question_order = -1;

							for (PaperTypeQuestionsDetailsBean objQuestions : arrQuestions) {
								int checkCounter = checkQuestions(objQuestions.getQuestion_id());

								// Questions whose id appears more than once in the list so far are
								// skipped entirely, with no HTML and no JSON.
								if (checkCounter == 1 || checkCounter == 0) {

									strLang = objQuestions.getQuestion_Lang();
									// -1 means the question has no own marks, so the section's
									// marks apply: own -1 with section marks 2 gives 2.
									marks = objQuestions.getQues_marks() == -1 ? objQuestions.getSection_question_makrs() : objQuestions.getQues_marks();

									// Inserting OR{{
									if (temp_section_question_order != objQuestions.getSection_question_order()) {
										counter++;
										currentQuestionNum++;

										temp_section_question_order = objQuestions.getSection_question_order();

										// counter rises at most once per question in this section,
										// so the test holds here and a divider line precedes every
										// new question group.
										if (counter <= arrQuestions.size()) {

											if (temp_section_question_order == last_section_question_order || counter == 1) {

												strBuilder.append(addQuestionDivider());

											} else {

												strBuilder.append(addQuestionDivider());

											}
										}
										jsonArrAnswer = new JSONArray();

										StringBuilder str_all_answers = new StringBuilder();

										// Type one has no options, so its JSON gets an empty
										// answer list.
										if (objQuestions.getQuestion_type_master_id() == com.com.em.util.QuestionTypeMasterEnum.QUESTION_TYPE_ONE.toInt()) {
											jsonArrAnswer = new JSONArray();
										} else if (objQuestions.getQuestion_type_master_id() == QuestionTypeMasterEnum.QUESTION_TYPE_TWO.toInt()) {
											// For a paper whose name contains "JEE", options come
											// from getQuestionOptionsIIT and are shown shuffled,
											// while jsonArrAnswer stays empty.
											if (objPaperDetailBean.getStr_paper_name() != null && objPaperDetailBean.getStr_paper_name().indexOf("JEE") != -1) {
												ArrayList<ModelMcqOptionData> arrAnswers = getQuestionOptionsIIT(objQuestions.getQuestion_id());

												long seed = System.nanoTime();
												Collections.shuffle(arrAnswers, new Random(seed));
												str_all_answers.append(prepareAllQuestionOptionsIIT(arrAnswers));

											} else {
												jsonArrAnswer = new JSONArray();
												ArrayList<AnswerDetailsBean> arrAnswers = getQuestionOptions(objQuestions.getQuestion_id());

												// A nanoTime seed gives a different option order on
												// each load.
												long seed = System.nanoTime();
												Collections.shuffle(arrAnswers, new Random(seed));

												str_all_answers.append(prepareAllQuestionOptions(arrAnswers));

												arrOptionList = new ArrayList<>();
												arrOptionList.add("a.");
												arrOptionList.add("b.");
												arrOptionList.add("c.");
												arrOptionList.add("d.");
												arrOptionList.add("e.");
												arrOptionList.add("f.");
												// add it into json object

												int i = 0;
												for (AnswerDetailsBean objAnswerDetailsBean : arrAnswers) {
													// Each entry pairs an answer id with the label it
													// received in this rendering, for example "57--b.".
													jsonArrAnswer.put(objAnswerDetailsBean.getAnswer_id() + "--" + arrOptionList.get(i));
													i++;
												}

											}

										} else if (objQuestions.getQuestion_type_master_id() == QuestionTypeMasterEnum.QUESTION_TYPE_THREE.toInt()) {
											// Each sub-question is numbered from 1 within its
											// parent, has its own shuffled options and button, and
											// gets its own JSON entry keyed by its id. After the
											// loop, jsonArrAnswer still holds the last
											// sub-question's entries, and the parent's JSON below
											// records that array.
											ArrayList<PaperTypeQuestionsDetailsBean> ques_numberDiscriptiveTypeBeans = getSectionQuestionsForType3(objQuestions.getQuestion_id());

											ques_discriptiveTypeBuilder = new StringBuilder();

											// An empty sub-question list adds no rows, but the
											// builder is still non-null, so the parent is rendered
											// without its button.
											for (int numDescitiveOptionCount = 0; numDescitiveOptionCount <= ques_numberDiscriptiveTypeBeans.size() - 1; numDescitiveOptionCount++) {

												StringBuilder strAnswer = new StringBuilder();

												jsonArrAnswer = new JSONArray();
												ArrayList<AnswerDetailsBean> AnswerDetailsBeans = getQuestionOptions(ques_numberDiscriptiveTypeBeans.get(numDescitiveOptionCount).getQuestion_id());

												long seed = System.nanoTime();
												Collections.shuffle(AnswerDetailsBeans, new Random(seed));

												strAnswer.append(prepareAllQuestionOptions(AnswerDetailsBeans));

												// add it into json
												arrOptionList = new ArrayList<>();
												arrOptionList.add("a.");
												arrOptionList.add("b.");
												arrOptionList.add("c.");
												arrOptionList.add("d.");
												arrOptionList.add("e.");
												arrOptionList.add("f.");

												int i = 0;
												for (AnswerDetailsBean objAnswerDetailsBean : AnswerDetailsBeans) {

													jsonArrAnswer.put(objAnswerDetailsBean.getAnswer_id() + "--" + arrOptionList.get(i));
													i++;
												}

												// set ques data into builder
												ques_discriptiveTypeBuilder.append(
														paperQuestionRowForDiscriptionTypeQuestion(numDescitiveOptionCount + 1, ques_numberDiscriptiveTypeBeans.get(numDescitiveOptionCount).getQues_marks(),
																ques_numberDiscriptiveTypeBeans.get(numDescitiveOptionCount).getQuestion_text(),
																ques_numberDiscriptiveTypeBeans.get(numDescitiveOptionCount).getQuestion_id(), strAnswer.toString()));

												objJsonObject = new JSONObject();
												try {
													objJsonObject.put("question_id", "" + ques_numberDiscriptiveTypeBeans.get(numDescitiveOptionCount).getQuestion_id());
													objJsonObject.put("question_teacher_desc", "" + ques_numberDiscriptiveTypeBeans.get(numDescitiveOptionCount).getQuestion_teacher_desc());
													objJsonObject.put("question_teacher_type_master_id", "" + ques_numberDiscriptiveTypeBeans.get(numDescitiveOptionCount).getQuestion_type_master_id());
													objJsonObject.put("questionlang", strLang);
													objJsonObject.put("jsonArrAnswer", jsonArrAnswer);
													objJsonObject.put("marks", "" + ques_numberDiscriptiveTypeBeans.get(numDescitiveOptionCount).getQues_marks());
													objJsonObject.put("questionnum", numDescitiveOptionCount + 1 + "");
													arrQuestionDetails.put(ques_numberDiscriptiveTypeBeans.get(numDescitiveOptionCount).getQuestion_id(), objJsonObject.toString());

												} catch (JSONException e) {
													e.printStackTrace();
												}

											}

											LogEm.e("Em", ":::::Question Type::::::" + objQuestions.getQuestion_type_master_id() + "::::::::number of options::::::::" + ques_numberDiscriptiveTypeBeans.size());
										} else {
											jsonArrAnswer = new JSONArray();

										}

										// A non-null descriptive builder means the parent is drawn
										// with the button flag set to 1, and its sub-question rows
										// follow straight after.
										if (ques_discriptiveTypeBuilder != null) {

											strBuilder.append(paperQuestionRow(currentQuestionNum, marks, objQuestions.getQuestion_text(), objQuestions.getQuestion_id(), str_all_answers.toString(), 1));

										} else {

											strBuilder.append(paperQuestionRow(currentQuestionNum, marks, objQuestions.getQuestion_text(), objQuestions.getQuestion_id(), str_all_answers.toString(), 0));
										}
										if (ques_discriptiveTypeBuilder != null) {

											strBuilder.append(ques_discriptiveTypeBuilder);
										}

									} else {

										// The OR alternative keeps the current number, uses its own
										// marks and gets an empty answer list, as its options are not
										// shown.
										jsonArrAnswer = new JSONArray();
										temp_section_question_order = objQuestions.getSection_question_order();
										strBuilder.append("<p style='font-weight:bold;'>OR</p>");
										strBuilder.append(paperQustSectionSame(currentQuestionNum, marks, objQuestions.getQuestion_text(), objQuestions.getQuestion_id()));
									}

									// }}--OR Insertion Ends

									objJsonObject = new JSONObject();
									// Written for every rendered question, including OR
									// alternatives and descriptive parents; questionnum is
									// currentQuestionNum, so an alternative shares its group's
									// number.
									try {
										objJsonObject.put("question_id", "" + objQuestions.getQuestion_id());
										objJsonObject.put("question_teacher_desc", "" + objQuestions.getQuestion_teacher_desc());
										objJsonObject.put("question_teacher_type_master_id", "" + objQuestions.getQuestion_type_master_id());
										objJsonObject.put("questionlang", strLang);
										objJsonObject.put("jsonArrAnswer", jsonArrAnswer);
										objJsonObject.put("marks", "" + marks);
										objJsonObject.put("questionnum", currentQuestionNum + "");

										arrQuestionDetails.put(objQuestions.getQuestion_id(), objJsonObject.toString());

									} catch (JSONException e) {
										e.printStackTrace();
									}

									last_section_question_order = objQuestions.getSection_question_order();
								}
								// Set for any section with at least one question, even when all of
								// them were skipped as duplicates.
								isQuestionFoundInAnySection = true;

							} // end internal loop

						}
					} // end out loop

					return strBuilder;
				}
			}
			return strBuilder;

		}

		protected void onPostExecute(StringBuilder strBuilder) {
			super.onPostExecute(strBuilder);

			if (isQuestionFoundInAnySection) {
				// The banner and instruction blocks added before the sections already pass this
				// length check, so it fails only when nothing was appended.
				if (this.strBuilder.length() > 2) {
					prepareWebView();
					mWebView.loadDataWithBaseURL("http://localhost:8087", paperQuestionTemplate(strBuilder), "text/html", "UTF-8", "");

				} else {
					dissmissDialogAndShowAlert();

				}

			} else {
				dissmissDialogAndShowAlert();
			}

		}

	}

	public static String ACTION_DISSMISS_ALERT = "com.em.emannotate.ACTION_ALERT";

	/**
	 * Dismisses the loading dialog when an ACTION_DISSMISS_ALERT broadcast arrives through the
	 * local broadcast manager.
	 */
	private BroadcastReceiver messageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(ACTION_DISSMISS_ALERT)) {
				try {
					dismissProgDialog();
				} catch (NullPointerException e) {
				}

			}

		}
	};

	/**
	 * Zoom-in steps are limited to three by the shared counters, which move together. Two zoom-ins
	 * give 2 and 2; three zoom-outs then give 1, 0, and a final zoomOut that leaves both at 0.
	 */
	private View.OnClickListener customZoomBtnsClickListener = new View.OnClickListener() {

		public void onClick(View view) {
			btn_zoomin = (Button) findViewById(R.id.btn_zoomin);
			btn_zoomout = (Button) findViewById(R.id.btn_zoomout);
			btn_refresh = (Button) findViewById(R.id.btn_zoomrefesh);

			switch (view.getId()) {

			case R.id.btn_zoomin:

				if (GlobalAppClass.zoomin_count < 3) {

					if (mWebView != null) {
						mWebView.zoomIn();
						GlobalAppClass.zoomin_count++;
						GlobalAppClass.zoomout_count++;
					}
				}
				break;

			case R.id.btn_zoomout:
				if (GlobalAppClass.zoomout_count >= 0) {

					if (mWebView != null) {
						mWebView.zoomOut();
						if (GlobalAppClass.zoomout_count == 0) {
							GlobalAppClass.zoomout_count = 0;
							GlobalAppClass.zoomin_count = 0;
						} else {
							GlobalAppClass.zoomin_count--;
							GlobalAppClass.zoomout_count--;
						}
					}
				}
				break;
			// Reset: eight immediate zoom-outs, counters back to 0, wide viewport and overview
			// layout, then twelve more zoom-outs posted to run after the current message, a reload
			// for mind-map URLs and a scroll to the top.
			case R.id.btn_zoomrefesh:

				if (mWebView != null) {

					mWebView.refreshDrawableState();
					for (int index = 0; index < 8; index++) {

						mWebView.zoomOut();
					}
					GlobalAppClass.zoomin_count = 0;
					GlobalAppClass.zoomout_count = 0;

					mWebView.getSettings().setUseWideViewPort(true);
					mWebView.getSettings().setLoadWithOverviewMode(true);
					mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

					mWebView.post(new Runnable() {
						   @Override
						   public void run() {

							for (int index = 0; index < 12; index++) {

									mWebView.zoomOut();
								}
								
						   }
						});

					if (mWebView.getUrl().contains("mind_map")) {
						mWebView.reload();
						mWebView.pageUp(true);
					}

					mWebView.pageUp(true);

				}

				break;
			default:
				break;

			}
		}
	};
	
	private View.OnClickListener breadCrumbclick = new View.OnClickListener() {

		// The tag holds the crumb's rack type as text; a non-numeric tag is ignored by the catch.
		public void onClick(View view) {

			try {
				int breadcrumb_index = Integer.parseInt(view.getTag().toString());

				// Index 0 clears all global stacks and opens class selection, unless the app has a
				// single class, in which case nothing happens.
				if (breadcrumb_index == 0) {
					if (breadcrumb_index == 0 && !GlobalAppClass.getInstance().isSingleClass) {
						GlobalAppClass.hmCustomStack.clear();
						GlobalAppClass.getInstance().mCustomStack.clear();
						GlobalAppClass.getInstance().getSubActivityStack().clear();
						Intent resourcesIntent = new Intent(DisplayPaperTypeService.this, ClassSelectionActivity.class);
						startActivity(resourcesIntent);
						finish();
					}
				} else {
					// Pop then push reads the top entry without changing the stack; tapping the
					// current level does nothing.
					BreadCrumbDetails objBreadCrumbDeatils = GlobalAppClass.getInstance().mCustomStack.pop();
					GlobalAppClass.getInstance().mCustomStack.push(objBreadCrumbDeatils);
					BreadCrumbDetails previousBreadCrumbDetails = null;
					if (objBreadCrumbDeatils.getRack_type_id() == breadcrumb_index) {

					} else {

						// With rack types [1,2,3,4] from bottom to top, tapping 2 pops 4 and 3,
						// finds 2, and pushes 2 and then 3, leaving [1,2,3]. When no entry
						// matches, the stack ends empty.
						while (!GlobalAppClass.getInstance().mCustomStack.empty()) {
							objBreadCrumbDeatils = GlobalAppClass.getInstance().mCustomStack.pop();
							if (objBreadCrumbDeatils.getRack_type_id() == breadcrumb_index) {
								GlobalAppClass.getInstance().mCustomStack.push(objBreadCrumbDeatils);
								GlobalAppClass.getInstance().mCustomStack.push(previousBreadCrumbDetails);
								break;
							}
							previousBreadCrumbDetails = objBreadCrumbDeatils;
						}
						// Opens subject selection in a cleared task, passing the previously
						// selected subject index in the bundle.
						Intent resourcesIntent = new Intent(DisplayPaperTypeService.this, SubjectSelectionView.class);
						resourcesIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						resourcesIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						resourcesIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
						Bundle bundle = new Bundle();
						bundle.putInt("subjectIndex", GlobalAppClass.getInstance().prev_clicked_subject);
						resourcesIntent.putExtra("bundle", bundle);
						startActivity(resourcesIntent);
						finish();

					}
				}
			} catch (NumberFormatException nfe) {

			}
		}
	};

	/**
	 * Starts a fresh loader; onCreate posts it 100 ms after cancelling a running one.
	 */
	private Runnable runnable = new Runnable() {
		public void run() {
			weakobjSqlQueryExecuter = new WeakReference<SqlQueryExecuter>(new SqlQueryExecuter());
			weakobjSqlQueryExecuter.get().execute(weakobjPaperMasterBean.getPaper_id());
		}
	};

	/**
	 * Toggles the header and breadcrumb together and hides the main layout while it is
	 * re-measured; 800 ms later mRunnableDismissDialog shows it again.
	 */
	private Runnable mRunnable = new Runnable() {

		@Override
		public void run() {

			if (relativeLayoutHeader.getVisibility() == View.VISIBLE) {
				relativeLayoutHeader.setVisibility(View.GONE);
				breadcrumb.setVisibility(View.GONE);
				main_layout_layout.setVisibility(View.INVISIBLE);
				LayoutWrapContentUpdater.wrapContentAgain(main_layout_layout);
				main_layout_layout.invalidate();
			} else {
				relativeLayoutHeader.setVisibility(View.VISIBLE);
				breadcrumb.setVisibility(View.VISIBLE);
				main_layout_layout.setVisibility(View.INVISIBLE);
				LayoutWrapContentUpdater.wrapContentAgain(main_layout_layout);
				main_layout_layout.invalidate();
			}

			mHandler.postDelayed(mRunnableDismissDialog, 800);
		}
	};

	/**
	 * Final step of a full-screen toggle: shows the layout, dismisses the dialog and allows the
	 * next toggle.
	 */
	private Runnable mRunnableDismissDialog = new Runnable() {

		@Override
		public void run() {
			main_layout_layout.setVisibility(View.VISIBLE);
			if (pDialog != null) {

				if (pDialog.isShowing()) {
					pDialog.dismiss();
				}
			}
			isFullScreenClicked = false;
		}
	};

	/**
	 * Shows the dialog, toggles after 100 ms and restores after a further 800 ms, ignoring taps
	 * during that time.
	 */
	@Override
	public void onFullScreenClick() {
		if (!isFullScreenClicked) {
			isFullScreenClicked = true;
			showProgressDialog();
			mHandler.postDelayed(mRunnable, 100);
		}

	}

	/**
	 * Initial full-screen state: header and breadcrumb hidden, so the first onFullScreenClick
	 * brings them back.
	 */
	private void defaultWebViewSize() {
		relativeLayoutHeader.setVisibility(View.GONE);
		breadcrumb.setVisibility(View.GONE);
		main_layout_layout.setVisibility(View.VISIBLE);
		LayoutWrapContentUpdater.wrapContentAgain(main_layout_layout);
		main_layout_layout.invalidate();

	}
	
	private long startTime = 0;

	/**
	 * Returns the elapsed time as HH:mm:ss, so 75 seconds gives "00:01:15". One hour or more
	 * returns the fixed value "00:59:58", and a failure returns an empty string.
	 */
	private String getVistTimeDuration() {
		try {
			String duration = DurationFormatUtils.formatDuration(endTime() - startTime, "HH:mm:ss");
			String[] diffArray = duration.split(":");
			if (1 <= Integer.parseInt(diffArray[0])) {
				LogEm.e("Em", ":::::Tag 5:::::::Total time:::::" +"00:59:00");
				return "00:59:58";
			} else {
				LogEm.e("Em", ":::::Tag 5:::::::Total time:::::" + duration);
				return duration;
			}

		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	private long endTime() {
		return System.currentTimeMillis();
	}
	
	

	/**
	 * Formats the current local time with the pattern "yyyy-MM-dd HH:mm:ss"; on failure it returns
	 * an empty string.
	 */
	private String getCurrentDate() {
		
		String sitting_date="";
		
		try {
			Calendar cal = Calendar.getInstance();
			System.out.println("Current time => " + cal.getTime());
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			sitting_date= df.format(cal.getTime());
			
			System.out.println("formated date====="+sitting_date);
		} catch (Exception e) {
			
			e.printStackTrace();
		}
		return sitting_date;
	}
	
	/**
	 * Doubling each single quote keeps an id such as "a'b" inside its SQL literal as "a''b". The
	 * result is ordered from the highest total, and the method returns "0" when the lookup throws.
	 */
	private String getTotalSittingFromDb(String e_nThLevelID,String mServiceId )
	{
		String total_sittings="0";
		try {
			// escape quotes so the ids cannot break out of the SQL literals
			String safeLevelId = String.valueOf(e_nThLevelID).replace("'", "''");
			String safeServiceId = String.valueOf(mServiceId).replace("'", "''");
			String sql = "select  total_sittings from progress_report where board_container_id ='"+safeLevelId+"' and board_service_id ='"+safeServiceId+"' " +
					"ORDER BY total_sittings DESC";
			System.out.println("query =====" + sql);
			if (1 == Util.Osname()) {

				LoliPopCommentDataSource lds = new LoliPopCommentDataSource(this);
				total_sittings = lds.getTotalSittingsReport(sql);
			}

			else {

				com.mellaren.sun.mivinex.db.CommentsDataSource lds = new com.mellaren.sun.mivinex.db.CommentsDataSource(this);
				total_sittings = lds.getTotalSittingsReport(sql);
			}

			System.out.println("total siitings from db===="+total_sittings);

			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return total_sittings;
	}

	/**
	 * Opens a data source without a query and reads the options for one question, passing 0 as the
	 * second argument.
	 */
	private ArrayList<ModelMcqOptionData> getQuestionOptionsIIT(int question_id) {
		CommentsDataSource ds = new CommentsDataSource(DisplayPaperTypeService.this);
		ds.open();
		ArrayList<ModelMcqOptionData> mcqList = ds.getAllOptionIITJee(question_id, 0);
		ds.close();
		return mcqList;

	}

	/**
	 * Thin top border line that goes before each question group.
	 */
	private String addQuestionDivider() {
		String divWidth = "<div width=\"100%\" style=\"border-top: 1px solid #272959;\"/></div>";
		return divWidth;
	}
	
	

	/**
	 * Clears the full-screen flag, unregisters messageReceiver and finishes the activity;
	 * onDestroy calls it.
	 */
	private void dispose() {
		isFullScreenClicked = false;
		LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
		finish();
	}
	
}
