/*
 * Presents a single-choice list of chapters and, when the user confirms a chapter, loads that
 * chapter's titles before opening the title screen. onCreate builds the list from the global
 * subject models and preselects the chapter whose id matches the board container id added last.
 * Continue runs GetTitleListsForSelectedLevel on the chosen chapter, which reports back through
 * onTaskComplete. Navigation state is shared through the GlobalAppClass singleton: the breadcrumb
 * stack, the board container id map and the activity stacks. Breadcrumb and logo clicks rewind or
 * clear that state before relaunching an earlier screen.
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
import com.com.em.adapters.SingleListAdapter;
import com.com.em.bean.BreadCrumbDetails;
import com.com.em.bean.GSGBean;
import com.com.em.bean.GSGChapterTitlesBean;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.PaperServiceDetailBean;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.bean.SubjectModel;
import com.com.em.gsgservice.GSGTitleSelectionScreen;
import com.com.em.gsgservice.GetTitleListsForSelectedLevel;
import com.com.em.listeners.FullScreenListener;
import com.com.em.listeners.GSGTaskStatusListener;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.com.em.util.views.BreadcrumbsView;
import com.com.slider.MultiDirectionSlidingDrawer;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Acts as its own GSGTaskStatusListener so the title-loading task can hand results back to
 * onTaskComplete; the FullScreenListener callback is left empty.
 */
public class GSGChapterSelectionScreen extends Activity implements
		FullScreenListener, GSGTaskStatusListener {
	private ListView lvSingleChoice;
	private Button btnContinue;
	private SingleListAdapter singleListAdapter;
	/**
	 * Index into gsgBean, with -1 meaning nothing is chosen; Continue refuses to proceed while it
	 * is -1, and onTaskComplete reads it again when the titles arrive.
	 */
	private int selected_level_postion = -1;
	private int clicked_postion = -1;
	/**
	 * Read from the launching intent with a default of 0, then passed unchanged in the bundle sent
	 * to the title screen.
	 */
	private int clicked_group_id = -1;
	private PaperServiceDetailBean objPaperServiceDetailBean;
	private PaperMasterBean objPaperMasterBean;
	private TextView txtheaderChapterText;
	private Handler mHandler;
	private ProgressDialog pDialog;
	private WeakReference<ArrayList<ProductGroupsBean>> weakarrobjProductGroups;
	private String str_board_container_id = "";
	private ArrayList<GSGBean> gsgBean;
	/**
	 * Chapter id taken from the last entry of lhm_board_container_id; it stays "" when that map is
	 * empty, so no row is preselected.
	 */
	private String prev_selected_item = "";
	private boolean isFullScreenClicked = false;
	private MultiDirectionSlidingDrawer sliding_contents;
	private SlidingDrawer slidingDrawer;
	private BreadcrumbsView objBreadCrumbsView;
	private LinearLayout breadcrumb;
	private WeakReference<PaperServiceDetailBean> weakObjPaperServiceDetailBean;
	private Button btn_help;
	
	private LinearLayout main_layout_layout;
	private RelativeLayout relativeLayoutHeader;
	private String strServiceName = "";
	
	/**
	 * A breadcrumb's tag holds its rack type id, and 0 marks the root. For any other id, nothing
	 * happens if the top entry already has that id. Otherwise entries are popped until the target
	 * appears, then the target and the entry popped just before it are pushed back. Example: stack
	 * A(1),B(2),C(3) and a click on 1 pops C, then B, then A, and leaves A,B. If the id is never
	 * found, the stack ends empty. A non-numeric tag is ignored.
	 */
	private View.OnClickListener breadCrumbclick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			try {
				int topId = Integer.parseInt(v.getTag().toString());
				if (topId != 0) {
					BreadCrumbDetails left = GlobalAppClass.getInstance().mCustomStack
							.pop(); // Pop the top and push it.
					GlobalAppClass.getInstance().mCustomStack.push(left);
					if (left.getRack_type_id() != topId) {
						BreadCrumbDetails bdd = null;
						while (!GlobalAppClass.getInstance().mCustomStack.empty()) {
							bdd = GlobalAppClass.getInstance().mCustomStack.pop();
							if (bdd.getRack_type_id() == topId) {
								GlobalAppClass.getInstance().mCustomStack.push(bdd);
								GlobalAppClass.getInstance().mCustomStack.push(left);
								break;
							}
							left = bdd;
						}
						// Clearing the task ensures that only SubjectSelectionView remains, opened
						// at the subject clicked earlier.
						Intent intent = new Intent(GSGChapterSelectionScreen.this,SubjectSelectionView.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
						Bundle bundle = new Bundle();

						bundle.putInt("subjectIndex",
								GlobalAppClass.getInstance().prev_clicked_subject);
						intent.putExtra("bundle", bundle);

						GSGChapterSelectionScreen.this.startActivity(intent);
						GSGChapterSelectionScreen.this.finish();
					}
				} else if (topId == 0 && !GlobalAppClass.getInstance().isSingleClass) {
					GlobalAppClass.hmCustomStack.clear();
					GlobalAppClass.getInstance().mCustomStack.clear();
					GlobalAppClass.getInstance().getSubActivityStack().clear();
					Intent intent = new Intent(GSGChapterSelectionScreen.this,ClassSelectionActivity.class);
					GSGChapterSelectionScreen.this.startActivity(intent);
					GSGChapterSelectionScreen.this.finish();
				}
			} catch (NumberFormatException e) {

			}
		}
	};
	/**
	 * Reveals the list and closes the progress dialog; it is posted with a delay so the list is
	 * shown about a second after setup.
	 */
	private Runnable mRunnableShowList = new Runnable() {

		@Override
		public void run() {
			if (lvSingleChoice != null) {
				lvSingleChoice.setVisibility(View.VISIBLE);
			}
			dismissProgDialog();
		}
	};
	private static String STR_TAG = "EM";

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.isFullScreenClicked = false;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Registering in the activity stack lets the SD-card dialog finish every open screen; the
		// sub-activity stack is what the breadcrumb and logo handlers clear.
		GlobalAppClass.getInstance().addActivityToStack(this);
		GlobalAppClass.getInstance().addSubActivityToStack(this);
		Log.e("EM", ":::::::::::::GSGChapterSelectionScreen::::::::::::::");
		
		// Shown before the layout is inflated and closed at the end of onCreate on both branches,
		// and again by the delayed runnable.
		showProgressDialog();
		setContentView(R.layout.gsg_selection_screen);
		gsgBean = new ArrayList<GSGBean>();
		weakarrobjProductGroups = new WeakReference<ArrayList<ProductGroupsBean>>(GlobalAppClass.getInstance().arrobjProductGroups);
		File file = new File(Constants.sdCard_Path);
		GlobalAppClass.setzoomenabled = false;
		Intent intent = getIntent();
		// All setup depends on the SD-card path existing; otherwise the only outcome is the
		// blocking error dialog.
		if (file.exists()) {
			if (intent != null) {
				Bundle bundle = intent.getBundleExtra("bundle");
				// The extra keys "postion" and "clicked_group_id" are read as spelled; a missing
				// key yields 0.
				clicked_postion = intent.getIntExtra("postion", 0);
				clicked_group_id = intent.getIntExtra("clicked_group_id", 0);
				if (bundle != null) {
					// Without a "data" entry no views are bound and no listeners are set, so the
					// screen shows only the inflated layout.
					if (bundle.containsKey("data")) {

						objPaperMasterBean = (PaperMasterBean) bundle.getSerializable("data");
						objPaperServiceDetailBean = objPaperMasterBean.getObjPaperServiceDetailBean();
						
						txtheaderChapterText = (TextView) findViewById(R.id.headerText);
						String serviceName = bundle.getString("service_name");
						
						txtheaderChapterText.setText("" + serviceName);
						
						btnContinue = (Button) findViewById(R.id.btn_gsg_continue);
						btnContinue.setOnClickListener(onClickListenerForAllButtons);
						List<Integer> keysToIterateOver = new ArrayList<Integer>(GlobalAppClass.getInstance().lhm_board_container_id.keySet());
						// Starting the iterator at size() makes previous() return the last key in
						// the map's iteration order, and the break stops after that one key. For
						// example, keys 10 then 20 select the value stored under 20.
						ListIterator<Integer> iinterator = keysToIterateOver.listIterator(GlobalAppClass.getInstance().lhm_board_container_id.size());

						// Take the most recently added board container id
						while (iinterator.hasPrevious()) {
							Integer index = iinterator.previous();
							prev_selected_item = GlobalAppClass.getInstance().lhm_board_container_id.get(index);
							break;
						}
						
						// Each subject model becomes one GSGBean, with its rack id as the chapter
						// id, in the same order, so list positions match gsgBean indices.
						for(SubjectModel mModel : GlobalAppClass.getInstance().arrForMCQBoardClassSubjectBean){
							GSGBean gsgbean = new GSGBean(); 
							gsgbean.setmChapterId(String.valueOf(mModel.getmRack_id()));
							gsgbean.setmChapterName(String.valueOf(mModel.getmName()));
							gsgBean.add(gsgbean);
						}
						
						// The loop does not break, so if ids repeat, the last matching index wins;
						// if none match, the value stays -1.
						for(int i=0;i<gsgBean.size();i++){
							if(prev_selected_item.equals(gsgBean.get(i).getmChapterId())){
								selected_level_postion=i;
							}
						}
						
						Log.e(STR_TAG, "prev_selected_item :: "+prev_selected_item);
						singleListAdapter = new SingleListAdapter(this, gsgBean,prev_selected_item);
						lvSingleChoice = (ListView) findViewById(R.id.list_single_choice);
						lvSingleChoice.setAdapter(singleListAdapter);

						lvSingleChoice.setOnItemClickListener(onListViewItemClickListner);

						// Toggle the radio button and set the selected position
						if (selected_level_postion != -1) {
							lvSingleChoice.setItemChecked(selected_level_postion,true);
							lvSingleChoice.smoothScrollToPosition(selected_level_postion);
						}
						
						// The same runnable is posted twice on separate handlers; the second run
						// only sets visibility again, because dismissProgDialog skips a dialog
						// that is no longer showing.
						mHandler = new Handler();
						mHandler.postDelayed(mRunnableShowList, 1000);
						mHandler = new Handler();
						mHandler.postDelayed(mRunnableShowList, 1000);

						addBreadCrumb();
						mHandler = new Handler();

						// Full-screen and zoom are disabled on this screen and given disabled
						// artwork; any exception, such as a missing view, is swallowed.
						Button fullScreen = (Button) findViewById(R.id.fullScreenImage);
						try {

							fullScreen.setEnabled(false);
							fullScreen.setBackgroundResource(R.drawable.full_screen_disable);

						} catch (Exception e) {
						}						
						
						btn_help = (Button) findViewById(R.id.helpbtnn);
						btn_help.setOnClickListener(new View.OnClickListener() {
									
									@Override
									public void onClick(View v) {
										new Util().helpAlertBox(
												GSGChapterSelectionScreen.this,
												GlobalAppClass.onhelpbuttonclickservice);		
										
									}
								});
						
						ImageView logo = (ImageView) findViewById(R.id.mivinex_logo);
						logo.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// With a single class the logo returns to the first subject;
								// otherwise it goes to class selection. Both paths clear the
								// breadcrumb, board container and sub-activity state so the next
								// screen starts from scratch.
								Constants.isfromlogolinking = true;
								DashboardActivity.subjectIndex = 0;
								if (GlobalAppClass.getInstance().isSingleClass) {
									Intent intent = new Intent(GSGChapterSelectionScreen.this,SubjectSelectionView.class);
									intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
									Bundle bundle = new Bundle();
									bundle.putInt("subjectIndex", 0);
									GlobalAppClass.hmCustomStack.clear();
									GlobalAppClass.getInstance().mCustomStack.clear();
									GlobalAppClass.getInstance().lhm_board_container_id.clear();
									GlobalAppClass.getInstance().getSubActivityStack().clear();
									intent.putExtra("bundle", bundle);
									GlobalAppClass.hmCustomStack.clear();
									GSGChapterSelectionScreen.this.startActivity(intent);
									GSGChapterSelectionScreen.this.finish();
								} else {
									GlobalAppClass.hmCustomStack.clear();
									GlobalAppClass.getInstance().mCustomStack.clear();
									GlobalAppClass.getInstance().lhm_board_container_id.clear();
									GlobalAppClass.getInstance().getSubActivityStack().clear();
									Intent intent = new Intent(GSGChapterSelectionScreen.this,ClassSelectionActivity.class);
									GSGChapterSelectionScreen.this.startActivity(intent);
									GSGChapterSelectionScreen.this.finish();
								}
							}
						});
						
						Button zoominzoutbtn = (Button) findViewById(R.id.zoominoutbtn);
						try {
							zoominzoutbtn.setEnabled(false);
							zoominzoutbtn.setBackgroundResource(R.drawable.zoom_3rd_froms_icon);

						} catch (Exception e) {
						}

					}
				}
			}
			dismissProgDialog();
		} else {
			dismissProgDialog();
			showDialog_SDCARD_Not_Found("Mivinex", " SD Card not found ");
		}
		
	}
	
	/**
	 *This method is used to open SDcard alert dialog box
	 *@param  msgTitle this is dialog-box title
	 *@param  msgText  this is dialog-box messaging text
	 */
	public  void  showDialog_SDCARD_Not_Found(String msgTitle,final  String msgText){
		final  Dialog  alertDialog = new  Dialog(GSGChapterSelectionScreen.this);
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.setContentView(R.layout.alertboxdialog);	
		alertDialog.setTitle(msgTitle);	
		TextView txtTitle = (TextView) alertDialog.findViewById(R.id.txt_title);
		txtTitle.setText(" "+msgText);
		Button btnYes = (Button) alertDialog.findViewById(R.id.btn_yes);
	    Button btnNo = (Button) alertDialog.findViewById(R.id.btn_no);
		btnNo.setVisibility(View.GONE);	 
		btnYes.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0) {
			 try{
				 alertDialog.dismiss();
				 ArrayList<Activity> activities = GlobalAppClass.getInstance().getActivityStack();
				 try{
					 for(Activity activity : activities){
						 if(activity != null){
							 try{
								 activity.finish();
							 }catch(Exception e){}							 
						 }
					 }
				 }catch(NullPointerException e){}		 
				 GSGChapterSelectionScreen.this.finish();
			 }catch(NullPointerException e){
				}
			}
		});
		alertDialog.show();
		// Making the dialog non-cancelable means Back cannot close it; Yes is the only way out.
		alertDialog.setCancelable(false);
	}

	/**
	 * A tap only records the position; nothing loads until Continue is pressed.
	 */
	private android.widget.AdapterView.OnItemClickListener onListViewItemClickListner = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

			selected_level_postion = position;
		}
	};

	private View.OnClickListener onClickListenerForAllButtons = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			switch (v.getId()) {
			case R.id.btn_gsg_continue:
				// With no choice the user gets an alert. Otherwise a one-element list holding the
				// chosen chapter goes to the background task, and the progress dialog stays up
				// until onTaskComplete closes it.
				if(selected_level_postion== -1){
					showDialog_Alert_Message("Alert", "Please select Chapter!");					
				} else {
					Log.e("EM", "::::Selected Id NEXT:::::");
					showProgressDialog();
					ArrayList<GSGBean> gsgArray1 = new ArrayList<GSGBean>();
					gsgArray1.add(gsgBean.get(selected_level_postion));
					new GetTitleListsForSelectedLevel(
							GSGChapterSelectionScreen.this,
							GSGChapterSelectionScreen.this, gsgArray1).execute();
					Log.e("EM","Selected Item Chapter Selection::Name::::"+ gsgBean.get(selected_level_postion).getmChapterName() +"     ");
					Log.e("EM","Selected Item Chapter Selection::ID::::"+ gsgBean.get(selected_level_postion).getmChapterId());
				}
				break;

			}
		}
	};

	ProductServiceBean objProductGroupServiceBean = null;

	/**
	 * Each call creates a new dialog and replaces pDialog, so dismissProgDialog can close only the
	 * most recent one.
	 */
	private void showProgressDialog() {

		pDialog = new ProgressDialog(GSGChapterSelectionScreen.this);
		pDialog.setCancelable(false);
		pDialog.setCanceledOnTouchOutside(false);
		pDialog.setMessage(Constants.loading);
		pDialog.show();
	}

	private void dismissProgDialog() {
		if (pDialog != null && pDialog.isShowing()) {
			pDialog.dismiss();

		}
	}

	/**
	 * Packs the paper bean, header text, both clicked values, the chapter wrapped in a list and
	 * its titles into one bundle under the keys shown. This activity is not finished, so Back
	 * returns here.
	 */
	private void startTitleListingScreen(GSGBean objGsgBean,
			ArrayList<GSGChapterTitlesBean> gsgChapterTitles) {

		ArrayList<GSGBean> gsgBeanArray = new ArrayList<GSGBean>();
		gsgBeanArray.add(objGsgBean);
		// Creating the instance.
		Bundle bundle = new Bundle();
		// adds the data to the bundle
		bundle.putSerializable("data", objPaperMasterBean);
		bundle.putString("service_name", txtheaderChapterText.getText()
				.toString());
		bundle.putInt("clicked_group_id", clicked_group_id);
		bundle.putInt("clicked_postion", clicked_postion);
		bundle.putSerializable("GSGBean_Key", gsgBeanArray);
		bundle.putSerializable("gsg_chapter_titles", gsgChapterTitles);
		
		Intent intent = new Intent(GSGChapterSelectionScreen.this,
				GSGTitleSelectionScreen.class);
		intent.putExtra("bundle", bundle);
		// Starting a new activity
		dismissProgDialog();
		startActivity(intent);

	}

	/**
	 * A non-empty result opens the title screen for the chapter at the current selected index; an
	 * empty result closes the progress dialog and tells the user no titles exist.
	 */
	@Override
	public void onTaskComplete(ArrayList<GSGChapterTitlesBean> gsgChapterTitles) {
		if (gsgChapterTitles.size() > 0) {
			startTitleListingScreen(gsgBean.get(selected_level_postion),
					gsgChapterTitles);
		} else {
			dismissProgDialog();
			showDialog_Alert_Message("Alert", "No title found for selected Chapter!");
		}

	}
	
	/**
	 *This method is used to open dialog box
	 *@param  msgTitle this is dialog-box title
	 *@param  msgText  this is dialog-box messaging text
	 */
	private void showDialog_Alert_Message(String msgTitle, String msgText) {

		final Dialog  alertDialog = new Dialog(GSGChapterSelectionScreen.this);
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.setContentView(R.layout.alertboxdialog);
		alertDialog.setTitle(msgTitle);
		TextView txtTitle = (TextView) alertDialog.findViewById(R.id.txt_title);
		txtTitle.setText(" "+msgText);
		Button btnYes = (Button) alertDialog.findViewById(R.id.btn_yes);
		Button btnNo = (Button) alertDialog.findViewById(R.id.btn_no);
		btnNo.setVisibility(View.GONE);

		btnYes.setBackgroundResource(R.drawable.oka_btn_selector);
		btnYes.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
				 try{
					 alertDialog.dismiss();
				 }catch(Exception e){
				 }
				 
				}	
		});
		alertDialog.show();
		alertDialog.setCancelable(false);
	}

	@Override
	public void onFullScreenClick() {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cleanup runs after super.onDestroy(), and any NullPointerException it raises is
		// swallowed.
		try {
			dispose();
		} catch (NullPointerException e) {
		}
	}

	/**
	 * Resets the indices to -1 and drops view references. WeakReference.clear() drops only the
	 * reference object's own link, so objPaperMasterBean and the global product-group list stay as
	 * they are.
	 */
	private void dispose() {

		btnContinue = null;
		singleListAdapter = null;
		lvSingleChoice = null;
		selected_level_postion = -1;

		clicked_group_id = -1;
		clicked_postion = -1;

		if (weakarrobjProductGroups != null) {
			weakarrobjProductGroups.clear();
		}

		WeakReference<PaperMasterBean> objtempPaperMasterBean = new WeakReference<PaperMasterBean>(
				objPaperMasterBean);
		objtempPaperMasterBean.clear();

		if (weakObjPaperServiceDetailBean != null) {
			weakObjPaperServiceDetailBean.clear();
		}
	}

	/**
	 * This method is used to add dynamically BreadCrumbsView
	 */
	private void addBreadCrumb() {
		try {
			breadcrumb = (LinearLayout) findViewById(R.id.breadcrumb);
			objBreadCrumbsView = new BreadcrumbsView();
			for (BreadCrumbDetails details : GlobalAppClass.getInstance().mCustomStack) {
				objBreadCrumbsView.addBreadCrumb(this,
						details.getRack_type_id(), details.getSelected_name(),
						breadcrumb, true).setOnClickListener(breadCrumbclick);
			}
			View objView = breadcrumb.getChildAt(breadcrumb.getChildCount() - 1);
			if (objView != null) {
				objView.setVisibility(View.INVISIBLE);
			}

		} catch (NullPointerException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Builds the sliding menu from the product groups and the board service id, so
	 * objPaperServiceDetailBean must already be set. The drawer starts hidden, and its handle
	 * image toggles between the open and close artwork as the drawer moves.
	 */
	private void flyMenuSlider() {

		sliding_contents = new MultiDirectionSlidingDrawer(this,this, weakarrobjProductGroups, objPaperServiceDetailBean.getmBoard_Service_Id());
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

}
