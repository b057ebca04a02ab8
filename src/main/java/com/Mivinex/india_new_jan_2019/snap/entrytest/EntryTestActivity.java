/*
 * Runs a timed multiple-choice test. The paper JSON in PPUConstants.WEEKLY_PAPER is parsed into
 * the static allQuestions list, and each question is shown with four radio options in a WebView;
 * the page script reports taps back through the WebAppInterface bridge registered as "AndroidMsg".
 * The arrows, the indicator strip and the review screen result all move a shared
 * selected_position, save the running per-question stopwatch into timer_taken_per_qstn and restart
 * it for the target question. A CountdownView tracks the total remaining time; running out of
 * time, or confirming in a dialog, starts SubmitTest, which posts each question's chosen option id
 * and time taken and then opens the onboarding home screen. onCreate must bind views, show the
 * progress dialog and reset the static maps before parseData runs, because parseData writes to all
 * of them.
 */
package com.Mivinex.india_new_jan_2019.snap.entrytest;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.Mivinex.Sysavan.Assesment.Current_Question_Click;
import com.Mivinex.Sysavan.Assesment.Final_Question;
import com.Mivinex.Sysavan.Assesment.OptionData;
import com.Mivinex.Sysavan.Assesment.Questiondata;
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
import com.Mivinex.india_new_jan_2019.snap.snap_new.SnapBoardingMainActivity;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.google.firebase.analytics.FirebaseAnalytics;

import dmax.dialog.SpotsDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Current_Question_Click: current_ques_click jumps to a 1-based question number, and
 * updatePreviousData is left empty here. Per-question results live in public static fields keyed
 * by question number, so they outlive a single instance until onCreate assigns new maps.
 */
public class EntryTestActivity extends AppCompatActivity implements Current_Question_Click {

    /**
     * Parsed questions in paper order; index i is question number i + 1. parseData clears and
     * refills it, and onDestroy clears it while backclick is 0, which is the only value backclick
     * takes in this class.
     */
    public static ArrayList<Final_Question> allQuestions = new ArrayList<>();
    /**
     * The maps below are keyed by the 1-based question number (selected_position + 1). onCreate
     * assigns a new empty map to each one before parsing, so nothing carries over from an earlier
     * test run.
     */
    public static HashMap<Integer, String> answer_status = new HashMap<>();
    /**
     * final_status: parseData seeds every question with "N/A", a radio tap replaces it with the
     * letter from getOption ("A" to "D"), and the reset button puts "N/A" back.
     */
    public static HashMap<Integer, String> final_status = new HashMap<>();
    /**
     * your_answer holds the text of the chosen option and your_answer_id holds its option id.
     * WebAppInterface.getvalue writes both, and the reset button removes the entry for the current
     * question.
     */
    public static HashMap<Integer, String> your_answer = new HashMap<>();
    public static HashMap<Integer, String> your_answer_id = new HashMap<>();
    /**
     * attpemd_count marks a question as visited or answered by storing its own number as the
     * value. Navigation and taps add entries, reset removes one, and the review button opens the
     * review screen only when the map is non-empty.
     */
    public static HashMap<Integer, String> attpemd_count = new HashMap<>();
    /**
     * timer_taken_per_qstn holds the elapsed milliseconds on a question as a decimal string.
     * Navigation reads it back with Integer.valueOf to resume the stopwatch, and SubmitTest reads
     * it with Long.parseLong to report whole seconds.
     */
    public static HashMap<Integer, String> timer_taken_per_qstn = new HashMap<>();
    /**
     * right_answer, correct_answer, wrong_answer, dummy_status and answer_status are only reset,
     * printed, or have entries removed in this class.
     */
    public static HashMap<Integer, String> right_answer = new HashMap<>();

    public static HashMap<Integer, String> correct_answer = new HashMap<>();
    public static HashMap<Integer, String> wrong_answer = new HashMap<>();
    public static HashMap<Integer, String> dummy_status = new HashMap<>();
    WeakReference<EntryTestActivity> EntryTestActivity_2;
    CountdownView countdownview;
    Button review_btn, end_test;
    /**
     * Submit URL, copied from PPUConstants.ENTRY_TEST_URL in SubmitTest.onPreExecute before
     * doInBackground reads it.
     */
    String Request = "";
    Chronometer chronometer;
    MoveIndicatorEntry moveIndicatorAdapter;
    /**
     * selected_position is the 0-based index into allQuestions of the question on screen.
     * question_no is kept at selected_position + 1 and is the key used in every static map.
     */
    int selected_position = 0;
    ProgressDialog progDailog;
    WeakReference<EntryTestActivity> questionActivityWeakReference;

    /**
     * jobj first holds the paper JSON handed to parseData. It is later overwritten by the submit
     * response, which SubmitTest.onPostExecute reads from this field rather than from its result
     * argument.
     */
    JSONObject jobj;
    TextView subject_name, tvAttemted, tvActive, tvSkipped, tvTime,tvTotalTime;
    EditText edt_answer;
    /**
     * parseData adds one "" to alloptions per parsed question, so its indices line up with
     * allQuestions. Navigation writes the answer of the question being left into its slot, and the
     * list is passed to each new MoveIndicatorEntry.
     */
    ArrayList<String> allAnswers = new ArrayList<>();
    ArrayList<String> alloptions = new ArrayList<>();
    ArrayList<String> alltimer = new ArrayList<>();
    String auto_ID = "";
    String student_start_test_time = "";
    GridLayoutManager lManager;
    /**
     * answer holds the option id from the latest radio tap, and optionVal holds that option's
     * position, "0" to "3". Navigation copies optionVal into alloptions and then empties it, so
     * each tap is recorded once.
     */
    String answer = "", allowed_time = "", jsonData = "", time_remaining = "";
    private TextView remainig_time, timer_quest_txt;
    TextView remainig_time2;
    private RecyclerView recycler_indicator;
    private RecyclerView.LayoutManager mLayoutManager;
    private TextView txt_upcoming_test, unit_name_header;
    private WebView txt_question;
    private String size, radio_text_size;
    private ImageView right_button, left_button, back_button;
    String paper_name = "";
    String paper_iddd = "";
    String paper_start_time = "";
    String paper_stop_time = "";
    int selectedposLength = 0;
    private Button btn_reset;
    private TextView submit_button;
    /**
     * Stopwatch state for the current question. startTime_que is the uptime at which counting
     * began, timeInMilliseconds is now minus that, and updatedTime is timeSwapBuff plus it.
     * timeSwapBuff is never changed from 0 here, so updatedTime equals the elapsed time.
     */
    long timeInMilliseconds = 0L;
    long stopTime = 0L;
    int backclick = 0;
    int question_no = 1;
    String optionVal = "";
    SharedPreferences pref;
    private String subscriptionSubjects;
    private String sma_title;
    private String worksheetServiceId;
    long timeSwapBuff = 0L;
    long updatedTime = 0L;
    String config = "";

    /**
     * Main-thread handler that runs updateTimerThread; onDestroy and the countdown end listener
     * remove its callbacks.
     */
    private Handler customHandler = new Handler();
    private long startTime_que = 0;
    private BroadcastReceiver finalBroadcastReceiver = null;
    /**
     * Incremented each time question_View_dialog shows and reset to 0 when that dialog's close
     * text is tapped; otherwise it is only printed.
     */
    int click_count =0;

    /**
     * Stopwatch tick: derives the elapsed time on the current question from startTime_que and
     * shows it as minutes and zero-padded seconds. For example, updatedTime 75400 gives secs 75,
     * so mins 1 and secs 15, shown as "1:15". Minutes never roll over into hours, so 3725000 ms
     * shows "62:05".
     */
    private Runnable updateTimerThread = new Runnable() {


        public void run() {
            // SystemClock.uptimeMillis stops advancing while the device is in deep sleep, so time
            // spent asleep is not added to a question.
            timeInMilliseconds = SystemClock.uptimeMillis() - startTime_que;
            updatedTime = timeSwapBuff + timeInMilliseconds;
            int secs = (int) (updatedTime / 1000);
            int mins = secs / 60;
            secs = secs % 60;
            try {
                long milli = updatedTime % 1000;
                timer_quest_txt.setText(mins + ":"
                        + String.format("%02d", secs));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reposts itself with no delay, so the label refreshes on every pass of the main
            // looper until removeCallbacks is called.
            customHandler.postDelayed(this, 0);
        }


    };
    private String htmlQuesScripts = "<style type=\"text/css\"> .ques_css, .ques_css *, .ques_css strong *, .ques_css font *, .ques_css spanxx *," +
            " font, strong, spanxx, table, tr, td, body, font *, strong *, spanxx *, .GramE, spanxx.GramE, spanxx.GramE *, .ques_css spanxx.GramE" +
            " { font-size:48px !important;font-family:verdana !important;" +
            " verticalx-align:top !important; font-weight: formula_activity !important; " +
            "margin:0;padding:5px; color:#000000;background-color:#FFFFFF;.ques_css span{font-size:48px!important; color:red!important} } </style>";

    /**
     * Builds a standalone page with four radio rows labelled A to D, none checked; the font size
     * is 20px on tablets and 15px otherwise. Each radio's onclick runs getVal(), which passes the
     * checked radio's value ("0" to "3") to AndroidMsg.getvalue, that is,
     * WebAppInterface.getvalue. Option strings are inserted as raw HTML, so any markup inside them
     * is rendered.
     */
    public String getQuestonOptionDefault(String ansOpt1, String ansOpt2, String ansOpt3, String ansOpt4) {

        String htmlOut = ("<!doctype html>" +
                "<html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title><script>function getVal() {   var radios = document.getElementsByName(\"radio-group\"); var found = 1; for (var i = 0; i < radios.length; i++) { if (radios[i].checked) {  AndroidMsg.getvalue(radios[i].value);   found = 0;  break; } } } </script><style>.option-list { margin: 0px;   padding: 0px;  list-style: none;}.option-list li { margin-bottom: 10px;   font-family: Gotham, \"Helvetica Neue\", Helvetica, Arial, sans-serif; font-size: " +
                (Device_info.isTablet(this) ? "20px" : "15px") +
                ";}.checkbox-custom, .radio-custom {  opacity: 0;    position: absolute;}.checkbox-custom, .checkbox-custom-label, .radio-custom, .radio-custom-label {   display: inline-block; vertical-align: middle;    margin: 5px;   cursor: pointer;}.checkbox-custom-label, .radio-custom-label {   position: relative;}.checkbox-custom + .checkbox-custom-label:before, .radio-custom + .radio-custom-label:before { content: '';   background: #fff;    border: 2px solid #0b70b4; display: inline-block; vertical-align: middle;    width: 12px;   height: 12px;  padding: 2px;  margin-right: 10px;   text-align: center;}.checkbox-custom:checked + .checkbox-custom-label:before { background: #0b70b4;   box-shadow: inset 0px 0px 0px 3px #fff;}.radio-custom + .radio-custom-label:before {    border-radius: 50%;}.radio-custom:checked + .radio-custom-label:before {   background: #0b70b4;   box-shadow: inset 0px 0px 0px 3px #fff;}.radiosansserif{float: left; width:17%;font-size: 15px !important;}.serveranswer{float: left; width:80%;}.serveranswer span{font-size:15px!important} p.sansserif { font-size:10pt !important;font-family:verdana !important;}@media(max-width:768px){.radiosansserif{width:11%}}.checkbox-custom-label p,.radio-custom-label p{margin:0!important}.checkbox-custom-label p span,.radio-custom-label p span{font-size: 15px!important;font-family: initial !important;}</style></head><body><table>  " +
                "<tr> <td> <strong> A</strong> </td><td><input id=\"radio-1\" name=\"radio-group\" value=\"0\" type=\"radio\"  onclick=\"getVal()\"></td><td><label for=\"radio-1\" class=\"radio-custom-label\">"
                + ansOpt1 + "</td></tr> " +
                "<tr><td>   <strong> B</strong></td> <td> <input id=\"radio-2\"  name=\"radio-group\" value=\"1\" type=\"radio\"  onclick=\"getVal()\"></td> <td> <label for=\"radio-2\" class=\"radio-custom-label\">"
                + ansOpt2 + "</td> </tr>" +
                "<tr> <td>  <strong> C</strong></td><td><input id=\"radio-3\" name=\"radio-group\" value=\"2\" type=\"radio\"  onclick=\"getVal()\"> </td><td><label for=\"radio-3\" class=\"radio-custom-label\">"
                + ansOpt3 + " </td></tr>" +
                "<tr><td> <strong> D</strong></td><td><input id=\"radio-4\"  name=\"radio-group\" value=\"3\" type=\"radio\"  onclick=\"getVal()\"></td><td><label for=\"radio-4\" class=\"radio-custom-label\">"
                + ansOpt4 + " </td></tr></table></body></html>");

        System.out.println(htmlOut);

        return htmlOut;

    }

    /**
     * On Lollipop and later, makes the status bar transparent and sets the window background to
     * the gradient drawable so the gradient shows behind it. onCreate calls this after setting a
     * solid status bar color, so the transparent color set here is the one that stays.
     */
    public void setStatusBarGradiantColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            Drawable background = getResources().getDrawable(R.drawable.leader_board_gradient_drawable);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    /**
     * Shows the full text of question ques_no in a dialog. ques_no is 1-based and indexes
     * allQuestions at ques_no - 1, so it must be between 1 and the question count, or get throws.
     * Touches outside the dialog do not close it.
     */
    public void question_View_dialog(Context mContext, int ques_no) {
        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.question_view_layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Size is 98% of the display in each direction, computed as a double and truncated; for
        // example, a 1080-pixel-wide screen gives 1058.
        double d = mContext.getResources().getDisplayMetrics().widthPixels * 0.98;
        double s = mContext.getResources().getDisplayMetrics().heightPixels * 0.98;
        dialog.getWindow().setLayout((int) d, (int) s);

        TextView txt_close = (TextView) dialog.findViewById(R.id.txt_close);
        TextView txt_ques_number1 = (TextView) dialog.findViewById(R.id.txt_ques_number1);
        WebView webview_ques1 = (WebView) dialog.findViewById(R.id.webview_ques1);
        webview_ques1.setWebChromeClient(new WebChromeClient());
        WebSettings settings_view = webview_ques1.getSettings();
        settings_view.setJavaScriptEnabled(true);
        settings_view.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Uses a hardware layer on KitKat and later and a software layer before that, the same
            // choice onCreate makes for the main question WebView.
            webview_ques1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webview_ques1.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        webview_ques1.requestFocus();
        webview_ques1.setClickable(true);
        webview_ques1.setFocusableInTouchMode(true);
        webview_ques1.setFocusable(true);
        webview_ques1.setScrollbarFadingEnabled(true);
        webview_ques1.setVerticalScrollBarEnabled(true);
        webview_ques1.setHorizontalScrollBarEnabled(true);
        webview_ques1.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webview_ques1.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        settings_view.setBuiltInZoomControls(true);
        settings_view.setDisplayZoomControls(false);
        webview_ques1.setBackgroundColor(Color.parseColor("#FFFFFF"));


        // The number label is hidden; the number is written into the HTML instead, as a "Q.n "
        // prefix on the question text.
        txt_ques_number1.setVisibility(View.GONE);
        txt_ques_number1.setText("Q " + ques_no);

        String quesToHtml_view = getQuestion_dialog("Q." + (ques_no) + " " + allQuestions.get(ques_no - 1).questiondata.getQuestion());

        // Using PPUConstants.ServerUrl as the base URL lets relative paths in the question HTML,
        // such as image sources, resolve against the server.
        webview_ques1.loadDataWithBaseURL(PPUConstants.ServerUrl, quesToHtml_view, "text/html", "UTF-8", "");

        txt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                click_count = 0;
            }
        });

        click_count++;

        System.out.println("click_count  " + click_count);
        dialog.show();
    }





    /**
     * Request code 2 is the review screen started by review_btn. Its "que_poss" extra is a 1-based
     * question number that is passed to current_ques_click. If the review screen returns no intent
     * or a non-numeric extra, the exception is caught and the current question stays on screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == 2) {
            try {
                String que_poss = data.getStringExtra("que_poss");
                System.out.println("que_poss " + que_poss);
                current_ques_click(Integer.parseInt(que_poss));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Maps a selected position "0" to "3" to the page variant with that radio pre-checked; for
     * example, "2" gives getQuestonOption3 with option C checked. Any other string returns an
     * empty page string.
     */
    private String getValue(String s, String ansOpt1, String ansOpt2, String ansOpt3, String ansOpt4) {
        String htmlOut = "";
        if (s.equals("0")) {
            htmlOut = getQuestonOption1(ansOpt1, ansOpt2, ansOpt3, ansOpt4);
        } else if (s.equals("1")) {
            htmlOut = getQuestonOption2(ansOpt1, ansOpt2, ansOpt3, ansOpt4);
        } else if (s.equals("2")) {
            htmlOut = getQuestonOption3(ansOpt1, ansOpt2, ansOpt3, ansOpt4);
        } else if (s.equals("3")) {
            htmlOut = getQuestonOption4(ansOpt1, ansOpt2, ansOpt3, ansOpt4);
        }
        return htmlOut;
    }

    /**
     * Submit confirmation dialog, opened when navigation runs past the last question. It is 30% of
     * the screen wide on tablets and 90% on phones, and 90% high. Submit starts SubmitTest and
     * dismisses the dialog; close only dismisses it. Any exception while building the dialog is
     * swallowed, in which case nothing is shown.
     */
    public void exit(Context mContext, long leftMillis) {
        try {
            double d = 0;
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.submit_weeklytest);

            dialog.setCanceledOnTouchOutside(false);
            TextView btn_submit = (TextView) dialog.findViewById(R.id.btn_submit);
            TextView btn_close = (TextView) dialog.findViewById(R.id.btn_close);
            TextView tv_ended_before_time = (TextView) dialog.findViewById(R.id.tv_submit_test_before_time);
            TextView tv_note = (TextView) dialog.findViewById(com.ebs.android.sdk.R.id.tv_note);
            TextView tv_description = (TextView) dialog.findViewById(R.id.tv_description_weekly_test);
            if (Device_info.isTablet(EntryTestActivity.this)) {
                d = getResources().getDisplayMetrics().widthPixels * 0.3;
                dialog.getWindow().setLayout((int) d, (int) (getResources().getDisplayMetrics().heightPixels * 0.9));

            } else {
                d = getResources().getDisplayMetrics().widthPixels * 0.9;
                dialog.getWindow().setLayout((int) d, (int) (getResources().getDisplayMetrics().heightPixels * 0.9));
            }

            final CountdownView countdownview_dialog = (CountdownView) dialog.findViewById(R.id.countdownview_dialog);

            // A second countdown inside the dialog starts from leftMillis, so it shows the same
            // remaining time as the main countdown.
            countdownview_dialog.start(leftMillis);

            try {
                // This end listener is empty because running out of time is handled by the main
                // countdown's listener set in onCreate, which shows timeUp.
                countdownview_dialog.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            tv_ended_before_time.setText(Constants.ended_test_before_time);
            tv_note.setText(Constants.note);
            tv_description.setText(Constants.weekly_test_description);
            btn_submit.setText(Constants.submit_small);
            btn_close.setText(Constants.txt_close);


            // execute() runs the upload off the UI thread; the dialog is dismissed as soon as the
            // task is scheduled, not when the response arrives.
            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        SubmitTest s = new SubmitTest(EntryTestActivity.this);
                        s.execute();
                        dialog.dismiss();
                    } catch (Exception e) {
                    }

                }
            });

            btn_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });



            if (!dialog.isShowing()) {

                dialog.show();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Shown when the main countdown reaches zero. Its single button starts SubmitTest, so the
     * answers recorded so far are sent and, once a response arrives, the app moves to the
     * onboarding home screen. Touches outside the dialog do not dismiss it.
     */
    public void timeUp(final Context mContext) {
        try {
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.weekly_test_time_up_dialog);
            dialog.setCanceledOnTouchOutside(false);
            // This dialog uses 90% width on every device, while exit and beforeTime narrow to 30%
            // width on tablets.
            dialog.getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.9), (int) (getResources().getDisplayMetrics().heightPixels * 0.9));

            TextView btn_viewReport = (TextView) dialog.findViewById(R.id.btn_viewReport);
            TextView tv_time_up = (TextView) dialog.findViewById(R.id.tv_time_up);
            TextView timeup_description = (TextView) dialog.findViewById(R.id.timeup_description);
            tv_time_up.setText(Constants.oops_time_up);
            timeup_description.setText(Constants.oops_time_up_description);
            btn_viewReport.setText(Constants.view_report);

            btn_viewReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        SubmitTest s = new SubmitTest(EntryTestActivity.this);
                        s.execute();
                        dialog.dismiss();
                        dialog.cancel();
                    } catch (Exception e) {

                    }
                }
            });


            if (!dialog.isShowing()) {
                dialog.show();
            }

        } catch (Exception e) {

        }
    }

    /**
     * Confirmation before ending early, opened by the back key, back_button and end_test with the
     * remaining time in milliseconds. Its layout and countdown mirror exit, but submit also logs
     * two analytics events first. Each call registers a receiver for the "exitDialog" broadcast,
     * so the dialog closes when the main countdown ends, before the time-up dialog appears.
     */
    public void beforeTime(final Context mContext, long leftMillis) {
        try {
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.before_time_weekly_test_dialog);
            dialog.setCanceledOnTouchOutside(false);

            if (Device_info.isTablet(EntryTestActivity.this)) {

                dialog.getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.3), (int) (getResources().getDisplayMetrics().heightPixels * 0.9));
            } else {
                dialog.getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.9), (int) (getResources().getDisplayMetrics().heightPixels * 0.9));
            }

            final CountdownView before_time_countdown = (CountdownView) dialog.findViewById(R.id.countdownview_dialog);
            TextView submit_quiz_button_dialog = (TextView) dialog.findViewById(R.id.btn_viewReport);
            TextView close_dialog = (TextView) dialog.findViewById(R.id.btn_close);
            TextView submitBeforeText = (TextView) dialog.findViewById(R.id.tv_submit_test_before);
            TextView timeRemainingText = (TextView) dialog.findViewById(R.id.txt_time_remaining);
            submitBeforeText.setText(Constants.submit_test_before_time);
            close_dialog.setText(Constants.drawer_close);
            timeRemainingText.setText(Constants.remaining_time);
            submit_quiz_button_dialog.setText(Constants.submit_small);
            before_time_countdown.start(leftMillis);


            try {
                before_time_countdown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            close_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                    }
                }
            });


            submit_quiz_button_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Analytics failures are caught in their own block, so they cannot stop
                        // the submission in the next try block.
                        UtilCommon.logFireBaseEvents(EntryTestActivity.this, pref, PPUConstants.FIREBASE_SUBMIT_BUTTON, subscriptionSubjects, worksheetServiceId, sma_title);
                        UtilCommon.logFireBaseEvents(EntryTestActivity.this, pref, "end_test_popup", subscriptionSubjects, worksheetServiceId, sma_title);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        SubmitTest s = new SubmitTest(EntryTestActivity.this);
                        s.execute();
                        dialog.dismiss();
                        dialog.cancel();
                    } catch (Exception e) {
                    }
                }
            });
            if (!dialog.isShowing()) {
                dialog.show();
            }

            // The receiver is anonymous and a new one is registered on each call.
            // broadcastFire("exitDialog") in the countdown end listener dismisses the dialogs
            // these receivers are tied to.
            try {
                IntentFilter filter = new IntentFilter();
                filter.addAction("exitDialog");
                registerReceiver(new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context arg0, Intent arg1) {
                        dialog.dismiss();

                    }
                }, filter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {

        }
    }

    /**
     * The back key never leaves the screen directly; it opens the beforeTime dialog and consumes
     * the event. The remaining time is rebuilt from the countdown's fields; for example, 0 h 12
     * min 30 s gives 12*60000 + 30*1000 = 750000 ms.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            beforeTime(EntryTestActivity.this, countdownview.getHour() * 60 * 60 * 1000 + (countdownview.getMinute() * 60 * 1000) + (countdownview.getSecond() * 1000));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Expects {"paperJson":{"data":[...]}}, where each item has "questionData" (questionId,
     * questionType, questionMarks, question1, explanatation1) and "optionData.options" (optionId,
     * optionText1). Items whose questionData is missing or empty are skipped, and each kept
     * question starts with selectedOtion -1, meaning nothing chosen. A spinner dialog covers the
     * parse and is dismissed at the end of the inner try and in each catch.
     */
    private void parseData(JSONObject paperJson) {
        final SpotsDialog alertdialog = new SpotsDialog(EntryTestActivity.this);
        alertdialog.show();
        // Clears the question and answer lists; alloptions is only appended to below, one slot per
        // kept question.
        allQuestions.clear();
        allAnswers.clear();
        try {
            jobj = paperJson;
            if (jobj == null) {
                return;
            } else {

                try {
                    JSONObject jsonObjpapr = jobj.optJSONObject("paperJson");
                    JSONArray jArray = jsonObjpapr.optJSONArray("data");

                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject jobjques = null;
                        try {
                            jobjques = jArray.getJSONObject(i).optJSONObject("questionData");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        if (jobjques != null && jobjques.length() > 0) {
                            Questiondata questiondata = new Questiondata();
                            questiondata.setQuestionid(jobjques.optString("questionId"));
                            questiondata.setQuestiontype(jobjques.optString("questionType"));
                            questiondata.setQuestionmarks(jobjques.optString("questionMarks"));
                            questiondata.setQuestion(jobjques.optString("question1"));
                            questiondata.setExplanatation(jobjques.optString("explanatation1"));
                            questiondata.setSelectedOtion(-1);

                            // A question without optionData or options throws here. The exception
                            // leaves the loop, skips the rendering below entirely, and ends in the
                            // catch that dismisses the spinner.
                            JSONArray options = jArray.getJSONObject(i).optJSONObject("optionData").optJSONArray("options");

                            ArrayList<OptionData> arrayListoptionData = new ArrayList<>();
                            for (int j = 0; j < options.length(); j++) {
                                OptionData opD = new OptionData();

                                JSONObject optjobj = (JSONObject) options.opt(j);
                                opD.setOptionId(optjobj.optString("optionId"));
                                opD.setOptionText(optjobj.optString("optionText1"));
                                arrayListoptionData.add(opD);
                            }

                            new RightAnswer();
                            final Final_Question fquestiondata = new Final_Question();
                            fquestiondata.questiondata = questiondata;
                            fquestiondata.arrayListoptionData = arrayListoptionData;
                            allQuestions.add(fquestiondata);
                            // One empty slot per kept question keeps alloptions index-aligned with
                            // allQuestions for the set calls made during navigation.
                            alloptions.add("");
                        }
                    }
                    // The stopwatch start, the "N/A" seeding, the first render and the indicator
                    // setup all run only when at least one question was kept.
                    if (allQuestions.size() > 0) {
                        startTime_que = SystemClock.uptimeMillis();
                        customHandler.postDelayed(updateTimerThread, 0);
                        // final_status keys run from 1 to n, matching question_no rather than the
                        // 0-based list index.
                        for (int j = 1; j <= allQuestions.size(); j++) {
                            final_status.put(j, "N/A");
                        }
                        final Final_Question fquestiondataNew = allQuestions.get(0);
                        txt_upcoming_test.setText(fquestiondataNew.questiondata.getQuestionmarks());
                        int answerStatus = -1;
                        try {
                            answerStatus = fquestiondataNew.questiondata.getSelectedOtion();

                            LogEm.e("EM", "::::::::::::::Answer Status:::::::" + answerStatus);
                        } catch (Exception e) {

                        }

                        // Renders question one from its first four option texts and its stored
                        // selection (-1 here). A question with fewer than four options throws and
                        // ends in the catch below.
                        String quesToShow = ConvertHtml.getQuestonOptionIndo(fquestiondataNew.arrayListoptionData.get(0).getOptionText(),
                                fquestiondataNew.arrayListoptionData.get(1).getOptionText(), fquestiondataNew.arrayListoptionData.get(2).getOptionText(),
                                fquestiondataNew.arrayListoptionData.get(3).getOptionText(), EntryTestActivity.this, fquestiondataNew.questiondata.getQuestion(),answerStatus,true,false);

                        txt_question.loadDataWithBaseURL(PPUConstants.ServerUrl, quesToShow, "text/html", "UTF-8", "");

                        // progDailog was shown in onCreate before parseData; it is closed here,
                        // once the first question has been loaded.
                        progDailog.dismiss();


                        // The indicator adapter gets the question list, the current index,
                        // alloptions and a direction string. Navigation builds a new adapter each
                        // time instead of notifying this one.
                        moveIndicatorAdapter = new MoveIndicatorEntry(EntryTestActivity.this, allQuestions, selected_position, alloptions,"next");
                        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                        recycler_indicator.setLayoutManager((mLayoutManager));
                        recycler_indicator.setAdapter(moveIndicatorAdapter);
                    }


                    alertdialog.dismiss();
                } catch (Exception e) {
                    alertdialog.dismiss();
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            alertdialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Jumps to the 1-based question que_poss; it is called through Current_Question_Click and from
     * onActivityResult. In order, it saves the stopwatch value, sets arrow visibility for the new
     * index, marks the target visited, resumes the stopwatch from the target's stored time, writes
     * the last answer into alloptions, renders the target and rebuilds the indicator. Every
     * exception, such as one from an out-of-range number, is caught and printed.
     */
    @Override
    public void current_ques_click(int que_poss) {
        try {
            // previousQuestionNo keeps the number of the question being left, because question_no
            // is overwritten with the target on the next line.
            int previousQuestionNo = this.question_no;
            System.out.println("que_poss " + que_poss);
            this.question_no = que_poss;
            selected_position = que_poss - 1;
            String answerText = edt_answer.getText().toString();

            // If the target already has a stored time, the running stopwatch value is written
            // under the target's number. Otherwise it is written under the question being left and
            // the stopwatch restarts from zero.
            if (timer_taken_per_qstn.containsKey(question_no)) {
                int previous_time_taken = Integer.valueOf(timer_taken_per_qstn.get(question_no));
                timer_taken_per_qstn.put(question_no, (updatedTime) + "");
                System.out.println("previous_time nxt " + previous_time_taken + " updatedTime " + updatedTime);
            } else {
                timer_taken_per_qstn.put(previousQuestionNo, updatedTime + "");
                System.out.println("previous_time qq nxt " + (updatedTime));
                startTime_que = SystemClock.uptimeMillis();
                customHandler.postDelayed(updateTimerThread, 0);
            }
            System.out.println("previous_time next " + timer_taken_per_qstn);


            System.out.println("que_poss " + selected_position);

            left_button.setVisibility(View.VISIBLE);

            // The left arrow is hidden on the first question and the right arrow on the last;
            // submit_button stays hidden in every case.
            if (selected_position == 0) {
                left_button.setVisibility(View.GONE);
            } else {
                left_button.setVisibility(View.VISIBLE);
            }
            if ((allQuestions.size() - 1) == selected_position) {
                right_button.setVisibility(View.GONE);
                submit_button.setVisibility(View.GONE);
            } else {
                right_button.setVisibility(View.VISIBLE);
                submit_button.setVisibility(View.GONE);
            }

            // This holds for any target from 1 to the question count; a larger number takes the
            // else branch, which opens the submit dialog instead.
            if (selected_position < allQuestions.size()) {
                attpemd_count.put(question_no, question_no + "");

                // Both branches behave the same way. A stored time t resumes the stopwatch at t by
                // setting startTime_que to now minus t, so a stored "42000" shows 0:42 and keeps
                // counting; with no stored time, the stopwatch starts at zero.
                if (question_no > timer_taken_per_qstn.size()) {
                    if (timer_taken_per_qstn.containsKey(question_no)) {
                        int previous_time_taken = Integer.valueOf(timer_taken_per_qstn.get(question_no));
                        startTime_que = SystemClock.uptimeMillis() - previous_time_taken;
                        customHandler.postDelayed(updateTimerThread, 0);
                    } else {
                        startTime_que = SystemClock.uptimeMillis();
                        customHandler.postDelayed(updateTimerThread, 0);
                    }
                } else {

                    if (timer_taken_per_qstn.containsKey(question_no)) {
                        int previous_time_taken = Integer.valueOf(timer_taken_per_qstn.get(question_no));
                        startTime_que = SystemClock.uptimeMillis() - previous_time_taken;
                        customHandler.postDelayed(updateTimerThread, 0);
                    } else {
                        startTime_que = SystemClock.uptimeMillis();
                        customHandler.postDelayed(updateTimerThread, 0);
                    }
                }

                if (allQuestions.get(selected_position) != null) {
                    final Final_Question fullQuesData = allQuestions.get(selected_position);


                    txt_upcoming_test.setText(fullQuesData.questiondata.getQuestionmarks());
                    // The answer written below goes into the slot of the question before the
                    // target, or the target itself at index 0. That question's type decides the
                    // source: type "1" takes the EditText text, and other types take optionVal.
                    String quesType = (selected_position > 0) ? allQuestions.get(selected_position - 1).questiondata.getQuestiontype() : allQuestions.get(selected_position).questiondata.getQuestiontype();
                    if (quesType.equals("1")) {
                        alloptions.set(selected_position - 1, answerText);
                    } else {
                        // With no radio tap since the last move, optionVal is empty and the slot
                        // is rewritten with its own value, which keeps the earlier answer.
                        if (optionVal.equals("")) {
                            if (selected_position > 0) {
                                alloptions.set(selected_position - 1, alloptions.get(selected_position - 1));
                            } else {
                                alloptions.set(selected_position, alloptions.get(selected_position));
                            }

                        } else {
                            if (selected_position > 0) {
                                alloptions.set(selected_position - 1, optionVal);
                            } else {
                                alloptions.set(selected_position, optionVal);
                            }
                        }
                    }

                    int answerStatus = -1;
                    try {
                        answerStatus = fullQuesData.questiondata.getSelectedOtion();

                        LogEm.e("EM", "::::::::::::::Answer Status:::::::" + answerStatus);
                    } catch (Exception e) {

                    }

                    String quesToShow = ConvertHtml.getQuestonOptionIndo(fullQuesData.arrayListoptionData.get(0).getOptionText(),
                            fullQuesData.arrayListoptionData.get(1).getOptionText(), fullQuesData.arrayListoptionData.get(2).getOptionText(),
                            fullQuesData.arrayListoptionData.get(3).getOptionText(), EntryTestActivity.this, fullQuesData.questiondata.getQuestion(),answerStatus,true,false);
                    txt_question.loadDataWithBaseURL(PPUConstants.ServerUrl, quesToShow, "text/html", "UTF-8", "");

                    // Cleared so the same tap is not copied into another slot on the next move.
                    optionVal = "";


                    // A fresh adapter with direction "next" and a new layout manager replace the
                    // old ones, and the list is then scrolled so the selected indicator comes into
                    // view.
                    moveIndicatorAdapter = new MoveIndicatorEntry(EntryTestActivity.this, allQuestions, selected_position, alloptions,"next");
                    mLayoutManager = new LinearLayoutManager(EntryTestActivity.this, LinearLayoutManager.HORIZONTAL, false);
                    recycler_indicator.setLayoutManager((mLayoutManager));
                    recycler_indicator.setAdapter(moveIndicatorAdapter);
                    recycler_indicator.getLayoutManager().smoothScrollToPosition((recycler_indicator), null, moveIndicatorAdapter.getItemCount() - 1);
                    recycler_indicator.scrollToPosition(selected_position);
                }

            } else {
                // The remaining time for the dialog is rebuilt from the countdown's hour, minute
                // and second fields, dropping any fraction of a second.
                exit(EntryTestActivity.this, +(countdownview.getHour() * 60 * 60 * 1000) + (countdownview.getMinute() * 60 * 1000) + (countdownview.getSecond() * 1000));

                // The answer on screen is appended to allAnswers: the EditText text for type "1",
                // otherwise the last tapped option id, with optionVal also appended to alloptions.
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

    /**
     * Order matters here. Views are bound and the JavaScript bridge is registered before parseData
     * renders the first question; progDailog is shown before parseData dismisses it; and the
     * static maps are replaced before parseData seeds final_status. Intent extras supply the
     * assignment id, start time, allowed time, remaining milliseconds and paper details, while the
     * paper itself comes from a static field.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        setContentView(R.layout.activity_entry_new);
        PreventScreenCapture preventScreenCapture = new PreventScreenCapture(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.Attenance_screen_primary));
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.Attenance_screen_primary));
        }

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setStatusBarGradiantColor();

        recycler_indicator = (RecyclerView) findViewById(R.id.recycler_indicator);
        txt_upcoming_test = (TextView) findViewById(R.id.txt_max_marks);
        submit_button = (TextView) findViewById(R.id.submit_button);

        timer_quest_txt = (TextView) findViewById(R.id.timer_quest_txt);

        unit_name_header = (TextView) findViewById(R.id.unit_name_header);
        unit_name_header.setSelected(true);



        unit_name_header.setText("Pre Acheive Assessment Test");
        txt_question = (WebView) findViewById(R.id.txt_question);
        edt_answer = (EditText) findViewById(R.id.edt_answer);
        right_button = (ImageView) findViewById(R.id.right_button);
        left_button = (ImageView) findViewById(R.id.left_button);
        back_button = (ImageView) findViewById(R.id.back_button);

        btn_reset = (Button) findViewById(R.id.btn_reset);
        end_test = (Button) findViewById(R.id.end_test);
        review_btn = (Button) findViewById(R.id.review_btn);

        subject_name =findViewById(R.id.subject_name);
        subject_name.setText(PPUConstants.subjectname_weekly);
        remainig_time2 =findViewById(R.id.remainig_time2);
        tvTotalTime =findViewById(R.id.remainig_time);
        tvAttemted = findViewById(com.torvirix.R.id.txt_attempted);
        tvActive = findViewById(com.torvirix.R.id.txt_active);
        tvSkipped = findViewById(R.id.tv_skipped);
        tvTime = findViewById(R.id.allowed_time);
        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, PPUConstants.FIREBASE_WEEKLY_QUESTION_SCREEN);
            FirebaseAnalytics mFireBaseAnalytics = GlobalAppClass.getFirebaseAnalytics();
            mFireBaseAnalytics.logEvent(PPUConstants.FIREBASE_WEEKLY_QUESTION_SCREEN, bundle);
            mFireBaseAnalytics.setAnalyticsCollectionEnabled(true);
            UtilCommon.logFireBaseEvents(EntryTestActivity.this, pref, PPUConstants.FIREBASE_WEEKLY_QUESTION_SCREEN, subscriptionSubjects, worksheetServiceId, sma_title);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //START SETTING DYNAMIC TEXT
        tvTotalTime.setText(Constants.txttotaltime);
        tvAttemted.setText(Constants.attempted);
        tvActive.setText(Constants.txt_active);
        // Language code "01" uses the literal English label; other codes take the localized
        // constant.
        if (PPUConstants.languageCode_new.equalsIgnoreCase("01")) {
            tvSkipped.setText("Skipped");
        }else{
            tvSkipped.setText(Constants.skippedCaps);
        }
        tvTime.setText(Constants.time_caps+" : ");
        btn_reset.setText(Constants.txt_msg_reset);
        review_btn.setText(Constants.review);
        end_test.setText(Constants.end_test);

        //END SETTING DYNAMIC TEXT

        txt_question.setWebChromeClient(new WebChromeClient());
        WebSettings settings = txt_question.getSettings();
        settings.setJavaScriptEnabled(true);
        // The name "AndroidMsg" must match the object that getVal() calls in the generated pages,
        // otherwise radio taps are not reported to the activity.
        txt_question.addJavascriptInterface(new WebAppInterface(this), "AndroidMsg");
        txt_question.getSettings().setUseWideViewPort(true);
        txt_question.getSettings().setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setDisplayZoomControls(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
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


        //configuration js+math
        config="MathJax.Hub.Config({\n" +
                "    messageStyle: 'none',\n" +
                "    \"fast-preview\": {\n" +
                "      Chunks: {EqnChunk: 10000, EqnChunkFactor: 1, EqnChunkDelay: 0},\n" +
                "      color: \"inherit!important\",\n" +
                "      updateTime: 30, updateDelay: 6,\n" +
                "      disabled: false\n" +
                "    },\n" +
                "    \"HTML-CSS\": {\n" +
                "      linebreaks: { automatic: true, width: \"container\" }\n" +
                "    },\n" +
                "    tex2jax: {\n" +
                "      inlineMath: [ ['$','$'] ],\n" +
                "      displayMath: [ ['$$','$$'] ],\n" +
                "      processEscapes: true\n" +
                "    },\n" +
                "    TeX: {\n" +
                "      extensions: [\"file:///android_asset/MathJax/extensions/TeX/mhchem.js\"]\n" +
                "    }\n" +
                "});";

        txt_question.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                Log.d("WebView", "onPageFinished "+url);
                // After every page load, queues a MathJax typeset pass so formulas in the newly
                // loaded question are rendered. This relies on the page having loaded MathJax, as
                // createQuestionData's pages do.
                view.loadUrl("javascript:MathJax.Hub.Queue(['Typeset',MathJax.Hub]);");
            }
        });



        progDailog = ProgressDialog.show(EntryTestActivity.this, "Loading..", "Please wait.. ", true);
        auto_ID = getIntent().getStringExtra("assign_auto_id");
        student_start_test_time = getIntent().getStringExtra("student_start_test_time");
        allowed_time = getIntent().getStringExtra("allowed_time");
        // allowed_time is treated as minutes, because secToTime receives the value times 60: "30"
        // shows "/30:00" and "90" shows "/1:30:00". A non-numeric value throws
        // NumberFormatException, which nothing here catches.
        if (allowed_time != null) {
            int min = Integer.parseInt(allowed_time) / 60000;
            int sec = (Integer.parseInt(allowed_time) / 1000) % 60;

            String allowedTime = secToTime(Integer.parseInt(allowed_time) * 60);
            remainig_time2.setText("/"+allowedTime);
        }
        // The paper JSON is read from the static field, and the field is emptied right away, so
        // each stored paper is consumed by a single onCreate.
        jsonData = PPUConstants.WEEKLY_PAPER;
        PPUConstants.WEEKLY_PAPER = "";
        time_remaining = getIntent().getStringExtra("time_remaining");
        paper_name = getIntent().getStringExtra("paper_name");
        paper_iddd = getIntent().getStringExtra("paper_id");
        paper_start_time = getIntent().getStringExtra("paper_start_time");
        paper_stop_time = getIntent().getStringExtra("paper_stop_time");

        chronometer = (Chronometer) findViewById(butterknife.R.id.chronometer);
        countdownview = (CountdownView) findViewById(R.id.countdownview);
        // time_remaining is the total remaining time in milliseconds. Long.parseLong throws if the
        // extra is missing or not numeric, and nothing here catches it.
        long currentTime = Long.parseLong(time_remaining);
        countdownview.start(currentTime);
        try {
            // On time-up, stops the per-question stopwatch, closes any open beforeTime dialog
            // through the "exitDialog" broadcast, and then shows the time-up dialog, whose button
            // submits.
            countdownview.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    customHandler.removeCallbacks(updateTimerThread);
                    broadcastFire("exitDialog");
                    timeUp(EntryTestActivity.this);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


        // New maps are assigned instead of clearing the old ones, so any holder of an old static
        // reference keeps the old contents. If the paper JSON is malformed, new JSONObject throws,
        // and the activity finishes before any listener is set.
        try {
            answer_status = new HashMap<>();
            final_status = new HashMap<>();
            correct_answer = new HashMap<>();
            wrong_answer = new HashMap<>();
            dummy_status = new HashMap<>();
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
        // These SharedPreferences supply the user id to both background tasks and are passed along
        // with the analytics events.
        pref = SharedPrefrences.getPreferences(EntryTestActivity.this);

        // Reset clears the answer to the current question. final_status goes back to "N/A" if
        // present, the question's entries are removed from the other maps, selectedOtion becomes
        // -1, and the page is reloaded with that selection. Removing the question from
        // attpemd_count also means it no longer counts toward opening the review screen.
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Final_Question fquestiondata = allQuestions.get(selected_position);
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
                    fquestiondata.questiondata.setSelectedOtion(-1);
                    answerStatus = fquestiondata.questiondata.getSelectedOtion();


                    LogEm.e("EM", "::::::::::::::Answer Status:::::::" + answerStatus);
                } catch (Exception e) {

                }

                String quesToShow = ConvertHtml.getQuestonOptionIndo(fquestiondata.arrayListoptionData.get(0).getOptionText(),
                        fquestiondata.arrayListoptionData.get(1).getOptionText(), fquestiondata.arrayListoptionData.get(2).getOptionText(),
                        fquestiondata.arrayListoptionData.get(3).getOptionText(), EntryTestActivity.this, fquestiondata.questiondata.getQuestion(),answerStatus,true,false);
                txt_question.loadDataWithBaseURL(PPUConstants.ServerUrl, quesToShow, "text/html", "UTF-8", "");
            }
        });

        // Moves back one question. The current stopwatch value is stored under question_no first,
        // and then the target's stored time resumes the stopwatch. At index 0 nothing moves and a
        // toast is shown; moving from index 1 hides the left arrow because the target is the first
        // question.
        left_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Both branches put the same entry, marking the question being left as
                    // visited.
                    if (attpemd_count.containsKey(question_no + "")) {
                        attpemd_count.put(question_no, question_no + "");
                    } else {
                        attpemd_count.put(question_no, question_no + "");
                    }

                    // Both branches store the running value under the question being left.
                    if (timer_taken_per_qstn.containsKey(question_no)) {
                        int previous_time_taken = Integer.valueOf(timer_taken_per_qstn.get(question_no));
                        timer_taken_per_qstn.put(question_no, (updatedTime) + "");
                    } else {
                        timer_taken_per_qstn.put(question_no, (updatedTime) + "");
                    }

                    System.out.println("previous_time qq prev qq " + (updatedTime) + "   " + question_no);
                    System.out.println("previous_time prev " + timer_taken_per_qstn);
                    if (selected_position > 0) {
                        if (selected_position == 1) {
                            left_button.setVisibility(View.GONE);
                        }
                        right_button.setVisibility(View.VISIBLE);
                        submit_button.setVisibility(View.GONE);
                        selected_position = selected_position - 1;
                        question_no = selected_position + 1;
                        System.out.println("previous_time qq prev qqqq " + selected_position + "   " + question_no);
                        if (timer_taken_per_qstn.containsKey(question_no)) {
                            int previous_time_taken = Integer.valueOf(timer_taken_per_qstn.get(question_no));
                            // Setting startTime_que to now minus the stored time makes the display
                            // continue from that value; for example, a stored "15000" resumes at
                            // 0:15.
                            startTime_que = SystemClock.uptimeMillis() - previous_time_taken;
                            customHandler.postDelayed(updateTimerThread, 0);
                        } else {
                            startTime_que = SystemClock.uptimeMillis();
                            customHandler.postDelayed(updateTimerThread, 0);
                        }


                        final Final_Question fquestiondata = allQuestions.get(selected_position);
                        int answerStatus = -1;
                        try {
                            answerStatus = fquestiondata.questiondata.getSelectedOtion();


                            LogEm.e("EM", "::::::::::::::Answer Status:::::::" + answerStatus);
                        } catch (Exception e) {

                        }

                        String quesToShow = ConvertHtml.getQuestonOptionIndo(fquestiondata.arrayListoptionData.get(0).getOptionText(),
                                fquestiondata.arrayListoptionData.get(1).getOptionText(), fquestiondata.arrayListoptionData.get(2).getOptionText(),
                                fquestiondata.arrayListoptionData.get(3).getOptionText(), EntryTestActivity.this, fquestiondata.questiondata.getQuestion(),answerStatus,true,false);
                        txt_question.loadDataWithBaseURL(PPUConstants.ServerUrl, quesToShow, "text/html", "UTF-8", "");
                        txt_upcoming_test.setText(fquestiondata.questiondata.getQuestionmarks());
                        // The new indicator adapter gets direction "previous", whereas moving
                        // forward or jumping passes "next".
                        moveIndicatorAdapter = new MoveIndicatorEntry(EntryTestActivity.this, allQuestions, selected_position, alloptions,"previous");
                        mLayoutManager = new LinearLayoutManager(EntryTestActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        recycler_indicator.setLayoutManager(mLayoutManager);
                        recycler_indicator.setAdapter(moveIndicatorAdapter);
                        recycler_indicator.scrollToPosition(selected_position);

                    } else {
                        Toast.makeText(EntryTestActivity.this, "You are at first question", Toast.LENGTH_SHORT).show();

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Moves forward one question. It saves the stopwatch value for the question being left,
        // advances, hides the right arrow on reaching the last question, marks the target visited,
        // resumes its stopwatch, renders it, and stores the answer of the question just left into
        // alloptions.
        right_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    left_button.setVisibility(View.VISIBLE);
                    // The EditText text is read before anything changes, because it is the answer
                    // to the question being left.
                    String answerText = edt_answer.getText().toString();


                    if (timer_taken_per_qstn.containsKey(question_no)) {
                        int previous_time_taken = Integer.valueOf(timer_taken_per_qstn.get(question_no));
                        timer_taken_per_qstn.put(question_no, (updatedTime) + "");
                        System.out.println("previous_time nxt " + previous_time_taken + " updatedTime " + updatedTime);
                    } else {
                        timer_taken_per_qstn.put(question_no, (updatedTime) + "");
                        System.out.println("previous_time qq nxt " + (updatedTime));
                    }

                    System.out.println("previous_time qq nxt qq " + (updatedTime) + "   " + question_no);
                    System.out.println("previous_time next " + timer_taken_per_qstn);
                    // Advancing is only possible below the last index; on the last question, the
                    // else branch opens the submit dialog.
                    if (selected_position < allQuestions.size() - 1) {
                        // Always true inside the outer check, so the step is always taken there.
                        if (allQuestions.size() >= selected_position) {
                            selected_position = selected_position + 1;
                            question_no = selected_position + 1;
                        }

                        // Reaching the last index hides the right arrow; submit_button stays
                        // hidden either way.
                        if ((allQuestions.size() - 1) == selected_position) {
                            right_button.setVisibility(View.GONE);
                            submit_button.setVisibility(View.GONE);
                        }
                        System.out.println("previous_time qq nxt qqqq " + selected_position + "   " + question_no);
                        attpemd_count.put(question_no, question_no + "");

                        if (question_no > timer_taken_per_qstn.size()) {
                            if (timer_taken_per_qstn.containsKey(question_no)) {
                                int previous_time_taken = Integer.valueOf(timer_taken_per_qstn.get(question_no));
                                startTime_que = SystemClock.uptimeMillis() - previous_time_taken;
                                customHandler.postDelayed(updateTimerThread, 0);
                            } else {
                                startTime_que = SystemClock.uptimeMillis();
                                customHandler.postDelayed(updateTimerThread, 0);
                            }
                        } else {

                            if (timer_taken_per_qstn.containsKey(question_no)) {
                                int previous_time_taken = Integer.valueOf(timer_taken_per_qstn.get(question_no));
                                startTime_que = SystemClock.uptimeMillis() - previous_time_taken;
                                customHandler.postDelayed(updateTimerThread, 0);
                            } else {
                                startTime_que = SystemClock.uptimeMillis();
                                customHandler.postDelayed(updateTimerThread, 0);
                            }
                        }

                        if (allQuestions.get(selected_position) != null) {
                            final Final_Question fquestiondata = allQuestions.get(selected_position);

                            txt_upcoming_test.setText(fquestiondata.questiondata.getQuestionmarks());

                            int answerStatus = -1;
                            try {
                                answerStatus = fquestiondata.questiondata.getSelectedOtion();


                                LogEm.e("EM", "::::::::::::::Answer Status:::::::" + answerStatus);
                            } catch (Exception e) {

                            }

                            String quesToShow = ConvertHtml.getQuestonOptionIndo(fquestiondata.arrayListoptionData.get(0).getOptionText(),
                                    fquestiondata.arrayListoptionData.get(1).getOptionText(), fquestiondata.arrayListoptionData.get(2).getOptionText(),
                                    fquestiondata.arrayListoptionData.get(3).getOptionText(), EntryTestActivity.this, fquestiondata.questiondata.getQuestion(),answerStatus,true,false);
                            txt_question.loadDataWithBaseURL(PPUConstants.ServerUrl, quesToShow, "text/html", "UTF-8", "");


                            // After the increment, selected_position - 1 is the question just
                            // left, so the slot is at least index 0. For example, tapping D on
                            // question 2 sets optionVal to "3"; moving right makes
                            // selected_position 2, and alloptions[1] becomes "3".
                            if (allQuestions.get(selected_position - 1).questiondata.getQuestiontype().equals("1")) {
                                alloptions.set(selected_position - 1, answerText);
                            } else {
                                if (optionVal.equals("")) {
                                    alloptions.set(selected_position - 1, alloptions.get(selected_position - 1));
                                } else {
                                    alloptions.set(selected_position - 1, optionVal);
                                }
                            }
                            optionVal = "";
                            moveIndicatorAdapter = new MoveIndicatorEntry(EntryTestActivity.this, allQuestions, selected_position, alloptions,"next");
                            mLayoutManager = new LinearLayoutManager(EntryTestActivity.this, LinearLayoutManager.HORIZONTAL, false);
                            recycler_indicator.setLayoutManager((mLayoutManager));
                            recycler_indicator.setAdapter(moveIndicatorAdapter);

                            recycler_indicator.getLayoutManager().smoothScrollToPosition((recycler_indicator), null, moveIndicatorAdapter.getItemCount() - 1);
                            recycler_indicator.scrollToPosition(selected_position);
                        }

                    } else {
                        exit(EntryTestActivity.this, +(countdownview.getHour() * 60 * 60 * 1000) + (countdownview.getMinute() * 60 * 1000) + (countdownview.getSecond() * 1000));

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

        // End test opens the confirmation dialog, and submission happens only from that dialog.
        // The click also stores the current stopwatch value and appends the answer on screen to
        // allAnswers, whether or not the user then confirms.
        end_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    UtilCommon.logFireBaseEvents(EntryTestActivity.this, pref, PPUConstants.FIREBASE_ENDTEST_BUTTON, subscriptionSubjects, worksheetServiceId, sma_title);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    beforeTime(EntryTestActivity.this, countdownview.getHour() * 60 * 60 * 1000 + (countdownview.getMinute() * 60 * 1000) + (countdownview.getSecond() * 1000));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Both branches write the running value under question_no.
                if (timer_taken_per_qstn.containsKey(question_no)) {
                    int previous_time_taken = Integer.valueOf(timer_taken_per_qstn.get(question_no));
                    timer_taken_per_qstn.put(question_no, (updatedTime) + "");
                } else {
                    timer_taken_per_qstn.put(question_no, (updatedTime) + "");
                }
                if (allQuestions.get(selected_position).questiondata.getQuestiontype().equals("1")) {
                    allAnswers.add(edt_answer.getText().toString());

                } else {
                    allAnswers.add(answer);
                    alloptions.add(optionVal);
                }
            }

        });

        // Follows the same confirmation path as the hardware back key.
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    beforeTime(EntryTestActivity.this, countdownview.getHour() * 60 * 60 * 1000 + (countdownview.getMinute() * 60 * 1000) + (countdownview.getSecond() * 1000));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The review screen opens only once at least one question is in attpemd_count; request
        // code 2 ties its result to onActivityResult.
        review_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    UtilCommon.logFireBaseEvents(EntryTestActivity.this, pref, PPUConstants.FIREBASE_REVIEW_BUTTON, subscriptionSubjects, worksheetServiceId, sma_title);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (attpemd_count.size() > 0) {
                    Intent myIntent = new Intent(EntryTestActivity.this, ReviewEntryTest.class);
                    startActivityForResult(myIntent, 2);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else {
                    Toast.makeText(EntryTestActivity.this, Constants.noAttempt, Toast.LENGTH_LONG).show();
                }
            }
        });
        // Sends a status update for this user once, when the screen opens.
        try {
            StatusUpdate s = new StatusUpdate();
            s.execute();
        } catch (Exception e) {
        }
    }

    /**
     * Removes the stopwatch callbacks so the runnable stops updating views of a destroyed
     * activity, and drops the question list and the indicator adapter.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        customHandler.removeCallbacks(updateTimerThread);
        if(backclick==0){
            allQuestions.clear();
            recycler_indicator.setAdapter(null);
        }
        try {
            if (finalBroadcastReceiver != null) {
                unregisterReceiver(finalBroadcastReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Logs a success event, opens the onboarding home screen with fromTest=1 and the assignment id
     * as week_auto_id, and finishes this activity so that back does not return to the test.
     */
    public void SuccessSubmit(Context context, String msg) {
        try {

            UtilCommon.logFireBaseEvents(EntryTestActivity.this, pref, "submission_successful", subscriptionSubjects, worksheetServiceId, sma_title);
            Intent intent = new Intent(EntryTestActivity.this,SnapBoardingMainActivity.class);
            intent.putExtra("fromTest",1);
            intent.putExtra("week_auto_id",auto_ID);
            startActivity(intent);
            finish();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the answers. onPreExecute shows a progress dialog and picks the URL; doInBackground
     * builds the request and calls HttpConnector.submitTest off the UI thread; onPostExecute
     * chooses between a session popup and leaving for the home screen.
     */
    private class SubmitTest extends AsyncTask<Object, Object, JSONObject> {
        Dialog dialog;

        /**
         * Stores a weak reference to the activity in the outer field
         * questionActivityWeakReference.
         */
        public SubmitTest(EntryTestActivity entryTestActivity) {
            questionActivityWeakReference = new WeakReference<>(entryTestActivity);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                dialog = Util.CustomIndoProgress(EntryTestActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                Request = PPUConstants.ENTRY_TEST_URL;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @Override
        protected JSONObject doInBackground(Object... params) {
            try {
                // Stores the assignment id in the static PPUConstants.EntryTestId, where other
                // classes can read it after this activity finishes.
                PPUConstants.EntryTestId =auto_ID;
                JSONObject paramJsonObject = new JSONObject();
                paramJsonObject.put("assign_auto_id", auto_ID);
                paramJsonObject.put("user_id", pref.getString(PPUConstants.USERID, ""));
                paramJsonObject.put("student_type", "2");
                paramJsonObject.put("student_start_test_time", student_start_test_time);
                paramJsonObject.put("action", "submit_entry_test");
                // The checksum is the MD5 of the uppercased string made of the assignment id, user
                // id, "2", start time, the action name and two fixed trailing values, joined by
                // colons. Changing any of these values or their order changes the hash, so the
                // payload fields and this string must change together.
                paramJsonObject.put("checksum", WebUtils.getMD5EncryptedString((auto_ID + ":" + pref.getString(PPUConstants.USERID, "") + ":" + "2" + ":" + student_start_test_time + ":submit_entry_test:" + PPUConstants.SALT_EMSCC + ":CHECKSUM_KEY_PLACEHOLDER").toUpperCase()));
                JSONArray jsonArray = new JSONArray();

                // any failure while building an answer aborts the whole submission
                for (int k = 0; k < allQuestions.size(); k++) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("question_id", allQuestions.get(k).questiondata.getQuestionid());


                    JSONArray optionArray = new JSONArray();
                    // selectedOtion is the 0-based position of the chosen option, so it indexes
                    // arrayListoptionData to send that option's id; for example, 2 sends the id of
                    // option C. An unanswered question sends [""].
                    if (allQuestions.get(k).questiondata.getSelectedOtion() != -1) {
                        int ansOptionId = allQuestions.get(k).questiondata.getSelectedOtion();
                        optionArray.put(allQuestions.get(k).arrayListoptionData.get(ansOptionId).getOptionId());
                    } else {
                        optionArray.put("");
                    }
                    jsonObject.put("answer", optionArray);


                    // The time is looked up under key k + 1 because the map uses 1-based numbers.
                    // It is converted to whole seconds and padded to two digits: 7400 ms gives
                    // "07" and 125000 ms gives "125". A question that was never timed sends "".
                    try {
                        if (timer_taken_per_qstn.containsKey(k + 1)) {


                            String hms = String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(Long.parseLong(timer_taken_per_qstn.get(k + 1))));
                            System.out.println("TIME TAKEN " + hms);

                            jsonObject.put("time_taken", "" + hms);
                        } else {
                            jsonObject.put("time_taken", "");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    jsonArray.put(jsonObject);
                }

                paramJsonObject.put("question_answer", jsonArray);
                System.out.println(paramJsonObject);


                HttpConnector requestPerformer = new HttpConnector(Request);
                // The response replaces the shared jobj field, which this method returns and
                // onPostExecute reads.
                jobj = requestPerformer.submitTest(EntryTestActivity.this, Request, paramJsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return jobj;
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            try {

                // Status "0" with session_out "0" shows the session dialog, but only when
                // SESSION_ENABLED is set and SESSION_POP_UP_SHOWN is still false; it then sets
                // that flag. Status "0" without session_out "0" shows a toast and leaves through
                // SuccessSubmit. Any other status also calls SuccessSubmit, without the toast.
                if (jobj.optString("status").equals("0")) {
                    boolean isSessionEnabled = jobj.has("session_out") && jobj.optString("session_out").equals("0");

                    if (isSessionEnabled) {

                        if (PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN) {
                            PPUConstants.SESSION_POP_UP_SHOWN = true;

                            SessionFragment fragment = new SessionFragment();
                            fragment.setCancelable(false);
                            fragment.show(getSupportFragmentManager(), fragment.getTag());
                        }
                    } else {
                        Toast.makeText(EntryTestActivity.this, Constants.submitted_successfully, Toast.LENGTH_SHORT).show();
                        SuccessSubmit(EntryTestActivity.this, jobj.optString("message"));
                    }


                } else {

                    SuccessSubmit(EntryTestActivity.this, jobj.optString("message"));

                }

                Util.hideProgressDialog(dialog);
                LogEm.e("Response::::::::::::", String.valueOf(jobj));


            } catch (Exception e) {
                e.printStackTrace();
            }


        }

    }

    /**
     * Sends an implicit broadcast carrying only the action; beforeTime registers receivers for
     * "exitDialog".
     */
    private void broadcastFire(String actionName) {
        Intent intent = new Intent();
        intent.setAction(actionName);
        sendBroadcast(intent);
    }

    /**
     * Converts a position string to its letter: "0" to "3" give "A" to "D", and any other string
     * gives "A". The result is what final_status stores.
     */
    public String getOption(String optPos) {
        if (optPos.equalsIgnoreCase("0")) {
            return "A";
        } else if (optPos.equalsIgnoreCase("1")) {
            return "B";
        } else if (optPos.equalsIgnoreCase("2")) {
            return "C";
        } else if (optPos.equalsIgnoreCase("3")) {
            return "D";
        } else {
            return "A";
        }
    }

    /**
     * Installs a WebViewClient that, after each load, scrolls to the top and uses injected script
     * to strip the body's padding and margins and hide overflow. shouldInterceptRequest only logs
     * the URL and returns null, so the WebView loads every request itself.
     */
    void setWebChromeClient(WebView webview) {
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                view.scrollTo(0, 0);
                try {
                    webview.loadUrl("javascript:(function(){ " +
                            "document.body.style.paddingLeft = '0px';" +
                            "document.body.style.paddingRight = '0px';" +
                            "document.body.style.paddingTop = '0px';" +
                            "document.body.style.paddingBottom = '0px';" +
                            "document.body.style.marginRight = '0px';" +
                            "document.body.style.marginLeft = '0px';" +
                            "document.body.style.marginTop = '0px';" +
                            "document.body.style.marginBottom = '0px';" +
                            "document.body.style.overflow = 'hidden';" +
                            "})();");
                } catch (NullPointerException e) {

                }


            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                Log.e("EM", "XXXXXXXX shouldInterceptRequest::::" + url);
                return null;
            }
        });


    }

    /**
     * Same page as getQuestonOptionDefault, but with radio A pre-checked. As a side effect it also
     * sets the shared size and radio_text_size fields: 18px and 13pt on tablets, 15px and 10pt
     * otherwise.
     */
    public String getQuestonOption1(String ansOpt1, String ansOpt2, String ansOpt3, String ansOpt4) {
        if (Device_info.isTablet(this)) {
            size = "18px";
            radio_text_size = "13pt";
        } else {
            size = "15px";
            radio_text_size = "10pt";
        }

        String htmlOut = ("<!doctype html>" +
                "<html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title><script>function getVal() {   var radios = document.getElementsByName(\"radio-group\"); var found = 1; for (var i = 0; i < radios.length; i++) { if (radios[i].checked) {  AndroidMsg.getvalue(radios[i].value);   found = 0;  break; } } } </script><style>.option-list { margin: 0px;   padding: 0px;  list-style: none;}.option-list li { margin-bottom: 10px;   font-family: Gotham, \"Helvetica Neue\", Helvetica, Arial, sans-serif; font-size: " + size + ";}.checkbox-custom, .radio-custom {  opacity: 0;    position: absolute;}.checkbox-custom, .checkbox-custom-label, .radio-custom, .radio-custom-label {   display: inline-block; vertical-align: middle;    margin: 5px;   cursor: pointer;}.checkbox-custom-label, .radio-custom-label {   position: relative;}.checkbox-custom + .checkbox-custom-label:before, .radio-custom + .radio-custom-label:before { content: '';   background: #fff;    border: 2px solid #0b70b4; display: inline-block; vertical-align: middle;    width: 12px;   height: 12px;  padding: 2px;  margin-right: 10px;   text-align: center;}.checkbox-custom:checked + .checkbox-custom-label:before { background: #0b70b4;   box-shadow: inset 0px 0px 0px 3px #fff;}.radio-custom + .radio-custom-label:before {    border-radius: 50%;}.radio-custom:checked + .radio-custom-label:before {   background: #0b70b4;   box-shadow: inset 0px 0px 0px 3px #fff;}.radiosansserif{float: left; width:17%;font-size: 15px !important;}.serveranswer{float: left; width:80%;}.serveranswer span{font-size:15px!important} p.sansserif { font-size:" + radio_text_size + " !important;font-family:verdana !important;}@media(max-width:768px){.radiosansserif{width:11%}}.checkbox-custom-label p,.radio-custom-label p{margin:0!important}.checkbox-custom-label p span,.radio-custom-label p span{font-size: 15px!important;font-family: initial !important;}</style></head><body><table>  <tr> <td> <strong> A</strong> </td><td><input id=\"radio-1\" name=\"radio-group\" value=\"0\" type=\"radio\" checked='true' onclick=\"getVal()\"></td><td><label for=\"radio-1\" class=\"radio-custom-label\">" + ansOpt1 + "</td></tr> " +
                "<tr><td>   <strong> B</strong></td> <td> <input id=\"radio-2\"  name=\"radio-group\" value=\"1\" type=\"radio\" onclick=\"getVal()\"></td> <td> <label for=\"radio-2\" class=\"radio-custom-label\">" + ansOpt2 + "</td> </tr>" +
                "<tr> <td>  <strong> C</strong></td><td><input id=\"radio-3\" name=\"radio-group\" value=\"2\" type=\"radio\"  onclick=\"getVal()\"> </td><td><label for=\"radio-3\" class=\"radio-custom-label\">" + ansOpt3 + " </td></tr>" +
                "<tr><td> <strong> D</strong></td><td><input id=\"radio-4\"  name=\"radio-group\" value=\"3\" type=\"radio\"  onclick=\"getVal()\"></td><td><label for=\"radio-4\" class=\"radio-custom-label\">" + ansOpt4 + " </td></tr></table></body></html>");

        return htmlOut;
    }

    /**
     * Same as getQuestonOption1, except that radio B is the one pre-checked.
     */
    public String getQuestonOption2(String ansOpt1, String ansOpt2, String ansOpt3, String ansOpt4) {
        if (Device_info.isTablet(this)) {
            size = "18px";
            radio_text_size = "13pt";
        } else {
            size = "15px";
            radio_text_size = "10pt";
        }
        String htmlOut = ("<!doctype html>" +
                "<html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title><script>function getVal() {   var radios = document.getElementsByName(\"radio-group\"); var found = 1; for (var i = 0; i < radios.length; i++) { if (radios[i].checked) {  AndroidMsg.getvalue(radios[i].value);   found = 0;  break; } } } </script><style>.option-list { margin: 0px;   padding: 0px;  list-style: none;}.option-list li { margin-bottom: 10px;   font-family: Gotham, \"Helvetica Neue\", Helvetica, Arial, sans-serif; font-size: " + size + ";}.checkbox-custom, .radio-custom {  opacity: 0;    position: absolute;}.checkbox-custom, .checkbox-custom-label, .radio-custom, .radio-custom-label {   display: inline-block; vertical-align: middle;    margin: 5px;   cursor: pointer;}.checkbox-custom-label, .radio-custom-label {   position: relative;}.checkbox-custom + .checkbox-custom-label:before, .radio-custom + .radio-custom-label:before { content: '';   background: #fff;    border: 2px solid #0b70b4; display: inline-block; vertical-align: middle;    width: 12px;   height: 12px;  padding: 2px;  margin-right: 10px;   text-align: center;}.checkbox-custom:checked + .checkbox-custom-label:before { background: #0b70b4;   box-shadow: inset 0px 0px 0px 3px #fff;}.radio-custom + .radio-custom-label:before {    border-radius: 50%;}.radio-custom:checked + .radio-custom-label:before {   background: #0b70b4;   box-shadow: inset 0px 0px 0px 3px #fff;}.radiosansserif{float: left; width:17%;font-size: 15px !important;}.serveranswer{float: left; width:80%;}.serveranswer span{font-size:15px!important} p.sansserif { font-size:" + radio_text_size + " !important;font-family:verdana !important;}@media(max-width:768px){.radiosansserif{width:11%}}.checkbox-custom-label p,.radio-custom-label p{margin:0!important}.checkbox-custom-label p span,.radio-custom-label p span{font-size: 15px!important;font-family: initial !important;}</style></head><body><table>  <tr> <td> <strong> A</strong> </td><td><input id=\"radio-1\" name=\"radio-group\" value=\"0\" type=\"radio\"  onclick=\"getVal()\"></td><td><label for=\"radio-1\" class=\"radio-custom-label\">" + ansOpt1 + "</td></tr> " +
                "<tr><td>   <strong> B</strong></td> <td> <input id=\"radio-2\"  name=\"radio-group\" value=\"1\" type=\"radio\" checked='true' onclick=\"getVal()\"></td> <td> <label for=\"radio-2\" class=\"radio-custom-label\">" + ansOpt2 + "</td> </tr>" +
                "<tr> <td>  <strong> C</strong></td><td><input id=\"radio-3\" name=\"radio-group\" value=\"2\" type=\"radio\"  onclick=\"getVal()\"> </td><td><label for=\"radio-3\" class=\"radio-custom-label\">" + ansOpt3 + " </td></tr>" +
                "<tr><td> <strong> D</strong></td><td><input id=\"radio-4\"  name=\"radio-group\" value=\"3\" type=\"radio\"  onclick=\"getVal()\"></td><td><label for=\"radio-4\" class=\"radio-custom-label\">" + ansOpt4 + " </td></tr></table></body></html>");

        return htmlOut;
    }

    /**
     * Same as getQuestonOption1, except that radio C is the one pre-checked.
     */
    public String getQuestonOption3(String ansOpt1, String ansOpt2, String ansOpt3, String ansOpt4) {
        if (Device_info.isTablet(this)) {
            size = "18px";
            radio_text_size = "13pt";
        } else {
            size = "15px";
            radio_text_size = "10pt";
        }
        String htmlOut = ("<!doctype html>" +
                "<html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title><script>function getVal() {   var radios = document.getElementsByName(\"radio-group\"); var found = 1; for (var i = 0; i < radios.length; i++) { if (radios[i].checked) {  AndroidMsg.getvalue(radios[i].value);   found = 0;  break; } } } </script><style>.option-list { margin: 0px;   padding: 0px;  list-style: none;}.option-list li { margin-bottom: 10px;   font-family: Gotham, \"Helvetica Neue\", Helvetica, Arial, sans-serif; font-size: " + size + ";}.checkbox-custom, .radio-custom {  opacity: 0;    position: absolute;}.checkbox-custom, .checkbox-custom-label, .radio-custom, .radio-custom-label {   display: inline-block; vertical-align: middle;    margin: 5px;   cursor: pointer;}.checkbox-custom-label, .radio-custom-label {   position: relative;}.checkbox-custom + .checkbox-custom-label:before, .radio-custom + .radio-custom-label:before { content: '';   background: #fff;    border: 2px solid #0b70b4; display: inline-block; vertical-align: middle;    width: 12px;   height: 12px;  padding: 2px;  margin-right: 10px;   text-align: center;}.checkbox-custom:checked + .checkbox-custom-label:before { background: #0b70b4;   box-shadow: inset 0px 0px 0px 3px #fff;}.radio-custom + .radio-custom-label:before {    border-radius: 50%;}.radio-custom:checked + .radio-custom-label:before {   background: #0b70b4;   box-shadow: inset 0px 0px 0px 3px #fff;}.radiosansserif{float: left; width:17%;font-size: 15px !important;}.serveranswer{float: left; width:80%;}.serveranswer span{font-size:15px!important} p.sansserif { font-size:" + radio_text_size + " !important;font-family:verdana !important;}@media(max-width:768px){.radiosansserif{width:11%}}.checkbox-custom-label p,.radio-custom-label p{margin:0!important}.checkbox-custom-label p span,.radio-custom-label p span{font-size: 15px!important;font-family: initial !important;}</style></head><body><table>  <tr> <td> <strong> A</strong> </td><td><input id=\"radio-1\" name=\"radio-group\" value=\"0\" type=\"radio\"  onclick=\"getVal()\"></td><td><label for=\"radio-1\" class=\"radio-custom-label\">" + ansOpt1 + "</td></tr> " +
                "<tr><td>   <strong> B</strong></td> <td> <input id=\"radio-2\"  name=\"radio-group\" value=\"1\" type=\"radio\"  onclick=\"getVal()\"></td> <td> <label for=\"radio-2\" class=\"radio-custom-label\">" + ansOpt2 + "</td> </tr>" +
                "<tr> <td>  <strong> C</strong></td><td><input id=\"radio-3\" name=\"radio-group\" value=\"2\" type=\"radio\" checked='true' onclick=\"getVal()\"> </td><td><label for=\"radio-3\" class=\"radio-custom-label\">" + ansOpt3 + " </td></tr>" +
                "<tr><td> <strong> D</strong></td><td><input id=\"radio-4\"  name=\"radio-group\" value=\"3\" type=\"radio\"  onclick=\"getVal()\"></td><td><label for=\"radio-4\" class=\"radio-custom-label\">" + ansOpt4 + " </td></tr></table></body></html>");

        return htmlOut;
    }

    /**
     * Same as getQuestonOption1, except that radio D is the one pre-checked.
     */
    public String getQuestonOption4(String ansOpt1, String ansOpt2, String ansOpt3, String ansOpt4) {
        if (Device_info.isTablet(this)) {
            size = "18px";
            radio_text_size = "13pt";
        } else {
            size = "15px";
            radio_text_size = "10pt";
        }
        String htmlOut = ("<!doctype html>" +
                "<html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title><script>function getVal() {   var radios = document.getElementsByName(\"radio-group\"); var found = 1; for (var i = 0; i < radios.length; i++) { if (radios[i].checked) {  AndroidMsg.getvalue(radios[i].value);   found = 0;  break; } } } </script><style>.option-list { margin: 0px;   padding: 0px;  list-style: none;}.option-list li { margin-bottom: 10px;   font-family: Gotham, \"Helvetica Neue\", Helvetica, Arial, sans-serif; font-size:" + size + ";}.checkbox-custom, .radio-custom {   opacity: 0;    position: absolute;}.checkbox-custom, .checkbox-custom-label, .radio-custom, .radio-custom-label {   display: inline-block; vertical-align: middle;    margin: 5px;   cursor: pointer;}.checkbox-custom-label, .radio-custom-label {   position: relative;}.checkbox-custom + .checkbox-custom-label:before, .radio-custom + .radio-custom-label:before { content: '';   background: #fff;    border: 2px solid #0b70b4; display: inline-block; vertical-align: middle;    width: 12px;   height: 12px;  padding: 2px;  margin-right: 10px;   text-align: center;}.checkbox-custom:checked + .checkbox-custom-label:before { background: #0b70b4;   box-shadow: inset 0px 0px 0px 3px #fff;}.radio-custom + .radio-custom-label:before {    border-radius: 50%;}.radio-custom:checked + .radio-custom-label:before {   background: #0b70b4;   box-shadow: inset 0px 0px 0px 3px #fff;}.radiosansserif{float: left; width:17%;font-size: 15px !important;}.serveranswer{float: left; width:80%;}.serveranswer span{font-size:15px!important} p.sansserif { font-size:" + radio_text_size + " !important;font-family:verdana !important;}@media(max-width:768px){.radiosansserif{width:11%}}.checkbox-custom-label p,.radio-custom-label p{margin:0!important}.checkbox-custom-label p span,.radio-custom-label p span{font-size: 15px!important;font-family: initial !important;}</style></head><body><table>  <tr> <td> <strong> A</strong> </td><td><input id=\"radio-1\" name=\"radio-group\" value=\"0\" type=\"radio\"  onclick=\"getVal()\"></td><td><label for=\"radio-1\" class=\"radio-custom-label\">" + ansOpt1 + "</td></tr> " +
                "<tr><td>   <strong> B</strong></td> <td> <input id=\"radio-2\"  name=\"radio-group\" value=\"1\" type=\"radio\"  onclick=\"getVal()\"></td> <td> <label for=\"radio-2\" class=\"radio-custom-label\">" + ansOpt2 + "</td> </tr>" +
                "<tr> <td>  <strong> C</strong></td><td><input id=\"radio-3\" name=\"radio-group\" value=\"2\" type=\"radio\"  onclick=\"getVal()\"> </td><td><label for=\"radio-3\" class=\"radio-custom-label\">" + ansOpt3 + " </td></tr>" +
                "<tr><td> <strong> D</strong></td><td><input id=\"radio-4\"  name=\"radio-group\" value=\"3\" type=\"radio\"checked='true'  onclick=\"getVal()\"></td><td><label for=\"radio-4\" class=\"radio-custom-label\">" + ansOpt4 + " </td></tr></table></body></html>");

        return htmlOut;
    }

    /**
     * All radios are unchecked, and the sizes are fixed at 15px and 10pt whatever the device.
     */
    public String getQuestonOptionUncheck(String ansOpt1, String ansOpt2, String ansOpt3, String ansOpt4, Context context) {
        size = "15px";
        radio_text_size = "10pt";


        String htmlOut = ("<!doctype html>" +
                "<html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title><script>function getVal() {   var radios = document.getElementsByName(\"radio-group\"); var found = 1; for (var i = 0; i < radios.length; i++) { if (radios[i].checked) {  AndroidMsg.getvalue(radios[i].value);   found = 0;  break; } } } </script><style>.option-list { margin: 0px;   padding: 0px;  list-style: none;}.option-list li { margin-bottom: 10px;   font-family: Gotham, \"Helvetica Neue\", Helvetica, Arial, sans-serif; font-size: " + size + ";}.checkbox-custom, .radio-custom {  opacity: 0;    position: absolute;}.checkbox-custom, .checkbox-custom-label, .radio-custom, .radio-custom-label {   display: inline-block; vertical-align: middle;    margin: 5px;   cursor: pointer;}.checkbox-custom-label, .radio-custom-label {   position: relative;}.checkbox-custom + .checkbox-custom-label:before, .radio-custom + .radio-custom-label:before { content: '';   background: #fff;    border: 2px solid #0b70b4; display: inline-block; vertical-align: middle;    width: 12px;   height: 12px;  padding: 2px;  margin-right: 10px;   text-align: center;}.checkbox-custom:checked + .checkbox-custom-label:before { background: #0b70b4;   box-shadow: inset 0px 0px 0px 3px #fff;}.radio-custom + .radio-custom-label:before {    border-radius: 50%;}.radio-custom:checked + .radio-custom-label:before {   background: #0b70b4;   box-shadow: inset 0px 0px 0px 3px #fff;}.radiosansserif{float: left; width:17%;font-size: 15px !important;}.serveranswer{float: left; width:80%;}.serveranswer span{font-size:15px!important} p.sansserif { font-size:10pt !important;font-family:verdana !important;}@media(max-width:768px){.radiosansserif{width:11%}}.checkbox-custom-label p,.radio-custom-label p{margin:0!important}.checkbox-custom-label p span,.radio-custom-label p span{font-size: 15px!important;font-family: initial !important;}</style></head><body><table>  <tr> <td> <strong> A</strong> </td><td><input id=\"radio-1\" name=\"radio-group\" value=\"0\" type=\"radio\"  onclick=\"getVal()\"></td><td><label for=\"radio-1\" class=\"radio-custom-label\">" + ansOpt1 + "</td></tr> " +
                "<tr><td>   <strong> B</strong></td> <td> <input id=\"radio-2\"  name=\"radio-group\" value=\"1\" type=\"radio\"  onclick=\"getVal()\"></td> <td> <label for=\"radio-2\" class=\"radio-custom-label\">" + ansOpt2 + "</td> </tr>" +
                "<tr> <td>  <strong> C</strong></td><td><input id=\"radio-3\" name=\"radio-group\" value=\"2\" type=\"radio\"  onclick=\"getVal()\"> </td><td><label for=\"radio-3\" class=\"radio-custom-label\">" + ansOpt3 + " </td></tr>" +
                "<tr><td> <strong> D</strong></td><td><input id=\"radio-4\"  name=\"radio-group\" value=\"3\" type=\"radio\" onclick=\"getVal()\"></td><td><label for=\"radio-4\" class=\"radio-custom-label\">" + ansOpt4 + " </td></tr></table></body></html>");

        return htmlOut;
    }

    /**
     * Plays the slide-in-from-right animation on the question WebView.
     */
    private void animateoptions() {
        Animation animnew = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
        txt_question.startAnimation(animnew);
    }

    /**
     * Wraps the text in a paragraph for the view dialog. The text is not escaped, so HTML inside
     * the question is rendered.
     */
    public String getQuestion_dialog(String ansOpt1) {
        Device_info.isTablet(this);

        String quesToShow = ("<html><body><p>" + ansOpt1 + "</p></body></html>");
        System.out.println(quesToShow);
        return quesToShow;
    }

    /**
     * Builds the same wrapper as getQuestion_dialog.
     */
    public String getQuestion(String ansOpt1) {
        Device_info.isTablet(this);

        String quesToShow = ("<html><body><p>" + ansOpt1 + "</p></body></html>");
        System.out.println(quesToShow);
        return quesToShow;
    }

    /**
     * Posts the given query values to url through HttpConnector.postAssesmentStatusUpdate along
     * with the assignment id, and returns null if anything throws.
     */
    private JSONObject PrepareRequestHit(String[] dataQuery, String url, int i) {
        HttpConnector requestPerformer;
        JSONObject jobj = null;
        try {

            requestPerformer = new HttpConnector(url);
            jobj = requestPerformer.postAssesmentStatusUpdate(this, url, dataQuery, EntryTestActivity.this, auto_ID);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jobj;
    }

    /**
     * Builds a full question page: MathJax configured from config (inline math between $ signs,
     * display math between $$, escapes allowed, automatic line breaks, the mhchem extension) and
     * loaded from the app's assets, the question prefixed with "Q.n", and four radio rows wired to
     * getVal() like the other builders. The font size is 20px on tablets and 15px otherwise.
     */
    public String createQuestionData(int questionNumber,String qText, String opt1, String opt2, String opt3, String opt4, int ansStatus) {
        String response;
        // ansStatus 0..3 pre-checks the matching radio button; any other value leaves all unchecked
        String checked1 = " ";
        String checked2 = " ";
        String checked3 = " ";
        String checked4 = " ";


        if (ansStatus == 0) {
            checked1 = " checked=\"checked\" ";
            checked2 = "";
            checked3 = "";
            checked4 = "";
        } else if (ansStatus == 1) {
            checked1 = "";
            checked2 = " checked=\"checked\" ";
            checked3 = "";
            checked4 = "";
        } else if (ansStatus == 2) {
            checked1 = "";
            checked2 = "";
            checked3 = " checked=\"checked\" ";
            checked4 = "";
        } else if (ansStatus == 3) {
            checked1 = "";
            checked2 = "";
            checked3 = "";
            checked4 = " checked=\"checked\" ";
        }

        int t_size;

        if (Device_info.isTablet(EntryTestActivity.this))
            t_size = 20;
        else
            t_size = 15;

        // For example, questionNumber 3 with the text "x+1" gives "Q.3
        // <html><body><p>x+1</p></body></html>", which is then placed inside the page body.
        qText="Q." + questionNumber + " <html><body><p>" + qText + "</p></body></html>";



        response = ("<!doctype html>" +

                "<html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title></br> <script type=\"text/x-mathjax-config\">"+config+"</script><script type=\"text/javascript\" async src=\"file:///android_asset/MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML\"></script><script>function getVal() {   var radios = document.getElementsByName(\"radio-group\"); var found = 1; for (var i = 0; i < radios.length; i++) { if (radios[i].checked) {  AndroidMsg.getvalue(radios[i].value);   found = 0;  break; } } } </script><style>.option-list { margin: 0px;   padding: 0px;  list-style: none;}.option-list li { margin-bottom: 10px;   font-family: Gotham, \"Helvetica Neue\", Helvetica, Arial, sans-serif; font-size: " + t_size + "px;}.checkbox-custom, .radio-custom {  opacity: 0;    position: absolute;}.checkbox-custom, .checkbox-custom-label, .radio-custom, .radio-custom-label {   display: inline-block; vertical-align: middle;    margin: 5px;   cursor: pointer;}.checkbox-custom-label, .radio-custom-label {   position: relative;}.checkbox-custom + .checkbox-custom-label:before, .radio-custom + .radio-custom-label:before { content: '';   background: #fff;    border: 2px solid #0b70b4; display: inline-block; vertical-align: middle;    width: 12px;   height: 12px;  padding: 2px;  margin-right: 10px;   text-align: center;}.checkbox-custom:checked + .checkbox-custom-label:before { background: #0b70b4;   box-shadow: inset 0px 0px 0px 3px #fff;}.radio-custom + .radio-custom-label:before {    border-radius: 50%;}.radio-custom:checked + .radio-custom-label:before {   background: #0b70b4;   box-shadow: inset 0px 0px 0px 3px #fff;}.radiosansserif{float: left; width:17%;font-size: 15px !important;}.serveranswer{float: left; width:80%;}.serveranswer span{font-size:15px!important} p.sansserif { font-size:10pt !important;font-family:verdana !important;}@media(max-width:768px){.radiosansserif{width:11%}}.checkbox-custom-label p,.radio-custom-label p{margin:0!important}.checkbox-custom-label p span,.radio-custom-label p span{font-size: 15px!important;font-family: initial !important;}</style></head><body>" + qText + "<table>  " +
                "<tr> <td> <strong> A</strong> </td><td><input id=\"radio-1\" name=\"radio-group\" " + checked1
                + " value=\"0\" type=\"radio\"  onclick=\"getVal()\"></td><td><label for=\"radio-1\" class=\"radio-custom-label\">"
                + opt1 + "</td></tr> " +
                "<tr><td>   <strong> B</strong></td> <td> <input id=\"radio-2\"  name=\"radio-group\" " + checked2 + " value=\"1\" type=\"radio\"  onclick=\"getVal()\"></td> <td> <label for=\"radio-2\" class=\"radio-custom-label\">"
                + opt2 + "</td> </tr>" +
                "<tr> <td>  <strong> C</strong></td><td><input id=\"radio-3\" name=\"radio-group\"  " + checked3 + " value=\"2\" type=\"radio\"  onclick=\"getVal()\"> </td><td><label for=\"radio-3\" class=\"radio-custom-label\">"
                + opt3 + " </td></tr>" +
                "<tr><td> <strong> D</strong></td><td><input id=\"radio-4\"  name=\"radio-group\" " + checked4 + " value=\"3\" type=\"radio\"  onclick=\"getVal()\"></td><td><label for=\"radio-4\" class=\"radio-custom-label\">"
                + opt4 + " </td></tr></table></body></html>");


        return response;
    }

    /**
     * Formats whole seconds as m:ss, or as h:mm:ss once there are 60 minutes or more. For example,
     * 75 gives "1:15"; 3725 gives 62 minutes, so 1 hour, 2 minutes and 5 seconds, shown as
     * "1:02:05".
     */
    String secToTime(int sec) {
        int seconds = sec % 60;
        int minutes = sec / 60;
        if (minutes >= 60) {
            int hours = minutes / 60;
            minutes %= 60;
            return hours + ":" + (minutes < 10 ? "0" + minutes : minutes) + ":" + (seconds < 10 ? "0" + seconds : seconds);
        }

        return minutes + ":" + (seconds < 10 ? "0" + seconds : seconds);
    }

    /**
     * Same receiver cleanup as onDestroy; the exception thrown when unregistering a receiver that
     * is not registered is caught and printed.
     */
    @Override
    protected void onStop() {
        super.onStop();
        try {
            if (finalBroadcastReceiver != null) {
                unregisterReceiver(finalBroadcastReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Required by Current_Question_Click; it does nothing here.
     */
    @Override
    public void updatePreviousData(int quesNo, int ansStatus) {

    }

    public class WebAppInterface {
        /**
         * Instantiate the interface
         */
        public WebAppInterface(Context c) {
        }

        /**
         * Called from the page when an option radio button is selected
         */
        @JavascriptInterface
        public void getvalue(final String ansOptionPos) {
            // The posted runnable is empty, so everything below runs on the thread WebView uses
            // for bridge calls rather than on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });


            try {

                // A non-numeric position falls back to -1, which means unanswered.
                allQuestions.get(selected_position).questiondata.setSelectedOtion(Integer.parseInt(ansOptionPos));
            } catch (Exception e) {
                allQuestions.get(selected_position).questiondata.setSelectedOtion(-1);
            }

            // answer keeps the chosen option's id and optionVal keeps its position; navigation and
            // the submit paths that append to allAnswers read them later.
            answer = allQuestions.get(selected_position).arrayListoptionData.get(Integer.parseInt(ansOptionPos)).getOptionId();
            optionVal = ansOptionPos + "";

            // Re-syncs question_no with the question on screen, then marks it attempted and
            // records its letter in final_status.
            question_no = selected_position + 1;
            attpemd_count.put(question_no, question_no + "");
            final_status.put(question_no, getOption(optionVal));
            System.out.println("ANSWERRRR option pos " + ansOptionPos + " answerrr idd   " + answer + " selected poss  " + selected_position + " option " + getOption(optionVal));
            your_answer_id.put(question_no, answer);
            // Looks up the text for the chosen id; if two options share an id, the last one's text
            // is kept.
            for (int i = 0; i < allQuestions.get(selected_position).arrayListoptionData.size(); i++) {
                if (answer.equalsIgnoreCase(allQuestions.get(selected_position).arrayListoptionData.get(i).getOptionId())) {
                    your_answer.put(question_no, allQuestions.get(selected_position).arrayListoptionData.get(i).getOptionText());
                    System.out.println("ANSWERRRR user option text " + allQuestions.get(selected_position).arrayListoptionData.get(i).getOptionText());
                }
            }
            System.out.println("list final_status  " + final_status);
            System.out.println("list your_answer " + your_answer);
            System.out.println("list your_answer_id " + your_answer_id);
            System.out.println("list correct_answer" + correct_answer);
            System.out.println("list wrong_answer " + wrong_answer);
            System.out.println("list right_answer " + right_answer);
            System.out.println("list dummy_status " + dummy_status);

        }


    }

    /**
     * Background status update started at the end of onCreate. It shows a progress dialog, sends
     * the stored user id to PPUConstants.WEEKLY_TEST_URL_V2 through PrepareRequestHit, and hides
     * the dialog afterwards; the response is kept in jobj_upcoming.
     */
    private class StatusUpdate extends AsyncTask<JSONObject, Void, Integer> {
        JSONObject jobj_history, jobj_upcoming;
        String[] data = new String[0];
        String Request_Upcoming = "";
        Dialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            try {
                dialog = Util.CustomIndoProgress(EntryTestActivity.this);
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
                // The user id comes from pref, which onCreate assigns before starting this task.
                data = new String[]{pref.getString(PPUConstants.USERID, "")};
                jobj_upcoming = PrepareRequestHit(data, Request_Upcoming, 1);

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

}
