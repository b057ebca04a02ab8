package com.mellaren.sun.mivinex;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mellaren.sun.mivinex.enm.AnsStatus;
import com.mellaren.sun.mivinex.metadata.TestResultMetadata;
import com.mellaren.sun.mivinex.utility.Utility;

public class TestResultPerformanceFragment extends Fragment implements View.OnClickListener {

	/**
	 * Static, so the count is shared by every caller in the process and is never reset. The first
	 * instance gets 1.
	 */
	private static int instanceCount = 1;

	TestResultMetadata testResultMetadata;

	int childPosition;
	int groupPosition;

	TextView txtClassName;
	TextView txtSubjectName;

	LinearLayout layoutSkillAndAppProf;
	LinearLayout layoutKnowAndUnderProf;

	TextView txtSkippedQuestionInMyPerf;
	TextView txtSkillAndAppProf;
	TextView txtKnowAndUnderProf;

	View viewCorerctAnswerInMyPref;
	View viewSkippedQuestionInMyPref;
	View viewWrongAnswerInMyPref;
	View viewNoResponseInMyPref;
	View viewKnowAndUnderProf;
	View viewSkillAndAppProf;

	TextView txtCorrectAnswerInMyPref;
	TextView txtWrongAnswerInMyPref;
	TextView txtNoResponseInMyPref;
	TextView txtTotalResult;
	TextView txtNumOfOutTotalQuestion;
	TextView txtNoResponses;

	TextView txtOutsideInMyPerf;
	TextView txtOutsideCorrectAnswerInMyPref;
	TextView txtOutsideWrongAnswerInMyPref;
	TextView txtOutsideNoResponseInMyPref;

	Button btnSeeTabularFormat;
	Button btnContinue;

	int[] myPerformnace = { 0, 0, 0, 0 };

	String numOutOfTotalQuestion = "";

	SharedPreferences sharedPrefUserInfo;
	String userClassNameInRoman;
	String subjectName = "Mathematics";
	String chapterName;

	private int totalNumberOfQuestion;
	private int attemptedQuestion;
	private int correctAnswer;
	private int wrongAnswer;
	private int skippedQuestion;
	private int NoResponse;
	private int totalResult;
	private int knowUnderProf;
	private int skillAppProf;
	private int totalKnowUnderProfQuestion;
	private int totalSkillAppProfQuestion;

	TextView txtTotalNumberOfQuestion, txtAttemptedQuestion, txtCorrectAnswer,
			txtWrongAnswer, txtSkippedQuestion;

	/**
	 * Each call stores the current count in the arguments and then increments it. No positions are
	 * put here, so onCreate reads 0 for both positions and null for chapterName unless the caller
	 * adds them to these arguments.
	 */
	public static McqTestResult newInstance() {

		McqTestResult f = new McqTestResult();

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
					.println("class name from spf==test perfromence==="
							+ userDetail.getString("class_name", ""));

			userClassNameInRoman = userDetail.getString(
					"class_name", "");

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Bundle.getInt returns 0 for a missing key. Both positions must be valid indexes into
		// TestHistoryFragment.testResultMetadatasArrayList, or the lookup below throws.
		groupPosition = getArguments().getInt("groupPosition");
		childPosition = getArguments().getInt("childPosition");
		chapterName = getArguments().getString("chapterName");

		testResultMetadata = TestHistoryFragment.testResultMetadatasArrayList
				.get(groupPosition).get(childPosition);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View myView = inflater.inflate(R.layout.mcq_test_result, container,
				false);

		txtTotalNumberOfQuestion = (TextView) myView
				.findViewById(R.id.txt_total_questions);
		txtTotalNumberOfQuestion.setText("ALEX MORGAN");
		txtAttemptedQuestion = (TextView) myView
				.findViewById(R.id.txt_attempted_questions);
		txtCorrectAnswer = (TextView) myView.findViewById(R.id.txt_correct_ans);
		txtWrongAnswer = (TextView) myView.findViewById(R.id.txt_wrong_ans);
		txtSkippedQuestion = (TextView) myView
				.findViewById(R.id.txt_skipped_ques);

		return myView;
	}

	public void setTestResultData() {

		// Order matters here. The percentages use correctAnswer, which only getRightAndWrongAnswer
		// counts. Any exception, including division by zero when the total is 0, is caught below
		// and leaves the remaining text views unchanged.
		try {
			totalNumberOfQuestion = testResultMetadata.getTotalQues();

			getTotalAttemptedAndSkippedQuestion();

			getRightAndWrongAnswer();

			getTotalPercentage();

			getCorrectWrongSkippedAndNoResponsePercentage();

			// For example, 7 correct out of 10 gives "7/10".
			numOutOfTotalQuestion = correctAnswer + "/"
					+ totalNumberOfQuestion;

			txtTotalNumberOfQuestion
					.setText("ALEX MORGAN" + totalNumberOfQuestion);
			txtAttemptedQuestion.setText("" + attemptedQuestion);
			txtCorrectAnswer.setText("" + correctAnswer);
			txtWrongAnswer.setText("" + wrongAnswer);
			txtSkippedQuestion.setText("" + skippedQuestion);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public int getMyPerformanceProgressSize() {
		// width of the performance layout, reduced by a further 40% and a fixed margin
		int layoutSize = (int) (Utility.getDeviceHeightWidth(getActivity())[1] - Utility
				.getDeviceHeightWidth(getActivity())[1] * 0.4);
		// For example, a value of 1000 gives layoutSize 600, then 600 - 240 - 215 = 145.
		int size = (int) (layoutSize - 0.4 * layoutSize) - 215;

		return size;
	}

	public int getMyPerformanceLayoutSize() {
		// For example, a value of 1000 gives 1000 - 400 - 40 = 560.
		int size = (int) (Utility.getDeviceHeightWidth(getActivity())[1] - (Utility
				.getDeviceHeightWidth(getActivity())[1] * 0.4) - 40);

		return size;
	}

	@Override
	public void onClick(View v) {

	}

	private void launchProgressReportragment() {

		Intent messageIntent = new Intent("FragmentCall");
		messageIntent.putExtra("FragmentName", "ProgressFragment");

		LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(
				messageIntent);
	}

	/**
	 * The extras use the same keys that TestResultTabularFragment.onCreate reads, so it looks up
	 * the same stored result.
	 */
	public void launchSeeTabularTestFragment() {

		Intent messageIntent = new Intent("FragmentCall");
		messageIntent.putExtra("FragmentName", "TestResultTabularFragment");

		messageIntent.putExtra("childPosition", childPosition);
		messageIntent.putExtra("groupPosition", groupPosition);
		messageIntent.putExtra("chapterName", chapterName);

		LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(
				messageIntent);

	}

	/**
	 * Integer division truncates, so 2 out of 3 gives 66, not 67. totalNumberOfQuestion must be
	 * nonzero.
	 */
	private void getCorrectWrongSkippedAndNoResponsePercentage() {

		myPerformnace[0] = (correctAnswer * 100) / totalNumberOfQuestion;
		myPerformnace[1] = (wrongAnswer * 100) / totalNumberOfQuestion;
		myPerformnace[2] = ((skippedQuestion * 100) / totalNumberOfQuestion);
		myPerformnace[3] = (skippedQuestion * 100) / totalNumberOfQuestion;

	}

	@Override
	public void onResume() {
		super.onResume();

		Utility.isOnFragment = true;

		// The counting loops only ever increment these fields, so they are zeroed before each
		// recalculation. Without this, every resume would add the same responses again.
		myPerformnace = new int[] { 0, 0, 0, 0 };

		totalNumberOfQuestion = 0;
		attemptedQuestion = 0;
		correctAnswer = 0;
		wrongAnswer = 0;
		skippedQuestion = 0;
		NoResponse = 0;
		totalResult = 0;
		knowUnderProf = 0;
		skillAppProf = 0;
		totalKnowUnderProfQuestion = 0;
		totalSkillAppProfQuestion = 0;

		setTestResultData();

	}

	private void getTotalPercentage() {

		System.out.println("get total percentage");

		// For example, 7 correct out of 10 gives 70.
		totalResult = ((correctAnswer * 100) / totalNumberOfQuestion);

	}

	public void getTotalAttemptedAndSkippedQuestion() {

		System.out.println("total attempt and skipped ques called");

		for (int i = 0; i < testResultMetadata.getResponse().size(); i++) {

			String userAns = testResultMetadata.getResponse().get(i)
					.getUserAns();
			Log.d(getTag(), "use ans---" + userAns);

			// "NA" and "notanswered" match in any letter case. A null answer throws, which ends
			// setTestResultData.
			if (userAns.equalsIgnoreCase("NA")
					|| userAns.equalsIgnoreCase("notanswered")
					|| userAns.length() == 0)

				skippedQuestion++;
			else
				attemptedQuestion++;

		}

	}

	public void getRightAndWrongAnswer() {

		AnsStatus ansStatus;

		System.out.println("getRightAndWrongAnswer");

		for (int i = 0; i < testResultMetadata.getResponse().size(); i++) {

			ansStatus = testResultMetadata.getResponse().get(i).getAnsStatus();

			// A proficiency flag counts only when it is exactly 1. The totals count every flagged
			// question, while knowUnderProf and skillAppProf count only flagged questions answered
			// right.
			if (testResultMetadata.getResponse().get(i)
					.getKnowledgeAndUnderstandingQuestion() == 1)
				totalKnowUnderProfQuestion++;

			if (testResultMetadata.getResponse().get(i)
					.getSkillAndApplicationProQuestion() == 1)
				totalSkillAppProfQuestion++;

			// Every status other than Right, including a skipped one, counts as wrong, so
			// correctAnswer + wrongAnswer always equals the number of responses.
			if (ansStatus == AnsStatus.Right) {

				correctAnswer++;

				if (testResultMetadata.getResponse().get(i)
						.getKnowledgeAndUnderstandingQuestion() == 1)
					knowUnderProf++;

				if (testResultMetadata.getResponse().get(i)
						.getSkillAndApplicationProQuestion() == 1)
					skillAppProf++;

			} else {
				wrongAnswer++;
			}

		}

	}

}
