/*
 * Shows one content item picked on an earlier navigation screen: from the item's decrypted path it
 * either renders generated HTML, loads a page URL in a WebView, or hands a video to a player
 * activity. onCreate reads a PaperMasterBean from the intent bundle and runs SqlQueryExecuter,
 * whose result goes to loadTypeFileInViewContainer. That method builds a localhost:8087 URL and
 * chains IsServiceIsRunning and CheckIsFileAvaOnServer, whose onPostExecute picks the renderer
 * from the path's extension. Zoom buttons, breadcrumbs and the logo work on static counters and
 * navigation stacks in GlobalAppClass, which other screens also use. onDestroy tears down the
 * WebView and records a progress-report row with a sitting count and the visit time.
 */
package com.com.em.emannotate;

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
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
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

import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForOffline;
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
import com.com.em.dataservice.DecryptorTask;
import com.com.em.licensingservice.EmCryptoService;
import com.com.em.listeners.DataserviceListener;
import com.com.em.listeners.FullScreenListener;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.PrefUtils;
import com.com.em.util.ServiceTypeEnum;
import com.com.em.util.SharedPreferenceKeys;
import com.com.em.util.TempleteTypeEnum;
import com.com.em.util.Util;
import com.com.em.util.views.BreadcrumbsView;
import com.com.slider.MultiDirectionSlidingDrawer;
import com.em.extramarksplayer.VideoPlayerActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.apache.commons.lang3.time.DurationFormatUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements FullScreenListener for the page's full-screen toggle, and DataserviceListener so
 * DecryptorTask can call back once a video file has been decrypted.
 */
public class DisplayCRSTitleTypeService extends Activity implements FullScreenListener,
		DataserviceListener {

	private static String STR_TAG = DisplayCRSTitleTypeService.class.getName();
	/**
	 * Static, so the chrome client subclass and onKeyDown read the same flag; onCreate resets it.
	 * Together with onbackpressvideo it decides whether Back closes a full-screen video instead of
	 * the screen.
	 */
	public static boolean isfullscreenebaled;
	public static boolean onbackpressvideo;
	/**
	 * Decrypted and URL-built path of the current content. It starts empty, so dismissProgDialog's
	 * extension check is false until content is loaded; the render tasks read it after
	 * loadTypeFileInViewContainer sets it.
	 */
	private String str_full_file_path = "";
	private ProgressDialog pDialog;
	String str_service_pac_name = "";
	/**
	 * Touch script last chosen by prevantDoubleClick; an empty value means no script is added to
	 * the page.
	 */
	String str_doubleclick = "";

	/**
	 * Service type taken from the intent's bean; SqlQueryExecuter reads it on its background
	 * thread to choose the lookup method.
	 */
	private String str_servicetype = "";
	/**
	 * Set once the file-not-found dialog is shown; from then on onResume and onPause skip the
	 * WebView lifecycle calls.
	 */
	private boolean isAlertIsShowing = false;
	private TextView txtheaderChapterText;
	private RelativeLayout relativeLayoutHeader;
	private VideoEnabledWebView webView;
	private LinearLayout breadcrumb;
	private LinearLayout zoominout_layout;
	AlertDialog.Builder builder;
	AlertDialog alertDialog;
	public Button btn_zoomin, btn_zoomout, btn_refresh;
	private Button btn_help;
	/**
	 * Guards onFullScreenClick, so a second click is ignored until mRunnableDismissDialog clears
	 * the flag at the end of the resize.
	 */
	private boolean isFullScreenClicked = false;

	/* Receives zoom status changes and shows or hides the zoom controls. */
	private BroadcastReceiver getzoomstatus = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				if (intent.getAction().equals(GlobalAppClass.STR_ZOOM_STATUS)) {
					// A missing extra counts as enabled. The value goes into the static
					// is_zoom_enabled, so it carries over to later instances of this screen.
					boolean zoomStatus = intent.getBooleanExtra("zoom_status", true);
					is_zoom_enabled = zoomStatus;
					if (zoomStatus) {
						if (zoominout_layout != null) {
							zoominout_layout.setVisibility(View.VISIBLE);
						}
					} else if (zoominout_layout != null) {
						zoominout_layout.setVisibility(View.GONE);
					}
					// Before the WebView exists, only the flag is updated.
					if (webView != null) {
						setzoomenabled(webView);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/* Handles the custom zoom in, zoom out and reset buttons. */
	private OnClickListener customZoomBtnsClickListener = new OnClickListener() {

		@Override
		public void onClick(View view) {
			btn_zoomin = (Button) findViewById(R.id.btn_zoomin);
			btn_zoomout = (Button) findViewById(R.id.btn_zoomout);
			btn_refresh = (Button) findViewById(R.id.btn_zoomrefesh);
			int id = view.getId();
			if (id == R.id.btn_zoomin) {
				// zoomin_count limits zooming in to three steps from the reset state. Both
				// counters move together: after two zoom-ins both are 2, and one zoom-out brings
				// both to 1.
				if (GlobalAppClass.zoomin_count < 3 && webView != null) {
					webView.zoomIn();
					GlobalAppClass.zoomin_count++;
					GlobalAppClass.zoomout_count++;
				}
			} else if (id == R.id.btn_zoomout) {
				// Zoom-out always reaches the WebView while the counter is non-negative. At 0 the
				// counters stay at 0 instead of going negative, so the next zoom-ins still get
				// their full three steps.
				if (GlobalAppClass.zoomout_count >= 0 && webView != null) {
					webView.zoomOut();
					if (GlobalAppClass.zoomout_count == 0) {
						GlobalAppClass.zoomin_count = 0;
						GlobalAppClass.zoomout_count = 0;
					} else {
						GlobalAppClass.zoomin_count--;
						GlobalAppClass.zoomout_count--;
					}
				}
			} else if (id == R.id.btn_zoomrefesh && webView != null) {
				// Reset clears the initial scale, sends eight zoom-outs to reach the smallest
				// scale, and zeroes both counters to match.
				webView.setInitialScale(0);
				webView.refreshDrawableState();
				// Zoom out fully to get back to the initial scale
				for (int i = 0; i < 8; i++) {
					webView.zoomOut();
				}
				GlobalAppClass.zoomin_count = 0;
				GlobalAppClass.zoomout_count = 0;
				webView.getSettings().setLoadWithOverviewMode(false);
				webView.getSettings().setUseWideViewPort(true);
				// A page whose URL contains mind_map is also reloaded; this needs the WebView to
				// have a URL loaded.
				if (webView.getUrl().contains("mind_map")) {
					webView.reload();
					webView.pageUp(true);
				}
				webView.pageUp(true);
			}
		}
	};

	/* Navigates back to the clicked breadcrumb level. */
	private OnClickListener breadCrumbclick = new OnClickListener() {

		@Override
		public void onClick(View view) {
			try {
				// Each crumb view's tag holds its rack type id as text, and a tag that is not a
				// number makes the click do nothing through the catch below. Id 0 is the root
				// crumb.
				int rackTypeId = Integer.parseInt(view.getTag().toString());
				if (rackTypeId != 0) {
					// Popping and pushing back reads the top crumb without changing the stack.
					BreadCrumbDetails top = GlobalAppClass.getInstance().mCustomStack.pop();
					GlobalAppClass.getInstance().mCustomStack.push(top);
					BreadCrumbDetails previous = null;
					// A click on the crumb that is already on top does nothing.
					if (top.getRack_type_id() != rackTypeId) {
						// Pop back to the clicked crumb and keep the one above it
						while (!GlobalAppClass.getInstance().mCustomStack.empty()) {
							BreadCrumbDetails current = GlobalAppClass.getInstance().mCustomStack.pop();
							if (current.getRack_type_id() == rackTypeId) {
								GlobalAppClass.getInstance().mCustomStack.push(current);
								GlobalAppClass.getInstance().mCustomStack.push(previous);
								break;
							}
							previous = current;
						}
						try {
							stopWebview();
						} catch (NullPointerException ne) {

						}
						// Returns to subject selection in a cleared task and passes the last
						// chosen subject index; the trimmed stack is left for that screen.
						Intent intent = new Intent(DisplayCRSTitleTypeService.this,
								SubjectSelectionView.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
								| Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_CLEAR_TASK);
						Bundle tableBundle = new Bundle();
						tableBundle.putInt("subjectIndex",
								GlobalAppClass.getInstance().prev_clicked_subject);
						intent.putExtra("bundle", tableBundle);
						startActivity(intent);
						finish();
						return;
					}
				} else if (!GlobalAppClass.getInstance().isSingleClass) {
					GlobalAppClass.hmCustomStack.clear();
					GlobalAppClass.getInstance().mCustomStack.clear();
					GlobalAppClass.getInstance().getSubActivityStack().clear();
					Intent intent = new Intent(DisplayCRSTitleTypeService.this,
							ClassSelectionActivity.class);
					startActivity(intent);
					finish();
				}
			} catch (NumberFormatException nfe) {

			}
		}
	};

	/* Restarts the content query after a running one was cancelled. */
	private Runnable runnable = new Runnable() {

		@Override
		public void run() {
			// Reads weakobjPaperMasterBean, so it has to run while the bean is still set; dispose
			// nulls it.
			weakobjSqlQueryExecuter = new WeakReference<SqlQueryExecuter>(
					new SqlQueryExecuter());
			weakobjSqlQueryExecuter.get().execute(
					weakobjPaperMasterBean.getContent_id());
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		isFullScreenClicked = false;

		// Registers this activity in the global stack, so the storage and restart dialogs can
		// finish it along with the others.
		GlobalAppClass.getInstance().addActivityToStack(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Resets the static zoom counters and full-screen flags, which an earlier instance may
		// have left changed.
		GlobalAppClass.zoomin_count = 0;
		GlobalAppClass.setzoomenabled = true;
		GlobalAppClass.zoomout_count = 0;
		isAlertIsShowing = false;
		onbackpressvideo = false;
		isfullscreenebaled = false;

		mUtil = new Util();
		// The progress dialog shows before any lookup. It stays until a renderer finishes loading,
		// an error dialog replaces it, or a player is launched.
		showProgressDialog();

		setContentView(R.layout.displayfiletypeservies);
		// If the storage root is missing, nothing else is set up: no bundle is read, no zoom
		// controls are wired, and the dialog closes the app.
		File f = new File(Constants.sdCard_Path);
		if (!f.exists()) {

			dismissProgDialog();
			showDialog_SDCARD_Not_Found("Mivinex",
					Constants.str_sdcard_mesg_path);

		} else {

			// Must be assigned before setZoomControls and prevantDoubleClick, because both read
			// it.
			myInfoPrefs = getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
			relativeLayoutHeader = (RelativeLayout) this
					.findViewById(R.id.headerlayout);
			txtheaderChapterText = (TextView) findViewById(R.id.headerChapterText);
			nonVideoLayout = (RelativeLayout) findViewById(R.id.nonVideoLayout);
			Bundle bundle = getIntent().getBundleExtra("bundle");
			setZoomControls();
			// Used for the delayed query restart and for the full-screen resize steps, so it has
			// to exist before any postDelayed call.
			mHandler = new Handler();
			// Load the selected content's data passed in the intent bundle

			if (bundle != null) {

				if (bundle.containsKey("data")) {

					weakobjPaperMasterBean = (PaperMasterBean) bundle
							.getSerializable("data");
					// Wraps the globally held product-group list; dispose clears only this
					// reference, not the list.
					weakarrobjProductGroups = new WeakReference<ArrayList<ProductGroupsBean>>(
							GlobalAppClass.getInstance().arrobjProductGroups);

					str_servicetype = weakobjPaperMasterBean
							.getObjPaperServiceDetailBean().getmService_Type();
					// Stores the board service id as text for the help dialog.
					GlobalAppClass.onhelpbuttonclickservice = String
							.valueOf(weakobjPaperMasterBean
									.getObjPaperServiceDetailBean()
									.getmBoard_Service_Id());

					weakobjPaperServiceDetailBean = weakobjPaperMasterBean
							.getObjPaperServiceDetailBean();
					// On a fresh instance the reference is null, so the query starts at once.
					// Otherwise a running task is cancelled and restarted 100 ms later by
					// runnable.
					if (weakobjSqlQueryExecuter == null) {

						weakobjSqlQueryExecuter = new WeakReference<SqlQueryExecuter>(
								new SqlQueryExecuter());
						weakobjSqlQueryExecuter.get().execute(
								weakobjPaperMasterBean.getContent_id());

					} else {

						if (weakobjSqlQueryExecuter.get().getStatus() == AsyncTask.Status.RUNNING) {

							weakobjSqlQueryExecuter.get().cancel(true);
							mHandler.postDelayed(runnable, 100);
						}
					}
					try {
						// Breadcrumbs are built from the current global stack; a null layout or
						// stack is only logged.
						addBreadCrumb();
					} catch (NullPointerException ne) {
						ne.printStackTrace();
					}

				}

				else {
					// A bundle without data leaves the screen open with no content, while a
					// missing bundle finishes the screen.
					try {
						dismissProgDialog();
					} catch (NullPointerException ne) {

					}
				}

			} else {

				try {
					dismissProgDialog();
				} catch (NullPointerException ne) {

				}

				finish();
			}

			// Runs whether or not a bundle was found, so in this branch the zoom receiver is
			// always registered and onDestroy's unregister has a match.
			customZoomControlsSettings();
			// help button

			btn_help = (Button) this.findViewById(R.id.helpbtnn);
			btn_help.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Util objUtil = new Util();
					objUtil.helpAlertBox(DisplayCRSTitleTypeService.this,
							GlobalAppClass.onhelpbuttonclickservice);
				}
			});

			// The help button is wired but kept hidden.
			btn_help.setVisibility(View.GONE);

			// Mivinex logo

			// On clicking go back to the subject or class selection
			ImageView mivinex_logo = (ImageView) this
					.findViewById(R.id.mivinex_logo);
			mivinex_logo.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// The logo returns to the top level: single-class users go to subject
					// selection at index 0, others go to class selection. All four navigation
					// structures are cleared first in both cases.
					Constants.isfromlogolinking = true;

					DashboardActivity.subjectIndex = 0;

					if (GlobalAppClass.getInstance().isSingleClass) {
						Intent subjectActivity = new Intent(
								DisplayCRSTitleTypeService.this,
								SubjectSelectionView.class);

						// SINGLE_TOP reuses a subject screen that is already on top instead of
						// stacking another one.
						subjectActivity.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
								| Intent.FLAG_ACTIVITY_NEW_TASK);

						// Pass the first subject index
						Bundle tableBundle = new Bundle();
						tableBundle.putInt("subjectIndex", 0);

						subjectActivity.putExtra("bundle", tableBundle);

						GlobalAppClass.hmCustomStack.clear();
						GlobalAppClass.getInstance().mCustomStack.clear();
						GlobalAppClass.getInstance().lhm_board_container_id.clear();
						GlobalAppClass.getInstance().getSubActivityStack().clear();
						startActivity(subjectActivity);
						finish();

					} else {

						GlobalAppClass.hmCustomStack.clear();
						GlobalAppClass.getInstance().mCustomStack.clear();
						GlobalAppClass.getInstance().lhm_board_container_id.clear();
						GlobalAppClass.getInstance().getSubActivityStack().clear();

						Intent intent = new Intent(DisplayCRSTitleTypeService.this,
								ClassSelectionActivity.class);
						startActivity(intent);
						finish();
					}
				}
			});
		}
		// Start of the visit timed by getVistTimeDuration. It sits outside the storage check, so
		// it is also set when the storage dialog appears.
		startTime = System.currentTimeMillis();
	}

	/**
	 * One-button dialog whose confirm finishes every activity in the global stack and then this
	 * one; it cannot be cancelled with Back.
	 */
	public void showDialog_SDCARD_Not_Found(String str_title,
			String mesg) {

		final Dialog alertDialog = new Dialog(this);

		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.setContentView(R.layout.alertboxdialog);

		alertDialog.setTitle(str_title);
		TextView txt_title = (TextView) alertDialog
				.findViewById(R.id.txt_title);

		txt_title.setText(" " + mesg);

		Button yes = (Button) alertDialog.findViewById(R.id.btn_yes);
		Button no = (Button) alertDialog.findViewById(R.id.btn_no);
		no.setVisibility(View.GONE);

		yes.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				try {

					alertDialog.dismiss();

					ArrayList<Activity> lhmThreadList = GlobalAppClass
							.getInstance().getActivityStack();
					try {

						// An activity that throws while finishing is skipped, so the rest still
						// close.
						for (Activity activity : lhmThreadList) {
							if (activity != null) {
								try {
									activity.finish();
								} catch (Exception e) {
								}
							}

						}
					} catch (NullPointerException thread) {

					}
					finish();

				} catch (NullPointerException ne) {

				}
			}
		});

		alertDialog.show();
		alertDialog.setCancelable(false);
	}

	private Util mUtil;

	/**
	 * Adds one crumb view per entry of the global navigation stack, in the stack's iteration
	 * order, and wires each to breadCrumbclick. The last crumb, the current level, is made
	 * INVISIBLE so it keeps its space. With no children, getChildAt(-1) yields null and nothing is
	 * hidden.
	 */
	private void addBreadCrumb() {
		try {

			breadcrumb = (LinearLayout) findViewById(R.id.breadcrumb);

			objBreadCrumbsView = new BreadcrumbsView();

			for (BreadCrumbDetails breadCrumbDetails : GlobalAppClass
					.getInstance().mCustomStack) {

				objBreadCrumbsView
						.addBreadCrumb(DisplayCRSTitleTypeService.this,
								breadCrumbDetails.getRack_type_id(),
								breadCrumbDetails.getSelected_name(),
								breadcrumb, true)
						.setOnClickListener(breadCrumbclick);
			}

			View lastChild = breadcrumb
					.getChildAt(breadcrumb.getChildCount() - 1);
			if (lastChild != null)
				lastChild.setVisibility(View.INVISIBLE);

		} catch (NullPointerException npe) {
			npe.printStackTrace();
		}
	}

	/**
	 * Wires all three zoom buttons to one listener and shows or hides their container from
	 * GlobalAppClass's zoom status. It also registers getzoomstatus for later changes, and
	 * onDestroy unregisters it. If the status lookup throws, the layout's default visibility
	 * stays.
	 */
	private void customZoomControlsSettings() {
		GlobalAppClass.setzoomenabled = true;
		GlobalAppClass.disablezoombtn = false;
		zoominout_layout = (LinearLayout) this
				.findViewById(R.id.zoominoutcontrols);
		btn_zoomin = (Button) this.findViewById(R.id.btn_zoomin);
		btn_zoomout = (Button) this.findViewById(R.id.btn_zoomout);
		btn_refresh = (Button) this.findViewById(R.id.btn_zoomrefesh);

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

		// listner for zoom controls

		IntentFilter zoomstatus = new IntentFilter(
				GlobalAppClass.STR_ZOOM_STATUS);
		registerReceiver(getzoomstatus, zoomstatus);
	}

	/* This method will show the progress dialog. */
	private void showProgressDialog() {
		// Non-cancellable, so Back or an outside touch cannot close it; each call creates a new
		// dialog and assigns it to pDialog.
		pDialog = new ProgressDialog(this);
		pDialog.setCancelable(false);
		pDialog.setCanceledOnTouchOutside(false);
		pDialog.setMessage(Constants.loading);
		pDialog.show();

	}

	/* It will help to hide progress dialog. */
	private void dismissProgDialog() {
		if (pDialog != null)
			if (pDialog != null && pDialog.isShowing())
				pDialog.dismiss();
		// Besides hiding the dialog, every call made while the content path contains .swf or
		// .docx, in any letter case, shows the expand-screen popup and schedules its removal 3
		// seconds later on a new Handler.
		if ((str_full_file_path.toLowerCase().contains(".swf") || str_full_file_path
				.toLowerCase().contains(".docx"))) {
			showJuniorToast();
			messageHandler = new Handler();
			messageHandler.postDelayed(mesg_Runnable, 3000);
		}
	}

	/* This method will set the main menu slider with it's behaviour. */
	private void flyMenuSlider() {

		// Builds the menu drawer from the product groups and the board service id, keeps the
		// drawer hidden, and swaps the handle image when it opens or closes.
		// weakobjPaperServiceDetailBean must be set before this runs.
		sliding_contents = new MultiDirectionSlidingDrawer(this, this,
				weakarrobjProductGroups,
				weakobjPaperServiceDetailBean.getmBoard_Service_Id());
		sliding_contents.menuListLoad();
		// Getting reference of SlidingDrawer
		slidingDrawer = (SlidingDrawer) findViewById(R.id.drawer);

		slidingDrawer.setVisibility(View.GONE);
		// Getting reference of the handle image on SlidingDrawer

		final ImageView img_handler = (ImageView) findViewById(R.id.handle);

		slidingDrawer.setOnDrawerCloseListener(new OnDrawerCloseListener() {

			@Override
			public void onDrawerClosed() {
				img_handler
						.setImageResource(R.drawable.open_pull_part);

			}
		});

		slidingDrawer.setOnDrawerOpenListener(new OnDrawerOpenListener() {

			@Override
			public void onDrawerOpened() {
				img_handler
						.setImageResource(R.drawable.close_pull_part);
			}
		});

	}

	@Override
	protected void onResume() {

		File f = new File(Constants.sdCard_Path);
		if (!f.exists()) {

			dismissProgDialog();
			showDialog_SDCARD_Not_Found("Mivinex",
					Constants.str_sdcard_mesg_path);

		} else {
			// The WebView is resumed only when no file-not-found dialog is up.
			if (!isAlertIsShowing) {
				try {
					callHiddenWebViewMethod("onResume");
				} catch (Exception e) {

				}

			}

			// The restart receiver is registered on every resume and unregistered in onStop, so it
			// is only registered while the screen is visible.
			IntentFilter iff = new IntentFilter("RESTART_APPLICATION_EM");
			registerReceiver(broadcastresrestart, iff);

		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		// Mirrors onResume: the WebView is paused only when no alert is showing.
		if (!isAlertIsShowing)
			try {
				callHiddenWebViewMethod("onPause");
			} catch (Exception e) {

			}
		super.onPause();
	}

	/**
	 * Looks up a public no-argument WebView method by name and invokes it on the current WebView.
	 * A name that does not resolve, or a call that throws, is only logged. Does nothing before
	 * prepareWebView runs or after stopWebview nulls the field.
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

	@Override
	protected void onStop() {
		try {
			// When storage is missing, onResume skips registration, so unregister can throw
			// IllegalArgumentException, which is ignored here.
			unregisterReceiver(broadcastresrestart);
		} catch (NullPointerException | IllegalArgumentException ne) {

		}

		super.onStop();
	}

	/* It will decrypt the file path. */
	private String decryptFilePath(String strFileName) {
		// Decrypts through EmCryptoService and then removes every character outside \p{Print}, the
		// printable ASCII class, so control characters and any non-ASCII text are dropped from the
		// path.
		String strFilePath = EmCryptoService.decryptString(strFileName);
		Log.e("EM", "DisplayCRSTitleTypeService:::::decryptFilePath"
				+ strFilePath);
		String regexStr = "[^\\p{Print}]";
		strFilePath = strFilePath.replaceAll(regexStr, "");
		return strFilePath;
	}

	private SharedPreferences myInfoPrefs;

	/* It will set the zooming values. */
	private void setZoomControls() {
		// Needs myInfoPrefs. The stored if_disabled text gives a first value: text containing yes,
		// the text non, or a missing key gives true, and anything else gives false. The try block
		// then replaces it with GlobalAppClass's zoom status, or with false if that lookup throws.
		if (myInfoPrefs.contains("if_disabled")) {
			String temp = myInfoPrefs.getString("if_disabled", "non");
			if (temp.contains("yes")) {
				is_zoom_enabled = true;
			} else if (temp.equals("non")) {
				is_zoom_enabled = temp.equals("non");
			} else {
				is_zoom_enabled = false;
			}
		} else {
			is_zoom_enabled = true;
		}

		try {
			if (GlobalAppClass.getInstance().getZoomStatus()) {

				is_zoom_enabled = true;

			} else {
				is_zoom_enabled = false;
			}

		} catch (Exception e) {
			is_zoom_enabled = false;
		}
	}

	/* Change the file extension to lower case. */
	public static String changeFileExtensionToLower(String fileName) {

		String extension = "";
		// Lowercases only the text after the last dot. Example: content/Video.MP4 becomes
		// content/Video.mp4. A name ending in a dot, with no dot, or whose only dot is its first
		// character is returned unchanged. If the last dot is in a directory name, everything
		// after it is lowercased, file name included.
		int i = fileName.lastIndexOf('.'); // Validate dot (.) is present of
		// not
		if (i > 0 && i < fileName.length() - 1) {
			extension = fileName.substring(i + 1);
		}
		if (extension.length() > 0) {
			fileName = fileName.substring(0, i + 1) + extension.toLowerCase();
		}
		return fileName;
	}

	int templateId = 0;

	/**
	 * Result of CheckIsFileAvaOnServer: 0 means a usable path, and 1 means the path is too short
	 * or contains four dots in a row. The starting value 2 leads to the invalid-URL dialog.
	 */
	private int contentFoundFlag = 2;
	private String folderPathForMp4 = "crsemr/public/resources/video";

	/* It will load content file in the container. */
	private void loadTypeFileInViewContainer(ContentFileMediaBean object) {
		txtheaderChapterText
				.setText(weakobjPaperServiceDetailBean.getmService_Name());
		templateId = object.getTempId();
		Log.e("EM", "File Path" + object.getFile_path());
		str_full_file_path = decryptFilePath(object.getFile_path());
		str_full_file_path = prepareServicePlayUrl(str_full_file_path);

		// An empty result comes from a URI error and gets the invalid-URL dialog. A path
		// containing /null/, which appears when the content folder name is null and gets
		// concatenated, gets the content-path dialog instead.
		if (str_full_file_path.equals("")
				|| str_full_file_path.contains("/null/")) {

			if (!str_full_file_path.contains("/null/")) {
				showDialog_File_Not_Found(Constants.alert,
						Constants.invalid_url);
			} else {
				showDialog_File_Not_Found("Alert", "Content path found found!");
			}

		} else {
			try {
				new IsServiceIsRunning().execute("");
			} catch (Exception e1) {
				e1.printStackTrace();
			}

		}

	}

	/* Builds the local service url for the file path. */
	private String prepareServicePlayUrl(String strFilePath) {
		String post_link = weakobjPaperServiceDetailBean.getmContent_Folder_Name();
		URI newsServUrl = null;
		try {

			newsServUrl = new URI("http", null, "localhost", 8087,
					"/" + post_link + "/" + strFilePath,
					null, null);

		} catch (URISyntaxException e) {
			e.printStackTrace();
			return "";
		}

		return changeFileExtensionToLower(newsServUrl.toASCIIString().trim());
	}

	private void restartApplication() {
		// Adds the dashboard activity to the stack, then finishes every stacked activity whose
		// class name lacks DisplayFileTypeService, and broadcasts RESTART_APPLICATION_EM.
		// broadcastresrestart, registered in onResume, answers by launching the app's start
		// activity.
		GlobalAppClass.getInstance().addActivityToStack(
				DashboardActivity.activity);

		ArrayList<Activity> lhmThreadList = GlobalAppClass.getInstance()
				.getActivityStack();

		try {

			for (Activity activity : lhmThreadList) {
				if (activity != null) {
					try {
						if (!activity.getClass().getName()
								.contains("DisplayFileTypeService")) {
							activity.finish();
						}

					} catch (Exception e) {
					}
				}

			}
			Intent broadcastIntent = new Intent();
			broadcastIntent.setAction("RESTART_APPLICATION_EM");
			sendBroadcast(broadcastIntent);

		} catch (Exception ne) {
		}

	}

	/* It will return the html template type. */
	private String getHTMLTempleteType(String strFileName) {
		// Takes the text after the last dot and returns the first TempleteTypeEnum name it
		// contains, checked ONE through FIVE in that order. It returns null when nothing matches
		// or there is no usable extension. Because matching uses contains, the order of the checks
		// matters.
		String extension = "";
		int i = strFileName.lastIndexOf('.'); // Validate dot (.) is present of not
		if (i > 0 && i < strFileName.length() - 1) {
			extension = strFileName.substring(i + 1);
		}

		if (extension.toLowerCase().contains(TempleteTypeEnum.ONE.toString())) {
			return TempleteTypeEnum.ONE.toString();

		} else if (extension.toLowerCase().contains(
				TempleteTypeEnum.TWO.toString())) {
			return TempleteTypeEnum.TWO.toString();
		} else if (extension.toLowerCase().contains(
				TempleteTypeEnum.THREE.toString())) {
			return TempleteTypeEnum.THREE.toString();
		} else if (extension.toLowerCase().contains(
				TempleteTypeEnum.FOUR.toString())) {
			return TempleteTypeEnum.FOUR.toString();
		} else if (extension.toLowerCase().contains(
				TempleteTypeEnum.FIVE.toString())) {
			return TempleteTypeEnum.FIVE.toString();
		}

		return null;
	}

	public void showDialog_ServiceNotRunning(Context con, String str_title,
			String mesg) {
		// Starts a service by implicit action and then shows a fixed message; the single button
		// dismisses the dialog and calls restartApplication.
		Intent licencingIntent = new Intent();
		licencingIntent.setAction("www.LicensingService.com.LicensingService");
		startService(licencingIntent);
		final Dialog alertDialog = new Dialog(con);

		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.setContentView(R.layout.alertboxdialog);

		alertDialog.setTitle(str_title);

		Button yes = (Button) alertDialog.findViewById(R.id.btn_yes);
		TextView txt_title = (TextView) alertDialog
				.findViewById(R.id.txt_title);

		txt_title.setText(" " + " Licensing service not responding "
				+ " ");
		Button no = (Button) alertDialog.findViewById(R.id.btn_no);
		no.setVisibility(View.GONE);

		yes.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				alertDialog.dismiss();
				restartApplication();

			}
		});

		alertDialog.show();
		alertDialog.setCancelable(false);
	}

	/* This method will guide the user when the file is not found. */
	public void showDialog_File_Not_Found(String str_title, String mesg) {
		final Dialog alertDialog = new Dialog(DisplayCRSTitleTypeService.this);

		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.setContentView(R.layout.alertboxdialog);

		alertDialog.setTitle(str_title);

		TextView txt_title = (TextView) alertDialog
				.findViewById(R.id.txt_title);

		txt_title.setText(" " + mesg);

		Button yes = (Button) alertDialog.findViewById(R.id.btn_yes);

		Button no = (Button) alertDialog.findViewById(R.id.btn_no);
		no.setVisibility(View.GONE);
		yes.setBackgroundResource(R.drawable.oka_btn_selector);
		yes.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				try {
					alertDialog.dismiss();
					finish();

				} catch (Exception ne) {
				}
			}
		});
		// Set before showing, so the lifecycle callbacks leave the WebView alone while the dialog
		// is up; confirming it closes this screen.
		isAlertIsShowing = true;
		alertDialog.show();
		alertDialog.setCancelable(false);

	}

	/* It will make html template for non template swf. */
	private StringBuilder htmlForNonTempSwf(String strSwfPath) {

		// Builds a page that embeds the path twice, as the object's movie parameter and as an
		// embed src, both at 95 percent size. The head carries the MathML block and the touch
		// script. The fullScreen and minScreen functions both set that same 95 percent size, and
		// the root-relative jQuery source resolves against the base URL given in displayWebData.
		StringBuilder strBuilderBuff = new StringBuilder();

		strBuilderBuff
				.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//ENhttp://www.w3.org/TR/html4/strict.dtd\"><html lang=\"en-us\"><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\"><title>Mivinex Player Service</title><script type=\"text/javascript\" src=\"/js/jquery-1.3.2.min.js\" charset=\"utf-8\"></script><script type=\"text/javascript\">   function fullScreen() {   document.getElementById(\"swf_object\").style.width=\"95%\";   document.getElementById(\"swf_object\").style.height=\"95%\";}   function minScreen() {   document.getElementById(\"swf_object\").style.width=\"95%\";   document.getElementById(\"swf_object\").style.height=\"95%\";}</script><style type=\"text/css\"> * {-webkit-tap-highlight-color: rgba(0, 0, 0, 0);}</style>");
		strBuilderBuff.append(Util.getMathMlData());
		strBuilderBuff.append(prevantDoubleClick()).append(
				"</head><body><div><object id=\"swf_object\" classid=\"clsid:D27CDB6E-AE6D-11cf-96B8-444553540000\" codebase=\"http://download.macromedia.com/pub/shockwave/cabs/flash/swflash.cab#version=9,0,28,0\" width=\"95%\" height=\"95%\"><param name=\"movie\" value=\"");
		strBuilderBuff.append(strSwfPath)
				.append("\"><param name=\"quality\" value=\"high\"><param name=\"wmode\" value=\"opaque\"><embed id=\"embed_obj\" src=\"");
		strBuilderBuff.append(strSwfPath)
				.append("\" quality=\"high\" wmode=\"opaque\" align=\"middle\" allowFullScreen=\"true\" pluginspage=\"http://www.adobe.com/shockwave/download/download.cgi?P1_Prod_Version=ShockwaveFlash\" type=\"application/x-shockwave-flash\" width=\"95%\" height=\"95%\" ></embed></object></div></body></html>");

		return strBuilderBuff;
	}

	private String prevantDoubleClick() {
		// Returns the touch-blocking script unless a preference entry for this device has
		// doubleclickfix_value false. The doubleclickbugfix preference holds JSON with a Tablets
		// array, and each entry is copied into arr_tabletsdetails. Every listed field must exist,
		// or getString throws and the script is used. Each entry checked overwrites the result, so
		// the last entry decides, unless a matching entry with false breaks out early.
		String str_doubleclickbugFix = myInfoPrefs.getString("doubleclickbugfix",
				"non");
		arr_tabletsdetails = new ArrayList<HashMap<String, String>>();
		weakarrTabletsDetails = new WeakReference<ArrayList<HashMap<String, String>>>(
				arr_tabletsdetails);
		String MANUFACTURER = Build.MANUFACTURER.toLowerCase();
		String MODEL = Build.MODEL.toLowerCase();
		if (!str_doubleclickbugFix.equals("non")) {
			try {
				JSONObject json = new JSONObject(str_doubleclickbugFix);
				JSONArray jsonArray = json.getJSONArray("Tablets");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);

					HashMap<String, String> map = new HashMap<String, String>();

					map.put("Name", jsonObject.getString("Name"));
					map.put("size", jsonObject.getString("size"));
					map.put("dpi", jsonObject.getString("dpi"));
					map.put("method", jsonObject.getString("method"));
					map.put("value", jsonObject.getString("value"));
					map.put("MANUFACTURER",
							jsonObject.getString("MANUFACTURER"));
					map.put("MODEL", jsonObject.getString("MODEL"));
					map.put("doubleclickfix_value",
							jsonObject.getString("doubleclickfix_value"));
					arr_tabletsdetails.add(map);
				}
				for (int j = 0; j < arr_tabletsdetails.size(); j++) {
					// Matching uses contains on the entry's text. For example, an entry
					// manufacturer of abc tablets matches a device that reports abc.
					if (arr_tabletsdetails.get(j).get("MANUFACTURER")
							.toLowerCase().contains(MANUFACTURER)) {

						// One hard-coded manufacturer is also matched by model: a model miss, or
						// any value other than false, selects the script, and no early break
						// happens.
						if (arr_tabletsdetails.get(j).get("MANUFACTURER")
								.toLowerCase().contains("samsung")) {

							if (arr_tabletsdetails.get(j).get("MODEL")
									.toLowerCase().contains(MODEL)) {
								if (arr_tabletsdetails.get(j)
										.get("doubleclickfix_value")
										.toLowerCase().equals("false")) {
									str_doubleclick = "";
								} else {
									// The script cancels the default action of every touchstart
									// event in the page.
									str_doubleclick = "<script type=\"text/javascript\">document.addEventListener('touchstart', function(event) {event.preventDefault();}, false);</script>";
								}

							} else {
								str_doubleclick = "<script type=\"text/javascript\">document.addEventListener('touchstart', function(event) {event.preventDefault();}, false);</script>";
							}

						} else {
							if (arr_tabletsdetails.get(j)
									.get("doubleclickfix_value").toLowerCase()
									.equals("false")) {
								str_doubleclick = "";
								break;
							} else {
								str_doubleclick = "<script type=\"text/javascript\">document.addEventListener('touchstart', function(event) {event.preventDefault();}, false);</script>";
							}
						}

					} else {
						str_doubleclick = "<script type=\"text/javascript\">document.addEventListener('touchstart', function(event) {event.preventDefault();}, false);</script>";
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				str_doubleclick = "<script type=\"text/javascript\">document.addEventListener('touchstart', function(event) {event.preventDefault();}, false);</script>";
			}

		} else {
			str_doubleclick = "<script type=\"text/javascript\">document.addEventListener('touchstart', function(event) {event.preventDefault();}, false);</script>";
		}
		return str_doubleclick;
	}

	View popupView = null;

	public void showJuniorToast() {

		// Inflate the toast layout and show it centred in a popup
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		popupView = getLayoutInflater().inflate(R.layout.junior_toast, null);
		popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		TextView myTV = (TextView) popupView.findViewById(com.mellaren.sun.mivinex.R.id.textView1);
		myTV.setText(Constants.test_expand_screen);
		popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);

	}

	PopupWindow popupWindow = null;

	/* Dismisses the popup shown by showJuniorToast. */
	Runnable mesg_Runnable = new Runnable() {

		@Override
		public void run() {
			try {
				messageHandler.removeCallbacks(mesg_Runnable);
				if (popupWindow != null) {
					popupWindow.dismiss();
				}
			} catch (Exception e) {
			}
		}
	};

	/* It will prepare web view to play video. */
	private void prepareWebView() {
		// Sets up the layout's WebView with JavaScript, file access, no app cache and a cleared
		// cache, and attaches showFullScreen as its chrome client. Zoom support starts off here,
		// and setzoomenabled later turns it on when allowed. This is the only assignment of
		// webView, so the field is non-null only once a renderer has run.
		webView = (VideoEnabledWebView) findViewById(R.id.offlinewebview);

		webView.setHorizontalScrollBarEnabled(false);
		webView.setWebChromeClient(showFullScreen);
		webView.setPadding(0, 0, 0, 0);
		webView.getSettings().setAppCacheEnabled(false);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setAppCacheEnabled(false);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.requestFocus();
		webView.clearCache(true);
		webView.getSettings().setSupportZoom(false);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setDisplayZoomControls(false);

	}

	/**
	 * Builds the same URL as the single-argument version, but with a folder given by the caller,
	 * which is also stored in the static Constants.content_path.
	 */
	private String prepareServicePlayUrl(String strFilePath, String path) {
		Constants.content_path = path;
		URI newsServUrl = null;
		try {

			newsServUrl = new URI("http", null, "localhost", 8087,
					"/" + path + "/" + strFilePath, null,
					null);

		} catch (URISyntaxException e) {
			e.printStackTrace();
			return "";
		}

		return changeFileExtensionToLower(newsServUrl.toASCIIString().trim());
	}

	private String mp4Template(String method) {
		// Builds a player page whose scripts load from the local service's em_player folder. On
		// document ready it creates a generic video player and attaches the given path to the
		// #em-big-image div; playVideo starts the element with id theVideo.
		String str_temp = "<script type=\"text/javascript\"> function playVideo() {var video = document.getElementById('theVideo');console.log(\"video video 1::\"+video.id);video.play();console.log(\"video video 2::\");}"
				+ "$(document).ready(function() {"
				+ "$PlayerFactory = new EmPlayerFactory(\"http://localhost:8087/em_player/\");"
				+ "$player = $PlayerFactory.createGenericVideoPlayer();"
				+ "$player.attachPDVideoPlayer(\""
				+ method
				+ "\","
				+ "                           \"#em-big-image\",null,null,false);"
				+ "});</script>";

		String writerButterField = "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//ENhttp://www.w3.org/TR/html4/strict.dtd\"><html lang=\"en-us\"><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\"><title>Mivinex Player Service</title><script src=\"http://localhost:8087/em_player/js/libs_tab/jquery/jquery.js\" type=\"text/javascript\"></script><script src=\"http://localhost:8087/em_player/js/libs_tab/em/em_player_factory.js\" type=\"text/javascript\"></script><style type=\"text/css\"> * {-webkit-tap-highlight-color: rgba(0, 0, 0, 0);}</style><style>.big-image{ margin: 0px;padding: 0px; position: absolute; height: 94%; width: 97%;  background-color: #000;align: center;}</style>"

				+ str_temp

				+ Util.getMathMlData()
				+ "</head><body><div align='center'><div  class=\"big-image\" id=\"em-big-image\"></div></div></body></html>";

		LogEm.e("EM", "MP4Template::::" + writerButterField);
		return writerButterField;
	}

	/**
	 * Loads a URL straight into the WebView. When the page finishes, it scrolls to the top and
	 * dismisses the dialog, and scale changes force a redraw. The screen is then locked to
	 * landscape.
	 */
	private void displayHtmlUrl(String method) {

		prepareWebView();

		webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageFinished(WebView view, String url) {

				view.scrollTo(0, 0);

				try {
					dismissProgDialog();
				} catch (NullPointerException ne) {

				}
			}

			@Override
			public void onScaleChanged(WebView view, float oldScale,
									   float newScale) {
				if (view != null) {
					WebView wView = view;
					wView.invalidate();
				}
			}

		});

		webView.getSettings().setBuiltInZoomControls(true);
		webView.loadUrl(method);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

	}

	/* It will display the web data. */
	private void displayWebData(final StringBuilder strBuilderBuff) {

		// The HTML is copied out here, so the builder can be emptied once the page finishes.
		String url = strBuilderBuff.toString();
		prepareWebView();

		webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageFinished(WebView view, String url) {

				view.scrollTo(0, 0);

				try {

					dismissProgDialog();
					strBuilderBuff.delete(0, strBuilderBuff.length());
					strBuilderBuff.setLength(0);

				} catch (NullPointerException ne) {

				}

			}

			@Override
			public void onScaleChanged(WebView view, float oldScale,
									   float newScale) {
				if (view != null) {
					WebView wView = view;
					wView.invalidate();
				}
			}

		});

		webView.getSettings().setBuiltInZoomControls(true);
		webView.loadDataWithBaseURL("http://localhost:8087", url, "text/html",
				"UTF-8", "about:blank");

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

	}

	private void playMp4UsingEmPlayer(String filePath) {

		String fString = "";

		if (Constants.isVideoStreamingEnabled == 1) {

			if (filePath.contains(":8087/")) {

				try {
					// Adding 6 skips the six characters of :8087/ itself.
					fString = filePath.substring(filePath.indexOf(":8087/") + 6);
				} catch (Exception e) {
				}
			} else {
				fString = filePath;
			}

			if (!(Constants.isVideoStreamingEnabled == 1)) {

				if (Build.MODEL.equalsIgnoreCase("SM-T231")
						|| Build.MODEL.equalsIgnoreCase("SM-T561")
						|| Build.MODEL.equalsIgnoreCase("SM-T116")) {

					Intent intent = new Intent(this, VideoPlayerActivity.class);
					intent.putExtra("URI", Constants.sdCard_Path
							+ Constants.projectName_fromxml + "/" + filePath
							+ "&ACTION=PROCESS");
					startActivity(intent);

				} else {

					LogEm.e("EM", "Playing the File:::::" + "With  Util.Osname()");
					new DecryptorTask(this, this, "mnt/extsd/").execute(new String[] {
							Constants.sdCard_Path + Constants.projectName_fromxml
									+ "/" + fString });
				}

			} else {

				// URI is the SD card path, the project name, "/", the service-relative path, then
				// "&ACTION=PROCESS".
				Intent intent = new Intent(this, VideoPlayerActivity.class);
				intent.putExtra("URI", Constants.sdCard_Path
						+ Constants.projectName_fromxml + "/" + fString
						+ "&ACTION=PROCESS");
				startActivity(intent);

			}

			// The dialog closes here for the streaming path. The decrypt paths leave it to
			// onDecryptionComplete, once the player is started.
			dismissProgDialog();

		} else {

			// One manufacturer gets a separate player activity, given the service URL. All others
			// decrypt through DecryptorTask with this activity
			// as listener.
			if (Build.MANUFACTURER.equalsIgnoreCase("MECER")) {

				LogEm.e("EM", "Video Play on McerPlayer:::" + filePath);

				Intent intent = new Intent(this, Mecerplayer.class);
				intent.putExtra("urldata", filePath);
				startActivity(intent);
				dismissProgDialog();

			} else if (Build.MANUFACTURER.equalsIgnoreCase("Alco")) {

				// Both remaining branches strip the service prefix the same way and decrypt the
				// file from storage through DecryptorTask, which reports back to
				// onDecryptionComplete. If the strip fails, the path ends at the project folder.
				if (filePath.contains(":8087/")) {

					try {
						fString = filePath
								.substring(filePath.indexOf(":8087/") + 6);
					} catch (Exception e) {
						fString = "";
					}
				} else {
					fString = filePath;
				}

				new DecryptorTask(this, this, "mnt/extsd/")
						.execute(new String[] { Constants.sdCard_Path
								+ Constants.projectName_fromxml + "/" + fString

						});

			} else {

				if (filePath.contains(":8087/")) {

					try {
						fString = filePath
								.substring(filePath.indexOf(":8087/") + 6);
					} catch (Exception e) {
						fString = "";
					}
				} else {
					fString = filePath;
				}

				new DecryptorTask(this, this, "mnt/extsd/")
						.execute(new String[] { Constants.sdCard_Path

								+ Constants.projectName_fromxml + "/" + fString

						});

			}

		}
	}

	/**
	 * Static, so a value set by one instance's receiver or setZoomControls carries into the next
	 * instance.
	 */
	private static boolean is_zoom_enabled = true;

	/* This method will set the zoom facility. */
	private void setzoomenabled(WebView webview) {

		// Enabled zoom allows pinch zoom while the built-in on-screen controls stay hidden;
		// disabled zoom turns all three settings off.
		if (!is_zoom_enabled) {

			webview.getSettings().setDisplayZoomControls(false);
			webview.getSettings().setBuiltInZoomControls(false);
			webview.getSettings().setSupportZoom(false);

		} else {

			webview.getSettings().setDisplayZoomControls(false);
			webview.getSettings().setBuiltInZoomControls(true);
			webview.getSettings().setSupportZoom(true);
			webView.requestFocus();
			webView.setHorizontalScrollBarEnabled(false);

		}

	}

	/* This will make the web view to its default size. */
	private void defaultWebViewSize() {
		// Hides the header and breadcrumbs, calls the page's fullScreen function, and sizes the
		// WebView to the display minus 65 pixels in height and 100 in width, the same as
		// mRunnable's hidden-header branch.
		relativeLayoutHeader.setVisibility(View.GONE);
		breadcrumb.setVisibility(View.GONE);
		webView.loadUrl("javascript:fullScreen()");
		ViewGroup.LayoutParams params = webView.getLayoutParams();
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		int height = displaymetrics.heightPixels;
		int width = displaymetrics.widthPixels;
		params.height = height - 65;
		params.width = width - 100;
		webView.setLayoutParams(params);
		webView.invalidate();
		nonVideoLayout.invalidate();

	}

	@Override
	public void onFullScreenClick() {

		// Runs a three-step toggle. It shows the dialog and pauses the WebView; 100 ms later
		// mRunnable swaps the header's visibility and resizes the WebView; 800 ms after that
		// mRunnableDismissDialog shows and resumes the WebView and clears the guard.
		if (!isFullScreenClicked) {


			isFullScreenClicked = true;

			showProgressDialog();
			callHiddenWebViewMethod("onPause");
			mHandler.postDelayed(mRunnable, 100);
		}
	}

	/*
	 * On pressing back button.
	 */

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back first closes a full-screen video when both flags are set, and returns false so the
		// key is not consumed. Otherwise the WebView is torn down and the screen finishes. Other
		// keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				if (isfullscreenebaled && onbackpressvideo) {

					showFullScreen.onHideCustomView();
					isfullscreenebaled = false;
					onbackpressvideo = false;
					return false;
				}
				stopWebview();
				finish();

			} catch (NullPointerException ne) {

			}

			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/*
	 * Releases resources and records the progress report.
	 */

	@Override
	protected void onDestroy() {
		// The zoom receiver was never registered when storage was missing, and the exception from
		// unregistering is ignored.
		try {
			if (getzoomstatus != null)
				unregisterReceiver(getzoomstatus);
		} catch (IllegalArgumentException i) {
		}

		try {

			if (pDialog != null)
				if (pDialog != null && pDialog.isShowing())
					pDialog.dismiss();

		} catch (NullPointerException ne) {

		}
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		if (webView != null) {
			try {
				stopWebview();

			} catch (Exception e) {

			}
		}

		try {
			// A preference value that is not valid JSON throws here and skips the whole report.
			JSONObject objTemp_jsonobj = new JSONObject(PrefUtils
					.getFromPrefs(
							getApplicationContext(),
							SharedPreferenceKeys.TYPE_LEVEL.getPrefKey(),
							""));
			ArrayList<ProgressReportBean> list = new ArrayList<ProgressReportBean>();
			ProgressReportBean progressReportBean = new ProgressReportBean();
			String nThLevelID = "";
			// The chapter-level id is the rack id of the first navigator entry whose rack type id
			// is the string 5. Without such an entry, the report is filed with an empty container
			// id.
			for (int i = 0; i < GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator
					.size(); i++) {
				ResourceRackIdentifier resourceRackIdentifier = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator
						.get(i);
				if ("5".equals(resourceRackIdentifier.getRack_type_id())) {
					nThLevelID = resourceRackIdentifier.getRack_id();
					LogEm.e("EM", "******************chapterId***************>" + nThLevelID);
					break;
				}
			}

			System.out.println("nThLevelID=====" + nThLevelID);
			progressReportBean.boardContainerID = nThLevelID;
			progressReportBean.boardServiceId = Constants.mServiceIdFromConstant
					+ "";
			progressReportBean.createdDate = getCurrentDate();
			progressReportBean.modifiedDate = 0 + "";
			// The stored count plus one becomes this visit's sitting number; for example, a stored
			// 4 is saved as 5. A non-numeric count throws and the report is skipped.
			int totalSitting = Integer.parseInt(getTotalSittingFromDb(
					nThLevelID, Constants.mServiceIdFromConstant + ""));
			progressReportBean.totalSittings = totalSitting + 1 + "";
			progressReportBean.totalTime = getVistTimeDuration();
			progressReportBean.userId = APIConstant.userId;
			progressReportBean.uuId = Utility.getUUID();
			progressReportBean.isRowSync = "0";
			list.add(progressReportBean);

			// Util.Osname() equal to 1 picks the data source that also takes the license id;
			// getTotalSittingFromDb uses the same switch when reading the count.
			if (1 == Util.Osname()) {
				LogEm.e("Em", ":::::::::::::::Licence id::::::::::::::"
						+ Constants.licenseId);
				LoliPopCommentDataSource commentsDataSource = new LoliPopCommentDataSource(
						this);
				commentsDataSource.syncProgressReportTable(list, false,
						Constants.licenseId);

			} else {
				CommentsDataSource commentsDataSource = new CommentsDataSource(
						this);
				commentsDataSource.syncProgressReportTable(list, false);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// dispose runs after finish and drops the bean and task references before the superclass
		// call.
		finish();
		dispose();
		super.onDestroy();
	}

	/**
	 * Formats the current local time as yyyy-MM-dd HH:mm:ss with the default locale, and returns
	 * an empty string if formatting throws.
	 */
	private String getCurrentDate() {
		String tempDate = null;
		try {

			Calendar c = Calendar.getInstance();
			System.out.println("Current time => " + c.getTime());

			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			tempDate = df.format(c.getTime());

			System.out.println("formated date=====" + tempDate);
		} catch (Exception e) {
			e.printStackTrace();
			tempDate = "";
		}
		return tempDate;
	}

	/**
	 * Asks for total_sittings of this container and service in descending order, so the highest
	 * count comes first; the data source returns the count as text, and any exception gives 0.
	 */
	private String getTotalSittingFromDb(String boardContainerId,
										 String boardServiceId) {
		String totalSittingcount = "0";
		try {

			String query = "select  total_sittings from progress_report where board_container_id ="
					+ "'"
					+ boardContainerId
					+ "'"
					+ " and board_service_id "
					+ "="
					+ "'"
					+ boardServiceId
					+ "'"
					+ " ORDER BY total_sittings DESC";

			System.out.println("query====" + query);
			if (1 == Util.Osname()) {
				totalSittingcount = new LoliPopCommentDataSource(this)
						.getTotalSittingsReport(query);

			} else {

				totalSittingcount = new CommentsDataSource(this)
						.getTotalSittingsReport(query);
			}
			System.out.println("total siitings from db====" + totalSittingcount);

		} catch (Exception e) {
			e.printStackTrace();
			totalSittingcount = "0";
		}
		return totalSittingcount;
	}

	private long startTime = 0;

	private long endTime() {
		return System.currentTimeMillis();
	}

	/**
	 * Formats the time since startTime as HH:mm:ss and keeps it under an hour. Example: 75 minutes
	 * gives 01:15:00, whose hour field is 1, so 00:59:58 is returned; 30 minutes 5 seconds gives
	 * 00:30:05.
	 */
	private String getVistTimeDuration() {
		String timeTaken = "";
		try {

			long totalTime = endTime() - startTime;
			timeTaken = DurationFormatUtils.formatDuration(totalTime,
					"HH:mm:ss");

			String test[] = timeTaken.split(":");
			int totalHours = Integer.parseInt(test[0]);
			if (1 <= totalHours) {
				LogEm.e("Em", ":::::Tag 9:::::::Total time:::::00:59:00");
				return "00:59:58";
			}
			LogEm.e("Em", ":::::Tag 9:::::::Total time:::::" + timeTaken);

		} catch (Exception e) {
			e.printStackTrace();
			timeTaken = "";
		}
		return timeTaken;
	}

	/**
	 * Stops loading, detaches the WebView from its parent and pauses it through reflection. It
	 * then destroys the WebView and nulls the field, so later calls, including the one in
	 * onDestroy, do nothing. An exception on the way is swallowed and may leave the field set.
	 */
	public void stopWebview() {
		try {
			if (webView != null) {
				webView.stopLoading();
				ViewGroup parent = (ViewGroup) webView.getParent();
				if (parent != null) {
					parent.removeView(webView);
				}
				webView.removeAllViews();
				Class.forName("android.webkit.WebView")
						.getMethod("onPause", (Class[]) null)
						.invoke(webView, (Object[]) null);
				webView.loadUrl("");
				webView.reload();
				webView.destroy();
				webView = null;
			}
		} catch (Exception e) {
		}

	}

	/**
	 * Clears the weak references and nulls the beans. WeakReference.clear only breaks the
	 * reference, so the lists it pointed to, including GlobalAppClass's product groups, are
	 * untouched.
	 */
	private void dispose() {

		isFullScreenClicked = false;
		if (weakarrobjProductGroups != null)
			weakarrobjProductGroups.clear();
		weakarrobjProductGroups = null;

		if (weakobjSqlQueryExecuter != null)
			weakobjSqlQueryExecuter.clear();

		weakobjSqlQueryExecuter = null;

		weakobjPaperServiceDetailBean = null;
		weakobjPaperMasterBean = null;

		if (weakarrTabletsDetails != null)
			weakarrTabletsDetails.clear();
		weakarrTabletsDetails = null;

	}

	/* This class will execute the SQL queries. */
	private class SqlQueryExecuter extends
			AsyncTask<Integer, Void, ContentFileMediaBean> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected ContentFileMediaBean doInBackground(Integer... param) {

			if (str_servicetype.equalsIgnoreCase(ServiceTypeEnum.ONE
					.toString())) {
				return mUtil.getSelectedFilePath(
						DisplayCRSTitleTypeService.this, param[0],
						str_servicetype);

			} else if (str_servicetype.equalsIgnoreCase(ServiceTypeEnum.TWO
					.toString())) {
				return mUtil.getSelectedCrsPath(
						DisplayCRSTitleTypeService.this, param[0],
						str_servicetype);

			} else if (str_servicetype.equalsIgnoreCase(ServiceTypeEnum.THREE
					.toString())) {

				return mUtil.getSelectedCrsPath(
						DisplayCRSTitleTypeService.this, param[0],
						str_servicetype);

			}

			return null;
		}

		@Override
		protected void onPostExecute(ContentFileMediaBean result) {
			super.onPostExecute(result);

			if (result != null) {
				loadTypeFileInViewContainer(result);
			} else {
				try {
					dismissProgDialog();
				} catch (NullPointerException ne) {

				}
				showDialog_File_Not_Found(Constants.alert,
						Constants.no_service_type_found);
			}

		}

	}

	/* It will check that the file path is valid. */
	private class CheckIsFileAvaOnServer extends
			AsyncTask<String, String, Integer> {

		@Override
		protected Integer doInBackground(String... params) {
			LogEm.e("EM",
					"DisplayCrsTitleTypeService::::::DIB");
			if (str_full_file_path != null && str_full_file_path.length() > 2
					&& !str_full_file_path.contains("....")) {
				contentFoundFlag = 0;
			} else {
				contentFoundFlag = 1;
			}

			return contentFoundFlag;
		}

		@Override
		protected void onPostExecute(Integer value) {

			super.onPostExecute(value);
			LogEm.e("EM",
					"DisplayCrsTitleTypeService::::::OPE" + str_full_file_path);
			if (contentFoundFlag == 0) {
				LogEm.e("EM",
						"DisplayCrsTitleTypeService::::::OPE:::COntent Found");
				/************* - Call for templates - **********************************/
				String templeteType = getHTMLTempleteType(str_full_file_path);
				if (templeteType == null) {
					dismissProgDialog();
				} else if (templeteType.toLowerCase().contains(
						TempleteTypeEnum.ONE.toString())) {

					displayWebData(htmlForNonTempSwf(str_full_file_path));

				} else if (templeteType.toLowerCase().contains(
						TempleteTypeEnum.TWO.toString())) {
					// A type TWO path that contains index.htm is not loaded; only the dialog
					// closes.
					if (!str_full_file_path.contains("index.htm")) {
						displayHtmlUrl(str_full_file_path);
					} else {
						dismissProgDialog();
					}

				} else if (templeteType.toLowerCase().contains(
						TempleteTypeEnum.THREE.toString())) {

					playMp4UsingEmPlayer(str_full_file_path);
					LogEm.e("EM", "---------------> Play MP4::::::");

				} else if (templeteType.toLowerCase().contains(
						TempleteTypeEnum.FOUR.toString())) {
					dismissProgDialog();
				} else if (templeteType.toLowerCase().contains(
						TempleteTypeEnum.FIVE.toString())) {
					dismissProgDialog();
				}
				/************* - Call for templates Completed - **********************************/

			} else if (contentFoundFlag == 1) {

				dismissProgDialog();

				showDialog_File_Not_Found("Alert", " File not found! ");
			} else {

				dismissProgDialog();
				showDialog_File_Not_Found("Alert", "Invalid file url.");
			}

		}

	}

	@Override
	public void onDecryptionComplete(String filePath) {
		LogEm.e("Em", "::::::::::::::::::Complete Video Path::::::::::::11111111111111111" + filePath);
		// The player gets the file name after the last slash, placed under tempfiles on external
		// storage; for example, /x/y/a.mp4 becomes the external storage directory plus
		// /tempfiles/a.mp4.
		String path = filePath.substring(filePath.lastIndexOf("/") + 1);
		String updatedPath = Environment.getExternalStorageDirectory()
				+ "/tempfiles/" + path;
		LogEm.e("Em", ":::::::::::::Play Path:::::::::::::2929::" + updatedPath);
		Intent myIntent = new Intent(DisplayCRSTitleTypeService.this,
				VideoPlayerForOffline.class);
		// content_id is put twice, and the later 1233 replaces 3 in the intent's extras. This
		// screen finishes after starting the player.
		myIntent.setData(Uri.parse(updatedPath)).putExtra("content_id", 3)
				.putExtra("content_id", 1233)
				.putExtra("content_type", 3);

		startActivity(myIntent);
		finish();
		dismissProgDialog();

	}

	/**
	 * This and the following listener callbacks have empty bodies; this screen only acts on the
	 * single-path onDecryptionComplete.
	 */
	@Override
	public void onDecryptionCompletedLcms(String str_LcmsIndexPath, String str_LcmsIndexPathConst, ServiceTypeEnum eServiceType) {

	}

	@Override
	public void onDecryptionCompletedFLASH2HTML(String htmlContent, String title, int serviceType) {

	}

	@Override
	public void onDecryptionComplete(String path, String str_Service_Title, boolean serviceType) {

	}

	@Override
	public void onDecryptionCompletedAir(String htmlContent, String title) {

	}

	@Override
	public void onDecryptionCompletedFLASH2HTML(String htmlContent, String title, int serviceType, ContentFileMediaBean object) {

	}


	private Handler mHandler;

	/**
	 * Chrome client shared by every WebView this screen prepares; onKeyDown calls its
	 * onHideCustomView to leave full screen.
	 */
	Fullscreen_old showFullScreen = new Fullscreen_old(this) {

		@Override
		public void onProgressChanged(WebView view, int progress) {
			// Each progress callback flips the static full-screen flag. Window progress runs from
			// 0 to 10000, hence progress times 100; at 100 the title goes back to the app name.
			DisplayCRSTitleTypeService.isfullscreenebaled ^= true;
			DisplayCRSTitleTypeService.this.setTitle("Loading.....");
			DisplayCRSTitleTypeService.this.setProgress(progress * 100);
			if (progress == 100) {
				DisplayCRSTitleTypeService.this.setTitle(com.razorpay.R.string.app_name);
			}
		}
	};

	/**
	 * Sets isservicerunning in the background. Back on the main thread, it either starts
	 * CheckIsFileAvaOnServer or, when the flag is false, closes the dialog and shows the restart
	 * dialog.
	 */
	private class IsServiceIsRunning extends AsyncTask<String, Integer, String> {

		@Override
		protected void onPreExecute() {
			Log.e("EM",
					"DisplayCRSTitleTypeService:::ISServiceRunning:::::");
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {

			try {
				Log.e("EM",
						"DisplayCRSTitleTypeService:::ISServiceRunning:::::");
				isservicerunning = true;

			} catch (Exception e) {
				e.printStackTrace();
				isservicerunning = false;
			}

			return null;
		}

		@Override
		protected void onPostExecute(String result) {

			if (isservicerunning) {

				/**************
				 * Check file on CRS
				 **********************************/
				new CheckIsFileAvaOnServer()
						.execute(str_full_file_path);

			} else {
				dismissProgDialog();
				showDialog_ServiceNotRunning(
						DisplayCRSTitleTypeService.this,
						"Restart Service",
						" There is a problem with the License-Service. Please restart the application by clicking on Restart Button ");
			}

			super.onPostExecute(result);
		}
	}

	private Runnable mRunnable = new Runnable() {
		public void run() {

			// Needs the header, breadcrumbs and WebView to exist. Example on a 1280 by 800
			// display: hiding the header sizes the WebView to 1180 by 735, and showing it gives
			// 1080 by 635. The WebView stays invisible until mRunnableDismissDialog runs.
			if (relativeLayoutHeader.getVisibility() == View.VISIBLE) {
				relativeLayoutHeader.setVisibility(View.GONE);
				breadcrumb.setVisibility(View.GONE);
				webView.setVisibility(View.INVISIBLE);
				ViewGroup.LayoutParams params = webView.getLayoutParams();
				DisplayMetrics displaymetrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(
						displaymetrics);
				int height = displaymetrics.heightPixels;
				int width = displaymetrics.widthPixels;
				params.height = height - 65;
				params.width = width - 100;
				webView.setLayoutParams(params);
				webView.invalidate();
				nonVideoLayout.invalidate();

			} else {
				relativeLayoutHeader.setVisibility(View.VISIBLE);
				breadcrumb.setVisibility(View.VISIBLE);
				webView.setVisibility(View.INVISIBLE);
				ViewGroup.LayoutParams params = webView.getLayoutParams();
				DisplayMetrics displaymetrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(
						displaymetrics);
				int height = displaymetrics.heightPixels;
				int width = displaymetrics.widthPixels;
				params.height = height - 165;
				params.width = width - 200;
				webView.setLayoutParams(params);

				webView.invalidate();
				nonVideoLayout.invalidate();

			}
			mHandler.postDelayed(mRunnableDismissDialog, 800);

		}

	};

	private Runnable mRunnableDismissDialog = new Runnable() {
		// Last step of the toggle: shows and resumes the WebView, closes the dialog and re-enables
		// onFullScreenClick.
		public void run() {
			webView.setVisibility(View.VISIBLE);
			callHiddenWebViewMethod("onResume");

			if (pDialog != null)
				if (pDialog != null && pDialog.isShowing())
					pDialog.dismiss();
			isFullScreenClicked = false;
		}
	};
	/**
	 * Device rules parsed by prevantDoubleClick, rebuilt on each call.
	 */
	ArrayList<HashMap<String, String>> arr_tabletsdetails;
	private WeakReference<ArrayList<HashMap<String, String>>> weakarrTabletsDetails;
	/**
	 * Written in IsServiceIsRunning.doInBackground and read in its onPostExecute on the main
	 * thread.
	 */
	private boolean isservicerunning = false;
	private PaperServiceDetailBean weakobjPaperServiceDetailBean;
	private PaperMasterBean weakobjPaperMasterBean;
	MultiDirectionSlidingDrawer sliding_contents;
	private SlidingDrawer slidingDrawer;

	Handler messageHandler;
	/**
	 * Answers restartApplication's broadcast by finishing this screen and starting the package's
	 * launch activity with NEW_TASK and CLEAR_TOP; a null launch intent throws and is only logged.
	 */
	private BroadcastReceiver broadcastresrestart = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			try {

				if (intent.getAction().equals(
						"RESTART_APPLICATION_EM")) {

					Intent i = context
							.getPackageManager()
							.getLaunchIntentForPackage(
									context.getPackageName());
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_CLEAR_TOP);
					finish();
					startActivity(i);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	};

	private RelativeLayout nonVideoLayout;

	private BreadcrumbsView objBreadCrumbsView;

	private WeakReference<ArrayList<ProductGroupsBean>> weakarrobjProductGroups;

	/**
	 * Held weakly, so get() on it can return null; runnable and onCreate call get() right after
	 * storing a new task.
	 */
	private WeakReference<SqlQueryExecuter> weakobjSqlQueryExecuter;
}
