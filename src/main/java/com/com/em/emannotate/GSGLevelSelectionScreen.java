/*
 * Shows a header with the service name, one "Single Chapter" tab and a start button, but only
 * after confirming the storage path exists and the intent bundle carries a paper bean. Pressing
 * start picks the chapter whose id matches the last value in the global board container map. It
 * then runs a title loader that calls back into onTaskComplete. When exactly one title comes back,
 * the inner AsyncTask builds a comma-joined id list and loads questions, opening the play screen
 * only when at least ten arrive. Intent values stored in fields by onCreate, the global
 * singleton's stacks and maps, and the shared progress dialog tie these steps together.
 */
package com.com.em.emannotate;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.bean.BreadCrumbDetails;
import com.com.em.bean.GSGBean;
import com.com.em.bean.GSGChapterTitlesBean;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.PaperServiceDetailBean;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.bean.QuestionTypeQuestionsDetailsBean;
import com.com.em.bean.SubjectModel;
import com.com.em.gsgservice.GSGPlayScreen;
import com.com.em.gsgservice.GetTitleListsForSelectedLevel;
import com.com.em.gsgservice.ViewPagerIndicatorView;
import com.com.em.listeners.FullScreenListener;
import com.com.em.listeners.GSGTaskStatusListener;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.com.em.util.views.BreadcrumbsView;
import com.com.slider.MultiDirectionSlidingDrawer;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.ListIterator;
import java.util.Map;

public class GSGLevelSelectionScreen extends FragmentActivity implements FullScreenListener, GSGTaskStatusListener{
	private static String STR_TAG = GSGLevelSelectionScreen.class.getName();
	private RelativeLayout relativeLayoutHeader=null;
	private TextView txtheaderChapterText=null;
	private LinearLayout main_layout_layout=null;
	private ViewPagerIndicatorView viewPagerIndicatorView;
	private Button btnStartNow;
	private SlidingDrawer slidingDrawer;
	private MultiDirectionSlidingDrawer sliding_contents;
	/**
	 * Assigned only in onCreate, and only when the bundle has a "data" entry;
	 * startLevelSelectionScreen reads the service detail back through it.
	 */
	private WeakReference<PaperMasterBean> weakObjPaperMasterBean;
	private PaperServiceDetailBean objPaperServiceDetailBean;
	/**
	 * Both start at -1 and are overwritten by intent extras (default 0) in onCreate;
	 * doInBackground uses them to index the product group list and that group's service list.
	 */
	private int clicked_postion = -1, clicked_group_id=-1;
	/**
	 * Wraps the global product group list; read by flyMenuSlider and by the background question
	 * load.
	 */
	private WeakReference<ArrayList<ProductGroupsBean>> weakarrobjProductGroups;
	/**
	 * Each showProgressDialog call replaces this reference with a new dialog, so dismissProgDialog
	 * only ever closes the most recently shown one.
	 */
	private ProgressDialog pDialog;
	private boolean isFullScreenClicked = false;
	private LinearLayout breadcrumb;
	private BreadcrumbsView objBreadCrumbsView;
	private Button btn_help;
	/**
	 * Holds the latest list delivered to onTaskComplete.
	 */
	private ArrayList<GSGChapterTitlesBean> arrObjGsgChapterTitlesBeans;
	
	/**
	 * Rebuilt from the global subject list inside doInBackground; startLevelSelectionScreen
	 * declares a local of the same name and does not touch this field.
	 */
	private ArrayList<GSGBean> gsgBean = new ArrayList<GSGBean>();
	
	private Handler mHandler;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		isFullScreenClicked = false;
		// Registering on the activity stack lets the storage-error dialog finish this screen
		// together with every other stacked activity.
		GlobalAppClass.getInstance().addActivityToStack(this);
		GlobalAppClass.getInstance().addSubActivityToStack(this);
		Log.e("EM", ":::::GSGLevelSelectionScreen:::::::");
		// Shown before the layout is set; it is dismissed at the end of onCreate, or right away
		// when the storage path is missing.
		showProgressDialog();
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this call has to stay above
		// it.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.gsg_level_selection_screen);
		// Whether Constants.sdCard_Path exists decides between the error dialog and building the
		// screen.
		File file = new File(Constants.sdCard_Path);
		GlobalAppClass.setzoomenabled=false;
		
		Intent intent = getIntent();
		
		if (!file.exists()) {
			dismissProgDialog();
			showDialog_SDCARD_Not_Found("LearnHub", " SD Card not found ");
		} else {
			Bundle bundle = intent.getBundleExtra("bundle");
			if (intent != null) {
				// Missing extras come back as 0, so after this point both indexes are 0 or larger
				// rather than -1.
				clicked_postion = intent.getIntExtra("postion", 0);
				clicked_group_id = intent.getIntExtra("clicked_group_id", 0);
				if (bundle != null) {
					// All view wiring happens inside this branch; without a "data" entry the
					// layout shows but no listeners are attached and the header stays unset.
					if(bundle.containsKey("data")){
						weakObjPaperMasterBean = new WeakReference<PaperMasterBean>((PaperMasterBean) bundle.getSerializable("data"));
						objPaperServiceDetailBean = weakObjPaperMasterBean.get().getObjPaperServiceDetailBean();
						
						weakarrobjProductGroups = new WeakReference<ArrayList<ProductGroupsBean>>(GlobalAppClass.getInstance().arrobjProductGroups);
						relativeLayoutHeader = (RelativeLayout) findViewById(R.id.headerlayout);
						main_layout_layout = (LinearLayout) findViewById(R.id.main_layout);
						txtheaderChapterText = (TextView) findViewById(R.id.headerText);
						
						// Set Help and board name
						GlobalAppClass.onhelpbuttonclickservice = ""	+ objPaperServiceDetailBean.getmBoard_Service_Id();
						txtheaderChapterText.setText(objPaperServiceDetailBean.getmService_Name());
						
						viewPagerIndicatorView = (ViewPagerIndicatorView)findViewById(R.id.viewpager_indicator_view);
						btnStartNow = (Button)findViewById(R.id.start_gsg_test);
						//Tabs
						Map<String, View> pagesViewMap = new LinkedHashMap<String, View>();
						LayoutInflater factory = LayoutInflater.from(this);
						final View singleLayoutView = factory.inflate(R.layout.gsg_single_level_mesg, null);
						pagesViewMap.put("Single Chapter", singleLayoutView);
						viewPagerIndicatorView.setupLayout(pagesViewMap);
						btnStartNow.setOnClickListener(onbtnStartNowClickListener);
						// Builds the breadcrumb from the global mCustomStack, so the stack must
						// already be filled by earlier screens.
						addBreadCrumb();
						
						mHandler = new Handler();
						/****** Full screen button disabled, help button click *******/
						Button fullScreenImage = (Button) findViewById(R.id.fullScreenImage);
						// Full-screen mode is switched off here, so onFullScreenClick is left
						// empty; any failure while styling the button is ignored.
						try {
							fullScreenImage.setEnabled(false);
							fullScreenImage
							.setBackgroundResource(R.drawable.full_screen_disable);
						} catch (Exception e) {
							
						}
						
						btn_help = (Button) findViewById(R.id.helpbtnn);
						btn_help.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								Util util = new Util();
								util.helpAlertBox(GSGLevelSelectionScreen.this,
										GlobalAppClass.onhelpbuttonclickservice);
							}
						});
						ImageView logoImage = (ImageView) findViewById(R.id.mivinex_logo);
							logoImage
							.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									// Both branches clear the global stacks and the board
									// container map before leaving. Single-class setups restart
									// subject selection at index 0, and the others go back to
									// class selection.
									Constants.isfromlogolinking = true;
									DashboardActivity.subjectIndex = 0;
									if(GlobalAppClass.getInstance().isSingleClass){
										Intent intent = new Intent(
												GSGLevelSelectionScreen.this,
												SubjectSelectionView.class);
										intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
												| Intent.FLAG_ACTIVITY_SINGLE_TOP);
										Bundle bundle = new Bundle();
										bundle.putInt("subjectIndex", 0);
										GlobalAppClass.hmCustomStack.clear();
										GlobalAppClass.getInstance().mCustomStack
										.clear();
										GlobalAppClass.getInstance().lhm_board_container_id.clear();
										GlobalAppClass.getInstance().getSubActivityStack()
										.clear();
										intent.putExtra("bundle", bundle);
										GlobalAppClass.hmCustomStack.clear();
										startActivity(intent);
										finish();
									}else {
										GlobalAppClass.hmCustomStack.clear();
										GlobalAppClass.getInstance().mCustomStack
										.clear();
										GlobalAppClass.getInstance().lhm_board_container_id.clear();
										GlobalAppClass.getInstance().getSubActivityStack()
										.clear();
										Intent intent1 = new Intent(
												GSGLevelSelectionScreen.this,
												ClassSelectionActivity.class);
										startActivity(intent1);
										finish();
									}
									
								}
							});
						
						// Zoom is disabled here, matching the setzoomenabled=false flag set
						// earlier.
						Button zoomMenuImageView = (Button) findViewById(R.id.zoominoutbtn);
						try {
							zoomMenuImageView.setEnabled(false);
							zoomMenuImageView.setBackgroundResource(R.drawable.zoom_3rd_froms_icon);
						} catch (Exception e) {
							
						}
						
						
						
					}
				}
			}
			// Runs whether or not the bundle held data, so the dialog never outlives onCreate on
			// this path.
			dismissProgDialog();
		}
	}
	
	/**
	 * Shows a progressbar
	 */
	private void showProgressDialog() {
		// Not cancelable and ignores outside touches, so it stays up until code calls
		// dismissProgDialog.
		pDialog = new ProgressDialog(this);
		pDialog.setCancelable(false);
		pDialog.setCanceledOnTouchOutside(false);
		pDialog.setMessage(Constants.loading);
		pDialog.show();
	}

	/**
	 * Dismiss the progressbar
	 */
	private void dismissProgDialog() {
		// The null and isShowing checks let this be called repeatedly, or before any dialog was
		// created.
		if (pDialog != null && pDialog.isShowing()) {
			pDialog.dismiss();
		}
	}

	/**
	 * Sets up the sliding drawer menu
	 */
	private void flyMenuSlider() {
		// Builds the menu from the product groups and board service id. The drawer itself starts
		// hidden (GONE), and its open and close listeners only swap the handle image.
		sliding_contents = new MultiDirectionSlidingDrawer(this,
				this, weakarrobjProductGroups, objPaperServiceDetailBean.getmBoard_Service_Id());
		sliding_contents.menuListLoad();
		slidingDrawer = (SlidingDrawer) findViewById(R.id.drawer);
		slidingDrawer.setVisibility(View.GONE);
		final ImageView img_handler = (ImageView) findViewById(R.id.handle);
		slidingDrawer
		.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {
			public void onDrawerClosed() {
				img_handler
				.setImageResource(R.drawable.open_pull_part);
			}
		});

		slidingDrawer
		.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {
			public void onDrawerOpened() {
				img_handler
				.setImageResource(R.drawable.close_pull_part);
			}
		});
	}
	/**
	 * Each crumb's tag holds its rack type id as a string; a nonnumeric tag ends in the empty
	 * NumberFormatException catch.
	 */
	private View.OnClickListener breadCrumbclick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			try {
				int SelectedID = Integer.parseInt(v.getTag().toString());
				if (SelectedID != 0) {
					// Popping and pushing back peeks at the top entry, leaving the stack
					// unchanged.
					BreadCrumbDetails objBreadCrumbDetails = GlobalAppClass
							.getInstance().mCustomStack.pop();
					GlobalAppClass.getInstance().mCustomStack
							.push(objBreadCrumbDetails);
					// Clicking the crumb already on top does nothing.
					if (objBreadCrumbDetails.getRack_type_id() != SelectedID) {
						BreadCrumbDetails objBreadCrumbDetails_new = null;
						// Pops until the selected id is found, remembering the entry popped just
						// before it, then pushes both back. For example, stack [A(1),B(2),C(3)]
						// and a click on 1 pops C and B, then pushes A and B, leaving [A,B]. If no
						// entry matches, the stack ends empty.
						while (!GlobalAppClass.getInstance().mCustomStack
								.empty()) {
							objBreadCrumbDetails = GlobalAppClass
									.getInstance().mCustomStack.pop();
							if (objBreadCrumbDetails.getRack_type_id() == SelectedID) {

								GlobalAppClass.getInstance().mCustomStack
										.push(objBreadCrumbDetails);
								GlobalAppClass.getInstance().mCustomStack
										.push(objBreadCrumbDetails_new);
								break;
							} else {
								objBreadCrumbDetails_new = objBreadCrumbDetails;
							}
						}
						// The restart clears the task and reopens subject selection at the
						// previously clicked subject index.
						Intent intent = new Intent(GSGLevelSelectionScreen.this,
								SubjectSelectionView.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
						Bundle bundle_new = new Bundle();
						bundle_new.putInt("subjectIndex",
								GlobalAppClass.getInstance().prev_clicked_subject);
						intent.putExtra("bundle", bundle_new);
						startActivity(intent);
						finish();

					}
				} else if (SelectedID == 0) {
					if (!GlobalAppClass.getInstance().isSingleClass) {
						GlobalAppClass.hmCustomStack.clear();
						GlobalAppClass.getInstance().mCustomStack.clear();
						GlobalAppClass.getInstance().getSubActivityStack().clear();
						Intent i = new Intent(GSGLevelSelectionScreen.this, ClassSelectionActivity.class);
						startActivity(i);
						finish();
					}
				}
			} catch (NumberFormatException objNumberFormatException) {

			}
		}
	};
	
	/**
	 * Creating Bread Crumb
	 */
	private void addBreadCrumb() {
		try {
			breadcrumb = (LinearLayout) findViewById(R.id.breadcrumb);
			objBreadCrumbsView = new BreadcrumbsView();
			// Adds one crumb view per stack entry in the stack's iteration order, each wired to
			// breadCrumbclick.
			for (BreadCrumbDetails breadCrumbDetails : GlobalAppClass
					.getInstance().mCustomStack) {
				objBreadCrumbsView.addBreadCrumb(
						GSGLevelSelectionScreen.this,
						breadCrumbDetails.getRack_type_id(),
						breadCrumbDetails.getSelected_name(), breadcrumb,
						true).setOnClickListener(breadCrumbclick);
			}
			// The last child is made INVISIBLE, not GONE, so it keeps its space in the row.
			View view = breadcrumb.getChildAt(breadcrumb.getChildCount() - 1);
			if (view != null) {
				view.setVisibility(View.INVISIBLE);
			}
		} catch (NullPointerException objNullPointerException) {
			objNullPointerException.printStackTrace();
		}
	}
	
	@Override
	public void onFullScreenClick() {
	}
	
	/**
	 * Alert Message Displays for SD Card
	 * @param strtextMesgTitle
	 * @param strtextMsg
	 */
	public void showDialog_SDCARD_Not_Found(String strtextMesgTitle, String strtextMsg) {
		// Reuses the shared alert layout with the second button hidden; OK finishes every activity
		// on the global stack and then this one.
		final Dialog alertDialog = new Dialog(this);
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.setContentView(R.layout.alertboxdialog);
		alertDialog.setTitle(strtextMesgTitle);
		TextView textMsg = (TextView) alertDialog.findViewById(R.id.txt_title);
		textMsg.setText(" " + strtextMsg);
		Button yesButton = (Button) alertDialog.findViewById(R.id.btn_yes);
		Button noButton = (Button) alertDialog.findViewById(R.id.btn_no);
		noButton.setVisibility(View.GONE);
		yesButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try {
					alertDialog.dismiss();
					
					ArrayList<Activity> stack = GlobalAppClass.getInstance()
							.getActivityStack();
					try {
						for (Activity activity : stack) {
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
		// Set after show, so back-key presses cannot close the dialog without pressing OK.
		alertDialog.setCancelable(false);
	}
	
	/**
	 * Loads the titles for the chapter matching the last selected board container
	 */
	private void startLevelSelectionScreen(int current_position) {
		// Stays up until onTaskComplete or the question task's onPostExecute dismisses it.
		showProgressDialog();
		if (current_position == 0) {
			Intent i = new Intent(GSGLevelSelectionScreen.this,
					GSGChapterSelectionScreen.class);
		}
		// Built from the global subject list, with each subject's rack id as the chapter id and
		// its name as the chapter name.
		ArrayList<GSGBean> gsgBean = new ArrayList<GSGBean>();
		objPaperServiceDetailBean = weakObjPaperMasterBean.get().getObjPaperServiceDetailBean();
		txtheaderChapterText = (TextView) findViewById(R.id.headerText);
		String strheaderChapterText = objPaperServiceDetailBean.getmService_Name();
		String strheaderClassNumber = "" ;
		// The iterator starts past the last key and the loop breaks after one previous(), so only
		// the value of the last key is taken; an empty map leaves "".
		ListIterator<Integer> iter = new ArrayList<Integer>(GlobalAppClass.getInstance().lhm_board_container_id.keySet()).listIterator(GlobalAppClass.getInstance().lhm_board_container_id.size());
		while (iter.hasPrevious()) {
			Integer key = iter.previous();
			strheaderClassNumber = GlobalAppClass.getInstance().lhm_board_container_id.get(key);
			break;
		}
		for (SubjectModel mSubjectModel : GlobalAppClass.getInstance().arrForMCQBoardClassSubjectBean) {
			GSGBean gsgBeans = new GSGBean();
			gsgBeans.setmChapterId(String.valueOf(mSubjectModel.getmRack_id()));
			gsgBeans.setmChapterName(String.valueOf(mSubjectModel.getmName()));
			gsgBean.add(gsgBeans);
		}
		// Falls back to index 0 when no id matches, and later matches overwrite earlier ones. For
		// example, last value "12" and rack ids 5, 12, 30 give position 1. An empty subject list
		// makes the get below throw.
		int position = 0;
		for (int i = 0; i < gsgBean.size(); i++) {
			if (strheaderClassNumber.equals(gsgBean.get(i).getmChapterId())) {
				position = i;
			}
			
		}
		ArrayList<GSGBean> selectedGSGBean = new ArrayList<GSGBean>();
		selectedGSGBean.add(gsgBean.get(position));
		
		// This activity is passed both as context and as the GSGTaskStatusListener, so results
		// arrive in onTaskComplete.
		new GetTitleListsForSelectedLevel(GSGLevelSelectionScreen.this, GSGLevelSelectionScreen.this, selectedGSGBean).execute();
		Log.e("EM", "Selected Item Level selection::Name::::"+gsgBean.get(position).getmChapterName() +"     ");
		Log.e("EM", "Selected Item Level selection::ID::::"+gsgBean.get(position).getmChapterId());
	}
	
	/**
	 * Alert Message
	 * @param strtextMesgTitle
	 * @param strtextMsg
	 */
	private void showDialog_Alert_Message(String strtextMesgTitle, String strtextMsg) {
		// One-button alert whose OK only dismisses the dialog, leaving the user on this screen.
		final Dialog alertDialog = new Dialog(this);
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.setContentView(R.layout.alertboxdialog);
		alertDialog.setTitle(strtextMesgTitle);
		TextView textMsg = (TextView) alertDialog.findViewById(R.id.txt_title);
		textMsg.setText(" " + strtextMsg);
		Button yesButton = (Button) alertDialog.findViewById(R.id.btn_yes);
		Button noButton = (Button) alertDialog.findViewById(R.id.btn_no);
		noButton.setVisibility(View.GONE);
		yesButton.setBackgroundResource(R.drawable.oka_btn_selector);
		
		yesButton.setOnClickListener(new OnClickListener() {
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
	 * Forwards the current tab index; startLevelSelectionScreen uses it only in its position 0
	 * check.
	 */
	private OnClickListener onbtnStartNowClickListener = new OnClickListener() {
		@Override
		public void onClick(View v){
			Log.i(STR_TAG, "viewPagerIndicatorView.getCurrent ::" + viewPagerIndicatorView.getCurrent_selected_tab());
			startLevelSelectionScreen(viewPagerIndicatorView.getCurrent_selected_tab());
		}
	};


	@Override
	public void onTaskComplete(
			ArrayList<GSGChapterTitlesBean> arrObjGsgChapterTitlesBeans) {
		this.arrObjGsgChapterTitlesBeans = arrObjGsgChapterTitlesBeans;
		// An empty list shows the "no titles" alert instead of loading questions.
		if (arrObjGsgChapterTitlesBeans.size() > 0) {
			// Only a single title starts the question load. Lists of two or more are stored in the
			// field and only the progress dialog is dismissed here.
			if (this.arrObjGsgChapterTitlesBeans.size() == 1) {
				GetAllQuestionsForGSG getAllQuestionsGSG = new GetAllQuestionsForGSG(this.arrObjGsgChapterTitlesBeans.get(0));
				getAllQuestionsGSG.execute(""); 
			} else {
				dismissProgDialog();
			}
		} else {
			dismissProgDialog();
			showDialog_Alert_Message("Alert","Sorry, No titles found for selected Chapter!");
		}
	}
	
	/**
	 * Loads the questions for one title off the UI thread, then either opens GSGPlayScreen or
	 * shows an alert.
	 */
	private class GetAllQuestionsForGSG extends AsyncTask<String, String, ArrayList<QuestionTypeQuestionsDetailsBean>>  {
		
		private GSGChapterTitlesBean objGsgChapterTitlesBean;
		public GetAllQuestionsForGSG(GSGChapterTitlesBean objGsgChapterTitlesBean) {
			this.objGsgChapterTitlesBean = objGsgChapterTitlesBean;
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected ArrayList<QuestionTypeQuestionsDetailsBean> doInBackground(
				String... params) {
			// Rebuilds the shared gsgBean field on the background thread, in the same way
			// startLevelSelectionScreen builds its local list.
			gsgBean.clear();
			for (SubjectModel mSubjectModel : GlobalAppClass.getInstance().arrForMCQBoardClassSubjectBean) {
				GSGBean gsgBeans = new GSGBean();
				gsgBeans.setmChapterId(String.valueOf(mSubjectModel.getmRack_id()));
				gsgBeans.setmChapterName(String.valueOf(mSubjectModel.getmName()));
				gsgBean.add(gsgBeans);
			}
			
			// Walks the container keys from last to first, appending each value with a trailing
			// comma. For example, values 3, 7, 12 in key order give "12,7,3,".
			ListIterator<Integer> iter = new ArrayList<Integer>(
					GlobalAppClass.getInstance().lhm_board_container_id
							.keySet()).listIterator(GlobalAppClass
					.getInstance().lhm_board_container_id.size());
			String mChapterIds = "";
			while (iter.hasPrevious()) {
				Integer key = iter.previous();
				mChapterIds = mChapterIds + GlobalAppClass.getInstance().lhm_board_container_id.get(key) + ",";
			}
			// Drops the trailing comma; if the map is empty, the string is "" and substring(0, -1)
			// throws.
			mChapterIds = mChapterIds.substring(0,mChapterIds.length() - 1);
		
			// Replace the first id with all chapter ids, keep the remaining container ids
			if (mChapterIds.indexOf(",") != -1) {
				// Using the example above, mRackId becomes "7,3", and subjects with ids 21 and 22
				// turn the list into "21,22,7,3". A single value has no comma and stays unchanged.
				String mRackId = mChapterIds.substring(mChapterIds.indexOf(",") +1);
				ArrayList<String> arrSelectedIDs = new ArrayList<String>();
				for (int i = 0; i < gsgBean.size(); i++) {
					arrSelectedIDs.add(gsgBean.get(i).getmChapterId());		
				}
				mChapterIds =  TextUtils.join(",", arrSelectedIDs) + "," + mRackId;
			}
			
			LoadGSGQuestions loadGSGQuestions = new LoadGSGQuestions();
			// The service bean is picked by clicked_group_id and clicked_postion from the intent,
			// together with the joined ids and the title's rack id.
			ArrayList<QuestionTypeQuestionsDetailsBean> arrQuestionTypeQuestionsDetailsBeans = loadGSGQuestions.GetSelectionedLevelData(GSGLevelSelectionScreen.this, mChapterIds, String.valueOf(objGsgChapterTitlesBean.getRackId()), weakarrobjProductGroups.get().get(clicked_group_id).getmProductGroupServiceBean().get(clicked_postion));
			return arrQuestionTypeQuestionsDetailsBeans;
		}
		
		@Override
		protected void onPostExecute(
				ArrayList<QuestionTypeQuestionsDetailsBean> result) {
			super.onPostExecute(result);
			// Dismissed before the result is checked, so every outcome below runs with the dialog
			// closed.
			dismissProgDialog();
			
			if (result != null) {
				if (result.size() > 0) {
					dismissProgDialog();
					Log.i(STR_TAG, "Total question Size: " + result.size());
					// At least 10 questions are needed to play; fewer, an empty list and a null
					// result all show the same alert.
					if (result.size() >= 10) {
						Intent i = new Intent(GSGLevelSelectionScreen.this,
								GSGPlayScreen.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("data", result);
						// The header text, which is the service name set in onCreate, is forwarded
						// to the play screen as "service_name".
						bundle.putString("service_name", txtheaderChapterText.getText().toString());
						i.putExtra("bundle", bundle);
						startActivity(i);
					} else {
						showDialog_Alert_Message("Alert","There are less than 10 questions in the selected title. Please select another title.");
					}
				} else {
					showDialog_Alert_Message("Alert","There are less than 10 questions in the selected title. Please select another title.");
				}
			} else {
				showDialog_Alert_Message("Alert","There are less than 10 questions in the selected title. Please select another title.");
			}
		}
	}
}
