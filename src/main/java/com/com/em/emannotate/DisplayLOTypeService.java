/*
 * Shows the titles of one paper service as a list, built by splitting the paper name on "~", under
 * a header and a slide-out toolbar. The toolbar's annotation button plays a shutter sound,
 * captures the whole window as a PNG and passes the bytes to AnnotateActivity. If the storage path
 * is missing, onCreate wires no views and shows a dialog whose only button finishes every activity
 * on the global stack. The breadcrumb listener trims the shared global breadcrumb stack before
 * restarting an earlier screen. The time from the end of onCreate to onDestroy becomes one
 * progress-report row, with its sitting count read from the same store it is synced to.
 */
package com.com.em.emannotate;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.SlidingDrawer.OnDrawerCloseListener;
import android.widget.SlidingDrawer.OnDrawerOpenListener;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.mellaren.sun.mivinex.db.CommentsDataSource;
import com.mellaren.sun.mivinex.db.LoliPopCommentDataSource;
import com.mellaren.sun.mivinex.db.beans.ProgressReportBean;
import com.mellaren.sun.mivinex.httputility.APIConstant;
import com.mellaren.sun.mivinex.utility.Utility;
import com.com.em.adapters.LOListAdapter;
import com.com.em.bean.BreadCrumbDetails;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.PaperServiceDetailBean;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.bean.ResourceRackIdentifier;
import com.com.em.listeners.FullScreenListener;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.PrefUtils;
import com.com.em.util.SharedPreferenceKeys;
import com.com.em.util.Util;
import com.com.em.util.views.BreadcrumbsView;
import com.com.slider.MultiDirectionSlidingDrawer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.apache.commons.lang3.time.DurationFormatUtils;
import org.json.JSONObject;

/**
 * This Activity lists the titles of a paper service and lets the user take a
 * screenshot of the screen for annotation.
 */
@SuppressWarnings("unused")
public class DisplayLOTypeService extends Activity implements FullScreenListener {

	/****************** Class and widget object declaration. ***************************************/
	private static String STR_TAG = DisplayLOTypeService.class.getName();
	/**
	 * Set to false both in onCreate and in dispose.
	 */
	private boolean isFullScreenClicked = false;
	/**
	 * Language type from the service detail, passed to LOListAdapter to build the rows.
	 */
	private String strLang = "";
	private LinearLayout breadcrumb;
	private PaperMasterBean objPaperMasterBean;
	/**
	 * Filled from the same getter as objPaperServiceDetailBean in onCreate, so both point at the
	 * same detail object.
	 */
	private PaperServiceDetailBean weakobjPaperServiceDetailBean;
	private Button btn_help, complaintsubmit, annotation;
	private ProgressDialog pDialog;
	private RelativeLayout relativeLayoutHeader;
	private LinearLayout main_layout_layout,g_toolbar;
	private Handler mHandler;
	private TextView txtheaderChapterText, txtChapterTitle;
	private ListView mListViewTitles;
	/**
	 * Wraps the global product-group list so this activity keeps no strong reference to it;
	 * flyMenuSlider passes it to the drawer.
	 */
	private WeakReference<ArrayList<ProductGroupsBean>> weakarrobjProductGroups;
	private PaperServiceDetailBean objPaperServiceDetailBean;
	private FrameLayout framelayout;
	private Button takescreenshot,btn_opener;
	private BreadcrumbsView objBreadCrumbsView;
	/**
	 * Milliseconds taken at the end of onCreate; getVistTimeDuration measures from it when the
	 * activity is destroyed.
	 */
	private long startTime = 0;
	private ResourceRackIdentifier rr = null;
	private SlidingDrawer slidingDrawer;
	private MultiDirectionSlidingDrawer sliding_contents;
	private String servicename = "";
	FrameLayout container_body;
	private LinearLayout google_toolbar;
	ImageView btn_open, btn_toolbar, zoomControl;
	/**
	 * Shutter sound created in onCreate, started on each annotation click and released in
	 * onDestroy.
	 */
	private MediaPlayer mp;
	/**
	 * The toolbar toggles start righttocenter when showing a toolbar and centertoright when hiding
	 * one.
	 */
	Animation righttocenter, centertoleft, lefttocenter, centertoright;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isFullScreenClicked = false;
		// Registering on both global stacks lets the SD-card dialog finish this activity and lets
		// breadcrumb navigation clear it.
		GlobalAppClass.getInstance().addActivityToStack(this);
		GlobalAppClass.getInstance().addSubActivityToStack(this);
		// Shown before the layout is set; prepareCrsTitleList or the SD-card branch dismisses it,
		// and if the bundle has no "data" key it stays up until onDestroy.
		showProgressDialog();
		// requestWindowFeature must run before setContentView, or Android throws an
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.displaycrstypelisting);
		File sdCard = new File(Constants.sdCard_Path);
		// Turns zoom off globally while this screen is in use.
		GlobalAppClass.setzoomenabled = false;
		// When the storage root is missing, none of the views below get listeners; only the dialog
		// is shown.
		if (!sdCard.exists()) {
			dismissProgDialog();
			showDialog_SDCARD_Not_Found("Learning App", " SD Card not found ");
		} else {
			relativeLayoutHeader = (RelativeLayout) findViewById(R.id.headerlayout);
			main_layout_layout = (LinearLayout) findViewById(R.id.main_layout);
			txtheaderChapterText = (TextView) findViewById(R.id.headerText);
			txtChapterTitle = (TextView) findViewById(R.id.chapter_title_tv);
			final Bundle bundle = getIntent().getBundleExtra("bundle");
			if (bundle != null) {
				if (bundle.containsKey("data")) {
					objPaperMasterBean = (PaperMasterBean) bundle.getSerializable("data");
					// Set only when "data" is present; flyMenuSlider reads it.
					weakarrobjProductGroups = new WeakReference<ArrayList<ProductGroupsBean>>(GlobalAppClass.getInstance().arrobjProductGroups);
					weakobjPaperServiceDetailBean = objPaperMasterBean.getObjPaperServiceDetailBean();
					objPaperServiceDetailBean = objPaperMasterBean.getObjPaperServiceDetailBean();
					strLang = objPaperServiceDetailBean.getmLangType();
					// The help listener reads this global id, so it must be set before the help
					// dialog opens.
					GlobalAppClass.onhelpbuttonclickservice = String.valueOf(objPaperMasterBean.getObjPaperServiceDetailBean().getmBoard_Service_Id());
					txtheaderChapterText.setText(objPaperMasterBean.getObjPaperServiceDetailBean().getmService_Name());
					// Needs the content view and objPaperMasterBean set above, because it looks up
					// the list view and splits the paper name.
					prepareCrsTitleList();
				}
				if (bundle.containsKey("title")) {
					txtChapterTitle.setText(bundle.getString("title"));
				}
			} else {
				// finish() only schedules the close, so the rest of onCreate still runs without a
				// bundle.
				finish();
			}

			mHandler = new Handler();
			Button fullscreen = (Button) findViewById(R.id.fullScreenImage);
			// Full screen is disabled on this screen; any exception, for example a missing view,
			// is swallowed.
			try {
				fullscreen.setEnabled(false);
				fullscreen.setBackgroundResource(R.drawable.full_screen_disable);
			} catch (Exception e) {

			}
			btn_help = (Button) findViewById(R.id.helpbtnn);
			btn_help.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Util objUtil = new Util();
					objUtil.helpAlertBox(DisplayLOTypeService.this, GlobalAppClass.onhelpbuttonclickservice);
				}
			});

			// The listener is attached, but the button starts hidden.
			btn_help.setVisibility(View.GONE);

			ImageView logo = (ImageView) findViewById(R.id.mivinex_logo);
			logo.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					finish();
					// Needs GlobalAppClass.HomeActRef to be set; this activity is already
					// finishing when the home handler runs.
					GlobalAppClass.HomeActRef.onTitleLogoClicked();
				}
			});

			Button btnzoominout = (Button) findViewById(R.id.zoominoutbtn);
			try {
				btnzoominout.setEnabled(false);
				btnzoominout.setBackgroundResource(R.drawable.zoom_3rd_froms_icon);
			} catch (Exception e) {
			}

			annotation = (Button) findViewById(R.id.annotation);

			// MediaPlayer.create returns null when it cannot load the sound, and the annotation
			// click calls mp.start() without checking for null.
			mp = MediaPlayer.create(DisplayLOTypeService.this, R.raw.shuttersound);
			btn_opener  = (Button)findViewById(R.id.btn_opener);
			g_toolbar = (LinearLayout)findViewById(R.id.g_toolbar);
			btn_toolbar = (ImageView)findViewById(R.id.btn_toolbar);
			google_toolbar = (LinearLayout) findViewById(R.id.google_toolbar);
			righttocenter = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.right_to_center);
			centertoleft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.center_to_left);
			lefttocenter = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.left_to_center);
			centertoright = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.center_to_right);
			google_toolbar.setVisibility(View.VISIBLE);

			LogEm.e("EM", ":::::::::::::::DisplayFileTypeService::::::::::::");

			// g_toolbar starts GONE and the opener shows the "previous" icon; each opener click
			// flips it between GONE and VISIBLE.
			g_toolbar.setVisibility(View.GONE);
			btn_opener.setBackgroundResource(R.drawable.ic_action_previous_item);
			btn_opener.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            // When showing, the animation runs on google_toolbar; when hiding, it
                            // runs on g_toolbar itself.
                            if (g_toolbar.getVisibility() == View.GONE) {
                                google_toolbar.startAnimation(righttocenter);
                                g_toolbar.setVisibility(View.VISIBLE);
                                btn_opener.setBackgroundResource(R.drawable.ic_action_next_item);
                                Log.e("Em", "opener");
                            } else {
                                g_toolbar.startAnimation(centertoright);
                                g_toolbar.setVisibility(View.GONE);
                                btn_opener.setBackgroundResource(R.drawable.ic_action_previous_item);
                                Log.e("Em", "g_toolbar");
                            }

                        }
                    });

			btn_toolbar.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					// The button hides itself on every click; it is not set visible again anywhere
					// in this activity.
					btn_toolbar.setVisibility(View.GONE);
					// This listener toggles between INVISIBLE and VISIBLE, but g_toolbar starts
					// GONE, so the first click takes the else branch and sets INVISIBLE.
					if (g_toolbar.getVisibility() == View.INVISIBLE) {
						g_toolbar.startAnimation(righttocenter);
						g_toolbar.setVisibility(View.VISIBLE);
						btn_toolbar.setImageResource(R.drawable.ic_action_next_item);
					} else {
						g_toolbar.startAnimation(centertoright);
						g_toolbar.setVisibility(View.INVISIBLE);
						btn_toolbar.setImageResource(R.drawable.ic_action_previous_item);
					}
				}
			});

			annotation.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The toolbar is hidden just before the capture so it is not drawn into the
					// bitmap, then shown again after the annotation screen starts.
					google_toolbar.setVisibility(View.INVISIBLE);
					Log.e("Em", "screenshot 435");
					mp.start();
					Bitmap bitmap = getScreenShot(v);
					LogEm.e("Em", "bitmap " + bitmap);
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					// PNG is lossless, so Android ignores the quality value of 100;
					// AnnotateActivity receives the encoded bytes under the "bytearray" key.
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
					byte[] byteArray = stream.toByteArray();
					Intent in = new Intent(DisplayLOTypeService.this, AnnotateActivity.class);
					in.putExtra("bytearray", byteArray);
					startActivity(in);
					google_toolbar.setVisibility(View.VISIBLE);
				}
			});

		}
		startTime = System.currentTimeMillis();

	}

	/**
	 * This Function have been used for Take a ScreenShot of Full Screen.
	 *
	 */
	private Bitmap getScreenShot(View view) {
		// Uses the root view, so the whole window is captured and not only the clicked button.
		View screenView = view.getRootView();
		screenView.setDrawingCacheEnabled(true);
		// createBitmap copies the drawing cache, which is released when caching is turned off two
		// lines below, so the returned bitmap stays valid.
		Bitmap bitmap = Bitmap.createBitmap(screenView.getDrawingCache());
		Log.e("Em", "screenshot 515 " + bitmap);
		screenView.setDrawingCacheEnabled(false);
		return bitmap;
	}

	/**
	 * Builds the drawer from the product groups and the service id; the SlidingDrawer starts GONE
	 * and its handle image swaps when it opens or closes.
	 */
	private void flyMenuSlider() {
		sliding_contents = new MultiDirectionSlidingDrawer(DisplayLOTypeService.this, this, weakarrobjProductGroups, objPaperServiceDetailBean.getmBoard_Service_Id());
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
	 * Click listener for the breadcrumb items.
	 */
	private final OnClickListener breadCrumbclick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			try {
				// Each crumb view's tag holds its rack type id; a tag that is not a number throws
				// NumberFormatException, which is caught and ignored.
				int clickedBreadcrumbTypeId = Integer.parseInt(v.getTag().toString());
				if (clickedBreadcrumbTypeId != 0) {
					// Pop followed by push reads the top entry, the current level, without
					// removing it.
					BreadCrumbDetails objBreadDetailsFirst = GlobalAppClass.getInstance().mCustomStack.pop();
					GlobalAppClass.getInstance().mCustomStack.push(objBreadDetailsFirst);
					if (objBreadDetailsFirst.getRack_type_id() == clickedBreadcrumbTypeId) {
						// do nothing
					} else {
						// Pops until the clicked level, then pushes it back with the entry popped
						// just before it; for a stack A1,B2,C3,D4 (bottom to top) and a click on
						// 2, D and C are popped, B matches, and B then C are pushed, giving A,B,C.
						BreadCrumbDetails objBreadDetailsSecond = null;
						while (!GlobalAppClass.getInstance().mCustomStack.empty()) {
							BreadCrumbDetails objBreadCrumDetails = GlobalAppClass.getInstance().mCustomStack.pop();
							if (objBreadCrumDetails.getRack_type_id() == clickedBreadcrumbTypeId) {
								GlobalAppClass.getInstance().mCustomStack.push(objBreadCrumDetails);
								GlobalAppClass.getInstance().mCustomStack.push(objBreadDetailsSecond);
								break;
							}
							objBreadDetailsSecond = objBreadCrumDetails;
						}
						// The three flags clear the existing task, so SubjectSelectionView starts
						// fresh with the previously clicked subject index.
						Intent main = new Intent(DisplayLOTypeService.this, SubjectSelectionView.class);
						main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
						Bundle bundle = new Bundle();
						bundle.putInt("subjectIndex", GlobalAppClass.getInstance().prev_clicked_subject);
						main.putExtra("bundle", bundle);
						startActivity(main);
						finish();
					}
				} else {
					// Tag 0 is the root crumb; unless only a single class is in use, every global
					// stack is cleared and class selection opens.
					if (!GlobalAppClass.getInstance().isSingleClass) {
						GlobalAppClass.hmCustomStack.clear();
						GlobalAppClass.getInstance().mCustomStack.clear();
						GlobalAppClass.getInstance().getSubActivityStack().clear();
						Intent classSelection = new Intent(DisplayLOTypeService.this, ClassSelectionActivity.class);
						startActivity(classSelection);
						finish();
					}
				}
			} catch (NumberFormatException e) {

			}
		}
	};

	/**
	 * Adds one crumb view per stack entry, from bottom to top, all sharing breadCrumbclick; the
	 * last one, the current level, is made invisible.
	 */
	private void addBreadCrumb() {
		try {
			breadcrumb = (LinearLayout) findViewById(R.id.breadcrumb);
			objBreadCrumbsView = new BreadcrumbsView();
			for (final BreadCrumbDetails objBreadCrumDetails : GlobalAppClass.getInstance().mCustomStack) {
				View crumView = objBreadCrumbsView.addBreadCrumb(DisplayLOTypeService.this, objBreadCrumDetails.getRack_type_id(), objBreadCrumDetails.getSelected_name(), breadcrumb, true);
				crumView.setOnClickListener(breadCrumbclick);
			}
			// With no children the index is -1, and getChildAt returns null for it, which the
			// check below handles.
			View lastBreadcrumb = breadcrumb.getChildAt(breadcrumb.getChildCount() - 1);
			if (lastBreadcrumb != null) {
				lastBreadcrumb.setVisibility(View.INVISIBLE);
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	/**
	 * This Function is used for preparing the ListView rows from the
	 * "~"-separated paper name.
	 */
	private void prepareCrsTitleList() {

		mListViewTitles = (ListView) findViewById(R.id.listtitles);
		Log.i(STR_TAG, "objPaperMasterBean :: " + objPaperMasterBean.getPaper_name());
		mListViewTitles.setClickable(false);
		// "A~B~C" gives three rows and a name without "~" gives one; String.split drops trailing
		// empty pieces, so "A~B~" gives two.
		String[] file_arr = objPaperMasterBean.getPaper_name().split("~");
		LOListAdapter objLOListAdpt = new LOListAdapter(DisplayLOTypeService.this, file_arr, strLang);
		mListViewTitles.setAdapter(objLOListAdpt);
		dismissProgDialog();
	}

	/**
	 * This AlerBox Function is used for displaying the Alert Box shown when
	 * the SD card is not found; confirming it finishes all activities.
	 *
	 * @param dTitle
	 * @param dMessage
	 */
	public void showDialog_SDCARD_Not_Found(String dTitle, String dMessage) {

		// A custom dialog with the No button hidden, so the only choice is to confirm.
		final Dialog alertDialog = new Dialog(DisplayLOTypeService.this);
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.setContentView(R.layout.alertboxdialog);
		alertDialog.setTitle(dTitle);
		final TextView txtViewMsg = (TextView) alertDialog.findViewById(R.id.txt_title);
		txtViewMsg.setText(" " + dMessage);

		Button returnedBtn = (Button) alertDialog.findViewById(R.id.btn_yes);
		final Button buttonNo = (Button) alertDialog.findViewById(R.id.btn_no);
		buttonNo.setVisibility(View.GONE);
		returnedBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					alertDialog.dismiss();
					// Each activity is finished on its own, and per-activity exceptions are
					// swallowed so one failure does not stop the rest; this activity finishes
					// last.
					final ArrayList<Activity> actvityStack = GlobalAppClass.getInstance().getActivityStack();
					try {
						for (Activity object : actvityStack) {
							if (object != null) {
								try {
									object.finish();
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
		// Called after show(), but it still takes effect: back presses cannot dismiss the dialog.
		alertDialog.setCancelable(false);
	}

	/**
	 * Not cancelable by back press or outside touch; it closes only through dismissProgDialog.
	 */
	private void showProgressDialog() {
		pDialog = new ProgressDialog(DisplayLOTypeService.this);
		pDialog.setCancelable(false);
		pDialog.setCanceledOnTouchOutside(false);
		pDialog.setMessage(Constants.loading);
		pDialog.show();
	}

	private void dismissProgDialog() {
		// Both checks let it run more than once, for example from prepareCrsTitleList and again in
		// onDestroy.
		if (pDialog != null) {
			if (pDialog.isShowing()) {
				pDialog.dismiss();
			}
		}
	}

	private void dispose() {
		isFullScreenClicked = false;
		finish();

	}

	@Override
	public void onFullScreenClick() {
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		dismissProgDialog();
		LogEm.e("Em", ":::::::::::::DIsplayLOTypeListing Back:::::::::::");
		try {
			// The parsed object is discarded; if the stored value does not parse as a JSON object,
			// the exception skips the whole progress report below.
			new JSONObject(PrefUtils.getFromPrefs(getApplicationContext(), SharedPreferenceKeys.TYPE_LEVEL.getPrefKey(), ""));

			ArrayList<ProgressReportBean> arrProgReportBean = new ArrayList<ProgressReportBean>();
			ProgressReportBean objProgReportBean = new ProgressReportBean();
			String nThlevelID = "";
			// Takes the rack id of the first chapter-level entry on the back stack; if there is
			// none, the id stays "".
			for (int obj = 0; obj < GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size(); obj++) {
				ResourceRackIdentifier resrc = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(obj);
				// rack type "5" is the chapter level
				if ("5".equals(resrc.getRack_type_id())) {
					nThlevelID = resrc.getRack_id();
					LogEm.e("EM", "******************chapterId***************>" + nThlevelID);
					break;
				}
			}

			System.out.println("nThLevelID=====" + nThlevelID);
			objProgReportBean.boardContainerID = nThlevelID;
			objProgReportBean.boardServiceId = "" + Constants.mServiceIdFromConstant;
			objProgReportBean.createdDate = getCurrentDate();
			objProgReportBean.modifiedDate = "0";
			// The next sitting is the stored count plus one, so 3 becomes "4"; a non-numeric
			// result throws NumberFormatException, which is caught below, and no row is synced.
			int totalSittings = Integer.parseInt(getTotalSittingFromDb(nThlevelID, "" + Constants.mServiceIdFromConstant));
			objProgReportBean.totalSittings = "" + (totalSittings + 1);
			objProgReportBean.totalTime = getVistTimeDuration();
			objProgReportBean.userId = APIConstant.userId;
			objProgReportBean.uuId = Utility.getUUID();
			objProgReportBean.isRowSync = "0";
			arrProgReportBean.add(objProgReportBean);

			// Uses the same Osname() branch as getTotalSittingFromDb, so the count is read from
			// and written to the same data source.
			if (Util.Osname() == 1) {
				LogEm.e("Em", ":::::::::::::::Licence id::::::::::::::" + Constants.licenseId);
				LoliPopCommentDataSource objLoliPopCommentDataSource = new LoliPopCommentDataSource(DisplayLOTypeService.this);
				objLoliPopCommentDataSource.syncProgressReportTable(arrProgReportBean, false, Constants.licenseId);

			} else {
				CommentsDataSource objCommentsDataSource = new CommentsDataSource(DisplayLOTypeService.this);
				objCommentsDataSource.syncProgressReportTable(arrProgReportBean, false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Released after the report so the player's resources are freed; setting it to null stops
		// later use of the released instance.
		if (mp != null) {
			mp.release();
			mp = null;
		}
		super.onDestroy();
	}

	private String getVistTimeDuration() {
		try {
			// The "HH" pattern puts all elapsed time into hours; 42 min 7 s gives "00:42:07",
			// while 75 min gives "01:15:00", whose hour field of 1 returns the cap below.
			String dateTime = DurationFormatUtils.formatDuration(endTime() - startTime, "HH:mm:ss");
			String[] strTimeSplitter = dateTime.split(":");

			if (1 <= Integer.parseInt(strTimeSplitter[0])) {
				LogEm.e("Em", ":::::Tag 4:::::::Total time:::::" + "00:59:00");
				return "00:59:58";
			} else {
				LogEm.e("Em", ":::::Tag 4:::::::Total time:::::" + dateTime);
				return dateTime;
			}

		} catch (Exception e) {
			e.printStackTrace();
			// An empty string goes into totalTime when the duration cannot be formatted.
			return "";
		}
	}

	private long endTime() {
		return System.currentTimeMillis();
	}

	private String getCurrentDate() {
		try {
			Calendar c = Calendar.getInstance();
			System.out.println("Current time => " + c.getTime());

			// Local time in 24-hour form, with seconds, used as the row's createdDate.
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String formattedDate = df.format(c.getTime());
			System.out.println("formated date=====" + formattedDate);

			return formattedDate;
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Doubles single quotes in both values, then orders by total_sittings descending so the
	 * largest count comes first; what getTotalSittingsReport returns from that query is decided by
	 * the data source.
	 */
	private String getTotalSittingFromDb(String level_id, String board_service_id) {
		try {
			// escape single quotes so the values cannot break out of the SQL literals
			String safeLevelId = level_id == null ? null : level_id.replace("'", "''");
			String safeServiceId = board_service_id == null ? null : board_service_id.replace("'", "''");
			String strQuery = "select " + " total_sittings from progress_report" + " where board_container_id ='" + safeLevelId + "' and board_service_id ='" + safeServiceId + "' ORDER BY total_sittings DESC";

			System.out.println("query====" + strQuery);
			String sumBoardContainerResult = "";
			if (Util.Osname() == 1) {
				LoliPopCommentDataSource objLoliPopCommentDataSource = new LoliPopCommentDataSource(DisplayLOTypeService.this);
				sumBoardContainerResult = objLoliPopCommentDataSource.getTotalSittingsReport(strQuery);
			} else {
				CommentsDataSource objCommentsDataSource = new CommentsDataSource(DisplayLOTypeService.this);
				sumBoardContainerResult = objCommentsDataSource.getTotalSittingsReport(strQuery);
			}

			System.out.println("total siitings from db====" + sumBoardContainerResult);
			return sumBoardContainerResult;
		} catch (Exception e) {
			e.printStackTrace();
			// "0" on failure makes the caller record this visit as sitting 1.
			return "0";
		}
	}


}
