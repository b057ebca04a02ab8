package com.Mivinex.indonesia.indo_lpt.adaptive_test;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import com.Mivinex.Sysavan.Models.ModelMcqOptionData;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.com.em.util.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/*
 * Adaptive test activity: the countdown timer, the times-up dialog, and the
 * JavaScript bridge that records the learner's answers.
 */
public class Indo_Adaptive_Test_IRT extends AppCompatActivity implements View.OnClickListener, InstructionDialog {
    public static int time_of_test;
    public static ArrayList<Model_For_Adaptive_Question_Data> array_list_main;
    public static int attempt_ques;
    public static ArrayList<Model_For_Adaptive_Question_Data> questionsList;
    public static HashMap<String,String> answer_status = new HashMap<>();
    public static HashMap<String,String> correct_answer = new HashMap<>();
    public static HashMap<String,String> wrong_answer = new HashMap<>();
    public static HashMap<String,String> dummy_status = new HashMap<>();
    public static HashMap<Integer,String> hashFinalStatus = new HashMap<>();
    public static HashMap<String,String> final_status = new HashMap<>();
    public static HashMap<String, String> attpemd_count = new HashMap<>();
    public static HashMap<String,String> wrong_msg_key = new HashMap<>();
    public static int total_question;
    public static int attemped_count;
    int attend_answer;
    public static HashMap<String,String> right_answer = new HashMap<>();
    public static HashMap<String,String> your_answer = new HashMap<>();
    public static HashMap<String,String> your_answer_pos = new HashMap<>();
    public static HashMap<String,String> your_answer_id = new HashMap<>();
    public static HashMap<String,String> timer_taken_per_qstn = new HashMap<>();
        public static String time_taken="";
    public static HashMap<String,String> total_que_list = new HashMap<>();
    public static HashMap<String, Integer> questionResponseStatusMap = new HashMap<>();
    public static HashMap<Integer,Integer> questionResponseMap = new HashMap<>();

    private String chapterName,subjectName;
    private int currentQuestionNo,totalTimeTakes;

    Model_For_Adaptive_Question_Data current_ques_model;

    TextView tvMCQTestTimer;

    int timer_per_question;
    int dummy_timer;

    private String subscriptionSubjects,worksheetServiceId;

    private CountDownTimer countDownTimer;
    private long startTime;
    long timeRemaining;

    private Dialog exitDialog;
    private String sma_title;
    int qstn_nu,lst_qust_nu;
    String question_index;
    int navigation_status;
    HashMap<String,String> myMap;
    int pos;
    int skipped_question;

    public class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        @Override
        public void onFinish() {
            // The test duration is given in minutes, so "20" resets time_of_test to 1200. If the
            // question list is null or empty, no dialog is shown.
            if (array_list_main != null && array_list_main.size() > 0) {
                time_of_test = Integer.parseInt(array_list_main.get(0).getTimeDuration()) * 60;
                showMCQTimesUpDialog();
            }

        }

        public void showMCQTimesUpDialog() {
            try {
                exitDialog = new Dialog(Indo_Adaptive_Test_IRT.this);
                exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                if (null != exitDialog.getWindow()) {
                    exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }

                exitDialog.setContentView(R.layout.dialog_submit_india_mcq_test_layout);
                exitDialog.setCanceledOnTouchOutside(false);

                TextView tvCheckAgain = (TextView) exitDialog.findViewById(R.id.tvMCQCheckAgain);
                // With the check-again option hidden and outside touches ignored, the dialog
                // leaves submit as the only action.
                tvCheckAgain.setVisibility(View.GONE);
                TextView tvSubmit = (TextView) exitDialog.findViewById(R.id.tvMCQSubmit);
                TextView tvTitle = (TextView) exitDialog.findViewById(R.id.tvMCQTestDialogTitle);
                ImageView ivIcon = (ImageView) exitDialog.findViewById(R.id.ivMCQTestDialogIcon);
                TextView tvMessage = (TextView) exitDialog.findViewById(R.id.tvMCQTestDialogMessage);
                tvMessage.setVisibility(View.INVISIBLE);
                ivIcon.setImageResource(R.drawable.india_times_up_mcq);
                tvTitle.setText(getString(R.string.india_times_up));
                tvCheckAgain.setText(Constants.abortTest);
                tvSubmit.setText(Constants.abortTest);

                tvCheckAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        exitDialog.dismiss();
                        finish();
                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    }
                });

                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        UtilCommon.logFireBaseEvents(Indo_Adaptive_Test_IRT.this, pref, "test_adaptive_end", subscriptionSubjects, worksheetServiceId, sma_title);
                        Singleton.getInstance().isFromEndTest = true;

                        attempt_ques = currentQuestionNo ;


                        // The seconds counted on this question are added to any time already
                        // stored for it. dummy_timer is then reset so those seconds are not
                        // counted twice.
                        if (timer_taken_per_qstn.containsKey("" + currentQuestionNo)) {
                            dummy_timer = dummy_timer + (Integer.valueOf(timer_taken_per_qstn.get("" + currentQuestionNo)));
                            timer_taken_per_qstn.put("" + currentQuestionNo, "" + dummy_timer);
                        } else {
                            timer_taken_per_qstn.put("" + currentQuestionNo, "" + dummy_timer);
                        }

                        dummy_timer = 0;
                        // Advances only while pos+1 does not exceed the list size, so pos never
                        // moves past the last question.
                        if (pos+1 <= array_list_main.size()) {
                            pos = pos + 1;
                            qstn_nu = qstn_nu + 1;
                            navigation_status = 1;

                        }

                        // A non-blank answer index already stored for this position is kept.
                        // Otherwise the current selection is stored, which may be blank.
                        if (myMap.containsKey("" + pos)) {
                            if (myMap.get("" +pos).trim().length() > 0) {
                                myMap.put(String.valueOf(pos), myMap.get("" + pos));
                            } else {
                                myMap.put(String.valueOf(pos), question_index);
                            }
                        } else {
                            myMap.put(String.valueOf(pos), question_index);
                        }



                        if (answer_status.containsKey(pos+"")) {
                            attend_answer++;
                            setQuestionsPositions(pos);
                        } else {
                            skipped_question++;
                            setQuestionsPositions(pos);
                        }

                        // Cleared so that the next question starts with no selection.
                        question_index="";

                        not_attempted_ques();
                        contain_Question();



                        Indo_Adaptive_Test_IRT.time_taken = tvMCQTestTimer.getText() + String.valueOf(startTime / 1000);
                        // Cancelled before leaving so onTick and onFinish do not fire against a
                        // finished activity.
                        countDownTimer.cancel();
                        setQuestionOnTimesUpAndSkipped();
                        // When more questions were loaded than answered, only the last one is
                        // dropped. This handles a single unanswered question at the end.
                        if(questionsList.size() > attemped_count){
                        questionsList.remove(questionsList.size()-1);
                        }
                        Intent intent = new Intent(Indo_Adaptive_Test_IRT.this, AdaptiveReportActivity_IRT.class);
                        intent.putExtra("chapter_name",chapterName);
                        intent.putExtra("subject_name",subjectName);
                        intent.putExtra("Not_Attempt_Question",lst_qust_nu);
                        intent.putExtra("Total_Question",Indo_Adaptive_Test_IRT.total_question);
                        // Assumes this activity was started with extras; if it had none, this line
                        // throws.
                        intent.putExtra("Service_Id",getIntent().getExtras().getString("service_id"));
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                        finish();


                    }
                });

                exitDialog.show();


            } catch (Exception e) {
                e.printStackTrace();

            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Every counter grows by one per tick, so they count seconds only when the timer ticks
            // once per second.
            time_of_test = time_of_test + 1;
            System.out.println("TESTER1: "+time_of_test);
            dummy_timer = dummy_timer + 1;
            timer_per_question = timer_per_question + 1;
            totalTimeTakes = totalTimeTakes + 1;
            long millis = millisUntilFinished;
            // Hours are split off but not displayed, so 1h 05m 03s remaining shows as "05:03".
            long hours = TimeUnit.MILLISECONDS.toHours(millis);
            millis -= TimeUnit.HOURS.toMillis(hours);
            long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
            millis -= TimeUnit.MINUTES.toMillis(minutes);
            long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);
            int length = String.valueOf(hours).length();

            tvMCQTestTimer.setText(String.format("%02d", minutes) + ":" + String.format("%02d", seconds));

            long millis2 = timer_per_question * 1000;
            long hours2 = TimeUnit.MILLISECONDS.toHours(millis2);
            millis2 -= TimeUnit.HOURS.toMillis(hours2);
            long minutes2 = TimeUnit.MILLISECONDS.toMinutes(millis2);
            millis2 -= TimeUnit.MINUTES.toMillis(minutes2);
            long seconds2 = TimeUnit.MILLISECONDS.toSeconds(millis2);
            timeRemaining = millisUntilFinished;


            // The time shown for the current question is its stored total plus the seconds counted
            // since it was last stored.
            if (timer_taken_per_qstn.containsKey(""+qstn_nu)){
               long dummy = dummy_timer + (Integer.valueOf(timer_taken_per_qstn.get(""+qstn_nu)));
                updatePerTimerTest(dummy);
            }else{
               long dummy = dummy_timer;
                updatePerTimerTest(dummy);
            }

        }
    }



    SharedPreferences pref;


    public class WebAppInterface  {
        public WebAppInterface(Context c) {
        }

        @JavascriptInterface
        public void getvalue( String value) {
            Log.d("MyLogs", "Message from JS: "+qstn_nu);

            // JavaScript interface methods run on the WebView's bridge thread rather than the UI
            // thread. The value must be a zero-based option index in digits: a non-numeric value
            // throws, and an index beyond the option list throws on the lookups below.
            int selectedIndex = Integer.valueOf(value);
            // Option orders are one-based, so value "2" becomes order 3 and is compared against
            // getOrder().
            int selectedOrder = selectedIndex + 1;

            question_index = value;

            // Questions are numbered from 1 in the status maps.
            int questionNo = currentQuestionNo + 1;
            final_status.put("" + questionNo, ConvertAlphabate(question_index));
            hashFinalStatus.put(questionNo,ConvertAlphabate(question_index));
            questionsList.get(currentQuestionNo).setAnswerFinalStatus(ConvertAlphabate(question_index));
            questionsList.get(currentQuestionNo).setAnswerRightStatus(convertRightAnswer(questionsList.get(currentQuestionNo).getOrder()));
            System.out.println("final_status"+final_status);
            attpemd_count.put("" + questionNo, "" + questionNo);
            String questionId = total_que_list.get(""+currentQuestionNo);

            right_answer.put("" + questionNo,current_ques_model.getAnswer());
            wrong_msg_key.put("" + questionNo, "" + selectedOrder);
            your_answer_pos.put(""+currentQuestionNo,""+currentQuestionNo);
            your_answer.put("" + questionNo, ((ModelMcqOptionData) current_ques_model.getList_option_data().get(Integer.valueOf(value))).getOptiontext());
            your_answer_id.put("" + questionNo, ((ModelMcqOptionData) current_ques_model.getList_option_data().get(Integer.valueOf(value))).getOptionid());

            // Stores 1 for a correct pick and 0 otherwise, keyed by question id; getOrder() must
            // parse as an int.
            questionResponseStatusMap.put(current_ques_model.getQuestionid(),(selectedOrder==Integer.parseInt(current_ques_model.getOrder()) ? 1 : 0));
            questionResponseMap.put(currentQuestionNo,selectedOrder);
            attemped_count++;

            // View changes must happen on the UI thread, so the Next button is toggled through
            // runOnUiThread instead of from this bridge thread.
            Indo_Adaptive_Test_IRT.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    toggleNextButton(true);
                }
            });

            // Each branch removes the question from the opposite map, so changing an answer leaves
            // it in only one of correct_answer or wrong_answer.
            if (current_ques_model.getOrder().equalsIgnoreCase("" + selectedOrder)) {
                answer_status.put("" + questionNo, "correct");
                correct_answer.put("" + questionNo, "" + current_ques_model.getQuestionid());
                dummy_status.put("" + questionNo, value);
                wrong_answer.remove("" + questionNo);
                questionsList.get(currentQuestionNo).setAnswerType("correct");
            } else {
                correct_answer.remove("" + questionNo);
                answer_status.put("" + questionNo, "incorrect");
                wrong_answer.put("" + questionNo, "" + current_ques_model.getQuestionid());
                dummy_status.put("" + questionNo, value);
                questionsList.get(currentQuestionNo).setAnswerType("incorrect");
            }
        }

    }

}
