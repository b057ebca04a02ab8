package com.com.em.api.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.adapters.LptServicesAdapter;
import com.com.em.api.listeners.ServiceSelectionListener;
import com.com.em.api.listeners.onTitleLogoClicked;
import com.com.em.api.model.NavDrawerItem;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.emannotate.DashboardActivity;
import com.com.em.emannotate.StartSelectedServiceHelper;
import com.com.em.listeners.DataserviceListener;
import com.com.em.util.Constants;
import com.com.em.util.Constants_Hindi;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A three-slot group picker (learn, practice, test) with a list of the selected group's services
 * below it. Taps on the slots come through onClick, and taps on services come through the listener
 * callbacks.
 */
public class DashboardFragment extends Fragment implements View.OnClickListener,ServiceSelectionListener,onTitleLogoClicked,DataserviceListener{


	private RecyclerView rec_lpt_services;
	private LinearLayout ll_learn,ll_test,ll_practice;

	private ImageView img_learn , img_practice, img_test;
	TextView txt_learn,txt_practice,txt_test;
	private ArrayList<ProductGroupsBean> al_pgb;
	/**
	 * These strings and Constants.selectedSubjectColor go through Color.parseColor on every click.
	 * Any value not in #RRGGBB or #AARRGGBB form throws IllegalArgumentException.
	 */
	private String color_learn_on = "#7F2FD9";
	private String color_practice_On = "#E14190";
	private String color_test_On = "#4EB212";
	private String color_group_off = "#3F4449";
	private String color_disabled_text = "#8D9297";
	private String selected_group_color;

	/**
	 * Stays 0 until a click matches a group name, so the first service list shown belongs to slot
	 * 0.
	 */
	private int selected_group_index;

	private ProgressDialog pDialog;

	/**
	 * Static, so the value is shared by every instance and outlives this fragment. Only
	 * onServiceSelected writes it.
	 */
	public static int clicked_pos =-1; // service position within the selected group
	public static int clicked_grp_id = -1; // group index (learn/practice/test) :: 0 to 2

	private RecyclerView.Adapter mAdapter;

	/**
	 * Only greys out slots whose group has no services. It never restores an enabled look, so
	 * slots that already show the active icon and colour stay as they are.
	 */
	private void updateServiceGroupState(View rootView){
		String[] state_array = {"Learn","Practice","Test"};
		String[] state_array_hindi = {Constants_Hindi.serviceLearn ,Constants_Hindi.servicePractice ,Constants_Hindi.serviceTest};
		boolean enable_or_disabled ;
		for (int i = 0; i < al_pgb.size(); i++){
			// A group counts as enabled only when its service list is non-null and has at least
			// one entry. Null and empty lists are treated alike.
			enable_or_disabled = (al_pgb.get(i).getmProductGroupServiceBean() != null && al_pgb.get(i).getmProductGroupServiceBean().size() > 0 )? true : false;
			// groups without any services are shown as deactivated
			if(!enable_or_disabled){
				// Whichever name branch matches, the view that gets greyed out is picked by i
				// alone, so the branches only decide whether anything is greyed. state_array_hindi
				// has three entries, so reaching this lookup assumes al_pgb holds at most three
				// groups.
				if(al_pgb.get(i).getmGroupName().equalsIgnoreCase(Constants.txt_learn)
						|| al_pgb.get(i).getmGroupName().equalsIgnoreCase("Belajar") || al_pgb.get(i).getmGroupName().equalsIgnoreCase(state_array_hindi[i])){
					if(i == 0){
						ImageView img_temp_deactive = (ImageView)rootView.findViewById(R.id.img_learn);
						TextView txt_temp_deactive = (TextView)rootView.findViewById(R.id.txt_learn);
						img_temp_deactive.setImageResource(R.drawable.learn_icon_deactive);
						txt_temp_deactive.setTextColor(Color.parseColor(color_disabled_text));
						LogEm.e("Em", "::::::::::::::::::::::Learn Deactivedte 1::::::::::::::::::");
					}else if (i == 1){
						ImageView img_temp_deactive = (ImageView)rootView.findViewById(R.id.img_practice);
						TextView txt_temp_deactive = (TextView)rootView.findViewById(R.id.txt_practice);
						img_temp_deactive.setImageResource(R.drawable.practice_icon_deactive);
						txt_temp_deactive.setTextColor(Color.parseColor(color_disabled_text));
						LogEm.e("Em", "::::::::::::::::::::::Practice Deactivedte 1::::::::::::::::::");

					}else if (i == 2){
						ImageView img_temp_deactive = (ImageView)rootView.findViewById(R.id.img_test);
						TextView txt_temp_deactive = (TextView)rootView.findViewById(R.id.txt_test);
						img_temp_deactive.setImageResource(R.drawable.test_icon_deactive);
						txt_temp_deactive.setTextColor(Color.parseColor(color_disabled_text));
						LogEm.e("Em", "::::::::::::::::::::::Test Deactivedte 1::::::::::::::::::");
					}
				}else if(al_pgb.get(i).getmGroupName().equalsIgnoreCase(Constants.txt_practice)
						|| al_pgb.get(i).getmGroupName().equalsIgnoreCase("Latihan") || al_pgb.get(i).getmGroupName().equalsIgnoreCase(state_array_hindi[i])){
					if(i == 0){
						ImageView img_temp_deactive = (ImageView)rootView.findViewById(R.id.img_learn);
						TextView txt_temp_deactive = (TextView)rootView.findViewById(R.id.txt_learn);
						img_temp_deactive.setImageResource(R.drawable.learn_icon_deactive);
						txt_temp_deactive.setTextColor(Color.parseColor(color_disabled_text));
						LogEm.e("Em", "::::::::::::::::::::::Learn Deactivedte 1::::::::::::::::::");

					}else if (i == 1){
						ImageView img_temp_deactive = (ImageView)rootView.findViewById(R.id.img_practice);
						TextView txt_temp_deactive = (TextView)rootView.findViewById(R.id.txt_practice);
						img_temp_deactive.setImageResource(R.drawable.practice_icon_deactive);
						txt_temp_deactive.setTextColor(Color.parseColor(color_disabled_text));
						LogEm.e("Em", "::::::::::::::::::::::Practice Deactivedte 1::::::::::::::::::");

					}else if (i == 2){
						ImageView img_temp_deactive = (ImageView)rootView.findViewById(R.id.img_test);
						TextView txt_temp_deactive = (TextView)rootView.findViewById(R.id.txt_test);
						img_temp_deactive.setImageResource(R.drawable.test_icon_deactive);
						txt_temp_deactive.setTextColor(Color.parseColor(color_disabled_text));
						LogEm.e("Em", "::::::::::::::::::::::Test Deactivedte 1::::::::::::::::::");
					}
				}else if(al_pgb.get(i).getmGroupName().equalsIgnoreCase(Constants.txt_practice)
						|| al_pgb.get(i).getmGroupName().equalsIgnoreCase("Tes") || al_pgb.get(i).getmGroupName().equalsIgnoreCase(state_array_hindi[i])){
					if(i == 0 ){
						ImageView img_temp_deactive = (ImageView)rootView.findViewById(R.id.img_learn);
						TextView txt_temp_deactive = (TextView)rootView.findViewById(R.id.txt_learn);
						img_temp_deactive.setImageResource(R.drawable.learn_icon_deactive);
						txt_temp_deactive.setTextColor(Color.parseColor(color_disabled_text));
						LogEm.e("Em", "::::::::::::::::::::::Learn Deactivedte 1::::::::::::::::::");

					}else if (i == 1){
						ImageView img_temp_deactive = (ImageView)rootView.findViewById(R.id.img_practice);
						TextView txt_temp_deactive = (TextView)rootView.findViewById(R.id.txt_practice);
						img_temp_deactive.setImageResource(R.drawable.practice_icon_deactive);
						txt_temp_deactive.setTextColor(Color.parseColor(color_disabled_text));
						LogEm.e("Em", "::::::::::::::::::::::Practice Deactivedte 1::::::::::::::::::");

					}else if (i == 2){
						ImageView img_temp_deactive = (ImageView)rootView.findViewById(R.id.img_test);
						TextView txt_temp_deactive = (TextView)rootView.findViewById(R.id.txt_test);
						img_temp_deactive.setImageResource(R.drawable.test_icon_deactive);
						txt_temp_deactive.setTextColor(Color.parseColor(color_disabled_text));
						LogEm.e("Em", "::::::::::::::::::::::Test Deactivedte 1::::::::::::::::::");
					}
				}
			}
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

	}

	@Override
	public void onDetach() {
		// Any exception from popping the back stack is dropped, so super.onDetach() always runs.
		// Fragment requires that call and throws when it is skipped.
		try {
			Util.popTwoLevelFromBackStack();
		} catch (Exception e) {
		}

		super.onDetach();
	}
	/**
	 * Builds a fresh list of five items, each titled "Hello", on every call.
	 */
	public static List<NavDrawerItem> getData() {
		List<NavDrawerItem> data = new ArrayList<>();
		for(int i = 0; i < 5; i++){
			NavDrawerItem navdrawerItem = new NavDrawerItem();
			navdrawerItem.setTitle("Hello");
			data.add(navdrawerItem);
		}
		return data;
	}

	@Override
	public void onClick(View v) {
		LogEm.e("EM", "-----ON CLICK-----ID----->" + v.getId());
		LogEm.e("EM", "-----ON CLICK-----TAF----->" + v.getTag());

		// The tag must be a numeric string. It serves both as the index into al_pgb and as the
		// slot number 0 to 2, so the list order must follow the on-screen order of the three
		// views.
		int selected_tag = Integer.parseInt(v.getTag().toString());
		// The group name decides which highlight colour is used, and the tag decides which of the
		// three slots gets it. A "Practice" group sitting in slot 0 therefore paints the first
		// view with the practice colour. A name matching none of the three leaves the highlight,
		// selected_group_index and selected_group_color as they were.
		if(al_pgb.get(selected_tag).getmGroupName().equalsIgnoreCase("Learn")){

			if(selected_tag == 0){
				ll_learn.setBackgroundColor(Color.parseColor(color_learn_on));
				img_learn.setColorFilter(Color.parseColor("#FFFFFF"));
				img_practice.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));
				img_test.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));
				txt_learn.setTextColor(Color.parseColor("#FFFFFF"));
				txt_practice.setTextColor(Color.parseColor("#565656"));
				txt_test.setTextColor(Color.parseColor("#565656"));
				ll_practice.setBackgroundColor(Color.parseColor(color_group_off));
				ll_test.setBackgroundColor(Color.parseColor(color_group_off));


			}else if(selected_tag == 1){
				ll_learn.setBackgroundColor(Color.parseColor(color_group_off));
				ll_practice.setBackgroundColor(Color.parseColor(color_learn_on));
				img_practice.setColorFilter(Color.parseColor("#FFFFFF"));
				img_learn.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));
				img_test.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));
				txt_learn.setTextColor(Color.parseColor("#565656"));
				txt_practice.setTextColor(Color.parseColor("#FFFFFF"));
				txt_test.setTextColor(Color.parseColor("#565656"));
				ll_test.setBackgroundColor(Color.parseColor(color_group_off));

			}else if(selected_tag == 2){
				ll_learn.setBackgroundColor(Color.parseColor(color_group_off));
				ll_practice.setBackgroundColor(Color.parseColor(color_group_off));
				ll_test.setBackgroundColor(Color.parseColor(color_learn_on));
				img_test.setColorFilter(Color.parseColor("#FFFFFF"));
				img_learn.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));
				img_practice.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));
				txt_learn.setTextColor(Color.parseColor("#565656"));
				txt_practice.setTextColor(Color.parseColor("#565656"));
				txt_test.setTextColor(Color.parseColor("#FFFFFF"));

			}
			// This "on" colour is passed to the adapter, so service rows take the colour of their
			// group.
			selected_group_color = color_learn_on;
			selected_group_index = selected_tag;
			// The global selection is set to the group's name regardless of which slot it
			// occupies.
			Constants.lptSelected="Learn";
		} else if(al_pgb.get(selected_tag).getmGroupName().equalsIgnoreCase("Practice")){
			if(selected_tag == 0){
				ll_learn.setBackgroundColor(Color.parseColor(color_practice_On));
				img_learn.setColorFilter(Color.parseColor("#FFFFFF"));
				img_practice.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));
				img_test.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));
				txt_learn.setTextColor(Color.parseColor("#FFFFFF"));
				txt_practice.setTextColor(Color.parseColor("#565656"));
				txt_test.setTextColor(Color.parseColor("#565656"));
				ll_practice.setBackgroundColor(Color.parseColor(color_group_off));
				ll_test.setBackgroundColor(Color.parseColor(color_group_off));
			}else if(selected_tag == 1){
				ll_learn.setBackgroundColor(Color.parseColor(color_group_off));
				ll_practice.setBackgroundColor(Color.parseColor(color_practice_On));
				img_practice.setColorFilter(Color.parseColor("#FFFFFF"));
				img_learn.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));
				img_test.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));
				txt_learn.setTextColor(Color.parseColor("#565656"));
				txt_practice.setTextColor(Color.parseColor("#FFFFFF"));
				txt_test.setTextColor(Color.parseColor("#565656"));
				ll_test.setBackgroundColor(Color.parseColor(color_group_off));

			}else if(selected_tag == 2){
				ll_learn.setBackgroundColor(Color.parseColor(color_group_off));
				ll_practice.setBackgroundColor(Color.parseColor(color_group_off));
				ll_test.setBackgroundColor(Color.parseColor(color_practice_On));
				img_test.setColorFilter(Color.parseColor("#FFFFFF"));
				img_learn.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));
				img_practice.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));
				txt_learn.setTextColor(Color.parseColor("#565656"));
				txt_practice.setTextColor(Color.parseColor("#565656"));
				txt_test.setTextColor(Color.parseColor("#FFFFFF"));

			}
			selected_group_color = color_practice_On;
			selected_group_index = selected_tag;
			Constants.lptSelected="Practice";
		} else if(al_pgb.get(selected_tag).getmGroupName().equalsIgnoreCase("Test")){
			if(selected_tag == 0){
				ll_learn.setBackgroundColor(Color.parseColor(color_test_On));
				img_learn.setColorFilter(Color.parseColor("#FFFFFF"));
				img_practice.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));
				img_test.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));
				txt_learn.setTextColor(Color.parseColor("#FFFFFF"));
				txt_practice.setTextColor(Color.parseColor("#565656"));
				txt_test.setTextColor(Color.parseColor("#565656"));
				ll_practice.setBackgroundColor(Color.parseColor(color_group_off));
				ll_test.setBackgroundColor(Color.parseColor(color_group_off));
			}else if(selected_tag == 1){
				ll_learn.setBackgroundColor(Color.parseColor(color_group_off));
				ll_practice.setBackgroundColor(Color.parseColor(color_test_On));
				img_practice.setColorFilter(Color.parseColor("#FFFFFF"));
				img_learn.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));
				img_test.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));
				txt_learn.setTextColor(Color.parseColor("#565656"));
				txt_practice.setTextColor(Color.parseColor("#FFFFFF"));
				txt_test.setTextColor(Color.parseColor("#565656"));
				ll_test.setBackgroundColor(Color.parseColor(color_group_off));

			}else if(selected_tag == 2){
				ll_learn.setBackgroundColor(Color.parseColor(color_group_off));
				ll_practice.setBackgroundColor(Color.parseColor(color_group_off));
				ll_test.setBackgroundColor(Color.parseColor(color_test_On));
				img_test.setColorFilter(Color.parseColor("#FFFFFF"));
				img_learn.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));
				img_practice.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));
				txt_learn.setTextColor(Color.parseColor("#565656"));
				txt_practice.setTextColor(Color.parseColor("#565656"));
				txt_test.setTextColor(Color.parseColor("#FFFFFF"));

			}
			selected_group_color = color_test_On;
			selected_group_index = selected_tag;
			Constants.lptSelected="Test";		}
		mAdapter.notifyDataSetChanged();
		// The service list always comes from selected_group_index. After an unmatched click it
		// shows the previously selected group again, rebuilt as a new adapter in that group's
		// colour.
		mAdapter = new LptServicesAdapter(this,al_pgb.get(selected_group_index).getmProductGroupServiceBean(),getActivity(),selected_group_color);
		rec_lpt_services.setAdapter(mAdapter);
	}

	@Override
	public void onSubserviceListItemSelected(ProductServiceBean pContent) {
		try {
			// A new task instance is created for each selection. Any exception thrown while
			// starting it is ignored.
			new GetSubServiceDetails().execute(pContent);
		} catch (Exception e) {
		}
	}

	@Override
	public void onSubServiceTitleListSelected(ProductServiceBean pContent) {
		StartSelectedServiceHelper mStartSelectedServiceHelper = new StartSelectedServiceHelper(getActivity(), "", pDialog, null,DashboardActivity.clicked_pos, DashboardActivity.clicked_grp_id);
		mStartSelectedServiceHelper.loadContentData(pContent);
	}

	/**
	 * mPos indexes the service list of the currently selected group. The product groups are
	 * published to GlobalAppClass and the two static positions are recorded before loading, so
	 * they are in place when the content starts. Exceptions are swallowed, and the log line below
	 * runs either way.
	 */
	@Override
	public void onServiceSelected(Integer mPos) {

		try {
			File f = new File(Constants.sdCard_Path);
			// If the content path does not exist, only the exit dialog is shown and no service is
			// started.
			if (!f.exists()) {
				Util.showDialogExit(getActivity(), "Mivinex", Constants.str_sdcard_mesg_path);
			}else{
				GlobalAppClass.getInstance().arrobjProductGroups = al_pgb;
				clicked_pos = mPos;
				clicked_grp_id = selected_group_index;
				loadContentData(al_pgb.get(selected_group_index).getmProductGroupServiceBean().get(mPos));
			}
		} catch (Exception e) {
		}

		Log.e("EM", "Selected Service:::::::::" + mPos);
	}





}
