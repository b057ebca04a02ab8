/*
 * Shows a picker for a resource hierarchy with three horizontal strips: subjects, units beneath
 * them, and chapters or topics. It also shows a breadcrumb of the shared back stack and, for an
 * appended e-books entry, two tabs that choose an e-book source. Every selection goes through
 * changeSubject, which starts GetSubSubjectChapterTopicList with this fragment as listener. The
 * result comes back in onSubSubjectSelectionFinished, which either refills the strips or, for a
 * leaf, starts GetLPTServices_AsyncTask. The flags isSubjectClick and isChapterClick are set
 * before a request and decide how its result is used. State is shared through GlobalAppClass, the
 * session bean's resource_rack_back_stack_navigator, Constants.isEbookManagemetSystemFinalPath and
 * the two static lists.
 */
package com.com.em.api.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.adapters.BreadCrumbAdapter;
import com.com.em.adapters.ChapterAdapterBottomNew;
import com.com.em.adapters.ChapterAdapterTop;
import com.com.em.adapters.ChapterAdapterTopNew;
import com.com.em.adapters.UnitsAdapters;
import com.com.em.api.listeners.GetSubjectChapterTopicSelectionTaskListener;
import com.com.em.api.listeners.RecyclerItemClickListener;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.bean.ResourceRackIdentifier;
import com.com.em.bean.SubjectModel;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.emannotate.HomeActivity;
import com.com.em.emannotate.SubjectSelectionView;
import com.com.em.executors.GetLPTServices_AsyncTask;
import com.com.em.executors.GetSubSubjectChapterTopicList;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.util.ArrayList;

import org.apache.commons.lang3.text.WordUtils;

public class ChapterTopicSelectionUnitFlowFragment extends Fragment implements
		GetSubjectChapterTopicSelectionTaskListener {

	/**
	 * On each non-leaf result, recycler_units and recycler_subsubjects_chapters are given new
	 * adapters rather than having their data updated in place.
	 */
	private RecyclerView recycler_subjects, recycler_subsubjects_chapters,
			recycler_breadcrumb, recycler_units;

	/**
	 * Coloured line under the subjects strip, painted with the selected subject's getmCode after
	 * every non-leaf result.
	 */
	private View selected_subject_color_indicator;
	/**
	 * txt_leaf_node holds the prompt for the current level; txt_circculam and txt_other are the
	 * two e-book tabs, made visible only while the e-books entry is active.
	 */
	private TextView txt_leaf_node, txt_circculam, txt_other;

	private LinearLayout ebookmanagement;
	private ProgressDialog mProgressDlg;
	private Context context;
	private ArrayList<SubjectModel> arrList_subjecs;
	private ArrayList<ProductGroupsBean> arrobjProductGroups;
	/**
	 * These lists are static, so they outlive this instance and are seen by every instance.
	 * onCreate seeds both from the same argument list; after that, al_chapterTopics follows each
	 * non-leaf result, while al_unitDetails changes only after a subject click.
	 */
	public static ArrayList<SubjectModel> al_chapterTopics, al_unitDetails;
	private int selected_subject_id = 0;
	/**
	 * selected_Subject_index is the position in the subjects strip and picks the indicator colour.
	 * eBookStatusFlag is 0 until a tab is tapped, then 1 for txt_circculam or 2 for txt_other, and
	 * its text form is sent with e-book requests. unitClickPostion is the unit to highlight and
	 * scroll to.
	 */
	private int selected_Subject_index, eBookStatusFlag = 0, unitClickPostion=0;
	private String rack_type_name;
	private int selectedSubjectIndex;
	/**
	 * Listener handed to every GetSubSubjectChapterTopicList; it is set in both the two-argument
	 * constructor and onCreate, so the no-argument path has it too.
	 */
	private ChapterTopicSelectionUnitFlowFragment chapterSelectionFrag;
	
	/**
	 * isEbook turns on the Back key handling in onResume; isSubjectClick marks that the next
	 * result holds a new subject's units.
	 */
	private boolean isEbook=false, isSubjectClick=false, isChapterClick=false;

	private SqlQueriesSingletonEnum sqlQueriesSingleton;

	public ChapterTopicSelectionUnitFlowFragment() {
	}

	/**
	 * Stores the context and subject index and sets Constants.SCREEN_CODE to 3, which onCreateView
	 * later overwrites with 40. A fragment recreated by the framework goes through the no-argument
	 * constructor, so these fields keep their defaults there, and onCreate then refills context
	 * from the activity.
	 */
	public ChapterTopicSelectionUnitFlowFragment(Context c,
			int selectedSubjectID) {

		context = c;
		Constants.SCREEN_CODE = 3;
		selectedSubjectIndex = selectedSubjectID;
		chapterSelectionFrag = this;

		sqlQueriesSingleton = SqlQueriesSingletonEnum.INSTANCE;

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		LogEm.e("RM", "--------------On Create Called of Frag------------");

		if (context == null) {
			context = getActivity();
		}
		chapterSelectionFrag = this;

		// getArguments must be non-null here, or containsKey throws. Both static lists are read
		// from the same SUBSUBJECT_CHAPTERLIST entry, so units and chapters start with the same
		// items.
		if (getArguments().containsKey("SUBSUBJECT_CHAPTERLIST")) {
			al_chapterTopics = (ArrayList<SubjectModel>) getArguments().get(
					"SUBSUBJECT_CHAPTERLIST");
			al_unitDetails = (ArrayList<SubjectModel>) getArguments().get(
					"SUBSUBJECT_CHAPTERLIST");

			Log.e("EM", "DATA RECEIVED:::::::" + al_chapterTopics.size());
			Log.e("EM", "Selected Index::::::" + selectedSubjectIndex);
		}

		super.onCreate(savedInstanceState);
	}

	/**
	 * Capitalised rack type name of the first item of the current list, passed to
	 * BreadCrumbAdapter and refreshed on every non-leaf result.
	 */
	private String selectedService = "";

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container,
			Bundle savedInstanceState) {

		Constants.SCREEN_CODE = 40;

		LogEm.e("RM", "--------------onCreateView------------");
		LogEm.e("EM",
				"<----------------------------ChapterTopicSelectionUnitFlowFragment---------------->"
						+ selected_subject_id);
		LogEm.e("EM",
				"<----------------------------ChapterTopicSelectionUnitFlowFragment---------------->"
						+ selected_Subject_index);

		// On first creation selected_Subject_index is still 0, so this copy is 0 as well.
		selected_subject_id = selected_Subject_index;

		final View view = inflater.inflate(
				R.layout.chapter_topic_selection_unit_flow_fragment, container,
				false);

		// Hides the soft keyboard left over from the previous screen; any failure, such as a null
		// container, is ignored.
		try {
			InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(container.getApplicationWindowToken(),0);
		} catch (Exception e) {
		}

		recycler_breadcrumb = (RecyclerView) view
				.findViewById(R.id.rec_breadcrumb);

		txt_leaf_node = (TextView) view.findViewById(R.id.txt_leaf_node);
		txt_circculam = (TextView) view.findViewById(R.id.txt_circculam);
		txt_other = (TextView) view.findViewById(R.id.txt_other);
		
		ebookmanagement = (LinearLayout) view.findViewById(R.id.ebookmanagement);

		txt_circculam.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Tapping this tab restarts e-book browsing from the root. The path is cleared,
				// this tab is highlighted, and the last subject entry is requested with status
				// "1".
				isEbook=true;
				
				LogEm.e("Em", "::::::::::::Circculam Click:::::::::");
				
				Constants.isEbookManagemetSystemFinalPath="";
				txt_circculam.setBackgroundColor(Color.parseColor("#a8a8a8"));
				txt_other.setBackgroundColor(Color.parseColor("#BDBDBD"));
				
				eBookStatusFlag=1;
				
				// After the append below, the last position of arrSubjectBean is the e-books
				// entry, so this reads that entry.
				final SubjectModel subjectBean = ((ChapterAdapterTop) recycler_subjects.getAdapter())
						.getItem(GlobalAppClass.getInstance().arrSubjectBean.size()- 1);
				
				Log.e("EM", ":::::::::Change Subject call::::::::::::444444444:::::");

				changeSubject(GlobalAppClass.getInstance().arrSubjectBean.size()
						- 1, subjectBean, "1");
				
				((HomeActivity) getActivity()).setActionBarTitle(subjectBean.getmName());
				// The back stack is reset, and then the e-books entry is pushed as its newest
				// level.
				Util.ResetBackStack_ExceptBoardClass();
				Util.pushToBackStack(subjectBean);
			}
		});
		
		txt_other.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				isEbook=true;
				
				Constants.isEbookManagemetSystemFinalPath="";
				
				LogEm.e("Em", "::::::::::::Circculam Click:::::::::");
				txt_other.setBackgroundColor(Color.parseColor("#a8a8a8"));
				txt_circculam.setBackgroundColor(Color.parseColor("#BDBDBD"));
				
				// The same sequence as the other tab, but with flag 2 and status "2".
				eBookStatusFlag=2;
				
				final SubjectModel subjectBean = ((ChapterAdapterTop) recycler_subjects.getAdapter())
						.getItem(GlobalAppClass.getInstance().arrSubjectBean.size()- 1);
				
				Log.e("EM", ":::::::::Change Subject call::::::::::::5555555:::::");
				
				changeSubject(GlobalAppClass.getInstance().arrSubjectBean.size()
						- 1, subjectBean, "2");
				
				((HomeActivity) getActivity()).setActionBarTitle(subjectBean.getmName());
				Util.ResetBackStack_ExceptBoardClass();
				Util.pushToBackStack(subjectBean);
			
			}
		});

		// Fill and Manage Subjects
		recycler_subjects = (RecyclerView) view
				.findViewById(R.id.chapterselection_subjects);
		recycler_subjects.setHasFixedSize(true);
		LinearLayoutManager layoutManager = new LinearLayoutManager(
				getActivity(), LinearLayoutManager.HORIZONTAL, false);

		recycler_subjects.setLayoutManager(layoutManager);

		// arrList_subjecs refers to the same list object as arrSubjectBean, so the entry appended
		// below also lands in the global list and stays there for later screens.
		arrList_subjecs = GlobalAppClass.getInstance().arrSubjectBean;
		
		
		//<E-books management> append an "e books" entry as last subject if not present yet
		if(Constants.isEbookManagemetSystem.equals("1"))
		{
			// The append is guarded by the last subject's getmRack_id not being -11111. The list
			// must be non-empty here, or get(size - 1) throws.
			if(arrList_subjecs.get(arrList_subjecs.size()-1).getmRack_id()!=-11111)
			{
				// Every id field is set to -11111, and the code colour is #2251C9, which the
				// indicator line uses when this entry is selected.
				SubjectModel e_books=new SubjectModel();
				e_books.setmRank_id(-11111);
				e_books.setmRank_container_id(-11111);
				e_books.setmRank_name_id(-11111);
				e_books.setmRank_type_id(-11111);
				e_books.setmClient_status(0);
				e_books.setmOrder(2);
				e_books.setmStatus(1);
				e_books.setmUser_id(1);
				e_books.setmParent_path("");
				e_books.setmDepth(1);
				e_books.setmTimestamp("");
				e_books.setmUpdate_flg("0");
				e_books.setmName("e books");
				e_books.setmCode("#2251C9");
				e_books.setmLanguage("english");
				e_books.setSelected_sub_rack_name_id(-11111);
				arrList_subjecs.add(e_books);
			}
		}
		//</E-books management>
		
		
		ChapterAdapterTopNew cat = new ChapterAdapterTopNew(arrList_subjecs,
				getActivity(), null);
		recycler_subjects.setAdapter(cat);
		
		recycler_subjects.addOnItemTouchListener(new RecyclerItemClickListener(
				getActivity(), recycler_subjects,
				new RecyclerItemClickListener.OnItemClickListener() {

					@Override
					public void onItemClick (final View view,
							final int position) {

						Log.e("EM", "Clicked position ::::" + position);
						
						// Remembered so that onSubSubjectSelectionFinished paints the indicator in
						// this subject's colour and the unit and chapter clicks can copy it into
						// selectedSubjectIndex.
						selected_Subject_index=position;
							
						final SubjectModel subjectBean = ((ChapterAdapterTopNew) recycler_subjects
								.getAdapter()).getItem(position);

						
						//<E-books management>
						if(subjectBean.getmRack_id()==-11111 && Constants.isEbookManagemetSystem.equals("1"))
						{
							recycler_breadcrumb.setVisibility(View.GONE);
							txt_leaf_node.setVisibility(View.GONE);
							ebookmanagement.setVisibility(View.VISIBLE);
							txt_circculam.setVisibility(View.VISIBLE);
							txt_other.setVisibility(View.VISIBLE);
							
							Constants.isEbookManagemetSystemFinalPath="";
						}
						else{
							
							isEbook=false;
							
							recycler_breadcrumb.setVisibility(View.VISIBLE);
							txt_leaf_node.setVisibility(View.VISIBLE);
							ebookmanagement.setVisibility(View.GONE);
							txt_circculam.setVisibility(View.GONE);
							txt_other.setVisibility(View.GONE);
						}
						//</E-books management>
						
						Log.e("EM", ":::::::::Change Subject call::::::::::::666666:::::");
						
						// Marks the coming result as a subject change.
						// onSubSubjectSelectionFinished will then put it in the units strip and
						// request the first unit's contents.
						isSubjectClick=true;
						
						changeSubject(position, subjectBean, "");
						((HomeActivity) getActivity()).setActionBarTitle(subjectBean.getmName());
						Util.ResetBackStack_ExceptBoardClass();

					}

					@Override
					public void onItemLongClick(View view, int position) {
						Log.e("EM", "Long Pressed position ::::" + position);
					}
				}));

		selected_subject_color_indicator = view
				.findViewById(R.id.subject_selection_color_indicator_bottom);

		
		// Looks up the display name of the first item's rack type in the session's rack type map.
		// If al_chapterTopics is empty or null, the exception is swallowed and rack_type_name
		// keeps its earlier value, which is null on first creation.
		try {
			
			SubjectModel firstChapObj = al_chapterTopics.get(0);
			
			
			rack_type_name = GlobalAppClass.studentSessionBean.getRack_type_hs()
					.get(String.valueOf(firstChapObj
							.getmRank_type_id()));
			
			Log.e("EM","RackType Name:::::"+rack_type_name);
			
		} catch (Exception e) {
		}
		
		try {
			
			//<E-book Management> check if e-books is the last entry of the back stack
			if(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator
					.get(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size()-1).rack_type_name.equals("-11111"))
			{
				isEbook=true;
				
				txt_other.setBackgroundColor(Color.parseColor("#a8a8a8"));
				txt_circculam.setBackgroundColor(Color.parseColor("#BDBDBD"));
				
				recycler_breadcrumb.setVisibility(View.GONE);
				txt_leaf_node.setVisibility(View.GONE);
				ebookmanagement.setVisibility(View.VISIBLE);
				txt_circculam.setVisibility(View.VISIBLE);
				txt_other.setVisibility(View.VISIBLE);
				
				Constants.isEbookManagemetSystemFinalPath="";
				
				final SubjectModel subjectBean = ((ChapterAdapterTop) recycler_subjects.getAdapter())
						.getItem(GlobalAppClass.getInstance().arrSubjectBean.size()- 1);
				
				Log.e("EM", ":::::::::Change Subject call::::::::::::777777:::::");
				
				((HomeActivity) getActivity()).setActionBarTitle(subjectBean.getmName());
				Util.ResetBackStack_ExceptBoardClass();
				Util.pushToBackStack(subjectBean);
				
			}
			else{
				isEbook=false;
				
				recycler_breadcrumb.setVisibility(View.VISIBLE);
				txt_leaf_node.setVisibility(View.VISIBLE);
				ebookmanagement.setVisibility(View.GONE);
				txt_circculam.setVisibility(View.GONE);
				txt_other.setVisibility(View.GONE);
			}
			
			//</E-book Management>
			
		} catch (Exception e) {
		}
		
		
		
		// ==========================Manage bread crumb Starts==================================

		Log.e("EM", "Selected Board::::"
				+ GlobalAppClass.studentSessionBean.getSelected_board_name());
		Log.e("EM", "Selected Class::::"
				+ GlobalAppClass.studentSessionBean.getSelected_class_name());
		// These logs read the newest back-stack entry, so from here on the back stack must be
		// non-empty.
		Log.e("EM",
				"Breadcrumb::Rack Name::"
						+ GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator
								.get(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator
										.size() - 1).rack_name);
		Log.e("EM",
				"Breadcrumb::Rack Type ID::"
						+ GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator
								.get(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator
										.size() - 1).rack_type_name);

		recycler_breadcrumb.setHasFixedSize(true);
		LinearLayoutManager breadcrumbmanager = new LinearLayoutManager(
				getActivity(), LinearLayoutManager.HORIZONTAL, false);
		recycler_breadcrumb.setLayoutManager(breadcrumbmanager);

		
		// The same lookup as rack_type_name, capitalised word by word with WordUtils; for example,
		// a map value "sub subject" becomes "Sub Subject".
		selectedService = WordUtils.capitalize( GlobalAppClass.studentSessionBean.getRack_type_hs()
				.get(String.valueOf(al_chapterTopics.get(0)
						.getmRank_type_id())) );
		
		BreadCrumbAdapter breadCrumbAdapter = new BreadCrumbAdapter(
				GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator,
				getActivity(), rack_type_name, selectedService);
		
		recycler_breadcrumb.setAdapter(breadCrumbAdapter);
		recycler_breadcrumb
				.addOnItemTouchListener(new RecyclerItemClickListener(
						getActivity(), recycler_breadcrumb,
						new RecyclerItemClickListener.OnItemClickListener() {

							@Override
							public void onItemClick(View view, final int position) {

								// A tap at position p rebuilds a SubjectModel from the stored rack
								// and container ids of entry p, calls
								// Util.popLevelsFromBackStack(p) and requests that level's
								// children. For example, with four levels, tapping position 2
								// requests the children of the third level.
								if (position > 0) { // position 0 is fixed

									ResourceRackIdentifier resourceRackIdentifier = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator
											.get(position);

									Log.e("EM",
											"Selected NAme:"
													+ resourceRackIdentifier
															.getRack_name());
									Log.e("EM",
											"Selected Type:"
													+ resourceRackIdentifier
															.getRack_type_name());

									// Only the rank and container ids are filled in; every other
									// field keeps the SubjectModel default.
									final SubjectModel subjectBean = new SubjectModel();
									subjectBean
											.setmRank_id(Integer
													.valueOf(resourceRackIdentifier
															.getRack_id()));
									subjectBean
											.setmRank_container_id(Integer
													.valueOf(resourceRackIdentifier
															.getRack_container_id()));

									Util.popLevelsFromBackStack(position);
									
									Log.e("EM", ":::::::::Change Subject call::::::::::::8888888:::::");

									changeSubject(position, subjectBean, "");

									Log.e("EM", "BreadCrumb Clicked position :111:::"
											+ position
											+ "Size RRII:::" + GlobalAppClass.studentSessionBean
											.resource_rack_back_stack_navigator
											.size());
									
									// The title is taken from back-stack entry 1, not from the
									// tapped entry.
									if (GlobalAppClass.studentSessionBean
											.resource_rack_back_stack_navigator
											.size() >= 1) {

										((HomeActivity) getActivity()).setActionBarTitle(GlobalAppClass.studentSessionBean
												.resource_rack_back_stack_navigator
												.get( 1 ).rack_name );
									}
								}

							}

							@Override
							public void onItemLongClick(View view, int position) {
								Log.e("EM", "Long Pressed position ::::"
										+ position);
							}
						}));

		// ==========================Manage bread crumb Ends==================================
		try {
			// For any languageCode other than 1, the prompt is built from the rack type name. The
			// names "sub subject", "subject", "chapter" and "topic" use the matching Constants
			// title; any other name gives "Select " plus the capitalised name. A missing map entry
			// throws at the first trim, and the catch leaves the generic text in place.
			if(Constants.languageCode != 1 ){
			txt_leaf_node.setText("Select "
					+ WordUtils.capitalize(GlobalAppClass.studentSessionBean.getRack_type_hs()
							.get(String.valueOf(al_chapterTopics.get(0)
									.getmRank_type_id()))));
			if(GlobalAppClass.studentSessionBean.getRack_type_hs()
					.get(String.valueOf(al_chapterTopics.get(0)
							.getmRank_type_id())).trim().equalsIgnoreCase("sub subject")){
			txt_leaf_node.setText(Constants.title_select_sub_subject);
		}
		else if(GlobalAppClass.studentSessionBean.getRack_type_hs()
				.get(String.valueOf(al_chapterTopics.get(0)
						.getmRank_type_id()).trim()).equalsIgnoreCase("subject"))
		{
			txt_leaf_node.setText(Constants.title_select_subject);
		}
		else if(GlobalAppClass.studentSessionBean.getRack_type_hs()
				.get(String.valueOf(al_chapterTopics.get(0)
						.getmRank_type_id()).trim()).equalsIgnoreCase("chapter"))
		{
			txt_leaf_node.setText(Constants.title_select_chapter);
		}
		else if(GlobalAppClass.studentSessionBean.getRack_type_hs()
				.get(String.valueOf(al_chapterTopics.get(0)
						.getmRank_type_id()).trim()).equalsIgnoreCase("topic"))
		{
			txt_leaf_node.setText(Constants.title_select_topic);
		}
		
	}
		} catch (Exception e) {
		}

		
		// ==========================Manage Units Starts==================================

		// Fill Units
		recycler_units = (RecyclerView) view.findViewById(R.id.recyclerViewUnit);
		recycler_units.setHasFixedSize(true);
		
		
		LinearLayoutManager unitLayoutMgr = new LinearLayoutManager(getActivity() , LinearLayoutManager.HORIZONTAL, false);
		
		recycler_units.setLayoutManager(unitLayoutMgr);
		
		// The units strip starts from al_unitDetails with position 0 highlighted.
		UnitsAdapters unitsAdapters = new UnitsAdapters(al_unitDetails ,getActivity(), rack_type_name, unitClickPostion);
		recycler_units.setAdapter(unitsAdapters);
		
		// load the first unit
		UnitsAdapters unitsAdaptersCast = (UnitsAdapters) recycler_units.getAdapter();
		// Requests the first unit's contents right away, so the list must be non-empty.
		// isSubjectClick is false here, so the result fills the chapters strip and redraws the
		// units from al_unitDetails.
		SubjectModel subjectBean = unitsAdaptersCast.getItem( 0 );
		changeSubject( 0 , subjectBean,"");
		
		recycler_units.addOnItemTouchListener(new RecyclerItemClickListener(
				getActivity(), recycler_units,
				new RecyclerItemClickListener.OnItemClickListener() {

					 @Override
					 public void onItemClick (final View view,final int position) {

							Log.e("EM", "Clicked position ::::" + position);
							
							// Stored before the request so that the redrawn units strip highlights
							// and scrolls to this unit when the result arrives.
							unitClickPostion=position;

							selectedSubjectIndex = selected_Subject_index;

							final SubjectModel subjectBean = ((UnitsAdapters) recycler_units
									.getAdapter()).getItem(position);

					
							//<e-book Management>
							if(subjectBean.getmRack_id()==-11111 && Constants.isEbookManagemetSystem.equals("1"))
							{
								isEbook=true;
								
								if(!subjectBean.getmName().contains(".pdf"))
								{
								if(Constants.isEbookManagemetSystemFinalPath.equals(""))
								{
									Constants.isEbookManagemetSystemFinalPath = "/"+subjectBean.getmName();
								}
								else{
									Constants.isEbookManagemetSystemFinalPath = Constants.isEbookManagemetSystemFinalPath+"/"+subjectBean.getmName();
								}
								}
								
								Log.e("EM", ":::::::::Change Subject call::::::::::::9999999:::::");
								// Sends the tab flag as text, which is "0" if no tab has been
								// tapped since creation.
								changeSubject(position, subjectBean , String.valueOf(eBookStatusFlag));
								Util.pushToBackStack(subjectBean);
							}
							else{
								isEbook=false;
								
								// Only items with client status 1 are requested and pushed onto
								// the back stack; any other item just shows the unavailable toast.
								if (subjectBean.getmClient_status() == 1) {
									Log.e("EM", ":::::::::Change Subject call::::::::::::1010101:::::");
									changeSubject(position, subjectBean , "");
									Util.pushToBackStack(subjectBean);

								}else{
									Toast.makeText(context, Constants.txt_unavailable, Toast.LENGTH_SHORT).show();
								}
								
							}
						
						//</e-book Management>
				
					}

					@Override
					public void onItemLongClick(View view, int position) {
						Log.e("EM", "Long Pressed position ::::" + position);
					}
				}));
		
		// ==========================Manage Units Ends==================================

		
		
		// Fill Chapter Topics
		recycler_subsubjects_chapters = (RecyclerView) view
				.findViewById(R.id.subject_chapters_topics_selection);
		recycler_subsubjects_chapters.setHasFixedSize(true);
		LinearLayoutManager chapterselectionLayoutManager = new LinearLayoutManager(
				getActivity(), LinearLayoutManager.HORIZONTAL, false);
		recycler_subsubjects_chapters
				.setLayoutManager(chapterselectionLayoutManager);

		// The chapters strip starts with the list the fragment was created with.
		ChapterAdapterBottomNew catb = new ChapterAdapterBottomNew(
				al_chapterTopics, getActivity(), rack_type_name);
		recycler_subsubjects_chapters.setAdapter(catb);
		recycler_subsubjects_chapters
				.addOnItemTouchListener(new RecyclerItemClickListener(
						getActivity(), recycler_subsubjects_chapters,
						new RecyclerItemClickListener.OnItemClickListener() {

							@Override
							public void onItemClick(final View view,
									final int position) {

								Log.e("EM", "Clicked position ::::" + position);
								
								// While this flag is true, the next result goes to the leaf branch
								// of onSubSubjectSelectionFinished even if it has entries. It
								// stays set until a result arrives, and is cleared again when the
								// unavailable toast is shown.
								isChapterClick=true;

								selectedSubjectIndex = selected_Subject_index;

								final SubjectModel subjectBean = ((ChapterAdapterBottomNew) recycler_subsubjects_chapters
										.getAdapter()).getItem(position);

								
								//<e-book Management>
								if(subjectBean.getmRack_id()==-11111 && Constants.isEbookManagemetSystem.equals("1"))
								{
									isEbook=true;
									
									if(!subjectBean.getmName().contains(".pdf"))
									{
									if(Constants.isEbookManagemetSystemFinalPath.equals(""))
									{
										Constants.isEbookManagemetSystemFinalPath = "/"+subjectBean.getmName();
									}
									else{
										Constants.isEbookManagemetSystemFinalPath = Constants.isEbookManagemetSystemFinalPath+"/"+subjectBean.getmName();
									}
									}
									
									Log.e("EM", ":::::::::Change Subject call::::::::::::9999999:::::");
									changeSubject(position, subjectBean , String.valueOf(eBookStatusFlag));
									Util.pushToBackStack(subjectBean);
								}
								else{
									isEbook=false;
									
									if (subjectBean.getmClient_status() == 1) {
										Log.e("EM", ":::::::::Change Subject call::::::::::::1010101:::::");
										changeSubject(position, subjectBean , "");
										Util.pushToBackStack(subjectBean);

									}else{
										isChapterClick=false;
										Toast.makeText(context, Constants.txt_unavailable, Toast.LENGTH_SHORT).show();
									}
									
								}
								
								//</e-book Management>
								
						
							}

							@Override
							public void onItemLongClick(View view, int position) {
								Log.e("EM", "Long Pressed position ::::"
										+ position);
							}
						}));

		
		// The title shows the name of back-stack entry 1, as in the breadcrumb and back handlers.
		if (GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator
				.size() >= 1) {

			((HomeActivity) getActivity()).setActionBarTitle(GlobalAppClass.studentSessionBean
					.resource_rack_back_stack_navigator
					.get( 1 ).rack_name);
		}
		
		return view;
	}

	/**
	 * Every strip, tab, breadcrumb and back action ends here. A new GetSubSubjectChapterTopicList
	 * starts for the given subject, with the index also passed as its execute argument, and its
	 * result comes back asynchronously in onSubSubjectSelectionFinished. eBookStatus is "" for
	 * normal items, "1" or "2" from the tabs, or the current flag as text inside e-books.
	 */
	protected void changeSubject(int newSelectedIndex,
			SubjectModel newSelectedSubject, String eBookStatus) {

		Log.e("EM", ":::::::::Call GetSubSubjectChapterTopicList::::::::::::1111111:::::");
		new GetSubSubjectChapterTopicList(
				context, chapterSelectionFrag, newSelectedIndex,
				newSelectedSubject, eBookStatus, "").execute(String.valueOf( newSelectedIndex ) );
	}

	/**
	 * Chooses between refilling the strips and treating the selection as a leaf. A result with
	 * entries and no pending chapter click refills the strips; an empty result, or one that
	 * follows a chapter click, goes to the leaf branch. Example: a subject click returns a unit
	 * list, which becomes the units strip and triggers a request for unit 0. That second result,
	 * with isSubjectClick now false, refills the chapters strip and redraws the units.
	 */
	@Override
	public void onSubSubjectSelectionFinished(int newSelectedIndex,
			ArrayList<SubjectModel> arSourceBeanObject) {

		if (arSourceBeanObject.size() > 0 && isChapterClick==false) {
			LogEm.e("EM", "OnonSubSubjectSelectionFinished ChapterTpoic Frag::::"
					+ newSelectedIndex);

			// The static list and the global arrChapterTopicBean both point at the new result.
			al_chapterTopics = arSourceBeanObject;
			
			GlobalAppClass.getInstance().arrChapterTopicBean=arSourceBeanObject;
			
			// Fill Chapter Topics
			
			recycler_subsubjects_chapters
					.setAdapter(new ChapterAdapterBottomNew(
							arSourceBeanObject, getActivity(), rack_type_name));
			recycler_subsubjects_chapters.invalidate();

			
			if(isSubjectClick) //Click on subject
			{
				// Cleared before the nested request for unit 0, so that request's result takes the
				// unit branch instead of starting another round.
				isSubjectClick=false;
				
				al_unitDetails=arSourceBeanObject;
				unitClickPostion=0;
				
				// Fill Units
			
				recycler_units.setAdapter(new UnitsAdapters(arSourceBeanObject, getActivity(), rack_type_name, unitClickPostion));
				recycler_units.invalidate();
				
				UnitsAdapters unitsAdapters = (UnitsAdapters) recycler_units.getAdapter();
				SubjectModel subjectBean = unitsAdapters.getItem( 0 );
				changeSubject( 0 , subjectBean,"");
			}
			else{ //click on unit
				
				// Fill Units
				
				recycler_units.setAdapter(new UnitsAdapters(al_unitDetails, getActivity(), rack_type_name, unitClickPostion));
				recycler_units.invalidate();
				
				// Keeps the clicked unit on screen after its adapter is replaced.
				recycler_units.scrollToPosition(unitClickPostion);
				
			}
			
			
			if (arSourceBeanObject.size() > 0) {
				// Sets the prompt from Constants.Select plus the capitalised rack type name, then
				// replaces it with a fixed title for the four known names. The null check keeps an
				// unknown rack type from throwing here.
				txt_leaf_node.setText(Constants.Select
						+ WordUtils.capitalize(GlobalAppClass.studentSessionBean.getRack_type_hs()
								.get(String
										.valueOf(arSourceBeanObject.get(0)
												.getmRank_type_id()))));

				if(GlobalAppClass.studentSessionBean.getRack_type_hs()
						.get(String
								.valueOf(arSourceBeanObject.get(0) .getmRank_type_id())) != null){
				if(GlobalAppClass.studentSessionBean.getRack_type_hs()
						.get(String
								.valueOf(arSourceBeanObject.get(0) .getmRank_type_id())).equalsIgnoreCase("sub subject")){
					txt_leaf_node.setText(Constants.title_select_sub_subject);
				}
				else if(GlobalAppClass.studentSessionBean.getRack_type_hs()
						.get(String
								.valueOf(arSourceBeanObject.get(0) .getmRank_type_id())).equalsIgnoreCase("subject"))
				{
					txt_leaf_node.setText(Constants.title_select_subject);
				}
				else if(GlobalAppClass.studentSessionBean.getRack_type_hs()
						.get(String
								.valueOf(arSourceBeanObject.get(0) .getmRank_type_id())).equalsIgnoreCase("chapter"))
				{
					txt_leaf_node.setText(Constants.title_select_chapter);
				}
				else if(GlobalAppClass.studentSessionBean.getRack_type_hs()
						.get(String
								.valueOf(arSourceBeanObject.get(0) .getmRank_type_id())).equalsIgnoreCase("topic"))
				{
					txt_leaf_node.setText(Constants.title_select_topic);
				} }

			}

			
			selectedService = WordUtils.capitalize( GlobalAppClass.studentSessionBean.getRack_type_hs()
					.get(String.valueOf(arSourceBeanObject.get(0)
							.getmRank_type_id()) ) );
			
			// Fill breadCrumb
			recycler_breadcrumb.setAdapter(new BreadCrumbAdapter(
					GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator,
					getActivity(), rack_type_name, selectedService));
			recycler_breadcrumb.invalidate();

			// Set Color of Indicator Line
			selected_subject_color_indicator
					.setBackgroundColor(Color
							.parseColor( arrList_subjecs
									.get(selected_Subject_index) .getmCode()));
			
		} else {
			
			// No further level (or a chapter was clicked): load the services of the selected leaf
			Log.e("EM","--------->You Selected Leaf Node<-----------------");
			// Cleared so that the next result is handled normally again.
			isChapterClick=false;
			
			// Passes the activity twice, the result's index, null and the fixed value 3.
			new GetLPTServices_AsyncTask(getActivity(), getActivity(), newSelectedIndex, null, 3).execute();
		}
		
	}
	
	/**
	 * Opens a CommentsDataSource on parentDir with "resource_rack", reads its product groups and
	 * closes it. Returns null when a NullPointerException occurs anywhere along the way.
	 */
	private ArrayList<ProductGroupsBean> getProductGroups(String parentDir) {
		ArrayList<ProductGroupsBean> arrProductGroups_internal = null;
		CommentsDataSource objCommendtsDAO_internal = null;
		try {

			objCommendtsDAO_internal = new CommentsDataSource(
					SubjectSelectionView.mActivity, parentDir, "resource_rack" );
			objCommendtsDAO_internal.open();

			arrProductGroups_internal = objCommendtsDAO_internal
					.getProductGroups();
			objCommendtsDAO_internal.close();
		} catch (NullPointerException nullKoint) {

		}
		return arrProductGroups_internal;
	}

	/**
	 * Resets the shared back stack when the fragment leaves its activity; a failure there is only
	 * logged, not rethrown.
	 */
	@Override
	public void onDetach() {

		super.onDetach();

		try {
			Util.ResetBackStack_ExceptBoardClass();
		} catch (Exception e) {
			LogEm.e("EM", "Exception on ChapterTopicSelection Frag OnDeattach");
		}

	}

	@Override
	public void onResume() {
		super.onResume();

		// The root view must hold focus to receive key events, so it is made focusable and focused
		// on each resume before the listener is attached.
		getView().setFocusableInTouchMode(true);
		getView().requestFocus();
		getView().setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {

				// Only the release of the Back key is handled, so one press acts once. Outside
				// e-books, or at the e-book root with an empty path, the event is returned
				// unconsumed.
				if (event.getAction() == KeyEvent.ACTION_UP
						&& keyCode == KeyEvent.KEYCODE_BACK) {
					
					if(isEbook)
					{
						if (!Constants.isEbookManagemetSystemFinalPath.equals("")) {

							// go one folder up in the e-book path
							int slashIndex = Constants.isEbookManagemetSystemFinalPath.lastIndexOf("/");
							
							if(slashIndex!=-1)
							Constants.isEbookManagemetSystemFinalPath = Constants.isEbookManagemetSystemFinalPath.substring(0, slashIndex);


							// Reloads the e-books entry, the last subject, with the trimmed path
							// and the current tab flag, then restarts the back stack from that
							// entry.
							final SubjectModel subjectBean = ((ChapterAdapterTop) recycler_subjects.getAdapter())
							.getItem(GlobalAppClass.getInstance().arrSubjectBean.size()- 1);
					
							Log.e("EM", ":::::::::Change Subject call::::::::::::2222222:::::");

							changeSubject(GlobalAppClass.getInstance().arrSubjectBean.size()
									- 1, subjectBean, String.valueOf(eBookStatusFlag));
							
							((HomeActivity) getActivity()).setActionBarTitle(subjectBean.getmName());
							Util.ResetBackStack_ExceptBoardClass();
							Util.pushToBackStack(subjectBean);

							return true;
						}
					}
					
				}

				return false;

			}
		});

	}

	@Override
	public void onDestroy() {

		super.onDestroy();
	}
	
	/**
	 * Moves up one level. The entry just below the newest one, at index size - 2, is rebuilt into
	 * a SubjectModel, passed to Util.popLevelsFromBackStack and requested. Example: with four
	 * entries, index 2 is requested. The back stack needs at least two entries, or get(-1) throws.
	 */
	public void onBackPressed (){
		LogEm.e( "EM", "Onbackpressed Chapter" );

				int selectedFromBackStack = GlobalAppClass.studentSessionBean
						.resource_rack_back_stack_navigator.size() - 2;

				ResourceRackIdentifier resourceRackIdentifier = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator
						.get(selectedFromBackStack);

				Log.e("EM",
						"Selected NAme:" + resourceRackIdentifier.getRack_name());
				Log.e("EM",
						"Selected Type:" + resourceRackIdentifier.getRack_type_name());

				final SubjectModel subjectBean = new SubjectModel();
				subjectBean.setmRank_id(Integer.valueOf(resourceRackIdentifier
						.getRack_id()));
				subjectBean.setmRank_container_id(Integer
						.valueOf(resourceRackIdentifier.getRack_container_id()));

				Util.popLevelsFromBackStack(selectedFromBackStack);
				
				Log.e("EM", ":::::::::Change Subject call::::::::::::33333333:::::");
				changeSubject(selectedFromBackStack, subjectBean, "");

				Log.e("EM", "BreadCrumb Clicked position :111:::"
						+ selectedFromBackStack
						+ "Size RRII:::" + GlobalAppClass.studentSessionBean
						.resource_rack_back_stack_navigator
						.size());
				
				if (GlobalAppClass.studentSessionBean
						.resource_rack_back_stack_navigator
						.size() >= 1) {

					((HomeActivity) getActivity()).setActionBarTitle(GlobalAppClass.studentSessionBean
						.resource_rack_back_stack_navigator
						.get( 1 ).rack_name);
				}
		
	}

}
