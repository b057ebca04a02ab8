/*
 * Shows one exam paper from the local question database as a single HTML page in a WebView.
 * onCreate reads the paper bean from the launching intent and starts a background AsyncTask. That
 * task queries the paper, its sections, questions and options and turns them into HTML rows;
 * onPostExecute wraps the rows in a page template and loads it. The task also fills a SparseArray
 * of per-question JSON, which the page's view-answer buttons reach through a JavaScript bridge.
 * Zoom buttons, a global zoom-status broadcast, breadcrumbs and a full-screen toggle adjust the
 * view, and onDestroy writes a progress-report row with the sitting count and visit time.
 */
package com.com.em.papers;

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
import android.webkit.WebChromeClient;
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
import com.com.em.emannotate.ClassSelectionActivity;
import com.com.em.emannotate.SubjectSelectionView;
import com.com.em.emannotate.WebViewJavaScriptInterface;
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
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Random;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DurationFormatUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DisplayPaperIITJEEActivity extends Activity implements FullScreenListener {
	public static boolean isViewAnswerClicked = false;
	private static String STR_TAG = DisplayPaperIITJEEActivity.class.getName();
	/**
	 * Static, so it is shared by every instance of this activity. setZoomControls and the
	 * zoom-status receiver write it, and setzoomenabled reads it to turn WebView zoom on or off.
	 */
	private static boolean is_zoom_enabled = true;

	// Sliding Menu
	private SlidingDrawer slidingDrawer;
	/**
	 * Wraps the global product-group list so the sliding menu built in flyMenuSlider can read it
	 * without this activity holding it strongly.
	 */
	private WeakReference<ArrayList<ProductGroupsBean>> weakarrobjProductGroups;

	private WebView mWebView;
	private ProgressDialog pDialog;
	/**
	 * Points at the running query task. onCreate creates the first task; if a task is still
	 * running, it is cancelled and the delayed runnable starts a fresh one.
	 */
	private WeakReference<SqlQueryExecuter> weakobjSqlQueryExecuter;

	private LinearLayout breadcrumb;
	private FrameLayout container_body;
	private Button btn_help, complaintsubmit,btn_zoomin,btn_zoomout,btn_refresh;
	private RelativeLayout relativeLayoutHeader;
	private LinearLayout main_layout_layout, zoominout_layout;
	private TextView txtheaderChapterText;
	private BreadcrumbsView objBreadCrumbsView;
	private PaperServiceDetailBean objPaperServiceDetailBean;
	private Handler mHandler;
	private MultiDirectionSlidingDrawer sliding_contents;
	private boolean isFullScreenClicked = false;
	/**
	 * Filled in the background task and keyed by question id; each value is a JSON string with the
	 * question id, teacher description, type id, language, shuffled answer labels, marks and
	 * displayed number. It is handed to the JavaScript bridge in prepareWebView, so it must be
	 * complete before the page loads.
	 */
	private SparseArray<String> arrQuestionDetails = new SparseArray<String>();
	Animation centertoleft, lefttocenter, centertoright, righttocenter;
	private MediaPlayer mp;
	private SharedPreferences myInfoPrefs;
	/**
	 * Reset to true whenever a started activity returns a result.
	 */
	private boolean isScheduleOpenStatus = true;
	/**
	 * Language filter for the database reads. The task overwrites it with each question's
	 * language, so the following option and sub-question lookups use the language of the question
	 * just read.
	 */
	private String strLang = "";
	/**
	 * Rebuilt as the six labels a. to f. wherever options are rendered or mapped; index i labels
	 * the i-th option in list order.
	 */
	ArrayList<String> arrOptionList;
	/**
	 * The paper bean deserialized from the intent bundle; its paper id drives every query of the
	 * background task.
	 */
	private PaperMasterBean weakobjPaperMasterBean;
	/**
	 * Measured once in onCreate; paperQuestionTemplate uses it to pick the answer-button size.
	 */
	private int screen_width, screen_height;
	private ResourceRackIdentifier rr = null;
	ImageView btn_open;
	ImageView zoomControl, btn_toolbar;
	private String servicename = "";
	/**
	 * Local broadcast action; messageReceiver dismisses the progress dialog when it arrives.
	 */
	public static String ACTION_DISSMISS_ALERT = "com.em.emannotate.ACTION_ALERT";

	
	/**
	 * Receives the global zoom-status broadcast, registered in customZoomControlsSettings and
	 * unregistered in onDestroy. It shows or hides the custom zoom buttons and re-applies the
	 * WebView zoom settings.
	 */
	private BroadcastReceiver getzoomstatus = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			try {
				String action = intent.getAction();
				if (action.equals(GlobalAppClass.STR_ZOOM_STATUS)) {
					// A broadcast without the extra counts as zoom enabled.
					boolean zoom_status = intent.getBooleanExtra("zoom_status", true);
					is_zoom_enabled = zoom_status;
					if (zoom_status) {
						if (zoominout_layout != null) {
							zoominout_layout.setVisibility(View.VISIBLE);
						}

					} else {
						if (zoominout_layout != null) {
							zoominout_layout.setVisibility(View.GONE);
						}

					}
					if (mWebView != null) {
						// setzoomenabled reads the static flag just updated, so the new status
						// takes effect on the loaded page.
						setzoomenabled(mWebView);
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	};

	// componentOnClickListeners
	private View.OnClickListener customZoomBtnsClickListener = new View.OnClickListener() {

		// Handles the three custom zoom buttons. GlobalAppClass.zoomin_count and zoomout_count are
		// global counters that limit and undo the zoom steps; onCreate resets both to zero.
		@Override
		public void onClick(View v) {
			btn_zoomin = (Button) findViewById(R.id.btn_zoomin);
			btn_zoomout = (Button) findViewById(R.id.btn_zoomout);
			btn_refresh = (Button) findViewById(R.id.btn_zoomrefesh);
			switch (v.getId()) {
			case R.id.btn_zoomin:
				// Zoom-in is capped at three steps. From (0,0), three taps bring both counters to
				// 3 and a fourth tap does nothing. Both counters move together, so zoomout_count
				// records how many zoom-ins are left to undo.
				if (GlobalAppClass.zoomin_count < 3 && mWebView != null) {
					mWebView.zoomIn();
					GlobalAppClass.zoomin_count++;
					GlobalAppClass.zoomout_count++;
				}
				break;
			case R.id.btn_zoomout:
				// zoomOut is called even when zoomout_count is already 0; at 0 the counters are
				// held at zero instead of going negative. Trace: after two zoom-ins (2,2),
				// zoom-outs give (1,1), then (0,0), and a third tap keeps (0,0).
				if (GlobalAppClass.zoomout_count >= 0 && mWebView != null) {
					mWebView.zoomOut();
					if (GlobalAppClass.zoomout_count == 0) {
						GlobalAppClass.zoomin_count = 0;
						GlobalAppClass.zoomout_count = 0;
						break;
					}
					GlobalAppClass.zoomin_count--;
					GlobalAppClass.zoomout_count--;
				}
				break;
			case R.id.btn_zoomrefesh:
				if (mWebView != null) {
					mWebView.refreshDrawableState();
					// Eight zoomOut calls now and twelve more after the posted layout pass pull
					// the page back out. Resetting the counters lets the three-step zoom-in cap
					// start over.
					for (int i = 0; i < 8; i++) {
						mWebView.zoomOut();
					}
					GlobalAppClass.zoomin_count = 0;
					GlobalAppClass.zoomout_count = 0;
					mWebView.getSettings().setUseWideViewPort(true);
					mWebView.getSettings().setLoadWithOverviewMode(true);
					mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
					// zoom out further once the pending layout has run
					mWebView.post(new Runnable() {

						@Override
						public void run() {
							// Runs after the settings changes above have been laid out, so these
							// zoom steps act on the new layout.
							for (int i = 0; i < 12; i++) {
								mWebView.zoomOut();
							}
						}
					});
					// Pages whose URL contains mind_map are also reloaded before scrolling back to
					// the top.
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
	/**
	 * Built in onCreate. It starts a new query task after a running one has been cancelled, and is
	 * posted with a 100 ms delay.
	 */
	private Runnable runnable;

	/**
	 * Grabs the root view's drawing cache. The cache bitmap is copied into a new Bitmap before the
	 * cache is turned off, so the returned image does not depend on the cache.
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
	 * Any result coming back re-opens the schedule state before the normal handling.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		isScheduleOpenStatus = true;
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Adds one breadcrumb view per entry of the global navigation stack, bottom to top, each wired
	 * to breadCrumbclick. A NullPointerException, for example from a missing stack or container,
	 * only stops the breadcrumbs from being built.
	 */
	private void addBreadCrumb() {
		try {
			objBreadCrumbsView = new BreadcrumbsView();

			for (BreadCrumbDetails objBreadCrumbDetails : GlobalAppClass.getInstance().mCustomStack) {
				View vitem = objBreadCrumbsView.addBreadCrumb(this, objBreadCrumbDetails.getRack_type_id(), objBreadCrumbDetails.getSelected_name(),
						breadcrumb, true);
				vitem.setOnClickListener(breadCrumbclick);
			}

			// The last crumb is the current level. It is made INVISIBLE rather than GONE, so it
			// keeps its space but cannot be seen or tapped.
			View itemChild = breadcrumb.getChildAt(breadcrumb.getChildCount() - 1);
			if (itemChild != null)
				itemChild.setVisibility(View.INVISIBLE);

		} catch (NullPointerException mException) {
			mException.printStackTrace();
		}
	}

	/**
	 * Applies the static zoom flag to the activity's WebView. On-screen zoom controls stay hidden
	 * in both cases; only built-in pinch zoom and zoom support are switched.
	 */
	private void setzoomenabled(WebView web_view) {

		if (!is_zoom_enabled) {
			// Disable view
			mWebView.getSettings().setDisplayZoomControls(false);
			mWebView.getSettings().setBuiltInZoomControls(false);
			mWebView.getSettings().setSupportZoom(false);

		} else {
			// Enable View.
			mWebView.getSettings().setDisplayZoomControls(false);
			mWebView.getSettings().setBuiltInZoomControls(true);
			mWebView.getSettings().setSupportZoom(true);

			mWebView.requestFocus();
			mWebView.setHorizontalScrollBarEnabled(false);
		}

	}

	/**
	 * Order matters here. The progress dialog is shown before layout, the layout must exist before
	 * any findViewById, and the SD-card check decides whether anything else is set up at all.
	 * startTime is set last so visit time counts from the end of creation.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isFullScreenClicked = false;
		// The global zoom counters restart at zero for each new paper. The no-title request that
		// follows has to come before setContentView, which Android otherwise rejects.
		GlobalAppClass.zoomin_count = 0;
		GlobalAppClass.zoomout_count = 0;

		// remove Title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		GlobalAppClass.setzoomenabled = true;

		// Cancel-and-restart path. It makes a new task and runs it with the current paper id.
		runnable = new Runnable() {

			@Override
			public void run() {
				weakobjSqlQueryExecuter = new WeakReference(new SqlQueryExecuter());
				weakobjSqlQueryExecuter.get().execute(weakobjPaperMasterBean.getPaper_id());

			}
		};

		mHandler = new Handler();

		Log.e("EM", ":::::::::22222:::DisplayPaperIITJEE:::::::::4444444::::::");

		// Stays up until the page finishes loading, an alert dialog replaces it, or
		// ACTION_DISSMISS_ALERT arrives.
		showProgressDialog();
		// Registers this activity in the global stack, which the SD-card dialog walks to finish
		// every open activity.
		GlobalAppClass.getInstance().addActivityToStack(this);
		setContentView(R.layout.paper_services_iit_jee);

		// The shutter sound is released in onDestroy.
		mp = MediaPlayer.create(DisplayPaperIITJEEActivity.this, R.raw.shuttersound); // for shuttersound

		// for menu animation
		righttocenter = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.right_to_center);
		centertoleft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.center_to_left);
		lefttocenter = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.left_to_center);
		centertoright = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.center_to_right);

		/*
		 * to know the width and height of screen
		 */
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		screen_width = size.x;
		screen_height = size.y;

		Log.e("EM", "----->" + screen_width + "   Height--->" + screen_height);

		// When the content directory is missing, nothing else is set up: no WebView, no zoom
		// receiver, no query task. The dialog's OK button then closes every activity.
		File sd_card = new File(Constants.sdCard_Path);
		if (!sd_card.exists()) {

			dismissProgDialog();
			showDialog_SDCARD_Not_Found("Learnwise", " SD Card not found ");
		} else {
			// setZoomControls reads these preferences, so they must be loaded first.
			myInfoPrefs = getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
			mWebView = (WebView) findViewById(R.id.webview);
			
			relativeLayoutHeader = (RelativeLayout) findViewById(R.id.headerlayout);
			main_layout_layout = (LinearLayout) findViewById(R.id.main_layout);
			txtheaderChapterText = (TextView) findViewById(R.id.headerText);
			breadcrumb = (LinearLayout) findViewById(R.id.breadcrumb);

			// The header and breadcrumb start hidden, and setZoomControls fixes the zoom flag
			// before the page is prepared.
			defaultWebViewSize();
			setZoomControls();
			// Expects a bundle under the key "bundle" holding a serialized PaperMasterBean under
			// "data". Any missing piece ends in the no-question alert.
			Bundle bundle = getIntent().getBundleExtra("bundle");
			if (bundle != null) {
				if (bundle.containsKey("data")) {
					weakobjPaperMasterBean = (PaperMasterBean) bundle.getSerializable("data");
					weakarrobjProductGroups = new WeakReference<ArrayList<ProductGroupsBean>>(GlobalAppClass.getInstance().arrobjProductGroups);
					objPaperServiceDetailBean = weakobjPaperMasterBean.getObjPaperServiceDetailBean();
					// Falls back to the current value ("" at first) when the paper has no service
					// details.
					strLang = objPaperServiceDetailBean != null ? objPaperServiceDetailBean.getmLangType() : strLang;
					Log.i(STR_TAG, "strLang strLang :: " + strLang);
					if (objPaperServiceDetailBean != null) {
						servicename = objPaperServiceDetailBean.getmService_Name();

						txtheaderChapterText.setText(objPaperServiceDetailBean.getmService_Name());

						// Stored globally so the help dialog can look up help for this service.
						GlobalAppClass.onhelpbuttonclickservice = String.valueOf(objPaperServiceDetailBean.getmBoard_Service_Id());

						// The field is null on a fresh onCreate, so the first branch normally
						// starts the task. The second branch cancels a task that is still running
						// and restarts it 100 ms later through runnable.
						if (weakobjSqlQueryExecuter == null) {
							weakobjSqlQueryExecuter = new WeakReference(new SqlQueryExecuter());
							weakobjSqlQueryExecuter.get().execute(weakobjPaperMasterBean.getPaper_id());

						} else {
							if (weakobjSqlQueryExecuter.get().getStatus() == AsyncTask.Status.RUNNING) {
								weakobjSqlQueryExecuter.get().cancel(true);
								mHandler.postDelayed(runnable, 100);

							}
						}
						// Registered only on this path. onDestroy unregisters it through dispose.
						LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, new IntentFilter(ACTION_DISSMISS_ALERT));
						try {
							addBreadCrumb();
						} catch (NullPointerException mNullPointerException) {
							mNullPointerException.printStackTrace();
						}

					} else {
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

			// The help button gets a listener but is hidden right after.
			btn_help = (Button) findViewById(R.id.helpbtnn);
			btn_help.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Util objUtil = new Util();
					objUtil.helpAlertBox(DisplayPaperIITJEEActivity.this, GlobalAppClass.onhelpbuttonclickservice);
				}
			});
			btn_help.setVisibility(View.GONE);

			// Tapping the logo closes this screen and lets the home activity handle the logo tap.
			final ImageView mActionBarLogoImageView = (ImageView) findViewById(R.id.mivinex_logo);
			mActionBarLogoImageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					finish();

					GlobalAppClass.HomeActRef.onTitleLogoClicked();

				}
			});
			// Runs only when the content directory exists, so the zoom receiver is registered only
			// then; onDestroy ignores the unregister failure otherwise.
			customZoomControlsSettings();

		}
		// Start of the visit measured by getVistTimeDuration when the progress report is written.
		startTime = System.currentTimeMillis();
	}

	/**
	 * Wires the three zoom buttons and shows their bar only when the global zoom status is on. If
	 * reading the status throws, the bar keeps its layout visibility.
	 */
	private void customZoomControlsSettings() {
		GlobalAppClass.setzoomenabled = true;
		GlobalAppClass.disablezoombtn = false;
		zoominout_layout = (LinearLayout) findViewById(R.id.zoominoutcontrols);
		btn_zoomin = (Button) findViewById(R.id.btn_zoomin);
		btn_zoomout = (Button) findViewById(R.id.btn_zoomout);
		btn_refresh = (Button)findViewById(R.id.btn_zoomrefesh);
		btn_zoomin.setOnClickListener(customZoomBtnsClickListener);
		btn_zoomout.setOnClickListener(customZoomBtnsClickListener);		
		btn_refresh.setOnClickListener(customZoomBtnsClickListener);
		
		// to enable or disable zoom
		try {
			if (GlobalAppClass.getInstance().getZoomStatus()) {
				zoominout_layout.setVisibility(View.VISIBLE);
			} else {
				zoominout_layout.setVisibility(View.GONE);
			}
		} catch (Exception mException) {
		}

		// A context-wide registration, so the status broadcast reaches this screen from anywhere
		// in the app until onDestroy unregisters it.
		IntentFilter mIntentFilter = new IntentFilter(GlobalAppClass.STR_ZOOM_STATUS);
		registerReceiver(getzoomstatus, mIntentFilter);

	}

	/**
	 * Builds the paper HTML off the main thread. doInBackground reads the database and fills
	 * strBuilder and arrQuestionDetails; onPostExecute loads the page or shows the no-section
	 * alert. The two flags carry state between the phases.
	 */
	private class SqlQueryExecuter extends AsyncTask<Integer, Void, StringBuilder> {

		/**
		 * True when the paper has more than one section; only then are section headings added.
		 */
		boolean isNotSingleSection = true;
		boolean isQuestionFoundInAnySection = false;
		StringBuilder strBuilder;
		JSONArray jsonArrAnswer;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		/**
		 * Appends a service-name banner and the instructions block, then walks each section's
		 * questions in database order. Questions that share a section_question_order follow one
		 * another as an OR alternative under one number. Numbering runs across sections: a first
		 * section with orders 1,2,2,3 shows Q.1, Q.2, OR, Q.3, and the next section starts at Q.4.
		 */
		@Override
		protected StringBuilder doInBackground(Integer... params) {
			Logger.TAG = "EM";
			strBuilder = new StringBuilder();
			// Runs two queries, one for the paper master row and one for its sections.
			PaperDetailBean mPaperDetailBean = getSelectedLevelPaperDetails(params[0]);

			// A paper without sections returns an empty builder, and onPostExecute then shows the
			// alert because no question was found.
			if (mPaperDetailBean.getArrPaperSectionDetailsBeans().size() > 0) {
				strBuilder.append(addPaperSection(objPaperServiceDetailBean.getmService_Name()));
				strBuilder.append(addPaperInstructions(mPaperDetailBean.getStr_paper_instruction(), mPaperDetailBean.getMax_marks(), mPaperDetailBean.getMax_time()));
				isNotSingleSection = mPaperDetailBean.getArrPaperSectionDetailsBeans().size() > 1;
				if (mPaperDetailBean.getArrPaperSectionDetailsBeans().size() > 0) {
					ArrayList<PaperSectionDetailsBean> arrPaperSectionDetailsBeans = mPaperDetailBean.getArrPaperSectionDetailsBeans();
					// question number running across all sections
					int section_order = 0;
					for (int i = 0; i < arrPaperSectionDetailsBeans.size(); i++) {
						PaperSectionDetailsBean objPaperSectionDetailsBean = arrPaperSectionDetailsBeans.get(i);

						ArrayList<PaperTypeQuestionsDetailsBean> arrPaperTypeQuestionsDetailsBeans = getSectionQuestions(objPaperSectionDetailsBean
								.getPaper_section_id());

						// Sections without questions add nothing and do not count toward
						// isQuestionFoundInAnySection.
						if (arrPaperTypeQuestionsDetailsBeans.size() > 0) {
							if (isNotSingleSection) {
								// A section heading appears only when the paper has several
								// sections and the section name contains "Section".
								if (objPaperSectionDetailsBean.getSection_name().contains("Section")) {
									strBuilder.append(addPaperSection(objPaperSectionDetailsBean.getSection_name()));
								}
							}
							// Reset per section. prevOrder detects a new question order;
							// prev_order holds the order of the previous question processed.
							int sectionQuestionCounter = 0;
							int prevOrder = -1;
							int prev_order = -1;
							jsonArrAnswer = new JSONArray();
							for (PaperTypeQuestionsDetailsBean objPaperTypeQuestionsDetailsBean : arrPaperTypeQuestionsDetailsBeans) {
								// Updates the shared language, so the option lookups below use
								// this question's language.
								strLang = objPaperTypeQuestionsDetailsBean.getQuestion_Lang();
								// A question mark value of -1 means "use the section's
								// per-question marks".
								final int marks = objPaperTypeQuestionsDetailsBean.getQues_marks() == -1 ? objPaperTypeQuestionsDetailsBean
										.getSection_question_makrs() : objPaperTypeQuestionsDetailsBean.getQues_marks();
								// A new order value starts a new numbered question; the same value
								// as the previous one is handled below as an OR alternative.
								if (prevOrder != objPaperTypeQuestionsDetailsBean.getSection_question_order()) {
									section_order++;
									sectionQuestionCounter += 1;
									prevOrder = objPaperTypeQuestionsDetailsBean.getSection_question_order();
									StringBuilder optionsStr = new StringBuilder();
									// sectionQuestionCounter never exceeds the section's list size
									// here, and both branches add the same divider, so every new
									// question starts with a divider line.
									if (arrPaperTypeQuestionsDetailsBeans.size() >= sectionQuestionCounter) {
										if (prevOrder != prev_order && sectionQuestionCounter!=1) {
											strBuilder.append(addQuestionDivider());
										} else {
											strBuilder.append(addQuestionDivider());
										}
									}
									jsonArrAnswer = new JSONArray();
									// Type one questions get no answer labels.
									if (objPaperTypeQuestionsDetailsBean.getQuestion_type_master_id() == QuestionTypeMasterEnum.QUESTION_TYPE_ONE.toInt()) {
										jsonArrAnswer = new JSONArray();

									} else if (objPaperTypeQuestionsDetailsBean.getQuestion_type_master_id() == QuestionTypeMasterEnum.QUESTION_TYPE_TWO.toInt()) {
										// Type two questions list their options, except for papers
										// whose name contains the checked marker; those get no
										// options and no labels.
										PaperDetailBean objPaperDetailBean = mPaperDetailBean;
										// options are not listed for JEE papers
										if (objPaperDetailBean.getStr_paper_name() != null && objPaperDetailBean.getStr_paper_name().indexOf("JEE") != -1) {
											jsonArrAnswer = new JSONArray();

										} else {
											jsonArrAnswer = new JSONArray();
											ArrayList<AnswerDetailsBean> arrAnswerDetailsBeans = getQuestionOptions(objPaperTypeQuestionsDetailsBean
													.getQuestion_id());
											ArrayList<AnswerDetailsBean> arrCopyAnswerDetailsBeans = arrAnswerDetailsBeans;

											// The options are shuffled in place with a time-based
											// seed, so their order changes each time the paper
											// opens. The shuffled order is used for both the HTML
											// and the labels below, which keeps the two matching.
											long seed = System.nanoTime();
											Collections.shuffle(arrCopyAnswerDetailsBeans, new Random(seed));

											StringBuilder optionStr = prepareAllQuestionOptions(arrCopyAnswerDetailsBeans);
											// Labels cover six options, a. to f., given to the
											// shuffled list in order.
											arrOptionList = new ArrayList<String>();
											arrOptionList.add("a.");
											arrOptionList.add("b.");
											arrOptionList.add("c.");
											arrOptionList.add("d.");
											arrOptionList.add("e.");
											arrOptionList.add("f.");

											int j = 0;
											for (AnswerDetailsBean objAnswerDetailsBean : arrCopyAnswerDetailsBeans) {
												// Each entry pairs an answer id with its shown
												// label, such as "<answerId>--b.", so the answer
												// view can match ids to letters.
												jsonArrAnswer.put(objAnswerDetailsBean.getAnswer_id() + "--" + arrOptionList.get(j));
												j++;
											}

											optionsStr.append(optionStr);

										}
									} else if (objPaperTypeQuestionsDetailsBean.getQuestion_type_master_id() == QuestionTypeMasterEnum.QUESTION_TYPE_THREE.toInt()) {
										/**
										 * For type 3
										 */
										ArrayList<PaperTypeQuestionsDetailsBean> arrPaperTypeQuestionsDetailsBeansForType3 = getSectionQuestionsForType3(objPaperTypeQuestionsDetailsBean
												.getQuestion_id());

										// Type three questions load their sub-questions by the
										// parent's id. Each sub-question gets shuffled options, a
										// label array and its own JSON entry numbered from 1
										// within the parent.
										int noofQuestions = 0;
										StringBuilder sbType3 = new StringBuilder();
										for (noofQuestions = 0; noofQuestions <= arrPaperTypeQuestionsDetailsBeansForType3.size() - 1; noofQuestions++) {
											StringBuilder subOptionsStr = new StringBuilder();
											jsonArrAnswer = new JSONArray();
											ArrayList<AnswerDetailsBean> arrAnswerDetailsBeans = getQuestionOptions(arrPaperTypeQuestionsDetailsBeansForType3.get(
													noofQuestions).getQuestion_id());
											ArrayList<AnswerDetailsBean> arrCopyAnswerDetailsBeans = arrAnswerDetailsBeans;
											long seed = System.nanoTime();
											Collections.shuffle(arrCopyAnswerDetailsBeans, new Random(seed));
											subOptionsStr.append(prepareAllQuestionOptions(arrCopyAnswerDetailsBeans));
											arrOptionList = new ArrayList<String>();
											arrOptionList.add("a.");
											arrOptionList.add("b.");
											arrOptionList.add("c.");
											arrOptionList.add("d.");
											arrOptionList.add("e.");
											arrOptionList.add("f.");
											int j = 0;
											for (AnswerDetailsBean objAnswerDetailsBean : arrCopyAnswerDetailsBeans) {
												jsonArrAnswer.put(objAnswerDetailsBean.getAnswer_id() + "--" + arrOptionList.get(j));
												j++;
											}
											// Sub-questions are numbered 1, 2, 3 and so on inside
											// their parent, independent of section_order.
											int q_no = noofQuestions + 1;
											sbType3.append(paperQuestionRowForDiscriptionTypeQuestion(q_no,
													arrPaperTypeQuestionsDetailsBeansForType3.get(noofQuestions).getQues_marks(),
													arrPaperTypeQuestionsDetailsBeansForType3.get(noofQuestions).getQuestion_text(),
													arrPaperTypeQuestionsDetailsBeansForType3.get(noofQuestions).getQuestion_id(), subOptionsStr.toString()));

											JSONObject questionformatobj = new JSONObject();
											try {
												String q_id = "" + arrPaperTypeQuestionsDetailsBeansForType3.get(noofQuestions).getQuestion_id();
												questionformatobj.put("question_id", q_id);
												questionformatobj.put("question_teacher_desc",
														"" + arrPaperTypeQuestionsDetailsBeansForType3.get(noofQuestions).getQuestion_teacher_desc());
												questionformatobj.put("question_teacher_type_master_id",
														"" + arrPaperTypeQuestionsDetailsBeansForType3.get(noofQuestions).getQuestion_type_master_id());
												questionformatobj.put("questionlang", strLang);
												questionformatobj.put("jsonArrAnswer", jsonArrAnswer);
												questionformatobj.put("marks", "" + arrPaperTypeQuestionsDetailsBeansForType3.get(noofQuestions).getQues_marks());
												questionformatobj.put("questionnum", "" + q_no);
												// Stored under the sub-question's own id, so a
												// view-answer request for a sub-question finds its
												// own options and marks.
												arrQuestionDetails.put(arrPaperTypeQuestionsDetailsBeansForType3.get(noofQuestions).getQuestion_id(), questionformatobj.toString());
											} catch (JSONException eJsonException) {
												eJsonException.printStackTrace();
											}

										}

										LogEm.e("Em", ":::::Question Type::::::" + objPaperTypeQuestionsDetailsBean.getQuestion_type_master_id()
												+ "::::::::number of options::::::::" + arrPaperTypeQuestionsDetailsBeansForType3.size());
									} else {
										jsonArrAnswer = new JSONArray();
									}

									// The main row uses the running number across sections;
									// optionsStr is empty unless type two options were built
									// above.
									strBuilder.append(paperQuestionRow(section_order, marks, objPaperTypeQuestionsDetailsBean.getQuestion_text(),
											objPaperTypeQuestionsDetailsBean.getQuestion_id(), optionsStr.toString()));

								} else if (prevOrder == objPaperTypeQuestionsDetailsBean.getSection_question_order()) {
									// same order as the previous question: alternative question
									jsonArrAnswer = new JSONArray(); // its options are not shown
									prevOrder = objPaperTypeQuestionsDetailsBean.getSection_question_order();
									// Example: orders 4,4 show Q.4 and then "OR" with the second
									// question's text and marks, under the same number.
									strBuilder.append("<p style='font-weight:bold;'>OR</p>");
									strBuilder.append(paperQustSectionSame(section_order, marks, objPaperTypeQuestionsDetailsBean.getQuestion_text(),
											objPaperTypeQuestionsDetailsBean.getQuestion_id()));

								}

								// Every question, including an OR alternative, gets its own entry
								// keyed by question id. It holds the current jsonArrAnswer and the
								// shared number section_order, and a later entry with the same id
								// replaces an earlier one.
								JSONObject questionformatobj = new JSONObject();
								try {
									questionformatobj.put("question_id", "" + objPaperTypeQuestionsDetailsBean.getQuestion_id());
									questionformatobj.put("question_teacher_desc", "" + objPaperTypeQuestionsDetailsBean.getQuestion_teacher_desc());
									questionformatobj.put("question_teacher_type_master_id", "" + objPaperTypeQuestionsDetailsBean.getQuestion_type_master_id());
									questionformatobj.put("questionlang", strLang);
									questionformatobj.put("jsonArrAnswer", jsonArrAnswer);
									questionformatobj.put("marks", "" + marks);
									questionformatobj.put("questionnum", "" + section_order);
									arrQuestionDetails.put(objPaperTypeQuestionsDetailsBean.getQuestion_id(), questionformatobj.toString());
								} catch (JSONException eJsonException) {
									eJsonException.printStackTrace();
								}
								// Keeps the order of the question just processed.
								prev_order = objPaperTypeQuestionsDetailsBean.getSection_question_order();
							}
							// Set once any section produced at least one question; onPostExecute
							// checks it.
							isQuestionFoundInAnySection = true;
						}

					}

				}
				// Both branches return the same builder; an empty one means nothing was found.
				return strBuilder;
			} else {
				return strBuilder;
			}
		}

		/**
		 * Runs on the main thread. The page is loaded only when questions were found and more than
		 * two characters of HTML were built; otherwise the progress dialog is dismissed and the
		 * no-section alert closes the screen.
		 */
		@Override
		protected void onPostExecute(StringBuilder result) {
			super.onPostExecute(result);

			if (isQuestionFoundInAnySection) {
				if (strBuilder.length() > 2) {
					prepareWebView();
					// The WebView is set up first so the JavaScript bridge already holds the
					// filled question map. The HTML is loaded with a localhost base URL, and
					// onPageFinished dismisses the progress dialog.
					mWebView.loadDataWithBaseURL("http://localhost:8087", paperQuestionTemplate(result).toString(), "text/html", "UTF-8", "");
				} else {
					dissmissDialogAndShowAlert();
				}
			} else {
				dissmissDialogAndShowAlert();
			}

		}

	}

	private View.OnClickListener breadCrumbclick = new View.OnClickListener() {

		// Handles a tap on a breadcrumb whose tag is the rack type id. Tag 0 goes back to class
		// selection; any other tag trims the global navigation stack and restarts subject
		// selection. A tag that is not a number is ignored.
		@Override
		public void onClick(View v) {

			try {
				// A null tag would throw here rather than be ignored by the NumberFormatException
				// catch.
				int next_bc_clicked_id = Integer.parseInt(v.getTag().toString());

				if ((next_bc_clicked_id != 0)) {
					// Pop followed by push peeks at the top entry, the current level. Tapping the
					// current level does nothing.
					BreadCrumbDetails mBreadCrumbDetails_1 = GlobalAppClass.getInstance().mCustomStack.pop();
					GlobalAppClass.getInstance().mCustomStack.push(mBreadCrumbDetails_1);
					if (mBreadCrumbDetails_1.getRack_type_id() != next_bc_clicked_id) {
						BreadCrumbDetails temp = null;
						// Pops until the clicked level is found, then pushes it back along with
						// the entry popped just before it. Trace: stack A(1),B(2),C(3),D(4),
						// tapping 2 pops D and C, finds B and leaves A,B,C. If no entry matches,
						// the stack ends up empty.
						while (!GlobalAppClass.getInstance().mCustomStack.empty()) {
							BreadCrumbDetails mBreadCrumbDetails = GlobalAppClass.getInstance().mCustomStack.pop();
							if (mBreadCrumbDetails.getRack_type_id() == next_bc_clicked_id) {
								GlobalAppClass.getInstance().mCustomStack.push(mBreadCrumbDetails);
								GlobalAppClass.getInstance().mCustomStack.push(temp);
								break;
							} else {
								temp = mBreadCrumbDetails;
							}
						}
						// Clears the task so subject selection starts fresh, with the previously
						// selected subject index passed in the bundle.
						Intent i = new Intent(DisplayPaperIITJEEActivity.this, SubjectSelectionView.class);
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

						Bundle b = new Bundle();
						b.putInt("subjectIndex", GlobalAppClass.getInstance().prev_clicked_subject);
						i.putExtra("bundle", b);
						startActivity(i);
						finish();
					}

				} else if (next_bc_clicked_id == 0) {

					// Going to class selection clears all global navigation stacks first. When the
					// app has a single class, the tap does nothing.
					if (!GlobalAppClass.getInstance().isSingleClass) {
						GlobalAppClass.hmCustomStack.clear();
						GlobalAppClass.getInstance().mCustomStack.clear();
						GlobalAppClass.getInstance().getSubActivityStack().clear();
						Intent i = new Intent(DisplayPaperIITJEEActivity.this, ClassSelectionActivity.class);
						startActivity(i);
						finish();
					}
				}
			} catch (NumberFormatException mNumberFormatException) {
			}
		}
	};

	/**
	 * this is used to set the default web view height which is accessed once the our activity is opened up fresh, this method ensures that default dimensions are set for the components
	 * that are used in this activity
	 */
	private void defaultWebViewSize() {

		// Starting state: header and breadcrumb hidden, content shown, and wrap_content views
		// measured again so the body fills the freed space.
		relativeLayoutHeader.setVisibility(View.GONE);
		breadcrumb.setVisibility(View.GONE);
		main_layout_layout.setVisibility(View.VISIBLE);
		/**
		 *
		 * this method ensures that all the view which is set to wrap_content will be wrapped when layout is updated
		 */
		LayoutWrapContentUpdater.wrapContentAgain(main_layout_layout);
		main_layout_layout.invalidate();

	}

	/**
	 * Turns the "if_disabled" preference into the zoom flag: "yes" or an absent or default "non"
	 * value means enabled, and any other stored text means disabled. The global zoom status read
	 * afterwards then replaces that value, and if reading it throws, zoom is off.
	 */
	private void setZoomControls() {
		if (myInfoPrefs.contains("if_disabled")) {
			String zoom_status = myInfoPrefs.getString("if_disabled", "non");
			if (zoom_status.contains("yes")) {
				is_zoom_enabled = true;
			} else {
				is_zoom_enabled = zoom_status.equals("non");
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
	 * Builds the multi-direction sliding menu from the product groups and this service id, loads
	 * its list, and hides the platform SlidingDrawer. The handle image switches between open and
	 * close artwork as the drawer moves.
	 */
	private void flyMenuSlider() {

		sliding_contents = new MultiDirectionSlidingDrawer(DisplayPaperIITJEEActivity.this, DisplayPaperIITJEEActivity.this, weakarrobjProductGroups,
				objPaperServiceDetailBean.getmBoard_Service_Id());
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
	 * One-button alert. Pressing OK dismisses it and finishes this activity, and with
	 * setCancelable(false) the back key cannot close it.
	 */
	private void showDialog_File_Not_Found(String title, String msg) {

		final Dialog dialog = new Dialog(DisplayPaperIITJEEActivity.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.alertboxdialog);
		dialog.setTitle(title);
		TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
		txt_title.setText(" " + msg);
		Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);
		Button btn_no = (Button) dialog.findViewById(R.id.btn_no);
		btn_no.setVisibility(View.GONE);
		btn_yes.setBackgroundResource(R.drawable.oka_btn_selector);
		btn_yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					dialog.dismiss();
					DisplayPaperIITJEEActivity.this.finish();
				} catch (Exception e) {
				}

			}
		});
		dialog.show();
		dialog.setCancelable(false);
	}

	/**
	 * Shared ending for a paper that yields no questions: stop the loading spinner and show the
	 * no-section alert.
	 */
	private void dissmissDialogAndShowAlert() {
		dismissProgDialog();
		showDialog_File_Not_Found(Constants.alert, Constants.no_section_found);
	}

	/**
	 * Opens a data source for one question's options in the current language and closes it before
	 * returning. It runs on the background thread from doInBackground.
	 */
	private ArrayList<AnswerDetailsBean> getQuestionOptions(final int questionId) {

		String value = SqlQueriesSingletonEnum.INSTANCE.getQueries().getQuestionOptions(questionId);
		CommentsDataSource objCommentsDataSource = new CommentsDataSource(DisplayPaperIITJEEActivity.this, value, "answers");
		objCommentsDataSource.open();
		ArrayList<AnswerDetailsBean> arrPaperSectionDetailsBean = objCommentsDataSource.getQuestionOptionDetailsBeans(strLang);
		objCommentsDataSource.close();
		return arrPaperSectionDetailsBean;

	}

	/**
	 * Runs the section-questions query with the given id against the "questions" table and reads
	 * the descriptive variant of the question beans. The task passes a parent question id here to
	 * get type three sub-questions.
	 */
	private ArrayList<PaperTypeQuestionsDetailsBean> getSectionQuestionsForType3(final int paperSectionId) {

		String value = SqlQueriesSingletonEnum.INSTANCE.getQueries().getAllPaperSectionQuestions(String.valueOf(paperSectionId));
		CommentsDataSource objCommentsDataSource = new CommentsDataSource(DisplayPaperIITJEEActivity.this, value, "questions");
		objCommentsDataSource.open();
		ArrayList<PaperTypeQuestionsDetailsBean> arrPaperTypeQuestionsDetailsBeans = objCommentsDataSource.getPaperTypeQuestionsDetailsBeanDiscriptive(strLang);
		objCommentsDataSource.close();

		return arrPaperTypeQuestionsDetailsBeans;

	}

	/**
	 * Reads one section's questions in the current language from the "paper_section_questions"
	 * table.
	 */
	private ArrayList<PaperTypeQuestionsDetailsBean> getSectionQuestions(final int paperSectionId) {

		String value = SqlQueriesSingletonEnum.INSTANCE.getQueries().getAllPaperSectionQuestions(String.valueOf(paperSectionId));
		CommentsDataSource objCommentsDataSource = new CommentsDataSource(DisplayPaperIITJEEActivity.this, value, "paper_section_questions");
		objCommentsDataSource.open();
		ArrayList<PaperTypeQuestionsDetailsBean> arrPaperTypeQuestionsDetailsBeans = objCommentsDataSource.getPaperTypeQuestionsDetailsBean(strLang);
		objCommentsDataSource.close();

		return arrPaperTypeQuestionsDetailsBeans;

	}

	/**
	 * Renders options as a two-column table, a label column at 5% width and the option text, in
	 * the list's current order.
	 */
	private StringBuilder prepareAllQuestionOptions(ArrayList<AnswerDetailsBean> arrAnswerDetailsBeans) {

		arrOptionList = new ArrayList<String>();
		arrOptionList.add("a.");
		arrOptionList.add("b.");
		arrOptionList.add("c.");
		arrOptionList.add("d.");
		arrOptionList.add("e.");
		arrOptionList.add("f.");
		int i = 0;
		final StringBuilder sb = new StringBuilder();
		sb.append("<table style=\"width:100%,border-collapse: collapse;" + "\">");
		for (AnswerDetailsBean objAnswerDetailsBean : arrAnswerDetailsBeans) {
			// Control characters in an option's text are removed before entities are decoded.
			// Question text goes through formatText, which has no such filter.
			String str_answer = StringEscapeUtils.unescapeHtml4(objAnswerDetailsBean.getAnswer().replaceAll("\\p{Cntrl}", ""));
			Log.e("EM", "DisplayPaperTypeService:::::str_answer:::::" + str_answer);
			// After entity decoding, entities that were escaped twice are turned into characters
			// as well. Example: "&amp;lt;b&amp;gt;" decodes to "&lt;b&gt;" and becomes "<b>". A
			// backslash-quote becomes a plain quote, and the Unicode replacement character becomes
			// a space.
			str_answer = StringUtils.replaceEach(str_answer, new String[] { "&amp;", "&quot;", "&lt;", "&gt;", "\\\"", " §Ù ", "" + (char) 65533 }, new String[] { "&", "\"", "<",
					">", "\"", "", " " });
			sb.append("<tr>");
			// Index i runs past the six labels if an option list has more than six entries.
			sb.append("<td style='padding:0; margin:0;width:5%;vertical-align:top;'>" + arrOptionList.get(i) + " </td>");
			sb.append("<td style='padding:0; margin:0;'>" + str_answer + "</td>");
			sb.append("</tr>");
			i++;
		}
		sb.append("</table>");

		return sb;

	}

	private StringBuilder addQuestionDivider() {
		// A 1px top border drawn before every new numbered question.
		return new StringBuilder().append("<div width=\"100%\" style=\"border-top: 1px solid #272959;\"/></div>");

	}

	/**
	 * Cleans the instruction text, decodes its entities and adds a row with maximum marks on the
	 * left and maximum time on the right. A null instruction string is not handled.
	 */
	private StringBuilder addPaperInstructions(String str_paper_instruction, int max_marks, String max_time) {

		/*
		 * Text exported from MS Office is kept as it is; other text gets its whitespace cleaned up.
		 */
		if (!(str_paper_instruction.contains("<!--[if gte mso 9]"))) {
			// Drops leading spaces on each line and collapses runs of spaces, for example "a   b
			// " becomes "a b". Then runs of blank lines shrink to one blank line.
			str_paper_instruction = str_paper_instruction.trim().replaceAll("(?m)(^ *| +(?= |$))", "").replaceAll("(?m)^$([\r\n]+?)(^$[\r\n]+?^)+", "$1");
			if (!(str_paper_instruction.contains("<p>"))) {
				// Plain text without paragraph tags keeps its line breaks as <br />.
				str_paper_instruction = str_paper_instruction.replaceAll("(\r\n|\n)", "<br />");
			}
		}

		str_paper_instruction = StringEscapeUtils.unescapeHtml4(str_paper_instruction);

		str_paper_instruction = StringUtils.replaceEach(str_paper_instruction, new String[] { "&amp;", "&quot;", "&lt;", "&gt;", "\\\"" }, new String[] { "&", "\"", "<", ">", "\"" });

		// No text for 0 or less, "Maximum Mark: 1" for one mark, and "Maximum Marks: 80" for 80.
		String max_marks_str = (max_marks <= 0 ? "" : (max_marks == 1 ? "Maximum Mark: " + max_marks : "Maximum Marks: " + max_marks));

		// A time string must be longer than one character to be shown, so "3" is hidden and "3
		// hrs" is shown.
		String max_time_str = (max_time != null && max_time.length() > 1 ? "Max Time:" + max_time : "");

		final StringBuilder sb = new StringBuilder();

		return sb.append(
				"<div width=\"100%\" style=\"text-align: left;background-color: #FFFFFF;\">" + "<span style=\"color:black;font-weight:bold;margin: 0px auto; text-align: left;"
						+ "padding-top:10px;\">" + "" + str_paper_instruction + "</span>" + "</div>" + "<br/>" + "<table style=\"width:100%;\">" + "<tr>"
						+ "<td align=\"left\">" + max_marks_str + "</td><td align=\"right\">" + max_time_str + "</td>" + "</tr>" + "</table>" + "<br/>");

	}

	/**
	 * A centered white-on-blue banner used for the service name and each section heading.
	 */
	private StringBuilder addPaperSection(final String str_section_name) {

		return new StringBuilder().append(
				"<div width=\"100%\" style=\"text-align: center;background-color: #3463bf;\">" + "<span style=\"color:white;font-weight:bold;display: block; margin: 0px auto; text-align: center;"
						+ "height:25px;padding-top:10px;\">" + " " + str_section_name + "</span>" + "</div>");
	}

	/**
	 * Prepares question text for the page. Entities are decoded, doubly escaped entities are
	 * collapsed as for options, and every "/%22" sequence is removed; page JavaScript strips the
	 * same sequence from image sources.
	 */
	private String formatText(String str_question_text) {
		str_question_text = StringEscapeUtils.unescapeHtml4(str_question_text);

		str_question_text = StringUtils.replaceEach(str_question_text, new String[] { "&amp;", "&quot;", "&lt;", "&gt;", "\\\"", " §Ù ", "" + (char) 65533 }, new String[] { "&", "\"", "<", ">",
				"\"", "", " " });

		return str_question_text.replaceAll("/%22", "");
	}

	/**
	 * Renders an OR alternative: its number cell is left empty, so it sits under the previous
	 * question's number, and its text is decoded but not passed through formatText. Like the other
	 * rows, it adds a view-answer button named with the question id.
	 */
	private StringBuilder paperQustSectionSame(int sectionQuestionCounter, int marks, String question_text, int question_id) {

		// Marks text: "( 1 Mark )" for one, "( 5 Marks )" for five, and nothing for 0 or less.
		String marks_str = (marks <= 0 ? "" : (marks == 1 ? "(" + " " + marks + " Mark " + ")" : "(" + " " + marks + " Marks " + ")"));
		String str_question_text = question_text;

		str_question_text = StringEscapeUtils.unescapeHtml4(str_question_text);

		str_question_text = StringUtils.replaceEach(str_question_text, new String[] { "&amp;", "&quot;", "&lt;", "&gt;", "\\\"" }, new String[] { "&", "\"", "<", ">", "\"" });

		return new StringBuilder().append(
				"<table id=\"" + question_id + "\" width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">" + "<tr style=\"font-weight:bold;\">"
						+ "<td  width=\"8%\" align=\"left\" valign=\"top\">" + "</td>" + "<td  width=\"73%\" align=\"left\" valign=\"top\">"
						+ applySettingOnText(str_question_text) + "</td>" + "<td width=\"20%\" font-weight:normal; align=\"right\" valign=\"top\">" + marks_str
						+ "</td>" + "</tr>" + "</table>" + "<table id=\"" + question_id + "\" width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">"
						+ "<tr style=\"font-weight:bold;\">" + "<td  width=\"100%\" align=\"left\" valign=\"top\">"
						+ "<button id=\"button\" name=\"" + question_id + "\" onclick=\"onViewAnswerClick(this.name);\"></button>" + "</td>"
						+ "</tr>" + "</table>");
	}

	/**
	 * Rewrites upper-case image extensions to lower case in OR-alternative text before it is
	 * rendered.
	 */
	private String applySettingOnText(String text) {
		// image file extensions are referenced in lower case
		if (text.contains(".JPG")) {
			text = text.replaceAll(".JPG", ".jpg");
		}
		if (text.contains(".GIF")) {
			text = text.replaceAll(".GIF", ".gif");
		}
		if (text.contains(".PNG")) {
			text = text.replaceAll(".PNG", ".png");
		}
		return text;
	}

	/**
	 * Renders a sub-question row with a bare number, such as " 2", instead of "Q. 2", and includes
	 * its options. The view-answer button's name carries the question id into onViewAnswerClick.
	 */
	private StringBuilder paperQuestionRowForDiscriptionTypeQuestion(int sectionQuestionCounter, int marks, String question_text, int question_id, String optionsStr) {
		String str_question_text = question_text;

		if (question_text != null && !question_text.equals("")) {
			str_question_text = formatText(question_text);
		}

		String marks_str = (marks <= 0 ? "" : (marks == 1 ? "(" + " " + marks + " Mark " + ")" : "(" + " " + marks + " Marks " + ")"));

		return new StringBuilder().append(
				"<div>" + "<table id=\"" + question_id + "\" width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">" + "<tr>"
						+ "<td  width=\"8%\" align=\"left\" style=\"font-weight:bold;\" valign=\"top\">" + "<span style=\"font-weight:bold;\">" + " "
						+ sectionQuestionCounter + "</span></td>" + "<td  width=\"72%\" align=\"left\" valign=\"top\">"
						+ (str_question_text + optionsStr) + "</td>" + "<td width=\"20%\" font-weight:normal; align=\"right\" valign=\"top\">" + marks_str + "</td>" + "</tr>"
						+ "</table>" + "<table id=\"" + question_id + "\" width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">" + "<tr style=\"font-weight:bold;\">"
						+ "<td  width=\"100%\" align=\"left\" valign=\"top\">"
						+ "<button id=\"button\" name=\"" + question_id + "\" onclick=\"onViewAnswerClick(this.name);\"></button>" + "</td>"
						+ "</tr>" + "</table>");
	}

	/**
	 * Main question row: "Q. n", then text plus options in the 72% column, then marks. The second
	 * table holds the view-answer button named with the question id; the page's #button style
	 * sizes it.
	 */
	private StringBuilder paperQuestionRow(int sectionQuestionCounter, int marks, String question_text, int question_id, String optionsStr) {
		String str_question_text = question_text;

		if (question_text != null && !question_text.equals("")) {
			str_question_text = formatText(question_text);
		}

		String marks_str = (marks <= 0 ? "" : (marks == 1 ? "(" + " " + marks + " Mark " + ")" : "(" + " " + marks + " Marks " + ")"));

		return new StringBuilder().append(
				"<div>" + "<table id=\"" + question_id + "\" width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">" + "<tr>"
						+ "<td  width=\"8%\" align=\"left\" style=\"font-weight:bold;\" valign=\"top\">" + "<span style=\"font-weight:bold;\">" + "Q."
						+ " " + sectionQuestionCounter + "</span></td>" + "<td  width=\"72%\" align=\"left\" valign=\"top\">"
						+ (str_question_text + optionsStr) + "</td>" + "<td width=\"20%\" font-weight:normal; align=\"right\" valign=\"top\">" + marks_str + "</td>" + "</tr>"
						+ "</table>" + "<table id=\"" + question_id + "\" width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">" + "<tr style=\"font-weight:bold;\">"
						+ "<td  width=\"100%\" align=\"left\" valign=\"top\">"
						+ "<button id=\"button\" name=\"" + question_id + "\" onclick=\"onViewAnswerClick(this.name);\"></button>" + "</td>"
						+ "</tr>" + "</table>");
	}

	/**
	 * Safe to call when the dialog was never shown or is already dismissed, since it checks both
	 * conditions first.
	 */
	private void dismissProgDialog() {
		if (pDialog != null && pDialog.isShowing()) {
			pDialog.dismiss();
		}

	}

	/**
	 * Configures the WebView right before loading. JavaScript is enabled so the page's
	 * onViewAnswerClick can call the bridge.
	 */
	private void prepareWebView() {

		// An initial scale of 0 leaves the starting zoom to the WebView, together with the
		// wide-viewport and overview settings below.
		mWebView.setInitialScale(0);
		mWebView.setFocusable(false);

		setzoomenabled(mWebView);

		mWebView.setHorizontalScrollBarEnabled(false);
		mWebView.setWebChromeClient(new WebChromeClient());

		mWebView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageFinished(WebView view, String url) {

				super.onPageFinished(view, url);
				dismissProgDialog();

			}

			@Override
			public void onScaleChanged(WebView view, float oldScale, float newScale) {

				super.onScaleChanged(view, oldScale, newScale);

			}

		});
		mWebView.getSettings().setUseWideViewPort(true);
		mWebView.getSettings().setLoadWithOverviewMode(true);
		mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		mWebView.getSettings().setAppCacheEnabled(false);
		mWebView.getSettings().setAllowFileAccess(true);
		mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		mWebView.getSettings().setAppCacheEnabled(false);
		mWebView.getSettings().setAllowFileAccess(true);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.requestFocus();
		// These three calls run after setzoomenabled, so their values are the ones in force when
		// the page loads.
		mWebView.getSettings().setSupportZoom(false);
		mWebView.getSettings().setBuiltInZoomControls(true);
		mWebView.getSettings().setDisplayZoomControls(false);
		// Exposes the question map under the name callViewAnswerMethod, which the template's
		// script calls.
		mWebView.addJavascriptInterface(new WebViewJavaScriptInterface(DisplayPaperIITJEEActivity.this, arrQuestionDetails), "callViewAnswerMethod");
		mWebView.getSettings().setDefaultTextEncodingName("utf-8");

	}

	/**
	 * Reads the paper master row and then its sections, attaching the section list to the returned
	 * bean.
	 */
	private PaperDetailBean getSelectedLevelPaperDetails(final int paperID) {

		PaperDetailBean paperDetailBean = null;
		String value = SqlQueriesSingletonEnum.INSTANCE.getQueries().getPaperTypeServiceDetails(paperID);
		CommentsDataSource objCommentsDataSource = new CommentsDataSource(DisplayPaperIITJEEActivity.this, value, "paper_master");
		objCommentsDataSource.open();
		paperDetailBean = objCommentsDataSource.getPaperTypeServiceDetails();
		objCommentsDataSource.close();

		/**
		 * Get all Sections Based on Paper ID
		 */
		value = SqlQueriesSingletonEnum.INSTANCE.getQueries().getAllPaperSection(paperID);
		LogEm.e("EM", "---------->GetAll Sections:::::" + value);
		objCommentsDataSource = new CommentsDataSource(DisplayPaperIITJEEActivity.this, value, "paper_master");
		objCommentsDataSource.open();
		ArrayList<PaperSectionDetailsBean> arrPaperSectionDetailsBeans = objCommentsDataSource.getPaperSectionDetails();
		objCommentsDataSource.close();
		// A null result from the master query would throw here, inside the background task.
		paperDetailBean.setArrPaperSectionDetailsBeans(arrPaperSectionDetailsBeans);

		return paperDetailBean;
	}

	/**
	 * Wraps the question HTML in a full page. Screens taller than 1400 and wider than 2000 pixels
	 * get a 230x60 answer button, and all others get 120x35.
	 */
	private StringBuilder paperQuestionTemplate(StringBuilder strQuestions) {

		StringBuilder template = new StringBuilder();
		StringBuilder style = new StringBuilder();
		// larger answer button on large screens
		if (screen_height > 1400 && screen_width > 2000) {
			style.append("<style type=\"text/css\" media=\"screen\">");
			style.append("#button{cursor:pointer;display:inline-block;border-width:0px;padding:0px;width:230px;height:60px;background: url(file:///android_asset/view_ans_btn_unpressed.png) no-repeat;-webkit-tap-highlight-color: rgba(0,0,0,0);-webkit-tap-highlight-color: transparent;}");
			style.append("#button:hover {background: url(file:///android_asset/view_ans_btn_pressed.png) no-repeat;}" + "</style>");
		} else {
			style.append("<style type=\"text/css\" media=\"screen\">");
			style.append("#button{cursor:pointer;display:inline-block;border-width:0px;padding:0px;width:120px;height:35px;background: url(file:///android_asset/view_ans_btn_unpressed.png) no-repeat;-webkit-tap-highlight-color: rgba(0,0,0,0);-webkit-tap-highlight-color: transparent;}");

			style.append("#button:hover {background: url(file:///android_asset/view_ans_btn_pressed.png) no-repeat;}" + "</style>");

		}
		// The button handler writes the question id into a cookie, calls the bridge without
		// arguments, and then expires the cookie. The bridge call itself takes no id. prepareLinks
		// runs on body load to clean image sources.
		template.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" "
				+ "\"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">"
				+ "<html xmlns=\"http://www.w3.org/1999/xhtml\">"
				+ "<head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /><title>Learnwise</title>" + Constants.htmlQuesScript + "<style>p{ clear:both;}</style><style>* {-webkit-user-select: none;}</style>"
				+ style
				+ onImageClickRefresh()
				+ "<script type=\"text/javascript\" language=\"Javascript\">"
				+ "function onViewAnswerClick(clicked_id){"
				+ "document.cookie=\"question_id\"+\"=\"+clicked_id;"
				+ "callViewAnswerMethod.onViewAnswerClick();" + "document.cookie=\"question_id=; expires=Thu, 01 Jan 1970 00:00:00 UTC\";" + "}" + "</script>"
				+ Util.getMathMlData() + "</head>"+ "<body onload=\"prepareLinks();\">" + "<div width=\"100%\">" + strQuestions + "</div>" + "</body>" + "</html>");

		// finally return template
		return template;
	}

	/**
	 * Sends a synthetic touch-down at (0,0) to the WebView on each resume, then checks the content
	 * directory again before the normal resume.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void onResume() {

		if (mWebView != null) {
			long downTime = SystemClock.uptimeMillis();
			long eventTime = SystemClock.uptimeMillis() + 100;
			float x = 0.0f;
			float y = 0.0f;
			int metaState = 0;
			MotionEvent motionEvent = MotionEvent.obtain(
			    downTime,
			    eventTime,
			    MotionEvent.ACTION_DOWN,
			    x,
			    y,
			    metaState
			);
			mWebView.dispatchTouchEvent(motionEvent);
		}

		File sd_card = new File(Constants.sdCard_Path);
		if (!sd_card.exists()) {
			showDialog_SDCARD_Not_Found("Learnwise", " SD Card not found ");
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
	 * Writes one progress-report row for this visit, then unregisters receivers and releases the
	 * sound. Any exception while building or syncing the row skips the report but not the cleanup.
	 */
	@Override
	protected void onDestroy() {
		// for progrepsstable postData

		try {
			// The stored level preference must parse as JSON; if it does not, the constructor
			// throws and no report row is written.
			new JSONObject(PrefUtils.getFromPrefs(getApplicationContext(), SharedPreferenceKeys.TYPE_LEVEL.getPrefKey(), ""));
			ArrayList<ProgressReportBean> progressreportlist = new ArrayList<ProgressReportBean>();
			ProgressReportBean progressreportBean = new ProgressReportBean();

			new ArrayList<>(GlobalAppClass.getInstance().lhm_board_container_id.keySet());
			String nThLevelID = "";
			// Takes the id of the first back-stack entry whose rack type id is "5". If there is
			// none, the container id stays empty.
			for (int i = 0; i < GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size(); i++) {

				ResourceRackIdentifier objIdentifier = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(i);

				if ("5".equals(objIdentifier.getRack_type_id())) {
					nThLevelID = objIdentifier.getRack_id();
					LogEm.e("EM", "******************chapterId***************>" + nThLevelID);
					break;
				}
			}

			System.out.println("nThLevelID=====" + nThLevelID);
			progressreportBean.boardContainerID = nThLevelID;
			progressreportBean.boardServiceId = Constants.mServiceIdFromConstant + "";
			progressreportBean.createdDate = getCurrentDate();
			progressreportBean.modifiedDate = "" + 0;
			// The sitting count is the highest stored count plus one, for example "3" gives "4". A
			// non-numeric value throws and skips the report.
			progressreportBean.totalSittings = "" + (Integer.parseInt(getTotalSittingFromDb(nThLevelID, "" + Constants.mServiceIdFromConstant)) + 1);
			progressreportBean.totalTime = getVistTimeDuration();
			progressreportBean.userId = APIConstant.userId;
			progressreportBean.uuId = Utility.getUUID();
			progressreportBean.isRowSync = "" + 0;
			progressreportlist.add(progressreportBean);

			// Util.Osname() chooses which data source syncs the report; getTotalSittingFromDb
			// makes the same choice.
			if (1 == Util.Osname()) {

				LoliPopCommentDataSource objLoliPopCommentDataSource = new LoliPopCommentDataSource(this);
				objLoliPopCommentDataSource.syncProgressReportTable(progressreportlist, false, Constants.licenseId);

			} else {

				com.mellaren.sun.mivinex.db.CommentsDataSource objCommentsDataSource = new com.mellaren.sun.mivinex.db.CommentsDataSource(this);
				objCommentsDataSource.syncProgressReportTable(progressreportlist, false);
			}

		} catch (Exception mException) {

			mException.printStackTrace();
		}

		// Unregisters the local broadcast receiver before the global one is removed below.
		dispose();

		try {
			// Unregistering throws IllegalArgumentException when customZoomControlsSettings never
			// ran, for example on the missing SD card path; that case is ignored.
			if (getzoomstatus != null) {
				this.unregisterReceiver(getzoomstatus);
			}
		} catch (IllegalArgumentException mIllegalArgumentException) {
		}
		if (mp != null) {
			mp.release();
			mp = null;
		}

		super.onDestroy();
	}

	/**
	 * Clears the full-screen flag, stops listening for ACTION_DISSMISS_ALERT and finishes the
	 * activity.
	 */
	private void dispose() {
		isFullScreenClicked = false;
		LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
		finish();
	}

	/**
	 * Creates a new non-cancelable dialog on each call and replaces the reference held in pDialog.
	 */
	private void showProgressDialog() {
		pDialog = new ProgressDialog(DisplayPaperIITJEEActivity.this);
		pDialog.setCancelable(false);
		pDialog.setCanceledOnTouchOutside(false);
		pDialog.setMessage(Constants.loading);
		pDialog.show();

	}

	/**
	 * Emits prepareLinks. It strips "/%22" from every image source and gives each image a click
	 * handler that assigns the image its own source again.
	 */
	private String onImageClickRefresh() {
		final StringBuilder builder = new StringBuilder();

		builder.append("<script type=\"text/javascript\" language=\"Javascript\">");
		builder.append("function prepareLinks() {").append("var imgs = document.getElementsByTagName(\"img\");").append("for(var i = 0; i < imgs.length; i++) {").append("var currentimg = imgs[i];")
				.append("var img_src = currentimg.src;img_src=img_src.replace(/\\/\\%22/g, '');currentimg.src=img_src;img_src = currentimg.src;").append("currentimg.onclick = function(){var img_src = this.src;")
				.append("this.src=img_src; console.log(\"imgs. img_src :: \"+img_src);};").append("}").append("}").append("</script>");

		return builder.toString();
	}

	/**
	 * Lets other components end the loading spinner through a local broadcast.
	 */
	private BroadcastReceiver messageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();

			if (action.equals(ACTION_DISSMISS_ALERT)) {
				try {
					dismissProgDialog();
				} catch (NullPointerException mNullPointerException) {
				}
			}
		}
	};

	/**
	 * One-button alert for a missing content directory. OK finishes every activity in the global
	 * stack and then this one, skipping null entries and ignoring failures.
	 */
	private void showDialog_SDCARD_Not_Found(String title, String msg) {

		final Dialog dialog = new Dialog(DisplayPaperIITJEEActivity.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.alertboxdialog);
		dialog.setTitle(title);
		TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
		txt_title.setText(" " + msg);
		Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);
		Button btn_no = (Button) dialog.findViewById(R.id.btn_no);
		btn_no.setVisibility(View.GONE);

		btn_yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					dialog.dismiss();
					ArrayList<Activity> stack = GlobalAppClass.getInstance().getActivityStack();
					try {
						for (Activity actv : stack) {
							if (actv != null) {
								try {
									actv.finish();
								} catch (Exception e) {
								}
							}
						}
					} catch (NullPointerException mNullPointerException) {

					}
					DisplayPaperIITJEEActivity.this.finish();

				} catch (NullPointerException mNullPointerException) {
				}

			}
		});
		dialog.show();
		dialog.setCancelable(false);
	}

	/**
	 * Full-screen toggle step, run 100 ms after onFullScreenClick. It flips the header and
	 * breadcrumb between shown and hidden and keeps the body INVISIBLE while it is measured again,
	 * then schedules the step that shows it.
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
			// After 800 ms the body is shown again and the dialog closed.
			mHandler.postDelayed(mRunnableDismissDialog, 800);
		}
	};

	/**
	 * Ends a full-screen toggle: the body is shown, the spinner closed, and the flag cleared so
	 * another toggle can start.
	 */
	private Runnable mRunnableDismissDialog = new Runnable() {

		@Override
		public void run() {

			main_layout_layout.setVisibility(View.VISIBLE);
			if (pDialog != null && pDialog.isShowing()) {
				pDialog.dismiss();
			}
			isFullScreenClicked = false;
		}
	};

	/**
	 * Set at the end of onCreate; 0 until then.
	 */
	private long startTime = 0;

	private long endTime() {
		return System.currentTimeMillis();
	}

	/**
	 * The flag ignores taps while a toggle is in progress. Sequence: spinner at once, layout
	 * change after 100 ms, body restored after another 800 ms.
	 */
	@Override
	public void onFullScreenClick() {
		if (isFullScreenClicked == false) {
			isFullScreenClicked = true;
			showProgressDialog();
			mHandler.postDelayed(mRunnable, 100);
		}

	}

	/**
	 * Formats the time since startTime as HH:mm:ss. An hour or more is stored as "00:59:58".
	 */
	private String getVistTimeDuration() {
		String stopvisit_time = "";
		try {

			long timeDiff = endTime() - startTime;

			// Example: 42 seconds gives "00:00:42", and 75 minutes gives "01:15:00", which the
			// hour check replaces. A failure returns an empty string.
			stopvisit_time = DurationFormatUtils.formatDuration(timeDiff, "HH:mm:ss");
			String[] helpTimeSplit = stopvisit_time.split(":");
			// visits of an hour or more are capped
			if (1 <= Integer.parseInt(helpTimeSplit[0])) {
				LogEm.e("Em", ":::::Tag 5:::::::Total time:::::00:59:00");
				stopvisit_time = "00:59:58";

			} else {
				LogEm.e("Em", ":::::Tag 5:::::::Total time:::::" + stopvisit_time);
			}
		} catch (Exception e) {
			e.printStackTrace();
			stopvisit_time = "";
		}
		return stopvisit_time;

	}

	/**
	 * Local date and time in the format the report table uses, for example "2000-01-31 14:05:09";
	 * a failure returns "".
	 */
	private String getCurrentDate() {

		String currentDate = "";
		try {
			// get current date time with Calendar()
			Calendar cal = Calendar.getInstance();
			System.out.println("Current time => " + cal.getTime());

			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			currentDate = df.format(cal.getTime());
			System.out.println("formated date=====" + currentDate);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return currentDate;

	}

	/**
	 * Returns the highest stored sitting count for this container and service as text, or "0" when
	 * the lookup throws. onDestroy adds one to it.
	 */
	private String getTotalSittingFromDb(String boardContainerId, String boardServiceId) {
		String totalSittings = "0";
		try {

			// Both values pass through escapeSqlValue before being placed inside the quoted
			// literals; the descending order puts the largest count first.
			String query = "select  total_sittings from progress_report where board_container_id ='" + escapeSqlValue(boardContainerId) + "' and board_service_id ='" + escapeSqlValue(boardServiceId)
					+ "' ORDER BY total_sittings DESC";
			System.out.println("query =====" + query);

			if (1 == Util.Osname()) {

				LoliPopCommentDataSource objLoliPopCommentDataSource = new LoliPopCommentDataSource(this);
				totalSittings = objLoliPopCommentDataSource.getTotalSittingsReport(query);

			} else {

				com.mellaren.sun.mivinex.db.CommentsDataSource objCommentsDataSource = new com.mellaren.sun.mivinex.db.CommentsDataSource(this);
				totalSittings = objCommentsDataSource.getTotalSittingsReport(query);
			}

			System.out.println("total siitings from db====" + totalSittings);
		} catch (Exception e) {
			e.printStackTrace();
			totalSittings = "0";
		}

		return totalSittings;

	}

	// doubles single quotes so a value cannot end the SQL string literal
	private static String escapeSqlValue(String value) {
		// String.valueOf turns null into "null", and each single quote is doubled, so "it's"
		// becomes "it''s".
		return String.valueOf(value).replace("'", "''");
	}

}
