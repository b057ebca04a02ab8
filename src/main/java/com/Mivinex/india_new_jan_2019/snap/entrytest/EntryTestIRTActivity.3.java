package com.Mivinex.india_new_jan_2019.snap.entrytest;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.Mivinex.Sysavan.Interface.InstructionDialog;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.india_new_jan_2019.personalizedjourney.QuickTestReportActivity;
import com.com.em.util.Constants;
import java.util.HashMap;

/**
 * Screen for the adaptive entry test. The answer, time and question maps are static, so they
 * outlive this activity and keep their values after finish() until something overwrites them.
 */
public class EntryTestIRTActivity extends AppCompatActivity implements View.OnClickListener, InstructionDialog {

    public static HashMap<String, String> answer_status = new HashMap<>();

    public static HashMap<String, String> timer_taken_per_qstn = new HashMap<>();
    public static int attempt_ques;
    public static String time_taken = "";

    public static HashMap<String, String> total_que_list = new HashMap<>();

    public static int total_question;
    private CountDownTimer countDownTimer;

    int qstn_nu;
    int lst_qust_nu;
    int pos;  String question_index;
    int navigation_status; int attend_answer;
    int skipped_question;
    int dummy_timer;
    HashMap<String, String> myMap;
    private Dialog dialog;
    private long startTime;

    String txt_status_value;
    SharedPreferences pref;
    String sma_title,worksheetServiceId,subscriptionSubjects;

    String dailog_exit_status;
    TextView tvMCQTestTimer;
    private String chapterName;

    /**
     * Shows the end-test dialog. txt_status "2" means an exit warning whose confirm button just
     * closes the screen. Any other value shows either the submit text or the exit text built from
     * dailog_exit_status.
     */
    public void Dailog_EndTest(final Context mActivity, final String txt_status) {

        txt_status_value = txt_status;
        try {

            final Dialog dialog = new Dialog(mActivity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (dialog.getWindow() != null)
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dailog_endtest);

            if (Device_info.isTablet(EntryTestIRTActivity.this)) {
                // Fixed tablet size in pixels. Gravity 17 centres the window.
                dialog.getWindow().setLayout(1000, 450);
                dialog.getWindow().setGravity(17);
            }

            // Touching outside does not close the dialog, so one of the two buttons has to be
            // chosen.
            dialog.setCanceledOnTouchOutside(false);
            final TextView btn_cancel = (TextView) dialog.findViewById(R.id.btn_cancel);
            TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
            TextView btn_buy = (TextView) dialog.findViewById(R.id.btn_buy);


            if (txt_status.equalsIgnoreCase("2")) {
                txt_title.setText(Constants.adaptiveExitWarn);
            } else {
                if(dailog_exit_status.equalsIgnoreCase("Submit")){
                    txt_title.setText(Constants.adaptiveSubmitSuccess);
                    // After a submit only the confirm button remains.
                    btn_cancel.setVisibility(View.GONE);
                }else {
                    txt_title.setText(String.format(Constants.adaptiveExitWarn2,dailog_exit_status));
                }
            }

            btn_buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dialog.dismiss();


                    if (txt_status.equalsIgnoreCase("2")) {
                        Singleton.getInstance().isAdaptive_taken_isZero = false;

                        finish();
                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    } else {
                        // Without a running timer, confirming only dismisses the dialog.
                        if (countDownTimer != null) {
                            // Below question 6 the unanswered questions are marked and the report
                            // opens without recording time for the current question. From question
                            // 6 on, the current question's time and answer state are recorded
                            // first.
                            if(qstn_nu <6){

                                not_attempted_ques();

                                Singleton.getInstance().isFromEndTest = true;

                                answer_status.size();

                                countDownTimer.cancel();

                                time_taken = tvMCQTestTimer.getText() + String.valueOf(startTime / 1000);

                                dialog.dismiss();
                                countDownTimer.cancel();

                                contain_Question();
                                Intent intent = new Intent(EntryTestIRTActivity.this, QuickTestReportActivity.class);
                                intent.putExtra("chapter_name", chapterName);
                                intent.putExtra("Not_Attempt_Question", lst_qust_nu);
                                intent.putExtra("Total_Question", total_question);

                                startActivity(intent);
                                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                                finish();

                            }else {
                                contain_Question();
                                attempt_ques = qstn_nu;

                                // Time is stored as a string per question number and accumulates
                                // across visits. For example, a stored "12" plus a dummy_timer of
                                // 5 becomes "17".
                                if (timer_taken_per_qstn.containsKey("" + qstn_nu)) {

                                    int dummy_timer_2 = Integer.valueOf(timer_taken_per_qstn.get("" + qstn_nu)) + dummy_timer;
                                    timer_taken_per_qstn.put("" + qstn_nu, "" + dummy_timer_2);
                                } else {
                                    timer_taken_per_qstn.put("" + qstn_nu, "" + dummy_timer);
                                }
                                // Reset so the next question's time starts from zero.
                                dummy_timer = 0;


                                // Advances only while pos + 1 stays within the question list. With
                                // 10 questions, pos 9 moves to 10, but pos 10 stays put.
                                if ((pos + 1) <= total_que_list.size()) {

                                    pos++;
                                    qstn_nu++;

                                    navigation_status = 1;

                                }
                                // A non-blank entry already stored for pos is kept. A missing or
                                // blank entry is replaced with question_index.
                                if (myMap.containsKey("" + pos)) {
                                    if (myMap.get("" + pos).trim().length() > 0) {
                                        myMap.put(String.valueOf(pos), myMap.get("" + pos));
                                    } else {

                                        myMap.put(String.valueOf(pos), question_index);
                                    }
                                } else {
                                    myMap.put(String.valueOf(pos), question_index);
                                }


                                // The question at pos counts as attended only if answer_status
                                // holds its key. Otherwise it counts as skipped.
                                if (answer_status.containsKey("" + pos)) {
                                    attend_answer++;
                                } else {
                                    skipped_question++;
                                }
                                // Cleared so this index is not stored again for another position.
                                question_index = "";

                                Singleton.getInstance().isFromEndTest = true;

                                answer_status.size();

                                countDownTimer.cancel();

                                time_taken = tvMCQTestTimer.getText() + String.valueOf(startTime / 1000);

                                dialog.dismiss();
                                countDownTimer.cancel();

                                Intent intent = new Intent(EntryTestIRTActivity.this, QuickTestReportActivity.class);
                                intent.putExtra("chapter_name", chapterName);
                                intent.putExtra("Not_Attempt_Question", lst_qust_nu);
                                intent.putExtra("Total_Question", total_question);

                                startActivity(intent);
                                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                                finish();

                            }
                        }
                    }

                }
            });


            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dialog.dismiss();
                }
            });


            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both events are logged on every resume, so they are logged again each time the user
        // returns to this screen.
        UtilCommon.logFireBaseEvents(this, pref, "test_adaptive_start", subscriptionSubjects, worksheetServiceId, sma_title);
        UtilCommon.logFireBaseEvents(this, pref, "Load Assessment Screen", subscriptionSubjects, worksheetServiceId, sma_title);
    }
}
