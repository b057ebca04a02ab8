/*
 * Shows the dashboard for the current board path: a list of service groups beside a ViewFlipper of
 * pages, each holding up to four service tiles, paged by indicator dots, arrow buttons and fling
 * gestures. A tile tap runs serviceClickHandler, which joins the board container values from
 * GlobalAppClass and queries the local database for sub-services or content ids. loadContentData
 * and LoadServices then open a listing or player screen by service type, sometimes through
 * AsyncTasks that resolve a file or download a PDF. Tiles are disabled while a tap is handled and
 * re-enabled by enableServicesRunnable. onCreate must set the layout, the static activity and the
 * flipper before loadNextData builds the screen.
 */
package com.com.em.emannotate;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.fragment.app.FragmentActivity;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.bean.BreadCrumbDetails;
import com.com.em.bean.ContentQuestionMediaBean;
import com.com.em.bean.PaperServiceDetailBean;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.listeners.LPTSelectionListener;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.com.em.util.views.BreadcrumbsView;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;
import org.json.JSONObject;
import android.content.IntentFilter;
import android.provider.Settings;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.mellaren.sun.mivinex.db.CommentsDataSource;
import com.mellaren.sun.mivinex.db.LoliPopCommentDataSource;
import com.mellaren.sun.mivinex.db.beans.ProgressReportBean;
import com.mellaren.sun.mivinex.httputility.APIConstant;
import com.mellaren.sun.mivinex.utility.Utility;
import com.com.em.util.LogEm;
import com.com.em.util.PrefUtils;
import com.com.em.util.SharedPreferenceKeys;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;
import java.util.TreeSet;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import com.com.em.bean.ProductServiceBean;
import android.text.TextUtils;
import com.com.em.bean.ContentIdsBean;
import com.com.em.bean.PaperMasterBean;
import com.com.em.util.ServiceTypeEnum;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.net.URI;
import java.net.URISyntaxException;
import android.os.Build;
import android.util.DisplayMetrics;
import android.widget.Toast;
import com.com.em.bean.ContentFileMediaBean;
import com.com.em.licensingservice.EmCryptoService;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import android.widget.AdapterView;
import com.android.em.process.MainActivity;
import com.com.em.adapters.ListAdaptorForLPT;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import com.mellaren.sun.mivinex.backgroundtask.GetServerData;
import com.mellaren.sun.mivinex.httputility.APIEnum;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Set;
import org.apache.commons.lang3.time.DurationFormatUtils;
import org.json.JSONArray;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.Html;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.com.em.licensingservice.LicenseActivationService;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.util.HttpConnectorSendJsonDataLatest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.DatabaseUtils;
import com.com.em.bean.UsersBean;

/**
 * The group list adapter is built with this activity, and onLPTClickListener is the
 * LPTSelectionListener callback that draws the chosen group's tiles. Most screen state lives in
 * the fields below, much of it static so that receivers, tasks and the static helpers can reach
 * it.
 */
public class DashboardActivity extends FragmentActivity implements LPTSelectionListener
{
	/*
	 * Broadcast receiver for Broadcast sent when pdf sub-service get downloaded.
	 */
	/**
	 * Opens the downloaded PDF once DownloadPdfFiles reports its file path.
	 *
	 */
	// Unregistering before opening means each registration opens the
	// viewer at most once.
	// Opens the downloaded PDF once the download broadcast reports its path.
	// A broadcast without a path, or after the receiver is cleared, is ignored and the
	// receiver stays registered.
	// The receiver removes itself through the static activity before opening
	// the viewer, so one broadcast with a path opens one viewer.
	private class PdfDownloadStatusReceiver extends BroadcastReceiver
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			if (intent != null)
			{
				Log.v("DownloadStatus :: ", "" + intent.getStringExtra("file_path"));
				if (intent.getStringExtra("file_path") != null && receiverpdflistener != null)
				{
					// If unregisterReceiver throws, for example because the receiver is no longer
					// registered, startPdfViewerApp is skipped and the empty catch drops the
					// exception.
					try
					{
						activity.unregisterReceiver(receiverpdflistener);
						startPdfViewerApp(intent.getStringExtra("file_path"));
					} catch (Exception e)
					{
					}
				}
			}
		}
	}
	/**
	 * Action of the broadcast that makes serviceReceiverchap_selected rebuild the dashboard;
	 * onResume registers that receiver for it only when the app resource folder exists.
	 */
	public static String STR_CHAPTER_ACTION = "com.em.ui.chapterselection";
	/**
	 * Fling limits read by MyGestureDetector.onFling, in pixels and pixels per second: a swipe
	 * counts only if its vertical drift is at most 250, its horizontal travel exceeds 120 and its
	 * horizontal speed exceeds 200. A 300 px left swipe at 150 px/s is therefore ignored.
	 */
	private static final int SWIPE_MAX_OFF_PATH = 250;
	private static final int SWIPE_MIN_DISTANCE = 120;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;
	private static final String TAG = "EM";
	/**
	 * Set to this in onCreate and again in onResume. The static helpers, the async tasks and the
	 * page builders use it as their Context and for receiver registration, so they depend on
	 * onCreate having run first.
	 */
	public static Activity activity;
	public static int[] chap_auto_id;
	public static int chapterIndex;
	public static String[] chapterName;
	public static String chapterText = "";
	public static int chapter_selection_page;
	public static String classText = "";
	/**
	 * Group index and service index of the last tile handled by serviceClickHandler, or -1 before
	 * any. startGSGService and startTestService forward them as the extras "clicked_group_id" and
	 * "postion".
	 */
	public static int clicked_grp_id = -1;
	public static int clicked_pos = -1;
	public static int container_chapter_id;
	public static int[] container_id;
	private static String emailchk = "";
	static InputStream is;
	public static boolean iscardexist;
	public static int isclass_selected = -1;
	/**
	 * True while a service click is being handled: serviceClickHandler sets it at its start and
	 * mServiceClickReceiver ignores broadcasts while it holds. enableServicesRunnable clears it,
	 * as does the no-content branch of serviceClickHandler.
	 */
	public static boolean isserviceClickHandlerExecuting;
	/**
	 * isserviceclicked is set on each tile tap. isserviceclickednew is a one-shot gate in
	 * buttonViewlistener: it must be true for a tap to be handled, is set false when handling
	 * starts, and is set true again by enableServicesRunnable, onResume, OnCreatTask, NcrtBooks
	 * and each catch branch of the tap handler.
	 */
	public static boolean isserviceclicked;
	public static boolean isserviceclickednew = true;
	static JSONObject jObj;
	static String json = "";
	static JSONObject jsonObj;
	public static int reviewScreenFlag;
	/**
	 * Password typed in showCustomDialogAskForPassword; asyncLogin reads it in doInBackground, so
	 * it must be set before that task is executed.
	 */
	private static String srt = "";
	public static String sub_subjectText = "";
	public static int sub_subject_index = -1;
	public static int sub_subject_selection = -1;
	public static int sub_subject_selection_page;
	public static int subjectIndex;
	public static String subjectText = "";
	public static String url = "";
	ArrayList<HashMap<String, String>> arr_tabletsdetails;
	/**
	 * Weak view of GlobalAppClass's product group list, refreshed in getDataFromPrevScreen and
	 * serviceClickHandler. get() returns null once dispose clears the reference or the list is no
	 * longer strongly held elsewhere.
	 */
	private WeakReference<ArrayList<ProductGroupsBean>> arrobjProductGroups;
	private LinearLayout breadcrumb;
	private ImageView btn_img_left;
	private ImageView btn_img_right;
	/**
	 * Tiles of the page drawn last. moduleDisplay allocates it with one slot per service of the
	 * group but fills only the indices of the page it draws, so the other slots stay null;
	 * diableServiceClick and enableServiceClick skip those nulls.
	 */
	private LinearLayout[] buttonView;
	private ImageView mivinex_logo;
	private ImageView helpAccountButton;
	private Handler help_handler;
	private SharedPreferences.Editor infoPrefsEditor;
	private SharedPreferences.Editor infoPrefsEditorforchapter;
	private LinearLayout linear_layout_lpt;
	private LinearLayout linear_layout_two;
	private ListView listViewLPT;
	/**
	 * Preferences file "chapter_deatils", emptied on every onCreate.
	 */
	private SharedPreferences moduleInfoPrefsforchapter;
	/**
	 * Preferences file "licexpdate": holds the "closeapps" exit flag read in onCreate, the
	 * "sendinfoonserver" marker written in loadNextData and the tablet list JSON read by
	 * prevantDoubleClick.
	 */
	private SharedPreferences myInfoPrefs;
	/**
	 * Preferences file "app_data_temp", from which onCreate copies storage paths, the database
	 * name, HTML scripts and the skin name into Constants.
	 */
	private SharedPreferences myInfoPrefstwo;
	private BreadcrumbsView objBreadCrumbsView;
	private PaperServiceDetailBean objPaperServiceDetailBean;
	/**
	 *progress dialog
	 */
	private ProgressDialog pDialog;
	private ProgressDialog pDialoglogin;
	/**
	 * Skin colour codes loaded in onCreate from color.properties under the app resource folder and
	 * handed to ListAdaptorForLPT; empty when the file is missing or unreadable.
	 */
	private Properties propColorCodes;
	/* Receiver that opens the PDF once DownloadPdfFiles has downloaded it */
	private PdfDownloadStatusReceiver receiverpdflistener;
	private String responseData;
	private RelativeLayout second_relativelayout;
	private Button settingButton;
	/**
	 * SQL text builder shared by all database lookups here; assigned at the top of onCreate,
	 * before any query can be built.
	 */
	private SqlQueriesSingletonEnum sqlQueriesSingleton;
	/**
	 * Holds the question list only while startQuestionTypeService packs it into the launch Bundle;
	 * cleared right after.
	 */
	private WeakReference<ArrayList<ContentQuestionMediaBean>> weakArrContentQuestionMediaBean;
	private WeakReference<ArrayList<HashMap<String, String>>> weakarrTabletsDetails;
	private WeakReference<ArrayList<ProductGroupsBean>> weakarrobjProductGroups;
	/**
	 * Saved by onSaveInstanceState together with the static subjectIndex and chapterIndex.
	 */
	private int classIndex = 0;
	private int serviceIdValue = 0;
	// ViewFlipper
	/*---touch event recognize----*/
	private GestureDetector gestureDetector = null;
	/*-- view flipper instance---*/
	private ViewFlipper flipper = null;
	/**
	 * Half-open range [moduleInitialIndex, moduleLimit) of service indices that moduleDisplay
	 * draws. After drawing, moduleDisplay moves both one page ahead, so callers paging forward
	 * pass moduleLimit - 4 to start the next page. With 10 services: the first page draws 0-3 and
	 * leaves (4, 8); the next draws 4-7 and leaves (8, 12); the third clamps the limit to 10,
	 * draws 8-9 and leaves (10, 14).
	 */
	private int moduleLimit = 0;
	private int moduleInitialIndex = 0;
	/**
	 * used for total no of screen--*
	 *
	 */
	private int totalNoScreen = 0;
	/**
	 * Services left over after whole pages of four; a non-zero value adds one more page to
	 * totalNoScreen.
	 */
	private int remainder = 0;
	/**
	 * used for screen count that is showing
	 *
	 */
	private int screenCounter = 0;
	/**
	 * used store the index of selected LPT that is click by user
	 *
	 */
	private int mSelectedClickedGroup = -1;
	private LinearLayout scrollLinearLayout = null;
	/*-- holds the page indicator images-*/
	private LinearLayout lLayout = null;
	/*--keept this instance for changing the images of scrollbar-*/
	private ImageView[] scrollImageView = null;
	private ArrayList<String> arr_j_classes = new ArrayList<>();
	/**
	 * Set by the delayed first-group selection in showCurrentdashboard when some group reports LPT
	 * content; if it is still false there, the no-service alert is shown.
	 */
	private boolean isLptavailable = false;
	/**
	 * Board service id of the last handled tile; onResume writes it into the progress report row.
	 */
	private int mboard_id = 0;
	private String dval = "";
	private String dval1 = "";
	String str_app_version = "NOT FOUND";
	/**
	 * Set to 1 when startFileTypeScreen opens content that has an lms.js file beside it. The next
	 * onResume then writes one progress report row for the visit and resets it to 0.
	 */
	private int iMainclass = 0;
	String usersid = "";
	/**
	 * 1 when the update button starts a login because no user id is known. asyncLogin then
	 * re-prompts for the password without the wrong-password note and resets it to 0.
	 */
	public int actionforpassword = 0;
	/**
	 * Login name sent by asyncLogin: the stored email when present, otherwise the license id; also
	 * shown in the password prompt.
	 */
	String username = "";
	/*
	 * Breadcrumb click: goes back to the clicked rack level, or to class
	 * selection for the root crumb.
	 */
	private View.OnClickListener breadCrumbclick = new View.OnClickListener()
	{
		@Override
		public void onClick(View view)
		{
			try
			{
				// Each crumb's tag holds its rack type id as text, with 0 for the root crumb. A
				// non-numeric tag throws NumberFormatException, which the catch below drops, so
				// that click does nothing.
				int rackTypeId = Integer.parseInt(view.getTag().toString());
				if (rackTypeId != 0)
				{
					// Popping and pushing back the same entry reads the top crumb without removing
					// it; clicking the crumb that is already on top changes nothing.
					BreadCrumbDetails topDetails = GlobalAppClass.getInstance().mCustomStack.pop();
					GlobalAppClass.getInstance().mCustomStack.push(topDetails);
					BreadCrumbDetails previousDetails = null;
					if (topDetails.getRack_type_id() != rackTypeId)
					{
						// Pops crumbs until the clicked level, then pushes that crumb back with
						// the one popped just before it. Example, bottom to top [A(1), B(2), C(3),
						// D(4)] and a click on rack 2: D and C are popped, B matches, B and C are
						// pushed, leaving [A, B, C]. The top crumb never matches here, so
						// previousDetails is set by the time a match is found; with no match the
						// stack ends empty.
						while (!GlobalAppClass.getInstance().mCustomStack.empty())
						{
							BreadCrumbDetails poppedDetails = GlobalAppClass.getInstance().mCustomStack.pop();
							if (poppedDetails.getRack_type_id() == rackTypeId)
							{
								GlobalAppClass.getInstance().mCustomStack.push(poppedDetails);
								GlobalAppClass.getInstance().mCustomStack.push(previousDetails);
								break;
							}
							previousDetails = poppedDetails;
						}
						// Restarts subject selection in a cleared task with the previously clicked
						// subject index, then finishes this dashboard so it is rebuilt from the
						// trimmed stack.
						Intent intent = new Intent(DashboardActivity.this, SubjectSelectionView.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
						Bundle bundle = new Bundle();
						bundle.putInt("subjectIndex", GlobalAppClass.getInstance().prev_clicked_subject);
						intent.putExtra("bundle", bundle);
						startActivity(intent);
						finish();
						return;
					}
				} else if (rackTypeId == 0 && !GlobalAppClass.getInstance().isSingleClass)
				{
					GlobalAppClass.hmCustomStack.clear();
					GlobalAppClass.getInstance().mCustomStack.clear();
					GlobalAppClass.getInstance().getSubActivityStack().clear();
					Intent intent = new Intent(DashboardActivity.this, ClassSelectionActivity.class);
					startActivity(intent);
					finish();
				}
			} catch (NumberFormatException e)
			{
			}
		}
	};
	/**
	 * Shows the dashboard help box. The help icon posts it 100 ms after the finger lifts, once the
	 * pressed image has been set.
	 */
	private Runnable helprunnable = new Runnable()
	{
		@Override
		public void run()
		{
			startHelpScreen();
		}
	};
	/*
	 * Page indicator click: flips to the screen of the clicked indicator.
	 */
	private View.OnClickListener scrollImageViewlistener = new View.OnClickListener()
	{
		@Override
		public void onClick(View view)
		{
			// The tag is the indicator's screen index, set in loadSelectedGroupServices.
			int selectedIndex = (Integer) view.getTag();
			Util.print("text view v.getId... " + selectedIndex);
			Util.print("screenCounter :=" + screenCounter);
			Util.print("scrollImageView.length :=" + scrollImageView.length);
			// Marks only the clicked indicator as selected, before any move is decided.
			for (int i = 0; i < scrollImageView.length; i++)
			{
				if (selectedIndex == i)
				{
					scrollImageView[selectedIndex].setImageResource(R.drawable.viewpager_selected);
				} else
				{
					scrollImageView[i].setImageResource(R.drawable.viewpager_unselected);
				}
			}
			// Forward moves build a page with moduleDisplay and add it to the flipper before
			// showing it, because pages are created only when first reached. moduleLimit - 4 is
			// the first service index of that page, since moduleDisplay leaves moduleLimit one
			// page ahead.
			if (selectedIndex > screenCounter)
			{
				// No forward move when the current page already sits on the last indicator.
				if (screenCounter + 1 >= scrollImageView.length)
				{
					return;
				}
				// With exactly three pages, a click on the last indicator runs the forward step
				// twice, building and showing two pages in turn and raising screenCounter by two.
				if (scrollImageView.length == 3)
				{
					if (selectedIndex == 2)
					{
						moduleInitialIndex = moduleLimit - 4;
						moduleDisplay(moduleInitialIndex, moduleLimit, mSelectedClickedGroup);
						flipper.setInAnimation(inFromRightAnimation());
						flipper.setOutAnimation(outToLeftAnimation());
						flipper.setDisplayedChild(selectedIndex - 1);
						Util.print("showNext...............");
						screenCounter++;
						moduleInitialIndex = moduleLimit - 4;
						moduleDisplay(moduleInitialIndex, moduleLimit, mSelectedClickedGroup);
						flipper.setInAnimation(inFromRightAnimation());
						flipper.setOutAnimation(outToLeftAnimation());
						flipper.setDisplayedChild(selectedIndex);
						Util.print("showNext...............");
						screenCounter++;
					} else
					{
						moduleInitialIndex = moduleLimit - 4;
						moduleDisplay(moduleInitialIndex, moduleLimit, mSelectedClickedGroup);
						flipper.setInAnimation(inFromRightAnimation());
						flipper.setOutAnimation(outToLeftAnimation());
						flipper.setDisplayedChild(selectedIndex);
						Util.print("showNext...............");
						screenCounter++;
					}
				} else
				{
					moduleInitialIndex = moduleLimit - 4;
					moduleDisplay(moduleInitialIndex, moduleLimit, mSelectedClickedGroup);
					flipper.setInAnimation(inFromRightAnimation());
					flipper.setOutAnimation(outToLeftAnimation());
					flipper.setDisplayedChild(selectedIndex);
					Util.print("showNext...............");
					screenCounter++;
				}
			} else if (selectedIndex < screenCounter)
			{
				// No backward move below the first page.
				if (screenCounter - 1 < 0)
				{
					return;
				}
				if (scrollImageView.length == 3)
				{
					if (selectedIndex == 1)
					{
						screenCounter--;
						flipper.setInAnimation(inFromLeftAnimation());
						flipper.setOutAnimation(outToRightAnimation());
						flipper.setDisplayedChild(selectedIndex);
						Util.print("showPrevious...");
					} else
					{
						screenCounter--;
						flipper.setInAnimation(inFromLeftAnimation());
						flipper.setOutAnimation(outToRightAnimation());
						flipper.setDisplayedChild(selectedIndex);
						Util.print("showPrevious...");
					}
				} else
				{
					screenCounter--;
					flipper.setInAnimation(inFromLeftAnimation());
					flipper.setOutAnimation(outToRightAnimation());
					flipper.setDisplayedChild(selectedIndex);
					Util.print("showPrevious...");
				}
			}
		}
	};
	/**
	 * Closes the loading dialog; moduleDisplay posts it 300 ms after adding each page. A
	 * NullPointerException from the dialog is dropped.
	 */
	private Runnable dissmissDialog = new Runnable()
	{
		@Override
		public void run()
		{
			try
			{
				dismissProgDialog();
			} catch (NullPointerException e)
			{
			}
		}
	};

	/**
	 * Elapsed-realtime stamp of the last accepted tile tap, used for a one second debounce.
	 */
	private long mLastClickTime = 0;

	/*
	 * Event handler for final click of all services.
	 */
	private View.OnClickListener buttonViewlistener = new View.OnClickListener()
	{
		// A tap is handled only if it passes the debounce, the check for other pressed tiles and
		// the isserviceclickednew gate, in that order.
		@Override
		public void onClick(View v)
		{
			/*
			 * Preventing this method from double click
			 */
			Log.d("mLastClickTime: ", "" + mLastClickTime);
			Log.d("EM", "" + SystemClock.elapsedRealtime());
			// elapsedRealtime is monotonic, so wall-clock changes do not affect the window.
			// Example: a tap at 5000 ms is accepted, one at 5600 ms is dropped, one at 6100 ms is
			// accepted.
			if (SystemClock.elapsedRealtime() - mLastClickTime < 1000)
			{
				return;
			}
			mLastClickTime = SystemClock.elapsedRealtime();

			// Done at top to let progress animation run from starting
			showProgDialog();

			// If another touchable view in the same parent is pressed at the same time, as when
			// two tiles are pressed together, this tap is abandoned and its dialog closed, so only
			// one tile goes on.
			ViewGroup perent=(ViewGroup)v.getParent();
			Log.d("...", "---- :"+perent.getTouchables().size() );
			for(View touchables : perent.getTouchables()){
				
				if(!(touchables==v) && touchables.isPressed()){
					Log.d("...", "skip");
					dismissProgDialog();
					return;
				}
				 
				Log.d("...", "do work"); 
			}
			
			// moduleDisplay gave each tile its service index as id and its group index as tag.
			final int id = v.getId();
			final int tag = Integer.parseInt(v.getTag().toString());

			// All tiles are made unclickable before handling; enableServicesRunnable or the catch
			// branches below turn them back on.
			isserviceclicked = true;
			diableServiceClick();

			if (isserviceclickednew)
			{
				// guards against pressing a service twice in a short time
				isserviceclickednew = false;

				try
				{
					try
					{
						// The storage root is checked on every tap; when it is gone the storage
						// dialog is shown instead of handling the tap.
						if (!new File(Constants.sdCard_Path).exists())
						{
							showDialog_SDCARD_Not_Found("Mivinex", Constants.str_sdcard_mesg_path);
						} else
						{
							serviceClickHandler(id, tag);
						}
					} catch (SQLiteCantOpenDatabaseException e)
					{
						enableServiceClick();
						isserviceclickednew = true;
						if (!new File(Constants.sdCard_Path).exists())
						{
							showDialog_SDCARD_Not_Found("Mivinex", Constants.str_sdcard_mesg_path);
						}

					} catch (RuntimeException msg)
					{
						enableServiceClick();
						isserviceclickednew = true;
						dismissProgDialog();
						if (!new File(Constants.sdCard_Path).exists())
						{
							showDialog_SDCARD_Not_Found("Mivinex", Constants.str_sdcard_mesg_path);
						}

					}
				} catch (Exception e)
				{
					e.printStackTrace();
					enableServiceClick();
					isserviceclickednew = true;
					dismissProgDialog();
				}
			}
		}
	};
	/**
	 * Clears both click flags and re-enables the tiles. Each post of it in this class uses a 200
	 * ms delay.
	 */
	private Runnable enableServicesRunnable = new Runnable()
	{
		@Override
		public void run()
		{
			isserviceClickHandlerExecuting = false;
			isserviceclickednew = true;
			enableServiceClick();
		}
	};
	/**
	 * Rebuilds the whole dashboard when the STR_CHAPTER_ACTION broadcast arrives; any failure is
	 * printed.
	 */
	private BroadcastReceiver serviceReceiverchap_selected = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			try
			{
				showCurrentdashboard();
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	};
	View.OnTouchListener onLPTTouchListner = new View.OnTouchListener()
	{
		@Override
		public boolean onTouch(View view, MotionEvent event)
		{
			event.getAction();
			return true;
		}
	};
	/**
	 * Only the message "BREADCRUMB_SUBJECT_CLICK_N", in any letter case, refreshes the dashboard.
	 * The intent must carry a "message" extra, or equalsIgnoreCase throws on null.
	 */
	// Get extra data included in the Intent
	/*Borad subject click*/
	private BroadcastReceiver mMessageReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			if (intent != null && intent.getStringExtra("message").equalsIgnoreCase("BREADCRUMB_SUBJECT_CLICK_N"))
			{
				perfromOnTouch();
			}
		}
	};
	/*
	 * Receiver for final service click.
	 */
	private BroadcastReceiver mServiceClickReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			try
			{
				// Ignored while a click is already being handled. The action test repeats the
				// filter that onResume registers this receiver with.
				if (intent != null && !isserviceClickHandlerExecuting
						&& intent.getAction().equalsIgnoreCase("com.em.emannotate.SERVICE_CLICK_ACTION"))
				{
					// The payload is a Bundle nested under "data" with "service_pos" and
					// "group_pos"; an intent without extras throws and the exception is dropped.
					Bundle aBundle = intent.getExtras().getBundle("data");
					if (aBundle != null && aBundle.containsKey("service_pos"))
					{
						Log.d("sender", "Recivied message ");
						if (new File(Constants.sdCard_Path).exists())
						{
							// Unlike a tile tap, this path does not disable the tiles or pass
							// through the debounce and the isserviceclickednew gate.
							showProgDialog();
							serviceClickHandler(aBundle.getInt("service_pos"), aBundle.getInt("group_pos"));
						} else
						{
							Util.showDialogExit(DashboardActivity.this, "Mivinex", Constants.str_sdcard_mesg_path);
						}
					}
				}
			} catch (Exception e)
			{
			}
		}
	};
	/**
	 * Wall-clock time when content with lms.js was opened; onResume subtracts it from the current
	 * time for the visit duration.
	 */
	private long startTime = 0;
	/**
	 * Script chosen by prevantDoubleClick, reused as its return value.
	 */
	String str_doubleclick = "";

	/*
	 * Creates the ebook folder tree on external storage (the third level is
	 * skipped when empty) and returns the path of its last folder, or an empty
	 * string on failure.
	 */
	private static String createPdfDirStruct(String firstDirName, String secondDirName, String optionalDirName,
			String lastDirName)
	{
		String pdfDirPath = "";
		String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
		SharedPreferences sharedPreferences = activity.getSharedPreferences("myPrefs", Context.MODE_WORLD_WRITEABLE);
		try
		{
			File ebookDir = new File(absolutePath, "ncert_ebook");
			if (!ebookDir.exists())
			{
				ebookDir.mkdir();
			}
			if (sharedPreferences.contains("projectName_fromxml"))
			{
				Constants.projectName_fromxml = sharedPreferences.getString("projectName_fromxml", "NA");
			}
			File projectDir = new File(ebookDir.getAbsolutePath(), Constants.projectName_fromxml);
			if (!projectDir.exists())
			{
				projectDir.mkdir();
			}
			String firstSafeName = firstDirName.replaceAll("[^a-zA-Z0-9.-]", "_");
			File firstDir = new File(projectDir.getAbsolutePath(), firstSafeName);
			if (!firstDir.exists())
			{
				firstDir.mkdir();
			}
			String secondSafeName = secondDirName.replaceAll("[^a-zA-Z0-9.-]", "_");
			File secondDir = new File(firstDir.getAbsolutePath(), secondSafeName);
			if (!secondDir.exists())
			{
				secondDir.mkdir();
			}
			File optionalDir = null;
			if (!optionalDirName.equals(""))
			{
				String optionalSafeName = optionalDirName.replaceAll("[^a-zA-Z0-9.-]", "_");
				optionalDir = new File(secondDir.getAbsolutePath(), optionalSafeName);
				if (!optionalDir.exists())
				{
					optionalDir.mkdir();
				}
			}
			String lastSafeName = lastDirName.replaceAll("[^a-zA-Z0-9.-]", "_");
			File lastDir;
			if (optionalDir != null)
			{
				lastDir = new File(optionalDir.getAbsolutePath(), lastSafeName);
			} else
			{
				lastDir = new File(secondDir.getAbsolutePath(), lastSafeName);
			}
			if (!lastDir.exists())
			{
				lastDir.mkdir();
			}
			pdfDirPath = lastDir.getAbsolutePath();
		} catch (Exception e)
		{
		}
		return pdfDirPath;
	}

	/**
	 * Restores shared configuration, then builds the screen. Order matters: Constants must be
	 * filled from preferences before any path check, and the layout, the static activity and the
	 * flipper must be set before loadNextData, because building the dashboard creates views with
	 * activity and adds pages to flipper.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Queries can be built only after this assignment.
		sqlQueriesSingleton = SqlQueriesSingletonEnum.INSTANCE;
		SubjectSelectionView.objSelectedReportBoardClassSubjectBean = null;
		Util.checkMemory(getClass().getName() + "==Enter");
		// The loading dialog opens at once; the delayed dissmissDialog after moduleDisplay, or a
		// failure branch, closes it.
		showProgDialog();
		propColorCodes = new Properties();
		File fileColorCode = new File(Constants.sdCard_Path_App_Res
				+ "/skins/skin_blue/color.properties");
		// A missing or unreadable skin colour file leaves propColorCodes empty; the stream is
		// closed in finally either way.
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

		// Every key copied here falls back to the empty string when absent, and the storage checks
		// later in this class build their paths from Constants.sdCard_Path and the resource
		// folder.
		myInfoPrefstwo = getSharedPreferences("app_data_temp", Activity.MODE_PRIVATE);
		GlobalAppClass.onhelpbuttonclickservice="animation" ;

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
		// Registers this activity on the global stack that the storage dialog finishes when the
		// user confirms.
		GlobalAppClass.getInstance().addActivityToStack(this);
		GlobalAppClass.setzoomenabled = false;

		// onResume treats a true value as missing storage.
		iscardexist = false;
		myInfoPrefs = getApplicationContext().getSharedPreferences("licexpdate", Activity.MODE_PRIVATE);
		moduleInfoPrefsforchapter = getApplicationContext().getSharedPreferences("chapter_deatils", Activity.MODE_PRIVATE);
		infoPrefsEditorforchapter = moduleInfoPrefsforchapter.edit();
		// The chapter details preferences are wiped on every creation.
		infoPrefsEditorforchapter.clear();
		infoPrefsEditorforchapter.commit();
		// A stored "closeapp" value ends the process: the flag is cleared and committed first so
		// the next launch proceeds normally, then the loading dialog is closed and the process is
		// killed.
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
					// This arrow steps back one page by clicking the indicator before the current
					// one, which runs scrollImageViewlistener. Visibility then follows the new
					// screenCounter: on the first page this arrow hides and the other shows; on
					// the last page the reverse.
					btn_img_right.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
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

					// This arrow steps forward one page while pages remain, through the next
					// indicator's click, with the same visibility rules as the other arrow.
					btn_img_left.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {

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
					// The logo returns to the start of navigation: subject selection with subject
					// 0 when only one class exists, otherwise class selection. The breadcrumb
					// stacks, the board container map and the sub-activity stack are cleared first
					// so the next screen starts with no path.
					mivinex_logo.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Constants.isfromlogolinking=true;
							subjectIndex = 0;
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
					// Hidden until moduleDisplay draws the first page.
					second_relativelayout.setVisibility(View.INVISIBLE);
					Constants.context=this;
					// Must be set before loadNextData, since the page builders create their views
					// with this static Context.
					activity = this;
					Environment.getExternalStorageDirectory();
					flipper = (ViewFlipper) findViewById(R.id.flipper);
					loadNextData();
			} catch (Exception ex) {
				dismissProgDialog();
				ex.printStackTrace();
			}

	}
		// Runs after both branches and copies the configured project name into
		// Constants.projectName, which the SWF page builders use in file paths.
		Constants.projectName = Constants.projectName_fromxml;
	}

	/**
	 * Builds the breadcrumb and the dashboard, then checks that the log file exists in the app
	 * resource folder; when it is missing the activity finishes and the VM exits. Otherwise it
	 * creates the gesture detector, marks the first run in preferences and starts OnCreatTask.
	 */
	private void loadNextData(){
		getDataFromPrevScreen(getIntent());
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
		// dispatchTouchEvent and onTouchEvent forward events to this detector for page flings.
		gestureDetector = new GestureDetector(new MyGestureDetector());
		// The first run stores "sendinfoonserver" as "done"; later runs leave the value as it is.
		if(myInfoPrefs.contains("sendinfoonserver")){
			myInfoPrefs.getString("sendinfoonserver", "non").equals("done");
		}else{
			infoPrefsEditor = myInfoPrefs.edit();
			infoPrefsEditor.putString("sendinfoonserver","done");
			infoPrefsEditor.commit();
		}
		new OnCreatTask().execute();
	}

	/**
	 * Builds one clickable crumb per entry of GlobalAppClass.mCustomStack, in the stack's
	 * iteration order, then draws the dashboard. A NullPointerException is printed and stops the
	 * build at that point.
	 */
	private void getDataFromPrevScreen(Intent intent) {
		try {
			breadcrumb = (LinearLayout) findViewById(R.id.breadcrumb);
			objBreadCrumbsView = new BreadcrumbsView();
			arrobjProductGroups = new WeakReference(GlobalAppClass.getInstance().arrobjProductGroups);
			View linearLayout;
			for (BreadCrumbDetails category : GlobalAppClass.getInstance().mCustomStack) {
				linearLayout = objBreadCrumbsView.addBreadCrumb(this,category.getRack_type_id(), category.getSelected_name(), breadcrumb, true);
				linearLayout.setOnClickListener(breadCrumbclick);
			}
			// Hides the last child of the breadcrumb bar. With no crumbs the index is -1,
			// getChildAt returns null and nothing is hidden.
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

	/**
	 * Opens the help box for the key held in GlobalAppClass.onhelpbuttonclickservice: the help
	 * icon sets "dashboard" on press, while onCreate and the settings button set "animation".
	 * Failures are dropped.
	 */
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

	/**
	 * Writes the system auto-rotate setting: 1 when enabled, 0 otherwise. Writing system settings
	 * needs the WRITE_SETTINGS permission; without it the write throws, and onResume's catch drops
	 * the exception.
	 */
	public void setAutoOrientationEnabled(boolean enabled)
	{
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

		// Checks storage and the user log database, registers receivers, resets quiz state and
		// re-enables tiles after 200 ms; after content with lms.js it also records one progress
		// report row. The user log database must exist and be writable, otherwise an exit dialog
		// is shown, its variant chosen by whether the app resource folder exists.
		File fileuserlog = new File(Constants.sdCard_Path_App_Res
				+ "/DBScript/user_logs.sqlite");
		if (fileuserlog.exists()) {
			File file = new File(Constants.sdCard_Path_App_Res + "/DBScript/user_logs.sqlite");
			if (!file.canWrite()) {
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
		// The chapter-selection receiver is registered only when the resource folder exists and
		// iscardexist is false; otherwise another exit dialog is shown.
		File file = new File(Constants.sdCard_Path_App_Res);
		if (!file.exists() || iscardexist == true){
			Util.showDialogExitN(DashboardActivity.this, "Mivinex",
					Constants.str_sdcard_mesg_path);
		}else{
			IntentFilter filter1 = new IntentFilter(DashboardActivity.STR_CHAPTER_ACTION);
			registerReceiver(serviceReceiverchap_selected, filter1);
			activity = this;
		}

		try {
			// Turns auto-rotate on and resets the quiz selections, full-screen flag and breadcrumb
			// text held in GlobalAppClass; a failure, such as a refused settings write, skips the
			// remaining resets.
			setAutoOrientationEnabled(true);
			GlobalAppClass.getInstance().setSingleSelectionQuiz(-1);
			TreeSet<Integer> tSetMul =new  TreeSet<Integer>();
			GlobalAppClass.getInstance().ResetSelectionMult(tSetMul);

			GlobalAppClass.getInstance().SetFullScreenQuiz(false);
			GlobalAppClass.getInstance().setSingleSelectionDiff(-1);

			GlobalAppClass.getInstance().setBreadcrumb("");
		}catch(Exception e){

		}
		isserviceclickednew = true;
		// Unregistering before registering keeps exactly one registration of each local receiver
		// across repeated resumes.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
		LocalBroadcastManager.getInstance(this).unregisterReceiver(mServiceClickReceiver);
		LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
				new IntentFilter("com.em.emannotate.BREADCRUMB_ACTION"));
		LocalBroadcastManager.getInstance(this).registerReceiver(mServiceClickReceiver,
				new IntentFilter("com.em.emannotate.SERVICE_CLICK_ACTION"));
		// Tiles and click flags come back 200 ms after resuming.
		Handler handler = new Handler();
		handler.postDelayed(enableServicesRunnable,200);

		Log.e("Em", "ON Resume calling");
		// The row's container is chosen from the board container map: keys are read in the map's
		// order, the third key is the default, and the first key whose TYPE_LEVEL JSON value
		// contains "chapter" replaces it. Example: keys [10, 20, 30, 40] with {"40":"chapter"}
		// picks 40, whose container value becomes boardContainerID.
		if(iMainclass==1){
			try{
				JSONObject jsonrs = new JSONObject(PrefUtils.getFromPrefs(getApplicationContext(), SharedPreferenceKeys.TYPE_LEVEL.getPrefKey(), ""));
				ArrayList<ProgressReportBean> arrayProgress = new ArrayList<>();
				ProgressReportBean progressReportBean = new ProgressReportBean();
				ArrayList<Integer> keyboard_arr = new ArrayList(GlobalAppClass.getInstance().lhm_board_container_id.keySet());
				Integer nThLevelID;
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
				// Sittings are the largest stored count for this container and service plus one: a
				// stored "3" gives "4", and the "0" returned on a query failure gives "1".
				String sitting ="";sitting = ""+(Integer.parseInt(getTotalSittingFromDb(displayBoardType2,mboard_id+""))+1);
				progressReportBean.modifiedDate = "0";
				progressReportBean.totalSittings =sitting;
				// Time since startTime in HH:mm:ss; 125000 ms gives "00:02:05".
				progressReportBean.totalTime = getVistTimeDuration();
				progressReportBean.userId = APIConstant.userId;
				progressReportBean.uuId = Utility.getUUID();
				progressReportBean.isRowSync = "0";
				arrayProgress.add(progressReportBean);
				// Util.Osname() equal to 1 selects LoliPopCommentDataSource, which also takes the
				// license id; other values use CommentsDataSource.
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
			// Reset so only one row is written per visit; failures above are printed and still
			// reach this reset.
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
			outState.putInt("classIndex", classIndex);
			outState.putInt("subjectIndex", subjectIndex);
			outState.putInt("chapterIndex", chapterIndex);
		Constants.savedInstanceState = outState;
		Util.print("inside classIndex " + classIndex);
		Util.print("inside subjectIndex " + subjectIndex);
		Util.print("inside chapterIndex " + chapterIndex);
		super.onSaveInstanceState(outState);
	}

    /**
     * Draws one page of the group at index i as a single-row table, adds it to the flipper,
     * recounts pages and sets the arrows; the loading dialog closes 300 ms later. Each call adds a
     * new flipper child, so forward paging grows the flipper by one page per step.
     */
    private void moduleDisplay(int moduleInitialIndex, int moduleLimit, int i) {
        second_relativelayout.setVisibility(View.VISIBLE);
        this.moduleInitialIndex = moduleInitialIndex;
        this.moduleLimit = moduleLimit;
        Log.e("EM", String.valueOf(moduleInitialIndex));
        TableLayout table_layout = new TableLayout(activity);


        ArrayList<ProductServiceBean> arrobjProductServices;


        // Services of the group; the page shows the slice [moduleInitialIndex, moduleLimit) of
        // this list.
        arrobjProductServices = arrobjProductGroups.get().get(i).getmProductGroupServiceBean();
        TableRow datarow[] = new TableRow[1];
        buttonView = new LinearLayout[arrobjProductServices.size()];


        for (int rows = 0; rows < datarow.length; rows++) {
            datarow[rows] = new TableRow(activity);
            TableRow.LayoutParams rowLp = new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.WRAP_CONTENT);

            // Clamps the end to the service count so the last page can be short: 3 services give a
            // page of indices 0-2.
            if (arrobjProductServices.size() < this.moduleLimit) {
                this.moduleLimit = arrobjProductServices.size();
            }
            for (int columns = this.moduleInitialIndex; columns < this.moduleLimit; columns++) {

                final ProductServiceBean objProductService = arrobjProductServices.get(columns);

                Log.e("Service Name", objProductService.getmService_Name());

                // Each tile shows the image named after the service on a background themed by the
                // group name.
                buttonView[columns] = getServiceItem(setDrawableService(objProductService.getmBoard_Service_Id(), objProductService.getmService_Name()), arrobjProductGroups.get().get(i).getmDashboardGroupId(), arrobjProductGroups.get().get(i).getmGroupName());
                if (columns == this.moduleInitialIndex) {
                    rowLp.setMargins(15, 2, 15, 0);
                } else {
                    rowLp.setMargins(15, 2, 5, 0);
                }
                buttonView[columns].setLayoutParams(rowLp);
                // Id and tag carry the service index and group index that buttonViewlistener reads
                // back.
                buttonView[columns].setId(columns);
                buttonView[columns].setTag(i);
                datarow[rows].addView(buttonView[columns]);

                buttonView[columns].setOnClickListener(buttonViewlistener);
            }

            table_layout.addView(datarow[rows]);
            // Moves the range one page ahead, so the next forward step starts at moduleLimit - 4.
            this.moduleInitialIndex = this.moduleLimit;
            this.moduleLimit = this.moduleLimit + 4;
        }
        ViewGroup.LayoutParams linLp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        table_layout.setLayoutParams(linLp);

        TableLayout.LayoutParams params = new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.FILL_PARENT);
        params.setMargins(70, 10, 0, 0);
        table_layout.setGravity(Gravity.CENTER);
        table_layout.setLayoutParams(params);
        flipper.addView(table_layout);

        // Pages are the service count divided by four, rounded up: 10 services give 2 whole pages
        // plus a remainder of 2, so 3 pages; 8 give 2; 0 give 0.
        totalNoScreen = arrobjProductServices.size() / 4;
        remainder = arrobjProductServices.size() % 4;
        if (remainder != 0) {
            totalNoScreen++;
        }

        // The back arrow is hidden after drawing; the forward arrow shows only when there is more
        // than one page.
        btn_img_right.setVisibility(View.INVISIBLE);
        if (totalNoScreen == 0 || totalNoScreen == 1) {
            btn_img_right.setVisibility(View.INVISIBLE);
            btn_img_left.setVisibility(View.INVISIBLE);
        } else {
            btn_img_left.setVisibility(View.VISIBLE);
        }

        new Handler().postDelayed(dissmissDialog, 300);
    }

    /**
     * Loads the skin image named after the service, with every character outside letters, digits,
     * dot and hyphen replaced by an underscore; "Maths Lab" becomes "Maths_Lab.png" after the skin
     * prefix. The image is the only, default state. serviceId is used only in the log.
     */
    private StateListDrawable setDrawableService(int serviceId, String serviceName) {

        Bitmap bitmap = Util.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME + serviceName.replaceAll("[^a-zA-Z0-9.-]", "_") + ".png");
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{/* default */}, new BitmapDrawable(getResources(), bitmap));

        Log.e("LPT Png Image", String.valueOf(serviceId));
        Log.e("LPT Png Image Name", serviceName.replaceAll("[^a-zA-Z0-9.-]", "_"));

        return bg;
    }

    /**
     * Wraps the service image in a vertical, centred LinearLayout whose background is the group's
     * pressed/normal selector.
     */
    private LinearLayout getServiceItem(StateListDrawable drawable, int lable, String groupName) {
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundDrawable(setServiceBgDrawable(groupName));

        ViewGroup.LayoutParams itemLp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setLayoutParams(itemLp);

        ImageView serviceIdView = new ImageView(activity);
        serviceIdView.setImageDrawable(drawable);
        FrameLayout.LayoutParams serviceImgParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        serviceIdView.setLayoutParams(serviceImgParam);

        linearLayout.addView(serviceIdView);
        return linearLayout;
    }

    /**
     * Pressed and focused states use "<skin><group>_service_pressed.png" and all others
     * "<skin><group>_service_normal.png". A StateListDrawable uses the first state set that
     * matches, and the empty set matches everything, so it must be added last.
     */
    private StateListDrawable setServiceBgDrawable(String groupName) {

        Bitmap bitmap_p = Util.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME + groupName + "_service_pressed.png");

        Bitmap bitmap = Util.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME + groupName + "_service_normal.png");

        Log.e("EM", String.valueOf(groupName));
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_pressed}, new BitmapDrawable(getResources(), bitmap_p));
        bg.addState(new int[]{android.R.attr.state_focused}, new BitmapDrawable(getResources(), bitmap_p));
        bg.addState(new int[]{/* default */}, new BitmapDrawable(getResources(), bitmap));

        return bg;
    }


    /**
     * Shows a non-cancelable message with one button; confirming finishes every activity on
     * GlobalAppClass's stack and then this one. Exceptions from finishing are dropped one by one
     * so the loop continues.
     */
    public void showDialog_SDCARD_Not_Found(String title, String msg) {
        final Dialog alertDialog = new Dialog(this);

        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.alertboxdialog);
        alertDialog.setTitle(title);
        final TextView txtView = (TextView) alertDialog.findViewById(R.id.txt_title);
        txtView.setText(" " + msg);
        final Button btn_yes = (Button) alertDialog.findViewById(R.id.btn_yes);
        final Button btn_no = (Button) alertDialog.findViewById(R.id.btn_no);
        btn_no.setVisibility(View.GONE);


        btn_yes.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                try {

                    alertDialog.dismiss();
                    ArrayList<Activity> activities = GlobalAppClass.getInstance().getActivityStack();
                    try {
                        for (Activity activity : activities) {
                            if (activity != null) {
                                try {
                                    activity.finish();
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
     * Null slots are skipped because buttonView holds only the tiles of the page drawn last.
     */
    private void diableServiceClick() {
        if (buttonView != null) {
            for (int i = 0; i < buttonView.length; i++) {
                if (buttonView[i] != null) {
                    buttonView[i].setClickable(false);
                }
            }
        }
    }

    /**
     * Restores clicks on the same tiles that diableServiceClick turned off.
     */
    private void enableServiceClick() {
        if (buttonView != null) {
            for (int i = 0; i < buttonView.length; i++) {
                if (buttonView[i] != null) {
                    buttonView[i].setClickable(true);
                }
            }
        }
    }

	/*
	 * Handles a click on a dashboard service: works out the board containers,
	 * decides whether to open a sub-service list or load content, and looks up
	 * animation content ids.
	 */
	private void serviceClickHandler(int clicked_pos, int clicked_grp_id) {
		LogEm.e("EM", "----DashboardActivity--OnService Clicked-----------");
		// Set at once so broadcast clicks are ignored until enableServicesRunnable runs.
		isserviceClickHandlerExecuting = true;
		DashboardActivity.clicked_pos = clicked_pos;
		DashboardActivity.clicked_grp_id = clicked_grp_id;

		arrobjProductGroups = new WeakReference<ArrayList<ProductGroupsBean>>(
				GlobalAppClass.getInstance().arrobjProductGroups);

		// The group and service are looked up from the indices taken from the tile; an index past
		// the list end throws, which buttonViewlistener catches.
		ProductGroupsBean objProductGroup = arrobjProductGroups.get().get(
				clicked_grp_id);

		final ArrayList<ProductServiceBean> ServiceBeans = objProductGroup
				.getmProductGroupServiceBean();

		final ProductServiceBean ServiceBean = ServiceBeans.get(clicked_pos);

		List<Integer> list_board_id = new ArrayList<Integer>(
				GlobalAppClass.getInstance().lhm_board_container_id.keySet());

		// Walk the board containers from last to first
		ListIterator<Integer> li2 = list_board_id
				.listIterator(GlobalAppClass.getInstance().lhm_board_container_id
						.size());

		String board_container_ids = "";

		// Joins the container values from the last key to the first, then drops the trailing
		// comma. Example: {1:"5", 2:"9", 3:"14"} gives "14,9,5". An empty map makes substring(0,
		// -1) throw StringIndexOutOfBoundsException.
		while (li2.hasPrevious()) {
			Integer index = li2.previous();

			board_container_ids = board_container_ids
					+ GlobalAppClass.getInstance().lhm_board_container_id
							.get(index) + ",";
		}

		board_container_ids = board_container_ids.substring(0,
				board_container_ids.length() - 1);

		int nBoard_Service_Id = ServiceBean.getmBoard_Service_Id();

		// Kept for the progress report written in onResume.
		mboard_id = nBoard_Service_Id;

		String strQueryBoard_Tagging = sqlQueriesSingleton.getQueries()
				.getRepositoryContainerId(board_container_ids);

		File mdiSdCardRoot = new File(Constants.sdCard_Path);

		// The storage root is checked again here because this handler is also reached from
		// mServiceClickReceiver.
		if (!mdiSdCardRoot.exists()) {
			showDialog_SDCARD_Not_Found("Learning App",
					Constants.str_sdcard_mesg_path);
		} else {

			// SubService check
			String strqueryService = sqlQueriesSingleton
					.getQueries()
					.getSubServiceForServices(
							arrobjProductGroups.get()
									.get(clicked_grp_id)
									.getmDashboardGroupId(),
							GlobalAppClass.getInstance().objBoardClassBean
									.getmRank_container_id(), nBoard_Service_Id,
							board_container_ids);

			// Each lookup opens its data source, reads and closes it before the next one.
			com.com.em.db.CommentsDataSource objDataSource = new com.com.em.db.CommentsDataSource(
					DashboardActivity.this, strqueryService,
					"repository_board_service_tagging");

			objDataSource.open();
			ArrayList<ProductServiceBean> lst = objDataSource
					.getProductGroupServices();
			objDataSource.close();

			// Sub-services found: their list and the parent service go to SubServicesListing.
			// Tiles come back after 200 ms, because no further work follows here.
			if (lst.size() > 0) {
				Log.w("EM", "subservice available ");
				new Handler().postDelayed(enableServicesRunnable, 200);
				final Intent intent = new Intent(DashboardActivity.this,
						SubServicesListing.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("data_one", lst);
				bundle.putSerializable("data_two", ServiceBean);
				intent.putExtra("bundle", bundle);
				dismissProgDialog();
				startActivity(intent);
			} else {
				// No sub-services: the container ids tagged to this board path and then the
				// service ids tagged to this board service are read and stored on the service
				// bean, where the content queries below take them.
				Log.w("EM", "subservice not available Start Titles Query");
				com.com.em.db.CommentsDataSource objDataSourceq = new com.com.em.db.CommentsDataSource(
						DashboardActivity.this, strQueryBoard_Tagging,
						"repository_board_tagging");
				objDataSourceq.open();
				ArrayList<Integer> arrRepository_container_id = objDataSourceq
						.getRepositoryContainerId(0);

				objDataSourceq.close();
				ServiceBean
						.setRepository_container_id(arrRepository_container_id);

				strQueryBoard_Tagging = sqlQueriesSingleton.getQueries()
						.getRepositoryServiceId(nBoard_Service_Id);

				objDataSourceq = new com.com.em.db.CommentsDataSource(
						DashboardActivity.this, strQueryBoard_Tagging,
						"repository_board_service_tagging");
				objDataSourceq.open();
				ArrayList<Integer> arrRepository_container_id2 = objDataSourceq
						.getRepositoryContainerId(1);

				objDataSourceq.close();
				ServiceBean.setRepository_service_id(arrRepository_container_id2);

				// Names containing "animation" in any letter case resolve content through
				// getListOfAnimationContentIds and then branch on service type TWO or THREE; other
				// types go straight to loadContentData.
				if (ServiceBean.getmService_Name().toLowerCase()
						.contains("animation")) {
					Log.e("EM", "::::::if::::::");

					ProductServiceBean objProductGroupBean = getListOfAnimationContentIds(ServiceBean);
					if (objProductGroupBean.getmService_Type().equalsIgnoreCase(
							ServiceTypeEnum.TWO.toString())) {
						Log.e("EM", "ServiceTypeEnum: "
								+ ServiceTypeEnum.TWO.toString());
						// One content id: its titles are fetched, the first title is marked single
						// level and given that id, and a detail bean built from the service with
						// the fixed video folder is attached before opening.
						if (objProductGroupBean.getObjContentIds().size() == 1) {
							ArrayList<Integer> temp_titles = new ArrayList<Integer>();
							for (int i = 0; i < objProductGroupBean
									.getObjContentIds().size(); i++) {

								temp_titles.add(objProductGroupBean
										.getObjContentIds().get(i)
										.getmContentId());
							}

							String ids = TextUtils.join(",", temp_titles);

							ArrayList<PaperMasterBean> arrsubservices = getTitlesForCRSTitleType(ids);
							if (arrsubservices != null) {
								if (arrsubservices.size() > 0) {
									arrsubservices.get(0).setSingleLevelFound(
											true);
									arrsubservices
											.get(0)
											.setContent_id(
													objProductGroupBean
															.getObjContentIds()
															.get(0)
															.getmContentId());
									PaperServiceDetailBean objbean = new PaperServiceDetailBean();
									objbean.setmBoard_Service_Id(objProductGroupBean
											.getmBoard_Service_Id());
									objbean.setmContent_Folder_Name("crsemr/public/resources/video");
									objbean.setmService_Name(objProductGroupBean
											.getmService_Name());
									objbean.setmService_Type(objProductGroupBean
											.getmService_Type());
									objbean.setmTemplate_Id(objProductGroupBean
											.getmTemplate_Id());
									objbean.setRepository_service_id(objProductGroupBean
											.getRepository_service_id());
									arrsubservices
											.get(0)
											.setObjPaperServiceDetailBean(
													objbean);
									startCrsTitleTypeService(arrsubservices);
								} else {
									dismissProgDialog();
									showAlertMessage(Constants.alert,
											Constants.no_level);
								}

							} else {
								dismissProgDialog();
								showAlertMessage(Constants.alert,
										Constants.no_level);
							}

						} else if (objProductGroupBean.getObjContentIds()
								.size() > 1) {
							// Several content ids: the first title carries the detail bean and is
							// single level only when exactly one title comes back.
							ArrayList<Integer> temp_titles = new ArrayList<Integer>();
							for (int i = 0; i < objProductGroupBean
									.getObjContentIds().size(); i++) {

								temp_titles.add(objProductGroupBean
										.getObjContentIds().get(i)
										.getmContentId());
							}
							String ids3 = TextUtils.join(",", temp_titles);

							ArrayList<PaperMasterBean> arrsubservices = getTitlesForCRSTitleType(ids3);

							if (arrsubservices.size() > 0) {
								PaperServiceDetailBean objbean = new PaperServiceDetailBean();
								objbean.setmBoard_Service_Id(objProductGroupBean
										.getmBoard_Service_Id());
								objbean.setmContent_Folder_Name("crsemr/public/resources/video");
								objbean.setmService_Name(objProductGroupBean
										.getmService_Name());
								objbean.setmService_Type(objProductGroupBean
										.getmService_Type());
								objbean.setmTemplate_Id(objProductGroupBean
										.getmTemplate_Id());
								objbean.setRepository_service_id(objProductGroupBean
										.getRepository_service_id());
								arrsubservices.get(0)
										.setObjPaperServiceDetailBean(objbean);
								if (arrsubservices.size() > 1) {
									arrsubservices.get(0).setSingleLevelFound(
											false);
								} else {
									arrsubservices.get(0).setSingleLevelFound(
											true);
								}

								startCrsTitleTypeService(arrsubservices);
							} else {
								dismissProgDialog();
								showAlertMessage(Constants.alert,
										Constants.no_data_selected_service);
							}

						} else {

							dismissProgDialog();
							showAlertMessage(Constants.alert,
									Constants.no_level);
						}

					} else if (objProductGroupBean.getmService_Type()
							.equalsIgnoreCase(ServiceTypeEnum.THREE.toString())) {
						// Type THREE follows the same steps as type TWO but fetches titles with
						// getTitlesForCRSType and opens through startCrsTypeService.
						Log.e("EM",
								"DashBoardActivity :::: ServiceTypeEnum:CRS:::: "
										+ ServiceTypeEnum.THREE.toString());
						if (objProductGroupBean.getObjContentIds().size() == 1) {
							ArrayList<Integer> temp_titles = new ArrayList<Integer>();
							for (int i = 0; i < objProductGroupBean
									.getObjContentIds().size(); i++) {

								temp_titles.add(objProductGroupBean
										.getObjContentIds().get(i)
										.getmContentId());
							}

							String ids = TextUtils.join(",", temp_titles);

							ArrayList<PaperMasterBean> arrsubservices = getTitlesForCRSType(ids);
							if (arrsubservices != null) {
								if (arrsubservices.size() > 0) {
									arrsubservices.get(0).setSingleLevelFound(
											true);
									arrsubservices
											.get(0)
											.setContent_id(
													objProductGroupBean
															.getObjContentIds()
															.get(0)
															.getmContentId());
									PaperServiceDetailBean objbean = new PaperServiceDetailBean();
									objbean.setmBoard_Service_Id(objProductGroupBean
											.getmBoard_Service_Id());
									objbean.setmContent_Folder_Name("crsemr/public/resources/video");
									objbean.setmService_Name(objProductGroupBean
											.getmService_Name());
									objbean.setmService_Type(objProductGroupBean
											.getmService_Type());
									objbean.setmTemplate_Id(objProductGroupBean
											.getmTemplate_Id());
									objbean.setRepository_service_id(objProductGroupBean
											.getRepository_service_id());
									arrsubservices
											.get(0)
											.setObjPaperServiceDetailBean(
													objbean);
									startCrsTypeService(arrsubservices);
								} else {
									dismissProgDialog();
									showAlertMessage(Constants.alert,
											Constants.no_level);
								}
							} else {
								dismissProgDialog();
								showAlertMessage(Constants.alert,
										Constants.no_level);
							}

						} else if (objProductGroupBean.getObjContentIds()
								.size() > 1) {

							ArrayList<Integer> temp_titles = new ArrayList<Integer>();
							for (int i = 0; i < objProductGroupBean
									.getObjContentIds().size(); i++) {

								temp_titles.add(objProductGroupBean
										.getObjContentIds().get(i)
										.getmContentId());
							}

							String ids = TextUtils.join(",", temp_titles);

							ArrayList<PaperMasterBean> arrsubservices = getTitlesForCRSType(ids);

							if (arrsubservices.size() > 0) {
								PaperServiceDetailBean objbean = new PaperServiceDetailBean();
								objbean.setmBoard_Service_Id(objProductGroupBean
										.getmBoard_Service_Id());
								objbean.setmContent_Folder_Name("crsemr/public/resources/video");
								objbean.setmService_Name(objProductGroupBean
										.getmService_Name());
								objbean.setmService_Type(objProductGroupBean
										.getmService_Type());
								objbean.setmTemplate_Id(objProductGroupBean
										.getmTemplate_Id());
								objbean.setRepository_service_id(objProductGroupBean
										.getRepository_service_id());
								arrsubservices.get(0)
										.setObjPaperServiceDetailBean(objbean);
								if (arrsubservices.size() > 1) {
									arrsubservices.get(0).setSingleLevelFound(
											false);
								} else {
									arrsubservices.get(0).setSingleLevelFound(
											true);
								}
								startCrsTypeService(arrsubservices);
							} else {
								dismissProgDialog();
								showAlertMessage(Constants.alert,
										Constants.no_data_selected_service);
							}

						} else {

							dismissProgDialog();
							showAlertMessage(Constants.alert,
									Constants.no_level);
						}

					} else {
						loadContentData(objProductGroupBean);
					}
				} else {
					// Other service names look up content ids from the two id lists joined with
					// commas; [3, 7] and [12] give "3,7" and "12". Types FOUR, SEVEN, SIX, TEN,
					// TWELVE and NINE, compared trimmed and in any case, use the question query;
					// other and null types use the general one.
					Log.e("EM", "DashboardActivity SERVICE TYPE::::::"
							+ ServiceBean.getmService_Type());
					String query_maincontent = "";
					if (ServiceBean.getmService_Type() != null) {
						if (ServiceBean.getmService_Type().trim()
								.equalsIgnoreCase(ServiceTypeEnum.FOUR.toString())
								|| ServiceBean
										.getmService_Type()
										.trim()
										.equalsIgnoreCase(
												ServiceTypeEnum.SEVEN.toString())
								|| ServiceBean
										.getmService_Type()
										.trim()
										.equalsIgnoreCase(
												ServiceTypeEnum.SIX.toString())
								|| ServiceBean
										.getmService_Type()
										.trim()
										.equalsIgnoreCase(
												ServiceTypeEnum.TEN.toString())
								|| ServiceBean
										.getmService_Type()
										.trim()
										.equalsIgnoreCase(
												ServiceTypeEnum.TWELVE
														.toString())
								|| ServiceBean
										.getmService_Type()
										.trim()
										.equalsIgnoreCase(
												ServiceTypeEnum.NINE.toString())) {
							query_maincontent = sqlQueriesSingleton
									.getQueries()
									.getAllContentIdsforQnA(
											TextUtils.join(",",
													arrRepository_container_id),
											TextUtils.join(",",
													arrRepository_container_id2));

						} else {
							query_maincontent = sqlQueriesSingleton
									.getQueries()
									.getAllContentIds(
											TextUtils.join(",",
													arrRepository_container_id),
											TextUtils.join(",",
													arrRepository_container_id2));
						}
					} else {
						query_maincontent = sqlQueriesSingleton.getQueries()
								.getAllContentIds(
										TextUtils.join(",",
												arrRepository_container_id),
										TextUtils.join(",",
												arrRepository_container_id2));
					}

					com.com.em.db.CommentsDataSource objDataSourcecontentids = new com.com.em.db.CommentsDataSource(
							DashboardActivity.this, query_maincontent,
							"main_content");
					objDataSourcecontentids.open();

					ArrayList<ContentIdsBean> arrcontentids = new ArrayList<ContentIdsBean>();
					arrcontentids.clear();
					arrcontentids = objDataSourcecontentids.getContentIds();

					objDataSourcecontentids.close();
					// Content found goes to loadContentData; none closes the dialog, shows the
					// unavailable alert and brings tiles back after 200 ms.
					if (arrcontentids.size() > 0) {
						ServiceBean.setObjContentIds(arrcontentids);
						loadContentData(ServiceBean);
					} else {
						dismissProgDialog();
						new Handler().postDelayed(enableServicesRunnable, 200);
						showAlertMessage(Constants.alert,
								Constants.service_unavailable);
						isserviceClickHandlerExecuting = false;
					}
				}
			}
		}
	}

	/**
	 * Shows a non-cancelable alert with one OK button; OK closes it and brings tiles back after
	 * 200 ms, so the dashboard is usable again after a failed load.
	 */
	private void showAlertMessage(String title, String Message) {

		final Dialog alertDialog = new Dialog(DashboardActivity.this);
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.setContentView(R.layout.alertboxdialog);
		alertDialog.setTitle(title);

		TextView message = (TextView) alertDialog.findViewById(R.id.txt_title);
		message.setText(" " + Message);

		Button btnOk = (Button) alertDialog.findViewById(R.id.btn_yes);
		Button btnNo = (Button) alertDialog.findViewById(R.id.btn_no);
		btnNo.setVisibility(View.GONE);
		btnOk.setBackgroundResource(R.drawable.oka_btn_selector);
		btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					alertDialog.dismiss();
					new Handler().postDelayed(enableServicesRunnable, 200);
				} catch (Exception e) {
				}
			}
		});

		alertDialog.show();
		alertDialog.setCancelable(false);
	}

	/**
	 * Reads animation content ids for the service and copies settings from the first row onto the
	 * same bean, which is returned. The second key of the board container map gives the board
	 * class; the fifth gives a category when there are exactly five keys, otherwise the third
	 * gives the medium, so at least three keys are expected.
	 */
	private ProductServiceBean getListOfAnimationContentIds(
			ProductServiceBean ServiceBean) {
		
		List<Integer> list_board_id = new ArrayList<Integer>(
				GlobalAppClass.getInstance().lhm_board_container_id.keySet());
		int count_iteration = 0;
		String stringArray = "";

		for (Iterator iterator = list_board_id.iterator(); iterator.hasNext();) {
			Integer boardIds = (Integer) iterator.next();
			stringArray = stringArray + boardIds + "#";
			count_iteration++;
		}
		Integer boardclassId = list_board_id.get(1);
		Integer mediumId = list_board_id.get(2);
		Integer categoryId = 0;
		String boardClass = "";
		String medium = "";
		String category = "";
		// Example: keys [1, 2, 3, 4, 5] with values a to e give board class "b" and category "e";
		// with four keys, board class "b" and medium "c". The query uses the category when it is
		// non-empty, otherwise the medium.
		if (5 == count_iteration) {
			categoryId = list_board_id.get(4);
			boardClass = GlobalAppClass.getInstance().lhm_board_container_id
					.get(boardclassId);
			category = GlobalAppClass.getInstance().lhm_board_container_id
					.get(categoryId);
		} else {
			boardClass = GlobalAppClass.getInstance().lhm_board_container_id
					.get(boardclassId);
			medium = GlobalAppClass.getInstance().lhm_board_container_id
					.get(mediumId);
		}
		String mediumCategory = "";
		if ("".equals(category)) {
			mediumCategory = medium;
		} else {
			mediumCategory = category;
		}
		String strquery = sqlQueriesSingleton.getQueries()
				.getAllContentIdsListOfAnimation(mediumCategory, boardClass,
						TextUtils.join(",", ServiceBean.getRepository_service_id()));

		com.com.em.db.CommentsDataSource objds = new com.com.em.db.CommentsDataSource(
				DashboardActivity.this, strquery, "main_content");
		objds.open();

		ArrayList<ContentIdsBean> arrObjContentIds = new ArrayList<ContentIdsBean>();
		arrObjContentIds.clear();

		arrObjContentIds = objds.getContentIdsAnimation();

		objds.close();

		ProductServiceBean objServiceBeanMaster = null;
		objServiceBeanMaster = ServiceBean;
		// With no rows the bean comes back unchanged. Otherwise the first row fills an empty or
		// null service type and always sets the content folder, language and id list; its template
		// replaces the bean's unless it is -1.
		if (arrObjContentIds.size() > 0) {
			if (objServiceBeanMaster.getmService_Type()==null||objServiceBeanMaster.getmService_Type().equals("")) {
				objServiceBeanMaster.setmService_Type(arrObjContentIds.get(0).getmServiceType());
			}
			
			objServiceBeanMaster.setmContent_Folder_Name(arrObjContentIds.get(0)
					.getmContentFolderName());
			objServiceBeanMaster.setmLangType(arrObjContentIds.get(0)
					.getmLangType());
			objServiceBeanMaster.setObjContentIds(arrObjContentIds);
			int templateid = arrObjContentIds.get(0).getmTemplateId();
			if (templateid != -1)
				objServiceBeanMaster.setmTemplate_Id(arrObjContentIds.get(0)
						.getmTemplateId());
			Log.e("EM",
					"getRepository_service_id 3232: "
							+ objServiceBeanMaster.getRepository_service_id());

		}

		return objServiceBeanMaster;
	}
	/**
	 * Opens content for services whose names do not contain "animation"; other names do nothing
	 * here. Zero or several content ids open the title list screen. A single id is wrapped in a
	 * PaperMasterBean and dispatched by trimmed service type: ONE and ELEVEN to the file screen,
	 * TWO and THREE to the CRS screens, FIVE to papers, EIGHT to LO, TEN to the PDF task, anything
	 * else to a not-supported alert.
	 */
	private void LoadServices( ProductServiceBean objProductServiceBean)
	{
		String mService_Name = objProductServiceBean.getmService_Name();
		Log.e("EM","DashboardAct ::: LoadServices");
		if (!mService_Name.toLowerCase().contains("animation")) {
			Log.e("EM","DashboardActivity LoadServices Else");
			if (objProductServiceBean.getObjContentIds().size() == 1) {
				ContentIdsBean objContentIds = objProductServiceBean.getObjContentIds().get(0);
				PaperMasterBean objPaperMasterBean = new PaperMasterBean();
				objPaperMasterBean.setSingleLevelFound(true);
				objPaperMasterBean.setContent_id(objContentIds.getmContentId());

				PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();
				objPaperServiceDetailBean.setmBoard_Service_Id(objProductServiceBean.getmBoard_Service_Id());
				// Folder, service type, template (-1 meaning unset) and language fall back to the
				// service-level value when the content row leaves them empty; the service name
				// instead prefers the service's own value.
				if (objContentIds.getmContentFolderName().equals("")) {
					objPaperServiceDetailBean.setmContent_Folder_Name(objProductServiceBean.getmContent_Folder_Name());
				}
				else {
					objPaperServiceDetailBean.setmContent_Folder_Name(objContentIds.getmContentFolderName());
				}
				if (!(objProductServiceBean.getmService_Name().equals(""))) {
					objPaperServiceDetailBean.setmService_Name(objProductServiceBean.getmService_Name());
				}
				else {
					objPaperServiceDetailBean.setmService_Name(objProductServiceBean.getObjContentIds().get(0).getmServiceName());
				}
				if (objContentIds.getmServiceType().equals("")) {
					objPaperServiceDetailBean.setmService_Type(objProductServiceBean.getmService_Type());
				}
				else {
					objPaperServiceDetailBean.setmService_Type(objContentIds.getmServiceType());
				}
				if(objContentIds.getmTemplateId() == -1){
					objPaperServiceDetailBean.setmTemplate_Id(objProductServiceBean.getmTemplate_Id());
				}
				else {
					objPaperServiceDetailBean.setmTemplate_Id(objContentIds.getmTemplateId());
				}
				//-------------------------set language type--------------------------
				if(objContentIds.getmLangType().equals("")){
					objPaperServiceDetailBean.setmLangType(objProductServiceBean.getmLangType());
				}
				else {
					objPaperServiceDetailBean.setmLangType(objContentIds.getmLangType());
				}
				//--------------end-----------------------------------------------------

				objPaperServiceDetailBean.setRepository_service_id(objProductServiceBean.getRepository_service_id());
				objPaperMasterBean.setPaper_id(objContentIds.getPaper_master_paper_id());
				objPaperMasterBean.setPaper_name(objContentIds.getPaper_master_paper_name());
				objPaperMasterBean.setObjPaperServiceDetailBean(objPaperServiceDetailBean);
				ArrayList<PaperMasterBean> arr = new ArrayList<PaperMasterBean>();
				arr.add(objPaperMasterBean);
				String serviceType = objPaperServiceDetailBean.getmService_Type();
				Log.e("EM","------------>-------Service Type-------->"+serviceType.trim());
				if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.ONE.toString())) {
					startFileTypeScreen(arr);
				}
				else if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString())) {
					startFileTypeScreen(arr);
				}
				else if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.TWO.toString())) {
					startCrsTitleTypeService(arr);
				}
				else if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.THREE.toString())) {
					startCrsTypeService(arr);
				}
				else if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.FIVE.toString())) {
					startPaperTypeService(arr);
				}
				else if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.EIGHT.toString())) {
					startLOTypeService(arr);
				}
				else if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.TEN.toString())) {
					try {

						// Type TEN content is a PDF located or downloaded by NcrtBooks off the UI
						// thread.
						new NcrtBooks(arr).execute("");
					}
					catch (Exception e) {
						e.printStackTrace();
					}
				}
				else {
					dismissProgDialog();


					Log.e("EM","ServiceTypeEnum serviceType: "+serviceType);
					showAlertMessage(Constants.alert,Constants.service);
				}
			}
			else
			{
				Log.e("EM","DashboardActivity:::Multiple Type services:::");
				startMultipleTypeServicesTitleListScreen(objProductServiceBean);
		}
		}
	}

	/**
	 * Passes the whole service bean, with its content ids, to the title list screen.
	 */
	private void startMultipleTypeServicesTitleListScreen(ProductServiceBean objPaperServiceDetailBean) {
		Bundle bundle = new Bundle();
		Intent intent = new Intent(DashboardActivity.this, DisplayAllServiceTitleListing.class);
		bundle.putSerializable("data", objPaperServiceDetailBean);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		dismissProgDialog();
		intent.putExtra("bundle", bundle);
		startActivity(intent);
	}

	/**
	 * Opens the screen that matches the service type of the selected service.
	 *
	 * @param objProductServiceBean the selected service
	 */
	private void loadContentData( ProductServiceBean objProductServiceBean) {
		// A null type goes to LoadServices. NINE opens the GSG screen and SEVEN the test screen,
		// each for the first content id; SIX shows a not-supported alert; FOUR and TWELVE load
		// question ids; every other type goes to LoadServices.
		String serviceType = objProductServiceBean.getmService_Type();
		Log.e("EM", "DashboardActivity: loadContentData:::serviceType: "+serviceType);
		if(serviceType == null){
			LoadServices(objProductServiceBean);
		}
		else {
			if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.NINE.toString())) {
				Log.e("EM","ServiceTypeEnum: "+ServiceTypeEnum.NINE.toString());
				PaperMasterBean objPaperMasterBean = new PaperMasterBean();
				objPaperMasterBean.setSingleLevelFound(true);
				objPaperMasterBean.setContent_id(objProductServiceBean.getObjContentIds().get(0).getmContentId());
				PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();
				objPaperServiceDetailBean.setmBoard_Service_Id(objProductServiceBean.getmBoard_Service_Id());
				objPaperServiceDetailBean.setmContent_Folder_Name(objProductServiceBean.getmContent_Folder_Name());
				objPaperServiceDetailBean.setmService_Name(objProductServiceBean.getmService_Name());
				objPaperServiceDetailBean.setmService_Type(objProductServiceBean.getmService_Type());
				objPaperServiceDetailBean.setmTemplate_Id(objProductServiceBean.getmTemplate_Id());
				objPaperServiceDetailBean.setRepository_service_id(objProductServiceBean.getRepository_service_id());
				objPaperMasterBean.setObjPaperServiceDetailBean(objPaperServiceDetailBean);
				startGSGService(objPaperMasterBean);
			}
			else if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.SEVEN.toString())) {
				Log.e("EM","ServiceTypeEnum: "+ServiceTypeEnum.SEVEN.toString());
				PaperMasterBean objPaperMasterBean = new PaperMasterBean();
				objPaperMasterBean.setSingleLevelFound(true);
				objPaperMasterBean.setContent_id(objProductServiceBean.getObjContentIds().get(0).getmContentId());
				PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();
				objPaperServiceDetailBean.setmBoard_Service_Id(objProductServiceBean.getmBoard_Service_Id());
				objPaperServiceDetailBean.setmContent_Folder_Name(objProductServiceBean.getmContent_Folder_Name());
				objPaperServiceDetailBean.setmService_Name(objProductServiceBean.getmService_Name());
				objPaperServiceDetailBean.setmService_Type(objProductServiceBean.getmService_Type());
				objPaperServiceDetailBean.setmTemplate_Id(objProductServiceBean.getmTemplate_Id());
				objPaperServiceDetailBean.setRepository_service_id(objProductServiceBean.getRepository_service_id());
				objPaperServiceDetailBean.setmLangType(objProductServiceBean.getmLangType());
				objPaperMasterBean.setObjPaperServiceDetailBean(objPaperServiceDetailBean);
				startTestService(objPaperMasterBean);
			}
			else if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.SIX.toString())) {
				dismissProgDialog();
				Log.e("EM", "ServiceTypeEnum: " + ServiceTypeEnum.SIX.toString());
				showAlertMessage(Constants.alert, Constants.service);
			} else if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.FOUR.toString())||serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.TWELVE.toString())) {

					Log.e("EM", "ServiceTypeEnum: " + ServiceTypeEnum.FOUR.toString());
					Log.e("EM", "ServiceTypeEnum QUESTION::: " + objProductServiceBean.getmLangType());
					// Question ids are fetched for all content ids joined with commas, and the
					// first question bean carries the service details. The language comes from the
					// first content row only when the service's own language is empty.
					if (objProductServiceBean.getObjContentIds().size() >= 1) {
						ArrayList<Integer> arrList = new ArrayList<Integer>();
						for (int i = 0; i < objProductServiceBean.getObjContentIds().size(); i++) {
							arrList.add(Integer.valueOf(objProductServiceBean.getObjContentIds().get(i).getmContentId()));
						}
						ArrayList<ContentQuestionMediaBean> arrContentQuestionMediaBean = getQllQuestionsIds(TextUtils
								.join(",", arrList));
						if (arrContentQuestionMediaBean.size() >  0) {
							PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();
							objPaperServiceDetailBean.setmBoard_Service_Id(objProductServiceBean.getmBoard_Service_Id());
							objPaperServiceDetailBean.setmContent_Folder_Name(objProductServiceBean.getmContent_Folder_Name());
							objPaperServiceDetailBean.setmService_Name(objProductServiceBean.getmService_Name());
							objPaperServiceDetailBean.setmService_Type(objProductServiceBean.getmService_Type());
							objPaperServiceDetailBean.setmTemplate_Id(objProductServiceBean.getmTemplate_Id());
							objPaperServiceDetailBean.setRepository_service_id(objProductServiceBean.getRepository_service_id());
							//-------------------------set language type--------------------------
							if(objProductServiceBean.getmLangType().equals("")) {
								objPaperServiceDetailBean.setmLangType(objProductServiceBean.getObjContentIds().get(0).getmLangType());
							}
							//--------------end-----------------------------------------------------
							arrContentQuestionMediaBean.get(0).setObjPaperServiceDetailBean(objPaperServiceDetailBean);
							startQuestionTypeService(arrContentQuestionMediaBean);
						} else {
							dismissProgDialog();
							showAlertMessage(Constants.alert,Constants.no_ques_selected_service);
						}
					} else {
						dismissProgDialog();
						showAlertMessage(Constants.alert, Constants.no_level);

					}
				}
			else {
				LoadServices(objProductServiceBean);
			}
		}
	}

	/**
	 * Opens the GSG screen with the paper bean plus the last tapped service index and group index,
	 * under the extra names its reader uses.
	 */
	private void startGSGService(PaperMasterBean objPaperMasterBean) {

		dismissProgDialog();
		Intent intent = new Intent(DashboardActivity.this, StartGsgService.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("data", objPaperMasterBean);

		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("bundle", bundle);
		intent.putExtra("postion", clicked_pos);
		intent.putExtra("clicked_group_id", clicked_grp_id);
		startActivity(intent);
	}



	/**
	 * Opens the test screen the same way as startGSGService.
	 */
	private void startTestService(PaperMasterBean objPaperMasterBean) {
		dismissProgDialog();
		Intent intent = new Intent(DashboardActivity.this, TestChooseActivityNemr.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("data", objPaperMasterBean);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("bundle", bundle);
		intent.putExtra("postion", clicked_pos);
		intent.putExtra("clicked_group_id", clicked_grp_id);
		startActivity(intent);
	}

	/**
	 * A list not marked single level opens the paper listing with every bean; a single-level one
	 * opens the paper screen with only the first.
	 */
	private void startPaperTypeService(ArrayList<PaperMasterBean> objPaperMasterBeanList) {
		dismissProgDialog();
		if (!objPaperMasterBeanList.get(0).isSingleLevelFound()) {
			Bundle bundle = new Bundle();
			Intent intent = new Intent(DashboardActivity.this, DisplayPaperTypeListing.class);
			bundle.putSerializable("data", objPaperMasterBeanList);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("bundle", bundle);
			startActivity(intent);
		} else {
			Bundle bundle = new Bundle();
			Intent intent = new Intent(DashboardActivity.this, DisplayPaperTypeService.class);
			bundle.putSerializable("data", objPaperMasterBeanList.get(0));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("bundle", bundle);
			startActivity(intent);
		}
	}

	/**
	 * The Bundle keeps its own reference to the list, so the weak reference can be cleared right
	 * after startActivity.
	 */
	private void startQuestionTypeService(ArrayList<ContentQuestionMediaBean> arrContentQuestionMediaBean) {
		dismissProgDialog();
		weakArrContentQuestionMediaBean = new WeakReference<ArrayList<ContentQuestionMediaBean>>(arrContentQuestionMediaBean) ;
		Intent intent = new Intent(DashboardActivity.this, DisplayQuestionTypeService.class);
		Bundle bundle = new Bundle();
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		bundle.putSerializable("data", weakArrContentQuestionMediaBean.get());
		intent.putExtra("bundle", bundle);
		startActivity(intent);
		weakArrContentQuestionMediaBean.clear();
	}

	/**
	 * Names containing both "animation" and "moral stories" open the animation listing. Otherwise
	 * a multi-level list opens the CRS title listing, and a single-level one goes to GetFilePath,
	 * which plays the file or opens DisplayCRSTitleTypeService or another screen.
	 */
	private void startCrsTitleTypeService(ArrayList<PaperMasterBean> objPaperMasterBeanList) {
		dismissProgDialog();
		Bundle bundle = new Bundle();
		if (objPaperMasterBeanList.get(0).getObjPaperServiceDetailBean().getmService_Name().toLowerCase()
				.contains("animation")
				&& objPaperMasterBeanList.get(0).getObjPaperServiceDetailBean().getmService_Name().toLowerCase()
						.contains("moral stories")) {
			Intent intent = new Intent(DashboardActivity.this, AnimationServiceTypeListing.class);
			bundle.putSerializable("data", objPaperMasterBeanList);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			dismissProgDialog();
			intent.putExtra("bundle", bundle);
			startActivity(intent);
		} else {
			if (!objPaperMasterBeanList.get(0).isSingleLevelFound()) {
				Intent intent = new Intent(DashboardActivity.this, DisplayCrsTitleTypeListing.class);
				bundle.putSerializable("data", objPaperMasterBeanList);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent.putExtra("bundle", bundle);
				startActivity(intent);
			} else {

				new GetFilePath(DisplayCRSTitleTypeService.class).execute(objPaperMasterBeanList.get(0));
			}
		}
	}

	/**
	 * A multi-level list opens the LO listing; a single-level one is looked up by
	 * GetFilePath_LoType, which closes the loading dialog itself.
	 */
	private void startLOTypeService(ArrayList<PaperMasterBean> objPaperMasterBeanList) {

		if (!objPaperMasterBeanList.get(0).isSingleLevelFound()) {
			Bundle bundle = new Bundle();
			Intent intent = new Intent(DashboardActivity.this, DisplayLOTypeListing.class);
			bundle.putSerializable("data", objPaperMasterBeanList);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			dismissProgDialog();
			intent.putExtra("bundle", bundle);
			startActivity(intent);
		} else {
			new GetFilePath_LoType().execute(objPaperMasterBeanList.get(0));

		}
	}

	/**
	 * Names containing "animation" open the animation listing. Others open the CRS listing when
	 * multi-level, or go through GetFilePath with DisplayCRSTypeService when single-level.
	 */
	private void startCrsTypeService(ArrayList<PaperMasterBean> objPaperMasterBeanList) {

		Log.e("EM","DashboardActivity ::: startCrsTypeService : "+objPaperMasterBeanList.get(0).getObjPaperServiceDetailBean().getmService_Name().toLowerCase());

		if (!objPaperMasterBeanList.get(0).getObjPaperServiceDetailBean().getmService_Name().toLowerCase()
				.contains("animation")) {
			Bundle bundle = new Bundle();
			if (!objPaperMasterBeanList.get(0).isSingleLevelFound()) {
				Intent intent = new Intent(DashboardActivity.this, DisplayCrsTypeListing.class);
				intent = new Intent(DashboardActivity.this, DisplayCrsTypeListing.class);
				bundle.putSerializable("data", objPaperMasterBeanList);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				dismissProgDialog();
				intent.putExtra("bundle", bundle);
				startActivity(intent);
			}
			else {
				dismissProgDialog();
				new GetFilePath(DisplayCRSTypeService.class).execute(objPaperMasterBeanList.get(0));
			}
		}
		else {
			Bundle bundle = new Bundle();
			Intent intent = new Intent(DashboardActivity.this, AnimationServiceTypeListing.class);
			bundle.putSerializable("data", objPaperMasterBeanList);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			dismissProgDialog();
			intent.putExtra("bundle", bundle);
			startActivity(intent);
		}
	}

	/**
	 * Builds the local server play URL for a file and lowercases its extension.
	 *
	 * @param filePath path of the file to play
	 * @param folderName content folder, also stored as the current content path
	 * @return the play URL, or an empty string if it cannot be built
	 */
	private String prepareServicePlayUrl(String filePath, String folderName) {
		// Also stores the folder in Constants.content_path, which later path builders read.
		Constants.content_path = folderName;
		URI uri;
		String playUrl = filePath;
		try {
			// An MP4 already under the video folder is served from its own path; everything else
			// is prefixed with the folder. Example: folder "science" and "ch1/My Intro.MP4" give
			// the path /science/ch1/My%20Intro.mp4 on localhost port 8087, since the URI
			// constructor quotes the space and the extension is lowercased.
			if (filePath.contains(".mp4") && filePath.contains("crsemr/public/resources/video")) {
				uri = new URI("http", null, "localhost", 8087, "/" + filePath, null, null);
			} else {
				uri = new URI("http", null, "localhost", 8087, "/" + folderName + "/" + filePath, null, null);
			}
			playUrl = uri.toASCIIString().trim();
			playUrl = changeFileExtensionToLower(playUrl);
		} catch (URISyntaxException e) {
			e.printStackTrace();
			return "";
		}
		return playUrl;
	}
	/**
	 * This method checks what type of content it is and calls respective class
	 * to play it.
	 */
	private void startFileTypeScreen(ArrayList<PaperMasterBean> objPaperMasterBeanDetail) {
		// Only single-level content is played here; a multi-level list opens the file listing. The
		// file row is read by content id and type, and its path is decrypted with EmCryptoService
		// and stripped of non-printable characters.
		Log.e("EM","::::::::::::::DashBoardActivity:::::9999:::::startFileTypeScreen:::::::::");

		if (objPaperMasterBeanDetail.get(0).isSingleLevelFound()) {
			Util objUtil = new Util();
			ContentFileMediaBean objContentFileMediaBean = objUtil.getSelectedFilePath(this,
					objPaperMasterBeanDetail.get(0).getContent_id(), objPaperMasterBeanDetail.get(0)
							.getObjPaperServiceDetailBean().getmService_Type());
			Constants.content_path=objPaperMasterBeanDetail.get(0)
					.getObjPaperServiceDetailBean().getmContent_Folder_Name();
			String strFileToplay = objContentFileMediaBean.getFile_path();

			String file_root_dir_path = null;
			String enc_file_name = EmCryptoService.decryptString(strFileToplay).replaceAll("[^\\p{Print}]", "");
			Log.e("EM", "enc_file_name :: " + enc_file_name);
			// Type ELEVEN paths sit under "crsemr/" in the project folder; other types resolve
			// through getHtmlFilePath under the content folder.
			if (objPaperMasterBeanDetail.get(0).getObjPaperServiceDetailBean().getmService_Type()
					.equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString())) {

				enc_file_name = "crsemr/" + enc_file_name;
				file_root_dir_path = Constants.sdCard_Path + Constants.projectName_fromxml + "/"
						+ enc_file_name;

			} else {
				file_root_dir_path = getHtmlFilePath(enc_file_name);
			}
			File file = new File(file_root_dir_path);
			Log.e("EM", "file path 1 :: " + file.getAbsolutePath());
			Log.e("EM", "Constants.content_path 2 :: "+Constants.content_path);
			
			if (file.exists()) {

				// Look for an lms.js file next to the content file
				File f = file.getAbsoluteFile();
				String newParentpath = f.getParent();
				File test = new File(newParentpath);
				File[] files = test.listFiles();
				int g=0;

				boolean isContainISpring = false;
				for (g=0; g<files.length; g++){

					String filenames = files[g].getName();
					if (filenames.toLowerCase().contains("lms.js")) {
						isContainISpring = true;
						break;
					}
				}

				Log.e("EM",":::IsContentIspring:::"+isContainISpring);
				// Content with lms.js opens in the HTML viewer and starts the visit timer, so the
				// next onResume records progress; a "player.htm" file opens there without the
				// timer.
				if(isContainISpring) {

					dismissProgDialog();
					iMainclass = 1;
					startTime = System.currentTimeMillis();
					isContainISpring(enc_file_name,objPaperMasterBeanDetail.get(0)
							.getObjPaperServiceDetailBean().getmService_Name());

				}else if (enc_file_name.contains("player.htm")) {

					dismissProgDialog();
					isContainISpring(enc_file_name,objPaperMasterBeanDetail.get(0)
							.getObjPaperServiceDetailBean().getmService_Name());
				} else if(enc_file_name.contains(".htm") && objPaperMasterBeanDetail.get(0)
						.getObjPaperServiceDetailBean().getmService_Type()
						.equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString())) {
					dismissProgDialog();
					isContainLms(file_root_dir_path,objPaperMasterBeanDetail.get(0)
							.getObjPaperServiceDetailBean().getmService_Name());
				}
				else {
					Log.e("EM", "file_root_dir_path DDSSSSS:: " + file_root_dir_path);
					// On API 17 or lower, except for one manufacturer checked by name, every
					// remaining file goes to DisplayFileTypeService.
					if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1 && !Build.MANUFACTURER.toLowerCase().contains("samsung")) {
						dismissProgDialog();
						Intent intent = new Intent(this, DisplayFileTypeService.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
						Bundle bundle = new Bundle();
						bundle.putSerializable("data", objPaperMasterBeanDetail.get(0));
						intent.putExtra("bundle", bundle);
						startActivity(intent);
					} else {

						// SWF content gets an HTML page written to index.html at the external
						// storage root. A positive template id uses the template page, with the
						// dependent-files variant when the file's folder holds more than two
						// files; no template uses the plain embed page.
						if (file_root_dir_path.contains(".swf")) {

							try {
								// For SWF
								String fileToPlayUrl = prepareServicePlayUrl(enc_file_name);

								int contentId = objPaperMasterBeanDetail.get(0).getContent_id();

								Util objUtil1 = new Util();
								ContentFileMediaBean contentFileMediaBean = null;
								contentFileMediaBean = objUtil1.getSelectedFilePath(this, contentId,
										"file");

								int templId = contentFileMediaBean.getTempId();
								Log.e("EM", "templateId:: " + templId
										+ "   Service Type::::" + objPaperMasterBeanDetail.get(0)
												.getObjPaperServiceDetailBean().getmService_Type());

								String htmlToWrite = null;
								if (templId > 0) {

									String temp = getTemplatePath(contentId);
									String templatePath = EmCryptoService.decryptString(temp);
									Log.e("EM", "---->TemplatePath::::::" + templatePath);

									if (checkForDependentActivities(fileToPlayUrl) == false) {
										htmlToWrite = htmlForTempBasedContentWithSwfPath(fileToPlayUrl,
												templatePath).toString();
									} else {
										fileToPlayUrl = preparePathForAndroidFolder(enc_file_name);

										Log.e("EM", "Android Folder PAth::::" + fileToPlayUrl);
										// code for dependent files
										htmlToWrite = htmlForTempBasedContentWithSwfPathWithDependentFiles(
												fileToPlayUrl, templatePath).toString();
									}
								} else {
									// for GECKOVIEW
									htmlToWrite = htmlGeckoViewNonSwf(fileToPlayUrl).toString();
								}

								// An empty URL, or one containing "/null/", which appears when
								// Constants.content_path is null because string concatenation
								// prints null as "null", shows a dialog instead.
								if (!fileToPlayUrl.equals("") && !fileToPlayUrl.contains("/null/")) {

									try {
										String root = Environment.getExternalStorageDirectory().getAbsolutePath();

										File myFile = new File(root + "/" + "index.html");
										myFile.createNewFile();
										FileOutputStream fOut = new FileOutputStream(myFile);

										Log.e("EM", "HtmlToWrite::::" + htmlToWrite);

										OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
										myOutWriter.append(htmlToWrite);
										myOutWriter.close();
										fOut.close();

										Log.e("EM", ":::DashboardActivity::Android>4.4:::::");
										// After writing the page, Util.Osname() equal to 1 shows a
										// not-supported toast; other values only close the dialog.
										if (1 == Util.Osname()) {
											dismissProgDialog();
											Toast.makeText(this, Constants.txt_filetypenotsupported,
													Toast.LENGTH_LONG).show();
										} else {
											LogEm.e("EM","Geeko View Commented DashboardActivity");
											dismissProgDialog();
										}

									} catch (IOException ex) {
										dismissProgDialog();
									} catch (Exception e) {
										e.printStackTrace();
										dismissProgDialog();
									}
								} else {
									dismissProgDialog();
									if (!fileToPlayUrl.contains("/null/")) {
										showDialog_File_Not_Found(Constants.alert, Constants.invalid_url);
									}else{
										showDialog_File_Not_Found("Alert", "Content path found found!");
									}

								}
							} catch (Exception ex) {
								dismissProgDialog();
							}
						} else {

							// MP4 content gets a video page written to index.html. One
							// manufacturer, checked by name, opens Mecerplayer with the play URL;
							// others show the not-supported dialog when Util.Osname() is 1.
							if (enc_file_name.toLowerCase().contains(".mp4")) {

								try {
									File myFile = new File(Environment.getExternalStorageDirectory()
											.getAbsolutePath() + "/" + "index.html");
									myFile.createNewFile();
									FileOutputStream fOut = new FileOutputStream(myFile);

									OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
									String src1 = mp4Template(prepareServicePlayUrl(enc_file_name,Constants.content_path));
									myOutWriter.append(src1);
									myOutWriter.close();
									fOut.close();

									String makeStr=Build.MANUFACTURER;
									if(makeStr.equalsIgnoreCase("MECER")){
										Intent intent=new Intent(this,Mecerplayer.class);
										intent.putExtra("urldata", prepareServicePlayUrl(enc_file_name,Constants.content_path));
										startActivity(intent);
									}
									else {

										if (1 == Util.Osname()) {
											dismissProgDialog();
											showDialog_File_Not_Found(Constants.alert,
													Constants.txt_filetypenotsupported);
										} else {
											LogEm.e("EM","Geeko View Commented DashboardActivity");
											dismissProgDialog();
										}
									}
									dismissProgDialog();

								} catch (Exception e) {
									dismissProgDialog();

								}

							} else {

								// Any other file type opens DisplayFileTypeService.
								dismissProgDialog();
								Intent intent = new Intent(this, DisplayFileTypeService.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								Bundle bundle = new Bundle();
								bundle.putSerializable("data", objPaperMasterBeanDetail.get(0));
								intent.putExtra("bundle", bundle);
								startActivity(intent);
							}
						}

					}
				}

			} else {

				dismissProgDialog();
				showAlertMessage(Constants.alert, Constants.file_not_found);
			}

		} else {

			dismissProgDialog();
			Intent intent = new Intent(this, DisplayFileTypeListing.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			Bundle bundle = new Bundle();
			bundle.putSerializable("data", objPaperMasterBeanDetail);
			intent.putExtra("bundle", bundle);
			startActivity(intent);
		}
	}

	/**
	 * Builds an HTML page that plays the given MP4 video, sized to the screen.
	 */

	private String mp4Template(String path) {

		// The video fills 90% of the screen in each direction by default, 60% on two listed models
		// and 40% on a third, whose height also loses 100 px. Example: 1280 x 800 gives width
		// "1152.0px" and height "720.0px", since the doubles print with a decimal.
		String myVideo = "";
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		double width1;
		if(Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase()) || Build.MODEL.toLowerCase().contains("SM-T531".toLowerCase())){
			width1 = 0.60*(metrics.widthPixels);
		}
		else if(Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())){
			width1 = 0.40*(metrics.widthPixels);
		}
		else{
			width1 = 0.90*(metrics.widthPixels);
		}
		
		String width = width1+"px";

		double height1;
		if(Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase()) || Build.MODEL.toLowerCase().contains("SM-T531".toLowerCase())){
			height1 = 0.60*(metrics.heightPixels);
		}
		else if(Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())){
			height1 = 0.40*(metrics.heightPixels) - 100.0;
		}
		else{
			height1 = 0.90*(metrics.heightPixels);	
		}
		String height = height1+"px";
			myVideo =
					"<video id='myvideo' preload='none' width=\""
							+ width
							+ "\" height=\""
							+ height
							+ "\" controls=\"controls\" poster=\"transparent.png\" autoplay=\"autoplay\"  id=\"video\"><source type=\"video/mp4\" src=\""
							+ path
							+ "\"></source> </video>";
			
			String src1 = "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//EN"
					+ "http://www.w3.org/TR/html4/strict.dtd\">" + "<html lang=\"en-us\">" + "<head>"
					+ "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\">"
					+ "<title>Northwind Player Service</title>" + "" + ""
					+"</head><body > <div align='center'>"+ myVideo +"</div></body></html>" ;
			
			return src1;

	}


	/***
	 * Added for supporting for loading those swf which has dependet folders in content package
	 *
	 * @param path
	 *            It is URL path
	 */
	private StringBuilder htmlForTempBasedContentWithSwfPathWithDependentFiles(String path,
			String templatePath) {
		// Sizes follow model and manufacturer: 60% of width and height on two listed models, 75%
		// width and 72% height for one manufacturer, 90% otherwise.
		String bandWSwfPath = path;
		Log.e("EM", "1111111111111111111111111111");
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		double width1;
		if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase()) || Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())) {
			width1 = 0.60 * (metrics.widthPixels);
		} else {
			if (Build.MANUFACTURER.equalsIgnoreCase("MECER")) {
				width1 = 0.75 * (metrics.widthPixels);
			} else {
				width1 = 0.90 * (metrics.widthPixels);
			}
		}

		String width = width1 + "px";

		double height1;
		if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase()) || Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())) {
			height1 = 0.60 * (metrics.heightPixels);
		} else {
			if (!Build.MANUFACTURER.equalsIgnoreCase("MECER")) {
				height1 = 0.90 * (metrics.heightPixels);
			} else {
				height1 = 0.72 * (metrics.heightPixels);
			}
		}
		String height = height1 + "px";

		try {
			// The text after "8087/" is the file's path under the project folder. Example:
			// .../8087/sci/act1/main.swf gives "sci/act1/main.swf" and the folder "sci/act1",
			// which becomes a file URL of <sd><project>/sci/act1 ending in "/". For files other
			// than main.swf the value is replaced by the plain storage path of the file, without a
			// scheme.
			String mp4File = path.substring(path.indexOf("8087/") + 5);
			bandWSwfPath = path.substring(path.indexOf("8087/") + 5, path.lastIndexOf("/"));
			bandWSwfPath = Constants.sdCard_Path + Constants.projectName + "/" + bandWSwfPath;

			if (bandWSwfPath.startsWith("/")) {

				bandWSwfPath = "file://" + bandWSwfPath;
			} else {
				bandWSwfPath = "file:///" + bandWSwfPath;
			}

			if (!mp4File.contains("main.swf")) {

				bandWSwfPath = Constants.sdCard_Path + Constants.projectName + "/" + mp4File;
			} else {
				if (!bandWSwfPath.endsWith("/")) {
					bandWSwfPath = bandWSwfPath + "/";
				}
			}

			// The template resolves to a file URL under the project's "template" folder, with the
			// same slash rule.
			if (Constants.sdCard_Path.startsWith("/")) {
				templatePath = "file://" + Constants.sdCard_Path + Constants.projectName + "/"
						+ "template" + "/" + templatePath + "";
			} else {
				templatePath = "file:///" + Constants.sdCard_Path + Constants.projectName + "/"
						+ "template" + "/" + templatePath + "";
			}
		} catch (Exception e) {

		}

		// The #layer box is square, STR_FULL_SCREEN_SIZE pixels wide and high, pulled up by that
		// size and pushed right by the player width minus it, so it sits at the right edge of the
		// player.
		int width3 = Constants.STR_FULL_SCREEN_SIZE;
		int height3 = Constants.STR_FULL_SCREEN_SIZE;
		int top1 = Constants.STR_FULL_SCREEN_SIZE;
		String style3 = "<style type=\"text/css\">#layer{" + "" + "z-index:" + 1 + ";" + "height:"
				+ height3 + "px;" + "width:" + width3 + "px;" + "position:relative;" + "bottom:" + 0
				+ "px;" + "margin-top:" + "-" + top1 + "px;" + "margin-left:" + ((width1) - width3)
				+ "px;" + "opacity:1;" + "}" + "</style>";

		// The page points the object and embed at the template, passes the content path as the
		// "path" FlashVars value, runs setWidthHeight from GeckoViewJavaScript on load and adds
		// the touch script from prevantDoubleClick.
		String section1 = "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//EN"
				+ "http://www.w3.org/TR/html4/strict.dtd\">" + "<html lang=\"en-us\">" + "<head>"
				+ "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\">"
				+ "<title>Northwind Player Service</title>" + style3
				+ "<script>" + GeckoViewJavaScript(width1)
				+ "</script><style type=\"text/css\"> * {-webkit-tap-highlight-color: rgba(0, 0, 0, 0);}</style>"
				+ prevantDoubleClick() + "</head>"
				+ "<body onload=\"javascript:setWidthHeight();\"><div align='center'>"
				+ "<object id=\"swf_object\" classid=" + "\"clsid:D27CDB6E-AE6D-11cf-96B8-444553540000\""
				+ " codebase=\"http://download.macromedia.com/pub/shockwave/cabs/flash/swflash.cab#version=9,0,28,0\""
				+ " width=" + "\"" + width + "\"" + " height=" + "\"" + height + "\"" + "><param name=\"movie\""
				+ " value=" + "\"" + templatePath + "\"" + ">" + "<param name=\"quality\" value=\"high\">"
				+ "<param name='bgcolor' value='#ffffff'>" + "<param name='FlashVars' value='path=" + bandWSwfPath
				+ "'>" + "<param name=\"wmode\" value=\"opaque\">" + "" + "<embed id=\"emj\" bgcolor='#284401'"
				+ " flashvars='path=" + bandWSwfPath + "'" + " src=" + "\"" + templatePath + "\""
				+ " quality=\"high\"" + " wmode=\"opaque\"" + " align=\"middle\"" + " allowFullScreen=\"true\""
				+ " pluginspage=\"http://www.adobe.com/shockwave/download/download.cgi?P1_Prod_Version=ShockwaveFlash\""
				+ " type=\"application/x-shockwave-flash\" width=" + "\"" + width + "\""
				+ " height=" + "\"" + height + "\"" + " ></embed>" + "</object>" + "</div>" + "</body>"
				+ "</html>";

		return new StringBuilder(section1);

	}


	/***
	 * Builds the HTML page for template based SWF content.
	 * 
	 * @param path
	 *            It is URL path
	 */
	private StringBuilder htmlForTempBasedContentWithSwfPath(String path, String templatePath) {

		// Same sizing as the dependent-files page; only the content path given to the template
		// differs by platform.
		String bandWSwfPath = path;
		Log.e("EM", "222222222222222222222222222");
		Log.e("EM", "::::::::::::::::::::SWF WITH TEMPLATE:::FILE PATH::::::::::::"+path);
		Log.e("EM", "::::::::::::::::::::SWF WITH TEMPLATE:PATH::::::::::::::"+path);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		double width1;
		if(Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase()) || Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())){
			width1 = 0.60*(metrics.widthPixels);
		}else{
			//Mecer support
			if(Build.MANUFACTURER.equalsIgnoreCase("MECER")){
				width1 = 0.75*(metrics.widthPixels);
			}else{
				width1 = 0.90*(metrics.widthPixels);
			}
		}
		
		String width = width1 + "px";

		double height1;
		if(Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase()) || Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())){ 
			height1 = 0.60*(metrics.heightPixels);
		}else{
			if(Build.MANUFACTURER.equalsIgnoreCase("MECER")){
				height1 = 0.72*(metrics.heightPixels);
			}else{
				height1 = 0.90*(metrics.heightPixels);
			}
		}
		
		String height = height1 + "px";

		try {
			if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN_MR1
					|| Build.MANUFACTURER.toLowerCase().contains("samsung")) {
				String mp4File = path.substring(path.indexOf("8087/") + 5);
				bandWSwfPath = Constants.sdCard_Path + Constants.projectName + "/" + mp4File;
				String templatePath1 = templatePath;
				// Non-printable characters left by decryption are removed from the template path.
				templatePath = templatePath.replaceAll("[^\\p{Print}]", "");
				if (!bandWSwfPath.endsWith("/")) {
					bandWSwfPath = "file://" + bandWSwfPath + "/";
				}
			} else {
				bandWSwfPath = path.substring(path.lastIndexOf("/") + 1);

				if (!bandWSwfPath.endsWith("/")) {
					bandWSwfPath = bandWSwfPath + "/";
				}
			}

			if (Constants.sdCard_Path.startsWith("/")) {
				templatePath = "file://" + Constants.sdCard_Path + Constants.projectName + "/" + "template"
						+ "/" + templatePath + "";
			} else {
				templatePath = "file:///" + Constants.sdCard_Path + Constants.projectName + "/" + "template"
						+ "/" + templatePath + "";
			}

		} catch (Exception e) {

		}

		String section1 = "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//EN"
				+ "http://www.w3.org/TR/html4/strict.dtd\">" + "<html lang=\"en-us\">" + "<head>"
				+ "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\">"
				+ "<title>Northwind Player Service</title>"
				+ "<script type=\"text/javascript\">"
				+ GeckoViewJavaScript(width1)
				+ "</script><style type=\"text/css\"> * {-webkit-tap-highlight-color: rgba(0, 0, 0, 0);}</style>"
				+ prevantDoubleClick() + "</head>" + "<body onload=\"javascript:setWidthHeight();\">"
				+ "<object id=\"swf_object\" classid=" + "\"clsid:D27CDB6E-AE6D-11cf-96B8-444553540000\""
				+ " codebase=\"http://download.macromedia.com/pub/shockwave/cabs/flash/swflash.cab#version=9,0,28,0\""
				+ " width=" + "\"" + width + "\"" + " height=" + "\"" + height + "\"" + "><param name=\"movie\""
				+ " value=" + "\"" + templatePath + "\"" + ">" + "<param name=\"quality\" value=\"high\">"
				+ "<param name='bgcolor' value='#ffffff'>" + "<param name='FlashVars' value='path=" + bandWSwfPath
				+ "'>" + "<param name=\"wmode\" value=\"opaque\">" + "" + "<embed id=\"emj\" bgcolor='#284401'"
				+ " flashvars='path=" + bandWSwfPath + "'" + " src=" + "\"" + templatePath + "\""
				+ " quality=\"high\"" + " wmode=\"opaque\"" + " align=\"middle\"" + " allowFullScreen=\"true\""
				+ " pluginspage=\"http://www.adobe.com/shockwave/download/download.cgi?P1_Prod_Version=ShockwaveFlash\""
				+ " type=\"application/x-shockwave-flash\" width=" + "\"" + width + "\"" + " height=" + "\""
				+ height + "\"" + " ></embed>" + "</object>" + "</div>" + "</body>" + "</html>";

		return new StringBuilder(section1);

	}

    /**
     * Builds the same localhost:8087 URL as the one-argument prepareServicePlayUrl, from
     * Constants.content_path and the given relative path, with the extension lowercased; an
     * invalid URI gives the empty string.
     */
    private String preparePathForAndroidFolder(String breadCrumb) {
        Log.e("EM", "Path For Android Folder::::" + breadCrumb);
        URI uri = null;
        String strContentPath = "";
        strContentPath = Constants.content_path;
        String strProjectName = breadCrumb;
        try {
            uri = new URI("http", null, "localhost", 8087, "/" + strContentPath + "/" + strProjectName, null, null);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return "";
        }

        return changeFileExtensionToLower(uri.toASCIIString().trim());
    }

    /**
     * Fetch Template path based on Layout/Template id attached to Content.
     *
     * @param contentId contentId of Selected Content.
     * @return Template path stored for the content's service.
     */
    private String getTemplatePath(int contentId) {
        // The template is found through the content's service. The content id is an int, so only
        // digits enter the SQL. The caller decrypts the returned text with EmCryptoService.
        String strQuery = "select t.template_path,t.code_description from templates t join services s on s.template_id = t.template_id join main_content mc on mc.service_id = s.service_id where mc.content_id =" + contentId;
        com.com.em.db.CommentsDataSource dataSource = new com.com.em.db.CommentsDataSource(this, strQuery, "templates");
        dataSource.open();
        // Element 0 of the returned array is the template path; the query also selects
        // code_description.
        String strTemplatePath = dataSource.getTemplatePath(strQuery)[0];
        dataSource.close();
        return strTemplatePath;
    }

    /**
     * Shows a dialog with a single OK button telling the user that a file was not found.
     *
     * @param title   Title of Dialog
     * @param message Message of Dialog
     */
    public void showDialog_File_Not_Found(final String title, String message) {
        // OK only closes the dialog; unlike showAlertMessage it does not bring the tiles back.
        final Dialog alertDialog = new Dialog(this);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.alertboxdialog);
        alertDialog.setTitle(title);
        TextView dialog_message_text = (TextView) alertDialog.findViewById(R.id.txt_title);
        dialog_message_text.setText(" " + message);
        Button btnYes = (Button) alertDialog.findViewById(R.id.btn_yes);
        Button btnNo = (Button) alertDialog.findViewById(R.id.btn_no);
        btnNo.setVisibility(View.GONE);

        btnYes.setBackgroundResource(R.drawable.oka_btn_selector);
        btnYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                try {
                    alertDialog.dismiss();
                } catch (Exception e) {
                }

            }
        });

        alertDialog.show();

        alertDialog.setCancelable(false);
    }

    /**
     * This method is used to check dependent activities in a particular subject
     * besides the current activity.
     *
     * @return true if there are more than 2 files in the folder of the given
     * service url else it will return false.
     */
    private boolean checkForDependentActivities(String strServiceUrl) {
        // Maps the play URL back to the storage folder: .../8087/sci/act1/main.swf gives
        // <sd><project>/sci/act1. More than two regular files there means dependent files.
        String strCompletePath = "";
        boolean value = false;
        Log.e("EM", "Full Pth:::" + strServiceUrl);
        strCompletePath = Constants.sdCard_Path + Constants.projectName + "/" + strServiceUrl.substring(strServiceUrl.indexOf("8087/") + 5, strServiceUrl.lastIndexOf("/"));
        Log.e("EM", "After change:::" + strCompletePath);

        int Counter = 0;
        try {
            File readFile = new File(strCompletePath);
            Counter = getListFiles(readFile);
            // A missing folder makes listFiles return null and the loop throw; the Throwable catch
            // turns that into false.
            if (Counter > 2) {
                value = true;
            }

        } catch (Throwable tx) {

        }
        return value;
    }

    /**
     * Counts regular files directly in the folder; subfolders are not counted.
     */
    private int getListFiles(File parentDir) {
        ArrayList<File> inFiles = new ArrayList<File>();
        File[] files = parentDir.listFiles();
        int count = 0;
        for (File file : files) {
            if (!file.isDirectory()) {
                count++;
                Log.e("EM", "--------------->" + file.getName());
                if (file.getName().endsWith(".csv")) {
                    inFiles.add(file);
                }
            }
        }
        return count;
    }

    /**
     * A null Constants.content_path is printed as "null", giving the "/null/" segment that
     * startFileTypeScreen checks for.
     */
    private String prepareServicePlayUrl(String breadCrumb) {
        URI uri = null;
        String strContentPath = Constants.content_path;
        String strProjectName = breadCrumb;
        try {
            uri = new URI("http", null, "localhost", 8087, "/" + strContentPath + "/" + strProjectName, null, null);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return "";
        }

        return changeFileExtensionToLower(uri.toASCIIString().trim());
    }

    /*
     * Return the JavaScript that sizes the full-screen layer and toggles full screen.
     *
     * @param d Width of the embedded player in pixels.
     *
     * @return JavaScript function definitions.
     */
    private String GeckoViewJavaScript(double d) {
        // setWidthHeight sizes #layer to 4% of the embed's width and 8% of its height, e.g. 46.08
        // by 57.6 px for a 1152 by 720 embed, and places it d minus STR_FULL_SCREEN_SIZE from the
        // left. FullScreen toggles full screen on the embed with the moz-prefixed calls; both
        // FullScreen and do_exit write the "full_screen_swf" cookie and then expire it.
        String strFullScreenMethodCall = "function setWidthHeight(){console.log(\"setWidthHeight\");var emj = document.getElementById(\"emj\");var layer = document.getElementById(\"layer\");l_width = (4*emj.width )/100;layer.style.width = l_width+'px';l_height = (8*emj.height)/100;layer.style.height = l_height+'px';layer.style.marginTop = '-'+(l_height-1)+'px';layer.style.marginLeft = (" + (d - Constants.STR_FULL_SCREEN_SIZE) + ")+'px';}";
        strFullScreenMethodCall += "function do_exit(){console.log(\"Exit full\");document.cookie=\"full_screen_swf\"+\"=\"+'false';document.cookie=\"full_screen_swf=; expires=Thu, 01 Jan 1970 00:00:00 UTC\";document.mozCancelFullScreen();}";
        strFullScreenMethodCall += "function FullScreen(){console.log(\"Call from Android.\");document.cookie=\"full_screen_swf\"+\"=\"+'true';document.cookie=\"full_screen_swf=; expires=Thu, 01 Jan 1970 00:00:00 UTC\";var emj = document.getElementById(\"emj\");if((emj.mozFullScreenElement)) {console.log(\"Full Screen\");document.mozCancelFullScreen();} else {console.log(\"Exit Full Screen\");emj.mozRequestFullScreen();}return false;}";
        return strFullScreenMethodCall;
    }

    /**
     * Lowercases the text after the last dot and replaces every occurrence of the old dotted
     * extension: "a/B.MP4" becomes "a/B.mp4". With no dot, a dot at index 0 or a dot as the last
     * character, the extension is empty and the string is unchanged.
     */
    private String changeFileExtensionToLower(String strUrl) {

        String strFileNameOld = "";

        int index = strUrl.lastIndexOf('.');

        if (index > 0 && index < strUrl.length() - 1) {
            strFileNameOld = strUrl.substring(index + 1);
        }

        strUrl = strUrl.replace("." + strFileNameOld, "." + strFileNameOld.toLowerCase());

        return strUrl;

    }

    /**
     * Builds the Html page that embeds the given Flash url, sized to the device screen,
     * with a layer used to toggle full screen.
     *
     * @param strSWFUrl Url of Flash/Templates/SP Html
     * @return Data of Html
     */
    private StringBuilder htmlGeckoViewNonSwf(String strSWFUrl) {
        // Sizes the player at 90% of the screen by default, 60% on two listed models and 40% on
        // another; a 1280-wide screen gives "1152.0px". The URL is embedded directly with script
        // access allowed, and a #layer div, styled like the template page's, calls FullScreen when
        // tapped.
        Log.e("EM", ">>>>>>HTML GEEKO VIEW:::::" + strSWFUrl);
        double fixedDivideWidth = 0.9;
        double fixedDivideHeight = 0.9;
        String strTempWidth, strTempHeight;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase()) || Build.MODEL.toLowerCase().contains("SM-T531".toLowerCase())) {
            fixedDivideWidth = 0.6;
        } else if (Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())) {
            fixedDivideWidth = 0.4;
        }
        double tempWidth = metrics.widthPixels * fixedDivideWidth;
        strTempWidth = (tempWidth) + "px";

        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase()) || Build.MODEL.toLowerCase().contains("SM-T531".toLowerCase())) {
            fixedDivideHeight = 0.6;
        } else if (Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())) {
            fixedDivideHeight = 0.4;
        }
        double tmepHeight = metrics.heightPixels * fixedDivideHeight;
        strTempHeight = tmepHeight + "px";

        String strAdawardsHtml, strAdawardsHtmlStyle;

        int STR_FULL_Width = Constants.STR_FULL_SCREEN_SIZE;
        int STR_FULL_HEIGHT = Constants.STR_FULL_SCREEN_SIZE;
        int STR_FULL_MARGIN_HEIGHT = Constants.STR_FULL_SCREEN_SIZE;

        strAdawardsHtmlStyle = "<style type=\"text/css\">#layer{z-index:1;height:" + STR_FULL_HEIGHT + "px;width:" + STR_FULL_Width + "px;position:relative;bottom:0px;margin-top:-" + STR_FULL_MARGIN_HEIGHT + "px;margin-left:" + (tempWidth - Constants.STR_FULL_SCREEN_SIZE) + "px;opacity:1;}</style>";

        strAdawardsHtml = "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//ENhttp://www.w3.org/TR/html4/strict.dtd\"><html lang=\"en-us\"><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\" /><title>Brightpath Player Service</title>" + strAdawardsHtmlStyle + "<script>" + GeckoViewJavaScript(tempWidth) + "</script></head><body onload=\"javascript:setWidthHeight();\"><div align='center'><object id=\"swf_object\" classid=\"clsid:D27CDB6E-AE6D-11cf-96B8-444553540000\" codebase=\"http://download.macromedia.com/pub/shockwave/cabs/flash/swflash.cab#version=9,0,28,0\" width=\"" + strTempWidth + "\" height=\"" + strTempHeight + "\"><param name=\"movie\" value=\"" + strSWFUrl + "\"><param name=\"quality\" value=\"high\"><param name=\"wmode\" value=\"transparent\"><param name=\"AllowScriptAccess\" value=\"always\"><embed id=\"emj\" src=\"" + strSWFUrl + "\" quality=\"high\" wmode=\"opaque\" align=\"middle\" allowFullScreen=\"false\" type=\"application/x-shockwave-flash\" width=\"" + strTempWidth + "\" height=\"" + strTempHeight + "\" allowscriptaccess=\"always\"><div id=\"layer\" onclick=\"javaScript:return FullScreen();\"></div></embed></object></div></body></html>";
        return new StringBuilder(strAdawardsHtml);
    }

    /**
     * Clears the indicators and flipper pages, rebuilds the group list, and one second later
     * selects the first group that reports LPT content.
     */
    private void showCurrentdashboard() {
        try {
            if (lLayout != null)
                lLayout.removeAllViews();
            if (flipper != null)
                flipper.removeAllViews();

            arr_j_classes.add("Nursery");
            arr_j_classes.add("KG");
            arr_j_classes.add("I");
            arr_j_classes.add("II");
            arr_j_classes.add("III");
            arr_j_classes.add("IV");
            arr_j_classes.add("V");
            linear_layout_lpt = (LinearLayout) findViewById(R.id.layout_lpt);
            listViewLPT = (ListView) findViewById(R.id.listViewLPTSlider);
            ListAdaptorForLPT adapter = new ListAdaptorForLPT(DashboardActivity.this, arrobjProductGroups.get(), propColorCodes, linear_layout_lpt);
            listViewLPT.setAdapter(adapter);
            Log.e("Color Code", String.valueOf(propColorCodes));
            // A row tap checks storage, resets the page counter and passes the click to the row's
            // btn_group button. Position minus the first visible position gives the child index
            // among the rows on screen: position 7 with row 5 first visible gives child 2.
            listViewLPT.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View arg1, final int position, long id) {
                    // check to see if the enclosed SD card is mounted and
                    // present
                    File extsd = new File(Constants.sdCard_Path);
                    if (!extsd.exists()){
                        showDialog_SDCARD_Not_Found("Brightpath", Constants.str_sdcard_mesg_path);
                    } else{
                        screenCounter = 0;

                        int wantedChild = position - listViewLPT.getFirstVisiblePosition();

                        View wantedView = parent.getChildAt(wantedChild);
                        Button button = (Button) wantedView
                                .findViewById(R.id.btn_group);
                        button.performClick();

                    }
                }
            });
            // Posted 1000 ms later; the selection goes through the row click above, which reads
            // row views with getChildAt. With no group reporting LPT content, the dialog closes
            // and an alert leads back to subject selection.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // select the first group that has LPT content
                    for (int index = 0; index < arrobjProductGroups.get().size(); index++) {
                        if (arrobjProductGroups.get().get(index).ismIsLPTAva()) {
                            listViewLPT.performItemClick(listViewLPT, index,
                                    listViewLPT.getItemIdAtPosition(index));
                            isLptavailable = true;
                            screenCounter = 0;
                            break;
                        }
                    }
                    if (!isLptavailable) {
                        dismissProgDialog();
                        showAlertMessageForLPT(Constants.alert, Constants.no_service_found_in_available_grp);
                    } else {
                        try {
                            linear_layout_two.setVisibility(View.VISIBLE);
                        } catch (NullPointerException e) {
                        }
                    }
                }
            }, 1000);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Only paths containing ".htm" are opened: the relative path is resolved under the content
     * folder and, if the file exists, opened in MainActivity with the title, storage, project and
     * HTML encryption settings; a missing file shows the not-found alert.
     */
    private void isContainISpring(String ISpringPath, String strProjectName) {
        Log.e("EM", "::::DashboardActivity::::IsContentIspring::::");
        if (ISpringPath.contains(".htm")) {
            ISpringPath = getHtmlFilePath(ISpringPath);
            File homePathFile = new File(ISpringPath);
            if (homePathFile.exists()) {
                Intent intent = new Intent(DashboardActivity.this, MainActivity.class);
                intent.putExtra("HTML_PATH", ISpringPath);
                intent.putExtra("BREADCRUMB", "" + strProjectName);
                intent.putExtra("SDCARD_PATH", Constants.sdCard_Path);
                intent.putExtra("PROJECT_PATH", Constants.projectName_fromxml);
                intent.putExtra("IS_HTML_ENC", Constants.IS_HTML_CONTENT_ENC);
                DashboardActivity.this.startActivity(intent);
            } else {
                showAlertMessage(Constants.alert, Constants.file_not_found);
            }
        }
    }

    /**
     * Like isContainISpring, but takes an already full path and passes the audio player flag
     * instead of the encryption flag.
     */
    private void isContainLms(String ISpringPath, String strProjectName) {
        if (ISpringPath.contains(".htm")) {
            File homePathFile = new File(ISpringPath);
            if (homePathFile.exists()) {
                Intent intent = new Intent(DashboardActivity.this, MainActivity.class);
                intent.putExtra("HTML_PATH", ISpringPath);
                intent.putExtra("BREADCRUMB", "" + strProjectName);
                intent.putExtra("SDCARD_PATH", Constants.sdCard_Path);
                intent.putExtra("PROJECT_PATH", Constants.projectName_fromxml);
                intent.putExtra("ANDROID_AUDIO_PLAYER", Constants.IsAndroidAudioPlayerEnabled);
                DashboardActivity.this.startActivity(intent);
            } else {
                showAlertMessage(Constants.alert, Constants.file_not_found);
            }
        }
    }

    /**
     * Joins storage root, project name, content folder and the relative path. Nothing is inserted
     * between the root and the project name, so sdCard_Path must end with a separator: "/sd/",
     * "P", "sci" and "a/x.htm" give "/sd/P/sci/a/x.htm".
     */
    private String getHtmlFilePath(String ISpringPath) {
        return Constants.sdCard_Path + Constants.projectName_fromxml + "/" + Constants.content_path + "/" + ISpringPath;
    }

    private ArrayList<PaperMasterBean> getTitlesForLOType(String strLOType) {
        String strQuery = sqlQueriesSingleton.getQueries().getTitlesForLO(strLOType);
        com.com.em.db.CommentsDataSource dataSource = new com.com.em.db.CommentsDataSource(DashboardActivity.this, strQuery, "type_details");
        dataSource.open();
        ArrayList<PaperMasterBean> dataList = dataSource.getTitlesForFileOrCrs();
        dataSource.close();
        return dataList;

    }

    private ArrayList<PaperMasterBean> getTitlesForPaperType(String paperType) {
        String strQuery = sqlQueriesSingleton.getQueries().getTitlesForPaper(paperType);
        com.com.em.db.CommentsDataSource dataSource = new com.com.em.db.CommentsDataSource(this, strQuery, "paper_master");
        dataSource.open();
        ArrayList<PaperMasterBean> dataList = dataSource.getTitlesForPaper();
        dataSource.close();
        return dataList;
    }

    /**
     * Takes a comma-separated list of content ids and returns their question records.
     */
    private ArrayList<ContentQuestionMediaBean> getQllQuestionsIds(String paperType) {
        String strQuery = sqlQueriesSingleton.getQueries().getAllQuestionsIdsForQuestionType(paperType);
        com.com.em.db.CommentsDataSource dataSource = new com.com.em.db.CommentsDataSource(this, strQuery, "type_details");
        dataSource.open();
        ArrayList<ContentQuestionMediaBean> dataList = dataSource.getQuestionIds();
        dataSource.close();
        return dataList;

    }

    private ArrayList<PaperMasterBean> getTitlesForFileType(String strFileType) {
        String strQuery = sqlQueriesSingleton.getQueries().getTitlesForFile(strFileType);
        com.com.em.db.CommentsDataSource dataSource = new com.com.em.db.CommentsDataSource(this, strQuery, "type_details");
        dataSource.open();
        ArrayList<PaperMasterBean> dataList = dataSource.getTitlesForFileOrCrs();
        dataSource.close();
        return dataList;

    }

    /**
     * Each title lookup opens its own data source, reads and closes it.
     */
    private ArrayList<PaperMasterBean> getTitlesForCRSType(String strCrsType) {
        String strQuery = sqlQueriesSingleton.getQueries().getTitlesForCrs(strCrsType);
        com.com.em.db.CommentsDataSource dataSource = new com.com.em.db.CommentsDataSource(this, strQuery, "content_crs");
        dataSource.open();
        ArrayList<PaperMasterBean> dataList = dataSource.getTitlesForCrs();
        dataSource.close();
        return dataList;

    }

    /**
     * Same steps as getTitlesForCRSType but with the title query and the file-or-CRS reader.
     */
    private ArrayList<PaperMasterBean> getTitlesForCRSTitleType(String strCrsTitle) {
        String strQuery = sqlQueriesSingleton.getQueries().getTitlesForCRSTitle(strCrsTitle);
        com.com.em.db.CommentsDataSource dataSource = new com.com.em.db.CommentsDataSource(this, strQuery, "content_crs");
        dataSource.open();
        ArrayList<PaperMasterBean> dataList = dataSource.getTitlesForFileOrCrs();
        dataSource.close();
        return dataList;

    }

    /**
     * OK closes the alert and goes back to subject selection with the previously clicked subject,
     * finishing this dashboard.
     */
    private void showAlertMessageForLPT(String title, String message) {
        final Dialog alertMessage = new Dialog(DashboardActivity.this);
        alertMessage.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertMessage.setContentView(R.layout.alertboxdialog);
        alertMessage.setTitle(title);
        TextView dialog_message_text = (TextView) alertMessage.findViewById(R.id.txt_title);
        dialog_message_text.setText(" " + message);
        Button btnYes = (Button) alertMessage.findViewById(R.id.btn_yes);
        Button btnNo = (Button) alertMessage.findViewById(R.id.btn_no);
        btnNo.setVisibility(View.GONE);

        btnYes.setBackgroundResource(R.drawable.oka_btn_selector);
        btnYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                try {
                    alertMessage.dismiss();
                    try {
                        Intent intent = new Intent(DashboardActivity.this, SubjectSelectionView.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        Bundle bundle = new Bundle();
                        bundle.putInt("subjectIndex", GlobalAppClass.getInstance().prev_clicked_subject);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                }
            }
        });
        alertMessage.show();
        alertMessage.setCancelable(false);
    }

    private static void startPdfViewerApp(String pdfPath) {
        if (pdfPath != null) {
            Toast.makeText(activity, Constants.test_file_not_found, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, Constants.test_file_not_found, Toast.LENGTH_SHORT).show();
        }
    }

    private static String createPdfDirStruct_New(String inStrPath, String inStrActivityName) {
        inStrActivityName = inStrActivityName.replaceAll("[^a-zA-Z0-9.-]", "_");
        File mFile = new File(inStrPath, inStrActivityName);
        if (!mFile.exists()) {
            mFile.mkdir();
        }
        return mFile.getAbsolutePath();

    }

    /**
     * Shows a non-cancelable message with the user id and password appended to the labels from
     * Constants; OK only closes it.
     */
    public void showCustomDialog(final Activity activity, final String dialogTitle, String dialogMsg, String strUID, String strPass) {
        final Dialog dialog = new Dialog(DashboardActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.syncmessage);
        dialog.setTitle(dialogTitle);
        TextView dialog_message_text = (TextView) dialog.findViewById(R.id.txt_title);
        TextView dialog_message_text1 = (TextView) dialog.findViewById(R.id.txt_title1);
        TextView dialog_message_text2 = (TextView) dialog.findViewById(R.id.txt_title2);

        dialog_message_text.setText(" " + dialogMsg);
        dialog_message_text1.setText(Constants.username + strUID);
        dialog_message_text2.setText(Constants.pwd + strPass);

        Button btnOk = (Button) dialog.findViewById(R.id.btn_yes);

        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {

                }
            }
        });

        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Touches that reach the activity itself are handed to the page fling detector.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Children get every event first, so tiles still receive taps; the detector then sees the same
     * events, so flings over tiles still page. The detector's result is returned, not the
     * children's.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        super.dispatchTouchEvent(ev);
        return gestureDetector.onTouchEvent(ev);
    }


    /**
     * The next page slides in from the right edge over 500 ms, accelerating.
     */
    private static Animation inFromRightAnimation() {

        Animation inFromRight = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, +1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        inFromRight.setDuration(500);
        inFromRight.setInterpolator(new AccelerateInterpolator());
        return inFromRight;
    }

    /**
     * The current page slides out to the left over 500 ms; paired with inFromRightAnimation for
     * forward moves.
     */
    private static Animation outToLeftAnimation() {
        Animation outtoLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        outtoLeft.setDuration(500);
        outtoLeft.setInterpolator(new AccelerateInterpolator());
        return outtoLeft;
    }

    /**
     * The previous page slides in from the left over 500 ms.
     */
    private static Animation inFromLeftAnimation() {
        Animation inFromLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, -1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        inFromLeft.setDuration(500);
        inFromLeft.setInterpolator(new AccelerateInterpolator());
        return inFromLeft;
    }

    /**
     * The current page slides out to the right; paired with inFromLeftAnimation for backward
     * moves.
     */
    private static Animation outToRightAnimation() {
        Animation outtoRight = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, +1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        outtoRight.setDuration(500);
        outtoRight.setInterpolator(new AccelerateInterpolator());
        return outtoRight;

    }

    /**
     * dispose() runs before the receivers are unregistered. serviceReceiverchap_selected is never
     * null; if it was not registered, the exception from unregisterReceiver is ignored.
     */
    @Override
    protected void onDestroy() {
        Log.e("Em", "onDestroy");
        dispose();
        if (serviceReceiverchap_selected != null) {
            try {
                unregisterReceiver(serviceReceiverchap_selected);
            } catch (IllegalArgumentException e) {
            }
        }
        // IllegalArgumentException from a receiver that is no longer registered is ignored.
        if (receiverpdflistener != null) {
            try {
                unregisterReceiver(receiverpdflistener);
            } catch (IllegalArgumentException e) {
            }
        }
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mServiceClickReceiver);
        } catch (Exception e) {
        }
        super.onDestroy();

    }

    /**
     * A RESULT_OK from any started activity clears Constants.isFirst; other results are ignored.
     */
    @Override
     protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		   if (resultCode == RESULT_OK) {	    	
			   Constants.isFirst=false;			   
	      }
	   
	    }//onActivityResult


    /**
     * Back goes to subject selection instead of the previous screen, removing the last entry of
     * the board container map so the map matches the level above; keys [1, 2, 3] become [1, 2].
     * Returning true consumes the key. With an empty map the index -1 throws, the catch prints it
     * and Back does nothing.
     */
    @Override
    public
    boolean onKeyDown(int keyCode, KeyEvent event) {


        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                Intent i1 = new Intent(DashboardActivity.this, SubjectSelectionView.class);
                i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                Set<Map.Entry<Integer, String>> set = GlobalAppClass.getInstance().lhm_board_container_id.entrySet();

                Map.Entry[] entries = new Map.Entry[set.size()];
                set.toArray(entries);
                GlobalAppClass.getInstance().lhm_board_container_id.remove(entries[entries.length - 1].getKey());
                Bundle bundle = new Bundle();
                bundle.putInt("subjectIndex", GlobalAppClass.getInstance().prev_clicked_subject);
                i1.putExtra("bundle", bundle);
                startActivity(i1);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }


            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showProgressDialog() {
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setMessage(Constants.please_wait);
        pDialog.show();
    }

    /**
     * Asks for the password of the given user; status "wrong" adds the wrong-password note. OK
     * stores the typed text in srt and starts asyncLogin; the other button only closes the dialog.
     */
    public void showCustomDialogAskForPassword(String apiStatus, String downloadMsg, String username) {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.askpass);
        dialog.setTitle(apiStatus);

        TextView text = (TextView) dialog.findViewById(R.id.txt_title);
        TextView text1 = (TextView) dialog.findViewById(R.id.txt_title1);
        final EditText text2 = (EditText) dialog.findViewById(R.id.txt_title2);
        TextView text3 = (TextView) dialog.findViewById(R.id.txt_title3);
        if ("wrong".equals(apiStatus)) {
            text3.setVisibility(View.VISIBLE);
            text3.setText(Constants.wrng_pwd);
        } else {
            text3.setVisibility(View.GONE);
        }
        text.setText(" " + downloadMsg);
        text1.setText(Constants.txt_userid + username);


        Button dialogButton = (Button) dialog.findViewById(R.id.btn_yes);
        Button dialogButton1 = (Button) dialog.findViewById(R.id.btn_no);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                srt = text2.getText().toString();
                try {
                    new asyncLogin(DashboardActivity.this).execute("");
                } catch (Exception e) {

                }
            }
        });

        dialogButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (dialog != null) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                } catch (Exception e) {

                }

            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * Rebuilds the dashboard for the breadcrumb broadcast; failures are dropped.
     */
    private void perfromOnTouch() {
        try {
            showCurrentdashboard();
        } catch (Exception e) {

        }
    }

    /**
     * Closes and drops any earlier loading dialog before showing a new one, so at most one dialog
     * tracked by pDialog is on screen. Errors while creating it are dropped.
     */
    private void showProgDialog() throws NullPointerException {
        try {
            if (pDialog == null)
                prepareProgDialog();
            else {
                if ((pDialog != null) && (pDialog.isShowing())) {
                    pDialog.dismiss();
                }
                try {
                    pDialog.dismiss();
                    pDialog.cancel();
                    pDialog = null;
                } catch (Exception e) {

                }
                prepareProgDialog();
            }
        } catch (Exception e) {

        }

    }

    /**
     * A loading dialog that neither Back nor an outside tap can cancel.
     */
    private void prepareProgDialog() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage(Constants.loading);

        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();
    }

    /**
     * Only hides the dialog; the object stays in pDialog until showProgDialog replaces it.
     */
    private void dismissProgDialog() throws NullPointerException {
        if (pDialog != null) {
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
    }


    /**
     * this method so on any click of group will display the services according to given group index
     */
    @Override
    public void onLPTClickListener(int groupIndex) {
        File sd = new File(Constants.sdCard_Path);
        if (!sd.exists()) {
            showDialog_SDCARD_Not_Found("Mivinex", Constants.str_sdcard_mesg_path);
        } else {
            // Choosing the group already shown does nothing; a new group resets paging and
            // redraws.
            if (mSelectedClickedGroup != groupIndex) {
                showProgDialog();
                screenCounter = 0;
                mSelectedClickedGroup = groupIndex;

                loadSelectedGroupServices(groupIndex);
            }
        }
    }

    /**
     * this method display the services of selected group, group index will pass as an argument in this method
     */
    private void loadSelectedGroupServices(int groupIndex) {

        // Clears old pages and indicators, draws the first page of the group and builds one
        // indicator per page.
        Log.e("EM", String.valueOf(groupIndex));
        {
            if (lLayout != null)
                lLayout.removeAllViews();
            if (flipper != null)
                flipper.removeAllViews();
            // A pending Constants.SCHEDULFOR value chooses the group instead, once: "learn" draws
            // group 0, "practice" group 1, "test" group 2, and the value is then cleared.
            if (Constants.SCHEDULFOR != "") {
                if (Constants.SCHEDULFOR.equals("learn"))
                    moduleDisplay(0, 4, 0);
                else if (Constants.SCHEDULFOR.equals("practice"))
                    moduleDisplay(0, 4, 1);
                else if (Constants.SCHEDULFOR.equals("test"))
                    moduleDisplay(0, 4, 2);
                Constants.SCHEDULFOR = "";
            } else
                moduleDisplay(0, 4, groupIndex);
            lLayout = new LinearLayout(DashboardActivity.activity);
            final LinearLayout.LayoutParams lLayoutParms = new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lLayoutParms.topMargin = 25;

            lLayout.setLayoutParams(lLayoutParms);
            lLayout.setOrientation(LinearLayout.HORIZONTAL);

            // scrollImageView gets one slot per screen. Each indicator's tag
            // is its screen index, which its click listener can read.
            scrollImageView = new ImageView[totalNoScreen];
            for (int i = 0; i < totalNoScreen; i++) {
                scrollImageView[i] = new ImageView(DashboardActivity.activity);
                scrollImageView[i].setImageResource(R.drawable.viewpager_unselected);
                scrollImageView[i].setPadding(0, 25, 10, 0);
                scrollImageView[i].setClickable(true);
                scrollImageView[i].setTag(i);
                lLayout.addView(scrollImageView[i]);
                scrollImageView[i].setOnClickListener(scrollImageViewlistener);

            }

            // The first indicator starts selected when paging is at the first page.
            if (scrollImageView != null && screenCounter == 0 && scrollImageView.length > 0)
                scrollImageView[0].setImageResource(R.drawable.viewpager_selected);//here set by
            // default '0' index for first(default) dashboard view
            second_relativelayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Clears the weak references before the receivers are released; the lists themselves are left
     * to their owners.
     */
    private void dispose() {
        if (arrobjProductGroups != null) {
            arrobjProductGroups.clear();
            arrobjProductGroups = null;
        }
        if (weakArrContentQuestionMediaBean != null) {
            weakArrContentQuestionMediaBean.clear();
        } else {
            weakArrContentQuestionMediaBean = null;
        }
    }


    /**
     * method got the date from long representation
     */
    private String usingDateFormatter(long timeinmilis) {
        Date date = new Date(timeinmilis);
        Calendar calendar = new GregorianCalendar();
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        formatter.setCalendar(calendar);
        calendar.setTime(date);
        return formatter.format(date);

    }


    @SuppressWarnings("deprecation")
    private String getApplicationVersion() {
        PackageManager manager = this.getPackageManager();


        try {
            PackageInfo info = manager.getPackageInfo(
                    this.getPackageName(), 0);
            str_app_version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            str_app_version = "NOT FOUND";
        }
        return str_app_version;
    }


    /**
     * Sends the schedule API request for the current user, board and license with JSON headers and
     * no body parameters.
     */
    public void sync_data() {
        Log.e("Em", "Board name for report syn in dashboard" + Constants.BOARD_NAME);
        GetServerData getServerData = new GetServerData(this, null, APIEnum.ADD_SCHEDULE_API,
                APIConstant.ADD_SCHEDULE_URL, "", Constants.userid, String.valueOf(Constants.BOARD_ID), Constants.BOARD_NAME, Constants.licenseId, 0, Constants.isSyncUrl);


        HashMap<String, String> header = new HashMap<String, String>();

        header.put("Accept", "application/json");
        header.put("Content-Type", "application/json");

        getServerData.fetchData(header, null);
    }


    /**
     * Formats the time since startTime as HH:mm:ss; 3,725,000 ms gives "01:02:05". Any failure
     * gives the empty string.
     */
    private String getVistTimeDuration() {
        try {
            String time_in_hhmmss = DurationFormatUtils.formatDuration(endTime() - startTime, "HH:mm:ss");
            System.out.println("time forment inhh:mm:ss----" + time_in_hhmmss);
            return time_in_hhmmss;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }


    }

    private long endTime() {
        return System.currentTimeMillis();
    }

    /**
     * Current local time formatted with the pattern yyyy-MM-dd HH:mm:ss; any failure gives the
     * empty string.
     */
    private String getCurrentDate() {
        try {
            Calendar cal = Calendar.getInstance();
            System.out.println("Current time => " + cal.getTime());
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String formattedDate = df.format(cal.getTime());
            System.out.println("formated date=====" + formattedDate);
            return formattedDate;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }


    /**
     * Rows come sorted by total_sittings descending so the largest count is first. Util.Osname()
     * selects the data source as in onResume, and any exception gives "0".
     */
    private String getTotalSittingFromDb(String board_container_id, String board_service_id) {
        try {
            // single quotes are doubled so the values stay inside the SQL literals
            String query = "select  total_sittings from progress_report where board_container_id ='" + board_container_id.replace("'", "''") + "' and board_service_id ='" + board_service_id.replace("'", "''") + "' ORDER BY total_sittings DESC";
            System.out.println("query =====" + query);
            String totalsitting_from_db;
            if (1 == Util.Osname()) {
                LoliPopCommentDataSource commentsDataSource = new LoliPopCommentDataSource(this);
                totalsitting_from_db = commentsDataSource.getTotalSittingsReport(query);
            } else {
                CommentsDataSource commentsDataSource = new CommentsDataSource(this);
                totalsitting_from_db = commentsDataSource.getTotalSittingsReport(query);
            }

            System.out.println("total siitings from db====" + totalsitting_from_db);

            return totalsitting_from_db;
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }

    }


    @Override
    public void onBackPressed() {

        super.onBackPressed();


        Log.e("Em", "ON Back Call11");

    }

    /**
     * Picks the script that blocks touchstart events, unless the stored tablet list
     * marks this device's double click fix as "false".
     */
    private String prevantDoubleClick() {
        // With no stored list, or on any parse error, the touch-blocking script is used. Each
        // "Tablets" entry must carry all eight keys. Entries are checked in order and later ones
        // overwrite the choice, except that a "false" entry for a maker other than the one treated
        // specially ends the loop. A stored maker "abc ltd" matches a device maker "abc", because
        // the stored text must contain the device's.
        String tablets_name_string = myInfoPrefs.getString("doubleclickbugfix", "non");

        arr_tabletsdetails = new ArrayList<HashMap<String, String>>();
        weakarrTabletsDetails = new WeakReference<ArrayList<HashMap<String,String>>>(arr_tabletsdetails);
        int i = 0;
        String manufacturer = android.os.Build.MANUFACTURER.toLowerCase();
        String model = android.os.Build.MODEL.toLowerCase();

        if (!tablets_name_string.equals("non")) {
            try {
                JSONObject jsonobject = new JSONObject(tablets_name_string);
                JSONArray jsonarray = jsonobject.getJSONArray("Tablets");
                for (i = 0; i < jsonarray.length(); i++) {

                    JSONObject json_tablet = jsonarray.getJSONObject(i);
                    HashMap<String, String> hashmap_tablets_detals = new HashMap<String, String>();
                    hashmap_tablets_detals.put("Name", json_tablet.getString("Name"));
                    hashmap_tablets_detals.put("size", json_tablet.getString("size"));
                    hashmap_tablets_detals.put("dpi", json_tablet.getString("dpi"));
                    hashmap_tablets_detals.put("method", json_tablet.getString("method"));
                    hashmap_tablets_detals.put("value", json_tablet.getString("value"));
                    hashmap_tablets_detals.put("MANUFACTURER", json_tablet.getString("MANUFACTURER"));
                    hashmap_tablets_detals.put("MODEL", json_tablet.getString("MODEL"));
                    hashmap_tablets_detals.put("doubleclickfix_value", json_tablet.getString("doubleclickfix_value"));

                    arr_tabletsdetails.add(hashmap_tablets_detals);

                }
                for (int j = 0; j < arr_tabletsdetails.size(); j++) {

                    if (arr_tabletsdetails.get(j).get("MANUFACTURER").toLowerCase().contains(manufacturer)) {
                        // For that one maker the model must match as well; a mismatch keeps the
                        // blocking script.
                        if (arr_tabletsdetails.get(j).get("MANUFACTURER").toLowerCase().contains("samsung")) {
                            if (arr_tabletsdetails.get(j).get("MODEL").toLowerCase().contains(model)) {
                                if (arr_tabletsdetails.get(j).get("doubleclickfix_value").toLowerCase().equals("false"))
                                    str_doubleclick = "";
                                else
                                    str_doubleclick = "<script type=\"text/javascript\">document.addEventListener('touchstart', function(event) {event.preventDefault();}, false);</script>";
                            } else
                                str_doubleclick = "<script type=\"text/javascript\">document.addEventListener('touchstart', function(event) {event.preventDefault();}, false);</script>";
                        } else {
                            if (arr_tabletsdetails.get(j).get("doubleclickfix_value").toLowerCase().equals("false")) {
                                str_doubleclick = "";
                                break;
                            }
                            str_doubleclick = "<script type=\"text/javascript\">document.addEventListener('touchstart', function(event) {event.preventDefault();}, false);</script>";
                        }

                    } else
                        str_doubleclick = "<script type=\"text/javascript\">document.addEventListener('touchstart', function(event) {event.preventDefault();}, false);</script>";
                }
            } catch (Exception e) {
                e.printStackTrace();
                str_doubleclick = "<script type=\"text/javascript\">document.addEventListener('touchstart', function(event) {event.preventDefault();}, false);</script>";
            }
        } else
            str_doubleclick = "<script type=\"text/javascript\">document.addEventListener('touchstart', function(event) {event.preventDefault();}, false);</script>";
        return str_doubleclick;
    }

	/**
	 * Logs in with the stored email or license id and the password in srt, and acts on the JSON
	 * status.
	 */
	protected class asyncLogin extends AsyncTask<String, Void, String> {
		private ProgressDialog dialog;
		private String res = "";
		private Boolean AlertStatus = false;
		private String AlertMessage = "";
		private boolean renewed = false;
		private LicenseActivationService las;

		public asyncLogin(Context context) {
			dialog = new ProgressDialog(context);
		}

		/**
		 * Runs the request off the UI thread; any exception gives the empty string, which
		 * onPostExecute cannot parse and only prints.
		 */
		protected String doInBackground(final String... args) {
			try {
				String url1 = Constants.TABLET_REG_NEW;
				Log.e("EM", "Activated..asyncActivate DO IN BG........" + url1);
				if (!"".equals(Constants.email)) {
					username = Constants.email;
				} else {
					username = Constants.licenseId;
				}
				JSONObject jsonobj = Util.userLogin(username, srt);
				new HttpConnectorSendJsonDataLatest(url1);
				res = HttpConnectorSendJsonDataLatest.postData(jsonobj, DashboardActivity.this);
			} catch (Exception e) {
				e.printStackTrace();
				return "";
			}
			return res;
		}

		/**
		 * Status 1 stores the returned user id in Constants and the license database and confirms
		 * with a toast. Status 0 shows the session dialog once, when sessions are enabled. Any
		 * other status re-prompts: plainly when the update button started the login, otherwise
		 * with the wrong-password note.
		 */
		protected void onPostExecute(String posted) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			if (posted != null) {
				Log.e("EM","Respone data for login::::" + posted);
				try {
					JSONObject resobj = new JSONObject(posted);
					if (resobj.has("status")) {
						int status = resobj.getInt("status");
						if (status == 1) {
							JSONObject content = resobj.getJSONObject("content");
							usersid = content.getString("user_id");

							content.getString("username");

							Constants.userid = usersid;
							LicenseDbManager dbAdapterEm = new LicenseDbManager(
									DashboardActivity.this);
							dbAdapterEm.openDatabase();
							dbAdapterEm.updateUserId(usersid);

							Toast.makeText(DashboardActivity.this,
									Constants.txt_login, Toast.LENGTH_LONG)
									.show();

						} else if (status == 0) {
							if(PPUConstants.SESSION_ENABLED) {
                            if(!PPUConstants.SESSION_POP_UP_SHOWN) {
                                PPUConstants.SESSION_POP_UP_SHOWN = true;
                                SessionFragment newFragment = new SessionFragment();
                                newFragment.setCancelable(false);
                                newFragment.show(getSupportFragmentManager(), newFragment.getTag());
                            }
                        }

						}
						
						else {

							if (actionforpassword == 1) {
								actionforpassword = 0;
								showCustomDialogAskForPassword("",
										Constants.sign_In, username);
							} else {
								showCustomDialogAskForPassword("wrong",
										Constants.sign_In, username);

							}

						}

					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		/**
		 * The progress dialog blocks the screen until the response arrives.
		 */
		protected void onPreExecute() {
			this.dialog.setMessage(Constants.please_wait);
			this.dialog.setCancelable(false);
			this.dialog.setCanceledOnTouchOutside(false);
			this.dialog.show();
		}
	}

	
	/**
	 * Opens the NCERT book PDF of the current breadcrumb, downloading it first when it is not stored locally.
	 *
	 */
	private class NcrtBooks extends AsyncTask<String, String, String> {
		/**
		 * Looks up the PDF path for the first content id, searches the breadcrumb folder for a
		 * local copy, and on the UI thread either opens it or starts a download.
		 */
		private Util mUtil;
		ArrayList<PaperMasterBean> arrPaperMasterBeans;
		String str_pdf_path_from_db = "", str_pdf_path_from_dir = "";
		/**
		 * Captured from the static breadcrumb texts when the task object is created, so later
		 * changes to them do not alter the download extras.
		 */
		String str_temp_classText = classText, str_temp_subjectText = subjectText, str_temp_sub_subjectText = sub_subjectText, str_temp_chapterText = chapterText;

		NcrtBooks(ArrayList<PaperMasterBean> arrayList) {
			this.arrPaperMasterBeans = arrayList;
		}

		protected void onPreExecute() {
			super.onPreExecute();
			mUtil = new Util();
		}

		protected String doInBackground(String... params) {
			try {
				String fileLocation = "";
				String fileLoc = "";
				ContentFileMediaBean objContentFileMediaBean = mUtil
						.getSelectedFilePath(DashboardActivity.this,
								arrPaperMasterBeans.get(0).getContent_id(),
								"file");
				String file_path = objContentFileMediaBean.getFile_path();

				Log.e("EM", "File path en :::: " + file_path);

				try {
					// paths of file type 1001 are not decrypted
					if (1001 != objContentFileMediaBean.getFileTypeId()) {
						fileLoc = EmCryptoService
								.decryptString(file_path);

						// an empty decrypted path keeps the original one
						if (null != fileLoc && fileLoc.length() > 0) {
							file_path = fileLoc;
						}
					}
					Log.e("EM", "Decrypted File Path" + file_path);

					fileLoc = file_path;
					// This decodes HTML entities in the path, so "a&amp;b.pdf" becomes "a&b.pdf".
					fileLoc = Html.fromHtml(fileLoc).toString();

				} catch (Exception ex) {
					Log.e("EM", "lapa lop::::" + ex);
				}

				// Builds the local folder from the breadcrumb names, with every character outside
				// letters, digits, dot and hyphen replaced by an underscore and each name followed
				// by a slash.
				Iterator breadCrumb = GlobalAppClass
						.getInstance().mCustomStack.iterator();

				String dirPath = Environment
						.getExternalStorageDirectory().getAbsolutePath();

				SharedPreferences mySharedPreferences = activity
						.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);

				String subPath = "", subPath_original = "";

				int int_breadcrum_count = 0;

				// The search root is "ncrtebook" under external storage, then the project folder;
				// both are created if absent.
				File file = new File(dirPath, "ncrtebook");
				if (!file.exists())
					file.mkdir();

				if (mySharedPreferences.contains("projectName_fromxml"))
					Constants.projectName_fromxml = mySharedPreferences
							.getString("projectName_fromxml", "NA");

				File mediadirectory = new File(file.getAbsolutePath(),
						Constants.projectName_fromxml);

				if (!mediadirectory.exists()) {
					mediadirectory.mkdir();
				}

				while (breadCrumb.hasNext()) {
					subPath_original = ((BreadCrumbDetails) breadCrumb.next()).getSelected_name()
							.replaceAll("[^a-zA-Z0-9.-]", "_");
					subPath += subPath_original + "/";
					++int_breadcrum_count;
				}

				Log.e("Em", "--------------Total count breadcrumb--------------"
						+ int_breadcrum_count);

				// with four breadcrumb levels the second one is not part of the folder path
				if (int_breadcrum_count == 4) {
					// Example: "Class_6/Science/Physics/Light/" splits into four parts and becomes
					// "Class_6/Physics/Light".
					String[] strarray = subPath.split("/");

					subPath = strarray[0] + "/" + strarray[2] + "/" + strarray[3];

				}

				subPath = mediadirectory.getAbsolutePath() + "/" + subPath;

				Log.e("Sub path", subPath);

				File f = new File(subPath);
				File[] files = f.listFiles();

				// Takes a .pdf file that is not a "_note.pdf"; if several match, the last in
				// listing order wins. A missing folder gives a null array and no match.
				if (null != files) {
					if (files.length > 0) {
						for (int i = 0; i < files.length; i++) {
							if (files[i].getAbsolutePath().contains(".pdf")
									&& !files[i].getAbsolutePath().startsWith(
											".")
									&& !files[i].getAbsolutePath().endsWith(
											"_note.pdf")) {

								fileLocation = files[i].getAbsolutePath();
							}
						}

					}
				}

				// Returns the local file path when one was found, otherwise null; the decoded
				// database path is kept in str_pdf_path_from_db either way.
				if (null != fileLocation) {
					if (fileLocation.trim().length() > 2) {

						str_pdf_path_from_db = fileLoc;

					} else {
						str_pdf_path_from_db = fileLoc;
						fileLocation = null;
					}

				} else {
					str_pdf_path_from_db = fileLoc;
				}
				return fileLocation;

			} catch (Exception e) {
				Log.e("Error aaya kya", e.getMessage());
				return null;
			}
		}

		/**
		 * Closes the dialog, brings tiles back after 200 ms and reopens the tap gate before acting
		 * on the result.
		 */
		protected void onPostExecute(final String result) {

			super.onPostExecute(result);
			dismissProgDialog();
            new Handler().postDelayed(enableServicesRunnable,200);
			isserviceclickednew=true;

			// A database path of two characters or fewer counts as no path and shows the
			// unable-to-download toast.
			if (null != str_pdf_path_from_db) {

				if (str_pdf_path_from_db.length() > 2) {

					try {

						if (null != result) {

							startPdfViewerApp(result);

						} else {

							// Names the download: a URL with a "fileticket" query gives
							// "<ticket>_<tabid>_<mid>.pdf" with "=" and "%3d" removed, otherwise
							// the last path segment is used. Example: fileticket=abc%3d, tabid=5,
							// mid=9 decode to "abc=", 5 and 9, giving "abc_5_9.pdf", sent as
							// "pdfabc_5_9.pdf".
							String pdfname = "";
							if(str_pdf_path_from_db.contains("fileticket")){
								Uri query = Uri.parse(str_pdf_path_from_db);
								String fileticket = query.getQueryParameter("fileticket");
								String tabid = query.getQueryParameter("tabid");
								String mid = query.getQueryParameter("mid");
								fileticket = fileticket.replace("%3d","");
								fileticket = fileticket.replace("=","");
								pdfname = fileticket + "_" + tabid + "_" + mid + ".pdf";


							}else {
								String[] fileStrings = str_pdf_path_from_db
										.split("/");
								pdfname = fileStrings[fileStrings.length - 1];
							}

							if (Util
									.checkInternetConnection(activity)) {

								Intent i = new Intent(activity,
										DownloadPdfFiles.class);
								i.putExtra("pdf_name", "pdf"+pdfname);
								i.putExtra("str_pdf_path_from_db",
										str_pdf_path_from_db);
								i.putExtra("str_temp_classText",
										str_temp_classText);
								i.putExtra("str_temp_subjectText",
										str_temp_subjectText);

								i.putExtra("str_temp_sub_subjectText",
										str_temp_sub_subjectText);

								i.putExtra("str_temp_chapterText",
										str_temp_chapterText);
								// A fresh receiver replaces any earlier one and is registered
								// before the service starts, so a quick completion broadcast is
								// not missed.
								IntentFilter intentFilter = new IntentFilter(
										DownloadPdfFiles.STR_PDF_DOWNLOAD_STATUS);
								if (receiverpdflistener != null) {
									try {
										activity.unregisterReceiver(receiverpdflistener);
									} catch (IllegalArgumentException e) {
									}
								}
								receiverpdflistener = new PdfDownloadStatusReceiver();

								activity.registerReceiver(receiverpdflistener, intentFilter);

								activity.startService(i);
								Toast.makeText(activity, "Pdf Downloading...", Toast.LENGTH_SHORT).show();

							} else {

								// Offline, only a dialog is shown.
								Util.showDeafaulDialog(activity,"Mivinex:", Constants.no_internet_connected);
								GlobalAppClass.islogobuttonclick=true;
								isserviceclickednew=true;

							}

						}
						GlobalAppClass.islogobuttonclick=true;
						isserviceclickednew=true;

					} catch (Exception ae) {
						GlobalAppClass.islogobuttonclick=true;
						isserviceclickednew=true;
						ae.printStackTrace();
					}

				} else {

					Toast.makeText(activity, Constants.txt_unabletodownload,
							Toast.LENGTH_SHORT).show();
				}

			} else {

				Toast.makeText(activity, Constants.txt_unabletodownload,Toast.LENGTH_SHORT).show();

			}
			GlobalAppClass.islogobuttonclick=true;
			isserviceclickednew=true;

		}

	}

	/**
	 * Resolves the file of a single-level file or CRS item in the background, then plays it or
	 * opens the next screen.
	 */
	private class GetFilePath extends
			AsyncTask<PaperMasterBean, String, ContentFileMediaBean> {

		PaperMasterBean objPaperMasterBeans;
		private Util mUtil;
		// activity opened for content that is not played in place
		private Class objNextActivity;


		public GetFilePath(Class nextActivity) {
			this.objNextActivity = nextActivity;
		}

		@Override
		protected void onPreExecute() {
			mUtil = new Util();
			super.onPreExecute();

		}

		@Override
		protected ContentFileMediaBean doInBackground(
				PaperMasterBean... objPaperMasterBean) {
			ContentFileMediaBean objContentFileMediaBean = null;
			objPaperMasterBeans = objPaperMasterBean[0];
			final String strServiceType = objPaperMasterBeans
					.getObjPaperServiceDetailBean()
					.getmService_Type();

			// Type ONE reads a file path and types TWO and THREE a CRS path; any other type leaves
			// the result null, which onPostExecute reports as not supported.
			int intContentId = objPaperMasterBeans.getContent_id();
			/* Look up the file path according to the service type */
			if (strServiceType
					.equalsIgnoreCase(ServiceTypeEnum.ONE.toString())) {

				objContentFileMediaBean = mUtil.getSelectedFilePath(
						DashboardActivity.this, intContentId,
						strServiceType);

			} else if (strServiceType
					.equalsIgnoreCase(ServiceTypeEnum.TWO.toString())) {

				objContentFileMediaBean = mUtil.getSelectedCrsPath(
						DashboardActivity.this, intContentId,
						strServiceType);

			} else if (strServiceType
					.equalsIgnoreCase(ServiceTypeEnum.THREE.toString())) {

				objContentFileMediaBean = mUtil.getSelectedCrsPath(
						DashboardActivity.this, intContentId,
						strServiceType);

			}

			return objContentFileMediaBean;
		}

		@Override
		protected void onPostExecute(ContentFileMediaBean result) {
			super.onPostExecute(result);
			if (null != result) {
				Constants.content_path = objPaperMasterBeans
						.getObjPaperServiceDetailBean().getmContent_Folder_Name();
				String strFileName = EmCryptoService
						.decryptString(result.getFile_path());

				Log.e("EM","DashboardActivity:::FileName:::" + strFileName+ "   fileType:::::"	+ objPaperMasterBeans.getObjPaperServiceDetailBean().getmService_Name());
				String modifiedFileName = strFileName.replaceAll(
						"[^\\p{Print}]", "");
				String filePath;
				// An MP4 outside the video folder is moved under it and resolved from the project
				// root: "clip.mp4" becomes <sd><project>/crsemr/public/resources/video/clip.mp4.
				// Other files resolve under the content folder.
				if(modifiedFileName.contains(".mp4")) {
					String checkpath="crsemr/public/resources/video";
					if (!modifiedFileName.contains(checkpath)) {
						modifiedFileName = checkpath + "/" + modifiedFileName;

						filePath = Constants.sdCard_Path+ Constants.projectName_fromxml + "/"+ modifiedFileName;
					}
					else {
						filePath = getHtmlFilePath(modifiedFileName);
					}
				}
				else {
						filePath = getHtmlFilePath(modifiedFileName);

				}
				Log.e("EM", ":::Modified File Name:::" + filePath);
				File fileName = new File(filePath);
				if (fileName.exists()) {

					int flag = 0;
					String parent = fileName.getAbsoluteFile().getParent();
					File[] fileListing;
					fileListing = new File(parent).listFiles();
					// an lms.js beside the file marks iSpring content
					for (int i = 0; i < fileListing.length; i++) {
						if (fileListing[i].getName().toLowerCase()
								.contains("lms.js")) {
							flag = 1;
							break;
						} else {
							flag = 0;
						}
					}

					// Content with lms.js opens in the HTML viewer, without the visit timer that
					// startFileTypeScreen sets.
					if (flag == 1) {
						String getTitle = objPaperMasterBeans
								.getObjPaperServiceDetailBean()
								.getmService_Name();

						isContainISpring(modifiedFileName, getTitle);
					} else {
						// On API 18 and above, or on one listed manufacturer, MP4 and SWF files
						// get an index.html player page as in startFileTypeScreen; write failures
						// are dropped.
						if (modifiedFileName.toLowerCase().contains(".mp4")
								&& (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN_MR1|| Build.MANUFACTURER.toLowerCase().contains("samsung"))) {

								try {
									String filename = Environment.getExternalStorageDirectory().getAbsolutePath() + "/index.html";
									File CreateFile = new File(filename);
									CreateFile.createNewFile();
									FileOutputStream FOutputFile = new FileOutputStream(CreateFile);
									OutputStreamWriter osw = new OutputStreamWriter(FOutputFile);
									osw.append(mp4Template(prepareServicePlayUrl(modifiedFileName, Constants.content_path)));
									osw.close();
									FOutputFile.close();

								if (Build.MANUFACTURER.equalsIgnoreCase("MECER")) {
									String cUrl = prepareServicePlayUrl(modifiedFileName, Constants.content_path);
									Intent i = new Intent(DashboardActivity.this, Mecerplayer.class);
									i.putExtra("urldata", cUrl);
									startActivity(i);

								} else {
									if (1 == Util.Osname()){
										dismissProgDialog();
										showDialog_File_Not_Found(
												Constants.alert,
												Constants.txt_filetypenotsupported);
									}else{
										LogEm.e("EM", "Geeko View Commented DashboardActivity");
										dismissProgDialog();
									}

								}

							} catch (Exception ex) {

							}

					} else if (modifiedFileName.toLowerCase().contains(".swf")
								&& (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN_MR1|| Build.MANUFACTURER.toLowerCase().contains("samsung"))) {
							try {
								String filename = Environment.getExternalStorageDirectory().getAbsolutePath() + "/index.html";
								File CreateFile = new File(filename);
								CreateFile.createNewFile();
								FileOutputStream FOutputFile = new FileOutputStream(CreateFile);
								OutputStreamWriter osw = new OutputStreamWriter(FOutputFile);
								StringBuilder strBuilDet = htmlGeckoViewNonSwf(prepareServicePlayUrl(modifiedFileName, Constants.content_path));
								Log.e("EM", "Html To Write :2222::"	+ strBuilDet);
								osw.append(strBuilDet.toString());
								osw.close();
								FOutputFile.close();
								if (1 == Util.Osname()){
									dismissProgDialog();
									showDialog_File_Not_Found(
											Constants.alert,
											Constants.txt_filetypenotsupported);
								}else{
									LogEm.e("EM", "Geeko View Commented DashboardActivity");
									dismissProgDialog();
								}

							} catch (IOException e) {


							}

						} else {
							// Otherwise SWF files open DisplayFileTypeService and all others the
							// activity passed to the constructor.
							Log.e("EM", "::Dashboard:::L2816");
							if (modifiedFileName.toLowerCase()
									.contains(".swf")) {

								Intent testDisplayFileService = new Intent(DashboardActivity.this,DisplayFileTypeService.class);
								Bundle bundle = new Bundle();
								bundle.putSerializable("data",objPaperMasterBeans);
								testDisplayFileService.putExtra("bundle", bundle);
								startActivity(testDisplayFileService);
								dismissProgDialog();
							} else {
								Intent next_activity = new Intent(DashboardActivity.this, objNextActivity);
								Bundle bundle = new Bundle();
								bundle.putSerializable("data",objPaperMasterBeans);
								next_activity.putExtra("bundle", bundle);
								dismissProgDialog();
								startActivity(next_activity);
							}

						}

					}

				} else {

					dismissProgDialog();
					// A missing file shows the not-found alert, or a different text when
					// Constants.content_path is null.
					if (Constants.content_path != null) {
						showAlertMessage(Constants.alert,
								Constants.file_not_found);

					} else {
						showAlertMessage("Alert", "Content path found found!");

					}

				}
			} else {
				try{
					dismissProgDialog();
				}
				catch (NullPointerException e){
					// Do nothing
				}
				showDialog_File_Not_Found(Constants.alert,
						Constants.txt_filetypenotsupported);

			}

		}
	}

    /**
     * Wires the top-bar buttons and prepares local tables. doInBackground only queues UI
     * runnables, which run in order on the main thread, including the table creation and the users
     * check; each runnable drops its own failures.
     */
    private class OnCreatTask extends AsyncTask<Void, Void, Void> {

        /**
         * Rereads the database name before any table work.
         */
        protected void onPreExecute() {
            try {
                Constants.DB_NAME = myInfoPrefstwo.getString("str_db_name", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            Button goOnline = (Button) findViewById(R.id.goOnline);
                            // The go-online button sets the static url from Constants.regURL and
                            // opens it through Util.goOnline.
                            goOnline.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    try {
                                        final SharedPreferences settings = getApplicationContext()
                                                .getSharedPreferences("useremailid", Context.MODE_WORLD_WRITEABLE);
                                        String email = settings.getString("user_email_id","");
                                        String manufacturer = android.os.Build.MANUFACTURER;
                                        String version = new Util().getApplicationVersion(DashboardActivity.this);
                                        String encryptedText = new Util().md5Hash(Constants.STR_API_SALT,
                                                Constants.licenseId,
                                                Constants.tabletId,
                                                settings.getString("user_email_id", ""),
                                                Constants.licenseId,
                                                android.os.Build.MANUFACTURER,
                                                new Util().getApplicationVersion(DashboardActivity.this));
                                        url = Constants.regURL;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    Util.print("url... " + url);
                                    Util.goOnline(DashboardActivity.this);

                                }
                            });

                        } catch (Exception e) {
                        }
                    }
                });

                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            settingButton = (Button) findViewById(R.id.setting);
                            settingButton.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    GlobalAppClass.onhelpbuttonclickservice = "animation";
                                    Intent intent = new Intent(DashboardActivity.this, MyAccountActivity.class);
                                    intent.putExtra("screenName", "Settings");
                                    startActivity(intent);
                                }
                            });
                        } catch (Exception e) {
                        }
                    }
                });

                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            Button update = (Button) findViewById(R.id.update);
                            // The update button logs in first when no user id is known, marking
                            // actionforpassword so a failed login prompts without the
                            // wrong-password note; otherwise it syncs.
                            update.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(final View view) {
                                    try {
                                        if (Constants.userid == null) {
                                            Log.e("EM", "else condition call");
                                            actionforpassword = 1;
                                            new asyncLogin(DashboardActivity.this).execute("");
                                        } else {
                                            Log.e("EM", "If condition call");
                                            sync_data();
                                        }
                                    } catch (Exception ex) {
                                        Log.e("EM", "Error AA Gya" + ex.getMessage());
                                    }
                                }
                            });
                        } catch (Exception e) {
                        }
                    }
                });
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            Button myAccount = (Button) findViewById(R.id.myAccount);
                            myAccount.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(DashboardActivity.this, MyAccountDetails.class);
                                    intent.putExtra("screenName", "My Account");
                                    startActivity(intent);
                                }
                            });
                        } catch (Exception e) {
                        }
                    }
                });

                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            helpAccountButton = (ImageView) findViewById(R.id.myhelp);
                            helpAccountButton.setImageResource(com.android.em.process.R.drawable.help_main_new);
                            help_handler = new Handler();
                            // Returning true on press keeps the rest of the gesture coming to this
                            // listener. Release shows the pressed image and posts the help box 100
                            // ms later; a move restores the normal image.
                            helpAccountButton.setOnTouchListener(new View.OnTouchListener() {

                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                        GlobalAppClass.onhelpbuttonclickservice = "dashboard";
                                        return true;
                                    }
                                    if (event.getAction() == MotionEvent.ACTION_UP) {
                                        helpAccountButton.setImageResource(com.android.em.process.R.drawable.help_main_new_pressed);
                                        help_handler.postDelayed(helprunnable, 100);
                                        return false;
                                    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                                        helpAccountButton.setImageResource(com.android.em.process.R.drawable.help_main_new);
                                        return true;
                                    }
                                    return false;
                                }
                            });
                        } catch (Exception e) {
                        }
                    }
                });

                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            // Creates the local event tracking table from its statement in
                            // Constants.
                            com.com.em.db.CommentsDataSource dts = new com.com.em.db.CommentsDataSource(DashboardActivity.this, Constants.local_event_tracking_table, "event_tracking");
                            dts.open();
                            dts.CreateLocalEventTrackingTable();
                            dts.close();
                        } catch (Exception e) {
                        }
                    }
                });

                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            // The result log and quiz result log tables are created through the
                            // same method, each with its own statement.
                            com.com.em.db.CommentsDataSource dts = new com.com.em.db.CommentsDataSource(DashboardActivity.this, Constants.local_result_logs_table, "result_logs");
                            dts.open();
                            dts.CreateLocalResultLogsTable();
                            dts.close();
                        } catch (Exception e) {
                        }
                    }
                });

                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            com.com.em.db.CommentsDataSource dts = new com.com.em.db.CommentsDataSource(DashboardActivity.this, Constants.local_quiz_result_logs_table, "quiz_result_logs");
                            dts.open();
                            dts.CreateLocalResultLogsTable();
                            dts.close();
                        } catch (Exception e) {
                        }
                    }
                });

                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            String sel_local_server,ins_statement;
                            boolean isAvailableInTable = false;
                            // Adds a users row for this license unless one exists, comparing
                            // license ids trimmed and in any letter case. Status "true" stores 1,
                            // a phone of "NA" stores "0", text values are quoted with
                            // DatabaseUtils.sqlEscapeString, and created and modified times share
                            // one timestamp. Any failure clears the application data through
                            // Splash.
                            sel_local_server = "select * from users;";
                            com.com.em.db.CommentsDataSource dds_insert = new com.com.em.db.CommentsDataSource(DashboardActivity.this, sel_local_server, "users");
                            dds_insert.open();
                            ArrayList<UsersBean> usersBeanData = dds_insert.getAllUsersBeanData();
                            for (int i = 0; i < usersBeanData.size(); i++) {
                                if (usersBeanData.get(i).getLicense_id().trim().equalsIgnoreCase(Constants.licenseId.trim())) {
                                    isAvailableInTable = true;
                                }
                            }
                            dds_insert.close();
                            if (isAvailableInTable == false) {
                                int statusint = 0;
                                if (Constants.status.equalsIgnoreCase("true")) {
                                    statusint = 1;
                                } else {
                                    statusint = 0;
                                }
                                if (Constants.phoneNumber.equalsIgnoreCase("NA")) {
                                    Constants.phoneNumber = "0";
                                }
                                String currentDateandTime = "yyyy-MM-dd HH:mm:ss";
                                String datetime = Util.DateTime(currentDateandTime);
                                Util.print("date time: " + datetime);
                                ins_statement = "INSERT INTO 'users' VALUES(null, " + DatabaseUtils.sqlEscapeString(String.valueOf(Constants.tabletId)) + ", " + DatabaseUtils.sqlEscapeString(String.valueOf(Constants.licenseId)) + ", " + DatabaseUtils.sqlEscapeString(String.valueOf(Constants.projectName)) + ", " + DatabaseUtils.sqlEscapeString(String.valueOf(Constants.email)) + ", " + DatabaseUtils.sqlEscapeString(String.valueOf(Constants.phoneNumber)) + ", " + statusint + ", " + DatabaseUtils.sqlEscapeString(String.valueOf(Constants.expiryDate)) + ", " + DatabaseUtils.sqlEscapeString(String.valueOf(datetime)) + ", " + DatabaseUtils.sqlEscapeString(String.valueOf(datetime)) + ");";
                                com.com.em.db.CommentsDataSource dds_insert_users = new com.com.em.db.CommentsDataSource(DashboardActivity.this, ins_statement, "users");
                                dds_insert_users.open();
                                dds_insert_users.insertUsersData();
                                dds_insert_users.close();
                            }
                        } catch (Exception e) {
                            Splash.clearApplicationData(DashboardActivity.this);
                        }
                    }
                });
            } catch (Exception e) {
            }

            return null;

        }

        protected void onPostExecute(Void result) {
            // Reopens the tap gate once the setup has been queued.
            isserviceclickednew = true;
            super.onPostExecute(result);
        }
    }


    // Swipes between the dashboard's module pages and updates the page indicator dots.
    class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
        /**
         * Left flings page forward and right flings back; at either end the fling returns false
         * without moving.
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH) return false;

                // A left fling builds the next page with moduleDisplay starting at moduleLimit - 4
                // and shows it; it stops when screenCounter + 1 reaches totalNoScreen. All earlier
                // indicators are cleared and the new one selected.
                if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    if (screenCounter + 1 >= totalNoScreen) {
                        return false;
                    } else {
                        screenCounter++;
                        if (screenCounter > 0) {
                            for (int i = 0; i < screenCounter; i++) {
                                scrollImageView[i].setImageResource(R.drawable.viewpager_unselected);
                                scrollImageView[screenCounter].setImageResource(R.drawable.viewpager_selected);
                            }
                            moduleInitialIndex = moduleLimit - 4;
                            moduleDisplay(moduleInitialIndex, moduleLimit, mSelectedClickedGroup);
                            flipper.setInAnimation(inFromRightAnimation());
                            flipper.setOutAnimation(outToLeftAnimation());
                            flipper.showNext();
                            if (screenCounter == 0) {
                                btn_img_right.setVisibility(View.INVISIBLE);
                                btn_img_left.setVisibility(View.VISIBLE);
                            } else if (screenCounter == scrollImageView.length - 1) {
                                btn_img_right.setVisibility(View.VISIBLE);
                                btn_img_left.setVisibility(View.INVISIBLE);
                            } else {
                                btn_img_right.setVisibility(View.VISIBLE);
                                btn_img_left.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    if (screenCounter == 0) {
                        return false;
                    } else {
                        if (screenCounter >= 0) {
                            for (int i = 0; i < screenCounter + 1; i++) {
                                scrollImageView[i].setImageResource(R.drawable.viewpager_unselected);
                                scrollImageView[screenCounter - 1].setImageResource(R.drawable.viewpager_selected);
                            }
                        }
                        screenCounter--;
                        flipper.setInAnimation(inFromLeftAnimation());
                        flipper.setOutAnimation(outToRightAnimation());
                        flipper.showPrevious();
                        // Arrow visibility follows the same rules as the arrow buttons.
                        if (screenCounter == 0) {
                            btn_img_right.setVisibility(View.INVISIBLE);
                            btn_img_left.setVisibility(View.VISIBLE);
                        } else if (screenCounter == scrollImageView.length - 1) {
                            btn_img_right.setVisibility(View.VISIBLE);
                            btn_img_left.setVisibility(View.INVISIBLE);
                        } else {
                            btn_img_right.setVisibility(View.VISIBLE);
                            btn_img_left.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } catch (Exception e) {
                Log.w("EM", ReviewActivity.class.getSimpleName() + ": onFling(): unexpected exception, gesture ignored: ", e);
            }
            return false;
        }


    }



    /**
     * Reads LO title details for the content id in the background; no rows show the not-supported
     * dialog, otherwise the first row's paper name is copied onto the bean and
     * DisplayLOTypeService opens with it and its title.
     */
    private class GetFilePath_LoType extends AsyncTask<PaperMasterBean, String, ArrayList<PaperMasterBean>> {

        PaperMasterBean objPaperMasterBeans;

        private Util mUtil;

        protected void onPreExecute() {
            mUtil = new Util();
            super.onPreExecute();
        }

        @Override
        protected ArrayList<PaperMasterBean> doInBackground(PaperMasterBean... params) {
            objPaperMasterBeans = params[0];
            ArrayList<PaperMasterBean> data = new ArrayList<PaperMasterBean>();
            int content_pk_id = objPaperMasterBeans.getContent_id();
            String qry = SqlQueriesSingletonEnum.INSTANCE.getQueries().getDetailsForLOTitle(String.valueOf(content_pk_id));
            com.com.em.db.CommentsDataSource cds = new com.com.em.db.CommentsDataSource(DashboardActivity.this, qry, "type_details");
            cds.open();
            data = cds.getTitlesForFileOrCrs();
            cds.close();
            return data;
        }


        @Override
        protected void onPostExecute(ArrayList<PaperMasterBean> result) {
            super.onPostExecute(result);
            Log.e("Em", "Calling Service" + result.toString());
            if (!(result.size() > 0)) {
                try {
                    dismissProgDialog();
                } catch (NullPointerException nu) {

                }
                showDialog_File_Not_Found(Constants.alert,
                        Constants.txt_filetypenotsupported);
            } else {
                Intent display_Lo_ActivityIntent = new Intent(
                        DashboardActivity.this, DisplayLOTypeService.class);
                Bundle b = new Bundle();
                objPaperMasterBeans.setPaper_name(result.get(0).getPaper_name());
                b.putSerializable("data", objPaperMasterBeans);
                b.putString("title",objPaperMasterBeans.getPaper_name());
                display_Lo_ActivityIntent.putExtra("bundle", b);
                dismissProgDialog();
                startActivity(display_Lo_ActivityIntent);

            }

        }
    }


    private class CheckIsFileAvaOnServer extends AsyncTask<String, String, Integer> {
        private int contentFoundFlag = 2;
        String str_full_file_path = "";

        @Override
        protected Integer doInBackground(String... full_file_path) {

            contentFoundFlag = Util
                    .getFileInServer(full_file_path[0]);
            str_full_file_path = full_file_path[0];
            return contentFoundFlag;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            File myFile = null;
            FileOutputStream fOut;
            try {
                myFile = new File(Environment.getExternalStorageDirectory()
                        .getAbsolutePath() + "/index.html");
                myFile.createNewFile();
                fOut = new FileOutputStream(myFile);
                OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
                myOutWriter
                        .append(htmlGeckoViewNonSwf(str_full_file_path).toString());
                myOutWriter.close();
                fOut.close();
                if (!(Util.Osname() == 1)) {
                    dismissProgDialog();
                } else {
                    dismissProgDialog();
                    showDialog_File_Not_Found(Constants.alert,
                            Constants.txt_filetypenotsupported);
                }
            } catch (IOException fpe) {
            }
        }
    }


    private class checkForUpdate extends
            AsyncTask<String, String, String[]> {
        private ProgressDialog progressDialog = null;
        String[] list = null;


        protected void onPreExecute() {

            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(Constants.chck_fr_update);
            progressDialog.setCancelable(false);
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected String[] doInBackground(String... params) {
            list = DemoPlayerActivity.versionsAvailableForUpgrade();
            return list;
        }

        @Override
        protected void onPostExecute(String[] result) {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            if (list != null) {
                if (list != null && list.length > 0) {
                    final AlertDialog alertDialog = new AlertDialog.Builder(
                            DashboardActivity.this).create();
                    alertDialog.setTitle("Status");
                    String msg = "";
                    for (int i = 0; i < list.length; i++) {
                        msg += (i > 0 ? "\n" + list[i] : "" + list[i]);
                    }
                    alertDialog.setMessage(msg);
                    alertDialog.setButton(
                            "Update",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(
                                        DialogInterface dialog, int which) {
                                    alertDialog.dismiss();
                                    int ret = DemoPlayerActivity
                                            .Upgrade();
                                    String msg = null;
                                    if (ret == 0) {
                                        msg = " Download Started: The new upgrade will be applied next time the application is started ";
                                    } else if (ret == 1) {
                                        msg = " Error in Downloading upgrade ";
                                    } else if (ret == 2) {
                                        msg = " Upgrade in Progress ";
                                    } else if (ret == 3) {
                                        msg = " Error in upgrade sql script ";
                                    } else {
                                        msg = " Some internal error while upgrading ";
                                    }
                                    Util.showDeafaulDialog(DashboardActivity.this,
                                            Constants.status_msg, msg);
                                }
                            });
                    alertDialog.show();
                } else {
                    Util.showDeafaulDialog(
                            DashboardActivity.this,
                            Constants.status_msg,
                            (DemoPlayerActivity.upgradeVersion.trim()
                                    .equalsIgnoreCase("") ? Constants.upgrade_not_available
                                    : DemoPlayerActivity.upgradeVersion));
                }
            } else {
                Util.showDeafaulDialog(
                        DashboardActivity.this,
                        Constants.status_msg,
                        (DemoPlayerActivity.upgradeVersion.trim()
                                .equalsIgnoreCase("") ? Constants.upgrade_not_available
                                : DemoPlayerActivity.upgradeVersion));
            }
            super.onPostExecute(result);
        }
    }
}
