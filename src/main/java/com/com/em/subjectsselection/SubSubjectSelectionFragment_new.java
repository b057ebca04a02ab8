/*
 * Shows a grid of sub-subject entries and, when one is tapped, loads that entry's child levels
 * from a local database on a background task. It then either opens another selection fragment or
 * starts DashboardActivity. A tap goes through perfromClickOnItem, which blocks further taps,
 * shows a progress dialog, records the choice in DashboardActivity statics and on the
 * GlobalAppClass breadcrumb stack, and then runs GetAllChapters. doInBackground fills static
 * chapter arrays and global lists, and onPostExecute branches on whether any child rows were
 * found. Many steps first check that Constants.sdCard_Path exists and show an exit dialog if it
 * does not.
 */
package com.com.em.subjectsselection;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.bean.BreadCrumbDetails;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.bean.SubjectModel;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.emannotate.DashboardActivity;
import com.com.em.emannotate.SubjectSelectionView;
import com.com.em.util.Constants;
import com.com.em.util.PrefUtils;
import com.com.em.util.SharedPreferenceKeys;
import com.com.em.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.apache.commons.lang3.text.WordUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most shared state lives in static fields of SubjectSelectionView, DashboardActivity and
 * GlobalAppClass, so this fragment reads and writes those fields as well as its own.
 */
public class SubSubjectSelectionFragment_new extends Fragment{

 	/**
 	 * Items shown in the grid; onCreateView builds the adapter over this list.
 	 */
 	ArrayList<SubjectModel> selectedcapters;
 	/**
 	 * Read by index when perfromClickOnItem gets a null AdapterView, and stored in each
 	 * breadcrumb.
 	 */
 	ArrayList<SubjectModel> arrselectedcapters;
 	/**
 	 * Product groups loaded when a tapped item has no child levels; startDashBoardRunnable reads
 	 * this field when it runs.
 	 */
 	private ArrayList<ProductGroupsBean> arrobjProductGroups;

 	/**
 	 * Kept so onPause can cancel a load that is still running.
 	 */
 	private GetAllChapters objGetAllChapters;

 	/**
 	 * Created on the first tap and reused for later taps.
 	 */
 	private ProgressDialog mProgressDlg;

 	private Handler mHanlderStartScreen;
 	/**
 	 * Supplied by the owner; it receives level messages and runs dissmissRunnable, so the click
 	 * flow needs it to be non-null.
 	 */
 	private Handler mhandler;

 	/**
 	 * True from a tap until the load finishes or fails; while it is set, new taps are ignored.
 	 */
 	private boolean isGetSubSubjectListRunning = false;

 	/**
 	 * Passes the grid as the AdapterView, so the tapped item is read from the grid's adapter.
 	 */
 	private AdapterView.OnItemClickListener gridviewClickListener = new AdapterView.OnItemClickListener() {

 		@Override
 		public void onItemClick(AdapterView<?> av, View v, int pos, long id) {
 			perfromClickOnItem(pos, av);
 		}

 	};

 	/**
 	 * Rank type id of the last tapped item; used in the breadcrumb, the handler message and as the
 	 * hmCustomStack key.
 	 */
 	private int rack_type_id = 0;

 	GridView gridview;
 	
 	/**
 	 * Set by the background task; onPause uses it to undo the container id entry that the task
 	 * added.
 	 */
 	SubjectModel subjselection;

 	/**
 	 * Manager used to swap fragments in R.id.fragmentcon.
 	 */
 	FragmentManager fm;

 
 	/**
 	 * Starts with empty lists and leaves mhandler and fm null; only the four-argument constructor
 	 * sets those two.
 	 */
 	public SubSubjectSelectionFragment_new() {
 		this.selectedcapters = new ArrayList<SubjectModel>();
 		this.arrselectedcapters = new ArrayList<SubjectModel>();
 	}

 	/**
 	 * Stores the given lists by reference, so this fragment shares them with the caller.
 	 */
 	public SubSubjectSelectionFragment_new(FragmentManager fm,Handler mhandler, ArrayList<SubjectModel> selectedcapters,ArrayList<SubjectModel> arrselectedcapters) {
 		this.selectedcapters = selectedcapters;
 		this.arrselectedcapters = arrselectedcapters;
 		this.mhandler = mhandler;
 		this.fm = fm;

 	}

	@Override
 	public void onCreate(Bundle savedInstanceState) {
 		super.onCreate(savedInstanceState);
 	}
 
 	@Override
 	public void onActivityCreated(Bundle savedInstanceState) {
 		super.onActivityCreated(savedInstanceState);
 	}

 	@Override
 	public void onDetach() {
 		super.onDetach();
 	}
 
 	/**
 	 * Level-name map from the TYPE_LEVEL preference, keyed by rank type id as a string;
 	 * perfromClickOnItem uses it to name the next section.
 	 */
 	JSONObject jsonobj;
 	
 	
 	@Override
 	public View onCreateView(LayoutInflater inflater, ViewGroup container,
 			Bundle savedInstanceState) {
 
 		View rootView = inflater.inflate(R.layout.subject_grid_layout, container, false);
 		try {
 			// If the stored value is not valid JSON, the exception is logged and jsonobj keeps its
 			// earlier value.
 			jsonobj =new JSONObject(PrefUtils.getFromPrefs(SubjectSelectionView.mActivity,SharedPreferenceKeys.TYPE_LEVEL.getPrefKey(), ""));
 		} catch (JSONException e1) {
 			e1.printStackTrace();
 		}

 		// Without the storage path, the bare layout is returned and the grid is never wired up.
 		File f=new File(Constants.sdCard_Path);
			if(!f.exists()){
				Util.showDialogExitN(SubjectSelectionView.mActivity, "Mivinex", Constants.str_sdcard_mesg_path);
				return rootView;	
			}
			
 		gridview = (GridView) rootView.findViewById(R.id.gridview);
 		
 		GridViewRowAdapter mAdapater=new GridViewRowAdapter(SubjectSelectionView.mActivity, selectedcapters);
 		gridview.setAdapter(mAdapater);
 		mAdapater.notifyDataSetChanged();
 		mAdapater.notifyDataSetInvalidated();
 		gridview.invalidate();
 		gridview.setOnItemClickListener(gridviewClickListener);
 		gridview.setOnTouchListener(new View.OnTouchListener() {

 			// Consume move events so the grid itself does not scroll
 			@Override
 			public boolean onTouch(View v, MotionEvent event) {

 				event.getAction();

 				// Returning false for every other action lets taps reach the item click listener.
 				if (event.getAction() == MotionEvent.ACTION_MOVE)
 					return true;
 				else
 					return false;

 			}
 		});
 		gridview.setVerticalScrollBarEnabled(false);
 		
 		return rootView;
 	}

 	@Override
 	public void onResume() {
 		
 		super.onResume();
 		
		File f=new File(Constants.sdCard_Path);
		if(!f.exists()){
			Util.showDialogExitN(SubjectSelectionView.mActivity, "Mivinex", Constants.str_sdcard_mesg_path);
			return ;	
		}
 		try {

 			Log.i("DATA", "DashboardActivity SubjectSelectionView.selected_schudle_item_page :: "+SubjectSelectionView.selected_schudle_item_page);
 			Log.i("DATA", "DashboardActivity.sub_subject_selection_page :: "+DashboardActivity.sub_subject_selection_page);
 			Log.i("DATA", "DashboardActivity.indexDoItNow :: "+SubjectSelectionView.indexDoItNow);

 			
 			// A value other than -1 asks for an automatic click. After 500 ms the code finds the
 			// page fragment now shown by SubjectSelectionFragment.mPager, takes its grid, and
 			// clicks the stored index.
 			if(SubjectSelectionView.indexDoItNow!=-1){
 				new Handler().postDelayed(new Runnable() {
 					
 					@Override
 					public void run() {
 						SubjectSelectionView.selected_schudle_item_page = 0;

 						int _id = SubjectSelectionFragment.mPager.getCurrentItem();
 						FragmentStatePagerAdapter adp = (FragmentStatePagerAdapter) SubjectSelectionFragment.mPager.getAdapter();
 						// instantiateItem hands back the fragment the adapter already holds for
 						// this position, so its existing view can be searched.
 						SubSubjectSelectionFragment frgmnt = (SubSubjectSelectionFragment) adp.instantiateItem(SubjectSelectionFragment.mPager, _id);

 						DashboardActivity.sub_subject_index = SubjectSelectionView.indexDoItNow;
 						gridview = (GridView) frgmnt.getView().findViewById(R.id.gridview);
 						gridview.performItemClick(gridview.getChildAt(SubjectSelectionView.indexDoItNow), SubjectSelectionView.indexDoItNow, gridview.getAdapter().getItemId(SubjectSelectionView.indexDoItNow));
 						// Resetting to 0 rather than -1 means the next onResume again clicks item
 						// 0, until startDashBoardScreen sets the value to -1.
 						SubjectSelectionView.indexDoItNow = 0;
 					}
 				}, 500);
 			}
 			else{

 				// Clears the stored index so that no item is clicked automatically on this resume.
 				DashboardActivity.sub_subject_index=-1;

 				if (DashboardActivity.sub_subject_index != -1) {

 					int _id = SubjectSelectionFragment.mPager.getCurrentItem();
 					FragmentStatePagerAdapter adp = (FragmentStatePagerAdapter) SubjectSelectionFragment.mPager.getAdapter();
 					SubSubjectSelectionFragment frgmnt = (SubSubjectSelectionFragment) adp.instantiateItem(SubjectSelectionFragment.mPager, _id);

 					gridview = (GridView) frgmnt.getView().findViewById(R.id.gridview);

 					gridview.performItemClick(gridview.getChildAt(DashboardActivity.sub_subject_index),DashboardActivity.sub_subject_index, gridview.getAdapter().getItemId(DashboardActivity.sub_subject_index));
 				}
 			}


		} catch (Exception e) {
			// Any exception in the lookup, for example from a null pager or view, is only logged.
			e.printStackTrace();
		}

	}
	/**
	 * Handles a tap at position. The item comes from the grid adapter, or from arrselectedcapters
	 * when av is null; the load then runs in the background.
	 */
	private void perfromClickOnItem(final int position, final AdapterView av) {

		// A second tap while a load is running does nothing.
		if (!isGetSubSubjectListRunning) {
			isGetSubSubjectListRunning = true;

			File f=new File(Constants.sdCard_Path);
			if(!f.exists()){
				// Clears the flag before the early return so that a later tap can try again.
				isGetSubSubjectListRunning = false;
				Util.showDialogExitN(SubjectSelectionView.mActivity, "Mivinex", Constants.str_sdcard_mesg_path);
				return ;	
			}
			
			// The grid stays unclickable until dissmissRunnable or an error path turns it back on.
			gridview.setClickable(false);
			
			if (mProgressDlg == null) {
				mProgressDlg = new ProgressDialog(SubjectSelectionView.mActivity);
				mProgressDlg.setMessage(Constants.please_wait);
				mProgressDlg.setCancelable(false);
				mProgressDlg.setCanceledOnTouchOutside(false);
				mProgressDlg.show();
			} else {
				if (!mProgressDlg.isShowing())
					mProgressDlg.show();
			}
			
			SubjectModel   objSelectedBoard;
			objSelectedBoard = null;
			// With a null av, position must be a valid index into arrselectedcapters.
			if (av != null) {
				objSelectedBoard = (SubjectModel) av.getAdapter().getItem(position);
			} else {
				objSelectedBoard = arrselectedcapters.get(position);

			}

			// DashboardActivity reads these statics to know which sub-subject was chosen.
			DashboardActivity.sub_subject_index = position;
			DashboardActivity.sub_subjectText = objSelectedBoard.getmName();
			rack_type_id = objSelectedBoard.getmRank_type_id();
			
			
			BreadCrumbDetails detail = new BreadCrumbDetails();
			detail.setRack_type_id(rack_type_id);
			detail.setSelected_name(DashboardActivity.sub_subjectText);
			// The key is the rank type id as text; for id 3 the key is "3". A missing key gives an
			// empty string.
			detail.setNext_section_name(WordUtils.capitalize(jsonobj.optString(String.valueOf(objSelectedBoard.getmRank_type_id()))));
			detail.setArrBoardClassSubjectBean(arrselectedcapters);

			// Replace the top breadcrumb if it is for the same rack type, otherwise stack a new one
			if (GlobalAppClass.getInstance().mCustomStack.size() > 0) {
				// Example: if the top entry has rack type 2 and the new one has 2, the top is
				// replaced; if the top has 5, it is pushed back and the new one goes above it.
				BreadCrumbDetails detail2 = GlobalAppClass.getInstance().mCustomStack.pop();
				if (detail2.getRack_type_id() == detail.getRack_type_id()) {
					GlobalAppClass.getInstance().mCustomStack.push(detail);
				} else {
					GlobalAppClass.getInstance().mCustomStack.push(detail2);
					GlobalAppClass.getInstance().mCustomStack.push(detail);
				}
			} else {
				GlobalAppClass.getInstance().mCustomStack.push(detail);
			}
			
			
			// Each tap builds a new task, because an AsyncTask instance can run only once.
			objGetAllChapters = new GetAllChapters(SubjectSelectionView.mActivity);
			objGetAllChapters.execute(objSelectedBoard);
		}


	}
 	
 	
 	/**
 	 * Sends message 0 with the chosen name, the tapped rank type id, and the rank type id of the
 	 * first child level.
 	 */
 	private void updateSelectedLevel(SubjectModel objSelectedBoard) {

         Message _msg = new Message();
         Bundle _bundle = new Bundle();
         _msg.what = 0;
         _bundle.putString("sub_subject_name", DashboardActivity.sub_subjectText);
         _bundle.putInt("rack_type_id", rack_type_id);
         _bundle.putInt("sub_rack_type_id", objSelectedBoard.getmRank_type_id());
         _msg.setData(_bundle);
         mhandler.sendMessage(_msg);
     }


 
     /**
      * Loads the child levels of the tapped item off the UI thread, then picks the next screen in
      * onPostExecute.
      */
     private class GetAllChapters extends AsyncTask<SubjectModel, String, String> {
 		private Context mContext;
 		/**
 		 * Stays null if the sleep is interrupted or the database file is missing; onPostExecute
 		 * relies on that.
 		 */
 		ArrayList<SubjectModel> classSubjectValue;

 		public GetAllChapters(Context c) {
             this.mContext = c;
         }

 		@Override
 		protected void onPreExecute() {
 			super.onPreExecute();

 		}

 		@Override
 		protected String doInBackground(SubjectModel... params) {


 			try {
 				// cancel(true) from onPause interrupts this sleep, and the task then returns
 				// without loading.
 				Thread.sleep(1000);
 			} catch (InterruptedException e1) {
 				e1.printStackTrace();
 				return null;
 			}
 			subjselection = params[0];
 			
 			String getClassSubjectData=SqlQueriesSingletonEnum.INSTANCE.getQueries().getBoardClassSubjectLevels(subjselection.getmRack_id() );

 			Log.e("subjselection.getmRank_type_id()", "subjselection.getmRank_type_id() :: "+subjselection.getmRank_type_id());

 			// Records the item's rack id under its rank type id; isServiceAvaInGroup joins these
 			// values into a query, and onPause removes the entry on cancel.
 			GlobalAppClass.getInstance().lhm_board_container_id.put(subjselection.getmRank_type_id(), String.valueOf(subjselection.getmRack_id()));

 			CommentsDataSource commentsDataSource = new CommentsDataSource(mContext, getClassSubjectData, "resource_rack");
 			
 			 File f=new File(commentsDataSource.str_getDbPath());
			 if(!f.exists()){
				 // doInBackground runs on a worker thread, so the dialog is posted to the UI
				 // thread.
				 SubjectSelectionView.mActivity.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						Util.showDialogExitN(SubjectSelectionView.mActivity, "Mivinex", Constants.str_sdcard_mesg_path);						
					}
				});
				 return null;
			 }
 			
 			commentsDataSource.open();
 			classSubjectValue = commentsDataSource.getAllSubjectClassData(subjselection.getSelected_sub_rack_name_id(), "");
 			// Copies the rows into a new list, so the list stored in globals is not the one the
 			// data source returned.
 			ArrayList<SubjectModel> classSubjectValue_tmp = new ArrayList<SubjectModel>();
 			for (int i = 0; i < classSubjectValue.size(); i++) {
 				SubjectModel _tmp = classSubjectValue.get(i);
 				classSubjectValue_tmp.add(_tmp);
 			}
 			classSubjectValue.clear();
 			classSubjectValue = null;
 			classSubjectValue = new ArrayList<SubjectModel>();
 			classSubjectValue.addAll(classSubjectValue_tmp);
 			classSubjectValue_tmp.clear();

 			// An empty result makes onPostExecute take the dashboard path.
 			if (classSubjectValue.size() == 0) {
 				DashboardActivity.chapterIndex = -1;
 			} else {
 				try {
 					JSONObject jsonobj = new JSONObject(PrefUtils.getFromPrefs(SubjectSelectionView.mActivity,SharedPreferenceKeys.TYPE_LEVEL.getPrefKey(), ""));
 					// The first row's rank type decides the level name; a name containing
 					// "chapter" in any case also stores the rows for the report schedule.
 					String selectedLevelNameTxt = WordUtils.capitalize(jsonobj.optString(String.valueOf(classSubjectValue.get(0).getmRank_type_id())));
 					Log.i("TAG", "Selected Level Name ::" + selectedLevelNameTxt);
 					if (selectedLevelNameTxt.toLowerCase().contains("chapter")) {
 						GlobalAppClass.getInstance().arrForChapterBeanReportSchudle = classSubjectValue;
 					}
 				} catch (JSONException e) {
 					e.printStackTrace();
 				}

 				// Parallel arrays indexed like classSubjectValue; three rows give three entries in
 				// each array.
 				DashboardActivity.chapterName = new String[classSubjectValue.size()];
 				DashboardActivity.chap_auto_id = new int[classSubjectValue.size()];
 				DashboardActivity.container_id = new int[classSubjectValue.size()];
 				for (int i = 0; i < classSubjectValue.size(); i++) {
 					SubjectModel tempBoardClassSubjectBean = classSubjectValue.get(i);
 					DashboardActivity.chapterName[i] = tempBoardClassSubjectBean.getmName();
 					DashboardActivity.chap_auto_id[i] = tempBoardClassSubjectBean.getmRack_id();
 					DashboardActivity.container_id[i] = tempBoardClassSubjectBean.getmRank_container_id();
 				}
 				GlobalAppClass.getInstance().arrForMCQBoardClassSubjectBean = classSubjectValue;
 			}
 			commentsDataSource.close();

 			return null;
 		}

 		@Override
 		protected void onPostExecute(String result) {
 			super.onPostExecute(result);
 			// The database was missing and the exit dialog is already shown
 			if (classSubjectValue == null) {
 				return;
 			}
 			// No child levels: load the board's product groups, mark each group that has services,
 			// then start the dashboard after 200 ms.
 			if (classSubjectValue.size() == 0) {
 				arrobjProductGroups  = getProductGroups(SqlQueriesSingletonEnum.INSTANCE.getQueries().getDashboard_Group(GlobalAppClass.getInstance().objBoardClassBean.getmBoard_id()));

 				if (arrobjProductGroups != null) {
 					if (arrobjProductGroups.size() > 0) {
 						for (int index = 0; index < arrobjProductGroups.size(); index++) {
 							// isServiceAvaInGroup returns null when a group has no services, so
 							// only groups with services are flagged.
 							ArrayList<ProductServiceBean> arrLptServices = isServiceAvaInGroup(arrobjProductGroups.get(index)
 									.getmDashboardGroupId());
 							if (arrLptServices != null) {
 								arrobjProductGroups.get(index).setmIsLPTAva(true);
 								arrobjProductGroups.get(index).setmProductGroupServiceBean(arrLptServices);
 							}
 						}
 						File f=new File(Constants.sdCard_Path);
						if(!f.exists()){
							isGetSubSubjectListRunning = false;
							showDialog_SDCARD_Not_Found("Mivinex", Constants.str_sdcard_mesg_path);
						}else{
 						    mHanlderStartScreen = new Handler();
 						    mHanlderStartScreen.postDelayed(startDashBoardRunnable,200);
						}
 					} else {
 						// With no groups, the lock is released, the dialog is dismissed and a
 						// no-chapter message is shown.
 						isGetSubSubjectListRunning = false;
 						mhandler.postDelayed(dissmissRunnable, 5);
 						Util.showDeafaulDialog((Activity) mContext, "Mivinex", Constants.no_chapter_found);
 					}
 				} else {
 					mhandler.postDelayed(dissmissRunnable, 5);
 					isGetSubSubjectListRunning = false;
 					Util.showDeafaulDialog((Activity) mContext, "Mivinex", Constants.no_chapter_found);
 				}

 				return;
 			}

 			File f=new File(Constants.sdCard_Path);
			if(!f.exists()){
				Util.showDialogExitN(SubjectSelectionView.mActivity, "Mivinex", Constants.str_sdcard_mesg_path);				
			}else{
 			// Child levels exist: the fragment in R.id.fragmentcon is replaced by a
 			// SubjectSelectionFragment built over those rows.
 			FragmentTransaction ft = fm.beginTransaction();

 			Fragment fragment = fm.findFragmentById(R.id.fragmentcon);

 			if (fragment != null) {
 				ft.remove(fragment);
 			}
 			
			f=new File(Constants.sdCard_Path);
			if(!f.exists()){
				showDialog_SDCARD_Not_Found("Mivinex", Constants.str_sdcard_mesg_path);
				isGetSubSubjectListRunning = false;
	 			gridview.setClickable(true);
	 		    dissmissProgressBar();
			}else{
 			// The first child row supplies the sub rack type id in the message to mhandler.
 			updateSelectedLevel(classSubjectValue.get(0));

 			// Caches the child rows under the tapped rank type id.
 			GlobalAppClass.hmCustomStack.put(rack_type_id, classSubjectValue);
 			ft.add(R.id.fragmentcon, new SubjectSelectionFragment(classSubjectValue, fm, mhandler));

 			// Back navigation restores the removed fragment.
 			ft.addToBackStack(null);
 			ft.commit();
 			// After 200 ms, dissmissRunnable clears the flag, re-enables the grid and hides the
 			// dialog.
 			mhandler.postDelayed(dissmissRunnable, 200);
			}
			}

 		}

     }

 	
 	private Runnable startDashBoardRunnable = new Runnable() {
 		
 		@Override
 		public void run() {
 			startDashBoardScreen(arrobjProductGroups);
 		}
 	};
 	
 	/**
 	 * Ends a load from the UI side: releases the tap lock, re-enables the grid and dismisses the
 	 * progress dialog.
 	 */
 	private Runnable dissmissRunnable = new Runnable() {
 		
 		@Override
 		public void run() {
 			isGetSubSubjectListRunning = false;
 			gridview.setClickable(true);
 	 		dissmissProgressBar();
 		}
 	};
 	
 	
 	/**
 	 * When a load is still running, cancels it and undoes what this tap added: the container id
 	 * entry and the top breadcrumb, which is the one pushed for this tap.
 	 */
 	@Override
 	public void onPause() {
 		
 		Log.e(getClass().getCanonicalName(), "onPause called");
 		if (objGetAllChapters != null && (objGetAllChapters.getStatus() == AsyncTask.Status.RUNNING)) {
 			objGetAllChapters.cancel(true);
 			dissmissProgressBar();
 			isGetSubSubjectListRunning = false;
 			if (subjselection != null) {
 				GlobalAppClass.getInstance().lhm_board_container_id.remove(Integer.valueOf(subjselection.getmRank_type_id()));
 			}
 			GlobalAppClass.getInstance().mCustomStack.pop();
 		}
 		super.onPause();
 	}
 	
    /**
     * Shows a dialog with only an OK button; OK finishes every non-null activity in
     * GlobalAppClass's activity stack, then SubjectSelectionView.mActivity.
     */
    private void showDialog_SDCARD_Not_Found(String title, String Message) {

		// Create custom dialog object
		final Dialog alertDialog = new Dialog(SubjectSelectionView.mActivity );
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Include alertboxdialog layout
		alertDialog.setContentView(R.layout.alertboxdialog);

		// Set dialog title
		alertDialog.setTitle(title);

		TextView tv = (TextView) alertDialog.findViewById(R.id.txt_title);
		// The message is shown with a leading space.
		tv.setText(" " + Message);

		// set values for custom dialog components - text and buttons
		Button okBtn = (Button) alertDialog.findViewById(R.id.btn_yes);
		Button cancelBtn = (Button) alertDialog.findViewById(R.id.btn_no);

		cancelBtn.setVisibility(View.GONE);

		okBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View viewBtn) {

				try {
					alertDialog.dismiss();
					ArrayList<Activity> arrActivity = GlobalAppClass.getInstance().getActivityStack();
					try {
						// Each finish has its own try block, so one failure does not stop the
						// rest.
						for (Activity activity : arrActivity) {
							if (activity != null)
								try {
									activity.finish();
								} catch (Exception e) {
								}

						}
					} catch (NullPointerException e) {
					}

					SubjectSelectionView.mActivity.finishActivity(0);
					
					SubjectSelectionView.mActivity.finish();
					SubjectSelectionView.mActivity.finish();
					

				} catch (NullPointerException e) {
				}
			}

		});
		alertDialog.show();
		// Set after show; it still stops the back key from closing the dialog.
		alertDialog.setCancelable(false);

	}
    
    	/**
    	 * Publishes the product groups globally, starts DashboardActivity and sets RESULT_OK. It
    	 * then removes every fragment in fm, one commit per fragment, and sets indexDoItNow to -1
    	 * so that onResume stops clicking automatically.
    	 */
    	private void startDashBoardScreen(ArrayList<ProductGroupsBean> arrobjProductGroups) {
		Intent intentChapterDashboardActivity = new Intent(SubjectSelectionView.mActivity, DashboardActivity.class);
		GlobalAppClass.getInstance().arrobjProductGroups = arrobjProductGroups;
		
		// Clears the tap lock and the progress dialog 200 ms later, on mhandler.
		mhandler.postDelayed(dissmissRunnable, 200);

		isGetSubSubjectListRunning = false;
		SubjectSelectionView.mActivity.startActivity(intentChapterDashboardActivity);
		SubjectSelectionView.mActivity.setResult(Activity.RESULT_OK);
			try {
					List<Fragment> fs = fm.getFragments();
					for (int i = 0; i < fs.size(); i++) {
						if (fs.get(i)!=null) {
							fm.beginTransaction().remove(fs.get(i)).commit();
						}
					}
				} catch (Exception e) {
				}
		SubjectSelectionView.indexDoItNow = -1;
	}
    	
    	/**
    	 * Queries the services of one product group for the current board and the stored container
    	 * ids. It returns the list, or null when there are no rows or a NullPointerException is
    	 * caught.
    	 */
    	private ArrayList<ProductServiceBean> isServiceAvaInGroup(int product_group_id) {

			// Comma separated container ids, most recently added first
			StringBuilder id = new StringBuilder();
			ArrayList<Integer> lhm_id_list = new ArrayList<Integer>(GlobalAppClass.getInstance().lhm_board_container_id.keySet());
			// Starting the iterator at the list size lets hasPrevious walk the keys backwards; for
			// values "11" then "12" in key order it builds "12,".
			ListIterator<Integer> ite = lhm_id_list.listIterator(GlobalAppClass.getInstance().lhm_board_container_id.size());
			while (ite.hasPrevious()) {
				Integer key = ite.previous();
				id.append(GlobalAppClass.getInstance().lhm_board_container_id.get(key)).append(",");
				System.out.println(id);
			}
			// Drops the trailing comma, so "12,11," becomes "12,11".
			id.setLength(id.length() - 1);
			System.out.println(id);
			String query = SqlQueriesSingletonEnum.INSTANCE.getQueries().getSelectedLPTDetails(product_group_id, GlobalAppClass.getInstance().objBoardClassBean.getmBoard_id(), id.toString(), "0");
			CommentsDataSource commentsDataSource = null;
			try {
				commentsDataSource = new CommentsDataSource(SubjectSelectionView.mActivity, query, "repository_board_service_tagging");
				commentsDataSource.open();
				ArrayList<ProductServiceBean> arrProductServicesBean = commentsDataSource.getProductGroupServices();
				commentsDataSource.close();
				if (arrProductServicesBean.size() > 0) {
					return arrProductServicesBean;
				} else {
					return null;
				}
			} catch (NullPointerException e) {

			}
			return null;
		}
    	
    	/**
    	 * Dismisses only when the dialog exists and is showing, so it can be called on any path.
    	 */
    	private void dissmissProgressBar() {
    		if (mProgressDlg != null) {
    			if (mProgressDlg.isShowing()) {
    				mProgressDlg.dismiss();
    			}
    		}
    	}
 	
 	/**
 	 * Runs the query against resource_rack and returns the groups, or null if a
 	 * NullPointerException is caught; the caller checks for null.
 	 */
 	private ArrayList<ProductGroupsBean> getProductGroups(String query) {

		try {

			CommentsDataSource objTestCNDS = new CommentsDataSource(SubjectSelectionView.mActivity, query,
					"resource_rack");
			objTestCNDS.open();
			ArrayList<ProductGroupsBean> arrboardClass = objTestCNDS.getProductGroups();
			objTestCNDS.close();
			return arrboardClass;

		} catch (NullPointerException e) {

		}

		return null;
	}
}
