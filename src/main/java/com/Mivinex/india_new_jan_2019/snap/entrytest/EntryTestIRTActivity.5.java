package com.Mivinex.india_new_jan_2019.snap.entrytest;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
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
import com.Mivinex.india_new_jan_2019.personalizedjourney.QuickTestReportActivity;
import com.Mivinex.indonesia.indo_lpt._Fragment.Indo_adaptive_Pager;
import com.com.em.util.Constants;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

/**
 * Adaptive entry test screen. The answer and timing maps are static, so they outlive this activity
 * after finish() and keep their contents until they are cleared.
 */
public class EntryTestIRTActivity extends AppCompatActivity implements View.OnClickListener, InstructionDialog {

    public static ArrayList<Model_For_Adaptive_Question_Data> questionsList;

    public static HashMap<String, String> answer_status = new HashMap<>();
    public static HashMap<String, String> correct_answer = new HashMap<>();
    public static HashMap<String, String> wrong_answer = new HashMap<>();
    public static HashMap<String, String> timer_taken_per_qstn = new HashMap<>();
    public static TreeMap<Integer, String> skied_wquest_is_list = new TreeMap<>();
    public static TreeMap<Integer, String> allcorrects_questionlist = new TreeMap<>();
    public static TreeMap<Integer, String> allwrong_questionlist = new TreeMap<>();
    public static String time_taken = "";

    public static HashMap<String, String> total_que_list = new HashMap<>();
    TabLayout tabLayout;
    private TextView tvLeftLevel1;
    private TextView tvLeftLevel2;
    private TextView tvLeftLevel3;
    private TextView tvLeftLevel4;
    private TextView tvMiddleLevel;
    private TextView tvRightLevel1;
    private TextView tvRightLevel2;
    private TextView tvRightLevel3;
    private TextView tvRightLevel4;

    ViewPager viewPager;
     int pos;

     int qstn_nu;
     int lst_qust_nu;
    public static int total_question;
     TextView tvMCQTestTimer;
     TextView tvTimerPerQuestion;
     String question_index;

     HashMap<String, String> myMap;
    int skipped_question;
    int attend_answer;
     String sma_title;
    private CountDownTimer countDownTimer;
    private long startTime;
    int dummy_timer;
    public static int attemped_count;
    private Dialog dialog;
    int navigation_status;
    public static int attempt_ques;
    private String chapterName;
    private int currentQuestionNo;
    public static ArrayList<Model_For_Adaptive_Question_Data> array_list_main;
    String subscriptionSubjects;
    String worksheetServiceId;

    SharedPreferences pref;


    public void contain_Question() {
        // Keys are the 1-based question numbers as strings, "1" to size. A number in
        // correct_answer counts as correct even if it is also in wrong_answer, and any number in
        // neither counts as skipped. The TreeMaps are keyed by int, so repeated calls overwrite
        // the same entries.
        for (int i = 1; i < total_que_list.size() + 1; i++) {
            if (total_que_list != null && total_que_list.size() > 0) {
                if (correct_answer.containsKey("" + i)) {
                    allcorrects_questionlist.put(i, total_que_list.get(i + ""));
                } else if (wrong_answer.containsKey("" + i)) {
                    allwrong_questionlist.put(i, total_que_list.get(i + ""));
                } else {
                    skied_wquest_is_list.put(i, total_que_list.get(i + ""));
                }
            }
        }

        System.out.println("list" + allcorrects_questionlist);
        System.out.println("list" + allwrong_questionlist);
        System.out.println("list" + skied_wquest_is_list);

    }

    @Override
    public void onTimerStart() {
        // countDownTimer must be created before the instruction dialog calls back here, or this
        // throws NullPointerException.
        countDownTimer.start();
    }

    /**
     * Adds the seconds in dummy_timer to the per-question total for currentQuestionNo: a stored
     * "12" plus 5 gives "17". It is reset afterwards so the same seconds are never added twice.
     * Stored values must be decimal strings, or Integer.valueOf throws NumberFormatException.
     */
    private void setQuestionOnTimesUpAndSkipped() {
        int question_index = array_list_main.size();
        int totalQuestions = questionsList.size();

        if (timer_taken_per_qstn.containsKey("" + currentQuestionNo)) {
            int value = Integer.valueOf(timer_taken_per_qstn.get("" + currentQuestionNo));
            value = value + dummy_timer;
            timer_taken_per_qstn.put("" + currentQuestionNo, value + "");
        } else {
            timer_taken_per_qstn.put("" + currentQuestionNo, dummy_timer + "");
        }
        dummy_timer = 0;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        if (id == R.id.action_error) {


            new PreventScreenCapture(getWindow().getDecorView().getRootView());
            Intent i = new Intent(this, ErrorRectifaction.class);
            i.putExtra("board_id", pref.getString(PPUConstants.USER_BOARD_ID, ""));
            i.putExtra("class_id", pref.getString(PPUConstants.USER_CLASS_ID, ""));
            i.putExtra("subject_id", pref.getString(PPUConstants.USER_SUBJECT_ID, ""));
            i.putExtra("sub_subject_id", "");
            i.putExtra("chapter_id", pref.getString(PPUConstants.USER_CHAPTER_ID, ""));
            i.putExtra("topic_id", pref.getString(PPUConstants.USER_TOPIC_ID, ""));
            i.putExtra("service_cat", "Test");
            i.putExtra("service_type", "Adaptive Test");
            i.putExtra("content_id", getIntent().getExtras().getString("service_id"));

            startActivity(i);


            return true;
        }


        return super.onOptionsItemSelected(item);
    }


    private void updatePerTimerTest(long milliseconds) {

        // The argument is read as a count of seconds, not milliseconds, and only minutes and
        // seconds are shown, so hours drop out: 3725 gives hrs 1, min 2, sec 5 and displays
        // "02:05".
        long hrs = TimeUnit.SECONDS.toHours(milliseconds);
        long min = TimeUnit.SECONDS.toMinutes(milliseconds) - TimeUnit.HOURS.toMinutes(TimeUnit.SECONDS.toHours(milliseconds));
        long sec = TimeUnit.SECONDS.toSeconds(milliseconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(milliseconds));

        int length = String.valueOf(hrs).length();

        tvTimerPerQuestion.setText(String.format("%02d", min) + ":" + String.format("%02d", sec));

    }

    private void setQuestionsPositions(int position) {
        if (!Device_info.isTablet(this)) {
            // Phones only. The strip shows up to four question numbers on each side of the current
            // one and hides any below 1 or above total_question. With position 2 and total 5, the
            // left side shows only 1, and the right side shows 3, 4 and 5 while its fourth slot is
            // hidden. INVISIBLE rather than GONE keeps each slot's space, so the strip does not
            // shift.
            if (position - 4 > 0) {
                tvLeftLevel4.setVisibility(View.VISIBLE);
                tvLeftLevel4.setText(String.valueOf(position - 4));
            } else {
                tvLeftLevel4.setVisibility(View.INVISIBLE);
            }
            if (position - 3 > 0) {
                tvLeftLevel3.setVisibility(View.VISIBLE);
                tvLeftLevel3.setText(String.valueOf(position - 3));
            } else {
                tvLeftLevel3.setVisibility(View.INVISIBLE);
            }
            if (position - 2 > 0) {
                tvLeftLevel2.setVisibility(View.VISIBLE);
                tvLeftLevel2.setText(String.valueOf(position - 2));
            } else {
                tvLeftLevel2.setVisibility(View.INVISIBLE);
            }
            if (position - 1 > 0) {
                tvLeftLevel1.setVisibility(View.VISIBLE);
                tvLeftLevel1.setText(String.valueOf(position - 1));
            } else {
                tvLeftLevel1.setVisibility(View.INVISIBLE);
            }

            tvMiddleLevel.setText(String.valueOf(position));

            if (position + 1 <= total_question) {
                tvRightLevel1.setVisibility(View.VISIBLE);
                tvRightLevel1.setText(String.valueOf(position + 1));
            } else {
                tvRightLevel1.setVisibility(View.INVISIBLE);
            }
            if (position + 2 <= total_question) {
                tvRightLevel2.setVisibility(View.VISIBLE);
                tvRightLevel2.setText(String.valueOf(position + 2));
            } else {
                tvRightLevel2.setVisibility(View.INVISIBLE);
            }
            if (position + 3 <= total_question) {
                tvRightLevel3.setVisibility(View.VISIBLE);
                tvRightLevel3.setText(String.valueOf(position + 3));
            } else {
                tvRightLevel3.setVisibility(View.INVISIBLE);
            }
            if (position + 4 <= total_question) {
                tvRightLevel4.setVisibility(View.VISIBLE);
                tvRightLevel4.setText(String.valueOf(position + 4));
            } else {
                tvRightLevel4.setVisibility(View.INVISIBLE);
            }

        }
    }

    /**
     * Maps "1" to "4" onto "A" to "D". Any other value falls back to "A", and a null argument
     * throws NullPointerException.
     */
    protected String convertRightAnswer(String qstn_right_answer) {

        String rightAnswer = "A";
        if (qstn_right_answer.equalsIgnoreCase("1")) {
            rightAnswer = "A";
        } else if (qstn_right_answer.equalsIgnoreCase("2")) {
            rightAnswer = "B";
        } else if (qstn_right_answer.equalsIgnoreCase("3")) {
            rightAnswer = "C";
        } else if (qstn_right_answer.equalsIgnoreCase("4")) {
            rightAnswer = "D";
        }
        return rightAnswer;
    }

    /**
     * isTimeUp must be non-null. "1" in any case selects the time-up title and makes the dialog
     * non-cancelable.
     */
    public void showSubmitDialog(String isTimeUp) {
        try {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_submit_indo_mcq_test_layout);
            dialog.setCanceledOnTouchOutside(false);
            TextView tvMCQTestDialogTitle = (TextView) dialog.findViewById(R.id.tvMCQTestDialogTitle);
            TextView tvMCQTestDialogMessage = (TextView) dialog.findViewById(R.id.tvMCQTestDialogMessage);
            TextView tvMCQCheckAgain = (TextView) dialog.findViewById(R.id.tvMCQCheckAgain);
            TextView tvMCQSubmit = (TextView) dialog.findViewById(R.id.tvMCQSubmit);

            // A time-up dialog cannot be dismissed with Back, but "check again" still closes it.
            if (isTimeUp.equalsIgnoreCase("1")) {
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

                    UtilCommon.logFireBaseEvents(EntryTestIRTActivity.this, pref, "test_adaptive_end", subscriptionSubjects, worksheetServiceId, sma_title);
                    // With no timer set, Submit does nothing and the dialog stays open.
                    if (countDownTimer != null) {
                        // Below question 6 the current question's time and position are not
                        // recorded. The else branch records them before leaving.
                        if (qstn_nu < 6) {
                            not_attempted_ques();
                            Singleton.getInstance().isFromEndTest = true;
                            int total_ans = answer_status.size();
                            countDownTimer.cancel();
                            // The timer text and startTime in whole seconds are joined with no
                            // separator, so "05:00" and 600000 ms give "05:00600".
                            time_taken = tvMCQTestTimer.getText() + String.valueOf(startTime / 1000);
                            dialog.dismiss();
                            countDownTimer.cancel();
                            contain_Question();
                            // Drops only one trailing entry, and only when the list is longer than
                            // attemped_count.
                            if (questionsList.size() > attemped_count) {
                                questionsList.remove(questionsList.size() - 1);
                            }
                            Intent intent = new Intent(EntryTestIRTActivity.this, QuickTestReportActivity.class);
                            intent.putExtra("chapter_name", getIntent().getExtras().getString("chapter_name"));
                            intent.putExtra("Not_Attempt_Question", lst_qust_nu);
                            intent.putExtra("Total_Question", total_question);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                            finish();


                        } else {
                            contain_Question();
                            attempt_ques = currentQuestionNo;

                            // Adds the seconds spent on the current question to its running total,
                            // the same as setQuestionOnTimesUpAndSkipped.
                            if (timer_taken_per_qstn.containsKey("" + currentQuestionNo)) {
                                int value = Integer.valueOf(timer_taken_per_qstn.get("" + currentQuestionNo));
                                value = value + dummy_timer;
                                timer_taken_per_qstn.put("" + currentQuestionNo, value + "");
                            } else {
                                timer_taken_per_qstn.put("" + currentQuestionNo, dummy_timer + "");
                            }
                            dummy_timer = 0;


                            // pos moves forward only while the next number stays within
                            // total_que_list, so it never exceeds the question count.
                            if (pos + 1 <= total_que_list.size()) {
                                pos++;
                                qstn_nu++;
                                navigation_status = 1;
                            }


                            if (myMap.containsKey(pos + "")) {


                                // A non-blank entry is kept. Only a blank or missing entry takes
                                // question_index.
                                if (myMap.get(pos + "").trim().length() > 0) {
                                    myMap.put(pos + "", myMap.get(pos + ""));
                                } else {
                                    myMap.put(pos + "", question_index);
                                }
                            } else {
                                myMap.put(pos + "", question_index);
                            }


                            // Checked after the advance, so this counts against the new pos.
                            if (answer_status.containsKey("" + pos)) {
                                attend_answer++;
                            } else {
                                skipped_question++;
                            }
                            question_index = "";

                            Singleton.getInstance().isFromEndTest = true;
                            int total_ans = answer_status.size();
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
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        return true;
    }

    private void setPager() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Indo_adaptive_Pager pagerAdapter = new Indo_adaptive_Pager(fragmentManager, this);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

}
