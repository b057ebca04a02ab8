/*
 * Shows the outcome of a finished multiple-choice test and records it in the local SQLite stores.
 * onCreate reads the launch extras, binds and labels the views, then starts Loaduidata. Its
 * background step loads each question's stored user answer and correct answer id and saves the
 * time taken; its UI step calls setviewsforui. That method grades answerArray against those lists,
 * fills the tabular RecyclerView, summary counts, progress bars and pie chart, and writes
 * quiz_set, user_paper_settings, user_test_answers and result_logs rows. State is shared through
 * static fields of TestChooseActivityNemr and DiagnosticWebActivity, which closeActivity and the
 * back key reset.
 */
package com.com.em.emannotate;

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
import com.com.em.adapters.DiagnosticResultAdapter;
import com.com.em.adapters.PerformanceAdapter;
import com.com.em.api.listeners.RecyclerItemClickListener;
import com.com.em.bean.AnswerListBean;
import com.com.em.bean.PieDetailsItem;
import com.com.em.bean.QuestionTableBean;
import com.com.em.bean.QuestionTypeQuestionsDetailsBean;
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
 * Most state lives in instance fields filled first by onCreate and then by Loaduidata;
 * setviewsforui may run only after both have filled arr_your_ans, arr_current_ans and the
 * countdown strings.
 */
public class DiagnosticResultActivity extends Activity
{
	public static final String TYPE = "type"; 
	public static SharedPreferences.Editor infoPrefsEditor;
	private UserLogsDatabase dbAdapter;
	/**
	 * Number of questions graded, set in setviewsforui from whichever question list mcqdemoflag
	 * selects; it sizes the per-question arrays and is the denominator of the percentage.
	 */
	private int size;
	private TextView totalQuestion, attempteQuestion, skippedQuestion, correctAnswer, wrongAnswer, noResponse, totaloutOf, perFormanceType,
			perFormance,testResultTextPercent, chart,tabular;
	LinearLayout llheader2,chartHeader,tableHeader;
	private TextView proficiencyProgress, skillProgress;
	private TextView testtypeText, classTextView, total_Result;
	private Button continueButton;
	private Bundle bundle;
	/**
	 * 0 selects TestChooseActivityNemr.arrQuestionTypeQuestionsDetailsBean as the question list
	 * and any other value selects arrQuesDetailBeanforpaper from the launch bundle; it also
	 * chooses what the back key does in onKeyDown.
	 */
	private int mcqdemoflag = 0;
	/**
	 * Question list passed in the launch bundle; read only when mcqdemoflag is non-zero, and left
	 * null when the activity is started without the bundle.
	 */
	private ArrayList<QuestionTypeQuestionsDetailsBean> arrQuesDetailBeanforpaper;
	private TextView knowledge_proficiency,skillapp_proficiency;
	private TextView mcq_tag_total_questions, mcq_tag_attempted_questions,mcq_tag_correct_ans, mcq_tag_wrong_ans, mcq_tag_skipped_ans;
	private TextView textAttempted, textSkipped, textUnanswered, textUnanswered1,anotherK_P , anotherS_P;
	private TextView result;
	private ScrollView mainScrollView;
	private TextView testDetails;
	private TextView total_Q;
	private TextView another_attempted_ques;
	private TextView another_skipped_que;
	private TextView another_correct_ans;
	private TextView another_wrong_answer;
	private TextView another_no_response;
	private TextView another_question;
	private TextView yourResultText;
	private TextView testDetails2;
	private TextView question,response,currentans,marks;
	private TextView txtMessage,tv_performance;
	private TextView attemptedquesnew;
	/**
	 * Overwritten for each graded question with that question's active options in answer_order;
	 * positions 0 to 3 of this list map to the letters a to d.
	 */
	public ArrayList<AnswerListBean> answerListValues;
	/**
	 * Filled by getallanswerdquestion with one entry per question in list order, so index i here
	 * lines up with index i of answerArray in setviewsforui; arr_your_ans holds the stored user
	 * option id and arr_current_ans the correct answer id as a string.
	 */
	public ArrayList<String> arr_current_ans;
	public ArrayList<String> arr_your_ans;
	private int currentLevel;
	private String Selected_Chapter_Id;
	SharedPreferences myInfoPrefs;
	WebView webView1;
	/**
	 * One row per answerArray entry, appended in order by setviewsforui; the RecyclerView adapter
	 * and its click handler both index into this list by position.
	 */
	ArrayList<ResultTabulerBean> resulttabulerData = new ArrayList<>();
	 /**
	  * Expects the clicked view to be a TextView whose tag holds an integer question id; parseInt
	  * throws on any other tag and a null tag fails on toString. The visible text is forwarded as
	  * the question title.
	  */
	 private View.OnClickListener onquestionclick = new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				TextView temp=(TextView)v;
				int temparr_0=Integer.parseInt(temp.getTag().toString());
				String question_title=temp.getText().toString();
				v.setEnabled(true);
				Intent i=new Intent(DiagnosticResultActivity.this, ShowSelectedQuestionMCQ.class);
				i.putExtra("temparr_0", temparr_0);
				i.putExtra("temparr_1", question_title);
				i.putExtra("from_screen", "QuizResultActivity");
				startActivity(i);
			}
		};
		private ScrollView main_scrollView;
		 /**
		  * Static, so the value is shared by every instance and outlives this screen; onCreate
		  * sets it and setzoomenabled reads it when configuring a WebView.
		  */
		 public static boolean is_zoom_enabled=true;
		 private Button btn_zoomin,btn_zoomout,btn_refresh;LinearLayout zoominout;
		 
		@Override
		public void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			// Must run before setContentView, because Android rejects window feature requests once
			// content has been set.
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			
			LogEm.e("EM","::::::::::::::::::::RESULT ACTIVITY:::::2017:::::::::::::::::::::");
			
			
			GlobalAppClass.getInstance().addActivityToStack(DiagnosticResultActivity.this);
			
			File file = new File(Constants.sdCard_Path);
			// Clears the app-wide zoom flag held by GlobalAppClass; this is separate from
			// is_zoom_enabled, which is decided further down.
			GlobalAppClass.setzoomenabled=false;
			
			dbAdapter = new UserLogsDatabase();
			Intent i = getIntent();
			// Two launch shapes are accepted: a nested Bundle under "bundle" carrying all values,
			// or the same keys as plain extras. Only the bundle form supplies mcqdemoflag and the
			// question list, so the plain form always leaves mcqdemoflag at 0.
			bundle = getIntent().getBundleExtra("bundle");
			if(null != i)
			{
				if(null != bundle)
				{
					mcqdemoflag = bundle.getInt("mcqdemoflag");
					arrQuesDetailBeanforpaper = (ArrayList<QuestionTypeQuestionsDetailsBean>)bundle.getSerializable("arraylistpapertypequestionlist");
					currentLevel=bundle.getInt("level");
					Selected_Chapter_Id=bundle.getString("chapter_id");
					breadcrumb = bundle.getString("str_BreadCrumb");
					mtestType = bundle.getInt("test_type");
				}
				else
				{
					if(i.hasExtra("level"))
					{
						currentLevel=i.getIntExtra("level", 0);
					}
					// Assumes the intent carries extras; with none, getExtras returns null and
					// this line throws.
					Selected_Chapter_Id=(String) i.getExtras().get("chapter_id");
					
					breadcrumb = i.getStringExtra("str_BreadCrumb");
					mtestType = i.getIntExtra("test_type", 0);
				}
				LogEm.e("Em", "mcqdemoflag "+mcqdemoflag);
			}	

			// The layout is inflated only when both the external storage path and the user log
			// database file exist; otherwise the screen backs out before any view is bound.
			if(true == file.exists()) 
			{
				File userLogDb = new File(Constants.sdCard_Path_App_Res+Constants.projectName_fromxml+"/DBScript/user_logs.sqlite");
				if(true == userLogDb.exists())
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
					chartHeader=(LinearLayout)findViewById(R.id.chartHeader);
					tableHeader=(LinearLayout)findViewById(R.id.tableHeader);
					llheader2=(LinearLayout)findViewById(R.id.llheader2);
					proficiencyProgress = (TextView)findViewById(R.id.proficiencyProgress);
					skillProgress = (TextView)findViewById(R.id.skillProgress);
					txtMessage= (TextView) findViewById(R.id.txtMessage);
					testtypeText = (TextView)findViewById(R.id.testtypeText);
					classTextView = (TextView)findViewById(R.id.classText);
					total_Result = (TextView)findViewById(R.id.total_Result);
					continueButton = (Button)findViewById(R.id.continue_button_OnResultScreen);

					knowledge_proficiency = (TextView)findViewById(R.id.knowledge_proficiency);
					skillapp_proficiency = (TextView)findViewById(R.id.skillapp_proficiency);
					mcq_tag_total_questions = (TextView) findViewById(R.id.mcq_tag_total_questions);
					mcq_tag_attempted_questions = (TextView) findViewById(R.id.mcq_tag_attempted_questions);
					mcq_tag_correct_ans =(TextView) findViewById(R.id.mcq_tag_correct_ans);
					mcq_tag_wrong_ans =(TextView) findViewById(R.id.mcq_tag_wrong_ans);
					mcq_tag_skipped_ans=(TextView) findViewById(R.id.mcq_tag_skipped_ans);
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
					yourResultText = (TextView) findViewById(com.mellaren.sun.mivinex.R.id.yourResultText);
					testDetails2 = (TextView) findViewById(R.id.testDetails2);
					question=(TextView) findViewById(R.id.question);
					response=(TextView) findViewById(R.id.response);
					result=(TextView) findViewById(R.id.result);
					currentans=(TextView) findViewById(R.id.currentans);
					marks=(TextView) findViewById(R.id.marks);
					// Every label comes from Constants rather than from string resources, so the
					// wording is whatever Constants holds when this screen opens.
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
					result.setText(Constants.txt_result.toLowerCase());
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
					 
					recycler_subjects = (RecyclerView)findViewById(R.id.recycler_all_Question);
					
					 recycler_subjects.setHasFixedSize(true);
					  
			    // One span with orientation 1, which is RecyclerView.VERTICAL, and no reversal, so
			    // the grid behaves as a single-column vertical list.
			    GridLayoutManager manager=new GridLayoutManager(DiagnosticResultActivity.this, 1, 1, false);
					
				 recycler_subjects.setLayoutManager(manager);
					
					    // The screen starts with the chart tab selected: tabular gets its
					    // unselected look and the table header is hidden until that tab is tapped.
					    tabular.setBackgroundDrawable(getResources().getDrawable( R.drawable.mcq_tabler_background_unselected));
					    tabular.setTextColor(Color.parseColor("#F35B5B"));
					    tableHeader.setVisibility(View.GONE);
						// Chart and tabular act as a two-way toggle: each handler swaps the
						// selected and unselected drawables and text colours of both tabs and
						// shows only its own header panel.
						chart.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								tabular.setBackgroundDrawable(getResources().getDrawable( R.drawable.mcq_tabler_background_unselected));
								tabular.setTextColor(Color.parseColor("#F35B5B"));
								chart.setBackgroundDrawable(getResources().getDrawable(R.drawable.mcq_chart_background));
								chart.setTextColor(Color.parseColor("#FFFFFF"));
								chartHeader.setVisibility(View.VISIBLE);
								tableHeader.setVisibility(View.GONE);
								llheader2.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_fade));
							}
						});
						tabular.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								// The tabular view uses a flat grey header background, while the
								// chart handler restores the faded drawable.
								llheader2.setBackgroundColor(Color.parseColor("#EBEAEA"));
								chart.setBackgroundDrawable(getResources().getDrawable(R.drawable.mcq_chart_background_unselected));
								chart.setTextColor(Color.parseColor("#F35B5B"));
								tabular.setBackgroundDrawable(getResources().getDrawable( R.drawable.mcq_tabler_background));
								tabular.setTextColor(Color.parseColor("#FFFFFF"));
								chartHeader.setVisibility(View.GONE);
								tableHeader.setVisibility(View.VISIBLE);
							}
						});
				View logoView = (ImageView)findViewById(R.id.mivinex_logo);
				mainScrollView = (ScrollView) findViewById(com.mellaren.sun.mivinex.R.id.mainscrollview);
				ImageView logoImage=(ImageView) findViewById(R.id.mivinex_logo);
				// Finishes this screen and then hands the tap to the home activity held in
				// GlobalAppClass.HomeActRef; this path does not run the static resets done in
				// closeActivity.
				logoImage.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						finish();
						(GlobalAppClass.HomeActRef).onTitleLogoClicked();						
					}
				});
				
				 myInfoPrefs = getApplicationContext().getSharedPreferences("for_zoomsettings", MODE_WORLD_WRITEABLE);
				// The stored "if_disabled" string decides zoom: a value containing "yes" or equal
				// to the default "non" enables it, any other value disables it, and a missing key
				// enables it. For example "no" gives false.
				if(myInfoPrefs.contains("if_disabled"))
				{
					String s=myInfoPrefs.getString("if_disabled", "non");
					if(s.contains("yes")){
						is_zoom_enabled=true;
					}else if(s.equals("non"))
					{
						is_zoom_enabled=true;
					}
					else
					{
						is_zoom_enabled=false;
					}	
				}
				else
				{
					is_zoom_enabled=true;
				}
				
				tv_performance=(TextView) findViewById(R.id.txt_performance);
				
				// Closes through closeActivity so the shared test counters and answer lists are
				// reset before leaving.
				continueButton.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						closeActivity();	
					}
				});
				try
				{ 
					// Replaces the value derived from preferences above with GlobalAppClass's zoom
					// status; if reading that status throws, zoom is turned off.
					if(GlobalAppClass.getInstance().getZoomStatus())
					{
						is_zoom_enabled=true;
					}
					else
					{
						 is_zoom_enabled=false;
					}
				}
				catch(Exception e)
				{
					is_zoom_enabled=false;
					
				}
				// Both answer lists must exist before Loaduidata starts, because its background
				// step appends to them.
				arr_your_ans = new ArrayList<String>();
				arr_current_ans=new ArrayList<String>();
				// Views are filled only later, in onPostExecute on the UI thread, after the
				// database reads finish.
				new Loaduidata().execute();
					
				}
				else
				{
					// onBackPressed is not overridden here, so the default back handling closes
					// the screen without the static resets that onKeyDown performs.
					onBackPressed();
				}
			}
			else
			{
				onBackPressed();
			}
			// Checked for null because this code also runs when no layout was inflated; when the
			// button exists it gets a help handler but is hidden straight away.
			Button helpbtn = (Button) findViewById(R.id.helpbtnn);
			if(helpbtn != null) {
			helpbtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Util u = new Util();
					u.helpAlertBox(DiagnosticResultActivity.this, GlobalAppClass.onhelpbuttonclickservice);

				}
			});
			helpbtn.setVisibility(View.GONE);
			}
			
	}

	/**
	 * Resets the per-test counters and lists held statically by TestChooseActivityNemr and
	 * DiagnosticWebActivity so the next test starts from zero, then finishes and has the test
	 * chooser rebuild its chapter list. The clear calls need answerArray, quesProficiency and
	 * rightAnswer to be non-null; the two lists assigned null are dropped rather than cleared.
	 */
	protected void closeActivity()
	{

		LogEm.e("EM","CLOSE REPORT---------");
		TestChooseActivityNemr.oneMarksCounter=0;
		TestChooseActivityNemr.twoMarksCounter=0;
		TestChooseActivityNemr.attemptedQuesCounter=0;
		TestChooseActivityNemr.skippedQuesCounter=0;
		TestChooseActivityNemr.questionSize=0;
		TestChooseActivityNemr.skillsCounter=0;
		TestChooseActivityNemr.knowledgeCounter=0;
		TestChooseActivityNemr.knowledgeCounterCorrectAns=0;
		TestChooseActivityNemr.SkillCounterCorrectAns=0;
		TestChooseActivityNemr.attemptedArrayList = null;
		TestChooseActivityNemr.skippedArrayList = null;
		

		DiagnosticWebActivity.savePreviousAnswer=null;
		DiagnosticWebActivity.answerArray.clear();
		DiagnosticWebActivity.quesProficiency.clear();
		TestChooseActivityNemr.rightAnswer.clear();
		
		DiagnosticResultActivity.this.finish();
		// Runs after finish and acts on the chooser instance stored in GlobalAppClass, not on this
		// activity.
		GlobalAppClass.getInstance().getTestChooseActivityContext().createChapterLst();
	}

	/**
	 * Public with a single View parameter, the form an XML onClick attribute requires; it closes
	 * exactly as the continue button does.
	 */
	public void logoClicked(View v)
	{
		closeActivity();
		
	}

	@Override
	protected void onStop()
	{
		
		super.onStop();
	}

	
	@Override
	protected void onResume()
	{
		// IF sdCard is still mounted and/or accessible then only move
		// forward.
		File file = new File(Constants.sdCard_Path);
		if(false == file.exists())
		{
			onBackPressed();
		}

		super.onResume();
	}
	/**
	 * Configures a WebView from is_zoom_enabled. JavaScript is enabled and the view takes focus in
	 * both cases, while zoom support and built-in pinch zoom follow the flag. The on-screen zoom
	 * buttons stay hidden either way, and the zoominout container is touched only when it has been
	 * assigned.
	 */
	private void setzoomenabled(WebView webView)
	{

		if(false == is_zoom_enabled)
		{
			if(zoominout!=null)
			{
				zoominout.setVisibility(View.INVISIBLE);
			}
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setJavaScriptEnabled(true); 
			webView.requestFocus();
			webView.getSettings().setSupportZoom(false);
			webView.getSettings().setBuiltInZoomControls(false);
			webView.getSettings().setDisplayZoomControls(false);
			webView.getSettings().setSupportZoom(false);
		}
		else
		{

			if(zoominout!=null)
			{
				zoominout.setVisibility(View.VISIBLE);

			}
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setJavaScriptEnabled(true); 
			webView.requestFocus();
			webView.getSettings().setSupportZoom(true);
			webView.getSettings().setBuiltInZoomControls(true);
			webView.getSettings().setDisplayZoomControls(false);
			webView.getSettings().setSupportZoom(true);
		}

	}
	
	/**
	 * Runs on the AsyncTask worker thread. For every question in the list mcqdemoflag selects, it
	 * runs two queries: the stored user answer from quiz_ans joined to quiz_set_chapter_ques, and
	 * the correct answer rows from question_answer joined to answers. Results are appended in
	 * question order to arr_your_ans and arr_current_ans. When user_logs.sqlite is missing nothing
	 * is appended.
	 */
	private void getallanswerdquestion()
	{
		if(mcqdemoflag == 0)
		{
			File userLogDb = new File(Constants.sdCard_Path_App_Res+Constants.projectName_fromxml+"/DBScript/user_logs.sqlite");
			if(true == userLogDb.exists())
			{
				LogEm.e("Em", ":::::::User Log Available:::::");

				CommentsDataSource sql = null;
				LoliPopCommentsDataSource loliPopSql = null;
				String query = null;

				int size = TestChooseActivityNemr.arrQuestionTypeQuestionsDetailsBean.size();
				for (int i = 0; i < size; i++) {

					int question_id = TestChooseActivityNemr.arrQuestionTypeQuestionsDetailsBean.get(i).getQuestion_id();

					// Util.Osname() returning 1 routes the user-answer read through
					// LoliPopCommentsDataSource; the correct-answer read uses CommentsDataSource
					// on both paths.
					if (1==Util.Osname()) {
						query = "SELECT user_ans FROM quiz_ans qa " +
								"join quiz_set_chapter_ques  qs on qa.quiz_set_chapter_ques_id = qs.quiz_set_chapter_ques_id " +
								"where qs.question_id =" + question_id;
						loliPopSql = new LoliPopCommentsDataSource(this, query, "questions");
						loliPopSql.open();
						arr_your_ans.add(loliPopSql.getUserSelectedOptionId());
						loliPopSql.close();

						query = "select * from question_answer qa " +
								"join answers ans on ans.answer_id = qa.answer_id\t" +
								"where qa.question_id = " + question_id;
						sql = new CommentsDataSource(this, query, "questions");
						sql.open();
						ArrayList<QuestionTableBean> rightans = sql.getAllQuestionTableData_RightAnswer();
						sql.close();
						// Only the first right-answer row is kept; the query must return at least
						// one row or get(0) throws.
						QuestionTableBean tempBeanRight = rightans.get(0);
						arr_current_ans.add(String.valueOf(tempBeanRight.getAnswer_id()));
					}
					else{
						query = "SELECT user_ans FROM quiz_ans qa " +
								"join quiz_set_chapter_ques  qs on qa.quiz_set_chapter_ques_id = qs.quiz_set_chapter_ques_id " +
								"where qs.question_id =" + question_id;
						sql = new CommentsDataSource(this, query, "questions");
						sql.open();
						arr_your_ans.add(sql.getUserSelectedOptionId());
						sql.close();

						query = "select * from question_answer qa " +
								"join answers ans on ans.answer_id = qa.answer_id\t" +
								"where qa.question_id = " + question_id;
						sql = new CommentsDataSource(this, query, "questions");
						sql.open();
						ArrayList<QuestionTableBean> rightans = sql.getAllQuestionTableData_RightAnswer();
						sql.close();
						QuestionTableBean tempBeanRight = rightans.get(0);
						arr_current_ans.add(String.valueOf(tempBeanRight.getAnswer_id()));

					}
				}
			}
		}
		else
		{
			File userLogDb = new File(Constants.sdCard_Path_App_Res+Constants.projectName_fromxml+"/DBScript/user_logs.sqlite");
			if(true == userLogDb.exists())
			{
				LogEm.e("Em", ":::::::User Log Available:::::");

				CommentsDataSource sql = null;
				LoliPopCommentsDataSource loliPopSql = null;
				String query = null;

				// This branch reads the bundle's question list, which must be non-null whenever
				// mcqdemoflag is non-zero.
				int size = arrQuesDetailBeanforpaper.size();
				for (int i = 0; i < size; i++) {

					int question_id = arrQuesDetailBeanforpaper.get(i).getQuestion_id();

					if (1==Util.Osname()) {
						query = "SELECT user_ans FROM quiz_ans qa join quiz_set_chapter_ques  qs on qa.quiz_set_chapter_ques_id = qs.quiz_set_chapter_ques_id where qs.question_id ="+ question_id;
						loliPopSql = new LoliPopCommentsDataSource(this,
								query, "questions");
						loliPopSql.open();
						arr_your_ans.add(loliPopSql.getUserSelectedOptionId());
						loliPopSql.close();

						query="select * from question_answer qa join answers ans on ans.answer_id = qa.answer_id\twhere qa.question_id = "+question_id;
						sql = new CommentsDataSource(this,query,"questions");
						sql.open();
						ArrayList<QuestionTableBean> rightans = sql.getAllQuestionTableData_RightAnswer();
						sql.close();
						QuestionTableBean tempBeanRight=rightans.get(0);
						arr_current_ans.add(String.valueOf(tempBeanRight.getAnswer_id()));

					}
					else{
						query = "SELECT user_ans FROM quiz_ans qa join quiz_set_chapter_ques  qs on qa.quiz_set_chapter_ques_id = qs.quiz_set_chapter_ques_id where qs.question_id ="+ question_id;
						sql = new CommentsDataSource(this,	query, "questions");
						sql.open();
						arr_your_ans.add(sql.getUserSelectedOptionId());
						sql.close();

						query="select * from question_answer qa join answers ans on ans.answer_id = qa.answer_id\twhere qa.question_id = "+question_id;
						sql = new CommentsDataSource(this,query,"questions");
						sql.open();
						ArrayList<QuestionTableBean> rightans = sql.getAllQuestionTableData_RightAnswer();
						sql.close();
						QuestionTableBean tempBeanRight=rightans.get(0);
						arr_current_ans.add(String.valueOf(tempBeanRight.getAnswer_id()));

					}
				}
			}
		}

	}

	/**
	 * Returns the default display's height in pixels; setviewsforui calls it repeatedly to choose
	 * the scroll view height and padding.
	 */
	private int getDeviceHeight()
	{
		 DisplayMetrics metrics = new DisplayMetrics();
		 getWindowManager().getDefaultDisplay().getMetrics(metrics);
		 int screenHeight = metrics.heightPixels;
		 return screenHeight;
	}
	/**
	 * Runs on the UI thread from Loaduidata.onPostExecute, after getallanswerdquestion has filled
	 * the two answer-id lists. It grades each answerArray entry, builds resulttabulerData,
	 * computes totals and percentages, updates the views and charts, and writes result rows to the
	 * user log database. Index i into answerArray, DiagnosticWebActivity.rightAnswer,
	 * arr_your_ans, arr_current_ans and the question list must all refer to the same question.
	 */
	public void setviewsforui()
	{
			LogEm.e("Em", ":::::::::::::::breadcrumb:::::::::::: "+breadcrumb);
			classTextView.setText(breadcrumb);
		
			classTextView.setMaxLines(1);
			int attempted;
			int skipped;
			int wrong;
			int skillCorrect;
			int knowledgeCorrect;
			int knowledgeTotal;
			int skillTotal;
			int noresponse;
		    float percentage;
		    ListView performanceList, layoutKnowledgeUnderstanding;
		    String[] performanceArray, performanceObtainedMarks;
		    int layoutWidth;
		    int layoutHeight;
		  
		    main_scrollView = (ScrollView) findViewById(com.mellaren.sun.mivinex.R.id.mainscrollview);
		    
		    Date dt = new Date();
	        SimpleDateFormat sdf = new SimpleDateFormat("dd-mm-yyyy");
	        String Originaldate = sdf.format(dt);
	        
			TextView txt_totaltime = (TextView) findViewById(R.id.txt_totaltime);
			TextView txt_time_taken = (TextView) findViewById(R.id.txt_time_taken);

			// Keeps the first two characters of the formatted total duration as the minute figure;
			// a formatted value such as "30:00" gives "30", shown as "30 mins".
			allotedTime = Util.timerFormat(TestChooseActivityNemr.totalDurationMinutes);
			Util.print("before allotedTime... "+allotedTime);
			allotedTime = allotedTime.substring(0, 2);
			Util.print("after allotedTime... "+allotedTime);
			
			txt_totaltime.setText(Constants.txt_total_time_alloted+allotedTime+" mins");
			// The minute and second strings were cut from the formatted time by Loaduidata; the
			// same text is kept in minCountdownTime_temp for the result_logs row.
			txt_time_taken.setText(Constants.txt_time_alloted+minCountdownTime+" min "+secsCountdownTime+" sec");
			minCountdownTime_temp = minCountdownTime+" min "+secsCountdownTime+" sec";
			 
		    RelativeLayout performanceLayout = (RelativeLayout) findViewById(com.mellaren.sun.mivinex.R.id.MyPerformance_layout);
		    performanceList =  new ListView(this);

		    // Labels for the performance list; performanceObtainedMarks below pairs with it index
		    // by index, with an empty value for the heading row.
		    performanceArray = 
		        new String[] { "My Performance",
		            "Total Number of Questions:",
		            "Number of 2 Marks Questions:",
		            "Number of 1 Marks Questions:",
		            "Attempted Questions:",
		            "Correct Responses:",
		            "Wrong Answers:",
		            "Skipped Questions:",
		            "No Responses:",
		            "Result:" };

		    if(mcqdemoflag  == 0)
		    {
		    	size = TestChooseActivityNemr.arrQuestionTypeQuestionsDetailsBean.size();
		    }
		    else
		    {
		    	size = arrQuesDetailBeanforpaper.size();
		    }
		    // Per-question arrays sized to the question count; answerArray must not be longer than
		    // size, since i indexes all of them.
		    String[] responseValue = new String[size];
		    String[] rightAnswer = new String[size];
		    String[] marksGiven = new String[size];
		    String[] attemptStatus = new String[size];
		    int[] statusIcons = new int[size];
		    String val_One = "1";

		    skillCorrect = 0;
		    knowledgeCorrect = 0;
		    knowledgeTotal = 0;
		    skillTotal =0;
		    attempted = 0;
		    skipped = 0;
		    noresponse = 0;
		    // carries over from the previous answer when the current one is not recognised
		    int j=0;
		    // Each entry is first classified: "S" counts as skipped and no response and clears j,
		    // "A" to "D" counts as attempted and sets j, "NA" counts as no response and clears j.
		    // Example: answers A, S, NA, B give attempted 2, skipped 1 and noresponse 2.
		    for(int i=0;i<DiagnosticWebActivity.answerArray.size();i++) {
		    	if((DiagnosticWebActivity.answerArray.get(i).equalsIgnoreCase("S")))
		    	{
		    		skipped ++;
		    		noresponse ++;
		    		j=0;
		    	}else if(!(DiagnosticWebActivity.answerArray.get(i).equalsIgnoreCase("NA")))
		    	{
		    		if ((DiagnosticWebActivity.answerArray.get(i).equalsIgnoreCase("A")) || (DiagnosticWebActivity.answerArray.get(i).equalsIgnoreCase("B")) ||
		    				(DiagnosticWebActivity.answerArray.get(i).equalsIgnoreCase("C")) || (DiagnosticWebActivity.answerArray.get(i).equalsIgnoreCase("D")))
		    		{
			    		 attempted ++;
			    		 j=1; 	
					}
		    		
		    	}else
		    	{
		    		noresponse ++;
		    		j=0;
		    	}

		    	 // An "NA" response skips grading and takes the else branch. It leaves
		    	 // attemptStatus[i], marksGiven[i] and statusIcons[i] unset, and reads question
		    	 // ids from the test's own question list.
		    	 if(!(DiagnosticWebActivity.answerArray.get(i).equalsIgnoreCase("NA"))){
		    		 // Two checks grade the entry. The letter is compared with
		    		 // DiagnosticWebActivity.rightAnswer, then the stored user option id is
		    		 // compared with the correct answer id, and the second result decides the
		    		 // final status. check becomes 1 if either comparison matched, so it can be 1
		    		 // while attemptStatus ends as "wrong".
		    		 String correctAns = DiagnosticWebActivity.rightAnswer.get(i);
		    		 int check=0;
		    		 if(DiagnosticWebActivity.answerArray.get(i).equalsIgnoreCase(correctAns)){
		    			 marksGiven[i] = val_One;
		    			 statusIcons[i] = R.drawable.write;
		    			 attemptStatus[i] = "right";
		    			 check=1;
		    		 }else{
		    			 marksGiven[i] = "0";
		    			 statusIcons[i] = R.drawable.wrong_old;
		    			 attemptStatus[i] = "wrong";
		    			 
		    		 }
		    		
		    		 if(arr_your_ans.get(i).trim().equals(arr_current_ans.get(i))) {
		    			 marksGiven[i] = val_One;
		    			 statusIcons[i] = R.drawable.write;
		    			 attemptStatus[i] = "right";
		    			 check=1;
		    		 }else{
		    			 // A skipped entry that failed the id match is labelled "skipped" rather
		    			 // than "wrong"; both get zero marks.
		    			 if(DiagnosticWebActivity.answerArray.get(i).equalsIgnoreCase("S")){
		    				 marksGiven[i] = "0";
		    				 statusIcons[i] = R.drawable.wrong_old;
		    				 attemptStatus[i] = "skipped";
		    			 }else{
		    				 marksGiven[i] = "0";
			    			 statusIcons[i] = R.drawable.wrong_old;
			    			 attemptStatus[i] = "wrong";
			    			 
		    			 }
		    		 }
		    	
		    	 // For the chapter list a flag value of 1 marks the category, and knowledge is
		    	 // tested first, so a question flagged as both counts only as knowledge. Totals
		    	 // grow only when j is 1, that is the entry was A to D or carried j from the entry
		    	 // before, and correct counts also need check. Questions in neither category get
		    	 // zero marks and the wrong icon.
		    	 if(mcqdemoflag  == 0)
		    	 {
		    		 if(TestChooseActivityNemr.arrQuestionTypeQuestionsDetailsBean.get(i).getKnowledge_and_understanding() == 1)
			    		{
			    			LogEm.e("EM", i+" KNOWLEDGE");
			    			 if(j!=0){
			    				knowledgeTotal++;
			    			if(check != 0){
			    		       	knowledgeCorrect++;
			    			}
			    		}
			    		}else if(TestChooseActivityNemr.arrQuestionTypeQuestionsDetailsBean.get(i).getSkill_and_application() == 1)
			    		{
			    			LogEm.e("EM", i+" SKILL");
			    			if(j!=0){
				    			skillTotal++;
				    		if(check != 0){
				    			skillCorrect++;
				    		}
			    		}
			    		}else{
			    			statusIcons[i] = R.drawable.wrong_old;
			    			marksGiven[i] = "0";
			    		}
		    		 
			    		// The expected and given letters are kept in local arrays alongside the
			    		// tabular row.
			    		rightAnswer[i] = DiagnosticWebActivity.rightAnswer.get(i);
			    		responseValue[i] = DiagnosticWebActivity.answerArray.get(i);
			    		ResultTabulerBean rb = new ResultTabulerBean();
			    		
			    		// Active options of the question in display order; their positions 0 to 3
			    		// supply the letters a to d below.
			    		String query = "select * from answers where question_id = "
								+ TestChooseActivityNemr.arrQuestionTypeQuestionsDetailsBean.get(i).getQuestion_id()
								+ " and status = 1 " + "order by answer_order";
					    CommentsDataSource dataSourceAnswer = new CommentsDataSource(this,query, "answers");
					    dataSourceAnswer.open();
					    LogEm.e("EM", "Query for question:::::"+query);
					    answerListValues = dataSourceAnswer.getAllAnswerListData();
					    dataSourceAnswer.close();
						
						CommentsDataSource dataSource = null;	
					    // Fetches the correct answer id for the question; it is trimmed before
					    // being compared with the option ids.
					    String query1 = "select question_answer.answer_id from question_answer ,answers where "+
								" answers.answer_id = question_answer.answer_id"+
								"\tand  question_answer.question_id = " ;
					    
						query1 = query1 + TestChooseActivityNemr.arrQuestionTypeQuestionsDetailsBean.get(i).getQuestion_id();
						dataSource = new CommentsDataSource(this,query1,"questions");
						dataSource.open();
						
						String correctAnsId = dataSource.getAnswerId().trim(); 
					    dataSource.close();	 
			    		
					    rb.setQuestionId(String.valueOf(TestChooseActivityNemr.arrQuestionTypeQuestionsDetailsBean.get(i).getQuestion_id()));
						rb.setresponseOption(DiagnosticWebActivity.answerArray.get(i));
      				    // The letter is the position of the correct id among the active options: a
      				    // match with the third option gives "c". When none of the first four
      				    // match, currentOption stays unset; each get also needs that many options
      				    // to exist.
      				    if(correctAnsId.equals(String.valueOf(answerListValues.get(0).getAnswer_id())))
      				    {

      				    	rb.setcurrentOption("a");
      				    }
      				    else if(correctAnsId.equals(String.valueOf(answerListValues.get(1).getAnswer_id())))
      				    {
      				 
      				    	rb.setcurrentOption("b");
      				    }
      				    else if(correctAnsId.equals(String.valueOf(answerListValues.get(2).getAnswer_id())))
      				    {
      				 
      				    	rb.setcurrentOption("c");
      				    }
      				    else if(correctAnsId.equals(String.valueOf(answerListValues.get(3).getAnswer_id())))
      				    {
      				 
      				    	rb.setcurrentOption("d");
      				    }
			    		
			    		// Every row is worth one mark, matching the single mark given for a right
			    		// answer.
			    		rb.setquestionMarks("1");
			    		rb.setresultStatus(attemptStatus[i]);
			    		resulttabulerData.add(rb);
		    		
		    	 }else{
		    		 
		    		 // The bundle's list uses the opposite convention: a flag value of 0 selects
		    		 // knowledge, then skill, with the same j and check rules as the chapter
		    		 // branch.
		    		 if(arrQuesDetailBeanforpaper.get(i).getKnowledge_and_understanding() == 0)
			    		{
			    			LogEm.e("EM", i+" KNOWLEDGE");
			    			 if(j!=0){
			    				knowledgeTotal++;
			    			if(check != 0){
			    		       	knowledgeCorrect++;
			    			}
			    		}
			    		}else if(arrQuesDetailBeanforpaper.get(i).getSkill_and_application() == 0)
			    		{
			    			LogEm.e("EM", i+" SKILL");
			    			if(j!=0){
				    			skillTotal++;
				    		if(check != 0){
				    			skillCorrect++;
				    		}
			    		}
			    		}else{
			    			statusIcons[i] = R.drawable.wrong_old;
			    			marksGiven[i] = "0";
			    		}
		    		 
		    		rightAnswer[i] = DiagnosticWebActivity.rightAnswer.get(i);
		    		responseValue[i] = DiagnosticWebActivity.answerArray.get(i);
		    		ResultTabulerBean rb = new ResultTabulerBean();
		    		
		    		String query = "select * from answers where question_id = "
							+ arrQuesDetailBeanforpaper.get(i).getQuestion_id()
							+ " and status = 1 " + "order by answer_order";
				    CommentsDataSource dataSourceAnswer = new CommentsDataSource(this,query, "answers");
				    dataSourceAnswer.open();
				    LogEm.e("EM", "Query for question:::::"+query);
				    answerListValues = dataSourceAnswer.getAllAnswerListData();
				    dataSourceAnswer.close();
					
					CommentsDataSource dataSource = null;	
				    String query1 = "select question_answer.answer_id from question_answer ,answers where "+
							" answers.answer_id = question_answer.answer_id"+
							"\tand  question_answer.question_id = " ;
				    
					// Here the correct answer id is read using the question id from
					// DiagnosticWebActivity.arraylistpapertypequestionlist at the same index,
					// while the option list above uses arrQuesDetailBeanforpaper.
					query1 = query1 + DiagnosticWebActivity.arraylistpapertypequestionlist.get(i).getQuestion_id();
					dataSource = new CommentsDataSource(this,query1,"questions");
					dataSource.open();
					
					String correctAnsId = dataSource.getAnswerId().trim(); 
				    dataSource.close();	 
					LogEm.e("Em", "correctAnsId "+correctAnsId);
		    		LogEm.e("Em", "resulttabulerData "+resulttabulerData.size());
		    		
				    rb.setQuestionId(String.valueOf(arrQuesDetailBeanforpaper.get(i).getQuestion_id()));
					rb.setresponseOption(DiagnosticWebActivity.answerArray.get(i));
					if(correctAnsId.equals(String.valueOf(answerListValues.get(0).getAnswer_id())))
					{
					 
						rb.setcurrentOption("a");
					}
					else if(correctAnsId.equals(String.valueOf(answerListValues.get(1).getAnswer_id())))
					{
					 
						rb.setcurrentOption("b");
					}
					else if(correctAnsId.equals(String.valueOf(answerListValues.get(2).getAnswer_id())))
					{
					 
						rb.setcurrentOption("c");
					}
					else if(correctAnsId.equals(String.valueOf(answerListValues.get(3).getAnswer_id())))
					{
					 
						rb.setcurrentOption("d");
					}
					
					rb.setquestionMarks("1");
					rb.setresultStatus(attemptStatus[i]);
					resulttabulerData.add(rb);
		    		
		    	 }
		    	
		    }else{
		    		// In a chapter test the questions come from TestChooseActivityNemr's list.
		    		List<QuestionTypeQuestionsDetailsBean> arrQuesDetailBeanforpaper = (mcqdemoflag == 0) ? TestChooseActivityNemr.arrQuestionTypeQuestionsDetailsBean : DiagnosticResultActivity.this.arrQuesDetailBeanforpaper;
		    		ResultTabulerBean rb = new ResultTabulerBean();
		    		
		    		String query = "select * from answers where question_id = "
							+ arrQuesDetailBeanforpaper.get(i).getQuestion_id()
							+ " and status = 1 " + "order by answer_order";
				    CommentsDataSource dataSourceAnswer = new CommentsDataSource(this,query, "answers");
				    dataSourceAnswer.open();
				    LogEm.e("EM", "Query for question:::::"+query);
				    answerListValues = dataSourceAnswer.getAllAnswerListData();
				    dataSourceAnswer.close();
					
					CommentsDataSource dataSource = null;	
				    String query1 = "select question_answer.answer_id from question_answer ,answers where "+
							" answers.answer_id = question_answer.answer_id"+
							"\tand  question_answer.question_id = " ;
				    
					query1 = query1 + arrQuesDetailBeanforpaper.get(i).getQuestion_id();
					dataSource = new CommentsDataSource(this,query1,"questions");
					dataSource.open();
					
					String correctAnsId = dataSource.getAnswerId().trim(); 
				    dataSource.close();	 
					LogEm.e("Em", "correctAnsId "+correctAnsId);
		    		LogEm.e("Em", "resulttabulerData "+resulttabulerData.size());
		    		
				    rb.setQuestionId(String.valueOf(arrQuesDetailBeanforpaper.get(i).getQuestion_id()));
					rb.setresponseOption(DiagnosticWebActivity.answerArray.get(i));
					if(correctAnsId.equals(String.valueOf(answerListValues.get(0).getAnswer_id())))
					{
					 
						rb.setcurrentOption("a");
					}
					else if(correctAnsId.equals(String.valueOf(answerListValues.get(1).getAnswer_id())))
					{
					 
						rb.setcurrentOption("b");
					}
					else if(correctAnsId.equals(String.valueOf(answerListValues.get(2).getAnswer_id())))
					{
					 
						rb.setcurrentOption("c");
					}
					else if(correctAnsId.equals(String.valueOf(answerListValues.get(3).getAnswer_id())))
					{
					 
						rb.setcurrentOption("d");
					}
					
					rb.setquestionMarks("1");
					rb.setresultStatus(attemptStatus[i]);
					resulttabulerData.add(rb);
		    		
		    }
		    	
		    } 
			
			try
			{
				DiagnosticResultAdapter traveldetailsadapter = null;
				
				// The adapter receives the field arrQuesDetailBeanforpaper, which is null when the
				// activity was launched without the bundle, together with mcqdemoflag.
				traveldetailsadapter = new DiagnosticResultAdapter(resulttabulerData, DiagnosticResultActivity.this, arrQuesDetailBeanforpaper,mcqdemoflag);
				recycler_subjects.setAdapter(traveldetailsadapter);
				// Tapping a row opens ShowSelectedQuestionMCQ for that question with its 1-based
				// number, the recorded response, the correct letter and from_screen set to
				// "QuizResultActivity". Failures while wiring the adapter or listener are only
				// logged.
				recycler_subjects.addOnItemTouchListener(new RecyclerItemClickListener(this, recycler_subjects ,new RecyclerItemClickListener.OnItemClickListener() {
				    @Override public void onItemClick(View view, int position) {
						Log.e("EM", "Clicked position ::::"+position);

						if(resulttabulerData.size() > position) {
						if (!(resulttabulerData.get(position).getresponseOption()
								.equalsIgnoreCase("NA"))) {
							if (!(resulttabulerData.get(position).getresponseOption()
									.equalsIgnoreCase("s"))) {

							}
						}
						Intent i=new Intent(DiagnosticResultActivity.this, ShowSelectedQuestionMCQ.class);
						// The row stores the question id as a string, so it is parsed back to int
						// for the extra.
						i.putExtra("temparr_0", Integer.parseInt(resulttabulerData.get(position).getQuestionId()));
						i.putExtra("temparr_1", position+1);
						i.putExtra("responseAns", resulttabulerData.get(position).getresponseOption());
						i.putExtra("correctAns", resulttabulerData.get(position).getcurrentOption());
						i.putExtra("from_screen", "QuizResultActivity");
						startActivity(i);
					}
						else{
							Intent i=new Intent(DiagnosticResultActivity.this, ShowSelectedQuestionMCQ.class);
							i.putExtra("temparr_0", arrQuesDetailBeanforpaper.get(position).getQuestion_id());
							i.putExtra("temparr_1", position+1);
							i.putExtra("responseAns", "skipped");
							i.putExtra("correctAns", resulttabulerData.get(position).getcurrentOption());
							i.putExtra("from_screen", "QuizResultActivity");
							startActivity(i);
							LogEm.e("Em","clicked portion of recyclerview");
						}
					 }
					
				    @Override public void onItemLongClick(View view, int position) {
				      Log.e("EM", "Long Pressed position ::::"+position);
				    }
				  })
				);
				
			}catch(Exception e)
			{
				LogEm.e("Em", "exception while clicking recyclerview item "+e);
			}
			
		    // Only correct answers counted inside a category contribute. Example: 7 correct of 12
		    // questions gives about 58.33 after Util.Round, shown as 58 because the int cast
		    // truncates. With size 0 the float division does not throw; 0 correct gives NaN, which
		    // the cast shows as 0.
		    percentage = ((float) (knowledgeCorrect + skillCorrect) / (size)) * 100;
		    percentage = Util.Round(percentage, 2);
		    Util.print("percentage: "+percentage);
		    testResultTextPercent.setText(String.valueOf((int) percentage));
		    
		    totaloutOf.setText((knowledgeCorrect + skillCorrect)  + "/" + (size));
		    // 60 or more selects the excellent texts and anything lower the retake texts; 9
		    // correct of 15 is exactly 60 and counts as excellent.
		    if(percentage>=60)
		    {
		    	tv_performance.setText(Constants.txt_excellent_performance_new);
		    	txtMessage.setText(Constants.txt_your_performance);
		    	perFormanceType.setText(Constants.txt_is_excellent);
		    	perFormance.setText(Constants.txt_continue_nxt_level);
		    }
		    else
		    {
		    	tv_performance.setText(Constants.txt_retake);
		    	txtMessage.setText(Constants.txt_performance_needs);
		    	perFormanceType.setText(Constants.txt_improvement);
		    	perFormance.setText(Constants.txt_retake_test);
		    }
		    TextView txt_obtainedmarks = (TextView) findViewById(R.id.txt_marks);
		    txt_obtainedmarks.setText((knowledgeCorrect + skillCorrect) + "/"  + (size));
		    // The counts are written back to TestChooseActivityNemr's statics, where
		    // insertIntoUserPaperSetting reads attemptedQuesCounter.
		    TestChooseActivityNemr.attemptedQuesCounter = attempted;
		    TestChooseActivityNemr.skippedQuesCounter = skipped;
		    
		    String title = "";
		    // Wrong is attempted minus correct, so 10 attempted with 7 correct gives 3; it is
		    // derived from the counters, not from attemptStatus.
		    wrong = attempted - (knowledgeCorrect + skillCorrect);
		    // Values pair with performanceArray by index: both question-count rows show size, the
		    // two-mark row shows TestChooseActivityNemr.twoMarksCounter, and the last row shows
		    // the rounded percentage with a percent sign.
		    performanceObtainedMarks =  new String[] { "",
		        (size) + "",
		        TestChooseActivityNemr.twoMarksCounter +"",
		        (size) + "",
		        attempted + "",
		        (knowledgeCorrect + skillCorrect) + "",
		        wrong + "",
		        skipped + "",
		        noresponse + "",
		        percentage + " %" };
		    
		    try
			    {
		    	// Passes size and percentage; a failure is logged and the rest of the screen still
		    	// renders.
		    	updatequizSetData(size, percentage);
			    }
			    catch(Exception e)
			    {
			   	 LogEm.e("EM", "Exception "+e);
			    }
		    
		    totalQuestion.setText((size)+"");
		    attempteQuestion.setText(attempted+"");
		    // The skipped box shows noresponse, which also counts "NA" entries, and the
		    // no-response box is fixed at 0.
		    skippedQuestion.setText(noresponse+"");
		    correctAnswer.setText((knowledgeCorrect + skillCorrect) +"");
		    wrongAnswer.setText(wrong+"");
		    noResponse.setText("0");


		    performanceList.setAdapter(new PerformanceAdapter(this, performanceArray, performanceObtainedMarks, false));
		    metrics = new DisplayMetrics();
	        getWindowManager().getDefaultDisplay().getMetrics(metrics);

	        //Here i am setting different param according to screen size

	        if( metrics.densityDpi == DisplayMetrics.DENSITY_HIGH || (metrics.densityDpi < DisplayMetrics.DENSITY_HIGH && metrics.densityDpi > DisplayMetrics.DENSITY_MEDIUM)) {
	            layoutWidth = 440;
	            layoutHeight = 400;
	        } else if( metrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM || (metrics.densityDpi < DisplayMetrics.DENSITY_MEDIUM && metrics.densityDpi > DisplayMetrics.DENSITY_LOW) ) { 
	            layoutWidth = 360;
	            layoutHeight = 360;
	        } else if(metrics.densityDpi == DisplayMetrics.DENSITY_LOW ) { 
	            layoutWidth = 320;
	            layoutHeight = 300;

	        }else
	        {
	        	layoutWidth = 0;
	            layoutHeight = 0;
	        }
	      
	        performanceList.setLayoutParams(new RelativeLayout.LayoutParams(layoutWidth, layoutHeight));
		    performanceList.setPadding(10, 10, 5, 5);
		    performanceList.setCacheColorHint(0);
		    performanceList.setItemsCanFocus(false);
		    performanceList.setClickable(false);
		    performanceList.setFocusable(false);
		    performanceList.setDividerHeight(0);
		    performanceList.setDivider(new ColorDrawable(Color.WHITE));

		    // The knowledge list is built and added to its container, but the container is hidden
		    // right after.
		    RelativeLayout kLayout = (RelativeLayout) findViewById(com.mellaren.sun.mivinex.R.id.Knowledge_UnderstandingPerformance_layout);
		    layoutKnowledgeUnderstanding =  new ListView(this);
		    kLayout.addView(layoutKnowledgeUnderstanding);

		    String[] knowledgeArray = 
		        new String[] {  "Knowledge/Understanding Proficiency",
		            "Total No. of Questions:",
		            "Correct Responses:",
		            "Wrong Answers:" };

		    // Counts knowledge questions answered with a letter but not matched; 5 counted with 3
		    // correct gives 2.
		    knowledgeWrong = (knowledgeTotal-knowledgeCorrect);
		    String[] knowledgeVal_Array =  new String[]{ "",
		                                                  (knowledgeTotal) + "",
		                                                  knowledgeCorrect + "",
		                                                  knowledgeWrong + "" };

		    layoutKnowledgeUnderstanding.setAdapter(new PerformanceAdapter(this,knowledgeArray,knowledgeVal_Array, false));

		    kLayout.setVisibility(View.GONE);   


		    ProgressBar progressbar_Knowledge = (ProgressBar)findViewById(R.id.progress_knowledge);
		    // The bar's maximum is the category total from the grading loop, so a full bar means
		    // every counted question in that category was correct.
		    progressbar_Knowledge.setMax(knowledgeTotal);
		    progressbar_Knowledge.setProgress(knowledgeCorrect);

		    // Position 1 animates only on the first call, because setAnimation then records
		    // lastPosition as 1.
		    setAnimation(progressbar_Knowledge, 1);
		    
		    ProgressBar progressbar_Skill = (ProgressBar)findViewById(R.id.progress_skill);
		    progressbar_Skill.setMax(skillTotal);
		    progressbar_Skill.setProgress(skillCorrect);

		    // Integer math truncates: 2 correct of 3 gives 200 / 3 = 66%. A zero total raises
		    // ArithmeticException, which shows "0%".
		    int t=knowledgeCorrect*100;
		    try
		    {
		    	int rt=t/knowledgeTotal;
		    	proficiencyProgress.setText(rt+"%");
		    }
		    catch(ArithmeticException e)
		    {
		    	proficiencyProgress.setText("0%");
		    }
		    
		    try
		    {
		    	// Same rule for skill: 1 correct of 4 gives 25%, and zero skill questions give
		    	// "0%".
		    	int rt=skillCorrect*100/skillTotal;
		    	skillProgress.setText(rt+"%");
	    	
		    }
		    catch(ArithmeticException e)
		    {
		    	skillProgress.setText("0%");
		    }

		    String[] skillArray = 
		        new String[] { "Skill/Application Proficiency",
		            "Total No. of Questions:",
		            "Correct Responses:",
		            "Wrong Answers:"};

		    skillWrong = (skillTotal-skillCorrect);

		    TextView top_Heading = (TextView) findViewById(com.mellaren.sun.mivinex.R.id.timeandresultText);
		    top_Heading.setText(Constants.txt_my_performance);
		    
		    TextView tv_result = (TextView) findViewById(com.mellaren.sun.mivinex.R.id.testResultText);

		    // minCountdownTime was already used for the time-taken text and minCountdownTime_temp,
		    // so this change reaches only insertIntoUserPaperSetting, which stores it as
		    // time_taken.
		    if(minCountdownTime.equals("00"))
			   {
				   minCountdownTime="1";
			   }
		    
		    
		 // for second graph
			int[] colorHex = { Color.parseColor("#19C55E"), Color.parseColor("#E94B61") ,Color.parseColor("#28455A")};

			showPieChart2(R.id.secondGraphLinear,
					new String[] 
							{   " "+(knowledgeCorrect + skillCorrect )+"(Correct)," ,
							((attempted + skipped) - (knowledgeCorrect + skillCorrect))+"(Wrong),",
							",",
							" "+noresponse+"(Skipped)"}
					, new int[] { 
							(knowledgeCorrect + skillCorrect), 
							wrong,
							noresponse }, 
							1f,
							colorHex);
			
			TextView timeandresultText1 = (TextView) findViewById(com.mellaren.sun.mivinex.R.id.timeandresultText1);
			timeandresultText1.setText("Proficiency Charts");
			
			String title2 = "";
		    // difficultyLevelPosition 0 or 1 labels the two charts by knowledge and skill, 2 or 3
		    // by easy and difficult; any other value leaves both titles empty.
		    if (TestChooseActivityNemr.difficultyLevelPosition ==0||TestChooseActivityNemr.difficultyLevelPosition ==1)
		    {
			    title = "Knowledge/Understanding";
			    title2 = "Skill/Application";
		    }
		    else if(TestChooseActivityNemr.difficultyLevelPosition ==2 ||TestChooseActivityNemr.difficultyLevelPosition ==3 )
		    {
		    	title = "Easy Proficiency";
			    title2 = "Difficult Proficiency";
		    }

		    TextView leftChart = (TextView) findViewById(com.mellaren.sun.mivinex.R.id.timeAllotedText1);
			leftChart.setText(title);
			
			TextView rightChart = (TextView) findViewById(com.mellaren.sun.mivinex.R.id.testResultText1);
			rightChart.setText(title2);
			
			System.out.println("Knowledge/Understanding Correct:: "+(knowledgeCorrect )+"( Correct ), ");
			System.out.println("TestChooseActivityNemr.knowledgeCounter - KNCRTCnt Wrong:: "+(knowledgeWrong));
			
			Color.parseColor("#4072ad");	
			Color.parseColor("#8bb9db"); 
			System.out.println("Skill/Application Correct:: "+(skillCorrect)+"( Correct ), ");
		      try
		      {
				     // Inserts the user_paper_settings row first, so the lookup below can find a
				     // paper setting id for this user.
				     insertIntoUserPaperSetting();
			 }
			 catch(Exception e)
			 {
				 e.printStackTrace();
			 }
			 try 
			    {
				    // Opened for the paper-setting lookup and closed after it; the inserts further
				    // down open it again.
				    dbAdapter.open();
			     } 
			    catch (Exception e)
			    {
				   e.printStackTrace();
			    }
			
			 // Scans every paper setting row; each one whose user id equals Constants.userid
			 // overwrites Constants.paperSettingId, so the last matching row in query order wins.
			 // A null userid is replaced by "-1" first so parseInt has a number to read.
			 ArrayList<UserPaperSettingBean> userPaperSettingBeanArrylst = dbAdapter.getAllUserPaperSettingBeansData("select * from user_paper_settings;");
		     for(int i=0; i<userPaperSettingBeanArrylst.size(); i++)
		     {
			    UserPaperSettingBean userPaperSettingBean = userPaperSettingBeanArrylst.get(i);
			    if(Constants.userid==null)
			    {
			    	Constants.userid="-1";
			    }
			    if(userPaperSettingBean.getUser_id() == Integer.parseInt(Constants.userid))
			    {
				     Constants.paperSettingId = userPaperSettingBean.getPaper_setting_id();
				     Util.print("paperSettingId... "+Constants.paperSettingId);
			    }
		     }
			
			try 
		    {
		       dbAdapter.close();
		    } 
		    catch (Exception e)
		    {
		       e.printStackTrace();
		    }
		     
		     // One timestamp is shared by every user_test_answers row and by the result_logs row.
		     String testTakenDatetime = Util.DateTime("yyyy-MM-dd HH:mm:ss");
			 // m also indexes attemptStatus, so finalQuestionsId must have no more entries than
			 // answerArray. The selected answer id is looked up in arr_selected_answer_ids by the
			 // trimmed question id string, each value is embedded as a quoted SQL literal, and the
			 // adapter is opened and closed for every row.
			 for(int m=0;m<DiagnosticWebActivity.finalQuestionsId.length;m++)
			 {
				 String qid = String.valueOf(DiagnosticWebActivity.finalQuestionsId[m]);
				 String insert_query_ua = "INSERT INTO 'user_test_answers' VALUES(null, "+Constants.userid+", '"+Constants.paperSettingId+"'," +
					 		" '"+DiagnosticWebActivity.finalQuestionsId[m]+"'," +
					 		" '"+DiagnosticWebActivity.arr_selected_answer_ids.get(qid.trim())+"'," +
					 		" '"+attemptStatus[m]+"', '"+testTakenDatetime+"',0);";
				 try 
				 {
				      dbAdapter.open();
				 } 
				 catch (Exception e)
				 {
				      try
					  {
					      e.printStackTrace();
				  	   } catch (Exception e2) 
				  	   {
					       e2.printStackTrace();
					   }
				}
			 try
			 {
				      dbAdapter.insertIntoTable(insert_query_ua);
				      dbAdapter.close();
			 } 
			 catch (Exception e)
			 {
				      e.printStackTrace();
			 }
		}
		     
		       // Apostrophes in the breadcrumb are replaced with &quot; because the value is
		       // embedded in a single-quoted SQL literal. The noresponse count fills two columns.
		       String insert_query_rl = "INSERT INTO 'result_logs' VALUES(null, '"+DiagnosticWebActivity.str_BreadCrumb.replaceAll("'", "&quot;")+"'," +
				      " 0, '"+(size)+"'," +
				      " '"+(knowledgeCorrect + skillCorrect)+"'," +
				      " '"+wrong+"'," +
				      " '"+attempted+"'," +
				      " '"+noresponse+"', '"+noresponse+"'," +
				      " '"+percentage+"', '"+testTakenDatetime+"', '"+allotedTime+"', '"+minCountdownTime_temp+"');";
		
			 // The mtestType check guards only the open attempt that follows; the insert and close
			 // below run for every test type.
			 if(mtestType != 2)
			      try 
			      {
			          dbAdapter.open();
			      } 
			      catch (Exception e)
			      {
			    	  try
				      {
			    		  e.printStackTrace();
				      }
			    	  catch(Exception e1)
			    	  {
			    		  e1.printStackTrace();
			    	  }
			      }
			      try
			      {
			       dbAdapter.insertIntoTable(insert_query_rl);
			       dbAdapter.close();
			      } 
			      catch (Exception e)
			      { 
			       e.printStackTrace();
			      }
		    
		     // The height bands are compared against getDeviceHeight(). Above 1400 gives 1260, 751
		     // to 1399 gives 660, and 601 to 749 gives 420. Everything else, including exactly
		     // 600, 750 and 1400, gives 310.
		     RelativeLayout.LayoutParams params1=(RelativeLayout.LayoutParams)main_scrollView.getLayoutParams();
		     if (getDeviceHeight()>1400) {
		    	
		    	params1.height=1260;
		    	 params1.setMargins(30,0,0,0);
		    	 Log.e("EM","::::::::Size A:::::::::::::::"+getDeviceHeight());
		    
		    }else if(getDeviceHeight()>750 && getDeviceHeight()< 1400) {
			   	
			   	params1.height=660;
			   	 params1.setMargins(30,0,0,0);
			   	 Log.e("EM","::::::::Size A:::::::::::::::"+getDeviceHeight());
			   
			   	}else if(getDeviceHeight()>600 && getDeviceHeight()<750){
			   		params1.height=420;
			   		params1.setMargins(20,0,0,0);
			   		Log.e("EM","::::::::Size B:::::::::::::::"+getDeviceHeight());
			   	}else{
			   		Log.e("EM","::::::::Size C:::::::::::::::"+getDeviceHeight());
			   		params1.height=310;
			   	}
		     
		     main_scrollView.setLayoutParams(params1);
		   
			
			// Padding uses bands close to the height ones: above 750 gets 30 on the left, 601 to
			// 749 gets 20, and other heights keep their existing padding.
			if (getDeviceHeight()>750) {
				main_scrollView.setPadding(30, 0, 0, 0);
			}else if(getDeviceHeight()>600 && getDeviceHeight()<750)
			{
				main_scrollView.setPadding(20, 0, 0, 0);
			}
			
	 }

	// Stores the result percentage as the status of the latest quiz set
	private void updatequizSetData(int obtainedMarks, float percentageMarks)
	{
		Util.print("date time: "+Util.DateTime("dd MMMM yyyy, HH:mm aaa"));

		// A test type of 1 replaces the breadcrumb heading with the multiple-chapter label; other
		// types leave the heading as it is.
		if(mtestType != 0)
		{
			if(mtestType == 1)
			{
				classTextView.setText(Constants.multiple_chapter);
			}
		}

		CommentsDataSource sql = null;
		LoliPopCommentsDataSource loliPopSql = null;
		String query = null;

		// The largest set_id is read and used in the UPDATE through the same open data source,
		// which is then closed; Osname 1 selects LoliPopCommentsDataSource.
		if (1==Util.Osname()) {
			query = "select MAX(set_id) from quiz_set";
			loliPopSql = new LoliPopCommentsDataSource(this,
					query, "quiz_set");
			loliPopSql.open();

			query = "UPDATE quiz_set SET set_status = "+percentageMarks+"" +
					" where set_id = "+loliPopSql.getMaxSetId()+"";
			loliPopSql.updateQuizSet(query);
			loliPopSql.close();

		}
		else{
			query = "select MAX(set_id) from quiz_set";
			sql = new CommentsDataSource(this, query, "quiz_set");
			sql.open();

			query = "UPDATE quiz_set SET set_status = "+percentageMarks+"" +
					" where set_id = "+sql.getMaxSetId()+"";
			sql.updateQuizSet(query);
			sql.close();

		}

	}
	/**
	 * Read from "test_type" at launch; 1 changes the heading in updatequizSetData.
	 */
	private int mtestType;
	/**
	 * Both start empty and hold two-character minute strings once set; allotedTime is filled in
	 * setviewsforui and minCountdownTime in Loaduidata.
	 */
	String allotedTime = "", minCountdownTime = "";
	/**
	 * Two-character seconds string cut from the formatted time in Loaduidata.
	 */
	private String secsCountdownTime; 
	/**
	 * Time-taken text in the form "M min S sec", written to the result_logs row.
	 */
	private String minCountdownTime_temp;
	/**
	 * Overwritten at launch; getString and getStringExtra return null for an absent key, and
	 * insertIntoUserPaperSetting then fails on replaceAll, which its caller catches.
	 */
	String breadcrumb = "";
		 
	
	// Inserts a user_paper_settings row for the finished test
	private void insertIntoUserPaperSetting()
	{
		// Uses the same quote substitution as the result_logs insert, here for the chapter name
		// column.
		String chapter_name = "" + breadcrumb.replaceAll("'", "&quot;");
		String no_of_ques_types = "" + TestChooseActivityNemr.questionSize;
		String no_of_ques_attempted = "" + TestChooseActivityNemr.attemptedQuesCounter;
		String total_test_time = "" + allotedTime;
		String time_taken = "" + minCountdownTime;
		Util.print("inside user_paper_settings... "+TestChooseActivityNemr.containerId); 
		
		try 
		{
			dbAdapter.open();
			
		} 
		catch (Exception e)
		{
		      try
			  {
		    	  e.printStackTrace();
		      } 
		      catch (Exception e2) 
		      {
		    	  e2.printStackTrace();
		      }
		}
		
		// The row count plus one becomes the new row's explicit id: 5 existing rows give id 6. If
		// the count query fails, counter stays 0 and the id is 1.
		int counter = 0;
		try
		{
			Cursor cs = dbAdapter.getData(" SELECT COUNT(*) FROM user_paper_settings;");
			cs.moveToFirst();
			counter = cs.getInt(0);
			cs.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		
		String testTakenDatetime = Util.DateTime("yyyy-MM-dd HH:mm:ss");
		
		// Joins the ids with a trailing comma that the substring then removes: ids 12 and 15 give
		// "12,15," and then "12,15". An empty id array makes substring throw, and the caller's
		// catch skips the insert.
		String finalQuestionIds = "";
		for(int i=0;i<DiagnosticWebActivity.finalQuestionsId.length;i++)
		{
			finalQuestionIds = finalQuestionIds+DiagnosticWebActivity.finalQuestionsId[i]+","; 
		}
		finalQuestionIds = finalQuestionIds.substring(0, finalQuestionIds.trim().length()-1);
		
		counter++;
		// Columns are positional; the empty strings fill columns this screen has no value for,
		// "MCQ" marks the test kind and the timestamp is stored twice.
		String insert_query = "INSERT INTO 'user_paper_settings' VALUES("+counter+", "+Constants.userid+", '"+chapter_name+"'," +
		 		" '"+TestChooseActivityNemr.containerId+"', '1'," +
		 		" '"+finalQuestionIds+"', ''," +
		 		" '"+TestChooseActivityNemr.difficultyLevelText+"', '"+no_of_ques_types+"', '"+no_of_ques_attempted+"'," +
		 		" '"+total_test_time+"', '"+time_taken+"'," +
		 		" '', '', '', '', '', '', '', 'MCQ'," +
		 		" '"+testTakenDatetime+"', '"+testTakenDatetime+"',0);";
		
		 try 
		 {
		      dbAdapter.insertIntoTable(insert_query);
		      dbAdapter.close();
		 } 
		 catch (Exception e)
		 {
		      e.printStackTrace();
		 }
	}

	/**
	 * Waits 200 ms on a new background thread and then posts an empty runnable to the UI thread;
	 * an interrupt during the wait is only printed.
	 */
	private void hideprogressbar() {
		 Thread splash_thread = new Thread(new Runnable() {

	      @Override
	      public void run() {
	          try {
	              Thread.sleep(200);
	              DiagnosticResultActivity.this.runOnUiThread(new Runnable() { // UI thread
	                  @Override
	                  public void run() { 
	                  }
	              });
	          } catch(InterruptedException ex) {
	              ex.printStackTrace();
	          } 
	      }
	  });
	  splash_thread.start();
	}

	/**
	 * Builds a standalone XHTML page showing one question, the user's answer, the right answer and
	 * an optional explanation. Each content string first has one uppercase image extension
	 * lowercased; the else-if chain stops at the first of JPG, GIF or PNG found, so a string
	 * holding both .JPG and .PNG only has .JPG changed.
	 */
	public String webTemplate_ViewAnswer(String title, String questionContent,String ansType, String correctAnsContent, String correctAnsValue, String explanationContent) 
	{
		String answerTitle = "";
		
		if (questionContent.contains(".JPG")) {
			// replaceAll treats the pattern as a regular expression, so the dot matches any
			// character: "a.JPG" becomes "a.jpg", and "imgJPG" would become "im.jpg".
			questionContent = questionContent.replaceAll(".JPG", ".jpg");
			Util.print("again test 953question... " + questionContent);
		}
		else if (questionContent.contains(".GIF")) {
			questionContent = questionContent.replaceAll(".GIF", ".gif");
			Util.print("again test 953question... " + questionContent);
		}
		else if (questionContent.contains(".PNG")) {
			questionContent = questionContent.replaceAll(".PNG", ".png");
			Util.print("again test 953question... " + questionContent);
		}

		if (correctAnsValue.contains(".JPG")) {
			correctAnsValue = correctAnsValue.replaceAll(".JPG", ".jpg");
			Util.print("again test 953ans... " + correctAnsValue);

		}
		else if (correctAnsValue.contains(".GIF")) {
			correctAnsValue = correctAnsValue.replaceAll(".GIF", ".gif");
			Util.print("again test 953ans... " + correctAnsValue);

		}
		else if (correctAnsValue.contains(".PNG")) {
			correctAnsValue = correctAnsValue.replaceAll(".PNG", ".png");
			Util.print("again test 953ans... " + correctAnsValue);

		}                            

		if (explanationContent.contains(".JPG")) {
			explanationContent = explanationContent.replaceAll(".JPG", ".jpg");
			Util.print("again test 953explanation... " + explanationContent);
		}
		else if (explanationContent.contains(".GIF")) {
			explanationContent = explanationContent.replaceAll(".GIF", ".gif");
			Util.print("again test 953explanation... " + explanationContent);
		}
		else if (explanationContent.contains(".PNG")) {
			explanationContent = explanationContent.replaceAll(".PNG", ".png");
			Util.print("again test 953explanation... " + explanationContent);
		}
		
	    String explanationTitle;
	    // Blank or whitespace-only explanations drop the "Explanation:" heading; the content cell
	    // is still emitted, empty.
	    if((explanationContent.trim().equalsIgnoreCase(""))||(explanationContent.trim().length()<=0))
		{
			explanationTitle = "";
		}
		else
		{
			explanationTitle = "Explanation: ";
		}

	    // A "Skipped" answer, in any case and with surrounding spaces, is shown as red text; any
	    // other value is inserted as given.
	    if(correctAnsContent.trim().equalsIgnoreCase("Skipped"))
	    {
	    	answerTitle = "<font color=\"red\" style=\"color:red;\">Skipped</font> ";
	    }
	    else
	    {
	    	answerTitle = correctAnsContent;
	    }
	   
		 // Content strings are inserted as raw HTML, so their markup and images render inside the
		 // tables. Constants.htmlQuesScript is placed in the head, and prepareLinks gives every
		 // img a click handler that reassigns its own src and logs it.
		 String htmlTemplate="<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">" + 
							 "<html xmlns=\"http://www.w3.org/1999/xhtml\">" + 
							 "<head>" + 
							 "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />" + 
							 "<title>Quiz Viewer</title>"+Constants.htmlQuesScript+"" + 
							 "<style>" + 
							 "p{ clear:both;}" + 
							 ".ques_css, .ques_css *, .ques_css strong *, .ques_css font *, .ques_css spanxx *, font, strong, spanxx, font *, strong *, spanxx *, .GramE, spanxx.GramE, spanxx.GramE *, .ques_css spanxx.GramE { font-size:16pt !important;font-family:verdana !important; verticalx-align:middle !important; font-weight: bold !important; margin:0;padding:0; } " + 
							 ".ques_option_css, .ques_option_css *, .ques_option_css strong *, .ques_option_css font *, .ques_option_css spanxx *, font, strong, spanxx, font *, strong *, spanxx *, .GramE, spanxx.GramE, spanxx.GramE *, .ques_option_css spanxx.GramE { font-size:16pt !important;font-family:verdana !important; verticalx-align:middle !important; font-weight: normal !important; margin:0;padding:0; }" + 
							 "</style>" +                 
							 "<script type=\"text/javascript\" language=\"Javascript\">"  + 
							 "function prepareLinks() {var imgs = document.getElementsByTagName(\"img\");" + 
							 	"console.log(\"imgs.length :: \"+imgs.length); " + 
							 		"for(var i = 0; i < imgs.length; i++) {" + 
							 	"var currentimg = imgs[i];" + 
							 	"var img_src = currentimg.src; " + 
							 				"currentimg.onclick = " + 
							 						"function(){var img_src = this.src;this.src=img_src; " + 
							 								"console.log(\"imgs. img_src :: \"+img_src);};" + 
							 				"}}" + 
							 	"</script>" + 
							 "</head>" + 
							 "<body onload=\"prepareLinks();\">" + 
							 
							 "<div style=\"border-width: 3px; border-style: solid; border-color: #FFFFFF;\">"+
							 "<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\"><tr style=\"font-weight:bold;\">"+
							 "<td width=\"80%\" class=\"ques_css\" align=\"left\" valign=\"top\"><b>"+"Q. "+title+":&nbsp;&nbsp; " +questionContent+"</b></td>"+
							 "<td width=\"20%\" font-weight:normal; align=\"right\" valign=\"top\">"+ansType+" "+"</td>"+
							 "</tr></table>" +
							 "<p><b>&nbsp;&nbsp; Your Ans: </b>"+answerTitle+"</p>" +
							 "<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">"+
							 "<td colspan=\"3\" align=\"left\" valign=\"top\"><b>Right Ans: </b> "+ correctAnsValue +"</td>"+
							 "</tr><tr>"+
							 "<td align=\"left\" valign=\"top\"><br></td>"+
							 "</tr>"+
							 "<tr>"+
							 "<td colspan=\"3\" align=\"left\" valign=\"top\"><b>"+explanationTitle+"</b></td>"+
							 "</tr>"+
							 "<tr>"+
							 "<td colspan=\"3\" align=\"left\" valign=\"top\">"+explanationContent+"</td>"+
							 "</tr>"+
							 "</table>"+
							 "</div>"+
							 "</body>" +
							 
							 "</html>";
		
			Util.print(" htmlTemplate ==========:"+htmlTemplate);
		return htmlTemplate;
	}

/**
 * Builds one PieDetailsItem per value, taking its colour from color_hex and its label from a fixed
 * five-entry array, so values may hold at most five entries and no more than color_hex. The items
 * and their sum go to a View_PieChart drawn once onto a 240 by 240 bitmap; that bitmap, not the
 * chart view, is added to the LinearLayout with the given id, and each call adds another image.
 */
public void showPieChart2(int resourceId, String[] propertyArray,
	int[] values, float ringPercent, int[] color_hex) {

	
	List<PieDetailsItem> results = new  ArrayList<PieDetailsItem>(0);	
	 String[] arr_label = {" vauesr ur 100"," vauesr ur 200"," vauesr ur 300"," vauesr ur 400"," vauesr ur 500"};
	int sum = 0;
	
	
	for (int j = 0; j < values.length; j++) {

		int val = values[j];
		PieDetailsItem item = new PieDetailsItem();
		item.count = val;
		item.label = arr_label[j];
		item.color = color_hex[j];
		results.add(item);
		sum += val;
	}

	int width = 240, height = 240;
	int marginTop = 8, marginBottom = 8;
	int marginRight = 8, marginLeft = 8;
	final int ANIMATION = R.animator.arc_animator;
	String bgColorHex = "#F1EDE8";
	int bgcolor = Color.parseColor(bgColorHex);

	
	// ARGB_4444 stores each pixel in 16 bits, half the memory of ARGB_8888, at reduced colour
	// depth.
	Bitmap imageBitmap = Bitmap.createBitmap(width, height,
			Bitmap.Config.ARGB_4444);
	View_PieChart mView_PieChart;
	

	mView_PieChart = new View_PieChart(this);
	ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
	mView_PieChart.setLayoutParams(params);
	mView_PieChart.setGeometry(width, height, marginTop, marginBottom,
			marginRight, marginLeft, ANIMATION);
	mView_PieChart.setData(results, sum);
	
	mView_PieChart.invalidate();
	// The chart view is never attached to a window; drawing it onto a bitmap-backed Canvas renders
	// it directly into the image.
	mView_PieChart.draw(new Canvas(imageBitmap));
	
	ImageView imgIcon1 = new ImageView(this);
	imgIcon1.setLayoutParams(new ViewGroup.LayoutParams(
			LinearLayout.LayoutParams.WRAP_CONTENT,
			LinearLayout.LayoutParams.WRAP_CONTENT));
	imgIcon1.setImageBitmap(imageBitmap);
	((LinearLayout) findViewById(resourceId)).addView(imgIcon1);

}


/**
 * The back key mirrors closeActivity for a chapter test (mcqdemoflag 0), with any exception
 * printed; for a bundle-launched test it finishes and returns to HomeActivity with
 * FLAG_ACTIVITY_CLEAR_TOP, which removes activities stacked above an existing HomeActivity.
 */
@Override
public boolean onKeyDown(int keyCode, KeyEvent event)
{
	if(keyCode == KeyEvent.KEYCODE_BACK)
	{
		
		if(mcqdemoflag == 0)
		{
			try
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
				TestChooseActivityNemr.attemptedArrayList = null;
				TestChooseActivityNemr.skippedArrayList = null;
			
				DiagnosticWebActivity.savePreviousAnswer=null;
				DiagnosticWebActivity.answerArray.clear();
				DiagnosticWebActivity.quesProficiency.clear();
				TestChooseActivityNemr.rightAnswer.clear();
	
	
				DiagnosticResultActivity.this.finish();
				GlobalAppClass.getInstance().getTestChooseActivityContext().createChapterLst();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}	
		}	
		else
		{
			finish();
			Intent i=new Intent(DiagnosticResultActivity.this,HomeActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			LogEm.e("Em", ":::::::on key back in result activity:::::::::");
		}
		
		// Returning true consumes the back key so the default back handling does not run after the
		// custom one.
		return true;
	}
	
	LogEm.e("Em", "::::::::::::super.onKeyDown(keyCode, event) in resultactivity:::::::::");
	 return super.onKeyDown(keyCode, event);
}

private ProgressDialog pDialog;
/**
 * Shows a modal loading dialog that neither back nor an outside touch can dismiss;
 * dismissProgDialog is the shown code's only way to close it.
 */
private void prepareProgDialog()
{
	pDialog = new ProgressDialog(this);
	pDialog.setMessage(Constants.loading);
	pDialog.setCancelable(false);
	pDialog.setCanceledOnTouchOutside(false);
	pDialog.show();
}

/**
 * Does nothing when no dialog has been created or it is already hidden.
 */
private void dismissProgDialog()
		throws NullPointerException 
	{
		if (pDialog != null && pDialog.isShowing())
		{
			pDialog.dismiss();
		}
	}


/**
 * Starts at -1 so that the first call with position 0 or more animates.
 */
private int lastPosition = -1; 

private void setAnimation(View viewToAnimate, int position) {
    // Only animates positions beyond the last animated one
    if (position > lastPosition) {
        Animation animation = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
		viewToAnimate.startAnimation(animation);
        lastPosition = position;
    }
}
RecyclerView recycler_subjects;
/**
 * When a page finishes loading it runs hideprogressbar before the default WebViewClient handling.
 */
public class MyWebViewClient extends WebViewClient {

	@Override
	public void onPageFinished(WebView view, String url) {
		hideprogressbar();
		super.onPageFinished(view, url);
	}
}

ProgressDialog progressbar;
/**
 * Filled in setviewsforui from the default display and used to choose the performance list size.
 */
DisplayMetrics metrics=null;

int skillWrong=0,knowledgeWrong=0;

/**
 * Splits the loading: database reads and the time-taken update run on a worker thread, while all
 * view work waits for onPostExecute on the UI thread. AsyncTask runs onPostExecute after
 * doInBackground returns, so the lists and time strings set here are ready for setviewsforui.
 */
private class Loaduidata extends AsyncTask<Void, Void, Void> {

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected Void doInBackground(Void... params) {

		getallanswerdquestion();

		// Time taken is the test's total duration minus GlobalAppClass.mcqtestpapertime, formatted
		// by Util.timerFormat. The slicing expects two-digit minutes, a separator, then two-digit
		// seconds: "07:45" gives "07" and "45".
		long countdownTime = TestChooseActivityNemr.totalDurationMinutes -GlobalAppClass.mcqtestpapertime;
		String time = Util.timerFormat(countdownTime);
		Util.print("countdownTime... " + time);
		minCountdownTime = time.substring(0, 2);
		secsCountdownTime = time.substring(3, 5);

		int osType;
		osType = Util.Osname();
		try {
			// The update runs inside a try whose catch is empty, so a failure leaves quiz_set
			// unchanged and loading carries on to onPostExecute.
			if (1 == osType) {
				LoliPopCommentsDataSource sqLiteDatabase = new LoliPopCommentsDataSource(DiagnosticResultActivity.this, "", "quiz_set");
				sqLiteDatabase.open();

				LogEm.e("Em", "-----------update-----------" + countdownTime);

				// user_time_taken is stored as "MM:SS" built from the two cut strings, against the
				// set id held in DiagnosticWebActivity.max_Set_Id.
				String query = "";
				query = "UPDATE quiz_set " +
						" SET user_time_taken= '" + minCountdownTime + ":" + secsCountdownTime + "'" + 
						" where set_id = " + DiagnosticWebActivity.max_Set_Id;

				LoliPopCommentsDataSource sql = new LoliPopCommentsDataSource(DiagnosticResultActivity.this, query, "quiz_set");
				sql.insertUsersData();
				sql.close();
			} else {
				CommentsDataSource sqLiteDatabase = new CommentsDataSource(DiagnosticResultActivity.this,
						"", "quiz_set");
				sqLiteDatabase.open();

				LogEm.e("Em", "-----------update-----------" + countdownTime);

				String query = "";
				query = "UPDATE quiz_set " +
						" SET user_time_taken= '" + minCountdownTime + ":" + secsCountdownTime + "'" +
						" where set_id = " + DiagnosticWebActivity.max_Set_Id;

				CommentsDataSource sql = new CommentsDataSource(DiagnosticResultActivity.this, query, "quiz_set");
				sql.insertUsersData();
				sql.close();
			}
		} catch (Exception e) {

		}

		return null;
	}


	@Override
	protected void onPostExecute(Void result) {

		try {

			// An exception in setviewsforui is logged and skips the steps after it in this block,
			// so the scroll view and chart header are not shown and the dialog is not dismissed.
			setviewsforui();
			mainScrollView.setVisibility(View.VISIBLE);
			chartHeader.setVisibility(View.VISIBLE);
			dismissProgDialog();

		} catch (Exception e) {
			e.printStackTrace();
			LogEm.e("Em", "::::::::::Exception:::::::::" + e.getMessage());
		}

		super.onPostExecute(result);
	}

}
}
