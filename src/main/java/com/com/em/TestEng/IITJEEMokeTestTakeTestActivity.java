/*
 * Runs a timed mock test screen. It picks a paper from the local database using the last back
 * stack container and the clicked position, loads that paper's questions in a background task, and
 * shows an instruction dialog only when the loaded count equals the paper's declared count; that
 * dialog's Start button renders the first question and starts the countdown. Question text goes in
 * one WebView. Options go either in a second WebView, whose page calls the two JavaScript bridge
 * classes to record picks, or on a 0-to-9 seek bar that is read when the user leaves the question.
 * The click handlers, bridges and dialogs share one question list indexed by
 * currentQquestionNumber, where each question keeps its answer status, option marks, seek bar
 * value and saved time. Submitting, ending or running out of time sends that list, the paper
 * config and the time taken to a report activity and closes this screen.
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
import android.view.ViewGroup;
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
 * All test state lives in instance fields, and the inner classes are non-static, so the timers,
 * bridges and background task read and write that state directly.
 */
public class IITJEEMokeTestTakeTestActivity extends AppCompatActivity implements View.OnClickListener {

    private Button nextButton, preButton, endButton, reviewButton, resetBtn;

    /**
     * webView shows the question text and opens the full-screen popup on touch; webView1 shows the
     * options and hosts both JavaScript bridges.
     */
    private WebView webView, webView1;

    private TextView txt_textshowselectedchapter, txt_textshowtimeduration,
            txt_ques_number, timerTextView, txtQuestionTime, txtMarks, txtTitle;

    /**
     * Times the current question only; it restarts on each render, and its text is split on colons
     * to store an mm:ss value in the question.
     */
    private Chronometer simpleChronometer;

    /**
     * currentQquestionNumber is the 0-based index into arrobjAllQuestions that every handler
     * reads; total_duration is the test length in minutes and becomes 180 once a paper is found.
     */
    private int currentQquestionNumber = 0, total_duration = 0;

    ArrayList<TotalQuestionForCalculation> arrobjAllQuestionsCounts;

    /**
     * Paper configuration rows loaded by the background task; the report receives them under the
     * "configData" key.
     */
    ArrayList<SetDetailsBean> arrobjRequiredPapersDetails;

    /**
     * Stays null until the background task fills it; each entry holds the question's answer
     * status, option marks, seek bar value and saved time.
     */
    ArrayList<Question_Details> arrobjAllQuestions;

    /**
     * Stays 0 until Start is pressed in the instruction dialog, which sets it to the list size;
     * the next-button checks compare the index against it.
     */
    private int totalNumberOfQuestion = 0;

    /**
     * Holds the formatted full duration. The closing dialogs set it to "0", and MyCounter.onFinish
     * compares it with "00:00".
     */
    private String  countdownTime = "";

    private LinearLayout clickTimer;

    /**
     * Looked up once from the layout and cached by getSeekbarWithIntervals; the other code always
     * goes through that getter.
     */
    private SeekbarWithIntervals SeekbarWithIntervals = null;

    private RelativeLayout seekbar_layout;

    /**
     * Strip of numbered question circles; setQuestionRow gives it a new adapter on every render.
     */
    RecyclerView mRecyclerView;
    RecyclerView.LayoutManager mLayoutManager;
    RecyclerView.Adapter mAdapterData;

    CommentsDataSource datasource = null;
    TextView[] imageViews = null;

    private String subjectContainerId = "";

    private int limitData = 0;
    /**
     * Id of the paper at posClick. The config lookups in onCreate and the background task both use
     * it.
     */
    private int paperId = 0;
    private LinearLayout toplinear, linearAnswer1;
    /**
     * The question count the paper declares; the loaded list must have exactly this many entries
     * or the test does not start.
     */
    private int totalQuestionShow = 0;

    private String board_service_id;
    private String serviceType = "";

    int dummy_timer;
    /**
     * Static, so it survives between test screens. The review button sets it to one past the first
     * question with status N; if no question has that status, it keeps its old value.
     */
    public static int reviewCount=1;

    /**
     * time_of_test grows by one on every countdown tick. It is static and is not reset anywhere in
     * this class.
     */
    public static int time_of_test = 0, attempt_ques = 0, total_question = 0, attemped_count = 0;

    private ImageView imgPause;

    /**
     * Result of the last timeTakent call; it stays "00" if that computation throws before its
     * first success.
     */
    private String timeTaken = "00";

    /**
     * Set to true by either bridge when an option is picked, and back to false when Next is
     * pressed.
     */
    private boolean isOptionSelected = false;

    String subjectId = "0";

    /**
     * Tick length in milliseconds for both countdown timers.
     */
    private final long interval = 1 * 1000;

    /**
     * Milliseconds left at the last countdown tick, and 0 before the first tick. Resume restarts
     * the countdown from it, and timeTakent subtracts it from the full duration.
     */
    long timeRemaining;
    /**
     * Static MyCounter sized to the full test length; the closing dialogs cancel it.
     */
    public static MyCounter timer;
    /**
     * Set to the full duration in milliseconds in onCreate; timeTakent later reuses it to hold the
     * elapsed milliseconds.
     */
    private long startTime = 0;


    /**
     * Drives the visible countdown. Resume builds a new instance from timeRemaining because
     * calling start on a CountDownTimer runs it again from its original length.
     */
    private MyCountDownTimer countDownTimer;

    /**
     * Assigned only when a paper is found; the background task needs it to build its queries.
     */
    private SqlQueriesSingletonEnum sqlQueriesSingleton = null;
    ArrayList<Integer> arrReposServiceId;

    private String allChaptersids = "";

    private String popupTestMessage = "";

    private String popupTestType = "";

    /**
     * Index of the chosen paper in the paper list, taken from the "posClick" extra; it defaults to
     * 0.
     */
    private int posClick = 0;

    ArrayList<SetDetailsBean> arrobjRequiredContainerDetails;
    ArrayList<PaperDetailsBean> paperDetailsBean;

    /**
     * Wires up the views and both WebViews, then resolves which paper to run. It reads the back
     * stack and the extras, queries the paper and its config, fixes the duration and question
     * count, builds the timers and starts the loader. If no paper row exists, the screen finishes
     * at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, so this call
        // must stay first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.mocke_test_screen_eng);

        getApplicationContext()
                .getSharedPreferences("mockLimitData",
                        Context.MODE_PRIVATE);

        seekbar_layout = (RelativeLayout) findViewById(R.id.seekbar_layout);

        arrobjRequiredPapersDetails = new ArrayList<SetDetailsBean>();
        arrobjAllQuestionsCounts = new ArrayList<TotalQuestionForCalculation>();
        arrobjRequiredContainerDetails = new ArrayList<SetDetailsBean>();
        paperDetailsBean = new ArrayList<PaperDetailsBean>();

        mRecyclerView = (RecyclerView) findViewById(R.id.questionCircle);

        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(
                IITJEEMokeTestTakeTestActivity.this, LinearLayoutManager.VERTICAL, false);

        // use a linear layout manager, then replace it with a grid
        LinearLayoutManager layoutManager;
        layoutManager = (LinearLayoutManager) mLayoutManager;
        mRecyclerView.setLayoutManager(layoutManager);
        // The grid puts 30 question circles on each row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(
                IITJEEMokeTestTakeTestActivity.this, 30));

        clickTimer = (LinearLayout) findViewById(R.id.clickTimer);
        toplinear = (LinearLayout) findViewById(R.id.toplinear);
        linearAnswer1 = (LinearLayout) findViewById(R.id.linearAnswer1);

        // The question area stays invisible until Start in the instruction dialog makes it
        // visible.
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

        // The review button appears only after the first Next press.
        reviewButton.setVisibility(View.GONE);


        simpleChronometer = (Chronometer) findViewById(R.id.simpleChronometer);
        txt_textshowtimeduration = (TextView) findViewById(R.id.textshowtimeduration);
        txt_textshowselectedchapter = (TextView) findViewById(R.id.textshowselectedchapter);

        txt_ques_number = (TextView) findViewById(R.id.txt_ques_number);
        timerTextView = (TextView) findViewById(R.id.timer);
        txtQuestionTime = (TextView) findViewById(R.id.txtQuestionTime);
        txtMarks = (TextView) findViewById(R.id.txtMarks);
        txtTitle = (TextView) findViewById(com.ebs.android.sdk.R.id.txtTitle);

        webView = (WebView) findViewById(R.id.webview);
        // The question WebView has no JavaScript bridge; its script only rewrites image sources on
        // load.
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);

        // ---Set ScrollBar --
        webView.requestFocus();
        webView.setClickable(true);
        webView.setFocusableInTouchMode(true);
        webView.setFocusable(true);
        webView.setScrollbarFadingEnabled(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        webView1 = (WebView) findViewById(R.id.webview1);
        // Enable Javascript
        webView1.getSettings().setJavaScriptEnabled(true);
        // ---Set ScrollBar --
        webView1.requestFocus();
        webView1.setClickable(true);
        webView1.setFocusableInTouchMode(true);
        webView1.setFocusable(true);
        webView1.setScrollbarFadingEnabled(true);
        webView1.setVerticalScrollBarEnabled(false);
        webView1.setHorizontalScrollBarEnabled(false);
        webView1.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView1.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        // Add the custom class as a JavaScript interface
        webView1.addJavascriptInterface(new WebAppInterface(this), "AndroidMsg");
        // The option page's script reaches the single-choice and multiple-choice handlers through
        // these two names, so they must match the names that script calls.
        webView1.addJavascriptInterface(new WebAppInterface_Multi(this), "AndroidMsg_Multi");

        // Walks the back stack from its oldest entry and stops at the first rack whose type id is
        // "4", taking its rack id as subjectId.
        for (int loop = 0; loop < GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator
                .size(); loop++) {
            ResourceRackIdentifier rackNavigator = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator
                    .get(loop);
            if ("4".equals(rackNavigator.getRack_type_id())) {
                subjectId = rackNavigator.getRack_id();
                subjectContainerId = rackNavigator.getRack_container_id();
                LogEm.e("EM",
                        "*****************subjectId****************>"
                                + subjectId);

                break;
            }
        }

        board_service_id = Constants.board_service_id;
        board_service_id = Constants.board_service_id;

        // The paper query uses the rack id of the last back stack entry, which replaces the
        // container id found in the loop. An empty back stack throws here.
        subjectContainerId = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(
                GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size()
                        - 1).getRack_id();
        // If there are no extras, the null access is caught, so posClick stays 0 and
        // allChaptersids stays empty.
        try {
            Bundle extras = getIntent().getExtras();
            if (extras.containsKey("chapterId")) {
                allChaptersids = extras.getString("chapterId");
            }

            if (extras.containsKey("posClick")) {
                posClick = extras.getInt("posClick");
            }
        } catch (Exception e) {

        }
        LogEm.e("EM","::::::::::::Click Position::::::::::"+posClick);
        // Selects every paper row for the current container and board service; the row order
        // decides which paper posClick refers to.
        String sql = "SELECT *  FROM jee_paper_master    WHERE container_id ="
                + subjectContainerId + " and service_id = "
                + Constants.board_service_id;
        datasource = new CommentsDataSource(this, sql, "");
        datasource.open();
        paperDetailsBean = datasource.getAllPaperDetails();
        datasource.close();

        // With no matching paper the activity finishes without showing anything.
        if (paperDetailsBean!=null && paperDetailsBean.size()>0) {

            // posClick indexes this list directly, so a value at or beyond its size throws here.
            paperId = paperDetailsBean.get(posClick).getPaperId();
            LogEm.e("EM", "::::::::::::Paper IDs::::::::::" + paperId);

            sqlQueriesSingleton = SqlQueriesSingletonEnum.INSTANCE;

            // Loads the container configuration rows of the chosen paper.
            String SQL = "SELECT *  FROM jee_paper_container_config    WHERE   "

                    + "jee_paper_master_id in (" + paperId + ")";

            datasource = new CommentsDataSource(IITJEEMokeTestTakeTestActivity.this, SQL, "");
            datasource.open();

            arrobjRequiredContainerDetails = datasource
                    .getAllPaperrequiredParameterTimeAndQuestionForMoke();

            datasource.close();

            totalQuestionShow = 90;

            // Reading index 0 requires at least one config row; the duration read here is replaced
            // by the fixed value below.
            total_duration = arrobjRequiredContainerDetails.get(0).getcontainercontainer_time();

            serviceType = Constants.board_service_Type;

            // A class name containing "advanced" in any case selects the advanced title and paper
            // label; this same check picks the loading path in the background task.
            if (GlobalAppClass.studentSessionBean.getSelected_class_name().toLowerCase()
                    .contains("advanced")) {

                txtTitle.setText("Mock Test-Advanced");

                // The paper number is 1-based, so posClick 1 shows "Paper 2".
                popupTestMessage = "Mock Test (Jee-Advanced - Paper " + (posClick + 1) + " )";
                popupTestType = "Physics,Chemistry and Maths";

            } else {

                txtTitle.setText("Mock Test-Main");

                popupTestMessage = "Mock Test (Jee-Main)";
                popupTestType = "Physics,Chemistry and Maths";

            }

            // The test length is fixed at 180 minutes. The countdown, the instruction dialog, the
            // report and timeTakent all derive from this value.
            total_duration = 180;

            // The loaded question list must match this count exactly before the test may start.
            totalQuestionShow = paperDetailsBean.get(posClick).getTotalQuestion();

            limitData = paperDetailsBean.get(posClick).getTotalQuestion();

            // 180 × 60 × 1000 gives 10,800,000 ms, which fits in an int before it is widened to
            // long.
            countdownTime = Util.timerFormat(total_duration * 60 * 1000);
            timer = new MyCounter(total_duration * 60 * 1000, interval);
            startTime = total_duration * 60 * 1000;
            // Built but not started here; Start in the instruction dialog starts it.
            countDownTimer = new MyCountDownTimer(startTime, interval);

            // The loader runs after all fields it needs (paperId, posClick, sqlQueriesSingleton)
            // have been set above.
            new GetAllQuestions().execute();    // Get question data

        } else {
            finish();
        }
    }


    /**
     * Loads the paper config and questions off the UI thread, then on the UI thread either shows
     * the instruction dialog or an exit alert.
     */
    private class GetAllQuestions extends AsyncTask<Integer, Void, Integer> {

        private final ProgressDialog progressDialog = new ProgressDialog(
                IITJEEMokeTestTakeTestActivity.this);

        /**
         * Both id lists start with "0", so each append can begin with a comma and the list handed
         * to the final query is never empty.
         */
        String allQuestionIdsIds = "0";
        String allChapterIds = "0";


        @Override
        protected void onPreExecute() {
            try {
                // If the progress dialog is already open then close it
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();

                }

                // The dialog cannot be cancelled by the user; onPostExecute dismisses it after
                // choosing the next dialog.
                progressDialog.show();
                progressDialog
                        .setMessage(Constants.loading);

                progressDialog.setCancelable(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /*
         * Load the paper configuration and the questions from the local database
         */
        @SuppressWarnings("resource")
        @Override
        protected Integer doInBackground(Integer... params) {

            LogEm.e("EM",
                    "--------->doInBackground of WebActivity<-------");


            String sql = null;
            // If the storage folder is missing, nothing is loaded, and onPostExecute shows a toast
            // and the exit alert.
            File yourDir = new File(Constants.sdCard_Path);
            if (yourDir.exists()) {

                // Fetches the per-container configuration of the chosen paper; both loading paths
                // depend on it.
                sql = sqlQueriesSingleton.getQueries().getJEESctConfigMokeTest(paperId);

                datasource = new CommentsDataSource(
                        IITJEEMokeTestTakeTestActivity.this, sql, "");
                datasource.open();

                arrobjRequiredPapersDetails = new ArrayList<SetDetailsBean>();

                arrobjRequiredPapersDetails = datasource
                        .getAllPaperrequiredParameterMokeTest();

                datasource.close();

                // The advanced path loads all questions in one call from the config rows and
                // posClick. If that call throws, the list stays null.
                if (GlobalAppClass.studentSessionBean.getSelected_class_name().toLowerCase(
                        ).contains("advanced"))
                {
                    try {

                        datasource = new CommentsDataSource(
                                IITJEEMokeTestTakeTestActivity.this, "",
                                "");
                        datasource.open();

                        arrobjAllQuestions = datasource
                                .getAllPaperDetailsIttJeeMokeTest(arrobjRequiredPapersDetails, posClick);

                        datasource.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // The non-advanced path gathers chapter ids and question ids for each config
                    // row and then runs one query over all of them.
                    if (
                            arrobjRequiredPapersDetails != null && arrobjRequiredPapersDetails
                                    .size() > 0)

                    {
                        int service_ID = 0;

                        String allPaperContainer_id = "0";

                        String sql1;

                        for (int k = 0; k < arrobjRequiredPapersDetails
                                .size(); k++) {

                            int paperContainer_id = arrobjRequiredPapersDetails
                                    .get(k).getpapercontainer_id();

                            int service_id = arrobjRequiredPapersDetails.get(k)
                                    .getservicerepository_service_id();
                            // After the loop this holds the last row's service id, and the final
                            // question query uses that value.
                            service_ID = service_id;

                            allPaperContainer_id = allPaperContainer_id + ","
                                    + paperContainer_id;

                            // The flag is set to 1 on each pass right before it is checked, so the
                            // branch below it runs.
                            Constants.isUnitFlowStatus = 1;

                            if (Constants.isUnitFlowStatus == 1) {

                                // Returns the ids of active chapters under this paper container as
                                // one comma-joined string.
                                sql1 = "select   group_concat (t.container_id) as allIds  from "
                                        + "container_weightage t  join "
                                        + "resource_rack rr on rr.rack_id = t.container_id and rr."
                                        + "rack_container_id  in ( select  rr.rack_id   from "
                                        + "resource_rack rr   where rr.client_status=1 and rr."
                                        + "status = 1 and rr.rack_container_id  in ("
                                        + paperContainer_id + ")) where t."
                                        + "status = 1 ";

                                datasource = new CommentsDataSource(
                                        IITJEEMokeTestTakeTestActivity.this, sql1, "");
                                datasource.open();

                                String chapterIds = datasource
                                        .getMokeQuestionids();


                                // Chapter ids from each container are appended, for example
                                // "0,11,12" then "0,11,12,21".
                                allChapterIds = allChapterIds + "," + chapterIds;

                                // Builds a query for the question ids of this container's chapters
                                // under its service id.
                                sql = sqlQueriesSingleton.getQueries()
                                        .getAllQuestionIdsForMoke(
                                                String.valueOf(service_id),
                                                chapterIds);

                                datasource = new CommentsDataSource(
                                        IITJEEMokeTestTakeTestActivity.this, sql, "");

                                String allQuestionIdsNew = datasource
                                        .getMokeQuestionidsNew();

                                allQuestionIdsIds = allQuestionIdsIds + ","
                                        + allQuestionIdsNew;

                                datasource.close();
                            } else {

                                sql1 = "select   group_concat (t.container_id) as allIds  from "
                                        + "container_weightage t  join "
                                        + "resource_rack rr on rr.rack_id = t.container_id and rr."
                                        + "rack_container_id  in ("

                                        + paperContainer_id + ") where t."
                                        + "status = 1 ";

                                datasource = new CommentsDataSource(
                                        IITJEEMokeTestTakeTestActivity.this, sql1, "");
                                datasource.open();

                                String chapterIds = datasource
                                        .getMokeQuestionids();

                                allChapterIds = allChapterIds + "," + chapterIds;

                                sql = sqlQueriesSingleton.getQueries()
                                        .getAllQuestionIdsForMoke(
                                                String.valueOf(board_service_id),
                                                chapterIds);

                                datasource = new CommentsDataSource(
                                        IITJEEMokeTestTakeTestActivity.this, sql, "");

                                String allQuestionIdsNew = datasource
                                        .getMokeQuestionidsNew();

                                allQuestionIdsIds = allQuestionIdsIds + ","
                                        + allQuestionIdsNew;

                                datasource.close();
                            }
                        }

                        try {

                            // One query over the accumulated question ids, the last service id and
                            // all chapter ids fills the question list; if it fails, the list is
                            // left as it was.
                            sql = sqlQueriesSingleton
                                    .getQueries()
                                    .getAllQuestionForIITJee(allQuestionIdsIds, String.valueOf(service_ID), allChapterIds);

                            datasource = new CommentsDataSource(
                                    IITJEEMokeTestTakeTestActivity.this, sql, "");
                            datasource.open();

                            arrobjAllQuestions = datasource
                                    .getAllPaperDetailsIttJee();

                            datasource.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }


            }
            // The result value is ignored; onPostExecute only looks at the fields.
            return 0;
        }

        @Override
        protected void onPostExecute(Integer result) {

            File yourDir = new File(Constants.sdCard_Path);
            // Only warns; the question check below still decides which dialog appears.
            if (!yourDir.exists()) {
                Toast.makeText(IITJEEMokeTestTakeTestActivity.this,
                        "sdcard not found..", Toast.LENGTH_LONG).show();

            }


            if (arrobjAllQuestions != null && arrobjAllQuestions.size() > 0) {

                LogEm.e("EM", "::::::::::::::Total Size:::::::"
                        + arrobjAllQuestions.size());

                try {

                    // Requires an exact match. For example, a paper declaring 90 questions with 89
                    // loaded gets the exit alert instead of the instructions.
                    if (totalQuestionShow == arrobjAllQuestions.size()) {

                        dialogSHowInstruction(
                                IITJEEMokeTestTakeTestActivity.this,
                                popupTestMessage,
                                popupTestType, totalQuestionShow,
                                total_duration);


                    } else {
                        showExitAlert(IITJEEMokeTestTakeTestActivity.this,
                                "StudyHub",
                                "Less than " + totalQuestionShow + " questions.",
                                Constants.txt_yes, Constants.txt_no);
                    }
                } catch (Exception e) {

                }
            } else {
                // A null or empty list gets the same exit alert, whose only button closes the
                // screen.
                showExitAlert(IITJEEMokeTestTakeTestActivity.this, "StudyHub",
                        "Less than " + totalQuestionShow + " questions.",
                        Constants.txt_yes, Constants.txt_no);
            }

            // Dismissed after the next dialog is shown, so the progress dialog covers the screen
            // until a choice is on display.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();

            }
        }
    }


    /**
     * Routes clicks by view id. Next and Previous first store the question's time and seek bar
     * answer and then re-render; End and back ask for confirmation; Review opens the review
     * screen; Reset clears the answer; the timer strip pauses the test.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.next) {
            // With 90 questions, pressing Next at index 88 sets the label to Submit and moves to
            // index 89; pressing it there submits.
            if (currentQquestionNumber == totalNumberOfQuestion - 2) {

                nextButton.setText("Submit");

            } else {

                nextButton.setText("Next");
            }

            // Leaving a question keeps a right (R) or wrong (W) status; any other status becomes
            // S.
            if (arrobjAllQuestions
                    .get(currentQquestionNumber)
                    .getAnswerStatus()
                    .equalsIgnoreCase("W")
                    || arrobjAllQuestions.get(currentQquestionNumber)
                    .getAnswerStatus().equalsIgnoreCase("R")) {

                isOptionSelected = false;

            } else {

                arrobjAllQuestions.get(currentQquestionNumber)
                        .setAnswerStatus("S");

                isOptionSelected = false;
            }

            reviewButton.setVisibility(View.VISIBLE);

            try {

                // The chronometer text looks like "Time  : 01:23"; splitting on colons gives "Time
                // ", " 01" and "23", and parts 1 and 2 are stored as " 01:23".
                String time_chronometer = simpleChronometer.getText()
                        .toString();
                LogEm.e("EM", ":::::::::::Time Taken:::::::::::::"
                        + time_chronometer);

                String[] time_chronometer_array = time_chronometer
                        .split(":");

                arrobjAllQuestions.get(currentQquestionNumber)
                        .setQuestionTimeTaken(
                                time_chronometer_array[1] + ":"
                                        + time_chronometer_array[2]);

            } catch (Exception e) {

            }

            // Seek bar answers are only read when leaving the question. The digit picked on a
            // 0-to-9 question is saved here, before the index moves on or the test is submitted.
            if (arrobjAllQuestions.get(currentQquestionNumber).getQuestiontype()
                    .equalsIgnoreCase("IIT_JEE_Objective_0_to_9")) {
                // This runs after the S above, so a picked digit then replaces S with R or W.
                getSeekbarData(currentQquestionNumber);
            }

            // Next on the last question submits at once, without the confirmation used by End.
            if (currentQquestionNumber == this.totalNumberOfQuestion - 1) {
                // Cancelling first stops the countdown from reaching onFinish and opening the
                // time-up alert after the report starts.
                countDownTimer.cancel();
                // Go To Report
                Intent startReportView = new Intent(
                        IITJEEMokeTestTakeTestActivity.this,
                        MockReportViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", arrobjAllQuestions);
                bundle.putSerializable("configData", arrobjRequiredPapersDetails);
                startReportView
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startReportView.putExtra("bundle", bundle);
                startReportView.putExtra("totalQuestion", totalQuestionShow);
                startReportView.putExtra("totalTime", total_duration);
                // Elapsed test time as minutes:seconds, from timeRemaining at the last tick.
                startReportView.putExtra("totalTimeTaken", timeTakent());
                startActivity(startReportView);

                // Closing this activity means Back on the report does not return to the test.
                finish();
            } else {

                ++currentQquestionNumber;

                // Re-rendering also restarts the chronometer from the time stored for the new
                // question.
                setQuestionInWebview(currentQquestionNumber);
            }

        } else if (id == R.id.previous) {

            // Previous does nothing on the first question; its button is hidden there anyway.
            if (currentQquestionNumber != 0) {
                try {
                    String[] time_chronometer_array = simpleChronometer.getText().toString()
                            .split(":");
                    arrobjAllQuestions.get(currentQquestionNumber).setQuestionTimeTaken(
                            time_chronometer_array[1] + ":" + time_chronometer_array[2]);
                } catch (Exception e) {

                }
                if (arrobjAllQuestions.get(currentQquestionNumber).getQuestiontype()
                        .equalsIgnoreCase("IIT_JEE_Objective_0_to_9")) {

                    getSeekbarData(currentQquestionNumber);
                }
                --currentQquestionNumber;
                setQuestionInWebview(currentQquestionNumber);
            }

        } else if (id == com.torvirix.R.id.end) {

            // The seek bar answer is stored before the dialog opens, so a confirmed end reports
            // it.
            if (arrobjAllQuestions.get(currentQquestionNumber).getQuestiontype()
                    .equalsIgnoreCase("IIT_JEE_Objective_0_to_9")) {

                getSeekbarData(currentQquestionNumber);
            }
            showAlertBack(IITJEEMokeTestTakeTestActivity.this, "StudyHub",
                    Constants.txt_end_test, Constants.txt_yes,
                    Constants.txt_no, 0);

        } else if (id == R.id.review_btn) {

            // Finds the first question with status N; for statuses S, S, N, it sets reviewCount to
            // 3.
            if (arrobjAllQuestions != null && arrobjAllQuestions.size() > 0) {
                for (int index = 0; index < arrobjAllQuestions.size(); index++) {
                    if (arrobjAllQuestions.get(index).getAnswerStatus().equalsIgnoreCase("N")) {
                        reviewCount = index + 1;
                        break;
                    }
                }
            }


            Intent startReportView = new Intent(
                    IITJEEMokeTestTakeTestActivity.this,
                    ReviewQuestionIITJEE.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", arrobjAllQuestions);
            startReportView
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startReportView.putExtra("bundle", bundle);
            // Passes reviewCount minus one, which is the 0-based index of that question; 2 in the
            // example above.
            startReportView.putExtra("totalQuestion", reviewCount-1);
            startActivity(startReportView);

        } else if (id == R.id.resetBtn) {

            // Reset clears the status. For option questions it clears marks for exactly four
            // options, so those are assumed to have at least four.
            arrobjAllQuestions.get(currentQquestionNumber)
                    .setAnswerStatus("S");

            if (arrobjAllQuestions.get(currentQquestionNumber).getQuestiontype()
                    .equalsIgnoreCase("IIT_JEE_Objective_0_to_9")) {
                // 22 stands for "no digit": setQuestionInWebview shows it as seek bar position 0,
                // the unanswered slot.
                arrobjAllQuestions.get(currentQquestionNumber).setSeekBarValue(22);
            } else {
                arrobjAllQuestions.get(currentQquestionNumber).getList_option_data().get(0).setAnsStatus(0);
                arrobjAllQuestions.get(currentQquestionNumber).getList_option_data().get(1).setAnsStatus(0);
                arrobjAllQuestions.get(currentQquestionNumber).getList_option_data().get(2).setAnsStatus(0);
                arrobjAllQuestions.get(currentQquestionNumber).getList_option_data().get(3).setAnsStatus(0);
            }

            // Re-rendering draws the cleared options or seek bar and restarts the chronometer from
            // the stored time.
            setQuestionInWebview(currentQquestionNumber);

        } else if (id == R.id.clickTimer) {

            // Pausing stores the time spent, stops and zeroes the chronometer and cancels the
            // countdown; Resume rebuilds both from the stored values.
            try {

                String time_chronometer = simpleChronometer.getText()
                        .toString();
                LogEm.e("EM", ":::::::::::Time Taken:::::::::::::" + time_chronometer);

                String[] time_chronometer_array = time_chronometer.split(":");

                arrobjAllQuestions.get(currentQquestionNumber)
                        .setQuestionTimeTaken(
                                time_chronometer_array[1] + ":" + time_chronometer_array[2]);

                simpleChronometer.setBase(SystemClock.elapsedRealtime());
                simpleChronometer.stop();
                countDownTimer.cancel();


            } catch (Exception e) {

            }
            // In this class the pause dialog is opened only from here, always with "paused".
            dialog_Practice_Paused_Test(IITJEEMokeTestTakeTestActivity.this, "paused");
        }
    }

    /**
     * Turns the seek bar position into an answer for question quesNum. Position 0 means unanswered
     * (S). Any other position p stands for digit p − 1, which is stored as the seek bar value and
     * compared with the text of the first option to set R or W.
     */
    public void getSeekbarData(int quesNum) {


        int progress = 0;

        // Position 0 is the "-1" label from getIntervals, so the question stays unanswered.
        if (getSeekbarWithIntervals().getProgress() == 0) {

            arrobjAllQuestions.get(quesNum).setAnswerStatus("S");

            progress = -1;
        } else {

            // Position 4 on the "-1","0",…,"9" labels is digit 3.
            progress = Integer.valueOf(getSeekbarWithIntervals().getProgress()) - 1;
        }


        if (progress != -1) {

            arrobjAllQuestions.get(quesNum).setSeekBarValue(progress);

            try {
                // The correct digit is the first option's text with HTML removed; newlines are
                // dropped below so a value like "3\n" still matches "3".
                String optionAns = Html.fromHtml(arrobjAllQuestions.get(quesNum)
                        .getList_option_data().get(0).getOptiontext()).toString();

                if (optionAns.contains("\n")) {

                    optionAns = optionAns.replace("\n", "");
                }

                // If reading the option throws, the catch leaves the status as it was, but the
                // digit stays stored.
                if (optionAns.equalsIgnoreCase(String.valueOf(progress))) { // proper answer

                    arrobjAllQuestions.get(quesNum).setAnswerStatus("R");

                } else {// wrong answer

                    arrobjAllQuestions.get(quesNum).setAnswerStatus("W");
                }
            } catch (Exception e) {

            }
        } else { // un attemp

            arrobjAllQuestions.get(quesNum).setAnswerStatus("S");
        }

        System.out.println("list Progressssssssssss " + getSeekbarWithIntervals().getProgress());
    }

    /**
     * Maps "0" to "3" onto A to D, case-insensitively; any other input, including "4", returns A.
     */
    protected String ConvertAlphabate(String no) {

        String a1 = "A";

        if (no.equalsIgnoreCase("0")) {
            a1 = "A";
        } else if (no.equalsIgnoreCase("1")) {
            a1 = "B";
        } else if (no.equalsIgnoreCase("2")) {
            a1 = "C";
        } else if (no.equalsIgnoreCase("3")) {
            a1 = "D";
        }

        return a1;
    }

    /**
     * Renders question questionNumber. It toggles Previous, rebuilds the circle strip, fills the
     * labels, loads the question HTML, shows options or the seek bar by question type, resumes the
     * chronometer from the stored time and sets the touch popup. Types other than the four option
     * types and the 0-to-9 type leave the previous option view as it was.
     */
    public void setQuestionInWebview(int questionNumber) {

        if (questionNumber == 0) {
            preButton.setVisibility(View.GONE);
        } else {
            preButton.setVisibility(View.VISIBLE);
        }

        String questionNo;

        // The strip is rebuilt with currentQquestionNumber, so callers must set that index before
        // calling here.
        setQuestionRow();

        questionNo = String.valueOf(questionNumber + 1);

        // Shows progress such as "5/90" for index 4 of 90 questions.
        txt_textshowselectedchapter.setText(questionNo + "/"
                + totalNumberOfQuestion);

        txt_textshowtimeduration.setText(Constants.txt_textshowtimeduration
                + total_duration + " Minutes");

        txt_ques_number.setText("Q" + questionNo + " :");
        txtMarks.setText(arrobjAllQuestions.get(
                questionNumber).getQuestionmarks()
                + " Marks");

        String html_question = "";
        // Paragraph questions show the shared passage, then a line break, then the question
        // itself.
        if ((arrobjAllQuestions.get(questionNumber)
                .getQuestiontype()
                .equalsIgnoreCase("IIT_JEE_Paragraph_Objective"))) {

            html_question = arrobjAllQuestions.get(
                    questionNumber).getQuestionParent()
                    + "<br>"
                    + arrobjAllQuestions.get(
                    questionNumber).getQuestion();

        } else {
            html_question = arrobjAllQuestions.get(
                    questionNumber).getQuestion();
        }

        // Builds a two-column page: the question in a 70% cell styled at 14pt and a "view" badge
        // in a 5% cell. The script removes a quote fragment from each image source after load.
        String htmlCode = "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">"
                + "<html xmlns=\"http://www.w3.org/1999/xhtml\"><head>"
                + "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />"
                + "<title>StudyHub</title> "
                + Constants.htmlQuesScripts
                + ""
                + "<style>"
                + "p{ clear:both;}"

                + ".ques_css, .ques_css *, .ques_css strong *, .ques_css font *, .ques_css spanxx *, font, strong, spanxx, font *, strong *, spanxx *, .GramE, spanxx.GramE, spanxx.GramE *, .ques_css spanxx.GramE { font-size:14pt !important;font-family:verdana !important; verticalx-align:middle !important; font-weight: normal !important; margin:0;padding:0; }"
                + ".viewBtn{display: inline-block; color: #006FC0; border: 1px solid #ddd; border-radius: 28px; padding: 4px 10px;}  "
                + "</style>"

                + "<script type=\"text/javascript\" language=\"Javascript\">function prepareLinks() {"

                + "var imgs = document.getElementsByTagName(\"img\");"
                + "console.log(\"imgs.length :: \"+imgs.length); "

                + "for(var i = 0; i < imgs.length; i++) {"

                + "var currentimg = imgs[i];"
                + "var img_src = currentimg.src;"
                + "img_src=img_src.replace(/\\/\\%22/g, '');"
                + "currentimg.src=img_src;"
                + "img_src = currentimg.src; "

                + "currentimg.onclick = function(){var img_src = this.src;"
                + "this.src=img_src; "

                + "console.log(\"imgs. img_src :: \"+img_src);};" + "}}"
                + "</script>"
                + "</head><body onload=\"prepareLinks();\" text='white' style='background-color:#FFFFFF;'>"
                + "<table text='white' width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\"><tr>"

                + "<td width=\"70%\"   align=\"left\" valign=\"top\"><div style=\"color:#000000\" class=\"ques_css\">"
                + html_question
                + "</div></td>"
                + "<td width=\"5%\" align=\"center\" valign=\"top\"><div class=\"viewBtn\"><b>"
                + Constants.txt_view + "</b></div></td>"
                + "</tr></table></body></html>";

        // A fixed local base URL lets relative image paths in the question HTML resolve against
        // it.
        webView.loadDataWithBaseURL("http://localhost:8087", htmlCode,
                "text/html", "UTF-8", "");

        LogEm.e("EM","::::::::::Question Type::::::::"+arrobjAllQuestions.get(questionNumber).getQuestiontype());

        // These three types are single-choice and use the radio-style option page.
        if ((arrobjAllQuestions.get(questionNumber).getQuestiontype()
                .equalsIgnoreCase("IIT_JEE_Objective"))
                || arrobjAllQuestions.get(questionNumber).getQuestiontype()
                .equalsIgnoreCase("IIT_JEE_Paragraph_Objective")
                || arrobjAllQuestions.get(questionNumber).getQuestiontype()
                .equalsIgnoreCase("Single Correct IIT / Medical")) {

            seekbar_layout.setVisibility(View.GONE);
            webView1.setVisibility(View.VISIBLE);

            // Always reads options 0 to 3 with their marks, so every single-choice question must
            // carry at least four options.
            String webdata = ConvertHtml
                    .getQuestonOptionUncheck(
                            arrobjAllQuestions.get(questionNumber)
                                    .getList_option_data().get(0).getOptiontext(),
                            arrobjAllQuestions.get(questionNumber)
                                    .getList_option_data().get(1).getOptiontext(),
                            arrobjAllQuestions.get(questionNumber)
                                    .getList_option_data().get(2).getOptiontext(),
                            arrobjAllQuestions.get(questionNumber)
                                    .getList_option_data().get(3).getOptiontext(),
                            IITJEEMokeTestTakeTestActivity.this,
                            arrobjAllQuestions.get(questionNumber)
                                    .getList_option_data().get(0).getAnsStatus(),
                            arrobjAllQuestions.get(questionNumber)
                                    .getList_option_data().get(1).getAnsStatus(),
                            arrobjAllQuestions.get(questionNumber)
                                    .getList_option_data().get(2).getAnsStatus(),
                            arrobjAllQuestions.get(questionNumber)
                                    .getList_option_data().get(3).getAnsStatus());


            webView1.loadDataWithBaseURL("http://localhost:8087", webdata,
                    "text/html", "UTF-8", "");

        } else if (arrobjAllQuestions.get(questionNumber).getQuestiontype()
                .equalsIgnoreCase("IIT_JEE_Objective_0_to_9")) {

            // 0-to-9 questions hide the option WebView; no bridge call happens for them, and the
            // answer is read when leaving the question.
            seekbar_layout.setVisibility(View.VISIBLE);
            webView1.setVisibility(View.GONE);


            List<String> intervals = getIntervals();
            getSeekbarWithIntervals().setIntervals(intervals);

            // A stored digit d is shown at position d + 1; the marker 22 shows position 0. For
            // example, stored 3 gives position 4.
            if(arrobjAllQuestions.get(questionNumber).getSeekBarValue()!=22)
            {
                getSeekbarWithIntervals().setProgress(arrobjAllQuestions.get(questionNumber).getSeekBarValue()+1);

            }else{
                getSeekbarWithIntervals().setProgress(0);

            }

        }else if(arrobjAllQuestions.get(questionNumber).getQuestiontype()
                .equalsIgnoreCase("IIT_JEE_Objective_Multiple_Answer")) {

            seekbar_layout.setVisibility(View.GONE);
            webView1.setVisibility(View.VISIBLE);

            // Multiple-answer questions use the checkbox page, whose script calls AndroidMsg_Multi
            // with the picked indexes.
            String webdata = ConvertHtml
                    .getQuestonOptionUncheckbox(
                            arrobjAllQuestions.get(questionNumber)
                                    .getList_option_data().get(0).getOptiontext(),
                            arrobjAllQuestions.get(questionNumber)
                                    .getList_option_data().get(1).getOptiontext(),
                            arrobjAllQuestions.get(questionNumber)
                                    .getList_option_data().get(2).getOptiontext(),
                            arrobjAllQuestions.get(questionNumber)
                                    .getList_option_data().get(3).getOptiontext(),
                            IITJEEMokeTestTakeTestActivity.this,
                            arrobjAllQuestions.get(questionNumber)
                                    .getList_option_data().get(0).getAnsStatus(),
                            arrobjAllQuestions.get(questionNumber)
                                    .getList_option_data().get(1).getAnsStatus(),
                            arrobjAllQuestions.get(questionNumber)
                                    .getList_option_data().get(2).getAnsStatus(),
                            arrobjAllQuestions.get(questionNumber)
                                    .getList_option_data().get(3).getAnsStatus());


            webView1.loadDataWithBaseURL("http://localhost:8087", webdata,
                    "text/html", "UTF-8", "");

        }

        // show timer

        try {

            // Zeroing and stopping first means a question with no stored time starts counting from
            // 0.
            simpleChronometer.setBase(SystemClock.elapsedRealtime());
            simpleChronometer.stop();

            String time = arrobjAllQuestions.get(questionNumber)
                    .getQuestionTimeTaken();

            long timeTakenMilliSec = 0;

            if (arrobjAllQuestions.get(questionNumber)
                    .getQuestionTimeTaken() != null
                    && arrobjAllQuestions.get(questionNumber)
                    .getQuestionTimeTaken().trim().length() > 0) {
                String timeTaken[] = time.split(":");

                if (timeTaken.length == 2) {// mmss

                    // " 01:23" splits into " 01" and "23"; the trimmed minutes give 1 × 60,000 +
                    // 23 × 1,000 = 83,000 ms.
                    timeTakenMilliSec = (timeTaken[0].trim()
                            .equalsIgnoreCase("00") ? 0 : Integer
                            .parseInt(timeTaken[0].trim()))
                            * (60 * 1000)
                            + Integer.parseInt(timeTaken[1]) * 1000;
                } else if (timeTaken.length == 3) {// hhmmss

                    // A three-part value is read as hours, minutes and seconds.
                    timeTakenMilliSec = Integer.parseInt(timeTaken[0])
                            * (60 * 60 * 1000)
                            + Integer.parseInt(timeTaken[1]) * (60 * 1000)
                            + Integer.parseInt(timeTaken[2]) * 1000;
                }

                // Moving the base back by the stored time makes the chronometer continue from
                // where the question was left.
                simpleChronometer
                        .setBase(SystemClock.elapsedRealtime() - timeTakenMilliSec);
            }

            simpleChronometer.start();
            // The "Time  : " prefix is what the save code drops as the first colon part.
            simpleChronometer.setFormat("Time  : %s");

        } catch (Exception e) {
            e.printStackTrace();
        }

        // A new listener replaces the old one on each render, so it always uses this render's
        // question index.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    String html_question = "";
                    if ((arrobjAllQuestions.get(questionNumber)
                            .getQuestiontype()
                            .equalsIgnoreCase("IIT_JEE_Paragraph_Objective"))) {

                        html_question = arrobjAllQuestions.get(questionNumber)
                                .getQuestionParent()
                                + "<br>"
                                + arrobjAllQuestions.get(questionNumber)
                                .getQuestion();

                    } else {
                        html_question = arrobjAllQuestions.get(questionNumber)
                                .getQuestion();
                    }

                    fullViewQuestion(Constants.htmlQuesScripts,
                            questionNumber, html_question,
                            arrobjAllQuestions.get(questionNumber)
                                    .getQuestionmarks() + "");
                    // Returning true on a press means the WebView does not handle that press
                    // itself.
                    return true;
                } else {
                    return false;
                }
            }
        });

        // Only logs which option positions are right; it changes no state.
        getRightAns();
    }

    /**
     * A fresh adapter with the current index is built on each call, so the highlighted circle and
     * answer colors follow the list's latest state.
     */
    public void setQuestionRow() {

        mAdapterData = new QuestionNumberViewMokeTest(arrobjAllQuestions,
                IITJEEMokeTestTakeTestActivity.this, IITJEEMokeTestTakeTestActivity.this, currentQquestionNumber);
        mRecyclerView.setAdapter(mAdapterData);

    }

    /**
     * Eleven labels: position 0, shown as "-1", means no answer, and positions 1 to 10 map to
     * digits 0 to 9.
     */
    private List<String> getIntervals() {
        List<String> intervals = new ArrayList<String>() {{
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
        }};


        return intervals;
    }


    /**
     * The first call finds the view in the layout; later calls return the cached one.
     */
    private SeekbarWithIntervals getSeekbarWithIntervals() {
        if (SeekbarWithIntervals == null) {
            SeekbarWithIntervals = (SeekbarWithIntervals) findViewById(R.id.seekbarWithIntervals);
        }

        return SeekbarWithIntervals;
    }


    /**
     * Back never leaves directly; it asks the same end-test question as the End button.
     */
    @Override
    public void onBackPressed() {

        showAlertBack(IITJEEMokeTestTakeTestActivity.this, "StudyHub",
                Constants.txt_end_test, Constants.txt_yes, Constants.txt_no, 0);

    }


    /**
     * Shows a non-cancellable end-test confirmation. Yes stops both timers and opens the mock
     * report with the answers, config, counts and time taken, then finishes; No only closes the
     * dialog, so the test keeps running. isReportViewOrExit is not read.
     */
    public void showAlertBack(Activity activity, String title, String message,
                              String onPositiveBUtton, String onNegativeButton, int isReportViewOrExit) {
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setTitle(title);
        alert.setMessage(message);
        alert.setCancelable(false);
        alert.setPositiveButton(onPositiveBUtton,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {

                        try {

                            dialog.dismiss();

                            // Cancels the MyCounter timer and the on-screen countdown. The report
                            // gets the answers, the config and the time taken so far.
                            timer.cancel();
                            countDownTimer.cancel();

                            // Marks the test as closed for the MyCounter finish check.
                            countdownTime = "0";

                            Intent startReportView = new Intent(
                                    IITJEEMokeTestTakeTestActivity.this,
                                    MockReportViewActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", arrobjAllQuestions);
                            bundle.putSerializable("configData", arrobjRequiredPapersDetails);
                            startReportView
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startReportView.putExtra("bundle", bundle);
                            startReportView.putExtra("totalQuestion", totalQuestionShow);
                            startReportView.putExtra("totalTime", total_duration);
                            // Computed at the moment of confirmation, from the last countdown
                            // tick.
                            startReportView.putExtra("totalTimeTaken", timeTakent());
                            startActivity(startReportView);

                            finish();
                        } catch (Exception e) {

                        }
                    }
                });
        alert.setNegativeButton(onNegativeButton,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {


                        LogEm.e("EM", "Pressed Negative");
                        // Timers and chronometer are left running.
                        dialog.cancel();


                    }
                });

        AlertDialog hint_alert = alert.create();

        // An AlertDialog's buttons exist only after show, so the colors are set after it.
        hint_alert.show();

        hint_alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                getResources().getColor(R.color.sch_black_color));
        hint_alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                getResources().getColor(R.color.sch_black_color));
    }


    /**
     * Time-up dialog with a single button. Pressing it cancels MyCounter and opens
     * ReportViewActivity (not the mock report) with the same extras, then finishes.
     */
    public void showAlertTimeUp(Activity activity, String title, String message,
                                String onPositiveBUtton, String onNegativeButton, int isReportViewOrExit) {
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setTitle(title);
        alert.setMessage(message);
        alert.setCancelable(false);
        alert.setPositiveButton(onPositiveBUtton,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {

                        try {


                            dialog.dismiss();

                            // The countdown has already finished when this is shown from its
                            // onFinish, so only MyCounter is cancelled.
                            timer.cancel();

                            countdownTime = "0";

                            Intent startReportView = new Intent(
                                    IITJEEMokeTestTakeTestActivity.this,
                                    ReportViewActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", arrobjAllQuestions);
                            bundle.putSerializable("configData", arrobjRequiredPapersDetails);
                            startReportView
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startReportView.putExtra("bundle", bundle);
                            startReportView.putExtra("totalQuestion", totalQuestionShow);
                            startReportView.putExtra("totalTime", total_duration);
                            startReportView.putExtra("totalTimeTaken", timeTakent());
                            startActivity(startReportView);

                            finish();
                        } catch (Exception e) {

                        }
                    }
                });


        AlertDialog hint_alert = alert.create();
        hint_alert.show();
        hint_alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                getResources().getColor(R.color.sch_black_color));
    }

    /**
     * Returns elapsed test time as minutes:seconds. With 10,800,000 ms total and 10,725,000 left,
     * 75,000 ms have passed: 15 seconds, and (75,000 − 15) / 1000 / 60 = 1 minute by integer
     * division, so "1:15". Seconds are not zero-padded: 65 seconds gives "1:5". Before any tick,
     * timeRemaining is 0, so the full duration is returned.
     */
    public String timeTakent() {

        try {

            startTime = total_duration * 60 * 1000 - timeRemaining;
            long seconds = (startTime / 1000) % 60;
            long minutes = ((startTime - seconds) / 1000) / 60;
            timeTaken = minutes + ":" + seconds;

        } catch (Exception e) {

        }
        return timeTaken;

    }

    /********************* JavaScript interface for single option selection **************************/

    public class WebAppInterface {


        /**
         * Instantiate the interface
         */
        public WebAppInterface(Context c) {

        }

        /**
         * Receive the selected option index from the web page
         */
        @JavascriptInterface
        public void getvalue(final String toast) {

            // JavascriptInterface methods run on a WebView background thread, not the UI thread.
            // The question index is read when the call arrives, and the question list is changed
            // on the UI thread.
            final int questionNumber = currentQquestionNumber;

            // The string is the picked option's 0-based index.
            LogEm.e("EM", "Message from JS: " + toast);


            // A non-numeric string throws here, before any question data changes.
            final int optionIndex = Integer.valueOf(toast);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Marks are cleared first so that only one option of a single-choice question
                    // is ever marked.
                    isOptionSelected = true;

                    // clear all options, then mark the selected one
                    arrobjAllQuestions.get(questionNumber)
                            .getList_option_data().get(0).setAnsStatus(0);
                    arrobjAllQuestions.get(questionNumber)
                            .getList_option_data().get(1).setAnsStatus(0);
                    arrobjAllQuestions.get(questionNumber)
                            .getList_option_data().get(2).setAnsStatus(0);
                    arrobjAllQuestions.get(questionNumber)
                            .getList_option_data().get(3).setAnsStatus(0);

                    // The index must be between 0 and 3 and within the option list.
                    arrobjAllQuestions.get(questionNumber)
                            .getList_option_data().get(optionIndex)
                            .setAnsStatus(1);

                    // Only the first right answer is compared, so single-choice questions rely on
                    // it holding their one correct option id.
                    if (arrobjAllQuestions.get(questionNumber)
                            .getList_option_data().get(optionIndex).getOptionid()
                            .equalsIgnoreCase(arrobjAllQuestions.get(questionNumber)
                                    .getList_right_answer_data().get(0).getAnswer_optionid())) {

                        arrobjAllQuestions.get(questionNumber).setAnswerStatus(
                                "R");


                    } else {

                        arrobjAllQuestions.get(questionNumber).setAnswerStatus(
                                "W");
                    }
                }
            });
        }
    }


    /********************* JavaScript interface for multiple option selection **************************/

    class WebAppInterface_Multi {

        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        WebAppInterface_Multi(Context c) {
            mContext = c;
        }

        /**
         * Receive the comma separated selected option indexes from the web page
         */

        @JavascriptInterface
        public void showToast(final String optionIndex) {

            // The string holds the picked 0-based indexes joined by commas, such as "0,2".
            LogEm.e("EM", "Multi Option from JS: " + optionIndex);

            // The question list is changed on the UI thread, where the click handlers read it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

            // Set even when nothing is picked.
            isOptionSelected = true;

            int countMatch = 0;

            // An empty or null string leaves the marks and status unchanged, so unticking every
            // box keeps the previous answer.
            if (optionIndex != null && optionIndex.trim().length() > 0) {
                // Unlike the single-choice bridge, this reads currentQquestionNumber when the
                // runnable runs on the UI thread, not when the call arrives.
                arrobjAllQuestions.get(currentQquestionNumber)
                        .getList_option_data().get(0).setAnsStatus(0);
                arrobjAllQuestions.get(currentQquestionNumber)
                        .getList_option_data().get(1).setAnsStatus(0);
                arrobjAllQuestions.get(currentQquestionNumber)
                        .getList_option_data().get(2).setAnsStatus(0);
                arrobjAllQuestions.get(currentQquestionNumber)
                        .getList_option_data().get(3).setAnsStatus(0);

                String[] options = optionIndex.split(",");

                for (int i = 0; i < options.length; i++) {

                    // Each index must be plain digits; parseInt rejects spaces, so "0, 2" throws.
                    int selectedOption = Integer.parseInt(options[i]);

                    arrobjAllQuestions.get(currentQquestionNumber)
                            .getList_option_data()
                            .get(selectedOption).setAnsStatus(1);

                    // count how many right answers match the selected option
                    if (arrobjAllQuestions.get(currentQquestionNumber).getList_right_answer_data() != null && arrobjAllQuestions.get(currentQquestionNumber).getList_right_answer_data().size() > 0) {

                        for (int k = 0; k < arrobjAllQuestions.get(currentQquestionNumber).getList_right_answer_data().size(); k++) {

                            // Repeated indexes count again: "0,0" with right options {0} gives 2
                            // matches for 2 selections against 1 right answer, which is W.
                            if (arrobjAllQuestions.get(currentQquestionNumber).getList_right_answer_data().get(k).getAnswer_optionid().equalsIgnoreCase(arrobjAllQuestions.get(currentQquestionNumber).getList_option_data().get(selectedOption).getOptionid())) {

                                countMatch++;
                            }
                        }
                    }
                }

                // The answer is "R" when every selected option matches a right answer id and every
                // right answer is selected. For example, with right options {0, 2}, sending "0"
                // gives 1 match for 2 right answers, which is "W". Sending "0,1" gives 1 match for
                // 2 selections, which is "W".
                if (options.length == countMatch && countMatch == arrobjAllQuestions
                        .get(currentQquestionNumber).getList_right_answer_data().size()) {

                    // Correct
                    arrobjAllQuestions.get(currentQquestionNumber)
                            .setAnswerStatus("R");

                } else {
                    // Wrong
                    arrobjAllQuestions.get(currentQquestionNumber)
                            .setAnswerStatus("W");

                }
            }
                }
            });
        }
    }


    /************************* Get Right Answer Method *****************/

    public void getRightAns() {
        // Logs the 1-based position of each option whose id matches a right answer id; nothing is
        // stored.
        for (int i = 0; i < arrobjAllQuestions.get(currentQquestionNumber).getList_option_data().size(); i++) {
            for (int j = 0; j < arrobjAllQuestions.get(currentQquestionNumber).getList_right_answer_data().size(); j++) {

                // Options whose id is null or the text "null" are skipped, so they never match.
                if (arrobjAllQuestions.get(currentQquestionNumber).getList_option_data().get(i).getOptionid() != null && !arrobjAllQuestions.get(currentQquestionNumber).getList_option_data().get(i).getOptionid().equalsIgnoreCase("null")) {
                    if (arrobjAllQuestions.get(currentQquestionNumber).getList_option_data().get(i).getOptionid().equalsIgnoreCase(arrobjAllQuestions.get(currentQquestionNumber).getList_right_answer_data().get(j).getAnswer_optionid())) {

                        LogEm.e("EM", ":::::::Right Answer:::::::::" + (i + 1));

                    }
                }
            }
        }

    }

    /**
     * Opens a full-screen popup with the question at 16pt, its 1-based number and its marks,
     * anchored to the top bar. The close button dismisses it, and touches outside also close it.
     */
    private void fullViewQuestion(String htmlERNScripts, final int questionNum,
                                  String question, String marks) {
        final PopupWindow pwindo = new PopupWindow(
                IITJEEMokeTestTakeTestActivity.this);

        pwindo.setFocusable(true);
        pwindo.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pwindo.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.mcqquestionview, null, false);
        pwindo.setContentView(layout);

        pwindo.setAnimationStyle(R.style.AnimationPopupWindow);

        WebView popup = (WebView) layout.findViewById(R.id.webviewddd);
        Button cancelbutton = (Button) layout.findViewById(R.id.popupbutton);

        cancelbutton.setText(Constants.txt_close);

        String markss = "";

        try {
            // Marks "1" give 1 plus the singular word; "4" gives 4 plus the lowercased plural.
            // Non-numeric marks leave the label empty.
            int noOfMarks = Integer.parseInt(marks.trim());

            if (noOfMarks <= 1) {
                markss = noOfMarks + Constants.txt_mark;
            } else {
                markss = noOfMarks
                        + Constants.txt_marks.toLowerCase();
            }

        } catch (Exception e) {

        }

        String html1 = "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">"
                + "<html xmlns=\"http://www.w3.org/1999/xhtml\"><head>"
                + "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />"
                + "<title>StudyHub</title> "
                + htmlERNScripts
                + ""
                + "<style>"
                + "p{ clear:both;}"
                + ".ques_css, .ques_css *, .ques_css strong *, .ques_css font *, .ques_css spanxx *, font, strong, spanxx, font *, strong *, spanxx *, .GramE, spanxx.GramE, spanxx.GramE *, .ques_css spanxx.GramE { font-size:16pt !important;font-family:verdana !important; verticalx-align:middle !important; font-weight: normal !important; margin:0;padding:0; }"
                + "</style>"

                + "<script type=\"text/javascript\" language=\"Javascript\">function prepareLinks() {"

                + "var imgs = document.getElementsByTagName(\"img\");"
                + "console.log(\"imgs.length :: \"+imgs.length); "

                + "for(var i = 0; i < imgs.length; i++) {"

                + "var currentimg = imgs[i];"
                + "var img_src = currentimg.src;"
                + "img_src=img_src.replace(/\\/\\%22/g, '');"
                + "currentimg.src=img_src;"
                + "img_src = currentimg.src; "

                + "currentimg.onclick = function(){var img_src = this.src;"
                + "this.src=img_src; "

                + "console.log(\"imgs. img_src :: \"+img_src);};" + "}}"
                + "</script>"
                + "</head><body onload=\"prepareLinks();\" text='white' style='background-color:#FFFFFF;'>"
                + "<table text='white' width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\"><tr>"
                + "<td width=\"7%\" align=\"left\" valign=\"top\"><div style=\"color:#000000\">Q. "
                + (questionNum + 1)
                + ": </div></td>"
                + "<td width=\"70%\"   align=\"left\" valign=\"top\"><div style=\"width: 100%; height: 100%; margin: 0;\tpadding: 0;\toverflow: auto; color:#000000\" class=\"ques_css\">"
                + question
                + "</div></td><td width=\"20%\" align=\"right\" valign=\"top\"><div style=\"color:#000000\"> ("
                + markss
                + ")</div></td>"
                + "</tr></table>"
                + "&nbsp;</br> &nbsp;</br> &nbsp;</br>"
                + "</body></html>";

        popup.loadDataWithBaseURL("http://localhost:8087", html1, "text/html",
                "UTF-8", "");

        popup.getSettings().setJavaScriptEnabled(true);
        popup.setWebChromeClient(new WebChromeClient());
        popup.getSettings().setJavaScriptEnabled(true);

        // The anchor only supplies the window; the popup is placed at the top with a 75-pixel
        // offset on both axes.
        pwindo.showAtLocation(
                (LinearLayout) findViewById(R.id.toplinear),
                Gravity.TOP, 75, 75);

        cancelbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pwindo != null && pwindo.isShowing()) {
                    pwindo.dismiss();
                }
            }
        });

        pwindo.setOutsideTouchable(true);
    }

    /**
     * Shows test details before starting. The marks field shows the duration, which is 180 in this
     * class. Start reveals the question area, sets the question count, renders the current
     * question and starts the countdown; Cancel closes the screen.
     */
    public void dialogSHowInstruction(Context context, String testName, String testType,
                                      final int testLimit, final int testDuration) {
        // custom dialog
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.iiit_jee_instruction_layout);

        dialog.setCanceledOnTouchOutside(false);

        TextView txtCancel = (TextView) dialog.findViewById(R.id.txtCancel);
        TextView txtStart = (TextView) dialog.findViewById(R.id.txtStart);

        ImageView circleImage = (ImageView) dialog.findViewById(R.id.circle_img);
        TextView TxtTestName = (TextView) dialog.findViewById(R.id.txtTestName);
        TextView TxtTestType = (TextView) dialog.findViewById(R.id.txtTestType);
        TextView TxtQuestion = (TextView) dialog.findViewById(R.id.txtQuestion);
        TextView TxtMarks = (TextView) dialog.findViewById(R.id.txtMarks);

        TxtTestName.setText(testName);
        TxtTestType.setText(testType);
        TxtQuestion.setText(testLimit + "");
        TxtMarks.setText(testDuration + "");


        txtStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.cancel();
                toplinear.setVisibility(View.VISIBLE);
                // The count is taken from the loaded list here, so the Next-button checks work
                // only after Start.
                totalNumberOfQuestion = arrobjAllQuestions.size();
                setQuestionInWebview(currentQquestionNumber);

                // The countdown begins only now, so time spent reading instructions is not
                // counted.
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

        /*
         * keep the dialog open when user press back button
         */

        dialog.setOnKeyListener(new Dialog.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                // Returning true for every key means back is consumed and the dialog stays open.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.setCancelable(false);
                }
                return true;
            }
        });
        dialog.show();
    }

    /**
     * Alert with only a positive button: it cancels MyCounter and finishes the screen without a
     * report. The negative label is not used.
     */
    public void showExitAlert(Activity activity, String title, String message,
                              String onPositiveBUtton, String onNegativeButton) {
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setTitle(title);
        alert.setMessage(message);
        alert.setCancelable(false);
        alert.setPositiveButton(onPositiveBUtton,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        try {


                            dialog.dismiss();

                            timer.cancel();

                            countdownTime = "0";

                            finish();

                        } catch (Exception e) {
                        }
                    }
                });


        AlertDialog hint_alert = alert.create();

        hint_alert.show();

        hint_alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                getResources().getColor(R.color.sch_black_color));
    }

    /**
     * Builds the pause or time-out dialog. With "paused", Resume restarts the countdown from
     * timeRemaining and the chronometer from the question's stored time, and Abort finishes the
     * screen without a report; the other status labels the buttons for time out.
     */
    public void dialog_Practice_Paused_Test(Context context, final String status) {
        // custom dialog
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.iiit_jee_paused_time_layout);

        dialog.setCanceledOnTouchOutside(false);

        TextView endPractice = (TextView) dialog.findViewById(R.id.txt_end_practice);
        TextView resumePractice = (TextView) dialog.findViewById(R.id.resume_layout);
        ImageView circle_img = (ImageView) dialog.findViewById(R.id.circle_img);

        TextView text_create = (TextView) dialog.findViewById(R.id.txtcreate);
        TextView out_of_time = (TextView) dialog.findViewById(R.id.out_of_time_txt);

        if (status.equalsIgnoreCase("paused")) {

            circle_img.setImageDrawable(context.getResources().getDrawable(R.drawable.pause_popup));
            text_create.setText("Test Paused");
            out_of_time.setVisibility(View.GONE);

            resumePractice.setText("Resume");
            endPractice.setText("Abort Test");

        } else {

            circle_img.setImageDrawable(context.getResources().getDrawable(R.drawable.time));
            text_create.setText("Time Out");

            out_of_time.setVisibility(View.VISIBLE);

            resumePractice.setText("Abort Test");
            endPractice.setText("Submit Test");

        }

        resumePractice.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (status.equalsIgnoreCase("paused")) {
                    imgPause.setImageResource(R.drawable.pause_iit);

                    // A fresh timer starts from the remaining time; pausing with 10,725,000 ms
                    // left resumes at that value.
                    countDownTimer = new MyCountDownTimer(timeRemaining, interval);
                    countDownTimer.start();

                    // Restores the chronometer the same way as a render does, because pausing
                    // zeroed it.
                    String time = arrobjAllQuestions.get(currentQquestionNumber).getQuestionTimeTaken();

                    long timeTakenMilliSec = 0;

                    if (arrobjAllQuestions.get(currentQquestionNumber).getQuestionTimeTaken() != null &&
                            arrobjAllQuestions.get(currentQquestionNumber).getQuestionTimeTaken().trim().length() > 0) {
                        String timeTaken[] = time.split(":");

                        if (timeTaken.length == 2) {//mmss

                            timeTakenMilliSec = (timeTaken[0].trim().equalsIgnoreCase("00") ?
                                    0 : Integer.parseInt(timeTaken[0].trim())) * (60 * 1000)
                                    + Integer.parseInt(timeTaken[1]) * 1000;


                        } else if (timeTaken.length == 3) {//hhmmss

                            timeTakenMilliSec = Integer.parseInt(timeTaken[0]) * (60 * 60 * 1000)
                                    + Integer.parseInt(timeTaken[1]) * (60 * 1000)
                                    + Integer.parseInt(timeTaken[2]) * 1000;
                        }

                        simpleChronometer.setBase(SystemClock.elapsedRealtime() - timeTakenMilliSec);
                    }

                    simpleChronometer.start();
                    simpleChronometer.setFormat("Time  : %s");
                } else {
                    ((Activity) context).finish();
                }
                dialog.cancel();
            }
        });

        endPractice.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Aborting finishes the screen without a report; the countdown was already
                // cancelled by the pause.
                if (status.equalsIgnoreCase("paused")) {

                    ((Activity) context).finish();

                    dialog.dismiss();
                    dialog.cancel();
                }
            }
        });

        /*
         * keep the dialog open when user press back button
         */

        dialog.setOnKeyListener(new Dialog.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                // Back is consumed for every key, so the user must choose one of the buttons.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.setCancelable(false);
                }
                return true;
            }
        });
        dialog.show();
    }

    /**
     * Visible countdown. Each tick shows the remaining time and stores it in timeRemaining; when
     * it finishes, it opens the time-up alert.
     */
    public class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long startTime, long countDownTime) {
            super(startTime, countDownTime);
        }

        @Override
        public void onFinish() {

            try {

                // Uses the time-up dialog, which opens ReportViewActivity rather than the mock
                // report.
                showAlertTimeUp(IITJEEMokeTestTakeTestActivity.this, "StudyHub",
                        Constants.time_complete, "Ok", Constants.txt_no, 0);

            } catch (Exception e) {

            }
        }

        @Override
        public void onTick(long millisUntilFinishedweight) {
            // Counts ticks, about one per second, into the static field.
            time_of_test += 1;

            dummy_timer++;
            long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinishedweight);

            // Minutes are the total remaining minutes, not reduced by hours: 10,725,000 ms shows
            // "178 : 45"; seconds are not zero-padded.
            long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinishedweight);

            long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinishedweight)
                    - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS
                    .toMinutes(millisUntilFinishedweight));

            String.valueOf(hours).length();

            timerTextView.setText(minutes + " : " + seconds);

            // Stored last so pause, resume and timeTakent use the most recent tick.
            timeRemaining = millisUntilFinishedweight;
        }

    }


    /* ======== Timer ========= */

    public class MyCounter extends CountDownTimer {

        /**
         * Counts down from the full test length in one-second ticks.
         */
        public MyCounter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            Util.print("Time Completed.");
            Util.print("countdownTime... " + countdownTime);
            timer.cancel();
            // When countdownTime reads "00:00" it is set to "0" and the timer label shows 00:00.
            if (countdownTime.equals("00:00") || countdownTime.equals("00:00")) {

                countdownTime = "0";
                timerTextView.setText("00:00");
            }
        }

        @Override
        public void onTick(long elapsedTime) {
            // Ticks arrive in milliseconds; 125,000 ms becomes 125 seconds before formatting.
            elapsedTime = elapsedTime / 1000; // convert milliseconds to seconds
            Util.print("elapsedTime... " + elapsedTime);

            String time = Util.timerFormat(elapsedTime);

            // Publishes the remaining seconds to static fields read by other screens on each tick.
            TestChooseActivityNemr.durationMinutes = elapsedTime;

            GlobalAppClass.mcqtestpapertime = elapsedTime;

            if (timerTextView != null) {
                timerTextView.setText(time);
            }

            Util.print("Time: " + time);
            // At the last whole second the shared paper time is set to 0, so readers see the test
            // as over.
            if (elapsedTime == 1) {
                GlobalAppClass.mcqtestpapertime = 0;
            }

        }
    }
}
