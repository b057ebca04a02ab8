package com.com.em.emannotate;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.Mivinex.Sysavan.R;
import com.com.em.adapters.CrsTitleListAdapter;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.PaperServiceDetailBean;
import com.com.em.util.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The "Search" tab of the animation listing: the titles of the listing (argument "data") whose
 * name contains the typed text; a tapped title opens as in the list tab.
 */
public class SearchAnimationFragment extends Fragment {
	private static String STR_TAG = SearchAnimationFragment.class.getName();

	private ArrayList<PaperMasterBean> arrPaperMasterBean = new ArrayList<>();
	private PaperServiceDetailBean objPaperServiceDetailBean;
	private ListView mListViewTitles;
	private TextView txtViewRecordNotFound;
	private ProgressDialog pDialog;

	@Override
	@SuppressWarnings("unchecked")
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.search_animation_fragment, container, false);
		mListViewTitles = (ListView) view.findViewById(R.id.listtitles);
		txtViewRecordNotFound = (TextView) view.findViewById(R.id.txtViewRecordNotFound);
		Bundle arguments = getArguments();
		if (arguments != null && arguments.containsKey("data")) {
			ArrayList<PaperMasterBean> titles = (ArrayList<PaperMasterBean>) arguments.getSerializable("data");
			if (titles != null) {
				arrPaperMasterBean = titles;
			}
			if (!arrPaperMasterBean.isEmpty()) {
				objPaperServiceDetailBean = arrPaperMasterBean.get(0).getObjPaperServiceDetailBean();
			}
		}
		((EditText) view.findViewById(R.id.edtSearchAnimation)).addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				showTitles(s.toString());
			}
		});
		mListViewTitles.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				if (!new File(Constants.sdCard_Path).exists()) {
					((AnimationServiceTypeListing) getActivity()).showDialog_SDCARD_Not_Found("StudyApp", " SD Card not found ");
					return;
				}
				mListViewTitles.setClickable(false);
				pDialog = new ProgressDialog(getActivity());
				pDialog.setCancelable(false);
				pDialog.setMessage(Constants.loading);
				pDialog.show();
				PaperMasterBean title = (PaperMasterBean) mListViewTitles.getAdapter().getItem(position);
				title.setObjPaperServiceDetailBean(objPaperServiceDetailBean);
				new MediaFileTypeDisplayHelper(getActivity(), mListViewTitles, pDialog, STR_TAG, DisplayCRSTypeService.class).startFileTypeScreen(title);
			}
		});
		showTitles("");
		return view;
	}

	private void showTitles(String query) {
		String text = query.trim().toLowerCase(Locale.getDefault());
		ArrayList<PaperMasterBean> found = new ArrayList<>();
		for (PaperMasterBean title : arrPaperMasterBean) {
			String name = title.getPaper_name();
			if (text.length() == 0 || (name != null && name.toLowerCase(Locale.getDefault()).contains(text))) {
				found.add(title);
			}
		}
		txtViewRecordNotFound.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
		mListViewTitles.setAdapter(new CrsTitleListAdapter(getActivity(), found));
	}
}
