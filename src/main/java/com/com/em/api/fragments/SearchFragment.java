/*
 * Shows search results as a horizontal grid of subject items and lets the user drill down into
 * them. Tapping an item rebuilds the global breadcrumb from that item's path, then starts
 * GetSubSubjectChapterTopicList, which reports back through onSubSubjectSelectionFinished. A
 * non-empty child list replaces the grid, is pushed onto navigator_arr_subject and raises level;
 * an empty one opens the tapped item through GetLPTServices_AsyncTask. onBackButtonPressed pops
 * that stack, and at level 0 clears the SearchView. onCreate reads getArguments() without a null
 * check, so the fragment must be given an arguments bundle before it is created.
 */
package com.com.em.api.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.adapters.SearchAdapter;
import com.com.em.api.listeners.GetSubjectChapterTopicSelectionTaskListener;
import com.com.em.api.listeners.PageScrolled;
import com.com.em.api.listeners.RecyclerItemClickListener;
import com.com.em.api.model.NavDrawerItem;
import com.com.em.bean.ResourceRackIdentifier;
import com.com.em.bean.SubjectModel;
import com.com.em.emannotate.HomeActivity;
import com.com.em.executors.GetLPTServices_AsyncTask;
import com.com.em.executors.GetSubSubjectChapterTopicList;
import com.com.em.listeners.onRecyclerItemClicked;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends Fragment     implements PageScrolled,GetSubjectChapterTopicSelectionTaskListener
{

	private RecyclerView.Adapter mAdapter;
	private RecyclerView.LayoutManager mLayoutManager;
	
	/*********** Array List for Recycle View ***********/
	private ArrayList<SubjectModel> arr_subject_model;
	
	/**
	 * Stack of every list shown in the grid; onBackButtonPressed reads the entry at index level
	 * and trims everything above it.
	 */
	private ArrayList<ArrayList<SubjectModel>> navigator_arr_subject;
	
	

	
	
	private RecyclerView recycler_subsubjects_chapters;
	private TextView page_info,search_no_data_found,search_for,txt_chapters;
	
	private Button lngdemo, pdtour;

  
	/**
	 * Same object as mContext, cast to onRecyclerItemClicked; a context that does not implement
	 * that interface makes the constructor throw ClassCastException.
	 */
	private onRecyclerItemClicked context;
	private Context mContext;

	private String keyword;
	private SearchFragment searchFragment;
	

	private RecyclerView mRecyclerView;
	
	public SearchFragment(){
	}
	
	/**
	 * Only this constructor sets context and keyword; with the no-argument one, mContext comes
	 * from onAttach and keyword from saved state.
	 */
	public SearchFragment(Context context,String keyword) {
		
		this.mContext = context;
		this.context = (onRecyclerItemClicked) context;
		this.keyword=keyword;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		
		
		navigator_arr_subject=new ArrayList<ArrayList<SubjectModel>>();
		// A saved keyword, written under the same key in onSaveInstanceState, overrides the
		// constructor value after recreation.
		if(savedInstanceState!=null){
			keyword=savedInstanceState.getString("SEARCH_KEYWORD");
		}
		
		// Without a SEARCH_DATA argument the fragment starts with an empty list, which shows the
		// no-data message in onCreateView.
		if(getArguments().containsKey("SEARCH_DATA")){
			
			arr_subject_model=(ArrayList<SubjectModel>)getArguments().get("SEARCH_DATA");
			
			for(SubjectModel modl:arr_subject_model)
			{LogEm.e("EM","Search Chapters::::::"+modl.getmName());}
			
		}else{
			arr_subject_model=new ArrayList<SubjectModel>();
		}
		
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Screen code 32 marks this screen and overwrites the 1 set in onAttach, which runs
		// earlier; the tasks started here are also given 32.
		Constants.SCREEN_CODE=32;
		// level restarts at 0 on every view build, and the current list is then appended to
		// navigator_arr_subject as its base entry.
		level=0;
		View rootView = inflater.inflate(R.layout.fragment_search, container, false);
		
		
		search_for=(TextView)rootView.findViewById(R.id.txt_search_for);
		txt_chapters=(TextView)rootView.findViewById(R.id.txt_chapters);
		page_info=(TextView)rootView.findViewById(R.id.txt_page_info);
		page_info.setText( "0" + "/"
				+ arr_subject_model.size());
		txt_chapters.setText(Constants.Chapters);
		search_no_data_found=(TextView)rootView.findViewById(R.id.txt_no_data_found);
		
		search_no_data_found.setText(Constants.title_search_data_not_found);
		
		search_for.setText(Constants.search_result_for+" \""+keyword+"\"");
		
		navigator_arr_subject.add(arr_subject_model);
		
		recycler_subsubjects_chapters= 
				(RecyclerView)rootView.findViewById(R.id.recycler_search);
	
		recycler_subsubjects_chapters.setHasFixedSize(true);
		// Setting the LayoutManager
		RecyclerView.LayoutManager layoutManagerCategory = new GridLayoutManager(getActivity(), 3,
				RecyclerView.HORIZONTAL, false);
		recycler_subsubjects_chapters.setLayoutManager(layoutManagerCategory);
		
		
		SearchAdapter search_adapter=new SearchAdapter(arr_subject_model,
				getActivity(),this,"5",keyword);
		
		// Setting Adapter to RecyclerView
		recycler_subsubjects_chapters.setAdapter(search_adapter);
		
		recycler_subsubjects_chapters.addOnItemTouchListener(
				new RecyclerItemClickListener(getActivity(), recycler_subsubjects_chapters,new RecyclerItemClickListener.OnItemClickListener() {
					
					@Override
					public void onItemLongClick(View view, int position) {
						Log.e("EM", "Long Pressed position ::::" + position);
					}
					
					@Override
					public void onItemClick(View view, int position) {
						// position indexes the list currently shown, which after a drill-down is
						// the child list because arr_subject_model is reassigned.
						SubjectModel currentItem=arr_subject_model.get(position);
					
						
					
						// The breadcrumb is cleared and rebuilt so it holds only the tapped item's
						// path: each ancestor from getBreadcrumb_for_search in order, then the
						// item itself last.
						GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.clear();
						/***Prepare Navigation Bread Crumb
						 * cource>chapter>topic bread crumb ****/
                        for(SubjectModel currItem : currentItem.getBreadcrumb_for_search())
                        {
	                        ResourceRackIdentifier resRackIden=new ResourceRackIdentifier(currItem.getmName(),
	                        		""+currItem.getmRack_id(), ""+currItem.getmRank_type_id(), "",
	                        		""+currItem.getmRank_container_id());
	            			GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.add(resRackIden);
                        }
                        
                        ResourceRackIdentifier resRackIden=new ResourceRackIdentifier(currentItem.getmName(),
                        		""+currentItem.getmRack_id(), ""+currentItem.getmRank_type_id(), "",
                        		""+currentItem.getmRank_container_id());
            			GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.add(resRackIden);
						
						Log.e("EM", "Long Pressed position ::::" + currentItem.getmName());
						changeSubject(position, currentItem, ""); 
						
					}
				})
				 );
		
		// An empty result hides the grid and shows the no-data text instead.
		if ( arr_subject_model.size() <= 0) {
			
			search_no_data_found.setVisibility(TextView.VISIBLE);
			recycler_subsubjects_chapters.setVisibility(RecyclerView.GONE);
		} else {
			search_no_data_found.setVisibility(TextView.GONE);
			recycler_subsubjects_chapters.setVisibility(RecyclerView.VISIBLE);
		}
		
		// changeSubject passes this reference to the task as its callback receiver; it stays null
		// until onCreateView has run.
		searchFragment=this;
		
		((HomeActivity)getActivity()).setActionBarTitle(Constants.APPLICATION_DISPLAY_NAME);
		
		return rootView;
	}


	protected void changeSubject(int position, SubjectModel currentItem, String string) {
		
		
		Log.e("EM", ":::::::::Call GetSubSubjectChapterTopicList::::::::::::33333333:::::");
		// Results come back asynchronously through onSubSubjectSelectionFinished on the same
		// fragment; the position is passed both to the constructor and as the execute argument.
		new GetSubSubjectChapterTopicList(mContext, 
				searchFragment, position, currentItem,
				string, "32").execute(String.valueOf(position));
	
	}


	@Override
	public void onAttach(Activity activity) {
		// When the no-argument constructor was used, the attaching activity becomes mContext,
		// which changeSubject later hands to its task.
		Constants.SCREEN_CODE=1;
		if(mContext==null){
			mContext=activity;
		}
		super.onAttach(activity);
	}



	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("SEARCH_KEYWORD", keyword);
	}

	/**
	 * Builds five NavDrawerItem entries, each titled "Hello", in a new list on every call.
	 */
	public static List<NavDrawerItem> getData() {
		List<NavDrawerItem> data = new ArrayList<NavDrawerItem>();
		// preparing navigation drawer items
		for (int i = 0; i < 5; i++) {
			NavDrawerItem navItem = new NavDrawerItem();
			navItem.setTitle("Hello");
			data.add(navItem);
		}
		return data;
	}


	/**
	 * The counter caps at 9 near the start: with 20 items, position 0 or 1 shows "9/20" and
	 * position 12 shows "12/20"; with 5 items, position 0 shows "5/5". An empty list leaves the
	 * text unchanged.
	 */
	@Override
	public void onPageScrolled(int position) {
		if (arr_subject_model.size() > 0) {
			if ((position == 0) || (position == 1)) {
				if (arr_subject_model.size() > 9) {
					page_info.setText("9" + "/"
						+ arr_subject_model.size());
				} else {
					page_info.setText(arr_subject_model.size() + "/"
						+ arr_subject_model.size());
				}
			} else {
				page_info.setText(position + "/"+ arr_subject_model.size());
			}
		}
	}


	//Back Stack Navigator for Back Press
	private int level=0;
	/**
	 * A non-empty child list means the tapped item has children to show; an empty list means it is
	 * a leaf.
	 */
	@Override
	public void onSubSubjectSelectionFinished(int position, ArrayList<SubjectModel> arr_subjectSub) 
	{
		if(arr_subjectSub.size()>0){
			LogEm.e("EM", "OnonSubSubjectSelectionFinished ChapterTpoic Frag::::"+position);
			arr_subject_model=arr_subjectSub;
			
			level=level+1;
			GlobalAppClass.getInstance().arrChapterTopicBean=arr_subjectSub;
			
			navigator_arr_subject.add(arr_subject_model);
			
			// A fresh adapter replaces the old one so the grid shows the child list.
			SearchAdapter subjectChapterTopicAdapter = new SearchAdapter(arr_subject_model, getActivity(),this,"5",keyword);
			// Setting Adapter to RecyclerView
			recycler_subsubjects_chapters.setAdapter(subjectChapterTopicAdapter);
			recycler_subsubjects_chapters.invalidate();
			
		}else{
			Log.e("EM", "--------->You Selected Leaf Node<-----------------"+position);
			// In this branch arr_subject_model is not reassigned, so position still indexes the
			// list the user tapped.
			new GetLPTServices_AsyncTask(getActivity(), getActivity(), position, arr_subject_model.get(position),32).execute();
		}
		
	}

	@Override
	public void onResume() {
		super.onResume();
		LogEm.e("EM", "------->on onResume Search::::");
	}

	@Override
	public void onPause() {
		super.onPause();
		LogEm.e("EM", "------->on onPause Search::::");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LogEm.e("EM", "------->on onDestroy Search::::");
	}


	@Override
	public void onDestroyView() {
		LogEm.e("EM", "------->on onDestroyView Search::::");
		super.onDestroyView();
	}
	
	/**
	 * Replaces the shown results with a new search without changing level, but still pushes the
	 * list onto the navigator.
	 */
	public void onNewSearchInitiated(ArrayList<SubjectModel> arr_subjectSub,String key) 
	{
		
		arr_subject_model=arr_subjectSub;
		keyword=key;
		search_for.setText(Constants.search_result_for+"\""+keyword+"\"");
		
		GlobalAppClass.getInstance().arrChapterTopicBean=arr_subjectSub;
		
		navigator_arr_subject.add(arr_subject_model);
		
		SearchAdapter s_Adapter = new SearchAdapter(arr_subject_model, getActivity(),this,"5",keyword);
		// Setting Adapter to RecyclerView
		recycler_subsubjects_chapters.setAdapter(s_Adapter);
		recycler_subsubjects_chapters.invalidate();
		
		if ( arr_subject_model.size() <= 0) {
			
			search_no_data_found.setVisibility(TextView.VISIBLE);
			recycler_subsubjects_chapters.setVisibility(RecyclerView.GONE);
		} else {
			search_no_data_found.setVisibility(TextView.GONE);
			recycler_subsubjects_chapters.setVisibility(RecyclerView.VISIBLE);
		}
		
	}
	
	/**
	 * Example with level 2 and navigator [A, B, C]: level becomes 1, B is read, the stack is
	 * trimmed to [A] and B is pushed back, giving [A, B] with B shown. Another press makes level
	 * 0, leaves [A], and also resets the search view in the same call.
	 */
	public void onBackButtonPressed(SearchView searchView, MenuItem menuItem)
	{
		try{
			if(level>=1){
				level=level-1;
				
				if(navigator_arr_subject.size()>=level){
					ArrayList<SubjectModel> arr_subjectSub= navigator_arr_subject.get(level);
					while(navigator_arr_subject.size()>level){
						navigator_arr_subject.remove(navigator_arr_subject.size()-1);
					}
					
					GlobalAppClass.getInstance().arrChapterTopicBean=arr_subjectSub;
					arr_subject_model=arr_subjectSub;
					
					navigator_arr_subject.add(arr_subject_model);
					
					SearchAdapter s_Adapter = new SearchAdapter(arr_subject_model, getActivity(),this,"5",keyword);
					// Setting Adapter to RecyclerView
					recycler_subsubjects_chapters.setAdapter(s_Adapter);
					recycler_subsubjects_chapters.invalidate();	}
				else
				{
					// Reached when the stack holds fewer entries than level; the screen code then
					// marks leaving this screen.
					Constants.SCREEN_CODE=-1;	
				}
			}
			if(level==0)
			{LogEm.e("EM", "------------33333---->BACK BUTTON PRESSED---->"+level);
			Constants.SCREEN_CODE=-1;
			// Clears the query without submitting it, and keeps the search field expanded for
			// typing.
			searchView.setQuery("", false);
			searchView.setIconified(false);
			searchView.setIconified(false);
			searchView.invalidate();
			}
			LogEm.e("EM", "---------------->BACK BUTTON PRESSED---->"+level);
		}catch(Exception e){
			
		}
		
	}

}
