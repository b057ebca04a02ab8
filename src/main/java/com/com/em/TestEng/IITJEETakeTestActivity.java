/*
 * Runs a timed exam screen that reads the subject and paper settings from the session back stack
 * and the local database, then loads the question list in a background task and starts the test
 * from an instruction dialog. Each question's text is shown in one WebView, and its choices appear
 * either in a second WebView or on a 0 to 9 seekbar; scripts in the option page report picks
 * through two JavaScript bridges that grade the question "R" or "W". Next, Previous, Reset, pause
 * and the end dialogs all read and write the shared arrobjAllQuestions list at the index
 * currentQquestionNumber. A Chronometer measures time per question, and a CountDownTimer measures
 * the whole test. Passing the last question, confirming the end, aborting from pause or accepting
 * the time-out alert bundles the answers into a ReportViewActivity launch and finishes this
 * screen.
 */
package com.com.em.TestEng;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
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
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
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
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.emannotate.TestChooseActivityNemr;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Handlers that index arrobjAllQuestions assume GetAllQuestions has already filled it and that
 * Start in an instruction dialog has shown the first question; onCreate must run the whole setup
 * before any of them.
 */
public class IITJEETakeTestActivity extends AppCompatActivity implements View.OnClickListener {
	/**
	 * Supplies the query builders that GetAllQuestions uses for paper config, candidate question
	 * ids and the full question list.
	 */
	private SqlQueriesSingletonEnum sqlQueriesSingleton;
	private Button preButton, nextButton, endButton;
	private Button reviewButton;
	private Button resetBtn;
	RecyclerView mRecyclerView;
	private ImageView imgPause;
	RecyclerView.LayoutManager mLayoutManager;
	RecyclerView.Adapter mAdapterData;
	private LinearLayout clickTimer;
	CommentsDataSource datasource = null;
	/**
	 * Rows from jee_paper_master for the subject container; only the first row's paper id is used.
	 */
	ArrayList<PaperDetailsBean> paperDetailsBean;
	TextView[] imageViews = null;
	/**
	 * Zero-based index of the question on screen. It is shown to the user as one higher, and every
	 * per-question write in the handlers and bridges targets it.
	 */
	private int currentQquestionNumber = 0;

	/**
	 * Test length in minutes, from the "pyp_time" extra; multiplied by 60 * 1000 wherever a timer
	 * or the time-taken figure needs milliseconds.
	 */
	private int total_duration = 0;
	/**
	 * Set to the loaded list size when Start is tapped; Next on index totalNumberOfQuestion - 1
	 * opens the report instead of advancing.
	 */
	private int totalNumberOfQuestion = 0;
	private Chronometer simpleChronometer;
	private TextView txt_textshowtimeduration, txt_ques_number, txt_textshowselectedchapter,
			timerTextView, txtQuestionTime, txtMarks, txtTitle;
	/**
	 * Formatted countdown text; set to "0" on every exit path that cancels the static timer.
	 */
	private String countdownTime = "";
	private WebView webView, webView1;
	/**
	 * Drives the on-screen countdown. Pause cancels it, and resume replaces it with a new instance
	 * built from timeRemaining.
	 */
	private MyCountDownTimer countDownTimer;
	private RelativeLayout seekbar_layout;
	/**
	 * Lazily filled by getSeekbarWithIntervals. The field has the same name as its type, so a bare
	 * SeekbarWithIntervals in an expression refers to this field.
	 */
	private SeekbarWithIntervals SeekbarWithIntervals = null;
	/**
	 * Container id of the back-stack entry with rack type "4"; it selects the paper row in
	 * onCreate.
	 */
	private String subjectContainerId = "";
	/**
	 * Row limit passed to the advanced question-id query; onCreate leaves it at 90.
	 */
	private int limitData = 0;
	/**
	 * Chooses the paper config and question pool. It is first set from the service type, then
	 * replaced by the database paper row when one is found.
	 */
	private int paperId = 0;
	/**
	 * Expected question count. It is 90 after onCreate, then doInBackground sets it to the loaded
	 * list size, and it is sent to the report as "totalQuestion".
	 */
	private int totalQuestionShow = 0;
	private LinearLayout toplinear;
	private String serviceType = "";
	/**
	 * Last value built by timeTakent, as "minutes:seconds"; it stays "00" if that computation
	 * throws.
	 */
	private String timeTaken = "00";
	/**
	 * Set to true by either JavaScript bridge when a choice arrives. Next reads it to decide
	 * whether to mark the question skipped, then clears it.
	 */
	private boolean isOptionSelected = false;
	String subjectId = "0";
	/**
	 * Countdown tick length in milliseconds, used both at first start and on resume.
	 */
	private final long interval = 1 * 1000;
	/**
	 * Holds the initial countdown length in milliseconds until timeTakent reuses it for elapsed
	 * milliseconds.
	 */
	private long startTime = 0;
	private String allChaptersids = "";
	private String popupTestMessage = "";
	private String popupTestType = "";
	/**
	 * Copy of total_duration taken in onCreate.
	 */
	int max_time = 0;
	/**
	 * Sent to the report as "pyp_paper_name" on the dialog exit paths.
	 */
	String title = "";
	private String arrReposContainerIdVal;

	/**
	 * Service ids copied from Constants. The first one becomes board_service_id, and the advanced
	 * branch queries each one in order.
	 */
	public ArrayList<Integer> arrReposContainerId;
	ArrayList<Integer> arrReposServiceId;
	private String board_service_id;
	private String str_board_container_id;
	/**
	 * Questions under test. Each entry carries answer status ("N", "S", "R", "W"), chosen options,
	 * seekbar value and saved per-question time, and the whole list is serialized to the report
	 * and review screens.
	 */
	ArrayList<Question_Details> arrobjAllQuestions;
	ArrayList<SetDetailsBean> arrobjRequiredContainerDetails;
	/**
	 * Per-service config rows for paperId. They give marks per service in the advanced branch and
	 * go to the report as "configData".
	 */
	ArrayList<SetDetailsBean> arrobjRequiredPapersDetails;
	/**
	 * One entry per service id, in arrReposServiceId order, holding that service's candidate
	 * question ids.
	 */
	ArrayList<TotalQuestionForCalculation> arrobjAllQuestionsCounts;

	/**
	 * Static, so it is shared across instances of this screen; the dialog exit paths cancel it.
	 */
	public static MyCounter timer;
	/**
	 * Counts countdown ticks across the test, one per second; static, so it is not reset by a new
	 * instance.
	 */
	public static int time_of_test;
	/**
	 * reviewCount is the question number of the first unanswered question found by the review
	 * handler; it keeps its last value when none is found.
	 */
	public static int reviewCount = 1, total_question, attempt_ques, attemped_count;
	int dummy_timer;
	/**
	 * Milliseconds left at the latest countdown tick; resume restarts from it, and timeTakent
	 * subtracts it from the full length.
	 */
	long timeRemaining;

	public IITJEETakeTestActivity() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android rejects window feature requests once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.jee_test_screen);
		seekbar_layout = (RelativeLayout) findViewById(R.id.seekbar_layout);
		arrobjRequiredPapersDetails = new ArrayList<>();
		arrobjAllQuestionsCounts = new ArrayList<>();
		arrobjRequiredContainerDetails = new ArrayList<>();
		paperDetailsBean = new ArrayList<>();

		mRecyclerView = (RecyclerView) findViewById(R.id.questionCircle);
		mRecyclerView.setHasFixedSize(true);
		mLayoutManager = new LinearLayoutManager(IITJEETakeTestActivity.this, LinearLayoutManager.VERTICAL, false);
		mRecyclerView.setLayoutManager(mLayoutManager);
		// Replaces the LinearLayoutManager set just above, so the question-number row is laid out
		// as a 30-column grid.
		GridLayoutManager layoutManager = new GridLayoutManager(this, 30);
		mRecyclerView.setLayoutManager(layoutManager);

		clickTimer = (LinearLayout) findViewById(R.id.clickTimer);
		toplinear = (LinearLayout) findViewById(R.id.toplinear);
		// Stays hidden until Start in an instruction dialog makes it visible.
		toplinear.setVisibility(View.INVISIBLE);
		preButton = (Button) findViewById(R.id.previous);
		nextButton = (Button) findViewById(R.id.next);
		endButton = (Button) findViewById(com.torvirix.R.id.end);
		reviewButton = (Button) findViewById(R.id.review_btn);
		resetBtn = (Button) findViewById(R.id.resetBtn);

		imgPause = (ImageView) findViewById(R.id.imgPause);

		preButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		endButton.setOnClickListener(this);
		reviewButton.setOnClickListener(this);
		resetBtn.setOnClickListener(this);
		clickTimer.setOnClickListener(this);
		// Hidden until the first Next, which makes review available.
		reviewButton.setVisibility(View.GONE);

		simpleChronometer = (Chronometer) findViewById(R.id.simpleChronometer);
		txt_textshowtimeduration = (TextView) findViewById(R.id.textshowtimeduration);
		txt_textshowselectedchapter = (TextView) findViewById(R.id.textshowselectedchapter);
		txt_ques_number = (TextView) findViewById(R.id.txt_ques_number);
		timerTextView = (TextView) findViewById(R.id.timer);
		txtQuestionTime = (TextView) findViewById(R.id.txtQuestionTime);
		txtMarks = (TextView) findViewById(R.id.txtMarks);
		txtTitle = (TextView) findViewById(com.ebs.android.sdk.R.id.txtTitle);

		// Shows only the question text; a touch listener set per question opens it in a
		// full-screen popup.
		webView = (WebView) findViewById(R.id.webview);
		webView.setWebChromeClient(new WebChromeClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.requestFocus();
		webView.setClickable(true);
		webView.setFocusableInTouchMode(true);
		webView.setFocusable(true);
		webView.setScrollbarFadingEnabled(true);
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		webView.setScrollBarStyle(android.view.View.SCROLLBARS_OUTSIDE_OVERLAY);

		// Shows the option list for choice questions. It is hidden for seekbar questions, and its
		// page reaches Java through the two bridges registered below.
		webView1 = (WebView) findViewById(R.id.webview1);
		webView1.getSettings().setJavaScriptEnabled(true);
		webView1.requestFocus();
		webView1.setClickable(true);
		webView1.setFocusableInTouchMode(true);
		webView1.setFocusable(true);
		webView1.setScrollbarFadingEnabled(true);
		webView1.setVerticalScrollBarEnabled(false);
		webView1.setHorizontalScrollBarEnabled(false);

		webView1.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		webView1.setScrollBarStyle(android.view.View.SCROLLBARS_OUTSIDE_OVERLAY);
		// The name "AndroidMsg" is what the page script calls for single-choice picks, which reach
		// WebAppInterface.getvalue.
		webView1.addJavascriptInterface(new WebAppInterface(this), "AndroidMsg");

		// Multi-choice picks arrive under "AndroidMsg_Multi" at WebAppInterface_Multi.showToast as
		// comma-separated indexes.
		webView1.addJavascriptInterface(new WebAppInterface_Multi(this), "AndroidMsg_Multi");

		// Takes the first back-stack entry whose rack type is "4". If none matches, subjectId
		// stays "0" and subjectContainerId stays empty.
		for (int k = 0; k < GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size(); k++) {
			ResourceRackIdentifier bean = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator
					.get(k);
			if ("4".equals(bean.getRack_type_id())) {
				subjectId = bean.getRack_id();
				subjectContainerId = bean.getRack_container_id();
				LogEm.e("EM", "*****************subjectId****************>" + subjectId);
				break;
			}
		}

		// Defaults from Constants; the extras read below overwrite them when present.
		board_service_id = Constants.board_service_id;
		arrReposServiceId = Constants.arrReposServiceId;
		arrReposContainerId = Constants.arrReposContainerId;
		str_board_container_id = Constants.str_board_container_id;

		try {

			// With no extras the bundle is null, and the exception is swallowed, leaving the
			// Constants values; an empty arrReposServiceId throws here the same way.
			Bundle bundle = getIntent().getExtras();

			board_service_id = bundle.getString("board_service_id");
			str_board_container_id = bundle.getString("str_board_container_id");

			// Replaces the "board_service_id" extra read just above with the first service id.
			board_service_id = String.valueOf(arrReposServiceId.get(0));

			if (bundle.containsKey("chapterId")) {
				allChaptersids = bundle.getString("chapterId");

					// The chapter ids are prepended with no separator added here. For example,
					// chapterId "12,13," and container "7" give "12,13,7".
					str_board_container_id = allChaptersids + str_board_container_id;
					LogEm.e("EM", "::::::::::::::All Chapter Ids::::::::::" + str_board_container_id);
			}

		} catch (Exception mException) {
		}

		// Picks the paper id, question counts and dialog texts from the service type and class
		// name; any other combination falls to paper 1, 30 questions and "Test". Later lines
		// replace the counts with 90 and may replace the paper id.
		serviceType = Constants.board_service_Type;
		if (serviceType.equalsIgnoreCase("JEE_SCT")
				&& GlobalAppClass.studentSessionBean.getSelected_class_name().toLowerCase().contains("advanced")) {
			paperId = 5;
			totalQuestionShow = 30;
			limitData = 30;

			txtTitle.setText("Single Chapter Test");
			popupTestMessage = "Single Chapter Test";
			popupTestType = "(Jee Advanced)";
		} else if (serviceType.equalsIgnoreCase("JEE_MCT")
				&& GlobalAppClass.studentSessionBean.getSelected_class_name().toLowerCase().contains("main")) {
			paperId = 2;
			totalQuestionShow = 60;
			limitData = 60;

			txtTitle.setText("Multiple Chapter Test");
			popupTestMessage = "Multiple Chapter Test";
			popupTestType = "(Jee Main)";
		} else if (serviceType.equalsIgnoreCase("JEE_MCT")
				&& GlobalAppClass.studentSessionBean.getSelected_class_name().toLowerCase().contains("advanced")) {
			paperId = 7;
			totalQuestionShow = 60;
			limitData = 60;
			txtTitle.setText("Multiple Chapter Test");
			popupTestMessage = "Multiple Chapter Test";
			popupTestType = "(Jee Advanced)";
		} else {
			paperId = 1;
			totalQuestionShow = 30;
			limitData = 30;
			txtTitle.setText("Test");
			popupTestMessage = "Previous Year Paper Test";
			popupTestType = "(Jee Main)";
		}
		// Query text is built by concatenation, so an empty subjectContainerId leaves the WHERE
		// clause without a value.
		String querys = "SELECT *  FROM jee_paper_master    WHERE container_id =" + subjectContainerId
				+ " and service_id = " + Constants.board_service_id;
		datasource = new CommentsDataSource(IITJEETakeTestActivity.this, querys, "");
		datasource.open();
		try {
			paperDetailsBean = datasource.getAllPaperDetails();
			// The first row's paper id replaces the one chosen above; if there are no rows or the
			// read throws, the exception is swallowed and the earlier paperId stays.
			paperId = paperDetailsBean.get(0).getPaperId();
		} catch (Exception mException) {
		}
		datasource.close();
		LogEm.e("EM", "::::::::::::Paper IDs::::::::::" + paperId);
		// Overwrites the counts set in the service-type branch.
		totalQuestionShow = 90;
		limitData = 60;

		sqlQueriesSingleton = SqlQueriesSingletonEnum.INSTANCE;
		// Uses subjectId, not the container id, together with the final paperId.
		String queryConfigurationContainer = "SELECT *  FROM jee_paper_container_config    WHERE container_id ="
				+ subjectId + " and jee_paper_master_id = " + paperId;
		datasource = new CommentsDataSource(IITJEETakeTestActivity.this, queryConfigurationContainer, "");
		datasource.open();
		arrobjRequiredContainerDetails = datasource.getAllPaperrequiredParameterTimeAndQuestion();
		datasource.close();
		try {
			// Minutes from the "pyp_time" extra, defaulting to 0; with 0 both timers are built
			// with zero length.
			total_duration = getIntent().getIntExtra("pyp_time", 0);
			max_time = total_duration;

		} catch (Exception mException) {
		}
		limitData = totalQuestionShow;
		// For example, 90 minutes gives 90 * 60 * 1000 = 5,400,000 ms.
		countdownTime = Util.timerFormat(total_duration * 60 * 1000);

		// Built with the same length as the countdown; the exit dialogs cancel it.
		timer = new MyCounter(total_duration * 60 * 1000, 1000);
		startTime = total_duration * 60 * 1000;
		// Created here but started only from Start in an instruction dialog, so the clock does not
		// run while the questions load.
		countDownTimer = new MyCountDownTimer(startTime, interval);
		// Final values before the load; doInBackground resets totalQuestionShow to the real count.
		limitData = 90;
		totalQuestionShow = 90;
		// Loads the questions off the UI thread; onPostExecute then shows either an instruction
		// dialog or the exit alert.
		new GetAllQuestions().execute();
	}

	@Override
	public void onClick(View v) {
		// Next: grade or skip the current question, save its time, then advance or finish.
		if (v.getId() == R.id.next) {

			reviewButton.setVisibility(View.VISIBLE);
			// With no bridge pick since the last Next, a question not yet graded "W" or "R"
			// becomes "S". For example, "N" turns into "S", while "R" stays "R".
			if (isOptionSelected == false) {

				if (!arrobjAllQuestions.get(currentQquestionNumber).getAnswerStatus().equalsIgnoreCase("W")
						&& !arrobjAllQuestions.get(currentQquestionNumber).getAnswerStatus()
								.equalsIgnoreCase("R")) {
					arrobjAllQuestions.get(currentQquestionNumber).setAnswerStatus("S");
				}
			} else {
				// Clears the flag so the next question starts unpicked.
				isOptionSelected = false;
			}
			try {
				// After setFormat the text reads like "Time  : 01:23"; splitting on ":" gives
				// "Time  ", " 01" and "23", so " 01:23" is saved. Text without two colons throws,
				// the exception is caught, and no time is saved.
				String getTime = simpleChronometer.getText().toString();
				LogEm.e("EM", ":::::::::::Time Taken:::::::::::::" + getTime);
				String[] times = getTime.split(":");
				arrobjAllQuestions.get(currentQquestionNumber).setQuestionTimeTaken(times[1] + ":" + times[2]);

			} catch (Exception mException) {
			}

			// The seekbar value must be saved before the index moves on or the report opens,
			// because getSeekbarData reads the seekbar as it shows the current question.
			if (arrobjAllQuestions.get(currentQquestionNumber).getQuestiontype()
					.equalsIgnoreCase("IIT_JEE_Objective_0_to_9")) {
				getSeekbarData(currentQquestionNumber);
			}

			// On the last index the countdown stops and the report opens, instead of moving past
			// the end of the list.
			if (currentQquestionNumber == (totalNumberOfQuestion - 1)) {
				countDownTimer.cancel();
				Intent mReportActivity = new Intent(IITJEETakeTestActivity.this, ReportViewActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("data", arrobjAllQuestions);
				bundle.putSerializable("configData", arrobjRequiredPapersDetails);
				mReportActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				mReportActivity.putExtra("bundle", bundle);

				mReportActivity.putExtra("title_performance", "gone");
				mReportActivity.putExtra("totalQuestion", totalQuestionShow);
				mReportActivity.putExtra("totalTime", total_duration);
				// Elapsed test time as "minutes:seconds", computed from the last countdown tick.
				mReportActivity.putExtra("totalTimeTaken", timeTakent());
				startActivity(mReportActivity);
				// Finishing keeps Back on the report from returning to the test.
				finish();
			} else {				
				currentQquestionNumber = currentQquestionNumber + 1;
				setQuestionInWebview(currentQquestionNumber);
			}

		} else if (v.getId() == R.id.previous) {
			// Does nothing on the first question, where the Previous button is also hidden.
			if (currentQquestionNumber != 0) {
				try {
					String getTime = simpleChronometer.getText().toString();
					String[] times = getTime.split(":");
					arrobjAllQuestions.get(currentQquestionNumber).setQuestionTimeTaken(times[1] + ":" + times[2]);
				} catch (Exception mException) {
				}
				if (arrobjAllQuestions.get(currentQquestionNumber).getQuestiontype()
						.equalsIgnoreCase("IIT_JEE_Objective_0_to_9")) {
					getSeekbarData(currentQquestionNumber);
				}
				currentQquestionNumber = currentQquestionNumber - 1;
				setQuestionInWebview(currentQquestionNumber);
			}

		} else if (v.getId() == com.torvirix.R.id.end) {
			// Saves the seekbar value before confirming, because the report may open from the
			// dialog.
			if (arrobjAllQuestions.get(currentQquestionNumber).getQuestiontype()
					.equalsIgnoreCase("IIT_JEE_Objective_0_to_9")) {
				getSeekbarData(currentQquestionNumber);
			}
			showAlertBack(IITJEETakeTestActivity.this, "Test Engine", Constants.txt_end_test, Constants.txt_yes,
					Constants.txt_no, 0);
		} else if (v.getId() == R.id.review_btn) {
			// Finds the first question still marked "N" and takes its number; the extra below is
			// that number minus one.
			if (arrobjAllQuestions != null && arrobjAllQuestions.size() > 0) {
				for (int temp = 0; temp < arrobjAllQuestions.size(); temp++) {
					if (arrobjAllQuestions.get(temp).getAnswerStatus().equalsIgnoreCase("N")) {
						reviewCount = Integer.parseInt(arrobjAllQuestions.get(temp).getQuestionNumber());
						break;
					}
				}
			}

			// The test screen stays open underneath, so review returns to it.
			Intent mCalendarActivity = new Intent(IITJEETakeTestActivity.this, ReviewQuestionIITJEE.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("data", arrobjAllQuestions);
			mCalendarActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			mCalendarActivity.putExtra("bundle", bundle);
			mCalendarActivity.putExtra("totalQuestion", reviewCount - 1);
			startActivity(mCalendarActivity);

		} else if (v.getId() == R.id.resetBtn) {

			// For option questions the reset expects at least four options on the current question.
			arrobjAllQuestions.get(currentQquestionNumber).setAnswerStatus("S");

			// For seekbar questions, 22 is the stored "no value" marker, which
			// setQuestionInWebview draws as progress 0.
			if (arrobjAllQuestions.get(currentQquestionNumber).getQuestiontype()
					.equalsIgnoreCase("IIT_JEE_Objective_0_to_9")) {
				arrobjAllQuestions.get(currentQquestionNumber).setSeekBarValue(22);
			} else {
			arrobjAllQuestions.get(currentQquestionNumber).getList_option_data().get(0).setAnsStatus(0);
			arrobjAllQuestions.get(currentQquestionNumber).getList_option_data().get(1).setAnsStatus(0);
			arrobjAllQuestions.get(currentQquestionNumber).getList_option_data().get(2).setAnsStatus(0);
			arrobjAllQuestions.get(currentQquestionNumber).getList_option_data().get(3).setAnsStatus(0);
			}

			// Redraws the question so the cleared choice shows at once.
			setQuestionInWebview(currentQquestionNumber);

		} else if (v.getId() == R.id.clickTimer) {

			// Pause saves the question time, zeroes and stops the chronometer, and cancels the
			// countdown. timeRemaining keeps the last tick for resume.
			try {
				String getTime = simpleChronometer.getText().toString();
				LogEm.e("EM", ":::::::::::Time Taken:::::::::::::" + getTime);
				String[] times = getTime.split(":");
				arrobjAllQuestions.get(currentQquestionNumber).setQuestionTimeTaken(times[1] + ":" + times[2]);
				// Resetting the base here means resume must rewind it by the saved time.
				simpleChronometer.setBase(SystemClock.elapsedRealtime());
				simpleChronometer.stop();
				countDownTimer.cancel();
			} catch (Exception mException) {
			}

			// Only "paused" is passed from this class, which gives the Resume and Abort Test
			// layout.
			dialog_Practice_Paused_Test(this,"paused");

		}
	}

	/**
	 * Reads the seekbar for seekbar questions and grades the question against the text of its
	 * first option.
	 */
	public void getSeekbarData(int currentQquestionNumber2) {
		int status = -1;
		// Progress 0 is the "-1" label, meaning nothing chosen. Then nothing is saved and the
		// status is left as it was.
		if (getSeekbarWithIntervals().getProgress() == 0) {
			status = -1;
		} else {
			status = Integer.valueOf(getSeekbarWithIntervals().getProgress()) - 1;
		}
		// Progress p stands for digit p - 1. For example, progress 4 gives status 3, which is the
		// label "3" in getIntervals.
		if (status != -1) {
			arrobjAllQuestions.get(currentQquestionNumber2).setSeekBarValue(status);
			try {
				String ans = arrobjAllQuestions.get(currentQquestionNumber2).getList_option_data().get(0)
						.getOptiontext();
				// The answer text is stripped of HTML and newlines before the comparison. For
				// example, an option of "<p>3</p>" compares equal to status 3, so the question is
				// graded "R".
				ans = Html.fromHtml(ans).toString();
				if (ans.contains("\n")) {
					ans = ans.replace("\n", "");
				}
				if (ans.equalsIgnoreCase(String.valueOf(status))) {
					arrobjAllQuestions.get(currentQquestionNumber2).setAnswerStatus("R");
				} else {
					arrobjAllQuestions.get(currentQquestionNumber2).setAnswerStatus("W");
				}
			} catch (Exception mException) {
			}
		}
		System.out.println("list Progressssssssssss " + getSeekbarWithIntervals().getProgress());
	}

	/**
	 * Maps "0" to "3" to A to D; any other string, including "4", gives "A", and null throws.
	 */
	protected String ConvertAlphabate(String optionNo) {
		if (optionNo.equalsIgnoreCase("0"))
			return "A";
		else if (optionNo.equalsIgnoreCase("1"))
			return "B";
		else if (optionNo.equalsIgnoreCase("2"))
			return "C";
		else if (optionNo.equalsIgnoreCase("3"))
			return "D";
		return "A";
	}

	/**
	 * Draws one question: the row of numbers, the header texts, the question HTML, the options or
	 * seekbar by question type, the resumed chronometer, and the full-view touch listener.
	 */
	public void setQuestionInWebview(final int questionNumber) {
		// Previous is hidden on the first question.
		if (questionNumber == 0) {
			preButton.setVisibility(View.GONE);
		} else {
			preButton.setVisibility(View.VISIBLE);
		}
		// Rebuilds the number row before the texts, so its highlight follows
		// currentQquestionNumber.
		setQuestionRow();
		// For example, index 2 of 90 questions shows "3/90" and "Q3 :".
		txt_textshowselectedchapter
				.setText(String.valueOf(questionNumber + 1) + "/" + String.valueOf(totalNumberOfQuestion));
		txt_textshowtimeduration.setText(Constants.txt_textshowtimeduration + total_duration + " Minutes");
		txt_ques_number.setText("Q" + String.valueOf(questionNumber + 1) + " :");
		txtMarks.setText(arrobjAllQuestions.get(questionNumber).getQuestionmarks() + " Marks");
		String custom_css = Constants.htmlQuesScripts;

		// The inline script runs on load and removes every "/%22" from each image source.
		String webviewTexts = ("" + "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" "
				+ "\"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">"
				+ "<html xmlns=\"http://www.w3.org/1999/xhtml\">" + "<head>"
				+ "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />" + "<title>Test Engine</title> "
				+ custom_css
				+ "<style>p{ clear:both;}.ques_css, .ques_css *, .ques_css strong *, .ques_css font *, .ques_css spanxx *, font, strong, spanxx, font *, strong *, spanxx *, .GramE, spanxx.GramE, spanxx.GramE *, .ques_css spanxx.GramE { font-size:14pt !important;font-family:verdana !important; verticalx-align:middle !important; font-weight: normal !important; margin:0;padding:0; }.viewBtn{display: inline-block; color: #006FC0; border: 1px solid #ddd; border-radius: 28px; padding: 4px 10px;}  </style>"
				+ "<script type=\"text/javascript\" language=\"Javascript\">function prepareLinks() {var imgs = document.getElementsByTagName(\"img\");console.log(\"imgs.length :: \"+imgs.length); for(var i = 0; i < imgs.length; i++) {var currentimg = imgs[i];var img_src = currentimg.src;img_src=img_src.replace(/\\/\\%22/g, '');currentimg.src=img_src;img_src = currentimg.src; currentimg.onclick = function(){var img_src = this.src;this.src=img_src; console.log(\"imgs. img_src :: \"+img_src);};}}</script>"
				+ "</head>"

				+ "<body onload=\"prepareLinks();\" text='white' style='background-color:#FFFFFF;'>"
				+ "<table text='white' width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">" + "<tr>"

				+ "<td width=\"70%\"   align=\"left\" valign=\"top\"><div style=\"color:#000000\" class=\"ques_css\">"
				+ arrobjAllQuestions.get(questionNumber).getQuestion() + "</div></td>"

				+ "<td width=\"5%\" align=\"center\" valign=\"top\"><div class=\"viewBtn\"><b>"+ Constants.txt_view +"</b></div></td>"
				+ "</tr>"
				+ "</table>"
				+ "</body>" + "</html>");
		// Loaded with a base URL so relative resource paths inside the question HTML have
		// something to resolve against.
		webView.loadDataWithBaseURL("http://localhost:8087", webviewTexts, "text/html", "UTF-8", "");

		// "IIT_JEE_Objective" gets the single-choice option page, "IIT_JEE_Objective_0_to_9" gets
		// the seekbar, and any other type gets the multi-choice page; both option pages need at
		// least four options.
		if (arrobjAllQuestions.get(questionNumber).getQuestiontype()
				.equalsIgnoreCase("IIT_JEE_Objective")) {
			seekbar_layout.setVisibility(View.GONE);
			webView1.setVisibility(View.VISIBLE);
			// Each option's saved ans status is passed in, so the page shows earlier picks
			// checked.
			String optionText = ConvertHtml.getQuestonOptionUncheck(
					arrobjAllQuestions.get(questionNumber).getList_option_data().get(0).getOptiontext(),
					arrobjAllQuestions.get(questionNumber).getList_option_data().get(1).getOptiontext(),
					arrobjAllQuestions.get(questionNumber).getList_option_data().get(2).getOptiontext(),
					arrobjAllQuestions.get(questionNumber).getList_option_data().get(3).getOptiontext(),
					IITJEETakeTestActivity.this,
					arrobjAllQuestions.get(questionNumber).getList_option_data().get(0).getAnsStatus(),
					arrobjAllQuestions.get(questionNumber).getList_option_data().get(1).getAnsStatus(),
					arrobjAllQuestions.get(questionNumber).getList_option_data().get(2).getAnsStatus(),
					arrobjAllQuestions.get(questionNumber).getList_option_data().get(3).getAnsStatus());

			webView1.loadDataWithBaseURL("http://localhost:8087", optionText, "text/html", "UTF-8", "");
		} else if (arrobjAllQuestions.get(questionNumber).getQuestiontype()
				.equalsIgnoreCase("IIT_JEE_Objective_0_to_9")) {
			// The intervals are set again on every seekbar question before the progress is
			// restored.
			seekbar_layout.setVisibility(View.VISIBLE);
			webView1.setVisibility(View.GONE);
			List<String> intervals = getIntervals();
			getSeekbarWithIntervals().setIntervals(intervals);
			// Inverse of getSeekbarData: a stored 3 becomes progress 4, and the marker 22 becomes
			// progress 0.
			if (arrobjAllQuestions.get(questionNumber).getSeekBarValue() != 22) {
				getSeekbarWithIntervals().setProgress(arrobjAllQuestions.get(questionNumber).getSeekBarValue() + 1);
			} else {
				getSeekbarWithIntervals().setProgress(0);
			}
		} else {
			seekbar_layout.setVisibility(View.GONE);
			webView1.setVisibility(View.VISIBLE);
			// Same arguments as the single-choice page, rendered with the multi-choice builder.
			String optionText = ConvertHtml.getQuestonOptionUncheckbox(
					arrobjAllQuestions.get(questionNumber).getList_option_data().get(0).getOptiontext(),
					arrobjAllQuestions.get(questionNumber).getList_option_data().get(1).getOptiontext(),
					arrobjAllQuestions.get(questionNumber).getList_option_data().get(2).getOptiontext(),
					arrobjAllQuestions.get(questionNumber).getList_option_data().get(3).getOptiontext(),
					IITJEETakeTestActivity.this,
					arrobjAllQuestions.get(questionNumber).getList_option_data().get(0).getAnsStatus(),
					arrobjAllQuestions.get(questionNumber).getList_option_data().get(1).getAnsStatus(),
					arrobjAllQuestions.get(questionNumber).getList_option_data().get(2).getAnsStatus(),
					arrobjAllQuestions.get(questionNumber).getList_option_data().get(3).getAnsStatus());
			webView1.loadDataWithBaseURL("http://localhost:8087", optionText, "text/html", "UTF-8", "");
		}

		// The chronometer is zeroed and stopped first, so a question with no saved time starts
		// from 0.
		try {
			simpleChronometer.setBase(SystemClock.elapsedRealtime());
			simpleChronometer.stop();
			String getTime = arrobjAllQuestions.get(questionNumber).getQuestionTimeTaken();
			long timeInMin = 0;
			if (arrobjAllQuestions.get(questionNumber).getQuestionTimeTaken() != null
					&& arrobjAllQuestions.get(questionNumber).getQuestionTimeTaken().trim().length() > 0) {
				// A value saved by Next looks like " 01:23" and gives two parts; the trim handles
				// the leading space.
				String[] times = getTime.split(":");
				if (times.length == 2) {
					// mm:ss
					int sec = 0;
					// "00" is skipped because it parses to 0 anyway. For example, " 01:23" gives
					// 60,000 + 23,000 = 83,000 ms.
					if (!times[0].trim().equalsIgnoreCase("00")) {
						sec = Integer.parseInt(times[0].trim());
					}
					timeInMin = sec * 60 * 1000;
					timeInMin = timeInMin + (Integer.parseInt(times[1]) * 1000);
				} else if (times.length == 3) {
					// hh:mm:ss
					timeInMin = Integer.parseInt(times[0]) * 60 * 60 * 1000;
					timeInMin = timeInMin + (Integer.parseInt(times[1]) * 60 * 1000);
					timeInMin = timeInMin + (Integer.parseInt(times[2]) * 1000);
				}
				// Moving the base back by the saved time makes the display resume from it, for
				// example at 01:23.
				simpleChronometer.setBase(SystemClock.elapsedRealtime() - timeInMin);
			}
			simpleChronometer.start();
			simpleChronometer.setFormat("Time  : %s");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The listener is replaced on each call, so it captures the current questionNumber;
		// returning true on ACTION_DOWN consumes the touch.
		webView.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					fullViewQuestion(Constants.htmlQuesScripts, questionNumber,
							arrobjAllQuestions.get(questionNumber).getQuestion(),
							arrobjAllQuestions.get(questionNumber).getQuestionmarks() + "");
					return true;
				}
				return false;
			}
		});

		// Logs the 1-based positions of the right options for the current question; nothing is
		// stored.
		getRightAns();

	}

	/**
	 * A new adapter is built on each call with the list and current index, so the row picks up the
	 * latest answer statuses.
	 */
	public void setQuestionRow() {
		mAdapterData = new QuestionNumberView(arrobjAllQuestions, this, IITJEETakeTestActivity.this, currentQquestionNumber);
		mRecyclerView.setAdapter(mAdapterData);
	}

	/**
	 * This method return the list of intervals to be set in SeekbarWithIntervals.
	 *
	 * @return List of intervals to be displayed in SeekbarWithIntervals
	 */
	private List<String> getIntervals() {
		// Eleven labels: position 0 is "-1" (not answered) and positions 1 to 10 are digits 0 to
		// 9, which getSeekbarData relies on by subtracting one.
		return new ArrayList<String>() {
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
	 * Looked up once on first use, then reused.
	 */
	private SeekbarWithIntervals getSeekbarWithIntervals() {
		if (SeekbarWithIntervals == null) {
			SeekbarWithIntervals = (SeekbarWithIntervals) findViewById(R.id.seekbarWithIntervals);
		}
		return SeekbarWithIntervals;
	}

	/**
	 * super is not called, so Back alone never leaves the test; it asks first, like the end
	 * button.
	 */
	@Override
	public void onBackPressed() {
		showAlertBack(IITJEETakeTestActivity.this, "Test Engine", Constants.txt_end_test, Constants.txt_yes,Constants.txt_no, 0);
	}

	/**
	 * Yes cancels both timers and opens the report with the answers, config and time taken; No
	 * only closes the dialog. Any exception is swallowed, leaving the test running.
	 */
	public void showAlertBack(final Activity mContext, String title, String message, String yes, String no,
			final int showPerformance) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);

		alertDialog.setTitle(title);
		alertDialog.setMessage(message);
		alertDialog.setCancelable(false);
		alertDialog.setPositiveButton(yes, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				try {
					dialog.dismiss();
					// The static timer is cancelled as well, as it would otherwise keep ticking.
					timer.cancel();
					countDownTimer.cancel();
					countdownTime = "0";
					Intent mReportActivity = new Intent(IITJEETakeTestActivity.this, ReportViewActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("data", arrobjAllQuestions);
					bundle.putSerializable("configData", arrobjRequiredPapersDetails);
					mReportActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					mReportActivity.putExtra("bundle", bundle);
					mReportActivity.putExtra("pyp_paper_name", IITJEETakeTestActivity.this.title);
					mReportActivity.putExtra("title_performance", "gone");
					mReportActivity.putExtra("totalQuestion", totalQuestionShow);
					mReportActivity.putExtra("totalTime", total_duration);
					mReportActivity.putExtra("totalTimeTaken", timeTakent());
					startActivity(mReportActivity);
					finish();

				} catch (Exception e) {
				}
			}
		});

		// Cancelling returns to the same question, and the countdown keeps running.
		alertDialog.setNegativeButton(no, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				LogEm.e("EM", "Pressed Negative");
				dialog.cancel();

			}
		});

		final AlertDialog exitAlert = alertDialog.create();
		exitAlert.show();

		// AlertDialog buttons exist only once the dialog is shown, so the colors are set after
		// show().
		Button nbutton = exitAlert.getButton(DialogInterface.BUTTON_NEGATIVE);
		nbutton.setTextColor(getResources().getColor(R.color.sch_black_color));
		Button pbutton = exitAlert.getButton(DialogInterface.BUTTON_POSITIVE);
		pbutton.setTextColor(getResources().getColor(R.color.sch_black_color));
	}

	/**
	 * Single-button alert that cannot be dismissed, so the user must open the report. The caller
	 * in this class is MyCountDownTimer.onFinish, after which the countdown has ended.
	 */
	public void showAlertTimeUp(final Activity mContext, String title, String message, String yes, String no,
			final int showPerformance) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);

		alertDialog.setTitle(title);
		alertDialog.setMessage(message);
		alertDialog.setCancelable(false);
		alertDialog.setPositiveButton(yes, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				try {
					dialog.dismiss();
					timer.cancel();
					// Sends the same extras as showAlertBack, so the report sees either exit the
					// same way.
					countdownTime = "0";

					Intent mReportActivity = new Intent(IITJEETakeTestActivity.this, ReportViewActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("data", arrobjAllQuestions);
					bundle.putSerializable("configData", arrobjRequiredPapersDetails);
					mReportActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					mReportActivity.putExtra("bundle", bundle);
					mReportActivity.putExtra("totalQuestion", totalQuestionShow);

					mReportActivity.putExtra("pyp_paper_name", IITJEETakeTestActivity.this.title);
					mReportActivity.putExtra("title_performance", "gone");
					mReportActivity.putExtra("totalTime", total_duration);
					mReportActivity.putExtra("totalTimeTaken", timeTakent());
					startActivity(mReportActivity);
					finish();
				} catch (Exception e) {
				}
			}
		});
		final AlertDialog exitAlert = alertDialog.create();
		exitAlert.show();

		Button pbutton = exitAlert.getButton(DialogInterface.BUTTON_POSITIVE);
		pbutton.setTextColor(getResources().getColor(R.color.sch_black_color));
	}

	/**
	 * Whole-test countdown; each tick updates the on-screen time and timeRemaining, and finishing
	 * raises the time-up alert.
	 */
	public class MyCountDownTimer extends CountDownTimer {
		public MyCountDownTimer(long startTime, long interval) {
			super(startTime, interval);
		}

		/**
		 * Exceptions from the alert are swallowed, so a failure leaves the screen open with no
		 * alert.
		 */
		@Override
		public void onFinish() {
			try {
				showAlertTimeUp(IITJEETakeTestActivity.this, "Test Engine", Constants.time_complete,
						"Ok", Constants.txt_no, 0);
			} catch (Exception e) {
			}
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Counts one per tick, which is once per second with interval 1000.
			++time_of_test;
			++dummy_timer;
			long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
			// Total minutes, not minutes past the hour, and seconds are not zero-padded. For
			// example, 3,725,000 ms shows "62 : 5".
			long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
			long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
					TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
			String dateTime_seconds = String.valueOf(hours);
			timerTextView.setText(String.valueOf(minutes) + " : " + String.valueOf(seconds));
			// Saved for resume and timeTakent; if no tick has happened yet it is still 0.
			timeRemaining = millisUntilFinished;

		}
	}

	/**
	 * Elapsed test time as "minutes:seconds" from the full length minus timeRemaining. It
	 * overwrites startTime with the elapsed milliseconds.
	 */
	public String timeTakent() {
		try {
			// For example, 90 minutes with 5,075,500 ms left gives 324,500 ms elapsed.
			long timeRemaining1 = total_duration * 60 * 1000 - timeRemaining;
			startTime = timeRemaining1;
			// Continuing the example, 324 % 60 = 24 seconds and 324 / 60 = 5 minutes give "5:24";
			// the seconds are not zero-padded.
			int seconds = (int) (startTime / 1000) % 60;
			timeTaken = ((startTime - seconds) / 1000) / 60 + ":" + seconds;
		} catch (Exception mException) {
		}
		return timeTaken;
	}

	/**
	 * Compares every option id with every right-answer id for the current question, skipping null
	 * ids and the text "null".
	 */
	public void getRightAns() {
		for (int m = 0; m < arrobjAllQuestions.get(currentQquestionNumber).getList_option_data().size(); m++) {
			for (int n = 0; n < arrobjAllQuestions.get(currentQquestionNumber).getList_right_answer_data()
					.size(); n++) {
				if (arrobjAllQuestions.get(currentQquestionNumber).getList_option_data().get(m)
						.getOptionid() != null
						&& !arrobjAllQuestions.get(currentQquestionNumber).getList_option_data()
								.get(m).getOptionid().equalsIgnoreCase("null")
						&& arrobjAllQuestions.get(currentQquestionNumber).getList_option_data()
								.get(m).getOptionid().equalsIgnoreCase(
								arrobjAllQuestions.get(currentQquestionNumber).getList_right_answer_data()
										.get(n).getAnswer_optionid())) {
					// Converts to a 1-based position for the log.
					int temp = m + 1;
					LogEm.e("EM", ":::::::Right Answer:::::::::" + temp);
				}
			}
		}
	}

	/**
	 * Shows the question in a full-screen popup with its number and a marks label; the Close
	 * button dismisses it.
	 */
	private void fullViewQuestion(String custom_css, int questionNumber, String question, String marks) {
		final PopupWindow popupMessage = new PopupWindow(this);
		popupMessage.setFocusable(true);
		popupMessage.setWidth(LayoutParams.MATCH_PARENT);
		popupMessage.setHeight(LayoutParams.MATCH_PARENT);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.mcqquestionview, null, false);
		popupMessage.setContentView(layout);
		popupMessage.setAnimationStyle(R.style.AnimationPopupWindow);
		WebView webview = (WebView) layout.findViewById(R.id.webviewddd);
		Button cancel = (Button) layout.findViewById(R.id.popupbutton);
		cancel.setText(Constants.txt_close);

		String marks1 = "";
		try {
			int markss = Integer.parseInt(marks.trim());

			String markst = "";
			// For example, "1" gives "1" followed by Constants.txt_mark, "4" gives "4" followed by
			// the lowercased Constants.txt_marks, and text that is not a number gives an empty
			// label.
			if (markss <= 1) {
				markst = markss + Constants.txt_mark;
			} else {
				markst = markss + Constants.txt_marks.toLowerCase();
			}

			marks1 = markst;
		} catch (Exception mException) {
			marks1 = "";
		}

		// Same page skeleton as the main question view, with a larger font and the question number
		// and marks in their own columns.
		webview.loadDataWithBaseURL("http://localhost:8087",
				"" + "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" "
						+ "\"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">"
						+ "<html xmlns=\"http://www.w3.org/1999/xhtml\">" + "<head>"
						+ "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />" + "<title>Test Engine</title> "
						+ custom_css
						+ "<style>p{ clear:both;}.ques_css, .ques_css *, .ques_css strong *, .ques_css font *, .ques_css spanxx *, font, strong, spanxx, font *, strong *, spanxx *, .GramE, spanxx.GramE, spanxx.GramE *, .ques_css spanxx.GramE { font-size:16pt !important;font-family:verdana !important; verticalx-align:middle !important; font-weight: normal !important; margin:0;padding:0; }</style>"
						+ "<script type=\"text/javascript\" language=\"Javascript\">function prepareLinks() {var imgs = document.getElementsByTagName(\"img\");console.log(\"imgs.length :: \"+imgs.length); for(var i = 0; i < imgs.length; i++) {var currentimg = imgs[i];var img_src = currentimg.src;img_src=img_src.replace(/\\/\\%22/g, '');currentimg.src=img_src;img_src = currentimg.src; currentimg.onclick = function(){var img_src = this.src;this.src=img_src; console.log(\"imgs. img_src :: \"+img_src);};}}</script>"

						+ "</head>"

						+ "<body onload=\"prepareLinks();\" text='white' style='background-color:#FFFFFF;'>"
						+ "<table text='white' width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">" + "<tr>"
						+ "<td width=\"7%\" align=\"left\" valign=\"top\"><div style=\"color:#000000\">Q. "
						+ (questionNumber + 1) + ":" + " </div></td>"
						+ "<td width=\"70%\"   align=\"left\" valign=\"top\"><div style=\"width: 100%; height: 100%; margin: 0;"
						+ "\tpadding: 0;"
						+ "\toverflow: auto; color:#000000\" class=\"ques_css\">" + question + "</div></td>"
						+ "<td width=\"20%\" align=\"right\" valign=\"top\"><div style=\"color:#000000\"> ("
						+ marks1 + ")</div></td>" + "</tr>" + "</table>" + "&nbsp;</br> " + "&nbsp;</br> "
						+ "&nbsp;</br>" + "</body>" + "</html>",
				"text/html", "UTF-8", "");
		webview.getSettings().setJavaScriptEnabled(true);
		webview.setWebChromeClient(new WebChromeClient());
		webview.getSettings().setBuiltInZoomControls(true);
		webview.getSettings().setDisplayZoomControls(false);
		webview.getSettings().setJavaScriptEnabled(true);

		// Anchored to toplinear with TOP gravity at offset 75, 75.
		popupMessage.showAtLocation((LinearLayout) findViewById(R.id.toplinear), Gravity.TOP, 75, 75);
		Button popupCancel = (Button) layout.findViewById(R.id.popupbutton);
		popupCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (popupMessage != null) {
					if (popupMessage.isShowing()) {
						popupMessage.dismiss();
					}
				}
			}
		});

		popupMessage.setOutsideTouchable(true);

	}

	/**
	 * Instruction dialog used when the "instruction_hide" extra equals "instruction_hide". Start
	 * begins the test and Cancel finishes the screen.
	 */
	public void dialogSHowInstruction(Context context, String test_message, String testType, int totalQuestionShow2,
			int total_duration2) {

		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.jee_take_test_instruction_only);
		dialog.setCanceledOnTouchOutside(false);

		TextView txtCancel = (TextView) dialog.findViewById(R.id.txtCancel);
		TextView txtStart = (TextView) dialog.findViewById(R.id.txtStart);
		ImageView circle_img = (ImageView) dialog.findViewById(R.id.circle_img);
		TextView txtTestName = (TextView) dialog.findViewById(R.id.txtTestName);
		TextView txtTestType = (TextView) dialog.findViewById(R.id.txtTestType);
		TextView txtQuestion = (TextView) dialog.findViewById(R.id.txtQuestion);
		TextView txtMarks = (TextView) dialog.findViewById(R.id.txtMarks);
		LinearLayout linear_instruction = (LinearLayout) dialog.findViewById(R.id.linear_instruction);

		txtTestName.setText(test_message);
		txtTestType.setText(testType);

		txtQuestion.setText(totalQuestionShow2 + "");
		txtMarks.setText(total_duration2 + "");

		// Start sets the question count from the loaded list, shows the current question and
		// starts the countdown, in that order.
		txtStart.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.cancel();
				toplinear.setVisibility(View.VISIBLE);
				// Must be set before any Next, which compares against it to detect the last
				// question.
				totalNumberOfQuestion = arrobjAllQuestions.size();
				setQuestionInWebview(currentQquestionNumber);
				// The countdown starts only here, so time spent reading instructions is not
				// counted.
				countDownTimer.start();
			}
		});

		// Cancel leaves without opening the report.
		txtCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
				finish();
			}
		});

		// Returning true consumes every key, so Back cannot dismiss the dialog.
		dialog.setOnKeyListener(new Dialog.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					dialog.setCancelable(false);
				}
				return true;
			}
		});
		dialog.show();
	}

	/**
	 * Same behaviour as dialogSHowInstruction with the iiit_jee_instruction_layout layout; used
	 * when the extra is missing or has any other value.
	 */
	public void dialogSHowInstruction2(Context context, String test_message, String testType, int totalQuestionShow2,
			int total_duration2) {

		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.iiit_jee_instruction_layout);
		dialog.setCanceledOnTouchOutside(false);

		TextView txtCancel = (TextView) dialog.findViewById(R.id.txtCancel);
		TextView txtStart = (TextView) dialog.findViewById(R.id.txtStart);
		ImageView circle_img = (ImageView) dialog.findViewById(R.id.circle_img);
		TextView txtTestName = (TextView) dialog.findViewById(R.id.txtTestName);
		TextView txtTestType = (TextView) dialog.findViewById(R.id.txtTestType);
		TextView txtQuestion = (TextView) dialog.findViewById(R.id.txtQuestion);
		TextView txtMarks = (TextView) dialog.findViewById(R.id.txtMarks);
		LinearLayout linear_instruction = (LinearLayout) dialog.findViewById(R.id.linear_instruction);
		txtTestName.setText(test_message);
		txtTestType.setText(testType);

		txtQuestion.setText(totalQuestionShow2 + "");
		txtMarks.setText(total_duration2 + "");

		txtStart.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.cancel();
				toplinear.setVisibility(View.VISIBLE);
				totalNumberOfQuestion = arrobjAllQuestions.size();
				setQuestionInWebview(currentQquestionNumber);
				countDownTimer.start();
			}
		});

		txtCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
				finish();
			}
		});

		dialog.setOnKeyListener(new Dialog.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					dialog.setCancelable(false);
				}
				return true;
			}
		});
		dialog.show();
	}

	/**
	 * Loads config, the per-service candidate ids and the full question list in the background,
	 * then chooses between an instruction dialog and the exit alert.
	 */
	private class GetAllQuestions extends AsyncTask<Integer, Void, Integer> {

		/**
		 * Created with this activity, one dialog per task run.
		 */
		private final ProgressDialog progressDialog = new ProgressDialog(IITJEETakeTestActivity.this);

		/**
		 * Set the message to display on dialog
		 */
		@Override
		protected void onPreExecute() {
			try {
				// Dismissing first avoids stacking a second dialog if one is already showing.
				if (this.progressDialog != null && this.progressDialog.isShowing()) {
					this.progressDialog.dismiss();
				}
				this.progressDialog.show();
				this.progressDialog.setMessage(Constants.loading);
				this.progressDialog.setCancelable(false);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@Override
		protected Integer doInBackground(Integer... arg0) {
			LogEm.e("EM", "--------->doInBackground of WebActivity<-------");
			// All loading depends on this path existing. If it is missing, arrobjAllQuestions
			// stays null and onPostExecute shows a toast and the exit alert.
			File checkPath = new File(Constants.sdCard_Path);
			if (checkPath.exists()) {

				// Per-service config for the chosen paper, giving the marks used in the advanced
				// branch.
				String queryConfigurationContainer = sqlQueriesSingleton.getQueries()
						.getJEESctConfig(paperId);
				datasource = new CommentsDataSource(IITJEETakeTestActivity.this, queryConfigurationContainer, "");
				datasource.open();
				arrobjRequiredPapersDetails = datasource.getAllPaperrequiredParameter();

				datasource.close();

				// Runs only for classes whose name contains "advanced" and when there is at least
				// one service id.
				if (GlobalAppClass.studentSessionBean.getSelected_class_name().toLowerCase()
						.contains("advanced") && arrReposServiceId != null && arrReposServiceId.size() > 0) {
					int servicemarks = 0;
					String questionIds = "0";
					board_service_id = "0";

					for (int m = 0; m < arrReposServiceId.size(); m++) {

						// Marks come from the first config row whose service id matches; with no
						// rows or no match, servicemarks is 0.
						if (arrobjRequiredPapersDetails != null && arrobjRequiredPapersDetails.size() > 0) {
							servicemarks = 0;
							for (int i1 = 0; i1 < arrobjRequiredPapersDetails.size(); i1++) {

								if (arrobjRequiredPapersDetails
										.get(i1).getservicerepository_service_id() == arrReposServiceId
										.get(m)) {
									servicemarks = arrobjRequiredPapersDetails.get(i1).getservicemarks();
									break;
								}
							}
						} else {
							servicemarks = 0;
						}

						LogEm.e("EM", ":::::::::::::Service type service id::::::::"
								+ String.valueOf(arrReposServiceId.get(m)));
						TotalQuestionForCalculation mTotalQuestionForCalculation = new TotalQuestionForCalculation();
						// Candidate ids for this service, limited to limitData rows.
						String queryConfigurationContainer5 = sqlQueriesSingleton.getQueries()
								.getJEEAdvanceSCTQuestionIs(paperId, String.valueOf(arrReposServiceId.get(m)),
										str_board_container_id, servicemarks, limitData);

						datasource = new CommentsDataSource(IITJEETakeTestActivity.this, queryConfigurationContainer5, "");
						datasource.open();
						mTotalQuestionForCalculation.setList_data(datasource.getAllQuestionids(""));
						arrobjAllQuestionsCounts.add(mTotalQuestionForCalculation);
						datasource.close();

						// For example, service ids 11 and 12 give "0,11,12".
						board_service_id = board_service_id + "," + String.valueOf(arrReposServiceId.get(m));
					}

					if (arrobjAllQuestionsCounts != null && arrobjAllQuestionsCounts.size() > 0) {

						int totalEasy = 0;
						int totalMedium = 0;
						int totalHard = 0;

						// Reads entries 0, 1 and 2 as the easy, medium and hard groups, in the
						// order of arrReposServiceId. With fewer than three service ids, the
						// missing groups count as empty.
						if (arrobjAllQuestionsCounts.get(0) != null
								&& arrobjAllQuestionsCounts.get(0).getLis_data() != null
								&& arrobjAllQuestionsCounts.get(0).getLis_data().size() > 0) {
							totalEasy = arrobjAllQuestionsCounts.get(0).getLis_data().size();
						}

						if (arrobjAllQuestionsCounts.size() > 1 && arrobjAllQuestionsCounts.get(1) != null
								&& arrobjAllQuestionsCounts.get(1).getLis_data() != null
								&& arrobjAllQuestionsCounts.get(1).getLis_data().size() > 0) {
							totalMedium = arrobjAllQuestionsCounts.get(1).getLis_data().size();
						}

						if (arrobjAllQuestionsCounts.size() > 2 && arrobjAllQuestionsCounts.get(2) != null
								&& arrobjAllQuestionsCounts.get(2).getLis_data() != null
								&& arrobjAllQuestionsCounts.get(2).getLis_data().size() > 0) {
							totalHard = arrobjAllQuestionsCounts.get(1).getLis_data().size();
						}

						int allTotal = totalEasy + totalHard + totalMedium;

						// Questions are shared out only when there are more candidates than
						// totalQuestionShow; otherwise nothing is selected.
						if (allTotal > totalQuestionShow) {

							// Share the questions out proportionally, then give the rounding remainder to the first group that has enough
							int gettotalEasy = totalQuestionShow * totalEasy / allTotal;
							int gettotalMedium = totalQuestionShow * totalMedium / allTotal;
							int gettotalHard = totalQuestionShow * totalHard / allTotal;
							int totalMGD = gettotalEasy + gettotalMedium + gettotalHard;
							// For example, 90 to show with totals 50, 40 and 30 gives 37, 30 and
							// 22, which sum to 89; the remainder of 1 goes to the first group
							// because 50 > 38, giving 38.
							if (totalMGD != totalQuestionShow) {
								int TotalGotMinus = totalQuestionShow - totalMGD;
								if (totalEasy > gettotalEasy + TotalGotMinus) {
									gettotalEasy = gettotalEasy + TotalGotMinus;
								} else if (totalMedium > gettotalMedium + TotalGotMinus) {
									gettotalMedium = gettotalMedium + TotalGotMinus;
								} else if (totalHard > gettotalHard + TotalGotMinus) {
									gettotalHard = gettotalHard + TotalGotMinus;
								}
							}

							// Ids are appended after "0" in group order; an index out of range
							// throws, and the catch stops the remaining appends.
							try {
								for (int temp = 0; temp < gettotalEasy; temp++) {
									questionIds = questionIds + "," + arrobjAllQuestionsCounts.get(0)
											.getLis_data().get(temp).getQuestionId();
								}

								for (int temp = 0; temp < gettotalMedium; temp++) {
									questionIds = questionIds + "," + arrobjAllQuestionsCounts.get(1)
											.getLis_data().get(temp).getQuestionId();
								}

								for (int temp = 0; temp < gettotalHard; temp++) {
									questionIds = questionIds + "," + arrobjAllQuestionsCounts.get(2)
											.getLis_data().get(temp).getQuestionId();
								}
							} catch (Exception mException) {
							}

						} else {
							// Only logged; nothing else changes here.
							LogEm.e("EM", "::::::::::::::::::::::::::::::No More Question::::::::::::::::");
						}
					}

				}

				// The questions actually used come from the "pyp_paper_id" extra, defaulting to 0,
				// whichever branch ran above.
				int paper_id = 0;
				try {
					paper_id = getIntent().getIntExtra("pyp_paper_id", 0);
				} catch (Exception mException) {
				}

				try {
					String queryConfigurationContainer6 = sqlQueriesSingleton.getQueries()
							.getPYPAllDetails(paper_id);

					datasource = new CommentsDataSource(IITJEETakeTestActivity.this, queryConfigurationContainer6, "");
					datasource.open();
					arrobjAllQuestions = datasource.getAllPaperDetailsIttJee2();
					// Because this is set from the list size, onPostExecute's size comparison
					// matches for any list loaded here.
					totalQuestionShow = arrobjAllQuestions.size();
					datasource.close();
				} catch (Exception mException) {
					// On failure arrobjAllQuestions keeps its earlier value, which is null on the
					// first run.
					mException.printStackTrace();
				}
			}
			return 0;
		}

		@Override
		protected void onPostExecute(Integer result) {
			// Checked again on the UI thread so the toast can be shown there.
			if (!new File(Constants.sdCard_Path).exists()) {
				Toast.makeText(IITJEETakeTestActivity.this, "sdcard not found..", Toast.LENGTH_LONG).show();
			}
			// A non-empty list leads to an instruction dialog; a null or empty list leads to the
			// exit alert, whose button finishes the screen.
			if (arrobjAllQuestions != null && arrobjAllQuestions.size() > 0) {
				LogEm.e("EM", "::::::::::::::Total Size:::::::" + arrobjAllQuestions.size());
				try {
				if (totalQuestionShow == arrobjAllQuestions.size()) {
					try {
						// A missing extra makes getStringExtra return null, and the
						// NullPointerException falls through to the second instruction dialog.
						if (getIntent().getStringExtra("instruction_hide").equalsIgnoreCase("instruction_hide")) {
							dialogSHowInstruction(IITJEETakeTestActivity.this, popupTestMessage, popupTestType,
									totalQuestionShow, total_duration);
						} else {
							dialogSHowInstruction2(IITJEETakeTestActivity.this, popupTestMessage, popupTestType,
									totalQuestionShow, total_duration);
						}
					} catch (Exception mException) {
						dialogSHowInstruction2(IITJEETakeTestActivity.this, popupTestMessage, popupTestType, totalQuestionShow,
								total_duration);
					}
				} else {
					// The message quotes totalQuestionShow, which at this point is the loaded
					// size.
					showExitAlert(IITJEETakeTestActivity.this, "Test Engine",
							"Less than " + totalQuestionShow + " questions.", Constants.txt_yes, Constants.txt_no);
				}				
				} catch (Exception mException) {
				}

			} else {
				showExitAlert(IITJEETakeTestActivity.this, "Test Engine", "Less than " + totalQuestionShow
						+ " questions.", Constants.txt_yes, Constants.txt_no);

			}

			// Dismissed after the next dialog is set up, so the screen is never left without one.
			if (this.progressDialog.isShowing()) {
				this.progressDialog.dismiss();
			}
		}

	}

	/**
	 * Single-button alert that cannot be dismissed; its button cancels the static timer and
	 * finishes without a report.
	 */
	public void showExitAlert(final Activity mContext, String title, String message, String yes, String no) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
		alertDialog.setTitle(title);
		alertDialog.setMessage(message);
		alertDialog.setCancelable(false);
		// Failures are swallowed, so if finish() is never reached the screen stays open.
		alertDialog.setPositiveButton(yes, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				try {
					dialog.dismiss();
					timer.cancel();
					countdownTime = "0";
					finish();
				} catch (Exception e) {
				}
			}
		});
		final AlertDialog exitAlert = alertDialog.create();
		exitAlert.show();

		Button pbutton = exitAlert.getButton(DialogInterface.BUTTON_POSITIVE);
		pbutton.setTextColor(getResources().getColor(R.color.sch_black_color));
	}

	/**
	 * Second countdown that shares the remaining seconds through static fields and writes them to
	 * timerTextView on each tick.
	 */
	public class MyCounter extends CountDownTimer {

		public MyCounter(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			Util.print("Time Completed.");
			Util.print("countdownTime... " + countdownTime);
			timer.cancel();
			// Only the exact text "00:00" triggers the reset to "0" and the zeroed display.
			if (countdownTime.equals("00:00") || countdownTime.equals("00:00")) {
				countdownTime = "0";
				timerTextView.setText("00:00");
			}
		}

		@Override
		public void onTick(long millisUntilFinished) {

			// Despite its name, elapsedTime holds the seconds left; for example, 5,400,000 ms
			// gives 5400.
			long elapsedTime = millisUntilFinished / 1000;
			Util.print("elapsedTime... " + elapsedTime);
			String timeset = Util.timerFormat(elapsedTime);
			// Published to two static fields that other screens can read.
			TestChooseActivityNemr.durationMinutes = elapsedTime;
			GlobalAppClass.mcqtestpapertime = elapsedTime;

			if (timerTextView != null) {
				timerTextView.setText(timeset);
			}

			Util.print("Time: " + timeset);

			// At one second left the shared paper time is zeroed ahead of the final tick.
			if (elapsedTime == 1) {
				GlobalAppClass.mcqtestpapertime = 0;
			}
		}
	}

	// Dialog for Practice Paused Time
	public void dialog_Practice_Paused_Test(Context context, String status) {
		// The "paused" status shows Resume and Abort Test; any other status shows a time-out
		// layout. Every key is consumed, so only the buttons close the dialog.
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.iiit_jee_paused_time_layout);
		dialog.setCanceledOnTouchOutside(false);

		TextView txt_end_practice = (TextView) dialog.findViewById(R.id.txt_end_practice);
		TextView resume_layout = (TextView) dialog.findViewById(R.id.resume_layout);

		ImageView circle_img = (ImageView) dialog.findViewById(R.id.circle_img);

		final TextView txtcreate = (TextView) dialog.findViewById(R.id.txtcreate);
		final TextView out_of_time_txt = (TextView) dialog.findViewById(R.id.out_of_time_txt);

		// Sets the image and button texts for the chosen status.
		if (status.equalsIgnoreCase("paused")) {
			circle_img.setImageDrawable(context.getResources().getDrawable(R.drawable.pause_popup));
			txtcreate.setText("Test Paused");
			out_of_time_txt.setVisibility(View.GONE);
			resume_layout.setText("Resume");
			txt_end_practice.setText("Abort Test");
		} else {
			circle_img.setImageDrawable(context.getResources().getDrawable(R.drawable.time));
			txtcreate.setText("Time Out");
			out_of_time_txt.setVisibility(View.VISIBLE);
			resume_layout.setText("Abort Test");
			txt_end_practice.setText("Submit Test");
		}

		// In paused mode this resumes both clocks; in the other mode the button reads "Abort Test"
		// and finishes the screen.
		resume_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (status.equalsIgnoreCase("paused")) {
					imgPause.setImageResource(R.drawable.pause_iit);
					// A CountDownTimer cannot be resumed, so a new one starts from the last tick.
					// For example, pausing with 4,000,000 ms left restarts at 4,000,000.
					countDownTimer = new MyCountDownTimer(timeRemaining, interval);
					countDownTimer.start();

					String getTime = arrobjAllQuestions.get(currentQquestionNumber).getQuestionTimeTaken();
					long timeInMin = 0;
					if (arrobjAllQuestions.get(currentQquestionNumber).getQuestionTimeTaken() != null
							&& arrobjAllQuestions.get(currentQquestionNumber).getQuestionTimeTaken()
							.trim().length() > 0) {
						String[] times = getTime.split(":");
						if (times.length == 2) {
							// mm:ss
							int sec = 0;
							if (!times[0].trim().equalsIgnoreCase("00")) {
								sec = Integer.parseInt(times[0].trim());
							}
							timeInMin = sec * 60 * 1000;
							timeInMin = timeInMin + (Integer.parseInt(times[1]) * 1000);
						} else if (times.length == 3) {// hh:mm:ss
							timeInMin = Integer.parseInt(times[0]) * 60 * 60 * 1000;
							timeInMin = timeInMin + (Integer.parseInt(times[1]) * 60 * 1000);
							timeInMin = timeInMin + (Integer.parseInt(times[2]) * 1000);
						}
						// The pause handler zeroed the base, so without this rewind the question
						// time would restart at 0.
						simpleChronometer.setBase(SystemClock.elapsedRealtime() - timeInMin);
					}
					simpleChronometer.start();
					simpleChronometer.setFormat("Time  : %s");

				} else {
					((Activity) context).finish();
				}
				dialog.cancel();
			}
		});

		txt_end_practice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// finish() only marks the screen to close after this handler returns, so the
				// report intent below is still built and started.
				if (status.equalsIgnoreCase("paused")) {
					((Activity) context).finish();
					dialog.dismiss();
					dialog.cancel();
					timer.cancel();
					countdownTime = "0";
					Intent mReportActivity = new Intent(IITJEETakeTestActivity.this, ReportViewActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("data", arrobjAllQuestions);
					bundle.putSerializable("configData", arrobjRequiredPapersDetails);
					mReportActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					mReportActivity.putExtra("bundle", bundle);

					mReportActivity.putExtra("totalQuestion", totalQuestionShow);
					mReportActivity.putExtra("totalTime", total_duration);
					mReportActivity.putExtra("pyp_paper_name", title);
					mReportActivity.putExtra("title_performance", "gone");
					mReportActivity.putExtra("totalTimeTaken", timeTakent());
					startActivity(mReportActivity);
					finish();
				}

			}
		});

		// Returning true consumes Back and all other keys.
		dialog.setOnKeyListener(new Dialog.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					dialog.setCancelable(false);
				}

				return true;
			}
		});

		dialog.show();
	}

	/**
	 * Single-choice bridge: the page passes the chosen option index, and the question is graded
	 * against its first right answer.
	 */
	public class WebAppInterface {

		/** Instantiate the interface */
		public WebAppInterface(Context c) {
		}

		/** Called from the page with the index of the chosen option */
		@JavascriptInterface
		public void getvalue(String text) {
			// The work is posted to the UI thread, like the multi bridge, so the list and the flag
			// are changed where the click handlers read them.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {

			// Set before parsing, so even a bad index stops Next from marking the question "S".
			isOptionSelected = true;

			LogEm.e("EM", "Message from JS: " + text);
			// text must parse to an option index from 0 to 3. Anything else throws
			// NumberFormatException or IndexOutOfBoundsException.
			int choiceText_Number = Integer.valueOf(text);
			// Clears all four options so exactly one is marked picked.
			arrobjAllQuestions.get(currentQquestionNumber).getList_option_data().get(0).setAnsStatus(0);
			arrobjAllQuestions.get(currentQquestionNumber).getList_option_data().get(1).setAnsStatus(0);
			arrobjAllQuestions.get(currentQquestionNumber).getList_option_data().get(2).setAnsStatus(0);
			arrobjAllQuestions.get(currentQquestionNumber).getList_option_data().get(3).setAnsStatus(0);
			arrobjAllQuestions.get(currentQquestionNumber).getList_option_data().get(choiceText_Number)
					.setAnsStatus(1);

			// Only the first right answer is compared, so the question counts as right when the
			// pick matches that one.
			if (arrobjAllQuestions.get(currentQquestionNumber).getList_option_data().get(choiceText_Number)
					.getOptionid().equalsIgnoreCase(arrobjAllQuestions.get(currentQquestionNumber)
							.getList_right_answer_data().get(0).getAnswer_optionid())) {
				arrobjAllQuestions.get(currentQquestionNumber).setAnswerStatus("R");
			} else {
				arrobjAllQuestions.get(currentQquestionNumber).setAnswerStatus("W");
			}

				}
			});
		}
	}

	/**
	 * Multi-choice bridge: the page passes the picked indexes, and the question is "R" only for an
	 * exact match with the right-answer set.
	 */
	class WebAppInterface_Multi {
		Context mContext;

		/** Instantiate the interface and set the context */
		WebAppInterface_Multi(Context c) {
			mContext = c;
		}

		/** Called from the page with the comma-separated indexes of the chosen options */
		@JavascriptInterface
		public void showToast(String text) {
			// Methods marked @JavascriptInterface run on a WebView thread, not the UI thread. This
			// flag and the question list are written on the UI thread, where the click handlers
			// read them.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {

			// Set even for empty text, which leaves the statuses untouched but still keeps Next
			// from marking the question "S".
			isOptionSelected = true;

			LogEm.e("EM", "Multi Option from JS: " + text);
			// Null or blank text changes nothing else.
			if (text != null && text.trim().length() > 0) {
				arrobjAllQuestions.get(currentQquestionNumber).getList_option_data().get(0).setAnsStatus(0);
				arrobjAllQuestions.get(currentQquestionNumber).getList_option_data().get(1).setAnsStatus(0);
				arrobjAllQuestions.get(currentQquestionNumber).getList_option_data().get(2).setAnsStatus(0);
				arrobjAllQuestions.get(currentQquestionNumber).getList_option_data().get(3).setAnsStatus(0);
				// Each index marks its option picked and adds one to rightAns for every right
				// answer whose id matches that option.
				String[] optionsArray = text.split(",");
				int rightAns = 0;
				for (int m = 0; m < optionsArray.length; m++) {
					// An index that is not a number, or is outside the option list, throws inside
					// the Runnable on the UI thread.
					int choiceText_Number = Integer.parseInt(optionsArray[m]);
					arrobjAllQuestions.get(currentQquestionNumber).getList_option_data()
							.get(choiceText_Number).setAnsStatus(1);
					if (arrobjAllQuestions.get(currentQquestionNumber).getList_right_answer_data() != null
							&& arrobjAllQuestions.get(currentQquestionNumber)
									.getList_right_answer_data().size() > 0) {
						for (int p = 0; p < arrobjAllQuestions.get(currentQquestionNumber)
								.getList_right_answer_data().size(); p++) {
							if (arrobjAllQuestions.get(currentQquestionNumber).getList_right_answer_data()
									.get(p).getAnswer_optionid().equalsIgnoreCase(
											arrobjAllQuestions.get(currentQquestionNumber)
													.getList_option_data().get(choiceText_Number)
													.getOptionid())) {
								rightAns = rightAns + 1;
							}
						}
					}
				}

				// Gives "R" when every picked option is one of the right answers and every right
				// answer is picked. Example: right answers at options 0 and 2, text "0,2" gives
				// "R"; text "0" gives rightAns 1 of 2 right answers, so "W"; text "0,1" gives 1 out
				// of 2 picked, so "W".
				if (optionsArray.length == rightAns && rightAns == arrobjAllQuestions
						.get(currentQquestionNumber).getList_right_answer_data().size()) {
					arrobjAllQuestions.get(currentQquestionNumber).setAnswerStatus("R");
				} else {
					arrobjAllQuestions.get(currentQquestionNumber).setAnswerStatus("W");
				}
			}

				}
			});
		}
	}

}
