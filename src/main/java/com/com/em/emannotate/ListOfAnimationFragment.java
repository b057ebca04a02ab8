/*
 * Lists the paper titles passed in through the fragment arguments and starts the display of the
 * chosen one. onCreateView inflates the layout and reads the "data" list, keeping the first item's
 * service detail. The list is shown through CrsTitleListAdapter, or a not-found text is shown when
 * the list is null or empty. A tap first checks that the storage path in Constants exists. It then
 * shows a progress dialog and passes the tapped item, with the shared service detail attached, to
 * MediaFileTypeDisplayHelper.
 */
package com.com.em.emannotate;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.adapters.CrsTitleListAdapter;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.PaperServiceDetailBean;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.util.Constants;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ListOfAnimationFragment extends Fragment {
	private static String STR_TAG = ListOfAnimationFragment.class.getName();
	private View mView;

	private ArrayList<PaperMasterBean> arrPaperMasterBean;
	private PaperServiceDetailBean objPaperServiceDetailBean;
	private ListView mListViewTitles;
	private TextView txtViewRecordNotFound;
	private ProgressDialog pDialog;
	private Handler mHandler;
	private WeakReference<ArrayList<ProductGroupsBean>> weakarrobjProductGroups;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Bundle arguments = getArguments();
		mView = inflater.inflate(R.layout.animation_display_filetypelisting,
				container, false);
		// Must run after the inflate, since prepareCrsTitleList looks its views up in mView.
		// Without a "data" key nothing is bound and the not-found text keeps its layout
		// visibility.
		readDataFromBundle(arguments);
		return mView;
	}

	
	private void readDataFromBundle(Bundle bundle) {
		if (bundle != null && bundle.containsKey("data")) {
			arrPaperMasterBean = (ArrayList<PaperMasterBean>) bundle
					.getSerializable("data");			
			weakarrobjProductGroups = new WeakReference<ArrayList<ProductGroupsBean>>(
					GlobalAppClass.getInstance().arrobjProductGroups);
			if (arrPaperMasterBean != null && !arrPaperMasterBean.isEmpty()) {
				// Only the first item's service detail is kept, and every tapped item later gets
				// this same object attached, whatever detail it carried.
				objPaperServiceDetailBean = arrPaperMasterBean.get(0)
						.getObjPaperServiceDetailBean();
			}
			
			prepareCrsTitleList();
		} 
	}

	private void prepareCrsTitleList() {
		mListViewTitles = (ListView) mView.findViewById(R.id.listtitles);
		txtViewRecordNotFound = (TextView) mView.findViewById(R.id.txtViewRecordNotFound);

		if (arrPaperMasterBean != null) {
			if (arrPaperMasterBean.size() > 0) {
				txtViewRecordNotFound.setVisibility(View.GONE);
				setListViewAdapter();
			} else {

				txtViewRecordNotFound.setVisibility(View.VISIBLE);
			}
		} else {

			txtViewRecordNotFound.setVisibility(View.VISIBLE);
		}
	}

	private void setListViewAdapter() {
		CrsTitleListAdapter adapter = new CrsTitleListAdapter(getActivity(),
				arrPaperMasterBean);
		mListViewTitles.setAdapter(adapter);
		mListViewTitles.setOnItemClickListener(listViewItemClickListener);
	}

	
	
	 private AdapterView.OnItemClickListener listViewItemClickListener= new AdapterView.OnItemClickListener() {	        	    	
			@Override
	        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		    File f_SDcard = new File(Constants.sdCard_Path);
				// When the path is missing, the host activity is cast to
				// AnimationServiceTypeListing to show the dialog, so this fragment needs that
				// activity as its host.
				if (!f_SDcard.exists()) {
                     
                    ((AnimationServiceTypeListing) getActivity()).showDialog_SDCARD_Not_Found("StudyApp"," SD Card not found ");
            		
				}else{
	        	// Clicking is turned off and a dialog that back and outside touches cannot cancel
	        	// is shown before the helper runs; the list and the dialog are handed to the
	        	// helper along with the tag.
	        	mListViewTitles.setClickable(false);
        		
				showProgressDialog();
	        	PaperMasterBean objPaperMasterBean=(PaperMasterBean)mListViewTitles.getAdapter().getItem(position);	        	
	        	objPaperMasterBean.setObjPaperServiceDetailBean(objPaperServiceDetailBean);
	        	new MediaFileTypeDisplayHelper(getActivity(), mListViewTitles, pDialog, STR_TAG, DisplayCRSTypeService.class).startFileTypeScreen(objPaperMasterBean);
		    }
	        }
	  };
    private void showProgressDialog()
	{
		pDialog = new ProgressDialog(getActivity());     
		pDialog.setCancelable(false);
		pDialog.setCanceledOnTouchOutside(false);
		pDialog.setMessage(Constants.loading);
		pDialog.show();
	}
    private void dismissProgDialog()
	{
		// Does nothing when no dialog has been created yet or it is already hidden.
		if(pDialog != null && pDialog.isShowing())
			pDialog.dismiss();
	}
	
	
	 
}
