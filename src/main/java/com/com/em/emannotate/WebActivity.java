/*
 * Runs a timed multiple-choice test inside one screen: it takes the question list prepared by the
 * launching screen, records a new quiz set with one "Skipped" answer row per question, and shows
 * one question at a time with its options in WebViews. startQuestionnaire sets up the shared
 * answer state and database rows, then weboperatin loads each question's options, saved choice and
 * right answer in the background and rebuilds the screen on the UI thread. Next, previous, swipe
 * and review actions save the current choice through onNextAndReviewButtonClick and saveAllContent
 * before loading another index. The page script reports the chosen option index into
 * selected_index_val through WebAppInterface, and answerArray keeps one letter per question index.
 * MyCounter counts down the whole test and the seconds spent per question; ending, submitting or
 * running out of time writes score and time and opens the result screen.
 */
package com.com.em.emannotate;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Explanation_dailog;
import com.Mivinex.Sysavan.CustomView.SwipeGestureDetector;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.ConvertHtml;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.indonesia.report.activity.TestResultIndo;
import com.mellaren.sun.mivinex.db.LoliPopCommentDataSource;
import com.mellaren.sun.mivinex.httputility.APIConstant;
import com.mellaren.sun.mivinex.utility.Utility;
import com.com.em.adapters.CustomRadioListAdaptor;
import com.com.em.bean.AddQuesBean;
import com.com.em.bean.AnswerListBean;
import com.com.em.bean.BreadCrumbDetails;
import com.com.em.bean.Local_AnswerBean;
import com.com.em.bean.QuestionTableBean;
import com.com.em.bean.QuestionTypeQuestionsDetailsBean;
import com.com.em.bean.ResourceRackIdentifier;
import com.com.em.bean.ReviewQuestionBean;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.LoliPopCommentsDataSource;
import com.com.em.db.UserLogsDatabase;
import com.com.em.licensingservice.EmCryptoService;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most test state is held in static fields, so the static helpers saveLocalTable and
 * UpdateLocalTable can refill the review arrays, and the timer and its text view can be reached
 * from outside an instance.
 */
public class WebActivity extends AppCompatActivity implements View.OnClickListener {
	/**
	 * Answer ids of the current question in answer_order; index 0 to 3 is the option position, so
	 * ans_id[selected_index_val] turns a chosen position into the answer id saved for it.
	 */
	static int ans_id[];
	/**
	 * One entry per question index: "NA" while untouched, "s" once passed or saved without a
	 * choice, or "A" to "D" for the chosen option; startQuestionnaire fills it with "NA" for every
	 * question.
	 */
	static LinkedHashMap<Integer, String> answerArray;
	/**
	 * Answer id of the right option of the question being shown; updateQuiz_ans compares the saved
	 * answer id against it to mark "right" or "wrong".
	 */
	static int correctAnsId = -1;
	/**
	 * Created in startQuestionnaire; the static local-table helpers open and close it around every
	 * query, so they must not run before the setup task has started.
	 */
	private static UserLogsDatabase dbAdapter;
	public static SharedPreferences.Editor edt;
	/**
	 * Question ids in list order, sized in onCreate and filled by setQuestiontype; its length is
	 * also used to turn a question position into a quiz_ans row id.
	 */
	public static int finalQuestionsId[];
	public static int get_opt_valjs = -1;
	public static SharedPreferences.Editor infoPrefsEditor;
	/**
	 * Highest quiz_set_chapter_ques id after this test's question rows were inserted; the rows for
	 * this test end at this id.
	 */
	public static int maxQuizSetChapterQuesId;
	/**
	 * Id of the quiz_set row created for this test; it is the test_id handed to the result screen.
	 */
	public static int max_Set_Id;
	public static long mcqtestpapertime;
	static ArrayList<String> quesProficiency;
	/**
	 * Question id of the question currently loaded; -1 until the first load, and used as the key
	 * for every local_answer_table lookup.
	 */
	static int ques_id_for_ans = -1;
	/**
	 * Row read for the current question's right answer; its answer id feeds correctAnsId.
	 */
	static QuestionTableBean questionTableBean;
	public static int recentSaveOptionID;
	/**
	 * The review arrays are rebuilt from local_answer_table after every save and stay parallel by
	 * row order, so index i in each refers to the same saved answer.
	 */
	static String[] reviewAnswer;
	static String reviewDifficultyLevel[];
	static String reviewOptionSelected[];
	static String[] reviewQuestion;
	static String[] reviewQuestionNo;
	static LinkedHashMap<Integer, Integer> savePreviousAnswer;
	/**
	 * Position 0 to 3 derived from the stored letter of the current question, or -1 for "NA" and
	 * "s".
	 */
	public static int selectedAnsIndex = -1;
	/**
	 * Option position reported by the page script (0 to 3); -1 means no choice for the current
	 * question and is set back to -1 each time a question is built.
	 */
	public static int selected_index_val = -1;
	public static String str_BreadCrumb = "";
	public static MyCounter timer;
	public static TextView timerTextView;
	/**
	 * Grows by one "NA" per question at setup and then by one letter each time a question's right
	 * answer is worked out.
	 */
	static ArrayList<String> rightAnswer = new ArrayList<>();
	static String[] oPtionvalue = null;
	public static int difficultyLevelPosition = 0;
	/**
	 * Question id (as text) mapped to the saved answer id, or 0 when the question was skipped;
	 * written on every save.
	 */
	public static HashMap<String, String> arr_selected_answer_ids = new HashMap<String, String>();
	public static TreeMap<String, ArrayList<Integer>> answerImages = new TreeMap<String, ArrayList<Integer>>();
	/**
	 * Holds the seconds left in the test, copied on every timer tick.
	 */
	public static long durationMinutes = 0;
	public static String str_chapter_selection = "Single Chapter";
	public static String str_selected_chapter_name = "";
	private String Selected_Chapter_Id;
	private Button annotation;
	LinearLayout ansLinearLayout;
	private TextView ansLineartext;
	public ArrayList<AnswerListBean> answerListValues;
	private ArrayList<QuestionTypeQuestionsDetailsBean> arrQuesDetailBean;
	public ArrayList<String> arr_current_ans;
	public ArrayList<String> arr_your_ans;
	private ImageView btn_open;
	private Button btn_opener;
	private ImageView btn_toolbar;
	Animation lefttocenter, centertoleft, righttocenter, centertoright;
	String chapterName;
	private Button complaintsubmissionmcq;
	FrameLayout container_body;
	private int content_id;
	private Button continueButton;
	/**
	 * Zero-based index of the question on screen; saves and loads use it, so it must be changed
	 * only after the current answer has been saved.
	 */
	private int curr_Ques_Index;
	private int currentLevel;
	private int density;
	/**
	 * Seconds counted on the current question since its time was last folded into
	 * timer_taken_per_qstn; each tick adds one.
	 */
	int dummy_timer;
	private Button end;
	private LinearLayout g_toolbar;
	private LinearLayout google_toolbar;
	SharedPreferences infoPrefsEditorforans1;
	ImageView ivBackground;
	private ImageView ivIndoMCQBack;
	ImageView ivRocketImage, ivRocketImage1, ivRocketImage2, ivRocketImage3, ivRocketImage4,
			ivRocketImage5, ivRocketImage6, ivRocketImageStart;
	ImageView iv_back;
	public JSONArray jsonarranswerArray;
	private LinearLayout linearQuesPanel;
	private LinearLayout linearTimer;
	LinearLayout linear_layoutsummary;
	RelativeLayout linear_webview;
	LinearLayout llheader;
	private RecyclerView mRecyclerView;
	private int mTestType;
	private int mTotalMarks;
	RelativeLayout main_layout;
	LinearLayout mcqLevelslayout;
	private MediaPlayer mp;
	SharedPreferences myInfoPrefs;
	Button nextButton;
	private boolean oneQuesAttempted;
	String[] optionSelected;
	private ProgressDialog pDialog;
	Button popupButton;
	PopupWindow popupMessage;
	Button preButton;
	ProgressDialog progressDialog, progressDialog1;
	private PopupWindow pwindo;
	private TextView q_no;
	private TextView question;
	private long quizEndTime;
	private long quizStartTime;
	private Button review;
	Button reviewButton;
	ArrayList<ReviewQuestionBean> reviewQuestionBeanArrayList;
	private TextView review_test;
	RelativeLayout rlMCQIndiaOverlay, rlMCQTestOverlayLayout, rl_lay_mcq, rl_mcq_review;
	private String selectedSubjectId;
	private String servicename;
	private String servicetype;
	public boolean startTimer;
	private String str_chaptype;
	Dialog submitDialog;
	SwipeGestureDetector swipegesture;
	private Button takescreenshot;
	private String testType;
	private TextView textAttempted;
	private TextView textSkipped;
	private TextView textUnanswered;
	private TextView textUnanswered1;
	/**
	 * Time in milliseconds when the current question was loaded; the time taken written to
	 * quiz_ans is now minus this value.
	 */
	private long timeStartQues;
	TextView timerTextTextView;
	Toolbar toolbar;
	TextView tvGotIt;
	private TextView tvLeftLevel1, tvLeftLevel2, tvLeftLevel3, tvLeftLevel4;
	private TextView tvMCQEndTest;
	private TextView tvMCQNextProblem;
	private TextView tvMCQPrevProblem;
	TextView tvMCQTestOverlayContinue;
	private TextView tvMCQTestReview;
	private TextView tvMCQTestTimer;
	private TextView tvMCQTestTitle;
	private TextView tvMiddleLevel;
	private TextView tvRightLevel1, tvRightLevel2, tvRightLevel3, tvRightLevel4, tvRightLevel5;
	private TextView tvSubjectName;
	private TextView tvTimerLabel;
	private TextView tvTimerPerQuestion;
	private TextView tv_header_tittle_review;
	TextView txt_notifctn;
	private TextView txt_ques_number;
	TextView txt_textshowselectedchapter;
	TextView txt_textshowtimeduration;
	WebView webView, webView1;
	WebView webViewOptions;
	/**
	 * Screen x positions of two rocket images, read once after the first layout pass.
	 */
	private int xFrom;
	private int xTo;
	private TextView youranswer;
	private ImageView zoomControl;
	public boolean selectiontype = true;
	/**
	 * Test length in minutes, 20 unless the starting intent carries another value.
	 */
	public int total_duration = 20;
	/**
	 * Set when the user steps back; the review list then shows every saved row instead of all but
	 * the last.
	 */
	public boolean clickReview = false;
	/**
	 * Guards the routes that open the result screen so a test is scored and closed at most once
	 * through them.
	 */
	public boolean isResultShow = false;
	public boolean isNextClick = false;
	/**
	 * Question index (as text) mapped to the seconds spent on it so far (as text), summed over
	 * every visit.
	 */
	public HashMap<String, String> timer_taken_per_qstn = new HashMap<>();
	int marks = 0;
	/**
	 * Question index at the last Next, used by the review action when the user has stepped back.
	 */
	int totalCount = 0;
	/**
	 * Tap counter shared by the two ten-tap toggles, so taps on either label add up.
	 */
	int countnum = 0;
	/**
	 * Flag read from the "for_developer" preferences; the ten-tap toggles set it to 1 or 0.
	 */
	int countnum1 = 0;
	ImageView[] imageViews = null;
	/**
	 * Question HTML of the current question after decryption and cleanup, reused when saving and
	 * building review rows.
	 */
	String finalQues = "";
	int previousSelectedAns = -1;
	/**
	 * Question ids in the order their indexes were first reached; an index is added only when the
	 * list is not yet that long.
	 */
	ArrayList<Integer> quesArrayList = null;
	ResourceRackIdentifier rr = null;

	/**
	 * Any touch closes the question popup; returning false lets the touch carry on to the view.
	 */
	View.OnTouchListener customPopUpTouchListenr = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (popupMessage != null && popupMessage.isShowing()) {
				popupMessage.dismiss();
			}
			return false;
		}
	};
	String minCountdownTime = "";
	String secsCountdownTime = "";
	private RelativeLayout linearBox = null;
	private AddQuesBean addQuesBean = null;
	private LinearLayout linearLayout = null;
	private TextView[] textViews = null;
	private String reviewQuesNo = "";
	private String reviewQues = "";
	private String reviewAns = "";
	private String reviewDiffLevel = "";
	private Activity activity = null;
	private String countdownTime = "";
	/**
	 * The tapped view's tag must hold a question index as text; the tap leaves review mode and
	 * reloads that question.
	 */
	View.OnClickListener onimageClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int index = Integer.parseInt(v.getTag().toString());
			DashboardActivity.reviewScreenFlag = 0;
			LogEm.e("EM", "Back Pressed::::::");
			curr_Ques_Index = index;
			new weboperatin().execute(curr_Ques_Index);
		}
	};
	private String str_BreadCrumbDisp = "";
	private int yFrom = 0;
	private int yTo = -250;
	/**
	 * Question indexes already in reviewQuestionBeanArrayList, in the same order, so indexOf of an
	 * index gives the position of its review bean.
	 */
	ArrayList<Integer> arrayList_question_index = new ArrayList<>();
	private int whiteColor = Color.parseColor("#ffffff");
	private int darkGreyColor = Color.parseColor("#787878");
	private String fromScreen = "";
	private String strLang = "";
	/**
	 * Number of questions in this test, used to hide extra level indicators.
	 */
	private int totalQuestionsCount = 0;

	/**
	 * Turns a stored letter back into an option position, ignoring case: "b" gives 1, while "s",
	 * "NA" or anything else gives -1.
	 */
	public static int getIndexForString(String ans) {
		if (ans.equalsIgnoreCase("A")) {
			return 0;
		} else if (ans.equalsIgnoreCase("B")) {
			return 1;
		} else if (ans.equalsIgnoreCase("C")) {
			return 2;
		} else if (ans.equalsIgnoreCase("D")) {
			return 3;

		} else {
			return -1;
		}

	}

	/**
	 * Inserts one saved answer into local_answer_table and then reloads every row into the static
	 * review arrays. The new id is the current row count plus one, and fixed values fill the sync,
	 * mark, time and score columns. Errors are printed and the method still returns true, so
	 * callers cannot tell whether the insert worked.
	 */
	public static boolean saveLocalTable(Context context, String QuesNo, String Question, String Answer, String Difficulty_level, int selectedAnsIndex) {

		Local_AnswerBean local_AnswerBean = null;
		try {
			// Open failures are only printed; the query below then runs against whatever state the
			// adapter is in.
			dbAdapter.open();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			String rid_query = " SELECT COUNT(*) FROM local_answer_table;";
			Cursor rc = dbAdapter.getData(rid_query);
			rc.moveToFirst();
			// Example: with 3 rows already saved the new row gets id 4.
			int count = rc.getInt(0) + 1;
			rc.close();
			ArrayList<String> arr_list = new ArrayList<>();
			arr_list.add("" + count);
			arr_list.add("0");
			arr_list.add("" + QuesNo);
			arr_list.add("" + ques_id_for_ans);
			arr_list.add("" + Question);
			arr_list.add("1");
			arr_list.add("" + Answer);
			arr_list.add("" + Difficulty_level);
			arr_list.add("1");
			arr_list.add("0");
			arr_list.add("12:00:00");
			arr_list.add("00:00:2");
			arr_list.add("10:00:00");
			arr_list.add("5");
			arr_list.add("" + selectedAnsIndex);
			// The 15 values of arr_list bind to the 15 columns in listed order, so adding a column
			// means adding its value at the same position.
			String insertAnswerTable = "INSERT INTO local_answer_table (id, sync_status, question_number, question_id, question_text, selected_answer_id, answer_text, difficulty_level, marks, skipped_question_id, alloted_time , time_taken, left_time, score, selected_answer_idn) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

			// The adapter is closed here and opened again below for the read-back.
			dbAdapter.insertIntoTableUser_result(insertAnswerTable, arr_list);
			dbAdapter.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// read back all saved answers
		try {
			dbAdapter.open();

		} catch (Exception e) {
			e.printStackTrace();
		}

		String query = "select * from local_answer_table;";
		ArrayList<Local_AnswerBean> arrList_Local_AnswerBean = new ArrayList<>();
		arrList_Local_AnswerBean = dbAdapter.getAllLocalAnswerData(query);
		try {
			dbAdapter.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		local_AnswerBean = new Local_AnswerBean();


		Util.print("local_AnswerBeanssValues.size()... " + arrList_Local_AnswerBean.size());
		// The arrays are replaced, not appended to, so their length always equals the row count
		// just read; an empty table gives empty arrays.
		reviewQuestionNo = new String[arrList_Local_AnswerBean.size()];
		reviewQuestion = new String[arrList_Local_AnswerBean.size()];
		reviewAnswer = new String[arrList_Local_AnswerBean.size()];
		reviewOptionSelected = new String[arrList_Local_AnswerBean.size()];
		reviewDifficultyLevel = new String[arrList_Local_AnswerBean.size()];

		for (int i = 0; i < arrList_Local_AnswerBean.size(); i++) {
			local_AnswerBean = arrList_Local_AnswerBean.get(i);
			reviewQuestionNo[i] = local_AnswerBean.getQuestion_number();
			Util.print("reviewQuestionNo[i]... " + reviewQuestionNo[i]);
			reviewQuestion[i] = local_AnswerBean.getQuestion_text();
			Util.print("reviewQuestion[i]... " + reviewQuestion[i]);
			reviewAnswer[i] = local_AnswerBean.getAnswer_text();
			Util.print("reviewAnswer[i]... " + reviewAnswer[i]);
			// Holds the row id, not the chosen option.
			reviewOptionSelected[i] = "" + local_AnswerBean.getId();
			reviewDifficultyLevel[i] = local_AnswerBean.getDifficulty_level();
			Util.print("reviewDifficultyLevel[i]... " + reviewDifficultyLevel[i]);
		}

		return true;

	}

	/**
	 * Updates the saved answer text and answer id of the row for a question id, then reloads the
	 * review arrays from the table. Question here is the question id as text, not the question
	 * itself. reviewOptionSelected is not rebuilt here, unlike in saveLocalTable.
	 */
	public static boolean UpdateLocalTable(Context context, String Question, String Answer, int selectedAnsIndex) {

		Local_AnswerBean local_AnswerBean = null;
		// The answer is placed inside single quotes in the SQL below, so apostrophes become
		// spaces: "it's" is stored as "it s".
		if (Answer.contains("'")) {
			Answer = Answer.replace("'", " ");
			Util.print("ans =" + Answer);
		}
		try {
			dbAdapter.open();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The question id is inserted without quotes, so it must be a number.
		String updateRecord = "update local_answer_table set answer_text = '" + Answer + "', selected_answer_id = '" + selectedAnsIndex + "' WHERE question_id = " + Question + ";";

		dbAdapter.updateLocalAnswerData(updateRecord);
		try {
			dbAdapter.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// read back all saved answers
		try {
			dbAdapter.open();

		} catch (Exception e) {
			e.printStackTrace();
		}

		String query = "select * from local_answer_table;";
		ArrayList<Local_AnswerBean> arrList_Local_AnswerBean = new ArrayList<>();
		arrList_Local_AnswerBean = dbAdapter.getAllLocalAnswerData(query);
		try {
			dbAdapter.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		local_AnswerBean = new Local_AnswerBean();

		Util.print("local_AnswerBeanssValues.size()... " + arrList_Local_AnswerBean.size());
		// As in saveLocalTable, the arrays are resized to the current row count.
		reviewQuestionNo = new String[arrList_Local_AnswerBean.size()];
		reviewQuestion = new String[arrList_Local_AnswerBean.size()];
		reviewAnswer = new String[arrList_Local_AnswerBean.size()];
		reviewDifficultyLevel = new String[arrList_Local_AnswerBean.size()];
		for (int i = 0; i < arrList_Local_AnswerBean.size(); i++) {
			local_AnswerBean = arrList_Local_AnswerBean.get(i);
			reviewQuestionNo[i] = local_AnswerBean.getQuestion_number();
			Util.print("reviewQuestionNo[i]... " + reviewQuestionNo[i]);
			reviewQuestion[i] = local_AnswerBean.getQuestion_text();
			Util.print("reviewQuestion[i]... " + reviewQuestion[i]);
			reviewAnswer[i] = local_AnswerBean.getAnswer_text();
			Util.print("reviewAnswer[i]... " + reviewAnswer[i]);
			reviewDifficultyLevel[i] = local_AnswerBean.getDifficulty_level();
			Util.print("reviewDifficultyLevel[i]... " + reviewDifficultyLevel[i]);
		}
		return true;

	}

	/**
	 * On API 21 and above it allows the window to draw the system bar background and colors the
	 * status bar; on older versions nothing changes.
	 */
	public static void setStatusBarGradiantColor(Activity activity) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = activity.getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

			window.setStatusBarColor(activity.getResources().getColor(R.color.mcq_morning_header_color));
		}
	}

	/**
	 * Opens the end-test confirmation for question index 0 with "A" as the right option.
	 */
	public void logoClicked(View v) {
		showAlertBack(WebActivity.this, "Brightpath", Constants.txt_end_test, Constants.txt_yes, Constants.txt_no, 0, "A");
	}

	/**
	 * Returns the letter of the position whose id equals the right answer id and appends it to
	 * rightAnswer. All four positions are checked on the first pass, so ansIds needs at least four
	 * entries unless an earlier one matches. Example: ids [11, 12, 13, 14] with right id 13 give
	 * "C"; an empty array or no match gives "A" without appending.
	 */
	private String markCorrectAnswer(int[] ansIds, int correctAnsId) {
		for (int i = 0; i < ansIds.length; i++) {
			if (ansIds[0] == correctAnsId) {
				rightAnswer.add("A");
				return "A";
			} else if (ansIds[1] == correctAnsId) {
				rightAnswer.add("B");
				return "B";
			} else if (ansIds[2] == correctAnsId) {
				rightAnswer.add("C");
				return "C";
			} else if (ansIds[3] == correctAnsId) {
				rightAnswer.add("D");
				return "D";
			}
		}
		return "A";
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Leaves when the logo flag was set, resets the single-selection state, and goes back when the
	 * content folder is missing, for example after storage was removed.
	 */
	@Override
	protected void onResume() {
		if (GlobalAppClass.islogobuttonclick) {
			GlobalAppClass.islogobuttonclick = false;
			finish();
		}
		GlobalAppClass.getInstance().setSingleSelectionQuiz(-1);
		// Every navigation action below repeats this folder check before it touches the question
		// content.
		File fileObj = new File(Constants.sdCard_Path);
		if (!fileObj.exists()) {
			onBackPressed();
		}
		super.onResume();
	}

	/**
	 * Reads the test settings from the intent, binds views, prepares the WebViews and timer, and
	 * then starts startQuestionnaire, which in turn loads the first question. The timer is created
	 * but not started; the first finished question load starts it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GlobalAppClass.setzoomenabled = false;
		GlobalAppClass.getInstance().addActivityToStack(WebActivity.this);
		Util.checkMemory(getClass().getName() + "==Enter");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Constants.FROMTESTSCREEN = 1;
		progressDialog = new ProgressDialog(this);
		progressDialog1 = new ProgressDialog(this);
		// The developer flag survives restarts because it is read from the "for_developer"
		// preferences.
		infoPrefsEditorforans1 = getApplicationContext().getSharedPreferences("for_developer", Context.MODE_PRIVATE);
		countnum1 = infoPrefsEditorforans1.getInt("ansshow", 0);

		activity = WebActivity.this;

		Intent webIntent = getIntent();
		if (webIntent != null) {
			selectiontype = webIntent.getBooleanExtra("selectiontype", true);
			total_duration = webIntent.getIntExtra("total_duration", 20);
			if(webIntent.hasExtra("fromScreen")){
				fromScreen = (String) webIntent.getExtras().get("fromScreen");
			}

			// A non-empty fromScreen picks the question list from OfflineMCTChapter, otherwise
			// from TestChooseActivityNemr; both are static lists filled by those screens before
			// this one starts.
			if(fromScreen!=null && fromScreen.length()>0)
			{
				arrQuesDetailBean = OfflineMCTChapter.arrQuestionTypeQuestionsDetailsBean;
			}else {
				arrQuesDetailBean = TestChooseActivityNemr.arrQuestionTypeQuestionsDetailsBean;
			}

			if(arrQuesDetailBean!=null){
				// finalQuestionsId and totalQuestionsCount are sized only when a list was found.
				finalQuestionsId = new int[arrQuesDetailBean.size()];
				totalQuestionsCount = arrQuesDetailBean.size();

			}


			currentLevel = webIntent.getIntExtra("level", 0);
			Selected_Chapter_Id = (String) webIntent.getExtras().get("chapter_id");
			selectedSubjectId = (String) webIntent.getExtras().get("selectedSubjectId");
			chapterName = (String) webIntent.getExtras().get("chapter_name");
			strLang = (String) webIntent.getExtras().get("strLang");
			mTestType = webIntent.getExtras().getInt("test_type");

			curr_Ques_Index = 0;
		}
		// Test type 0 gets 10 total marks and any other type 20.
		if (mTestType == 0) {
			mTotalMarks = 10;
		} else {
			mTotalMarks = 20;
		}

		// The layout must be set before any findViewById below.
		setContentView(R.layout.mcqquesweb_embe);

		ansLinearLayout = (LinearLayout) findViewById(R.id.linearAnswer);
		ansLineartext = (TextView) findViewById(R.id.linearAnswerText);
		webView = (WebView) findViewById(R.id.webview);
		linearBox = (RelativeLayout) findViewById(com.mellaren.sun.mivinex.R.id.linear);
		linearQuesPanel = (LinearLayout) findViewById(R.id.relbottomrect);
		linearTimer = (LinearLayout) findViewById(R.id.lltimer);
		rl_lay_mcq = (RelativeLayout) findViewById(R.id.lay_mcq);
		toolbar = (Toolbar) findViewById(R.id.toolbarLayout);

		txt_textshowtimeduration = (TextView) findViewById(R.id.textshowtimeduration);
		txt_textshowselectedchapter = (TextView) findViewById(R.id.textshowselectedchapter);

		txt_ques_number = (TextView) findViewById(R.id.txt_ques_number);
		timerTextTextView = (TextView) findViewById(R.id.timerText);
		timerTextView = (TextView) findViewById(R.id.timer);

		llheader = (LinearLayout) findViewById(com.mellaren.sun.mivinex.R.id.llheader);

		preButton = (Button) findViewById(R.id.previous);
		// reviewButton and end are looked up by the same id, so both fields refer to one button.
		reviewButton = (Button) findViewById(com.torvirix.R.id.end);
		textAttempted = (TextView) findViewById(R.id.textAttempted);
		textSkipped = (TextView) findViewById(R.id.textSkipped);
		textUnanswered = (TextView) findViewById(R.id.textUnanswered);
		textUnanswered1 = (TextView) findViewById(R.id.textUnanswered1);
		nextButton = (Button) findViewById(R.id.next);
		end = (Button) findViewById(com.torvirix.R.id.end);
		review = (Button) findViewById(R.id.review_btn);
		continueButton = (Button) findViewById(R.id.backToTest);
		review_test = (TextView) findViewById(R.id.review_test);
		q_no = (TextView) findViewById(R.id.q_no);
		question = (TextView) findViewById(R.id.question);
		youranswer = (TextView) findViewById(R.id.youranswer);
		q_no.setText(Constants.txt_q_no);
		question.setText(Constants.txt_question);
		youranswer.setText(Constants.txt_youranswer);
		review_test.setText(Constants.txt_review_test);
		timerTextTextView.setText(Constants.txt_time_remaining);
		textAttempted.setText(Constants.txt_answered);
		textSkipped.setText(Constants.txt_skipped);
		textUnanswered.setText(Constants.textcurrent);
		textUnanswered1.setText(Constants.textUnanswered);
		preButton.setText(Constants.textprevious);
		nextButton.setText(Constants.textnext);
		end.setText(Constants.txtend);
		review.setText(Constants.txt_review);

		continueButton.setText(Constants.txt_continue);
		ansLineartext.setText(Constants.txt_question + " : ");

		// Runs after the intent has been read, because it uses chapterName for the title.
		intialiseUINew();

		dummy_timer = 0;
		reviewQuestionBeanArrayList = new ArrayList<>();
		prepareWebView();
		webView1 = (WebView) findViewById(R.id.webview1);
		prepareWebView1();
		myInfoPrefs = getSharedPreferences("foranswerarr", Context.MODE_PRIVATE);

		// Example: 20 minutes gives 20 * 60 * 1000 = 1,200,000 ms; the product is an int, so
		// values above 35,791 minutes would overflow.
		int millisInFuture = total_duration * 60 * 1000;
		countdownTime = Util.timerFormat(millisInFuture);
		// Ticks every 1000 ms, which is why onTick can add one to dummy_timer per tick.
		timer = new MyCounter(millisInFuture, 1000);
		startTimer = false;

		// Starts with index 0; the task itself loads curr_Ques_Index, which was set to 0 above.
		new startQuestionnaire().execute(0);

	}

	/**
	 * Copies each question id into finalQuestionsId by position; the array must be at least as
	 * long as the list, which onCreate ensures by sizing it from the same list.
	 */
	private void setQuestiontype() {
		if (arrQuesDetailBean != null && arrQuesDetailBean.size() > 0) {
			for (int i = 0; i < arrQuesDetailBean.size(); i++) {
				QuestionTypeQuestionsDetailsBean question = arrQuesDetailBean
						.get(i);
				finalQuestionsId[i] = question.getQuestion_id();
			}
		}
	}

	/**
	 * Shows the question in a full-screen popup WebView with its number counted from 1 and a marks
	 * label. Marks text that is not a number leaves the label empty and the page shows "()".
	 */
	private void fullViewQuestion(String strScript, int quesNo, String content, String marks) {

		popupMessage = new PopupWindow(this);
		popupMessage.setFocusable(true);
		popupMessage.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popupMessage.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View popupView = inflater.inflate(R.layout.mcqquestionview, null, false);

		popupMessage.setContentView(popupView);

		popupMessage.setAnimationStyle(R.style.AnimationPopupWindow);


		WebView webViewDialog = (WebView) popupView.findViewById(R.id.webviewddd);
		Button close = (Button) popupView.findViewById(R.id.popupbutton);
		close.setText(Constants.txt_close);
		String noofMarks = "";

		int finalMarks = 0;
		try {
			// Example: " 2 " parses to 2 and gives "2" plus the lower-cased plural label; 0 or 1
			// gives the singular label.
			int marks_in_inetger = Integer.parseInt(marks.trim());
			if (marks_in_inetger <= 1) {
				finalMarks = marks_in_inetger;
				noofMarks = finalMarks + Constants.txt_mark;
			} else {
				finalMarks = marks_in_inetger;
				noofMarks = finalMarks + Constants.txt_marks.toLowerCase();
			}
		} catch (Exception e) {
		}
		// Uses the shared WebView settings so images in the question are also served through
		// shouldInterceptRequest.
		prepareWebViewSetting(webViewDialog);

		// The base URL points at port 8087 so relative resource paths in the question come back
		// through shouldInterceptRequest, which takes the path after "8087/".
		webViewDialog
				.loadDataWithBaseURL("http://localhost:8087",
						"<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\"><html xmlns=\"http://www.w3.org/1999/xhtml\">"
								+ "<head>"
								+ "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />"
								+ "<title>Brightpath</title> "
								+ strScript
								+ "<style>p{ clear:both;}.ques_css, .ques_css *, .ques_css strong *, .ques_css font *, .ques_css spanxx *, font, strong, spanxx, font *, strong *, spanxx *, .GramE, spanxx.GramE, spanxx.GramE *, .ques_css spanxx.GramE { font-size:16pt !important;font-family:verdana !important; verticalx-align:middle !important; font-weight: normal !important; margin:0;padding:0; }</style>"
								+ "<script type=\"text/javascript\" language=\"Javascript\">"
								+ "function prepareLinks() {"
								+ "var imgs = document.getElementsByTagName(\"img\");"
								+ "console.log(\"imgs.length :: \"+imgs.length); "
								+ "for(var i = 0; i < imgs.length; i++) {"
								+ "var currentimg = imgs[i];"
								+ "var img_src = currentimg.src;img_src=img_src.replace(/\\/\\%22/g, '');currentimg.src=img_src;img_src = currentimg.src; "
								+ "currentimg.onclick = function(){var img_src = this.src;"
								+ "this.src=img_src;"
								+ " console.log(\"imgs. img_src :: \"+img_src);"
								+ "};" + "}" + "}" + "</script>"
								+ Util.getMathMlData()
								+ "</head>"
								+ "<body onload=\"prepareLinks();\" text='white' style='background-color:#FFFFFF;'>"
								+ "<table text='white' width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\"><tr>"
								+ "<td width=\"7%\" align=\"left\" valign=\"top\"><div style=\"color:#000000\">Q. " + (quesNo + 1)
								+ ": </div></td>"
								+ "<td width=\"70%\"   "
								+ "align=\"left\" valign=\"top\"><div style=\"width: 100%; height: 100%; margin: 0;" +
								"    padding: 0;    overflow: auto; color:#000000\" class=\"ques_css\">"
								+ content
								+ "</div></td>"
								+ "<td width=\"20%\" align=\"right\" valign=\"top\"><div style=\"color:#000000\"> ("
								+ noofMarks
								+ ")"
								+ "</div></td></tr></table>&nbsp;</br> &nbsp;</br> &nbsp;</br>"
								+ "</body></html>",
						"text/html", "UTF-8", "");

		// Anchored to the toplinear view with a 75 pixel offset from the top-left.
		LinearLayout linear_answer = (LinearLayout) findViewById(R.id.toplinear);
		popupMessage.showAtLocation(linear_answer, Gravity.TOP, 75, 75);

		Button popubtn = (Button) popupView.findViewById(R.id.popupbutton);
		popubtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (popupMessage != null && popupMessage.isShowing()) {
					popupMessage.dismiss();
				}
			}
		});
		// Set after showing; the touch listener field above is what closes it on a touch.
		popupMessage.setOutsideTouchable(true);

	}

	/**
	 * Switches to the summary view: the test panels are hidden, one row per saved answer is built,
	 * and continue restores the panels and reloads question count. When clickReview is set all
	 * saved rows are shown and the flag is cleared; otherwise the last row is left out.
	 */
	public void reviewScreen(int count) {

		LogEm.e("eclipse","review screen called");
		LinearLayout linear = (LinearLayout) findViewById(R.id.linearnew);

		linearBox.setVisibility(View.GONE);
		linearTimer.setVisibility(View.GONE);
		linearQuesPanel.setVisibility(View.GONE);
		// Title by test type: 0 single chapter, 1 multiple chapters, anything else practice paper.
		if(mTestType==0) {
			txt_textshowselectedchapter.setText(Constants.txt_mcq_review);
		}
		else if(mTestType==1) {
			txt_textshowselectedchapter.setText(Constants.txt_multiple_chapter_review);
		}
		else {
			txt_textshowselectedchapter.setText(Constants.txt_practive_paper_review);
		}
		// The title is set and then hidden, so it shows again only when continue makes it visible.
		txt_textshowselectedchapter.setVisibility(View.GONE);
		llheader.setVisibility(View.GONE);
		txt_textshowselectedchapter.setBackgroundColor(Color.parseColor("#FFFFFF"));
		txt_textshowselectedchapter.setTextColor(Color.parseColor("#393939"));
		llheader.setBackgroundColor(Color.parseColor("#FFFFFF"));
		LinearLayout.LayoutParams paramstxt_textshowselectedchapter = (LinearLayout.LayoutParams) txt_textshowselectedchapter.getLayoutParams();
		paramstxt_textshowselectedchapter.setMargins(7, 0, 0, 0);
		txt_textshowselectedchapter.setLayoutParams(paramstxt_textshowselectedchapter);
		linear.setVisibility(View.VISIBLE);

		reviewQuesNo = "Q. " + (count + 1);
		Util.print("reviewQuesNo... " + reviewQuesNo);
		reviewQues = "" + Html.fromHtml(finalQues);
		Util.print("reviewQues... " + reviewQues);
		reviewDiffLevel = "";
		Util.print("reviewDiffLevel... " + reviewDiffLevel);
		density = getResources().getDisplayMetrics().densityDpi;
		if (DisplayMetrics.DENSITY_XHIGH == density) {
			LogEm.e("EM", "XHDPi Device");
		} else {
			LogEm.e("EM", "other than XHDPi Device");
		}

		linear_layoutsummary = (LinearLayout) findViewById(R.id.main_summary_layout);
		linear_layoutsummary.removeAllViews();

		LogEm.e("Em", "::::::Number of question::::::::" + (reviewQuestionNo.length - 1));
		int numberOfQuestion;
		// Example: with 5 saved rows, 5 rows are drawn after a step back and 4 otherwise.
		if (clickReview) {
			numberOfQuestion = reviewQuestionNo.length;
			clickReview = false;
		} else {
			numberOfQuestion = reviewQuestionNo.length - 1;
		}
		for (int i = 0; i < numberOfQuestion; i++) {
			linear_layoutsummary.addView(addSummaryRow(i));
		}
		linear_layoutsummary.setVisibility(View.VISIBLE);
		continueButton.setVisibility(View.VISIBLE);


		// The listener captures count, so continue returns to the question that opened the review.
		continueButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				LogEm.e("EM", "Close Button");
				DashboardActivity.reviewScreenFlag = 0;

				linearBox.setVisibility(View.VISIBLE);
				linearTimer.setVisibility(View.VISIBLE);
				linearQuesPanel.setVisibility(View.VISIBLE);

				txt_textshowselectedchapter.setText("");
				txt_textshowselectedchapter.setVisibility(View.VISIBLE);
				llheader.setVisibility(View.VISIBLE);
				txt_textshowselectedchapter.setBackgroundColor(Color.parseColor("#3C4A5C"));
				txt_textshowselectedchapter.setTextColor(Color.parseColor("#FFFFFF"));
				llheader.setBackgroundColor(Color.parseColor("#3C4A5C"));
				LinearLayout.LayoutParams paramstxt_textshowselectedchapter = (LinearLayout.LayoutParams) txt_textshowselectedchapter.getLayoutParams();
				paramstxt_textshowselectedchapter.setMargins(20, 0, 0, 0);
				txt_textshowselectedchapter.setLayoutParams(paramstxt_textshowselectedchapter);
				Util.print("marks: " + questionTableBean.getMarks());
				new weboperatin().execute(count);
			}
		});
		// Checked after the rows are built; an empty or missing array shows a short notice.
		if (reviewQuestion == null || reviewQuestion.length <= 0) {
			Util.showDeafaulDialog(this, "Brightpath", " NO question attemped ");
		}
	}

	/**
	 * Reads the quiz percentage for this test's set id and writes it as set_status into the
	 * quiz_set row with the highest set_id. Util.Osname() equal to 1 selects the LoliPop data
	 * source, any other value the Comments data source; both run the same update.
	 */
	private void updateScore() {
		LoliPopCommentDataSource db = new LoliPopCommentDataSource(this);
		String quiz_percentage = db.getQuizPercentage(String.valueOf(max_Set_Id));
		if(1==Util.Osname()){
			LoliPopCommentsDataSource dbLoli = new LoliPopCommentsDataSource(this, "select MAX(set_id) from quiz_set", "quiz_set");

			dbLoli.open();
			dbLoli.updateQuizSet("UPDATE quiz_set SET set_status = " + quiz_percentage + " where set_id = " + dbLoli.getMaxSetId());
			dbLoli.close();

		}
		else
		{
			CommentsDataSource db1 = new CommentsDataSource(this, "select MAX(set_id) from quiz_set", "quiz_set");

			db1.open();
			db1.updateQuizSet("UPDATE quiz_set SET set_status = " + quiz_percentage + " where set_id = " + db1.getMaxSetId());
			db1.close();
		}
	}

	private void updateUserTimeTaken() {
		long totalMinuteTaken = 0;
		String fromScreen = this.fromScreen;
		// Time used is the launching screen's totalDurationMinutes minus
		// GlobalAppClass.mcqtestpapertime, which onTick keeps as the seconds left in the test.
		totalMinuteTaken = (fromScreen!=null&&fromScreen.length()>0)?(OfflineMCTChapter.totalDurationMinutes-GlobalAppClass.mcqtestpapertime):(TestChooseActivityNemr.totalDurationMinutes-GlobalAppClass.mcqtestpapertime);
		final long totalSeconds = totalMinuteTaken;
		String txtTimer = Util.timerFormat(totalSeconds);
		Util.print("countdownTime... " + txtTimer);
		// The formatted text must have at least five characters with minutes in the first two and
		// seconds at positions 3 and 4; a shorter string throws before the update and the try
		// blocks below are never reached.
		minCountdownTime = txtTimer.substring(0, 2);
		secsCountdownTime = txtTimer.substring(3, 5);


		if(1 == Util.Osname()){
			try {
				LoliPopCommentsDataSource dbLoli = new LoliPopCommentsDataSource(this,"", "quiz_set");
				dbLoli.open();
				LogEm.e("Em", "-----------update-----------"+totalSeconds);
				// set_time gets the seconds part of the time used: 300 seconds used gives 300 % 60
				// = 0.
				String setStatusQuery = "UPDATE quiz_set SET set_time=" + totalSeconds%60 + ",user_time_taken= '"+minCountdownTime+":"+secsCountdownTime+"' where set_id = " + max_Set_Id;

				// A new data source carrying the update statement replaces the first one before
				// insertUsersData runs.
				dbLoli = new LoliPopCommentsDataSource(this,setStatusQuery,"quiz_set");

				dbLoli.insertUsersData();
				dbLoli.close();
			} catch (Exception e) {
			}
		}
		else
		{
			try {
				CommentsDataSource dbWestern = new CommentsDataSource(this,"", "quiz_set");
				dbWestern.open();
				LogEm.e("Em", "-----------update-----------"+totalSeconds);
				String setStatusQuery = "UPDATE quiz_set SET set_time=" + totalSeconds%60 + ",user_time_taken= '"+minCountdownTime+":"+secsCountdownTime+"' where set_id = " + max_Set_Id;

				dbWestern = new CommentsDataSource(this,setStatusQuery,"quiz_set");

				dbWestern.insertUsersData();
				dbWestern.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Saves the current answer, then moves on. On the second-to-last question Next is relabeled
	 * Submit; on the last one the submit dialog opens unless the result is already shown. Example
	 * with 10 questions: count 8 relabels, count 9 opens the dialog.
	 */
	public void nextButtonClick(int count, String right_option) {
		onNextAndReviewButtonClick(count, right_option);
		// arrQuesDetailBean is used unchecked just below, so a null list would fail there.
		if (arrQuesDetailBean != null && count == arrQuesDetailBean.size() - 2) {
			nextButton.setText(Constants.txt_submit);
			tvMCQNextProblem.setText(Constants.txt_submit.toUpperCase());
		}
		if (count == arrQuesDetailBean.size() - 1) {
			nextButton.setClickable(false);
			tvMCQNextProblem.setEnabled(true);
			if (!isResultShow) {
				showEndTestDialog("Submit Test", 0, "");
			}
		} else if (curr_Ques_Index < arrQuesDetailBean.size() - 1) {
			curr_Ques_Index++;
			new weboperatin().execute(curr_Ques_Index);
			LogEm.e("Em Question Index", String.valueOf(curr_Ques_Index));
		} else {
			// Reached when the index is already at the end: flag 1 makes the reload show the
			// review list.
			DashboardActivity.reviewScreenFlag = 1;
			new weboperatin().execute(curr_Ques_Index);
			Log.e("Em Current question", "Em Current question Index" + curr_Ques_Index);
		}
	}

	/**
	 * Records the choice for question count and passes the cleaned answer text and answer id to
	 * saveAllContent. When the page reported no new choice but a letter A to D is stored, the
	 * index is recovered from that letter, so revisiting a question without tapping keeps its
	 * answer. Skips store "s" and answer id 0.
	 */
	public void onNextAndReviewButtonClick(int count, String right_option) {

		LogEm.e("EM","Save Result:::::::"+count);
		DashboardActivity.reviewScreenFlag = 0;
		reviewQuesNo = "Q. " + (count + 1);
		reviewQues = "" + finalQues;
		// The letter must already exist for count; answerArray is filled for every index at setup.
		String opt_sel_in_string = answerArray.get(Integer.valueOf(count));

		// Example: stored "B" with selected_index_val -1 sets both selected_index_val and
		// CustomRadioListAdaptor.answerIndex to 1.
		if (!opt_sel_in_string.equalsIgnoreCase("S") && !opt_sel_in_string.equalsIgnoreCase("NA") && selected_index_val == -1) {
			oneQuesAttempted = true;
			if (opt_sel_in_string.equalsIgnoreCase("A")) {

				selected_index_val = CustomRadioListAdaptor.answerIndex = 0;


			} else if (opt_sel_in_string.equalsIgnoreCase("B")) {
				selected_index_val = CustomRadioListAdaptor.answerIndex = 1;


			} else if (opt_sel_in_string.equalsIgnoreCase("C")) {
				selected_index_val = CustomRadioListAdaptor.answerIndex = 2;


			} else if (opt_sel_in_string.equalsIgnoreCase("D")) {
				selected_index_val = CustomRadioListAdaptor.answerIndex = 3;


			}

		}

		if (answerArray.get(count).equalsIgnoreCase("NA")
				&& !questionTableBean.getTest_stu().trim().equalsIgnoreCase("Skills_application")) {
			questionTableBean.getTest_stu().trim().equalsIgnoreCase("Knowledge_understanding");
		}
		// With no choice this stores "s", so an untouched "NA" becomes skipped once it has been
		// saved.
		answerArray.put(Integer.valueOf(count),
				getIndexOfAnswer(selected_index_val));
		// A new object is appended on every save, so the same index can appear in
		// jsonarranswerArray more than once.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("" + count, getIndexOfAnswer(selected_index_val));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		jsonarranswerArray.put(jsonObject);

		int imageSubmitId = 0;
		// A stored letter A to D sets selected_index_val above, so only "s" or "NA" with no choice
		// lands in the skipped branch.
		if ((opt_sel_in_string.equalsIgnoreCase("s") || opt_sel_in_string.equalsIgnoreCase("NA")) && (selected_index_val == -1)) {
			reviewAns = "Skipped";
			imageSubmitId = 0;
		} else {
			oneQuesAttempted = true;
			// Non-Hindi text also loses non-printable characters; both branches then turn runs of
			// spaces before an underscore into %20 so blanks survive the HTML.
			if (!strLang.toLowerCase().contains("hindi")) {
				reviewAns = answerListValues.get(selected_index_val).getAnswer();
				LogEm.d("EM","WebActivity:::reviewAns::::"+finalQues);
				reviewAns = reviewAns.replaceAll("[^\\p{Print}]", "");
				// Longer runs are replaced first: "a    _" becomes "a%20%20%20%20_"; replacing the
				// two-space run first would leave two plain spaces in front.
				reviewAns = reviewAns.replaceAll("    _","%20%20%20%20_");
				reviewAns = reviewAns.replaceAll("   _","%20%20%20_");
				reviewAns = reviewAns.replaceAll("  _","%20%20_");
			} else {
				reviewAns = "" + answerListValues.get(selected_index_val).getAnswer();
				reviewAns = reviewAns.replaceAll("    _","%20%20%20%20_");
				reviewAns = reviewAns.replaceAll("   _","%20%20%20_");
				reviewAns = reviewAns.replaceAll("  _","%20%20_");
			}
			// Saves the answer id at the chosen position rather than the position itself.
			imageSubmitId = ans_id[selected_index_val];
		}
		reviewDiffLevel = "";

		// Unescapes HTML entities, then turns any left-over entities and escaped quotes into plain
		// characters and drops the Unicode replacement character and one other fixed sequence.
		String header = StringEscapeUtils.unescapeHtml4(reviewAns);
		String footer;
		footer = StringUtils.replaceEach(
				header,
				new String[]{"&amp;", "&quot;", "&lt;",
						"&gt;", "\\\"", " §Ù ", "\ufffd"}, new String[]{"&",
						"\"", "<", ">", "\"", "", ""});
		// The question number saved is curr_Ques_Index + 1, so the current index must still be the
		// question being saved.
		saveAllContent(getApplicationContext(), (curr_Ques_Index + 1), reviewQuesNo,
				reviewQues, footer, reviewDiffLevel, imageSubmitId,
				answerArray.get(count), right_option);

	}

	/**
	 * Back first closes an open pwindo popup; in review mode (flag 1) it restores the test panels
	 * and reloads the current question; otherwise it opens the end-test dialog and consumes the
	 * key.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// pwindo is cleared so the next back press goes on to the checks below.
			if (pwindo != null) {
				if (pwindo.isShowing()){
					pwindo.dismiss();
				}
				pwindo=null;
				return false;
			}
			// Returning false here leaves the key unhandled by this activity after the review has
			// been closed.
			if (DashboardActivity.reviewScreenFlag == 1) {
				LogEm.e("EM", "Close Button");
				DashboardActivity.reviewScreenFlag = 0;

				linearBox.setVisibility(View.VISIBLE);
				linearTimer.setVisibility(View.VISIBLE);
				linearQuesPanel.setVisibility(View.VISIBLE);
				rl_mcq_review.setVisibility(View.GONE);
				rl_lay_mcq.setVisibility(View.VISIBLE);
				setStatusBarGradiantColor(WebActivity.this);
				toolbar.setVisibility(View.VISIBLE);
				Util.print("marks: " + questionTableBean.getMarks());
				new weboperatin().execute(curr_Ques_Index);
				return false;
			} else {
				// Uses index 0 and no right option, so saving from this dialog refers to question
				// 0.
				showEndTestDialog("End Test", 0, "");
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Builds the prepareLinks script used in summary rows: it removes every "/%22" from each image
	 * source, and a tap sets an image's source to itself.
	 */
	private StringBuilder onImageClickRefresh() {
		StringBuilder sb = new StringBuilder();

		sb.append("<script type=\"text/javascript\" language=\"Javascript\">");
		sb.append("function prepareLinks() {");
		sb.append("var imgs = document.getElementsByTagName(\"img\");");
		sb.append("for(var i = 0; i < imgs.length; i++) {");
		sb.append("var currentimg = imgs[i];");

		// The regex escapes the slash and percent sign, so only the literal text "/%22" is
		// removed.
		sb.append("var img_src = currentimg.src;img_src=img_src.replace(/\\/\\%22/g, '');currentimg.src=img_src;img_src = currentimg.src;");
		sb.append("currentimg.onclick = function(){var img_src = this.src;");
		sb.append("this.src=img_src;");
		sb.append(" console.log(\"imgs. img_src :: \"+img_src);");
		sb.append("};");
		sb.append("}}");
		sb.append("</script>");
		return sb;
	}

	// one row of the review summary: serial number, question and answer
	private LinearLayout addSummaryRow(int i) {

		// The weights 0.5, 4.0 and 2.5 add up to the 7.0 weight sum, splitting the row into serial
		// number, question and answer.
		LinearLayout row = new LinearLayout(this);
		row.setWeightSum(7.0f);
		LinearLayout.LayoutParams param1stTop = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		param1stTop.setMargins(18, 5, 18, 5);
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setLayoutParams(param1stTop);
		row.setMinimumHeight(40);
		TextView txtSerial = new TextView(this);
		LinearLayout.LayoutParams param1stNew = new LinearLayout.LayoutParams(
				0, ViewGroup.LayoutParams.MATCH_PARENT);
		param1stNew.setMargins(0, 0, 5, 0);
		param1stNew.gravity = Gravity.CENTER_VERTICAL;
		// A width of 0 with a weight lets the row share its width by weight.
		param1stNew.weight = 0.5f;
		txtSerial.setLayoutParams(param1stNew);
		txtSerial.setPadding(0, 0, 0, 0);
		txtSerial.setText(" " + (i + 1));
		txtSerial.setTextSize(18);
		txtSerial.setTypeface(null, Typeface.BOLD);
		row.addView(txtSerial);
		final WebView textViewQues = new WebView(this);
		LinearLayout.LayoutParams param3new;
		// At 320 dpi (extra-high density) fixed widths of 1540 and 850 pixels are used instead of
		// weight-based widths.
		if (320 == density) {
			param3new = new LinearLayout.LayoutParams(1540,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		} else {
			param3new = new LinearLayout.LayoutParams(0,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		param3new.setMargins(5, 5, 5, 5);
		param3new.gravity = Gravity.LEFT;
		param3new.gravity = Gravity.LEFT;
		param3new.weight = 4.0f;
		configureLayerType(textViewQues);
		textViewQues.setLayoutParams(param3new);
		textViewQues.setPadding(2, 0, 0, 0);

		prepareWebViewSetting(textViewQues);
		// reviewQuestion[i] must exist, so i must stay below the length of the review arrays.
		String quesContent1 = "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\"><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /><title>Brightpath</title>"
				+ Constants.htmlQuesScript
				+ onImageClickRefresh()
				+ Util.getMathMlData()
				+ "</head><body onload=\"prepareLinks();\"><div>"
				+ reviewQuestion[i] + "</br></br></div></body></html>";
		// Same 8087 base URL, so images in the saved question are served by
		// shouldInterceptRequest.
		textViewQues.loadDataWithBaseURL("http://localhost:8087",
				quesContent1, "text/html", "UTF-8", "");
		textViewQues.setBackgroundColor(Color.parseColor("#F9F9F9"));
		row.addView(textViewQues);


		final WebView textViewAns = new WebView(this);
		LinearLayout.LayoutParams param2;
		if (320 == density) {
			param2 = new LinearLayout.LayoutParams(850,
					ViewGroup.LayoutParams.MATCH_PARENT);
		} else {
			param2 = new LinearLayout.LayoutParams(0,
					ViewGroup.LayoutParams.MATCH_PARENT);
		}
		param2.setMargins(5, 5, 5, 5);
		param2.gravity = Gravity.CENTER_VERTICAL;
		param2.gravity = Gravity.CENTER;
		param2.weight = 2.5f;
		textViewAns.setLayoutParams(param2);
		textViewAns.setPadding(2, 0, 0, 0);
		textViewAns.setBackgroundColor(Color.parseColor("#F9F9F9"));
		prepareWebViewSetting(textViewAns);
		String ansContent = "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\"><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /><title>Brightpath</title>"
				+ Constants.htmlAnsScript
				+ "<script type=\"text/javascript\" language=\"Javascript\">"
				+ "function prepareLinks() {"
				+ "var imgs = document.getElementsByTagName(\"img\");"
				+ "console.log(\"imgs.length :: \"+imgs.length); "
				+ "for(var i = 0; i < imgs.length; i++) {"
				+ "var currentimg = imgs[i];"
				+ "var img_src = currentimg.src; "
				+ "currentimg.onclick = function(){var img_src = this.src;"
				+ "this.src=img_src;"
				+ " console.log(\"imgs. img_src :: \"+img_src);"
				+ "};" + "}" + "}" + "</script>"
				+ "<style>.ansColor{ color:#ff0000;font-weight : bold;}</style>"
				+ Util.getMathMlData()
				+ "</head><body><div><span class='ansColor'></span>" + reviewAnswer[i]
				+ "</div></body></html>";

		textViewAns.loadDataWithBaseURL("http://localhost:8087", ansContent,
				"text/html", "UTF-8", "");
		configureLayerType(textViewAns);
		row.addView(textViewAns);

		return row;
	}

	/**
	 * Returns a 1 pixel line with top and right margins, used as a divider.
	 */
	private TextView mainDeviderTop() {

		TextView textViewMainDevider = new TextView(this);
		LinearLayout.LayoutParams param1stBottom = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 1);
		param1stBottom.setMargins(0, 10, 12, 0);
		textViewMainDevider.setLayoutParams(param1stBottom);
		textViewMainDevider.setBackgroundColor(Color.parseColor("#242c59"));
		return textViewMainDevider;
	}

	private TextView mainDeviderBottom() {

		TextView textViewMainDevider = new TextView(this);
		LinearLayout.LayoutParams param1stBottom = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 1);
		textViewMainDevider.setLayoutParams(param1stBottom);
		param1stBottom.setMargins(0, 0, 12, 10);
		textViewMainDevider.setBackgroundColor(Color.parseColor("#242c59"));
		return textViewMainDevider;
	}

	/**
	 * On continue it stops the timer and, unless the result is already shown, marks the license
	 * active, scores the test, writes the time used and opens the result screen for this set; end
	 * only closes the dialog. Errors in continue are swallowed, so the dialog simply closes.
	 */
	public void showDialogWithNextActivity(final Activity activity,
										   String alertTitle, String alertMsg, final Class nextClass,
										   final MyCounter _timer) {

		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.alertboxdialognextac);
		dialog.setTitle(alertTitle);
		TextView text = (TextView) dialog.findViewById(R.id.txt_title);
		text.setText(" " + alertMsg);
		Button btn_continue = (Button) dialog.findViewById(R.id.btn_yes);
		Button btn_end = (Button) dialog.findViewById(R.id.btn_no);

		btn_continue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					dialog.dismiss();
					try {
						_timer.cancel();
						// countdownTime "0" stops MyCounter.onFinish from showing its own time-up
						// dialog later.
						countdownTime = "0";
					} catch (Exception ee) {

					}

					// Guards against opening the result screen a second time.
					if (!isResultShow) {

						Constants.isLicenseActivated = 1;
						// REPORT_MODE is set to "1" for the update calls and back to "0" before
						// the result screen starts.
						PPUConstants.REPORT_MODE = "1";
						updateScore();
						updateUserTimeTaken();
						isResultShow = true;

						Intent iResult = new Intent(WebActivity.this,TestResultIndo.class);
						PPUConstants.REPORT_MODE = "0";
						iResult.putExtra("test_id", String.valueOf(max_Set_Id));
						String subName = new com.mellaren.sun.mivinex.db.CommentsDataSource(WebActivity.this).getSubjectNameAndChapterNameByChapterID(selectedSubjectId);
						iResult.putExtra("subject_name",subName);
						iResult.putExtra("chapter_name",chapterName);
						activity.startActivity(iResult);
						activity.finish();
					}
				} catch (Exception e) {
				}
			}
		});
		btn_end.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					dialog.dismiss();
				} catch (Exception e) {
				}
			}
		});
		dialog.setCancelable(false);
		dialog.show();
	}

	/**
	 * Confirmation that scores and ends the test without checking isResultShow first.
	 */
	private void showAlertBackOld(final Activity activity, String key,
								  String strText, final Class nextClass) {
		LogEm.e("EM", "***************END TEST***************");
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.alertboxdialognextac);
		dialog.setTitle(key);
		TextView text = (TextView) dialog.findViewById(R.id.txt_title);
		text.setText(" " + strText);
		Button btn_continue = (Button) dialog.findViewById(R.id.btn_yes);
		Button btn_end = (Button) dialog.findViewById(R.id.btn_no);

		// Same order as the other end routes: stop the timer, score, write time, then open the
		// result.
		btn_continue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					dialog.dismiss();
					timer.cancel();
					countdownTime = "0";
					updateScore();
					updateUserTimeTaken();
					isResultShow = true;
					Intent iResult = new Intent(WebActivity.this,
							TestResultIndo.class);
					PPUConstants.REPORT_MODE = "0";
					iResult.putExtra("test_id", String.valueOf(max_Set_Id));
					String subName = new com.mellaren.sun.mivinex.db.CommentsDataSource(WebActivity.this).getSubjectNameAndChapterNameByChapterID(selectedSubjectId);
					iResult.putExtra("subject_name",subName);
					iResult.putExtra("chapter_name",chapterName);
					activity.startActivity(iResult);
					activity.finish();
				} catch (Exception e) {
				}
			}
		});
		btn_end.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					dialog.dismiss();
				} catch (Exception e) {
				}
			}
		});
		dialog.setCancelable(false);
		dialog.show();
	}

	/**
	 * Keeps one review bean per question index and writes the answer to local_answer_table and
	 * quiz_ans. The answer text is cleaned again into reviewAns and the question text into
	 * footer1. The local table row is updated when one exists for the current question id and
	 * inserted otherwise, so repeated saves of one question never add a second row.
	 */
	public void saveAllContent(Context cont_, int count, String reviewQuesNo2,
							   String reviewQues2, String string, String reviewDiffLevel2,
							   int imageCstmId, String string2, String rightAns) {

		LogEm.e("EM", "saveAllContent::::::"+count+"Ques No : "+reviewQuesNo2);
		// The review number here is the passed count, which callers give as the index plus one.
		reviewQuesNo = "Q. " + count;
		reviewQues = "" + Html.fromHtml(finalQues);

		// Example: the first save of index 2 appends its bean at the end and records 2; a later
		// save of index 2 replaces the bean at that same position.
		if(!arrayList_question_index.contains(curr_Ques_Index)) {

			reviewQuestionBeanArrayList.add(new ReviewQuestionBean(reviewQues2, string, selected_index_val, answerListValues, rightAns));
			arrayList_question_index.add(curr_Ques_Index);
		} else {
			// Replacement uses the position found in arrayList_question_index, which is why both
			// lists must change together.
			reviewQuestionBeanArrayList.set(arrayList_question_index.indexOf(curr_Ques_Index), new ReviewQuestionBean(reviewQues2, string, selected_index_val, answerListValues, rightAns));
		}
		// A negative selection stores "Skipped"; otherwise the option text is cleaned as in
		// onNextAndReviewButtonClick and passed through Html.fromHtml.
		if (selected_index_val < 0) {
			reviewAns = "Skipped";
		} else {
			if (!strLang.toLowerCase().contains("hindi")) {
				reviewAns = answerListValues.get(selected_index_val).getAnswer();
				LogEm.d("EM", "WebActivity:::reviewAns::::" + finalQues);
				reviewAns = reviewAns.replaceAll("[^\\p{Print}]", "");
				reviewAns = reviewAns.replaceAll("    _", "%20%20%20%20_");
				reviewAns = reviewAns.replaceAll("   _", "%20%20%20_");
				reviewAns = reviewAns.replaceAll("  _", "%20%20_");
				reviewAns = "" + Html.fromHtml(reviewAns);
			} else {
				reviewAns = "" + answerListValues.get(selected_index_val).getAnswer();
				reviewAns = reviewAns.replaceAll("    _", "%20%20%20%20_");
				reviewAns = reviewAns.replaceAll("   _", "%20%20%20_");
				reviewAns = reviewAns.replaceAll("  _", "%20%20_");
				reviewAns = "" + Html.fromHtml(reviewAns);
			}
		}
		Util.print("reviewAns... " + reviewAns);
		// Strips non-printable characters again after the HTML conversion.
		reviewAns = reviewAns.replaceAll("[^\\p{Print}]", "");
		String header = StringEscapeUtils.unescapeHtml4(reviewAns);
		String footer;
		footer = StringUtils.replaceEach(
				header,
				new String[]{"&amp;", "&quot;", "&lt;",
						"&gt;", "\\\"", " §Ù ", "\ufffd"}, new String[]{"&",
						"\"", "<", ">", "\"", "", ""});
		reviewAns = footer;
		// The question text is cleaned the same way before it goes into a new local row.
		String header1 = StringEscapeUtils.unescapeHtml4(reviewQues2.replaceAll("[^\\p{Print}]", ""));
		String footer1 = StringUtils.replaceEach(
				header1,
				new String[]{"&amp;", "&quot;", "&lt;",
						"&gt;", "\\\"", " §Ù ", "\ufffd"}, new String[]{"&",
						"\"", "<", ">", "\"", "", ""});
		reviewDiffLevel = "";
		Util.print("reviewDiffLevel... " + reviewDiffLevel);

		// The lookup is by the current question id, not by the passed count.
		String selQuery = "select * from local_answer_table where question_id = "+ques_id_for_ans+";";
		try {
			dbAdapter.open();
		} catch (Exception e) {
			e.printStackTrace();
		}

		ArrayList<Local_AnswerBean> arrList_Local_AnswerBean = new ArrayList<>();
		arrList_Local_AnswerBean = dbAdapter.getAllLocalAnswerData(selQuery);
		try {
			dbAdapter.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Local_AnswerBean local_answerBean = new Local_AnswerBean();

		// The query already filters by this id, so any returned row sets the flag; no rows leave
		// it false and lead to an insert.
		boolean isIdAvailable = false;
		String question_id[] = new String[arrList_Local_AnswerBean.size()];

		for (int i = 0; i < arrList_Local_AnswerBean.size(); i++) {
			local_answerBean = arrList_Local_AnswerBean.get(i);
			question_id[i] = local_answerBean.getQuestion_id();
			isIdAvailable = ("" + ques_id_for_ans).trim().equals(question_id[i]);
		}

		try {
			// Time taken is in milliseconds since the question loaded; failures here are printed
			// and the local table save still runs.
			updateQuiz_ans(imageCstmId, count, string2, Calendar.getInstance().getTimeInMillis()-timeStartQues,rightAns);
		}catch(Exception exp){
			exp.printStackTrace();
		}
		// The first save of a question inserts a row, later saves update it, and both record the
		// answer id in arr_selected_answer_ids.
		if (!isIdAvailable){
			LogEm.e("EM","NOT ID");
			saveLocalTable(
					cont_, reviewQuesNo2, footer1, string, reviewDiffLevel2,
					imageCstmId);
			arr_selected_answer_ids.put(String.valueOf(ques_id_for_ans), String.valueOf(imageCstmId));


		} else {
			LogEm.e("EM","ID");
			// The question id is passed as text because UpdateLocalTable puts it straight into its
			// SQL.
			UpdateLocalTable(
					cont_, ques_id_for_ans+"", string, imageCstmId);
			arr_selected_answer_ids.put(String.valueOf(ques_id_for_ans), String.valueOf(imageCstmId));
		}

	}

	/**
	 * Yes first saves the answer for countval and then ends the test and opens the result screen;
	 * no only cancels. Errors in the yes path are swallowed, so the dialog closes without ending
	 * the test.
	 */
	public void showAlertBack(final Activity activity, String key,
							  String strText, String yes, String no, final int countval, final String right_option) {

		AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
		alertDialog.setTitle(key);
		alertDialog.setMessage(strText);

		// The current answer is saved before the timer is cancelled so the last choice reaches
		// both tables.
		alertDialog.setPositiveButton(yes,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						try {
							onNextAndReviewButtonClick(countval, right_option);
							dialog.dismiss();
							timer.cancel();
							countdownTime = "0";
							updateScore();
							updateUserTimeTaken();
							isResultShow = true;
							Intent iResult = new Intent(WebActivity.this,
									TestResultIndo.class);
							PPUConstants.REPORT_MODE = "0";
							iResult.putExtra("test_id",
									String.valueOf(max_Set_Id));
							String subName = new com.mellaren.sun.mivinex.db.CommentsDataSource(
									WebActivity.this).getSubjectNameAndChapterNameByChapterID(selectedSubjectId);
							iResult.putExtra("subject_name", subName);
							iResult.putExtra("chapter_name", chapterName);
							activity.startActivity(iResult);
							activity.finish();
						} catch (Exception e) {
						}
					}
				});

		alertDialog.setNegativeButton(no,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						LogEm.e("EM", "Pressed Negative");
						dialog.cancel();
					}
				});

		AlertDialog alert = alertDialog.create();
		alert.show();
		// The buttons can only be recolored after show, because an AlertDialog creates them when
		// it is shown.
		alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
				getResources().getColor(R.color.sch_black_color));
		alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
				getResources().getColor(R.color.sch_black_color));
	}

	/**
	 * The static timer is cancelled so its ticks stop updating this screen's views after it is
	 * gone.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (timer != null) {
			timer.cancel();
		}
		// Closing the submit dialog avoids leaving its window attached to a finished activity.
		if (submitDialog != null) {
			submitDialog.dismiss();
			submitDialog = null;
		}
	}

	/**
	 * Writes the saved answer id, its status and the time for one question into quiz_ans. An
	 * answer id above 0 is "right" or "wrong" against correctAnsId; 0 is "Skipped". ques_pos is
	 * 1-based, matching the curr_Ques_Index + 1 passed by saveAllContent.
	 */
	private void updateQuiz_ans(int result_value, int ques_pos,
								String select_Opt, long time_taken, String rightOpt) {
		// The long is cast to int and then divided, so 4,700 ms gives 4 seconds.
		int sec = (int) time_taken / 1000;
		LogEm.e("EM","Update Quiz:::");
		String ansStatus;
		// Skips pass answer id 0 from onNextAndReviewButtonClick, which lands here.
		if (result_value > 0) {
			if (correctAnsId == result_value) {
				ansStatus = "right";
			} else {
				ansStatus = "wrong";
			}
		} else {
			ansStatus = "Skipped";
		}
		LogEm.e("EM","Ans Status::"+ansStatus);

		// Question rows were inserted with consecutive ids ending at maxQuizSetChapterQuesId.
		// Example: highest id 120 and 10 questions give 120 - 10 + 3 = 113 for question 3, and 111
		// to 120 for questions 1 to 10.
		int maxQuesId = maxQuizSetChapterQuesId - (finalQuestionsId.length)
				+ ques_pos;

		// The LoliPop branch also stores the chosen letter, seconds and right letter; the other
		// branch stores only the answer id and status.
		if(1==Util.Osname()){
			new LoliPopCommentsDataSource(this, "", "quiz_ans").open();

			String query = "UPDATE quiz_ans  SET user_ans= '" + result_value
					+ "', ans_status = '" + ansStatus + "', option_selected = '" +
					select_Opt+"'"+ ", user_time = '" + sec + "'" +", right_option = '" + rightOpt+ "'" +
					" where quiz_set_chapter_ques_id = " +
					maxQuesId;

			LoliPopCommentsDataSource lolipopdataSource = new LoliPopCommentsDataSource(this, query, "quiz_ans");
			lolipopdataSource.insertUsersData();
			lolipopdataSource.close();
			LogEm.e("EM","Update Quiz:::"+query);

		}
		else
		{
			// A new data source carrying the update statement runs it, as in the branch above.
			new CommentsDataSource(this, "", "quiz_ans").open();

			String query = "UPDATE quiz_ans  SET user_ans= '" + result_value
					+ "', ans_status = '" + ansStatus + "' where quiz_set_chapter_ques_id = " +
					maxQuesId;
			CommentsDataSource dataSource = new CommentsDataSource(this, query, "quiz_ans");
			dataSource.insertUsersData();
			dataSource.close();
			LogEm.e("EM","Update Quiz:::"+query);
		}

	}

	/**
	 * Builds the custom submit dialog. Key "1" means time is up and the dialog cannot be
	 * cancelled; "Submit Test" and any other key get their own title, text and button label.
	 * Submit with "End Test" saves the current answer first; any other key only records the
	 * current question's seconds, because Next has already saved the answer.
	 */
	public void showEndTestDialog(final String key, final int countval, final String right_option) {
		try {
			submitDialog = new Dialog(this);
			submitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			submitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			submitDialog.setContentView(R.layout.dialog_submit_india_mcq_test_layout);
			submitDialog.setCanceledOnTouchOutside(false);

			// Tablets get a fixed 630 by 550 window, centered.
			if (Device_info.isTablet(this)) {
				(submitDialog).getWindow().setLayout(630, 550);
				(submitDialog).getWindow().setGravity(Gravity.CENTER);
			}
			TextView tvMCQTestDialogTitle = (TextView) submitDialog.findViewById(R.id.tvMCQTestDialogTitle);
			TextView tvMCQTestDialogMessage = (TextView) submitDialog.findViewById(R.id.tvMCQTestDialogMessage);
			TextView tvMCQCheckAgain = (TextView) submitDialog.findViewById(R.id.tvMCQCheckAgain);
			TextView tvMCQSubmit = (TextView) submitDialog.findViewById(R.id.tvMCQSubmit);

			tvMCQCheckAgain.setText(Constants.txt_msg_cancel);

			// Key "1" leaves the message and submit label at their layout defaults.
			if (key.equalsIgnoreCase("1")) {
				tvMCQTestDialogTitle.setText(Constants.timeUp);
				submitDialog.setCancelable(false);

			} else {
				if (key.equalsIgnoreCase("Submit Test")) {
					tvMCQTestDialogTitle.setText(Constants.submitTest);
					tvMCQTestDialogMessage.setText(Constants.adaptiveExitWarn3);
					tvMCQSubmit.setText(Constants.txt_submit);
				} else {
					tvMCQTestDialogTitle.setText(Constants.endTest);
					tvMCQTestDialogMessage.setText(Constants.END_TEST_MESSAGE);
					tvMCQSubmit.setText(Constants.txtend);
				}

			}

			tvMCQCheckAgain.setVisibility(View.VISIBLE);
			tvMCQSubmit.setVisibility(View.VISIBLE);

			tvMCQCheckAgain.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					submitDialog.dismiss();
				}
			});

			tvMCQSubmit.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view4) {
					try {
						// This path returns after starting the result screen so the steps below do
						// not run a second time.
						if (key.equalsIgnoreCase("End Test")) {
							onNextAndReviewButtonClick(countval, right_option);
							submitDialog.dismiss();
							timer.cancel();
							countdownTime = "0";
							updateScore();
							updateUserTimeTaken();
							isResultShow = true;

							Intent iResult = new Intent(WebActivity.this, TestResultIndo.class);
							PPUConstants.REPORT_MODE = "0";
							iResult.putExtra("test_id", String.valueOf(max_Set_Id));
							String subName = new com.mellaren.sun.mivinex.db.CommentsDataSource(WebActivity.this)
									.getSubjectNameAndChapterNameByChapterID(selectedSubjectId);
							iResult.putExtra("subject_name", subName);
							iResult.putExtra("chapter_name", chapterName);
							activity.startActivity(iResult);
							activity.finish();
							return;


						}
					} catch (Exception e) {
						return;
					}
					// Cancelling first stops further ticks from adding to dummy_timer while the
					// time is stored.
					try {
						timer.cancel();
						countdownTime = "0";
						// Same folding as saveTimePerQuestion: stored "12" with 5 new seconds
						// becomes "17".
						if (timer_taken_per_qstn.containsKey(""+curr_Ques_Index)) {
							int timeee = Integer.valueOf(timer_taken_per_qstn.get(""+curr_Ques_Index))+dummy_timer;
							timer_taken_per_qstn.put(""+curr_Ques_Index, ""+timeee);
						} else {
							timer_taken_per_qstn.put(""+curr_Ques_Index, ""+dummy_timer);
						}
						dummy_timer = 0;
					} catch (Exception e) {
						e.printStackTrace();
					}

					// Errors in scoring or starting the result screen are swallowed and the dialog
					// stays open.
					try {
						updateScore();
						updateUserTimeTaken();
						isResultShow = true;
						Intent iResult = new Intent(WebActivity.this, TestResultIndo.class);
						PPUConstants.REPORT_MODE = "0";
						iResult.putExtra("test_id", String.valueOf(max_Set_Id));
						String subName = new com.mellaren.sun.mivinex.db.CommentsDataSource(WebActivity.this)
								.getSubjectNameAndChapterNameByChapterID(selectedSubjectId);
						iResult.putExtra("subject_name", subName);
						iResult.putExtra("chapter_name", chapterName);
						activity.startActivity(iResult);
						activity.finish();
					} catch (Exception e) {

					}
				}
			});
			submitDialog.show();
		} catch (Exception e) {

		}
	}

	/**
	 * Sets up the main question WebView with JavaScript and file access, no caching of app data
	 * and pinch zoom hidden; its client closes the progress dialog when a page finishes and serves
	 * resources from the encrypted local store.
	 */
	private void prepareWebView() {
		webView.setWebChromeClient(new WebChromeClient());
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		// The app cache and file access settings are applied twice; the second calls set the same
		// values.
		webView.getSettings().setAppCacheEnabled(false);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		webView.getSettings().setAppCacheEnabled(false);
		webView.getSettings().setAllowFileAccess(true);

		// JavaScript is needed for the pages' prepareLinks and option scripts.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.requestFocus();
		webView.getSettings().setSupportZoom(false);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setDisplayZoomControls(false);

		// Each load scrolls back to the top so a new question does not open mid-page.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				view.scrollTo(0, 0);
				try {
					super.onPageFinished(view, url);

					// A NullPointerException while finishing is caught so a page load cannot crash
					// the screen.
					dismissProgDialog();
				} catch (NullPointerException e) {
				}

			}

			@Override
			public void onScaleChanged(WebView webViewq, float oldScale,
									   float newScale) {
				// Redraws after a scale change so text reflows at the new size.
				if (webViewq != null)
					webViewq.invalidate();
			}

			// serves the encrypted local resources, decrypted on the fly
			@Override
			public WebResourceResponse shouldInterceptRequest(WebView view,
															  String url) {


				String pattern = "8087/";

				int pos = url.indexOf(pattern);
				String file = url.substring(pos + pattern.length()).trim();
				String ContentType = "application/javascript";
				String encoding = "";
				// The type is picked by substring in the order jpg, png, swf, mp4, so "a.png.jpg"
				// is served as jpg; all other files are served as JavaScript with UTF8 encoding.
				if (file.contains("jpg")) {
					ContentType = "image/jpg";
				} else if (file.contains("png")) {
					ContentType = "image/png";
				} else if (file.contains("swf")) {
					ContentType = "application/x-shockwave-flash";
				} else if (file.contains("mp4")) {
					ContentType = "video/mp4";
				} else {
					encoding = "UTF8";
				}

				try {

					String filePath = Util.getStorageDirectories() + "/Mivinex/" + Constants.projectName + "/" + file;
					Log.e("EM", "DisplayQuestionTypeservice path:::::" + filePath);

					// URLs carry spaces as %20, while file names on storage have real spaces.
					filePath = filePath.replaceAll("%20", " ");


					File jj = new File(filePath);

					FileInputStream fis = new FileInputStream(jj);
					Log.e("EM", "File ji:::" + jj.getAbsolutePath());

					// Decryption uses AES in CBC mode with PKCS7 padding and the key and IV from
					// Constants, so files must be stored with the same settings.
					SecretKeySpec skeySpec = new SecretKeySpec(Constants.key, "AES");
					IvParameterSpec ivParameterSpec = null;
					ivParameterSpec = new IvParameterSpec(Constants.iv);

					Cipher cipher = null;
					cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
					cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);


					// the input stream is decrypted before reading
					final CipherInputStream cis = new CipherInputStream(fis, cipher);
					WebResourceResponse resp = new WebResourceResponse(ContentType, encoding, cis);
					return resp;
				} catch (Exception ee) {
					Log.e("EM", "Exception aa gaya hai ji:::" + ee);
					return null;
				}
			}

		});
	}

	/**
	 * Software rendering is applied to the summary row WebViews.
	 */
	protected void configureLayerType(WebView wv) {
		wv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	/**
	 * Reads the current question's row and returns its test_stu value for positions 0 and 1, its
	 * difficulty level for 2 and 3, and an empty string for any other position.
	 */
	public String getDifficultyLevelForReview() {
		String difficultyTestStu = "";
		String getDifficultyLevel = "select * from questions where question_id = "
				+ ques_id_for_ans + ";";

		CommentsDataSource db_ = new CommentsDataSource(WebActivity.this,
				getDifficultyLevel, "");
		db_.open();
		ArrayList<QuestionTableBean> arrQuesTable = db_
				.getAllQuestionTableData();
		db_.close();
		// No row for the question id makes get(0) throw.
		QuestionTableBean qBean = arrQuesTable.get(0);
		switch (difficultyLevelPosition) {
			case 0:
			case 1:
				difficultyTestStu = qBean.getTest_stu();
				break;
			case 2:
			case 3:
				difficultyTestStu = qBean.getDifficulty_level();
				break;
		}
		return difficultyTestStu;
	}


	/* Show progress dialog */
	private void showProgDialog() throws NullPointerException {
		// Any dialog already showing is dismissed before a new one is made, so at most one from
		// this method is on screen.
		if (pDialog == null) {
			prepareProgDialog();
		} else {
			if (pDialog != null && pDialog.isShowing())
				pDialog.dismiss();
			prepareProgDialog();
		}
	}


	/**
	 * Creates this test's records: one quiz_set row, one quiz_set_chapter row, one
	 * quiz_set_chapter_ques row per question and one quiz_ans row per question marked "Skipped".
	 * The set id and highest question row id it reads back are stored in max_Set_Id and
	 * maxQuizSetChapterQuesId for later updates. Util.Osname() equal to 1 uses the LoliPop data
	 * sources, any other value the Comments data sources, with the same steps.
	 */
	private void updatequizSetData(int total_questions, float set_status) {

		String date_time = Util.DateTime("yyyy-MM-dd HH:mm:ss");
		Util.print("date time: " + date_time);
		String value;
		// Test type 0 is stored as "MCQ", 1 as "MCT" and anything else as "PP".
		if (mTestType == 0) {
			value = "MCQ";
		} else if (mTestType == 1) {
			value = "MCT";
		} else {
			value = "PP";
		}
		ContentValues values = new ContentValues();

		values.put("class_id", GlobalAppClass.studentSessionBean
				.getSelected_class_id());

		values.put("subject_id", selectedSubjectId);
		values.put("user_id", APIConstant.userId);
		values.put("level_id", currentLevel);
		values.put("test_type", value);
		values.put("total_ques", total_questions);
		values.put("set_time", date_time);
		values.put("set_date_added", date_time);
		values.put("set_status", set_status);

		values.put("chapter_id", Selected_Chapter_Id);

		// A fresh UUID and is_row_sync "0" mark the row as not yet synced.
		values.put("uuid", Utility.getUUID());
		values.put("is_row_sync", "0");

		// Only the LoliPop branch stores the license id.
		if (1 == Util.Osname()) {
			values.put("license_id", Constants.licenseId);
			LogEm.e("Em","::::::::::::::::::::::::Internal data base in used when prepare MCQ:::::::::::::::::::::::");
			LoliPopCommentsDataSource dbC = new LoliPopCommentsDataSource(this, "", "quiz_set");
			dbC.open();
			dbC.insterData("quiz_set", values);
			// The set id is read back as the table's highest id right after the insert.
			max_Set_Id = dbC.getMaxSetId();
			dbC.close();

			// The quiz_set_chapter row is written from values1; this statement only travels with
			// the data source.
			String insertQuizSetQuery = "INSERT INTO 'quiz_set_chapter' VALUES(" + null + ", "
					+ max_Set_Id + ", '" + Selected_Chapter_Id + "');";
			ContentValues values1 = new ContentValues();

			values1.put("set_id", max_Set_Id);
			values1.put("board_classs_subject_chapter_id", Selected_Chapter_Id);
			dbC = new LoliPopCommentsDataSource(this, insertQuizSetQuery,
					"quiz_set_chapter");
			dbC.open();
			dbC.insterData("quiz_set_chapter", values1);
			final int maxQuizSetChapterId = dbC.getMaxQuizSetChapterId();
			dbC.close();

			// Example with chapter row 7 and questions 501, 502: "(null , 7 ,501
			// ,datetime()),(null , 7 ,502 ,datetime())".
			StringBuffer quesIDs = new StringBuffer();

			for (int i = 0; i < finalQuestionsId.length; i++) {
				quesIDs.append("(null , ");
				quesIDs.append("" + maxQuizSetChapterId); // quiz_set_chapter id
				quesIDs.append(" ," + finalQuestionsId[i]);// question_id
				quesIDs.append(" ," + "datetime()");// modified_date
				quesIDs.append(")");
				if (i < finalQuestionsId.length - 1)
					quesIDs.append(",");
			}
			dbC = new LoliPopCommentsDataSource(this, "INSERT INTO 'quiz_set_chapter_ques' VALUES"
					+ quesIDs.toString(), "quiz_set_chapter_ques");
			dbC.open();
			dbC.insertUsersData();

			// The highest id after the bulk insert is the id of this test's last question row.
			maxQuizSetChapterQuesId = dbC.getMaxQuizSetChapterQues();
			dbC.close();

			StringBuffer quesIDs1 = new StringBuffer();
			// Example: highest id 120 and 10 questions give 111 as the first id, so quiz_ans rows
			// point at 111 to 120 in question order.
			int min_Set_Id = maxQuizSetChapterQuesId
					- (finalQuestionsId.length - 1);

			// Every quiz_ans row starts empty and "Skipped", so unanswered questions stay skipped
			// unless a save updates them.
			ArrayList<ContentValues> arr_values = new ArrayList<>();
			for (int i = 0; i < finalQuestionsId.length; i++) {
				ContentValues values2 = new ContentValues();
				values2.put("quiz_set_chapter_ques_id", min_Set_Id);
				values2.put("user_ans", "");
				values2.put("ans_status", "Skipped");
				values2.put("test_ans_status", "1");
				values2.put("modified_date", new Date().toString());

				min_Set_Id++;
				arr_values.add(values2);
			}

			// The rows are written from arr_values by insertQuiz_ans_data; the statement text
			// carries no rows.
			dbC = new LoliPopCommentsDataSource(this,
					"INSERT INTO 'quiz_ans' VALUES" + quesIDs1.toString(),
					"quiz_ans");
			dbC.open();
			dbC.insertQuiz_ans_data("quiz_ans", arr_values);
			dbC.close();

		}else {

			// Same steps as the branch above, through CommentsDataSource and without a license id.
			CommentsDataSource db = new CommentsDataSource(this, "", "quiz_set");
			db.open();
			db.insterData("quiz_set", values);
			max_Set_Id = db.getMaxSetId();
			db.close();

			String insertQuizSetQuery = "INSERT INTO 'quiz_set_chapter' VALUES(" + null + ", "
					+ max_Set_Id + ", '" + Selected_Chapter_Id + "');";
			ContentValues values1 = new ContentValues();

			values1.put("set_id", max_Set_Id);
			values1.put("board_classs_subject_chapter_id", Selected_Chapter_Id);
			db = new CommentsDataSource(this, insertQuizSetQuery,
					"quiz_set_chapter");
			db.open();
			db.insterData("quiz_set_chapter", values1);
			final int maxQuizSetChapterId = db.getMaxQuizSetChapterId();
			db.close();

			StringBuffer quesIDs = new StringBuffer();

			for (int i = 0; i < finalQuestionsId.length; i++) {
				quesIDs.append("(null , ");
				quesIDs.append("" + maxQuizSetChapterId); // quiz_set_chapter id
				quesIDs.append(" ," + finalQuestionsId[i]);// question_id
				quesIDs.append(" ," + "datetime()");// modified_date
				quesIDs.append(")");
				if (i < finalQuestionsId.length - 1)
					quesIDs.append(",");
			}
			db = new CommentsDataSource(this, "INSERT INTO 'quiz_set_chapter_ques' VALUES"
					+ quesIDs.toString(), "quiz_set_chapter_ques");
			db.open();
			db.insertUsersData();

			maxQuizSetChapterQuesId = db.getMaxQuizSetChapterQues();
			db.close();

			StringBuffer quesIDs1 = new StringBuffer();
			int min_Set_Id = maxQuizSetChapterQuesId
					- (finalQuestionsId.length - 1);

			ArrayList<ContentValues> arr_values = new ArrayList<>();
			for (int i = 0; i < finalQuestionsId.length; i++) {
				ContentValues values2 = new ContentValues();
				values2.put("quiz_set_chapter_ques_id", min_Set_Id);
				values2.put("user_ans", "");
				values2.put("ans_status", "Skipped");
				values2.put("test_ans_status", "1");
				values2.put("modified_date", new Date().toString());

				min_Set_Id++;
				arr_values.add(values2);
			}

			db = new CommentsDataSource(this,
					"INSERT INTO 'quiz_ans' VALUES" + quesIDs1.toString(),
					"quiz_ans");
			db.open();
			db.insertQuiz_ans_data("quiz_ans", arr_values);
			db.close();
		}
	}

	/**
	 * Creates and shows a loading dialog that neither back nor an outside tap can close.
	 */
	private void prepareProgDialog() {
		pDialog = new ProgressDialog(this);
		pDialog.setMessage(Constants.loading);
		pDialog.setCancelable(false);
		pDialog.setCanceledOnTouchOutside(false);
		pDialog.show();
	}

	/* Dismiss web view progress dialog */
	private void dismissProgDialog() throws NullPointerException {
		// Safe to call when no dialog was ever shown, since both null and hidden dialogs are
		// skipped.
		if (pDialog != null && pDialog.isShowing())
			pDialog.dismiss();
	}

	/**
	 * Same setup as prepareWebView for webView1; its client also records when a page starts
	 * loading and closes progressDialog1 when it finishes.
	 */
	private void prepareWebView1() {
		webView1.setHorizontalScrollBarEnabled(false);
		webView1.setWebChromeClient(new WebChromeClient());
		webView1.getSettings().setUseWideViewPort(true);
		webView1.getSettings().setLoadWithOverviewMode(true);
		webView1.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webView1.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		webView1.getSettings().setAppCacheEnabled(false);
		webView1.getSettings().setAllowFileAccess(true);
		webView1.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		webView1.getSettings().setAppCacheEnabled(false);
		webView1.getSettings().setAllowFileAccess(true);

		webView1.getSettings().setJavaScriptEnabled(true);
		webView1.requestFocus();

		webView1.getSettings().setSupportZoom(false);
		webView1.getSettings().setBuiltInZoomControls(true);
		webView1.getSettings().setDisplayZoomControls(false);
		webView1.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		webView1.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				view.scrollTo(0, 0);
				try {
					super.onPageFinished(view, url);
				} catch (NullPointerException e) {
				}
				// Called outside the try, so it runs even if the superclass call throws.
				progressDialog1.dismiss();
			}

			@Override
			public void onScaleChanged(WebView webViewq, float oldScale,
									   float newScale) {
				if (webViewq != null)
					webViewq.invalidate();
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {

				super.onPageStarted(view, url, favicon);
				// The question start time is reset as each page begins loading.
				timeStartQues = Calendar.getInstance().getTimeInMillis();
			}

			@Override
			public WebResourceResponse shouldInterceptRequest(WebView view,String url) {
				// Same path and type rules as in prepareWebView.
				String pattern = "8087/";
				int pos = url.indexOf(pattern);
				String file = url.substring(pos + pattern.length()).trim();
				String ContentType = "application/javascript";
				String encoding = "";
				if (file.contains("jpg")) {
					ContentType = "image/jpg";
				} else if (file.contains("png")) {
					ContentType = "image/png";
				} else if (file.contains("swf")) {
					ContentType = "application/x-shockwave-flash";
				} else if (file.contains("mp4")) {
					ContentType = "video/mp4";
				} else if (file.contains(":text/html;")) {
					return null;
				} else {
					encoding = "UTF8";
				}

				try {

					String filePath = Util.getStorageDirectories() + "/Mivinex/" + Constants.projectName + "/" + file;
					Log.e("EM", "DisplayQuestionTypeservice path:::::" + filePath);

					filePath = filePath.replaceAll("%20", " ");


					File jj = new File(filePath);

					FileInputStream fis = new FileInputStream(jj);
					Log.e("EM", "File ji:::" + jj.getAbsolutePath());

					SecretKeySpec skeySpec = new SecretKeySpec(Constants.key, "AES");
					IvParameterSpec ivParameterSpec = null;
					ivParameterSpec = new IvParameterSpec(Constants.iv);

					Cipher cipher = null;
					cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
					cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);


					// the input stream is decrypted before reading
					final CipherInputStream cis = new CipherInputStream(fis, cipher);
					WebResourceResponse resp = new WebResourceResponse(ContentType, encoding, cis);
					return resp;
				} catch (Exception ee) {
					Log.e("EM", "Exception aa gaya hai ji:::" + ee);
					return null;
				}
			}

		});
	}

	/**
	 * Shared settings for the popup and summary WebViews, with the same scroll-to-top, redraw and
	 * encrypted resource handling as the main question view, but without closing any progress
	 * dialog.
	 */
	private void prepareWebViewSetting(WebView webView) {
		webView.setHorizontalScrollBarEnabled(false);
		webView.setWebChromeClient(new WebChromeClient());
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		webView.getSettings().setAppCacheEnabled(false);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		webView.getSettings().setAppCacheEnabled(false);
		webView.getSettings().setAllowFileAccess(true);

		webView.getSettings().setJavaScriptEnabled(true);
		webView.requestFocus();

		webView.getSettings().setSupportZoom(false);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setDisplayZoomControls(false);
		// Pages start at the top after each load.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				view.scrollTo(0, 0);
				try {
					super.onPageFinished(view, url);
				} catch (NullPointerException e) {
				}
			}

			@Override
			public void onScaleChanged(WebView webViewq, float oldScale,
									   float newScale) {
				if (webViewq != null)
					webViewq.invalidate();
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public WebResourceResponse shouldInterceptRequest(WebView view,
															  String url) {

				// Same path, type and decryption rules as in prepareWebView.
				String pattern = "8087/";

				int pos = url.indexOf(pattern);
				String file = url.substring(pos + pattern.length()).trim();
				String ContentType = "application/javascript";
				String encoding = "";
				if (file.contains("jpg")) {
					ContentType = "image/jpg";
				} else if (file.contains("png")) {
					ContentType = "image/png";
				} else if (file.contains("swf")) {
					ContentType = "application/x-shockwave-flash";
				} else if (file.contains("mp4")) {
					ContentType = "video/mp4";
				} else {
					encoding = "UTF8";
				}

				try {
					String filePath = Util.getStorageDirectories() + "/Mivinex/" + Constants.projectName + "/" + file;
					Log.e("EM", "DisplayQuestionTypeservice path:::::"+filePath);

					filePath = filePath.replaceAll("%20", " ");


					File jj = new File(filePath);

					FileInputStream fis = new FileInputStream(jj);
					Log.e("EM", "File ji:::" + jj.getAbsolutePath());

					SecretKeySpec skeySpec = new SecretKeySpec(Constants.key, "AES");
					IvParameterSpec ivParameterSpec = null;
					ivParameterSpec = new IvParameterSpec(Constants.iv);

					Cipher cipher = null;
					cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
					cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);

					// the input stream is decrypted before reading
					final CipherInputStream cis = new CipherInputStream(fis, cipher);
					WebResourceResponse resp = new WebResourceResponse(ContentType, encoding, cis);
					return resp;
				} catch (Exception ee) {
					Log.e("EM", "Exception aa gaya hai ji:::"+ ee);
					return null;
				}

			}


		});
	}


	/**
	 * On API 21 and above it colors the status bar blue and gives the window a blue gradient
	 * background; it is used when the review list is shown.
	 */
	public void setStatusBarGradiantBlue(Activity activity) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = activity.getWindow();
			Drawable background = activity.getResources().getDrawable(R.drawable.linear_blue_gradient_drawable);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(activity.getResources().getColor(R.color.blue));
			// setStatusBarGradiantColor changes only the bar color, so this background stays after
			// leaving the review.
			window.setBackgroundDrawable(background);
		}
	}

	/**
	 * Binds the test, review and level views, sets their labels, prepares the options WebView,
	 * registers click listeners and reads the two rocket images' positions after the first layout.
	 */
	private void intialiseUINew() {

		ivIndoMCQBack = (ImageView) findViewById(R.id.ivIndoMCQBack);
		tvMCQTestTimer = (TextView) findViewById(R.id.tvMCQTestTimer);
		tvMCQEndTest = (TextView) findViewById(R.id.tvMCQEndTest);
		tvMCQPrevProblem = (TextView) findViewById(R.id.tvMCQPrevProblem);
		tvMCQNextProblem = (TextView) findViewById(R.id.tvMCQNextProblem);
		tvMCQTestReview = (TextView) findViewById(R.id.tvMCQTestReview);
		ivBackground = (ImageView) findViewById(R.id.ivBackground);
		ivRocketImage = (ImageView) findViewById(R.id.ivRocketImage);
		ivRocketImageStart = (ImageView) findViewById(R.id.ivRocketImageStart);
		ivRocketImage1 = (ImageView) findViewById(R.id.ivRocketImage1);
		ivRocketImage2 = (ImageView) findViewById(R.id.ivRocketImage2);
		ivRocketImage3 = (ImageView) findViewById(R.id.ivRocketImage3);
		ivRocketImage4 = (ImageView) findViewById(R.id.ivRocketImage4);
		ivRocketImage5 = (ImageView) findViewById(R.id.ivRocketImage5);
		ivRocketImage6 = (ImageView) findViewById(R.id.ivRocketImage6);
		linear_webview = (RelativeLayout) findViewById(R.id.relative);

		tv_header_tittle_review = (TextView) findViewById(R.id.tv_header_tittle_review);
		tvTimerLabel = (TextView) findViewById(R.id.tvTimerLabel);
		tvLeftLevel4 = (TextView) findViewById(R.id.tvLeftLevel4);
		tvLeftLevel3 = (TextView) findViewById(R.id.tvLeftLevel3);
		tvLeftLevel2 = (TextView) findViewById(R.id.tvLeftLevel2);
		tvLeftLevel1 = (TextView) findViewById(R.id.tvLeftLevel1);
		tvMiddleLevel = (TextView) findViewById(R.id.tvMiddleLevel);
		tvRightLevel1 = (TextView) findViewById(R.id.tvRightLevel1);
		tvRightLevel2 = (TextView) findViewById(R.id.tvRightLevel2);
		tvRightLevel3 = (TextView) findViewById(R.id.tvRightLevel3);
		tvRightLevel4 = (TextView) findViewById(R.id.tvRightLevel4);
		tvRightLevel5 = (TextView) findViewById(R.id.tvRightLevel5);
		rlMCQTestOverlayLayout = (RelativeLayout) findViewById(R.id.rlMCQTestOverlayLayout);
		rlMCQIndiaOverlay = (RelativeLayout) findViewById(R.id.rlMCQIndiaOverlay);

		mcqLevelslayout = (LinearLayout) findViewById(R.id.llMCQLevelsLayout);
		tvGotIt = (TextView) findViewById(R.id.tvGotIt);
		tvMCQTestOverlayContinue = (TextView) findViewById(R.id.tvMCQTestOverlayContinue);
		tvMCQTestTitle = (TextView) findViewById(R.id.tvMCQTestTitle);
		tvSubjectName = (TextView) findViewById(R.id.tvSubjectName);
		tvTimerPerQuestion = (TextView) findViewById(R.id.tvTimerPerQuestion);
		rl_mcq_review = (RelativeLayout) findViewById(R.id.rl_mcq_review);
		rl_mcq_review.setVisibility(View.GONE);
		iv_back = (ImageView) findViewById(R.id.ivBack);

		mRecyclerView = (RecyclerView) findViewById(R.id.list);

		tvMCQPrevProblem.setText(Constants.textprevious);
		tvMCQNextProblem.setText(Constants.nextQuesCaps);
		tvMCQTestReview.setText(Constants.txt_review.toUpperCase());
		tv_header_tittle_review.setText(Constants.txt_review);
		tvTimerLabel.setText(Constants.timerTextLabel);
		tvMCQEndTest.setText(Constants.endTest2);

		// The options WebView shows the answer choices; its script reports the chosen option
		// through the "AndroidMsg" interface added before each load.
		webViewOptions = (WebView) findViewById(R.id.webviewNew);

		webViewOptions.setWebChromeClient(new WebChromeClient());
		webViewOptions.getSettings().setJavaScriptEnabled(true);
		webViewOptions.requestFocus();
		webViewOptions.setClickable(true);
		webViewOptions.setFocusableInTouchMode(true);
		webViewOptions.setFocusable(true);
		webViewOptions.setScrollbarFadingEnabled(true);
		webViewOptions.setVerticalScrollBarEnabled(false);
		webViewOptions.setHorizontalScrollBarEnabled(false);
		webViewOptions.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		webViewOptions.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		// Hardware layers are used from API 19 and software layers below.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			webViewOptions.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		} else {
			webViewOptions.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		webViewOptions.setBackgroundColor(getResources().getColor(R.color.color_transparent));
		// Returning false lets every touch reach the WebView so the options can be tapped.
		webViewOptions.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});

		// Same loading and resource rules as the main question view, and it also closes the
		// progress dialog when a page finishes.
		webViewOptions.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				view.scrollTo(0, 0);
				try {
					super.onPageFinished(view, url);

					dismissProgDialog();
				} catch (NullPointerException e) {
				}

			}

			@Override
			public void onScaleChanged(WebView webViewq, float oldScale,
									   float newScale) {
				if (webViewq != null)
					webViewq.invalidate();
			}

			@Override
			public WebResourceResponse shouldInterceptRequest(WebView view,
															  String url) {


				// Same path, type and decryption rules as in prepareWebView.
				String pattern = "8087/";

				int pos = url.indexOf(pattern);
				String file = url.substring(pos + pattern.length()).trim();
				String ContentType = "application/javascript";
				String encoding = "";
				if (file.contains("jpg")) {
					ContentType = "image/jpg";
				} else if (file.contains("png")) {
					ContentType = "image/png";
				} else if (file.contains("swf")) {
					ContentType = "application/x-shockwave-flash";
				} else if (file.contains("mp4")) {
					ContentType = "video/mp4";
				} else {
					encoding = "UTF8";
				}

				try {
					String filePath = Util.getStorageDirectories() + "/Mivinex/" + Constants.projectName + "/" + file;
					Log.e("EM", "DisplayQuestionTypeservice path:::::" + filePath);

					filePath = filePath.replaceAll("%20", " ");


					File jj = new File(filePath);

					FileInputStream fis = new FileInputStream(jj);
					Log.e("EM", "File ji:::" + jj.getAbsolutePath());
					SecretKeySpec skeySpec = new SecretKeySpec(Constants.key, "AES");
					IvParameterSpec ivParameterSpec = null;
					ivParameterSpec = new IvParameterSpec(Constants.iv);
					Cipher cipher = null;
					cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");

					cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);

					// the input stream is decrypted before reading
					final CipherInputStream cis = new CipherInputStream(fis, cipher);
					WebResourceResponse resp = new WebResourceResponse(ContentType, encoding, cis);
					return resp;
				} catch (Exception ee) {
					Log.e("EM", "Exception aa gaya hai ji:::" + ee);
					return null;
				}
			}

		});

		main_layout = (RelativeLayout) findViewById(com.mellaren.sun.mivinex.R.id.linear);

		// A chapter name equal to "mct" in any case shows the multiple-chapter title with an empty
		// subject line.
		if (chapterName != null
				&& chapterName
				.equalsIgnoreCase("mct")) {
			tvSubjectName.setText("");
			tvMCQTestTitle.setText(Constants.mct);
		} else {
			tvSubjectName.setText(chapterName);
			tvMCQTestTitle.setText(Constants.txtx_mcq);
		}
		setClickListener();

		// Each listener removes itself after the first layout, so the positions are read once,
		// after the views have real coordinates.
		ivRocketImageStart.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				int[] coords = new int[2];
				ivRocketImageStart.getLocationOnScreen(coords);
				xFrom = coords[0];
				ivRocketImageStart.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			}
		});

		ivRocketImage1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				int[] coords = new int[2];
				ivRocketImage1.getLocationOnScreen(coords);
				xTo = coords[0];
				ivRocketImage1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			}
		});
		setStatusBarGradiantColor(WebActivity.this);

	}

	/**
	 * The activity itself handles taps on the back, timer, end, overlay and review back views;
	 * level labels reach onClick only if listeners are set for them elsewhere.
	 */
	private void setClickListener() {
		ivIndoMCQBack.setOnClickListener(this);
		tvMCQTestTimer.setOnClickListener(this);
		tvMCQEndTest.setOnClickListener(this);
		tvMCQTestOverlayContinue.setOnClickListener(this);
		tvGotIt.setOnClickListener(this);
		iv_back.setOnClickListener(this);

	}

	/**
	 * Back leaves the screen through onBackPressed; the review back button hides the review list
	 * and restores the test view; a level label loads the question it names.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.ivIndoMCQBack:
				onBackPressed();
				break;
			// Clearing the flag to 0 means later loads build the question again.
			case R.id.ivBack:
				rl_mcq_review.setVisibility(View.GONE);
				rl_lay_mcq.setVisibility(View.VISIBLE);
				DashboardActivity.reviewScreenFlag = 0;
				setStatusBarGradiantColor(WebActivity.this);
				toolbar.setVisibility(View.VISIBLE);
				break;
			// Labels hold question numbers counted from 1, so the load is given the number minus
			// one: label "4" loads index 3.
			case R.id.tvMiddleLevel:

				curr_Ques_Index = Integer.parseInt(tvMiddleLevel.getText().toString());
				new weboperatin().execute(curr_Ques_Index - 1);
				break;
			case R.id.tvLeftLevel1:

				curr_Ques_Index = Integer.parseInt(tvLeftLevel1.getText().toString());
				new weboperatin().execute(curr_Ques_Index - 1);
				break;
			case R.id.tvLeftLevel2:

				curr_Ques_Index = Integer.parseInt(tvLeftLevel2.getText().toString());
				new weboperatin().execute(curr_Ques_Index - 1);
				break;
			case R.id.tvLeftLevel3:

				curr_Ques_Index = Integer.parseInt(tvLeftLevel3.getText().toString());
				new weboperatin().execute(curr_Ques_Index - 1);
				break;
			case R.id.tvLeftLevel4:

				curr_Ques_Index = Integer.parseInt(tvLeftLevel4.getText().toString());
				new weboperatin().execute(curr_Ques_Index - 1);
				break;
			case R.id.tvRightLevel1:

				curr_Ques_Index = Integer.parseInt(tvRightLevel1.getText().toString());
				new weboperatin().execute(curr_Ques_Index - 1);
				break;
			case R.id.tvRightLevel2:

				curr_Ques_Index = Integer.parseInt(tvRightLevel2.getText().toString());
				new weboperatin().execute(curr_Ques_Index - 1);
				break;
			case R.id.tvRightLevel3:

				curr_Ques_Index = Integer.parseInt(tvRightLevel3.getText().toString());
				new weboperatin().execute(curr_Ques_Index - 1);
				break;
			case R.id.tvRightLevel4:

				curr_Ques_Index = Integer.parseInt(tvRightLevel4.getText().toString());
				new weboperatin().execute(curr_Ques_Index - 1);
				break;
			case R.id.tvRightLevel5:

				curr_Ques_Index = Integer.parseInt(tvRightLevel5.getText().toString());
				new weboperatin().execute(curr_Ques_Index - 1);
				break;
		}
	}

	/**
	 * On tablets only, highlights the level label at the current index and hides labels beyond the
	 * number of questions; phones keep the layout unchanged.
	 */
	private void handleLevelIndicator() {
		if (Device_info.isTablet(WebActivity.this)) {
			for (int i = 0; i < mcqLevelslayout.getChildCount(); i++) {
				TextView textView = (TextView) mcqLevelslayout.getChildAt(i);
				// Example: at index 2 the third label turns blue with white text and the rest
				// white with grey text.
				if (i == curr_Ques_Index) {
					textView.setBackgroundResource(R.drawable.blue_circle_drawable);
					textView.setTextColor(whiteColor);
				} else {
					textView.setBackgroundResource(R.drawable.white_circle_drawable);
					textView.setTextColor(darkGreyColor);
				}
				if (i >= totalQuestionsCount) {
					textView.setVisibility(View.GONE);
				} else {
					textView.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * Dims the previous button on the first question and shows it in white otherwise.
	 */
	private void setNextPreviousButtonStatus() {
		if (curr_Ques_Index == 0) {
			tvMCQPrevProblem.setTextColor(getResources().getColor(R.color.semi_white_skipped_question_color));
		} else {
			tvMCQPrevProblem.setTextColor(getResources().getColor(R.color.colorWhite));
		}
	}

	/**
	 * Adds the seconds spent on the current question to its stored total and restarts the
	 * per-question counter. It must run before curr_Ques_Index changes, or the seconds would be
	 * added to the next question.
	 */
	private void saveTimePerQuestion() {

		tvTimerPerQuestion.setText("00:00");

		// Example: stored "12" and 5 new seconds become "17".
		if (timer_taken_per_qstn.containsKey(""+curr_Ques_Index)) {
			int timeee = Integer.valueOf(timer_taken_per_qstn.get(""+curr_Ques_Index))+dummy_timer;
			timer_taken_per_qstn.put(""+curr_Ques_Index, ""+timeee);
		} else {
			timer_taken_per_qstn.put(""+curr_Ques_Index, ""+dummy_timer);
		}
		// Resetting here means onTick starts counting the next question from zero.
		dummy_timer = 0;
	}

	/**
	 * Shows seconds as mm:ss with hours left out: 3725 seconds gives 1 hour, 2 minutes and 5
	 * seconds and is shown as "02:05".
	 */
	private void updatePerTimerTest(long timeInSec) {
		long hours = TimeUnit.SECONDS.toHours(timeInSec);
		long minutes = TimeUnit.SECONDS.toMinutes(timeInSec)
				- TimeUnit.HOURS.toMinutes(TimeUnit.SECONDS.toHours(timeInSec));
		long seconds = TimeUnit.SECONDS.toSeconds(timeInSec)
				- TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(timeInSec));

		String.valueOf(hours).length();

		// Two digits each, so 65 seconds shows as "01:05".
		tvTimerPerQuestion.setText(String.format("%02d", minutes) + ":"
				+ String.format("%02d", seconds));

	}

	/**
	 * Time-up dialog with only an OK button: OK scores the test, writes the time used and opens
	 * the result screen for this set. It cannot be cancelled, so the user must confirm.
	 */
	public void showDialogWithNextActivityMcq(final Activity activity,
											   String alertTitle, String alertMsg, final Class nextClass,
											   String chapterId, int selectedThemes, String str_breadCrumb, int test_type) {
		Log.e("EM","IN utils:::Selected chapterId--->"+chapterId+"   Level:::"+selectedThemes);
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
		alertDialog.setTitle(alertTitle);
		alertDialog.setMessage(alertMsg);

		// Non-cancelable so back cannot return to the test after time is up.
		alertDialog.setCancelable(false);

		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View vieww = inflater.inflate(R.layout.alertboxdialogmcqnew, null);
		alertDialog.setView(vieww);
		TextView text = (TextView) vieww.findViewById(R.id.txt_title);
		text.setText(" " + alertMsg);

		// Unlike the other end routes, this one does not cancel the timer, which has already
		// reached its end.
		alertDialog.setPositiveButton(Constants.txt_msg_ok,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						try {
							dialog.dismiss();
							updateScore();
							updateUserTimeTaken();
							isResultShow = true;
							Intent iResult = new Intent(WebActivity.this,
									TestResultIndo.class);
							PPUConstants.REPORT_MODE = "0";
							iResult.putExtra("test_id",
									String.valueOf(max_Set_Id));
							String subName = new com.mellaren.sun.mivinex.db.CommentsDataSource(
									WebActivity.this).getSubjectNameAndChapterNameByChapterID(selectedSubjectId);
							iResult.putExtra("subject_name", subName);
							iResult.putExtra("chapter_name", chapterName);
							activity.startActivity(iResult);
							activity.finish();
						} catch (Exception e) {
						}
					}
				});

		AlertDialog alert = alertDialog.create();
		alert.show();
		// The button exists only after show, so it is recolored here.
		alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
				activity.getResources().getColor(R.color.sch_black_color));
	}

	/**
	 * Only logs the letter whose option id matches the right answer id; nothing else is changed.
	 */
	public void getCurrectAns(int ansId, int opt1, int opt2, int opt3,
							  int opt4) {

		if (ansId == opt1) {
			LogEm.e("EM", "::::::Answer:::::::A");

		} else if (ansId == opt2) {
			LogEm.e("EM", "::::::Answer:::::::B");

		} else if (ansId == opt3) {
			LogEm.e("EM", "::::::Answer:::::::C");

		} else if (ansId == opt4) {
			LogEm.e("EM", "::::::Answer:::::::D");

		}


	}

	/**
	 * Turns an option position into the stored letter: -1 gives "s", 0 to 3 give "A" to "D", and
	 * any other value such as 7 gives "NA".
	 */
	public String getIndexOfAnswer(int index) {
		if (index == -1) {
			return "s";
		} else if (index == 0) {
			return "A";
		} else if (index == 1) {
			return "B";
		} else if (index == 2) {
			return "C";
		} else if (index == 3) {
			return "D";
		}
		return "NA";
	}

	/**
	 * Loads the question at the given index. The background step builds the breadcrumb and reads
	 * the answers, the saved choice and the right answer from the databases; the UI step either
	 * shows the review list or rebuilds the question, options, indicators and navigation
	 * listeners. Background errors are swallowed and the index is still returned, so the UI step
	 * runs with whatever was loaded.
	 */
	private class weboperatin extends AsyncTask<Integer, Void, Integer> {
		/**
		 * Replaced by the computed right letter; the navigation listeners set up for this question
		 * capture it.
		 */
		String right_option = "A";

		@Override
		protected void onPreExecute() {
			try {
				progressDialog.show();
				progressDialog.setMessage(Constants.loading);
				progressDialog.setCancelable(false);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		protected Integer doInBackground(Integer... param) {
			// The first parameter is the question index to load.
			int count = param[0];
			try {
				// The breadcrumb text is built again on every load.
				str_BreadCrumbDisp = "";
				str_BreadCrumb = "";

				// Example: stacked names "Physics" and "Motion in a straight line" give "Physics >
				// Motion in a straight... > ", since each part is cut to 20 characters plus "...".
				for(BreadCrumbDetails breadCrumbDetails : GlobalAppClass.getInstance().mCustomStack)
				{
					str_BreadCrumb += breadCrumbDetails.getSelected_name()+" > ";
				}
				// The split leaves a trailing blank part after the last ">", which the loop leaves
				// out.
				String temp[] = str_BreadCrumb.split(">");
				str_BreadCrumb = "";
				for(int i=0;i<temp.length-1;i++)
				{
					str_BreadCrumb += (temp[i].trim().length()>20?temp[i].trim().substring(0,20)+"...":temp[i].trim())+" > ";
				}
				if (mTestType == 0) {
					String rackName = "";
					// The first stacked rack whose type id is "5" or "6" supplies the chapter
					// name; none leaves it empty.
					for(ResourceRackIdentifier resourceRackIdentifier : GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator)
					{
						if(resourceRackIdentifier.getRack_type_id().equals("5") || resourceRackIdentifier.getRack_type_id().equals("6")){
							rackName = resourceRackIdentifier.getRack_name();
							break;
						}
					}
					str_selected_chapter_name = rackName;
					str_BreadCrumbDisp = str_BreadCrumbDisp + (str_selected_chapter_name.trim().length()>20?str_selected_chapter_name.trim().substring(0,20)+"...":str_selected_chapter_name) +"  - "+str_chapter_selection;
					str_BreadCrumbDisp = str_BreadCrumbDisp + " Test - Level " + currentLevel;
					str_BreadCrumb = str_BreadCrumb + " Test - Level " + currentLevel;
				} else if (mTestType == 1) {
					// Multiple-chapter tests show a fixed label.
					str_BreadCrumbDisp = "Multiple Chapters";
					str_BreadCrumb = str_BreadCrumb + " - "
							+ "Multiple Chapters";
				} else {
					// Practice papers use the chapter name, cut to 20 characters, with a fixed
					// suffix.
					str_BreadCrumbDisp = (str_selected_chapter_name.trim().length()>20?str_selected_chapter_name.trim().substring(0,20)+"...":str_selected_chapter_name) + " - Practice Paper";
				}

				QuestionTypeQuestionsDetailsBean question = arrQuesDetailBean
						.get(count);

				// Reset first so a failed read below does not leave the previous question's id in
				// place.
				ques_id_for_ans = -1;
				LogEm.e("Question Id",String.valueOf(question.getQuestion_id()));
				ques_id_for_ans = question.getQuestion_id();
				finalQues = question.getQuestion_text();
				// An index reached for the first time adds its question id; revisits leave the
				// list unchanged.
				int ques_index = quesArrayList.size()>count?quesArrayList.get(count):-1;
				if (ques_index == -1) {
					quesArrayList.add(ques_id_for_ans);
				}

				// Only active answers are read, in answer_order, and that order defines positions
				// A to D.
				String query_for_getting_answers = "select * from answers where question_id = " + ques_id_for_ans + " and status = 1"+" order by answer_order";

				CommentsDataSource cmtsd1 = new CommentsDataSource(WebActivity.this,query_for_getting_answers, "answers");

				cmtsd1.open();
				LogEm.e("EM","Query for question:::::"+query_for_getting_answers);
				answerListValues = cmtsd1.getAllAnswerListData();
				cmtsd1.close();

				// Reads the non-empty answer saved for this question in its latest quiz set
				// chapter, so a revisited question shows its earlier choice.
				if (1 == Util.Osname()) {
					String select_option_query = "select user_ans from quiz_ans,quiz_set_chapter_ques where  quiz_ans.quiz_set_chapter_ques_id=quiz_set_chapter_ques.quiz_set_chapter_ques_id and user_ans!='' and quiz_set_chapter_ques.quiz_set_chapter_id = (select max(quiz_set_chapter_id) from quiz_set_chapter_ques where quiz_set_chapter_ques.question_id=" + ques_id_for_ans + ") and   quiz_set_chapter_ques.question_id=" + ques_id_for_ans;

					LoliPopCommentsDataSource lolipopDataSource = new LoliPopCommentsDataSource(WebActivity.this, select_option_query, "");
					lolipopDataSource.open();
					LogEm.e("EM","Query for getting Option id:::::"+select_option_query);
					// If no number comes back, parseInt throws here and the outer catch ends the
					// rest of this background step; the other branch catches the same error
					// locally and goes on.
					recentSaveOptionID = Integer.parseInt(lolipopDataSource.getOptionsId());
					LogEm.e("EM","getting Option id:::::"+recentSaveOptionID);
					lolipopDataSource.close();

				} else {

					try {
						String select_option_query = "select user_ans from quiz_ans,quiz_set_chapter_ques where  quiz_ans.quiz_set_chapter_ques_id=quiz_set_chapter_ques.quiz_set_chapter_ques_id and user_ans!='' and quiz_set_chapter_ques.quiz_set_chapter_id = (select max(quiz_set_chapter_id) from quiz_set_chapter_ques where quiz_set_chapter_ques.question_id=" + ques_id_for_ans + ") and   quiz_set_chapter_ques.question_id=" + ques_id_for_ans;

						CommentsDataSource commentsDataSource = new CommentsDataSource(WebActivity.this, select_option_query, "");
						commentsDataSource.open();
						LogEm.e("EM","Query for getting Option id:::::"+select_option_query);
						recentSaveOptionID = Integer.parseInt(commentsDataSource.getOptionsId());
						LogEm.e("EM","getting Option id:::::"+recentSaveOptionID);
						commentsDataSource.close();

					} catch (Exception e) {

						e.printStackTrace();
					}
				}

				// Answer ids are copied by position so a chosen position maps back to its answer
				// id.
				ans_id = new int[answerListValues.size()];


				for (int i = 0; i < answerListValues.size(); i++) {
					AnswerListBean answerListBean = answerListValues.get(i);
					ans_id[i] = answerListBean.getAnswer_id();
				}

				// Joins question_answer to answers to find the right answer row; the first row is
				// used.
				String query_for_getting_right_ans = "select * from question_answer qa join answers ans on ans.answer_id = qa.answer_id where qa.question_id = " + ques_id_for_ans;

				cmtsd1 = new CommentsDataSource(WebActivity.this, query_for_getting_right_ans, "questions");

				cmtsd1.open();
				LogEm.e("EM","Query for Right Answer:::::"+query_for_getting_right_ans);
				ArrayList<QuestionTableBean> arrquestionTableBean_RightAnswer = cmtsd1.getAllQuestionTableData_RightAnswer();
				cmtsd1.close();
				// No right answer row makes get(0) throw, which ends this background step.
				questionTableBean = arrquestionTableBean_RightAnswer.get(0);

				marks = question.getQues_marks();

				correctAnsId = questionTableBean.getAnswer_id();

				// The right letter is found by comparing the right answer id against the option
				// ids in order.
				right_option = markCorrectAnswer(ans_id,
						correctAnsId);

				int ansOption[];
				ansOption = new int[answerListValues.size()];

				// Non-Hindi question text is stored encrypted and is decrypted here, then
				// non-printable characters are stripped; Hindi text is used as stored.
				if(!strLang.toLowerCase().contains("hindi"))
				{
					finalQues = EmCryptoService.decryptString(finalQues);
					LogEm.d("EM","WebActivity:::finalQues::::"+finalQues);
					finalQues = finalQues.replaceAll("[^\\p{Print}]", "");

				}
				// Runs of spaces before an underscore become %20 sequences, longest run first, so
				// blanks survive in the HTML.
				finalQues = finalQues.replaceAll("    _","%20%20%20%20_");
				finalQues = finalQues.replaceAll("   _","%20%20%20_");
				finalQues = finalQues.replaceAll("  _","%20%20_");

			} catch (Exception e) {
			}
			// The index is returned even after an error above.
			LogEm.e("Em", "Do in Back Calling" + param[0]);
			return param[0];

		}

		/**
		 * Starts the test timer on the first completed load only, resets the question start time
		 * and then builds either the review list or the question screen.
		 */
		@Override
		protected void onPostExecute(Integer count) {
			// startTimer stays true afterwards, so later loads never start the timer again.
			if (!startTimer) {
				startTimer = true;
				timer.start();
			}

			// The time taken on a question counts from here until it is saved.
			timeStartQues = Calendar.getInstance().getTimeInMillis();

			try {
				// Re-enables Next, which was disabled on tap to block double taps during the load.
				nextButton.setEnabled(true);
				tvMCQNextProblem.setEnabled(true);
				LogEm.e("EM", "str_BreadCrumb :: " + str_BreadCrumb);

				txt_textshowtimeduration.setText(Constants.txt_textshowtimeduration+ total_duration+ " Minutes");

				txt_ques_number.setText("Q"+(count+1) + " :");
				LogEm.e("TestChooseActivityNemr", "TestChooseActivityNemr.strLang :: " + strLang);



			} catch (Exception e) {
				e.printStackTrace();
				finish();
			}

			timerTextTextView.setText(Constants.txt_time_remaining);

			// ten taps switch the developer answer display on
			timerTextTextView.setOnClickListener(new View.OnClickListener() {
				// Taps on this label and on the duration label share countnum, so ten taps spread
				// over both labels also trigger either toggle.
				@Override
				public void onClick(View v) {
					countnum = countnum + 1;
					if (countnum == 10) {
						countnum1 = 1;
						countnum = 0;
						infoPrefsEditorforans1 = getApplicationContext().getSharedPreferences("for_developer", Context.MODE_PRIVATE);
						edt = infoPrefsEditorforans1.edit();
						edt.putInt("ansshow", countnum1);
						edt.commit();
						Toast.makeText(WebActivity.this, Constants.txt_active, Toast.LENGTH_LONG)
								.show();
						// Reruns the whole setup, including a new quiz set insert, so the answer
						// display change applies from a fresh start.
						new startQuestionnaire().execute(0);

					}
				}
			});
			// The duration label shows the full test length in minutes.
			TextView textView = (TextView) findViewById(R.id.textshowtimeduration);
			textView.setText(Constants.txt_textshowtimeduration + total_duration + ":00 min");
			// ten taps switch the developer answer display off
			textView.setOnClickListener(new View.OnClickListener() {
				// Ten taps here clear the developer flag and save it, then rerun the setup.
				@Override
				public void onClick(View v) {
					countnum = countnum + 1;
					if (countnum == 10) {
						countnum1 = 0;
						countnum = 0;
						infoPrefsEditorforans1 = getApplicationContext().getSharedPreferences("for_developer", Context.MODE_PRIVATE);
						edt = infoPrefsEditorforans1.edit();
						edt.putInt("ansshow", countnum1);
						edt.commit();
						Toast.makeText(WebActivity.this, Constants.txt_deactive, Toast.LENGTH_LONG)
								.show();
						new startQuestionnaire().execute(0);
					}
				}
			});

			// Flag 1 shows the review list; flags 0 and 2 rebuild the question; any other value
			// leaves the screen unchanged. Next sets flag 5, but the save step sets it back to 0
			// before the following load.
			if (DashboardActivity.reviewScreenFlag != 0 && DashboardActivity.reviewScreenFlag != 2) {
				if (DashboardActivity.reviewScreenFlag == 1) {
					reviewScreen(count);
					rl_mcq_review.setVisibility(View.VISIBLE);
					rl_lay_mcq.setVisibility(View.GONE);
					setStatusBarGradiantBlue(WebActivity.this);
					toolbar.setVisibility(View.GONE);
					mRecyclerView.setLayoutManager(new LinearLayoutManager(WebActivity.this));
					mRecyclerView.setItemAnimator(new DefaultItemAnimator());
					DividerItemDecoration itemDecor = new DividerItemDecoration(WebActivity.this, DividerItemDecoration.VERTICAL);
					mRecyclerView.addItemDecoration(itemDecor);
					Adapter_taublarview newRegistrationAdapter = new Adapter_taublarview(R.layout.inflater_mcq_review_item, WebActivity.this);
					mRecyclerView.setAdapter(newRegistrationAdapter);
				}
			} else {
				// A new question starts with no choice so an earlier selection is not saved for
				// it.
				selected_index_val = -1;


				// One indicator per question, rebuilt on every load.
				imageViews = new ImageView[arrQuesDetailBean.size()];

				ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				ansLinearLayout.removeAllViews();
				for (int x = 0; x < arrQuesDetailBean.size(); x++) {
					imageViews[x] = new ImageView(getApplicationContext());
					imageViews[x].setLayoutParams(marginParams);


					// The current index is shown as active; for other indexes the stored letter
					// picks the indicator.
					if (answerArray.containsKey(x)) {
						if (x == count) {
							imageViews[x].setBackgroundResource(R.drawable.bg_mcq_header_active);
						} else {
							LogEm.e("EM","In Contains Key:::"+x + "   Key is:::"+answerArray.get(x));
							if (answerArray.get(x).equalsIgnoreCase("s")) {
								imageViews[x]
										.setBackgroundResource(R.drawable.bg_mcq_header_skipped);
							} else if (answerArray.get(x)
									.equalsIgnoreCase("NA")) {
								// An index before the current one that is still "NA" was passed
								// without saving, so it is shown and stored as skipped: at
								// question 4, index 1 with "NA" becomes "s".
								if (x < count) {
									imageViews[x]
											.setBackgroundResource(R.drawable.bg_mcq_header_skipped);
									answerArray.put(Integer.valueOf(x),
											"s");
								} else {
									imageViews[x]
											.setBackgroundResource(R.drawable.bg_mcq_header_yettoattempt);
								}
							} else {
								imageViews[x]
										.setBackgroundResource(R.drawable.bg_mcq_header_attempted);
							}

						}
					} else {
						Log.e("EM","In else:::"+x);
					}
					// Padding depends on the question count: 14 for 20 questions, 20 for 10 and 15
					// for any other count.
					if(arrQuesDetailBean.size() == 20){
						imageViews[x].setPadding(14, 0, 14, 0);
					} else if(arrQuesDetailBean.size() == 10){
						imageViews[x].setPadding(20, 0, 20, 0);
					} else {
						imageViews[x].setPadding(15, 0, 15, 0);
					}
					// A blank text view before each indicator spaces them out.
					TextView textView_blank = new TextView(getApplicationContext());
					textView_blank.setText(" ");
					textView_blank.setLayoutParams(marginParams);
					ansLinearLayout.addView(textView_blank);
					// Indicator size is set by screen density: 50 for extra-high, 26 for high and
					// 25 for medium or low; other densities keep the layout parameters set above.
					int density = getResources().getDisplayMetrics().densityDpi;
					switch (density) {
						case DisplayMetrics.DENSITY_XHIGH:
							imageViews[x].setLayoutParams(new ViewGroup.MarginLayoutParams(50, 50));
							break;
						case DisplayMetrics.DENSITY_HIGH:
							imageViews[x].setLayoutParams(new ViewGroup.MarginLayoutParams(26, 26));
							break;
						case DisplayMetrics.DENSITY_MEDIUM:
						case DisplayMetrics.DENSITY_LOW:
							imageViews[x].setLayoutParams(new ViewGroup.MarginLayoutParams(25, 25));
							break;
						default:
							break;
					}

					ansLinearLayout.addView(imageViews[x]);

					// After the loop the text reads current over total, for example "3/10".
					txt_textshowselectedchapter.setText((count + 1) + "/" + (x + 1));
				}



				// Recovers the position of the stored letter for the current question.
				selectedAnsIndex = getIndexForString(answerArray.get(count));


				// Every "color:" is removed before unescaping, so inline colour declarations no
				// longer apply.
				finalQues = StringEscapeUtils.unescapeHtml4(finalQues.replaceAll("color:", ""));
				String header = finalQues;
				String footer;
				footer = StringUtils.replaceEach(
						header,
						new String[]{"&amp;", "&quot;", "&lt;",
								"&gt;", "\\\"", " §Ù ", "\ufffd"}, new String[]{"&",
								"\"", "<", ">", "\"", "", ""});
				finalQues = footer;

				// A marks value of 0 or 1 uses the singular label and anything above 1 the
				// lower-cased plural.
				String noofMarks = "";
				try {
					if (marks <= 1) {
						noofMarks = marks + Constants.txt_mark;
					} else {
						noofMarks = marks + Constants.txt_marks.toLowerCase();
					}
				} catch (Exception e) {
				}

				String checked = "";
				String ans1 = "", ans2 = "", ans3 = "", ans4 = "";

				int get_opt_val = 0;
				// The options page assumes four answers; a question with fewer throws here.
				int opt_a = answerListValues.get(0).getAnswer_id();
				int opt_b = answerListValues.get(1).getAnswer_id();
				int opt_c = answerListValues.get(2).getAnswer_id();
				int opt_d = answerListValues.get(3).getAnswer_id();
				// The saved answer id picks which option is pre-checked: a match at the second
				// option gives 1; no match gives -1 and nothing is checked.
				if (opt_a == recentSaveOptionID) {
					checked = "checked=\"checked\"";
					get_opt_val = 0;
					ans1 = checked;
				} else if (opt_b == recentSaveOptionID) {
					checked = "checked=\"checked\"";
					ans2 = checked;
					get_opt_val = 1;
				} else if (opt_c == recentSaveOptionID) {
					checked = "checked=\"checked\"";
					ans3 = checked;
					get_opt_val = 2;
				} else if (opt_d == recentSaveOptionID) {
					checked = "checked=\"checked\"";
					ans4 = checked;
					get_opt_val = 3;
				} else {
					get_opt_val = -1;
				}

				// Cleared so the next question does not pre-check an option by this id.
				recentSaveOptionID = 0;

				// Inside this page getVal sends the checked radio's value, 0 to 3, to
				// AndroidMsg.getvalue; the page actually loaded below is built by ConvertHtml.
				String get_html_scrpt = "<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title>"
						+ "<script>function getVal() {   var radios = document.getElementsByName(\"radio-group\"); var found = 1; for (var i = 0; i < radios.length; i++) { if (radios[i].checked) {  AndroidMsg.getvalue(radios[i].value);   found = 0;  break; } } } </script>"
						+ "<style>.option-list {   margin: 0px;   padding: 0px;  list-style: none;}"
						+ ".option-list li {    margin-bottom: 10px;   font-family: Gotham, \"Helvetica Neue\", Helvetica, Arial, sans-serif; font-size: 15px;}"
						+ ".checkbox-custom, .radio-custom { opacity: 0;    position: absolute;}"
						+ ".checkbox-custom, .checkbox-custom-label, .radio-custom, .radio-custom-label { display: inline-block; vertical-align: middle;    margin: 5px;   cursor: pointer;}"
						+ ".checkbox-custom-label, .radio-custom-label { position: relative;}"
						+ ".checkbox-custom + .checkbox-custom-label:before, .radio-custom + .radio-custom-label:before { content: '';   background: #fff;  border: 2px solid #0b70b4; display: inline-block; vertical-align: middle;    width: 12px;   height: 12px;  padding: 2px;  margin-right: 10px;    text-align: center;}"
						+ ".checkbox-custom:checked + .checkbox-custom-label:before { background: #0b70b4;   box-shadow: inset 0px 0px 0px 3px #fff;}"
						+ ".radio-custom + .radio-custom-label:before {   border-radius: 50%;}"
						+ ".radio-custom:checked + .radio-custom-label:before {   background: #0b70b4;   box-shadow: inset 0px 0px 0px 3px #fff;}"
						+ " p.sansserif { font-size:13pt !important;font-family:verdana !important;}</style>"
						+ Util.getMathMlData()
						+ "</head><body onload=\"getVal()\"><ul class=\"option-list\">  <li>  <p class=\"sansserif\">  <strong> </strong><input id=\"radio-1\" "
						+ ans1
						+ "  class=\"radio-custom\" name=\"radio-group\" value=\"0\" type=\"radio\"  onclick=\"getVal()\"><label for=\"radio-1\" class=\"radio-custom-label\">"
						+ answerListValues.get(0).getAnswer()
						+ "</label> </p> </li>  <li>  <p class=\"sansserif\">  <strong> </strong><input id=\"radio-2\" class=\"radio-custom\" "
						+ ans2
						+ " name=\"radio-group\" value=\"1\" type=\"radio\" onclick=\"getVal()\"><label for=\"radio-2\" class=\"radio-custom-label\">"
						+ answerListValues.get(1).getAnswer()
						+ "</label> </p> </li>  <li> <p class=\"sansserif\">   <strong> </strong><input id=\"radio-3\"  "
						+ ans3
						+ " class=\"radio-custom\" name=\"radio-group\" value=\"2\" type=\"radio\" onclick=\"getVal()\"><label for=\"radio-3\"   class=\"radio-custom-label\">"
						+ answerListValues.get(2).getAnswer()
						+ "</label> </p> </li>  <li><p class=\"sansserif\">   <strong> </strong><input id=\"radio-4\" class=\"radio-custom\" name=\"radio-group\"  "
						+ ans4
						+ " value=\"3\" type=\"radio\" onclick=\"getVal()\"><label for=\"radio-4\" class=\"radio-custom-label\">"
						+ answerListValues.get(3).getAnswer() + "</label></p></li></ul></body></html>";
				Log.e("Em","Html String data"+get_html_scrpt);
				// The interface is added before the load so the "AndroidMsg" name exists when the
				// new page's script runs.
				webViewOptions.addJavascriptInterface(new WebAppInterface(this), "AndroidMsg");


				// The options page gets the four option texts, the cleaned question and the saved
				// position to pre-check.
				webViewOptions.loadDataWithBaseURL(
						"http://localhost:8087",
						ConvertHtml.getQuestonOptionMCQ(
								answerListValues.get(0).getAnswer(),
								answerListValues.get(1).getAnswer(),
								answerListValues.get(2).getAnswer(),
								answerListValues.get(3).getAnswer(), WebActivity.this,finalQues, get_opt_val),
						"text/html", "UTF-8", "");

				// Only logs which option is right; errors are ignored.
				try {
					getCurrectAns(questionTableBean.getAnswer_id(),
							answerListValues.get(0).getAnswer_id(), answerListValues.get(1).getAnswer_id(),
							answerListValues.get(2).getAnswer_id(), answerListValues.get(3).getAnswer_id());

				} catch (Exception e) {
				}

				// Previous stores the seconds spent, resets the Submit label to Next, saves the
				// current answer and loads the question before; on the first question it returns
				// after storing the seconds.
				tvMCQPrevProblem.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// A missing content folder sends the user back instead of loading
						// anything.
						if (new File(Constants.sdCard_Path).exists()) {
							saveTimePerQuestion();
							DashboardActivity.reviewScreenFlag = 2;
							nextButton.setClickable(true);
							nextButton.setText(Constants.textnext);
							tvMCQNextProblem.setClickable(true);
							tvMCQNextProblem.setText(Constants.nextQuesCaps);
							clickReview = true;
							// The return comes after clickReview is set, so later reviews still
							// count from totalCount.
							if (curr_Ques_Index == 0) {
								return;
							}

							// The answer is saved while curr_Ques_Index still points at this
							// question.
							onNextAndReviewButtonClick(count, right_option);
							curr_Ques_Index -= 1;
							imageViews[curr_Ques_Index]
									.setBackgroundResource(R.drawable.bg_mcq_header_active);

							new weboperatin().execute(curr_Ques_Index);
						} else {
							onBackPressed();
						}
					}
				});

				// Next stores the seconds spent and runs My_Click_Task, which saves the answer and
				// loads the next question or opens the submit dialog.
				tvMCQNextProblem.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						isNextClick = true;
						// Both next controls stay disabled until the next load re-enables them, so
						// a second tap cannot save twice.
						nextButton.setEnabled(false);
						tvMCQNextProblem.setEnabled(false);
						if (new File(Constants.sdCard_Path).exists()) {
							saveTimePerQuestion();
							DashboardActivity.reviewScreenFlag = 5;
							LogEm.e("EM", "Next Called if");
							totalCount = count;
							// totalCount keeps this index so a later review after stepping back
							// saves the right question.
							new My_Click_Task(right_option).execute(count);
						} else {
							LogEm.e("EM", "Else Called if");
							onBackPressed();
						}
					}
				});
				// Swiping right acts like previous and swiping left like next, but only while no
				// overlay and no review list is showing.
				swipegesture = new SwipeGestureDetector(WebActivity.this) {
					@Override
					public void onSwipeRight() {
						// Overlays and the review list must be hidden, otherwise swipes would
						// change questions behind them.
						if (rlMCQTestOverlayLayout.getVisibility() == View.GONE && rlMCQIndiaOverlay.getVisibility() == View.GONE && rl_mcq_review.getVisibility() == View.GONE) {
							if (new File(Constants.sdCard_Path).exists()) {
								DashboardActivity.reviewScreenFlag = 2;
								nextButton.setClickable(true);
								nextButton.setText(Constants.textnext);
								tvMCQNextProblem.setClickable(true);
								tvMCQNextProblem.setText(Constants.nextQuesCaps);
								clickReview = true;
								if (curr_Ques_Index == 0) {
									return;
								}
								onNextAndReviewButtonClick(count, right_option);
								// Here the answer is saved before the seconds are stored, the
								// reverse of the previous button.
								saveTimePerQuestion();
								curr_Ques_Index -= 1;
								imageViews[curr_Ques_Index]
										.setBackgroundResource(R.drawable.bg_mcq_header_active);
								new weboperatin().execute(curr_Ques_Index);

							} else {
								onBackPressed();
							}
						}
					}
					@Override
					public void onSwipeLeft() {
						if (rlMCQTestOverlayLayout.getVisibility() == View.GONE && rlMCQIndiaOverlay.getVisibility() == View.GONE && rl_mcq_review.getVisibility() == View.GONE) {
							isNextClick = true;
							nextButton.setEnabled(false);
							tvMCQNextProblem.setEnabled(false);
							if (new File(Constants.sdCard_Path).exists()) {
								saveTimePerQuestion();
								DashboardActivity.reviewScreenFlag = 5;
								LogEm.e("EM", "Next Called if");
								totalCount = count;

								new My_Click_Task(right_option).execute(count);
							} else {
								LogEm.e("EM", "Else Called if");
								onBackPressed();
							}
						}
					}
				};
				// Swipes are detected over the question area.
				linear_webview.setOnTouchListener(swipegesture);

				// Previous and review are hidden on the first question unless it was reached with
				// Next, for example after a reload.
				if (count == 0 && !isNextClick) {
					preButton.setVisibility(View.GONE);
					tvMCQPrevProblem.setVisibility(View.GONE);
					tvMCQTestReview.setVisibility(View.GONE);
					review.setVisibility(View.GONE);
				} else {
					tvMCQPrevProblem.setVisibility(View.VISIBLE);
					tvMCQTestReview.setVisibility(View.VISIBLE);
					preButton.setVisibility(View.VISIBLE);
					review.setVisibility(View.VISIBLE);
				}
				// After a step back the review button stays visible even on question 1.
				if (clickReview) {
					review.setVisibility(View.VISIBLE);
					tvMCQTestReview.setVisibility(View.VISIBLE);
				}
				// Review saves the current answer and then reloads with flag 1 so the load shows
				// the review list.
				tvMCQTestReview.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (new File(Constants.sdCard_Path).exists()) {
							LogEm.e("EM", "--------Review");
							// After a step back the index from the last Next is saved; otherwise
							// the question on screen.
							if (clickReview) {
								LogEm.e("Em", "::::::::::Question  count after clicking peview:::::::::" + totalCount);
								onNextAndReviewButtonClick(totalCount, right_option);
							} else {
								LogEm.e("Em", "::::::::::Question  count when click review:::::::::" + count);
								onNextAndReviewButtonClick(count, right_option);
							}
							DashboardActivity.reviewScreenFlag = 1;

							new weboperatin().execute(curr_Ques_Index);
						} else {
							onBackPressed();
						}
					}
				});
				// End opens the end-test dialog for this question so its answer is saved before
				// the test closes.
				tvMCQEndTest.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (new File(Constants.sdCard_Path).exists()) {
							showEndTestDialog("End Test", count, right_option);
						} else {
							onBackPressed();
						}
					}
				});

				// This button shares its view with the end field and opens the yes/no end
				// confirmation for this question.
				reviewButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						if (new File(Constants.sdCard_Path).exists()) {
							showAlertBack(WebActivity.this,
									"Brightpath", Constants.txt_end_test,
									Constants.txt_yes,
									Constants.txt_no,
									count, right_option);
						} else {
							onBackPressed();
						}
					}
				});
			}
			// The loading dialog from onPreExecute is closed once the screen is built.
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}

			setNextPreviousButtonStatus();

			// Runs after curr_Ques_Index is final for this load.
			handleLevelIndicator();

		}
	}

	/**
	 * Bridge for the options page script; the task passed to the constructor is not kept.
	 */
	public class WebAppInterface {
		public WebAppInterface(weboperatin task) {
		}

		/**
		 * The page calls this off the UI thread; the value is only stored and is read when the
		 * answer is saved.
		 */
		@JavascriptInterface
		public void getvalue(String id)
		{
			// The page sends "0" to "3"; text that is not a number throws here.
			selected_index_val=Integer.parseInt(id);

			LogEm.d("MyLogs", "Message from JS: " + id);
			LogEm.d("MyLogs", "Message from JS Static: " + selected_index_val);
		}
	}

	/**
	 * Saves the current answer and moves on from Next or a left swipe. The work is posted to the
	 * UI thread because it changes views, so the background step only schedules it.
	 */
	class My_Click_Task extends AsyncTask<Integer, Void, Void> {
		/**
		 * Each task shows its own loading dialog.
		 */
		private final ProgressDialog progressDialog = new ProgressDialog(WebActivity.this);
		private String right_option = "A";

		public My_Click_Task(String right_option) {
			this.right_option = right_option;
		}

		@Override
		protected void onPreExecute() {
			try {
				progressDialog.show();
				progressDialog.setMessage(Constants.loading);
				progressDialog.setCancelable(false);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Returns at once after posting, so onPostExecute may close the dialog before the posted
		 * work has run.
		 */
		@Override
		protected Void doInBackground(final Integer... params) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// A missing user log database sends the user back instead of saving.
					if (new File(Constants.sdCard_Path_App_Res + Constants.projectName_fromxml
							+ "/DBScript/user_logs.sqlite").exists()) {
						nextButtonClick(params[0], right_option);
					} else {
						onBackPressed();
					}
				}
			});
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Counts the test down in one-second ticks, showing the time left and the seconds spent on the
	 * current question. At one second left it shows the time-up dialog and sets countdownTime to
	 * "0", so onFinish does not show a second one.
	 */
	public class MyCounter extends CountDownTimer {
		public MyCounter(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			Util.print("Time Completed.");
			Util.print("countdownTime... " + countdownTime);
			// Calls cancel on the shared timer field.
			timer.cancel();
			// A finish without the one-second tick, or with the test not already ended, shows
			// Util's time-up dialog.
			if (!countdownTime.equals("0")) {
				countdownTime = "0";
				timerTextView.setText("00:00 min, ");
				tvMCQTestTimer.setText("00:00 min ");
				Util.showDialogWithNextActivityMcq(activity, Constants.ex_test,
						Constants.time_complete, ResultActivity.class, Selected_Chapter_Id, currentLevel, str_BreadCrumbDisp, mTestType);

			}
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// The per-question counter grows each second until saveTimePerQuestion folds it into
			// the stored total.
			dummy_timer += 1;
			// Shown time adds the stored seconds from earlier visits: stored 40 plus 5 new shows
			// "00:45".
			if (timer_taken_per_qstn.containsKey(""+curr_Ques_Index)) {
				int timeee = Integer.valueOf(timer_taken_per_qstn.get(""+curr_Ques_Index))+dummy_timer;
				updatePerTimerTest(timeee);
			} else {
				updatePerTimerTest(dummy_timer);
			}
			// Example: 899,500 ms left gives 899 seconds.
			final long totalSeconds = millisUntilFinished / 1000;
			Util.print("elapsedTime... " + totalSeconds);
			String txtTimer = Util.timerFormat(totalSeconds);
			durationMinutes = totalSeconds;
			// updateUserTimeTaken reads this value to work out the time used.
			GlobalAppClass.mcqtestpapertime = totalSeconds;

			if (timerTextView != null) {
				timerTextView.setText(txtTimer + " min, ");
			}

			tvMCQTestTimer.setText(txtTimer + " min ");
			Util.print("Time: " + txtTimer);
			// The dialog opens on the tick with one second left; the timer keeps running to its
			// end.
			if (totalSeconds == 1) {
				GlobalAppClass.mcqtestpapertime = 0;
				countdownTime = "0";
				showDialogWithNextActivityMcq(activity, Constants.ex_test,
						Constants.time_complete, ResultActivity.class, Selected_Chapter_Id, currentLevel, str_BreadCrumbDisp, mTestType);
			}
		}

	}

	/**
	 * Prepares a new test run: creates the local answer adapter, resets the per-test maps with
	 * "NA" for every question, writes the quiz records, then loads the current question. Without
	 * the content folder the user is sent back.
	 */
	private class startQuestionnaire extends AsyncTask<Integer, Void, Integer> {
		private final ProgressDialog progressDialog = new ProgressDialog(WebActivity.this);

		@Override
		protected void onPreExecute() {
			try {
				progressDialog.show();
				progressDialog.setMessage(Constants.loading);
				progressDialog.setCancelable(false);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * The background step only resets state and writes the database, so no views are touched
		 * here.
		 */
		@Override
		protected Integer doInBackground(Integer... param) {

			LogEm.e("EM", "--------->doInBackground of WebActivity<-------");
			// The answer state is reset only when the content folder exists.
			File fileObj = new File(Constants.sdCard_Path);
			// The static adapter is replaced here and again in onPostExecute.
			dbAdapter = new UserLogsDatabase();

			if (fileObj.exists()) {

				quesProficiency = new ArrayList<String>();

				setQuestiontype();
				quesArrayList = new ArrayList<>();
				savePreviousAnswer = new LinkedHashMap<Integer, Integer>();
				answerArray = new LinkedHashMap<Integer, String>();

				// Every question starts as "NA", so any later lookup of an index finds a letter.
				for (int i = 0; i < arrQuesDetailBean.size(); i++) {
					answerArray.put(Integer.valueOf(i), "NA");
					rightAnswer.add("NA");
				}

				// Cleared so review data from a previous run is not shown.
				reviewQuestion = null;

				// The saved-answer JSON starts empty for each run.
				jsonarranswerArray = new JSONArray();


				// Test type 0 is a single chapter test, 1 multiple chapters and anything else a
				// practice paper.
				str_chaptype = "Single Chapter Test";
				testType = "MCQ";
				if (mTestType == 0) {
					str_chaptype = "Single Chapter Test";
					testType = "MCQ";
				} else if (mTestType == 1) {
					str_chaptype = "Multiple Chapters Test";
					testType = "Multiple Chapters Test";
				} else {
					str_chaptype = "Practice Paper";
					testType = "Practice Paper";
				}
			}
			try {

				// Runs even when the content folder is missing; errors are only logged.
				updatequizSetData(arrQuesDetailBean.size(), 0);
			} catch (Exception e) {
				LogEm.e("EM", "Exception " + e);
			}

			return 0;


		}

		/**
		 * Clears the choice, starts timing the test and loads the current question, or goes back
		 * when content is missing.
		 */
		@Override
		protected void onPostExecute(Integer param) {
			File fileObj = new File(Constants.sdCard_Path);
			dbAdapter = new UserLogsDatabase();
			try {
				// A fresh run starts with no chosen option.
				selected_index_val = -1;
			} catch (Exception e) {
			}

			if (fileObj.exists()) {

				quizStartTime = System.currentTimeMillis();

				// Loads curr_Ques_Index, which is 0 after onCreate.
				new weboperatin().execute(curr_Ques_Index);
			} else {
				onBackPressed();
			}
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}
	}

	/**
	 * Lists saved answers in the review screen, one row per review bean: question number,
	 * question, and the chosen letter or "Skipped". A tap opens the explanation dialog for that
	 * question. Rows are matched to reviewQuestion and reviewAnswer by position, so those arrays
	 * must follow the same save order as the bean list.
	 */
	public class Adapter_taublarview extends RecyclerView.Adapter<Adapter_taublarview.ViewHolder>

	{

		/**
		 * Layout inflated for each row.
		 */
		private int rowLayout;
		private Context mContext;
		/**
		 * Position of the last row bound.
		 */
		int lastPosition = -1;

		/**
		 * Binds a row's number, answer label and question WebView; the WebView gets the same
		 * settings and resource rules as the options view.
		 */
		public class ViewHolder extends RecyclerView.ViewHolder {
			public TextView txt_question_nu,
					txt_your_ans;
			public WebView webViewQuestion;
			LinearLayout lay_row;

			public ViewHolder(View v) {

				super(v);

				txt_question_nu = (TextView) v.findViewById(R.id.txt_question_nu);
				txt_your_ans = (TextView) v.findViewById(R.id.txt_your_ans);
				lay_row = (LinearLayout) v.findViewById(R.id.lay_row);


				webViewQuestion = (WebView) v.findViewById(R.id.webViewQuestion);

				// JavaScript stays on so question pages can run their scripts.
				WebSettings settings = webViewQuestion.getSettings();
				webViewQuestion.setWebChromeClient(new WebChromeClient());
				settings.setJavaScriptEnabled(true);
				webViewQuestion.requestFocus();

				webViewQuestion.setClickable(true);
				webViewQuestion.setFocusableInTouchMode(true);
				webViewQuestion.setFocusable(true);
				webViewQuestion.setScrollbarFadingEnabled(true);
				webViewQuestion.setVerticalScrollBarEnabled(false);
				webViewQuestion.setHorizontalScrollBarEnabled(false);

				webViewQuestion.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

				webViewQuestion.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					webViewQuestion.setLayerType(View.LAYER_TYPE_HARDWARE, null);
				} else {
					webViewQuestion.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
				}
				webViewQuestion.setBackgroundColor(getResources().getColor(R.color.color_transparent));
				// Returning false lets touches reach the WebView and the row's own listeners.
				webViewQuestion.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						return false;
					}
				});
				// Same loading and encrypted resource rules as the options view, including closing
				// the progress dialog when a page finishes.
				webViewQuestion.setWebViewClient(new WebViewClient() {
					@Override
					public void onPageFinished(WebView view, String url) {
						view.scrollTo(0, 0);
						try {
							super.onPageFinished(view, url);

							dismissProgDialog();
						} catch (NullPointerException e) {
						}

					}

					@Override
					public void onScaleChanged(WebView webViewq, float oldScale,
											   float newScale) {
						if (webViewq != null)
							webViewq.invalidate();
					}


					@Override
					public WebResourceResponse shouldInterceptRequest(WebView view,
																	  String url) {


						// Same path, type and decryption rules as in prepareWebView.
						String pattern = "8087/";

						int pos = url.indexOf(pattern);
						String file = url.substring(pos + pattern.length()).trim();
						String ContentType = "application/javascript";
						String encoding = "";
						if (file.contains("jpg")) {
							ContentType = "image/jpg";
						} else if (file.contains("png")) {
							ContentType = "image/png";
						} else if (file.contains("swf")) {
							ContentType = "application/x-shockwave-flash";
						} else if (file.contains("mp4")) {
							ContentType = "video/mp4";
						} else {
							encoding = "UTF8";
						}

						try {
							String filePath = Util.getStorageDirectories() + "/Mivinex/" + Constants.projectName + "/" + file;
							Log.e("EM", "DisplayQuestionTypeservice path:::::" + filePath);

							filePath = filePath.replaceAll("%20", " ");


							File jj = new File(filePath);

							FileInputStream fis = new FileInputStream(jj);
							Log.e("EM", "File ji:::" + jj.getAbsolutePath());

							SecretKeySpec skeySpec = new SecretKeySpec(Constants.key, "AES");
							IvParameterSpec ivParameterSpec = null;
							ivParameterSpec = new IvParameterSpec(Constants.iv);

							Cipher cipher = null;
							cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
							cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);

							// the input stream is decrypted before reading
							final CipherInputStream cis = new CipherInputStream(fis, cipher);
							WebResourceResponse resp = new WebResourceResponse(ContentType, encoding, cis);
							return resp;
						} catch (Exception ee) {
							Log.e("EM", "Exception aa gaya hai ji:::" + ee);
							return null;
						}
					}

				});


			}
		}

		/**
		 * The context passed in supplies the explanation dialog.
		 */
		public Adapter_taublarview(int layoutId, Context applicationContext) {

			this.rowLayout = layoutId;
			this.mContext = applicationContext;
		}

		/**
		 * Each row comes from the layout given to the constructor.
		 */
		@Override
		public Adapter_taublarview.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View v = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);

			ViewHolder vh = new ViewHolder(v);
			return vh;
		}



		/**
		 * Fills a row from the review arrays and bean at the same position; any error leaves the
		 * row partly filled.
		 */
		@Override
		public void onBindViewHolder(final Adapter_taublarview.ViewHolder holder, final int position) {
			// Rows are numbered from 1.
			final int pos = position + 1;

			try {
				holder.txt_question_nu.setText("" + pos);

				// The question comes from reviewQuestion at the same position as the bean.
				holder.webViewQuestion.loadDataWithBaseURL(
						"http://localhost:8087",
						ConvertHtml.getReviewQuestion(reviewQuestion[position], mContext), "text/html",
						"UTF-8", "");
				// The bean carries the question, chosen position, answer list and right letter
				// saved for it.
				final ReviewQuestionBean bean = reviewQuestionBeanArrayList.get(position);

				// A negative chosen position shows "Skipped".
				String option = getOption(bean.getSelectedIndex());
				holder.txt_your_ans.setText(option);
				// Answered rows show the letter in blue; skipped rows keep the layout color.
				if (!option.equalsIgnoreCase("skipped")) {
					holder.txt_your_ans.setTextColor(getResources().getColor(R.color.blue));
				}

				// Builds the four option texts for the explanation dialog, so every bean needs at
				// least four answers.
				holder.lay_row.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						ArrayList<String> an = new ArrayList<String>();
						an.add(((AnswerListBean) bean.getAnswerList().get(0)).getAnswer());
						an.add(((AnswerListBean) bean.getAnswerList().get(1)).getAnswer());
						an.add(((AnswerListBean) bean.getAnswerList().get(2)).getAnswer());
						an.add(((AnswerListBean) bean.getAnswerList().get(3)).getAnswer());
						new Explanation_dailog(mContext, reviewAnswer[position], "", bean.getQuestion(), an, chapterName, "", bean.getRight_option(), pos + "", "Review offline");
					}
				});
				// Opens the same dialog when a touch is lifted on the question.
				holder.webViewQuestion.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View view, MotionEvent motionEvent) {
						// Only the lift opens the dialog, and returning false keeps scrolling
						// working.
						if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
							LogEm.e("eclipse cah name",chapterName);
							ArrayList<String> an = new ArrayList<String>();
							an.add(((AnswerListBean) bean.getAnswerList().get(0)).getAnswer());
							an.add(((AnswerListBean) bean.getAnswerList().get(1)).getAnswer());
							an.add(((AnswerListBean) bean.getAnswerList().get(2)).getAnswer());
							an.add(((AnswerListBean) bean.getAnswerList().get(3)).getAnswer());
							new Explanation_dailog(mContext, reviewAnswer[position], "", bean.getQuestion(), an, chapterName, "", bean.getRight_option(), pos + "", "Review offline");
						}
						return false;
					}
				});
				// hold the row position
				holder.lay_row.setTag(position);
				// The question view gets the same position tag as the row.
				holder.webViewQuestion.setTag(position);

				// Records the last position bound.
				lastPosition = position;
			} catch (Exception e){

			}
		}

		/**
		 * One row per saved question, the same count that saveAllContent adds.
		 */
		@Override
		public int getItemCount() {
			return reviewQuestionBeanArrayList.size();
		}
		/**
		 * Turns a position into its letter: 0 to 3 give "A" to "D", and -1 or any other value
		 * gives "Skipped".
		 */
		public  String getOption(int index) {
			if (index == 0) {
				return "A";
			} else if (index == 1) {
				return "B";
			} else if (index == 2) {
				return "C";
			} else if (index == 3) {
				return "D";
			}
			return "Skipped";
		}
	}
}
