/*
 * Runs a six-question adaptive quick test in a WebView and posts the result to a server.
 * DownloadTask fetches the question set into questionMap and renders the first item. The page
 * reports each pick through the AndroidMsg bridge to WebAppInterface.getvalue, which scores the
 * pick and shows a feedback card. Next flushes the per-question seconds and runs
 * GetNextQuestionTask, which posts the response and renders the question whose id the server
 * returns. Submitting flushes the timing, runs not_attempted_ques and contain_Question, then
 * SubmitTask, GetJournySuggestion and the report screen in that order. Most results live in static
 * maps that onCreate and DownloadTask reset.
 */
package com.Mivinex.india_new_jan_2019.snap.entrytest;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.AdaptiveTestModule.Model_For_Adaptive_Question_Data;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Interface.InstructionDialog;
import com.Mivinex.Sysavan.McqModule.GenrateMcq_Result;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.india_new_jan_2019.personalizedjourney.model.Album;
import com.Mivinex.india_new_jan_2019.personalizedjourney.model.QuickTestModel;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.indonesia.indo_lpt.adaptive_test.AdaptiveReviewActivity;
import android.view.Window;
import com.Mivinex.india_new_jan_2019.personalizedjourney.QuickTestReportActivity;
import com.Mivinex.Sysavan.Database.FetachDataByDataBase;
import android.view.Menu;
import android.view.MenuItem;
import androidx.fragment.app.FragmentManager;
import com.Mivinex.Sysavan.ErrorRectifaction;
import com.Mivinex.indonesia.indo_lpt._Fragment.Indo_adaptive_Pager;
import java.util.concurrent.TimeUnit;
import android.os.AsyncTask;
import android.os.Handler;
import com.Mivinex.Sysavan.Models.Model_Lpt_Updated;
import com.Mivinex.Sysavan.Utility.WebUtils;
import java.util.Random;
import android.util.Log;
import androidx.appcompat.app.AlertDialog;
import com.Mivinex.Sysavan.Utility.ConvertHtml;
import org.json.JSONException;
import org.json.JSONObject;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import org.json.JSONArray;
import android.webkit.JavascriptInterface;

/**
 * Its InstructionDialog callback onTimerStart restarts countDownTimer. As View.OnClickListener it
 * sends the header, footer and pager taps to onClick, which tells them apart by view id.
 */
public class EntryTestIRTActivity extends AppCompatActivity implements View.OnClickListener, InstructionDialog {

	private TextView tvMCQEndTest, tvMCQTestReview, tvMCQNextProblem, tvMCQTestTitle, tvAdaptiveEndTest, tvSubjectName;
	RelativeLayout rlMCQTestOverlayLayout;
	private View viewDivider;
	ImageView ivIndoMCQBack, ivPauseTest;
	private TextView tvLeftLevel1, tvMiddleLevel, tvRightLevel1, tvLeftLevel2, tvRightLevel2, tvLeftLevel3, tvRightLevel3, tvLeftLevel4, tvRightLevel4, tvRightLevel5;
	private LinearLayout llHeaderLayout, llSubmitLayout;
	PackageInfo pInfo;
	TextView tvTimerPerQuestion;
	TextView tvQuestionno;
	TextView tvMCQTestTimer;
	WebView webview1;
	private Button startB;
	TextView title, level_txt, txt_notifctn;
	LinearLayout testLevelslayout;
	RelativeLayout main_layout, main_layout_demo;
	private Dialog dialog, submitDialog, exitDialog;
	Animation myAnim;
	/**
	 * Static, so the values outlive one run of the screen, and onCreate resets them.
	 * total_question becomes 6 once questions load. attemped_count counts picks made through
	 * getvalue, and the submit paths compare it with the size of questionsList. time_of_test
	 * counts timer ticks and is overwritten with the full length in seconds when the timer
	 * finishes. attempt_ques takes the question number at submit time.
	 */
	public static int total_question, attempt_ques, attemped_count, time_of_test;
	/**
     * Values are tested only with contains. A value holding "correct" but not "incorrect" counts
     * as right, one holding "incorrect" counts as wrong, and anything else or a missing entry
     * counts as not answered.
     */
    // this is for store status of submit of question;
	public static HashMap<String, String> answer_status = new HashMap<String, String>();
	/**
	 * The letter (A to D) of the option picked, keyed by 1-based question number and seeded with
	 * "N/A". hashFinalStatus holds the same letters under Integer keys.
	 */
	public static HashMap<String, String> final_status = new HashMap<String, String>();
	public static HashMap<Integer, String> hashFinalStatus = new HashMap<Integer, String>();
	/**
	 * The correct letter for each downloaded row, keyed from 1 upward in array_list_main order.
	 * Each letter comes from convertRightAnswer applied to the row's order value.
	 */
	public static HashMap<Integer, String> hashMapRight = new HashMap<Integer, String>();
	/**
	 * contain_Question fills these three maps from total_que_list. It puts each scheduled number
	 * into exactly one of them, checking correct first, then wrong, and counting the rest as
	 * skipped. The value is the schedule tag, and the TreeMap keeps the numbers sorted.
	 */
	public static TreeMap<Integer, String> skied_wquest_is_list = new TreeMap<Integer, String>();
	public static TreeMap<Integer, String> allcorrects_questionlist = new TreeMap<Integer, String>();
	public static TreeMap<Integer, String> allwrong_questionlist = new TreeMap<Integer, String>();
	/**
	 * The questions in the order they were shown, so an index here equals currentQuestionNo. The
	 * last entry can be the question still on screen without a pick. That is why the submit paths
	 * drop it when the list is longer than attemped_count.
	 */
	public static ArrayList<Model_For_Adaptive_Question_Data> questionsList;
	/**
	 * Every downloaded question, keyed by question id. GetNextQuestionTask uses it to turn the
	 * server's next_question_id into a model without another fetch.
	 */
	public static HashMap<String, Model_For_Adaptive_Question_Data> questionMap;
	/**
	 * The raw download result. Its first row supplies the set id, the test duration and the first
	 * question.
	 */
	public static ArrayList<Model_For_Adaptive_Question_Data> array_list_main;
	public static String correct_answer_id = "";
	/**
	 * Set on submit from the timer text followed by the full test length in seconds. It is sent to
	 * the server as timeTaken and is also part of the submit checksum.
	 */
	public static String time_taken = "";
	/**
	 * The test length in minutes, as text. The default "0" remains when the first downloaded row
	 * has no duration.
	 */
	public static String total_time = "0";
	/**
	 * Question id keyed by 1-based question number. getvalue removes the number from the other map
	 * each time, so a number sits in at most one of correct_answer and wrong_answer.
	 */
	public static HashMap<String, String> correct_answer = new HashMap<String, String>();
	public static HashMap<String, String> wrong_answer = new HashMap<String, String>();
	public static String htmlQuesScripts = "<style type=\"text/css\"> .ques_css, .ques_css *, .ques_css strong *, .ques_css font *, .ques_css spanxx *," +
			" font, strong, spanxx, table, tr, td, body, font *, strong *, spanxx *, .GramE, spanxx.GramE, spanxx.GramE *," +
			" .ques_css spanxx.GramE { font-size:8px !important;font-family:verdana !important; verticalx-align:top !important;" +
			" font-weight: formula_activity !important; margin:0;padding:5px; color:#000000;background-color:#FFFFFF;.ques_css span{font-size:12px!important; color:red!important} } </style>";
	/**
	 * The raw 0-based option index picked, keyed by 1-based question number.
	 */
	public static HashMap<String, String> dummy_status = new HashMap<String, String>();
	/**
	 * Per 1-based question number: the answer text from the model, the text of the picked option,
	 * and the picked option's id. SubmitTask sends your_answer_id as answerIds.
	 */
	public static HashMap<String, String> right_answer = new HashMap<String, String>();
	public static HashMap<String, String> your_answer = new HashMap<String, String>();
	/**
	 * Unlike the maps around it, this one is keyed by the 0-based currentQuestionNo. Once a pick
	 * is made it holds the same number as its value.
	 */
	public static HashMap<String, String> your_answer_pos = new HashMap<String, String>();
	public static HashMap<String, String> your_answer_id = new HashMap<String, String>();
	/**
     * Filled in step with total_que_list under the same key, and always after it.
     */
    // this is for store id of question;
	public static HashMap<String, String> question_id = new HashMap<String, String>();
	/**
	 * Seconds spent on each question, stored as decimal strings. Each writer adds dummy_timer to
	 * any stored value and then zeroes dummy_timer, so a second is counted only once. The Next
	 * handler and setQuestionOnTimesUpAndSkipped key it by currentQuestionNo, while
	 * GetNextQuestionTask and onTick use qstn_nu.
	 */
	public static HashMap<String, String> timer_taken_per_qstn = new HashMap<String, String>();
	/**
	 * Each answered 1-based question number, mapped to itself.
	 */
	public static HashMap<String, String> attpemd_count = new HashMap<String, String>();
	/**
     * The map size is the number of questions scheduled so far, and batches end at 6 and 11
     * entries. Each value is "<position> <tag>", naming the 1-based row of one pool; for example,
     * "2 Vd" is the second row fetched through get_Very_Difficult_Que_data.
     */
    // for store question order of easy and difficult questions
	public static HashMap<String, String> total_que_list = new HashMap<String, String>();
	CoordinatorLayout cordinate_layout;

	/**
	 * The 1-based option number picked (index plus one), keyed by 1-based question number.
	 */
	public static HashMap<String, String> wrong_msg_key = new HashMap<String, String>();
	/**
	 * The question on screen, which getvalue scores against. not_attempted_ques overwrites it with
	 * every row it schedules.
	 */
	Model_For_Adaptive_Question_Data current_ques_model;
	/**
	 * Holds 1 when the pick matched the question's order value and 0 otherwise, keyed by question
	 * id. GetNextQuestionTask posts this value and also puts it in its checksum, so a pick must be
	 * recorded before Next runs.
	 */
	public static HashMap<String, Integer> questionResponseStatusMap = new HashMap<>();
	/**
	 * The 1-based option number picked, keyed by the 0-based question index.
	 */
	public static HashMap<Integer, Integer> questionResponseMap = new HashMap<>();
	/**
	 * Seconds counted by onTick since the last flush into timer_taken_per_qstn.
	 */
	int dummy_timer;
	MyDataBaseManager_PPU dbhelper;
	SharedPreferences pref, pref_user;
	Model_For_Adaptive_Question_Data difficult_que_model;
	ViewPager viewPager;
	TabLayout tabLayout;
	String sma_title;
	/**
	 * next1 marks the stage in not_attempted_ques. A value of 0 means the schedule reached its
	 * batch size or every pool ran out. A value of k means the k-th pool in the chosen order ran
	 * out, so the next pool is tried. pos counts the questions passed by the submit paths and is
	 * the key for myMap.
	 */
	int next1, pos;
	/**
	 * The tick length in milliseconds for the countdown built in onCreate. The other timers pass
	 * 1000 directly.
	 */
	private final long interval = 1000;
	/**
	 * The full test length in milliseconds, set by DownloadTask.onPostExecute from total_time. A
	 * duration of "20" gives 20 × 60 × 1000 = 1,200,000.
	 */
	private long startTime;
	/**
	 * Milliseconds left at the last tick. The pause dialogs build a fresh timer from this value,
	 * because calling start() on a cancelled CountDownTimer restarts its full length.
	 */
	long timeRemaining;
	Runnable updater;
	/**
	 * qstn_nu is the 1-based number of the question on screen. It keys question_id and onTick's
	 * per-question lookup. GetNextQuestionTask advances it together with currentQuestionNo, and
	 * not_attempted_ques and the submit paths also advance it. lst_qust_nu goes to the report as
	 * Not_Attempt_Question.
	 */
	int qstn_nu = 1, lst_qust_nu = 1;
	/**
	 * The last 0-based option index picked, as text. getvalue sets it, and a submit path clears it
	 * after storing it in myMap.
	 */
	String question_index = "";
	/**
	 * The option index for each pos. An existing non-blank entry is kept; a missing or blank one
	 * takes question_index.
	 */
	HashMap<String, String> myMap = new HashMap<>();
	private CountDownTimer countDownTimer;
	private Animation slide_up_new, slide_down;
	private CardView detail_card, detail_card2;
	String txt_status_value = "", subscriptionSubjects, worksheetServiceId;
	/**
	 * Local pools for not_attempted_ques. Rows are fetched by 1-based position, and each pool's
	 * size bounds how far its walk can go.
	 */
	ArrayList<Model_For_Adaptive_Question_Data> diff_que_list = new ArrayList<Model_For_Adaptive_Question_Data>();
	ArrayList<Model_For_Adaptive_Question_Data> easy_que_list = new ArrayList<Model_For_Adaptive_Question_Data>();
	ArrayList<Model_For_Adaptive_Question_Data> very_diff_que_list = new ArrayList<Model_For_Adaptive_Question_Data>();
	ArrayList<Model_For_Adaptive_Question_Data> very_easy_que_list = new ArrayList<Model_For_Adaptive_Question_Data>();
	ArrayList<Model_For_Adaptive_Question_Data> unattempted_que_list = new ArrayList<Model_For_Adaptive_Question_Data>();
	/**
	 * How many rows each pool has given so far, from 0 up to the pool size; easy_pos is the last
	 * easy row fetched. DownloadTask's onPreExecute resets four of these counters, and its
	 * onPostExecute resets all five and records the pool sizes.
	 */
	int easy_pos = 0, diff_pos = 0, very_easy_pos = 0, very_diffi_pos = 0, diff_ques_size = 0, easy_que_size = 0, unattempted_pos = 0;
	/**
	 * flag_show lets the feedback card hide itself 2.5 seconds after it appears. A tap on the card
	 * or the revise card clears it, so the card then stays until it is dismissed.
	 */
	boolean from_previous_btn = false, flag_show;
	int is_for_unattempt_count = 0;
	/**
     * These are fields, not locals, so a call that finds total_que_list null or empty judges on
     * the values left by the previous call.
     */
    // this is string value of total_que_list after get value from hashmap
	String answer_status_value = "", total_que_list_value = "", rigt_ans = "", dailog_exit_status = "End";
	/**
	 * Counted by the submit paths: a pos that has an answer_status entry adds to attend_answer,
	 * and any other pos adds to skipped_question.
	 */
	int skipped_question, quicktest_position;
	/**
	 * Run lengths of consecutive right and wrong picks; each pick resets the other run. Two wrong
	 * picks in a row before the sixth question can bring up the revise card.
	 */
	int count_coreect = 0, count_incorrct = 0;
	/**
	 * Feedback messages with images, filled in onCreate. The time_up lists are used when more than
	 * 10 seconds were spent on the question, and the time_down lists otherwise. Each list holds
	 * six entries, which show_dialog_otp indexes with nextInt(size).
	 */
	ArrayList<Album> list_correct_time_up = new ArrayList<Album>();
	ArrayList<Album> list_correct_time_down = new ArrayList<Album>();
	ArrayList<Album> list_incorrect_time_up = new ArrayList<Album>();
	ArrayList<Album> list_incorrect_time_down = new ArrayList<Album>();
	/**
     * Submit complete Test
     */
	String result_submit = "";
	/**
	 * Suggestion rows from GetJournySuggestion, passed to the report screen as chapter_list.
	 */
	ArrayList<QuickTestModel> list_data = new ArrayList<>();
	/**
	 * One difficulty string per step. Entry 0 comes from the first downloaded row, and each
	 * next-question response appends its current_question_difficulty. SubmitTask reads the list by
	 * the same index it uses for question_id.
	 */
	ArrayList<String> list_difficulty = new ArrayList<>();
	/**
	 * Results from a successful submit. showJournyPopup forwards them to the report screen.
	 */
	String user_level = "", user_theta_value = "", user_message = "", user_difficulty_message = "";
	GenrateMcq_Result adaptive_result;
	/**
	 * timer_per_question counts every tick. navigation_status is set to 1 whenever a submit path
	 * advances pos.
	 */
	int timer_per_question, navigation_status;
	int attend_answer;
	/**
	 * The 1-based number shown as "n/6". It stops at total_question, and at 6 the Next button
	 * submits instead of loading another question. currenPosition moves with it, starting from 0.
	 */
	private int currentQuestionPosition = 1, currenPosition = 0;
	private String subjectName = "", chapterName = "", topic_id = "";

	/**
	 * Colours for the tablet level indicator: white text on the current question, dark grey text
	 * on the others.
	 */
	private int whiteColor = Color.parseColor("#ffffff"), darkGreyColor = Color.parseColor("#787878");
	/**
	 * The 0-based index of the question on screen into questionsList. getvalue writes its results
	 * under currentQuestionNo + 1.
	 */
	private int currentQuestionNo = 0;
	/**
	 * The id of the question on screen, posted to the next-question service. It is sent there as
	 * an int, so it must hold digits only.
	 */
	private String currentQuestionId = null;

	private int GreyColor = Color.parseColor("#9e9e9e");
	/**
	 * Set when the India submit dialog opens. From then on a Next tap goes straight to
	 * submit_quickTest, even if that dialog was cancelled.
	 */
	private boolean isSubmitedClicked = false;
	/**
	 * True until the revise card has been offered once in this run.
	 */
	private boolean flag_revised = true;

	/**
	 * Builds the screen, resets all static test state and starts DownloadTask when a connection is
	 * available. Order matters here. The feedback lists and views come first, lay_mcq is bound
	 * before DownloadTask runs, and the static maps are replaced before its onPreExecute resets
	 * some of them again.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.entry_test);
		// An exception in the setup block is caught by the inner catch. The progress label and the
		// analytics event below still run in that case.
		try {

			Util.setOrientation(this);
			Singleton.getInstance().loading_color_ = Color.parseColor("#3F51B5");
			PreventScreenCapture preventScreenCapture = new PreventScreenCapture(this);
			// Both message lists must be filled before any pick arrives. show_dialog_otp indexes
			// them with nextInt(size), which throws on an empty list.
			popUpMsgforCorrect();
			popUpMsgforINCorrect();

			try {
				if (getIntent() != null) {
					// getStringExtra returns null when the caller passed no such extra.
					// chapterName is shown in the header label and sent on submit.
					subjectName = getIntent().getStringExtra("subject_name");
					chapterName = getIntent().getStringExtra("chapter_name");
					topic_id = getIntent().getStringExtra("topic_id");
					quicktest_position = getIntent().getIntExtra("position", 0);

				}
				// The views must be bound here, because setListeners and the first-run block below
				// use them.
				initializeUI();
				setListeners();
				flag_revised = true;
				title = findViewById(R.id.title);
				level_txt = findViewById(R.id.level_txt);
				txt_notifctn = findViewById(R.id.text);
				// lay_mcq must be bound before DownloadTask starts below, since its onPreExecute
				// hides this view during execute().
				lay_mcq = findViewById(R.id.lay_mcq);
				pref = SharedPrefrences.getPreferences(this);
				detail_card = (CardView) findViewById(R.id.detail_card);
				detail_card2 = (CardView) findViewById(R.id.detail_card2);
				// Tapping the card hides it and clears flag_show, so the delayed auto-hide in
				// show_dialog_otp then does nothing.
				detail_card.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						detail_card.setVisibility(View.GONE);
						flag_show = false;
					}
				});

				webview1 = findViewById(R.id.webview1);
				webview1.setWebChromeClient(new WebChromeClient());
				// JavaScript must be enabled for the question page to call back through the
				// AndroidMsg interface registered below.
				webview1.getSettings().setJavaScriptEnabled(true);
				webview1.requestFocus();
				webview1.setClickable(true);
				webview1.setFocusableInTouchMode(true);
				webview1.setFocusable(true);
				webview1.setScrollbarFadingEnabled(true);
				webview1.setVerticalScrollBarEnabled(false);
				webview1.setHorizontalScrollBarEnabled(false);
				webview1.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
				webview1.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
				webview1.setBackgroundColor(Color.TRANSPARENT);
				// Exposes WebAppInterface to the page as window.AndroidMsg. The page calls its
				// getvalue method with each option pick.
				webview1.addJavascriptInterface(new WebAppInterface(EntryTestIRTActivity.this), "AndroidMsg");

				// This listener consumes every touch and hides the card. Both branches of the
				// first-run check below install a listener that returns false, which replaces this
				// one and lets touches reach the page.
				webview1.setOnTouchListener(new View.OnTouchListener() {


					@Override
					public boolean onTouch(View v, MotionEvent event) {
						detail_card.setVisibility(View.GONE);
						flag_show = false;
						return true;
					}
				});

				myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
				pref_user = SharedPrefrences.getPreferences(this);
				cordinate_layout = findViewById(R.id.cordinate_layout);

				tvMCQTestReview.setOnClickListener(this);
				tvMCQNextProblem.setOnClickListener(this);

				dbhelper = new MyDataBaseManager_PPU(this);
				// The progress dialog shared with the tasks. DownloadTask.onPostExecute hides it
				// through Util.hideProgressDialog.
				dialog = Util.CustomIndoProgress(EntryTestIRTActivity.this);
				// Static counters survive an earlier run of this screen, so they are zeroed before
				// the test starts.
				attemped_count = 0;
				time_of_test = 0;
				dummy_timer = 0;
				easy_pos = 0;
				diff_pos = 0;
				very_diffi_pos = 0;
				very_easy_pos = 0;
				// Fresh static maps for this run. Static fields outlive the activity, so without
				// this step answers from a previous test would show up.
				answer_status = new HashMap<String, String>();
				final_status = new HashMap<String, String>();
				hashFinalStatus = new HashMap<Integer, String>();
				hashMapRight = new HashMap<Integer, String>();
				questionResponseMap = new HashMap<Integer, Integer>();
				questionMap = new HashMap<String, Model_For_Adaptive_Question_Data>();
				correct_answer = new HashMap<String, String>();
				wrong_answer = new HashMap<String, String>();
				dummy_status = new HashMap<String, String>();
				right_answer = new HashMap<String, String>();
				your_answer = new HashMap<String, String>();
				your_answer_pos = new HashMap<String, String>();
				your_answer_id = new HashMap<String, String>();
				wrong_msg_key = new HashMap<String, String>();
				question_id = new HashMap<String, String>();
				timer_taken_per_qstn = new HashMap<String, String>();
				attpemd_count = new HashMap<String, String>();
				total_que_list = new HashMap<String, String>();
				skied_wquest_is_list = new TreeMap<Integer, String>();
				allcorrects_questionlist = new TreeMap<Integer, String>();
				allwrong_questionlist = new TreeMap<Integer, String>();

				// Seeds questions 1 to 5 with "N/A" in three maps. If DownloadTask starts, its
				// onPreExecute runs inside execute(). It replaces answer_status with an empty map,
				// and replaces final_status and hashFinalStatus with maps seeded for 1 to 6.
				for (int n = 1; n < 6; n++) {
					final_status.put(n + "", "N/A");
					hashFinalStatus.put(n, "N/A");
					answer_status.put(n + "", "N/A");
				}
				// containsKey is given a boxed int while the map's keys are strings, so the put
				// below runs. It stores "N/A" under "1".
				if (!your_answer_pos.containsKey(qstn_nu)) {
					your_answer_pos.put(String.valueOf(qstn_nu), "N/A");
					System.out.println("your_answer_pos" + your_answer_pos);
				}
				try {
					// Without a connection the progress dialog is hidden and the no-internet text
					// is shown. DownloadTask does not run, so no questions load.
					if (Check_Connection.checkingMyNetworkConncetion(EntryTestIRTActivity.this)) {
						new DownloadTask().execute();
					} else {
						Util.hideProgressDialog(dialog);
						txt_notifctn.setVisibility(View.VISIBLE);
						txt_notifctn.setText(Constants.no_internet_connected);
					}
				} catch (Exception e) {

				}


				// A first-run flag for this feature, stored once. Only on that first run does this
				// block set up the intro pager and start a timer.
				if (pref.getInt(PPUConstants.IS_FIRST_TIME_ADAPTIVE, 0) == 0) {
					SharedPreferences.Editor editor = SharedPrefrences.setPreferences(this);
					editor.putInt(PPUConstants.IS_FIRST_TIME_ADAPTIVE, 1);
					editor.commit();

					setPager();
					tvMCQTestReview.setEnabled(true);

					// Built from startTime as it stands when onCreate runs.
					// DownloadTask.onPostExecute later assigns countDownTimer a timer built from
					// the downloaded duration.
					countDownTimer = new MyCountDownTimer(startTime, interval);
					// Appends startTime, in whole interval steps, to the timer label.
					tvMCQTestTimer.setText(tvMCQTestTimer.getText() + String.valueOf(startTime / interval));
					if (countDownTimer != null)
						countDownTimer.start();
					// Returning false lets each touch through to the page, so options can be
					// tapped.
					webview1.setOnTouchListener(new View.OnTouchListener() {


						@Override
						public boolean onTouch(View v, MotionEvent event) {
							return false;
						}
					});
				} else {
					tvMCQTestReview.setEnabled(true);

					webview1.setOnTouchListener(new View.OnTouchListener() {


						@Override
						public boolean onTouch(View v, MotionEvent event) {
							return false;
						}
					});
				}

				// Keeps the pager on the page of the selected tab.
				tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
					@Override
					public void onTabSelected(TabLayout.Tab tab) {
						viewPager.setCurrentItem(tab.getPosition());
					}

					@Override
					public void onTabUnselected(TabLayout.Tab tab) {

					}

					@Override
					public void onTabReselected(TabLayout.Tab tab) {

					}
				});

			} catch (Exception ex) {
				ex.printStackTrace();
			}
			// The progress label starts at "1/6"; GetNextQuestionTask updates it as questions
			// advance.
			tvQuestionno.setText(currentQuestionPosition + "/6");
			try {
				// Logs the screen-view analytics event. A failure is only printed and does not
				// stop the screen.
				UtilCommon.logFireBaseEvents(EntryTestIRTActivity.this, pref, "quick_test_screen", "", "", "");

			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The question area. It is hidden while DownloadTask runs and shown once questions have
	 * loaded.
	 */
	View lay_mcq;

	/**
	 * Fills the two wrong-answer message lists, six entries each. Every entry pairs a text with
	 * one of six images, and some images are used twice.
	 */
	private void popUpMsgforINCorrect() {


		int img[] = new int[6];

		img[0] = R.drawable.screen_1;
		img[1] = R.drawable.screen_2;
		img[2] = R.drawable.screen_3;
		img[3] = R.drawable.screen_4;
		img[4] = R.drawable.screen_5;
		img[5] = R.drawable.screen_6;


		// list_incorrect_time_up is used when more than 10 seconds were spent on the question.
		Album a = new Album(" You tried hard but missed it.",0,img[2]);
		list_incorrect_time_up.add(a);
		a = new Album(" Unfortunately you got it wrong.",0,img[0]);
		list_incorrect_time_up.add(a);
		a = new Album("  Hard Luck. You almost did it right.",0,img[4]);
		list_incorrect_time_up.add(a);
		a = new Album("  Try marking a right shot next time.",0,img[5]);
		list_incorrect_time_up.add(a);
		a = new Album(" Oops! You missed it.",0,img[1]);
		list_incorrect_time_up.add(a);
		a = new Album("Took Time but it was a good try!",0,img[3]);
		list_incorrect_time_up.add(a);

		// list_incorrect_time_down is used at 10 seconds or less, and also when the timer text
		// cannot be parsed.
		a = new Album(" Alas! Better Luck next time.",0,img[5]);
		list_incorrect_time_down.add(a);
		a = new Album(" Going Slow will improve focus.",0,img[3]);
		list_incorrect_time_down.add(a);
		a = new Album("Uh Oh! You got it wrong, think for a while.",0,img[0]);
		list_incorrect_time_down.add(a);
		a = new Album("Oops! You missed it",0,img[1]);
		list_incorrect_time_down.add(a);
		a = new Album("Uh Oh! Make a try next time",0,img[4]);
		list_incorrect_time_down.add(a);
		a = new Album(" Umm! Guessing got wrong.",0,img[3]);
		list_incorrect_time_down.add(a);
	}


    /**
     * Binds the header, footer, level-indicator and timer views and sets their labels from
     * Constants. chapterName must already be read from the intent, because it is copied into the
     * subject label at the end.
     */
    private void initializeUI() {
        tvLeftLevel4 = (TextView)findViewById(R.id.tvLeftLevel4);
        tvLeftLevel3 = (TextView)findViewById(R.id.tvLeftLevel3);
        tvLeftLevel2 = (TextView)findViewById(R.id.tvLeftLevel2);
        tvLeftLevel1 = (TextView)findViewById(R.id.tvLeftLevel1);
        tvMiddleLevel = (TextView)findViewById(R.id.tvMiddleLevel);
        tvRightLevel1 = (TextView)findViewById(R.id.tvRightLevel1);
        tvRightLevel2 = (TextView)findViewById(R.id.tvRightLevel2);
        tvRightLevel3 = (TextView)findViewById(R.id.tvRightLevel3);
        tvRightLevel4 = (TextView)findViewById(R.id.tvRightLevel4);
        tvRightLevel5 = (TextView)findViewById(R.id.tvRightLevel5);


        ivIndoMCQBack = (ImageView) findViewById(R.id.ivIndoMCQBack);
        ivPauseTest = (ImageView) findViewById(R.id.ivPauseTest);
        tvAdaptiveEndTest = findViewById(R.id.tvAdaptiveEndTest);
        tvAdaptiveEndTest.setText(Constants.submitTest2);

        // The tab indicator and the intro pager, which setPager connects on first run.
        tabLayout = (TabLayout) findViewById(R.id.indicator);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        rlMCQTestOverlayLayout = (RelativeLayout) findViewById(R.id.rlMCQTestOverlayLayout);
        llHeaderLayout = (LinearLayout) findViewById(R.id.llHeaderLayout);
        llSubmitLayout = (LinearLayout) findViewById(R.id.footer);
        testLevelslayout = (LinearLayout) findViewById(R.id.llMCQLevelsLayout);

        tvMCQTestTitle = (TextView) findViewById(R.id.tvMCQTestTitle);
        tvSubjectName = (TextView) findViewById(R.id.tvSubjectName);
        tvMCQTestTimer = (TextView) findViewById(R.id.tvMCQTestTimer);
        tvQuestionno = (TextView) findViewById(R.id.tvQuestionno);
        tvTimerPerQuestion = (TextView) findViewById(R.id.tvTimerPerQuestion);

        main_layout = (RelativeLayout) findViewById(com.mellaren.sun.mivinex.R.id.linear);
        main_layout_demo =(RelativeLayout) findViewById(R.id.main_layout_demo);

        tvMCQTestReview = (TextView) findViewById(R.id.tvMCQTestReview);
        tvMCQTestReview.setText(Constants.reviewCaps);
        tvMCQNextProblem = (TextView) findViewById(R.id.tvMCQNextProblem);
        tvMCQNextProblem.setText(Constants.nextQuesCaps);
        // Next starts disabled. getvalue enables it once an option is picked.
        toggleNextButton(false);
        viewDivider = findViewById(R.id.viewDivider);

        TextView tvTimerLabel = (TextView) findViewById(R.id.tvTimerLabel);
        tvTimerLabel.setText(Constants.timerTextLabel);

        tvMCQTestReview.setVisibility(View.VISIBLE);
        viewDivider.setVisibility(View.VISIBLE);
        tvMCQNextProblem.setText(Constants.nextQuesCaps);
        llHeaderLayout.setVisibility(View.VISIBLE);
        tvMCQTestTitle.setTextColor(getResources().getColor(R.color.colorWhite));
        tvSubjectName.setTextColor(getResources().getColor(R.color.colorWhite));
        tvMCQTestTitle.setText(Constants.emuickTest);
        tvSubjectName.setText("" + chapterName);
    }

    /**
     * On the last question, when qstn_nu equals total_question (6 once loaded), Next is relabelled
     * as submit and the separate end button is hidden. Only one submit control then remains.
     */
    private void setNextButtonStatus() {
        if (qstn_nu == total_question) {
            tvMCQNextProblem.setText(Constants.submitTestCaps);
            tvAdaptiveEndTest.setVisibility(View.GONE);
        } else {
            tvMCQNextProblem.setText(Constants.nextQuesCaps);
        }
    }

    /**
     * Only the back icon and the end button get their listener here. Review and Next get theirs in
     * onCreate.
     */
    private void setListeners() {
        ivIndoMCQBack.setOnClickListener(this);
        tvAdaptiveEndTest.setOnClickListener(this);
    }

    /**
     * Sends each tap to its action by view id. The pause and Next branches flush the seconds
     * counted so far before doing anything else, so no time on the current question is lost.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            // Exit confirmation with status "2". Confirming only finishes the screen.
            case R.id.button_back:
                Dailog_EndTest(EntryTestIRTActivity.this, "2");
                break;
            case R.id.ivIndoMCQBack:
                showIndiaExitDialog();
                break;
            // Adds the unflushed seconds to the current question's entry and zeroes the counter
            // before stopping the timer. For example, a stored "40" plus 6 gives "46". Resume
            // later builds a new timer from timeRemaining.
            case R.id.ivPauseTest:
                try {
                    if (timer_taken_per_qstn.containsKey(""+currentQuestionNo)) {
                        int total = (Integer.valueOf(timer_taken_per_qstn.get(""+currentQuestionNo)) + dummy_timer);
                        timer_taken_per_qstn.put(""+currentQuestionNo, ""+total);
                    } else {
                        timer_taken_per_qstn.put(currentQuestionNo+"", ""+dummy_timer);
                    }
                    dummy_timer = 0;
                    countDownTimer.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Shows the play icon while paused. Resume in the pause dialog restores the pause
                // icon.
                ivPauseTest.setImageResource(R.mipmap.play_white_btn);
                System.out.println("TIME REMAINING dialog  " + tvMCQTestTimer.getText() + startTime / 1000);
                showAdaptivePauseTest(EntryTestIRTActivity.this);

                break;
            // Steps the intro pager through pages 0, 1 and 2, and hides the pager and tabs on the
            // next tap.
            case R.id.rel_bottom2:
                if (viewPager.getCurrentItem() == 0) {
                    viewPager.setCurrentItem(1);
                }else if (viewPager.getCurrentItem() == 1) {
                    viewPager.setCurrentItem(2);
                }else {
                    viewPager.setVisibility(View.GONE);
                    tabLayout.setVisibility(View.GONE);
                }
                break;
            // Ending the test only works while the overlay is hidden, so the test cannot be
            // submitted while the overlay covers the question.
            case R.id.tvAdaptiveEndTest:
                if (rlMCQTestOverlayLayout.getVisibility() == View.GONE) {
                    submit_quickTest();
                }
                break;
            // After the India submit dialog has opened, Next submits directly. On the sixth
            // question it still posts the answer through GetNextQuestionTask, whose result calls
            // submit_quickTest, and that path flushes the time. On any other question the time is
            // flushed here before the request.
            case R.id.tvMCQNextProblem:
                if (isSubmitedClicked) {
                    submit_quickTest();
                } else if (currentQuestionPosition == 6) {
                    new GetNextQuestionTask().execute();
                } else if (rlMCQTestOverlayLayout.getVisibility() == View.GONE) {
                    if (timer_taken_per_qstn.containsKey(""+currentQuestionNo)) {
                        int total = (Integer.valueOf(timer_taken_per_qstn.get(""+currentQuestionNo)) + dummy_timer);
                        timer_taken_per_qstn.put(""+currentQuestionNo, ""+total);
                    } else {
                        timer_taken_per_qstn.put(currentQuestionNo+"", ""+dummy_timer);
                    }
                    dummy_timer = 0;
                    // Stores the flushed seconds on the question model. currentQuestionNo still
                    // points at the answered question, because GetNextQuestionTask advances it
                    // only when its result arrives.
                    questionsList.get(currentQuestionNo).setTimeDuration(timer_taken_per_qstn.get(String.valueOf(currentQuestionNo)));
                    clickOnNextNew();
                    setNextButtonStatus();
                    // Next stays disabled until the following question gets a pick, so it cannot
                    // be pressed again in the meantime.
                    toggleNextButton(false);
                }
                break;
            case R.id.tvMCQTestReview:
                // The review screen receives total_que_list. It opens only after at least one
                // pick; otherwise a toast is shown.
                if (attemped_count > 0) {
                    Intent intent = new Intent(EntryTestIRTActivity.this, AdaptiveReviewActivity.class);
                    intent.putExtra("Total_ques_list", total_que_list);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else {
                    Custom_Toast.showCustomAlert(Constants.noAttempt, EntryTestIRTActivity.this, cordinate_layout);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts a new request task on each call, because an AsyncTask instance can run only once.
     */
    protected void clickOnNextNew() {
        new GetNextQuestionTask().execute();
    }

    /**
     * Tablets only. Highlights the indicator child whose index equals currentQuestionNo in blue
     * with white text and resets the others. Every child must be a TextView, or the cast throws.
     */
    private void handleLevelIndicator() {
        if (Device_info.isTablet(this)) {
            for (int i = 0; i < testLevelslayout.getChildCount(); i++) {
                TextView tvLevelView = (TextView) testLevelslayout.getChildAt(i);
                if (i == currentQuestionNo) {
                    tvLevelView.setBackgroundResource(R.drawable.blue_circle_drawable);
                    tvLevelView.setTextColor(whiteColor);
                } else {
                    tvLevelView.setBackgroundResource(R.drawable.white_circle_drawable);
                    tvLevelView.setTextColor(darkGreyColor);
                }
            }
        }
    }

    /**
     * Maps a 0-based option index from the page to a letter; for example, "2" gives "C". Any other
     * text, "4" included, falls back to "A".
     */
    protected String ConvertAlphabate(String option) {
        if(option.equalsIgnoreCase("0")) {
        return "A";
    }else if(option.equalsIgnoreCase("1")) {
        return "B";
    }else if(option.equalsIgnoreCase("2")) {
        return "C";
    }else if(option.equalsIgnoreCase("3")) {
        return "D";
    }
    return "A";
}

    /**
     * Shows the pause dialog: resume restarts the countdown, quit closes the test screen.
     */

    public void showAdaptivePauseTest(final Context context) {
        // The pause dialog cannot be cancelled by an outside tap. Back only makes it
        // non-cancellable, so the learner must choose resume or quit.
        try {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(dialog.getWindow().FEATURE_NO_TITLE);
            if(dialog.getWindow() != null)
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_qna_paused);
            dialog.setCanceledOnTouchOutside(false);

            TextView txt_end_practice = (TextView) dialog.findViewById(R.id.txt_end_practice);
            TextView resume_layout = (TextView) dialog.findViewById(R.id.tvResume);
            TextView txtcreate = (TextView) dialog.findViewById(R.id.txtcreate);
            txt_end_practice.setText(Constants.quit);
            resume_layout.setText(Constants.txt_msg_resume);
            txtcreate.setText(Constants.testPaused);
            ImageView circle_img = (ImageView) dialog.findViewById(R.id.circle_img);

            // Resume builds a new MyCountDownTimer from timeRemaining, because start() on the
            // cancelled timer would run the full length again.
            resume_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ivPauseTest.setImageResource(R.drawable.pause_icon);
                    countDownTimer = new MyCountDownTimer(timeRemaining, 1000);
                    countDownTimer.start();
                    dialog.cancel();
                }
            });
            txt_end_practice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears the singleton flag before leaving. The context must be an Activity,
                    // since it is cast to one in order to finish it.
                    Singleton.getInstance().isAdaptive_taken_isZero = false;
                    ((Activity) context).finish();
                    ((Activity) context).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

                    dialog.dismiss();
                    dialog.cancel();
                }
            });
            // Returns true for every key, so the dialog consumes all key events while it is shown.
            dialog.setOnKeyListener(new Dialog.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode,
                                     KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.setCancelable(false); // setting to false
                        // the dialog
                    }
                    return true;
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fills the right-answer lists, six entries each. The images index the six drawables from 0 to
     * 5, and some are used twice.
     */
    private void popUpMsgforCorrect() {

        int images[]={R.drawable.screen_7,R.drawable.screen_8,R.drawable.screen_9,R.drawable.screen_10,R.drawable.screen_11,R.drawable.screen_12};
        Album a = new Album("You got that right. Just in time.", 0,images[0]);
        list_correct_time_up.add(a);
        a = new Album("That was in the very nick of time!", 0,images[2]);
        list_correct_time_up.add(a);
        a = new Album("Great! You put in lot of hard work.", 0,images[4]);
        list_correct_time_up.add(a);
        a = new Album("Little slow but marked a right shot!", 0,images[2]);
        list_correct_time_up.add(a);
        a = new Album("That was great!", 0,images[5]);
        list_correct_time_up.add(a);
        a = new Album("It seems you put a great logic!", 0,images[1]);
        list_correct_time_up.add(a);

        //Second popuoup correct msg
        a = new Album("Bravo that was quick.", 0,images[0]);
        list_correct_time_down.add(a);
        a = new Album("Swift move take a bow.", 0,images[3]);
        list_correct_time_down.add(a);
        a = new Album("Smashing perfect answer.", 0,images[5]);
        list_correct_time_down.add(a);
        a = new Album("Well Done! Just what you needed.", 0,images[1]);
        list_correct_time_down.add(a);
        a = new Album("Great! It was a smart move", 0,images[3]);
        list_correct_time_down.add(a);
        a = new Album("Well done! That was a right shot.", 0,images[4]);
        list_correct_time_down.add(a);

    }


        /**
     * Shows the paused dialog or, for any other status, the time-out dialog.
     */
    public void dialog_Practice_Paused_Test(final Context context, String status) {
        // status sets both the labels and the actions. For "paused", the left button resumes and
        // the right one quits. For any other status, as after a time-out, the left button quits
        // and the right one submits through submitSuggestion.
        try {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(dialog.getWindow().FEATURE_NO_TITLE);
            if(dialog.getWindow() != null)
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.adaptive_paused_time_practice_layout);
            dialog.setCanceledOnTouchOutside(false);

            TextView txt_end_practice = (TextView) dialog.findViewById(R.id.txt_end_practice);
            TextView resume_layout = (TextView) dialog.findViewById(R.id.resume_layout);
            ImageView circle_img =(ImageView)dialog.findViewById(R.id.circle_img);
            TextView txtcreate =(TextView) dialog.findViewById(R.id.txtcreate);
            TextView out_of_time_txt = (TextView) dialog.findViewById(R.id.out_of_time_txt);
            adaptive_result = new GenrateMcq_Result();


            // Paused uses the larger icon on tablets and hides the out-of-time line.
            if(status.equalsIgnoreCase("paused")) {

                if(Device_info.isTablet(context)) {
                    circle_img.setImageResource(R.drawable.paused_big_icon);
                }else {
                    circle_img.setImageDrawable(context.getResources().getDrawable(R.mipmap.paused));
                }
                txtcreate.setText(Constants.testPaused);
                out_of_time_txt.setVisibility(View.GONE);
                resume_layout.setText(Constants.txt_msg_resume);
                txt_end_practice.setText(Constants.abortTest);

            }else{

                circle_img.setImageDrawable(context.getResources().getDrawable(R.mipmap.time));
                txtcreate.setText(Constants.timeOut);
                out_of_time_txt.setVisibility(View.VISIBLE);
                resume_layout.setText(Constants.abortTest);
                txt_end_practice.setText(Constants.submitTest);

            }

            resume_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Paused: resumes with a new timer built from timeRemaining. Otherwise: clears
                    // the singleton flag and leaves the screen.
                    if(status.equalsIgnoreCase("paused")) {
                        countDownTimer = new MyCountDownTimer(timeRemaining, 1000);
                        countDownTimer.start();
                    }else{
                        Singleton.getInstance().isAdaptive_taken_isZero = false;
                        ((Activity) context).finish();
                        ((Activity) context).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    }
                    dialog.cancel();
                }
            });
            txt_end_practice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(status.equalsIgnoreCase("paused")) {
                        Singleton.getInstance().isAdaptive_taken_isZero = false;
                        ((Activity) context).finish();
                        ((Activity) context).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                        dialog.dismiss();
                        dialog.cancel();
                    } else {
                        // Submits while this dialog stays open. The next step comes from
                        // SubmitTask's result.
                        submitSuggestion();
                    }
                }
            });
            dialog.setOnKeyListener(new Dialog.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode,
                                     KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.setCancelable(false); // setting to false
                        // the dialog
                    }
                    return true;
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for confirmation before leaving. txt_status "2" is a plain exit that finishes the
     * screen. Any other status ends the test and opens the report, but only if countDownTimer
     * exists.
     */
    public void Dailog_EndTest(final Context mActivity, final String txt_status) {

        // Kept in a field as well as captured by the confirm listener.
        txt_status_value = txt_status;
        try {

            final Dialog dialog = new Dialog(mActivity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (dialog.getWindow() != null)
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dailog_endtest);

            if (Device_info.isTablet(EntryTestIRTActivity.this)) {
                // Fixed tablet size in pixels, with the window centred.
                dialog.getWindow().setLayout(1000, 450);
                dialog.getWindow().setGravity(Gravity.CENTER);
            }

            dialog.setCanceledOnTouchOutside(false);
            final TextView btn_cancel = (TextView) dialog.findViewById(R.id.btn_cancel);
            TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
            TextView btn_buy = (TextView) dialog.findViewById(R.id.btn_buy);


            // For "2" the title is the exit warning. Otherwise dailog_exit_status "Submit" shows
            // the success text with no cancel button, and any other value, "End" by default, is
            // formatted into the second warning.
            if (txt_status.equalsIgnoreCase("2")) {
                txt_title.setText(Constants.adaptiveExitWarn);
            } else {
                if(dailog_exit_status.equalsIgnoreCase("Submit")){
                    txt_title.setText(Constants.adaptiveSubmitSuccess);
                    btn_cancel.setVisibility(View.GONE);
                }else {
                    txt_title.setText(String.format(Constants.adaptiveExitWarn2,dailog_exit_status));
                }
            }

            btn_buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dialog.dismiss();


                    if (txt_status.equalsIgnoreCase("2")) {
                        Singleton.getInstance().isAdaptive_taken_isZero = false;

                        finish();
                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    } else {
                        if (countDownTimer != null) {
                            // Below question 6, the schedule is filled locally and sorted before
                            // the report opens. From 6 on, the pending seconds are flushed and pos
                            // is advanced first.
                            if(qstn_nu <6){

                                not_attempted_ques();

                                Singleton.getInstance().isFromEndTest = true;

                                answer_status.size();

                                countDownTimer.cancel();

                                // Joins the remaining-time text and the full length in seconds
                                // with no separator. For example, "12:34" and 1200 give
                                // "12:341200".
                                time_taken = tvMCQTestTimer.getText() + String.valueOf(startTime / 1000);

                                dialog.dismiss();
                                countDownTimer.cancel();

                                // Must run after not_attempted_ques, so the sorted maps include
                                // the questions that call just scheduled.
                                contain_Question();
                                Intent intent = new Intent(EntryTestIRTActivity.this, QuickTestReportActivity.class);
                                intent.putExtra("chapter_name", chapterName);
                                intent.putExtra("Not_Attempt_Question", lst_qust_nu);
                                intent.putExtra("Total_Question", total_question);

                                startActivity(intent);
                                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                                finish();

                            }else {
                                contain_Question();
                                attempt_ques = qstn_nu;

                                // Adds the unflushed seconds to qstn_nu's entry, then zeroes the
                                // counter. For example, a stored "40" plus 7 gives "47".
                                if (timer_taken_per_qstn.containsKey("" + qstn_nu)) {

                                    int dummy_timer_2 = Integer.valueOf(timer_taken_per_qstn.get("" + qstn_nu)) + dummy_timer;
                                    timer_taken_per_qstn.put("" + qstn_nu, "" + dummy_timer_2);
                                } else {
                                    timer_taken_per_qstn.put("" + qstn_nu, "" + dummy_timer);
                                }
                                dummy_timer = 0;


                                // pos and qstn_nu advance only while pos is still inside the
                                // schedule, so pos stops at total_que_list.size().
                                if ((pos + 1) <= total_que_list.size()) {

                                    pos++;
                                    qstn_nu++;

                                    navigation_status = 1;

                                }
                                // An existing non-blank pick for pos is kept. A missing or blank
                                // entry takes question_index.
                                if (myMap.containsKey("" + pos)) {
                                    if (myMap.get("" + pos).trim().length() > 0) {
                                        myMap.put(String.valueOf(pos), myMap.get("" + pos));
                                    } else {

                                        myMap.put(String.valueOf(pos), question_index);
                                    }
                                } else {
                                    myMap.put(String.valueOf(pos), question_index);
                                }


                                // A pos with an answer_status entry counts as attended; any other
                                // pos counts as skipped.
                                if (answer_status.containsKey("" + pos)) {
                                    attend_answer++;
                                } else {
                                    skipped_question++;
                                }
                                // Cleared so the next question does not inherit this pick.
                                question_index = "";

                                Singleton.getInstance().isFromEndTest = true;

                                answer_status.size();

                                countDownTimer.cancel();

                                time_taken = tvMCQTestTimer.getText() + String.valueOf(startTime / 1000);

                                dialog.dismiss();
                                countDownTimer.cancel();

                                Intent intent = new Intent(EntryTestIRTActivity.this, QuickTestReportActivity.class);
                                intent.putExtra("chapter_name", chapterName);
                                intent.putExtra("Not_Attempt_Question", lst_qust_nu);
                                intent.putExtra("Total_Question", total_question);

                                startActivity(intent);
                                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                                finish();

                            }
                        }
                    }

                }
            });


            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dialog.dismiss();
                }
            });


            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        return super.dispatchTouchEvent(event);
    }

    /**
     * Logs two analytics events on every resume, including a return from the review screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        UtilCommon.logFireBaseEvents(this, pref, "test_adaptive_start", subscriptionSubjects, worksheetServiceId, sma_title);
        UtilCommon.logFireBaseEvents(this, pref, "Load Assessment Screen", subscriptionSubjects, worksheetServiceId, sma_title);
    } // this is string value of total_que_list after get value from hashmap

    /**
     * Cancels the countdown so onTick stops updating views and onFinish cannot open the time-up
     * dialog after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroy();
    }


    /**
     * this method is for get question id from hashmap and fetch data from table and get the status of question
     * according to status of question and question order of entry test are generate here for next question
     * if user got this question incorrect then next question will easy of incorrect question.
     * if user got current question correct then next question is high level question
     */
    public void not_attempted_ques() {
        // First reads the tag of the current schedule entry and how it was answered. It then walks
        // the local pools in an order chosen by those two values, adding each fetched row to
        // total_que_list under the next number. It stops once the schedule holds 6 entries, or at
        // the 11-entry cap. Any exception, such as a missing schedule entry for qstn_nu, is
        // printed and ends the pass.
        try {
            // With a null or empty schedule, answer_status_value and total_que_list_value keep
            // their earlier values. On a first pass both are "", which leads to the final
            // not-answered branch, starting with the unattm pool.
            if (total_que_list != null) {
                if (total_que_list.size() > 0) {
                    // An unattm tag on question 1 is judged on its own entry. On a later question
                    // the previous number's tag and answer are used instead. For example, qstn_nu
                    // 4 tagged "2 unattm" reads schedule entry "3" and answer_status "3".
                    if (total_que_list.get("" + qstn_nu).contains("unattm") && qstn_nu==1) {

                        total_que_list_value = total_que_list.get("" + qstn_nu);

                        // A missing answer_status entry counts as "N/A", which is neither right
                        // nor wrong.
                        if (answer_status.get("" + qstn_nu) != null) {
                            answer_status_value = answer_status.get("" + qstn_nu);
                        }else {
                            answer_status_value="N/A";
                        }
                    }else if (total_que_list.get("" + qstn_nu).contains("unattm")){
                        int n=qstn_nu-1;

                        total_que_list_value = total_que_list.get("" + n);

                        if (answer_status.get("" + n) != null)
                            answer_status_value = answer_status.get("" + n);
                        else
                            answer_status_value="N/A";

                        System.out.println("answer_status_value "+answer_status_value+" "+total_que_list+" "+qstn_nu);
                    } else {
                        total_que_list_value = total_que_list.get("" + qstn_nu);

                        if (answer_status.get("" + qstn_nu) != null)
                            answer_status_value = answer_status.get("" + qstn_nu);
                        else
                            answer_status_value="N/A";
                    }
                }
            }
            // The test for a right answer must exclude "incorrect", because that word contains
            // "correct".
            if (answer_status_value.contains("correct") && !answer_status_value.contains("incorrect")) {

                // Right answer after a Ve question: the walk climbs to easy, then diff, then Vd,
                // then goes back to Ve, with unattm last.
                if (total_que_list_value.contains("Ve")) {

                    // Stage 1, the easy pool, runs only while rows remain. Example: 3 easy rows,
                    // easy_pos 1, 4 entries scheduled, qstn_nu 4. Rows 2 and 3 are stored as "5" →
                    // "2 easy" and "6" → "3 easy". The size reaches 6, next1 becomes 0, and no
                    // later stage runs.
                    if (easy_pos < easy_que_list.size()) {
                        // The bound is one past the pool size, so easy_pos can step past the last
                        // row once. That extra step reaches the else below and marks the pool as
                        // used up.
                        for (int i = easy_pos; i < (easy_que_list.size()+1); i++) {
                            easy_pos++;
                            if (easy_pos <= easy_que_list.size()) {
                                // Caps the schedule at 11 entries, the end of the second batch.
                                if (total_que_list.size() < 11) {
                                    // qstn_nu becomes the key of the new entry and is not raised
                                    // past 11.
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    // The new model is replaced at once by the fetched row.
                                    // current_ques_model then holds the last row scheduled, not
                                    // the question on screen.
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    // Fetches the row at 1-based position easy_pos through
                                    // FetachDataByDataBase.
                                    current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, "" + easy_pos, "");
                                    // The tag format is "<position> easy". A later pass reads the
                                    // tag with contains to choose its branch.
                                    total_que_list.put("" + qstn_nu, easy_pos + " easy");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    // Exactly 6 entries closes the first batch, and next1 = 0
                                    // stops every remaining stage.
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                // The pool ran out during this walk, so stage 2 takes over.
                                next1 = 1;
                                break;
                            }
                        }
                    } else {
                        // The pool was already used up by earlier passes, so stage 2 takes over
                        // without fetching.
                        next1 = 1;
                    }

                    // this condition is for next difficult section in sequence

                    if (next1 == 1 && total_que_list.size() < 11) {
                        // Stage 2, entered with next1 1 and fewer than 11 entries. The diff pool
                        // continues from diff_pos and sets next1 to 2 when it runs out.
                        if (diff_pos < diff_que_list.size()) {
                            for (int i = diff_pos; i < (diff_que_list.size()+1); i++) {
                                diff_pos++;
                                if (diff_pos <= diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, "" + diff_pos, "");
                                        total_que_list.put("" + qstn_nu, diff_pos + " diff");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 2;
                                    break;
                                }
                            }
                        } else {
                            next1 = 2;
                        }
                    }

                    // this condition is very difficult question

                    if (next1 == 2 && total_que_list.size() < 11) {
                        // Stage 3: the Vd pool, which sets next1 to 3 when it runs out.
                        if (very_diffi_pos < very_diff_que_list.size()) {
                            for (int i = very_diffi_pos; i < (very_diff_que_list.size()+1); i++) {
                                very_diffi_pos++;
                                if (very_diffi_pos <= very_diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, "" + very_diffi_pos, "");
                                        total_que_list.put("" + qstn_nu, very_diffi_pos + " Vd");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 3;
                                    break;
                                }
                            }
                        } else {
                            next1 = 3;
                        }
                    }

                    // this condition is for very easy question

                    if (next1 == 3 && total_que_list.size() < 11) {
                        // Stage 4: after the harder pools run out, the Ve pool is used, and it
                        // sets next1 to 4 when empty.
                        if (very_easy_pos < very_easy_que_list.size()) {
                            for (int i = very_easy_pos; i < (very_easy_que_list.size()+1); i++) {
                                very_easy_pos++;
                                if (very_easy_pos <= very_easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, "" + very_easy_pos, "");
                                        total_que_list.put("" + qstn_nu, very_easy_pos + " Ve");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 4;
                                    break;
                                }
                            }
                        } else {
                            next1 = 4;
                        }
                    }

                    // this condition is for other not_attempted question in next sequence

                    if (next1 == 4 && total_que_list.size() < 11) {
                        // Stage 5, the last. It uses unattm rows, and when this pool is empty too,
                        // next1 goes to 0 and the schedule stays below its batch size.
                        if (unattempted_pos < unattempted_que_list.size()) {
                            for (int i = unattempted_pos; i < (unattempted_que_list.size()+1); i++) {
                                unattempted_pos++;
                                if (unattempted_pos <= unattempted_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, "" + unattempted_pos, "");
                                        total_que_list.put("" + qstn_nu, unattempted_pos + " unattm");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 0;
                                    break;
                                }
                            }
                        } else {
                            next1 = 0;
                        }
                    }
                } else if (total_que_list_value.contains("easy")) {
                    // checking in difficult after easy
                    if (diff_pos < diff_que_list.size()) {
                        // Right answer after an easy question: diff, then Vd, easy, Ve and unattm.
                        // This stage 1 loop walks the diff pool from diff_pos; the check just
                        // above has already found rows left.
                        for (int i = diff_pos; i < (diff_que_list.size()+1); i++) {
                            diff_pos++;
                            if (diff_pos <= diff_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, "" + diff_pos, "");
                                    total_que_list.put("" + qstn_nu, diff_pos + " diff");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 1;
                                break;
                            }
                        }
                    } else {
                        next1 = 1;
                    }

                    // checking in very difficult after difficult

                    if (next1 == 1 && total_que_list.size() < 11) {
                        // Stage 2: the Vd pool, once the diff pool has run out. It sets next1 to 2
                        // when empty.
                        if (very_diffi_pos < very_diff_que_list.size()) {
                            for (int i = very_diffi_pos; i < (very_diff_que_list.size()+1); i++) {
                                very_diffi_pos++;
                                if (very_diffi_pos <= very_diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, "" + very_diffi_pos, "");
                                        total_que_list.put("" + qstn_nu, very_diffi_pos + " Vd");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 2;
                                    break;
                                }
                            }
                        } else {
                            next1 = 2;
                        }
                    }

                    if (next1 == 2 && total_que_list.size() < 11) {
                        // Stage 3 falls back to the easy pool after both harder pools have run
                        // out.
                        if (easy_pos < easy_que_list.size()) {
                            for (int i = easy_pos; i < (easy_que_list.size()+1); i++) {
                                easy_pos++;
                                if (easy_pos <= easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, "" + easy_pos, "");
                                        total_que_list.put("" + qstn_nu, easy_pos + " easy");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 3;
                                    break;
                                }
                            }
                        } else {
                            next1 = 3;
                        }
                    }

                    if (next1 == 3 && total_que_list.size() < 11) {
                        // Stage 4: Ve rows, which set next1 to 4 when used up.
                        if (very_easy_pos < very_easy_que_list.size()) {
                            for (int i = very_easy_pos; i < (very_easy_que_list.size()+1); i++) {
                                very_easy_pos++;
                                if (very_easy_pos <= very_easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, "" + very_easy_pos, "");
                                        total_que_list.put("" + qstn_nu, very_easy_pos + " Ve");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 4;
                                    break;
                                }
                            }
                        } else {
                            next1 = 4;
                        }
                    }

                    if (next1 == 4 && total_que_list.size() < 11) {
                        // Stage 5: unattm rows end the chain, and next1 becomes 0 either way.
                        if (unattempted_pos < unattempted_que_list.size()) {
                            for (int i = unattempted_pos; i < (unattempted_que_list.size()+1); i++) {
                                unattempted_pos++;
                                if (unattempted_pos <= unattempted_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, "" + unattempted_pos, "");
                                        total_que_list.put("" + qstn_nu, unattempted_pos + " unattm");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 0;
                                    break;
                                }
                            }
                        } else {
                            next1 = 0;
                        }
                    }
                } else if (total_que_list_value.contains("diff")) {
                    // Right answer after a diff question: Vd first, then diff, easy, Ve and
                    // unattm. Example: with 2 Vd rows left and 5 entries scheduled, one Vd row
                    // becomes the sixth entry and ends the pass.
                    if (very_diffi_pos < very_diff_que_list.size()) {
                        for (int i = very_diffi_pos; i < (very_diff_que_list.size()+1); i++) {
                            very_diffi_pos++;
                            if (very_diffi_pos <= very_diff_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, "" + very_diffi_pos, "");
                                    total_que_list.put("" + qstn_nu, very_diffi_pos + " Vd");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 1;
                                break;
                            }
                        }
                    } else {
                        next1 = 1;
                    }

                    if (next1 == 1 && total_que_list.size() < 11) {
                        // Stage 2: back to the diff pool once no Vd rows remain.
                        if (diff_pos < diff_que_list.size()) {
                            for (int i = diff_pos; i < (diff_que_list.size()+1); i++) {
                                diff_pos++;
                                if (diff_pos <= diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, "" + diff_pos, "");
                                        total_que_list.put("" + qstn_nu, diff_pos + " diff");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 2;
                                    break;
                                }
                            }
                        } else {
                            next1 = 2;
                        }
                    }

                    if (next1 == 2 && total_que_list.size() < 11) {
                        // Stage 3: easy rows, entered with next1 2.
                        if (easy_pos < easy_que_list.size()) {
                            for (int i = easy_pos; i < (easy_que_list.size()+1); i++) {
                                easy_pos++;
                                if (easy_pos <= easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, "" + easy_pos, "");
                                        total_que_list.put("" + qstn_nu, easy_pos + " easy");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 3;
                                    break;
                                }
                            }
                        } else {
                            next1 = 3;
                        }
                    }

                    if (next1 == 3 && total_que_list.size() < 11) {
                        // Stage 4: Ve rows, entered with next1 3.
                        if (very_easy_pos < very_easy_que_list.size()) {
                            for (int i = very_easy_pos; i < (very_easy_que_list.size()+1); i++) {
                                very_easy_pos++;
                                if (very_easy_pos <= very_easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, "" + very_easy_pos, "");
                                        total_que_list.put("" + qstn_nu, very_easy_pos + " Ve");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 4;
                                    break;
                                }
                            }
                        } else {
                            next1 = 4;
                        }
                    }

                    if (next1 == 4 && total_que_list.size() < 11) {
                        // Stage 5: unattm rows; when this pool is empty the pass ends with next1
                        // 0.
                        if (unattempted_pos < unattempted_que_list.size()) {
                            for (int i = unattempted_pos; i < (unattempted_que_list.size()+1); i++) {
                                unattempted_pos++;
                                if (unattempted_pos <= unattempted_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, "" + unattempted_pos, "");
                                        total_que_list.put("" + qstn_nu, unattempted_pos + " unattm");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 0;
                                    break;
                                }
                            }
                        } else {
                            next1 = 0;
                        }
                    }
                } else if (total_que_list_value.contains("Vd")) {
                    // Right answer after a Vd question: the walk stays on Vd, then steps down
                    // through diff, easy and Ve, with unattm last.
                    if (very_diffi_pos < very_diff_que_list.size()) {
                        for (int i = very_diffi_pos; i < (very_diff_que_list.size()+1); i++) {
                            very_diffi_pos++;
                            if (very_diffi_pos <= very_diff_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, "" + very_diffi_pos, "");
                                    total_que_list.put("" + qstn_nu, very_diffi_pos + " Vd");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 1;
                                break;
                            }
                        }
                    } else {
                        next1 = 1;
                    }

                    if (next1 == 1 && total_que_list.size() < 11) {
                        // Stage 2: diff rows, once the Vd pool is empty.
                        if (diff_pos < diff_que_list.size()) {
                            for (int i = diff_pos; i < (diff_que_list.size()+1); i++) {
                                diff_pos++;
                                if (diff_pos <= diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, "" + diff_pos, "");
                                        total_que_list.put("" + qstn_nu, diff_pos + " diff");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 2;
                                    break;
                                }
                            }
                        } else {
                            next1 = 2;
                        }
                    }

                    if (next1 == 2 && total_que_list.size() < 11) {
                        // Stage 3: easy rows.
                        if (easy_pos < easy_que_list.size()) {
                            for (int i = easy_pos; i < (easy_que_list.size()+1); i++) {
                                easy_pos++;
                                if (easy_pos <= easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, "" + easy_pos, "");
                                        total_que_list.put("" + qstn_nu, easy_pos + " easy");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 3;
                                    break;
                                }
                            }
                        } else {
                            next1 = 3;
                        }
                    }

                    if (next1 == 3 && total_que_list.size() < 11) {
                        // Stage 4: Ve rows.
                        if (very_easy_pos < very_easy_que_list.size()) {
                            for (int i = very_easy_pos; i < (very_easy_que_list.size()+1); i++) {
                                very_easy_pos++;
                                if (very_easy_pos <= very_easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, "" + very_easy_pos, "");
                                        total_que_list.put("" + qstn_nu, very_easy_pos + " Ve");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 4;
                                    break;
                                }
                            }
                        } else {
                            next1 = 4;
                        }
                    }

                    if (next1 == 4 && total_que_list.size() < 11) {
                        // Stage 5: unattm rows close the chain.
                        if (unattempted_pos < unattempted_que_list.size()) {
                            for (int i = unattempted_pos; i < (unattempted_que_list.size()+1); i++) {
                                unattempted_pos++;
                                if (unattempted_pos <= unattempted_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, "" + unattempted_pos, "");
                                        total_que_list.put("" + qstn_nu, unattempted_pos + " unattm");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 0;
                                    break;
                                }
                            }
                        } else {
                            next1 = 0;
                        }
                    }
                }else {
                    // Right answer on any other tag, including unattm or an empty value: unattm
                    // first, then Ve, easy, diff and Vd, climbing from the bottom.
                    if (unattempted_pos < unattempted_que_list.size()) {
                        for (int i = unattempted_pos; i < (unattempted_que_list.size()+1); i++) {
                            unattempted_pos++;
                            if (unattempted_pos <= unattempted_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, "" + unattempted_pos, "");
                                    total_que_list.put("" + qstn_nu, unattempted_pos + " unattm");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 1;
                                break;
                            }
                        }
                    } else {
                        next1 = 1;
                    }

                    if (next1 == 1 && total_que_list.size() < 11) {
                        // Stage 2: Ve rows, after unattm runs out.
                        if (very_easy_pos < very_easy_que_list.size()) {
                            for (int i = very_easy_pos; i < (very_easy_que_list.size()+1); i++) {
                                very_easy_pos++;
                                if (very_easy_pos <= very_easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, "" + very_easy_pos, "");
                                        total_que_list.put("" + qstn_nu, very_easy_pos + " Ve");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 2;
                                    break;
                                }
                            }
                        } else {
                            next1 = 2;
                        }
                    }

                    if (next1 == 2 && total_que_list.size() < 11) {
                        // Stage 3: easy rows.
                        if (easy_pos < easy_que_list.size()) {
                            for (int i = easy_pos; i < (easy_que_list.size()+1); i++) {
                                easy_pos++;
                                if (easy_pos <= easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, "" + easy_pos, "");
                                        total_que_list.put("" + qstn_nu, easy_pos + " easy");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 3;
                                    break;
                                }
                            }
                        } else {
                            next1 = 3;
                        }
                    }

                    if (next1 == 3 && total_que_list.size() < 11) {
                        // Stage 4: diff rows.
                        if (diff_pos < diff_que_list.size()) {
                            for (int i = diff_pos; i < (diff_que_list.size()+1); i++) {
                                diff_pos++;
                                if (diff_pos <= diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, "" + diff_pos, "");
                                        total_que_list.put("" + qstn_nu, diff_pos + " diff");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 4;
                                    break;
                                }
                            }
                        } else {
                            next1 = 4;
                        }
                    }

                    if (next1 == 4 && total_que_list.size() < 11) {
                        // Stage 5: Vd rows. When they are used up, next1 becomes 0 and the pass
                        // ends.
                        if (very_diffi_pos < very_diff_que_list.size()) {
                            for (int i = very_diffi_pos; i < (very_diff_que_list.size()+1); i++) {
                                very_diffi_pos++;
                                if (very_diffi_pos <= very_diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, "" + very_diffi_pos, "");
                                        total_que_list.put("" + qstn_nu, very_diffi_pos + " Vd");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 0;
                                    break;
                                }
                            }
                        } else {
                            next1 = 0;
                        }
                    }
                }
            } else if (answer_status_value.contains("incorrect")) {
                // Wrong answer after a Ve question: Ve again, then easy, diff, Vd, with unattm
                // last.
                if (total_que_list_value.contains("Ve")) {

                    // Stage 1 walks the Ve pool. Example: with 4 Ve rows and very_easy_pos 4, this
                    // check fails, next1 becomes 1, and the easy pool is tried next.
                    if (very_easy_pos < very_easy_que_list.size()) {
                        for (int i = very_easy_pos; i < (very_easy_que_list.size()+1); i++) {
                            very_easy_pos++;
                            if (very_easy_pos <= very_easy_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, "" + very_easy_pos, "");
                                    total_que_list.put("" + qstn_nu, very_easy_pos + " Ve");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 1;
                                break;
                            }
                        }
                    } else {
                        next1 = 1;
                    }

                    if (next1 == 1 && total_que_list.size() < 11) {
                        // Stage 2: easy rows.
                        if (easy_pos < easy_que_list.size()) {
                            for (int i = easy_pos; i < (easy_que_list.size()+1); i++) {
                                easy_pos++;
                                if (easy_pos <= easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, "" + easy_pos, "");
                                        total_que_list.put("" + qstn_nu, easy_pos + " easy");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 2;
                                    break;
                                }
                            }
                        } else {
                            next1 = 2;
                        }
                    }

                    if (next1 == 2 && total_que_list.size() < 11) {
                        // Stage 3: diff rows, once nothing easier remains.
                        if (diff_pos < diff_que_list.size()) {
                            for (int i = diff_pos; i < (diff_que_list.size()+1); i++) {
                                diff_pos++;
                                if (diff_pos <= diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, "" + diff_pos, "");
                                        total_que_list.put("" + qstn_nu, diff_pos + " diff");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 3;
                                    break;
                                }
                            }
                        } else {
                            next1 = 3;
                        }
                    }

                    if (next1 == 3 && total_que_list.size() < 11) {
                        // Stage 4: Vd rows.
                        if (very_diffi_pos < very_diff_que_list.size()) {
                            for (int i = very_diffi_pos; i < (very_diff_que_list.size()+1); i++) {
                                very_diffi_pos++;
                                if (very_diffi_pos <= very_diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, "" + very_diffi_pos, "");
                                        total_que_list.put("" + qstn_nu, very_diffi_pos + " Vd");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 4;
                                    break;
                                }
                            }
                        } else {
                            next1 = 4;
                        }
                    }

                    if (next1 == 4 && total_que_list.size() < 11) {
                        // Stage 5: unattm rows.
                        if (unattempted_pos < unattempted_que_list.size()) {
                            for (int i = unattempted_pos; i < (unattempted_que_list.size()+1); i++) {
                                unattempted_pos++;
                                if (unattempted_pos <= unattempted_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, "" + unattempted_pos, "");
                                        total_que_list.put("" + qstn_nu, unattempted_pos + " unattm");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 0;
                                    break;
                                }
                            }
                        } else {
                            next1 = 0;
                        }
                    }

                } else if (total_que_list_value.contains("easy")) {

                    // Wrong answer after an easy question steps down first: Ve, then easy, diff,
                    // Vd and unattm.
                    if (very_easy_pos < very_easy_que_list.size()) {
                        for (int i = very_easy_pos; i < (very_easy_que_list.size()+1); i++) {
                            very_easy_pos++;
                            if (very_easy_pos <= very_easy_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, "" + very_easy_pos, "");
                                    total_que_list.put("" + qstn_nu, very_easy_pos + " Ve");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 1;
                                break;
                            }
                        }
                    } else {
                        next1 = 1;
                    }

                    if (next1 == 1 && total_que_list.size() < 11) {
                        // Stage 2: the easy pool again, after Ve runs out.
                        if (easy_pos < easy_que_list.size()) {
                            for (int i = easy_pos; i < (easy_que_list.size()+1); i++) {
                                easy_pos++;
                                if (easy_pos <= easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, "" + easy_pos, "");
                                        total_que_list.put("" + qstn_nu, easy_pos + " easy");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 2;
                                    break;
                                }
                            }
                        } else {
                            next1 = 2;
                        }
                    }

                    if (next1 == 2 && total_que_list.size() < 11) {
                        // Stage 3: diff rows.
                        if (diff_pos < diff_que_list.size()) {
                            for (int i = diff_pos; i < (diff_que_list.size()+1); i++) {
                                diff_pos++;
                                if (diff_pos <= diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, "" + diff_pos, "");
                                        total_que_list.put("" + qstn_nu, diff_pos + " diff");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 3;
                                    break;
                                }
                            }
                        } else {
                            next1 = 3;
                        }
                    }

                    if (next1 == 3 && total_que_list.size() < 11) {
                        // Stage 4: Vd rows.
                        if (very_diffi_pos < very_diff_que_list.size()) {
                            for (int i = very_diffi_pos; i < (very_diff_que_list.size()+1); i++) {
                                very_diffi_pos++;
                                if (very_diffi_pos <= very_diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, "" + very_diffi_pos, "");
                                        total_que_list.put("" + qstn_nu, very_diffi_pos + " Vd");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 4;
                                    break;
                                }
                            }
                        } else {
                            next1 = 4;
                        }
                    }

                    if (next1 == 4 && total_que_list.size() < 11) {
                        // Stage 5: unattm rows end the chain.
                        if (unattempted_pos < unattempted_que_list.size()) {
                            for (int i = unattempted_pos; i < (unattempted_que_list.size()+1); i++) {
                                unattempted_pos++;
                                if (unattempted_pos <= unattempted_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, "" + unattempted_pos, "");
                                        total_que_list.put("" + qstn_nu, unattempted_pos + " unattm");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 0;
                                    break;
                                }
                            }
                        } else {
                            next1 = 0;
                        }
                    }
                } else if (total_que_list_value.contains("diff")) {

                    // Wrong answer after a diff question: easy first, then Ve, diff, Vd and
                    // unattm.
                    if (easy_pos < easy_que_list.size()) {
                        for (int i = easy_pos; i < (easy_que_list.size()+1); i++) {
                            easy_pos++;
                            if (easy_pos <= easy_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, "" + easy_pos, "");
                                    total_que_list.put("" + qstn_nu, easy_pos + " easy");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 1;
                                break;
                            }
                        }
                    } else {
                        next1 = 1;
                    }

                    if (next1 == 1 && total_que_list.size() < 11) {
                        // Stage 2: Ve rows, after easy runs out.
                        if (very_easy_pos < very_easy_que_list.size()) {
                            for (int i = very_easy_pos; i < (very_easy_que_list.size()+1); i++) {
                                very_easy_pos++;
                                if (very_easy_pos <= very_easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, "" + very_easy_pos, "");
                                        total_que_list.put("" + qstn_nu, very_easy_pos + " Ve");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 2;
                                    break;
                                }
                            }
                        } else {
                            next1 = 2;
                        }
                    }

                    if (next1 == 2 && total_que_list.size() < 11) {
                        // Stage 3: back to diff, once both easier pools are used up.
                        if (diff_pos < diff_que_list.size()) {
                            for (int i = diff_pos; i < (diff_que_list.size()+1); i++) {
                                diff_pos++;
                                if (diff_pos <= diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, "" + diff_pos, "");
                                        total_que_list.put("" + qstn_nu, diff_pos + " diff");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 3;
                                    break;
                                }
                            }
                        } else {
                            next1 = 3;
                        }
                    }

                    if (next1 == 3 && total_que_list.size() < 11) {
                        // Stage 4: Vd rows.
                        if (very_diffi_pos < very_diff_que_list.size()) {
                            for (int i = very_diffi_pos; i < (very_diff_que_list.size()+1); i++) {
                                very_diffi_pos++;
                                if (very_diffi_pos <= very_diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, "" + very_diffi_pos, "");
                                        total_que_list.put("" + qstn_nu, very_diffi_pos + " Vd");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 4;
                                    break;
                                }
                            }
                        } else {
                            next1 = 4;
                        }
                    }

                    if (next1 == 4 && total_que_list.size() < 11) {
                        // Stage 5: unattm rows.
                        if (unattempted_pos < unattempted_que_list.size()) {
                            for (int i = unattempted_pos; i < (unattempted_que_list.size()+1); i++) {
                                unattempted_pos++;
                                if (unattempted_pos <= unattempted_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, "" + unattempted_pos, "");
                                        total_que_list.put("" + qstn_nu, unattempted_pos + " unattm");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 0;
                                    break;
                                }
                            }
                        } else {
                            next1 = 0;
                        }
                    }

                }else if (total_que_list_value.contains("Vd")) {

                    // Wrong answer after a Vd question drops one level to diff, then goes on to
                    // easy, Ve, Vd and unattm.
                    if (diff_pos < diff_que_list.size()) {
                        for (int i = diff_pos; i < (diff_que_list.size()+1); i++) {
                            diff_pos++;
                            if (diff_pos <= diff_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, "" + diff_pos, "");
                                    total_que_list.put("" + qstn_nu, diff_pos + " diff");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 1;
                                break;
                            }
                        }
                    } else {
                        next1 = 1;
                    }

                    if (next1 == 1 && total_que_list.size() < 11) {
                        // Stage 2: easy rows.
                        if (easy_pos < easy_que_list.size()) {
                            for (int i = easy_pos; i < (easy_que_list.size()+1); i++) {
                                easy_pos++;
                                if (easy_pos <= easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, "" + easy_pos, "");
                                        total_que_list.put("" + qstn_nu, easy_pos + " easy");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 2;
                                    break;
                                }
                            }
                        } else {
                            next1 = 2;
                        }
                    }

                    if (next1 == 2 && total_que_list.size() < 11) {
                        // Stage 3: Ve rows.
                        if (very_easy_pos < very_easy_que_list.size()) {
                            for (int i = very_easy_pos; i < (very_easy_que_list.size()+1); i++) {
                                very_easy_pos++;
                                if (very_easy_pos <= very_easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, "" + very_easy_pos, "");
                                        total_que_list.put("" + qstn_nu, very_easy_pos + " Ve");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 3;
                                    break;
                                }
                            }
                        } else {
                            next1 = 3;
                        }
                    }

                    if (next1 == 3 && total_que_list.size() < 11) {
                        // Stage 4: the Vd pool again, once everything easier is used up.
                        if (very_diffi_pos < very_diff_que_list.size()) {
                            for (int i = very_diffi_pos; i < (very_diff_que_list.size()+1); i++) {
                                very_diffi_pos++;
                                if (very_diffi_pos <= very_diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, "" + very_diffi_pos, "");
                                        total_que_list.put("" + qstn_nu, very_diffi_pos + " Vd");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 4;
                                    break;
                                }
                            }
                        } else {
                            next1 = 4;
                        }
                    }

                    if (next1 == 4 && total_que_list.size() < 11) {
                        // Stage 5: unattm rows; when these are empty, next1 0 ends the pass.
                        if (unattempted_pos < unattempted_que_list.size()) {
                            for (int i = unattempted_pos; i < (unattempted_que_list.size()+1); i++) {
                                unattempted_pos++;
                                if (unattempted_pos <= unattempted_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, "" + unattempted_pos, "");
                                        total_que_list.put("" + qstn_nu, unattempted_pos + " unattm");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 0;
                                    break;
                                }
                            }
                        } else {
                            next1 = 0;
                        }
                    }

                }else{

                    // Wrong answer on any other tag: unattm, then Ve, easy, diff and Vd, the same
                    // order as the right-answer fallback.
                    if (unattempted_pos < unattempted_que_list.size()) {
                        for (int i = unattempted_pos; i < (unattempted_que_list.size()+1); i++) {
                            unattempted_pos++;
                            if (unattempted_pos <= unattempted_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, "" + unattempted_pos, "");
                                    total_que_list.put("" + qstn_nu, unattempted_pos + " unattm");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 1;
                                break;
                            }
                        }
                    } else {
                        next1 = 1;
                    }

                    if (next1 == 1 && total_que_list.size() < 11) {
                        // Stage 2: Ve rows.
                        if (very_easy_pos < very_easy_que_list.size()) {
                            for (int i = very_easy_pos; i < (very_easy_que_list.size()+1); i++) {
                                very_easy_pos++;
                                if (very_easy_pos <= very_easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, "" + very_easy_pos, "");
                                        total_que_list.put("" + qstn_nu, very_easy_pos + " Ve");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 2;
                                    break;
                                }
                            }
                        } else {
                            next1 = 2;
                        }
                    }

                    if (next1 == 2 && total_que_list.size() < 11) {
                        // Stage 3: easy rows.
                        if (easy_pos < easy_que_list.size()) {
                            for (int i = easy_pos; i < (easy_que_list.size()+1); i++) {
                                easy_pos++;
                                if (easy_pos <= easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, "" + easy_pos, "");
                                        total_que_list.put("" + qstn_nu, easy_pos + " easy");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 3;
                                    break;
                                }
                            }
                        } else {
                            next1 = 3;
                        }
                    }

                    if (next1 == 3 && total_que_list.size() < 11) {
                        // Stage 4: diff rows.
                        if (diff_pos < diff_que_list.size()) {
                            for (int i = diff_pos; i < (diff_que_list.size()+1); i++) {
                                diff_pos++;
                                if (diff_pos <= diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, "" + diff_pos, "");
                                        total_que_list.put("" + qstn_nu, diff_pos + " diff");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 4;
                                    break;
                                }
                            }
                        } else {
                            next1 = 4;
                        }
                    }

                    if (next1 == 4 && total_que_list.size() < 11) {
                        // Stage 5: Vd rows.
                        if (very_diffi_pos < very_diff_que_list.size()) {
                            for (int i = very_diffi_pos; i < (very_diff_que_list.size()+1); i++) {
                                very_diffi_pos++;
                                if (very_diffi_pos <= very_diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11)
                                            qstn_nu += 1;
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, "" + very_diffi_pos, "");
                                        total_que_list.put("" + qstn_nu, very_diffi_pos + " Vd");
                                        question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 6) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                }else {
                                    next1 = 0;
                                    break;
                                }
                            }
                        } else {
                            next1 = 0;
                        }
                    }

                }
            } else if (total_que_list_value.contains("Ve")) {
                // question was not answered: continue from the same level

                if (very_easy_pos < very_easy_que_list.size()) {
                    // Not graded after a Ve question: the walk stays on Ve, then moves to easy,
                    // diff, Vd and unattm.
                    for (int i = very_easy_pos; i < (very_easy_que_list.size()+1); i++) {
                        very_easy_pos++;
                        if (very_easy_pos <= very_easy_que_list.size()) {
                            if (total_que_list.size() < 11) {
                                if (qstn_nu < 11)
                                    qstn_nu += 1;
                                current_ques_model = new Model_For_Adaptive_Question_Data();
                                current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, "" + very_easy_pos, "");
                                total_que_list.put("" + qstn_nu, very_easy_pos + " Ve");
                                question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                if (total_que_list.size() == 6) {
                                    next1 = 0;
                                    break;
                                }
                            }
                        }else {
                            next1 = 1;
                            break;
                        }
                    }
                } else {
                    next1 = 1;
                }

                if (next1 == 1 && total_que_list.size() < 11) {
                    // Stage 2: easy rows.
                    if (easy_pos < easy_que_list.size()) {
                        for (int i = easy_pos; i < (easy_que_list.size()+1); i++) {
                            easy_pos++;
                            if (easy_pos <= easy_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, "" + easy_pos, "");
                                    total_que_list.put("" + qstn_nu, easy_pos + " easy");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 2;
                                break;
                            }
                        }
                    } else {
                        next1 = 2;
                    }
                }

                if (next1 == 2 && total_que_list.size() < 11) {
                    // Stage 3: diff rows.
                    if (diff_pos < diff_que_list.size()) {
                        for (int i = diff_pos; i < (diff_que_list.size()+1); i++) {
                            diff_pos++;
                            if (diff_pos <= diff_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, "" + diff_pos, "");
                                    total_que_list.put("" + qstn_nu, diff_pos + " diff");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 3;
                                break;
                            }
                        }
                    } else {
                        next1 = 3;
                    }
                }

                if (next1 == 3 && total_que_list.size() < 11) {
                    // Stage 4: Vd rows.
                    if (very_diffi_pos < very_diff_que_list.size()) {
                        for (int i = very_diffi_pos; i < (very_diff_que_list.size()+1); i++) {
                            very_diffi_pos++;
                            if (very_diffi_pos <= very_diff_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, "" + very_diffi_pos, "");
                                    total_que_list.put("" + qstn_nu, very_diffi_pos + " Vd");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 4;
                                break;
                            }
                        }
                    } else {
                        next1 = 4;
                    }
                }

                if (next1 == 4 && total_que_list.size() < 11) {
                    // Stage 5: unattm rows.
                    if (unattempted_pos < unattempted_que_list.size()) {
                        for (int i = unattempted_pos; i < (unattempted_que_list.size()+1); i++) {
                            unattempted_pos++;
                            if (unattempted_pos <= unattempted_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, "" + unattempted_pos, "");
                                    total_que_list.put("" + qstn_nu, unattempted_pos + " unattm");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 0;
                                break;
                            }
                        }
                    } else {
                        next1 = 0;
                    }
                }
            } else if (total_que_list_value.contains("easy")) {

                // Not graded after an easy question: easy, then Ve, diff, Vd and unattm.
                if (easy_pos < easy_que_list.size()) {
                    for (int i = easy_pos; i < (easy_que_list.size()+1); i++) {
                        easy_pos++;
                        if (easy_pos <= easy_que_list.size()) {
                            if (total_que_list.size() < 11) {
                                if (qstn_nu < 11)
                                    qstn_nu += 1;
                                current_ques_model = new Model_For_Adaptive_Question_Data();
                                current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, "" + easy_pos, "");
                                total_que_list.put("" + qstn_nu, easy_pos + " easy");
                                question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                if (total_que_list.size() == 6) {
                                    next1 = 0;
                                    break;
                                }
                            }
                        }else {
                            next1 = 1;
                            break;
                        }
                    }
                } else {
                    next1 = 1;
                }

                if (next1 == 1 && total_que_list.size() < 11) {
                    // Stage 2: Ve rows, after easy runs out.
                    if (very_easy_pos < very_easy_que_list.size()) {
                        for (int i = very_easy_pos; i < (very_easy_que_list.size()+1); i++) {
                            very_easy_pos++;
                            if (very_easy_pos <= very_easy_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, "" + very_easy_pos, "");
                                    total_que_list.put("" + qstn_nu, very_easy_pos + " Ve");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 2;
                                break;
                            }
                        }
                    } else {
                        next1 = 2;
                    }
                }

                if (next1 == 2 && total_que_list.size() < 11) {
                    // Stage 3: diff rows.
                    if (diff_pos < diff_que_list.size()) {
                        for (int i = diff_pos; i < (diff_que_list.size()+1); i++) {
                            diff_pos++;
                            if (diff_pos <= diff_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, "" + diff_pos, "");
                                    total_que_list.put("" + qstn_nu, diff_pos + " diff");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 3;
                                break;
                            }
                        }
                    } else {
                        next1 = 3;
                    }
                }

                if (next1 == 3 && total_que_list.size() < 11) {
                    // Stage 4: Vd rows.
                    if (very_diffi_pos < very_diff_que_list.size()) {
                        for (int i = very_diffi_pos; i < (very_diff_que_list.size()+1); i++) {
                            very_diffi_pos++;
                            if (very_diffi_pos <= very_diff_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, "" + very_diffi_pos, "");
                                    total_que_list.put("" + qstn_nu, very_diffi_pos + " Vd");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 4;
                                break;
                            }
                        }
                    } else {
                        next1 = 4;
                    }
                }

                if (next1 == 4 && total_que_list.size() < 11) {
                    // Stage 5: unattm rows.
                    if (unattempted_pos < unattempted_que_list.size()) {
                        for (int i = unattempted_pos; i < (unattempted_que_list.size()+1); i++) {
                            unattempted_pos++;
                            if (unattempted_pos <= unattempted_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, "" + unattempted_pos, "");
                                    total_que_list.put("" + qstn_nu, unattempted_pos + " unattm");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 0;
                                break;
                            }
                        }
                    } else {
                        next1 = 0;
                    }
                }
            } else if (total_que_list_value.contains("diff")) {

                // Not graded after a diff question: diff, then Vd, unattm, and only then Ve and
                // easy.
                if (diff_pos < diff_que_list.size()) {
                    for (int i = diff_pos; i < (diff_que_list.size()+1); i++) {
                        diff_pos++;
                        if (diff_pos <= diff_que_list.size()) {
                            if (total_que_list.size() < 11) {
                                if (qstn_nu < 11)
                                    qstn_nu += 1;
                                current_ques_model = new Model_For_Adaptive_Question_Data();
                                current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, "" + diff_pos, "");
                                total_que_list.put("" + qstn_nu, diff_pos + " diff");
                                question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                if (total_que_list.size() == 6) {
                                    next1 = 0;
                                    break;
                                }
                            }
                        }else {
                            next1 = 1;
                            break;
                        }
                    }
                } else {
                    next1 = 1;
                }

                if (next1 == 1 && total_que_list.size() < 11) {
                    // Stage 2: Vd rows.
                    if (very_diffi_pos < very_diff_que_list.size()) {
                        for (int i = very_diffi_pos; i < (very_diff_que_list.size()+1); i++) {
                            very_diffi_pos++;
                            if (very_diffi_pos <= very_diff_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, "" + very_diffi_pos, "");
                                    total_que_list.put("" + qstn_nu, very_diffi_pos + " Vd");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 2;
                                break;
                            }
                        }
                    } else {
                        next1 = 2;
                    }
                }

                if (next1 == 2 && total_que_list.size() < 11) {
                    // Stage 3: unattm rows come before the easier pools in this order.
                    if (unattempted_pos < unattempted_que_list.size()) {
                        for (int i = unattempted_pos; i < (unattempted_que_list.size()+1); i++) {
                            unattempted_pos++;
                            if (unattempted_pos <= unattempted_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, "" + unattempted_pos, "");
                                    total_que_list.put("" + qstn_nu, unattempted_pos + " unattm");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 3;
                                break;
                            }
                        }
                    } else {
                        next1 = 3;
                    }
                }

                if (next1 == 3 && total_que_list.size() < 11) {
                    // Stage 4: Ve rows.
                    if (very_easy_pos < very_easy_que_list.size()) {
                        for (int i = very_easy_pos; i < (very_easy_que_list.size()+1); i++) {
                            very_easy_pos++;
                            if (very_easy_pos <= very_easy_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, "" + very_easy_pos, "");
                                    total_que_list.put("" + qstn_nu, very_easy_pos + " Ve");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 4;
                                break;
                            }
                        }
                    } else {
                        next1 = 4;
                    }
                }

                if (next1 == 4 && total_que_list.size() < 11) {
                    // Stage 5: easy rows, the last pool in this order; when empty, next1 becomes
                    // 0.
                    if (easy_pos < easy_que_list.size()) {
                        for (int i = easy_pos; i < (easy_que_list.size()+1); i++) {
                            easy_pos++;
                            if (easy_pos <= easy_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, "" + easy_pos, "");
                                    total_que_list.put("" + qstn_nu, easy_pos + " easy");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 0;
                                break;
                            }
                        }
                    } else {
                        next1 = 0;
                    }
                }
            } else if (total_que_list_value.contains("Vd")) {

                // Not graded after a Vd question: Vd, then unattm, Ve, easy and diff.
                if (very_diffi_pos < very_diff_que_list.size()) {
                    for (int i = very_diffi_pos; i < (very_diff_que_list.size()+1); i++) {
                        very_diffi_pos++;
                        if (very_diffi_pos <= very_diff_que_list.size()) {
                            if (total_que_list.size() < 11) {
                                if (qstn_nu < 11)
                                    qstn_nu += 1;
                                current_ques_model = new Model_For_Adaptive_Question_Data();
                                current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, "" + very_diffi_pos, "");
                                total_que_list.put("" + qstn_nu, very_diffi_pos + " Vd");
                                question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                if (total_que_list.size() == 6) {
                                    next1 = 0;
                                    break;
                                }
                            }
                        }else {
                            next1 = 1;
                            break;
                        }
                    }
                } else {
                    next1 = 1;
                }

                if (next1 == 1 && total_que_list.size() < 11) {
                    // Stage 2: unattm rows.
                    if (unattempted_pos < unattempted_que_list.size()) {
                        for (int i = unattempted_pos; i < (unattempted_que_list.size()+1); i++) {
                            unattempted_pos++;
                            if (unattempted_pos <= unattempted_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, "" + unattempted_pos, "");
                                    total_que_list.put("" + qstn_nu, unattempted_pos + " unattm");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 2;
                                break;
                            }
                        }
                    } else {
                        next1 = 2;
                    }
                }

                if (next1 == 2 && total_que_list.size() < 11) {
                    // Stage 3: Ve rows.
                    if (very_easy_pos < very_easy_que_list.size()) {
                        for (int i = very_easy_pos; i < (very_easy_que_list.size()+1); i++) {
                            very_easy_pos++;
                            if (very_easy_pos <= very_easy_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, "" + very_easy_pos, "");
                                    total_que_list.put("" + qstn_nu, very_easy_pos + " Ve");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 3;
                                break;
                            }
                        }
                    } else {
                        next1 = 3;
                    }
                }

                if (next1 == 3 && total_que_list.size() < 11) {
                    // Stage 4: easy rows.
                    if (easy_pos < easy_que_list.size()) {
                        for (int i = easy_pos; i < (easy_que_list.size()+1); i++) {
                            easy_pos++;
                            if (easy_pos <= easy_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, "" + easy_pos, "");
                                    total_que_list.put("" + qstn_nu, easy_pos + " easy");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 4;
                                break;
                            }
                        }
                    } else {
                        next1 = 4;
                    }
                }

                if (next1 == 4 && total_que_list.size() < 11) {
                    // Stage 5: diff rows close this order.
                    if (diff_pos < diff_que_list.size()) {
                        for (int i = diff_pos; i < (diff_que_list.size()+1); i++) {
                            diff_pos++;
                            if (diff_pos <= diff_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, "" + diff_pos, "");
                                    total_que_list.put("" + qstn_nu, diff_pos + " diff");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 0;
                                break;
                            }
                        }
                    } else {
                        next1 = 0;
                    }
                }
            } else {

                // No tag match and no grade, as on a first pass with empty fields: unattm, then
                // Ve, easy, diff and Vd.
                if (unattempted_pos < unattempted_que_list.size()) {
                    for (int i = unattempted_pos; i < (unattempted_que_list.size()+1); i++) {
                        unattempted_pos++;
                        if (unattempted_pos <= unattempted_que_list.size()) {
                            if (total_que_list.size() < 11) {
                                if (qstn_nu < 11)
                                    qstn_nu += 1;
                                current_ques_model = new Model_For_Adaptive_Question_Data();
                                current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, "" + unattempted_pos, "");
                                total_que_list.put("" + qstn_nu, unattempted_pos + " unattm");
                                question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                if (total_que_list.size() == 6) {
                                    next1 = 0;
                                    break;
                                }
                            }
                        }else {
                            next1 = 1;
                            break;
                        }
                    }
                } else {
                    next1 = 1;
                }

                if (next1 == 1 && total_que_list.size() < 11) {
                    // Stage 2: Ve rows.
                    if (very_easy_pos < very_easy_que_list.size()) {
                        for (int i = very_easy_pos; i < (very_easy_que_list.size()+1); i++) {
                            very_easy_pos++;
                            if (very_easy_pos <= very_easy_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, "" + very_easy_pos, "");
                                    total_que_list.put("" + qstn_nu, very_easy_pos + " Ve");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 2;
                                break;
                            }
                        }
                    } else {
                        next1 = 2;
                    }
                }

                if (next1 == 2 && total_que_list.size() < 11) {
                    // Stage 3: easy rows.
                    if (easy_pos < easy_que_list.size()) {
                        for (int i = easy_pos; i < (easy_que_list.size()+1); i++) {
                            easy_pos++;
                            if (easy_pos <= easy_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, "" + easy_pos, "");
                                    total_que_list.put("" + qstn_nu, easy_pos + " easy");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 3;
                                break;
                            }
                        }
                    } else {
                        next1 = 3;
                    }
                }

                if (next1 == 3 && total_que_list.size() < 11) {
                    // Stage 4: diff rows.
                    if (diff_pos < diff_que_list.size()) {
                        for (int i = diff_pos; i < (diff_que_list.size()+1); i++) {
                            diff_pos++;
                            if (diff_pos <= diff_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, "" + diff_pos, "");
                                    total_que_list.put("" + qstn_nu, diff_pos + " diff");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 4;
                                break;
                            }
                        }
                    } else {
                        next1 = 4;
                    }
                }

                if (next1 == 4 && total_que_list.size() < 11) {
                    // Stage 5: Vd rows; with every pool used up the pass ends with next1 0.
                    if (very_diffi_pos < very_diff_que_list.size()) {
                        for (int i = very_diffi_pos; i < (very_diff_que_list.size()+1); i++) {
                            very_diffi_pos++;
                            if (very_diffi_pos <= very_diff_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11)
                                        qstn_nu += 1;
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, "" + very_diffi_pos, "");
                                    total_que_list.put("" + qstn_nu, very_diffi_pos + " Vd");
                                    question_id.put(""+qstn_nu,current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 6) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            }else {
                                next1 = 0;
                                break;
                            }
                        }
                    } else {
                        next1 = 0;
                    }
                }
            }



        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Sorts every scheduled number from 1 to total_que_list.size() into one of the three sorted
     * maps, checking correct_answer before wrong_answer. A number in neither map counts as
     * skipped. Example: a schedule of 3, with "1" right and "3" wrong, gives correct {1}, wrong
     * {3} and skipped {2}. The maps are only added to, so entries from an earlier call stay.
     */
    public void contain_Question() {
        for (int i = 1; i < total_que_list.size() + 1; i++) {
            if (total_que_list != null && total_que_list.size() > 0) {
                if (correct_answer.containsKey("" + i)) {
                    allcorrects_questionlist.put(i, total_que_list.get(i + ""));
                } else if (wrong_answer.containsKey("" + i)) {
                    allwrong_questionlist.put(i, total_que_list.get(i + ""));
                } else {
                    skied_wquest_is_list.put(i, total_que_list.get(i + ""));
                }
            }
        }

        System.out.println("list" + allcorrects_questionlist);
        System.out.println("list" + allwrong_questionlist);
        System.out.println("list" + skied_wquest_is_list);

    }

    /**
     * Callback from the instruction dialog. start() runs countDownTimer from its full length, so
     * the timer must already exist.
     */
    @Override
    public void onTimerStart() {
        countDownTimer.start();
    }

    /**
     * Flushes dummy_timer into the entry for currentQuestionNo and zeroes it. For example, a
     * stored "30" plus 12 unflushed seconds gives "42". The submit and time-up paths call it
     * before scheduling.
     */
    private void setQuestionOnTimesUpAndSkipped() {
        if (timer_taken_per_qstn.containsKey("" + currentQuestionNo)) {
            int value = Integer.valueOf(timer_taken_per_qstn.get("" + currentQuestionNo));
            value = value + dummy_timer;
            timer_taken_per_qstn.put("" + currentQuestionNo, value + "");
        } else {
            timer_taken_per_qstn.put("" + currentQuestionNo, dummy_timer + "");
        }
        dummy_timer = 0;
    }


    /**
     * The error-report item opens the report screen. It passes the user's board, class, subject,
     * chapter and topic ids from preferences, and the service_id extra as the content id;
     * getExtras() must be non-null.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        if (id == R.id.action_error) {


            new PreventScreenCapture(getWindow().getDecorView().getRootView());
            Intent i = new Intent(this, ErrorRectifaction.class);
            i.putExtra("board_id", pref.getString(PPUConstants.USER_BOARD_ID, ""));
            i.putExtra("class_id", pref.getString(PPUConstants.USER_CLASS_ID, ""));
            i.putExtra("subject_id", pref.getString(PPUConstants.USER_SUBJECT_ID, ""));
            i.putExtra("sub_subject_id", "");
            i.putExtra("chapter_id", pref.getString(PPUConstants.USER_CHAPTER_ID, ""));
            i.putExtra("topic_id", pref.getString(PPUConstants.USER_TOPIC_ID, ""));
            i.putExtra("service_cat", "Test");
            i.putExtra("service_type", "Adaptive Test");
            i.putExtra("content_id", getIntent().getExtras().getString("service_id"));

            startActivity(i);


            return true;
        }


        return super.onOptionsItemSelected(item);
    }


    /**
     * The argument is read as seconds, through TimeUnit.SECONDS. Minutes are the remainder within
     * the hour, and hours are left out of the text. For example, 75 gives "01:15" and 3725 gives
     * "02:05".
     */
    private void updatePerTimerTest(long milliseconds) {

        long hrs = TimeUnit.SECONDS.toHours(milliseconds);
        long min = TimeUnit.SECONDS.toMinutes(milliseconds) - TimeUnit.HOURS.toMinutes(TimeUnit.SECONDS.toHours(milliseconds));
        long sec = TimeUnit.SECONDS.toSeconds(milliseconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(milliseconds));

        int length = String.valueOf(hrs).length();

        tvTimerPerQuestion.setText(String.format("%02d", min) + ":" + String.format("%02d", sec));

    }

    /**
     * Phones only. Fills a strip of up to four numbers on either side of position, hiding slots
     * below 1 or above total_question. With position 2 and 6 questions, only left slot 1 shows
     * ("1"), and right slots show 3, 4, 5 and 6.
     */
    private void setQuestionsPositions(int position) {
        if (!Device_info.isTablet(this)) {
            if (position - 4 > 0) {
                tvLeftLevel4.setVisibility(View.VISIBLE);
                tvLeftLevel4.setText(String.valueOf(position - 4));
            } else {
                tvLeftLevel4.setVisibility(View.INVISIBLE);
            }
            if (position - 3 > 0) {
                tvLeftLevel3.setVisibility(View.VISIBLE);
                tvLeftLevel3.setText(String.valueOf(position - 3));
            } else {
                tvLeftLevel3.setVisibility(View.INVISIBLE);
            }
            if (position - 2 > 0) {
                tvLeftLevel2.setVisibility(View.VISIBLE);
                tvLeftLevel2.setText(String.valueOf(position - 2));
            } else {
                tvLeftLevel2.setVisibility(View.INVISIBLE);
            }
            if (position - 1 > 0) {
                tvLeftLevel1.setVisibility(View.VISIBLE);
                tvLeftLevel1.setText(String.valueOf(position - 1));
            } else {
                tvLeftLevel1.setVisibility(View.INVISIBLE);
            }

            tvMiddleLevel.setText(String.valueOf(position));

            if (position + 1 <= total_question) {
                tvRightLevel1.setVisibility(View.VISIBLE);
                tvRightLevel1.setText(String.valueOf(position + 1));
            } else {
                tvRightLevel1.setVisibility(View.INVISIBLE);
            }
            if (position + 2 <= total_question) {
                tvRightLevel2.setVisibility(View.VISIBLE);
                tvRightLevel2.setText(String.valueOf(position + 2));
            } else {
                tvRightLevel2.setVisibility(View.INVISIBLE);
            }
            if (position + 3 <= total_question) {
                tvRightLevel3.setVisibility(View.VISIBLE);
                tvRightLevel3.setText(String.valueOf(position + 3));
            } else {
                tvRightLevel3.setVisibility(View.INVISIBLE);
            }
            if (position + 4 <= total_question) {
                tvRightLevel4.setVisibility(View.VISIBLE);
                tvRightLevel4.setText(String.valueOf(position + 4));
            } else {
                tvRightLevel4.setVisibility(View.INVISIBLE);
            }

        }
    }

    /**
     * Maps the 1-based order value of the right option to a letter; for example, "3" gives "C",
     * and any other value gives "A". The base differs from ConvertAlphabate, which takes 0-based
     * indexes.
     */
    protected String convertRightAnswer(String qstn_right_answer) {

        String rightAnswer = "A";
        if (qstn_right_answer.equalsIgnoreCase("1")) {
            rightAnswer = "A";
        } else if (qstn_right_answer.equalsIgnoreCase("2")) {
            rightAnswer = "B";
        } else if (qstn_right_answer.equalsIgnoreCase("3")) {
            rightAnswer = "C";
        } else if (qstn_right_answer.equalsIgnoreCase("4")) {
            rightAnswer = "D";
        }
        return rightAnswer;
    }

    /**
     * Submit confirmation dialog. A message of "1" sets the time-up title and blocks cancel.
     * Confirming requires a timer. Below qstn_nu 6 it schedules, sorts, drops an unanswered last
     * question and opens the report at once, without SubmitTask.
     */
    public void showSubmitDialog(String isTimeUp) {
        try {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_submit_indo_mcq_test_layout);
            dialog.setCanceledOnTouchOutside(false);
            TextView tvMCQTestDialogTitle = (TextView) dialog.findViewById(R.id.tvMCQTestDialogTitle);
            TextView tvMCQTestDialogMessage = (TextView) dialog.findViewById(R.id.tvMCQTestDialogMessage);
            TextView tvMCQCheckAgain = (TextView) dialog.findViewById(R.id.tvMCQCheckAgain);
            TextView tvMCQSubmit = (TextView) dialog.findViewById(R.id.tvMCQSubmit);

            if (isTimeUp.equalsIgnoreCase("1")) {
                tvMCQTestDialogTitle.setText(Constants.timeUp);
                dialog.setCancelable(false);
            }

            tvMCQCheckAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            tvMCQSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    UtilCommon.logFireBaseEvents(EntryTestIRTActivity.this, pref, "test_adaptive_end", subscriptionSubjects, worksheetServiceId, sma_title);
                    if (countDownTimer != null) {
                        if (qstn_nu < 6) {
                            not_attempted_ques();
                            Singleton.getInstance().isFromEndTest = true;
                            int total_ans = answer_status.size();
                            countDownTimer.cancel();
                            time_taken = tvMCQTestTimer.getText() + String.valueOf(startTime / 1000);
                            dialog.dismiss();
                            countDownTimer.cancel();
                            contain_Question();
                            // questionsList ends with the question on screen. If that question has
                            // no pick, the list is one longer than attemped_count, and the entry
                            // is dropped before the report opens.
                            if (questionsList.size() > attemped_count) {
                                questionsList.remove(questionsList.size() - 1);
                            }
                            Intent intent = new Intent(EntryTestIRTActivity.this, QuickTestReportActivity.class);
                            // Reads chapter_name from the intent again instead of using
                            // chapterName, so getExtras() must be non-null.
                            intent.putExtra("chapter_name", getIntent().getExtras().getString("chapter_name"));
                            intent.putExtra("Not_Attempt_Question", lst_qust_nu);
                            intent.putExtra("Total_Question", total_question);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                            finish();


                        } else {
                            contain_Question();
                            // From question 6 on, the time is flushed under currentQuestionNo and
                            // pos is advanced before the report opens.
                            attempt_ques = currentQuestionNo;

                            if (timer_taken_per_qstn.containsKey("" + currentQuestionNo)) {
                                int value = Integer.valueOf(timer_taken_per_qstn.get("" + currentQuestionNo));
                                value = value + dummy_timer;
                                timer_taken_per_qstn.put("" + currentQuestionNo, value + "");
                            } else {
                                timer_taken_per_qstn.put("" + currentQuestionNo, dummy_timer + "");
                            }
                            dummy_timer = 0;


                            if (pos + 1 <= total_que_list.size()) {
                                pos++;
                                qstn_nu++;
                                navigation_status = 1;
                            }


                            if (myMap.containsKey(pos + "")) {


                                if (myMap.get(pos + "").trim().length() > 0) {
                                    myMap.put(pos + "", myMap.get(pos + ""));
                                } else {
                                    myMap.put(pos + "", question_index);
                                }
                            } else {
                                myMap.put(pos + "", question_index);
                            }


                            if (answer_status.containsKey("" + pos)) {
                                attend_answer++;
                            } else {
                                skipped_question++;
                            }
                            question_index = "";

                            Singleton.getInstance().isFromEndTest = true;
                            int total_ans = answer_status.size();
                            countDownTimer.cancel();
                            time_taken = tvMCQTestTimer.getText() + String.valueOf(startTime / 1000);
                            dialog.dismiss();
                            countDownTimer.cancel();
                            Intent intent = new Intent(EntryTestIRTActivity.this, QuickTestReportActivity.class);
                            intent.putExtra("chapter_name", chapterName);
                            intent.putExtra("Not_Attempt_Question", lst_qust_nu);
                            intent.putExtra("Total_Question", total_question);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                            finish();

                        }
                    }
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        return true;
    }

    private void setPager() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Indo_adaptive_Pager pagerAdapter = new Indo_adaptive_Pager(fragmentManager, this);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Same flow as showSubmitDialog, but the branch depends on currentQuestionNo and the dialog is
     * kept in submitDialog. Exceptions are swallowed without a trace.
     */
    public void showSubmitIndonesiaDialog(String message) {

        try {
            submitDialog = new Dialog(EntryTestIRTActivity.this);
            submitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            submitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            submitDialog.setContentView(R.layout.dialog_submit_indo_mcq_test_layout);
            submitDialog.setCanceledOnTouchOutside(false);

            TextView tvMCQTestDialogTitle = (TextView) submitDialog.findViewById(R.id.tvMCQTestDialogTitle);
            TextView tvMCQTestDialogMessage= (TextView) submitDialog.findViewById(R.id.tvMCQTestDialogMessage);
            TextView tvMCQCheckAgain = (TextView) submitDialog.findViewById(R.id.tvMCQCheckAgain);
            TextView tvMCQSubmit = (TextView) submitDialog.findViewById(R.id.tvMCQSubmit);

            if(message.equalsIgnoreCase("1")){

                tvMCQTestDialogTitle.setText(Constants.timeUp);
                submitDialog.setCancelable(false);
            }

            tvMCQCheckAgain.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    submitDialog.dismiss();


                }
            });

            tvMCQSubmit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    UtilCommon.logFireBaseEvents(EntryTestIRTActivity.this, pref, "test_adaptive_end", subscriptionSubjects, worksheetServiceId, sma_title);
                    if (countDownTimer != null) {


                        // Below index 6 the schedule is filled and sorted, then the report opens
                        // without a server submit.
                        if (currentQuestionNo < 6) {

                            not_attempted_ques();
                            Singleton.getInstance().isFromEndTest = true;
                            int current_que_size = answer_status.size();
                            countDownTimer.cancel();
                            time_taken = "" + tvMCQTestTimer.getText() + String.valueOf((startTime) / 1000);
                            submitDialog.dismiss();
                            countDownTimer.cancel();


                            contain_Question();

                            Intent fab_exe_intent = new Intent(EntryTestIRTActivity.this, QuickTestReportActivity.class);
                            fab_exe_intent.putExtra("chapter_name", getIntent().getExtras().getString("chapter_name"));
                            fab_exe_intent.putExtra("Not_Attempt_Question", lst_qust_nu);
                            fab_exe_intent.putExtra("Total_Question", total_question);
                            startActivity(fab_exe_intent);
                            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                            finish();


                        } else {

                            contain_Question();

                            attempt_ques = currentQuestionNo;
                            if (timer_taken_per_qstn.containsKey("" + currentQuestionNo)) {

                                int total_sec_taken = Integer.valueOf(timer_taken_per_qstn.get("" + (currentQuestionNo))) + dummy_timer;
                                timer_taken_per_qstn.put("" + currentQuestionNo, "" + total_sec_taken);


                            } else {
                                timer_taken_per_qstn.put("" + currentQuestionNo, "" + dummy_timer);

                            }

                            dummy_timer = 0;
                            if (pos + 1 <= total_que_list.size()) {
                                pos = pos + 1;
                                qstn_nu = qstn_nu + 1;
                                navigation_status = 1;
                            }


                            if (myMap.containsKey("" + pos)) {
                                if (myMap.get("" + pos).trim().length() > 0) {
                                    myMap.put(String.valueOf(pos),
                                            myMap.get("" + pos));

                                } else {
                                    myMap.put(String.valueOf(pos), question_index);
                                }
                            } else {
                                myMap.put(String.valueOf(pos), question_index);
                            }

                            if (answer_status.containsKey("" + pos)) {
                                attend_answer = attend_answer + 1;
                            } else {
                                skipped_question = skipped_question + 1;
                            }


                            question_index = "";

                            Singleton.getInstance().isFromEndTest = true;
                            int current_que_size = answer_status.size();
                            countDownTimer.cancel();
                            time_taken = "" + tvMCQTestTimer.getText() + String.valueOf((startTime) / 1000);


                            submitDialog.dismiss();
                            countDownTimer.cancel();


                            Intent fab_exe_intent = new Intent(EntryTestIRTActivity.this, QuickTestReportActivity.class);
                            fab_exe_intent.putExtra("chapter_name", chapterName);
                            fab_exe_intent.putExtra("Not_Attempt_Question", lst_qust_nu);
                            fab_exe_intent.putExtra("Total_Question", total_question);
                            startActivity(fab_exe_intent);
                            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                            finish();
                        }
                    }
                }
            });
            submitDialog.show();

        } catch (Exception e) {

        }

    }

    /**
     * Sets isSubmitedClicked before the dialog shows, so from here a Next tap submits even if this
     * dialog is cancelled. The message only chooses the wording: "1" for time-up, "Submit Test"
     * and "end" for the submit texts, anything else for the quit texts. In every case, confirming
     * runs the same flow that ends in submitSuggestion.
     */
    public void showSubmitIndiaDialog(String message) {


        try {
            isSubmitedClicked = true;
            submitDialog = new Dialog(EntryTestIRTActivity.this);
            submitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            submitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            submitDialog.setContentView(R.layout.dialog_submit_india_mcq_test_layout);
            submitDialog.setCanceledOnTouchOutside(false);

            TextView tvMCQTestDialogTitle = (TextView) submitDialog.findViewById(R.id.tvMCQTestDialogTitle);
            TextView tvMCQTestDialogMessage= (TextView) submitDialog.findViewById(R.id.tvMCQTestDialogMessage);
            TextView tvMCQCheckAgain = (TextView) submitDialog.findViewById(R.id.tvMCQCheckAgain);
            TextView tvMCQSubmit = (TextView) submitDialog.findViewById(R.id.tvMCQSubmit);

            tvMCQCheckAgain.setText(Constants.txt_msg_cancel);

            if(message.equalsIgnoreCase("1")){

                tvMCQTestDialogTitle.setText(Constants.timeUp);
                submitDialog.setCancelable(false);
            }else if(message.equalsIgnoreCase("Submit Test")){

                tvMCQTestDialogTitle.setText(Constants.submitTest);
                tvMCQTestDialogMessage.setText(Constants.adaptiveExitWarn3);
                tvMCQSubmit.setText(Constants.txt_submit);

            }else if(message.equalsIgnoreCase("end")){

                tvMCQTestDialogTitle.setText(Constants.submitTest);
                tvMCQTestDialogMessage.setText(Constants.adaptiveExitWarn4);
                tvMCQSubmit.setText(Constants.txt_submit);

            }else {
                tvMCQTestDialogTitle.setText(Constants.quitTest);
                tvMCQTestDialogMessage.setText(Constants.adaptiveExitWarn);
                tvMCQSubmit.setText(Constants.quit);
            }

            tvMCQCheckAgain.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    submitDialog.dismiss();


                }
            });

            tvMCQSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UtilCommon.logFireBaseEvents(EntryTestIRTActivity.this, pref, "test_adaptive_end", subscriptionSubjects, worksheetServiceId, sma_title);
                    if (countDownTimer != null) {


                        // Below index 6 the pending seconds are flushed first, then the schedule
                        // is filled, sorted and trimmed before the server submit.
                        if (currentQuestionNo < 6) {
                            setQuestionOnTimesUpAndSkipped(); // question which is not attempted
                            not_attempted_ques();
                            Singleton.getInstance().isFromEndTest = true;
                            int current_que_size = answer_status.size();
                            countDownTimer.cancel();
                            time_taken = "" + tvMCQTestTimer.getText() + String.valueOf((startTime) / 1000);
                            submitDialog.dismiss();
                            countDownTimer.cancel();


                            contain_Question();

                            // Drops the last shown question when it has no pick, so only answered
                            // questions remain.
                            if (questionsList.size() > attemped_count) {
                                questionsList.remove(questionsList.size() - 1);
                            }

                            submitSuggestion();

                        } else {

                            contain_Question();

                            attempt_ques = qstn_nu;
                            // Reads the stored value under qstn_nu and writes the sum under
                            // currentQuestionNo.
                            if (timer_taken_per_qstn.containsKey("" + qstn_nu)) {

                                int total_sec_taken = Integer.valueOf(timer_taken_per_qstn.get("" + (qstn_nu))) + dummy_timer;
                                timer_taken_per_qstn.put("" + currentQuestionNo, "" + total_sec_taken);


                            } else {
                                timer_taken_per_qstn.put("" + currentQuestionNo, "" + dummy_timer);

                            }

                            dummy_timer = 0;
                            if (pos + 1 <= total_que_list.size()) {
                                pos = pos + 1;
                                qstn_nu = qstn_nu + 1;
                                navigation_status = 1;
                            }


                            if (myMap.containsKey("" + pos)) {
                                if (myMap.get("" + pos).trim().length() > 0) {
                                    myMap.put(String.valueOf(pos),
                                            myMap.get("" + pos));

                                } else {
                                    myMap.put(String.valueOf(pos), question_index);
                                }
                            } else {
                                myMap.put(String.valueOf(pos), question_index);
                            }

                            if (answer_status.containsKey("" + pos)) {
                                attend_answer = attend_answer + 1;
                            } else {
                                skipped_question = skipped_question + 1;
                            }


                            question_index = "";

                            Singleton.getInstance().isFromEndTest = true;
                            int current_que_size = answer_status.size();
                            countDownTimer.cancel();
                            time_taken = "" + tvMCQTestTimer.getText() + String.valueOf((startTime) / 1000);
                            submitDialog.dismiss();
                            countDownTimer.cancel();

                            UtilCommon.logFireBaseEvents(EntryTestIRTActivity.this, pref, "test_adaptive_end", subscriptionSubjects, worksheetServiceId, sma_title);
                            submitSuggestion();

                        }
                    }

                }
            });
            Device_info.isTablet(EntryTestIRTActivity.this);
            submitDialog.show();

        } catch (Exception e) {

        }

    }

    /**
     * Starts a new SubmitTask, because an AsyncTask instance can run only once.
     */
    private void submitSuggestion() {
        new SubmitTask().execute();
    }

    /**
     * Enabled shows the orange background and disabled the gray one. The text stays white in both
     * states, so the background alone shows the state.
     */
    private void toggleNextButton(boolean status) {

        if (status == true) {


            tvMCQNextProblem.setEnabled(true);
            tvMCQNextProblem.setTextColor(whiteColor);
            tvMCQNextProblem.setBackgroundResource(R.drawable.orange_round_corner_gradient_bg);

        } else {


            tvMCQNextProblem.setEnabled(false);
            tvMCQNextProblem.setTextColor(whiteColor);
            tvMCQNextProblem.setBackgroundResource(R.drawable.gray_round_corner_gradient_bg);
        }
    }
    /**
     * Quit confirmation. Cancel keeps the test running. OK cancels the countdown before finishing,
     * so onFinish cannot fire later.
     */
    public void showIndiaExitDialog() {

        try {
            exitDialog = new Dialog(EntryTestIRTActivity.this);
            exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            exitDialog.setContentView(R.layout.dialog_exit_india_mcq_test_layout);
            exitDialog.setCanceledOnTouchOutside(false);

            TextView tvMCQTestDialogTitle = (TextView) exitDialog.findViewById(R.id.tvMCQTestDialogTitle);
            TextView tvMCQContinue = (TextView) exitDialog.findViewById(R.id.tvMCQContinue);
            TextView tvMCQExit = (TextView) exitDialog.findViewById(R.id.tvMCQExit);

            TextView tvMCQTestDialogMessage = (TextView) exitDialog.findViewById(R.id.tvMCQTestDialogMessage);

            tvMCQExit.setText(Constants.ok_caps);
            tvMCQContinue.setText(Constants.txt_msg_cancel);
            tvMCQTestDialogMessage.setText(Constants.adaptiveExitWarn);
            tvMCQTestDialogTitle.setText(Constants.quitTest);

            tvMCQContinue.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    exitDialog.dismiss();


                }
            });

            tvMCQExit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }

                    exitDialog.dismiss();
                    EntryTestIRTActivity.this.finish();
                    EntryTestIRTActivity.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);


                }
            });
            exitDialog.show();



        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Back opens the quit dialog. The event goes back unhandled without calling super, so leaving
     * the test goes through the dialog.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            showIndiaExitDialog();
            return false;

        }


        return super.onKeyDown(keyCode, event);
    }

    /**
     * The main submit path, used by the end button, by a Next tap after the India dialog, and by
     * the sixth next-question response. Below index 6 it flushes time, schedules, sorts, drops an
     * unanswered last question and starts SubmitTask. The report opens only after the server has
     * answered.
     */
    private void submit_quickTest() {

        try {
            // The analytics event is logged first, and a failure there does not block the submit.
            UtilCommon.logFireBaseEvents(EntryTestIRTActivity.this, pref, "end_quick_test", "", "", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (currentQuestionNo < 6) {

            setQuestionOnTimesUpAndSkipped();
            not_attempted_ques();
            Singleton.getInstance().isFromEndTest = true;

            answer_status.size();
            if (countDownTimer != null)
                countDownTimer.cancel();
            // Remaining-time text followed by the full length in seconds, with no separator.
            time_taken = tvMCQTestTimer.getText() + String.valueOf(startTime / 1000);

            if (countDownTimer != null)
                countDownTimer.cancel();
            contain_Question();
            // questionsList stays null until DownloadTask has loaded questions, hence the null
            // check.
            if (questionsList != null && questionsList.size() > attemped_count) {
                questionsList.remove(questionsList.size() - 1);
            }

            submitSuggestion();

        } else {

            // Reached only when currentQuestionNo is 6 or more. This branch dismisses
            // submitDialog, which the India and Indonesia dialogs set.
            contain_Question();
            attempt_ques = qstn_nu;

            if (timer_taken_per_qstn.containsKey("" + qstn_nu)) {
                int val = Integer.valueOf(timer_taken_per_qstn.get("" + qstn_nu)) + dummy_timer;
                timer_taken_per_qstn.put("" + currentQuestionNo, "" + val);
            } else {
                timer_taken_per_qstn.put("" + currentQuestionNo, "" + dummy_timer);
            }

            dummy_timer = 0;

            if (pos + 1 <= total_que_list.size()) {
                pos++;
                qstn_nu++;
                navigation_status = 1;
            }

            if (myMap.containsKey("" + (pos))) {
                if (myMap.get("" + (pos)).trim().length() > 0) {
                    myMap.put(String.valueOf(pos), myMap.get("" + (pos)));
                } else {
                    myMap.put(String.valueOf(pos), question_index);
                }
            } else {
                myMap.put(String.valueOf(pos), question_index);
            }

            if (answer_status.containsKey("" + (pos))) {
                attend_answer++;
            } else {

                skipped_question++;
            }

            question_index = "";

            Singleton.getInstance().isFromEndTest = true;

            answer_status.size();
            countDownTimer.cancel();
            time_taken = tvMCQTestTimer.getText() + String.valueOf(startTime / 1000);

            submitDialog.dismiss();

            countDownTimer.cancel();

            UtilCommon.logFireBaseEvents(EntryTestIRTActivity.this, pref, "test_adaptive_end", subscriptionSubjects, worksheetServiceId, sma_title);

            submitSuggestion();
        }

    }

    /**
     * Sends a broadcast that carries only the action. Receivers registered for "quicktest.revised"
     * react to the revise button.
     */
    public void broadcastFire(String value) {
        Intent local = new Intent();
        local.setAction(value);
        this.sendBroadcast(local);
    }

    /**
     * Shows the slide-up feedback card for a pick. "incorrect" and "incorrect_new" choose the
     * wrong-answer messages, and any other status counts as right. Time spent chooses between the
     * slow and quick lists. Called from getvalue, this already runs on the UI thread, so
     * runOnUiThread applies it at once.
     */
    private void show_dialog_otp(final String status) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                detail_card.setVisibility(View.VISIBLE);

                String user_name = pref.getString(PPUConstants.USERNAME, "");


                TextView textdialog = (TextView) detail_card.findViewById(R.id.text_dialog);
                TextView textDialog2 = (TextView) detail_card.findViewById(R.id.text_dialog2);
                LinearLayout lin_bottom_quick = (LinearLayout) detail_card.findViewById(R.id.lin_bottom_quick);
                TextView txt_revised = (TextView) detail_card.findViewById(R.id.txt_revised);
                TextView txt_continue_test = (TextView) detail_card.findViewById(R.id.txt_continue_test);

                txt_revised.setText(Constants.Revised);

                final ImageView img_dialog = (ImageView) detail_card.findViewById(R.id.img_dialog);

                final Button btn_dialog_login = (Button) detail_card.findViewById(R.id.login_btn_dialog);

                final Animation out = AnimationUtils.loadAnimation(EntryTestIRTActivity.this, R.anim.fade_in);
                Animation in = AnimationUtils.loadAnimation(EntryTestIRTActivity.this, R.anim.fade_out);
                final Animation shake = AnimationUtils.loadAnimation(EntryTestIRTActivity.this, R.anim.shake);

                // If the timer text cannot be parsed, 8 seconds is assumed, which counts as quick.
                int min = 0;
                int sec = 8;

                // Time spent on the question, read from the "m:s" timer text, in seconds
                try {
                    // Example: "01:15" gives 60 + 15 = 75 seconds, more than 10, so the slow list
                    // is used. "00:07" gives 7, so the quick list is used.
                    String ps[] = tvTimerPerQuestion.getText().toString().split(":");
                    String psh = ps[0];
                    if (Integer.parseInt(psh) > 0) {
                        min = Integer.parseInt(psh) * 60;
                    }

                    String psm = ps[1];
                    sec = Integer.parseInt(psm);

                    int total_time_in_sec = min + sec;

                    sec = total_time_in_sec;
                } catch (NumberFormatException e1) {
                    e1.printStackTrace();
                    sec = 8;
                }


                // More than 10 seconds chooses the time_up list and otherwise time_down, with a
                // random index within the list size.
                if (status.equalsIgnoreCase("incorrect")) {
                    if (sec > 10) {
                        lin_bottom_quick.setVisibility(View.GONE);
                        int indexValue = new Random().nextInt(list_incorrect_time_up.size());
                        textdialog.setText(list_incorrect_time_up.get(indexValue).getName());
                        textDialog2.setText(user_name + " ," + "That was quick, but silly!");
                        textDialog2.setVisibility(View.INVISIBLE);

                        img_dialog.setImageDrawable(getResources().getDrawable(list_incorrect_time_up.get(indexValue).getThumbnail()));
                        img_dialog.setAnimation(shake);
                        flag_show = true;
                    } else {
                        lin_bottom_quick.setVisibility(View.GONE);
                        int indexValue = new Random().nextInt(list_incorrect_time_down.size());
                        textdialog.setText(list_incorrect_time_down.get(indexValue).getName());
                        textDialog2.setText(user_name + " ," + "That was quick, but silly!");
                        textDialog2.setVisibility(View.INVISIBLE);
                        img_dialog.setImageDrawable(getResources().getDrawable(list_incorrect_time_down.get(indexValue).getThumbnail()));
                        img_dialog.setAnimation(shake);
                        flag_show = true;
                    }

                } else if (status.equalsIgnoreCase("incorrect_new")) {

                    // When the stored preference read here is "second_time" or "show_quicktest",
                    // the revise card with its two buttons replaces the usual message.
                    // flag_revised turns false so the card is offered only once, and flag_show
                    // false keeps it on screen.
                    if (pref_user.getString("", "").equalsIgnoreCase("second_time") || pref_user.getString("", "").equalsIgnoreCase("show_quicktest")) {
                        flag_revised = false;

                        lin_bottom_quick.setVisibility(View.VISIBLE);

                        Random rand = new Random();
                        textdialog.setText("OOPS! You missed it.");
                        textDialog2.setText("Do you wish to revise  the last content");
                        textDialog2.setVisibility(View.VISIBLE);

                        img_dialog.setImageDrawable(getResources().getDrawable(R.drawable.revise_quick));
                        flag_show = false;
                    } else {
                        if (sec > 10) {
                            lin_bottom_quick.setVisibility(View.GONE);
                            int indexValue = new Random().nextInt(list_incorrect_time_up.size());
                            textdialog.setText(list_incorrect_time_up.get(indexValue).getName());
                            textDialog2.setText(user_name + " ," + "That was quick, but silly!");
                            textDialog2.setVisibility(View.INVISIBLE);

                            img_dialog.setImageDrawable(getResources().getDrawable(list_incorrect_time_up.get(indexValue).getThumbnail()));
                            img_dialog.setAnimation(shake);
                            flag_show = true;
                        } else {
                            lin_bottom_quick.setVisibility(View.GONE);
                            int indexValue = new Random().nextInt(list_incorrect_time_down.size());
                            textdialog.setText(list_incorrect_time_down.get(indexValue).getName());
                            textDialog2.setText(user_name + " ," + "That was quick, but silly!");
                            textDialog2.setVisibility(View.INVISIBLE);
                            img_dialog.setImageDrawable(getResources().getDrawable(list_incorrect_time_down.get(indexValue).getThumbnail()));
                            img_dialog.setAnimation(shake);
                            flag_show = true;
                        }

                    }
                } else {
                    if (sec > 10) {
                        lin_bottom_quick.setVisibility(View.GONE);
                        int indexValue = new Random().nextInt(list_correct_time_up.size());
                        textdialog.setText(list_correct_time_up.get(indexValue).getName());
                        textDialog2.setText(user_name + " ," + "That was quick, but silly!");
                        textDialog2.setVisibility(View.INVISIBLE);

                        img_dialog.setImageDrawable(getResources().getDrawable(list_correct_time_up.get(indexValue).getThumbnail()));
                        img_dialog.setAnimation(shake);
                        flag_show = true;
                    } else {
                        lin_bottom_quick.setVisibility(View.GONE);
                        int indexValue = new Random().nextInt(list_correct_time_down.size());
                        textdialog.setText(list_correct_time_down.get(indexValue).getName());
                        textDialog2.setText(user_name + " ," + "That was quick, but silly!");
                        textDialog2.setVisibility(View.INVISIBLE);

                        img_dialog.setImageDrawable(getResources().getDrawable(list_correct_time_down.get(indexValue).getThumbnail()));
                        img_dialog.setAnimation(shake);
                        flag_show = true;

                    }

                }

                // Revise notifies listeners through a broadcast, then closes the test without
                // submitting.
                txt_revised.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        broadcastFire("quicktest.revised");
                        finish();
                    }
                });

                // Continue hides the card after 500 milliseconds.
                txt_continue_test.setOnClickListener(new View.OnClickListener() {
                    @Override


                    public void onClick(View v) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {


                                slide_down = AnimationUtils.loadAnimation(getApplicationContext(),
                                        R.anim.slideup_opp);
                                detail_card.startAnimation(slide_down);
                                detail_card.setVisibility(View.GONE);

                            }
                        }, 500);

                    }
                });


                slide_up_new = AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.slide_up_new);
                detail_card.startAnimation(slide_up_new);

                // Hides the card automatically after 2.5 seconds, unless flag_show has been
                // cleared by a tap or by the revise card.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (flag_show) {
                            img_dialog.setAnimation(out);
                            slide_down = AnimationUtils.loadAnimation(getApplicationContext(),
                                    R.anim.slideup_opp);
                            detail_card.startAnimation(slide_down);
                            detail_card.setVisibility(View.GONE);
                        }

                    }
                }, 2500);
            }
        });


    }

    private void getJournySuggestion() {
        GetJournySuggestion getJournySuggestion = new GetJournySuggestion();
        getJournySuggestion.execute();
    }

    /**
     * Fetches content suggestions for the user's board, class, subject and chapter after a
     * successful submit. Its result opens the report screen with the suggestion list.
     */
    private class GetJournySuggestion extends AsyncTask<String, Void, String> {
        String checksum;
        String media_type = "";
        String dup_media_type = "";

        @Override
        protected String doInBackground(String... strings) {
            try {

                list_data = new ArrayList<>();
                media_type = "video+html+pdf+webview";
                dup_media_type = "video html pdf webview";
                // The checksum uses the same values as the query, joined by ":" in this fixed
                // order and hashed, so a change to a query value must be made here as well. The
                // media types use spaces here and "+" in the URL.
                checksum = pref.getString(PPUConstants.USER_BOARD_ID, "") + ":" + pref.getString(PPUConstants.USER_CLASS_ID, "")
                        + ":" + pref_user.getString(PPUConstants.USER_SUBJECT_ID, "") + ":" + pref_user.getString(PPUConstants.USER_CHAPTER_ID, "")
                        + ":" + 0 + ":" + ":" + pref.getString(PPUConstants.USERID, "") + ":" + 0 + ":" + 1 + ":" + dup_media_type + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT;
                String md5_checksum = WebUtils.getMD5EncryptedString(checksum);

                StringBuilder sb = new StringBuilder(PPUConstants.Fetch_domainname_forBoardClass_list(EntryTestIRTActivity.this));


                sb.append("filecontentlist?action=get_suggestion" + "&board_id=" + pref.getString(PPUConstants.USER_BOARD_ID, "") + "&class_id=" + pref.getString(PPUConstants.USER_CLASS_ID, "") +
                        "&subject_id=" + pref_user.getString(PPUConstants.USER_SUBJECT_ID, "") + "&chapter_id=" + pref_user.getString(PPUConstants.USER_CHAPTER_ID, "") + "&cache_id=" + 0 + "&apikey=YOUR_API_KEY&media_type="
                        + media_type + "&type=&user_id=" + pref.getString(PPUConstants.USERID, "") + "&bookmarks_data=" + 0 + "&is_login=1&service_type=" + "learn" + "&checksum=" + md5_checksum);
                // Log only the endpoint, not the query with the api key and checksum
                Custom_Toast.PrintlnLog("URL" + sb.substring(0, sb.indexOf("?")), EntryTestIRTActivity.this);
                Model_Lpt_Updated model_lpt_updated = new Model_Lpt_Updated();
                list_data = model_lpt_updated.fetchSuggestion_LIST(sb.toString(), EntryTestIRTActivity.this);


            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String s) {
            try {
                // Only status "1" on the first row, or an exception such as an empty list, hides
                // the progress dialog and opens the report. Any other status leaves the screen as
                // it is.
                if (list_data.get(0).getStatus().equalsIgnoreCase("1")) {
                    Util.hideProgressDialog(dialog);

                    showJournyPopup();
                }
            } catch (Exception e) {
                Util.hideProgressDialog(dialog);
                showJournyPopup();
                e.printStackTrace();
            }

            super.onPostExecute(s);
        }
    }

    /**
     * Opens the report with the submit results and the suggestion list, then closes this screen.
     */
    public void showJournyPopup() {

        Intent intent = new Intent(EntryTestIRTActivity.this, QuickTestReportActivity.class);
        intent.putExtra("chapter_name", chapterName);
        intent.putExtra("Not_Attempt_Question", lst_qust_nu);
        intent.putExtra("Total_Question", total_question);
        intent.putExtra("user_level", user_level);
        intent.putExtra("user_theta_value", user_theta_value);
        intent.putExtra("user_message", user_message);
        intent.putExtra("user_difficulty_message", user_difficulty_message);
        intent.putExtra("chapter_list", list_data);
        intent.putExtra("quicktest_position", quicktest_position);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        finish();

    }

    /**
     * Posts the pick for the question on screen and shows the question the server chooses next,
     * looked up in questionMap. At the sixth position the response only triggers the submit.
     */
    private class GetNextQuestionTask extends AsyncTask<Void, Void, JSONObject> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Replaces the shared dialog field, so onPostExecute hides this progress dialog.
            dialog = Util.CustomIndoProgress(EntryTestIRTActivity.this);
        }

        @Override
        protected JSONObject doInBackground(Void... params) {
            try {
                // Checksum over the request fields followed by the shared salt
                String tempCheckSum = String.valueOf(pref_user.getString(PPUConstants.USERID, "")) + ":" + "android" + ":" + "Learning App" + ":" + String.valueOf(Singleton.getInstance().set_id) + ":" +
                        "" + currentQuestionId + ":" + questionResponseStatusMap.get(currentQuestionId) + ":" + "YOUR_CHECKSUM_SALT";
                // The checksum is built from user id, platform, app name, set id, question id and
                // response, in the same order as the posted fields, followed by the salt. A change
                // on one side must be made on the other.
                String checkSum = WebUtils.getMD5EncryptedString(tempCheckSum);
                Log.e("checksum Adaptive ", String.valueOf(checkSum));
                JSONObject postDataParams = new JSONObject();
                postDataParams.put("user_id", pref_user.getString(PPUConstants.USERID, ""));
                postDataParams.put("platform", "android");
                postDataParams.put("app_name", "Learning App");
                postDataParams.put("test_id", Singleton.getInstance().set_id);
                // Sent as an int, so currentQuestionId must hold digits only.
                postDataParams.put("current_question", Integer.parseInt(currentQuestionId));
                postDataParams.put("user_response", questionResponseStatusMap.get(currentQuestionId));
                postDataParams.put("checksum", checkSum);

                Log.e("pj post", ":" + postDataParams);
                String PERSONALIZED_URL = PPUConstants.IRTTESTURL;
                Log.e("personalized Url:::", "::" + PERSONALIZED_URL);
                // A null reply leads to the error alert in onPostExecute.
                return new Model_For_Adaptive_Question_Data().getNextQuestionId(EntryTestIRTActivity.this, PERSONALIZED_URL, postDataParams);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {
            super.onPostExecute(jsonObject);
            try {
                if (jsonObject != null) {
                    // At position 6 the last pick has just been posted, so the test is submitted
                    // instead of loading a seventh question.
                    if (currentQuestionPosition == 6) {
                        Util.hideProgressDialog(dialog);
                        submit_quickTest();
                    } else {
                        // Flushes any seconds counted since the Next tap under qstn_nu and copies
                        // the value stored under qstn_nu − 1 onto that question, before the
                        // counters move.
                        if (rlMCQTestOverlayLayout.getVisibility() == View.GONE) {
                            if (EntryTestIRTActivity.timer_taken_per_qstn.containsKey("" + (qstn_nu))) {
                                int temp = Integer.valueOf(EntryTestIRTActivity.timer_taken_per_qstn.get("" + qstn_nu)) + dummy_timer;
                                EntryTestIRTActivity.timer_taken_per_qstn.put("" + (qstn_nu), "" + temp);
                            } else {
                                EntryTestIRTActivity.timer_taken_per_qstn.put("" + (qstn_nu), "" + dummy_timer);
                            }
                            dummy_timer = 0;
                            EntryTestIRTActivity.questionsList.get(((qstn_nu) - 1)).setTimeDuration(EntryTestIRTActivity.timer_taken_per_qstn.get(String.valueOf((qstn_nu) - 1)));
                        }
                        // Must run before the new question is appended, so the difficulty lands on
                        // the current last entry, which is the question just answered.
                        EntryTestIRTActivity.questionsList.get(EntryTestIRTActivity.questionsList.size() - 1).setDifficulty_category(jsonObject.getString("current_question_difficulty"));
                        list_difficulty.add(jsonObject.getString("current_question_difficulty"));
                        currentQuestionId = jsonObject.getString("next_question_id");
                        // Both counters advance together, keeping qstn_nu one ahead of the 0-based
                        // currentQuestionNo on this path.
                        currentQuestionNo++;
                        qstn_nu++;
                        // The next id must be one that DownloadTask put in questionMap. The
                        // model's four options and its answer id feed the page builder below.
                        current_ques_model = EntryTestIRTActivity.questionMap.get(currentQuestionId);
                        EntryTestIRTActivity.questionsList.add(current_ques_model);
                        // Renders the question with four option ids, the answer id and the option
                        // texts. Each option id and the answer id must parse as an int.
                        webview1.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(com.Mivinex.Sysavan.dataservice.Constants.context),
                                ConvertHtml.Indo_setQuestion(currentQuestionNo,
                                        current_ques_model.getQuestion(), "",
                                        Integer.parseInt(current_ques_model.getList_option_data().get(0).getOptionid()),
                                        Integer.parseInt(current_ques_model.getList_option_data().get(1).getOptionid()),
                                        Integer.parseInt(current_ques_model.getList_option_data().get(2).getOptionid()),
                                        Integer.parseInt(current_ques_model.getList_option_data().get(3).getOptionid()),
                                        Integer.parseInt(current_ques_model.getAnswerid()),
                                        current_ques_model.getList_option_data().get(0).getOptiontext(),
                                        current_ques_model.getList_option_data().get(1).getOptiontext(),
                                        current_ques_model.getList_option_data().get(2).getOptiontext(),
                                        current_ques_model.getList_option_data().get(3).getOptiontext(), current_ques_model.getQuestionmarks()), "text/html", "UTF-8", "");
                        handleLevelIndicator();

                        // The shown number stops at total_question. Moving from 5 to 6 also
                        // relabels Next as Submit.
                        if (EntryTestIRTActivity.total_question > 0) {
                            if (currentQuestionPosition < EntryTestIRTActivity.total_question) {
                                currenPosition = (currenPosition + 1);
                                currentQuestionPosition = (currentQuestionPosition + 1);
                                setQuestionsPositions(currentQuestionPosition);
                            }

                        }
                        if (currentQuestionPosition == 6) {
                            tvMCQNextProblem.setText("Submit");
                        } else {
                            tvMCQNextProblem.setText("Next Question");
                        }
                        // Records the new question's id under the advanced qstn_nu for SubmitTask.
                        question_id.put("" + qstn_nu, current_ques_model.getQuestionid());
                        tvQuestionno.setText(currentQuestionPosition + "/6");
                        Util.hideProgressDialog(dialog);
                    }
                } else {
                    // On a failed call, OK in the alert re-enables Next so the learner can try
                    // again.
                    Util.hideProgressDialog(dialog);
                    new AlertDialog.Builder(EntryTestIRTActivity.this)
                            .setTitle("Something Went Wrong")
                            .setMessage("Unable to Communicate with Server")
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            toggleNextButton(true);
                                        }
                                    });
                                }
                            })
                            .show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads the adaptive test questions and shows the first one.
     */

    private class DownloadTask extends AsyncTask<String, Void, String> {

        /**
         * Runs off the UI thread. Builds the signed request for this user, service and topic,
         * downloads the set, stores its set id in the singleton, and indexes every question in
         * questionMap.
         */
        @Override
        protected String doInBackground(String... params) {

            try {
                // The checksum uses the same values as the query below, in the same order, with
                // the action first and the salt last; the two must be kept in step.
                String chack_sum = "get_quick_test_ques" + ":" +
                        pref_user.getString(PPUConstants.USER_BOARD_ID, "") + ":" +
                        pref_user.getString(PPUConstants.USERID, "") + ":" +
                        pref_user.getString(PPUConstants.USER_CLASS_ID, "") + ":" +
                        getIntent().getExtras().getString("service_id") + ":" +
                        pref_user.getString(PPUConstants.USER_SUBJECT_ID, "") + ":" +
                        pref_user.getString(PPUConstants.USER_CHAPTER_ID, "") + ":" +
                        pref_user.getString(PPUConstants.USER_TOPIC_ID, "") + ":" +
                        "YOUR_API_KEY" + ":" +PPUConstants.SALT;
                String getchecksum = WebUtils.getMD5EncryptedString(chack_sum);
                String service_url = PPUConstants.Fetch_domainname(com.Mivinex.Sysavan.dataservice.Constants.context) + "adaptivetest";


                String url = service_url + "?action=" + "get_quick_test_ques" +
                        "&custom_board_id=" + pref_user.getString(PPUConstants.USER_BOARD_ID, "") +
                        "&user_id=" + pref_user.getString(PPUConstants.USERID, "") +
                        "&class_id=" + pref_user.getString(PPUConstants.USER_CLASS_ID, "") +
                        "&service_id=" + getIntent().getExtras().getString("service_id") +
                        "&subject_id=" + pref_user.getString(PPUConstants.USER_SUBJECT_ID, "") +
                        "&chapter_id=" + pref_user.getString(PPUConstants.USER_CHAPTER_ID, "") +
                        "&topic_id=" + pref_user.getString(PPUConstants.USER_TOPIC_ID, "") +
                        "&apikey=" + "YOUR_API_KEY" +
                        "&checksum=" + getchecksum;

                System.out.println("Adaptive url "+url);


                array_list_main = new ArrayList<>();

                Model_For_Adaptive_Question_Data mMcqOption = new Model_For_Adaptive_Question_Data();
                array_list_main = mMcqOption.getAdaptiveTestData(url, EntryTestIRTActivity.this);

                // Only a non-empty result sets the set id, and the first row's set id is used for
                // the whole test.
                if (null != array_list_main && array_list_main.size() > 0) {
                    System.out.println("set id as "+array_list_main.get(0).getSetID());
                    Singleton.getInstance().set_id=array_list_main.get(0).getSetID();
                    for (Model_For_Adaptive_Question_Data mMcq : array_list_main) {
                        questionMap.put(mMcq.getQuestionid(),mMcq);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread inside execute(), before the download. It resets the answer
            // and scheduling state for a new run.
            pos = 0;
            qstn_nu = 1;
            array_list_main = new ArrayList<>();
            answer_status = new HashMap<>();
            time_of_test = 0;
            final_status = new HashMap<>();
            hashFinalStatus = new HashMap<>();
            correct_answer = new HashMap<>();
            wrong_answer = new HashMap<>();
            dummy_status = new HashMap<>();
            total_que_list = new HashMap<>();
            easy_pos = 0;
            diff_pos = 0;
            very_diffi_pos = 0;
            very_easy_pos = 0;

            // Seeds six "N/A" entries, so final_status has a slot for each of the six questions.
            for (int i = 1; i <= 6; i++) {
                final_status.put("" + i, "N/A");
                hashFinalStatus.put(i, "N/A");
            }
            lay_mcq.setVisibility(View.GONE);
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(String result) {
            Util.hideProgressDialog(dialog);

            // An empty or failed download only shows the no-test message, and no timer is built
            // here in that case.
            if (array_list_main != null && array_list_main.size() > 0) {


                // Phone strip for question 1: the middle slot shows currentQuestionNo + 1 and the
                // right slots show the next four.
                if (!Device_info.isTablet(EntryTestIRTActivity.this)) {
                    tvMiddleLevel.setText(String.valueOf(currentQuestionNo + 1));
                    tvRightLevel1.setText(String.valueOf(currentQuestionNo + 2));
                    tvRightLevel2.setText(String.valueOf(currentQuestionNo + 3));
                    tvRightLevel3.setText(String.valueOf(currentQuestionNo + 4));
                    tvRightLevel4.setText(String.valueOf(currentQuestionNo + 5));

                }
                tvMCQTestReview.setEnabled(true);

                questionsList = new ArrayList<>();

                // The test length is fixed at six questions, however many rows came back.
                total_question = 6;
                lay_mcq.setVisibility(View.VISIBLE);
                txt_notifctn.setVisibility(View.GONE);
                diff_ques_size = diff_que_list.size();
                easy_que_size = easy_que_list.size();
                easy_pos = 0;
                diff_pos = 0;
                very_diffi_pos = 0;
                very_easy_pos = 0;
                unattempted_pos = 0;

                // The first downloaded row is always the first question. Later questions come from
                // the server's choices.
                current_ques_model = array_list_main.get(0);
                rigt_ans = current_ques_model.getOrder();
                questionsList.add(current_ques_model);
                currentQuestionId = current_ques_model.getQuestionid();
                list_difficulty.add(current_ques_model.getDifficulty_category());


                webview1.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(com.Mivinex.Sysavan.dataservice.Constants.context), ConvertHtml.Indo_setQuestion(currentQuestionNo, current_ques_model.getQuestion(), "",
                        Integer.parseInt(current_ques_model.getList_option_data().get(0).getOptionid()),
                        Integer.parseInt(current_ques_model.getList_option_data().get(1).getOptionid()),
                        Integer.parseInt(current_ques_model.getList_option_data().get(2).getOptionid()),
                        Integer.parseInt(current_ques_model.getList_option_data().get(3).getOptionid()),
                        Integer.parseInt(current_ques_model.getAnswerid()),
                        current_ques_model.getList_option_data().get(0).getOptiontext(),
                        current_ques_model.getList_option_data().get(1).getOptiontext(),
                        current_ques_model.getList_option_data().get(2).getOptiontext(),
                        current_ques_model.getList_option_data().get(3).getOptiontext(),
                        current_ques_model.getQuestionmarks()), "text/html", "UTF-8", "");

                System.out.println("total_que_list first " + total_que_list);
                // Question 1's id, stored under key "1".
                question_id.put(qstn_nu + "", current_ques_model.getQuestionid());


                if (null != array_list_main && !array_list_main.isEmpty()) {
                    if (array_list_main.get(0).getTimeDuration().length() > 0) {
                        total_time = array_list_main.get(0).getTimeDuration();

                    }
                }
                // Converts minutes to milliseconds: "20" gives 20 × 60 × 1000 = 1,200,000. The
                // duration must be a whole number of minutes for parseLong.
                startTime = Long.parseLong(total_time) * 60 * 1000;
                countDownTimer = new MyCountDownTimer(startTime, 1000);

                // The timer starts only when the overlay is hidden.
                if (rlMCQTestOverlayLayout.getVisibility() == View.GONE) {
                    countDownTimer.start();
                }

                // The keys are 1-based row numbers; for example, a first row with order "3" is
                // stored as 1 → "C".
                for (int i = 0; i < array_list_main.size(); i++) {
                    hashMapRight.put(i + 1, convertRightAnswer(array_list_main.get(i).getOrder()));
                }

                handleLevelIndicator();

            } else {

                txt_notifctn.setVisibility(View.VISIBLE);
                txt_notifctn.setText(Constants.noAdaptiveTest);

            }
            super.onPostExecute(result);

        }
    }

    /**
     * Posts the whole test: signed header fields, seconds per question, and one userData entry per
     * id in question_id. It then reads the learner's level from the reply.
     */
    private class SubmitTask extends AsyncTask<String, Void, String> {
        String media_type = "";
        String dup_media_type = "";

        @Override
        protected String doInBackground(String... params) {
            try {
                // pInfo supplies app_version in the request body.
                pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // The checksum fields come in a fixed order, ending with the key and salt. "20" and
            // "1" match the constant timeDuration and level sent below.
            String check_sum = pref_user.getString(PPUConstants.USERID, "") + ":" + Singleton.getInstance().set_id + ":" +
                    "Quick Test" + ":" + "single" + ":" + "20" + ":" + time_taken + ":" + "1" + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT;

            String getchecksum = WebUtils.getMD5EncryptedString(check_sum);

            JSONObject main_obj = new JSONObject();
            // An empty chapter name is sent as "title".
            if (chapterName.equalsIgnoreCase("")) {
                chapterName = "title";
            }
            try {
                main_obj.put("user_id", pref_user.getString(PPUConstants.USERID, ""));
                main_obj.put("is_new_app", "1");
                main_obj.put("title",  chapterName);
                main_obj.put("setID", Singleton.getInstance().set_id);
                main_obj.put("Services","Quick Test");
                main_obj.put("action", "submit_quick_test");
                main_obj.put("testType", "single");
                main_obj.put("timeDuration", "20");
                main_obj.put("timeTaken", time_taken);
                main_obj.put("level", "1");
                main_obj.put("app_version", pInfo.versionName);
                main_obj.put("product_name", PPUConstants.app_tag_name);
                main_obj.put("os", "android");
                main_obj.put("os_version", Build.VERSION.RELEASE);
                main_obj.put("topic_id", topic_id);
                main_obj.put("apikey", "YOUR_API_KEY");
                main_obj.put("checksum", getchecksum);

                JSONArray timeTakenPerQuestion = new JSONArray();

                // Six slots, read from keys "0" to "5", which are the 0-based keys written by the
                // Next handler and setQuestionOnTimesUpAndSkipped. A missing key sends "0".
                for (int i = 0; i < 6; i++) {
                    if (null != timer_taken_per_qstn.get(String.valueOf(i))) {
                        timeTakenPerQuestion.put(i, timer_taken_per_qstn.get(String.valueOf(i)));
                    } else {
                        timeTakenPerQuestion.put(i, "0");
                    }
                }
                main_obj.putOpt("timeTakenPerQuestion", timeTakenPerQuestion);

                JSONArray user_data = new JSONArray();

                // One entry per scheduled id, numbered from 1. questionid comes from question_id,
                // answerIds holds your_answer_id (an empty string when unanswered), and the
                // difficulty is taken from list_difficulty at the same index.
                for (int i = 0; i < question_id.size(); i++) {

                    JSONObject User_data = new JSONObject();
                    User_data.put("questionid", question_id.get("" + (i + 1)));
                    JSONArray answer_id = new JSONArray();
                    answer_id.put(0, your_answer_id.containsKey("" + (i + 1)) == true ? your_answer_id.get("" + (i + 1)) : "");
                    User_data.put("answerIds", answer_id);
                    User_data.put("questionmarks", "1");
                    User_data.put("difficulty_level", list_difficulty.get(i));
                    user_data.put(user_data.length(), User_data);
                }
                main_obj.put("userData", user_data);
                System.out.println("mcq_json" + main_obj.toString());
                String service_url = PPUConstants.Fetch_Prefixdomainname(EntryTestIRTActivity.this) + "api/v1.0/adaptivetest";
                result_submit = WebUtils.getPostResponse(EntryTestIRTActivity.this, main_obj, service_url, "Assessment Module", "Assessment Page");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = Util.CustomIndoProgress(EntryTestIRTActivity.this);
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // On success, stores the level, theta and messages and goes on to the suggestion
                // fetch, which keeps the progress dialog up until it finishes.
                if (result_submit != null) {
                    JSONObject json_obj = new JSONObject(result_submit);
                    if (json_obj.getString("message").equalsIgnoreCase("success")) {
                        user_level = json_obj.getString("user_level");
                        user_theta_value = json_obj.getString("user_theta_value");
                        user_message = json_obj.getString("user_message");
                        user_difficulty_message = json_obj.getString("user_difficulty_message");
                        getJournySuggestion();
                    } else {
                        Util.hideProgressDialog(dialog);
                        // Status "0" with session_out "0" shows the session dialog when sessions
                        // are enabled. SESSION_POP_UP_SHOWN prevents a repeat while it stays true.
                        if(json_obj.has("status") && json_obj.optString("status").equals("0") ){
                            // Session Out
                            if(json_obj.has("session_out") && json_obj.optString("session_out").equals("0") && PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN)
                            {
                                PPUConstants.SESSION_POP_UP_SHOWN = true;
                                SessionFragment fragment_session = new SessionFragment();
                                fragment_session.setCancelable(false);
                                fragment_session.show(getSupportFragmentManager(), fragment_session.getTag());
                            }
                        }
                        else{
                            Toast.makeText(EntryTestIRTActivity.this, json_obj.getString("message"), Toast.LENGTH_SHORT).show();
                        }

                    }
                } else {
                    Util.hideProgressDialog(dialog);
                    Toast.makeText(EntryTestIRTActivity.this, "Unable to Communicate with Server", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Util.hideProgressDialog(dialog);
                Toast.makeText(EntryTestIRTActivity.this, "Unable to Communicate with Server", Toast.LENGTH_SHORT).show();
            }
            super.onPostExecute(result);

        }
    }

    /**
     * The bridge object the page calls. Its methods run on a WebView background thread, so
     * getvalue posts its work to the UI thread.
     */
    public class WebAppInterface {

        public WebAppInterface(Context c) {
        }

        /**
         * Called from the web page with the index of the option the learner picked.
         */
        @JavascriptInterface
        public void getvalue(String toast) {

            Log.d("MyLogs", "Message from JS: " + qstn_nu);

            // The page sends a 0-based index, and answerIndex is 1-based to match the question's
            // order value. For example, index "2" gives 3, which is right when order is "3".
            int answerIndex = Integer.valueOf(toast) + 1;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
            question_index = toast;

            // Results for the question on screen go under currentQuestionNo + 1, the 1-based
            // number that question_id and the answer maps use.
            int singleAnswerStatusIndex = currentQuestionNo + 1;
            final_status.put("" + singleAnswerStatusIndex, ConvertAlphabate(question_index));
            hashFinalStatus.put(singleAnswerStatusIndex, ConvertAlphabate(question_index));
            questionsList.get(currentQuestionNo).setAnswerFinalStatus(ConvertAlphabate(question_index));
            questionsList.get(currentQuestionNo).setAnswerRightStatus(convertRightAnswer(questionsList.get(currentQuestionNo).getOrder()));
            System.out.println("final_status" + final_status);


            attpemd_count.put("" + singleAnswerStatusIndex, "" + singleAnswerStatusIndex);

            String que_list = total_que_list.get("" + currentQuestionNo);
            right_answer.put("" + singleAnswerStatusIndex, current_ques_model.getAnswer());
            wrong_msg_key.put("" + singleAnswerStatusIndex, "" + answerIndex);

            your_answer_pos.put(currentQuestionNo + "", currentQuestionNo + "");


            your_answer.put("" + singleAnswerStatusIndex, current_ques_model.getList_option_data().get(Integer.valueOf(toast)).getOptiontext());
            your_answer_id.put("" + singleAnswerStatusIndex, current_ques_model.getList_option_data().get(Integer.valueOf(toast)).getOptionid());

            // The next GetNextQuestionTask posts this value. A changed pick before Next overwrites
            // it.
            questionResponseStatusMap.put(current_ques_model.getQuestionid(),answerIndex == Integer.parseInt(current_ques_model.getOrder()) ? 1 : 0);
            questionResponseMap.put(currentQuestionNo,answerIndex);
            // Grows on every pick, including a second pick on the same question.
            attemped_count++;

            // Enables Next now that the question has a pick.
            toggleNextButton(true);
            if (current_ques_model.getOrder().equalsIgnoreCase("" + answerIndex)) {
                count_coreect++;
                count_incorrct = 0;
                answer_status.put("" + singleAnswerStatusIndex, "" + "correct");
                correct_answer.put("" + singleAnswerStatusIndex, "" + current_ques_model.getQuestionid());
                dummy_status.put("" + singleAnswerStatusIndex, question_index);
                // Removes the number from the wrong map, so a changed pick moves it between the
                // two maps.
                wrong_answer.remove("" + singleAnswerStatusIndex);
                questionsList.get(currentQuestionNo).setAnswerType("correct");
                show_dialog_otp("correct");

            } else {
                count_incorrct++;
                count_coreect = 0;
                correct_answer.remove("" + singleAnswerStatusIndex);
                answer_status.put("" + singleAnswerStatusIndex, "" + "incorrect");
                wrong_answer.put("" + singleAnswerStatusIndex, "" + current_ques_model.getQuestionid());
                dummy_status.put("" + singleAnswerStatusIndex, question_index);
                questionsList.get(currentQuestionNo).setAnswerType("incorrect");

                show_dialog_otp("incorrect");
                // two wrong answers in a row early in the test switch to the revision dialog
                if (count_incorrct == 2 && currentQuestionPosition < 6) {
                    // While flag_revised is true, the streak counters reset and the revise card is
                    // offered; after that, misses show the normal card. Each show_dialog_otp call
                    // runs at once on the UI thread, so the last call decides what the card shows.
                    if (flag_revised) {
                        count_incorrct = 0;
                        count_coreect = 0;
                        show_dialog_otp("incorrect_new");
                    } else {
                        show_dialog_otp("incorrect");
                    }
                } else {
                    show_dialog_otp("incorrect");
                }

            }
                }
            });


        }


    }

    /**
     * Drives the test clock. Each tick counts one second of test time and question time and
     * redraws both labels, and finishing opens the time-up dialog.
     */
    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        @Override
        public void onFinish() {
            // Only when questions have loaded: the full length in seconds goes into time_of_test;
            // for example, "20" gives 1200.
            if (array_list_main != null && array_list_main.size() > 0) {

                time_of_test = Integer.parseInt(array_list_main.get(0).getTimeDuration()) * 60;
                showMCQTimesUpDialog();
            }
         }

        @Override
        public void onTick(long millisUntilFinished) {
            // The Next, pause and submit paths flush dummy_timer into timer_taken_per_qstn.
            time_of_test++;

            dummy_timer++;
            timer_per_question++;
            long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
            long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished));
            long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));

            String secondsss = String.valueOf(hours);

            // Shows the remaining time as mm:ss without hours; for example, 3,725,000 ms gives
            // "02:05".
            String temp = String.format("%02d", minutes) + ":" + String.format("%02d", seconds);


            tvMCQTestTimer.setText(temp);


            long timer_que = timer_per_question * 1000;

            long hours_que = TimeUnit.MILLISECONDS.toHours(timer_que);
            long minutes_que = TimeUnit.MILLISECONDS.toMinutes(timer_que) -
                    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(timer_que));
            long seconds_que = TimeUnit.MILLISECONDS.toSeconds(timer_que) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timer_que));

            // Saved so the pause dialogs can build a new timer with the same time left.
            timeRemaining = millisUntilFinished;


            // The per-question label shows the stored seconds for qstn_nu plus the unflushed
            // count. For example, "40" stored and 5 unflushed gives "00:45".
            if (timer_taken_per_qstn.containsKey("" + qstn_nu)) {
                int new_timer = dummy_timer;
                int old_timer = Integer.valueOf(timer_taken_per_qstn.get("" + qstn_nu));
                int new_timer_res = old_timer + new_timer;
                updatePerTimerTest(new_timer_res);
            } else {
                updatePerTimerTest(dummy_timer);
            }

        }

         /**
          * Time-up dialog. Only the close button is visible, labelled abort. It ends the test and
          * opens the report with the picks made so far, without calling SubmitTask.
          */
         public void showMCQTimesUpDialog() {
          try {
                exitDialog = new Dialog(EntryTestIRTActivity.this);
                exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                exitDialog.setContentView(R.layout.dialog_submit_india_mcq_test_layout);
                exitDialog.setCanceledOnTouchOutside(false);

                TextView tvMCQCheckAgain = exitDialog.findViewById(R.id.tvMCQCheckAgain);
                tvMCQCheckAgain.setVisibility(View.GONE);
                TextView tvMCQClose = exitDialog.findViewById(R.id.tvMCQSubmit);
                TextView tvMCQTestDialogTitle = exitDialog.findViewById(R.id.tvMCQTestDialogTitle);
                ImageView tvMCQTestDialogIcon = exitDialog.findViewById(R.id.ivMCQTestDialogIcon);
                TextView tvMCQTestDialogMessage = exitDialog.findViewById(R.id.tvMCQTestDialogMessage);

                tvMCQTestDialogMessage.setVisibility(View.INVISIBLE);


                 tvMCQTestDialogIcon.setImageResource(R.drawable.india_times_up_mcq);
                tvMCQTestDialogTitle.setText(getString(R.string.india_times_up));
                tvMCQCheckAgain.setText(Constants.abortTest);
                tvMCQClose.setText(Constants.abortTest);


                tvMCQCheckAgain.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      exitDialog.dismiss();
                      finish();
                      overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                  }
                });
                tvMCQClose.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {

                      UtilCommon.logFireBaseEvents(EntryTestIRTActivity.this, pref, "test_adaptive_end", subscriptionSubjects,worksheetServiceId,sma_title);

                      Singleton.getInstance().isFromEndTest = true;

                      // Flushes the pending seconds under currentQuestionNo before advancing pos.
                      attempt_ques = currentQuestionNo;


                      if (timer_taken_per_qstn.containsKey("" + currentQuestionNo)) {
                          int old_timer = Integer.valueOf(timer_taken_per_qstn.get("" + currentQuestionNo));
                          old_timer = old_timer + dummy_timer;
                          timer_taken_per_qstn.put("" + currentQuestionNo, "" + old_timer);
                      } else {
                          timer_taken_per_qstn.put("" + currentQuestionNo, "" + dummy_timer);
                      }

                      dummy_timer = 0;

                      // On this path pos advances against the downloaded row count, not the
                      // schedule size.
                      if (pos + 1 <= array_list_main.size()) {
                          pos = pos + 1;
                          qstn_nu = qstn_nu + 1;
                          navigation_status = 1;


                      }



                      if (myMap.containsKey("" + pos)) {

                          if (myMap.get("" + pos).trim().length() > 0) {
                              myMap.put("" + pos, myMap.get("" + pos));
                          } else {
                              myMap.put("" + pos, question_index);

                          }


                      } else {
                          myMap.put("" + pos, question_index);
                      }


                      /* check for answer is attemped or not based on input provided*/

                      if (answer_status.containsKey("" + pos)) {
                          attend_answer = attend_answer + 1;
                          // Moves the phone strip to pos on both branches.
                          setQuestionsPositions(pos);


                      } else {
                          skipped_question = skipped_question + 1;
                          setQuestionsPositions(pos);

                      }



                      question_index = "";

                      // Scheduling, sorting and the final flush run in this order, after pos has
                      // advanced.
                      not_attempted_ques();
                      contain_Question();
                      time_taken = tvMCQTestTimer.getText() + String.valueOf(startTime / 1000);
                      countDownTimer.cancel();
                      setQuestionOnTimesUpAndSkipped();
                      // if questionlist size is greater than the attempted_ques count then it will remove from last
                      if (questionsList.size() > attemped_count) {
                          questionsList.remove(questionsList.size() - 1);
                      }


                      // The report extras here also carry the subject, the quick-test position,
                      // the suggestion list and the service id.
                      Intent i = new Intent(EntryTestIRTActivity.this, QuickTestReportActivity.class);

                      i.putExtra("chapter_name", chapterName);
                      i.putExtra("subject_name", subjectName);
                      i.putExtra("Not_Attempt_Question", lst_qust_nu);
                      i.putExtra("Total_Question", total_question);
                      i.putExtra("quicktest_position", quicktest_position);
                      i.putExtra("chapter_list", list_data);
                      i.putExtra("Service_Id",getIntent().getExtras().getString("service_id"));
                      startActivity(i);
                      overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                      finish();
                  }
                });
                exitDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
}
}
