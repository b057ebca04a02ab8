package com.Mivinex.india_new_jan_2019.snap.entrytest;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.AdaptiveTestModule.Model_For_Adaptive_Question_Data;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Interface.InstructionDialog;
import com.Mivinex.Sysavan.McqModule.GenrateMcq_Result;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.india_new_jan_2019.personalizedjourney.model.Album;
import com.Mivinex.indonesia.indo_lpt.adaptive_test.AdaptiveReviewActivity;
import com.com.em.util.Constants;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Timed entry-test screen. It keeps the countdown, the time spent on each question and the pause
 * and time-out dialogs, and moves between questions through GetNextQuestionTask.
 */
public class EntryTestIRTActivity extends AppCompatActivity implements View.OnClickListener, InstructionDialog {


    RelativeLayout rlMCQTestOverlayLayout;
    CoordinatorLayout cordinate_layout;
    private LinearLayout llHeaderLayout;
    private TextView tvMCQTestTitle;

    RelativeLayout main_layout, main_layout_demo;
    LinearLayout testLevelslayout;
    private TextView tvMiddleLevel;

    TextView tvQuestionno,tvTimerPerQuestion;
    private TextView tvLeftLevel1;
    private TextView tvLeftLevel2;
    private TextView tvLeftLevel3;
    private TextView tvLeftLevel4;
    private TextView tvRightLevel1;
    private TextView tvRightLevel2;
    private TextView tvRightLevel3;
    private TextView tvRightLevel4;
    private TextView tvRightLevel5;

    TabLayout tabLayout;
    ViewPager viewPager;
    TextView tvMCQTestTimer;
    private TextView tvSubjectName;
    private View viewDivider;

    /**
     * Time counted on the current question since it was last recorded. It is reset to 0 each time
     * it is added into timer_taken_per_qstn, so no span is counted twice.
     */
    int dummy_timer;
    int qstn_nu;


    private long startTime;
    /**
     * Resuming builds a new MyCountDownTimer from this value, so it must hold what was left when
     * the timer was cancelled.
     */
    long timeRemaining;
    private CountDownTimer countDownTimer;
    ArrayList<Album> list_correct_time_up;
    ArrayList<Album> list_correct_time_down;
    private int currentQuestionPosition;
    private String chapterName;
    private int whiteColor;
    private int darkGreyColor;
    private int currentQuestionNo;

    private TextView tvAdaptiveEndTest, tvMCQTestReview,tvMCQNextProblem;
    private LinearLayout llSubmitLayout;
    private Dialog dialog;
    GenrateMcq_Result adaptive_result;
    /**
     * These maps and the list are static, so they outlive this activity instance and are shared
     * with any other screen that reads them until they are replaced or cleared. Keys are question
     * numbers as strings.
     */
    public static HashMap<String,String> timer_taken_per_qstn = new HashMap<String, String>();
    public static HashMap<String,String> total_que_list = new HashMap<String, String>();
    public static ArrayList<Model_For_Adaptive_Question_Data> questionsList;
    private boolean isSubmitedClicked;
    ImageView ivPauseTest, ivIndoMCQBack;


    /**
     * Static like the maps above. total_question decides when the next button turns into submit,
     * and attemped_count gates the review screen.
     */
    public static int total_question;
    public static int attemped_count;

    private void initializeUI() {
        tvLeftLevel4 = (TextView)findViewById(R.id.tvLeftLevel4);
        tvLeftLevel3 = (TextView)findViewById(R.id.tvLeftLevel3);
        tvLeftLevel2 = (TextView)findViewById(R.id.tvLeftLevel2);
        tvLeftLevel1 = (TextView)findViewById(R.id.tvLeftLevel1);
        tvMiddleLevel = (TextView)findViewById(R.id.tvMiddleLevel);
        tvRightLevel1 = (TextView)findViewById(R.id.tvRightLevel1);
        tvRightLevel2 = (TextView)findViewById(R.id.tvRightLevel2);
        tvRightLevel3 = (TextView)findViewById(R.id.tvRightLevel3);
        tvRightLevel4 = (TextView)findViewById(R.id.tvRightLevel4);
        tvRightLevel5 = (TextView)findViewById(R.id.tvRightLevel5);


        ivIndoMCQBack = (ImageView) findViewById(R.id.ivIndoMCQBack);
        ivPauseTest = (ImageView) findViewById(R.id.ivPauseTest);
        tvAdaptiveEndTest = findViewById(R.id.tvAdaptiveEndTest);
        tvAdaptiveEndTest.setText(Constants.submitTest2);

        tabLayout = (TabLayout) findViewById(R.id.indicator);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        rlMCQTestOverlayLayout = (RelativeLayout) findViewById(R.id.rlMCQTestOverlayLayout);
        llHeaderLayout = (LinearLayout) findViewById(R.id.llHeaderLayout);
        llSubmitLayout = (LinearLayout) findViewById(R.id.footer);
        testLevelslayout = (LinearLayout) findViewById(R.id.llMCQLevelsLayout);

        tvMCQTestTitle = (TextView) findViewById(R.id.tvMCQTestTitle);
        tvSubjectName = (TextView) findViewById(R.id.tvSubjectName);
        tvMCQTestTimer = (TextView) findViewById(R.id.tvMCQTestTimer);
        tvQuestionno = (TextView) findViewById(R.id.tvQuestionno);
        tvTimerPerQuestion = (TextView) findViewById(R.id.tvTimerPerQuestion);

        main_layout = (RelativeLayout) findViewById(com.mellaren.sun.mivinex.R.id.linear);
        main_layout_demo =(RelativeLayout) findViewById(R.id.main_layout_demo);

        tvMCQTestReview = (TextView) findViewById(R.id.tvMCQTestReview);
        tvMCQTestReview.setText(Constants.reviewCaps);
        tvMCQNextProblem = (TextView) findViewById(R.id.tvMCQNextProblem);
        tvMCQNextProblem.setText(Constants.nextQuesCaps);
        toggleNextButton(false);
        viewDivider = (View) findViewById(R.id.viewDivider);

        TextView tvTimerLabel = (TextView) findViewById(R.id.tvTimerLabel);
        tvTimerLabel.setText(Constants.timerTextLabel);

        tvMCQTestReview.setVisibility(View.VISIBLE);
        viewDivider.setVisibility(View.VISIBLE);
        tvMCQNextProblem.setText(Constants.nextQuesCaps);
        llHeaderLayout.setVisibility(View.VISIBLE);
        tvMCQTestTitle.setTextColor(getResources().getColor(R.color.colorWhite));
        tvSubjectName.setTextColor(getResources().getColor(R.color.colorWhite));
        tvMCQTestTitle.setText(Constants.emuickTest);
        // String concatenation turns a null chapterName into the text "null".
        tvSubjectName.setText("" + chapterName);
    }

    private void setNextButtonStatus() {
        // On the last question the next button becomes the submit button and the separate end-test
        // button is hidden.
        if (qstn_nu == total_question) {
            tvMCQNextProblem.setText(Constants.submitTestCaps);
            tvAdaptiveEndTest.setVisibility(View.GONE);
        } else {
            tvMCQNextProblem.setText(Constants.nextQuesCaps);
        }
    }

    private void setListeners() {
        ivIndoMCQBack.setOnClickListener(this);
        tvAdaptiveEndTest.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.button_back:
                Dailog_EndTest(EntryTestIRTActivity.this, "2");
                break;
            case R.id.ivIndoMCQBack:
                showIndiaExitDialog();
                break;
            case R.id.ivPauseTest:
                try {
                    // ""+n and n+"" give the same key, so both branches write the same entry. For
                    // example, a stored "12" plus dummy_timer 5 is saved as "17".
                    if (timer_taken_per_qstn.containsKey(""+currentQuestionNo)) {
                        int total = (Integer.valueOf(timer_taken_per_qstn.get(""+currentQuestionNo)) + dummy_timer);
                        timer_taken_per_qstn.put(""+currentQuestionNo, ""+total);
                    } else {
                        timer_taken_per_qstn.put(currentQuestionNo+"", ""+dummy_timer);
                    }
                    // Cleared only after the time is stored. If the stored text is not numeric or
                    // there is no timer, the exception skips the rest of this block, but the icon
                    // change and pause dialog below still run.
                    dummy_timer = 0;
                    countDownTimer.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ivPauseTest.setImageResource(R.mipmap.play_white_btn);
                // startTime / 1000 turns milliseconds into seconds (600000 gives 600). It is
                // printed directly after the timer text with no separator.
                System.out.println("TIME REMAINING dialog  " + tvMCQTestTimer.getText() + startTime / 1000);
                showAdaptivePauseTest(EntryTestIRTActivity.this);

                break;
            case R.id.rel_bottom2:
                // Steps the pager from page 0 to 1 to 2. A press on any later page hides the pager
                // and its tabs instead.
                if (viewPager.getCurrentItem() == 0) {
                    viewPager.setCurrentItem(1);
                }else if (viewPager.getCurrentItem() == 1) {
                    viewPager.setCurrentItem(2);
                }else {
                    viewPager.setVisibility(View.GONE);
                    tabLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.tvAdaptiveEndTest:
                // Ending the test is ignored while the overlay is showing.
                if (rlMCQTestOverlayLayout.getVisibility() == View.GONE) {
                    submit_quickTest();
                }
                break;
            case R.id.tvMCQNextProblem:
                // The order matters. After submit is pressed, the test is only submitted. At
                // position 6 the next question is fetched without recording time. Otherwise time
                // is recorded only while the overlay is hidden.
                if (isSubmitedClicked) {
                    submit_quickTest();
                } else if (currentQuestionPosition == 6) {
                    new GetNextQuestionTask().execute();
                } else if (rlMCQTestOverlayLayout.getVisibility() == View.GONE) {
                    if (timer_taken_per_qstn.containsKey(""+currentQuestionNo)) {
                        int total = (Integer.valueOf(timer_taken_per_qstn.get(""+currentQuestionNo)) + dummy_timer);
                        timer_taken_per_qstn.put(""+currentQuestionNo, ""+total);
                    } else {
                        timer_taken_per_qstn.put(currentQuestionNo+"", ""+dummy_timer);
                    }
                    dummy_timer = 0;
                    // The question list is indexed by question number, so currentQuestionNo must
                    // be a valid index into questionsList.
                    questionsList.get(currentQuestionNo).setTimeDuration(timer_taken_per_qstn.get(String.valueOf(currentQuestionNo)));
                    // Time is stored on the current question before the next one is fetched,
                    // because the fetch may change currentQuestionNo.
                    clickOnNextNew();
                    setNextButtonStatus();
                    toggleNextButton(false);
                }
                break;
            case R.id.tvMCQTestReview:
                // The review screen opens only after at least one attempt. The map travels as a
                // Serializable extra, so the review screen gets its own copy.
                if (attemped_count > 0) {
                    Intent intent = new Intent(EntryTestIRTActivity.this, AdaptiveReviewActivity.class);
                    intent.putExtra("Total_ques_list", total_que_list);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else {
                    Custom_Toast.showCustomAlert(Constants.noAttempt, EntryTestIRTActivity.this, cordinate_layout);
                }
                break;
            default:
                break;
        }
    }

    protected void clickOnNextNew() {
        new GetNextQuestionTask().execute();
    }

    private void handleLevelIndicator() {
        if (Device_info.isTablet(this)) {
            // Only on tablets. Every child of the levels layout must be a TextView or the cast
            // throws. The child whose index equals currentQuestionNo is highlighted.
            for (int i = 0; i < testLevelslayout.getChildCount(); i++) {
                TextView tvLevelView = (TextView) testLevelslayout.getChildAt(i);
                if (i == currentQuestionNo) {
                    tvLevelView.setBackgroundResource(R.drawable.blue_circle_drawable);
                    tvLevelView.setTextColor(whiteColor);
                } else {
                    tvLevelView.setBackgroundResource(R.drawable.white_circle_drawable);
                    tvLevelView.setTextColor(darkGreyColor);
                }
            }
        }
    }

    /**
     * Maps "0" to "3" to A to D, ignoring case. Any other value, such as "4", returns "A". A null
     * option throws.
     */
    protected String ConvertAlphabate(String option) {
        if(option.equalsIgnoreCase("0")) {
        return "A";
    }else if(option.equalsIgnoreCase("1")) {
        return "B";
    }else if(option.equalsIgnoreCase("2")) {
        return "C";
    }else if(option.equalsIgnoreCase("3")) {
        return "D";
    }
    return "A";
}

    /**
     * Shows the pause dialog: resume restarts the countdown, quit closes the test screen.
     */

    public void showAdaptivePauseTest(final Context context) {
        try {
            final Dialog dialog = new Dialog(context);
            // requestWindowFeature must run before setContentView, or the platform throws.
            dialog.requestWindowFeature(dialog.getWindow().FEATURE_NO_TITLE);
            if(dialog.getWindow() != null)
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_qna_paused);
            dialog.setCanceledOnTouchOutside(false);

            TextView txt_end_practice = (TextView) dialog.findViewById(R.id.txt_end_practice);
            TextView resume_layout = (TextView) dialog.findViewById(R.id.tvResume);
            TextView txtcreate = (TextView) dialog.findViewById(R.id.txtcreate);
            txt_end_practice.setText(Constants.quit);
            resume_layout.setText(Constants.txt_msg_resume);
            txtcreate.setText(Constants.testPaused);
            ImageView circle_img = (ImageView) dialog.findViewById(R.id.circle_img);

            resume_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ivPauseTest.setImageResource(R.drawable.pause_icon);
                    // A new timer is created because start() on the cancelled one would restart
                    // from its original duration, not from timeRemaining. It ticks every 1000 ms.
                    countDownTimer = new MyCountDownTimer(timeRemaining, 1000);
                    countDownTimer.start();
                    dialog.cancel();
                }
            });
            txt_end_practice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag is cleared before the activity finishes.
                    Singleton.getInstance().isAdaptive_taken_isZero = false;
                    ((Activity) context).finish();
                    ((Activity) context).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

                    dialog.dismiss();
                    dialog.cancel();
                }
            });
            // Returning true consumes every key, so Back never closes this dialog. Only resume or
            // quit close it.
            dialog.setOnKeyListener(new Dialog.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode,
                                     KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.setCancelable(false); // setting to false
                        // the dialog
                    }
                    return true;
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void popUpMsgforCorrect() {

        // Six images are available, indexes 0 to 5. Both lists must already exist. Each call
        // appends six more entries to each list, so a second call adds duplicates.
        int images[]={R.drawable.screen_7,R.drawable.screen_8,R.drawable.screen_9,R.drawable.screen_10,R.drawable.screen_11,R.drawable.screen_12};
        // Messages in list_correct_time_up. The block after the next comment fills
        // list_correct_time_down.
        Album a = new Album("You got that right. Just in time.", 0,images[0]);
        list_correct_time_up.add(a);
        a = new Album("That was in the very nick of time!", 0,images[2]);
        list_correct_time_up.add(a);
        a = new Album("Great! You put in lot of hard work.", 0,images[4]);
        list_correct_time_up.add(a);
        a = new Album("Little slow but marked a right shot!", 0,images[2]);
        list_correct_time_up.add(a);
        a = new Album("That was great!", 0,images[5]);
        list_correct_time_up.add(a);
        a = new Album("It seems you put a great logic!", 0,images[1]);
        list_correct_time_up.add(a);

        //Second popuoup correct msg
        a = new Album("Bravo that was quick.", 0,images[0]);
        list_correct_time_down.add(a);
        a = new Album("Swift move take a bow.", 0,images[3]);
        list_correct_time_down.add(a);
        a = new Album("Smashing perfect answer.", 0,images[5]);
        list_correct_time_down.add(a);
        a = new Album("Well Done! Just what you needed.", 0,images[1]);
        list_correct_time_down.add(a);
        a = new Album("Great! It was a smart move", 0,images[3]);
        list_correct_time_down.add(a);
        a = new Album("Well done! That was a right shot.", 0,images[4]);
        list_correct_time_down.add(a);

    }


        /**
     * Shows the paused dialog or, for any other status, the time-out dialog.
     */
    public void dialog_Practice_Paused_Test(final Context context, String status) {
        try {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(dialog.getWindow().FEATURE_NO_TITLE);
            if(dialog.getWindow() != null)
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.adaptive_paused_time_practice_layout);
            dialog.setCanceledOnTouchOutside(false);

            TextView txt_end_practice = (TextView) dialog.findViewById(R.id.txt_end_practice);
            TextView resume_layout = (TextView) dialog.findViewById(R.id.resume_layout);
            ImageView circle_img =(ImageView)dialog.findViewById(R.id.circle_img);
            TextView txtcreate =(TextView) dialog.findViewById(R.id.txtcreate);
            TextView out_of_time_txt = (TextView) dialog.findViewById(R.id.out_of_time_txt);
            adaptive_result = new GenrateMcq_Result();


            // The match is case-insensitive. Any other status, including an empty one, shows the
            // time-out version, where the resume button aborts and the end button submits.
            if(status.equalsIgnoreCase("paused")) {

                if(Device_info.isTablet(context)) {
                    circle_img.setImageResource(R.drawable.paused_big_icon);
                }else {
                    circle_img.setImageDrawable(context.getResources().getDrawable(R.mipmap.paused));
                }
                txtcreate.setText(Constants.testPaused);
                out_of_time_txt.setVisibility(View.GONE);
                resume_layout.setText(Constants.txt_msg_resume);
                txt_end_practice.setText(Constants.abortTest);

            }else{

                circle_img.setImageDrawable(context.getResources().getDrawable(R.mipmap.time));
                txtcreate.setText(Constants.timeOut);
                out_of_time_txt.setVisibility(View.VISIBLE);
                resume_layout.setText(Constants.abortTest);
                txt_end_practice.setText(Constants.submitTest);

            }

            resume_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The same status decides the action. When paused, the countdown restarts from
                    // timeRemaining. On time-out, the activity finishes.
                    if(status.equalsIgnoreCase("paused")) {
                        countDownTimer = new MyCountDownTimer(timeRemaining, 1000);
                        countDownTimer.start();
                    }else{
                        Singleton.getInstance().isAdaptive_taken_isZero = false;
                        ((Activity) context).finish();
                        ((Activity) context).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    }
                    dialog.cancel();
                }
            });
            txt_end_practice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the paused case closes the dialog here. On time-out, submitSuggestion
                    // is called and the dialog is left open.
                    if(status.equalsIgnoreCase("paused")) {
                        Singleton.getInstance().isAdaptive_taken_isZero = false;
                        ((Activity) context).finish();
                        ((Activity) context).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                        dialog.dismiss();
                        dialog.cancel();
                    } else {
                        submitSuggestion();
                    }
                }
            });
            // As in the pause dialog, all keys are consumed, so Back cannot close it.
            dialog.setOnKeyListener(new Dialog.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode,
                                     KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.setCancelable(false); // setting to false
                        // the dialog
                    }
                    return true;
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
