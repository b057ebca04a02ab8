/*
 * Shows favourite formula subjects in a vertical RecyclerView and opens a chapter's formulas when
 * one is chosen. The caller hands over the subject list, tab index and pager adapter through
 * setFormulaSubjectModel before the view is built. onCreateView then binds the list to a
 * Fav_FormulaeSubjectAdapter that also receives this fragment. onChapterSelected starts
 * LoadFormulaeBooklet for the chosen subject, and onAllFormulasWithDetailsDownloaded passes the
 * loaded formulas to FormulaeChapterList.
 */
package com.Mivinex.Sysavan.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Adapters.Fav_FormulaePagerAdapter;
import com.Mivinex.Sysavan.Adapters.Fav_FormulaeSubjectAdapter;
import com.Mivinex.Sysavan.FormulaeChapterList;
import com.Mivinex.Sysavan.Interface.PaperDownloadListener;
import com.Mivinex.Sysavan.Models.ComponentModel;
import com.Mivinex.Sysavan.Models.FormulaDetail;
import com.Mivinex.Sysavan.Models.FormulaModel;
import com.Mivinex.Sysavan.Models.Formula_Subject_Model;
import com.Mivinex.Sysavan.Models.PaperModel;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Tasks.LoadFormulaeBooklet;

import java.util.ArrayList;

public class Fav_TabFragment_Formulae extends Fragment implements PaperDownloadListener
{
	private LinearLayoutManager linearlayoutmanager;
	
	private int id;
	private int Current_Tab_Index;
	private FragmentActivity fragmentactivity = null;
	private ArrayList<Formula_Subject_Model> arr_fsm;
	private Fav_FormulaePagerAdapter pagerAdapter;
	private RecyclerView recyclerviewfortab;
	private Fav_FormulaeSubjectAdapter adapter;

	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{		
		final View rootview = inflater.inflate(R.layout.recycler_fav_formulas_subject_wise, container, false);
		recyclerviewfortab = (RecyclerView) rootview.findViewById(R.id.recyclerfortab);		
		// setFormulaSubjectModel must be called before the view is built. A recreated fragment
		// without the list shows an empty layout.
		if (arr_fsm == null) {
			return rootview;
		}
		setAdapter(arr_fsm);
		return rootview;
	}
	
	private void setAdapter(ArrayList<Formula_Subject_Model> arr_fsm2)
	{
		// A fresh LinearLayoutManager is built on each call, and its default orientation gives a
		// vertical list.
		linearlayoutmanager = new LinearLayoutManager(getActivity());
		recyclerviewfortab.setLayoutManager(linearlayoutmanager);
		
		// The adapter gets this fragment along with the tab index and pager adapter stored by
		// setFormulaSubjectModel.
		adapter = new Fav_FormulaeSubjectAdapter(getActivity(), arr_fsm2, this,Current_Tab_Index,pagerAdapter);
		recyclerviewfortab.setAdapter(adapter);
		
	}
	
	public void setFormulaSubjectModel(ArrayList<Formula_Subject_Model> arr_fsm,int current_Tab_Index, Fav_FormulaePagerAdapter adapter )
	{
		// Stores references only; nothing is shown until onCreateView runs with them set.
		this.arr_fsm = arr_fsm;	
		Current_Tab_Index = current_Tab_Index;
		pagerAdapter = adapter;
	}
	
	public void onChapterSelected(ArrayList<Formula_Subject_Model> arr_fsm,int subjectpos,int chaptpos)
	{
		Toast.makeText(getActivity(), "Chapter Selected", Toast.LENGTH_LONG).show();

		// subjectpos indexes the list passed in, not the stored arr_fsm, and an out-of-range index
		// throws before the load starts; the fragment passes itself along with the chapter index.
		LoadFormulaeBooklet loadformulaebooklet = new LoadFormulaeBooklet(this, getActivity(), arr_fsm.get(subjectpos), chaptpos,2);
		loadformulaebooklet.execute();
	}

	@Override
	public void onFormulaListDownloaded(
			ArrayList<Formula_Subject_Model> result, ComponentModel model) {
		
	}

	@Override
	public void onAllFormulasWithDetailsDownloaded(ArrayList<FormulaModel> result, Formula_Subject_Model model,int selectedchapterpos) {
		
		Log.e("EM", "--------->OnAllFormulasDownloaded------------>");
		// Logging walks every formula of every chapter, so a null getArr_fd list throws before the
		// activity opens.
		for(FormulaModel fm : result)
		{
			Log.e("EM", "-Formula Chapter Name---------->"+fm.getRack_name());
			
			for(FormulaDetail fd : fm.getArr_fd())
			{
				Log.e("EM", "-Formula Fromula NAme--------->"+fd.getFormula_name());
				Log.e("EM", "-Formula Fromula data--------->"+fd.getFormula_data());
				Log.e("EM", "-Formula Teacher Desc---------->"+fd.getFormula_teacher_desc());
			}
		}
		
		
		Intent intent = new Intent(getActivity(),FormulaeChapterList.class);
		// The result list and subject model go as extras, which requires them to be Serializable
		// or Parcelable at runtime.
		intent.putExtra("CHAPTER_FORMULAS", result);
		intent.putExtra("SUBJECT_MODEL", model);
		intent.putExtra("SELECTED_CHAPTER_INDEX", selectedchapterpos);
		
		// startActivity needs the fragment attached, as does getActivity() in the Intent above.
		startActivity(intent);
		
	}

	@Override
	public void onPaperDownloaded(ArrayList<PaperModel> result,
			ComponentModel model) {
		
	}

	@Override
	public void onUpdatePaperAdapter() {
		
	}

	
}
