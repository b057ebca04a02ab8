package com.Mivinex.indonesia.indo_lpt.adaptive_test;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.Mivinex.Sysavan.AdaptiveTestModule.Adaptive_Second_Activity;
import com.Mivinex.Sysavan.AdaptiveTestModule.Model_For_Adaptive_Question_Data;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Interface.InstructionDialog;
import com.Mivinex.Sysavan.McqModule.GenrateMcq_Result;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.com.em.util.Constants;

import java.util.ArrayList;
import java.util.HashMap;

// Activity that runs the adaptive (IRT) test: quiz state, and the dialogs for
// pausing, ending and leaving the test.
public class Indo_Adaptive_Test_IRT extends AppCompatActivity implements View.OnClickListener, InstructionDialog {
    /**
     * These fields are static, so their values outlive this activity instance and are shared with
     * any other screen that reads them until they are reset.
     */
    public static ArrayList<Model_For_Adaptive_Question_Data> array_list_main;
    public static int attempt_ques;
    public static int total_question;
    public static HashMap<String, String> answer_status = new HashMap<>();
    public static HashMap<String, String> your_answer_id = new HashMap<>();
    public static HashMap<String, String> question_id = new HashMap<>();
    public static HashMap<String, String> timer_taken_per_qstn = new HashMap<>();
    public static String time_taken = "";
    public static HashMap<String, String> total_que_list = new HashMap<>();
    int attend_answer;
    CoordinatorLayout cordinate_layout;
    private CountDownTimer countDownTimer;
    private Dialog dialog;
    int dummy_timer;
    ImageView ivPauseTest;
    int navigation_status;
    int pos;
    SharedPreferences pref;
    SharedPreferences pref_user;
    int qstn_nu;
    int lst_qust_nu;
    String question_index;
    HashMap<String, String> myMap;
    String txt_status_value;
    String dailog_exit_status;
    long timeRemaining;
    GenrateMcq_Result adaptive_result;
    int skipped_question;
    private String sma_title;
    private long startTime;
    private String subscriptionSubjects;
    LinearLayout testLevelslayout;
    TextView tvMCQTestTimer;
    private String worksheetServiceId;
    private String chapterName;
    private int whiteColor;
    private int darkGreyColor;
    private int currentQuestionNo;

    protected void clickOnNextNew() {

        new GetNextQuestionTask().execute();
    }

    /**
     * Runs only on tablets. Every child of testLevelslayout is cast to TextView, so the layout
     * must hold TextViews only. The child at index currentQuestionNo is drawn blue with white text
     * and all others white with dark grey text.
     */
    private void handleLevelIndicator() {
        if (Device_info.isTablet(this)) {

            for (int i = 0; i < testLevelslayout.getChildCount(); i++) {
                TextView tv = (TextView) testLevelslayout.getChildAt(i);
                if (i == currentQuestionNo) {
                    tv.setBackgroundResource(R.drawable.blue_circle_drawable);
                    tv.setTextColor(whiteColor);
                } else {
                    tv.setBackgroundResource(R.drawable.white_circle_drawable);
                    tv.setTextColor(darkGreyColor);
                }


            }
        }
    }

    /**
     * Maps the option index "0" to "3" onto "A" to "D". Any other value, such as "4" or "", falls
     * back to "A". A null argument throws.
     */
    protected String ConvertAlphabate(String str_value) {
        String alfa = "A";
        if (str_value.equalsIgnoreCase("0")) {
            alfa = "A";
        } else if (str_value.equalsIgnoreCase("1")) {
            alfa = "B";
        } else if (str_value.equalsIgnoreCase("2")) {
            alfa = "C";
        } else if (str_value.equalsIgnoreCase("3")) {
            alfa = "D";
        }
        return alfa;
    }

    public void showAdaptivePauseTest(Context context) {
        try {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_qna_paused);
            dialog.setCanceledOnTouchOutside(false);


            final TextView txt_resume = (TextView) dialog.findViewById(R.id.txt_end_practice);
            final TextView txt_end = (TextView) dialog.findViewById(R.id.tvResume);
            final TextView txt_msg = (TextView) dialog.findViewById(R.id.txtcreate);
            txt_resume.setText(Constants.quit);
            txt_end.setText(Constants.txt_msg_resume);
            txt_msg.setText(Constants.testPaused);
            ImageView img_circle = (ImageView) dialog.findViewById(R.id.circle_img);

            txt_end.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ivPauseTest.setImageResource(R.drawable.pause_icon);
                    // A cancelled CountDownTimer cannot continue, so resuming builds a new timer
                    // from the saved timeRemaining in milliseconds, ticking every 1000 ms.
                    countDownTimer = new MyCountDownTimer(timeRemaining, 1000);

                    countDownTimer.start();
                    dialog.cancel();
                }
            });

            txt_resume.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is cleared before finishing so that leaving from the pause dialog
                    // does not trigger the follow-up screen used after a successful submit.
                    Singleton.getInstance().isAdaptive_taken_isZero = false;
                    ((Activity) context).finish();
                    ((Activity) context).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    dialog.dismiss();
                    dialog.cancel();
                }
            });

            // Returning true consumes every key, so Back never closes the dialog. The user must
            // pick one of its two buttons.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {


                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {

                        dialog.setCancelable(false);
                    }

                    return true;


                }
            });

            dialog.show();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Any status other than "paused" (case-insensitive) is treated as time-out. The two buttons
     * swap roles depending on status, as set below.
     */
    public void dialog_Practice_Paused_Test(Context context, final String status) {
        try {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.adaptive_paused_time_practice_layout);
            dialog.setCanceledOnTouchOutside(false);


            final TextView txt_resume = (TextView) dialog.findViewById(R.id.txt_end_practice);
            final TextView txt_end = (TextView) dialog.findViewById(R.id.resume_layout);
            final ImageView img_circle = (ImageView) dialog.findViewById(R.id.circle_img);
            final TextView txt_msg = (TextView) dialog.findViewById(R.id.txtcreate);
            final TextView txt_out_of_time = (TextView) dialog.findViewById(R.id.out_of_time_txt);
            adaptive_result = new GenrateMcq_Result();
            // When paused, txt_end resumes and txt_resume aborts. When timed out, txt_end aborts
            // and txt_resume submits.
            if (status.equalsIgnoreCase("paused")) {

                if (Device_info.isTablet(context)) {
                    img_circle.setImageResource(R.drawable.paused_big_icon);
                } else {
                    img_circle.setImageDrawable(context.getResources().getDrawable(R.mipmap.paused));
                }
                txt_msg.setText(Constants.testPaused);
                txt_out_of_time.setVisibility(View.GONE);
                txt_end.setText(Constants.txt_msg_resume);
                txt_resume.setText(Constants.abortTest);
            } else {
                img_circle.setImageDrawable(context.getResources().getDrawable(R.mipmap.time));
                txt_msg.setText(Constants.timeOut);
                txt_out_of_time.setVisibility(View.VISIBLE);
                txt_end.setText(Constants.abortTest);
                txt_resume.setText(Constants.submitTest);
            }
            txt_end.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (status.equalsIgnoreCase("paused")) {
                        // Only a pause can be resumed. After a time-out, this button abandons the
                        // test instead.
                        countDownTimer = new MyCountDownTimer(timeRemaining, 1000);
                        countDownTimer.start();
                    } else {
                        Singleton.getInstance().isAdaptive_taken_isZero = false;
                        ((Activity) context).finish();
                        ((Activity) context).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    }

                    dialog.cancel();
                }
            });

            txt_resume.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (status.equalsIgnoreCase("paused")) {
                        Singleton.getInstance().isAdaptive_taken_isZero = false;
                        ((Activity) context).finish();
                        ((Activity) context).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                        dialog.dismiss();
                        dialog.cancel();

                    } else {
                        System.out.println(" resultrrtt  " + your_answer_id);
                        GenrateMcq_Result mcqResult = new GenrateMcq_Result();
                        // The submission takes its duration from the first question, so
                        // array_list_main must not be empty when Submit is tapped. This handler
                        // runs outside the try block that built the dialog.
                        mcqResult.GenrateMcq_Result_value(Indo_Adaptive_Test_IRT.this, pref_user.getString(PPUConstants.USERID, ""), "title", array_list_main.get(0).getTimeDuration(), " ", question_id, your_answer_id,
                                pref_user.getString(PPUConstants.USER_BOARD_ID, ""), pref_user.getString(PPUConstants.USER_CLASS_ID, ""), "adaptive");
                        String result = mcqResult.GetSyncStatus();
                        System.out.println(" resultrrtt  " + result);
                        // An empty sync result shows a toast and leaves the dialog open so the
                        // user can try again. A non-empty result without "success" does nothing,
                        // and the dialog stays up.
                        if (result.length() > 0) {
                            if (result.contains("success")) {
                                // When the flag is set, a successful submit opens
                                // Adaptive_Second_Activity for the stored chapter. The flag is
                                // then cleared so the next test does not repeat this step.
                                if (Singleton.getInstance().isAdaptive_taken_isZero) {

                                    System.out.println("isAdaptive_taken_isZero " + Singleton.getInstance().isAdaptive_taken_isZero);
                                    Intent otherIntent = new Intent(Indo_Adaptive_Test_IRT.this, Adaptive_Second_Activity.class);
                                    otherIntent.putExtra("chapter_id", pref_user.getString(PPUConstants.USER_CHAPTER_ID, ""));
                                    otherIntent.putExtra("service_id", Singleton.getInstance().test_Service_Id);
                                    otherIntent.putExtra("chapter_name", pref_user.getString(PPUConstants.USER_CHAPTER_NAME, ""));
                                    otherIntent.putExtra("IS_FROM_ADAPTIVE_TEST", true);
                                    startActivity(otherIntent);
                                    ((Activity) context).finish();
                                    ((Activity) context).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

                                    Singleton.getInstance().isAdaptive_taken_isZero = false;

                                } else {

                                    System.out.println("isAdaptive_taken_isZero " + Singleton.getInstance().isAdaptive_taken_isZero);
                                    ((Activity) context).finish();
                                    ((Activity) context).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

                                }
                                dialog.dismiss();
                                dialog.cancel();
                            }
                        } else {
                            Custom_Toast.showCustomAlert("Please wait until data sync to server.", Indo_Adaptive_Test_IRT.this, cordinate_layout);

                        }

                    }
                }
            });

            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {


                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.setCancelable(false);
                    }
                    return true;

                }
            });
            dialog.show();
        } catch (Exception ex) {
        }
    }

    /**
     * txt_status "2" shows the plain exit warning. Any other value reads dailog_exit_status, which
     * must then be non-null; otherwise the exception is caught and no dialog appears.
     */
    public void Dailog_EndTest(Context context, final String txt_status) {
        txt_status_value = txt_status;
        try {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dailog_endtest);
            if (Device_info.isTablet(this)) {
                // Fixed pixel size on tablets; phones keep the layout's own size.
                dialog.getWindow().setLayout(1000, 450);
                dialog.getWindow().setGravity(Gravity.CENTER);
            }
            dialog.setCanceledOnTouchOutside(false);


            TextView btn_cancel = (TextView) dialog.findViewById(R.id.btn_cancel);
            TextView btn_end = (TextView) dialog.findViewById(R.id.btn_buy);
            TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
            if (txt_status.equalsIgnoreCase("2")) {
                txt_title.setText(Constants.adaptiveExitWarn);
            } else {
                // "Submit" hides Cancel, so the end button is the only way out of the dialog.
                if (dailog_exit_status.equalsIgnoreCase("Submit")) {
                    txt_title.setText(Constants.adaptiveSubmitSuccess);
                    btn_cancel.setVisibility(View.GONE);
                } else {
                    txt_title.setText(String.format(Constants.adaptiveExitWarn2, dailog_exit_status));
                }
            }


            btn_end.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                    if (txt_status.equalsIgnoreCase("2")) {
                        Singleton.getInstance().isAdaptive_taken_isZero = false;
                        finish();
                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    } else {
                        // With no running timer, the end button only dismisses the dialog and
                        // nothing is recorded.
                        if (countDownTimer != null) {


                            // Before question 10, the remaining questions are marked as not
                            // attempted and the report opens directly. From question 10 on, the
                            // current question's time and position are recorded first.
                            if (qstn_nu < 10) {

                                not_attempted_ques();


                                Singleton.getInstance().isFromEndTest = true;
                                answer_status.size();
                                countDownTimer.cancel();

                                // Timer text and startTime in seconds are joined with no
                                // separator. For example, "04:30" and a startTime of 300000 give
                                // "04:30300".
                                time_taken = tvMCQTestTimer.getText() + String.valueOf(startTime / 1000);
                                dialog.dismiss();
                                countDownTimer.cancel();
                                contain_Question();
                                Intent i = new Intent(Indo_Adaptive_Test_IRT.this, AdaptiveReportActivity_IRT.class);
                                i.putExtra("chapter_name", chapterName);
                                i.putExtra("Not_Attempt_Question", lst_qust_nu);
                                i.putExtra("Total_Question", total_question);
                                startActivity(i);
                                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                                finish();


                            } else {

                                contain_Question();

                                // The per-question time map is keyed by the question number as a
                                // string. Time for a question that is revisited is added to its
                                // earlier total, and a stored value that is not numeric makes
                                // Integer.valueOf throw.
                                attempt_ques = qstn_nu;
                                if (timer_taken_per_qstn.containsKey("" + qstn_nu)) {
                                    int timer = Integer.valueOf(timer_taken_per_qstn.get("" + qstn_nu)) + dummy_timer;
                                    timer_taken_per_qstn.put("" + qstn_nu, "" + timer);
                                } else {
                                    timer_taken_per_qstn.put("" + qstn_nu, "" + dummy_timer);
                                }

                                // Reset so time spent on the next question is counted from zero.
                                dummy_timer = 0;

                                // Moves forward only while a next entry exists. With 10 entries,
                                // pos 9 advances to 10, but pos 10 stays at 10 and qstn_nu is not
                                // incremented.
                                if ((pos + 1) <= total_que_list.size()) {
                                    pos = pos + 1;
                                    qstn_nu = qstn_nu + 1;
                                    navigation_status = 1;
                                }
                                // An existing non-blank index for this position is kept. A missing
                                // or blank entry is filled with the current question_index.
                                if (myMap.containsKey("" + pos)) {
                                    if (myMap.get("" + pos).trim().length() > 0) {
                                        myMap.put(String.valueOf(pos), myMap.get("" + pos));
                                    } else {
                                        myMap.put(String.valueOf(pos), question_index);
                                    }

                                } else {
                                    myMap.put(String.valueOf(pos), question_index);
                                }
                                // The new position counts as attended if it has an answer status
                                // and as skipped otherwise.
                                if (answer_status.containsKey("" + pos)) {
                                    attend_answer++;
                                } else {
                                    skipped_question++;
                                }
                                // Cleared after use so the index is not stored again for a later
                                // position.
                                question_index = "";

                                Singleton.getInstance().isFromEndTest = true;
                                answer_status.size();
                                countDownTimer.cancel();

                                time_taken = tvMCQTestTimer.getText() + String.valueOf(startTime / 1000);
                                dialog.dismiss();
                                countDownTimer.cancel();
                                Intent i = new Intent(Indo_Adaptive_Test_IRT.this, AdaptiveReportActivity_IRT.class);
                                i.putExtra("chapter_name", chapterName);
                                i.putExtra("Not_Attempt_Question", lst_qust_nu);
                                i.putExtra("Total_Question", total_question);
                                startActivity(i);
                                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                                finish();

                            }

                        }
                    }
                }

            });


            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });


            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Both events are logged on every resume, including returns from other screens, not only
        // at the first start.
        UtilCommon.logFireBaseEvents(this, pref, "test_adaptive_start", subscriptionSubjects, worksheetServiceId, sma_title);
        UtilCommon.logFireBaseEvents(this, pref, "Load Assessment Screen", subscriptionSubjects, worksheetServiceId, sma_title);
    }
}
