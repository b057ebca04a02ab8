/*
 * Shows one tab of the formulae screen, listing a subject's chapters under an "All Formulas (n)"
 * label, and opens FormulaeChapterList with the chosen formulas. The owner must call
 * setFormulaSubjectModel with the subject list, tab index and pager adapter before the view is
 * created, because onCreateView reads those fields to set the label and bind
 * FormulaeSubjectAdapter. Tapping the label starts LoadAllSubjectFormulaeBooklet and
 * onChapterSelected starts LoadFormulaeBooklet, and each task is given this fragment as its
 * listener. The two formula callbacks put the formulas, the subject, the full list and a chapter
 * index into an Intent and start the activity, while the paper callbacks do nothing.
 */
package com.Mivinex.Sysavan.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Adapters.FormulaePagerAdapter;
import com.Mivinex.Sysavan.Adapters.FormulaeSubjectAdapter;
import com.Mivinex.Sysavan.FormulaeChapterList;
import com.Mivinex.Sysavan.Interface.PaperDownloadListener;
import com.Mivinex.Sysavan.Models.ComponentModel;
import com.Mivinex.Sysavan.Models.FormulaDetail;
import com.Mivinex.Sysavan.Models.FormulaModel;
import com.Mivinex.Sysavan.Models.Formula_Subject_Model;
import com.Mivinex.Sysavan.Models.PaperModel;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Tasks.LoadAllSubjectFormulaeBooklet;
import com.Mivinex.Sysavan.Tasks.LoadFormulaeBooklet;

import java.util.ArrayList;

public class TabFragment_Formulae extends Fragment implements PaperDownloadListener
{
	private RecyclerView recyclerviewfortab;
	private LinearLayoutManager linearlayoutmanager;
	private FormulaeSubjectAdapter adapter;
	private ArrayList<Formula_Subject_Model> arr_fsm;
	/**
	 * Index into arr_fsm of the subject this tab shows; the label and the all-formulas request
	 * both read it.
	 */
	private int Current_Tab_Index, id;
	private FragmentActivity fragmentactivity = null;
	private FormulaePagerAdapter pagerAdapter;

	public TabFragment_Formulae() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.recyclerviewforformulae, container, false);
		recyclerviewfortab = (RecyclerView) layout.findViewById(R.id.recyclerfortab);
		TextView tv = (TextView) layout.findViewById(R.id.txt_allformulas);
		// Needs setFormulaSubjectModel to have run before this, with Current_Tab_Index a valid
		// position in the list. A recreated fragment without the list shows an empty layout.
		if (arr_fsm == null) {
			return layout;
		}
		// The count comes from the current tab's subject, so a count of 12 shows "All Formulas
		// (12)".
		tv.setText("All Formulas (" + arr_fsm.get(Current_Tab_Index).getFormula_count() + ")");
		tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
               // The list and index are read when the click happens, so a later
               // setFormulaSubjectModel changes which subject is requested.
               new LoadAllSubjectFormulaeBooklet(TabFragment_Formulae.this, getActivity(), null, arr_fsm.get(Current_Tab_Index), 1).execute();
            }
        });

		setAdapter(arr_fsm);
		return layout;
	}

	/**
	 * Any exception while creating the layout manager or adapter is caught without logging, which
	 * leaves the list empty.
	 */
	private void setAdapter(ArrayList<Formula_Subject_Model> result) {
		try {
			linearlayoutmanager = new LinearLayoutManager(getActivity());
			recyclerviewfortab.setLayoutManager(linearlayoutmanager);

			adapter = new FormulaeSubjectAdapter(getActivity(), result, this, Current_Tab_Index, pagerAdapter);
			recyclerviewfortab.setAdapter(adapter);
		} catch (Exception e) {
		}
	}

	/**
	 * Only stores references and redraws nothing, so a call after onCreateView changes what later
	 * clicks and callbacks use but not the label or adapter already shown.
	 */
	public void setFormulaSubjectModel(ArrayList<Formula_Subject_Model> arrayList_sm, int Current_Tab_Index, FormulaePagerAdapter pagerFormulaePagerAdapter) {

		arr_fsm = arrayList_sm;
		this.Current_Tab_Index = Current_Tab_Index;
		this.pagerAdapter = pagerFormulaePagerAdapter;
	}

	/**
	 * Uses the list passed in, not arr_fsm; a position outside it throws
	 * IndexOutOfBoundsException, which the catch turns into the "Service not available" toast.
	 */
	public void onChapterSelected(ArrayList<Formula_Subject_Model> arr_fsm, int position, int Current_Tab_Index) {

		try {
			LoadFormulaeBooklet loadformulae = new LoadFormulaeBooklet(TabFragment_Formulae.this, getActivity(), arr_fsm.get(position), Current_Tab_Index,2);

			loadformulae.execute();
		} catch (Exception e) {
			Toast.makeText(getActivity(), "Service not available", Toast.LENGTH_LONG).show();

		}
	}

	@Override
	public void onFormulaListDownloaded(ArrayList<Formula_Subject_Model> result, ComponentModel compmodel) {
		Log.e("EM", "<<<<<<TABFRRAGMENT_FORMULAE>>>>>>>>>>>>>>onFormulaListDownloaded>>>ALL FORMULAS>>");
		// Only the first subject in the result is used, and an empty result throws here, outside
		// any try block.
		ArrayList<FormulaDetail> chapter_arr_formulas = result.get(0).getAll_chapter_arr_formulas();

		Intent intent = new Intent(getActivity(), FormulaeChapterList.class);
		intent.putExtra("CHAPTER_FORMULAS", chapter_arr_formulas);
		intent.putExtra("SUBJECT_MODEL", result.get(0));
		intent.putExtra("ALL_CHAPTER_MODEL", arr_fsm);
		// Sends -1 where the per-chapter callback sends the chosen chapter index, and
		// ALL_CHAPTER_MODEL carries the stored arr_fsm rather than the result.
		intent.putExtra("SELECTED_CHAPTER_INDEX", -1);
		startActivity(intent);
	}

	@Override
	public void onUpdatePaperAdapter() {

	}

	@Override
	public void onPaperDownloaded(ArrayList<PaperModel> result, ComponentModel compmodel) {

	}

	@Override
	public void onAllFormulasWithDetailsDownloaded(ArrayList<FormulaModel> chapterFormulaList, Formula_Subject_Model model, int i) {

		// Any exception while building or starting the Intent shows the toast instead.
		try {
			Log.e("EM", "--------->OnAllFormulasDownloaded------------>");
			Intent mIntent = new Intent(getActivity(), FormulaeChapterList.class);
			mIntent.putExtra("CHAPTER_FORMULAS", chapterFormulaList);
			mIntent.putExtra("SUBJECT_MODEL", model);
			mIntent.putExtra("SELECTED_CHAPTER_INDEX", i);
			mIntent.putExtra("ALL_CHAPTER_MODEL", arr_fsm);
			startActivity(mIntent);
		} catch (Exception e) {
			Toast.makeText(getActivity(), "Service not available", Toast.LENGTH_LONG).show();

		}
	}
}
