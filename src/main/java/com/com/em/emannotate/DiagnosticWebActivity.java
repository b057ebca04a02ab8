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
import android.media.MediaPlayer;
import android.os.AsyncTask;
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
import android.view.Window;
import android.view.animation.Animation;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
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

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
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
import com.com.em.db.CommentsDataSource;
import com.com.em.db.LoliPopCommentsDataSource;
import com.com.em.db.UserLogsDatabase;
import com.com.em.licensingservice.EmCryptoService;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiagnosticWebActivity extends AppCompatActivity
{

	/** object's of the class */
	private static UserLogsDatabase dbAdapter;

	/**
	 * Screen density in dpi, set by reviewScreen before it builds its rows; addSummaryRow switches
	 * to fixed pixel widths when it equals 320.
	 */
	private int density;

	/** For accessing content's */
	WebView webView;
	/**
	 * To take the marks of the question
	 */
	int marks = 0;

	/**
	 * Static so MyCounter and the exit paths can reach it; created in onCreate, started once by
	 * the first finished weboperatin run (guarded by startTimer), and cancelled by every path that
	 * leaves for a result screen.
	 */
	public static MyCounter timer;
	/**
	 * To take total counts of the question
	 */
	int totalCount = 0;

	/**
	 * Tap counter shared by the timer label and the duration label, so taps on both add together;
	 * it goes back to 0 whenever it reaches 10.
	 */
	int countnum = 0;
	/**
	 * Developer answer display flag, 1 for on and 0 for off; read from the "ansshow" key of the
	 * "for_developer" preferences at create time and written back by the ten-tap toggles.
	 */
	int countnum1 = 0;
	SharedPreferences infoPrefsEditorforans1;
	public static SharedPreferences.Editor edt;
	WebView webView1;
	/**
	 * Question ids in test order, filled by setQuestiontype from whichever list mcqdemoflag
	 * selects; its length is the question count that updatequizSetData and updateQuiz_ans use to
	 * work out quiz_set_chapter_ques row ids.
	 */
	public static int[] finalQuestionsId;
	/**
	 * Answer ids of the question on screen, in answer_order; position i matches radio value i on
	 * the options page, so ans_id[selected_index_val] is the id saved for the chosen option.
	 */
	static int[] ans_id;
	/**
	 * Maps cleaned question text to cleaned answer text, one entry per distinct question saved;
	 * saving a question again keeps one key with the newer answer. Its size limits the paper-mode
	 * summary rows and is passed to saveAllContent as listSize.
	 */
	private static HashMap<String, String> queanslist;

	/**
	 * option's of the questions
	 */
	static String[] oPtionvalue = null;
	/**
	 * To take chapter id of the question
	 */
	private int chapid;
	/**
	 * To take content Id of the question
	 */
	private int content_id;
	/**
	 * Option previously saved for the question
	 */
	public static int recentSaveOptionID = 0;
	/**
	 * Selected chapter Id.
	 */
	private String Selected_Chapter_Id;
	/**
	 * Correct answer id
	 */
	static int correctAnsId = -1;
	/**
	 * To Display the all questions list
	 */
	static ArrayList<QuestionTypeQuestionsDetailsBean> arrQuesDetailBeanforpaper;
	/**
	 * List used when mcqdemoflag is 0, taken from the static list on TestChooseActivityNemr when
	 * the intent carries no bundle.
	 */
	private ArrayList<QuestionTypeQuestionsDetailsBean> arrQuesDetailBean;
	public static ArrayList<QuestionTypeQuestionsDetailsBean> arraylistpapertypequestionlist;
	/**
	 * A value of 0 selects arrQuesDetailBean and ResultActivity; any other value selects the paper
	 * list and DiagnosticResultActivity. It is set only from the bundle, so a launch without one
	 * keeps the value left by an earlier launch.
	 */
	private static int mcqdemoflag = 0;
	Animation lefttocenter, centertoright, righttocenter, centertoleft;
	/**
	 * To take set Id of MCQ
	 */
	public static int max_Set_Id;
	/**
	 * To take chapter question Id
	 */
	public static int maxQuizSetChapterQuesId;
	private static int k = 2;
	/**
	 * To take the test Type
	 */
	private int mTestType;
	/**
	 * 10 for test type 0, otherwise 20.
	 */
	private int mTotalMarks;
	private MediaPlayer mp;

	static ArrayList<String> quesProficiency;
	/**
	 * Id of the question currently shown
	 */
	static int ques_id_for_ans = -1;
	public static TextView timerTextView;
	TextView timerTextTextView;
	/**
	 * Selection of the option
	 */
	public static int selected_index_val = -1;
	/**
	 * For radio button selection and non selection
	 */
	public static int get_opt_valjs = -1;
	/**
	 * total_duration Time
	 */
	public int total_duration = 20;
	/**
	 * Store the question and marks of the question
	 */
	static QuestionTableBean questionTableBean;
	/**
	 * Store the data in the answer List Bean
	 */
	public static ArrayList<AnswerListBean> answerListValues;
	/**
	 * Current ques Index and current level of the question.
	 */
	private int curr_Ques_Index, currentLevel;
	/**
	 * To take quiz start and end time
	 */
	private long quizStartTime, quizEndTime;
	/**
	 * To take the question selection type
	 */
	public boolean selectiontype = true;
	private AddQuesBean addQuesBean = null;
	/**
	 * save previous answer
	 */
	static LinkedHashMap<Integer, Integer> savePreviousAnswer;
	/**
	 * Index 0 to 3 of the letter stored in answerArray for the question on screen, or -1 when it
	 * holds "s" or "NA".
	 */
	public static int selectedAnsIndex = -1;
	/**
	 * All answers for the question
	 */
	static LinkedHashMap<Integer, String> answerArray;
	/**
	 * For Set background image View
	 */
	LinearLayout ansLinearLayout;
	private TextView ansLineartext;
	/**
	 * Parallel arrays rebuilt by saveLocalTable and UpdateLocalTable; addSummaryRow reads
	 * reviewQuestion and reviewAnswer at the same index.
	 */
	static String[] reviewQuestionNo, reviewQuestion, reviewAnswer, reviewDifficultyLevel;
	private Button review, complaintsubmissionmcq;
	private Button takescreenshot;
	Button nextButton;
	/**
	 * Previous Button
	 */
	Button preButton;
	Button reviewButton;
	private Button end, annotation;
	private String testType;
	private LinearLayout linearLayout = null;
	LinearLayout llheader;
	private LinearLayout linearQuesPanel;
	private LinearLayout linearTimer;
	private RelativeLayout linearBox = null;
	LinearLayout linear_layoutsummary;
	/** textview for answered questions and skipped questions **/
	private TextView textAttempted;
	private TextView textSkipped;
	private TextView textUnanswered;
	private TextView textUnanswered1;
	/**
	 * Final Question string
	 */
	String finalQues = "";
	private TextView txt_ques_number;
	TextView txt_textshowtimeduration, txt_textshowselectedchapter;
	int previousSelectedAns = -1;
	private TextView[] textViews = null;
	ImageView[] imageViews = null;
	private Button continueButton;
	Button popupButton;
	/**
	 * Pop Up Window
	 */
	private PopupWindow pwindo;
	private TextView q_no, question, youranswer, review_test;
	private String servicetype, servicename;
	private String reviewQuesNo = "";
	private String reviewQues = "";
	private static String reviewAns = "";
	private String reviewDiffLevel = "";
	/**
	 * Activity
	 */
	private Activity activity = null;
	/**
	 * for start timer
	 */
	public boolean startTimer;
	/**
	 * Letter of the correct option for each question load, appended by markCorrectAnswer after
	 * startQuestionnaire has added one "NA" per question; it is static and is never cleared here,
	 * so it grows across loads and launches.
	 */
	static ArrayList<String> rightAnswer = new ArrayList<String>();
	/**
	 * CountDown Time's
	 */
	private String countdownTime = "";
	private ProgressDialog pDialog;
	private LinearLayout google_toolbar, g_toolbar;
	private ImageView btn_open, btn_toolbar;
	private Button btn_opener;
	private ImageView zoomControl;
	FrameLayout container_body;
	ArrayList<Integer> quesArrayList = null;
	public static String str_BreadCrumb = "";
	private String chaptername = "";
	/**
	 * Breadcrumb that is shown and passed on as "str_BreadCrumb" to the result screens; rebuilt
	 * from empty on every weboperatin run.
	 */
	private String str_BreadCrumbDisp = "";
	SharedPreferences myInfoPrefs;
	public static SharedPreferences.Editor infoPrefsEditor;
	/**
	 * Set by Previous. The next reviewScreen then lists every saved row and clears it, and while
	 * it is set the Review button saves totalCount rather than the index on screen.
	 */
	public boolean clickReview = false;
	/**
	 * Set when a result screen is started, so nextButtonClick and the time-up dialog start it only
	 * once; showAlertBack and showAlertBackOld do not check it.
	 */
	public boolean isResultShow = false;
	/**
	 * Becomes true on the first Next tap and stays true, which keeps Previous and Review visible
	 * even on question 1.
	 */
	public boolean isNextClick = false;
	private Bundle bundle;
	/**
	 * One object {index: letter} is appended per save; saving the same index again adds another
	 * object instead of replacing the earlier one.
	 */
	public JSONArray jsonarranswerArray;
	ResourceRackIdentifier rr = null;
	private boolean oneQuesAttempted;
	/**
	 * Question id mapped to selected answer id, both as strings; a skipped save stores "0". It is
	 * static and is never cleared here.
	 */
	public static HashMap<String, String> arr_selected_answer_ids = new HashMap<String, String>();

	private String str_chaptype;

	/**
	 * Shared touch listener that dismisses the full-view popup on any touch and returns false, so
	 * the touched view still receives the event.
	 */
	View.OnTouchListener customPopUpTouchListenr = new View.OnTouchListener()
	{

		@Override
		public boolean onTouch(View v, MotionEvent event)
		{

			if (popupMessage != null && popupMessage.isShowing())
			{
				popupMessage.dismiss();
			}

			return false;
		}
	};
	/**
	 * Full-view question popup; fullViewQuestion replaces it on every call, and the listeners
	 * close whichever popup is current.
	 */
	PopupWindow popupMessage;

	/** Opens the question whose index is stored in the tag of the clicked view */
	View.OnClickListener onimageClick = new View.OnClickListener()
	{

		// The view's tag must hold a question index as text, or parseInt throws; the flag is set
		// to 0 so the weboperatin run shows that question instead of the summary.
		@Override
		public void onClick(View v)
		{
			int quesIndex = Integer.parseInt(v.getTag().toString());
			DashboardActivity.reviewScreenFlag = 0;
			LogEm.e("EM", "Back Pressed::::::");
			curr_Ques_Index = quesIndex;
			new weboperatin().execute(curr_Ques_Index);
		}
	};

	/**
	 * queanslist is emptied on every stop, so afterwards the paper-mode summary and the answer
	 * lookups in UpdateLocalTable only see answers saved after the activity comes back.
	 */
	@Override
	protected void onStop()
	{
		super.onStop();
		queanslist.clear();
	}

	@Override
	protected void onResume()
	{
		// The flag is set elsewhere when the logo is used; it is reset here and this screen
		// finishes.
		if (GlobalAppClass.islogobuttonclick)
		{
			GlobalAppClass.islogobuttonclick = false;
			DiagnosticWebActivity.this.finish();
		}
		// Resets the global single-selection value to -1 on every resume.
		GlobalAppClass.getInstance().setSingleSelectionQuiz(-1);
		// If the folder at Constants.sdCard_Path is gone, the screen leaves through onBackPressed;
		// the button handlers repeat the same check before they act.
		File file = new File(Constants.sdCard_Path);
		if (!file.exists())
		{
			onBackPressed();
		}
		super.onResume();
	}

	/**
	 * onCreateMethod For initialising the variables.
	 *
	 * @param savedInstanceState
	 */

	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		GlobalAppClass.setzoomenabled = false;

		GlobalAppClass.getInstance().addActivityToStack(DiagnosticWebActivity.this);

		Util.checkMemory(this.getClass().getName() + "==Enter");

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// queanslist is replaced on each create; answerArray and the other per-test stores are
		// reset later by startQuestionnaire.
		queanslist = new HashMap<String, String>();
		infoPrefsEditorforans1 = getApplicationContext().getSharedPreferences("for_developer", Context.MODE_PRIVATE);
		// Restores the developer answer display flag saved by the ten-tap toggles.
		countnum1 = infoPrefsEditorforans1.getInt("ansshow", 0);
		// Current Activity
		activity = this;
		/**
		 * Take the data passed with the intent.
		 */
		Intent intent = getIntent();
		bundle = getIntent().getBundleExtra("bundle");
		if (intent != null)
		{
			// A bundle means paper mode: mcqdemoflag, the question list, level, chapter and
			// duration all come from it, and finalQuestionsId is sized to the list before
			// setQuestiontype fills it.
			if (bundle != null)
			{
				mcqdemoflag = bundle.getInt("mcqdemoflag");

				arraylistpapertypequestionlist = (ArrayList<QuestionTypeQuestionsDetailsBean>) bundle.getSerializable("arraylistpapertypequestionlist");
				arrQuesDetailBeanforpaper = arraylistpapertypequestionlist;
				finalQuestionsId = new int[arraylistpapertypequestionlist.size()];
				selectiontype = bundle.getBoolean("selection_type");
				currentLevel = bundle.getInt("level");
				chapid = bundle.getInt("class_id");
				// Kept as text because the quiz_set rows and the result extras take the chapter id
				// as a string.
				Selected_Chapter_Id = String.valueOf(chapid);
				LogEm.e("Em", "Selected_Chapter_Id " + Selected_Chapter_Id);
				total_duration = bundle.getInt("total_duration");
				mTestType = bundle.getInt("test_type");
				chaptername = bundle.getString("chaptername");
				curr_Ques_Index = 0;
			} else
			{
				selectiontype = intent.getBooleanExtra("selectiontype", true);
				total_duration = intent.getIntExtra("total_duration", 20);
				arrQuesDetailBean = TestChooseActivityNemr.arrQuestionTypeQuestionsDetailsBean;
				finalQuestionsId = new int[arrQuesDetailBean.size()];
				currentLevel = intent.getIntExtra("level", 0);
				Selected_Chapter_Id = (String) intent.getExtras().get("chapter_id");
				mTestType = intent.getExtras().getInt("test_type");
				curr_Ques_Index = 0;
			}
		}

		LogEm.e("Em", ":::::::::::::mcqdemoflag:::::::::::::: " + mcqdemoflag);

		/**
		 * if test type 0 then it is mcq
		 */
		if (mTestType == 0)
		{
			mTotalMarks = 10;
		} else
		{
			mTotalMarks = 20;
		}

		setContentView(R.layout.mcq_web_dig);
		ansLinearLayout = (LinearLayout) findViewById(R.id.linearAnswer);
		ansLineartext = (TextView) findViewById(R.id.linearAnswerText);

		webView = (WebView) findViewById(R.id.webview);

		linearBox = (RelativeLayout) findViewById(com.mellaren.sun.mivinex.R.id.linear);
		linearQuesPanel = (LinearLayout) findViewById(R.id.relbottomrect);
		linearTimer = (LinearLayout) findViewById(R.id.lltimer);
		txt_textshowtimeduration = (TextView) findViewById(R.id.textshowtimeduration);
		txt_textshowselectedchapter = (TextView) findViewById(R.id.textshowselectedchapter);
		txt_ques_number = (TextView) findViewById(R.id.txt_ques_number);
		timerTextTextView = (TextView) findViewById(R.id.timerText);
		timerTextView = (TextView) findViewById(R.id.timer);
		llheader = (LinearLayout) findViewById(com.mellaren.sun.mivinex.R.id.llheader);

		preButton = (Button) findViewById(R.id.previous);
		// end and reviewButton look up the same view id, so they are one button: end receives the
		// label and reviewButton receives the click handler set in weboperatin.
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

		// Every visible label here comes from Constants rather than from layout strings.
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

		// The question view runs JavaScript for its prepareLinks image handler and for the script
		// blocks from Constants and Util.getMathMlData.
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
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);

		// webView1 holds the options page; its script calls back through the AndroidMsg bridge
		// that weboperatin adds.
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
		webView1.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);

		myInfoPrefs = getSharedPreferences("foranswerarr", Context.MODE_PRIVATE);
		// The countdown runs for total_duration minutes: 20 gives 20 × 60000 = 1,200,000 ms,
		// ticking every 1000 ms. startTimer stays false so that the first finished weboperatin run
		// starts it.
		countdownTime = Util.timerFormat(total_duration * 60000);
		timer = new MyCounter(total_duration * 60000, 1000);
		startTimer = false;

		// Setup continues off the main thread; the first question is shown only after
		// startQuestionnaire has inserted the quiz rows.
		new startQuestionnaire().execute(0);

	}

	/**
	 * Click handler bound from the layout for the logo; confirming the dialog saves question index
	 * 0 and opens the result screen.
	 */
	public void logoClicked(View view)
	{

		showAlertBack(DiagnosticWebActivity.this, "Quizora", Constants.txt_end_test, Constants.txt_yes, Constants.txt_no, 0);

	}

	/**
	 * Copies each question id into finalQuestionsId in list order; onCreate sized the array from
	 * the same list, so both have one slot per question.
	 */
	private void setQuestiontype()
	{
		if (mcqdemoflag == 0)
		{
			for (int i = 0; i < arrQuesDetailBean.size(); i++)
			{
				QuestionTypeQuestionsDetailsBean tmpQuesDetailBean = arrQuesDetailBean.get(i);
				finalQuestionsId[i] = tmpQuesDetailBean.getQuestion_id();
			}
		} else
		{
			for (int i = 0; i < arrQuesDetailBeanforpaper.size(); i++)
			{
				QuestionTypeQuestionsDetailsBean tmpQuesDetailBean = arrQuesDetailBeanforpaper.get(i);
				finalQuestionsId[i] = tmpQuesDetailBean.getQuestion_id();
			}
		}

	}

	/**
	 * Shows the question in a full screen pop up.
	 */
	private void fullViewQuestion(String sub_str_htmlScript, int sub_str_Id, String sub_str_ViewQuestions, String sub_marks)
	{
		// Builds a new full-screen popup on each call; sub_str_Id is the zero-based index and is
		// shown as "Q. n+1".
		popupMessage = new PopupWindow(DiagnosticWebActivity.this);
		popupMessage.setFocusable(true);
		popupMessage.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
		popupMessage.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View squestionMessageView = layoutInflater.inflate(R.layout.mcqquestionview, null, false);
		popupMessage.setContentView(squestionMessageView);
		popupMessage.setAnimationStyle(R.style.AnimationPopupWindow);
		WebView viewMessageDetails = (WebView) squestionMessageView.findViewById(R.id.webviewddd);
		((Button) squestionMessageView.findViewById(R.id.popupbutton)).setText(Constants.txt_close);
		String str_Mark = "";
		// A marks value that is not a whole number leaves str_Mark empty, so the page shows "()".
		try
		{
			int marks = Integer.parseInt(sub_marks.trim());
			// 1 or less takes the singular text: "1" gives 1 + txt_mark, while "3" gives 3 +
			// txt_marks in lower case.
			if (marks <= 1)
			{
				str_Mark = marks + Constants.txt_mark;
			}
			else
			{
				str_Mark = marks + Constants.txt_marks.toLowerCase();
			}
		} catch (Exception e)
		{
		}
		// The page styles the question at 16pt and runs prepareLinks on load, which removes every
		// "/%22" sequence from image sources; relative sources resolve against the base URL passed
		// here.
		viewMessageDetails.loadDataWithBaseURL(
				"http://localhost:8087",
				"<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">"
						+ "<html xmlns=\"http://www.w3.org/1999/xhtml\">"
						+ "<head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />"
						+ "<title>Quizora</title> "
						+ sub_str_htmlScript
						+ "<style>p{ clear:both;}.ques_css, .ques_css *, .ques_css strong *, .ques_css font *, .ques_css spanxx *, font, strong, spanxx, font *, strong *, spanxx *, .GramE, spanxx.GramE, spanxx.GramE *, .ques_css spanxx.GramE "
						+ "{ font-size:16pt !important;font-family:verdana !important; verticalx-align:middle !important; font-weight: normal !important; margin:0;padding:0; }</style><script type=\"text/javascript\" language=\"Javascript\">"
						+ "function prepareLinks() {"
						+ "var imgs = document.getElementsByTagName(\"img\");"
						+ "console.log(\"imgs.length :: \"+imgs.length);"
						+ " for(var i = 0; i < imgs.length; i++) {"
						+ "var currentimg = imgs[i];"
						+ "var img_src = currentimg.src;"
						+ "img_src=img_src.replace(/\\/\\%22/g, '');"
						+ "currentimg.src=img_src;"
						+ "img_src = currentimg.src; "
						+ "currentimg.onclick = function(){var img_src = this.src;"
						+ "this.src=img_src;"
						+ " console.log(\"imgs. img_src :: \"+img_src);"
						+ "};"
						+ "}"
						+ "}"
						+ "</script>"
						+ Util.getMathMlData()
						+ "</head><body onload=\"prepareLinks();\" text='white' style='background-color:#FFFFFF;'>" + "<table text='white' width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">"
						+ "<tr>" + "<td width=\"7%\" align=\"left\" valign=\"top\"><div style=\"color:#000000\">" + "Q. " + (sub_str_Id + 1) + ": " + "</div></td>"

						+ "<td width=\"70%\"   align=\"left\" valign=\"top\"><div style=\"width: 100%; height: 100%; margin: 0;"
						+ "\tpadding: 0;" + "\toverflow: auto; color:#000000\" class=\"ques_css\">" + sub_str_ViewQuestions + "</div></td>" + "<td width=\"20%\" align=\"right\" valign=\"top\">"
						+ "<div style=\"color:#000000\"> (" + str_Mark + ")</div></td>" + "</tr>" + "</table>" + "&nbsp;</br> &nbsp;</br> &nbsp;</br>" + "</body></html>", "text/html", "UTF-8",
				"");
		viewMessageDetails.getSettings().setJavaScriptEnabled(true);

		viewMessageDetails.setWebChromeClient(new WebChromeClient());
		viewMessageDetails.getSettings().setJavaScriptEnabled(true);
		LinearLayout mainLayouts1 = (LinearLayout) findViewById(R.id.toplinear);
		// Anchored at the top of the main layout with an offset of 75 by 75; the Close button and
		// outside touches dismiss it.
		popupMessage.showAtLocation(mainLayouts1, Gravity.TOP, 75, 75);

		final Button Button_Ok = (Button) squestionMessageView.findViewById(R.id.popupbutton);
		Button_Ok.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				if (popupMessage != null && popupMessage.isShowing())
				{
					popupMessage.dismiss();
				}
			}
		});
		popupMessage.setOutsideTouchable(true);
	}

	/**
	 * Appends A, B, C or D for the first of the first four answer ids, checked in that order, that
	 * equals cAns; every pass of the loop repeats the same four checks, so nothing is added when
	 * none of them match. If no earlier id matches, fewer than four ids make the check throw.
	 */
	private void markCorrectAnswer(int ans_id[], int cAns)
	{
		LogEm.e("Em", "::::::correct anser:::::: " + cAns + " " + ans_id);

		for (int i = 0; i < ans_id.length; i++)
		{
			if (ans_id[0] == cAns)
			{
				rightAnswer.add("A");
				break;
			} else if (ans_id[1] == cAns)
			{
				rightAnswer.add("B");
				break;
			} else if (ans_id[2] == cAns)
			{
				rightAnswer.add("C");
				break;
			} else if (ans_id[3] == cAns)
			{
				rightAnswer.add("D");
				break;
			}
		}
	}

	/**
	 * Shows the summary of the answered questions.
	 */
	public void reviewScreen(final int count)
	{
		// Hides the question, timer and bottom panels and fills main_summary_layout with one row
		// per saved answer; count is the index to return to when Continue is tapped.
		LinearLayout linearNew = (LinearLayout) findViewById(R.id.linearnew);
		linearBox.setVisibility(View.GONE);
		linearTimer.setVisibility(View.GONE);
		linearQuesPanel.setVisibility(View.GONE);
		if (mTestType == 0)
		{
			txt_textshowselectedchapter.setText(Constants.txt_mcq_review);
		} else if (mTestType == 1)
		{
			txt_textshowselectedchapter.setText(Constants.txt_multiple_chapter_review);
		} else
		{
			txt_textshowselectedchapter.setText(Constants.txt_practive_paper_review);
		}
		// The header text is set and then hidden; Continue shows it again with the dark header
		// colours.
		txt_textshowselectedchapter.setVisibility(View.GONE);
		llheader.setVisibility(View.GONE);
		txt_textshowselectedchapter.setBackgroundColor(Color.parseColor("#FFFFFF"));
		txt_textshowselectedchapter.setTextColor(Color.parseColor("#393939"));
		llheader.setBackgroundColor(Color.parseColor("#FFFFFF"));
		LinearLayout.LayoutParams headerParams = (LinearLayout.LayoutParams) txt_textshowselectedchapter.getLayoutParams();
		headerParams.setMargins(7, 0, 0, 0);
		txt_textshowselectedchapter.setLayoutParams(headerParams);
		linearNew.setVisibility(View.VISIBLE);

		reviewQuesNo = "Q. " + (count + 1);
		Util.print("reviewQuesNo... " + reviewQuesNo);
		LogEm.e("EM", ":::::::::::create my test4 :::::::::" + finalQues);
		try
		{
			// Html.fromHtml drops the markup, so reviewQues holds the plain text of the question
			// on screen.
			reviewQues = "" + Html.fromHtml(finalQues);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		Util.print("reviewQues... " + reviewQues);
		reviewDiffLevel = "";
		Util.print("reviewDiffLevel... " + reviewDiffLevel);

		density = getResources().getDisplayMetrics().densityDpi;
		if (320 == density)
		{
			LogEm.e("EM", "XHDPi Device");
		} else
		{
			LogEm.e("EM", "other than XHDPi Device");
		}

		linear_layoutsummary = (LinearLayout) findViewById(R.id.main_summary_layout);
		linear_layoutsummary.removeAllViews();
		LogEm.e("Em", "::::::Number of question::::::::" + (reviewQuestionNo.length - 1) + " " + reviewQuesNo);

		// Rows normally stop one short of the saved count; right after Previous all rows are shown
		// once and the flag is cleared. With 5 saved rows that gives 4 rows, or 5 right after
		// Previous.
		int rowCount;
		if (clickReview)
		{
			rowCount = reviewQuestionNo.length;
			clickReview = false;
		} else
		{
			rowCount = reviewQuestionNo.length - 1;
		}

		// Paper mode counts the distinct questions in queanslist instead, again less one: 3
		// entries give rows 0 and 1.
		if (mcqdemoflag == 1)
		{
			for (int i = 0; i < queanslist.size() - 1; i++)
			{
				linear_layoutsummary.addView(addSummaryRow(i));
			}
		} else
		{
			for (int i = 0; i < rowCount; i++)
			{
				linear_layoutsummary.addView(addSummaryRow(i));
			}
		}
		linear_layoutsummary.setVisibility(View.VISIBLE);
		continueButton.setVisibility(View.VISIBLE);

		// Continue restores the panels and the dark header and reloads question count; setting the
		// flag to 0 makes that weboperatin run draw the question.
		continueButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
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
				LinearLayout.LayoutParams chapterParams = (LinearLayout.LayoutParams) txt_textshowselectedchapter.getLayoutParams();
				chapterParams.setMargins(20, 0, 0, 0);
				txt_textshowselectedchapter.setLayoutParams(chapterParams);

				Util.print("marks: " + questionTableBean.getMarks());
				new weboperatin().execute(count);
			}
		});

		// An empty or missing review list also shows a no-questions dialog.
		if (reviewQuestion == null || reviewQuestion.length <= 0)
		{
			Util.showDeafaulDialog(this, "Quizora", " NO question attemped ");
		}
	}

	/**
	 * Maps a stored letter back to its option index, ignoring case; "s", "NA" and any other text
	 * give -1, and null throws.
	 */
	public static int getIndexForString(String str)
	{
		if (str.equalsIgnoreCase("A"))
		{
			return 0;
		} else if (str.equalsIgnoreCase("B"))
		{
			return 1;
		} else if (str.equalsIgnoreCase("C"))
		{
			return 2;
		} else if (str.equalsIgnoreCase("D"))
		{
			return 3;
		}
		return -1;
	}

	/**
	 * Saves question sbJsInt first, then decides what comes next: at the second-to-last index the
	 * button becomes Submit, at the last index the test ends, and otherwise the next question or
	 * the summary loads. With 10 questions, saving index 8 relabels the button and saving index 9
	 * opens the result screen.
	 */
	public void nextButtonClick(int sbJsInt)
	{
		onNextAndReviewButtonClick(sbJsInt);
		if (mcqdemoflag == 0)
		{
			if (sbJsInt == arrQuesDetailBean.size() - 2)
			{
				nextButton.setText(Constants.txt_submit);
			}

			if (sbJsInt == arrQuesDetailBean.size() - 1)
			{
				// Further taps do nothing; the timer stops and countdownTime becomes "0" before
				// the result screen opens.
				nextButton.setClickable(false);
				try
				{
					timer.cancel();
					countdownTime = "0";
					if (!(isResultShow))
					{
						// In this branch mcqdemoflag is 0, so ResultActivity opens; isResultShow
						// keeps it from opening twice.
						if (mcqdemoflag == 0)
						{
							isResultShow = true;
							Intent i = new Intent(activity, ResultActivity.class);
							i.putExtra("level", currentLevel);
							i.putExtra("chapter_id", Selected_Chapter_Id);
							i.putExtra("test_type", mTestType);
							i.putExtra("str_BreadCrumb", str_BreadCrumbDisp);
							i.putExtra("mcqdemoflag", mcqdemoflag);

							activity.startActivity(i);
							activity.finish();
						} else
						{
							isResultShow = true;
							Intent i = new Intent(activity, DiagnosticResultActivity.class);
							Bundle tdatabundle = new Bundle();
							tdatabundle.putInt("mcqdemoflag", mcqdemoflag);
							tdatabundle.putSerializable("arraylistpapertypequestionlist", arrQuesDetailBeanforpaper);
							tdatabundle.putInt("level", currentLevel);
							tdatabundle.putString("chapter_id", Selected_Chapter_Id);
							tdatabundle.putInt("test_type", mTestType);
							tdatabundle.putString("str_BreadCrumb", str_BreadCrumbDisp);
							i.putExtra("bundle", tdatabundle);
							activity.startActivity(i);
							activity.finish();
						}
					}
				} catch (Exception e)
				{
				}
			} else
			{
				// If the question on screen is already the last one while sbJsInt is not, as after
				// Previous, the summary is shown instead of moving on.
				if (curr_Ques_Index < arrQuesDetailBean.size() - 1)
				{
					curr_Ques_Index = curr_Ques_Index + 1;
					new weboperatin().execute(curr_Ques_Index);
					LogEm.e("Em Question Index", String.valueOf(curr_Ques_Index));
				} else
				{
					DashboardActivity.reviewScreenFlag = 1;
					new weboperatin().execute(curr_Ques_Index);
					Log.e("Em Current question Index", String.valueOf(curr_Ques_Index));
				}
			}
		} else
		{
			// Paper branch: the same steps run on arrQuesDetailBeanforpaper, and here mcqdemoflag
			// is not 0, so DiagnosticResultActivity receives the list and settings in a bundle.
			if (sbJsInt == arrQuesDetailBeanforpaper.size() - 2)
			{
				nextButton.setText(Constants.txt_submit);
			}

			if (sbJsInt == arrQuesDetailBeanforpaper.size() - 1)
			{
				nextButton.setClickable(false);
				try
				{
					timer.cancel();
					countdownTime = "0";

					if (!(isResultShow))
					{
						if (mcqdemoflag == 0)
						{
							isResultShow = true;
							Intent i = new Intent(activity, ResultActivity.class);
							i.putExtra("level", currentLevel);
							i.putExtra("chapter_id", Selected_Chapter_Id);
							i.putExtra("test_type", mTestType);
							i.putExtra("str_BreadCrumb", str_BreadCrumbDisp);
							activity.startActivity(i);
							activity.finish();
						} else
						{
							isResultShow = true;
							Intent i = new Intent(activity, DiagnosticResultActivity.class);
							Bundle tdatabundle = new Bundle();
							tdatabundle.putInt("mcqdemoflag", mcqdemoflag);
							tdatabundle.putSerializable("arraylistpapertypequestionlist", arrQuesDetailBeanforpaper);
							tdatabundle.putInt("level", currentLevel);
							tdatabundle.putString("chapter_id", Selected_Chapter_Id);
							tdatabundle.putInt("test_type", mTestType);
							tdatabundle.putString("str_BreadCrumb", str_BreadCrumbDisp);
							i.putExtra("bundle", tdatabundle);
							activity.startActivity(i);
							activity.finish();

						}
					}
				} catch (Exception e)
				{
				}
			} else
			{
				if (curr_Ques_Index < arrQuesDetailBeanforpaper.size() - 1)
				{
					curr_Ques_Index = curr_Ques_Index + 1;
					new weboperatin().execute(curr_Ques_Index);
					LogEm.e("Em Question Index", String.valueOf(curr_Ques_Index));
				} else
				{
					DashboardActivity.reviewScreenFlag = 1;
					new weboperatin().execute(curr_Ques_Index);
					Log.e("Em Current question Index", String.valueOf(curr_Ques_Index));
				}
			}
		}
	}

	/**
	 * Records the answer for index sbJsInt in answerArray, jsonarranswerArray and queanslist, then
	 * writes it to the database through saveAllContent. It reads finalQues, answerListValues and
	 * ans_id of the question currently loaded, whatever index is passed.
	 */
	public void onNextAndReviewButtonClick(int sbJsInt)
	{

		LogEm.e("EM", "Save Result:::::::" + sbJsInt);
		// Flag 0 so that the weboperatin run that follows draws a question, not the summary.
		DashboardActivity.reviewScreenFlag = 0;
		reviewQuesNo = "Q. " + (sbJsInt + 1);
		reviewQues = "" + finalQues;

		// answerArray must hold this index; startQuestionnaire fills every index, so a missing key
		// means the index is out of range, and equalsIgnoreCase then throws.
		String answerString = answerArray.get(sbJsInt);
		// restore the stored answer when no option is selected
		if (!(answerString.equalsIgnoreCase("S") || answerString.equalsIgnoreCase("NA")) && selected_index_val == -1)
		{
			// Example: the stored letter is "C" and no radio was touched, so selected_index_val
			// becomes 2 and the save below keeps C.
			oneQuesAttempted = true;
			if (answerString.equalsIgnoreCase("A"))
			{
				selected_index_val = CustomRadioListAdaptor.answerIndex = 0;
			} else if (answerString.equalsIgnoreCase("B"))
			{
				selected_index_val = CustomRadioListAdaptor.answerIndex = 1;
			} else if (answerString.equalsIgnoreCase("C"))
			{
				selected_index_val = CustomRadioListAdaptor.answerIndex = 2;
			} else if (answerString.equalsIgnoreCase("D"))
			{
				selected_index_val = CustomRadioListAdaptor.answerIndex = 3;
			}

		}
		if (answerArray.get(sbJsInt).equalsIgnoreCase("NA") && !(questionTableBean.getTest_stu().trim().equalsIgnoreCase("Skills_application")))
		{
			questionTableBean.getTest_stu().trim().equalsIgnoreCase("Knowledge_understanding");
		}

		// A selection of -1 is stored as "s", so an unanswered question counts as skipped once it
		// is saved.
		answerArray.put(sbJsInt, getIndexOfAnswer(selected_index_val));

		JSONObject tmpJSONObject = new JSONObject();
		try
		{
			tmpJSONObject.put("" + sbJsInt, getIndexOfAnswer(selected_index_val));
		} catch (JSONException e)
		{
			e.printStackTrace();
		}

		jsonarranswerArray.put(tmpJSONObject);

		int selectedAns;
		// Counted as attempted when a letter was already stored or a radio is now selected;
		// selected_index_val is at least 0 here because the restore step above has run.
		if (!(answerString.equalsIgnoreCase("S") || answerString.equalsIgnoreCase("NA")) || selected_index_val != -1)
		{

			oneQuesAttempted = true;
			TestChooseActivityNemr.answerImages.put("Attempted", TestChooseActivityNemr.attemptedArrayList);

			// For text that is not Hindi, non-printable characters are removed first. Runs of
			// spaces before an underscore then become %20 runs, longest first so that four spaces
			// are not partly taken by the two-space rule: "a    _" becomes "a%20%20%20%20_".
			if (!TestChooseActivityNemr.strLang.toLowerCase().contains("hindi"))
			{
				reviewAns = answerListValues.get(selected_index_val).getAnswer();
				LogEm.d("EM", "WebActivity:::reviewAns::::" + finalQues);
				reviewAns = reviewAns.replaceAll("[^\\p{Print}]", "");
				reviewAns = reviewAns.replaceAll("    _", "%20%20%20%20_");
				reviewAns = reviewAns.replaceAll("   _", "%20%20%20_");
				reviewAns = reviewAns.replaceAll("  _", "%20%20_");

			} else
			{
				reviewAns = "" + answerListValues.get(selected_index_val).getAnswer();
				reviewAns = reviewAns.replaceAll("    _", "%20%20%20%20_");
				reviewAns = reviewAns.replaceAll("   _", "%20%20%20_");
				reviewAns = reviewAns.replaceAll("  _", "%20%20_");
			}
			// The saved id is the answer id at the chosen position in ans_id.
			selectedAns = ans_id[selected_index_val];
		} else
		{
			// A skipped save records answer id 0, which updateQuiz_ans stores with status "NA".
			reviewAns = "Skipped";
			TestChooseActivityNemr.answerImages.put("Skipped", TestChooseActivityNemr.skippedArrayList);
			selectedAns = 0;
		}

		reviewDiffLevel = "";
		String fullreviewAns = reviewAns;

		// Entities are decoded, then the listed sequences are replaced once more; weboperatin
		// applies the same cleanup to the question text.
		String str_reviewAns = StringEscapeUtils.unescapeHtml4(fullreviewAns);
		str_reviewAns = StringUtils.replaceEach(str_reviewAns, new String[] {"&amp;", "&quot;", "&lt;", "&gt;", "\\\"", " \u00a7\u00d9 ", "\uFFFD"},
				new String[] {"&", "\"", "<", ">", "\"", "", ""});

		LogEm.e("Em", "::::::::::saveAllContent:::::::::: " + curr_Ques_Index + "1 " + reviewQuesNo + " " + reviewQues + " " + str_reviewAns + " " + reviewDiffLevel);
		// The key is reviewQues, which holds finalQues as cleaned in weboperatin, so saving the
		// same question again overwrites its answer.
		queanslist.put(reviewQues, str_reviewAns);
		LogEm.e("Em", "size of hashmap " + queanslist.size());

		// Next, saveAllContent receives curr_Ques_Index + 1 as its position, not sbJsInt;
		// updateQuiz_ans turns that position into the quiz_ans row id.
		LogEm.e("Em", "get question answer " + queanslist.get(reviewQues));

		// Save data into table of db
		saveAllContent(this.getApplicationContext(), curr_Ques_Index + 1, reviewQuesNo, reviewQues, str_reviewAns, reviewDiffLevel, selectedAns, queanslist.size());
	}

	/**
	 * Returns the prepareLinks script for the summary question cells: it removes each "/%22"
	 * sequence from image sources and adds a click handler that only logs the source.
	 */
	private StringBuilder onImageClickRefresh()
	{
		return new StringBuilder()

				.append("<script type=\"text/javascript\" language=\"Javascript\">").append("function prepareLinks() {").
						append("var imgs = document.getElementsByTagName(\"img\");")
				.append("for(var i = 0; i < imgs.length; i++) {")
				.append("var currentimg = imgs[i];")
				.append("var img_src = currentimg.src;")
				.append("img_src=img_src.replace(/\\/\\%22/g, '');currentimg.src=img_src;")
				.append("img_src = currentimg.src;")
				.append("currentimg.onclick = function(){var img_src = this.src;")
				.append("this.src=img_src;")
				.append(" console.log(\"imgs. img_src :: \"+img_src);")
				.append("};").append("}").append("}").append("</script>");
	}

	/**
	 * Builds one summary row for saved row i: a bold number, a WebView with reviewQuestion[i] and
	 * a WebView with reviewAnswer[i]; i must be below the length of both arrays.
	 */
	private LinearLayout addSummaryRow(int i)
	{

		// Layout Structure
		LinearLayout ll_unit = new LinearLayout(this);

		// Weights of 0.5, 4.0 and 2.5 add up to the sum of 7, so the cells take about 7%, 57% and
		// 36% of the width.
		ll_unit.setWeightSum(7.0f);
		LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		rowParams.setMargins(18, 5, 18, 5);
		ll_unit.setOrientation(LinearLayout.HORIZONTAL);
		ll_unit.setLayoutParams(rowParams);
		ll_unit.setMinimumHeight(40);

		// Question Number
		TextView that_q_no = new TextView(this);
		LinearLayout.LayoutParams param_q_no = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
		param_q_no.setMargins(0, 0, 5, 0);
		param_q_no.gravity = Gravity.CENTER_VERTICAL;
		param_q_no.weight = 0.5f;
		that_q_no.setLayoutParams(param_q_no);
		that_q_no.setPadding(0, 0, 0, 0);
		that_q_no.setText(" " + (i + 1));
		that_q_no.setTextSize(18);
		that_q_no.setTypeface(null, Typeface.BOLD);
		ll_unit.addView(that_q_no);

		// QUESTIONS
		WebView that_fullques = new WebView(this);
		LinearLayout.LayoutParams param1_ques;

		// On 320 dpi screens the cells get fixed widths of 1540 and 850 px; elsewhere a width of 0
		// lets the weights decide.
		if (320 == density)
		{
			param1_ques = new LinearLayout.LayoutParams(1540, LinearLayout.LayoutParams.WRAP_CONTENT);
		} else
		{
			param1_ques = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
		}
		param1_ques.setMargins(5, 5, 5, 5);
		param1_ques.gravity = Gravity.LEFT;
		param1_ques.weight = 4.0f;
		configureLayerType(that_fullques);
		that_fullques.setLayoutParams(param1_ques);
		that_fullques.setPadding(2, 0, 0, 0);
		LogEm.e("Em", "review " + reviewQuestion[i]);
		// The question cell loads the question script from Constants, the prepareLinks script and
		// the MathML block, and runs prepareLinks on load.
		that_fullques.loadDataWithBaseURL(
				"http://localhost:8087",
				"<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\"><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /><title>Quizora</title>"
						+ Constants.htmlQuesScript

						+ onImageClickRefresh()

						+ Util.getMathMlData()

						+ "</head><body onload=\"prepareLinks();\">"
						+ "<div>" + reviewQuestion[i] + "</br></br></div>" + "</body></html>", "text/html", "UTF-8", "");

		that_fullques.getSettings().setJavaScriptEnabled(true);

		that_fullques.setHorizontalScrollBarEnabled(true);
		that_fullques.setVerticalScrollBarEnabled(true);

		that_fullques.setBackgroundColor(Color.parseColor("#F9F9F9"));
		ll_unit.addView(that_fullques);

		// REVIEW_ANSWER
		WebView that_review_ans = new WebView(this);

		LinearLayout.LayoutParams param_review_ans;
		if (320 == density)
		{
			param_review_ans = new LinearLayout.LayoutParams(850, LinearLayout.LayoutParams.MATCH_PARENT);
		} else
		{
			param_review_ans = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
		}
		param_review_ans.setMargins(5, 5, 5, 5);
		param_review_ans.gravity = Gravity.CENTER_VERTICAL;
		param_review_ans.gravity = Gravity.CENTER;
		param_review_ans.weight = 2.5f;
		that_review_ans.setLayoutParams(param_review_ans);
		that_review_ans.setPadding(2, 0, 0, 0);

		that_review_ans.setBackgroundColor(Color.parseColor("#F9F9F9"));
		// The answer cell uses Constants.htmlAnsScript and an ansColor style for the answer text.
		that_review_ans
				.loadDataWithBaseURL(
						"http://localhost:8087",
						"<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\"><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /><title>Quizora</title>"
								+ Constants.htmlAnsScript

								+ "<script type=\"text/javascript\" language=\"Javascript\">function prepareLinks() {var imgs = document.getElementsByTagName(\"img\");console.log(\"imgs.length :: \"+imgs.length); for(var i = 0; i < imgs.length; i++) {var currentimg = imgs[i];var img_src = currentimg.src; currentimg.onclick = function(){var img_src = this.src;this.src=img_src; console.log(\"imgs. img_src :: \"+img_src);};}}</script>"

								+ "<style>.ansColor{ color:#ff0000;font-weight : bold;}</style>"

								+ Util.getMathMlData()
								+ "</head><body><div><span class='ansColor'></span>" + reviewAnswer[i] + "</div></body></html>", "text/html", "UTF-8", "");

		that_review_ans.getSettings().setJavaScriptEnabled(true);
		configureLayerType(that_review_ans);
		ll_unit.addView(that_review_ans);

		return ll_unit;
	}

	/**
	 * A one-pixel dark line across the full width, with 10 px above it and 12 px to its right.
	 */
	private TextView mainDeviderTop()
	{
		TextView divider = new TextView(this);

		LinearLayout.LayoutParams deviderParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
		deviderParams.setMargins(0, 10, 12, 0);

		divider.setLayoutParams(deviderParams);
		divider.setBackgroundColor(Color.parseColor("#242c59"));

		return divider;
	}

	/**
	 * The same line, with the margin below it instead of above.
	 */
	private TextView mainDeviderBottom()
	{
		TextView divider = new TextView(this);

		LinearLayout.LayoutParams deviderParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);

		divider.setLayoutParams(deviderParams);
		deviderParams.setMargins(0, 0, 12, 10);

		divider.setBackgroundColor(Color.parseColor("#242c59"));

		return divider;
	}

	/**
	 * Function For the popUp when Time Over and also go for new Screen.
	 *
	 * @param activity
	 * @param title
	 * @param message
	 */
	public void showDialogWithNextActivity(final Activity activity, final String title, final String message, final Class cls, final MyCounter counter)
	{
		// Yes stops counter, sets countdownTime to "0" and opens the result screen chosen by
		// mcqdemoflag, only once thanks to isResultShow; No only closes the dialog, which cannot
		// be dismissed any other way.
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.alertboxdialognextac);
		dialog.setTitle(title);

		TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);

		txt_title.setText(" " + message);

		Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);
		Button btn_no = (Button) dialog.findViewById(R.id.btn_no);

		btn_yes.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{

				try
				{
					dialog.dismiss();
					try
					{
						counter.cancel();
						countdownTime = "0";
					} catch (Exception e)
					{
					}

					if (!(isResultShow))
					{
						if (mcqdemoflag == 0)
						{
							isResultShow = true;
							LogEm.e("EM", "Time Up");
							Intent i = new Intent(activity, ResultActivity.class);
							i.putExtra("level", currentLevel);
							i.putExtra("chapter_id", Selected_Chapter_Id);
							i.putExtra("test_type", mTestType);
							i.putExtra("str_BreadCrumb", str_BreadCrumbDisp);
							activity.startActivity(i);
							finish();
						} else
						{
							isResultShow = true;
							Intent i = new Intent(activity, DiagnosticResultActivity.class);
							Bundle tdatabundle = new Bundle();
							tdatabundle.putInt("mcqdemoflag", mcqdemoflag);
							tdatabundle.putSerializable("arraylistpapertypequestionlist", arrQuesDetailBeanforpaper);
							tdatabundle.putInt("level", currentLevel);
							tdatabundle.putString("chapter_id", Selected_Chapter_Id);
							tdatabundle.putInt("test_type", mTestType);
							tdatabundle.putString("str_BreadCrumb", str_BreadCrumbDisp);
							i.putExtra("bundle", tdatabundle);
							activity.startActivity(i);
							activity.finish();
						}
					}
				} catch (Exception e)
				{
				}
			}
		});

		btn_no.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				try
				{
					dialog.dismiss();
				} catch (Exception e)
				{
				}
			}
		});

		dialog.setCancelable(false);
		dialog.show();
	}

	/**
	 * Like showAlertBack, but it does not save the current answer and has no isResultShow guard;
	 * Yes stops the shared timer and opens the result screen chosen by mcqdemoflag.
	 */
	private void showAlertBackOld(final Activity activity, String title, String message, final Class cls)
	{
		LogEm.e("EM", "***************END TEST***************");
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.alertboxdialognextac);
		dialog.setTitle(title);

		TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);

		txt_title.setText(" " + message);

		Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);

		Button btn_no = (Button) dialog.findViewById(R.id.btn_no);

		btn_yes.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				try
				{
					dialog.dismiss();
					timer.cancel();
					countdownTime = "0";

					if (mcqdemoflag == 0)
					{
						Intent i = new Intent(activity, ResultActivity.class);
						i.putExtra("level", currentLevel);
						i.putExtra("chapter_id", Selected_Chapter_Id);
						i.putExtra("test_type", mTestType);
						i.putExtra("str_BreadCrumb", str_BreadCrumbDisp);
						activity.startActivity(i);
						activity.finish();
					} else
					{
						Intent i = new Intent(activity, DiagnosticResultActivity.class);
						Bundle tdatabundle = new Bundle();
						tdatabundle.putInt("mcqdemoflag", mcqdemoflag);
						tdatabundle.putSerializable("arraylistpapertypequestionlist", arrQuesDetailBeanforpaper);
						tdatabundle.putInt("level", currentLevel);
						tdatabundle.putString("chapter_id", Selected_Chapter_Id);
						tdatabundle.putInt("test_type", mTestType);
						tdatabundle.putString("str_BreadCrumb", str_BreadCrumbDisp);
						i.putExtra("bundle", tdatabundle);
						activity.startActivity(i);
						activity.finish();
					}

				} catch (Exception e)
				{
				}
			}
		});

		btn_no.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				try
				{
					dialog.dismiss();
				} catch (Exception e)
				{
				}
			}
		});

		dialog.setCancelable(false);
		dialog.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent)
	{

		// Back first closes pwindo if one exists and returns false. With the summary open (flag
		// 1), it returns to the current question; otherwise it asks whether to end the test and
		// consumes the key. Other keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			LogEm.e("Em", "on key down");
			if (pwindo != null)
			{
				if (pwindo.isShowing())
				{
					pwindo.dismiss();
				}
				pwindo = null;
			} else
			{

				if (DashboardActivity.reviewScreenFlag == 1)
				{
					LogEm.e("EM", "Close Button");
					DashboardActivity.reviewScreenFlag = 0;

					linearBox.setVisibility(LinearLayout.VISIBLE);
					linearTimer.setVisibility(LinearLayout.VISIBLE);
					linearQuesPanel.setVisibility(LinearLayout.VISIBLE);

					Util.print("marks: " + questionTableBean.getMarks());
					new weboperatin().execute(curr_Ques_Index);

					return false;
				} else
				{
					showAlertBack(DiagnosticWebActivity.this, "Quizora", Constants.txt_end_test, Constants.txt_yes, Constants.txt_no, curr_Ques_Index);

					LogEm.e("Em", "on key back in web activity");

					return true;
				}

			}
		} else
		{
			LogEm.e("Em", "super.onKeyDown in webactivity");

			return super.onKeyDown(keyCode, keyEvent);
		}

		return false;

	}

	/**
	 * Reads the row of the question on screen by ques_id_for_ans. It returns test_stu for
	 * difficultyLevelPosition 0 or 1, difficulty_level for 2 or 3, and "" otherwise; an empty
	 * result makes get(0) throw.
	 */
	public String getDifficultyLevelForReview()
	{
		String qu = "select * from questions" + " where question_id = " + ques_id_for_ans + ";";

		String diffLvl = "";
		CommentsDataSource datasource = new CommentsDataSource(DiagnosticWebActivity.this, qu, "");
		datasource.open();
		ArrayList<QuestionTableBean> allQuestionTableData = datasource.getAllQuestionTableData();
		datasource.close();
		QuestionTableBean ques = allQuestionTableData.get(0);
		if (TestChooseActivityNemr.difficultyLevelPosition == 0 || TestChooseActivityNemr.difficultyLevelPosition == 1)
		{
			diffLvl = ques.getTest_stu();
		} else if (TestChooseActivityNemr.difficultyLevelPosition == 2 || TestChooseActivityNemr.difficultyLevelPosition == 3)
		{
			diffLvl = ques.getDifficulty_level();
		}

		return diffLvl;
	}

	/**
	 * Resets per-test state and inserts this test's quiz rows off the main thread, then loads the
	 * question at curr_Ques_Index. It runs once from onCreate and again after each developer
	 * toggle, which inserts a fresh set of quiz rows and resets answerArray.
	 */
	private class startQuestionnaire extends AsyncTask<Integer, Void, Integer>
	{

		private final ProgressDialog progressDialog = new ProgressDialog(DiagnosticWebActivity.this);

		@Override
		protected void onPreExecute()
		{
			try
			{
				// The dialog is shown before its message is set; any failure here is only logged,
				// so the task still runs.
				progressDialog.show();
				progressDialog.setMessage(Constants.loading);
				progressDialog.setCancelable(false);
			} catch (Exception e)
			{
				e.printStackTrace();
			}

		}

		@Override
		protected Integer doInBackground(Integer... p_Position)
		{
			LogEm.e("EM", "--------->doInBackground of WebActivity<-------");

			File file = new File(Constants.sdCard_Path);
			dbAdapter = new UserLogsDatabase();

			// When the data folder is missing, none of the state below is reset, and onPostExecute
			// leaves through onBackPressed.
			if (file.exists())
			{
				quesProficiency = new ArrayList<String>();
				setQuestiontype();
				quesArrayList = new ArrayList<Integer>();
				savePreviousAnswer = new LinkedHashMap<Integer, Integer>();
				answerArray = new LinkedHashMap<Integer, String>();
				// Every question starts as "NA", and rightAnswer gets one "NA" per question;
				// weboperatin turns an "NA" the user has passed into "s".
				if (mcqdemoflag == 0)
				{
					for (int i = 0; i < arrQuesDetailBean.size(); i++)
					{
						answerArray.put(i, "NA");
						rightAnswer.add("NA");
					}
				} else
				{
					for (int i = 0; i < arrQuesDetailBeanforpaper.size(); i++)
					{
						answerArray.put(i, "NA");
						rightAnswer.add("NA");
					}

				}

				// Only reviewQuestion is cleared; the other review arrays keep their old contents
				// until the next save rebuilds all four.
				reviewQuestion = null;

				jsonarranswerArray = new JSONArray();

				// str_chaptype and testType follow mTestType: type 0 is MCQ, 1 is multiple
				// chapters, and anything else is a practice paper.
				str_chaptype = "Single Chapter Test";
				testType = "MCQ";
				if (mTestType == 0)
				{
					str_chaptype = "Single Chapter Test";
					testType = "MCQ";
				} else if (mTestType == 1)//multiple chapterwise
				{
					str_chaptype = "Multiple Chapters Test";
					testType = "Multiple Chapters Test";
				} else //practicepaper
				{
					str_chaptype = "Practice Paper";
					testType = "Practice Paper";
				}

			}

			try
			{
				// subjectMarks receives the question count and score is 0; any failure is only
				// logged and the test still opens, but this run then does not set the quiz row ids
				// used later.
				if (mcqdemoflag == 0)
				{
					updatequizSetData(arrQuesDetailBean.size(), 0);
				} else
				{
					updatequizSetData(arrQuesDetailBeanforpaper.size(), 0);
				}

			} catch (Exception e)
			{
				LogEm.e("EM", "Exception " + e);
			}

			return 0;
		}

		@Override
		protected void onPostExecute(Integer result)
		{
			File file = new File(Constants.sdCard_Path);
			dbAdapter = new UserLogsDatabase();

			try
			{
				// No option is selected when the first question opens.
				selected_index_val = -1;

			} catch (Exception e)
			{
			}

			if (file.exists())
			{

				// The start time is taken only when the data folder exists.
				quizStartTime = System.currentTimeMillis();

				new weboperatin().execute(curr_Ques_Index);

			} else
			{
				onBackPressed();
			}

			if (progressDialog.isShowing())
				progressDialog.dismiss();

		}
	}

	/**
	 * Loads the question at the given index in the background and renders it, or the summary, in
	 * onPostExecute. The background step only writes fields; views are touched only after it
	 * returns.
	 */
	private class weboperatin extends AsyncTask<Integer, Void, Integer>
	{

		private final ProgressDialog progressDialog = new ProgressDialog(DiagnosticWebActivity.this);

		/**
		 * A second dialog, shown by the question page's WebViewClient while the page loads.
		 */
		private final ProgressDialog progressDialog1 = new ProgressDialog(DiagnosticWebActivity.this);

		@Override
		protected void onPreExecute()
		{
			try
			{
				progressDialog.show();
				progressDialog.setMessage(Constants.loading);
				progressDialog.setCancelable(false);
			} catch (Exception e)
			{
				e.printStackTrace();
			}

		}

		@Override
		protected Integer doInBackground(Integer... p_TestType)
		{
			int sbJsInt = p_TestType[0];

			try
			{

				str_BreadCrumbDisp = "";
				str_BreadCrumb = "";
				// The names on the custom stack are joined with " > "; an empty stack leaves the
				// breadcrumb empty.
				Iterator stackiter = GlobalAppClass.getInstance().mCustomStack.iterator();
				while (stackiter.hasNext())
				{
					BreadCrumbDetails brd = (BreadCrumbDetails) stackiter.next();
					str_BreadCrumb += brd.getSelected_name() + " > ";
				}

				// Splitting on ">" trims each piece to 20 characters plus "..." and drops the
				// piece after the last ">": "Science" and "Light and Shadows Chapter" become
				// "Science > Light and Shadows Ch... > ".
				String str_BreadCrumbAr[] = str_BreadCrumb.split(">");
				str_BreadCrumb = "";

				for (int i = 0; i < str_BreadCrumbAr.length - 1; i++)
				{
					str_BreadCrumb += str_BreadCrumbAr[i].trim().length() > 20 ? str_BreadCrumbAr[i].trim().substring(0, 20) + "..." : str_BreadCrumbAr[i].trim();
					str_BreadCrumb += " > ";

				}
				String tmpString = "";

				// For test type 0, the display name is the first back-stack entry whose rack type
				// id is "5" or "6", or chaptername in paper mode; the chapter selection and the
				// level follow it.
				if (mTestType == 0)
				{
					Iterator tmp_back_stack_iterator = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.iterator();
					while (tmp_back_stack_iterator.hasNext())
					{
						ResourceRackIdentifier tmpRackIdentifier = (ResourceRackIdentifier) tmp_back_stack_iterator.next();
						if (tmpRackIdentifier.getRack_type_id().equals("5") || tmpRackIdentifier.getRack_type_id().equals("6"))
						{
							tmpString = tmpRackIdentifier.getRack_name();
							break;
						}
					}
					if (mcqdemoflag == 1)
					{

						String testbundle = chaptername;
						LogEm.e("Em", ":::::::::::::str_BreadCrumbDisp::::::::::::::::: " + chaptername);
						// Names longer than 20 characters keep their first 20 plus "..."; shorter
						// ones are kept as given, without trimming.
						str_BreadCrumbDisp += testbundle.trim().length() > 20 ? testbundle.trim().substring(0, 20) + "..." : testbundle;
						str_BreadCrumbDisp += "  - " + TestChooseActivityNemr.str_chapter_selection;
						LogEm.e("Em", "::::::::::::::str_BreadCrumbDisp:::::::::::: " + str_BreadCrumbDisp + " " + chaptername);
					} else
					{
						// Writes the rack name it found into the shared TestChooseActivityNemr
						// field before using it.
						TestChooseActivityNemr.str_selected_chapter_name = tmpString;
						str_BreadCrumbDisp += TestChooseActivityNemr.str_selected_chapter_name.trim().length() > 20 ? TestChooseActivityNemr.str_selected_chapter_name.trim().substring(0, 20) + "..." : TestChooseActivityNemr.str_selected_chapter_name;
						str_BreadCrumbDisp += "  - " + TestChooseActivityNemr.str_chapter_selection;

					}

					str_BreadCrumbDisp += " Test - Level " + currentLevel;
					str_BreadCrumb += " Test - Level " + currentLevel;

					LogEm.e("Em", ":::::::::::::str_BreadCrumbDisp 2::::::::::::::::: " + str_BreadCrumb + " " + str_BreadCrumbDisp);
				}
				else if (mTestType == 1)
				{
					str_BreadCrumbDisp = "Multiple Chapters";
					str_BreadCrumb += " - " + "Multiple Chapters";
				}
				else
				{
					str_BreadCrumbDisp = TestChooseActivityNemr.str_selected_chapter_name.trim().length() > 20 ? TestChooseActivityNemr.str_selected_chapter_name.trim().substring(0, 20) + "..." : TestChooseActivityNemr.str_selected_chapter_name;
					str_BreadCrumbDisp += " - " + "Practice Paper";
				}

				// The two branches below differ only in the list they read; both set finalQues,
				// answerListValues, ans_id, questionTableBean, correctAnsId and marks for the
				// question at sbJsInt.
				if (mcqdemoflag == 0)
				{

					QuestionTypeQuestionsDetailsBean tmpQuesDetailBean = arrQuesDetailBean.get(sbJsInt);

					ques_id_for_ans = -1;

					LogEm.e("Question Id", String.valueOf(tmpQuesDetailBean.getQuestion_id()));

					ques_id_for_ans = tmpQuesDetailBean.getQuestion_id();
					finalQues = tmpQuesDetailBean.getQuestion_text();
					// quesArrayList records question ids in first-visit order: an id is added only
					// when the list is not already longer than sbJsInt.
					int identitifed = quesArrayList.size() > sbJsInt ? quesArrayList.get(sbJsInt) : -1;

					if (identitifed == -1)
					{
						quesArrayList.add(ques_id_for_ans);
					}

					// Only active answers (status 1), in answer_order; their positions become the
					// radio values 0 to 3.
					String queNew = "select * from answers where question_id = " + ques_id_for_ans + " and status = 1 order by answer_order";

					CommentsDataSource datasource = new CommentsDataSource(DiagnosticWebActivity.this, queNew, "answers");
					datasource.open();
					LogEm.e("EM", "Query for question:::::" + queNew);
					answerListValues = datasource.getAllAnswerListData();
					datasource.close();

					// Reads the newest non-empty user_ans for this question, where the subquery
					// picks the highest quiz_set_chapter_id that contains it. When Util.Osname()
					// returns 1, a parse failure drops into the outer catch and skips the rest of
					// this load; the other branch catches it and leaves recentSaveOptionID as it
					// was.
					if (1 == Util.Osname())
					{

						String sqlquerydata = "select user_ans from quiz_ans,quiz_set_chapter_ques where  quiz_ans.quiz_set_chapter_ques_id=quiz_set_chapter_ques.quiz_set_chapter_ques_id"
								+ " and user_ans!='' and quiz_set_chapter_ques.quiz_set_chapter_id = "
								+ "(select max(quiz_set_chapter_id) from quiz_set_chapter_ques where quiz_set_chapter_ques.question_id="
								+ ques_id_for_ans + ") and   quiz_set_chapter_ques.question_id=" + ques_id_for_ans;

						LogEm.e("Em", "::::::::::::::: sqlquerydata in Util.Osname() :::::::::::: " + sqlquerydata);
						LoliPopCommentsDataSource loliPopCommentsDataSource = new LoliPopCommentsDataSource(DiagnosticWebActivity.this, sqlquerydata, "");
						loliPopCommentsDataSource.open();
						LogEm.e("EM", "Query for getting Option id:::::" + sqlquerydata);
						recentSaveOptionID = Integer.parseInt(loliPopCommentsDataSource.getOptionsId());
						LogEm.e("EM", "getting Option id:::::" + recentSaveOptionID);
						loliPopCommentsDataSource.close();

					} else
					{
						try
						{
							String sqlquerydata = "select user_ans from quiz_ans,quiz_set_chapter_ques where  quiz_ans.quiz_set_chapter_ques_id=quiz_set_chapter_ques.quiz_set_chapter_ques_id"
									+ " and user_ans!='' and quiz_set_chapter_ques.quiz_set_chapter_id = "
									+ "(select max(quiz_set_chapter_id) from quiz_set_chapter_ques where quiz_set_chapter_ques.question_id="
									+ ques_id_for_ans + ") and   quiz_set_chapter_ques.question_id=" + ques_id_for_ans;

							LogEm.e("Em", ":::::::::::::::::::::::::::: sqlquerydata inside else ::::::::::::::::::: " + sqlquerydata);

							CommentsDataSource datasource1 = new CommentsDataSource(DiagnosticWebActivity.this, sqlquerydata, "");
							datasource1.open();
							LogEm.e("EM", "Query for getting Option id:::::" + sqlquerydata);
							recentSaveOptionID = Integer.parseInt(datasource1.getOptionsId());
							LogEm.e("EM", "getting Option id:::::" + recentSaveOptionID);
							datasource1.close();
						} catch (Exception e)
						{
							e.printStackTrace();
						}
					}

					ans_id = new int[answerListValues.size()];

					for (int i = 0; i < answerListValues.size(); i++)
					{
						ans_id[i] = answerListValues.get(i).getAnswer_id();
					}

					// Right answer: question_answer joined to answers for this question. The first
					// row is taken, so a query with no rows throws into the outer catch.
					String qu = "select * from question_answer qa join answers ans on ans.answer_id = qa.answer_id" + "\twhere qa.question_id = " + ques_id_for_ans;

					CommentsDataSource datasource2 = new CommentsDataSource(DiagnosticWebActivity.this, qu, "questions");
					datasource2.open();
					LogEm.e("EM", "Query for Right Answer:::::" + qu);
					ArrayList<QuestionTableBean> allQuestionTableData_RightAnswer = datasource2.getAllQuestionTableData_RightAnswer();
					datasource2.close();
					questionTableBean = allQuestionTableData_RightAnswer.get(0);

					marks = tmpQuesDetailBean.getQues_marks();

					correctAnsId = questionTableBean.getAnswer_id();
					// markCorrectAnswer appends the correct letter to rightAnswer on every load,
					// including revisits.
					markCorrectAnswer(ans_id, correctAnsId);

					int[] rand = new int[answerListValues.size()];

					// The question text passes through EmCryptoService.decryptString and loses its
					// non-printable characters only when the language is not Hindi; Hindi text is
					// used as stored.
					if (!TestChooseActivityNemr.strLang.toLowerCase().contains("hindi"))
					{
						finalQues = EmCryptoService.decryptString(finalQues);
						LogEm.d("EM", "WebActivity:::finalQues::::" + finalQues);
						finalQues = finalQues.replaceAll("[^\\p{Print}]", "");

					}
					// The same underscore spacing rule as for answer text: two to four spaces
					// before an underscore become the same number of %20.
					finalQues = finalQues.replaceAll("    _", "%20%20%20%20_");
					finalQues = finalQues.replaceAll("   _", "%20%20%20_");
					finalQues = finalQues.replaceAll("  _", "%20%20_");

				} else
				{
					QuestionTypeQuestionsDetailsBean tmpQuesDetailBean = arrQuesDetailBeanforpaper.get(sbJsInt);

					ques_id_for_ans = -1;

					LogEm.e("Question Id", String.valueOf(tmpQuesDetailBean.getQuestion_id()));

					ques_id_for_ans = tmpQuesDetailBean.getQuestion_id();
					finalQues = tmpQuesDetailBean.getQuestion_text();
					LogEm.e("Em", ":::::::::::::::finalquestion::::::::::::::: " + finalQues);

					int identitifed = quesArrayList.size() > sbJsInt ? quesArrayList.get(sbJsInt) : -1;

					if (identitifed == -1)
					{
						quesArrayList.add(ques_id_for_ans);
					}

					String queNew = "select * from answers where question_id = " + ques_id_for_ans + " and status = 1 order by answer_order";

					CommentsDataSource datasource = new CommentsDataSource(DiagnosticWebActivity.this, queNew, "answers");
					datasource.open();
					LogEm.e("EM", "Query for question:::::" + queNew);
					answerListValues = datasource.getAllAnswerListData();
					datasource.close();

					if (1 == Util.Osname())
					{

						String sqlquerydata = "select user_ans from quiz_ans,quiz_set_chapter_ques where  quiz_ans.quiz_set_chapter_ques_id=quiz_set_chapter_ques.quiz_set_chapter_ques_id"
								+ " and user_ans!='' and quiz_set_chapter_ques.quiz_set_chapter_id = "
								+ "(select max(quiz_set_chapter_id) from quiz_set_chapter_ques where quiz_set_chapter_ques.question_id="
								+ ques_id_for_ans + ") and   quiz_set_chapter_ques.question_id=" + ques_id_for_ans;

						LogEm.e("Em", "::::::::::::::: sqlquerydata in Util.Osname() :::::::::::: " + sqlquerydata);

						LoliPopCommentsDataSource loliPopCommentsDataSource = new LoliPopCommentsDataSource(DiagnosticWebActivity.this, sqlquerydata, "");
						loliPopCommentsDataSource.open();
						LogEm.e("EM", "Query for getting Option id:::::" + sqlquerydata);
						recentSaveOptionID = Integer.parseInt(loliPopCommentsDataSource.getOptionsId());
						LogEm.e("EM", "getting Option id:::::" + recentSaveOptionID);
						loliPopCommentsDataSource.close();

					} else
					{
						try
						{
							String sqlquerydata = "select user_ans from quiz_ans,quiz_set_chapter_ques where  quiz_ans.quiz_set_chapter_ques_id=quiz_set_chapter_ques.quiz_set_chapter_ques_id"
									+ " and user_ans!='' and quiz_set_chapter_ques.quiz_set_chapter_id = "
									+ "(select max(quiz_set_chapter_id) from quiz_set_chapter_ques where quiz_set_chapter_ques.question_id="
									+ ques_id_for_ans + ") and   quiz_set_chapter_ques.question_id=" + ques_id_for_ans;
							LogEm.e("Em", ":::::::::::::::::::::::::::: sqlquerydata inside else ::::::::::::::::::: " + sqlquerydata);

							CommentsDataSource datasource1 = new CommentsDataSource(DiagnosticWebActivity.this, sqlquerydata, "");
							datasource1.open();
							LogEm.e("EM", "Query for getting Option id:::::" + sqlquerydata);
							recentSaveOptionID = Integer.parseInt(datasource1.getOptionsId());
							LogEm.e("EM", "getting Option id:::::" + recentSaveOptionID);
							datasource1.close();
						} catch (Exception e)
						{
							e.printStackTrace();
						}
					}

					ans_id = new int[answerListValues.size()];

					for (int i = 0; i < answerListValues.size(); i++)
					{
						ans_id[i] = answerListValues.get(i).getAnswer_id();
					}

					String qu = "select * from question_answer qa join answers ans on ans.answer_id = qa.answer_id" + "\twhere qa.question_id = " + ques_id_for_ans;

					CommentsDataSource datasource2 = new CommentsDataSource(DiagnosticWebActivity.this, qu, "questions");
					datasource2.open();
					LogEm.e("EM", "Query for Right Answer:::::" + qu);
					ArrayList<QuestionTableBean> allQuestionTableData_RightAnswer = datasource2.getAllQuestionTableData_RightAnswer();
					datasource2.close();
					questionTableBean = allQuestionTableData_RightAnswer.get(0);

					marks = tmpQuesDetailBean.getQues_marks();

					correctAnsId = questionTableBean.getAnswer_id();
					markCorrectAnswer(ans_id, correctAnsId);

					int[] rand = new int[answerListValues.size()];

					if (!TestChooseActivityNemr.strLang.toLowerCase().contains("hindi"))
					{
						LogEm.e("Em", "::::::::::::::::finalQues::::::::::::::: " + finalQues);
						finalQues = EmCryptoService.decryptString(finalQues);
						LogEm.d("EM", "WebActivity:::finalQues::::" + finalQues);
						finalQues = finalQues.replaceAll("[^\\p{Print}]", "");
						LogEm.e("Em", "::::::::::::::::::::::");

					}
					finalQues = finalQues.replaceAll("    _", "%20%20%20%20_");
					finalQues = finalQues.replaceAll("   _", "%20%20%20_");
					finalQues = finalQues.replaceAll("  _", "%20%20_");

				}
			} catch (Exception e)
			{
				// Any failure is only logged; onPostExecute still runs with this index and uses
				// whatever the static fields still hold from the last load.
				LogEm.e("Em", "::::::::::::::: exception :::::::::::::::: " + e);
			}
			LogEm.e("Em", "Do in Back Calling" + p_TestType[0]);
			return p_TestType[0];

		}

		@Override
		protected void onPostExecute(final Integer result)
		{

			// The countdown starts when the first question is shown, and later runs never restart
			// it.
			if (!startTimer)
			{
				startTimer = true;
				timer.start();
			}
			try
			{
				// Next was disabled when it was tapped; it is enabled again once the page for the
				// new index is ready.
				nextButton.setEnabled(true);
				LogEm.e("EM", "str_BreadCrumb :: " + str_BreadCrumb);
				txt_textshowtimeduration.setText(Constants.txt_textshowtimeduration + total_duration + " Minutes");
				// The question label is one-based: result 2 shows "Q3 :".
				txt_ques_number.setText("Q" + (result + 1) + " :");
				LogEm.e("TestChooseActivityNemr", "TestChooseActivityNemr.strLang :: " + TestChooseActivityNemr.strLang + " " + (result + 1));

			} catch (Exception e)
			{
				e.printStackTrace();
				finish();
			}
			timerTextTextView.setText(Constants.txt_time_remaining);
			// ten taps on the timer label switch the developer answer display on
			timerTextTextView.setOnClickListener(new View.OnClickListener()
			{

				public void onClick(View v)
				{
					countnum = countnum + 1;
					if (countnum == 10)
					{
						countnum1 = 1;
						countnum = 0;
						infoPrefsEditorforans1 = getApplicationContext().getSharedPreferences("for_developer", Context.MODE_PRIVATE);
						edt = infoPrefsEditorforans1.edit();
						edt.putInt("ansshow", countnum1);
						edt.commit();
						Toast.makeText(DiagnosticWebActivity.this, Constants.txt_active, Toast.LENGTH_LONG).show();

						// Reruns startQuestionnaire so the current question is rebuilt with the
						// new flag; this also inserts new quiz rows and resets every stored answer
						// to "NA".
						new startQuestionnaire().execute(0);

					}

				}
			});
			TextView textshowtimeduration = (TextView) findViewById(R.id.textshowtimeduration);
			// For total_duration 20 the label ends in "20:00 min".
			textshowtimeduration.setText(Constants.txt_textshowtimeduration + total_duration + ":00" + " min");

			// ten taps on the duration label switch the developer answer display off
			textshowtimeduration.setOnClickListener(new View.OnClickListener()
			{

				public void onClick(View v)
				{
					countnum = countnum + 1;
					if (countnum == 10)
					{
						// Writes 0 and reruns setup in the same way as the timer label toggle.
						countnum1 = 0;
						countnum = 0;
						infoPrefsEditorforans1 = getApplicationContext().getSharedPreferences("for_developer", Context.MODE_PRIVATE);
						edt = infoPrefsEditorforans1.edit();
						edt.putInt("ansshow", countnum1);
						edt.commit();
						Toast.makeText(DiagnosticWebActivity.this, Constants.txt_deactive, Toast.LENGTH_LONG).show();

						new startQuestionnaire().execute(0);

					}

				}
			});

			// Flag 0 or 2 draws the question page and 1 draws the summary; any other value, such
			// as the 5 set by Next, draws neither and only dismisses the dialog.
			if (DashboardActivity.reviewScreenFlag == 0 || DashboardActivity.reviewScreenFlag == 2)
			{

				selected_index_val = -1;

				if (mcqdemoflag == 0)
				{
					// One strip image per question: the index on screen is active, "s" is skipped
					// and a letter is attempted. "NA" before the index on screen is shown as
					// skipped and rewritten to "s", while "NA" after it stays yet to attempt. With
					// result 3 and indexes 0 to 4 holding "A", "NA", "s", anything, "NA", the
					// strip shows attempted, skipped, skipped, active, yet to attempt.
					imageViews = new ImageView[arrQuesDetailBean.size()];
				} else
				{
					imageViews = new ImageView[arrQuesDetailBeanforpaper.size()];
				}

				ViewGroup.MarginLayoutParams mrgLayoutparams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT);

				ansLinearLayout.removeAllViews();
				if (mcqdemoflag == 0)
				{
					for (int i = 0; i < arrQuesDetailBean.size(); i++)
					{
						imageViews[i] = new ImageView(getApplicationContext());
						imageViews[i].setLayoutParams(mrgLayoutparams);
						if (answerArray.containsKey(i))
						{
							if (i == result)
							{
								imageViews[i].setBackgroundResource(R.drawable.bg_mcq_header_active);
							} else
							{
								LogEm.e("EM", "In Contains Key:::" + i + "   Key is:::" + answerArray.get(i));
								if (answerArray.get(i).equalsIgnoreCase("s"))
								{
									imageViews[i].setBackgroundResource(R.drawable.bg_mcq_header_skipped);
								} else if (answerArray.get(i).equalsIgnoreCase("NA"))
								{

									if (i < result)
									{
										imageViews[i].setBackgroundResource(R.drawable.bg_mcq_header_skipped);
										answerArray.put(i, "s");
									} else
									{
										imageViews[i].setBackgroundResource(R.drawable.bg_mcq_header_yettoattempt);
									}
								} else
								{
									imageViews[i].setBackgroundResource(R.drawable.bg_mcq_header_attempted);
								}
							}
						} else
						{
							Log.e("EM", "In else:::" + i);
						}
						// Padding depends on the test size: 14 px on each side for 20 questions,
						// 20 px for 10, and 15 px otherwise.
						if (arrQuesDetailBean.size() == 20)
						{
							imageViews[i].setPadding(14, 0, 14, 0);
						} else if (arrQuesDetailBean.size() == 10)
						{
							imageViews[i].setPadding(20, 0, 20, 0);
						} else
						{
							imageViews[i].setPadding(15, 0, 15, 0);
						}

						// spacer view
						TextView header_MessageHistory_Sep = new TextView(getApplicationContext());
						header_MessageHistory_Sep.setText(" ");
						header_MessageHistory_Sep.setLayoutParams(mrgLayoutparams);
						ansLinearLayout.addView(header_MessageHistory_Sep);

						// Fixed square sizes in pixels: 50 for xhigh, 26 for high, and 25 for
						// medium or low density; any other density keeps the full-size params set
						// above.
						int densityClass = getResources().getDisplayMetrics().densityDpi;
						switch (densityClass)
						{
							case DisplayMetrics.DENSITY_XHIGH:
								imageViews[i].setLayoutParams(new ViewGroup.MarginLayoutParams(50, 50));
								break;
							case DisplayMetrics.DENSITY_HIGH:
								imageViews[i].setLayoutParams(new ViewGroup.MarginLayoutParams(26, 26));
								break;
							case DisplayMetrics.DENSITY_MEDIUM:
								imageViews[i].setLayoutParams(new ViewGroup.MarginLayoutParams(25, 25));
								break;
							case DisplayMetrics.DENSITY_LOW:
								imageViews[i].setLayoutParams(new ViewGroup.MarginLayoutParams(25, 25));
								break;
						}
						ansLinearLayout.addView(imageViews[i]);
						// Overwritten on each pass, so the label ends as position/total, for
						// example "4/10".
						txt_textshowselectedchapter.setText((result + 1) + "/" + (i + 1));
					}
				} else
				{
					for (int i = 0; i < arrQuesDetailBeanforpaper.size(); i++)
					{
						imageViews[i] = new ImageView(getApplicationContext());
						imageViews[i].setLayoutParams(mrgLayoutparams);
						if (answerArray.containsKey(i))
						{
							if (i == result)
							{
								imageViews[i].setBackgroundResource(R.drawable.bg_mcq_header_active);
							} else
							{
								LogEm.e("EM", "In Contains Key:::" + i + "   Key is:::" + answerArray.get(i));
								if (answerArray.get(i).equalsIgnoreCase("s"))
								{
									imageViews[i].setBackgroundResource(R.drawable.bg_mcq_header_skipped);
								} else if (answerArray.get(i).equalsIgnoreCase("NA"))
								{
									if (i < result)
									{
										imageViews[i].setBackgroundResource(R.drawable.bg_mcq_header_skipped);
										answerArray.put(i, "s");
									} else
									{
										imageViews[i].setBackgroundResource(R.drawable.bg_mcq_header_yettoattempt);
									}
								} else
								{
									imageViews[i].setBackgroundResource(R.drawable.bg_mcq_header_attempted);
								}
							}
						} else
						{
							Log.e("EM", "In else:::" + i);
						}
						if (arrQuesDetailBeanforpaper.size() == 20)
						{
							imageViews[i].setPadding(14, 0, 14, 0);
						} else if (arrQuesDetailBeanforpaper.size() == 10)
						{
							imageViews[i].setPadding(20, 0, 20, 0);
						} else
						{
							imageViews[i].setPadding(15, 0, 15, 0);
						}

						// spacer view
						TextView header_MessageHistory_Sep = new TextView(getApplicationContext());
						header_MessageHistory_Sep.setText(" ");
						header_MessageHistory_Sep.setLayoutParams(mrgLayoutparams);
						ansLinearLayout.addView(header_MessageHistory_Sep);

						int densityClass = getResources().getDisplayMetrics().densityDpi;
						switch (densityClass)
						{
							case DisplayMetrics.DENSITY_XHIGH:
								imageViews[i].setLayoutParams(new ViewGroup.MarginLayoutParams(50, 50));
								break;
							case DisplayMetrics.DENSITY_HIGH:
								imageViews[i].setLayoutParams(new ViewGroup.MarginLayoutParams(26, 26));
								break;
							case DisplayMetrics.DENSITY_MEDIUM:
								imageViews[i].setLayoutParams(new ViewGroup.MarginLayoutParams(25, 25));
								break;
							case DisplayMetrics.DENSITY_LOW:
								imageViews[i].setLayoutParams(new ViewGroup.MarginLayoutParams(25, 25));
								break;
						}
						ansLinearLayout.addView(imageViews[i]);
						txt_textshowselectedchapter.setText((result + 1) + "/" + (i + 1));
					}
				}

				// -1 when the question on screen has no letter stored yet.
				selectedAnsIndex = getIndexForString(answerArray.get(result));

				// The text is unescaped first and then the listed entities are replaced again,
				// which resolves double-escaped text. For example, "&amp;lt;" becomes "&lt;" and
				// then "<". Every "color:" is removed before this. The result is written back to
				// finalQues, so saveAllContent and the queanslist key both use the cleaned text.
				final String str_finalquestions = StringUtils.replaceEach(StringEscapeUtils.unescapeHtml4(finalQues.replaceAll("color:", "")),
						new String[] {"&amp;", "&quot;", "&lt;", "&gt;", "\\\"", " \u00a7\u00d9 ", "\uFFFD"},
						new String[] {"&", "\"", "<", ">", "\"", "", ""});
				finalQues = str_finalquestions;

				String str_Mark = "";

				try
				{
					// The same singular/plural rule as the full view, using the marks loaded in
					// the background.
					if (marks <= 1)
					{
						str_Mark = marks + Constants.txt_mark;
					} else
					{
						str_Mark = marks + Constants.txt_marks.toLowerCase();
					}
				} catch (Exception e)
				{
				}

				LogEm.e("Em", "::::::::::::::::::::::str_finalquestions::::::::::::::::::::::::: " + str_finalquestions);

				// Question page at 14pt, with a cell showing Constants.txt_view and one showing
				// the marks; prepareLinks runs on load, as in the full view.
				webView.loadDataWithBaseURL(
						"http://localhost:8087",
						"<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">"
								+ "<html xmlns=\"http://www.w3.org/1999/xhtml\">"
								+ "<head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />"
								+ "<title>Quizora</title> "
								+ Constants.htmlQuesScripts
								+ "<style>p{ clear:both;}.ques_css, .ques_css *, .ques_css strong *, .ques_css font *, .ques_css spanxx *, font, strong, spanxx, font *, strong *, spanxx *, .GramE, spanxx.GramE, spanxx.GramE *, .ques_css spanxx.GramE "
								+ "{ font-size:14pt !important;font-family:verdana !important; verticalx-align:middle !important; font-weight: normal !important; margin:0;padding:0; }</style><script type=\"text/javascript\" language=\"Javascript\">"
								+ "function prepareLinks() {"
								+ "var imgs = document.getElementsByTagName(\"img\");"
								+ "console.log(\"imgs.length :: \"+imgs.length);"
								+ " for(var i = 0; i < imgs.length; i++) {"
								+ "var currentimg = imgs[i];"
								+ "var img_src = currentimg.src;"
								+ "img_src=img_src.replace(/\\/\\%22/g, '');"
								+ "currentimg.src=img_src;"
								+ "img_src = currentimg.src; "
								+ "currentimg.onclick = function(){var img_src = this.src;"
								+ "this.src=img_src;"
								+ " console.log(\"imgs. img_src :: \"+img_src);"
								+ "};"
								+ "}"
								+ "}"
								+ "</script>" + Util.getMathMlData()
								+ "</head><body onload=\"prepareLinks();\" text='white' style='background-color:#FFFFFF;'>"

								+ "<table text='white' width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">" + "<tr>"

								+ "<td width=\"70%\"   align=\"left\" valign=\"top\"><div style=\"color:#000000\" class=\"ques_css\">" + str_finalquestions + "</div></td>"

								+ "<td width=\"5%\" align=\"left\" valign=\"top\"><div style=\"color:#000000\"><b>" + Constants.txt_view + "</b></div></td>" + "<td width=\"10%\" align=\"right\" valign=\"top\">"
								+ "<div style=\"color:#000000\"> (" + str_Mark + ")" + "</div></td>" + "</tr>" + "</table>"

								+ "</body></html>", "text/html", "UTF-8", "");

				// touching the question opens it in full view
				View.OnTouchListener myTouchListener = new View.OnTouchListener()
				{

					@Override
					public boolean onTouch(View view, MotionEvent event)
					{
						// Only ACTION_DOWN opens the full view and is consumed; other actions
						// return false and reach the WebView.
						if ((event.getAction() == MotionEvent.ACTION_DOWN))
						{
							fullViewQuestion(Constants.htmlQuesScripts, result, str_finalquestions, "" + marks);

							return true;
						}
						return false;
					}
				};

				webView.setOnTouchListener(myTouchListener);

				// progressDialog1 covers the page while it loads and is dismissed when loading
				// finishes.
				webView.setWebViewClient(new WebViewClient()
				{

					@Override
					public void onPageStarted(WebView view, String url, Bitmap favicon)
					{
						super.onPageStarted(view, url, favicon);
						progressDialog1.show();
						progressDialog1.setMessage(Constants.loading);
						progressDialog1.setCancelable(false);
					}

					@Override
					public void onPageFinished(WebView view, String url)
					{
						super.onPageFinished(view, url);

						progressDialog1.dismiss();

					}
				});

				// pre-select the option saved earlier for this question
				String checkGender1 = "";
				String checkGender2 = "";
				String checkGender3 = "";
				String checkGender4 = "";
				// Checks the first four answers in order and marks the first whose id equals
				// recentSaveOptionID. answerListValues needs at least four entries here, and any
				// answer after the fourth is never shown.
				if (answerListValues.get(0).getAnswer_id() == recentSaveOptionID)
				{
					checkGender1 = "checked=\"checked\"";
				}

				else
				{
					if (answerListValues.get(1).getAnswer_id() == recentSaveOptionID)
					{
						checkGender2 = "checked=\"checked\"";
					} else
					{
						if (answerListValues.get(2).getAnswer_id() == recentSaveOptionID)
						{
							checkGender3 = "checked=\"checked\"";
						} else
						{
							if (answerListValues.get(3).getAnswer_id() == recentSaveOptionID)
							{
								checkGender4 = "checked=\"checked\"";
							}
						}
					}
				}
				recentSaveOptionID = 0;
				LogEm.e("Em", ":::::::::::::::::stropt1:::::::::::::::::::::: " + checkGender1 + " " + answerListValues.get(0).getAnswer() + " " + answerListValues.get(1).getAnswer() + " "
						+ answerListValues.get(2).getAnswer() + " " + answerListValues.get(3).getAnswer() + " " + checkGender1 + " " + checkGender2 + " " + checkGender3 + " " + checkGender4);
				// getVal reports the value 0 to 3 of the checked radio through
				// AndroidMsg.getvalue, both on load and on every click. A radio pre-checked above
				// therefore sets selected_index_val as soon as the page loads; when none is
				// checked, nothing is sent.
				String str_opt_js = "<!doctype html>" + "<html>" + "<head>" + "<meta charset=utf-8>"
						+ "<meta name=\"viewport\"content=\"width=device-width, initial-scale=1\">" + "<title>Untitled Document</title>"
						+ "<script>" + "function getVal() {" + "   var radios = document.getElementsByName(\"radio-group\");"
						+ " var found = 1; for (var i = 0; i < radios.length; i++) {" + " if (radios[i].checked) {" + "  AndroidMsg.getvalue(radios[i].value);" + "   found = 0;" + "  break;"
						+ " }" + " } }" + " </script>" + "<style>" + ".option-list {"
						+ "\tmargin: 0px;"
						+ "\tpadding: 0px;"
						+ "\tlist-style: none;"
						+ "}"
						+ ".option-list li {"
						+ "\tmargin-bottom: 10px;"
						+ "\tfont-family: Gotham, \"Helvetica Neue\", Helvetica, Arial, sans-serif;"
						+ "\tfont-size: 15px;"
						+ "}"
						+ ".checkbox-custom, .radio-custom {"
						+ "\topacity: 0;"
						+ "\tposition: absolute;"
						+ "}"
						+ ".checkbox-custom, .checkbox-custom-label, .radio-custom, .radio-custom-label {"
						+ "\tdisplay: inline-block;"
						+ "\tvertical-align: middle;"
						+ "\tmargin: 5px;"
						+ "\tcursor: pointer;"
						+ "}"
						+ ".checkbox-custom-label, .radio-custom-label {"
						+ "\tposition: relative;"
						+ "}"
						+ ".checkbox-custom + .checkbox-custom-label:before, .radio-custom + .radio-custom-label:before {"
						+ "\tcontent: '';"
						+ "\tbackground: #fff;"
						+ "\tborder: 2px solid #0b70b4;"
						+ "\tdisplay: inline-block;"
						+ "\tvertical-align: middle;"
						+ "\twidth: 12px;"
						+ "\theight: 12px;"
						+ "\tpadding: 2px;"
						+ "\tmargin-right: 10px;"
						+ "\ttext-align: center;"
						+ "}"
						+ ".checkbox-custom:checked + .checkbox-custom-label:before {"
						+ "\tbackground: #0b70b4;"
						+ "\tbox-shadow: inset 0px 0px 0px 3px #fff;"
						+ "}"
						+ ".radio-custom + .radio-custom-label:before {"
						+ "\tborder-radius: 50%;"
						+ "}"
						+ ".radio-custom:checked + .radio-custom-label:before {"
						+ "\tbackground: #0b70b4;"
						+ "\tbox-shadow: inset 0px 0px 0px 3px #fff;"
						+ "}"
						+ " p.sansserif"
						+ " {"
						+ " font-size:13pt !important;font-family:verdana !important;"
						+ "}" + "</style>"
						+ Util.getMathMlData()
						+ "</head>"
						+ "<body onload=\"getVal()\">"
						+ "<ul class=\"option-list\">"

						+ "  <li>"
						+ "  <p class=\"sansserif\">"
						+ "  <strong> </strong>"
						+ "<input id=\"radio-1\" "
						+ checkGender1
						+ "  class=\"radio-custom\" name=\"radio-group\" value=\"0\" type=\"radio\""
						+ "  onclick=\"getVal()\">"
						+ "<label for=\"radio-1\" class=\"radio-custom-label\">"
						+ answerListValues.get(0).getAnswer() + "</label>" + " </p>"
						+ " </li>"

						+ "  <li>"
						+ "  <p class=\"sansserif\">"
						+ "  <strong> </strong>"
						+ "<input id=\"radio-2\" class=\"radio-custom\" "
						+ checkGender2 + " name=\"radio-group\" value=\"1\" type=\"radio\" onclick=\"getVal()\">"
						+ "<label for=\"radio-2\" class=\"radio-custom-label\">" + answerListValues.get(1).getAnswer() + "</label>" + " </p>" + " </li>"

						+ "  <li>"
						+ " <p class=\"sansserif\">"
						+ "   <strong> </strong>"
						+ "<input id=\"radio-3\" "
						+ " "
						+ checkGender3
						+ " class=\"radio-custom\" name=\"radio-group\" value=\"2\" type=\"radio\" onclick=\"getVal()\">"
						+ "<label for=\"radio-3\" "
						+ "  class=\"radio-custom-label\">"
						+ answerListValues.get(2).getAnswer()
						+ "</label>" + " </p>" + " </li>"

						+ "  <li>"
						+ "<p class=\"sansserif\">"
						+ "   <strong> </strong>"
						+ "<input id=\"radio-4\" class=\"radio-custom\" name=\"radio-group\"  "
						+ checkGender4
						+ " value=\"3\" type=\"radio\" onclick=\"getVal()\">"
						+ "<label for=\"radio-4\" "
						+ "class=\"radio-custom-label\">"
						+ answerListValues.get(3).getAnswer() + "</label>" + "</p>" + "</li>" + "</ul>"
						+ "</body>" + "</html>";

				Log.e("Em", "Html String data" + str_opt_js);

				try
				{
					// The bridge name must match AndroidMsg in the script; about:blank is loaded
					// before the new options page.
					webView1.addJavascriptInterface(new WebAppInterface(this), "AndroidMsg");
					webView1.setWebViewClient(new WebViewClient());
					webView1.setWebChromeClient(new WebChromeClient());
					webView1.loadUrl("about:blank");
					webView1.loadDataWithBaseURL("http://localhost:8087", str_opt_js, "text/html", "UTF-8", "");

				} catch (Exception e)
				{
					LogEm.e("Em ", "Exception" + e.getMessage());
				}

				// Does nothing on the first question. Otherwise it saves the index on screen,
				// steps back one, marks that strip image active and reloads with flag 2, which
				// draws the question page.
				preButton.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						File file = new File(Constants.sdCard_Path);
						if (file.exists())
						{

							DashboardActivity.reviewScreenFlag = 2;

							// The Submit label set near the end goes back to Next, and the button
							// becomes clickable again.
							nextButton.setClickable(true);
							nextButton.setText(Constants.textnext);
							clickReview = true;
							if (curr_Ques_Index != 0)
							{
								onNextAndReviewButtonClick(result);

								curr_Ques_Index = curr_Ques_Index - 1;

								imageViews[curr_Ques_Index].setBackgroundResource(R.drawable.bg_mcq_header_active);
								new weboperatin().execute(curr_Ques_Index);

							}
						} else
						{
							onBackPressed();
						}

					}
				});

				nextButton.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{

						isNextClick = true;
						// Next stays disabled until the next page is ready, so a second tap cannot
						// save twice; My_Click_Task then runs nextButtonClick with the index on
						// screen.
						nextButton.setEnabled(false);
						File file = new File(Constants.sdCard_Path);

						if (file.exists())
						{
							DashboardActivity.reviewScreenFlag = 5; // next Click
							LogEm.e("EM", "Next Called if");
							totalCount = result;
							new My_Click_Task().execute(result);
						} else
						{
							LogEm.e("EM", "Else Called if");
							onBackPressed();
						}
					}

				});

				// Previous and Review are hidden only on the first question before any Next tap;
				// after Previous, Review is always shown.
				if (result == 0 && !isNextClick)
				{
					preButton.setVisibility(Button.GONE);
					review.setVisibility(Button.GONE);
				} else
				{
					preButton.setVisibility(Button.VISIBLE);
					review.setVisibility(Button.VISIBLE);
				}
				if (clickReview)
				{
					review.setVisibility(Button.VISIBLE);
				}

				// Saves first, then sets flag 1 and reloads the current index, so that run draws
				// the summary instead of the question.
				review.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						File file = new File(Constants.sdCard_Path);

						if (file.exists())
						{
							LogEm.e("EM", "--------Review");
							if (clickReview)
							{
								LogEm.e("Em", "::::::::::Question  count after clicking peview:::::::::" + totalCount);
								onNextAndReviewButtonClick(totalCount);
							} else
							{
								LogEm.e("Em", "::::::::::Question  count when click review:::::::::" + result);
								onNextAndReviewButtonClick(result);
							}
							DashboardActivity.reviewScreenFlag = 1;
							LogEm.e("Em", "curr_Ques_Index " + curr_Ques_Index);
							new weboperatin().execute(curr_Ques_Index);
						} else
						{
							onBackPressed();
						}

					}
				});

				// End asks for confirmation; on Yes it saves the index on screen and opens the
				// result screen.
				reviewButton.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						File file = new File(Constants.sdCard_Path);

						if (file.exists())
						{
							showAlertBack(DiagnosticWebActivity.this, "Quizora", Constants.txt_end_test, Constants.txt_yes, Constants.txt_no, result);
						} else
						{
							onBackPressed();
						}
					}
				});
			}


			else if (DashboardActivity.reviewScreenFlag == 1)
			{
				reviewScreen(result);
			}

			if (progressDialog.isShowing())
				progressDialog.dismiss();
		}

	}

	/**
	 * doInBackground only posts the work to the main thread, because nextButtonClick updates
	 * views, and returns at once; onPostExecute may therefore close the dialog before or after the
	 * posted work runs. This check looks for the user_logs.sqlite file rather than the data
	 * folder.
	 */
	class My_Click_Task extends AsyncTask<Integer, Void, Void>
	{
		private final ProgressDialog progressDialog = new ProgressDialog(DiagnosticWebActivity.this);

		@Override
		protected void onPreExecute()
		{
			try
			{
				progressDialog.show();
				progressDialog.setMessage(Constants.loading);
				progressDialog.setCancelable(false);
			} catch (Exception e)
			{
				e.printStackTrace();
			}

		}

		@Override
		protected Void doInBackground(final Integer... params)
		{
			runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					File file = new File(Constants.sdCard_Path_App_Res + Constants.projectName_fromxml + "/DBScript/user_logs.sqlite");

					if (file.exists())
					{

						nextButtonClick(params[0]);

					} else
					{
						onBackPressed();
					}
				}
			});

			return null;
		}

		@Override
		protected void onPostExecute(Void result)
		{
			try
			{
				if (progressDialog.isShowing())
				{

					progressDialog.dismiss();
				}
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Count down timer of the test.
	 */
	public class MyCounter extends CountDownTimer
	{
		/**
		 * Counts down millisInFuture ms and calls onTick every countDownInterval ms; onCreate
		 * passes total_duration minutes and 1000 ms.
		 */
		public MyCounter(long millisInFuture, long countDownInterval)
		{
			super(millisInFuture, countDownInterval);
		}

		/**
		 * On completion of the countdown time.
		 */
		@Override
		public void onFinish()
		{
			// The time-up dialog appears only when countdownTime reads "00:00"; the exit paths set
			// it to "0", and otherwise it is set only from Util.timerFormat in onCreate.
			Util.print("Time Completed.");

			Util.print("countdownTime... " + countdownTime);

			timer.cancel();

			if (countdownTime.equals("00:00") || countdownTime.equals("00:00"))
			{
				countdownTime = "0";

				timerTextView.setText("00:00 min, ");

				Util.showDialogWithNextActivityMcq(activity, Constants.ex_test, Constants.time_complete, DiagnosticResultActivity.class, Selected_Chapter_Id, currentLevel, str_BreadCrumbDisp, mTestType);
			}

		}

		/**
		 * Updates the remaining time on every tick.
		 */
		@Override
		public void onTick(long millisUntilFinished)
		{

			// The number of seconds left. For example, 20 minutes start
			// at 1,200,000 ms, about 1200 here.
			long secondsLeft = millisUntilFinished / 1000;

			Util.print("elapsedTime... " + secondsLeft);

			// The formatted remaining time goes to the label, and the raw seconds are copied into
			// TestChooseActivityNemr.durationMinutes and GlobalAppClass.mcqtestpapertime.
			String timerText = Util.timerFormat(secondsLeft);

			TestChooseActivityNemr.durationMinutes = secondsLeft;
			GlobalAppClass.mcqtestpapertime = secondsLeft;

			if (timerTextView != null)
			{
				timerTextView.setText(timerText + " min, ");
			}
			Util.print("Time: " + timerText);

			// Reached when between 1000 and 1999 ms remain: the shared time is set to zero and the
			// time-up dialog opens.
			if (secondsLeft == 1L)
			{
				GlobalAppClass.mcqtestpapertime = 0L;
				Util.showDialogWithNextActivityMcq(activity, Constants.ex_test, Constants.time_complete, DiagnosticResultActivity.class, Selected_Chapter_Id, currentLevel, str_BreadCrumbDisp, mTestType);
			}
		}
	}

	/**
	 * Software layers for the summary WebViews built in addSummaryRow.
	 */
	protected void configureLayerType(WebView that_review_ans)
	{
		that_review_ans.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	/**
	 * To update quiz table data
	 */
	private void updateQuiz_ans(int selectedAns, int quesIndex)
	{
		LogEm.e("EM", "Update Quiz:::");
		String ansStatus;

		// An id above 0 is a real answer: "right" when it equals correctAnsId of the loaded
		// question, otherwise "wrong". The 0 from a skipped save gives "NA".
		if (selectedAns > 0)
		{
			if (correctAnsId == selectedAns)
			{
				ansStatus = "right";
			} else
			{
				ansStatus = "wrong";
			}

		} else
		{
			ansStatus = "NA";
		}
		LogEm.e("EM", "Ans Status::" + ansStatus);

		// The rows were inserted with consecutive ids ending at maxQuizSetChapterQuesId, and
		// quesIndex is one-based. With a maximum of 110 and 10 questions, quesIndex 1 gives 110 -
		// 10 + 1 = 101, the first row, and quesIndex 10 gives 110.
		int currentQuesId = (maxQuizSetChapterQuesId - finalQuestionsId.length) + quesIndex;

		// Both branches run the same UPDATE, and Util.Osname() picks which data source runs it;
		// the query built by concatenation carries only an int and fixed status words.
		if (1 == Util.Osname())
		{
			LoliPopCommentsDataSource datasource = new LoliPopCommentsDataSource(this, "", "quiz_ans");
			datasource.open();

			String query = "UPDATE quiz_ans  SET user_ans= '" + selectedAns + "', ans_status = '"
					+ ansStatus + "' where quiz_set_chapter_ques_id = " + currentQuesId;

			datasource = new LoliPopCommentsDataSource(this, query, "quiz_ans");
			datasource.insertUsersData();
			datasource.close();

			LogEm.e("EM", "Update Quiz:::" + query);
		} else
		{
			CommentsDataSource datasource = new CommentsDataSource(this, "", "quiz_ans");
			datasource.open();

			String query = "UPDATE quiz_ans  SET user_ans= '" + selectedAns + "', ans_status = '"
					+ ansStatus + "' where quiz_set_chapter_ques_id = " + currentQuesId;

			datasource = new CommentsDataSource(this, query, "quiz_ans");
			datasource.insertUsersData();
			datasource.close();

			LogEm.e("EM", "Update Quiz:::" + query);
		}

	}

	/**
	 * Yes saves the answer at index countval first, then stops the timer and opens the result
	 * screen. logoClicked passes 0 and onKeyDown the current question index.
	 */
	public void showAlertBack(final Activity activity, String title, String message, String yes, String no, final int countval)
	{
		// Any exception inside Yes, including one from the save, ends the handler without a
		// message, and the result screen is then not opened.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);

		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton(yes, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				try
				{
					onNextAndReviewButtonClick(countval);
					dialog.dismiss();
					timer.cancel();
					countdownTime = "0";

					if (mcqdemoflag == 0)
					{
						Intent i = new Intent(activity, ResultActivity.class);
						i.putExtra("level", currentLevel);
						i.putExtra("chapter_id", Selected_Chapter_Id);
						i.putExtra("test_type", mTestType);
						i.putExtra("str_BreadCrumb", str_BreadCrumbDisp);
						activity.startActivity(i);
						activity.finish();
					} else
					{
						Intent i = new Intent(activity, DiagnosticResultActivity.class);
						Bundle tdatabundle = new Bundle();
						LogEm.e("Em", ":::::::::::::str_BreadCrumbDisp while switch::::::::::::::::: " + str_BreadCrumb + " " + str_BreadCrumbDisp);
						tdatabundle.putInt("mcqdemoflag", mcqdemoflag);
						tdatabundle.putSerializable("arraylistpapertypequestionlist", arrQuesDetailBeanforpaper);
						tdatabundle.putInt("level", currentLevel);
						tdatabundle.putString("chapter_id", Selected_Chapter_Id);
						tdatabundle.putInt("test_type", mTestType);
						tdatabundle.putString("str_BreadCrumb", str_BreadCrumbDisp);
						i.putExtra("bundle", tdatabundle);
						activity.startActivity(i);
						activity.finish();
					}

				} catch (Exception e)
				{
				}
			}
		});
		builder.setNegativeButton(no, new DialogInterface.OnClickListener()
		{

			public void onClick(DialogInterface dialog, int which)
			{
				LogEm.e("EM", "Pressed Negative");
				dialog.cancel();
			}
		});
		AlertDialog dialog = builder.create();
		dialog.show();

		// The button colours are set after show, because getButton returns null before the dialog
		// is shown.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.sch_black_color));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.sch_black_color));
	}

	/**
	 * Saves the answer of the current question in the local answer table,
	 * inserting a new row or updating the existing one.
	 */
	public void saveAllContent(Context context, int quesIndex, String quesNo, String quesText, String ansText, String diffLevel, int selectedAns, int listSize)
	{

		// quesIndex feeds updateQuiz_ans, while ques_id_for_ans, answerListValues and
		// selected_index_val are read from the loaded question.
		LogEm.e("EM", "saveAllContent::::::" + quesIndex + "Ques No : " + quesNo);

		reviewQuesNo = "Q. " + quesIndex;

		// reviewQues becomes the plain text of finalQues, with the markup removed by
		// Html.fromHtml.
		reviewQues = "" + Html.fromHtml(finalQues);
		LogEm.e("Em", "::::::::::::reviewQues:::::::::: " + reviewQues);

		// reviewAns is rebuilt here from selected_index_val and kept in the static field; the row
		// written below uses ansText from the caller instead.
		if (selected_index_val < 0)
		{
			reviewAns = "Skipped";
		} else
		{
			if (!TestChooseActivityNemr.strLang.toLowerCase().contains("hindi"))
			{
				reviewAns = answerListValues.get(selected_index_val).getAnswer();
				LogEm.d("EM", "WebActivity:::reviewAns::::" + finalQues);
				reviewAns = reviewAns.replaceAll("[^\\p{Print}]", "");
				reviewAns = reviewAns.replaceAll("    _", "%20%20%20%20_");
				reviewAns = reviewAns.replaceAll("   _", "%20%20%20_");
				reviewAns = reviewAns.replaceAll("  _", "%20%20_");
				reviewAns = "" + Html.fromHtml(reviewAns);

			} else
			{
				reviewAns = "" + answerListValues.get(selected_index_val).getAnswer();
				reviewAns = reviewAns.replaceAll("    _", "%20%20%20%20_");
				reviewAns = reviewAns.replaceAll("   _", "%20%20%20_");
				reviewAns = reviewAns.replaceAll("  _", "%20%20_");
				reviewAns = "" + Html.fromHtml(reviewAns);
			}

		}

		Util.print("reviewAns... " + reviewAns);

		String fullreviewAns = reviewAns;
		fullreviewAns = fullreviewAns.replaceAll("[^\\p{Print}]", "");
		reviewAns = fullreviewAns;

		String str_reviewAns = StringEscapeUtils.unescapeHtml4(reviewAns);
		str_reviewAns = StringUtils.replaceEach(str_reviewAns, new String[] {"&amp;", "&quot;", "&lt;", "&gt;", "\\\"", " \u00a7\u00d9 ", "\uFFFD"},
				new String[] {"&", "\"", "<", ">", "\"", "", ""});

		reviewAns = str_reviewAns;

		String fullquestion = quesText;
		// The stored question text is quesText without its non-printable characters and with
		// entities decoded in the same way as the answer.
		String str_finalquestions = StringEscapeUtils.unescapeHtml4(fullquestion.replaceAll("[^\\p{Print}]", ""));
		str_finalquestions = StringUtils.replaceEach(str_finalquestions, new String[] {"&amp;", "&quot;", "&lt;", "&gt;", "\\\"", " \u00a7\u00d9 ", "\uFFFD"},
				new String[] {"&", "\"", "<", ">", "\"", "", ""});

		reviewDiffLevel = "";

		Util.print("reviewDiffLevel... " + reviewDiffLevel);

		// check whether the question is already saved
		String qu = "select * from local_answer_table where question_id = " + ques_id_for_ans + ";";

		boolean ques_nt_exist = false;

		try
		{
			dbAdapter.open();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		ArrayList<Local_AnswerBean> local_AnswerBeanssValues = dbAdapter.getAllLocalAnswerData(qu);

		LogEm.e("Em", "local_AnswerBeanssValues " + local_AnswerBeanssValues.size());
		try
		{
			dbAdapter.close();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		new Local_AnswerBean();

		String ques_id[] = new String[local_AnswerBeanssValues.size()];

		// The rows are already filtered by question_id, so every row matches; the flag ends true
		// when at least one row exists and false when there are none, comparing the id as trimmed
		// text.
		for (int i = 0; i < local_AnswerBeanssValues.size(); i++)
		{
			ques_id[i] = local_AnswerBeanssValues.get(i).getQuestion_id();
			ques_nt_exist = ((ques_id_for_ans + "").trim().equals(ques_id[i]));
		}

		// quiz_ans is updated on every save, before the local table is inserted into or updated.
		updateQuiz_ans(selectedAns, quesIndex);

		if (!ques_nt_exist)
		{
			LogEm.e("EM", "NOT ID");
			// Id does not exist, so save all data in the local table
			saveLocalTable(context, quesNo, str_finalquestions, ansText, diffLevel, selectedAns);

			arr_selected_answer_ids.put(String.valueOf(ques_id_for_ans), String.valueOf(selectedAns));

		} else
		{
			LogEm.e("EM", "ID");

			LogEm.e("Em", "UpdateLocalTable " + ques_id_for_ans + " " + selectedAns + " " + ansText);
			// For a question already saved, the answer text and selected id are updated by
			// question_id, and the review arrays are reloaded.
			UpdateLocalTable(context, ques_id_for_ans + "", ansText, selectedAns, listSize);
			arr_selected_answer_ids.put(String.valueOf(ques_id_for_ans), String.valueOf(selectedAns));
		}

	}

	/**
	 * Saves the answer in the local answer table of the user_logs DB
	 * and reloads the review arrays.
	 *
	 * @param que_no
	 * @param str_ques
	 * @param str_ans
	 * @param str_def
	 * @param as
	 */
	public static boolean saveLocalTable(Context context, String que_no, String str_ques, String str_ans, String str_def, int as)
	{
		// A failed open is only logged, and the steps below still run.
		try
		{
			dbAdapter.open();
		} catch (Exception e)
		{
			try
			{
				e.printStackTrace();
			} catch (Exception e1)
			{
				e1.printStackTrace();
			}

		}


		try
		{

			// The new id is the row count plus one, so with 7 rows the new row gets id 8. The
			// question id comes from the static ques_id_for_ans, not from a parameter.
			Cursor dataa = dbAdapter.getData(" SELECT COUNT(*) FROM local_answer_table;");
			dataa.moveToFirst();
			int count = dataa.getInt(0);
			count = count + 1;

			ArrayList<String> arrlist = new ArrayList<String>();
			arrlist.add(count + "");
			// The values follow the column list of the INSERT in order: sync_status 0, question
			// number, question id, text, selected_answer_id "1", answer text, difficulty, marks
			// "1", skipped id 0, three fixed time strings, score 5, and the selected answer id in
			// selected_answer_idn.
			arrlist.add(0 + "");
			arrlist.add("" + que_no);
			arrlist.add("" + ques_id_for_ans);
			arrlist.add("" + str_ques);
			arrlist.add("" + 1);
			arrlist.add("" + str_ans);
			arrlist.add("" + str_def);
			arrlist.add("" + 1);
			arrlist.add(0 + "");
			arrlist.add("12:00:00");
			arrlist.add("00:00:2");
			arrlist.add("10:00:00");
			arrlist.add(5 + "");
			arrlist.add("" + as);

			dbAdapter.insertIntoTableUser_result("INSERT INTO local_answer_table (id, sync_status, question_number, question_id, question_text, selected_answer_id, answer_text, difficulty_level, marks, skipped_question_id, alloted_time , time_taken, left_time, score, selected_answer_idn) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", arrlist);

			dbAdapter.close();

		} catch (Exception e)
		{
			e.printStackTrace();
		}

		try
		{
			dbAdapter.open();
		} catch (Exception e)
		{
			e.printStackTrace();
		}

		// Every row of local_answer_table is read back, not only this test's rows, and copied into
		// the four review arrays in table order.
		String sqlALL_LocalAnswer = "select * from local_answer_table;";
		LogEm.e("Em", "sqlALL_LocalAnswer " + sqlALL_LocalAnswer);
		ArrayList<Local_AnswerBean> local_AnswerBeanssValues = dbAdapter.getAllLocalAnswerData(sqlALL_LocalAnswer);
		LogEm.e("Em", "local_AnswerBeanssValues " + local_AnswerBeanssValues);

		try
		{
			dbAdapter.close();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		Local_AnswerBean localAnswerBean = new Local_AnswerBean();

		Util.print("local_AnswerBeanssValues.size()... " + local_AnswerBeanssValues.size());

		reviewQuestionNo = new String[local_AnswerBeanssValues.size()];
		reviewQuestion = new String[local_AnswerBeanssValues.size()];
		reviewAnswer = new String[local_AnswerBeanssValues.size()];
		reviewDifficultyLevel = new String[local_AnswerBeanssValues.size()];

		for (int i = 0; i < local_AnswerBeanssValues.size(); i++)
		{

			localAnswerBean = local_AnswerBeanssValues.get(i);

			reviewQuestionNo[i] = localAnswerBean.getQuestion_number();
			Util.print("reviewQuestionNo[i]... " + reviewQuestionNo[i]);

			reviewQuestion[i] = localAnswerBean.getQuestion_text();
			Util.print("reviewQuestion[i]... " + reviewQuestion[i]);

			reviewAnswer[i] = localAnswerBean.getAnswer_text();
			Util.print("reviewAnswer[i]... " + reviewAnswer[i]);

			reviewDifficultyLevel[i] = localAnswerBean.getDifficulty_level();
			Util.print("reviewDifficultyLevel[i]... " + reviewDifficultyLevel[i]);
		}

		return true;
	}

	/**
	 * Updates the answer in the local answer table of the user_logs DB
	 * and reloads the review arrays.
	 *
	 * @param question_id
	 * @param answer_text
	 * @param selected_answer_id
	 * @param nlistsize
	 */
	public static boolean UpdateLocalTable(Context context, String question_id, String answer_text, int selected_answer_id, int nlistsize)
	{

		// quotes in the answer text would break the query
		String ans = answer_text;

		// Every apostrophe becomes a space, so "it's" is stored as "it s".
		if (answer_text.contains("'"))
		{
			ans = answer_text.replace("'", " ");
			Util.print("ans =" + ans);
		}

		try
		{
			dbAdapter.open();
		} catch (Exception e)
		{
			e.printStackTrace();
		}


		String qu = "";

		// question_id goes into the query unquoted; the caller passes ques_id_for_ans as text.
		qu = "update local_answer_table set " + "answer_text = '" + ans + "', " + "selected_answer_id = '" + selected_answer_id + "'" + " WHERE question_id = " + question_id + ";";
		dbAdapter.updateLocalAnswerData(qu);


		try
		{
			dbAdapter.close();
		} catch (Exception e)
		{
			e.printStackTrace();
		}

		try
		{
			dbAdapter.open();
		} catch (Exception e)
		{
			e.printStackTrace();
		}

		String sqlALL_LocalAnswer = "select * from local_answer_table;";
		ArrayList<Local_AnswerBean> local_AnswerBeanssValues = dbAdapter.getAllLocalAnswerData(sqlALL_LocalAnswer);

		try
		{
			dbAdapter.close();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		Local_AnswerBean localAnswerBean = new Local_AnswerBean();

		// With mcqdemoflag 0, the review arrays mirror every table row, as in saveLocalTable;
		// otherwise they are sized to the paper's question count and only the first nlistsize - 1
		// slots are filled.
		if (mcqdemoflag == 0)
		{
			Util.print("local_AnswerBeanssValues.size()... " + local_AnswerBeanssValues.size());

			reviewQuestionNo = new String[local_AnswerBeanssValues.size()];
			reviewQuestion = new String[local_AnswerBeanssValues.size()];
			reviewAnswer = new String[local_AnswerBeanssValues.size()];
			reviewDifficultyLevel = new String[local_AnswerBeanssValues.size()];

			for (int i = 0; i < local_AnswerBeanssValues.size(); i++)
			{

				localAnswerBean = local_AnswerBeanssValues.get(i);

				reviewQuestionNo[i] = localAnswerBean.getQuestion_number();
				Util.print("reviewQuestionNo[i]... " + reviewQuestionNo[i]);

				reviewQuestion[i] = localAnswerBean.getQuestion_text();
				LogEm.e("Em", "reviewQuestion " + reviewQuestion[i]);
				Util.print("reviewQuestion[i]... " + reviewQuestion[i]);

				reviewAnswer[i] = localAnswerBean.getAnswer_text();
				Util.print("reviewAnswer[i]... " + reviewAnswer[i]);
				LogEm.e("Em", "reviewAnswer " + reviewAnswer[i]);

				reviewDifficultyLevel[i] = localAnswerBean.getDifficulty_level();
				Util.print("reviewDifficultyLevel[i]... " + reviewDifficultyLevel[i]);
			}
		} else
		{
			reviewQuestionNo = new String[arrQuesDetailBeanforpaper.size()];
			reviewQuestion = new String[arrQuesDetailBeanforpaper.size()];
			reviewAnswer = new String[arrQuesDetailBeanforpaper.size()];
			reviewDifficultyLevel = new String[arrQuesDetailBeanforpaper.size()];

			// Example: nlistsize 4 fills indexes 0 to 2, reviewQuestionNo gets "0", "1" and "2",
			// and the later slots stay null.
			for (int i = 0; i < nlistsize - 1; i++)
			{
				LogEm.e("Em", "queanslist " + queanslist.size());

				reviewQuestionNo[i] = String.valueOf(i);
				Util.print("reviewQuestionNo[i]... " + reviewQuestionNo[i]);

				String fullquestion = arrQuesDetailBeanforpaper.get(i).getQuestion_text();
				// Each paper question is decrypted and cleaned like the saved text, but without
				// the "color:" removal and the underscore spacing that weboperatin applies.
				fullquestion = EmCryptoService.decryptString(fullquestion);
				String str_finalquestions = StringEscapeUtils.unescapeHtml4(fullquestion.replaceAll("[^\\p{Print}]", ""));
				str_finalquestions = StringUtils.replaceEach(str_finalquestions, new String[] {"&amp;", "&quot;", "&lt;", "&gt;", "\\\"", " \u00a7\u00d9 ", "\uFFFD"},
						new String[] {"&", "\"", "<", ">", "\"", "", ""});
				reviewQuestion[i] = str_finalquestions;
				Util.print("reviewQuestion[i]... " + reviewQuestion[i]);
				LogEm.e("Em", "reviewQuestion " + reviewQuestion[i]);

				// lookup the answer of the question in the hashmap
				String strans = queanslist.get(str_finalquestions);

				// An answer is found only when this text equals the key stored by
				// onNextAndReviewButtonClick; otherwise reviewAnswer[i] is null.
				reviewAnswer[i] = strans;
				LogEm.e("Em", "reviewAnswer " + reviewAnswer[i]);

			}
		}
		return true;
	}

	/**
	 * Always ends with a newly built dialog showing, and dismisses the old one first if it is up.
	 */
	private void showProgDialog() throws NullPointerException
	{
		if (pDialog == null)
		{
			prepareProgDialog();
		} else if (pDialog != null)
		{
			if (pDialog.isShowing())
			{
				pDialog.dismiss();
			}
			prepareProgDialog();
		}
	}


	/**
	 * Writes this test's rows in order: one quiz_set row, one quiz_set_chapter row linked to it,
	 * one quiz_set_chapter_ques row per question in a single multi-row INSERT, and one quiz_ans
	 * row per question with an empty answer. subjectMarks is the question count.
	 */
	private void updatequizSetData(int subjectMarks, float score)
	{
		String strCurrentDateTime = Util.DateTime("yyyy-MM-dd HH:mm:ss");
		Util.print("date time: " + strCurrentDateTime);

		String strTestType = "MCQ";

		// test_type codes: MCQ for type 0, MCT for 1, and PP otherwise.
		if (mTestType == 0)
		{
			strTestType = "MCQ";
		} else if (mTestType == 1)
		{
			strTestType = "MCT";
		} else
		{
			strTestType = "PP";
		}

		ContentValues cv = new ContentValues();
		cv.put("user_id", APIConstant.userId);
		cv.put("level_id", currentLevel);
		cv.put("test_type", strTestType);
		cv.put("total_ques", subjectMarks);
		cv.put("set_time", strCurrentDateTime);
		cv.put("set_date_added", strCurrentDateTime);
		// set_status holds the score argument, which startQuestionnaire passes as 0.
		cv.put("set_status", score);
		cv.put("chapter_id", Selected_Chapter_Id);
		cv.put("uuid", Utility.getUUID());
		cv.put("is_row_sync", "0");

		// When Util.Osname() returns 1, Constants.licenseId is stored as well and the other data
		// source is used; the steps are otherwise the same.
		if (1 == Util.Osname())
		{
			cv.put("license_id", Constants.licenseId);
			LogEm.e("Em", "::::::::::::::::::::::::Internal data base in used when prepare MCQ:::::::::::::::::::::::");

			// Insert the quiz set
			LoliPopCommentsDataSource datasource = new LoliPopCommentsDataSource(this, "", "quiz_set");
			datasource.open();
			datasource.insterData("quiz_set", cv);
			max_Set_Id = datasource.getMaxSetId();
			datasource.close();

			String query = "INSERT INTO 'quiz_set_chapter' VALUES(" + null + ", " + max_Set_Id + ", '" + Selected_Chapter_Id + "');";

			//Start quiz_set_chapter

			ContentValues cv1 = new ContentValues();
			cv1.put("set_id", max_Set_Id);
			cv1.put("board_classs_subject_chapter_id", Selected_Chapter_Id);

			datasource = new LoliPopCommentsDataSource(this, query, "quiz_set_chapter");
			datasource.open();
			datasource.insterData("quiz_set_chapter", cv1);
			// Id of the quiz_set_chapter row just inserted, read back as the highest id.
			int mQuizSetChapterId = datasource.getMaxQuizSetChapterId();
			datasource.close();
			//Stop quiz_set_chapter

			StringBuffer multipleValuesTobeInserted = new StringBuffer();
			// Builds "(null , 42 ,1001 ,datetime()),(null , 42 ,1002 ,datetime())" for chapter row
			// 42 and questions 1001 and 1002; a comma follows every tuple except the last.
			for (int i = 0; i < finalQuestionsId.length; i++)
			{

				multipleValuesTobeInserted.append("(null , ");
				multipleValuesTobeInserted.append("" + mQuizSetChapterId);
				multipleValuesTobeInserted.append(" ," + finalQuestionsId[i]);
				multipleValuesTobeInserted.append(" ,datetime()");
				multipleValuesTobeInserted.append(")");
				if (i < finalQuestionsId.length - 1)
				{
					multipleValuesTobeInserted.append(",");
				}
			}
			//Start quiz_set_chapter_ques
			datasource = new LoliPopCommentsDataSource(this, "INSERT INTO 'quiz_set_chapter_ques' VALUES" + multipleValuesTobeInserted.toString(), "quiz_set_chapter_ques");
			datasource.open();
			datasource.insertUsersData();
			maxQuizSetChapterQuesId = datasource.getMaxQuizSetChapterQues();
			datasource.close();

			//Stop quiz_set_chapter_ques

			//Start quiz_ans
			StringBuffer multipleValuesTobeInserted4 = new StringBuffer();

			// The new rows are taken to be the last finalQuestionsId.length ids: with a maximum of
			// 110 and 10 questions, the first is 110 - 9 = 101, and the loop assigns 101 to 110 in
			// question order.
			int startQuizSetChapterQuesId = maxQuizSetChapterQuesId - (finalQuestionsId.length - 1);

			ArrayList<ContentValues> quizAnsData = new ArrayList<ContentValues>();

			for (int i = 0; i < finalQuestionsId.length; i++)
			{
				ContentValues collections = new ContentValues();
				collections.put("quiz_set_chapter_ques_id", startQuizSetChapterQuesId);
				collections.put("user_ans", "");
				// Each answer row starts empty with status "notanswered"; updateQuiz_ans later
				// writes the chosen id and the status.
				collections.put("ans_status", "notanswered");
				collections.put("test_ans_status", "1");
				collections.put("modified_date", new Date().toString());
				startQuizSetChapterQuesId++;
				quizAnsData.add(collections);
			}

			datasource = new LoliPopCommentsDataSource(this, "INSERT INTO 'quiz_ans' VALUES" + multipleValuesTobeInserted4.toString(), "quiz_ans");
			datasource.open();
			datasource.insertQuiz_ans_data("quiz_ans", quizAnsData);
			datasource.close();
		} else
		{
			// Insert the quiz set
			CommentsDataSource datasource = new CommentsDataSource(this, "", "quiz_set");
			datasource.open();
			datasource.insterData("quiz_set", cv);
			max_Set_Id = datasource.getMaxSetId();
			datasource.close();

			String query = "INSERT INTO 'quiz_set_chapter' VALUES(" + null + ", " + max_Set_Id + ", '" + Selected_Chapter_Id + "');";

			//Start quiz_set_chapter

			ContentValues cv1 = new ContentValues();
			cv1.put("set_id", max_Set_Id);
			cv1.put("board_classs_subject_chapter_id", Selected_Chapter_Id);

			datasource = new CommentsDataSource(this, query, "quiz_set_chapter");
			datasource.open();
			datasource.insterData("quiz_set_chapter", cv1);
			int mQuizSetChapterId = datasource.getMaxQuizSetChapterId();
			datasource.close();
			//Stop quiz_set_chapter

			StringBuffer multipleValuesTobeInserted = new StringBuffer();
			for (int i = 0; i < finalQuestionsId.length; i++)
			{

				multipleValuesTobeInserted.append("(null , ");
				multipleValuesTobeInserted.append("" + mQuizSetChapterId);
				multipleValuesTobeInserted.append(" ," + finalQuestionsId[i]);
				multipleValuesTobeInserted.append(" ,datetime()");
				multipleValuesTobeInserted.append(")");
				if (i < finalQuestionsId.length - 1)
				{
					multipleValuesTobeInserted.append(",");
				}
			}
			//Start quiz_set_chapter_ques
			datasource = new CommentsDataSource(this, "INSERT INTO 'quiz_set_chapter_ques' VALUES" + multipleValuesTobeInserted.toString(), "quiz_set_chapter_ques");
			datasource.open();
			datasource.insertUsersData();
			maxQuizSetChapterQuesId = datasource.getMaxQuizSetChapterQues();
			datasource.close();

			//Stop quiz_set_chapter_ques

			//Start quiz_ans
			StringBuffer multipleValuesTobeInserted4 = new StringBuffer();

			int startQuizSetChapterQuesId = maxQuizSetChapterQuesId - (finalQuestionsId.length - 1);

			ArrayList<ContentValues> quizAnsData = new ArrayList<ContentValues>();

			for (int i = 0; i < finalQuestionsId.length; i++)
			{
				ContentValues collections = new ContentValues();
				collections.put("quiz_set_chapter_ques_id", startQuizSetChapterQuesId);
				collections.put("user_ans", "");
				collections.put("ans_status", "notanswered");
				collections.put("test_ans_status", "1");
				collections.put("modified_date", new Date().toString());
				startQuizSetChapterQuesId++;
				quizAnsData.add(collections);
			}

			datasource = new CommentsDataSource(this, "INSERT INTO 'quiz_ans' VALUES" + multipleValuesTobeInserted4.toString(), "quiz_ans");
			datasource.open();
			datasource.insertQuiz_ans_data("quiz_ans", quizAnsData);
			datasource.close();
		}

	}

	/**
	 * Shows a new loading dialog that cannot be cancelled and keeps it in pDialog.
	 */
	private void prepareProgDialog()
	{
		pDialog = new ProgressDialog(this);
		pDialog.setMessage(Constants.loading);
		pDialog.setCancelable(false);
		pDialog.setCanceledOnTouchOutside(false);
		pDialog.show();
	}

	private void dismissProgDialog() throws NullPointerException
	{
		// Closes pDialog only if it exists and is showing.
		if (pDialog != null && pDialog.isShowing())
		{
			pDialog.dismiss();
		}
	}

	/**
	 * Maps an option index to its stored letter: 0 to 3 give "A" to "D", -1 gives "s", and
	 * anything else gives "NA"; getIndexForString maps the letters back.
	 */
	public String getIndexOfAnswer(final int index)
	{
		switch (index)
		{
			case 0:
				return "A";
			case 1:
				return "B";
			case 2:
				return "C";
			case 3:
				return "D";
			case -1:
				return "s";

			default:
				return "NA";
		}
	}

	/**
	 * Receives the selected option from the options page.
	 */
	public class WebAppInterface
	{

		public WebAppInterface(weboperatin operation)
		{
		}

		/**
		 * Called by the options page script on a WebView thread rather than the main thread; it
		 * only stores the parsed index in the static field that the next save reads, and a value
		 * that is not a number throws here.
		 */
		@JavascriptInterface
		public void getvalue(String a)
		{
			selected_index_val = Integer.parseInt(a);

			LogEm.d("MyLogs", "Message from JS: " + a);
			LogEm.d("MyLogs", "Message from JS Static: " + selected_index_val);
		}

	}

}
