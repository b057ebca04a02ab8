/*
 * Lists the chapters of one service and opens the content file behind the chapter the user taps.
 * The chapters arrive as a serialized list in the launching Intent. onCreate checks the storage
 * root, then fills the header, the breadcrumb row and the ListView. A tap shows a progress dialog
 * and runs GetFilePath, which looks up the chapter's file record in the background and then, in
 * onPostExecute, decrypts the path and picks a viewer by file kind. Navigation state lives in
 * GlobalAppClass (breadcrumb stack, activity stacks, help service id) and in the static
 * Constants.content_path, which is overwritten before getHtmlFilePath reads it. The full-screen
 * toggle runs as two Handler callbacks chained 100 ms and 800 ms apart.
 */
package com.com.em.emannotate;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.android.em.process.MainActivity;
import com.com.em.adapters.CrsTitleListAdapter;
import com.com.em.bean.BreadCrumbDetails;
import com.com.em.bean.ContentFileMediaBean;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.PaperServiceDetailBean;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.licensingservice.EmCryptoService;
import com.com.em.listeners.FullScreenListener;
import com.com.em.util.Constants;
import com.com.em.util.LayoutWrapContentUpdater;
import com.com.em.util.LogEm;
import com.com.em.util.Logger;
import com.com.em.util.ServiceTypeEnum;
import com.com.em.util.Util;
import com.com.em.util.views.BreadcrumbsView;
import com.com.slider.MultiDirectionSlidingDrawer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;

/**
 * Shows the title listing for the selected service type.
 * <p>
 * ListView is used to show all the available chapters.
 * 
 */
public class DisplayCrsTitleTypeListing extends Activity implements FullScreenListener{

	/** The slide menu drawer. */
	private MultiDirectionSlidingDrawer sliding_contents;

	/** The list view of titles. */
	private ListView mListViewTitles;

	/** The arr paper master bean. holds chapters. */
	private ArrayList<PaperMasterBean> arrPaperMasterBean;

	/**
	 * The weakarr obj product groups.
	 */
	private WeakReference<ArrayList<ProductGroupsBean>> weakarrobjProductGroups;


	/** The obj paper service detail bean. */
	private PaperServiceDetailBean objPaperServiceDetailBean;

	/** The obj bread crumbs view. help in creating breadcrumb */
	private BreadcrumbsView objBreadCrumbsView;

	/** The bread crumb. */
	private LinearLayout breadcrumb;

	/**
	 * The one progress dialog this screen tracks; showProgressDialog replaces it each time, so
	 * dismissProgDialog only closes the most recently created one.
	 */
	private ProgressDialog pDialog;
	
	/** Handler to work for loader. */
	private Handler mHandler;
	
	/**
	 * Body container that the full-screen toggle hides while the header changes, then re-wraps and
	 * shows again.
	 */
	private LinearLayout main_layout_layout;
	/**
	 * Header bar whose visibility the full-screen toggle flips on each run of mRunnable.
	 */
	private RelativeLayout relativeLayoutHeader;
	
	/**
	 * Drawer view that flyMenuSlider looks up and hides; its open and close listeners swap the
	 * handle image.
	 */
	private SlidingDrawer slidingDrawer;
	
	private TextView txtheaderChapterText;
	private Button btn_help;
	/**
	 * Guard for onFullScreenClick: while true, further clicks are ignored until
	 * mRunnableDismissDialog resets it at the end of the toggle.
	 */
	private boolean isFullScreenClicked = false;
	/**
	 * Set once the storage-missing dialog has been shown, so onResume does not open a second copy
	 * over it.
	 */
	private boolean isSdCardDialogShown = false;
	
	/**
	 * Copied into Logger.TAG in onPostExecute so later log lines carry this class name.
	 */
	private static String STR_TAG = "com.com.em.emannotate.DisplayCrsTitleTypeListing";

	/**
	 * Handles breadcrumb taps: the tapped view's tag is read back as a number and compared with
	 * the rack type ids on the global breadcrumb stack.
	 */
	private View.OnClickListener breadCrumbclick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			int TagId;
			try {
				// A tag that does not parse as an int lands in the empty NumberFormatException
				// handler below, so the tap does nothing.
				TagId = Integer.parseInt(v.getTag().toString());

				// Tag 0 stands for the root crumb, handled in the else branch; any other value is
				// a rack type id on the stack.
				if (TagId != 0) {				
					
					// Pop and push back is a peek at the top crumb, which is the current level and
					// leaves the stack unchanged.
					BreadCrumbDetails breadCrumbDtlObj = GlobalAppClass
							.getInstance().mCustomStack.pop();
					GlobalAppClass.getInstance().mCustomStack
							.push(breadCrumbDtlObj);

					// Tapping the crumb of the current level does nothing; only an earlier level
					// triggers the unwinding below.
					if (breadCrumbDtlObj.getRack_type_id() != TagId) {

						BreadCrumbDetails breadCrumbtempObject = null;

						// Unwinds the stack down to the tapped crumb. Example: stack A(1), B(2),
						// C(3), D(4) and tag 2 pops D, then C, then finds B, and pushes back B and
						// C, leaving A, B, C. If no crumb matches, the stack ends empty.
						while (!GlobalAppClass.getInstance().mCustomStack
								.empty()) {

							BreadCrumbDetails breadCrumbObject = GlobalAppClass
									.getInstance().mCustomStack.pop();

							// breadCrumbtempObject holds the crumb popped just before this one, so
							// the crumb directly above the tapped level is restored along with it.
							if (breadCrumbObject.getRack_type_id() == TagId) {
								GlobalAppClass.getInstance().mCustomStack
										.push(breadCrumbObject);
								GlobalAppClass.getInstance().mCustomStack
										.push(breadCrumbtempObject);
								break;
							}

							breadCrumbtempObject = breadCrumbObject;
						}

						// These flags clear the task, so SubjectSelectionView starts as a fresh
						// root and the chapter screens above it are dropped.
						Intent intent = new Intent(
								DisplayCrsTitleTypeListing.this,
								SubjectSelectionView.class);
						// Clear the activity stack
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						// Clear the activity from memory to avoid issuse of
						// Multiple created instance
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
						
											
						// Passes back the last subject index kept globally, so the subject screen
						// reopens on the same subject.
						Bundle mBundle = new Bundle();
						mBundle.putInt("subjectIndex", GlobalAppClass.getInstance().prev_clicked_subject);
						intent.putExtra("bundle", mBundle);

						startActivity(intent);
						finish();
					}

				} else {
					// The root crumb only goes to class selection when more than one class exists;
					// in single-class mode the tap is ignored. All three global stacks are cleared
					// first so no stale breadcrumbs carry over.
					if (TagId == 0 && !GlobalAppClass.getInstance().isSingleClass) {
						GlobalAppClass.hmCustomStack.clear();
						GlobalAppClass.getInstance().mCustomStack
								.clear();
						GlobalAppClass.getInstance()
								.getSubActivityStack().clear();

						Intent intent = new Intent(
								DisplayCrsTitleTypeListing.this,
								ClassSelectionActivity.class);
						startActivity(intent);
						finish();
					}
				}
			} catch (NumberFormatException mNumberFormatException) {
			}

		}
	};

	/**
	 * Handle click event of ListView item to get the PaperMasterBean item to
	 * Start file detail
	 */
	private AdapterView.OnItemClickListener listViewItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> mAdapterView, View arg1,
				int position, long arg3) {
			// Checks the storage root again on each tap, since the card can be removed while this
			// screen is open.
			File f = new File(Constants.sdCard_Path);
			if (f.exists()) {
				// The list stays non-clickable until GetFilePath.onPostExecute sets it back, with
				// the progress dialog covering the wait.
				mListViewTitles.setClickable(false);
				showProgressDialog();
				PaperMasterBean objPaperMasterBean = (PaperMasterBean) mListViewTitles
						.getAdapter().getItem(position);
				// Attaches this screen's service details to the tapped chapter, because
				// GetFilePath reads the service type and content folder from the bean.
				objPaperMasterBean.setObjPaperServiceDetailBean(objPaperServiceDetailBean);
					startFileTypeScreen(objPaperMasterBean);
			} else {
				showDialog_SDCARD_Not_Found("SampleLearn",
						Constants.str_sdcard_mesg_path);
			}

		}

	};

	/**
	 * OnCreate() : Called when the activity is first created. Check for s_Card
	 * existence , if not exist display an alert message for sdcard
	 * non-existence.
	 * 
	 * @param savedInstanceState
	 *            If the activity is being re-initialized after previously being
	 *            shut down then this Bundle contains the data it most recently
	 *            supplied in onSaveInstanceState(Bundle). Note: Otherwise it is
	 *            null.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isFullScreenClicked = false;
		// Registers this activity in both global stacks, so the storage-missing dialog and the
		// logo and breadcrumb handlers can finish or clear it later.
		GlobalAppClass.getInstance().addActivityToStack(this);
		GlobalAppClass.getInstance().addSubActivityToStack(this);
		
		// The dialog appears before the layout loads; prepareCrsTitleList or the storage-missing
		// branch dismisses it.
		showProgressDialog();
		// Android requires window features to be requested before setContentView, so this line
		// must stay above the layout call.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.displaycrstypelisting);
		
		GlobalAppClass.setzoomenabled = false;
		
		File f = new File(Constants.sdCard_Path);
		if (!f.exists()) {
			dismissProgDialog();
			showDialog_SDCARD_Not_Found("SampleLearn",
					Constants.str_sdcard_mesg_path);
		} else {
			relativeLayoutHeader = (RelativeLayout) this.findViewById(R.id.headerlayout);
			main_layout_layout = (LinearLayout) this.findViewById(R.id.main_layout);
			txtheaderChapterText = (TextView) this.findViewById(R.id.headerText);
			// The launching screen passes the chapter list under key "data" inside a Bundle stored
			// as extra "bundle".
			Bundle mBundle = getIntent().getBundleExtra("bundle");
			if (mBundle != null) {
				if (mBundle.containsKey("data")) {
					arrPaperMasterBean = (ArrayList<PaperMasterBean>) mBundle
							.getSerializable("data");
					// Only a weak reference to the global product groups is kept; flyMenuSlider
					// passes it on to the menu drawer.
					weakarrobjProductGroups = new WeakReference<ArrayList<ProductGroupsBean>>(
							GlobalAppClass.getInstance().arrobjProductGroups);

					// The first chapter supplies the service details for the whole screen, so the
					// list is expected to hold at least one entry.
					objPaperServiceDetailBean = arrPaperMasterBean.get(0)
							.getObjPaperServiceDetailBean();
					// Stores the board service id as text for the help button, which passes it to
					// Util.helpAlertBox.
					GlobalAppClass.onhelpbuttonclickservice =  String.valueOf(arrPaperMasterBean
							.get(0).getObjPaperServiceDetailBean().getmBoard_Service_Id());	
					
					txtheaderChapterText.setText(arrPaperMasterBean
							.get(0).getObjPaperServiceDetailBean().getmService_Name());

					// Breadcrumbs are built before the list because prepareCrsTitleList is the
					// step that dismisses the loading dialog.
					addBreadCrumb();
					prepareCrsTitleList();
				}
			} else
				finish();
			
			// Handler bound to the main thread, used by onFullScreenClick to post the two toggle
			// callbacks.
			mHandler = new Handler();
			/**
			 * Get the reference of Buttons of header and Set enable and
			 * disabled of buttons with its images
			 */
			Button btnFullScreen = (Button) this.findViewById(R.id.fullScreenImage);
			// The full-screen and zoom buttons are shown disabled here; exceptions from a missing
			// view are swallowed so setup continues.
			try {
				btnFullScreen.setEnabled(false);
				btnFullScreen.setBackgroundResource(R.drawable.full_screen_disable);
			} catch (Exception e) {
			}
			
			btn_help = (Button) findViewById(R.id.helpbtnn);
			btn_help.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Util util = new Util();					
					util.helpAlertBox(DisplayCrsTitleTypeListing.this,GlobalAppClass.onhelpbuttonclickservice);	
				}
			});
			// The help button gets its listener but stays hidden on this screen.
			btn_help.setVisibility(View.GONE);
			
			ImageView img_logo = (ImageView) this.findViewById(R.id.mivinex_logo);
			img_logo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Logo tap returns to the top of the app: it flags logo navigation, resets the
					// dashboard subject to 0 and clears every global navigation store before
					// leaving.
					Constants.isfromlogolinking = true;					
					DashboardActivity.subjectIndex = 0;
					// Single-class installs go straight to subject selection with subject 0;
					// otherwise the user is sent to class selection.
					if (GlobalAppClass.getInstance().isSingleClass) {

						Intent intent = new Intent(
								DisplayCrsTitleTypeListing.this,
								SubjectSelectionView.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_SINGLE_TOP);

						Bundle mBundle = new Bundle();
						mBundle.putInt("subjectIndex", 0);
						intent.putExtra("bundle", mBundle);

						GlobalAppClass.hmCustomStack.clear();
						GlobalAppClass.getInstance().mCustomStack.clear();
						GlobalAppClass.getInstance().lhm_board_container_id.clear();
						GlobalAppClass.getInstance().getSubActivityStack().clear();

						startActivity(intent);
						finish();
					}
				
					else {
						GlobalAppClass.hmCustomStack.clear();
						GlobalAppClass.getInstance().mCustomStack.clear();
						GlobalAppClass.getInstance().lhm_board_container_id.clear();
						GlobalAppClass.getInstance().getSubActivityStack().clear();
						Intent intent = new Intent(DisplayCrsTitleTypeListing.this,ClassSelectionActivity.class);
						startActivity(intent);
						finish();
					}
				}
			});
			
			// Zoom is not offered on a list screen, so the button is disabled and given a
			// different icon.
			Button btnZoom = (Button) this.findViewById(R.id.zoominoutbtn);
			try {
				btnZoom.setEnabled(false);
				btnZoom.setBackgroundResource(R.drawable.zoom_3rd_froms_icon);
			} catch (Exception e) {
			}
		}

    
	}

	/**
	 * Init the alert dialog box if sdCard not exist for a service type also has
	 * ok button click
	 * 
	 * @param str_alert1
	 *            str it holds the sdCard alert message
	 */
	public void showDialog_SDCARD_Not_Found(String header, String str_alert1) {
		// Set before the dialog is built, so onResume sees the flag even if it runs while the
		// dialog is open.
		isSdCardDialogShown = true;
		// Custom Dialog
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.alertboxdialog);
		dialog.setTitle(header);

		// set the custom dialog components - text, image and button
		TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
		txt_title.setText(" " + str_alert1);

		Button btn_ok = (Button) dialog.findViewById(R.id.btn_yes);
		Button btn_no = (Button) dialog.findViewById(R.id.btn_no);
		btn_no.setVisibility(View.GONE);

		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					dialog.dismiss();
					ArrayList<Activity> activityStack = GlobalAppClass.getInstance().getActivityStack();
					try{
						// OK closes every activity in the global stack, null entries and
						// per-activity failures included, and then this one, since nothing can run
						// without the storage root.
						for (Activity activity : activityStack) {
							if (activity == null) continue;
							try { activity.finish(); } catch (Exception e) { }
						}
					}
					catch(NullPointerException e){}
					finish();

				} catch (NullPointerException e) {
				}
			}
		});
		dialog.show();
		// Made non-cancelable after show, so Back cannot close it; only the OK button leaves it.
		dialog.setCancelable(false);
	}

	/**
	 * Adds the bread crumb to display breadcrumbs of menu.
	 */
	private void addBreadCrumb() {
		
		try {
			breadcrumb = (LinearLayout) findViewById(R.id.breadcrumb);
			// One crumb view is added per entry in the global breadcrumb stack, in the stack's
			// iteration order, and each gets breadCrumbclick as its listener.
			objBreadCrumbsView = new BreadcrumbsView();					
			for (BreadCrumbDetails breadCrumbDtlObj : GlobalAppClass
					.getInstance().mCustomStack) {
				BreadCrumbDetails details = breadCrumbDtlObj;			
				View objBreadcrumb = objBreadCrumbsView.addBreadCrumb(
						DisplayCrsTitleTypeListing.this, details.getRack_type_id(),
						details.getSelected_name(), breadcrumb, true);
				objBreadcrumb.setOnClickListener(breadCrumbclick);
			}

			// The last crumb added is the current level, so it is made invisible rather than
			// removed, which keeps its space in the row.
			View objBreadcrumb = breadcrumb.getChildAt(breadcrumb.getChildCount() - 1);
			if (objBreadcrumb != null)
			objBreadcrumb.setVisibility(View.INVISIBLE);

		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Called to display list of child menu from parent to set it in ListView
	 * 
	 */
	private void flyMenuSlider() {

		// Builds the multi-direction menu from the weak product group list for this service's
		// board id and loads its items.
		sliding_contents = new MultiDirectionSlidingDrawer(this,
				DisplayCrsTitleTypeListing.this, this.weakarrobjProductGroups,
				objPaperServiceDetailBean.getmBoard_Service_Id());
		sliding_contents.menuListLoad();

		slidingDrawer = (SlidingDrawer) findViewById(R.id.drawer);
		slidingDrawer.setVisibility(View.GONE);

		final ImageView img_handler = (ImageView) findViewById(R.id.handle);

		// The handle image reflects the drawer state: open_pull_part when closed, close_pull_part
		// when open.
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
	 * Initialize the service detail list which diaply list of chapter and bind
	 * the click listener to it.
	 */
	private void prepareCrsTitleList() {

		// CrsTitleListAdapter renders arrPaperMasterBean; taps go to listViewItemClickListener,
		// which resolves the item through the adapter.
		mListViewTitles = (ListView) this.findViewById(R.id.listtitles);

		// Binding Custom adapter for Chapter.
		CrsTitleListAdapter mAdapter = new CrsTitleListAdapter(
				DisplayCrsTitleTypeListing.this, arrPaperMasterBean);
		mListViewTitles.setAdapter(mAdapter);

		// Binding Listener to the list view.
		mListViewTitles.setOnItemClickListener(listViewItemClickListener);
		// This closes the progress dialog opened at the start of onCreate.
		dismissProgDialog();
	}

	/**
	 * Start file type screen when user click on selected item to see chapter
	 * details i.e its video,pdf etc
	 * 
	 * @param objPaperMasterBean
	 */
	private void startFileTypeScreen(PaperMasterBean objPaperMasterBean) {
		// A new task is created per tap, because an AsyncTask instance can run only once.
		GetFilePath objGetFilePath = new GetFilePath();
		objGetFilePath.execute(objPaperMasterBean);
	}

	/**
	 * Builds three page script functions. setWidthHeight sizes the overlay layer to 4% of the
	 * embed width and 8% of its height and offsets it left by MovieWidth minus 38. do_exit and
	 * FullScreen write and expire a cookie and enter or leave full screen. Example: MovieWidth
	 * 1152 gives a left margin of 1114 px.
	 */
	private String GeckoViewJavaScript(double MovieWidth)
	{
		String str_JS = "";
		double width = MovieWidth - 38;
		str_JS = "function setWidthHeight()"+
				"{"+
					"console.log(\"setWidthHeight\");"+
					"var emj = document.getElementById(\"emj\");"+
					"var layer = document.getElementById(\"layer\");"+		
					"l_width = (4*emj.width )/100;"+	
					"layer.style.width = l_width+'px';"+		
					"l_height = (8*emj.height)/100;"+			
					"layer.style.height = l_height+'px';"+
					"layer.style.marginTop = '-'+(l_height-1)+'px';"+		
					"layer.style.marginLeft = ("+width+")+'px';"+
				"}";
		
		str_JS += "function do_exit()"+ 
				"{" +
					"console.log(\"Exit full\");"+	
					"document.cookie=\"full_screen_swf\"+\"=\"+'false';"+			
					"document.cookie=\"full_screen_swf=; expires=Thu, 01 Jan 1970 00:00:00 UTC\";"+
					"document.mozCancelFullScreen();"+    				
				"}";
		
		str_JS += "function FullScreen()"+
				"{" +
					"console.log(\"Call from Android.\");"+
					"document.cookie=\"full_screen_swf\"+\"=\"+'true';"+			
					"document.cookie=\"full_screen_swf=; expires=Thu, 01 Jan 1970 00:00:00 UTC\";"+
					"var emj = document.getElementById(\"emj\");"+
					"if((emj.mozFullScreenElement)) "+ 
					"{"+
						"console.log(\"Full Screen\");"+
						"document.mozCancelFullScreen();"+
					"} "+ 
					"else "+
					"{"+
						"console.log(\"Exit Full Screen\");"+
						"emj.mozRequestFullScreen();"+
					"}"+ 
					"return false;"+
				"}";
		return str_JS;
	}
	
	/**
	 * Builds the HTML page that embeds the given flash file through an object/embed pair, with a
	 * clickable layer over it that calls FullScreen().
	 */
	private StringBuilder htmlGeckoViewNonSwf(String strFilePath ) {

		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		double dWidth;
		String strWidth = "";

		// The player size is a fraction of the screen chosen by device model: 0.6 or 0.4 for the
		// listed models, otherwise 0.9. Example: widthPixels 1280 on other models gives 1152.0.
		if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())
				|| Build.MODEL.toLowerCase().contains("SM-T531".toLowerCase())) {
			dWidth = displayMetrics.widthPixels * 0.6;
		} else if (Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())) {
			dWidth = displayMetrics.widthPixels * 0.4;
		} else {
			dWidth = displayMetrics.widthPixels * 0.9;
		}
		// Concatenating a double keeps its decimal part, so the attribute reads like "1152.0px".
		strWidth = dWidth + "px";

		double dHeight;
		String strHeight = "";

		if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())
				|| Build.MODEL.toLowerCase().contains("SM-T531".toLowerCase())) {
			dHeight = displayMetrics.heightPixels * 0.6;
		} else if (Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())) {
			dHeight = displayMetrics.heightPixels * 0.4;
		} else {
			dHeight = displayMetrics.heightPixels * 0.9;
		}
		strHeight = dHeight + "px";
		
		// The overlay is a square of Constants.STR_FULL_SCREEN_SIZE pixels, pulled up by the same
		// amount so it sits over the bottom edge of the player.
		int sizeheight = Constants.STR_FULL_SCREEN_SIZE, 
			sizeWidth = Constants.STR_FULL_SCREEN_SIZE,
			marginTop = Constants.STR_FULL_SCREEN_SIZE;
		
		String style = "<style type=\"text/css\">";
		// The left margin is the player width minus the overlay size, which places the layer at
		// the right edge; setWidthHeight resizes it again once the body loads.
		style += "#layer{z-index:1;height:" + sizeheight + "px;width:" + sizeWidth + "px;position:relative;bottom:0px;margin-top:-"+marginTop+"px;margin-left:" + (dWidth -  (double)Constants.STR_FULL_SCREEN_SIZE) + "px;opacity:1;}";
		style += "</style>";
		
		// Passes dWidth, the unformatted double, as the width that setWidthHeight uses for its
		// left offset.
		String strJavaCode = GeckoViewJavaScript(dWidth); 
		
		// The same width and height strings go to both the object and embed tags, so either
		// element renders at the computed size.
		String html = "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//ENhttp://www.w3.org/TR/html4/strict.dtd\">"
				+ "<html lang=\"en-us\">"
				+ "<head>"
				+ "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\">"
				+ "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\" />"
				+ "<title>SampleLearn Player Service</title>"
				+ style
				+ "<script>"+ strJavaCode +"</script>"
				+ Util.getMathMlData() + "</head>" 
				+ "<body onload=\"javascript:setWidthHeight();\"><div align='center'>"
				+ "<object id=\"swf_object\" classid=\"clsid:D27CDB6E-AE6D-11cf-96B8-444553540000\" codebase=\"http://download.macromedia.com/pub/shockwave/cabs/flash/swflash.cab#version=9,0,28,0\" width=\""
				+ strWidth
				+ "\" height=\""
				+ strHeight
				+ "\">"
				+ "<param name=\"movie\" value=\""
				+ strFilePath
				+ "\">"
				+ "<param name=\"quality\" value=\"high\">"
				+ "<param name=\"wmode\" value=\"transparent\">"
				+ "<embed id=\"emj\" src=\""
				+ strFilePath
				+ "\" quality=\"high\" wmode=\"opaque\" align=\"middle\" allowFullScreen=\"false\" type=\"application/x-shockwave-flash\" width=\""
				+ strWidth
				+ "\" height=\""
				+ strHeight
				+ "\" allowscriptaccess=\"always\">"				
				+ "<div id=\"layer\" onclick=\"javaScript:return FullScreen();\"></div>"
				+ "</embed></object></div>"
				+ "</body>"
				+ "</html>";

		return new StringBuilder(html);
	}
	
	/**
	 * Turns a content-relative file into a URL on a local HTTP server, in the form
	 * "/itemPath/filePath". The multi-argument URI constructor quotes illegal characters. Example:
	 * itemPath "chap 1" and filePath "V.MP4" give a path of "/chap%201/V.mp4".
	 */
	private String prepareServicePlayUrl( String filePath, String itemPath) {

		String url = "";

		// First set the content path for substitution
		Constants.content_path = itemPath;

		URI uri;
		try {
			// Also sets the global Constants.content_path to itemPath as a side effect, so
			// getHtmlFilePath resolves against the same folder.
			uri = new URI("http", null, "localhost", 8087, "/" + itemPath + "/"
					+ filePath, null, null);
		} catch (URISyntaxException e) {
			e.printStackTrace();
			// On a URISyntaxException the method returns an empty string instead of a URL.
			return "";
		}

		// toASCIIString also percent-encodes non-ASCII characters, which the plain toString would
		// leave as they are.
		url = uri.toASCIIString().trim();
		url = changeFileExtensionToLower(url);
		return url;
		
	}
	
	
	/**
	 * Show the alert message
	 * 
	 * @param str_alert1
	 *            it holds the alert message between class name header and Yes or
	 *            no buttons
	 */
	public void showAlertMessage(String header, String str_alert1) {
		// Custom Dialog
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.alertboxdialog);
		dialog.setTitle(header);

		// set the custom dialog components - text, image and button
		TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
		txt_title.setText(" " + str_alert1);

		Button btn_ok = (Button) dialog.findViewById(R.id.btn_yes);
		Button btn_no = (Button) dialog.findViewById(R.id.btn_no);
		btn_no.setVisibility(View.GONE);

		// Unlike the storage dialog, OK here only dismisses the dialog; the activity stays open.
		btn_ok.setBackgroundResource(R.drawable.oka_btn_selector);
		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					dialog.dismiss();
				} catch (Exception e) {
				}
			}
		});
		dialog.show();
		dialog.setCancelable(false);
	}
	
	
	/**
	 * Lower-cases the file extension of the given URL.
	 */
	private String changeFileExtensionToLower(String url) {
		String extension = "";
		// The extension is the text after the last dot, counted only if that dot is neither the
		// first nor the last character.
		int i = url.lastIndexOf('.');
		if ((i > 0) && (i < -1 + url.length()))
			extension = url.substring(i + 1);
		// Keeps everything before the extension and lower-cases only the extension. Example:
		// ".../Lesson.MP4" becomes ".../Lesson.mp4". With no qualifying dot the extension is empty
		// and the URL is returned unchanged.
		return url.substring(0, url.length() - extension.length())
				+ extension.toLowerCase();
	}

	/**
	 * Builds an HTML page with an autoplaying HTML5 video element for the given URL, sized with
	 * the same per-model fractions as the flash page.
	 */
	private String mp4Template(String videoUrl) {

		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		double dWidth;
		String strWidth = "";

		if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())
				|| Build.MODEL.toLowerCase().contains("SM-T531".toLowerCase())) {
			dWidth = displayMetrics.widthPixels * 0.6;
		} else if (Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())) {
			dWidth = displayMetrics.widthPixels * 0.4;
		} else {
			dWidth = displayMetrics.widthPixels * 0.9;
		}
		strWidth = dWidth + "px";

		double dHeight;
		String strHeight = "";

		if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())
				|| Build.MODEL.toLowerCase().contains("SM-T531".toLowerCase())) {
			dHeight = displayMetrics.heightPixels * 0.6;
		} else if (Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())) {
			// For the 0.4 models this height is also reduced by 100 px. Example: heightPixels 800
			// gives 220.0px.
			dHeight = (displayMetrics.heightPixels * 0.4) - 100;
		} else {
			dHeight = displayMetrics.heightPixels * 0.9;
		}
		strHeight = dHeight + "px";

		// preload='none' with autoplay leaves loading to playback start; the poster file is
		// resolved relative to the page location.
		String strVideoTag = "<video id='myvideo' preload='none' width=\""
				+ strWidth + "\" height=\"" + strHeight
				+ "\" controls=\"controls\" poster=\"transparent.png\" autoplay=\"autoplay\" "+
				" id=\"video\">" +
				"<source type=\"video/mp4\" src=\"" + videoUrl
				+ "\"></source> </video>";

		return "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//ENhttp://www.w3.org/TR/html4/strict.dtd\">"
				+ "<html lang=\"en-us\">"
				+ "<head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\">"
				+ "<title>SampleLearn Player Service</title>"
				+ Util.getMathMlData()
				+ "</head>"
				+ "<body > <div align='center'>"
				+ strVideoTag
				+ "</div></body></html>";

	}
	
	
	/**
	 * Opens an HTML content file in MainActivity if it exists.
	 * 
	 * @param filename
	 * @param name
	 */
	private void isContainISpring(String filename, String name) {
		String str = filename;
		// Only paths containing ".htm" are opened; any other file name falls through, and no
		// viewer or alert is shown.
		if (str.contains(".htm")) {
			// Resolves against the current Constants.content_path, which onPostExecute sets just
			// before calling here.
			String path = getHtmlFilePath(filename);
			File objectFile = new File(path);
			if (objectFile.exists()) {
				Intent intent = new Intent(DisplayCrsTitleTypeListing.this,
						MainActivity.class);
				// MainActivity receives the full HTML path, the breadcrumb label and the storage,
				// project, streaming and audio player settings as extras.
				intent.putExtra("HTML_PATH", path);
				intent.putExtra("BREADCRUMB", "" + name);
				intent.putExtra("SDCARD_PATH", Constants.sdCard_Path);
				intent.putExtra("PROJECT_PATH", Constants.projectName_fromxml);
				intent.putExtra("IS_STREAMING", Constants.isVideoStreamingEnabled);
				intent.putExtra("ANDROID_AUDIO_PLAYER", Constants.IsAndroidAudioPlayerEnabled);
				dismissProgDialog();
				startActivity(intent);
			} else {
				// Uses the dismiss-only alert, so a missing HTML file leaves the chapter list
				// open.
				showAlertMessage(Constants.alert, Constants.file_not_found);
			}
		}
	}
	
	/**
	 * Show msg dialog and has click listener for ok button
	 * 
	 * @param str_alert1
	 *            it holds the alert message
	 */
	public void showDialog_File_Not_FoundTwo(String header, String str_alert1) {
		// Custom Dialog
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.alertboxdialog);
		dialog.setTitle(header);

		// set the custom dialog components - text, image and button
		TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
		txt_title.setText(" " + str_alert1);

		Button btn_ok = (Button) dialog.findViewById(R.id.btn_yes);
		Button btn_no = (Button) dialog.findViewById(R.id.btn_no);
		btn_no.setVisibility(View.GONE);

		btn_ok.setBackgroundResource(R.drawable.oka_btn_selector);
		// OK only dismisses; this variant keeps the activity open, unlike
		// showDialog_File_Not_Found.
		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					dialog.dismiss();

				} catch (Exception e) {
				}
			}
		});
		dialog.show();
		dialog.setCancelable(false);
	}
	
	/**
	 * append sd card and its project path to given path for File Creation
	 * 
	 * @param path
	 *            it holds the file path relative to the content folder
	 * @return it returns the path appended to its sd card
	 */
	private String getHtmlFilePath(String path) {
		// Joins storage root, project name, content folder and file with "/" between the last
		// three. The storage root must therefore already end with a separator.
		String htmlpath = Constants.sdCard_Path
				+ Constants.projectName_fromxml + "/"
				+ Constants.content_path + "/" + path;
		return htmlpath;
	}

	public void showDialog_File_Not_Found(String header, String str_alert1) {
		// Custom Dialog
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.alertboxdialog);
		dialog.setTitle(header);

		// set the custom dialog components - text, image and button
		TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
		txt_title.setText(" " + str_alert1);

		Button btn_ok = (Button) dialog.findViewById(R.id.btn_yes);
		Button btn_no = (Button) dialog.findViewById(R.id.btn_no);
		btn_no.setVisibility(View.GONE);

		btn_ok.setBackgroundResource(R.drawable.oka_btn_selector);
		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					dialog.dismiss();
					// OK here also finishes this activity, so the unsupported-file and
					// missing-record cases send the user back a screen.
					DisplayCrsTitleTypeListing.this.finish();
				} catch (Exception e) {
				}
			}
		});
		dialog.show();
		dialog.setCancelable(false);
	}
	/**
	 * Called when all the views are visible to user, when the activity has been
	 * paused and now again needs to be shown to user or it is relaunched after
	 * finish. Here again need to check for sdcard.
	 */
	@Override
	protected void onResume() {
		File f = new File(Constants.sdCard_Path);
		// The flag stops a second dialog when the activity resumes while the first is still
		// showing.
		if (!f.exists() && !isSdCardDialogShown) {
			dismissProgDialog();
			showDialog_SDCARD_Not_Found("SampleLearn",
					Constants.str_sdcard_mesg_path);
		}
		super.onResume();
	}

	/**
	 * Called when the activity has been stopped and is no longer visible to
	 * user.
	 */
	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Called before the activity gets destroyed it also call the dispose method
	 * to release resources
	 */
	@Override
	protected void onDestroy() {
		// The dialog is dismissed before the activity goes away, so it is not left attached to a
		// destroyed window.
		dismissProgDialog();
		// dispose drops the list references and also calls finish on the activity being destroyed.
		dispose();
		super.onDestroy();
	}

	/**
	 * This method show the progress Dialog
	 */
	private void showProgressDialog() {
		// Not cancelable by Back or an outside touch; it closes only through dismissProgDialog or
		// the full-screen callback.
		pDialog = new ProgressDialog(DisplayCrsTitleTypeListing.this);
		pDialog.setCancelable(false);
		pDialog.setCanceledOnTouchOutside(false);
		pDialog.setMessage(Constants.loading);
		pDialog.show();
	}

	/**
	 * This method dismiss the progress Dialog
	 */
	private void dismissProgDialog() {
		// Safe to call when no dialog exists or it is already closed, which is why many branches
		// call it more than once.
		if (pDialog != null && pDialog.isShowing())
			pDialog.dismiss();
	}
	
	/**
	 * Dispose is used for dispose all resources of object of collection etc.
	 */
	private void dispose() {
		// Resets the full-screen guard and releases the chapter list and the product group
		// reference.
		isFullScreenClicked = false;
		arrPaperMasterBean = null;
		weakarrobjProductGroups = null;
		finish();
	}
	
	
	/**
	 * Called when user clicks on full screen. Toggles the header visibility
	 * while showing the progress dialog.
	 */
	@Override
	public void onFullScreenClick() {
		// Example: two taps 50 ms apart post mRunnable once, because the second tap sees the flag
		// still set.
		if(!isFullScreenClicked){
			isFullScreenClicked = true;
			showProgressDialog();
			// The 100 ms delay lets the progress dialog appear before the layout changes.
			mHandler.postDelayed(mRunnable, 100);
		}
	}
	
	/**
	 * Handle visibility of header.
	 */
	private Runnable mRunnable = new Runnable() {
		@Override
		public void run() {
			// Each run inverts the header visibility. The body is hidden in both branches while
			// LayoutWrapContentUpdater recomputes its wrap_content size, so the re-layout is not
			// seen.
			if (relativeLayoutHeader.getVisibility() == View.VISIBLE) {
				relativeLayoutHeader.setVisibility(View.GONE);
				main_layout_layout.setVisibility(View.INVISIBLE);
				LayoutWrapContentUpdater.wrapContentAgain(main_layout_layout);
				main_layout_layout.invalidate();
			} else {
				relativeLayoutHeader.setVisibility(View.VISIBLE);
				main_layout_layout.setVisibility(View.INVISIBLE);
				LayoutWrapContentUpdater.wrapContentAgain(main_layout_layout);
				main_layout_layout.invalidate();
			}
			// The body is shown again only 800 ms later, giving the new layout time to settle
			// behind the dialog.
			mHandler.postDelayed(mRunnableDismissDialog, 800);
		}
	};
	
	/**
	 * It is called once header is visible or invisible and proper dialog is also dismised.
	 */
	private Runnable mRunnableDismissDialog = new Runnable() {
		@Override
		public void run() {
			// Ends the toggle: shows the body, closes the dialog and clears the guard, so the next
			// full-screen click is accepted.
			main_layout_layout.setVisibility(View.VISIBLE);
			if (pDialog != null && pDialog.isShowing())
				pDialog.dismiss();
			isFullScreenClicked = false;
		}
	};
	/**
	 * This is Asynchronous class which help to get file path in background
	 */
	private class GetFilePath extends AsyncTask<PaperMasterBean, String, ContentFileMediaBean> {
		/**
		 * Tapped chapter kept from doInBackground so onPostExecute can read its service details
		 * and pass it on.
		 */
		PaperMasterBean objPaperMasterBeans;
		private Util mUtil;
		
		@Override
		protected void onPreExecute() {
			// The Util helper is created on the UI thread before the background work starts.
			mUtil = new Util();
			super.onPreExecute();
		}

		@Override
		protected ContentFileMediaBean doInBackground(PaperMasterBean... objPaperMasterBeans) {
			ContentFileMediaBean objContentFileMediaBean = null;
			// Only the first bean passed to execute is used.
			this.objPaperMasterBeans = objPaperMasterBeans[0];
			String serviceType = this.objPaperMasterBeans
					.getObjPaperServiceDetailBean().getmService_Type();
			int contentId = this.objPaperMasterBeans.getContent_id();
			// ServiceTypeEnum.ONE looks up a file path; TWO and THREE both use the CRS path
			// lookup. Any other service type leaves the result null.
			if (serviceType.equalsIgnoreCase(ServiceTypeEnum.ONE.toString())) {
				objContentFileMediaBean = mUtil.getSelectedFilePath(
						DisplayCrsTitleTypeListing.this, contentId, serviceType);
			} else if (serviceType.equalsIgnoreCase(ServiceTypeEnum.TWO
					.toString())) {
				objContentFileMediaBean = mUtil.getSelectedCrsPath(
						DisplayCrsTitleTypeListing.this, contentId, serviceType);
			} else if (serviceType.equalsIgnoreCase(ServiceTypeEnum.THREE
					.toString())) {
				objContentFileMediaBean = mUtil.getSelectedCrsPath(
						DisplayCrsTitleTypeListing.this, contentId, serviceType);
			}
			// A null result makes onPostExecute show the unsupported-file dialog, which finishes
			// this screen.
			return objContentFileMediaBean;
		}

		@Override
		protected void onPostExecute(ContentFileMediaBean objContentFileMediaBean) {
			super.onPostExecute(objContentFileMediaBean);
			// Restores the tap handling that listViewItemClickListener turned off.
			mListViewTitles.setClickable(true);
			String path;
			if (objContentFileMediaBean != null) {
				// The content folder of this service becomes the global content path before any
				// path below is built from it.
				Constants.content_path = this.objPaperMasterBeans
						.getObjPaperServiceDetailBean()
						.getmContent_Folder_Name();
				String filename = objContentFileMediaBean.getFile_path();
				// The stored file path is decrypted, then every non-printable character is
				// removed. Stray control characters would otherwise break the File lookup and the
				// URL.
				filename = EmCryptoService.decryptString(filename);
			    filename = filename.replaceAll("[^\\p{Print}]", "");
				path = getHtmlFilePath(filename);
				Logger.TAG = STR_TAG;
				File selectedFile = new File(path);
				// A missing file leads to one of the alerts in the else branch; only an existing
				// file reaches the viewers.
				if (selectedFile.exists()) {
					String parentPath = selectedFile.getAbsoluteFile().getParent();
					File folder = new File(parentPath);
					// Scans the file's own folder for a name containing "lms.js",
					// case-insensitively; a match marks the folder as an HTML package.
					File[] listOfFiles = folder.listFiles();
					boolean isContain = false;
					for (int i = 0; i < listOfFiles.length; i++) {
						
						if (listOfFiles[i].getName().toLowerCase().contains("lms.js")) {
							isContain = true;
							break;
						}
					}
					
					// Viewers are tried in order: HTML package, mp4 page, PDF, flash page on newer
					// API levels or a given manufacturer, flash activity, then the default detail
					// activity.
					if (isContain) {
						String selectedAbstractText = this.objPaperMasterBeans.getObjPaperServiceDetailBean().getmService_Name();
						// The service name becomes the breadcrumb label shown by MainActivity.
						isContainISpring(filename, selectedAbstractText);
						dismissProgDialog();
					} else if (filename.toLowerCase().contains(".mp4")
							&& (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1 || android.os.Build.MANUFACTURER
									.toLowerCase().contains("samsung"))) {
						try {
							// The generated page is written as index.html at the root of external
							// storage and replaces any earlier file there.
							String strPath = Environment
									.getExternalStorageDirectory()
									.getAbsolutePath() + "/" + "index.html";
							File objectFile = new File(strPath);
							objectFile.createNewFile();
							FileOutputStream localFileOutputStream = new FileOutputStream(
									objectFile);
							OutputStreamWriter localOutputStreamWriter = new OutputStreamWriter(
									localFileOutputStream);
							StringBuilder sb = new StringBuilder();
							// The page points at the local server URL, not the file path, with the
							// extension lower-cased by prepareServicePlayUrl.
							sb.append(mp4Template(prepareServicePlayUrl(
									filename, Constants.content_path)));
							localOutputStreamWriter.append(sb.toString());
							localOutputStreamWriter.close();
							localFileOutputStream.close();

							// On devices whose manufacturer matches this name exactly, the local
							// URL goes to a dedicated player activity instead.
							if (Build.MANUFACTURER.equalsIgnoreCase("MECER")) {
								Intent objIntent = new Intent(	DisplayCrsTitleTypeListing.this,Mecerplayer.class);
								objIntent.putExtra("urldata", prepareServicePlayUrl(
										filename, Constants.content_path));
								startActivity(objIntent);
								dismissProgDialog();
							} else {
								// When Util.Osname() returns 1, the video is reported as
								// unsupported and OK closes this screen; otherwise the progress
								// dialog is only closed and a log line written.
								if (Util.Osname() == 1) {
									dismissProgDialog();
									showDialog_File_Not_Found(
													Constants.alert,
													Constants.txt_filetypenotsupported);
								} else {
									LogEm.e("EM","Geeko View Commented DisplayCrsTitleTypeService");
									dismissProgDialog();
								}
							}
						} catch (Exception e) {
							dismissProgDialog();
							showAlertMessage(Constants.alert, Constants.file_not_found);
						}
					} else if (filename.toLowerCase().contains(".pdf")) {
						// PDFs open in an external viewer through StartSelectedServiceHelper,
						// using the full path, not the local URL.
						StartSelectedServiceHelper.startPdfViewerApp(
								DisplayCrsTitleTypeListing.this, path);
						dismissProgDialog();
					} else if (filename.toLowerCase().contains(".swf")
							&& (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1 || android.os.Build.MANUFACTURER
									.toLowerCase().contains("samsung"))) {
						
						try {

							// Same index.html target as the mp4 branch, written here with the
							// flash page instead.
							String strPath = Environment
									.getExternalStorageDirectory()
									.getAbsolutePath() + "/" + "index.html";

							File objectFile = new File(strPath);
							objectFile.createNewFile();

							FileOutputStream localFileOutputStream = new FileOutputStream(
									objectFile);
							OutputStreamWriter localOutputStreamWriter = new OutputStreamWriter(
									localFileOutputStream);

							StringBuilder sb = new StringBuilder();
							// The page is built with a lower-cased local URL, like the mp4 branch.
							sb.append(htmlGeckoViewNonSwf(prepareServicePlayUrl(filename,Constants.content_path)));
							localOutputStreamWriter.append(sb.toString());
							localOutputStreamWriter.close();
							localFileOutputStream.close();

							// The same Osname() check as the mp4 branch decides between the
							// unsupported dialog and a log line.
							if (Util.Osname() == 1) {
								dismissProgDialog();
								showDialog_File_Not_Found(Constants.alert,
										Constants.txt_filetypenotsupported);
							} else {
								LogEm.e("EM", "Geeko View Commented DisplayCrsTitleTypeService");
								dismissProgDialog();
							}
						} catch (IOException e) {
							dismissProgDialog();
							showAlertMessage(Constants.alert, Constants.file_not_found);
						}
					}
					else if (filename.toLowerCase().contains(".swf")) {
						// Older devices that fail the version and manufacturer test get the flash
						// file through DisplayFileTypeService, with the chapter bean passed under
						// "data".
						Intent objIntent = new Intent(DisplayCrsTitleTypeListing.this, DisplayFileTypeService.class);
						Bundle mBundle = new Bundle();
						mBundle.putSerializable("data", objPaperMasterBeans);
						objIntent.putExtra("bundle", mBundle);
						startActivity(objIntent);
						dismissProgDialog();
					} else {
						// Any other file kind opens DisplayCRSTitleTypeService with the same
						// "data" bundle layout.
						Intent objIntent = new Intent(DisplayCrsTitleTypeListing.this, DisplayCRSTitleTypeService.class);
						Bundle mBundle = new Bundle();
						mBundle.putSerializable("data", objPaperMasterBeans);
						objIntent.putExtra("bundle", mBundle);
						dismissProgDialog();
						startActivity(objIntent);
					}
				} else {
					dismissProgDialog();
					// Shows the dismiss-only alert when a content path is set; otherwise it uses
					// the other dismiss-only dialog with its own message.
					if (Constants.content_path != null) {
						showAlertMessage(Constants.alert,
								Constants.file_not_found);
					} else {
						showDialog_File_Not_FoundTwo(Constants.alert,"Content path found found!");
					}
				}
			} else {
				try{
					dismissProgDialog();
				}
				catch(NullPointerException mNullPointerException){}
				// A null record, from an unknown service type or a failed lookup, shows the
				// unsupported-file dialog, and its OK finishes this activity.
				showDialog_File_Not_Found(Constants.alert,Constants.txt_filetypenotsupported);
			}
		}
	}
}
