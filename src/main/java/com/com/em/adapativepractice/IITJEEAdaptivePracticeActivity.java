package com.com.em.adapativepractice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import com.com.em.TestEng.ModelMcqOptionData;
import com.com.em.TestEng.Model_RightAnswerData;
import com.com.em.TestEng.PaperDetailsBean;
import com.com.em.TestEng.Question_Details;
import com.com.em.TestEng.ReportViewActivity;
import com.com.em.TestEng.ReviewQuestionIITJEE;
import com.com.em.TestEng.SetDetailsBean;
import com.com.em.TestEng.TotalQuestionForCalculation;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.LoliPopCommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.emannotate.TestChooseActivityNemr;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.ServiceTypeEnum;
import com.com.em.util.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Adaptive practice test: each next question is picked from the essay, mode or
 * difficult group depending on the previous answer and shown in a web view.
 */
public class IITJEEAdaptivePracticeActivity extends AppCompatActivity implements OnClickListener {
    /**
     * Grouped question lists from the data source. setQuestionOnWebView reads entry 0 as the essay
     * group, 1 as mode and 2 as difficult, and each entry holds its questions in
     * getAllQuestionWithQuestionType.
     */
    ArrayList<Question_Details> arrobjAllQuestions;
    /**
     * Questions actually shown, in the order shown. Index i here is question i+1 on screen, and
     * onClick sets currentQquestionNumber to this list's size before a new question is appended.
     */
    ArrayList<Question_Details> arrobjAllQuestionsTemp;
    private String board_service_id;
    ImageView button_back;
    ArrayList<SetDetailsBean> arrobjRequiredPapersDetails;
    ArrayList<SetDetailsBean> arrobjRequiredContainerDetails;
    private TextView txt_textshowselectedchapter;
    private Chronometer simpleChronometer;
    private Chronometer simpleChronometerTop;
    ArrayList<Integer> arrReposServiceId;
    private Dialog exitDialog, submitDialog;
    private String str_board_container_id;
    CommentsDataSource datasource = null;
    private SqlQueriesSingletonEnum sqlQueriesSingleton;
    private TextView txt_textshowtimeduration;
    private TextView txt_ques_number;
    /**
     * Static, so one MyCounter is shared by every instance of this activity. The dialogs cancel it
     * inside try blocks.
     */
    public static MyCounter timer;
    private TextView timerTextView;
    private TextView txtQuestionTime;
    private TextView txtMarks;
    private TextView txtRightAns;
    private TextView txtTitle, tvMCQEndTest;
    private LinearLayout clickTimer;

    ArrayList<TotalQuestionForCalculation> arrobjAllQuestionsCounts;
    private WebView webView2;
    TextView[] imageViews = null;
    /**
     * Zero-based index into arrobjAllQuestionsTemp of the question on screen. Previous lowers it
     * by one, and Next jumps it to the size of the shown list.
     */
    private int currentQquestionNumber = 0;

    private int total_duration = 0;
    private int totalNumberOfQuestion = 0;
    private String countdownTime = "";
    private final long interval = 1 * 1000;
    private SeekbarWithIntervalsAdaptive SeekbarWithIntervals = null;
    private String timeTaken = "00";
    private long startTime = 0;
    String subjectId = "0";
    String subjectContainerId = "0";
    RecyclerView mRecyclerView;
    RecyclerView.Adapter mAdapterData;
    RecyclerView.LayoutManager mLayoutManager;
    RelativeLayout toplinear;
    private LinearLayout idSeckBar;
    private RelativeLayout seekbar_layout;
    ArrayList<PaperDetailsBean> paperDetailsBean;
    int paperId = -1;
    private LoliPopCommentsDataSource datasourceInsert;
    /**
     * Set to 45 in onCreate for both service types, as totalQuestionShow is set to 10.
     */
    int limitData = 0;
    int dummy_timer;

    public Button nextButton, preButton, endButton, reviewButton, resetBtn;
    private ImageView imgPause;
    /**
     * Static, so these counters keep their values across activity instances and can be read by
     * other screens. In this class correct_answer and time_of_test only grow, and
     * setQuestionsPositions sets total_question to 10.
     */
    public static int correct_answer = 0, attempt_ques = 0, attemped_count = 0,
            total_question = 0, time_of_test = 0, reviewCount = 1;
    private TextView tvLeftLevel4;
    private TextView tvLeftLevel3;
    private TextView tvLeftLevel2;
    private TextView tvLeftLevel1;
    private TextView tvMiddleLevel;
    private TextView tvRightLevel1;
    private TextView tvRightLevel2;
    private TextView tvRightLevel3;
    private TextView tvRightLevel4;
    private TextView tvRightLevel5;
    private TextView tvAdaptiveEndTest;
    private int totalQuestionShow = 0;
    private String allChaptersids = "";
    /**
     * Sizes of the essay, mode and difficult groups, filled by getAllQuestions. Their sum must
     * exceed 10 for the test to start.
     */
    private int essayTotalQ = 0;
    private int modeTotalQ = 0;
    private int diffTotalQ = 0;
    /**
     * Counts of consecutive right answers in the essay and mode groups, kept by updateStreaks.
     * They limit how long setQuestionOnWebView stays in those groups.
     */
    private int essayWCount = 0;
    private int modeWCount = 0;
    /**
     * Number of questions handed out from each group. Each count is also the index of the next
     * question to take from that group.
     */
    private int usedEssayQuestion = 0;
    private int usedModeQuestion = 0;
    private int usedDiffQuestion = 0;
    /**
     * Group of the question last appended ('M', 'D' or 'E'). It starts as 'M', and together with
     * questStatus it decides the next pick.
     */
    private String qtype = "M";
    /**
     * Result of the last graded question, where 'R' counts as right. It stays empty until the
     * first grading, and setQuestionOnWebView treats empty as not right.
     */
    private String questStatus = "";
    private String serviceType = "";
    private String popupTestMessage = "", popupTestType = "";
    private MyCountDownTimer countDownTimer;
    /**
     * Milliseconds left as of the last MyCountDownTimer tick. timeTakent subtracts it from the
     * full duration.
     */
    long timeRemaining;
    /**
     * True while the shown question has an answer waiting to be graded. It makes the Next button
     * act as a Submit that grades instead of advancing.
     */
    private boolean isSaveEnabled = false;
    private boolean isMultiOption = false, isIntigerQuestion = false;
    String chapterId = "0";
    /**
     * The top chronometer's first two time fields, captured when the test is paused. Resume uses
     * them to restore that chronometer's count.
     */
    String pauseTimeTxt = "0:0";
    /**
     * Guard that lets the top chronometer start once for the whole test, on the first question,
     * rather than on every question.
     */
    private boolean isTopChronoMeter = false;


    /**
     * Called when the activity is first created.
     **/
    @SuppressLint({
            "JavascriptInterface",
            "NewApi"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window title is removed before setContentView, because requestWindowFeature must be
        // called before content is set.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.adaptive_practice);

        seekbar_layout = (RelativeLayout) findViewById(R.id.seekbar_layout);
        arrobjRequiredPapersDetails = new ArrayList<SetDetailsBean>();
        arrobjAllQuestionsCounts = new ArrayList<TotalQuestionForCalculation>();
        arrobjRequiredContainerDetails = new ArrayList<SetDetailsBean>();
        paperDetailsBean = new ArrayList<PaperDetailsBean>();

        button_back = (ImageView) findViewById(R.id.button_back);
        mRecyclerView = (RecyclerView) findViewById(R.id.questionCircle);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // This grid manager replaces the linear one set just before it, so question numbers lay
        // out in 30 columns.
        final GridLayoutManager manager = new GridLayoutManager(this, 30);
        mRecyclerView.setLayoutManager(manager);

        clickTimer = (LinearLayout) findViewById(R.id.clickTimer);
        toplinear = (RelativeLayout) findViewById(R.id.toplinear);
        idSeckBar = (LinearLayout) findViewById(R.id.idSeckBar);
        // The header stays hidden until GetAllQuestions finds enough questions to start.
        toplinear.setVisibility(View.INVISIBLE);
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

        // Review stays disabled until the first Next tap that moves past a question.
        reviewButton.setVisibility(View.VISIBLE);
        reviewButton.setEnabled(false);

        simpleChronometer = (Chronometer) findViewById(R.id.simpleChronometer);
        simpleChronometerTop = (Chronometer) findViewById(R.id.simpleChronometerTop);
        txt_textshowtimeduration = (TextView) findViewById(R.id.textshowtimeduration);
        txt_textshowselectedchapter = (TextView) findViewById(R.id.textshowselectedchapter);
        txt_ques_number = (TextView) findViewById(R.id.txt_ques_number);
        timerTextView = (TextView) findViewById(R.id.timer);
        txtQuestionTime = (TextView) findViewById(R.id.txtQuestionTime);
        txtMarks = (TextView) findViewById(R.id.txtMarks);
        txtTitle = (TextView) findViewById(com.ebs.android.sdk.R.id.txtTitle);
        txtRightAns = (TextView) findViewById(R.id.txtRightAns);


        webView2 = (WebView) findViewById(R.id.webviewAdaptive);

        webView2.setWebChromeClient(new WebChromeClient());
        webView2.getSettings().setJavaScriptEnabled(true);
        webView2.requestFocus();

        webView2.setClickable(true);
        webView2.setFocusableInTouchMode(true);
        webView2.setFocusable(true);
        webView2.setScrollbarFadingEnabled(true);
        webView2.setVerticalScrollBarEnabled(false);
        webView2.setHorizontalScrollBarEnabled(false);
        webView2.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView2.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_INSET);
        webView2.setBackgroundColor(Color.TRANSPARENT);
        // Registers the bridge that the question page calls as AndroidMsgAzad. Its getvalue method
        // sends grading results back into this activity.
        webView2.addJavascriptInterface(new WebAppInterface_Azad(this), "AndroidMsgAzad");

        endButton.setText(Constants.submitTest);
        reviewButton.setText(Constants.txt_review);
        nextButton.setText(Constants.textnext);

        webView2.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Each new question starts scrolled to the top. A NullPointerException from the
                // superclass call is ignored so that loading is not interrupted.
                view.scrollTo(0, 0);
                try {
                    super.onPageFinished(view, url);
                } catch (NullPointerException e) {
                }
            }

            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                if (view != null) {
                    view.invalidate();
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // serve local content files, decrypted on the fly
                url = url.substring(url.indexOf("8087/") + 5).trim();

                String pathtype = "";
                String encoding = "";
                InputStream is = null;

                // The MIME type is picked by a substring found anywhere in the path, checked in
                // the order jpg, png, swf, mp4. Any other file is served as UTF-8 JavaScript.
                if (url.contains("jpg")) {
                    pathtype = "image/jpg";
                } else if (url.contains("png")) {
                    pathtype = "image/png";
                } else if (url.contains("swf")) {
                    pathtype = "application/x-shockwave-flash";
                } else if (url.contains("mp4")) {
                    pathtype = "video/mp4";
                } else {
                    pathtype = "application/javascript";
                    encoding = "UTF8";
                }

                try {

                    // The relative path is resolved under a fixed application folder on the
                    // storage directory, and %20 is turned back into spaces, so 'img/a%20b.png'
                    // opens 'img/a b.png'.
                    String s = Util.getStorageDirectories() + "/Acmestudy/" + Constants.projectName + "/" + url;

                    Log.e("EM", "DisplayQuestionTypeservice path:::::" + s);
                    s = s.replaceAll("%20", " ");

                    File f = new File(s);
                    FileInputStream fis = new FileInputStream(f);

                    Log.e("EM", "File ji:::" + f.getAbsolutePath());

                    // The file is decrypted with AES in CBC mode, using the key and IV from
                    // Constants. The cipher stream is passed to the WebView unread, so decryption
                    // happens as the WebView reads it.
                    SecretKeySpec sks = new SecretKeySpec(Constants.key, "AES");
                    IvParameterSpec ips = new IvParameterSpec(Constants.iv);
                    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                    cipher.init(Cipher.DECRYPT_MODE, sks, ips);
                    CipherInputStream cis = new CipherInputStream(fis, cipher);
                    is = cis;

                } catch (Exception e) {
                    Log.e("EM", "Exception aa gaya hai ji:::" + e);
                    // Any failure, such as a missing file, returns null, which lets the WebView
                    // load the request in its own way.
                    return null;
                }

                return new WebResourceResponse(pathtype, encoding, is);
            }
        });


        // The first navigator entry with rack type "4" supplies the subject id and the container
        // id. With no such entry both stay "0", and the queries in GetAllQuestions use that value.
        for (int i = 0; i < GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size(); i++) {

            if ("4".equals(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(i).getRack_type_id())) {

                subjectId = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(i).getRack_id();
                subjectContainerId = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(i).getRack_container_id();
                LogEm.e("EM", "*****************subjectId****************>" + subjectId);

                break;
            }
        }

        board_service_id = Constants.board_service_id;
        arrReposServiceId = Constants.arrReposServiceId;
        str_board_container_id = Constants.str_board_container_id;
        // The service id is taken from the first repository id before the extras are read. A
        // missing bundle throws inside this block but leaves that id set. An empty id list keeps
        // the Constants value and skips reading the chapter ids.
        try {
            board_service_id = String.valueOf(arrReposServiceId.get(0));

            Bundle extras = getIntent().getExtras();
            if (extras.containsKey("chapterId")) {
                allChaptersids = extras.getString("chapterId");
            }
        } catch (Exception e) {
        }

        serviceType = Constants.board_service_Type;
        String className = GlobalAppClass.studentSessionBean.getSelected_class_name();

        // Both branches set the same counts and title. Only the type label used in the popups
        // differs between JEE Advanced and JEE Main.
        if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.TWENTYTHREE.toString()) && className.toLowerCase().contains("advanced")) {
            totalQuestionShow = 10;
            limitData = 45;
            txtTitle.setText("Adaptive Practice");
            popupTestMessage = "Single Chapter Test";
            popupTestType = "(Jee Advanced)";
        } else {
            totalQuestionShow = 10;
            limitData = 45;
            txtTitle.setText("Adaptive Practice");
            popupTestMessage = "Single Chapter Test";
            popupTestType = "(Jee Main)";
        }

        // The shown-questions list must exist before the loader runs, because its onPostExecute
        // appends the first question to it.
        arrobjAllQuestionsTemp = new ArrayList<Question_Details>();
        new GetAllQuestions().execute();
    }

    /**
     * Updates the streak counts from the last graded question. A right 'M' resets the essay count
     * and adds one to the mode count, a right 'E' does the reverse, and a right 'D' resets both; a
     * wrong or skipped answer changes neither. Example: three right mode answers in a row give
     * modeWCount 1, 2 and then 3. At 3 the mode rule in setQuestionOnWebView fails, so the next
     * pick moves to the difficult group.
     */
    private void updateStreaks() {
        if (qtype.equalsIgnoreCase("M") && questStatus.equalsIgnoreCase("R")) {
            essayWCount = 0;
            modeWCount = modeWCount + 1;
        } else if (qtype.equalsIgnoreCase("E") && questStatus.equalsIgnoreCase("R")) {
            essayWCount = essayWCount + 1;
            modeWCount = 0;
        } else if (qtype.equalsIgnoreCase("D") && questStatus.equalsIgnoreCase("R")) {
            essayWCount = 0;
            modeWCount = 0;
        }
    }

    /**
     * Handles the test's controls: Next grades or advances, Previous steps back, end and back open
     * the end-test dialog, review opens the review screen, reset clears the shown answer, and the
     * timer area pauses the test.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.next) {
            // With an answer pending, Next only grades it. Multiple-answer questions call
            // checkAns, integer questions are graded here from the seekbar, and single-answer
            // questions call checkCorrectAns. The page reports the script results through
            // WebAppInterface_Azad.
            if (isSaveEnabled) {
                if (isMultiOption) {
                    webView2.loadUrl("javascript:checkAns()");
                    isSaveEnabled = false;
                    nextButton.setText(Constants.textnext);
                } else if (isIntigerQuestion) {
                    // Integer questions are graded natively. getSeekbarData sets R or W on the
                    // shown question, and that status is copied into questStatus before
                    // updateStreaks runs, so the next pick sees it.
                    webView2.loadUrl("javascript:showDesc()");
                    isIntigerQuestion = false;
                    isSaveEnabled = false;
                    nextButton.setText(Constants.textnext);
                    getSeekbarData(currentQquestionNumber);
                    questStatus = String.valueOf(arrobjAllQuestionsTemp.get(currentQquestionNumber).getAnswerStatus());
                    updateStreaks();

                } else {
                    webView2.loadUrl("javascript:checkCorrectAns('1')");
                    isSaveEnabled = false;
                    nextButton.setText(Constants.textnext);
                }
                // Grading the tenth question (index 9) ends the test: Next is hidden and the
                // submit dialog opens.
                if (currentQquestionNumber == 9) {
                    nextButton.setVisibility(View.GONE);
                    endButton.setText(Constants.submitTest);
                    showSubmitIndiaDialog("Submit Test");
                }


            } else {
                // Without a pending answer, Next advances. From the first advance onward the
                // review screen can be opened.
                reviewButton.setVisibility(View.VISIBLE);
                reviewButton.setEnabled(true);
                try {
                    // The per-question chronometer text looks like 'Time  : 01:25'. Splitting it
                    // on ':' gives 'Time  ', ' 01' and '25', so parts 1 and 2 are the minutes and
                    // seconds.
                    String time = String.valueOf(simpleChronometer.getText());
                    LogEm.e("EM", ":::::::::::Time Taken:::::::::::::" + time);
                    String[] timeTaken = time.split(":");
                    // The stored text keeps the leading space, as in ' 01:25'. The resume handlers
                    // trim it before they parse the minutes.
                    arrobjAllQuestionsTemp.get(currentQquestionNumber).setQuestionTimeTaken(timeTaken[1] + ":" + timeTaken[2]);
                    if (arrobjAllQuestionsTemp.get(currentQquestionNumber).getAnswerStatus().equalsIgnoreCase("R")) {
                        // Minutes and seconds of the time are added for right answers, so 01:25
                        // adds 85. time_of_test and correct_answer are static, so they are shared
                        // by all instances and never reset in this class.
                        time_of_test = time_of_test + Integer.parseInt(timeTaken[1].trim()) * 60 + Integer.parseInt(timeTaken[2].trim());

                        correct_answer = correct_answer + 1;
                        System.out.println("ANITA: time_of_test " + time_of_test + " :correct_answer: " + correct_answer);

                    }
                } catch (Exception e) {

                }


                nextButton.setText(Constants.textnext);
                // The next index is the count of shown questions, so after stepping back with
                // Previous the test still continues from the end. Indices 0 to 9 give ten
                // questions, and reaching 10 opens the submit dialog instead.
                currentQquestionNumber = arrobjAllQuestionsTemp.size();
                if (currentQquestionNumber <= 9) {
                    setQuestionOnWebView();
                    // The strip of question numbers is 1-based, hence the plus one.
                    setQuestionsPositions(currentQquestionNumber + 1);
                } else {
                    nextButton.setVisibility(View.GONE);
                    endButton.setText(Constants.submitTest);
                    showSubmitIndiaDialog("Submit Test");
                }
            }

        } else if (view.getId() == R.id.previous) {
            // Steps back one question, never below the first.
            if (currentQquestionNumber != 0) {

                currentQquestionNumber = currentQquestionNumber - 1;
                setQuestionInWebview(currentQquestionNumber);
            }

        } else if (view.getId() == R.id.button_back) {
            // The back control and the end button both open the end-test form of the submit
            // dialog, because "0" takes its last branch.
            showSubmitIndiaDialog("0");

        } else if (view.getId() == com.torvirix.R.id.end) {
            showSubmitIndiaDialog("0");

        } else if (view.getId() == R.id.review_btn) {
            // Passes the shown questions, with the current index as the count, to the review
            // screen.
            Intent intent = new Intent(this, ReviewQuestionIITJEE.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", arrobjAllQuestionsTemp);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("bundle", bundle);
            intent.putExtra("totalQuestion", currentQquestionNumber);
            startActivity(intent);
        } else if (view.getId() == R.id.resetBtn) {

            // Reset marks the question skipped ('S'), clears the selection flag on its first four
            // options and redraws it. The question must have at least four options.
            arrobjAllQuestionsTemp.get(currentQquestionNumber).setAnswerStatus(
                    "S");
            arrobjAllQuestionsTemp.get(currentQquestionNumber)
                    .getList_option_data().get(0).setAnsStatus(0);
            arrobjAllQuestionsTemp.get(currentQquestionNumber)
                    .getList_option_data().get(1).setAnsStatus(0);
            arrobjAllQuestionsTemp.get(currentQquestionNumber)
                    .getList_option_data().get(2).setAnsStatus(0);
            arrobjAllQuestionsTemp.get(currentQquestionNumber)
                    .getList_option_data().get(3).setAnsStatus(0);
            setQuestionInWebview(currentQquestionNumber);

        } else if (view.getId() == R.id.clickTimer) {
            try {
                // Pausing stores the top chronometer's first two fields in pauseTimeTxt and the
                // question time on the shown question. It then zeroes and stops both chronometers,
                // so resume can rebuild them from the saved values.
                String pauseTime1 = String.valueOf(simpleChronometerTop.getText());
                String[] pauseTime1Arr = pauseTime1.split(":");
                pauseTimeTxt = pauseTime1Arr[0] + ":" + pauseTime1Arr[1];
                simpleChronometerTop.setBase(SystemClock.elapsedRealtime());
                simpleChronometerTop.stop();

                String time = String.valueOf(simpleChronometer.getText());
                LogEm.e("EM", ":::::::::::Time Taken:::::::::::::" + time);
                String[] timeTaken = time.split(":");

                arrobjAllQuestionsTemp.get(currentQquestionNumber).setQuestionTimeTaken(timeTaken[1] + ":" + timeTaken[2]);

                simpleChronometer.setBase(SystemClock.elapsedRealtime());
                simpleChronometer.stop();
            } catch (Exception e) {
            }


            showAdaptivePauseTest(this);

        }
    }

    /**
     * Grades an integer question from the seekbar, whose position 0 means nothing was chosen and
     * leaves the status alone. Position p means the digit p-1, matching the labels -1 to 9 from
     * getIntervals. Example: position 4 stores 3 as the seekbar value, and sets 'R' only when the
     * first option's text, with HTML and newlines stripped, reads "3"; otherwise it sets 'W'. The
     * parameter hides the field of the same name.
     */
    public void getSeekbarData(int currentQquestionNumber) {
        int str_seek_val = -1;
        if (Integer.valueOf(getSeekbarWithIntervals().getProgress()) == 0) {
            str_seek_val = -1;
        } else {
            str_seek_val = Integer.valueOf(getSeekbarWithIntervals().getProgress()) - 1;
        }
        if (str_seek_val != -1) {
            arrobjAllQuestionsTemp.get(currentQquestionNumber).setSeekBarValue(str_seek_val);
            try {
                String optionText = Html.fromHtml(arrobjAllQuestionsTemp.get(currentQquestionNumber).getList_option_data().get(0).getOptiontext()).toString();
                if (optionText.contains("\n")) {
                    optionText = optionText.replace("\n", "");
                }
                if (optionText.equalsIgnoreCase(String.valueOf(str_seek_val))) {
                    arrobjAllQuestionsTemp.get(currentQquestionNumber).setAnswerStatus("R");
                } else {
                    arrobjAllQuestionsTemp.get(currentQquestionNumber).setAnswerStatus("W");
                }
            } catch (Exception e) {
            }
        }
        System.out.println("list Progressssssssssss " + getSeekbarWithIntervals().getProgress());
    }

    /**
     * Time-up dialog. 'Check again' only closes it. Submit cancels the shared timer, opens
     * ReportViewActivity with the grouped questions, the paper configuration, the question count,
     * the duration and the time from timeTakent, then finishes.
     */
    public void showAlertTimeUp(final Activity activity, String strTitle, String strMessage, String positiveButton, String NegativeButton, int ans) {
        try {
            submitDialog = new Dialog(IITJEEAdaptivePracticeActivity.this);
            submitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            submitDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(android.graphics.Color.TRANSPARENT));
            submitDialog.setContentView(R.layout.dialog_submit_india_mcq_test_layout);
            submitDialog.setCanceledOnTouchOutside(false);
            TextView tvMCQTestDialogTitle = (TextView) submitDialog.findViewById(R.id.tvMCQTestDialogTitle);
            TextView tvMCQTestDialogMessage = (TextView) submitDialog.findViewById(R.id.tvMCQTestDialogMessage);
            TextView tvMCQCheckAgain = (TextView) submitDialog.findViewById(R.id.tvMCQCheckAgain);
            TextView tvMCQSubmit = (TextView) submitDialog.findViewById(R.id.tvMCQSubmit);


            tvMCQCheckAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    submitDialog.dismiss();
                }
            });

            tvMCQSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        submitDialog.dismiss();
                        timer.cancel();
                        countdownTime = "0";
                        Intent intent = new Intent(IITJEEAdaptivePracticeActivity.this, ReportViewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", arrobjAllQuestions);
                        bundle.putSerializable("configData", arrobjRequiredPapersDetails);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("bundle", bundle);
                        intent.putExtra("Question", totalQuestionShow);
                        intent.putExtra("totalTime", total_duration);
                        intent.putExtra("totalTimeTaken", timeTakent());
                        startActivity(intent);
                        finish();
                    } catch (Exception e) {

                    }
                }
            });

            submitDialog.show();
        } catch (Exception e) {

        }

    }

    /**
     * Maps a zero-based option index given as text to its letter, '0' to 'A' through '3' to 'D'.
     * Any other text, such as '7', also gives 'A'.
     */
    protected String ConvertAlphabate(String alpha) {
        if (alpha.equalsIgnoreCase("0")) {
            return "A";
        } else if (alpha.equalsIgnoreCase("1")) {
            return "B";
        } else if (alpha.equalsIgnoreCase("2")) {
            return "C";
        } else if (alpha.equalsIgnoreCase("3")) {
            return "D";
        }
        return "A";
    }

    /**
     * Rebuilds the question-number adapter from the shown questions and passes the current index
     * to it.
     */
    public void setQuestionRow() {
        //set set adapter
        mAdapterData = new QuestionNumberViewAdaptive(arrobjAllQuestionsTemp, this, this, currentQquestionNumber);
        mRecyclerView.setAdapter(mAdapterData);
    }

    /**
     * Loads the grouped questions in two steps. The local source first returns a question id list
     * for the status filter ("all" or "S,W,R"), then questions are fetched with queryOpr (" IN "
     * or " NOT IN ") applied to that list. A null or "null" list becomes "0", so a list is always
     * passed on. A group count is overwritten only when its list is present, and fewer than three
     * groups end the reading early, leaving the other counts as they were.
     */
    public void getAllQuestions(String queryOpr, String qidStatus) {
        datasourceInsert = new LoliPopCommentsDataSource(this, "", "");
        datasourceInsert.open();
        String questionIds = datasourceInsert.getAllQuestionsForAdaptive(str_board_container_id, paperId, Constants.licenseId, qidStatus);
        datasourceInsert.close();

        if (questionIds == null || questionIds.equalsIgnoreCase("null")) {
            questionIds = "0";
        }

        arrobjAllQuestions = new ArrayList<Question_Details>();
        datasource = new CommentsDataSource(this, "", "");
        datasource.open();
        arrobjAllQuestions = datasource.getAllQuestioniForPaperServiceIITJEEAdaptivePractice(board_service_id, str_board_container_id, questionIds, queryOpr);
        datasource.close();
        if (arrobjAllQuestions != null && arrobjAllQuestions.size() > 0) {
            try {
                if (arrobjAllQuestions.get(0).getAllQuestionWithQuestionType() != null) {
                    essayTotalQ = arrobjAllQuestions.get(0).getAllQuestionWithQuestionType().size();
                }
                if (arrobjAllQuestions.get(1).getAllQuestionWithQuestionType() != null) {
                    modeTotalQ = arrobjAllQuestions.get(1).getAllQuestionWithQuestionType().size();
                }
                if (arrobjAllQuestions.get(2).getAllQuestionWithQuestionType() != null) {
                    diffTotalQ = arrobjAllQuestions.get(2).getAllQuestionWithQuestionType().size();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Looks up the seekbar view on first use and keeps it.
     */
    private SeekbarWithIntervalsAdaptive getSeekbarWithIntervals() {
        if (SeekbarWithIntervals == null) {
            SeekbarWithIntervals = (SeekbarWithIntervalsAdaptive) findViewById(R.id.seekbarWithIntervals);
        }
        return SeekbarWithIntervals;
    }

    /**
     * Eleven labels: "-1" followed by the digits 0 to 9. Position 0 is the "-1" label, meaning no
     * answer, which is why getSeekbarData subtracts one.
     */
    private List<String> getIntervals() {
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
     * Back never leaves directly. It opens the exit dialog, and choosing exit there saves the
     * attempt.
     */
    @Override
    public void onBackPressed() {
        showIndiaExitDialog();
    }

    /**
     * Generic yes/no alert. Yes clears countdownTime and saves through SaveAllQuestions, which
     * then opens the report; No only closes the alert. The buttons are recoloured after show()
     * because AlertDialog only returns its buttons once it has been shown.
     */
    public void showAlertBack(final Activity activity, String strTitle, String strMessage, String positiveButton, String NegativeButton, int ans) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setTitle(strTitle);
        alertDialog.setMessage(strMessage);
        alertDialog.setCancelable(false);

        // Setting Positive "Yes" Button
        alertDialog.setPositiveButton(positiveButton,
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            dialog.dismiss();
                            countdownTime = "0";
                            new SaveAllQuestions().execute();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        // Setting Negative "NO" Button
        alertDialog.setNegativeButton(NegativeButton,
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        LogEm.e("EM", "Pressed Negative");
                        dialog.cancel();
                    }
                });

        // Showing Alert Message
        AlertDialog dd = alertDialog.create();
        dd.show();
        dd.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.sch_black_color));
        dd.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.sch_black_color));
    }

    /**
     * Shows a question full screen in a popup. gg is placed in the head before the style block, k
     * is the zero-based number shown as 'Q. k+1', qs is the question HTML and m holds the marks.
     */
    private void fullViewQuestion(String gg, int k, String qs, String m) {
        LayoutInflater layoutInflater
                = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        final PopupWindow popupMessage = new PopupWindow(this);
        popupMessage.setFocusable(true);
        popupMessage.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupMessage.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        View popupView = layoutInflater.inflate(R.layout.mcqquestionview, null, false);
        popupMessage.setContentView(popupView);
        popupMessage.setAnimationStyle(R.style.AnimationPopupWindow);

        WebView view = (WebView) popupView.findViewById(R.id.webviewddd);
        Button b = (Button) popupView.findViewById(R.id.popupbutton);
        b.setText(Constants.txt_close);
        String mark = m;
        String mm = "";

        // The marks text is singular up to 1 and plural above it: "1" gives '1' with the singular
        // label, and "3" gives '3' with the lowercased plural label. Non-numeric marks leave the
        // text empty.
        try {
            int value = Integer.parseInt(mark.trim());
            if (value <= 1) {
                mm = value + Constants.txt_mark;
            } else {
                mm = value + Constants.txt_marks.toLowerCase();
            }
        } catch (Exception e) {
        }

        StringBuilder html = new StringBuilder();
        String leftPadding = "p{ clear:both;}" +
                ".ques_css, .ques_css *, .ques_css strong *, .ques_css font *, .ques_css spanxx *, " +
                "font, strong, spanxx, font *, strong *, spanxx *, .GramE, spanxx.GramE, spanxx.GramE *, .ques_css spanxx.GramE { font-size:16pt !important;font-family:verdana !important; verticalx-align:middle !important; font-weight: normal !important; margin:0;padding:0; }"
                + "</style>";

        // The onload script rewrites every image source to drop each '/%22' sequence, and logs the
        // result.
        String JavaScript = "<script type=\"text/javascript\" language=\"Javascript\">"
                + "function prepareLinks() {"
                + "var imgs = document.getElementsByTagName(\"img\");"
                + "console.log(\"imgs.length :: \"+imgs.length); "
                + "for(var i = 0; i < imgs.length; i++) {var currentimg = imgs[i];var img_src = currentimg.src;img_src=img_src.replace(/\\/\\%22/g, '');currentimg.src=img_src;img_src = currentimg.src; currentimg.onclick = function(){var img_src = this.src;this.src=img_src; console.log(\"imgs. img_src :: \"+img_src);};}}" +
                "</script>";

        html.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\"><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /><title>Acme Study</title> ")
                .append(gg).append("<style>").append(leftPadding)
                .append(JavaScript)
                .append(Util.getMathMlData())
                .append("</head><body onload=\"prepareLinks();\" text='white' style='background-color:#FFFFFF;'><table text='white' width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\"><tr><td width=\"7%\" align=\"left\" valign=\"top\">" +
                        "<div style=\"color:#000000\">Q. ").append(k + 1).append(": </div>" + "</td><td width=\"70%\"   align=\"left\" valign=\"top\">" +
                        "<div style=\"width: 100%; height: 100%; margin: 0;" + "\tpadding: 0;" + "\toverflow: auto; color:#000000\" class=\"ques_css\">").append(qs).append("</div>" +
                        "</td><td width=\"20%\" align=\"right\" valign=\"top\">" +
                        "<div style=\"color:#000000\"> (").append(mm)
                .append(")</div></td></tr></table>" + "&nbsp;</br>" + " &nbsp;</br>" + " &nbsp;</br>" +
                        "</body></html>");
        String str = null;
        try {
            str = html.toString();
        } catch (Exception ex) {
        }
        String mime = "text/html";
        String encoding = "UTF-8";


        // Uses the same local base URL as the main view, so relative paths in the question resolve
        // under localhost:8087.
        view.loadDataWithBaseURL("http://localhost:8087", str, mime, encoding, "");
        view.getSettings().setJavaScriptEnabled(true);
        view.setWebChromeClient(new WebChromeClient());
        view.getSettings().setJavaScriptEnabled(true);
        popupMessage.showAtLocation((LinearLayout) findViewById(R.id.toplinear),
                Gravity.TOP, 75, 75);

        // The close button dismisses the popup if it is still showing.
        Button b2 = (Button) popupView.findViewById(R.id.popupbutton);
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (popupMessage != null && popupMessage.isShowing()) {
                    popupMessage.dismiss();
                }
            }
        });
        popupMessage.setOutsideTouchable(true);

    }

    /**
     * Picks the next question, appends it to the shown list, renders it and restarts the
     * per-question clock. It must run only after the previous answer is graded, because it reads
     * qtype and questStatus to choose a group and then advances that group's used counter.
     */
    public void setQuestionOnWebView() {
        // parentCount is the question group in arrobjAllQuestions: 0 essay, 1 mode, 2 difficult
        int parentCount = -1;
        int indexofQuestions = -1;
        // The first question comes from the mode group if it has any questions, otherwise from
        // difficult, otherwise from essay.
        if (currentQquestionNumber == 0 && modeTotalQ != 0) {
            parentCount = 1;
            indexofQuestions = usedModeQuestion;
            usedModeQuestion++;
            qtype = "M";
        } else if (currentQquestionNumber == 0 && diffTotalQ != 0) {
            parentCount = 2;
            indexofQuestions = usedDiffQuestion;
            usedDiffQuestion++;
            qtype = "D";
        } else if (currentQquestionNumber == 0 && essayTotalQ != 0) {
            parentCount = 0;
            indexofQuestions = usedEssayQuestion;
            usedEssayQuestion++;
            qtype = "E";
        } else {
            // After a mode question, a right answer stays in mode while modeWCount is at most 2
            // and mode questions remain; otherwise it goes to difficult, then essay, then mode. A
            // wrong or skipped answer goes to essay, then mode, then difficult. A run of three
            // right mode answers raises the count to 3, which moves the test up.
            if (qtype.equalsIgnoreCase("M")) {
                if (questStatus.equalsIgnoreCase("R")) {
                    if (modeWCount <= 2 && modeTotalQ > usedModeQuestion) {
                        parentCount = 1;
                        indexofQuestions = usedModeQuestion;
                        usedModeQuestion++;
                        qtype = "M";
                    } else if (diffTotalQ > usedDiffQuestion) {
                        parentCount = 2;
                        indexofQuestions = usedDiffQuestion;
                        usedDiffQuestion++;
                        qtype = "D";

                    } else if (essayTotalQ > usedEssayQuestion) {
                        parentCount = 0;
                        indexofQuestions = usedEssayQuestion;
                        usedEssayQuestion++;
                        qtype = "E";
                    } else {
                        parentCount = 1;
                        indexofQuestions = usedModeQuestion;
                        usedModeQuestion++;
                        qtype = "M";
                    }
                } else {
                    if (essayTotalQ > usedEssayQuestion) {
                        parentCount = 0;
                        indexofQuestions = usedEssayQuestion;
                        usedEssayQuestion++;
                        qtype = "E";
                    } else if (modeTotalQ > usedModeQuestion) {
                        parentCount = 1;
                        indexofQuestions = usedModeQuestion;
                        usedModeQuestion++;
                        qtype = "M";
                    } else {
                        parentCount = 2;
                        indexofQuestions = usedDiffQuestion;
                        usedDiffQuestion++;
                        qtype = "D";
                    }
                }
            } else if (qtype.equalsIgnoreCase("D")) {
                if (questStatus.equalsIgnoreCase("R")) {
                    if (diffTotalQ > usedDiffQuestion) {
                        parentCount = 2;
                        indexofQuestions = usedDiffQuestion;
                        usedDiffQuestion++;
                        qtype = "D";

                    } else if (modeTotalQ > usedModeQuestion) {
                        parentCount = 1;
                        indexofQuestions = usedModeQuestion;
                        usedModeQuestion++;
                        qtype = "M";
                    } else if (essayTotalQ > usedEssayQuestion) {
                        parentCount = 0;
                        indexofQuestions = usedEssayQuestion;
                        usedEssayQuestion++;
                        qtype = "E";
                    } else {
                        parentCount = 2;
                        indexofQuestions = usedDiffQuestion;
                        usedDiffQuestion++;
                        qtype = "D";
                    }
                } else {
                    if (modeTotalQ > usedModeQuestion) {
                        parentCount = 1;
                        indexofQuestions = usedModeQuestion;
                        usedModeQuestion++;
                        qtype = "M";
                    } else if (essayTotalQ > usedEssayQuestion) {
                        parentCount = 0;
                        indexofQuestions = usedEssayQuestion;
                        usedEssayQuestion++;
                        qtype = "E";
                    } else {
                        parentCount = 2;
                        indexofQuestions = usedDiffQuestion;
                        usedDiffQuestion++;
                        qtype = "D";
                    }
                }
            } else if (qtype.equalsIgnoreCase("E")) {
                if (questStatus.equalsIgnoreCase("R")) {
                    if (essayWCount < 2 && essayTotalQ > usedEssayQuestion) {
                        parentCount = 0;
                        indexofQuestions = usedEssayQuestion;
                        usedEssayQuestion++;
                        qtype = "E";
                    } else if (modeTotalQ > usedModeQuestion) {
                        parentCount = 1;
                        indexofQuestions = usedModeQuestion;
                        usedModeQuestion++;
                        qtype = "M";
                    } else if (diffTotalQ > usedDiffQuestion) {
                        parentCount = 2;
                        indexofQuestions = usedDiffQuestion;
                        usedDiffQuestion++;
                        qtype = "D";

                    } else {
                        parentCount = 0;
                        indexofQuestions = usedEssayQuestion;
                        usedEssayQuestion++;
                        qtype = "E";
                    }
                } else {
                    if (essayTotalQ > usedEssayQuestion) {
                        parentCount = 0;
                        indexofQuestions = usedEssayQuestion;
                        usedEssayQuestion++;
                        qtype = "E";
                    } else if (modeTotalQ > usedModeQuestion) {
                        parentCount = 1;
                        indexofQuestions = usedModeQuestion;
                        usedModeQuestion++;
                        qtype = "M";
                    } else {
                        parentCount = 2;
                        indexofQuestions = usedDiffQuestion;
                        usedDiffQuestion++;
                        qtype = "D";
                    }
                }
            }
        }
        LogEm.e("EM", ":::Parent Pos::::" + parentCount + ":::::::::Child Pos:::::::" + indexofQuestions);
        String question = arrobjAllQuestions.get(parentCount).getAllQuestionWithQuestionType().get(indexofQuestions).getQuestion();
        String explanatation = arrobjAllQuestions.get(parentCount).getAllQuestionWithQuestionType().get(indexofQuestions).getExplanatation();
        Question_Details data = new Question_Details();
        // The question object is taken from its group as is, not copied, so setting its number
        // here and its status later also changes the entry in arrobjAllQuestions. The
        // Question_Details created just before is replaced.
        data = arrobjAllQuestions.get(parentCount).getAllQuestionWithQuestionType().get(indexofQuestions);
        data.setQuestionNumber(currentQquestionNumber + 1 + "");
        arrobjAllQuestionsTemp.add(data);
        txtMarks.setText(arrobjAllQuestions.get(parentCount).getAllQuestionWithQuestionType().get(indexofQuestions).getQuestionmarks() + " Marks");

        // Blanks the view before loading: through clearView below Jelly Bean MR2, otherwise by
        // loading about:blank.
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                webView2.clearView();
            } else {
                webView2.loadUrl("about:blank");
            }
        } catch (Exception ex) {
        }

        // Single-answer, multiple-answer and paragraph objective types are drawn with four
        // options. These questions therefore need at least four options and at least one right
        // answer.
        if (arrobjAllQuestions.get(parentCount).getAllQuestionWithQuestionType().get(indexofQuestions).getQuestiontype()
                .equalsIgnoreCase("CBSE Objective")
                || arrobjAllQuestions.get(parentCount).getAllQuestionWithQuestionType().get(indexofQuestions).getQuestiontype()
                .equalsIgnoreCase("IIT_JEE_Objective")
                || arrobjAllQuestions.get(parentCount).getAllQuestionWithQuestionType().get(indexofQuestions).getQuestiontype()
                .equalsIgnoreCase("IIT_JEE_Objective_Multiple_Answer")
                || arrobjAllQuestions.get(parentCount).getAllQuestionWithQuestionType().get(indexofQuestions).getQuestiontype()
                .equalsIgnoreCase("IIT_JEE_Paragraph_Objective")) {

            String id1 = arrobjAllQuestions.get(parentCount).getAllQuestionWithQuestionType().get(indexofQuestions)
                    .getList_option_data().get(0).getOptionid();
            String id2 = arrobjAllQuestions.get(parentCount).getAllQuestionWithQuestionType().get(indexofQuestions)
                    .getList_option_data().get(1).getOptionid();
            String id3 = arrobjAllQuestions.get(parentCount).getAllQuestionWithQuestionType().get(indexofQuestions)
                    .getList_option_data().get(2).getOptionid();
            String id4 = arrobjAllQuestions.get(parentCount).getAllQuestionWithQuestionType().get(indexofQuestions)
                    .getList_option_data().get(3).getOptionid();

            String id1Ans = arrobjAllQuestions.get(parentCount)
                    .getAllQuestionWithQuestionType().get(indexofQuestions).getList_right_answer_data()
                    .get(0).getAnswer_optionid();

            String A = arrobjAllQuestions.get(parentCount).getAllQuestionWithQuestionType().get(indexofQuestions).getList_option_data().get(0).getOptiontext();
            String B = arrobjAllQuestions.get(parentCount).getAllQuestionWithQuestionType().get(indexofQuestions).getList_option_data().get(1).getOptiontext();
            String C = arrobjAllQuestions.get(parentCount).getAllQuestionWithQuestionType().get(indexofQuestions).getList_option_data().get(2).getOptiontext();
            String D = arrobjAllQuestions.get(parentCount).getAllQuestionWithQuestionType().get(indexofQuestions).getList_option_data().get(3).getOptiontext();

            // Objective questions hide the digit seekbar that integer questions use.
            seekbar_layout.setVisibility(View.GONE);
            idSeckBar.setVisibility(View.GONE);


            if (arrobjAllQuestions.get(parentCount).getAllQuestionWithQuestionType().get(indexofQuestions).getQuestiontype()
                    .equalsIgnoreCase("IIT_JEE_Objective_Multiple_Answer")) {
                // For multiple answers the page receives "0" followed by the 1-based positions of
                // the right options, so right answers at the first and third options give "0,1,3".
                // WebAppInterface_Azad later reads selections in the same form and skips the "0".
                String strOption = "0";
                isMultiOption = true;
                if (arrobjAllQuestions.get(parentCount).getAllQuestionWithQuestionType().
                        get(indexofQuestions).getList_option_data() != null && arrobjAllQuestions
                        .get(parentCount).getAllQuestionWithQuestionType().get(indexofQuestions)
                        .getList_option_data().size() > 0) {
                    for (int l = 0; l < arrobjAllQuestions.get(parentCount).getAllQuestionWithQuestionType().
                            get(indexofQuestions).getList_option_data().size(); l++) {
                        for (int m = 0; m < arrobjAllQuestions.get(parentCount).getAllQuestionWithQuestionType().
                                get(indexofQuestions).getList_right_answer_data().size(); m++) {
                            if (arrobjAllQuestions.get(parentCount).getAllQuestionWithQuestionType().
                                    get(indexofQuestions).getList_option_data().get(l).getOptionid()
                                    .equalsIgnoreCase(arrobjAllQuestions.get(parentCount)
                                            .getAllQuestionWithQuestionType().
                                                    get(indexofQuestions).getList_right_answer_data().get(m).getAnswer_optionid())) {
                                strOption = strOption + "," + (l + 1);
                            }
                        }
                    }
                }
                String qCount = "1";
                String str = Util.questionDraw(currentQquestionNumber, question, explanatation,
                        id1, id2, id3, id4, id1Ans, A, B, C, D, Integer.parseInt(qCount), strOption);

                webView2.loadDataWithBaseURL("http://localhost:8087", str, "text/html",
                        "UTF-8", "");
            } else if (arrobjAllQuestions.get(parentCount).getAllQuestionWithQuestionType().get(indexofQuestions).getQuestiontype()
                    .equalsIgnoreCase("IIT_JEE_Paragraph_Objective")) {
                // Paragraph questions show the shared passage first, separated from the question
                // by "<br>,<br>".
                question = arrobjAllQuestions.get(parentCount).getAllQuestionWithQuestionType().get(indexofQuestions).getQuestionParent() + "<br>,<br>" + question;
                String qCount = "1";
                LogEm.e("EM", "::::::::::::::::Question Type:::::::::IIT_JEE_Paragraph_Objective");

                isMultiOption = false;
                String str = Util.setQuestion(currentQquestionNumber, question, explanatation,
                        id1, id2, id3, id4, id1Ans, A, B, C, D, Integer.parseInt(qCount));

                webView2.loadDataWithBaseURL("http://localhost:8087", str, "text/html",
                        "UTF-8", "");

            } else {
                isMultiOption = false;
                String qCount = "1";
                String str = Util.setQuestion(currentQquestionNumber, question, explanatation,
                        id1, id2, id3, id4, id1Ans, A, B, C, D, Integer.parseInt(qCount));

                webView2.loadDataWithBaseURL("http://localhost:8087", str, "text/html",
                        "UTF-8", "");
            }


        } else if (arrobjAllQuestions.get(parentCount).getAllQuestionWithQuestionType().get(indexofQuestions).getQuestiontype()
                .equalsIgnoreCase("IIT_JEE_Objective_0_to_9")) {
            // Integer questions (answers 0 to 9) have no options. Next reads 'Submit' at once, the
            // seekbar is shown with labels -1 to 9, and onClick grades the answer through
            // getSeekbarData.
            isIntigerQuestion = true;
            isMultiOption = false;
            String id1 = "";
            String id2 = "";
            String id3 = "";
            String id4 = "";

            String id1Ans = "";

            String A = "";
            String B = "";
            String C = "";
            String D = "";

            isSaveEnabled = true;
            nextButton.setText("Submit");
            seekbar_layout.setVisibility(View.VISIBLE);
            idSeckBar.setVisibility(View.VISIBLE);

            webView2.loadUrl("about:blank");
            webView2.clearHistory();
            webView2.clearCache(true);

            String qCount = "2";
            String str = Util.setQuestion(currentQquestionNumber, question, explanatation,
                    id1, id2, id3, id4, id1Ans, A, B, C, D, Integer.parseInt(qCount));

            webView2.loadDataWithBaseURL("http://localhost:8087", str, "text/html",
                    "UTF-8", "");

            List<String> intervals = getIntervals();
            getSeekbarWithIntervals().setIntervals(intervals);
            // A stored seekbar value other than 22 is restored as value+1, matching the offset in
            // getSeekbarData. The value 22 sets the seekbar back to position 0.
            if (arrobjAllQuestions.get(parentCount).getAllQuestionWithQuestionType().get(indexofQuestions).getSeekBarValue() != 22) {
                getSeekbarWithIntervals().setProgress(arrobjAllQuestions.get(parentCount).getAllQuestionWithQuestionType().get(indexofQuestions).getSeekBarValue() + 1);
            } else {
                getSeekbarWithIntervals().setProgress(0);
            }

            LogEm.e("EM", "::::::::::::::::::Intiger Question");
        }

        try {
            simpleChronometer.setBase(SystemClock.elapsedRealtime());
            simpleChronometer.stop();

            // The per-question chronometer restarts from zero: the fixed "0:0" splits into two
            // parts giving 0 ms, so the base is the current time. The same parsing in the resume
            // handlers turns "01:25" into 85000 ms.
            String pauseTime1 = "0:0";
            long milSecond = 0;
            String[] pauseTime1Arr = pauseTime1.split(":");
            if (pauseTime1Arr.length == 2) {
                int min = 0;
                if (pauseTime1Arr[0].trim().equalsIgnoreCase("00")) {
                    min = 0;
                } else {
                    min = Integer.parseInt(pauseTime1Arr[0].trim());
                }
                milSecond = (min * 60 * 1000) + (Integer.parseInt(pauseTime1Arr[1]) * 1000);
            } else if (pauseTime1Arr.length == 3) {
                milSecond = (Integer.parseInt(pauseTime1Arr[0]) * 60 * 60 * 1000) + (Integer.parseInt(pauseTime1Arr[1]) * 60 * 1000) + (Integer.parseInt(pauseTime1Arr[2]) * 1000);
            }
            simpleChronometer.setBase(SystemClock.elapsedRealtime()
                    - (milSecond));
            simpleChronometer.start();
            simpleChronometer.setFormat("Time  : %s");

            // The top chronometer measures the whole test and starts only on the first question.
            if (!isTopChronoMeter) {
                simpleChronometerTop.setBase(SystemClock.elapsedRealtime());
                simpleChronometerTop.start();
                simpleChronometerTop.setFormat("%s");
                isTopChronoMeter = true;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Elapsed test time as 'minutes:seconds' without zero padding, computed as the full duration
     * in milliseconds less timeRemaining. Example: 125000 ms elapsed gives seconds 125000/1000%60
     * = 5 and minutes (125000-5)/1000/60 = 2, so the result is "2:5". The result is also kept in
     * timeTaken.
     */
    public String timeTakent() {
        try {
            startTime = ((total_duration * 60 * 1000) - timeRemaining);
            long seconds = startTime / 1000 % 60;
            timeTaken = (startTime - seconds) / 1000 / 60 + ":" + seconds;
        } catch (Exception ex) {
        }
        return timeTaken;
    }

    /**
     * Bridge for pages that report one chosen option as a zero-based index. It clears the first
     * four options' flags and flags the chosen option. It sets 'R' when that option's id equals
     * the first right answer's id, else 'W'. It indexes arrobjAllQuestions, the grouped list, by
     * the current question number.
     */
    public class WebAppInterface {
        public WebAppInterface(Context c3) {
        }

        @SuppressLint("JavascriptInterface")
        @JavascriptInterface
        public void getvalue(String value) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });

            LogEm.e("EM", "Message from JS: " + value);

            // A non-numeric value makes Integer.valueOf throw NumberFormatException before any
            // flag changes.
            int val = Integer.valueOf(value);

            arrobjAllQuestions.get(currentQquestionNumber)
                    .getList_option_data().get(0).setAnsStatus(0);
            arrobjAllQuestions.get(currentQquestionNumber)
                    .getList_option_data().get(1).setAnsStatus(0);
            arrobjAllQuestions.get(currentQquestionNumber)
                    .getList_option_data().get(2).setAnsStatus(0);
            arrobjAllQuestions.get(currentQquestionNumber)
                    .getList_option_data().get(3).setAnsStatus(0);

            arrobjAllQuestions.get(currentQquestionNumber)
                    .getList_option_data().get(val).setAnsStatus(1);

            if (arrobjAllQuestions.get(currentQquestionNumber)
                    .getList_option_data().get(val).getOptionid().equalsIgnoreCase(arrobjAllQuestions.get(currentQquestionNumber).getList_right_answer_data().get(0).getAnswer_optionid())) {
                arrobjAllQuestions.get(currentQquestionNumber).setAnswerStatus("R");
            } else {
                arrobjAllQuestions.get(currentQquestionNumber).setAnswerStatus("W");
            }

        }

    }

    /**
     * Bridge for multiple-answer grading. Like WebAppInterface, it works on arrobjAllQuestions
     * indexed by the current question number.
     */
    class WebAppInterface_Multi {
        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        WebAppInterface_Multi(Context c) {
            mContext = c;
        }

        /**
         * Marks the options selected in a multiple-answer question and grades it
         */
        @JavascriptInterface
        public void showToast(String toast) {
            LogEm.e("EM", "Multi Option from JS: " + toast);

            if (toast != null && toast.trim().length() > 0) {
                arrobjAllQuestions.get(currentQquestionNumber).getList_option_data().get(0).setAnsStatus(0);
                arrobjAllQuestions.get(currentQquestionNumber).getList_option_data().get(1).setAnsStatus(0);
                arrobjAllQuestions.get(currentQquestionNumber).getList_option_data().get(2).setAnsStatus(0);
                arrobjAllQuestions.get(currentQquestionNumber).getList_option_data().get(3).setAnsStatus(0);


                // The message is a comma list of zero-based option indices, and each selected
                // option whose id equals any right answer's id adds one to the count. The answer
                // is 'R' when the count equals the number selected. Example with right options 0
                // and 2: "0,2" gives 2 of 2, so 'R'; "0,1" gives 1 of 2, so 'W'; "0" alone gives 1
                // of 1, so 'R'.
                String[] aa = toast.split(",");
                int value = 0;
                for (int i = 0; i < aa.length; i++) {
                    int key = Integer.parseInt(aa[i]);
                    arrobjAllQuestions.get(currentQquestionNumber)
                            .getList_option_data().get(key).setAnsStatus(1);

                    if (arrobjAllQuestions.get(currentQquestionNumber).getList_right_answer_data() != null && arrobjAllQuestions.get(currentQquestionNumber).getList_right_answer_data().size() > 0) {
                        for (int j = 0; j < arrobjAllQuestions.get(currentQquestionNumber).getList_right_answer_data().size(); j++) {
                            if (arrobjAllQuestions.get(currentQquestionNumber)
                                    .getList_right_answer_data().get(j).getAnswer_optionid().
                                    equalsIgnoreCase(arrobjAllQuestions.get(currentQquestionNumber)
                                            .getList_option_data().get(key).getOptionid())) {
                                value = value + 1;
                            }
                        }
                    }
                }

                if (aa.length == value) {
                    arrobjAllQuestions.get(currentQquestionNumber).setAnswerStatus("R");
                } else {
                    arrobjAllQuestions.get(currentQquestionNumber).setAnswerStatus("W");
                }
            }
        }

    }

    /**
     * Logs the 1-based position of each option that is a right answer for the current entry of
     * arrobjAllQuestions. Options whose id is null or the text "null" are skipped.
     */
    public void getRightAns() {
        for (int i = 0; i < arrobjAllQuestions.get(currentQquestionNumber).getList_option_data().size(); i++) {
            for (int j = 0; j < arrobjAllQuestions.get(currentQquestionNumber).getList_right_answer_data().size(); j++) {
                if ((arrobjAllQuestions.get(currentQquestionNumber)
                        .getList_option_data().get(i).getOptionid() != null)
                        && !(arrobjAllQuestions.get(currentQquestionNumber)
                        .getList_option_data().get(i).getOptionid().equalsIgnoreCase("null"))
                        && arrobjAllQuestions.get(currentQquestionNumber)
                        .getList_option_data().get(i).getOptionid().equalsIgnoreCase(arrobjAllQuestions.get(currentQquestionNumber)
                                .getList_right_answer_data().get(j).getAnswer_optionid())) {
                    LogEm.e("EM", ":::::::Right Answer:::::::::" + (i + 1));
                }


            }
        }
    }

    /**
     * Loads the configuration and the questions off the main thread. Back on the main thread it
     * either starts the test or reports that there are too few questions.
     */
    private class GetAllQuestions extends AsyncTask<Integer, Void, Integer> {

        private final ProgressDialog progressDialog = new ProgressDialog(IITJEEAdaptivePracticeActivity.this);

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
            File dir = new File(Constants.sdCard_Path);
            String query = "";


            // Look up the paper id, then its container and paper configuration.
            sqlQueriesSingleton = SqlQueriesSingletonEnum.INSTANCE;
            // Three lookups run in order: the paper id for the subject container and service, the
            // container configuration for that paper, then the paper configuration. If no paper
            // row is found, or the list is null, paperId falls back to 4.
            query = "SELECT *  FROM jee_paper_master    WHERE container_id =" + subjectContainerId + " and service_id = " + Constants.board_service_id;
            datasource = new CommentsDataSource(IITJEEAdaptivePracticeActivity.this, query, "");
            datasource.open();
            paperDetailsBean = datasource.getAllPaperDetails();
            try {
                paperId = paperDetailsBean.get(0).getPaperId();
            } catch (Exception e) {
                paperId = 4;
            }

            LogEm.e("EM", "::::::::::::Paper IDs::::::::::" + paperId);

            datasource.close();
            query = "SELECT *  FROM jee_paper_container_config    WHERE container_id =" + subjectId + " and jee_paper_master_id = " + paperId;
            datasource = new CommentsDataSource(IITJEEAdaptivePracticeActivity.this, query, "");
            datasource.open();
            arrobjRequiredContainerDetails = datasource.getAllPaperrequiredParameterTimeAndQuestion();
            datasource.close();

            query = sqlQueriesSingleton.getQueries().getJEESctConfig(paperId);
            datasource = new CommentsDataSource(IITJEEAdaptivePracticeActivity.this, query, "");
            datasource.open();
            arrobjRequiredPapersDetails = datasource.getAllPaperrequiredParameter();
            datasource.close();

            // For Advanced classes the service id becomes a comma list that starts with "0" and
            // holds each configured service id except 24459 and 24461. Example: ids 24459, 24500
            // and 24600 give "0,24500,24600".
            if (GlobalAppClass.studentSessionBean.getSelected_class_name().toLowerCase().contains("advanced")) {
                board_service_id = "0";
                if (arrobjRequiredPapersDetails != null && arrobjRequiredPapersDetails.size() > 0) {
                    for (int i = 0; i < arrobjRequiredPapersDetails.size(); i++) {
                        if (arrobjRequiredPapersDetails.get(i).getservicerepository_service_id() != 24459 &&
                                arrobjRequiredPapersDetails.get(i).getservicerepository_service_id() != 24461) {
                            board_service_id = board_service_id + "," + arrobjRequiredPapersDetails.get(i).getservicerepository_service_id();
                        }
                    }
                }
            }
            // Questions load only when the storage path exists. The first query uses " NOT IN "
            // with the "all" id list. If it returns no groups, or the groups hold 10 or fewer
            // questions together, the query runs again with " IN " and "S,W,R".
            if (dir.exists()) {
                try {
                    getAllQuestions(" NOT IN ", "all");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (arrobjAllQuestions != null && arrobjAllQuestions.size() > 0) {
                    try {
                        if ((essayTotalQ + modeTotalQ + diffTotalQ) <= 10) {
                            getAllQuestions(" IN ", "S,W,R");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        getAllQuestions(" IN ", "S,W,R");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
            return 0;
        }

        @Override
        protected void onPostExecute(Integer result) {
            // Missing storage only shows a toast. The question check below then shows the
            // no-questions alert.
            if (!new File(Constants.sdCard_Path).exists()) {
                Toast toast = Toast.makeText(IITJEEAdaptivePracticeActivity.this, "sdcard not found..", Toast.LENGTH_LONG);
                toast.show();
            }
            if (arrobjAllQuestions != null && arrobjAllQuestions.size() > 0) {
                try {
                    toplinear.setVisibility(View.VISIBLE);

                    LogEm.e("EM", "::::::::::::::Total Size::::" + essayTotalQ + "::::" + modeTotalQ + "::::" + diffTotalQ);
                    // The test starts only with more than 10 questions across the three groups.
                    // With 4 + 3 + 3 = 10 the no-questions alert appears, and its OK finishes the
                    // activity.
                    if ((essayTotalQ + modeTotalQ + diffTotalQ) > 10) {
                        setQuestionOnWebView();
                        setQuestionsPositions(1);
                    } else {
                        showExitAlert(IITJEEAdaptivePracticeActivity.this, "Acmestudy", "No questions available on this service.", Constants.txt_ok, Constants.txt_no);
                    }
                } catch (Exception e) {
                }
            } else {
                showExitAlert(IITJEEAdaptivePracticeActivity.this, "Acmestudy", "No questions available on this service.", Constants.txt_ok, Constants.txt_no);
            }
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Test countdown that shows the remaining time and opens the time-up dialog when it ends.
     */
    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        @Override
        public void onFinish() {
            try {
                showAlertTimeUp(IITJEEAdaptivePracticeActivity.this, "Acmestudy", Constants.time_complete, "Ok", Constants.txt_no, 0);
            } catch (Exception e) {
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick also adds one to the shared time_of_test and to dummy_timer.
            time_of_test = time_of_test + 1;

            dummy_timer = dummy_timer + 1;

            // Remaining time is shown as total minutes and seconds, with no padding and no
            // separate hours: 125000 ms shows "2 : 5", and 3725000 ms shows "62 : 5".
            // timeRemaining is kept for timeTakent.
            long millis = millisUntilFinished;
            long seconds = TimeUnit.MILLISECONDS.toSeconds(millis)
                    - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS
                    .toMinutes(millis));

            String hrs = String.valueOf(TimeUnit.MILLISECONDS
                    .toHours(millis));

            String mns = String.valueOf(TimeUnit.MILLISECONDS
                    .toMinutes(millis));
            String hms = mns + " : " + seconds;
            timerTextView.setText(hms);
            timeRemaining = millisUntilFinished;
        }
    }

    /**
     * Single-button alert that cannot be cancelled. OK stops the shared timer and finishes the
     * activity. The two steps sit in separate try blocks, so the activity still finishes when
     * cancelling throws, as it does when the static timer is null.
     */
    public void showExitAlert(final IITJEEAdaptivePracticeActivity activity, String strTitle, String strMessage, String positiveButton, String NegativeButton) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setTitle(strTitle);
        alertDialog.setMessage(strMessage);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(positiveButton,
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            dialog.dismiss();
                            timer.cancel();
                            countdownTime = "0";
                        } catch (Exception e) {
                        }

                        try {
                            activity.finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        AlertDialog dd = alertDialog.create();
        dd.show();
        dd.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.sch_black_color));
    }

    /**
     * Bridge registered as AndroidMsgAzad. The question page calls getvalue with the result of its
     * own grading.
     */
    public class WebAppInterface_Azad {

        public WebAppInterface_Azad(Context c3) {
        }

        @SuppressLint("JavascriptInterface")
        @JavascriptInterface
        public void getvalue(String message, final String qStatus, String optionSelected, String selectAns, String correctAns) {
            // Bridge calls arrive off the main thread, so the work is posted to the main thread,
            // since it changes views and state that the click handlers read.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A status of "-1" means an answer is waiting. Next becomes Submit, and the
                    // next tap runs the page's grading, which calls back here with the final
                    // status.
                    if (qStatus.equalsIgnoreCase("-1")) {
                        isSaveEnabled = true;
                        nextButton.setText("Submit");
                    } else {
                        isSaveEnabled = false;
                        nextButton.setText(Constants.textnext);

                        LogEm.e("EM", "Message from JS: " + message);
                        LogEm.e("EM", "Message from JS: " + qStatus);
                        LogEm.e("EM", "Message from JS Option Selected: " + message);
                        LogEm.e("EM", "Message from JS New Val: " + selectAns);
                        LogEm.e("EM", "Message from JS New Val: " + correctAns);

                        // questStatus and the streak counts are updated here, before the next Next
                        // tap, because setQuestionOnWebView reads them to pick the next group.
                        questStatus = qStatus;

                        arrobjAllQuestionsTemp.get(currentQquestionNumber)
                                .setAnswerStatus(qStatus);
                        arrobjAllQuestionsTemp.get(currentQquestionNumber)
                                .setSelectAns(selectAns);
                        arrobjAllQuestionsTemp.get(currentQquestionNumber)
                                .setCorrectAns(correctAns);

                        updateStreaks();
                        // For multiple answers ("M"), optionSelected has the "0,1,3" form from
                        // setQuestionOnWebView, and each non-zero entry is a 1-based position
                        // whose option is flagged. In every other case, message is the chosen
                        // option's id, and the option with that id is flagged.
                        if (message.equalsIgnoreCase("M")) {
                            String[] aa = optionSelected.split(",");

                            for (int i = 0; i < aa.length; i++) {
                                if (!aa[i].equalsIgnoreCase("0")) {
                                    int selVal = (Integer.parseInt(aa[i]) - 1);
                                    arrobjAllQuestionsTemp.get(currentQquestionNumber)
                                            .getList_option_data().get(selVal).setAnsStatus(1);
                                }
                            }
                        } else {
                            for (int i = 0; i < arrobjAllQuestionsTemp.get(currentQquestionNumber).getList_option_data().size(); i++) {
                                if (arrobjAllQuestionsTemp.get(currentQquestionNumber)
                                        .getList_option_data().get(i).getOptionid().equalsIgnoreCase(message)) {
                                    arrobjAllQuestionsTemp.get(currentQquestionNumber)
                                            .getList_option_data().get(i).setAnsStatus(1);

                                }
                            }
                        }
                    }
                }
            });

        }
    }

    /**
     * Countdown held in the static timer field. Each tick publishes the whole seconds left to two
     * shared statics and shows them formatted by Util.timerFormat.
     */
    public class MyCounter extends CountDownTimer {
        public MyCounter(long startTime, long interval) {
            super(startTime, interval);
        }

        @Override
        public void onFinish() {
            Util.print("Time Completed.");
            Util.print("countdownTime... " + countdownTime);
            timer.cancel();
            if (countdownTime.equals("00:00") || countdownTime.equals("00:00")) {
                countdownTime = "0";
                timerTextView.setText("00:00");
            }

        }

        @Override
        public void onTick(long millisUntilFinished) {
            long mCurrent = millisUntilFinished / 1000;
            Util.print("elapsedTime... " + mCurrent);
            String mTime = "";
            mTime = Util.timerFormat(mCurrent);
            TestChooseActivityNemr.durationMinutes = mCurrent;
            GlobalAppClass.mcqtestpapertime = mCurrent;
            if (timerTextView != null) {
                timerTextView.setText(mTime);
            }
            Util.print("Time: " + mTime);
            // At one second left, the shared paper time is set to 0.
            if (mCurrent == 1) {
                GlobalAppClass.mcqtestpapertime = 0l;
            }
        }
    }

    /**
     * Instruction dialog showing the test name, type, question count and marks. Start reveals the
     * test header and starts countDownTimer; Cancel closes the activity.
     */
    public void dialogSHowInstruction(Context context, String txtName, String txtType, int cir, int marks) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.iiit_jee_instruction_layout);
        dialog.setCanceledOnTouchOutside(false);


        TextView txtCancel = (TextView) dialog.findViewById(R.id.txtCancel);
        TextView txtStart = (TextView) dialog.findViewById(R.id.txtStart);
        ImageView imgStart = (ImageView) dialog.findViewById(R.id.circle_img);
        TextView txtTestName = (TextView) dialog.findViewById(R.id.txtTestName);
        TextView txtTestType = (TextView) dialog.findViewById(R.id.txtTestType);
        TextView txtNoQuestion = (TextView) dialog.findViewById(R.id.txtQuestion);
        TextView txtMarks = (TextView) dialog.findViewById(R.id.txtMarks);

        txtTestName.setText(txtName);
        txtTestType.setText(txtType);
        txtNoQuestion.setText("" + cir);
        txtMarks.setText("" + marks);


        txtStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                toplinear.setVisibility(View.VISIBLE);
                totalNumberOfQuestion = arrobjAllQuestions.size();
                setQuestionInWebview(currentQquestionNumber);
                countDownTimer.start();

            }
        });

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                finish();
            }
        });
        // The key listener consumes every key and, on Back, also marks the dialog non-cancelable,
        // so the dialog can be left only through Start or Cancel.
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.setCancelable(false);
                }
                return true;
            }
        });
        dialog.show();
    }

    /**
     * Pause or time-out dialog. Status "paused" offers Resume and Abort Test. Any other status
     * shows the time-out image and message, with Abort Test on the resume view, which finishes the
     * activity.
     */
    public void dialog_Practice_Paused_Test(final Context context, final String status) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.iiit_jee_paused_time_layout);
        dialog.setCanceledOnTouchOutside(false);


        TextView txt_end_practice = (TextView) dialog.findViewById(R.id.txt_end_practice);
        TextView resume_layout = (TextView) dialog.findViewById(R.id.resume_layout);
        ImageView img = (ImageView) dialog.findViewById(R.id.circle_img);
        TextView txtcreate = (TextView) dialog.findViewById(R.id.txtcreate);
        TextView out_of_time_txt = (TextView) dialog.findViewById(R.id.out_of_time_txt);


        if (status.equalsIgnoreCase("paused")) {
            img.setImageDrawable(context.getResources().getDrawable(R.drawable.pause_popup));
            txtcreate.setText("Test Paused");
            out_of_time_txt.setVisibility(View.GONE);
            resume_layout.setText("Resume");
            txt_end_practice.setText("Abort Test");
        } else {
            img.setImageDrawable(context.getResources().getDrawable(R.drawable.time));
            txtcreate.setText("Time Out");
            out_of_time_txt.setVisibility(View.VISIBLE);
            resume_layout.setText("Abort Test");
            txt_end_practice.setText("Submit Test");
        }

        resume_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // Resume rebuilds the question chronometer from its saved time: " 01:25" splits
                // into two parts, the minutes are trimmed and parsed, and 60000 + 25000 = 85000 ms
                // is taken off the base so the count continues at 01:25. A three-part value also
                // adds hours. With no saved time the chronometer restarts from its current base.
                if (status.equalsIgnoreCase("paused")) {
                    imgPause.setImageResource(R.drawable.pause_iit);
                    String time = arrobjAllQuestionsTemp.get(currentQquestionNumber).getQuestionTimeTaken();


                    String timeCheck = arrobjAllQuestionsTemp.get(currentQquestionNumber).getQuestionTimeTaken();
                    long milSecond = 0;
                    if (timeCheck != null && arrobjAllQuestionsTemp.get(currentQquestionNumber).getQuestionTimeTaken().trim().length() > 0) {
                        String[] timeTaken = time.split(":");

                        if (timeTaken.length == 2) {
                            int min = 0;
                            if (timeTaken[0].trim().equalsIgnoreCase("00")) {
                                min = 0;
                            } else {
                                min = Integer.parseInt(timeTaken[0].trim());
                            }
                            milSecond = (min * 60 * 1000) + (Integer.parseInt(timeTaken[1]) * 1000);
                        } else if (timeTaken.length == 3) {
                            milSecond = (Integer.parseInt(timeTaken[0]) * 60 * 60 * 1000) + (Integer.parseInt(timeTaken[1]) * 60 * 1000) + (Integer.parseInt(timeTaken[2]) * 1000);
                        }

                        simpleChronometer.setBase(SystemClock.elapsedRealtime() - milSecond);
                    }
                    simpleChronometer.start();
                    simpleChronometer.setFormat("Time  : %s");


                    // pauseTimeTxt is turned into milliseconds the same way to restore the top
                    // chronometer.
                    if (pauseTimeTxt != null && pauseTimeTxt.length() > 0) {
                        long milSecond1 = 0;
                        String[] timeTaken = pauseTimeTxt.split(":");

                        if (timeTaken.length == 2) {
                            int min = 0;
                            if (timeTaken[0].trim().equalsIgnoreCase("00")) {
                                min = 0;
                            } else {
                                min = Integer.parseInt(timeTaken[0].trim());
                            }
                            milSecond1 = (min * 60 * 1000) + (Integer.parseInt(timeTaken[1]) * 1000);
                        } else if (timeTaken.length == 3) {
                            milSecond1 = (Integer.parseInt(timeTaken[0]) * 60 * 60 * 1000) + (Integer.parseInt(timeTaken[1]) * 60 * 1000) + (Integer.parseInt(timeTaken[2]) * 1000);
                        }
                        simpleChronometerTop.setBase(SystemClock.elapsedRealtime() - (milSecond1));

                    }

                    simpleChronometerTop.start();
                    simpleChronometerTop.setFormat("%s");
                } else {
                    ((Activity) context).finish();
                }
                dialog.cancel();
            }
        });

        txt_end_practice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only in the paused case, abort finishes the activity and saves the attempt. The
                // save task still runs and opens the report.
                if (status.equalsIgnoreCase("paused")) {
                    ((Activity) context).finish();
                    dialog.dismiss();
                    dialog.cancel();
                    new SaveAllQuestions().execute();
                }
            }
        });

        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.setCancelable(false);
                }
                return true; // pretend we've processed it
            }
        });

        dialog.show();
    }

    /**
     * Saves the attempt to the local database off the main thread, then opens the adaptive report
     * and finishes.
     */
    private class SaveAllQuestions extends AsyncTask<Integer, Void, Integer> {

        private final ProgressDialog progressDialog = new ProgressDialog(IITJEEAdaptivePracticeActivity.this);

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
            File dir = new File(Constants.sdCard_Path);
            if (dir.exists()) {

                // The grouped list is replaced by an empty one before saving.
                arrobjAllQuestions = new ArrayList<Question_Details>();

                if (arrobjAllQuestionsTemp != null && arrobjAllQuestionsTemp.size() > 0) {

                    // One summary row is written with placeholder values before the question rows,
                    // apart from the time taken and the number of questions shown.
                    ContentValues values = new ContentValues();
                    values.put("user_id", Constants.userid);
                    values.put("paper_id", paperId);
                    values.put("licence_id", Constants.licenseId);

                    values.put("allowted_time", 0);
                    values.put("my_time", timeTakent());
                    values.put("score", 0);
                    values.put("max_marks", 0);
                    values.put("percentage_score", 0);
                    values.put("total_questions", arrobjAllQuestionsTemp.size());
                    values.put("right_count", 0);
                    values.put("wrong_count", 0);
                    values.put("skipped_count", 0);
                    values.put("partial_count", 0);
                    values.put("creation_date", 0);
                    values.put("status", 0);

                    datasourceInsert = new LoliPopCommentsDataSource(IITJEEAdaptivePracticeActivity.this, "", "");
                    datasourceInsert.open();
                    datasourceInsert.insertAdaptiveTest(values);
                    datasourceInsert.close();

                    datasourceInsert = new LoliPopCommentsDataSource(IITJEEAdaptivePracticeActivity.this, "", "");
                    datasourceInsert.open();
                    // The id for the question rows is read back as the largest details id, taken
                    // to be the summary row just inserted, so the question rows must be written
                    // after that insert.
                    int jeeDetailId = datasourceInsert.getMaxJeeDetailsId();
                    datasourceInsert.close();

                    // Writes one row per shown question, numbered from 1, with the answer status
                    // each question ended with. Each row opens and closes its own data source.
                    for (int i = 0; i < arrobjAllQuestionsTemp.size(); i++) {
                        ContentValues values1 = new ContentValues();

                        values1.put("jee_details_id", jeeDetailId);
                        values1.put("jee_key", 0);
                        values1.put("service_id", arrobjAllQuestionsTemp.get(i).getServiceId());
                        values1.put("container_id", arrobjAllQuestionsTemp.get(i).getContainerId());
                        values1.put("parent_question_id", 0);
                        values1.put("question_id", arrobjAllQuestionsTemp.get(i).getQuestionid());
                        values1.put("marks", arrobjAllQuestionsTemp.get(i).getQuestionmarks());
                        values1.put("question_number", i + 1);
                        values1.put("licence_id", Constants.licenseId);
                        values1.put("questionStatus", arrobjAllQuestionsTemp.get(i).getAnswerStatus());

                        datasourceInsert = new LoliPopCommentsDataSource(IITJEEAdaptivePracticeActivity.this, "", "");
                        datasourceInsert.open();
                        datasourceInsert.insertAdaptiveTestQuestion(values1);
                        datasourceInsert.close();


                    }
                }

            }
            return 0;
        }

        @Override
        protected void onPostExecute(Integer result) {
            if (!new File(Constants.sdCard_Path).exists()) {
                Toast toast = Toast.makeText(IITJEEAdaptivePracticeActivity.this, "sdcard not found..", Toast.LENGTH_LONG);
                toast.show();
            }
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // The report receives the shown questions, the paper configuration and total_question,
            // which setQuestionsPositions sets to 10.
            Intent intent = new Intent(IITJEEAdaptivePracticeActivity.this, Adaptive_Report_Activity_Em.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", arrobjAllQuestionsTemp);
            bundle.putSerializable("configData", arrobjRequiredPapersDetails);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("bundle", bundle);
            intent.putExtra("index", 0);
            intent.putExtra("chapter_name", "");
            intent.putExtra("Not_Attempt_Question", "");
            intent.putExtra("Total_Question", total_question);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            finish();

        }
    }

    /**
     * On Lollipop and later, makes the status bar transparent over a gradient window background.
     * Earlier versions are left unchanged.
     */
    public void setStatusBarGradiant(Activity activity) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.linear_blue_gradient_drawable);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);

        }
    }

    /**
     * Pause dialog opened from the timer area. Resume restores both chronometers from the values
     * saved in onClick, the same way dialog_Practice_Paused_Test does. End Practice finishes the
     * activity and saves the attempt. Every key is consumed, so Back cannot dismiss it.
     */
    public void showAdaptivePauseTest(final Context context) {
        try {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_qna_paused);
            dialog.setCanceledOnTouchOutside(false);

            TextView tvEndPractice = (TextView) dialog.findViewById(R.id.txt_end_practice);
            TextView tvResume = (TextView) dialog.findViewById(R.id.tvResume);
            ImageView img = (ImageView) dialog.findViewById(R.id.circle_img);

            tvResume.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The pause icon is reset before the clocks restart.
                    imgPause.setImageResource(R.drawable.pause_iit);
                    String time = arrobjAllQuestionsTemp.get(currentQquestionNumber).getQuestionTimeTaken();


                    String timeCheck = arrobjAllQuestionsTemp.get(currentQquestionNumber).getQuestionTimeTaken();
                    long milSecond = 0;
                    if (timeCheck != null && arrobjAllQuestionsTemp.get(currentQquestionNumber).getQuestionTimeTaken().trim().length() > 0) {
                        String[] timeTaken = time.split(":");

                        if (timeTaken.length == 2) {
                            int min = 0;
                            if (timeTaken[0].trim().equalsIgnoreCase("00")) {
                                min = 0;
                            } else {
                                min = Integer.parseInt(timeTaken[0].trim());
                            }
                            milSecond = (min * 60 * 1000) + (Integer.parseInt(timeTaken[1]) * 1000);
                        } else if (timeTaken.length == 3) {
                            milSecond = (Integer.parseInt(timeTaken[0]) * 60 * 60 * 1000) + (Integer.parseInt(timeTaken[1]) * 60 * 1000) + (Integer.parseInt(timeTaken[2]) * 1000);
                        }

                        // The base is moved back by the saved time, for example 85000 ms for "
                        // 01:25", so the display continues from that value.
                        simpleChronometer.setBase(SystemClock.elapsedRealtime() - milSecond);
                    }
                    simpleChronometer.start();
                    simpleChronometer.setFormat("Time  : %s");


                    if (pauseTimeTxt != null && pauseTimeTxt.length() > 0) {
                        long milSecond1 = 0;
                        String[] timeTaken = pauseTimeTxt.split(":");

                        if (timeTaken.length == 2) {
                            int min = 0;
                            if (timeTaken[0].trim().equalsIgnoreCase("00")) {
                                min = 0;
                            } else {
                                min = Integer.parseInt(timeTaken[0].trim());
                            }
                            milSecond1 = (min * 60 * 1000) + (Integer.parseInt(timeTaken[1]) * 1000);
                        } else if (timeTaken.length == 3) {
                            milSecond1 = (Integer.parseInt(timeTaken[0]) * 60 * 60 * 1000) + (Integer.parseInt(timeTaken[1]) * 60 * 1000) + (Integer.parseInt(timeTaken[2]) * 1000);
                        }
                        simpleChronometerTop.setBase(SystemClock.elapsedRealtime() - (milSecond1));

                    }

                    simpleChronometerTop.start();
                    simpleChronometerTop.setFormat("%s");
                    dialog.cancel();
                }
            });
            tvEndPractice.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((Activity) context).finish();
                    dialog.dismiss();
                    dialog.cancel();
                    new SaveAllQuestions().execute();
                }
            });


            dialog.setOnKeyListener(new Dialog.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode,
                                     KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.setCancelable(false);
                    }
                    return true; // pretend we've processed it
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Fills the number strip around the current 1-based question with up to four numbers on each
     * side. Left numbers show only when above 0, and right ones only up to total_question, which
     * this method fixes at 10. Example: at 2 only 1 shows on the left and 3 to 6 on the right; at
     * 8 the right side shows 9 and 10 and hides the last two slots.
     */
    private void setQuestionsPositions(int currentPosition) {
        total_question = 10;

        int left4 = currentPosition - 4;
        if (left4 > 0) {
            tvLeftLevel4.setVisibility(View.VISIBLE);
            tvLeftLevel4.setText(String.valueOf(left4));
        } else {
            tvLeftLevel4.setVisibility(View.INVISIBLE);
        }

        int left3 = currentPosition - 3;

        if (left3 > 0) {
            tvLeftLevel3.setVisibility(View.VISIBLE);
            tvLeftLevel3.setText(String.valueOf(left3));
        } else {
            tvLeftLevel3.setVisibility(View.INVISIBLE);
        }


        int left2 = currentPosition - 2;
        if (left2 > 0) {
            tvLeftLevel2.setVisibility(View.VISIBLE);
            tvLeftLevel2.setText(String.valueOf(left2));
        } else {
            tvLeftLevel2.setVisibility(View.INVISIBLE);
        }


        int left1 = currentPosition - 1;
        if (left1 > 0) {
            tvLeftLevel1.setVisibility(View.VISIBLE);
            tvLeftLevel1.setText(String.valueOf(left1));
        } else {
            tvLeftLevel1.setVisibility(View.INVISIBLE);
        }

        tvMiddleLevel.setText(String.valueOf(currentPosition));

        int right1 = currentPosition + 1;
        if (right1 <= total_question) {
            tvRightLevel1.setVisibility(View.VISIBLE);
            tvRightLevel1.setText(String.valueOf(right1));
        } else {
            tvRightLevel1.setVisibility(View.INVISIBLE);
        }

        int right2 = currentPosition + 2;
        if (right2 <= total_question) {
            tvRightLevel2.setVisibility(View.VISIBLE);
            tvRightLevel2.setText(String.valueOf(right2));
        } else {
            tvRightLevel2.setVisibility(View.INVISIBLE);
        }

        int right3 = currentPosition + 3;
        if (right3 <= total_question) {
            tvRightLevel3.setVisibility(View.VISIBLE);
            tvRightLevel3.setText(String.valueOf(right3));
        } else {
            tvRightLevel3.setVisibility(View.INVISIBLE);
        }

        int right4 = currentPosition + 4;
        if (right4 <= total_question) {
            tvRightLevel4.setVisibility(View.VISIBLE);
            tvRightLevel4.setText(String.valueOf(right4));
        } else {
            tvRightLevel4.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Logs the 1-based position of each right option for one question in a given group, skipping
     * options whose id is null or "null". It builds a list in the same "0,1,3" style as
     * setQuestionOnWebView.
     */
    public void getRightAnsForAdaptive(int parentCount, int questId) {
        String strOption = "0";
        for (int i = 0; i < arrobjAllQuestions.get(parentCount).getAllQuestionWithQuestionType().get(questId).getList_option_data().size(); i++) {
            for (int j = 0; j < arrobjAllQuestions.get(parentCount).getAllQuestionWithQuestionType().get(questId).getList_right_answer_data().size(); j++) {
                if ((arrobjAllQuestions.get(parentCount).getAllQuestionWithQuestionType().get(questId)
                        .getList_option_data().get(i).getOptionid() != null)
                        && !(arrobjAllQuestions.get(parentCount).getAllQuestionWithQuestionType().get(questId)
                        .getList_option_data().get(i).getOptionid().equalsIgnoreCase("null"))
                        && arrobjAllQuestions.get(parentCount).getAllQuestionWithQuestionType().get(questId)
                        .getList_option_data().get(i).getOptionid().equalsIgnoreCase(arrobjAllQuestions.get(parentCount).getAllQuestionWithQuestionType().get(questId)
                                .getList_right_answer_data().get(j).getAnswer_optionid())) {
                    LogEm.e("EM", ":::::::Right Answer:::::::::" + (i + 1));
                    strOption = strOption + ("," + (i + 1));
                }
            }
        }
    }

    /**
     * Exit confirmation used for Back. Continue closes it. Exit clears countdownTime and saves the
     * attempt, which opens the report and finishes.
     */
    public void showIndiaExitDialog() {
        try {
            exitDialog = new Dialog(IITJEEAdaptivePracticeActivity.this);
            exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            exitDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(android.graphics.Color.TRANSPARENT));
            exitDialog.setContentView(R.layout.dialog_exit_india_mcq_test_layout);
            exitDialog.setCanceledOnTouchOutside(false);
            TextView tvMCQContinue = (TextView) exitDialog.findViewById(R.id.tvMCQContinue);
            TextView tvMCQExit = (TextView) exitDialog.findViewById(R.id.tvMCQExit);


            tvMCQContinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    exitDialog.dismiss();
                }
            });

            tvMCQExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        exitDialog.dismiss();
                        countdownTime = "0";
                        new SaveAllQuestions().execute();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            exitDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Submit dialog with three forms chosen by isTimer. "1" is time-up and cannot be cancelled.
     * "Submit Test" is the end-of-questions prompt. Any other value, such as "0", is the early
     * end-test warning, with the end label on its confirm button. Confirming saves through
     * SaveAllQuestions.
     */
    public void showSubmitIndiaDialog(String isTimer) {
        try {
            submitDialog = new Dialog(IITJEEAdaptivePracticeActivity.this);
            submitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            submitDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(android.graphics.Color.TRANSPARENT));
            submitDialog.setContentView(R.layout.dialog_submit_india_mcq_test_layout);
            submitDialog.setCanceledOnTouchOutside(false);
            TextView tvMCQTestDialogTitle = (TextView) submitDialog.findViewById(R.id.tvMCQTestDialogTitle);
            TextView tvMCQTestDialogMessage = (TextView) submitDialog.findViewById(R.id.tvMCQTestDialogMessage);
            TextView tvMCQCheckAgain = (TextView) submitDialog.findViewById(R.id.tvMCQCheckAgain);
            TextView tvMCQSubmit = (TextView) submitDialog.findViewById(R.id.tvMCQSubmit);

            if (isTimer.equalsIgnoreCase("1")) {
                tvMCQTestDialogTitle.setText(Constants.timeUp);
                submitDialog.setCancelable(false);
            } else if (isTimer.equalsIgnoreCase("Submit Test")) {
                tvMCQTestDialogTitle.setText(Constants.submitTest);
                tvMCQTestDialogMessage.setText(Constants.adaptiveExitWarn3);
            } else {
                tvMCQTestDialogTitle.setText(Constants.endTest);
                tvMCQTestDialogMessage.setText(Constants.adaptiveExitWarn);
                tvMCQSubmit.setText(Constants.txtend);
            }

            // The end-test branch above keeps its own label.
            if (isTimer.equalsIgnoreCase("1") || isTimer.equalsIgnoreCase("Submit Test")) {
                tvMCQSubmit.setText(Constants.submit_small);
            }
            tvMCQCheckAgain.setText(Constants.CANCEL_CAMEL);

            tvMCQCheckAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    submitDialog.dismiss();
                }
            });

            tvMCQSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        submitDialog.dismiss();
                        countdownTime = "0";

                        new SaveAllQuestions().execute();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            submitDialog.show();


        } catch (Exception e) {

        }
    }

    public void setQuestionInWebview(int questionNumber) {
    }
}
