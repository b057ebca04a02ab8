/*
 * Shows one subject's rack tree (sub subject, chapter and topic levels) as two linked lists, and
 * swaps them for a learn/practice/test pager once a node with no children is picked. onCreateView
 * wires the views and styles the header, then getAllLevelData pushes the subject onto the shared
 * back stack and starts GetSubSubjectChapterTopicListAllLevel. Its result reaches
 * onAllLevelSelectionFinished, which measures the tree depth and fills the upper list through
 * loadParentData and the lower list through loadChildData. Taps reach showChapterAndTopicsAt or
 * onChildClickFinished, and a childless node starts GetLPTServices_AsyncTask, whose result in
 * onLPTServicesReceived shows the pager. State is shared through static lists here and through
 * GlobalAppClass and Constants, and the back key handler set in onResume either climbs the e-book
 * folder path or rebuilds the lists from allListData.
 */
package com.com.em.api.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.indonesia.indo_lpt.GlobalAccess.Color_Gradient_Runtime;
import com.com.em.adapters.BreadCrumbAdapter;
import com.com.em.adapters.ChapterAdapterBottom;
import com.com.em.adapters.Offline_LPT_Pager;
import com.com.em.adapters.SubSubjectAdapterBottom;
import com.com.em.api.listeners.GetAllLevelTaskListener;
import com.com.em.api.listeners.GetChildClickListener;
import com.com.em.api.listeners.GetSubjectChapterTopicSelectionTaskListener;
import com.com.em.api.listeners.LPTListener;
import com.com.em.api.listeners.RecyclerItemClickListener;
import com.com.em.bean.HeaderJsonModel;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.bean.ResourceRackIdentifier;
import com.com.em.bean.SubjectModel;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.emannotate.SubjectSelectionView;
import com.com.em.executors.GetLPTServices_AsyncTask;
import com.com.em.executors.GetSubSubjectChapterTopicList;
import com.com.em.executors.GetSubSubjectChapterTopicListAllLevel;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.util.ArrayList;

import org.apache.commons.lang3.text.WordUtils;

/**
 * Acts as the listener for every async loader it starts: the sub-subject and all-level callbacks,
 * the learn/practice/test services callback, the tab clicks, the pager page changes and the
 * child-item callbacks from the chapter adapter.
 */
public class ChapterTopicSelectionFragment extends Fragment implements GetSubjectChapterTopicSelectionTaskListener,LPTListener ,View.OnClickListener,ViewPager.OnPageChangeListener,GetAllLevelTaskListener,GetChildClickListener{

	/**
	 * Self reference handed to the async tasks as their listener, so their results come back to
	 * this instance's callback methods.
	 */
	private ChapterTopicSelectionFragment obj_ChapterTopicSelectionFragment;
	/**
	 * sub_subject_selection holds the upper (parent) level and recycler_subsubjects_chapters the
	 * lower (child) level; recycler_breadcrumb renders the navigation back stack;
	 * recycler_subjects only gets a horizontal layout manager here.
	 */
	private RecyclerView recycler_subjects,recycler_subsubjects_chapters, recycler_breadcrumb, sub_subject_selection;
	private Context context;
	private ArrayList<SubjectModel> arrList_subjecs;
	private ProgressDialog mProgressDlg;

	/**
	 * Overwritten in onCreateView with the value of selected_Subject_index.
	 */
	private int selected_subject_id = 0;

	private View selected_subject_color_indicator;
	private LinearLayout ebookmanagement,li_learn,li_practice,li_test,li_main;

	private ArrayList<ProductGroupsBean> arrobjProductGroups;
	/**
	 * Scales only the alpha channel and keeps red, green and blue. Example: an opaque color (alpha
	 * 255) with ratio 0.5 gives Math.round(127.5f) = 128, so a half transparent copy. The result
	 * stays within the valid 0 to 255 alpha range only for ratios from 0 to 1.
	 */
	public static int getColorWithAlpha(int color, float ratio) {
		int newColor = 0;
		int alpha = Math.round(Color.alpha(color) * ratio);
		int r = Color.red(color);
		int g = Color.green(color);
		int b = Color.blue(color);
		newColor = Color.argb(alpha, r, g, b);
		return newColor;
	}

	/**
	 * Two rows of dot images recolored by SelectTab to mark the selected tab: the imgDot row and
	 * the imgDotL row.
	 */
	private ImageView imgDot, imgDot1, imgDot2, imgDot3, imgDot4,imgDotL, imgDotL1, imgDotL2, imgDotL3, imgDotL4;
	private LinearLayout topLayout,gradientHeader;
	private TextView txt_circculam, txt_other,txtTitleName,heading_txt1;
	/**
	 * 0 until an e-book tab is tapped; 1 after txt_circculam, 2 after txt_other. The back key
	 * handler passes it as a string to changeSubject so the e-book listing reloads on the same
	 * tab.
	 */
	private int	eBookStatusFlag	= 0;
	private ImageView offlineHeader;
	TextView subjectNameTxt;
	/**
	 * True while the e-book entry is the current subject; the back key then climbs the e-book
	 * folder path instead of restoring the level lists.
	 */
	private boolean isEbook	= false;

	private String rack_type_name;

	private LinearLayout linearLayoutSubSubject;
	private View viewLayout;
	private TextView txt_leaf_node;
	private int selected_Subject_index;
	/**
	 * Capitalised rack type name of the list on screen, handed to BreadCrumbAdapter.
	 */
	private String selectedService = "";
	/**
	 * Set only when onAllLevelSelectionFinished finds three levels (or reset in its catch); the
	 * back key handler uses it to choose how to rebuild the lists.
	 */
	private boolean isThirdLevel = false;
	/**
	 * True while the upper list shows leaf nodes; showChapterAndTopicsAt then treats a tap as
	 * picking a leaf and does not update selectedSubSubjectPosition.
	 */
	private boolean isLeafNode = false;
	/**
	 * True while the pager is on screen; the back key handler restores the lists only when this is
	 * set.
	 */
	private boolean inLPTLoaded = false;
	/**
	 * Tree depth found by onAllLevelSelectionFinished: 1, 2 or 3; it starts at 1 and a failed
	 * check keeps the previous value.
	 */
	private int lebelCount = 1;
	/**
	 * Index of the last tapped parent item, used by the back key handler to reopen the same
	 * parent.
	 */
	private int selectedSubSubjectPosition = 0;
	private SqlQueriesSingletonEnum sqlQueriesSingleton;

	/**
	 * Static, so each of these lists is shared by every instance and outlives the fragment.
	 * allListData keeps the full tree from the all-level task for the back key handler.
	 */
	public static ArrayList<SubjectModel> al_chapterTopics;
	public static ArrayList<SubjectModel> al_chapterTopicsSubSubject;
	public static ArrayList<SubjectModel> allListData;
	public static ArrayList<SubjectModel> leafNodeData;


	/**
	 * Stores the index into GlobalAppClass.arrSubjectBean and sets the global screen code to 114
	 * again, which onCreateView also does on every view creation.
	 */
	public ChapterTopicSelectionFragment(android.content.Context context, int selectedSubjectIndex) {
		this.context = context;
		Constants.SCREEN_CODE = 114;
		this.selectedSubjectIndex = selectedSubjectIndex;
		obj_ChapterTopicSelectionFragment = this;
		sqlQueriesSingleton 		= 	SqlQueriesSingletonEnum.INSTANCE;
	}
	/**
	 * Index of the chosen subject in GlobalAppClass.arrSubjectBean; it drives the header lookup,
	 * the indicator color and the root entry pushed onto the back stack.
	 */
	private int selectedSubjectIndex;

	/**
	 * When created through this constructor, selectedSubjectIndex is 0 and context is taken
	 * from the activity in onCreate.
	 */
	public ChapterTopicSelectionFragment() {
		obj_ChapterTopicSelectionFragment = this;
		sqlQueriesSingleton 		= 	SqlQueriesSingletonEnum.INSTANCE;
	}

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		if (context == null)
			context = getActivity();
		if (getArguments() != null) {
			LogEm.e("RM", "-------------- ChapterTopecSelectionFragemnt On Create Called of Frag------------");
			if (getArguments().containsKey("SUBSUBJECT_CHAPTERLIST")) {
				al_chapterTopics=  (ArrayList<SubjectModel>) getArguments().get("SUBSUBJECT_CHAPTERLIST");
				Log.e("EM","DATA RECEIVED:::::::"+ al_chapterTopics.size());
				Log.e("EM","Selected Index::::::"+ selectedSubjectIndex);


			}
		}

	}

	/**
	 * Underline views and labels of the three tabs, restyled by SelectTab.
	 */
	View view_,view_2,view_3;
	TextView learn_,practice_,test_;
	ViewPager pager;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View rootView = null;
		try {

			Constants.SCREEN_CODE = 114;

			LogEm.e("RM", "--------------ChapterTopecSelectionFragemnt onCreateView------------");
			LogEm.e("ChapterTopicSelectionFr", "<----------------------------ChapterTopicSelectionFragment---------------->" + selected_subject_id);
			LogEm.e("ChapterTopicSelectionFr", "<----------------------------ChapterTopicSelectionFragment---------------->" + selected_Subject_index);
			selected_subject_id 	= 	selected_Subject_index;

			rootView 				= 	inflater.inflate(R.layout.chapter_topic_selection_fragment, container, false);
			try {
				// Hides the soft keyboard left open by a previous screen; a failure such as a null
				// container is ignored.
				InputMethodManager imm 	= 	(InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(container.getApplicationWindowToken(), 0);

			} catch (Exception e) {
			}
			linearLayoutSubSubject 	= (LinearLayout)rootView.findViewById(R.id.linearLayoutSubSubject);
			viewLayout 				= rootView.findViewById(R.id.viewLayout);
			recycler_breadcrumb 	= (RecyclerView) rootView.findViewById(R.id.rec_breadcrumb);
			txt_leaf_node 			= (TextView) rootView.findViewById(R.id.txt_leaf_node);
			heading_txt1 		    = (TextView) rootView.findViewById(R.id.heading_txt1);

			txt_leaf_node.setVisibility(View.VISIBLE);
			txt_circculam 			= (TextView) rootView.findViewById(R.id.txt_circculam);
			txt_other 				= (TextView) rootView.findViewById(R.id.txt_other);
			ebookmanagement 		= (LinearLayout) rootView.findViewById(R.id.ebookmanagement);

			gradientHeader 		= (LinearLayout) rootView.findViewById(R.id.gradientHeader);
			txtTitleName 		= (TextView) rootView.findViewById(R.id.txtTitleName);
			li_learn 			= (LinearLayout) rootView.findViewById(R.id.li_learn);
			li_practice 		= (LinearLayout) rootView.findViewById(R.id.li_practice);
			li_test 			= (LinearLayout) rootView.findViewById(R.id.li_test);
			li_main 			= (LinearLayout) rootView.findViewById(R.id.li_main);
			view_ 				= rootView.findViewById(R.id.view_);
			view_2 				= rootView.findViewById(R.id.view_2);
			view_3 				= rootView.findViewById(R.id.view_3);
			learn_ 				= (TextView) rootView.findViewById(R.id.learn_);
			practice_ 			= (TextView) rootView.findViewById(R.id.practice_);
			test_ 				= (TextView) rootView.findViewById(R.id.test_);
			offlineHeader		= (ImageView) rootView.findViewById(R.id.offlineHeader);
			subjectNameTxt		= (TextView) rootView.findViewById(R.id.subjectNameTxt);
			imgDot 				= (ImageView) rootView.findViewById(R.id.imgDot);
			imgDot1 			= (ImageView) rootView.findViewById(R.id.imgDot1);
			imgDot2 			= (ImageView) rootView.findViewById(R.id.imgDot2);
			imgDot3 			= (ImageView) rootView.findViewById(R.id.imgDot3);
			imgDot4 			= (ImageView) rootView.findViewById(R.id.imgDot4);

			// Start state of the first dot row; SelectTab recolors both rows once a tab is chosen.
			imgDot.setImageResource(R.drawable.ic_single_dot_orange);
			imgDot1.setImageResource(R.drawable.ic_single_dot_orange);
			imgDot2.setImageResource(R.drawable.ic_single_dot_orange);
			imgDot3.setImageResource(R.drawable.ic_single_dot_orange);
			imgDot4.setImageResource(R.drawable.ic_single_dot_orange);

			imgDotL				= (ImageView) rootView.findViewById(R.id.imgDotL);
			imgDotL1			= (ImageView) rootView.findViewById(R.id.imgDotL1);
			imgDotL2			= (ImageView) rootView.findViewById(R.id.imgDotL2);
			imgDotL3			= (ImageView) rootView.findViewById(R.id.imgDotL3);
			imgDotL4			= (ImageView) rootView.findViewById(R.id.imgDotL4);

			topLayout 			= (LinearLayout)rootView.findViewById(R.id.topLayout);
			// Stays hidden until onAllLevelSelectionFinished has data to show.
			topLayout.setVisibility(View.GONE);

			pager 				= (ViewPager)rootView.findViewById(R.id.viewpager);
			// With a limit of 2 and page 0 shown, pages 1 and 2 stay alive too, so all three tabs
			// are kept in memory.
			pager.setOffscreenPageLimit(2);
			pager.setOnPageChangeListener(this);

			li_learn.setOnClickListener(this);
			li_practice.setOnClickListener(this);
			li_test.setOnClickListener(this);

			learn_.setText(Constants.txt_learn.toUpperCase());
			practice_.setText(Constants.txt_practice.toUpperCase());
			test_.setText(Constants.txt_test.toUpperCase());

			// Loads the e-book listing for the first e-book tab: clears the folder path,
			// highlights this tab, reloads the last subject entry with flag "1", then resets the
			// back stack to board and class and pushes that entry.
			txt_circculam.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					isEbook 		= true;
					LogEm.e("ChapterTopicSelectionFr", "::::::::::::Circculam Click:::::::::");
					Constants.isEbookManagemetSystemFinalPath = "";
					txt_circculam.setBackgroundColor(Color.parseColor("#a8a8a8"));
					txt_other.setBackgroundColor(Color.parseColor("#BDBDBD"));
					eBookStatusFlag 					= 	1;
					SubjectModel tempModelBean 			= 	GlobalAppClass.arrSubjectBean.get(GlobalAppClass.arrSubjectBean.size() -1);
					Log.e("EM",":::::::::Change Subject call::::::::::::444444444:::::");
					changeSubject(GlobalAppClass.arrSubjectBean.size() -1, tempModelBean,"1");

					Util.ResetBackStack_ExceptBoardClass();
					Util.pushToBackStack(tempModelBean);

				}
			});
			// Same as the first e-book tab but with flag "2" and the highlight swapped.
			txt_other.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					isEbook 		= true;
					Constants.isEbookManagemetSystemFinalPath = "";
					LogEm.e("ChapterTopicSelectionFr", "::::::::::::Circculam Click:::::::::");
					txt_other.setBackgroundColor(Color.parseColor("#a8a8a8"));
					txt_circculam.setBackgroundColor(Color.parseColor("#BDBDBD"));
					eBookStatusFlag 					= 	2;
					SubjectModel tempModelBean 			= 	GlobalAppClass.arrSubjectBean.get(GlobalAppClass.arrSubjectBean.size() -1);
					Log.e("EM",":::::::::Change Subject call::::::::::::5555555:::::");
					changeSubject(GlobalAppClass.arrSubjectBean.size() -1, tempModelBean,"2");
					Util.ResetBackStack_ExceptBoardClass();
					Util.pushToBackStack(tempModelBean);

				}
			});

			try {
				// Header styling runs only when header JSON data is loaded; it is keyed by the
				// rack id of the selected subject.
				if(Constants.subjectHeaderJsonData!=null && Constants.subjectHeaderJsonData.size()>0) {
					int Rack_id=GlobalAppClass.arrSubjectBean.get(selectedSubjectIndex).getmRack_id();
					HeaderJsonModel headerJsonModel = Constants.subjectHeaderJsonData.get(Rack_id);
					if (headerJsonModel != null) {
						LogEm.e("ChapterTopicSelectionFr",":::::::::::::::::JsonData total size11111 :::::::::::"+Constants.subjectHeaderJsonData.get(Rack_id));
						String IconName = headerJsonModel.getHeaderImg();
						// Lowercases the image name and turns each character outside letters,
						// digits, dot and dash into an underscore, so "Maths Header" becomes
						// "maths_header", a valid drawable name.
						String modifiedString = IconName.toLowerCase().replaceAll("[^a-zA-Z0-9.-]", "_");
						int resID = getResourceId(modifiedString, "drawable", context.getPackageName());
						LogEm.e("ChapterTopicSelectionFr", "Icon Name::::" + modifiedString + "  :::" + resID);
						// getIdentifier returns 0 when no drawable has that name, and
						// getResourceId returns -1 on an exception, so only a positive id means a
						// match.
						if (resID > 0) {
							offlineHeader.setImageResource(resID);
							PPUConstants.subjectColor =headerJsonModel.getSubjectColor1();
							int startColor = Color.parseColor(headerJsonModel.getSubjectColor1());
							// The gradient runs from the subject color on the right to the same
							// color at half alpha on the left.
							int endcolor = Color_Gradient_Runtime.getColorWithAlpha(startColor, (float) 0.5);
							GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{
									startColor,
									endcolor});
							gradientHeader.setBackgroundDrawable(gradient);

						} else {
							// Without a matching drawable the header gets a default image and no
							// gradient.
							offlineHeader.setImageResource(R.drawable.sample_1);
						}
						offlineHeader.setScaleType(ImageView.ScaleType.FIT_XY);
					}
				}
			} catch(Exception e){
				e.printStackTrace();
			}
			recycler_subjects 					=  (RecyclerView) rootView.findViewById(R.id.chapterselection_subjects);
			recycler_subjects.setHasFixedSize(true);
			LinearLayoutManager mLayoutManager		= new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
			recycler_subjects.setLayoutManager(mLayoutManager);
			// Same list object as GlobalAppClass.arrSubjectBean, so the add below grows the global
			// list too.
			this.arrList_subjecs = GlobalAppClass.arrSubjectBean;
			try {
				if(arrList_subjecs!=null && arrList_subjecs.size()>selectedSubjectIndex){
					subjectNameTxt.setText(""+arrList_subjecs.get(selectedSubjectIndex).getmName());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (Constants.isEbookManagemetSystem.equals("1")) {
				// append the e-book entry once as the last subject
				if(arrList_subjecs.get(arrList_subjecs.size()-1).getmRack_id()!=-11111){
					// The e-book entry uses -11111 for every id, its own name, and a color string
					// in mCode that the indicator code below parses like any subject's code.
					SubjectModel ebookSubbjectModel = new SubjectModel();
					ebookSubbjectModel.setmRank_id(-11111);
					ebookSubbjectModel.setmRank_container_id(-11111);
					ebookSubbjectModel.setmRank_name_id(-11111);
					ebookSubbjectModel.setmRank_type_id(-11111);
					ebookSubbjectModel.setmClient_status(0);
					ebookSubbjectModel.setmOrder(2);
					ebookSubbjectModel.setmStatus(1);
					ebookSubbjectModel.setmUser_id(1);
					ebookSubbjectModel.setmParent_path("");
					ebookSubbjectModel.setmDepth(1);
					ebookSubbjectModel.setmTimestamp("");
					ebookSubbjectModel.setmUpdate_flg("0");
					ebookSubbjectModel.setmName("e books");
					ebookSubbjectModel.setmCode("#2251C9");
					ebookSubbjectModel.setmLanguage("english");
					ebookSubbjectModel.setSelected_sub_rack_name_id(-11111);
					arrList_subjecs.add(ebookSubbjectModel);
				}
			}
			try {
				// mCode doubles as the subject's color string; an out of range index leaves the
				// previous global value.
				Constants.selectedSubjectColor = arrList_subjecs.get(selectedSubjectIndex).getmCode();
			} catch (Exception e) {
			}
			selected_subject_color_indicator 	= 	rootView.findViewById(R.id.subject_selection_color_indicator_bottom);
			try {
				// Falls back to a fixed color when the index is out of range or mCode is not a
				// parsable color.
				selected_subject_color_indicator.setBackgroundColor(Color.parseColor(arrList_subjecs.get(selectedSubjectIndex).getmCode()));
			} catch (Exception e) {
				selected_subject_color_indicator.setBackgroundColor(Color.parseColor("#2251C9"));
			}

			try {
				// Looks up the rack type name by the first item's rank type id, converted to a
				// string key; any failure, such as an empty list, leaves rack_type_name null.
				SubjectModel  mobjSubModel 	= al_chapterTopics.get(0);
				rack_type_name 				= GlobalAppClass.studentSessionBean.getRack_type_hs().get(String.valueOf(mobjSubModel.getmRank_type_id()));
				Log.e("EM","RackType Name:::::"+rack_type_name);
			} catch (Exception e) {
			}

			try {
				// The newest back stack entry decides between e-book mode and the normal level
				// view.
				ResourceRackIdentifier rrI 	= GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size()-1);
				// "-11111" marks the e-book entry
				if (rrI.rack_type_name.equals("-11111")) {
					isEbook 					= true;
					txt_other.setBackgroundColor(Color.parseColor("#a8a8a8"));
					txt_circculam.setBackgroundColor(Color.parseColor("#BDBDBD"));
					recycler_breadcrumb.setVisibility(View.GONE);
					txt_leaf_node.setVisibility(View.GONE);
					ebookmanagement.setVisibility(View.VISIBLE);
					txt_circculam.setVisibility(View.VISIBLE);
					txt_other.setVisibility(View.VISIBLE);
					Constants.isEbookManagemetSystemFinalPath = "";
					SubjectModel tempModelBean = GlobalAppClass.arrSubjectBean.get(GlobalAppClass.arrSubjectBean.size() - 1);
					Log.e("EM", ":::::::::Change Subject call::::::::::::777777:::::");
					Util.ResetBackStack_ExceptBoardClass();
					Util.pushToBackStack(tempModelBean);
				} else {
					// Normal subject: the breadcrumb and level heading are shown and the e-book
					// tabs hidden.
					isEbook 					= false;
					recycler_breadcrumb.setVisibility(View.VISIBLE);
					txt_leaf_node.setVisibility(View.VISIBLE);
					ebookmanagement.setVisibility(View.GONE);
					txt_circculam.setVisibility(View.GONE);
					txt_other.setVisibility(View.GONE);

				}
			} catch (Exception e) {
			}

			Log.e("EM", "Selected Board::::" + GlobalAppClass.studentSessionBean.getSelected_board_name());
			Log.e("EM", "Selected Class::::" + GlobalAppClass.studentSessionBean.getSelected_class_name());
			// These log lines read the last back stack entry outside any inner try, so an empty
			// back stack ends view setup through the outer catch.
			Log.e("EM", "Breadcrumb::Rack Name::" + GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size()-1).rack_name);
			Log.e("EM", "Breadcrumb::Rack Type ID::" + GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size()-1).rack_type_name);
			recycler_breadcrumb.setHasFixedSize(true);
			LinearLayoutManager layoutManager		= new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
			recycler_breadcrumb.setLayoutManager(layoutManager);
			// Rack type name of the first item, for example "Chapter", later shown in the
			// breadcrumb.
			selectedService			= WordUtils.capitalize(GlobalAppClass.studentSessionBean.getRack_type_hs().get(String.valueOf(al_chapterTopics.get(0).getmRank_type_id())));

			try {
				// For a language code other than 1 the heading reads "Select " plus the type name,
				// then one of four fixed titles replaces it when the type is sub subject, subject,
				// chapter or topic; a failed lookup keeps the text set before it.
				if (Constants.languageCode != 1) {

					txt_leaf_node.setText("Select " + WordUtils.capitalize(GlobalAppClass.studentSessionBean.getRack_type_hs().get(String.valueOf(al_chapterTopics.get(0).getmRank_type_id()))));
					if(GlobalAppClass.studentSessionBean.getRack_type_hs().get(String.valueOf(al_chapterTopics.get(0).getmRank_type_id())).trim().equalsIgnoreCase("sub subject")) {
						txt_leaf_node.setText(Constants.title_select_sub_subject);
					}else if(GlobalAppClass.studentSessionBean.getRack_type_hs().get(String.valueOf(al_chapterTopics.get(0).getmRank_type_id()).trim()).equalsIgnoreCase("subject")){
						txt_leaf_node.setText(Constants.title_select_subject);

					}else if(GlobalAppClass.studentSessionBean.getRack_type_hs().get(String.valueOf(al_chapterTopics.get(0).getmRank_type_id()).trim()).equalsIgnoreCase("chapter")){
						txt_leaf_node.setText(Constants.title_select_chapter);
					}else if(GlobalAppClass.studentSessionBean.getRack_type_hs().get(String.valueOf(al_chapterTopics.get(0).getmRank_type_id()).trim()).equalsIgnoreCase("topic")){
						txt_leaf_node.setText(Constants.title_select_topic);
					}
				}
			}catch (Exception e){

			}
			sub_subject_selection 				= (RecyclerView) rootView.findViewById(R.id.sub_subject_selection);
			sub_subject_selection.setHasFixedSize(true);
			// One column, vertical, so the grid acts as a plain vertical list.
			GridLayoutManager mLayoutManager_sun	= new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);

			sub_subject_selection.setLayoutManager(mLayoutManager_sun);
			recycler_subsubjects_chapters 		= (RecyclerView) rootView.findViewById(R.id.subject_chapters_topics_selection);
			recycler_subsubjects_chapters.setHasFixedSize(true);

			DisplayMetrics metrics 		= context.getResources().getDisplayMetrics();

			// Converts pixels to dp: for example 2100 px at density 3 gives 700 dp, which picks
			// the middle branch and a span value of 0.
			float dpHeight 				= metrics.heightPixels / metrics.density;
			float dpwidht 				= metrics.widthPixels / metrics.density;
			int spanCount 				= 1;

			if (dpHeight < 700.0f) {
				spanCount 				= -1;

			} else if (dpHeight == 700.0f) {

				spanCount 				= 0;

			} else {

				spanCount 				= 1;

			}

			GridLayoutManager layoutManager_gridView = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
			recycler_subsubjects_chapters.setLayoutManager(layoutManager_gridView);

			// Starts the async load; the lists are filled later in onAllLevelSelectionFinished.
			getAllLevelData();
			return rootView;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rootView;
	}
	/**
	 * Starts GetSubSubjectChapterTopicList with this fragment as listener; i goes both to the
	 * constructor and as the task argument. isEbook is "1" or "2" for an e-book tab, "" from
	 * onBackPressed, or the saved eBookStatusFlag from the back key handler.
	 */
	protected void changeSubject(int i, SubjectModel tempModelBean,String isEbook) {
		Log.e("EM",":::::::::Call GetSubSubjectChapterTopicList::::::::::::1111111:::::");
		new GetSubSubjectChapterTopicList(context, obj_ChapterTopicSelectionFragment, i, tempModelBean, isEbook,"").execute(String.valueOf(i));

	}

	@Override
	public void onSubSubjectSelectionFinished(int selectedIndex, ArrayList<SubjectModel> al_sub_subject_data) {


		if(al_sub_subject_data.size()>0){

			LogEm.e("ChapterTopicSelectionFr", "OnonSubSubjectSelectionFinished ChapterTpoic Frag::::"+selectedIndex);
			al_chapterTopics 		= 	al_sub_subject_data;
			GlobalAppClass.arrChapterTopicBean = al_sub_subject_data;
			// selectedPos tells the adapter which item to show as selected.
			recycler_subsubjects_chapters.setAdapter(new ChapterAdapterBottom(al_sub_subject_data, getActivity(), rack_type_name,this,selectedPos));
			recycler_subsubjects_chapters.invalidate();

			if(al_sub_subject_data.size() > 0){
				// Starts with the generic "Select" prefix plus the type name, then one of the
				// fixed titles replaces it for the four known types; a type with no name in the
				// map keeps the prefix text.
				txt_leaf_node.setText(Constants.Select + WordUtils.capitalize(GlobalAppClass.studentSessionBean.getRack_type_hs().get(String.valueOf(al_sub_subject_data.get(0).getmRank_type_id()))));
				if(GlobalAppClass.studentSessionBean.getRack_type_hs().get(String.valueOf(al_sub_subject_data.get(0).getmRank_type_id()))!=null){
					if(GlobalAppClass.studentSessionBean.getRack_type_hs().get(String.valueOf(al_sub_subject_data.get(0).getmRank_type_id())).equalsIgnoreCase("sub subject")) {
						txt_leaf_node.setText(Constants.title_select_sub_subject);
					}else if(GlobalAppClass.studentSessionBean.getRack_type_hs().get(String.valueOf(al_sub_subject_data.get(0).getmRank_type_id())).equalsIgnoreCase("subject")){
						txt_leaf_node.setText(Constants.title_select_subject);

					}else if(GlobalAppClass.studentSessionBean.getRack_type_hs().get(String.valueOf(al_sub_subject_data.get(0).getmRank_type_id())).equalsIgnoreCase("chapter")){
						txt_leaf_node.setText(Constants.title_select_chapter);
					}else if(GlobalAppClass.studentSessionBean.getRack_type_hs().get(String.valueOf(al_sub_subject_data.get(0).getmRank_type_id())).equalsIgnoreCase("topic")){
						txt_leaf_node.setText(Constants.title_select_topic);
						// A topic list has no upper level to show, so the parent strip and its
						// divider are hidden.
						linearLayoutSubSubject.setVisibility(View.GONE );
						viewLayout.setVisibility(View.GONE );
					}
				}
			}
			selectedService			= WordUtils.capitalize(GlobalAppClass.studentSessionBean.getRack_type_hs().get(String.valueOf(al_sub_subject_data.get(0).getmRank_type_id())));

			recycler_breadcrumb.setAdapter(new BreadCrumbAdapter(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator, getActivity(), rack_type_name,selectedService ));
			recycler_breadcrumb.invalidate();
			// The heading is taken from the item at selectedIndex, or from the first item when
			// selectedIndex is outside the new list.
			String mName = al_sub_subject_data.get(selectedIndex >= 0 && selectedIndex < al_sub_subject_data.size() ? selectedIndex : 0).getmName();

			heading_txt1.setText("Choose Your " + mName);
			// Restores the subject color on the indicator; this assumes selectedSubjectIndex is
			// still in range for arrList_subjecs.
			selected_subject_color_indicator.setBackgroundColor(Color.parseColor(arrList_subjecs.get(selectedSubjectIndex).getmCode()));

		}else{
			Log.e("EM","--------->You Selected Leaf Node<-----------------");
			try {
				// The leaf name comes from the previously loaded list, not from the empty result;
				// a bad index leaves the previous names.
				Constants.selectedLeafNode =	GlobalAppClass.arrChapterTopicBean.get(selectedIndex).getmName() ;
				Constants.leafNodeName =	GlobalAppClass.arrChapterTopicBean.get(selectedIndex).getmName() ;

			} catch (Exception e) {
			}

			// The services result comes back to onLPTServicesReceived, which shows the pager.
			new GetLPTServices_AsyncTask(getActivity(), this, 	selectedIndex,null,3).execute();
		}
	}
	/**
	 * Resets the shared back stack to board and class when the fragment leaves its activity, so
	 * the next screen starts from a clean stack; a failure is only logged.
	 */
	@Override public void onDetach() {
		super.onDetach();

		try {

			Util.ResetBackStack_ExceptBoardClass();
		} catch (Exception e) {
			LogEm.e("ChapterTopicSelectionFr", "Exception on ChapterTopicSelection Frag OnDeattach");
		}

	}

	/**
	 * Opens the resource_rack data source on the activity held by SubjectSelectionView, reads the
	 * product groups and closes it. A NullPointerException, for example from a null activity, is
	 * swallowed and the method returns null.
	 */
	private ArrayList<ProductGroupsBean> getProductGroups(String Language) {

		ArrayList<ProductGroupsBean> arrobjProductGroups=null;
		try {
			CommentsDataSource mCommentsDataSourcedatasourse = new CommentsDataSource(SubjectSelectionView.mActivity, Language,"resource_rack");
			mCommentsDataSourcedatasourse.open();

			arrobjProductGroups = mCommentsDataSourcedatasourse.getProductGroups();
			mCommentsDataSourcedatasourse.close();

		} catch (NullPointerException n) {

		}
		return arrobjProductGroups;
	}


	@Override public void onResume() {
		super.onResume();
		// Marks no timer as running each time the fragment comes back to the front.
		Constants.isTimerRunning 				= 	false;
		// The root view must be focusable and focused, or its key listener never receives the back
		// key.
		getView().setFocusableInTouchMode(true);
		getView().requestFocus();
		getView().setOnKeyListener(new View.OnKeyListener() {
			@Override public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only the release of the back key is handled; returning true consumes it,
				// returning false lets the activity handle it.
				if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {

					// inside the e-book tree, back goes up one folder
					if(isEbook && !Constants.isEbookManagemetSystemFinalPath.equals("")){
						// Drops the last path segment, so "maths/algebra/notes" becomes
						// "maths/algebra". A path with no slash is cleared to the root before the
						// listing is reloaded.
						int idx = Constants.isEbookManagemetSystemFinalPath.lastIndexOf("/");
						if(idx!=-1){
							Constants.isEbookManagemetSystemFinalPath = Constants.isEbookManagemetSystemFinalPath.substring(0,idx);
						}else{
							Constants.isEbookManagemetSystemFinalPath = "";
						}
						// Reloads the last subject entry, the e-book entry, for the shortened path
						// on the same tab as before.
						SubjectModel tempModelBean 	= 	GlobalAppClass.arrSubjectBean.get(GlobalAppClass.arrSubjectBean.size() -1);
						Log.e("ChapterTopicSelectionFr",":::::::::Change Subject call::::::::::::2222222:::::");
						changeSubject(GlobalAppClass.arrSubjectBean.size() -1, tempModelBean,String.valueOf(eBookStatusFlag));
						Util.ResetBackStack_ExceptBoardClass();
						Util.pushToBackStack(tempModelBean);
						return true;
					} else {
						// Outside e-book mode the back key either leaves the pager or passes
						// through to the activity.
						LogEm.e("ChapterTopicSelectionFr",":::::::Status of data::::::::::" + inLPTLoaded);
						// leaving the learn/practice/test pager returns to the level lists
						if (!Constants.isBackFromOther && inLPTLoaded && lebelCount != 1) {
							recycler_subsubjects_chapters.setVisibility(View.VISIBLE);
							heading_txt1.setVisibility(View.VISIBLE);
							li_main.setVisibility(View.GONE);
							pager.setVisibility(View.GONE);
							// Here lebelCount is 2 or 3. The first branch rebuilds a single flat
							// child list from the tree; the other rebuilds the parent strip and
							// reopens the parent tapped last.
							if (!isThirdLevel && lebelCount != 2) {

								linearLayoutSubSubject.setVisibility(View.GONE);
								viewLayout.setVisibility(View.GONE);
								loadChildData(allListData);
								Util.pushToBackStack(allListData.get(0));
								setSelectedData(allListData);


							}else{
								recycler_subsubjects_chapters.setVisibility(View.VISIBLE);
								linearLayoutSubSubject.setVisibility(View.VISIBLE);
								loadParentData(allListData, 0);
								try {
									// Reopening the remembered parent can fail, for example when
									// the stored position no longer fits the list; the catch then
									// falls back to the first parent.
									showChapterAndTopicsAt(selectedSubSubjectPosition);
									if (allListData != null && allListData.size() > selectedSubSubjectPosition) {
										loadChildData(allListData.get(selectedSubSubjectPosition).getAllLevelDetials());
										Util.pushToBackStack(allListData.get(selectedSubSubjectPosition));
									}
								} catch (Exception e) {
									showChapterAndTopicsAt(0);
									loadChildData(allListData.get(0).getAllLevelDetials());
									Util.pushToBackStack(allListData.get(0));
									e.printStackTrace();
								}
								setSelectedData(allListData);
							}


							// Cleared so a second back press is not swallowed and goes on to the
							// activity.
							inLPTLoaded = false;
							return true;
						} else if (Constants.isBackFromOther) {
							// One back press coming back from another screen clears the flag and
							// is passed through instead of restoring the lists.
							Constants.isBackFromOther = false;

						}
						return false;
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
	 * Goes one breadcrumb level up. prevIndex is size minus 2, so a stack of 4 entries reloads
	 * entry 2; at least two entries are needed. The rack and container ids are parsed with
	 * Integer.valueOf, which throws on text that is not a number. Levels are popped before
	 * changeSubject reloads that level.
	 */
	@SuppressWarnings("deprecation") public void onBackPressed() {
		int prevIndex = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size() - 2;
		ResourceRackIdentifier rack = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(prevIndex);
		SubjectModel tempModelBean = new SubjectModel();
		tempModelBean.setmRank_id(Integer.valueOf(rack.getRack_id()));
		tempModelBean.setmRank_container_id(Integer.valueOf(rack.getRack_container_id()));
		Util.popLevelsFromBackStack(prevIndex);

		Log.e("ChapterTopicSelectionFr",":::::::::Change Subject call::::::::::::33333333:::::");
		changeSubject(prevIndex, tempModelBean,"");
		Log.e("ChapterTopicSelectionFr","BreadCrumb Clicked position :111:::"+ prevIndex +"Size RRII:::"+ GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size());
		int size = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size();
	}

	@Override
	public void onLPTServicesReceived(ArrayList<ProductGroupsBean> arrayList, boolean isthisFirsttime, int selectedSubject_index) {

		LogEm.e("ChapterTopicSelectionFr", ":::::::::::LPT Screen Calling:::::::::");
		if(!isVisible())
			return ;
		SelectTab(0);
		recycler_subsubjects_chapters.setVisibility(View.GONE);
		heading_txt1.setVisibility(View.VISIBLE);
		li_main.setVisibility(View.VISIBLE);
		pager.setVisibility(View.VISIBLE);
		setPager(arrayList);
	}

	@Override
	public void onLPTServicesReceived_Search(ArrayList<ProductGroupsBean> arrayList, boolean isthisFirsttime, int selectedSubject_index, String levelType) {

		LogEm.e("ChapterTopicSelectionFr", ":::::::::::LPT Screen Calling:::::::::");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.li_learn:
			SelectTab(0);
			break;
		case R.id.li_practice:
			SelectTab(1);
			break;
		case R.id.li_test:
			SelectTab(2);
			break;
		default:
			break;

		}
	}

	/**
	 * Page 0 gives orange dots in the first row and black in the second, page 1 orange in both
	 * rows, page 2 black in the first and orange in the second. setCurrentItem may fire
	 * onPageSelected, which calls this method again with the same page; since the page then no
	 * longer changes, the call chain stops there. Positions outside 0 to 2 change nothing.
	 */
	public void SelectTab(int position) {
		switch (position) {

		case 0:
			learn_.setTextColor(getResources().getColor(R.color.black_color));
			practice_.setTextColor(getResources().getColor(R.color.grey_500));
			test_.setTextColor(getResources().getColor(R.color.grey_500));
			view_.setBackground(getResources().getDrawable(R.drawable.rounded_corner_indo));
			view_2.setBackground(getResources().getDrawable(R.drawable.rounded_corner_indo_unselect));
			view_3.setBackground(getResources().getDrawable(R.drawable.rounded_corner_indo_unselect));
			imgDot.setImageResource(R.drawable.ic_single_dot_orange);
			imgDot1.setImageResource(R.drawable.ic_single_dot_orange);
			imgDot2.setImageResource(R.drawable.ic_single_dot_orange);
			imgDot3.setImageResource(R.drawable.ic_single_dot_orange);
			imgDot4.setImageResource(R.drawable.ic_single_dot_orange);
			imgDotL.setImageResource(R.drawable.ic_single_dot_blak);
			imgDotL1.setImageResource(R.drawable.ic_single_dot_blak);
			imgDotL2.setImageResource(R.drawable.ic_single_dot_blak);
			imgDotL3.setImageResource(R.drawable.ic_single_dot_blak);
			imgDotL4.setImageResource(R.drawable.ic_single_dot_blak);
			pager.setCurrentItem(0);
			break;
		case 1:
			learn_.setTextColor(getResources().getColor(R.color.grey_500));
			practice_.setTextColor(getResources().getColor(R.color.black_color));
			test_.setTextColor(getResources().getColor(R.color.grey_500));
			view_.setBackground(getResources().getDrawable(R.drawable.rounded_corner_indo_unselect));
			view_2.setBackground(getResources().getDrawable(R.drawable.rounded_corner_indo));
			view_3.setBackground(getResources().getDrawable(R.drawable.rounded_corner_indo_unselect));
			imgDot.setImageResource(R.drawable.ic_single_dot_orange);
			imgDot1.setImageResource(R.drawable.ic_single_dot_orange);
			imgDot2.setImageResource(R.drawable.ic_single_dot_orange);
			imgDot3.setImageResource(R.drawable.ic_single_dot_orange);
			imgDot4.setImageResource(R.drawable.ic_single_dot_orange);
			imgDotL.setImageResource(R.drawable.ic_single_dot_orange);
			imgDotL1.setImageResource(R.drawable.ic_single_dot_orange);
			imgDotL2.setImageResource(R.drawable.ic_single_dot_orange);
			imgDotL3.setImageResource(R.drawable.ic_single_dot_orange);
			imgDotL4.setImageResource(R.drawable.ic_single_dot_orange);
			pager.setCurrentItem(1);

			break;
		case 2:
			learn_.setTextColor(getResources().getColor(R.color.grey_500));
			practice_.setTextColor(getResources().getColor(R.color.grey_500));
			test_.setTextColor(getResources().getColor(R.color.black_color));
			view_.setBackground(getResources().getDrawable(R.drawable.rounded_corner_indo_unselect));
			view_2.setBackground(getResources().getDrawable(R.drawable.rounded_corner_indo_unselect));
			view_3.setBackground(getResources().getDrawable(R.drawable.rounded_corner_indo));
			imgDot.setImageResource(R.drawable.ic_single_dot_blak);
			imgDot1.setImageResource(R.drawable.ic_single_dot_blak);
			imgDot2.setImageResource(R.drawable.ic_single_dot_blak);
			imgDot3.setImageResource(R.drawable.ic_single_dot_blak);
			imgDot4.setImageResource(R.drawable.ic_single_dot_blak);
			imgDotL.setImageResource(R.drawable.ic_single_dot_orange);
			imgDotL1.setImageResource(R.drawable.ic_single_dot_orange);
			imgDotL2.setImageResource(R.drawable.ic_single_dot_orange);
			imgDotL3.setImageResource(R.drawable.ic_single_dot_orange);
			imgDotL4.setImageResource(R.drawable.ic_single_dot_orange);
			pager.setCurrentItem(2);
			break;
		}

	}
	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int pageNo) {
		SelectTab(pageNo);
	}
	/**
	 * Builds a new pager adapter on the activity's support fragment manager each time, with black
	 * as the subject color and the selected subject index.
	 */
	private void setPager(ArrayList<ProductGroupsBean> arrayList) {

		int subjectColor 			= Color.parseColor("#000000");

		Offline_LPT_Pager tempLPT_Pager 		= new Offline_LPT_Pager(getActivity().getSupportFragmentManager(), getActivity(), subjectColor, arrayList, selectedSubjectIndex);
		pager.setAdapter(tempLPT_Pager);

	}
	/**
	 * Looks a resource up by name; Resources.getIdentifier returns 0 for no match, and an
	 * exception gives -1.
	 */
	public int getResourceId(String pVariableName, String pResourcename, String pPackageName) {
		try {
			return getResources().getIdentifier(pVariableName, pResourcename, pPackageName);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
	/**
	 * The selected subject becomes the first back stack entry before the all-level task starts;
	 * nothing happens when the subject list is null or empty.
	 */
	public void getAllLevelData(){

		if(GlobalAppClass.arrSubjectBean !=null && GlobalAppClass.arrSubjectBean.size()>0){
			Util.pushToBackStack(GlobalAppClass.arrSubjectBean.get(selectedSubjectIndex));
			new GetSubSubjectChapterTopicListAllLevel(context,obj_ChapterTopicSelectionFragment, GlobalAppClass.arrSubjectBean.get(selectedSubjectIndex)).execute();
		}
	}
	/**
	 * Filled by getTopicDetails with the levels below the model it is given.
	 */
	ArrayList<SubjectModel>	subSubject_chapter_topic_al;
	@Override
	public void onAllLevelSelectionFinished(int selectedIndex, ArrayList<SubjectModel> al_sub_subject_data) {
		if(!isVisible())
			return ;
		topLayout.setVisibility(View.VISIBLE);
		allListData = new ArrayList<>();
		allListData = al_sub_subject_data;
		if(al_sub_subject_data != null && al_sub_subject_data.size()>0) {
			LogEm.e("ChapterTopicSelectionFr", "::::::::::Total Size:::::::::" + al_sub_subject_data.size());
			// depth of the tree: 1 = leaf nodes only, 2 = parent and child, 3 = three levels
			try {
				if (al_sub_subject_data.get(0).getAllLevelDetials() != null && al_sub_subject_data.get(0).getAllLevelDetials().size() > 0) {

					if (((SubjectModel) al_sub_subject_data.get(0).getAllLevelDetials().get(0)).getAllLevelDetials() != null && ((SubjectModel) al_sub_subject_data.get(0).getAllLevelDetials().get(0)).getAllLevelDetials().size() > 0) {
						isThirdLevel = true;
						lebelCount = 3;
					}else{
						lebelCount = 2;
					}
				} else {
					lebelCount = 1;
				}
			}catch (Exception e){
				isThirdLevel = false;

			}
			// One level: the items are leaves, so they fill the upper strip with the first one
			// selected, the lower list is hidden and the services for the first leaf load at once.
			if(lebelCount == 1){
				isLeafNode = true;
				selectedPos = 0;
				leafNodeData = new ArrayList<>();
				leafNodeData = al_sub_subject_data;
				txtTitleName.setText("" + al_sub_subject_data.get(0).getmName());
				Constants.leafNodeName	=	al_sub_subject_data.get(0).getmName();
				recycler_subsubjects_chapters.setVisibility(View.GONE);
				loadParentData(al_sub_subject_data, 0);
				try {
					getTopicDetails(al_sub_subject_data.get(0));
				}catch (Exception e){

				}
				Util.pushToBackStack(al_sub_subject_data.get(0));
				setSelectedData(al_sub_subject_data);
				inLPTLoaded = true;
				new GetLPTServices_AsyncTask(getActivity(), this, selectedIndex, null, 3).execute();
			}else if(isThirdLevel || lebelCount == 2){
				loadParentData(al_sub_subject_data, 0);
				loadChildData(al_sub_subject_data.get(0).getAllLevelDetials());
				Util.pushToBackStack(al_sub_subject_data.get(0));
				setSelectedData(al_sub_subject_data);

			}else if(!isThirdLevel && lebelCount != 2){

				linearLayoutSubSubject.setVisibility(View.GONE);
				viewLayout.setVisibility(View.GONE);
				loadChildData(al_sub_subject_data);
				Util.pushToBackStack(al_sub_subject_data.get(0));
				setSelectedData(al_sub_subject_data);

			}
		}
	}
	/**
	 * Index of the expanded item in the child list, set by onItemExpand and used as the highlight,
	 * scroll target and topic lookup.
	 */
	private int selectedPos = 0;
	/**
	 * Kept so the previous listener can be removed before a new one is added; without that each
	 * loadParentData call would stack another listener and one tap would fire several times.
	 */
	private RecyclerItemClickListener subSubjectTouchListener;
	/**
	 * Shows the given list in the lower recycler with selectedPos selected. The title comes from
	 * rank type ids 5, 6 and 7 (Chapter, Topic, Sub Subject): items of type 7 whose first child is
	 * type 5 give "Select Sub Subject & Chapter". An unknown type leaves its part empty, and any
	 * failure leaves the old title.
	 */
	public void loadChildData(ArrayList<SubjectModel> al_sub_subject_data){

		LogEm.e("ChapterTopicSelectionFr","::::::::::::::Load :::::::::::ChildData");
		try {
			// Topic lookup for the item at selectedPos; an index outside the new list is ignored.
			getTopicDetails(al_sub_subject_data.get(selectedPos));
		}catch (Exception e){

		}
		// The lists are on screen now, not the pager, so the back key must not try to restore
		// them.
		inLPTLoaded = false;
		recycler_subsubjects_chapters.setVisibility(View.VISIBLE);
		try {
			if (al_sub_subject_data.get(0).getAllLevelDetials() != null && al_sub_subject_data.get(0).getAllLevelDetials().size() > 0) {

				String firstItem="";
				String secondItem="";
				if(al_sub_subject_data.get(0).getmRank_type_id() == 5 ){
					firstItem="Chapter";
				}else if(al_sub_subject_data.get(0).getmRank_type_id() == 6 ){
					firstItem="Topic";
				}else if(al_sub_subject_data.get(0).getmRank_type_id() == 7 ){
					firstItem="Sub Subject";
				}
				if(((SubjectModel) al_sub_subject_data.get(0).getAllLevelDetials().get(0)).getmRank_type_id() == 5 ){
					secondItem="Chapter";
				}else if(((SubjectModel) al_sub_subject_data.get(0).getAllLevelDetials().get(0)).getmRank_type_id() == 6 ){
					secondItem="Topic";
				}else if(((SubjectModel) al_sub_subject_data.get(0).getAllLevelDetials().get(0)).getmRank_type_id() == 7 ){
					secondItem="Sub Subject";
				}
				txtTitleName.setText("Select "+firstItem+" & "+secondItem);

			} else {
				if(al_sub_subject_data.get(0).getmRank_type_id() == 5 ){
					txtTitleName.setText(Constants.select_chapter);
				}else if(al_sub_subject_data.get(0).getmRank_type_id() == 6 ) {
					txtTitleName.setText(Constants.title_select_topic);
				}else if(al_sub_subject_data.get(0).getmRank_type_id() == 7 ) {
					txtTitleName.setText(Constants.SELECT_SUB_SUBJECT);
				}

			}
		}catch (Exception e){

		}

		ChapterAdapterBottom  adapters	= new ChapterAdapterBottom(al_sub_subject_data, getActivity(), rack_type_name,this,selectedPos);
		recycler_subsubjects_chapters.setAdapter(adapters);
		recycler_subsubjects_chapters.scrollToPosition(selectedPos);
	}

	/**
	 * Shows the list in the upper strip with selectedItem highlighted and scrolled into view, and
	 * stores it in the static al_chapterTopicsSubSubject that showChapterAndTopicsAt reads. The
	 * list must not be empty. The heading depends on the first item's rank type id, 5, 6 or 7;
	 * other types keep the old heading.
	 */
	public void loadParentData(ArrayList<SubjectModel> al_sub_subject_data,int selectedItem){
		if(al_sub_subject_data.get(0).getmRank_type_id() == 5 ){

			heading_txt1.setText(Constants.select_your_chapter);

		}else if(al_sub_subject_data.get(0).getmRank_type_id() == 6 ) {
			heading_txt1.setText(Constants.select_your_topic);
		}else if(al_sub_subject_data.get(0).getmRank_type_id() == 7 ) {
			heading_txt1.setText(Constants.select_your_subsubject);
		}
		inLPTLoaded = false;
		LogEm.e("ChapterTopicSelectionFr","::::::::::::::Load :::::::::::ParentData");

		linearLayoutSubSubject.setVisibility(View.VISIBLE);
		viewLayout.setVisibility(View.GONE );
		al_chapterTopicsSubSubject 		= 	al_sub_subject_data;
		SubSubjectAdapterBottom 	adapter		= new SubSubjectAdapterBottom(al_sub_subject_data, getActivity(), rack_type_name,selectedItem);
		sub_subject_selection.setAdapter(adapter);
		SubjectModel tempBean = al_chapterTopicsSubSubject.get(0);

		sub_subject_selection.getLayoutManager().scrollToPosition(selectedItem);
		if (subSubjectTouchListener != null)
			sub_subject_selection.removeOnItemTouchListener(subSubjectTouchListener);
		subSubjectTouchListener = new RecyclerItemClickListener(getActivity(), sub_subject_selection, new RecyclerItemClickListener.OnItemClickListener() {
				@Override public void onItemClick(View view, final int position) {
					// In a leaf list the remembered parent position stays as it was, so the back
					// key reopens the parent and not the leaf.
					if(!isLeafNode)
						selectedSubSubjectPosition = position;

					Log.e("ChapterTopicSelectionFr","Clicked Sub-Subject position ::::"+position);
					showChapterAndTopicsAt(position);
				}

				@Override public void onItemLongClick(View view, int position) {
					LogEm.e("ChapterTopicSelectionFr","Long Pressed position ::::"+position);
				}
			});
		sub_subject_selection.addOnItemTouchListener(subSubjectTouchListener);
	}

	/**
	 * Reads the tapped item from the current adapter and rebuilds the adapter to move the
	 * highlight. A tap in a leaf list, or on an item with no children, selects it as the leaf and
	 * requests the services; an item with children is pushed onto the back stack and its children
	 * fill the lower list.
	 */
	private void showChapterAndTopicsAt(int position){



		// Stops early when the adapter returns no item for this position.
		SubjectModel subj_selected = ((SubSubjectAdapterBottom) sub_subject_selection.getAdapter()).getItem(position);
		if (subj_selected == null)
			return;
		SubSubjectAdapterBottom adapter = new SubSubjectAdapterBottom(al_chapterTopicsSubSubject, getActivity(), rack_type_name, position);
		sub_subject_selection.setAdapter(adapter);
		try {
			getTopicDetails(subj_selected);
		}catch (Exception e){
			e.printStackTrace();

		}
		sub_subject_selection.getLayoutManager().scrollToPosition(position);
		if(isLeafNode && subj_selected.getAllLevelDetials()== null){
			txtTitleName.setText("" + subj_selected.getmName());
			Constants.leafNodeName	=	subj_selected.getmName();
			Util.pushToBackStack(subj_selected);
			setSelectedData(al_chapterTopicsSubSubject);
			inLPTLoaded = true;
			new GetLPTServices_AsyncTask(getActivity(), this, selectedSubjectIndex, null, 3).execute();
		}else {

			// Leaving leaf mode, so the next tap in the upper strip updates
			// selectedSubSubjectPosition again.
			inLPTLoaded = false;
			isLeafNode = false;
			if (subj_selected.getAllLevelDetials() != null && subj_selected.getAllLevelDetials().size() > 0) {
				Log.e("ChapterTopicSelectionFr", ":::::::::Change Sub Subject call::::::::::::1010101:::::");
				Util.pushToBackStack(subj_selected);
				// Reads the children from the stored list at the same position, so that list must
				// match the adapter's items.
				loadChildData(al_chapterTopicsSubSubject.get(position).getAllLevelDetials());
			} else {
				txtTitleName.setText("" + subj_selected.getmName());
				Util.pushToBackStack(subj_selected);
				setSelectedData(al_chapterTopicsSubSubject);
				inLPTLoaded = true;
				new GetLPTServices_AsyncTask(getActivity(), this, selectedSubjectIndex, null, 3).execute();
			}
		}
	}
	@Override
	public void onItemExpand(int position) {
		System.out.println("ChapterTopicSelectionFragment.onItemExpand "+position);
		selectedPos = position;
		selectedSubSubjectPosition = 0;
	}

	@Override
	public void onChildClickFinished(int pos, ArrayList<SubjectModel> allListData) {

		if(!isVisible())
			return ;
		if(allListData.get(pos).getAllLevelDetials()!=null && allListData.get(pos).getAllLevelDetials().size()>0){
			Toast.makeText(getActivity(),":::::::::Leaf Node found::::::",Toast.LENGTH_LONG).show();
		}else {
			try {
				getTopicDetails(allListData.get(pos));
			}catch (Exception e){

			}
			isLeafNode = true;

			System.out.println("ChapterTopicSelectionFragment.onChildClickFinished "+pos);
			leafNodeData = new ArrayList<>();
			leafNodeData = allListData;
			txtTitleName.setText("" + allListData.get(pos).getmName());
			Constants.leafNodeName	=	allListData.get(pos).getmName();
			recycler_subsubjects_chapters.setVisibility(View.GONE);
			loadParentData(allListData, pos);
			Util.pushToBackStack(allListData.get(pos));
			setSelectedData(allListData);
			inLPTLoaded = true;
			new GetLPTServices_AsyncTask(getActivity(), this, pos, null, 3).execute();
		}
	}

	@Override
	public void onSubChildClickFinished(int pos, ArrayList<SubjectModel> allListData) {

	}
	
	/**
	 * After both assignments the global refers to the argument list itself, so later changes to
	 * either list show in both.
	 */
	public void setSelectedData(ArrayList<SubjectModel> al_sub_subject_data){
		GlobalAppClass.arrChapterTopicBean 	= new ArrayList<>();
		GlobalAppClass.arrChapterTopicBean   = al_sub_subject_data;
	}
	/**
	 * Runs only when Constants.isTopicRemoveStatus is set. It loads the levels below the model by
	 * its rack id and container id, then rebuilds Constants.topicIdsForAnimation, which stays
	 * empty unless the first loaded item has rank type 6.
	 */
	public void getTopicDetails(SubjectModel model){
		if(Constants.isTopicRemoveStatus){
			LogEm.e("ChapterTopicSelectionFr","::::::::::Is Topic Calling::::::::");
			String qry 					= 		sqlQueriesSingleton.getQueries().getBoardClassSubjectLevels(model.getmRack_id());
			CommentsDataSource mCommentsDataSource = new CommentsDataSource(getActivity(), qry,"resource_rack");
			mCommentsDataSource.open();
			subSubject_chapter_topic_al = mCommentsDataSource.getAllSubjectClassData(model.getmRank_container_id(),"");
			mCommentsDataSource.close();
			Constants.topicIdsForAnimation="";
			// collect the topic rack ids as a comma separated list
			if(subSubject_chapter_topic_al != null && subSubject_chapter_topic_al.size()>0 && subSubject_chapter_topic_al.get(0).getmRank_type_id()==6) {
				LogEm.e("ChapterTopicSelectionFr", ":::::::Topic Data Size:::::::::" + subSubject_chapter_topic_al.size());
				for (int i = 0; i < subSubject_chapter_topic_al.size(); i++) {
					Constants.topicIdsForAnimation += subSubject_chapter_topic_al.get(i).getmRack_id() + ",";
				}
				LogEm.e("ChapterTopicSelectionFr ", ":::::::Topic Data Size11:::::::::" + Constants.topicIdsForAnimation);
				// Drops the trailing comma: ids 12, 15 and 20 build "12,15,20," and end as
				// "12,15,20". The size check above keeps the string from being empty here.
				Constants.topicIdsForAnimation = Constants.topicIdsForAnimation.substring(0,Constants.topicIdsForAnimation.length() - 1);
				LogEm.e("ChapterTopicSelectionFr", ":::::::Topic Data Size22:::::::::" + Constants.topicIdsForAnimation);
			}
		}
	}
}
