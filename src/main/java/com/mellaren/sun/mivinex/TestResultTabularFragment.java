/*
 * Shows one stored test result as a sideways table: each of the five fixed labels becomes a row,
 * and each question becomes a column. onCreate reads the class name from the default shared
 * preferences and takes the group position, child position and chapter name from the arguments. It
 * then picks the result out of TestHistoryFragment's static nested list, so that list must already
 * hold the entry. onCreateView builds the header labels and one cell per question for each row.
 * Back pops the back stack, and Continue sends a local broadcast asking for the progress fragment.
 */
package com.mellaren.sun.mivinex;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mellaren.sun.mivinex.enm.AnsStatus;
import com.mellaren.sun.mivinex.metadata.TestResponseAnsMetadata;
import com.mellaren.sun.mivinex.metadata.TestResultMetadata;
import com.mellaren.sun.mivinex.utility.Utility;

import java.util.ArrayList;

public class TestResultTabularFragment extends Fragment implements
		View.OnClickListener {

	/**
	 * A static counter shared by every instance: newInstance stores the current value and then
	 * increments it, so the first call passes 1 and the second passes 2.
	 */
	private static int instanceCount = 1;
	TestResultMetadata testResultMetadata;

	/**
	 * The build loop uses each label's index to choose what its row shows. Reordering these labels
	 * without changing the branches on x would put labels on the wrong data.
	 */
	private String[] columnHeader = { "Question", "Response", "Result",
			"Correct Ans.", "Score" };

	int groupPosition;
	int childPosition;

	private Button continueButton;
	TextView txtClassName;
	TextView txtSubjectName;

	String chapterName;

	SharedPreferences sharedPrefUserInfo;
	String userClassNameInRoman;
	String subjectName = "Mathematics";
	private Button btnBack;

	public static TestResultTabularFragment newInstance() {

		TestResultTabularFragment f = new TestResultTabularFragment();

		Bundle args = new Bundle();
		args.putInt("instanceCount", instanceCount);
		f.setArguments(args);

		instanceCount++;

		return f;

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			SharedPreferences userDetail = PreferenceManager
					.getDefaultSharedPreferences(getActivity());
			System.out
					.println("class name from spf==test history==="
							+ userDetail.getString("class_name", ""));

			userClassNameInRoman = userDetail.getString(
					"class_name", "");

		} catch (Exception e) {
			e.printStackTrace();
		}

		// newInstance does not put these three keys into the arguments, so whoever creates this
		// fragment must add them before it is attached.
		groupPosition = getArguments().getInt("groupPosition");
		childPosition = getArguments().getInt("childPosition");
		chapterName = getArguments().getString("chapterName");

		// Both positions must fall inside the static list's bounds, or get throws
		// IndexOutOfBoundsException.
		testResultMetadata = TestHistoryFragment.testResultMetadatasArrayList
				.get(groupPosition).get(childPosition);
		Log.e("Em", "ARGUMENTS OF TESTRESULT " + testResultMetadata);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View v = inflater.inflate(R.layout.test_result_tabular, container,
				false);

		LinearLayout layoutColumnHeader = (LinearLayout) v
				.findViewById(R.id.layoutTstResTabColumnContainer);

		// This table view is filled with headers and rows below and is only attached to
		// layoutColumnHeader at the end of this method.
		View view = inflater.inflate(R.layout.row_test_result_tabular_format,
				null);

		btnBack = (Button) v.findViewById(R.id.btnTstResTabBack);
		continueButton = (Button) v.findViewById(R.id.btnTstResTabContinue);
		continueButton.setOnClickListener(this);
		btnBack.setOnClickListener(this);
		txtClassName = (TextView) v.findViewById(R.id.txtTstResTabClassName);
		txtSubjectName = (TextView) v
				.findViewById(R.id.txtTstResTabSubjectName);

		txtClassName.setText(userClassNameInRoman);
		txtSubjectName.setText(chapterName);

		LinearLayout layoutColumnHeaderOfTabularFormat = (LinearLayout) view
				.findViewById(R.id.layoutRowTstResTabFrmtColumnHeader);

		System.out.println("cloumn header length====="
				+ columnHeader.length);

		for (int i = 0; i < columnHeader.length; i++) {

			View row_column_header_view = inflater.inflate(
					R.layout.row_column_header_view, null);

			TextView txtColumnHeaderName = (TextView) row_column_header_view
					.findViewById(R.id.txtRowColHeaderViewColumnHeaderName);
			txtColumnHeaderName.setText(columnHeader[i]);
			txtColumnHeaderName.setTextColor(Color.parseColor("#ffffff"));

			layoutColumnHeaderOfTabularFormat
					.addView(row_column_header_view);
		}

		LinearLayout layoutColumnHeaderInside = (LinearLayout) view
				.findViewById(R.id.layoutRowTstResTabFrmtColumnHeaderInside);

		// The question count sets the number of cells in each row and divides the cell width. The
		// responses list is indexed by y up to this count, so it needs at least that many entries.
		int noOfCol = testResultMetadata.getTotalQues();

		System.out.println("total ques===="
				+ testResultMetadata.getTotalQues());
		ArrayList<TestResponseAnsMetadata> responses = testResultMetadata
				.getResponse();

		for (int x = 0; x < columnHeader.length; x++) {
			View rowDetailsView = inflater.inflate(R.layout.row_tabular_view,
					null);

			LinearLayout layoutNameValue = (LinearLayout) rowDetailsView
					.findViewById(R.id.layoutRowTabViewColumnNameValue);

			for (int y = 0; y < noOfCol; y++) {
				View rowColumn = inflater.inflate(
						R.layout.row_column_test_result_tabular, null);

				RelativeLayout layoutColumn = (RelativeLayout) rowColumn
						.findViewById(R.id.layoutRowColTstResTabColumn);

				TextView txtColumnName = (TextView) rowColumn
						.findViewById(R.id.txtRowColTstResTabColumnName);
				ImageView imgColumnResult = (ImageView) rowColumn
						.findViewById(R.id.imageRowColTstResTabColumnResult);

				ViewGroup.LayoutParams paramsLayout = layoutColumn.getLayoutParams();

				// Shares the value at index 1 of getDeviceHeightWidth, less 155, evenly among the
				// questions. For example, (1080 - 155) / 10 gives 92 by integer division. With
				// zero questions the inner loop never runs, so no division happens.
				paramsLayout
						.width = (Utility.getDeviceHeightWidth(getActivity())[1] - 155)
						/ noOfCol;
				// LayoutParams sizes are raw pixels, so this is 40 px whatever the screen density.
				layoutColumn.getLayoutParams().height = 40;

				// x=0 numbers the questions from 1, x=1 shows the response, x=2 the result icon,
				// x=3 the correct answer and x=4 the score.
				if (x == 0) {
					txtColumnName.setTextColor(Color.parseColor("#2c6087"));
					txtColumnName.setText("" + (y + 1));
				} else if (x == 1) {
					txtColumnName.setTextColor(Color.parseColor("#2D2D2D"));
					// Only a Right answer shows the user's own answer; Sans shows "S" and any
					// other status shows "NA".
					if (responses.get(y).getAnsStatus() == AnsStatus.Right)
						txtColumnName.setText(""
								+ responses.get(y).getUserAns());
					else if (responses.get(y).getAnsStatus() == AnsStatus.Sans)// Skiped
						txtColumnName.setText("S");
					else
						// Wrong
						txtColumnName.setText("NA");
				} else if (x == 2) {

					// This row shows only an image: Right gets the tick icon, and every other
					// status, skipped included, gets the wrong icon.
					AnsStatus ansStatus = responses.get(y).getAnsStatus();
					Log.e("Status", String.valueOf(ansStatus));
					if (ansStatus == AnsStatus.Right) {
						imgColumnResult
								.setImageResource(R.drawable.right_icon);
						imgColumnResult.setVisibility(View.VISIBLE);
					} else {
						imgColumnResult.setImageResource(R.drawable.new_wrong);
						imgColumnResult.setVisibility(View.VISIBLE);
					}

				} else if (x == 3) {
					txtColumnName.setTextColor(Color.parseColor("#2D2D2D"));
					txtColumnName.setText(""
							+ responses.get(y).getCorrectAns());

				} else if (x == 4) {
					txtColumnName.setTextColor(Color.parseColor("#2D2D2D"));

					// Scoring is all or nothing: 1 for a Right answer, otherwise 0.
					int score = 0;

					if (responses.get(y).getAnsStatus() == AnsStatus.Right)
						score = 1;

					txtColumnName.setText("" + score);

				}

				layoutNameValue.addView(rowColumn);
			}

			layoutColumnHeaderInside.addView(rowDetailsView);
		}

		layoutColumnHeader.addView(view);

		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Sets the shared static flag each time the fragment resumes; nothing in this class clears
		// it.
		Utility.isOnFragment = true;

	}

	@Override
	public void onClick(View v) {
		// Matches the clicked view by reference against the two buttons stored in onCreateView.
		if (v == btnBack) {
			getActivity().getSupportFragmentManager().popBackStack();
		} else if (v == continueButton) {

			launchProgressReportragment();

		}
	}

	private void launchProgressReportragment() {

		// Only receivers registered with LocalBroadcastManager for the "FragmentCall" action get
		// this intent. The fragment does not switch screens itself; the receiver acts on the
		// FragmentName extra.
		Intent messageIntent = new Intent("FragmentCall");
		messageIntent.putExtra("FragmentName", "ProgressFragment");

		LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(
				messageIntent);
	}
}
