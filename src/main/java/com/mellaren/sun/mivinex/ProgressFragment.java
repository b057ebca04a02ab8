/*
 * Builds a reports screen with one pie chart per subject in a horizontally scrolling strip.
 * onCreate copies user and board/class values from shared preferences into static APIConstant
 * fields and reads the rack container id from the arguments. onCreateView sets up the header and
 * hands itself to GetLocalData as the listener. processBackgroundTask fills the static subjects
 * list, and onProcessComplete then requests progress for each subject. Each onBusinessResult adds
 * one chart, using referenceInt as the subject's index. Tapping a chart stores its rack type id
 * and sends a local "FragmentCall" broadcast.
 */
package com.mellaren.sun.mivinex;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mellaren.sun.mivinex.backgroundtask.GetLocalData;
import com.mellaren.sun.mivinex.business.BusinessUtility;
import com.mellaren.sun.mivinex.business.SubjectInfo;
import com.mellaren.sun.mivinex.db.CommentsDataSource;
import com.mellaren.sun.mivinex.httputility.APIConstant;
import com.mellaren.sun.mivinex.httputility.Constants_Hindi;
import com.mellaren.sun.mivinex.utility.CustomChart;
import com.mellaren.sun.mivinex.utility.SharedPrefUtils;
import com.mellaren.sun.mivinex.utility.Utility;

import java.math.BigDecimal;
import java.util.ArrayList;

public class ProgressFragment extends Fragment implements View.OnClickListener,
		GetLocalData.OnLocalLoadListener, BusinessUtility.OnBusinessResultListener {
	private ImageButton leftScroll;
	private ImageButton rightScroll;
	private MyHorizontalScrollView scrollView;
	private ViewGroup viewStudentProgress;
	private LinearLayout vlayout_items;
	private LinearLayout headerLayout;
	/**
	 * The counter is shared by every instance for the life of the process. It starts at 1, and
	 * each newInstance call stores the current value in the arguments and then increments it.
	 */
	private static int instanceCount = 1;
	public static String userDisplayName;
	public static int className; //numeric class name
	/**
	 * This list is static and replaced on each load. Both the click handlers and onBusinessResult
	 * index into it by position.
	 */
	public static ArrayList<SubjectInfo> subjects;
	private String TAG="ProgressFragment--";

	SharedPreferences myInfoPrefstwo;
	/**
	 * This offset is counted only by the arrow buttons, in 10 px steps from 0.
	 */
	private int scrollPos = 0;
	String userClassNameInRoman, userId;
	SharedPreferences sharedPrefUserInfo;

	/**
	 * It is overwritten from the "SubRackConatinerId" argument in onCreate and is the key for the
	 * subject query in processBackgroundTask.
	 */
	public String subjectContainingRackContainerId = "";

	TextView txtClassNameInHeader, txtStudentNameInHeader, txtStudentNameInHeaderLast;

	public static ProgressFragment newInstance() {
		ProgressFragment progressFragment = new ProgressFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("instanceCount", instanceCount);
		progressFragment.setArguments(bundle);
		instanceCount++;
		return progressFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			sharedPrefUserInfo = getActivity().getSharedPreferences("userInfo",
					Activity.MODE_PRIVATE);
			userId = sharedPrefUserInfo.getString("userClassName", "0");
			userDisplayName = sharedPrefUserInfo.getString("userDisplayName",
					"");
			userClassNameInRoman = sharedPrefUserInfo.getString(
					"userClassName", "");

			// The argument key must match the caller's spelling exactly.
			subjectContainingRackContainerId = getArguments().getString(
					"SubRackConatinerId");

			System.out.println("##@@#######subjectContainingRackContainerId======"
							+ subjectContainingRackContainerId
			);

			Utility.setLanguageCanstant(getActivity());

			myInfoPrefstwo = getActivity().getSharedPreferences(
					"boardclassShared", Activity.MODE_PRIVATE);
			// These values are read later by the header text, the numeric class conversion and
			// every progress request. A missing key gives an empty string.
			APIConstant.boardNameValue = myInfoPrefstwo.getString("board_name",
					"");
			APIConstant.classNameValue = myInfoPrefstwo.getString("class_name",
					"");
			APIConstant.licenceid = myInfoPrefstwo.getString("licenceid", "");

			Log.e("Em", "::::::::::::Shared prefarence value:::::::Board Name::::::"
							+ APIConstant.boardNameValue
							+ ":::::Class Name::::"
							+ APIConstant.classNameValue
							+ ":::Licence Id:::::"
							+ APIConstant.licenceid);

		} catch (Exception e) {
			// Any failure here is only printed, so fields set after the failing step keep their
			// defaults.
			e.printStackTrace();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.student_progress, container, false);
		System.out.println("oncreate::::::::::::::::::::");

		vlayout_items = (LinearLayout) v
				.findViewById(R.id.layoutProgStudentProgress);
		scrollView = (MyHorizontalScrollView) v
				.findViewById(R.id.scrollViewProg);
		scrollView.setOnScrollListener(new MyHorizontalScrollView.OnScrollListener() {
			@Override
			public void onScrollChanged(
					MyHorizontalScrollView myHorizontalScrollView) {

				View firstColumn = vlayout_items.getChildAt(0);
				View lastColumn = vlayout_items.getChildAt(vlayout_items
						.getChildCount() - 1);

				Rect visibleRect = new Rect();
				scrollView.getHitRect(visibleRect);

			}
		});

		leftScroll = (ImageButton) v.findViewById(R.id.imageBtnProgleftScroll);
		rightScroll = (ImageButton) v
				.findViewById(R.id.imageBtnProgRightScroll);

		leftScroll.setOnClickListener(this);
		rightScroll.setOnClickListener(this);
		
		// The header is shown in onResume and hidden in onPause, so it is visible only while this
		// fragment is resumed.
		headerLayout=(LinearLayout)v.findViewById(R.id.progress_frag_header_view_id);
		txtClassNameInHeader = (TextView) v.findViewById(R.id.txtProClassNameInHeader);
		txtStudentNameInHeader = (TextView) v.findViewById(R.id.txtProStudentNameInHeader);
		txtStudentNameInHeaderLast = (TextView) v.findViewById(R.id.txtProStudentNameInHeaderlast);

		viewStudentProgress = (ViewGroup) v
				.findViewById(R.id.layoutProgStudentProgress);

		//set text on the last view here
		txtClassNameInHeader.setText(APIConstant.boardNameValue + " "+ Constants_Hindi.title_class+" "+ APIConstant.classNameValue);
		txtStudentNameInHeader.setText(Constants_Hindi.title_reports);
		txtStudentNameInHeaderLast.setText(Constants_Hindi.title_select_subject);

		// To obtain subjects related to a class(Local_database)
		new GetLocalData(getActivity(), ProgressFragment.this, "", "");

		// This converts the Roman class value read in onCreate into a number and stores it in the
		// static field.
		className = Utility.getNumberClassNameFromRoman(APIConstant.classNameValue); //give class name in numeric

		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
		headerLayout.setVisibility(View.VISIBLE);
		AppCompatActivity activity= ((AppCompatActivity)getActivity());
		// The host must be an AppCompatActivity with a support action bar set, or the cast or the
		// setTitle call throws.
		activity.getSupportActionBar().setTitle(Constants_Hindi.title_reports);
	}

	@Override
	public void onPause() {
		super.onPause();
		System.out.println("onpause called");
		headerLayout.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {

		// Clicks are matched by identity against the two arrow buttons, and any other view is
		// ignored.
		if (v == leftScroll) {
			scrollLeft();
		} else if (v == rightScroll) {
			scrollRight();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		System.out.println("ondestroy view called");
		// The chart views are removed and the reference is dropped. A result arriving after this
		// throws inside inflateSubjectProgressView and is caught there.
		viewStudentProgress.removeAllViews();
		viewStudentProgress = null;
	}

	/**
	 * The scroll uses scrollPos after the 10 px increment. The first tap goes to x 10, the second
	 * to x 20.
	 */
	private void scrollRight() {
		// Posting defers the scroll to the view's message queue. scrollPos is read when the
		// runnable runs, so quick taps still advance in order.
		scrollView.post(new Runnable() {
			@Override
			public void run() {
				scrollView
						.smoothScrollTo(scrollPos + 10, 0);
				scrollPos += 10;
			}
		});
	}

	private void scrollLeft() {
		scrollView.post(new Runnable() {
			@Override
			public void run() {
				// Moves only while scrollPos is above 0. From 20 it scrolls to x 10, and from 10
				// back to x 0.
				if (scrollPos > 0) {
					// This jumps without animation, unlike the smooth scroll used for the right
					// arrow.
					scrollView.scrollTo(scrollPos - 10, 0);
					scrollPos -= 10;
				}
			}
		});
	}

	// Loads the subjects of the rack container from the local database
	@Override
	public void processBackgroundTask(String containerId) {
		System.out.println("processBackgroundTask:::::");

		// Because the list is static, clearing it also empties the list any other instance is
		// holding.
		if (subjects != null && subjects.size() > 0) {
			subjects.clear();
			subjects = null;
		}
		subjects = new ArrayList<SubjectInfo>();
		CommentsDataSource commentsDataSource = new CommentsDataSource(getActivity());
		// The query is keyed by the id read from the arguments in onCreate, with an empty second
		// argument.
		subjects = commentsDataSource.getProgressInfo(subjectContainingRackContainerId, "");
		Log.d("", subjects + "");
	}

	@Override
	public void onProcessComplete(String processId) {
		// This runs once the local load reports completion, so subjects is already filled when
		// requests start.
		loadDataOnUI();
	}

	private void loadDataOnUI() {
		// One BusinessUtility request is made per subject, with its index passed along so the
		// result can be matched back. Views are appended as results arrive, so on-screen order
		// follows the order of onBusinessResult calls.
		for (int i = 0; i < subjects.size(); i++) {
			BusinessUtility progressDetails = new BusinessUtility(this, true, getActivity());
			progressDetails.getSubjectProgress(subjects.get(i), i, APIConstant.licenceid);
		}

	}

	/**
	 * subjectProgress goes straight to the chart, and pos must be a valid index into subjects. Any
	 * exception is printed and the view is not added.
	 */
	public void inflateSubjectProgressView(int subjectProgress, int pos){

		try{
			LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
			// The view is inflated without a parent, so its root layout attributes are not applied
			// and addView supplies default parameters.
			View inflatingView = layoutInflater.inflate(
					R.layout.view_student_progress_design, null);
			ImageView imageSubjectProgress = (ImageView) inflatingView
					.findViewById(R.id.imageViewStuProDesSubjectProgress);
			TextView txtSubjectName = (TextView) inflatingView
					.findViewById(R.id.txtViewStuProDesSubjectName);
			txtSubjectName.setText(subjects.get(pos).getSubject_name());

				//get the colour code
				String subColorCode = "";
				// An empty colour code falls back to the default blue. A null code is not equal to
				// "", so it is passed on unchanged.
				if (!"".equals(subjects.get(pos).getColor_code())) {
					subColorCode = subjects.get(pos).getColor_code();
				} else
					subColorCode= "#45ACF4";

				// get Devide height as per screen
				int devHeight = 0;
				// Both sides are 30% of element [0] plus 80, so the chart is square. For example,
				// a value of 1080 gives 324 and a 404 by 404 bitmap.
				devHeight = (Utility.getDeviceHeightWidth(getActivity())[0])
						* 30 / 100;

				// get Device width as per screen
				int devWidth = 0;
				devWidth = (Utility.getDeviceHeightWidth(getActivity())[0])
						* 30 / 100;

				CustomChart customChart = new CustomChart();
				Bitmap bitmap = customChart.drawSubjectAndChpaterPieChart(
						devWidth + 80, devHeight + 80, subjectProgress,
						subColorCode);

				imageSubjectProgress.setImageBitmap(bitmap);
				// The tag holds the subject index, which the click handler reads back from the
				// clicked view.
				inflatingView.setTag(pos);
				inflatingView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Log.d("tag", "rack_name_id===" +subjects.get((int) v.getTag()).getRack_name_id());
						// The rack type id is stored in preferences before the broadcast is sent.
						new SharedPrefUtils(getActivity()).inserStringValueIntoSpf("Report_rack_name_type_id", subjects.get((int) v.getTag()).getRack_name_id());
						System.out.println("view clicked");
						// The broadcast carries the index, name, raw colour code (without the
						// fallback), rack id and the target fragment name.
						Intent intent = new Intent("FragmentCall");
						intent.putExtra("position", (int) v.getTag());
						intent.putExtra("subjectName", subjects.get(
								(int) v.getTag()).getSubject_name());
						intent.putExtra("colorcode", subjects.get(
								(int) v.getTag()).getColor_code());
						intent.putExtra("subjectRackId", subjects.get(
								(int) v.getTag()).getRackId());
						intent.putExtra("FragmentName",
								"SubjectProgressFragment");

						LocalBroadcastManager.getInstance(getActivity())
								.sendBroadcast(intent);
					}
				});

				viewStudentProgress.addView(inflatingView);
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void onBusinessResult(double aggregate, double scored,
								 double outOf, double accuracy, int referenceInt, double firstAttemptAccuracy) {

		try {
            Log.d(TAG, "progress--"+aggregate );
            // Utility.round is called with 4 and ROUND_UP, and the int cast then drops any
            // remaining fraction, so 72.9 becomes 72.
            int progress=(int) Utility.round(aggregate, 4, BigDecimal.ROUND_UP);//to make it in integer
            // referenceInt is the loop index i that loadDataOnUI passed with the request.
            inflateSubjectProgressView(progress , referenceInt);
        } catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBussinessAccuracyResult(String container_id, String accuracy) {
	}

}
