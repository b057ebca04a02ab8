/*
 * Runs a timed multiple-choice test screen. onCreate reads the paper JSON from a static constant,
 * parseData turns it into Final_Question objects in the static allQuestions list, and each
 * question is drawn as HTML in a JavaScript-enabled WebView. Tapping an option in the page calls
 * back through the "AndroidMsg" bridge into WebAppInterface.getvalue, which records the choice on
 * the question and in maps keyed by 1-based question number. The arrow buttons and
 * current_ques_click share selected_position (0-based) and question_no (1-based), and save and
 * resume a per-question stopwatch driven by updateTimerThread. A CountdownView tracks the whole
 * test; the back key, end_test or the countdown reaching zero opens a dialog whose submit runs
 * SubmitTest, which posts every answer with its time and opens the report screen on success.
 */
package com.Mivinex.india_new_jan_2019.go_to_school;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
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
import com.Mivinex.Sysavan.Assesment.ReviewObjectiveType;
import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.ConvertHtml;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.AdaptiveTestReportActivity;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.Weekly_Test_WiseAnalysis;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.subject_wise.MoveIndicatorWeekly;
import com.com.em.managers.GenericFontManager;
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

public class GTSAdaptiveTestNonIrt extends AppCompatActivity implements Current_Question_Click {
    /**
     * Holds the parsed paper JSON passed to parseData; SubmitTest later overwrites it with the
     * server's submit response, which its onPostExecute checks for status "1".
     */
    JSONObject jobj;
    /**
     * Loading dialog shown in onCreate before the paper is parsed; parseData dismisses it once the
     * first question is on screen.
     */
    ProgressDialog progDailog;
    Button btn_reset, review_btn, end_test;
    TextView tvTotalTime, tvAttemted, tvSkipped, tvActive, tvTime;
    Chronometer chronometer;
    CountdownView countdownview;
    TextView subject_name;
    private RecyclerView recycler_indicator;
    private RecyclerView.LayoutManager mLayoutManager;
    private WebView txt_question;
    private TextView txt_upcoming_test;
    private ImageView right_button;
    private ImageView left_button;
    private TextView submit_button;
    private TextView timer_quest_txt;
    /**
     * Parsed questions in paper order, indexed by selected_position (0-based), while the maps
     * below are keyed by question number (index + 1). Being static, the list outlives this
     * instance until onDestroy or the next parseData clears it.
     */
    public static ArrayList<Final_Question> allQuestions = new ArrayList<>();
    /**
     * Answer letter per question number: parseData fills 1..n with "N/A", getvalue stores "A" to
     * "D", and reset puts "N/A" back.
     */
    public static HashMap<Integer, String> final_status = new HashMap<>();
    /**
     * Text of the chosen option per question number, filled by getvalue by matching the chosen
     * option id.
     */
    public static HashMap<Integer, String> your_answer = new HashMap<>();
    /**
     * Id of the chosen option per question number, set by getvalue and removed by reset.
     */
    public static HashMap<Integer, String> your_answer_id = new HashMap<>();
    /**
     * Question numbers visited or answered; the review button opens the review screen only when
     * this map is not empty.
     */
    public static HashMap<Integer, String> attpemd_count = new HashMap<>();
    EditText edt_answer;
    private TextView unit_name_header;
    private ImageView back_button;
    private String size;
    private String radio_text_size;
    MoveIndicatorWeekly moveIndicatorAdapter;
    /**
     * Set to this activity in onCreate; the static getQuestonOptionDefault, the tablet checks in
     * the option builders and the async tasks' progress dialogs read it.
     */
    public static Context context;
    /**
     * Submit URL, set in SubmitTest.onPreExecute and used by its background work.
     */
    String Request = "";
    /**
     * 0-based index of the question on screen; every navigation path keeps question_no equal to
     * selected_position + 1.
     */
    int selected_position = 0;
    /**
     * Answers appended when the test is ended from the last question or through end_test; typed
     * text for type "1" questions, otherwise the last chosen option id.
     */
    ArrayList<String> allAnswers = new ArrayList<>();
    /**
     * One slot per question, parallel to allQuestions, starting as "" and receiving the chosen
     * option index (or typed text for type "1" questions) when the student moves on; it is handed
     * to the indicator adapter.
     */
    ArrayList<String> alloptions = new ArrayList<>();
    ArrayList<String> alltimer = new ArrayList<>();
    /**
     * Assignment id from the "assign_auto_id" extra; sent with both server requests and parsed as
     * an int for the report screen.
     */
    String auto_ID = "";
    String student_start_test_time = "";
    /**
     * Option id of the option last tapped, set by getvalue.
     */
    String answer = "";
    /**
     * Allowed test time from the intent, shown after the countdown as "/mm:ss".
     */
    String allowed_time = "";
    /**
     * Paper JSON text copied from PPUConstants.ADAPTIVE_PAPER_TEST in onCreate.
     */
    String jsonData = "";
    /**
     * Remaining test time in milliseconds, as text, from the intent; it starts the main countdown.
     */
    String time_remaining = "";
    String paper_name = "";
    /**
     * Index "0" to "3" of the option last tapped on the current question; navigation copies it
     * into alloptions and then clears it to "".
     */
    String optionVal = "";
    /**
     * Paper id from the intent, parsed as an int and passed to the report screen after a
     * successful submit.
     */
    String paper_iddd = "";
    GridLayoutManager lManager;
    String paper_start_time = "";
    String paper_stop_time = "";
    int selectedposLength = 0;
    long stopTime = 0;
    /**
     * Checked by onDestroy; while it is 0 the static question list is cleared there.
     */
    int backclick = 0;
    /**
     * 1-based number of the question on screen, used as the key into the answer and timer maps.
     */
    int question_no = 1;
    /**
     * Counts shown question-view dialogs; incremented on show and reset to 0 when the dialog's
     * close label is tapped.
     */
    int click_count = 0;
    /**
     * Stopwatch for the current question: timeInMilliseconds is time since startTime_que,
     * timeSwapBuff is an offset added to it, and updatedTime, their sum, is what gets saved per
     * question when the student leaves it.
     */
    long timeInMilliseconds = 0L;
    long timeSwapBuff = 0L;
    long updatedTime = 0L;
    /**
     * MathJax configuration script built in onCreate; createQuestionData embeds it, so that method
     * only gets it after onCreate has run.
     */
    String config = "";
    /**
     * Filled by the SubmitTest constructor with a weak reference to this activity.
     */
    WeakReference<GTSAdaptiveTestNonIrt> questionActivityWeakReference;
    private TextView max_marks;
    private TextView remainig_time;
    TextView remainig_time2;
    private String worksheetServiceId;
    /**
     * Preferences holding the user id and name; assigned in onCreate after parseData and before
     * StatusUpdate starts, since its background work reads the user id.
     */
    SharedPreferences pref;
    private String sma_title;
    private String subscriptionSubjects;
    /**
     * CSS block forcing 48px Verdana question text, no margin, 5px padding and black text on
     * white.
     */
    private String htmlQuesScripts = "<style type=\"text/css\"> .ques_css, .ques_css *, .ques_css strong *, .ques_css font *, .ques_css spanxx *, font, strong, spanxx, table, tr, td, body, font *, strong *, spanxx *, .GramE, spanxx.GramE, spanxx.GramE *, .ques_css spanxx.GramE { font-size:48px !important;font-family:verdana !important; verticalx-align:top !important; font-weight: formula_activity !important; margin:0;padding:5px; color:#000000;background-color:#FFFFFF;.ques_css span{font-size:48px!important; color:red!important} } </style>";


    /**
     * Static builder of a four-option radio page with no option checked. Each radio's onclick runs
     * getVal, which finds the checked radio and passes its value "0" to "3" to
     * AndroidMsg.getvalue. Font size is 20px on tablets and 15px otherwise, checked through the
     * static context, so onCreate must have set it first. Option texts are inserted as raw markup
     * and the page is printed to standard output.
     */
    public static String getQuestonOptionDefault(String optionA, String optionB, String optionC, String optionD) {
        String question = "<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title><script>function getVal() {   var radios = document.getElementsByName(\"radio-group\"); var found = 1; for (var i = 0; i < radios.length; i++) { if (radios[i].checked) {  AndroidMsg.getvalue(radios[i].value);   found = 0;  break; } } } </script><style>.option-list { margin: 0px;   padding: 0px;  list-style: none;}.option-list li { margin-bottom: 10px;   font-family: Gotham, \"Helvetica Neue\", Helvetica, Arial, sans-serif; font-size: " + ((Device_info.isTablet(context))? "20px" : "15px") + ";}.checkbox-custom, .radio-custom {  opacity: 0;    position: absolute;}.checkbox-custom, .checkbox-custom-label, .radio-custom, .radio-custom-label {   display: inline-block; vertical-align: middle;    margin: 5px;   cursor: pointer;}.checkbox-custom-label, .radio-custom-label {   position: relative;}.checkbox-custom + .checkbox-custom-label:before, .radio-custom + .radio-custom-label:before { content: '';   background: #fff;    border: 2px solid #0b70b4; display: inline-block; vertical-align: middle;    width: 12px;   height: 12px;  padding: 2px;  margin-right: 10px;   text-align: center;}.checkbox-custom:checked + .checkbox-custom-label:before { background: #0b70b4;   box-shadow: inset 0px 0px 0px 3px #fff;}.radio-custom + .radio-custom-label:before {    border-radius: 50%;}.radio-custom:checked + .radio-custom-label:before {   background: #0b70b4;   box-shadow: inset 0px 0px 0px 3px #fff;}.radiosansserif{float: left; width:17%;font-size: 15px !important;}.serveranswer{float: left; width:80%;}.serveranswer span{font-size:15px!important} p.sansserif { font-size:10pt !important;font-family:verdana !important;}@media(max-width:768px){.radiosansserif{width:11%}}.checkbox-custom-label p,.radio-custom-label p{margin:0!important}.checkbox-custom-label p span,.radio-custom-label p span{font-size: 15px!important;font-family: initial !important;}</style>" + Util.getMathMlData() + "</head><body><table>  <tr> <td> <strong> A</strong> </td><td><input id=\"radio-1\" name=\"radio-group\" value=\"0\" type=\"radio\"  onclick=\"getVal()\"></td><td><label for=\"radio-1\" class=\"radio-custom-label\">" + optionA + "</td></tr> <tr><td>   <strong> B</strong></td> <td> <input id=\"radio-2\"  name=\"radio-group\" value=\"1\" type=\"radio\"  onclick=\"getVal()\"></td> <td> <label for=\"radio-2\" class=\"radio-custom-label\">" + optionB + "</td> </tr><tr> <td>  <strong> C</strong></td><td><input id=\"radio-3\" name=\"radio-group\" value=\"2\" type=\"radio\"  onclick=\"getVal()\"> </td><td><label for=\"radio-3\" class=\"radio-custom-label\">" + optionC + " </td></tr><tr><td> <strong> D</strong></td><td><input id=\"radio-4\"  name=\"radio-group\" value=\"3\" type=\"radio\"  onclick=\"getVal()\"></td><td><label for=\"radio-4\" class=\"radio-custom-label\">" + optionD + " </td></tr></table></body></html>";
        System.out.println(question);
        return question;
    }

    /**
     * On Lollipop and later, lets the window draw the system bar backgrounds, makes the status bar
     * transparent and sets the gradient drawable as window background so it shows behind the bar.
     * onCreate calls it after setting the status bar colour, so the transparent colour is the one
     * that stays.
     */
    public void setStatusBarGradiantColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            Drawable background = getResources().getDrawable(
                    R.drawable.leader_board_gradient_drawable);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(
                    android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }


    /*
    ********************************************Question View Dialog********************************************************
     */
    public void question_View_dialog(Context context, int poss) {
        // Shows question number poss (1-based, read from allQuestions at poss - 1) in a dialog
        // with its own zoomable WebView, closed only through its close label. The dialog takes 98%
        // of the screen each way; on a 1080 × 2340 screen that is 1058 × 2293 pixels after the int
        // casts.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.question_view_layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final double Width = context.getResources().getDisplayMetrics().widthPixels;
        final double dialogWidth = Width * (0.98);
        final double Height = context.getResources().getDisplayMetrics().heightPixels;
        final double dialogHeight = Height * (0.98);

        dialog.getWindow().setLayout((int) dialogWidth, (int) dialogHeight);

        TextView txt_close = (TextView) dialog.findViewById(R.id.txt_close);
        TextView txt_total_que_dialog = (TextView) dialog.findViewById(R.id.txt_ques_number1);
        final WebView txt_question_dialog = (WebView) dialog.findViewById(R.id.webview_ques1);
        // JavaScript is enabled and caching off for the dialog's WebView, matching the main
        // question view.
        txt_question_dialog.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings_dialog = txt_question_dialog.getSettings();
        webSettings_dialog.setJavaScriptEnabled(true);
        webSettings_dialog.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Hardware layer from KitKat on, software layer before it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            txt_question_dialog.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            txt_question_dialog.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        txt_question_dialog.requestFocus();
        txt_question_dialog.setClickable(true);
        txt_question_dialog.setFocusableInTouchMode(true);
        txt_question_dialog.setFocusable(true);
        txt_question_dialog.setScrollbarFadingEnabled(true);
        txt_question_dialog.setVerticalScrollBarEnabled(true);
        txt_question_dialog.setHorizontalScrollBarEnabled(true);
        txt_question_dialog.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        txt_question_dialog.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        webSettings_dialog.setBuiltInZoomControls(true);
        webSettings_dialog.setDisplayZoomControls(false);
        txt_question_dialog.setBackgroundColor(Color.parseColor("#FFFFFF"));

        // The number label is hidden; the number is written into the HTML as "Q.<poss> " ahead of
        // the question text instead.
        txt_total_que_dialog.setVisibility(View.GONE);
        txt_total_que_dialog.setText("Q " + poss);
        String questionStringnnn = "Q." + (poss) + " " + allQuestions.get(poss - 1).questiondata.getQuestion();

        questionStringnnn = getQuestion_dialog(questionStringnnn);

        // Loading with PPUConstants.ServerUrl as base lets relative links in the question markup
        // resolve against that server.
        txt_question_dialog.loadDataWithBaseURL(PPUConstants.ServerUrl, questionStringnnn, "text/html", "UTF-8", "");

        txt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                click_count = 0;
            }
        });
        // Counts each show; the close listener puts it back to 0.
        click_count = click_count + 1;
        System.out.println("click_count  " + click_count);
        dialog.show();
    }

    /**
     * Handles the return from the review screen, which review_btn starts with request code 2. The
     * "que_poss" extra is the 1-based question to open and goes to current_ques_click; a null
     * intent, a missing extra or non-numeric text throws inside the try and leaves the current
     * question on screen.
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
     * Picks the builder whose radio is pre-checked: "0" checks A, "1" B, "2" C and "3" D; any
     * other id returns an empty string, and a null id throws.
     */
    private String getValue(String optionid, String optionA, String optionB, String optionC, String optionD) {
        String questionString = "";
        if (optionid.equals("0")) {
            questionString = getQuestonOption1(optionA, optionB, optionC, optionD);
        } else if (optionid.equals("1")) {
            questionString = getQuestonOption2(optionA, optionB, optionC, optionD);
        } else if (optionid.equals("2")) {
            questionString = getQuestonOption3(optionA, optionB, optionC, optionD);
        } else if (optionid.equals("3")) {
            questionString = getQuestonOption4(optionA, optionB, optionC, optionD);
        }
        return questionString;
    }

    /**
     * Dialog opened when the student tries to move past the last question. Its own countdown
     * starts from timerValue, the remaining milliseconds; submit runs SubmitTest and closes it,
     * close only dismisses it. Width is 30% of the screen on tablets and 90% on phones, so 972
     * pixels on a 1080-pixel-wide phone. Any exception while building it is swallowed and no
     * dialog appears.
     */
    public void exit(Context context, long timerValue) {
        try {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.submit_weeklytest);
            dialog.setCanceledOnTouchOutside(false);

            TextView btn_submit = (TextView) dialog.findViewById(R.id.btn_submit);
            TextView btn_close = (TextView) dialog.findViewById(R.id.btn_close);
            TextView tv_submit_test_before_time = (TextView) dialog.findViewById(R.id.tv_submit_test_before_time);
            // tv_note is looked up with an id from the com.ebs.android.sdk resources rather than
            // this app's own resource class.
            TextView tv_note = (TextView) dialog.findViewById(com.ebs.android.sdk.R.id.tv_note);
            TextView tv_note_description = (TextView) dialog.findViewById(R.id.tv_description_weekly_test);

            final double Width, dialogWidth;
            if (Device_info.isTablet(this)) {
                Width = getResources().getDisplayMetrics().widthPixels;
                dialogWidth = Width * (0.3);
            } else {
                Width = getResources().getDisplayMetrics().widthPixels;
                dialogWidth = Width * (0.9);
            }
            final double Height = getResources().getDisplayMetrics().heightPixels;
            final double dialogHeight = Height * (0.9);

            dialog.getWindow().setLayout((int) dialogWidth, (int) dialogHeight);

            CountdownView cv = (CountdownView) dialog.findViewById(R.id.countdownview_dialog);
            // Starts the dialog's countdown from the remaining time so it runs alongside the main
            // one; its end listener takes no action.
            cv.start(timerValue);
            try {
                cv.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }


            // All dialog labels come from Constants rather than string resources.
            tv_submit_test_before_time.setText(Constants.ended_test_before_time);
            tv_note.setText(Constants.note);
            tv_note_description.setText(Constants.weekly_test_description);

            btn_submit.setText(Constants.submit_small);
            btn_close.setText(Constants.txt_close);

            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Submission runs in the background; this dialog closes right away while
                        // SubmitTest shows its own progress dialog.
                        new SubmitTest(GTSAdaptiveTestNonIrt.this).execute();
                        dialog.dismiss();
                        dialog.cancel();
                    } catch (Exception ignored) {
                    }
                }
            });

            btn_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    dialog.cancel();
                }
            });
            // The dialog was just created and is not yet showing, so show() runs.
            if (dialog.isShowing()) {
            } else {
                dialog.show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Dialog opened when the main countdown reaches zero. It offers only the view-report button,
     * which submits the test through SubmitTest, and it ignores touches outside it. It takes 90%
     * of the screen each way on every device.
     */
    public void timeUp(Context context) {
        try {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.weekly_test_time_up_dialog);
            dialog.setCanceledOnTouchOutside(false);

            final double Width, dialogWidth;
            Width = getResources().getDisplayMetrics().widthPixels;
            dialogWidth = Width * (0.9);
            final double Height = getResources().getDisplayMetrics().heightPixels;
            final double dialogHeight = Height * (0.9);

            dialog.getWindow().setLayout((int) dialogWidth, (int) dialogHeight);

            TextView btn_viewReport = (TextView) dialog.findViewById(R.id.btn_viewReport);
            TextView tv_time_up = (TextView) dialog.findViewById(R.id.tv_time_up);
            TextView timeup_description = (TextView) dialog.findViewById(R.id.timeup_description);

            tv_time_up.setText(Constants.oops_time_up);
            timeup_description.setText(Constants.oops_time_up_description);

            btn_viewReport.setText(Constants.view_report);

            // The only exit from this dialog is submission; there is no close button.
            btn_viewReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        new SubmitTest(GTSAdaptiveTestNonIrt.this).execute();
                        dialog.dismiss();
                        dialog.cancel();
                    } catch (Exception ignored) {
                    }
                }
            });


            if (dialog.isShowing()) {
            } else {
                dialog.show();
            }

        } catch (Exception e) {
        }
    }

    /**
     * Confirmation opened by the back key, the back button and end_test. Its countdown starts from
     * before_time, the remaining milliseconds; close only dismisses it, while submit logs two
     * analytics events and then runs SubmitTest. Width is 30% of the screen on tablets and 90% on
     * phones.
     */
    public void beforeTime(Context context, long before_time) {
        try {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.before_time_weekly_test_dialog);
            dialog.setCanceledOnTouchOutside(false);

            final double Width, dialogWidth;
            if (Device_info.isTablet(this)) {
                Width = getResources().getDisplayMetrics().widthPixels;
                dialogWidth = Width * (0.3);
            } else {
                Width = getResources().getDisplayMetrics().widthPixels;
                dialogWidth = Width * (0.9);
            }
            final double Height = getResources().getDisplayMetrics().heightPixels;
            final double dialogHeight = Height * (0.9);

            dialog.getWindow().setLayout((int) dialogWidth, (int) dialogHeight);

            final CountdownView cv = (CountdownView) dialog.findViewById(R.id.countdownview_dialog);
            TextView btn_viewReport = (TextView) dialog.findViewById(R.id.btn_viewReport);
            TextView btn_close = (TextView) dialog.findViewById(R.id.btn_close);
            TextView tv_submit_test_before = (TextView) dialog.findViewById(R.id.tv_submit_test_before);

            TextView txt_time_remaining = (TextView) dialog.findViewById(R.id.txt_time_remaining);

            tv_submit_test_before.setText(Constants.submit_test_before_time);
            btn_close.setText(Constants.drawer_close);
            txt_time_remaining.setText(Constants.remaining_time);
            btn_viewReport.setText(Constants.submit_small);

            // The dialog's countdown only displays the remaining time; its end listener takes no
            // action.
            cv.start(before_time);
            try {
                cv.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
            btn_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        dialog.dismiss();
                    } catch (Exception ignored) {
                    }
                }
            });

            btn_viewReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Logging failures are caught on their own so they cannot block the submit
                        // that follows.
                        UtilCommon.logFireBaseEvents(GTSAdaptiveTestNonIrt.this, pref, PPUConstants.FIREBASE_SUBMIT_BUTTON, subscriptionSubjects, worksheetServiceId, sma_title);
                        UtilCommon.logFireBaseEvents(GTSAdaptiveTestNonIrt.this, pref, "end_test_popup", subscriptionSubjects, worksheetServiceId, sma_title);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        new SubmitTest(GTSAdaptiveTestNonIrt.this).execute();
                        dialog.dismiss();
                        dialog.cancel();
                    } catch (Exception ignored) {
                    }
                }
            });


            if (dialog.isShowing()) {
            } else {
                dialog.show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * The back key opens the end-test confirmation with the time left on the main countdown, and
     * the event is then passed on to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Remaining time in milliseconds from the countdown's hours, minutes and seconds: 1 h
            // 2 min 5 s gives 3,600,000 + 120,000 + 5,000 = 3,725,000. Anything below a whole
            // second is dropped.
            long take_time = countdownview.getHour() * 60 * 60 * 1000 + countdownview.getMinute() * 60 * 1000 + countdownview.getSecond() * 1000;
            beforeTime(this, take_time);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Turns the paper JSON into Final_Question objects and shows the first question. Expected
     * shape: paperJson.data is an array whose items hold questionData (questionId, questionType,
     * questionMarks, question1, explanatation1) and optionData.options, each with optionId and
     * optionText1. Every question starts with selected option -1 and gets a "" slot in alloptions.
     * Any parse error is printed and only the spinner is closed.
     */
    private void parseData(JSONObject obj) {
        final SpotsDialog dialog = new SpotsDialog(this);
        dialog.show();
        // allQuestions is static, so questions from an earlier paper are dropped before this one
        // is added.
        allQuestions.clear();
        allAnswers.clear();
        try {
            jobj = obj;
            if (jobj != null) {
                try {
                    JSONObject jsonObject = jobj
                            .optJSONObject("paperJson");
                    JSONArray jsonArray = jsonObject
                            .optJSONArray("data");

                    // A missing or empty data array skips the loop and leaves the question list
                    // empty.
                    if (jsonArray != null && jsonArray.length() > 0) {

                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jsonObjectData = jsonArray
                                    .optJSONObject(i);

                            JSONObject jsonObjectQuestionData = jsonObjectData
                                    .optJSONObject("questionData");

                            Questiondata questionData = new Questiondata();
                            questionData.setQuestionid(jsonObjectQuestionData
                                    .optString("questionId"));
                            questionData.setQuestiontype(jsonObjectQuestionData
                                    .optString("questionType"));
                            questionData
                                    .setQuestionmarks(jsonObjectQuestionData
                                            .optString("questionMarks"));
                            questionData.setQuestion(jsonObjectQuestionData
                                    .optString("question1"));
                            questionData
                                    .setExplanatation(jsonObjectQuestionData
                                            .optString("explanatation1"));

                            // -1 marks the question as unanswered; SubmitTest sends an empty
                            // answer for it.
                            questionData
                                    .setSelectedOtion(-1);

                            //OPTION DATA
                            JSONObject jsonObjectOptionData = jsonObjectData
                                    .optJSONObject("optionData");
                            JSONArray jsonArrayOptions = jsonObjectOptionData
                                    .optJSONArray("options");

                            ArrayList<OptionData> arrayListOption_Data = new ArrayList<>();
                            // A question without optionData or options throws here, which ends the
                            // whole parse at the outer catch.
                            for (int z = 0; z < jsonArrayOptions.length(); z++) {
                                OptionData addOption_Data = new OptionData();
                                JSONObject jsonObjectOption_data = (JSONObject) jsonArrayOptions
                                        .opt(z);
                                addOption_Data
                                        .setOptionId(jsonObjectOption_data
                                                .optString("optionId"));
                                addOption_Data
                                        .setOptionText(jsonObjectOption_data
                                                .optString("optionText1"));
                                arrayListOption_Data.add(addOption_Data);

                            }

                            Final_Question final_question = new Final_Question();
                            final_question.questiondata = questionData;
                            final_question.arrayListoptionData = arrayListOption_Data;
                            allQuestions.add(final_question);
                            // Keeps alloptions the same length as allQuestions so the indicator
                            // adapter can read one slot per question.
                            alloptions.add("");
                        }

                    }

                    // Runs only when at least one question was parsed: the stopwatch starts for
                    // question 1, every number from 1 to n is set to "N/A", and the first question
                    // is drawn.
                    if (allQuestions.size() > 0) {

                        startTime_que = SystemClock.uptimeMillis();
                        // Starts the stopwatch loop, counting from the startTime_que just set.
                        customHandler.postDelayed(updateTimerThread, 0);
                        for (int i = 1; i <= allQuestions.size(); i++) {
                            final_status.put(i, "N/A");
                        }
                        String questionString = "";
                        Final_Question object1 = allQuestions.get(0);
                        txt_upcoming_test.setText(object1.questiondata.getQuestionmarks());
                        int getAnswer;
                        try {
                            getAnswer = object1.questiondata.getSelectedOtion();
                            LogEm.e("EM", "::::::::::::::Answer Status:::::::" + getAnswer);
                        } catch (Exception e) {
                            getAnswer = -1;
                        }
                        // Passes the first four option texts, the question text and the current
                        // selection to ConvertHtml; a question with fewer than four options throws
                        // here and skips the rest of this block.
                        questionString = ConvertHtml.getQuestonOptionIndo(object1.arrayListoptionData.get(0).getOptionText(), object1.arrayListoptionData.get(1).getOptionText(), object1.arrayListoptionData.get(2).getOptionText(), object1.arrayListoptionData.get(3).getOptionText(), this, object1.questiondata.getQuestion(), getAnswer, true, false);

                        txt_question.loadDataWithBaseURL(PPUConstants.ServerUrl, questionString, "text/html", "UTF-8", "");
                        txt_question.loadDataWithBaseURL(PPUConstants.ServerUrl, questionString, "text/html", "UTF-8", "");

                        // The loading dialog from onCreate closes only once the first question is
                        // loaded.
                        progDailog.dismiss();
                        // The indicator strip is built from allQuestions, the current index and
                        // alloptions, and laid out horizontally.
                        moveIndicatorAdapter = new MoveIndicatorWeekly(this, allQuestions, selected_position, alloptions, "next", false);
                        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                        recycler_indicator.setLayoutManager(mLayoutManager);
                        recycler_indicator.setAdapter(moveIndicatorAdapter);
                    }
                    // The parse spinner is closed on success and in both catch blocks.
                    dialog.dismiss();
                } catch (Exception e) {

                    dialog.dismiss();
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            dialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * uptimeMillis mark from which the current question's stopwatch counts; it is moved back by a
     * question's stored time when that question is revisited so its clock resumes.
     */
    private long startTime_que = 0L;
    private Handler customHandler = new Handler();
    /**
     * Keyed by question number like the maps below; getvalue records "correct" or "incorrect"
     * here.
     */
    private HashMap<Integer, String> answer_status = new HashMap<>();
    /**
     * Milliseconds spent per question number, stored as text; SubmitTest turns each entry into
     * whole seconds for "time_taken".
     */
    private HashMap<Integer, String> timer_taken_per_qstn = new HashMap<>();
    private HashMap<Integer, String> right_answer = new HashMap<>();
    /**
     * After getvalue runs, a question number is in correct_answer or in wrong_answer, not both;
     * reset removes it from each.
     */
    private HashMap<Integer, String> correct_answer = new HashMap<>();
    private HashMap<Integer, String> wrong_answer = new HashMap<>();
    /**
     * Holds the chosen option index per question number, written by getvalue whether or not the
     * answer is right.
     */
    private HashMap<Integer, String> dummy_status = new HashMap<>();
    /**
     * Ticks the current question's stopwatch on the main thread. Example: updatedTime 125,400 ms
     * gives secs 125, mins 2, secs 5, shown as " 2:05". It reposts itself with no delay, so it
     * runs again on each pass of the message loop until removeCallbacks in onDestroy or at the
     * countdown's end.
     */
    private Runnable updateTimerThread = new Runnable() {
        public void run() {
            // With timeSwapBuff at 0, updatedTime is simply the time since startTime_que.
            timeInMilliseconds = SystemClock.uptimeMillis() - startTime_que;
            updatedTime = timeSwapBuff + timeInMilliseconds;
            int secs = (int) (updatedTime / 1000);
            int mins = secs / 60;
            secs = secs % 60;
            int milliseconds = (int) (updatedTime % 1000);
            try {
                timer_quest_txt.setText(" " + mins + ":"
                        + String.format("%02d", secs));
            } catch (Exception e) {
                e.printStackTrace();
            }
            customHandler.postDelayed(this, 0);
        }
    };

    /**
     * Jumps to question que_poss (1-based), used when the review screen returns a choice. It saves
     * the running stopwatch time, resumes the target's stopwatch from its stored time or from
     * zero, updates arrow visibility, fills a slot in alloptions, redraws the question and
     * rebuilds the indicator strip. Any exception is printed and may leave the screen partly
     * updated.
     */
    @Override
    public void current_ques_click(final int que_poss) {
        try {
            // Keeps the number of the question being left before question_no is overwritten.
            int previousposition = question_no;
            System.out.println("que_poss " + que_poss);
            question_no = que_poss;
            selected_position = question_no - 1;
            String ans = edt_answer.getText().toString();

            // When the target has no stored time, the time so far is saved under the question
            // being left and the stopwatch restarts from zero; otherwise the target's entry is
            // replaced with the running time.
            if (!timer_taken_per_qstn.containsKey(question_no)) {
                timer_taken_per_qstn.put(previousposition, ""
                        + (updatedTime));
                System.out.println("previous_time qq nxt " + (updatedTime));
                startTime_que = SystemClock.uptimeMillis();

                /********************************RUNABLE*********************************************/
                customHandler.postDelayed(updateTimerThread, 0);
            } else {
                int val = Integer.valueOf(timer_taken_per_qstn
                        .get(question_no));
                timer_taken_per_qstn.put(question_no, ""
                        + (updatedTime));
                System.out.println("previous_time nxt " + val + " updatedTime " + (updatedTime));
            }
            System.out.println("previous_time next " + timer_taken_per_qstn);
            System.out.println("que_poss " + selected_position);
            left_button.setVisibility(View.VISIBLE);
            // The back arrow is hidden on the first question and the forward arrow on the last;
            // submit_button stays hidden in both cases.
            if (selected_position == 0) {
                left_button.setVisibility(View.GONE);

            } else {
                left_button.setVisibility(View.VISIBLE);
            }
            if ((allQuestions.size() - 1 == selected_position)) {
                right_button.setVisibility(View.GONE);
                submit_button.setVisibility(View.GONE);
            } else {
                right_button.setVisibility(View.VISIBLE);
                submit_button.setVisibility(View.GONE);
            }

            // The target is marked visited, then its stopwatch resumes: with a stored time t,
            // startTime_que becomes now - t, so the next tick shows t and keeps counting; t =
            // 30,000 shows " 0:30". Without a stored time the count starts at zero.
            if (selected_position < allQuestions.size()) {
                attpemd_count.put(question_no, "" + question_no);
                if (question_no > timer_taken_per_qstn.size()) {
                    if (timer_taken_per_qstn.containsKey(question_no)) {
                        startTime_que = SystemClock.uptimeMillis() - Integer.valueOf(timer_taken_per_qstn.get(question_no));
                        /********************************RUNABLE*********************************************/
                        customHandler.postDelayed(updateTimerThread, 0);
                    } else {
                        startTime_que = SystemClock.uptimeMillis();
                        /********************************RUNABLE*********************************************/
                        customHandler.postDelayed(updateTimerThread, 0);
                    }
                } else {
                    if (timer_taken_per_qstn.containsKey(question_no)) {
                        startTime_que = SystemClock.uptimeMillis() - Integer.valueOf(timer_taken_per_qstn.get(question_no));
                        /********************************RUNABLE*********************************************/
                        customHandler.postDelayed(updateTimerThread, 0);
                    } else {
                        startTime_que = SystemClock.uptimeMillis();
                        /********************************RUNABLE*********************************************/
                        customHandler.postDelayed(updateTimerThread, 0);
                    }
                }
                if (allQuestions.get(selected_position) != null) {
                    Final_Question object = allQuestions.get(selected_position);
                    txt_upcoming_test.setText(object.questiondata.getQuestionmarks());
                    String current_questionType;

                    // Gets type of the question for next Que
                    if (selected_position > 0) {
                        current_questionType = allQuestions
                                .get(selected_position - 1).questiondata
                                .getQuestiontype();

                    } else {
                        current_questionType = allQuestions
                                .get(selected_position).questiondata
                                .getQuestiontype();

                    }

                    // The slot written is the one before the target, or the target itself when it
                    // is the first question: type "1" questions store the typed text, others store
                    // optionVal if an option was tapped and otherwise keep their value.
                    if ((current_questionType).equals("1")) {
                        alloptions.set(selected_position - 1, ans);
                    } else {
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
                    // The stored selection, -1 when unanswered, is handed to ConvertHtml so the
                    // redrawn page can show the earlier choice.
                    int getAnswer;
                    try {
                        getAnswer = object.questiondata.getSelectedOtion();
                        LogEm.e("EM", "::::::::::::::Answer Status:::::::" + getAnswer);
                    } catch (Exception e) {
                        getAnswer = -1;
                    }
                    String questionString = ConvertHtml.getQuestonOptionIndo(object.arrayListoptionData.get(0).getOptionText(), object.arrayListoptionData.get(1).getOptionText(), object.arrayListoptionData.get(2).getOptionText(), object.arrayListoptionData.get(3).getOptionText(), this, object.questiondata.getQuestion(), getAnswer, true, false);

                    txt_question.loadDataWithBaseURL(PPUConstants.ServerUrl, questionString, "text/html", "UTF-8", "");

                    // Clearing optionVal keeps the next question from inheriting this tap.
                    optionVal = "";
                    moveIndicatorAdapter = new MoveIndicatorWeekly(this, allQuestions, selected_position, this.alloptions, "next", false);
                    mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                    recycler_indicator.setLayoutManager(mLayoutManager);
                    recycler_indicator.setAdapter(moveIndicatorAdapter);
                    // Scrolls the strip to its end and then to the current index so the current
                    // indicator is in view.
                    recycler_indicator.getLayoutManager().smoothScrollToPosition(recycler_indicator, null, moveIndicatorAdapter.getItemCount() - 1);


                    recycler_indicator.scrollToPosition(selected_position);
                }
            } else {
                // Reached when que_poss lies past the last question; opens the exit dialog with
                // the remaining milliseconds.
                long take_time = countdownview.getHour() * 60 * 60 * 1000 + countdownview.getMinute() * 60 * 1000 + countdownview.getSecond() * 1000;
                exit(this, take_time);
                if (allQuestions.get(selected_position).questiondata
                        .getQuestiontype().equals("1")) {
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
     * Sets up the screen in order: orientation and window colours, view lookups and labels, the
     * WebView with its JavaScript bridge and MathJax hook, the timing extras and main countdown,
     * fresh answer maps, the parsed paper, the button listeners, and last the StatusUpdate
     * request. The views and progDailog must exist before parseData runs because it fills and
     * dismisses them.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tablets are locked to landscape, phones to portrait.
        if (Device_info.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
            }
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_question_objective);
        new PreventScreenCapture(this);

        // context must be set before any option builder or async task reads it.
        context = this;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.Attenance_screen_primary));
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.Attenance_screen_primary));
        }
        // auto_ID is read again further down from the same extra.
        auto_ID = getIntent().getStringExtra("assign_auto_id");
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        setStatusBarGradiantColor();
        recycler_indicator = (RecyclerView) findViewById(R.id.recycler_indicator);
        txt_upcoming_test = (TextView) findViewById(R.id.txt_max_marks);
        submit_button = (TextView) findViewById(R.id.submit_button);
        timer_quest_txt = (TextView) findViewById(R.id.timer_quest_txt);
        unit_name_header = (TextView) findViewById(R.id.unit_name_header);

        txt_question = (WebView) findViewById(R.id.txt_question);
        edt_answer = (EditText) findViewById(R.id.edt_answer);
        right_button = (ImageView) findViewById(R.id.right_button);
        left_button = (ImageView) findViewById(R.id.left_button);

        back_button = (ImageView) findViewById(R.id.back_button);

        btn_reset = (Button) findViewById(R.id.btn_reset);
        end_test = (Button) findViewById(R.id.end_test);

        review_btn = (Button) findViewById(R.id.review_btn);
        txt_question = (WebView) findViewById(R.id.txt_question);
        subject_name = (TextView) findViewById(R.id.subject_name);
        subject_name.setText(PPUConstants.subjectname_weekly);
        remainig_time2 = (TextView) findViewById(R.id.remainig_time2);
        max_marks = (TextView) findViewById(R.id.max_marks);
        tvTotalTime = (TextView) findViewById(R.id.remainig_time);
        tvAttemted = (TextView) findViewById(com.torvirix.R.id.txt_attempted);
        tvActive = (TextView) findViewById(com.torvirix.R.id.txt_active);
        tvSkipped = (TextView) findViewById(R.id.tv_skipped);
        tvTime = (TextView) findViewById(R.id.allowed_time);
        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, PPUConstants.FIREBASE_WEEKLY_QUESTION_SCREEN);
            GlobalAppClass.getFirebaseAnalytics().logEvent(PPUConstants.FIREBASE_WEEKLY_QUESTION_SCREEN, bundle);
            GlobalAppClass.getFirebaseAnalytics().setAnalyticsCollectionEnabled(true);
            UtilCommon.logFireBaseEvents(this, pref, PPUConstants.FIREBASE_WEEKLY_QUESTION_SCREEN, subscriptionSubjects, worksheetServiceId, sma_title);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvTotalTime.setText(Constants.txttotaltime);
        tvAttemted.setText(Constants.attempted);
        tvActive.setText(Constants.txt_active);
        // When the SKIPPED constant is the plain word "SKIPPED" in any case, "Skipped" is shown
        // instead; any other value is shown as it is.
        if (Constants.SKIPPED.equalsIgnoreCase("SKIPPED"))
            tvSkipped.setText("Skipped");
        else
            tvSkipped.setText(Constants.SKIPPED);
        tvTime.setText(Constants.time_caps);
        btn_reset.setText(Constants.txt_msg_reset);
        review_btn.setText(Constants.review);
        end_test.setText(Constants.end_test);

        txt_question.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = txt_question.getSettings();
        // JavaScript must stay on: the option pages call getVal on a tap and onPageFinished runs
        // MathJax typesetting.
        webSettings.setJavaScriptEnabled(true);
        // The bridge is registered under "AndroidMsg", the name the option pages call as
        // AndroidMsg.getvalue; renaming either side stops answers from being recorded.
        WebAppInterface webAppInterface = new WebAppInterface(this);
        txt_question.addJavascriptInterface(
                webAppInterface, "AndroidMsg");
        // Wide viewport with overview mode fits the page to the screen width; pinch zoom stays on
        // with the on-screen buttons hidden.
        txt_question.getSettings()
                .setUseWideViewPort(true);
        txt_question.getSettings()
                .setLoadWithOverviewMode(true);
        webSettings
                .setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        // LOAD_NO_CACHE makes every question load skip the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Hardware layer from KitKat on, software layer before it.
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
        // Scroll bars are hidden on the main question view, unlike the question-view dialog.
        txt_question.setVerticalScrollBarEnabled(false);
        txt_question
                .setHorizontalScrollBarEnabled(false);

        txt_question.getSettings().setRenderPriority
                (WebSettings.RenderPriority.HIGH);
        txt_question.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        // MathJax settings: no status messages, fast preview, automatic line breaks at the
        // container width, $...$ for inline and $$...$$ for display maths with escapes processed,
        // and the mhchem extension loaded from the bundled assets. createQuestionData places this
        // inside a text/x-mathjax-config script.
        config = "MathJax.Hub.Config({\n" +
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
        // Each finished page load queues a MathJax typeset pass, so formulas are typeset after the
        // HTML has rendered.
        txt_question.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.d("WebView", "onPageFinished " + url);
                // Typeset the math once the page is loaded
                view.loadUrl("javascript:MathJax.Hub.Queue(['Typeset',MathJax.Hub]);");
            }

        });
        // Indeterminate loading dialog; parseData dismisses it after the first question is shown.
        progDailog = ProgressDialog.show(GTSAdaptiveTestNonIrt.this, "Loading..",
                "Please wait.. ", true);

        auto_ID = getIntent().getStringExtra("assign_auto_id");
        student_start_test_time = getIntent().getStringExtra("student_start_test_time");

        allowed_time = getIntent().getStringExtra("allowed_time");
        //SET THE ALLOWED TIME
        if (allowed_time != null) {
            if (allowed_time.contains(":")) {
                remainig_time2.setText("/" + allowed_time);
            } else {
                remainig_time2.setText("/" + allowed_time + ":" + "00");
            }
        }

        // The paper JSON comes from a static field rather than the intent; WEEKLY_PAPER is then
        // emptied.
        jsonData = PPUConstants.ADAPTIVE_PAPER_TEST;
        PPUConstants.WEEKLY_PAPER = "";

        time_remaining = getIntent().getStringExtra("time_remaining");
        paper_name = getIntent().getStringExtra("paper_name");
        paper_iddd = getIntent().getStringExtra("paper_id");
        paper_start_time = getIntent().getStringExtra("paper_start_time");
        paper_stop_time = getIntent().getStringExtra("paper_stop_time");
        chronometer = (Chronometer) findViewById(butterknife.R.id.chronometer);
        countdownview = (CountdownView) findViewById(R.id.countdownview);

        // time_remaining is the remaining test time in milliseconds; a missing or non-numeric
        // extra throws here, outside any try.
        countdownview.start(Long.parseLong(time_remaining));
        try {
            // At zero the per-question stopwatch stops and the time-up dialog leaves submission as
            // the only way on.
            countdownview.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    customHandler.removeCallbacks(updateTimerThread);
                    timeUp(GTSAdaptiveTestNonIrt.this);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Every answer and timer map, the static ones included, is replaced before parsing so
            // answers from an earlier run of this screen are not carried into this test.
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
        }
        // pref is set only here; the listeners and StatusUpdate that read it run after this point.
        pref = SharedPrefrences.getPreferences(this);

        // Reset clears the current question's answer: final_status goes back to "N/A", its answer,
        // correctness and status entries are removed, the selected option becomes -1 and the
        // question is redrawn with nothing checked.
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Final_Question object = allQuestions.get(selected_position);
                // question_no is re-derived from selected_position before it is used as a key.
                question_no = selected_position + 1;
                if (final_status.containsKey(question_no)) {
                    final_status.put(question_no, "N/A");
                }
                your_answer.remove(question_no);
                your_answer_id.remove(question_no);
                if (correct_answer.containsKey(question_no)) {
                    correct_answer.remove(question_no);
                }
                if (wrong_answer.containsKey(question_no)) {
                    wrong_answer.remove(question_no);
                }
                if (right_answer.containsKey(question_no)) {
                    right_answer.remove(question_no);
                }
                if (dummy_status.containsKey(question_no)) {
                    dummy_status.remove(question_no);
                }
                if (answer_status.containsKey(question_no)) {
                    answer_status.remove(question_no);
                }

                if (attpemd_count.containsKey("" + question_no)) {
                    attpemd_count.remove("" + question_no);
                }


                System.out.println("list final_status  " + final_status);
                System.out.println("list your_answer " + your_answer);
                System.out.println("list your_answer_id " + your_answer_id);
                System.out.println("list correct_answer" + correct_answer);
                System.out.println("list wrong_answer " + wrong_answer);
                System.out.println("list right_answer " + right_answer);
                System.out.println("list dummy_status " + dummy_status);
                System.out.println("list answer_status " + answer_status);
                System.out.println("list attpemd_count " + attpemd_count);

                int getAnswer;
                try {
                    // -1 marks the question unanswered again, so SubmitTest sends an empty answer
                    // for it.
                    object.questiondata.setSelectedOtion(-1);
                    getAnswer = object.questiondata.getSelectedOtion();
                    LogEm.e("EM", "::::::::::::::Answer Status:::::::" + getAnswer);
                } catch (Exception e) {
                    getAnswer = -1;
                }
                // Redrawing with -1 shows the question with no option marked.
                String questionString = ConvertHtml.getQuestonOptionIndo(object.arrayListoptionData.get(0).getOptionText(), object.arrayListoptionData.get(1).getOptionText(), object.arrayListoptionData.get(2).getOptionText(), object.arrayListoptionData.get(3).getOptionText(), GTSAdaptiveTestNonIrt.this, object.questiondata.getQuestion(), getAnswer, true, false);

                txt_question.loadDataWithBaseURL(PPUConstants.ServerUrl, questionString, "text/html", "UTF-8", "");
            }


        });

        // Back arrow: marks the current question visited and saves its stopwatch time; unless on
        // the first question it then steps back one, resumes that question's stopwatch from its
        // stored time, redraws it and rebuilds the indicator strip with the "previous" direction.
        // On the first question it only shows a toast.
        left_button.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("LongLogTag")
            @Override
            public void onClick(View v) {
                try {
                    if (attpemd_count.containsKey("" + question_no)) {
                        attpemd_count.put(question_no, "" + question_no);
                    } else {
                        attpemd_count.put(question_no, "" + question_no);
                    }
                    int val = 0;
                    // The running time replaces any earlier value, because the stopwatch resumed
                    // from that value and already includes it.
                    if (timer_taken_per_qstn.containsKey(question_no)) {
                        val = Integer.valueOf(timer_taken_per_qstn
                                .get(question_no));
                        timer_taken_per_qstn.put(question_no, ""
                                + (updatedTime));
                    } else {
                        timer_taken_per_qstn.put(question_no, ""
                                + (updatedTime));
                    }
                    System.out.println("previous_time qq prev qq " + (updatedTime) + "   " + question_no);
                    System.out.println("previous_time prev " + timer_taken_per_qstn);
                    if (selected_position > 0) {
                        // Leaving index 1 lands on the first question, so the back arrow is
                        // hidden.
                        if (selected_position == 1) {
                            left_button.setVisibility(View.GONE);

                        }
                        right_button.setVisibility(View.VISIBLE);
                        submit_button.setVisibility(View.GONE);
                        selected_position = selected_position - 1;
                        question_no = selected_position + 1;

                        System.out.println("previous_time qq prev qqqq " + selected_position + "   " + question_no);
                        // Resuming from a stored "45000" puts startTime_que 45 seconds back, so
                        // the display continues from " 0:45".
                        if (timer_taken_per_qstn.containsKey(question_no)) {
                            startTime_que = SystemClock.uptimeMillis() - Integer.valueOf(timer_taken_per_qstn.get(question_no));
                            /********************************RUNABLE*********************************************/
                            customHandler.postDelayed(updateTimerThread, 0);
                        } else {
                            startTime_que = SystemClock.uptimeMillis();
                            /********************************RUNABLE*********************************************/
                            customHandler.postDelayed(updateTimerThread, 0);
                        }
                        Final_Question object = allQuestions.get(selected_position);

                        String questionString;
                        int getAnswer;
                        try {
                            getAnswer = object.questiondata.getSelectedOtion();
                            LogEm.e("EM", "::::::::::::::Answer Status:::::::" + getAnswer);
                        } catch (Exception e) {
                            getAnswer = -1;
                        }
                        questionString = ConvertHtml.getQuestonOptionIndo(object.arrayListoptionData.get(0).getOptionText(), object.arrayListoptionData.get(1).getOptionText(), object.arrayListoptionData.get(2).getOptionText(), object.arrayListoptionData.get(3).getOptionText(), GTSAdaptiveTestNonIrt.this, object.questiondata.getQuestion(), getAnswer, true, false);
                        txt_question.loadDataWithBaseURL(PPUConstants.ServerUrl, questionString, "text/html", "UTF-8", "");
                        txt_upcoming_test.setText(object.questiondata.getQuestionmarks());
                        // The strip is rebuilt from scratch with the new index; unlike the forward
                        // path, the question left is not written into alloptions here.
                        moveIndicatorAdapter = new MoveIndicatorWeekly(GTSAdaptiveTestNonIrt.this, allQuestions, selected_position, alloptions, "previous", false);
                        mLayoutManager = new LinearLayoutManager(GTSAdaptiveTestNonIrt.this, LinearLayoutManager.HORIZONTAL, false);
                        recycler_indicator.setLayoutManager(mLayoutManager);
                        recycler_indicator.setAdapter(moveIndicatorAdapter);
                        recycler_indicator.scrollToPosition(selected_position);

                    } else {
                        Toast.makeText(GTSAdaptiveTestNonIrt.this,
                                "You are at first question", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Forward arrow: saves the current question's stopwatch time; unless on the last question
        // it then advances one, hides the forward arrow on reaching the last, marks the new
        // question visited, resumes its stopwatch, redraws it and writes the answer of the
        // question just left into alloptions. On the last question it opens the exit dialog with
        // the remaining time and appends the current answer to allAnswers.
        right_button.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("LongLogTag")
            @Override
            public void onClick(View v) {
                try {
                    left_button.setVisibility(View.VISIBLE);
                    // Typed text is read before moving, for type "1" questions.
                    String ans = edt_answer.getText().toString();
                    int val = 0;
                    if (timer_taken_per_qstn.containsKey(question_no)) {
                        val = Integer.valueOf(timer_taken_per_qstn
                                .get(question_no));
                        timer_taken_per_qstn.put(question_no, ""
                                + (updatedTime));
                        System.out.println("previous_time nxt " + val + " updatedTime " + (updatedTime));
                    } else {
                        timer_taken_per_qstn.put(question_no, ""
                                + (updatedTime));
                        System.out.println("previous_time qq nxt " + (updatedTime));
                    }
                    System.out.println("previous_time qq nxt qq " + (updatedTime) + "   " + question_no);
                    System.out.println("previous_time next " + timer_taken_per_qstn);
                    if (selected_position < (allQuestions.size() - 1)) {
                        if (allQuestions.size() >= selected_position) {
                            selected_position = selected_position + 1;
                            question_no = selected_position + 1;
                        }

                        // Reaching the last index hides the forward arrow; submit_button stays
                        // hidden and ending the test goes through end_test.
                        if ((allQuestions.size() - 1 == selected_position)) {
                            right_button.setVisibility(View.GONE);
                            submit_button.setVisibility(View.GONE);
                        }
                        System.out.println("previous_time qq nxt qqqq " + selected_position + "   " + question_no);

                        attpemd_count.put(question_no, "" + question_no);
                        if (question_no > timer_taken_per_qstn.size()) {
                            if (timer_taken_per_qstn.containsKey(question_no)) {
                                startTime_que = SystemClock.uptimeMillis() - Integer.valueOf(timer_taken_per_qstn.get(question_no));
                                /********************************RUNABLE*********************************************/
                                customHandler.postDelayed(updateTimerThread, 0);
                            } else {
                                startTime_que = SystemClock.uptimeMillis();
                                /********************************RUNABLE*********************************************/
                                customHandler.postDelayed(updateTimerThread, 0);
                            }
                        } else {
                            if (timer_taken_per_qstn.containsKey(question_no)) {
                                startTime_que = SystemClock.uptimeMillis() - Integer.valueOf(timer_taken_per_qstn.get(question_no));
                                /********************************RUNABLE*********************************************/
                                customHandler.postDelayed(updateTimerThread, 0);
                            } else {
                                startTime_que = SystemClock.uptimeMillis();
                                /********************************RUNABLE*********************************************/
                                customHandler.postDelayed(updateTimerThread, 0);
                            }
                        }
                        if (allQuestions.get(selected_position) != null) {
                            Final_Question object = allQuestions.get(selected_position);
                            txt_upcoming_test.setText(object.questiondata.getQuestionmarks());

                            int getAnswer;
                            try {
                                getAnswer = object.questiondata.getSelectedOtion();
                                LogEm.e("EM", "::::::::::::::Answer Status:::::::" + getAnswer);
                            } catch (Exception e) {
                                getAnswer = -1;
                            }
                            String questionString = ConvertHtml.getQuestonOptionIndo(object.arrayListoptionData.get(0).getOptionText(), object.arrayListoptionData.get(1).getOptionText(), object.arrayListoptionData.get(2).getOptionText(), object.arrayListoptionData.get(3).getOptionText(), GTSAdaptiveTestNonIrt.this, object.questiondata.getQuestion(), getAnswer, true, false);

                            txt_question.loadDataWithBaseURL(PPUConstants.ServerUrl, questionString, "text/html", "UTF-8", "");

                            // The question just left sits at selected_position - 1; its slot gets
                            // the typed text for type "1" questions, otherwise optionVal when an
                            // option was tapped, else it keeps its value.
                            String current_questionType = allQuestions.get(selected_position - 1).questiondata.getQuestiontype();
                            if ((current_questionType).equals("1")) {
                                alloptions.set(selected_position - 1, ans);
                            } else {
                                if (optionVal.equals("")) {
                                    alloptions.set(selected_position - 1, alloptions.get(selected_position - 1));
                                } else {
                                    alloptions.set(selected_position - 1, optionVal);

                                }
                            }
                            // Cleared so the next question starts with no pending tap.
                            optionVal = "";
                            moveIndicatorAdapter = new MoveIndicatorWeekly(GTSAdaptiveTestNonIrt.this, allQuestions, selected_position, alloptions, "next", false);
                            mLayoutManager = new LinearLayoutManager(GTSAdaptiveTestNonIrt.this, LinearLayoutManager.HORIZONTAL, false);
                            recycler_indicator.setLayoutManager(mLayoutManager);
                            recycler_indicator.setAdapter(moveIndicatorAdapter);
                            // Scrolls the strip to its end and then back to the current index.
                            recycler_indicator.getLayoutManager().smoothScrollToPosition(recycler_indicator, null, moveIndicatorAdapter.getItemCount() - 1);


                            recycler_indicator.scrollToPosition(selected_position);

                        }
                    } else {
                        // Remaining milliseconds for the exit dialog's countdown.
                        long take_time = countdownview.getHour() * 60 * 60 * 1000 + countdownview.getMinute() * 60 * 1000 + countdownview.getSecond() * 1000;
                        exit(GTSAdaptiveTestNonIrt.this, take_time);
                        if (allQuestions.get(selected_position).questiondata
                                .getQuestiontype().equals("1")) {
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

        // End test: logs the tap, opens the end-test confirmation with the remaining time, saves
        // the current question's stopwatch time so it goes out with the submit, and appends the
        // current answer. Submission itself happens only from the dialog.
        end_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    UtilCommon.logFireBaseEvents(GTSAdaptiveTestNonIrt.this, pref, PPUConstants.FIREBASE_ENDTEST_BUTTON, subscriptionSubjects, worksheetServiceId, sma_title);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    long taken_time = countdownview.getHour() * 60 * 60 * 1000 + countdownview.getMinute() * 60 * 1000 + countdownview.getSecond() * 1000;
                    beforeTime(GTSAdaptiveTestNonIrt.this, taken_time);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                int val = 0;
                // The running time overwrites any stored value, which it already includes.
                if (timer_taken_per_qstn.containsKey(question_no)) {
                    val = Integer.valueOf(timer_taken_per_qstn
                            .get(question_no));
                    timer_taken_per_qstn.put(question_no, ""
                            + (updatedTime));
                } else {
                    timer_taken_per_qstn.put(question_no, ""
                            + (updatedTime));
                }

                if (allQuestions.get(selected_position).questiondata
                        .getQuestiontype().equals("1")) {
                    allAnswers.add(edt_answer.getText().toString());
                } else {
                    allAnswers.add(answer);
                    alloptions.add(optionVal);
                }
            }
        });


        // The on-screen back button opens the same confirmation as the back key, without leaving
        // the screen.
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    long take_time = countdownview.getHour() * 60 * 60 * 1000 + countdownview.getMinute() * 60 * 1000 + countdownview.getSecond() * 1000;
                    beforeTime(GTSAdaptiveTestNonIrt.this, take_time);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Opens the review screen for a result only after at least one question was visited or
        // answered; the question picked there comes back through onActivityResult with request
        // code 2.
        review_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    UtilCommon.logFireBaseEvents(GTSAdaptiveTestNonIrt.this, pref, PPUConstants.FIREBASE_REVIEW_BUTTON, subscriptionSubjects, worksheetServiceId, sma_title);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (attpemd_count.size() > 0) {

                    Intent i = new Intent(GTSAdaptiveTestNonIrt.this, ReviewObjectiveType.class);
                    startActivityForResult(i, 2);
                    GTSAdaptiveTestNonIrt.this.overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
                } else
                    Toast.makeText(GTSAdaptiveTestNonIrt.this, Constants.noAttempt, Toast.LENGTH_LONG).show();
            }
        });

        // The status request starts once all listeners are set; setCustomFont shares the try, so a
        // failure starting the task skips the fonts.
        try {
            StatusUpdate performBackgroundTask = new StatusUpdate();
            performBackgroundTask.execute();
            setCustomFont();
        } catch (Exception ignored) {
        }
    }

    /**
     * Applies font families by number to the header, timers, buttons and labels; subject_name is
     * given family 1 and then family 2.
     */
    private void setCustomFont() {
        GenericFontManager.setFontFamily(this, subject_name, 1);
        GenericFontManager.setFontFamily(this, subject_name, 2);
        GenericFontManager.setFontFamily(this, unit_name_header, 2);
        GenericFontManager.setFontFamily(this, remainig_time2, 2);
        GenericFontManager.setFontFamily(this, max_marks, 2);
        GenericFontManager.setFontFamily(this, tvTime, 2);
        GenericFontManager.setFontFamily(this, btn_reset, 2);
        GenericFontManager.setFontFamily(this, submit_button, 2);
        GenericFontManager.setFontFamily(this, review_btn, 2);
        GenericFontManager.setFontFamily(this, end_test, 2);
        GenericFontManager.setFontFamily(this, tvAttemted, 3);
        GenericFontManager.setFontFamily(this, tvActive, 3);
        GenericFontManager.setFontFamily(this, tvSkipped, 3);
        GenericFontManager.setFontFamily(this, txt_upcoming_test, 3);
        GenericFontManager.setFontFamily(this, timer_quest_txt, 3);
    }

    /**
     * Stops the stopwatch loop; while backclick is 0 the static question list is emptied and the
     * indicator adapter detached, so a later screen does not start with these questions.
     */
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
     * Logs a successful submission, increments PPUConstants.weeklyfreemiumcount, shows msg and
     * opens the weekly analysis screen with this assignment id and weekly-test extras, then
     * finishes. The screen is started through the static context, which onCreate set to this
     * activity.
     */
    public void SuccessSubmit(Context context2, String msg) {
        try {

            UtilCommon.logFireBaseEvents(this, pref, "submission_successful", subscriptionSubjects, worksheetServiceId, sma_title);
            PPUConstants.weeklyfreemiumcount++;
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
            Intent i = new Intent(GTSAdaptiveTestNonIrt.context, Weekly_Test_WiseAnalysis.class);
            i.putExtra("fromTest", 1);
            i.putExtra("week_auto_id", auto_ID);
            i.putExtra("redirect", "school_weekly");
            i.putExtra("school_weekly", "school_weekly");
            i.putExtra("from", "weekly_test");
            GTSAdaptiveTestNonIrt.context.startActivity(i);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps an option index to its letter: "0" gives "A", "1" "B", "2" "C" and "3" "D"; any other
     * text, "" included, also gives "A", and null throws.
     */
    public String getOption(String ans) {
        if (ans.equalsIgnoreCase("0")) {
            return "A";
        } else if (ans.equalsIgnoreCase("1")) {
            return "B";
        } else if (ans.equalsIgnoreCase("2")) {
            return "C";
        } else if (ans.equalsIgnoreCase("3")) {
            return "D";
        } else {
            return "A";
        }
    }

    /**
     * Installs a WebViewClient on the given view: after each page load it scrolls to the top and
     * runs script that zeroes the body's padding and margins and hides overflow.
     * shouldInterceptRequest only logs the URL and returns null, which lets the WebView fetch the
     * resource itself.
     */
    void setWebChromeClient(final WebView webView) {


        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                view.scrollTo(0, 0);
                try {
                    // To remove padding around content on page
                    webView.loadUrl("javascript:(function(){ document.body.style.paddingLeft = '0px';document.body.style.paddingRight = '0px';document.body.style.paddingTop = '0px';document.body.style.paddingBottom = '0px';document.body.style.marginRight = '0px';document.body.style.marginLeft = '0px';document.body.style.marginTop = '0px';document.body.style.marginBottom = '0px';document.body.style.overflow = 'hidden';})();");

                } catch (NullPointerException npe) {
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(final WebView view, String url) {
                Log.e("EM", "XXXXXXXX shouldInterceptRequest::::" + url);
                return null;
            }

        });

    }

    /**
     * Builds the same four-option radio page as getQuestonOptionDefault with option A pre-checked.
     * Sizes go into the size and radio_text_size fields, 18px and 13pt on tablets and 15px and
     * 10pt on phones, and the last builder called leaves its values there.
     */
    public String getQuestonOption1(String optionA, String optionB, String optionC, String optionD) {

        if (Device_info.isTablet(context)) {
            size = "18px";
            radio_text_size = "13pt";
        } else {
            size = "15px";
            radio_text_size = "10pt";
        }
        String question = "<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title><script>function getVal() {   var radios = document.getElementsByName(\"radio-group\"); var found = 1; for (var i = 0; i < radios.length; i++) { if (radios[i].checked) {  AndroidMsg.getvalue(radios[i].value);   found = 0;  break; } } } </script><style>.option-list { margin: 0px;   padding: 0px;  list-style: none;}.option-list li { margin-bottom: 10px;   font-family: Gotham, \"Helvetica Neue\", Helvetica, Arial, sans-serif; font-size: " + size + ";}.checkbox-custom, .radio-custom {  opacity: 0;    position: absolute;}.checkbox-custom, .checkbox-custom-label, .radio-custom, .radio-custom-label {   display: inline-block; vertical-align: middle;    margin: 5px;   cursor: pointer;}.checkbox-custom-label, .radio-custom-label {   position: relative;}.checkbox-custom + .checkbox-custom-label:before, .radio-custom + .radio-custom-label:before { content: '';   background: #fff;    border: 2px solid #0b70b4; display: inline-block; vertical-align: middle;    width: 12px;   height: 12px;  padding: 2px;  margin-right: 10px;   text-align: center;}.checkbox-custom:checked + .checkbox-custom-label:before { background: #0b70b4;   box-shadow: inset 0px 0px 0px 3px #fff;}.radio-custom + .radio-custom-label:before {    border-radius: 50%;}.radio-custom:checked + .radio-custom-label:before {   background: #0b70b4;   box-shadow: inset 0px 0px 0px 3px #fff;}.radiosansserif{float: left; width:17%;font-size: 15px !important;}.serveranswer{float: left; width:80%;}.serveranswer span{font-size:15px!important} p.sansserif { font-size:" + radio_text_size + " !important;font-family:verdana !important;}@media(max-width:768px){.radiosansserif{width:11%}}.checkbox-custom-label p,.radio-custom-label p{margin:0!important}.checkbox-custom-label p span,.radio-custom-label p span{font-size: 15px!important;font-family: initial !important;}</style>" + Util.getMathMlData() + "</head><body><table>  <tr> <td> <strong> A</strong> </td><td><input id=\"radio-1\" name=\"radio-group\" value=\"0\" type=\"radio\" checked='true' onclick=\"getVal()\"></td><td><label for=\"radio-1\" class=\"radio-custom-label\">" + optionA + "</td></tr> <tr><td>   <strong> B</strong></td> <td> <input id=\"radio-2\"  name=\"radio-group\" value=\"1\" type=\"radio\" onclick=\"getVal()\"></td> <td> <label for=\"radio-2\" class=\"radio-custom-label\">" + optionB + "</td> </tr><tr> <td>  <strong> C</strong></td><td><input id=\"radio-3\" name=\"radio-group\" value=\"2\" type=\"radio\"  onclick=\"getVal()\"> </td><td><label for=\"radio-3\" class=\"radio-custom-label\">" + optionC + " </td></tr><tr><td> <strong> D</strong></td><td><input id=\"radio-4\"  name=\"radio-group\" value=\"3\" type=\"radio\"  onclick=\"getVal()\"></td><td><label for=\"radio-4\" class=\"radio-custom-label\">" + optionD + " </td></tr></table></body></html>";
        return question;
    }

    /**
     * Same page as getQuestonOption1 with option B pre-checked.
     */
    public String getQuestonOption2(String optionA, String optionB, String optionC, String optionD) {
        if (Device_info.isTablet(context)) {
            size = "18px";
            radio_text_size = "13pt";
        } else {
            size = "15px";
            radio_text_size = "10pt";
        }
        String question = "<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title><script>function getVal() {   var radios = document.getElementsByName(\"radio-group\"); var found = 1; for (var i = 0; i < radios.length; i++) { if (radios[i].checked) {  AndroidMsg.getvalue(radios[i].value);   found = 0;  break; } } } </script><style>.option-list { margin: 0px;   padding: 0px;  list-style: none;}.option-list li { margin-bottom: 10px;   font-family: Gotham, \"Helvetica Neue\", Helvetica, Arial, sans-serif; font-size: " + size + ";}.checkbox-custom, .radio-custom {  opacity: 0;    position: absolute;}.checkbox-custom, .checkbox-custom-label, .radio-custom, .radio-custom-label {   display: inline-block; vertical-align: middle;    margin: 5px;   cursor: pointer;}.checkbox-custom-label, .radio-custom-label {   position: relative;}.checkbox-custom + .checkbox-custom-label:before, .radio-custom + .radio-custom-label:before { content: '';   background: #fff;    border: 2px solid #0b70b4; display: inline-block; vertical-align: middle;    width: 12px;   height: 12px;  padding: 2px;  margin-right: 10px;   text-align: center;}.checkbox-custom:checked + .checkbox-custom-label:before { background: #0b70b4;   box-shadow: inset 0px 0px 0px 3px #fff;}.radio-custom + .radio-custom-label:before {    border-radius: 50%;}.radio-custom:checked + .radio-custom-label:before {   background: #0b70b4;   box-shadow: inset 0px 0px 0px 3px #fff;}.radiosansserif{float: left; width:17%;font-size: 15px !important;}.serveranswer{float: left; width:80%;}.serveranswer span{font-size:15px!important} p.sansserif { font-size:" + radio_text_size + " !important;font-family:verdana !important;}@media(max-width:768px){.radiosansserif{width:11%}}.checkbox-custom-label p,.radio-custom-label p{margin:0!important}.checkbox-custom-label p span,.radio-custom-label p span{font-size: 15px!important;font-family: initial !important;}</style>" + Util.getMathMlData() + "</head><body><table>  <tr> <td> <strong> A</strong> </td><td><input id=\"radio-1\" name=\"radio-group\" value=\"0\" type=\"radio\"  onclick=\"getVal()\"></td><td><label for=\"radio-1\" class=\"radio-custom-label\">" + optionA + "</td></tr> <tr><td>   <strong> B</strong></td> <td> <input id=\"radio-2\"  name=\"radio-group\" value=\"1\" type=\"radio\" checked='true' onclick=\"getVal()\"></td> <td> <label for=\"radio-2\" class=\"radio-custom-label\">" + optionB + "</td> </tr><tr> <td>  <strong> C</strong></td><td><input id=\"radio-3\" name=\"radio-group\" value=\"2\" type=\"radio\"  onclick=\"getVal()\"> </td><td><label for=\"radio-3\" class=\"radio-custom-label\">" + optionC + " </td></tr><tr><td> <strong> D</strong></td><td><input id=\"radio-4\"  name=\"radio-group\" value=\"3\" type=\"radio\"  onclick=\"getVal()\"></td><td><label for=\"radio-4\" class=\"radio-custom-label\">" + optionD + " </td></tr></table></body></html>";
        return question;
    }

    /**
     * Same page as getQuestonOption1 with option C pre-checked.
     */
    public String getQuestonOption3(String optionA, String optionB, String optionC, String optionD) {
        if (Device_info.isTablet(context)) {
            size = "18px";
            radio_text_size = "13pt";
        } else {
            size = "15px";
            radio_text_size = "10pt";
        }
        String question = "<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title><script>function getVal() {   var radios = document.getElementsByName(\"radio-group\"); var found = 1; for (var i = 0; i < radios.length; i++) { if (radios[i].checked) {  AndroidMsg.getvalue(radios[i].value);   found = 0;  break; } } } </script><style>.option-list { margin: 0px;   padding: 0px;  list-style: none;}.option-list li { margin-bottom: 10px;   font-family: Gotham, \"Helvetica Neue\", Helvetica, Arial, sans-serif; font-size: " + size + ";}.checkbox-custom, .radio-custom {  opacity: 0;    position: absolute;}.checkbox-custom, .checkbox-custom-label, .radio-custom, .radio-custom-label {   display: inline-block; vertical-align: middle;    margin: 5px;   cursor: pointer;}.checkbox-custom-label, .radio-custom-label {   position: relative;}.checkbox-custom + .checkbox-custom-label:before, .radio-custom + .radio-custom-label:before { content: '';   background: #fff;    border: 2px solid #0b70b4; display: inline-block; vertical-align: middle;    width: 12px;   height: 12px;  padding: 2px;  margin-right: 10px;   text-align: center;}.checkbox-custom:checked + .checkbox-custom-label:before { background: #0b70b4;   box-shadow: inset 0px 0px 0px 3px #fff;}.radio-custom + .radio-custom-label:before {    border-radius: 50%;}.radio-custom:checked + .radio-custom-label:before {   background: #0b70b4;   box-shadow: inset 0px 0px 0px 3px #fff;}.radiosansserif{float: left; width:17%;font-size: 15px !important;}.serveranswer{float: left; width:80%;}.serveranswer span{font-size:15px!important} p.sansserif { font-size:" + radio_text_size + " !important;font-family:verdana !important;}@media(max-width:768px){.radiosansserif{width:11%}}.checkbox-custom-label p,.radio-custom-label p{margin:0!important}.checkbox-custom-label p span,.radio-custom-label p span{font-size: 15px!important;font-family: initial !important;}</style>" + Util.getMathMlData() + "</head><body><table>  <tr> <td> <strong> A</strong> </td><td><input id=\"radio-1\" name=\"radio-group\" value=\"0\" type=\"radio\"  onclick=\"getVal()\"></td><td><label for=\"radio-1\" class=\"radio-custom-label\">" + optionA + "</td></tr> <tr><td>   <strong> B</strong></td> <td> <input id=\"radio-2\"  name=\"radio-group\" value=\"1\" type=\"radio\"  onclick=\"getVal()\"></td> <td> <label for=\"radio-2\" class=\"radio-custom-label\">" + optionB + "</td> </tr><tr> <td>  <strong> C</strong></td><td><input id=\"radio-3\" name=\"radio-group\" value=\"2\" type=\"radio\" checked='true' onclick=\"getVal()\"> </td><td><label for=\"radio-3\" class=\"radio-custom-label\">" + optionC + " </td></tr><tr><td> <strong> D</strong></td><td><input id=\"radio-4\"  name=\"radio-group\" value=\"3\" type=\"radio\"  onclick=\"getVal()\"></td><td><label for=\"radio-4\" class=\"radio-custom-label\">" + optionD + " </td></tr></table></body></html>";
        return question;
    }

    /**
     * Same page as getQuestonOption1 with option D pre-checked.
     */
    public String getQuestonOption4(String optionA, String optionB, String optionC, String optionD) {
        if (Device_info.isTablet(context)) {
            size = "18px";
            radio_text_size = "13pt";
        } else {
            size = "15px";
            radio_text_size = "10pt";
        }
        String question = "<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title><script>function getVal() {   var radios = document.getElementsByName(\"radio-group\"); var found = 1; for (var i = 0; i < radios.length; i++) { if (radios[i].checked) {  AndroidMsg.getvalue(radios[i].value);   found = 0;  break; } } } </script><style>.option-list { margin: 0px;   padding: 0px;  list-style: none;}.option-list li { margin-bottom: 10px;   font-family: Gotham, \"Helvetica Neue\", Helvetica, Arial, sans-serif; font-size:" + size + ";}.checkbox-custom, .radio-custom {   opacity: 0;    position: absolute;}.checkbox-custom, .checkbox-custom-label, .radio-custom, .radio-custom-label {   display: inline-block; vertical-align: middle;    margin: 5px;   cursor: pointer;}.checkbox-custom-label, .radio-custom-label {   position: relative;}.checkbox-custom + .checkbox-custom-label:before, .radio-custom + .radio-custom-label:before { content: '';   background: #fff;    border: 2px solid #0b70b4; display: inline-block; vertical-align: middle;    width: 12px;   height: 12px;  padding: 2px;  margin-right: 10px;   text-align: center;}.checkbox-custom:checked + .checkbox-custom-label:before { background: #0b70b4;   box-shadow: inset 0px 0px 0px 3px #fff;}.radio-custom + .radio-custom-label:before {    border-radius: 50%;}.radio-custom:checked + .radio-custom-label:before {   background: #0b70b4;   box-shadow: inset 0px 0px 0px 3px #fff;}.radiosansserif{float: left; width:17%;font-size: 15px !important;}.serveranswer{float: left; width:80%;}.serveranswer span{font-size:15px!important} p.sansserif { font-size:" + radio_text_size + " !important;font-family:verdana !important;}@media(max-width:768px){.radiosansserif{width:11%}}.checkbox-custom-label p,.radio-custom-label p{margin:0!important}.checkbox-custom-label p span,.radio-custom-label p span{font-size: 15px!important;font-family: initial !important;}</style>" + Util.getMathMlData() + "</head><body><table>  <tr> <td> <strong> A</strong> </td><td><input id=\"radio-1\" name=\"radio-group\" value=\"0\" type=\"radio\"  onclick=\"getVal()\"></td><td><label for=\"radio-1\" class=\"radio-custom-label\">" + optionA + "</td></tr> <tr><td>   <strong> B</strong></td> <td> <input id=\"radio-2\"  name=\"radio-group\" value=\"1\" type=\"radio\"  onclick=\"getVal()\"></td> <td> <label for=\"radio-2\" class=\"radio-custom-label\">" + optionB + "</td> </tr><tr> <td>  <strong> C</strong></td><td><input id=\"radio-3\" name=\"radio-group\" value=\"2\" type=\"radio\"  onclick=\"getVal()\"> </td><td><label for=\"radio-3\" class=\"radio-custom-label\">" + optionC + " </td></tr><tr><td> <strong> D</strong></td><td><input id=\"radio-4\"  name=\"radio-group\" value=\"3\" type=\"radio\"checked='true'  onclick=\"getVal()\"></td><td><label for=\"radio-4\" class=\"radio-custom-label\">" + optionD + " </td></tr></table></body></html>";
        return question;
    }

    /**
     * Radio page with no option checked, always at the phone sizes 15px and 10pt whatever the
     * device.
     */
    public String getQuestonOptionUncheck(String optionA, String optionB, String optionC, String optionD, Context context) {
        size = "15px";
        radio_text_size = "10pt";

        String question = "<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title><script>function getVal() {   var radios = document.getElementsByName(\"radio-group\"); var found = 1; for (var i = 0; i < radios.length; i++) { if (radios[i].checked) {  AndroidMsg.getvalue(radios[i].value);   found = 0;  break; } } } </script><style>.option-list { margin: 0px;   padding: 0px;  list-style: none;}.option-list li { margin-bottom: 10px;   font-family: Gotham, \"Helvetica Neue\", Helvetica, Arial, sans-serif; font-size: " + size + ";}.checkbox-custom, .radio-custom {  opacity: 0;    position: absolute;}.checkbox-custom, .checkbox-custom-label, .radio-custom, .radio-custom-label {   display: inline-block; vertical-align: middle;    margin: 5px;   cursor: pointer;}.checkbox-custom-label, .radio-custom-label {   position: relative;}.checkbox-custom + .checkbox-custom-label:before, .radio-custom + .radio-custom-label:before { content: '';   background: #fff;    border: 2px solid #0b70b4; display: inline-block; vertical-align: middle;    width: 12px;   height: 12px;  padding: 2px;  margin-right: 10px;   text-align: center;}.checkbox-custom:checked + .checkbox-custom-label:before { background: #0b70b4;   box-shadow: inset 0px 0px 0px 3px #fff;}.radio-custom + .radio-custom-label:before {    border-radius: 50%;}.radio-custom:checked + .radio-custom-label:before {   background: #0b70b4;   box-shadow: inset 0px 0px 0px 3px #fff;}.radiosansserif{float: left; width:17%;font-size: 15px !important;}.serveranswer{float: left; width:80%;}.serveranswer span{font-size:15px!important} p.sansserif { font-size:10pt !important;font-family:verdana !important;}@media(max-width:768px){.radiosansserif{width:11%}}.checkbox-custom-label p,.radio-custom-label p{margin:0!important}.checkbox-custom-label p span,.radio-custom-label p span{font-size: 15px!important;font-family: initial !important;}</style>" + Util.getMathMlData() + "</head><body><table>  <tr> <td> <strong> A</strong> </td><td><input id=\"radio-1\" name=\"radio-group\" value=\"0\" type=\"radio\"  onclick=\"getVal()\"></td><td><label for=\"radio-1\" class=\"radio-custom-label\">" + optionA + "</td></tr> <tr><td>   <strong> B</strong></td> <td> <input id=\"radio-2\"  name=\"radio-group\" value=\"1\" type=\"radio\"  onclick=\"getVal()\"></td> <td> <label for=\"radio-2\" class=\"radio-custom-label\">" + optionB + "</td> </tr><tr> <td>  <strong> C</strong></td><td><input id=\"radio-3\" name=\"radio-group\" value=\"2\" type=\"radio\"  onclick=\"getVal()\"> </td><td><label for=\"radio-3\" class=\"radio-custom-label\">" + optionC + " </td></tr><tr><td> <strong> D</strong></td><td><input id=\"radio-4\"  name=\"radio-group\" value=\"3\" type=\"radio\" onclick=\"getVal()\"></td><td><label for=\"radio-4\" class=\"radio-custom-label\">" + optionD + " </td></tr></table></body></html>";
        return question;
    }


    /**
     * Slides the question WebView in from the right with the slide_in_right animation.
     */
    private void animateoptions() {
        Animation falldown = AnimationUtils.loadAnimation(
                GTSAdaptiveTestNonIrt.context,
                R.anim.slide_in_right);
        this.txt_question.startAnimation(falldown);
    }


    /**
     * Wraps the question markup in a minimal html, body and p page for the question-view dialog
     * and prints it to standard output.
     */
    public String getQuestion_dialog(String question_data) {
        Device_info.isTablet(GTSAdaptiveTestNonIrt.this);
        String question = "<html><body><p>" + question_data + "</p></body></html>";
        System.out.println(question);

        return question;
    }


    /**
     * Same wrapping as getQuestion_dialog.
     */
    public String getQuestion(String question_data) {
        Device_info.isTablet(GTSAdaptiveTestNonIrt.this);
        String question = "<html><body><p>" + question_data + "</p></body></html>";
        System.out.println(question);
        return question;
    }


    /**
     * Posts a status update through HttpConnector with the given data, URL and assignment id and
     * returns the server's JSON; any exception is printed and null is returned.
     */
    private JSONObject PrepareRequestHit(String[] data, String Request, int type) {
        JSONObject object = null;
        try {
            HttpConnector request = new HttpConnector(Request);
            object = request.postAssesmentStatusUpdate(this, Request, data, GTSAdaptiveTestNonIrt.this, auto_ID);

        } catch (Exception e) {
            e.printStackTrace();

        }
        return object;
    }

    /**
     * Required by Current_Question_Click; this activity takes no action here.
     */
    @Override
    public void updatePreviousData(int i, int p) {

    }

    /**
     * Posts the assessment status update for the current user.
     */
    private class StatusUpdate extends AsyncTask<JSONObject, Void, Integer> {
        /**
         * jobj_upcoming receives the response; data holds only the user id.
         */
        private JSONObject jobj_history, jobj_upcoming;
        String[] data = {};
        String Request_Upcoming = "";
        Dialog dialog;


        /**
         * Shows a progress dialog through the static context and picks the weekly-test URL before
         * the background request.
         */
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

        /**
         * Runs off the main thread: reads the user id from pref and posts it with
         * PrepareRequestHit. It returns 0 whether or not the request succeeded.
         */
        @Override
        protected Integer doInBackground(JSONObject... params) {
            try {
                data = new String[]{pref.getString(PPUConstants.USERID, "")};
                jobj_upcoming = PrepareRequestHit(data, Request_Upcoming, 1);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }

        /**
         * Back on the main thread only the progress dialog is hidden; the response is not read
         * further here.
         */
        @Override
        @SuppressLint("LongLogTag")
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            try {
                Util.hideProgressDialog(dialog);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*
     * Builds the question HTML with the given option checked.
     */
    public String createQuestionData(int pos, String Question, String optionA,
                                     String optionB, String optionC, String optionD, int option) {
        // Option 0 to 3 puts checked="checked" on radio A to D, so option 2 checks only C; any
        // other value, such as -1, leaves all four unchecked. The page loads MathJax from the
        // bundled assets with the config field, so that field must already be set by onCreate.
        String questionString, optionA_checked = " ", optionB_checked = " ", optionC_checked = " ", optionD_checked = " ";

        if (option == 0) {
            optionA_checked = " checked=\"checked\" ";
            optionB_checked = "";
            optionC_checked = "";
            optionD_checked = "";
        } else if (option == 1) {
            optionA_checked = "";
            optionB_checked = " checked=\"checked\" ";
            optionC_checked = "";
            optionD_checked = "";
        } else if (option == 2) {
            optionA_checked = "";
            optionB_checked = "";
            optionC_checked = " checked=\"checked\" ";
            optionD_checked = "";
        } else if (option == 3) {
            optionA_checked = "";
            optionB_checked = "";
            optionC_checked = "";
            optionD_checked = " checked=\"checked\" ";
        } else {
            optionA_checked = " ";
            optionB_checked = " ";
            optionC_checked = " ";
            optionD_checked = " ";
        }

        // Option text is 20px on tablets and 15px on phones.
        String question_font_text_size;
        boolean istablet = Device_info.isTablet(context);
        if (istablet) {
            question_font_text_size = "20px";
        } else {
            question_font_text_size = "15px";
        }
        // The "Q.<pos> " label sits before a nested html, body and p wrapper around the question
        // text, inside the outer page's body.
        String questionslist_string = "Q." + pos + " <html><body><p>" + Question
                + "</p></body></html>";

        String html = "<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title></br> <script type=\"text/x-mathjax-config\">" + config + "</script><script type=\"text/javascript\" async src=\"file:///android_asset/MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML\"></script><script>function getVal() {   var radios = document.getElementsByName(\"radio-group\"); var found = 1; for (var i = 0; i < radios.length; i++) { if (radios[i].checked) {  AndroidMsg.getvalue(radios[i].value);   found = 0;  break; } } } </script><style>.option-list { margin: 0px;   padding: 0px;  list-style: none;}.option-list li { margin-bottom: 10px;   font-family: Gotham, \"Helvetica Neue\", Helvetica, Arial, sans-serif; font-size: "
                + question_font_text_size
                + ";}.checkbox-custom, .radio-custom {  opacity: 0;    position: absolute;}.checkbox-custom, .checkbox-custom-label, .radio-custom, .radio-custom-label {   display: inline-block; vertical-align: middle;    margin: 5px;   cursor: pointer;}.checkbox-custom-label, .radio-custom-label {   position: relative;}.checkbox-custom + .checkbox-custom-label:before, .radio-custom + .radio-custom-label:before { content: '';   background: #fff;    border: 2px solid #0b70b4; display: inline-block; vertical-align: middle;    width: 12px;   height: 12px;  padding: 2px;  margin-right: 10px;   text-align: center;}.checkbox-custom:checked + .checkbox-custom-label:before { background: #0b70b4;   box-shadow: inset 0px 0px 0px 3px #fff;}.radio-custom + .radio-custom-label:before {    border-radius: 50%;}.radio-custom:checked + .radio-custom-label:before {   background: #0b70b4;   box-shadow: inset 0px 0px 0px 3px #fff;}.radiosansserif{float: left; width:17%;font-size: 15px !important;}.serveranswer{float: left; width:80%;}.serveranswer span{font-size:15px!important} p.sansserif { font-size:10pt !important;font-family:verdana !important;}@media(max-width:768px){.radiosansserif{width:11%}}.checkbox-custom-label p,.radio-custom-label p{margin:0!important}.checkbox-custom-label p span,.radio-custom-label p span{font-size: 15px!important;font-family: initial !important;}</style>"
                + Util.getMathMlData() + "</head><body>" + questionslist_string
                + "<table>  <tr> <td> <strong> A</strong> </td><td><input id=\"radio-1\" name=\"radio-group\" "
                + optionA_checked
                + " value=\"0\" type=\"radio\"  onclick=\"getVal()\"></td><td><label for=\"radio-1\" class=\"radio-custom-label\">"
                + optionA
                + "</td></tr> <tr><td>   <strong> B</strong></td> <td> <input id=\"radio-2\"  name=\"radio-group\" "
                + optionB_checked
                + " value=\"1\" type=\"radio\"  onclick=\"getVal()\"></td> <td> <label for=\"radio-2\" class=\"radio-custom-label\">"
                + optionB
                + "</td> </tr><tr> <td>  <strong> C</strong></td><td><input id=\"radio-3\" name=\"radio-group\"  "
                + optionC_checked
                + " value=\"2\" type=\"radio\"  onclick=\"getVal()\"> </td><td><label for=\"radio-3\" class=\"radio-custom-label\">"
                + optionC
                + " </td></tr><tr><td> <strong> D</strong></td><td><input id=\"radio-4\"  name=\"radio-group\" "
                + optionD_checked
                + " value=\"3\" type=\"radio\"  onclick=\"getVal()\"></td><td><label for=\"radio-4\" class=\"radio-custom-label\">"
                + optionD + " </td></tr></table></body></html>";

        questionString = html;
        return questionString;

    }

    /**
     * Bridge object exposed to page JavaScript as "AndroidMsg"; getvalue is its only method the
     * page can call.
     */
    @SuppressLint("InlinedApi")
    public class WebAppInterface {

        public WebAppInterface(Context c) {
        }

        /**
         * Called from page JavaScript with the checked radio's value "0" to "3", on a WebView
         * thread rather than the main thread. It stores the index on the current question, sets
         * answer to that option's id and optionVal to the index, marks the question visited, sets
         * its letter in final_status, records the option id and text, and files the question as
         * correct or incorrect against its right answer id. Example: "2" stores index 2, the third
         * option's id and the letter "C".
         */
        @JavascriptInterface
        /**
         * Records the option selected in the page.
         */
        public void getvalue(final String ans) {
            // Posts an empty task to the main thread; the work below runs on the calling thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });


            //for radio button
            try {
                // Non-numeric text leaves the selection at -1.
                allQuestions.get(selected_position).questiondata
                        .setSelectedOtion(Integer.parseInt(ans));
            } catch (Exception e) {
                allQuestions.get(selected_position).questiondata
                        .setSelectedOtion(-1);
            }

            // The index picks the option whose id becomes the answer; an index with no matching
            // option throws and leaves the remaining steps undone.
            answer = allQuestions.get(selected_position)
                    .arrayListoptionData.get(
                            Integer.parseInt(ans))
                    .getOptionId();
            optionVal = "" + ans;


            // question_no is re-derived from selected_position so the maps below use the question
            // on screen.
            question_no = selected_position + 1;

            attpemd_count.put(question_no, "" + question_no);

            final_status.put(question_no, getOption(optionVal));
            System.out.println("ANSWERRRR option pos " + ans
                    + " answerrr idd   " + answer + " selected poss  "
                    + selected_position + " option " + getOption(optionVal));

            your_answer_id.put(question_no, answer);
            // Scans the options for the one whose id matches, ignoring case, and stores its text.
            for (int i = 0; i < allQuestions.get(
                    selected_position).arrayListoptionData.size(); i++) {
                if (answer.equalsIgnoreCase(allQuestions.get(
                        selected_position).arrayListoptionData.get(i)
                        .getOptionId())) {
                    your_answer.put(question_no,
                            allQuestions
                                    .get(selected_position).arrayListoptionData
                                    .get(i).getOptionText());
                    System.out.println("ANSWERRRR user option text "
                            + allQuestions
                            .get(selected_position).arrayListoptionData
                            .get(i).getOptionText());
                }
            }


            // When the right answer id matches, trimmed and ignoring case, the number goes into
            // correct_answer and out of wrong_answer, and the reverse otherwise. An exception in
            // the comparison, such as a missing right answer, is printed and leaves both maps as
            // they were.
            try {
                if (allQuestions.get(
                        selected_position).rightAnswer.getAnswerId().
                        trim().
                        equalsIgnoreCase(answer.trim())) {
                    answer_status.put(question_no, "correct");
                    correct_answer.put(question_no, "correct");
                    dummy_status.put(question_no, optionVal);
                    if (wrong_answer.containsKey(question_no)) {
                        wrong_answer.remove(question_no);
                    }
                } else {
                    if (correct_answer.containsKey(question_no)) {
                        correct_answer.remove(question_no);
                    }
                    answer_status.put(question_no, "incorrect");
                    wrong_answer.put(question_no, "incorrect");
                    dummy_status.put(question_no, optionVal);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Submits the answers of the test.
     */
    private class SubmitTest extends AsyncTask {
        /**
         * Progress dialog shown while submitting.
         */
        Dialog dialog;

        /**
         * Stores a weak reference to the given activity in the outer field.
         */
        @SuppressWarnings("unused")
        public SubmitTest(GTSAdaptiveTestNonIrt context) {
            questionActivityWeakReference = new WeakReference<GTSAdaptiveTestNonIrt>(context);

        }

        /**
         * Shows the progress dialog and sets the outer Request field to the submit URL before the
         * background work.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {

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


        /**
         * Builds the submit payload: assignment id, user id and name, student type "2", start
         * time, auto_save "0", an empty timezone and the action "submit_weekly_test", plus a
         * checksum. question_answer holds one entry per question with its id, the chosen option's
         * id or "", and the time taken. The response goes into jobj and is returned.
         */
        @Override
        @SuppressLint("NewApi")
        protected Object doInBackground(Object... params) {
            try {
                JSONObject payload = new JSONObject();
                payload.put("assign_auto_id", auto_ID);
                payload.put("student_id", pref.getString(PPUConstants.USERID, ""));
                payload.put("student_name", pref.getString(PPUConstants.USERNAME, ""));
                payload.put("student_type", "2");
                payload.put("student_start_test_time", student_start_test_time);

                payload.put("auto_save", "0");
                payload.put("timezone", "");
                payload.put("action", "submit_weekly_test");

                // checksum is the MD5 string of the upper-cased, colon-joined assignment id, user
                // id, "2", start time, "0", action name and salt constants, built from the same
                // values placed in the payload above and in this order.
                payload.put("checksum", WebUtils.getMD5EncryptedString((auto_ID + ":" + pref.getString(PPUConstants.USERID, "") + ":2:" + student_start_test_time + ":0:submit_weekly_test:" + PPUConstants.SALT_EMSCC_DASHBOARD + ":CHECKSUM_SECRET_PLACEHOLDER").toUpperCase()));

                JSONArray jsonArray = new JSONArray();

                for (int i = 0; i < allQuestions.size(); i++) {

                    JSONObject object = new JSONObject();
                    object.put("question_id", allQuestions.get(i).questiondata.getQuestionid());
                    // A selection of -1 sends an empty answer; otherwise the index picks the
                    // option whose id is sent, so index 1 sends the second option's id.
                    if (allQuestions.get(i).questiondata.getSelectedOtion() != -1) {
                        int position = allQuestions.get(i).questiondata.getSelectedOtion();
                        object.put("answer", allQuestions.get(i).arrayListoptionData.get(position).getOptionId());
                    } else {
                        object.put("answer", "");
                    }
                    // time spent in seconds if recorded, else empty

                    try {
                        if (timer_taken_per_qstn.containsKey(i + 1)) {

                            // Stored milliseconds become whole seconds with at least two digits:
                            // "7500" gives "07" and "125400" gives "125". A stored value that is
                            // not a number is printed and that question gets no "time_taken"
                            // field.
                            String hms = String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(Long.parseLong(timer_taken_per_qstn.get(i + 1))));
                            System.out.println("TIME TAKEN " + hms);
                            object.put("time_taken", hms);
                        } else {
                            object.put("time_taken", "");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    jsonArray.put(object);
                }
                payload.put("question_answer", jsonArray);
                System.out.println(payload);

                // The request runs on the background thread; the result lands in the outer jobj
                // field.
                HttpConnector request = new HttpConnector(Request);
                jobj = request.submitTest(GTSAdaptiveTestNonIrt.this, Request, payload);

            } catch (Exception e) {
                e.printStackTrace();

            }
            return jobj;
        }

        /**
         * Hides the progress dialog; when the response has status "1" it opens
         * AdaptiveTestReportActivity with the assignment and paper ids as ints and finishes. Any
         * other response, or ids that are not numbers, leaves the student on the test screen.
         */
        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {

                Util.hideProgressDialog(dialog);

                if (jobj != null && jobj.has("status") && jobj.optString("status").equals("1")) {

                    Intent intent = new Intent(GTSAdaptiveTestNonIrt.this, AdaptiveTestReportActivity.class);
                    // Integer.parseInt throws on non-numeric ids, which the catch below prints
                    // before the report screen opens.
                    intent.putExtra("AUTO_ASSIGN_ID", Integer.parseInt(auto_ID));
                    intent.putExtra("PAPER_ID", Integer.parseInt(paper_iddd));
                    startActivity(intent);
                    finish();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
