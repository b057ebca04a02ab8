/*
 * Runs a timed multiple-choice test screen. The paper JSON handed over in
 * PPUConstants.WEEKLY_PAPER is parsed into the shared static allQuestions list, and each question
 * is rendered as HTML in a WebView. A tapped option comes back through the AndroidMsg JavaScript
 * bridge into WebAppInterface.getValue. Every move between questions stores the elapsed
 * milliseconds of the question being left, reports it through submitSingleQuestion and resumes the
 * next question's stopwatch. A CountdownView holds the whole-test time, and its end, the back key,
 * end test or passing the last question leads to SubmitTest. Per-question maps use 1-based
 * question numbers while alloptions is indexed from 0, so the two must stay one apart.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.subject_wise;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.Mivinex.Sysavan.Assesment.Current_Question_Click;
import com.Mivinex.Sysavan.Assesment.Final_Question;
import com.Mivinex.Sysavan.Assesment.OptionData;
import com.Mivinex.Sysavan.Assesment.Questiondata;
import com.Mivinex.Sysavan.Assesment.ReSubmitModel;
import com.Mivinex.Sysavan.Assesment.ReviewObjectiveType;
import com.Mivinex.Sysavan.Assesment.RightAnswer;
import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.ConvertHtml;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.Weekly_Test_WiseAnalysis;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.model.ResumeAttemptedQuestionDataModel;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.model.ResumeDataModel;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.model.SubmitQuestionTask;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.model.SubmmitSingleQuestion;
import com.Mivinex.indonesia.report.activity.AnswerKeyIndoActivity;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import dmax.dialog.SpotsDialog;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Current_Question_Click so the indicator strip and the review screen's result can jump
 * to a question by its 1-based number through current_ques_click; updatePreviousData from the same
 * interface takes no action here.
 */
public class WeeklyObjectvieQuestion extends AppCompatActivity implements Current_Question_Click {
    /**
     * Static so the async tasks, dialogs and SuccessSubmit can reach the screen for toasts,
     * progress dialogs and intents; onCreate points it at the newest instance.
     */
    public static Context context;
    private WebView txt_question;
    EditText edt_answer;
    private ImageView right_button, left_button, back_button, ic_para_down;
    private Button btn_reset;
    Button end_test, review_btn;
    /**
     * Recreated, together with a fresh horizontal LinearLayoutManager, on every move instead of
     * being notified, each time taking the current selected_position, alloptions and a direction
     * word.
     */
    MoveIndicatorWeekly moveIndicatorAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Submission URL, filled in SubmitTest.onPreExecute from PPUConstants.WEEKLY_TEST_URL_V2
     * before doInBackground builds the HttpConnector with it.
     */
    String Request = "";
    private TextView submit_button;
    TextView remainig_time2, tvAttemted, tvActive, tvSkipped, tvTime;


    /**
     * Holds the paper JSON after parseData and is then overwritten with the server's reply by
     * SubmitTest.doInBackground; onPostExecute reads this field directly rather than its result
     * argument.
     */
    JSONObject jobj;
    String from = "";
    int pos = 0;
    TextView tvTotalTime;


    private RecyclerView recycler_indicator;
    private WebView web_paragraph;
    private LinearLayout lv_paragraph_parent;
    private TextView txt_upcoming_test;
    private TextView timer_quest_txt;
    private TextView current_question_number;
    private TextView unit_name_header;
    /**
     * Whole seconds the countdown has run on this screen, one per interval tick; SubmitTest
     * formats it as time_taken and adds it to the start time to get the end time.
     */
    public int totalTimeTakes = 0;
    public int totalTimeTakesTimeUp = 0;
    /**
     * 0-based index of the question on screen; question_no is normally selected_position + 1, and
     * each handler that changes one sets the other to match.
     */
    int selected_position = 0;
    TextView subject_name;
    String auto_ID = "";
    String student_start_test_time = "";
    /**
     * Option id of the most recent tap, set in getValue and appended to allAnswers when a submit
     * dialog is opened.
     */
    String answer = "";
    /**
     * Test length from the intent, shown after a slash in the header and parsed in
     * submitSingleQuestion as a whole number of minutes to seed the remaining seconds.
     */
    String allowed_time = "";
    String jsonData = "";
    /**
     * Countdown start in milliseconds for practice tests or when no PAPER_LEFT_TIME extra exists;
     * SubmitTest also divides it by 1000 to get the full allowed seconds on time-up.
     */
    String time_remaining = "";
    String paper_name = "";
    private String PaperTypeID;
    /**
     * Option index, as text, tapped on the shown question since it was opened; navigation copies
     * it into alloptions when it is non-empty and then resets it to an empty string.
     */
    String optionVal = "";
    String paper_iddd = "";
    String paper_start_time = "";
    String paper_stop_time = "";
    Chronometer chronometer;
    CountdownView countdownview;
    /**
     * Seconds left in the test as sent with each single-question report; 0 means it has not yet
     * been seeded from allowed_time.
     */
    private long remaining_time_resume = 0L;
    /**
     * onDestroy clears the shared question list only while this is 0.
     */
    int backclick = 0;
    /**
     * 1-based number of the question whose answer and time are being tracked, used as the key into
     * every per-question map.
     */
    int question_no = 1;
    long timeInMilliseconds = 0L;
    ProgressDialog progDailog;
    /**
     * Public and static, so it outlives one instance of this screen; parseData clears and refills
     * it and onDestroy clears it again while backclick is 0.
     */
    public static ArrayList<Final_Question> allQuestions = new ArrayList<Final_Question>();    // for total questions
    SharedPreferences pref;
    private String subscriptionSubjects = "";
    private String worksheetServiceId = "";
    private String sma_title = "";
    /**
     * Result maps keyed by 1-based question number: getValue writes "correct" or "incorrect" into
     * answer_status and into either correct_answer or wrong_answer, and the chosen index into
     * dummy_status. The reset button removes the current key from each, and onCreate replaces all
     * of them with empty maps before parsing.
     */
    private HashMap<Integer, String> answer_status = new HashMap<>();
    /**
     * Milliseconds spent on each question, stored as decimal strings under the 1-based number;
     * read back with Integer.valueOf to resume a question's stopwatch and divided by 1000 before
     * being sent to the server.
     */
    private HashMap<Integer, String> timer_taken_per_qstn = new HashMap<>();
    private HashMap<Integer, String> right_answer = new HashMap<>();
    private HashMap<Integer, String> correct_answer = new HashMap<>();
    private HashMap<Integer, String> wrong_answer = new HashMap<>();
    private  HashMap<Integer, String> dummy_status = new HashMap<>();


    /**
     * Added to each stopwatch reading; it stays at 0 in this class, so updatedTime is simply the
     * time since startTime_que.
     */
    long timeSwapBuff = 0L;
    /**
     * Latest stopwatch reading in milliseconds, written by updateTimerThread and copied into
     * timer_taken_per_qstn whenever the user leaves a question or time runs out.
     */
    long updatedTime = 0L;
    private Handler customHandler = new Handler();
    /**
     * Uptime the current question's stopwatch counts from; on a revisit it is set back by the
     * stored time so the count continues, e.g. 40000 ms stored gives startTime_que = now - 40000.
     */
    private long startTime_que = 0L;
    /**
     * Set to "timeup" by the countdown's end listener so SubmitTest reports the full allowed time;
     * cleared once a non-null reply arrives.
     */
    private String time_up = "";
    /**
     * Public static maps keyed by 1-based question number holding the chosen option's text and,
     * below, its option id; filled by getValue and the resume replay, emptied per question by
     * reset.
     */
    public static HashMap<Integer, String> your_answer = new HashMap<>();
    /**
     * final_status holds the chosen option letter or "N/A" per question; attpemd_count marks each
     * question visited or answered, and a non-empty map is what enables the review button.
     */
    public static HashMap<Integer, String> final_status = new HashMap<>(), attpemd_count = new HashMap<>();

    public static HashMap<Integer, String> your_answer_id = new HashMap<>();
    ArrayList<String> allAnswers = new ArrayList<>();
    /**
     * Selected option index per question as text, indexed from 0 and grown by one empty string for
     * each parsed question; "" means unanswered, and submitSingleQuestion turns the entry back
     * into an option id.
     */
    ArrayList<String> alloptions = new ArrayList<>();
    /**
     * Set by the SubmitTest constructor to the activity that started the submission.
     */
    WeakReference<WeeklyObjectvieQuestion> questionActivityWeakReference;
    /**
     * Per-question stopwatch: each run recomputes updatedTime and reposts itself with no delay, so
     * the label keeps refreshing until removeCallbacks. Example: startTime_que 10000 and uptime
     * 85500 give updatedTime 75500, shown as " 1 m 15 s".
     */
    private Runnable updateTimerThread = new Runnable() {
        public void run() {
            timeInMilliseconds = SystemClock.uptimeMillis() - startTime_que;

            updatedTime = timeSwapBuff + timeInMilliseconds;
            int secs = (int) (updatedTime / 1000);
            int mins = secs / 60;
            secs = secs % 60;
            int milliseconds = (int) (updatedTime % 1000);

            try {
                timer_quest_txt.setText(" " + mins + " m " + secs + " s");
                Log.e("UpdatedTime", " " + mins + " m " + secs + " s  ");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Zero delay queues the next refresh at once; the loop stops through removeCallbacks
            // in the countdown's end listener or in onDestroy.
            customHandler.postDelayed(this, 0);
        }

    };
    /**
     * Present only when the intent carries resume_data; parseData then restores the answers and
     * times it lists and opens the first unanswered question.
     */
    private ResumeDataModel resumeModel;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2) {
            try {
                String poss = data.getStringExtra("que_poss");
                if (poss != null && !poss.isEmpty()) {
                    System.out.println("que_poss " + poss);
                    current_ques_click(Integer.parseInt(poss));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Confirmation dialog used when moving past the last question: a countdown inside it starts at
     * time_diff milliseconds, the submit text starts SubmitTest and closes the dialog, the close
     * text only dismisses it. Tablets get 30 percent of the screen width and phones 90, both 90
     * percent of the height.
     */
    private void exit(final Context context, long time_diff) {
        try {
            final Dialog dialog = new Dialog(context);
            /* hide the title bar of the dialog */
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            /* transparent dialog background */
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            {
                dialog.setContentView(R.layout.submit_weeklytest);
                dialog.setCanceledOnTouchOutside(false);
                TextView txt_yes = dialog.findViewById(R.id.btn_submit);
                TextView txt_no = dialog.findViewById(R.id.btn_close);
                TextView tv_submit = dialog.findViewById(R.id.tv_submit_test_before_time);
                TextView tv_note = dialog.findViewById(R.id.tv_note);
                TextView tv_description = dialog.findViewById(R.id.tv_description_weekly_test);
                if (Device_info.isTablet(this)) {
                    int width_dialog = getResources().getDisplayMetrics().widthPixels;
                    int setwidth = (int) (width_dialog * 0.3);  // 30 percent width on tab
                    int height_dialog = getResources().getDisplayMetrics().heightPixels;
                    int setheight = (int) (height_dialog * 0.9);  // 90 percent height on tab
                    dialog.getWindow().setLayout(setwidth, setheight);
                } else {
                    int width_dialog = getResources().getDisplayMetrics().widthPixels;
                    int setwidth = (int) (width_dialog * 0.9);  // 90 percent width on mobile
                    int height_dialog = getResources().getDisplayMetrics().heightPixels;
                    int setheight = (int) (height_dialog * 0.9);  // 90 percent height on mobile
                    dialog.getWindow().setLayout(setwidth, setheight);
                }


                CountdownView countdownview = dialog.findViewById(R.id.countdownview_dialog);
                // This countdown is a separate copy for display; its end listener is empty, so the
                // activity's own countdown alone decides time-up.
                countdownview.start(time_diff);
                try {
                    countdownview.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                        @Override
                        public void onEnd(CountdownView cv) {
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tv_submit.setText(Constants.ended_test_before_time);
                tv_note.setText(Constants.note);
                tv_description.setText(Constants.weekly_test_description);
                txt_yes.setText(Constants.submit_small);
                txt_no.setText(Constants.txt_close);

                txt_yes.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {

                        try {
                            // The submission is started before the dialog is dismissed; SubmitTest
                            // shows its own progress dialog while it runs.
                            SubmitTest task = new SubmitTest(WeeklyObjectvieQuestion.this);
                            task.execute();

                            /*Dismiss once the submission is started.*/
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        } catch (Exception e) {
                            LogEm.e("EM", e.getMessage());
                        }
                    }
                });

                txt_no.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                });
                if (!dialog.isShowing())
                    dialog.show();
            }
        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
        }
    }

    /**
     * Shown by the main countdown's end listener after the stopwatch has stopped; its single
     * button submits the test, and touches outside do not close it. Unlike the other dialogs it
     * uses 90 percent of the width on every device.
     */
    public void timeUp(final Context context) {
        try {
            final Dialog dialog = new Dialog(context);
            /* hide the title bar of the dialog */
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            /* transparent dialog background */
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            {
                dialog.setContentView(R.layout.weekly_test_time_up_dialog);
                dialog.setCanceledOnTouchOutside(false);
                int width_dialog = getResources().getDisplayMetrics().widthPixels;
                int setwidth = (int) (width_dialog * 0.9);  // 90 percent width
                int height_dialog = getResources().getDisplayMetrics().heightPixels;
                int setheight = (int) (height_dialog * 0.9);  // 90 percent height
                dialog.getWindow().setLayout(setwidth, setheight);
                TextView view_report = dialog.findViewById(R.id.btn_viewReport);
                TextView tv_time_up = dialog.findViewById(R.id.tv_time_up);
                TextView timeup_description = dialog.findViewById(R.id.timeup_description);
                tv_time_up.setText(Constants.oops_time_up);
                timeup_description.setText(Constants.oops_time_up_description);
                view_report.setText(Constants.view_report);

                view_report.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        try {
                            SubmitTest task = new SubmitTest(WeeklyObjectvieQuestion.this);
                            task.execute();
                            /*Dismiss once the submission is started.*/
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        } catch (Exception e) {
                            LogEm.e("EM", e.getMessage());
                        }
                    }
                });
                if (!dialog.isShowing())
                    dialog.show();
            }
        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
        }
    }

    /**
     * Early end-of-test confirmation opened by the back key, the back arrow and the end-test
     * button; while_dig_create is the remaining time in milliseconds shown by the dialog's own
     * countdown. Submit logs two analytics events and starts SubmitTest, close only dismisses.
     */
    public void beforeTime(final Context context, long while_dig_create) {
        try {
            final Dialog dialog = new Dialog(context);
            /* hide the title bar of the dialog */
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            /* transparent dialog background */
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            {
                dialog.setContentView(R.layout.before_time_weekly_test_dialog);
                dialog.setCanceledOnTouchOutside(false);
                if (Device_info.isTablet(this)) {
                    int width_dialog = getResources().getDisplayMetrics().widthPixels;
                    int setwidth = (int) (width_dialog * 0.3);  // 30 percent width on tab
                    int height_dialog = getResources().getDisplayMetrics().heightPixels;
                    int setheight = (int) (height_dialog * 0.9);  // 90 percent height on tab
                    dialog.getWindow().setLayout(setwidth, setheight);
                } else {
                    int width_dialog = getResources().getDisplayMetrics().widthPixels;
                    int setwidth = (int) (width_dialog * 0.9);  // 90 percent width on mobile
                    int height_dialog = getResources().getDisplayMetrics().heightPixels;
                    int setheight = (int) (height_dialog * 0.9);  // 90 percent height on mobile
                    dialog.getWindow().setLayout(setwidth, setheight);
                }


                CountdownView countdownview = dialog.findViewById(R.id.countdownview_dialog);
                TextView btn_viewReport = dialog.findViewById(R.id.btn_viewReport);
                TextView btn_close = dialog.findViewById(R.id.btn_close);
                TextView tv_submit_test_before = dialog.findViewById(R.id.tv_submit_test_before);
                TextView tv_txt_time_remaining = dialog.findViewById(R.id.txt_time_remaining);
                tv_submit_test_before.setText(Constants.submit_test_before_time);
                btn_close.setText(Constants.drawer_close);
                tv_txt_time_remaining.setText(Constants.remaining_time);
                btn_viewReport.setText(Constants.submit_small);
                countdownview.start(while_dig_create);

                try {
                    countdownview.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                        @Override
                        public void onEnd(CountdownView cv) {
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

                btn_close.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        try {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        } catch (Exception e) {
                            LogEm.e("EM", e.getMessage());
                        }
                    }
                });

                btn_viewReport.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        try {
                            // logFireBaseEvents <subscriptionSubjects> <worksheetServiceId> name of module
                            UtilCommon.logFireBaseEvents(WeeklyObjectvieQuestion.this, pref, PPUConstants.FIREBASE_SUBMIT_BUTTON, subscriptionSubjects, worksheetServiceId, sma_title);
                            UtilCommon.logFireBaseEvents(WeeklyObjectvieQuestion.this, pref, "end_test_popup", subscriptionSubjects, worksheetServiceId, sma_title);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        try {

                            SubmitTest task = new SubmitTest(WeeklyObjectvieQuestion.this);
                            task.execute();
                            /*Dismiss once the submission is started.*/
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        } catch (Exception e) {
                            LogEm.e("EM", e.getMessage());
                        }
                    }
                });
                if (!dialog.isShowing())
                    dialog.show();
            }
        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            int hrts = countdownview.getHour();
            int mins = countdownview.getMinute();
            int secsend = countdownview.getSecond();
            long timeInMillies = (60 * 60 * 1000 * hrts) + (60 * 1000 * mins) + (1000 * secsend);
            beforeTime(this, timeInMillies);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds allQuestions from paperJson.sectionList[].questionArray[], sets each question's
     * final_status to "N/A", replays a resume model if present, then starts the stopwatch, renders
     * the current question and builds the indicator strip. An exception anywhere stops the parse
     * at that point, dismisses the SpotsDialog and leaves the questions added so far.
     */
    private void parseData(JSONObject jsonObject) {
        final SpotsDialog progressDialog = new SpotsDialog(this);
        progressDialog.show();
        WeeklyObjectvieQuestion.allQuestions.clear();
        allAnswers.clear();
        try {
            this.jobj = jsonObject;
            if (jsonObject != null && jsonObject.length() > 0) {
                JSONObject paperjson = jobj.optJSONObject("paperJson");
                if (paperjson != null && paperjson.length() > 0) {
                    JSONArray sectionJsArray = paperjson.optJSONArray("sectionList");
                    if (sectionJsArray != null && sectionJsArray.length() > 0) {
                        for (int i = 0; i < sectionJsArray.length(); i++) {
                            JSONObject sectionJs = sectionJsArray.getJSONObject(i);
                            JSONArray questionArray = sectionJs.optJSONArray("questionArray");
                            if (questionArray != null && questionArray.length() > 0) {
                                for (int j = 0; j < questionArray.length(); j++) {
                                    String pattrnName = questionArray.optJSONObject(j).optString("patternName");
                                    // Pattern "4" marks a paragraph entry: the paragraph HTML
                                    // comes from the first row's questiondata, and the answerable
                                    // question from the first element of childQuestion; an entry
                                    // without childQuestion adds nothing.
                                    if (pattrnName != null && !pattrnName.isEmpty() && pattrnName.equalsIgnoreCase("4")) {
                                        /* ------ Paragraph question ---------*/
                                        Final_Question questions = new Final_Question();
                                        questions.setIsParagraphQuestion(true);

                                        // requireNonNull turns a missing array into a
                                        // NullPointerException, which the outer catch reports,
                                        // ending the parse for the remaining questions.
                                        JSONArray qnaRows = Objects.requireNonNull(questionArray.optJSONObject(j).optJSONArray("numberOfQnaRows"));
                                        JSONArray questionRows = Objects.requireNonNull(((JSONObject) qnaRows.opt(0)).optJSONArray("questions"));
                                        JSONObject qnadata = ((JSONObject) questionRows.opt(0)).optJSONObject("qnaData");
                                        JSONObject questiondata = Objects.requireNonNull(qnadata).optJSONObject("questiondata");

                                        if (questiondata != null) {
                                            questions.setParagraphText(questiondata.optString("question"));
                                            questions.setDbtype(questiondata.optString("dbtype"));
                                        }

                                        JSONArray childQnaRows = Objects.requireNonNull(questionArray.optJSONObject(j).optJSONArray("numberOfQnaRows"));
                                        JSONArray childQuestionRows = Objects.requireNonNull(((JSONObject) childQnaRows.opt(0)).optJSONArray("questions"));
                                        JSONObject questionObject = (JSONObject) childQuestionRows.opt(0);

                                        if (questionObject.has("childQuestion")) {
                                            JSONArray childArray = questionObject.optJSONArray("childQuestion");
                                            if (childArray != null) {
                                                JSONObject childObject = (JSONObject) childArray.opt(0);

                                                JSONObject qnadata1 = childObject.optJSONObject("qnaData");
                                                JSONObject childData = Objects.requireNonNull(qnadata1).optJSONObject("questiondata");
                                                Questiondata questiondataChild = new Questiondata();
                                                questiondataChild.setQuestionid(childData.optString("questionid"));
                                                questiondataChild.setQuestiontype(childData.optString("questiontype"));
                                                // Instant tests read the time from questime and fall
                                                // back to questiontime; other tests set it only when
                                                // questiontime exists, leaving the Questiondata
                                                // default otherwise.
                                                if (PPUConstants.Assessment_Test_Type.equalsIgnoreCase("instant")) {
                                                    if (childData.has("questime"))
                                                        questiondataChild.setQuestiontime(childData.optLong("questime"));
                                                    else
                                                        questiondataChild.setQuestiontime(childData.optLong("questiontime"));
                                                } else {
                                                    if (childData.has("questiontime"))
                                                        questiondataChild.setQuestiontime(childData.optLong("questiontime"));
                                                }
                                                questiondataChild.setQuestionmarks(childData.optString("questionmarks"));
                                                questiondataChild.setQuestion(childData.optString("question"));
                                                questiondataChild.setExplanatation(childData.optString("explanatation"));
                                                // -1 means no option chosen; getValue and the resume
                                                // replay replace it with a 0-based position in the
                                                // option list.
                                                questiondataChild.setSelectedOtion(-1);

                                                JSONArray optionDataArray = Objects.requireNonNull(childObject.optJSONArray("optiondata"));
                                                JSONArray optionArray = ((JSONObject) optionDataArray.opt(0)).optJSONArray("options");
                                                ArrayList<OptionData> arrayListoption = new ArrayList<>();
                                                if (optionArray != null && optionArray.length() > 0) {
                                                    // Options keep their JSON order, and every stored
                                                    // index (selectedOtion, alloptions) is a position in
                                                    // this list, so reordering here changes which option
                                                    // id gets reported.
                                                    for (int k = 0; k < optionArray.length(); k++) {
                                                        OptionData optionData = new OptionData();
                                                        JSONObject optionObject = (JSONObject) optionArray.opt(k);
                                                        optionData.setOptionId(optionObject.optString("optionid"));
                                                        optionData.setOptionText(optionObject.optString("optiontext"));
                                                        arrayListoption.add(optionData);
                                                    }
                                                }
                                                // rightAnswer stays null when rightanswerdata is
                                                // missing, because requireNonNull throws before the
                                                // object is created; an empty rightanswer object
                                                // gives a RightAnswer with no fields set.
                                                RightAnswer rightAnswer = null;
                                                try {
                                                    JSONObject rightanswerObject = Objects.requireNonNull(childObject.optJSONObject("rightanswerdata")).optJSONObject("rightanswer");
                                                    rightAnswer = new RightAnswer();
                                                    if (rightanswerObject != null && rightanswerObject.length() > 0) {
                                                        rightAnswer.setAnswerId(rightanswerObject.optString("answerid"));
                                                        rightAnswer.setAnsWer(rightanswerObject.optString("answer"));
                                                        rightAnswer.setOrDer(rightanswerObject.optString("order"));
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                questions.questiondata = questiondataChild;
                                                questions.arrayListoptionData = arrayListoption;
                                                questions.rightAnswer = rightAnswer;
                                                WeeklyObjectvieQuestion.allQuestions.add(questions);
                                                // One empty alloptions entry per added question
                                                // keeps alloptions indexed in step with
                                                // allQuestions.
                                                alloptions.add("");
                                            }
                                        }

                                    } else {
                                        // Any other pattern is a single question read from the
                                        // first row's first question; its paragraph text is
                                        // blanked so the paragraph panel stays hidden when it is
                                        // shown.
                                        Final_Question questions = new Final_Question();
                                        questions.setIsParagraphQuestion(false);
                                        questions.setParagraphText("");

                                        JSONArray qnaRows = Objects.requireNonNull(questionArray.optJSONObject(j).optJSONArray("numberOfQnaRows"));
                                        JSONArray questionRows = Objects.requireNonNull(((JSONObject) qnaRows.opt(0)).optJSONArray("questions"));
                                        JSONObject jobjData = (JSONObject) questionRows.opt(0);
                                        JSONObject qnadata = jobjData.optJSONObject("qnaData");
                                        JSONObject questiondata = Objects.requireNonNull(qnadata).optJSONObject("questiondata");
                                        Questiondata questiondataChild = new Questiondata();
                                        questiondataChild.setQuestionid(questiondata.optString("questionid"));
                                        questiondataChild.setQuestiontype(questiondata.optString("questiontype"));
                                        if (PPUConstants.Assessment_Test_Type.equalsIgnoreCase("instant")) {
                                            if (questiondata.has("questime"))
                                                questiondataChild.setQuestiontime(questiondata.optLong("questime"));
                                            else
                                                questiondataChild.setQuestiontime(questiondata.optLong("questiontime"));
                                        } else {
                                            if (questiondata.has("questiontime"))
                                                questiondataChild.setQuestiontime(questiondata.optLong("questiontime"));
                                        }
                                        questions.setDbtype(questiondata.optString("dbtype"));
                                        questiondataChild.setQuestionmarks(questiondata.optString("questionmarks"));
                                        questiondataChild.setQuestion(questiondata.optString("question"));
                                        questiondataChild.setExplanatation(questiondata.optString("explanatation"));
                                        questiondataChild.setSelectedOtion(-1);

                                        JSONArray optionDataArray = Objects.requireNonNull(jobjData.optJSONArray("optiondata"));
                                        JSONArray optionArray = ((JSONObject) optionDataArray.opt(0)).optJSONArray("options");
                                        ArrayList<OptionData> arrayListoption = new ArrayList<>();
                                        if (optionArray != null && optionArray.length() > 0) {
                                            for (int k = 0; k < optionArray.length(); k++) {
                                                OptionData optionData = new OptionData();
                                                JSONObject optionObject = (JSONObject) optionArray.opt(k);
                                                optionData.setOptionId(optionObject.optString("optionid"));
                                                optionData.setOptionText(optionObject.optString("optiontext"));
                                                arrayListoption.add(optionData);
                                            }
                                        }

                                        RightAnswer rightAnswer = null;
                                        try {
                                            JSONObject rightanswerObject = Objects.requireNonNull(jobjData.optJSONObject("rightanswerdata")).optJSONObject("rightanswer");
                                            rightAnswer = new RightAnswer();
                                            if (rightanswerObject != null && rightanswerObject.length() > 0) {
                                                rightAnswer.setAnswerId(rightanswerObject.optString("answerid"));
                                                rightAnswer.setAnsWer(rightanswerObject.optString("answer"));
                                                rightAnswer.setOrDer(rightanswerObject.optString("order"));
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        questions.questiondata = questiondataChild;
                                        questions.arrayListoptionData = arrayListoption;
                                        questions.rightAnswer = rightAnswer;
                                        WeeklyObjectvieQuestion.allQuestions.add(questions);
                                        alloptions.add("");
                                    }
                                }
                            }
                        }
                    }
                }

                // Keys run from 1 to n rather than 0 to n-1 so they match question_no.
                if (allQuestions != null && allQuestions.size() > 0) {   // set by default not attempted
                    for (int i = 1; i <= allQuestions.size(); i++) {
                        final_status.put(i, "N/A");
                    }
                }

                // Resume replay assumes the attempted list follows paper order: entry index is
                // checked against allQuestions at the same index, and only an equal question id is
                // restored. The option with the saved id becomes the selection, and its text, id
                // and letter go into the shared maps under the server's questionIndex.
                if (resumeModel != null && allQuestions != null && resumeModel.getAttemptedQuestionData() != null && resumeModel.getAttemptedQuestionData().size() > 0) {
                    for (int index = 0; index < resumeModel.getAttemptedQuestionData().size(); index++) {
                        ResumeAttemptedQuestionDataModel resumeAttemptedQuestionDataModel = resumeModel.getAttemptedQuestionData().get(index);
                        if (resumeAttemptedQuestionDataModel.getQuestionId().equals(allQuestions.get(index).questiondata.getQuestionid())) {
                            allQuestions.get(index).setAttemptedStatus(true);
                            for (int j3 = 0; j3 < allQuestions.get(index).arrayListoptionData.size(); j3++) {
                                if (resumeAttemptedQuestionDataModel.getOptionId().equals(allQuestions.get(index).arrayListoptionData.get(j3).getOptionId())) {
                                    allQuestions.get(index).questiondata.setSelectedOtion(j3);
                                    your_answer.put(Integer.parseInt(resumeAttemptedQuestionDataModel.getQuestionIndex()), allQuestions.get(index).arrayListoptionData.get(j3).getOptionText());
                                    your_answer_id.put(Integer.parseInt(resumeAttemptedQuestionDataModel.getQuestionIndex()), allQuestions.get(index).arrayListoptionData.get(j3).getOptionId());
                                    // attpemd_count stores questionIndex + 1 as its value, e.g.
                                    // questionIndex "3" gives key 3 with value "4".
                                    attpemd_count.put(Integer.parseInt(resumeAttemptedQuestionDataModel.getQuestionIndex()), "" + (Integer.parseInt(resumeAttemptedQuestionDataModel.getQuestionIndex()) + 1));
                                    final_status.put(Integer.parseInt(resumeAttemptedQuestionDataModel.getQuestionIndex()), getOption("" + j3));
                                    // alloptions is written by list position, while the maps above
                                    // use the server's questionIndex.
                                    alloptions.set(index, j3 + "");
                                }
                            }

                            ArrayList<ReSubmitModel> reSubmitModelArrayList = new ArrayList<>();
                            ReSubmitModel reSubmitModel = new ReSubmitModel();
                            if (resumeAttemptedQuestionDataModel.getAttemptTimeSec() != null) {
                                // The server's seconds are stored as milliseconds, e.g. "40"
                                // becomes 40000, the unit the stopwatch and timer_taken_per_qstn
                                // use.
                                reSubmitModel.setTakenTime(Integer.parseInt(resumeAttemptedQuestionDataModel.getAttemptTimeSec()) * 1000);
                            } else {
                                reSubmitModel.setTakenTime(0L);
                            }

                            reSubmitModelArrayList.add(reSubmitModel);
                            allQuestions.get(index).setReSubmitModels(reSubmitModelArrayList);

                            if (resumeAttemptedQuestionDataModel.getAttemptTimeSec() != null) {
                                timer_taken_per_qstn.put(Integer.parseInt(resumeAttemptedQuestionDataModel.getQuestionIndex()), "" + Integer.parseInt(resumeAttemptedQuestionDataModel.getAttemptTimeSec()) * 1000);
                            } else {
                                timer_taken_per_qstn.put(Integer.parseInt(resumeAttemptedQuestionDataModel.getQuestionIndex()), "0");
                            }
                        }
                    }

                    // Opens the first unanswered question: 3 answered out of 10 opens question 4,
                    // and with all 10 answered min caps it at 10. This call also sets
                    // selected_position, which the rendering below reads.
                    current_ques_click(Math.min(resumeModel.getAttemptedQuestionData().size() + 1, allQuestions.size()));
                }


                if (allQuestions != null && allQuestions.size() > 0) {
                    // The stopwatch for the question on screen starts here, counted from now.
                    startTime_que = SystemClock.uptimeMillis();
                    customHandler.postDelayed(updateTimerThread, 0);
                    // upcoming test marks
                    Final_Question questions = null;
                    if (resumeModel != null && allQuestions != null) {
                        // With resume attempts the question chosen by current_ques_click is shown;
                        // with a resume model but no attempts question 1 is shown without setting
                        // the marks label; with no resume model question 1 is shown with its
                        // marks.
                        if (resumeModel.getAttemptedQuestionData() != null && resumeModel.getAttemptedQuestionData().size() > 0) {
                            questions = allQuestions.get(selected_position);
                            txt_upcoming_test.setText(questions.questiondata.getQuestionmarks());
                            current_question_number.setText("Question " + (selected_position + 1));
                        } else {
                            questions = allQuestions.get(0);
                            current_question_number.setText("Question 1");
                        }
                    } else if (allQuestions != null && allQuestions.size() > 0) {
                        questions = allQuestions.get(0);
                        txt_upcoming_test.setText(questions.questiondata.getQuestionmarks());
                        current_question_number.setText("Question 1");
                    }

                    // answerStatus is the saved 0-based option index or -1, passed to ConvertHtml
                    // so a chosen option renders as selected.
                    int answerStatus = -1;
                    try {
                        answerStatus = questions != null ? questions.questiondata.getSelectedOtion() : -1;
                        LogEm.e("EM", "::::::::::::::Answer Status:::::::" + answerStatus);
                    } catch (Exception e) {
                        LogEm.e("EM", e.getMessage());
                    }
                    if (questions != null) {
                        if (questions.getIsParagraphQuestion()) {
                            lv_paragraph_parent.setVisibility(View.VISIBLE);
                            String question = ConvertHtml.getParagraphQuestion(questions.getParagraphText());
                            web_paragraph.loadDataWithBaseURL(PPUConstants.ServerUrl, question, "text/html", "UTF-8", "");

                        } else {
                            lv_paragraph_parent.setVisibility(View.GONE);
                        }
                    } else {
                        lv_paragraph_parent.setVisibility(View.GONE);
                    }

                    String question = ConvertHtml.questionData(answerStatus, questions.questiondata.getQuestion(), questions.arrayListoptionData, "Integer");
                    txt_question.loadDataWithBaseURL(PPUConstants.ServerUrl, question, "text/html", "UTF-8", "");



                    // The loading dialog from onCreate is dismissed here once the first question
                    // has been handed to the WebView.
                    if (progDailog != null && progDailog.isShowing())
                        progDailog.dismiss();


                    //indicator adapter
                    moveIndicatorAdapter = new MoveIndicatorWeekly(this, allQuestions, selected_position, alloptions, "next", false);
                    // The adapter above gets the "next" direction; the strip scrolls horizontally.
                    mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                    recycler_indicator.setLayoutManager(mLayoutManager);
                    recycler_indicator.setAdapter(moveIndicatorAdapter);

                    if (resumeModel != null && allQuestions != null && resumeModel.getAttemptedQuestionData() != null && resumeModel.getAttemptedQuestionData().size() > 0) {
                        // The attempted count is also the 0-based index of the first unanswered
                        // question, e.g. 3 scrolls to question 4.
                        recycler_indicator.scrollToPosition(resumeModel.getAttemptedQuestionData().size());
                    }
                }
            }


            try {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            try {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            e.printStackTrace();
        }
    }

    @Override
    public void current_ques_click(int que_poss) {
        try {
            int previous_poss = question_no;
            System.out.println("que_poss " + que_poss);
            question_no=que_poss;
            selected_position = que_poss - 1;
            // Typed text is what gets stored for questions of questiontype "1".
            String typed = edt_answer.getText().toString();

            // A stored time means the question being left was visited before; updatedTime then
            // already includes earlier visits because the stopwatch resumed from that value, so it
            // replaces it. An updatedTime of 0 keeps the stored value.
            if (timer_taken_per_qstn.containsKey(previous_poss)) {
                int previous_time = Integer.valueOf(timer_taken_per_qstn.get(previous_poss));
                startTime_que = SystemClock.uptimeMillis() - previous_time;
                if (updatedTime > 0) {
                    timer_taken_per_qstn.put(previous_poss, "" + updatedTime);
                }
                System.out.println("previous_time " + previous_time/1000+" updatedTime "+updatedTime/1000);
            } else {
                startTime_que = SystemClock.uptimeMillis();
                timer_taken_per_qstn.put(previous_poss, "" + updatedTime);
                System.out.println("previous_time qq nxt " + updatedTime);
            }
            System.out.println("previous_time next " + timer_taken_per_qstn);
            // optionVal takes the left question's saved entry (0-based index previous_poss - 1) so
            // the alloptions update below can carry it forward.
            optionVal = alloptions.get(previous_poss - 1);
            System.out.println("list final_status  " + final_status);
            System.out.println("list your_answer " + your_answer);
            System.out.println("list your_answer_id " + your_answer_id);
            System.out.println("list correct_answer" + correct_answer);
            System.out.println("list wrong_answer " + wrong_answer);
            System.out.println("list right_answer " + right_answer);
            System.out.println("list dummy_status " + dummy_status);

            // The left question is reported before the target is shown, using the time just stored
            // for it.
            submitSingleQuestion(previous_poss);
            System.out.println("que_poss " + selected_position);
            left_button.setVisibility(View.VISIBLE);
            if (selected_position == 0) {
                left_button.setVisibility(View.GONE);
            } else {
                left_button.setVisibility(View.VISIBLE);
            }
            // On the last question the right arrow is hidden; submit_button stays hidden in both
            // cases.
            if (allQuestions.size() - 1 == selected_position) {
                right_button.setVisibility(View.GONE);
                submit_button.setVisibility(View.GONE);
            } else {
                right_button.setVisibility(View.VISIBLE);
                submit_button.setVisibility(View.GONE);
            }

            if (selected_position < allQuestions.size()) {
                // Marking the target as visited is enough to enable the review button.
                attpemd_count.put(question_no, "" + question_no);
                // Both size branches act the same: resume the target's stopwatch from its stored
                // milliseconds or from zero, restart the refresh loop, and make sure the target
                // has a timer_taken_per_qstn key.
                if(question_no>timer_taken_per_qstn.size()){
                    if (timer_taken_per_qstn.containsKey(question_no)) {
                        int previous_time = Integer.valueOf(timer_taken_per_qstn.get(question_no));
                        startTime_que = SystemClock.uptimeMillis() - previous_time;
                        customHandler.postDelayed(updateTimerThread, 0);
                        timer_taken_per_qstn.put(question_no, "" + updatedTime);
                    } else {
                        startTime_que = SystemClock.uptimeMillis();
                        customHandler.postDelayed(updateTimerThread, 0);
                        timer_taken_per_qstn.put(question_no, "" + updatedTime);
                    }
                }else {
                    if (timer_taken_per_qstn.containsKey(question_no)) {
                        int previous_time = Integer.valueOf(timer_taken_per_qstn.get(question_no));
                        startTime_que = SystemClock.uptimeMillis() - previous_time;
                        customHandler.postDelayed(updateTimerThread, 0);
                        timer_taken_per_qstn.put(question_no, "" + updatedTime);
                    } else {
                        startTime_que = SystemClock.uptimeMillis();
                        customHandler.postDelayed(updateTimerThread, 0);
                        timer_taken_per_qstn.put(question_no, "" + updatedTime);
                    }
                }

                if (allQuestions.get(selected_position) != null) {
                    Final_Question questions = allQuestions.get(selected_position);
                    txt_upcoming_test.setText(questions.questiondata.getQuestionmarks());
                    current_question_number.setText("Question " + (selected_position + 1));
                    // The entry written is the one just before the target index, or the target
                    // itself when it is the first question, taking typed text for questiontype "1"
                    // and otherwise optionVal when non-empty.
                    if (selected_position > 0) {
                        if (allQuestions.get(selected_position - 1).questiondata.getQuestiontype().equals("1")) {
                            alloptions.set(selected_position - 1, typed);
                        } else {
                            if (optionVal.equals("")) {
                                alloptions.set(selected_position - 1, alloptions.get(selected_position - 1));
                            } else {
                                alloptions.set(selected_position - 1, optionVal);
                            }
                        }
                    } else {
                        if (allQuestions.get(selected_position).questiondata.getQuestiontype().equals("1")) {
                            alloptions.set(selected_position, typed);
                        } else if (optionVal.equals("")) {
                            alloptions.set(selected_position, alloptions.get(selected_position));
                        } else {
                            alloptions.set(selected_position, optionVal);
                        }
                    }

                    int answerStatus = -1;
                    try {
                        answerStatus = questions.questiondata.getSelectedOtion();
                        LogEm.e("EM", "::::::::::::::Answer Status:::::::" + answerStatus);
                    } catch (Exception e) {
                    }


                    if (questions.getIsParagraphQuestion()) {
                        lv_paragraph_parent.setVisibility(View.VISIBLE);
                        String question = ConvertHtml.getParagraphQuestion(questions.getParagraphText());
                        web_paragraph.loadDataWithBaseURL(PPUConstants.ServerUrl, question, "text/html", "UTF-8", "");
                    } else {
                        lv_paragraph_parent.setVisibility(View.GONE);
                    }

                    String question = ConvertHtml.questionData(answerStatus, questions.questiondata.getQuestion(), questions.arrayListoptionData, "Integer");
                    txt_question.loadDataWithBaseURL(PPUConstants.ServerUrl, question, "text/html", "UTF-8", "");
                    // optionVal is cleared so a tap on the old question is not carried into the
                    // next move.
                    optionVal = "";
                    moveIndicatorAdapter = new MoveIndicatorWeekly(this, allQuestions, selected_position, alloptions, "next", false);
                    mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                    recycler_indicator.setLayoutManager(mLayoutManager);
                    recycler_indicator.setAdapter(moveIndicatorAdapter);
                    // The strip is first smooth-scrolled to its end and then moved directly to the
                    // selected index.
                    recycler_indicator.getLayoutManager().smoothScrollToPosition(recycler_indicator, null, moveIndicatorAdapter.getItemCount() - 1);

                    recycler_indicator.scrollToPosition(selected_position);
                }

            } else {
                // The remaining countdown time is converted to milliseconds for the dialog,
                // dropping any sub-second part.
                exit(this, ((60 * 60 * 1000 * countdownview.getHour()) + (60 * 1000 * countdownview.getMinute()) + (1000 * countdownview.getSecond())));
                if (allQuestions.get(selected_position).questiondata.getQuestiontype().equals("1")) {
                    allAnswers.add(edt_answer.getText().toString());
                } else {
                    allAnswers.add(answer);
                    alloptions.add(optionVal);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tablets are locked to landscape with a transparent window background, phones to
        // portrait.
        if (Device_info.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().setBackgroundDrawable(this.getResources().getDrawable(android.R.color.transparent));
            }
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_question_objective);
        new PreventScreenCapture(this);
        // The static context is pointed at this instance for the async tasks and dialogs.
        context = this;

        try {
            if (getWindow() != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.Attenance_screen_primary));
                    getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.Attenance_screen_primary));
                }

                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            }
        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
        }
        Util.setStatusBarGradiant(WeeklyObjectvieQuestion.this);

        /* Binding Views */
        lv_paragraph_parent = findViewById(R.id.lv_paragraph_parent);
        ic_para_down = findViewById(R.id.img_para_down);
        web_paragraph = findViewById(R.id.web_paragraph);
        current_question_number = findViewById(R.id.current_question_number);

        web_paragraph.setWebChromeClient(new WebChromeClient());
        WebSettings settings = web_paragraph.getSettings();
        settings.setJavaScriptEnabled(true);
        web_paragraph.getSettings().setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        web_paragraph.getSettings().setUseWideViewPort(true);
        // Collapses or expands the paragraph WebView; the arrow is turned 180 degrees while it is
        // open.
        ic_para_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (web_paragraph.getVisibility() == View.GONE) {
                    web_paragraph.setVisibility(View.VISIBLE);
                    ic_para_down.setRotation(180);
                } else {
                    web_paragraph.setVisibility(View.GONE);
                    ic_para_down.setRotation(0);
                }
            }
        });

        recycler_indicator = findViewById(R.id.recycler_indicator);
        txt_upcoming_test = findViewById(R.id.txt_max_marks);
        submit_button = findViewById(R.id.submit_button);
        timer_quest_txt = findViewById(R.id.timer_quest_txt);
        timer_quest_txt.setSelected(true);
        unit_name_header = findViewById(R.id.unit_name_header);
        unit_name_header.setSelected(true);
        txt_question = findViewById(R.id.txt_question);
        edt_answer = findViewById(R.id.edt_answer);
        right_button = findViewById(R.id.right_button);
        left_button = findViewById(R.id.left_button);
        back_button = findViewById(R.id.back_button);
        btn_reset = findViewById(R.id.btn_reset);
        end_test = findViewById(R.id.end_test);
        review_btn = findViewById(R.id.review_btn);

        subject_name = findViewById(R.id.subject_name);
        subject_name.setSelected(true);
        subject_name.setText(PPUConstants.subjectname_weekly);
        remainig_time2 = findViewById(R.id.remainig_time2);
        tvTotalTime = findViewById(R.id.remainig_time);
        tvAttemted = findViewById(R.id.txt_attempted);
        tvActive = findViewById(R.id.txt_active);
        tvSkipped = findViewById(R.id.tv_skipped);

        tvTime = findViewById(R.id.allowed_time);

        pref = SharedPrefrences.getPreferences(this);
        /* FIREBASE TRACKING EVENT */
        try {
            Bundle params = new Bundle();
            params.putString("item_name", PPUConstants.FIREBASE_WEEKLY_QUESTION_SCREEN);
            GlobalAppClass.getFirebaseAnalytics().logEvent(PPUConstants.FIREBASE_WEEKLY_QUESTION_SCREEN, params);
            GlobalAppClass.getFirebaseAnalytics().setAnalyticsCollectionEnabled(true);
            UtilCommon.logFireBaseEvents(WeeklyObjectvieQuestion.this, pref, PPUConstants.FIREBASE_WEEKLY_QUESTION_SCREEN, subscriptionSubjects, worksheetServiceId, sma_title);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvAttemted.setText(Constants.attempted);
        tvActive.setText(Constants.txt_active);
        // When the localized SKIPPED text is the upper-case default, the label is shown in title
        // case instead.
        if (Constants.SKIPPED.equalsIgnoreCase("SKIPPED")) {
            tvSkipped.setText("Skipped");
        } else {
            tvSkipped.setText(Constants.SKIPPED);
        }
        tvTime.setText(Constants.question_time + " :");
        btn_reset.setText(Constants.txt_msg_reset);
        review_btn.setText(Constants.review);
        end_test.setText(Constants.end_test);

        txt_question.setWebChromeClient(new WebChromeClient());
        WebSettings settingsQuizFile = txt_question.getSettings();
        settingsQuizFile.setJavaScriptEnabled(true);
        // The question HTML calls AndroidMsg.getValue with the tapped option's index, so
        // JavaScript must stay enabled for this bridge as well as for the MathJax pass below.
        txt_question.addJavascriptInterface(new WebAppInterface(this), "AndroidMsg");
        txt_question.getSettings().setUseWideViewPort(true);
        txt_question.getSettings().setLoadWithOverviewMode(true);
        // Long presses are consumed and answered with a toast, which keeps question text from
        // being selected and copied.
        txt_question.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(WeeklyObjectvieQuestion.this, "Copy paste is not allowed during the test", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
        txt_question.setLongClickable(false);
        txt_question.setHapticFeedbackEnabled(false);
        settingsQuizFile.setBuiltInZoomControls(true);
        settingsQuizFile.setSupportZoom(true);
        settingsQuizFile.setDisplayZoomControls(false);
        settingsQuizFile.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            txt_question.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            txt_question.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        txt_question.requestFocus();
        txt_question.setClickable(true);
        txt_question.setFocusableInTouchMode(true);
        txt_question.setFocusable(true);
        txt_question.setScrollbarFadingEnabled(true);
        txt_question.setVerticalScrollBarEnabled(false);
        txt_question.setHorizontalScrollBarEnabled(false);
        txt_question.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        txt_question.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        txt_question.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, final String url) {
                Log.d("WebView", "onPageFinished " + url);
                // After each page load a MathJax typeset pass is queued so formulas in the
                // question render once the HTML is in place.
                view.loadUrl("javascript:MathJax.Hub.Queue(['Typeset',MathJax.Hub]);");
            }
        });
        // Blocking loading dialog; parseData and the check after it dismiss it.
        progDailog = ProgressDialog.show(this, "Loading..", "Please wait.. ", true);
        if (getIntent().hasExtra("resume_data")) {   // resuming a partly attempted test

            // A resume model restores answers and times in parseData and changes which question
            // opens first.
            resumeModel = getIntent().getParcelableExtra("resume_data");
        }

        // Assignment id sent with every request and passed to the analysis screen.
        auto_ID = getIntent().getStringExtra("assign_auto_id");
        LogEm.e("EM", " WeeklyObjectvieQuestion auto_ID " + auto_ID);

        student_start_test_time = getIntent().getStringExtra("student_start_test_time");
        LogEm.e("EM", " WeeklyObjectvieQuestion student_start_test_time " + student_start_test_time);

        allowed_time = getIntent().getStringExtra("allowed_time");
        LogEm.e("EM", " WeeklyObjectvieQuestion allowed_time " + allowed_time);
        remaining_time_resume = 0L;

        // A plain minute count gets ":00" added, e.g. "45" shows as "/45:00"; a value with a colon
        // is shown as given.
        if (allowed_time != null) {
            if (allowed_time.contains(":")) {
                remainig_time2.setText("/" + allowed_time);
            } else {
                remainig_time2.setText("/" + allowed_time + ":00");
            }
        }

        // The paper JSON is handed over through a static field and cleared right after reading, so
        // each handed-over paper is read once.
        jsonData = PPUConstants.WEEKLY_PAPER;
        PPUConstants.WEEKLY_PAPER = "";


        time_remaining = getIntent().getStringExtra("time_remaining");
        LogEm.e("EM", " WeeklyObjectvieQuestion time_remaining " + time_remaining);

        PaperTypeID = getIntent().getStringExtra("PaperTypeID");
        LogEm.e("EM", " WeeklyObjectvieQuestion PaperTypeID " + PaperTypeID);

        paper_name = getIntent().getStringExtra("paper_name");
        LogEm.e("EM", "WeeklyObjectvieQuestion paper_name " + paper_name);

        paper_iddd = getIntent().getStringExtra("paper_id");
        LogEm.e("EM", "WeeklyObjectvieQuestion paper_iddd " + paper_iddd);

        from = getIntent().getStringExtra("from");
        LogEm.e("EM", "WeeklyObjectvieQuestion from " + from);

        pos = getIntent().getIntExtra("pos", 0);
        LogEm.e("EM", "WeeklyObjectvieQuestion pos " + pos);

        paper_start_time = getIntent().getStringExtra("paper_start_time");
        LogEm.e("EM", "WeeklyObjectvieQuestion paper_start_time " + paper_start_time);

        paper_stop_time = getIntent().getStringExtra("paper_stop_time");
        LogEm.e("EM", "WeeklyObjectvieQuestion paper_stop_time " + paper_stop_time);

        // Header text: instant tests first, then practice (which also sets from to
        // "practice_test"), then homework, worksheet (mock-test texts in bridge-course mode), and
        // the national-level title for any other or missing from.
        if (PPUConstants.Assessment_Test_Type.equalsIgnoreCase("instant")) {
            unit_name_header.setText("Assessment Test");
        } else {
            if (PPUConstants.fromAssessment.equalsIgnoreCase("practice")) {
                from = "practice_test";
                unit_name_header.setText("Practice Test");
            } else {
                if (from != null && !from.isEmpty()) {
                    if (from.equalsIgnoreCase("homework")) {
                        unit_name_header.setText(Constants.HOMEWORK_TEST);
                    } else if (from.equalsIgnoreCase("worksheet")) {
                        if (PPUConstants.isBridgeCourseMode) {

                            unit_name_header.setText(Constants.Mock_test);

                            subject_name.setText(Constants.mocktest_objective_question);
                        } else {
                            unit_name_header.setText(Constants.WORKSHEET_TEST);
                        }

                    } else {
                        unit_name_header.setText(Constants.NATIONAL_LEVEL_WEEKLY_TEST);
                    }
                } else {
                    unit_name_header.setText(Constants.NATIONAL_LEVEL_WEEKLY_TEST);
                }
            }
        }

        this.chronometer = findViewById(R.id.chronometer);
        this.countdownview = findViewById(R.id.countdownview);
        // Practice tests count down from time_remaining; other tests use PAPER_LEFT_TIME when the
        // extra exists and time_remaining otherwise. Both are milliseconds, and time_remaining has
        // to be a number when it is used.
        if (PPUConstants.fromAssessment.equalsIgnoreCase("practice")) {
            countdownview.start(Long.parseLong(time_remaining));

        } else {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null && bundle.containsKey("PAPER_LEFT_TIME")) {
                long time_left_dmilis = getIntent().getLongExtra("PAPER_LEFT_TIME", 0);

                countdownview.start(time_left_dmilis);
            } else {
                countdownview.start(Long.parseLong(time_remaining));

            }
        }
        try {
            countdownview.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView countdownView) {
                    // On time-up the stopwatch stops, the current question's time is frozen at its
                    // last reading, and time_up makes SubmitTest report the full allowed time
                    // before the time-up dialog appears.
                    customHandler.removeCallbacks(updateTimerThread);
                    try {
                        timer_taken_per_qstn.put(question_no, "" + updatedTime);
                        time_up = "timeup";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    timeUp(WeeklyObjectvieQuestion.this);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Counts whole seconds the countdown runs on this screen; a resumed test starts this count
        // at 0 again in the new instance.
        countdownview.setOnCountdownIntervalListener(1000, new CountdownView.OnCountdownIntervalListener() {
            @Override
            public void onInterval(CountdownView cv, long remainTime) {
                totalTimeTakes++;
                totalTimeTakesTimeUp++;
            }
        });
        try {
            // The static maps are replaced before parsing because they outlive an earlier test
            // screen; parseData and the resume replay then write into the fresh ones. Paper JSON
            // that does not parse finishes the activity.
            answer_status = new HashMap<>();
            final_status = new HashMap<>();
            correct_answer= new HashMap<>();
            wrong_answer = new HashMap<>();
            dummy_status= new HashMap<>();
            right_answer = new HashMap<>();
            your_answer = new HashMap<>();
            your_answer_id = new HashMap<>();
            timer_taken_per_qstn = new HashMap<>();
            attpemd_count = new HashMap<>();
            parseData(new JSONObject(jsonData));
        } catch (JSONException e) {
            e.printStackTrace();
            finish();
            return;
        }
        if (progDailog != null && progDailog.isShowing())
            progDailog.dismiss();

        // on click on reset button
        btn_reset.setOnClickListener(new View.OnClickListener() {
            // Clears the shown question's answer from every result map and its saved selection,
            // then re-renders it with no option marked. final_status goes back to "N/A" only when
            // it already had a key, and the stored time is kept.
            @Override
            public void onClick(View v) {

                final Final_Question questions = allQuestions.get(selected_position);
                // question_no is resynced from selected_position so the removals below hit the
                // shown question.
                question_no = selected_position + 1;
                if (final_status.containsKey(question_no)) {
                    final_status.put(question_no, "N/A");
                }
                your_answer.remove(question_no);
                your_answer_id.remove(question_no);
                correct_answer.remove(question_no);
                wrong_answer.remove(question_no);
                right_answer.remove(question_no);
                dummy_status.remove(question_no);
                answer_status.remove(question_no);
                attpemd_count.remove(question_no);
                System.out.println("list final_status  " + final_status);
                System.out.println("list your_answer " + your_answer);
                System.out.println("list your_answer_id " + your_answer_id);
                System.out.println("list correct_answer" + correct_answer);
                System.out.println("list wrong_answer " + wrong_answer);
                System.out.println("list right_answer " + right_answer);
                System.out.println("list dummy_status " + dummy_status);
                System.out.println("list answer_status " + answer_status);

                System.out.println("list attpemd_count " + attpemd_count);


                int answerStatus = -1;
                try {
                    questions.questiondata.setSelectedOtion(-1);
                    answerStatus = questions.questiondata.getSelectedOtion();
                    LogEm.e("EM", "::::::::::::::Answer Status:::::::" + answerStatus);
                } catch (Exception ignored) {
                }

                if (questions.getIsParagraphQuestion()) {
                    lv_paragraph_parent.setVisibility(View.VISIBLE);
                    String question1 = ConvertHtml.getParagraphQuestion(questions.getParagraphText());
                    web_paragraph.loadDataWithBaseURL(PPUConstants.ServerUrl, question1, "text/html", "UTF-8", "");
                } else {
                    lv_paragraph_parent.setVisibility(View.GONE);
                }

                String question = ConvertHtml.questionData(answerStatus, questions.questiondata.getQuestion(), questions.arrayListoptionData, "Integer");
                txt_question.loadDataWithBaseURL(PPUConstants.ServerUrl, question, "text/html", "UTF-8", "");

            }
        });

        // on left arrow click
        left_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String typed = edt_answer.getText().toString();

                    if (allQuestions.get(selected_position).questiondata.getQuestiontype().equals("1")) {
                        alloptions.set(selected_position, typed);
                    } else {
                        if (optionVal.equals("")) {
                            alloptions.set(selected_position, alloptions.get(selected_position));
                        } else {
                            alloptions.set(selected_position, optionVal);
                        }
                    }
                    submitSingleQuestion(question_no);

                    if (attpemd_count.containsKey("" + question_no)) {
                        attpemd_count.put(question_no, "" + question_no);
                    } else {
                        attpemd_count.put(question_no, "" + question_no);
                    }

                    if (timer_taken_per_qstn.containsKey(question_no)) {
                        int previous_time = Integer.valueOf(timer_taken_per_qstn.get(question_no));
                        timer_taken_per_qstn.put(question_no, "" + updatedTime);
                    } else {
                        timer_taken_per_qstn.put(question_no, "" + updatedTime);
                    }
                    System.out.println("previous_time qq prev qq " + updatedTime + "   " + question_no);
                    System.out.println("previous_time prev " + timer_taken_per_qstn);
                    if (selected_position > 0) {

                        // Leaving index 1 lands on the first question, so the left arrow is
                        // hidden.
                        if (selected_position == 1) {
                            left_button.setVisibility(View.GONE);
                        }
                        right_button.setVisibility(View.VISIBLE);
                        submit_button.setVisibility(View.GONE);

                        selected_position--;
                        question_no = selected_position + 1;

                        System.out.println("previous_time qq prev qqqq " + selected_position + "   " + question_no);

                        // Revisited questions resume from their stored milliseconds, e.g. 40000
                        // stored continues at 0 m 40 s.
                        if (timer_taken_per_qstn.containsKey(question_no)) {
                            int previous_time = Integer.valueOf(timer_taken_per_qstn.get(question_no));
                            startTime_que = SystemClock.uptimeMillis() - previous_time;
                            customHandler.postDelayed(updateTimerThread, 0);
                        } else {
                            startTime_que = SystemClock.uptimeMillis();
                            customHandler.postDelayed(updateTimerThread, 0);
                        }

                        final Final_Question questions = allQuestions.get(selected_position);

                        int answerStatus = -1;
                        try {
                            answerStatus = questions.questiondata.getSelectedOtion();
                            LogEm.e("EM", "::::::::::::::Answer Status:::::::" + answerStatus);
                        } catch (Exception e) {
                        }

                        if (questions.getIsParagraphQuestion()) {
                            lv_paragraph_parent.setVisibility(View.VISIBLE);
                            String question = ConvertHtml.getParagraphQuestion(questions.getParagraphText());
                            web_paragraph.loadDataWithBaseURL(PPUConstants.ServerUrl, question, "text/html", "UTF-8", "");
                        } else {
                            lv_paragraph_parent.setVisibility(View.GONE);
                        }


                        String question = ConvertHtml.questionData(answerStatus, questions.questiondata.getQuestion(), questions.arrayListoptionData, "Integer");
                        txt_question.loadDataWithBaseURL(PPUConstants.ServerUrl, question, "text/html", "UTF-8", "");

                        txt_upcoming_test.setText(questions.questiondata.getQuestionmarks());
                        current_question_number.setText("Question " + (selected_position + 1));
                        // The adapter is rebuilt with the "previous" direction word.
                        moveIndicatorAdapter = new MoveIndicatorWeekly(WeeklyObjectvieQuestion.this, allQuestions, selected_position, alloptions, "previous", false);
                        mLayoutManager = new LinearLayoutManager(WeeklyObjectvieQuestion.this, LinearLayoutManager.HORIZONTAL, false);
                        recycler_indicator.setLayoutManager(mLayoutManager);
                        recycler_indicator.setAdapter(moveIndicatorAdapter);
                        recycler_indicator.scrollToPosition(selected_position);
                    } else {
                        Toast.makeText(WeeklyObjectvieQuestion.this, "You are at first question", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //on right arrow click
        right_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    left_button.setVisibility(View.VISIBLE);
                    String typed = edt_answer.getText().toString();
                    if (timer_taken_per_qstn.containsKey(question_no)) {
                        int previous_time = Integer.valueOf(timer_taken_per_qstn.get(question_no));
                        timer_taken_per_qstn.put(question_no, "" + updatedTime);
                        System.out.println("previous_time nxt " + previous_time + " updatedTime " + updatedTime);
                    } else {
                        timer_taken_per_qstn.put(question_no, "" + updatedTime);
                        System.out.println("previous_time qq nxt " + updatedTime);
                    }

                    System.out.println("previous_time qq nxt qq " + updatedTime + "   " + question_no);
                    System.out.println("previous_time next " + timer_taken_per_qstn);

                    if (selected_position < allQuestions.size() - 1) {
                        if(allQuestions.size() >= selected_position){
                            selected_position++;
                            question_no = selected_position + 1;
                        }

                        // Arriving on the last question hides the right arrow; moving on from
                        // there goes to the submit dialog branch.
                        if (allQuestions.size() - 1 == selected_position) {
                            right_button.setVisibility(View.GONE);
                            submit_button.setVisibility(View.GONE);
                        }
                        System.out.println("previous_time qq nxt qqqq " + selected_position + "   " + question_no);
                        attpemd_count.put(question_no, "" + question_no);

                        // Both size branches act the same: resume from stored milliseconds when
                        // the new question has a key, otherwise start from zero.
                        if(question_no >timer_taken_per_qstn.size()){
                            if (timer_taken_per_qstn.containsKey(question_no)) {
                                int previous_time = Integer.valueOf(timer_taken_per_qstn.get(question_no));
                                startTime_que = SystemClock.uptimeMillis() - previous_time;
                                customHandler.postDelayed(updateTimerThread, 0);
                            } else {
                                startTime_que = SystemClock.uptimeMillis();
                                customHandler.postDelayed(updateTimerThread, 0);
                            }
                        }else {
                            if (timer_taken_per_qstn.containsKey(question_no)) {
                                int previous_time = Integer.valueOf(timer_taken_per_qstn.get(question_no));
                                startTime_que = SystemClock.uptimeMillis() - previous_time;
                                customHandler.postDelayed(updateTimerThread, 0);
                            } else {
                                startTime_que = SystemClock.uptimeMillis();
                                customHandler.postDelayed(updateTimerThread, 0);
                            }
                        }


                        if (allQuestions.get(selected_position) != null) {
                            final Final_Question questions = allQuestions.get(selected_position);

                            txt_upcoming_test.setText(questions.questiondata.getQuestionmarks());
                            current_question_number.setText("Question " + (selected_position + 1));

                            int answerStatus = -1;
                            try {
                                answerStatus = questions.questiondata.getSelectedOtion();
                                LogEm.e("EM", "::::::::::::::Answer Status:::::::" + answerStatus);
                            } catch (Exception e) {
                            }

                            if (questions.getIsParagraphQuestion()) {
                                lv_paragraph_parent.setVisibility(View.VISIBLE);
                                String question = ConvertHtml.getParagraphQuestion(questions.getParagraphText());
                                web_paragraph.loadDataWithBaseURL(PPUConstants.ServerUrl, question, "text/html", "UTF-8", "");
                            } else {
                                lv_paragraph_parent.setVisibility(View.GONE);
                            }


                            String question = ConvertHtml.questionData(answerStatus, questions.questiondata.getQuestion(), questions.arrayListoptionData, "Integer");
                            txt_question.loadDataWithBaseURL(PPUConstants.ServerUrl, question, "text/html", "UTF-8", "");

                            // After the step, selected_position - 1 is the question just left, so
                            // its entry takes the typed text or optionVal.
                            if (allQuestions.get(selected_position - 1).questiondata.getQuestiontype().equals("1")) {
                                alloptions.set(selected_position - 1, typed);
                            } else {
                                if (optionVal.equals("")) {
                                    alloptions.set(selected_position - 1, alloptions.get(selected_position - 1));
                                } else {
                                    alloptions.set(selected_position - 1, optionVal);
                                }
                            }
                            // selected_position now equals the 1-based number of the question just
                            // left: leaving question 3 moves the index from 2 to 3 and reports
                            // question 3.
                            submitSingleQuestion(selected_position);

                            optionVal = "";
                            moveIndicatorAdapter = new MoveIndicatorWeekly(WeeklyObjectvieQuestion.this, allQuestions, selected_position, alloptions, "next", false);
                            mLayoutManager = new LinearLayoutManager(WeeklyObjectvieQuestion.this, LinearLayoutManager.HORIZONTAL, false);
                            recycler_indicator.setLayoutManager(mLayoutManager);
                            recycler_indicator.setAdapter(moveIndicatorAdapter);
                            recycler_indicator.getLayoutManager().smoothScrollToPosition(recycler_indicator, null, moveIndicatorAdapter.getItemCount() - 1);

                            recycler_indicator.scrollToPosition(selected_position);
                        }

                    } else {

                        int hrts = countdownview.getHour();
                        int mins = countdownview.getMinute();
                        int secsend = countdownview.getSecond();
                        // The remaining countdown time in milliseconds is passed to the submit
                        // dialog's own countdown.
                        long timeInMillies = (60 * 60 * 1000 * hrts) + (60 * 1000 * mins) + (1000 * secsend);
                        exit(WeeklyObjectvieQuestion.this, timeInMillies);
                        if (allQuestions.get(selected_position).questiondata.getQuestiontype().equals("1")) {
                            allAnswers.add(edt_answer.getText().toString());
                        } else {
                            allAnswers.add(answer);
                            alloptions.add(optionVal);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // on end test click
        end_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                try {
                    // logFireBaseEvents <subscriptionSubjects> <worksheetServiceId> name of module
                    UtilCommon.logFireBaseEvents(WeeklyObjectvieQuestion.this, pref, PPUConstants.FIREBASE_ENDTEST_BUTTON, subscriptionSubjects, worksheetServiceId, sma_title);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    long timeInMillies = (60 * 60 * 1000 * countdownview.getHour()) + (60 * 1000 * countdownview.getMinute()) + (1000 * countdownview.getSecond());
                    beforeTime(WeeklyObjectvieQuestion.this, timeInMillies);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                if (timer_taken_per_qstn.containsKey(question_no)) {
                    int previous_time = Integer.valueOf(timer_taken_per_qstn.get(question_no));
                    timer_taken_per_qstn.put(question_no, "" + updatedTime);
                } else {
                    timer_taken_per_qstn.put(question_no, "" + updatedTime);
                }
                if (allQuestions.get(selected_position).questiondata.getQuestiontype().equals("1")) {
                    allAnswers.add(edt_answer.getText().toString());
                } else {
                    allAnswers.add(answer);
                    alloptions.add(optionVal);
                }


            }
        });

        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    long timeInMillies = (60 * 60 * 1000 * countdownview.getHour()) + (60 * 1000 * countdownview.getMinute()) + (1000 * countdownview.getSecond());
                    beforeTime(WeeklyObjectvieQuestion.this, timeInMillies);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });


        review_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // logFireBaseEvents <subscriptionSubjects> <worksheetServiceId> name of module
                    UtilCommon.logFireBaseEvents(WeeklyObjectvieQuestion.this, pref, PPUConstants.FIREBASE_REVIEW_BUTTON, subscriptionSubjects, worksheetServiceId, sma_title);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Review opens only after at least one question was visited or answered; a chosen
                // question comes back with request code 2 in onActivityResult.
                if (attpemd_count.size() > 0) {
                    Intent intent = new Intent(WeeklyObjectvieQuestion.this, ReviewObjectiveType.class);
                    intent.putExtra("from_which_screen", from);
                    startActivityForResult(intent, 2);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else {
                    Toast.makeText(WeeklyObjectvieQuestion.this, Constants.noAttempt, Toast.LENGTH_LONG).show();
                }
            }
        });

        // update test status on server
        try {
            // Reports the test's status for this user through PrepareRequestHit; setCustomFont is
            // in the same try block.
            StatusUpdate task1 = new StatusUpdate();
            task1.execute();
            setCustomFont();
        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
        }
    }

    /**
     * Bridge object the question page reaches as AndroidMsg.
     */
    public class WebAppInterface {
        public WebAppInterface(Context context) {
        }

        @JavascriptInterface
        public void getValue(final String value) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {

            // Try to convert selected option.
            try {
                // A value that is not a number leaves the question unselected with -1.
                allQuestions.get(selected_position).setAttemptedStatus(true);
                allQuestions.get(selected_position).questiondata.setSelectedOtion(Integer.parseInt(value));
            } catch (Exception e) {
                allQuestions.get(selected_position).questiondata.setSelectedOtion(-1);
            }

            answer = allQuestions.get(selected_position).arrayListoptionData.get(Integer.parseInt(value)).getOptionId();
            optionVal = "" + value;
            question_no = selected_position + 1;
            attpemd_count.put(question_no, question_no + "");
            final_status.put(question_no, getOption(optionVal));
            System.out.println("ANSWERRRR option pos " + value + " answerrr idd   " + answer + " selected poss  " + selected_position + " option " + getOption(optionVal));
            your_answer_id.put(question_no, answer);

            for(int i=0;i<allQuestions.get(selected_position).arrayListoptionData.size();i++){
                if(answer.equalsIgnoreCase(allQuestions.get(selected_position).arrayListoptionData.get(i).getOptionId())){
                    your_answer.put(question_no, allQuestions.get(selected_position).arrayListoptionData.get(i).getOptionText());
                    System.out.println("ANSWERRRR user option text " + allQuestions.get(selected_position).arrayListoptionData.get(i).getOptionText());

                }
            }
            // The comparison trims both ids and ignores case; only one of correct_answer and
            // wrong_answer keeps the key, so changing an answer moves the question between them.
            if ((allQuestions.get(selected_position).rightAnswer.getAnswerId().trim()).equalsIgnoreCase(answer.trim())) {
                answer_status.put(question_no, "correct");
                correct_answer.put(question_no, "correct");
                dummy_status.put(question_no, optionVal);
                wrong_answer.remove(question_no);
            } else {
                correct_answer.remove(question_no);
                answer_status.put(question_no, "incorrect");
                wrong_answer.put(question_no, "incorrect");
                dummy_status.put(question_no, optionVal);
            }
            System.out.println("list final_status  " + final_status);
            System.out.println("list your_answer " + your_answer);
            System.out.println("list your_answer_id " + your_answer_id);
            System.out.println("list correct_answer" + correct_answer);
            System.out.println("list wrong_answer " + wrong_answer);
            System.out.println("list right_answer " + right_answer);
            System.out.println("list dummy_status " + dummy_status);
                }
            });
        }
    }

    /**
     * Builds a single-question report for the 1-based question_selct: its id, the next question's
     * id (empty for the last), its time in whole seconds, the chosen option id with status
     * "attempted,active" or empty values when unanswered, and the running remaining seconds. The
     * finished request is handed to a new SubmitQuestionTask.
     */
    private void submitSingleQuestion(int question_selct) {

        Log.e("TAG", "submitSingleQuestion: question_no " + question_no + " selected_position " + selected_position + " questionIndex " + question_selct);

        Final_Question currentQuestionData = allQuestions.get(question_selct - 1);

        SharedPreferences pref = SharedPrefrences.getPreferences(context);

        SubmmitSingleQuestion question = new SubmmitSingleQuestion();
        String action = "";
        // Instant tests and chapter tests use different action names for the same report.
        if (PPUConstants.isInstantTest)
            action = "instant_test_submit_question";
        else
            action = "chaptertest_submit_question";
        question.setAction(action);
        question.setAssign_auto_id(auto_ID);
        question.setUser_id(pref.getString(PPUConstants.USERID, ""));
        String questionId = currentQuestionData.questiondata.getQuestionid();
        question.setQuestion_id(questionId);

        String nexy_questionId = "";
        // question_selct is 1-based, so get(question_selct) is the following question in list
        // order.
        if (question_selct < allQuestions.size()) {
            nexy_questionId = allQuestions.get(question_selct).questiondata.getQuestionid();
            question.setNext_question_id(nexy_questionId);

        } else {
            question.setNext_question_id("");
        }

        String questioIndexx = "" + question_selct;
        question.setQuestion_index(questioIndexx);

        long questTime = 0;
        if (timer_taken_per_qstn.containsKey(question_selct)) {

            // Stored milliseconds become whole seconds, e.g. "75500" gives 75.
            questTime = Long.valueOf(timer_taken_per_qstn.get(question_selct)) / 1000;
        }

        Log.e("hbghjgd", "submitSingleQuestion: questTime  " + questTime + " updatedTime " + updatedTime);
        String timeTakes = "" + questTime;
        question.setAttempt_time_sec(timeTakes);

        String answerId = "", stats = "";
        // An empty entry means unanswered; a non-empty one is a 0-based index into this question's
        // option list.
        if (alloptions != null && alloptions.size() > 0 && question_selct - 1 <= alloptions.size() && (alloptions.get(question_selct - 1) != null) && (!alloptions.get(question_selct - 1).isEmpty())) {
            String option = alloptions.get(question_selct - 1);
            if (option != null && !option.isEmpty()) {
                int optInt = Integer.parseInt(option);
                answerId = currentQuestionData.arrayListoptionData.get(optInt).getOptionId();
                question.setOption_id(answerId);
                Log.e("TAG", "submitSingleQuestion: option_id " + answerId);
            }
            stats = "attempted,active";
        } else {
            question.setOption_id("");
            stats = "";
        }
        question.setQuestion_status(stats);
        // The first report seeds from allowed_time in minutes: "45" gives 2700 seconds, minus 75
        // spent gives 2625; later reports subtract from the last value, e.g. 2625 - 30 = 2595.
        // allowed_time must be a plain number of minutes here.
        remaining_time_resume = remaining_time_resume == 0 ? ((Long.parseLong(allowed_time) * 60) - questTime) : (remaining_time_resume - questTime);
        question.setRemaining_time(remaining_time_resume + "");
        Log.e("TAG", "submitSingleQuestion: remaining_time_resume  " + remaining_time_resume);


        new SubmitQuestionTask(this, question);
    }


    /**
     * Style 2 goes to the headers and buttons, style 3 to the attempted, active and skipped
     * legend.
     */
    private void setCustomFont() {
        GenericFontManager.setFontFamily(this, subject_name, 2);
        GenericFontManager.setFontFamily(this, unit_name_header, 2);
        GenericFontManager.setFontFamily(this, remainig_time2, 2);
        GenericFontManager.setFontFamily(this, btn_reset, 2);
        GenericFontManager.setFontFamily(this, submit_button, 2);
        GenericFontManager.setFontFamily(this, review_btn, 2);
        GenericFontManager.setFontFamily(this, end_test, 2);
        GenericFontManager.setFontFamily(this, tvAttemted, 3);
        GenericFontManager.setFontFamily(this, tvActive, 3);
        GenericFontManager.setFontFamily(this, tvSkipped, 3);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        customHandler.removeCallbacks(updateTimerThread);

        if (backclick == 0) {
            allQuestions.clear();
            recycler_indicator.setAdapter(null);
        }
    }


    /**
     * Final submission: collects every question's answer and time into one JSON request off the
     * main thread, stores the reply in the activity's jobj, and back on the main thread chooses
     * where to go from status, message and report_publish_on.
     */
    private class SubmitTest extends AsyncTask {
        Dialog dialog;

        public SubmitTest(WeeklyObjectvieQuestion questionActivity) {
            questionActivityWeakReference = new WeakReference<WeeklyObjectvieQuestion>(questionActivity);
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            try {
                // The progress dialog is hidden in onPostExecute on both the success and error
                // paths.
                dialog = Util.CustomIndoProgress(context);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Request = PPUConstants.WEEKLY_TEST_URL_V2;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        protected Object doInBackground(Object[] objects) {

            String studentAssessmentTimeTaken = "";

            String students_assessment_end_time = "";


            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                // On time-up the full allowed time is sent: totalTimeTakes + (total -
                // totalTimeTakes) = total, e.g. time_remaining "2700000" gives 2700 s, formatted
                // "00:45:00". Otherwise the counted seconds are sent, e.g. 125 as "00:02:05".
                if (time_up.equalsIgnoreCase("timeup")) {
                    int total_allowed_time = Integer.parseInt(time_remaining) / 1000;
                    studentAssessmentTimeTaken = formatTime(totalTimeTakes + (total_allowed_time - totalTimeTakes));
                } else {
                    studentAssessmentTimeTaken = formatTime(totalTimeTakes);
                }
                String startDateInMillis = student_start_test_time;
                long startDatemillis = dateToMillis(startDateInMillis);
                // End time is the start time, parsed with dateToMillis, plus the counted seconds,
                // written in the same date pattern.
                String endTime = sdf.format(startDatemillis + (totalTimeTakes * 1000));
                students_assessment_end_time = endTime;

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                JSONObject jobj = new JSONObject();
                jobj.put("assign_auto_id", auto_ID);
                jobj.put("student_end_test_time", students_assessment_end_time);
                jobj.put("time_taken", studentAssessmentTimeTaken);
                jobj.put("app_name", "Learning App School Adaptive Test");
                jobj.put("platform", "Android");
                jobj.put("student_id", pref.getString(PPUConstants.USERID, ""));
                String type = "2";
                jobj.put("student_type", type);
                String studentStartTestTime = student_start_test_time;
                jobj.put("student_start_test_time", studentStartTestTime);
                String autoSave = "0";
                jobj.put("auto_save", autoSave);
                String action = "submit_weekly_test";
                jobj.put("action", action);

                // The checksum is the MD5 helper applied to the upper-cased, colon-joined
                // assignment id, user id, student type, start time, auto-save flag, action and
                // salt values.
                jobj.put("checksum", WebUtils.getMD5EncryptedString((auto_ID
                        + ":" + pref.getString(PPUConstants.USERID, "") + ":2:" + studentStartTestTime + ":"
                        + autoSave + ":" + action + ":" + PPUConstants.SALT_EMSCC_DASHBOARD + ":" + "YOUR_CHECKSUM_SALT").toUpperCase()));

                JSONArray questionAnswerArr = new JSONArray();

                for (int i = 0; i < WeeklyObjectvieQuestion.allQuestions.size(); i++) {
                    JSONObject question_answe = new JSONObject();
                    question_answe.put("question_id", allQuestions.get(i).questiondata.getQuestionid());
                    // -1 sends an empty answer; otherwise the selected position is turned back
                    // into that option's id.
                    if (allQuestions.get(i).questiondata.getSelectedOtion() != -1) {
                        int selectedOption = allQuestions.get(i).questiondata.getSelectedOtion();
                        question_answe.put("answer", allQuestions.get(i).arrayListoptionData.get(selectedOption).getOptionId());
                    } else {
                        question_answe.put("answer", "");
                    }

                    try {
                        if (timer_taken_per_qstn.containsKey(i + 1)) {
                            // Milliseconds become whole seconds padded to two digits: 75500 gives
                            // "75", 5000 gives "05"; a question with no stored time sends an empty
                            // string.
                            String hmsTimes = String.format("%02d",
                                    TimeUnit.MILLISECONDS.toSeconds(Long.parseLong((timer_taken_per_qstn.get(i + 1)))));
                            System.out.println("TIME TAKEN " + hmsTimes);
                            question_answe.put("time_taken", hmsTimes);
                        } else {
                            question_answe.put("time_taken", "");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    questionAnswerArr.put(question_answe);
                }

                jobj.put("question_answer", questionAnswerArr);
                System.out.println(jobj);
                HttpConnector httpConnector = new HttpConnector(Request);

                // The reply replaces the activity's jobj, which doInBackground returns and
                // onPostExecute reads directly.
                WeeklyObjectvieQuestion.this.jobj = httpConnector.submitTest(WeeklyObjectvieQuestion.this, Request, jobj);
            } catch (Exception r) {
                r.printStackTrace();
            }
            return WeeklyObjectvieQuestion.this.jobj;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);

            try {
                if (jobj != null) {
                    time_up = "";
                    // Status "0" is a refusal: an expired paper shows its message and closes, any
                    // other non-empty message is shown, and a session_out of "0" may raise the
                    // session dialog.
                    if (jobj.has("status") && jobj.optString("status").equals("0")) {

                        if (jobj.optString("message").contains("Question paper has been expired")) {
                            Toast.makeText(context, jobj.optString("message"), Toast.LENGTH_SHORT).show();
                            finish();
                        } else if (!jobj.optString("message").equalsIgnoreCase("")) {

                            Toast.makeText(context, jobj.optString("message"), Toast.LENGTH_SHORT).show();
                        }

                        // The session dialog is shown at most once while the static
                        // SESSION_POP_UP_SHOWN flag stays true, and cannot be cancelled.
                        if (jobj.has("session_out") && jobj.optString("session_out").equals("0")) {
                            if (PPUConstants.SESSION_ENABLED) {
                                if (!PPUConstants.SESSION_POP_UP_SHOWN) {
                                    PPUConstants.SESSION_POP_UP_SHOWN = true;
                                    SessionFragment sessionFragment = new SessionFragment();
                                    sessionFragment.setCancelable(false);
                                    sessionFragment.show(getSupportFragmentManager(), sessionFragment.getTag());
                                }
                            }
                        }

                    } else {
                        // Any other status acts only when a message is present: report_publish_on
                        // "0", empty or absent finishes instant tests and otherwise opens the
                        // analysis through SuccessSubmit; "1" opens the answer key for instant
                        // tests; "2" shows the message and finishes.
                        if (!jobj.optString("message").equalsIgnoreCase("")) {

                            if (jobj.has("report_publish_on")) {

                                String report_publish_on = jobj.optString("report_publish_on");
                                String report_assign_auto_id = jobj.optString("assign_auto_id");
                                LogEm.e("EM", "report_publish_on " + report_publish_on);
                                LogEm.e("EM", "report_assign_auto_id " + report_assign_auto_id);

                                // Check using report_publish_on
                                if (report_publish_on != null && !report_publish_on.isEmpty()) {

                                    if (report_publish_on.equalsIgnoreCase("0")) {
                                        if (PPUConstants.Assessment_Test_Type.equalsIgnoreCase("instant")) {
                                            finish();
                                        } else {
                                            SuccessSubmit(context, jobj.optString("message"));
                                        }
                                    } else if (report_publish_on.equalsIgnoreCase("1")) {
                                        // open the answer key for instant tests
                                        if (PPUConstants.Assessment_Test_Type.equalsIgnoreCase("instant")) {
                                            Intent intent = new Intent(context, AnswerKeyIndoActivity.class);
                                            intent.putExtra("which_module", "weekly_test");
                                            intent.putExtra("weekly_test_id", report_assign_auto_id);
                                            intent.putExtra("paper_id", PaperTypeID);
                                            context.startActivity(intent);
                                            finish();
                                        } else {
                                            SuccessSubmit(context, jobj.optString("message"));
                                        }
                                    } else if (report_publish_on.equalsIgnoreCase("2")) {
                                        Toast.makeText(context, jobj.optString("message"), Toast.LENGTH_SHORT).show();
                                        finish();
                                    }
                                } else {
                                    // if empty
                                    if (PPUConstants.Assessment_Test_Type.equalsIgnoreCase("instant")) {
                                        finish();
                                    } else {
                                        SuccessSubmit(context, jobj.optString("message"));
                                    }
                                }

                            } else {
                                // else will be executed if report_publish_on not exists
                                if (PPUConstants.Assessment_Test_Type.equalsIgnoreCase("instant")) {
                                    finish();
                                } else {
                                    SuccessSubmit(context, jobj.optString("message"));
                                }
                            }
                        }
                    }
                } else {
                    // A null reply only shows the generic error toast, leaving the test screen
                    // open.
                    Toast.makeText(context, Constants.something_went_wrong, Toast.LENGTH_SHORT).show();
                }
                Util.hideProgressDialog(dialog);
            } catch (Exception e) {
                e.printStackTrace();
                Util.hideProgressDialog(dialog);
                Toast.makeText(context, Constants.something_went_wrong, Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Logs success, increments the static weeklyfreemiumcount, shows the server message and opens
     * the test-wise analysis for auto_ID with fromTest 1 and the from value, then closes this
     * screen.
     */
    public void SuccessSubmit(final Context context, String message) {
        try {
            UtilCommon.logFireBaseEvents(WeeklyObjectvieQuestion.this, pref, "submission_successful", subscriptionSubjects, worksheetServiceId, sma_title);
            PPUConstants.weeklyfreemiumcount++;

            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            Intent intent = new Intent(WeeklyObjectvieQuestion.context, Weekly_Test_WiseAnalysis.class);
            intent.putExtra("fromTest", 1);
            intent.putExtra("week_auto_id", auto_ID);
            intent.putExtra("from", from);
            WeeklyObjectvieQuestion.context.startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps an option index string to a letter: "0" gives A up to "3" gives D; anything else,
     * including "4" or "", gives A.
     */
    public String getOption(String p) {

        String option = "A";
        if (p.equalsIgnoreCase("0")) {
            option = "A";
        } else if (p.equalsIgnoreCase("1")) {
            option = "B";
        } else if (p.equalsIgnoreCase("2")) {
            option = "C";
        } else if (p.equalsIgnoreCase("3")) {
            option = "D";
        }
        return option;
    }

    /**
     * Sends the user id to the weekly-test URL through PrepareRequestHit with request type 1 while
     * a progress dialog shows; doInBackground returns 0 whether or not the call succeeds.
     */
    private class StatusUpdate extends AsyncTask<JSONObject, Void, Integer> {
        Dialog dialog;
        String[] data = new String[]{};
        String Request_Upcoming = "";


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                dialog = Util.CustomIndoProgress(context);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Request_Upcoming = PPUConstants.WEEKLY_TEST_URL_V2;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected Integer doInBackground(JSONObject... params) {
            try {
                data = new String[]{
                        pref.getString(PPUConstants.USERID, "")
                };
                PrepareRequestHit(data, Request_Upcoming, 1);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            try {
                Util.hideProgressDialog(dialog);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Posts a status update for auto_ID through HttpConnector, passing this activity as both
     * context and callback arguments, and returns the reply or null when the call throws.
     */
    private JSONObject PrepareRequestHit(String[] data, String Request, int from_which_request) {
        JSONObject jobj = null;
        try {
            HttpConnector httpConnector = new HttpConnector(Request);

            jobj = httpConnector.postAssesmentStatusUpdate(this, Request, data, this, auto_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jobj;
    }
    @Override
    public void updatePreviousData(int previous, int nextCall) {

    }


    /**
     * Splits seconds into hours, minutes and seconds, e.g. 3725 gives "01:02:05"; hours are not
     * wrapped, so 90000 gives "25:00:00".
     */
    private String formatTime(long seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, (seconds % 60));
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone; null or empty input gives 0,
     * and any other text that does not match throws ParseException.
     */
    public static long dateToMillis(String dateString) throws ParseException {

        if (dateString != null && !dateString.isEmpty()) {
            SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date date = dataFormat.parse(dateString);

            return date.getTime();
        } else {
            return 0;
        }
    }
}
