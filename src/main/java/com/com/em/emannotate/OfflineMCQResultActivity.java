/*
 * Computes and shows the result of an offline MCQ test, then records it in the local SQLite logs.
 * onCreate checks that the storage folder and user_logs.sqlite exist, binds views and labels, and
 * starts Loaduidata. Its background step collects each question's saved and correct answer ids and
 * stores the time taken, and its UI step calls setviewsforui. setviewsforui scores every question,
 * fills the tabular list, counts, proficiency bars and pie chart, then writes user_test_answers,
 * result_logs and user_paper_settings rows. It reads arr_your_ans, arr_current_ans and the static
 * answer lists by one shared index, so all of them must follow the same question order.
 */
package com.com.em.emannotate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.adapters.PerformanceAdapter;
import com.com.em.adapters.ResultAdapter;
import com.com.em.api.listeners.RecyclerItemClickListener;
import com.com.em.bean.AnswerListBean;
import com.com.em.bean.PieDetailsItem;
import com.com.em.bean.QuestionTableBean;
import com.com.em.bean.ResultTabulerBean;
import com.com.em.bean.UserPaperSettingBean;
import com.com.em.bitmapcache.View_PieChart;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.LoliPopCommentsDataSource;
import com.com.em.db.UserLogsDatabase;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Shows the result of an offline MCQ test. It reads the answers from static state in
 * OfflineMCQTestActivity and TestChooseActivityNemr (the level screen) and from the local SQLite files. It fills the
 * tabular list, pie chart and proficiency bars, then writes user_test_answers, result_logs and
 * user_paper_settings rows. Leaving through the close button or back resets that shared static
 * state.
 */
public class OfflineMCQResultActivity extends Activity{

	private TextView testResultTextPercent;
	private TextView classTextView;
	private TextView totalQuestion;
	private TextView attempteQuestion;
	private TextView skippedQuestion;
	private TextView correctAnswer;
	private TextView wrongAnswer;
	private TextView noResponse;
	private TextView totaloutOf;
	private TextView perFormance;
	private TextView perFormanceType;
	private Button continueButton;
	/**
	 * Zoom flag shared as a static. onCreate sets it first from the for_zoomsettings preference
	 * and then from GlobalAppClass, and setzoomenabled reads it to switch the WebView's zoom
	 * support.
	 */
	public static boolean is_zoom_enabled = true;
	private Button btn_zoomin;
	private Button btn_zoomout;
	private Button btn_refresh;
	private TextView proficiencyProgress;
	private TextView skillProgress;
	private TextView tv_performance;
	private TextView skillapp_proficiency;
	private TextView knowledge_proficiency;
	private TextView currentans;
	private TextView result;
	private TextView response;
	private TextView question;
	private TextView marks;
	private TextView testDetails;
    private TextView testDetails2;
	private TextView testtypeText;
	private TextView another_attempted_ques;
	private TextView another_skipped_que;
	private TextView another_correct_ans;
	private TextView another_wrong_answer;
	private TextView another_no_response;
	private TextView another_question;
	private TextView yourResultText;
	private TextView mcq_tag_total_questions;
	private TextView attemptedquesnew;
	private TextView anotherK_P;
	private TextView anotherS_P;
	private TextView textUnanswered;
	private TextView textAttempted;
	private TextView textSkipped;
	private TextView textUnanswered1;
	private TextView mcq_tag_correct_ans;
	private TextView mcq_tag_wrong_ans;
	private TextView mcq_tag_skipped_ans;
	private TextView mcq_tag_attempted_questions;
	private TextView total_Q;
	private TextView total_Result;
	private TextView txtMessage;
	private TextView tabular;
	private TextView chart;
	ProgressDialog progressbar;
	WebView webView1;
	LinearLayout tableHeader, chartHeader, llheader2;

	DisplayMetrics metrics = null;
	
	private ProgressDialog pDialog;
	private ScrollView mainScrollView;
	/**
	 * Opened and closed around each query or insert in setviewsforui and
	 * insertIntoUserPaperSetting, rather than held open for the activity's life.
	 */
	private UserLogsDatabase dbAdapter;
	public static SharedPreferences.Editor infoPrefsEditor;

	private ScrollView main_scrollView;
	SharedPreferences myInfoPrefs;

	/**
	 * Reassigned for every question in setviewsforui with that question's active options, sorted
	 * by answer_order; positions 0 to 3 are matched to the letters a to d.
	 */
	public ArrayList<AnswerListBean> answerListValues;
	/**
	 * Attempted skill questions minus the correct ones, computed in setviewsforui; knowledgeWrong
	 * below holds the same figure for knowledge questions.
	 */
	int skillWrong = 0; 
	int knowledgeWrong = 0;
	/**
	 * Filled in getallanswerdquestion with one entry per question, both as strings: the answer id
	 * the user saved and the correct answer id. setviewsforui compares them at the same index, and
	 * equal strings mark the question right.
	 */
	public ArrayList<String> arr_your_ans,arr_current_ans;
	private String Selected_Chapter_Id;
	String breadcrumb = "";
	/**
	 * setAnimation animates only when its position is above this value; starting at -1 lets the
	 * first call with position 1 run.
	 */
	private int lastPosition = -1;
	/**
	 * Holds one bean per question in test order. The RecyclerView adapter shows it, and the item
	 * click handler reads it back by position.
	 */
	ArrayList < ResultTabulerBean > resulttabulerData = new ArrayList<>();
	RecyclerView recycler_subjects;
	/**
	 * allotedTime and minCountdownTime hold two-character minute strings. minCountdownTime and
	 * secsCountdownTime are cut from the formatted spent time in doInBackground before
	 * setviewsforui reads them.
	 */
	String allotedTime = "";
	String minCountdownTime = "";
	private String minCountdownTime_temp;
	private String secsCountdownTime;
	/**
	 * Comes from the test_type extra, with a default of 0. A value of 1 swaps the title for the
	 * multiple chapter label; a value of 2 skips opening dbAdapter before the result_logs insert.
	 */
	private int mtestType;
	private int currentLevel;
	public static final String TYPE = "type";

	/**
	 * setzoomenabled checks this for null before changing its visibility.
	 */
	LinearLayout zoominout;

	// opens the selected question; the view's tag holds the question id
	private View.OnClickListener onquestionclick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// The cast means only TextViews can use this listener. The tag must hold an integer
			// string, or parseInt throws NumberFormatException.
			TextView questionView = (TextView) v;
			int questionId = Integer.parseInt(questionView.getTag().toString());
			String questionNumber = questionView.getText().toString();
			v.setEnabled(true);
			Intent intent = new Intent(OfflineMCQResultActivity.this, ShowSelectedQuestionMCQ.class);
			intent.putExtra("temparr_0", questionId);
			intent.putExtra("temparr_1", questionNumber);
			intent.putExtra("from_screen", "QuizResultActivity");
			startActivity(intent);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		// Android needs requestWindowFeature before any content is set, so this call comes ahead
		// of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		LogEm.e("EM", "::::::::::::::::::::RESULT ACTIVITY:::::2017:::::::::::::::::::::");
		GlobalAppClass.getInstance().addActivityToStack(OfflineMCQResultActivity.this);

		File f = new File(Constants.sdCard_Path);
		GlobalAppClass.setzoomenabled = false;

		dbAdapter = new UserLogsDatabase();
		Intent intent=getIntent();
		if(intent!=null)
		{

			if(intent.hasExtra("level"))
			{
				currentLevel = intent.getIntExtra("level",0);
			}

			Selected_Chapter_Id = (String) intent.getExtras().get("chapter_id");
			breadcrumb = intent.getStringExtra("str_BreadCrumb");
			// A missing test_type falls back to 0, which neither the multiple chapter title nor
			// the mtestType 2 branch uses.
			mtestType = intent.getIntExtra("test_type",0);

		}
		// If the storage root is missing, or below if user_logs.sqlite is missing, the layout is
		// never inflated and the task never starts. onBackPressed is called directly and does not
		// pass through onKeyDown, so the shared static state is not reset on these paths.
		if (!f.exists())
		{
			onBackPressed();
		}
		else
		{

			File f1 = new File(Constants.sdCard_Path_App_Res + Constants.projectName_fromxml + "/DBScript/user_logs.sqlite");
			if (!f1.exists())
			{
				onBackPressed();

			}
			else
			{

				setContentView(R.layout.resultscreen_new);		

				testResultTextPercent = (TextView)findViewById(R.id.testResultTextPercent);
				totalQuestion = (TextView)findViewById(R.id.totalQuestion);
				attempteQuestion = (TextView)findViewById(R.id.attempteQuestion);
				skippedQuestion = (TextView)findViewById(R.id.skippedQuestion);
				correctAnswer = (TextView)findViewById(R.id.correctAnswer);
				wrongAnswer = (TextView)findViewById(R.id.wrongAnswer);
				noResponse = (TextView)findViewById(R.id.noResponse);
				totaloutOf = (TextView)findViewById(R.id.totaloutOf);
				perFormanceType = (TextView)findViewById(R.id.perFormanceType);
				perFormance = (TextView)findViewById(R.id.perFormance);
				chart = (TextView)findViewById(R.id.chart);
				tabular = (TextView)findViewById(R.id.tabular);

				chartHeader = (LinearLayout)findViewById(R.id.chartHeader);
				tableHeader = (LinearLayout)findViewById(R.id.tableHeader);
				llheader2 = (LinearLayout)findViewById(R.id.llheader2);

				proficiencyProgress = (TextView)findViewById(R.id.proficiencyProgress);
				skillProgress = (TextView)findViewById(R.id.skillProgress);
				txtMessage = (TextView)findViewById(R.id.txtMessage);
				testtypeText = (TextView)findViewById(R.id.testtypeText);
				classTextView = (TextView)findViewById(R.id.classText);
				total_Result = (TextView)findViewById(R.id.total_Result);
				continueButton = (Button)findViewById(R.id.continue_button_OnResultScreen);

				knowledge_proficiency = (TextView)findViewById(R.id.knowledge_proficiency);
				skillapp_proficiency = (TextView)findViewById(R.id.skillapp_proficiency);
				mcq_tag_total_questions = (TextView)findViewById(R.id.mcq_tag_total_questions);
				mcq_tag_attempted_questions = (TextView)findViewById(R.id.mcq_tag_attempted_questions);
				mcq_tag_correct_ans = (TextView)findViewById(R.id.mcq_tag_correct_ans);
				mcq_tag_wrong_ans = (TextView)findViewById(R.id.mcq_tag_wrong_ans);
				mcq_tag_skipped_ans = (TextView)findViewById(R.id.mcq_tag_skipped_ans);
				textAttempted = (TextView)findViewById(R.id.textAttempted);
				textSkipped = (TextView)findViewById(R.id.textSkipped);
				textUnanswered = (TextView)findViewById(R.id.textUnanswered);
				textUnanswered1 = (TextView)findViewById(R.id.textUnanswered1);
				anotherK_P = (TextView)findViewById(R.id.anotherK_P);
				anotherS_P = (TextView)findViewById(R.id.anotherS_P);
				testDetails = (TextView)findViewById(R.id.testDetails);
				total_Q = (TextView)findViewById(R.id.total_Q);
				another_attempted_ques = (TextView)findViewById(R.id.another_attempted_ques);
				another_skipped_que = (TextView)findViewById(R.id.another_skipped_que);
				another_correct_ans = (TextView)findViewById(R.id.another_correct_ans);
				another_wrong_answer = (TextView)findViewById(R.id.another_wrong_answer);
				another_no_response = (TextView)findViewById(R.id.another_no_response);
				another_question = (TextView)findViewById(R.id.another_question);					

				// This view and several below are looked up through the com.mellaren.sun.mivinex R
				// class instead of com.Mivinex.Sysavan.R; their ids must still be present in
				// resultscreen_new for the setText calls to work.
				yourResultText = (TextView)findViewById(com.mellaren.sun.mivinex.R.id.yourResultText);
				testDetails2 = (TextView)findViewById(R.id.testDetails2);
				question = (TextView)findViewById(R.id.question);
				response = (TextView)findViewById(R.id.response);
				result = (TextView)findViewById(R.id.result);
				currentans = (TextView)findViewById(R.id.currentans);
				marks = (TextView)findViewById(R.id.marks);

				// set texts from constants
				textUnanswered.setText(Constants.txt_WrongAnswer);
				textSkipped.setText(Constants.txt_textview_SkippedQuestions);
				textAttempted.setText(Constants.txt_CorrectAnswer);
				mcq_tag_total_questions.setText(Constants.mcq_tag_total_questions);
				another_attempted_ques.setText(Constants.txt_attempted_question);
				another_skipped_que.setText(Constants.txt_textview_SkippedQuestions);
				another_correct_ans.setText(Constants.txt_CorrectAnswer);
				another_wrong_answer.setText(Constants.txt_WrongAnswer);
				another_no_response.setText(Constants.txt_no_response);
				another_question.setText(Constants.txt_questions.toLowerCase());

				yourResultText.setText(Constants.txt_result_for_test);
				question.setText(Constants.txt_questions.toLowerCase());
				response.setText(Constants.txt_response.toLowerCase());
				result.setText(Constants.txt_result.toLowerCase());;
				currentans.setText(Constants.txt_CorrectAnswer);
				marks.setText(Constants.txt_marks.toLowerCase());
				testtypeText.setText(Constants.txt_results);
				classTextView.setText(Constants.txt_mcq_test_result);

				chart.setText(Constants.txt_chart);
				tabular.setText(Constants.txt_tabular);
				continueButton.setText(Constants.txt_close);
				total_Result.setText(" % "+Constants.txt_total_result);
				knowledge_proficiency.setText(Constants.txt_knowledge_proficiency);
				skillapp_proficiency.setText(Constants.txt_skill_application_proficiency);
				mcq_tag_attempted_questions.setText(Constants.txt_attempted_question);
				mcq_tag_correct_ans.setText(Constants.txt_CorrectAnswer);
				mcq_tag_wrong_ans.setText(Constants.txt_WrongAnswer);
				mcq_tag_skipped_ans.setText(Constants.txt_textview_SkippedQuestions);
				textUnanswered1.setText(Constants.txt_no_response);
				anotherK_P.setText(Constants.txt_knowledge_proficiency);
				anotherS_P.setText(Constants.txt_skill_application_proficiency);
				testDetails.setText(Constants.txt_details);
				total_Q.setText(Constants.txt_total_question);
				testDetails2.setText(Constants.txt_details);


				recycler_subjects = (RecyclerView)  findViewById(R.id.recycler_all_Question);
				recycler_subjects.setHasFixedSize(true);
				// A one-span vertical grid behaves as a single-column list of result rows.
				GridLayoutManager gridManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
				recycler_subjects.setLayoutManager(gridManager);

				//set unselected color
				tabular.setBackgroundDrawable( getResources().getDrawable(R.drawable.mcq_tabler_background_unselected));
				tabular.setTextColor(Color.parseColor("#F35B5B"));
				// The tabular tab starts unselected with its header hidden, and chartHeader
				// becomes visible in onPostExecute once the data is loaded, so the chart view is
				// the default.
				tableHeader.setVisibility(View.GONE);

				//initialize listner
				chart.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						tabular.setBackgroundDrawable( getResources().getDrawable(R.drawable.mcq_tabler_background_unselected));
						tabular.setTextColor(Color.parseColor("#F35B5B"));

						chart.setBackgroundDrawable( getResources().getDrawable(R.drawable.mcq_chart_background));
						chart.setTextColor(Color.parseColor("#FFFFFF"));

						// The two tab listeners mirror each other: each styles its own tab as
						// selected and the other as unselected, and shows only its own header.
						chartHeader.setVisibility(View.VISIBLE);
						tableHeader.setVisibility(View.GONE);

						llheader2.setBackgroundDrawable( getResources().getDrawable(R.drawable.background_fade));
					}
				});


				tabular.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// The table view uses a flat grey header background instead of the chart
						// tab's fade drawable.
						llheader2.setBackgroundColor(Color.parseColor("#EBEAEA"));
						chart.setBackgroundDrawable( getResources().getDrawable(R.drawable.mcq_chart_background_unselected));
						chart.setTextColor(Color.parseColor("#F35B5B"));

						tabular.setBackgroundDrawable( getResources().getDrawable(R.drawable.mcq_tabler_background));
						tabular.setTextColor(Color.parseColor("#FFFFFF"));

						chartHeader.setVisibility(View.GONE);
						tableHeader.setVisibility(View.VISIBLE);
					}
				});


				ImageView headerlogo = (ImageView)findViewById(R.id.mivinex_logo);

				mainScrollView = (ScrollView)findViewById(com.mellaren.sun.mivinex.R.id.mainscrollview);

				ImageView titlelogo = (ImageView)findViewById(R.id.mivinex_logo);
				// Unlike closeActivity and the back key, the logo path finishes without clearing
				// the shared static counters and lists before calling
				// GlobalAppClass.HomeActRef.onTitleLogoClicked.
				titlelogo.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
						GlobalAppClass.HomeActRef.onTitleLogoClicked();
					}
				});

				myInfoPrefs = getApplicationContext().getSharedPreferences("for_zoomsettings", MODE_PRIVATE);

				// A stored value containing yes, or the non default, enables zoom, and any other
				// stored value disables it. For example, yes_all enables it and no disables it; a
				// missing key also enables it.
				if (myInfoPrefs.contains("if_disabled")) {
					String zmsetng = myInfoPrefs.getString("if_disabled", "non");
					if (zmsetng.contains("yes")) {
						is_zoom_enabled = true;
					} else if (zmsetng.equals("non")) {
						is_zoom_enabled = true;
					} else {
						is_zoom_enabled = false;
					}

				} else {

					is_zoom_enabled = true;

				}

				tv_performance = (TextView)findViewById(R.id.txt_performance);
				continueButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						closeActivity();
					}
				});



				// This overwrites the preference result just computed. The value that stays is
				// GlobalAppClass's zoom status, or false if reading it throws.
				try {
					if (GlobalAppClass.getInstance().getZoomStatus()) {
						is_zoom_enabled = true;
					} else {
						is_zoom_enabled = false;
					}
				} catch (Exception e) {
					is_zoom_enabled = false;
				}
				// The lists are created before the task starts because getallanswerdquestion
				// appends to them from the background thread.
				arr_your_ans = new ArrayList<>();
				arr_current_ans = new ArrayList<>();

				// An AsyncTask instance can execute only once, so a new Loaduidata is made for
				// this run.
				Loaduidata loadUidata = new Loaduidata();
				loadUidata.execute();
			}

		}


		Button helpbtn = (Button)findViewById(R.id.helpbtnn);
		// findViewById may return null here when the file checks above skipped setContentView,
		// hence the guard. The button is wired and then hidden at once.
		if (helpbtn != null) {
		helpbtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Util u = new Util();

				u.helpAlertBox(OfflineMCQResultActivity.this, GlobalAppClass.onhelpbuttonclickservice);

			}
		});
		helpbtn.setVisibility(View.GONE);
		}


	}

	// hide result activity
	protected void closeActivity() {
		LogEm.e("EM", "CLOSE REPORT---------");
		// Resets the counters and lists that the level screen and the test activity share, so the
		// next test starts from zero. answerArray, quesProficiency and rightAnswer are cleared in
		// place, which needs them to be non-null; the attempted and skipped lists are dropped
		// instead.
		TestChooseActivityNemr.oneMarksCounter = 0;
		TestChooseActivityNemr.twoMarksCounter = 0;
		TestChooseActivityNemr.attemptedQuesCounter = 0;
		TestChooseActivityNemr.skippedQuesCounter = 0;
		TestChooseActivityNemr.questionSize = 0;
		TestChooseActivityNemr.skillsCounter = 0;
		TestChooseActivityNemr.knowledgeCounter = 0;
		TestChooseActivityNemr.knowledgeCounterCorrectAns = 0;
		TestChooseActivityNemr.SkillCounterCorrectAns = 0;
		TestChooseActivityNemr.attemptedArrayList = null;
		TestChooseActivityNemr.skippedArrayList = null;
		OfflineMCQTestActivity.savePreviousAnswer = null;

		OfflineMCQTestActivity.answerArray.clear();
		OfflineMCQTestActivity.quesProficiency.clear();
		TestChooseActivityNemr.rightAnswer.clear();
		// After finishing, the level screen's context rebuilds its chapter list; onKeyDown repeats
		// this same sequence for the back key.
		finish();
		GlobalAppClass.getInstance().getTestChooseActivityContext().createChapterLst();

	}

	/**
	 * The public void method(View) shape is what a layout onClick attribute needs, and it runs the
	 * same reset as the close button.
	 */
	public void logoClicked(View v) {
		closeActivity();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onResume() {

		// Rechecks the storage root on every resume, not only at creation. super.onResume must
		// still be called, and Android enforces this by throwing if it is skipped.
		File f = new File(Constants.sdCard_Path);
		if (!f.exists()) {
			onBackPressed();
		}

		super.onResume();
	}

	private void setzoomenabled(WebView webview){
		// When zoom is off, the zoominout controls are hidden and WebView zoom support and
		// built-in controls are turned off. When zoom is on, both are turned on, but the on-screen
		// zoom buttons stay hidden through setDisplayZoomControls(false). JavaScript is enabled
		// either way.
		if (is_zoom_enabled==false) {
			if (zoominout!=null)
				zoominout.setVisibility(View.INVISIBLE);
			webview.getSettings().setJavaScriptEnabled(true);
			webview.getSettings().setJavaScriptEnabled(true);
			webview.requestFocus();
			webview.getSettings().setSupportZoom(false);
			webview.getSettings().setBuiltInZoomControls(false);
			webview.getSettings().setDisplayZoomControls(false);
			webview.getSettings().setSupportZoom(false);
		}
		else {
			if (zoominout!=null)
				zoominout.setVisibility(View.VISIBLE);
			webview.getSettings().setJavaScriptEnabled(true);
			webview.getSettings().setJavaScriptEnabled(true);
			webview.requestFocus();
			webview.getSettings().setSupportZoom(true);
			webview.getSettings().setBuiltInZoomControls(true);
			webview.getSettings().setDisplayZoomControls(false);
			webview.getSettings().setSupportZoom(true);
		}
	}

	/**
	 * Runs on the background thread for each question in arrQuestionTypeQuestionsDetailsBean, in
	 * order, appending one entry to arr_your_ans and one to arr_current_ans. The first query reads
	 * the saved answer through quiz_ans joined to quiz_set_chapter_ques; the second reads the
	 * correct answer id through question_answer joined to answers. Without user_logs.sqlite both
	 * lists stay empty, and the first index read in setviewsforui for a non-NA answer throws,
	 * which onPostExecute catches.
	 */
	private void getallanswerdquestion() {
		String useransfromdb = "";
		CommentsDataSource dataSource;

		File f = new File(Constants.sdCard_Path_App_Res + Constants.projectName_fromxml + "/DBScript/user_logs.sqlite");
		if (f.exists()){
			LogEm.e("Em",":::::::User Log Available:::::");
			for (int h = 0; h < TestChooseActivityNemr.arrQuestionTypeQuestionsDetailsBean
					.size(); h++) {
				int id = TestChooseActivityNemr.arrQuestionTypeQuestionsDetailsBean.get(h)
						.getQuestion_id();
				// When Util.Osname() returns 1, the saved-answer query goes through
				// LoliPopCommentsDataSource; otherwise it uses CommentsDataSource. The
				// correct-answer query uses CommentsDataSource in both branches.
				if(1==Util.Osname())
				{
					String query1 = "SELECT user_ans FROM quiz_ans qa join quiz_set_chapter_ques  qs on qa.quiz_set_chapter_ques_id = qs.quiz_set_chapter_ques_id where qs.question_id =" + id ;

					LoliPopCommentsDataSource datasource0 = new LoliPopCommentsDataSource(OfflineMCQResultActivity.this, query1, "questions");
					datasource0.open();
					useransfromdb = datasource0.getUserSelectedOptionId();
					datasource0.close();
					arr_your_ans.add(useransfromdb);

					String queryforfindansId = "select * from question_answer qa join answers ans on ans.answer_id = qa.answer_id\twhere qa.question_id = " + id;
					dataSource = new CommentsDataSource(OfflineMCQResultActivity.this,
							queryforfindansId, "questions");
					dataSource.open();
					ArrayList<QuestionTableBean> answerlist = dataSource
							.getAllQuestionTableData_RightAnswer();
					dataSource.close();

					// Only the first row is used. If a question has no row in question_answer,
					// get(0) throws IndexOutOfBoundsException and stops the loop.
					QuestionTableBean qtb = answerlist.get(0);
					arr_current_ans.add(String.valueOf(qtb.getAnswer_id()));
				}else {
					String query1 = "SELECT user_ans FROM quiz_ans qa join quiz_set_chapter_ques  qs on qa.quiz_set_chapter_ques_id = qs.quiz_set_chapter_ques_id where qs.question_id =" + id;
					dataSource = new CommentsDataSource(OfflineMCQResultActivity.this,
							query1,  "questions");

					dataSource.open();

					useransfromdb = dataSource.getUserSelectedOptionId();

					dataSource.close();
					arr_your_ans.add(useransfromdb);

					String queryforfindansId = "select * from question_answer qa join answers ans on ans.answer_id = qa.answer_id\twhere qa.question_id = " + id;

					dataSource = new CommentsDataSource(OfflineMCQResultActivity.this,
							queryforfindansId, "questions");

					dataSource.open();
					ArrayList<QuestionTableBean> answerlist = dataSource
							.getAllQuestionTableData_RightAnswer();
					dataSource.close();

					QuestionTableBean qtb = answerlist.get(0);
					arr_current_ans.add(String.valueOf(qtb.getAnswer_id()));
				}
			}
		}	
	}

	//======================================DYNAMIC CONTENT=====================================//

	private int getDeviceHeight() {
		final DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// Returns the height of the default display in physical pixels; the scroll view sizing at
		// the end of setviewsforui calls this several times.
		final int height = displayMetrics.heightPixels;
		return height;
	}

	public void setviewsforui() {

		// The breadcrumb becomes the one-line title; updatequizSetData later replaces it with the
		// multiple chapter label when mtestType is 1.
		classTextView.setText(breadcrumb);
		classTextView.setMaxLines(1);
		main_scrollView = (ScrollView)findViewById(com.mellaren.sun.mivinex.R.id.mainscrollview);

		Date date = new Date();
		@SuppressLint("SimpleDateFormat")
		SimpleDateFormat sdf = new SimpleDateFormat("dd-mm-yyyy");
		sdf.format(date);

		TextView txt_totaltime = (TextView)findViewById(R.id.txt_totaltime);
		TextView txt_time_taken = (TextView)findViewById(R.id.txt_time_taken);

		// Only the first two characters are kept as minutes, so a formatted value like 45:00
		// becomes 45. That value also goes into result_logs and user_paper_settings.
		allotedTime = Util.timerFormat(TestChooseActivityNemr.totalDurationMinutes);
		Util.print("before allotedTime... "+allotedTime);
		allotedTime = allotedTime.substring(0,2);
		Util.print("after allotedTime... "+allotedTime);
		txt_totaltime.setText(Constants.txt_total_time_alloted+allotedTime+" mins");
		// minCountdownTime and secsCountdownTime were set by doInBackground, which has finished by
		// the time onPostExecute calls this method.
		txt_time_taken.setText(Constants.txt_time_alloted+minCountdownTime+" min "+secsCountdownTime+" sec");

		// Captured before the 00 to 1 substitution further down, so result_logs gets the original
		// minutes while insertIntoUserPaperSetting reads the substituted value.
		minCountdownTime_temp = minCountdownTime+" min "+secsCountdownTime+" sec";
		RelativeLayout performanceHolder = (RelativeLayout)findViewById(com.mellaren.sun.mivinex.R.id.MyPerformance_layout);

		ListView listview_performance = new ListView(this);

		String[] tab2_Headers;
		String questTitle, responseOpt;
		String[] tab2_QuesSubHeader, tab2_RespSubHeader, tab2_ResultSubHeader;
		final int[] tab2_ResultSubHeaderIcon;

		// Paired index by index with tab2_SubHeaders1 in PerformanceAdapter, so both arrays need
		// the same ten entries in the same order.
		tab2_Headers = new String[] {
				"My Performance",
				"Total Number of Questions:",
				"Number of 2 Marks Questions:",
				"Number of 1 Marks Questions:",
				"Attempted Questions:",
				"Correct Responses:",
				"Wrong Answers:",
				"Skipped Questions:",
				"No Responses:",
				"Result:"

		};

		// The arrays are sized by the question list, but the loop below runs over answerArray, so
		// answerArray must not be longer than that list.
		int questionSize = TestChooseActivityNemr.arrQuestionTypeQuestionsDetailsBean.size();
		tab2_QuesSubHeader = new String[questionSize];
		tab2_RespSubHeader = new String[questionSize];
		tab2_ResultSubHeader = new String[questionSize];
		tab2_ResultSubHeaderIcon = new int[questionSize];

		String correctAns[] = new String[questionSize];
		int totalQuestions = 0;
		int skippedQuestions = 0;
		int knowledgeCounter = 0;
		int knowledgeCorrect = 0;
		int skillCounter = 0;
		int skillCorrect = 0;
		int setattempted = 0;
		boolean isattempted = false;




		// Classifies each answer letter. S adds to skippedQuestions and setattempted, NA adds only
		// to setattempted, and A to D adds to totalQuestions, which therefore counts attempted
		// answers. For [A, S, NA, C] that gives totalQuestions 2, skippedQuestions 1 and
		// setattempted 2. isattempted is not reset on each pass, so any other value keeps the
		// previous question's flag.
		for(int j =0 ; j < OfflineMCQTestActivity.answerArray.size();j++) {

			//checking if the question is skipped
			if(OfflineMCQTestActivity.answerArray.get(j).equalsIgnoreCase("S")) {
				skippedQuestions++;
				setattempted++;
				isattempted =false;
			}
			else if((OfflineMCQTestActivity.answerArray.get(j)).equalsIgnoreCase("NA"))
			{
				setattempted++;
				isattempted =false;
			}
			else if(OfflineMCQTestActivity.answerArray.get(j).equalsIgnoreCase("A")||OfflineMCQTestActivity.answerArray.get(j).equalsIgnoreCase("B")||OfflineMCQTestActivity.answerArray.get(j).equalsIgnoreCase("C")||OfflineMCQTestActivity.answerArray.get(j).equalsIgnoreCase("D"))
			{
				totalQuestions++;
				isattempted = true;
			}

			// Two checks decide correctness: first the answer letter against
			// OfflineMCQTestActivity.rightAnswer, then the saved answer id against the correct id.
			// The shown status and icon follow the id check. isCorrect, which feeds the
			// proficiency counts, ends true if either check matched.
			if(!(OfflineMCQTestActivity.answerArray.get(j)).equalsIgnoreCase("NA")) {
				String rightAnswer = OfflineMCQTestActivity.rightAnswer.get(j);
				boolean isCorrect;

				if(OfflineMCQTestActivity.answerArray.get(j).equalsIgnoreCase(rightAnswer))
				{
					correctAns[j] = "1";
					tab2_ResultSubHeaderIcon[j] = R.drawable.write;
					tab2_ResultSubHeader[j] = "right";
					isCorrect = true;
				}
				else
				{
					correctAns[j] ="0";
					tab2_ResultSubHeaderIcon[j] = R.drawable.wrong_old;
					tab2_ResultSubHeader[j] = "wrong";
					isCorrect = false;

				}


				// Compares the trimmed saved id with the correct id loaded in
				// getallanswerdquestion. For a skipped question that does not match, the status
				// reads skipped instead of wrong.
				if(arr_your_ans.get(j).trim().equals(arr_current_ans.get(j))){
					correctAns[j] = "1";
					tab2_ResultSubHeaderIcon[j] = R.drawable.write;
					tab2_ResultSubHeader[j] = "right";
					isCorrect = true;

				}else if(OfflineMCQTestActivity.answerArray.get(j).equalsIgnoreCase("S")){
					correctAns[j] = "0";
					tab2_ResultSubHeaderIcon[j] = R.drawable.wrong_old;
					tab2_ResultSubHeader[j] = "skipped";

				}
				else
				{
					correctAns[j] = "0";
					tab2_ResultSubHeaderIcon[j] = R.drawable.wrong_old;
					tab2_ResultSubHeader[j] = "wrong";

				}

				// Only attempted answers (A to D) count toward proficiency. A question flagged for
				// knowledge is counted there even if its skill flag is also set. A question with
				// neither flag adds to no counter, so its correct answer is left out of
				// totalQuesCorrect.
				if(TestChooseActivityNemr.arrQuestionTypeQuestionsDetailsBean.get(j).getKnowledge_and_understanding() == 1)
				{
					LogEm.e("EM", j + " KNOWLEDGE");
					if (isattempted == true) {

						knowledgeCounter++;

						if(isCorrect)
						{
							knowledgeCorrect++;
						}
					}
				}
				else if(TestChooseActivityNemr.arrQuestionTypeQuestionsDetailsBean.get(j).getSkill_and_application() == 1)
				{
					LogEm.e("EM", j + " SKILL");
					if (isattempted == true){
						skillCounter++;
						if(isCorrect)
						{
							skillCorrect++;
						}
					}
				}
			}
			else {
				// For NA the status string is left null, and that null is what the tabular row and
				// the user_test_answers insert receive.
				tab2_ResultSubHeaderIcon[j] = R.drawable.wrong_old;
				correctAns[j] = "0";
			}

			questTitle = OfflineMCQTestActivity.rightAnswer.get(j);
			responseOpt = OfflineMCQTestActivity.answerArray.get(j);

			tab2_QuesSubHeader[j] = questTitle;
			tab2_RespSubHeader[j] = responseOpt;


			ResultTabulerBean rtb = new ResultTabulerBean();
			// Loads the question's active options in answer_order, so their positions line up with
			// the letters a to d used for the correct option below.
			String queryforquestion = "select * from answers where question_id = "+TestChooseActivityNemr.arrQuestionTypeQuestionsDetailsBean.get(j).getQuestion_id() + " " +
					"and status = 1 order by answer_order";

			CommentsDataSource dataSource = new CommentsDataSource(OfflineMCQResultActivity.this,
					queryforquestion, "answers");

			dataSource.open();
			LogEm.e("EM", "Query for question:::::"+queryforquestion);
			answerListValues = dataSource.getAllAnswerListData();
			dataSource.close();


			String query2 = "select question_answer.answer_id from question_answer ,answers where  answers.answer_id = question_answer.answer_id\tand  question_answer.question_id = "+ TestChooseActivityNemr.arrQuestionTypeQuestionsDetailsBean.get(j).getQuestion_id();
			dataSource = new CommentsDataSource(OfflineMCQResultActivity.this,
					query2, "questions");

			dataSource.open();
			String actualanswerid = dataSource.getAnswerId().trim();
			dataSource.close();

			rtb.setQuestionId(""+TestChooseActivityNemr.arrQuestionTypeQuestionsDetailsBean.get(j).getQuestion_id());
			rtb.setresponseOption(OfflineMCQTestActivity.answerArray.get(j));

			// Finds which of the first four options holds the correct id and stores its letter.
			// The chain reads index 0 to 3 in turn, so a question with fewer than four options
			// throws unless an earlier option matches; with no match, the letter stays unset.
			if(actualanswerid.equals(String.valueOf(answerListValues.get(0).getAnswer_id())))
			{
				rtb.setcurrentOption("a");
			}else if(actualanswerid.equals(String.valueOf(answerListValues.get(1).getAnswer_id())))
			{
				rtb.setcurrentOption("b");
			}
			else if(actualanswerid.equals(String.valueOf(answerListValues.get(2).getAnswer_id())))
			{
				rtb.setcurrentOption("c");
			}
			else if(actualanswerid.equals(String.valueOf(answerListValues.get(3).getAnswer_id())))
			{
				rtb.setcurrentOption("d");
			}
			// Every row shows a mark of 1.
			rtb.setquestionMarks("1");

			rtb.setresultStatus(tab2_ResultSubHeader[j]);

			resulttabulerData.add(rtb);

		}

		ResultAdapter adapter = new ResultAdapter(resulttabulerData, OfflineMCQResultActivity.this);
		recycler_subjects.setAdapter(adapter);


		// Opens the tapped question. Here temparr_1 is the 1-based row number as an int, while
		// onquestionclick puts a String under the same key; the response and correct letters come
		// from the row bean.
		recycler_subjects.addOnItemTouchListener(new RecyclerItemClickListener(OfflineMCQResultActivity.this, recycler_subjects ,new RecyclerItemClickListener.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {

				Log.e("EM","Clicked position ::::"+position);

				String useransForSelQuest ;
				if(!resulttabulerData.get(position).getresponseOption().equalsIgnoreCase("NA"))
				{
					if(!resulttabulerData.get(position).getresponseOption().equalsIgnoreCase("s"))
					{
						useransForSelQuest = resulttabulerData.get(position).getresponseOption();
					}else {
						useransForSelQuest = "Skipped";
					}
				}else {
					useransForSelQuest = "Skipped";
				}

				Intent intent = new Intent(OfflineMCQResultActivity.this,ShowSelectedQuestionMCQ.class);
				intent.putExtra("temparr_0",Integer.parseInt(resulttabulerData.get(position).getQuestionId()));
				intent.putExtra("temparr_1",position+1);
				intent.putExtra("responseAns",resulttabulerData.get(position).getresponseOption());
				intent.putExtra("correctAns",resulttabulerData.get(position).getcurrentOption());
				intent.putExtra("from_screen","QuizResultActivity");
				startActivity(intent);

			}

			@Override public void onItemLongClick(View view, int position) {
				Log.e("EM","Long Pressed position ::::"+position);
			}
		}));



		// The score counts only knowledge and skill correct answers and divides by the full
		// question count. For 7 of 12 correct, 7/12*100 is about 58.33, shown as 58; that is below
		// 60, so the retake texts appear. 8 of 12 gives about 66.67 and the excellent texts. With
		// no questions, the float division gives NaN, which fails the 60 check.
		int totalQuesCorrect = knowledgeCorrect+skillCorrect;
		float percentage = (float) totalQuesCorrect;
		int queslength = TestChooseActivityNemr.arrQuestionTypeQuestionsDetailsBean.size();
		percentage = (percentage / queslength) * 100;
		percentage = Util.Round(percentage, 2);
		Util.print("percentage: "+percentage);
		testResultTextPercent.setText(String.valueOf((int)percentage));
		totaloutOf.setText(totalQuesCorrect + "/" + queslength);
		if(percentage >= 60.0f) {
			tv_performance.setText(Constants.txt_excellent_performance_new);
			txtMessage.setText(Constants.txt_your_performance);
			perFormanceType.setText(Constants.txt_is_excellent);
			perFormance.setText(Constants.txt_continue_nxt_level);
		}else {
			tv_performance.setText(Constants.txt_retake);
			txtMessage.setText(Constants.txt_performance_needs);
			perFormanceType.setText(Constants. txt_improvement);
			perFormance.setText(Constants.txt_retake_test);
		}
		((TextView)findViewById(R.id.txt_marks)).setText(totalQuesCorrect + "/" + queslength);
		// These writes to the shared counters must come before insertIntoUserPaperSetting, which
		// reads attemptedQuesCounter for its correct-count column.
		TestChooseActivityNemr.attemptedQuesCounter = totalQuestions;
		TestChooseActivityNemr.skippedQuesCounter = skippedQuestions;


		// Holds the row values for the performance list. The one-mark row repeats questionSize,
		// the wrong row is attempted minus correct, and the No Responses row gets setattempted,
		// the S plus NA count.
		String tab2_SubHeaders1[] = new String[]{
				"",
				""+ questionSize,
				""+TestChooseActivityNemr.twoMarksCounter,
				""+ questionSize,
				""+totalQuestions,
				""+totalQuesCorrect,
				""+(totalQuestions-totalQuesCorrect),
				""+skippedQuestions,
				""+setattempted,
				""+percentage+ " %"
		};


		//updating quiz set
		try {
			// Failures while updating quiz_set are logged, and the rest of the result is still
			// shown and saved.
			updatequizSetData(queslength,percentage);
		}catch (Exception e){
			LogEm.e("EM", "Exception "+e);
		}


		totalQuestion.setText("" + questionSize);
		attempteQuestion.setText("" + totalQuestions);
		// The skipped figure shows setattempted, which includes NA answers, and the no response
		// figure is always 0.
		skippedQuestion.setText("" + setattempted);
		correctAnswer.setText("" + totalQuesCorrect);
		wrongAnswer.setText("" + (totalQuestions-totalQuesCorrect));
		noResponse.setText("" + 0);

		LayoutParams layoutParams;
		listview_performance.setAdapter(new PerformanceAdapter(OfflineMCQResultActivity.this, tab2_Headers,
				tab2_SubHeaders1, false));
		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Sizes the list in pixels from screen density. 240 dpi, or between 160 and 240, gives 440
		// by 400; 160, or between 120 and 160, gives 360 by 360; 120 gives 320 by 300; anything
		// else, such as 320 dpi, gives 0 by 0. For example, 213 dpi lands in the first branch.
		if (metrics.densityDpi == DisplayMetrics.DENSITY_HIGH
				|| (metrics.densityDpi < DisplayMetrics.DENSITY_HIGH
				&& metrics.densityDpi > DisplayMetrics.DENSITY_MEDIUM)) {

			layoutParams = new LayoutParams(440, 400);
		} else if (metrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM
				|| (metrics.densityDpi < DisplayMetrics.DENSITY_MEDIUM
				&& metrics.densityDpi > DisplayMetrics.DENSITY_LOW)) {
			layoutParams = new LayoutParams(360, 360);
		} else if (metrics.densityDpi == DisplayMetrics.DENSITY_LOW) {
			layoutParams = new LayoutParams(320, 300);
		} else {
			layoutParams = new LayoutParams(0, 0);
		}
		listview_performance.setLayoutParams(layoutParams);
		listview_performance.setPadding(10, 10, 5, 5);
		listview_performance.setCacheColorHint(Color.TRANSPARENT);
		listview_performance.setItemsCanFocus(false);
		listview_performance.setClickable(false);
		listview_performance.setFocusable(false);
		listview_performance.setDividerHeight(0);
		listview_performance.setDivider(new ColorDrawable(Color.WHITE));

		RelativeLayout Knowledge_UnderstandingPerformance_layout = (RelativeLayout) findViewById(com.mellaren.sun.mivinex.R.id.Knowledge_UnderstandingPerformance_layout);
		ListView listview2_KnowledgeUnderstanding = new ListView(this);
		// The knowledge list is added and its container hidden at once, so the progress bars below
		// carry these figures on screen.
		Knowledge_UnderstandingPerformance_layout.addView(listview2_KnowledgeUnderstanding);

		String[] tab2_Header_KnowledgeUnderstanding = {
				"Knowledge/Understanding Proficiency",
				"Total No. of Questions:",
				"Correct Responses:",
				"Wrong Answers:",
		};

		String[] tab2_tab2_SubHeader_KnowledgeUnderstanding;
		int wrongAnswers = (knowledgeCounter - knowledgeCorrect);
		knowledgeWrong = wrongAnswers;
		tab2_tab2_SubHeader_KnowledgeUnderstanding = new String[] { "",
				""+knowledgeCounter,
				""+knowledgeCorrect,
				"" + wrongAnswers };


		listview2_KnowledgeUnderstanding.setAdapter(new PerformanceAdapter(
				OfflineMCQResultActivity.this,
				tab2_Header_KnowledgeUnderstanding, tab2_tab2_SubHeader_KnowledgeUnderstanding,
				false));

		if (metrics.densityDpi == DisplayMetrics.DENSITY_HIGH
				|| metrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM) {
		} else if (metrics.densityDpi == DisplayMetrics.DENSITY_LOW) {
		} else {

		}
		Knowledge_UnderstandingPerformance_layout
				.setVisibility(View.GONE);


		// Each bar's maximum is the attempted count and its progress is the correct count, so 3
		// correct of 4 fills three quarters. setAnimation runs only for the knowledge bar.
		ProgressBar knowledge_progrssbar = (ProgressBar) findViewById(R.id.progress_knowledge);
		knowledge_progrssbar.setMax(knowledgeCounter);
		knowledge_progrssbar.setProgress(knowledgeCorrect);
		setAnimation(knowledge_progrssbar, 1);

		ProgressBar skill_progressBar = (ProgressBar) findViewById(R.id.progress_skill);
		skill_progressBar.setMax(skillCounter);
		skill_progressBar.setProgress(skillCorrect);

		try
		{
			// The integer percentage truncates, so 2 of 3 shows 66%. With no attempted knowledge
			// questions, the division by zero throws ArithmeticException and the text falls back
			// to 0%; the skill figure below works the same way.
			int answer = (knowledgeCorrect * 100) / knowledgeCounter;
			proficiencyProgress.setText(String.valueOf(answer)
					+ "%");
		}
		catch (ArithmeticException e)
		{
			proficiencyProgress.setText("0%");
		}

		try
		{
			int answer1 = (skillCorrect * 100) / skillCounter;
			skillProgress.setText(String.valueOf(answer1)
					+ "%");
		}
		catch ( ArithmeticException e)
		{
			skillProgress.setText("0%");
		}


		String tab2_Header_SkillApp[] = { "Skill/Application Proficiency",
				"Total No. of Questions:",
				"Correct Responses:",
				"Wrong Answers:" };

		skillWrong = (skillCounter - skillCorrect);
		if (metrics.densityDpi == DisplayMetrics.DENSITY_HIGH
				|| metrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM) {
		} else if (metrics.densityDpi == DisplayMetrics.DENSITY_LOW) {
		} else {
		}


		TextView timeAndTestResult = (TextView)findViewById(com.mellaren.sun.mivinex.R.id.timeandresultText); 					
		timeAndTestResult.setText(Constants.txt_my_performance);

		TextView testResultText = (TextView)findViewById(com.mellaren.sun.mivinex.R.id.testResultText);				

		// A time of 00 minutes is stored as 1. minCountdownTime_temp was taken before this, so
		// only the user_paper_settings row sees the change.
		if(minCountdownTime.equals("00")) {

			minCountdownTime = "1";
		}



		// Draws three slices: correct, attempted but wrong, and unanswered (setattempted).
		// pieValues and pieColors are read in parallel, so both hold three entries here.
		showPieChart2(R.id.secondGraphLinear, new String[] { " " + totalQuesCorrect + "(Correct)," , (totalQuestions + skippedQuestions - totalQuesCorrect) + "(Wrong)," , ",", " " + setattempted + "(Skipped)"}, new int[] {totalQuesCorrect, (totalQuestions-totalQuesCorrect) , setattempted}, 1.0f, new int[] { Color.parseColor("#19C55E"), Color.parseColor("#E94B61"), Color.parseColor("#28455A") });

		TextView timeAndTestResult1 = (TextView)findViewById(com.mellaren.sun.mivinex.R.id.timeandresultText1); 					
		timeAndTestResult1.setText("Proficiency Charts");

		String firstlable1 = "";
		String firstlable  = "";

		// difficultyLevelPosition 0 or 1 labels the two charts by knowledge and skill, and 2 or 3
		// by easy and difficult; any other value leaves both labels empty.
		if(TestChooseActivityNemr.difficultyLevelPosition == 0 || TestChooseActivityNemr.difficultyLevelPosition == 1) {
			firstlable1 = "Knowledge/Understanding";
			firstlable = "Skill/Application";
		}else if(TestChooseActivityNemr.difficultyLevelPosition == 2 || TestChooseActivityNemr.difficultyLevelPosition == 3) {
			firstlable1 = "Easy Proficiency";
			firstlable = "Difficult Proficiency";
		}



		TextView timeAndTestResult11 = (TextView)findViewById(com.mellaren.sun.mivinex.R.id.timeAllotedText1); 	
		timeAndTestResult11.setText(firstlable1);

		TextView testResultText11 = (TextView)findViewById(com.mellaren.sun.mivinex.R.id.testResultText1);		
		testResultText11.setText(firstlable);

		System.out.println("Knowledge/Understanding Correct:: " + knowledgeCorrect + "( Correct )"+ ", ");
		System.out.println("OfflineMCQLevelActivity.knowledgeCounter - KNCRTCnt Wrong:: " +knowledgeWrong);

		int knwPieColor1 = Color.parseColor("#4072ad");
		int knwPieColor2 = Color.parseColor("#8bb9db");

		System.out.println("Skill/Application Correct:: " + skillCorrect + "( Correct )"+ ", ");

		// opening database connection
		try{
			dbAdapter.open();
		}catch (Exception e) {
			e.printStackTrace();
		}
		// Scans every paper setting and keeps the id of the last row whose user_id equals
		// Constants.userid; if none match, paperSettingId keeps its previous value. A null userid
		// becomes -1 in Constants itself, but only when at least one row is read, and later
		// inserts then write -1.
		ArrayList<UserPaperSettingBean> allpaperSetting = dbAdapter.getAllUserPaperSettingBeansData("select * from user_paper_settings;");

		UserPaperSettingBean userpaperSettingBean;
		for(int l=0;l<allpaperSetting.size();l++){
			userpaperSettingBean = allpaperSetting.get(l);
			if (Constants.userid == null) {
				Constants.userid = "-1";
			}
			if(userpaperSettingBean.getUser_id() == Integer.parseInt(Constants.userid)){
				Constants.paperSettingId = userpaperSettingBean.getPaper_setting_id();
				Util.print("paperSettingId... "+Constants.paperSettingId);
			}
		}
		// closing database connection
		try{
			dbAdapter.close();
		}catch (Exception e) {
			e.printStackTrace();
		}

		// One timestamp is shared by every row written in this pass.
		String currentDate = Util.DateTime("yyyy-MM-dd HH:mm:ss");
		// Writes one user_test_answers row per id in finalQuestionsId, using index i into
		// tab2_ResultSubHeader, so finalQuestionsId must follow the same order as the question
		// list. The selected answer id is looked up by the trimmed question id string, and the
		// adapter is opened and closed around each insert.
		for(int i = 0;i< OfflineMCQTestActivity.finalQuestionsId.length;i++){
			String quesId = String.valueOf(OfflineMCQTestActivity.finalQuestionsId[i]);
			String insUserTestAns = "INSERT INTO 'user_test_answers' VALUES(null, "+Constants.userid+", '"+Constants.paperSettingId+"', '"+OfflineMCQTestActivity.finalQuestionsId[i]+"', '"+OfflineMCQTestActivity.arr_selected_answer_ids.get(quesId.trim())+"', '"+tab2_ResultSubHeader[i]+"', '"+currentDate+"',0);";

			try{
				dbAdapter.open();
			}catch (Exception e) {
				try {
					e.printStackTrace();
				} catch (Exception w) {
					w.printStackTrace();
				}
			}
			try{

				dbAdapter.insertIntoTable(insUserTestAns);
				dbAdapter.close();
			}catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Single quotes in the breadcrumb become &quot; so they cannot end the SQL string literal.
		// The skipped and no-response columns both receive setattempted. The time taken comes from
		// minCountdownTime_temp.
		String insResultLog = "INSERT INTO 'result_logs' VALUES(null, '" + OfflineMCQTestActivity.str_BreadCrumb.replaceAll("'", "&quot;") + "', " + 0 + ", '"+ queslength +"', '"+ totalQuesCorrect +"', '"+( totalQuestions-totalQuesCorrect )+"', '"+ totalQuestions +"', '"
				+ setattempted +"', '"+setattempted+"', '"+percentage+"', '"+currentDate+"', '" + allotedTime +"', '"
				+ minCountdownTime_temp +"');";

		// For mtestType 2 the adapter is not opened here before the result_logs insert. Exceptions
		// from the insert or the close are printed and the method continues.
		if(mtestType != 2){
			try{
				dbAdapter.open();
			}catch (Exception e) {
				try {
					e.printStackTrace();
				} catch (Exception w) {
					w.printStackTrace();
				}
			}
		}				
		try{
			dbAdapter.insertIntoTable(insResultLog);
			dbAdapter.close();
		}catch (Exception e) {
			e.printStackTrace();
		}

		//inserting data into user_papersetting
		try{
			// Runs after the shared counters were updated above, so the row gets this test's
			// attempted count.
			insertIntoUserPaperSetting();
		}catch (Exception e) {
			e.printStackTrace();
		}


		// Sets the scroll view height from the screen height in pixels: above 1400 gives 1260, 751
		// to 1399 gives 660, 601 to 749 gives 420, and everything else 310. A height of exactly
		// 1400 or 750 falls to 310. The cast needs the scroll view's parent to be a
		// RelativeLayout.
		LayoutParams linlaypa = (RelativeLayout.LayoutParams)main_scrollView.getLayoutParams();
		if(getDeviceHeight() > 1400){
			linlaypa.height = 1260;
			linlaypa.setMargins(30, 0, 0, 0);
			Log.e("EM","::::::::Size A:::::::::::::::"+getDeviceHeight());
		}else if(getDeviceHeight() > 750 && getDeviceHeight() < 1400){
			linlaypa.height = 660;
			linlaypa.setMargins(30, 0, 0, 0);
			Log.e("EM","::::::::Size A:::::::::::::::"+getDeviceHeight());
		}else if(getDeviceHeight() > 600 && getDeviceHeight() < 750){
			linlaypa.height = 420;
			linlaypa.setMargins(20, 0, 0, 0);
			Log.e("EM","::::::::Size B:::::::::::::::"+getDeviceHeight());
		}else{
			Log.e("EM","::::::::Size C:::::::::::::::"+getDeviceHeight());
			linlaypa.height = 310;
		}
		main_scrollView.setLayoutParams(linlaypa);

		// Left padding follows the same bands: 30 above 750 and 20 from 601 to 749. At exactly
		// 750, or 600 and below, the existing padding is kept.
		if(getDeviceHeight() > 750){
			main_scrollView.setPadding(30, 0, 0, 0);
		}else if(getDeviceHeight() > 600 && getDeviceHeight() < 750){
			main_scrollView.setPadding(20, 0, 0, 0);
		}

	}

	private void updatequizSetData(int queslength, float percentage) {
		Util.print("date time: "+Util.DateTime("dd MMMM yyyy, HH:mm aaa"));
		if (mtestType != 0) {
			if (mtestType == 1) {
				classTextView.setText(Constants.multiple_chapter);
			}
		}
		// Writes the score into set_status of the quiz_set row with the highest set_id, as the
		// float's string form. When Util.Osname() returns 1 the LoliPop data source is used;
		// otherwise CommentsDataSource.
		if(1==Util.Osname())
		{
			LoliPopCommentsDataSource dataSource = new LoliPopCommentsDataSource(OfflineMCQResultActivity.this,
					"select MAX(set_id) from quiz_set", "quiz_set");
			dataSource.open();
			int makeSetId = dataSource.getMaxSetId();
			dataSource.updateQuizSet("UPDATE quiz_set SET set_status = " +
					percentage + " " + "where set_id = " + makeSetId);
			dataSource.close();
		}else {
			CommentsDataSource dataSource = new CommentsDataSource(OfflineMCQResultActivity.this,
					"select MAX(set_id) from quiz_set", "quiz_set");
			dataSource.open();
			int makeSetId = dataSource.getMaxSetId();
			dataSource.updateQuizSet("UPDATE quiz_set SET set_status = " +
					percentage + " " + "where set_id = " + makeSetId);
			dataSource.close();
		}
	}

	/**
	 * Appends a user_paper_settings row. The new id is the current row count plus one, so 4 rows
	 * give id 5. If the count query throws, the id is 1. Quotes in the breadcrumb become &quot; as
	 * in result_logs.
	 */
	private void insertIntoUserPaperSetting(){
		// The question count comes from TestChooseActivityNemr.questionSize and the correct-count
		// column from attemptedQuesCounter, written in setviewsforui. The time columns take
		// allotedTime and minCountdownTime, the latter after its 00 to 1 substitution.
		String bdcrmbUserPaperSet = ""+breadcrumb.replaceAll("'", "&quot;");
		String queslengthUserPaperSet = ""+TestChooseActivityNemr.questionSize;
		String totalQuesCorrectUserPaperSet = ""+TestChooseActivityNemr.attemptedQuesCounter;
		String timeTakenUserPaperSet = ""+allotedTime;
		String minCountdownTimeuserPaperSet = ""+minCountdownTime;

		Util.print("inside user_paper_settings... "+TestChooseActivityNemr.containerId);

		//oepning db adn getting data
		try{
			dbAdapter.open();
		}catch (Exception e) {
			try {
				e.printStackTrace();
			} catch (Exception w) {
				w.printStackTrace();
			}
		}

		int paperSettingId = 0;
		try{
			Cursor cursor =  dbAdapter.getData(" SELECT COUNT(*) FROM user_paper_settings;");
			cursor.moveToFirst();
			paperSettingId = cursor.getInt(0);
			cursor.close();
		}catch (Exception e) {
		}

		String createDateUserPaperSet = Util.DateTime("yyyy-MM-dd HH:mm:ss");

		//PREPEAR TEMPOLATE FOR INSERT INTO USER_PAPERSETTING

		String question_ids = "";

		// Joins the ids with commas and drops the trailing one, so ids 12, 15 and 18 give
		// 12,15,18. With no ids the substring end is -1 and throws
		// StringIndexOutOfBoundsException, which the caller catches, so no row is written.
		for (int i = 0; i < OfflineMCQTestActivity.finalQuestionsId.length; i++) {
			question_ids = question_ids + OfflineMCQTestActivity.finalQuestionsId[i] + ",";
		}
		question_ids = question_ids.substring(0, question_ids.trim().length() - 1);

		paperSettingId = paperSettingId + 1;

		// The two date columns near the end get the same timestamp, and the type column is MCQ.
		String insUserPaperSettingData = "INSERT INTO 'user_paper_settings' VALUES("+paperSettingId+", "+Constants.userid+", " +
				"'"+bdcrmbUserPaperSet+"', '"+TestChooseActivityNemr.containerId+"', '1', '"+question_ids+"', '', " +
				"'"+TestChooseActivityNemr.difficultyLevelText+"', '"+queslengthUserPaperSet+"', '"+totalQuesCorrectUserPaperSet+"', " +
				"'"+timeTakenUserPaperSet+"', '"+minCountdownTimeuserPaperSet+"', '', '', '', '', '', '', '', 'MCQ', " +
				"'"+createDateUserPaperSet+"', '"+createDateUserPaperSet+"',0);";

		try{

			dbAdapter.insertIntoTable(insUserPaperSettingData);
			dbAdapter.close();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	//----------------AsyncTask Class--------
	private class Loaduidata extends AsyncTask<Void, Void, Void>
	{
		@Override
		protected void onPreExecute() {
			// Shows the modal loading dialog on the UI thread before the background work starts;
			// dismissProgDialog closes it in onPostExecute.
			prepareProgDialog();

			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) 
		{
			getallanswerdquestion();

			// Spent time is the total duration minus GlobalAppClass.mcqtestpapertime. The
			// formatted string is cut at fixed positions, 0 to 2 for minutes and 3 to 5 for
			// seconds, so 07:45 gives 07 and 45; a string shorter than five characters would
			// throw.
			long spentTime = TestChooseActivityNemr.totalDurationMinutes - GlobalAppClass.mcqtestpapertime;

			String stp= Util.timerFormat(spentTime);
			Util.print("countdownTime... "+stp);
			minCountdownTime = stp.substring(0,2);
			secsCountdownTime = stp.substring(3,5);

			// database operation
			int os = Util.Osname();

			try {

				// Stores the spent time as minutes:seconds on the quiz_set row for
				// OfflineMCQTestActivity.max_Set_Id. Any exception here is swallowed, so the
				// result screen still loads without the time being saved.
				if(1==os)
				{
					LoliPopCommentsDataSource dataSource1 = new LoliPopCommentsDataSource(
							OfflineMCQResultActivity.this, "", "quiz_set");
					dataSource1.open();
					LogEm.e("Em", "-----------update-----------" + spentTime);
					String query_set = "UPDATE quiz_set  SET user_time_taken= '"
							+ minCountdownTime + ":" + secsCountdownTime + "' where set_id = "+OfflineMCQTestActivity.max_Set_Id;
					LoliPopCommentsDataSource datatypeSource = new LoliPopCommentsDataSource(
							OfflineMCQResultActivity.this, query_set,
							"quiz_set");
					datatypeSource.insertUsersData();
					datatypeSource.close();
				}
				else{
					CommentsDataSource dataSource1 = new CommentsDataSource(
							OfflineMCQResultActivity.this, "", "quiz_set");
					dataSource1.open();
					LogEm.e("Em", "-----------update-----------" + spentTime);
					String query_set = "UPDATE quiz_set  SET user_time_taken= '"
							+ minCountdownTime + ":" + secsCountdownTime + "' where set_id = "+OfflineMCQTestActivity.max_Set_Id;
					CommentsDataSource datatypeSource = new CommentsDataSource(
							OfflineMCQResultActivity.this, query_set,
							"quiz_set");
					datatypeSource.insertUsersData();
					datatypeSource.close();
				}

			}catch(Exception e)
			{}
			return null;
		}

		@Override
		protected void onPostExecute(Void result)
		{
			try
			{
				// Runs on the UI thread after doInBackground. If setviewsforui throws, the two
				// setVisibility calls are skipped, but the dialog is still dismissed.
				setviewsforui();
				chartHeader.setVisibility(View.VISIBLE);
				mainScrollView.setVisibility(View.VISIBLE);

			}catch (Exception e) {
				e.printStackTrace();
				LogEm.e("Em", "::::::::::Exception:::::::::"+ e.getMessage());
			}
			dismissProgDialog();
			super.onPostExecute(result);
		}

	}

	/**
	 * Creates the Bitmap for drawing the PieChart and Signals the Drawing to
	 * the GUI-Components
	 */
	public void showPieChart2(int layoutRef, String[] xaxisValues, int[] pieValues, float cParam, int[] pieColors) {
		Color.parseColor("#F1EDE8");
		// Builds one PieDetailsItem per value with its colour, and countAll as the total that
		// View_PieChart receives with the list. Labels come from a fixed five-entry array, so more
		// than five values would index past it.
		List<PieDetailsItem> list = new ArrayList<PieDetailsItem>(0);
		String[] teststring = new String[] { " vauesr ur 100", " vauesr ur 200", " vauesr ur 300", " vauesr ur 400", " vauesr ur 500" };
		int countAll = 0;
		for (int ind = 0; ind < pieValues.length; ind++) {
			int value = pieValues[ind];
			PieDetailsItem item = new PieDetailsItem();
			item.count = value;
			item.label = teststring[ind];
			item.color = pieColors[ind];
			list.add(item);
			countAll += value;
		}
		// The pie is drawn off-screen into a 240 by 240 bitmap through a Canvas and then shown in
		// a new ImageView. Each call appends another image to the target LinearLayout without
		// removing earlier ones.
		Bitmap bmp = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_4444);
		int startX = 8, startY = 8, widthX = 8, widthY = 8;
		int iID_Animation = R.animator.arc_animator;
		View_PieChart piechart = new View_PieChart(this);
		piechart.setLayoutParams(new android.view.ViewGroup.LayoutParams(240, 240));
		piechart.setGeometry(240, 240, startX, startY, widthX, widthY, iID_Animation);
		piechart.setData(list, countAll);
		piechart.invalidate();
		piechart.draw(new Canvas(bmp));
		ImageView image = new ImageView(this);
		android.view.ViewGroup.LayoutParams params = new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		image.setLayoutParams(params);
		image.setImageBitmap(bmp);
		LinearLayout layout = (LinearLayout) findViewById(layoutRef);
		layout.addView(image);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Consumes the back key after the same reset as closeActivity; returning true keeps the
		// default back handling from also running. Other keys go to Activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) 
		{
			TestChooseActivityNemr.oneMarksCounter = 0;
			TestChooseActivityNemr.twoMarksCounter = 0;
			TestChooseActivityNemr.attemptedQuesCounter = 0;
			TestChooseActivityNemr.skippedQuesCounter = 0;
			TestChooseActivityNemr.questionSize = 0;
			TestChooseActivityNemr.skillsCounter = 0;
			TestChooseActivityNemr.knowledgeCounter = 0;
			TestChooseActivityNemr.knowledgeCounterCorrectAns = 0;
			TestChooseActivityNemr.SkillCounterCorrectAns = 0;
			TestChooseActivityNemr.attemptedArrayList = null;
			TestChooseActivityNemr.skippedArrayList = null;
			OfflineMCQTestActivity.savePreviousAnswer = null;
			OfflineMCQTestActivity.answerArray.clear();
			OfflineMCQTestActivity.quesProficiency.clear();
			TestChooseActivityNemr.rightAnswer.clear();
			finish();
			GlobalAppClass.getInstance().getTestChooseActivityContext().createChapterLst();

			return true;
		} 
		else
		{
			return super.onKeyDown(keyCode, event);
		}
	}



	

	private void prepareProgDialog() 
	{

		// The dialog cannot be cancelled by back or an outside touch, so it stays until
		// dismissProgDialog runs after loading.
		pDialog = new ProgressDialog(this);
		pDialog.setMessage(Constants.loading);
		pDialog.setCancelable(false);
		pDialog.setCanceledOnTouchOutside(false);
		pDialog.show();

	}

	private void dismissProgDialog() throws NullPointerException
	{
		// Skips the dismiss when the dialog was never created or is no longer showing.
		if (pDialog != null && pDialog.isShowing()) 
		{
			pDialog.dismiss();
		}
	}
	private void setAnimation(View viewToAnimate, int position)
	{

		// Only positions above lastPosition animate, each with the platform slide-in-from-left
		// animation; the position is then recorded so it does not run again.
		if (position > lastPosition)
		{
			Animation animation = AnimationUtils.loadAnimation(OfflineMCQResultActivity.this, android.R.anim.slide_in_left);
			viewToAnimate.startAnimation(animation);
			lastPosition = position;
		}
	}
	public String webTemplate_ViewAnswer(String Q_No, String Q_Desc,
                                         String Q_Mark, String YourAns, String RightAns, String Q_Explanation)
	{
		String html = null;

		// Lowercases JPG, GIF and PNG extensions in the question, right answer and explanation.
		// Each is an else-if chain, so a string with both .JPG and .PNG has only the JPG ones
		// changed.
		if (Q_Desc.contains(".JPG")) {
			Q_Desc = Q_Desc.replaceAll(".JPG", ".jpg");
			Util.print("again test 953question... "+Q_Desc);
		}else if (Q_Desc.contains(".GIF")) {
			Q_Desc = Q_Desc.replaceAll(".GIF", ".gif");
			Util.print("again test 953question... "+Q_Desc);
		}else if (Q_Desc.contains(".PNG")) {
			Q_Desc = Q_Desc.replaceAll(".PNG", ".png");
			Util.print("again test 953question... "+Q_Desc);
		}

		if (RightAns.contains(".JPG")) {
			RightAns = RightAns.replaceAll(".JPG", ".jpg");
			Util.print("again test 953ans... "+RightAns);
		}else if (RightAns.contains(".GIF")) {
			RightAns = RightAns.replaceAll(".GIF", ".gif");
			Util.print("again test 953ans... "+RightAns);
		}else if (RightAns.contains(".PNG")) {
			RightAns = RightAns.replaceAll(".PNG", ".png");
			Util.print("again test 953ans... "+RightAns);
		}

		if (Q_Explanation.contains(".JPG")) {
			Q_Explanation = Q_Explanation.replaceAll(".JPG", ".jpg");
			Util.print("again test 953explanation... "+Q_Explanation);
		}else if (Q_Explanation.contains(".GIF")) {
			Q_Explanation = Q_Explanation.replaceAll(".GIF", ".gif");
			Util.print("again test 953explanation... "+Q_Explanation);
		}else if (Q_Explanation.contains(".PNG")) {
			Q_Explanation = Q_Explanation.replaceAll(".PNG", ".png");
			Util.print("again test 953explanation... "+Q_Explanation);
		}

		String Q_Explanation_new = "";
		// The Explanation heading appears only when the explanation has non-blank text.
		if (!Q_Explanation.trim().equalsIgnoreCase("") && Q_Explanation.trim().length() > 0) {
			Q_Explanation_new = "Explanation: ";
		}

		// A Skipped answer, in any letter case, is shown in red.
		if (YourAns.trim().equalsIgnoreCase("Skipped"))
		{
			YourAns = "<font color=\"red\" style=\"color:red;\">Skipped</font> ";
		}


		// Assembles an XHTML page with Constants.htmlQuesScript, a style block that fixes the
		// question and option text size and font, and an onload script that gives each image a
		// click handler logging its src. Q_Mark sits in the right-hand cell of the question row.
		html = "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">"
				+ "<html xmlns=\"http://www.w3.org/1999/xhtml\">"
				+ "<head>"
				+ "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />"
				+ "<title>Sample Academy</title>"
				+ Constants.htmlQuesScript
				+ "<style>p{ clear:both;}" +
				".ques_css, .ques_css *, .ques_css strong *, .ques_css font *, .ques_css spanxx *, font, strong, spanxx, font *, strong *, spanxx *, " +
				".GramE, spanxx.GramE, spanxx.GramE *, .ques_css spanxx.GramE { font-size:16pt !important;" +
				"font-family:verdana !important; " +
				"verticalx-align:middle !important; " +
				"font-weight: bold !important; " +
				"margin:0;" +
				"padding:0; " +
				"} " +
				".ques_option_css, .ques_option_css *, .ques_option_css strong *, .ques_option_css font *, .ques_option_css spanxx *, font, " +
				"strong, spanxx, font *, strong *, spanxx *, .GramE, spanxx.GramE, spanxx.GramE *, .ques_option_css spanxx.GramE { font-size:16pt !important;" +
				"font-family:verdana !important; " +
				"verticalx-align:middle !important; " +
				"font-weight: normal !important; " +
				"margin:0;" +
				"padding:0; " +
				"}" +
				"</style><script type=\"text/javascript\" language=\"Javascript\">" +
				"function prepareLinks() {" +
				"var imgs = document.getElementsByTagName(\"img\");" +
				"console.log(\"imgs.length :: \"+imgs.length); " +
				"for(var i = 0; i < imgs.length; i++) {" +
				"var currentimg = imgs[i];" +
				"var img_src = currentimg.src; " +
				"currentimg.onclick = function(){var img_src = this.src;" +
				"this.src=img_src; " +
				"console.log(\"imgs. img_src :: \"+img_src);" +
				"};" +
				"}" +
				"}" +
				"</script>"
				+ "</head>"
				+ "<body onload=\"prepareLinks();\">"
				+ "<div style=\"border-width: 3px; border-style: solid; border-color: #FFFFFF;\">"
				+ "<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">"
				+ "<tr style=\"font-weight:bold;\">"
				+ "<td width=\"80%\" class=\"ques_css\" align=\"left\" valign=\"top\">"
				+ "<b>Q. " + Q_No + ":&nbsp;&nbsp; " + Q_Desc + "</b>"
				+ "</td>"
				+ "<td width=\"20%\" font-weight:normal; align=\"right\" valign=\"top\">"
				+ Q_Mark
				+ " </td>"
				+ "</tr>"
				+ "</table>"
				+ "<p>"
				+ "<b>&nbsp;&nbsp; Your Ans: </b>"
				+ YourAns
				+ "</p>"
				+ "<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">"
				+ "<td colspan=\"3\" align=\"left\" valign=\"top\">"
				+ "<b>Right Ans: </b> "
				+ RightAns
				+ "</td>"
				+ "</tr>"
				+ "<tr>"
				+ "<td align=\"left\" valign=\"top\"><br>"
				+ "</td>"
				+ "</tr>"
				+ "<tr>"
				+ "<td colspan=\"3\" align=\"left\" valign=\"top\">"
				+"<b>"+Q_Explanation_new+"</b>"
				+ "</td>"
				+ "</tr>"
				+ "<tr>"
				+ "<td colspan=\"3\" align=\"left\" valign=\"top\">"
				+ Q_Explanation
				+ "</td>"
				+ "</tr>" + "</table>" + "</div>" + "</body>" + "</html>";

		Util.print(" htmlTemplate ==========:" + html);
		return html;
	}
	public class MyWebViewClient extends WebViewClient {

		@Override
		public void onPageFinished(WebView view, String url) {
			// Each finished page load triggers hideprogressbar.
			hideprogressbar();
			super.onPageFinished(view, url);


		}

	}
	private void hideprogressbar() {

		// Waits 200 ms on a new thread and then posts a runnable to the UI thread, so the delay
		// does not block the UI.
		Thread myThread = new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					Thread.sleep(200);
					runOnUiThread(new Runnable()
					{
						public void run()
						{

						}
					});
				}
				catch (InterruptedException ie)
				{
					ie.printStackTrace();
				}
			}
		});
		myThread.start();


	}

}
