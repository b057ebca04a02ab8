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

/**
 * Screen for a six-question entry test. Results go into public static maps so other classes can
 * read them after this activity ends. onCreate recreates most of them so each run starts empty.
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
	public static int total_question, attempt_ques, attemped_count, time_of_test;
	public static HashMap<String, String> answer_status = new HashMap<String, String>();
	public static HashMap<String, String> final_status = new HashMap<String, String>();
	public static HashMap<Integer, String> hashFinalStatus = new HashMap<Integer, String>();
	public static HashMap<Integer, String> hashMapRight = new HashMap<Integer, String>();
	public static TreeMap<Integer, String> skied_wquest_is_list = new TreeMap<Integer, String>();
	public static TreeMap<Integer, String> allcorrects_questionlist = new TreeMap<Integer, String>();
	public static TreeMap<Integer, String> allwrong_questionlist = new TreeMap<Integer, String>();
	public static ArrayList<Model_For_Adaptive_Question_Data> questionsList;
	public static HashMap<String, Model_For_Adaptive_Question_Data> questionMap;
	public static ArrayList<Model_For_Adaptive_Question_Data> array_list_main;
	public static String correct_answer_id = "";
	public static String time_taken = "";
	public static String total_time = "0";
	public static HashMap<String, String> correct_answer = new HashMap<String, String>();
	public static HashMap<String, String> wrong_answer = new HashMap<String, String>();
	public static String htmlQuesScripts = "<style type=\"text/css\"> .ques_css, .ques_css *, .ques_css strong *, .ques_css font *, .ques_css spanxx *," +
			" font, strong, spanxx, table, tr, td, body, font *, strong *, spanxx *, .GramE, spanxx.GramE, spanxx.GramE *," +
			" .ques_css spanxx.GramE { font-size:8px !important;font-family:verdana !important; verticalx-align:top !important;" +
			" font-weight: formula_activity !important; margin:0;padding:5px; color:#000000;background-color:#FFFFFF;.ques_css span{font-size:12px!important; color:red!important} } </style>";
	public static HashMap<String, String> dummy_status = new HashMap<String, String>();
	public static HashMap<String, String> right_answer = new HashMap<String, String>();
	public static HashMap<String, String> your_answer = new HashMap<String, String>();
	public static HashMap<String, String> your_answer_pos = new HashMap<String, String>();
	public static HashMap<String, String> your_answer_id = new HashMap<String, String>();
	public static HashMap<String, String> question_id = new HashMap<String, String>();
	public static HashMap<String, String> timer_taken_per_qstn = new HashMap<String, String>();
	public static HashMap<String, String> attpemd_count = new HashMap<String, String>();
	public static HashMap<String, String> total_que_list = new HashMap<String, String>();
	CoordinatorLayout cordinate_layout;

	public static HashMap<String, String> wrong_msg_key = new HashMap<String, String>();
	Model_For_Adaptive_Question_Data current_ques_model;
	public static HashMap<String, Integer> questionResponseStatusMap = new HashMap<>();
	public static HashMap<Integer, Integer> questionResponseMap = new HashMap<>();
	int dummy_timer;
	MyDataBaseManager_PPU dbhelper;
	SharedPreferences pref, pref_user;
	Model_For_Adaptive_Question_Data difficult_que_model;
	ViewPager viewPager;
	TabLayout tabLayout;
	String sma_title;
	int next1, pos;
	/**
	 * One timer tick per second.
	 */
	private final long interval = 1000;
	private long startTime;
	long timeRemaining;
	Runnable updater;
	int qstn_nu = 1, lst_qust_nu = 1;
	String question_index = "";
	HashMap<String, String> myMap = new HashMap<>();
	private CountDownTimer countDownTimer;
	private Animation slide_up_new, slide_down;
	private CardView detail_card, detail_card2;
	String txt_status_value = "", subscriptionSubjects, worksheetServiceId;
	ArrayList<Model_For_Adaptive_Question_Data> diff_que_list = new ArrayList<Model_For_Adaptive_Question_Data>();
	ArrayList<Model_For_Adaptive_Question_Data> easy_que_list = new ArrayList<Model_For_Adaptive_Question_Data>();
	ArrayList<Model_For_Adaptive_Question_Data> very_diff_que_list = new ArrayList<Model_For_Adaptive_Question_Data>();
	ArrayList<Model_For_Adaptive_Question_Data> very_easy_que_list = new ArrayList<Model_For_Adaptive_Question_Data>();
	ArrayList<Model_For_Adaptive_Question_Data> unattempted_que_list = new ArrayList<Model_For_Adaptive_Question_Data>();
	int easy_pos = 0, diff_pos = 0, very_easy_pos = 0, very_diffi_pos = 0, diff_ques_size = 0, easy_que_size = 0, unattempted_pos = 0;
	boolean from_previous_btn = false, flag_show;
	int is_for_unattempt_count = 0;
	String answer_status_value = "", total_que_list_value = "", rigt_ans = "", dailog_exit_status = "End";
	int skipped_question, quicktest_position;
	int count_coreect = 0, count_incorrct = 0;
	ArrayList<Album> list_correct_time_up = new ArrayList<Album>();
	ArrayList<Album> list_correct_time_down = new ArrayList<Album>();
	ArrayList<Album> list_incorrect_time_up = new ArrayList<Album>();
	ArrayList<Album> list_incorrect_time_down = new ArrayList<Album>();
	String result_submit = "";
	ArrayList<QuickTestModel> list_data = new ArrayList<>();
	ArrayList<String> list_difficulty = new ArrayList<>();
	String user_level = "", user_theta_value = "", user_message = "", user_difficulty_message = "";
	GenrateMcq_Result adaptive_result;
	int timer_per_question, navigation_status;
	int attend_answer;
	private int currentQuestionPosition = 1, currenPosition = 0;
	private String subjectName = "", chapterName = "", topic_id = "";

	private int whiteColor = Color.parseColor("#ffffff"), darkGreyColor = Color.parseColor("#787878");
	private int currentQuestionNo = 0;
	private String currentQuestionId = null;

	private int GreyColor = Color.parseColor("#9e9e9e");
	private boolean isSubmitedClicked = false;
	private boolean flag_revised = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call below. Otherwise they return null.
		setContentView(R.layout.entry_test);
		try {

			Util.setOrientation(this);
			Singleton.getInstance().loading_color_ = Color.parseColor("#3F51B5");
			PreventScreenCapture preventScreenCapture = new PreventScreenCapture(this);
			// Both message lists are instance fields filled once per activity instance, so a
			// relaunch does not duplicate entries.
			popUpMsgforCorrect();
			popUpMsgforINCorrect();

			try {
				if (getIntent() != null) {
					subjectName = getIntent().getStringExtra("subject_name");
					chapterName = getIntent().getStringExtra("chapter_name");
					topic_id = getIntent().getStringExtra("topic_id");
					quicktest_position = getIntent().getIntExtra("position", 0);

				}
				// initializeUI and setListeners must run before tvMCQTestReview, tvMCQNextProblem
				// and tvMCQTestTimer are used below.
				initializeUI();
				setListeners();
				flag_revised = true;
				title = findViewById(R.id.title);
				level_txt = findViewById(R.id.level_txt);
				txt_notifctn = findViewById(R.id.text);
				lay_mcq = findViewById(R.id.lay_mcq);
				pref = SharedPrefrences.getPreferences(this);
				detail_card = (CardView) findViewById(R.id.detail_card);
				detail_card2 = (CardView) findViewById(R.id.detail_card2);
				// flag_show mirrors whether detail_card is visible. Every place that hides the
				// card also clears the flag.
				detail_card.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						detail_card.setVisibility(View.GONE);
						flag_show = false;
					}
				});

				webview1 = findViewById(R.id.webview1);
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
				webview1.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
				// Fully transparent, so the layout behind the WebView shows through.
				webview1.setBackgroundColor(0x00000000);
				// Scripts in the page call back through the name "AndroidMsg". Renaming it here
				// breaks those calls.
				webview1.addJavascriptInterface(new WebAppInterface(EntryTestIRTActivity.this), "AndroidMsg");

				// Returning true swallows every touch, so the page can be neither scrolled nor
				// tapped. Both branches below replace this with a listener that returns false. If
				// an exception fires before then, this blocking listener stays in place.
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
				// The progress dialog is created before the network check so that the offline
				// branch can hide it.
				dialog = Util.CustomIndoProgress(EntryTestIRTActivity.this);
				// These static counters and positions outlive the activity, so they are zeroed
				// here. Otherwise a second run would continue from the previous one.
				attemped_count = 0;
				time_of_test = 0;
				dummy_timer = 0;
				easy_pos = 0;
				diff_pos = 0;
				very_diffi_pos = 0;
				very_easy_pos = 0;
				// Fresh instances rather than clear(), so any class still holding the old maps
				// keeps the previous run's data. questionsList and array_list_main are not reset
				// here.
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

				// Seeds keys 1 to 5 (not 6) with "N/A" in all three status maps. Keys in the two
				// String maps are the number as text, e.g. "3".
				for (int n = 1; n < 6; n++) {
					final_status.put(n + "", "N/A");
					hashFinalStatus.put(n, "N/A");
					answer_status.put(n + "", "N/A");
				}
				// your_answer_pos was just recreated, so this always records "N/A" under the
				// current question number as a string key.
				if (!your_answer_pos.containsKey(qstn_nu)) {
					your_answer_pos.put(String.valueOf(qstn_nu), "N/A");
					System.out.println("your_answer_pos" + your_answer_pos);
				}
				try {
					// With no connection nothing is downloaded and only the notice is shown. Any
					// exception from the check or the task start is dropped silently.
					if (Check_Connection.checkingMyNetworkConncetion(EntryTestIRTActivity.this)) {
						new DownloadTask().execute();
					} else {
						Util.hideProgressDialog(dialog);
						txt_notifctn.setVisibility(View.VISIBLE);
						txt_notifctn.setText(Constants.no_internet_connected);
					}
				} catch (Exception e) {

				}


				// The flag is written before the timer starts, so only the first launch on this
				// device sets up the pager and starts the countdown. Later launches only enable
				// review and unblock touches.
				if (pref.getInt(PPUConstants.IS_FIRST_TIME_ADAPTIVE, 0) == 0) {
					SharedPreferences.Editor editor = SharedPrefrences.setPreferences(this);
					editor.putInt(PPUConstants.IS_FIRST_TIME_ADAPTIVE, 1);
					editor.commit();

					setPager();
					tvMCQTestReview.setEnabled(true);

					countDownTimer = new MyCountDownTimer(startTime, interval);
					// startTime is in milliseconds and interval is 1000, so the appended figure is
					// in seconds. For example, 60000 / 1000 = 60.
					tvMCQTestTimer.setText(tvMCQTestTimer.getText() + String.valueOf(startTime / interval));
					if (countDownTimer != null)
						countDownTimer.start();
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

				// tabLayout must be non-null by now. A NullPointerException here lands in the
				// catch below and skips nothing else, since this is the last step.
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
			// Runs even if the block above failed. The total is fixed at 6.
			tvQuestionno.setText(currentQuestionPosition + "/6");
			try {
				UtilCommon.logFireBaseEvents(EntryTestIRTActivity.this, pref, "quick_test_screen", "", "", "");

			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	View lay_mcq;

	/**
	 * Builds two six-entry lists of encouragement for wrong answers, one for time_up and one for
	 * time_down. Each entry pairs a message with one of the screen_1 to screen_6 images. img[k] is
	 * screen_(k+1), so img[2] is screen_3. Order is kept as added, so any selection by index
	 * depends on it.
	 */
	private void popUpMsgforINCorrect() {


		int img[] = new int[6];

		img[0] = R.drawable.screen_1;
		img[1] = R.drawable.screen_2;
		img[2] = R.drawable.screen_3;
		img[3] = R.drawable.screen_4;
		img[4] = R.drawable.screen_5;
		img[5] = R.drawable.screen_6;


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
}
