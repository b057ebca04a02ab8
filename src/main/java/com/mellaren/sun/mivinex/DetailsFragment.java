/*
 * Shows the report for one recorded MCQ test sitting. onCreateView inflates and labels the layout
 * once and, when arguments are present, starts the Details task with the rack id and list
 * position. Details reads the sitting and its per-question answers from one of two data sources,
 * chosen by Utility.Osname(). It tallies right, wrong and skipped answers and the knowledge and
 * skill counts into fragment fields, then fills the text views, the two progress bars and a pie
 * chart drawn by showPieChart. The button opens TestDetails with the same arguments plus the
 * chapter id the task finds, so that id is present only after the task has run.
 */
package com.mellaren.sun.mivinex;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.mellaren.sun.mivinex.db.CommentsDataSource;
import com.mellaren.sun.mivinex.db.LoliPopCommentDataSource;
import com.mellaren.sun.mivinex.db.beans.McqTestBean;
import com.com.em.bean.PieDetailsItem;
import com.com.em.bitmapcache.View_PieChart;
import com.mellaren.sun.mivinex.db.beans.QuestionTypeQuestionsDetailsBean;
import com.mellaren.sun.mivinex.db.beans.QuizSetBean;
import com.mellaren.sun.mivinex.db.beans.QuizSetChapterBean;
import com.mellaren.sun.mivinex.db.beans.QuizSetChapterQuesBeans;
import com.mellaren.sun.mivinex.db.beans.Tabularbean;
import com.mellaren.sun.mivinex.httputility.APIConstant;
import com.mellaren.sun.mivinex.httputility.Constants_Hindi;
import com.mellaren.sun.mivinex.metadata.TestResponseAnsMetadata;
import com.mellaren.sun.mivinex.metadata.TestResultMetadata;
import com.mellaren.sun.mivinex.utility.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows detailed report of a particular test
 */
public class DetailsFragment extends Fragment {

	DisplayMetrics metrics = null;
	int totalmarks;

	String wronganswer;
	String coutnnew, skippednew, knwlp;
	private TextView textview_totalquestion, textview_AttemptedQuestions,
			textview_WrongAnswer, textview_SkippedQuestions, textview_TotalResult, marks, number,
			performance, performance2, textskill, AttemptedQuestions, CorrectAnswer,
			textview_totalquestion2, textview_WrongAnswer2, CorrectAnswer2,
			textview_SkippedQuestions2, TotalResult, details_wrong, test_skipped;
	private TextView textforknowledge, textknowledge, totalnumber;
	private TextView txt_Detail_overallreport, text_stats, text_performance,
			txtSubChaProClassNameInHeadernew, txtSubChaProClassNameInHeadernewMcqTest,
			txtdifficulty_level, txtDetails;
	private TextView correct_details, textview_totalquestion_fordetailview;
	private TextView knowledge_proficiency, skill_application_proficiency;
	private View viewProgress, viewTestProgress;
	private int position;

	/**
	 * Fragment-level answer counters, kept with count and attempted further down. The shown code
	 * only ever adds to them, so they start at zero only in a new fragment instance.
	 */
	int wrong = 0, skipped = 0;
	private TextView txtHeaderchapterName;

	String quizsetchapterid, rackid;

	private Button button;
	private Fragment fragment = null;
	private Bundle bundle;
	private McqTestBean mcqtestbean;

	private CommentsDataSource commentdatasource;

	LinearLayout linearshowpiechart;
	LinearLayout test_layout, test_layout_another;
	/**
	 * Cached root view. onCreateView builds and wires it only while this is null, so a later call
	 * returns the same view without redoing the lookups, the labels or the Details task.
	 */
	View _rootView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Everything inside this block, including starting Details, runs once per fragment
		// instance because _rootView is set on the first call.
		if (_rootView == null) {
			// Inflate the layout for this fragment
			_rootView = inflater.inflate(R.layout.another_mcq, container,
					false);

			linearshowpiechart = (LinearLayout) _rootView
					.findViewById(R.id.linearshowpiechart);

			textview_totalquestion2 = (TextView) _rootView
					.findViewById(R.id.textview_totalquestion_anotherpart);
			textview_AttemptedQuestions = (TextView) _rootView
					.findViewById(R.id.textview_AttemptedQuestions);
			CorrectAnswer2 = (TextView) _rootView
					.findViewById(R.id.CorrectAnswer2);
			textview_WrongAnswer2 = (TextView) _rootView
					.findViewById(R.id.textview_WrongAnswer2);
			textview_SkippedQuestions2 = (TextView) _rootView
					.findViewById(R.id.textview_SkippedQuestions2);
			textview_TotalResult = (TextView) _rootView
					.findViewById(R.id.textview_TotalResult);

			marks = (TextView) _rootView.findViewById(R.id.marks);
			number = (TextView) _rootView.findViewById(R.id.number);
			performance = (TextView) _rootView.findViewById(R.id.performance);

			progressKnowledge = (ProgressBar) _rootView
					.findViewById(R.id.progress_knowledge);
			progress_skill = (ProgressBar) _rootView
					.findViewById(R.id.progress_skill);
			textskill = (TextView) _rootView.findViewById(R.id.textskill);

			textknowledge = (TextView) _rootView.findViewById(R.id.textknowledge);

			txtSubChaProClass = (TextView) _rootView
					.findViewById(R.id.txtSubChaProClass);
			txtSubChaProchpater = (TextView) _rootView
					.findViewById(R.id.txtSubChaProchpater);
			totalnumber = (TextView) _rootView.findViewById(R.id.totalnumber);

			button = (Button) _rootView.findViewById(R.id.button);
			txtSubChaProClassNameInHeadernew = (TextView) _rootView
					.findViewById(R.id.txtSubChaProClassNameInHeadernew);
			txt_Detail_overallreport = (TextView) _rootView
					.findViewById(R.id.txt_Detail_overallreport);
			text_stats = (TextView) _rootView.findViewById(R.id.text_stats);
			text_performance = (TextView) _rootView
					.findViewById(R.id.text_performance);

			txtSubChaProClassNameInHeadernewMcqTest = (TextView) _rootView
					.findViewById(R.id.txtSubChaProClassNameInHeadernewMcqTest);

			txtdifficulty_level = (TextView) _rootView
					.findViewById(R.id.txtdifficulty_level);
			txtDetails = (TextView) _rootView.findViewById(R.id.txtDetails);

			correct_details = (TextView) _rootView
					.findViewById(R.id.correct_details);
			details_wrong = (TextView) _rootView.findViewById(R.id.details_wrong);

			test_skipped = (TextView) _rootView.findViewById(R.id.test_skipped);

			textview_totalquestion_fordetailview = (TextView) _rootView
					.findViewById(R.id.textview_totalquestion_fordetailview);

			AttemptedQuestions = (TextView) _rootView
					.findViewById(R.id.AttemptedQuestions);
			CorrectAnswer = (TextView) _rootView
					.findViewById(R.id.CorrectAnswer);
			textview_WrongAnswer = (TextView) _rootView
					.findViewById(R.id.textview_WrongAnswer);
			textview_SkippedQuestions = (TextView) _rootView
					.findViewById(R.id.textview_SkippedQuestions);
			TotalResult = (TextView) _rootView.findViewById(R.id.TotalResult);

			knowledge_proficiency = (TextView) _rootView
					.findViewById(R.id.knowledge_proficiency);

			skill_application_proficiency = (TextView) _rootView
					.findViewById(R.id.skill_application_proficiency);

			txtSubChaProClassNameInHeadernew
					.setText(Constants_Hindi.txt_breadcrumb_report);
			txt_Detail_overallreport
					.setText(Constants_Hindi.txt_breadcrumb_overall_report);
			txtSubChaProClassNameInHeadernewMcqTest
					.setText(Constants_Hindi.txt_mcq_report);

			txtdifficulty_level.setText(Constants_Hindi.txt_difficulty_level);

			txtDetails.setText(Constants_Hindi.txt_details);
			text_stats.setText(Constants_Hindi.txt_stats);

			text_performance
					.setText(Constants_Hindi.txt_my_performance);
			textview_totalquestion_fordetailview
					.setText(Constants_Hindi.txt_total_question);
			AttemptedQuestions
					.setText(Constants_Hindi.txt_attempted_question);
			CorrectAnswer.setText(Constants_Hindi.txt_CorrectAnswer);
			textview_WrongAnswer.setText(Constants_Hindi.txt_WrongAnswer);
			textview_SkippedQuestions
					.setText(Constants_Hindi.txt_textview_SkippedQuestions);
			TotalResult.setText(Constants_Hindi.txt_total_result);

			correct_details.setText(Constants_Hindi.txt_CorrectAnswer);
			details_wrong.setText(Constants_Hindi.txt_WrongAnswer);
			test_skipped.setText(Constants_Hindi.txt_skipped);

			marks.setText(Constants_Hindi.txt_marks);
			knowledge_proficiency
					.setText(Constants_Hindi.txt_knowledge_proficiency);
			skill_application_proficiency
					.setText(Constants_Hindi.txt_skill_application_proficiency);

			button.setText(Constants_Hindi.txt_view_tabular);
			Log.e("Em", "Constants_Hindi.txt_my_performance " + Constants_Hindi.txt_total_question);

			((AppCompatActivity) getActivity()).getSupportActionBar()
					.setTitle(Constants_Hindi.txt_breadcrumb_report);
			txtHeaderchapterName = (TextView) _rootView.findViewById(R.id.txtHeaderchapterName);

			// Board, class, subject and chapter names come from static fields set elsewhere, not
			// from this fragment's arguments, so they show whatever was last stored there.
			txtSubChaProClass.setText(APIConstant.boardNameValue + " "
					+ Constants_Hindi.title_class + " "
					+ APIConstant.classNameValue);
			txtSubChaProchpater.setText(ChapterwiseProgressFragment.subjectName);
			txtHeaderchapterName.setText(APIConstant.chapterName);
			txtHeaderchapterName.setEllipsize(TextUtils.TruncateAt.END);

			// The arguments carry "Rackid" (the key passed to getinfoaboutsitting), "position"
			// (the index into the list that call returns) and "levelid". Without a bundle no task
			// starts and only the static labels appear.
			bundle = this.getArguments();
			if (bundle != null) {
				rackid = bundle.getString("Rackid");
				position = bundle.getInt("position");
				levelid = bundle.getInt("levelid");
				Log.e("Em", "position " + position);
				Log.e("Em", "levelid " + levelid);
				Log.e("Em", "RACK_ID " + rackid);
				// An AsyncTask instance can execute only once, so a fresh Details is created here.
				// The tallies it adds to live on the fragment, not on the task.
				Details details = new Details();
				details.execute();

			}
			button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {

					fragment = new TestDetails();
					if (fragment != null) {
						/** Replace Fragment ***/
						TestDetails logfragment = new TestDetails();

						// Forwards the same keys plus quizsetchapterid, which Details sets in
						// doInBackground. A click before that step has run sends null for it.
						Bundle b = new Bundle();
						b.putString("Rackid", rackid);
						b.putString("quizsetchapterid", quizsetchapterid);
						b.putInt("position", position);
						b.putInt("levelid", levelid);
						logfragment.setArguments(b);

						replacefragment(logfragment);

						getActivity().getSupportFragmentManager();

					}

				}
			});

		}
		return _rootView;
	}

	/***
	 * Draws the pie chart into a bitmap and adds it to the chart layout
	 * 
	 * */

	public void showPieChart(int linearLayoutId, String[] legStrings,
			int[] somaticpercent, float scale, int[] mycolor) {
		List<PieDetailsItem> parts = new ArrayList<PieDetailsItem>(0);

		String[] abc = { " vauesr ur 100", " vauesr ur 200",
				" vauesr ur 300", " vauesr ur 400", " vauesr ur 500" };
		int total = 0;
		// Builds one slice per value, labelled from the five-entry abc array and coloured from
		// mycolor at the same index. somaticpercent must therefore hold at most five entries and
		// no more than mycolor. The total passed to setData is the sum of the counts: {3, 1, 2}
		// gives three slices out of 6.
		for (int i = 0; i < somaticpercent.length; i++) {
			int value = somaticpercent[i];
			PieDetailsItem item = new PieDetailsItem();
			item.count = value;
			item.label = abc[i];
			item.color = mycolor[i];

			parts.add(item);

			total += value;
		}

		int margin_top = 8;
		int margin_left = 8;
		int animation_duration = com.Mivinex.Sysavan.R.animator.arc_animator;

		int StripGraphLayoutHeight = 240;
		int StripGraphLayoutWidth = 240;

		int txtbackgroundcolor = Color.parseColor("#F1EDE8");

		// The chart view is never attached to a layout. setGeometry sizes it, and draw paints it
		// straight onto this 240 by 240 bitmap, which an ImageView then displays.
		Bitmap canvasBitmap = Bitmap.createBitmap(StripGraphLayoutHeight,
				StripGraphLayoutWidth, Bitmap.Config.ARGB_4444);

		Canvas canvas = new Canvas(canvasBitmap);

		View_PieChart frontendChart = new View_PieChart(getActivity());
		frontendChart.setLayoutParams(new ViewGroup.LayoutParams(
				StripGraphLayoutHeight, StripGraphLayoutWidth));
		frontendChart.setGeometry(StripGraphLayoutHeight,
				StripGraphLayoutWidth, margin_top, margin_left, margin_top,
				margin_left, animation_duration);

		frontendChart.setData(parts, total);
		frontendChart.invalidate();

		frontendChart.draw(canvas);

		ImageView imgview = new ImageView(getActivity());
		imgview.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		imgview.setImageBitmap(canvasBitmap);

		LinearLayout linear = (LinearLayout) getActivity().findViewById(
				linearLayoutId);
		// Appends to linearshowpiechart on each call, so a second call adds another chart below
		// the first rather than replacing it.
		linearshowpiechart.addView(imgview);

	}

	ProgressBar progressKnowledge;
	ProgressBar progress_skill;
	private int levelid;
	private TextView txtSubChaProClass, txtSubChaProchpater;

	/**
	 * Puts TestDetails in container_body and adds the transaction to the back stack, so Back
	 * returns to this report. commitAllowingStateLoss lets the commit proceed even after the
	 * activity has saved its state; the change can then be lost if that state is restored.
	 */
	private void replacefragment(TestDetails fragment) {

		FragmentTransaction ft = getActivity().getSupportFragmentManager()
				.beginTransaction();
		ft.replace(R.id.container_body, fragment);
		ft.addToBackStack(null);
		ft.commitAllowingStateLoss();

	}

	/**
	 * Highest position animated so far by setAnimation. Starting at -1 lets position 0 animate.
	 */
	int lastPosition = -1;
	boolean isbackopt = false;

	/**
	 * 
	 * Allowing list item to enter from left
	 * 
	 */
	private void setAnimation(View viewToAnimate, int position) {
		// If the bound view wasn't previously displayed on screen, it's
		// animated
		if (position > lastPosition) {
			// Only a position higher than every earlier one slides in. Positions 0, 1, 2 each
			// animate once, but a later call with 1 does nothing.
			Animation animation = AnimationUtils.loadAnimation(getActivity(),
					android.R.anim.slide_in_left);
			viewToAnimate.startAnimation(animation);
			lastPosition = position;
		}
	}

	ProgressDialog progressdiaog;
	/**
	 * Whole-number score taken from the sitting's status in doInBackground. onPostExecute shows it
	 * with a percent sign and uses it to pick the performance message.
	 */
	int percentage, numberknwlp = 0;
	private int testingknwp = 0, testingskaap = 0;
	private int fixedposition = 0;

	private int numberskillandapplication = 0;

	/**
	 * The task's three String fields shadow the fragment fields of the same names, so
	 * onPostExecute writes only the task's copies. totalquestion is set in the background step and
	 * shown afterwards.
	 */
	class Details extends AsyncTask<String, String, String> {
		int totalquestion = 0;
		String coutnnew, skippednew, wronganswer;

		@Override
		protected void onPreExecute() {
			try {
				// The dialog is shown on the UI thread before the background step. A failure to
				// show it is logged and does not stop the task; onPostExecute dismisses the dialog
				// after drawing the chart.
				progressdiaog = ProgressDialog.show(getActivity(), "",
						Constants_Hindi.schedule_wait);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			// When Utility.Osname() returns 1, a LoliPopCommentDataSource is used; otherwise a
			// CommentsDataSource is used. Every later query repeats the same test, and the
			// CommentsDataSource created here is the one reused by the else branches below.
			arraylisttestbean = new ArrayList<McqTestBean>();
			if (1 == Utility.Osname()) {
				testResultMetadataArrayList = new LoliPopCommentDataSource(
						getActivity());
				arraylisttestbean = testResultMetadataArrayList
						.getinfoaboutsitting(rackid);

			} else {
				commentdatasource = new CommentsDataSource(getActivity());
				arraylisttestbean = commentdatasource.getinfoaboutsitting(rackid);
			}
			// get(position) throws when the list has no entry at that index (for example, position
			// 3 with three sittings), and the task does not catch it.
			Log.e("Em", "arraylisttestbean "
					+ arraylisttestbean.get(position).getChapterQuesId());
			Log.e("Em", "arraylisttestbean.get(position).getSetId() "
					+ arraylisttestbean.get(position).getSetId());

			Log.e("Em", "getTotalQues "
					+ arraylisttestbean.get(position).getTotalQues());
			Log.e("Em",
					"status " + arraylisttestbean.get(position).getSetStatus());
			status = arraylisttestbean.get(position).getSetStatus();

			Log.e("Em", "status " + status);

			// The status string is read as a number and truncated, so "67.8" gives 67. A
			// non-numeric status throws NumberFormatException.
			double got = Double.parseDouble(status);
			percentage = (int) got;

			Log.e("Em", "percentage " + percentage);

			totalquestion = arraylisttestbean.get(position).getTotalQues();
			Log.e("Em", "totalquestion " + totalquestion);
			mcqtestbean = arraylisttestbean.get(position);

			for (McqTestBean value : arraylisttestbean) {
				Log.e("Em", "newcheck " + value.getSetStatus());

				Log.e("Em", "indexof "
						+ arraylisttestbean.indexOf(arraylisttestbean.size()));
			}

			Log.e("Em", "mcqtestbeaaas  " + mcqtestbean.getSetId());

			// The set id is concatenated into the SQL text. The query yields the
			// quiz_set_chapter_id that keys both the question list and the tabular rows fetched
			// next.
			String quizSetChapter = "SELECT quiz_set_chapter_id FROM quiz_set_chapter WHERE set_id = "
					+ mcqtestbean.getSetId();

			ArrayList<QuizSetChapterQuesBeans> arraylistquizsetchapterquestion;
			ArrayList<Tabularbean> arraylisttestquizsetchapter;

			if (1 == Utility.Osname()) {
				testResultMetadataArrayList = new LoliPopCommentDataSource(
						getActivity());
				quizsetchapterid = testResultMetadataArrayList
						.getChapterQuesId(quizSetChapter);
				arraylistquizsetchapterquestion = testResultMetadataArrayList
						.getinfoforquizsetchapterquestionid(quizsetchapterid);

				arraylisttestquizsetchapter = testResultMetadataArrayList
						.getinfofortestdetail(quizsetchapterid);

			} else {
				quizsetchapterid = commentdatasource
						.getChapterQuesId(quizSetChapter);
				arraylistquizsetchapterquestion = commentdatasource
						.getinfoforquizsetchapterquestionid(quizsetchapterid);

				arraylisttestquizsetchapter = commentdatasource
						.getinfofortestdetail(quizsetchapterid);

			}

			// To get all question details
			// 1. Get question ids from quiz_set_chapter using quizsetchapterid
			// 2. Use those ids to get question details from questions using
			// question table

			ArrayList<Integer> ques = new ArrayList<Integer>();

			// Question ids from the tabular rows are parsed to int and joined with commas, for
			// example "12,15,20", to form the IN list for getAllQuesDetails. A non-numeric id
			// throws here.
			for (Tabularbean value : arraylisttestquizsetchapter) {
				Log.e("EM", "Value at : " + value.getQuestionId());
				ques.add(Integer.parseInt(value.getQuestionId()));
			}

			arrQuestionTypeQuestionsDetailsBean = getAllQuesDetails(TextUtils
					.join(",", ques));

			// For each chapter question, the stored ans_status picks the bucket: "right", "wrong",
			// or anything else as skipped. A null status throws at the first equals call.
			for (int i = 0; i < arraylistquizsetchapterquestion.size(); i++) {

				quizsetchapterquesbean = arraylistquizsetchapterquestion.get(i);
				Log.e("Em", "quizsetchapterquesbeanquestionid "
						+ quizsetchapterquesbean.getquiz_set_chapter_ques_id());

				quiz_Set_answer = "SELECT ans_status FROM quiz_ans where quiz_set_chapter_ques_id = "
						+ quizsetchapterquesbean.getquiz_set_chapter_ques_id();

				if (1 == Utility.Osname()) {
					testResultMetadataArrayList = new LoliPopCommentDataSource(
							getActivity());
					quizsetanswer = testResultMetadataArrayList
							.getQuizsetId(quiz_Set_answer);
					Log.e("Em", "quizsetanswer " + quizsetanswer);
				} else {
					quizsetanswer = commentdatasource.getQuizsetId(quiz_Set_answer);
					Log.e("Em", "quizsetanswer " + quizsetanswer);
				}

				// The details of this question are found by its id; a question with no details
				// counts in neither category.
				QuestionTypeQuestionsDetailsBean mQuestionBean = null;
				for (QuestionTypeQuestionsDetailsBean b : arrQuestionTypeQuestionsDetailsBean) {
					if (b.getQuestion_id() == Integer.parseInt(quizsetchapterquesbean.getquestionid())) {
						mQuestionBean = b;
						break;
					}
				}
				// A question flagged for both knowledge and skill adds to both tallies. testcount
				// and testskillcount count the flagged questions; finaltestknowledge and
				// finaltestskill count the right answers among them.
				if (mQuestionBean != null && mQuestionBean
						.getKnowledge_and_understanding() == 1) {
					testcount++;
					Log.e("Em", "testcount " + testcount);

					if (quizsetanswer.equals("right")) {
						finaltestknowledge++;
						Log.e("Em", "finaltestknowledge " + finaltestknowledge);
					}
				}

				if (mQuestionBean != null && mQuestionBean
						.getSkill_and_application() == 1) {
					testskillcount++;
					Log.e("Em", "testskillcount " + testskillcount);
					Log.e("Em",
							"arrQuestionTypeQuestionsDetailsBean.get(i).getSkill_and_application() "
									+ mQuestionBean.getSkill_and_application());

					// Max value will be equal to number of questions included
					// in particular
					// group

					if (quizsetanswer.equals("right")) {
						finaltestskill++;
						Log.e("Em", "finaltestskill " + finaltestskill);
					}

				}
				if (1 == Utility.Osname()) {
					testResultMetadataArrayList = new LoliPopCommentDataSource(
							getActivity());
					testResultMetadataArrayList.getinfo(quizsetchapterid);

				} else {
					commentdatasource.getinfo(quizsetchapterid);
				}

				if (quizsetanswer.equals("right")) {
					Log.e("Em",
							"CORRRRRRRRRRRRRRREEEEEEEEEEEECCCCCCCCCTTTTTTTTT");
					count++;
					attempted++;
					// The log message also evaluates count++, so each right answer raises count by
					// two, and KCnp changes only here. The halving in onPostExecute depends on
					// this second increment.
					Log.e("Em", "count++ " + count++);

					Log.e("Em", "KCnp++ " + KCnp++);

				} else if (quizsetanswer.equals("wrong")) {
					Log.e("Em",
							"OHHHHHHHHHHHHHHHHHNOOOOOOOOOOOOOOOOOOOOOOOOOOOOO");
					wrong++;
					attempted++;

					// As with count, the log message increments wrong a second time, so each wrong
					// answer adds two; attempted still rises by one.
					Log.e("Em", "wrong++ " + wrong++);
				} else {

					Log.e("Em", "Skipped");
					// Skipped answers are counted once and are not halved later.
					skipped++;

				}

			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			// Halves the doubled tallies: 3 right answers leave count at 6, and "3" is shown.
			// attempted, raised once per right or wrong answer, is shown as it stands.
			coutnnew = String.valueOf(count / 2);
			Log.e("Em", "coutnnew " + coutnnew);
			Log.e("Em", "attempted " + attempted);
			wronganswer = String.valueOf(wrong / 2);

			skippednew = String.valueOf(skipped);
			Log.e("Em", "skippednew " + skippednew);
			Log.e("Em", "attempted " + attempted);
			Log.e("Em", "totalKCnP" + totalKCnP);

			// Shows right over flagged, for example "2/5" with the bar at max 5 and progress 2.
			// When no flagged question was answered right, the text becomes test_na and the bar is
			// left untouched, so 0/4 also shows test_na.
			textknowledge.setText( finaltestknowledge + "/" + testcount);

			if (finaltestknowledge != 0) {

				progressKnowledge.setMax(testcount);

				progressKnowledge.setProgress(finaltestknowledge);

			} else {
				textknowledge.setText(Constants_Hindi.test_na);
			}

			textskill.setText(finaltestskill + "/" + testskillcount);

			// Same rule for skill: a zero right count replaces the "right/flagged" text with
			// test_na.
			if (finaltestskill != 0) {
				progress_skill.setMax(testskillcount);
				progress_skill.setProgress(finaltestskill);

			} else {
				textskill.setText(Constants_Hindi.test_na);
			}

			// The strings are parsed back to ints for the chart, in right, wrong, skipped order,
			// which matches mycolor by index. 3 right, 1 wrong and 2 skipped give slices of 3, 1
			// and 2 out of 6.
			rightgraph = Integer.parseInt(coutnnew);
			wronggraph = Integer.parseInt(wronganswer);
			skippedgraph = Integer.parseInt(skippednew);
			Log.e("Em", "right,wrong and shipped " + rightgraph + " "
					+ wronggraph + " " + skippedgraph);
			int[] mypercentage = { rightgraph, wronggraph, skippedgraph };

			String[] mydata = { coutnnew + "( Correct ), ",
					wronganswer + "( Wrong )", };

			int[] mycolor = {Color.parseColor("#19C55E"), Color.parseColor("#E94B61"),Color.parseColor("#28455A")};

			textview_totalquestion2.setText(String.valueOf(totalquestion));
			textview_AttemptedQuestions.setText(Integer.toString(attempted));
			CorrectAnswer2.setText(coutnnew);
			textview_WrongAnswer2.setText(wronganswer);
			textview_SkippedQuestions2.setText(skippednew);
			// The shown percentage comes from the sitting's stored status, not from the counts
			// tallied above.
			textview_TotalResult.setText(Integer.toString(percentage) + "%");
			number.setText(coutnnew);
			totalnumber.setText(Integer.toString(totalquestion));

			// Percentages up to 40 take the first message, and every other percentage takes
			// the second.
			if (percentage <= 40) {
				performance.setText(Constants_Hindi.txt_bad_performance +"\n"+ Constants_Hindi.txt_u_can_Do_better);
			} else {
				performance.setText(Constants_Hindi.txt_excellent_performance);
			}

			// Showing piechart
			showPieChart(R.id.linearshowpiechart, mydata, mypercentage, 1,
					mycolor);

			try {
				// Dismissal is guarded against a null dialog, and any exception it raises is only
				// logged.
				if (progressdiaog != null) {
					progressdiaog.setCancelable(true);
					progressdiaog.dismiss();
				}
			} catch (Exception e) {
				e.printStackTrace();

			}
			super.onPostExecute(result);
		}

		/**
		 * Takes element 1 of the Utility array as the height, uses a third of it less 30, then
		 * subtracts 155. A height of 1920 gives (int)(633.6 - 30) = 603, then 448; a height of 500
		 * gives 135 - 155 = -20.
		 */
		private int getGroupProgressLayoutSize() {
			int height = Utility.getDeviceHeightWidth(getActivity())[1];

			int LEVEL_NINTEY_HEIGHT = (int) (height * 0.33 - 30);

			return LEVEL_NINTEY_HEIGHT - 155;
		}

	};

	/***
	 * Gets details of the given comma-separated question ids that count
	 * towards knowledge or skill proficiency
	 */
	public ArrayList<QuestionTypeQuestionsDetailsBean> getAllQuesDetails(String whereCondition){
		// whereCondition is inserted verbatim into IN(...), so it must be a comma-separated list
		// of numbers. Only questions flagged for knowledge or skill come back, so the tally loop
		// finds no bean for the others and counts them in neither category. Rows are ordered by
		// question_type, then ques_marks.
		String qyDetailQues="select * from questions q left join question_type_master qtm on qtm.question_type_master_id = q.question_type_master_id where q.question_id IN("
				+ whereCondition + ") AND (knowledge_and_understanding=1 OR skill_and_application=1) order by qtm.question_type, q.ques_marks;";
		// This call opens its own data source and closes it in finally, so the connection is
		// released even when reading the rows throws.
		CommentsDataSource commentSource = new CommentsDataSource(getActivity(),qyDetailQues,"questions");
		commentSource.open();
		ArrayList<QuestionTypeQuestionsDetailsBean> quesDet;
		try {
			quesDet=commentSource.getQuestionsDetails_MCQ();
		} finally {
			commentSource.close();
		}

		return quesDet;
	}

	String status;

	/**
	 * Each use in Details first replaces this with a new LoliPopCommentDataSource, so no instance
	 * carries over between queries.
	 */
	LoliPopCommentDataSource testResultMetadataArrayList;
	private ArrayList<TestResultMetadata> testresultdataarraylist;
	private ArrayList<QuizSetChapterBean> dataquizsetchapter;
	private ArrayList<TestResponseAnsMetadata> testresponsemetadata;
	private TestResultMetadata testresult;
	QuizSetChapterBean quizsetchapterbean;
	private ArrayList<TestResultMetadata> arraylisttest;
	private ArrayList<TestResponseAnsMetadata> listtestresponseans;
	private ArrayList<Tabularbean> arraylisttestquizsetchapter;
	/**
	 * Question details fetched once per task run; the tally loop scans them linearly to match each
	 * chapter question by id.
	 */
	private ArrayList<QuestionTypeQuestionsDetailsBean> arrQuestionTypeQuestionsDetailsBean;

	private ArrayList<QuizSetBean> quizSetArrayList;
	ArrayList<QuizSetChapterBean> arraylistquizsetchapter;
	private ArrayList<QuizSetBean> arraylistquizsetbean;

	private QuizSetChapterQuesBeans quiz;
	private QuizSetBean quizsetbean;
	private ArrayList<QuizSetChapterBean> quizsetchapterarraylist;
	private ArrayList<Integer> integerarraylist;
	/**
	 * Sittings returned for the rack id; the entry at position is the one this report describes.
	 */
	ArrayList<McqTestBean> arraylisttestbean;

	private QuizSetChapterQuesBeans quizsetchapterquesbean;
	private QuizSetBean quizSetBean;
	String skillandapplication;
	String queryforknwlp;
	String queryskillandapplication;
	String quiz_Set_answer;
	/**
	 * ans_status of the chapter question currently being tallied, compared against "right" and
	 * "wrong".
	 */
	String quizsetanswer;
	/**
	 * count and wrong (declared above) hold twice the answer counts; attempted holds the plain
	 * number of right plus wrong answers.
	 */
	int attempted, count;
	int attemptedQuestion;
	/**
	 * testcount and testskillcount become the maxima of the knowledge and skill bars;
	 * finaltestknowledge and finaltestskill become their progress.
	 */
	private int testcount = 0, testskillcount = 0;
	private int finaltestknowledge = 0, finaltestskill = 0;
	private int skippedQuestion, nwKCnP = 0, nwSKp = 0, KCnp = 0, SKp = 0,
			totalKCnP = 0, totalSKp = 0;
	int[] countanswer;
	String[] ans;
	String[] wrongans;
	/**
	 * Right, wrong and skipped counts in the order the pie chart and its colors expect.
	 */
	private int rightgraph = 0, wronggraph = 0, skippedgraph = 0;

}
