package com.Mivinex.india_new_jan_2019.snap.entrytest;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.AdaptiveTestModule.Model_For_Adaptive_Question_Data;
import com.Mivinex.Sysavan.Interface.InstructionDialog;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.india_new_jan_2019.personalizedjourney.QuickTestReportActivity;
import com.com.em.util.Constants;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The question list, answers and per-question times live in static fields. They outlive any one
 * instance of this screen and are not cleared here.
 */
public class EntryTestIRTActivity extends AppCompatActivity implements View.OnClickListener,InstructionDialog {
    /**
     * Keys and values are numbers held as strings. For example, "3" refers to question 3.
     */
    public static HashMap<String, String> total_que_list = new HashMap<>();
    public static ArrayList<Model_For_Adaptive_Question_Data> questionsList;
    public static int total_question, attempt_ques, attemped_count;

    private CountDownTimer countDownTimer;
    private long startTime;

    /**
     * pos starts at 0, and the other counters start at Java's default of 0.
     */
    int qstn_nu, lst_qust_nu, pos = 0, attend_answer, skipped_question, navigation_status, dummy_timer;
    public static HashMap<String, String> answer_status = new HashMap<>();
    /**
     * Seconds spent per question, as strings, keyed by question number.
     */
    public static HashMap<String, String> timer_taken_per_qstn = new HashMap<>();
    public static String time_taken = "";
    String question_index,worksheetServiceId,subscriptionSubjects,sma_title;
    TextView tvMCQTestTimer;
    private TextView tvMCQNextProblem;
    private String chapterName;
    private int whiteColor;
    HashMap<String, String> myMap;

    private int currentQuestionNo;
    private boolean isSubmitedClicked;


    SharedPreferences pref;
    private Dialog submitDialog,exitDialog;

    /**
     * The dialog title changes only for message "1". The other labels keep their layout text.
     */
    public void showSubmitIndonesiaDialog(String message) {

        try {
            submitDialog = new Dialog(EntryTestIRTActivity.this);
            submitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            submitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            submitDialog.setContentView(R.layout.dialog_submit_indo_mcq_test_layout);
            submitDialog.setCanceledOnTouchOutside(false);

            TextView tvMCQTestDialogTitle = (TextView) submitDialog.findViewById(R.id.tvMCQTestDialogTitle);
            TextView tvMCQTestDialogMessage= (TextView) submitDialog.findViewById(R.id.tvMCQTestDialogMessage);
            TextView tvMCQCheckAgain = (TextView) submitDialog.findViewById(R.id.tvMCQCheckAgain);
            TextView tvMCQSubmit = (TextView) submitDialog.findViewById(R.id.tvMCQSubmit);

            // A null message throws here, and the empty catch below leaves no dialog shown. The
            // value "1" means time is up, so the dialog cannot be cancelled with Back.
            if(message.equalsIgnoreCase("1")){

                tvMCQTestDialogTitle.setText(Constants.timeUp);
                submitDialog.setCancelable(false);
            }

            tvMCQCheckAgain.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    submitDialog.dismiss();


                }
            });

            tvMCQSubmit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    UtilCommon.logFireBaseEvents(EntryTestIRTActivity.this, pref, "test_adaptive_end", subscriptionSubjects, worksheetServiceId, sma_title);
                    // With no timer, the tap only logs the event, and the dialog stays open.
                    if (countDownTimer != null) {


                        // Before the sixth question, unanswered questions are marked not attempted
                        // and the report opens at once. From the sixth on, the current question's
                        // time and position are recorded first.
                        if (currentQuestionNo < 6) {

                            not_attempted_ques();
                            Singleton.getInstance().isFromEndTest = true;
                            int current_que_size = answer_status.size();
                            countDownTimer.cancel();
                            // time_taken is the timer label text with startTime in whole seconds
                            // appended and no separator. For example, a label of "04:30" and a
                            // startTime of 600000 gives "04:30600".
                            time_taken = "" + tvMCQTestTimer.getText() + String.valueOf((startTime) / 1000);
                            submitDialog.dismiss();
                            countDownTimer.cancel();


                            contain_Question();

                            Intent fab_exe_intent = new Intent(EntryTestIRTActivity.this, QuickTestReportActivity.class);
                            // This branch reads chapter_name from the launching intent's extras,
                            // while the other branch uses the chapterName field. Missing extras
                            // make getExtras() return null and the click throws.
                            fab_exe_intent.putExtra("chapter_name", getIntent().getExtras().getString("chapter_name"));
                            fab_exe_intent.putExtra("Not_Attempt_Question", lst_qust_nu);
                            fab_exe_intent.putExtra("Total_Question", total_question);
                            startActivity(fab_exe_intent);
                            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                            finish();


                        } else {

                            contain_Question();

                            attempt_ques = currentQuestionNo;
                            // This adds the seconds spent on this visit to any time already stored
                            // for the question. For example, a stored "12" plus dummy_timer 5
                            // becomes "17". A non-numeric stored value makes Integer.valueOf
                            // throw.
                            if (timer_taken_per_qstn.containsKey("" + currentQuestionNo)) {

                                int total_sec_taken = Integer.valueOf(timer_taken_per_qstn.get("" + (currentQuestionNo))) + dummy_timer;
                                timer_taken_per_qstn.put("" + currentQuestionNo, "" + total_sec_taken);


                            } else {
                                timer_taken_per_qstn.put("" + currentQuestionNo, "" + dummy_timer);

                            }

                            // Reset after storing so these seconds are not counted again for the
                            // next question.
                            dummy_timer = 0;
                            // pos moves forward only while pos + 1 stays within total_que_list's
                            // size. With 10 entries and pos at 10, pos, qstn_nu and
                            // navigation_status are left unchanged.
                            if (pos + 1 <= total_que_list.size()) {
                                pos = pos + 1;
                                qstn_nu = qstn_nu + 1;
                                navigation_status = 1;
                            }


                            // An existing non-blank entry for pos is kept. Only a missing or blank
                            // entry takes the current question_index.
                            if (myMap.containsKey("" + pos)) {
                                if (myMap.get("" + pos).trim().length() > 0) {
                                    myMap.put(String.valueOf(pos),
                                            myMap.get("" + pos));

                                } else {
                                    myMap.put(String.valueOf(pos), question_index);
                                }
                            } else {
                                myMap.put(String.valueOf(pos), question_index);
                            }

                            // The question at pos counts as attended when answer_status has its
                            // key, otherwise as skipped, so each submit raises exactly one of the
                            // two counters.
                            if (answer_status.containsKey("" + pos)) {
                                attend_answer = attend_answer + 1;
                            } else {
                                skipped_question = skipped_question + 1;
                            }


                            // Cleared after being stored so the next question starts with no
                            // index.
                            question_index = "";

                            Singleton.getInstance().isFromEndTest = true;
                            int current_que_size = answer_status.size();
                            countDownTimer.cancel();
                            time_taken = "" + tvMCQTestTimer.getText() + String.valueOf((startTime) / 1000);


                            submitDialog.dismiss();
                            countDownTimer.cancel();


                            Intent fab_exe_intent = new Intent(EntryTestIRTActivity.this, QuickTestReportActivity.class);
                            fab_exe_intent.putExtra("chapter_name", chapterName);
                            fab_exe_intent.putExtra("Not_Attempt_Question", lst_qust_nu);
                            fab_exe_intent.putExtra("Total_Question", total_question);
                            startActivity(fab_exe_intent);
                            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                            finish();
                        }
                    }
                }
            });
            submitDialog.show();

        } catch (Exception e) {

        }

    }

    /**
     * message selects the wording: "1" for time up (not cancellable), "Submit Test" and "end" for
     * submit prompts with different warnings, and anything else for quitting. The test is
     * case-insensitive.
     */
    public void showSubmitIndiaDialog(String message) {


        try {
            // Set before the dialog is built, so it stays true even if building the dialog fails.
            isSubmitedClicked = true;
            submitDialog = new Dialog(EntryTestIRTActivity.this);
            submitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            submitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            submitDialog.setContentView(R.layout.dialog_submit_india_mcq_test_layout);
            submitDialog.setCanceledOnTouchOutside(false);

            TextView tvMCQTestDialogTitle = (TextView) submitDialog.findViewById(R.id.tvMCQTestDialogTitle);
            TextView tvMCQTestDialogMessage= (TextView) submitDialog.findViewById(R.id.tvMCQTestDialogMessage);
            TextView tvMCQCheckAgain = (TextView) submitDialog.findViewById(R.id.tvMCQCheckAgain);
            TextView tvMCQSubmit = (TextView) submitDialog.findViewById(R.id.tvMCQSubmit);

            tvMCQCheckAgain.setText(Constants.txt_msg_cancel);

            if(message.equalsIgnoreCase("1")){

                tvMCQTestDialogTitle.setText(Constants.timeUp);
                submitDialog.setCancelable(false);
            }else if(message.equalsIgnoreCase("Submit Test")){

                tvMCQTestDialogTitle.setText(Constants.submitTest);
                tvMCQTestDialogMessage.setText(Constants.adaptiveExitWarn3);
                tvMCQSubmit.setText(Constants.txt_submit);

            }else if(message.equalsIgnoreCase("end")){

                tvMCQTestDialogTitle.setText(Constants.submitTest);
                tvMCQTestDialogMessage.setText(Constants.adaptiveExitWarn4);
                tvMCQSubmit.setText(Constants.txt_submit);

            }else {
                tvMCQTestDialogTitle.setText(Constants.quitTest);
                tvMCQTestDialogMessage.setText(Constants.adaptiveExitWarn);
                tvMCQSubmit.setText(Constants.quit);
            }

            tvMCQCheckAgain.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    submitDialog.dismiss();


                }
            });

            tvMCQSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UtilCommon.logFireBaseEvents(EntryTestIRTActivity.this, pref, "test_adaptive_end", subscriptionSubjects, worksheetServiceId, sma_title);
                    if (countDownTimer != null) {


                        // Same split at question six as the Indonesia dialog, but both branches
                        // end in submitSuggestion instead of opening the report directly.
                        if (currentQuestionNo < 6) {
                            // This must run before not_attempted_ques so the questions left open
                            // are set first.
                            setQuestionOnTimesUpAndSkipped(); // question which is not attempted
                            not_attempted_ques();
                            Singleton.getInstance().isFromEndTest = true;
                            int current_que_size = answer_status.size();
                            countDownTimer.cancel();
                            time_taken = "" + tvMCQTestTimer.getText() + String.valueOf((startTime) / 1000);
                            submitDialog.dismiss();
                            countDownTimer.cancel();


                            contain_Question();

                            // Only one trailing entry is removed, even when the list exceeds
                            // attemped_count by more than one. For example, size 7 with
                            // attemped_count 5 leaves size 6.
                            if (questionsList.size() > attemped_count) {
                                questionsList.remove(questionsList.size() - 1);
                            }

                            submitSuggestion();

                        } else {

                            contain_Question();

                            attempt_ques = qstn_nu;
                            if (timer_taken_per_qstn.containsKey("" + qstn_nu)) {

                                int total_sec_taken = Integer.valueOf(timer_taken_per_qstn.get("" + (qstn_nu))) + dummy_timer;
                                timer_taken_per_qstn.put("" + currentQuestionNo, "" + total_sec_taken);


                            } else {
                                timer_taken_per_qstn.put("" + currentQuestionNo, "" + dummy_timer);

                            }

                            dummy_timer = 0;
                            if (pos + 1 <= total_que_list.size()) {
                                pos = pos + 1;
                                qstn_nu = qstn_nu + 1;
                                navigation_status = 1;
                            }


                            if (myMap.containsKey("" + pos)) {
                                if (myMap.get("" + pos).trim().length() > 0) {
                                    myMap.put(String.valueOf(pos),
                                            myMap.get("" + pos));

                                } else {
                                    myMap.put(String.valueOf(pos), question_index);
                                }
                            } else {
                                myMap.put(String.valueOf(pos), question_index);
                            }

                            if (answer_status.containsKey("" + pos)) {
                                attend_answer = attend_answer + 1;
                            } else {
                                skipped_question = skipped_question + 1;
                            }


                            question_index = "";

                            Singleton.getInstance().isFromEndTest = true;
                            int current_que_size = answer_status.size();
                            countDownTimer.cancel();
                            time_taken = "" + tvMCQTestTimer.getText() + String.valueOf((startTime) / 1000);
                            submitDialog.dismiss();
                            countDownTimer.cancel();

                            UtilCommon.logFireBaseEvents(EntryTestIRTActivity.this, pref, "test_adaptive_end", subscriptionSubjects, worksheetServiceId, sma_title);
                            submitSuggestion();

                        }
                    }

                }
            });
            Device_info.isTablet(EntryTestIRTActivity.this);
            submitDialog.show();

        } catch (Exception e) {

        }

    }

    /**
     * This only starts SubmitTask. Nothing here opens the report or finishes the activity.
     */
    private void submitSuggestion() {
        new SubmitTask().execute();
    }

    /**
     * The text stays white in both states. Only the enabled flag and the background drawable
     * change.
     */
    private void toggleNextButton(boolean status) {

        if (status == true) {


            tvMCQNextProblem.setEnabled(true);
            tvMCQNextProblem.setTextColor(whiteColor);
            tvMCQNextProblem.setBackgroundResource(R.drawable.orange_round_corner_gradient_bg);

        } else {


            tvMCQNextProblem.setEnabled(false);
            tvMCQNextProblem.setTextColor(whiteColor);
            tvMCQNextProblem.setBackgroundResource(R.drawable.gray_round_corner_gradient_bg);
        }
    }
    /**
     * OK leaves without submitting and without opening the report. Cancel only dismisses the
     * dialog, and any running timer keeps going.
     */
    public void showIndiaExitDialog() {

        try {
            exitDialog = new Dialog(EntryTestIRTActivity.this);
            exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            exitDialog.setContentView(R.layout.dialog_exit_india_mcq_test_layout);
            exitDialog.setCanceledOnTouchOutside(false);

            TextView tvMCQTestDialogTitle = (TextView) exitDialog.findViewById(R.id.tvMCQTestDialogTitle);
            TextView tvMCQContinue = (TextView) exitDialog.findViewById(R.id.tvMCQContinue);
            TextView tvMCQExit = (TextView) exitDialog.findViewById(R.id.tvMCQExit);

            TextView tvMCQTestDialogMessage = (TextView) exitDialog.findViewById(R.id.tvMCQTestDialogMessage);

            tvMCQExit.setText(Constants.ok_caps);
            tvMCQContinue.setText(Constants.txt_msg_cancel);
            tvMCQTestDialogMessage.setText(Constants.adaptiveExitWarn);
            tvMCQTestDialogTitle.setText(Constants.quitTest);

            tvMCQContinue.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    exitDialog.dismiss();


                }
            });

            tvMCQExit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The timer is cancelled before finishing so its callbacks stop once the
                    // activity is gone. The null check covers an exit before the timer exists.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }

                    exitDialog.dismiss();
                    EntryTestIRTActivity.this.finish();
                    EntryTestIRTActivity.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);


                }
            });
            exitDialog.show();



        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Back never reaches super, so the default back handling does not run and the activity stays
     * open. Only the exit dialog's OK closes it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            showIndiaExitDialog();
            return false;

        }


        return super.onKeyDown(keyCode, event);
    }

}
