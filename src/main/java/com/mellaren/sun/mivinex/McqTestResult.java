/*
 * Shows the outcome of one multiple-choice test inside a fragment. It tallies the responses held
 * in testResultMetadata, then fills summary text views, two progress bars, a pie chart and a
 * two-row answer table, and lets each question cell open that question. onActivityCreated zeroes
 * the counters and calls setTestResultData, which first counts attempted and skipped answers, then
 * right and wrong ones, and only then derives percentages from those counts. The counters are
 * fields shared by these helpers, while totalResult and question_id are static and so shared by
 * every instance of the class. Other screens are reached through local FragmentCall broadcasts or
 * a started activity.
 */
package com.mellaren.sun.mivinex;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.com.em.bean.PieDetailsItem;
import com.com.em.bitmapcache.View_PieChart;
import com.mellaren.sun.mivinex.enm.AnsStatus;
import com.mellaren.sun.mivinex.metadata.TestResponseAnsMetadata;
import com.mellaren.sun.mivinex.metadata.TestResultMetadata;
import com.mellaren.sun.mivinex.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class McqTestResult extends Fragment implements OnClickListener
{
	TextView txtTotalNumberOfQuestion, txtAttemptedQuestion,
			txtCorrectAnswer, txtWrongAnswer, txtSkippedQuestion,txtTimetaken;
	TextView txtNoResponses, txtoutoff, txtCorrectAnswerInMyPref,
			txtOutsideCorrectAnswerInMyPref;
	TextView txtNoResponseInMyPref, txtOutsideNoResponseInMyPref,
			txtWrongAnswerInMyPref, txtOutsideWrongAnswerInMyPref,txtKnowAndUnderProf,txtSkillAndAppProf;
	TextView txtSkippedQuestionInMyPerf, txtOutsideSkippedQuestionInMyPerf;
	View viewCorerctAnswerInMyPref,viewKnowAndUnderProf,viewSkillAndAppProf;
	View viewWrongAnswerInMyPref, viewNoResponseInMyPref,viewSkippedQuestionInMyPref;
	Button btnContinue;
	TestResultMetadata testResultMetadata = null;
	TextView txtClassName;
	TextView txtNumOfOutTotalQuestion;
	TextView txtTotalResult;
	TextView txtSubjectName;
	TextView tv_performance_knowledge, tv_performance_Skill;
	ProgressBar progressKnowledge,progressSkill;
	ListView MyPerformance_ListView, Knowledge_UnderstandingPerformance_ListView;
	LinearLayout layoutKnowAndUnderProf,layoutSkillAndAppProf;
	int groupPosition;
	int childPosition;
	String chapterName;
	/**
	 * Percentage of correct answers from the latest getTotalPercentage call; being static, it is
	 * shared by all instances and readable without one.
	 */
	public static int totalResult;
	/**
	 * Counts of questions flagged for knowledge/understanding and for skill/application, plus how
	 * many knowledge ones were answered right; with skillAppProf they feed the two progress bars.
	 */
	private int totalKnowUnderProfQuestion, knowUnderProf,totalSkillAppProfQuestion;
	/**
	 * Next number handed out by newInstance; it grows on the instance newInstance is called on,
	 * not on the fragment it returns.
	 */
	private int instanceCount = 1;
	private int totalNumberOfQuestion;
	private int correctAnswer;
	private int wrongAnswer;
	private int attemptedQuestion;
	private int skippedQuestion;
	private int NoResponse;
	private int skillAppProf;

	Button btnSeeTabularFormat;
	TableLayout table;
	TableRow tableRow[];
	/**
	 * Integer percentages of correct, wrong and skipped answers, filled by
	 * getCorrectWrongSkippedAndNoResponsePercentage.
	 */
	int[] myPerformnace = { 0, 0, 0, 0 };
	int attempted_Ques = 0;
    int skipped_Ques = 0;
	int notAttempted_Ques = 0;
	int  CRTCnt = 0,SKCRTCnt = 0,KNCRTCnt = 0,SKCnt = 0,KNCnt = 0;
	/**
	 * Tag of the last tapped question cell, in the form questionId,userAnsId; static, so shared
	 * across instances.
	 */
	static String question_id;
	DisplayMetrics metrics = null;
	String numOutOfTotalQuestion = "";
	String userClassNameInRoman;
	SharedPreferences sharedPrefUserInfo;
	int skillWrong = 0,knowledgeWrong = 0;

	/**
	 * Builds a new fragment whose arguments carry the current instanceCount under "instanceCount",
	 * then advances the counter, so successive calls on one instance hand out 1, 2, 3 and so on.
	 */
	public McqTestResult newInstance()
	{
		McqTestResult fragment = new McqTestResult();
		Bundle args = new Bundle();
		args.putInt("instanceCount", instanceCount);
		fragment.setArguments(args);
		instanceCount++;
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		try
		{
			// The value saved under "class_name" in the default shared preferences, or the given
			// default when the key is missing, is kept in userClassNameInRoman.
			SharedPreferences sharedPrefUserInfo = PreferenceManager
					.getDefaultSharedPreferences(getActivity());
			System.out.println("class name from spf==test perfromence==="
					+ sharedPrefUserInfo.getString("class_name", ""));

			userClassNameInRoman = sharedPrefUserInfo.getString("class_name",
					"");

		} catch (Exception e)
		{

			e.printStackTrace();
		}

	}

	String subjectName = "Mathematics";
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{

		// Inflates without attaching to container, since the fragment framework attaches the
		// returned view itself.
		View rootView = inflater.inflate(R.layout.mcq_test_result, container,
				false);

		
		txtTotalNumberOfQuestion = (TextView) rootView
				.findViewById(R.id.txt_total_questions);
		txtAttemptedQuestion = (TextView) rootView
				.findViewById(R.id.txt_attempted_questions);
		txtCorrectAnswer = (TextView) rootView.findViewById(R.id.txt_correct_ans);
		txtWrongAnswer = (TextView) rootView.findViewById(R.id.txt_wrong_ans);
		txtSkippedQuestion = (TextView) rootView.findViewById(R.id.txt_skipped_ques);
		txtNoResponses = (TextView) rootView.findViewById(R.id.txt_performance);
		txtoutoff = (TextView) rootView.findViewById(R.id.txt_marks);
		txtCorrectAnswerInMyPref = (TextView) rootView
				.findViewById(R.id.txt_performance);
		
		tv_performance_knowledge=(TextView) rootView.findViewById(R.id.txt_progress_knowledge);
		progressKnowledge=(ProgressBar)rootView.findViewById(R.id.progress_knowledge);
		tv_performance_Skill=(TextView) rootView.findViewById(R.id.txt_progress_skill);
		progressSkill=(ProgressBar)rootView.findViewById(R.id.progress_skill);
		
		
		table = (TableLayout) rootView.findViewById(R.id.tableLayout);
		// Two rows, question numbers and then their correct answers, matching the two labels in
		// tableTagName.
		tableRow = new TableRow[2];
		txtTimetaken = (TextView) rootView.findViewById(R.id.txt_time_taken_myacc);

		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		Utility.isOnFragment = true;

		// The helpers only ever increment these fields, so they are zeroed here; otherwise a view
		// created again on the same fragment would add new tallies to the old ones.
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

	/**
	 * Labels for the first cell of each of the two table rows, in row order.
	 */
	String tableTagName[] = { "Questions", "Answers" };

	public void setTestResultData()
	{
		try
		{
			

			String performanceTag[] = { "My Performance",
					"Total Number of Questions:",
					"Number of 2 Marks Questions:",
					"Number of 1 Marks Questions:", "Attempted Questions:",
					"Correct Responses:", "Wrong Answers:",
					"Skipped Questions:", "No Responses:", "Result:" };

			// Later divisions use this total; if it is zero, the integer division in
			// getTotalPercentage throws ArithmeticException, the outer catch takes it, and none of
			// the views are filled.
			totalNumberOfQuestion = testResultMetadata.getTotalQues();
			
			Log.e("Em", "totalNumberOfQuestion " + totalNumberOfQuestion);

			// Order matters: the two counting passes fill correctAnswer, wrongAnswer and the
			// attempted and skipped counts that the percentage steps then divide by the total.
			getTotalAttemptedAndSkippedQuestion();
			getRightAndWrongAnswer();
			getTotalPercentage();
			getCorrectWrongSkippedAndNoResponsePercentage();

			numOutOfTotalQuestion = correctAnswer + "/"
					+ totalNumberOfQuestion;

			txtTotalNumberOfQuestion.setText(totalNumberOfQuestion + "");
			txtAttemptedQuestion.setText(attemptedQuestion + "");
			txtCorrectAnswer.setText(correctAnswer + "");
			// The wrong count shown is attempted minus correct, e.g. 15 attempted and 12 correct
			// shows 3; it does not read the wrongAnswer field.
			txtWrongAnswer.setText((attemptedQuestion - correctAnswer) + "");
			txtSkippedQuestion.setText(skippedQuestion + "");
			if(testResultMetadata.getUserTimeTaken() != null)
				txtTimetaken.setText("Time Taken  :  "+testResultMetadata.getUserTimeTaken()+" min");
			else
				txtTimetaken.setText("Time Taken  :  00:00 min");

			// Float division keeps the fraction before comparing with 60: 12 of 20 gives 60 and
			// counts as excellent, 11 of 20 gives 55 and does not.
			if (Utility.Round(
					((((float) correctAnswer / totalNumberOfQuestion) * 100)),
					2) >= 60)
			{
				txtCorrectAnswerInMyPref.setText("Your Performance is excellent");
			} else
			{
				txtCorrectAnswerInMyPref.setText("Your performance needs improvement. Please retake the test");
			}

			txtoutoff.setText(correctAnswer + "/" + totalNumberOfQuestion);

			// Three pie slices in the same order as colours: correct, attempted but not correct,
			// and skipped.
			final int[] ycoords =
			{ correctAnswer, (attemptedQuestion - correctAnswer),
					skippedQuestion };
			final int[] colours =
			{ Color.parseColor("#" + "2c6085"), Color.parseColor("#" + "d01f3c"),
					Color.parseColor("#" + "fb9ea6") };
			
			showPieChart2(R.id.secondGraphLinear,ycoords,1.0f,colours);
			
			String[] knowledgeAndSkillData = {
					"Knowledge/Understanding Proficiency",
					"Total No. of Questions:", "Correct Responses:",
					"Wrong Answers:" };

			
			knowledgeWrong = KNCnt - KNCRTCnt;
			
			metrics = new DisplayMetrics();
			getActivity().getWindowManager().getDefaultDisplay()
					.getMetrics(metrics);

			String[] knowledgeAndSkillRankData = { "", "21", "", "21", "15",
					"13", "2", "4", "4", "60 %" };

		
			// Each bar's maximum is the number of flagged questions and its progress the flagged
			// ones answered right, e.g. 4 right of 6 fills two thirds and shows 4/6.
			tv_performance_knowledge.setText(knowUnderProf+"/"+totalKnowUnderProfQuestion);
			progressKnowledge.setMax(totalKnowUnderProfQuestion);
			progressKnowledge.setProgress(knowUnderProf);
			
			tv_performance_Skill.setText(skillAppProf+"/"+totalSkillAppProfQuestion);
			progressSkill.setMax(totalSkillAppProfQuestion);
			progressSkill.setProgress(skillAppProf);
			
			try
			{

				// One cell per question plus a leading label cell; the array is reused for both
				// rows, with fresh views made each time.
				TextView[] tempTextView = new TextView[totalNumberOfQuestion + 1];

				int densityDpi = getResources().getDisplayMetrics().densityDpi;

				// Each row gets totalNumberOfQuestion + 1 cells, and cell j from 1 onward shows
				// response j - 1, so the response list must hold at least that many entries;
				// otherwise the exception lands in the inner catch and the unfinished row is never
				// added to the table.
				for (int i = 0; i < tableRow.length; i++)
				{
					tableRow[i] = new TableRow(getActivity());
					for (int j = 0; j < totalNumberOfQuestion + 1; j++)
					{
						tempTextView[j] = new TextView(getActivity());
						if (j == 0)
						{
							tempTextView[j].setText(tableTagName[i]);
							if (densityDpi == 213 || densityDpi == 320)
							{
								tempTextView[j].setWidth(100);
								tempTextView[j].setHeight(30);

							} else
							{
								tempTextView[j].setWidth(100);
								tempTextView[j].setHeight(30);
							}
							
							tempTextView[j]
									.setBackgroundResource(R.drawable.question_box_result);
							tempTextView[j].setPadding(10, 0, 0, 0);
							tempTextView[j].setGravity(Gravity.CENTER_VERTICAL);
							tempTextView[j].setTextColor(Color.BLACK);
							tempTextView[j].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
						} else
						{

							AnsStatus ansType=testResultMetadata.getResponse().get(j - 1).getAnsStatus();
							
							if (i == 0)
							{
								// Top row: the question number, coloured by status, where Right
								// and Wrong have their own backgrounds and every other status uses
								// the skipped one.
								tempTextView[j].setText("" + j);
								tempTextView[j].setWidth(38);
								tempTextView[j].setMaxHeight(30);
								tempTextView[j].setTextSize(16);
								tempTextView[j].setIncludeFontPadding(false);
								tempTextView[j].setTypeface(null, Typeface.BOLD);
								
								if (ansType == AnsStatus.Right)
								{
									tempTextView[j].setBackgroundResource(
											R.drawable.table_box_correct_answer);
								}
								else if (ansType == AnsStatus.Wrong)
								{
									tempTextView[j].setBackgroundResource(
											R.drawable.table_box_wrong_answer);
								}
								else 
								{
									tempTextView[j].setBackgroundResource(
											R.drawable.table_box_skipped_answer);
								}
								tempTextView[j].setTextColor(Color.WHITE);
								tempTextView[j].setPadding(0, 0, 0, 0);
								tempTextView[j].setGravity(Gravity.CENTER);

								tempTextView[j].setClickable(true);

								// A null user answer id is stored as "0", so the tag always has
								// two comma-separated parts, questionId,userAnsId, which the click
								// handler passes on.
								String Tag=testResultMetadata.getResponse().get(j - 1).getUserAnsId();
								if(Tag==null)
									Tag="0";
								
								tempTextView[j].setTag(testResultMetadata.getResponse().get(j - 1).getQuestionId()+ ","+ Tag);

								tempTextView[j]
										.setOnClickListener(onquestionclick);
							}
							else if (i == 1)
							{
								
								// Bottom row: N/A for a NoAns response, otherwise the question's
								// correct answer.
								if(ansType == AnsStatus.NoAns)
									tempTextView[j].setText("N/A");
								else
									tempTextView[j].setText(testResultMetadata
											.getResponse().get(j-1)
											.getCorrectAns());

								if (densityDpi == 213 || densityDpi == 320)
								{
									tempTextView[j].setWidth(30);
									tempTextView[j].setHeight(30);
								}

								else
								{
									tempTextView[j].setMaxWidth(40);
									tempTextView[j].setMaxHeight(30);
								}
								tempTextView[j].setTextSize(10);
								tempTextView[j]
										.setBackgroundResource(R.drawable.table_box);
								tempTextView[j].setTextColor(Color.BLACK);
								tempTextView[j].setPadding(5, 0, 0, 0);
								tempTextView[j].setGravity(Gravity.CENTER);

							}
						}
						tableRow[i].addView(tempTextView[j]);
					}

					table.addView(tableRow[i]);
				}

			} catch (Exception e)
			{

				Log.e("Error", e.getMessage());
			}

		
		} catch (Exception e)
		{

			e.printStackTrace();

		}
	}

	/**
	 * Takes entry 1 of Utility.getDeviceHeightWidth, keeps 60% of it, then 60% of that, minus 215;
	 * e.g. 1000 gives 600, then 360, then 145.
	 */
	public int getMyPerformanceProgressSize()
	{
		int x= (int) (Utility.getDeviceHeightWidth(getActivity())[1]-Utility.getDeviceHeightWidth(getActivity())[1]*.40);
		int xy= (int)(x-(x*0.4));
		return xy-215;
	}
	
	public int getMyPerformanceLayoutSize()
	{
		// Entry 1 of Utility.getDeviceHeightWidth less 40% of itself and less 40 more, e.g. 1000
		// gives 560.
		return (int) (Utility.getDeviceHeightWidth(getActivity())[1]-Utility.getDeviceHeightWidth(getActivity())[1]*.40-40);
	}
	
	
	

	/**
	 * Sends a broadcast through LocalBroadcastManager, so it stays inside this app process, with
	 * action FragmentCall and FragmentName set to ProgressFragment.
	 */
	private void launchProgressReportragment()
	{
		Intent intent = new Intent("FragmentCall");
		intent.putExtra("FragmentName", "ProgressFragment");
		LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
	}

	/**
	 * Same FragmentCall broadcast, naming TestResultTabularFragment and adding the group and child
	 * positions and the chapter name as extras.
	 */
	public void launchSeeTabularTestFragment()
	{
		Intent intent = new Intent("FragmentCall");
		intent.putExtra("FragmentName", "TestResultTabularFragment");
		intent.putExtra("childPosition", childPosition);
		intent.putExtra("groupPosition", groupPosition);
		intent.putExtra("chapterName", chapterName);
		LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
	}

	@Override
	public void onClick(View v)
	{

	}

	private void getCorrectWrongSkippedAndNoResponsePercentage()
	{
		// Integer percentages truncate, e.g. 7 correct of 9 gives 700 / 9 = 77.
		myPerformnace[0] = ((correctAnswer * 100) / totalNumberOfQuestion);
		myPerformnace[1] = ((wrongAnswer * 100) / totalNumberOfQuestion);
		myPerformnace[2] = ((skippedQuestion * 100) / totalNumberOfQuestion);
		myPerformnace[3] = ((skippedQuestion * 100) / totalNumberOfQuestion);

	}

	@Override
	public void onResume()
	{
		super.onResume();

	}

	public void getTotalPercentage()
	{
		System.out.println("get total percentage");
		// Multiplying before dividing keeps integer precision: 2 of 3 gives 200 / 3 = 66, while 2
		// / 3 * 100 would give 0.
		totalResult = ((correctAnswer * 100) / totalNumberOfQuestion);
	}

	public void getTotalAttemptedAndSkippedQuestion()
	{
		System.out.println("total attempt and skipped ques called");
			
		// Each response lands in exactly one bucket, so attempted plus skipped equals the response
		// count.
		for (int i = 0; i < testResultMetadata.getResponse().size(); i++)
		{

		
			String userAns = testResultMetadata.getResponse().get(i)
					.getUserAns();
			
			Log.e("Em","userAns " + userAns);

			Log.d(getTag(), "use ans---" + userAns);

			// NA or notanswered in any letter case, or an empty answer, counts as skipped; a null
			// answer throws here, and when called from setTestResultData its catch takes it.
			if (userAns.equalsIgnoreCase("NA")
					|| userAns.equalsIgnoreCase("notanswered")
					|| userAns.length() == 0)
			{
				skippedQuestion++;
			} else
			{

				attemptedQuestion++;

			}

		}
	}

	

	/**
	 * Draws a pie chart off-screen and shows it as a still image. Each value in ycoords becomes a
	 * slice with the colour at the same index, the chart is drawn onto a 240 by 240 bitmap, and an
	 * ImageView holding that bitmap is appended to the LinearLayout with the given id. At most
	 * five values fit the label array, and color must be at least as long as ycoords.
	 */
	public void showPieChart2(int id,int[] ycoords, float radius, int[] color)
	{
		final List<PieDetailsItem> data = new ArrayList<PieDetailsItem>(0);
		final String[] yAxisValues =
			{ " vauesr ur 100", " vauesr ur 200", " vauesr ur 300",
					" vauesr ur 400", " vauesr ur 500" };

		int yTotal = 0;
		// calculate the total from all of the points
		int length = ycoords.length;
		for (int index = 0; index < length; index++)
		{
			int y = ycoords[index];
			final PieDetailsItem item = new PieDetailsItem();
			item.count = y;
			item.label = yAxisValues[index];
			item.color = color[index];
			data.add(item);
			yTotal += y;
		}

		Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_4444);
		
		// The chart view is never attached to a window; calling draw with a canvas over the bitmap
		// renders it directly, so geometry and data must be set before that call.
		View_PieChart pieChart = new View_PieChart(getActivity());

		pieChart.setLayoutParams(new ViewGroup.LayoutParams(240, 240)); 

		pieChart.setGeometry(240, 240, 8, 8, 8, 8,
				com.Mivinex.Sysavan.R.animator.arc_animator);

		pieChart.setData(data, yTotal);
		pieChart.invalidate();
		
		Canvas canvas = new Canvas(bitmap);
		pieChart.draw(canvas);

		final ImageView image1 = new ImageView(getActivity());
		image1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		image1.setImageBitmap(bitmap);

		// The id is looked up in the activity's views rather than this fragment's; if it is not
		// found the result is null and addView throws.
		LinearLayout LayoutPieChart = (LinearLayout) getActivity().findViewById(id);
		LayoutPieChart.addView(image1);
	}

	public void getRightAndWrongAnswer()
	{
		System.out.println("getRightAndWrongAnswer");

		// Only the flagged-question totals are reset here; correctAnswer, wrongAnswer and the
		// right counts rely on onActivityCreated having zeroed them.
		totalKnowUnderProfQuestion=0;
		totalSkillAppProfQuestion=0;
		for (int i = 0; i < testResultMetadata.getResponse().size(); i++)
		{
			AnsStatus isRight = testResultMetadata.getResponse().get(i).getAnsStatus();

			// A flag value of exactly 1 marks the category, and a question flagged for both counts
			// toward both bars.
			if(testResultMetadata.getResponse().get(i).getKnowledgeAndUnderstandingQuestion()==1)
			{
				totalKnowUnderProfQuestion++;
			}
			
			if(testResultMetadata.getResponse().get(i).getSkillAndApplicationProQuestion()==1)
			{
				totalSkillAppProfQuestion++;
				
			}
			
			 // Any status other than Right, unanswered ones included, is counted in wrongAnswer.
			 if (isRight == AnsStatus.Right)
			{

				correctAnswer++;
				
				if(testResultMetadata.getResponse().get(i).getKnowledgeAndUnderstandingQuestion()==1)
				{
					knowUnderProf++;
				}
				
				if(testResultMetadata.getResponse().get(i).getSkillAndApplicationProQuestion()==1)
				{
					skillAppProf++;
					
				}

			} else
			{
				
					wrongAnswer++;
				

			}

		}
		
		System.out.println("totalKnowUnderProfQuestion" + totalKnowUnderProfQuestion);
	
	}

	private OnClickListener onquestionclick = new OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
			// The view is a top-row cell whose tag is questionId,userAnsId and whose text is its
			// question number; both go to ShowSelectedQuestionMCQ as temparr_0 and temparr_1,
			// along with the chapter name and a from_screen marker.
			TextView tv = (TextView) v;

			question_id = tv.getTag().toString();

			String msg = tv.getText().toString();

			v.setEnabled(true);

			Intent intent = new Intent(getActivity(),
					ShowSelectedQuestionMCQ.class);
			intent.putExtra("temparr_0", question_id);
			intent.putExtra("temparr_1", msg);
			intent.putExtra("Chapname", chapterName);
			intent.putExtra("from_screen", "QuizResultActivity");
			startActivity(intent);

		}
	};

}
