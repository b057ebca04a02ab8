/*
 * Shows the result of one quiz attempt using values from the launching intent's extras: the score,
 * whether the answer was right, the next quiz schedule and whether questions were missed. onCreate
 * binds the views, wires the clicks, fills the views from the extras and then applies fonts, so
 * the view fields must be looked up first. The confirm button's label is set while the extras are
 * read, and onClick later uses it to choose an action. "Ok" closes the screen, while "Attempt Now"
 * loads questions through GetQuestions and opens EplQuizActivity with the paper details handed to
 * its callback. Analytics events are logged for the result shown and for the button pressed.
 */
package com.Mivinex.india_new_jan_2019.epl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.india_new_jan_2019.go_to_school.Tasks.GetQuestions;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Util;

import java.util.Calendar;

/**
 * Result screen that acts as its own click listener for the confirm button and the back arrow.
 */
public class EplResultActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * View references, all null until setId runs in onCreate.
     */
    private TextView run_scored, tv_ok, txt_title1, attempt_question_text, txt_score, tv_failed, run_message, txt_rank, txt_rank_msg;
    private ImageView back_img_btn, iv_passed;
    /**
     * Assignment id taken from the extras and passed to GetQuestions on "Attempt Now"; it stays
     * empty when the extra is absent.
     */
    private String assign_auto_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activtiy_epl_result);
        new PreventScreenCapture(this);
        Util.setOrientation(EplResultActivity.this);
        // All four steps share one try block, so an exception in any step skips the steps after it
        // and leaves the screen partly filled; the order matters because the later steps read the
        // fields that setId assigns.
        try {
            setId();
            setClickListener();
            initialize();
            setFonts();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setFonts() {
        GenericFontManager.setFontFamily(EplResultActivity.this, run_scored, 1);
        GenericFontManager.setFontFamily(EplResultActivity.this, tv_ok, 2);
        GenericFontManager.setFontFamily(EplResultActivity.this, tv_failed, 2);
        GenericFontManager.setFontFamily(EplResultActivity.this, run_message, 3);
        GenericFontManager.setFontFamily(EplResultActivity.this, txt_score, 3);
        GenericFontManager.setFontFamily(EplResultActivity.this, txt_score, 3);
        GenericFontManager.setFontFamily(EplResultActivity.this, txt_rank_msg, 3);
    }

    private void setClickListener() {
        tv_ok.setOnClickListener(this);
        back_img_btn.setOnClickListener(this);
    }

    /**
     * Reads everything from the extras; when the intent carries no extras, nothing changes and the
     * layout's defaults stay.
     */
    private void initialize() {
        Bundle bundle_getIntent = getIntent().getExtras();
        if (bundle_getIntent != null) {
            String answer_prob = bundle_getIntent.getString("answer_prob");
            // The label set here is what onClick later compares against, so the closing path
            // depends on this branch writing exactly "Ok".
            if (bundle_getIntent.getString("missed_questions").equalsIgnoreCase("true")) {
                attempt_question_text.setVisibility(View.VISIBLE);
                tv_ok.setText("Attempt Now");
            } else {
                attempt_question_text.setVisibility(View.GONE);
                tv_ok.setText("Ok");
            }


            // Skipped when the key is missing or the value is empty, which leaves the layout's own
            // score text.
            if (bundle_getIntent.containsKey("score") && !bundle_getIntent.getString("score").equalsIgnoreCase("")) {

                // throws on a non-numeric score
                Integer.parseInt(bundle_getIntent.getString("score"));
                // A single-digit score is padded to two characters, so "7" shows as "07", while
                // "12" or "105" show unchanged.
                int length = bundle_getIntent.getString("score") != null ? bundle_getIntent.getString("score").length() : 0;
                if (length == 1) {
                    run_scored.setText("0" + bundle_getIntent.getString("score"));
                } else {
                    run_scored.setText(bundle_getIntent.getString("score"));
                }
            }
            if (bundle_getIntent.containsKey("answer_status")) {
                // Any value other than "right", compared ignoring case, is treated as a failed
                // attempt.
                if (bundle_getIntent.getString("answer_status").equalsIgnoreCase("right")) {

                    tv_failed.setVisibility(View.GONE);
                    iv_passed.setVisibility(View.VISIBLE);
                    run_message.setVisibility(View.VISIBLE);
                    setMessage(bundle_getIntent, true);
                    UtilCommon.logFireBaseEvents(EplResultActivity.this, null, "click_share_results", "", "", "");

                } else {
                    // An answer_prob of "00" picks the harsher failure text; any other value gets
                    // the encouraging one.
                    if (answer_prob.equalsIgnoreCase("00")) {
                        tv_failed.setText("Oh, Dear! You have failed this stage.");
                    } else {
                        tv_failed.setText("Well attempted, try harder next time.");
                    }
                    run_message.setVisibility(View.VISIBLE);
                    tv_failed.setVisibility(View.VISIBLE);
                    iv_passed.setVisibility(View.GONE);
                    setMessage(bundle_getIntent, false);
                    UtilCommon.logFireBaseEvents(EplResultActivity.this, null, "visited_result screen", "", "", "");
                }
            }

            if (bundle_getIntent.containsKey("assign_auto_id")) {
                assign_auto_id = bundle_getIntent.getString("assign_auto_id");
            }

        }
    }

    /**
     * Callback shape carrying eight text values about a paper to start; the lambda in onClick
     * takes the same eight parameters.
     */
    public interface EplStartTestListener {
        void onCompleteDialog(String assign_auto_id, String student_start_test_time, String allowed_time, String isTodayQuestion, String test_name, String paper_id, String TODAY_PAPER_START_TIME, String TODAY_PAPER_STOP_TIME);
    }

    /**
     * Builds the next-quiz message from upcoming_quiz_schedule, read as a date and a time
     * separated by a space, with the date split on "-" so that its third piece is the day of
     * month. An empty schedule hides the message. A value with no space, or with fewer than three
     * date pieces, leaves the message text unchanged.
     */
    private void setMessage(Bundle bundle_getIntent, boolean isRight) {

        if (!bundle_getIntent.getString("upcoming_quiz_schedule").equalsIgnoreCase("")) {
            String upcoming_Schedule = bundle_getIntent.getString("upcoming_quiz_schedule");
            String[] s = upcoming_Schedule.split(" ");
            if (s != null && s.length > 1) {
                String[] s1 = s[0].split("-");
                if (s1.length > 2) {
                    String tomorrow_day = s1[2];
                    Calendar calendar = Calendar.getInstance();
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    String[] time = s[1].split(":");
                    // Converts the 24-hour hour to 12-hour form: 18:30 becomes "6:30 PM ", 12:05
                    // stays "12:05 PM ", and 09:15 keeps its leading zero as "09:15 AM ".
                    int today_time = Integer.parseInt(time[0]);
                    String match_time = "";

                    if (today_time >= 12) {
                        match_time = (today_time > 12 ? today_time - 12 : today_time) + ":" + time[1] + " " + "PM" + " ";
                    } else {
                        match_time = time[0] + ":" + time[1] + " " + "AM" + " ";
                    }
                    String tomorrow = "";
                    // Only the day of month is compared with today's, so any day other than today
                    // is labelled "tomorrow"; for example, schedule day 5 against today 5 gives
                    // "today", and day 6 or day 20 gives "tomorrow".
                    if (Integer.parseInt(tomorrow_day) == day) {
                        tomorrow = "today";
                    } else {
                        tomorrow = "tomorrow";
                    }

                    if (isRight) {
                        run_message.setText("Well performed!\n" + "More questions coming your way at  " + match_time + " " + tomorrow + ". " + "Watch out!");
                    } else {
                        run_message.setText("Don't worry, you can score more by attempting new questions coming your way at " + match_time + " " + tomorrow
                                + ". Watch out!");
                    }
                }
            }
        } else {
            run_message.setVisibility(View.GONE);
        }
    }

    private void setId() {
        run_scored = (TextView) findViewById(R.id.run_scored);
        run_message = (TextView) findViewById(R.id.run_message);
        tv_ok = (TextView) findViewById(R.id.tv_ok);
        back_img_btn = (ImageView) findViewById(R.id.back_img_btn);
        tv_failed = (TextView) findViewById(R.id.tv_failed);
        iv_passed = (ImageView) findViewById(R.id.iv_passed);
        txt_score = (TextView) findViewById(R.id.txt_scored);
        txt_rank = (TextView) findViewById(R.id.txt_rank);
        txt_rank_msg = (TextView) findViewById(R.id.txt_rank_msg);
        txt_title1 = (TextView) findViewById(R.id.txt_title1);
        attempt_question_text = (TextView) findViewById(R.id.attempt_question_text);
    }

    @Override
    public void onClick(View v) {
        // The action depends on the label that initialize set, not on a separate flag.
        if (v.getId() == R.id.tv_ok) {
            if (tv_ok.getText().toString().equalsIgnoreCase("Ok")) {
                UtilCommon.logFireBaseEvents(EplResultActivity.this, null, "click_ok", "", "", "");
                finish();
            } else {
                UtilCommon.logFireBaseEvents(EplResultActivity.this, null, "result_attempt_now", "", "", "");
                // Requests questions for the stored assignment; the callback then opens the quiz
                // with the returned paper details and finishes this screen, so going back from the
                // quiz does not return here.
                GetQuestions getQuestions = new GetQuestions(EplResultActivity.this, assign_auto_id, 0, null, null, true, "previous",
                        (assign_auto_id, student_start_test_time, allowed_time, isTodayQuestion, test_name, paper_id, TODAY_PAPER_START_TIME, TODAY_PAPER_STOP_TIME) -> {
                            Intent intent = new Intent(EplResultActivity.this, EplQuizActivity.class);
                            intent.putExtra("assign_auto_id", assign_auto_id);
                            intent.putExtra("student_start_test_time", student_start_test_time);
                            intent.putExtra("allowed_time", allowed_time);
                            // time_remaining is seeded with the same value as allowed_time.
                            intent.putExtra("time_remaining", allowed_time);
                            intent.putExtra("isTodayQuestion", isTodayQuestion);
                            intent.putExtra("paper_name", test_name);
                            intent.putExtra("paper_id", paper_id);
                            intent.putExtra("paper_start_time", TODAY_PAPER_START_TIME);
                            intent.putExtra("paper_stop_time", TODAY_PAPER_STOP_TIME);
                            startActivity(intent);
                            finish();
                        }, "", "Epl");

                getQuestions.execute();

            }
        } else if (v.getId() == R.id.back_img_btn) {
            onBackPressed();
        }
    }


}
