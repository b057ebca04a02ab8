/*
 * Shows a chapter's three MCQ levels as a strip of numbered circles and lets the learner move
 * between them, start a level test, open an adaptive test once level 3 is clear, or see a
 * subscription prompt. onCreate raises the shared PPUConstants.isMCQLevelLoad flag, so the
 * following onResume calls api_call, whose DownloadTaskotp fills modelList with the level states.
 * Its onPostExecute picks levelPosition, draws the strip through setLevelPositions and then starts
 * DownloadTask, which fetches that level's questions and shows how many there are. Swipes, circle
 * taps and the start button all read modelList entry 0 and the levelPosition field, so both must
 * be set before any of them acts.
 */
package com.Mivinex.new_india.mcq_module.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.BuyModel.Buy_Pager;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.SwipeGestureDetector;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetail;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetailOld;
import com.Mivinex.Sysavan.Models.ModelAssessmentLevel;
import com.Mivinex.Sysavan.Models.Model_Mcq_new;
import com.Mivinex.Sysavan.Models.Model_mcq2;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.LASurveyMonkey;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.Utils;
import com.Mivinex.india_new_jan_2019.boardpaper.BoardPaper;
import com.Mivinex.indonesia.indo_lpt.adaptive_test.PreAdaptiveTestDownloadTask;
import com.Mivinex.indonesia.mcqtest.activities.McqActivity;
import com.Mivinex.new_india.mcq_module.beans.MCQLevelBean;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Acts as the click listener for the back row, the start button and the four neighbour circles;
 * the middle circle has no listener.
 */
public class IndiaMCQLevelActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Sent as the apikey query value and also placed inside the checksum string, in both the
     * level-list request and the question-list request.
     */
    private static final String API_KEY = "YOUR_API_KEY";

    /**
     * Replaced with a new list on every question download; as a static field it is shared by all
     * instances and outlives this activity.
     */
    public static ArrayList<Model_Mcq_new> array_list = new ArrayList<Model_Mcq_new>();
    public static String testLevel = "";
    /**
     * Number of questions in the last non-empty question download, also written into
     * tvMCQLevelTotalQuestion.
     */
    public int total_question;
    //view
    LinearLayout rlMCQLevelQuestionTimeLayout;
    TextView tvMCQLevelTotalQuestion;
    TextView tvMCQLevelTotalTime;
    private LinearLayout ll_back, llMCQMainInnerLayout;
    private RelativeLayout rlMCQMainLayout, rlLeftLevel2, rlLeftLevel1, rlMiddleLevel, rlRightLevel2,
            rlRightLevel1;
    private TextView tvLeftLevel2, tvLeftLevel1, tvMiddleLevel, tvRightLevel1, tvRightLevel2,
            tvMCQLevelNumber, tvMCQStartTest, tvMCQLevelInstructionMessage, tvMCQTestTitle, tvSubjectName;
    private TextView tvMCQLevelPassStatus,tvMCQLevelPassedScore;
    private ImageView ivIndoMCQBack, ivLeftLevel2, ivLeftLevel1, ivMiddleLevel, ivRightLevel1, ivRightLevel2;
    /**
     * Filled with exactly three entries in initializeUI; only its size is read here, as the
     * highest level that a swipe or a right-hand circle may reach.
     */
    public List<MCQLevelBean> mcqLevelList = new ArrayList<MCQLevelBean>();
    /**
     * Current 1-based level, kept between 1 and 3. It is the level drawn in the middle circle, the
     * one the start button acts on and the one sent in the question request.
     */
    private int levelPosition = 1;
    /**
     * Set only when level 3 is clear; from then on dispatchTouchEvent stops feeding touches to the
     * swipe detector.
     */
    private boolean isAdaptiveTest = false;
    private SwipeGestureDetector mSwipeGestureDetector;
    private String subjectName = "", chapterName = "";
    private SharedPreferences pref;
    /**
     * Subscription status read in onCreate, empty when nothing is stored; every branch that reads
     * it compares it with "1".
     */
    String status="";
    private String subscriptionSubjects;
    private String worksheetServiceId;
    private String sma_title;
    private String chapterId;
    /**
     * Question list of the first entry in the question response; its size becomes total_question.
     */
    private ArrayList<Model_mcq2> array_list_question_data = new ArrayList<>();
    /**
     * Level states from the server, null until DownloadTaskotp first runs. Only entry 0 is read:
     * its level 1 to 3 locking strings, compared with "test", "clear" and "locked", and its
     * per-level percentages, which hold the last score.
     */
    private ArrayList<ModelAssessmentLevel> modelList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        new PreventScreenCapture(this);
        // Raising this static flag before onResume runs makes onResume start the level download;
        // DownloadTaskotp clears it again, so a resume after that does not refetch.
        PPUConstants.isMCQLevelLoad=true;
        setContentView(R.layout.activity_india_mcq_level);
        setStatusBarGradientColor();
        pref = SharedPrefrences.getPreferences(IndiaMCQLevelActivity.this);
        SharedPreferences preferences_SubscritionInfo = SharedPrefrences.getPreferences_SubscritionInfo(this);
        System.out.println("subscription_ststus" + preferences_SubscritionInfo.getString(PPUConstants.SUBSCRIPTION_STATUS, ""));
        // A missing key reads as "", which fails every comparison with "1" further down.
        status = preferences_SubscritionInfo.getString(PPUConstants.SUBSCRIPTION_STATUS, "");
        try
        {
            // Both the intent and its extras can be null, so the survey flag is read only when a
            // bundle exists and holds a true isSurveyShow.
            Bundle bundle = getIntent() != null ? getIntent().getExtras() : null;
            if (bundle != null && bundle.containsKey("isSurveyShow") && bundle.getBoolean("isSurveyShow"))
            {
                LASurveyMonkey.getSurveyMonkeyInstance().takeSurvey(IndiaMCQLevelActivity.this);
            }

            // getStringExtra gives null for an absent key; a null chapterId makes both download
            // tasks fall back to the stored chapter id, and a null chapterName shows an empty
            // subtitle.
            if (getIntent()!=null)
            {
                subjectName = getIntent().getStringExtra("subject_name");
                chapterName = getIntent().getStringExtra("chapter_name");
                chapterId = getIntent().getStringExtra("chapter_id");
            }
            // initializeUI binds the views that setFont and the swipe detector use, so it has to
            // run before both.
            initializeUI();
            setFont();
            // A right swipe steps down one level and a left swipe steps up one, each redrawing the
            // strip; at either end the swipe does nothing.
            mSwipeGestureDetector = new SwipeGestureDetector(IndiaMCQLevelActivity.this) {
                @Override
                public void onSwipeRight() {
                    try {
                        // From level 2 a right swipe gives level 1; at level 1 this guard stops
                        // it, so the level never drops below 1.
                        if (levelPosition > 1) {
                            levelPosition = levelPosition-1;
                            setLevelPositions(levelPosition);
                        }
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSwipeLeft() {
                    try
                    {
                        if (mcqLevelList!=null && mcqLevelList.size()>0) {
                            // The upper bound is the three-entry mcqLevelList, so from level 3 a
                            // left swipe does nothing.
                            if (levelPosition < mcqLevelList.size()) {
                                levelPosition = levelPosition + 1;
                                setLevelPositions(levelPosition);
                            }
                        }
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            };
            // This listener is removed once level 3 is clear, so the swipe here stops.
            // dispatchTouchEvent also stops passing touches to the detector then.
            rlMCQMainLayout.setOnTouchListener(mSwipeGestureDetector);
        } catch (Exception pE) {
            pE.printStackTrace();
        }
    }
    /**
     * Without a network only a toast is shown and isMCQLevelLoad stays raised, so the next
     * onResume tries the download again.
     */
    private void api_call() {
        if (Check_Connection.checkingMyNetworkConncetion(IndiaMCQLevelActivity.this)) {
            // A new task is created on every call, since an AsyncTask instance can be executed
            // only once.
            DownloadTaskotp download = new DownloadTaskotp();
            download.execute();
        } else {
            Toast.makeText(IndiaMCQLevelActivity.this, PPUConstants.errtitle_internet_not_available,
                    Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Loads the chapter's level states and scores into modelList, then picks the level to show,
     * draws it and starts the question download.
     */
    private class DownloadTaskotp extends AsyncTask<String, Void, String> {
        private Dialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress dialog stays up until the end of onPostExecute.
            dialog = Util.CustomIndoProgress(IndiaMCQLevelActivity.this);
        }

        @Override
        protected String doInBackground(String... aStrings) {
            try {
                String ChapterId = "";
                // A chapter id from the intent wins over the one saved in preferences.
                if (chapterId!=null) {
                    ChapterId = chapterId;
                }else {
                    ChapterId = pref.getString(PPUConstants.USER_CHAPTER_ID, "");
                }
                // A fresh list means a failed request leaves modelList empty instead of holding
                // older states, and onPostExecute then skips the level UI.
                modelList = new ArrayList<>();
                // The checksum input joins board, class, user, chapter, key and salt with colons,
                // the same values the URL carries; board "5", class "9", user "42" and chapter "7"
                // give "5:9:42:7:" followed by the key, a colon and the salt.
                String str = (pref.getString(PPUConstants.USER_BOARD_ID, "") + ":" + pref.getString(PPUConstants.USER_CLASS_ID, "") + ":" + pref.getString(PPUConstants.USERID, "")) + ":" + ChapterId + ":" + API_KEY + ":" + PPUConstants.SALT;
                // The hash of that string goes out as the checksum parameter, so changing the
                // joined fields or their order changes the checksum sent.
                String md5String_strSHA1 = WebUtils.getMD5EncryptedString(str);
                String strSubs_url = PPUConstants.Fetch_domainname(IndiaMCQLevelActivity.this)
                        + "mcqlevellist?board_id=" + pref.getString(PPUConstants.USER_BOARD_ID, "") + "&class_id=" + pref.getString(PPUConstants.USER_CLASS_ID, "")
                        + "&student_id=" + pref.getString(PPUConstants.USERID, "") + "&chapter_id=" + ChapterId
                        +"&apikey=" + API_KEY + "&checksum=" + md5String_strSHA1;
                // Whatever getLevelData returns for this URL is appended; an exception here is
                // printed and leaves the list as it stood.
                modelList.addAll(new ModelAssessmentLevel().getLevelData(strSubs_url,IndiaMCQLevelActivity.this));
            } catch (Exception pE) {
                pE.printStackTrace();
            }
            // The result travels through the modelList field, not through this return value.
            return null;
        }

        @Override
        protected void onPostExecute(String aResult) {
            super.onPostExecute(aResult);
            // Clearing the flag stops onResume from fetching again on later resumes of this
            // screen.
            PPUConstants.isMCQLevelLoad=false;
            try {
                // Re-enables the start button that onResume greyed out while the fetch ran.
                tvMCQStartTest.setClickable(true);
                tvMCQStartTest.setBackgroundColor(getResources().getColor(R.color.report_semi_transparent_blue_light));
                // With no level data nothing further in this block runs; the button stays enabled
                // and the question download still starts.
                if (modelList!=null && modelList.size()>0)
                {
                    llMCQMainInnerLayout.setVisibility(View.VISIBLE);
                    tvMCQStartTest.setVisibility(View.VISIBLE);
                    // Each later check overrides an earlier one, so the highest level in state
                    // "test" wins: level 1 "clear", level 2 "test", level 3 "locked" gives level
                    // 2. If no level is "test", levelPosition keeps its value, 1 on first load.
                    if (modelList.get(0).getLevel1Locking()!=null &&
                            modelList.get(0).getLevel1Locking().equalsIgnoreCase("test")) {
                        levelPosition = 1;
                    }
                    if (modelList.get(0).getLevel2Locking()!=null)
                    {
                        if (modelList.get(0).getLevel2Locking().equalsIgnoreCase("test"))
                        {
                            levelPosition = 2;
                        }else if (modelList.get(0).getLevel2Locking().equalsIgnoreCase("clear"))
                        {

                        }
                    }
                    if (modelList.get(0).getLevel2Locking()!=null)
                    {
                        if (modelList.get(0).getLevel3Locking().equalsIgnoreCase("test"))
                        {
                            levelPosition = 3;
                        }else  if (modelList.get(0).getLevel3Locking().equalsIgnoreCase("clear"))
                        {

                        }
                    }

                    // Set before the branch below, which may still move the screen to level 3.
                    tvMCQTestTitle.setText(Constants.mcqLevel + levelPosition);
                    tvSubjectName.setText(chapterName!=null?chapterName:"");
                    // A clear level 3 switches the screen into adaptive mode: level 3 is shown,
                    // swipes stop, scores and question info are hidden and the start button
                    // becomes the adaptive-test entry.
                    if (modelList.get(0).getLevel3Locking().equalsIgnoreCase("clear"))
                    {
                        levelPosition = 3;
                        // dispatchTouchEvent reads this flag on every touch.
                        isAdaptiveTest = true;
                        try {
                        // Errors while drawing are caught on their own so the orange styling below
                        // still applies.
                        setLevelPositions(3);
                        }catch (Exception pE)
                        {
                            pE.printStackTrace();
                        }
                        // Orange backgrounds mark the middle and both right circles in adaptive
                        // mode.
                        tvMiddleLevel.setBackground(getResources().getDrawable(R.drawable.orange_current_circle_bg));
                        tvRightLevel1.setBackground(getResources().getDrawable(R.drawable.orange_current_circle_bg));
                        tvRightLevel2.setBackground(getResources().getDrawable(R.drawable.orange_current_circle_bg));
                        rlMCQMainLayout.setOnTouchListener(null);
                        tvMCQLevelPassedScore.setVisibility(View.GONE);
                        tvMCQLevelPassStatus.setVisibility(View.GONE);
                        rlMCQLevelQuestionTimeLayout.setVisibility(View.GONE);

                        tvMCQStartTest.setVisibility(View.VISIBLE);
                        tvMCQStartTest.setText(" Adaptive Test");
                        // For the board id compared here, a different label text replaces the one
                        // set just above.
                        if (pref.getString(PPUConstants.USER_BOARD_ID, "").equalsIgnoreCase("239"))
                        {
                            tvMCQStartTest.setText("अनुकूली परीक्षा लें");
                        }

                        tvMCQStartTest.setBackgroundColor(getResources().getColor(com.android.em.process.R.color.DarkOrange));
                        tvMCQLevelInstructionMessage.setText(Constants.CONTINUE_TEST);
                        tvMCQLevelInstructionMessage.setTextColor(getResources().getColor(com.torvirix.R.color.white));
                        // setTextSize with one argument uses scaled pixels, so 20 here means 20sp.
                        tvMCQLevelInstructionMessage.setTextSize(20);
                        rlMCQMainLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.adaptive_blue_bg));
                    }else
                    {
                        // Outside adaptive mode the question and time row, pass status and score
                        // views are shown again.
                        rlMCQLevelQuestionTimeLayout.setVisibility(View.VISIBLE);
                        tvMCQLevelPassedScore.setVisibility(View.VISIBLE);
                        tvMCQLevelPassStatus.setVisibility(View.VISIBLE);
                        // With status "1" the chosen level is drawn with the states exactly as the
                        // server sent them.
                        if (status.equalsIgnoreCase("1")) {
                            setLevelPositions(levelPosition);
                        } else {
                            // Otherwise any one of three grants keeps the server states: the
                            // twenty_four_subscription flag, board_class_subscription together
                            // with class access, or CheckSubscriptionStatus for the stored
                            // subject, class and board.
                            boolean Access = PPUConstants.isClassAccess(pref.getString(PPUConstants.USER_CLASS_ID, ""));
                            LogEm.e("userClassId:::::" + pref.getString(PPUConstants.USER_CLASS_ID, ""), "Access:::" + Access);
                            if ((PPUConstants.twenty_four_subscription == 1 || (PPUConstants.board_class_subscription == 1 && Access) ||
                                    Util.CheckSubscriptionStatus(pref.getString(PPUConstants.USER_SUBJECT_ID, ""), pref.getString(PPUConstants.USER_CLASS_ID, ""), pref.getString(PPUConstants.USER_BOARD_ID, ""), IndiaMCQLevelActivity.this)))
                            {
                                setLevelPositions(levelPosition);
                            } else {
                                // With none of them, entry 0 is rewritten in memory to level 1
                                // "test" and levels 2 and 3 "locked", and level 1 is shown; the
                                // next level download replaces these values.
                                ModelAssessmentLevel model = modelList.get(0);
                                model.setLevel1Locking("test");
                                model.setLevel2Locking("locked");
                                model.setLevel3Locking("locked");
                                modelList.set(0,model);
                                // setLevelPositions never writes the field, so levelPosition is
                                // set to 1 as well, and the question download below then sends
                                // level 1.
                                setLevelPositions(1);
                                levelPosition = 1;
                            }
                        }
                    }
                }
            } catch (Exception pE) {
                pE.printStackTrace();
            }
            // Started here, after levelPosition is chosen, because the question request carries
            // that level. It starts after an exception above too, and the progress dialog is
            // still hidden.
            DownloadTask download = new DownloadTask();
            download.execute();
            try {
                // Failures while hiding the dialog are ignored so onPostExecute still finishes.
                Util.hideProgressDialog(dialog);
            } catch (Exception pE) {
            }
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        try
        {
            // Because onCreate raises the flag, the first resume after it loads; the start button
            // is greyed and unclickable until DownloadTaskotp re-enables it.
            if (PPUConstants.isMCQLevelLoad)
            {
                tvMCQStartTest.setClickable(false);
                tvMCQStartTest.setBackgroundColor(getResources().getColor(R.color.butto_dissabled));
                api_call();
            }
        }catch (Exception pE)
        {
            pE.printStackTrace();
        }

    }

    /**
     * Loads the question list for the current levelPosition and shows how many questions it has.
     */
    private class DownloadTask extends AsyncTask<String, Void, String> {
        private Dialog dialog;
        String download_status = "";

        @Override
        protected void onPreExecute() {
            // Shown before the fetch and hidden in both branches of onPostExecute.
            dialog = Util.CustomIndoProgress(IndiaMCQLevelActivity.this);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... aStrings) {
            try {
                String ChapterId = "";
                if (chapterId!=null) {
                    ChapterId = chapterId;
                }else {
                    ChapterId = pref.getString(PPUConstants.USER_CHAPTER_ID, "");
                }
                // This checksum uses a different field set from the level request: board, user,
                // session, chapter, service id, level, the literal "single", key and salt; for
                // level 2 the middle reads "…:2:single:…". levelPosition is read when
                // doInBackground runs, after the level task has chosen it.
                String str = (pref.getString(PPUConstants.USER_BOARD_ID, "") + ":" + pref.getString(PPUConstants.USERID, "")
                        + ":" + pref.getString(PPUConstants.SESSION_ID, "") + ":" + ChapterId + ":"+ Singleton.getInstance().service_id+ ":" +
                        levelPosition  + ":single" + ":" + API_KEY + ":" + PPUConstants.SALT);
                String md5String_strSHA1 = WebUtils.getMD5EncryptedString(str);
                // The URL carries the same values as the checksum input, under board_id, user_id,
                // session_id, container_id, service_id, level and test.
                String mcq_url = PPUConstants.Fetch_domainname(IndiaMCQLevelActivity.this) +
                        "mcqquestionlist?board_id=" + pref.getString(PPUConstants.USER_BOARD_ID, "") +
                        "&user_id=" + pref.getString(PPUConstants.USERID, "") + "&session_id=" +
                        pref.getString(PPUConstants.SESSION_ID, "") + "&container_id=" + ChapterId+"&service_id="+Singleton.getInstance().service_id + "&level=" +
                        levelPosition + "&test=single" +
                        "&apikey=" + API_KEY + "&checksum=" + md5String_strSHA1;
                // the query carries the session id, so only the address part is logged
                LogEm.e("mcq_url:::", mcq_url.split("\\?")[0]);
                // Any exception in this block, including get(0) on an empty response list, is
                // swallowed and leaves array_list_question_data as it was before.
                array_list = new ArrayList<>();
                Model_Mcq_new objModel_mcq = new Model_Mcq_new();
                array_list = objModel_mcq.getMcqData(mcq_url, IndiaMCQLevelActivity.this);
                // Only the first response entry's question list is kept.
                array_list_question_data = array_list.get(0).getList_data();
            } catch (Exception pE) {
            }
            return null;

        }

        @Override
        protected void onPostExecute(String aResult) {
            // Only a non-empty list updates the count; an empty one leaves the label unchanged.
            if (array_list_question_data!=null && array_list_question_data.size()>0)
            {
                // Ten questions, for example, show as "10".
                total_question = array_list_question_data.size();
                try {
                    tvMCQLevelTotalQuestion.setText(total_question+"");
                }catch (Exception pE)
                {
                    pE.printStackTrace();
                }
                Util.hideProgressDialog(dialog);

            }else {
                Util.hideProgressDialog(dialog);
            }
            super.onPostExecute(aResult);

        }
    }

    /**
     * Applies a font style to each label. It reads the fields bound by initializeUI, and the
     * question and time caption labels are looked up again by id because no field holds them.
     */
    private void setFont() {
        GenericFontManager.setFontFamily(getBaseContext(), tvMCQTestTitle, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvSubjectName, 3);
        GenericFontManager.setFontFamily(getBaseContext(), tvLeftLevel2, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvLeftLevel1, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvMiddleLevel, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvRightLevel1, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvRightLevel2, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvMCQLevelNumber, 1);
        GenericFontManager.setFontFamily(getBaseContext(), tvMCQLevelInstructionMessage, 3);
        GenericFontManager.setFontFamily(getBaseContext(), tvMCQLevelTotalQuestion, 2);
        GenericFontManager.setFontFamily(getBaseContext(), (TextView)findViewById(R.id.tvMCQLeveQuestion), 1);
        GenericFontManager.setFontFamily(getBaseContext(), tvMCQLevelTotalTime, 2);
        GenericFontManager.setFontFamily(getBaseContext(), (TextView)findViewById(R.id.tvMCQLeveTime), 1);
        GenericFontManager.setFontFamily(getBaseContext(), tvMCQLevelPassStatus, 3);
        GenericFontManager.setFontFamily(getBaseContext(), tvMCQLevelPassedScore, 3);
        GenericFontManager.setFontFamily(getBaseContext(), tvMCQStartTest, 2);
    }

    /**
     * Binds every view field, sets caption texts from Constants, registers the click listeners and
     * draws the first circles for levelPosition 1: middle "1", right "2" and "3".
     */
    private void initializeUI() {
        ll_back = findViewById(R.id.ll_back);
        tvMCQLevelTotalTime = findViewById(R.id.tvMCQLevelTotalTime);
        tvMCQLevelTotalQuestion = findViewById(R.id.tvMCQLevelTotalQuestion);
        rlMCQMainLayout = (RelativeLayout) findViewById(R.id.rlMCQMainLayout);
        llMCQMainInnerLayout = findViewById(R.id.llMCQMainInnerLayout);
        rlMCQLevelQuestionTimeLayout = findViewById(R.id.rlMCQLevelQuestionTimeLayout);
        ivIndoMCQBack = (ImageView) findViewById(R.id.ivIndoMCQBack);
        tvMCQTestTitle = (TextView) findViewById(R.id.tvMCQTestTitle);
        tvMCQStartTest =  findViewById(R.id.tvMCQStartTest);
        // The start button begins with the take-test label; adaptive mode replaces it after
        // loading.
        tvMCQStartTest.setText(Constants.take_test);
        tvMCQLevelInstructionMessage = (TextView) findViewById(R.id.tvMCQLevelInstructionMessage);
        tvMCQLevelPassStatus =  findViewById(R.id.tvMCQLevelPassStatus);
        tvMCQLevelPassedScore =  findViewById(R.id.tvMCQLevelPassedScore);
        tvSubjectName = (TextView) findViewById(R.id.tvSubjectName);
        ((TextView) findViewById(R.id.tvMCQLeveQuestion)).setText(Constants.questions);
        ((TextView) findViewById(R.id.tvMCQLeveTime)).setText(Constants.minuts);
        tvMCQLevelNumber = (TextView) findViewById(R.id.tvMCQLevelNumber);
        rlLeftLevel2 = (RelativeLayout) findViewById(R.id.rlLeftLevel2);
        rlLeftLevel1 = (RelativeLayout) findViewById(R.id.rlLeftLevel1);
        rlMiddleLevel = (RelativeLayout) findViewById(R.id.rlMiddleLevel);
        rlRightLevel1 = (RelativeLayout) findViewById(R.id.rlRightLevel1);
        rlRightLevel2 = (RelativeLayout) findViewById(R.id.rlRightLevel2);
        tvLeftLevel2 = (TextView) findViewById(R.id.tvLeftLevel2);
        tvLeftLevel1 = (TextView) findViewById(R.id.tvLeftLevel1);
        tvMiddleLevel = (TextView) findViewById(R.id.tvMiddleLevel);
        tvRightLevel1 = (TextView) findViewById(R.id.tvRightLevel1);
        tvRightLevel2 = (TextView) findViewById(R.id.tvRightLevel2);
        ivLeftLevel2 = (ImageView) findViewById(R.id.ivLeftLevel2);
        ivLeftLevel1 = (ImageView) findViewById(R.id.ivLeftLevel1);
        ivMiddleLevel = (ImageView) findViewById(R.id.ivMiddleLevel);
        ivRightLevel1 = (ImageView) findViewById(R.id.ivRightLevel1);
        ivRightLevel2 = (ImageView) findViewById(R.id.ivRightLevel2);
        setClickListener();
        tvMCQTestTitle.setVisibility(View.VISIBLE);
        // These three entries fix the number of levels at three for swipes and for the right-hand
        // circles.
        mcqLevelList.add(new MCQLevelBean("1", "Message 1"));
        mcqLevelList.add(new MCQLevelBean("2", "Message 2"));
        mcqLevelList.add(new MCQLevelBean("3", "Message 3"));

        // Only the middle and right circles get text here; the left ones are filled when
        // setLevelPositions runs for a level above 1.
        tvMCQLevelNumber.setText(Constants.txt_level + " " +levelPosition);
        tvMiddleLevel.setText(String.valueOf(levelPosition));
        tvRightLevel1.setText(String.valueOf(levelPosition + 1));
        tvRightLevel2.setText(String.valueOf(levelPosition + 2));
    }

    /**
     * The middle circle gets no listener, so only its neighbours can be tapped to jump.
     */
    private void setClickListener() {
        ll_back.setOnClickListener(this);
        tvMCQStartTest.setOnClickListener(this);
        tvLeftLevel2.setOnClickListener(this);
        tvLeftLevel1.setOnClickListener(this);
        tvRightLevel1.setOnClickListener(this);
        tvRightLevel2.setOnClickListener(this);
    }

    /**
     * Redraws the five-circle strip around the given level, hiding circles outside 1 to
     * mcqLevelList.size() and showing lock icons on locked neighbours, then sets the instruction,
     * start button, pass status and last score for the middle level. The parameter shadows the
     * field and the field is never written here, so callers update levelPosition themselves. It
     * reads modelList entry 0, so the level list must be loaded first.
     */
    private void setLevelPositions(int levelPosition) {
        int temp = 0;
        // Two below the shown level: level 3 gives 1, so the outer left circle shows "1"; levels 1
        // and 2 give 0 or less and hide it.
        temp = levelPosition - 2;
        if (temp > 0) {
            rlLeftLevel2.setVisibility(View.VISIBLE);
            tvLeftLevel2.setText(String.valueOf(temp));
            // Empty text would parse as 0, which matches no case in isLockStatus and so counts as
            // not locked.
            if (isLockStatus(Integer.parseInt((tvLeftLevel2.getText() != null && tvLeftLevel2.getText().toString().length() > 0 ? tvLeftLevel2.getText().toString() : "0")))) {
                ivLeftLevel2.setVisibility(View.VISIBLE);
            } else {
                ivLeftLevel2.setVisibility(View.INVISIBLE);
            }
        } else {
            // INVISIBLE rather than GONE keeps the circle's space, so the strip does not shift.
            if (rlLeftLevel2.getVisibility() == View.VISIBLE) {
                rlLeftLevel2.setVisibility(View.INVISIBLE);
            }
        }
        temp = levelPosition - 1;
        if (temp > 0) {
            rlLeftLevel1.setVisibility(View.VISIBLE);
            tvLeftLevel1.setText(String.valueOf(temp));
            // From level 3 the near-left circle shows "2" and gets a lock icon when level 2 is
            // locked.
            if (isLockStatus(Integer.parseInt(tvLeftLevel1.getText().toString()))) {
                ivLeftLevel1.setVisibility(View.VISIBLE);
            } else {
                ivLeftLevel1.setVisibility(View.INVISIBLE);
            }
            // Reached only for level 2 or 3: with status "1" and a level-one score of at least 60,
            // for example "72.5", the start button turns blue.
            if (status.equalsIgnoreCase("1") && !modelList.get(0).getPercentageLevelone().equalsIgnoreCase("")) {
                double percentage = Double.parseDouble(modelList.get(0).getPercentageLevelone());
                if (percentage >= 60) {
                    tvMCQStartTest.setBackgroundColor(getResources().getColor(R.color.report_semi_transparent_blue_light));
                }
            }
        } else {
            if (rlLeftLevel1.getVisibility() == View.VISIBLE) {
                rlLeftLevel1.setVisibility(View.INVISIBLE);
            }
        }

        // The middle text is written first because every check below parses the level back from
        // it.
        tvMiddleLevel.setText(String.valueOf(levelPosition));
        tvMCQTestTitle.setText(Constants.mcqLevel + levelPosition);

        // Picks the instruction message for levels 1 to 3; any other number keeps the earlier
        // text.
        if (Integer.parseInt(tvMiddleLevel.getText().toString())==1)
        {
            tvMCQLevelInstructionMessage.setText(Constants.mcq_msg1);
        }else
        if (Integer.parseInt(tvMiddleLevel.getText().toString())==2)
        {
            tvMCQLevelInstructionMessage.setText(Constants.mcq_msg2);
        }else
        if (Integer.parseInt(tvMiddleLevel.getText().toString())==3)
        {
            tvMCQLevelInstructionMessage.setText(Constants.mcq_msg3);
        }
        // Three cases by the middle level's state: locked shows a grey start button and a lock
        // icon; clear hides the button and shows the pass text; anything else, such as "test",
        // shows a blue button with no lock icon. Each case shows the last score when one is
        // stored.
        if (isLockStatus(Integer.parseInt(tvMiddleLevel.getText().toString()))) {
            tvMCQStartTest.setVisibility(View.VISIBLE);
             tvMCQStartTest.setBackgroundColor(getResources().getColor(com.android.em.process.R.color.color_gray));
            ivMiddleLevel.setVisibility(View.VISIBLE);
            tvMCQLevelNumber.setText(Constants.txt_level+" "+tvMiddleLevel.getText().toString());
            // The "not passed" text is set but kept invisible.
            tvMCQLevelPassStatus.setText(Constants.levelNotPassed);
            tvMCQLevelPassStatus.setVisibility(View.INVISIBLE);
            if (Integer.parseInt(tvMiddleLevel.getText().toString())==1)
            {
                if (!TextUtils.isEmpty(modelList.get(0).getPercentageLevelone()))
                {
                    tvMCQLevelPassedScore.setVisibility(View.VISIBLE);
                    try {
                        // A score with a decimal point is formatted to two places; one without is
                        // shown as received, so "80" shows as "80%".
                        if (modelList.get(0).getPercentageLevelone().contains(".")) {
                            double value = Double.parseDouble(new DecimalFormat("#0.00").format(modelList.get(0).getPercentageLevelone()));
                            tvMCQLevelPassedScore.setText(Constants.lastScore+" " + value + "%");
                        } else {
                            tvMCQLevelPassedScore.setText(Constants.lastScore+" " + modelList.get(0).getPercentageLevelone() + "%");
                        }
                    }catch (Exception pE)
                    {
                        pE.printStackTrace();
                        // Fallback rounding to two places: "72.456" gives 7245.6, rounds to 7246,
                        // then divides to 72.46.
                        double value = Math.round(Double.parseDouble(modelList.get(0).getPercentageLevelone()) * 100);
                        value = value / 100;
                        tvMCQLevelPassedScore.setText(Constants.lastScore+" " + value + "%");
                    }
                }else {
                    // With no stored score the score line is removed from the layout.
                    tvMCQLevelPassedScore.setVisibility(View.GONE);
                }
            }else
            if (Integer.parseInt(tvMiddleLevel.getText().toString())==2)
            {
                if (!TextUtils.isEmpty(modelList.get(0).getPercentageLeveltwo()))
                {
                    tvMCQLevelPassedScore.setVisibility(View.VISIBLE);
                    if (modelList.get(0).getPercentageLeveltwo().contains("."))
                    {
                        // US symbols keep "." as the decimal separator so Double.parseDouble can
                        // read the formatted text back; "66.666" becomes "66.67" and then 66.67.
                        // Printing the double drops a trailing zero, so "80.50" shows as 80.5.
                        double value = Double.parseDouble(new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(modelList.get(0).getPercentageLeveltwo())));
                        tvMCQLevelPassedScore.setText(Constants.lastScore + " " + value + "%");
                    }else {
                        tvMCQLevelPassedScore.setText(Constants.lastScore +" "+modelList.get(0).getPercentageLeveltwo()+"%");
                    }
                }else {
                    tvMCQLevelPassedScore.setVisibility(View.GONE);
                }
            }else
            if (Integer.parseInt(tvMiddleLevel.getText().toString())==3)
            {
                if (!TextUtils.isEmpty(modelList.get(0).getPercentageLevelthree()))
                {
                    tvMCQLevelPassedScore.setVisibility(View.VISIBLE);
                    if (modelList.get(0).getPercentageLevelthree().contains("."))
                    {
                        // Same two-place formatting as level 2, applied to the level-three score.
                        double value = Double.parseDouble(new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(modelList.get(0).getPercentageLevelthree())));
                        tvMCQLevelPassedScore.setText(Constants.lastScore + " " + value + "%");
                    }
                    else {
                        tvMCQLevelPassedScore.setText(Constants.lastScore+" "+ modelList.get(0).getPercentageLevelthree()+"%");
                    }

                }else {
                    tvMCQLevelPassedScore.setVisibility(View.GONE);
                }
            }
        } else if (isLevelClearStatus(Integer.parseInt(tvMiddleLevel.getText().toString()))) {
            // A cleared level shows its result instead of a start button.
            tvMCQStartTest.setVisibility(View.GONE);
            tvMCQLevelNumber.setText(Constants.txt_level+" "+tvMiddleLevel.getText().toString());
            if (Integer.parseInt(tvMiddleLevel.getText().toString())==1)
            {
                tvMCQLevelPassStatus.setVisibility(View.VISIBLE);
                // Levels 1 and 2 show the single-level pass text; level 3 uses its own text below.
                tvMCQLevelPassStatus.setText(Constants.levelPassed);
                if (!TextUtils.isEmpty(modelList.get(0).getPercentageLevelone()))
                {
                    tvMCQLevelPassedScore.setVisibility(View.VISIBLE);
                    try {
                        if (modelList.get(0).getPercentageLevelone().contains(".")) {

                            // Same formatting and rounding fallback as in the locked case above.
                            double value = Double.parseDouble(new DecimalFormat("#0.00").format(modelList.get(0).getPercentageLevelone()));
                            tvMCQLevelPassedScore.setText(Constants.lastScore +" "+value + "%");

                        } else {
                            tvMCQLevelPassedScore.setText(Constants.lastScore + " " + modelList.get(0).getPercentageLevelone() + "%");
                        }
                    }catch (Exception pE)
                    {
                        pE.printStackTrace();
                        double value = Math.round(Double.parseDouble(modelList.get(0).getPercentageLevelone()) * 100);
                        value = value / 100;
                        tvMCQLevelPassedScore.setText(Constants.lastScore + " " + value + "%");
                    }
                }else {
                    tvMCQLevelPassedScore.setVisibility(View.GONE);
                }
            }else
            if (Integer.parseInt(tvMiddleLevel.getText().toString())==2)
            {
                tvMCQLevelPassStatus.setVisibility(View.VISIBLE);
                tvMCQLevelPassStatus.setText(Constants.levelPassed);
                if (!TextUtils.isEmpty(modelList.get(0).getPercentageLeveltwo()))
                {
                    tvMCQLevelPassedScore.setVisibility(View.VISIBLE);
                    if (modelList.get(0).getPercentageLeveltwo().contains("."))
                    {
                        double value = Double.parseDouble(new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(modelList.get(0).getPercentageLeveltwo())));
                        tvMCQLevelPassedScore.setText(Constants.lastScore + " " + value + "%");
                    }else {
                        tvMCQLevelPassedScore.setText(Constants.lastScore + " " + modelList.get(0).getPercentageLeveltwo() + "%");
                    }
                }else {
                    tvMCQLevelPassedScore.setVisibility(View.GONE);
                }
            }else
            if (Integer.parseInt(tvMiddleLevel.getText().toString())==3)
            {
                tvMCQLevelPassStatus.setVisibility(View.VISIBLE);
                // Clearing level 3 shows the all-levels text instead of the single-level one.
                tvMCQLevelPassStatus.setText(Constants.allLevelsPassed);
                if (!TextUtils.isEmpty(modelList.get(0).getPercentageLevelthree()))
                {
                    tvMCQLevelPassedScore.setVisibility(View.VISIBLE);
                    if (modelList.get(0).getPercentageLevelthree().contains("."))
                    {
                        double value = Double.parseDouble(new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(modelList.get(0).getPercentageLevelthree())));
                        tvMCQLevelPassedScore.setText(Constants.lastScore + " " + value + "%");
                    }
                    else {
                        tvMCQLevelPassedScore.setText(Constants.lastScore+" "+ modelList.get(0).getPercentageLevelthree()+"%");
                    }
                }else {
                    tvMCQLevelPassedScore.setVisibility(View.GONE);
                }
            }
        } else {
            // Here the button is shown in blue and the pass status stays hidden, while the last
            // score still appears when stored.
            tvMCQStartTest.setVisibility(View.VISIBLE);
            tvMCQStartTest.setBackgroundColor(getResources().getColor(R.color.report_semi_transparent_blue_light));
            ivMiddleLevel.setVisibility(View.INVISIBLE);
            tvMCQLevelNumber.setText(Constants.txt_level+" "+tvMiddleLevel.getText().toString());
            tvMCQLevelPassStatus.setText(Constants.levelNotPassed);
            tvMCQLevelPassStatus.setVisibility(View.INVISIBLE);
            if (Integer.parseInt(tvMiddleLevel.getText().toString())==1)
            {
                if (!TextUtils.isEmpty(modelList.get(0).getPercentageLevelone()))
                {
                    tvMCQLevelPassedScore.setVisibility(View.VISIBLE);
                    if (modelList.get(0).getPercentageLevelone().contains("."))
                    {
                        // Unlike the US-symbol formatter used for levels 2 and 3 elsewhere, this
                        // one uses the default locale; if formatting fails, the catch rounds to
                        // two places as in the locked case.
                        NumberFormat formatter = new DecimalFormat("#0.00");
                        try {
                            String percentage = formatter.format(String.valueOf(modelList.get(0).getPercentageLevelone()));
                            double value = Double.parseDouble(percentage);
                            tvMCQLevelPassedScore.setText(Constants.lastScore + " " + value + "%");
                        }catch (Exception pE)
                        {
                            pE.printStackTrace();
                            double value = Math.round(Double.parseDouble(modelList.get(0).getPercentageLevelone()) * 100);
                            value = value / 100;
                            tvMCQLevelPassedScore.setText(Constants.lastScore + " " + value + "%");
                        }
                    }
                    else
                    {
                        tvMCQLevelPassedScore.setText(Constants.lastScore+" "+ modelList.get(0).getPercentageLevelone()+"%");
                    }
                }else {
                    tvMCQLevelPassedScore.setVisibility(View.GONE);
                }
            }else
            if (Integer.parseInt(tvMiddleLevel.getText().toString())==2)
            {
                if (!TextUtils.isEmpty(modelList.get(0).getPercentageLeveltwo()))
                {
                    tvMCQLevelPassedScore.setVisibility(View.VISIBLE);
                    try
                    {
                        if (modelList.get(0).getPercentageLeveltwo().contains("."))
                        {
                            NumberFormat formatter = new DecimalFormat("#0.00");
                            String format = formatter.format(String.valueOf(modelList.get(0).getPercentageLeveltwo()));
                            double value = Double.parseDouble(format);
                            tvMCQLevelPassedScore.setText(Constants.lastScore + " " + value + "%");
                        }else {
                            tvMCQLevelPassedScore.setText(Constants.lastScore + " " + modelList.get(0).getPercentageLeveltwo() + "%");
                        }
                    }catch (Exception pE)
                    {
                        // The catch also rounds the level-two score: "55.678" gives 5567.8, rounds
                        // to 5568, then 55.68.
                        double value = Math.round(Double.parseDouble(modelList.get(0).getPercentageLeveltwo()) * 100);
                        value = value / 100;
                        tvMCQLevelPassedScore.setText(Constants.lastScore + " " + value + "%");
                    }
                }else {
                    tvMCQLevelPassedScore.setVisibility(View.GONE);
                }
            }else
            if (Integer.parseInt(tvMiddleLevel.getText().toString())==3)
            {
                if (!TextUtils.isEmpty(modelList.get(0).getPercentageLevelthree()))
                {
                    tvMCQLevelPassedScore.setVisibility(View.VISIBLE);
                    try {
                        if (modelList.get(0).getPercentageLevelthree().contains("."))
                        {
                            NumberFormat formatter = new DecimalFormat("#0.00");
                            String format = formatter.format(String.valueOf(modelList.get(0).getPercentageLevelthree()));
                            double value = Double.parseDouble(format);
                            tvMCQLevelPassedScore.setText(Constants.lastScore + " " + value + "%");
                        }
                        else {
                            tvMCQLevelPassedScore.setText(Constants.lastScore+" "+ modelList.get(0).getPercentageLevelthree()+"%");
                        }
                    }catch (Exception pE)
                    {
                        pE.printStackTrace();
                        double value = Math.round(Double.parseDouble(modelList.get(0).getPercentageLevelthree()) * 100);
                        value = value / 100;
                        tvMCQLevelPassedScore.setText(Constants.lastScore + " " + value + "%");
                    }
                }else {
                    tvMCQLevelPassedScore.setVisibility(View.GONE);
                }
            }
        }
        // Right-hand circles appear only up to mcqLevelList.size(): from level 2, the first shows
        // "3" and the second, 4, is hidden.
        if (mcqLevelList!=null)
        {
            temp = levelPosition + 1;
            if (temp <= mcqLevelList.size()) {
                rlRightLevel1.setVisibility(View.VISIBLE);
                tvRightLevel1.setText(String.valueOf(temp));
                if (isLockStatus(Integer.parseInt(tvRightLevel1.getText().toString()))) {
                    ivRightLevel1.setVisibility(View.VISIBLE);
                } else {
                    ivRightLevel1.setVisibility(View.INVISIBLE);
                }
            } else {
                rlRightLevel1.setVisibility(View.INVISIBLE);
            }
            temp = levelPosition + 2;
            if (temp <= mcqLevelList.size()) {
                rlRightLevel2.setVisibility(View.VISIBLE);
                tvRightLevel2.setText(String.valueOf(temp));
                if (isLockStatus(Integer.parseInt(tvRightLevel2.getText().toString()))) {
                    ivRightLevel2.setVisibility(View.VISIBLE);
                } else {
                    ivRightLevel2.setVisibility(View.INVISIBLE);
                }
            } else {
                rlRightLevel2.setVisibility(View.INVISIBLE);
            }
        }
    }
    /**
     * Counts a level as locked when its state is neither "test" nor "clear", compared ignoring
     * case: "locked" gives true, "clear" or "test" give false. Levels outside 1 to 3 give false.
     */
    private boolean isLockStatus(int level) {
        boolean isLockedStatus = false;
        switch (level) {
            case 1:
                if (modelList!=null && modelList.size()>0
                        && modelList.get(0).getLevel1Locking().equalsIgnoreCase("test")) {
                    isLockedStatus = false;
                } else {
                    isLockedStatus = !modelList.get(0).getLevel1Locking().equalsIgnoreCase("clear");
                }
                break;
            case 2:
                if (modelList!=null && modelList.size()>0
                        && modelList.get(0).getLevel2Locking().equalsIgnoreCase("test")) {
                    isLockedStatus = false;
                } else {
                    isLockedStatus = !modelList.get(0).getLevel2Locking().equalsIgnoreCase("clear");
                }
                break;
            case 3:
                if (modelList!=null && modelList.size()>0
                        && modelList.get(0).getLevel3Locking().equalsIgnoreCase("test")) {
                    isLockedStatus = false;
                } else {
                    isLockedStatus = !modelList.get(0).getLevel3Locking().equalsIgnoreCase("clear");
                }
                break;
        }
        return isLockedStatus;
    }

    /**
     * True only when the level's state is "clear", ignoring case; "test", "locked" and levels
     * outside 1 to 3 give false. It does not check modelList for null or size, so it must run
     * after the level list has loaded.
     */
    private boolean isLevelClearStatus(int level) {
        boolean isLockedStatus = false;
        switch (level) {
            case 1:
                if (modelList.get(0).getLevel1Locking().equalsIgnoreCase("test")) {
                    isLockedStatus = false;
                } else {
                    isLockedStatus = modelList.get(0).getLevel1Locking().equalsIgnoreCase("clear") ? true : false;
                }
                break;
            case 2:
                if (modelList.get(0).getLevel2Locking().equalsIgnoreCase("test")) {
                    isLockedStatus = false;
                } else {
                    isLockedStatus = modelList.get(0).getLevel2Locking().equalsIgnoreCase("clear") ? true : false;
                }
                break;
            case 3:
                if (modelList.get(0).getLevel3Locking().equalsIgnoreCase("test")) {
                    isLockedStatus = false;
                } else {
                    isLockedStatus = modelList.get(0).getLevel3Locking().equalsIgnoreCase("clear") ? true : false;
                }
                break;
        }
        return isLockedStatus;
    }

    @Override
    public void onClick(View v) {
        // Back finishes the screen; a neighbour circle's number becomes the new level and the
        // strip is redrawn; the start button acts on levelPosition and that level's state.
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tvLeftLevel2:
                try {
                    // The circle's text is the level it shows, so tapping the outer left "1" at
                    // level 3 jumps to level 1. Hidden circles are INVISIBLE and take no taps, so
                    // only shown numbers can be picked.
                    levelPosition = Integer.parseInt(tvLeftLevel2.getText().toString());
                    setLevelPositions(levelPosition);
                }catch (Exception pE)
                {
                    pE.printStackTrace();
                }
                break;
            case R.id.tvLeftLevel1:
                try {
                    levelPosition = Integer.parseInt(tvLeftLevel1.getText().toString());
                    setLevelPositions(levelPosition);
                }catch (Exception pE)
                {
                    pE.printStackTrace();
                }
                break;
            case R.id.tvRightLevel1:
                try {
                    levelPosition = Integer.parseInt(tvRightLevel1.getText().toString());
                    setLevelPositions(levelPosition);
                }catch (Exception pE)
                {
                    pE.printStackTrace();
                }
                break;
            case R.id.tvRightLevel2:
                try {
                    levelPosition = Integer.parseInt(tvRightLevel2.getText().toString());
                    setLevelPositions(levelPosition);
                }catch (Exception pE)
                {
                    pE.printStackTrace();
                }
                break;
            case R.id.tvMCQStartTest:
                    // Without level data the start button does nothing.
                    if (modelList!=null && modelList.size()>0)
                    {
                        try
                        {
                            // The break leaves the switch, so without a connection no event is
                            // logged and nothing starts.
                            if (!Util.checkInternetConnection(this)){
                                Toast.makeText(IndiaMCQLevelActivity.this, Constants.internetConnectionIsRequired, Toast.LENGTH_LONG).show();
                                break;
                            }
                            try{
                                // Logging failures are ignored so they cannot stop the test from
                                // starting.
                                UtilCommon.logFireBaseEvents(this, pref, "test_mcq_level", subscriptionSubjects,
                                        worksheetServiceId, sma_title);
                            }catch (Exception pE)
                            {
                            }
                            if (levelPosition==1)
                            {
                                // Level 1 clear opens the adaptive test only when levels 2 and 3
                                // are clear too; otherwise a "passed" toast is shown.
                                if (modelList.get(0).getLevel1Locking().equalsIgnoreCase("clear"))
                                {
                                    if (!modelList.get(0).getLevel2Locking().equalsIgnoreCase("clear") ||
                                            !modelList.get(0).getLevel3Locking().equalsIgnoreCase("clear")){

                                        Toast.makeText(this, Constants.levelPassed, Toast.LENGTH_SHORT).show();
                                    }else {
                                        openPractisetest();//open adaptive test
                                    }
                                }else if (modelList.get(0).getLevel1Locking().equalsIgnoreCase("test"))
                                {
                                    // The level is stored on the singleton before McqActivity
                                    // starts, alongside the chapter and service ids from entry 0.
                                    Singleton.getInstance().mcq_level = "1";
                                    Intent intent = new Intent(IndiaMCQLevelActivity.this, McqActivity.class);
                                    intent.putExtra("chapter_id", modelList.get(0).getChapterId());
                                    intent.putExtra("service_id", modelList.get(0).getService_id());

                                    // The chapter name comes from this screen's own extras; a null
                                    // bundle throws here and the outer catch stops the launch.
                                    Bundle extras1 = getIntent().getExtras();
                                    String sValue1 = extras1.getString("chapter_name");
                                    intent.putExtra("chapter_name", sValue1);

                                    startActivity(intent);
                                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                                    // finish removes this screen, so a later visit starts a new
                                    // instance that loads again through onCreate.
                                    finish();
                                }else
                                if (modelList.get(0).getLevel1Locking().equalsIgnoreCase("locked"))
                                {
                                    Toast.makeText(this, Constants.clearPreviousLevel, Toast.LENGTH_SHORT).show();
                                }
                            }else if (levelPosition==2)
                            {
                                // Level 2 clear opens the adaptive test only when level 3 is also
                                // clear.
                                if (modelList.get(0).getLevel2Locking().equalsIgnoreCase("clear"))
                                {
                                    if (!modelList.get(0).getLevel3Locking().equalsIgnoreCase("clear")){

                                        Toast.makeText(this, Constants.levelPassed, Toast.LENGTH_SHORT).show();
                                    }else {
                                        openPractisetest();//open adaptive test
                                    }

                                }else if (modelList.get(0).getLevel2Locking().equalsIgnoreCase("test"))
                                {
                                    // A level 2 in state "test" still needs status "1" and one of
                                    // the three access grants; otherwise the type-2 prompt opens.
                                    if (status.equalsIgnoreCase("1"))
                                    {
                                        boolean Access = PPUConstants.isClassAccess(pref.getString(PPUConstants.USER_CLASS_ID, ""));
                                        LogEm.e("userClassId:::::" + pref.getString(PPUConstants.USER_CLASS_ID, ""), "Access:::" + Access);
                                        if ((PPUConstants.twenty_four_subscription == 1 || (PPUConstants.board_class_subscription == 1 && Access) ||
                                                Util.CheckSubscriptionStatus(pref.getString(PPUConstants.USER_SUBJECT_ID, ""), pref.getString(PPUConstants.USER_CLASS_ID, ""), pref.getString(PPUConstants.USER_BOARD_ID, ""), IndiaMCQLevelActivity.this))) {
                                            Singleton.getInstance().mcq_level = "2";
                                            Intent intent = new Intent(IndiaMCQLevelActivity.this, McqActivity.class);
                                            intent.putExtra("chapter_id", modelList.get(0).getChapterId());
                                            intent.putExtra("service_id", modelList.get(0).getService_id());

                                            Bundle extras1 = getIntent().getExtras();
                                            String sValue1 = extras1.getString("chapter_name");
                                            intent.putExtra("chapter_name", sValue1);

                                            startActivity(intent);
                                            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                                            finish();
                                            //open active test level -2
                                        } else {
                                            // The prompt greets the learner by the stored user
                                            // name before the freemiummsg5 text.
                                            openmsgDlg("Hey " + pref.getString(PPUConstants.USERNAME, "") + "! " +
                                                    Constants.freemiummsg5,2);
                                        }
                                    }else
                                    {
                                         openmsgDlg("Hey " + pref.getString(PPUConstants.USERNAME, "") + "! " +
                                                    Constants.freemiummsg5,2);

                                    }

                                }else if (modelList.get(0).getLevel2Locking().equalsIgnoreCase("locked"))
                                {
                                    // For a locked level 2, the twenty_four_subscription flag or
                                    // board_class_subscription plus class access gives a "clear
                                    // previous level" toast. Otherwise the level-one score
                                    // decides: with status not "1" a score like "65" opens the
                                    // prompt, while with status "1" the same score starts level 2
                                    // at once; a score under 60 or an empty one gives a toast.
                                    if (!status.equalsIgnoreCase("1")) {
                                        boolean Access = PPUConstants.isClassAccess(pref.getString(PPUConstants.USER_CLASS_ID, ""));
                                        LogEm.e("userClassId:::::" + pref.getString(PPUConstants.USER_CLASS_ID, ""), "Access:::" + Access);
                                        if ((PPUConstants.twenty_four_subscription == 1 || (PPUConstants.board_class_subscription == 1 && Access))) {
                                            Toast.makeText(this, Constants.clearPreviousLevel, Toast.LENGTH_SHORT).show();
                                        } else {
                                            // The score may carry decimals; "72.5" is read as
                                            // 72.5.
                                            if (!modelList.get(0).getPercentageLevelone().equalsIgnoreCase("")
                                                    && Double.parseDouble(modelList.get(0).getPercentageLevelone()) >= 60) {
                                                openmsgDlg("Hey " + pref.getString(PPUConstants.USERNAME, "") + "! " +
                                                        Constants.freemiummsg5, 2);
                                            } else {
                                                Toast.makeText(this, "Hey " + pref.getString(PPUConstants.USERNAME, "") + "! " +
                                                        Constants.freemium4, Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }else {
                                        boolean Access = PPUConstants.isClassAccess(pref.getString(PPUConstants.USER_CLASS_ID, ""));
                                        LogEm.e("userClassId:::::" + pref.getString(PPUConstants.USER_CLASS_ID, ""), "Access:::" + Access);
                                        if ((PPUConstants.twenty_four_subscription == 1 || (PPUConstants.board_class_subscription == 1 && Access))) {
                                            Toast.makeText(this, Constants.clearPreviousLevel, Toast.LENGTH_SHORT).show();
                                        } else {
                                            if (!modelList.get(0).getPercentageLevelone().equalsIgnoreCase("")
                                                    && Double.parseDouble(modelList.get(0).getPercentageLevelone()) >= 60) {
                                                Singleton.getInstance().mcq_level = "2";
                                                Intent intent = new Intent(IndiaMCQLevelActivity.this, McqActivity.class);
                                                intent.putExtra("chapter_id", modelList.get(0).getChapterId());
                                                intent.putExtra("service_id", modelList.get(0).getService_id());

                                                Bundle extras1 = getIntent().getExtras();
                                                String sValue1 = extras1.getString("chapter_name");
                                                intent.putExtra("chapter_name", sValue1);

                                                startActivity(intent);
                                                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                                                finish();
                                            } else {
                                                Toast.makeText(this, Constants.clearPreviousLevel, Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }
                                }
                            }else if (levelPosition==3)
                            {
                                // Level 3 clear goes straight to the adaptive test.
                                if (modelList.get(0).getLevel3Locking().equalsIgnoreCase("clear"))
                                {
                                    openPractisetest();//open adaptive test
                                }else if (modelList.get(0).getLevel3Locking().equalsIgnoreCase("test"))
                                {
                                    Singleton.getInstance().mcq_level = "3";
                                    Intent intent = new Intent(IndiaMCQLevelActivity.this, McqActivity.class);
                                    intent.putExtra("chapter_id", modelList.get(0).getChapterId());
                                    intent.putExtra("service_id", modelList.get(0).getService_id());

                                    Bundle extras1 = getIntent().getExtras();
                                    String sValue1 = extras1.getString("chapter_name");
                                    intent.putExtra("chapter_name", sValue1);

                                    startActivity(intent);
                                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                                    finish();
                                    //open active test level -3
                                }else if (modelList.get(0).getLevel3Locking().equalsIgnoreCase("locked"))
                                {
                                    // For a locked level 3 with status not "1" and neither
                                    // subscription grant, a level-one score of at least 60 starts
                                    // level 3 and a lower or empty score opens the type-3 prompt;
                                    // status "1" gets the "clear previous level" toast.
                                    if (!status.equalsIgnoreCase("1")) {
                                        boolean Access = PPUConstants.isClassAccess(pref.getString(PPUConstants.USER_CLASS_ID, ""));
                                        LogEm.e("userClassId:::::" + pref.getString(PPUConstants.USER_CLASS_ID, ""), "Access:::" + Access);
                                        if ((PPUConstants.twenty_four_subscription == 1 || (PPUConstants.board_class_subscription == 1 && Access))) {
                                            Toast.makeText(this, Constants.clearPreviousLevel, Toast.LENGTH_SHORT).show();
                                        } else {
                                            if (!modelList.get(0).getPercentageLevelone().equalsIgnoreCase("")
                                                    && Double.parseDouble(modelList.get(0).getPercentageLevelone()) >= 60) {
                                                Singleton.getInstance().mcq_level = "3";
                                                Intent intent = new Intent(IndiaMCQLevelActivity.this, McqActivity.class);
                                                intent.putExtra("chapter_id", modelList.get(0).getChapterId());
                                                intent.putExtra("service_id", modelList.get(0).getService_id());

                                                Bundle extras1 = getIntent().getExtras();
                                                String sValue1 = extras1.getString("chapter_name");
                                                intent.putExtra("chapter_name", sValue1);

                                                startActivity(intent);
                                                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                                                finish();
                                            } else {
                                                 openmsgDlg("Hey " + pref.getString(PPUConstants.USERNAME, "") + "! " +
                                                        Constants.freemiummsg6,3);
                                            }
                                        }
                                    }else {
                                        Toast.makeText(this, Constants.clearPreviousLevel, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }

                        }catch (Exception pE)
                        {
                            pE.printStackTrace();
                        }
                    }
                break;

            default:
                break;

        }
    }

    /**
     * Starts the adaptive-test download for the service id of modelList entry 0; without a
     * connection only a toast is shown.
     */
    private void openPractisetest() {
        if (!Util.checkInternetConnection(this)) {
            Toast.makeText(this, Constants.internetConnectionIsRequired, Toast.LENGTH_LONG).show();
            return;
        }

        PreAdaptiveTestDownloadTask downloadPreTest = new PreAdaptiveTestDownloadTask(this);
        // The service id is the task's single argument.
        downloadPreTest.execute(modelList.get(0).getService_id());


    }

    /**
     * Outside adaptive-test mode, every touch on the window goes to the gesture detector before normal dispatch, so swipes
     * register even over child views that consume touches. mSwipeGestureDetector is set in
     * onCreate, so it must exist before the first touch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent pEv) {
        if (!isAdaptiveTest) {
            mSwipeGestureDetector.getGestureDetector().onTouchEvent(pEv);
        }
        // The detector's return value is ignored and super is called every time, so a swipe never
        // keeps child views or click handling from getting the same touch.
        return super.dispatchTouchEvent(pEv);
    }

    /**
     * Builds and shows a bottom-sheet prompt with pMsg as its main text. On phones aType picks the
     * image, 2 or anything else; tablets use one image, a styled sheet and a fixed centred size.
     * Its links open the video player, the board paper list or the purchase screen, and each link
     * and the cancel icon dismiss the sheet.
     */
    private void openmsgDlg(String pMsg, int aType) {
        BottomSheetDialog dialog;
        // Device_info.isTablet is asked again for the image and the size, so all three tablet
        // choices agree.
        if (Device_info.isTablet(this)) {
            dialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        } else {
            dialog = new BottomSheetDialog(this);
        }
        // Window features must be requested before content is set, so this precedes
        // setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_freemium_model);

        ImageView circle_img = dialog.findViewById(R.id.circle_img);
        if (Device_info.isTablet(this)) {
            circle_img.setBackgroundResource(R.drawable.freemium_mcq31);
        } else {
            // Type 2 sets the same drawable as image and background; any other type sets only the
            // image.
            if (aType == 2) {
                circle_img.setImageResource(R.drawable.freemium_mcq2);
                circle_img.setBackgroundResource(R.drawable.freemium_mcq2);
            } else {
                circle_img.setImageResource(R.drawable.freemium_mcq3);
            }
        }
        ImageView img_cancel = dialog.findViewById(R.id.img_cancel);
        TextView txt_revised = dialog.findViewById(R.id.txt_revised);
        TextView txt_NCERT = dialog.findViewById(R.id.txt_NCERT);
        TextView txt_previous = dialog.findViewById(R.id.txt_previous);
        TextView txt_Playlist = dialog.findViewById(R.id.txt_Playlist);
        TextView txt_Extra = dialog.findViewById(R.id.txt_Extra);
        // The purchase and board-paper links start visible; the playlist link and the NCERT text
        // stay hidden.
        txt_Extra.setVisibility(View.VISIBLE);
        txt_previous.setVisibility(View.VISIBLE);
        txt_Playlist.setVisibility(View.GONE);
        txt_Extra.setText(Constants.freemiumMsg11);

        txt_revised.setText(Constants.freemiummsg7);
        txt_NCERT.setText(Constants.freemiummsg8);
        txt_NCERT.setVisibility(View.GONE);
        // The video link appears only when Singleton.Service_url is a non-empty string.
        if (Singleton.Service_url != null && !Singleton.Service_url.equalsIgnoreCase("") && Singleton.Service_url.length() > 0) {
            txt_revised.setVisibility(View.VISIBLE);
        } else {
            txt_revised.setVisibility(View.GONE);
        }
        TextView show_txt = dialog.findViewById(R.id.show_txt);
        show_txt.setVisibility(View.VISIBLE);
        show_txt.setText(pMsg);
        TextView show_txt1 = dialog.findViewById(R.id.show_txt1);
        // This count text is built and then hidden.
        show_txt1.setText(PPUConstants.freemium_content_count_fix + " " + Constants.content_consumption_out + " "
                + PPUConstants.freemium_content_count_fix + " " + Constants.content_per_day + " ");
        show_txt1.setVisibility(View.GONE);

        GenericFontManager.setFontFamily(this.getBaseContext(),show_txt1, 1);
        GenericFontManager.setFontFamily(this.getBaseContext(),show_txt, 2);
        GenericFontManager.setFontFamily(this.getBaseContext(),txt_Extra, 2);
        GenericFontManager.setFontFamily(this.getBaseContext(),txt_revised, 2);
        GenericFontManager.setFontFamily(this.getBaseContext(),txt_NCERT, 2);
        GenericFontManager.setFontFamily(this.getBaseContext(),txt_previous, 2);
        GenericFontManager.setFontFamily(this.getBaseContext(),txt_Playlist, 2);

        // Without a board service id the board-paper link is hidden, since its intent would carry
        // that id.
        if (Singleton.Service_id_board.equalsIgnoreCase("")) {
            txt_previous.setVisibility(View.GONE);
        }

        BottomSheetDialog finalDialog = dialog;
        txt_revised.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.stopMainVideoPlayerinPip(IndiaMCQLevelActivity.this);
                if (PPUConstants.Exoplayer2) {
                    // PPUConstants.Exoplayer2 picks between the two player classes, which receive
                    // the same extras. The second content_id replaces the 3 put just before it, so
                    // the player gets Singleton.Service_content_id.
                    Intent i = new Intent(IndiaMCQLevelActivity.this, VideoPlayerForDetail.class).setData(Uri.parse(Singleton.Service_url)).putExtra("content_id", 3)
                            .putExtra("content_id", Singleton.Service_content_id).putExtra("which_screen_lpt", "new_learn_flow")
                            .putExtra("service_id", Singleton.Service_id).putExtra("icon_color", Singleton.Service_icon_color)
                            .putExtra("anim_service_id", Singleton.Service_id)
                            .putExtra("feedback_status", Singleton.getInstance().feedback_status)
                            .putExtra("content_type", 3);
                    startActivity(i);
                } else {
                    Intent i = new Intent(IndiaMCQLevelActivity.this, VideoPlayerForDetailOld.class).setData(Uri.parse(Singleton.Service_url)).putExtra("content_id", 3)
                            .putExtra("content_id", Singleton.Service_content_id).putExtra("which_screen_lpt", "new_learn_flow")
                            .putExtra("service_id", Singleton.Service_id).putExtra("icon_color", Singleton.Service_icon_color)
                            .putExtra("anim_service_id", Singleton.Service_id)
                            .putExtra("feedback_status", Singleton.getInstance().feedback_status)
                            .putExtra("content_type", 3);
                    startActivity(i);
                }
                // The sheet is dismissed after the player starts.
                finalDialog.dismiss();
            }
        });

        txt_NCERT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialog.dismiss();
            }
        });

        txt_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The board-paper screen receives the stored subject name and the board service
                // name and id from Singleton.
                Intent intent = new Intent(IndiaMCQLevelActivity.this, BoardPaper.class);
                intent.putExtra("subjectName", pref.getString(PPUConstants.USER_SUBJECT_NAME, ""));
                intent.putExtra("serviceName", Singleton.Service_name_board);
                intent.putExtra("Feemium_count", PPUConstants.freemium_content_count);
                intent.putExtra("testType", "board_paper_list");
                intent.putExtra("serviceId", Singleton.Service_id_board);
                startActivity(intent);
                finalDialog.dismiss();
            }
        });

        txt_Extra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the purchase screen with the same slide animation used for the test
                // launch.
                Intent i = new Intent(IndiaMCQLevelActivity.this, Buy_Pager.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                finalDialog.dismiss();
            }
        });

        // The null check lets the layout lack a cancel icon without failing.
        if (img_cancel != null) {
            img_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finalDialog.dismiss();
                }
            });
        }

        if (Device_info.isTablet(this)) {
            // setLayout takes pixels, so tablets get an 800 by 600 pixel sheet whatever the screen
            // density.
            dialog.getWindow().setLayout(800, 600);
            dialog.getWindow().setGravity(Gravity.CENTER);
        }
        // Shown only after every view and listener is set up.
        dialog.show();
        // Called on every show of the prompt.
        Utils.maintainFreemiumShowCount(this);
    }

    /**
     * On API 21 and above, paints the status bar with a fixed colour and uses the gradient
     * drawable as the window background behind the layout.
     */
    public void setStatusBarGradientColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            Drawable background = getResources().getDrawable(R.drawable.qna_rectangle_gradient_bg);
            // This flag must be set for setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // set Status bar color
            window.setStatusBarColor(getResources().getColor(R.color.test_status_bar_color));

            // set the window background
            window.setBackgroundDrawable(background);
        }
    }
}
