/*
 * Shows the leaderboard in a fragment container with two tab labels and a back button, and makes
 * the user wait 20 seconds before the screen can be left. The wait is tracked by is_timeFinish,
 * which three things write: a MyCountDownTimer, a delayed Handler runnable that also launches a
 * survey, and an early press of the back button. A back press during the wait ends it at once and
 * launches the survey itself. Only a press after the wait leaves the screen. onDestroy cancels
 * both timers.
 */
package com.Mivinex.Sysavan.leaderboard.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Mivinex.Sysavan.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.LASurveyMonkey;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.leaderboard.fragment.WeekWiseReportFragment;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeaderboardActivity extends AppCompatActivity implements View.OnClickListener, InternetConnectionReceiver.ConnectionReceiverListener {
    @BindView(R.id.school_wise_tab)
    TextView mSchoolWiseTab;
    @BindView(R.id.state_wise_tab)
    TextView mStateWiseTab;
    @BindView(R.id.img_btn_back)
    ImageView mBackButton;
    @BindView(R.id.tvGlobalSearch)
    public TextView tvGlobalSearch;
    @BindView(R.id.txt_title)
    public TextView txt_title;
    /**
     * False while the wait runs; the back-button handling reads it to choose between ending the
     * wait and leaving.
     */
    private boolean is_timeFinish;
    private CountDownTimer countDownTimer;
    /**
     * Holds only the delayed survey runnable, so clearing all of its callbacks cancels just that
     * runnable.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(LeaderboardActivity.this);
        new PreventScreenCapture(LeaderboardActivity.this);
        setContentView(R.layout.activity_leaderboard_layout2);
        ButterKnife.bind(this);
        initView();
        setCustomFont();

        // After 20 seconds this marks the wait over and starts the survey. It is removed if the
        // back button has already started one.
        handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                is_timeFinish = true;
                LASurveyMonkey.getSurveyMonkeyInstance().takeSurvey(LeaderboardActivity.this);

            }
        }, 20 * 1000);
        try {
            // Ticks every second for 20 seconds. If construction throws, the field stays null, and
            // the back button then does nothing until the delayed runnable sets the flag.
            countDownTimer = new MyCountDownTimer(20 * 1000, 1000);
            countDownTimer.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        new PreventScreenCapture(LeaderboardActivity.this);

    }

    @Override
    protected void onDestroy() {
        // Removing the pending runnable keeps the survey from launching after the activity is
        // gone, and cancelling the timer stops its callbacks from writing the flag.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * The first fragment is added, not replaced, because the container starts empty; tab clicks
     * replace it later. None of these transactions use the back stack.
     */
    private void initView() {
        mSchoolWiseTab.setText(Constants.SCHOOL_WISE);
        mStateWiseTab.setText(Constants.STATE_WISE);
        txt_title.setText(Constants.LEADER_BORAD);
        mSchoolWiseTab.setOnClickListener(this);
        mStateWiseTab.setOnClickListener(this);
        mBackButton.setOnClickListener(this);
        tvGlobalSearch.setOnClickListener(this);
        // default leaderboard fragment
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in, R.anim.slide_out).add(R.id.container, new WeekWiseReportFragment()).commit();
        // call for gradient color status bar
        setStatusBarGradiantColor();
    }

    private void setCustomFont() {
        GenericFontManager.setFontFamily(LeaderboardActivity.this, txt_title, 2);
    }

    /**
     * Runs only on API 21 and up. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS has to be set for the window
     * to honour setStatusBarColor.
     */
    public void setStatusBarGradiantColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // create a drawable resource from gradient xml
            Drawable background = getResources().getDrawable(R.drawable.leader_board_gradient_drawable);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            // the gradient shows through the transparent status bar
            window.setBackgroundDrawable(background);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_btn_back:
                // Example: pressed at 5 seconds, the flag is false, so the wait ends here and the
                // survey starts. A second press then finds the flag true and goes back.
                if (is_timeFinish) {
                    onBackPressed();
                } else {
                    if (countDownTimer != null) {
                        // Calling onFinish directly sets the flag, and cancel stops further onTick
                        // calls that would reset it. Removing the handler callbacks keeps the
                        // delayed runnable from launching a second survey.
                        countDownTimer.onFinish();
                        countDownTimer.cancel();
                        is_timeFinish = true;
                        if (handler != null) {
                            handler.removeCallbacksAndMessages(null);
                        }
                        LASurveyMonkey.getSurveyMonkeyInstance().takeSurvey(LeaderboardActivity.this);
                    }
                }
                break;
            // Each tab click replaces the container with a new WeekWiseReportFragment, so the
            // shown fragment starts fresh instead of keeping earlier state.
            case R.id.school_wise_tab:
                getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in, R.anim.slide_out).replace(R.id.container, new WeekWiseReportFragment()).commit();
                break;
            case R.id.state_wise_tab:
                getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in, R.anim.slide_out).replace(R.id.container, new WeekWiseReportFragment()).commit();
                break;
        }
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Only a lost connection is acted on; regaining the connection does nothing here.
        if (!isConnected) {
            PPUConstants.noConnection(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only request code 1111 with RESULT_OK is processed. The smRespondent extra is parsed as
        // JSON, and its responses are scanned for one question's answers; finding either listed
        // row_id stops both loops. Malformed JSON is logged, not thrown.
        if (requestCode == 1111) {
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode == Activity.RESULT_OK) {
                try {
                    String payload = data.getStringExtra("smRespondent");

                    JSONObject jsonObject = new JSONObject(payload);

                    JSONArray jsonArray = jsonObject.getJSONArray("responses");

                    boolean isAnswerOneOrTwo = false;

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        if (obj.getString("question_id").equals("813797519")) {
                            JSONArray answerArray = obj.getJSONArray("answers");

                            for (int j = 0; j < answerArray.length(); j++) {
                                JSONObject object = answerArray.getJSONObject(j);
                                if (object.getString("row_id").equals("9082377273") || object.getString("row_id").equals("9082377274")) {
                                    isAnswerOneOrTwo = true;
                                    break;
                                }
                            }
                            if (isAnswerOneOrTwo) {
                                break;
                            }
                        }
                    }


                } catch (JSONException e) {
                    Log.e("LeaderboardActivity", Log.getStackTraceString(e));
                }

            }
        }

    }

    /**
     * An inner class, so it can write is_timeFinish. onTick sets the flag false every second while
     * the timer runs. onFinish sets it true at the end of the 20 seconds, or earlier when the back
     * button calls it directly.
     */
    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        @Override
        public void onFinish() {
            is_timeFinish = true;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            is_timeFinish = false;

        }
    }
}
