/*
 * Lets the user pick between a single-chapter and a multi-chapter test from a two-page pager, then
 * opens the matching screen with the paper data passed on. onCreate checks the storage root and
 * reads the serialized paper bean from the intent's "bundle" extra. It then fills the header,
 * pager and breadcrumb and wires the buttons; views and listeners are set up only when that bundle
 * holds "data". The Start Now button reads the pager's current tab and calls
 * startLevelSelectionScreen. The navigation handlers read and clear the activity stacks, the
 * breadcrumb stack and the help service id kept in GlobalAppClass.
 */
package com.com.em.gsgservice;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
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

import androidx.fragment.app.FragmentActivity;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.bean.BreadCrumbDetails;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.PaperServiceDetailBean;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.emannotate.ClassSelectionActivity;
import com.com.em.emannotate.DashboardActivity;
import com.com.em.emannotate.GSGChapterSelectionScreen;
import com.com.em.emannotate.SubjectSelectionView;
import com.com.em.listeners.FullScreenListener;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.com.em.util.views.BreadcrumbsView;
import com.com.slider.MultiDirectionSlidingDrawer;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class GSGTypeLevelSectionScreen extends FragmentActivity implements FullScreenListener{

	private static String STR_TAG = GSGTypeLevelSectionScreen.class.getName();

	private TextView txtheaderChapterText;

	private LinearLayout breadcrumb, main_layout_layout;



	private Button btnStartNow,btn_help;

	/**
	 * Holds the paper bean read from the incoming bundle; startLevelSelectionScreen reads it again
	 * so it can forward the same object to the next screen.
	 */
	private WeakReference<PaperMasterBean> weakObjPaperMasterBean;

	private PaperServiceDetailBean objPaperServiceDetailBean;

	private SlidingDrawer slidingDrawer;

	private MultiDirectionSlidingDrawer sliding_contents;

	/**
	 * Wraps the global product group list, which flyMenuSlider hands to the menu drawer.
	 */
	private WeakReference<ArrayList<ProductGroupsBean>> weakarrobjProductGroups;

	private BreadcrumbsView objBreadCrumbsView;

	private RelativeLayout relativeLayoutHeader;

	/**
	 * Set from the "postion" intent extra (0 when absent) and passed unchanged to the next screen;
	 * it stays -1 only if onCreate never reads it.
	 */
	private int clicked_postion=-1;

	private int clicked_group_id=-1;

	private ViewPagerIndicatorView viewPagerIndicatorView;
	private Handler mHandler;

	private boolean isFullScreenClicked=false;

	private ProgressDialog pDialog;
	
	
	/**
	 * Builds a new dialog on each call and makes it impossible to dismiss by back or outside touch
	 * while onCreate builds the screen.
	 */
	private void showProgressDialog(){
		this.pDialog = new ProgressDialog(GSGTypeLevelSectionScreen.this);
		//To disable the cancel for progress dialog
		this.pDialog.setCancelable(false);
		this.pDialog.setCanceledOnTouchOutside(false);
		this.pDialog.setMessage(Constants.loading);
		this.pDialog.show();
	}

	/**
	 * The null check lets this run even when no dialog was created, and the isShowing guard skips
	 * a dialog that is already gone.
	 */
	private void dismissProgDialog(){
		if(this.pDialog != null){
			if(this.pDialog.isShowing()){
				this.pDialog.dismiss();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		isFullScreenClicked=false;
		// Registering in the activity stack is what lets the storage-missing dialog finish this
		// screen along with every other one.
		GlobalAppClass.getInstance().addActivityToStack(this);
		GlobalAppClass.getInstance().addSubActivityToStack(this);
		Log.e("EM", ":::::GSGTypeLevelSectionScreen:::::::");

		// Shown before the layout is set and dismissed in both branches below, so it only covers
		// the setup work.
		showProgressDialog();

		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView, so this order
		// must be kept.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.gsg_level_selection_screen);
		final File file = new File(Constants.sdCard_Path);
		GlobalAppClass.setzoomenabled=false;
		final Intent intent = getIntent();

		// When the storage root is missing, no views are wired and the only way out is the
		// dialog's single button, which closes every activity.
		if (!file.exists()) {
			dismissProgDialog();
			showDialog_SDCARD_Not_Found("StudyCorner", " SD Card not found ");
		} else {

			Bundle bundle = intent.getBundleExtra("bundle");
			if (intent != null) {
				// The key is spelled "postion" and must match the sender and the next screen,
				// which use the same spelling.
				clicked_postion = intent.getIntExtra("postion", 0);
				clicked_group_id = intent.getIntExtra("clicked_group_id", 0);


				if (bundle == null || !bundle.containsKey("data")) {

				}else{

					weakObjPaperMasterBean = new WeakReference<PaperMasterBean>((PaperMasterBean) bundle.getSerializable("data"));
					objPaperServiceDetailBean = weakObjPaperMasterBean.get().getObjPaperServiceDetailBean();
					weakarrobjProductGroups=new WeakReference<ArrayList<ProductGroupsBean>>(GlobalAppClass.getInstance().arrobjProductGroups);

					relativeLayoutHeader = (RelativeLayout) findViewById(R.id.headerlayout);
					main_layout_layout = (LinearLayout) findViewById(R.id.main_layout);
					//Show service name as header
					txtheaderChapterText = (TextView) findViewById(R.id.headerText);

					// Stored globally so the help button below, and any other screen using the
					// same field, shows help for this service.
					GlobalAppClass.onhelpbuttonclickservice = String.valueOf(objPaperServiceDetailBean.getmBoard_Service_Id());
					txtheaderChapterText.setText(objPaperServiceDetailBean.getmService_Name());
				
					viewPagerIndicatorView = (ViewPagerIndicatorView) findViewById(R.id.viewpager_indicator_view);
					btnStartNow = (Button) findViewById(R.id.start_gsg_test);
					
					// LinkedHashMap keeps insertion order, so "Single Chapter" becomes tab 0 and
					// "Multiple Chapter" tab 1, which are the indices startLevelSelectionScreen
					// maps to screens.
					Map<String, View> map = new LinkedHashMap<>();
					map.put("Single Chapter", LayoutInflater.from(this).inflate(R.layout.gsg_single_level_mesg, null));
					map.put("Multiple Chapter", LayoutInflater.from(this).inflate(R.layout.gsg_multi_level_mesg, null));
					viewPagerIndicatorView.setupLayout(map);
					
					
					//OnClickListener
					btnStartNow.setOnClickListener(onbtnStartNowClickListener);
					//add breadcrumb
					addBreadCrumb();
					mHandler = new Handler();


					Button fulScreenBtn=(Button)findViewById(R.id.fullScreenImage);
					// Full screen is turned off here; any exception, such as a null view from a
					// layout without this id, is swallowed so setup continues.
					try {
						fulScreenBtn.setEnabled(false);
						fulScreenBtn.setBackgroundResource(R.drawable.full_screen_disable);
					} catch (Exception e) {
					}


					//help button
					btn_help=(Button)findViewById(R.id.helpbtnn);
					btn_help.setOnClickListener( new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							new Util().helpAlertBox(GSGTypeLevelSectionScreen.this, GlobalAppClass.onhelpbuttonclickservice);

						}
					});

					ImageView iv_logo =(ImageView)findViewById(R.id.mivinex_logo);
					// The logo resets navigation: it clears the global breadcrumb and activity
					// stacks, then goes to subject selection (single class) or to class selection.
					iv_logo.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							Constants.isfromlogolinking=true;
							DashboardActivity.subjectIndex=0;
							
							if(GlobalAppClass.getInstance().isSingleClass){
								final Intent intent = new Intent(GSGTypeLevelSectionScreen.this,SubjectSelectionView.class);
								// SINGLE_TOP reuses a subject screen already on top, and
								// subjectIndex 0 starts it at the first subject.
								intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK); 
								Bundle bundle =new Bundle();
								bundle.putInt("subjectIndex", 0);

								GlobalAppClass.hmCustomStack.clear();
								GlobalAppClass.getInstance().mCustomStack.clear();
								GlobalAppClass.getInstance().lhm_board_container_id.clear();
								GlobalAppClass.getInstance().getSubActivityStack().clear();
								intent.putExtra("bundle", bundle);
								GlobalAppClass.hmCustomStack.clear();
								GSGTypeLevelSectionScreen.this.startActivity(intent);
								finish();
							}else{
								GlobalAppClass.hmCustomStack.clear();
								GlobalAppClass.getInstance().mCustomStack.clear();
								GlobalAppClass.getInstance().lhm_board_container_id.clear();
								GlobalAppClass.getInstance().getSubActivityStack().clear();
								final Intent intent2 = new Intent(GSGTypeLevelSectionScreen.this,ClassSelectionActivity.class);
								startActivity(intent2);
								finish();
							}

						}

					});
					Button zoominoutbtn=(Button)findViewById(R.id.zoominoutbtn);
					// The zoom button is disabled the same way, with failures ignored.
					try {
						zoominoutbtn.setEnabled(false);
						zoominoutbtn.setBackgroundResource(R.drawable.zoom_3rd_froms_icon);
					} catch (Exception e) {
					}
				}
			}

			dismissProgDialog();
		}
	}

	/**
	 * Builds the menu drawer from the product groups and the board service id, hides the drawer
	 * (GONE) and swaps the handle icon between open and close images as it opens and closes.
	 */
	private void flyMenuSlider(){

		sliding_contents = new MultiDirectionSlidingDrawer(this,this,weakarrobjProductGroups,objPaperServiceDetailBean.getmBoard_Service_Id());

		sliding_contents.menuListLoad();
		slidingDrawer=(SlidingDrawer)findViewById(R.id.drawer);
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
	 * Adds one breadcrumb view per entry in mCustomStack, iterating from the bottom of the stack
	 * to the top so the oldest level comes first, and hides the last crumb, the current screen. A
	 * NullPointerException, such as from a missing layout or stack, is caught and only logged.
	 */
	private void addBreadCrumb() {

		try {

			breadcrumb = (LinearLayout) findViewById(R.id.breadcrumb);

			objBreadCrumbsView = new BreadcrumbsView();

			for (BreadCrumbDetails objBreadCrumbDetails : GlobalAppClass.getInstance().mCustomStack) {
				View tv = objBreadCrumbsView.addBreadCrumb(this, objBreadCrumbDetails.getRack_type_id(), objBreadCrumbDetails.getSelected_name(), breadcrumb,true);
				tv.setOnClickListener(breadCrumbclick);
			}

			// On an empty layout the index is -1 and ViewGroup.getChildAt returns null, which the
			// check handles.
			View view = breadcrumb.getChildAt(breadcrumb.getChildCount()-1);
			if(view!=null)
				view.setVisibility(View.INVISIBLE);


		} catch (NullPointerException e) {
			e.printStackTrace();
		}

	}
	/**
	 * The crumb's tag holds its rack type id; 0 stands for the class level and any other value for
	 * a deeper level.
	 */
	private OnClickListener breadCrumbclick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			try {
				int id = Integer.parseInt(v.getTag().toString());
				if(id!=0){
					// Popping and pushing back peeks at the top entry; clicking the crumb that is
					// already on top does nothing.
					BreadCrumbDetails mCBD = GlobalAppClass.getInstance().mCustomStack.pop();
					GlobalAppClass.getInstance().mCustomStack.push(mCBD);
					if(mCBD.getRack_type_id()!=id){
						BreadCrumbDetails previousViewMember = null;
						// Pops until the clicked level is found, then pushes it back followed by
						// the entry that sat just above it. Example: bottom-to-top [1,2,3,4] and a
						// click on 2 pops 4 and 3, matches 2 and pushes 2 then 3, leaving [1,2,3].
						// If no entry matches, the stack ends empty.
						while(!GlobalAppClass.getInstance().mCustomStack.empty()){
							BreadCrumbDetails pop1 = GlobalAppClass.getInstance().mCustomStack.pop();
							if(pop1.getRack_type_id()==id){
								GlobalAppClass.getInstance().mCustomStack.push(pop1);
								GlobalAppClass.getInstance().mCustomStack.push(previousViewMember);
								break;
							}
							previousViewMember = pop1;
						}

						final Intent intent = new Intent(GSGTypeLevelSectionScreen.this,SubjectSelectionView.class);
						// CLEAR_TOP together with NEW_TASK and CLEAR_TASK starts the subject
						// screen in a fresh task, so the old screens are removed from back
						// navigation.
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
						Bundle bundle =new Bundle();
						bundle.putInt("subjectIndex", GlobalAppClass.getInstance().prev_clicked_subject);
						intent.putExtra("bundle", bundle);
						GSGTypeLevelSectionScreen.this.startActivity(intent);
						finish();
						
					}
				}else if(id==0){
					// The class level only responds for multi-class users; it clears the stacks
					// and returns to class selection. For a single class the click is ignored.
					if(!GlobalAppClass.getInstance().isSingleClass){
						GlobalAppClass.hmCustomStack.clear();
						GlobalAppClass.getInstance().mCustomStack.clear();
						GlobalAppClass.getInstance().getSubActivityStack().clear();
						Intent intent = new Intent(GSGTypeLevelSectionScreen.this,ClassSelectionActivity.class);
						startActivity(intent);
						finish();
					}
				}
			} catch (NumberFormatException e) {

			}
		}
	};


	/**
	 * Shows a custom alert with the "no" button hidden, so the only action is the one below; the
	 * message is prefixed with a space.
	 */
	public void showDialog_SDCARD_Not_Found(String title, String message) {
		final Dialog alertDialog=new Dialog(this);

		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.setContentView(R.layout.alertboxdialog);
		alertDialog.setTitle(title);

		String temp = message;

		TextView txt_title=(TextView)alertDialog.findViewById(R.id.txt_title);
		txt_title.setText(" "+temp);
		Button yes=(Button)alertDialog.findViewById(R.id.btn_yes);
		Button no=(Button)alertDialog.findViewById(R.id.btn_no);
		no.setVisibility(View.GONE);



		yes.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {

					alertDialog.dismiss();
					// Finishes every non-null activity recorded in the global stack, ignoring
					// per-activity failures, and then this screen, which closes the app's screens.
					ArrayList<Activity> activity_Stack = GlobalAppClass.getInstance().getActivityStack();
					try
					{
						for(Activity activity : activity_Stack)
						{
							if(activity!=null)
							{							
								try {
									activity.finish();
								} catch (Exception e) {
								}
							}
						}
					}
					catch(NullPointerException e)
					{

					}
					GSGTypeLevelSectionScreen.this.finish();
				} catch (NullPointerException e) {
				}
			}
		});


		alertDialog.show();
		// Setting this after show still takes effect, so the back key cannot close the dialog
		// without using its button.
		alertDialog.setCancelable(false);
	}

	
	private OnClickListener onbtnStartNowClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			Log.i(STR_TAG, "viewPagerIndicatorView.getCurrent ::"+viewPagerIndicatorView.getCurrent_selected_tab());
			startLevelSelectionScreen(viewPagerIndicatorView.getCurrent_selected_tab());
		}
	};
	
	/**
	 * Tab 0 opens GSGChapterSelectionScreen and tab 1 GSGMultiLevelSelectionScreen. Both get the
	 * same bundle (paper bean under "data" and service name) plus the position and group id extras
	 * this screen received.
	 */
	private void startLevelSelectionScreen(int current){
		
		Intent intent_exam_preview = null;
		
		if(current==0){
			intent_exam_preview = new Intent(GSGTypeLevelSectionScreen.this,GSGChapterSelectionScreen.class);
		}
		else if(current==1){
			intent_exam_preview = new Intent(GSGTypeLevelSectionScreen.this,GSGMultiLevelSelectionScreen.class);
		}
		final Bundle bundle = new Bundle();
		bundle.putSerializable("data", weakObjPaperMasterBean.get());
		bundle.putString("service_name", objPaperServiceDetailBean.getmService_Name());
		intent_exam_preview.putExtra("bundle", bundle);
		intent_exam_preview.putExtra("postion", clicked_postion);
		intent_exam_preview.putExtra("clicked_group_id", clicked_group_id);
		startActivity(intent_exam_preview);
	}

	/**
	 * Required by FullScreenListener; it does nothing here, matching the disabled full-screen
	 * button.
	 */
	@Override
	public void onFullScreenClick() {
	}
	

}
