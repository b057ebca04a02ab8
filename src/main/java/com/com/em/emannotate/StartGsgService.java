/*
 * Shows the welcome screen for a chosen paper service before its test levels are opened, and links
 * it into the app-wide activity and breadcrumb stacks held by GlobalAppClass. onCreate checks that
 * the storage path in Constants exists, reads the paper bean, position and group id from the
 * launching Intent, and fills the header, buttons and breadcrumb trail. The start button passes
 * the same bean, position and group id on to GSGLevelSelectionScreen. Breadcrumb clicks rewind the
 * shared mCustomStack and relaunch an earlier screen with the task cleared, and the storage dialog
 * finishes every stacked activity.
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.SlidingDrawer.OnDrawerCloseListener;
import android.widget.SlidingDrawer.OnDrawerOpenListener;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.bean.BreadCrumbDetails;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.PaperServiceDetailBean;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.listeners.FullScreenListener;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.com.em.util.views.BreadcrumbsView;
import com.com.slider.MultiDirectionSlidingDrawer;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class StartGsgService extends Activity implements FullScreenListener
{
	/**
	 * Fixed tag string holding this class's qualified name.
	 */
	private static String STR_TAG = "com.com.em.emannotate.StartGsgService";
	private RelativeLayout relativeLayoutHeader;
	private SlidingDrawer slidingDrawer;
	private MultiDirectionSlidingDrawer sliding_contents;
	private TextView txtheaderChapterText;
	private BreadcrumbsView objBreadCrumbsView;
	private LinearLayout breadcrumb;
	private ProgressDialog pDialog;
	private LinearLayout main_layout_layout;

	private PaperServiceDetailBean objPaperServiceDetailBean;
	/**
	 * Paper bean from the launching Intent; onClickContinue reads it back through get() and
	 * forwards it to the next screen.
	 */
	private WeakReference<PaperMasterBean>weakObjPaperMasterBean;
	private WeakReference<ArrayList<ProductGroupsBean>> weakarrobjProductGroups;
	/**
	 * Both stay -1 until onCreate reads the Intent extras, which default to 0 when absent, so -1
	 * here means the Intent was never read.
	 */
	private int clicked_postion=-1,clicked_group_id=-1;
	private Button btnStartTest;
	// handler for executing runable in ui
	private Handler mHandler;
	private boolean isFullScreenClicked = false;
	private Button btn_help;

	/**
	 * The dialog cannot be cancelled by back or by touching outside, so it stays up until
	 * dismissProgDialog is called.
	 */
	private void showProgressDialog()
	{
		pDialog = new ProgressDialog(this);
		pDialog.setCancelable(false);
		pDialog.setCanceledOnTouchOutside(false);	
		// Set progressdialog message
		pDialog.setMessage(Constants.loading);
		pDialog.show();	
	}
	/**
	 * Tolerates being called before showProgressDialog and after the dialog is already closed, so
	 * onCreate can call it on either branch.
	 */
	private void dismissProgDialog()
	{
		if (pDialog != null)
		{
			if (pDialog.isShowing()) 
			{
				pDialog.dismiss();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		isFullScreenClicked = false;
		Log.e("EM","StartGetSetGo");
		// Registering here lets the storage dialog's button find and finish this activity along
		// with the others in the global stack.
		GlobalAppClass.getInstance().addActivityToStack(this);
		GlobalAppClass.getInstance().addSubActivityToStack(this);

		showProgressDialog();

		// requestWindowFeature must come before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.gsg_get_set_go_welcome_screen);		

		File file = new File(Constants.sdCard_Path);

		GlobalAppClass.setzoomenabled = false;
		Intent commingFromClassSelectionActivity = getIntent();

		// If the storage path is missing, none of the views are wired; only the blocking dialog is
		// shown.
		if (!file.exists())
		{
			dismissProgDialog();
			showDialog_SDCARD_Not_Found("Brightlearn"," SD Card not found ");
		}
		else
		{

			if(commingFromClassSelectionActivity !=null)
			{
				// Keys must match those used by whoever starts this activity; onClickContinue
				// sends the same keys on, including the spelling "postion".
				clicked_postion=commingFromClassSelectionActivity.getIntExtra("postion", 0);
				clicked_group_id=commingFromClassSelectionActivity.getIntExtra("clicked_group_id", 0);

				Bundle bundle=commingFromClassSelectionActivity.getBundleExtra("bundle");
				// Without a "data" entry the screen is left as laid out, with no listeners and no
				// header text.
				if (bundle!=null && bundle.containsKey("data")) 
				{
					weakObjPaperMasterBean=new WeakReference<PaperMasterBean>((PaperMasterBean)bundle.getSerializable("data"));

					// Set Detailed Paper Information
					objPaperServiceDetailBean = weakObjPaperMasterBean.get().getObjPaperServiceDetailBean();
					weakarrobjProductGroups = new WeakReference<ArrayList<ProductGroupsBean>>(GlobalAppClass.getInstance().arrobjProductGroups);
					relativeLayoutHeader = (RelativeLayout) findViewById(R.id.headerlayout);
					main_layout_layout = (LinearLayout) findViewById(R.id.main_layout);
					txtheaderChapterText=(TextView) findViewById(R.id.headerText);

					// Stored in a static field so the help dialog, and any later screen reading
					// it, gets this service's board id.
					GlobalAppClass.onhelpbuttonclickservice = String.valueOf(objPaperServiceDetailBean.getmBoard_Service_Id());

					txtheaderChapterText.setText(objPaperServiceDetailBean.getmService_Name());

					btnStartTest = (Button)findViewById(R.id.btn_gsg_start_test);
					btnStartTest.setOnClickListener(onClickContinue);

					addBreadCrumb();

					mHandler = new Handler();
					Button btn_full=(Button)findViewById(R.id.fullScreenImage);
					// Full-screen and zoom controls are shown disabled on this screen; a failure
					// while restyling them is ignored.
					try {
						btn_full.setEnabled(false);
						btn_full.setBackgroundResource(R.drawable.full_screen_disable);
					} catch (Exception e) {
					}

					btn_help = (Button)findViewById(R.id.helpbtnn);

					btn_help.setOnClickListener(new OnClickListener()
					{
						public void onClick(View v)
						{
							Util util=new Util();
							util.helpAlertBox(StartGsgService.this, GlobalAppClass.onhelpbuttonclickservice);
						}
					});
					// The help listener is set, but the button is hidden, so it cannot be tapped
					// here.
					btn_help.setVisibility(View.GONE);
										
					ImageView img_logo=(ImageView)findViewById(R.id.mivinex_logo);
					img_logo.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// Finishes this screen first, then asks the home activity held in
							// GlobalAppClass to handle the logo tap.
							finish();
							GlobalAppClass.HomeActRef.onTitleLogoClicked();
							
						}
					});
					Button zoomButton=(Button)findViewById(R.id.zoominoutbtn);
					try {
						zoomButton.setEnabled(false);
						zoomButton.setBackgroundResource(R.drawable.zoom_3rd_froms_icon);
					} catch (Exception e) {
					}
				}
			}
			dismissProgDialog();
		}
	}

	/*
	 * Menu slider with all Subject name
	 */
	@SuppressWarnings("deprecation")
	private void flyMenuSlider() 
	{

		// Builds the subject menu from the weak product-group list and this paper's board service
		// id, then loads its list.
		sliding_contents = new MultiDirectionSlidingDrawer(this,this,weakarrobjProductGroups,objPaperServiceDetailBean.getmBoard_Service_Id());
		sliding_contents.menuListLoad();

		slidingDrawer = (SlidingDrawer) findViewById(R.id.drawer);
		// The platform drawer is hidden; its listeners only swap the handle image between the open
		// and close artwork.
		slidingDrawer.setVisibility(View.GONE);
		final ImageView img_handler=(ImageView) findViewById(R.id.handle);
		slidingDrawer.setOnDrawerCloseListener(new OnDrawerCloseListener() 
		{
			public void onDrawerClosed(){
				img_handler.setImageResource(R.drawable.open_pull_part);
			}
		});
		slidingDrawer.setOnDrawerOpenListener(new OnDrawerOpenListener() 
		{
			public void onDrawerOpened() {
				img_handler.setImageResource(R.drawable.close_pull_part);
			}
		});

	}

	/********************************************* BUTTON EVENT METHOD *****************************************/

	private OnClickListener onClickContinue=new OnClickListener()
	{	
		// Starts the level screen with the same bean, position and group id this screen received,
		// so that screen sees the same selection.
		public void onClick(View v) 
		{
			Intent lavel1Selection=new Intent(v.getContext(),GSGLevelSelectionScreen.class);
			Bundle bundle=new Bundle();
			bundle.putSerializable("data", (Serializable) weakObjPaperMasterBean.get());
			lavel1Selection.putExtra("bundle", bundle);
			lavel1Selection.putExtra("postion", clicked_postion);
			lavel1Selection.putExtra("clicked_group_id", clicked_group_id);
			Log.e("EM","Clicked content Id::::::"+weakObjPaperMasterBean.get().getContent_id());
			Log.e("EM","Clicked paper Id::::::"+weakObjPaperMasterBean.get().getPaper_id());
			Log.e("EM","Clicked paper Id::::::"+weakObjPaperMasterBean.get().getObjPaperServiceDetailBean().getRepository_service_id());
			v.getContext().startActivity(lavel1Selection);
		}
	};

	/**
	 * Creates breadcrumb
	 */
	private void addBreadCrumb()
	{
		try
		{
			breadcrumb = (LinearLayout) findViewById(R.id.breadcrumb);
			objBreadCrumbsView = new BreadcrumbsView();

			// Stack iteration runs from bottom to top, so crumbs appear oldest first and each gets
			// the shared breadCrumbclick listener.
			for (BreadCrumbDetails crumb : GlobalAppClass.getInstance().mCustomStack) 
			{
				View breadView = objBreadCrumbsView.addBreadCrumb(this, crumb.getRack_type_id(),crumb.getSelected_name(), breadcrumb, true);
				breadView.setOnClickListener(breadCrumbclick);
			}

			// Hides the final child of the trail; INVISIBLE keeps its space in the row. With no
			// children the index is -1, getChildAt returns null and nothing is hidden.
			View lastChild = breadcrumb.getChildAt(breadcrumb.getChildCount() - 1);

			if (lastChild != null)
			{
				lastChild.setVisibility(View.INVISIBLE);
			}
		}catch(NullPointerException e){
			e.printStackTrace();
		}
	}

	/*
	 * breadCrumbclick to navigate to previous window
	 */
	private OnClickListener breadCrumbclick = new OnClickListener() 
	{
		public void onClick(View v) 
		{
			try {
				// Each crumb view's tag carries a rack type id; a missing tag throws a
				// NullPointerException, and a non-number tag throws the NumberFormatException
				// caught below.
				int id = Integer.parseInt(v.getTag().toString());

			if (id != 0)
			{

				// Pop then push only peeks at the top entry; clicking the crumb already on top
				// changes nothing.
				BreadCrumbDetails objBread = 			GlobalAppClass.getInstance().mCustomStack.pop();
				GlobalAppClass.getInstance().mCustomStack.push(objBread);

				BreadCrumbDetails oldOperation = null;	
				if (objBread.getRack_type_id() != id)
				{
					// Pops down to the clicked entry, then pushes it back along with the entry
					// that sat just above it. For example, bottom to top [1,2,3] with id 1 pops 3
					// and 2, finds 1, and pushes 1 and 2, leaving [1,2]. If no entry matches, the
					// stack ends empty.
					while (!GlobalAppClass.getInstance().mCustomStack.empty())
					{
						BreadCrumbDetails o = GlobalAppClass.getInstance().mCustomStack.pop();

						if (o.getRack_type_id() == id)
						{
							GlobalAppClass.getInstance().mCustomStack.push(o);
							GlobalAppClass.getInstance().mCustomStack.push(oldOperation);
							break;
						} 
						else
						{
							oldOperation = o;
						}
					}

					Intent intent = new Intent(StartGsgService.this,SubjectSelectionView.class);
					// The clear-top, new-task and clear-task flags drop the current back stack, so
					// the subject screen starts fresh with the trimmed breadcrumb stack.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

					Bundle bundle=new Bundle();
					bundle.putInt("subjectIndex", GlobalAppClass.getInstance().prev_clicked_subject);
					intent.putExtra("bundle", bundle);
					startActivity(intent);
					finish();
				}
			} 
			else
			{
				if(id ==0)
				{
					// Id 0 returns to class selection only when more than one class exists; it
					// first clears both breadcrumb stores and the sub-activity list.
					if(GlobalAppClass.getInstance().isSingleClass==false)
					{
						GlobalAppClass.hmCustomStack.clear();
						GlobalAppClass.getInstance().mCustomStack.clear();
						GlobalAppClass.getInstance().getSubActivityStack().clear();
						Intent intent = new Intent(StartGsgService.this,ClassSelectionActivity.class);
						startActivity(intent);
						finish();
					}
				}
			}
			} catch (NumberFormatException e) {
			}
		}
	};

	/*
	 * To show popup if there is no SD card found
	 */

	public void showDialog_SDCARD_Not_Found(String title, String msg)
	{
		final Dialog alertDialog1;
		alertDialog1 = new Dialog(StartGsgService.this);
		alertDialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog1.setContentView(R.layout.alertboxdialog);
		alertDialog1.setTitle(title);
		TextView txt_title=(TextView)alertDialog1.findViewById(R.id.txt_title);
		txt_title.setText(" "+msg);
		Button yesButton = (Button) alertDialog1.findViewById(R.id.btn_yes);
		Button noButton = (Button) alertDialog1.findViewById(R.id.btn_no);
		noButton.setVisibility(View.GONE);

		// The only button finishes every activity in the global stack and then this one; null
		// entries and per-activity failures are skipped.
		yesButton.setOnClickListener(new OnClickListener() 
		{
			public void onClick(View v) {			
				try 
				{
					alertDialog1.dismiss();        		
					ArrayList<Activity> listActivities = GlobalAppClass.getInstance().getActivityStack();
					try 
					{
						for (Activity activityObj : listActivities) 
						{
							if (activityObj != null) 
							{
								try 
								{
									activityObj.finish();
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

					StartGsgService.this.finish();
				}
				catch (NullPointerException e) 
				{
				}
			}
		});

		alertDialog1.show();
		// Set after show so back presses cannot dismiss it, leaving the button as the only way
		// out.
		alertDialog1.setCancelable(false);
	}

	@Override
	public void onFullScreenClick() {

	}

}
