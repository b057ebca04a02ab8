/*
 * Runs a timed multiple-choice test over a question list that another screen has already chosen,
 * and saves each answer to local databases as the user moves through it. onCreate reads the test
 * setup from the intent and starts startQuestionnaire, which records a new quiz set with one
 * "notanswered" quiz_ans row per question and then loads the first question. weboperatin loads a
 * question by index, fetching its options, its right answer and any option already saved for it,
 * and renders the question and four radio options in two WebViews. A JavaScript bridge sends the
 * chosen radio index into selected_index_val, and next, previous, review and end each save it
 * through onNextAndReviewButtonClick before moving on. The static
 * DashboardActivity.reviewScreenFlag tells weboperatin whether to draw the question view or the
 * review summary, and MyCounter counts the test time down.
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.mellaren.sun.mivinex.httputility.APIConstant;
import com.mellaren.sun.mivinex.utility.Utility;
import com.com.em.adapters.CustomRadioListAdaptor;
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
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;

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
 * The screen's state lives in many instance and static fields that the click listeners, the
 * AsyncTasks and the static save methods all share. The static ones carry the current question id,
 * the right answer id, the selected option and the review arrays between these pieces.
 */
public class OfflineMCQTestActivity extends AppCompatActivity {

	/**
	 * Level taken from the "level" extra. It is sent to the result screen, stored as level_id in
	 * quiz_set and added to the breadcrumb text for single-chapter tests.
	 */
	private int currentLevel ;
	private RelativeLayout linearBox=null;
	/**
	 * marks holds the current question's marks, which the header shows as for example "1" plus the
	 * singular label or "3" plus the plural label. totalCount records the last index sent through
	 * next and is only logged.
	 */
	int marks=0,totalCount=0;
	private TextView youranswer;
	private TextView q_no,txt_ques_number,tvMCQEndTest,tvMCQTestTitle;
	private TextView question;
	private TextView review_test;
	private TextView tvSubjectName;

	private boolean oneQuesAttempted=false;

	Animation centertoleft,lefttocenter,righttocenter,centertoright;

	FrameLayout container_body;

	/**
	 * Lets onPostExecute of weboperatin start the timer just once, on the first question load.
	 * Later loads find it true and leave the running timer alone.
	 */
	public boolean startTimer;
	/**
	 * Static, so each onCreate replaces it with a new counter. onDestroy cancels it so no ticks
	 * reach a screen that has been closed.
	 */
	public static MyCounter timer;
	private LinearLayout linearQuesPanel;
	private RelativeLayout rlTimerLayout;
	private PopupWindow pwindo;
	Button popupButton;
	ImageView ivIndoMCQBack;
	WebView webView,webView1;
	PopupWindow popupMessage;

	public static SharedPreferences.Editor infoPrefsEditor,edt;
	SharedPreferences myInfoPrefs,infoPrefsEditorforans1;

	ProgressDialog progressDialog,progressDialog1;
	Button preButton,nextButton,reviewButton;
	public TextView timerText;
	private TextView textAttempted,textSkipped,textUnanswered,textUnanswered1;
	private Button continueButton,end,review;
	LinearLayout ansLinearLayout;
	private TextView ansLineartext;
	int countnum=0,countnum1=0;
	ImageView[] imageViews = null;
	/**
	 * Question ids in the order of first visit. weboperatin appends an id only when the index is
	 * not yet covered, so revisiting a question adds nothing.
	 */
	ArrayList<Integer> quesArrayList=null;
	/**
	 * The review arrays are rebuilt from local_answer_table after every insert or update, with one
	 * entry per stored row in the table's row order. reviewScreen reads reviewQuestion and
	 * reviewAnswer by row index, not by question index.
	 */
	static String reviewQuestionNo[];
	static String reviewQuestion[];
	static String reviewAnswer[];
	String finalQues="";
	private String reviewQuesNo="",reviewQues="",reviewAns="",reviewDiffLevel="";
	/**
	 * Starts as the formatted full duration and is set to "0" whenever the test ends.
	 * MyCounter.onFinish shows the time-up dialog only while it is not "0".
	 */
	private String countdownTime = "";
	private Activity activity =null;
	/**
	 * Options of the shown question in answer_order order. Position 0 to 3 matches the radio
	 * values in the options page and the entries of ans_id.
	 */
	public ArrayList<AnswerListBean> answerListValues;
	/**
	 * Each save appends one object {index: letter}. Revisiting a question appends another object
	 * for the same key instead of replacing the first.
	 */
	public JSONArray jsonarranswerArray;
	public boolean selectiontype=true;
	/**
	 * Test length in minutes, taken from the intent and 20 by default. The timer runs
	 * total_duration * 60 * 1000 ms, so 20 minutes gives 1,200,000 ms.
	 */
	public int total_duration=20;
	static String[] reviewDifficultyLevel;
	private String str_BreadCrumbDisp="";
	/**
	 * Taken from a static list on TestChooseActivityNemr. Its size is the question count, and
	 * every question index in this screen refers into it.
	 */
	private ArrayList<QuestionTypeQuestionsDetailsBean> arrQuesDetailBean;
	/**
	 * Set when previous is pressed. reviewScreen then shows every stored row (and clears the
	 * flag), and the review button stays visible.
	 */
	public boolean clickReview=false;
	/**
	 * Maps question index to its state: "NA" not yet reached, "s" skipped, or "A" to "D" for the
	 * chosen option. Checks use equalsIgnoreCase, so "S" and "s" are treated alike.
	 */
	static LinkedHashMap<Integer,String > answerArray;
	static LinkedHashMap<Integer,Integer > savePreviousAnswer;
	/**
	 * Highest quiz_set_chapter_ques id after this test's rows were inserted. Because those rows
	 * are inserted together, the first question's row is taken to be this value minus (count - 1).
	 */
	public static  int maxQuizSetChapterQuesId;
	public static  int max_Set_Id;
	/**
	 * Question ids in list order. onCreate sizes it and setQuestiontype fills it, and
	 * updatequizSetData inserts one quiz_set_chapter_ques row per entry.
	 */
	public static  int[] finalQuestionsId;
	static ArrayList<String> quesProficiency;
	private String Selected_Chapter_Id;
	private String str_chaptype;
	private String testType;
	private int mTestType;
	private int mTotalMarks;
	private long quizStartTime;
	/**
	 * Created in startQuestionnaire. The static saveLocalTable and UpdateLocalTable open and close
	 * it around each query, so it must exist before the first save.
	 */
	private static UserLogsDatabase dbAdapter;

	/**
	 * One-shot guard: the paths that check it start the result screen only while it is false, then
	 * set it true so a second trigger does nothing.
	 */
	public boolean isResultShow =false;
	/**
	 * Once next has been pressed, the previous and review buttons stay visible even when index 0
	 * is shown again.
	 */
	public boolean isNextClick =false;
	ResourceRackIdentifier rr=null;

	/**
	 * Dismisses the question popup if it is showing. It returns false, so the touch still reaches
	 * the view underneath.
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

	/**
	 * Jumps to the question whose index is stored in the tapped view's tag. The tag must parse as
	 * an int. Resetting the flag to 0 makes weboperatin draw the question view rather than the
	 * review.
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

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Cancels the static timer first, so no tick or finish callback updates views or opens dialogs
	 * after the screen is gone.
	 */
	@Override
	protected void onDestroy() {
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}

	/**
	 * A logo click recorded elsewhere closes this screen on return. If the content storage path is
	 * no longer there, the screen backs out because every later load reads from it.
	 */
	@Override
	protected void onResume() {

		if(GlobalAppClass.islogobuttonclick){
			GlobalAppClass.islogobuttonclick=false;
			finish();
		}
		GlobalAppClass.getInstance().setSingleSelectionQuiz(-1);
		File sdCard = new File( Constants.sdCard_Path);
		if(!sdCard.exists()){
			onBackPressed();

		}
		super.onResume();
	}

	/**
	 * The order of steps matters: finalQuestionsId must be sized before startQuestionnaire fills
	 * it, and the timer is created here but started only when the first question finishes loading.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GlobalAppClass.setzoomenabled=false;
		GlobalAppClass.getInstance().addActivityToStack(this);

		Util.checkMemory(getClass().getName()+ "==Enter");
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressDialog=new ProgressDialog(this);
		progressDialog1=new ProgressDialog(this);
		infoPrefsEditorforans1 = getApplicationContext().getSharedPreferences("for_developer", android.content.Context.MODE_PRIVATE);
		countnum1=infoPrefsEditorforans1.getInt("ansshow", 0);
		activity = this;
		Intent intent=getIntent();
		if(intent!=null){
			selectiontype=intent.getBooleanExtra("selectiontype", true);
			total_duration=intent.getIntExtra("total_duration", 20);
			arrQuesDetailBean=TestChooseActivityNemr.arrQuestionTypeQuestionsDetailsBean;
			// Sized to the question list so that setQuestiontype can copy one id per question by
			// index.
			finalQuestionsId = new int[arrQuesDetailBean.size()];
			currentLevel=intent.getIntExtra("level", 0);
			Selected_Chapter_Id=(String) intent.getExtras().get("chapter_id");
			mTestType=(int) intent.getExtras().getInt("test_type");
			curr_Ques_Index=0;

		}
		// Test type 0 gives a total of 10 marks and any other type gives 20.
		if(mTestType==0){
			mTotalMarks=10;
		}else{
			mTotalMarks=20;
		}
		setContentView(R.layout.activity_offline_mcq_test);
		setStatusBarGradiantColor();
		initializeUI();

		myInfoPrefs = getSharedPreferences("foranswerarr", MODE_PRIVATE);
		// Formats the full duration in ms, for example 20 minutes is 1,200,000 ms, so
		// countdownTime is not "0" until the test ends.
		countdownTime = Util.timerFormat(total_duration * 60 * 1000);

		// Creating timer
		timer = new MyCounter(total_duration * 60 * 1000, 1000);

		// Stays false until weboperatin's first onPostExecute starts the timer.
		startTimer = false;

		// preparing first question
		new startQuestionnaire().execute(0);

	}
	/**
	 * On API 21 and above, lets the window draw the status bar background and colours it with the
	 * test header colour. Older versions keep the default.
	 */
	public void setStatusBarGradiantColor() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = this.getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(getResources().getColor(R.color.mcq_morning_header_color));

		}

	}
	/**
	 * Looks up every view and sets all labels from Constants strings, then configures the question
	 * and option WebViews. It must run after setContentView.
	 */
	private void initializeUI() {
		ivIndoMCQBack=(ImageView)findViewById(R.id.ivIndoMCQBack);

			ansLinearLayout = (LinearLayout) findViewById(R.id.linearAnswer);
			ansLineartext = (TextView) findViewById(R.id.linearAnswerText);
			webView = (WebView) findViewById(R.id.webview);
			webView1 = (WebView) findViewById(R.id.webview1);
			linearBox = (RelativeLayout) findViewById(com.mellaren.sun.mivinex.R.id.linear);
			linearQuesPanel = (LinearLayout) findViewById(R.id.llQuestionnaireLayout);
			rlTimerLayout = (RelativeLayout) findViewById(R.id.rlTimerLayout);

			tvAttemptedQuestions = (TextView) findViewById(R.id.tvAttemptedQuestions);
			txt_ques_number = (TextView) findViewById(R.id.txt_ques_number);
			timerText = (TextView) findViewById(R.id.timer);
			preButton = (Button) findViewById(R.id.previous);
			// reviewButton and end below are looked up by the same id, so they are one button: end
			// gets its label here, and reviewButton gets its end-test listener in weboperatin.
			reviewButton = (Button) findViewById(com.torvirix.R.id.end);
			textAttempted = (TextView) findViewById(R.id.textAttempted);
			textSkipped = (TextView) findViewById(R.id.textSkipped);
			textUnanswered = (TextView) findViewById(R.id.textUnanswered);
			textUnanswered1 = (TextView) findViewById(R.id.textUnanswered1);


			nextButton = (Button) findViewById(R.id.next);
			end=(Button) findViewById(com.torvirix.R.id.end);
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

		prepareWebView();
		prepareWebView1();
	}


	public void logoClicked(View v){
		// The logo confirmation saves the current question when confirmed.
		showAlertBack(this,"StudyApp", Constants.txt_end_test , Constants.txt_yes, Constants.txt_no,curr_Ques_Index);
	}


	/**
	 * Copies each question id into finalQuestionsId at the same index. The array must be at least
	 * as long as the list, which onCreate ensures.
	 */
	private void setQuestiontype() {

		for (int i = 0; i < arrQuesDetailBean.size(); i++) {
			QuestionTypeQuestionsDetailsBean typeQuestionsDetailsBean = arrQuesDetailBean.get(i);
			finalQuestionsId[i]= typeQuestionsDetailsBean.getQuestion_id();

		}

	}

	/**
	 * Opens a full-screen popup with a larger copy of the question, numbered count + 1, and its
	 * marks. Tapping the close button dismisses the popup.
	 */
	private void fullViewQuestion(String htmlQuesScripts,int count,String quesText,String marksStr) {
		String str_marks="";
		popupMessage = new PopupWindow(this);
		popupMessage.setFocusable(true);
		popupMessage.setWidth(WindowManager.LayoutParams.FILL_PARENT);
		popupMessage.setHeight(WindowManager.LayoutParams.FILL_PARENT);

		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

		View popupView = layoutInflater.inflate(R.layout.mcqquestionview,
				null, false);

		popupMessage.setContentView(popupView);
		popupMessage.setAnimationStyle(R.style.AnimationPopupWindow);


		WebView imageviewImage=(WebView)popupView.findViewById(R.id.webviewddd);
		Button closePopupButton=(Button)popupView.findViewById(R.id.popupbutton);
		closePopupButton.setText(Constants.txt_close);

		// marksStr "1" (or 0) gives the singular label and "3" gives the lowercased plural label.
		// Text that is not a number leaves the marks empty, so the page shows "()".
		try {
			int quesMarks = Integer.parseInt(marksStr.trim());
			if(quesMarks <=1)
				str_marks=quesMarks + Constants.txt_mark;
			else
				str_marks=quesMarks + Constants.txt_marks.toLowerCase();
		} catch (Exception e) {}

			prepareWebViewSetting(imageviewImage);
			// Loading with the local base URL sends image requests through the interceptor set by
			// prepareWebViewSetting. The page's prepareLinks removes "/%22" fragments from image
			// sources on load.
			imageviewImage.loadDataWithBaseURL("http://localhost:8087",
					"<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\"><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /><title>StudyApp</title> "+htmlQuesScripts+
							"<style>p{ clear:both;}.ques_css, .ques_css *, .ques_css strong *, .ques_css font *, .ques_css spanxx *, font, strong, spanxx, font *, strong *, spanxx *, .GramE, spanxx.GramE, spanxx.GramE *, .ques_css spanxx.GramE { font-size:16pt !important;font-family:verdana !important; verticalx-align:middle !important; font-weight: normal !important; margin:0;padding:0; }</style><script type=\"text/javascript\" language=\"Javascript\">"+"function prepareLinks() {" +
							"var imgs = document.getElementsByTagName(\"img\");" +
							"console.log(\"imgs.length :: \"+imgs.length); for(var i = 0; i < imgs.length; i++) {" +
							"var currentimg = imgs[i];var img_src = currentimg.src;img_src=img_src.replace(/\\/\\%22/g, '');currentimg.src=img_src;img_src = currentimg.src; currentimg.onclick = function(){var img_src = this.src;this.src=img_src; console.log(\"imgs. img_src :: \"+img_src);};}}</script>"
							+ Util.getMathMlData()+
							"</head><body onload=\"prepareLinks();\" text='white' style='background-color:#FFFFFF;'><table text='white' width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\"><tr><td width=\"7%\" align=\"left\" valign=\"top\"><div style=\"color:#000000\">Q. "+(count+1)+": </div></td><td width=\"70%\"   align=\"left\" valign=\"top\"><div style=\"width: 100%; height: 100%; margin: 0;\tpadding: 0;\toverflow: auto; color:#000000\" class=\"ques_css\">"+quesText+"</div></td><td width=\"20%\" align=\"right\" valign=\"top\"><div style=\"color:#000000\"> ("+str_marks+ ")</div></td></tr></table>&nbsp;</br> &nbsp;</br> &nbsp;</br></body></html>","text/html", "UTF-8", "");


		// Shown 75 px in from the top of the toplinear layout, which must be in the current
		// content view.
		RelativeLayout layoutOfPopups = (RelativeLayout) findViewById(R.id.toplinear);
		popupMessage.showAtLocation(layoutOfPopups, Gravity.TOP, 75, 75);


		((Button) popupView.findViewById(R.id.popupbutton)).setOnClickListener(new View.OnClickListener() {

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
	 * Appends to rightAnswer the letter of the first position (0 to 3) whose id equals correctId,
	 * then stops. It reads positions 0 to 3 directly, so it expects at least four ids. If no id
	 * matches, nothing is appended.
	 */
	private void markCorrectAnswer(int answerIds[],int correctId){
		for(int i=0;i<answerIds.length;i++){
			// The breaks end the outer loop at the first match, so the loop index itself is never
			// used.
			if((answerIds[0]==correctId)){rightAnswer.add("A");break;}
			if((answerIds[1]==correctId)){rightAnswer.add("B");break;}
			if((answerIds[2]==correctId)){rightAnswer.add("C");break;}
			if((answerIds[3]==correctId)){rightAnswer.add("D");break;}
		}
	}

	static QuestionTableBean questionTableBean;

	/**
	 * ques_id_for_ans is the id of the question shown, set in weboperatin and read by every save.
	 * correctAnsId is that question's right answer id.
	 */
	static int ques_id_for_ans=-1,correctAnsId=-1;
	/**
	 * Option ids by position, rebuilt for each question. A selected index 0 to 3 maps to the
	 * stored answer id through this array.
	 */
	static int ans_id[];

	/**
	 * Letter of the saved answer turned back into an index, or -1 for "s" and "NA".
	 */
	public static int selectedAnsIndex=-1;
	public static int selected_index_val=-1;
	/**
	 * Option id found for this question among the saved answers, used once to pre-check the
	 * matching radio and then reset to 0.
	 */
	public static int recentSaveOptionID=0;
	/**
	 * Maps question id (as a string) to the selected answer id (as a string). Skips store 0.
	 * Repeated saves replace the entry.
	 */
	public static HashMap<String, String> arr_selected_answer_ids=new HashMap<String, String>();
	/**
	 * Static and never cleared here: startQuestionnaire adds one "NA" per question, and each
	 * question load appends its correct letter after those.
	 */
	static ArrayList<String> rightAnswer=new ArrayList<String>();


	public static String str_BreadCrumb="";

	/**
	 * Saves the answer for index i first, then either finishes the test or moves on. With 10
	 * questions, saving i = 8 relabels the button as submit for Q10, and saving i = 9 opens the
	 * result screen.
	 */
	public void nextButtonClick(int i){
		onNextAndReviewButtonClick(i);
		// The second-to-last index: the next question is the last one, so the button becomes
		// submit.
		if(i==arrQuesDetailBean.size()-2){

			nextButton.setText(Constants.txt_submit);
		}


		// Last index: the button stops taking clicks, the timer is cancelled and countdownTime
		// becomes "0" so onFinish stays quiet, and the result screen opens once.
		if(i==arrQuesDetailBean.size()-1){
			nextButton.setClickable(false);
			try{
				timer.cancel();
				countdownTime="0";
				if (!isResultShow){
					isResultShow= true;
					Intent i1=new Intent(activity, OfflineMCQResultActivity.class);
					i1.putExtra("level",currentLevel);
					i1.putExtra("chapter_id",Selected_Chapter_Id);
					i1.putExtra("test_type", mTestType);
					i1.putExtra("str_BreadCrumb", str_BreadCrumbDisp);
					activity.startActivity(i1);
					activity.finish();
				}

			}catch(Exception e2){}
		}else{
			// Moves to the next index only while one exists. Otherwise the flag is set to 1 so
			// weboperatin draws the review summary for the current question.
			if(curr_Ques_Index<arrQuesDetailBean.size()-1){
				curr_Ques_Index++;
				new weboperatin().execute(curr_Ques_Index);
				LogEm.e("Em Question Index", String.valueOf(curr_Ques_Index));
			}else{
				DashboardActivity.reviewScreenFlag=1;
				new weboperatin().execute(curr_Ques_Index);
				Log.e("Em Current question", "Em Current question Index"+curr_Ques_Index);
			}
		}
	}
	private int density;
	
	/**
	 * Case-insensitive letter to option position, for example "c" gives 2. "s", "NA" and any other
	 * text give -1.
	 */
	public static int getIndexForString(String key){
		if(key.equalsIgnoreCase("A")){
			return 0;
		}
		else if(key.equalsIgnoreCase("B")){
			return 1;
		}
		else if(key.equalsIgnoreCase("C")){
			return 2;
		}
		else if(key.equalsIgnoreCase("D")){
			return 3;
		}
		else{
			return -1;
		}
	}
	TextView tvAttemptedQuestions;

	/**
	 * Swaps the question panels for the review layout and lists one summary row per stored answer.
	 * The continue button returns to question count.
	 */
	public void reviewScreen(int count){
		LinearLayout linearNew=(LinearLayout)findViewById(R.id.llReviewLayout);
		linearBox.setVisibility(View.GONE);
		rlTimerLayout.setVisibility(View.GONE);
		linearQuesPanel.setVisibility(View.GONE);
		if(mTestType==0){
			tvAttemptedQuestions.setText(Constants.txt_mcq_review);
		}else if(mTestType==1){
			tvAttemptedQuestions.setText(Constants.txt_multiple_chapter_review);
		}else{
			tvAttemptedQuestions.setText(Constants.txt_practive_paper_review);
		}
		tvAttemptedQuestions.setVisibility(View.GONE);
		tvAttemptedQuestions.setBackgroundColor(Color.parseColor("#FFFFFF"));
		tvAttemptedQuestions.setTextColor(Color.parseColor("#393939"));
		linearNew.setVisibility(View.VISIBLE);



		boolean mTab_UI_ENABLE = Constants.mTab_UI_ENABLE;

		reviewQuesNo = "Q. " + (count + 1);
		Util.print("reviewQuesNo... "+reviewQuesNo);
		reviewQues=""+Html.fromHtml(finalQues);
		Util.print("reviewQues... "+reviewQues);
		reviewDiffLevel = "";
		Util.print("reviewDiffLevel... "+reviewDiffLevel);

				// Stored in a field because addSummaryRow uses fixed pixel widths when the density
				// is 320 dpi.
				density = getResources().getDisplayMetrics().densityDpi;
				if (320 == density) {
					LogEm.e("EM", "XHDPi Device");
				} else {
					LogEm.e("EM", "other than XHDPi Device");
				}

				linear_layoutsummary = (LinearLayout) findViewById(R.id.main_summary_layout);
				linear_layoutsummary.removeAllViews();

				LogEm.e("Em", "::::::Number of question::::::::" + (reviewQuestionNo.length-1));
				// Rows come from local_answer_table. Normally the last row is left out, so 5
				// stored rows give 4 summary rows, but after previous all 5 are listed and
				// clickReview is cleared.
				int reviewCount=reviewQuestionNo.length-1;
				if(clickReview){
					reviewCount=reviewQuestionNo.length;
					clickReview=false;
				}
				for (int i = 0; i <reviewCount; i++) {
					linear_layoutsummary.addView(addSummaryRow(i));
				}

				linear_layoutsummary.setVisibility(View.VISIBLE);

		// Restores the question panels and the header look, then reloads the same question. The
		// flag is set to 0 first so weboperatin draws the question view.
		continueButton.setVisibility(View.VISIBLE);
		continueButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LogEm.e("EM", "Close Button");
				DashboardActivity.reviewScreenFlag=0;
				linearBox.setVisibility(View.VISIBLE);
				rlTimerLayout.setVisibility(View.VISIBLE);
				linearQuesPanel.setVisibility(View.VISIBLE);
				linearNew.setVisibility(View.GONE);
				tvAttemptedQuestions.setText("");
				tvAttemptedQuestions.setVisibility(View.VISIBLE);
				tvAttemptedQuestions.setBackgroundColor(Color.parseColor("#3C4A5C"));
				tvAttemptedQuestions.setTextColor(Color.parseColor("#FFFFFF"));
				Util.print("marks: "+questionTableBean.getMarks());



				new weboperatin().execute(count);
			}
		});
		// Shows a notice when no answers are stored yet.
		if (null==reviewQuestion || reviewQuestion.length <= 0){
			Util.showDeafaulDialog(this, "StudyApp", " NO question attemped ");
		}
	}

	/**
	 * Saves the answer for question index i into answerArray, the JSON list, quiz_ans and
	 * local_answer_table. selected_index_val holds the choice made on this visit, or -1 if none
	 * was made.
	 */
	public void onNextAndReviewButtonClick(int i) {
		LogEm.e("EM","Save Result:::::::"+i);
		DashboardActivity.reviewScreenFlag=0;
		reviewQuesNo = "Q. " + (i + 1);
		reviewQues = "" + finalQues;

		// Expects answerArray to hold every index, which startQuestionnaire ensures by filling it
		// with "NA".
		String str_ans = answerArray.get(i);
		// When a letter was already stored and no radio was clicked on this visit, the stored
		// letter is turned back into the selection. For example, stored "C" with -1 becomes 2, so
		// revisiting a question does not turn its answer into a skip.
		if(!str_ans.equalsIgnoreCase("S")&&!str_ans.equalsIgnoreCase("NA")&& selected_index_val==-1) {

			oneQuesAttempted = true;
			if (str_ans.equalsIgnoreCase("A")) {
				CustomRadioListAdaptor.answerIndex = 0;
				selected_index_val = 0;
			} else if (str_ans.equalsIgnoreCase("B")) {
				selected_index_val = 1;
				CustomRadioListAdaptor.answerIndex = 1;
			} else if (str_ans.equalsIgnoreCase("C")) {
				selected_index_val = 2;
				CustomRadioListAdaptor.answerIndex = 2;
			} else if (str_ans.equalsIgnoreCase("D")) {
				selected_index_val = 3;
				CustomRadioListAdaptor.answerIndex = 3;
			}
		}
		if (answerArray.get(i).equalsIgnoreCase("NA") && !questionTableBean.getTest_stu().trim().equalsIgnoreCase("Skills_application") && !questionTableBean.getTest_stu().trim().equalsIgnoreCase("Knowledge_understanding")) {
		}
		// getIndexOfAnswer turns -1 into "s", so a question left without a choice is stored as
		// skipped.
		answerArray.put(i, getIndexOfAnswer(selected_index_val));
		JSONObject jsonObjandroid = new JSONObject();
		try {

			String str_p = "" + i;
			// The JSON key is the question index as text, for example {"3":"B"}.
			jsonObjandroid.put(str_p, getIndexOfAnswer(selected_index_val));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		jsonarranswerArray.put(jsonObjandroid);

		int s_ans_id = 0;
		// Still -1 after restoring means skipped. The answer id stays 0, which updateQuiz_ans
		// stores with status "NA".
		if((str_ans.equalsIgnoreCase("S") || str_ans.equalsIgnoreCase("NA"))&& selected_index_val==-1){
			reviewAns = "Skipped";
			TestChooseActivityNemr.answerImages.put("Skipped", TestChooseActivityNemr.skippedArrayList);
		}else{

			oneQuesAttempted=true;
			TestChooseActivityNemr.answerImages.put("Attempted", TestChooseActivityNemr.attemptedArrayList);
			if(!TestChooseActivityNemr.strLang.toLowerCase().contains("hindi")) {
				// The answer text comes from the options list by the selected position, so the
				// selection must be 0 to answerListValues.size() - 1.
				reviewAns = answerListValues.get(selected_index_val).getAnswer();
				LogEm.d("EM","WebActivity:::reviewAns::::"+finalQues);
				// Java's \p{Print} covers printable ASCII only, so this also removes every
				// non-ASCII character. That is why the Hindi branch leaves this step out.
				reviewAns = reviewAns.replaceAll("[^\\p{Print}]", "");
				// Longer runs are replaced first. For "    _", doing the two-space rule first
				// would give "  %20%20_" and the four-space rule would no longer match.
				reviewAns = reviewAns.replaceAll("    _", "%20%20%20%20_");
				reviewAns = reviewAns.replaceAll("   _", "%20%20%20_");
				reviewAns = reviewAns.replaceAll("  _", "%20%20_");
			}else{
				reviewAns = "" + answerListValues.get(selected_index_val).getAnswer();
				reviewAns = reviewAns.replaceAll("    _", "%20%20%20%20_");
				reviewAns = reviewAns.replaceAll("   _", "%20%20%20_");
				reviewAns = reviewAns.replaceAll("  _", "%20%20_");

			}
			// Position to stored answer id. For example, position 1 gives ans_id[1].
			s_ans_id = ans_id[selected_index_val];

		}
		reviewDiffLevel = "";
		// After unescapeHtml4, replaceEach still removes leftover entity text, an escaped quote, a
		// fixed marker set off by spaces, and U+FFFD replacement characters.
		reviewAns = StringEscapeUtils.unescapeHtml4(reviewAns);
		reviewAns = StringUtils.replaceEach(reviewAns, new String[]{"&amp;", "&quot;", "&lt;", "&gt;", "\\\"", " \u00a7\u00d9 ", "\ufffd"}, new String[]{"&", "\"", "<", ">", "\"", "", ""});

		// The number passed is the shown index plus one, that is the question number, which
		// updateQuiz_ans uses to find the quiz_ans row.
		saveAllContent(getApplicationContext(), curr_Ques_Index + 1, reviewQuesNo, reviewQues, reviewAns, reviewDiffLevel, s_ans_id);
	}

	/**
	 * Returns a script defining prepareLinks, which the summary row pages call on load to remove
	 * "/%22" fragments from image sources.
	 */
	private StringBuilder onImageClickRefresh(){
		StringBuilder imgclk=new StringBuilder();
		imgclk.append("<script type=\"text/javascript\" language=\"Javascript\">" +
				"function prepareLinks() {" +
				"var imgs = document.getElementsByTagName(\"img\");" +
				"for(var i = 0; i < imgs.length; i++) {" +
				"var currentimg = imgs[i];" +
				"var img_src = currentimg.src;" +
				"img_src=img_src.replace(/\\/\\%22/g, '');currentimg.src=img_src;img_src = currentimg.src;" +
				"currentimg.onclick = function(){var img_src = this.src;" +
				"this.src=img_src;" +
				" console.log(\"imgs. img_src :: \"+img_src);" +
				"};" +
				"}" +
				"}" +
				"</script>");
		return imgclk;

	}

		LinearLayout linear_layoutsummary;
		/**
		 * Builds one review row: the question number, the question as HTML and the stored answer
		 * as HTML, with weights 0.5, 4 and 2.5 out of a sum of 7.
		 */
		private LinearLayout addSummaryRow(int count) {

		LinearLayout linearLayout = new LinearLayout(this);
		// The weights fill this sum when the child widths are 0. The fixed widths used at 320 dpi
		// take part in the layout instead.
		linearLayout.setWeightSum(7);


		LinearLayout.LayoutParams layoutParamsChild = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParamsChild.setMargins(18, 5, 18, 5);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout.setLayoutParams(layoutParamsChild);
		linearLayout.setMinimumHeight(40);

		TextView textView1 = new TextView(this);
		LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.FILL_PARENT);
		layoutParams1.setMargins(0, 0, 5, 0);
		layoutParams1.gravity = Gravity.CENTER_VERTICAL;
		layoutParams1.weight = 0.5f;
		textView1.setLayoutParams(layoutParams1);
		textView1.setPadding(0, 0, 0, 0);
		textView1.setText(" " + (count + 1));
		textView1.setTextSize(18);
		textView1.setTypeface(null, Typeface.BOLD);
		linearLayout.addView(textView1);

		WebView textView2 = new WebView(this);

		LinearLayout.LayoutParams layoutParams2 = null;
		// At 320 dpi the question cell is given 1540 px. At other densities a width of 0 lets the
		// weight of 4 set its share.
		if (320 == density) {
			layoutParams2 = new LinearLayout.LayoutParams(1540, LinearLayout.LayoutParams.WRAP_CONTENT);
		} else {
			layoutParams2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
		}
		layoutParams2.setMargins(5, 5, 5, 5);
		layoutParams2.gravity = Gravity.LEFT;
		layoutParams2.gravity = Gravity.LEFT;
		layoutParams2.weight = 4f;
		configureLayerType(textView2);
		textView2.setLayoutParams(layoutParams2);
		textView2.setPadding(2, 0, 0, 0);
		prepareWebViewSetting(textView2);
		// The question comes from reviewQuestion by row index, so count must be below that array's
		// length, which reviewScreen keeps.
		textView2.loadDataWithBaseURL("http://localhost:8087",
				"<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\"><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /><title>StudyApp</title>"+ Constants.htmlQuesScript
						+ onImageClickRefresh()
						+ Util.getMathMlData()
						+ "</head><body onload=\"prepareLinks();\"><div>" + reviewQuestion[count] + "</br></br></div></body></html>"
				, "text/html", "UTF-8", "");
		textView2.setBackgroundColor(Color.parseColor("#F9F9F9"));
		linearLayout.addView(textView2);


		// Answer cell: 850 px at 320 dpi, otherwise weighted 2.5. It shows reviewAnswer for the
		// same row.
		WebView textView3 = new WebView(this);
		LinearLayout.LayoutParams layoutParams3 = null;
		if (320 == density) {
			layoutParams3 = new LinearLayout.LayoutParams(850, LinearLayout.LayoutParams.FILL_PARENT);
		} else {
			layoutParams3 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.FILL_PARENT);
		}
		layoutParams3.setMargins(5, 5, 5, 5);
		layoutParams3.gravity = Gravity.CENTER_VERTICAL;
		layoutParams3.gravity = Gravity.CENTER;
		layoutParams3.weight = 2.5f;
		textView3.setLayoutParams(layoutParams3);
		textView3.setPadding(2, 0, 0, 0);
		textView3.setBackgroundColor(Color.parseColor("#F9F9F9"));
		prepareWebViewSetting(textView3);
		textView3.loadDataWithBaseURL("http://localhost:8087",
				"<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\"><html xmlns=\"http://www.w3.org/1999/xhtml\"><head>" +
						"<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /><title>StudyApp</title>" +
						Constants.htmlAnsScript +
						"<script type=\"text/javascript\" language=\"Javascript\">" +
						"function prepareLinks() {" +
						"var imgs = document.getElementsByTagName(\"img\");" +
						"console.log(\"imgs.length :: \"+imgs.length); for(var i = 0; i < imgs.length; i++) {" +
						"var currentimg = imgs[i];var img_src = currentimg.src; currentimg.onclick = function(){var img_src = this.src;this.src=img_src; console.log(\"imgs. img_src :: \"+img_src);};}}</script>" +
						"<style>.ansColor{ color:#ff0000;font-weight : bold;}</style>" +
						Util.getMathMlData() +
						"</head><body><div><span class='ansColor'></span>" + reviewAnswer[count] + "</div></body></html>"

				, "text/html", "UTF-8", "");
		configureLayerType(textView3);
		linearLayout.addView(textView3);

		return linearLayout;
	}

	/**
	 * A 1-pixel full-width line in a fixed dark colour, with 10 px above and 12 px on the right.
	 */
	private TextView mainDeviderTop() {
		TextView textView2 = new TextView(this);
		LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 1);
		layoutParams2.setMargins(0,10,12,0);
		textView2.setLayoutParams(layoutParams2);
		textView2.setBackgroundColor(Color.parseColor("#242c59"));
		return textView2;
	}
	
	/**
	 * Same line as the top divider, with 12 px on the right and 10 px below instead of above.
	 */
	private TextView mainDeviderBottom() {
		TextView textView2 = new TextView(this);
		LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 1);
		textView2.setLayoutParams(layoutParams2);
		layoutParams2.setMargins(0,0,12,10);
		textView2.setBackgroundColor(Color.parseColor("#242c59"));
		return textView2;
	}
	
	/**
	 * Custom yes/no dialog. Yes cancels the timer it is given, marks countdownTime "0" and opens
	 * the result screen with this test's extras. No only dismisses. The dialog cannot be cancelled
	 * with back.
	 */
	public void showDialogWithNextActivity(final Activity activity,String title,String msg,final Class next_activity,final MyCounter timer) {

		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.alertboxdialognextac);
		dialog.setTitle(title);
		TextView text_msg= (TextView) dialog.findViewById(R.id.txt_title);
		text_msg.setText(" " + msg);

		Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);
		Button btn_no = (Button) dialog.findViewById(R.id.btn_no);

		btn_yes.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {
				try{

					dialog.dismiss();
					try{
						timer.cancel();
						countdownTime="0";
					}catch(Exception e2){}
					// isResultShow keeps a second yes, or another end path, from starting the
					// result screen twice.
					if (!isResultShow){
						isResultShow=true;
						LogEm.e("EM","Time Up");
						Intent i1=new Intent(activity,OfflineMCQResultActivity.class);
						i1.putExtra("level",currentLevel);
						i1.putExtra("chapter_id",Selected_Chapter_Id);
						i1.putExtra("test_type", mTestType);
						i1.putExtra("str_BreadCrumb", str_BreadCrumbDisp);
						activity.startActivity(i1);
						finish();
					}

				}catch(Exception e2){}
			}
		});
		btn_no.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try{
					dialog.dismiss();
				}catch(Exception e5e5){}
			}
		});
		dialog.setCancelable(false);
		dialog.show();
	}
	/**
	 * Runs a next-button press behind a progress dialog. The work itself is posted to the main
	 * thread because nextButtonClick changes views and starts other tasks.
	 */
	class My_Click_Task extends AsyncTask<Integer, Void, Void> {
		private final ProgressDialog progressDialog = new ProgressDialog(OfflineMCQTestActivity.this);

		@Override
		protected void onPreExecute() {
			try {
				progressDialog.show();
				progressDialog.setMessage(Constants.loading);
				progressDialog.setCancelable(false);

			}catch (Exception e){
				e.printStackTrace();
			}
		}

		@Override
		protected Void doInBackground(Integer... integers) {

			// Checks that the user log database file is still there before saving. If it is gone,
			// the screen backs out instead.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					File sdCard = new File(Constants.sdCard_Path_App_Res+Constants.projectName_fromxml+"/DBScript/user_logs.sqlite");


					if(sdCard.exists()){
						nextButtonClick(integers[0]);
					}else{
						onBackPressed();
					}

				}
			});

			return null;
		}

		/**
		 * Dismisses only this task's own dialog. The question load started by the click has its
		 * own.
		 */
		@Override
		protected void onPostExecute(Void aVoid) {
			try {
				if (progressDialog.isShowing())
					progressDialog.dismiss();

			}catch (Exception e){
				e.printStackTrace();
			}
		}


	}
	/**
	 * Same dialog as showDialogWithNextActivity, except yes uses the shared timer field and opens
	 * the result screen without checking isResultShow, and saves nothing.
	 */
	private void showAlertBackOld(final Activity activity,String title,String msg,final Class next_activity) {
		LogEm.e("EM","***************END TEST***************");
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.alertboxdialognextac);
		dialog.setTitle(title);
		TextView text_msg= (TextView) dialog.findViewById(R.id.txt_title);
		text_msg.setText(" " + msg);

		Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);
		Button btn_no = (Button) dialog.findViewById(R.id.btn_no);

		btn_yes.setOnClickListener(new android.view.View.OnClickListener() {
			
			public void onClick(View v) {
				try{
					dialog.dismiss();
					timer.cancel();
					countdownTime="0";
					Intent i1=new Intent(activity, OfflineMCQResultActivity.class);
					i1.putExtra("level",currentLevel);
					i1.putExtra("chapter_id",Selected_Chapter_Id);
					i1.putExtra("test_type", mTestType);
					i1.putExtra("str_BreadCrumb", str_BreadCrumbDisp);
					activity.startActivity(i1);
					activity.finish();
				}catch(Exception e2){}
			}
		});
		btn_no.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try{
                    dialog.dismiss();
                }catch(Exception e5e5){}
            }
        });
		dialog.setCancelable(false);
		dialog.show();
	}
	
	
	/**
	 * Counts the test time down. Each tick shows the remaining time and copies it into two
	 * statics, and the end of the count opens the time-up dialog unless the test has already
	 * ended.
	 */
	public class MyCounter extends CountDownTimer{
		public MyCounter(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}
		/**
		 * Runs when the countdown reaches zero.
		 */
		@Override
		public void onFinish() {
			Util.print("Time Completed.");
			Util.print("countdownTime... "+countdownTime);
			timer.cancel();
			// The dialog is shown unless countdownTime reads "0". Submitting sets it to
			// "0", so this path stays quiet after the test has ended.
			if (!countdownTime.equals("0")) {
				countdownTime = "0";
				timerText.setText("00:00");
				Util.showDialogWithNextActivityMcq(activity, Constants.ex_test,	Constants.time_complete, OfflineMCQResultActivity.class,Selected_Chapter_Id,currentLevel,str_BreadCrumbDisp,mTestType);
			}
		}
		/**
		 * Called about once per second with the remaining time.
		 */
		@Override
		public void onTick(long millisUntilFinished) {
			// Whole seconds left, for example 59,999 ms gives 59. The name says elapsed, but the
			// value is what remains.
			long elapsedTime = millisUntilFinished / 1000;
			Util.print("elapsedTime... "+elapsedTime);
			final String elapsed_time = Util.timerFormat(elapsedTime);

			TestChooseActivityNemr.durationMinutes=elapsedTime;
			GlobalAppClass.mcqtestpapertime=elapsedTime;
			if (timerText!= null) {
				timerText.setText(elapsed_time);
			}
			Util.print("Time: "+elapsed_time);
			// When one second is left, the time-up dialog opens and countdownTime becomes "0", so
			// onFinish does not open a second one.
			if(elapsedTime==1) {
				GlobalAppClass.mcqtestpapertime=0;
				countdownTime = "0";
				Util.showDialogWithNextActivityMcq(activity,
						Constants.ex_test, Constants.time_complete,
						OfflineMCQResultActivity.class,Selected_Chapter_Id,currentLevel,str_BreadCrumbDisp,mTestType);
			}
		}
	}

	/**
	 * Adds one row for the current question to local_answer_table, then reloads every row into the
	 * static review arrays. It returns true whatever happens, and a failure to open is only
	 * logged.
	 */
	public static boolean saveLocalTable(Context context, String reviewQuesNo, String reviewQues, String reviewAns, String reviewDiffLevel,int sAnsId) {
		try {
			dbAdapter.open();
		} catch (Exception e) {
			try {
				e.printStackTrace();
			} catch (Exception e4) {
				e4.printStackTrace();
			}

		}
		// The new id is the current row count plus one, so a table with 3 rows gets id 4.
		int row_count = 0;

		try {
			String query = " SELECT COUNT(*) FROM local_answer_table;";
			Cursor mCursor = dbAdapter.getData(query);
			mCursor.moveToFirst();
			row_count = mCursor.getInt(0);
			mCursor.close();
			// Incremented after the cursor is closed, so the query result itself is not changed.
			row_count++;

			ArrayList<String> mList = new ArrayList<String>();
			mList.add(row_count + "");
			mList.add("0");
			mList.add("" + reviewQuesNo);
			mList.add("" + ques_id_for_ans);
			mList.add("" + reviewQues);
			mList.add("1");
			mList.add("" + reviewAns);
			mList.add(""+reviewDiffLevel);
			mList.add("1");
			mList.add("0");
			mList.add("12:00:00");
			mList.add("00:00:2");
			mList.add("10:00:00");
			mList.add("5");
			mList.add(""+sAnsId);
			// The 15 values map in order: id, sync 0, question number, the static ques_id_for_ans,
			// question text, selected_answer_id "1", answer text, difficulty, marks "1", skipped
			// 0, three fixed time strings, score 5, and the real answer id in selected_answer_idn.
			String query2 = "INSERT INTO local_answer_table (id, sync_status, question_number, question_id, question_text, selected_answer_id, answer_text, difficulty_level, marks, skipped_question_id, alloted_time , time_taken, left_time, score, selected_answer_idn) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

			// Connection is closed here. The reload below opens it again.
			dbAdapter.insertIntoTableUser_result(query2, mList);

			dbAdapter.close();

		} catch (Exception e3) {
			e3.printStackTrace();
		}
		try {
			dbAdapter.open();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		String local_answer = "select * from local_answer_table;";
		ArrayList<Local_AnswerBean> local_AnswerBeanssValues = dbAdapter.getAllLocalAnswerData(local_answer);
		try {
			dbAdapter.close();
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		Local_AnswerBean local_AnswerBean = new Local_AnswerBean();
		Util.print("local_AnswerBeanssValues.size()... "+local_AnswerBeanssValues.size());
		// The arrays are sized from the full table, so they hold every answer stored so far, not
		// only this question.
		reviewQuestionNo = new String[local_AnswerBeanssValues.size()];
		reviewQuestion = new String[local_AnswerBeanssValues.size()];
		reviewAnswer = new String[local_AnswerBeanssValues.size()];
		reviewDifficultyLevel = new String[local_AnswerBeanssValues.size()];
		for(int i=0;i<local_AnswerBeanssValues.size();i++){
			local_AnswerBean = local_AnswerBeanssValues.get(i);
			reviewQuestionNo[i] = local_AnswerBean.getQuestion_number();
			Util.print("reviewQuestionNo[i]... "+reviewQuestionNo[i]);

			reviewQuestion[i] = local_AnswerBean.getQuestion_text();
			Util.print("reviewQuestion[i]... "+reviewQuestion[i]);

			reviewAnswer[i] = local_AnswerBean.getAnswer_text();
			Util.print("reviewAnswer[i]... "+reviewAnswer[i]);

			reviewDifficultyLevel[i] = local_AnswerBean.getDifficulty_level();
			Util.print("reviewDifficultyLevel[i]... "+reviewDifficultyLevel[i]);
		}
		return true;
	}
	/**
	 * Replaces the stored answer text and answer id for every local_answer_table row with this
	 * question id, then reloads the review arrays as saveLocalTable does.
	 */
	public static boolean UpdateLocalTable(Context context, String question_id, String reviewAns, int sAnsId) {


		// The answer is placed inside a single-quoted SQL literal, so each quote is turned into a
		// space to keep the statement valid. For example, "it's" becomes "it s".
		if(reviewAns.contains("'")){
			reviewAns = reviewAns.replace("'", " ");
			Util.print("ans ="+reviewAns);
		}

		String ans = reviewAns;
		try {
			dbAdapter.open();
		} catch (Exception e) {
			e.printStackTrace();

		}
		// question_id is inserted without quotes, so it must be numeric text, as the callers pass
		// it.
		String local_answer = "update local_answer_table set answer_text = '"+ans+"', " +
				"selected_answer_id = '"+sAnsId+"' WHERE " + "question_id = " + question_id + ";";
		dbAdapter.updateLocalAnswerData(local_answer);
		try {
			dbAdapter.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			dbAdapter.open();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		String local_answer_NEW = "select * from local_answer_table;";
		ArrayList<Local_AnswerBean> local_AnswerBeanssValues = dbAdapter.getAllLocalAnswerData(local_answer_NEW);
		try {
			dbAdapter.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		Local_AnswerBean local_AnswerBean = new Local_AnswerBean();
		Util.print("local_AnswerBeanssValues.size()... "+local_AnswerBeanssValues.size());
		reviewQuestionNo = new String[local_AnswerBeanssValues.size()];
		reviewQuestion = new String[local_AnswerBeanssValues.size()];
		reviewAnswer = new String[local_AnswerBeanssValues.size()];
		reviewDifficultyLevel = new String[local_AnswerBeanssValues.size()];
		for (int i = 0; i < local_AnswerBeanssValues.size(); i++) {
			local_AnswerBean = local_AnswerBeanssValues.get(i);
			reviewQuestionNo[i] = local_AnswerBean.getQuestion_number();
			Util.print("reviewQuestionNo[i]... "+reviewQuestionNo[i]);
			reviewQuestion[i] = local_AnswerBean.getQuestion_text();
			Util.print("reviewQuestion[i]... "+reviewQuestion[i]);
			reviewAnswer[i] = local_AnswerBean.getAnswer_text();
			Util.print("reviewAnswer[i]... "+reviewAnswer[i]);
			reviewDifficultyLevel[i] = local_AnswerBean.getDifficulty_level();
			Util.print("reviewDifficultyLevel[i]... "+reviewDifficultyLevel[i]);
		}

		return true;
	}
	
	/**
	 * The back key closes the popup window if there is one, leaves the review for the current
	 * question if the review is shown, and otherwise asks whether to end the test.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Clearing pwindo after dismissing means the next back press falls through to the
			// checks below.
			if (pwindo != null) {
				if (pwindo.isShowing()) {
					pwindo.dismiss();
				}
				pwindo = null;
				return false;
			}
			// Flag 1 means the review summary is shown. Going back restores the question panels
			// and reloads the current question instead of leaving the screen.
			if (DashboardActivity.reviewScreenFlag == 1) {
				LogEm.e("EM", "Close Button");
				DashboardActivity.reviewScreenFlag = 0;
				linearBox.setVisibility(View.VISIBLE);
				rlTimerLayout.setVisibility(View.VISIBLE);
				linearQuesPanel.setVisibility(View.VISIBLE);
				findViewById(R.id.llReviewLayout).setVisibility(View.GONE);
				tvAttemptedQuestions.setText("");
				tvAttemptedQuestions.setVisibility(View.VISIBLE);
				tvAttemptedQuestions.setBackgroundColor(Color.parseColor("#3C4A5C"));
				tvAttemptedQuestions.setTextColor(Color.parseColor("#FFFFFF"));
				Util.print("marks: " + questionTableBean.getMarks());

				new weboperatin().execute(curr_Ques_Index);
				return false;
			} else {
				// Returning true consumes the key, so the screen stays until the user confirms in
				// the dialog.
				showAlertBack(this, "StudyApp", Constants.txt_end_test, Constants.txt_yes, Constants.txt_no, curr_Ques_Index);
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	private ProgressDialog pDialog;

	/**
	 * Writes a question's result to quiz_ans and local_answer_table. The values stored in
	 * local_answer_table are the user_ans and question arguments. The reviewAns computed here only
	 * updates the field.
	 */
	public void saveAllContent(Context context, int countNo, String ques_no, String question, String user_ans, String diff_level, int sAnsId){

		LogEm.e("EM", "saveAllContent::::::"+countNo+"Ques No : "+ques_no);
		reviewQuesNo =  "Q. " + countNo;
		reviewQues = "" + Html.fromHtml(finalQues);

		// A negative selection means no option was chosen, so the field becomes "Skipped".
		if(selected_index_val<0){
			reviewAns = "Skipped";
		}else{
			if(!TestChooseActivityNemr.strLang.toLowerCase().contains("hindi")) {
				reviewAns = answerListValues.get(selected_index_val).getAnswer();
				LogEm.d("EM","WebActivity:::reviewAns::::"+finalQues);
				reviewAns = reviewAns.replaceAll("[^\\p{Print}]", "");
				reviewAns = reviewAns.replaceAll("    _", "%20%20%20%20_");
				reviewAns = reviewAns.replaceAll("   _", "%20%20%20_");
				reviewAns = reviewAns.replaceAll("  _", "%20%20_");
				reviewAns = "" + Html.fromHtml(reviewAns);
			}else {
				reviewAns = "" + answerListValues.get(selected_index_val).getAnswer();
				reviewAns=reviewAns.replaceAll("    _","%20%20%20%20_");
				reviewAns=reviewAns.replaceAll("   _","%20%20%20_");
				reviewAns=reviewAns.replaceAll("  _","%20%20_");
				LogEm.e("EM", ":::::::::::create my test3 :::::::::" + reviewAns);
				try {

					reviewAns = "" + Html.fromHtml(reviewAns);

				}catch (Exception e){
					e.printStackTrace();
				}
			}

		}

		Util.print("reviewAns... "+reviewAns);
		// This strips non-ASCII characters in both language branches, Hindi included, but only
		// from the field copy.
		reviewAns = reviewAns.replaceAll("[^\\p{Print}]", "");
		reviewAns = StringEscapeUtils.unescapeHtml4(reviewAns);
		reviewAns = StringUtils.replaceEach(reviewAns,new String[] { "&amp;", "&quot;", "&lt;", "&gt;" , "\\\"" , " \u00a7\u00d9 ", "\ufffd" },new String[] { "&", "\"", "<", ">", "\"", "", "" });

		// The question text passed in is cleaned the same way, so non-ASCII characters and
		// leftover entities are dropped before it is stored.
		String final_question = question;
		final_question = final_question.replaceAll("[^\\p{Print}]", "");
		final_question = StringEscapeUtils.unescapeHtml4(final_question);
		final_question = StringUtils.replaceEach(final_question,new String[] { "&amp;", "&quot;", "&lt;", "&gt;" , "\\\"" , " \u00a7\u00d9 ", "\ufffd" },new String[] { "&", "\"", "<", ">", "\"", "", "" });

		reviewDiffLevel = "";
		Util.print("reviewDiffLevel... "+reviewDiffLevel);

		// Looks up rows for the current question to decide between insert and update.
		String local_answer = "select * from local_answer_table where question_id = "+ques_id_for_ans+";";
		try {
			dbAdapter.open();
		} catch (Exception e) {
			e.printStackTrace();
		}
		ArrayList<Local_AnswerBean> local_AnswerBeanssValues = dbAdapter.getAllLocalAnswerData(local_answer);
		try {
			dbAdapter.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		Local_AnswerBean local_AnswerBean = new Local_AnswerBean();
		String q_id[] = new String[local_AnswerBeanssValues.size()];
		boolean alreadyInDb = false;
		// The query is filtered by this question id, so any returned row compares equal and sets
		// the flag. An empty result leaves it false.
		for(int i=0;i<local_AnswerBeanssValues.size();i++){
			local_AnswerBean = local_AnswerBeanssValues.get(i);
			q_id[i]=local_AnswerBean.getQuestion_id();
			alreadyInDb = (""+ques_id_for_ans).trim().equals(q_id[i]);
		}

		// quiz_ans is updated for every save, before and independently of the local table write.
		updateQuiz_ans(sAnsId,countNo);
		// First save for a question inserts a row, and later saves for the same question update
		// it. In both cases the selected id is recorded in the map.
		if(!alreadyInDb){
			LogEm.e("EM", "NOT ID");

			saveLocalTable(context, ques_no, final_question, user_ans, diff_level, sAnsId);
			arr_selected_answer_ids.put(String.valueOf(ques_id_for_ans),String.valueOf(sAnsId));

		} else{
			LogEm.e("EM", "ID");
			UpdateLocalTable(context,""+ques_id_for_ans, user_ans,sAnsId);
			arr_selected_answer_ids.put(String.valueOf(ques_id_for_ans),String.valueOf(sAnsId));
		}
	}
	
	/**
	 * Confirms ending the test. Yes saves the answer for countval, cancels the timer, marks
	 * countdownTime "0" and opens the result screen. No only closes the dialog.
	 */
	public void showAlertBack(final Activity activity,String title,String msg,String positivebutton,String negativebutton,final int countval) {

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(title);
		builder.setMessage(msg);
		builder.setPositiveButton(positivebutton, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				try{
				// Saving comes first, so the shown question's choice is stored before the screen
				// finishes.
				onNextAndReviewButtonClick(countval);
				dialog.dismiss();
				timer.cancel();
				countdownTime="0";
				Intent i1=new Intent(activity, OfflineMCQResultActivity.class);
				i1.putExtra("level",currentLevel);
				i1.putExtra("chapter_id",Selected_Chapter_Id);
				i1.putExtra("test_type", mTestType);
				i1.putExtra("str_BreadCrumb", str_BreadCrumbDisp);
				activity.startActivity(i1);
				activity.finish();
				}catch(Exception e2){}
			}
		});
		builder.setNegativeButton(negativebutton, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {

				LogEm.e("EM","Pressed Negative");
				dialog.cancel();

			}
		});
		AlertDialog alert11 = builder.create();
		alert11.show();
		// AlertDialog buttons exist only after show, so the colours are set after it.
		alert11.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
				getResources().getColor(R.color.sch_black_color));
		alert11.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
				getResources().getColor(R.color.sch_black_color));

	}
	// Receives the selected option index from the answer WebView.
	public class WebAppInterface {
		public WebAppInterface(weboperatin main_activity) {}
		/**
		 * JavaScript calls this on a WebView background thread rather than the main thread. The
		 * value is the checked radio's value "0" to "3", stored as the static selection read on
		 * the next save.
		 */
		@JavascriptInterface
		public void getvalue(String index) {
			
			selected_index_val=Integer.parseInt(index);
			LogEm.d("MyLogs", "Message from JS: " + index);
			LogEm.d("MyLogs", "Message from JS Static: " + selected_index_val);
		}
	}
	
	
	
	/**
	 * Index of the question on screen. Next, previous and a tap on the progress strip change it
	 * before loading.
	 */
	private int curr_Ques_Index;

	/**
	 * Sets up the question WebView. When a page finishes, it scrolls to the top and closes the
	 * shared progress dialog. Resource requests are served from encrypted files on storage.
	 */
	private void prepareWebView() {
		webView.setWebChromeClient(new WebChromeClient());
		WebSettings webSettings = webView.getSettings();
		webView.getSettings().setJavaScriptEnabled(true);
		webView.requestFocus();
		webView.setClickable(true);
		webView.setFocusableInTouchMode(true);
		webView.setFocusable(true);
		webView.setScrollbarFadingEnabled(true);
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.setBackgroundColor(getColor(com.android.em.process.R.color.md__transparent));

		// The client below serves this view's image and script requests from local files.
		webView.setWebViewClient(new WebViewClient() {
			public void onPageFinished(WebView view, String url) {
				view.scrollTo(0, 0);
				try {
					super.onPageFinished(view, url);
					dismissProgDialog();
				} catch (NullPointerException e) {
				}

			}

			public void onScaleChanged(WebView view, float oldScale, float newScale) {
				if(null != view){
					view.invalidate();
				}
			}

			// Maps a request to a file under the app's storage folder and streams it through
			// AES/CBC decryption. Returning null lets the WebView load the request itself.
			public WebResourceResponse shouldInterceptRequest(WebView view,	String url) {
				// Takes the text after the port marker as the relative path, for example
				// ".../images/a.png" gives "images/a.png". If the marker is absent, indexOf gives
				// -1 and the path starts at character 4.
				String ext = url.substring(url.indexOf("8087/") + 5).trim();
				String myMime_java = "application/javascript";
				String myMime_image = "image/jpg";
				String myMime_png = "image/png";
				String myMime_swf ="application/x-shockwave-flash";
				String myMime_mp4="video/mp4";
				String form_java = "UTF8";
				String form_image = "";
				String form_png = "";
				String form_swf = "";
				String form_mp4 ="";
				// Checked in this order by substring match, so "x.jpg.png" is served as image/jpg.
				// Anything that matches none of them is served as JavaScript with "UTF8" encoding.
				if (ext.contains("jpg")) {
					myMime_java = myMime_image;
					form_java = form_image;
				}else if (ext.contains("png")) {
					myMime_java = myMime_png;
					form_java = form_png;
				}else if(ext.contains("swf")) {
					myMime_java = myMime_swf;
					form_java = form_swf;
				}else if(ext.contains("mp4")) {
					myMime_java = myMime_mp4;
					form_java = form_mp4;
				}
				try {
					try {
						// The path is built from the storage root, the app folder, the project
						// name and the requested path. Encoded spaces are decoded because the file
						// names contain real spaces.
						String path = Util.getStorageDirectories() + "/Mivinex/"+ Constants.projectName + "/" + ext;
						Log.e("EM", "DisplayQuestionTypeservice path:::::" + path);
						path = path.replaceAll("%20", " ");

						FileInputStream fis = new FileInputStream(new File(path));
						Log.e("EM", "File ji:::"+new File(path).getAbsolutePath());

						// Create a key
						SecretKeySpec key = new SecretKeySpec(Constants.key, "AES");


						// Create an 16-byte initialization vector
						IvParameterSpec ivSpec = new IvParameterSpec(Constants.iv);


						// Create the cipher
						Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
						// Key and IV come from Constants. Decryption happens as the WebView reads
						// the stream, so a bad file is noticed only then.
						cipher.init(Cipher.DECRYPT_MODE, key, ivSpec);

						// Wrap the inputStream with cipher
						return new WebResourceResponse(myMime_java,form_java,new CipherInputStream(fis, cipher));

					} catch (Exception s) {
						// A missing or unreadable file ends here and returns null.
						Log.e("EM", "Exception aa gaya hai ji:::"+s);
						return null;
					}
				} catch (Throwable t) {
					throw t;
				}
			}

		});
	}


	/**
	 * Software rendering is used for the summary WebViews.
	 */
	protected void configureLayerType(WebView stems) {

		stems.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}
	/**
	 * Stores the chosen answer id and its status in the quiz_ans row for question number ques_no.
	 * The status is "right" when a positive id equals correctAnsId, "wrong" for any other positive
	 * id, and "NA" for 0 or less.
	 */
	private void updateQuiz_ans(final int answer_id,  int ques_no) {
		LogEm.e("EM","Update Quiz:::");
		String answerStatus="";
		// Skipped questions pass 0, so they take the "NA" branch.
		if (answer_id > 0) {
			if(correctAnsId==answer_id){
				answerStatus="right";
			}else{
				answerStatus="wrong";
			}
		}else{
			answerStatus="NA";
		}
		LogEm.e("EM","Ans Status::"+answerStatus);
		// Turns question number into row id. With max id 150, 10 questions and question 1, the row
		// is 150 - 10 + 1 = 141, the first of this test's rows.
		ques_no=(maxQuizSetChapterQuesId-finalQuestionsId.length)+ques_no;
		// Util.Osname() picks which data source class runs the statement. Both branches run the
		// same UPDATE.
		if(Util.Osname()==1){
			LoliPopCommentsDataSource database;
			String selectStatement = "UPDATE quiz_ans  SET user_ans= '" + answer_id + "', ans_status = '" + answerStatus+"' where quiz_set_chapter_ques_id = " + ques_no ;
			database = new LoliPopCommentsDataSource(this, selectStatement, "quiz_ans");
			database.open();
			database.insertUsersData();
			database.close();
			LogEm.e("EM","Update Quiz:::"+selectStatement);

		}else{
			CommentsDataSource database;
			String selectStatement = "UPDATE quiz_ans  SET user_ans= '" + answer_id + "', ans_status = '" +
					answerStatus+"' where quiz_set_chapter_ques_id = " + ques_no ;
			database = new CommentsDataSource(this, selectStatement, "quiz_ans");
			database.open();
			database.insertUsersData();
			database.close();
			LogEm.e("EM","Update Quiz:::"+selectStatement);
		}
	}

	/**
	 * Looks up the current question and returns test_stu for difficulty positions 0 and 1,
	 * difficulty_level for 2 and 3, and "" for any other position. The query must return at least
	 * one row.
	 */
	public String getDifficultyLevelForReview() {


		String query = "select * from questions where question_id = " + ques_id_for_ans + ";";
		String  level_ques = "";
		CommentsDataSource database = new CommentsDataSource(this, query, "");
		database.open();
		ArrayList<QuestionTableBean> questionTableBeans = database.getAllQuestionTableData();
		database.close();

		// get(0) assumes the question exists in the questions table.
		QuestionTableBean local_AnswerBean = questionTableBeans.get(0);

		if(TestChooseActivityNemr.difficultyLevelPosition == 0 || TestChooseActivityNemr.difficultyLevelPosition == 1){
			level_ques = local_AnswerBean.getTest_stu();
		}else if(TestChooseActivityNemr.difficultyLevelPosition == 2 || TestChooseActivityNemr.difficultyLevelPosition == 3){
			level_ques = local_AnswerBean.getDifficulty_level();
		}


		return level_ques;
	}
	/**
	 * Replaces any shown progress dialog with a new one, so at most one pDialog is open.
	 */
	private void showProgDialog() throws NullPointerException{
		if(pDialog==null){
			prepareProgDialog();
		}else{
			if(null != pDialog){
				if(pDialog.isShowing()){
					pDialog.dismiss();
				}
			}
			prepareProgDialog();
		}
	}
	/**
	 * Option position to stored letter: -1 gives "s", 0 to 3 give "A" to "D", and any other value
	 * gives "NA". The parameter hides the static field of the same name.
	 */
	public String getIndexOfAnswer(int selected_index_val) {
		String index="NA";
		switch(selected_index_val){
			case -1:
				index="s";
				break;
			case 0:
				index="A";
				break;
			case 1:
				index="B";
				break;
			case 2:
				index="C";
				break;
			case 3:
				index="D";
				break;
		}
		return index;
	}
	/**
	 * Records a new test: one quiz_set row, one quiz_set_chapter row linking it to the chapter,
	 * one quiz_set_chapter_ques row per question and one "notanswered" quiz_ans row for each. The
	 * statics max_Set_Id and maxQuizSetChapterQuesId are set along the way.
	 */
	private void updatequizSetData(int cnt,float score) {
		String date_modified= Util.DateTime("yyyy-MM-dd HH:mm:ss");
		String date_added = date_modified;
		
		Util.print("date time: "+date_modified);
		String test_type = "";

		// Test type codes: 0 is "MCQ", 1 is "MCT", any other value is "PP".
		if(mTestType == 0) test_type = "MCQ";
		else if(mTestType == 1) test_type = "MCT";
		else test_type = "PP";
		ContentValues quizSetData = new ContentValues();
		quizSetData.put("user_id",APIConstant.userId);
		quizSetData.put("level_id",currentLevel);
		quizSetData.put("test_type",test_type);
		quizSetData.put("total_ques",cnt);
		quizSetData.put("set_time",date_modified);
		quizSetData.put("set_date_added",date_added);
		quizSetData.put("set_status",score);
		quizSetData.put("chapter_id",Selected_Chapter_Id);
		quizSetData.put("uuid",Utility.getUUID());
		quizSetData.put("is_row_sync","0");

		// This branch also stores the license id and uses the other data source class. The steps
		// are otherwise the same as the else branch.
		if(Util.Osname()==1){
			quizSetData.put("license_id",Constants.licenseId);
			LogEm.e("Em","::::::::::::::::::::::::Internal data base in used when prepare MCQ:::::::::::::::::::::::");
			LoliPopCommentsDataSource database = new LoliPopCommentsDataSource(this, "", "quiz_set");
			database.open();
			database.insterData("quiz_set", quizSetData);
			max_Set_Id = database.getMaxSetId();
			database.close();

			// Concatenating null writes the word null into the SQL text.
			String query_quiz_set_chapter_data = "INSERT INTO 'quiz_set_chapter' VALUES(" + null + ", " + max_Set_Id + ", '" + Selected_Chapter_Id + "');";
			ContentValues quiz_set_chapter = new ContentValues();
			quiz_set_chapter.put("set_id",max_Set_Id);
			quiz_set_chapter.put("board_classs_subject_chapter_id",Selected_Chapter_Id);
			database = new LoliPopCommentsDataSource(this,query_quiz_set_chapter_data, "quiz_set_chapter");
			database.open();
			database.insterData("quiz_set_chapter", quiz_set_chapter);
			int max_quiz_set_chapter_id = database.getMaxQuizSetChapterId();
			database.close();


			// Builds one tuple per question. For two questions and chapter row 7 this gives "(null
			// , 7 ,101 ,datetime()),(null , 7 ,102 ,datetime())".
			StringBuffer values = new StringBuffer();
			for (int i = 0; i < finalQuestionsId.length; i++) {
				values.append("(" + null + " , ");
				values.append("" + max_quiz_set_chapter_id);
				values.append(" ," + finalQuestionsId[i]);
				values.append(" ," + "datetime()");
				values.append(")");
				if(i<finalQuestionsId.length-1) {
					values.append(",");
				}
			}
			// All question rows go in with one multi-row INSERT, which is what makes their ids
			// consecutive.
			String query_quiz_set_chapter_ques= "INSERT INTO 'quiz_set_chapter_ques' VALUES" + values.toString();
			database = new LoliPopCommentsDataSource(this, query_quiz_set_chapter_ques, "quiz_set_chapter_ques");
			database.open();
			database.insertUsersData();
			maxQuizSetChapterQuesId = database.getMaxQuizSetChapterQues();
			database.close();



			StringBuffer values_quiz_ans = new StringBuffer();
			// Highest quiz_set_chapter_ques id after the insert, for example 150.
			int count = maxQuizSetChapterQuesId;

			// First of this test's rows: with 150 and 10 questions, ids 141 to 150 each get one
			// quiz_ans row.
			int q_count_max=(count-(finalQuestionsId.length-1));
			ArrayList<ContentValues> all_quiz_answer_data=new ArrayList<>();
			for (int i = 0; i < finalQuestionsId.length; i++) {
				ContentValues quiz_ans = new ContentValues();
				quiz_ans.put("quiz_set_chapter_ques_id", q_count_max);
				quiz_ans.put("user_ans", "");
				quiz_ans.put("ans_status", "notanswered");
				quiz_ans.put("test_ans_status", "1");
				quiz_ans.put("modified_date", (new Date()).toString());
				q_count_max++;
				all_quiz_answer_data.add(quiz_ans);
			}

			query_quiz_set_chapter_ques="INSERT INTO 'quiz_ans' VALUES" + values_quiz_ans.toString();
			database = new LoliPopCommentsDataSource(this,query_quiz_set_chapter_ques, "quiz_ans");
			database.open();
			// The quiz_ans rows are inserted from the ContentValues list. The query string built
			// just above is not what inserts them.
			database.insertQuiz_ans_data("quiz_ans", all_quiz_answer_data);
			database.close();
		}else {
			// Same steps as the branch above, without the license id.
			CommentsDataSource database = new CommentsDataSource(this, "", "quiz_set");
			database.open();
			database.insterData("quiz_set", quizSetData);
			max_Set_Id = database.getMaxSetId();
			database.close();

			String query_quiz_set_chapter_data = "INSERT INTO 'quiz_set_chapter' VALUES(" + null + ", " + max_Set_Id + ", '" + Selected_Chapter_Id + "');";
			ContentValues quiz_set_chapter = new ContentValues();
			quiz_set_chapter.put("set_id",max_Set_Id);
			quiz_set_chapter.put("board_classs_subject_chapter_id",Selected_Chapter_Id);
			database = new CommentsDataSource(this,query_quiz_set_chapter_data, "quiz_set_chapter");
			database.open();
			database.insterData("quiz_set_chapter", quiz_set_chapter);
			int max_quiz_set_chapter_id = database.getMaxQuizSetChapterId();
			database.close();


			StringBuffer values = new StringBuffer();
			for (int i = 0; i < finalQuestionsId.length; i++) {
				values.append("(" + null + " , ");
				values.append(""+max_quiz_set_chapter_id);
				values.append(" ," + finalQuestionsId[i]);
				values.append(" ," + "datetime()");
				values.append(")");
				if(i<finalQuestionsId.length-1) {
					values.append(",");
				}
			}

			String query_quiz_set_chapter_ques= "INSERT INTO 'quiz_set_chapter_ques' VALUES" + values.toString();
			database = new CommentsDataSource(this, query_quiz_set_chapter_ques, "quiz_set_chapter_ques");
			database.open();
			database.insertUsersData();
			maxQuizSetChapterQuesId = database.getMaxQuizSetChapterQues();
			database.close();

			StringBuffer values_quiz_ans = new StringBuffer();
			int count = maxQuizSetChapterQuesId;

			int q_count_max=(count-(finalQuestionsId.length-1));
			ArrayList<ContentValues> all_quiz_answer_data=new ArrayList<>();
			for (int i = 0; i < finalQuestionsId.length; i++) {
				ContentValues quiz_ans = new ContentValues();
				quiz_ans.put("quiz_set_chapter_ques_id", q_count_max);
				quiz_ans.put("user_ans", "");
				quiz_ans.put("ans_status", "notanswered");
				quiz_ans.put("test_ans_status", "1");
				quiz_ans.put("modified_date", (new Date()).toString());
				q_count_max++;
				all_quiz_answer_data.add(quiz_ans);
			}

			query_quiz_set_chapter_ques="INSERT INTO 'quiz_ans' VALUES" + values_quiz_ans.toString();
			database = new CommentsDataSource(this,query_quiz_set_chapter_ques, "quiz_ans");
			database.open();
			database.insertQuiz_ans_data("quiz_ans", all_quiz_answer_data);
			database.close();
		}


	}

	/**
	 * Creates and shows a progress dialog that cannot be cancelled with back or an outside touch.
	 */
	private void prepareProgDialog() {
		pDialog = new ProgressDialog(this);
		pDialog.setMessage(Constants.loading);
		pDialog.setCancelable(false);
		pDialog.setCanceledOnTouchOutside(false);
		pDialog.show();
	}
	/**
	 * Does nothing when no dialog was created or it is already closed.
	 */
	private void dismissProgDialog() throws NullPointerException{
		if(null != pDialog){
			if(pDialog.isShowing()){
				pDialog.dismiss();
			}
		}
	}
	/**
	 * Prepares the test once at start. It resets answer state and records the quiz in the
	 * databases, then loads question 0 or backs out if the content storage is gone.
	 */
	private class startQuestionnaire extends AsyncTask<Integer, Void, Integer> {
		/** progress dialog shown while the test is being prepared. */
		private final ProgressDialog progressDialog = new ProgressDialog(OfflineMCQTestActivity.this);

		@Override
		protected void onPreExecute() {
			try{
				progressDialog.show();
				progressDialog.setMessage(Constants.loading);
				progressDialog.setCancelable(false);
			}catch (Exception e){
				e.printStackTrace();
			}
		}

		/**
		 * Runs off the main thread and touches only data, leaving views to onPostExecute.
		 */
		@Override
		protected Integer doInBackground(Integer... arg0) {

			LogEm.e("EM","--------->doInBackground of WebActivity<-------");

			File sdCard = new File(Constants.sdCard_Path);
			dbAdapter = new UserLogsDatabase();
			// The per-test state below is set only when the content storage exists.
			if(sdCard.exists()){
				quesProficiency = new ArrayList<String>();
		
				setQuestiontype();

				quesArrayList = new ArrayList<Integer>();

				savePreviousAnswer = new LinkedHashMap<Integer, Integer>();
				answerArray = new LinkedHashMap<Integer, String>();
				// Every index starts as "NA", so the progress strip and saves find a value for
				// each question.
				for(int i=0;i<arrQuesDetailBean.size();i++){
					answerArray.put(i, "NA");
					rightAnswer.add("NA");

				}
				// Cleared so that reviewScreen's empty check starts from no stored answers.
				reviewQuestion = null;
				jsonarranswerArray = new JSONArray();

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
			// Runs even when storage is missing. Any exception is only logged, and the test then
			// goes on without these rows.
			try{
				updatequizSetData(arrQuesDetailBean.size(), 0);
			}catch (Exception e){
				LogEm.e("EM","Exception "+e);

			}

			return 0;
		}

		/**
		 * Runs on the main thread after the database setup.
		 */
		@Override
		protected void onPostExecute(Integer result) {

			File sdCard = new File(Constants.sdCard_Path);
			// A fresh adapter replaces the one made in doInBackground before any save can use it.
			dbAdapter = new UserLogsDatabase();
			try {
				selected_index_val = -1;
			}catch (Exception e){

			}
			if(sdCard.exists()){
					// Start time of the test. Loading question 0 here also starts the timer in
					// weboperatin's onPostExecute.
					quizStartTime=System.currentTimeMillis();
					new weboperatin().execute(curr_Ques_Index);
			}else{
				onBackPressed();
			}
			if(progressDialog.isShowing()){
				progressDialog.dismiss();
			}
		}



	}
	/**
	 * Sets up the options WebView like the popup view: wide viewport, no zoom controls, JavaScript
	 * on. It shows progressDialog1 while a page loads and serves resources from encrypted files.
	 */
	private void prepareWebView1() {
		webView1.setHorizontalScrollBarEnabled(false);
		webView1.setWebChromeClient(new WebChromeClient());
		WebSettings webSettings = webView1.getSettings();
		webView1.getSettings().setUseWideViewPort(true);
		webView1.getSettings().setLoadWithOverviewMode(true);
		webView1.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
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
		// Page start shows progressDialog1 and page finish closes it and pDialog, so each options
		// load shows its own dialog.
		webView1.setWebViewClient(new WebViewClient() {
			public void onPageFinished(WebView view, String url) {
				view.scrollTo(0, 0);
				try {
					super.onPageFinished(view, url);
					dismissProgDialog();
				} catch (NullPointerException e) {
				}
				progressDialog1.dismiss();
			}

			public void onScaleChanged(WebView view, float oldScale, float newScale) {
				if(null != view){
					view.invalidate();
				}
			}

			// Runs before each page load, including the blank page loaded before every question.
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				progressDialog1.show();
				progressDialog1.setMessage(Constants.loading);
				progressDialog1.setCancelable(false);
			}
			// Same file lookup and decryption as the question view, plus the text/html exit below.
			public WebResourceResponse shouldInterceptRequest(WebView view,	String url) {
				String ext = url.substring(url.indexOf("8087/") + 5).trim();
				String myMime_java = "application/javascript";
				String myMime_image = "image/jpg";
				String myMime_png = "image/png";
				String myMime_swf ="application/x-shockwave-flash";
				String myMime_mp4="video/mp4";
				String form_java = "UTF8";
				String form_image = "";
				String form_png = "";
				String form_swf = "";
				String form_mp4 ="";
				if (ext.contains("jpg")) {
					myMime_java = myMime_image;
					form_java = form_image;
				}else if (ext.contains("png")) {
					myMime_java = myMime_png;
					form_java = form_png;
				}else if(ext.contains("swf")) {
					myMime_java = myMime_swf;
					form_java = form_swf;
				}else if(ext.contains("mp4")) {
					myMime_java = myMime_mp4;
					form_java = form_mp4;
				}else if(ext.contains(":text/html;")) {
					// Requests whose text contains ":text/html;" are left to the WebView.
					return null;
				}
				try {
					try {
						String path = Util.getStorageDirectories() + "/Mivinex/"+ Constants.projectName +"/"+ext;
						Log.e("EM", "DisplayQuestionTypeservice path:::::" + path);
						path = path.replaceAll("%20", " ");

						FileInputStream fis = new FileInputStream(new File(path));
							Log.e("EM", "File ji:::"+new File(path).getAbsolutePath());

						// Create a key
						SecretKeySpec key = new SecretKeySpec(Constants.key, "AES");

						// Create an 16-byte initialization vector
						IvParameterSpec ivSpec = new IvParameterSpec(Constants.iv);


						// Create the cipher
						Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
						cipher.init(Cipher.DECRYPT_MODE, key, ivSpec);

						// Wrap the inputStream with cipher
						return new WebResourceResponse(myMime_java,form_java,new CipherInputStream(fis, cipher));

					} catch (Exception s) {
						Log.e("EM", "Exception aa gaya hai ji:::"+s);

						return null;
					}
				} catch (Throwable t) {
					throw t;
				}
			}

		});
	}

	/**
	 * Shared setup for the popup and summary-row WebViews. They also use progressDialog1, so every
	 * row page shows it while loading and closes it when done.
	 */
	private void prepareWebViewSetting(WebView imageviewImage) {
		imageviewImage.setHorizontalScrollBarEnabled(false);
		imageviewImage.setWebChromeClient(new WebChromeClient());
		WebSettings webSettings = imageviewImage.getSettings();
		imageviewImage.getSettings().setUseWideViewPort(true);
		imageviewImage.getSettings().setLoadWithOverviewMode(true);
		imageviewImage.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		imageviewImage.getSettings().setAppCacheEnabled(false);
		imageviewImage.getSettings().setAllowFileAccess(true);
		imageviewImage.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		imageviewImage.getSettings().setAppCacheEnabled(false);
		imageviewImage.getSettings().setAllowFileAccess(true);
		imageviewImage.getSettings().setJavaScriptEnabled(true);
		imageviewImage.requestFocus();
		imageviewImage.getSettings().setSupportZoom(false);
		imageviewImage.getSettings().setBuiltInZoomControls(true);  
		imageviewImage.getSettings().setDisplayZoomControls(false); 

		imageviewImage.setWebViewClient(new WebViewClient() {
			public void onPageFinished(WebView view, String url) {
				view.scrollTo(0, 0);
				try {
					super.onPageFinished(view, url);
					dismissProgDialog();
				} catch (NullPointerException e) {
				}
				// Each summary row closes the same dialog on finish, so the first finished row may
				// close it while others are still loading.
				progressDialog1.dismiss();
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				progressDialog1.show();
				progressDialog1.setMessage(Constants.loading);
				progressDialog1.setCancelable(false);
			}
			public void onScaleChanged(WebView view, float oldScale, float newScale) {
				if(null != view){
					view.invalidate();
				}
			}

			public WebResourceResponse shouldInterceptRequest(WebView view,	String url) {
				String ext = url.substring(url.indexOf("8087/") + 5).trim();
				String myMime_java = "application/javascript";
				String myMime_image = "image/jpg";
				String myMime_png = "image/png";
				String myMime_swf ="application/x-shockwave-flash";
				String myMime_mp4="video/mp4";
				String form_java = "UTF8";
				String form_image = "";
				String form_png = "";
				String form_swf = "";
				String form_mp4 ="";
				if (ext.contains("jpg")) {
					myMime_java = myMime_image;
					form_java = form_image;
				}else if (ext.contains("png")) {
					myMime_java = myMime_png;
					form_java = form_png;
				}else if(ext.contains("swf")) {
					myMime_java = myMime_swf;
					form_java = form_swf;
				}else if(ext.contains("mp4")) {
					myMime_java = myMime_mp4;
					form_java = form_mp4;
				}
				try {
					try {
						String path = Util.getStorageDirectories() + "/Mivinex/"+ Constants.projectName +"/"+ext;
						Log.e("EM", "DisplayQuestionTypeservice path:::::" + path);
						path = path.replaceAll("%20", " ");

						FileInputStream fis = new FileInputStream(new File(path));
						Log.e("EM", "File ji:::"+new File(path).getAbsolutePath());

						// Create a key
						SecretKeySpec key = new SecretKeySpec(Constants.key, "AES");

						// Create an 16-byte initialization vector
						IvParameterSpec ivSpec = new IvParameterSpec(Constants.iv);


						// Create the cipher
						Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
						cipher.init(Cipher.DECRYPT_MODE, key, ivSpec);

						// Wrap the inputStream with cipher
						return new WebResourceResponse(myMime_java,form_java,new CipherInputStream(fis, cipher));

					} catch (Exception s) {
						Log.e("EM", "Exception aa gaya hai ji:::"+s);

						return null;
					}
				} catch (Throwable t) {
					throw t;
				}
			}

		});
	}

	/**
	 * Loads one question by index. The background step builds the breadcrumb and reads the
	 * question, its options, its right answer and any saved option. The main-thread step either
	 * draws the question view with its buttons or shows the review, depending on the flag.
	 */
	private class weboperatin extends AsyncTask<Integer, Void, Integer> {

		@Override
		protected void onPreExecute() {
			try{
				progressDialog.show();
				progressDialog.setMessage(Constants.loading);
				progressDialog.setCancelable(false);
			}catch (Exception e){
				e.printStackTrace();
			}
		}

		/**
		 * Receives the question index and returns it unchanged for onPostExecute.
		 */
		@Override
		protected Integer doInBackground(Integer... params) {
			int ID =  params[0];

			try {

					str_BreadCrumbDisp = "";
					str_BreadCrumb = "";

					// Each crumb is followed by " > ", so splitting on ">" leaves a last piece
					// that holds only the trailing space.
					for (BreadCrumbDetails crumb : GlobalAppClass.getInstance().mCustomStack) {
						str_BreadCrumb += crumb.getSelected_name() + " > ";
					}

					// A name that itself contains ">" is split into several crumbs here.
					String [] crums = str_BreadCrumb.split(">");
					str_BreadCrumb = "";
					// The last piece is left out and each name is cut to 20 characters plus "...".
					// For example, "Chapter One Introduction Part" becomes "Chapter One
					// Introduc...".
					for(int i=0;i<crums.length-1;i++){
						str_BreadCrumb+=(crums[i].trim().length() > 20 ? (crums[i].trim().substring(0,20)+"...") : crums[i].trim())+ " > ";
					}
					// Single-chapter tests take the name of the first rack with type id "5" or "6"
					// and store it on TestChooseActivityNemr for the breadcrumb and the result
					// screen.
					if (mTestType == 0) {
						String rack_name="";
						// If no rack has either type id, the name stays "".
						for (ResourceRackIdentifier rack_stack : GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator) {
							if(rack_stack.getRack_type_id().equals("5")||rack_stack.getRack_type_id().equals("6")){
								rack_name= rack_stack.getRack_name();
								break;
							}
						}
						TestChooseActivityNemr.str_selected_chapter_name=rack_name;
						str_BreadCrumbDisp=(str_BreadCrumbDisp+(TestChooseActivityNemr.str_selected_chapter_name.trim().length() > 20 ? (TestChooseActivityNemr.str_selected_chapter_name.trim().substring(0,20)+"...") : TestChooseActivityNemr.str_selected_chapter_name)
								+ "  - " + TestChooseActivityNemr.str_chapter_selection);
						str_BreadCrumbDisp+=" Test - Level "+currentLevel;
						str_BreadCrumb+=" Test - Level "+currentLevel;
					} else if (mTestType == 1) {
						str_BreadCrumbDisp+="Multiple Chapters";
						str_BreadCrumb += " - Multiple Chapters";
					} else {
						str_BreadCrumbDisp+= (TestChooseActivityNemr.str_selected_chapter_name.trim().length() > 20 ? (TestChooseActivityNemr.str_selected_chapter_name.trim().substring(0,20)+"...") : TestChooseActivityNemr.str_selected_chapter_name) + " - Practice Paper";
					}


				String query = "";
				// ID must be a valid index into the question list.
				QuestionTypeQuestionsDetailsBean questionTypeQuestionsDetailsBean = arrQuesDetailBean.get(ID);

				// Set the Question Id into the static question_id.
				ques_id_for_ans = -1;
				LogEm.e("Question Id", String.valueOf(questionTypeQuestionsDetailsBean.getQuestion_id()));
				ques_id_for_ans = questionTypeQuestionsDetailsBean.getQuestion_id();

				// Sets the question
				finalQues = questionTypeQuestionsDetailsBean.getQuestion_text();
				int ques_id = -1;
				// Records the id only the first time this index is reached.
				if(quesArrayList.size() > ID)
					ques_id = quesArrayList.get(ID);

				if(ques_id==-1)
					quesArrayList.add(ques_id_for_ans);
				// Only options with status 1 are loaded, in answer_order order, and the radio
				// positions follow that order.
				query = "select * from answers where question_id = " + ques_id_for_ans + " and status = 1 order by answer_order" ;

				CommentsDataSource database = new CommentsDataSource(OfflineMCQTestActivity.this, query, "answers");
				database.open();
				LogEm.e("EM","Query for question:::::"+query);
				answerListValues = database.getAllAnswerListData();
				database.close();

				// Getting previous option from previous quiz
				if(Util.Osname()==1){
					// Looks for a saved non-empty answer in the newest quiz set that contains this
					// question. startQuestionnaire has already added this test's rows, so that is
					// normally the current test and the result is the option saved earlier in this
					// run.
					final String selectQuery = "select user_ans from quiz_ans,quiz_set_chapter_ques where  quiz_ans.quiz_set_chapter_ques_id=quiz_set_chapter_ques.quiz_set_chapter_ques_id and user_ans!='' and quiz_set_chapter_ques.quiz_set_chapter_id = (select max(quiz_set_chapter_id) from quiz_set_chapter_ques where quiz_set_chapter_ques.question_id="+ques_id_for_ans+") and   quiz_set_chapter_ques.question_id="+ques_id_for_ans;
					LoliPopCommentsDataSource database_question = new LoliPopCommentsDataSource(OfflineMCQTestActivity.this, selectQuery, "");
					database_question.open();
					LogEm.e("EM","Query for getting Option id:::::"+selectQuery);
					recentSaveOptionID = Integer.parseInt(database_question.getOptionsId());
					LogEm.e("EM","getting Option id:::::"+recentSaveOptionID);
					database_question.close();
				}else {
					try {
						final String selectQuery = "select user_ans from quiz_ans,quiz_set_chapter_ques where  quiz_ans.quiz_set_chapter_ques_id=quiz_set_chapter_ques.quiz_set_chapter_ques_id and user_ans!='' and quiz_set_chapter_ques.quiz_set_chapter_id = (select max(quiz_set_chapter_id) from quiz_set_chapter_ques where quiz_set_chapter_ques.question_id=" + ques_id_for_ans + ") and   quiz_set_chapter_ques.question_id=" + ques_id_for_ans;
						CommentsDataSource database_question = new CommentsDataSource(OfflineMCQTestActivity.this, selectQuery, "");
						database_question.open();
						LogEm.e("EM", "Query for getting Option id:::::" + selectQuery);
						recentSaveOptionID = Integer.parseInt(database_question.getOptionsId());
						LogEm.e("EM", "getting Option id:::::" + recentSaveOptionID);
						database_question.close();
					}catch (Exception e){
						e.printStackTrace();
					}
				}




				// Option ids by position for this question, used to turn a selected index into an
				// answer id.
				ans_id = new int[answerListValues.size()];
				for(int i=0;i<answerListValues.size();i++){
					ans_id[i] = answerListValues.get(i).getAnswer_id();
				}

				// The first row of this join is taken as the right answer, so the question must
				// have at least one mapped answer.
				query ="select * from question_answer qa join answers ans on ans.answer_id = qa.answer_id\twhere qa.question_id = " + ques_id_for_ans ;

				 database = new CommentsDataSource(OfflineMCQTestActivity.this, query, "questions");
				database.open();
				LogEm.e("EM","Query for Right Answer:::::"+query);
				ArrayList<QuestionTableBean> rightAnswerSet = database.getAllQuestionTableData_RightAnswer();
				database.close();
				// Any exception in this block is caught below. The later steps are then skipped
				// and the fields keep their earlier values.
				questionTableBean = rightAnswerSet.get(0);
				marks = questionTypeQuestionsDetailsBean.getQues_marks();
				correctAnsId = questionTableBean.getAnswer_id();
				// Adds this question's correct letter to the static rightAnswer list.
				markCorrectAnswer(ans_id,correctAnsId);
				int[] arr_answer_position = new int[answerListValues.size()];

				// Question text is stored encrypted for non-Hindi content. After decrypting,
				// non-ASCII characters are removed.
				if(!TestChooseActivityNemr.strLang.toLowerCase().contains("hindi")){
					finalQues=EmCryptoService.decryptString(finalQues);
					LogEm.d("EM","WebActivity:::finalQues::::"+finalQues);
					finalQues = finalQues.replaceAll("[^\\p{Print}]", "");
				}

				// Longest runs first, as in the answer text, so a four-space run becomes four %20
				// before shorter rules can match part of it.
				finalQues = finalQues.replaceAll("    _","%20%20%20%20_");
				finalQues = finalQues.replaceAll("   _","%20%20%20_");
				finalQues = finalQues.replaceAll("  _","%20%20_");

			} catch (Exception e) {
			}
			LogEm.e("Em", "Do in Back Calling" + params[0]);
			// Returns the index even after an exception, so onPostExecute still runs for it.
			return params[0];
		}

		/**
		 * Flags 0 and 2 draw the question view and flag 1 draws the review.
		 */
		@Override
		protected void onPostExecute(Integer questionIndex) {

			int i=questionIndex;
			// The countdown starts only after the first question has been loaded.
			if(!startTimer){
				startTimer=true;
				timer.start();
			}
			
			try{
				
				nextButton.setEnabled(true);
				
				LogEm.e("EM", "str_BreadCrumb :: "+str_BreadCrumb );
				
				txt_ques_number.setText("Q" + (i+1) + " :");
				LogEm.e("TestChooseActivityNemr", "TestChooseActivityNemr.strLang :: "+TestChooseActivityNemr.strLang );

			}catch (Exception e) {
				e.printStackTrace();
				finish();
			}
			// Clearing the selection here, before the options page loads, lets the page's onload
			// report a pre-checked radio without being overwritten.
			if (DashboardActivity.reviewScreenFlag == 0||DashboardActivity.reviewScreenFlag ==2) {
				selected_index_val = -1;
				// Rebuilds the progress strip, one image per question, each time a question is
				// shown.
				imageViews = new ImageView[arrQuesDetailBean.size()];
				ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT);

				ansLinearLayout.removeAllViews();
				for (int i1 = 0; i1 < arrQuesDetailBean.size(); i1++) {
					imageViews[i1] = new ImageView(getApplicationContext());
					imageViews[i1].setLayoutParams(layoutParams);
					// The current index is always drawn active. Other indices are drawn from their
					// stored letter.
					if (answerArray.containsKey(i1)) {
						if(i1==i){
							imageViews[i1]
									.setBackgroundResource(R.drawable.bg_mcq_header_active);
						}else{
							LogEm.e("EM", "In Contains Key:::"+i1+"   Key is:::"+answerArray.get(i1));
							// "s" marks a skip, an "NA" before the current index is turned into a
							// skip, an "NA" after it is still to come, and any letter counts as
							// attempted. Jumping from Q1 to Q4 therefore marks Q2 and Q3 as
							// skipped.
							if (answerArray.get(i1).equalsIgnoreCase("s")) {
								imageViews[i1]
										.setBackgroundResource(R.drawable.bg_mcq_header_skipped);
							} else if (answerArray.get(i1).equalsIgnoreCase("NA")) {
								// unanswered questions before the current one count as skipped
								if(i1<i){
									imageViews[i1]
											.setBackgroundResource(R.drawable.bg_mcq_header_skipped);
									answerArray.put(i1,"s");

								}else {
									imageViews[i1]
											.setBackgroundResource(R.drawable.bg_mcq_header_yettoattempt);
								}

							} else {
								imageViews[i1]
										.setBackgroundResource(R.drawable.bg_mcq_header_attempted);
							}
						}
					}else {
						Log.e("EM", "In else:::"+i1);
					}
					// Horizontal padding depends on the question count: 14 px for 20 questions, 20
					// px for 10, 15 px otherwise.
					if(arrQuesDetailBean.size()==20) {
						imageViews[i1].setPadding(14, 0, 14, 0);	
					}else if(arrQuesDetailBean.size()==10){
						imageViews[i1].setPadding(20, 0, 20, 0);
					}else{
						imageViews[i1].setPadding(15, 0, 15, 0);
					}

					TextView txtspace = new TextView(getApplicationContext());
					txtspace.setText(" ");
					txtspace.setLayoutParams(layoutParams);
					ansLinearLayout.addView(txtspace);

					// Square sizes per density: 25 px for low and medium, 26 px for high, 50 px
					// for extra high. Other densities keep the full-size params set above.
					int density = getResources().getDisplayMetrics().densityDpi;
					switch (density) {
						case DisplayMetrics.DENSITY_MEDIUM:
							imageViews[i1].setLayoutParams(new ViewGroup.MarginLayoutParams(25, 25));

							break;
						case DisplayMetrics.DENSITY_HIGH:
							imageViews[i1].setLayoutParams(new ViewGroup.MarginLayoutParams(26,
									26));
							break;
						case DisplayMetrics.DENSITY_LOW:
							imageViews[i1].setLayoutParams(new ViewGroup.MarginLayoutParams(25, 25));

							break;
						case DisplayMetrics.DENSITY_XHIGH:
							imageViews[i1].setLayoutParams(new ViewGroup.MarginLayoutParams(50,
									50));
							break;
					}
					ansLinearLayout.addView(imageViews[i1]);
				}

				// The stored letter for this index turned back into a position, or -1.
				selectedAnsIndex = getIndexForString(answerArray.get(i));
				// Removes each "color:" so inline colours in the question no longer apply, for
				// example "color:red" becomes "red".
				finalQues = finalQues.replaceAll("color:","");
				finalQues = StringEscapeUtils.unescapeHtml4(finalQues);
				// Same entity and marker cleanup as the saved answers.
				finalQues = StringUtils.replaceEach(finalQues,new String[] { "&amp;", "&quot;", "&lt;", "&gt;" , "\\\"" , " \u00a7\u00d9 ", "\ufffd" },new String[] { "&", "\"", "<", ">", "\"", "", "" });
				final String str_finalquestions= finalQues;
				String str_marks="";
				// Marks of 1 or less use the singular label and larger marks use the plural label.
				try {
					if(marks <=1)
						str_marks=marks + Constants.txt_mark;
					else
						str_marks=marks + Constants.txt_marks.toLowerCase();
				} catch (Exception e) {}
				// The question table has three cells: the text, the view label and the marks. The
				// local base URL sends its images through the interceptor.
				webView.loadDataWithBaseURL("http://localhost:8087",
						"<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\"><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /><title>StudyApp</title> "+Constants.htmlQuesScripts+
								"<style>p{ clear:both;}.ques_css, .ques_css *, .ques_css strong *, .ques_css font *, .ques_css spanxx *, font, strong, spanxx, font *, strong *, spanxx *, .GramE, spanxx.GramE, spanxx.GramE *, .ques_css spanxx.GramE { font-size:14pt !important;font-family:verdana !important; verticalx-align:middle !important; font-weight: normal !important; margin:0;padding:0; }</style><script type=\"text/javascript\" language=\"Javascript\">"+"function prepareLinks() {" +
								"var imgs = document.getElementsByTagName(\"img\");" +
								"console.log(\"imgs.length :: \"+imgs.length); for(var i = 0; i < imgs.length; i++) {" +
								"var currentimg = imgs[i];var img_src = currentimg.src;img_src=img_src.replace(/\\/\\%22/g, '');currentimg.src=img_src;img_src = currentimg.src; currentimg.onclick = function(){var img_src = this.src;this.src=img_src; console.log(\"imgs. img_src :: \"+img_src);};}}</script>"
								+ Util.getMathMlData()+
								"</head><body onload=\"prepareLinks();\" text='white' style='background-color:#FFFFFF;'><table text='white' width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\"><tr>"
								+ "<td width=\"70%\"   align=\"left\" valign=\"top\"><div style=\"color:#000000\" class=\"ques_css\">"+str_finalquestions+"</div></td>"
								+ "<td width=\"5%\" align=\"left\" valign=\"top\"><div style=\"color:#000000\"><b>"+Constants.txt_view+"</b></div></td>"
								+ "<td width=\"10%\" align=\"right\" valign=\"top\"><div style=\"color:#000000\"> ("+str_marks+ ")</div></td></tr></table></body></html>","text/html", "UTF-8", "");


				// Any press on the question opens the full-size popup for this index. Returning
				// true keeps the press from reaching the WebView.
				webView.setOnTouchListener(new View.OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						if(event.getAction() == MotionEvent.ACTION_DOWN){
							fullViewQuestion(Constants.htmlQuesScripts,i,str_finalquestions, marks+"");
							return true;
						}
						return false;
					}
				});
				String str_ans1 = "", str_ans2 = "", str_ans3 = "", str_ans4 = "";

				// Pre-checks the radio whose option id matches the saved option. The checks read
				// positions 0 to 3, so the question needs at least four options.
				if (answerListValues.get(0).getAnswer_id() == recentSaveOptionID) {
					str_ans1 = "checked=\"checked\"";
				} else if (answerListValues.get(1).getAnswer_id() == recentSaveOptionID) {
					str_ans2 = "checked=\"checked\"";
				} else if (answerListValues.get(2).getAnswer_id() == recentSaveOptionID) {
					str_ans3 = "checked=\"checked\"";
				} else if (answerListValues.get(3).getAnswer_id() == recentSaveOptionID) {
					str_ans4 = "checked=\"checked\"";
				}
				// Reset so a later question is not pre-checked with this question's value.
				recentSaveOptionID = 0;

				// Each radio calls getVal on click, and the body calls it on load, so any checked
				// radio reports its position 0 to 3 through the AndroidMsg bridge.
				String ans_htmlDAta = "<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title><script>function getVal()" +
						" {" +
						"   var radios = document.getElementsByName(\"radio-group\"); var found = 1; for (var i = 0; i < radios.length; i++) {" +
						" if (radios[i].checked) { "+
						" AndroidMsg.getvalue(radios[i].value); "+
						"  found = 0; "+
						" break;" +
						" }" +
						" }" +
						" } " +
						"</script>"+
						"<style>" +
						".option-list {" +
						"\tmargin: 0px;" +
						"\tpadding: 0px;" +
						"\tlist-style: none;" +
						"}" +
						".option-list li {" +
						"\tmargin-bottom: 10px;" +
						"\tfont-family: Gotham, \"Helvetica Neue\", Helvetica, Arial, sans-serif;" +
						"\tfont-size: 15px;" +
						"}" +
						".checkbox-custom, .radio-custom {" +
						"\topacity: 0;" +
						"\tposition: absolute;" +
						"}" +
						".checkbox-custom, .checkbox-custom-label, .radio-custom, .radio-custom-label {" +
						"\tdisplay: inline-block;" +
						"\tvertical-align: middle;" +
						"\tmargin: 5px;" +
						"\tcursor: pointer;" +
						"}" +
						".checkbox-custom-label, .radio-custom-label {" +
						"\tposition: relative;" +
						"}" +
						".checkbox-custom + .checkbox-custom-label:before, .radio-custom + .radio-custom-label:before {" +
						"\tcontent: '';" +
						"\tbackground: #fff;" +
						"\tborder: 2px solid #0b70b4;" +
						"\tdisplay: inline-block;" +
						"\tvertical-align: middle;" +
						"\twidth: 12px;" +
						"\theight: 12px;" +
						"\tpadding: 2px;" +
						"\tmargin-right: 10px;" +
						"\ttext-align: center;" +
						"}" +
						".checkbox-custom:checked + .checkbox-custom-label:before {" +
						"\tbackground: #0b70b4;" +
						"\tbox-shadow: inset 0px 0px 0px 3px #fff;" +
						"}" +
						".radio-custom + .radio-custom-label:before {" +
						"\tborder-radius: 50%;" +
						"}" +
						".radio-custom:checked + .radio-custom-label:before {" +
						"\tbackground: #0b70b4;" +
						"\tbox-shadow: inset 0px 0px 0px 3px #fff;" +
						"}" +
						" p.sansserif { font-size:13pt !important;font-family:verdana !important;}" +
						"</style>"+
						Util.getMathMlData()+
						"</head><body onload=\"getVal()\"><ul class=\"option-list\">" +
						"  <li>" +
						"  <p class=\"sansserif\">  <strong> </strong><input id=\"radio-1\" "+str_ans1+"  class=\"radio-custom\" name=\"radio-group\" value=\"0\" type=\"radio\"  onclick=\"getVal()\"><label for=\"radio-1\" class=\"radio-custom-label\">"+answerListValues.get(0).getAnswer()+"</label> </p>" +
						" </li>" +
						"  <li>" +
						"  <p class=\"sansserif\">  <strong> </strong><input id=\"radio-2\" class=\"radio-custom\" "+str_ans2+" name=\"radio-group\" value=\"1\" type=\"radio\" onclick=\"getVal()\"><label for=\"radio-2\" class=\"radio-custom-label\">"+answerListValues.get(1).getAnswer()+"</label>" +
						" </p>" +
						" </li>" +
						"  <li> <p class=\"sansserif\">   <strong> </strong><input id=\"radio-3\"  " +str_ans3+" class=\"radio-custom\" name=\"radio-group\" value=\"2\" type=\"radio\" onclick=\"getVal()\"><label for=\"radio-3\"   class=\"radio-custom-label\">"+answerListValues.get(2).getAnswer()+"</label>" +
						" </p>" +
						" </li>" +
						"  <li><p class=\"sansserif\">   <strong> </strong><input id=\"radio-4\" class=\"radio-custom\" name=\"radio-group\"  "+str_ans4+" value=\"3\" type=\"radio\" onclick=\"getVal()\"><label for=\"radio-4\" class=\"radio-custom-label\">"+answerListValues.get(3).getAnswer()+"</label>" +
						"</p></li>" +
						"</ul>" +
						"</body></html>";
				Log.e("Em","Html String data"+ans_htmlDAta);
				try{
					// Objects added this way are visible to the page only from the next load, so
					// the bridge is added before loading the options.
					webView1.addJavascriptInterface(new WebAppInterface(this),
							"AndroidMsg");
					// The blank load clears the previous question's page before the new options
					// are loaded.
					webView1.loadUrl("about:blank");
					webView1.loadDataWithBaseURL("http://localhost:8087",ans_htmlDAta,"text/html", "UTF-8", "");
				}catch(Exception e){
					LogEm.e("Em ","Exception"+e.getMessage());
				}

				// Previous saves the shown index i, steps back one and reloads. Flag 2 keeps the
				// question view, and the next button gets its normal label and clicks back.
				preButton.setOnClickListener(new android.view.View.OnClickListener() {

					@Override
					public void onClick(View v) {

						if (new File(Constants.sdCard_Path).exists()) {
							DashboardActivity.reviewScreenFlag=2;
							nextButton.setClickable(true);
							nextButton.setText(Constants.textnext);
							clickReview=true;
							// Index 0 has no previous question, so nothing is saved or loaded.
							if (curr_Ques_Index != 0) {
								onNextAndReviewButtonClick(i);
								curr_Ques_Index--;
								imageViews[curr_Ques_Index].setBackgroundResource(R.drawable.bg_mcq_header_active);
								new weboperatin().execute(curr_Ques_Index);
							}
						}else{
							onBackPressed();
						}
					}
				});
				// Next runs through My_Click_Task, which checks the log database and calls
				// nextButtonClick for the shown index.
				nextButton.setOnClickListener(new android.view.View.OnClickListener() {
					@Override
					public void onClick(View v) {
						isNextClick = true;
						// Disabled until the next question's onPostExecute enables it again, so a
						// quick double tap cannot save twice.
						nextButton.setEnabled(false);
						if (new File(Constants.sdCard_Path).exists()) {
							// The save inside nextButtonClick resets the flag to 0 before the next
							// load, so this value is never the one weboperatin reads.
							DashboardActivity.reviewScreenFlag=5;
							LogEm.e("EM","Next Called if");
							// totalCount remembers the last index saved through next. The review
							// button logs it after the previous button has been pressed.
							totalCount=i;
							// i is the index this load drew, captured by the listener.
							new My_Click_Task().execute(i);
						} else {
							LogEm.e("EM","Else Called if");
							onBackPressed();
						}
					}

				});

				// On the first question before any next press, previous and review are hidden.
				// Otherwise both are shown, and review is also shown after previous.
				if (i == 0 && !isNextClick) {

					preButton.setVisibility(View.GONE);
					review.setVisibility(View.GONE);

				} else {
					preButton.setVisibility(View.VISIBLE);
					review.setVisibility(View.VISIBLE);
				}if(clickReview){
					review.setVisibility(View.VISIBLE);
				}

				// Review saves the shown question, sets flag 1 and reloads the current index,
				// which makes onPostExecute call reviewScreen.
				review.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						if (new File(Constants.sdCard_Path).exists()) {

							LogEm.e("EM","--------Review");
							// After previous, the review also saves the question shown.
							if(clickReview){
								LogEm.e("Em","::::::::::Question  count after clicking peview:::::::::"+totalCount);
								onNextAndReviewButtonClick(i);
							}else{
								LogEm.e("Em","::::::::::Question  count when click review:::::::::"+i);
								onNextAndReviewButtonClick(i);
							}
							// The flag must be set before the reload so onPostExecute takes the
							// review branch.
							DashboardActivity.reviewScreenFlag=1;
							new weboperatin().execute(curr_Ques_Index);
						} else {
							onBackPressed();
						}
					}
				});

				// This is the end button. It asks for confirmation and saves index i if the user
				// confirms.
				reviewButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (new File(Constants.sdCard_Path).exists()) {
							showAlertBack(OfflineMCQTestActivity.this,"StudyApp", Constants.txt_end_test, Constants.txt_yes, Constants.txt_no,i);

						} else {
							onBackPressed();
						}
					}
				});
			} else if(DashboardActivity.reviewScreenFlag==1){
				// Shows the review summary with the continue button set to return to index i.
				reviewScreen(i);
			}
			if(progressDialog.isShowing()){
				progressDialog.dismiss();
			}
		}
	}





}
