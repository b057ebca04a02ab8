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

public class DashboardActivity extends FragmentActivity implements LPTSelectionListener
{
	/*
	 * Broadcast receiver for Broadcast sent when pdf sub-service get downloaded.
	 */
	private class PdfDownloadStatusReceiver extends BroadcastReceiver
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			if (intent != null)
			{
				Log.v("DownloadStatus :: ", "" + intent.getStringExtra("file_path"));
				// Acts only when the broadcast carries a file path and this receiver is still
				// registered through the field.
				if (intent.getStringExtra("file_path") != null && receiverpdflistener != null)
				{
					try
					{
						// The receiver unregisters itself before opening the viewer, so a repeated
						// broadcast cannot open the file again. Any exception here is swallowed,
						// and then the viewer is not started.
						activity.unregisterReceiver(receiverpdflistener);
						startPdfViewerApp(intent.getStringExtra("file_path"));
					} catch (Exception e)
					{
					}
				}
			}
		}
	}
	public static String STR_CHAPTER_ACTION = "com.em.ui.chapterselection";
	private static final int SWIPE_MAX_OFF_PATH = 250;
	private static final int SWIPE_MIN_DISTANCE = 120;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;
	private static final String TAG = "EM";
	/**
	 * createPdfDirStruct and PdfDownloadStatusReceiver both use this static reference, so it must
	 * be set before either of them runs.
	 */
	public static Activity activity;
	public static int[] chap_auto_id;
	public static int chapterIndex;
	public static String[] chapterName;
	public static String chapterText = "";
	public static int chapter_selection_page;
	public static String classText = "";
	public static int clicked_grp_id = -1;
	public static int clicked_pos = -1;
	public static int container_chapter_id;
	public static int[] container_id;
	private static String emailchk = "";
	static InputStream is;
	public static boolean iscardexist;
	public static int isclass_selected = -1;
	public static boolean isserviceClickHandlerExecuting;
	public static boolean isserviceclicked;
	public static boolean isserviceclickednew = true;
	static JSONObject jObj;
	static String json = "";
	static JSONObject jsonObj;
	public static int reviewScreenFlag;
	private static String srt = "";
	public static String sub_subjectText = "";
	public static int sub_subject_index = -1;
	public static int sub_subject_selection = -1;
	public static int sub_subject_selection_page;
	public static int subjectIndex;
	public static String subjectText = "";
	public static String url = "";
	ArrayList<HashMap<String, String>> arr_tabletsdetails;
	private WeakReference<ArrayList<ProductGroupsBean>> arrobjProductGroups;
	private LinearLayout breadcrumb;
	private ImageView btn_img_left;
	private ImageView btn_img_right;
	private LinearLayout[] buttonView;
	private ImageView mivinex_logo;
	private ImageView helpAccountButton;
	private Handler help_handler;
	private SharedPreferences.Editor infoPrefsEditor;
	private SharedPreferences.Editor infoPrefsEditorforchapter;
	private LinearLayout linear_layout_lpt;
	private LinearLayout linear_layout_two;
	private ListView listViewLPT;
	private SharedPreferences moduleInfoPrefsforchapter;
	private SharedPreferences myInfoPrefs;
	private SharedPreferences myInfoPrefstwo;
	private BreadcrumbsView objBreadCrumbsView;
	private PaperServiceDetailBean objPaperServiceDetailBean;
	private ProgressDialog pDialog;
	private ProgressDialog pDialoglogin;
	private Properties propColorCodes;
	private PdfDownloadStatusReceiver receiverpdflistener;
	private String responseData;
	private RelativeLayout second_relativelayout;
	private Button settingButton;
	private SqlQueriesSingletonEnum sqlQueriesSingleton;
	private WeakReference<ArrayList<ContentQuestionMediaBean>> weakArrContentQuestionMediaBean;
	private WeakReference<ArrayList<HashMap<String, String>>> weakarrTabletsDetails;
	private WeakReference<ArrayList<ProductGroupsBean>> weakarrobjProductGroups;
	private int classIndex = 0;
	private int serviceIdValue = 0;
	private GestureDetector gestureDetector = null;
	private ViewFlipper flipper = null;
	private int moduleLimit = 0;
	private int moduleInitialIndex = 0;
	private int totalNoScreen = 0;
	private int remainder = 0;
	private int screenCounter = 0;
	private int mSelectedClickedGroup = -1;
	private LinearLayout scrollLinearLayout = null;
	private LinearLayout lLayout = null;
	private ImageView[] scrollImageView = null;
	private ArrayList<String> arr_j_classes = new ArrayList<>();
	private boolean isLptavailable = false;
	private int mboard_id = 0;
	private String dval = "";
	private String dval1 = "";
	String str_app_version = "NOT FOUND";
	private int iMainclass = 0;
	String usersid = "";
	public int actionforpassword = 0;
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
				// The tag must be a numeric rack type id, with 0 for the root crumb. A non-numeric
				// tag ends in the NumberFormatException catch and the click is ignored.
				int rackTypeId = Integer.parseInt(view.getTag().toString());
				if (rackTypeId != 0)
				{
					// Pop followed by push reads the top entry while leaving the stack as it was.
					BreadCrumbDetails topDetails = GlobalAppClass.getInstance().mCustomStack.pop();
					GlobalAppClass.getInstance().mCustomStack.push(topDetails);
					BreadCrumbDetails previousDetails = null;
					// Clicking the crumb that is already on top does nothing.
					if (topDetails.getRack_type_id() != rackTypeId)
					{
						// Unwinds the stack until the clicked rack is found, then pushes it back
						// with the entry popped just before it on top. That entry is never null
						// here, because the first entry popped is the old top, which is known to
						// differ from the clicked rack. If no entry matches, the stack ends up
						// empty.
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
						Intent intent = new Intent(DashboardActivity.this, SubjectSelectionView.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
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
			// The indicator tag must be an Integer holding the screen index.
			int selectedIndex = (Integer) view.getTag();
			Util.print("text view v.getId... " + selectedIndex);
			Util.print("screenCounter :=" + screenCounter);
			Util.print("scrollImageView.length :=" + scrollImageView.length);
			// Only the clicked indicator shows as selected; every other one is reset to
			// unselected.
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
			if (selectedIndex > screenCounter)
			{
				// Returns when already on the last screen, so screenCounter never passes the last
				// indicator index.
				if (screenCounter + 1 >= scrollImageView.length)
				{
					return;
				}
				// With three indicators, jumping to index 2 goes through child 1 first, so
				// screenCounter rises by two and stays in step with the displayed child.
				if (scrollImageView.length == 3)
				{
					if (selectedIndex == 2)
					{
						// The window start is derived from the limit, e.g. moduleLimit 12 gives
						// moduleInitialIndex 8.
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
				if (screenCounter - 1 < 0)
				{
					return;
				}
				if (scrollImageView.length == 3)
				{
					if (selectedIndex == 1)
					{
						moduleInitialIndex = moduleLimit - 4;
						moduleDisplay(moduleInitialIndex, moduleLimit, mSelectedClickedGroup);
						flipper.setInAnimation(inFromRightAnimation());
						flipper.setOutAnimation(outToLeftAnimation());
						flipper.setDisplayedChild(selectedIndex);
						Util.print("showNext...............");
						screenCounter++;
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
	 * Swallows the NullPointerException so the runnable can run even when no dialog exists.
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
	 * elapsedRealtime counts from boot, so with a start value of 0 the first click passes unless
	 * it comes within one second of boot.
	 */
	private long mLastClickTime = 0;

	/*
	 * Event handler for final click of all services.
	 */
	private View.OnClickListener buttonViewlistener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			/*
			 * Preventing this method from double click
			 */
			Log.d("mLastClickTime: ", "" + mLastClickTime);
			Log.d("EM", "" + SystemClock.elapsedRealtime());
			// Drops clicks that come within 1000 ms of the last accepted one, e.g. clicks at 5000
			// and 5600 ms mean the second is ignored.
			if (SystemClock.elapsedRealtime() - mLastClickTime < 1000)
			{
				return;
			}
			mLastClickTime = SystemClock.elapsedRealtime();

			// Done at top to let progress animation run from starting
			showProgDialog();

			ViewGroup perent=(ViewGroup)v.getParent();
			Log.d("...", "---- :"+perent.getTouchables().size() );
			// Ignores this click if any other touchable in the same parent is pressed at the same
			// moment, so two services cannot start together.
			for(View touchables : perent.getTouchables()){
				
				if(!(touchables==v) && touchables.isPressed()){
					Log.d("...", "skip");
					return;
				}
				 
				Log.d("...", "do work"); 
			}
			
			final int id = v.getId();
			// The view tag holds the group position as a decimal integer and is passed to
			// serviceClickHandler with the view id.
			final int tag = Integer.parseInt(v.getTag().toString());

			isserviceclicked = true;
			diableServiceClick();

			// The flag stays false until enableServicesRunnable or one of the failure paths below
			// sets it back, so a second service cannot start in the meantime.
			if (isserviceclickednew)
			{
				// guards against pressing a service twice in a short time
				isserviceclickednew = false;

				try
				{
					try
					{
						// Storage must be present before any service is opened; otherwise only the
						// message dialog is shown.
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
	private Runnable enableServicesRunnable = new Runnable()
	{
		@Override
		public void run()
		{
			// Clears both guards and re-enables the service views, so the next click is accepted.
			isserviceClickHandlerExecuting = false;
			isserviceclickednew = true;
			enableServiceClick();
		}
	};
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
			// Returns true, so every touch on the LPT view is consumed here and goes no further.
			event.getAction();
			return true;
		}
	};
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
				// Broadcasts are ignored while a service click is still being handled. The action
				// is compared without regard to case.
				if (intent != null && !isserviceClickHandlerExecuting
						&& intent.getAction().equalsIgnoreCase("com.em.emannotate.SERVICE_CLICK_ACTION"))
				{
					// The sender puts service_pos and group_pos in a bundle under "data". A
					// broadcast without service_pos is ignored.
					Bundle aBundle = intent.getExtras().getBundle("data");
					if (aBundle != null && aBundle.containsKey("service_pos"))
					{
						Log.d("sender", "Recivied message ");
						if (new File(Constants.sdCard_Path).exists())
						{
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
	private long startTime = 0;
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
		SharedPreferences sharedPreferences = activity.getSharedPreferences("myPrefs", 2);
		try
		{
			File ebookDir = new File(absolutePath, "ncert_ebook");
			if (!ebookDir.exists())
			{
				// mkdir creates a single level, so each folder is made in order under the one
				// above it. Its result is not checked, so the returned path may not exist.
				ebookDir.mkdir();
			}
			// The project folder name is overridden only when the preference exists; otherwise the
			// current Constants value is kept.
			if (sharedPreferences.contains("projectName_fromxml"))
			{
				Constants.projectName_fromxml = sharedPreferences.getString("projectName_fromxml", "NA");
			}
			File projectDir = new File(ebookDir.getAbsolutePath(), Constants.projectName_fromxml);
			if (!projectDir.exists())
			{
				projectDir.mkdir();
			}
			// Every character except letters, digits, dots and hyphens becomes an underscore, e.g.
			// "Class 10/Maths" becomes "Class_10_Maths".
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
			// optionalDirName must not be null. An empty name skips this level, and the last
			// folder then goes directly under the second one.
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
			// The path is of the form <external
			// storage>/ncert_ebook/<project>/<first>/<second>[/<optional>]/<last>. Any exception
			// leaves it as the empty string.
			pdfDirPath = lastDir.getAbsolutePath();
		} catch (Exception e)
		{
		}
		return pdfDirPath;
	}
}
