package com.Mivinex.indonesia.indo_lpt.adaptive_test;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.Mivinex.Sysavan.AdaptiveTestModule.Model_For_Adaptive_Question_Data;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Interface.InstructionDialog;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.com.em.util.Constants;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Activity for the adaptive (IRT) test screen. It owns the submit and exit dialogs and the
 * countdown timer, and it keeps per-question progress in the maps below before handing off to
 * SubmitTask.
 */
public class Indo_Adaptive_Test_IRT extends AppCompatActivity implements View.OnClickListener, InstructionDialog {

    SharedPreferences pref;

    private int currentQuestionNo,whiteColor,GreyColor,darkGreyColor;
    private Dialog submitDialog;
    private Dialog exitDialog;
    private TextView tvMCQNextProblem;
    private String sma_title,subscriptionSubjects,worksheetServiceId;

    private CountDownTimer countDownTimer;

    /**
     * Static, so this list and the maps below outlive a single activity instance and can be read
     * from other classes. Stale entries from an earlier test remain unless something clears them.
     */
    public static ArrayList<Model_For_Adaptive_Question_Data> questionsList;

    private boolean isSubmitedClicked;
    private long startTime;

    /**
     * Keys are question numbers as decimal strings, e.g. "3". Values are seconds as strings, so
     * every update parses the value and writes it back as text.
     */
    public static HashMap<String, String> timer_taken_per_qstn=new HashMap();
    public static String time_taken="";
    public static HashMap<String, String> total_que_list=new HashMap();
    public static int attemped_count;
    public static HashMap<String, String> answer_status=new HashMap();
    public static int attempt_ques;
    int qstn_nu;

    int pos;
    String question_index;
    HashMap<String, String> myMap;
    int navigation_status,skipped_question,attend_answer;
    int dummy_timer;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super is not called for the back key, so a back press never closes the screen directly.
        // Leaving always goes through the exit dialog.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            showIndiaExitDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void showSubmitIndonesiaDialog(String status)
    {
        try {
            submitDialog = new Dialog(Indo_Adaptive_Test_IRT.this);
                submitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                submitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                submitDialog.setContentView(R.layout.dialog_submit_indo_mcq_test_layout);
                submitDialog.setCanceledOnTouchOutside(false);

                TextView tvTestTitle = submitDialog.findViewById(R.id.tvMCQTestDialogTitle);
                TextView tvTestMassage = submitDialog.findViewById(R.id.tvMCQTestDialogMessage);
                TextView tvCheckAgain = submitDialog.findViewById(R.id.tvMCQCheckAgain);
                TextView submit = submitDialog.findViewById(R.id.tvMCQSubmit);

                // Status "1" means time is up. Back cannot dismiss the dialog then, leaving only
                // Check Again or Submit.
                if(status.equalsIgnoreCase("1")){
                    tvTestTitle.setText(Constants.timeUp);
                    submitDialog.setCancelable(false);
                }


                tvCheckAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        submitDialog.dismiss();
                    }
                });

                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UtilCommon.logFireBaseEvents(Indo_Adaptive_Test_IRT.this, pref,  "test_adaptive_end", subscriptionSubjects, worksheetServiceId,sma_title);
                        // With no timer, a Submit tap only logs the event. The dialog stays open
                        // and nothing is submitted.
                        if (countDownTimer != null) {
                            // Below ten questions the test is closed early and the remaining
                            // questions are marked not attempted. From ten on, the current
                            // question's time and navigation state are recorded before submitting.
                            if(currentQuestionNo<10) {
                                not_attempted_ques();
                                Singleton.getInstance().isFromEndTest = true;
                                int answer_size = answer_status.size();
                                countDownTimer.cancel();

                                // This joins two strings rather than adding numbers. Timer text
                                // "05:12" with startTime 90000 gives "05:1290".
                                time_taken = tvMCQTestTimer.getText() + String.valueOf(startTime / 1000);
                                submitDialog.dismiss();
                                countDownTimer.cancel();

                                contain_Question();
                                if (PPUConstants.LEARNING_MODE == 1) {
                                    submitSuggestion();
                                } else {
                                    submitSuggestion();
                                }
                            }else {
                                contain_Question();
                                attempt_ques=currentQuestionNo;
                            if(timer_taken_per_qstn.containsKey(currentQuestionNo+"")){
                                // Adds the seconds not yet saved to this question's stored total.
                                // Stored "30" plus dummy_timer 12 becomes "42".
                                int total_time=dummy_timer+Integer.valueOf(timer_taken_per_qstn.get(currentQuestionNo+""));
                                timer_taken_per_qstn.put(currentQuestionNo+"",total_time+"");
                            }else{
                                timer_taken_per_qstn.put(currentQuestionNo+"",dummy_timer+"");
                            }
                            // Reset so the same seconds are not added again on a later save.
                            dummy_timer=0;
                            // pos only advances while pos+1 is within total_que_list. With 10
                            // entries, pos 9 becomes 10, and pos 10 stays at 10.
                            if((pos+1)<=total_que_list.size()) {
                                pos++;
                                qstn_nu++;
                                navigation_status = 1;
                            }

                            // A non-empty index already stored for pos is kept. A missing or blank
                            // entry takes the current question_index.
                            if(myMap.containsKey(pos+"")){

                                if(myMap.get(pos+"").trim().length()>0){
                                    myMap.put(pos+"",myMap.get(pos+""));
                                }else{
                                    myMap.put(pos+"",question_index);
                                }

                            }else {
                                myMap.put(pos+"",question_index);
                            }



                            // Whether the question at the new pos counts as attended or skipped
                            // depends only on whether answer_status has its key.
                            if(answer_status.containsKey(pos+"")) {
                                attend_answer++;
                            }else {
                                skipped_question++;
                            }

                            // Cleared after being stored, so the next question does not reuse it.
                            question_index="";

                                Singleton.getInstance().isFromEndTest = true;
                                int answer_size = answer_status.size();
                                countDownTimer.cancel();

                                time_taken = tvMCQTestTimer.getText() + String.valueOf(startTime / 1000);
                                submitDialog.dismiss();
                                countDownTimer.cancel();
                                if (PPUConstants.LEARNING_MODE == 1) {
                                    submitSuggestion();
                                } else {
                                    submitSuggestion();
                                }
                            }
                        }

                    }
                });
                submitDialog.show();
        }catch (Exception e){

        }
    }


    TextView tvMCQTestTimer;
    /**
     * Status picks the wording, compared ignoring case. "1" means time up, "Submit Test" and "end"
     * use submit wording with different warnings, and anything else uses quit wording. A null
     * status throws inside the try, so no dialog appears.
     */
    public void showSubmitIndiaDialog(String status) {
        try {
            // Set before the dialog is built, so it stays true even if showing fails or the user
            // cancels.
            isSubmitedClicked = true;
            submitDialog = new Dialog(Indo_Adaptive_Test_IRT.this);
            submitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            submitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            submitDialog.setContentView(R.layout.dialog_submit_india_mcq_test_layout);
            submitDialog.setCanceledOnTouchOutside(false);

            TextView tvTestTitle = submitDialog.findViewById(R.id.tvMCQTestDialogTitle);
            TextView tvTestMassage = submitDialog.findViewById(R.id.tvMCQTestDialogMessage);
            TextView tvCheckAgain = submitDialog.findViewById(R.id.tvMCQCheckAgain);
            TextView submit = submitDialog.findViewById(R.id.tvMCQSubmit);

            tvCheckAgain.setText(com.com.em.util.Constants.txt_msg_cancel);

            if(status.equalsIgnoreCase("1")){
                tvTestTitle.setText(Constants.timeUp);
                submitDialog.setCancelable(false);
            }else if(status.equalsIgnoreCase("Submit Test")){
                tvTestTitle.setText(Constants.submitTest);
                tvTestMassage.setText(Constants.adaptiveExitWarn3);
                submit.setText(Constants.txt_submit);
            }else  if(status.equalsIgnoreCase("end")){
                tvTestTitle.setText(Constants.submitTest);
                tvTestMassage.setText(Constants.adaptiveExitWarn4);
                submit.setText(Constants.txt_submit);
            }else{
                tvTestTitle.setText(Constants.quitTest);
                tvTestMassage.setText(Constants.adaptiveExitWarn);
                submit.setText(com.com.em.util.Constants.quit);
            }

                tvCheckAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        submitDialog.dismiss();
                    }
                });

                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UtilCommon.logFireBaseEvents(Indo_Adaptive_Test_IRT.this, pref,  "test_adaptive_end", subscriptionSubjects, worksheetServiceId,sma_title);
                        if (countDownTimer != null) {
                            if(currentQuestionNo<10) {
                                // On this path the question set is adjusted for time-up or skip
                                // before the unattempted ones are marked. The pending fetched
                                // question is dropped after contain_Question runs.
                                setQuestionOnTimesUpAndSkipped();

                                not_attempted_ques();

                                Singleton.getInstance().isFromEndTest = true;
                                int answer_size = answer_status.size();
                                countDownTimer.cancel();

                                time_taken = tvMCQTestTimer.getText() + String.valueOf(startTime / 1000);
                                submitDialog.dismiss();
                                countDownTimer.cancel();

                                contain_Question();
                                // drop the pending question that was fetched but never attempted
                                if(questionsList.size()>attemped_count){
                                    questionsList.remove(questionsList.size()-1);
                                }
                                submitSuggestion();
                            }else {
                                contain_Question();
                                // Here the reached question is taken from qstn_nu, while the timer
                                // entry is written under currentQuestionNo.
                                attempt_ques=qstn_nu;
                            if(timer_taken_per_qstn.containsKey(qstn_nu+"")){
                                int total_time=dummy_timer+Integer.valueOf(timer_taken_per_qstn.get(qstn_nu+""));
                                timer_taken_per_qstn.put(currentQuestionNo+"",total_time+"");
                            }else{
                                timer_taken_per_qstn.put(currentQuestionNo+"",dummy_timer+"");
                            }
                            dummy_timer=0;
                            if((pos+1)<=total_que_list.size()) {
                                pos++;
                                qstn_nu++;
                                navigation_status = 1;
                            }

                            if(myMap.containsKey(pos+"")){

                                if(myMap.get(pos+"").trim().length()>0){
                                    myMap.put(pos+"",myMap.get(pos+""));
                                }else{
                                    myMap.put(pos+"",question_index);
                                }

                            }else {
                                myMap.put(pos+"",question_index);
                            }

                            if(answer_status.containsKey(pos+"")) {
                                attend_answer++;
                            }else {
                                skipped_question++;
                            }

                            question_index="";

                                Singleton.getInstance().isFromEndTest = true;
                                int answer_size = answer_status.size();
                                countDownTimer.cancel();

                                time_taken = tvMCQTestTimer.getText() + String.valueOf(startTime / 1000);
                                submitDialog.dismiss();
                                countDownTimer.cancel();
                                UtilCommon.logFireBaseEvents(Indo_Adaptive_Test_IRT.this, pref,  "test_adaptive_end", subscriptionSubjects, worksheetServiceId,sma_title);
                                if (PPUConstants.LEARNING_MODE == 1) {
                                    submitSuggestion();
                                } else {
                                    submitSuggestion();
                                }
                            }
                        }

                    }
                });
            Device_info.isTablet(Indo_Adaptive_Test_IRT.this);
            // Showing a dialog on a finishing activity can throw a window token error, so it is
            // skipped then.
            if (!isFinishing()) {
                submitDialog.show();
            }
        }catch (Exception e){

        }
    }

    private void submitSuggestion() {
        new SubmitTask().execute(new String[0]);
    }



    /**
     * The disabled look replaces the gradient with a flat grey background, and enabling puts the
     * gradient back. Text colour and enabled state always change together.
     */
    private void toggleNextButton(boolean isEnable) {
        if (isEnable) {
            tvMCQNextProblem.setEnabled(true);
            tvMCQNextProblem.setTextColor(whiteColor);
            tvMCQNextProblem.setBackgroundResource(R.drawable.weekly_test_submit_gradient);
        } else {
            tvMCQNextProblem.setEnabled(false);
            tvMCQNextProblem.setTextColor(darkGreyColor);
            tvMCQNextProblem.setBackgroundColor(GreyColor);
        }
    }

    public void showIndonesiaExitDialog() {
        try
        {
            exitDialog = new Dialog(Indo_Adaptive_Test_IRT.this);
                exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                exitDialog.setContentView(R.layout.dialog_exit_indo_mcq_test_layout);
                exitDialog.setCanceledOnTouchOutside(false);

                TextView tvMCQContinue = exitDialog.findViewById(R.id.tvMCQContinue);
                TextView tvMCQExit = exitDialog.findViewById(R.id.tvMCQExit);


                tvMCQContinue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        exitDialog.dismiss();
                    }

                });
                tvMCQExit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                      // Runs the timer's finish callback directly without cancelling the timer,
                      // then closes the screen with a reverse slide.
                      countDownTimer.onFinish();
                            finish();
                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

                    }
                });
                exitDialog.show();
            } catch(Exception e){
                e.printStackTrace();
            }
    }

    public void showIndiaExitDialog() {
        try{
            exitDialog = new Dialog(Indo_Adaptive_Test_IRT.this);
            exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            exitDialog.setContentView(R.layout.dialog_exit_india_mcq_test_layout);
            exitDialog.setCanceledOnTouchOutside(false);

            TextView tvMCQTitle = exitDialog.findViewById(R.id.tvMCQTestDialogTitle);
            TextView tvMCQContinue = exitDialog.findViewById(R.id.tvMCQContinue);
            TextView tvMCQExit = exitDialog.findViewById(R.id.tvMCQExit);
            TextView tvMCQMessage = exitDialog.findViewById(R.id.tvMCQTestDialogMessage);



            tvMCQExit.setText(Constants.ok_caps);
                tvMCQContinue.setText(com.com.em.util.Constants.txt_msg_cancel);
                tvMCQMessage.setText(Constants.adaptiveExitWarn);
                tvMCQTitle.setText(Constants.quitTest);

                tvMCQContinue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        exitDialog.dismiss();
                    }

                });
                tvMCQExit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Exit here cancels the timer and closes the screen without submitting
                        // anything.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }

                        exitDialog.dismiss();

                        finish();
                    }
                });
                exitDialog.show();
        } catch(Exception e){
            e.printStackTrace();
        }
    }



}
