package com.com.em.api.fragments;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.OtherGraph.FitChart;
import com.com.em.OtherGraph.FitChartValue;
import com.com.em.OtherGraph.ProgressBarAnimation;
import com.com.em.adapters.LptServicesAdapterUnitFlow;
import com.com.em.adapters.LptSubServicesAdapter_ProductServiceBeanUnitFlow;
import com.com.em.adapters.LptSubServicesAdapter_ProductServiceBeanUnitFlowForAnimation;
import com.com.em.api.listeners.GetSubjectChapterTopicSelectionTaskListener;
import com.com.em.api.listeners.GetSubjectChapterTopicSelectionTaskListenerUnitFlow;
import com.com.em.api.listeners.ServiceSelectionListenerUnitFlow;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.PaperServiceDetailBean;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.bean.ResourceRackIdentifier;
import com.com.em.bean.SubjectModel;
import com.com.em.emannotate.DisplayCRSTitleTypeService;
import com.com.em.emannotate.HomeActivity;
import com.com.em.listeners.DataserviceListener;
import com.com.em.smooth.SmoothProgressBar;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

/**
 * This fragment shows a subject's practice, test and learn service groups, its progress bar and
 * chart, and the sub-service lists. Its data arrives through the listener callbacks.
 */
public class SubjectUnitFragment extends Fragment implements View.OnClickListener,
		GetSubjectChapterTopicSelectionTaskListener, ServiceSelectionListenerUnitFlow,
		GetSubjectChapterTopicSelectionTaskListenerUnitFlow,
		DataserviceListener {

	private SmoothProgressBar mPocketBar;
	private ScrollView content_scrollview;
	private TextView txtSubSer;
	private LinearLayout llheader1;
	private LinearLayout linearTranceparent;

	private ImageView sub_icon;

	private ProgressBar unitProgress;
	public FitChart fitChart;
	private TextView txtPractice;
	private TextView txtLearn;
	private TextView txtTest;
	/**
	 * This is static, so it is shared by all instances and outlives this fragment. It stays -1
	 * until a non-empty group is selected.
	 */
	public static int selected_group_index = -1;
	int service_id = -1, total_service = -1;
	String service_group = "";
	/**
	 * These are static and start at -1. They are set only when a service is opened.
	 */
	public static int clicked_grp_id = -1;
	public static int clicked_pos = -1;
	private TextView txtPrecentage;
	private ArrayList<ProductServiceBean> childSubServices;
	private boolean isSubjectClick = false;
	private int subjectLevelColorCode = 0;
	private int subjectColorCode = 0;
	private String subjectColorCodeString = "";
	private PaperServiceDetailBean paperServicebean;

	private RecyclerView rec_lpt_services;
	ArrayList<ProductGroupsBean> productGroupBean;
	ArrayList<ProductGroupsBean> masterproductGroupBeanUnit, masterproductGroupBeanChapter, masterproductGroupBeanTopic, masterproductGroupBeanConcept, masterproductGroupBeanSubject;

	private RecyclerView rec_lpt_sub_services;
	private RecyclerView rec_lpt_sub_service_titles;
	private RecyclerView rec_lpt_sub_service_titles_other;

	private String nameForService = "";
	private ProductServiceBean productServiceBean;

	private RecyclerView.Adapter mAdapter;
	private boolean isBackPresed = false;
	private String selectedService = "";
	private int subjectProgressCircle = 0, subjectProgressBar = 0;
	private RecyclerView rec_lpt_sub_servicesAnimation;
	private Context context;
	/**
	 * improvement_index is an index into the source chosen by improvement_from.
	 */
	private int improvement_index = 0;
	private int improvement_from = 0;
	private String temp_improvementarea = "";
	private boolean isClick = true;

	@Override
	public void onLPTResult(ArrayList<ProductGroupsBean> productGroup) {
		productGroupBean = new ArrayList<ProductGroupsBean>();

		productGroupBean = productGroup;

		LogEm.e("EM", ":::::::::::::::Selected Services:::::::::"
				+ selectedService);
		// The service name is matched in this order: unit, chapter, topic, concept. The first
		// match wins, and anything else, including the initial empty name, is stored as subject.
		// Each master list is a new list, so later changes to productGroupBean's list do not reach
		// it.
		if (selectedService.toLowerCase().contains("unit")) {
			masterproductGroupBeanUnit = new ArrayList<ProductGroupsBean>();
			masterproductGroupBeanUnit.addAll(productGroup);
		} else if (selectedService.toLowerCase().contains("chapter")) {
			masterproductGroupBeanChapter = new ArrayList<ProductGroupsBean>();
			masterproductGroupBeanChapter.addAll(productGroup);
		} else if (selectedService.toLowerCase().contains("topic")) {
			masterproductGroupBeanTopic = new ArrayList<ProductGroupsBean>();
			masterproductGroupBeanTopic.addAll(productGroup);
		}else if (selectedService.toLowerCase().contains("concept")) {
			masterproductGroupBeanConcept = new ArrayList<ProductGroupsBean>();
			masterproductGroupBeanConcept.addAll(productGroup);
		}
		else {
			masterproductGroupBeanSubject = new ArrayList<ProductGroupsBean>();
			masterproductGroupBeanSubject.addAll(productGroup);
		}

		// A non-empty result is read by position as three groups: 0 practice, 1 test, 2 learn. The
		// first non-empty group in that order is selected, and its tab is always shown; each other
		// tab is shown only when its own group has services.
		if (productGroupBean != null && productGroupBean.size() > 0) {
			if (productGroupBean.get(0)
					.getmProductGroupServiceBean() != null
					&& (productGroupBean.get(0).getmProductGroupServiceBean()
					.size() > 0)) {

				getSelectedLPT(0);

				if (productGroupBean.get(1)
						.getmProductGroupServiceBean() != null
						&& (productGroupBean.get(1)
						.getmProductGroupServiceBean().size() != 0)) {
					txtTest.setVisibility(View.VISIBLE);
				} else {
					txtTest.setVisibility(View.GONE);
				}
				if (productGroupBean.get(2)
						.getmProductGroupServiceBean() != null
						&& (productGroupBean.get(2)
						.getmProductGroupServiceBean().size() != 0)) {
					txtLearn.setVisibility(View.VISIBLE);
				} else {
					txtLearn.setVisibility(View.GONE);
				}
				txtPractice.setVisibility(View.VISIBLE);
			} else if (productGroupBean.get(1)
					.getmProductGroupServiceBean() != null
					&& (productGroupBean.get(1).getmProductGroupServiceBean()
					.size() > 0)) {

				getSelectedLPT(1);

				if (productGroupBean.get(0)
						.getmProductGroupServiceBean() != null
						&& (productGroupBean.get(0)
						.getmProductGroupServiceBean().size() != 0)) {
					txtPractice.setVisibility(View.VISIBLE);
				} else {
					txtPractice.setVisibility(View.GONE);
				}

				if (productGroupBean.get(2)
						.getmProductGroupServiceBean() != null
						&& (productGroupBean.get(2)
						.getmProductGroupServiceBean().size() != 0)) {
					txtLearn.setVisibility(View.VISIBLE);
				} else {
					txtLearn.setVisibility(View.GONE);
				}
				txtTest.setVisibility(View.VISIBLE);

			} else if (productGroupBean.get(2)
					.getmProductGroupServiceBean() != null
					&& (productGroupBean.get(2).getmProductGroupServiceBean()
					.size() > 0)) {

				getSelectedLPT(2);

				if (productGroupBean.get(0)
						.getmProductGroupServiceBean() != null
						&& (productGroupBean.get(0)
						.getmProductGroupServiceBean().size() != 0)) {
					txtPractice.setVisibility(View.VISIBLE);
				} else {
					txtPractice.setVisibility(View.GONE);
				}

				if (productGroupBean.get(1)
						.getmProductGroupServiceBean() != null
						&& (productGroupBean.get(1)
						.getmProductGroupServiceBean().size() != 0)) {
					txtTest.setVisibility(View.VISIBLE);
				} else {
					txtTest.setVisibility(View.GONE);
				}

				txtLearn.setVisibility(View.VISIBLE);

			} else {
				rec_lpt_services.setVisibility(View.GONE);
				llheader1.setVisibility(View.GONE);
			}
		}

		// This is set back to true whenever a result has been applied, whatever the groups
		// contain.
		isClick = true;

		mPocketBar.progressiveStop();
		mPocketBar.setVisibility(View.GONE);
		linearTranceparent.setVisibility(View.GONE);

		// The subject-level bar and chart are drawn once per subject click, then the flag is
		// cleared so later results skip them.
		if (isSubjectClick) {
			setProgressBar(subjectColorCode);
			setSubjectLevelProgress();
			isSubjectClick = false;
		}
		// Fetch the improvement areas of the current rack
		try{

			int mRank_id = 0, mRank_type_id = 0;

			// improvement_from picks where the rack ids come from: 0 reads the subject list and 1
			// reads the back-stack navigator, whose ids are strings. Any other value leaves both
			// ids at 0.
			if(improvement_from == 0){
				mRank_id=GlobalAppClass.arrSubjectBean.get(improvement_index).getmRack_id();
				mRank_type_id=GlobalAppClass.arrSubjectBean.get(improvement_index).getmRank_type_id();
			}else if(improvement_from == 1){
				mRank_id=Integer.parseInt(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(improvement_index).getRack_id());
				mRank_type_id=Integer.parseInt(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(improvement_index).getRack_type_id());
			}

			fetchingAllImprovementUnits(mRank_id,mRank_type_id);
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	public void onBackPressed() {
		try {
			LogEm.e("EM", "Onbackpressed Chapter");
			temp_improvementarea = "";
			isBackPresed = true;

			// The scroll view returns to the top before the parent level is loaded.
			content_scrollview.fullScroll(ScrollView.FOCUS_UP);

			// The top of the stack is the current level, so its parent sits at size - 2. For
			// example, a stack of 4 entries goes back to index 2. With one entry the index is -1,
			// the lookup throws, and the catch below turns the back press into a no-op.
			int indexPosition = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator
					.size() - 2;
			ResourceRackIdentifier resourceItem = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator
					.get(indexPosition);
			Log.e("EM", "Selected NAme:" + resourceItem.getRack_name());
			Log.e("EM", "Selected Type:" + resourceItem.getRack_type_name());
			SubjectModel mSubjectModel = new SubjectModel();
			mSubjectModel.setmRank_id(Integer.valueOf(resourceItem.getRack_id()));
			mSubjectModel.setmRank_container_id(Integer.valueOf(resourceItem
					.getRack_container_id()));
			// The stack is popped down to the parent before changeSubject runs, so the subject
			// change sees the shortened stack.
			Util.popLevelsFromBackStack(indexPosition);

			Log.e("EM", ":::::::::Change Subject call::::::::::::33333333:::::");
			changeSubject(indexPosition, mSubjectModel, "");

			Log.e("EM", "BreadCrumb Clicked position :111:::" + indexPosition+"Size RRII:::"+GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size());
			// The title is read from entry 1 of the stack after the pop.
			if(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size()>=1) {
				((HomeActivity) getActivity()).setActionBarTitle(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(1).rack_name);
			}


		} catch (Exception e) {

		}

	}

	public void setProgressBar(int subjectInt){

		LayerDrawable pgrsBarLD = (LayerDrawable) unitProgress.getProgressDrawable();
		Drawable background = pgrsBarLD.getDrawable(0);
		Drawable progress = pgrsBarLD.getDrawable(1);
		// Layer 0 is the track and layer 1 the fill. SRC_IN keeps each layer's shape and replaces
		// its color.
		background.setColorFilter(Color.parseColor("#AAAAAA"),android.graphics.PorterDuff.Mode.SRC_IN);
		progress.setColorFilter(subjectInt,android.graphics.PorterDuff.Mode.SRC_IN);

		// The bar animates over 1000 ms, while the percentage text takes 1500 ms, so the text
		// finishes after the bar.
		ProgressBarAnimation anim = new ProgressBarAnimation(unitProgress, 0, subjectProgressBar);
		anim.setDuration(1000);
		unitProgress.startAnimation(anim);
		animateTextView(0, subjectProgressBar, txtPrecentage);

	}


	public void setSubjectLevelProgress() {
		float progress = subjectProgressCircle;
		// The chart spans 0 to 100, so subjectProgressCircle is read as a percent. A value of 45
		// fills 45% of the ring.
		fitChart.setMinValue(0f);
		fitChart.setMaxValue(100f);

		Resources resources = this.context.getResources();
		Collection<FitChartValue> collection = new ArrayList<>();

		collection.add(new FitChartValue(progress, resources
				.getColor(R.color.chart_value_4)));

		fitChart.setValues(collection);
	}



	/**
	 * This styles practice as the selected tab, with 1-pixel strokes on the others.
	 */
	public void setLPTStatus() {
		((GradientDrawable) txtPractice.getBackground())
				.setColor(subjectLevelColorCode);

		((GradientDrawable) txtLearn.getBackground()).setStroke(1,
				subjectLevelColorCode);
		((GradientDrawable) txtLearn.getBackground()).setColor(Color.WHITE);
		((GradientDrawable) txtTest.getBackground()).setStroke(1,
				subjectLevelColorCode);

		((GradientDrawable) txtTest.getBackground()).setColor(Color.WHITE);

	}

	public void animateTextView(int initialValue, int finalValue,
	                             final TextView textview) {

		ValueAnimator valueAnimator = ValueAnimator.ofInt(initialValue,
				finalValue);
		valueAnimator.setDuration(1500);
		valueAnimator
				.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						// The text shows each animated integer with a percent sign, for example
						// "0%" up to "72%".
						textview.setText(animation.getAnimatedValue().toString()
								+ "%");
					}
				});
		valueAnimator.start();
	}



	/**
	 * The tint is decided from the name before it is lowercased and remapped below. Subject ids 6
	 * and 39 replace the name used for the icon lookup.
	 */
	public void setProgressImage(String subName, ImageView sub_icon, int subject_id) {
		if (subName.toLowerCase().contains("mathematic")
				|| subName.toLowerCase().contains("physics")
				|| subName.toLowerCase().contains("chemistry")) {
			this.sub_icon.setColorFilter(subjectColorCode);
		} else {
			sub_icon.clearColorFilter();
		}

		subName = subName.toLowerCase();

		if(subject_id == 6){
			subName = "topic";
		}else if(subject_id == 39){
			subName = "concept_icon";
		}

		// Drawable names cannot hold digits in these positions, so spell them out
		if (subName.contains("2")) {
			subName = subName.replace("2", "two");
		} else if (subName.contains("3")) {
			subName = subName.replace("3", "three");
		}

		String tempSubName = "";
		try {
			// For example, "class 2" becomes "class two" above and "class_two" here. Hyphens and
			// other symbols become underscores, but dots are kept.
			tempSubName = subName.replaceAll("[^a-zA-Z0-9.-]", "_").replaceAll("-", "_");
			Log.e("EM", "Sub NameX After 888: "+tempSubName+"\n");
			int resid = getResourceId(
					tempSubName, "drawable", context.getPackageName());
			// getIdentifier gives 0 when no drawable has that name, and getResourceId gives -1
			// when the lookup throws. Both cases fall back to the logo.
			if (resid != -1 && resid != 0) {
				sub_icon.setImageResource(resid);
			} else {
				sub_icon.setImageResource(R.drawable.logo);
			}
		} catch (Exception e) {
		}

	}

	public int getResourceId(String pVariableName, String pResourcename,
	                         String pPackageName) {

		try {
			return context.getResources().getIdentifier(pVariableName,
					pResourcename, pPackageName);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}

	public void getSelectedLPT(int position) {

		LogEm.e("EM", ":::::::::::::::Click Position::::::::" + position);

		if(productGroupBean != null && productGroupBean.size()>0) {
			if (productGroupBean
					.get(position).getmProductGroupServiceBean() != null
					&& (productGroupBean.get(position)
					.getmProductGroupServiceBean().size() > 0)) {

				llheader1.setVisibility(View.VISIBLE);
				rec_lpt_services.setVisibility(View.VISIBLE);
				// The group index is recorded only for a non-empty group. onServiceSelected and
				// onSubserviceListItemSelected index productGroupBean with it.
				selected_group_index = position;

				mAdapter = new LptServicesAdapterUnitFlow(
						SubjectUnitFragment.this, productGroupBean
						.get(position).getmProductGroupServiceBean(),
						getActivity(), subjectColorCodeString);

				rec_lpt_services.setAdapter(mAdapter);

				LogEm.e("EM", ":::::::::::::::Total SIZE::::::::"
						+ productGroupBean.size());
			} else {
				// An empty group still gets an adapter, built with a null list, so the list never
				// keeps showing the previous group's services.
				rec_lpt_services.setVisibility(View.GONE);
				mAdapter = new LptServicesAdapterUnitFlow(
						SubjectUnitFragment.this, null, getActivity(), subjectColorCodeString);
				rec_lpt_services.setAdapter(mAdapter);
			}
		}else{
			mAdapter = new LptServicesAdapterUnitFlow(
					SubjectUnitFragment.this, null, getActivity(), subjectColorCodeString);
			rec_lpt_services.setAdapter(mAdapter);
			rec_lpt_services.setVisibility(View.GONE);
		}

		// Each branch first installs fresh background drawables and then casts them to
		// GradientDrawable to tint them. The selected tab is filled with the level color and gets
		// white text. The others get a white fill, a 2-pixel stroke and black text. Any other
		// position leaves the tabs unchanged.
		if (position == 0) {
			txtPractice.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.practice_background));
			txtLearn.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.learn_background_unsected));
			txtTest.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.test_background_unsected_unit));

			((GradientDrawable) txtPractice.getBackground())
					.setColor(subjectLevelColorCode);

			((GradientDrawable) txtLearn.getBackground()).setStroke(2,
					subjectLevelColorCode);
			((GradientDrawable) txtLearn.getBackground())
					.setColor(Color.WHITE);

			((GradientDrawable) txtTest.getBackground()).setStroke(2,
					subjectLevelColorCode);
			((GradientDrawable) txtTest.getBackground()).setColor(Color.WHITE);

			txtPractice.setTextColor(Color.parseColor("#FFFFFF"));
			txtLearn.setTextColor(Color.parseColor("#000000"));
			txtTest.setTextColor(Color.parseColor("#000000"));
		} else if (position == 1) {
			txtPractice.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.practice_background_unselected));
			txtLearn.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.learn_background_unsected));
			txtTest.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.test_background_unit));
			((GradientDrawable) txtPractice.getBackground()).setStroke(2,
					subjectLevelColorCode);
			((GradientDrawable) txtPractice.getBackground())
					.setColor(Color.WHITE);

			((GradientDrawable) txtLearn.getBackground()).setStroke(2,
					subjectLevelColorCode);
			((GradientDrawable) txtLearn.getBackground())
					.setColor(Color.WHITE);

			((GradientDrawable) txtTest.getBackground()).setColor(subjectLevelColorCode);

			txtPractice.setTextColor(Color.parseColor("#000000"));
			txtLearn.setTextColor(Color.parseColor("#000000"));
			txtTest.setTextColor(Color.parseColor("#FFFFFF"));
		} else if (position == 2) {
			txtPractice.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.practice_background_unselected));
			txtLearn.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.learn_background));
			txtTest.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.test_background_unsected_unit));
			((GradientDrawable) txtPractice.getBackground()).setStroke(2,
					subjectLevelColorCode);
			((GradientDrawable) txtPractice.getBackground())
					.setColor(Color.WHITE);

			((GradientDrawable) txtLearn.getBackground())
					.setColor(subjectLevelColorCode);
			((GradientDrawable) txtTest.getBackground()).setStroke(2,
					subjectLevelColorCode);
			((GradientDrawable) txtPractice.getBackground())
					.setColor(Color.WHITE);

			txtPractice.setTextColor(Color.parseColor("#000000"));
			txtLearn.setTextColor(Color.parseColor("#FFFFFF"));
			txtTest.setTextColor(Color.parseColor("#000000"));
		}
	}

	@Override
	public void onAnimationTitleClicked(PaperMasterBean titleService) {
		new GetFilePath(DisplayCRSTitleTypeService.class).execute(titleService);
	}

	@Override
	public void onAnimationSubTitleListSelected(
			ArrayList<PaperMasterBean> subTitleList,
			PaperServiceDetailBean paperServicebean) {

		// The paper bean is kept, and only the animation list stays visible among the sub-service
		// lists.
		this.paperServicebean = paperServicebean;
		rec_lpt_sub_service_titles.setVisibility(View.GONE);
		Constants.isSubServiceSelected = 1;
		setVisibility(1);
		rec_lpt_sub_service_titles_other.setVisibility(View.GONE);
		rec_lpt_sub_services.setVisibility(View.GONE);

		rec_lpt_sub_servicesAnimation.setVisibility(View.VISIBLE);

		LptSubServicesAdapter_ProductServiceBeanUnitFlowForAnimation subserviceAdapter = new LptSubServicesAdapter_ProductServiceBeanUnitFlowForAnimation(
				subTitleList, this.context, "#000000", -1);
		rec_lpt_sub_servicesAnimation.setAdapter(subserviceAdapter);
		txtSubSer.setText(nameForService);

	}

	@Override
	public void onServiceSelected(Integer position) {

		// If any lookup fails, the group name, service id and count keep their previous values.
		try {
			service_group = productGroupBean.get(selected_group_index)
					.getmGroupName();
			service_id = productGroupBean.get(selected_group_index)
					.getmProductGroupServiceBean().get(position)
					.getmBoard_Service_Id();
			total_service = productGroupBean.get(selected_group_index)
					.getmProductGroupServiceBean().size();
		} catch (Exception e) {

		}

		// Content opens only when the path in Constants.sdCard_Path exists. Otherwise an exit
		// dialog is shown and nothing is stored.
		try {
			File dbFile = new File(Constants.sdCard_Path);
			if (!dbFile.exists()) {
				Util.showDialogExit(getActivity(), "Learning Hub",
						Constants.str_sdcard_mesg_path);
			} else {
				// The groups and the clicked position and group are stored before loading, so they
				// are already set when loadContentData runs.
				GlobalAppClass.getInstance().arrobjProductGroups = productGroupBean;
				clicked_pos = position;
				clicked_grp_id = selected_group_index;
				// If the name lookup fails, the header keeps its old text, but the content still
				// loads.
				try {
					nameForService = productGroupBean
							.get(clicked_grp_id).getmProductGroupServiceBean()
							.get(position).getmService_Name();
					txtSubSer.setText(nameForService);
				} catch (Exception e) {

				}

				loadContentData(productGroupBean.get(selected_group_index)
						.getmProductGroupServiceBean().get(position));
			}
		} catch (Exception e) {
		}
		Log.e("EM", "Selected Service:::::::::" + position);
	}

	@Override
	public void onSubserviceListItemSelected(
			ProductServiceBean productServiceBean, Integer position) {
		this.productServiceBean = productServiceBean;
		childSubServices = new ArrayList<ProductServiceBean>();
		childSubServices = this.productServiceBean.getArrSubServicesList();

		try {
			service_group = productGroupBean.get(selected_group_index)
					.getmGroupName();
			service_id = productGroupBean.get(selected_group_index)
					.getmProductGroupServiceBean().get(position)
					.getmBoard_Service_Id();
			total_service = productGroupBean.get(selected_group_index)
					.getmProductGroupServiceBean().size();
		} catch (Exception e) {

		}

		// The sub-service list is shown only when the chosen service has children. Otherwise only
		// the stored service and ids change.
		if (childSubServices != null && childSubServices.size() > 0) {
			try {
				nameForService = productGroupBean
						.get(selected_group_index).getmProductGroupServiceBean()
						.get(position).getmService_Name();
				txtSubSer.setText(nameForService);
			} catch (Exception e) {

			}

			rec_lpt_sub_service_titles.setVisibility(View.GONE);
			Constants.isSubServiceSelected = 1;
			setVisibility(1);
			rec_lpt_sub_service_titles_other.setVisibility(View.GONE);
			rec_lpt_sub_services.setVisibility(View.VISIBLE);

			rec_lpt_sub_servicesAnimation.setVisibility(View.GONE);

			LptSubServicesAdapter_ProductServiceBeanUnitFlow subserviceAdapter = new LptSubServicesAdapter_ProductServiceBeanUnitFlow(
					childSubServices, this.context, "#000000", -1);
			rec_lpt_sub_services.setAdapter(subserviceAdapter);
			txtSubSer.setText(nameForService);

		}
	}
}
