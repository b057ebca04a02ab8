package com.com.em.TestEng;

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
import com.com.em.bean.AnswerListBean;
import com.com.em.bean.BreadCrumbDetails;
import com.com.em.bean.Local_AnswerBean;
import com.com.em.bean.QuestionTableBean;
import com.com.em.bean.QuestionTypeQuestionsDetailsBean;
import com.com.em.bean.ResourceRackIdentifier;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.LoliPopCommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.db.UserLogsDatabase;
import com.com.em.emannotate.DashboardActivity;
import com.com.em.emannotate.ResultActivity;
import com.com.em.emannotate.TestChooseActivityNemr;
import com.com.em.licensingservice.EmCryptoService;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Test screen. The test can be of several types:
 * 1. Chapter wise MCQ
 * 2. Multiple chapters
 * 3. Practice Paper.
 *
 */
public class TestEnggActivity extends AppCompatActivity {
    /**
     * Countdown for the whole test. It is created in onCreate but started only by the first
     * weboperatin.onPostExecute, guarded by startTimer. It is cancelled on destroy, on Submit and
     * on End.
     */
    public static MyCounter timer;
    /**
     * Shared by saveLocalTable, UpdateLocalTable and saveAllContent. It stays null until
     * startQuestionnaire assigns a new UserLogsDatabase, so those save paths rely on that task
     * having run first.
     */
    private static UserLogsDatabase dbAdapter;
    public static SharedPreferences.Editor infoPrefsEditor;
    /**
     * Editor for the "for_developer" preferences, reused each time a ten-tap sequence writes the
     * "ansshow" value.
     */
    public static SharedPreferences.Editor edt;
    /**
     * Breadcrumb rebuilt on every question load from the global navigation stack, with each
     * segment cut to 20 characters plus "...".
     */
    public static String str_BreadCrumb ="";
    /**
     * Static so the inner MyCounter can write the remaining time into it on every tick.
     */
    public static TextView timerTextView;
    /**
     * Option index of the current question's stored letter, set through getIndexForString after
     * each load: "B" gives 1, while "s" or "NA" give -1.
     */
    public static int selectedAnsIndex = -1;
    /**
     * Question ids in test order, filled by setQuestiontype. Its length is used to work out this
     * test's quiz_set_chapter_ques ids in updatequizSetData and updateQuiz_ans.
     */
    public static int[] finalQuestionsId;
    /**
     * Id of the quiz_set row just inserted, read back as the table's maximum and used as the
     * set_id of the chapter row.
     */
    public static int max_Set_Id;
    /**
     * Highest quiz_set_chapter_ques id after this test's batch insert. The test's rows are taken
     * as the consecutive ids ending here: with 10 questions and a value of 120, the rows are 111
     * to 120.
     */
    public static int maxQuizSetChapterQuesId;
    /**
     * Maps a question id to the answer id saved for it, with "0" for a skipped question.
     * saveAllContent writes it on both the insert and the update path.
     */
    public static HashMap<String, String> arr_selected_answer_ids = new HashMap<String, String>();
    /**
     * Letters of the correct options. Seeding adds "NA" entries and markCorrectAnswer appends one
     * letter per loaded question. Entries are only ever appended here, and being static, the list
     * carries over between instances.
     */
    static ArrayList<String> rightAnswer = new ArrayList<String>();
    /**
     * answer_id of the current question's correct option. It is reset to -1 at the start of each
     * load, so a failed lookup leaves -1. updateQuiz_ans compares it with the saved answer id.
     */
    static int correctAnsId = -1;
    /**
     * Id of the question currently loaded. The save, update and difficulty queries use it rather
     * than a parameter, so it must belong to the question being saved.
     */
    static int ques_id_for_ans=-1;
    /**
     * Answer ids of the current question in answer_order. Indexing it with selected_index_val
     * gives the id that is stored for the user's choice.
     */
    static int[] ans_id;
    static LinkedHashMap<Integer, Integer> savePreviousAnswer;
    /**
     * Maps a zero-based position to "A"–"D" when answered, "s" when skipped and "NA" when not yet
     * visited. These letters drive the colours of the status squares and the restoring of earlier
     * answers.
     */
    static LinkedHashMap<Integer, String> answerArray;
    /**
     * This and the review arrays below are parallel arrays rebuilt from every local_answer_table
     * row after each insert or update. reviewScreen reads reviewQuestion and reviewAnswer by row
     * index.
     */
    static String[] reviewDifficultyLevel;
    static ArrayList<String> quesProficiency;
    static String[] reviewQuestionNo;
    static String[] reviewQuestion;
    static String[] reviewAnswer;
    /**
     * First row of the correct-answer query for the current question. It supplies the test_stu
     * value and the marks that are logged.
     */
    static QuestionTableBean questionTableBean;
    static String[] oPtionvalue=null;
    /**
     * Option index 0–3 reported by the option page through WebAppInterface, or -1 when nothing is
     * chosen. It is reset to -1 whenever the question view is rebuilt.
     */
    public static int selected_index_val=-1;
    public static int get_opt_valjs=-1;
    /**
     * user_ans previously stored in quiz_ans for the current question. It pre-checks the matching
     * radio and is set back to 0 once the options page is built, so the next question does not
     * inherit it.
     */
    public static int recentSaveOptionID=0;
    /**
     * All questions of the test
     */
    ArrayList<Question_Details> arrobjAllQuestions;
    /**
     *  webView used for Showing Question
     */
    WebView webView;
    /**
     *  webView1 used for Showing Options
     */
    WebView webView1;
    /**
     * LinearLayout defined which used to display answer panel
     */
    LinearLayout ansLinearLayout;
    /**
     *  It is the position of the current question. It is also set on click on
     *  the summary panel.
     */
    private int curr_Ques_Index;
    /**
     * Marks of the current question
     */
    int marks=0;
    /**
     * Index of the question last left with the next button
     */
    int totalCount = 0;
    /**
     * Holds the rows of the review summary
     */
    LinearLayout linear_layoutsummary;
    /**
     * Counts taps on the timer labels; ten taps switch the developer answer mode.
     */
    int countnum=0;
    /**
     * Developer answer mode, stored as "ansshow".
     */
    int countnum1 = 0;
    /**
     * One status square per question. onCreate allocates 400 extra slots and fills 40 more than
     * the list size, and weboperatin later replaces the array with exactly one slot per question.
     */
    ImageView[] imageViews = null;
    /**
     * HTML of the current question. It is decrypted for non-Hindi text in the background, then
     * entity-cleaned and stored again before it is rendered.
     */
    String finalQues="";
    int previousSelectedAns=-1 ;
    private RelativeLayout linearBox = null;
    /**
     * Working values for one save: question label, question text, answer text and difficulty
     * level, recomputed on every call to onNextAndReviewButtonClick and saveAllContent.
     */
    private String reviewQuesNo="",reviewQues="",reviewAns="",reviewDiffLevel="";
    private LinearLayout linearQuesPanel;
    private LinearLayout linearTimer;
    private TextView txt_ques_number;
    LinearLayout llheader;
    TextView txt_textshowselectedchapter,txt_textshowtimeduration;
    TextView timerTextTextView;
    private TextView q_no;
    private TextView question;
    private TextView youranswer;
    private Button review;
    private Button continueButton;
    private TextView review_test;
    private TextView textAttempted;
    private TextView textSkipped;
    private TextView textUnanswered;
    private TextView textUnanswered1;
    Button reviewButton;
    Button nextButton,preButton;
    private Button end;
    private Activity activity=null;
    /**
     * Set to "0" by Submit, End and the one-second tick. MyCounter.onFinish shows the time-up
     * dialog only while this is not "0".
     */
    private String countdownTime = "";
    /**
     * mTestType comes from the "test_type" extra: 0 is a chapter MCQ, 1 is multiple chapters and
     * any other value is a practice paper. It selects the breadcrumb, the review title and the
     * "MCQ", "MCT" or "PP" type stored in quiz_set.
     */
    private int currentLevel,mTestType;
    /**
     * Options of the current question in answer_order. Positions 0–3 become radio values 0–3 and
     * letters A–D.
     */
    public ArrayList<AnswerListBean> answerListValues;
    /**
     * Question ids in the order positions were first reached. An id is appended only when the
     * loaded index is at or past the list's current size.
     */
    ArrayList<Integer> quesArrayList = null;
    public boolean selectiontype = true;
    /**
     * Progress dialog of the test screen
     */
    private ProgressDialog pDialog;

    /**
     * the total Duration for this test .
     */
    public int total_duration=20;

    Animation lefttocenter,righttocenter,centertoleft,centertoright;
    FrameLayout container_body;
    private String str_BreadCrumbDisp = "";
    private String Selected_Chapter_Id;
    SharedPreferences myInfoPrefs;
    /**
     * Receives one JSON object {position: letter} per save. Saving the same position twice adds
     * two objects. It is created in startQuestionnaire.
     */
    public JSONArray jsonarranswerArray;
    /**
     * Set by Previous. While true, Review saves the question last left with Next (totalCount)
     * instead of the shown one, and reviewScreen lists every saved row; reviewScreen clears it
     * again.
     */
    public boolean clickReview = false;
    private TextView ansLineartext;
    /**
     * densityDpi recorded by reviewScreen. At 320, addSummaryRow gives the question and answer
     * cells fixed widths.
     */
    private int density;
    /**
     * Question list that drives navigation, the number of status squares, and the Submit and
     * finish positions.
     */
    private ArrayList<QuestionTypeQuestionsDetailsBean> arrQuesDetailBean;
    /**
     * Makes sure timer.start runs only on the first completed question load.
     */
    public boolean startTimer;
    private long quizStartTime;
    /**
     * Set once a result screen is launched, so Submit and the time-up dialog do not start
     * ResultActivity twice.
     */
    public boolean isResultShow = false;

    /**
     * Full-screen popup that shows the current question enlarged; customPopUpTouchListenr and its
     * Close button dismiss it.
     */
    PopupWindow popupMessage;
    Button popupButton;
    /**
     * When set, the Back key dismisses this popup and clears it instead of offering to end the
     * test.
     */
    private PopupWindow pwindo;
    /**
     * "for_developer" preferences, where "ansshow" holds the developer answer mode.
     */
    SharedPreferences infoPrefsEditorforans1;

    /**
     * Becomes true on the first Next tap. From then on, Previous and Review stay visible even on
     * the first question.
     */
    public boolean isNextClick = false;
    ResourceRackIdentifier rr= null;

    private SqlQueriesSingletonEnum sqlQueriesSingleton;

    CommentsDataSource datasource =null;
    int count = 0;

    /**
     * Dismisses the enlarged-question popup when touched. Returning false lets the touch continue
     * to the view it was set on.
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
     * Jumps to the status square whose tag holds its zero-based index. Resetting the flag to 0
     * makes the load show the question view rather than the review.
     */
    View.OnClickListener onimageClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag must parse as an int, or a NumberFormatException is thrown.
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

    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks no longer write to views or raise the time-up dialog
        // after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // When the global logo flag is set on resume, it is cleared and this screen finishes.
        if(GlobalAppClass.islogobuttonclick) {
			GlobalAppClass.islogobuttonclick=false;
			finish();
		}
        GlobalAppClass.getInstance().setSingleSelectionQuiz(-1);
        // If the storage path is missing, the screen leaves through the normal back handling,
        // because question loads and saves read from that path.
        if(!new File(Constants.sdCard_Path).exists())
            onBackPressed();
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        GlobalAppClass.setzoomenabled=false;
        GlobalAppClass.getInstance().addActivityToStack(TestEnggActivity.this);
        Util.checkMemory(this.getClass().getName() + "==Enter");
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.test_screen_eng);
        // Restores the developer answer mode from "ansshow", defaulting to 0.
        infoPrefsEditorforans1=getApplicationContext().getSharedPreferences("for_developer",
                Context.MODE_PRIVATE);
        countnum1=infoPrefsEditorforans1.getInt("ansshow", 0);

        activity=TestEnggActivity.this;
        // The chapter id and test type come from the launching intent and are passed on to
        // ResultActivity and into quiz_set.
        Selected_Chapter_Id = getIntent().getStringExtra("chapter_id");
        mTestType = getIntent().getIntExtra("test_type", 0);

        sqlQueriesSingleton = SqlQueriesSingletonEnum.INSTANCE;
        arrobjAllQuestions = new ArrayList<Question_Details>();

        // The data source is opened for getQuestionids and closed straight away; the result is not
        // kept here.
        datasource = new CommentsDataSource(TestEnggActivity.this, "", "");
        datasource.open();
        datasource.getQuestionids("");
        datasource.close();

        {
            // Every test on this screen runs for 60 minutes with single selection, whatever the
            // defaults above say.
            total_duration = 60;
            selectiontype = true;
        }

        // arrobjAllQuestions was created empty just above, so this array starts with length 0.
        // setQuestiontype fills it from the same list.
        finalQuestionsId = new int[arrobjAllQuestions.size()];

        // Difficulty level from the intent. It goes into the breadcrumb, the quiz_set level_id and
        // the ResultActivity extras.
        currentLevel = getIntent().getIntExtra("level", 0);
        /**
         *	 Current Question Index
         */
        curr_Ques_Index = 0;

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
        // reviewButton and end look up the same view id, so End's text and the end-test click
        // handler set later land on one button.
        reviewButton = (Button) findViewById(com.torvirix.R.id.end);

        nextButton = (Button) findViewById(R.id.next);
        end = (Button) findViewById(com.torvirix.R.id.end);


        textAttempted = (TextView) findViewById(R.id.textAttempted);
        textSkipped = (TextView) findViewById(R.id.textSkipped);
        textUnanswered = (TextView) findViewById(R.id.textUnanswered);
        textUnanswered1 = (TextView) findViewById(R.id.textUnanswered1);
        review = (Button) findViewById(R.id.review_btn);
        continueButton = (Button) findViewById(R.id.backToTest);
        review_test = (TextView) findViewById(R.id.review_test);
        q_no = (TextView) findViewById(R.id.q_no);
        question = (TextView) findViewById(R.id.question);
        youranswer = (TextView) findViewById(R.id.youranswer);


        // All labels come from Constants, so their wording is set in one place.
        q_no.setText( Constants.txt_q_no);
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


        // JavaScript is needed for the prepareLinks script in the question page, which rewrites
        // image sources on load.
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


        // The options WebView needs JavaScript so that getVal can reach the AndroidMsg bridge.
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
        webView1.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        myInfoPrefs=getSharedPreferences("foranswerarr", Context.MODE_PRIVATE);
        // Formats the full duration; with 60 minutes, 3,600,000 ms is passed to Util.timerFormat.
        countdownTime = Util.timerFormat(total_duration * 60 * 1000);
        answerArray = new LinkedHashMap<Integer, String>();
        // Seeds 40 more "NA" entries than there are questions. With the empty list here that is
        // positions 0–39, and startQuestionnaire later replaces the map.
        for (int i = 0; i < arrobjAllQuestions.size()+40; i++)
        {
            answerArray.put(i, "NA");
            rightAnswer.add("NA");
        }
        // 3,600,000 ms counted down in 1,000 ms ticks. It is only created here; weboperatin starts
        // it.
        timer = new MyCounter((total_duration) * 60 * 1000, 1000);

        startTimer = false;
        selected_index_val = -1;
        // Only the first size+40 slots get an ImageView in the loop below.
        imageViews = new ImageView[arrobjAllQuestions.size()+400];
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        ansLinearLayout.removeAllViews();
        count = 0;

        // Builds the initial strip with count (0) as the current position, using the same colour
        // rules that weboperatin applies later.
        for (int i = 0; i < arrobjAllQuestions.size()+40; i++) {

            imageViews[i] = new ImageView(this.getApplicationContext());
            imageViews[i].setLayoutParams(layoutParams);
            if (answerArray.containsKey(i)) {
                // The current position shows as active whatever its letter.
                if (i == count) {
                    imageViews[i].setBackgroundResource(R.drawable.bg_mcq_header_active);
                } else {
                    LogEm.e("EM", "In Contains Key:::" + i + "   Key is:::" + answerArray.get(i));
                    if (answerArray.get(i).equalsIgnoreCase("s")) {
                        imageViews[i].setBackgroundResource(R.drawable.bg_mcq_header_skipped);
                    } else {
                        if (answerArray.get(i).equalsIgnoreCase("NA")) {
                            // An unvisited position before the current one counts as skipped, and
                            // its "NA" becomes "s" so later rebuilds keep that state.
                            if (i < count) {
                                imageViews[i].setBackgroundResource(R.drawable.bg_mcq_header_skipped);
                                answerArray.put(i, "s");
                            } else {
                                imageViews[i].setBackgroundResource(R.drawable.bg_mcq_header_yettoattempt);
                            }
                        } else {
                            imageViews[i].setBackgroundResource(R.drawable.bg_mcq_header_attempted);
                        }
                    }
                }
            } else {
                Log.e("EM", "In else:::" + i);
            }
            // Horizontal padding depends on the test size: 20 questions gives 14 px, 10 gives 20
            // px, and any other size gives 15 px.
            if(arrobjAllQuestions.size() == 20)
            {
                imageViews[i].setPadding(14, 0, 14, 0);
            }
            else
                if(arrobjAllQuestions.size() == 10)
                {
                    imageViews[i].setPadding(20, 0, 20, 0);
                }
                else
                    imageViews[i].setPadding(15, 0, 15, 0);


            // A blank TextView is added before each square to space them out.
            TextView txtNumber = new TextView(this.getApplicationContext());
            txtNumber.setText(" ");
            txtNumber.setLayoutParams(layoutParams);
            ansLinearLayout.addView(txtNumber);

            int densityDpi = getResources().getDisplayMetrics().densityDpi;
            // Fixed pixel sizes for low, medium, high and xhigh densities. Other densities keep
            // the MATCH_PARENT parameters set above.
            switch (densityDpi) {
                case DisplayMetrics.DENSITY_LOW:
                    imageViews[i].setLayoutParams(new ViewGroup.MarginLayoutParams(25,25));
                    break;
                case DisplayMetrics.DENSITY_MEDIUM:
                    imageViews[i].setLayoutParams(new ViewGroup.MarginLayoutParams(25,25));
                    break;
                case DisplayMetrics.DENSITY_HIGH:
                    imageViews[i].setLayoutParams(new ViewGroup.MarginLayoutParams(26,26));
                    break;
                case DisplayMetrics.DENSITY_XHIGH:
                    imageViews[i].setLayoutParams(new ViewGroup.MarginLayoutParams(50,50));
                    break;
                default:
                    break;
            }

            ansLinearLayout.addView(imageViews[i]);
            // The header ends as "current/last index+1". With 40 slots it reads "1/40".
            txt_textshowselectedchapter.setText((count + 1) + "/" + (i + 1));

        }




    }


    /**
     * Opens the end-test dialog with countval 0, so confirming saves position 0 before the results
     * open.
     */
    public void logoClicked(View v)
    {
        showAlertBack(this, "Learnova", Constants.txt_end_test, Constants.txt_yes,
                Constants.txt_no,0);


    }



    /**
     * Copies each question id into finalQuestionsId in order. An id that is not numeric throws
     * NumberFormatException, and the array must be at least as long as the list.
     */
    private void setQuestiontype() {
        for (int i = 0; i < arrobjAllQuestions.size(); i++) {
            finalQuestionsId[i] = Integer.parseInt(arrobjAllQuestions.get(i).getQuestionid());
        }
    }



    /**
     * Appends the letter of the first of the first four answer ids that equals the correct id. For
     * ids {11,12,13,14} and correct id 13 it appends "C". A match breaks out, so at most one
     * letter is added; without a match the checks repeat and nothing is added, and fewer than four
     * ids throws ArrayIndexOutOfBoundsException unless an earlier index matches.
     */
    private void markCorrectAnswer(int[] answer_id, int correctAnsId2) {
        for (int i = 0; i < answer_id.length; i++) {
            if (answer_id[0] == correctAnsId2) {
                rightAnswer.add("A");
                break;
            } else if (answer_id[1] == correctAnsId2) {
                rightAnswer.add("B");
                break;
            } else if (answer_id[2] == correctAnsId2) {
                rightAnswer.add("C");
                break;
            } else if (answer_id[3] == correctAnsId2) {
                rightAnswer.add("D");
                break;
            }
        }
    }
    /**
     * Shows the question enlarged in a full-screen popup. string is the script header, curr_part
     * is the zero-based position shown plus one, and marks is parsed for the label on the right.
     */
    private void fullViewQuestion(String string, int curr_part, String str_ques,String marks)
    {
        popupMessage = new PopupWindow(TestEnggActivity.this);
        popupMessage.setFocusable(true);
        popupMessage.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupMessage.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.mcqquestionview, null,false);
        popupMessage.setContentView(layout);
        popupMessage.setAnimationStyle(R.style.AnimationPopupWindow);
        WebView webviewddd = (WebView)layout.findViewById(R.id.webviewddd);
        ((Button) layout.findViewById(R.id.popupbutton)).setText(Constants.txt_close);
        String marks_str = "";
        try
        {
            // "1" gives "1" plus the singular label and "3" gives "3" plus the lower-cased plural.
            // Any value of 1 or less, including 0, uses the singular, and non-numeric text leaves
            // the label empty.
            int _marks = Integer.parseInt(marks.trim());
            if(_marks <=1 )
            {
                marks_str = _marks + Constants.txt_mark;
            }
            else
            {
                marks_str = _marks + Constants.txt_marks.toLowerCase();

            }
        }
        catch (Exception e)
        {
            marks_str = "";

        }

        // The page's prepareLinks script runs on load and removes "/%22" from every image src so
        // the images can load.
        webviewddd.loadDataWithBaseURL("http://localhost:8087", "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\"><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /><title>Learnova</title> "
                + string
                + "<style>p{ clear:both;}.ques_css, .ques_css *, .ques_css strong *, .ques_css font *, .ques_css spanxx *, font, strong, spanxx, font *, strong *, spanxx *, .GramE, spanxx.GramE, spanxx.GramE *, .ques_css spanxx.GramE { font-size:16pt !important;font-family:verdana !important; verticalx-align:middle !important; font-weight: normal !important; margin:0;padding:0; }</style><script type=\"text/javascript\" language=\"Javascript\">function prepareLinks() {var imgs = document.getElementsByTagName(\"img\");console.log(\"imgs.length :: \"+imgs.length); for(var i = 0; i < imgs.length; i++) {var currentimg = imgs[i];var img_src = currentimg.src;img_src=img_src.replace(/\\/\\%22/g, '');currentimg.src=img_src;img_src = currentimg.src; currentimg.onclick = function(){var img_src = this.src;this.src=img_src; console.log(\"imgs. img_src :: \"+img_src);};}}</script></head><body onload=\"prepareLinks();\" text='white' style='background-color:#FFFFFF;'><table text='white' width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\"><tr><td width=\"7%\" align=\"left\" valign=\"top\"><div style=\"color:#000000\">Q. "+(curr_part+1)+": </div></td><td width=\"70%\"   align=\"left\" valign=\"top\"><div style=\"width: 100%; height: 100%; margin: 0;\tpadding: 0;\toverflow: auto; color:#000000\" class=\"ques_css\">"
                + str_ques + "</div></td><td width=\"20%\" align=\"right\" valign=\"top\"><div style=\"color:#000000\"> (" + marks_str + ")</div></td></tr></table>&nbsp;</br> &nbsp;</br> &nbsp;</br></body></html>",
                "text/html", "UTF-8", "");
        webviewddd.getSettings().setJavaScriptEnabled(true);
        webviewddd.setWebChromeClient(new WebChromeClient());
        webviewddd.getSettings().setJavaScriptEnabled(true);
        LinearLayout rl = (LinearLayout) findViewById(R.id.toplinear);

        // The popup is anchored to the toplinear view with a 75 px offset from the top.
        popupMessage.showAtLocation(rl, Gravity.TOP, 75, 75);
        Button popupButton = (Button)layout.findViewById(R.id.popupbutton);

        popupButton.setOnClickListener(new View.OnClickListener()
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
        // Lets a touch outside the popup dismiss it, in addition to the Close button.
        popupMessage.setOutsideTouchable(true);
    }

    /**
     * Case-insensitive inverse of getIndexOfAnswer: "A"–"D" give 0–3, and any other string, such
     * as "s" or "NA", gives -1.
     */
    public static int getIndexForString(String temp)
    {
        int index = -1;
        if (temp.equalsIgnoreCase("A")) {
            index = 0;
        } else if (temp.equalsIgnoreCase("B")) {
            index = 1;
        } else if (temp.equalsIgnoreCase("C")) {
            index = 2;
        } else if (temp.equalsIgnoreCase("D")) {
            index = 3;
        }
        return index;
    }



    /**
     * Saves position pos, then moves on. With 10 questions, leaving index 8 relabels Next as
     * Submit and leaving index 9 ends the test; other positions load the next question.
     */
    public void nextButtonClick(int pos)
    {

        onNextAndReviewButtonClick(pos);


        if (pos == arrQuesDetailBean.size() - 2) {
            nextButton.setText(Constants.txt_submit);
        }

        // Cancelling the timer and setting countdownTime to "0" keeps the time-up dialog from
        // appearing after Submit. isResultShow keeps ResultActivity from being started twice, and
        // exceptions are swallowed.
        if (pos == arrQuesDetailBean.size() - 1) {
            nextButton.setClickable(false);
            try {
                timer.cancel();
                countdownTime = "0";
                if (!isResultShow) {
                    isResultShow = true;
                    Intent intent = new Intent(activity,
                            ResultActivity.class);
                    intent.putExtra("level", currentLevel);
                    intent.putExtra("chapter_id", Selected_Chapter_Id);
                    intent.putExtra("test_type", mTestType);
                    intent.putExtra("str_BreadCrumb", str_BreadCrumbDisp);
                    activity.startActivity(intent);
                    activity.finish();}

            } catch (Exception e) {

            }
        } else if (curr_Ques_Index < arrQuesDetailBean.size()-1)
        {
            curr_Ques_Index++;
            new weboperatin().execute(curr_Ques_Index);
            LogEm.e("Em Question Index", String.valueOf(curr_Ques_Index));
        }
        else
        {
            DashboardActivity.reviewScreenFlag=1;
            new weboperatin().execute(curr_Ques_Index);
            Log.e("Em Current question Index", String.valueOf(curr_Ques_Index));
        }
    }


    /**
     * Records the answer for position pos and saves it. With no new tap in this view
     * (selected_index_val -1) but an earlier letter stored, the letter is turned back into an
     * index first, so revisiting a question without tapping keeps its earlier answer.
     */
    public void onNextAndReviewButtonClick(int pos) {
        LogEm.e("EM", "Save Result:::::::" + pos);
        DashboardActivity.reviewScreenFlag = 0;
        reviewQuesNo = "Q. " + (pos+1);
        reviewQues = "" + finalQues;
        String ansFor = answerArray.get(pos);
        if (!ansFor.equalsIgnoreCase("S") && !ansFor.equalsIgnoreCase("NA")) {
            if (selected_index_val == -1) {

                if (ansFor.equalsIgnoreCase("A")) {
                    // CustomRadioListAdaptor.answerIndex is kept in step with the restored index.
                    CustomRadioListAdaptor.answerIndex = 0;
                    selected_index_val = 0;
                } else
                    if (ansFor.equalsIgnoreCase("B")) {
                        selected_index_val = 1;
                        CustomRadioListAdaptor.answerIndex = 1;
                    } else
                        if (ansFor.equalsIgnoreCase("C")) {
                            selected_index_val = 2;
                            CustomRadioListAdaptor.answerIndex = 2;
                        } else
                            if (ansFor.equalsIgnoreCase("D")) {
                                selected_index_val = 3;
                                CustomRadioListAdaptor.answerIndex = 3;
                            }
            }
        }

        if (answerArray.get(pos).equalsIgnoreCase(
                "NA"))
        {
            if (questionTableBean.getTest_stu().trim()
                    .equalsIgnoreCase("Skills_application")) {
            } else {
                if (questionTableBean
                        .getTest_stu()
                        .trim()
                        .equalsIgnoreCase(
                                "Knowledge_understanding")) {
                }
            }
        }


        // The stored letter follows selected_index_val: -1 becomes "s", so an unvisited "NA" turns
        // into skipped once it is saved.
        answerArray.put(pos, getIndexOfAnswer(selected_index_val));

        // A failure here is only logged; the JSON object is still appended, possibly empty.
        JSONObject jobjanswerArray=new JSONObject();
        try {
            jobjanswerArray.put("" + pos, getIndexOfAnswer(selected_index_val));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonarranswerArray.put(jobjanswerArray);


        /**
         *  id of the selected answer, 0 when skipped
         */
        int selectedAnswerId=-1;
       // && binds tighter than ||, so this reads (stored letter) || (an option is selected). A
       // letter has already been turned into an index above, so this branch means an answer
       // exists.
       if (!ansFor.equalsIgnoreCase("S") && !ansFor.equalsIgnoreCase("NA") || selected_index_val != -1) {
            TestChooseActivityNemr.answerImages.put("Attempted", TestChooseActivityNemr.attemptedArrayList);

            // Non-Hindi answers lose non-printable characters. Both paths then turn runs of 4, 3
            // and then 2 spaces before an underscore into %20 sequences, longest first, so "a
            // _" becomes "a%20%20%20%20_" rather than being matched piecewise.
            if (!TestChooseActivityNemr.strLang.toLowerCase().contains("hindi"))
            {
                reviewAns = answerListValues.get(selected_index_val).getAnswer();

                LogEm.d("EM", "WebActivity:::reviewAns::::" + finalQues);

                reviewAns = (reviewAns.replaceAll("[^\\p{Print}]", ""));
                reviewAns = reviewAns.replaceAll("    _", "%20%20%20%20_");
                reviewAns = reviewAns.replaceAll("   _", "%20%20%20_");
                reviewAns = reviewAns.replaceAll("  _", "%20%20_");
            } else
                {
                reviewAns = ""+answerListValues.get(selected_index_val).getAnswer();
                reviewAns = reviewAns.replaceAll("    _", "%20%20%20%20_");
                reviewAns = reviewAns.replaceAll("   _", "%20%20%20_");
                reviewAns = reviewAns.replaceAll("  _", "%20%20_");
            }
            // ans_id must belong to the current question; indexing it with selected_index_val
            // gives the answer id to save.
            selectedAnswerId = ans_id[selected_index_val];
        } else {
            reviewAns = "Skipped";

            TestChooseActivityNemr.answerImages.put("Skipped", TestChooseActivityNemr.skippedArrayList);

            // 0 marks the question as skipped, and updateQuiz_ans writes status "NA" for values of
            // 0 or less.
            selectedAnswerId = 0;
        }

        reviewDiffLevel = "";
        // unescapeHtml4 decodes entities once, and replaceEach then decodes double-escaped forms,
        // turns \" into a quote and drops a fixed marker and U+FFFD characters.
        String str = StringUtils.replaceEach(
                StringEscapeUtils.unescapeHtml4(reviewAns),
                new String[]{"&amp;", "&quot;", "&lt;", "&gt;", "\\\"", " §Ù ", "\uFFFD"},
                new String[]{"&", "\"", "<", ">", "\"", "", ""});
        // The result number comes from curr_Ques_Index+1 while the label uses pos, so the two
        // differ when Review saves totalCount after Previous. updateQuiz_ans uses the result
        // number to find the quiz_ans row.
        saveAllContent(getApplicationContext(), curr_Ques_Index + 1, reviewQuesNo,
                reviewQues, str, reviewDiffLevel, selectedAnswerId);
    }



    /**
     * Script for the review rows that defines prepareLinks, which removes "/%22" from image
     * sources on load.
     */
    private StringBuilder onImageClickRefresh() {
		return new StringBuilder()
                .append("<script type=\"text/javascript\" language=\"Javascript\">")
                .append("function prepareLinks() {")
                .append("var imgs = document.getElementsByTagName(\"img\");")
                .append("for(var i = 0; i < imgs.length; i++) {")
                .append("var currentimg = imgs[i];")
                .append("var img_src = currentimg.src;img_src=img_src.replace(/\\/\\%22/g, '');currentimg.src=img_src;img_src = currentimg.src;")
                .append("currentimg.onclick = function(){var img_src = this.src;")
                .append("this.src=img_src;")
                .append(" console.log(\"imgs. img_src :: \"+img_src);")
                .append("};")
                .append("}")
                .append("}")
                .append("</script>");
	}

    /**
     * Builds one review row with weight sum 7: the question number takes 0.5, the question WebView
     * 4 and the answer WebView 2.5. pos indexes the parallel review arrays.
     */
    private LinearLayout addSummaryRow(int pos)
    {
        LinearLayout linearrr = new LinearLayout(this);
        linearrr.setWeightSum(7);

        LinearLayout.LayoutParams relparams_tot = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        relparams_tot.setMargins(18, 5, 18, 5);
        linearrr.setOrientation(LinearLayout.HORIZONTAL);
        linearrr.setLayoutParams(relparams_tot);
        linearrr.setMinimumHeight(40);
        // num
        TextView tv_qnum = new TextView(this);
        LinearLayout.LayoutParams row_ques_config1 = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.MATCH_PARENT);
        row_ques_config1.setMargins(0, 0, 5, 0);
        row_ques_config1.gravity = Gravity.CENTER_VERTICAL;
        row_ques_config1.weight = 0.5f;
        tv_qnum.setLayoutParams(row_ques_config1);
        tv_qnum.setPadding(0, 0, 0, 0);
        tv_qnum.setText(" " + (pos+1));
        tv_qnum.setTextSize(18);
        tv_qnum.setTypeface(null, Typeface.BOLD);
        linearrr.addView(tv_qnum);

        // web ques
        WebView tv_ques = new WebView(this);
        LinearLayout.LayoutParams row_ques_config2;
        // density must already be set by reviewScreen. At 320 the question cell gets a fixed 1540
        // px width instead of the zero width that weight normally fills.
        if(320==density)
             row_ques_config2 = new LinearLayout.LayoutParams(1540, LinearLayout.LayoutParams.WRAP_CONTENT);
        else
             row_ques_config2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        row_ques_config2.setMargins(5, 5, 5, 5);
        row_ques_config2.gravity = Gravity.LEFT;
        row_ques_config2.gravity = Gravity.LEFT;
        row_ques_config2.weight = 4;
        // Review WebViews render with a software layer through configureLayerType.
        configureLayerType(tv_ques);
        tv_ques.setLayoutParams(row_ques_config2);
        tv_ques.setPadding(2, 0, 0, 0);
        // reviewQuestion holds local_answer_table rows in query order, so pos is a row index and
        // not necessarily a question position.
        tv_ques.loadDataWithBaseURL("http://localhost:8087", "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\"><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /><title>Learnova</title>"
                        + Constants.htmlQuesScript + onImageClickRefresh() +"</head><body onload=\"prepareLinks();\"><div>"
                        + reviewQuestion[pos] + "</br></br></div></body></html>",
                "text/html", "UTF-8", "");
        tv_ques.getSettings().setJavaScriptEnabled(true);
        tv_ques.setHorizontalScrollBarEnabled(true);
        tv_ques.setVerticalScrollBarEnabled(true);
        tv_ques.setBackgroundColor(Color.parseColor("#F9F9F9"));
        linearrr.addView(tv_ques);

        // web ans
        WebView tv_ans = new WebView(this);
        LinearLayout.LayoutParams row_ques_config3;
        // At 320 the answer cell gets a fixed 850 px width.
        if(320==density)
            row_ques_config3 = new LinearLayout.LayoutParams(850, LinearLayout.LayoutParams.MATCH_PARENT);
        else
            row_ques_config3 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        row_ques_config3.setMargins(5, 5, 5, 5);
        row_ques_config3.gravity = Gravity.CENTER_VERTICAL;
        row_ques_config3.gravity = Gravity.CENTER;
        row_ques_config3.weight = (float) 2.5;
        tv_ans.setLayoutParams(row_ques_config3);
        tv_ans.setPadding(2, 0, 0, 0);
        tv_ans.setBackgroundColor(Color.parseColor("#F9F9F9"));
        tv_ans.loadDataWithBaseURL("http://localhost:8087",
                "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\"><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /><title>Learnova</title>"
                        + Constants.htmlAnsScript
                        + "<script type=\"text/javascript\" language=\"Javascript\">function prepareLinks() {var imgs = document.getElementsByTagName(\"img\");console.log(\"imgs.length :: \"+imgs.length); for(var i = 0; i < imgs.length; i++) {var currentimg = imgs[i];var img_src = currentimg.src; currentimg.onclick = function(){var img_src = this.src;this.src=img_src; console.log(\"imgs. img_src :: \"+img_src);};}}</script><style>.ansColor{ color:#ff0000;font-weight : bold;}</style></head><body><div><span class='ansColor'></span>"
                        + reviewAnswer[pos] + "</div></body></html>", "text/html",
                "UTF-8", "");
        tv_ans.getSettings().setJavaScriptEnabled(true);
        configureLayerType(tv_ans);
        linearrr.addView(tv_ans);

        return linearrr;
    }




    /**
     * A 1 px dark divider line with a 10 px top margin.
     */
    private TextView mainDeviderTop() {
        TextView v = new TextView(this);
        LinearLayout.LayoutParams tr_view_config =new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 1);
        tr_view_config.setMargins(0, 10, 12, 0);
        v.setLayoutParams(tr_view_config);
        v.setBackgroundColor(Color.parseColor("#242c59"));
        return v;
    }

    /**
     * A 1 px dark divider line with a 10 px bottom margin.
     */
    private TextView mainDeviderBottom() {

        TextView v = new TextView(this);
        LinearLayout.LayoutParams tr_view_config =new  LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 1);
        v.setLayoutParams(tr_view_config);
        tr_view_config.setMargins(0, 0, 12, 10);
        v.setBackgroundColor(Color.parseColor("#242c59"));
        return v;
    }




    /**
     * Replaces the question panels with a summary of saved answers and returns to question pos on
     * Continue. Rows come from the review arrays. After Previous (clickReview) every row is
     * listed; otherwise the last row is left out, so 5 saved rows show 4.
     */
    public void reviewScreen(final int pos)
    {
        LinearLayout layout = (LinearLayout) findViewById(R.id.linearnew);

        linearBox.setVisibility(View.GONE);
        linearTimer.setVisibility(View.GONE);
        linearQuesPanel.setVisibility(View.GONE);

        // The review title depends on the test type, but the header is hidden just below.
        if(mTestType == 0)
         txt_textshowselectedchapter.setText(Constants.txt_mcq_review);
        else
            if(mTestType == 1)
                txt_textshowselectedchapter.setText(Constants.txt_multiple_chapter_review);
        else
                txt_textshowselectedchapter.setText(Constants.txt_practive_paper_review);
        txt_textshowselectedchapter.setVisibility(View.GONE);
        llheader.setVisibility(View.GONE);
        txt_textshowselectedchapter.setBackgroundColor(Color.parseColor("#FFFFFF"));
        txt_textshowselectedchapter.setTextColor(Color.parseColor("#393939"));
        llheader.setBackgroundColor(Color.parseColor("#FFFFFF"));
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) txt_textshowselectedchapter.getLayoutParams();
        params1.setMargins(7, 0, 0, 0);
        txt_textshowselectedchapter.setLayoutParams(params1);
        layout.setVisibility(View.VISIBLE);


        boolean  isLite =  Constants.mTab_UI_ENABLE;

        reviewQuesNo = "Q. " + (pos+1);
        Util.print("reviewQuesNo... " + reviewQuesNo);

        // Html.fromHtml reduces the question HTML to plain text for the review label.
        reviewQues = "" + Html.fromHtml(finalQues.toString());
        Util.print("reviewQues... " + reviewQues);

        reviewDiffLevel = "";
        Util.print("reviewDiffLevel... " + reviewDiffLevel);


        // Recorded for addSummaryRow, which sizes its cells differently at 320.
        density = getResources().getDisplayMetrics().densityDpi;
        if (density == DisplayMetrics.DENSITY_XHIGH) {
            LogEm.e("EM", "XHDPi Device");
        } else {
            LogEm.e("EM", "other than XHDPi Device");
        }


        linear_layoutsummary = (LinearLayout) findViewById(R.id.main_summary_layout);

        // Old rows are removed first, so each call rebuilds the list from the current arrays.
        linear_layoutsummary.removeAllViews();
        LogEm.e("Em","::::::Number of question::::::::"+ String.valueOf(reviewQuestionNo.length-1));
        int len  = 0;
        if(clickReview)
        {
             len = reviewQuestionNo.length;
            clickReview = false;
        }
        else {
             len = reviewQuestionNo.length - 1;
        }

        for (int i = 0; i < len; i++)
        {
            linear_layoutsummary.addView(addSummaryRow(i));
        }
        linear_layoutsummary.setVisibility(View.VISIBLE);
        continueButton.setVisibility(View.VISIBLE);
        // Continue restores the question panels and header colours and reloads question pos in
        // question mode.
        continueButton.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v) {
                    LogEm.e("EM","Close Button");
                    DashboardActivity.reviewScreenFlag=0;
                    linearBox.setVisibility(View.VISIBLE);
                    linearTimer.setVisibility(View.VISIBLE);
                    linearQuesPanel.setVisibility(View.VISIBLE);
                    txt_textshowselectedchapter.setText("");
                    txt_textshowselectedchapter.setVisibility(View.VISIBLE);
                    llheader.setVisibility(View.VISIBLE);
                    txt_textshowselectedchapter.setBackgroundColor(Color.parseColor("#3C4A5C"));
                    txt_textshowselectedchapter.setTextColor(Color.parseColor("#FFFFFF"));
                    llheader.setBackgroundColor(Color.parseColor("#3C4A5C"));
                    LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) txt_textshowselectedchapter.getLayoutParams();
                    params1.setMargins(20, 0, 0, 0);
                    txt_textshowselectedchapter.setLayoutParams(params1);

                   Util.print("marks: "+ questionTableBean.getMarks());
                    new weboperatin().execute(pos);

            }
        });

        // With zero saved rows the loop adds nothing and this dialog says that no question was
        // attempted.
        if(reviewQuestion == null || reviewQuestion.length <= 0 )
        {
            Util.showDeafaulDialog(this, "Learnova"," NO question attemped ");
        }
    }

    /**
     * JavaScript bridge registered on the options WebView as "AndroidMsg". The constructor
     * argument is ignored.
     */
    public class WebAppInterface {

        public WebAppInterface(weboperatin weboperatin) {
        }

        @JavascriptInterface
        public void getvalue(String temp)
        {

            selected_index_val=Integer.parseInt(temp);
            LogEm.d("MyLogs", "Message from JS: " + temp);
            LogEm.d("MyLogs", "Message from JS Static: " + selected_index_val);
        }
    }

    /**
     * Wraps one Next tap in a progress dialog. The work itself is posted back to the UI thread,
     * because nextButtonClick touches views.
     */
    class My_Click_Task extends AsyncTask<Integer, Void, Void> {

        private final ProgressDialog progressDialog = new ProgressDialog(TestEnggActivity.this);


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
        protected Void doInBackground(final Integer... params) {
            runOnUiThread(new Runnable()
            {
                @Override
                public void run() {
                     // Continues only if the user_logs.sqlite script file exists in the app
                     // resources folder; otherwise the screen is left through the back handling.
                     File fi = new File(Constants.sdCard_Path_App_Res+Constants.projectName_fromxml+"/DBScript/user_logs.sqlite");
                    if(fi.exists())
                        nextButtonClick(params[0]);
                    else
                        onBackPressed();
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
     * Countdown that updates timerTextView each second and raises the time-up dialog that leads to
     * ResultActivity.
     */
    public class MyCounter extends CountDownTimer
    {
        public MyCounter(long millisInFuture, long countDownInterval)
        {
            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onFinish() {
            Util.print("Time Completed.");
            Util.print("countdownTime... " + countdownTime);
            // Cancelling the timer makes sure no further callbacks arrive.
            timer.cancel();

            // The dialog appears unless countdownTime is "0". Submit and End paths, and the dialog
            // at 1 second remaining, set it to "0" to suppress it.
            if (!countdownTime.equals("0")) {
                countdownTime = "0";
                timerTextView.setText("00:" + "00" + " min, ");
                Util.showDialogWithNextActivityMcq(activity,
                        Constants.ex_test,
                        Constants.time_complete, ResultActivity.class ,
                        Selected_Chapter_Id,
                        currentLevel, str_BreadCrumbDisp,mTestType);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Seconds left, which durationMinutes also receives, not minutes. 3,599,000 ms
            // remaining gives 3599.
            long secondsLeft = millisUntilFinished / 1000;
            Util.print("elapsedTime... " + secondsLeft);

            String timerFormat = Util.timerFormat(secondsLeft);
            TestChooseActivityNemr.durationMinutes = secondsLeft;
               // The global paper time also receives seconds.
               GlobalAppClass.mcqtestpapertime = secondsLeft;
            if (timerTextView != null)
                timerTextView.setText(timerFormat + " min, ");
            Util.print("Time: " + timerFormat);
            // At one second left the dialog is shown and countdownTime set to "0", so onFinish
            // does not show a second one.
            if(secondsLeft == 1)
            {
                GlobalAppClass.mcqtestpapertime = 0;
                countdownTime = "0";
                Util.showDialogWithNextActivityMcq(activity,
                        Constants.ex_test,
                        Constants.time_complete, ResultActivity.class,
                        Selected_Chapter_Id,
                        currentLevel, str_BreadCrumbDisp,mTestType);
            }
        }
    }
    /**
     * Loads the question at the given index in the background and shows it.
     */
    private class weboperatin extends AsyncTask<Integer, Void, Integer>
    {
        /**
         * progressDialog covers the background load. progressDialog1 is shown while the question
         * page itself loads in the WebView.
         */
        private final ProgressDialog progressDialog = new ProgressDialog(TestEnggActivity.this);
        private final ProgressDialog progressDialog1 = new ProgressDialog(TestEnggActivity.this);

        @Override
        protected void onPreExecute()
        {
                try
                {

                    progressDialog.show();
                    progressDialog.setMessage(Constants.loading);
                    progressDialog.setCancelable(false);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
        }

        @Override
        protected Integer doInBackground(Integer... params)
        {
            // Zero-based index of the question to load, returned unchanged to onPostExecute.
            int temp = params[0];

            // Any exception in this block is logged. onPostExecute still runs with the index and
            // whatever question data was loaded before, with the correct answer id and marks
            // cleared first.
            try
            {
                correctAnsId = -1;
                marks = 0;
                str_BreadCrumbDisp = "";
                str_BreadCrumb = "";
                String arr[];

                // Joins the stack names with " > ", splits on ">", drops the last empty piece and
                // trims each name to 20 characters. "Motion in a straight line" becomes "Motion in
                // a straight...".
                for (BreadCrumbDetails breadCrumbDetails : GlobalAppClass.getInstance().mCustomStack)
                {
                    str_BreadCrumb += breadCrumbDetails.getSelected_name() + " > ";
                }
                arr = str_BreadCrumb.split(">");
                str_BreadCrumb = "";
                for (int i = 0; i < arr.length - 1; i++)
                {
                    str_BreadCrumb += (arr[i].trim().length()>20 ? arr[i].trim().substring(0,20)+"..." :arr[i].trim()) + " > ";
                }
                if (mTestType == 0)
                {
                String  str_selected_chapter_name = "";
                // The first navigator entry with rack type "5" or "6" supplies the chapter name,
                // which is also stored globally.
                for (ResourceRackIdentifier resourceRackIdentifier : GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator)
                {
                    if((resourceRackIdentifier.getRack_type_id()).equals("5") || (resourceRackIdentifier.getRack_type_id()).equals("6"))
                    {

                        str_selected_chapter_name = resourceRackIdentifier.getRack_name();
                        break;
                    }

                }


                    TestChooseActivityNemr.str_selected_chapter_name = str_selected_chapter_name;
                    // Display form: the chapter name cut to 20 characters, "  - ", the chapter
                    // selection text, then " Test - Level n".
                    str_BreadCrumbDisp += (TestChooseActivityNemr.str_selected_chapter_name.trim().length() > 20 ? TestChooseActivityNemr.str_selected_chapter_name.trim().substring(0, 20) + "...": TestChooseActivityNemr.str_selected_chapter_name ) + "  - " + TestChooseActivityNemr.str_chapter_selection;
                    str_BreadCrumbDisp += " Test - Level "
                            + currentLevel;
                    str_BreadCrumb += " Test - Level " + currentLevel;
                }
                else
                if (mTestType == 1)
                {
                    str_BreadCrumbDisp = "Multiple Chapters";
                    str_BreadCrumb += " - "+"Multiple Chapters";
                }
                else
                {
                    str_BreadCrumbDisp = (TestChooseActivityNemr.str_selected_chapter_name.trim().length() > 20 ? TestChooseActivityNemr.str_selected_chapter_name.trim().substring(0, 20) + "..." : TestChooseActivityNemr.str_selected_chapter_name)
                            + " - " +"Practice Paper";
                }

                // An index outside the list throws here and is caught below; onPostExecute still
                // runs with the old question data.
                final QuestionTypeQuestionsDetailsBean tb = arrQuesDetailBean.get(temp);
                ques_id_for_ans=-1;
                LogEm.e("Question Id", String.valueOf(tb.getQuestion_id()));
                ques_id_for_ans = tb.getQuestion_id();
                finalQues = "";
                String t1 = "";
                t1 = tb.getQuestion_text();
                finalQues = t1;

                int jj = -1;

                // Appends the id only when this index is at or past the list's size. Jumping from
                // index 1 to 5 with two entries stores the id at position 2.
                if(quesArrayList.size() > temp )
                {
                    jj = quesArrayList.get(temp);
                }

                if (jj == -1) {
                    quesArrayList.add(ques_id_for_ans);
                }

                // answer_order fixes which answer becomes option A–D and radio value 0–3. Only
                // rows with status 1 are used.
                String queryString = "select * from answers where question_id = " + ques_id_for_ans
                        + " and status = 1 order by answer_order";

                CommentsDataSource answerSource = new CommentsDataSource(TestEnggActivity.this, queryString, "answers");
                answerSource.open();
                LogEm.e("EM", "Query for question:::::" + queryString);
                answerListValues = answerSource.getAllAnswerListData();
                answerSource.close();

                // Reads the non-empty user_ans for this question from its latest quiz_set_chapter.
                // The value must parse as an int.
                queryString = "select user_ans from quiz_ans,quiz_set_chapter_ques where  quiz_ans.quiz_set_chapter_ques_id=quiz_set_chapter_ques.quiz_set_chapter_ques_id and user_ans!='' and quiz_set_chapter_ques.quiz_set_chapter_id = (select max(quiz_set_chapter_id) from quiz_set_chapter_ques where quiz_set_chapter_ques.question_id="
                        + ques_id_for_ans + ") and   quiz_set_chapter_ques.question_id="
                        + ques_id_for_ans;

                // On this path a parse or query failure is not caught locally, so it skips the
                // answer ids, the correct answer and the decryption below. The other path catches
                // it and carries on.
                if(1== Util.Osname())
                {
                    LoliPopCommentsDataSource loliPopDS = new LoliPopCommentsDataSource(TestEnggActivity.this, queryString, "");
                    loliPopDS.open();
                    LogEm.e("EM", "Query for getting Option id:::::" + queryString);
                    recentSaveOptionID = Integer.parseInt(loliPopDS.getOptionsId());
                    LogEm.e("EM", "getting Option id:::::" + recentSaveOptionID);
                    loliPopDS.close();
                }
                else
                {
                    try
                    {
                        CommentsDataSource optionSource = new CommentsDataSource(TestEnggActivity.this, queryString, "");
                        optionSource.open();
                        LogEm.e("EM", "Query for getting Option id:::::" + queryString);
                        recentSaveOptionID = Integer.parseInt(optionSource.getOptionsId());
                        LogEm.e("EM", "getting Option id:::::" + recentSaveOptionID);
                        optionSource.close();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }

                try
                {
                    // Answer ids are copied in answer_order, matching the option positions.
                    ans_id = new int[answerListValues.size()];

                    for (int i = 0; i < answerListValues.size(); i++) {
                        ans_id[i] = answerListValues.get(i).getAnswer_id();
                    }

                    String rightAnswerQuery = "select * from question_answer qa join answers ans on ans.answer_id" +
                            " = qa.answer_id\t" +
                            "where qa.question_id = " + ques_id_for_ans;

                    CommentsDataSource rightAnswerSource = new CommentsDataSource(TestEnggActivity.this, rightAnswerQuery, "questions");
                    rightAnswerSource.open();
                    LogEm.e("EM", "Query for Right Answer:::::" + rightAnswerQuery);
                    ArrayList<QuestionTableBean> allQuestionTableBean_RightAnswer = rightAnswerSource.getAllQuestionTableData_RightAnswer();
                    rightAnswerSource.close();

                    // The first joined row is taken as the correct answer. An empty result throws
                    // and is caught just below.
                    questionTableBean = allQuestionTableBean_RightAnswer.get(0);

                    marks = tb.getQues_marks();
                    correctAnsId = questionTableBean.getAnswer_id();
                    markCorrectAnswer(ans_id, correctAnsId);

                    // Only non-Hindi text is decrypted and stripped of non-printable characters;
                    // Hindi text is used as stored.
                    if (!TestChooseActivityNemr.strLang.toLowerCase().contains("hindi"))
                    {
                        finalQues = EmCryptoService.decryptString(finalQues);
                        LogEm.d("EM", "WebActivity:::finalQues::::" + finalQues);
                        finalQues = (finalQues.replaceAll("[^\\p{Print}]", ""));
                    }
                    finalQues = finalQues.replaceAll("    _", "%20%20%20%20_");
                    finalQues = finalQues.replaceAll("   _", "%20%20%20_");
                    finalQues = finalQues.replaceAll("  _", "%20%20_");
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            LogEm.e("Em","Do in Back Calling"+params[0]);
            // The index is returned even after a failure, so the view is still rebuilt.
            return params[0];

        }


        @Override
        protected void onPostExecute(Integer result)
        {

            int quesno = result;
                // The countdown begins with the first question that finishes loading, not when the
                // screen opens.
                if (!startTimer)
                {
                    startTimer = true;
                    timer.start();

                }
                try
                {
                    // Re-enables Next, which a tap disables until the next load completes.
                    nextButton.setEnabled(true);
                    LogEm.e("EM", "str_BreadCrumb :: " + str_BreadCrumb);

                    txt_textshowtimeduration.setText(Constants.txt_textshowtimeduration+total_duration + " Minutes");

                    txt_ques_number.setText("Q" + String.valueOf(quesno + 1) + " :");

                    LogEm.e("TestChooseActivityNemr", "TestChooseActivityNemr.strLang :: " + TestChooseActivityNemr.strLang);


                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure while filling these labels closes the screen.
                    finish();
                }


            timerTextTextView.setText(Constants.txt_time_remaining);
            // Ten taps switch the developer answer mode on.
            timerTextTextView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Taps on this label and on the duration label share one counter. Six taps
                    // here and four on the duration label fire the duration label's action.
                    countnum = countnum + 1;

                    if (countnum == 10) {
                        countnum1 = 1;
                        countnum = 0;
                        infoPrefsEditorforans1 = getApplicationContext().getSharedPreferences("for_developer",
                                Context.MODE_PRIVATE);
                        edt = infoPrefsEditorforans1.edit();
                        edt.putInt("ansshow", countnum1);
                        edt.commit();
                        Toast.makeText(TestEnggActivity.this, Constants.txt_active, Toast.LENGTH_LONG).show();
                        // Re-runs startQuestionnaire, which resets all answers, records a new quiz
                        // set and reloads the current question.
                        new startQuestionnaire().execute(0);
                    }

                }

            });


            TextView textshowtimeduration = (TextView)findViewById(R.id.textshowtimeduration);
            textshowtimeduration.setText(Constants.txt_textshowtimeduration+total_duration+":"+"00"+" min");


            // Ten taps switch the developer answer mode off.
            textshowtimeduration.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    countnum = countnum + 1;
                    if (countnum == 10) {
                        // Ten taps on the duration label switch the developer mode off and restart
                        // the test the same way.
                        countnum1 = 0;
                        countnum = 0;
                        infoPrefsEditorforans1 = getApplicationContext().getSharedPreferences("for_developer",
                                Context.MODE_PRIVATE);
                        edt = infoPrefsEditorforans1.edit();
                        edt.putInt("ansshow", countnum1);
                        edt.commit();

                        Toast.makeText(TestEnggActivity.this, Constants.txt_deactive, Toast.LENGTH_LONG).show();
                        new startQuestionnaire().execute(0);
                    }
                }

            });

                // Flags 0 and 2 rebuild the question view and 1 shows the review. Any other value,
                // such as the 5 set by Next, only dismisses the dialog, because nextButtonClick
                // sets the flag back to 0 before it loads again.
                if (DashboardActivity.reviewScreenFlag == 0
                        || DashboardActivity.reviewScreenFlag == 2) {
                    // The new view starts with no choice. A radio pre-checked from
                    // recentSaveOptionID sets it again through getVal when the page loads.
                    selected_index_val = -1;
                    // The strip is rebuilt with exactly one square per question.
                    imageViews = new ImageView[arrQuesDetailBean.size()];
                    ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    ansLinearLayout.removeAllViews();

                    for (int i = 0; i < arrQuesDetailBean.size(); i++) {
                        imageViews[i] = new ImageView(TestEnggActivity.this.getApplicationContext());
                        imageViews[i].setLayoutParams(layoutParams);
                        if (answerArray.containsKey(i)) {
                            if (i == quesno) {
                                imageViews[i].setBackgroundResource(R.drawable.bg_mcq_header_active);
                            } else {
                                LogEm.e("EM", "In Contains Key:::" + i + "   Key is:::" + answerArray.get(i));
                                if (answerArray.get(i).equalsIgnoreCase("s")) {
                                    imageViews[i].setBackgroundResource(R.drawable.bg_mcq_header_skipped);
                                } else {
                                    if (answerArray.get(i).equalsIgnoreCase("NA")) {
                                        // As in onCreate, unvisited positions before quesno become
                                        // "s". Loading index 3 marks any "NA" at 0–2 as skipped
                                        // for good.
                                        if (i < quesno) {
                                            imageViews[i].setBackgroundResource(R.drawable.bg_mcq_header_skipped);
                                            answerArray.put(i, "s");
                                        } else {
                                            imageViews[i].setBackgroundResource(R.drawable.bg_mcq_header_yettoattempt);
                                        }
                                    } else {
                                        imageViews[i].setBackgroundResource(R.drawable.bg_mcq_header_attempted);
                                    }
                                }
                            }
                        } else {
                            Log.e("EM", "In else:::" + i);
                        }

                        if(arrQuesDetailBean.size() == 20)
                        {
                            imageViews[i].setPadding(14, 0, 14, 0);
                        }
                        else
                        if(arrQuesDetailBean.size() == 10)
                        {
                            imageViews[i].setPadding(20, 0, 20, 0);
                        }
                        else

                            imageViews[i].setPadding(15, 0, 15, 0);

                        TextView txtNumber = new TextView(TestEnggActivity.this.getApplicationContext());
                        txtNumber.setText(" ");
                        txtNumber.setLayoutParams(layoutParams);
                        ansLinearLayout.addView(txtNumber);

                        int densityDpi = getResources().getDisplayMetrics().densityDpi;
                        switch (densityDpi)
                        {
                            case DisplayMetrics.DENSITY_LOW:
                                 imageViews[i].setLayoutParams(new ViewGroup.MarginLayoutParams(25,25));
                                break;
                            case DisplayMetrics.DENSITY_MEDIUM:
                                imageViews[i].setLayoutParams(new ViewGroup.MarginLayoutParams(25,25));
                                break;
                            case DisplayMetrics.DENSITY_HIGH:
                                imageViews[i].setLayoutParams(new ViewGroup.MarginLayoutParams(26,26));
                                break;
                            case DisplayMetrics.DENSITY_XHIGH:
                                imageViews[i].setLayoutParams(new ViewGroup.MarginLayoutParams(50,50));
                                break;
                            default:

                                break;
                        }
                        ansLinearLayout.addView(imageViews[i]);

                        // Ends as "current/total"; question 4 of 10 reads "4/10".
                        txt_textshowselectedchapter.setText((quesno + 1) + "/" + (i + 1));

                    }
                    selectedAnsIndex = getIndexForString(answerArray
                            .get(quesno));

                    String questext  = finalQues.toString();
                    // Removes every "color:" property name so inline colours in the question text
                    // no longer apply.
                    questext = questext.replaceAll("color:","");
                    // unescapeHtml4 decodes entities once. The replaceEach call then handles
                    // double-escaped text: "&amp;lt;" becomes "&lt;" and then "<". It also turns
                    // \" into " and drops a fixed marker and U+FFFD replacement characters.
                    final String str_finalquestions = StringUtils.replaceEach(
                            StringEscapeUtils.unescapeHtml4(questext),
                            new String[]{"&amp;", "&quot;", "&lt;", "&gt;", "\\\"", " §Ù ", "\uFFFD"},
                            new String[]{"&", "\"", "<", ">", "\"", "", ""});
                    finalQues = str_finalquestions;


                    String marksStr  = "";

                    try {
                        marksStr = marks <=1 ? marks +Constants.txt_mark : marks+Constants.txt_marks.toLowerCase();
                    }catch (Exception e)
                    {

                    }


                    // The question page shows the cleaned text, a View label and the marks.
                    // Touching it opens the enlarged popup.
                    webView.loadDataWithBaseURL("http://localhost:8087",
                            "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\"><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /><title>Learnova</title> "
                                    + Constants.htmlQuesScripts
                                    + "<style>p{ clear:both;}.ques_css, .ques_css *, .ques_css strong *, .ques_css font *, .ques_css spanxx *, font, strong, spanxx, font *, strong *, spanxx *, .GramE, spanxx.GramE, spanxx.GramE *, .ques_css spanxx.GramE { font-size:14pt !important;font-family:verdana !important; verticalx-align:middle !important; font-weight: normal !important; margin:0;padding:0; }</style><script type=\"text/javascript\" language=\"Javascript\">function prepareLinks() {var imgs = document.getElementsByTagName(\"img\");console.log(\"imgs.length :: \"+imgs.length); for(var i = 0; i < imgs.length; i++) {var currentimg = imgs[i];var img_src = currentimg.src;img_src=img_src.replace(/\\/\\%22/g, '');currentimg.src=img_src;img_src = currentimg.src; currentimg.onclick = function(){var img_src = this.src;this.src=img_src; console.log(\"imgs. img_src :: \"+img_src);};}}</script></head><body onload=\"prepareLinks();\" text='white' style='background-color:#FFFFFF;'><table text='white' width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\"><tr><td width=\"70%\"   align=\"left\" valign=\"top\"><div style=\"color:#000000\" class=\"ques_css\">"
                                    + str_finalquestions + "</div></td><td width=\"5%\" align=\"left\" valign=\"top\"><div style=\"color:#000000\"><b>"+Constants.txt_view+"</b></div></td><td width=\"10%\" align=\"right\" valign=\"top\"><div style=\"color:#000000\"> (" + marksStr + ")</div></td></tr></table></body></html>", "text/html", "UTF-8", "");


                    webView.setOnTouchListener(new View.OnTouchListener() {

                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent)
                        {
                            // ACTION_DOWN opens the popup and is consumed, so this WebView does
                            // not handle the touch itself.
                            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
                            {
                                fullViewQuestion(Constants.htmlQuesScripts,quesno,str_finalquestions,""+marks);
                                return true;
                            }
                            return false;
                        }
                    });


                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                            super.onPageStarted(view, url, favicon);
                            progressDialog1.show();
                            progressDialog1.setMessage(Constants.loading);
                            progressDialog1.setCancelable(false);
                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            progressDialog1.dismiss();
                        }

                    });

                    String finalOption = "";
                    String finalOption1 = "";
                    String finalOption2 = "";
                    String finalOption3 = "";
                    // Pre-checks the radio whose answer id equals the saved option. This assumes
                    // at least four answers; an id matching the third answer sets finalOption3,
                    // which sits on the third radio, and the fourth matches finalOption2.
                    if (answerListValues.get(0).getAnswer_id() == recentSaveOptionID) {
                        finalOption = "checked=\"checked\"";
                    } else if (answerListValues.get(1).getAnswer_id() == recentSaveOptionID) {
                        finalOption1 = "checked=\"checked\"";
                    } else if (answerListValues.get(2).getAnswer_id() == recentSaveOptionID) {
                        finalOption3 = "checked=\"checked\"";
                    } else if (answerListValues.get(3).getAnswer_id() == recentSaveOptionID) {
                        finalOption2 = "checked=\"checked\"";
                    }
                    recentSaveOptionID =0;

                    String str;
                    // Option page with four radios whose values 0–3 match the answer positions.
                    // getVal sends the checked value to AndroidMsg.getvalue on load and on every
                    // tap.
                    str = "<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title><script>"
                            + "function getVal() {   var radios = document.getElementsByName(\"radio-group\"); var found = 1; for (var i = 0; i < radios.length; i++) { if (radios[i].checked) {  AndroidMsg.getvalue(radios[i].value);   found = 0;  break; } } } </script>"
                            + "<style>.option-list {\tmargin: 0px;\tpadding: 0px;\tlist-style: none;}"
                            + ".option-list li {\tmargin-bottom: 10px;\tfont-family: Gotham, \"Helvetica Neue\", Helvetica, Arial, sans-serif;\tfont-size: 15px;}"
                            + ".checkbox-custom, .radio-custom {\topacity: 0;\tposition: absolute;}"
                            + ".checkbox-custom, .checkbox-custom-label, .radio-custom, .radio-custom-label {\tdisplay: inline-block;\tvertical-align: middle;\tmargin: 5px;\tcursor: pointer;}"
                            + ".checkbox-custom-label, .radio-custom-label {\tposition: relative;}"
                            + ".checkbox-custom + .checkbox-custom-label:before, .radio-custom + .radio-custom-label:before {\tcontent: '';\tbackground: #fff;\tborder: 2px solid #0b70b4;\tdisplay: inline-block;\tvertical-align: middle;\twidth: 12px;\theight: 12px;\tpadding: 2px;\tmargin-right: 10px;\ttext-align: center;}"
                            + ".checkbox-custom:checked + .checkbox-custom-label:before {\tbackground: #0b70b4;\tbox-shadow: inset 0px 0px 0px 3px #fff;}"
                            + ".radio-custom + .radio-custom-label:before {\tborder-radius: 50%;}"
                            + ".radio-custom:checked + .radio-custom-label:before {\tbackground: #0b70b4;\tbox-shadow: inset 0px 0px 0px 3px #fff;}"
                            + " p.sansserif { font-size:13pt !important;font-family:verdana !important;}"
                            + "</style></head><body onload=\"getVal()\"><ul class=\"option-list\">  <li>  <p class=\"sansserif\">  <strong> </strong><input id=\"radio-1\" "
                            + finalOption
                            + "  class=\"radio-custom\" name=\"radio-group\" value=\"0\" type=\"radio\"  onclick=\"getVal()\"><label for=\"radio-1\" class=\"radio-custom-label\">"
                            + answerListValues.get(0).getAnswer()
                            + "</label> </p> </li>  <li>  <p class=\"sansserif\">  <strong> </strong><input id=\"radio-2\" class=\"radio-custom\" "
                            + finalOption1
                            + " name=\"radio-group\" value=\"1\" type=\"radio\" onclick=\"getVal()\"><label for=\"radio-2\" class=\"radio-custom-label\">"
                            + answerListValues.get(1).getAnswer()
                            + "</label> </p> </li>  <li> <p class=\"sansserif\">   <strong> </strong><input id=\"radio-3\"  "
                            + finalOption3
                            + " class=\"radio-custom\" name=\"radio-group\" value=\"2\" type=\"radio\" onclick=\"getVal()\"><label for=\"radio-3\"   class=\"radio-custom-label\">"
                            + answerListValues.get(2).getAnswer()
                            + "</label> </p> </li>  <li><p class=\"sansserif\">   <strong> </strong><input id=\"radio-4\" class=\"radio-custom\" name=\"radio-group\"  "
                            + finalOption2
                            + " value=\"3\" type=\"radio\" onclick=\"getVal()\"><label for=\"radio-4\" class=\"radio-custom-label\">"
                            + answerListValues.get(3).getAnswer()
                            + "</label></p></li></ul></body></html>";

                    Log.e("Em", "Html String data" + str);
                    try {

                        // The bridge is registered before loading, and about:blank clears the
                        // previous question's page first.
                        webView1.addJavascriptInterface(new WebAppInterface(this), "AndroidMsg");
                        webView1.setWebViewClient(new WebViewClient());
                        webView1.setWebChromeClient(new WebChromeClient());
                        webView1.loadUrl("about:blank");
                        webView1.loadDataWithBaseURL("http://localhost:8087", str,
                                "text/html", "UTF-8", "");

                    } catch (Exception e) {

                        LogEm.e("Em ", "Exception" + e.getMessage());
                    }


                    // Previous saves the shown question, steps back one index, marks that square
                    // active and loads it in flag 2 mode. It also restores the Next label and sets
                    // clickReview. On the first question it does nothing.
                    preButton.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            File fi = new File(Constants.sdCard_Path);
                            if(fi.exists())
                            {
                                DashboardActivity.reviewScreenFlag = 2;
                                nextButton.setClickable(true);
                                nextButton.setText(Constants.textnext);
                                clickReview = true;
                                if (curr_Ques_Index != 0)
                                {
                                    onNextAndReviewButtonClick(quesno);
                                    curr_Ques_Index--;
                                    imageViews[curr_Ques_Index].setBackgroundResource(R.drawable.bg_mcq_header_active);
                                    new weboperatin().execute(curr_Ques_Index);

                                }
                            }
                            else
                                onBackPressed();
                        }
                    });
                    // Next is disabled at once to block repeated taps; onPostExecute re-enables
                    // it. totalCount remembers the index being left for a later Review after
                    // Previous.
                    nextButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            isNextClick = true;
                             nextButton.setEnabled(false);
                            File fi = new File(Constants.sdCard_Path);
                            if(fi.exists())
                            {
                                 DashboardActivity.reviewScreenFlag = 5;
                                LogEm.e("EM", "Next Called if");
                                totalCount = quesno;
                                new My_Click_Task().execute(quesno);
                            }
                            else
                            {
                                LogEm.e("EM", "Else Called if");
                                onBackPressed();
                            }

                        }
                    });
                    // Previous and Review are hidden only on the first question before Next has
                    // ever been tapped.
                    if (quesno == 0 && !isNextClick) {

                        preButton.setVisibility(View.GONE);
                        review.setVisibility(View.GONE);
                    }
                    else {

                        preButton.setVisibility(View.VISIBLE);
                        review.setVisibility(View.VISIBLE);
                    }
                    if (clickReview) {
                        review.setVisibility(View.VISIBLE);
                    }
                    // Review saves the relevant question, then reloads curr_Ques_Index with flag
                    // 1, so onPostExecute calls reviewScreen.
                    review.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            File fi = new File(Constants.sdCard_Path);
                            if(fi.exists())
                            {
                                LogEm.e("EM", "--------Review");
                                if (clickReview) {
                                    LogEm.e("Em","::::::::::Question  count after clicking peview:::::::::"+totalCount);

                                    onNextAndReviewButtonClick(totalCount);
                                } else {
                                    LogEm.e("Em","::::::::::Question  count when click review:::::::::"+quesno);

                                    onNextAndReviewButtonClick(quesno);
                                }

                                DashboardActivity.reviewScreenFlag = 1;
                                new weboperatin().execute(curr_Ques_Index);
                            }
                            else onBackPressed();

                        }
                    });
                    // This is the End button. It asks for confirmation, and confirming saves
                    // quesno before the results open.
                    reviewButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            File fi = new File(Constants.sdCard_Path);
                            if(fi.exists())
                                showAlertBack(TestEnggActivity.this, "Learnova", Constants.txt_end_test, Constants.txt_yes,
                                        Constants.txt_no,quesno);
                            else
                                onBackPressed();
                        }
                    });
                }
                else if (DashboardActivity.reviewScreenFlag == 1) {
                    reviewScreen(quesno);
                }

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }



        }
    }


    /**
     * Confirmation dialog that, on Yes, cancels the given counter, sets countdownTime to "0" and
     * opens ResultActivity at most once. No only closes it, and the dialog cannot be cancelled
     * otherwise.
     */
    public void showDialogWithNextActivity(final Activity act,final String title,
                                           final String msg, Class next, final MyCounter mincounter) {
        final Dialog dialog = new Dialog(act);
                  dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                  dialog.setContentView(R.layout.alertboxdialognextac);
                  dialog.setTitle(title);

                  TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
                  txt_title.setText(" "+msg);
                  Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);
                  Button btn_no = (Button) dialog.findViewById(R.id.btn_no);

                  btn_yes.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View v) {
                          try {
                              dialog.dismiss();
                              // need to stop timer here.
                        	try{
                        		 mincounter.cancel();
                              countdownTime = "0";
                        	}
                        	catch(Exception ex)
                        	{}
                              if (!isResultShow) {
                                  isResultShow = true;
                                  LogEm.e("EM", "Time Up");
                                  Intent intent = new Intent(act,
                                          ResultActivity.class);
                                  intent.putExtra("level", currentLevel);
                                  intent.putExtra("chapter_id", Selected_Chapter_Id);
                                  intent.putExtra("test_type", mTestType);
                                  intent.putExtra("str_BreadCrumb", str_BreadCrumbDisp);
                                  act.startActivity(intent);
                                  finish();
                              }
                          } catch (Exception e) {

                          }

                      }
                  });
                  btn_no.setOnClickListener(new View.OnClickListener() {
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
     * Back first closes pwindo if it is set, then leaves review mode, and only otherwise offers to
     * end the test.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (pwindo != null) {
                if (pwindo.isShowing())
                {
                    pwindo.dismiss();
                }
                pwindo = null;
                // Returns false without calling super.
                return false;
            } else {
                // Back in review mode restores the question panels and reloads the current
                // question, like Continue, but leaves the header text and margins unchanged.
                if (DashboardActivity.reviewScreenFlag == 1) {
                    LogEm.e("EM", "Close Button");
                    DashboardActivity.reviewScreenFlag = 0;
                    linearBox.setVisibility(View.VISIBLE);
                    linearTimer.setVisibility(View.VISIBLE);
                    linearQuesPanel.setVisibility(View.VISIBLE);
                    txt_textshowselectedchapter.setVisibility(View.VISIBLE);
                    llheader.setVisibility(View.VISIBLE);
                    txt_textshowselectedchapter.setBackgroundColor(Color.parseColor("#3C4A5C"));
                    txt_textshowselectedchapter.setTextColor(Color.parseColor("#FFFFFF"));
                    llheader.setBackgroundColor(Color.parseColor("#3C4A5C"));

                    Util.print("marks: "+ questionTableBean.getMarks());
                    new weboperatin().execute(curr_Ques_Index);
                    return false;


                } else {
                   // Confirming here saves the current question before the results open; returning
                   // true consumes the key.
                   showAlertBack(TestEnggActivity.this, "Learnova", Constants.txt_end_test, Constants.txt_yes,
                        Constants.txt_no,curr_Ques_Index);

                    return true;
                }

            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * End dialog that cancels the timer and opens ResultActivity without saving an answer and
     * without the isResultShow guard.
     */
    private void showAlertBackOld(final Activity act,final String title,
                                  final String msg, Class next)
    {
        LogEm.e("EM","***************END TEST***************");
        final Dialog dialog = new Dialog(act);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alertboxdialognextac);
        dialog.setTitle(title);

        TextView txt_title = (TextView) dialog
                .findViewById(R.id.txt_title);
        txt_title.setText(" " + msg);
        Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);
        Button btn_no = (Button) dialog.findViewById(R.id.btn_no);

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dialog.dismiss();
                    timer.cancel();
                    countdownTime = "0";
                    Intent intent = new Intent(act,
                            ResultActivity.class);
                    intent.putExtra("level", currentLevel);
                    intent.putExtra("chapter_id", Selected_Chapter_Id);
                    intent.putExtra("test_type", mTestType);
                    intent.putExtra("str_BreadCrumb", str_BreadCrumbDisp);
                    act.startActivity(intent);
                    act.finish();
                } catch (Exception e) {

                }

            }
        });
        btn_no.setOnClickListener(new View.OnClickListener() {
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
     * On the positive button it saves countval, stops the timer, sets countdownTime to "0", starts
     * ResultActivity and finishes; exceptions are swallowed. The negative button only cancels the
     * dialog.
     */
    public void showAlertBack(final Activity act, final String alertTitle,
                              final String showMessage, String positive, String negative, final int countval)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(act);
        builder.setTitle(alertTitle);
        builder.setMessage(showMessage);

        builder.setPositiveButton(positive, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                try {
                    // The answer for countval is saved before results are shown. The logo passes 0
                    // and the Back key passes the current question index.
                    onNextAndReviewButtonClick(countval);
                    dialog.dismiss();
                    timer.cancel();
                    countdownTime = "0";
                    Intent intent = new Intent(act,
                            ResultActivity.class);
                    intent.putExtra("level", currentLevel);
                    intent.putExtra("chapter_id", Selected_Chapter_Id);
                    intent.putExtra("test_type", mTestType);
                    intent.putExtra("str_BreadCrumb", str_BreadCrumbDisp);
                    act.startActivity(intent);
                    act.finish();
                } catch (Exception e) {

                }


            }
        });


        builder.setNegativeButton(negative,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LogEm.e("EM", "Pressed Negative");
                        dialog.cancel();
                    }
                });
        // Create and show the alert dialog
        AlertDialog dialog = builder.create();
        dialog.show();
        // The buttons exist only after show(), so their colours are set afterwards.
        Button nbutton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        nbutton.setTextColor(getResources().getColor(R.color.sch_black_color));

        Button pbutton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        pbutton.setTextColor(getResources().getColor(R.color.sch_black_color));
    }


    /**
     * Inserts one local_answer_table row and then reloads the whole table into the review arrays.
     * context is not used, and question_id comes from the static ques_id_for_ans rather than a
     * parameter.
     */
    public static boolean saveLocalTable(Context context, String question_number, String question_text, String answer_text, String difficulty_level, int selected_answer_id) {
        try {
            // An open failure is only logged; the insert below then runs on the adapter as it is.
            dbAdapter.open();
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        try {

            Cursor cursor = dbAdapter
                    .getData(" SELECT COUNT(*) FROM local_answer_table;");
            cursor.moveToFirst();
            int count = cursor.getInt(0);
            cursor.close();
            ArrayList<String> saveStatement = new ArrayList<String>();
            // The new id is the row count plus one, so with 3 rows the row gets id 4.
            saveStatement.add("" + (count + 1));
            saveStatement.add("0");
            saveStatement.add("" + question_number);
            saveStatement.add("" + ques_id_for_ans);
            saveStatement.add("" + question_text);
            // Fixed values fill the status, marks and time columns. The parameter value goes into
            // selected_answer_idn, while selected_answer_id receives "1".
            saveStatement.add("1");
            saveStatement.add("" + answer_text);
            saveStatement.add("" + difficulty_level);
            saveStatement.add("1");
            saveStatement.add("0");
            saveStatement.add("12:00:00");
            saveStatement.add("00:00:2");
            saveStatement.add("10:00:00");
            saveStatement.add("5");
            saveStatement.add("" + selected_answer_id);


            dbAdapter
                    .insertIntoTableUser_result(
                            "INSERT INTO local_answer_table (id, sync_status, question_number, question_id, question_text, selected_answer_id, answer_text, difficulty_level, marks, skipped_question_id, alloted_time , time_taken, left_time, score, selected_answer_idn) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                            saveStatement);

            dbAdapter.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        try {
            dbAdapter.open();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayList<Local_AnswerBean> local_AnswerBeanssValues =
                dbAdapter.getAllLocalAnswerData("select * from local_answer_table;");
        try {
            dbAdapter.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Local_AnswerBean tb = new Local_AnswerBean();
        Util.print("local_AnswerBeanssValues.size()... " + local_AnswerBeanssValues.size());
        // The review arrays are rebuilt to the table's size, one entry per row in query order.
        reviewQuestionNo = new String[local_AnswerBeanssValues.size()];
        reviewQuestion = new String[local_AnswerBeanssValues.size()];
        reviewAnswer = new String[local_AnswerBeanssValues.size()];
        reviewDifficultyLevel = new String[local_AnswerBeanssValues.size()];
        for (int i = 0; i < local_AnswerBeanssValues.size(); i++) {
            tb = local_AnswerBeanssValues.get(i);
            reviewQuestionNo[i] = tb.getQuestion_number();
            Util.print("reviewQuestionNo[i]... " + reviewQuestionNo[i]);
            reviewQuestion[i] = tb.getQuestion_text();
            Util.print("reviewQuestion[i]... " + reviewQuestion[i]);
            reviewAnswer[i] = tb.getAnswer_text();
            Util.print("reviewAnswer[i]... " + reviewAnswer[i]);
            reviewDifficultyLevel[i] = tb.getDifficulty_level();
            Util.print("reviewDifficultyLevel[i]... " + reviewDifficultyLevel[i]);

        }
        return true;
    }


    /**
     * Updates the answer text and selected answer id of the rows for question_id, then rebuilds
     * the review arrays from the whole table.
     */
    public static boolean UpdateLocalTable(Context context, String question_id, String answer_text, int selected_answer_id) {
        // The text is placed inside a single-quoted SQL literal, so each quote becomes a space:
        // "it's" becomes "it s".
        if(answer_text.contains("'")){
            answer_text = answer_text.replace("'", " ");
            Util.print("ans =" + answer_text);
        }
        try {
            dbAdapter.open();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String UpdateQuery = "update local_answer_table set answer_text = '"+answer_text +"', selected_answer_id = '"+selected_answer_id+"' WHERE question_id = " + question_id + ";";

        dbAdapter.updateLocalAnswerData(UpdateQuery);

        try {
            dbAdapter.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            dbAdapter.open();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayList<Local_AnswerBean> local_AnswerBeanssValues =
                dbAdapter.getAllLocalAnswerData("select * from local_answer_table;");
        try {
            dbAdapter.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Local_AnswerBean tb = new Local_AnswerBean();
        Util.print("local_AnswerBeanssValues.size()... " + local_AnswerBeanssValues.size());
        reviewQuestionNo = new String[local_AnswerBeanssValues.size()];
        reviewQuestion = new String[local_AnswerBeanssValues.size()];
        reviewAnswer = new String[local_AnswerBeanssValues.size()];
        reviewDifficultyLevel = new String[local_AnswerBeanssValues.size()];
        for (int i = 0; i < local_AnswerBeanssValues.size(); i++) {
            tb = local_AnswerBeanssValues.get(i);
            reviewQuestionNo[i] = tb.getQuestion_number();
            Util.print("reviewQuestionNo[i]... " + reviewQuestionNo[i]);
            reviewQuestion[i] = tb.getQuestion_text();
            Util.print("reviewQuestion[i]... " + reviewQuestion[i]);
            reviewAnswer[i] = tb.getAnswer_text();
            Util.print("reviewAnswer[i]... " + reviewAnswer[i]);
            reviewDifficultyLevel[i] = tb.getDifficulty_level();
            Util.print("reviewDifficultyLevel[i]... " + reviewDifficultyLevel[i]);

        }
        return true;
    }

    /**
     *  store the record
     *
     * @param context
     */
    public void saveAllContent(Context context, int res_id, String question_number, String question_text, String answer_text, String difficulty_level, int skipped_question_id) {
        LogEm.e("EM", "saveAllContent::::::" + res_id+"Ques No : "+question_number);

        reviewQuesNo = "Q. " + res_id;
        reviewQues = "" + Html.fromHtml(finalQues.toString());

        // The answer text is recomputed from selected_index_val; a value of -1 stores "Skipped" in
        // reviewAns.
        if (selected_index_val < 0) {
            reviewAns = "Skipped";
        } else {
            if (!TestChooseActivityNemr.strLang.toLowerCase().contains("hindi"))
            {
                reviewAns = answerListValues.get(selected_index_val).getAnswer();

                LogEm.d("EM", "WebActivity:::reviewAns::::" + finalQues);

                reviewAns = (reviewAns.replaceAll("[^\\p{Print}]", ""));
                reviewAns = reviewAns.replaceAll("    _", "%20%20%20%20_");
                reviewAns = reviewAns.replaceAll("   _", "%20%20%20_");
                reviewAns = reviewAns.replaceAll("  _", "%20%20_");
                // Html.fromHtml turns the answer HTML into plain text before it is decoded
                // further.
                reviewAns ="" + Html.fromHtml(reviewAns);
            } else
                {
                reviewAns = ""+answerListValues.get(selected_index_val).getAnswer();
                reviewAns = reviewAns.replaceAll("    _", "%20%20%20%20_");
                reviewAns = reviewAns.replaceAll("   _", "%20%20%20_");
                reviewAns = reviewAns.replaceAll("  _", "%20%20_");
                reviewAns ="" + Html.fromHtml(reviewAns);
            }
        }
        Util.print("reviewAns... " + reviewAns);
        {
            // Non-printable characters are dropped before entities are decoded, then replaceEach
            // handles the double-escaped forms.
            reviewAns = (reviewAns.replaceAll("[^\\p{Print}]", ""));
            reviewAns = StringEscapeUtils.unescapeHtml4(reviewAns);
        }
        String str = StringUtils.replaceEach(
                reviewAns,
                new String[]{"&amp;", "&quot;", "&lt;", "&gt;", "\\\"", " §Ù ", "\uFFFD"},
                new String[]{"&", "\"", "<", ">", "\"", "", ""});
        reviewAns = str;
        String quest = "";
        {
            // The question text gets the same cleaning, and the cleaned text is what is inserted.
            quest = question_text.replaceAll("[^\\p{Print}]", "");
            quest = StringEscapeUtils.unescapeHtml4(quest);
        }

        question_text = StringUtils.replaceEach(
                quest,
                new String[]{"&amp;", "&quot;", "&lt;", "&gt;", "\\\"", " §Ù ", "\uFFFD"},
                new String[]{"&", "\"", "<", ">", "\"", "", ""});

        reviewDiffLevel = "";
        Util.print("reviewDiffLevel... " + reviewDiffLevel);

        String queryString = "select * from local_answer_table where question_id = " + ques_id_for_ans + ";";
        String[] questionIDArray = null;
        try {
            dbAdapter.open();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayList<Local_AnswerBean> local_AnswerBeanIDValues =
                dbAdapter.getAllLocalAnswerData(queryString);
        try {
            dbAdapter.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Local_AnswerBean local_AnswerBean = new Local_AnswerBean();

        questionIDArray = new String[local_AnswerBeanIDValues.size()];

        boolean ID = false;
        // ID keeps only the last comparison; an empty result leaves it false, which leads to an
        // insert.
        for (int i = 0; i < local_AnswerBeanIDValues.size(); i++) {
            local_AnswerBean = local_AnswerBeanIDValues.get(i);

            questionIDArray[i] = local_AnswerBean.getQuestion_id();
            ID = (("" + ques_id_for_ans).trim().equals(questionIDArray[i]));
        }

        // The quiz_ans row is updated whether or not a local row exists.
        updateQuiz_ans(skipped_question_id,res_id);

        if (!ID) {
            LogEm.e("EM", "NOT ID");
            saveLocalTable(context, question_number, question_text, answer_text, difficulty_level, skipped_question_id);
            arr_selected_answer_ids.put(String.valueOf(ques_id_for_ans), String.valueOf(skipped_question_id));

        } else {
            LogEm.e("EM", "ID");
            UpdateLocalTable(context, "" + ques_id_for_ans, answer_text, skipped_question_id);
            arr_selected_answer_ids.put(String.valueOf(ques_id_for_ans), String.valueOf(skipped_question_id));
        }
    }
    /**
     * Switches a WebView to a software layer; addSummaryRow applies it to both review cells.
     */
    protected void configureLayerType(WebView webView)
    {

        int myLayerType;
        myLayerType = View.LAYER_TYPE_SOFTWARE;
        webView.setLayerType(myLayerType, null);

    }



     /**
      * Writes the answer id and a status into this test's quiz_ans row. The status is "NA" for ids
      * of 0 or less, "right" when the id equals correctAnsId and "wrong" otherwise.
      */
     private void updateQuiz_ans(int skipped_question_id,int res_id) {
         LogEm.e("EM","Update Quiz:::");

         int myQuesNo;
         String ans_status = "NA";
         if( skipped_question_id <= 0 )
             ans_status = "NA";
         else
        if(correctAnsId == skipped_question_id) {
             ans_status = "right";
         }else{
             ans_status = "wrong";
         }
         LogEm.e("EM","Ans Status::"+ans_status);
         // The row id is the first id of this test plus res_id minus one. With max 120 and 10
         // questions, res_id 1 gives 111 and res_id 10 gives 120.
         myQuesNo = (maxQuizSetChapterQuesId - finalQuestionsId.length ) + res_id;

        // Both branches build the same UPDATE with the values placed in literals; only the data
        // source class differs.
        if(1== Util.Osname())
        {

            final LoliPopCommentsDataSource datasource = new
                    LoliPopCommentsDataSource(TestEnggActivity.this,
                    "","quiz_ans");
            datasource.open();


            String updateQuery = "UPDATE " +"quiz_ans "+" SET "+"user_ans"+ "= '" + skipped_question_id + "', "+"ans_status"+ " = '" + ans_status +
                    "' where quiz_set_chapter_ques_id = " + myQuesNo;


            final LoliPopCommentsDataSource datasource1 =
                    new LoliPopCommentsDataSource(TestEnggActivity.this, updateQuery,
                    "quiz_ans");

            datasource1.insertUsersData();

            datasource1.close();
            LogEm.e("EM","Update Quiz:::"+updateQuery);
        }
        else
        {

            final CommentsDataSource datasource = new CommentsDataSource(TestEnggActivity.this,
                    "", "quiz_ans");
            datasource.open();


            String updateQuery = "UPDATE " +"quiz_ans "+" SET "+"user_ans"+ "= '" + skipped_question_id + "', "+"ans_status"+ " = '" + ans_status +
                    "' where quiz_set_chapter_ques_id = " + myQuesNo;


            final CommentsDataSource datasource1 = new CommentsDataSource(TestEnggActivity.this, updateQuery, "quiz_ans");

            datasource1.insertUsersData();

            datasource1.close();
            LogEm.e("EM","Update Quiz:::"+updateQuery);
        }

     }


    /**
     * Looks up the current question's row and returns test_stu for difficulty positions 0 and 1,
     * difficulty_level for 2 and 3, and "" otherwise. It needs at least one row.
     */
    public String getDifficultyLevelForReview() {
        String  queryString = "select * from questions where question_id = " + ques_id_for_ans + ";";
        String difficultlevel =  "";

        CommentsDataSource questionSource = new CommentsDataSource(TestEnggActivity.this, queryString, "");
        questionSource.open();
        ArrayList<QuestionTableBean> questionTableBeanValues = questionSource.getAllQuestionTableData();
        questionSource.close();

        QuestionTableBean questionBean = questionTableBeanValues.get(0);

        if (TestChooseActivityNemr.difficultyLevelPosition == 0 || TestChooseActivityNemr.difficultyLevelPosition ==1) {
            difficultlevel = questionBean.getTest_stu();
        } else if (TestChooseActivityNemr.difficultyLevelPosition == 2 || TestChooseActivityNemr.difficultyLevelPosition ==3)
        {
            difficultlevel = questionBean.getDifficulty_level();
        }
       return  difficultlevel;
    }

    /**
     * @throws NullPointerException This method controls the showing and
     *                              hide the Progress dialog of the test engine screen.
     */
    private void showProgDialog() throws NullPointerException {
        // Every branch ends with a new dialog shown; an existing one that is showing is dismissed
        // first.
        if (pDialog == null) {
            prepareProgDialog();
        } else if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
            prepareProgDialog();
        } else {
            prepareProgDialog();
        }
    }



    /**
     * Records a new attempt: one quiz_set row, one quiz_set_chapter row, one quiz_set_chapter_ques
     * row per question in a single multi-row INSERT, then one "notanswered" quiz_ans row per
     * question. ques_size is stored as total_ques, while the loops follow finalQuestionsId.
     */
    private void updatequizSetData(int ques_size, float set_status) {
        String todayDateTime = Util.DateTime("yyyy-MM-dd HH:mm:ss");
        Util.print("date time: " + todayDateTime);
        String type = "MCQ";
        // Type code: 0 gives "MCQ", 1 gives "MCT" and any other value "PP".
        if(mTestType == 0){
            type = "MCQ";
        }else if(mTestType == 1) {
            type = "MCT";
        }else{
            type = "PP";
        }


        ContentValues quizSetData;
        // column values
        quizSetData = new ContentValues();
        quizSetData.put("user_id",APIConstant.userId);
        quizSetData.put("level_id",currentLevel);
        quizSetData.put("test_type",type);
        quizSetData.put("total_ques",ques_size);
        quizSetData.put("set_time",todayDateTime);
        quizSetData.put("set_date_added", todayDateTime);
        quizSetData.put("set_status",set_status);
        quizSetData.put("chapter_id", Selected_Chapter_Id);
        quizSetData.put("uuid", Utility.getUUID());
        quizSetData.put("is_row_sync", "0");

        // Only this branch stores license_id in quiz_set.
        if(1== Util.Osname())
        {
            quizSetData.put("license_id", Constants.licenseId);

            LogEm.e("Em","::::::::::::::::::::::::Internal data base in used when prepare MCQ:::::::::::::::::::::::");

            final LoliPopCommentsDataSource dataSource = new LoliPopCommentsDataSource(TestEnggActivity.this, "", "quiz_set");
            dataSource.open();
            dataSource.insterData("quiz_set", quizSetData);
            // The new set's id is read back as the table's maximum.
            max_Set_Id =  dataSource.getMaxSetId();
            dataSource.close();


            String sql1 = "INSERT INTO 'quiz_set_chapter' VALUES(" + null
                    + ", " + max_Set_Id + ", '"
                    + Selected_Chapter_Id + "');";
            int set_chap_id = 0;

            ContentValues quizSetChapterData;
            // column values
            quizSetChapterData = new ContentValues();
            quizSetChapterData.put("set_id", max_Set_Id);
            quizSetChapterData.put("board_classs_subject_chapter_id", Selected_Chapter_Id);

            final LoliPopCommentsDataSource dataSource_2 = new LoliPopCommentsDataSource(TestEnggActivity.this, sql1, "quiz_set_chapter");
            dataSource_2.open();
            dataSource_2.insterData("quiz_set_chapter", quizSetChapterData);
            set_chap_id =  dataSource_2.getMaxQuizSetChapterId();
            dataSource_2.close();


            StringBuffer quizSetChapterQuesQuery = new StringBuffer();
            // Each tuple is (null, chapter id, question id, datetime()), separated by commas, with
            // none after the last one.
            for(int i = 0; i < finalQuestionsId.length;i++){

                quizSetChapterQuesQuery.append("(null , ");
                quizSetChapterQuesQuery.append("" + set_chap_id);					/*quizSetChapterId*/
                quizSetChapterQuesQuery.append(" ," + finalQuestionsId[i]);			/*question_id*/
                quizSetChapterQuesQuery.append(" ,datetime()");														/*modified_date*/
                quizSetChapterQuesQuery.append(")");

                if( i < finalQuestionsId.length-1){
                    quizSetChapterQuesQuery.append(",");
                }
            }


            LoliPopCommentsDataSource dataSource_3 = new LoliPopCommentsDataSource(TestEnggActivity.this, "INSERT INTO 'quiz_set_chapter_ques' VALUES" + quizSetChapterQuesQuery.toString()
                    , "quiz_set_chapter_ques");
            dataSource_3.open();
            dataSource_3.insertUsersData();
            maxQuizSetChapterQuesId =  dataSource_3.getMaxQuizSetChapterQues();

            dataSource_3.close();

            StringBuffer quizAnsQuery = new StringBuffer();
            // Treats the inserted ids as consecutive ending at the maximum. 10 questions with max
            // 120 gives ids 111–120, matching what updateQuiz_ans computes.
            int set_chap_qs_id = (maxQuizSetChapterQuesId) - (finalQuestionsId.length -1);
            int k = set_chap_qs_id;

            ArrayList<ContentValues> quiz_ans = new ArrayList<ContentValues>();
            ContentValues quizAns;
            for(int i = 0; i < finalQuestionsId.length;i++)
            {
                quizAns = new ContentValues();
                quizAns.put("quiz_set_chapter_ques_id",k);
                quizAns.put("user_ans","");
                // Every question starts as "notanswered" with an empty user_ans until
                // updateQuiz_ans overwrites it.
                quizAns.put("ans_status","notanswered");
                quizAns.put("test_ans_status","1");
                quizAns.put("modified_date", new Date().toString());
                k++;
                quiz_ans.add(quizAns);
            }

            final LoliPopCommentsDataSource datasource_qa = new LoliPopCommentsDataSource(TestEnggActivity.this, "INSERT INTO 'quiz_ans' VALUES" + quizAnsQuery.toString(), "quiz_ans");
            datasource_qa.open();
            datasource_qa.insertQuiz_ans_data("quiz_ans", quiz_ans);
            datasource_qa.close();
        }
        else
        {

            final CommentsDataSource dataSource_1 = new CommentsDataSource(TestEnggActivity.this, "", "quiz_set");
            dataSource_1.open();
            dataSource_1.insterData("quiz_set", quizSetData);
            max_Set_Id =  dataSource_1.getMaxSetId();
            dataSource_1.close();


            String sql1 = "INSERT INTO 'quiz_set_chapter' VALUES(" + null
                    + ", " + max_Set_Id + ", '"
                    + Selected_Chapter_Id + "');";
            int set_chap_id = 0;

            ContentValues quizSetChapterData;
            // column values
            quizSetChapterData = new ContentValues();
            quizSetChapterData.put("set_id", max_Set_Id);
            quizSetChapterData.put("board_classs_subject_chapter_id", Selected_Chapter_Id);

            final CommentsDataSource dataSource_2 = new CommentsDataSource(TestEnggActivity.this, sql1, "quiz_set_chapter");
            dataSource_2.open();
            dataSource_2.insterData("quiz_set_chapter", quizSetChapterData);
            set_chap_id =  dataSource_2.getMaxQuizSetChapterId();
            dataSource_2.close();


            StringBuffer quizSetChapterQuesQuery = new StringBuffer();
            for(int i = 0; i < finalQuestionsId.length;i++){

                quizSetChapterQuesQuery.append("(null , ");
                quizSetChapterQuesQuery.append("" + set_chap_id);					/*quizSetChapterId*/
                quizSetChapterQuesQuery.append(" ," + finalQuestionsId[i]);			/*question_id*/
                quizSetChapterQuesQuery.append(" ,datetime()");														/*modified_date*/
                quizSetChapterQuesQuery.append(")");

                if( i < finalQuestionsId.length-1){
                    quizSetChapterQuesQuery.append(",");
                }
            }


            CommentsDataSource datasource_3 = new CommentsDataSource(TestEnggActivity.this, "INSERT INTO 'quiz_set_chapter_ques' VALUES" + quizSetChapterQuesQuery.toString()
                    , "quiz_set_chapter_ques");
            datasource_3.open();
            datasource_3.insertUsersData();
            maxQuizSetChapterQuesId =  datasource_3.getMaxQuizSetChapterQues();

            datasource_3.close();

            StringBuffer quizAnsQuery = new StringBuffer();
            int set_chap_qs_id = (maxQuizSetChapterQuesId) - (finalQuestionsId.length -1);
            int k = set_chap_qs_id;

            ArrayList<ContentValues> quiz_ans = new ArrayList<ContentValues>();
            ContentValues quizAns;
            for(int i = 0; i < finalQuestionsId.length;i++)
            {
                quizAns = new ContentValues();
                quizAns.put("quiz_set_chapter_ques_id",k);
                quizAns.put("user_ans","");
                quizAns.put("ans_status","notanswered");
                quizAns.put("test_ans_status","1");
                quizAns.put("modified_date", new Date().toString());
                k++;
                quiz_ans.add(quizAns);
            }

            final CommentsDataSource datasource_qa = new CommentsDataSource(TestEnggActivity.this, "INSERT INTO 'quiz_ans' VALUES" + quizAnsQuery.toString(), "quiz_ans");
            datasource_qa.open();
            datasource_qa.insertQuiz_ans_data("quiz_ans", quiz_ans);
            datasource_qa.close();
        }

    }

    /**
     * Creates and shows a fresh non-cancellable loading dialog, replacing the reference to any
     * earlier one.
     */
    private void prepareProgDialog() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage(Constants.loading);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();
    }

    /**
     * @throws NullPointerException This method controls the showing and
     *                              hide the Progress dialog of the test engine screen.
     */
    private void dismissProgDialog() throws NullPointerException {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    /**
     * Maps an option index to its stored letter: -1 gives "s", 0–3 give "A"–"D", and any other
     * value gives "NA".
     */
    public String getIndexOfAnswer(int id) {
        String indexForAns = "";
        switch (id) {
            case -1:
                indexForAns = "s";
                break;

            case 0:
                indexForAns = "A";
                break;

            case 1:
                indexForAns = "B";
                break;

            case 2:
                indexForAns = "C";
                break;

            case 3:
                indexForAns = "D";
                break;

            default:
                indexForAns = "NA";
                break;
        }
        return indexForAns;
    }

    /**
     * Starts a fresh attempt. In the background it resets the per-test state and records the quiz
     * set; afterwards it clears the selection, records the start time and loads the current
     * question.
     */
    private class startQuestionnaire extends AsyncTask<Integer, Void, Integer> {
        private final ProgressDialog progressDialog = new ProgressDialog(TestEnggActivity.this);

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
        protected Integer doInBackground(Integer... params)
        {
            LogEm.e("EM","--------->doInBackground of WebActivity<-------");
                File fi = new File(Constants.sdCard_Path);
                // The adapter is created before the storage check, so the save methods have it
                // even when the path is missing.
                dbAdapter = new UserLogsDatabase();
                if(fi.exists())
                {
                    quesProficiency = new ArrayList<String>();
                    setQuestiontype();
                    quesArrayList = new ArrayList<Integer>();
                    savePreviousAnswer = new LinkedHashMap<Integer, Integer>();
                    answerArray = new LinkedHashMap<Integer, String>();

                    // answerArray is replaced with one "NA" per question, while rightAnswer gets
                    // new "NA" entries after its existing ones.
                    for (int i = 0; i < arrQuesDetailBean.size(); i++) {
                        answerArray.put(i, "NA");
                        rightAnswer.add("NA");
                    }
                    reviewQuestion = null;
                    jsonarranswerArray = new JSONArray();
                    if (mTestType != 0) {
                        int type = mTestType;
                    }
                }
                try {
                    // Runs even when the storage path is missing; any failure is only logged and
                    // the task still returns 0.
                    updatequizSetData(arrQuesDetailBean.size(), 0);
                } catch (Exception ex){
                    LogEm.e("EM","Exception "+ ex);
                }
            return 0;
        }

        @Override
        protected void onPostExecute(Integer result) {
            File fi = new File(Constants.sdCard_Path);
            dbAdapter = new UserLogsDatabase();
            try {
                selected_index_val = -1;

            } catch (Exception e) {
            }
            if(fi.exists())
            {
                // The start time is taken just before the first question of this attempt is
                // loaded.
                quizStartTime = System.currentTimeMillis();
                new weboperatin().execute(curr_Ques_Index);}
            else onBackPressed();
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

}
