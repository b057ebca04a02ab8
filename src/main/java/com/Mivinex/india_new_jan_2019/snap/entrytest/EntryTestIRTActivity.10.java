package com.Mivinex.india_new_jan_2019.snap.entrytest;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.AdaptiveTestModule.Model_For_Adaptive_Question_Data;
import com.Mivinex.Sysavan.Interface.InstructionDialog;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.india_new_jan_2019.personalizedjourney.QuickTestReportActivity;
import com.Mivinex.india_new_jan_2019.personalizedjourney.model.QuickTestModel;
import com.com.em.util.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * The answer maps and counters are static, so they are shared by every instance and keep their
 * contents across launches until cleared.
 */
public class EntryTestIRTActivity extends AppCompatActivity implements View.OnClickListener, InstructionDialog {
    public static int total_question;
    public static int time_of_test;
    public static int attemped_count;
    public static HashMap<String, String> answer_status = new HashMap<>();
    public static HashMap<String, String> final_status = new HashMap<>();
    public static HashMap<Integer, String> hashFinalStatus = new HashMap<>();
    public static HashMap<String, String> correct_answer = new HashMap<>();
    public static HashMap<String, String> wrong_answer = new HashMap<>();
    public static HashMap<String, String> dummy_status = new HashMap<>();
    public static HashMap<String, String> right_answer = new HashMap<>();
    public static HashMap<String, String> your_answer = new HashMap<>();
    public static HashMap<String, String> your_answer_pos = new HashMap<>();
    public static HashMap<String, String> your_answer_id = new HashMap<>();
    public static HashMap<String, String> timer_taken_per_qstn = new HashMap<>();
    public static HashMap<String, String> attpemd_count = new HashMap<>();
    public static HashMap<String, String> wrong_msg_key = new HashMap<>();
    public static String time_taken = "";
    public static HashMap<String, String> total_que_list = new HashMap<>();
    public static int attempt_ques;
    public static ArrayList<Model_For_Adaptive_Question_Data> array_list_main;
    public static ArrayList<Model_For_Adaptive_Question_Data> questionsList;
    public static HashMap<String, Integer> questionResponseStatusMap = new HashMap<>();
    public static HashMap<Integer, Integer> questionResponseMap = new HashMap<>();
    Model_For_Adaptive_Question_Data current_ques_model;
    TextView tvMCQTestTimer;
    int pos;
    int lst_qust_nu;
    int qstn_nu;
    String question_index;
    HashMap<String, String> myMap;
    String sma_title;
    private Dialog exitDialog;
    SharedPreferences pref;
    private long startTime;
    long timeRemaining;
    private CountDownTimer countDownTimer;
    String subscriptionSubjects;
    String worksheetServiceId;
    private boolean flag_revised;
    int navigation_status;
    int quicktest_position;
    int count_coreect;
    int count_incorrct;
    ArrayList<QuickTestModel> list_data;
    int dummy_timer;
    int timer_per_question;

    private String subjectName;
    private String chapterName;
    int skipped_question;
    int attend_answer;

    private int currentQuestionPosition;
    private int currentQuestionNo;

    /**
     * This is the bridge object the web page calls. The Context argument is not kept.
     */
    public class WebAppInterface {

        public WebAppInterface(Context c) {
        }

        /**
         * Called from the web page with the index of the option the learner picked.
         */
        @JavascriptInterface
        public void getvalue(String toast) {

            Log.d("MyLogs", "Message from JS: " + qstn_nu);

            // The page sends a zero-based option index as text, while getOrder() holds the 1-based
            // correct option. So "2" becomes 3 here, and a value that is not an integer throws
            // NumberFormatException before any map changes.
            int answerIndex = Integer.valueOf(toast) + 1;
            question_index = toast;

            // Per-question maps use 1-based string keys, while your_answer_pos and
            // questionResponseMap use the zero-based currentQuestionNo. For example, question
            // index 4 is stored under "5" in final_status but under 4 in questionResponseMap.
            int singleAnswerStatusIndex = currentQuestionNo + 1;
            final_status.put("" + singleAnswerStatusIndex, ConvertAlphabate(question_index));
            hashFinalStatus.put(singleAnswerStatusIndex, ConvertAlphabate(question_index));
            questionsList.get(currentQuestionNo).setAnswerFinalStatus(ConvertAlphabate(question_index));
            questionsList.get(currentQuestionNo).setAnswerRightStatus(convertRightAnswer(questionsList.get(currentQuestionNo).getOrder()));
            System.out.println("final_status" + final_status);


            attpemd_count.put("" + singleAnswerStatusIndex, "" + singleAnswerStatusIndex);

            String que_list = total_que_list.get("" + currentQuestionNo);
            right_answer.put("" + singleAnswerStatusIndex, current_ques_model.getAnswer());
            wrong_msg_key.put("" + singleAnswerStatusIndex, "" + answerIndex);

            your_answer_pos.put(currentQuestionNo + "", currentQuestionNo + "");


            your_answer.put("" + singleAnswerStatusIndex, current_ques_model.getList_option_data().get(Integer.valueOf(toast)).getOptiontext());
            your_answer_id.put("" + singleAnswerStatusIndex, current_ques_model.getList_option_data().get(Integer.valueOf(toast)).getOptionid());

            // getOrder() must parse as an integer here, while the check below compares it as text.
            // Both agree only when getOrder() holds plain digits.
            questionResponseStatusMap.put(current_ques_model.getQuestionid(),answerIndex == Integer.parseInt(current_ques_model.getOrder()) ? 1 : 0);
            questionResponseMap.put(currentQuestionNo,answerIndex);
            // This counts every call, so answering the same question twice adds two.
            attemped_count++;

            // JavascriptInterface methods run on the WebView's background thread, so touching the
            // button has to be posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    toggleNextButton(true);
                }
            });
            if (current_ques_model.getOrder().equalsIgnoreCase("" + answerIndex)) {
                // The two counters track consecutive streaks. A correct answer clears the wrong
                // streak, and a wrong answer clears the right streak.
                count_coreect++;
                count_incorrct = 0;
                answer_status.put("" + singleAnswerStatusIndex, "" + "correct");
                correct_answer.put("" + singleAnswerStatusIndex, "" + current_ques_model.getQuestionid());
                dummy_status.put("" + singleAnswerStatusIndex, question_index);
                wrong_answer.remove("" + singleAnswerStatusIndex);
                questionsList.get(currentQuestionNo).setAnswerType("correct");
                show_dialog_otp("correct");

            } else {
                count_incorrct++;
                count_coreect = 0;
                correct_answer.remove("" + singleAnswerStatusIndex);
                answer_status.put("" + singleAnswerStatusIndex, "" + "incorrect");
                wrong_answer.put("" + singleAnswerStatusIndex, "" + current_ques_model.getQuestionid());
                dummy_status.put("" + singleAnswerStatusIndex, question_index);
                questionsList.get(currentQuestionNo).setAnswerType("incorrect");

                show_dialog_otp("incorrect");
                // two wrong answers in a row early in the test switch to the revision dialog
                if (count_incorrct == 2 && currentQuestionPosition < 6) {
                    // Both counters reset only on this branch, so a further two wrong answers in a
                    // row are needed before the revision dialog shows again.
                    if (flag_revised) {
                        count_incorrct = 0;
                        count_coreect = 0;
                        show_dialog_otp("incorrect_new");
                    } else {
                        show_dialog_otp("incorrect");
                    }
                } else {
                    show_dialog_otp("incorrect");
                }

            }


        }


    }

    /**
     * This timer drives the on-screen countdown and the per-question time totals. It shows the
     * times-up dialog on finish.
     */
    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        @Override
        public void onFinish() {
            if (array_list_main != null && array_list_main.size() > 0) {

                // time_of_test is reset to the full duration in seconds. For example, a duration
                // of "15" gives 900. When array_list_main is null or empty, no dialog is shown.
                time_of_test = Integer.parseInt(array_list_main.get(0).getTimeDuration()) * 60;
                showMCQTimesUpDialog();
            }
         }

        @Override
        public void onTick(long millisUntilFinished) {
            time_of_test++;

            dummy_timer++;
            timer_per_question++;
            long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
            // Hours are removed from the minutes, and the text below shows only minutes and
            // seconds. For example, 3,725,000 ms gives 1 h, 2 min and 5 s, which displays as
            // "02:05".
            long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished));
            long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));

            String secondsss = String.valueOf(hours);

            String temp = String.format("%02d", minutes) + ":" + String.format("%02d", seconds);


            tvMCQTestTimer.setText(temp);


            // Each tick is counted as one second. For example, 75 ticks give 75000 ms, which is 1
            // min 15 s.
            long timer_que = timer_per_question * 1000;

            long hours_que = TimeUnit.MILLISECONDS.toHours(timer_que);
            long minutes_que = TimeUnit.MILLISECONDS.toMinutes(timer_que) -
                    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(timer_que));
            long seconds_que = TimeUnit.MILLISECONDS.toSeconds(timer_que) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timer_que));

            timeRemaining = millisUntilFinished;


            // The time shown for question qstn_nu is its stored total plus the ticks since
            // dummy_timer was last cleared.
            if (timer_taken_per_qstn.containsKey("" + qstn_nu)) {
                int new_timer = dummy_timer;
                int old_timer = Integer.valueOf(timer_taken_per_qstn.get("" + qstn_nu));
                int new_timer_res = old_timer + new_timer;
                updatePerTimerTest(new_timer_res);
            } else {
                updatePerTimerTest(dummy_timer);
            }

        }

         public void showMCQTimesUpDialog() {
          // Any exception while building the dialog is only printed, and then no dialog appears.
          try {
                exitDialog = new Dialog(EntryTestIRTActivity.this);
                exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                exitDialog.setContentView(R.layout.dialog_submit_india_mcq_test_layout);
                exitDialog.setCanceledOnTouchOutside(false);

                TextView tvMCQCheckAgain = exitDialog.findViewById(R.id.tvMCQCheckAgain);
                // Check again is hidden, so the submit button is the only action offered.
                tvMCQCheckAgain.setVisibility(View.GONE);
                TextView tvMCQClose = exitDialog.findViewById(R.id.tvMCQSubmit);
                TextView tvMCQTestDialogTitle = exitDialog.findViewById(R.id.tvMCQTestDialogTitle);
                ImageView tvMCQTestDialogIcon = exitDialog.findViewById(R.id.ivMCQTestDialogIcon);
                TextView tvMCQTestDialogMessage = exitDialog.findViewById(R.id.tvMCQTestDialogMessage);

                tvMCQTestDialogMessage.setVisibility(View.INVISIBLE);


                 tvMCQTestDialogIcon.setImageResource(R.drawable.india_times_up_mcq);
                tvMCQTestDialogTitle.setText(getString(R.string.india_times_up));
                tvMCQCheckAgain.setText(Constants.abortTest);
                tvMCQClose.setText(Constants.abortTest);


                tvMCQCheckAgain.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      exitDialog.dismiss();
                      finish();
                      overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                  }
                });
                tvMCQClose.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {

                      UtilCommon.logFireBaseEvents(EntryTestIRTActivity.this, pref, "test_adaptive_end", subscriptionSubjects,worksheetServiceId,sma_title);

                      Singleton.getInstance().isFromEndTest = true;

                      attempt_ques = currentQuestionNo;


                      // The time is added to the stored total before dummy_timer is cleared below.
                      // Reversing the order loses the seconds spent on the current question.
                      if (timer_taken_per_qstn.containsKey("" + currentQuestionNo)) {
                          int old_timer = Integer.valueOf(timer_taken_per_qstn.get("" + currentQuestionNo));
                          old_timer = old_timer + dummy_timer;
                          timer_taken_per_qstn.put("" + currentQuestionNo, "" + old_timer);
                      } else {
                          timer_taken_per_qstn.put("" + currentQuestionNo, "" + dummy_timer);
                      }

                      dummy_timer = 0;

                      // pos stops at array_list_main.size() and never goes past it.
                      if (pos + 1 <= array_list_main.size()) {
                          pos = pos + 1;
                          qstn_nu = qstn_nu + 1;
                          navigation_status = 1;


                      }



                      // An existing non-blank answer for pos is kept. Only a missing or blank
                      // entry takes question_index, so this must run before question_index is
                      // cleared.
                      if (myMap.containsKey("" + pos)) {

                          if (myMap.get("" + pos).trim().length() > 0) {
                              myMap.put("" + pos, myMap.get("" + pos));
                          } else {
                              myMap.put("" + pos, question_index);

                          }


                      } else {
                          myMap.put("" + pos, question_index);
                      }


                      /* check for answer is attemped or not based on input provided*/

                      if (answer_status.containsKey("" + pos)) {
                          attend_answer = attend_answer + 1;
                          setQuestionsPositions(pos);


                      } else {
                          skipped_question = skipped_question + 1;
                          setQuestionsPositions(pos);

                      }



                      question_index = "";

                      not_attempted_ques();
                      contain_Question();
                      // The displayed "mm:ss" text and the whole seconds of startTime are joined
                      // with no separator. For example, "04:10" and 600000 ms give "04:10600".
                      time_taken = tvMCQTestTimer.getText() + String.valueOf(startTime / 1000);
                      // Cancelling stops further onTick and onFinish calls once the report screen
                      // is opened.
                      countDownTimer.cancel();
                      setQuestionOnTimesUpAndSkipped();
                      // if questionlist size is greater than the attempted_ques count then it will remove from last
                      if (questionsList.size() > attemped_count) {
                          questionsList.remove(questionsList.size() - 1);
                      }


                      Intent i = new Intent(EntryTestIRTActivity.this, QuickTestReportActivity.class);

                      i.putExtra("chapter_name", chapterName);
                      i.putExtra("subject_name", subjectName);
                      i.putExtra("Not_Attempt_Question", lst_qust_nu);
                      i.putExtra("Total_Question", total_question);
                      i.putExtra("quicktest_position", quicktest_position);
                      i.putExtra("chapter_list", list_data);
                      // This needs the launching intent to carry extras; without any extras,
                      // getExtras() returns null.
                      i.putExtra("Service_Id",getIntent().getExtras().getString("service_id"));
                      startActivity(i);
                      overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                      // Finishing after starting the report means Back does not return to the
                      // timed test.
                      finish();
                  }
                });
                exitDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
}

}
