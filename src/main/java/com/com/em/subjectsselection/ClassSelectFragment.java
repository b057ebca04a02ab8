/*
 * Shows one page of classes as a six-column grid. Tapping a class stores its id, loads that
 * class's subjects from the database on a background task, and then opens the subject-selection
 * activity. Both building the grid and handling a tap first check that the content path in
 * Constants.sdCard_Path exists; if it does not, they show an exit dialog instead. Once the new
 * activity is started, every fragment in the given FragmentManager is removed and the hosting
 * activity is finished.
 */
package com.com.em.subjectsselection;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.bean.ClassModel;
import com.com.em.bean.SubjectModel;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.emannotate.SubjectSelectionView;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ClassSelectFragment extends Fragment {
	GridView gridview;
	ClassModel objBoardClassBean;
	ArrayList<ClassModel> selectedcapters;
	FragmentManager fm;
	/**
	 * This no-argument form leaves fm null and the grid empty.
	 */
	public ClassSelectFragment(){
		this.selectedcapters=new ArrayList<ClassModel>();
	}
	/**
	 * The list is held by reference rather than copied, and fm is later used to remove fragments
	 * once a class is chosen.
	 */
	public ClassSelectFragment(FragmentManager fm, ArrayList<ClassModel> selectedcapters){
		this.selectedcapters=selectedcapters;
		this.fm=fm;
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
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v;
		v = inflater.inflate(R.layout.class_grid_layout, container, false);
		// Without the content directory, no grid is built and the inflated layout is returned
		// without an adapter or listeners.
		File file = new File(Constants.sdCard_Path);
		if (!file.exists()) {
			Util.showDialogExitN(getActivity(), "Mivinex",
					Constants.str_sdcard_mesg_path);
		} else {
	
			gridview = (GridView) v.findViewById(R.id.gridview);
			
			// Six columns matches the six-item pages built by ClassPageAdapter, so each page fills
			// a single row.
			gridview.setNumColumns(6);
			
			//Adapter for class grid view  
			GridViewClassRowAdapter adapter = new GridViewClassRowAdapter(getActivity(),selectedcapters);
			gridview.setAdapter(adapter);
			
			// Adapter Invalidation
			adapter.notifyDataSetChanged();
			adapter.notifyDataSetInvalidated();
			gridview.invalidate();
			
			
			//set on click Listener for class grid view
			gridview.setOnItemClickListener(gridviewClickListener);
			
			//Touch listener on grid view: consumes move events so the grid does not scroll
			gridview.setOnTouchListener(new View.OnTouchListener() {
		        @Override
		        public boolean onTouch(View v, MotionEvent event) {
		            // Consuming every move event keeps the grid from scrolling, while taps still
		            // reach the item click listener.
		            if(event.getAction() == MotionEvent.ACTION_MOVE){
		                 return true;
		            }
		            return false;
		        }
			});
			
			//Vertical Scroll bar Disabled
			gridview.setVerticalScrollBarEnabled(false);
			
		}
		return v;
	}
	
	//Grid view Click Listeners
    AdapterView.OnItemClickListener gridviewClickListener = 
    		new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position,
				long id) {
			// The path is checked again at tap time because it may have gone away after the grid
			// was built.
			File file = new File(Constants.sdCard_Path);
			if (!file.exists()) {
				Util.showDialogExitN(getActivity(), "Mivinex",
						Constants.str_sdcard_mesg_path);
			} else {
				LogEm.e("EM", "::::::On Class Selection:::::::");
				objBoardClassBean = (ClassModel) parent.getAdapter().getItem(
						position);
				// The tapped model comes from this page's adapter, and CLASS_ID is read from it.
				Constants.CLASS_ID = objBoardClassBean.getmRack_id();
				
				// The database query runs off the UI thread, and the screen change happens in
				// onPostExecute.
				new StartSubjectSelectionScreen().execute(objBoardClassBean);
			}
		}
	};

	//Loads the subjects of the selected class and moves user to Subject Selection
	private class StartSubjectSelectionScreen extends AsyncTask<ClassModel, String, ArrayList<SubjectModel>>{

		@Override
		protected ArrayList<SubjectModel> doInBackground(ClassModel... params) {
			// Runs on a background thread and reads the rack id of the first (only) class passed
			// to execute.
			ArrayList<SubjectModel> arrSubject = getSelectedClassSubjects(params[0].getmRack_id());
			return arrSubject;
		}

		@Override
		protected void onPostExecute(ArrayList<SubjectModel> result) {
			super.onPostExecute(result);
			// Runs on the UI thread, where starting an activity and committing fragment
			// transactions are allowed.
			setSubjectFlow(result);
		}
	}
	
	//starts the subject selection screen and removes the class fragments
		public void setSubjectFlow(ArrayList<SubjectModel> arrSubjectBean) {
			try {
				LogEm.e("EM",":::::::::Value is set in Model GlobalAppClass.getInstance().objBoardClassBean:::::::::::1111111111");
				// Both statics must be set before the activity starts, since the intent carries
				// only subjectIndex 0.
				GlobalAppClass.arrSubjectBean = arrSubjectBean;
				GlobalAppClass.getInstance().objBoardClassBean=objBoardClassBean;
				Intent intent=new Intent(getActivity(),SubjectSelectionView.class);
				Bundle b=new Bundle();
				b.putInt("subjectIndex", 0);
				intent.putExtra("bundle",b);
				startActivity(intent);
				try{
				Log.v("GetSubSubjectList", "ClassSelectFragment GetSubSubjectList onDestroy");
				// Each fragment is removed in its own transaction. Exceptions here are swallowed
				// so that the activity still finishes.
				List<Fragment> fragments = fm.getFragments();
	            for(int i =0 ; i < fragments.size();i++){
	                if(fragments.get(i)!=null)
	                {
	                   fm.beginTransaction().remove(fragments.get(i)).commit();
	                }
	            }
				
				}catch(Exception e){
					
				}
				// Any exception in the outer block is swallowed, so when it occurs the activity
				// may stay open with no message.
				getActivity().finish();
			} catch (Exception e) {
		
			}
		}

	/**
	 * Builds the query for the class id through the shared query singleton, then opens a data
	 * source on "resource_rack", reads all subject rows and closes it. It is called from
	 * doInBackground, so it blocks only the worker thread.
	 */
	public ArrayList<SubjectModel> getSelectedClassSubjects(int id) {
		String td_subjectss_class_sql = SqlQueriesSingletonEnum.INSTANCE
				.getQueries().getBoardClassSubjects(id,1,1);
		CommentsDataSource ds1 = new CommentsDataSource(getActivity(),
				td_subjectss_class_sql, "resource_rack");
		ds1.open();
		ArrayList<SubjectModel> arrSubject = ds1.getAllSubjectClassData(-1,
				"");
		ds1.close();
		return arrSubject;
	}
}
