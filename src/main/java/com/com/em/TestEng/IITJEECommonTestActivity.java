/*
 * Runs a timed common test. On creation it reads exam and subject ids from the session back stack
 * and Constants, and GetAllQuestions then loads the configuration rows and each row's questions
 * into arrobjAllQuestions. If the loaded count equals the configured count, an instruction dialog
 * opens, and its Start button shows the first question and starts MyCountDownTimer. Each
 * question's HTML goes into one WebView, and its options go into a second WebView or a 0 to 9
 * seekbar, where JavaScript bridges record the choice and set the answer status.
 * currentQquestionNumber is the shared index every handler reads. The last Next, the end
 * confirmation, the time-up alert and aborting a pause each run SaveAllQuestions, which writes
 * rows and opens the report screen.
 */
package com.com.em.TestEng;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.bean.ResourceRackIdentifier;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.LoliPopCommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.emannotate.TestChooseActivityNemr;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class IITJEECommonTestActivity extends AppCompatActivity implements View.OnClickListener
{
	public static int attemped_count;
	public static int attempt_ques;
	/**
	 * Static, so the value is shared by every instance of this screen and outlives it;
	 * MyCountDownTimer.onTick adds one on every tick.
	 */
	public static int time_of_test;
	public static int total_question;
	private TextView txtTitle;
	private WebView webView, webView1;
	RecyclerView mRecyclerView;
	RecyclerView.LayoutManager mLayoutManager;
	RecyclerView.Adapter mAdapterData;
	CommentsDataSource datasource=null;
	TextView[] imageViews = null;
	private Button preButton, nextButton, endButton, reviewButton, resetBtn;
	private LinearLayout clickTimer;
	/**
	 * Set by the review button to the question number of the first question whose status is "N",
	 * just before the review screen starts.
	 */
	public static int reviewCount = 1;
	private String board_service_id;
	ArrayList<Integer> arrReposServiceId;
	public ArrayList<Integer> arrReposContainerId;
	private String arrReposContainerIdVal;
	/**
	 * Null until GetAllQuestions has loaded at least one configuration row. Each entry carries its
	 * option list, right-answer list, status letter, time taken and seekbar value, and the whole
	 * list is passed in a Bundle to the review and report screens.
	 */
	ArrayList<Question_Details> arrobjAllQuestions;
	private LoliPopCommentsDataSource datasourceInsert;
	/**
	 * currentQquestionNumber is a zero-based index into arrobjAllQuestions. totalNumberOfQuestion
	 * is only set when Start is pressed in the instruction dialog, and total_duration is in
	 * minutes and comes from the configuration.
	 */
	private int currentQquestionNumber = 0,total_duration = 0, totalNumberOfQuestion = 0;
	/**
	 * countdownTime holds the formatted full duration once questions load, and it is set to "0"
	 * whenever the test is ended through a dialog.
	 */
	private String str_board_container_id,countdownTime = "";
	/**
	 * Read it through getSeekbarWithIntervals, which looks the view up on first use and caches it
	 * here.
	 */
	private SeekbarWithIntervals SeekbarWithIntervals = null;
	private String subjectContainerId = "";
	
	private Chronometer simpleChronometer;
	private TextView txt_textshowtimeduration, txt_ques_number, timerTextView, txt_textshowselectedchapter,txtQuestionTime,txtMarks;
	private LinearLayout toplinear;
	/**
	 * totalQuestionShow starts at 30 in onCreate and is replaced by the configured count during
	 * loading. paperId is never assigned in the shown code, so paper_id is written as 0.
	 */
	private int limitData = 0, paperId = 0,totalQuestionShow = 0;
	private String serviceType = "";
	private RelativeLayout seekbar_layout;
	private SqlQueriesSingletonEnum sqlQueriesSingleton;
	ArrayList<CommonSetDetailsBean> arrobjRequiredPapersDetails;
	ArrayList<TotalQuestionForCalculation> arrobjAllQuestionsCounts;
	ArrayList<PaperDetailsBean> paperDetailsBean;
	/**
	 * Holds the last "minutes:seconds" string built by timeTakent; it stays "00" only if that
	 * method has never completed.
	 */
	private String timeTaken = "00";
	/**
	 * The JavaScript bridges set this to true. Next reads it to decide whether the question being
	 * left is marked skipped, and then clears it.
	 */
	private boolean isOptionSelected = false;
	/**
	 * Created in GetAllQuestions.onPostExecute and started by the instruction dialog's Start
	 * button. Resume replaces it with a new timer built from timeRemaining.
	 */
	private MyCountDownTimer countDownTimer;
	private ImageView imgPause;
	int dummy_timer;

	/**
	 * These defaults of "0" go into the configuration query when the back stack holds no rack of
	 * type "3" or "4".
	 */
	String subjectId = "0",exam_rack_id = "0",rackTypeId = "0";
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, because Android rejects window
		// features once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.common_test_screen_eng);
		seekbar_layout = (RelativeLayout) findViewById(R.id.seekbar_layout);
		arrobjRequiredPapersDetails = new ArrayList<CommonSetDetailsBean>();
		arrobjAllQuestionsCounts = new ArrayList<TotalQuestionForCalculation>();
		paperDetailsBean = new ArrayList<PaperDetailsBean>();
				
		mRecyclerView = (RecyclerView) findViewById(R.id.questionCircle);
		mRecyclerView.setHasFixedSize(true);
		mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		mRecyclerView.setLayoutManager(mLayoutManager);
		// This grid manager replaces the linear one set just above, so the question-number circles
		// are laid out in 30 columns.
		mRecyclerView.setLayoutManager(new GridLayoutManager(this, 30));
		
		clickTimer=(LinearLayout) findViewById(R.id.clickTimer);
		toplinear=(LinearLayout) findViewById(R.id.toplinear);
		toplinear.setVisibility(View.INVISIBLE);

		preButton = (Button) findViewById(R.id.previous);
		nextButton = (Button) findViewById(R.id.next);
		endButton=(Button)findViewById(R.id.end);
		reviewButton=(Button) findViewById(R.id.review_btn);
		resetBtn=(Button) findViewById(R.id.resetBtn);
		imgPause=(ImageView) findViewById(R.id.imgPause);

		preButton.setOnClickListener( this);
		nextButton.setOnClickListener( this);
		endButton.setOnClickListener( this);
		reviewButton.setOnClickListener( this);
		resetBtn.setOnClickListener( this);
		clickTimer.setOnClickListener( this);
		reviewButton.setVisibility(Button.GONE);
		
		simpleChronometer = (Chronometer) findViewById(R.id.simpleChronometer); // initiate a chronometer
		
		txt_textshowtimeduration = (TextView) findViewById(R.id.textshowtimeduration);
		txt_textshowselectedchapter = (TextView) findViewById(R.id.textshowselectedchapter);
		txt_ques_number = (TextView) findViewById(R.id.txt_ques_number);
		timerTextView = (TextView) findViewById(R.id.timer);
		txtQuestionTime=(TextView)findViewById(R.id.txtQuestionTime);
		txtMarks=(TextView)findViewById(R.id.txtMarks);
		txtTitle = (TextView)findViewById(R.id.txtTitle);
		
		// webView shows the question stem. webView1 below shows the options and is the only one
		// given the JavaScript bridges.
		webView = (WebView)findViewById(R.id.webview);
		webView.setWebChromeClient(new WebChromeClient());
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webView.requestFocus();
		webView.setClickable(true);
		webView.setFocusableInTouchMode(true);
		webView.setFocusable(true);
		webView.setScrollbarFadingEnabled(true);
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		
		webView1 = (WebView)findViewById(R.id.webview1);
		WebSettings webSettings1 = webView1.getSettings();
		webSettings1.setJavaScriptEnabled(true);
		webView1.requestFocus();
		webView1.setClickable(true);
		webView1.setFocusableInTouchMode(true);
		webView1.setFocusable(true);
		webView1.setScrollbarFadingEnabled(true);
		webView1.setVerticalScrollBarEnabled(false);
		webView1.setHorizontalScrollBarEnabled(false);
		webView1.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		webView1.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		
		// Script in the option page can reach these objects as AndroidMsg and AndroidMsg_Multi.
		// WebAppInterface handles one chosen index and WebAppInterface_Multi handles a
		// comma-separated list.
		webView1.addJavascriptInterface(new WebAppInterface(this), "AndroidMsg");
		webView1.addJavascriptInterface(new WebAppInterface_Multi(this), "AndroidMsg_Multi");
		
		// The back stack is scanned in order. Each type "3" entry overwrites exam_rack_id, but the
		// first type "4" entry sets the subject fields and ends the scan, so a type "3" entry
		// after it is never read.
		for(int i=0;i<GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size();i++)
		{
			ResourceRackIdentifier resourceRack = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(i);

			if("3".equals(resourceRack.getRack_type_id()))
			{
				 exam_rack_id = resourceRack.getRack_container_id();
			}
			if("4".equals(resourceRack.getRack_type_id()))// type 4 is for subject
			{
				subjectId = resourceRack.getRack_id();
				subjectContainerId = resourceRack.getRack_container_id();
				rackTypeId = resourceRack.getRack_type_id();
				LogEm.e("EM", "*****************subjectId****************>"+subjectId);
				break;
			}
		}
		// These are plain reference assignments, so the two lists are the same objects held in
		// Constants, not copies.
		board_service_id = Constants.board_service_id;
		arrReposServiceId = Constants.arrReposServiceId;
		arrReposContainerId = Constants.arrReposContainerId;
		str_board_container_id = Constants.str_board_container_id;
		
		
		// If there are no extras, getExtras returns null and the exception is swallowed, which
		// leaves str_board_container_id unchanged. Otherwise the chapter ids are prepended with no
		// separator, so "A" and "B" give "AB".
		try
		{
			Bundle extras = getIntent().getExtras();
			if(extras.containsKey("chapterId"))
			{
				allChaptersids = extras.getString("chapterId");
				str_board_container_id = allChaptersids + str_board_container_id;
				LogEm.e("EM", "::::::::::::::All Chapter Ids::::::::::"+str_board_container_id);
			}
		}
		catch (Exception e) {
		}
		
		serviceType = Constants.board_service_Type;
		// 30 is only a starting value. GetAllQuestions overwrites totalQuestionShow with the
		// configured count, and the "Less than" alert shows whichever value it holds at that
		// point.
		totalQuestionShow = 30;
		limitData = totalQuestionShow;
		txtTitle.setText("Common Test");
		popupTestMessage = "Common Test";
		popupTestType = GlobalAppClass.studentSessionBean.getSelected_board_name();

		sqlQueriesSingleton = SqlQueriesSingletonEnum.INSTANCE;
		// Loading runs off the UI thread, and the rest of the setup continues in onPostExecute, so
		// no question can be shown before it finishes.
		GetAllQuestions getAllQuestions = new GetAllQuestions();
		getAllQuestions.execute();
	}
	
	@Override
	public void onClick(View v)
	{
		// Every button and the timer area share this one listener, and the branch taken depends on
		// the clicked view's id.
		if(v.getId()==R.id.next)
		{
			// The review button stays hidden until Next has been pressed once.
			reviewButton.setVisibility(Button.VISIBLE);
			// With no bridge call since the flag was last cleared, a question is marked "S" only
			// if it is not already "R" or "W". An answer given earlier therefore survives when the
			// student passes through the question again without choosing.
			if(!isOptionSelected)
			{
				if (!arrobjAllQuestions.get(currentQquestionNumber).getAnswerStatus().equalsIgnoreCase("W") && !arrobjAllQuestions.get(currentQquestionNumber).getAnswerStatus().equalsIgnoreCase("R"))
				{
					arrobjAllQuestions.get(currentQquestionNumber).setAnswerStatus("S");//skipped
					isOptionSelected = false;
				}
			}
			else
			{
				isOptionSelected = false; 
			}
			
			try
			{
				// The chronometer text has the form "Time  : 01:25", so splitting on ':' gives
				// ["Time  ", " 01", "25"] and " 01:25" is stored. If parsing fails, the question
				// keeps its previous time.
				String strTimeTaken = simpleChronometer.getText().toString();
				LogEm.e("EM", ":::::::::::Time Taken:::::::::::::"+strTimeTaken);
				String[] arrTimeTaken = strTimeTaken.split(":");
				arrobjAllQuestions.get(currentQquestionNumber).setQuestionTimeTaken(arrTimeTaken[1]+":"+arrTimeTaken[2]);
			}
			catch (Exception e) {
			}
			
			// The seekbar answer is read before the index moves or the test is saved, so it is
			// stored on the question being left.
			if(arrobjAllQuestions.get(currentQquestionNumber).getQuestiontype().equalsIgnoreCase("IIT_JEE_Objective_0_to_9"))
			{
				getSeekbarData(currentQquestionNumber);
			}

			// On the last index, Next ends the test instead of advancing. The countdown is stopped
			// first so that no time-up dialog can appear during the save.
			if(currentQquestionNumber == totalNumberOfQuestion - 1)
			{
				countDownTimer.cancel();
				SaveAllQuestions  saveAllQuestions = new SaveAllQuestions();
				saveAllQuestions.execute();
			}
			else
			{
				currentQquestionNumber++;
				setQuestionInWebview(currentQquestionNumber);
			}
		}
		else if(v. getId()==R.id.previous)
		{
			// The seekbar answer is recorded even on the first question, where Previous does not
			// move.
			if(arrobjAllQuestions.get(currentQquestionNumber).getQuestiontype().equalsIgnoreCase("IIT_JEE_Objective_0_to_9"))
			{
				getSeekbarData(currentQquestionNumber);
			}
			// On the first question Previous does nothing more, and setQuestionInWebview also
			// hides the button there.
			if(currentQquestionNumber != 0)
			{
				try
				{
					String[] arrTimeTaken = simpleChronometer.getText().toString().split(":");
					arrobjAllQuestions.get(currentQquestionNumber).setQuestionTimeTaken(arrTimeTaken[1]+":"+arrTimeTaken[2]);
				}
				catch (Exception e) {
				}
				currentQquestionNumber--;
				setQuestionInWebview(currentQquestionNumber);
			}
		}		
		else if(v.getId()==R.id.end)
		 {
			if(arrobjAllQuestions.get(currentQquestionNumber).getQuestiontype().equalsIgnoreCase("IIT_JEE_Objective_0_to_9"))
			{
				getSeekbarData(currentQquestionNumber);
			}
			// Only the Yes button of this dialog saves and leaves; No just closes the dialog.
			showAlertBack(this, "StudyPoint", Constants.txt_end_test, Constants.txt_yes, Constants.txt_no,0);
		 }
		else  if(v.getId()==R.id.review_btn)
		 {
			 // The review screen opens at the first question whose status is "N" and gets its list
			 // index as totalQuestion. If no question has that status, nothing happens, and a
			 // question number that is not numeric makes parseInt throw.
			 if(arrobjAllQuestions !=null && arrobjAllQuestions.size() >0)
			 {
				for(int i=0;i<arrobjAllQuestions.size();i++)
				{
					if(arrobjAllQuestions.get(i).getAnswerStatus().equalsIgnoreCase("N"))
					{
						reviewCount = Integer.parseInt(arrobjAllQuestions.get(i).getQuestionNumber());
						Intent intentData = new Intent(this,ReviewQuestionIITJEE.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("data", arrobjAllQuestions);
						intentData.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
						intentData.putExtra("bundle", bundle);
						intentData.putExtra("totalQuestion", i);
						startActivity(intentData);
						break;
					}
				}
			 }
		 }
		else  if(v.getId()==R.id.resetBtn)
		 {
			 // Reset clears the answer (all four options, or the digit) and marks the question skipped.
			 arrobjAllQuestions.get(currentQquestionNumber).setAnswerStatus("S");
			 if(arrobjAllQuestions.get(currentQquestionNumber).getQuestiontype().equalsIgnoreCase("IIT_JEE_Objective_0_to_9"))
			 {
				 // 22 is the value setQuestionInWebview turns into seekbar progress 0, the same
				 // display as an unanswered digit question.
				 arrobjAllQuestions.get(currentQquestionNumber).setSeekBarValue(22);
			 }
			 else
			 {
			 // Exactly indexes 0 to 3 are cleared, so the option list must hold at least four
			 // entries.
			 arrobjAllQuestions.get(currentQquestionNumber).getList_option_data().get(0).setAnsStatus(0);
			 arrobjAllQuestions.get(currentQquestionNumber).getList_option_data().get(1).setAnsStatus(0);
			 arrobjAllQuestions.get(currentQquestionNumber).getList_option_data().get(2).setAnsStatus(0);
			 arrobjAllQuestions.get(currentQquestionNumber).getList_option_data().get(3).setAnsStatus(0);
			 }
			 // Re-rendering rebuilds the option page from the cleared ansStatus values, so no
			 // choice stays shown.
			 setQuestionInWebview(currentQquestionNumber) ;
		 }
		else  if (v.getId() == R.id.clickTimer) {
			// Pausing stores the question's time, resets and stops the chronometer, and cancels
			// the countdown. timeRemaining keeps the last tick's value, and Resume builds a new
			// timer from it.
			try {
				String strTimeTaken = simpleChronometer.getText().toString();
				LogEm.e("EM", ":::::::::::Time Taken:::::::::::::" + strTimeTaken);
				String[] arrTimeTaken = strTimeTaken.split(":");
				arrobjAllQuestions.get(currentQquestionNumber).setQuestionTimeTaken(arrTimeTaken[1] + ":" + arrTimeTaken[2]);
				simpleChronometer.setBase(SystemClock.elapsedRealtime());
				simpleChronometer.stop();
				countDownTimer.cancel();
			} catch (Exception e) {
			}
			dialog_Practice_Paused_Test(this, "paused");
		}
		
	}
	
	/**
	 * Progress 0 means no digit was chosen and leaves the stored value and status alone. Progress
	 * p stands for digit p - 1 because the interval labels start at "-1". For example, progress 4
	 * stores 3, and option 0's text "3", once HTML and newlines are stripped, gives "R".
	 */
	public void getSeekbarData(int position)
	{
		int seekBarValue = (getSeekbarWithIntervals().getProgress() == 0) ? -1 : (Integer.valueOf(getSeekbarWithIntervals().getProgress()) - 1);
		if(seekBarValue != -1)
		{
			arrobjAllQuestions.get(position).setSeekBarValue(seekBarValue);
			try
			{
				String optionText = Html.fromHtml(arrobjAllQuestions.get(position).getList_option_data().get(0).getOptiontext()).toString();
				if (optionText.contains("\n"))
				{
					optionText = optionText.replace("\n", "");
				}
				
				// The right digit is taken as option 0's text. Only newlines are removed, so text
				// such as " 3" with a space never matches and gives "W".
				if(optionText.equalsIgnoreCase(String.valueOf(seekBarValue)))
				{
					arrobjAllQuestions.get(position).setAnswerStatus("R");
				}
				else
				{
					arrobjAllQuestions.get(position).setAnswerStatus("W");
				}
			}
			catch (Exception e) {
			}
		}
		System.out.println("list Progressssssssssss "+getSeekbarWithIntervals().getProgress());
	}
	
	
	/**
	 * Maps "0" to "3" to "A" to "D", ignoring case. Any other string, such as "4", gives "A", and
	 * a null argument throws.
	 */
	protected String ConvertAlphabate(String pos) {
		if(pos.equalsIgnoreCase("0")){
		return "A";
		}else if(pos.equalsIgnoreCase("1")){
			return "B";	
		}else if(pos.equalsIgnoreCase("2")){
			return "C";
		}else if(pos.equalsIgnoreCase("3")){
			return "D";
		}else return "A";

	}
	
	/**
	 * The position must be a valid index into arrobjAllQuestions. The method redraws the number
	 * grid, the headers, the stem page and the options, restores the question's chronometer time,
	 * and re-attaches the stem's touch listener.
	 */
	public void setQuestionInWebview(int position)
	{
		if (position == 0) {
			preButton.setVisibility(Button.GONE);
		} else {
			preButton.setVisibility(Button.VISIBLE);
		}

		// The new adapter is given currentQquestionNumber, not position, so callers update the
		// field before calling.
		setQuestionRow();
		int now = position + 1;
		txt_textshowselectedchapter.setText(now + "/" + totalNumberOfQuestion);
		// total_duration is the configured test time in minutes, taken from the last configuration
		// row.
		txt_textshowtimeduration.setText(Constants.txt_textshowtimeduration + total_duration + " Minutes");
		txt_ques_number.setText("Q" + now + " :");
		
		txtMarks.setText(arrobjAllQuestions.get(position).getQuestionmarks() + " Marks");
		
		String webText = "";
		// The question's HTML is inserted as it is, inside a page whose head holds
		// Constants.htmlQuesScripts and Util.getMathMlData. On load, prepareLinks removes every
		// "/%22" sequence from the image sources.
		webText = "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">"
				+ "<html xmlns=\"http://www.w3.org/1999/xhtml\"><head>"
				+ "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />"
				+ "<title>StudyPoint</title> "
				+ Constants.htmlQuesScripts
				+ "<style>p{ clear:both;}"
				+ ".ques_css, .ques_css *, .ques_css strong *, .ques_css font *, .ques_css spanxx *, font, strong, spanxx, font *, strong *, spanxx *, .GramE, spanxx.GramE, spanxx.GramE *, .ques_css spanxx.GramE {"
				+ " font-size:14pt !important;"
				+ "font-family:verdana !important;"
				+ " verticalx-align:middle !important;"
				+ " font-weight: normal !important;"
				+ " margin:0;"
				+ "padding:0;"
				+ " }"
				+ ".viewBtn{display: inline-block; color: #006FC0; border: 1px solid #ddd; border-radius: 28px; padding: 4px 10px;}  </style>"
				+ "<script type=\"text/javascript\" language=\"Javascript\">"
				+ "function prepareLinks()"
				+ " {"
				+ "var imgs = document.getElementsByTagName"
				+ "(\"img\");"
				+ "console.log(\"imgs.length :: \"+imgs.length); "
				+ "for(var i = 0; i < imgs.length; i++)"
				+ " {"
				+ "var currentimg = imgs[i];"
				+ "var img_src = currentimg.src;"
				+ "img_src=img_src.replace(/\\/\\%22/g, '');"
				+ "currentimg.src=img_src;"
				+ "img_src = currentimg.src; "
				+ "currentimg.onclick = function()"
				+ "{var img_src = this.src;this.src=img_src; "
				+ "console.log(\"imgs. img_src :: \"+img_src);};}}</script>"
				+ Util.getMathMlData()
				+ "</head>"
				+ "<body onload=\"prepareLinks();\" text='white' style='background-color:#FFFFFF;'><table text='white' width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">"
				+ "<tr><td width=\"70%\"   align=\"left\" valign=\"top\">"
				+ "<div style=\"color:#000000\" class=\"ques_css\">";
				
		webText = webText + arrobjAllQuestions.get(position).getQuestion()
				+ "</div></td><td width=\"5%\" align=\"center\" valign=\"top\"><div class=\"viewBtn\"><b>"+Constants.txt_view+"</b></div></td></tr></table></body></html>";

		// A base URL is given so that relative paths inside the question HTML resolve against it
		// rather than against an empty base.
		webView.loadDataWithBaseURL("http://localhost:8087", webText,"text/html", "UTF-8", "");
		
		
		// The two single-answer type names use getQuestonOptionUncheck, and every type not matched
		// below uses getQuestonOptionUncheckbox. Both receive the four option texts and the four
		// saved ansStatus values, so an earlier choice is drawn again.
		if(arrobjAllQuestions.get(position).getQuestiontype().equalsIgnoreCase("IIT_JEE_Objective") || arrobjAllQuestions.get(position).getQuestiontype().equalsIgnoreCase("Single Correct IIT / Medical"))
		{
			seekbar_layout.setVisibility(View.GONE);
			webView1.setVisibility(View.VISIBLE);
			String writeHtml = ConvertHtml.getQuestonOptionUncheck(arrobjAllQuestions.get(position).getList_option_data().get(0).getOptiontext(), arrobjAllQuestions.get(position).getList_option_data().get(1).getOptiontext(), arrobjAllQuestions.get(position).getList_option_data().get(2).getOptiontext(), arrobjAllQuestions.get(position).getList_option_data().get(3).getOptiontext(), this, arrobjAllQuestions.get(position).getList_option_data().get(0).getAnsStatus(),arrobjAllQuestions.get(position).getList_option_data().get(1).getAnsStatus(),arrobjAllQuestions.get(position).getList_option_data().get(2).getAnsStatus(),arrobjAllQuestions.get(position).getList_option_data().get(3).getAnsStatus());
			webView1.loadDataWithBaseURL("http://localhost:8087", writeHtml,"text/html", "UTF-8", "");
		}
		else if(arrobjAllQuestions.get(position).getQuestiontype().equalsIgnoreCase("IIT_JEE_Objective_0_to_9"))
		{
			// Digit questions hide the option WebView, so in that state no bridge call can change
			// their status; only the seekbar does.
			seekbar_layout.setVisibility(View.VISIBLE);
			webView1.setVisibility(View.GONE);
			
			List<String> listIntervals = getIntervals();
			getSeekbarWithIntervals().setIntervals(listIntervals);
			// A stored value v becomes progress v + 1, the inverse of getSeekbarData, so a stored
			// 3 shows progress 4. The reset marker 22 shows 0.
			if (arrobjAllQuestions.get(position).getSeekBarValue() != 22)
			{
				getSeekbarWithIntervals().setProgress(arrobjAllQuestions.get(position).getSeekBarValue()+1);
			}
			else
			{
				getSeekbarWithIntervals().setProgress(0);
			}
		}
		else
		{
			seekbar_layout.setVisibility(View.GONE);
			webView1.setVisibility(View.VISIBLE);
			String writeHtml = ConvertHtml.getQuestonOptionUncheckbox(arrobjAllQuestions.get(position).getList_option_data().get(0).getOptiontext(), arrobjAllQuestions.get(position).getList_option_data().get(1).getOptiontext(), arrobjAllQuestions.get(position).getList_option_data().get(2).getOptiontext(), arrobjAllQuestions.get(position).getList_option_data().get(3).getOptiontext(), this, arrobjAllQuestions.get(position).getList_option_data().get(0).getAnsStatus(),arrobjAllQuestions.get(position).getList_option_data().get(1).getAnsStatus(),arrobjAllQuestions.get(position).getList_option_data().get(2).getAnsStatus(),arrobjAllQuestions.get(position).getList_option_data().get(3).getAnsStatus());
			webView1.loadDataWithBaseURL("http://localhost:8087", writeHtml,"text/html", "UTF-8", "");
		}
		// The base is set to now minus the saved time, so the chronometer carries on from where
		// the question was left. " 01:25" splits into " 01" and "25", which gives 60000 + 25000 =
		// 85000 ms and a display of 01:25.
		try {
			simpleChronometer.setBase(SystemClock.elapsedRealtime());
			simpleChronometer.stop();
			long timeWhenStopped = 0;
			String strQuestionTimeTaken = arrobjAllQuestions.get(position).getQuestionTimeTaken();
			if(arrobjAllQuestions.get(position).getQuestionTimeTaken() != null && arrobjAllQuestions.get(position).getQuestionTimeTaken().trim().length() > 0){
				String[] questionTime = strQuestionTimeTaken.split(":");
				if(questionTime.length == 2)
				{
					long minutes = 0;
					// The minutes part is trimmed but the seconds part is not. A seconds string
					// with spaces makes parseInt throw, the exception is caught below, and the
					// chronometer is then left stopped.
					if(!questionTime[0].trim().equalsIgnoreCase("00"))
					{
						minutes = Integer.parseInt(questionTime[0].trim());
					}
					
					timeWhenStopped = minutes*60*1000 + (Integer.parseInt(questionTime[1]))*1000;//elapsedTime = min+sec
				}
				else if(questionTime.length == 3)
				{
					timeWhenStopped =  Integer.parseInt(questionTime[0])*60*60*1000 + (Integer.parseInt(questionTime[1]))*60*1000 + (Integer.parseInt(questionTime[2]))*1000;//elapsedTime = hr+min+sec
				}
				simpleChronometer.setBase(SystemClock.elapsedRealtime() - timeWhenStopped);
			}
			simpleChronometer.start();
			// The "Time  : %s" prefix is what the time parsing in onClick relies on, since it adds
			// exactly one colon before the time.
			simpleChronometer.setFormat("Time  : %s");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// ACTION_DOWN anywhere on the stem opens the full view and consumes the event, so the stem
		// WebView does not get that touch. Each call replaces the listener, so the captured
		// position always matches the question on screen.
		webView.setOnTouchListener(new View.OnTouchListener() {
		    public boolean onTouch(View v, MotionEvent event) {
		      if(event.getAction() == MotionEvent.ACTION_DOWN) {
					fullViewQuestion(Constants.htmlQuesScripts, position,  arrobjAllQuestions.get(position).getQuestion(),arrobjAllQuestions.get(position).getQuestionmarks() + "");
		        return true;
		    }
		      return false;
		    }
		});
		// getRightAns only writes log lines and changes no state.
		getRightAns();
		
	}
	public void setQuestionRow() {
		// A new adapter is built on every question change, so the highlighted circle follows
		// currentQquestionNumber.
		mAdapterData = new QuestionNumberViewCommon(arrobjAllQuestions, this,this, currentQquestionNumber);
		mRecyclerView.setAdapter(mAdapterData);
	}
	
	/**
	 * Gets the intervals.
	 * @return the intervals
	 */
	private List<String> getIntervals()
	{
		// There are eleven labels, "-1" and then 0 to 9, so a label's index is its digit plus one,
		// which matches the progress mapping in getSeekbarData. The anonymous subclass fills the
		// list in an instance initializer.
		return new ArrayList<String>()
		{
			{
				add("-1");
				add("0");
				add("1");
				add("2");
				add("3");
				add("4");
				add("5");
				add("6");
				add("7");
				add("8");
				add("9");
			}
		};
	}
	/**
	 * Gets the seekbar with intervals.
	 * @return the seekbar with intervals
	 */
	private SeekbarWithIntervals getSeekbarWithIntervals()
	{
		// The view is looked up once and cached. If the layout has no such id, null is returned,
		// and callers would then throw on getProgress.
		if (SeekbarWithIntervals == null)
		{
			SeekbarWithIntervals = (SeekbarWithIntervals) findViewById(R.id.seekbarWithIntervals);
		}
		
		return SeekbarWithIntervals;
	}
	 
	@Override
	public void onBackPressed()
	{
		// Back never leaves directly. It asks for the same confirmation as the end button, and Yes
		// saves and opens the report.
		showAlertBack(this, "StudyPoint", Constants.txt_end_test, Constants.txt_yes,Constants.txt_no,0);
	}
	
	public void showAlertBack(Activity activity, String title, String message, String YesButtonText, final String Nobuttn_text, int flag) {
	AlertDialog.Builder builder = new AlertDialog.Builder(activity);
	builder.setTitle(title);
	builder.setMessage(message);
	// Not cancelable, so only the two buttons can close the dialog.
	builder.setCancelable(false);
	builder.setPositiveButton(YesButtonText, new DialogInterface.OnClickListener() {
	public void onClick(DialogInterface dialog, int which) {
		try {

			dialog.dismiss();
			// If countDownTimer is still null, cancel throws, and the catch skips the save along
			// with it.
			countDownTimer.cancel();

			countdownTime = "0";

            SaveAllQuestions saveAllQuestions = new SaveAllQuestions();
            saveAllQuestions.execute();
		} catch (Exception e) {
		}
	}
	});
	builder.setNegativeButton(Nobuttn_text, new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			LogEm.e("EM", "Pressed Negative");
			dialog.cancel();
		}
	});
	AlertDialog alert = builder.create();
	alert.show();
		// AlertDialog.getButton only returns buttons after show, so the recolouring has to come
		// after the call above.
		Button nbutton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);			
		nbutton.setTextColor(getResources().getColor(R.color.sch_black_color));
		
		Button pbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
		pbutton.setTextColor(getResources().getColor(R.color.sch_black_color));
	}
	
	/**
	 * Opens a full-screen popup with the question number, the same question HTML in a larger font,
	 * and its marks. The close button and outside touches dismiss it.
	 */
	private void fullViewQuestion(String htmlQuesScripts, int position, String questionHtml,String marks) {

		final PopupWindow popupMessage = new PopupWindow(this);
		popupMessage.setFocusable(true);
		popupMessage.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		popupMessage.setHeight(WindowManager.LayoutParams.MATCH_PARENT);

		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View customView = layoutInflater.inflate(R.layout.mcqquestionview, null, false);
		popupMessage.setContentView(customView);
		popupMessage.setAnimationStyle(R.style.AnimationPopupWindow);
		WebView webViewddd = (WebView) customView.findViewById(R.id.webviewddd);
		Button closebtn = (Button) customView.findViewById(R.id.popupbutton);
		closebtn.setText(Constants.txt_close);

		String webText;
		webText = "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">"
				+ "<html xmlns=\"http://www.w3.org/1999/xhtml\"><head>"
				+ "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />"
				+ "<title>StudyPoint</title> "
				+ htmlQuesScripts
				+ "<style>p{ clear:both;}"
				+ ".ques_css, .ques_css *, .ques_css strong *, .ques_css font *, .ques_css spanxx *, font, strong, spanxx, font *, strong *, spanxx *, .GramE, spanxx.GramE, spanxx.GramE *, .ques_css spanxx.GramE {"
				+ " font-size:16pt !important;"
				+ "font-family:verdana !important;"
				+ " verticalx-align:middle !important;"
				+ " font-weight: normal !important;"
				+ " margin:0;"
				+ "padding:0;"
				+ " }</style>"
				+ "<script type=\"text/javascript\" language=\"Javascript\">"
				+ "function prepareLinks()"
				+ " {"
				+ "var imgs = document.getElementsByTagName"
				+ "(\"img\");"
				+ "console.log(\"imgs.length :: \"+imgs.length); "
				+ "for(var i = 0; i < imgs.length; i++)"
				+ " {"
				+ "var currentimg = imgs[i];"
				+ "var img_src = currentimg.src;"
				+ "img_src=img_src.replace(/\\/\\%22/g, '');"
				+ "currentimg.src=img_src;"
				+ "img_src = currentimg.src; "
				+ "currentimg.onclick = function()"
				+ "{var img_src = this.src;this.src=img_src; "
				+ "console.log(\"imgs. img_src :: \"+img_src);};}}</script>"
				+ Util.getMathMlData()
				+ "</head>"
				+ "<body onload=\"prepareLinks();\" text='white' style='background-color:#FFFFFF;'><table text='white' width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">"
				+ "<tr><td width=\"7%\" align=\"left\" valign=\"top\">"
				+ "<div style=\"color:#000000\">" + "Q. " + (position + 1) + ": " + "</div></td>"
				+ "<td width=\"70%\"   align=\"left\" valign=\"top\">"
				+ "<div style=\"width: 100%; height: 100%; margin: 0;"
				+ "\tpadding: 0;"
				+ "\toverflow: auto; color:#000000\" class=\"ques_css\">";
		
		// "1" gives "1" plus Constants.txt_mark, "4" gives "4" plus txt_marks in lower case, and
		// text that is not numeric gives an empty string, so "()" is shown.
		String marksWithString = "";
		try{
			int totalMarks = Integer.parseInt(marks.trim());
			marksWithString = (totalMarks <= 1) ? totalMarks + Constants.txt_mark : totalMarks + Constants.txt_marks.toLowerCase();
		}catch (Exception e){
			marksWithString = "";
		}
		
		webText = webText + questionHtml
				+ "</div></td><td width=\"20%\" align=\"right\" valign=\"top\"><div style=\"color:#000000\"> ("+marksWithString+")</div></td></tr></table>&nbsp;"
				+ "</br> &nbsp;</br> &nbsp;</br></body></html>";

		webViewddd.loadDataWithBaseURL("http://localhost:8087", webText,"text/html", "UTF-8", "");
		webViewddd.getSettings().setJavaScriptEnabled(true);
		webViewddd.setWebChromeClient( new WebChromeClient());
		webViewddd.getSettings().setJavaScriptEnabled(true);
		// The popup is anchored to toplinear at the top, offset by 75 pixels on each axis.
		popupMessage.showAtLocation((LinearLayout) findViewById(R.id.toplinear), Gravity.TOP, 75, 75);
		Button popupbutton = (Button) customView.findViewById(R.id.popupbutton);
		popupbutton.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if (popupMessage != null && popupMessage.isShowing()) {
				popupMessage.dismiss();
			}
			}
		});
		popupMessage.setOutsideTouchable(true);
	}
	/**
	 * Has a single button. Because the dialog is not cancelable, the student must press it, and
	 * that runs the same save path as the end confirmation.
	 */
	public void showAlertTimeUp(Activity activity, String title, String message, String YesButtonText, final String Nobuttn_text, int flag) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setCancelable(false);
		builder.setPositiveButton(YesButtonText, new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			try {
				dialog.dismiss();
				countDownTimer.cancel();

				countdownTime = "0";
				
				SaveAllQuestions saveAllQuestions = new SaveAllQuestions();
				saveAllQuestions.execute();
			} catch (Exception e) {
			}
		}
		});
		AlertDialog alert = builder.create();
		alert.show();
		
			Button pbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
			pbutton.setTextColor(getResources().getColor(R.color.sch_black_color));
	}
	private String allChaptersids = "";
	/**
	 * Elapsed ms is total_duration * 60000 - timeRemaining, formatted as minutes:seconds without
	 * zero padding. For 30 minutes with 1234000 ms left, that is 566000 ms, seconds 26, and the
	 * result is "9:26". startTime is overwritten with the elapsed value as a side effect.
	 */
	public String timeTakent(){
		try {
			startTime = total_duration * 60000 - timeRemaining;
			long seconds = (startTime / 1000) % 60;
			long time = (startTime - seconds);
			timeTaken = (time / 1000) / 60 + ":" + seconds;
		} catch (Exception e) {
		}
		
		return timeTaken;
	}
	/**
	 * Updated on every countdown tick. It is 0 until the first tick, so timeTakent reports the
	 * full duration before then.
	 */
	long timeRemaining;
	/**
	 * Shows a progress dialog, writes one summary row and then one row per question, and then
	 * opens the report screen and closes this one.
	 */
	private class SaveAllQuestions extends AsyncTask<Integer, Void, Integer>
	{
		private final ProgressDialog progressDialog = new ProgressDialog(IITJEECommonTestActivity.this);
		@Override
		protected void onPreExecute() {
			try {
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				progressDialog.show();
				progressDialog.setMessage(Constants.loading);
				progressDialog.setCancelable(false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		protected Integer doInBackground(Integer... params)
		{
			LogEm.e("EM", "--------->doInBackground of WebActivity<-------");
			// When the storage path is missing, nothing is written, but onPostExecute still shows
			// a toast and opens the report.
			if (new File(Constants.sdCard_Path).exists())
			{
				if (arrobjAllQuestions != null && arrobjAllQuestions.size() > 0)
				{
					// Only my_time and total_questions are computed here; the score, count, date
					// and status columns are written as 0.
					ContentValues contentValueQuestions = new ContentValues();
					contentValueQuestions.put("user_id", Constants.userid);
					contentValueQuestions.put("paper_id", paperId);
					contentValueQuestions.put("licence_id", Constants.licenseId);
					contentValueQuestions.put("allowted_time", 0);
					contentValueQuestions.put("my_time", timeTakent());
					contentValueQuestions.put("score", 0);
					contentValueQuestions.put("max_marks", 0);
					contentValueQuestions.put("percentage_score", 0);
					contentValueQuestions.put("total_questions", arrobjAllQuestions.size());
					contentValueQuestions.put("right_count", 0);
					contentValueQuestions.put("wrong_count", 0);
					contentValueQuestions.put("skipped_count", 0);
					contentValueQuestions.put("partial_count", 0);
					contentValueQuestions.put("creation_date", 0);
					contentValueQuestions.put("status", 0);
					datasourceInsert = new LoliPopCommentsDataSource(IITJEECommonTestActivity.this, "", "");
					datasourceInsert.open();
					datasourceInsert.insertAdaptiveTest(contentValueQuestions);
					datasourceInsert.close();
					
					datasourceInsert = new LoliPopCommentsDataSource(IITJEECommonTestActivity.this,"","");
					datasourceInsert.open();
					// The largest jee details id after the insert is taken as the new summary
					// row's id, and every question row links to it through jee_details_id.
					int maxJeeDetailId = datasourceInsert.getMaxJeeDetailsId();
					datasourceInsert.close();
					
					// Rows follow list order, question_number is the one-based index, and
					// questionStatus stores the status letter as it stands when saving.
					for (int i = 0; i < arrobjAllQuestions.size(); i++)
					{
						ContentValues cv = new ContentValues();
						cv.put("jee_details_id", maxJeeDetailId);
						cv.put("jee_key", 0);
						cv.put("service_id", arrobjAllQuestions.get(i).getServiceId());
						cv.put("container_id", arrobjAllQuestions.get(i).getContainerId());
						cv.put("parent_question_id", 0);
						cv.put("question_id", arrobjAllQuestions.get(i).getQuestionid());
						cv.put("marks", arrobjAllQuestions.get(i).getQuestionmarks());
						cv.put("question_number", ((i+1)));
						cv.put("licence_id", Constants.licenseId);
						cv.put("questionStatus",arrobjAllQuestions.get(i).getAnswerStatus());
						// A separate data source is opened and closed for each question row.
						datasourceInsert = new LoliPopCommentsDataSource(IITJEECommonTestActivity.this,"","");
						datasourceInsert.open();
						datasourceInsert.insertAdaptiveTestQuestion(cv);
						datasourceInsert.close();
					}
				}
			}

			return 0;
		}

		@Override
		protected void onPostExecute(Integer result)
		{
			if (!new File(Constants.sdCard_Path).exists())
			{
				Toast.makeText(IITJEECommonTestActivity.this,"sdcard not found..", Toast.LENGTH_LONG).show();
			}
			if (progressDialog.isShowing())
			{
				progressDialog.dismiss();
			}
			
			// The report gets the questions, the configuration rows, the counts and a fresh
			// timeTakent value. That value matches the one saved, since the timer was cancelled
			// before the save.
			Intent reportActivity = new Intent(IITJEECommonTestActivity.this, ReportCommonTestViewActivity.class);
			Bundle bundle = new Bundle();
			
			bundle.putSerializable("data", arrobjAllQuestions);
			bundle.putSerializable("configData", arrobjRequiredPapersDetails);
			reportActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			reportActivity.putExtra("bundle", bundle);
			reportActivity.putExtra("totalQuestion", totalQuestionShow);
			reportActivity.putExtra("totalTime", total_duration);
			reportActivity.putExtra("totalTimeTaken", timeTakent());
			
			startActivity(reportActivity);
			// Finishing removes the test screen, so Back from the report does not return to it.
			finish();
		}
	}
	
	/******* To Find Right Answer ****/
	
	public void getRightAns(){
		for(int j=0; j<arrobjAllQuestions.get(currentQquestionNumber).getList_option_data().size(); j++){
			for(int k=0; k<arrobjAllQuestions.get(currentQquestionNumber).getList_right_answer_data().size(); k++){
				if(arrobjAllQuestions.get(currentQquestionNumber).getList_option_data().get(j).getOptionid()!=null && !arrobjAllQuestions.get(currentQquestionNumber).getList_option_data().get(j).getOptionid().equalsIgnoreCase("null")){
									if(arrobjAllQuestions.get(currentQquestionNumber).getList_option_data().get(j).getOptionid().equalsIgnoreCase(arrobjAllQuestions.get(currentQquestionNumber).getList_right_answer_data().get(k).getAnswer_optionid())){
										LogEm.e("EM", ":::::::Right Answer:::::::::"+(j+1));
									}
				}
			}
		}
	}

	/**
	 * GetAllQuestions passes total_duration as totalMarks, so the marks field shows that number.
	 * The dialog has no title, a transparent background, and Start and Cancel actions.
	 */
	public void dialogSHowInstruction(Context context, String testName, String testType, int totalQuestion, int totalMarks) {
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			
		dialog.setContentView(R.layout.iiit_jee_instruction_layout_common_test);
		dialog.setCanceledOnTouchOutside(false);

		TextView txtCancel = (TextView) dialog.findViewById(R.id.txtCancel);
		TextView txtStart = (TextView) dialog.findViewById(R.id.txtStart);
		ImageView circleImg = (ImageView) dialog.findViewById(R.id.circle_img);
		TextView txtTestName = (TextView) dialog.findViewById(R.id.txtTestName);
		TextView txtTestType = (TextView) dialog.findViewById(R.id.txtTestType);
		TextView txtQuestion = (TextView) dialog.findViewById(R.id.txtQuestion);
		TextView txtMarks = (TextView) dialog.findViewById(R.id.txtMarks);

		txtTestName.setText(testName);
		txtTestType.setText(testType);
		txtQuestion.setText(totalQuestion + "");
		txtMarks.setText(totalMarks + "");
		
		txtStart.setOnClickListener(new View.OnClickListener()
		{ 
			@Override 
			public void onClick(View v)
			{
				dialog.cancel();
				toplinear.setVisibility(View.VISIBLE);
				// totalNumberOfQuestion has to be set before the first render, because the header
				// text and the last-question check in Next both read it.
				totalNumberOfQuestion = arrobjAllQuestions.size();
				setQuestionInWebview(currentQquestionNumber);
				countDownTimer.start();
			}
		});
		
		txtCancel.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// Cancel closes the screen without saving anything and without starting the timer.
				dialog.cancel();
				finish();
			}
		});
		
		// Every key is consumed by returning true, so Back cannot dismiss the dialog, and only
		// Start or Cancel can close it.
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener(){

			@Override
			public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					dialog.setCancelable(false);
				}
				return true;
			}});
		
		dialog.show();

	}
	
	/**
	 * Ticks every interval, which is 1000 ms here, writing the remaining "minutes : seconds" and
	 * storing timeRemaining. When it finishes, it opens the time-up alert.
	 */
	public class MyCountDownTimer extends CountDownTimer
	{
		public MyCountDownTimer(long millisInFuture, long countDownInterval)
		{
			super(millisInFuture, countDownInterval);
		}
		
		@Override
		public void onFinish()
		{
			try {
				// Exceptions are caught, for example when showing a dialog fails because the
				// screen has already gone away.
				showAlertTimeUp(IITJEECommonTestActivity.this,"StudyPoint", Constants.time_complete, "Ok", Constants.txt_no, 0);
			} catch (Exception e) {
			}
		}

		@Override
		public void onTick(long millisUntilFinished)
		{
			time_of_test++;
			dummy_timer++;
			if (String.valueOf(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)).length() == 1) {
			}
			 
			// 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, shown as "2 : 5" with no zero
			// padding.
			long mss = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
			long secc=TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
					 - TimeUnit.MINUTES.toSeconds(
							 TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));

			timerTextView.setText(mss+" : "+secc);
			timeRemaining = millisUntilFinished;
		}
	}
	/**
	 * Only "paused" is passed in the shown code. Any other message switches the texts and icon to
	 * the time-out look and swaps the meaning of the two actions.
	 */
	public void dialog_Practice_Paused_Test(Context context, String msg) {
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		dialog.setContentView(R.layout.iiit_jee_paused_time_layout);
		dialog.setCanceledOnTouchOutside(false);

		TextView txtEndPractice = (TextView) dialog.findViewById(R.id.txt_end_practice);
		TextView resumeLayout = (TextView) dialog.findViewById(R.id.resume_layout);
		ImageView circleImg = (ImageView) dialog.findViewById(R.id.circle_img);
		TextView txtCreate = (TextView) dialog.findViewById(R.id.txtcreate);
		TextView outOfTimeTxt = (TextView) dialog.findViewById(R.id.out_of_time_txt);

		if (msg.equalsIgnoreCase("paused"))
		{
			circleImg.setImageDrawable(context.getResources() .getDrawable(R.drawable.pause_popup));
			txtCreate.setText("Test Paused");
			outOfTimeTxt.setVisibility(View.GONE);
			resumeLayout.setText("Resume");
			txtEndPractice.setText("Abort Test");
		}
		else
		{
			circleImg.setImageDrawable(context.getResources().getDrawable(R.drawable.time));
			txtCreate.setText("Time Out");
			outOfTimeTxt.setVisibility(View.VISIBLE);
			resumeLayout.setText("Abort Test");
			txtEndPractice.setText("Submit Test");
		}

		resumeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A cancelled CountDownTimer restarts from its full length, so a new one is built
				// from timeRemaining; for example, 600000 ms gives a fresh 10-minute timer. The
				// chronometer is then restored from the time stored when pausing, just as
				// setQuestionInWebview does.
				if (msg.equalsIgnoreCase("paused")) {
					imgPause.setImageResource(R.drawable.pause_iit);
					countDownTimer = new MyCountDownTimer(timeRemaining, 1000);
					countDownTimer.start();

					long timeWhenStopped = 0;
					String strQuestionTimeTaken = arrobjAllQuestions.get(currentQquestionNumber).getQuestionTimeTaken();
					if (arrobjAllQuestions.get(currentQquestionNumber).getQuestionTimeTaken() != null && arrobjAllQuestions.get(currentQquestionNumber).getQuestionTimeTaken().trim().length() > 0) {
						String[] questionTime = strQuestionTimeTaken.split(":");
						if (questionTime.length == 2) {
							long minutes = 0;
							if (!questionTime[0].trim().equalsIgnoreCase("00")) {
								minutes = Integer.parseInt(questionTime[0].trim());
							}

							timeWhenStopped = minutes * 60 * 1000 + (Integer.parseInt(questionTime[1])) * 1000;//elapsedTime = min+sec
						} else if (questionTime.length == 3) {
							timeWhenStopped = Integer.parseInt(questionTime[0]) * 60 * 60 * 1000 + (Integer.parseInt(questionTime[1])) * 60 * 1000 + (Integer.parseInt(questionTime[2])) * 1000;//elapsedTime = hr+min+sec
						}
						simpleChronometer.setBase(SystemClock.elapsedRealtime() - timeWhenStopped);
					}
					simpleChronometer.start();
					simpleChronometer.setFormat("Time  : %s");
				}
				else
						{
							((Activity) context).finish();
						}
						// The dialog closes in both modes. In the other mode this button finishes
						// the screen without saving.
						dialog.cancel();
				
			}
		});
		txtEndPractice.setOnClickListener(new View.OnClickListener()

		{
			@Override
			public void onClick(View v) {
						// In paused mode this button ends the test: it finishes the screen,
						// cancels the countdown and runs SaveAllQuestions. In the other mode it
						// does nothing.
						if (msg.equalsIgnoreCase("paused")) {
							((Activity) context).finish();
							dialog.dismiss();
							dialog.cancel();
							countDownTimer.cancel();

							countdownTime = "0";
							SaveAllQuestions saveAllQuestions = new SaveAllQuestions();
							saveAllQuestions.execute();
						}	
				}
		});
		// As in the instruction dialog, every key is consumed, so only the two actions can close
		// the pause dialog.
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					dialog.setCancelable(false);
				}
				return true;
			}
		});

		dialog.show();
	}
	/**
	 * A second countdown that writes the remaining seconds to
	 * TestChooseActivityNemr.durationMinutes and GlobalAppClass.mcqtestpapertime and shows
	 * Util.timerFormat text. When it finishes, it cancels countDownTimer and sets countdownTime to
	 * "0" if the text was "00:00".
	 */
	public class MyCounter extends CountDownTimer
	{
		public MyCounter(long millisInFuture, long countDownInterval)
		{
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish()
		{
			Util.print("Time Completed.");
			Util.print("countdownTime... " + countdownTime);
			countDownTimer.cancel();

			if (countdownTime.equals("00:00") || countdownTime.equals("00:00"))
			{
				countdownTime = "0";
				timerTextView.setText("00:00");
			}
		}

		@Override
		public void onTick(long millisUntilFinished)
		{
			long elapsedTime = (millisUntilFinished / 1000);
			Util.print("elapsedTime... " + elapsedTime);
			String timeStr = Util.timerFormat(elapsedTime);
			TestChooseActivityNemr.durationMinutes = elapsedTime;
			GlobalAppClass.mcqtestpapertime = elapsedTime;
			if (timerTextView != null)
			{
				timerTextView.setText(timeStr);
			}
			Util.print("Time: " + timeStr);

			// At one second left, the global time is set to 0, so it reads 0 rather than 1 after
			// the final tick.
			if (elapsedTime == 1)
			{
				GlobalAppClass.mcqtestpapertime = 0;
			}
		}
	}

	/**
	 * Has a single button that cancels the countdown and closes the screen. The inner try lets
	 * finish still run when countDownTimer is null, which happens when too few questions loaded
	 * and no timer was built.
	 */
	public void showExitAlert(Activity activity, String title, String message, String YesButtonText, final String Nobuttn_text)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setCancelable(false);
		builder.setPositiveButton(YesButtonText,
				new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						try
						{
							dialog.dismiss();
							try
							{
								countDownTimer.cancel();
								countdownTime = "0";
							}
							catch (Exception e) {
							}
							activity.finish();
						}
						catch (Exception e) {
						}
					}
				});
		AlertDialog alert = builder.create();

		alert.show();

		Button pbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
		pbutton.setTextColor(getResources().getColor(R.color.sch_black_color));

	}

	private String popupTestMessage = "", popupTestType = "";
	int rack_Id = 0;
	/************
	 * Get All Questions
	 *******/
	private class GetAllQuestions extends
			AsyncTask<Integer, Void, Integer> {
		private final ProgressDialog progressDialog = new ProgressDialog(
				IITJEECommonTestActivity.this);

		@Override
		protected void onPreExecute() {
			try {
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				progressDialog.show();
				progressDialog.setMessage(Constants.loading);
				progressDialog.setCancelable(false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		protected Integer doInBackground(Integer... params) {
			LogEm.e("EM", "--------->doInBackground of WebActivity<-------");
			if (new File(Constants.sdCard_Path).exists()) {
				String strGetStudentsHistory = sqlQueriesSingleton.getQueries().getCommonTestConfig(exam_rack_id,board_service_id,rackTypeId);
				datasource = new CommentsDataSource(IITJEECommonTestActivity.this, strGetStudentsHistory, "");
				datasource.open();
				// This replaces the list made in onCreate. If no configuration row comes back,
				// arrobjAllQuestions stays null, and onPostExecute shows the exit alert.
				arrobjRequiredPapersDetails = datasource.getAllCommonTestRequiredParameter();
				datasource.close();

				if (arrobjRequiredPapersDetails != null
						&& arrobjRequiredPapersDetails.size() > 0)
				{
					arrobjAllQuestions = new ArrayList<Question_Details>();
					for(int i=0;i<arrobjRequiredPapersDetails.size();i++)
					{
						try {
							String strGetPaperTime = sqlQueriesSingleton.getQueries().getCommonQuestionDetails(arrobjRequiredPapersDetails.get(i).getChildServiceId(),subjectId,arrobjRequiredPapersDetails.get(i).getDifficultQuestionCount());
							datasource = new CommentsDataSource(IITJEECommonTestActivity.this, strGetPaperTime, "");
							datasource.open();
							// Each row's total marks and negative marks are handed to the loader
							// together with that row's questions.
							ArrayList<Question_Details> arrobjAllQuestions1 = datasource.getAllPaperDetailsCommonIttJee(arrobjRequiredPapersDetails.get(i).getTotal_marks(),arrobjRequiredPapersDetails.get(i).getNegativeMarkd());
							if (arrobjAllQuestions1 != null & arrobjAllQuestions1.size() > 0)
							{
								arrobjAllQuestions.addAll(arrobjAllQuestions1);
							}
						} catch (Exception e) {
							e.printStackTrace();
						} finally {
							// The finally block closes the data source even when a row's query
							// throws. That row then adds no questions, but the loop goes on.
							datasource.close();
						}
						
			            // These values are overwritten on every row, so the last row's values win;
			            // rows with test times 20 and then 40 leave 40.
			            total_duration = arrobjRequiredPapersDetails.get(i).getTestTime();
						totalQuestionShow = arrobjRequiredPapersDetails.get(i).getQuestionCount();
						
					}
				}
			}
			return 0;
		}

		@Override
		protected void onPostExecute(Integer result)
		{
			if (!new File(Constants.sdCard_Path).exists())
			{
				Toast.makeText(IITJEECommonTestActivity.this,"sdcard not found..", Toast.LENGTH_LONG).show();
			}
			if (arrobjAllQuestions != null
					&& arrobjAllQuestions.size() > 0) {
				LogEm.e("EM","::::::::::::::Total Size:::::::"+ arrobjAllQuestions
						.size());
				try
				{
					// The counts must match exactly. With 30 configured and 28 loaded, or 32
					// loaded, the alert "Less than 30 questions." is shown instead of the test.
					if(totalQuestionShow == arrobjAllQuestions.size())
					{
					dialogSHowInstruction(IITJEECommonTestActivity.this,popupTestMessage,popupTestType,totalQuestionShow,total_duration);
					
					limitData = totalQuestionShow;

					// The countdown is only built here. It starts when Start is pressed, and
					// startTime holds the full length, so 180 minutes gives 10800000 ms.
					countdownTime = Util.timerFormat((long)total_duration*60000);
					startTime = (long)(total_duration * 60000);
					countDownTimer = new MyCountDownTimer(startTime, interval);
				}
					else
					{
						showExitAlert(IITJEECommonTestActivity.this, "StudyPoint", "Less than " + totalQuestionShow + " questions.", Constants.txt_ok, Constants.txt_no);
					}
				} catch (Exception e) {
				}
			} else {
				showExitAlert(IITJEECommonTestActivity.this, "StudyPoint", "Less than " + totalQuestionShow + " questions.", Constants.txt_ok, Constants.txt_no);
			}
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}
	}
	/**
	 * The countdown tick period in milliseconds.
	 */
	private final long interval = 1000;
	/**
	 * Starts as the full test length in ms, and timeTakent later overwrites it with the elapsed
	 * ms.
	 */
	private long startTime = 0;
	/**
	 * The bridge for multiple-answer option pages. It receives a comma-separated list of
	 * zero-based option indexes and sets the ansStatus flags and the status letter of the current
	 * question.
	 */
	class WebAppInterface_Multi
	{
		Context mContext;

		/** Instantiate the interface and set the context */
		WebAppInterface_Multi(Context c)
		{
			mContext = c;
		}

		@JavascriptInterface
		public void showToast(String toast)
		{
			LogEm.e("EM", "Multi Option from JS: " + toast);
			// JavaScript interface methods run on a WebView background thread, so the list changes
			// are posted to the UI thread, where every other handler reads the list.
			IITJEECommonTestActivity.this.runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
			isOptionSelected = true;
			// A blank or null string still sets isOptionSelected, so Next does not mark the
			// question skipped, but it leaves the saved options and status as they were.
			if (toast != null && toast.trim().length() > 0)
			{
				// All four flags are cleared before the listed indexes are set, so the saved
				// choice is exactly the latest list. An index that is not numeric, or is out of
				// range, throws inside run.
				arrobjAllQuestions.get(currentQquestionNumber).getList_option_data().get(0).setAnsStatus(0);
				arrobjAllQuestions.get(currentQquestionNumber).getList_option_data().get(1).setAnsStatus(0);
				arrobjAllQuestions.get(currentQquestionNumber).getList_option_data().get(2).setAnsStatus(0);
				arrobjAllQuestions.get(currentQquestionNumber).getList_option_data().get(3).setAnsStatus(0);

				String strTest[] = toast.split(",");
				// This counts chosen options whose id matches any right answer id. The answer is
				// right when every chosen option matched and every right answer was chosen. With
				// right options 0 and 2, "0,2" gives R, while "0" and "0,1" give W.
				int correctOption = 0;
				for (int i = 0; i < strTest.length; i++)
				{
					int pos = Integer.parseInt(strTest[i]);
					arrobjAllQuestions.get(currentQquestionNumber).getList_option_data().get(pos).setAnsStatus(1);

					if (arrobjAllQuestions.get(currentQquestionNumber).getList_right_answer_data() != null
							&& arrobjAllQuestions.get(currentQquestionNumber).getList_right_answer_data().size() > 0)
					{
						for (int j = 0; j < arrobjAllQuestions.get(currentQquestionNumber).getList_right_answer_data().size(); j++)
						{
							if (arrobjAllQuestions.get(currentQquestionNumber).getList_right_answer_data().get(j).getAnswer_optionid().equalsIgnoreCase(arrobjAllQuestions.get(currentQquestionNumber).getList_option_data().get(pos).getOptionid()))
							{
								correctOption++;
							}
						}
					}

				}
				if (strTest.length == correctOption && correctOption == arrobjAllQuestions.get(currentQquestionNumber).getList_right_answer_data().size())
				{
					arrobjAllQuestions.get(currentQquestionNumber).setAnswerStatus("R");
				}
				else
				{
					arrobjAllQuestions.get(currentQquestionNumber).setAnswerStatus("W");
				}
			}
				}
			});
		}
	}
		/**
		 * The bridge for single-answer option pages. It takes one zero-based option index, keeps
		 * no context, and sets the current question's choice and status on the UI thread.
		 */
		public class WebAppInterface
		{
			/** Instantiate the interface */
			public WebAppInterface(Context c)
			{
			}
			@JavascriptInterface
			public void getvalue(String toast)
			{
				IITJEECommonTestActivity.this.runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
				isOptionSelected = true;
				LogEm.e("EM", "Message from JS: " + toast);
				// The text must parse as an integer index into the option list. Only the first
				// right answer is compared, so the right-answer list must hold at least one entry.
				int pos = Integer.valueOf(toast);
				arrobjAllQuestions.get(currentQquestionNumber).getList_option_data().get(0).setAnsStatus(0);
				arrobjAllQuestions.get(currentQquestionNumber).getList_option_data().get(1).setAnsStatus(0);
				arrobjAllQuestions.get(currentQquestionNumber).getList_option_data().get(2).setAnsStatus(0);
				arrobjAllQuestions.get(currentQquestionNumber).getList_option_data().get(3).setAnsStatus(0);
				// The new option is flagged only after all four are cleared, so exactly one option
				// has ansStatus 1 after each choice.
				arrobjAllQuestions.get(currentQquestionNumber).getList_option_data().get(pos).setAnsStatus(1);
				if (arrobjAllQuestions.get(currentQquestionNumber).getList_option_data().get(pos).getOptionid().equalsIgnoreCase(arrobjAllQuestions.get(currentQquestionNumber).getList_right_answer_data().get(0).getAnswer_optionid()))
				{
					arrobjAllQuestions.get(currentQquestionNumber).setAnswerStatus("R");
				}
				else
				{
					arrobjAllQuestions.get(currentQquestionNumber).setAnswerStatus("W");
				}
					}
				});
			}
		}
}
