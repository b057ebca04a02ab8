/*
 * Shows a full leaderboard as a three-page ViewPager, using three period labels (today_txt,
 * thisweek_txt, lastweek_txt) as its tab selector. The host first passes in data through
 * getQuiz_view_all_list_data or getQuiz_global_view_all_list_data. These store it in fields and
 * set the static PPUConstants.SCREEN_CODE to 12 or 13. onCreateView then builds either the subject
 * quiz adapter or the global adapter from those fields, so a setter must run before the view is
 * created. selectTabPosition keeps the label styling and the visible page in step, whether the
 * user taps a label or swipes. The close control reports back to the host activity through
 * Replace_global_fragment_Interface, and the tag it sends depends on SCREEN_CODE.
 */
package com.Mivinex.Sysavan.leaderboard.fragment;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.leaderboard.adapter.Global_View_All_list_Pager_Adapter;
import com.Mivinex.Sysavan.leaderboard.adapter.Quiz_View_All_list_Pager_Adapter;
import com.Mivinex.Sysavan.leaderboard.interfaces.Replace_global_fragment_Interface;
import com.Mivinex.Sysavan.leaderboard.models.Model_Quiz_Global_Summary;
import com.Mivinex.Sysavan.leaderboard.models.Model_Quiz_leaderboard_Summary;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.com.em.util.Constants;
import com.google.android.material.tabs.TabLayout;

public class Quiz_View_All_List_Fragment  extends Fragment implements View.OnClickListener{
	SharedPreferences pref;
	View view;
	int tabClickPosition=0;
	ProgressBar progressbar;
	LinearLayout linr_tab_layout,lay_progress;
	ViewPager viewpager;
	LinearLayout close_layout;
	String which_leaderboard="";
	TextView today_txt,thisweek_txt,lastweek_txt;
	TabLayout tabs_layout;
	TextView view_all_list_txt,toolbar_txt,show_mess;
	Quiz_View_All_list_Pager_Adapter quizViewAllListPagerAdapter;
	Replace_global_fragment_Interface replaceGlobalFragmentInterface;
	Global_View_All_list_Pager_Adapter globalViewAllListPagerAdapter;
	ImageView close_button;
	/**
	 * from_whichh and global_statuss start empty, so the subject quiz branch is taken unless the
	 * global setter has stored the matching mode string.
	 */
	String subject_name="",subject_id="",from_whichh="",global_statuss="";
	/**
	 * Both models start as default instances, so the null checks in inItView only reject a null
	 * handed to a setter; without a setter call the adapter gets a default model.
	 */
	Model_Quiz_leaderboard_Summary model_quiz_leaderboard_summary=new Model_Quiz_leaderboard_Summary();
	Model_Quiz_Global_Summary modelQuizGlobalSummary=new Model_Quiz_Global_Summary();
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The view field must be assigned before inItView, because every lookup there goes through
		// it.
		view=inflater.inflate(R.layout.global_fragment_view_all_list_layout,container,false);

		inItView();

		return view;
	}

	private void inItView() {

		today_txt=(TextView)view.findViewById(R.id.today_txt);
		thisweek_txt=(TextView)view.findViewById(R.id.thisweek_txt);
		lastweek_txt=(TextView)view.findViewById(R.id.lastweek_txt);
		today_txt.setText(Constants.TODAY);
		lastweek_txt.setText(Constants.LAST_WEEK);
		thisweek_txt.setText(Constants.THIS_WEEK);
		toolbar_txt=(TextView)view.findViewById(R.id.toolbar_txt);
		show_mess=(TextView)view.findViewById(R.id.show_mess);
		show_mess.setText(Constants.Please_wait);
		view_all_list_txt=(TextView)view.findViewById(R.id.view_all_list_txt);
		view_all_list_txt.setText(Constants.VIEW_FULL_LIST);
		close_button=(ImageView)view.findViewById(R.id.close_button);
		viewpager=(ViewPager)view.findViewById(R.id.viewpager);
		close_layout=(LinearLayout) view.findViewById(R.id.close_layout);
		linr_tab_layout=(LinearLayout) view.findViewById(R.id.linr_tab_layout);
		lay_progress=(LinearLayout) view.findViewById(R.id.lay_progress);
		progressbar=(ProgressBar) view.findViewById(R.id.progressbar);
		tabs_layout=(TabLayout)view.findViewById(R.id.tabs_layout);

		linr_tab_layout.setVisibility(View.GONE);
		// The starting style marks the first label as selected. The tablet branch uses the same
		// resources as case 0 of selectTabPosition, while the phone branch uses inline colours and
		// its own drawables.
		if(Device_info.isTablet(getActivity())){
			today_txt.setTextColor(getActivity().getResources().getColor(R.color.report_orange_light));
			today_txt.setBackgroundResource(R.drawable.white_left_round_bg1);
			thisweek_txt.setTextColor(getActivity().getResources().getColor(R.color.colorGrayNew));
			thisweek_txt.setBackgroundColor(getActivity().getResources().getColor(R.color.leader_board_bg));
			lastweek_txt.setTextColor(getActivity().getResources().getColor(R.color.colorGrayNew));
			lastweek_txt.setBackgroundResource(R.drawable.gray_right_round_bg1);
		}else {
			today_txt.setTextColor(Color.parseColor("#FFFFFF"));
			today_txt.setBackgroundResource(R.drawable.buy_package_subject_background);
			thisweek_txt.setTextColor(Color.parseColor("#3C6ECD"));
			thisweek_txt.setBackgroundResource(R.drawable.buy_package_details_background_white);
			lastweek_txt.setTextColor(Color.parseColor("#3C6ECD"));
			lastweek_txt.setBackgroundResource(R.drawable.buy_package_unique_feature_background_white);
		}

		// Only "global_view_all_list", matched in any case, selects the global adapter. Any other
		// from_whichh, including the default empty string, falls to the subject quiz adapter
		// titled with subject_name.
		if (from_whichh.equalsIgnoreCase("global_view_all_list")){

			// When languageCode_new is "02" the title is the fixed Constants.global text;
			// otherwise it is the status string from the global setter, upper-cased.
			if (PPUConstants.languageCode_new.equalsIgnoreCase("02")){
				toolbar_txt.setText(Constants.global);
			}else {
				toolbar_txt.setText(global_statuss.toUpperCase());
			}


			if(modelQuizGlobalSummary!=null){

				// The child fragment manager makes the pager's pages children of this fragment
				// rather than of the activity.
				globalViewAllListPagerAdapter=new Global_View_All_list_Pager_Adapter(getChildFragmentManager(), getActivity(),modelQuizGlobalSummary,global_statuss);
				viewpager.setAdapter(globalViewAllListPagerAdapter);}

		}else {
			toolbar_txt.setText(subject_name);
			if(model_quiz_leaderboard_summary!=null){
				quizViewAllListPagerAdapter=new Quiz_View_All_list_Pager_Adapter(getChildFragmentManager(), getActivity(),model_quiz_leaderboard_summary);
				viewpager.setAdapter(quizViewAllListPagerAdapter);}



		}

		// The host activity must implement Replace_global_fragment_Interface, or this cast throws
		// ClassCastException while the view is being built.
		replaceGlobalFragmentInterface=(Replace_global_fragment_Interface)getActivity();
		// Swipes restyle the labels through this listener. A label tap moves the page with
		// setCurrentItem, which fires onPageSelected and runs selectTabPosition a second time.
		// That nested setCurrentItem targets the page already shown, so it raises no further
		// page-selected event.
		viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				selectTabPosition(position);
			}

			@Override
			public void onPageScrolled(int i, float v, int i1) {

			}

			@Override
			public void onPageScrollStateChanged(int i) {

			}
		});




		// Opens on the first page to match the starting label styling above.
		viewpager.setCurrentItem(0);
		close_layout.setOnClickListener(this);
		thisweek_txt.setOnClickListener(this);
		today_txt.setOnClickListener(this);
		lastweek_txt.setOnClickListener(this);

	}


	@Override
	public void onClick(View v) {
		// Label taps map to pager positions 0, 1 and 2; the close area goes back through the host.
		switch (v.getId()){
			case R.id.today_txt:
				selectTabPosition(0);
				break;
			case R.id.thisweek_txt:
				selectTabPosition(1);
				break;
			case R.id.lastweek_txt:
				selectTabPosition(2);
				break;
			case R.id.close_layout:
				// SCREEN_CODE is static, so it holds whatever the most recent setter call in the
				// process wrote. A value of 12 sends "quiz_view_list"; any other value, 13
				// included, sends "global_view_list".
				if (PPUConstants.SCREEN_CODE==12){
					replaceGlobalFragmentInterface.global_fragment_backpressed("quiz_view_list","");

				}else {
					replaceGlobalFragmentInterface.global_fragment_backpressed("global_view_list","");

				}
				break;
		}
	}

	/**
	 * For positions 0 to 2, highlights the chosen label in report_orange_light, greys the other
	 * two and moves the pager to that page; any other position changes nothing. For example,
	 * position 1 on a phone gives today_txt gray_left_round_bg, gives thisweek_txt a white
	 * background with orange text, gives lastweek_txt gray_right_round_bg, and shows page 1.
	 * Tablets use the drawables ending in 1.
	 */
	public void selectTabPosition(int position) {


		if(Device_info.isTablet(getActivity())){
			switch (position)
			{
				case 0:

					today_txt.setTextColor(getActivity().getResources().getColor(R.color.report_orange_light));
					today_txt.setBackgroundResource(R.drawable.white_left_round_bg1);
					thisweek_txt.setTextColor(getActivity().getResources().getColor(R.color.colorGrayNew));
					thisweek_txt.setBackgroundColor(getActivity().getResources().getColor(R.color.leader_board_bg));
					lastweek_txt.setTextColor(getActivity().getResources().getColor(R.color.colorGrayNew));
					lastweek_txt.setBackgroundResource(R.drawable.gray_right_round_bg1);

					viewpager.invalidate();
					viewpager.setCurrentItem(0);


					break;

				case 1:

					today_txt.setTextColor(getActivity().getResources().getColor(R.color.colorGrayNew));
					today_txt.setBackgroundResource(R.drawable.gray_left_round_bg1);
					thisweek_txt.setTextColor(getActivity().getResources().getColor(R.color.report_orange_light));
					thisweek_txt.setBackgroundColor(getActivity().getResources().getColor(R.color.colorWhite));
					lastweek_txt.setTextColor(getActivity().getResources().getColor(R.color.colorGrayNew));
					lastweek_txt.setBackgroundResource(R.drawable.gray_right_round_bg1);

					viewpager.invalidate();
					viewpager.setCurrentItem(1);
					break;

				case 2:

					today_txt.setTextColor(getActivity().getResources().getColor(R.color.colorGrayNew));
					today_txt.setBackgroundResource(R.drawable.gray_left_round_bg1);
					thisweek_txt.setTextColor(getActivity().getResources().getColor(R.color.colorGrayNew));
					thisweek_txt.setBackgroundColor(getActivity().getResources().getColor(R.color.leader_board_bg));
					lastweek_txt.setTextColor(getActivity().getResources().getColor(R.color.report_orange_light));
					lastweek_txt.setBackgroundResource(R.drawable.gray_right_round_bg1);

					viewpager.invalidate();
					viewpager.setCurrentItem(2);

					break;


			}}else {

			switch (position)
			{
				case 0:

					today_txt.setTextColor(getActivity().getResources().getColor(R.color.report_orange_light));
					today_txt.setBackgroundResource(R.drawable.white_left_round_bg);
					thisweek_txt.setTextColor(getActivity().getResources().getColor(R.color.colorGrayNew));
					thisweek_txt.setBackgroundColor(getActivity().getResources().getColor(R.color.leader_board_bg));
					lastweek_txt.setTextColor(getActivity().getResources().getColor(R.color.colorGrayNew));
					lastweek_txt.setBackgroundResource(R.drawable.gray_right_round_bg);

					viewpager.invalidate();
					viewpager.setCurrentItem(0);


					break;

				case 1:

					today_txt.setTextColor(getActivity().getResources().getColor(R.color.colorGrayNew));
					today_txt.setBackgroundResource(R.drawable.gray_left_round_bg);
					thisweek_txt.setTextColor(getActivity().getResources().getColor(R.color.report_orange_light));
					thisweek_txt.setBackgroundColor(getActivity().getResources().getColor(R.color.colorWhite));
					lastweek_txt.setTextColor(getActivity().getResources().getColor(R.color.colorGrayNew));
					lastweek_txt.setBackgroundResource(R.drawable.gray_right_round_bg);

					viewpager.invalidate();
					viewpager.setCurrentItem(1);
					break;

				case 2:

					today_txt.setTextColor(getActivity().getResources().getColor(R.color.colorGrayNew));
					today_txt.setBackgroundResource(R.drawable.gray_left_round_bg);
					thisweek_txt.setTextColor(getActivity().getResources().getColor(R.color.colorGrayNew));
					thisweek_txt.setBackgroundColor(getActivity().getResources().getColor(R.color.leader_board_bg));
					lastweek_txt.setTextColor(getActivity().getResources().getColor(R.color.report_orange_light));
					lastweek_txt.setBackgroundResource(R.drawable.gray_right_round_bg);

					viewpager.invalidate();
					viewpager.setCurrentItem(2);

					break;


			}
		}}
	/**
	 * Puts the fragment in subject quiz mode; SCREEN_CODE 12 makes close send "quiz_view_list". It
	 * leaves from_whichh as it is, so quiz mode relies on that field not holding the global
	 * string. Calling it after the view is built does not change the adapter already set.
	 */
	public void getQuiz_view_all_list_data(Model_Quiz_leaderboard_Summary model_quiz_leaderboard_summary, String subject_id, String subject_name) {
		this.model_quiz_leaderboard_summary=model_quiz_leaderboard_summary;
		this.subject_id=subject_id;
		this.subject_name=subject_name;
		PPUConstants.SCREEN_CODE=12;

	}

	/**
	 * Global mode also needs from_whichh equal to "global_view_all_list" for inItView to pick the
	 * global adapter. SCREEN_CODE 13 makes close send "global_view_list".
	 */
	public void getQuiz_global_view_all_list_data(Model_Quiz_Global_Summary modelQuizGlobalSummary, String from_whichh, String global_status) {
		this.modelQuizGlobalSummary=modelQuizGlobalSummary;
		this.global_statuss=global_status;
		this.from_whichh=from_whichh;
		PPUConstants.SCREEN_CODE=13;
	}

}
