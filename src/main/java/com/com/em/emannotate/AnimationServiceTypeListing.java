/*
 * Shows one animation service as a tabbed screen. onCreate registers the activity on the global
 * stacks, shows a blocking progress dialog, checks that the content storage path exists and wires
 * the header, then hands the Bundle from the "bundle" extra to readDataFromIntent and
 * addTabsIndicator. Reading the "data" list sets the header text, the help service id, the
 * breadcrumb row and the side menu. The tabs are a list tab, an optional "Other Animation" tab
 * filled by two database lookups, and a search tab, all given the same Bundle. Breadcrumb taps
 * unwind the global breadcrumb stack and restart an earlier screen.
 */
package com.com.em.emannotate;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTabHost;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.bean.BreadCrumbDetails;
import com.com.em.bean.ContentIdsBean;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.PaperServiceDetailBean;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.listeners.FullScreenListener;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.com.em.util.views.BreadcrumbsView;
import com.com.slider.MultiDirectionSlidingDrawer;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AnimationServiceTypeListing extends FragmentActivity implements FullScreenListener{

	private FragmentTabHost mTabHost;//Reference of FragmentTabHost Control
	private static String STR_TAG = AnimationServiceTypeListing.class.getName();
	/**
	 * Service details of the first entry in the "data" list, set by readDataFromIntent and again
	 * by hasOtherAnimations. flyMenuSlider and the "Other Animation" tab read it.
	 */
	private PaperServiceDetailBean objPaperServiceDetailBean;
	private ArrayList<PaperMasterBean> arrPaperMasterBean;
	private TextView txtheaderChapterText;
	private LinearLayout breadcrumb;
	private boolean isFullScreenClicked = false;
	private RelativeLayout relativeLayoutHeader;
	private Button btn_help;
	private LinearLayout main_layout_layout;
	private SlidingDrawer slidingDrawer ;
	private ListView mListViewTitles;
	private BreadcrumbsView objBreadCrumbsView;
	private Handler mHandler;
	/**
	 * The drawer menu gets only this weak reference to the global product groups list, so the list
	 * can be collected when nothing else holds it.
	 */
	private WeakReference<ArrayList<ProductGroupsBean>> weakarrobjProductGroups;
	private MultiDirectionSlidingDrawer sliding_contents;
	private ProgressDialog pDialog;

	/*====================================================================================================================
	* onCreate method 
	-----------------------------------------------------------------------------------------------------------------------
	*  Called when the activity is first created
	======================================================================================================================*/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isFullScreenClicked = false;
		// Registration on the main stack matters: the OK button of the missing-storage dialog
		// finishes every activity in that stack.
		GlobalAppClass.getInstance().addActivityToStack(this);
		GlobalAppClass.getInstance().addSubActivityToStack(this);
		// The dialog cannot be cancelled by the user and stays up until addTabsIndicator ends or
		// storage turns out to be missing.
		showProgressDialog();
		// requestWindowFeature must come before setContentView, or Android throws at runtime.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.animation_service_type_listing);
		
		Log.e("EM", "::::::::::::::AnimationServiceTypeListing:::::::::::::::");
		
		File sdCardPathChecking = new File(Constants.sdCard_Path);
		GlobalAppClass.setzoomenabled = false;
		// Without the storage root only the dialog is shown, and the header, help button and logo
		// views are not looked up.
		if (!sdCardPathChecking.exists())
		{	
			dismissProgDialog();
			showDialog_SDCARD_Not_Found("Mivinex",Constants.str_sdcard_mesg_path);	
		}
		else
		{	
			relativeLayoutHeader = (RelativeLayout)findViewById(R.id.headerlayout);
			main_layout_layout = (LinearLayout)findViewById(R.id.main_layout);
			
			txtheaderChapterText =(TextView)findViewById(R.id.headerText);
			
	    	btn_help = (Button)findViewById(R.id.helpbtnn);
	    	btn_help.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					new Util().helpAlertBox(AnimationServiceTypeListing.this,GlobalAppClass.onhelpbuttonclickservice);
				}
			});
	    	
	    	// The help button is wired to show help for the stored service id but is hidden on
	    	// this screen.
	    	btn_help.setVisibility(View.GONE);
	    	
			ImageView ivExamarksLogo = (ImageView)findViewById(R.id.mivinex_logo);
			ivExamarksLogo.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The logo finishes this screen first, then tells the global home activity
					// reference that the title logo was clicked.
					AnimationServiceTypeListing.this.finish();
					GlobalAppClass.HomeActRef.onTitleLogoClicked();
				}
			});
		}
		
		// With a null bundle, readDataFromIntent calls finish, and the NullPointerException that
		// addTabsIndicator then raises is caught and ignored here.
		Bundle b = getIntent().getBundleExtra("bundle");
		try{
			readDataFromIntent(b);
			addTabsIndicator(b);
		}
		catch(NullPointerException Ex)
		{
			
		}
	}
	
	/**
	 * Needs a non-empty "data" list, because element 0 is read. If the key is absent nothing is
	 * set, and flyMenuSlider's NullPointerException is caught and printed below.
	 */
	private void readDataFromIntent(Bundle b){
		if(b != null){
			if(b.containsKey("data"))
			{
			  arrPaperMasterBean = (ArrayList<PaperMasterBean>) b.getSerializable("data");
			  weakarrobjProductGroups = new WeakReference<ArrayList<ProductGroupsBean>>(GlobalAppClass.getInstance().arrobjProductGroups);
			  objPaperServiceDetailBean = arrPaperMasterBean.get(0).getObjPaperServiceDetailBean();
			  

				// The help button later passes this global string to helpAlertBox.
				GlobalAppClass.onhelpbuttonclickservice = String.valueOf(arrPaperMasterBean.get(0).getObjPaperServiceDetailBean().getmBoard_Service_Id());
				
				txtheaderChapterText.setText(arrPaperMasterBean.get(0).getObjPaperServiceDetailBean().getmService_Name());
				addBreadCrumb();
			}
		}else
		{
			// finish only schedules the close, so the method goes on to build the menu.
			finish();
		}
		mHandler = new Handler();
		try{
			flyMenuSlider();
		}catch(NullPointerException Ex)
		{
			Ex.printStackTrace();
		}
	}
	/*====================================================================================================================
	* showProgressDialog method 
	-----------------------------------------------------------------------------------------------------------------------
	* To show the progress bar
	======================================================================================================================*/
	
	private void showProgressDialog(){
		// Non-cancellable and not closable by touching outside, so only dismissProgDialog removes
		// it.
		pDialog = new ProgressDialog(this);
		pDialog.setCancelable(false);
		pDialog.setCanceledOnTouchOutside(false);
		pDialog.setMessage(Constants.loading);
		pDialog.show();
	}

	
	/*====================================================================================================================
	* dismissProgDialog method 
	-----------------------------------------------------------------------------------------------------------------------
	* To dismiss the progress bar
	======================================================================================================================*/
	
	private void dismissProgDialog(){
		// The isShowing check makes a second call, or a call before show, do nothing.
		if((pDialog != null) && (pDialog.isShowing())){
			pDialog.dismiss();
		}
	}
	/*====================================================================================================================
	* addTabsIndicator method 
	-----------------------------------------------------------------------------------------------------------------------
	* To set Tab titles
	======================================================================================================================*/
	
	private void addTabsIndicator(Bundle b) 
	{	
		// setup must run before any addTab, with tabcontent as the container for the tab
		// fragments.
		mTabHost = (FragmentTabHost)findViewById(android.R.id.tabhost);
		mTabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
		
		/*
		 * List of Animation Tab
		 */
		View objViewLOA = createTabView(AnimationServiceTypeListing.this, "List of Animation");
		// All three tabs get this same Bundle instance. Its "tab_title" key is overwritten before
		// each addTab.
		b.putString("tab_title", "List of Animation");
		mTabHost.addTab(mTabHost.newTabSpec("tab1").setIndicator(objViewLOA),ListOfAnimationFragment.class, b);
		
		// An empty result means no "Other Animation" tab, so the search tab becomes the second
		// tab.
		ArrayList<PaperMasterBean> arrPaperMasterBeansOtherAnimation = hasOtherAnimations(b);
		if(arrPaperMasterBeansOtherAnimation.size() > 0)
		{
			View objViewOA = createTabView(AnimationServiceTypeListing.this, "Other Animation");
			b.putString("tab_title", "Other Animation");
			if(arrPaperMasterBeansOtherAnimation.size() > 0)
			{
					// A fresh detail bean copies the current service's id, name, type, template
					// and repository ids but uses a fixed video content folder. It is attached
					// only to the first other animation.
					PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();
					objPaperServiceDetailBean.setmBoard_Service_Id(this.objPaperServiceDetailBean.getmBoard_Service_Id());
					objPaperServiceDetailBean.setmContent_Folder_Name("crsemr"+"/public/resources/video");
					objPaperServiceDetailBean.setmService_Name(this.objPaperServiceDetailBean.getmService_Name());
					objPaperServiceDetailBean.setmService_Type(this.objPaperServiceDetailBean.getmService_Type());
					objPaperServiceDetailBean.setmTemplate_Id(this.objPaperServiceDetailBean.getmTemplate_Id());
					objPaperServiceDetailBean.setRepository_service_id(this.objPaperServiceDetailBean.getRepository_service_id());
					arrPaperMasterBeansOtherAnimation.get(0).setObjPaperServiceDetailBean(objPaperServiceDetailBean);		
				
					// With three results singleLevelFound is false. With exactly one it is true.
					if(arrPaperMasterBeansOtherAnimation.size() > 1)
			{
				arrPaperMasterBeansOtherAnimation.get(0).setSingleLevelFound(false);
			}
				else
				{
					arrPaperMasterBeansOtherAnimation.get(0).setSingleLevelFound(true);
				}
				
				b.putSerializable("data_other_animation", arrPaperMasterBeansOtherAnimation);
				
				mTabHost.addTab(mTabHost.newTabSpec("tab2").setIndicator(objViewOA),ListOfOtherAnimationFragment.class, b);
			}
			
		}
		
		View objViewS = createTabView(AnimationServiceTypeListing.this, "Search");
		b.putString("tab_title", "Search");
		mTabHost.addTab(mTabHost.newTabSpec("tab3").setIndicator(objViewS),SearchAnimationFragment.class, b);
		
		try{
			// flyMenuSlider runs again here and any exception from it is ignored, so the progress
			// dialog is still dismissed below.
			flyMenuSlider();
		}catch(Exception Ex){
			
		}
		
		dismissProgDialog();
	}
	
	
	/**
	 * Reads "data" again and resets the weak reference and objPaperServiceDetailBean just as
	 * readDataFromIntent does. It returns an empty list when the bundle is null or has no "data".
	 */
	private ArrayList<PaperMasterBean> hasOtherAnimations(Bundle b)
	{
		
		ArrayList<PaperMasterBean> arrPaperMasterBeans = new ArrayList<PaperMasterBean>();
		arrPaperMasterBeans.clear();
		
		if(b != null)
		{
			if(b.containsKey("data"))
			{
			  ArrayList<PaperMasterBean> arrData = (ArrayList<PaperMasterBean>) b.getSerializable("data");
			  weakarrobjProductGroups = new WeakReference<ArrayList<ProductGroupsBean>>(GlobalAppClass.getInstance().arrobjProductGroups);
			  objPaperServiceDetailBean = arrData.get(0).getObjPaperServiceDetailBean();
			  arrPaperMasterBeans = getOtherAnimationTitleFromDB(objPaperServiceDetailBean.getRepository_service_id());
			}
		}
		else
		{
			arrPaperMasterBeans = new ArrayList<PaperMasterBean>();
		}
		
		return arrPaperMasterBeans;
	}
	
	/*
	 * Looks up the content ids of other animations for the selected board levels
	 * and returns their titles
	 */
	private ArrayList<PaperMasterBean> getOtherAnimationTitleFromDB(ArrayList<Integer> arrRepositoryServiceIds)
	{
		ArrayList<PaperMasterBean> arrPaperMasterBeans = new ArrayList<PaperMasterBean>();
		arrPaperMasterBeans.clear();
		
		// Needs at least three keys in lhm_board_container_id, in map iteration order. With keys
		// [10, 20, 30, 40], second is 20, third is 30 and nTh (size minus 2) is 30. nTh is only
		// logged.
		List<Integer> arrLevelIndexes = new ArrayList<Integer>(GlobalAppClass.getInstance().lhm_board_container_id.keySet());
		Integer secondLevelIndex = arrLevelIndexes.get(1);
		Integer thirdLevelIndex = arrLevelIndexes.get(2);
		Integer nThLevelIndex = arrLevelIndexes.get(arrLevelIndexes.size() - 2);
		Log.i(STR_TAG, "nThLevelIndex :: " + nThLevelIndex);
		String nThLevelID = GlobalAppClass.getInstance().lhm_board_container_id.get(nThLevelIndex);
		Log.i(STR_TAG, "nThLevelID :: " + nThLevelID);
		String thirdLevelID = GlobalAppClass.getInstance().lhm_board_container_id.get(thirdLevelIndex);
		String secondLevelID = GlobalAppClass.getInstance().lhm_board_container_id.get(secondLevelIndex);
		// Repository ids [5, 7] become "5,7" for the query.
		String strRepositoryServiceIds = TextUtils.join(",", arrRepositoryServiceIds);
		
		String query = SqlQueriesSingletonEnum.INSTANCE.getQueries().getOtherAnimations(thirdLevelID, secondLevelID, strRepositoryServiceIds);
		// Each lookup opens its own data source on "main_content" and closes it once it has read
		// the rows.
		CommentsDataSource objCommentsDataSource = new CommentsDataSource(this, query, "main_content");
		objCommentsDataSource.open();
		
		ArrayList<ContentIdsBean> arrConteIdsBeans = new ArrayList<ContentIdsBean>();
		arrConteIdsBeans.clear();
		arrConteIdsBeans = objCommentsDataSource.getContentIdsAnimation();
		objCommentsDataSource.close();
		System.out.println("arrConteIdsBeans ::" + arrConteIdsBeans.size());
		
		// The collected content ids are joined with commas for a second query. No ids means an
		// empty list and no second query.
		if(arrConteIdsBeans.size() > 0)
		{
			ArrayList<Integer> arrContentIds = new ArrayList<Integer>();
			for(int i = 0; i < arrConteIdsBeans.size(); i++)
			{
				arrContentIds.add(Integer.valueOf(arrConteIdsBeans.get(i).getmContentId()));
			}
			arrPaperMasterBeans = getTitlesForCRS_CRSTitleType(TextUtils.join(",", arrContentIds));
			Log.v(STR_TAG, "arrPaperMasterBeans size:: " + arrPaperMasterBeans.size());
		}
		else
		{
			arrPaperMasterBeans = new ArrayList<PaperMasterBean>();
		}
		
		return arrPaperMasterBeans;
	}
	
	private ArrayList<PaperMasterBean> getTitlesForCRS_CRSTitleType(String strContentIds)
	{
		// Reads titles from "content_crs" for the comma-joined content ids and closes the source
		// before returning.
		String query = SqlQueriesSingletonEnum.INSTANCE.getQueries().getTitlesForCRSTitle(strContentIds);
		CommentsDataSource objCommentsDataSource = new CommentsDataSource(this, query, "content_crs");
		objCommentsDataSource.open();
		ArrayList<PaperMasterBean> arrPaperMasterBeans = objCommentsDataSource.getTitlesForFileOrCrs();
		objCommentsDataSource.close();
		return arrPaperMasterBeans;
	}


	private static View createTabView(final Context context, final String text) 
	{	
		        // Inflates custom_tab with no parent and returns it as is. The text argument is
		        // not applied.
		        View view = LayoutInflater.from(context).inflate(R.layout.custom_tab, null, false);
		 return view;
	}
	

	public void showDialog_SDCARD_Not_Found(String strtitle, String mesg) {
		final Dialog alertDialog = new Dialog(AnimationServiceTypeListing.this);
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.setContentView(R.layout.alertboxdialog);
		alertDialog.setTitle(strtitle);
		TextView text1 = (TextView) alertDialog.findViewById(R.id.txt_title);
		text1.setText(" " +mesg);
		// Only the yes button is visible. It finishes every non-null activity in the global stack,
		// ignoring a failure on any one so the loop continues, and then finishes this one.
		Button dialogButtonYes = (Button) alertDialog.findViewById(R.id.btn_yes);
		Button dialogButtonNo = (Button) alertDialog.findViewById(R.id.btn_no);
		dialogButtonNo.setVisibility(View.GONE);
		dialogButtonYes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					alertDialog.dismiss();
					
					ArrayList<Activity> objAll = GlobalAppClass.getInstance().getActivityStack();
					
					try{
						for (Activity activity : objAll) 
						{
							if (activity != null) 
							{
								try {
									activity.finish();
								} catch (Exception e) {
								}
							}
						}
					}
					catch (NullPointerException e) {
					}
			
					AnimationServiceTypeListing.this.finish();


				} catch (NullPointerException e) {
				}
			}
		});
		alertDialog.show();
		// Set after show, so back does not close the dialog and the yes button is the only way
		// out.
		alertDialog.setCancelable(false);
	}
	
	
	
	/**
	 * Adds one breadcrumb text view per entry of the global mCustomStack, from bottom to top, each
	 * handled by breadCrumbclick.
	 */
	private void addBreadCrumb()
	{
		try{
			breadcrumb = (LinearLayout)findViewById(R.id.breadcrumb);
			objBreadCrumbsView = new BreadcrumbsView();
			for(BreadCrumbDetails s: GlobalAppClass.getInstance().mCustomStack){
				TextView objTextView = objBreadCrumbsView.addBreadCrumb(AnimationServiceTypeListing.this, s.getRack_type_id(), s.getSelected_name(),breadcrumb,true);
				objTextView.setOnClickListener(breadCrumbclick);
			}
			// Hides the last crumb but keeps its space. With no children the index is -1,
			// getChildAt returns null and nothing is hidden.
			View view = breadcrumb.getChildAt(breadcrumb.getChildCount()-1); 
			if(view!=null){
				view.setVisibility(View.INVISIBLE);
			}
		}
		catch(NullPointerException Ex)
		{
			Ex.printStackTrace();
		}
		
	}


	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	protected void onPause() {
		super.onPause();
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	

	/**
	 * The tag is parsed as an int, and a non-numeric tag is ignored through the caught
	 * NumberFormatException. Tag 0 leads to class selection. Any other tag unwinds the breadcrumb
	 * stack to that rack type.
	 */
	private  android.view.View.OnClickListener breadCrumbclick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			try{
				
				int tag_id = Integer.parseInt(v.getTag().toString());
				BreadCrumbDetails obj_details = null;
				if(tag_id!=0){
					
					
					// Pop then push reads the top entry without removing it. If the top already
					// has the tapped id, nothing happens.
					obj_details = GlobalAppClass.getInstance().mCustomStack.pop();
					GlobalAppClass.getInstance().mCustomStack.push(obj_details);
					BreadCrumbDetails previous_details = null;
					if(obj_details.getRack_type_id() != tag_id ){
							// Pops until the tapped id is found, then pushes it back and the entry
							// that was just above it. With bottom-to-top [1, 2, 3, 4] and tag 2,
							// the stack ends as [1, 2, 3]. With no match the stack ends empty.
							while(!GlobalAppClass.getInstance().mCustomStack.empty()){
							obj_details = GlobalAppClass.getInstance().mCustomStack.pop();
							if(obj_details.getRack_type_id() == tag_id){
								GlobalAppClass.getInstance().mCustomStack.push(obj_details);
								GlobalAppClass.getInstance().mCustomStack.push(previous_details);
								break;
							}else{
								previous_details = obj_details;
							}
						}
						Intent intent = new Intent(AnimationServiceTypeListing.this, SubjectSelectionView.class);
						// NEW_TASK with CLEAR_TASK clears the current task, so the subject screen
						// becomes its new root. It is reopened at the subject index stored
						// globally.
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK); 
						Bundle b = new Bundle();
						b.putInt("subjectIndex", GlobalAppClass.getInstance().prev_clicked_subject);
						intent.putExtra("bundle", b);
						startActivity(intent);
						finish();
					}
				}else if(tag_id==0){
					// When only one class exists, tapping the root crumb does nothing. Otherwise
					// both breadcrumb stores and the sub-activity stack are cleared first.
					if(!GlobalAppClass.getInstance().isSingleClass)
					{
						GlobalAppClass.hmCustomStack.clear();
						GlobalAppClass.getInstance().mCustomStack.clear();
						
						GlobalAppClass.getInstance().getSubActivityStack().clear();
						Intent intent = new Intent(AnimationServiceTypeListing.this, ClassSelectionActivity.class);
						startActivity(intent);
						finish();
					}
				}
			}catch(NumberFormatException Ex){
				
			}
			
		}

	};
	
	
	/**
	 * Needs objPaperServiceDetailBean to be set, since its board service id goes to the sliding
	 * menu. The menu list is loaded at once.
	 */
	private void flyMenuSlider(){
		sliding_contents = new MultiDirectionSlidingDrawer(AnimationServiceTypeListing.this,AnimationServiceTypeListing.this,weakarrobjProductGroups,objPaperServiceDetailBean.getmBoard_Service_Id());
		sliding_contents.menuListLoad();
		
		slidingDrawer = (SlidingDrawer) findViewById(R.id.drawer);
		// The drawer is hidden, but its handle icon still switches between the open and close
		// images on every open or close.
		slidingDrawer.setVisibility(View.GONE);
		final ImageView img_handler = (ImageView)findViewById(R.id.handle);
		slidingDrawer.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {
			@Override
			public void onDrawerClosed() {
				img_handler.setImageResource(R.drawable.open_pull_part);
			}
		});
		slidingDrawer.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {
			@Override public void onDrawerOpened() {
				img_handler.setImageResource(R.drawable.close_pull_part);
			}
		});
		
		Button btnFullScreen = (Button)findViewById(R.id.fullScreenImage);
		// The full-screen and zoom buttons are shown disabled on this screen.
		btnFullScreen.setEnabled(false);
		btnFullScreen.setBackgroundResource(R.drawable.full_screen_disable);
		
		Button btnZoomInOutBtn = (Button)findViewById(R.id.zoominoutbtn);
		btnZoomInOutBtn.setEnabled(false);
		btnZoomInOutBtn.setBackgroundResource(R.drawable.zoom_3rd_froms_icon);
		
	}



	@Override
	public void onFullScreenClick() {
		
	}
	
}
