/*
 * Runs a timed multiple-choice test on one screen. DownloadTask loads the question set, either
 * online from a checksummed URL or offline through FetchOfflineData. onPostExecute then shows the
 * first question in webView and its four options in webview1, and starts a one-second countdown.
 * The options page reports each choice through the JavaScript bridge WebAppInterface.getvalue,
 * which records it in public static maps keyed by the 1-based question number as a string. Next,
 * previous, swipes and the ten numbered circles first add the seconds spent (dummy_timer) to
 * timer_taken_per_qstn, then redraw both WebViews and the circle colours. Dailog_EndTest finishes
 * the test and opens Assessment_Result.
 */
package com.Mivinex.Sysavan.McqModule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.CustomView.SwipeGestureDetector;
import com.Mivinex.Sysavan.Database.FetachDataByDataBase;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.ErrorRectifaction;
import com.Mivinex.Sysavan.Models.Model_Mcq_new;
import com.Mivinex.Sysavan.Models.Model_mcq2;
import com.Mivinex.Sysavan.MyDownloads.FetchOfflineData;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.ConvertHtml;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.ScheduleNotification;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.amplitude.api.Amplitude;
import com.com.em.util.Util;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * Registers itself as the click listener of the ten numbered circle views. onClick routes those
 * taps by view id to setClickedPositionQuestion.
 */
public class LoadAssessment extends AppCompatActivity implements View.OnClickListener {
	private static final String FORMAT = "%02d:%02d:%02d";
	/**
	 * Counts forward moves made through ClickonNext. The review button only opens Review when this
	 * is above zero.
	 */
	public static int attemped_count;
	/**
	 * Seconds elapsed in the test, increased once per timer tick. onFinish overwrites it with the
	 * full duration in seconds. onCreate and onPreExecute both reset it to 0.
	 */
	public static int time_of_test = 0;
	/**
	 * Result of the fetch. Only element 0 is read: it supplies the question list, the set id and
	 * the duration in minutes.
	 */
	public static ArrayList<Model_Mcq_new> array_list = new ArrayList<Model_Mcq_new>();
	/**
	 * Maps a question number ("1", "2", ...) to "correct" or "incorrect". Whether a key is present
	 * decides if that question's circle is painted blue (answered) or gray (skipped).
	 */
	public static HashMap<String, String> answer_status = new HashMap<>();
	public static String htmlQuesScripts = "<style type=\"text/css\"> "
			+ ".ques_css, " + ".ques_css *, " + ".ques_css strong *, "
			+ ".ques_css font *, " + ".ques_css spanxx *, " + "font, strong, "
			+ "spanxx, " + "table, " + "tr, " + "td, " + "body, "
			+ "font *, strong *, " + "spanxx *, " + ".GramE, "
			+ "spanxx.GramE, " + "spanxx.GramE *, "
			+ ".ques_css spanxx.GramE "
			+ "{ font-size:8px !important;font-family:verdana !important; verticalx-align:top !important; font-weight: formula_activity !important; margin:0;padding:5px; color:#000000;background-color:#FFFFFF;"
			+ ".ques_css span{font-size:12px!important; color:red!important} "
			+ "} </style>";

	/**
	 * Letter A–D of the chosen option per question number, built by ConvertAlphabate. Unanswered
	 * numbers are pre-filled with "N/A".
	 */
	public static HashMap<String, String> final_status = new HashMap<>();
	/**
	 * Holds "correct" for questions whose latest choice matched. getvalue removes the same key
	 * from wrong_answer, so a number is never in both maps.
	 */
	public static HashMap<String, String> correct_answer = new HashMap<>();
	/**
	 * Holds "incorrect" for questions whose latest choice did not match. getvalue removes the key
	 * from correct_answer when it adds it here.
	 */
	public static HashMap<String, String> wrong_answer = new HashMap<>();
	/**
	 * Chosen option index ("0" to "3") per question number. Navigation reads it to pick the
	 * ConvertHtml option renderer, so a revisited question shows its earlier choice.
	 */
	public static HashMap<String, String> dummy_status = new HashMap<>();
	/**
	 * Answer text from the question model, stored per answered question number.
	 */
	public static HashMap<String, String> right_answer = new HashMap<>();
	/**
	 * Text of the option the user picked, per question number.
	 */
	public static HashMap<String, String> your_answer = new HashMap<>();
	/**
	 * Maps a question number to itself once answered, or to "N/A" when it has only been reached by
	 * moving forward.
	 */
	public static HashMap<String, String> your_answer_pos = new HashMap<>();
	/**
	 * Option id of the picked option, per question number.
	 */
	public static HashMap<String, String> your_answer_id = new HashMap<>();
	/**
	 * Question number to the server's question id, filled once per loaded question in
	 * doInBackground.
	 */
	public static HashMap<String, String> question_id = new HashMap<>();
	/**
	 * Seconds spent on each question, stored as decimal strings. Every navigation path adds
	 * dummy_timer to the current question's entry before moving, so repeat visits accumulate.
	 */
	public static HashMap<String, String> timer_taken_per_qstn = new HashMap<>();
	/**
	 * Records positions touched by navigation and answering. Keys and values are the same number
	 * string.
	 */
	public static HashMap<String, String> attpemd_count = new HashMap<>();

	/**
	 * correct_answer_id is set from the question reached by each forward move. time_taken is built
	 * when the test is confirmed in the end dialog.
	 */
	public static String correct_answer_id = "", time_taken = "";
	/**
	 * Set to qstn_nu when the end dialog is confirmed.
	 */
	public static int attempt_ques;
	/**
	 * Duration string from the set, in minutes, as returned by getTimeDuration.
	 */
	public static String total_time;
	/**
	 * Number of questions in the loaded set, set in onPostExecute and passed to the result screen.
	 */
	public static int total_question;
	/**
	 * The same ten views as txt_1 to txt_10, indexed 0 to 9. onPostExecute reveals one per loaded
	 * question, so only ten circles exist.
	 */
	TextView[] arr_circle;
	/**
	 * Incremented on every navigation, depending on whether the question reached or left has an
	 * entry in answer_status. They are never reset in this class.
	 */
	int attend_answer, skipped_question;
	/**
	 * webView renders the question body; webview1 renders the four options and hosts the
	 * JavaScript bridge.
	 */
	WebView webView, webview1;
	ImageView img_edu, button_back, last_submit_que;
	LinearLayout lay_nxt_prev, lay_mcq, lay_btm;
	TextView tab_performance, tab_economy, tab_safety, tab_comfort;
	RelativeLayout layout_economy, main_layout, layout_performance;
	private CountDownTimer countDownTimer;
	/**
	 * One second in milliseconds. Each tick therefore adds one second to time_of_test and
	 * dummy_timer.
	 */
	private final long interval = 1 * 1000;
	ArrayList<Model_mcq2> array_list_question_data = new ArrayList<Model_mcq2>();

	TextView title, txt_1, txt_2, txt_3, txt_4, txt_5, txt_6, txt_7,
			txt_8, txt_9, txt_10, txt_ok, txt_notifctn,
			next, previous, txt_review, end, tex_end_test, txt_ques_number,
			textshowtimeduration;
	/**
	 * 1 after a forward move or a confirmed end, 0 after a backward move or a circle jump.
	 */
	int navigation_status;
	/**
	 * Number of the question shown before a circle jump, so setBtnStatusAtClickedQuestionPosition
	 * can repaint its circle blue or gray.
	 */
	int previousQuestionPosition = 1;
	private boolean timerHasStarted = false;
	/**
	 * Test length in milliseconds: duration minutes × 60 × 1000. For example, "10" gives 600000.
	 */
	private long startTime;
	private Button startB;
	private Dialog dialog;
	CoordinatorLayout cordinate_layout;
	Button btn_got_it;
	private String boardId = "", classId = "", uId = "",
			class_name = "";
	SharedPreferences pref;
	SharedPreferences pref_user;
	private String chapter_id = "", service_id = "", board_name = "";
	/**
	 * Zero-based index into array_list_question_data. After each navigation step qstn_nu equals
	 * pos + 1.
	 */
	int pos;
	/**
	 * qstn_nu is the 1-based number on screen. lst_qust_nu is the number last reached by a forward
	 * move and is sent as Not_Attempt_Question.
	 */
	int qstn_nu = 1, lst_qust_nu = 1;
	/**
	 * Last option index received from the bridge. Every navigation clears it back to "".
	 */
	String question_index = "";
	/**
	 * Zero-based position to the option index that was current when that position was passed.
	 */
	HashMap<String, String> myMap = new HashMap<>();
	public TextView timer;
	String click_one = "false", click_two = "false", click_three = "false",
			click_four = "false";
	/**
	 * Status of the last dialog opened. While it is "1" (time up), onBackPressed does nothing.
	 */
	String txt_status_value = "";
	SwipeGestureDetector swipegesture;
	/**
	 * Seconds since the last navigation. Each tick adds one, and each move flushes it into
	 * timer_taken_per_qstn and zeroes it.
	 */
	int dummy_timer;
	/**
	 * Word shown in the end dialog. It switches from "End" to "Submit" once the next forward move
	 * would reach the last question.
	 */
	String dailog_exit_status = "End";

	/**
	 * Builds the screen, resets all shared static results, wires the navigation handlers and
	 * starts loading questions. The intent must carry chapter_id, service_id and chapter_name,
	 * because getExtras() is used without a null check.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Orientation is fixed before the layout is inflated.
		Util.setOrientation(LoadAssessment.this);
		Singleton.getInstance().loading_color_ = Color.parseColor("#3F51B5");
		PreventScreenCapture preventScreenCapture = new PreventScreenCapture(
				this);

		setContentView(R.layout.mcqquesweb);
		// The ten circles are listened to by this activity, so onClick can tell them apart by view
		// id.
		txt_1 = (TextView) findViewById(R.id.txt_1);
		txt_2 = (TextView) findViewById(R.id.txt_2);
		txt_3 = (TextView) findViewById(R.id.txt_3);
		txt_4 = (TextView) findViewById(R.id.txt_4);
		txt_5 = (TextView) findViewById(R.id.txt_5);
		txt_6 = (TextView) findViewById(R.id.txt_6);
		txt_7 = (TextView) findViewById(R.id.txt_7);
		txt_8 = (TextView) findViewById(R.id.txt_8);
		txt_9 = (TextView) findViewById(R.id.txt_9);
		txt_10 = (TextView) findViewById(R.id.txt_10);
		txt_1.setOnClickListener(this);
		txt_2.setOnClickListener(this);
		txt_3.setOnClickListener(this);
		txt_4.setOnClickListener(this);
		txt_5.setOnClickListener(this);
		txt_6.setOnClickListener(this);
		txt_7.setOnClickListener(this);
		txt_8.setOnClickListener(this);
		txt_9.setOnClickListener(this);
		txt_10.setOnClickListener(this);

		title = (TextView) findViewById(R.id.title);
		txt_ok = (TextView) findViewById(R.id.txt_ok);
		arr_circle = new TextView[] { txt_1, txt_2, txt_3, txt_4, txt_5, txt_6,
				txt_7, txt_8, txt_9, txt_10 };
		img_edu = (ImageView) findViewById(R.id.img_edu);

		txt_ques_number = (TextView) findViewById(R.id.txt_ques_number);
		txt_notifctn = (TextView) findViewById(R.id.text);

		lay_btm = (LinearLayout) findViewById(R.id.lay_btm);
		next = (TextView) findViewById(R.id.next);
		previous = (TextView) findViewById(R.id.previous);
		end = (TextView) findViewById(R.id.end);

		lay_mcq = (LinearLayout) findViewById(R.id.lay_mcq);
		button_back = (ImageView) findViewById(R.id.button_back);
		lay_nxt_prev = (LinearLayout) findViewById(R.id.lay_nxt_prev);

		// These two ids feed both the online request URL and its checksum.
		chapter_id = getIntent().getExtras().getString("chapter_id");
		service_id = getIntent().getExtras().getString("service_id");

		// Board, class and user values come from stored preferences. Missing keys become "".
		pref = SharedPrefrences.getPreferences(LoadAssessment.this);
		boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
		board_name = pref.getString(PPUConstants.USER_BOARD_NAME, "");
		class_name = pref.getString(PPUConstants.USER_CLASS_NAME, "");
		classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
		uId = pref.getString(PPUConstants.USERID, "");

		// JavaScript is enabled on both views. webview1 needs it so the options page can call
		// getvalue through the AndroidMsg bridge.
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
		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.setBackgroundColor(Color.parseColor("#ECF0F1"));

		webview1 = (WebView) findViewById(R.id.webview1);
		webview1.setWebChromeClient(new WebChromeClient());
		webview1.getSettings().setJavaScriptEnabled(true);
		webview1.requestFocus();
		webview1.setClickable(true);
		webview1.setFocusableInTouchMode(true);
		webview1.setFocusable(true);
		webview1.setScrollbarFadingEnabled(true);
		webview1.setVerticalScrollBarEnabled(false);
		webview1.setHorizontalScrollBarEnabled(false);
		webview1.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		webview1.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		webview1.setBackgroundColor(Color.parseColor("#ECF0F1"));

		timer = (TextView) findViewById(R.id.timerText);
		main_layout = (RelativeLayout) findViewById(R.id.linear);
		// The options page reports the selected option through this bridge
		webview1.addJavascriptInterface(new WebAppInterface(this), "AndroidMsg");

		txt_review = (TextView) findViewById(R.id.btn_review);
		tex_end_test = (TextView) findViewById(R.id.tex_end_test);
		// Starting layout for question 1: two weighted slots and no previous button.
		lay_nxt_prev.setWeightSum(2);
		previous.setVisibility(View.GONE);

		pref_user = SharedPrefrences.getPreferences(LoadAssessment.this);
		textshowtimeduration = (TextView) findViewById(R.id.textshowtimeduration);

		cordinate_layout = (CoordinatorLayout) findViewById(R.id.cordinate_layout);
		btn_got_it = (Button) findViewById(R.id.btn_got_it);
		last_submit_que = (ImageView) findViewById(R.id.last_submit_que);

		Toolbar toolbar = (Toolbar) findViewById(R.id.header_layout);
		toolbar.setTitle("");
		setSupportActionBar(toolbar);
		// These fields are static, so they outlive any one activity instance. Resetting them here
		// keeps answers from an earlier test out of this one and out of the screens that read
		// them.
		attemped_count = 0;
		time_of_test = 0;
		dummy_timer = 0;
		answer_status = new HashMap<>();
		final_status = new HashMap<>();
		correct_answer = new HashMap<>();
		wrong_answer = new HashMap<>();
		dummy_status = new HashMap<>();
		right_answer = new HashMap<>();
		your_answer = new HashMap<>();
		your_answer_pos = new HashMap<>();
		your_answer_id = new HashMap<>();
		question_id = new HashMap<>();
		timer_taken_per_qstn = new HashMap<>();
		attpemd_count = new HashMap<>();
		// Pre-fills question numbers 1 to 9 with "N/A". onPreExecute later rebuilds this map with
		// 1 to 10.
		for (int c = 1; c < 10; c++) {
			final_status.put("" + c, "N/A");
		}

		// Marks question 1 as not yet answered in your_answer_pos.
		if (!your_answer_pos.containsKey(qstn_nu))
			your_answer_pos.put(String.valueOf(qstn_nu), "N/A");

		// The title is the chapter name plus the current level from the Singleton, for example
		// "Algebra- Level2".
		title.setText(getIntent().getExtras().getString("chapter_name")
				+ "- Level" + Singleton.getInstance().mcq_level);

		// A right swipe goes back and a left swipe goes forward. Both first add dummy_timer to the
		// current question's time: if question 3 holds "12" and dummy_timer is 5, it becomes "17".
		swipegesture = new SwipeGestureDetector(LoadAssessment.this) {
			@Override
			public void onSwipeRight() {

				if (timer_taken_per_qstn.containsKey("" + qstn_nu)) {
					int taken_time = Integer.valueOf(timer_taken_per_qstn.get(""
							+ qstn_nu))
							+ dummy_timer;
					timer_taken_per_qstn.put("" + qstn_nu, "" + taken_time);
				} else {
					timer_taken_per_qstn.put("" + qstn_nu, "" + dummy_timer);
				}
				// The counter is zeroed before moving, so the next question starts counting from
				// nothing.
				dummy_timer = 0;
				ClickOnPrevious();
			}

			@Override
			public void onSwipeLeft() {

				if (timer_taken_per_qstn.containsKey("" + qstn_nu)) {
					int taken_time = Integer.valueOf(timer_taken_per_qstn.get(""
							+ qstn_nu))
							+ dummy_timer;
					timer_taken_per_qstn.put("" + qstn_nu, "" + taken_time);
				} else {
					timer_taken_per_qstn.put("" + qstn_nu, "" + dummy_timer);
				}
				dummy_timer = 0;
				ClickonNext();
			}

		};
		// Swipes on the main layout feed the detector. dispatchTouchEvent also forwards every
		// touch to it.
		main_layout.setOnTouchListener(swipegesture);
		next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Same accounting as the swipe handlers: add the time to the current question
				// first, then move.
				if (timer_taken_per_qstn.containsKey("" + qstn_nu)) {
					int taken_time = Integer.valueOf(timer_taken_per_qstn.get(""
							+ qstn_nu))
							+ dummy_timer;
					timer_taken_per_qstn.put("" + qstn_nu, "" + taken_time);
				} else {
					timer_taken_per_qstn.put("" + qstn_nu, "" + dummy_timer);
				}
				dummy_timer = 0;
				ClickonNext();
			}

		});
		previous.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (timer_taken_per_qstn.containsKey("" + qstn_nu)) {
					int taken_time = Integer.valueOf(timer_taken_per_qstn.get(""
							+ qstn_nu))
							+ dummy_timer;
					timer_taken_per_qstn.put("" + qstn_nu, "" + taken_time);
				} else {
					timer_taken_per_qstn.put("" + qstn_nu, "" + dummy_timer);
				}
				dummy_timer = 0;
				ClickOnPrevious();

			}

		});
		// The end button and tex_end_test open the dialog with status "0" (end or submit). The
		// back arrow uses "2" (exit without results).
		end.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Dailog_EndTest(LoadAssessment.this, "0");
			}

		});
		button_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Dailog_EndTest(LoadAssessment.this, "2");
			}

		});
		// With a connection the set is fetched online. Without one, on Android 6 and later,
		// storage permissions are requested under code 2909 whenever Settings.System.canWrite is
		// false, and onRequestPermissionsResult then starts the offline load. Any exception here
		// is swallowed, leaving the screen without questions.
		try {
			if (Check_Connection
					.checkingMyNetworkConncetion(LoadAssessment.this)) {
				DownloadTask dt = new DownloadTask("");
				dt.execute();
			} else {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					if (!Settings.System.canWrite(LoadAssessment.this)) {
						requestPermissions(new String[] {
								android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
								android.Manifest.permission.READ_EXTERNAL_STORAGE },
								2909);
					} else {
						DownloadTask dt = new DownloadTask("Offline");
						dt.execute();
					}
				} else {
					DownloadTask dt = new DownloadTask("Offline");
					dt.execute();
				}
			}
		} catch (Exception e) {
		}

		txt_review.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// attemped_count only rises on forward moves, so Review opens only after at least
				// one next.
				if (attemped_count > 0) {
					Intent intent = new Intent(LoadAssessment.this,
							Review.class);
					intent.putExtra("chapter_name", getIntent().getExtras()
							.getString("chapter_name"));
					startActivity(intent);
					overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
				} else {
					Custom_Toast
							.showCustomAlert(
									"Sorry, you have not attempted any question.",
									LoadAssessment.this, cordinate_layout);

				}
			}
		});

		tex_end_test.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Dailog_EndTest(LoadAssessment.this, "0");
			}
		});

		// Hides the first-visit tutorial overlay.
		btn_got_it.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				img_edu.setVisibility(View.GONE);
				txt_ok.setVisibility(View.GONE);
				btn_got_it.setVisibility(View.GONE);
			}
		});

		// Shown by getvalue after an answer on any question except the last. It advances like
		// next, with the same time accounting.
		last_submit_que.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (timer_taken_per_qstn.containsKey("" + qstn_nu)) {
					int taken_time = Integer.valueOf(timer_taken_per_qstn.get(""
							+ qstn_nu))
							+ dummy_timer;
					timer_taken_per_qstn.put("" + qstn_nu, "" + taken_time);
				} else {
					timer_taken_per_qstn.put("" + qstn_nu, "" + dummy_timer);
				}
				dummy_timer = 0;
				ClickonNext();
			}
		});

		// Show the swipe tutorial overlay only on the first MCQ visit
		if (pref.getInt(PPUConstants.IS_FIRST_TIME_MCQ, 0) == 0) {
			// The flag is saved before the overlay is shown, so the tutorial appears on the first
			// visit only.
			SharedPreferences.Editor editor = SharedPrefrences
					.setPreferences(LoadAssessment.this);
			editor.putInt(PPUConstants.IS_FIRST_TIME_MCQ, 1);
			editor.commit();
			img_edu.setVisibility(View.VISIBLE);
			txt_ok.setVisibility(View.VISIBLE);
			btn_got_it.setVisibility(View.VISIBLE);

		} else {
			img_edu.setVisibility(View.GONE);
			txt_ok.setVisibility(View.GONE);
			btn_got_it.setVisibility(View.GONE);
		}

	}

	/**
	 * Jumps to a 1-based question number from a circle tap. The button and label checks at the top
	 * still use the old pos, before it is reassigned. Example with 5 questions: on question 1 (pos
	 * 0), tapping circle 4 gives 0+1 < 5, which shows previous, and 0+2 ≠ 5, which leaves the
	 * label alone. Then pos becomes 3 and qstn_nu 4. An empty list, or any exception, shows the
	 * no-internet toast.
	 */
	private void setClickedPositionQuestion(int position) {
		try {
			if (array_list_question_data != null
					&& array_list_question_data.size() > 0) {
				// The checks use the pos from before the jump.
				if (pos == 1) {
					lay_nxt_prev.setWeightSum(2);
					previous.setVisibility(View.GONE);
				}
				if ((pos + 1) < array_list_question_data.size()) {
					lay_nxt_prev.setWeightSum(3);
					previous.setVisibility(View.VISIBLE);
				}
				if (pos + 2 == array_list_question_data.size()) {
					tex_end_test.setText("Submit Test");
					dailog_exit_status = "Submit";
					last_submit_que.setVisibility(View.GONE);
				}
				// From here pos and qstn_nu point at the tapped question.
				pos = position - 1;
				qstn_nu = position;
				navigation_status = 0;
				webView.clearCache(true);
				webview1.clearCache(true);
				webView.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(LoadAssessment.this),
						ConvertHtml.getQuestion(array_list_question_data.get(pos).getQuestion(),LoadAssessment.this),
						"text/html", "UTF-8", "");

				// The dummy_status entry picks the renderer. "0" to "3" use getQuestonOption1 to
				// getQuestonOption4, and anything else, or no entry, uses getQuestonOptionUncheck.
				// Each renderer takes the four option texts, so every question must have at least
				// four options.
				String finalContent = "";
				if (dummy_status.containsKey("" + qstn_nu)) {
					String temp = dummy_status.get("" + qstn_nu);
					if (temp.equalsIgnoreCase("0")) {
						finalContent = ConvertHtml
								.getQuestonOption1(
										array_list_question_data
												.get(qstn_nu - 1)
												.getList_option_data().get(0)
												.getOptiontext(),
										array_list_question_data
												.get(qstn_nu - 1)
												.getList_option_data().get(1)
												.getOptiontext(),
										array_list_question_data
												.get(qstn_nu - 1)
												.getList_option_data().get(2)
												.getOptiontext(),
										array_list_question_data
												.get(qstn_nu - 1)
												.getList_option_data().get(3)
												.getOptiontext(), LoadAssessment.this);
					} else if (temp.equalsIgnoreCase("1")) {
						finalContent = ConvertHtml
								.getQuestonOption2(
										array_list_question_data
												.get(qstn_nu - 1)
												.getList_option_data().get(0)
												.getOptiontext(),
										array_list_question_data
												.get(qstn_nu - 1)
												.getList_option_data().get(1)
												.getOptiontext(),
										array_list_question_data
												.get(qstn_nu - 1)
												.getList_option_data().get(2)
												.getOptiontext(),
										array_list_question_data
												.get(qstn_nu - 1)
												.getList_option_data().get(3)
												.getOptiontext(), LoadAssessment.this);

					} else if (temp.equalsIgnoreCase("2")) {
						finalContent = ConvertHtml
								.getQuestonOption3(
										array_list_question_data
												.get(qstn_nu - 1)
												.getList_option_data().get(0)
												.getOptiontext(),
										array_list_question_data
												.get(qstn_nu - 1)
												.getList_option_data().get(1)
												.getOptiontext(),
										array_list_question_data
												.get(qstn_nu - 1)
												.getList_option_data().get(2)
												.getOptiontext(),
										array_list_question_data
												.get(qstn_nu - 1)
												.getList_option_data().get(3)
												.getOptiontext(), LoadAssessment.this);
					} else if (temp.equalsIgnoreCase("3")) {
						finalContent = ConvertHtml
								.getQuestonOption4(
										array_list_question_data
												.get(qstn_nu - 1)
												.getList_option_data().get(0)
												.getOptiontext(),
										array_list_question_data
												.get(qstn_nu - 1)
												.getList_option_data().get(1)
												.getOptiontext(),
										array_list_question_data
												.get(qstn_nu - 1)
												.getList_option_data().get(2)
												.getOptiontext(),
										array_list_question_data
												.get(qstn_nu - 1)
												.getList_option_data().get(3)
												.getOptiontext(), LoadAssessment.this);
					} else {
						finalContent = ConvertHtml
								.getQuestonOptionUncheck(
										array_list_question_data
												.get(qstn_nu - 1)
												.getList_option_data().get(0)
												.getOptiontext(),
										array_list_question_data
												.get(qstn_nu - 1)
												.getList_option_data().get(1)
												.getOptiontext(),
										array_list_question_data
												.get(qstn_nu - 1)
												.getList_option_data().get(2)
												.getOptiontext(),
										array_list_question_data
												.get(qstn_nu - 1)
												.getList_option_data().get(3)
												.getOptiontext(), LoadAssessment.this);
					}
				} else {
					finalContent = ConvertHtml
							.getQuestonOptionUncheck(array_list_question_data
									.get(qstn_nu - 1).getList_option_data()
									.get(0).getOptiontext(),
									array_list_question_data.get(qstn_nu - 1)
											.getList_option_data().get(1)
											.getOptiontext(),
									array_list_question_data.get(qstn_nu - 1)
											.getList_option_data().get(2)
											.getOptiontext(),
									array_list_question_data.get(qstn_nu - 1)
											.getList_option_data().get(3)
											.getOptiontext(), LoadAssessment.this);
				}
				webview1.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(LoadAssessment.this),
						finalContent, "text/html",
						"UTF-8", "");
				txt_ques_number.setText("Q " + qstn_nu + " .");
				textshowtimeduration.setText("TOTAL QUESTIONS\n" + qstn_nu + "/"
						+ array_list_question_data.size());
				// The counters and circle colours depend on whether the tapped question already
				// has an answer. The previous circle is repainted from its own answer_status
				// entry.
				if (answer_status.containsKey("" + qstn_nu)) {
					attend_answer++;
					setBtnStatusAtClickedQuestionPosition(qstn_nu, previousQuestionPosition, true);
				} else {
					skipped_question++;
					setBtnStatusAtClickedQuestionPosition(qstn_nu, previousQuestionPosition, false);
				}

				// Remembered so the next jump can repaint this circle.
				previousQuestionPosition = qstn_nu;
				question_index = "";
			} else {
				Custom_Toast
						.showCustomAlert(
								PPUConstants.errtitle_internet_not_available,
								LoadAssessment.this, cordinate_layout);
			}
		} catch (Exception e) {
			// Any failure while rendering, such as a question with fewer than four options, ends
			// up here.
			Custom_Toast
					.showCustomAlert(
							PPUConstants.errtitle_internet_not_available,
							LoadAssessment.this, cordinate_layout);
		}

	}

	/**
	 * Moves back one question when pos is at least 1 and does nothing on the first question. The
	 * label returns to "End Test" because the last question is no longer next.
	 */
	protected void ClickOnPrevious() {
		// On question 2 (pos 1) the move lands on question 1, so the previous button is hidden and
		// the layout goes back to two slots.
		if (pos == 1) {

			lay_nxt_prev.setWeightSum(2);
			previous.setVisibility(View.GONE);
		}
		if (pos >= 1) {
			tex_end_test.setText("End Test");

			// Records the position being left, before the decrement.
			attpemd_count.put("" + pos, "" + pos);
			pos--;
			qstn_nu--;
			navigation_status = 0;
			webView.clearCache(true);
			webview1.clearCache(true);

			webView.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(LoadAssessment.this),
					ConvertHtml.getQuestion(array_list_question_data.get(pos).getQuestion(),LoadAssessment.this),
					"text/html",
					"UTF-8", "");

			String finalContent = "";
			if (dummy_status.containsKey("" + qstn_nu)) {
				// Shows the options of the question moved to with its stored choice highlighted,
				// using the same renderer choice as a circle jump.
				String temp = dummy_status.get("" + qstn_nu);
				if (temp.equalsIgnoreCase("0")) {
					finalContent = ConvertHtml
							.getQuestonOption1(array_list_question_data
									.get(qstn_nu - 1).getList_option_data()
									.get(0).getOptiontext(),
									array_list_question_data.get(qstn_nu - 1)
											.getList_option_data().get(1)
											.getOptiontext(),
									array_list_question_data.get(qstn_nu - 1)
											.getList_option_data().get(2)
											.getOptiontext(),
									array_list_question_data.get(qstn_nu - 1)
											.getList_option_data().get(3)
											.getOptiontext(), LoadAssessment.this);
				} else if (temp.equalsIgnoreCase("1")) {
					finalContent = ConvertHtml
							.getQuestonOption2(array_list_question_data
									.get(qstn_nu - 1).getList_option_data()
									.get(0).getOptiontext(),
									array_list_question_data.get(qstn_nu - 1)
											.getList_option_data().get(1)
											.getOptiontext(),
									array_list_question_data.get(qstn_nu - 1)
											.getList_option_data().get(2)
											.getOptiontext(),
									array_list_question_data.get(qstn_nu - 1)
											.getList_option_data().get(3)
											.getOptiontext(), LoadAssessment.this);

				} else if (temp.equalsIgnoreCase("2")) {
					finalContent = ConvertHtml
							.getQuestonOption3(array_list_question_data
									.get(qstn_nu - 1).getList_option_data()
									.get(0).getOptiontext(),
									array_list_question_data.get(qstn_nu - 1)
											.getList_option_data().get(1)
											.getOptiontext(),
									array_list_question_data.get(qstn_nu - 1)
											.getList_option_data().get(2)
											.getOptiontext(),
									array_list_question_data.get(qstn_nu - 1)
											.getList_option_data().get(3)
											.getOptiontext(), LoadAssessment.this);
				} else if (temp.equalsIgnoreCase("3")) {
					finalContent = ConvertHtml
							.getQuestonOption4(array_list_question_data
									.get(qstn_nu - 1).getList_option_data()
									.get(0).getOptiontext(),
									array_list_question_data.get(qstn_nu - 1)
											.getList_option_data().get(1)
											.getOptiontext(),
									array_list_question_data.get(qstn_nu - 1)
											.getList_option_data().get(2)
											.getOptiontext(),
									array_list_question_data.get(qstn_nu - 1)
											.getList_option_data().get(3)
											.getOptiontext(), LoadAssessment.this);
				} else {
					finalContent = ConvertHtml
							.getQuestonOptionUncheck(array_list_question_data
									.get(qstn_nu - 1).getList_option_data()
									.get(0).getOptiontext(),
									array_list_question_data.get(qstn_nu - 1)
											.getList_option_data().get(1)
											.getOptiontext(),
									array_list_question_data.get(qstn_nu - 1)
											.getList_option_data().get(2)
											.getOptiontext(),
									array_list_question_data.get(qstn_nu - 1)
											.getList_option_data().get(3)
											.getOptiontext(), LoadAssessment.this);
				}
			} else {
				finalContent = ConvertHtml
						.getQuestonOptionUncheck(array_list_question_data
								.get(qstn_nu - 1).getList_option_data().get(0)
								.getOptiontext(), array_list_question_data
								.get(qstn_nu - 1).getList_option_data().get(1)
								.getOptiontext(), array_list_question_data
								.get(qstn_nu - 1).getList_option_data().get(2)
								.getOptiontext(), array_list_question_data
								.get(qstn_nu - 1).getList_option_data().get(3)
								.getOptiontext(), LoadAssessment.this);
			}
			System.out.println(finalContent);
			webview1.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(LoadAssessment.this),
					finalContent, "text/html",
					"UTF-8", "");
			txt_ques_number.setText("Q " + qstn_nu + " .");
			textshowtimeduration.setText("TOTAL QUESTIONS\n" + qstn_nu + "/"
					+ array_list_question_data.size());

			if (myMap.containsKey(pos)) {
				if (myMap.get(pos).trim().length() > 0) {
					myMap.put(String.valueOf(pos), myMap.get(pos));
				} else {
					myMap.put(String.valueOf(pos), question_index);
				}
			}
			// After the decrement, pos + 2 is the number of the question just left. Example:
			// leaving question 3 gives pos 1, so key "3" is checked and setBtnStatus_previous(2)
			// paints circle 2 orange and circle 3 blue or gray.
			if (answer_status.containsKey("" + (pos + 2))) {
				attend_answer++;
				setBtnStatus_previous((pos + 1), true);
			} else {
				skipped_question++;
				setBtnStatus_previous((pos + 1), false);
			}
			// Tracked so a later circle jump repaints the right circle.
			previousQuestionPosition = qstn_nu;
			question_index = "";

		}
	}

	/**
	 * Turns an option index into its letter: "0"→A, "1"→B, "2"→C, "3"→D. Any other string also
	 * returns A.
	 */
	protected String ConvertAlphabate(String txt) {
		if (txt.equalsIgnoreCase("0")) {
			return "A";
		} else if (txt.equalsIgnoreCase("1")) {
			return "B";
		} else if (txt.equalsIgnoreCase("2")) {
			return "C";
		} else if (txt.equalsIgnoreCase("3")) {
			return "D";
		} else {
			return "A";
		}

	}

	/**
	 * Paints the tapped circle orange with white text. It then repaints the previously shown
	 * circle blue or gray according to its own answer_status entry. Positions outside 1 to 10
	 * change nothing.
	 */
	protected void setBtnStatusAtClickedQuestionPosition(int pos, int previousQuestionPosition, boolean statusAnswer) {
		switch (pos) {

			case 1:
				txt_1.setBackground(getResources().getDrawable(
						R.drawable.orange_current_circle_bg));
				txt_1.setTextColor(Color.WHITE);
				if (answer_status.containsKey("" + previousQuestionPosition)){
					setStatusButtonBackground(previousQuestionPosition,true);
				} else {
					setStatusButtonBackground(previousQuestionPosition,false);
				}
				break;
			case 2:
				txt_2.setBackground(getResources().getDrawable(
						R.drawable.orange_current_circle_bg));
				txt_2.setTextColor(Color.WHITE);
				if (answer_status.containsKey("" + previousQuestionPosition)){
					setStatusButtonBackground(previousQuestionPosition,true);
				} else {
					setStatusButtonBackground(previousQuestionPosition,false);
				}
				break;
			case 3:
				txt_3.setBackground(getResources().getDrawable(
						R.drawable.orange_current_circle_bg));
				txt_3.setTextColor(Color.WHITE);
				if (answer_status.containsKey("" + previousQuestionPosition)){
					setStatusButtonBackground(previousQuestionPosition,true);
				} else {
					setStatusButtonBackground(previousQuestionPosition,false);
				}
				break;
			case 4:
				txt_4.setBackground(getResources().getDrawable(
						R.drawable.orange_current_circle_bg));
				txt_4.setTextColor(Color.WHITE);
				if (answer_status.containsKey("" + previousQuestionPosition)){
					setStatusButtonBackground(previousQuestionPosition,true);
				} else {
					setStatusButtonBackground(previousQuestionPosition,false);
				}
				break;
			case 5:
				txt_5.setBackground(getResources().getDrawable(
						R.drawable.orange_current_circle_bg));
				txt_5.setTextColor(Color.WHITE);
				if (answer_status.containsKey("" + previousQuestionPosition)){
					setStatusButtonBackground(previousQuestionPosition,true);
				} else {
					setStatusButtonBackground(previousQuestionPosition,false);
				}
				break;
			case 6:
				txt_6.setBackground(getResources().getDrawable(
						R.drawable.orange_current_circle_bg));
				txt_6.setTextColor(Color.WHITE);
				if (answer_status.containsKey("" + previousQuestionPosition)){
					setStatusButtonBackground(previousQuestionPosition,true);
				} else {
					setStatusButtonBackground(previousQuestionPosition,false);
				}
				break;
			case 7:
				txt_7.setBackground(getResources().getDrawable(
						R.drawable.orange_current_circle_bg));
				txt_7.setTextColor(Color.WHITE);
				if (answer_status.containsKey("" + previousQuestionPosition)){
					setStatusButtonBackground(previousQuestionPosition,true);
				} else {
					setStatusButtonBackground(previousQuestionPosition,false);
				}
				break;
			case 8:
				txt_8.setBackground(getResources().getDrawable(
						R.drawable.orange_current_circle_bg));
				txt_8.setTextColor(Color.WHITE);
				if (answer_status.containsKey("" + previousQuestionPosition)){
					setStatusButtonBackground(previousQuestionPosition,true);
				} else {
					setStatusButtonBackground(previousQuestionPosition,false);
				}
				break;
			case 9:
				txt_9.setBackground(getResources().getDrawable(
						R.drawable.orange_current_circle_bg));
				txt_9.setTextColor(Color.WHITE);
				if (answer_status.containsKey("" + previousQuestionPosition)){
					setStatusButtonBackground(previousQuestionPosition,true);
				} else {
					setStatusButtonBackground(previousQuestionPosition,false);
				}
				break;
			case 10:
				txt_10.setBackground(getResources().getDrawable(
						R.drawable.orange_current_circle_bg));
				txt_10.setTextColor(Color.WHITE);

				if (answer_status.containsKey("" + previousQuestionPosition)){
					setStatusButtonBackground(previousQuestionPosition,true);
				} else {
					setStatusButtonBackground(previousQuestionPosition,false);
				}
				break;

			default:
				break;
		}
	}

	/**
	 * Paints one circle blue with white text when answered, or gray with black text when skipped.
	 * Positions outside 1 to 10 are ignored.
	 */
	private void setStatusButtonBackground(int position, boolean statusAnswer) {
		switch (position){
			case 1:
				if (statusAnswer){
					txt_1.setBackground(getResources().getDrawable(R.drawable.blue_attempt_circle_bg));
					txt_1.setTextColor(Color.WHITE);
				} else {
					txt_1.setBackground(getResources().getDrawable(R.drawable.gray_skipped_circle_bg));
					txt_1.setTextColor(Color.BLACK);
				}
				break;
			case 2:
				if (statusAnswer){
					txt_2.setBackground(getResources().getDrawable(R.drawable.blue_attempt_circle_bg));
					txt_2.setTextColor(Color.WHITE);
				} else {
					txt_2.setBackground(getResources().getDrawable(R.drawable.gray_skipped_circle_bg));
					txt_2.setTextColor(Color.BLACK);
				}
				break;
			case 3:
				if (statusAnswer){
					txt_3.setBackground(getResources().getDrawable(R.drawable.blue_attempt_circle_bg));
					txt_3.setTextColor(Color.WHITE);
				} else {
					txt_3.setBackground(getResources().getDrawable(R.drawable.gray_skipped_circle_bg));
					txt_3.setTextColor(Color.BLACK);
				}
				break;
			case 4:
				if (statusAnswer){
					txt_4.setBackground(getResources().getDrawable(R.drawable.blue_attempt_circle_bg));
					txt_4.setTextColor(Color.WHITE);
				} else {
					txt_4.setBackground(getResources().getDrawable(R.drawable.gray_skipped_circle_bg));
					txt_4.setTextColor(Color.BLACK);
				}
				break;
			case 5:
				if (statusAnswer){
					txt_5.setBackground(getResources().getDrawable(R.drawable.blue_attempt_circle_bg));
					txt_5.setTextColor(Color.WHITE);
				} else {
					txt_5.setBackground(getResources().getDrawable(R.drawable.gray_skipped_circle_bg));
					txt_5.setTextColor(Color.BLACK);
				}
				break;
			case 6:
				if (statusAnswer){
					txt_6.setBackground(getResources().getDrawable(R.drawable.blue_attempt_circle_bg));
					txt_6.setTextColor(Color.WHITE);
				} else {
					txt_6.setBackground(getResources().getDrawable(R.drawable.gray_skipped_circle_bg));
					txt_6.setTextColor(Color.BLACK);
				}
				break;
			case 7:
				if (statusAnswer){
					txt_7.setBackground(getResources().getDrawable(R.drawable.blue_attempt_circle_bg));
					txt_7.setTextColor(Color.WHITE);
				} else {
					txt_7.setBackground(getResources().getDrawable(R.drawable.gray_skipped_circle_bg));
					txt_7.setTextColor(Color.BLACK);
				}
				break;
			case 8:
				if (statusAnswer){
					txt_8.setBackground(getResources().getDrawable(R.drawable.blue_attempt_circle_bg));
					txt_8.setTextColor(Color.WHITE);
				} else {
					txt_8.setBackground(getResources().getDrawable(R.drawable.gray_skipped_circle_bg));
					txt_8.setTextColor(Color.BLACK);
				}
				break;
			case 9:
				if (statusAnswer){
					txt_9.setBackground(getResources().getDrawable(R.drawable.blue_attempt_circle_bg));
					txt_9.setTextColor(Color.WHITE);
				} else {
					txt_9.setBackground(getResources().getDrawable(R.drawable.gray_skipped_circle_bg));
					txt_9.setTextColor(Color.BLACK);
				}
				break;
			case 10:
				if (statusAnswer){
					txt_10.setBackground(getResources().getDrawable(R.drawable.blue_attempt_circle_bg));
					txt_10.setTextColor(Color.WHITE);
				} else {
					txt_10.setBackground(getResources().getDrawable(R.drawable.gray_skipped_circle_bg));
					txt_10.setTextColor(Color.BLACK);
				}
				break;
			default:
				break;
		}

	}

	/**
	 * Colouring for a forward move, where pos is the new zero-based index and so equals the
	 * 1-based number just left. Circle pos turns blue or gray, and circle pos + 1 turns orange as
	 * the current question. Example: moving from question 2 to 3 gives pos 2, so circle 2 reflects
	 * answer_status "2" and circle 3 turns orange.
	 */
	protected void setBtnStatus(int pos, boolean statusAnswer) {
		answer_status.size();
		switch (pos) {

			case 1:
				if (statusAnswer) {
					txt_1.setBackground(getResources().getDrawable(R.drawable.blue_attempt_circle_bg));
					txt_1.setTextColor(Color.WHITE);

					txt_2.setBackground(getResources().getDrawable(R.drawable.orange_current_circle_bg));
					txt_2.setTextColor(Color.WHITE);
				} else {
					txt_1.setBackground(getResources().getDrawable(
							R.drawable.gray_skipped_circle_bg));
					txt_1.setTextColor(Color.BLACK);

					txt_2.setBackground(getResources().getDrawable(
							R.drawable.orange_current_circle_bg));
					txt_2.setTextColor(Color.WHITE);
				}
				break;
			case 2:
				if (statusAnswer) {
					txt_2.setBackground(getResources().getDrawable(R.drawable.blue_attempt_circle_bg));
					txt_2.setTextColor(Color.WHITE);

					txt_3.setBackground(getResources().getDrawable(R.drawable.orange_current_circle_bg));
					txt_3.setTextColor(Color.WHITE);
				} else {
					txt_2.setBackground(getResources().getDrawable(
							R.drawable.gray_skipped_circle_bg));
					txt_2.setTextColor(Color.BLACK);
					txt_3.setBackground(getResources().getDrawable(
							R.drawable.orange_current_circle_bg));
					txt_3.setTextColor(Color.WHITE);
				}
				break;
			case 3:
				if (statusAnswer) {
					txt_3.setBackground(getResources().getDrawable(R.drawable.blue_attempt_circle_bg));
					txt_3.setTextColor(Color.WHITE);

					txt_4.setBackground(getResources().getDrawable(R.drawable.orange_current_circle_bg));
					txt_4.setTextColor(Color.WHITE);
				} else {
					txt_3.setBackground(getResources().getDrawable(
							R.drawable.gray_skipped_circle_bg));
					txt_3.setTextColor(Color.BLACK);

					txt_4.setBackground(getResources().getDrawable(
							R.drawable.orange_current_circle_bg));
					txt_4.setTextColor(Color.WHITE);
				}
				break;
			case 4:
				if (statusAnswer) {
					txt_4.setBackground(getResources().getDrawable(R.drawable.blue_attempt_circle_bg));
					txt_4.setTextColor(Color.WHITE);

					txt_5.setBackground(getResources().getDrawable(R.drawable.orange_current_circle_bg));
					txt_5.setTextColor(Color.WHITE);
				} else {
					txt_4.setBackground(getResources().getDrawable(
							R.drawable.gray_skipped_circle_bg));
					txt_4.setTextColor(Color.BLACK);

					txt_5.setBackground(getResources().getDrawable(
							R.drawable.orange_current_circle_bg));
					txt_5.setTextColor(Color.WHITE);

				}
				break;
			case 5:
				if (statusAnswer) {
					txt_5.setBackground(getResources().getDrawable(R.drawable.blue_attempt_circle_bg));
					txt_5.setTextColor(Color.WHITE);

					txt_6.setBackground(getResources().getDrawable(R.drawable.orange_current_circle_bg));
					txt_6.setTextColor(Color.WHITE);

				} else {
					txt_5.setBackground(getResources().getDrawable(
							R.drawable.gray_skipped_circle_bg));
					txt_5.setTextColor(Color.BLACK);

					txt_6.setBackground(getResources().getDrawable(
							R.drawable.orange_current_circle_bg));
					txt_6.setTextColor(Color.WHITE);

				}
				break;
			case 6:
				if (statusAnswer) {
					txt_6.setBackground(getResources().getDrawable(R.drawable.blue_attempt_circle_bg));
					txt_6.setTextColor(Color.WHITE);

					txt_7.setBackground(getResources().getDrawable(R.drawable.orange_current_circle_bg));
					txt_7.setTextColor(Color.WHITE);

				} else {
					txt_6.setBackground(getResources().getDrawable(
							R.drawable.gray_skipped_circle_bg));
					txt_6.setTextColor(Color.BLACK);

					txt_7.setBackground(getResources().getDrawable(
							R.drawable.orange_current_circle_bg));
					txt_7.setTextColor(Color.WHITE);
				}
				break;
			case 7:
				if (statusAnswer) {
					txt_7.setBackground(getResources().getDrawable(R.drawable.blue_attempt_circle_bg));
					txt_7.setTextColor(Color.WHITE);

					txt_8.setBackground(getResources().getDrawable(R.drawable.orange_current_circle_bg));
					txt_8.setTextColor(Color.WHITE);

				} else {
					txt_7.setBackground(getResources().getDrawable(
							R.drawable.gray_skipped_circle_bg));
					txt_7.setTextColor(Color.BLACK);
					txt_8.setBackground(getResources().getDrawable(
							R.drawable.orange_current_circle_bg));
					txt_8.setTextColor(Color.WHITE);

				}
				break;
			case 8:
				if (statusAnswer) {
					txt_8.setBackground(getResources().getDrawable(R.drawable.blue_attempt_circle_bg));
					txt_8.setTextColor(Color.WHITE);

					txt_9.setBackground(getResources().getDrawable(R.drawable.orange_current_circle_bg));
					txt_9.setTextColor(Color.WHITE);

				} else {
					txt_8.setBackground(getResources().getDrawable(
							R.drawable.gray_skipped_circle_bg));
					txt_8.setTextColor(Color.BLACK);
					txt_9.setBackground(getResources().getDrawable(
							R.drawable.orange_current_circle_bg));
					txt_9.setTextColor(Color.WHITE);

				}
				break;
			case 9:
				if (statusAnswer) {
					txt_9.setBackground(getResources().getDrawable(R.drawable.blue_attempt_circle_bg));
					txt_9.setTextColor(Color.WHITE);

					txt_10.setBackground(getResources().getDrawable(R.drawable.orange_current_circle_bg));
					txt_10.setTextColor(Color.WHITE);

				} else {
					txt_9.setBackground(getResources().getDrawable(
							R.drawable.gray_skipped_circle_bg));
					txt_9.setTextColor(Color.BLACK);
					txt_10.setBackground(getResources().getDrawable(
							R.drawable.orange_current_circle_bg));
					txt_10.setTextColor(Color.WHITE);
				}
				break;
			// Case 10 has no following circle, so only circle 10 changes.
			case 10:
				if (statusAnswer) {
					txt_10.setBackground(getResources().getDrawable(R.drawable.blue_attempt_circle_bg));
					txt_10.setTextColor(Color.WHITE);
				} else {
					txt_10.setBackground(getResources().getDrawable(
							R.drawable.gray_skipped_circle_bg));
					txt_10.setTextColor(Color.BLACK);
				}
				break;

			default:
				break;
		}
	}

	/**
	 * Colouring for a backward move. Circle pos becomes the orange current one, and circle pos +
	 * 1, the question just left, turns blue or gray.
	 */
	protected void setBtnStatus_previous(int pos, boolean statusAnswer) {
		answer_status.size();
		switch (pos) {

			case 1:
				txt_1.setBackground(getResources().getDrawable(
						R.drawable.orange_current_circle_bg));
				txt_1.setTextColor(Color.WHITE);
				if (statusAnswer) {
					txt_2.setBackground(getResources().getDrawable(R.drawable.blue_attempt_circle_bg));
					txt_2.setTextColor(Color.WHITE);
				} else {
					txt_2.setBackground(getResources().getDrawable(
							R.drawable.gray_skipped_circle_bg));
					txt_2.setTextColor(Color.BLACK);
				}
				break;
			case 2:

				txt_2.setBackground(getResources().getDrawable(
						R.drawable.orange_current_circle_bg));
				txt_2.setTextColor(Color.WHITE);
				if (statusAnswer) {
					txt_3.setBackground(getResources().getDrawable(R.drawable.blue_attempt_circle_bg));
					txt_3.setTextColor(Color.WHITE);
				} else {
					txt_3.setBackground(getResources().getDrawable(
							R.drawable.gray_skipped_circle_bg));
					txt_3.setTextColor(Color.BLACK);
				}
				break;
			case 3:

				txt_3.setBackground(getResources().getDrawable(
						R.drawable.orange_current_circle_bg));
				txt_3.setTextColor(Color.WHITE);
				if (statusAnswer) {
					txt_4.setBackground(getResources().getDrawable(R.drawable.blue_attempt_circle_bg));
					txt_4.setTextColor(Color.WHITE);
				} else {
					txt_4.setBackground(getResources().getDrawable(
							R.drawable.gray_skipped_circle_bg));
					txt_4.setTextColor(Color.BLACK);
				}
				break;
			case 4:
				txt_4.setBackground(getResources().getDrawable(
						R.drawable.orange_current_circle_bg));
				txt_4.setTextColor(Color.WHITE);
				if (statusAnswer) {
					txt_5.setBackground(getResources().getDrawable(R.drawable.blue_attempt_circle_bg));
					txt_5.setTextColor(Color.WHITE);
				} else {
					txt_5.setBackground(getResources().getDrawable(
							R.drawable.gray_skipped_circle_bg));
					txt_5.setTextColor(Color.BLACK);
				}
				break;
			case 5:
				txt_5.setBackground(getResources().getDrawable(
						R.drawable.orange_current_circle_bg));
				txt_5.setTextColor(Color.WHITE);
				if (statusAnswer) {
					txt_6.setBackground(getResources().getDrawable(R.drawable.blue_attempt_circle_bg));
					txt_6.setTextColor(Color.WHITE);
				} else {
					txt_6.setBackground(getResources().getDrawable(
							R.drawable.gray_skipped_circle_bg));
					txt_6.setTextColor(Color.BLACK);
				}
				break;
			case 6:
				txt_6.setBackground(getResources().getDrawable(
						R.drawable.orange_current_circle_bg));
				txt_6.setTextColor(Color.WHITE);
				if (statusAnswer) {
					txt_7.setBackground(getResources().getDrawable(R.drawable.blue_attempt_circle_bg));
					txt_7.setTextColor(Color.WHITE);
				} else {
					txt_7.setBackground(getResources().getDrawable(
							R.drawable.gray_skipped_circle_bg));
					txt_7.setTextColor(Color.BLACK);
				}
				break;
			case 7:
				txt_7.setBackground(getResources().getDrawable(
						R.drawable.orange_current_circle_bg));
				txt_7.setTextColor(Color.WHITE);
				if (statusAnswer) {
					txt_8.setBackground(getResources().getDrawable(R.drawable.blue_attempt_circle_bg));
					txt_8.setTextColor(Color.WHITE);
				} else {
					txt_8.setBackground(getResources().getDrawable(
							R.drawable.gray_skipped_circle_bg));
					txt_8.setTextColor(Color.BLACK);
				}
				break;
			case 8:
				txt_8.setBackground(getResources().getDrawable(
						R.drawable.orange_current_circle_bg));
				txt_8.setTextColor(Color.WHITE);
				if (statusAnswer) {
					txt_9.setBackground(getResources().getDrawable(R.drawable.blue_attempt_circle_bg));
					txt_9.setTextColor(Color.WHITE);
				} else {
					txt_9.setBackground(getResources().getDrawable(
							R.drawable.gray_skipped_circle_bg));
					txt_9.setTextColor(Color.BLACK);
				}
				break;
			case 9:
				txt_9.setBackground(getResources().getDrawable(
						R.drawable.orange_current_circle_bg));
				txt_9.setTextColor(Color.WHITE);
				if (statusAnswer) {
					txt_10.setBackground(getResources().getDrawable(R.drawable.blue_attempt_circle_bg));
					txt_10.setTextColor(Color.WHITE);
				} else {
					txt_10.setBackground(getResources().getDrawable(
							R.drawable.gray_skipped_circle_bg));
					txt_10.setTextColor(Color.BLACK);
				}
				break;
			// Case 10 has no following circle, so only circle 10 changes.
			case 10:
				txt_10.setBackground(getResources().getDrawable(
						R.drawable.orange_current_circle_bg));
				break;

			default:
				break;
		}
	}

	/**
	 * Advances one question when one remains, refreshing both WebViews, the counters and the
	 * circle colours. On the last question the move is skipped. An empty list or any exception
	 * shows the no-internet toast.
	 */
	protected void ClickonNext() {
		try {
			if (array_list_question_data != null
					&& array_list_question_data.size() > 0) {

				// Checked before the move. With 5 questions, pressing next on question 4 (pos 3)
				// gives 3+2 = 5, so the label becomes "Submit Test" and the inline next icon is
				// hidden as question 5 appears.
				if (pos + 2 == array_list_question_data.size()) {
					tex_end_test.setText("Submit Test");
					dailog_exit_status = "Submit";
					last_submit_que.setVisibility(View.GONE);
				}
				// On the last question (pos 4 of 5), 4+1 < 5 fails and nothing moves.
				if ((pos + 1) < array_list_question_data.size()) {
					lay_nxt_prev.setWeightSum(3);
					previous.setVisibility(View.VISIBLE);
					pos++;
					qstn_nu++;
					// Records the position reached and counts the forward move that the review
					// button relies on.
					attpemd_count.put("" + pos, "" + pos);
					attemped_count++;
					navigation_status = 1;
					webView.clearCache(true);
					webview1.clearCache(true);
					webView.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(LoadAssessment.this),
							ConvertHtml.getQuestion(array_list_question_data
									.get(pos).getQuestion(),LoadAssessment.this),
							"text/html",
							"UTF-8", "");

					// Records the furthest question reached by next. It is passed on as
					// Not_Attempt_Question.
					lst_qust_nu = qstn_nu;

					String finalContent = "";
					if (dummy_status.containsKey("" + qstn_nu)) {
						String temp = dummy_status.get("" + qstn_nu);
						if (temp.equalsIgnoreCase("0")) {
							finalContent = ConvertHtml.getQuestonOption1(
									array_list_question_data.get(qstn_nu - 1)
											.getList_option_data().get(0)
											.getOptiontext(),
									array_list_question_data.get(qstn_nu - 1)
											.getList_option_data().get(1)
											.getOptiontext(),
									array_list_question_data.get(qstn_nu - 1)
											.getList_option_data().get(2)
											.getOptiontext(),
									array_list_question_data.get(qstn_nu - 1)
											.getList_option_data().get(3)
											.getOptiontext(), LoadAssessment.this);
						} else if (temp.equalsIgnoreCase("1")) {
							finalContent = ConvertHtml.getQuestonOption2(
									array_list_question_data.get(qstn_nu - 1)
											.getList_option_data().get(0)
											.getOptiontext(),
									array_list_question_data.get(qstn_nu - 1)
											.getList_option_data().get(1)
											.getOptiontext(),
									array_list_question_data.get(qstn_nu - 1)
											.getList_option_data().get(2)
											.getOptiontext(),
									array_list_question_data.get(qstn_nu - 1)
											.getList_option_data().get(3)
											.getOptiontext(), LoadAssessment.this);

						} else if (temp.equalsIgnoreCase("2")) {
							finalContent = ConvertHtml.getQuestonOption3(
									array_list_question_data.get(qstn_nu - 1)
											.getList_option_data().get(0)
											.getOptiontext(),
									array_list_question_data.get(qstn_nu - 1)
											.getList_option_data().get(1)
											.getOptiontext(),
									array_list_question_data.get(qstn_nu - 1)
											.getList_option_data().get(2)
											.getOptiontext(),
									array_list_question_data.get(qstn_nu - 1)
											.getList_option_data().get(3)
											.getOptiontext(), LoadAssessment.this);
						} else if (temp.equalsIgnoreCase("3")) {
							finalContent = ConvertHtml.getQuestonOption4(
									array_list_question_data.get(qstn_nu - 1)
											.getList_option_data().get(0)
											.getOptiontext(),
									array_list_question_data.get(qstn_nu - 1)
											.getList_option_data().get(1)
											.getOptiontext(),
									array_list_question_data.get(qstn_nu - 1)
											.getList_option_data().get(2)
											.getOptiontext(),
									array_list_question_data.get(qstn_nu - 1)
											.getList_option_data().get(3)
											.getOptiontext(), LoadAssessment.this);
						} else {
							finalContent = ConvertHtml
									.getQuestonOptionUncheck(
											array_list_question_data.get(
													qstn_nu - 1)
													.getList_option_data()
													.get(0).getOptiontext(),
											array_list_question_data.get(
													qstn_nu - 1)
													.getList_option_data()
													.get(1).getOptiontext(),
											array_list_question_data.get(
													qstn_nu - 1)
													.getList_option_data()
													.get(2).getOptiontext(),
											array_list_question_data.get(
													qstn_nu - 1)
													.getList_option_data()
													.get(3).getOptiontext(), LoadAssessment.this);
						}
					} else {
						finalContent = ConvertHtml
								.getQuestonOptionUncheck(array_list_question_data
										.get(qstn_nu - 1).getList_option_data()
										.get(0).getOptiontext(),
										array_list_question_data.get(qstn_nu - 1)
												.getList_option_data().get(1)
												.getOptiontext(),
										array_list_question_data.get(qstn_nu - 1)
												.getList_option_data().get(2)
												.getOptiontext(),
										array_list_question_data.get(qstn_nu - 1)
												.getList_option_data().get(3)
												.getOptiontext(), LoadAssessment.this);
					}
					webview1.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(LoadAssessment.this),
							finalContent, "text/html",
							"UTF-8", "");

					txt_ques_number.setText("Q " + qstn_nu + " .");
					textshowtimeduration.setText("TOTAL QUESTIONS\n"
							+ qstn_nu + "/" + array_list_question_data.size());
					// Stores the answer id of the question just reached.
					correct_answer_id = array_list_question_data.get(pos)
							.getAnswerid();
					if (myMap.containsKey("" + pos)) {
						if (myMap.get("" + pos).trim().length() > 0) {
							myMap.put(String.valueOf(pos), myMap.get("" + pos));
						} else {
							myMap.put(String.valueOf(pos), question_index);
						}
					} else {
						myMap.put(String.valueOf(pos), question_index);
					}
					// A question reached by moving forward is marked "N/A" until the bridge
					// reports an answer for it.
					if (!your_answer_pos.containsKey(String.valueOf(qstn_nu)))
						your_answer_pos.put(String.valueOf(qstn_nu), "N/A");
					// answer_status key pos is the number of the question just left. Its presence
					// picks blue or gray for that circle.
					if (answer_status.containsKey("" + pos)) {
						attend_answer++;
						setBtnStatus(pos, true);
					} else {
						skipped_question++;
						setBtnStatus(pos, false);
					}
					// Tracked so a later circle jump repaints the right circle.
					previousQuestionPosition = qstn_nu;
					question_index = "";
				}

			} else {
				Custom_Toast
						.showCustomAlert(
								PPUConstants.errtitle_internet_not_available,
								LoadAssessment.this, cordinate_layout);
			}
		} catch (Exception e) {
			Custom_Toast.showCustomAlert(
					PPUConstants.errtitle_internet_not_available,
					LoadAssessment.this, cordinate_layout);
		}
	}

	/**
	 * While the time-up dialog is showing (status "1"), back is ignored and super is not called,
	 * so the activity stays open. Otherwise back opens the exit dialog with status "2".
	 */
	@Override
	public void onBackPressed() {
		if (!txt_status_value.equalsIgnoreCase("1")) {
			Dailog_EndTest(LoadAssessment.this, "2");
		}
	}

	/**
	 * Every touch reaches the swipe detector before normal dispatch, so swipes register even when
	 * a child view such as a WebView handles the touch.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		swipegesture.getGestureDetector().onTouchEvent(event);
		return super.dispatchTouchEvent(event);
	}

	/**
	 * Exposed to the options page as AndroidMsg. Its getvalue records the chosen option against
	 * the current question.
	 */
	public class WebAppInterface {

		public WebAppInterface(Context c) {
		}

		/** Receives the index of the option selected on the options page */
		@JavascriptInterface
		public void getvalue(final String optionIndex) {
			// JavaScript bridge calls arrive off the UI thread, so the view change is posted to
			// it. The map updates below run on the calling thread.
			runOnUiThread(new Runnable() {
				public void run() {
					if (qstn_nu == array_list_question_data.size()) {
						last_submit_que.setVisibility(View.GONE);
					} else {
						last_submit_que.setVisibility(View.VISIBLE);
					}
				}
			});

			Log.d("MyLogs", "Message from JS: " + optionIndex);
			// The index must parse as an integer; a non-numeric string throws
			// NumberFormatException. The 1-based value is compared with the question's order
			// field: choosing "2" gives 3, which is correct when getOrder() is "3".
			int right_answer_value = Integer.valueOf(optionIndex) + 1;

			question_index = optionIndex;

			// All entries are keyed by pos + 1, the number of the question on screen.
			final_status.put("" + (pos + 1),
					ConvertAlphabate(question_index));
			attpemd_count.put("" + (pos + 1), "" + (pos + 1));
			right_answer.put("" + (pos + 1),
					array_list_question_data.get(pos).getAnswer());
			your_answer_pos.put("" + qstn_nu, "" + qstn_nu);
			your_answer.put("" + (pos + 1), array_list_question_data.get(pos)
					.getList_option_data().get(Integer.valueOf(optionIndex))
					.getOptiontext());
			your_answer_id.put("" + (pos + 1), array_list_question_data
					.get(pos).getList_option_data()
					.get(Integer.valueOf(optionIndex)).getOptionid());
			// Both branches store the chosen index in dummy_status, so a revisit shows the choice
			// either way.
			if (array_list_question_data.get(pos).getOrder()
					.equalsIgnoreCase("" + right_answer_value)) {
				answer_status.put("" + (pos + 1), "correct");
				correct_answer.put("" + (pos + 1), "correct");
				dummy_status.put("" + (pos + 1), optionIndex);
				wrong_answer.remove("" + (pos + 1));

			} else {
				correct_answer.remove("" + (pos + 1));
				answer_status.put("" + (pos + 1), "incorrect");
				wrong_answer.put("" + (pos + 1), "incorrect");
				dummy_status.put("" + (pos + 1), optionIndex);
			}
		}
	}

	/**
	 * Shows the end dialog and stores the status in txt_status_value. "1" is time up and cannot be
	 * cancelled. "2" asks to leave the test. Any other value asks to end or submit, using
	 * dailog_exit_status. Exceptions while building the dialog are swallowed.
	 */
	public void Dailog_EndTest(Context context, final String txt_status) {
		txt_status_value = txt_status;
		try {
			final Dialog dialog = new Dialog(context);

			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setBackgroundDrawable(
					new ColorDrawable(Color.TRANSPARENT));
			dialog.setContentView(R.layout.dailog_endtest);
			dialog.setCanceledOnTouchOutside(false);
			TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
			TextView btn_buy = (TextView) dialog.findViewById(R.id.btn_buy);

			// The title text depends on the status.
			if (txt_status.equalsIgnoreCase("1")) {
				txt_title.setText("Time's Up!!");
				dialog.setCancelable(false);
			} else if (txt_status.equalsIgnoreCase("2")) {
				txt_title
						.setText("Are you sure want to exit the test  Level - "
								+ Singleton.getInstance().mcq_level);
			} else {
				txt_title.setText("Are you sure you wish to " + dailog_exit_status + " the test ?");
			}

			TextView btn_cancel = (TextView) dialog.findViewById(R.id.btn_cancel);

			// Confirming with status "2" simply closes the screen. Any other status adds the final
			// seconds to the current question, advances past it, paints its circle, stops the
			// timer and opens Assessment_Result.
			btn_buy.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Singleton.getInstance().isFromEndTest = true;
					attempt_ques = qstn_nu;
					if (txt_status.equalsIgnoreCase("2")) {
						finish();
						overridePendingTransition(R.anim.slide_in_left,
								R.anim.slide_out_right);

					} else {
						// The current question gets its last dummy_timer seconds before the test
						// closes.
						if (timer_taken_per_qstn.containsKey("" + qstn_nu)) {
							int taken_time = Integer
									.valueOf(timer_taken_per_qstn.get(""
											+ qstn_nu))
									+ dummy_timer;
							timer_taken_per_qstn.put("" + qstn_nu, ""
									+ taken_time);
						} else {
							timer_taken_per_qstn.put("" + qstn_nu, ""
									+ dummy_timer);
						}
						dummy_timer = 0;
						// Moves one past the current question so setBtnStatus below paints its
						// circle. Example: on question 3 (pos 2), pos becomes 3, circle 3 reflects
						// answer_status "3" and circle 4 turns orange.
						if (((pos + 1) <= (array_list_question_data.size()))) {
							pos++;
							qstn_nu++;
							navigation_status = 1;
						}
						txt_ques_number.setText("Q " + qstn_nu + " .");
						if (myMap.containsKey("" + pos)) {
							if (myMap.get("" + pos).trim().length() > 0) {

								myMap.put(String.valueOf(pos), myMap.get(""
										+ pos));
							} else {

								myMap.put(String.valueOf(pos), question_index);
							}
						} else {
							myMap.put(String.valueOf(pos), question_index);
						}
						if (answer_status.containsKey("" + pos)) {
							attend_answer++;
							setBtnStatus(pos, true);
						} else {
							skipped_question++;
							setBtnStatus(pos, false);
						}
						question_index = "";
						answer_status.size();

						// countDownTimer is only created in onPostExecute, after a successful
						// load.
						countDownTimer.cancel();
						// time_taken is the current timer text followed by the total seconds. For
						// a 10-minute test, "600" is appended.
						time_taken = timer.getText() + String.valueOf(startTime / 1000);
						dialog.dismiss();
						countDownTimer.cancel();
						Intent intent = new Intent(LoadAssessment.this,
								Assessment_Result.class);
						intent.putExtra("chapter_name", getIntent().getExtras()
								.getString("chapter_name"));
						// The result screen receives the furthest number reached by next and the
						// question count.
						intent.putExtra("Not_Attempt_Question", lst_qust_nu);
						intent.putExtra("Total_Question", total_question);
						startActivity(intent);
						overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
						finish();
					}
				}
			});
			// Cancelling the time-up dialog also closes the screen without results. Other statuses
			// just dismiss it.
			btn_cancel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (txt_status.equalsIgnoreCase("1")) {
						finish();
						dialog.dismiss();
					} else {
						dialog.dismiss();
					}
				}
			});
			dialog.show();
		} catch (Exception e) {

		}
	}

	/**
	 * Each time the screen stops, a notification prompting the user to resume learning is
	 * scheduled.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		ScheduleNotification scheduleNotification = new ScheduleNotification();
		scheduleNotification.notifyToResumeLearning(LoadAssessment.this);
	}

	/**
	 * Handles taps on the ten circles. The time spent is added to the question being left first,
	 * then the tapped number goes to setClickedPositionQuestion. Other ids only flush the time.
	 */
	@Override
	public void onClick(View v) {
		// A jump to a circle adds the time to the question being left, as a swipe does.
		if (timer_taken_per_qstn.containsKey("" + qstn_nu)) {
			int taken_time = Integer.valueOf(timer_taken_per_qstn.get(""
					+ qstn_nu))
					+ dummy_timer;
			timer_taken_per_qstn.put("" + qstn_nu, "" + taken_time);
		} else {
			timer_taken_per_qstn.put("" + qstn_nu, "" + dummy_timer);
		}
		dummy_timer = 0;
		switch (v.getId()) {
			case R.id.txt_1: {
				setClickedPositionQuestion(1);
			}
			break;
			case R.id.txt_2: {
				setClickedPositionQuestion(2);
			}
			break;
			case R.id.txt_3: {
				setClickedPositionQuestion(3);
			}
			break;
			case R.id.txt_4: {
				setClickedPositionQuestion(4);
			}
			break;
			case R.id.txt_5: {
				setClickedPositionQuestion(5);
			}
			break;
			case R.id.txt_6: {
				setClickedPositionQuestion(6);
			}
			break;
			case R.id.txt_7: {
				setClickedPositionQuestion(7);
			}
			break;
			case R.id.txt_8: {
				setClickedPositionQuestion(8);
			}
			break;
			case R.id.txt_9: {
				setClickedPositionQuestion(9);
			}
			break;
			case R.id.txt_10: {
				setClickedPositionQuestion(10);
			}
			break;
			default:
				break;
		}
	}

	/**
	 * Loads the question set off the UI thread. The constructor argument picks the source:
	 * "Offline" (matched without case) reads stored data, and any other value fetches online.
	 */
	private class DownloadTask extends AsyncTask<String, Void, String> {
		String download_status = "";

		public DownloadTask(String offline) {
			this.download_status = offline;
		}

		/**
		 * Runs on the UI thread before loading. It shows the progress dialog, returns to the first
		 * question and clears the per-question result maps.
		 */
		@Override
		protected void onPreExecute() {
			dialog = Util.CustomIndoProgress(LoadAssessment.this);

			// pos 0 and qstn_nu 1 keep the invariant qstn_nu == pos + 1 for the first question.
			pos = 0;
			qstn_nu = 1;
			answer_status = new HashMap<>();

			time_of_test = 0;
			final_status = new HashMap<>();
			correct_answer = new HashMap<>();
			wrong_answer = new HashMap<>();
			dummy_status = new HashMap<>();
			for (int c = 1; c <= 10; c++) {
				final_status.put("" + c, "N/A");
			}
			super.onPreExecute();
		}

		/**
		 * Fills array_list and array_list_question_data, then maps each 1-based number to its
		 * question id. Any exception is swallowed, so the question list keeps its earlier
		 * (initially empty) value and onPostExecute shows the "no MCQ" message.
		 */
		@Override
		protected String doInBackground(String... params) {
			try {
				// Offline data is looked up by board, class, subject, chapter and the MCQ service
				// id stored for the subject.
				if (download_status.equalsIgnoreCase("offline")) {
					FetchOfflineData data = new FetchOfflineData();
					array_list = data.FetchOfflineData(LoadAssessment.this,board_name,  class_name, pref_user.getString(PPUConstants.USER_SUBJECT_NAME, ""), pref_user.getString(PPUConstants.USER_SUBJECT_ID, ""), pref_user.getString(PPUConstants.USER_CHAPTER_ID, ""), FetachDataByDataBase.fetchMcqService_id(pref_user.getString(PPUConstants.USER_SUBJECT_ID, ""), LoadAssessment.this));
				} else {

					// The checksum is the MD5 of board id, user id, session id, chapter id,
					// service id, level, "single", a fixed key and PPUConstants.SALT, joined with
					// colons in that order. The request parameters carry the same values.
					String checksum = WebUtils
							.getMD5EncryptedString(pref_user.getString(
									PPUConstants.USER_BOARD_ID, "")
									+ ":"
									+ pref_user
									.getString(PPUConstants.USERID, "")
									+ ":"
									+ pref_user.getString(
									PPUConstants.SESSION_ID, "") + ":" + chapter_id
									+ ":" + service_id + ":"
									+ Singleton.getInstance().mcq_level + ":"
									+ "single" + ":" + "YOUR_API_KEY" + ":"
									+ PPUConstants.SALT);
					// The request URL combines the stored domain with the mcqquestionlist endpoint
					// and the values hashed above.
					String URL = PPUConstants.Fetch_domainname(
							LoadAssessment.this)
							+ "mcqquestionlist?board_id="
							+ pref_user.getString(PPUConstants.USER_BOARD_ID, "")
							+ "&user_id="
							+ pref_user.getString(PPUConstants.USERID, "")
							+ "&session_id="
							+ pref_user.getString(PPUConstants.SESSION_ID, "")
							+ "&container_id="
							+ chapter_id
							+ "&service_id="
							+ service_id
							+ "&level="
							+ Singleton.getInstance().mcq_level
							+ "&test="
							+ "single" + "&apikey=" + "YOUR_API_KEY"
							+ "&checksum=" + checksum;

					array_list = new ArrayList<>();

					array_list = new Model_Mcq_new().getMcqData(URL, LoadAssessment.this);
				}
				// Only the first set is used. Its id is shared through the Singleton.
				array_list_question_data = array_list.get(0).getList_data();
				Singleton.getInstance().set_id = array_list.get(0).get_setID();
				// Question ids are keyed from "1" upward, matching every other per-question map.
				for (int c = 0; c < array_list_question_data.size(); c++) {
					question_id.put(c + 1 + "",
							array_list_question_data.get(c).getQuestionid());
				}
				System.out.println("question_id" + question_id);
			} catch (Exception e) {
			}

			return null;
		}

		/**
		 * Runs on the UI thread after loading. When questions exist it shows the circles and the
		 * first question with unmarked options, and starts the countdown. Otherwise it shows a "no
		 * MCQ" message.
		 */
		@Override
		protected void onPostExecute(String result) {

			Util.hideProgressDialog(dialog);
			if (array_list_question_data != null && array_list_question_data.size() > 0
					&& array_list != null && array_list.size() > 0) {
				// One circle per loaded question.
				for (int c = 0; c < array_list.get(0).getList_data().size(); c++) {
					arr_circle[c].setVisibility(View.VISIBLE);
				}
				lay_btm.setVisibility(View.VISIBLE);
				total_question = array_list_question_data.size();
				lay_mcq.setVisibility(View.VISIBLE);
				txt_notifctn.setVisibility(View.GONE);
				webView.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(LoadAssessment.this),
						ConvertHtml.getQuestion(array_list_question_data.get(pos).getQuestion(),LoadAssessment.this),
						"text/html", "UTF-8", "");

				// The first question always starts with getQuestonOptionDefault, as no choice
				// exists yet.
				webview1.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(LoadAssessment.this),
						ConvertHtml.getQuestonOptionDefault(array_list_question_data.get(pos).getList_option_data().get(0).getOptiontext(),
								array_list_question_data.get(pos).getList_option_data().get(1).getOptiontext(),
								array_list_question_data.get(pos).getList_option_data().get(2).getOptiontext(),
								array_list_question_data.get(pos).getList_option_data().get(3).getOptiontext(),LoadAssessment.this),"text/html",
						"UTF-8",
						"");

				txt_ques_number.setText("Q "+qstn_nu+" .");

				if (array_list != null && array_list.size() > 0) {

					total_time = array_list.get(0).getTimeDuration();
					// The duration string must parse as a whole number of minutes, or
					// Long.parseLong throws NumberFormatException.
					startTime = Long.parseLong(array_list.get(0).getTimeDuration()) * 60 * 1000;
				}
				countDownTimer = new MyCountDownTimer(startTime, interval);
				// The label is set once here, and the first tick overwrites it with the formatted
				// remaining time.
				timer.setText("TIME REMAINING\n" + timer.getText() + startTime / 1000);
				countDownTimer.start();
				timerHasStarted = true;
				textshowtimeduration.setText("TOTAL QUESTIONS\n1/"
						+ array_list_question_data.size());
			} else {
				// Hides the progress dialog and explains that no questions were found.
				Util.hideProgressDialog(dialog);
				txt_notifctn.setVisibility(View.VISIBLE);
				txt_notifctn.setText("There is no MCQ Service is availabe for this chapter");
			}
			super.onPostExecute(result);
		}
	}

	/**
	 * Counts down the test with one-second ticks. Each tick advances the elapsed counters, and the
	 * finish opens the time-up dialog.
	 */
	public class MyCountDownTimer extends CountDownTimer {
		public MyCountDownTimer(long startTime, long interval) {
			super(startTime, interval);
		}

		/**
		 * At zero it fixes time_of_test at the full duration in seconds, e.g. 10 minutes gives
		 * 600, and opens the dialog with status "1".
		 */
		@Override
		public void onFinish() {
			if (array_list != null && array_list.size() > 0) {
				timer.setText("Time's up!");
				time_of_test = Integer.parseInt(array_list.get(0).getTimeDuration()) * 60;
				Dailog_EndTest(LoadAssessment.this, "1");
			}
		}

		/**
		 * Each tick adds one second to the test total and to the current question's counter, then
		 * shows the remaining minutes and seconds.
		 */
		@Override
		public void onTick(long millisUntilFinished) {
			long millis = millisUntilFinished;
			time_of_test++;
			dummy_timer++;
			// Minutes and seconds are the remainders after whole hours and whole minutes. For
			// example, 754000 ms left gives 12 minutes and 34 seconds, shown as "12M:34S". Hours
			// are not displayed, so 3900000 ms shows "5M:0S".
			long hour = TimeUnit.MILLISECONDS.toHours(millis);
			long minute = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS
					.toMinutes(TimeUnit.MILLISECONDS.toHours(millis));
			long second = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES
					.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis));
			String.valueOf(hour).length();

			timer.setText("TIME REMAINING\n" + minute + "M" + ":" + second + "S");
		}

	}

	/**
	 * Each resume logs a select-content event and a screen view named "Load Assessment Screen",
	 * and sets the Amplitude user id from preferences.
	 */
	@Override
	public void onResume() {
		super.onResume();
		Bundle bundle_onresume = new Bundle();
		bundle_onresume.putString(FirebaseAnalytics.Param.ITEM_NAME, "Load Assessment Screen");
		String eventName = "Load Assessment Screen";
		GlobalAppClass.getFirebaseAnalytics().setAnalyticsCollectionEnabled(true);
		Amplitude.getInstance().setUserId(pref.getString(PPUConstants.USERID,""));
		GlobalAppClass.getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle_onresume);
		GlobalAppClass.getInstance().trackScreenView(eventName);
	}

	/**
	 * Answers the storage request made in onCreate (code 2909). The offline load starts only when
	 * the first permission is granted; otherwise no questions are loaded.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case 2909:
				if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					DownloadTask dt = new DownloadTask("Offline");
					dt.execute();

				}
		}
	}

	/**
	 * Inflates the toolbar menu, which includes the error-report action.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_toolbar, menu);
		return true;
	}

	/**
	 * The error action opens ErrorRectifaction with the stored board, class, subject, chapter and
	 * topic ids. It marks the content as a "Test" of type "MCQ" and uses service_id as the content
	 * id.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		if (id == R.id.action_error) {
			PreventScreenCapture preventScreenCapture = new PreventScreenCapture(getWindow().getDecorView().getRootView());

			Intent intent = new Intent(LoadAssessment.this,
					ErrorRectifaction.class);
			intent.putExtra("board_id", pref.getString(PPUConstants.USER_BOARD_ID, ""));
			intent.putExtra("class_id", pref.getString(PPUConstants.USER_CLASS_ID, ""));
			intent.putExtra("subject_id", pref.getString(PPUConstants.USER_SUBJECT_ID, ""));
			intent.putExtra("sub_subject_id", "");
			intent.putExtra("chapter_id", pref.getString(PPUConstants.USER_CHAPTER_ID, ""));
			intent.putExtra("topic_id", pref.getString(PPUConstants.USER_TOPIC_ID, ""));
			intent.putExtra("service_cat", "Test");
			intent.putExtra("service_type", "MCQ");
			intent.putExtra("content_id", service_id);
			startActivity(intent);

			return true;
		}
		return super.onOptionsItemSelected(item);
	}



}
