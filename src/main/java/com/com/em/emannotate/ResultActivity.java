/*
 * Shows the outcome of a finished multiple-choice test and records it in the local databases.
 * onCreate leaves through onBackPressed unless both the storage directory and the user_logs.sqlite
 * file exist; otherwise it binds the views, sets their labels and starts Loaduidata. The task's
 * background step reads each question's stored and correct answer ids and writes the time taken to
 * quiz_set. setviewsforui then runs on the UI thread: it scores WebActivity.answerArray, fills the
 * result list, percentages, progress bars and pie chart, and inserts rows into user_test_answers,
 * result_logs and user_paper_settings. All of this reads static state on TestChooseActivityNemr
 * and WebActivity, which closeActivity and the back key reset before returning to the test
 * chooser.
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
import android.view.ViewGroup;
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

public class ResultActivity extends Activity
{
	public static final String TYPE = "type";
	/**
	 * Created and shown by prepareProgDialog before the background load starts, and dismissed by
	 * dismissProgDialog once setviewsforui has run or failed.
	 */
	private ProgressDialog pDialog;
	ProgressDialog progressbar;
	/**
	 * Most of these views get a fixed label from Constants in onCreate; the rest receive computed
	 * numbers later, in setviewsforui.
	 */
	private TextView testResultTextPercent, totalQuestion, attempteQuestion, skippedQuestion, correctAnswer, wrongAnswer, noResponse, totaloutOf, perFormanceType, perFormance, chart, tabular, proficiencyProgress, skillProgress, txtMessage, testtypeText, classTextView, total_Result,knowledge_proficiency,skillapp_proficiency,total_Q, marks, testDetails, mcq_tag_total_questions, mcq_tag_attempted_questions,mcq_tag_correct_ans,mcq_tag_wrong_ans,mcq_tag_skipped_ans,textAttempted, textSkipped, textUnanswered,textUnanswered1,anotherK_P,anotherS_P,another_attempted_ques,another_skipped_que,another_correct_ans,another_wrong_answer, another_no_response, another_question, testDetails2, question, response, result, currentans, yourResultText, tv_performance, attemptedquesnew;
	/**
	 * Holds "<minutes> min <seconds> sec" as built in setviewsforui, and is stored as the last
	 * column of the result_logs row.
	 */
	private String minCountdownTime_temp;


	private ScrollView mainScrollView;

	/**
	 * Opened and closed around each statement in setviewsforui and insertIntoUserPaperSetting
	 * rather than held open for the whole activity.
	 */
	private UserLogsDatabase dbAdapter;
	public static SharedPreferences.Editor infoPrefsEditor;
	SharedPreferences myInfoPrefs;
	private Button continueButton;
	
	/**
	 * Static, so it is shared by every instance. onCreate decides it, first from preferences and
	 * then from GlobalAppClass, and setzoomenabled reads it.
	 */
	public static boolean is_zoom_enabled=true;
	RecyclerView recycler_subjects;
	DisplayMetrics metrics = null;
	private Button btn_zoomout, btn_zoomin;
	private Button btn_refresh;
	/**
	 * Knowledge and skill wrong counts, each derived in setviewsforui as attempted minus correct
	 * for that proficiency category.
	 */
	int skillWrong = 0;
	int knowledgeWrong = 0;
	LinearLayout tableHeader,chartHeader,llheader2,zoominout;
	WebView webView1;
	/**
	 * Filled from the "str_BreadCrumb" extra. It is shown as the one-line title and, with single
	 * quotes replaced, saved as container_id in user_paper_settings.
	 */
	String breadcrumb = "";
	/**
	 * setAnimation animates only for a position above this value. Starting at -1 means the first
	 * call, with position 1, always animates.
	 */
	private int lastPosition = -1;
	/**
	 * One row per question, in the same order as answerArray, so a RecyclerView position maps
	 * directly to an index here when a row is clicked.
	 */
	ArrayList<ResultTabulerBean> resulttabulerData = new ArrayList<ResultTabulerBean>();
	private int currentLevel;
	/**
	 * The first two characters of the formatted total test duration. They are shown as the
	 * allotted minutes and saved in result_logs and user_paper_settings.
	 */
	String allotedTime = "";
	/**
	 * Minutes part of the time taken, set by the background step. setviewsforui turns "00" into
	 * "1", but only after the time texts have been built.
	 */
	String minCountdownTime = "";
	private String secsCountdownTime;
	/**
	 * Taken from the "test_type" extra and 0 when absent. Value 1 swaps the title for the
	 * multiple-chapter label; value 2 skips reopening the database before the result_logs insert.
	 */
	private int mtestType;

	private String Selected_Chapter_Id;
   /**
    * Resolves to the same layout id as mainScrollView; setviewsforui looks it up again to resize
    * it by screen height.
    */
   private ScrollView main_scrollView;

	/**
	 * Expects a TextView whose tag is a numeric question id. A non-numeric tag makes
	 * Integer.parseInt throw NumberFormatException. The visible text goes along as the question
	 * number.
	 */
	private View.OnClickListener onquestionclick = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			TextView questionView = (TextView) v;
			int questionId = Integer.parseInt(questionView.getTag().toString());
			String questionNo = questionView.getText().toString();
			v.setEnabled(true);
			Intent mShowSelectedQuestion = new Intent(ResultActivity.this, ShowSelectedQuestionMCQ.class);
			mShowSelectedQuestion.putExtra("temparr_0", questionId);
			mShowSelectedQuestion.putExtra("temparr_1", questionNo);
			mShowSelectedQuestion.putExtra("from_screen", "QuizResultActivity");
			startActivity(mShowSelectedQuestion);
		}
	};
   
	/**
	 * Binds the result layout and its labels, wires the tab, logo and close handlers, and settles
	 * the zoom flag. It then starts Loaduidata, which does the slow database work and fills in the
	 * numbers.
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Must come before setContentView; Android rejects window features requested after content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
			LogEm.e("EM",   "::::::::::::::::::::RESULT ACTIVITY:::::2017:::::::::::::::::::::" );
			GlobalAppClass.getInstance().addActivityToStack(this);
		File dir = new File(Constants.sdCard_Path);
		GlobalAppClass.setzoomenabled=false;
		dbAdapter = new UserLogsDatabase();
		  Intent intent = getIntent();
		  // Every extra is optional except "chapter_id", which is read through getExtras().
		  // "level" and "test_type" fall back to 0.
		  if (intent != null) {
		   if(intent.hasExtra("level"))
		    currentLevel = intent.getIntExtra("level", 0);
		   Selected_Chapter_Id = (String) intent.getExtras().get("chapter_id");
		   breadcrumb = intent.getStringExtra("str_BreadCrumb");
		   mtestType = intent.getIntExtra("test_type", 0);
		  }
		  
		// Both the storage directory and the user log database file must exist. If either is
		// missing, onBackPressed runs and return skips the rest, so no layout is ever set.
		if (dir.exists())
		{
			File db_file = new File(Constants.sdCard_Path_App_Res
					+ Constants.projectName_fromxml
					+ "/DBScript/user_logs.sqlite");
			if (db_file.exists())
			{
				// Every findViewById below depends on this layout, so all view lookups stay inside
				// this branch.
				setContentView(R.layout.resultscreen_new);
				testResultTextPercent = (TextView) findViewById(R.id.testResultTextPercent);
				totalQuestion = (TextView) findViewById(R.id.totalQuestion);
				attempteQuestion = (TextView) findViewById(R.id.attempteQuestion);
				skippedQuestion = (TextView) findViewById(R.id.skippedQuestion);
				correctAnswer = (TextView) findViewById(R.id.correctAnswer);
				wrongAnswer = (TextView) findViewById(R.id.wrongAnswer);
				noResponse = (TextView) findViewById(R.id.noResponse);

				totaloutOf = (TextView) findViewById(R.id.totaloutOf);
				perFormanceType = (TextView) findViewById(R.id.perFormanceType);
				perFormance = (TextView) findViewById(R.id.perFormance);

				chart = (TextView) findViewById(R.id.chart);
				tabular = (TextView) findViewById(R.id.tabular);
				chartHeader = (LinearLayout) findViewById(R.id.chartHeader);
				tableHeader = (LinearLayout) findViewById(R.id.tableHeader);
				llheader2 = (LinearLayout) findViewById(R.id.llheader2);

				proficiencyProgress = (TextView) findViewById(R.id.proficiencyProgress);
				skillProgress = (TextView) findViewById(R.id.skillProgress);
				txtMessage = (TextView) findViewById(R.id.txtMessage);

				testtypeText = (TextView) findViewById(R.id.testtypeText);
				classTextView = (TextView) findViewById(R.id.classText);
				total_Result = (TextView) findViewById(R.id.total_Result);
				continueButton = (Button) findViewById(R.id.continue_button_OnResultScreen);
				

				knowledge_proficiency = (TextView) findViewById(R.id.knowledge_proficiency);
				skillapp_proficiency = (TextView) findViewById(R.id.skillapp_proficiency);
				
				mcq_tag_total_questions = (TextView) findViewById(R.id.mcq_tag_total_questions);
				mcq_tag_attempted_questions = (TextView) findViewById(R.id.mcq_tag_attempted_questions);
				mcq_tag_correct_ans = (TextView) findViewById(R.id.mcq_tag_correct_ans);
				mcq_tag_wrong_ans = (TextView) findViewById(R.id.mcq_tag_wrong_ans);
				mcq_tag_skipped_ans = (TextView) findViewById(R.id.mcq_tag_skipped_ans);
				textAttempted = (TextView) findViewById(R.id.textAttempted);
				textSkipped = (TextView) findViewById(R.id.textSkipped);
				textUnanswered = (TextView) findViewById(R.id.textUnanswered);
				textUnanswered1 = (TextView) findViewById(R.id.textUnanswered1);
				anotherK_P = (TextView) findViewById(R.id.anotherK_P);
				anotherS_P = (TextView) findViewById(R.id.anotherS_P);
				testDetails = (TextView) findViewById(R.id.testDetails);
				total_Q = (TextView) findViewById(R.id.total_Q);
				another_attempted_ques = (TextView) findViewById(R.id.another_attempted_ques);
				another_skipped_que = (TextView) findViewById(R.id.another_skipped_que);
				another_correct_ans = (TextView) findViewById(R.id.another_correct_ans);
				another_wrong_answer = (TextView) findViewById(R.id.another_wrong_answer);
				another_no_response = (TextView) findViewById(R.id.another_no_response);
				another_question = (TextView) findViewById(R.id.another_question);
				// This id, like a few others further down, comes from a second generated R class
				// rather than the one imported at the top.
				yourResultText = (TextView) findViewById(com.mellaren.sun.mivinex.R.id.yourResultText);
				
				testDetails2 = (TextView) findViewById(R.id.testDetails2);
				question = (TextView) findViewById(R.id.question);
				response = (TextView) findViewById(R.id.response);
				result = (TextView) findViewById(R.id.result);
				currentans = (TextView) findViewById(R.id.currentans);
				marks = (TextView) findViewById(R.id.marks);
				
				textUnanswered.setText(Constants.txt_WrongAnswer);

				
				textSkipped.setText(Constants.txt_textview_SkippedQuestions);
				textAttempted.setText(Constants.txt_CorrectAnswer);
				mcq_tag_total_questions.setText(Constants.mcq_tag_total_questions);
				another_attempted_ques.setText(Constants.txt_attempted_question);
				another_skipped_que.setText(Constants.txt_textview_SkippedQuestions);
				another_correct_ans.setText(Constants.txt_CorrectAnswer);
				another_wrong_answer.setText(Constants.txt_WrongAnswer);
				another_no_response.setText(Constants.txt_no_response);
				// Some shared labels are lowercased so they read as column headings in the tabular
				// view.
				another_question.setText(Constants.txt_questions.toLowerCase());
				yourResultText.setText(Constants.txt_result_for_test);
				question.setText(Constants.txt_questions.toLowerCase());
				response.setText(Constants.txt_response.toLowerCase());
				result.setText(Constants.txt_result.toLowerCase());
				currentans.setText(Constants.txt_CorrectAnswer);
				marks.setText(Constants.txt_marks.toLowerCase());
				testtypeText.setText(Constants.txt_results);
				classTextView.setText(Constants.txt_mcq_test_result);
				chart.setText(Constants.txt_chart);
				tabular.setText(Constants.txt_tabular);
				continueButton.setText(Constants.txt_close);
				// The label starts with " % " so it reads as a unit after the percentage number
				// placed before it.
				total_Result.setText(" % " + Constants.txt_total_result);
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
			
			recycler_subjects = (RecyclerView) findViewById(R.id.recycler_all_Question);  	
			recycler_subjects.setHasFixedSize(true);	
			// A one-column vertical GridLayoutManager behaves as a plain vertical list of result
			// rows.
			GridLayoutManager gridLayoutManager = new GridLayoutManager(this,1, GridLayoutManager.VERTICAL, false);
			recycler_subjects.setLayoutManager(gridLayoutManager);					
				
				
				// The chart tab starts as the selected one. The tabular tab is drawn unselected
				// and its header hidden, and onPostExecute later makes chartHeader visible.
				tabular.setBackgroundDrawable(this.getResources().getDrawable(
						R.drawable.mcq_tabler_background_unselected));
				tabular.setTextColor(Color.parseColor("#F35B5B"));
				tableHeader.setVisibility(View.GONE);
			
				// The chart and tabular handlers mirror each other. Each swaps the selected and
				// unselected drawables and text colours between the two tabs and shows only its
				// own header.
				chart.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(final View v)
					{
						tabular.setBackgroundDrawable(getResources().getDrawable(
								R.drawable.mcq_tabler_background_unselected));
						tabular.setTextColor(Color.parseColor("#F35B5B"));

						chart.setBackgroundDrawable(getResources().getDrawable(
								R.drawable.mcq_chart_background));
						chart.setTextColor(Color.parseColor("#FFFFFF"));

						chartHeader.setVisibility(View.VISIBLE);
						tableHeader.setVisibility(View.GONE);
						// The chart tab puts back the faded drawable behind the headers, which the
						// tabular tab replaces with a flat grey colour.
						llheader2.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_fade));
					}
				});

				// when tabular is clicked
				tabular.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(final View v) {

						llheader2.setBackgroundColor(Color.parseColor("#EBEAEA"));
						chart.setBackgroundDrawable(getResources().getDrawable(
								R.drawable.mcq_chart_background_unselected));
						chart.setTextColor(Color.parseColor("#F35B5B"));


						tabular.setBackgroundDrawable(getResources().getDrawable(
								R.drawable.mcq_tabler_background));
						tabular.setTextColor(Color.parseColor("#FFFFFF"));

						chartHeader.setVisibility(View.GONE);
						tableHeader.setVisibility(View.VISIBLE);
					}
				});
				final ImageView img = (ImageView) findViewById(R.id.mivinex_logo);

				mainScrollView = (ScrollView) findViewById(com.mellaren.sun.mivinex.R.id.mainscrollview);

				final ImageView imgHome = (ImageView) findViewById(R.id.mivinex_logo);
				// Finishes and hands control to the home activity reference. Unlike closeActivity,
				// this path leaves the shared test counters and answer lists as they are.
				imgHome.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(final View v)
					{
						finish();
						GlobalAppClass.HomeActRef.onTitleLogoClicked();
					}
				});

				
				// Under "if_disabled", a value containing "yes", the default "non", or a missing
				// key all enable zoom; any other value disables it.
				myInfoPrefs = getApplicationContext().getSharedPreferences("for_zoomsettings", MODE_PRIVATE);
				if(myInfoPrefs.contains("if_disabled"))
				{
	
					String check = myInfoPrefs.getString("if_disabled", "non");
					if(check.contains("yes"))
					{
						is_zoom_enabled=true;
					}else if(check.equals("non"))
					{
						is_zoom_enabled=true;
					}else
					{
						is_zoom_enabled=false;
					}
					
				}else
				{
					is_zoom_enabled=true;
				}
				
				tv_performance = (TextView)findViewById(R.id.txt_performance);
				
				continueButton.setOnClickListener(new View.OnClickListener()
				{
					

					@Override
					public void onClick(final View v)
					{
						closeActivity();
					}
				});
				  // Whatever the preference gave is always replaced here: true only when
				  // getZoomStatus() returns true, and false otherwise or if that call throws.
				  try{
					   if(GlobalAppClass.getInstance().getZoomStatus()==true)
					    {
					     is_zoom_enabled=true;
					    }
					    else
					    {
					     is_zoom_enabled=false;
					     
					    }

					   
					   
				   }catch(Exception w)
				   {
				    is_zoom_enabled=false;
				   }

				// Both lists must exist before the task runs, because getallanswerdquestion
				// appends to them from the background thread.
				arr_your_ans=new ArrayList<String>();
				arr_current_ans=new ArrayList<String>();

				// The database work runs off the UI thread. setviewsforui runs only after it
				// completes, so the answer-id lists are full by the time they are indexed.
				Loaduidata task = new Loaduidata();
				task.execute();
	

			
			}else
			{
				onBackPressed();
				return;
			}

		
		}else
		{
			onBackPressed();
			return;
		}

		// Reached only when the layout was set, since both failure branches return earlier. The
		// button is hidden right away, so its handler runs only if something makes it visible
		// again.
		final Button helpbtnn=(Button)findViewById(R.id.helpbtnn);
		helpbtnn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Util mu=new Util();
				mu.helpAlertBox(ResultActivity.this,GlobalAppClass.onhelpbuttonclickservice);
			}
		});
		helpbtnn.setVisibility(View.GONE);

	}
	/**
	 * Zeroes the shared mark, attempt, skip and proficiency counters and clears the shared answer
	 * lists so the next test starts empty. It then finishes and asks the test chooser to rebuild
	 * its chapter list. The back key in onKeyDown performs the same steps.
	 */
	protected void closeActivity()
	{
		LogEm.e("EM", "CLOSE REPORT---------");
		TestChooseActivityNemr.oneMarksCounter=0;
		TestChooseActivityNemr.twoMarksCounter=0;
		TestChooseActivityNemr.attemptedQuesCounter=0;
		TestChooseActivityNemr.skippedQuesCounter=0;
		TestChooseActivityNemr.questionSize=0;
		TestChooseActivityNemr.skillsCounter=0;
		TestChooseActivityNemr.knowledgeCounter=0;
		TestChooseActivityNemr.knowledgeCounterCorrectAns=0;
		TestChooseActivityNemr.SkillCounterCorrectAns=0;
		TestChooseActivityNemr.attemptedArrayList=null;
		TestChooseActivityNemr.skippedArrayList=null;
		WebActivity.savePreviousAnswer=null;
		WebActivity.answerArray.clear();
		WebActivity.quesProficiency.clear();

		TestChooseActivityNemr.rightAnswer.clear();

		finish();
		GlobalAppClass.getInstance().getTestChooseActivityContext().createChapterLst();
	}

	/**
	 * Takes a View so it can act as a click handler. It behaves exactly like the close button.
	 */
	public void logoClicked(final View v)
	{
		closeActivity();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
	}

	/**
	 * Runs on every return to the activity, so losing the storage directory while the activity is
	 * paused sends the user back.
	 */
	@Override
	protected void onResume()
	{

		File dir1 = new File(Constants.sdCard_Path);
		if (!dir1.exists())
		{
			onBackPressed();
		}
		super.onResume();

	}

	

	/**
	 * Both branches enable JavaScript and request focus, and the on-screen zoom buttons stay
	 * hidden in both. The flag decides only pinch and built-in zoom support and whether the
	 * zoominout bar is shown, when that bar exists.
	 */
	private void setzoomenabled(WebView view)
	{
		
		if(is_zoom_enabled==false)
		{
			if(zoominout!=null)
			{
			zoominout.setVisibility(View.INVISIBLE);
			}
			view.getSettings().setJavaScriptEnabled(true);
			view.getSettings().setJavaScriptEnabled(true);
			view.requestFocus();
			
			view.getSettings().setSupportZoom(false);
			view.getSettings().setBuiltInZoomControls(false);
			view.getSettings().setDisplayZoomControls(false);
			view.getSettings().setSupportZoom(false);
		}else
			
		{
			if(zoominout!=null)
			{
			zoominout.setVisibility(View.VISIBLE);
			}
			view.getSettings().setJavaScriptEnabled(true);
			view.getSettings().setJavaScriptEnabled(true);
			view.requestFocus();
			
			view.getSettings().setSupportZoom(true);
			view.getSettings().setBuiltInZoomControls(true);
			view.getSettings().setDisplayZoomControls(false);
			view.getSettings().setSupportZoom(true);
		}
		
	}

	/**
	 * Parallel lists: index i holds the stored user answer id and the correct answer id for
	 * question i of arrQuestionTypeQuestionsDetailsBean, and setviewsforui compares them by the
	 * same index.
	 */
	public ArrayList<String> arr_your_ans;
	public ArrayList<String> arr_current_ans;
	/**
	 * Options of the question currently being tabulated; each pass of setviewsforui's loop
	 * replaces it.
	 */
	public ArrayList<AnswerListBean> answerListValues;

	/**
	 * Runs on the background thread. For each question it appends the user's stored answer id and
	 * the id of the correct answer. Util.Osname() == 1 picks the LoliPop source for the
	 * user-answer query, while the correct-answer query uses CommentsDataSource in both branches.
	 * If the log file is missing the lists stay empty, and setviewsforui's indexed reads then
	 * throw inside onPostExecute's try.
	 */
	private void getallanswerdquestion()
	{
		File db_file1 = new File(Constants.sdCard_Path_App_Res
				+ Constants.projectName_fromxml
				+ "/DBScript/user_logs.sqlite");
		if (db_file1.exists())
		{
			LogEm.e("Em", ":::::::User Log Available:::::");

			for (int i = 0; i < TestChooseActivityNemr.arrQuestionTypeQuestionsDetailsBean.size(); i++)
			{

				int quesId = TestChooseActivityNemr.arrQuestionTypeQuestionsDetailsBean.get(i).getQuestion_id();

				if (1 == Util.Osname())
				{
					String yourAnswerQuery = "SELECT user_ans FROM quiz_ans qa join quiz_set_chapter_ques  qs on qa.quiz_set_chapter_ques_id = qs.quiz_set_chapter_ques_id where qs.question_id ="
							+ quesId;
					LoliPopCommentsDataSource CommentDs = new LoliPopCommentsDataSource(
							this, yourAnswerQuery, "questions");
					CommentDs.open();
					arr_your_ans.add(CommentDs.getUserSelectedOptionId());
					CommentDs.close();

					String currentAnswerQuery = "select * from question_answer qa join answers ans on ans.answer_id = qa.answer_id\twhere qa.question_id = "
							+ quesId;
					CommentsDataSource CommentDs1 = new CommentsDataSource(this,
							currentAnswerQuery, "questions");
					CommentDs1.open();

					ArrayList<QuestionTableBean> questionTabledata = CommentDs1
							.getAllQuestionTableData_RightAnswer();
					CommentDs1.close();
					// Takes the first joined row as the correct answer, so the query must return
					// at least one row for every question; an empty result makes get(0) throw.
					QuestionTableBean questionBeanObj = questionTabledata.get(0);
					arr_current_ans.add(String.valueOf(questionBeanObj
							.getAnswer_id()));
				}
				else
				{
					String yourAnswerQuery = "SELECT user_ans FROM quiz_ans qa join quiz_set_chapter_ques  qs on qa.quiz_set_chapter_ques_id = qs.quiz_set_chapter_ques_id where qs.question_id ="
							+ quesId;
					CommentsDataSource CommentDs = new CommentsDataSource(this,
							yourAnswerQuery, "questions");
					CommentDs.open();
					arr_your_ans.add(CommentDs.getUserSelectedOptionId());
					CommentDs.close();

										

					String currentAnswerQuery = "select * from question_answer qa join answers ans on ans.answer_id = qa.answer_id\twhere qa.question_id = "
							+ quesId;
					CommentsDataSource CommentDs1 = new CommentsDataSource(this,
							currentAnswerQuery, "questions");
					CommentDs1.open();

					ArrayList<QuestionTableBean> questionTabledata = CommentDs1
							.getAllQuestionTableData_RightAnswer();
					CommentDs1.close();
					QuestionTableBean questionBeanObj = questionTabledata.get(0);
					arr_current_ans.add(String.valueOf(questionBeanObj
							.getAnswer_id()));
				}

			}
		}
	}

	/**
	 * Returns the display height in pixels.
	 */
	private int getDeviceHeight()
	{
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

		return displaymetrics.heightPixels;
	}

	/**
	 * Turns the shared test state into the visible result and the stored records. It scores each
	 * answer, builds the tabular rows, then sets the percentage, verdict, counts, progress bars
	 * and pie chart. Next it inserts per-question and summary rows plus a paper-setting row, and
	 * last it sizes the scroll view to the screen height. It must run after getallanswerdquestion,
	 * because it reads arr_your_ans and arr_current_ans by question index.
	 */
	public void setviewsforui()
	{
		
		classTextView.setText(breadcrumb);
		classTextView.setMaxLines(1);
		main_scrollView = (ScrollView) findViewById(com.mellaren.sun.mivinex.R.id.mainscrollview);
		Date date = new Date();
		 final String strDateFormat = "dd-mm-yyyy";
	        @SuppressLint("SimpleDateFormat") final SimpleDateFormat sdf = new SimpleDateFormat(strDateFormat);
	        sdf.format(date);
		TextView txt_totaltime = (TextView) findViewById(R.id.txt_totaltime);
		TextView txt_time_taken = (TextView) findViewById(R.id.txt_time_taken);

		// Only the first two characters are kept, the same slice the background step treats as
		// minutes.
		allotedTime = Util.timerFormat(TestChooseActivityNemr.totalDurationMinutes);
	        Util.print("before allotedTime... "+allotedTime);
		allotedTime = allotedTime.substring(0, 2);
	        Util.print("after allotedTime... "+allotedTime);
		txt_totaltime.setText(Constants.txt_total_time_alloted + allotedTime
				+ " mins");
		txt_time_taken.setText( Constants.txt_time_alloted
				+ minCountdownTime + " min " + secsCountdownTime + " sec");
		// Saved separately because minCountdownTime may later change from "00" to "1", and
		// result_logs needs the text exactly as shown.
		minCountdownTime_temp = minCountdownTime + " min " + secsCountdownTime + " sec";

		final RelativeLayout layout_MyPerformance = (RelativeLayout) findViewById(com.mellaren.sun.mivinex.R.id.MyPerformance_layout);
		ListView list = new ListView(this);
		String questionsType[] = { "My Performance", "Total Number of Questions:", "Number of 2 Marks Questions:",
				"Number of 1 Marks Questions:", "Attempted Questions:",
				"Correct Responses:", "Wrong Answers:","Skipped Questions:",
				"No Responses:", "Result:" };

		// The arrays are sized by the question count, but the loop below runs over answerArray.
		// answerArray therefore must not be longer than size, and rightAnswer and both answer-id
		// lists must be at least as long.
		final int size = TestChooseActivityNemr.arrQuestionTypeQuestionsDetailsBean
				.size();

		
		final String answersVal[] = new String[size];
		final String questionsVal[] = new String[size];
		
		final String currentResult[] = new String[size];
		final String yourResults[] = new String[size];
		final int curImg[] = new int[size];



		int attended = 0;
		int skipped = 0;
		int noRespomse = 0;
		int knowledgeCorrectAnswer = 0;
		int skillCorrectAnswer = 0;
		int correct = 0;
		
		int knowledgeAttend = 0;
		int skillAttend = 0;
		// keeps the value of the last recognised answer when an answer is none of S, NA, A-D
		int isAttempted = 0;

		
		// Example: answers "A", "S", "NA" give attended 1, skipped 1 and noRespomse 2, since a
		// skip counts both as skipped and as no response.
		for(int ii = 0; ii < WebActivity.answerArray.size(); ii++)
		{
			if (WebActivity.answerArray.get(ii).equalsIgnoreCase("S"))
			{
				skipped++;
				noRespomse++;
				isAttempted = 0;
			}
			else if(WebActivity.answerArray.get(ii).equalsIgnoreCase("NA"))
			{
				noRespomse++;
				isAttempted = 0;
			}
			else if (WebActivity.answerArray.get(ii).equalsIgnoreCase("A")
					|| WebActivity.answerArray.get(ii).equalsIgnoreCase("B")
					|| WebActivity.answerArray.get(ii).equalsIgnoreCase("C")
					|| WebActivity.answerArray.get(ii).equalsIgnoreCase("D"))
			{
				attended++;
				isAttempted = 1;
			}
			// An "NA" answer skips all scoring: it gets the wrong image and "0", and currentResult
			// for it stays null, which flows into the tabular row and the user_test_answers
			// insert.
			if (!WebActivity.answerArray.get(ii).equalsIgnoreCase("NA"))
			{
				int isCorrect = 0;
				String currentAnswer = WebActivity.rightAnswer.get(ii);
				// This letter comparison against WebActivity.rightAnswer is provisional; the block
				// after it always sets the final outcome.
				if (WebActivity.answerArray.get(ii).equalsIgnoreCase(currentAnswer))
				{
					yourResults[ii] = "1";
					curImg[ii] = R.drawable.write;
					currentResult[ii] = "right";
					isCorrect = 1;
				}
				else
				{
					yourResults[ii] = "0";
					curImg[ii] = R.drawable.wrong_old;
					currentResult[ii] = "wrong";
				}
				// This check runs after the letter comparison and overwrites yourResults, curImg
				// and currentResult, so the stored outcome follows the answer ids read from the
				// database. isCorrect is set here too, so it also follows the answer ids.
				isCorrect = 0;
				if (arr_your_ans.get(ii).trim().equals(arr_current_ans.get(ii)))
				{
					yourResults[ii] = "1";
					curImg[ii] = R.drawable.write;
					currentResult[ii] = "right";
					isCorrect = 1;
				}else
				if (WebActivity.answerArray.get(ii).equalsIgnoreCase("S"))
				{
					yourResults[ii] = "0";
					curImg[ii] = R.drawable.wrong_old;
					currentResult[ii] = "skipped";
				}
				else
				{
					yourResults[ii] = "0";
					curImg[ii] = R.drawable.wrong_old;
					currentResult[ii] = "wrong";
				}

				// Knowledge is checked first, so a question flagged for both counts only under
				// knowledge. A question with neither flag adds to no category, so it can never add
				// to the overall correct total computed after the loop.
				if (TestChooseActivityNemr.arrQuestionTypeQuestionsDetailsBean
						.get(ii).getKnowledge_and_understanding() == 1) {
					LogEm.e("EM", ii+" KNOWLEDGE");
					
						if(isAttempted != 0)
						{
							knowledgeAttend++;
							if(isCorrect != 0) {
								knowledgeCorrectAnswer++;
							}
						}
									
				}
				else
				if (TestChooseActivityNemr.arrQuestionTypeQuestionsDetailsBean
						.get(ii).getSkill_and_application() == 1) {
					LogEm.e("EM", ii+" SKILL");
						if(isAttempted != 0)
						{
							skillAttend++;
							if (isCorrect != 0){
								skillCorrectAnswer++;
							}
						}
					
				}
				
			}else
			{
				curImg[ii] = R.drawable.wrong_old;
				yourResults[ii] = "0";
			}
			questionsVal[ii] = WebActivity.rightAnswer.get(ii);
			answersVal[ii] = WebActivity.answerArray.get(ii);
				
				ResultTabulerBean rs = new ResultTabulerBean();
				
				// Only active options, ordered by answer_order, so their positions 0 to 3 line up
				// with the letters a to d used below.
				String query = "select * from answers where question_id = "
					+ TestChooseActivityNemr.arrQuestionTypeQuestionsDetailsBean.get(ii).getQuestion_id()
					+ " and status = 1 order by answer_order";
				
				CommentsDataSource CommentDs = new CommentsDataSource(ResultActivity.this, query,
					"answers");
				CommentDs.open();
				LogEm.e("EM", "Query for question:::::" + query);
				answerListValues = CommentDs.getAllAnswerListData();
				CommentDs.close();
								
				String strQuery3 = "select question_answer.answer_id from question_answer ,answers where  answers.answer_id = question_answer.answer_id\tand  question_answer.question_id = "
					+ TestChooseActivityNemr.arrQuestionTypeQuestionsDetailsBean
					.get(ii).getQuestion_id();
					CommentsDataSource mcqAnswerDs = new CommentsDataSource(this,
					strQuery3, "questions");
					mcqAnswerDs.open();

					String currentAnswerDB = mcqAnswerDs.getAnswerId().trim();
					
					mcqAnswerDs.close();
					
					rs.setQuestionId(String.valueOf(TestChooseActivityNemr.arrQuestionTypeQuestionsDetailsBean.get(ii).getQuestion_id()));	
						
					rs.setresponseOption(WebActivity.answerArray.get(ii));
					// The correct letter comes from where the correct answer id sits in the option
					// list. If it is none of the first four, no letter is set. The list must have
					// enough options to reach the match, or get(n) throws.
					if (currentAnswerDB.equals(String.valueOf(answerListValues.get(0).getAnswer_id())))
							{
						rs.setcurrentOption("a");
							}else if (currentAnswerDB.equals(String.valueOf(answerListValues
								.get(1).getAnswer_id())))
							{
						rs.setcurrentOption("b");
							}else if (currentAnswerDB.equals(String.valueOf(answerListValues
								.get(2).getAnswer_id())))
							{
						rs.setcurrentOption("c");
							}else if (currentAnswerDB.equals(String.valueOf(answerListValues
								.get(3).getAnswer_id())))
							{
						rs.setcurrentOption("d");
							}
						// Every row shows 1 mark, whatever the question's real weight.
						rs.setquestionMarks(String.valueOf("1"));
							
						rs.setresultStatus(currentResult[ii]);
						
				
				resulttabulerData.add(rs);
			
		}
		ResultAdapter ra = new ResultAdapter(resulttabulerData, this);
		recycler_subjects.setAdapter(ra);
		// Sends the clicked row's question id, its 1-based number, the response letter and the
		// correct letter. The number goes as an int here, while the TextView listener sends it as
		// a String.
		recycler_subjects.addOnItemTouchListener(new RecyclerItemClickListener(this, recycler_subjects, new RecyclerItemClickListener.OnItemClickListener()
		 {
		     @Override
		     public void onItemClick(View view, final int position) {
		         
		    	  Log.e("EM", "Clicked position ::::"+position);

		    	  Intent mShowSelectedQuestion = new Intent(
		    			  ResultActivity.this, ShowSelectedQuestionMCQ.class);
		    	  mShowSelectedQuestion
					.putExtra("temparr_0", Integer.parseInt(resulttabulerData.get(position).getQuestionId()));
		    	  mShowSelectedQuestion.putExtra("temparr_1", position+1);
		    	  mShowSelectedQuestion.putExtra("responseAns", resulttabulerData.get(position).getresponseOption());
		    	  mShowSelectedQuestion.putExtra("correctAns", resulttabulerData.get(position).getcurrentOption());
		  			mShowSelectedQuestion.putExtra("from_screen", "QuizResultActivity");
		  			startActivity(mShowSelectedQuestion);

		    	
		     }

		     @Override
		     public void onItemLongClick(View view, int position) {
		    	 Log.e("EM", "Long Pressed position ::::"+position);
		     }
		})
		);
		
		// Only attempted questions carrying a proficiency flag and judged right are counted. With
		// 7 correct out of 10, the ratio times 100 is 70, shown as 70 and falling in the excellent
		// branch, whose threshold is 60.
		correct = knowledgeCorrectAnswer + skillCorrectAnswer;
		
		 float correctAnswerPercentFloat = Util.Round((float)(((float)correct / (float)size)* 100), 2);
        Util.print("percentage: " + correctAnswerPercentFloat);
		int correctAnswerPercentINT = (int)correctAnswerPercentFloat;
		testResultTextPercent.setText(String.valueOf(correctAnswerPercentINT));
		// Used only for the pie chart's wrong label, which is therefore attended plus skipped
		// minus correct.
		int answeredOrSkipped = attended + skipped;
		
		totaloutOf
				.setText(correct + "/" + size);
		
		if (correctAnswerPercentFloat >= 60)
		{
			tv_performance.setText(Constants.txt_excellent_performance_new);
			txtMessage.setText(Constants.txt_your_performance);
			perFormanceType.setText(Constants.txt_is_excellent);
			perFormance.setText(Constants.txt_continue_nxt_level);
		} else {
			tv_performance.setText(Constants.txt_retake);
			txtMessage.setText(Constants.txt_performance_needs);
			perFormanceType.setText(Constants.txt_improvement);
			perFormance.setText(Constants.txt_retake_test);
		}
		TextView totalMarks = (TextView) findViewById(R.id.txt_marks);
		totalMarks.setText(correct + "/" + size);

		// Written back to shared statics; insertIntoUserPaperSetting later reads
		// attemptedQuesCounter as its lesson_ids column.
		TestChooseActivityNemr.attemptedQuesCounter = attended;
		TestChooseActivityNemr.skippedQuesCounter = skipped;
		
		// Every attempted question not counted as correct is wrong, including attempted questions
		// that carry neither proficiency flag.
		int wrong = attended - correct;
		// Values line up one-to-one with the questionsType labels. The first slot is blank to
		// match the heading, and the one-mark slot repeats size.
		final String testResultVal[] = {
				"",
				size + "",
				(TestChooseActivityNemr.twoMarksCounter) + "",
				size + "",
				attended + "",
				correct + "",
				wrong + "",
				skipped + "",
				noRespomse + "",
				correctAnswerPercentFloat + " %" };
		
		// A failure to update quiz_set is only logged, so the rest of the screen still builds.
		try {
			updatequizSetData(size, correctAnswerPercentFloat);
		} catch (Exception e) {
			LogEm.e("EM", "Exception "+e);
		}
		totalQuestion.setText(size + "");
		attempteQuestion.setText(attended + "");
		// The skipped field shows noRespomse, which covers both "S" and "NA" answers, while the
		// no-response field is always 0.
		skippedQuestion.setText(noRespomse + "");
		
		
		correctAnswer.setText(correct + "");
		
		wrongAnswer.setText(wrong + "");
		noResponse.setText(0 + "");

		list.setAdapter(new PerformanceAdapter(this, questionsType,
				testResultVal, false));

		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);



		// Screens at high density, or between medium and high, get 440x400; medium, or between low
		// and medium, get 360x360; exactly low gets 320x300. Any other density keeps 0x0.
		int height  = 0;
		int width   = 0;
		/*
		 * Check Density pixel of Device
		 */
		if(metrics.densityDpi==DisplayMetrics.DENSITY_HIGH ||  metrics.densityDpi<DisplayMetrics.DENSITY_HIGH && metrics.densityDpi>DisplayMetrics.DENSITY_MEDIUM){
			width=440;
			height=400;
		}else if(metrics.densityDpi==DisplayMetrics.DENSITY_MEDIUM ||  metrics.densityDpi<DisplayMetrics.DENSITY_MEDIUM && metrics.densityDpi>DisplayMetrics.DENSITY_LOW){
			width=360;
			height=360;
		}else if(metrics.densityDpi == DisplayMetrics.DENSITY_LOW){
			width=320;
			height=300;
		}
		list.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
		list.setPadding(10, 10, 5, 5);
		list.setCacheColorHint(0);
		list.setItemsCanFocus(false);
		list.setClickable(false);
		list.setFocusable(false);
		list.setDividerHeight(0);
		list.setDivider(new ColorDrawable(Color.WHITE));
		final RelativeLayout layout_Knowledge_UnderstandingPerformance = (RelativeLayout) findViewById(com.mellaren.sun.mivinex.R.id.Knowledge_UnderstandingPerformance_layout);
		ListView list1 = new ListView(this);
		// The knowledge list is attached and filled, but its container is hidden straight after,
		// so only the progress bar and percentage text show these numbers.
		layout_Knowledge_UnderstandingPerformance.addView(list1);
		String questionsType1[] = { "Knowledge/Understanding Proficiency",
				"Total No. of Questions:", "Correct Responses:",
				"Wrong Answers:" };

		knowledgeWrong = knowledgeAttend - knowledgeCorrectAnswer;

		final String questionsVal1[] = { "", knowledgeAttend + "", knowledgeCorrectAnswer + "", knowledgeWrong + "" };
		list1.setAdapter(new PerformanceAdapter(this, questionsType1,
				questionsVal1, false));

		layout_Knowledge_UnderstandingPerformance.setVisibility(View.GONE);

		// Each bar's maximum is the attempted count and its progress the correct count, so 3
		// correct of 4 attempted fills three quarters.
		ProgressBar progressBar1 = (ProgressBar) findViewById(R.id.progress_knowledge);
		progressBar1.setMax(knowledgeAttend);
		progressBar1.setProgress(knowledgeCorrectAnswer);
		
		// Passing position 1 animates the first time, since lastPosition starts at -1; any later
		// call with 1 does nothing.
		setAnimation(progressBar1, 1);

		ProgressBar progressBar2 = (ProgressBar) findViewById(R.id.progress_skill);
		progressBar2.setMax(skillAttend);
		progressBar2.setProgress(skillCorrectAnswer);
		

		try
		{


			// Integer arithmetic truncates: 2 correct of 3 gives 66%. Zero attempted throws
			// ArithmeticException, which shows 0%.
			int k = knowledgeCorrectAnswer * 100 / knowledgeAttend;
			proficiencyProgress.setText(String.valueOf(k) + "%");
		}
		catch (ArithmeticException e)
		{
			proficiencyProgress.setText(String.valueOf(0) + "%");
		}
		try
		{
			int s = skillCorrectAnswer * 100 / skillAttend;
			skillProgress.setText(String.valueOf(s) + "%");
		} catch (ArithmeticException e)
		{
			skillProgress.setText(String.valueOf(0) + "%");
		}

		String questionsType2[] = { "Skill/Application Proficiency",
				"Total No. of Questions:", "Correct Responses:",
				"Wrong Answers:" };

		skillWrong = skillAttend - skillCorrectAnswer;
		
		TextView knowLedge = (TextView) findViewById(com.mellaren.sun.mivinex.R.id.timeandresultText);
		knowLedge.setText(Constants.txt_my_performance);
	

		TextView testResultText = (TextView) findViewById(com.mellaren.sun.mivinex.R.id.testResultText);
	
		// This runs after the time texts were built, so only later reads, such as the
		// difficulty_level column in insertIntoUserPaperSetting, see "1".
		if(minCountdownTime.equals("00"))
		{
			minCountdownTime = "1";
		}
		// Slices are correct, wrong and no-response counts, drawn in green, red and dark blue in
		// that order.
		final int a[] = { correct, wrong, noRespomse };
		final String values[] = { " " + correct + "(Correct)," , (answeredOrSkipped - correct) + "(Wrong)," , ",", " " + noRespomse + "(Skipped)"};
		final int color[] = { Color.parseColor("#19C55E"),Color.parseColor("#E94B61"), Color.parseColor("#28455A") };
		showPieChart2(R.id.secondGraphLinear, values, a, (float) 1, color);

		// ************* Proficiency Chart
		TextView knowledgeText = (TextView) findViewById(com.mellaren.sun.mivinex.R.id.timeandresultText1);
		knowledgeText.setText("Proficiency Charts");

		String test_times = "";
		String alloted_times = "";
		// Positions 0 and 1 label the two progress bars knowledge and skill, positions 2 and 3
		// easy and difficult; any other value leaves both labels empty.
		if(TestChooseActivityNemr.difficultyLevelPosition == 0 || TestChooseActivityNemr.difficultyLevelPosition == 1)
		{
			alloted_times = "Knowledge/Understanding";
			test_times = "Skill/Application";
		}else if(TestChooseActivityNemr.difficultyLevelPosition == 2 || TestChooseActivityNemr.difficultyLevelPosition == 3)
		{
			alloted_times = "Easy Proficiency";
			test_times = "Difficult Proficiency";
		}			
		else
		{
			alloted_times = "";
			test_times = "";
		}
		
		
		TextView timeAllotedText = (TextView) findViewById(com.mellaren.sun.mivinex.R.id.timeAllotedText1);
		timeAllotedText.setText(alloted_times);


		TextView testResultText1 = (TextView) findViewById(com.mellaren.sun.mivinex.R.id.testResultText1);
		testResultText1.setText(test_times);

		System.out.println("Knowledge/Understanding Correct:: " + knowledgeCorrectAnswer + "( Correct ), ");
		System.out.println("TestChooseActivityNemr.knowledgeCounter - KNCRTCnt Wrong:: " + knowledgeWrong);
		System.out.println("Skill/Application Correct:: " + skillCorrectAnswer + "( Correct ), ");
		

		try
		{
			dbAdapter.open();
		} catch (Exception e)
		{

			e.printStackTrace();

		}

		ArrayList<UserPaperSettingBean> arrPapserSettingList =
				dbAdapter.getAllUserPaperSettingBeansData("select * from user_paper_settings;");
		// A null user id is replaced globally by "-1" before matching. When several settings rows
		// belong to the user, the id from the last one is kept.
		for (int i = 0; i < arrPapserSettingList.size(); i++)
		{
			UserPaperSettingBean paperSetObj = arrPapserSettingList.get(i);
			if (Constants.userid == null)
			{
				Constants.userid = "-1";
			}
			if (paperSetObj.getUser_id() == Integer.parseInt(Constants.userid))
			{
				Constants.paperSettingId = paperSetObj.getPaper_setting_id();
				Util.print("paperSettingId... "+Constants.paperSettingId);
			}

		}

		try
		{
			dbAdapter.close();
		} catch (Exception sq)
		{

			sq.printStackTrace();

		}

		
		
		// One timestamp is shared by every row written in this pass, so they can be grouped by
		// time.
		String strCurrentTime = Util.DateTime("yyyy-MM-dd HH:mm:ss");

		// Writes one row per question id, each with its own open and close. The answer id is
		// looked up by the trimmed id string and the outcome by position, so finalQuestionsId must
		// not be longer than currentResult.
		for (int i = 0; i < WebActivity.finalQuestionsId.length; i++)
		{

			
			String testStr = WebActivity.finalQuestionsId[i] + "";
			String countInsertQuizAns = "INSERT INTO 'user_test_answers' VALUES(null, "
					+ Constants.userid + ", '"
					+ Constants.paperSettingId + "', '"
					+ WebActivity.finalQuestionsId[i]
					+ "', '"
					+ WebActivity.arr_selected_answer_ids.get(testStr.trim())
					+ "', '"
					+ currentResult[i]
					+ "', '"
					+ strCurrentTime
					+ "',0);";


			try
			{
				dbAdapter.open();

			}
			catch (Exception e1)
			{

				try
				{
					e1.printStackTrace();
				}
				catch (Exception q)
				{

					q.printStackTrace();
				}

			}

			try
			{
				dbAdapter.insertIntoTable(countInsertQuizAns);
				dbAdapter.close();

			}
			catch (Exception qw)
			{

				qw.printStackTrace();
			}

		}
                 // Single quotes in the breadcrumb become &quot; so they cannot end the SQL string
                 // literal early. noRespomse fills two consecutive columns.
                 String resultLogsInsertQuery = "INSERT INTO 'result_logs' VALUES(null, '"
                                               + WebActivity.str_BreadCrumb.replaceAll("'", "&quot;") + "', 0, '"
                                               + size + "', '" + correct + "', '" + wrong + "', '" + (attended) + "', '" +noRespomse
                                               + "', '" +noRespomse+ "', '" + correctAnswerPercentFloat + "', '" + strCurrentTime
                                               + "', '" + allotedTime + "', '" + minCountdownTime_temp + "');";
                       
		// For test type 2 the database is not opened again before the result_logs insert below.
		if(mtestType!=2)
		{

		

		try
		{
			dbAdapter.open();

		}
		catch (Exception e1)
		{

			try
			{
				e1.printStackTrace();
			}
			catch (Exception q)
			{

				q.printStackTrace();
			}

		}
		}
		

		try
		{
			dbAdapter.insertIntoTable(resultLogsInsertQuery);
			dbAdapter.close();

		} catch (Exception qw)
		{

			qw.printStackTrace();
		}
		
		// Any failure, including the empty-question-list case described at that method, is only
		// printed.
		try
		{
			insertIntoUserPaperSetting();
		
		} catch (Exception qw)
		{

			qw.printStackTrace();
		}
		
		
		RelativeLayout.LayoutParams rParams = (RelativeLayout.LayoutParams) main_scrollView.getLayoutParams();
		
		// These buckets are by display height. Above 1400
		// gives 1260; 751 to 1399 gives 660; 601 to 749 gives 420. Anything else, including
		// exactly 750 or 1400, gives 310.
		if(getDeviceHeight()>1400)
		{
			rParams.height=1260;
			rParams.setMargins(30,0,0,0);

			Log.e("EM", "::::::::Size A:::::::::::::::" + getDeviceHeight());
		}else if(getDeviceHeight()>750 && getDeviceHeight()<1400)
		{
			rParams.height=660;
			rParams.setMargins(30,0,0,0);

			Log.e("EM", "::::::::Size A:::::::::::::::" + getDeviceHeight());
		}
		else if(getDeviceHeight()>600 && getDeviceHeight()<750)
		{
			rParams.height=420;
			rParams.setMargins(20,0,0,0);

			Log.e("EM", "::::::::Size B:::::::::::::::" + getDeviceHeight());
		}else
		{
			Log.e("EM", "::::::::Size C:::::::::::::::" + getDeviceHeight());

			rParams.height=310;
		}
		
		
		main_scrollView.setLayoutParams(rParams);
		// Left padding follows the same height buckets as the margin: 30 above 750, 20 between 601
		// and 749, and unchanged otherwise.
		if(getDeviceHeight()>750)
		{
		main_scrollView.setPadding(30, 0, 0, 0);
		}else
		{
			if(getDeviceHeight()>600 && getDeviceHeight()<750)
			{				
				main_scrollView.setPadding(20, 0, 0, 0);
			}
		}
	
		
		
	}

	/**
	 * Writes the percentage into set_status of the quiz_set row with the highest set_id, through
	 * the data source chosen by Util.Osname(). For test type 1 it also replaces the breadcrumb
	 * title set earlier with the multiple-chapter label. The formatted date is only printed.
	 */
	private void updatequizSetData(final int size, final float correctAnswerPercent) {
	

		  String  dateFormat="dd MMMM yyyy, HH:mm aaa";
         Util.print("date time: " + Util.DateTime(dateFormat));
		if(mtestType!=0){
			if(mtestType==1){
				classTextView.setText(Constants.multiple_chapter);
			}
		}

		if(1==Util.Osname()){
			LoliPopCommentsDataSource dbAdapter = new LoliPopCommentsDataSource(ResultActivity.this, "select MAX(set_id) from quiz_set", "quiz_set");
			dbAdapter.open();
			
			int maxid = dbAdapter.getMaxSetId();
			String updateQuery = "UPDATE quiz_set SET set_status = "+correctAnswerPercent+" where set_id = "+maxid;
			dbAdapter.updateQuizSet(updateQuery);
			dbAdapter.close();
		}else{
			CommentsDataSource dbAdapter = new CommentsDataSource(ResultActivity.this, "select MAX(set_id) from quiz_set", "quiz_set");
			dbAdapter.open();
			
			int maxid = dbAdapter.getMaxSetId();
			String updateQuery = "UPDATE quiz_set SET set_status = "+correctAnswerPercent+" where set_id = "+maxid;
			dbAdapter.updateQuizSet(updateQuery);
			dbAdapter.close();
		}
	}

	
	/**
	 * Adds a user_paper_settings row whose id is the current row count plus one, so 5 existing
	 * rows give id 6; if the count query fails, the id is 1. Several columns carry values from
	 * this screen: breadcrumb, shared question size, attempted count, allotted minutes and the
	 * minutes taken.
	 */
	private void insertIntoUserPaperSetting() {
		
		String container_id ="" +breadcrumb.replaceAll("'", "&quot;");
		String subject_type_ids ="" +TestChooseActivityNemr.questionSize;
		String lesson_ids ="" +TestChooseActivityNemr.attemptedQuesCounter;
		String topic_ids ="" +allotedTime;
		String difficulty_level ="" +minCountdownTime;


		

		Util.print("inside user_paper_settings... "+TestChooseActivityNemr.containerId);
		try
		{
			dbAdapter.open();
		} catch (Exception e)
		{

			try
			{
				e.printStackTrace();
			} catch (Exception w)
			{

				w.printStackTrace();
			}

		}

		Cursor crs = null;
		int paper_setting_id = 0;
		String query_check_container_id_frm_userpapers = " SELECT COUNT(*) FROM user_paper_settings;";

		try
		{
			crs = dbAdapter.getData(query_check_container_id_frm_userpapers);
			crs.moveToFirst();

			paper_setting_id = crs.getInt(0);
			crs.close();

		} catch (Exception u)
		{

		}

		String CurrentTime = Util.DateTime("yyyy-MM-dd HH:mm:ss");

		String totalquestions = "";
		// Joins the ids with commas and then drops the trailing comma: ids 12 and 15 give "12,15".
		// An empty id array makes substring(0, -1) throw, which the caller catches.
		for (int i = 0; i < WebActivity.finalQuestionsId.length; i++)
		{
			totalquestions = totalquestions + WebActivity.finalQuestionsId[i] + ",";
		}
		totalquestions = totalquestions.substring(0, totalquestions.trim()
				.length() - 1);

		paper_setting_id = paper_setting_id + 1;
		String SetStatment = "INSERT INTO 'user_paper_settings' VALUES(" + paper_setting_id + ", " + Constants.userid + ", '" + container_id
				+ "', '" + TestChooseActivityNemr.containerId + "', '1', '"
				+ totalquestions + "', '', '" + TestChooseActivityNemr.difficultyLevelText + "', '" + subject_type_ids
				+ "', '" + lesson_ids + "', '" + topic_ids + "', '"
				+ difficulty_level
				+ "', '', '', '', '', '', '', '', 'MCQ', '"
				+ CurrentTime
				+ "', '" + CurrentTime + "',0);";
		try
		{
			dbAdapter.insertIntoTable(SetStatment);
			dbAdapter.close();
		} catch (Exception q)
		{

			q.printStackTrace();
		}

	}

	

	private void hideprogressbar()

	{

		new Thread(new Runnable() {

			public void run() {

				try {
					Thread.sleep(200);
					runOnUiThread(new Runnable() {

						public void run() {
						}

					});

				} catch (InterruptedException e) {

					e.printStackTrace();

				}

			}

		}).start();

	}

	/**
	 * Calls hideprogressbar when a page finishes loading, before the default handling.
	 */
	public class MyWebViewClient extends WebViewClient
	{
		@Override
		public void onPageFinished(WebView view, String url)
		{

			hideprogressbar();
			super.onPageFinished(view, url);

		}
	}

	/**
	 * Builds a standalone HTML page for one answered question: heading and marks, the user's
	 * answer, with "Skipped" in red, the right answer, and an explanation heading only when the
	 * explanation is non-blank. Upper-case .JPG, .GIF or .PNG is lowercased in each text, but only
	 * the first matching kind per text, because the checks are else-if. replaceAll treats the dot
	 * as a regex wildcard, so "XJPG" is lowercased as well.
	 */
	public String webTemplate_ViewAnswer(String question_no,
			String question_text, String marks, String quest_user_arr,
			String quest_right_arr, String quest_explaination_arr)
	{

		if(question_text.contains(".JPG"))
		{
		question_text = question_text.replaceAll(".JPG", ".jpg");
		Util.print( "again test 953question... "+question_text);
		}else if(question_text.contains(".GIF"))
		{
			question_text = question_text.replaceAll(".GIF", ".gif");
			Util.print( "again test 953question... "+question_text);
			
		}
		else if(question_text.contains(".PNG"))
		{
			question_text = question_text.replaceAll(".PNG", ".png");
			Util.print( "again test 953question... "+question_text);
			
		}
		
		if(quest_right_arr.contains(".JPG"))
		{
		quest_right_arr = quest_right_arr.replaceAll(".JPG", ".jpg");
		Util.print( "again test 953ans... "+quest_right_arr);
		}else if(quest_right_arr.contains(".GIF"))
		{
			quest_right_arr = quest_right_arr.replaceAll(".GIF", ".gif");
			Util.print( "again test 953ans... "+quest_right_arr);
			
		}
		else if(quest_right_arr.contains(".PNG"))
		{
			quest_right_arr = quest_right_arr.replaceAll(".PNG", ".png");
			Util.print( "again test 953ans... "+quest_right_arr);
			
		}
		
		if(quest_explaination_arr.contains(".JPG"))
		{
		quest_explaination_arr = quest_explaination_arr.replaceAll(".JPG", ".jpg");
		Util.print( "again test 953explanation... "+quest_explaination_arr);
		}else if(quest_explaination_arr.contains(".GIF"))
		{
			quest_explaination_arr = quest_explaination_arr.replaceAll(".GIF", ".gif");
			Util.print( "again test 953explanation... "+quest_explaination_arr);
			
		}
		else if(quest_explaination_arr.contains(".PNG"))
		{
			quest_explaination_arr = quest_explaination_arr.replaceAll(".PNG", ".png");
			Util.print( "again test 953explanation... "+quest_explaination_arr);
			
		}

		String template_head =
				"<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\"><html xmlns=\"http://www.w3.org/1999/xhtml\">"
						+ "<head>" + "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />"
						+ "<title>Study Portal</title>" + Constants.htmlQuesScript + "<style>"
						+ "p{ clear:both;}"					   									
						+ ".ques_css, .ques_css *, .ques_css strong *, .ques_css font *, .ques_css spanxx *, font, strong, spanxx, font *, strong *, spanxx *, .GramE, spanxx.GramE, spanxx.GramE *, .ques_css spanxx.GramE { font-size:16pt !important;font-family:verdana !important; verticalx-align:middle !important; font-weight: bold !important; margin:0;padding:0; } " 					            
						+ ".ques_option_css, .ques_option_css *, .ques_option_css strong *, .ques_option_css font *, .ques_option_css spanxx *, font, strong, spanxx, font *, strong *, spanxx *, .GramE, spanxx.GramE, spanxx.GramE *, .ques_option_css spanxx.GramE { font-size:16pt !important;font-family:verdana !important; verticalx-align:middle !important; font-weight: normal !important; margin:0;padding:0; }"
						+ "</style>"
						+ "<script type=\"text/javascript\" language=\"Javascript\">"
						+ "function prepareLinks() {var imgs = document.getElementsByTagName(\"img\");"
						+ "console.log(\"imgs.length :: \"+imgs.length);"
						+ " for(var i = 0; i < imgs.length; i++) {var currentimg = imgs[i];var img_src = currentimg.src; "
						+ "currentimg.onclick = function(){var img_src = this.src;this.src=img_src; console.log(\"imgs. img_src :: \"+img_src);};"
						+ "}}" + "</script>" + "</head>" +
						"<body onload=\"prepareLinks();\">"


						+ "<div style=\"border-width: 3px; border-style: solid; border-color: #FFFFFF;\">"
						+ "<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">"
				+ "<tr style=\"font-weight:bold;\"><td width=\"80%\" class=\"ques_css\" align=\"left\" valign=\"top\"><b>Q. "
						+ question_no
						+ ":&nbsp;&nbsp; "
						+ question_text
						+ "</b></td><td width=\"20%\" font-weight:normal; align=\"right\" valign=\"top\">"
						+ marks
						+ " </td></tr></table>"
						+ "<p><b>&nbsp;&nbsp; Your Ans: </b>"
						+ (quest_user_arr.trim().equalsIgnoreCase(
								"Skipped") ? "<font color=\"red\" style=\"color:red;\">" + "Skipped"
								+ "</font> " : quest_user_arr)
						+ "</p>"

						+ "<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">"
					
						+ "<td colspan=\"3\" align=\"left\" valign=\"top\"><b>Right Ans: </b> "
						+ quest_right_arr
						+ "</td>"
						+ "</tr>"

						+ "<tr>"
						+ "<td align=\"left\" valign=\"top\"><br></td>"
						+ "</tr>"
						
						+ "<tr>"
						+ "<td colspan=\"3\" align=\"left\" valign=\"top\"><b>"
						+ (((!(quest_explaination_arr.trim().equalsIgnoreCase("")) && (quest_explaination_arr.trim().length() > 0))) ? "Explanation: " : "")
						+ "</b></td>" + "</tr>" + "<tr>"
						+ "<td colspan=\"3\" align=\"left\" valign=\"top\">"
						+ quest_explaination_arr + "</td>" + "</tr>"

						+ "</table>" + "</div>" + "</body>" + "</html>";

		String html = template_head;
		Util.print(" htmlTemplate ==========:" + html);
		return html;

	}

	/**
	 * Builds one slice per count, with the matching colour and a label from the fixed ar array, so
	 * more than five counts makes ar[i] throw. The slices total k. The chart view is never
	 * attached to a window: it is drawn once onto a 240x240 bitmap, and the bitmap is added to the
	 * viewId layout as a new ImageView on every call.
	 */
	public void showPieChart2(final int viewId, final String vwalues[],
			final int[] lengthOfData, final float lableDataSize, int color[])
	{
		final List<PieDetailsItem> mPieDetailsItem = new ArrayList<PieDetailsItem>(
				0);

		final String ar[] =
				{ " vauesr ur " + 100, " vauesr ur " + 200, " vauesr ur " + 300,
						" vauesr ur " + 400, " vauesr ur " + 500 };
		int k = 0;
		for (int i = 0; i < lengthOfData.length; i++)
		{
			int a = lengthOfData[i];

			PieDetailsItem pd = new PieDetailsItem();
			pd.count = a;

			pd.label = ar[i];
			pd.color = color[i];
			mPieDetailsItem.add(pd);

			k += a;
		}

		int totalViewHeight = 240;
		int totalViewWidth = 240;
		int left1 = 8, right1 = 8, bottom1 = 8, top1 = 8;

		int mColorPieChartBorder = Color.parseColor("#F1EDE8");
		Bitmap mBitmap = Bitmap.createBitmap(totalViewWidth, totalViewHeight,
				Bitmap.Config.ARGB_4444);

		final View mPieChart1 = new View_PieChart(ResultActivity.this);
		mPieChart1.setLayoutParams(new ViewGroup.LayoutParams(totalViewWidth,
				totalViewHeight));
		((View_PieChart) mPieChart1).setGeometry(totalViewWidth,
				totalViewHeight, left1, right1,
				bottom1, top1, R.animator.arc_animator);
		((View_PieChart) mPieChart1).setData(mPieDetailsItem, k);

		mPieChart1.invalidate();

		Canvas copyCanvas = new Canvas(mBitmap);
		mPieChart1.draw(copyCanvas);

		ImageView mImageView = new ImageView(ResultActivity.this);
		mImageView
				.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		mImageView.setImageBitmap(mBitmap);

		LinearLayout group = (LinearLayout) findViewById(viewId);
		group.addView(mImageView);

	}

	



	/**
	 * The back key runs the same shared-state reset and chapter-list rebuild as closeActivity and
	 * returns true to consume the event; other keys get the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			TestChooseActivityNemr.oneMarksCounter=0;
			TestChooseActivityNemr.twoMarksCounter=0;
			TestChooseActivityNemr.attemptedQuesCounter=0;
			TestChooseActivityNemr.skippedQuesCounter=0;
			TestChooseActivityNemr.questionSize=0;
			TestChooseActivityNemr.skillsCounter=0;
			TestChooseActivityNemr.knowledgeCounter=0;
			TestChooseActivityNemr.knowledgeCounterCorrectAns=0;
			TestChooseActivityNemr.SkillCounterCorrectAns=0;
			TestChooseActivityNemr.attemptedArrayList=null;
			TestChooseActivityNemr.skippedArrayList=null;
			WebActivity.savePreviousAnswer=null;
			WebActivity.answerArray.clear();
			WebActivity.quesProficiency.clear();
		
			TestChooseActivityNemr.rightAnswer.clear();
			
			finish();
			GlobalAppClass.getInstance().getTestChooseActivityContext().createChapterLst();
			return true;

		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * onPreExecute shows the modal dialog on the UI thread, doInBackground does the database reads
	 * and the time-taken update, and onPostExecute builds the screen. An exception in
	 * setviewsforui is logged, and the dialog is still dismissed.
	 */
	private class Loaduidata extends AsyncTask < Void, Void, Void > {

	 @Override
	 protected void onPreExecute() {
	  prepareProgDialog();
	  super.onPreExecute();
	 }

	 @Override
	 protected Void doInBackground(Void...params) {
		 
		 
			getallanswerdquestion();
	
			
			// The total duration minus GlobalAppClass.mcqtestpapertime is formatted with
			// timerFormat. Characters 0 and 1 become the minutes and characters 3 and 4 the
			// seconds, with the third character skipped as a separator.
			long countdownTime =TestChooseActivityNemr.totalDurationMinutes - GlobalAppClass.mcqtestpapertime;
			String a = Util.timerFormat(countdownTime);
			
			Util.print("countdownTime... "+a);
			
			minCountdownTime = a.substring(0, 2);
			secsCountdownTime = a.substring(3, 5);
	
			int OSType = Util.Osname();
				    // Stores the time taken as "minutes:seconds" on the quiz_set row of
				    // WebActivity.max_Set_Id. Any failure here is swallowed, so the screen still
				    // loads.
				    try {
						if (1 == OSType)
						{
							LoliPopCommentsDataSource quizSetDs = new LoliPopCommentsDataSource(
									ResultActivity.this, "", "quiz_set");
							quizSetDs.open();
							LogEm.e("Em", "-----------update-----------"+countdownTime);
							String updatequizSet = "UPDATE quiz_set  SET user_time_taken= '"
									+ minCountdownTime + ":" + secsCountdownTime
									+ "' where set_id = " + WebActivity.max_Set_Id;

							LoliPopCommentsDataSource dbcq = new LoliPopCommentsDataSource(
									ResultActivity.this, updatequizSet, "quiz_set");
							dbcq.insertUsersData();
							dbcq.close();

						}else{
							CommentsDataSource quizSetDs = new CommentsDataSource(
									ResultActivity.this, "", "quiz_set");
							quizSetDs.open();
							LogEm.e("Em", "-----------update-----------"+countdownTime);
							String updatequizSet = "UPDATE quiz_set  SET user_time_taken= '"
									+ minCountdownTime + ":" + secsCountdownTime
									+ "' where set_id = " + WebActivity.max_Set_Id;

							CommentsDataSource dbcq = new CommentsDataSource(
									ResultActivity.this, updatequizSet, "quiz_set");
							dbcq.insertUsersData();
							dbcq.close();
						}
					} catch (Exception e) {
					}

   return null;
	 }

	 @Override
	 protected void onPostExecute(Void result)
	 {
		 
		
		 // Showing chartHeader and the scroll view only after setviewsforui keeps a half-filled
		 // screen hidden; if it throws, both stay as the layout left them.
		 try
		 {
		 setviewsforui();
		
		 chartHeader.setVisibility(View.VISIBLE);	  
		 mainScrollView.setVisibility(View.VISIBLE);

		 }
		 catch(Exception qr)
		 {
			 qr.printStackTrace();
			 LogEm.e("Em", "::::::::::Exception:::::::::"+qr.getMessage());
		 }
	  dismissProgDialog();
	  super.onPostExecute(result);
	 }

	}
	
	/**
	 * Neither the back key nor a touch outside can dismiss the dialog, so it stays up until
	 * dismissProgDialog runs after the load.
	 */
	private void prepareProgDialog()

	{
			pDialog = new ProgressDialog(this);

			pDialog.setMessage(Constants.loading);
			pDialog.setCancelable(false);
			pDialog.setCanceledOnTouchOutside(false);
			pDialog.show();
	}

	/*** Dismiss the progress dialog ***/

	private void dismissProgDialog() throws NullPointerException
	{

		
			// Guards against a dialog that was never created or is already gone.
			if (pDialog != null && pDialog.isShowing())
				pDialog.dismiss();

		
	}
	
	/**
	 * Plays a slide-in from the left for a position greater than lastPosition and then records
	 * that position, so each position animates at most once, and only in rising order.
	 */
	private void setAnimation(View viewToAnimate, int position)
	{
		// If the bound view wasn't previously displayed on screen, it's animated
		if (position > lastPosition)
		{
			Animation animation = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
			viewToAnimate.startAnimation(animation);
			lastPosition = position;
		}
	}

	
	
}
