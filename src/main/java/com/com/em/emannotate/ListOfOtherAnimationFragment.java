/*
 * Shows the titles passed in the fragment arguments and, when one is tapped, opens its file-type
 * screen through MediaFileTypeDisplayHelper with DisplayCRSTypeService as the target. onCreateView
 * inflates the layout before readDataFromBundle runs, because prepareCrsTitleList looks up the
 * ListView inside mView. The service detail of the first title is kept in a field and copied onto
 * whichever title is tapped. A tap first checks that the storage path in Constants exists; if it
 * does not, the host activity shows an error dialog instead.
 */
package com.com.em.emannotate;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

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

public class ListOfOtherAnimationFragment extends Fragment {

	private View mView = null;

	private ArrayList<PaperMasterBean> arrPaperMasterBean = null;
	private ListView mListViewTitles = null;

	private WeakReference<ArrayList<ProductGroupsBean>> weakarrobjProductGroups = null;
	/**
	 * Taken from the first title in the arguments and attached to each tapped title before it is
	 * handed on.
	 */
	private PaperServiceDetailBean objPaperServiceDetailBean = null;
	private Handler mHandler;

	private ProgressDialog pDialog;

	/**
	 * Passed to MediaFileTypeDisplayHelper along with the list and dialog.
	 */
	private static String STR_TAG = "com.com.em.emannotate.ListOfOtherAnimationFragment";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Bundle bundle = this.getArguments();
		Log.e("EM", ":::::::::::::ListOfOtherAnimationFragment::::::::::::");

		mView = inflater.inflate(R.layout.animation_display_filetypelisting,
				container, false);
		readDataFromBundle(bundle);
		return mView;
	}

	@SuppressWarnings("unchecked")
	private void readDataFromBundle(Bundle bundle) {
		// Without this key no adapter is set, so the list stays empty and taps do nothing.
		if (bundle != null
				&& bundle.containsKey("data_other_animation")) {
			arrPaperMasterBean = (ArrayList<PaperMasterBean>) bundle
					.getSerializable("data_other_animation");
			weakarrobjProductGroups = new WeakReference<ArrayList<ProductGroupsBean>>(
					GlobalAppClass.getInstance().arrobjProductGroups);
			// Needs at least one element in the list, because index 0 is read unconditionally.
			objPaperServiceDetailBean = arrPaperMasterBean.get(0)
					.getObjPaperServiceDetailBean();
			prepareCrsTitleList();
		}

	}

	private void prepareCrsTitleList() {
		mListViewTitles = (ListView) mView.findViewById(R.id.listtitles);
		CrsTitleListAdapter crsTitleListAdapter = new CrsTitleListAdapter(
				getActivity(), arrPaperMasterBean);
		mListViewTitles.setAdapter(crsTitleListAdapter);
		mListViewTitles.setOnItemClickListener(listViewItemClickListener);
	}

	private AdapterView.OnItemClickListener listViewItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The host activity must be an AnimationServiceTypeListing, or the cast throws
			// ClassCastException.
			if (new File(Constants.sdCard_Path).exists() == false) {
				((AnimationServiceTypeListing) getActivity())
						.showDialog_SDCARD_Not_Found(
								"StudyPortal",
								" SD Card not found ");
			} else {
				// Clicks are turned off before loading starts, and the list and progress dialog go
				// to the helper that opens the next screen.
				mListViewTitles.setClickable(false);
				showProgressDialog();
				PaperMasterBean objPaperMasterBean = (PaperMasterBean) mListViewTitles
						.getAdapter().getItem(position);
				// Every tapped title gets the same service detail: the one read from the first
				// title in onCreateView.
				objPaperMasterBean
						.setObjPaperServiceDetailBean(objPaperServiceDetailBean);

				new MediaFileTypeDisplayHelper(getActivity(), mListViewTitles,
						pDialog, STR_TAG, DisplayCRSTypeService.class)
						.startFileTypeScreen(objPaperMasterBean);
			}
		}
	};

	/**
	 * A new dialog is created on every tap and replaces the field, so dismissProgDialog only
	 * reaches the latest one. It cannot be cancelled by the back key or by an outside touch.
	 */
	private void showProgressDialog() {
		pDialog = new ProgressDialog(getActivity());
		pDialog.setCancelable(false);
		pDialog.setCanceledOnTouchOutside(false);
		pDialog.setMessage(Constants.loading);
		pDialog.show();

	}

	/**
	 * Does nothing when no dialog has been created yet or it is already closed.
	 */
	private void dismissProgDialog() {
		if (pDialog != null && pDialog.isShowing())
			pDialog.dismiss();
	}
}
