/*
 * Shows the list of papers passed in the intent, with a breadcrumb trail built from the global
 * navigation stack, and opens DisplayPaperTypeService for the paper the user taps. The SD card
 * path is checked in onCreate, in onResume and on every item tap. If it is missing, a blocking
 * dialog appears whose OK button finishes every activity in the global activity stack. Tapping a
 * breadcrumb either unwinds the global stack and relaunches SubjectSelectionView, or, for the root
 * crumb (tag 0), clears all global stacks and opens ClassSelectionActivity. The full-screen toggle
 * runs as two delayed runnables on mHandler behind a progress dialog, and the isFullScreenClicked
 * flag keeps a second toggle from starting until the first has finished.
 */
package com.com.em.emannotate;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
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
import com.com.em.adapters.CrsTitleListAdapter;
import com.com.em.bean.BreadCrumbDetails;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.PaperServiceDetailBean;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.listeners.FullScreenListener;
import com.com.em.util.Constants;
import com.com.em.util.LayoutWrapContentUpdater;
import com.com.em.util.Util;
import com.com.em.util.views.BreadcrumbsView;
import com.com.slider.MultiDirectionSlidingDrawer;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class DisplayPaperTypeListing extends Activity implements FullScreenListener
{
	/**
	 * Log tag, read only by startFileTypeScreen.
	 */
	private static String					STR_TAG							= DisplayCrsTypeListing.class
																					.getName();
	private ListView						mListViewTitles;
	private BreadcrumbsView					objBreadCrumbsView;
	private LinearLayout					breadcrumb;
	/**
	 * Service detail of the first paper, set in onCreate; flyMenuSlider reads its board service
	 * id, so it must not be null there.
	 */
	private PaperServiceDetailBean			objPaperServiceDetailBean		= null;
	/**
	 * Papers from the intent bundle. Element 0 supplies the header text, the help service id and
	 * the service detail given to every tapped item; dispose sets this to null.
	 */
	private ArrayList<PaperMasterBean>		arrPaperMasterBean;
	private MultiDirectionSlidingDrawer		sliding_contents;
	private SlidingDrawer					slidingDrawer;
	private ProgressDialog					pDialog;
	private Button							btn_help;
	/**
	 * True while a full-screen toggle is pending; reset only by mRunnableDismissDialog.
	 */
	private boolean							isFullScreenClicked				= false;

	private RelativeLayout					relativeLayoutHeader;
	private LinearLayout					main_layout_layout;
	private TextView						txtheaderChapterText;
	/**
	 * Weak reference to the global product groups, handed to the sliding drawer menu.
	 */
	private WeakReference<ArrayList<ProductGroupsBean>>	weakarrobjProductGroups			= null;
	private Handler							mHandler;
	/**
	 * Kept so that showDialog_SDCARD_Not_Found does not open a second dialog while one is showing,
	 * since onCreate, onResume and item taps can all call it.
	 */
	private Dialog							sdCardDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		isFullScreenClicked = false;
		// Registering in the activity stack lets the SD card dialog finish this screen along with
		// the others; the sub-activity stack is cleared when the root breadcrumb is tapped.
		GlobalAppClass.getInstance().addActivityToStack(this);
		GlobalAppClass.getInstance().addSubActivityToStack(this);

		// Shown before the layout is set. It is dismissed by prepareCrsTitleList, by the
		// missing-SD-card branch, or in onDestroy.
		showProgressDialog();
		GlobalAppClass.setzoomenabled = false;
		// Must come before setContentView, because Android rejects window features requested after
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.displaycrstypelisting);
		File file = new File(Constants.sdCard_Path);

		// When the card path is missing, none of the views below are wired; only the dialog is
		// shown.
		if (!file.exists())
		{
			dismissProgDialog();
			showDialog_SDCARD_Not_Found("Acme Learning", " SD Card not found ");
		}
		else
		{
			relativeLayoutHeader = (RelativeLayout) findViewById(R.id.headerlayout);

			main_layout_layout = (LinearLayout) findViewById(R.id.main_layout);
			txtheaderChapterText = (TextView) findViewById(R.id.headerText);

			// Expects a Bundle extra "bundle" holding the paper list under "data". The list needs
			// at least one element, because get(0) on an empty list throws.
			Bundle bundle = getIntent().getBundleExtra("bundle");

			if (null != bundle)
			{
				if (bundle.containsKey("data"))
				{
					arrPaperMasterBean = (ArrayList<PaperMasterBean>) bundle.getSerializable("data");
					weakarrobjProductGroups = new WeakReference<ArrayList<ProductGroupsBean>>( GlobalAppClass.getInstance().arrobjProductGroups);
					objPaperServiceDetailBean = arrPaperMasterBean.get(0).getObjPaperServiceDetailBean();
					// Stored globally as a string for the help button listener, even though the
					// button is hidden below.
					GlobalAppClass.onhelpbuttonclickservice = String.valueOf(arrPaperMasterBean.get(0).getObjPaperServiceDetailBean().getmBoard_Service_Id());
					txtheaderChapterText.setText(arrPaperMasterBean.get(0).getObjPaperServiceDetailBean().getmService_Name());
					
					// Crumbs are built first; prepareCrsTitleList then fills the list and
					// dismisses the progress dialog.
					addBreadCrumb();
					prepareCrsTitleList();
				}
			}
			else
			{
				// finish() does not return early, so the rest of this block still runs and wires
				// the views.
				finish();
			}

			// Created on the main thread, so the full-screen runnables posted to it run on the UI
			// thread.
			mHandler = new Handler();

			Button full_screen = (Button) findViewById(R.id.fullScreenImage);

			// Full screen is disabled on this screen. The empty catch also absorbs a null view if
			// the layout lacks the button.
			try
			{
				full_screen.setEnabled(false);
				full_screen.setBackgroundResource(R.drawable.full_screen_disable);
			}
			catch (Exception e)
			{
			}

			ImageView extramark = (ImageView) findViewById(R.id.mivinex_logo);

			extramark.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Finishes this screen, then asks the globally held home activity to handle
					// the logo tap.
					finish();
					GlobalAppClass.HomeActRef.onTitleLogoClicked();
				}
			});

			btn_help = (Button) findViewById(R.id.helpbtnn);

			btn_help.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					new Util().helpAlertBox(DisplayPaperTypeListing.this, GlobalAppClass.onhelpbuttonclickservice);
				}
			});
			// The listener stays attached, but the button is hidden on this screen.
			btn_help.setVisibility(View.GONE);

			Button zoom = (Button) findViewById(R.id.zoominoutbtn);

			try
			{
				zoom.setEnabled(false);
				zoom.setBackgroundResource(R.drawable.zoom_3rd_froms_icon);
			}
			catch (Exception e)
			{
			}
		}
	}

	public void showDialog_SDCARD_Not_Found(final String str_txtTitle, final String str_msg){

		if (sdCardDialog != null && sdCardDialog.isShowing())
		{
			return;
		}
		final Dialog alertDialog = new Dialog(this);
		sdCardDialog = alertDialog;
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.setContentView(R.layout.alertboxdialog);
		alertDialog.setTitle(str_txtTitle);
		
		TextView txt_title = (TextView) alertDialog.findViewById(R.id.txt_title);
		txt_title.setText(" "+str_msg);
		
		Button btn_yes = (Button) alertDialog.findViewById(R.id.btn_yes);
		Button btn_no = (Button) alertDialog.findViewById(R.id.btn_no);
		// Only the OK button is shown, so the dialog has a single way out.
		btn_no.setVisibility(View.GONE);
		
		// OK finishes each non-null activity in the global stack, then this one. Each finish is
		// wrapped on its own so that one failure does not stop the rest.
		btn_yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				try
				{
					alertDialog.dismiss();
					ArrayList<Activity> activityarraylist = GlobalAppClass.getInstance().getActivityStack();
					try
					{
						for (Activity activity : activityarraylist)
						{
							if (activity != null)
							{
								try
								{
									activity.finish();
								}
								catch (Exception e)
								{
								}
							}
						}
					}
					catch (NullPointerException e)
					{
					}
					finish();
				}
				catch (NullPointerException e)
				{
				}
			}
		});
		alertDialog.show();
		// Not cancelable, so the back key cannot dismiss it; only OK closes it.
		alertDialog.setCancelable(false);

	}

	/**
	 * Each crumb's tag holds its rack type id as text. A non-numeric tag throws
	 * NumberFormatException, which is caught and ignored, so the tap does nothing.
	 */
	private View.OnClickListener	breadCrumbclick	= new View.OnClickListener()
													{
														@Override
														public void onClick( View v )
														{

															try
															{
																int rackTypeId = Integer.parseInt(v.getTag().toString());

																if (rackTypeId != 0)
																{
																	// Pop then push reads the top crumb without removing
																	// it. Tapping the crumb that is already on top
																	// matches it and changes nothing.
																	BreadCrumbDetails top = GlobalAppClass.getInstance().mCustomStack.pop();
																	GlobalAppClass.getInstance().mCustomStack.push(top);
																	if (top.getRack_type_id() != rackTypeId)
																	{
																		// Unwind the stack down to the clicked crumb, keeping the one above it
																		BreadCrumbDetails crumbDetails = null;
																		// Example with the stack holding A(1), B(2), C(3)
																		// from bottom to top and a tap on id 1: C and B are
																		// popped while top follows them, then A matches and
																		// A, B are pushed back, leaving A, B. If no crumb
																		// matches, the loop empties the stack.
																		while (!GlobalAppClass.getInstance().mCustomStack.empty())
																		{
																			crumbDetails = GlobalAppClass.getInstance().mCustomStack.pop();
																			if (crumbDetails.getRack_type_id() == rackTypeId)
																			{
																				GlobalAppClass.getInstance().mCustomStack.push(crumbDetails);
																				GlobalAppClass.getInstance().mCustomStack.push(top);
																				break;
																			}
																			top = crumbDetails;
																		}
																		Intent intent = new Intent(DisplayPaperTypeListing.this, SubjectSelectionView.class);
																		// CLEAR_TASK together with NEW_TASK starts
																		// SubjectSelectionView as a fresh task, with the
																		// existing activities cleared.
																		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
																		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

																		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

																		Bundle bundle = new Bundle();
																		bundle.putInt("subjectIndex", GlobalAppClass.getInstance().prev_clicked_subject);
																		intent.putExtra("bundle", bundle);
																		startActivity(intent);
																		finish();
																	}
																}
																else if (rackTypeId == 0)
																{
																	// In single-class mode the root crumb does nothing.
																	if (!GlobalAppClass.getInstance().isSingleClass)
																	{
																		// All three global navigation stacks are emptied
																		// before returning to class selection, so no stale
																		// crumbs remain.
																		GlobalAppClass.hmCustomStack.clear();
																		GlobalAppClass.getInstance().mCustomStack.clear();
																		GlobalAppClass.getInstance().getSubActivityStack().clear();
																		
																		Intent intent = new Intent(DisplayPaperTypeListing.this, ClassSelectionActivity.class);
																		startActivity(intent);
																		finish();
																	}
																}

															}
															catch (NumberFormatException exception)
															{
															}
														}
													};

	private AdapterView.OnItemClickListener	listViewItemClickListener	= new AdapterView.OnItemClickListener()
																		{
																			@Override
																			public void onItemClick( AdapterView<?> parent, View view, int position, long id )
																			{

																				// The card is checked again because it can be
																				// removed after the list was built.
																				File file = new File(Constants.sdCard_Path);

																				if (!file.exists())
																				{
																					showDialog_SDCARD_Not_Found("Acme Learning", " SD Card not found ");
																				}
																				else
																				{
																					
																					PaperMasterBean objPaperMasterBean = (PaperMasterBean) mListViewTitles.getAdapter().getItem(position);
																					// Every tapped item is given the first paper's
																					// service detail, so each item opens under that same
																					// service.
																					objPaperMasterBean.setObjPaperServiceDetailBean(arrPaperMasterBean.get(0).getObjPaperServiceDetailBean());
																					startFileTypeScreen(objPaperMasterBean);
																				}
																			}
																		};

	private void addBreadCrumb()
	{
		try
		{
			breadcrumb = (LinearLayout) findViewById(R.id.breadcrumb);

			objBreadCrumbsView = new BreadcrumbsView();
			TextView crumb = null;
			
			// One clickable crumb is added per stack entry, in the stack's iteration order.
			for (BreadCrumbDetails crumbDetails : GlobalAppClass.getInstance().mCustomStack)
			{
				crumb = objBreadCrumbsView.addBreadCrumb(DisplayPaperTypeListing.this, crumbDetails.getRack_type_id(), crumbDetails.getSelected_name(), breadcrumb, true);
				crumb.setOnClickListener(breadCrumbclick);
			}
			
			// Hides the last child view added to the bar; INVISIBLE keeps its space in the layout.
			// With no children, getChildAt(-1) returns null, which the check below handles.
			View v = (View)breadcrumb.getChildAt(breadcrumb.getChildCount() - 1);
			
			if(v != null)
			{
				v.setVisibility(View.INVISIBLE);
			}
		}
		catch (NullPointerException e)
		{
			e.printStackTrace();
		}
	}

	private void flyMenuSlider()
	{
		// Builds the drawer menu from the product groups and the board service id, and hides the
		// stock SlidingDrawer. The handle icon then swaps on open and close.
		sliding_contents = new MultiDirectionSlidingDrawer(this, this, weakarrobjProductGroups, objPaperServiceDetailBean.getmBoard_Service_Id());
		sliding_contents.menuListLoad();
		slidingDrawer = (SlidingDrawer) findViewById(R.id.drawer);
		slidingDrawer.setVisibility(View.GONE);
		final ImageView img_handler = (ImageView) findViewById(R.id.handle);
		slidingDrawer.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener()
		{
			@Override
			public void onDrawerClosed()
			{
				img_handler.setImageResource(R.drawable.open_pull_part);
			}
		});

		slidingDrawer.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener()
		{
			@Override
			public void onDrawerOpened()
			{
				img_handler.setImageResource(R.drawable.close_pull_part);
			}
		});
	}

	private void prepareCrsTitleList()
	{
		mListViewTitles = (ListView) findViewById(R.id.listtitles);
		CrsTitleListAdapter crsAdapter = new CrsTitleListAdapter(this, arrPaperMasterBean);
		mListViewTitles.setAdapter(crsAdapter);
		mListViewTitles.setOnItemClickListener(listViewItemClickListener);

		// The list is ready at this point, so the loading dialog from onCreate can go.
		dismissProgDialog();
	}

	private void startFileTypeScreen( PaperMasterBean objPaperMasterBean )
	{
		dismissProgDialog();
		Intent intent = new Intent(this, DisplayPaperTypeService.class);
		
        PaperServiceDetailBean paperServiceDetailBean = objPaperMasterBean.getObjPaperServiceDetailBean();
        
        // Logs the first paper's service name before it is copied onto the bean that is sent.
        Log.i(STR_TAG, "objPaperServiceDetailBean getmService_Name :: " + arrPaperMasterBean.get(0).getObjPaperServiceDetailBean().getmService_Name());
        
        paperServiceDetailBean.setmService_Name(arrPaperMasterBean.get(0).getObjPaperServiceDetailBean().getmService_Name());
        
		Bundle data = new Bundle();
		// The bean goes into the intent as a Serializable, and DisplayPaperTypeService receives it
		// under "bundle"/"data".
		data.putSerializable("data", paperServiceDetailBean);
		intent.putExtra("bundle", data);
		startActivity(intent);
	}

	private void showProgressDialog()
	{
		pDialog = new ProgressDialog(this);
		// Neither back nor an outside touch cancels it; only dismissProgDialog or
		// mRunnableDismissDialog close it.
		pDialog.setCancelable(false);
		pDialog.setCanceledOnTouchOutside(false);
		pDialog.setMessage(Constants.loading);
		pDialog.show();
	}

	private void dismissProgDialog()
	{
		// Null- and showing-checked, so it is harmless to call before the dialog exists or after
		// it is closed.
		if (pDialog != null)
		{
			if (pDialog.isShowing())
			{
				pDialog.dismiss();
			}
		}
	}
		
	@Override
	protected void onResume()
	{
		// Rechecked on every resume, because the card can be removed while the screen is paused.
		File file = new File(Constants.sdCard_Path);

		if (!file.exists())
		{
			dismissProgDialog();
			showDialog_SDCARD_Not_Found("Acme Learning", " SD Card not found ");
		}
		super.onResume();
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
	}

	@Override
	protected void onDestroy()
	{
		// Dismissed before the window is torn down; Android reports a leaked window for a dialog
		// still showing on a destroyed activity.
		dismissProgDialog();
		super.onDestroy();
		dispose();
	}

	@Override
	public void onFullScreenClick()
	{
		// A second tap during the roughly 900 ms toggle is ignored until mRunnableDismissDialog
		// clears the flag.
		if (!isFullScreenClicked)
		{
			isFullScreenClicked = true;
			showProgressDialog();
			// The toggle runs 100 ms later on the main thread, after the progress dialog has been
			// shown.
			mHandler.postDelayed(mRunnable, 100);
		}
	}

	private Runnable	mRunnable			= new Runnable()
											{
												@Override
												public void run()
												{
													// Toggle the header; the layout stays hidden until it has been re-measured
													if (relativeLayoutHeader.getVisibility() == View.VISIBLE)
													{
														relativeLayoutHeader.setVisibility(View.GONE);
														main_layout_layout.setVisibility(View.INVISIBLE);
														// The content stays INVISIBLE while its wrap-content
														// size is recomputed for the new header state.
														LayoutWrapContentUpdater.wrapContentAgain(main_layout_layout);
														main_layout_layout.invalidate();
													}
													else
													{
														relativeLayoutHeader.setVisibility(View.VISIBLE);
														main_layout_layout.setVisibility(View.INVISIBLE);
														LayoutWrapContentUpdater.wrapContentAgain(main_layout_layout);
														main_layout_layout.invalidate();
													}
													// The content is revealed 800 ms later, about 900 ms
													// after the tap.
													mHandler.postDelayed(mRunnableDismissDialog, 800);
												}
											};

	private Runnable	mRunnableDismissDialog	= new Runnable()
											{
												@Override
												public void run()
												{
													main_layout_layout.setVisibility(View.VISIBLE);
													if (pDialog != null && pDialog.isShowing())
													{
														pDialog.dismiss();
													}
													// Clearing the flag lets the next full-screen tap
													// start a new toggle.
													isFullScreenClicked = false;
												}
											};

	private void dispose()
	{
		isFullScreenClicked = false;
		// Drops the list and the weak reference so that they can be collected.
		arrPaperMasterBean = null;
		weakarrobjProductGroups = null;
		finish();
	}


}
