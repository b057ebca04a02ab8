/*
 * Runs a timed multiple-choice quiz. onCreate takes the paper JSON left in
 * PPUConstants.WEEKLY_PAPER, and parseData turns it into the static allQuestions list; each
 * question is drawn as HTML in a WebView whose radio buttons report picks back through the
 * AndroidMsg JavaScript bridge (WebAppInterface.getvalue). The navigation paths (left_button,
 * requestNextQuestion, current_ques_click) keep a 0-based selected_position and a 1-based
 * question_no in step, save the running per-question stopwatch into timer_taken_per_qstn and
 * resume it for the question now shown. A CountdownView holds the overall time left. When it ends,
 * or the user confirms an early finish in a dialog, SubmitTest posts each question's chosen option
 * id and seconds spent with an MD5 checksum, and SuccessSubmit then opens the report screen and
 * finishes. Several answer maps are static, so onCreate replaces them before parsing.
 */
package com.Mivinex.india_new_jan_2019.png_quiz.questionaire;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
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
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Chronometer;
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
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.india_new_jan_2019.png_quiz.Adapter.MoveIndicatorPNG;
import com.Mivinex.india_new_jan_2019.png_quiz.PngQuizReportActivity;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Quiz screen that also serves as the Current_Question_Click callback, so the question indicator
 * can jump straight to a question through current_ques_click. All navigation, timing and answer
 * state lives in the fields below and is changed on the main thread, apart from the JavaScript
 * bridge calls.
 */
public class PngQuizActivity extends AppCompatActivity implements Current_Question_Click {

    /**
     * Parsed questions in paper order, shared statically; index i holds question number i + 1. It
     * is cleared at the start of parseData and again in onDestroy while backclick is 0, its
     * initial value.
     */
    public static ArrayList<Final_Question> allQuestions = new ArrayList<Final_Question>();
    private TextView txt_upcoming_test;
    private RecyclerView recycler_indicator;
    private RecyclerView.LayoutManager mLayoutManager;
    private TextView right_button, left_button;
    private TextView tvAttemted, tvActive, tvSkipped, tvTotalTime, tvTime;
    private TextView unit_name_header, timer_quest_txt;
    private ImageView back_button;
    private Button btn_reset;
    private WebView txt_question;
    private TextView submit_button;
    private String size;
    private String radio_text_size;
    private TextView max_marks;
    /**
     * Endpoint URL shared by both AsyncTasks; SubmitTest.onPreExecute sets it before
     * doInBackground reads it.
     */
    String Request = "";
    /**
     * 0-based index of the question on screen; every navigation path sets question_no to
     * selected_position + 1 after changing it.
     */
    int selected_position = 0;
    /**
     * Gets the last picked option id appended when the end-test or past-the-last-question path
     * runs for a question whose type isn't "1"; parseData empties it.
     */
    ArrayList<String> allAnswers = new ArrayList<String>();
    /**
     * One string per question, index-aligned with allQuestions (parseData adds "" for each),
     * holding the picked option position ("0".."3") or "" when nothing is recorded; it is handed
     * to MoveIndicatorPNG to draw the indicator.
     */
    ArrayList<String> alloptions = new ArrayList<String>();
    ArrayList<String> alltimer = new ArrayList<String>();
    String auto_ID = "";
    String student_start_test_time = "";
    /**
     * Option id of the most recent pick, set by getvalue.
     */
    String answer = "";
    String allowed_time = "";
    /**
     * Paper JSON taken from PPUConstants.WEEKLY_PAPER in onCreate and then parsed.
     */
    String jsonData = "";
    /**
     * Remaining quiz time in milliseconds as a decimal string from the intent; Long.parseLong
     * turns it into the countdown start.
     */
    String time_remaining = "";
    String paper_name = "";
    /**
     * Position string of the latest pick, waiting to be copied into alloptions when the user moves
     * on; the navigation code resets it to "" after copying.
     */
    String optionVal = "";
    String paper_iddd = "", paper_start_time = "", paper_stop_time = "", worksheetServiceId, sma_title, subscriptionSubjects;
    int selectedposLength = 0;
    TextView remainig_time2, subject_name, review_btn, end_test;
    /**
     * Recreated on every question change rather than notified, so it always gets the current
     * selected_position and alloptions.
     */
    MoveIndicatorPNG moveIndicatorAdapter;
    GridLayoutManager lManager;
    Chronometer chronometer;
    /**
     * Overall quiz countdown; its hour, minute and second fields are turned back into milliseconds
     * whenever a dialog needs the time left.
     */
    CountdownView countdownview;

    long stopTime = 0;
    /**
     * question_no is 1-based and is the key for all per-question maps; backclick stays 0 in this
     * code, which lets onDestroy clear the question list.
     */
    int backclick = 0, question_no = 1, click_count = 0;
    /**
     * updatedTime is what updateTimerThread last computed for the current question. No code here
     * changes timeSwapBuff from 0, so updatedTime equals the milliseconds since startTime_que.
     */
    long timeInMilliseconds = 0L, timeSwapBuff = 0L, updatedTime = 0L;


    /**
     * Per question number, "correct" or "incorrect" for the latest pick.
     */
    private HashMap<Integer, String> answer_status = new HashMap<Integer, String>();
    /**
     * Milliseconds spent per question number, stored as decimal strings; navigation writes
     * updatedTime here before leaving a question and reads it back to resume the stopwatch, and
     * SubmitTest turns it into seconds.
     */
    private HashMap<Integer, String> timer_taken_per_qstn = new HashMap<Integer, String>();
    /**
     * Question numbers whose latest pick matched the right answer id; getvalue keeps this map and
     * wrong_answer exclusive by removing the number from the other one.
     */
    private HashMap<Integer, String> right_answer = new HashMap<Integer, String>();
    private HashMap<Integer, String> correct_answer = new HashMap<Integer, String>();
    private HashMap<Integer, String> wrong_answer = new HashMap<Integer, String>();
    /**
     * Per question number, the option position string of the latest pick.
     */
    private HashMap<Integer, String> dummy_status = new HashMap<Integer, String>();


    /**
     * Static handle to the current instance, set in onCreate; both AsyncTasks use it to build
     * their progress dialog.
     */
    public static Context context;

    /**
     * On API 21 and above, draws the window background with the gradient and makes the status bar
     * transparent, so the gradient shows behind it. onCreate calls this after setting a solid
     * status bar colour, so the transparent colour set here is the one that stays.
     */
    public void setStatusBarGradiantColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            Drawable background = getResources().getDrawable(R.drawable.leader_board_gradient_drawable);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }


    /**
     * Handles the result of a question picker started with request code 2, whose "que_poss" extra
     * is a 1-based question number passed to current_ques_click. A missing intent or a non-numeric
     * extra throws, and the catch drops the result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == 2) {
                String que_possss = data.getStringExtra("que_poss");
                System.out.println("que_poss " + que_possss);
                current_ques_click(Integer.parseInt(que_possss));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Picks the option-page builder whose radio button matching position ("0" to "3") starts
     * checked; any other position returns "".
     */
    private String getValue(String position, String optionA, String optionB, String optionC, String optionD) {
        String value = "";

        if (position.equals("0")) {
            value = getQuestonOption1(optionA, optionB, optionC, optionD);
        } else if (position.equals("1")) {
            value = getQuestonOption2(optionA, optionB, optionC, optionD);
        } else if (position.equals("2")) {
            value = getQuestonOption3(optionA, optionB, optionC, optionD);
        } else if (position.equals("3")) {
            value = getQuestonOption4(optionA, optionB, optionC, optionD);
        }

        return value;
    }

    /**
     * Shows the submit-confirmation dialog reached from the last question. The hours argument is a
     * remaining time in milliseconds that the dialog's own countdown starts from. Submitting
     * starts SubmitTest, whose completion opens the report and finishes this activity; closing
     * only dismisses the dialog.
     */
    public void exit(final Context context, long hours) {
        try {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.submit_weeklytest);
            dialog.setCanceledOnTouchOutside(false);
            // Dialog size comes from the screen size: 30% of the width on tablets and 90% on
            // phones, 90% of the height on both. For a 1080 x 2340 px phone this gives 972 x 2106.
            int width = 0, height = 0;
            TextView btn_submit = (TextView) dialog.findViewById(R.id.btn_submit);
            TextView btn_close = (TextView) dialog.findViewById(R.id.btn_close);
            TextView tv_submit_test_before_time = (TextView) dialog.findViewById(R.id.tv_submit_test_before_time);
            TextView tv_note = (TextView) dialog.findViewById(com.ebs.android.sdk.R.id.tv_note);
            TextView tv_description_weekly_test = (TextView) dialog.findViewById(R.id.tv_description_weekly_test);
            if (Device_info.isTablet(PngQuizActivity.this)) {
                double dialogWidth = 0.3 * getResources().getDisplayMetrics().widthPixels;
                width = (int) dialogWidth;
                double dialogHeight = 0.9 * getResources().getDisplayMetrics().heightPixels;
                height = (int) dialogHeight;
            } else {
                double dialogWidth = 0.9 * getResources().getDisplayMetrics().widthPixels;
                width = (int) dialogWidth;
                double dialogHeight = 0.9 * getResources().getDisplayMetrics().heightPixels;
                height = (int) dialogHeight;
            }
            dialog.getWindow().setLayout(width, height);
            CountdownView countDownView = (CountdownView) dialog.findViewById(R.id.countdownview_dialog);
            // The dialog countdown is a display only; it isn't tied to the main countdownview, so
            // it runs from the time left when the dialog opened.
            countDownView.start(hours); // Millisecond
            tv_submit_test_before_time.setText(Constants.ended_test_before_time);
            tv_note.setText(Constants.note);
            tv_description_weekly_test.setText(Constants.weekly_test_description);

            btn_submit.setText(Constants.submit_small);
            btn_close.setText(Constants.txt_close);

            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The task is started before the dialog is dismissed; a failure in either
                        // step is swallowed, leaving the dialog as it is.
                        new SubmitTest().execute();
                        dialog.dismiss();
                        dialog.cancel();
                    } catch (Exception e) {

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
            // Guards against showing the same dialog twice.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Time-up dialog shown when the main countdown ends. Its only button submits the test, so once
     * time runs out the remaining way forward here is submission.
     */
    public void timeUp(final Context context) {
        try {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.weekly_test_time_up_dialog);
            // Touches outside the dialog don't dismiss it, so the user has to use the button.
            dialog.setCanceledOnTouchOutside(false);
            int width = 0, height = 0;

            double dialogWidth = 0.9 * getResources().getDisplayMetrics().widthPixels;
            width = (int) dialogWidth;
            double dialogHeight = 0.9 * getResources().getDisplayMetrics().heightPixels;
            height = (int) dialogHeight;
            dialog.getWindow().setLayout(width, height);
            TextView view_report = (TextView) dialog.findViewById(R.id.btn_viewReport);
            TextView tv_time_up = (TextView) dialog.findViewById(R.id.tv_time_up);
            TextView time_up_description = (TextView) dialog.findViewById(R.id.timeup_description);
            tv_time_up.setText(Constants.oops_time_up);
            time_up_description.setText(Constants.oops_time_up_description);

            view_report.setText(Constants.view_report);
            // Submitting from here runs the same SubmitTest as the other dialogs, with whatever
            // picks are recorded in allQuestions at that moment.
            view_report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        new SubmitTest().execute();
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
            e.printStackTrace();
        }
    }

    /**
     * Confirmation dialog for ending the quiz before time runs out, reached from the back key,
     * back_button and end_test. The argument is the remaining time in milliseconds shown in the
     * dialog's countdown; Submit starts SubmitTest and Close only dismisses. Any exception while
     * building it is swallowed, so the dialog simply doesn't appear.
     */
    public void beforeTime(final Context context, long hours) {
        try {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.before_time_weekly_test_dialog);
            dialog.setCanceledOnTouchOutside(false);
            int width = 0, height = 0;
            if (Device_info.isTablet(PngQuizActivity.this)) {
                double dialogWidth = 0.3 * getResources().getDisplayMetrics().widthPixels;
                width = (int) dialogWidth;
                double dialogHeight = 0.9 * getResources().getDisplayMetrics().heightPixels;
                height = (int) dialogHeight;
            } else {
                double dialogWidth = 0.9 * getResources().getDisplayMetrics().widthPixels;
                width = (int) dialogWidth;
                double dialogHeight = 0.9 * getResources().getDisplayMetrics().heightPixels;
                height = (int) dialogHeight;
            }
            dialog.getWindow().setLayout(width, height);
            CountdownView countdownview = (CountdownView) dialog.findViewById(R.id.countdownview_dialog);
            TextView view_report = (TextView) dialog.findViewById(R.id.btn_viewReport);
            TextView close_button = (TextView) dialog.findViewById(R.id.btn_close);
            TextView submit_test_before = (TextView) dialog.findViewById(R.id.tv_submit_test_before);
            TextView time_remaing = (TextView) dialog.findViewById(R.id.txt_time_remaining);
            submit_test_before.setText(Constants.submit_test_before_time);
            close_button.setText(Constants.drawer_close);
            time_remaing.setText(Constants.remaining_time);
            view_report.setText(Constants.submit_small);

            // Starts the dialog countdown at the remaining milliseconds; its end listener below
            // does nothing, so reaching zero here triggers no action, and time-up handling stays
            // with the main countdownview.
            countdownview.start(hours); // Millisecond

            try {
                countdownview.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {

                    @Override
                    public void onEnd(CountdownView countdownView) {
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            close_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {

                    }
                }
            });
            view_report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        new SubmitTest().execute();
                        dialog.dismiss();
                        dialog.cancel();
                    } catch (Exception e) {

                    }
                }
            });
            // Skips showing when the activity is finishing, since showing a dialog over a
            // finishing activity's window can fail.
            if (!isFinishing() && !dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * On the back key, opens the early-submit dialog with the time left, e.g. 0 h 12 min 30 s
     * becomes 12*60*1000 + 30*1000 = 750000 ms. The event is still passed to super.onKeyDown, so
     * the platform's default back handling also runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                long hours = (countdownview.getHour() * 60 * 60 * 1000) + (countdownview.getMinute() * 60 * 1000) +
                        (countdownview.getSecond() * 1000);
                beforeTime(PngQuizActivity.this, hours);
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Per question number, the letter ("A".."D") of the latest pick, or "N/A"; parseData seeds
     * every question with "N/A" and the reset button restores it. These four maps are static, so
     * onCreate replaces them with new maps before each quiz.
     */
    public static HashMap<Integer, String> final_status = new HashMap<Integer, String>();
    /**
     * Per question number, the text of the picked option, found by matching the picked option id.
     */
    public static HashMap<Integer, String> your_answer = new HashMap<Integer, String>();
    /**
     * Per question number, the picked option id.
     */
    public static HashMap<Integer, String> your_answer_id = new HashMap<Integer, String>();
    /**
     * Question numbers the user has visited or answered; each navigation path and each pick adds
     * the current number with its own number as a string.
     */
    public static HashMap<Integer, String> attpemd_count = new HashMap<Integer, String>();
    /**
     * Holds the parsed paper after parseData and is then replaced by the server reply in
     * SubmitTest, which onPostExecute reads.
     */
    JSONObject jobj;
    /**
     * Posts the finished quiz. onPreExecute shows a progress dialog and sets the endpoint,
     * doInBackground builds and sends the body, and onPostExecute hands the reply to
     * SuccessSubmit. It runs through the raw AsyncTask type, so parameters and result are plain
     * Objects.
     */
    private class SubmitTest extends AsyncTask {
        Dialog dialog;
        /**
         * Runs on the main thread before the background work, so the shared Request field is set
         * before doInBackground reads it.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                // Uses the static context set in onCreate, which points to this activity.
                dialog = Util.CustomIndoProgress(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {

                Request = PPUConstants.WEEKLY_TEST_URL_V3 + "api/v1.0/png";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Builds the submission JSON off the main thread and sends it. Any exception here skips
         * the send, and the method returns whatever the jobj field already holds.
         */
        @Override
        protected Object doInBackground(Object[] objects) {
            try {
                // This local jobj is the request body and hides the field of the same name; the
                // reply is written to the field through PngQuizActivity.this below.
                JSONObject jobj = new JSONObject();

                jobj.put("assign_auto_id", auto_ID);
                jobj.put("student_id", pref.getString(PPUConstants.USERID, ""));
                jobj.put("student_type", "2");
                jobj.put("student_start_test_time",student_start_test_time);
                jobj.put("auto_save", "0");
                jobj.put("action", "submit_weekly_test");

                // The checksum input joins the same values as the body fields above with ":" in a
                // fixed order, then appends the dashboard salt and a second salt literal. Because
                // the result is hashed, changing any value, the order or a separator changes the
                // checksum the request carries.
                String str_couc = auto_ID + ":" + pref.getString(PPUConstants.USERID, "") + ":" + "2" + ":" + student_start_test_time + ":" + "0" + ":" + "submit_weekly_test" + ":" + PPUConstants.SALT_EMSCC_DASHBOARD + ":" + "YOUR_CHECKSUM_SALT";
                // the checksum input is upper-cased before hashing
                String couc = WebUtils.getMD5EncryptedString(str_couc.toUpperCase());
                // The body carries the MD5 hex string of the upper-cased input in its "checksum"
                // field.
                jobj.put("checksum", couc);
                JSONArray jsonArray = new JSONArray();
                // One entry per question in paper order. The answer is the option id at the index
                // stored by getvalue, or "" when the selected index is -1, meaning no pick or a
                // cleared pick.
                for (int j = 0; j < allQuestions.size(); j++) {
                    JSONObject json = new JSONObject();
                    json.put("question_id", allQuestions.get(j).questiondata.getQuestionid());
                    if(allQuestions.get(j).questiondata.getSelectedOtion()!=-1){
                        int options= allQuestions.get(j).questiondata.getSelectedOtion();
                        json.put("answer", allQuestions.get(j).arrayListoptionData.get(options).getOptionId());
                    }else {
                        json.put("answer", "");
                    }
                    try{
                        // Times are looked up by 1-based number j + 1 and converted from
                        // milliseconds to whole seconds, padded to at least two digits: 7500 ms
                        // gives "07", 125000 ms gives "125". A question with no stored time sends
                        // "".
                        if(timer_taken_per_qstn.containsKey(j+1)) {
                            String time_taken = String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(Long.parseLong(timer_taken_per_qstn.get(j+1))));
                            System.out.println("TIME TAKEN "+time_taken);
                            json.put("time_taken", time_taken);
                        } else {
                            json.put("time_taken", "");
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    jsonArray.put(json);
                }
                jobj.put("question_answer", jsonArray);
                System.out.println(jobj);
                // HttpConnector performs the network call; its reply replaces the field so
                // onPostExecute can read it.
                PngQuizActivity.this.jobj = new HttpConnector(Request).submitTest(PngQuizActivity.this, Request, jobj);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return PngQuizActivity.this.jobj;
        }

        /**
         * Runs on the main thread once doInBackground returns, reading the jobj field rather than
         * the result parameter.
         */
        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                // optString yields "" for keys missing from the reply; total_score is the number
                // of questions loaded. The progress dialog is hidden after SuccessSubmit has
                // started the report screen and called finish.
                SuccessSubmit(context, jobj.optString("message"), jobj.optString("score"), jobj.optString("percentage"), allQuestions.size());
                Util.hideProgressDialog(dialog);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Jumps to the given 1-based question number from the indicator or the picker result, restores
     * or starts that question's stopwatch, redraws the page and rebuilds the indicator. A number
     * past the last question opens the submit dialog instead.
     */
    @Override
    public void current_ques_click(int position) {
        try {
            // Keeps the number of the question being left before question_no is moved to the
            // target.
            int nowclick = question_no;
            System.out.println("que_poss " + position);
            question_no = position;
            selected_position = position - 1;
            if (timer_taken_per_qstn.containsKey(position)) {
                int previous_time = Integer.valueOf(timer_taken_per_qstn.get(question_no));
                timer_taken_per_qstn.put(question_no, updatedTime + "");
                System.out.println("previous_time nxt " + previous_time + " updatedTime " + updatedTime);
            } else {
                timer_taken_per_qstn.put(nowclick, updatedTime + "");
                System.out.println("previous_time qq nxt " + updatedTime);
                startTime_que = SystemClock.uptimeMillis();
                customHandler.postDelayed(updateTimerThread, 0);
            }


            System.out.println("previous_time next " + timer_taken_per_qstn);
            System.out.println("que_poss " + selected_position);
            // The previous arrow is hidden only on the first question, and the next arrow only on
            // the last; submit_button is hidden in every case.
            left_button.setVisibility(View.VISIBLE);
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
            if (selected_position < allQuestions.size()) {

                attpemd_count.put(question_no, "" + question_no);

                // Both branches do the same thing. A stored time resumes the stopwatch by moving
                // startTime_que back by that many milliseconds, e.g. a stored 40000 makes the
                // display continue from 0:40; with no stored time it starts from 0:00.
                if (question_no > timer_taken_per_qstn.size()) {
                    if (timer_taken_per_qstn.containsKey(question_no)) {
                        startTime_que = SystemClock.uptimeMillis() - Integer.valueOf(timer_taken_per_qstn.get(question_no));
                        customHandler.postDelayed(updateTimerThread, 0);
                    } else {
                        startTime_que = SystemClock.uptimeMillis();
                        customHandler.postDelayed(updateTimerThread, 0);
                    }

                } else {
                    if (timer_taken_per_qstn.containsKey(question_no)) {
                        startTime_que = SystemClock.uptimeMillis() - Integer.valueOf(timer_taken_per_qstn.get(question_no));
                        customHandler.postDelayed(updateTimerThread, 0);
                    } else {
                        startTime_que = SystemClock.uptimeMillis();
                        customHandler.postDelayed(updateTimerThread, 0);
                    }
                }

                // Shows the question's marks in the max-marks text view.
                Final_Question all = allQuestions.get(selected_position);
                if (all != null) {
                    String rupee_mark =  all.questiondata.getQuestionmarks();
                    txt_upcoming_test.setText(rupee_mark);
                    // Copies the pending pick into alloptions at the index before the target (or
                    // index 0 for the first question). Question type "1" blanks that slot, and an
                    // empty optionVal leaves it as it was. With selected_position 0 and a type "1"
                    // first question, set(-1) throws and the outer catch stops the rest of the
                    // method.
                    String check = "";
                    if (selected_position > 0) {
                        check = allQuestions.get(selected_position - 1).questiondata.getQuestiontype();
                    } else {
                        check = allQuestions.get(selected_position).questiondata.getQuestiontype();
                    }
                    if (check.equals("1")) {
                        alloptions.set(selected_position - 1, "");
                    } else if (optionVal.equals("")) {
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
                    // -1 means no option is drawn as checked.
                    int selectedOption = -1;
                    try {
                        selectedOption = all.questiondata.getSelectedOtion();
                        LogEm.e("EM", "::::::::::::::Answer Status:::::::" + selectedOption);
                    } catch (Exception e) {
                        selectedOption = -1;
                    }
                    // The page is built from the first four options, so each question needs at
                    // least four; with fewer, get(3) throws, the outer catch swallows it and the
                    // previous page stays on screen.
                    String str_data = ConvertHtml.getQuestonOptionIndo(all.arrayListoptionData.get(0).getOptionText(), all.arrayListoptionData.get(1).getOptionText(), all.arrayListoptionData.get(2).getOptionText(), all.arrayListoptionData.get(3).getOptionText(), PngQuizActivity.this, all.questiondata.getQuestion(), selectedOption, true, false);
                    // Loading with the server URL as base lets relative links inside the question
                    // HTML resolve against the server.
                    txt_question.loadDataWithBaseURL(PPUConstants.ServerUrl, str_data, "text/html", "UTF-8", "");
                    // Clears the pending pick so it isn't recorded again against a later question.
                    optionVal = "";
                    // "next" tells the adapter the direction of travel, and a new horizontal
                    // LinearLayoutManager is set with it each time.
                    moveIndicatorAdapter = new MoveIndicatorPNG(PngQuizActivity.this, allQuestions, selected_position, alloptions, "next", false);
                    mLayoutManager = new LinearLayoutManager(PngQuizActivity.this, LinearLayoutManager.HORIZONTAL, false);
                    recycler_indicator.setLayoutManager(mLayoutManager);
                    recycler_indicator.setAdapter(moveIndicatorAdapter);
                    // The smooth scroll toward the last item is followed by an immediate jump to
                    // the current question.
                    recycler_indicator.getLayoutManager().smoothScrollToPosition(recycler_indicator, null, moveIndicatorAdapter.getItemCount() - 1);

                    recycler_indicator.scrollToPosition(selected_position);
                }
            } else {
                // Past the last question: converts the countdown's hours, minutes and seconds into
                // milliseconds for the submit dialog and records the pending pick for non-type-"1"
                // questions.
                long hours = (countdownview.getHour() * 60 * 60 * 1000) + (countdownview.getMinute() * 60 * 1000) +
                        (countdownview.getSecond() * 1000);
                exit(PngQuizActivity.this, hours);

                if (!allQuestions.get(selected_position).questiondata.getQuestiontype().equals("1")) {
                    allAnswers.add(answer);
                    alloptions.add(optionVal);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Part of Current_Question_Click; this screen does nothing with it.
     */
    @Override
    public void updatePreviousData(int currentPos, int nextPos) {

    }

    /**
     * Object exposed to page JavaScript under the name "AndroidMsg" (see onCreate); the pages
     * built by the option-page builders call getvalue from their radio buttons.
     */
    public class WebAppInterface {

        /**
         * The context argument isn't kept; the bridge works directly on the enclosing activity's
         * fields.
         */
        public WebAppInterface(Context context) {

        }

        @JavascriptInterface
        public void getvalue(String optionPosition) {

            try{
                // Hides the skip prompt once a pick is made; requestNextQuestion shows it again on
                // the next question.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(tvTotalTime.getVisibility()==View.VISIBLE){
                            tvTotalTime.setVisibility(View.GONE);
                        }
                    }
                });

                    // The position is stored as an int on the current question, and SubmitTest
                    // later reads it back as an index into that question's options.
                    allQuestions.get(selected_position).questiondata.setSelectedOtion(Integer.parseInt(optionPosition));

            }catch (Exception e){
                allQuestions.get(selected_position).questiondata.setSelectedOtion(-1);
            }

            // Turns the position into the option id, e.g. "2" picks the third option's id.
            answer = allQuestions.get(selected_position).arrayListoptionData.get(Integer.parseInt(optionPosition)).getOptionId();
            optionVal = optionPosition + "";
            // Recomputed from selected_position so the maps below use the 1-based number of the
            // question on screen.
            question_no = selected_position + 1;
            attpemd_count.put(question_no, "" + question_no);

            // getOption turns the position string into a letter, e.g. "2" becomes "C".
            final_status.put(question_no, getOption(optionVal));

            System.out.println("ANSWERRRR option pos " + optionPosition + " answerrr idd   " + answer + " selected poss  " + selected_position + " option " + getOption(optionVal));
            your_answer_id.put(question_no, answer);
            // Finds the text of the option whose id equals the picked id, ignoring case; if ids
            // repeat, the last match wins.
            for (int i = 0; i < allQuestions.get(selected_position).arrayListoptionData.size(); i++) {
                if (answer.equalsIgnoreCase(allQuestions.get(selected_position).arrayListoptionData.get(i).getOptionId())) {
                    your_answer.put(question_no, allQuestions.get(selected_position).arrayListoptionData.get(i).getOptionText());
                    System.out.println("ANSWERRRR user option text " + allQuestions.get(selected_position).arrayListoptionData.get(i).getOptionText());
                }
            }
            // A pick counts as correct when the right answer id equals the picked id after
            // trimming, ignoring case. correct_answer and wrong_answer are kept exclusive for each
            // question, so changing a pick moves its number from one map to the other.
            if (allQuestions.get(selected_position).rightAnswer.getAnswerId().trim().equalsIgnoreCase(answer.trim())) {
                answer_status.put(question_no, "correct");
                correct_answer.put(question_no, "correct");
                dummy_status.put(question_no, optionVal);
                wrong_answer.remove(question_no);

            } else {
                correct_answer.remove(question_no);
                answer_status.put(question_no, "incorrect");
                dummy_status.put(question_no, optionVal);
                wrong_answer.put(question_no, "incorrect");

            }


            System.out.println("list final_status  " + final_status);
            System.out.println("list your_answer " + your_answer);
            System.out.println("list your_answer_id " + your_answer_id);
            System.out.println("list correct_answer" + String.valueOf(correct_answer));
            System.out.println("list wrong_answer " + String.valueOf(wrong_answer));
            System.out.println("list right_answer " + String.valueOf(right_answer));
            System.out.println("list dummy_status " + String.valueOf(dummy_status));
        }
    }

    /**
     * Sets up the screen in a fixed order. Orientation and window styling come first, then views,
     * WebView settings and the JavaScript bridge. After that it reads the intent extras and the
     * paper JSON, starts the overall countdown, resets the shared maps, parses and shows question
     * 1, and finally wires the buttons. If the paper JSON can't be parsed, the activity finishes
     * before the buttons are wired.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tablets are locked to landscape with a transparent window background, phones to
        // portrait; this is set before setContentView.
        if (Device_info.isTablet(PngQuizActivity.this)) {
            // Lock screen to landscape mode if tablet device.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // Set transparent background only for tablet device.
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)) {
                getWindow().setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
            }
        } else {
            // Lock screen to portrait mode if phone device.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // PreventScreenCapture is constructed with this activity; the instance isn't kept in a
        // field.
        setContentView(R.layout.activity_png_quiz);
        PreventScreenCapture preventScreenCapture=new PreventScreenCapture(this);
        // Published statically for the AsyncTasks' progress dialogs.
        context = PngQuizActivity.this;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.Attenance_screen_primary));
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.Attenance_screen_primary));

        }
        // Pan mode moves the window instead of resizing it when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_ADJUST_PAN);
        // Called after the colours above, so the status bar ends up transparent over the gradient.
        setStatusBarGradiantColor();

        recycler_indicator = (RecyclerView) findViewById(R.id.recycler_indicator);
        txt_upcoming_test = (TextView) findViewById(R.id.txt_max_marks);
        submit_button = (TextView) findViewById(R.id.submit_button);
        timer_quest_txt = (TextView) findViewById(R.id.timer_quest_txt);
        unit_name_header = (TextView) findViewById(R.id.unit_name_header);
        txt_question = (WebView) findViewById(R.id.txt_question);
        right_button = (TextView) findViewById(R.id.right_button);

        left_button = (TextView) findViewById(R.id.left_button);
        left_button.setVisibility(View.GONE);
        back_button = (ImageView) findViewById(R.id.back_button);
        btn_reset = (Button) findViewById(R.id.btn_reset);
        end_test = (TextView) findViewById(R.id.end_test);

        review_btn = (TextView) findViewById(R.id.review_btn);
        review_btn.setVisibility(View.GONE);
        txt_question = (WebView) findViewById(R.id.txt_question);
        subject_name = (TextView) findViewById(R.id.subject_name);
        subject_name.setText(Constants.quiz);
        remainig_time2 = (TextView) findViewById(R.id.remainig_time2);
        max_marks = (TextView) findViewById(R.id.max_marks);
        tvTotalTime = (TextView) findViewById(R.id.remainig_time);
        tvAttemted = (TextView) findViewById(com.torvirix.R.id.txt_attempted);
        tvActive = (TextView) findViewById(com.torvirix.R.id.txt_active);
        tvSkipped = (TextView) findViewById(R.id.tv_skipped);
        tvTime = (TextView) findViewById(R.id.allowed_time);
        tvTotalTime.setText(Constants.txt_msg_skip);
        tvAttemted.setText(Constants.attempted);
        tvActive.setText(Constants.txt_active);
        if (Constants.SKIPPED.equalsIgnoreCase("SKIPPED")) {
            tvSkipped.setText("Skipped");
        } else {
            tvSkipped.setText(Constants.SKIPPED);
        }
        tvTime.setText(Constants.time_caps);
        btn_reset.setText(Constants.txt_msg_reset);
        review_btn.setText(Constants.review);
        end_test.setText(Constants.end_test);
        // JavaScript must be on and the AndroidMsg bridge added before any question page loads,
        // otherwise the radio buttons' getVal calls would have no target.
        txt_question.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = txt_question.getSettings();
        webSettings.setJavaScriptEnabled(true);
        txt_question.addJavascriptInterface(new PngQuizActivity.WebAppInterface(this), "AndroidMsg");

        txt_question.getSettings().setUseWideViewPort(true);
        txt_question.getSettings().setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        // LOAD_NO_CACHE fetches every page resource from its source instead of the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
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
        txt_question.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_INSET);
        // MathJax configuration text: no loading messages, automatic line breaks to the container
        // width, $...$ for inline and $$...$$ for display maths, and the mhchem extension loaded
        // from the app's bundled assets.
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
        // After each page load, queues a MathJax typeset pass through a javascript: URL so the
        // maths in the newly loaded question and options is rendered.
        txt_question.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                Log.d("WebView", "onPageFinished " + url);
                view.loadUrl("javascript:MathJax.Hub.Queue(['Typeset',MathJax.Hub]);");
            }
        });

        // Blocking "Loading.." dialog; parseData dismisses it only when at least one question was
        // parsed.
        progDailog = ProgressDialog.show(PngQuizActivity.this,
                "Loading..", "Please wait.. ", true);
        // Test identifiers from the starting intent; auto_ID and student_start_test_time go into
        // the submission body and its checksum.
        auto_ID = getIntent().getStringExtra("assign_auto_id");
        student_start_test_time = getIntent().getStringExtra("student_start_test_time");
        allowed_time = getIntent().getStringExtra("allowed_time");
        // A time without ":" is shown as whole minutes, e.g. "30" becomes "/30:00"; "30:00" is
        // shown as "/30:00".
        if(allowed_time!=null){
            if(allowed_time.contains(":")){
                remainig_time2.setText("/" + allowed_time);
            }else {
                remainig_time2.setText("/" + allowed_time + ":00");
            }

        }

        // The paper is read once from the static constant and the constant is cleared. Another
        // creation without a new paper gets "", which makes new JSONObject throw and the activity
        // finish.
        jsonData = PPUConstants.WEEKLY_PAPER;
        PPUConstants.WEEKLY_PAPER = "";
        time_remaining = getIntent().getStringExtra("time_remaining");
        paper_name = getIntent().getStringExtra("paper_name");
        paper_iddd = getIntent().getStringExtra("paper_id");
        paper_start_time = getIntent().getStringExtra("paper_start_time");
        paper_stop_time = getIntent().getStringExtra("paper_stop_time");
        chronometer = (Chronometer) findViewById(butterknife.R.id.chronometer);
        countdownview = (CountdownView) findViewById(R.id.countdownview);
        // The intent must carry a numeric "time_remaining" in milliseconds; Long.parseLong throws
        // on a missing or non-numeric value, and this line isn't inside a try.
        countdownview.start(Long.parseLong(time_remaining)); // Millisecond
        try {
            // When the overall time runs out, the per-question stopwatch stops and the time-up
            // dialog is shown.
            countdownview.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {

                @Override
                public void onEnd(CountdownView countdownView) {
                    customHandler.removeCallbacks(updateTimerThread);
                    timeUp(PngQuizActivity.this);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // New maps replace the static ones left from an earlier quiz before parseData seeds
        // final_status for this paper.
        try {
            answer_status = new HashMap<Integer, String>();
            final_status = new HashMap<Integer, String>();
            correct_answer = new HashMap<Integer, String>();
            wrong_answer = new HashMap<Integer, String>();
            dummy_status = new HashMap<Integer, String>();
            right_answer = new HashMap<Integer, String>();
            your_answer = new HashMap<Integer, String>();
            your_answer_id = new HashMap<Integer, String>();
            timer_taken_per_qstn = new HashMap<Integer, String>();
            attpemd_count = new HashMap<Integer, String>();
            JSONObject json_job = new JSONObject(jsonData);
            parseData(json_job);
        } catch (JSONException e) {
            e.printStackTrace();
            // A paper that isn't valid JSON closes the screen.
            finish();
            return;
        }


        // Loaded after parsing; SubmitTest reads the user id from it.
        pref = SharedPrefrences.getPreferences(PngQuizActivity.this);
        // Clears the pick on the current question: final_status returns to "N/A", the per-question
        // answer maps lose this number, and the question's selected index goes back to -1. The
        // page is then redrawn with no option checked.
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Final_Question all = allQuestions.get(selected_position);
                question_no = selected_position + 1;
                // After parseData every question number is present in final_status, so this branch
                // applies to each question.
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
                attpemd_count.remove("" + question_no);

                System.out.println("list final_status  " + final_status);
                System.out.println("list your_answer " + your_answer);
                System.out.println("list your_answer_id " + your_answer_id);
                System.out.println("list correct_answer" + String.valueOf(correct_answer));
                System.out.println("list wrong_answer " + String.valueOf(wrong_answer));
                System.out.println("list right_answer " + String.valueOf(right_answer));
                System.out.println("list dummy_status " + String.valueOf(dummy_status));
                System.out.println("list answer_status " + String.valueOf(answer_status));
                System.out.println("list attpemd_count " + attpemd_count);
                int selectedOption = -1;
                try {
                    // Setting -1 here is what makes SubmitTest send an empty answer for this
                    // question.
                    all.questiondata.setSelectedOtion(-1);
                    selectedOption = all.questiondata.getSelectedOtion();
                    LogEm.e("EM", "::::::::::::::Answer Status:::::::" + selectedOption);
                } catch (Exception e) {
                    selectedOption = -1;
                }
                String str_data = ConvertHtml.getQuestonOptionIndo(all.arrayListoptionData.get(0).getOptionText(), all.arrayListoptionData.get(1).getOptionText(), all.arrayListoptionData.get(2).getOptionText(), all.arrayListoptionData.get(3).getOptionText(), PngQuizActivity.this, all.questiondata.getQuestion(), selectedOption, true, false);
                    txt_question.loadDataWithBaseURL(PPUConstants.ServerUrl, str_data, "text/html", "UTF-8", "");
            }
        });
        // Moves to the previous question. It first stores the elapsed time of the question being
        // left and marks it as visited, then, unless already on the first question, steps back,
        // resumes that question's stopwatch and redraws the page and indicator.
        left_button.setOnClickListener(v -> {
            try {
                tvTotalTime.setVisibility(View.GONE);
                if (attpemd_count.containsKey("" + question_no)) {
                    attpemd_count.put(question_no, "" + question_no);
                } else {
                    attpemd_count.put(question_no, "" + question_no);
                }
                // Both branches save updatedTime under the number of the question being left,
                // overwriting any earlier value with the stopwatch's running total.
                if (timer_taken_per_qstn.containsKey(question_no)) {
                    int previous_time = Integer.valueOf(timer_taken_per_qstn.get(question_no));
                    timer_taken_per_qstn.put(question_no, updatedTime + "");
                } else {
                    timer_taken_per_qstn.put(question_no, updatedTime + "");
                }


                System.out.println("previous_time qq prev qq " + updatedTime + "   " + question_no);

                System.out.println("previous_time prev " + timer_taken_per_qstn);
                // When moving from index 1 to index 0, the previous arrow is hidden before the
                // step; the next arrow and the hidden submit button are set for any step back.
                if (selected_position > 0) {

                    if (selected_position == 1) {
                        left_button.setVisibility(View.GONE);
                    }

                    right_button.setVisibility(View.VISIBLE);
                    submit_button.setVisibility(View.GONE);

                    // Decrement first, then recompute question_no, so later lookups use the number
                    // of the question now shown.
                    selected_position--;
                    question_no = selected_position + 1;

                    System.out.println("previous_time qq prev qqqq " + selected_position + "   " + question_no);


                    // Resumes from the saved total if the question was timed before, e.g. a stored
                    // 15000 continues the display from 0:15; otherwise it starts from zero.
                    if (timer_taken_per_qstn.containsKey(question_no)) {
                        startTime_que = SystemClock.uptimeMillis() - Integer.valueOf(timer_taken_per_qstn.get(question_no));
                        customHandler.postDelayed(updateTimerThread, 0);
                    } else {
                        startTime_que = SystemClock.uptimeMillis();
                        customHandler.postDelayed(updateTimerThread, 0);
                    }


                    Final_Question all = allQuestions.get(selected_position);
                    int selectedOption = -1;
                    try {
                        selectedOption = all.questiondata.getSelectedOtion();
                        LogEm.e("EM", "::::::::::::::Answer Status:::::::" + selectedOption);
                    } catch (Exception e) {
                        selectedOption = -1;
                    }
                    String str_data = ConvertHtml.getQuestonOptionIndo(all.arrayListoptionData.get(0).getOptionText(), all.arrayListoptionData.get(1).getOptionText(), all.arrayListoptionData.get(2).getOptionText(), all.arrayListoptionData.get(3).getOptionText(), PngQuizActivity.this, all.questiondata.getQuestion(), selectedOption, true, false);
                    txt_question.loadDataWithBaseURL(PPUConstants.ServerUrl, str_data, "text/html", "UTF-8", "");
                    String rupee_mark = all.questiondata.getQuestionmarks();
                    txt_upcoming_test.setText(rupee_mark);
                    // Rebuilt with direction "previous"; alloptions isn't updated on this path, so
                    // a pick made just before stepping back stays only in optionVal and in the
                    // question's selected index.
                    moveIndicatorAdapter = new MoveIndicatorPNG(PngQuizActivity.this, allQuestions, selected_position, alloptions, "previous", false);
                    mLayoutManager = new LinearLayoutManager(PngQuizActivity.this, LinearLayoutManager.HORIZONTAL, false);
                    recycler_indicator.setLayoutManager(mLayoutManager);
                    recycler_indicator.setAdapter(moveIndicatorAdapter);
                    recycler_indicator.scrollToPosition(selected_position);
                } else {
                    // Reached only when selected_position is already 0.
                    Toast.makeText(PngQuizActivity.this, "You are at first question", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        // The next arrow and the skip prompt share requestNextQuestion, so skipping and moving
        // forward behave the same.
        right_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestNextQuestion();
            }
        });
        tvTotalTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestNextQuestion();
            }
        });

        // Ends the test early. It logs a Firebase event, shows the early-submit dialog with the
        // time left, saves the current question's elapsed time so SubmitTest can send it, and
        // records the pending pick for non-type-"1" questions.
        end_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Logging failures are caught so they can't stop the dialog below from
                    // opening.
                    UtilCommon.logFireBaseEvents(PngQuizActivity.this, pref, PPUConstants.FIREBASE_ENDTEST_BUTTON, subscriptionSubjects, worksheetServiceId, sma_title);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Converts the countdown's hours, minutes and seconds into milliseconds, e.g.
                    // 1 h 5 min 0 s gives 3900000.
                    long hours = (countdownview.getHour() * 60 * 60 * 1000) + (countdownview.getMinute() * 60 * 1000) +
                            (countdownview.getSecond() * 1000);
                    beforeTime(PngQuizActivity.this, hours);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Both branches store the running total for the current question; the stopwatch
                // keeps running while the dialog is open.
                if (timer_taken_per_qstn.containsKey(question_no)) {
                    int previous_time = Integer.valueOf(timer_taken_per_qstn.get(question_no));
                    timer_taken_per_qstn.put(question_no, updatedTime + "");

                } else {
                    timer_taken_per_qstn.put(question_no, updatedTime + "");
                }
                if (!allQuestions.get(selected_position).questiondata.getQuestiontype().equals("1")) {
                    allAnswers.add(answer);
                    alloptions.add(optionVal);
                }

            }
        });
        // The header back arrow opens the same early-submit confirmation as the back key.
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    long hours = (countdownview.getHour() * 60 * 60 * 1000) + (countdownview.getMinute() * 60 * 1000) +
                            (countdownview.getSecond() * 1000);
                    beforeTime(PngQuizActivity.this, hours);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Applies font styles 1 to 3 from GenericFontManager to the header, buttons and labels;
     * subject_name gets two calls in a row, style 1 and then style 2.
     */
    private void setCustomFont() {
        GenericFontManager.setFontFamily(PngQuizActivity.this, subject_name, 1);
        GenericFontManager.setFontFamily(PngQuizActivity.this, subject_name, 2);
        GenericFontManager.setFontFamily(PngQuizActivity.this, unit_name_header, 2);
        GenericFontManager.setFontFamily(PngQuizActivity.this, remainig_time2, 2);
        GenericFontManager.setFontFamily(PngQuizActivity.this, max_marks, 2);
        GenericFontManager.setFontFamily(PngQuizActivity.this, tvTime, 2);
        GenericFontManager.setFontFamily(PngQuizActivity.this, btn_reset, 2);
        GenericFontManager.setFontFamily(PngQuizActivity.this, submit_button, 2);
        GenericFontManager.setFontFamily(PngQuizActivity.this, review_btn, 2);
        GenericFontManager.setFontFamily(PngQuizActivity.this, end_test, 2);
        GenericFontManager.setFontFamily(PngQuizActivity.this, tvAttemted, 3);
        GenericFontManager.setFontFamily(PngQuizActivity.this, tvActive, 3);
        GenericFontManager.setFontFamily(PngQuizActivity.this, tvSkipped, 3);
        GenericFontManager.setFontFamily(PngQuizActivity.this, txt_upcoming_test, 3);
        GenericFontManager.setFontFamily(PngQuizActivity.this, timer_quest_txt, 3);
    }

    /**
     * Created while the activity is being constructed on the main thread, so it posts to the main
     * looper and updateTimerThread can touch views.
     */
    private Handler customHandler = new Handler();
    /**
     * Uptime reference for the current question's stopwatch; it is set back by a stored total to
     * resume a question.
     */
    private long startTime_que = 0L;
    /**
     * Per-question stopwatch tick: computes elapsed milliseconds, stores them in updatedTime and
     * shows them as m:ss. It reposts itself with no delay, so it runs continuously until
     * removeCallbacks in onDestroy or in the countdown's end listener.
     */
    private Runnable updateTimerThread = new Runnable() {

        public void run() {
            // Uses SystemClock.uptimeMillis, which doesn't advance while the device is in deep
            // sleep.
            timeInMilliseconds = SystemClock.uptimeMillis() - startTime_que;
            updatedTime = timeSwapBuff + timeInMilliseconds;
            // Example: updatedTime 125000 gives secs 125, mins 2, secs 5, shown as " 2:05"; %02d
            // pads seconds under 10 with a zero.
            int secs = (int) (updatedTime / 1000);
            int mins = secs / 60;
            secs = secs % 60;
            try {
                timer_quest_txt.setText(" " + mins + ":" + String.format("%02d", secs));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A zero delay queues the next tick right behind other pending main-thread work.
            customHandler.postDelayed(this, 0);
        }

    };


    /**
     * Builds allQuestions from the paper JSON and shows question 1. For each section in
     * paperJson.sectionList and each entry of its questionArray, it reads only the first row of
     * numberOfQnaRows and the first item of its questions list, taking the question data, the
     * options of the first optiondata block and the right answer. Any missing level throws, and
     * the catch keeps only the questions added so far.
     */
    private void parseData(JSONObject json_obj) {
        // Spinner shown for the parse; every exit path below dismisses it.
        final SpotsDialog dialog = new SpotsDialog(PngQuizActivity.this);
        dialog.show();
        // The list is static, so questions from an earlier quiz are dropped before new ones are
        // added.
        allQuestions.clear();
        allAnswers.clear();

        try {
            jobj = json_obj;
            if (json_obj != null) {
                try {
                    JSONObject jobj_free = json_obj;
                    JSONObject jobj_paper = jobj_free.optJSONObject("paperJson");
                    // optJSONObject and optJSONArray return null for missing keys, so a paper
                    // without paperJson or sectionList throws here and no questions are loaded.
                    JSONArray jsonArray_sectionList = jobj_paper.optJSONArray("sectionList");
                    for (int i = 0; i < jsonArray_sectionList.length(); i++) {
                        JSONObject jsonObject_sec = jsonArray_sectionList.getJSONObject(i);
                        JSONArray jsonArray_questionArray = jsonObject_sec.optJSONArray("questionArray");
                        if ((jsonArray_questionArray != null) && (jsonArray_questionArray.length() > 0)) {
                            for (int sec = 0; sec < jsonArray_questionArray.length(); sec++) {
                                JSONObject jsonObjects_sec = jsonArray_questionArray.optJSONObject(sec);
                                JSONArray numberOfQnaRows = jsonObjects_sec.optJSONArray("numberOfQnaRows");
                                // Only the first row and first question of each entry are read;
                                // any further ones in the JSON are ignored.
                                JSONObject jo_section = (JSONObject) numberOfQnaRows.opt(0);
                                JSONArray jsonObject_Section = jo_section.optJSONArray("questions");
                                JSONObject jo_qn_ans = (JSONObject) jsonObject_Section.opt(0);
                                JSONObject qnaData = jo_qn_ans.optJSONObject("qnaData");
                                JSONObject questiondata = qnaData.optJSONObject("questiondata");
                                Questiondata question = new Questiondata();
                                question.setQuestionid(questiondata.optString("questionid"));
                                question.setQuestiontype(questiondata.optString("questiontype"));
                                question.setQuestionmarks(questiondata.optString("questionmarks"));
                                question.setQuestion(questiondata.optString("question"));
                                question.setExplanatation(questiondata.optString("explanatation"));
                                // Every question starts with no pick (-1).
                                question.setSelectedOtion(-1);

                                JSONArray optionn = jo_qn_ans.optJSONArray("optiondata");
                                JSONObject jo_option = (JSONObject) optionn.opt(0);
                                JSONArray jOptions = jo_option.optJSONArray("options");
                                ArrayList<OptionData> optiondataArrayList = new ArrayList<>();
                                // Options keep their JSON order, so a picked position "0" to "3"
                                // indexes straight into this list.
                                for (int j = 0; j < jOptions.length(); j++) {
                                    OptionData optionData = new OptionData();
                                    JSONObject jObjOption = (JSONObject) jOptions.opt(j);
                                    optionData.setOptionId(jObjOption.optString("optionid"));
                                    optionData.setOptionText(jObjOption.optString("optiontext"));
                                    optiondataArrayList.add(optionData);
                                }

                                JSONObject rightanswerdata = jo_qn_ans.optJSONObject("rightanswerdata");
                                JSONObject rightanswer = rightanswerdata.optJSONObject("rightanswer");
                                RightAnswer rightAnswer = new RightAnswer();
                                rightAnswer.setAnswerId(rightanswer.optString("answerid"));
                                rightAnswer.setAnsWer(rightanswer.optString("answer"));
                                rightAnswer.setOrDer(rightanswer.optString("order"));
                                Final_Question finalQuestion = new Final_Question();
                                finalQuestion.questiondata = question;
                                finalQuestion.arrayListoptionData = optiondataArrayList;
                                finalQuestion.rightAnswer = rightAnswer;
                                // The question and its empty alloptions slot are added together,
                                // keeping both lists index-aligned.
                                allQuestions.add(finalQuestion);
                                alloptions.add("");


                            }
                        }
                    }
                    // Runs only when at least one question was parsed; with none, the "Loading.."
                    // ProgressDialog opened in onCreate is left showing.
                    if (allQuestions.size() > 0) {
                        startTime_que = SystemClock.uptimeMillis();
                        customHandler.postDelayed(updateTimerThread, 0);
                        // Seeds "N/A" for question numbers 1 to n, e.g. keys 1, 2 and 3 for a
                        // three-question paper.
                        for (int i = 1; i <= allQuestions.size(); i++) {
                            final_status.put(i, "N/A");
                        }
                        // The first question is drawn with no option checked, and the indicator
                        // starts at selected_position 0.
                        Final_Question allQuestion = allQuestions.get(0);
                        txt_upcoming_test.setText(allQuestion.questiondata.getQuestionmarks());
                        int  selectedOption = -1;
                        try {
                            selectedOption = allQuestion.questiondata.getSelectedOtion();
                            LogEm.e("EM", "::::::::::::::Answer Status:::::::" + selectedOption);
                        } catch (Exception e) {
                            selectedOption = -1;
                        }
                        String str_data = ConvertHtml.getQuestonOptionIndo(allQuestion.arrayListoptionData.get(0).getOptionText(), allQuestion.arrayListoptionData.get(1).getOptionText(), allQuestion.arrayListoptionData.get(2).getOptionText(), allQuestion.arrayListoptionData.get(3).getOptionText(), PngQuizActivity.this, allQuestion.questiondata.getQuestion(), selectedOption, true, false);
                        txt_question.loadDataWithBaseURL(PPUConstants.ServerUrl, str_data, "text/html", "UTF-8", "");
                        txt_question.loadDataWithBaseURL(PPUConstants.ServerUrl, str_data, "text/html", "UTF-8", "");
                        // The blocking loading dialog is dismissed here, only after the first page
                        // has been requested.
                        progDailog.dismiss();
                        moveIndicatorAdapter = new MoveIndicatorPNG(PngQuizActivity.this, allQuestions, selected_position, alloptions, "next", false);
                        mLayoutManager = new LinearLayoutManager(PngQuizActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        recycler_indicator.setLayoutManager(mLayoutManager);
                        recycler_indicator.setAdapter(moveIndicatorAdapter);

                    }
                    // The parse spinner is dismissed on the success path and in both catch blocks.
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
     * Stops the stopwatch so the runnable doesn't keep updating a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        customHandler.removeCallbacks(updateTimerThread);
        // backclick is still 0 here, so the shared question list is emptied and the indicator
        // adapter detached.
        if (backclick == 0) {
            allQuestions.clear();
            recycler_indicator.setAdapter(null);
        }
    }

    /**
     * Shows the server message when there is one and opens PngQuizReportActivity with the test id,
     * the score string and the question count as the total. finish closes the quiz so back doesn't
     * return to it.
     */
    public void SuccessSubmit(final Context context, String message, String score, String percentage, int size) {
        try {
            // An empty or null message skips the toast, and the report still opens.
            if (message != null && !message.equalsIgnoreCase("")) {
                Toast.makeText(PngQuizActivity.this, message, Toast.LENGTH_LONG).show();
            }
            Intent intent = new Intent(PngQuizActivity.this, PngQuizReportActivity.class);
            intent.putExtra("fromTest",1);
            intent.putExtra("week_auto_id", auto_ID);
            intent.putExtra("your_score", score);
            intent.putExtra("total_score", size);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a position string to its letter: "0" to "3" give "A" to "D", and anything else,
     * including "", gives "A".
     */
    public String getOption(String option_pos) {
        if (option_pos.equalsIgnoreCase("0")) {
            return "A";
        } else if (option_pos.equalsIgnoreCase("1")) {
            return "B";
        } else if (option_pos.equalsIgnoreCase("2")) {
            return "C";
        } else if (option_pos.equalsIgnoreCase("3")) {
            return "D";
        } else {
            return "A";
        }
    }

    /**
     * MathJax configuration text, filled in onCreate.
     */
    String config = "";

    /**
     * Builds a complete option page: four radio buttons in "radio-group" with values 0 to 3 and
     * labels A to D, where the first starts checked. Clicking any of them runs getVal, which sends
     * the checked value to AndroidMsg.getvalue. The option strings are inserted as raw HTML, and
     * the page head includes Util.getMathMlData().
     */
    public String getQuestonOption1(String a, String b, String c, String d) {


        // Font sizes follow device type, 18px/13pt on tablets and 15px/10pt on phones; they are
        // stored in the size and radio_text_size fields before use.
        if (Device_info.isTablet(PngQuizActivity.this)) {
            size = "18px";
            radio_text_size = "13pt";
        } else {
            size = "15px";
            radio_text_size = "10pt";
        }
        String str_data = "<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title><script>function getVal() {   var radios = document.getElementsByName(\"radio-group\"); var found = 1; for (var i = 0; i < radios.length; i++) { if (radios[i].checked) {  AndroidMsg.getvalue(radios[i].value);   found = 0;  break; } } } </script><style>.option-list { margin: 0px;   padding: 0px;  list-style: none;}.option-list li { margin-bottom: 10px;   font-family: Gotham, \"Helvetica Neue\", Helvetica, Arial, sans-serif; font-size: "
                + size
                + ";}.checkbox-custom, .radio-custom {  opacity: 0;    position: absolute;}.checkbox-custom, .checkbox-custom-label, .radio-custom, .radio-custom-label {   display: inline-block; vertical-align: middle;    margin: 5px;   cursor: pointer;}.checkbox-custom-label, .radio-custom-label {   position: relative;}.checkbox-custom + .checkbox-custom-label:before, .radio-custom + .radio-custom-label:before { content: '';   background: #fff;    border: 2px solid #0b70b4; display: inline-block; vertical-align: middle;    width: 12px;   height: 12px;  padding: 2px;  margin-right: 10px;   text-align: center;}.checkbox-custom:checked + .checkbox-custom-label:before { background: #0b70b4;   box-shadow: inset 0px 0px 0px 3px #fff;}.radio-custom + .radio-custom-label:before {    border-radius: 50%;}.radio-custom:checked + .radio-custom-label:before {   background: #0b70b4;   box-shadow: inset 0px 0px 0px 3px #fff;}.radiosansserif{float: left; width:17%;font-size: 15px !important;}.serveranswer{float: left; width:80%;}.serveranswer span{font-size:15px!important} p.sansserif { font-size:"
                + radio_text_size
                + " !important;font-family:verdana !important;}@media(max-width:768px){.radiosansserif{width:11%}}.checkbox-custom-label p,.radio-custom-label p{margin:0!important}.checkbox-custom-label p span,.radio-custom-label p span{font-size: 15px!important;font-family: initial !important;}</style>"
                + Util.getMathMlData()
                + "</head><body><table>  <tr> <td> <strong> A</strong> </td><td><input id=\"radio-1\" name=\"radio-group\" value=\"0\" type=\"radio\" checked='true' onclick=\"getVal()\"></td><td><label for=\"radio-1\" class=\"radio-custom-label\">"
                + a
                + "</td></tr> <tr><td>   <strong> B</strong></td> <td> <input id=\"radio-2\"  name=\"radio-group\" value=\"1\" type=\"radio\" onclick=\"getVal()\"></td> <td> <label for=\"radio-2\" class=\"radio-custom-label\">"
                + b
                + "</td> </tr><tr> <td>  <strong> C</strong></td><td><input id=\"radio-3\" name=\"radio-group\" value=\"2\" type=\"radio\"  onclick=\"getVal()\"> </td><td><label for=\"radio-3\" class=\"radio-custom-label\">"
                + c
                + " </td></tr><tr><td> <strong> D</strong></td><td><input id=\"radio-4\"  name=\"radio-group\" value=\"3\" type=\"radio\"  onclick=\"getVal()\"></td><td><label for=\"radio-4\" class=\"radio-custom-label\">"
                + d + " </td></tr></table></body></html>";
        return str_data;
    }

    /**
     * Same page as getQuestonOption1 except that option B (value 1) starts checked.
     */
    public String getQuestonOption2(String a, String b, String c, String d) {


        if (Device_info.isTablet(PngQuizActivity.this)) {
            size = "18px";
            radio_text_size = "13pt";
        } else {
            size = "15px";
            radio_text_size = "10pt";
        }
        String str_data = "<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title><script>function getVal() {   var radios = document.getElementsByName(\"radio-group\"); var found = 1; for (var i = 0; i < radios.length; i++) { if (radios[i].checked) {  AndroidMsg.getvalue(radios[i].value);   found = 0;  break; } } } </script><style>.option-list { margin: 0px;   padding: 0px;  list-style: none;}.option-list li { margin-bottom: 10px;   font-family: Gotham, \"Helvetica Neue\", Helvetica, Arial, sans-serif; font-size: "
                + size
                + ";}.checkbox-custom, .radio-custom {  opacity: 0;    position: absolute;}.checkbox-custom, .checkbox-custom-label, .radio-custom, .radio-custom-label {   display: inline-block; vertical-align: middle;    margin: 5px;   cursor: pointer;}.checkbox-custom-label, .radio-custom-label {   position: relative;}.checkbox-custom + .checkbox-custom-label:before, .radio-custom + .radio-custom-label:before { content: '';   background: #fff;    border: 2px solid #0b70b4; display: inline-block; vertical-align: middle;    width: 12px;   height: 12px;  padding: 2px;  margin-right: 10px;   text-align: center;}.checkbox-custom:checked + .checkbox-custom-label:before { background: #0b70b4;   box-shadow: inset 0px 0px 0px 3px #fff;}.radio-custom + .radio-custom-label:before {    border-radius: 50%;}.radio-custom:checked + .radio-custom-label:before {   background: #0b70b4;   box-shadow: inset 0px 0px 0px 3px #fff;}.radiosansserif{float: left; width:17%;font-size: 15px !important;}.serveranswer{float: left; width:80%;}.serveranswer span{font-size:15px!important} p.sansserif { font-size:"
                + radio_text_size
                + " !important;font-family:verdana !important;}@media(max-width:768px){.radiosansserif{width:11%}}.checkbox-custom-label p,.radio-custom-label p{margin:0!important}.checkbox-custom-label p span,.radio-custom-label p span{font-size: 15px!important;font-family: initial !important;}</style>"
                + Util.getMathMlData()
                + "</head><body><table>  <tr> <td> <strong> A</strong> </td><td><input id=\"radio-1\" name=\"radio-group\" value=\"0\" type=\"radio\"  onclick=\"getVal()\"></td><td><label for=\"radio-1\" class=\"radio-custom-label\">"
                + a
                + "</td></tr> <tr><td>   <strong> B</strong></td> <td> <input id=\"radio-2\"  name=\"radio-group\" value=\"1\" type=\"radio\" checked='true' onclick=\"getVal()\"></td> <td> <label for=\"radio-2\" class=\"radio-custom-label\">"
                + b
                + "</td> </tr><tr> <td>  <strong> C</strong></td><td><input id=\"radio-3\" name=\"radio-group\" value=\"2\" type=\"radio\"  onclick=\"getVal()\"> </td><td><label for=\"radio-3\" class=\"radio-custom-label\">"
                + c
                + " </td></tr><tr><td> <strong> D</strong></td><td><input id=\"radio-4\"  name=\"radio-group\" value=\"3\" type=\"radio\"  onclick=\"getVal()\"></td><td><label for=\"radio-4\" class=\"radio-custom-label\">"
                + d + " </td></tr></table></body></html>";
        return str_data;
    }

    /**
     * Same page as getQuestonOption1 except that option C (value 2) starts checked.
     */
    public String getQuestonOption3(String a, String b, String c, String d) {


        if (Device_info.isTablet(PngQuizActivity.this)) {
            size = "18px";
            radio_text_size = "13pt";
        } else {
            size = "15px";
            radio_text_size = "10pt";
        }
        String str_data = "<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title><script>function getVal() {   var radios = document.getElementsByName(\"radio-group\"); var found = 1; for (var i = 0; i < radios.length; i++) { if (radios[i].checked) {  AndroidMsg.getvalue(radios[i].value);   found = 0;  break; } } } </script><style>.option-list { margin: 0px;   padding: 0px;  list-style: none;}.option-list li { margin-bottom: 10px;   font-family: Gotham, \"Helvetica Neue\", Helvetica, Arial, sans-serif; font-size: "
                + size
                + ";}.checkbox-custom, .radio-custom {  opacity: 0;    position: absolute;}.checkbox-custom, .checkbox-custom-label, .radio-custom, .radio-custom-label {   display: inline-block; vertical-align: middle;    margin: 5px;   cursor: pointer;}.checkbox-custom-label, .radio-custom-label {   position: relative;}.checkbox-custom + .checkbox-custom-label:before, .radio-custom + .radio-custom-label:before { content: '';   background: #fff;    border: 2px solid #0b70b4; display: inline-block; vertical-align: middle;    width: 12px;   height: 12px;  padding: 2px;  margin-right: 10px;   text-align: center;}.checkbox-custom:checked + .checkbox-custom-label:before { background: #0b70b4;   box-shadow: inset 0px 0px 0px 3px #fff;}.radio-custom + .radio-custom-label:before {    border-radius: 50%;}.radio-custom:checked + .radio-custom-label:before {   background: #0b70b4;   box-shadow: inset 0px 0px 0px 3px #fff;}.radiosansserif{float: left; width:17%;font-size: 15px !important;}.serveranswer{float: left; width:80%;}.serveranswer span{font-size:15px!important} p.sansserif { font-size:"
                + radio_text_size
                + " !important;font-family:verdana !important;}@media(max-width:768px){.radiosansserif{width:11%}}.checkbox-custom-label p,.radio-custom-label p{margin:0!important}.checkbox-custom-label p span,.radio-custom-label p span{font-size: 15px!important;font-family: initial !important;}</style>"
                + Util.getMathMlData()
                + "</head><body><table>  <tr> <td> <strong> A</strong> </td><td><input id=\"radio-1\" name=\"radio-group\" value=\"0\" type=\"radio\"  onclick=\"getVal()\"></td><td><label for=\"radio-1\" class=\"radio-custom-label\">"
                + a
                + "</td></tr> <tr><td>   <strong> B</strong></td> <td> <input id=\"radio-2\"  name=\"radio-group\" value=\"1\" type=\"radio\"  onclick=\"getVal()\"></td> <td> <label for=\"radio-2\" class=\"radio-custom-label\">"
                + b
                + "</td> </tr><tr> <td>  <strong> C</strong></td><td><input id=\"radio-3\" name=\"radio-group\" value=\"2\" type=\"radio\" checked='true' onclick=\"getVal()\"> </td><td><label for=\"radio-3\" class=\"radio-custom-label\">"
                + c
                + " </td></tr><tr><td> <strong> D</strong></td><td><input id=\"radio-4\"  name=\"radio-group\" value=\"3\" type=\"radio\"  onclick=\"getVal()\"></td><td><label for=\"radio-4\" class=\"radio-custom-label\">"
                + d + " </td></tr></table></body></html>";
        return str_data;
    }

    /**
     * Same page as getQuestonOption1 except that option D (value 3) starts checked.
     */
    public String getQuestonOption4(String a, String b, String c, String d) {


        if (Device_info.isTablet(PngQuizActivity.this)) {
            size = "18px";
            radio_text_size = "13pt";
        } else {
            size = "15px";
            radio_text_size = "10pt";
        }
        String str_data = "<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title><script>function getVal() {   var radios = document.getElementsByName(\"radio-group\"); var found = 1; for (var i = 0; i < radios.length; i++) { if (radios[i].checked) {  AndroidMsg.getvalue(radios[i].value);   found = 0;  break; } } } </script><style>.option-list { margin: 0px;   padding: 0px;  list-style: none;}.option-list li { margin-bottom: 10px;   font-family: Gotham, \"Helvetica Neue\", Helvetica, Arial, sans-serif; font-size:"
                + size
                + ";}.checkbox-custom, .radio-custom {   opacity: 0;    position: absolute;}.checkbox-custom, .checkbox-custom-label, .radio-custom, .radio-custom-label {   display: inline-block; vertical-align: middle;    margin: 5px;   cursor: pointer;}.checkbox-custom-label, .radio-custom-label {   position: relative;}.checkbox-custom + .checkbox-custom-label:before, .radio-custom + .radio-custom-label:before { content: '';   background: #fff;    border: 2px solid #0b70b4; display: inline-block; vertical-align: middle;    width: 12px;   height: 12px;  padding: 2px;  margin-right: 10px;   text-align: center;}.checkbox-custom:checked + .checkbox-custom-label:before { background: #0b70b4;   box-shadow: inset 0px 0px 0px 3px #fff;}.radio-custom + .radio-custom-label:before {    border-radius: 50%;}.radio-custom:checked + .radio-custom-label:before {   background: #0b70b4;   box-shadow: inset 0px 0px 0px 3px #fff;}.radiosansserif{float: left; width:17%;font-size: 15px !important;}.serveranswer{float: left; width:80%;}.serveranswer span{font-size:15px!important} p.sansserif { font-size:"
                + radio_text_size
                + " !important;font-family:verdana !important;}@media(max-width:768px){.radiosansserif{width:11%}}.checkbox-custom-label p,.radio-custom-label p{margin:0!important}.checkbox-custom-label p span,.radio-custom-label p span{font-size: 15px!important;font-family: initial !important;}</style>"
                + Util.getMathMlData()
                + "</head><body><table>  <tr> <td> <strong> A</strong> </td><td><input id=\"radio-1\" name=\"radio-group\" value=\"0\" type=\"radio\"  onclick=\"getVal()\"></td><td><label for=\"radio-1\" class=\"radio-custom-label\">"
                + a
                + "</td></tr> <tr><td>   <strong> B</strong></td> <td> <input id=\"radio-2\"  name=\"radio-group\" value=\"1\" type=\"radio\"  onclick=\"getVal()\"></td> <td> <label for=\"radio-2\" class=\"radio-custom-label\">"
                + b
                + "</td> </tr><tr> <td>  <strong> C</strong></td><td><input id=\"radio-3\" name=\"radio-group\" value=\"2\" type=\"radio\"  onclick=\"getVal()\"> </td><td><label for=\"radio-3\" class=\"radio-custom-label\">"
                + c
                + " </td></tr><tr><td> <strong> D</strong></td><td><input id=\"radio-4\"  name=\"radio-group\" value=\"3\" type=\"radio\"checked='true'  onclick=\"getVal()\"></td><td><label for=\"radio-4\" class=\"radio-custom-label\">"
                + d + " </td></tr></table></body></html>";
        return str_data;
    }

    /**
     * Same option page with no radio button checked; it always uses the phone sizes 15px and 10pt
     * whatever the device, and the context argument isn't used.
     */
    public String getQuestonOptionUncheck(String a, String b, String c, String d, Context con) {

        size = "15px";
        radio_text_size = "10pt";
        String str_data = "<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title><script>function getVal() {   var radios = document.getElementsByName(\"radio-group\"); var found = 1; for (var i = 0; i < radios.length; i++) { if (radios[i].checked) {  AndroidMsg.getvalue(radios[i].value);   found = 0;  break; } } } </script><style>.option-list { margin: 0px;   padding: 0px;  list-style: none;}.option-list li { margin-bottom: 10px;   font-family: Gotham, \"Helvetica Neue\", Helvetica, Arial, sans-serif; font-size: "
                + size
                + ";}.checkbox-custom, .radio-custom {  opacity: 0;    position: absolute;}.checkbox-custom, .checkbox-custom-label, .radio-custom, .radio-custom-label {   display: inline-block; vertical-align: middle;    margin: 5px;   cursor: pointer;}.checkbox-custom-label, .radio-custom-label {   position: relative;}.checkbox-custom + .checkbox-custom-label:before, .radio-custom + .radio-custom-label:before { content: '';   background: #fff;    border: 2px solid #0b70b4; display: inline-block; vertical-align: middle;    width: 12px;   height: 12px;  padding: 2px;  margin-right: 10px;   text-align: center;}.checkbox-custom:checked + .checkbox-custom-label:before { background: #0b70b4;   box-shadow: inset 0px 0px 0px 3px #fff;}.radio-custom + .radio-custom-label:before {    border-radius: 50%;}.radio-custom:checked + .radio-custom-label:before {   background: #0b70b4;   box-shadow: inset 0px 0px 0px 3px #fff;}.radiosansserif{float: left; width:17%;font-size: 15px !important;}.serveranswer{float: left; width:80%;}.serveranswer span{font-size:15px!important} p.sansserif { font-size:10pt !important;font-family:verdana !important;}@media(max-width:768px){.radiosansserif{width:11%}}.checkbox-custom-label p,.radio-custom-label p{margin:0!important}.checkbox-custom-label p span,.radio-custom-label p span{font-size: 15px!important;font-family: initial !important;}</style>"
                + Util.getMathMlData()
                + "</head><body><table>  <tr> <td> <strong> A</strong> </td><td><input id=\"radio-1\" name=\"radio-group\" value=\"0\" type=\"radio\"  onclick=\"getVal()\"></td><td><label for=\"radio-1\" class=\"radio-custom-label\">"
                + a
                + "</td></tr> <tr><td>   <strong> B</strong></td> <td> <input id=\"radio-2\"  name=\"radio-group\" value=\"1\" type=\"radio\"  onclick=\"getVal()\"></td> <td> <label for=\"radio-2\" class=\"radio-custom-label\">"
                + b
                + "</td> </tr><tr> <td>  <strong> C</strong></td><td><input id=\"radio-3\" name=\"radio-group\" value=\"2\" type=\"radio\"  onclick=\"getVal()\"> </td><td><label for=\"radio-3\" class=\"radio-custom-label\">"
                + c
                + " </td></tr><tr><td> <strong> D</strong></td><td><input id=\"radio-4\"  name=\"radio-group\" value=\"3\" type=\"radio\" onclick=\"getVal()\"></td><td><label for=\"radio-4\" class=\"radio-custom-label\">"
                + d + " </td></tr></table></body></html>";
        return str_data;


    }

    /**
     * Wraps the question HTML in a single paragraph inside a minimal page; the tablet check's
     * result is discarded, so output is the same on every device.
     */
    public String getQuestion(String question) {
        Device_info.isTablet(PngQuizActivity.this);
        String str_question = "<html><body>" +
                "<p>" + question + "</p>" +
                "</body>" +
                "</html>";
        System.out.println(str_question);
        return str_question;
    }

    /**
     * Preferences holding the user id; assigned in onCreate after parsing and read by both
     * AsyncTasks.
     */
    SharedPreferences pref;
    /**
     * Blocking dialog opened in onCreate and dismissed by parseData.
     */
    ProgressDialog progDailog;

    /**
     * Sends a status update through HttpConnector and returns its JSON reply, or null if the call
     * throws.
     */
    private JSONObject PrepareRequestHit(String[] values, String url, int reqid) {
        JSONObject response;
        try {
            response = new HttpConnector(url).postAssesmentStatusUpdate(this, url, values, this, auto_ID);
        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }
        return response;
    }


    /**
     * Background task that posts the user's id as a status update to the same endpoint as
     * SubmitTest and shows a progress dialog while it runs. The reply isn't read.
     */
    private class StatusUpdate extends AsyncTask<JSONObject, Void, Integer> {
        Dialog dialog;
        private JSONObject jobj_history;
        String[] data = {};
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

                // Sets the task's own URL and the shared Request field to the same endpoint.
                Request_Upcoming = Request = PPUConstants.WEEKLY_TEST_URL_V3 + "api/v1.0/png";
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Always returns 0; a failed request is only printed.
         */
        @Override
        protected Integer doInBackground(JSONObject... params) {
            try {
                data = new String[]{
                        pref.getString(PPUConstants.USERID, ""),
                };
                PrepareRequestHit(data, Request_Upcoming, 1);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }

        @Override
        protected void onPostExecute(Integer count) {
            super.onPostExecute(count);
            try {
                Util.hideProgressDialog(dialog);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Moves to the next question, or opens the submit dialog on the last one. It saves the current
     * question's elapsed time, steps forward, resumes or starts the new question's stopwatch and
     * redraws the page. It then stores the pending pick into the alloptions slot of the question
     * just left and rebuilds the indicator.
     */
    private void requestNextQuestion() {
        try {
            // Brings back the skip prompt for the new question; getvalue hides it once an option
            // is picked.
            tvTotalTime.setVisibility(View.VISIBLE);
            // Both branches store the running total under the question being left, overwriting any
            // earlier value.
            if (timer_taken_per_qstn.containsKey(question_no)) {
                int previous_time = Integer.valueOf(timer_taken_per_qstn.get(question_no));
                timer_taken_per_qstn.put(question_no, updatedTime + "");
                System.out.println("previous_time nxt " + previous_time + " updatedTime " + updatedTime);
            } else {
                timer_taken_per_qstn.put(question_no, updatedTime + "");
                System.out.println("previous_time qq nxt " + updatedTime);
            }

            left_button.setVisibility(View.VISIBLE);
            System.out.println("previous_time qq nxt qq " + updatedTime + "   " + question_no);
            System.out.println("previous_time next " + timer_taken_per_qstn);
            // Advances only when a later question exists; on the last question the else branch
            // below opens the submit dialog.
            if (selected_position < allQuestions.size() - 1) {
                if (allQuestions.size() >= selected_position) {

                    selected_position++;
                    question_no = selected_position + 1;
                }

                // Reaching the last index hides the next arrow, so from then on only the skip
                // prompt leads to the else branch.
                if ((allQuestions.size() - 1) == selected_position) {
                    right_button.setVisibility(View.GONE);
                    submit_button.setVisibility(View.GONE);
                }

                System.out.println("previous_time qq nxt qqqq " + selected_position + "   " + question_no);

                // Marks the question just moved to as visited.
                attpemd_count.put(question_no, question_no + "");

                // Both branches behave the same: a question seen before resumes from its stored
                // total, and a new one starts from zero.
                if (question_no > timer_taken_per_qstn.size()) {
                    if (timer_taken_per_qstn.containsKey(question_no)) {
                        startTime_que = SystemClock.uptimeMillis() - Integer.valueOf(timer_taken_per_qstn.get(question_no));
                        customHandler.postDelayed(updateTimerThread, 0);
                    } else {
                        startTime_que = SystemClock.uptimeMillis();
                        customHandler.postDelayed(updateTimerThread, 0);
                    }

                } else {
                    if (timer_taken_per_qstn.containsKey(question_no)) {
                        startTime_que = SystemClock.uptimeMillis() - Integer.valueOf(timer_taken_per_qstn.get(question_no));
                        customHandler.postDelayed(updateTimerThread, 0);
                    } else {
                        startTime_que = SystemClock.uptimeMillis();
                        customHandler.postDelayed(updateTimerThread, 0);
                    }
                }

                // Marks and page are refreshed before the previous slot is updated, using the same
                // four-option builder as the other paths.
                Final_Question all = allQuestions.get(selected_position);
                if (all != null) {
                    String rupee_mark =  all.questiondata.getQuestionmarks();
                    txt_upcoming_test.setText(rupee_mark);
                    int selectedOption = -1;
                    try {
                        selectedOption = all.questiondata.getSelectedOtion();
                        LogEm.e("EM", "::::::::::::::Answer Status:::::::" + selectedOption);
                    } catch (Exception e) {
                        selectedOption = -1;
                    }
                    String str_data = ConvertHtml.getQuestonOptionIndo(all.arrayListoptionData.get(0).getOptionText(), all.arrayListoptionData.get(1).getOptionText(), all.arrayListoptionData.get(2).getOptionText(), all.arrayListoptionData.get(3).getOptionText(), PngQuizActivity.this, all.questiondata.getQuestion(), selectedOption, true, false);
                    txt_question.loadDataWithBaseURL(PPUConstants.ServerUrl, str_data, "text/html", "UTF-8", "");


                    // selected_position is at least 1 here, so index selected_position - 1 is the
                    // question just left. Example: picking C on question 3 sets optionVal to "2",
                    // and moving to question 4 stores "2" at alloptions index 2. Type "1" blanks
                    // the slot, and an empty optionVal keeps what was there.
                    if (allQuestions.get(selected_position - 1).questiondata.getQuestiontype().equals("1")) {
                        alloptions.set(selected_position - 1, "");
                    } else if (optionVal.equals("")) {
                        alloptions.set(selected_position - 1, alloptions.get(selected_position - 1));

                    } else {
                        alloptions.set(selected_position - 1, optionVal);

                    }
                    // Cleared so the pick isn't copied onto a later question.
                    optionVal = "";
                    moveIndicatorAdapter = new MoveIndicatorPNG(PngQuizActivity.this, allQuestions, selected_position, alloptions, "next", false);
                    mLayoutManager = new LinearLayoutManager(PngQuizActivity.this, LinearLayoutManager.HORIZONTAL, false);
                    recycler_indicator.setLayoutManager(mLayoutManager);
                    recycler_indicator.setAdapter(moveIndicatorAdapter);
                    recycler_indicator.getLayoutManager().smoothScrollToPosition(recycler_indicator, null, moveIndicatorAdapter.getItemCount() - 1);

                    recycler_indicator.scrollToPosition(selected_position);
                }
            } else {
                // Past the last question: the time left in milliseconds, e.g. 0 h 2 min 10 s as
                // 130000, feeds the submit dialog, and the pending pick is recorded for
                // non-type-"1" questions.
                long hours = (countdownview.getHour() * 60 * 60 * 1000) + (countdownview.getMinute() * 60 * 1000) +
                        (countdownview.getSecond() * 1000);
                exit(PngQuizActivity.this, hours);

                if (!allQuestions.get(selected_position).questiondata.getQuestiontype().equals("1")) {
                    allAnswers.add(answer);
                    alloptions.add(optionVal);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
