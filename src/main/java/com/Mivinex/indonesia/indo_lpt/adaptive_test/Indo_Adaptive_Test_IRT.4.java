package com.Mivinex.indonesia.indo_lpt.adaptive_test;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;
import com.Mivinex.Sysavan.AdaptiveTestModule.Model_For_Adaptive_Question_Data;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.ErrorRectifaction;
import com.Mivinex.Sysavan.Interface.InstructionDialog;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.indonesia.indo_lpt._Fragment.Indo_adaptive_Pager;
import com.com.em.util.Constants;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

/**
 * Adaptive test screen: a pager of questions, an overall countdown, a per-question timer and a
 * submit dialog. Answer and timing state is held in static fields so it outlives any one instance.
 */
public class Indo_Adaptive_Test_IRT extends AppCompatActivity implements View.OnClickListener, InstructionDialog {
    public static  int  attempt_ques=0;
    public static ArrayList<Model_For_Adaptive_Question_Data> array_list_main;
    public static ArrayList<Model_For_Adaptive_Question_Data> questionsList;

    /**
     * The maps below use the question number as a decimal string key, counting from 1, so lookups
     * must build the key the same way, as "" plus the number.
     */
    public static HashMap<String, String> answer_status = new HashMap<>();
    public static HashMap<String, String> correct_answer = new HashMap<>();
    public static HashMap<String, String> wrong_answer = new HashMap<>();
    public static int attemped_count = 0;
    public static int total_question =0;
    public static HashMap<String, String> timer_taken_per_qstn = new HashMap<>();
    /**
     * TreeMaps keep their entries ordered by question number, whatever order the questions are
     * sorted in.
     */
    public static TreeMap<Integer, String> skied_wquest_is_list = new TreeMap<>();
    public static TreeMap<Integer, String> allcorrects_questionlist = new TreeMap<>();
    public static TreeMap<Integer, String> allwrong_questionlist = new TreeMap<>();


    private CountDownTimer countDownTimer;
    private long startTime;
    //======  local field variables
    TextView tvMCQTestTimer;
    TextView tvTimerPerQuestion;
    ViewPager viewPager;
    private Dialog dialog;
    private int currentQuestionNo;
    int pos;

    private TextView tvLeftLevel4, tvLeftLevel3, tvLeftLevel2, tvLeftLevel1, tvMiddleLevel, tvRightLevel1, tvRightLevel2, tvRightLevel3, tvRightLevel4;
    private String subscriptionSubjects, worksheetServiceId, sma_title;
    int qstn_nu=0;
    int navigation_status=0;
    public static HashMap<String, String> total_que_list=new HashMap<>();
    public static String time_taken="";
    TabLayout tabLayout;
    HashMap<String, String> myMap;
    int skipped_question = 0;
    int attend_answer = 0;
    String question_index;
    int dummy_timer=0;
    SharedPreferences pref;
    /**
     * Sorts every question into exactly one of three lists. A correct entry wins over a wrong one,
     * and anything neither correct nor wrong counts as skipped. The loop runs from 1 to size
     * inclusive to match the 1-based keys. Entries are added without clearing the lists first, so
     * a question filed in one list on an earlier call stays there.
     */
    public void contain_Question()
    {
        for (int i=1;i<total_que_list.size()+1;i++) {

            if(total_que_list!=null&&total_que_list.size()>0)
            {
                if(correct_answer.containsKey(""+i))
                {
                    allcorrects_questionlist.put(i,total_que_list.get(""+i));
                }
                else if(wrong_answer.containsKey(""+i))
                {
                    allwrong_questionlist.put(i,total_que_list.get(""+i));
                }
                else {
                    skied_wquest_is_list.put(i,total_que_list.get(""+i));
                }

            }
        }
        System.out.println("list"+allcorrects_questionlist);
        System.out.println("list"+allwrong_questionlist);
        System.out.println("list"+skied_wquest_is_list);
    }

    @Override
    public void onTimerStart() {
        // countDownTimer must already be assigned when this callback fires, or this call throws.
        countDownTimer.start();

    }

    /**
     * Adds the seconds counted since the last reset to the current question's stored total.
     * Example: stored "30" plus dummy_timer 12 gives "42".
     */
    private void setQuestionOnTimesUpAndSkipped(){
        int totalQuestions = array_list_main.size();
        int cQuestionSize = questionsList.size();

        if(timer_taken_per_qstn.containsKey(""+currentQuestionNo))
        {
            String tt=timer_taken_per_qstn.get(""+currentQuestionNo);
            // Stored times are written only as integer strings, which is what lets Integer.valueOf
            // parse them back.
            int new_time=Integer.valueOf(tt)+dummy_timer;
            timer_taken_per_qstn.put(""+currentQuestionNo, ""+new_time);
        }
        else
        {
            timer_taken_per_qstn.put(""+currentQuestionNo, ""+dummy_timer);
        }
        // Reset so the same seconds are not added again on the next save.
        dummy_timer=0;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_error) {
            PreventScreenCapture preventScreenCapture = new PreventScreenCapture(this.getWindow().getDecorView().getRootView());
            Intent errorIntent = new Intent(this, ErrorRectifaction.class);
            errorIntent.putExtra("board_id", this.pref.getString(PPUConstants.USER_BOARD_ID, ""));
            errorIntent.putExtra("class_id", this.pref.getString(PPUConstants.USER_CLASS_ID, ""));
            errorIntent.putExtra("subject_id", this.pref.getString(PPUConstants.USER_SUBJECT_ID, ""));
            errorIntent.putExtra("sub_subject_id", "");
            errorIntent.putExtra("chapter_id", this.pref.getString(PPUConstants.USER_CHAPTER_ID, ""));
            errorIntent.putExtra("topic_id", this.pref.getString(PPUConstants.USER_TOPIC_ID, ""));
            errorIntent.putExtra("service_cat", "Test");
            errorIntent.putExtra("service_type", "Adaptive Test");
            // Requires the launching intent to carry extras; getExtras() returns null when there
            // are none.
            errorIntent.putExtra("content_id", getIntent().getExtras().getString("service_id"));
            startActivity(errorIntent);
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }


    // Shows the per-question timer as mm:ss; the argument is a count of seconds.
    private void updatePerTimerTest(long millis) {
        long hours = TimeUnit.SECONDS
                .toHours(millis);
        long minutes = TimeUnit.SECONDS
                .toMinutes(millis) - TimeUnit.HOURS
                .toMinutes(TimeUnit.SECONDS.toHours(millis));
        long seconds = TimeUnit.SECONDS
                .toSeconds(millis) - TimeUnit.MINUTES
                .toSeconds(TimeUnit.SECONDS.toMinutes(millis));

        String minText;

            minText = String.format("%02d", minutes);


        String str2 = ":" + String.format("%02d", Long.valueOf(seconds));
        tvTimerPerQuestion.setText( minText + str2);

    }

    // Fills the strip of question numbers around the current one (phones only).
    private void setQuestionsPositions(int ques_position) {
        if (!Device_info.isTablet(this)) {
            int temp = ques_position - 4;
            if (temp > 0) {
                tvLeftLevel4.setVisibility(View.VISIBLE);
                tvLeftLevel4.setText(String.valueOf(temp));
            } else {
                tvLeftLevel4.setVisibility(View.INVISIBLE);
            }
            temp = ques_position - 3;
            if (temp > 0) {
                tvLeftLevel3.setVisibility(View.VISIBLE);
                tvLeftLevel3.setText(String.valueOf(temp));
            } else {
                tvLeftLevel3.setVisibility(View.INVISIBLE);
            }

            temp = ques_position - 2;
            if (temp > 0) {
                tvLeftLevel2.setVisibility(View.VISIBLE);
                tvLeftLevel2.setText(String.valueOf(temp));
            } else {
                tvLeftLevel2.setVisibility(View.INVISIBLE);
            }
            temp = ques_position - 1;
            if (temp > 0) {
                tvLeftLevel1.setVisibility(View.VISIBLE);
                tvLeftLevel1.setText(String.valueOf(temp));
            } else {
                tvLeftLevel1.setVisibility(View.INVISIBLE);
            }
            tvMiddleLevel.setText(String.valueOf(ques_position));

            temp = ques_position + 1;
            if (temp <= total_question) {
                tvRightLevel1.setVisibility(View.VISIBLE);
                tvRightLevel1.setText(String.valueOf(temp));
            } else {
                tvRightLevel1.setVisibility(View.INVISIBLE);
            }

            temp = ques_position + 2;
            if (temp <= total_question) {
                tvRightLevel2.setVisibility(View.VISIBLE);
                tvRightLevel2.setText(String.valueOf(temp));
            } else {
                tvRightLevel2.setVisibility(View.INVISIBLE);
            }

            temp = ques_position + 3;
            if (temp <= total_question) {
                tvRightLevel3.setVisibility(View.VISIBLE);
                tvRightLevel3.setText(String.valueOf(temp));
            } else {
                tvRightLevel3.setVisibility(View.INVISIBLE);
            }

            temp = ques_position + 4;
            if (temp <= total_question) {
                tvRightLevel4.setVisibility(View.VISIBLE);
                tvRightLevel4.setText(String.valueOf(temp));
            } else {
                tvRightLevel4.setVisibility(View.INVISIBLE);
            }
        }
    }
    /**
     * Maps "1" to "4" onto A to D, ignoring case. Any other value falls back to "A", and a null
     * answer throws.
     */
    protected String convertRightAnswer(String answer) {
        if (answer.equalsIgnoreCase("" + 1)) {
            return "A";
        } else if (answer.equalsIgnoreCase("" + 2)) {
            return "B";
        } else if (answer.equalsIgnoreCase("" + 3)) {
            return "C";
        } else if (answer.equalsIgnoreCase("" + 4)) {
            return "D";
        }
        return "A";

    }

      /**
       * A checkSubmit of "1" marks the time-up case: it gets its own title, and back cannot
       * dismiss it, so the user must choose an action.
       */
      public void showSubmitDialog(final String checkSubmit) {
        try {
            final Dialog dialog = new Dialog(Indo_Adaptive_Test_IRT.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setContentView(R.layout.dialog_submit_indo_mcq_test_layout);

            dialog.setCanceledOnTouchOutside(false);

            TextView tvMCQTestDialogTitle = (TextView) dialog.findViewById(R.id.tvMCQTestDialogTitle);
            TextView tvMCQTestDialogMessage = (TextView) dialog.findViewById(R.id.tvMCQTestDialogMessage);
            TextView tvMCQCheckAgain = (TextView) dialog.findViewById(R.id.tvMCQCheckAgain);
            TextView tvMCQSubmit = (TextView) dialog.findViewById(R.id.tvMCQSubmit);

            if (checkSubmit.equalsIgnoreCase("1")) {
                tvMCQTestDialogTitle.setText(Constants.timeUp);
                dialog.setCancelable(false);
            }

            tvMCQCheckAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            tvMCQSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UtilCommon.logFireBaseEvents(Indo_Adaptive_Test_IRT.this, pref,
                            "test_adaptive_end", subscriptionSubjects, worksheetServiceId,
                            sma_title);
                    // Submitting does nothing until the countdown timer exists.
                    if (countDownTimer != null) {
                        if(qstn_nu<10)

                        {
                            not_attempted_ques();
                            Singleton.getInstance().isFromEndTest = true;
                            int len = answer_status.size();
                            countDownTimer.cancel();
                            // Appends the start time in whole seconds directly after the timer
                            // text shown, with no separator.
                            time_taken=tvMCQTestTimer.getText()+String.valueOf(startTime/1000);
                            dialog.dismiss();
                            countDownTimer.cancel();
                            contain_Question();
                            // Drops the last loaded question when more questions were loaded than
                            // attempted.
                            if (questionsList.size() > attemped_count) {
                                questionsList.remove(questionsList.size() - 1);
                            }
                            if (PPUConstants.LEARNING_MODE==1) {
                                submitSuggestion();

                            } else {
                                submitSuggestion();
                            }

                        }
                        else{
                            contain_Question();
                            attempt_ques=currentQuestionNo;
                            if (timer_taken_per_qstn.containsKey(""+currentQuestionNo))
                            {
                                String pre = timer_taken_per_qstn.get(""+currentQuestionNo);
                                int new_time=Integer.valueOf(pre) + dummy_timer;
                                timer_taken_per_qstn.put(""+currentQuestionNo, ""+new_time);
                            }
                            else
                            {
                                timer_taken_per_qstn.put(""+currentQuestionNo, ""+dummy_timer);
                            }
                            dummy_timer=0;
                            if (((pos+1)<= total_que_list.size())) {
                                pos = (pos + 1);
                                qstn_nu=qstn_nu+1;
                                navigation_status=1;
                            }
                            // Keeps a non-blank index already stored for this position and
                            // otherwise stores the current question_index.
                            if(myMap.containsKey(""+pos))
                            {
                                if (myMap.get(""+pos).trim().length()>0)
                                {
                                    myMap.put(String.valueOf(pos), myMap.get(""+pos));
                                }
                                else
                                {
                                    myMap.put(String.valueOf(pos), question_index);
                                }

                            }
                            else
                            {
                                myMap.put(String.valueOf(pos), question_index);
                            }
                            // A position counts as attended only when it has an entry in
                            // answer_status.
                            if(answer_status.containsKey(""+pos))
                            {
                                attend_answer=attend_answer+1;
                            }
                            else
                            {
                                skipped_question=skipped_question+1;
                            }
                            // Cleared so the next question does not inherit this index.
                            question_index="";
                            Singleton.getInstance().isFromEndTest = true;
                            int len = answer_status.size();
                            countDownTimer.cancel();
                            time_taken=tvMCQTestTimer.getText()+String.valueOf(startTime/1000);
                            dialog.dismiss();
                            countDownTimer.cancel();

                            if (PPUConstants.LEARNING_MODE==1) {
                                submitSuggestion();

                            } else {
                                submitSuggestion();
                            }
                        }


                    }
                }
            });

            dialog.show();

        } catch (Exception e) {

        }


    }
 @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        return true;
    }

    private void setPager() {
        Indo_adaptive_Pager adapter = new Indo_adaptive_Pager(getSupportFragmentManager(), this);
    viewPager.setAdapter(adapter);
        // Run after the adapter is set, since TabLayout builds its tabs from the pager's current
        // adapter.
        tabLayout.setupWithViewPager(viewPager);

    }
}
